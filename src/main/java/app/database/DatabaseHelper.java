/*
 * Creates and upgrades the SQLite table that keeps the finished puzzles. The table's name, version
 * and file name are public constants, so other code can build queries against them.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the tts table: one row for each finished puzzle, with its number, value, time and the
 * letters of its 144 boxes.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "ttssimpel_tts.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE = "tts";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id_tts numbers the rows in the order they are inserted. The three TEXT columns hold the
        // puzzle number, value and time.
        StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE
                + " (id_tts INTEGER PRIMARY KEY AUTOINCREMENT, nomorTts TEXT, nilaiTts TEXT, timer TEXT");
        // Adds columns box1 to box144, one for each box of the 12 by 12 board.
        for (int i = 1; i <= 144; i++) {
            sql.append(", box").append(i).append(" TEXT");
        }
        sql.append(')');
        db.execSQL(sql.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table and every finished puzzle stored in it, then builds the table
        // empty again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }
}
