/*
 * Drives the board's font and color settings. showFontPicker builds a radio dialog of ten fonts,
 * checks the one stored under the given type key and hands check changes to FontTypeCheckListener.
 * saveFontChoice writes a selected button's font name under that same key. Seek bars and the bound
 * click listeners store integers through saveInt, and the "boxes_theme" flag drives both a label
 * and the cell backgrounds. The static color fields are shared with the color-picker listeners.
 * prefs must be assigned before any method reads it, and the radio-button fields exist only after
 * showFontPicker has run.
 */
package app.font;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.daltevio.ttssimpel.R;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ads.AdsInitializer;
import app.layout.BoardStyler;
import app.settings.FontSettingsHost;
import app.typeface.FontFactory;

public final class FontPickerController {

    /**
     * Shared by all instances. CorrectFontListener and WrongFontListener set these two, and
     * WrongFontListener reads both to color its preview views.
     */
    public static int correctColor;
    public static int wrongColor;

    public final Activity activity;
    public final FontSettingsHost settings;
    public final View rootView;
    public final BoardStyler boxTarget;
    public final boolean isCompact;

    /**
     * The constructor does not set this. The caller must assign it before showFontPicker, saveInt
     * or the theme methods run, or those calls throw NullPointerException.
     */
    public SharedPreferences prefs;

    /**
     * All ten radio fields stay null until showFontPicker assigns them from a freshly inflated
     * layout. Each call to showFontPicker replaces them.
     */
    public RadioButton serifButton;
    public RadioButton croissantButton;
    public RadioButton podkovaButton;
    public RadioButton fondamentoButton;
    public RadioButton specialEliteButton;
    public RadioButton cabinSketchButton;
    public RadioButton ewertButton;
    public RadioButton frijoleButton;
    public RadioButton ribeyeMarrowButton;
    public RadioButton vastShadowButton;

    public static int savedSizeValue;

    public static int savedBoldValue;

    public static int savedSpacingValue;

    public static int savedAlignValue;

    public static int kotakColor;
    public static int soalColor;
    public static int keyboardColor;
    public static int backgroundColor;

    public FontPickerController(final Activity activity, final View rootView, final FontSettingsHost settings, final boolean isCompact, final BoardStyler boxTarget) {
        this.activity = activity;
        this.rootView = rootView;
        this.settings = settings;
        this.isCompact = isCompact;
        this.boxTarget = boxTarget;
    }

    /**
     * Replaces the dialog's title with a 20sp TextView in R.color.white80. The TextView shows the
     * title in bold, then on a new line the geser_kursor string shrunk by three nested small tags.
     * The padding values are in pixels.
     */
    public static void setDialogTitle(final Context context, final AlertDialog dialog, final String title) {
        final TextView titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
        titleView.setPadding(30, 30, 30, 10);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.white80));
        titleView.setGravity(17);
        titleView.setText(HtmlCompat.fromHtml("<b>" + title + "</b><br/><small><small><small>" + context.getString(R.string.geser_kursor) + "</small></small></small>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        dialog.setCustomTitle(titleView);
    }

    public final void showFontPicker(final String type, final BottomSheetDialog bottomSheet) {

        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        final View dialogLayout = activity.getLayoutInflater().inflate(R.layout.dialog_font_type, null);
        final RadioGroup radioGroup = dialogLayout.findViewById(R.id.radioGroupFont);
        final Typeface croissantFont = Typeface.create(Typeface.createFromAsset(activity.getAssets(), "fonts/croissant.ttf"), Typeface.BOLD);
        serifButton = dialogLayout.findViewById(R.id.radioSerif);
        croissantButton = dialogLayout.findViewById(R.id.radioCroissant);
        croissantButton.setTypeface(croissantFont);
        podkovaButton = dialogLayout.findViewById(R.id.radioPodkova);
        fondamentoButton = dialogLayout.findViewById(R.id.radioFondamento);
        specialEliteButton = dialogLayout.findViewById(R.id.radioSpecialElite);
        cabinSketchButton = dialogLayout.findViewById(R.id.radioCabinSketch);
        ewertButton = dialogLayout.findViewById(R.id.radioEwert);
        frijoleButton = dialogLayout.findViewById(R.id.radioFrijole);
        ribeyeMarrowButton = dialogLayout.findViewById(R.id.radioRibeyeMarrow);
        vastShadowButton = dialogLayout.findViewById(R.id.radioVastShadow);

        final FontFactory factory = new FontFactory(activity);
        croissantButton.setTypeface(factory.croissant(Typeface.BOLD));
        serifButton.setTypeface(factory.serif(Typeface.BOLD));
        fondamentoButton.setTypeface(factory.fondamento(Typeface.BOLD));
        cabinSketchButton.setTypeface(factory.cabinSketch(Typeface.BOLD));
        ewertButton.setTypeface(factory.ewert(Typeface.BOLD));
        frijoleButton.setTypeface(factory.frijole(Typeface.BOLD));
        specialEliteButton.setTypeface(factory.specialElite(Typeface.BOLD));
        ribeyeMarrowButton.setTypeface(factory.ribeyeMarrow(Typeface.BOLD));
        vastShadowButton.setTypeface(factory.vastShadow(Typeface.BOLD));

        // Each type reads its own key with its own fallback: box and keyboard default to
        // Croissant, and clue defaults to Podkova. Any unrecognized type reads the keyboard key.
        final String defaultFont;
        switch (type) {
            case "box_font_type":
                defaultFont = prefs.getString("box_font_type", "Croissant");
                break;
            case "clue_font_type":
                defaultFont = prefs.getString("clue_font_type", "Podkova");
                break;
            case "keyboard_font_type":
            default:
                defaultFont = prefs.getString("keyboard_font_type", "Croissant");
                break;
        }
        // This runs before the change listener is attached, so the programmatic check does not
        // reach FontTypeCheckListener. A stored name that matches none of the ten cases leaves
        // nothing checked.
        selectRadioForFont(defaultFont);

        builder.setView(dialogLayout);

        final androidx.appcompat.app.AlertDialog fontTypeDialog = builder.create();
        // Sets the window background to color 0, which is fully transparent, so only the inflated
        // layout is drawn.
        if (fontTypeDialog.getWindow() != null) {
            fontTypeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        radioGroup.setOnCheckedChangeListener(new FontTypeCheckListener(this, type, fontTypeDialog, bottomSheet));

        fontTypeDialog.show();
    }

    /**
     * Compares selectedId with each button's id in turn and writes the matching display name under
     * the type key. An id that matches no button writes nothing, because editor stays null. The
     * names must match the strings selectRadioForFont checks, or a saved font will not be
     * re-checked later. Example: selecting vastShadowButton with type "clue_font_type" stores
     * "Vast Shadow" under that key.
     */
    public final void saveFontChoice(final int selectedId, final String type) {
        SharedPreferences.Editor editor = null;
        if (selectedId == serifButton.getId()) {
            editor = prefs.edit();
            editor.putString(type, "Serif");
        } else if (selectedId == croissantButton.getId()) {
            editor = prefs.edit();
            editor.putString(type, "Croissant");
        } else if (selectedId == podkovaButton.getId()) {
            editor = prefs.edit();
            editor.putString(type, "Podkova");
        } else if (selectedId == fondamentoButton.getId()) {
            editor = prefs.edit();
            editor.putString(type, "Fondamento");
        } else if (selectedId == specialEliteButton.getId()) {
            editor = prefs.edit();
            editor.putString(type, "Special Elite");
        } else if (selectedId == cabinSketchButton.getId()) {
            editor = prefs.edit();
            editor.putString(type, "Cabin Sketch");
        } else if (selectedId == ewertButton.getId()) {
            editor = prefs.edit();
            editor.putString(type, "Ewert");
        } else if (selectedId == frijoleButton.getId()) {
            editor = prefs.edit();
            editor.putString(type, "Frijole");
        } else if (selectedId == ribeyeMarrowButton.getId()) {
            editor = prefs.edit();
            editor.putString(type, "Ribeye Marrow");
        } else if (selectedId == vastShadowButton.getId()) {
            editor = prefs.edit();
            editor.putString(type, "Vast Shadow");
        }
        if (editor != null) {
            editor.apply();
        }
    }

    /**
     * Checks the button whose display name matches. A name that matches no case changes nothing.
     */
    public final void selectRadioForFont(final String boxFontName) {
        switch (boxFontName) {
            case "Croissant":
                croissantButton.setChecked(true);
                break;
            case "Serif":
                serifButton.setChecked(true);
                break;
            case "Podkova":
                podkovaButton.setChecked(true);
                break;
            case "Fondamento":
                fondamentoButton.setChecked(true);
                break;
            case "Special Elite":
                specialEliteButton.setChecked(true);
                break;
            case "Cabin Sketch":
                cabinSketchButton.setChecked(true);
                break;
            case "Ewert":
                ewertButton.setChecked(true);
                break;
            case "Frijole":
                frijoleButton.setChecked(true);
                break;
            case "Ribeye Marrow":
                ribeyeMarrowButton.setChecked(true);
                break;
            case "Vast Shadow":
                vastShadowButton.setChecked(true);
                break;
        }
    }

    /**
     * Writes one int asynchronously through apply. The seek-bar listener calls this on every
     * progress change.
     */
    public final void saveInt(final String key, final int value) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Attaches a SizeDecreaseClickListener built from key, savedValue, seekBar and minValue to the
     * given button. The listener class decides what a click does.
     */
    public final void bindIncrementButton(final ImageView decreaseButton, final SeekBar seekBar, final String key, final int savedValue, final int minValue) {
        decreaseButton.setOnClickListener(new SizeDecreaseClickListener(this, key, savedValue, seekBar, minValue));
    }

    /**
     * Counterpart to the method above: it attaches a SizeIncreaseClickListener that carries
     * maxValue instead of minValue.
     */
    public final void bindDecrementButton(final ImageView decreaseButton, final SeekBar seekBar, final String key, final int savedValue, final int maxValue) {
        decreaseButton.setOnClickListener(new SizeIncreaseClickListener(this, key, savedValue, seekBar, maxValue));
    }

    public final void bindSeekBar(final SeekBar seekBar, final int minValue, final String key, final Runnable onProgressChanged) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(final SeekBar seekBar, int progress, boolean fromUser) {
                // Values below minValue are pushed back up before saving. Example: with minValue
                // 8, a drag to 3 resets the bar to 8, stores 8 under key and runs the callback.
                // The reset can fire this listener again, and then 8 passes the check unchanged.
                if (progress < minValue) {
                    seekBar.setProgress(minValue);
                    progress = minValue;
                }
                saveInt(key, progress);
                // fromUser is ignored, so the callback runs after every change, programmatic ones
                // included, and always after the value is stored.
                onProgressChanged.run();
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * An absent "boxes_theme" reads as false and gives R.string.putih; true gives R.string.hitam.
     * rootView must contain textBoxesThemeValue.
     */
    public final void updateBoxesThemeLabel() {
        final TextView themeValue = rootView.findViewById(R.id.textBoxesThemeValue);
        final int textRes = !prefs.getBoolean("boxes_theme", false) ? R.string.putih : R.string.hitam;
        themeValue.setText(activity.getString(textRes));
    }

    /**
     * Reads the same flag as updateBoxesThemeLabel: false gives box_white and true gives
     * box_black. It hands the drawable to AdsInitializer.setAllCellsBackground together with
     * boxTarget. Call both methods after changing the flag so the label and the board stay in
     * step.
     */
    public final void applyBoxesTheme() {
        final int backgroundRes = !prefs.getBoolean("boxes_theme", false) ? R.drawable.box_white : R.drawable.box_black;
        AdsInitializer.setAllCellsBackground(boxTarget, backgroundRes);
    }

    /**
     * Restyles the board from the stored settings at once: the work RefreshCountDownTimer does
     * when it ends. Callers run this through AppUtils.runAfterDelay.
     */
    public final void refreshCountDownTimer() {
        new RefreshCountDownTimer(this).onFinish();
    }
}
