/*
 * Compares objects by one string field, chosen by mode, in ascending lexicographic order. BY_TITLE
 * (mode 0) compares PuzzleRecord timers and BY_NAME compares NamedEntry names.
 */
package app.ui;

import java.util.Comparator;
import java.util.Objects;

import app.model.NamedEntry;
import entity.PuzzleRecord;

public final class StringFieldComparator implements Comparator {
    /**
     * Despite its name, BY_TITLE compares timers.
     */
    public static final StringFieldComparator BY_TITLE = new StringFieldComparator(0);
    public static final StringFieldComparator BY_NAME = new StringFieldComparator(1);

    /**
     * Mode 0 compares PuzzleRecord timers; any other value compares NamedEntry names.
     */
    public final int mode;

    public StringFieldComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (this.mode != 0) {
            // Elements that don't match the mode throw ClassCastException, and a null field throws
            // NullPointerException.
            NamedEntry leftEntry = (NamedEntry) first;
            NamedEntry rightEntry = (NamedEntry) second;
            Objects.requireNonNull(leftEntry.name);
            Objects.requireNonNull(rightEntry.name);
            return leftEntry.name.compareTo(rightEntry.name);
        } else {
            PuzzleRecord leftRecord = (PuzzleRecord) first;
            PuzzleRecord rightRecord = (PuzzleRecord) second;
            Objects.requireNonNull(leftRecord.timer);
            Objects.requireNonNull(rightRecord.timer);
            // String.compareTo compares character by character, so "10:00" sorts before "9:00"
            // unless the timers share a fixed width.
            return leftRecord.timer.compareTo(rightRecord.timer);
        }
    }
}
