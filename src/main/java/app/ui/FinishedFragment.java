/*
 * Shows the puzzles saved in the local "tts" table as a scrollable list or a three-column grid. It
 * reads every row into PuzzleRecord objects and orders them by a key kept in the "TTS"
 * preferences. onCreateView reads the preferences and finds the views, then calls
 * setupLayoutManager before loadItems, because loadItems notifies the adapter that
 * setupLayoutManager creates. The items list is the one data store shared by the adapter and both
 * loading paths: loadItems appends to it, while sortItems empties it, saves the new key and
 * reloads. Clicks on the two header buttons go to listener objects that receive this fragment and
 * a mode number.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevio.ttssimpel.R;

import java.util.ArrayList;

import app.database.DatabaseHelper;
import app.listener.MenuActionClickListener;
import app.listener.ScoreSortClickListener;
import entity.PuzzleRecord;
import app.sort.HighestFirstComparator;
import app.tts.list.TtsDoneAdapter;

public class FinishedFragment extends Fragment {

    /**
     * Backing list for the adapter; final so the reference the adapter receives stays valid while
     * loadItems appends rows and sortItems clears them.
     */
    public final ArrayList<PuzzleRecord> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView emptyText;
    public ImageView sortButton;
    /**
     * Private "TTS" preferences holding the "sort" key and the "list_grid" flag; must be assigned
     * before setupLayoutManager or loadItems run.
     */
    public SharedPreferences prefs;
    /**
     * Replaced on each setupLayoutManager call; loadItems and sortItems notify whichever instance
     * is current, so it must exist before either of them runs.
     */
    public TtsDoneAdapter adapter;
    /**
     * Static, so the value is shared by every instance of the fragment and outlives a single view;
     * setupLayoutManager scrolls to it when it attaches a new adapter, and nothing here writes it,
     * so it stays 0 unless other code sets it.
     */
    public static int scrollPosition = 0;
    public ImageView gridListButton;
    /**
     * One of the keys "old", "new", "fastest", "slowest", "highest" or "lowest" matched in
     * loadItems; any other non-null value leaves the loaded order unsorted, and null makes the
     * switch on it throw.
     */
    public String sortOrder;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_selesai, container, false);

        prefs = requireActivity()
                .getSharedPreferences("TTS", Context.MODE_PRIVATE);

        recyclerView = view.findViewById(R.id.rvSelesai);
        emptyText = view.findViewById(R.id.textEmpty);
        sortButton = view.findViewById(R.id.imageSort);
        gridListButton = view.findViewById(R.id.imageGridListView);

        // The default "old" applies on first launch, before sortItems has ever saved a choice.
        sortOrder = prefs.getString("sort", "old");

        // setupLayoutManager must run first: it creates the adapter that loadItems notifies, and
        // loadItems with a null adapter would throw after the rows were already read.
        try {
            setupLayoutManager();
            loadItems();
        } finally {
            // Inside finally, so the list fades to full opacity even if setup or loading throws;
            // the exception still propagates out of onCreateView afterwards.
            recyclerView.animate().alpha(1F).setDuration(500).start();
        }

        // Both listeners receive this fragment so they can call back into it; the mode numbers 1
        // and 2 are passed through as given.
        sortButton.setOnClickListener(new MenuActionClickListener(this, 1));
        gridListButton.setOnClickListener(new ScoreSortClickListener(this, 2));

        return view;
    }

    /**
     * Reads every row of the "tts" table, appends each one to items as a PuzzleRecord, sorts the
     * whole list by sortOrder and updates the adapter and header views. Rows are appended, not
     * replaced, so a caller that wants a fresh list must clear items first, as sortItems does.
     * Requires adapter, emptyText, sortButton and gridListButton to be set already.
     */
    public final void loadItems() {
        final var activity = requireActivity();

        // Projection of 148 columns: the id, number, score and timer columns followed by box1 to
        // box144, each read back by name in the loop below.
        final String[] allColumns =
                {
                        "id_tts"
                        , "nomorTts"
                        , "nilaiTts"
                        , "timer"
                        , "box1"
                        , "box2"
                        , "box3"
                        , "box4"
                        , "box5"
                        , "box6"
                        , "box7"
                        , "box8"
                        , "box9"
                        , "box10"
                        , "box11"
                        , "box12"
                        , "box13"
                        , "box14"
                        , "box15"
                        , "box16"
                        , "box17"
                        , "box18"
                        , "box19"
                        , "box20"
                        , "box21"
                        , "box22"
                        , "box23"
                        , "box24"
                        , "box25"
                        , "box26"
                        , "box27"
                        , "box28"
                        , "box29"
                        , "box30"
                        , "box31"
                        , "box32"
                        , "box33"
                        , "box34"
                        , "box35"
                        , "box36"
                        , "box37"
                        , "box38"
                        , "box39"
                        , "box40"
                        , "box41"
                        , "box42"
                        , "box43"
                        , "box44"
                        , "box45"
                        , "box46"
                        , "box47"
                        , "box48"
                        , "box49"
                        , "box50"
                        , "box51"
                        , "box52"
                        , "box53"
                        , "box54"
                        , "box55"
                        , "box56"
                        , "box57"
                        , "box58"
                        , "box59"
                        , "box60"
                        , "box61"
                        , "box62"
                        , "box63"
                        , "box64"
                        , "box65"
                        , "box66"
                        , "box67"
                        , "box68"
                        , "box69"
                        , "box70"
                        , "box71"
                        , "box72"
                        , "box73"
                        , "box74"
                        , "box75"
                        , "box76"
                        , "box77"
                        , "box78"
                        , "box79"
                        , "box80"
                        , "box81"
                        , "box82"
                        , "box83"
                        , "box84"
                        , "box85"
                        , "box86"
                        , "box87"
                        , "box88"
                        , "box89"
                        , "box90"
                        , "box91"
                        , "box92"
                        , "box93"
                        , "box94"
                        , "box95"
                        , "box96"
                        , "box97"
                        , "box98"
                        , "box99"
                        , "box100"
                        , "box101"
                        , "box102"
                        , "box103"
                        , "box104"
                        , "box105"
                        , "box106"
                        , "box107"
                        , "box108"
                        , "box109"
                        , "box110"
                        , "box111"
                        , "box112"
                        , "box113"
                        , "box114"
                        , "box115"
                        , "box116"
                        , "box117"
                        , "box118"
                        , "box119"
                        , "box120"
                        , "box121"
                        , "box122"
                        , "box123"
                        , "box124"
                        , "box125"
                        , "box126"
                        , "box127"
                        , "box128"
                        , "box129"
                        , "box130"
                        , "box131"
                        , "box132"
                        , "box133"
                        , "box134"
                        , "box135"
                        , "box136"
                        , "box137"
                        , "box138"
                        , "box139"
                        , "box140"
                        , "box141"
                        , "box142"
                        , "box143"
                        , "box144"
                };

        final var dbHelper = new DatabaseHelper(activity);

        // Opens the database through the helper, which may create or upgrade it on first use; the
        // connection is released by dbHelper.close at the end of this method.
        final var database = dbHelper.getWritableDatabase();

        // query database tanpa parameter, dan sort descending by id
        final var cursor = database.query("tts", allColumns,
                null, null, null, null, "id_tts DESC");

        // moveToFirst returns false on an empty result, so it is the getCount check below, not
        // this call, that keeps the do-while from reading a row that does not exist.
        cursor.moveToFirst();
        // Index where the first new row will land; it is 0 when items is empty, as after sortItems
        // clears it. Example: with items empty and rows with ids 5, 3 and 1, startIndex is 0 and
        // items becomes [5, 3, 1] before sorting.
        var startIndex = items.size();
        if (cursor.getCount() > 0) {
            // A do-while works here because the cursor already sits on the first row; moveToNext
            // returns false after the last row and ends the loop.
            do {
                final var item = new PuzzleRecord();
                // getColumnIndexOrThrow throws IllegalArgumentException if a name is missing from
                // the projection, so every name read here must also appear in allColumns.
                item.id = cursor.getInt(cursor.getColumnIndexOrThrow("id_tts"));
                item.number = cursor.getString(cursor.getColumnIndexOrThrow("nomorTts"));
                item.score = cursor.getString(cursor.getColumnIndexOrThrow("nilaiTts"));
                // Number, score and timer are read with getString whatever their stored type, so
                // they reach the sort step as text; a NULL column value gives a null field.
                item.timer = cursor.getString(cursor.getColumnIndexOrThrow("timer"));
                // The 144 box columns map one to one onto fields box1 to box144; adding or
                // removing one needs the same change in allColumns and in PuzzleRecord.
                item.box1 = cursor.getString(cursor.getColumnIndexOrThrow("box1"));
                item.box2 = cursor.getString(cursor.getColumnIndexOrThrow("box2"));
                item.box3 = cursor.getString(cursor.getColumnIndexOrThrow("box3"));
                item.box4 = cursor.getString(cursor.getColumnIndexOrThrow("box4"));
                item.box5 = cursor.getString(cursor.getColumnIndexOrThrow("box5"));
                item.box6 = cursor.getString(cursor.getColumnIndexOrThrow("box6"));
                item.box7 = cursor.getString(cursor.getColumnIndexOrThrow("box7"));
                item.box8 = cursor.getString(cursor.getColumnIndexOrThrow("box8"));
                item.box9 = cursor.getString(cursor.getColumnIndexOrThrow("box9"));
                item.box10 = cursor.getString(cursor.getColumnIndexOrThrow("box10"));
                item.box11 = cursor.getString(cursor.getColumnIndexOrThrow("box11"));
                item.box12 = cursor.getString(cursor.getColumnIndexOrThrow("box12"));
                item.box13 = cursor.getString(cursor.getColumnIndexOrThrow("box13"));
                item.box14 = cursor.getString(cursor.getColumnIndexOrThrow("box14"));
                item.box15 = cursor.getString(cursor.getColumnIndexOrThrow("box15"));
                item.box16 = cursor.getString(cursor.getColumnIndexOrThrow("box16"));
                item.box17 = cursor.getString(cursor.getColumnIndexOrThrow("box17"));
                item.box18 = cursor.getString(cursor.getColumnIndexOrThrow("box18"));
                item.box19 = cursor.getString(cursor.getColumnIndexOrThrow("box19"));
                item.box20 = cursor.getString(cursor.getColumnIndexOrThrow("box20"));
                item.box21 = cursor.getString(cursor.getColumnIndexOrThrow("box21"));
                item.box22 = cursor.getString(cursor.getColumnIndexOrThrow("box22"));
                item.box23 = cursor.getString(cursor.getColumnIndexOrThrow("box23"));
                item.box24 = cursor.getString(cursor.getColumnIndexOrThrow("box24"));
                item.box25 = cursor.getString(cursor.getColumnIndexOrThrow("box25"));
                item.box26 = cursor.getString(cursor.getColumnIndexOrThrow("box26"));
                item.box27 = cursor.getString(cursor.getColumnIndexOrThrow("box27"));
                item.box28 = cursor.getString(cursor.getColumnIndexOrThrow("box28"));
                item.box29 = cursor.getString(cursor.getColumnIndexOrThrow("box29"));
                item.box30 = cursor.getString(cursor.getColumnIndexOrThrow("box30"));
                item.box31 = cursor.getString(cursor.getColumnIndexOrThrow("box31"));
                item.box32 = cursor.getString(cursor.getColumnIndexOrThrow("box32"));
                item.box33 = cursor.getString(cursor.getColumnIndexOrThrow("box33"));
                item.box34 = cursor.getString(cursor.getColumnIndexOrThrow("box34"));
                item.box35 = cursor.getString(cursor.getColumnIndexOrThrow("box35"));
                item.box36 = cursor.getString(cursor.getColumnIndexOrThrow("box36"));
                item.box37 = cursor.getString(cursor.getColumnIndexOrThrow("box37"));
                item.box38 = cursor.getString(cursor.getColumnIndexOrThrow("box38"));
                item.box39 = cursor.getString(cursor.getColumnIndexOrThrow("box39"));
                item.box40 = cursor.getString(cursor.getColumnIndexOrThrow("box40"));
                item.box41 = cursor.getString(cursor.getColumnIndexOrThrow("box41"));
                item.box42 = cursor.getString(cursor.getColumnIndexOrThrow("box42"));
                item.box43 = cursor.getString(cursor.getColumnIndexOrThrow("box43"));
                item.box44 = cursor.getString(cursor.getColumnIndexOrThrow("box44"));
                item.box45 = cursor.getString(cursor.getColumnIndexOrThrow("box45"));
                item.box46 = cursor.getString(cursor.getColumnIndexOrThrow("box46"));
                item.box47 = cursor.getString(cursor.getColumnIndexOrThrow("box47"));
                item.box48 = cursor.getString(cursor.getColumnIndexOrThrow("box48"));
                item.box49 = cursor.getString(cursor.getColumnIndexOrThrow("box49"));
                item.box50 = cursor.getString(cursor.getColumnIndexOrThrow("box50"));
                item.box51 = cursor.getString(cursor.getColumnIndexOrThrow("box51"));
                item.box52 = cursor.getString(cursor.getColumnIndexOrThrow("box52"));
                item.box53 = cursor.getString(cursor.getColumnIndexOrThrow("box53"));
                item.box54 = cursor.getString(cursor.getColumnIndexOrThrow("box54"));
                item.box55 = cursor.getString(cursor.getColumnIndexOrThrow("box55"));
                item.box56 = cursor.getString(cursor.getColumnIndexOrThrow("box56"));
                item.box57 = cursor.getString(cursor.getColumnIndexOrThrow("box57"));
                item.box58 = cursor.getString(cursor.getColumnIndexOrThrow("box58"));
                item.box59 = cursor.getString(cursor.getColumnIndexOrThrow("box59"));
                item.box60 = cursor.getString(cursor.getColumnIndexOrThrow("box60"));
                item.box61 = cursor.getString(cursor.getColumnIndexOrThrow("box61"));
                item.box62 = cursor.getString(cursor.getColumnIndexOrThrow("box62"));
                item.box63 = cursor.getString(cursor.getColumnIndexOrThrow("box63"));
                item.box64 = cursor.getString(cursor.getColumnIndexOrThrow("box64"));
                item.box65 = cursor.getString(cursor.getColumnIndexOrThrow("box65"));
                item.box66 = cursor.getString(cursor.getColumnIndexOrThrow("box66"));
                item.box67 = cursor.getString(cursor.getColumnIndexOrThrow("box67"));
                item.box68 = cursor.getString(cursor.getColumnIndexOrThrow("box68"));
                item.box69 = cursor.getString(cursor.getColumnIndexOrThrow("box69"));
                item.box70 = cursor.getString(cursor.getColumnIndexOrThrow("box70"));
                item.box71 = cursor.getString(cursor.getColumnIndexOrThrow("box71"));
                item.box72 = cursor.getString(cursor.getColumnIndexOrThrow("box72"));
                item.box73 = cursor.getString(cursor.getColumnIndexOrThrow("box73"));
                item.box74 = cursor.getString(cursor.getColumnIndexOrThrow("box74"));
                item.box75 = cursor.getString(cursor.getColumnIndexOrThrow("box75"));
                item.box76 = cursor.getString(cursor.getColumnIndexOrThrow("box76"));
                item.box77 = cursor.getString(cursor.getColumnIndexOrThrow("box77"));
                item.box78 = cursor.getString(cursor.getColumnIndexOrThrow("box78"));
                item.box79 = cursor.getString(cursor.getColumnIndexOrThrow("box79"));
                item.box80 = cursor.getString(cursor.getColumnIndexOrThrow("box80"));
                item.box81 = cursor.getString(cursor.getColumnIndexOrThrow("box81"));
                item.box82 = cursor.getString(cursor.getColumnIndexOrThrow("box82"));
                item.box83 = cursor.getString(cursor.getColumnIndexOrThrow("box83"));
                item.box84 = cursor.getString(cursor.getColumnIndexOrThrow("box84"));
                item.box85 = cursor.getString(cursor.getColumnIndexOrThrow("box85"));
                item.box86 = cursor.getString(cursor.getColumnIndexOrThrow("box86"));
                item.box87 = cursor.getString(cursor.getColumnIndexOrThrow("box87"));
                item.box88 = cursor.getString(cursor.getColumnIndexOrThrow("box88"));
                item.box89 = cursor.getString(cursor.getColumnIndexOrThrow("box89"));
                item.box90 = cursor.getString(cursor.getColumnIndexOrThrow("box90"));
                item.box91 = cursor.getString(cursor.getColumnIndexOrThrow("box91"));
                item.box92 = cursor.getString(cursor.getColumnIndexOrThrow("box92"));
                item.box93 = cursor.getString(cursor.getColumnIndexOrThrow("box93"));
                item.box94 = cursor.getString(cursor.getColumnIndexOrThrow("box94"));
                item.box95 = cursor.getString(cursor.getColumnIndexOrThrow("box95"));
                item.box96 = cursor.getString(cursor.getColumnIndexOrThrow("box96"));
                item.box97 = cursor.getString(cursor.getColumnIndexOrThrow("box97"));
                item.box98 = cursor.getString(cursor.getColumnIndexOrThrow("box98"));
                item.box99 = cursor.getString(cursor.getColumnIndexOrThrow("box99"));
                item.box100 = cursor.getString(cursor.getColumnIndexOrThrow("box100"));
                item.box101 = cursor.getString(cursor.getColumnIndexOrThrow("box101"));
                item.box102 = cursor.getString(cursor.getColumnIndexOrThrow("box102"));
                item.box103 = cursor.getString(cursor.getColumnIndexOrThrow("box103"));
                item.box104 = cursor.getString(cursor.getColumnIndexOrThrow("box104"));
                item.box105 = cursor.getString(cursor.getColumnIndexOrThrow("box105"));
                item.box106 = cursor.getString(cursor.getColumnIndexOrThrow("box106"));
                item.box107 = cursor.getString(cursor.getColumnIndexOrThrow("box107"));
                item.box108 = cursor.getString(cursor.getColumnIndexOrThrow("box108"));
                item.box109 = cursor.getString(cursor.getColumnIndexOrThrow("box109"));
                item.box110 = cursor.getString(cursor.getColumnIndexOrThrow("box110"));
                item.box111 = cursor.getString(cursor.getColumnIndexOrThrow("box111"));
                item.box112 = cursor.getString(cursor.getColumnIndexOrThrow("box112"));
                item.box113 = cursor.getString(cursor.getColumnIndexOrThrow("box113"));
                item.box114 = cursor.getString(cursor.getColumnIndexOrThrow("box114"));
                item.box115 = cursor.getString(cursor.getColumnIndexOrThrow("box115"));
                item.box116 = cursor.getString(cursor.getColumnIndexOrThrow("box116"));
                item.box117 = cursor.getString(cursor.getColumnIndexOrThrow("box117"));
                item.box118 = cursor.getString(cursor.getColumnIndexOrThrow("box118"));
                item.box119 = cursor.getString(cursor.getColumnIndexOrThrow("box119"));
                item.box120 = cursor.getString(cursor.getColumnIndexOrThrow("box120"));
                item.box121 = cursor.getString(cursor.getColumnIndexOrThrow("box121"));
                item.box122 = cursor.getString(cursor.getColumnIndexOrThrow("box122"));
                item.box123 = cursor.getString(cursor.getColumnIndexOrThrow("box123"));
                item.box124 = cursor.getString(cursor.getColumnIndexOrThrow("box124"));
                item.box125 = cursor.getString(cursor.getColumnIndexOrThrow("box125"));
                item.box126 = cursor.getString(cursor.getColumnIndexOrThrow("box126"));
                item.box127 = cursor.getString(cursor.getColumnIndexOrThrow("box127"));
                item.box128 = cursor.getString(cursor.getColumnIndexOrThrow("box128"));
                item.box129 = cursor.getString(cursor.getColumnIndexOrThrow("box129"));
                item.box130 = cursor.getString(cursor.getColumnIndexOrThrow("box130"));
                item.box131 = cursor.getString(cursor.getColumnIndexOrThrow("box131"));
                item.box132 = cursor.getString(cursor.getColumnIndexOrThrow("box132"));
                item.box133 = cursor.getString(cursor.getColumnIndexOrThrow("box133"));
                item.box134 = cursor.getString(cursor.getColumnIndexOrThrow("box134"));
                item.box135 = cursor.getString(cursor.getColumnIndexOrThrow("box135"));
                item.box136 = cursor.getString(cursor.getColumnIndexOrThrow("box136"));
                item.box137 = cursor.getString(cursor.getColumnIndexOrThrow("box137"));
                item.box138 = cursor.getString(cursor.getColumnIndexOrThrow("box138"));
                item.box139 = cursor.getString(cursor.getColumnIndexOrThrow("box139"));
                item.box140 = cursor.getString(cursor.getColumnIndexOrThrow("box140"));
                item.box141 = cursor.getString(cursor.getColumnIndexOrThrow("box141"));
                item.box142 = cursor.getString(cursor.getColumnIndexOrThrow("box142"));
                item.box143 = cursor.getString(cursor.getColumnIndexOrThrow("box143"));
                item.box144 = cursor.getString(cursor.getColumnIndexOrThrow("box144"));
                // Added in the query's id-descending order; the switch below may reorder the whole
                // list, including rows that were already present.
                items.add(item);
            } while (cursor.moveToNext());

            // Each key picks one comparator and sorts items in place; a key with no case does no
            // sorting, leaving rows in the order they were added.
            switch (sortOrder) {
                case "old" ->
                        items.sort(ScoreAscComparator.INSTANCE);
                case "new" ->
                        items.sort(ScoreDescComparator.INSTANCE);

                case "fastest" ->
                        items.sort(StringFieldComparator.BY_TITLE);
                case "slowest" ->
                        items.sort(StringDescComparator.INSTANCE);

                case "highest" ->
                        items.sort(HighestFirstComparator.INSTANCE);
                case "lowest" ->
                        items.sort(NumericStringComparator.INSTANCE);
            }

            // Tells the adapter that rows were added from startIndex on so the RecyclerView binds
            // them; this only runs when the query returned rows.
            adapter.notifyItemRangeInserted(startIndex, items.size());

            // Visibility is only changed inside the row-count check, so an empty table leaves the
            // empty message and the buttons as the layout or an earlier call set them.
            if(items.size() == 0)
            {
                emptyText.setVisibility(View.VISIBLE);
                sortButton.setVisibility(View.GONE);
                gridListButton.setVisibility(View.GONE);
            } else {
                // With rows present, the empty message is hidden and both header buttons are shown
                // so the user can sort or switch layout.
                emptyText.setVisibility(View.GONE);
                sortButton.setVisibility(View.VISIBLE);
                gridListButton.setVisibility(View.VISIBLE);
            }
        }
        // The cursor and database are closed only after every row has been copied into
        // PuzzleRecord objects.
        cursor.close();
        dbHelper.close();
    }

    /**
     * Attaches a layout manager chosen from the "list_grid" preference, creates a fresh adapter
     * over items, restores scrollPosition and fades the list in. The flag is negated: false or
     * absent gives a three-column grid with the ic_list icon on the toggle button, and true gives
     * a vertical list with the ic_grid_list icon. Calling it again swaps the layout and adapter
     * without rereading the database.
     */
    public final void setupLayoutManager() {
        RecyclerView.LayoutManager layoutManager;
        var useGrid = !prefs.getBoolean("list_grid", false);

        if (useGrid) {
            // 3 is the number of grid columns.
            layoutManager = new GridLayoutManager(requireActivity(), 3);
            gridListButton.setImageResource(R.drawable.ic_list);
        } else {
            // false keeps the usual top-to-bottom order instead of reversing it.
            layoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
            gridListButton.setImageResource(R.drawable.ic_grid_list);
        }

        recyclerView.setLayoutManager(layoutManager);

        // A new adapter on every call; it is handed the fragment's items list, so the rows loaded
        // so far appear without another query.
        adapter = new TtsDoneAdapter(items, requireActivity());
        recyclerView.setAdapter(adapter);
        // Jumps without animation, unlike the smooth scroll that sortItems uses.
        recyclerView.scrollToPosition(scrollPosition);

        // Same fade as in onCreateView, so the list also appears when this method is called on its
        // own.
        recyclerView.animate().alpha(1F).setDuration(500).start();
    }

    /**
     * Saves order as the new sort key, empties items and reloads from the database so loadItems
     * applies the new order, then scrolls to the top if anything loaded. The order should be one
     * of the keys loadItems matches, or the reloaded list stays in id-descending order.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void sortItems(String order)
    {
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so a
        // later read of "sort" already sees order.
        prefs.edit().putString("sort", order).apply();
        sortOrder = order;

        // Clearing makes loadItems start at index 0 instead of appending a second copy of every
        // row.
        items.clear();

        // The adapter must learn that the list is empty before loadItems reports insertions, or
        // its item count would no longer match the list.
        adapter.notifyDataSetChanged();

        // rescan item
        loadItems();
        // scroll to top
        if(items.size() > 0) {
            // Smooth scroll to the first row so the top item of the new order is in view; skipped
            // on an empty list, where position 0 does not exist.
            recyclerView.smoothScrollToPosition(0);
        }
    }
}
