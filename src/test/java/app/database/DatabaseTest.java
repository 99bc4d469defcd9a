package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Role A: the two tables as the game reads and writes them.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void freshTblDataHoldsThePlayerRowTheGameReadsByPosition() {
        SQLiteDatabase db = new ObjectiveDatabaseHelper(context).getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM tbl_data", null);
        assertEquals(1, cursor.getCount());
        assertEquals(108, cursor.getColumnCount());
        cursor.moveToNext();
        assertEquals("Player", cursor.getString(0));
        assertEquals(0, Integer.parseInt(cursor.getString(3)));
        assertEquals(1, Integer.parseInt(cursor.getString(4)));
        assertEquals(0, Integer.parseInt(cursor.getString(106)));
        assertEquals(100, Integer.parseInt(cursor.getString(107)));
        // The board: a bar, one blank for each of boxes 1..149, a bar.
        assertEquals("|" + " ".repeat(149) + "|", cursor.getString(6));
        cursor.close();
        db.close();
    }

    @Test
    public void updatesByColumnNameLandWhereTheGameReadsThem() {
        SQLiteDatabase db = new ObjectiveDatabaseHelper(context).getWritableDatabase();
        // The same statements TTSPlayActivity runs after a puzzle is solved.
        db.execSQL("Update tbl_data set nomor='2' WHERE nama = 'Player'");
        db.execSQL("Update tbl_data set bantuan ='1', point='95' WHERE nama = 'Player'");
        db.execSQL("Update tbl_data set score='195' WHERE nama = 'Player'");
        db.close();

        db = new ObjectiveDatabaseHelper(context).getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM tbl_data", null);
        cursor.moveToNext();
        assertEquals("195", cursor.getString(3));
        assertEquals("2", cursor.getString(4));
        assertEquals("1", cursor.getString(106));
        assertEquals("95", cursor.getString(107));
        cursor.close();
        db.close();
    }

    @Test
    public void finishedPuzzlesGetRisingIdsAndComeBackNewestFirst() {
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        for (int n = 1; n <= 2; n++) {
            ContentValues values = new ContentValues();
            values.put("nomorTts", String.valueOf(n));
            values.put("nilaiTts", "" + (100 - n));
            values.put("timer", "00:0" + n + ":00");
            for (int i = 1; i < 145; i++) {
                values.put("box" + i, i == 13 ? "K" : " ");
            }
            assertTrue(db.insert("tts", null, values) > 0L);
        }
        Cursor cursor = db.query("tts", null, null, null, null, null, "id_tts DESC");
        assertEquals(148, cursor.getColumnCount());
        cursor.moveToFirst();
        assertEquals(2, cursor.getInt(cursor.getColumnIndexOrThrow("id_tts")));
        assertEquals("2", cursor.getString(cursor.getColumnIndexOrThrow("nomorTts")));
        assertEquals("98", cursor.getString(cursor.getColumnIndexOrThrow("nilaiTts")));
        assertEquals("K", cursor.getString(cursor.getColumnIndexOrThrow("box13")));
        assertEquals(" ", cursor.getString(cursor.getColumnIndexOrThrow("box144")));
        cursor.moveToNext();
        assertEquals(1, cursor.getInt(cursor.getColumnIndexOrThrow("id_tts")));
        cursor.close();
        db.close();
    }
}
