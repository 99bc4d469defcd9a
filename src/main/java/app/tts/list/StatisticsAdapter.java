/*
 * Binds a list of PuzzleRecord rows into a RecyclerView of statistics entries, each showing the
 * puzzle number and either its score or its timer. Which value is shown, and in which color, comes
 * from the "explainer" string in the "TTS" shared preferences, read again on every bind. Tapping a
 * row hands this adapter and the record to TtsClickAction with kind 0.
 */
package app.tts.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltevio.ttssimpel.R;

import java.util.List;

import androidx.core.content.ContextCompat;
import entity.PuzzleRecord;

/**
 * Extends the raw RecyclerView.Adapter, so the holder arrives untyped and onBindViewHolder must
 * cast it to StatisticsViewHolder; a holder of another type would throw ClassCastException.
 */
public final class StatisticsAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference from the constructor, so changes to the caller's list only appear after
     * the caller notifies the adapter; getItemCount reads its size live.
     */
    public final List<PuzzleRecord> items;
    public final Context context;

    public StatisticsAdapter(List<PuzzleRecord> list, Context context) {
        items = list;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new StatisticsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tts_statistics, viewGroup, false));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        PuzzleRecord item = (PuzzleRecord) items.get(position);

        StatisticsViewHolder myViewHolder = (StatisticsViewHolder) viewHolder;
        // Read per bind, so a changed preference shows on the next rebind; a missing key counts as
        // "highestScore".
        String getExplainer = context.getSharedPreferences("TTS", 0).getString("explainer", "highestScore");
        // Strips either prefix, e.g. "TTS\n#12" becomes "12"; a number with neither prefix is
        // shown unchanged.
        String puzzleNumber = item.number.replace("TTS\n#", "").replace("Puzzle\n#", "");
        myViewHolder.title.setText(context.getString(R.string.tts_numb) + puzzleNumber);
        int mode;
        int resourceId;
        String value;

        // Maps the preference name to a mode: 1 and 2 show the score, 3 and 4 the timer; any
        // unknown name gets -1, which the next switch treats like 1.
        switch (getExplainer) {
            case "highestScore":
                mode = 1;
                break;
            case "bestDuration":
                mode = 3;
                break;
            case "lowestScore":
                mode = 2;
                break;
            case "worstDuration":
                mode = 4;
                break;
            default:
                mode = -1;
        }

        // Modes 1 and 3 use frostGreen, modes 2 and 4 colorPrimary; resourceId receives the
        // resolved color value from ContextCompat.getColor, which is what setTextColor takes.
        switch (mode) {
            case 2:
                value = item.score;
                resourceId = ContextCompat.getColor(context, R.color.colorPrimary);
                break;
            case 3:
                value = item.timer;
                resourceId = ContextCompat.getColor(context, R.color.frostGreen);
                break;
            case 4:
                value = item.timer;
                resourceId = ContextCompat.getColor(context, R.color.colorPrimary);
                break;
            case 1:
            default:
                value = item.score;
                resourceId = ContextCompat.getColor(context, R.color.frostGreen);
        }

        myViewHolder.score.setText(value);
        myViewHolder.score.setTextColor(resourceId);
        myViewHolder.itemView.setOnClickListener(new TtsClickAction(this, item, 0));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class StatisticsViewHolder extends RecyclerView.ViewHolder {

        public final TextView score;
        public final TextView title;

        public StatisticsViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.textTTS);
            score = (TextView) view.findViewById(R.id.textScore);
        }
    }


}
