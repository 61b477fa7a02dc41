/*
 * SQLite helper for one table, main, whose rows each hold a title, a thumbnail, a main image and
 * an audio value as text. Rows are added one at a time, read back in random order through a
 * cursor, or counted.
 */
package com.torrebex.banglaalphabet.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class KobitaDB extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "kobita.db";
    public static final String TABLE_NAME = "main";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which wipes the table.
     */
    public static final int VERSION = 1;
    public static final String TITLE = "title";
    public static final String THUMBNAIL_IMAGE = "thumbnail";
    public static final String MAIN_IMAGE = "main_image";
    public static final String AUDIO = "audio";

    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " + TITLE + " TEXT ," + THUMBNAIL_IMAGE + " TEXT ," + MAIN_IMAGE + " TEXT ," + AUDIO + " TEXT);";
    public static final String DELETE_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public KobitaDB(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(DELETE_TABLE);
        onCreate(db);
    }

    /**
     * Opens the writable database and inserts one row; _id comes from AUTOINCREMENT, and the
     * returned row id is discarded.
     */
    public void insertKobita(String title, String thumbnailImage, String mainImage, String audio) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues(4);

        contentValues.put(TITLE, title);
        contentValues.put(THUMBNAIL_IMAGE, thumbnailImage);
        contentValues.put(MAIN_IMAGE, mainImage);
        contentValues.put(AUDIO, audio);

        sqLiteDatabase.insert(TABLE_NAME, null, contentValues);
    }

    /**
     * RANDOM() gives a new order on each call, and the caller owns the returned cursor and must
     * close it.
     */
    public Cursor readKobita() {
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT * FROM " + TABLE_NAME + " ORDER BY RANDOM()";
        return db.rawQuery(query, null);
    }

    /** The number of cached rows, read without leaving a cursor open. */
    public long countKobita() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_NAME);
    }
}
