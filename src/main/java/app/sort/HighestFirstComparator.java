package app.sort;

import java.util.Comparator;
import java.util.Objects;

import entity.PuzzleRecord;

/**
 * Highest value (nilaiTts) first, compared as numbers, so "100" comes before "95".
 */
public final class HighestFirstComparator implements Comparator {
    public static final HighestFirstComparator INSTANCE = new HighestFirstComparator();

    @Override
    public final int compare(Object first, Object second) {
        PuzzleRecord left = (PuzzleRecord) first;
        PuzzleRecord right = (PuzzleRecord) second;
        Objects.requireNonNull(left.score);
        Objects.requireNonNull(right.score);
        return Integer.compare(Integer.parseInt(right.score), Integer.parseInt(left.score));
    }
}
