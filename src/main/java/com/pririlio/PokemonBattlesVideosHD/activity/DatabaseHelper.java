/*
 * Keeps favourite videos in a local SQLite table as rows of three text columns: title, video id
 * and duration. VideoDetailActivity adds, checks and removes rows by id, and Favourite reads them
 * back with getAllData. The schema is version 1, and onUpgrade drops and recreates the table, so a
 * version bump discards stored favourites.
 */
package com.pririlio.PokemonBattlesVideosHD.activity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "PB.db";
    public static final String TABLE_NAME = "fav_table";
    public static final String COL_1 = "TITAL";
    public static final String COL_2 = "ID";
    public static final String COL_3 = "DURATION";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no key or unique constraint, so inserting the same id twice stores two
        // rows.
        db.execSQL("create table " +TABLE_NAME+ " (" +COL_1+ " TEXT," +COL_2 +" TEXT," +COL_3 +" TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

    public boolean insertData(String video_tital,String video_id,String video_duration){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_1,video_tital);
        contentValues.put(COL_2,video_id);
        contentValues.put(COL_3,video_duration);
        long result = db.insert(TABLE_NAME,null,contentValues);
        // SQLiteDatabase.insert returns -1 on failure, so false means no row was written.
        return result != -1;
    }

    public Cursor getAllData(String query) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Runs whatever SQL the caller passes; Favourite relies on the column order TITAL, ID,
        // DURATION in what comes back.
        return db.rawQuery(query,null);
    }

    public boolean Exists(String id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        String SQL = "SELECT * FROM fav_table WHERE ID =?";
        Cursor c = db.rawQuery(SQL,new String[]{id});
        boolean exist = true;
        // The result rests only on moveToFirst: true when at least one row matches, while the
        // empty loop just walks past the rest.
        if (c.moveToFirst()){
            while (c.moveToNext()){
            }
        }else {
            exist = false;
        }
        c.close();
        db.close();
        return exist;
    }

    public Integer deleteData(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the number of rows removed; every row with that id goes, duplicates included.
        return db.delete(TABLE_NAME, "ID = ?", new String[]{id});
    }
}
