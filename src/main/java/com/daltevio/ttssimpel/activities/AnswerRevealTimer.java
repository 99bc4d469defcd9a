/*
 * CountDownTimer that ends the wait of the answer reveal dialog. It holds the dialog's views, the
 * loading animation and a prepared MediaPlayer. Only onFinish does work: it swaps the loader for
 * the answer, the image and the close button, then starts the sound with a completion handler
 * attached.
 */
package com.daltevio.ttssimpel.activities;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.listener.MediaCompletionHandler;

/**
 * The wait of the answer reveal dialog: when the time is up the loader stops and hides, the
 * answer and the dialog's buttons show, and the sound plays.
 */
public final class AnswerRevealTimer extends CountDownTimer {
    public final ImageView loading;
    public final AnimationDrawable animLoading;
    public final TextView answer;
    public final Button buttonClose;
    public final ImageView imageAnswer;
    public final MediaPlayer mp;

    public AnswerRevealTimer(long duration, ImageView loading, AnimationDrawable animLoading, TextView answer, Button buttonClose, ImageView imageAnswer, MediaPlayer mp) {
        // The caller sets the total duration, and ticks come every 1000 ms.
        super(duration, 1000L);
        this.loading = loading;
        this.animLoading = animLoading;
        this.answer = answer;
        this.buttonClose = buttonClose;
        this.imageAnswer = imageAnswer;
        this.mp = mp;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // The animation stops before its view is hidden.
        animLoading.stop();
        loading.setVisibility(View.GONE);
        answer.setVisibility(View.VISIBLE);
        // The close button appears only when the wait ends, so the dialog cannot be closed through
        // it before then.
        buttonClose.setVisibility(View.VISIBLE);
        imageAnswer.setVisibility(View.VISIBLE);
        // The handler is attached before start, so it is in place when playback ends.
        mp.setOnCompletionListener(new MediaCompletionHandler(mp, 0));
        mp.start();
    }
}
