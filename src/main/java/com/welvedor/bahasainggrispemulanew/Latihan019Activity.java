/*
 * Runs one ten-question fill-in exercise on verb forms and keeps the best score for it in a local
 * score database. onCreate binds the views, hides the answer key, tick and cross icons and result
 * panel, reads the stored score for this exercise id, and fills the question and answer-key texts.
 * The check button refuses to grade until every field has text, then grades each answer once,
 * shows the counts and a score of ten points per correct answer, and saves a zero-padded score
 * only when it beats the stored one. A banner view is added last, and any failure there is caught
 * so the exercise still works.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import e.h;

import e1.c_2;
import e1.d_2;
import e1.e_2;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import database.AnswerMatcher;
import database.CursorIntReader;
import database.EditTextReader;
import database.EmptyFieldChecker;
import database.ScoreDatabase;
import database.ScoreTextWriter;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * All views and answer strings are public fields set up in onCreate, and the click listeners read
 * them later, so onCreate must finish binding before any click can be handled.
 */
public class Latihan019Activity extends h {
    public TextView instruksiSoal, jumlahBenarText, jumlahSalahText, nilaiText, soal1, soal2, soal3, soal4, soal5;
    public TextView soal6, soal7, soal8, soal9, soal10 , isi1, isi2, isi3, isi4, isi5, isi6, isi7, isi8, isi9, isi10;
    /**
     * Exercise key used both to read the stored score and as the key when saving; it must match
     * the key other screens use for this exercise's row.
     */
    public String latihanId = "019";
    /**
     * Display texts end with a tab, which trim() removes before display, so "Have you ..... the
     * kitchen door? (to paint)\t" is shown without the tab.
     */
    public String instruksiTeks = "Lengkapi kalimat di bawah ini menjadi kalimat Tanya Present Perfect!\t";
    public String soal1Kalimat = "Have you ..... the kitchen door? (to paint)\t";
    public String soal2Kalimat = "Has your brother ..... the shopping? (to do)\t";
    public String soal3Kalimat = "Has Julian ever ..... a spider? (to touch)\t";
    public String soal4Kalimat = "Has your father ever ..... on an elephant? (to ride)\t";
    public String soal5Kalimat = "Has Lee ..... his parents yet? (to ask)\t";
    public String soal6Kalimat = "What have you ..... in your text? (to write)\t";
    public String soal7Kalimat = "Has Bill ..... the radio? (to turn off)\t";
    public String soal8Kalimat = "Have you ever ..... in a helicopter? (to fly)\t";
    public String soal9Kalimat = "Who has ..... the window? (to break)\t";
    public String soal10Kalimat = "Have you ever ..... for your friends? (to cook)\t";

    /**
     * Correct answers, compared against the typed text through AnswerMatcher and shown, trimmed,
     * in the hidden isi views when an answer is wrong.
     */
    public String jawaban1Benar = "painted\t";
    public String jawaban2Benar = "done\t";
    public String jawaban3Benar = "touched\t";
    public String jawaban4Benar = "ridden\t";
    public String jawaban5Benar = "asked \t";
    public String jawaban6Benar = "written\t";
    public String jawaban7Benar = "turned off\t";
    public String jawaban8Benar = "flown\t";
    public String jawaban9Benar = "broken\t";
    public String jawaban10Benar = "cooked\t";

    /**
     * Second accepted answer per question, tried only when the first comparison fails; an answer
     * is counted as correct if either string matches.
     */
    public String jawaban1Alternatif = "painted\t";
    public String jawaban2Alternatif = "done\t";
    public String jawaban3Alternatif = "touched\t";
    public String jawaban4Alternatif = "ridden\t";
    public String jawaban5Alternatif = "asked \t";
    public String jawaban6Alternatif = "written\t";
    public String jawaban7Alternatif = "turned off\t";
    public String jawaban8Alternatif = "flown\t";
    public String jawaban9Alternatif = "broken\t";
    public String jawaban10Alternatif = "cooked\t";

    /**
     * Each question n uses jawaban n for input, imageBenar n or imageSalah n for the result icon
     * and isi n for the revealed answer, so these sets must stay index-aligned.
     */
    public EditText jawaban1, jawaban2, jawaban3, jawaban4, jawaban5, jawaban6, jawaban7, jawaban8, jawaban9, jawaban10;
    public ImageView imageBenar1, imageSalah1, imageBenar2, imageSalah2, imageBenar3, imageSalah3,
            imageBenar4, imageSalah4, imageBenar5, imageSalah5, imageBenar6, imageSalah6, imageBenar7, imageSalah7,
            imageBenar8, imageSalah8, imageBenar9, imageSalah9, imageBenar10, imageSalah10;

    public LinearLayout layoutHasil;
    public Button btnPeriksa, btnClose;
    /**
     * Counters start at zero and grow only inside the check handler; nilaiTersimpan stays 0 when
     * no saved row exists.
     */
    public int jumlahBenar = 0, jumlahSalah = 0, nilaiAkhir = 0, nilaiTersimpan;
    public String skorText;
    public ScoreDatabase scoreDatabase;
    public Cursor cursor;
    /**
     * Kept so the delayed save can open the database with the activity as context after onCreate
     * has returned.
     */
    public Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define every id looked up below, or the matching field stays null and
        // the first call on it throws.
        setContentView(R.layout.activity_latihan001);

        // load komponen
        instruksiSoal = findViewById(R.id.instruksi_soal);
        soal1 = findViewById(R.id.soal1);
        soal2 = findViewById(R.id.soal2);
        soal3 = findViewById(R.id.soal3);
        soal4 = findViewById(R.id.soal4);
        soal5 = findViewById(R.id.soal5);
        soal6 = findViewById(R.id.soal6);
        soal7 = findViewById(R.id.soal7);
        soal8 = findViewById(R.id.soal8);
        soal9 = findViewById(R.id.soal9);
        soal10 = findViewById(R.id.soal10);

        isi1 = findViewById(R.id.isi1);
        isi2 = findViewById(R.id.isi2);
        isi3 = findViewById(R.id.isi3);
        isi4 = findViewById(R.id.isi4);
        isi5 = findViewById(R.id.isi5);
        isi6 = findViewById(R.id.isi6);
        isi7 = findViewById(R.id.isi7);
        isi8 = findViewById(R.id.isi8);
        isi9 = findViewById(R.id.isi9);
        isi10 = findViewById(R.id.isi10);

        jumlahBenarText = findViewById(R.id.jumlah_benar);
        jumlahSalahText = findViewById(R.id.jumlah_salah);
        nilaiText = findViewById(R.id.nilai);

        imageBenar1 = findViewById(R.id.image_benar1);
        imageSalah1 = findViewById(R.id.image_salah1);
        imageBenar2 = findViewById(R.id.image_benar2);
        imageSalah2 = findViewById(R.id.image_salah2);
        imageBenar3 = findViewById(R.id.image_benar3);
        imageSalah3 = findViewById(R.id.image_salah3);
        imageBenar4 = findViewById(R.id.image_benar4);
        imageSalah4 = findViewById(R.id.image_salah4);
        imageBenar5 = findViewById(R.id.image_benar5);
        imageSalah5 = findViewById(R.id.image_salah5);
        imageBenar6 = findViewById(R.id.image_benar6);
        imageSalah6 = findViewById(R.id.image_salah6);
        imageBenar7 = findViewById(R.id.image_benar7);
        imageSalah7 = findViewById(R.id.image_salah7);
        imageBenar8 = findViewById(R.id.image_benar8);
        imageSalah8 = findViewById(R.id.image_salah8);
        imageBenar9 = findViewById(R.id.image_benar9);
        imageSalah9 = findViewById(R.id.image_salah9);
        imageBenar10 = findViewById(R.id.image_benar10);
        imageSalah10 = findViewById(R.id.image_salah10);

        btnPeriksa = findViewById(R.id.btn_periksa);
        btnClose = findViewById(R.id.btn_close);

        jawaban1 = findViewById(R.id.jawaban1);
        jawaban2 = findViewById(R.id.jawaban2);
        jawaban3 = findViewById(R.id.jawaban3);
        jawaban4 = findViewById(R.id.jawaban4);
        jawaban5 = findViewById(R.id.jawaban5);
        jawaban6 = findViewById(R.id.jawaban6);
        jawaban7 = findViewById(R.id.jawaban7);
        jawaban8 = findViewById(R.id.jawaban8);
        jawaban9 = findViewById(R.id.jawaban9);
        jawaban10 = findViewById(R.id.jawaban10);

        layoutHasil = findViewById(R.id.layout_hasil);

        // sembunyikan isi soal
        isi1.setVisibility(View.GONE);
        isi2.setVisibility(View.GONE);
        isi3.setVisibility(View.GONE);
        isi4.setVisibility(View.GONE);
        isi5.setVisibility(View.GONE);
        isi6.setVisibility(View.GONE);
        isi7.setVisibility(View.GONE);
        isi8.setVisibility(View.GONE);
        isi9.setVisibility(View.GONE);
        isi10.setVisibility(View.GONE);

        // sembunyikan gambar
        imageSalah1.setVisibility(View.GONE);
        imageSalah2.setVisibility(View.GONE);
        imageSalah3.setVisibility(View.GONE);
        imageSalah4.setVisibility(View.GONE);
        imageSalah5.setVisibility(View.GONE);
        imageSalah6.setVisibility(View.GONE);
        imageSalah7.setVisibility(View.GONE);
        imageSalah8.setVisibility(View.GONE);
        imageSalah9.setVisibility(View.GONE);
        imageSalah10.setVisibility(View.GONE);

        imageBenar1.setVisibility(View.GONE);
        imageBenar2.setVisibility(View.GONE);
        imageBenar3.setVisibility(View.GONE);
        imageBenar4.setVisibility(View.GONE);
        imageBenar5.setVisibility(View.GONE);
        imageBenar6.setVisibility(View.GONE);
        imageBenar7.setVisibility(View.GONE);
        imageBenar8.setVisibility(View.GONE);
        imageBenar9.setVisibility(View.GONE);
        imageBenar10.setVisibility(View.GONE);

        // The result panel and close button appear only after a complete, graded submission.
        layoutHasil.setVisibility(View.GONE);
        btnClose.setVisibility(View.GONE);

        // Reads the best score saved earlier for this exercise so a later save can be skipped
        // unless the new score is higher.
        scoreDatabase = new ScoreDatabase(getApplicationContext());
        SQLiteDatabase db = scoreDatabase.getReadableDatabase();
        cursor = scoreDatabase.getScore(db, latihanId);

        // With no saved row, moveToFirst returns false and nilaiTersimpan keeps its default 0.
        if (cursor.moveToFirst()) {
            nilaiTersimpan = CursorIntReader.readInt(cursor, 1, 0);
        }

        instruksiSoal.setText(instruksiTeks.trim());
        soal1.setText(soal1Kalimat.trim());
        soal2.setText(soal2Kalimat.trim());
        soal3.setText(soal3Kalimat.trim());
        soal4.setText(soal4Kalimat.trim());
        soal5.setText(soal5Kalimat.trim());
        soal6.setText(soal6Kalimat.trim());
        soal7.setText(soal7Kalimat.trim());
        soal8.setText(soal8Kalimat.trim());
        soal9.setText(soal9Kalimat.trim());
        soal10.setText(soal10Kalimat.trim());

        // The answer key is filled now but stays hidden, so grading only has to change visibility.
        isi1.setText(jawaban1Benar.trim());
        isi2.setText(jawaban2Benar.trim());
        isi3.setText(jawaban3Benar.trim());
        isi4.setText(jawaban4Benar.trim());
        isi5.setText(jawaban5Benar.trim());
        isi6.setText(jawaban6Benar.trim());
        isi7.setText(jawaban7Benar.trim());
        isi8.setText(jawaban8Benar.trim());
        isi9.setText(jawaban9Benar.trim());
        isi10.setText(jawaban10Benar.trim());

        // Grades the whole exercise on one press; because the button is hidden after a successful
        // check, jumlahBenar is only ever added to once per screen.
        btnPeriksa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in order 1 to 10 and only the first empty one is reported;
                // nothing is graded, locked or counted until all ten have text.
                if (EmptyFieldChecker.isEmpty(jawaban1, "")) {
                    Toast.makeText(Latihan019Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(jawaban2, "")) {
                    Toast.makeText(Latihan019Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(jawaban3, "")) {
                    Toast.makeText(Latihan019Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(jawaban4, "")) {
                    Toast.makeText(Latihan019Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(jawaban5, "")) {
                    Toast.makeText(Latihan019Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(jawaban6, "")) {
                    Toast.makeText(Latihan019Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(jawaban7, "")) {
                    Toast.makeText(Latihan019Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(jawaban8, "")) {
                    Toast.makeText(Latihan019Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(jawaban9, "")) {
                    Toast.makeText(Latihan019Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(jawaban10, "")) {
                    Toast.makeText(Latihan019Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // Swaps the check button for the close button so the same answers cannot be
                    // graded a second time.
                    layoutHasil.setVisibility(View.VISIBLE);
                    btnClose.setVisibility(View.VISIBLE);
                    btnPeriksa.setVisibility(View.GONE);

                    // Locks the inputs so the shown result cannot drift from what was typed.
                    jawaban1.setEnabled(false);
                    jawaban2.setEnabled(false);
                    jawaban3.setEnabled(false);
                    jawaban4.setEnabled(false);
                    jawaban5.setEnabled(false);
                    jawaban6.setEnabled(false);
                    jawaban7.setEnabled(false);
                    jawaban8.setEnabled(false);
                    jawaban9.setEnabled(false);
                    jawaban10.setEnabled(false);

                    // Cek jawaban soal 1
                    String jawabanSoal1 = EditTextReader.readText(jawaban1);
                    if (AnswerMatcher.matches(jawaban1Benar, jawabanSoal1)) {
                        imageBenar1.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else {
                        // Reads the field again before trying the alternative answer; the field is
                        // already disabled, so the text is the same.
                        jawabanSoal1 = EditTextReader.readText(jawaban1);
                        if (AnswerMatcher.matches(jawaban1Alternatif, jawabanSoal1)) {
                            imageBenar1.setVisibility(View.VISIBLE);
                            jumlahBenar = jumlahBenar + 1;
                        } else {
                            // A wrong answer shows the cross and reveals the correct form beneath
                            // the question.
                            imageSalah1.setVisibility(View.VISIBLE);
                            isi1.setVisibility(View.VISIBLE);
                        }
                    }

                    // Cek jawaban soal 2
                    String jawabanSoal2 = EditTextReader.readText(jawaban2);
                    if (AnswerMatcher.matches(jawaban2Benar, jawabanSoal2)) {
                        imageBenar2.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else {
                        jawabanSoal2 = EditTextReader.readText(jawaban2);
                        if (AnswerMatcher.matches(jawaban2Alternatif, jawabanSoal2)) {
                            imageBenar2.setVisibility(View.VISIBLE);
                            jumlahBenar = jumlahBenar + 1;
                        } else {
                            imageSalah2.setVisibility(View.VISIBLE);
                            isi2.setVisibility(View.VISIBLE);
                        }
                    }

                    // Cek jawaban soal 3
                    String jawabanSoal3 = EditTextReader.readText(jawaban3);
                    if (AnswerMatcher.matches(jawaban3Benar, jawabanSoal3)) {
                        imageBenar3.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else {
                        jawabanSoal3 = EditTextReader.readText(jawaban3);
                        if (AnswerMatcher.matches(jawaban3Alternatif, jawabanSoal3)) {
                            imageBenar3.setVisibility(View.VISIBLE);
                            jumlahBenar = jumlahBenar + 1;
                        } else {
                            imageSalah3.setVisibility(View.VISIBLE);
                            isi3.setVisibility(View.VISIBLE);
                        }
                    }

                    // Cek jawaban soal 4
                    String jawabanSoal4 = EditTextReader.readText(jawaban4);
                    if (AnswerMatcher.matches(jawaban4Benar, jawabanSoal4)) {
                        imageBenar4.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else {
                        jawabanSoal4 = EditTextReader.readText(jawaban4);
                        if (AnswerMatcher.matches(jawaban4Alternatif, jawabanSoal4)) {
                            imageBenar4.setVisibility(View.VISIBLE);
                            jumlahBenar = jumlahBenar + 1;
                        } else {
                            imageSalah4.setVisibility(View.VISIBLE);
                            isi4.setVisibility(View.VISIBLE);
                        }
                    }

                    // Cek jawaban soal 5
                    String jawabanSoal5 = EditTextReader.readText(jawaban5);
                    if (AnswerMatcher.matches(jawaban5Benar, jawabanSoal5)) {
                        imageBenar5.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else {
                        jawabanSoal5 = EditTextReader.readText(jawaban5);
                        if (AnswerMatcher.matches(jawaban5Alternatif, jawabanSoal5)) {
                            imageBenar5.setVisibility(View.VISIBLE);
                            jumlahBenar = jumlahBenar + 1;
                        } else {
                            imageSalah5.setVisibility(View.VISIBLE);
                            isi5.setVisibility(View.VISIBLE);
                        }
                    }

                    // Cek jawaban soal 6
                    String jawabanSoal6 = EditTextReader.readText(jawaban6);
                    if (AnswerMatcher.matches(jawaban6Benar, jawabanSoal6)) {
                        imageBenar6.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else {
                        jawabanSoal6 = EditTextReader.readText(jawaban6);
                        if (AnswerMatcher.matches(jawaban6Alternatif, jawabanSoal6)) {
                            imageBenar6.setVisibility(View.VISIBLE);
                            jumlahBenar = jumlahBenar + 1;
                        } else {
                            imageSalah6.setVisibility(View.VISIBLE);
                            isi6.setVisibility(View.VISIBLE);
                        }
                    }

                    // Cek jawaban soal 7
                    String jawabanSoal7 = EditTextReader.readText(jawaban7);
                    if (AnswerMatcher.matches(jawaban7Benar, jawabanSoal7)) {
                        imageBenar7.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else {
                        jawabanSoal7 = EditTextReader.readText(jawaban7);
                        if (AnswerMatcher.matches(jawaban7Alternatif, jawabanSoal7)) {
                            imageBenar7.setVisibility(View.VISIBLE);
                            jumlahBenar = jumlahBenar + 1;
                        } else {
                            imageSalah7.setVisibility(View.VISIBLE);
                            isi7.setVisibility(View.VISIBLE);
                        }
                    }

                    // Cek jawaban soal 8
                    String jawabanSoal8 = EditTextReader.readText(jawaban8);
                    if (AnswerMatcher.matches(jawaban8Benar, jawabanSoal8)) {
                        imageBenar8.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else {
                        jawabanSoal8 = EditTextReader.readText(jawaban8);
                        if (AnswerMatcher.matches(jawaban8Alternatif, jawabanSoal8)) {
                            imageBenar8.setVisibility(View.VISIBLE);
                            jumlahBenar = jumlahBenar + 1;
                        } else {
                            imageSalah8.setVisibility(View.VISIBLE);
                            isi8.setVisibility(View.VISIBLE);
                        }
                    }

                    // Cek jawaban soal 9
                    String jawabanSoal9 = EditTextReader.readText(jawaban9);
                    if (AnswerMatcher.matches(jawaban9Benar, jawabanSoal9)) {
                        imageBenar9.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else {
                        jawabanSoal9 = EditTextReader.readText(jawaban9);
                        if (AnswerMatcher.matches(jawaban9Alternatif, jawabanSoal9)) {
                            imageBenar9.setVisibility(View.VISIBLE);
                            jumlahBenar = jumlahBenar + 1;
                        } else {
                            imageSalah9.setVisibility(View.VISIBLE);
                            isi9.setVisibility(View.VISIBLE);
                        }
                    }

                    // Cek jawaban soal 10
                    String jawabanSoal10 = EditTextReader.readText(jawaban10);
                    if (AnswerMatcher.matches(jawaban10Benar, jawabanSoal10)) {
                        imageBenar10.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else {
                        jawabanSoal10 = EditTextReader.readText(jawaban10);
                        if (AnswerMatcher.matches(jawaban10Alternatif, jawabanSoal10)) {
                            imageBenar10.setVisibility(View.VISIBLE);
                            jumlahBenar = jumlahBenar + 1;
                        } else {
                            imageSalah10.setVisibility(View.VISIBLE);
                            isi10.setVisibility(View.VISIBLE);
                        }
                    }
                    // Ten questions in total, so for example 7 correct gives 3 wrong.
                    jumlahSalah = 10 - jumlahBenar;
                    // Ten points per correct answer, so the score runs from 0 to 100; 7 correct
                    // gives 70.
                    nilaiAkhir = jumlahBenar * 10;
                    // Each counter is written through ScoreTextWriter into its result text, using
                    // a builder made from ": ".
                    StringBuilder benarBuilder = android.support.v4.media.a_2.a(": ");
                    ScoreTextWriter.writeScore(jumlahBenar, benarBuilder, jumlahBenarText);
                    StringBuilder salahBuilder = android.support.v4.media.a_2.a(": ");
                    ScoreTextWriter.writeScore(jumlahSalah, salahBuilder, jumlahSalahText);
                    StringBuilder nilaiBuilder = android.support.v4.media.a_2.a(": ");
                    ScoreTextWriter.writeScore(nilaiAkhir, nilaiBuilder, nilaiText);

                    // Pads the score to three digits before saving: 0 becomes "000", 70 becomes
                    // "070" and 100 stays "100"; within the 0 to 100 range the first branch is
                    // reached only for 0.
                    if (nilaiAkhir < 10) {
                        skorText = "00" + nilaiAkhir;
                    } else if (nilaiAkhir >= 10 && nilaiAkhir < 100) {
                        skorText = "0" + nilaiAkhir;
                    } else {
                        skorText = String.valueOf(nilaiAkhir);
                    }

                    // The click already runs on the main thread, so this posts the delayed save
                    // onto the main looper; a Handler built with no arguments attaches to the
                    // current thread's looper.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The save is delayed by 700 ms after grading; it still runs if the
                            // user closes the screen within that time, since nothing cancels it.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Saves only a strictly higher score; an equal score is not
                                    // written again, and a score of 0 is never saved when no
                                    // earlier row exists, since nilaiTersimpan is then also 0.
                                    if (nilaiTersimpan < nilaiAkhir) {
                                        scoreDatabase = new ScoreDatabase(context);
                                        SQLiteDatabase db = scoreDatabase.getWritableDatabase();
                                        // The exercise id is passed as both of the first two
                                        // arguments, together with the padded score text and the
                                        // writable database, which is closed right after.
                                        scoreDatabase.saveScore(latihanId, latihanId, skorText, db);
                                        scoreDatabase.close();
                                    }
                                }
                            }, 700);
                        }
                    });
                }
            }
        });

        // Closing ends the activity; the delayed save, if still pending, runs on its own.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Everything in this block is optional: any exception, such as a missing layout, a missing
        // string resource or a failed decryption, is printed and the banner is skipped without
        // affecting the exercise.
        try {
            int id = noftastudio.nofiandi.panduanbahasainggris.R.id.adView;
            LinearLayout layout = findViewById(id);
            e_2 adView = new e_2(this);
            adView.setAdSize(d_2.j);

            // dekripsi ID unit iklan dengan kunci dari hash banner_id
            String bannerId = getString(R.string.banner_id);
            // SHA-256 always yields 32 bytes, so the resulting key has a valid AES length whatever
            // the length of the source string.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bannerId2 = bannerId.getBytes("UTF-8");
            md.update(bannerId2, 0, bannerId2.length);
            byte[] key = md.digest();

            // The digest bytes are used directly as the AES key.
            SecretKeySpec aesKey = new SecretKeySpec(key, "AES");
            // Only "AES" is named, so the provider's default mode and padding apply; the stored
            // text must have been encrypted with those same defaults or doFinal throws.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, aesKey);

            String encrypted = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";
            // The constant is Base64 text, decoded to raw bytes before decryption.
            byte[] decoded = Base64.decode(encrypted, Base64.DEFAULT);
            byte[] decrypted = cipher.doFinal(decoded);
            // Decodes the decrypted bytes with the platform default charset, which is UTF-8 on
            // Android.
            String plaintext = new String(decrypted);
            // The decrypted text becomes the unit id of the banner view.
            adView.setAdUnitId(plaintext);

            c_2.a_2 requestBuilder = new c_2.a_2();
            // The request is built and passed to the banner view before it is attached to the
            // layout.
            adView.a(requestBuilder.a());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Fills the width of the container while taking only the height the banner needs.
            layout.addView(adView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
