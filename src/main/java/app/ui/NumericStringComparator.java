/*
 * Orders PuzzleRecord objects by score, ascending, after parsing each score string as an integer.
 */
package app.ui;

import java.util.Comparator;
import java.util.Objects;

import entity.PuzzleRecord;

public final class NumericStringComparator implements Comparator {
    public static final NumericStringComparator INSTANCE = new NumericStringComparator();

    @Override
    public final int compare(Object first, Object second) {
        PuzzleRecord left = (PuzzleRecord) first;
        PuzzleRecord right = (PuzzleRecord) second;
        Objects.requireNonNull(left.score);
        // Numeric parsing makes "9" come before "10". A null score throws NullPointerException and
        // a non-numeric one throws NumberFormatException.
        int leftValue = Integer.parseInt(left.score);
        Objects.requireNonNull(right.score);
        return Integer.compare(leftValue, Integer.parseInt(right.score));
    }
}
