/*
 * Robolectric tests for TTSPlayActivity's helps, run on puzzle 1. In that puzzle box 1 starts BUKU
 * (step 1) and BOLA (step 12), and UDANG runs down from box 4. Each test seeds the "TTS"
 * preferences (eye_available, first_eye, sorot_value, dialog_answer) and the player's row through
 * PlayTest.setRow. It then opens the screen, taps views and dialog buttons, and reads back the
 * preferences, PlayTest.row columns, the visible texts and the boxes in teksKotak. open must idle
 * past the screen's timed start before a help offers its video.
 */
package com.daltevio.ttssimpel;

// The play screen's helps: eye hint, no eyes left, help menu, question list,
// and the rules they rest on.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevio.ttssimpel.activities.TTSPlayActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayHelpTest {

    /**
     * The Robolectric application, from which the activity's intents and the preferences are
     * built.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Every sound is reported as 500 ms long and ready at once, so the screen's players can
        // start under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    // ---- helpers ----

    private SharedPreferences prefs() {
        return context.getSharedPreferences("TTS", Context.MODE_PRIVATE);
    }

    /** The play screen as Home's Play button opens it, after the 7 s that load the ads. */
    private TTSPlayActivity open() {
        // The activity is built with an explicit intent for itself, as Home's button sends it; the
        // 8 s idle is one second more than the timed start, so the video offer is ready.
        TTSPlayActivity a = Robolectric.buildActivity(TTSPlayActivity.class,
                new Intent(context, TTSPlayActivity.class)).setup().get();
        idle(8);
        return a;
    }

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static Dialog latest() {
        // This fails on the spot if no dialog appeared or it is already closed, so a test stops
        // where the expected dialog is missing.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return d;
    }

    private static void texts(View v, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so texts inside a GONE button or
        // layout are never collected.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The texts on screen, snackbars included. */
    private static List<String> screen(TTSPlayActivity a) {
        // The idle attaches posted messages such as snackbars before the walk; the walk starts at
        // the decor view so everything in the window is covered.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        texts(a.getWindow().getDecorView(), out);
        return out;
    }

    /** The letters now in the boxes of a word. */
    private static String word(TTSPlayActivity a, int start, int step, int length) {
        // Reads length boxes from start, stepping step at a time: 1 walks along a row and 12 walks
        // down a column. For example, word(a, 4, 12, 5) reads boxes 4, 16, 28, 40 and 52.
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) {
            s.append(a.teksKotak[start + step * i].getText());
        }
        return s.toString();
    }

    // ---- what the screen does ----

    // The eye explains itself the first time, then reveals the selected word in its
    // dialog, fills it in on close and counts one eye less; the count label fades back.
    @Test
    public void eyeExplainsThenRevealsAndFillsTheWord() {
        TTSPlayActivity a = open();
        // With no word selected the eye only shows the pilih_barisan_dulu message.
        a.textShowAnswer.performClick();
        assertTrue(screen(a).contains(a.getString(R.string.pilih_barisan_dulu)));

        a.teksKotak[1].performClick();
        a.textShowAnswer.performClick();
        // On the first use an AlertDialog explains the eye; its positive button sets first_eye to
        // false, spends an eye (leaving 4) and goes on to the reveal.
        AlertDialog first = (AlertDialog) latest();
        first.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs().getBoolean("first_eye", true));
        assertEquals(4, prefs().getInt("eye_available", 0));

        Dialog reveal = latest();
        assertNotSame(first, reveal);
        TextView answer = reveal.findViewById(R.id.jawaban);
        assertEquals("BUKU", answer.getText().toString());
        // The 3 s idle lets the reveal dialog's timed steps run before Close is pressed.
        idle(3);
        reveal.findViewById(R.id.buttonClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(reveal.isShowing());
        // The saved board in column 6 keeps a bar at index 0, so a character's index is its box
        // number: B at 1 and U at 4.
        assertEquals("BUKU", word(a, 1, 1, 4));
        assertEquals('B', PlayTest.row(6).charAt(1));
        assertEquals('U', PlayTest.row(6).charAt(4));
        idle(3);
        // After another 3 s the label shows the new count at full alpha again.
        assertEquals("4", a.textShowAnswer.getText().toString());
        assertEquals(1f, a.textShowAnswer.getAlpha(), 0f);
    }

    // No eyes left: the dialog offers the video, which gives an eye, and 500 points,
    // which give 5; cancel closes it.
    @Test
    public void withNoEyesTheVideoOrPointsBuyMore() {
        // The player has 0 eyes and has already seen the eye explanation; a score of 620 is enough
        // for one 500-point trade.
        prefs().edit().putInt("eye_available", 0).putBoolean("first_eye", false).apply();
        PlayTest.setRow("Update tbl_data set score=?", "620");
        TTSPlayActivity a = open();
        a.teksKotak[1].performClick();

        a.textShowAnswer.performClick();
        Dialog more = latest();
        // The video closes the dialog and adds one eye after 1 s, both in the preferences and on
        // the label.
        more.findViewById(R.id.buttonWatchAds).performClick();
        assertFalse(more.isShowing());
        idle(1);
        assertEquals(1, prefs().getInt("eye_available", 0));
        assertEquals("1", a.textShowAnswer.getText().toString());

        // setEyeAvailable(0) empties the eyes again so that the same dialog returns.
        a.setEyeAvailable(0);
        a.textShowAnswer.performClick();
        more = latest();
        assertEquals(View.VISIBLE, more.findViewById(R.id.buttonBarterPoint).getVisibility());
        // The trade adds 5 eyes and takes 500 points: 620 - 500 = 120, in row column 3 and on the
        // total label, and point_used records 500.
        more.findViewById(R.id.buttonBarterPoint).performClick();
        assertFalse(more.isShowing());
        assertEquals(5, prefs().getInt("eye_available", 0));
        assertEquals("120", PlayTest.row(3));
        assertEquals("120", a.views.totalPointText.getText().toString());
        assertEquals(500, prefs().getInt("point_used", 0));
        assertEquals("-500 Poin\n+5 Eye", a.textNotif.getText().toString());
        // The notice is gone within 5 s.
        idle(5);
        assertEquals(View.GONE, a.textNotif.getVisibility());

        a.setEyeAvailable(0);
        a.textShowAnswer.performClick();
        more = latest();
        // Cancel closes the dialog and leaves the eye count at 0.
        more.findViewById(R.id.buttonCancel).performClick();
        assertFalse(more.isShowing());
        assertEquals(0, prefs().getInt("eye_available", -1));
    }

    // Help offers highlight (with no key a video gives one, a key turns on right/wrong
    // colours), show answer (points at the eye) and ask a friend (shares the clue).
    @Test
    public void helpHighlightsShowsAnswerAndAsksAFriend() {
        // With no highlight keys the highlight dialog offers the video, which adds one key after 1
        // s and shows a fresh dialog.
        prefs().edit().putInt("sorot_value", 0).apply();
        TTSPlayActivity a = open();
        a.findViewById(R.id.imageHelp).performClick();
        latest().findViewById(R.id.buttonHighLights).performClick();
        Dialog highlight = latest();
        assertEquals(View.VISIBLE, highlight.findViewById(R.id.buttonWatchAds).getVisibility());
        highlight.findViewById(R.id.buttonWatchAds).performClick();
        idle(1);
        assertEquals(1, prefs().getInt("sorot_value", 0));
        Dialog again = latest();
        assertNotSame(highlight, again);
        // Using the key turns ShowKotak on and sets column 106, the one PlayTest sets to switch
        // highlight on, to "1"; sorot_value drops to 0 and sorot_used counts 1.
        again.findViewById(R.id.buttonUseSorotKey).performClick();
        assertTrue(a.ShowKotak);
        assertEquals("1", PlayTest.row(106));
        assertEquals(0, prefs().getInt("sorot_value", -1));
        assertEquals(1, prefs().getInt("sorot_used", 0));

        a.findViewById(R.id.imageHelp).performClick();
        // With no word selected, show answer only points at the eye with the klik_ikon_mata
        // message.
        latest().findViewById(R.id.buttonShowAnswer).performClick();
        assertTrue(screen(a).contains(a.getString(R.string.klik_ikon_mata)));

        a.teksKotak[1].performClick();
        a.findViewById(R.id.imageHelp).performClick();
        // The 2 s idle lets the help dialog settle before Ask a friend is pressed.
        idle(2);
        latest().findViewById(R.id.buttonAskFriend).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // Sharing goes through a chooser, so the share intent itself is the chooser's
        // EXTRA_INTENT. Its text begins with the selected clue and the answer's box count.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Pertanyaan : Lembaran kertas berjilid untuk dibaca\n\nJawabannya 4 kotak"));
    }

    // The sheet lists every clue by box number with its direction and the answer's
    // length; the fit-screen button switches the height and stores it; a row selects its word.
    @Test
    public void questionListShowsEveryClueAndPickingOneSelectsIt() {
        TTSPlayActivity a = open();
        a.findViewById(R.id.textAllQuestion).performClick();
        BottomSheetDialog sheet = a.sheetDialog;
        assertTrue(sheet.isShowing());
        RecyclerView list = sheet.findViewById(R.id.rvBottomSheet);
        // A 5000 px tall list makes room for the RecyclerView to bind all six rows, so getChildAt
        // can reach any of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        assertEquals(6, list.getAdapter().getItemCount());
        TextView firstRow = list.getChildAt(0).findViewById(R.id.textQuestion);
        // Each row shows the clue, then the answer length in brackets: BUKU gives "(4 kotak)".
        assertEquals("Lembaran kertas berjilid untuk dibaca. (4 kotak)", firstRow.getText().toString());
        View thirdRow = list.getChildAt(2);
        assertEquals("Hewan air bercangkang yang badannya bengkok. (5 kotak)",
                ((TextView) thirdRow.findViewById(R.id.textQuestion)).getText().toString());
        // The third row, UDANG, runs down a column, so it takes the downward arrow.
        assertEquals(R.drawable.ic_arrow_down,
                shadowOf(((ImageView) thirdRow.findViewById(R.id.imageDirection)).getDrawable()).getCreatedFromResId());

        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet.findViewById(R.id.design_bottom_sheet));
        // The sheet opens half expanded; the fit-screen button stores fit_screen as true and
        // expands it fully.
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, behavior.getState());
        sheet.findViewById(R.id.imageScreen).performClick();
        assertTrue(prefs().getBoolean("fit_screen", false));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());

        assertNotNull(((ImageView) sheet.findViewById(R.id.imageInfo)).getDrawable());
        sheet.findViewById(R.id.imageInfo).performClick();
        assertEquals(a.getString(R.string.info_daftar_soal),
                ((TextView) latest().findViewById(R.id.textInfo)).getText().toString());

        // Picking a row closes the sheet and selects that word: a "T" word whose selected box is
        // its start box, 4.
        thirdRow.performClick();
        assertFalse(sheet.isShowing());
        assertEquals("Hewan air bercangkang yang badannya bengkok", a.views.quoteText.getText().toString());
        assertEquals("T", a.jawabanList);
        assertEquals(4, a.selectedBox);
    }

    // A clue picked right after a tap on its start box selects that clue, not the crossing one.
    @Test
    public void aCluePickedAfterATapOnItsBoxSelectsThatClue() {
        TTSPlayActivity a = open();
        // Box 1 starts both BUKU and BOLA, and a tap selects BUKU, so the list must switch to the
        // other clue rather than keep the tapped one.
        a.teksKotak[1].performClick();
        a.findViewById(R.id.textAllQuestion).performClick();
        FinishedTest.tapRow(a.sheetDialog.findViewById(R.id.rvBottomSheet), "Benda bulat");
        assertEquals("Benda bulat yang ditendang dalam sepak bola", a.views.quoteText.getText().toString());
    }

    // ---- rules ----

    // A word already filled in asks before an eye is spent on it: cancel keeps the eye, "see it"
    // spends one.
    @Test
    public void aFilledWordAsksBeforeAnotherEye() {
        // With dialog_answer false the eye fills the word at once, with no reveal dialog; one eye
        // is spent, so 4 remain.
        prefs().edit().putBoolean("first_eye", false).putBoolean("dialog_answer", false).apply();
        TTSPlayActivity a = open();
        a.teksKotak[1].performClick();
        a.textShowAnswer.performClick();
        assertEquals("BUKU", word(a, 1, 1, 4));
        assertEquals(4, prefs().getInt("eye_available", 0));

        // On a word already filled the eye asks first, with the see_again title: Cancel keeps the
        // count and buttonReset spends one, leaving 3.
        a.textShowAnswer.performClick();
        Dialog ask = latest();
        assertEquals(a.getString(R.string.see_again), ((TextView) ask.findViewById(R.id.judulDialog)).getText().toString());
        ask.findViewById(R.id.buttonCancel).performClick();
        assertFalse(ask.isShowing());
        assertEquals(4, prefs().getInt("eye_available", 0));

        a.textShowAnswer.performClick();
        latest().findViewById(R.id.buttonReset).performClick();
        assertEquals(3, prefs().getInt("eye_available", 0));
    }

    // "Don't show this again" in the reveal dialog turns the dialog off: the next eye fills in at
    // once.
    @Test
    public void revealDialogCanBeTurnedOff() {
        prefs().edit().putBoolean("first_eye", false).apply();
        TTSPlayActivity a = open();
        a.teksKotak[1].performClick();
        a.textShowAnswer.performClick();
        Dialog reveal = latest();
        idle(3);
        // imageAnswer asks for confirmation; Yes stores dialog_answer as false and closes the
        // reveal after filling the word.
        reveal.findViewById(R.id.imageAnswer).performClick();
        latest().findViewById(R.id.buttonYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(reveal.isShowing());
        assertFalse(prefs().getBoolean("dialog_answer", true));
        assertEquals("BUKU", word(a, 1, 1, 4));

        // Box 16 (4 + 12) lies only in UDANG, so the next eye fills it directly and the count
        // falls to 3.
        a.teksKotak[16].performClick();
        a.textShowAnswer.performClick();
        assertEquals("UDANG", word(a, 4, 12, 5));
        assertEquals(3, prefs().getInt("eye_available", 0));
    }

    // With no eyes, no video yet and fewer than 500 points there is nothing to offer; with a video
    // but too few points the trade is hidden, and pressing it anyway is refused.
    @Test
    public void tooFewPointsAreRefused() {
        prefs().edit().putInt("eye_available", 0).putBoolean("first_eye", false).apply();
        // 300 points is below the 500 a trade costs.
        PlayTest.setRow("Update tbl_data set score=?", "300");
        // The activity is built without the 8 s idle, so the video is not ready yet and the eye
        // can offer nothing: only the mata_tidak_cukup message appears, and no dialog.
        TTSPlayActivity a = Robolectric.buildActivity(TTSPlayActivity.class,
                new Intent(context, TTSPlayActivity.class)).setup().get();
        a.teksKotak[1].performClick();
        a.textShowAnswer.performClick();
        assertTrue(screen(a).contains(a.getString(R.string.mata_tidak_cukup)));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // After the idle the dialog opens for the video, but the trade button stays GONE.
        idle(8);
        a.textShowAnswer.performClick();
        Dialog more = latest();
        View barter = more.findViewById(R.id.buttonBarterPoint);
        assertEquals(View.GONE, barter.getVisibility());
        // performClick reaches the hidden button anyway; the click is refused with
        // poin_tidak_cukup, the dialog stays and both score and eyes stay as they were.
        barter.performClick();
        assertTrue(more.isShowing());
        assertTrue(screen(a).contains(a.getString(R.string.poin_tidak_cukup)));
        assertEquals("300", PlayTest.row(3));
        assertEquals(0, prefs().getInt("eye_available", -1));
    }

    // Once highlight is on for the puzzle, Help says so instead of offering it again.
    @Test
    public void highlightIsOfferedOncePerPuzzle() {
        // Column 106 set to "1" marks highlight as already on for this puzzle.
        PlayTest.setRow("Update tbl_data set bantuan=?", "1");
        TTSPlayActivity a = open();
        a.findViewById(R.id.imageHelp).performClick();
        Dialog help = latest();
        help.findViewById(R.id.buttonHighLights).performClick();
        assertFalse(help.isShowing());
        // The help dialog closes and no new dialog follows; only the sudah_bantuan message shows.
        assertTrue(ShadowDialog.getLatestDialog() == help);
        assertTrue(screen(a).contains(a.getString(R.string.sudah_bantuan)));
    }
}
