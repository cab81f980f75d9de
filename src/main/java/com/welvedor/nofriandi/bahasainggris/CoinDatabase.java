package com.welvedor.nofriandi.bahasainggris;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Class to manage coin database.
 */
public class CoinDatabase extends SQLiteOpenHelper {


    /**
     * Method constructor for coin database. Coin database contain tools to manipulate data in the coin table.
     * @param context Activity/fragment context that iniated coin database.
     */
    public CoinDatabase(Context context) {
        // This is schema version 1. onUpgrade is empty, so raising the version would change no
        // existing table.
        super(context, "dbpintar_coin.db", null, 1);
        Log.e("DATABASE OPERATIONS", "DATABSE CREATED / OPENED .....");
    }

    /**
     * Method that used to create coin table.
     * @param db Coin database.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The count is stored in a TEXT column even though insertCoin and updateCoin pass an int.
        db.execSQL("CREATE TABLE  tabel_coin(jumlah_coin TEXT);");

        Log.e("DATABASE OPERATIONS", "TABLE CRAETED .....");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

    }

    /**
     * Method that used to return data from the coin table. This method will return only the top amount of coin.
     * @param db Coin database.
     * @return Top amount of coin.
     */
    public Cursor getHighestCoin(SQLiteDatabase db) {
        Cursor cursor;
        // The limit "1" returns at most one row. On an empty table the cursor has no rows, so
        // callers must check it before reading.
        cursor = db.query("tabel_coin",null,null,null,null,null, "CAST(jumlah_coin AS INTEGER) DESC", "1");
        return cursor;
    }

    /**
     * Method that used to insert amount of coin into the coin table.
     * @param nilai Amount of coin to be inserted.
     * @param db Coin database that contain the coin table.
     */
    public void insertCoin(int nilai, SQLiteDatabase db){
        ContentValues cv = new ContentValues();
        cv.put("jumlah_coin", nilai);
        db.insert("tabel_coin", null, cv);
        Log.e("DATABASE OPERATION", "1 ROW INSERTED....");

    }

    /**
     * Method that used to update coin table.
     * @param nilai New amount of coin for the user.
     * @param db Database where the coin table is placed.
     * @return Number of rows updated.
     */
    public int updateCoin(int nilai, SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("jumlah_coin", nilai);
        // A null where clause updates every row in tabel_coin, so all stored rows get the same
        // value. The return value is 0 when the table is empty.
        int i = db.update("tabel_coin",cv,null,null);
        return i;
    }
}
