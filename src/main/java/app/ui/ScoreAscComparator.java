package app.ui;

import java.util.Comparator;

import entity.PuzzleRecord;

public final class ScoreAscComparator implements Comparator {
    public static final ScoreAscComparator INSTANCE = new ScoreAscComparator();

    @Override
    public final int compare(Object first, Object second) {
        PuzzleRecord left = (PuzzleRecord) first;
        PuzzleRecord right = (PuzzleRecord) second;
        // Oldest row first; Integer.compare avoids the overflow that subtracting ids could
        // cause.
        return Integer.compare(left.id, right.id);
    }
}
