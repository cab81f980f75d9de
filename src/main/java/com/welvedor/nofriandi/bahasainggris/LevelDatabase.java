package com.welvedor.nofriandi.bahasainggris;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Classs to manage level database.
 */
public class LevelDatabase extends SQLiteOpenHelper {

    /**
     * Method to create level database.
     * @param context Fragment or activity context.
     */
    public LevelDatabase(Context context) {
        // This is version 1 with an empty onUpgrade, so a version bump runs no migration.
        super(context, "dbpintar_level.db", null, 1);
        Log.e("DATABASE OPERATIONS", "DATABSE CREATED / OPENED .....");
    }

    /**
     * Method to create level table.
     * @param db Level database.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE  tabel_level(id_level TEXT);");






        Log.e("DATABASE OPERATIONS", "TABLE CRAETED .....");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

    }

    /**
     * Method to get the highest level of the user.
     * @param db Level database.
     * @return Cursor containing of the highest level of the user.
     */
    public Cursor getHighestLevel(SQLiteDatabase db) {
        Cursor cursor;
        // This returns at most one row, ordered by id_level descending. An empty table gives an
        // empty cursor.
        cursor = db.query("tabel_level",null,null,null,null,null, "id_level DESC", "1");
        return cursor;
    }

    /**
     * Method to insert data into level table.
     * @param count New level of the user
     * @param db Level database.
     */
    public void insertLevel(int count, SQLiteDatabase db){
        ContentValues cv = new ContentValues();
        cv.put("id_level", count);
        db.insert("tabel_level", null, cv);
        Log.e("DATABASE OPERATION", "1 ROW INSERTED....");

    }

    /**
     *Method to update record in the level table.
     * @param count The level that have been reached by the user.
     * @param db Level database.
     * @return Number of rows updated.
     */
    public int updateLevel(int count, SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("id_level", count);
        // A null where clause sets every row to count. The return value is 0 when the table has no
        // rows yet.
        int i = db.update("tabel_level",cv,null,null);
        return i;
    }

    /**
     * Method to delete all records in the level table.
     * @param db Level database.
     */
    public void clearLevels(SQLiteDatabase db){
        // A null where clause deletes all rows, so getHighestLevel returns an empty cursor until a
        // new row is inserted.
        db.delete("tabel_level", null, null);
    }
}
