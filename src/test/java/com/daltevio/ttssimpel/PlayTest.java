/*
 * Robolectric tests for TTSPlayActivity's core play on the shipped puzzles, plus a check that
 * puzzles 1 to 3 parse into consistent grids. Static setRow and row write and read the single
 * player row in tbl_data, which PlayHelpTest also uses. Tests seed that row, open the screen
 * through a kept controller, tap boxes and keys, and check the teksKotak boxes, the views, the row
 * columns and the tts table. Clue lines take the form direction|start box|answer|clue|: "D"
 * answers advance one box per letter along a 12-box row, and "T" answers advance 12 boxes down a
 * column.
 */
package com.daltevio.ttssimpel;

// The play screen: load, select, type, erase, check,
// timer, solve -> next, game over, sounds, and the rules these rest on.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.data.TtsStore;
import app.database.DatabaseHelper;
import app.database.ObjectiveDatabaseHelper;
import app.font.AppUtils;

import com.daltevio.ttssimpel.activities.GameOverActivity;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The create listener collects every MediaPlayer the screen makes, so a test can check the
     * most recent one.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // Every sound is reported as 500 ms long and ready at once, so a player can actually be
        // playing when checked.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    // ---- helpers: the player's row, the screen as Home's Play button opens it, taps ----

    static void setRow(String sql, Object... values) {
        // Runs one statement on tbl_data with bound values and then closes the database, before
        // the activity is built to read it.
        SQLiteDatabase db = new ObjectiveDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL(sql, values);
        db.close();
    }

    static String row(int column) {
        SQLiteDatabase db = new ObjectiveDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Reads the first row only, by column index; the tests use 3 for the score, 4 for the
        // puzzle number, 6 for the saved board, 106 for the highlight flag and 107 for the
        // puzzle's value.
        Cursor c = db.rawQuery("SELECT * FROM tbl_data", null);
        c.moveToNext();
        String value = c.getString(column);
        c.close();
        db.close();
        return value;
    }

    /**
     * Kept so that a test can pause, stop and destroy the screen, then open a new one.
     */
    private ActivityController<TTSPlayActivity> controller;

    private TTSPlayActivity open() {
        controller = Robolectric.buildActivity(TTSPlayActivity.class, new Intent(context, TTSPlayActivity.class)).setup();
        // Host's part: Robolectric's window session does not report the window as shown, so the
        // views see a GONE window; tell the window it is visible, as the system does once the
        // activity is on screen.
        controller.get().getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * The twelve letter keys, which between them must hold every letter of the selected word.
     */
    private static TextView[] keys(TTSPlayActivity a) {
        return new TextView[]{a.views.key1, a.views.key2, a.views.key3, a.views.key4, a.views.key5, a.views.key6,
                a.views.key7, a.views.key8, a.views.key9, a.views.key10, a.views.key11, a.views.key12};
    }

    /**
     * Clicks the first key showing the letter; if no key shows it, the test fails there.
     */
    private static void press(TTSPlayActivity a, String letter) {
        for (TextView key : keys(a)) {
            if (key.getText().toString().equals(letter)) {
                key.performClick();
                return;
            }
        }
        throw new AssertionError("no key " + letter);
    }

    private static int background(View v) {
        // Returns the drawable resource the background was inflated from, so the box state can be
        // compared by resource id.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** Selects the word of a clue line ("T" on a box that also starts a "D" word takes two taps). */
    private static void select(TTSPlayActivity a, String line) {
        String[] f = line.split("\\|");
        // A first tap on a box that starts both directions may pick the other word; a second tap
        // switches it. The clue shown then confirms that the right word is selected.
        int box = Integer.parseInt(f[1]);
        a.teksKotak[box].performClick();
        if (!a.jawabanList.equals(f[0])) {
            a.teksKotak[box].performClick();
        }
        assertEquals(f[3], a.views.quoteText.getText().toString());
    }

    private static void type(TTSPlayActivity a, String word) {
        for (char ch : word.toCharArray()) {
            press(a, String.valueOf(ch));
        }
    }

    // ---- what the screen does ----

    // The current puzzle loads with the row's number, value, points and saved letters; only
    // its words' boxes show; the loader gives way to the board.
    @Test
    public void loadShowsThePuzzleOfTheRowWithItsSavedLetters() {
        // The board string is 151 characters long, with bars at indexes 0 and 150 and boxes 1 to
        // 149 in between, so "|B" puts B in box 1.
        setRow("Update tbl_data set score=?, nomor=?, point=?, huruf_1=?", "250", "1", "90", "|B" + " ".repeat(148) + "|");
        TTSPlayActivity a = open();

        Set<Integer> boxes = new HashSet<>();
        new TtsStore().load(1);
        for (int i = 1; TtsStore.entries[i] != null; i++) {
            String[] f = TtsStore.entries[i].split("\\|");
            for (int m = 0; m < f[2].length(); m++) {
                // The boxes each word covers are rebuilt from the puzzle data: start + m for "D",
                // start + 12m for "T". For example, UDANG from 4 covers 4, 16, 28, 40 and 52.
                boxes.add(Integer.parseInt(f[1]) + (f[0].equals("D") ? m : 12 * m));
            }
        }
        // Boxes 1 to 144 (a 12 x 12 grid) are checked: only boxes that belong to a word are
        // VISIBLE, and the rest are INVISIBLE.
        for (int i = 1; i < 145; i++) {
            assertEquals("box " + i, boxes.contains(i) ? View.VISIBLE : View.INVISIBLE, a.teksKotak[i].getVisibility());
        }
        assertEquals("TTS ke-1", a.views.numberText.getText().toString());
        assertEquals("Nilai TTS: 90", a.views.textPoint.getText().toString());
        assertEquals("250", a.views.totalPointText.getText().toString());
        assertEquals("B", a.teksKotak[1].getText().toString());
        // The board stays hidden behind the loader until a 3 s idle shows it and the keyboard.
        assertEquals(View.INVISIBLE, a.views.gameLayout.getVisibility());

        idle(3);
        assertEquals(View.VISIBLE, a.views.gameLayout.getVisibility());
        assertEquals(View.VISIBLE, a.views.keyboardLayout.getVisibility());
        assertEquals(View.GONE, a.imageLoading.getVisibility());
    }

    // A tap selects the word (clue, highlight, keys); a crossing box switches direction;
    // the clue is spoken; the clue text and the timer answer their taps.
    @Test
    public void tapSelectsTheWordAndASecondTapTheCrossingOne() {
        TTSPlayActivity a = open();
        a.teksKotak[1].performClick();
        assertEquals("Lembaran kertas berjilid untuk dibaca", a.views.quoteText.getText().toString());
        // The tapped box shows box_choosed, the rest of the word box_word, and boxes outside it
        // box_white.
        assertEquals(R.drawable.box_choosed, background(a.teksKotak[1]));
        for (int i = 2; i <= 4; i++) {
            assertEquals(R.drawable.box_word, background(a.teksKotak[i]));
        }
        assertEquals(R.drawable.box_white, background(a.teksKotak[13]));
        Set<String> keyLetters = new HashSet<>();
        for (TextView key : keys(a)) {
            keyLetters.add(key.getText().toString());
        }
        assertTrue(keyLetters.containsAll(Set.of("B", "U", "K")));
        assertEquals("Lembaran kertas berjilid untuk dibaca", shadowOf(a.mytextToSpeech).getLastSpokenText());

        // The second tap on box 1 switches to BOLA, so box 13 joins the word and box 2 leaves it.
        a.teksKotak[1].performClick();
        assertEquals("Benda bulat yang ditendang dalam sepak bola", a.views.quoteText.getText().toString());
        assertEquals(R.drawable.box_word, background(a.teksKotak[13]));
        assertEquals(R.drawable.box_white, background(a.teksKotak[2]));

        // Box 16 has its own kind of listener (listeners.BoxClickListener) and only a down word.
        a.teksKotak[16].performClick();
        assertEquals("Hewan air bercangkang yang badannya bengkok", a.views.quoteText.getText().toString());

        // The last spoken text is cleared so that the next check proves the tap on the clue spoke
        // again.
        shadowOf(a.mytextToSpeech).clearLastSpokenText();
        a.views.quoteText.performClick();
        assertEquals("Hewan air bercangkang yang badannya bengkok", shadowOf(a.mytextToSpeech).getLastSpokenText());

        // A tap on the timer opens a dialog.
        a.views.chrono.performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertNotNull(info);
        assertTrue(info.isShowing());
    }

    // A key writes its letter, the row keeps it, and the cursor moves on in the word.
    @Test
    public void keyWritesTheLetterSavesItAndStepsTheCursor() {
        TTSPlayActivity a = open();
        select(a, "T|1|BOLA|Benda bulat yang ditendang dalam sepak bola|");
        // BOLA runs down from box 1, so each letter moves the cursor 12 boxes, from 1 to 13 and
        // then to 25; the box just written returns to box_word.
        press(a, "B");
        assertEquals("B", a.teksKotak[1].getText().toString());
        assertEquals(13, a.selectedBox);
        assertEquals(R.drawable.box_choosed, background(a.teksKotak[13]));
        assertEquals(R.drawable.box_word, background(a.teksKotak[1]));
        press(a, "O");
        assertEquals("O", a.teksKotak[13].getText().toString());
        assertEquals(25, a.selectedBox);
        String board = row(6);
        // Each letter is saved into column 6 at the index of its box, and the string keeps its 151
        // characters.
        assertEquals(151, board.length());
        assertEquals('B', board.charAt(1));
        assertEquals('O', board.charAt(13));
    }

    // With highlight on: right letters turn the right colour, wrong ones the wrong
    // colour with their sound.
    @Test
    public void withHighlightOnRightAndWrongLettersAreColouredAndSound() {
        // Column 106 set to "1" switches highlight on before the screen opens.
        setRow("Update tbl_data set bantuan=?", "1");
        TTSPlayActivity a = open();
        select(a, "D|1|BUKU|Lembaran kertas berjilid untuk dibaca|");
        press(a, "B");
        assertEquals(AppUtils.GREEN_COLOR, a.teksKotak[1].getCurrentTextColor());
        // The first key not in BUKU gives a wrong letter; the cursor has moved on, so it lands in
        // box 2.
        for (TextView key : keys(a)) {
            if (!Set.of("B", "U", "K").contains(key.getText().toString())) {
                key.performClick();
                break;
            }
        }
        assertEquals(AppUtils.RED_COLOR, a.teksKotak[2].getCurrentTextColor());
        // The wrong letter's own sound is the last player made, and it plays.
        assertTrue(players.get(players.size() - 1).isPlaying());
    }

    // Check tells how many boxes the puzzle has and how many are still to fill.
    @Test
    public void checkTellsHowManyBoxesAreLeft() {
        TTSPlayActivity a = open();
        select(a, "D|1|BUKU|Lembaran kertas berjilid untuk dibaca|");
        type(a, "BUKU");
        a.findViewById(R.id.imageCheck).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(R.id.textInfo)).getText().toString();
        // Puzzle 1 has 18 boxes; with BUKU's 4 filled, 18 - 4 = 14 remain.
        assertTrue(text, text.contains(": 18"));
        assertTrue(text, text.contains(": 14"));
    }

    // Backspace steps back and clears.
    @Test
    public void backspaceStepsBackAndClears() {
        TTSPlayActivity a = open();
        select(a, "D|1|BUKU|Lembaran kertas berjilid untuk dibaca|");
        // After "BU" the cursor is on box 3; backspace moves it back to box 2 and blanks that box
        // both on screen and in the saved board.
        type(a, "BU");
        assertEquals(3, a.selectedBox);
        a.findViewById(R.id.backSpace).performClick();
        assertEquals(2, a.selectedBox);
        assertEquals(" ", a.teksKotak[2].getText().toString());
        assertEquals("B", a.teksKotak[1].getText().toString());
        assertEquals(' ', row(6).charAt(2));
    }

    // The clock starts once the board shows, each limit costs 5 points, and the
    // time survives leaving the screen.
    @Test
    public void timerRunsLowersTheValueAtALimitAndKeepsItsTime() {
        TTSPlayActivity a = open();
        // By this point the board has shown and the clock has counted one second.
        idle(5);
        assertEquals("00:00:01", a.views.chrono.getText().toString());
        // Another 302 s passes a 5 min limit, which lowers the value from 100 to 95, shown on
        // screen and saved in column 107.
        idle(302);
        assertEquals("Nilai TTS: 95", a.views.textPoint.getText().toString());
        assertEquals("95", row(107));

        // The activity is destroyed and rebuilt; the clock resumes past five minutes and the value
        // stays at 95.
        controller.pause().stop().destroy();
        TTSPlayActivity again = open();
        String shown = again.views.chrono.getText().toString();
        assertTrue(shown, shown.startsWith("00:05:"));
        assertEquals("Nilai TTS: 95", again.views.textPoint.getText().toString());
    }

    // Solving the puzzle stores it, adds its value, moves the number on, shows the success
    // dialog, and Continue loads the next puzzle.
    @Test
    public void solvingStoresThePuzzleAndContinueLoadsTheNext() {
        TTSPlayActivity a = open();
        // The 20 s idle runs the screen's start-up steps before typing begins.
        idle(20);
        new TtsStore().load(1);
        String[] lines = new String[6];
        for (int i = 0; i < 6; i++) {
            lines[i] = TtsStore.entries[i + 1];
        }
        // All six answers are entered by selecting each clue and typing its letters.
        for (String line : lines) {
            select(a, line);
            type(a, line.split("\\|")[2]);
        }
        // The value of 100 is added to the score of 0, and the puzzle number moves to 2.
        assertEquals("100", row(3));
        assertEquals("2", row(4));
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        // One tts row records puzzle 1 with its value and its letters, box 1 included.
        Cursor c = db.rawQuery("SELECT * FROM tts", null);
        assertEquals(1, c.getCount());
        c.moveToNext();
        assertEquals("1", c.getString(c.getColumnIndexOrThrow("nomorTts")));
        assertEquals("100", c.getString(c.getColumnIndexOrThrow("nilaiTts")));
        assertEquals("B", c.getString(c.getColumnIndexOrThrow("box1")));
        c.close();
        db.close();
        // The day's objective counter under saveObjective's key reaches 1.
        assertEquals(1, a.getSharedPreferences("OBJECTIVE", Context.MODE_PRIVATE).getInt(TTSPlayActivity.saveObjective(), 0));
        // The clock is stopped and zeroed for the next puzzle.
        assertEquals(0L, a.views.chrono.timeWhenStopped);
        assertFalse(a.getSharedPreferences("TIME", Context.MODE_PRIVATE).contains("time"));

        // The success dialog appears after a delay; Continue loads puzzle 2, in which box 13
        // belongs to a word and box 1 is hidden and blank, and the clock starts again from zero.
        idle(10);
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        idle(10);
        success.findViewById(R.id.buttonContinue).performClick();
        idle(10);
        assertEquals("TTS ke-2", a.views.numberText.getText().toString());
        assertEquals(View.VISIBLE, a.teksKotak[13].getVisibility());
        assertEquals(View.INVISIBLE, a.teksKotak[1].getVisibility());
        assertEquals(" ", a.teksKotak[1].getText().toString());
        assertEquals(View.VISIBLE, a.views.gameLayout.getVisibility());
        String time = a.views.chrono.getText().toString();
        assertTrue(time, time.startsWith("00:00:"));
    }

    // At number 1151 the screen gives way to Game over.
    @Test
    public void pastTheLastPuzzleGameOverOpens() {
        // 1151 is past the shipped puzzles, so opening the screen starts Game over and finishes.
        setRow("Update tbl_data set nomor=?", "1151");
        TTSPlayActivity a = open();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GameOverActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The row is left clean: no highlight, full value, a blank board.
        assertEquals("0", row(106));
        assertEquals("100", row(107));
        assertEquals("|" + " ".repeat(149) + "|", row(6));
    }

    // With highlight on (bantuan 1), saved letters come back coloured right or wrong.
    @Test
    public void withHighlightOnSavedLettersComeBackColoured() {
        // B is right for box 1 (BUKU) and X is wrong for box 2, so restoring with highlight on
        // colours them green and red.
        setRow("Update tbl_data set bantuan=?, huruf_1=?", "1", "|BX" + " ".repeat(147) + "|");
        TTSPlayActivity a = open();
        assertEquals(AppUtils.GREEN_COLOR, a.teksKotak[1].getCurrentTextColor());
        assertEquals(AppUtils.RED_COLOR, a.teksKotak[2].getCurrentTextColor());
    }

    // ---- rules ----

    // Taps on one crossing box alternate across, down, across; another box restarts the count.
    @Test
    public void crossingBoxAlternatesAndAnotherBoxRestarts() {
        TTSPlayActivity a = open();
        // Box 4 ends BUKU and starts UDANG. The first tap takes "D", then each tap on the same box
        // alternates; a tap on box 1 starts again from "D".
        a.teksKotak[4].performClick();
        assertEquals("D", a.jawabanList);
        a.teksKotak[4].performClick();
        assertEquals("T", a.jawabanList);
        a.teksKotak[4].performClick();
        assertEquals("D", a.jawabanList);
        a.teksKotak[1].performClick();
        assertEquals("D", a.jawabanList);
    }

    // The cursor stops on the word's last box; typing there overwrites it.
    @Test
    public void cursorStaysOnTheLastBoxOfTheWord() {
        TTSPlayActivity a = open();
        // AIR runs down from 55 through 67 to 79; the fourth letter overwrites 79 rather than
        // moving on to 91.
        select(a, "T|55|AIR|Cairan bening untuk diminum|");
        type(a, "AIRR");
        assertEquals(79, a.selectedBox);
        assertEquals("R", a.teksKotak[79].getText().toString());
        assertEquals(" ", a.teksKotak[91].getText().toString());
    }

    // A full board with one wrong letter is not solved.
    @Test
    public void aWrongLetterKeepsThePuzzleOpen() {
        TTSPlayActivity a = open();
        new TtsStore().load(1);
        for (int i = 1; i <= 6; i++) {
            String line = TtsStore.entries[i];
            select(a, line);
            String word = line.split("\\|")[2];
            // AIA puts a wrong last letter in box 79 of the one "T" answer starting at 55, so the
            // number stays 1 and the score stays 0.
            type(a, line.startsWith("T|55") ? "AIA" : word);
        }
        assertEquals("1", row(4));
        assertEquals("0", row(3));
    }

    // The shipped puzzles are real crosswords the parser can read: across words stay in their
    // row, no letter falls past box 144, crossings agree, a word fits the 12 keys.
    @Test
    public void shippedPuzzlesAreValid() {
        TtsStore store = new TtsStore();
        for (int n = 1; n <= 3; n++) {
            // The entries array is cleared before each load, so lines from an earlier puzzle
            // cannot linger after a shorter one.
            java.util.Arrays.fill(TtsStore.entries, null);
            store.load(n);
            // Index 0 is never used; lines start at 1 and end at the first null.
            assertEquals(null, TtsStore.entries[0]);
            String[] grid = new String[150];
            int count = 0;
            for (int i = 1; TtsStore.entries[i] != null; i++) {
                count++;
                String[] f = TtsStore.entries[i].split("\\|");
                assertTrue(f[0].equals("D") || f[0].equals("T"));
                int start = Integer.parseInt(f[1]);
                assertTrue(f[2].matches("[A-Z]+"));
                // A word needs at most 12 different letters, so that all of them can appear on the
                // 12 keys.
                assertTrue(f[2].chars().distinct().count() <= 12);
                if (f[0].equals("D")) {
                    // A "D" answer must not wrap to the next row: (start - 1) % 12 is its column,
                    // counted from 0. Starting at 10 (column 9), 3 letters reach 12 and fit, while
                    // 4 would wrap.
                    assertTrue((start - 1) % 12 + f[2].length() <= 12);
                }
                for (int m = 0; m < f[2].length(); m++) {
                    int box = start + (f[0].equals("D") ? m : 12 * m);
                    assertTrue(box <= 144);
                    String letter = f[2].substring(m, m + 1);
                    // Where two words cross, the letter already placed in grid must match the new
                    // one.
                    if (grid[box] != null) {
                        assertEquals("puzzle " + n + " box " + box, grid[box], letter);
                    }
                    grid[box] = letter;
                }
            }
            assertTrue(count >= 4);
        }
        java.util.Arrays.fill(TtsStore.entries, null);
        // Puzzle 4 loads no lines, so entries[1] stays null.
        store.load(4);
        assertEquals(null, TtsStore.entries[1]);
    }
}
