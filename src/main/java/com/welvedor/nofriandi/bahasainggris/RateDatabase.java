package com.welvedor.nofriandi.bahasainggris;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Class to manage rate database.
 */
public class RateDatabase extends SQLiteOpenHelper {


    /**
     * Method to create rate database.
     * @param context Fragment or activity context.
     */
    public RateDatabase(Context context) {
        // This is version 1 with an empty onUpgrade, so a version change leaves the table as it
        // is.
        super(context, "dbpintar_rate.db", null, 1);
        Log.e("DATABASE OPERATIONS", "DATABSE CREATED / OPENED .....");
    }

    /**
     * Method to create rate table.
     * @param db Rating database.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE  tabel_rate(jumlah_rate TEXT);");

        Log.e("DATABASE OPERATIONS", "TABLE CRAETED .....");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

    }

    /**
     * Method to get the top rate of the applicaton.
     * @param db Rating database.
     * @return Cursor containing of top rate.
     */
    public Cursor getTopRate(SQLiteDatabase db) {
        Cursor cursor;
        // The limit "1" returns at most one row, and the cursor is empty if no rate has been
        // inserted.
        cursor = db.query("tabel_rate",null,null,null,null,null, "jumlah_rate DESC", "1");
        return cursor;
    }

    /**
     * Method to insert the rate into the rate table.
     * @param count User's rating.
     * @param db Rate database.
     */
    public void insertRate(int count, SQLiteDatabase db){
        ContentValues cv = new ContentValues();
        cv.put("jumlah_rate", count);
        // Each call adds a new row, and no row is ever replaced.
        db.insert("tabel_rate", null, cv);
        Log.e("DATABASE OPERATION", "1 ROW INSERTED....");

    }
}
