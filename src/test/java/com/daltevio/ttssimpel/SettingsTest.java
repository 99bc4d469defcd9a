/*
 * Drives the Settings tab of MainActivity under Robolectric. Each test first seeds the "TTS" and
 * "VOICE" preference files with commit, so the fragment reads the values when it is created, and
 * then opens the tab through openSettings. It then clicks rows, switches and dialog buttons and
 * checks the stored keys, the shown views and the intents the activity started. Dialogs are
 * reached with ShadowDialog.getLatestDialog right after the click that opens them, and toasts with
 * ShadowToast. The main looper is advanced by set amounts wherever the app's reaction runs later.
 */
package com.daltevio.ttssimpel;

// The Settings tab.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import org.robolectric.RuntimeEnvironment;

import com.daltevio.ttssimpel.activities.MainActivity;
import com.daltevio.ttssimpel.activities.QuestionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ui.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Robolectric application context; the checks for absent keys rely on each test starting with
     * fresh, empty preference files.
     */
    private Context context;
    private SharedPreferences tts;
    private SharedPreferences voice;
    /**
     * Set only by openSettings, so tests that read started intents or the root background must
     * open the tab first.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // Gives every media data source a 500 ms duration and no prepare delay, so sounds the tab
        // plays can run under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        context = RuntimeEnvironment.getApplication();
        tts = context.getSharedPreferences("TTS", Context.MODE_PRIVATE);
        voice = context.getSharedPreferences("VOICE", Context.MODE_PRIVATE);
    }

    /**
     * Starts the activity through MainTest.startReturning, selects tab index 3 (the fourth tab),
     * and casts what MainTest.shown returns. Also stores the activity in the field as a side
     * effect.
     */
    private SettingsFragment openSettings() {
        activity = MainTest.startReturning(context);
        activity.tabLayout.getTabAt(3).select();
        return (SettingsFragment) MainTest.shown(activity);
    }

    /**
     * Searches only under the fragment's rootView, so views inside dialogs are looked up on the
     * dialog itself instead.
     */
    private View view(SettingsFragment settings, int id) {
        return settings.rootView.findViewById(id);
    }

    // Item 1: the switches show the stored state and store changes.
    @Test
    public void switchesShowAndStoreVoiceSettings() {
        // Only the sound key is seeded, with false; the claps and speech switches still show
        // checked, so with no stored value they default to on.
        voice.edit().putBoolean("button", false).commit();
        SettingsFragment settings = openSettings();
        SwitchCompat sound = (SwitchCompat) view(settings, R.id.switchSound);
        SwitchCompat claps = (SwitchCompat) view(settings, R.id.switchMusik);
        SwitchCompat speech = (SwitchCompat) view(settings, R.id.switchGoogleSpeech);
        assertFalse(sound.isChecked());
        assertTrue(claps.isChecked());
        assertTrue(speech.isChecked());
        // One click each flips the three switches. By the asserts, switchSound writes "button",
        // switchMusik writes "claps" and switchGoogleSpeech writes "tts".
        sound.performClick();
        claps.performClick();
        speech.performClick();
        // Each getBoolean default is the opposite of the expected value, so an assert fails if the
        // click stored nothing.
        assertTrue(voice.getBoolean("button", false));
        assertFalse(voice.getBoolean("claps", true));
        assertFalse(voice.getBoolean("tts", true));
    }

    // Item 2: the background row opens the colour picker; the picked colour is stored and shown.
    @Test
    public void backgroundColourIsPickedStoredAndShown() {
        SettingsFragment settings = openSettings();
        view(settings, R.id.layoutBackground).performClick();
        // Advances the looper clock 50 ms so work the click posts with a short delay runs before
        // the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // Touch the top right corner of the saturation/brightness square: full red from the
        // dark grey (hue 0) the picker opens with.
        View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        // x equals the square's width and y is 0. The square must already be laid out for getWidth
        // to be non-zero.
        square.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, square.getWidth(), 0, 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets work queued by the positive button run before the stored value and the preview are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // A default of 0 can never equal Color.RED (0xFFFF0000), so a missing "bg" key fails here.
        assertEquals(Color.RED, tts.getInt("bg", 0));
        assertEquals(Color.RED,
                ((ColorDrawable) view(settings, R.id.viewBackground).getBackground()).getColor());
        // The activity root is read only after a further 350 ms of looper time, leaving room for
        // work the app posts with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        assertEquals(Color.RED,
                ((ColorDrawable) activity.findViewById(R.id.mainRoot).getBackground()).getColor());
    }

    // Item 3: the font row opens the font dialog; a choice is stored (the restart is not run).
    @Test
    public void appFontChoiceIsStored() {
        SettingsFragment settings = openSettings();
        // With no stored "entire_font", the row and the checked radio button both show Croissant.
        assertEquals("Croissant", ((TextView) view(settings, R.id.textFontValue)).getText().toString());
        view(settings, R.id.layoutFont).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.radioCroissant)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.radioFondamento)).performClick();
        assertEquals("Fondamento", tts.getString("entire_font", null));
        assertFalse(dialog.isShowing());
    }

    // Item 4: the name dialog, with the first run's length rule.
    @Test
    public void nameIsChangedWithLengthRule() {
        tts.edit().putString("nama", "Budi").commit();
        SettingsFragment settings = openSettings();
        TextView nameText = (TextView) view(settings, R.id.textYourName);
        // The row shows the stored name followed by two spaces.
        assertEquals("Budi  ", nameText.getText().toString());
        view(settings, R.id.layoutName).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.inputName);
        assertEquals("Budi", input.getText().toString());
        // Saving the unchanged name "Budi" is refused with the exist_name toast. A one-letter name
        // then fails the two-character minimum, and "Siti" passes both checks.
        dialog.findViewById(R.id.buttonSave).performClick();
        assertEquals(context.getString(R.string.exist_name), ShadowToast.getTextOfLatestToast());
        input.setText("S");
        dialog.findViewById(R.id.buttonSave).performClick();
        assertEquals(context.getString(R.string.min_char2), ShadowToast.getTextOfLatestToast());
        input.setText("Siti");
        dialog.findViewById(R.id.buttonSave).performClick();
        // An accepted name closes the dialog, stores the exact text and updates the row at once.
        assertFalse(dialog.isShowing());
        assertEquals("Siti", tts.getString("nama", null));
        assertEquals("Siti  ", nameText.getText().toString());
    }

    @Test
    public void nameDialogRefusesEmptyAndOverThirty() {
        SettingsFragment settings = openSettings();
        view(settings, R.id.layoutName).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.inputName);
        // An empty input gives no_char. The next input is 31 characters (three runs of ten letters
        // plus "k"), one over the limit of 30.
        dialog.findViewById(R.id.buttonSave).performClick();
        assertEquals(context.getString(R.string.no_char), ShadowToast.getTextOfLatestToast());
        input.setText("abcdefghijabcdefghijabcdefghijk");
        dialog.findViewById(R.id.buttonSave).performClick();
        assertEquals(context.getString(R.string.max_char30), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Both refusals leave the dialog open and write nothing under "nama"; only cancel closes
        // it.
        assertFalse(tts.contains("nama"));
        dialog.findViewById(R.id.buttonCancel).performClick();
        assertFalse(dialog.isShowing());
    }

    // Item 5: reset returns font, background and sounds to their defaults.
    @Test
    public void resetReturnsDefaults() {
        // Seeds a non-default font, a background of 0xFF336699 and all three sounds off, so each
        // reset effect is visible.
        tts.edit().putString("entire_font", "Ewert").putInt("bg", 0xFF336699).commit();
        voice.edit().putBoolean("button", false).putBoolean("claps", false).putBoolean("tts", false).commit();
        SettingsFragment settings = openSettings();
        view(settings, R.id.textReset).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.back_tobegin),
                ((TextView) dialog.findViewById(R.id.pesanDialog)).getText().toString());
        dialog.findViewById(R.id.buttonReset).performClick();
        assertFalse(dialog.isShowing());
        // Reset removes the font and background keys rather than writing default values, while the
        // three sound keys are written back as true. The true checks use false defaults so that a
        // missing key fails.
        assertFalse(tts.contains("entire_font"));
        assertFalse(tts.contains("bg"));
        assertTrue(voice.getBoolean("button", false));
        assertTrue(voice.getBoolean("claps", false));
        assertTrue(voice.getBoolean("tts", false));
    }

    @Test
    public void resetCancelKeepsSettings() {
        tts.edit().putString("entire_font", "Ewert").commit();
        SettingsFragment settings = openSettings();
        view(settings, R.id.textReset).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel only dismisses the dialog, so the seeded font survives.
        dialog.findViewById(R.id.buttonCancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Ewert", tts.getString("entire_font", null));
    }

    // Item 6: privacy, review, share and contact send their intents; the question row opens the FAQ.
    @Test
    public void linksSendTheirIntents() {
        SettingsFragment settings = openSettings();
        view(settings, R.id.textPrivacy).performClick();
        // Each click is read right away, because the shadow queues started intents in order;
        // reading later would pair intents with the wrong click.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getDataString().contains("privacy-policy"));

        view(settings, R.id.textUlas).performClick();
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        assertTrue(review.getDataString().endsWith("id=com.daltevio.ttssimpel"));

        view(settings, R.id.textBagikan).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // Share wraps its send intent in a chooser, and the inner intent travels in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("TTS Simpel"));

        view(settings, R.id.textContact).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:"));

        view(settings, R.id.textQuestion).performClick();
        Intent faq = shadowOf(activity).getNextStartedActivity();
        // The FAQ is opened by an explicit component, so the class name is compared instead of an
        // action.
        assertEquals(QuestionActivity.class.getName(), faq.getComponent().getClassName());
    }

    // Item 6: about shows its panel; credits list the libraries with links and close again.
    @Test
    public void aboutThenCreditsOpenAndClose() {
        SettingsFragment settings = openSettings();
        view(settings, R.id.textTentang).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertTrue(((TextView) about.findViewById(R.id.textCopyright)).getText().toString()
                .startsWith(context.getString(R.string.dikembangkan)));
        // The credits button dismisses the about dialog and fills layoutLicense inside
        // scrollCredits with 16 rows. Child 1 is a library row whose click starts a view intent
        // for its link.
        about.findViewById(R.id.buttonCredits).performClick();
        assertFalse(about.isShowing());
        LinearLayout rows = (LinearLayout) view(settings, R.id.layoutLicense);
        assertEquals(View.VISIBLE, settings.scrollCredits.getVisibility());
        assertEquals(16, rows.getChildCount());
        assertEquals("Yukuku Ambil Warna", ((TextView) rows.getChildAt(1)).getText().toString());
        rows.getChildAt(1).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://github.com/yukuku/ambilwarna", link.getDataString());

        view(settings, R.id.buttonClose).performClick();
        // Advances the looper clock 1300 ms so the close work the app delays has run. After that
        // the panel is gone and its rows have been removed, leaving 0 children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals(View.GONE, settings.scrollCredits.getVisibility());
        assertEquals(0, rows.getChildCount());
    }
}
