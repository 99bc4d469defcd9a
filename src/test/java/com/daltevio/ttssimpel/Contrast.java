/*
 * Test helper that measures how far colours stand apart by relative luminance; shows draws a view
 * on a plain background and looks for any pixel that stands out enough.
 */
package com.daltevio.ttssimpel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/** Whether a colour or a drawn view can be told from the background it stands on. */
final class Contrast {
    private Contrast() {
    }

    private static double luminance(int color) {
        double[] c = {Color.red(color) / 255.0, Color.green(color) / 255.0, Color.blue(color) / 255.0};
        for (int i = 0; i < 3; i++) {
            // Linearises each sRGB channel before weighting it; the colour's alpha is ignored.
            c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        }
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    /** The WCAG contrast ratio of two opaque colours, 1 to 21. */
    static double ratio(int first, int second) {
        double a = luminance(first), b = luminance(second);
        // Black on white gives (1 + 0.05) / (0 + 0.05) = 21, and two equal colours give 1.
        return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05);
    }

    /** Draws the laid-out view on the background (native graphics) and finds a pixel of contrast 3. */
    static boolean shows(View view, int background) {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(background);
        view.draw(canvas);
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Returns at the first pixel that reaches 3, so one such pixel anywhere is enough;
                // if none does, the result is false.
                if (ratio(bitmap.getPixel(x, y), background) >= 3) {
                    return true;
                }
            }
        }
        return false;
    }
}
