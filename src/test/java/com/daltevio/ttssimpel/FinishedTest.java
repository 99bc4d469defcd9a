/*
 * Checks the Finished tab and the review screen from stored data. Each test first writes finished
 * puzzles straight into the tts table with their solved boxes, then opens the tab or the review
 * screen and checks lists, sort orders, grade and time labels, clue selection and speech, and
 * moves between finished numbers. solution fills the 144 boxes from the puzzle's answer entries,
 * so the review screen shows real letters. Row ids follow insertion order, and review relies on
 * this.
 */
package com.daltevio.ttssimpel;

// The Finished tab and the review screen.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevio.ttssimpel.activities.MainActivity;
import com.daltevio.ttssimpel.activities.TTSDoneActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.data.TtsStore;
import app.database.DatabaseHelper;
import app.database.ObjectiveDatabaseHelper;
import app.ui.FinishedFragment;
import entity.PuzzleRecord;

@RunWith(RobolectricTestRunner.class)
public class FinishedTest {
    private Context context;

    @Before
    public void setUp() {
        // Every sound gets a 500 ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        context = RuntimeEnvironment.getApplication();
    }

    /** The letters of puzzle n's answers in boxes 1..144, "" where no word runs. */
    static String[] solution(int n) {
        // Index 0 stays unused, so box numbers index the array directly; 145 slots cover a 12 by
        // 12 grid.
        String[] boxes = new String[145];
        java.util.Arrays.fill(boxes, "");
        // entries is static and shared, so it is cleared first; otherwise words left from a longer
        // puzzle loaded earlier would be read as part of this one.
        java.util.Arrays.fill(TtsStore.entries, null);
        new TtsStore().load(n);
        // Reads entries from 1 up to the first null, so they must run without gaps; each has the
        // form direction|start box|word.
        for (int i = 1; TtsStore.entries[i] != null; i++) {
            String[] parts = TtsStore.entries[i].split("\\|");
            int step = parts[0].equals("D") ? 1 : 12;
            for (int k = 0; k < parts[2].length(); k++) {
                boxes[Integer.parseInt(parts[1]) + k * step] = parts[2].substring(k, k + 1);
            }
        }
        return boxes;
    }

    /** Stores puzzle n as finished, with the columns the play screen writes, and moves nomor on. */
    void finish(int n, int value, String timer) {
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("nomorTts", String.valueOf(n));
        // nilaiTts is stored as text.
        values.put("nilaiTts", "" + value);
        values.put("timer", timer);
        String[] boxes = solution(n);
        for (int i = 1; i < 145; i++) {
            values.put("box" + i, boxes[i]);
        }
        // The insert assigns id_tts in order, so the first finish in a test gets id 1; review and
        // the next/previous checks depend on this.
        db.insert("tts", null, values);
        db.close();
        SQLiteDatabase data = new ObjectiveDatabaseHelper(context).getWritableDatabase();
        ContentValues next = new ContentValues();
        next.put("nomor", String.valueOf(n + 1));
        // A null where clause updates every row of tbl_data, moving the next puzzle number to n +
        // 1.
        data.update("tbl_data", next, null, null);
        data.close();
    }

    /**
     * Scores and times are out of insertion order, so every sort but "old" changes the list: high
     * to low score is 2, 1, 3, and fast to slow time is 2, 1, 3 too.
     */
    void finishThree() {
        finish(1, 85, "00:12:34");
        finish(2, 100, "00:04:10");
        finish(3, 40, "00:31:00");
    }

    static void idle() {
        // Runs pending main-looper tasks without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    FinishedFragment openFinishedTab() {
        MainActivity main = MainTest.startReturning(context);
        // Tab 2 is the Finished tab.
        main.tabLayout.getTabAt(2).select();
        FinishedFragment fragment = (FinishedFragment) MainTest.shown(main);
        layout(fragment.recyclerView);
        return fragment;
    }

    static void layout(RecyclerView rv) {
        // RecyclerView binds rows only during layout, so without a measure and layout the row and
        // holder lookups find nothing; 1080 by 1920 leaves room for every row used here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** Lays the clue list out and taps the row whose text holds the given words. */
    static void tapRow(RecyclerView list, String words) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Every row whose clue text contains the words is clicked, not only the first.
            if (((TextView) row.findViewById(R.id.textQuestion)).getText().toString().contains(words)) {
                row.performClick();
            }
        }
    }

    static List<String> numbers(FinishedFragment fragment) {
        List<String> out = new ArrayList<>();
        // Puzzle numbers in the order the fragment currently shows them.
        for (PuzzleRecord record : fragment.items) out.add(record.number);
        return out;
    }

    /** Starts the review screen the way a tapped row of the Finished tab does. */
    TTSDoneActivity openFromTab(int position) {
        FinishedFragment fragment = openFinishedTab();
        // The holder lookup needs the layout that openFinishedTab has done.
        RecyclerView.ViewHolder row = fragment.recyclerView.findViewHolderForAdapterPosition(position);
        row.itemView.performClick();
        Intent started = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(TTSDoneActivity.class.getName(), started.getComponent().getClassName());
        // Builds the review screen from the exact intent the tab started.
        return Robolectric.buildActivity(TTSDoneActivity.class, started).setup().get();
    }

    TTSDoneActivity review(int id) {
        Intent intent = new Intent(context, TTSDoneActivity.class);
        SQLiteDatabase db = new DatabaseHelper(context).getReadableDatabase();
        // Builds the intent from the stored row found by id_tts, with id, nilai, timer and all 144
        // boxes as extras.
        android.database.Cursor c = db.rawQuery("SELECT * FROM tts WHERE id_tts = ?", new String[]{"" + id});
        c.moveToFirst();
        intent.putExtra("id", c.getInt(c.getColumnIndexOrThrow("id_tts")));
        intent.putExtra("nilai", c.getString(c.getColumnIndexOrThrow("nilaiTts")));
        intent.putExtra("timer", c.getString(c.getColumnIndexOrThrow("timer")));
        for (int i = 1; i < 145; i++) intent.putExtra("box" + i, c.getString(c.getColumnIndexOrThrow("box" + i)));
        c.close();
        db.close();
        return Robolectric.buildActivity(TTSDoneActivity.class, intent).setup().get();
    }

    // The Finished tab lists the finished puzzles, switches list/grid and stores the choice.
    @Test
    public void finishedTabListsAndSwitchesLayout() {
        finishThree();
        FinishedFragment fragment = openFinishedTab();
        assertEquals(3, fragment.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, fragment.emptyText.getVisibility());
        // Grid is the default when "list_grid" is unset, and its label puts the number on a second
        // line.
        assertTrue(fragment.recyclerView.getLayoutManager() instanceof GridLayoutManager);
        TextView label = fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textTTS);
        assertEquals("TTS\n#1", label.getText().toString());

        fragment.gridListButton.performClick();
        layout(fragment.recyclerView);
        assertTrue(fragment.prefs.getBoolean("list_grid", false));
        // GridLayoutManager is also a LinearLayoutManager, so the grid check must fail before the
        // linear check means anything.
        assertFalse(fragment.recyclerView.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(fragment.recyclerView.getLayoutManager() instanceof LinearLayoutManager);
        label = fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textTTS);
        assertEquals("TTS nomor 1", label.getText().toString());
    }

    // With nothing finished the tab says so and hides its buttons.
    @Test
    public void emptyTabShowsItsText() {
        FinishedFragment fragment = openFinishedTab();
        assertEquals(View.VISIBLE, fragment.emptyText.getVisibility());
        assertEquals(View.GONE, fragment.sortButton.getVisibility());
        assertEquals(0, fragment.items.size());
    }

    // The sort dialog re-sorts the list and stores the order; each order means its field.
    @Test
    public void sixSortOrders() {
        finishThree();
        FinishedFragment fragment = openFinishedTab();
        assertEquals(List.of("1", "2", "3"), numbers(fragment)); // "old" by default: oldest first
        int[] buttons = {R.id.rbNew, R.id.rbOld, R.id.rbHighestScore, R.id.rbLowestScore, R.id.rbBestDuration, R.id.rbWorstDuration};
        String[] orders = {"new", "old", "highest", "lowest", "fastest", "slowest"};
        // Lowest score is 40, 85, 100, giving 3, 1, 2; slowest time is 31:00, 12:34, 4:10, also
        // giving 3, 1, 2.
        List<List<String>> expected = List.of(List.of("3", "2", "1"), List.of("1", "2", "3"),
                List.of("2", "1", "3"), List.of("3", "1", "2"), List.of("2", "1", "3"), List.of("3", "1", "2"));
        for (int i = 0; i < buttons.length; i++) {
            fragment.sortButton.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            RadioGroup group = dialog.findViewById(R.id.radioGroup);
            // Checking a radio button applies the order; the idle lets the dialog close.
            group.check(buttons[i]);
            idle();
            assertFalse(dialog.isShowing());
            assertEquals(orders[i], fragment.prefs.getString("sort", ""));
            // orders[i] is the failure message, naming the order that went wrong.
            assertEquals(orders[i], expected.get(i), numbers(fragment));
        }
    }

    // A tapped row opens the review screen with its letters, grade and time band.
    @Test
    public void openReviewShowsLettersGradeAndTime() {
        finishThree();
        TTSDoneActivity done = openFromTab(0);
        // Boxes 1 and 4 hold letters from the solution; box 14, at row 2 column 2, has none and is
        // hidden.
        assertEquals("B", done.boxViews[1].getText().toString());
        assertEquals("U", done.boxViews[4].getText().toString());
        assertEquals(View.VISIBLE, done.boxViews[1].getVisibility());
        assertEquals(View.INVISIBLE, done.boxViews[2 + 12].getVisibility()); // no word runs there
        assertEquals("#1", ((TextView) done.findViewById(R.id.buttonNumber)).getText().toString());
        assertEquals("85 (A)", ((TextView) done.findViewById(R.id.textNilai)).getText().toString());
        assertEquals("00:12:34 (Standar plus)", ((TextView) done.findViewById(R.id.textTimer)).getText().toString());
        // jumlahSoal counts puzzle 1's six clues, the same six the clue sheet lists.
        assertEquals(6, done.jumlahSoal);
    }

    // The grade and time bands at their edges.
    @Test
    public void gradeAndTimeBands() {
        finishThree();
        // Ids 2 and 3 come from the second and third finish calls: score 100 with 4:10, and score
        // 40 with 31:00.
        TTSDoneActivity best = review(2);
        assertEquals("100 (Sempurna)", ((TextView) best.findViewById(R.id.textNilai)).getText().toString());
        assertEquals("00:04:10 (Sangat cepat)", ((TextView) best.findViewById(R.id.textTimer)).getText().toString());
        TTSDoneActivity worst = review(3);
        assertEquals("40 (Oops)", ((TextView) worst.findViewById(R.id.textNilai)).getText().toString());
        assertEquals("00:31:00 (Sangat lama)", ((TextView) worst.findViewById(R.id.textTimer)).getText().toString());
        // mm:58 and mm:59 belong to the band below the next one.
        finish(1, 85, "00:09:58");
        finish(1, 85, "00:29:59");
        assertEquals("00:09:58 (Cepat)", ((TextView) review(4).findViewById(R.id.textTimer)).getText().toString());
        assertEquals("00:29:59 (Di bawah standar)", ((TextView) review(5).findViewById(R.id.textTimer)).getText().toString());
    }

    // Tapping a cell selects its word, shows its clue and speaks it; a second tap turns.
    @Test
    public void tapCellShowsAndSpeaksClue() {
        finishThree();
        TTSDoneActivity done = review(1);
        ShadowTextToSpeech speech = shadowOf(done.textToSpeech);
        // The test fires onInit with SUCCESS itself, so the screen treats the engine as ready
        // before the first tap.
        speech.getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        done.boxViews[1].performClick();
        assertEquals("Lembaran kertas berjilid untuk dibaca", done.textClue.getText().toString());
        assertEquals("Lembaran kertas berjilid untuk dibaca", speech.getLastSpokenText());
        // Box 1 starts two words; a second tap on the same cell moves to the crossing word, and
        // that clue is spoken too.
        done.boxViews[1].performClick();
        assertEquals("Benda bulat yang ditendang dalam sepak bola", done.textClue.getText().toString());
        assertEquals("Benda bulat yang ditendang dalam sepak bola", speech.getLastSpokenText());
    }

    // With speech off the clue shows but is not spoken.
    @Test
    public void speechOffStaysSilent() {
        finishThree();
        // commit writes the setting before review builds the screen that reads it.
        context.getSharedPreferences("VOICE", Context.MODE_PRIVATE).edit().putBoolean("tts", false).commit();
        TTSDoneActivity done = review(1);
        done.boxViews[37].performClick();
        assertEquals("Tidak dalam bahaya", done.textClue.getText().toString());
        assertNull(shadowOf(done.textToSpeech).getLastSpokenText());
    }

    // The all-clues sheet lists every clue with its answer; picking one selects it.
    @Test
    public void allCluesSheetSelects() {
        finishThree();
        TTSDoneActivity done = review(1);
        done.findViewById(R.id.imageAllQuestion).performClick();
        idle();
        BottomSheetDialog sheet = done.bottomSheet;
        assertTrue(sheet.isShowing());
        RecyclerView list = sheet.findViewById(R.id.rvBottomSheet);
        // The sheet's list needs its own layout before any rows exist.
        layout(list);
        assertEquals(6, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        String text = ((TextView) first.findViewById(R.id.textQuestion)).getText().toString();
        // Two words start at box 1, and the test accepts either as the first row.
        assertTrue(text, text.contains("BUKU") || text.contains("BOLA"));
        View last = list.findViewHolderForAdapterPosition(5).itemView; // T|55|AIR, the highest box
        // Picking a row closes the sheet and selects that clue.
        last.performClick();
        idle();
        assertFalse(sheet.isShowing());
        assertEquals("Cairan bening untuk diminum", done.textClue.getText().toString());

        // The fit-screen button stores its choice.
        done.findViewById(R.id.imageAllQuestion).performClick();
        idle();
        done.bottomSheet.findViewById(R.id.imageScreen).performClick();
        assertTrue(done.SP.getBoolean("fit_screen", false));
    }

    // A clue picked right after a tap on its start cell selects that clue, not the crossing one.
    @Test
    public void aCluePickedAfterATapOnItsCellSelectsThatClue() {
        finishThree();
        TTSDoneActivity done = review(1);
        // The tap first selects one of box 1's two words, so the pick from the sheet must win even
        // though both clues share the selected cell.
        done.boxViews[1].performClick();
        done.findViewById(R.id.imageAllQuestion).performClick();
        idle();
        tapRow(done.bottomSheet.findViewById(R.id.rvBottomSheet), "BUKU");
        assertEquals("Lembaran kertas berjilid untuk dibaca", done.textClue.getText().toString());
    }

    // Next and previous open the neighbouring finished puzzle and hide at the ends.
    @Test
    public void nextAndPrevious() {
        finishThree();
        TTSDoneActivity first = review(1);
        assertEquals(View.INVISIBLE, first.findViewById(R.id.imagePrevious).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.imageNext).getVisibility());
        first.findViewById(R.id.imageNext).performClick();
        // The 200 ms idle lets the delayed switch to the neighbour run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(first.isFinishing());
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("id", 0));
        // The default of true makes a missing extra fail as well as a wrong one.
        assertFalse(next.getBooleanExtra("isFromAdapter", true));

        TTSDoneActivity last = review(3);
        assertEquals(View.INVISIBLE, last.findViewById(R.id.imageNext).getVisibility());
        last.findViewById(R.id.imagePrevious).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(2, shadowOf(last).getNextStartedActivity().getIntExtra("id", 0));
    }

    // Jump to a number through its dialog; a number not finished is refused.
    @Test
    public void jumpToNumber() {
        finishThree();
        TTSDoneActivity done = review(1);
        done.findViewById(R.id.buttonNumber).performClick();
        assertTrue(done.numberDialog.isShowing());
        EditText input = done.numberDialog.findViewById(R.id.editNumber);
        input.setText("9");
        // The editor's GO action submits the number just like the button.
        input.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("TTS tidak ada / belum tersedia", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        // Null means no screen was started for the refused number.
        assertNull(shadowOf(done).getNextStartedActivity());

        done.findViewById(R.id.buttonNumber).performClick();
        input = done.numberDialog.findViewById(R.id.editNumber);
        input.setText("3");
        done.numberDialog.findViewById(R.id.buttonGo).performClick();
        assertFalse(done.numberDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        Intent jumped = shadowOf(done).getNextStartedActivity();
        assertEquals(3, jumped.getIntExtra("id", 0));
        // "40" is puzzle 3's score, so the jump carries the stored row's data, not only its id.
        assertEquals("40", jumped.getStringExtra("nilai"));
    }

    // An empty number is refused with its message.
    @Test
    public void emptyNumberIsRefused() {
        finishThree();
        TTSDoneActivity done = review(2);
        done.findViewById(R.id.buttonNumber).performClick();
        done.numberDialog.findViewById(R.id.buttonGo).performClick();
        assertEquals(context.getString(R.string.masukkan_nomor_tts), ShadowToast.getTextOfLatestToast());
        // The dialog stays open after the refusal.
        assertTrue(done.numberDialog.isShowing());
    }

    // Back closes the review screen.
    @Test
    public void backCloses() {
        finishThree();
        TTSDoneActivity done = review(2);
        done.findViewById(R.id.back).performClick();
        assertTrue(done.isFinishing());
    }
}
