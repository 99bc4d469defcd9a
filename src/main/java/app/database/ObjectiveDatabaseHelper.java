/*
 * Creates the progress table and seeds its single row in the same onCreate call. Code that reads
 * by position depends on the column order built here.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds tbl_data, the player's single progress row. The game reads it by position:
 * 0 nama, 3 score, 4 nomor, 6 huruf_1 (the saved board), 106 bantuan, 107 point.
 */
public class ObjectiveDatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "ttssimpel_data.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE = "tbl_data";

    public ObjectiveDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With these six leading columns, huruf_1 to huruf_100 land at positions 6 to 105, and
        // bantuan and point land at 106 and 107.
        StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE
                + " (nama TEXT, c1 TEXT, c2 TEXT, score TEXT, nomor TEXT, c5 TEXT");
        for (int i = 1; i <= 100; i++) {
            sql.append(", huruf_").append(i).append(" TEXT");
        }
        sql.append(", bantuan TEXT, point TEXT)");
        db.execSQL(sql.toString());

        // The board string: a bar, one character for each of the 149 boxes, a bar.
        StringBuilder board = new StringBuilder("|");
        // The string is 151 characters long, so box n's letter sits at character index n and the
        // bars sit at 0 and 150.
        for (int i = 1; i <= 149; i++) {
            board.append(' ');
        }
        board.append('|');

        ContentValues row = new ContentValues();
        row.put("nama", "Player");
        row.put("score", "0");
        row.put("nomor", "1");
        row.put("huruf_1", board.toString());
        // Only huruf_1 holds the board; huruf_2 to huruf_100 start as empty strings.
        for (int i = 2; i <= 100; i++) {
            row.put("huruf_" + i, "");
        }
        row.put("bantuan", "0");
        row.put("point", "100");
        // The row is inserted only when the database is created, so exactly one row exists from
        // the start.
        db.insert(TABLE, null, row);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table erases the player's progress and seeds a fresh row.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }
}
