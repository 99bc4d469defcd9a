/*
 * Starts the Mobile Ads SDK and sets box backgrounds on a BoardStyler board. The word and cursor
 * methods only add to what is already painted. Callers reset the board with setAllCellsBackground
 * and then call highlightCell, so the cursor box is drawn last.
 */
package app.ads;

import android.content.Context;

import app.layout.BoardStyler;

import com.daltevio.ttssimpel.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Starts the ads and paints the boxes of the board: the whole board, the boxes of the chosen word
 * and the box the cursor stands on.
 */
public final class AdsInitializer {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener is handed to the SDK unchanged and is called when start-up is done.
        MobileAds.initialize(context, listener);
    }

    /**
     * Marks the boxes of the chosen word. boxNumbers[1..separatorCount-1] hold the word's boxes,
     * as counted from the '|' of its entry ("KATA`clue~D|13|14|15|16|" gives 5 and 13..16).
     */
    public static void applyBoxLines(BoardStyler board, int separatorCount, int[] boxNumbers) {
        // Index 0 is skipped and the loop stops before separatorCount, so the example's count of 5
        // paints boxNumbers[1] to boxNumbers[4], which are boxes 13 to 16.
        for (int i = 1; i < separatorCount; i++) {
            board.allBoxes[boxNumbers[i]].setBackgroundResource(R.drawable.box_word);
        }
    }

    /** Marks the word as applyBoxLines does, then the box the cursor stands on. */
    public static void highlightCell(int selectedBox, BoardStyler board, int separatorCount, int[] boxNumbers) {
        applyBoxLines(board, separatorCount, boxNumbers);
        // This runs after the word is painted, so a cursor box inside the word shows box_choosed
        // rather than box_word.
        board.allBoxes[selectedBox].setBackgroundResource(R.drawable.box_choosed);
    }

    /** Gives boxes 1 to 144 the same background; 0 takes the background away. */
    public static void setAllCellsBackground(BoardStyler board, int backgroundRes) {
        // The bound of 145 covers boxes 1 to 144; allBoxes[0] is never touched.
        for (int i = 1; i < 145; i++) {
            board.allBoxes[i].setBackgroundResource(backgroundRes);
        }
    }
}
