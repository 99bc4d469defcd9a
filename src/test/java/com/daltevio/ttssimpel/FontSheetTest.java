/*
 * Robolectric tests for the play screen's font and colour sheet. Each test opens the play screen,
 * opens the sheet from its button and drives the sheet's rows, colour pickers, font and theme
 * dialogs and reset. Each test then checks three things: the values in the "TTS" shared
 * preferences, the sheet's own swatches and labels, and the board views the activity exposes.
 * Restyles that the screen posts with a delay only show after the main looper's clock is advanced,
 * so the helpers idle after every tap and some tests idle 600 ms more before checking fonts or box
 * backgrounds.
 */
package com.daltevio.ttssimpel;

// The play screen's font and colour sheet and the rules it rests on.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import app.database.ObjectiveDatabaseHelper;
import app.font.AppUtils;

import com.daltevio.ttssimpel.activities.TTSPlayActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FontSheetTest {

    /**
     * Fully opaque ARGB values that the picker's taps produce in the tests below.
     */
    private static final int RED = 0xFFFF0000;
    private static final int GREEN = 0xFF00FF00;
    private static final int WHITE = 0xFFFFFFFF;

    /**
     * One application context serves every call, so the preferences written here are the ones the
     * activity reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private SharedPreferences tts;

    @Before
    public void setUp() {
        // Every media player gets a 500 ms duration and no preparation delay, so any player the
        // screen prepares completes under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Same file and mode the screen uses. Tests write preconditions into it before open() and
        // read results from it afterwards.
        tts = context.getSharedPreferences("TTS", Context.MODE_PRIVATE);
    }

    // ---- helpers: the play screen as Home's Play opens it, the sheet, the pickers ----

    private TTSPlayActivity open() {
        // setup() runs create, start, resume and makes the activity visible, so views are laid out
        // and measured before the test taps them.
        TTSPlayActivity a = Robolectric.buildActivity(TTSPlayActivity.class, new Intent(context, TTSPlayActivity.class)).setup().get();
        // Five seconds of looper time let work the screen posts at start run before any assertion.
        idle(5000);
        return a;
    }

    private static void idle(long millis) {
        // Under Robolectric's paused looper, posted and delayed runnables only run when the clock
        // is advanced here. Each idle(100) after a tap is what lets a dialog show or close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the sheet's button on the play screen and returns the shown sheet. */
    private static Dialog openSheet(TTSPlayActivity a) {
        a.findViewById(R.id.fontSet).performClick();
        idle(100);
        // The sheet is the most recent dialog shown, so nothing else may open between the click
        // and this read.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle(100);
    }

    /**
     * In the open AmbilWarna picker: touches its saturation/brightness square at (x, y) of its
     * width and height (the hue stays the starting colour's), then OK.
     */
    private static void pick(float x, float y) {
        // The picker is assumed to be the latest dialog, which is why every pick() directly
        // follows the tap that opens a picker.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        long t = SystemClock.uptimeMillis();
        // Fractions become pixel coordinates, so the square must already be measured. For example,
        // (1, 0) is the top-right corner: full saturation and full brightness. Starting from
        // black, whose hue is 0, that yields RED. (0, 0) is zero saturation at full brightness,
        // which gives WHITE whatever the hue.
        float px = x * square.getMeasuredWidth(), py = y * square.getMeasuredHeight();
        square.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0));
        square.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, px, py, 0));
        // OK is what makes the picker report the colour. Without it nothing is stored.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    private static String font(Typeface typeface) {
        // For typefaces created from assets, the legacy shadow records the asset path as the
        // family name. That is why the assertions compare against paths such as "fonts/ewert.ttf".
        return Shadow.<ShadowLegacyTypeface>extract(typeface).getFontDescription().getFamilyName();
    }

    private static int swatch(Dialog sheet, int id) {
        // Swatch views are expected to carry a plain ColorDrawable background. Any other drawable
        // fails the cast.
        return ((ColorDrawable) sheet.findViewById(id).getBackground()).getColor();
    }

    private static int boxBackground(TextView box) {
        // Gives the drawable resource the box background was inflated from, so a theme can be
        // checked as R.drawable.box_white or box_black.
        return shadowOf(box.getBackground()).getCreatedFromResId();
    }

    private static TextView box(TTSPlayActivity a) {
        // The first box of the board's first row stands for all boxes in the size, font and theme
        // checks.
        return a.views.boxRow1L[0];
    }

    // ---- what the screen does ----

    // A colour, a size and a font chosen in the sheet show at once on the board, are stored, and
    // come back on the next start.
    @Test
    public void sheetChangesShowOnTheBoardAndComeBack() {
        TTSPlayActivity a = open();
        Dialog sheet = openSheet(a);
        // On a fresh preference file the box colour swatch shows the default black and the theme
        // row shows the white theme's label.
        assertEquals(AppUtils.BLACK_COLOR, swatch(sheet, R.id.viewFontKotak));
        assertEquals("Putih", ((TextView) sheet.findViewById(R.id.textBoxesThemeValue)).getText().toString());

        tap(sheet, R.id.layoutFontKotak);
        pick(1, 0);
        // The picker started from the stored black, so the top-right tap gives RED, and the colour
        // lands under "fktts".
        assertEquals(RED, tts.getInt("fktts", 0));
        assertEquals(RED, swatch(sheet, R.id.viewFontKotak));
        // A box in another row also changes, showing the colour is applied to the whole board and
        // not only to the first box.
        assertEquals(RED, a.views.boxRow12L[11].getCurrentTextColor());

        tap(sheet, R.id.kotakPlus);
        // The default box size is 22, as the reset test shows, so one plus gives 23.
        assertEquals(23, tts.getInt("seekkotak", 0));
        // Text size is checked in pixels: the stored sp value times the display's scaledDensity.
        assertEquals(23 * a.getResources().getDisplayMetrics().scaledDensity, box(a).getTextSize(), 0.01);

        tap(sheet, R.id.boxFontType);
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radioEwert)).setChecked(true);
        // Checking a radio stores the font at once and closes the sheet.
        assertEquals("Ewert", tts.getString("box_font_type", ""));
        assertFalse(sheet.isShowing());
        // The typeface is applied on a delay, so the clock is moved past it before reading.
        idle(600);
        assertEquals("fonts/ewert.ttf", font(box(a).getTypeface()));

        a.finish();
        // A new activity reads only the stored preferences, so these checks prove persistence
        // rather than leftover view state.
        TTSPlayActivity again = open();
        assertEquals(RED, box(again).getCurrentTextColor());
        assertEquals(23 * a.getResources().getDisplayMetrics().scaledDensity, box(again).getTextSize(), 0.01);
        assertEquals("fonts/ewert.ttf", font(box(again).getTypeface()));
    }

    // ---- the rules it rests on ----

    // The -/+ buttons step one from the stored size; past the bounds a toast names the limit. The
    // bars never store less than their minimum.
    @Test
    public void sizeButtonsStepFromTheStoredSizeAndWarnAtTheLimits() {
        // Start one step under the box maximum and one step over the clue minimum.
        tts.edit().putInt("seekkotak", 34).putInt("seekclue", 13).commit();
        TTSPlayActivity a = open();
        Dialog sheet = openSheet(a);
        tap(sheet, R.id.kotakPlus);
        assertEquals(35, tts.getInt("seekkotak", 0));
        // 34 + 1 = 35 is still stored, and the toast names 35 as the limit.
        assertEquals("Ukuran maksimal 35", ShadowToast.getTextOfLatestToast());
        tap(sheet, R.id.kotakPlus);
        // A second plus at the limit leaves the stored value unchanged.
        assertEquals(35, tts.getInt("seekkotak", 0));
        tap(sheet, R.id.clueMin);
        // 13 - 1 = 12 is stored, reaches the minimum and raises the minimum toast.
        assertEquals(12, tts.getInt("seekclue", 0));
        assertEquals("Ukuran minimal 12", ShadowToast.getTextOfLatestToast());
        assertEquals(12 * a.getResources().getDisplayMetrics().scaledDensity, a.views.quoteText.getTextSize(), 0.01);
        tap(sheet, R.id.keyboardMin);
        // No keyboard size was stored, so the step starts from the default 30 and gives 29.
        assertEquals(29, tts.getInt("seekkeyboard", 0));
        assertEquals(29 * a.getResources().getDisplayMetrics().scaledDensity, a.views.key1.getTextSize(), 0.01);
        ((SeekBar) sheet.findViewById(R.id.seekKeyboard)).setProgress(3);
        // The bar stores its progress plus an offset: progress 3 is stored as 25, so progress 0
        // can't store less than 22.
        assertEquals(25, tts.getInt("seekkeyboard", 0));
    }

    // The black box theme stores the light colours for box, clue and keyboard letters and the
    // background, shows "Hitam", and restyles the board half a second later.
    @Test
    public void blackBoxThemeStoresLightColoursAndRestylesTheBoard() {
        TTSPlayActivity a = open();
        Dialog sheet = openSheet(a);
        // Before any change the board uses the white box drawable.
        assertEquals(R.drawable.box_white, boxBackground(box(a)));
        tap(sheet, R.id.layoutBoxTheme);
        Dialog themes = ShadowDialog.getLatestDialog();
        // The theme dialog opens on the stored theme, which defaults to white.
        assertTrue(((RadioButton) themes.findViewById(R.id.radioWhite)).isChecked());
        tap(themes, R.id.imageInfo);
        // The info icon opens its own dialog carrying the theme explanation string.
        assertEquals(a.getString(R.string.changing_box_theme_info),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textInfo)).getText().toString());
        ((RadioButton) themes.findViewById(R.id.radioBlack)).setChecked(true);
        // The black theme is stored as true under "boxes_theme".
        assertTrue(tts.getBoolean("boxes_theme", false));
        for (String key : new String[]{"fktts", "fkb", "fs", "bg_play"}) {
            // Key names are passed as assertion messages, so a failure shows which colour key was
            // not set.
            assertEquals(key, AppUtils.LIGHT_COLOR, tts.getInt(key, 0));
        }
        assertEquals("Hitam", ((TextView) sheet.findViewById(R.id.textBoxesThemeValue)).getText().toString());
        idle(600);
        // After the half-second delay the theme dialog has closed and the board has been restyled.
        assertFalse(themes.isShowing());
        assertEquals(R.drawable.box_black, boxBackground(box(a)));
        assertEquals(AppUtils.LIGHT_COLOR, a.views.key1.getCurrentTextColor());
        assertEquals(AppUtils.LIGHT_COLOR, ((ColorDrawable) a.views.mainLayout.getBackground()).getColor());
        int keys = a.getColor(R.color.black15);
        // 4.5 is the WCAG minimum contrast ratio for normal text. The backspace key and the
        // show-answer text must meet it against the black15 key colour after the theme change.
        assertTrue(Contrast.ratio(((TextView) a.findViewById(R.id.backSpace)).getCurrentTextColor(), keys) >= 4.5);
        assertTrue(Contrast.ratio(a.textShowAnswer.getCurrentTextColor(), keys) >= 4.5);
    }

    // The keyboard, clue and background pickers each store their own key, fill their swatch and
    // repaint their part of the board at once.
    @Test
    public void eachColourPickerStoresItsKeyAndRepaintsItsPart() {
        TTSPlayActivity a = open();
        Dialog sheet = openSheet(a);
        // Each picker starts from its own stored colour, and each gives RED from the top-right
        // tap, so all three keys can be compared with the same constant.
        tap(sheet, R.id.layoutTextFontKeyboard);
        pick(1, 0);
        tap(sheet, R.id.layoutTextFontSoal);
        pick(1, 0);
        tap(sheet, R.id.layoutBackgroundPlay);
        pick(1, 0);
        assertEquals(RED, tts.getInt("fkb", 0));
        assertEquals(RED, tts.getInt("fs", 0));
        assertEquals(RED, tts.getInt("bg_play", 0));
        assertEquals(RED, swatch(sheet, R.id.viewFontKeyboard));
        assertEquals(RED, swatch(sheet, R.id.viewFontSoal));
        assertEquals(RED, swatch(sheet, R.id.viewBackgroundPlay));
        // The twelfth key, the clue text and the main layout background show the repaint happens
        // without waiting for a delayed restyle.
        assertEquals(RED, a.views.key12.getCurrentTextColor());
        assertEquals(RED, a.views.quoteText.getCurrentTextColor());
        assertEquals(RED, ((ColorDrawable) a.views.mainLayout.getBackground()).getColor());
    }

    // The right/wrong letter colours are picked one after the other: the wrong picker opens by
    // itself after the right one, both swatches show the pair, and with highlight on the board's
    // letters take them (puzzle 1: box 1 holds B of BUKU, right; box 2 an X for U, wrong).
    @Test
    public void rightThenWrongLetterColoursArePickedInTurn() {
        // Position 0 holds the leading '|', so box 1 reads 'B' and box 2 reads 'X'. The string is
        // padded with spaces to 150 characters, and the closing '|' makes it 151.
        StringBuilder letters = new StringBuilder("|BX");
        while (letters.length() < 150) {
            letters.append(' ');
        }
        SQLiteDatabase db = new ObjectiveDatabaseHelper(context).getWritableDatabase();
        // Every row gets the letters and bantuan '1', so puzzle 1 opens with these letters and the
        // highlight on whatever row the screen loads.
        db.execSQL("UPDATE tbl_data SET bantuan = '1', huruf_1 = ?", new Object[]{letters + "|"});
        db.close();
        TTSPlayActivity a = open();
        Dialog sheet = openSheet(a);
        tap(sheet, R.id.layoutFontKotakBantuan);
        Dialog right = ShadowDialog.getLatestDialog();
        pick(1, 0);
        // The picker starts on the stored green (hue 120): full saturation and brightness.
        assertEquals(GREEN, tts.getInt("fontbenar", 0));
        // The wrong-letter picker is posted after the right one closes. Idling 300 ms lets it
        // show, and it must be a different dialog.
        idle(300);
        Dialog wrong = ShadowDialog.getLatestDialog();
        assertTrue(wrong != right && wrong.isShowing());
        // (0, 0) gives zero saturation at full brightness, so the wrong colour stored is WHITE
        // regardless of the starting hue.
        pick(0, 0);
        assertEquals(WHITE, tts.getInt("fontsalah", 0));
        assertEquals(GREEN, swatch(sheet, R.id.viewFontBantuanKotakBenar));
        assertEquals(WHITE, swatch(sheet, R.id.viewFontBantuanKotakSalah));
        // Box 1 holds a right letter and takes the right colour. Box 2 holds a wrong one and takes
        // the wrong colour.
        assertEquals(GREEN, a.teksKotak[1].getCurrentTextColor());
        assertEquals(WHITE, a.teksKotak[2].getCurrentTextColor());
    }

    // A font picker opens on the stored font; a choice is stored under its own key and the
    // keyboard and clue take it.
    @Test
    public void fontPickersOpenOnTheStoredFontAndApplyTheChoice() {
        // The stored display name is mapped to its asset path when the screen starts, as the next
        // assertion shows.
        tts.edit().putString("keyboard_font_type", "Special Elite").commit();
        TTSPlayActivity a = open();
        assertEquals("fonts/special_elite.ttf", font(a.views.key1.getTypeface()));
        tap(openSheet(a), R.id.keyboardFontType);
        Dialog fonts = ShadowDialog.getLatestDialog();
        // The radio matching the stored name is pre-checked when the font dialog opens.
        assertTrue(((RadioButton) fonts.findViewById(R.id.radioSpecialElite)).isChecked());
        ((RadioButton) fonts.findViewById(R.id.radioFrijole)).setChecked(true);
        // Each font picker writes its own key, so the keyboard choice leaves the box and clue
        // fonts alone.
        assertEquals("Frijole", tts.getString("keyboard_font_type", ""));
        assertFalse(fonts.isShowing());
        idle(600);
        assertEquals("fonts/frijole.ttf", font(a.views.key1.getTypeface()));

        tap(openSheet(a), R.id.clueFontType);
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radioVastShadow)).setChecked(true);
        assertEquals("Vast Shadow", tts.getString("clue_font_type", ""));
        idle(600);
        assertEquals("fonts/vast_shadow.ttf", font(a.views.quoteText.getTypeface()));
    }

    // Reset asks first (cancel keeps everything); confirming removes the sheet's settings, sets the sizes back to 22, 18 and
    // 30, closes both dialogs and restyles the board.
    @Test
    public void resetRestoresTheDefaultsAfterConfirming() {
        // Non-default values for colour, font, theme and all three sizes, so the reset has
        // something to undo in every category.
        tts.edit().putInt("fktts", RED).putString("box_font_type", "Ewert").putBoolean("boxes_theme", true)
                .putInt("seekkotak", 30).putInt("seekclue", 20).putInt("seekkeyboard", 40).commit();
        TTSPlayActivity a = open();
        assertEquals(R.drawable.box_black, boxBackground(box(a)));
        Dialog sheet = openSheet(a);
        tap(sheet, R.id.buttonResetFont);
        Dialog cancelled = ShadowDialog.getLatestDialog();
        // Cancel closes only the confirmation. The stored colour must survive it.
        tap(cancelled, R.id.buttonCancel);
        assertFalse(cancelled.isShowing());
        assertEquals(RED, tts.getInt("fktts", 0));
        tap(sheet, R.id.buttonResetFont);
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm, R.id.buttonReset);
        // Reset removes these keys rather than writing defaults, so the screen falls back to its
        // built-in values on read.
        assertFalse(tts.contains("fktts") || tts.contains("box_font_type") || tts.contains("boxes_theme"));
        // Sizes, in contrast, are written back explicitly as 22, 18 and 30.
        assertEquals(22, tts.getInt("seekkotak", 0));
        assertEquals(18, tts.getInt("seekclue", 0));
        assertEquals(30, tts.getInt("seekkeyboard", 0));
        assertFalse(confirm.isShowing() || sheet.isShowing());
        idle(600);
        assertEquals(R.drawable.box_white, boxBackground(box(a)));
        assertEquals(22 * a.getResources().getDisplayMetrics().scaledDensity, box(a).getTextSize(), 0.01);
        // With "box_font_type" removed, the board falls back to the croissant asset.
        assertEquals("fonts/croissant.ttf", font(box(a).getTypeface()));
    }
}
