/*
 * Shows finished puzzles in a RecyclerView as a list or a grid, depending on the "list_grid" flag
 * in the "TTS" preferences: the flag picks the row layout when a holder is created and the label
 * prefix when it is bound. Each row shows a prefix plus the puzzle number rendered as HTML, and a
 * tap hands this adapter, the record and kind 3 to ShowNameDialogClickListener. Binding also
 * writes the row's position into the static FinishedFragment.scrollPosition. The static
 * openDoneActivity opens TTSDoneActivity for a record, with every field packed into intent extras.
 */
package app.tts.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.TTSDoneActivity;

import java.util.List;

import app.listener.ShowNameDialogClickListener;
import app.ui.FinishedFragment;
import entity.PuzzleRecord;

import androidx.core.text.HtmlCompat;

public final class TtsDoneAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference from the constructor; getItemCount and onBindViewHolder read it live, so
     * the caller must notify the adapter after changing it.
     */
    public final List<PuzzleRecord> items;
    public final Context context;
    /**
     * Null until the first onCreateViewHolder call assigns it; onBindViewHolder reads it without a
     * check and relies on RecyclerView creating a holder before binding it.
     */
    public SharedPreferences prefs;

    public TtsDoneAdapter(List<PuzzleRecord> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PuzzleRecord item = items.get(position);
        DoneViewHolder myViewHolder = (DoneViewHolder) viewHolder;
        // Drops a "TTS\n#" or "Puzzle\n#" prefix, so "Puzzle\n#7" becomes "7"; other formats pass
        // through unchanged.
        String puzzleNumber = item.number.replace("TTS\n#", "").replace("Puzzle\n#", "");
        // The + binds tighter than the ternary, so the space is appended only in the list_grid
        // true branch: that gives the tts_list text, a space, then "7", while list_grid false
        // joins the tts_grid text to the number directly.
        String label = !prefs.getBoolean("list_grid", false) ? context.getString(R.string.tts_grid) : context.getString(R.string.tts_list) + " ";
        // With FROM_HTML_MODE_LEGACY, markup in the string resources or the record number is
        // rendered rather than shown literally.
        myViewHolder.label.setText(HtmlCompat.fromHtml(label + puzzleNumber, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Each bind creates a fresh listener holding this adapter and the current record, so a
        // recycled view taps through to the record last bound to it.
        myViewHolder.itemView.setOnClickListener(new ShowNameDialogClickListener(this, item, 3));
        // Overwritten on every bind, so the static field holds the position of whichever row was
        // bound last, not necessarily the row on screen; every instance of this adapter writes the
        // same field.
        FinishedFragment.scrollPosition = myViewHolder.getAdapterPosition();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Fetched again on every holder creation, from the same "TTS" file and "list_grid" key
        // that onBindViewHolder reads, with false as the default in both places.
        prefs = context.getSharedPreferences("TTS", 0);
        RecyclerView.ViewHolder viewHolder;
        // Flag false inflates item_selesai, true inflates item_tts_statistics; holders already
        // created keep their layout when the flag changes. Both layouts need a TextView with id
        // textTTS, since DoneViewHolder binds only that view and setText on a null label throws.
        if (!prefs.getBoolean("list_grid", false)) {
            viewHolder = new DoneViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_selesai, viewGroup, false));
        } else {
            viewHolder = new DoneViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tts_statistics, viewGroup, false));
        }
        return viewHolder;
    }

    public static final class DoneViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public DoneViewHolder(View view) {
            super(view);
            label = (TextView) view.findViewById(R.id.textTTS);
        }
    }

    /**
     * Static, so a caller needs no adapter instance to open a record; item must be non-null, and
     * the activity starts at once. Extras match the kind 0 branch of TtsClickAction except
     * isFromAdapter, which the caller chooses here.
     */
    public static void openDoneActivity(Context context, PuzzleRecord item, boolean isFromAdapter) {
        Intent intent = new Intent(context, TTSDoneActivity.class);
        {
            intent.putExtra("id", item.id);
            // The number goes in unstripped, keeping any "TTS\n#" or "Puzzle\n#" prefix that the
            // list label removes.
            intent.putExtra("nomor", item.number);
            intent.putExtra("nilai", item.score);
            intent.putExtra("timer", item.timer);
            // box1 to box144 are sent under keys that match the field names, each through the
            // putExtra overload for that field's type; a PuzzleRecord field outside this range is
            // not passed.
            intent.putExtra("box1", item.box1);
            intent.putExtra("box2", item.box2);
            intent.putExtra("box3", item.box3);
            intent.putExtra("box4", item.box4);
            intent.putExtra("box5", item.box5);
            intent.putExtra("box6", item.box6);
            intent.putExtra("box7", item.box7);
            intent.putExtra("box8", item.box8);
            intent.putExtra("box9", item.box9);
            intent.putExtra("box10", item.box10);
            intent.putExtra("box11", item.box11);
            intent.putExtra("box12", item.box12);
            intent.putExtra("box13", item.box13);
            intent.putExtra("box14", item.box14);
            intent.putExtra("box15", item.box15);
            intent.putExtra("box16", item.box16);
            intent.putExtra("box17", item.box17);
            intent.putExtra("box18", item.box18);
            intent.putExtra("box19", item.box19);
            intent.putExtra("box20", item.box20);
            intent.putExtra("box21", item.box21);
            intent.putExtra("box22", item.box22);
            intent.putExtra("box23", item.box23);
            intent.putExtra("box24", item.box24);
            intent.putExtra("box25", item.box25);
            intent.putExtra("box26", item.box26);
            intent.putExtra("box27", item.box27);
            intent.putExtra("box28", item.box28);
            intent.putExtra("box29", item.box29);
            intent.putExtra("box30", item.box30);
            intent.putExtra("box31", item.box31);
            intent.putExtra("box32", item.box32);
            intent.putExtra("box33", item.box33);
            intent.putExtra("box34", item.box34);
            intent.putExtra("box35", item.box35);
            intent.putExtra("box36", item.box36);
            intent.putExtra("box37", item.box37);
            intent.putExtra("box38", item.box38);
            intent.putExtra("box39", item.box39);
            intent.putExtra("box40", item.box40);
            intent.putExtra("box41", item.box41);
            intent.putExtra("box42", item.box42);
            intent.putExtra("box43", item.box43);
            intent.putExtra("box44", item.box44);
            intent.putExtra("box45", item.box45);
            intent.putExtra("box46", item.box46);
            intent.putExtra("box47", item.box47);
            intent.putExtra("box48", item.box48);
            intent.putExtra("box49", item.box49);
            intent.putExtra("box50", item.box50);
            intent.putExtra("box51", item.box51);
            intent.putExtra("box52", item.box52);
            intent.putExtra("box53", item.box53);
            intent.putExtra("box54", item.box54);
            intent.putExtra("box55", item.box55);
            intent.putExtra("box56", item.box56);
            intent.putExtra("box57", item.box57);
            intent.putExtra("box58", item.box58);
            intent.putExtra("box59", item.box59);
            intent.putExtra("box60", item.box60);
            intent.putExtra("box61", item.box61);
            intent.putExtra("box62", item.box62);
            intent.putExtra("box63", item.box63);
            intent.putExtra("box64", item.box64);
            intent.putExtra("box65", item.box65);
            intent.putExtra("box66", item.box66);
            intent.putExtra("box67", item.box67);
            intent.putExtra("box68", item.box68);
            intent.putExtra("box69", item.box69);
            intent.putExtra("box70", item.box70);
            intent.putExtra("box71", item.box71);
            intent.putExtra("box72", item.box72);
            intent.putExtra("box73", item.box73);
            intent.putExtra("box74", item.box74);
            intent.putExtra("box75", item.box75);
            intent.putExtra("box76", item.box76);
            intent.putExtra("box77", item.box77);
            intent.putExtra("box78", item.box78);
            intent.putExtra("box79", item.box79);
            intent.putExtra("box80", item.box80);
            intent.putExtra("box81", item.box81);
            intent.putExtra("box82", item.box82);
            intent.putExtra("box83", item.box83);
            intent.putExtra("box84", item.box84);
            intent.putExtra("box85", item.box85);
            intent.putExtra("box86", item.box86);
            intent.putExtra("box87", item.box87);
            intent.putExtra("box88", item.box88);
            intent.putExtra("box89", item.box89);
            intent.putExtra("box90", item.box90);
            intent.putExtra("box91", item.box91);
            intent.putExtra("box92", item.box92);
            intent.putExtra("box93", item.box93);
            intent.putExtra("box94", item.box94);
            intent.putExtra("box95", item.box95);
            intent.putExtra("box96", item.box96);
            intent.putExtra("box97", item.box97);
            intent.putExtra("box98", item.box98);
            intent.putExtra("box99", item.box99);
            intent.putExtra("box100", item.box100);
            intent.putExtra("box101", item.box101);
            intent.putExtra("box102", item.box102);
            intent.putExtra("box103", item.box103);
            intent.putExtra("box104", item.box104);
            intent.putExtra("box105", item.box105);
            intent.putExtra("box106", item.box106);
            intent.putExtra("box107", item.box107);
            intent.putExtra("box108", item.box108);
            intent.putExtra("box109", item.box109);
            intent.putExtra("box110", item.box110);
            intent.putExtra("box111", item.box111);
            intent.putExtra("box112", item.box112);
            intent.putExtra("box113", item.box113);
            intent.putExtra("box114", item.box114);
            intent.putExtra("box115", item.box115);
            intent.putExtra("box116", item.box116);
            intent.putExtra("box117", item.box117);
            intent.putExtra("box118", item.box118);
            intent.putExtra("box119", item.box119);
            intent.putExtra("box120", item.box120);
            intent.putExtra("box121", item.box121);
            intent.putExtra("box122", item.box122);
            intent.putExtra("box123", item.box123);
            intent.putExtra("box124", item.box124);
            intent.putExtra("box125", item.box125);
            intent.putExtra("box126", item.box126);
            intent.putExtra("box127", item.box127);
            intent.putExtra("box128", item.box128);
            intent.putExtra("box129", item.box129);
            intent.putExtra("box130", item.box130);
            intent.putExtra("box131", item.box131);
            intent.putExtra("box132", item.box132);
            intent.putExtra("box133", item.box133);
            intent.putExtra("box134", item.box134);
            intent.putExtra("box135", item.box135);
            intent.putExtra("box136", item.box136);
            intent.putExtra("box137", item.box137);
            intent.putExtra("box138", item.box138);
            intent.putExtra("box139", item.box139);
            intent.putExtra("box140", item.box140);
            intent.putExtra("box141", item.box141);
            intent.putExtra("box142", item.box142);
            intent.putExtra("box143", item.box143);
            intent.putExtra("box144", item.box144);

            // The only extra that differs between the two launch paths: taken from the argument
            // here, fixed to true in TtsClickAction.
            intent.putExtra("isFromAdapter", isFromAdapter);
        }
        context.startActivity(intent);
    }
}
