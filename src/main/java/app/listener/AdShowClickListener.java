/*
 * Handles clicks for two unrelated screens, chosen by the kind given at construction. Kind 0
 * treats host as the play activity and extra as its open dialog. Any other kind treats host as a
 * question list view holder and extra as the clicked item. The casts run on each click, so a host
 * or extra of the wrong type fails only then, with a ClassCastException.
 */
package app.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.daltevio.ttssimpel.activities.TTSPlayActivity;

import app.tts.list.TtsQuestionAdapter;
import app.model.QuestionItem;

public final class AdShowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object extra;

    public AdShowClickListener(Object host, Object extra, int kind) {
        this.kind = kind;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TTSPlayActivity activity = (TTSPlayActivity) host;
                AlertDialog alertDialog = (AlertDialog) extra;
                // If an interstitial is loaded, it is shown and a full-screen callback is
                // attached. Otherwise the next round starts at once. The dialog is dismissed in
                // both cases.
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                    activity.interstitialAd.setFullScreenContentCallback(new TtsPlayAdCallback(activity));
                } else {
                    activity.startNewRound();
                }
                alertDialog.dismiss();
                return;
            }
            default: {
                TtsQuestionAdapter.QuestionViewHolder holder = (TtsQuestionAdapter.QuestionViewHolder) host;
                QuestionItem soalResult = (QuestionItem) extra;
                // The holder's adapter position is read at click time, not bind time, and is
                // passed with the item to the adapter's presenter.
                holder.adapter.presenter.onItemClick(holder.getAdapterPosition(), soalResult);
            }
        }
    }
}
