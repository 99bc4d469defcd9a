/*
 * Drives the app's Progress tab under Robolectric and checks its totals, record lists, detail
 * dialogs and daily-objective claims against what the app stored. Data reaches the tab in two
 * ways: solveCurrentPuzzle plays a puzzle through TTSPlayActivity so the app records it itself,
 * while insertFinished writes rows straight into the tts table. score reads the player's points
 * back from tbl_data, so assertions follow whatever the play screen awarded rather than a fixed
 * number. Every test calls openProgress last, after its data is in place, because the tab reads
 * its figures when MainActivity is built. Time moves only when idle advances the main looper, so
 * each delayed step, from the play clock to a claim's reward, needs an idle long enough to cover
 * it.
 */
package com.daltevio.ttssimpel;

// The Progress tab, statistics and daily objectives.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.daltevio.ttssimpel.activities.MainActivity;
import com.daltevio.ttssimpel.activities.TTSDoneActivity;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import app.database.DatabaseHelper;
import app.database.ObjectiveDatabaseHelper;
import app.ui.StatisticsFragment;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    private Context context;
    /**
     * The "TTS" preferences hold the day flags, the record-list mode ("explainer"), keys and eyes;
     * "OBJECTIVE" holds the daily count and the claimed flags.
     */
    private SharedPreferences tts;
    private SharedPreferences objective;

    @Before
    public void setUp() {
        // Every MediaPlayer the app creates reports a 500 ms length and no preparation delay, so
        // sounds finish within the idles used below instead of stalling playback.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        context = RuntimeEnvironment.getApplication();
        tts = context.getSharedPreferences("TTS", Context.MODE_PRIVATE);
        objective = context.getSharedPreferences("OBJECTIVE", Context.MODE_PRIVATE);
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs every task due by then; idle(0) runs
        // only what is already due, such as a pending fragment transaction.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Plays the current puzzle for the given seconds and fills every box right, as typed. */
    private void solveCurrentPuzzle(int seconds) {
        TTSPlayActivity play = Robolectric.buildActivity(TTSPlayActivity.class).setup().get();
        // Host's part: tell the window it is shown, as the system does, so the clock ticks.
        play.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // The time spent here is what the play screen records as the puzzle's duration, so 65
        // seconds gives a duration readable as hh:mm:ss.
        idle(seconds * 1000L);
        // Cells 1 to 149 are scanned; cells whose answer is empty are not part of the grid and are
        // left untouched.
        for (int i = 1; i < 150; i++) {
            if (!play.jawaban[i].equals("")) {
                play.huruf[i] = play.jawaban[i];
            }
        }
        // Runs the play screen's answer check directly rather than waiting for it to be scheduled;
        // the idle after it lets the work the check posts finish.
        play.checkTerambilTemen.run();
        idle(100);
    }

    /** Main, already past today's wheel, on its Progress tab. */
    private StatisticsFragment openProgress() {
        // The day has begun: its wheel is taken and its objectives were cleared before playing.
        Calendar c = Calendar.getInstance();
        // Built the same way the app names its day flag: no zero padding, and the month gets 1
        // added because Calendar counts months from 0.
        String today = c.get(Calendar.DAY_OF_MONTH) + "_" + (c.get(Calendar.MONTH) + 1) + "_" + c.get(Calendar.YEAR);
        tts.edit().putBoolean("firsttime", false).putBoolean(today, false)
                .putBoolean(today + "daily_objective", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 1 is Progress; the idle lets the fragment transaction the selection starts
        // run, otherwise frameTTS would still hold the previous fragment.
        main.tabLayout.getTabAt(1).select();
        idle(0);
        return (StatisticsFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameTTS);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private int score() {
        SQLiteDatabase db = new ObjectiveDatabaseHelper(context).getWritableDatabase();
        // The score column is read as a string and parsed, and the test expects exactly one row
        // for "Player".
        Cursor cursor = db.rawQuery("SELECT score FROM tbl_data WHERE nama = ?", new String[]{"Player"});
        cursor.moveToFirst();
        int score = Integer.parseInt(cursor.getString(0));
        cursor.close();
        db.close();
        return score;
    }

    private void insertFinished(String number, String score, String timer) {
        // Writes a finished-puzzle row directly, with every value stored as a string, so the
        // totals can be tested without playing each puzzle.
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("nomorTts", number);
        values.put("nilaiTts", score);
        values.put("timer", timer);
        db.insert("tts", null, values);
        db.close();
    }

    // Totals: one puzzle solved through the play screen shows up in every total.
    @Test
    public void totalsShowWhatThePlayScreenStored() {
        solveCurrentPuzzle(65);
        StatisticsFragment fragment = openProgress();
        int points = score();
        assertTrue(points > 0);
        // Points are shown against 115000 and puzzles against 1150, each followed by a trailing
        // space that the assertions must match.
        assertEquals(points + " / 115000 ", text(fragment.totalPointsText));
        assertEquals(StatisticsFragment.formatPercent(points / 115000.0 * 100), text(fragment.percentPointsText));
        assertEquals("1 / 1150 ", text(fragment.totalTtsText));
        assertEquals(1, fragment.ttsSeekBar.getProgress());
        assertEquals(points, fragment.scoreSeekBar.getProgress());
        assertEquals(context.getString(R.string.highest_score) + " " + points, text(fragment.highestScoreText));
        assertEquals(context.getString(R.string.total_poin_murni) + " " + points, text(fragment.totalPointEarnedText));
        String best = text(fragment.bestDurationText);
        // Only the shape is checked, because the duration recorded for a 65-second play depends on
        // how the play clock counts ticks.
        assertTrue(best, best.matches(".* \\d\\d:\\d\\d:\\d\\d"));
        // A fresh install shows 5 eyes; the level-20 test builds on that number.
        assertEquals(context.getString(R.string.remain_eye) + " 5", text(fragment.remainingEyeText));
        String daily = text(fragment.rootView.findViewById(R.id.textDailyObjective));
        // One solved puzzle counts toward today's objective, read as "1 / 20" against the top
        // level.
        assertTrue(daily, daily.endsWith("1 / 20"));
        // One puzzle opens the first level, so claim1 is shown, while level 4 stays hidden.
        assertEquals(View.VISIBLE, fragment.claim1Button.getVisibility());
        assertEquals(View.GONE, fragment.claim4Button.getVisibility());
    }

    /** Every text a dialog shows, one per line. */
    private static String texts(View view) {
        // A TextView ends the walk, so its text is taken whole; Buttons are TextViews, so button
        // labels appear in the result as well.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        // Views that are neither TextViews nor groups add nothing.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    // Detail dialogs: the points and puzzle totals explain themselves.
    @Test
    public void detailDialogsExplainTheTotals() {
        solveCurrentPuzzle(5);
        StatisticsFragment fragment = openProgress();
        int points = score();
        fragment.totalPointsText.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String shown = texts(dialog.getWindow().getDecorView());
        // points / 1150.0 equals points / 115000 * 100, so the dialog shows the same percent as
        // the tab; with 575 points both give 0.5.
        assertTrue(shown, shown.contains(points + " (" + StatisticsFragment.formatPercent(points / 1150.0) + ") "
                + context.getString(R.string.is_is) + " 1 " + context.getString(R.string.tts_yang)));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dismissal is posted to the looper, so the dialog is still showing until the looper
        // has run it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        fragment.totalTtsText.performClick();
        AlertDialog puzzles = (AlertDialog) ShadowDialog.getLatestDialog();
        shown = texts(puzzles.getWindow().getDecorView());
        // One puzzle out of 1150, as a percent: 100 / 1150.0.
        assertTrue(shown, shown.contains("1 (" + StatisticsFragment.formatPercent(100 / 1150.0) + ") "
                + context.getString(R.string.tts_message)));
        assertEquals(context.getString(R.string.tutup), puzzles.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // "Tutup" stands on bg_setting.
        assertTrue(Contrast.ratio(puzzles.getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor(), 0xFF2E2E2E) >= 3);
    }

    // Record lists: each line opens its own list in a sheet; a row opens the review screen.
    @Test
    public void recordListsOpenTheirOwnListAndARowOpensReview() {
        solveCurrentPuzzle(5);
        StatisticsFragment fragment = openProgress();
        TextView[] lines = {fragment.highestScoreText, fragment.lowestScoreText,
                fragment.bestDurationText, fragment.worstDurationText};
        String[] modes = {"highestScore", "lowestScore", "bestDuration", "worstDuration"};
        int[] labels = {R.string.poin_tertinggi_explainer, R.string.poin_terendah_explainer,
                R.string.durasi_tercepat_explainer, R.string.durasi_terlama_explainer};
        for (int i = 0; i < lines.length; i++) {
            lines[i].performClick();
            // Each line stores its list mode in the "explainer" preference before the sheet opens,
            // so the sheet knows which list to build.
            assertEquals(modes[i], tts.getString("explainer", null));
            BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            assertEquals("1 " + context.getString(R.string.tts_title) + " " + context.getString(labels[i]),
                    text(sheet.findViewById(R.id.textTotalSize)));
            RecyclerView list = sheet.findViewById(R.id.rvBottomSheet);
            // The list gets no real layout pass inside a Robolectric dialog; measuring and laying
            // it out by hand makes it create its row views, so getChildAt(0) is not null.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
            int value = ((TextView) list.getChildAt(0).findViewById(R.id.textScore)).getCurrentTextColor();
            // Best values in green, worst in a colour of their own, both readable on the sheet.
            assertTrue(Contrast.ratio(value, 0xFF1A1A1A) >= 3);
            // Even indexes, highest score and best duration, use frostGreen, while lowest score
            // and worst duration use another colour; the contrast check covers both.
            assertEquals(i % 2 == 0, value == context.getColor(R.color.frostGreen));
            sheet.dismiss();
        }

        fragment.highestScoreText.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.rvBottomSheet);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View row = list.getChildAt(0);
        assertEquals(context.getString(R.string.tts_numb) + "1", text(row.findViewById(R.id.textTTS)));
        assertEquals(String.valueOf(score()), text(row.findViewById(R.id.textScore)));
        row.performClick();
        Intent review = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(TTSDoneActivity.class.getName(), review.getComponent().getClassName());
        // The row passes the puzzle number as a string, together with the flag that marks the
        // launch as coming from the list.
        assertEquals("1", review.getStringExtra("nomor"));
        assertTrue(review.getBooleanExtra("isFromAdapter", false));
    }

    // Daily objectives: a reached level is claimed once and pays its reward.
    @Test
    public void reachedObjectiveIsClaimedOnce() {
        solveCurrentPuzzle(5);
        StatisticsFragment fragment = openProgress();
        int before = score();
        fragment.claim1Button.performClick();
        // The button is disabled at once, so a second tap during the wait cannot claim the same
        // level again.
        assertFalse(fragment.claim1Button.isEnabled());
        assertEquals(View.VISIBLE, fragment.loadingImage.getVisibility());
        // The reward and the clean-up both wait on a delay that 3500 ms is long enough to cover.
        idle(3500);
        assertEquals(before + 50, score());
        // The claimed flag is stored under objectiveKey, which is why a newly built tab still
        // hides the button.
        assertTrue(objective.getBoolean(StatisticsFragment.objectiveKey("1"), false));
        assertEquals(View.GONE, fragment.claim1Button.getVisibility());
        assertEquals(View.GONE, fragment.loadingImage.getVisibility());
        assertEquals(context.getString(R.string.claimed), ShadowToast.getTextOfLatestToast());
        assertTrue(text(fragment.value1Text).startsWith("50 - " + context.getString(R.string.claimed)));
        assertEquals((before + 50) + " / 115000 ", text(fragment.totalPointsText));

        // A new MainActivity and fragment read the claim back from preferences rather than from
        // the old fragment's state.
        StatisticsFragment again = openProgress();
        assertEquals(View.GONE, again.claim1Button.getVisibility());
        assertTrue(text(again.value1Text).startsWith("50 - "));
    }

    // A second claim made before the first one ends adds to the first one's points.
    @Test
    public void twoQuickClaimsBothPay() {
        // Setting today's objective count directly opens levels 4 and 10 without playing 10
        // puzzles.
        objective.edit().putInt(TTSPlayActivity.saveObjective(), 10).commit();
        StatisticsFragment fragment = openProgress();
        int before = score();
        fragment.claim4Button.performClick();
        idle(1000);
        // Tapped 1000 ms into the first claim's wait; the 5000 ms idle then covers both waits.
        fragment.claim10Button.performClick();
        idle(5000);
        // 300 is the rewards of levels 4 and 10 together, so neither claim overwrote the points
        // added by the other.
        assertEquals(before + 300, score());
    }

    // The five levels open at 1, 4, 7, 10 and 20 puzzles; level 20 pays 500 points, 2 keys, 10 eyes.
    @Test
    public void levelsOpenByCountAndTopLevelPaysAll() {
        objective.edit().putInt(TTSPlayActivity.saveObjective(), 19).commit();
        StatisticsFragment fragment = openProgress();
        // At 19 puzzles level 10 is reached but level 20 is not.
        assertEquals(View.VISIBLE, fragment.claim10Button.getVisibility());
        assertEquals(View.GONE, fragment.claim20Button.getVisibility());

        objective.edit().putInt(TTSPlayActivity.saveObjective(), 25).commit();
        fragment = openProgress();
        String daily = text(fragment.rootView.findViewById(R.id.textDailyObjective));
        // A count of 25 is shown capped at the top level, 20.
        assertTrue(daily, daily.endsWith("20 / 20"));
        int before = score();
        fragment.claim20Button.performClick();
        idle(3500);
        assertEquals(before + 500, score());
        // The 2 keys bring sorot_value to 3, and the 10 eyes on top of the default 5 bring
        // eye_available to 15.
        assertEquals(3, tts.getInt("sorot_value", 0));
        assertEquals(15, tts.getInt("eye_available", 0));
        assertEquals(context.getString(R.string.remain_eye) + " 15", text(fragment.remainingEyeText));
    }

    // Totals over several rows: time sums carry over, scores average with fractions, the list of
    // the highest score holds every tied record.
    @Test
    public void totalsAddUpAcrossRecords() {
        insertFinished("1", "80", "00:15:20");
        insertFinished("2", "95", "01:30:40");
        insertFinished("3", "95", "00:15:20");
        // This row's timer is not in hh:mm:ss form; the assertions below show it is taken as
        // neither the best nor the worst duration.
        insertFinished("4", "90", "00.00");
        StatisticsFragment fragment = openProgress();
        assertEquals(context.getString(R.string.total_waktu) + " 2.28 " + context.getString(R.string.jam),
                text(fragment.totalTimeText));
        assertEquals(context.getString(R.string.time_average) + " 34.17 " + context.getString(R.string.menit),
                text(fragment.timeAverageText));
        // (80 + 95 + 95 + 90) / 4 = 90, shown with two decimals; the sum, 360, is the total points
        // earned.
        assertEquals(context.getString(R.string.rata_rata) + " 90.00", text(fragment.scoreAverageText));
        assertEquals(context.getString(R.string.total_poin_murni) + " 360", text(fragment.totalPointEarnedText));
        assertEquals(context.getString(R.string.lowest_score) + " 80", text(fragment.lowestScoreText));
        assertEquals(context.getString(R.string.best_duration) + " 00:15:20", text(fragment.bestDurationText));
        assertEquals(context.getString(R.string.worst_duration) + " 01:30:40", text(fragment.worstDurationText));
        assertEquals("4 / 1150 ", text(fragment.totalTtsText));
        // Scores 95 from puzzles 2 and 3 tie for highest, so the list keeps both records.
        assertEquals(2, fragment.highestScoreRecords.size());
    }

    // With nothing finished the lines read zero; after the last puzzle the objective rows hide.
    @Test
    public void emptyTotalsAndAllDoneHidesObjectives() {
        StatisticsFragment fragment = openProgress();
        // With no finished rows the total time reads 0 with no decimals, unlike the two-decimal
        // form used when rows exist.
        assertEquals(context.getString(R.string.total_waktu) + " 0 jam", text(fragment.totalTimeText));
        assertEquals(context.getString(R.string.highest_score) + " 0", text(fragment.highestScoreText));
        assertEquals(View.VISIBLE, fragment.rootView.findViewById(R.id.layoutFinish1).getVisibility());

        SQLiteDatabase db = new ObjectiveDatabaseHelper(context).getWritableDatabase();
        // Moves the player's puzzle number to 1151, one past the 1150 puzzles, which the tab
        // treats as having finished them all.
        db.execSQL("Update tbl_data set nomor=? WHERE nama = ?", new Object[]{"1151", "Player"});
        db.close();
        fragment = openProgress();
        assertEquals(View.GONE, fragment.rootView.findViewById(R.id.layoutFinish1).getVisibility());
        assertEquals(View.GONE, fragment.rootView.findViewById(R.id.layoutFinish20).getVisibility());
    }
}
