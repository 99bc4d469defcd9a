/*
 * Lists crossword questions in a RecyclerView, each row showing a direction arrow and the question
 * text followed by either its answer or only the answer's length, depending on the "isPlay" flag
 * in the "TTS" preferences. A tap passes the holder and the question to AdShowClickListener with
 * kind 1.
 */
package app.tts.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltevio.ttssimpel.R;

import java.util.List;
import java.util.Objects;

import app.listener.AdShowClickListener;
import app.model.QuestionItem;
import presenter.QuestionPresenter;
import androidx.core.text.HtmlCompat;

public final class TtsQuestionAdapter extends RecyclerView.Adapter {
    public final List<QuestionItem> items;
    public final QuestionPresenter presenter;
    public final Context context;

    public TtsQuestionAdapter(List<QuestionItem> list, QuestionPresenter questionPresenter, Context context) {
        items = list;
        presenter = questionPresenter;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new QuestionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        QuestionItem questionItem = items.get(i);
        final QuestionViewHolder questionViewHolder = (QuestionViewHolder) viewHolder;
        // Only the exact direction "menurun" gets the down arrow; any other value, null included,
        // gets the right arrow, since Objects.equals accepts null.
        questionViewHolder.arrow.setImageResource(Objects.equals(questionItem.direction, "menurun") ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_right);
        String str = questionItem.answer;
        // A null answer throws NullPointerException here, before the label is set, because the
        // length is computed even when the answer itself is shown.
        Objects.requireNonNull(str);
        int length = str.length();
        // With isPlay true the answer is hidden and only its size appears, e.g. an answer "ABCDE"
        // shows "(5 kotak)"; otherwise the answer text fills the parentheses. The flag is read at
        // each bind.
        if (questionViewHolder.prefs.getBoolean("isPlay", false)) {
            questionViewHolder.label.setText(HtmlCompat.fromHtml("<b>" + questionItem.question + ".</b> (<font color='#EA980D'>" + length + " kotak</font>)", HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            questionViewHolder.label.setText(HtmlCompat.fromHtml("<b>" + questionItem.question + ".</b> (<font color='#EA980D'>" + questionItem.answer + "</font>)", HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        questionViewHolder.itemView.setOnClickListener(new AdShowClickListener(questionViewHolder, questionItem, 1));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Non-static so its constructor can reach the adapter's context; prefs is fetched once per
     * holder, and the adapter field gives listeners a route back to this adapter.
     */
    public final class QuestionViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final ImageView arrow;
        public final SharedPreferences prefs;
        public final TtsQuestionAdapter adapter = TtsQuestionAdapter.this;

        public QuestionViewHolder(View view) {
            super(view);
            label = (TextView) view.findViewById(R.id.textQuestion);
            arrow = (ImageView) view.findViewById(R.id.imageDirection);
            prefs = context.getSharedPreferences("TTS", 0);
        }
    }

}
