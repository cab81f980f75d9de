/*
 * Runs a ten-question Simple Present negation exercise (don't/doesn't) and saves its score.
 * onCreate binds every view, hides the result widgets, fills in the questions and model answers,
 * and reads any score stored earlier under LATIHAN_ID into nilai_lama. The check button's listener
 * first rejects the attempt if any answer field is empty. Otherwise it locks the form, grades each
 * field against a contracted and a full accepted form, and shows counts and a 0 to 100 score.
 * After 700 ms it writes the score as three-digit text, but only when it beats nilai_lama.
 * onCreate ends by filling the ad container inside a try block whose failures are only logged.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import e.h;

import e1.d_2;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import database.AnswerMatcher;
import database.CursorIntReader;
import database.EditTextReader;
import database.EmptyFieldChecker;
import database.ScoreDatabase;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * All state lives in public fields, and the two click listeners registered in onCreate read and
 * update them. The ten questions are kept as parallel numbered fields (SOALn, JAWABAN_KONTRAKSIn,
 * JAWABAN_LENGKAPn, and the views with the same n), so a change to one question must touch every
 * field with that number.
 */
public class Latihan004Activity extends h {
    /**
     * Key for both the score lookup in onCreate and the save in the delayed runnable, so the
     * stored row is found again on the next visit.
     */
    public String LATIHAN_ID = "004";

    /**
     * Every text constant ends in a tab; trim() removes it wherever the text is put on screen.
     */
    public String INSTRUKSI = "Pilih frasa yang benar dan bentuk kalimat negatif Simple Present (don't atau doesn't)\t";
    /**
     * Question n is shown in the TextView soaln; the blank is where the student's entry in
     * jawabann belongs.
     */
    public String SOAL1 = "I ..... stay at home.\t";
    public String SOAL2 = "We ..... wash the family car.\t";
    public String SOAL3 = "Doris ..... do her homework.\t";
    public String SOAL4 = "They ..... go to bed at 8.30 pm.\t";
    public String SOAL5 = "Kevin ..... open his workbook.\t";
    public String SOAL6 = "Our hamster ..... eat apples.\t";
    public String SOAL7 = "You ..... chat with your friends.\t";
    public String SOAL8 = "She ..... use a ruler.\t";
    public String SOAL9 = "Max, Frank and Steve ..... skate in the yard.\t";
    public String SOAL10 = "The boy ..... throw stones.\t";

    /**
     * Contracted answer for each question, tried first when grading and also shown in the isin
     * view when that answer is judged wrong. Subjects in the third person singular (Doris, Kevin,
     * the hamster, she, the boy) take doesn't; the rest take don't.
     */
    public String JAWABAN_KONTRAKSI1 = "don't\t";
    public String JAWABAN_KONTRAKSI2 = "don't\t";
    public String JAWABAN_KONTRAKSI3 = "doesn't\t";
    public String JAWABAN_KONTRAKSI4 = "don't\t";
    public String JAWABAN_KONTRAKSI5 = "doesn't\t";
    public String JAWABAN_KONTRAKSI6 = "doesn't\t";
    public String JAWABAN_KONTRAKSI7 = "don't\t";
    public String JAWABAN_KONTRAKSI8 = "doesn't\t";
    public String JAWABAN_KONTRAKSI9 = "don't\t";
    public String JAWABAN_KONTRAKSI10 = "doesn't\t";

    /**
     * Full-form alternative, tried only when the contracted form does not match, so either
     * "doesn't" or "does not" counts as correct. It is never displayed.
     */
    public String JAWABAN_LENGKAP1 = "do not\t";
    public String JAWABAN_LENGKAP2 = "do not\t";
    public String JAWABAN_LENGKAP3 = "does not\t";
    public String JAWABAN_LENGKAP4 = "do not\t";
    public String JAWABAN_LENGKAP5 = "does not\t";
    public String JAWABAN_LENGKAP6 = "does not\t";
    public String JAWABAN_LENGKAP7 = "do not\t";
    public String JAWABAN_LENGKAP8 = "does not\t";
    public String JAWABAN_LENGKAP9 = "do not\t";
    public String JAWABAN_LENGKAP10 = "does not\t";


    /**
     * Running totals from one check; they start at zero and are only added to, which is sound
     * because the check button is hidden after the first full check.
     */
    public int jumlah_benar = 0;
    public int jumlah_salah = 0;
    /**
     * Score out of 100, always jumlah_benar * 10, so it moves in steps of ten.
     */
    public int nilai = 0;

    public TextView instruksi_soal;
    public TextView soal1, soal2, soal3, soal4, soal5, soal6, soal7, soal8, soal9, soal10;
    /**
     * Model-answer labels, hidden until their question is answered wrongly.
     */
    public TextView isi1, isi2, isi3, isi4, isi5, isi6, isi7, isi8, isi9, isi10;
    public TextView jumlah_benar_txt, jumlah_salah_txt, nilai_txt;
    /**
     * Per-question cross and tick icons; after grading exactly one of each pair is visible.
     */
    public ImageView image_salah1, image_salah2, image_salah3, image_salah4, image_salah5, image_salah6, image_salah7, image_salah8, image_salah9, image_salah10;
    public ImageView image_benar1, image_benar2, image_benar3, image_benar4, image_benar5, image_benar6, image_benar7, image_benar8, image_benar9, image_benar10;
    public Button periksa, exit;
    public EditText jawaban1, jawaban2, jawaban3, jawaban4, jawaban5, jawaban6, jawaban7, jawaban8, jawaban9, jawaban10;
    public LinearLayout hasil_view;

    /**
     * Result of the score query in onCreate; only its first row is read.
     */
    public Cursor cursor;
    public ScoreDatabase dbHelper;
    /**
     * Best score stored earlier; it stays 0 when no row exists, so on a first visit any score
     * above 0 is saved and a score of 0 is not.
     */
    public int nilai_lama;
    /**
     * Holds the activity so the nested Runnable, where this means the runnable, can still build a
     * ScoreDatabase.
     */
    public Context context = this;
    /**
     * Score as fixed three-digit text, set just before the delayed save reads it.
     */
    public String nilai_string;

    /**
     * The order matters: views must be bound before they are hidden or filled, and the listeners
     * capture fields that are assigned here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the shared exercise layout, so every id looked up below must exist in
        // activity_latihan001.
        setContentView(R.layout.activity_latihan001);
        instruksi_soal = (TextView) findViewById(R.id.instruksi_soal);
        soal1 = (TextView) findViewById(R.id.soal1);
        soal2 = (TextView) findViewById(R.id.soal2);
        soal3 = (TextView) findViewById(R.id.soal3);
        soal4 = (TextView) findViewById(R.id.soal4);
        soal5 = (TextView) findViewById(R.id.soal5);
        soal6 = (TextView) findViewById(R.id.soal6);
        soal7 = (TextView) findViewById(R.id.soal7);
        soal8 = (TextView) findViewById(R.id.soal8);
        soal9 = (TextView) findViewById(R.id.soal9);
        soal10 = (TextView) findViewById(R.id.soal10);
        isi1 = (TextView) findViewById(R.id.isi1);
        isi2 = (TextView) findViewById(R.id.isi2);
        isi3 = (TextView) findViewById(R.id.isi3);
        isi4 = (TextView) findViewById(R.id.isi4);
        isi5 = (TextView) findViewById(R.id.isi5);
        isi6 = (TextView) findViewById(R.id.isi6);
        isi7 = (TextView) findViewById(R.id.isi7);
        isi8 = (TextView) findViewById(R.id.isi8);
        isi9 = (TextView) findViewById(R.id.isi9);
        isi10 = (TextView) findViewById(R.id.isi10);
        jumlah_benar_txt = (TextView) findViewById(R.id.jumlah_benar);
        jumlah_salah_txt = (TextView) findViewById(R.id.jumlah_salah);
        nilai_txt = (TextView) findViewById(R.id.nilai);
        image_salah1 = (ImageView)findViewById(R.id.image_salah1);
        image_salah2 = (ImageView)findViewById(R.id.image_salah2);
        image_salah3 = (ImageView)findViewById(R.id.image_salah3);
        image_salah4 = (ImageView)findViewById(R.id.image_salah4);
        image_salah5 = (ImageView)findViewById(R.id.image_salah5);
        image_salah6 = (ImageView)findViewById(R.id.image_salah6);
        image_salah7 = (ImageView)findViewById(R.id.image_salah7);
        image_salah8 = (ImageView)findViewById(R.id.image_salah8);
        image_salah9 = (ImageView)findViewById(R.id.image_salah9);
        image_salah10 = (ImageView)findViewById(R.id.image_salah10);
        image_benar1 = (ImageView)findViewById(R.id.image_benar1);
        image_benar2 = (ImageView)findViewById(R.id.image_benar2);
        image_benar3 = (ImageView)findViewById(R.id.image_benar3);
        image_benar4 = (ImageView)findViewById(R.id.image_benar4);
        image_benar5 = (ImageView)findViewById(R.id.image_benar5);
        image_benar6 = (ImageView)findViewById(R.id.image_benar6);
        image_benar7 = (ImageView)findViewById(R.id.image_benar7);
        image_benar8 = (ImageView)findViewById(R.id.image_benar8);
        image_benar9 = (ImageView)findViewById(R.id.image_benar9);
        image_benar10 = (ImageView)findViewById(R.id.image_benar10);
        periksa = (Button) findViewById(R.id.btn_periksa);
        exit = (Button) findViewById(R.id.btn_close);
        jawaban1 = (EditText) findViewById(R.id.jawaban1);
        jawaban2 = (EditText) findViewById(R.id.jawaban2);
        jawaban3 = (EditText) findViewById(R.id.jawaban3);
        jawaban4 = (EditText) findViewById(R.id.jawaban4);
        jawaban5 = (EditText) findViewById(R.id.jawaban5);
        jawaban6 = (EditText) findViewById(R.id.jawaban6);
        jawaban7 = (EditText) findViewById(R.id.jawaban7);
        jawaban8 = (EditText) findViewById(R.id.jawaban8);
        jawaban9 = (EditText) findViewById(R.id.jawaban9);
        jawaban10 = (EditText) findViewById(R.id.jawaban10);
        hasil_view = (LinearLayout) findViewById(R.id.layout_hasil);

        // Answer feedback starts hidden and is revealed per question only after a successful
        // check.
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
        image_salah1.setVisibility(View.GONE);
        image_salah2.setVisibility(View.GONE);
        image_salah3.setVisibility(View.GONE);
        image_salah4.setVisibility(View.GONE);
        image_salah5.setVisibility(View.GONE);
        image_salah6.setVisibility(View.GONE);
        image_salah7.setVisibility(View.GONE);
        image_salah8.setVisibility(View.GONE);
        image_salah9.setVisibility(View.GONE);
        image_salah10.setVisibility(View.GONE);
        image_benar1.setVisibility(View.GONE);
        image_benar2.setVisibility(View.GONE);
        image_benar3.setVisibility(View.GONE);
        image_benar4.setVisibility(View.GONE);
        image_benar5.setVisibility(View.GONE);
        image_benar6.setVisibility(View.GONE);
        image_benar7.setVisibility(View.GONE);
        image_benar8.setVisibility(View.GONE);
        image_benar9.setVisibility(View.GONE);
        image_benar10.setVisibility(View.GONE);
        // The results panel and the close button appear only once grading has run, when they
        // replace the check button.
        hasil_view.setVisibility(View.GONE);
        exit.setVisibility(View.GONE);

        /*mengambil nilai yang telah tersimpan sebelumnya*/
        dbHelper = new ScoreDatabase(getApplicationContext());
        // The read happens once, when the screen opens, so nilai_lama reflects the stored score
        // before this attempt.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        cursor = dbHelper.queryScore(db, LATIHAN_ID);
        // moveToFirst returns false for an empty result, leaving nilai_lama at its default of 0.
        if (cursor.moveToFirst()) {
            nilai_lama = CursorIntReader.readInt(cursor, 1, 0);
        }

        // Text is trimmed here so the trailing tabs never reach the screen.
        instruksi_soal.setText(INSTRUKSI.trim());
        soal1.setText(SOAL1.trim());
        soal2.setText(SOAL2.trim());
        soal3.setText(SOAL3.trim());
        soal4.setText(SOAL4.trim());
        soal5.setText(SOAL5.trim());
        soal6.setText(SOAL6.trim());
        soal7.setText(SOAL7.trim());
        soal8.setText(SOAL8.trim());
        soal9.setText(SOAL9.trim());
        soal10.setText(SOAL10.trim());
        // Model answers are filled in now but stay invisible; grading only toggles their
        // visibility.
        isi1.setText(JAWABAN_KONTRAKSI1.trim());
        isi2.setText(JAWABAN_KONTRAKSI2.trim());
        isi3.setText(JAWABAN_KONTRAKSI3.trim());
        isi4.setText(JAWABAN_KONTRAKSI4.trim());
        isi5.setText(JAWABAN_KONTRAKSI5.trim());
        isi6.setText(JAWABAN_KONTRAKSI6.trim());
        isi7.setText(JAWABAN_KONTRAKSI7.trim());
        isi8.setText(JAWABAN_KONTRAKSI8.trim());
        isi9.setText(JAWABAN_KONTRAKSI9.trim());
        isi10.setText(JAWABAN_KONTRAKSI10.trim());

        // Validates, locks, grades, scores and schedules the save, all in a single tap.
        periksa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chain stops at the first empty field in order 1 to 10, so one tap reports
                // only one missing answer. Nothing else changes on this path, so the student can
                // fill it in and tap again.
                if (EmptyFieldChecker.textEquals(jawaban1, "")) {
                    Toast.makeText(Latihan004Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(jawaban2, "")) {
                    Toast.makeText(Latihan004Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(jawaban3, "")) {
                    Toast.makeText(Latihan004Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(jawaban4, "")) {
                    Toast.makeText(Latihan004Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(jawaban5, "")) {
                    Toast.makeText(Latihan004Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(jawaban6, "")) {
                    Toast.makeText(Latihan004Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(jawaban7, "")) {
                    Toast.makeText(Latihan004Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(jawaban8, "")) {
                    Toast.makeText(Latihan004Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(jawaban9, "")) {
                    Toast.makeText(Latihan004Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(jawaban10, "")) {
                    Toast.makeText(Latihan004Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {

                    // Reached only when all ten fields are filled: results and the close button
                    // are shown and the check button disappears, which keeps the counters from
                    // being added to twice.
                    hasil_view.setVisibility(View.VISIBLE);
                    exit.setVisibility(View.VISIBLE);
                    periksa.setVisibility(View.GONE);
                    // Fields are locked so the graded answers on screen cannot be edited after the
                    // score is computed.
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

                    // The contracted form is tried first; a match shows the tick and adds one
                    // correct answer.
                    String jawaban_benar1 = EditTextReader.read(jawaban1);
                    if (AnswerMatcher.matches(JAWABAN_KONTRAKSI1, jawaban_benar1)) {
                        image_benar1.setVisibility(View.VISIBLE);
                        jumlah_benar ++;
                    } else {
                        // The same field is read again to test the full form, so an answer
                        // matching either form earns the point.
                        String jawaban_panjang1 = EditTextReader.read(jawaban1);
                        if (AnswerMatcher.matches(JAWABAN_LENGKAP1, jawaban_panjang1)) {
                            image_benar1.setVisibility(View.VISIBLE);
                            jumlah_benar ++;
                        } else {
                            // Neither form matched: the cross and the contracted model answer are
                            // shown, and nothing is counted, since wrong answers are derived later
                            // from the total.
                            image_salah1.setVisibility(View.VISIBLE);
                            isi1.setVisibility(View.VISIBLE);
                        }
                    }

                    // Questions 2 to 10 repeat the same two-form test against their own constants
                    // and views.
                    String jawaban_benar2 = EditTextReader.read(jawaban2);
                    if (AnswerMatcher.matches(JAWABAN_KONTRAKSI2, jawaban_benar2)) {
                        image_benar2.setVisibility(View.VISIBLE);
                        jumlah_benar ++;
                    } else {
                        String jawaban_panjang2 = EditTextReader.read(jawaban2);
                        if (AnswerMatcher.matches(JAWABAN_LENGKAP2, jawaban_panjang2)) {
                            image_benar2.setVisibility(View.VISIBLE);
                            jumlah_benar ++;
                        } else {
                            image_salah2.setVisibility(View.VISIBLE);
                            isi2.setVisibility(View.VISIBLE);
                        }
                    }

                    String jawaban_benar3 = EditTextReader.read(jawaban3);
                    if (AnswerMatcher.matches(JAWABAN_KONTRAKSI3, jawaban_benar3)) {
                        image_benar3.setVisibility(View.VISIBLE);
                        jumlah_benar ++;
                    } else {
                        String jawaban_panjang3 = EditTextReader.read(jawaban3);
                        if (AnswerMatcher.matches(JAWABAN_LENGKAP3, jawaban_panjang3)) {
                            image_benar3.setVisibility(View.VISIBLE);
                            jumlah_benar ++;
                        } else {
                            image_salah3.setVisibility(View.VISIBLE);
                            isi3.setVisibility(View.VISIBLE);
                        }
                    }

                    String jawaban_benar4 = EditTextReader.read(jawaban4);
                    if (AnswerMatcher.matches(JAWABAN_KONTRAKSI4, jawaban_benar4)) {
                        image_benar4.setVisibility(View.VISIBLE);
                        jumlah_benar ++;
                    } else {
                        String jawaban_panjang4 = EditTextReader.read(jawaban4);
                        if (AnswerMatcher.matches(JAWABAN_LENGKAP4, jawaban_panjang4)) {
                            image_benar4.setVisibility(View.VISIBLE);
                            jumlah_benar ++;
                        } else {
                            image_salah4.setVisibility(View.VISIBLE);
                            isi4.setVisibility(View.VISIBLE);
                        }
                    }

                    String jawaban_benar5 = EditTextReader.read(jawaban5);
                    if (AnswerMatcher.matches(JAWABAN_KONTRAKSI5, jawaban_benar5)) {
                        image_benar5.setVisibility(View.VISIBLE);
                        jumlah_benar ++;
                    } else {
                        String jawaban_panjang5 = EditTextReader.read(jawaban5);
                        if (AnswerMatcher.matches(JAWABAN_LENGKAP5, jawaban_panjang5)) {
                            image_benar5.setVisibility(View.VISIBLE);
                            jumlah_benar ++;
                        } else {
                            image_salah5.setVisibility(View.VISIBLE);
                            isi5.setVisibility(View.VISIBLE);
                        }
                    }

                    String jawaban_benar6 = EditTextReader.read(jawaban6);
                    if (AnswerMatcher.matches(JAWABAN_KONTRAKSI6, jawaban_benar6)) {
                        image_benar6.setVisibility(View.VISIBLE);
                        jumlah_benar ++;
                    } else {
                        String jawaban_panjang6 = EditTextReader.read(jawaban6);
                        if (AnswerMatcher.matches(JAWABAN_LENGKAP6, jawaban_panjang6)) {
                            image_benar6.setVisibility(View.VISIBLE);
                            jumlah_benar ++;
                        } else {
                            image_salah6.setVisibility(View.VISIBLE);
                            isi6.setVisibility(View.VISIBLE);
                        }
                    }

                    String jawaban_benar7 = EditTextReader.read(jawaban7);
                    if (AnswerMatcher.matches(JAWABAN_KONTRAKSI7, jawaban_benar7)) {
                        image_benar7.setVisibility(View.VISIBLE);
                        jumlah_benar ++;
                    } else {
                        String jawaban_panjang7 = EditTextReader.read(jawaban7);
                        if (AnswerMatcher.matches(JAWABAN_LENGKAP7, jawaban_panjang7)) {
                            image_benar7.setVisibility(View.VISIBLE);
                            jumlah_benar ++;
                        } else {
                            image_salah7.setVisibility(View.VISIBLE);
                            isi7.setVisibility(View.VISIBLE);
                        }
                    }

                    String jawaban_benar8 = EditTextReader.read(jawaban8);
                    if (AnswerMatcher.matches(JAWABAN_KONTRAKSI8, jawaban_benar8)) {
                        image_benar8.setVisibility(View.VISIBLE);
                        jumlah_benar ++;
                    } else {
                        String jawaban_panjang8 = EditTextReader.read(jawaban8);
                        if (AnswerMatcher.matches(JAWABAN_LENGKAP8, jawaban_panjang8)) {
                            image_benar8.setVisibility(View.VISIBLE);
                            jumlah_benar ++;
                        } else {
                            image_salah8.setVisibility(View.VISIBLE);
                            isi8.setVisibility(View.VISIBLE);
                        }
                    }

                    String jawaban_benar9 = EditTextReader.read(jawaban9);
                    if (AnswerMatcher.matches(JAWABAN_KONTRAKSI9, jawaban_benar9)) {
                        image_benar9.setVisibility(View.VISIBLE);
                        jumlah_benar ++;
                    } else {
                        String jawaban_panjang9 = EditTextReader.read(jawaban9);
                        if (AnswerMatcher.matches(JAWABAN_LENGKAP9, jawaban_panjang9)) {
                            image_benar9.setVisibility(View.VISIBLE);
                            jumlah_benar ++;
                        } else {
                            image_salah9.setVisibility(View.VISIBLE);
                            isi9.setVisibility(View.VISIBLE);
                        }
                    }

                    String jawaban_benar10 = EditTextReader.read(jawaban10);
                    if (AnswerMatcher.matches(JAWABAN_KONTRAKSI10, jawaban_benar10)) {
                        image_benar10.setVisibility(View.VISIBLE);
                        jumlah_benar ++;
                    } else {
                        String jawaban_panjang10 = EditTextReader.read(jawaban10);
                        if (AnswerMatcher.matches(JAWABAN_LENGKAP10, jawaban_panjang10)) {
                            image_benar10.setVisibility(View.VISIBLE);
                            jumlah_benar ++;
                        } else {
                            image_salah10.setVisibility(View.VISIBLE);
                            isi10.setVisibility(View.VISIBLE);
                        }
                    }

                    // Wrong answers are not counted during grading; with all ten fields filled,
                    // everything that is not correct is wrong. For example, 7 correct gives 3
                    // wrong.
                    jumlah_salah = 10 - jumlah_benar;
                    // Ten points per correct answer, so 7 correct gives 70 and a full score is
                    // 100.
                    nilai = jumlah_benar * 10;

                    // Each value is shown after a colon prefix, for example ": 70".
                    jumlah_benar_txt.setText(": " + jumlah_benar);
                    jumlah_salah_txt.setText(": " + jumlah_salah);
                    nilai_txt.setText(": " + nilai);

                    // Pads to three digits: 0 becomes "000", 70 becomes "070", and 100 stays
                    // "100". Because scores are multiples of ten, the first branch is taken only
                    // for 0.
                    if (nilai < 10) {
                        nilai_string = "00" + nilai;
                    } else if (nilai < 100) {
                        nilai_string = "0" + nilai;
                    } else {
                        nilai_string = String.valueOf(nilai);
                    }

                    // The click listener already runs on the UI thread, so this posts the block to
                    // run there too. The Handler created inside is therefore bound to the main
                    // looper.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            /*Delay 700 milidetik sebelum menyimpan nilai baru*/
                            Handler handler = new Handler();
                            // The save runs 700 ms after grading, on the main thread, and reads
                            // the nilai and nilai_string fields as they are at that moment.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    // A save happens only for an improvement; equal or lower
                                    // scores leave the stored value untouched. For example, with
                                    // 70 stored, a new 70 is skipped and an 80 is saved.
                                    if (nilai_lama < nilai) {
                                        String s = nilai_string;
                                        // A new helper is built from the activity, replacing the
                                        // one created in onCreate, and is closed right after the
                                        // write.
                                        dbHelper = new ScoreDatabase(context);
                                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                                        // The exercise id is passed as both of the first two
                                        // arguments, along with the padded score text and the
                                        // writable database.
                                        dbHelper.saveScore(LATIHAN_ID, LATIHAN_ID, s, db);
                                        // Closing the helper ends this write's use of the database
                                        // before the runnable returns.
                                        dbHelper.close();
                                    }
                                }
                            }, 700L);
                        }
                    });

                }
            }
        });

        // Only visible after grading; finish simply closes the screen without any further save.
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Everything for the ad is inside one try block, so a failure at any step leaves the
        // exercise working and the container empty.
        try {
            // Container in the layout that receives the ad view at the end of this block.
            LinearLayout ads = (LinearLayout) findViewById(R.id.adView);
            e1.e_2 adView = new e1.e_2(this);
            adView.setAdSize(d_2.j);
            // Key material comes from a string resource, so the key changes whenever that resource
            // changes.
            String b = getString(R.string.banner_id);
            /*ID unit iklan didekripsi dengan kunci AES dari hash SHA-256 banner_id*/
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The text is hashed as UTF-8 bytes, so the key depends on those exact bytes.
            byte[] bytes = b.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            // SHA-256 yields 32 bytes, so the key is a 256-bit AES key.
            SecretKeySpec key = new SecretKeySpec(digest.digest(), "AES");
            // Only the algorithm name is given, so mode and padding are the security provider's
            // defaults for "AES".
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // The embedded Base64 text is decoded to raw bytes, then decrypted in one call. A
            // wrong key or bad padding throws, which lands in the catch below.
            byte[] decrypted = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp",
                    Base64.DEFAULT));
            // The decrypted bytes are turned into text with the platform's default charset.
            String c = new String(decrypted);
            adView.setAdUnitId(c);
            adView.a(new e1.c_2.a_2().a());
            // Added at full width and content height; this is the last step, so the view is
            // attached only when every earlier step succeeded.
            ads.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
