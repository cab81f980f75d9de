/*
 * Runs a ten-question verb exercise. onCreate binds every view, hides the result-phase widgets,
 * reads the stored score for lesson "002" and fills the question and answer-key texts. Tapping the
 * check button requires all ten fields to be filled. It then locks the fields, marks each answer
 * against a primary and an alternative key, and shows the correct count, the wrong count and a
 * score of ten points per correct answer. If that score is above the stored one, it is written
 * back as a three-digit string 700 ms later. Last, a banner ad is added, using a unit id decrypted
 * at runtime.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.StringBuilderFactory;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.BaseActivity;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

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
 * Each numbered field belongs to one of ten parallel sets, so question n uses soal n, isi n,
 * jawaban n, image_benar n, image_salah n and the n-th key strings. Adding or changing a question
 * means touching every set, plus the checks in onCreate and the hard-coded total of 10 used for
 * the wrong count.
 */
public class Latihan002Activity extends BaseActivity {


    /**
     * soal fields show the prompts. isi fields show the expected answer and are revealed only for
     * questions marked wrong. The last three receive the correct count, the wrong count and the
     * score after checking.
     */
    public TextView soal1, soal2, soal3, soal4, soal5, soal6, soal7, soal8, soal9, soal10,
            isi1, isi2, isi3, isi4, isi5, isi6, isi7, isi8, isi9, isi10, jumlah_benar, jumlah_salah, nilai;
    /**
     * One correct mark and one wrong mark per question, all hidden at start. Checking makes
     * exactly one mark of each pair visible.
     */
    public ImageView image_salah1, image_salah2, image_salah3, image_salah4, image_salah5, image_salah6,
    image_salah7, image_salah8, image_salah9, image_salah10, image_benar1, image_benar2, image_benar3,
    image_benar4, image_benar5, image_benar6, image_benar7, image_benar8, image_benar9, image_benar10;
    /**
     * The learner's typed answers. They are disabled after checking, so the text that was marked
     * cannot be edited afterwards.
     */
    public EditText jawaban1, jawaban2, jawaban3, jawaban4, jawaban5, jawaban6, jawaban7, jawaban8, jawaban9, jawaban10;
    public TextView instruksi_soal;

    public LinearLayout resultLayout;

    /**
     * Result of the score lookup in onCreate; only its first row is read.
     */
    public Cursor cursor;
    /**
     * Stored score for this lesson, compared as an int against the new score. It stays at its
     * default 0 when the lookup has no row, because nothing else assigns it before the comparison.
     */
    public int studyScore;
    /**
     * The new score zero-padded to three characters, for example 70 becomes "070". This string,
     * not the int, is what gets written to the database.
     */
    public String scoreTxt;

    public ScoreDatabase scoreDatabase;

    /**
     * These counters start at zero and only the check handler changes them. They are never reset,
     * which holds up because the check button is hidden after the first complete check, so the
     * marking branch runs once per activity instance.
     */
    public int correct = 0, wrong = 0, score = 0;
    public Button btnPeriska, btnClose;
    /**
     * Key used both to look up and to update this exercise's score row.
     */
    public String lessonId = "002";
    /**
     * The trailing tab on this text and on every prompt and key string is removed with trim()
     * before display.
     */
    public String instruksi = "Masukkan bentuk kata kerja yang benar ke dalam titik-titik. Gunakan Simple Present dalam pernyataan.\n" +
            "\n" +
            "Contoh:\n" +
            "We often .... her name. (to shout)\n" +
            "\n" +
            "Jawaban:\n" +
            "shout\t";

    public String perintah1 = "I ..... good marks. (to get)\t",
            perintah2 = "Rita ..... exercises. (to do)\t",
            perintah3 = "We often ..... the table. (to lay)\t",
            perintah4 = "Tim and Pat ..... pictures. (to upload)\t",
            perintah5 = "Oliver always ..... fun. (to have)\t",
            perintah6 = "Maria sometimes ..... their room. (to tidy up)\t",
            perintah7 = "He often ..... new shoes. (to buy)\t",
            perintah8 = "The dog never ..... out of the house. (to run)\t",
            perintah9 = "You ..... your glasses. (to need)\t",
            perintah10 = "She ..... snakes. (to touch)\t";
    /**
     * Primary expected answers, passed untrimmed to AnswerMatcher but shown trimmed in the isi
     * fields when an answer is wrong.
     */
    public String jawaban_no1 = "get\t",
            jawaban_no2 = "does\t",
            jawaban_no3 = "lay\t",
            jawaban_no4 = "upload\t",
            jawaban_no5 = "has\t",
            jawaban_no6 = "tidies up\t",
            jawaban_no7 = "buys\t",
            jawaban_no8 = "runs\t",
            jawaban_no9 = "need\t",
            jawaban_no10 = "touches\t";

    /**
     * Second accepted answer per question, tried only when the primary match fails. Here each one
     * holds the same text as its primary key.
     */
    public String jawaban_alternatif_no1 = "get\t",
            jawaban_alternatif_no2 = "does\t",
            jawaban_alternatif_no3 = "lay\t",
            jawaban_alternatif_no4 = "upload\t",
            jawaban_alternatif_no5 = "has\t",
            jawaban_alternatif_no6 = "tidies up\t",
            jawaban_alternatif_no7 = "buys\t",
            jawaban_alternatif_no8 = "runs\t",
            jawaban_alternatif_no9 = "need\t",
            jawaban_alternatif_no10 = "touches\t";

    /**
     * Captured as a field so the delayed save runnable, nested two anonymous classes deep, can
     * open the database with the activity as context.
     */
    public Context mContext = Latihan002Activity.this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below; a missing id makes findViewById return
        // null and the setVisibility calls that follow throw.
        setContentView(R.layout.activity_latihan001);


        // View lookup happens before any visibility or text change below, since those calls
        // dereference these fields.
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
        jumlah_benar = (TextView) findViewById(R.id.jumlah_benar);
        jumlah_salah = (TextView) findViewById(R.id.jumlah_salah);
        nilai = (TextView) findViewById(R.id.nilai);

        image_salah1 = (ImageView) findViewById(R.id.image_salah1);
        image_salah2 = (ImageView) findViewById(R.id.image_salah2);
        image_salah3 = (ImageView) findViewById(R.id.image_salah3);
        image_salah4 = (ImageView) findViewById(R.id.image_salah4);
        image_salah5 = (ImageView) findViewById(R.id.image_salah5);
        image_salah6 = (ImageView) findViewById(R.id.image_salah6);
        image_salah7 = (ImageView) findViewById(R.id.image_salah7);
        image_salah8 = (ImageView) findViewById(R.id.image_salah8);
        image_salah9 = (ImageView) findViewById(R.id.image_salah9);
        image_salah10 = (ImageView) findViewById(R.id.image_salah10);

        image_benar1 = (ImageView) findViewById(R.id.image_benar1);
        image_benar2 = (ImageView) findViewById(R.id.image_benar2);
        image_benar3 = (ImageView) findViewById(R.id.image_benar3);
        image_benar4 = (ImageView) findViewById(R.id.image_benar4);
        image_benar5 = (ImageView) findViewById(R.id.image_benar5);
        image_benar6 = (ImageView) findViewById(R.id.image_benar6);
        image_benar7 = (ImageView) findViewById(R.id.image_benar7);
        image_benar8 = (ImageView) findViewById(R.id.image_benar8);
        image_benar9 = (ImageView) findViewById(R.id.image_benar9);
        image_benar10 = (ImageView) findViewById(R.id.image_benar10);

        btnPeriska = (Button) findViewById(R.id.btn_periksa);
        btnClose = (Button) findViewById(R.id.btn_close);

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

        resultLayout = (LinearLayout) findViewById(R.id.layout_hasil);

        // Everything that belongs to the result phase starts hidden, and only the check handler
        // reveals it.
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

        resultLayout.setVisibility(View.GONE);

        btnClose.setVisibility(View.GONE);

        /**
         * Cek skor yang telah disimpan
         * */
        scoreDatabase = new ScoreDatabase(getApplicationContext());
        // This read handle serves only the lookup; the save later opens its own writable handle.
        SQLiteDatabase db = scoreDatabase.getReadableDatabase();
        cursor = scoreDatabase.query(db, lessonId);
        if (cursor.moveToFirst()){
            // CursorIntReader is given the cursor, column index 1 and 0. If moveToFirst is false,
            // studyScore keeps its default 0.
            studyScore = CursorIntReader.read(cursor,1,0);
        }

        //siapkan semua text
        instruksi_soal.setText(instruksi.trim());
        // Prompts and keys are set once here. The key TextViews already hold the expected answers
        // while hidden, so revealing them later needs no text change.
        soal1.setText(perintah1.trim());
        soal2.setText(perintah2.trim());
        soal3.setText(perintah3.trim());
        soal4.setText(perintah4.trim());
        soal5.setText(perintah5.trim());
        soal6.setText(perintah6.trim());
        soal7.setText(perintah7.trim());
        soal8.setText(perintah8.trim());
        soal9.setText(perintah9.trim());
        soal10.setText(perintah10.trim());
        isi1.setText(jawaban_no1.trim());
        isi2.setText(jawaban_no2.trim());
        isi3.setText(jawaban_no3.trim());
        isi4.setText(jawaban_no4.trim());
        isi5.setText(jawaban_no5.trim());
        isi6.setText(jawaban_no6.trim());
        isi7.setText(jawaban_no7.trim());
        isi8.setText(jawaban_no8.trim());
        isi9.setText(jawaban_no9.trim());
        isi10.setText(jawaban_no10.trim());

        /**
         * Periksa semua jawaban, tampilkan hasil dan simpan skor jika lebih tinggi
         * */
        btnPeriska.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fields are tested in order 1 to 10 and only the first empty one is reported in
                // the toast. On any empty field nothing else happens, so the learner can fill it
                // in and tap again.
                if  (EmptyFieldChecker.isEmpty(jawaban1,"")){
                    Toast.makeText(Latihan002Activity.this,"Soal nomor 1 belum diisi",Toast.LENGTH_LONG).show();
                } else if(EmptyFieldChecker.isEmpty(jawaban2,"")){
                    Toast.makeText(Latihan002Activity.this,"Soal nomor 2 belum diisi",Toast.LENGTH_LONG).show();
                } else if(EmptyFieldChecker.isEmpty(jawaban3,"")){
                    Toast.makeText(Latihan002Activity.this,"Soal nomor 3 belum diisi",Toast.LENGTH_LONG).show();
                } else if(EmptyFieldChecker.isEmpty(jawaban4,"")){
                    Toast.makeText(Latihan002Activity.this,"Soal nomor 4 belum diisi",Toast.LENGTH_LONG).show();
                } else if(EmptyFieldChecker.isEmpty(jawaban5,"")){
                    Toast.makeText(Latihan002Activity.this,"Soal nomor 5 belum diisi",Toast.LENGTH_LONG).show();
                } else if(EmptyFieldChecker.isEmpty(jawaban6,"")){
                    Toast.makeText(Latihan002Activity.this,"Soal nomor 6 belum diisi",Toast.LENGTH_LONG).show();
                } else if(EmptyFieldChecker.isEmpty(jawaban7,"")){
                    Toast.makeText(Latihan002Activity.this,"Soal nomor 7 belum diisi",Toast.LENGTH_LONG).show();
                } else if(EmptyFieldChecker.isEmpty(jawaban8,"")){
                    Toast.makeText(Latihan002Activity.this,"Soal nomor 8 belum diisi",Toast.LENGTH_LONG).show();
                } else if(EmptyFieldChecker.isEmpty(jawaban9,"")){
                    Toast.makeText(Latihan002Activity.this,"Soal nomor 9 belum diisi",Toast.LENGTH_LONG).show();
                } else if(EmptyFieldChecker.isEmpty(jawaban10,"")){
                    Toast.makeText(Latihan002Activity.this,"Soal nomor 10 belum diisi",Toast.LENGTH_LONG).show();
                }else {


                    // Showing the close button and hiding the check button means this marking
                    // branch cannot be entered a second time.
                    resultLayout.setVisibility(View.VISIBLE);
                    btnClose.setVisibility(View.VISIBLE);
                    btnPeriska.setVisibility(View.GONE);

                    // Locking all fields before reading them keeps the marked text and the
                    // displayed result consistent.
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

                    // The primary key is tried first. On a miss the field is read again and
                    // matched against the alternative key. Only when both miss are the wrong mark
                    // and the expected answer shown. A correct answer increments correct once,
                    // whichever key it matched.
                    String j1 = EditTextReader.read(jawaban1);
                    if (AnswerMatcher.matches(jawaban_no1,j1)) {
                        image_benar1.setVisibility(View.VISIBLE);
                        correct++;

                    } else {

                        // Same field read again, this time for the alternative key.
                        String alt1 = EditTextReader.read(jawaban1);
                        if (AnswerMatcher.matches(jawaban_alternatif_no1,alt1)){
                            image_benar1.setVisibility(View.VISIBLE);
                            correct++;
                        }else {
                            image_salah1.setVisibility(View.VISIBLE);
                            isi1.setVisibility(View.VISIBLE);
                        }

                    }



                    // Question 2 follows the same two-step match as question 1; questions 3 to 10
                    // below repeat it with their own fields.
                    String j2 = EditTextReader.read(jawaban2);
                    if (AnswerMatcher.matches(jawaban_no2,j2)) {
                        image_benar2.setVisibility(View.VISIBLE);
                        correct++;

                    } else {
                        String alt2 = EditTextReader.read(jawaban2);
                        if (AnswerMatcher.matches(jawaban_alternatif_no2,alt2)){
                            image_benar2.setVisibility(View.VISIBLE);
                            correct++;
                        }else {
                            image_salah2.setVisibility(View.VISIBLE);
                            isi2.setVisibility(View.VISIBLE);
                        }

                    }

                    // Question 3: primary key, then alternative, then wrong mark with the key
                    // revealed.
                    String j3 = EditTextReader.read(jawaban3);
                    if (AnswerMatcher.matches(jawaban_no3,j3)) {
                        image_benar3.setVisibility(View.VISIBLE);
                        correct++;

                    } else {
                        String alt3 = EditTextReader.read(jawaban3);
                        if (AnswerMatcher.matches(jawaban_alternatif_no3,alt3)){

                            image_benar3.setVisibility(View.VISIBLE);
                            correct++;
                        }else {
                            image_salah3.setVisibility(View.VISIBLE);
                            isi3.setVisibility(View.VISIBLE);
                        }

                    }

                    // Question 4, same pattern.
                    String j4 = EditTextReader.read(jawaban4);
                    if (AnswerMatcher.matches(jawaban_no4,j4)) {
                        image_benar4.setVisibility(View.VISIBLE);
                        correct++;

                    } else {
                        String alt4 = EditTextReader.read(jawaban4);
                        if (AnswerMatcher.matches(jawaban_alternatif_no4,alt4)){

                            image_benar4.setVisibility(View.VISIBLE);
                            correct++;
                        }else {
                            image_salah4.setVisibility(View.VISIBLE);
                            isi4.setVisibility(View.VISIBLE);
                        }

                    }

                    // Question 5, same pattern.
                    String j5 = EditTextReader.read(jawaban5);
                    if (AnswerMatcher.matches(jawaban_no5,j5)) {
                        image_benar5.setVisibility(View.VISIBLE);
                        correct++;

                    } else {
                        String alt5 = EditTextReader.read(jawaban5);
                        if (AnswerMatcher.matches(jawaban_alternatif_no5,alt5)){
                            image_benar5.setVisibility(View.VISIBLE);
                            correct++;
                        }else {
                            image_salah5.setVisibility(View.VISIBLE);
                            isi5.setVisibility(View.VISIBLE);
                        }

                    }


                    // Question 6; the key has two words, so the comparison covers the whole phrase
                    // as AnswerMatcher handles it.
                    String j6 = EditTextReader.read(jawaban6);
                    if (AnswerMatcher.matches(jawaban_no6,j6)) {
                        image_benar6.setVisibility(View.VISIBLE);
                        correct++;

                    } else {
                        String alt6 = EditTextReader.read(jawaban6);
                        if (AnswerMatcher.matches(jawaban_alternatif_no6,alt6)){
                            image_benar6.setVisibility(View.VISIBLE);
                            correct++;
                        }else {
                            image_salah6.setVisibility(View.VISIBLE);
                            isi6.setVisibility(View.VISIBLE);
                        }

                    }


                    // Question 7, same pattern.
                    String j7 = EditTextReader.read(jawaban7);
                    if (AnswerMatcher.matches(jawaban_no7,j7)) {
                        image_benar7.setVisibility(View.VISIBLE);
                        correct++;

                    } else {
                        String alt7 = EditTextReader.read(jawaban7);
                        if (AnswerMatcher.matches(jawaban_alternatif_no7,alt7)){
                            image_benar7.setVisibility(View.VISIBLE);
                            correct++;
                        }else {
                            image_salah7.setVisibility(View.VISIBLE);
                            isi7.setVisibility(View.VISIBLE);
                        }

                    }


                    // Question 8, same pattern.
                    String j8 = EditTextReader.read(jawaban8);
                    if (AnswerMatcher.matches(jawaban_no8,j8)) {
                        image_benar8.setVisibility(View.VISIBLE);
                        correct++;

                    } else {
                        String alt8 = EditTextReader.read(jawaban8);
                        if (AnswerMatcher.matches(jawaban_alternatif_no8,alt8)){
                            image_benar8.setVisibility(View.VISIBLE);
                            correct++;
                        }else {
                            image_salah8.setVisibility(View.VISIBLE);
                            isi8.setVisibility(View.VISIBLE);
                        }

                    }



                    // Question 9, same pattern.
                    String j9 = EditTextReader.read(jawaban9);
                    if (AnswerMatcher.matches(jawaban_no9,j9)) {
                        image_benar9.setVisibility(View.VISIBLE);
                        correct++;

                    } else {
                        String alt9 = EditTextReader.read(jawaban9);
                        if (AnswerMatcher.matches(jawaban_alternatif_no9,alt9)){
                            image_benar9.setVisibility(View.VISIBLE);
                            correct++;
                        }else {
                            image_salah9.setVisibility(View.VISIBLE);
                            isi9.setVisibility(View.VISIBLE);
                        }

                    }


                    // Question 10, the last one counted toward the fixed total of 10.
                    String j10 = EditTextReader.read(jawaban10);
                    if (AnswerMatcher.matches(jawaban_no10,j10)) {
                        image_benar10.setVisibility(View.VISIBLE);
                        correct++;

                    } else {
                        String alt10 = EditTextReader.read(jawaban10);
                        if (AnswerMatcher.matches(jawaban_alternatif_no10,alt10)){
                            image_benar10.setVisibility(View.VISIBLE);
                            correct++;
                        }else {
                            image_salah10.setVisibility(View.VISIBLE);
                            isi10.setVisibility(View.VISIBLE);
                        }

                    }


                    // Worked example: 7 matches give wrong = 10 - 7 = 3 and score = 7 * 10 = 70.
                    wrong = 10 - correct;
                    score = correct * 10;

                    // Each label gets its own builder seeded with ": ", which ScoreTextWriter
                    // combines with the number and writes into the matching TextView.
                    StringBuilder benarText = StringBuilderFactory.create(": ");
                    ScoreTextWriter.write(correct, benarText, jumlah_benar);
                    StringBuilder salahText = StringBuilderFactory.create(": ");
                    ScoreTextWriter.write(wrong, salahText, jumlah_salah);
                    StringBuilder nilaiText = StringBuilderFactory.create(": ");
                    ScoreTextWriter.write(score, nilaiText, nilai);

                    // Score is always a multiple of ten from 0 to 100. The first branch therefore
                    // only catches 0, giving "000". The second covers 10 to 90, for example 40
                    // gives "040". The last is reached only by 100.
                    if (score < 10) {
                        scoreTxt = "00" + score;
                    } else if (score < 100){
                        // 0 + "" turns the expression into string concatenation, so the leading
                        // zero is kept as a character instead of being added numerically.
                        scoreTxt = 0 + "" + score;
                    } else {
                        scoreTxt = "" + score;
                    }


                    // onClick already runs on the UI thread, so runOnUiThread executes this
                    // runnable immediately. The Handler created inside it is bound to the main
                    // looper.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Handler handler = new Handler();
                            // The save is deferred by 700 ms and then runs on the main thread.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Strictly greater is required. For example, stored 60 and new
                                    // 70 saves "070", while an equal score writes nothing. With no
                                    // stored row, a score of 0 is never saved, because 0 < 0 is
                                    // false.
                                    if (studyScore < score){

                                        // Reads scoreTxt when the delayed runnable fires, not when
                                        // it was posted; nothing changes it in between, because
                                        // checking runs only once.
                                        String scoreNum = scoreTxt;

                                        //Add score to DB
                                        scoreDatabase = new ScoreDatabase(mContext);
                                        SQLiteDatabase db = scoreDatabase.getWritableDatabase();
                                        // lessonId is passed as both of the first two arguments,
                                        // together with the padded score text and the writable
                                        // handle.
                                        scoreDatabase.updateScore(lessonId,lessonId,scoreNum,db);
                                        scoreDatabase.close();
                                    }
                                }
                            }, 700);
                        }
                    });
                }
            }
        });



        //Button to close the practice
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the exercise screen; this button only becomes visible after a complete
                // check.
                finish();
            }
        });


        //--------------------------------------------------------------------------------
        //Add AdMob
        try {
            // The banner is added to this container. If the id is missing, the null container
            // throws at addView and the catch below absorbs it.
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);

            //Add banner
            AdView mAdView = new AdView(Latihan002Activity.this);
            // Size is set before the unit id and before loading the request.
            mAdView.setAdSize(AdSize.SMART_BANNER);

            // This resource text is the key material. Changing it changes the derived key, and the
            // embedded cipher text would then fail to decrypt.
            String kode = getString(R.string.banner_id);

            // The AES key is the SHA-256 hash of the banner_id resource
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            // The UTF-8 bytes of the resource are the only input to the digest.
            byte[] salt = kode.getBytes("UTF-8");
            messageDigest.update(salt, 0, salt.length);
            // SHA-256 produces 32 bytes, so the key spec below is a 256-bit AES key.
            byte[] hashBytes = messageDigest.digest();

            SecretKeySpec secretKeySpec = new SecretKeySpec(hashBytes,"AES");
            // "AES" alone leaves mode and padding to the provider's default. The embedded cipher
            // text only decrypts under the same settings.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

            String cipherText = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";
            // Base64 decoding must come before decryption, because the cipher works on the raw
            // bytes.
            byte[] bytesCipher = Base64.decode(cipherText,Base64.DEFAULT);
            // doFinal throws if the key or padding does not fit the data. That exception skips the
            // rest of the ad setup and lands in the catch.
            byte[] decryptedBytes = cipher.doFinal(bytesCipher);

            // Bytes become text with the platform default charset, which on Android is UTF-8.
            String DecryptText = new String(decryptedBytes);
            // The decrypted text becomes the ad unit id, which must be set before loadAd is
            // called.
            mAdView.setAdUnitId(DecryptText);

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // Banner fills the container's width and takes only the height it needs.
            adContainer.addView(mAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e){
            // Any failure in the resource lookup, hashing, decryption or ad loading ends here, so
            // the screen just shows no banner. The quiz is unaffected because it is fully set up
            // before this block.
            e.printStackTrace();
        }
        //--------------------------------------------------------------------------------
    }
}
