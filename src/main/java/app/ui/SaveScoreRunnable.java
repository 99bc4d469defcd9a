/*
 * Adds a reward to the saved progress. It first reloads progress so totalPoints is current, then
 * writes totalPoints plus score as the score of the row with nama 'Player' in tbl_data. It then
 * adds the two increments to "sorot_value" and "eye_available" in ttsPrefs.
 */
package app.ui;

import android.database.sqlite.SQLiteDatabase;

import app.database.ObjectiveDatabaseHelper;

public final class SaveScoreRunnable implements Runnable {
    public final StatisticsFragment fragment;
    public final int score;
    public final int sorotIncrement;
    public final int eyeIncrement;

    public SaveScoreRunnable(StatisticsFragment fragment, int score, int sorotIncrement, int eyeIncrement) {
        this.fragment = fragment;
        this.score = score;
        this.sorotIncrement = sorotIncrement;
        this.eyeIncrement = eyeIncrement;
    }

    @Override
    public final void run() {
        fragment.loadDatabaseProgress();
        // A new helper is opened on each run and its database is closed right after the update.
        SQLiteDatabase db = new ObjectiveDatabaseHelper(fragment.requireActivity()).getWritableDatabase();
        // The stored score is the reread totalPoints plus score, for example 120 + 30 writes 150.
        db.execSQL("Update tbl_data set score='" + (fragment.totalPoints + score) + "' WHERE nama = 'Player'");
        db.close();
        // Missing keys count from 1 and 5. For example, a fresh install with sorotIncrement 2
        // stores 3, and with eyeIncrement 1 stores 6.
        int sorot = fragment.ttsPrefs.getInt("sorot_value", 1);
        fragment.ttsPrefs.edit().putInt("sorot_value", sorot + sorotIncrement).apply();
        int eyes = fragment.ttsPrefs.getInt("eye_available", 5);
        fragment.ttsPrefs.edit().putInt("eye_available", eyes + eyeIncrement).apply();
    }
}
