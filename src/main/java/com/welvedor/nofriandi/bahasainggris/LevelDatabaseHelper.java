/*
 * Stores level identifiers in a single-column SQLite table and reads back at most one of them. The
 * helper does not open the database itself; callers get a SQLiteDatabase and pass it to
 * queryLevels and insertLevel.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class LevelDatabaseHelper extends SQLiteOpenHelper{

    public LevelDatabaseHelper(Context context) {
        super(context, "level_info_advance.db", null, 1);
        Log.e("DATABASE OPERATIONS", "DATABSE CREATED / OPENED .....");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has one TEXT column and no key, so inserting the same id twice keeps both
        // rows.
        db.execSQL("CREATE TABLE  level_info_advance(id_level_advance TEXT);");
        Log.e("DATABASE OPERATIONS", "TABLE CRAETED .....");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public Cursor queryLevels(SQLiteDatabase db){
        // The sort is on text, so "9" ranks above "10". The limit "1" returns one row, or an empty
        // cursor when the table is empty.
        Cursor cursor = db.query("level_info_advance", null, null, null, null, null, "id_level_advance DESC", "1");
        return cursor;
    }

    /**
     * Adds one row holding levelId.
     */
    public void insertLevel(String levelId, SQLiteDatabase db){
        ContentValues  contentValues = new ContentValues();
        // Add Data to ContentValues Object
        contentValues.put("id_level_advance", levelId);
        // Insert data to table
        db.insert("level_info_advance", null, contentValues);
        Log.e("DATABASE OPERATION", "1 ROW INSERTED....");
    }
}
