package app.ui;

import java.util.Comparator;

import entity.PuzzleRecord;

public final class ScoreDescComparator implements Comparator {
    public static final ScoreDescComparator INSTANCE = new ScoreDescComparator();

    @Override
    public final int compare(Object first, Object second) {
        PuzzleRecord left = (PuzzleRecord) first;
        PuzzleRecord right = (PuzzleRecord) second;
        // Swapped arguments put the newest row first; equal ids return 0.
        return Integer.compare(right.id, left.id);
    }
}
