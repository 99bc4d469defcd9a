/*
 * Reapplies the saved letter colour to every box of the board, for example after the board has
 * been redrawn.
 */
package app.layout;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import app.font.AppUtils;

/**
 * Paints the letters of all 144 boxes in the stored box text colour ("fktts" in the "TTS"
 * preferences, BLACK_COLOR when none is stored).
 */
public final class BoxTextColor {

    /**
     * The private constructor means no instance is ever made; restore is reached statically.
     */
    private BoxTextColor() {
    }

    public static void restore(Activity activity, BoardStyler board) {
        int color = activity.getSharedPreferences("TTS", Context.MODE_PRIVATE).getInt("fktts", AppUtils.BLACK_COLOR);
        // Twelve row arrays in board order cover the 144 boxes.
        TextView[][] rows = {board.boxRow1L, board.boxRow2L, board.boxRow3L, board.boxRow4L,
                board.boxRow5L, board.boxRow6L, board.boxRow7L, board.boxRow8L,
                board.boxRow9L, board.boxRow10L, board.boxRow11L, board.boxRow12L};
        // Every view in each row gets the same colour, read once before the loops.
        for (TextView[] row : rows) {
            for (TextView box : row) {
                box.setTextColor(color);
            }
        }
    }
}
