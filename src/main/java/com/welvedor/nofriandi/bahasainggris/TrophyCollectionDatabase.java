package com.welvedor.nofriandi.bahasainggris;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Class to manage trophy collection database, a database that contain tools and also data about trophy collection table.
 */
public class TrophyCollectionDatabase extends SQLiteOpenHelper {

    /**
     * Method constructor of trophy collection database.
     * @param context Activity/fragment context.
     */
    public TrophyCollectionDatabase(Context context) {
        // This is version 1 with an empty onUpgrade, so changing the version number alters no
        // existing schema.
        super(context, "dbpintar_koleksi.db", null, 1);
        Log.e("DATABASE OPERATIONS", "DATABSE CREATED / OPENED .....");
    }

    /**
     * Method used to create trophy collection table. This method is also contain script sql.
     * @param db SQLiteDatabase, where tables are stored.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no key and no unique constraint, so insertTrophy can add duplicate trophy
        // codes.
        db.execSQL("CREATE TABLE  tabel_koleksi(kode_piala TEXT,jumlah_piala TEXT);");


        Log.e("DATABASE OPERATIONS", "TABLE CRAETED .....");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

    }

    /**
     * Method used to set the amount of trophy in every row of the trophy collection table.
     * @param koleksi New amount of trophy.
     * @param db SQLiteDatabase where trophy collection table is stored.
     * @return Number of rows updated.
     */
    public int updateTrophyCount(String koleksi, SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        // A null where clause below sets jumlah_piala on every row, not on one trophy.
        cv.put("jumlah_piala", koleksi);
        int i = db.update("tabel_koleksi",cv,null,null);
        return i;
    }

    /**
     * Method that used to update trophy collection table. This method is updating row in the trophy collection table.
     * @param whereCond Trophy code of the rows to update.
     * @param kodePiala New trophy code.
     * @param jumlahPiala Amount of trophy that user earned.
     * @param db SQLiteDatabase where trophy collection table is stored.
     * @return Number of rows updated.
     */
    public int updateTrophy(String whereCond, String kodePiala, String jumlahPiala, SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("kode_piala", kodePiala);
        cv.put("jumlah_piala", jumlahPiala);
        // whereCond is a LIKE pattern, so % and _ in it act as wildcards. Every matching row gets
        // both the new code and the new count, and the return value is 0 if nothing matches.
        int i = db.update("tabel_koleksi",cv,"kode_piala LIKE ?",new String[]{whereCond});
        return i;
    }

    /**
     * Method that used to get the list of trophies that have been obtained by the user.
     * @param db SQLiteDatabase where trophy collection table stored.
     * @return Cursor.
     */
    public Cursor getTrophyCollection(SQLiteDatabase db) {
        // There is no ORDER BY, so the rows come back in no guaranteed order.
        Cursor cursor = db.query("tabel_koleksi",new String[]{"kode_piala","jumlah_piala"},null,null,null,null, null, null);
        return cursor;
    }

    /**
     * Method used to insert data into trophy collection table.
     * @param kodePiala Trophy code.
     * @param jumlahPiala Amount of trophy that have been obtained by the user.
     * @param db SQLiteDatabase where trophy collection table stored.
     */
    public void insertTrophy(String kodePiala, String jumlahPiala, SQLiteDatabase db){
        ContentValues cv = new ContentValues();
        cv.put("kode_piala", kodePiala);
        cv.put("jumlah_piala", jumlahPiala);
        db.insert("tabel_koleksi", null, cv);
        Log.e("DATABASE OPERATION", "1 ROW INSERTED....");

    }
}
