/*
 * Runs one fill-in-the-blank exercise of ten sentences, checks the typed answers, shows per-item
 * marks and a score, and stores the score when it beats the one already saved. onCreate binds
 * every view, hides all feedback, reads any saved score for lessonId, fills the texts, and wires
 * two buttons. The check button's listener is the only path that changes correctCount, wrongCount,
 * score and scoreText. Its delayed save step then reads score, scoreText and savedScore, so those
 * fields must be set before the write runs. A banner ad is built at the end inside its own try
 * block, so a failure there leaves the exercise working.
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

import base.BaseActivity;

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

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Every question, answer, counter and view is a separate public field, not an array. Adding or
 * removing an item means touching the matching field, lookup, visibility line, text line, empty
 * check and answer block for that number.
 */
public class Latihan032Activity extends BaseActivity {

    /**
     * Key under which this exercise's score is read in onCreate and written after checking. It is
     * also passed twice to saveScore.
     */
    public String lessonId = "032";

    //DEKLARASI TEXT
    public String instructionText = "Lengkapi kalimat dibawah ini dengar benar. Gunakan Simple Future Tense dalam pernyataan!\t";
    /**
     * Each text ends in a tab that trim() removes before display, so the tab never reaches the
     * screen.
     */
    public String questionText1 = "Tomorrow it ..... on the south coast. (to rain)\t";
    public String questionText2 = "My friend ..... 12 next Monday. (to be)\t";
    public String questionText3 = "Hey John! Wait a minute. I ..... with you. (to walk)\t";
    public String questionText4 = "She ..... her boss next week. (to contact)\t";
    public String questionText5 = "I think you ..... this job. (to get)\t";
    public String questionText6 = "They ..... at about 6 pm. (to arrive)\t";
    public String questionText7 = "The teacher ..... this exercise. (to explain)\t";
    public String questionText8 = "He ..... the bottle of water. (to drop)\t";
    public String questionText9 = "Lots of accidents ..... in that weather. (to happen)\t";
    public String questionText10 = "She ..... if you show her the spider. (to scream)\t";
    /**
     * Primary answers. They are trimmed only when shown in answerView. AnswerMatcher receives them
     * untrimmed, with the trailing tab and, for number 7, an extra space, so how whitespace is
     * handled depends on AnswerMatcher.
     */
    public String answer1 = "will rain\t";
    public String answer2 = "will be\t";
    public String answer3 = "will walk\t";
    public String answer4 = "will contact\t";
    public String answer5 = "will get\t";
    public String answer6 = "will arrive\t";
    public String answer7 = "will explain \t";
    public String answer8 = "will drop\t";
    public String answer9 = "will happen\t";
    public String answer10 = "will scream\t";
    /**
     * Read only when the primary answer for the same number fails to match. Each alternate is
     * compared against a fresh read of the same input field.
     */
    public String alternateAnswer1 = "will rain\t";
    public String alternateAnswer2 = "will be\t";
    public String alternateAnswer3 = "will walk\t";
    public String alternateAnswer4 = "will contact\t";
    public String alternateAnswer5 = "will get\t";
    public String alternateAnswer6 = "will arrive\t";
    public String alternateAnswer7 = "will explain \t";
    public String alternateAnswer8 = "will drop\t";
    public String alternateAnswer9 = "will happen\t";
    public String alternateAnswer10 = "will scream\t";

    //DEKLARASI VARIABLE
    public int correctCount = 0;
    /**
     * Derived after checking as 10 minus correctCount, so it assumes exactly ten items.
     */
    public int wrongCount = 0;
    /**
     * correctCount times 10, so always a multiple of 10 from 0 to 100.
     */
    public int score = 0;
    /**
     * Zero-padded three-character form of score, which is the value handed to the database.
     */
    public String scoreText;
    /**
     * Best score read at start. It stays 0 when no row exists for lessonId, which lets any score
     * above 0 be written.
     */
    public int savedScore;
    /**
     * Created in onCreate for the read and created again inside the delayed save, which closes the
     * instance it opened.
     */
    public ScoreDatabase quizDatabase;
    public Cursor cursor;
    /**
     * Holds the activity itself, so the nested Runnable can build the database helper without an
     * outer-class reference.
     */
    public Context activityContext = this;

    //DEKLARASI KOMPONEN LAYOUT (TEXTVIEW)
    public TextView instructionView;
    public TextView questionView1;
    public TextView questionView2;
    public TextView questionView3;
    public TextView questionView4;
    public TextView questionView5;
    public TextView questionView6;
    public TextView questionView7;
    public TextView questionView8;
    public TextView questionView9;
    public TextView questionView10;
    public TextView answerView1;
    public TextView answerView2;
    public TextView answerView3;
    public TextView answerView4;
    public TextView answerView5;
    public TextView answerView6;
    public TextView answerView7;
    public TextView answerView8;
    public TextView answerView9;
    public TextView answerView10;
    /**
     * Filled only after a full check, inside resultLayout.
     */
    public TextView correctCountView;
    public TextView wrongCountView;
    public TextView scoreView;

    //DEKLARASI KOMPONEN LAYOUT (IMAGEVIEW)
    public ImageView wrongMark1;
    public ImageView wrongMark2;
    public ImageView wrongMark3;
    public ImageView wrongMark4;
    public ImageView wrongMark5;
    public ImageView wrongMark6;
    public ImageView wrongMark7;
    public ImageView wrongMark8;
    public ImageView wrongMark9;
    public ImageView wrongMark10;
    public ImageView correctMark1;
    public ImageView correctMark2;
    public ImageView correctMark3;
    public ImageView correctMark4;
    public ImageView correctMark5;
    public ImageView correctMark6;
    public ImageView correctMark7;
    public ImageView correctMark8;
    public ImageView correctMark9;
    public ImageView correctMark10;

    //DEKLARASI KOMPONEN LAYOUT (BUTTON)
    public Button checkButton;
    public Button closeButton;

    //DEKLARASI KOMPONEN LAYOUT (EDITTEXT)
    public EditText answerInput1;
    public EditText answerInput2;
    public EditText answerInput3;
    public EditText answerInput4;
    public EditText answerInput5;
    public EditText answerInput6;
    public EditText answerInput7;
    public EditText answerInput8;
    public EditText answerInput9;
    public EditText answerInput10;

    //DEKLARASI KOMPONEN LAYOUT (LINEARLAYOUT)
    public LinearLayout resultLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan001);

        //INISIALISASI KOMPONEN LAYOUT (TEXTVIEW)
        instructionView = findViewById(R.id.instruksi_soal);
        questionView1 = findViewById(R.id.soal1);
        questionView2 = findViewById(R.id.soal2);
        questionView3 = findViewById(R.id.soal3);
        questionView4 = findViewById(R.id.soal4);
        questionView5 = findViewById(R.id.soal5);
        questionView6 = findViewById(R.id.soal6);
        questionView7 = findViewById(R.id.soal7);
        questionView8 = findViewById(R.id.soal8);
        questionView9 = findViewById(R.id.soal9);
        questionView10 = findViewById(R.id.soal10);
        answerView1 = findViewById(R.id.isi1);
        answerView2 = findViewById(R.id.isi2);
        answerView3 = findViewById(R.id.isi3);
        answerView4 = findViewById(R.id.isi4);
        answerView5 = findViewById(R.id.isi5);
        answerView6 = findViewById(R.id.isi6);
        answerView7 = findViewById(R.id.isi7);
        answerView8 = findViewById(R.id.isi8);
        answerView9 = findViewById(R.id.isi9);
        answerView10 = findViewById(R.id.isi10);
        correctCountView = findViewById(R.id.jumlah_benar);
        wrongCountView = findViewById(R.id.jumlah_salah);
        scoreView = findViewById(R.id.nilai);

        //INISIALISASI KOMPONEN LAYOUT (IMAGEVIEW)
        wrongMark1 = findViewById(R.id.image_salah1);
        wrongMark2 = findViewById(R.id.image_salah2);
        wrongMark3 = findViewById(R.id.image_salah3);
        wrongMark4 = findViewById(R.id.image_salah4);
        wrongMark5 = findViewById(R.id.image_salah5);
        wrongMark6 = findViewById(R.id.image_salah6);
        wrongMark7 = findViewById(R.id.image_salah7);
        wrongMark8 = findViewById(R.id.image_salah8);
        wrongMark9 = findViewById(R.id.image_salah9);
        wrongMark10 = findViewById(R.id.image_salah10);
        correctMark1 = findViewById(R.id.image_benar1);
        correctMark2 = findViewById(R.id.image_benar2);
        correctMark3 = findViewById(R.id.image_benar3);
        correctMark4 = findViewById(R.id.image_benar4);
        correctMark5 = findViewById(R.id.image_benar5);
        correctMark6 = findViewById(R.id.image_benar6);
        correctMark7 = findViewById(R.id.image_benar7);
        correctMark8 = findViewById(R.id.image_benar8);
        correctMark9 = findViewById(R.id.image_benar9);
        correctMark10 = findViewById(R.id.image_benar10);

        //INISIALISASI KOMPONEN LAYOUT (BUTTON)
        checkButton = findViewById(R.id.btn_periksa);
        closeButton = findViewById(R.id.btn_close);

        //INISIALISASI KOMPONEN LAYOUT (EDITTEXT)
        answerInput1 = findViewById(R.id.jawaban1);
        answerInput2 = findViewById(R.id.jawaban2);
        answerInput3 = findViewById(R.id.jawaban3);
        answerInput4 = findViewById(R.id.jawaban4);
        answerInput5 = findViewById(R.id.jawaban5);
        answerInput6 = findViewById(R.id.jawaban6);
        answerInput7 = findViewById(R.id.jawaban7);
        answerInput8 = findViewById(R.id.jawaban8);
        answerInput9 = findViewById(R.id.jawaban9);
        answerInput10 = findViewById(R.id.jawaban10);

        //INISIALISASI KOMPONEN LAYOUT (LINEARLAYOUT)
        resultLayout = findViewById(R.id.layout_hasil);

        //MENGATUR VISIBILITAS
        answerView1.setVisibility(View.GONE);
        answerView2.setVisibility(View.GONE);
        answerView3.setVisibility(View.GONE);
        answerView4.setVisibility(View.GONE);
        answerView5.setVisibility(View.GONE);
        answerView6.setVisibility(View.GONE);
        answerView7.setVisibility(View.GONE);
        answerView8.setVisibility(View.GONE);
        answerView9.setVisibility(View.GONE);
        answerView10.setVisibility(View.GONE);
        wrongMark1.setVisibility(View.GONE);
        wrongMark2.setVisibility(View.GONE);
        wrongMark3.setVisibility(View.GONE);
        wrongMark4.setVisibility(View.GONE);
        wrongMark5.setVisibility(View.GONE);
        wrongMark6.setVisibility(View.GONE);
        wrongMark7.setVisibility(View.GONE);
        wrongMark8.setVisibility(View.GONE);
        wrongMark9.setVisibility(View.GONE);
        wrongMark10.setVisibility(View.GONE);
        correctMark1.setVisibility(View.GONE);
        correctMark2.setVisibility(View.GONE);
        correctMark3.setVisibility(View.GONE);
        correctMark4.setVisibility(View.GONE);
        correctMark5.setVisibility(View.GONE);
        correctMark6.setVisibility(View.GONE);
        correctMark7.setVisibility(View.GONE);
        correctMark8.setVisibility(View.GONE);
        correctMark9.setVisibility(View.GONE);
        correctMark10.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);

        //MENGAMBIL NILAI TERSIMPAN DARI DATABASE
        quizDatabase = new ScoreDatabase(this.getApplicationContext());
        SQLiteDatabase sqLiteDatabase = quizDatabase.getReadableDatabase();
        cursor = quizDatabase.queryScore(sqLiteDatabase, lessonId);
        // moveToFirst is false when the query yields no row. savedScore then keeps its default 0.
        if (cursor.moveToFirst()) {
            savedScore = CursorIntReader.readInt(cursor, 1, 0);
        }

        //MENGATUR TEXT
        instructionView.setText(instructionText.trim());
        questionView1.setText(questionText1.trim());
        questionView2.setText(questionText2.trim());
        questionView3.setText(questionText3.trim());
        questionView4.setText(questionText4.trim());
        questionView5.setText(questionText5.trim());
        questionView6.setText(questionText6.trim());
        questionView7.setText(questionText7.trim());
        questionView8.setText(questionText8.trim());
        questionView9.setText(questionText9.trim());
        questionView10.setText(questionText10.trim());
        // Filled now but shown only for items answered wrongly.
        answerView1.setText(answer1.trim());
        answerView2.setText(answer2.trim());
        answerView3.setText(answer3.trim());
        answerView4.setText(answer4.trim());
        answerView5.setText(answer5.trim());
        answerView6.setText(answer6.trim());
        answerView7.setText(answer7.trim());
        answerView8.setText(answer8.trim());
        answerView9.setText(answer9.trim());
        answerView10.setText(answer10.trim());

        //BUTTON PERIKSA PADA KLIK
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //CEK APAKAH INPUT JAWABAN KOSONG
                if (EmptyFieldChecker.textEquals(answerInput1, "")) {
                    Toast.makeText(Latihan032Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput2, "")) {
                    Toast.makeText(Latihan032Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput3, "")) {
                    Toast.makeText(Latihan032Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput4, "")) {
                    Toast.makeText(Latihan032Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput5, "")) {
                    Toast.makeText(Latihan032Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput6, "")) {
                    Toast.makeText(Latihan032Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput7, "")) {
                    Toast.makeText(Latihan032Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput8, "")) {
                    Toast.makeText(Latihan032Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput9, "")) {
                    Toast.makeText(Latihan032Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput10, "")) {
                    Toast.makeText(Latihan032Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // These state changes come before scoring. Hiding the check button stops a
                    // second press, which would add to the never-reset correctCount and push it
                    // past 10.
                    resultLayout.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    checkButton.setVisibility(View.GONE);
                    answerInput1.setEnabled(false);
                    answerInput2.setEnabled(false);
                    answerInput3.setEnabled(false);
                    answerInput4.setEnabled(false);
                    answerInput5.setEnabled(false);
                    answerInput6.setEnabled(false);
                    answerInput7.setEnabled(false);
                    answerInput8.setEnabled(false);
                    answerInput9.setEnabled(false);
                    answerInput10.setEnabled(false);
                    //MENGECEK JAWABAN SOAL NOMOR 1
                    String userInput1 = EditTextReader.readText(answerInput1);
                    if (AnswerMatcher.matches(answer1, userInput1)) {
                        correctMark1.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        // The field is disabled at this point, so this second read returns the
                        // same text as userInput1.
                        String alternate1 = EditTextReader.readText(answerInput1);
                        if (AnswerMatcher.matches(alternateAnswer1, alternate1)) {
                            correctMark1.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            // A wrong item shows both the cross and answerView1, so the learner
                            // sees the expected form next to their own.
                            wrongMark1.setVisibility(View.VISIBLE);
                            answerView1.setVisibility(View.VISIBLE);
                        }
                    }
                    //MENGECEK JAWABAN SOAL NOMOR 2
                    String userInput2 = EditTextReader.readText(answerInput2);
                    if (AnswerMatcher.matches(answer2, userInput2)) {
                        correctMark2.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String alternate2 = EditTextReader.readText(answerInput2);
                        if (AnswerMatcher.matches(alternateAnswer2, alternate2)) {
                            correctMark2.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark2.setVisibility(View.VISIBLE);
                            answerView2.setVisibility(View.VISIBLE);
                        }
                    }
                    //MENGECEK JAWABAN SOAL NOMOR 3
                    String userInput3 = EditTextReader.readText(answerInput3);
                    if (AnswerMatcher.matches(answer3, userInput3)) {
                        correctMark3.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String alternate3 = EditTextReader.readText(answerInput3);
                        if (AnswerMatcher.matches(alternateAnswer3, alternate3)) {
                            correctMark3.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark3.setVisibility(View.VISIBLE);
                            answerView3.setVisibility(View.VISIBLE);
                        }
                    }
                    //MENGECEK JAWABAN SOAL NOMOR 4
                    String userInput4 = EditTextReader.readText(answerInput4);
                    if (AnswerMatcher.matches(answer4, userInput4)) {
                        correctMark4.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String alternate4 = EditTextReader.readText(answerInput4);
                        if (AnswerMatcher.matches(alternateAnswer4, alternate4)) {
                            correctMark4.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark4.setVisibility(View.VISIBLE);
                            answerView4.setVisibility(View.VISIBLE);
                        }
                    }
                    //MENGECEK JAWABAN SOAL NOMOR 5
                    String userInput5 = EditTextReader.readText(answerInput5);
                    if (AnswerMatcher.matches(answer5, userInput5)) {
                        correctMark5.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String alternate5 = EditTextReader.readText(answerInput5);
                        if (AnswerMatcher.matches(alternateAnswer5, alternate5)) {
                            correctMark5.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark5.setVisibility(View.VISIBLE);
                            answerView5.setVisibility(View.VISIBLE);
                        }
                    }
                    //MENGECEK JAWABAN SOAL NOMOR 6
                    String userInput6 = EditTextReader.readText(answerInput6);
                    if (AnswerMatcher.matches(answer6, userInput6)) {
                        correctMark6.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String alternate6 = EditTextReader.readText(answerInput6);
                        if (AnswerMatcher.matches(alternateAnswer6, alternate6)) {
                            correctMark6.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark6.setVisibility(View.VISIBLE);
                            answerView6.setVisibility(View.VISIBLE);
                        }
                    }
                    //MENGECEK JAWABAN SOAL NOMOR 7
                    String userInput7 = EditTextReader.readText(answerInput7);
                    if (AnswerMatcher.matches(answer7, userInput7)) {
                        correctMark7.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String alternate7 = EditTextReader.readText(answerInput7);
                        if (AnswerMatcher.matches(alternateAnswer7, alternate7)) {
                            correctMark7.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark7.setVisibility(View.VISIBLE);
                            answerView7.setVisibility(View.VISIBLE);
                        }
                    }
                    //MENGECEK JAWABAN SOAL NOMOR 8
                    String userInput8 = EditTextReader.readText(answerInput8);
                    if (AnswerMatcher.matches(answer8, userInput8)) {
                        correctMark8.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String alternate8 = EditTextReader.readText(answerInput8);
                        if (AnswerMatcher.matches(alternateAnswer8, alternate8)) {
                            correctMark8.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark8.setVisibility(View.VISIBLE);
                            answerView8.setVisibility(View.VISIBLE);
                        }
                    }
                    //MENGECEK JAWABAN SOAL NOMOR 9
                    String userInput9 = EditTextReader.readText(answerInput9);
                    if (AnswerMatcher.matches(answer9, userInput9)) {
                        correctMark9.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String alternate9 = EditTextReader.readText(answerInput9);
                        if (AnswerMatcher.matches(alternateAnswer9, alternate9)) {
                            correctMark9.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark9.setVisibility(View.VISIBLE);
                            answerView9.setVisibility(View.VISIBLE);
                        }
                    }
                    //MENGECEK JAWABAN SOAL NOMOR 10
                    String userInput10 = EditTextReader.readText(answerInput10);
                    if (AnswerMatcher.matches(answer10, userInput10)) {
                        correctMark10.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String alternate10 = EditTextReader.readText(answerInput10);
                        if (AnswerMatcher.matches(alternateAnswer10, alternate10)) {
                            correctMark10.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark10.setVisibility(View.VISIBLE);
                            answerView10.setVisibility(View.VISIBLE);
                        }
                    }
                    //MENGHITUNG NILAI
                    wrongCount = 10 - correctCount;
                    score = correctCount * 10;
                    //MENAMPILKAN HASIL
                    correctCountView.setText(": " + correctCount);
                    wrongCountView.setText(": " + wrongCount);
                    scoreView.setText(": " + score);
                    // Pads to three characters: score 0 gives "000", 70 gives "070", 100 gives
                    // "100". Since score is a multiple of 10, the final else covers 10 through 90.
                    if (score < 10) {
                        scoreText = "00" + score;
                    } else if (score >= 100) {
                        scoreText = String.valueOf(score);
                    } else {
                        scoreText = "0" + score;
                    }

                    //MENYIMPAN NILAI DI DATABASE
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The database write happens 700 milliseconds after the results
                            // appear, not during the click itself.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Compares the int score with the int savedScore, not the
                                    // padded strings. With saved 60, a new 70 writes "070". An
                                    // equal or lower score writes nothing. savedScore is not
                                    // raised here, but the check cannot run again on this screen.
                                    if (savedScore < score) {
                                        String newScore = scoreText;
                                        // Opens a writable database through a new helper and
                                        // closes it right after the single save, so nothing stays
                                        // open after this callback.
                                        quizDatabase = new ScoreDatabase(activityContext);
                                        SQLiteDatabase updateScore = quizDatabase.getWritableDatabase();
                                        quizDatabase.saveScore(lessonId, lessonId, newScore, updateScore);
                                        quizDatabase.close();
                                    }
                                }
                            }, 700);
                        }
                    });
                }
            }
        });

        //BUTTON CLOSE PADA KLIK
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the screen. Any higher score has already been handed to the delayed save,
                // which still runs if 700 ms have not yet passed, because the Handler holds it on
                // the main looper.
                finish();
            }
        });

        // Ad setup is wrapped so any failure, such as a missing resource, a cipher error or a load
        // error, is only printed. The exercise above is already complete by then.
        try {
            LinearLayout admobLayout = findViewById(R.id.adView);
            AdView adView;
            adView = new AdView(this);
            // Standard banner size, sized inside the container added below.
            adView.setAdSize(AdSize.BANNER_SIZE);

            // The AES key is the SHA-256 digest of the banner_id string resource encoded as UTF-8.
            // That gives 32 bytes, so the key is AES-256, and changing that resource changes the
            // key.
            String adMobBanner = getString(R.string.banner_id);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bytesOfMessage = adMobBanner.getBytes("UTF-8");
            md.update(bytesOfMessage, 0, bytesOfMessage.length);
            byte[] key = md.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // "AES" with no mode or padding named uses the provider's default transformation. The
            // Base64 constant must have been encrypted under that same default for doFinal to
            // succeed.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // The constant is Base64-decoded with DEFAULT flags, then decrypted in one doFinal
            // call. A wrong key or bad padding throws and lands in the catch below.
            byte[] cipherText = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT);
            byte[] adMobId = cipher.doFinal(cipherText);

            // The decrypted bytes become the ad unit id through new String with the platform
            // default charset. The ad loads with an empty default request.
            adView.setAdUnitId(new String(adMobId));
            adView.loadAd(new AdRequest.AdRequestBuilder().build());
            // The banner fills the container's width and takes only the height it needs.
            admobLayout.addView(adView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
