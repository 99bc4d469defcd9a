/*
 * Starts MainActivity and drains its main looper, then measures and lays out the window's decor
 * view at exactly 1080 by 1920 and draws it into one ARGB bitmap. If a dialog is still showing,
 * its decor is laid out at nine tenths of that width and drawn centred over the same bitmap.
 * printTexts walks each view tree depth first and prints the visible texts. The PNG is written
 * last, relative to the working directory.
 */
package com.daltevio.ttssimpel;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltevio.ttssimpel.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: Robolectric is this app's host here. Starts MainActivity the way the system does,
 * draws its window (and a dialog shown over it) to target/screen.png and prints the texts on screen.
 * Run with the README's start command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // Gives every media data source a 500 ms duration and no prepare delay, so sounds played
        // at start can run under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs tasks queued during startup, so a dialog posted at launch is already showing when
        // it is looked up.
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        int width = 1080, height = 1920;
        // EXACTLY specs force the decor to the full 1080 by 1920 whatever the window asks for, and
        // layout then places it at the origin.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(decor);
        // Null when no dialog was shown during this run; a dismissed dialog is also skipped by the
        // isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogDecor = dialog.getWindow().getDecorView();
            // The width is 1080 * 9 / 10 = 972. AT_MOST lets the dialog take its own height up to
            // 1920.
            dialogDecor.measure(View.MeasureSpec.makeMeasureSpec(width * 9 / 10, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            dialogDecor.layout(0, 0, dialogDecor.getMeasuredWidth(), dialogDecor.getMeasuredHeight());
            // Shifts by 1080 / 20 = 54 on the x axis, so 54 + 972 + 54 fills the width, and by
            // half the spare height, which centres the dialog vertically on top of the activity
            // drawing.
            canvas.translate(width / 20f, (height - dialogDecor.getMeasuredHeight()) / 2f);
            dialogDecor.draw(canvas);
            System.out.println("== dialog");
            printTexts(dialogDecor);
        }
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== drawn to target/screen.png");
    }

    /**
     * Returns at any view that is not VISIBLE, which skips its whole subtree. Buttons and edit
     * fields print too, since they are TextViews. Children are visited in index order.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
