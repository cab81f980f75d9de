package com.welvedor.nofriandi.bahasainggris;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Class to manage exercise database.
 */
public class ExerciseDatabase extends SQLiteOpenHelper {

    static final String[] EXERCISE_NAMES = {
            "Latihan 1", "Latihan 2", "Latihan 3", "Latihan 4", "Latihan 5", "Latihan 6", "Latihan 7",
            "Latihan 8", "Latihan 9", "Latihan 10", "Latihan 11", "Latihan 12", "Latihan 13", "Latihan 14",
            "Latihan 15", "Latihan 16", "Latihan 17", "Latihan 18", "Latihan 19", "Latihan 20", "Latihan 21",
            "Latihan 22", "Latihan 23", "Latihan 24", "Latihan 25", "Latihan 26", "Latihan 27", "Latihan 28",
            "Latihan 29", "Latihan 30", "Latihan 31", "Latihan 32", "Latihan 33", "Latihan 34",
            "Simple Present", "Present Continuous", "Present Perfect", "Present Perfect Continuous",
            "Simple Past", "Past Continuous", "Past Perfect", "Past Perfect Continuous",
            "Simple Future", "Future Continuous", "Future Perfect", "Future Perfect Continuous",
            "Past Future", "Past Future Continuous", "Past Future Perfect", "Past Future Perfect Continuous",
            "Ujian 1", "Ujian 2", "Ujian 3", "Ujian 4", "Ujian 5", "Ujian 6", "Ujian 7", "Ujian 8",
            "Ujian 9", "Ujian 10",
    };


    /**
     * Method to create exercise database
     * @param context Fragment or activity context.
     */
    public ExerciseDatabase(Context context) {
        // This is version 1 with an empty onUpgrade, so a version bump runs no migration.
        super(context, "dbbahasa_latihan.db", null, 1);
        Log.e("DATABASE OPERATIONS", "DATABSE CREATED / OPENED .....");
    }

    /**
     * Method to create exercise table.
     * @param db Exercise database.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE  tabel_latihan(kode_latihan TEXT,nama_latihan TEXT,jumlah_nilai TEXT);");
        // One row for each exercise, with no score yet: the Latihan sheets (001-034), the tenses
        // quizzes (035-050) and the exams (051-060).
        for (int i = 1; i <= 60; i++) {
            insertExercise(String.format("%03d", i), EXERCISE_NAMES[i - 1], "000", db);
        }


        Log.e("DATABASE OPERATIONS", "TABLE CRAETED .....");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

    }

    /**
     * Method to get the list of exercise.
     * @param db Exercise database.
     * @return Cursor containing list of exercises.
     */
    public Cursor getExerciseList(SQLiteDatabase db) {
        Cursor cursor;
        // The limit "0, 34" means offset 0 and count 34, so this returns the first 34 rows ordered
        // by kode_latihan.
        cursor = db.query("tabel_latihan",new String[]{"kode_latihan","nama_latihan","jumlah_nilai"},null,null,null,null, "kode_latihan", "0, 34");
        return cursor;
    }

    /**
     * Method to get the highest score of a user and the exercise code.
     * @param db Exercise database.
     * @param kodeLatihan Exercise code.
     * @return Cursor containing the highest score of the user and the exercise code.
     */
    public Cursor getBestScore(SQLiteDatabase db, String kodeLatihan) {
        // This takes at most one row among those whose code matches the LIKE pattern. With no
        // match the cursor is empty.
        Cursor cursor = db.query("tabel_latihan", new String[]{"kode_latihan", "jumlah_nilai"}, "kode_latihan LIKE ?", new String[]{kodeLatihan}, null, null, "jumlah_nilai DESC", "1");
        return cursor;
    }

    /**
     * Method to insert record into exercise table.
     * @param kodeLatihan Exercise code.
     * @param namaLatihan Exercise name.
     * @param nilaiLatihan Exercise score.
     * @param db Exercise database.
     */
    public void insertExercise(String kodeLatihan, String namaLatihan, String nilaiLatihan, SQLiteDatabase db){
        ContentValues cv = new ContentValues();
        cv.put("kode_latihan", kodeLatihan);
        cv.put("nama_latihan", namaLatihan);
        cv.put("jumlah_nilai", nilaiLatihan);
        db.insert("tabel_latihan", null, cv);
        Log.e("DATABASE OPERATION", "1 ROW INSERTED....");

    }

    /**
     * Method to update exercise record in the exercise table.
     * @param whereCond Exercise code of the rows to update.
     * @param kodeLatihan New exercise code.
     * @param nilaiLatihan New exercise score.
     * @param db Exercise database.
     * @return Number of rows updated.
     */
    public int updateExercise(String whereCond, String kodeLatihan, String nilaiLatihan, SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("kode_latihan", kodeLatihan);
        cv.put("jumlah_nilai", nilaiLatihan);
        // nama_latihan is not in cv, so the name is kept. Wildcards in whereCond can update more
        // than one row.
        int i = db.update("tabel_latihan",cv,"kode_latihan LIKE ?",new String[]{whereCond});
        return i;
    }

    /**
     * Method to get the next list of exercise.
     * @param db Exercise database.
     * @return Exercise list.
     */
    public Cursor getExerciseListNext(SQLiteDatabase db) {
        // The limit "34, 60" skips 34 rows and returns up to 60 more, so it continues right after
        // getExerciseList with rows 35 to 94.
        Cursor cursor = db.query("tabel_latihan", new String[]{"kode_latihan", "nama_latihan", "jumlah_nilai"}, null, null, null, null, "kode_latihan", "34, 60");
        return cursor;
    }
}
