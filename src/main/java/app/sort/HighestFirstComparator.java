/*
 * Comparator for the finished-puzzle records that swaps its arguments before calling
 * NumericStringComparator.
 */
package app.sort;

import java.util.Comparator;

import app.ui.NumericStringComparator;

/**
 * Highest value (nilaiTts) first: NumericStringComparator with the records swapped, so "100"
 * comes before "95".
 */
public final class HighestFirstComparator implements Comparator {
    /**
     * The shared instance holds no state.
     */
    public static final HighestFirstComparator INSTANCE = new HighestFirstComparator();

    @Override
    public final int compare(Object first, Object second) {
        // Swapping the arguments reverses the ascending order of NumericStringComparator.
        return NumericStringComparator.INSTANCE.compare(second, first);
    }
}
