package app.ui;

import java.util.Comparator;
import java.util.Objects;

import entity.PuzzleRecord;

public final class StringDescComparator implements Comparator {
    public static final StringDescComparator INSTANCE = new StringDescComparator();

    @Override
    public final int compare(Object first, Object second) {
        PuzzleRecord left = (PuzzleRecord) first;
        PuzzleRecord right = (PuzzleRecord) second;
        // Reversed operands sort timers longest first with String.compareTo. A null timer
        // on either side throws.
        Objects.requireNonNull(right.timer);
        Objects.requireNonNull(left.timer);
        return right.timer.compareTo(left.timer);
    }
}
