/*
 * Runs one ten-question Simple Future Tense fill-in exercise and keeps the best score for lesson
 * "034" in a local SQLite table. onCreate binds every view, hides all per-question feedback, reads
 * any earlier score through ScoreDatabase, fills the question and key texts, and wires the two
 * buttons. The check button requires all ten inputs to be filled. It then locks them, marks each
 * answer right or wrong against two key strings and shows the tallies. The score is written 700 ms
 * later, only when it beats the score read at start, and a banner ad is set up last inside a try
 * block that swallows any failure.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.media.StringBuilderHelper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import ads.BannerAdRequest;
import ads.BannerAdSize;
import ads.BannerAdView;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import helper.CursorIntReader;
import helper.EditTextReader;
import helper.EmptyFieldChecker;
import helper.AnswerMatcher;
import helper.ScoreDatabase;
import helper.ScoreTextWriter;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Screen state lives in public fields. correctCount, wrongCount and score change only in the check
 * handler, whose scoring branch runs once per instance because it hides its own button.
 */
public class Latihan034Activity extends BaseActivity {

    /**
     * Lesson key used both to look up the earlier score in onCreate and as the key passed to
     * saveScore in the delayed save.
     */
    public String lessonId = "034";
    /**
     * Instruction label plus one label per question, each filled from the matching questionText
     * field with its surrounding whitespace trimmed.
     */
    public TextView instructionView,
            questionView1, questionView2, questionView3, questionView4, questionView5,
            questionView6, questionView7, questionView8, questionView9, questionView10;

    /**
     * Labels that show the expected answer; they start hidden and are revealed only for questions
     * answered wrong.
     */
    public TextView answerText1, answerText2, answerText3, answerText4, answerText5,
            answerText6, answerText7, answerText8, answerText9, answerText10;

    /**
     * Result labels for the right count, wrong count and score, all held inside resultLayout.
     */
    public TextView correctCountView, wrongCountView, scoreView;
    /**
     * Per-question markers for a wrong answer, hidden until scoring reveals the ones that apply.
     */
    public ImageView wrongImage1, wrongImage2, wrongImage3, wrongImage4, wrongImage5,
            wrongImage6, wrongImage7, wrongImage8, wrongImage9, wrongImage10;

    /**
     * Per-question markers for a right answer, hidden until scoring reveals the ones that apply.
     */
    public ImageView correctImage1, correctImage2, correctImage3, correctImage4, correctImage5,
            correctImage6, correctImage7, correctImage8, correctImage9, correctImage10;

    /**
     * checkButton runs validation and scoring; closeButton stays hidden until scoring finishes and
     * then ends the activity.
     */
    public Button checkButton, closeButton;
    /**
     * The learner's answer fields, disabled once a check passes validation so scored answers
     * cannot be edited afterwards.
     */
    public EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5,
            answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;
    /**
     * Container for the three result labels, hidden until scoring.
     */
    public LinearLayout resultLayout;
    /**
     * Every prompt and key string ends in a tab. Display code trims it away, while the matcher is
     * handed the untrimmed key.
     */
    public String instructionText = "Lengkapi kalimat dibawah ini dengar benar. Gunakan Simple Future Tense dalam pernyataan!\t";
    /**
     * The dotted gap is where the learner's answer belongs; the bracket gives the subject and verb
     * to build it from.
     */
    public String questionText1 = "..... the match? (our team/to win)\t";
    public String questionText2 = "When ..... in Scotland? (you/to arrive)\t";
    public String questionText3 = "..... tomorrow? (it/to rain)\t";
    public String questionText4 = "..... for a moment? (you/to come in)\t";
    public String questionText5 = "Where ..... in 2030? (she/to live)\t";
    public String questionText6 = "How old ..... in July? (your mother/to be)\t";
    public String questionText7 = "..... me the salt, please? (you/to pass)\t";
    public String questionText8 = "..... breakfast? (Rupert/to make)\t";
    public String questionText9 = "..... her parents? (the teacher/to phone)\t";
    public String questionText10 = "..... 16 this year? (Frank/to turn) \t";
    /**
     * Primary keys, compared against each input first. After trimming they are also the text shown
     * in the hidden answer labels.
     */
    public String answerKey1 = "Will our team win\t";
    public String answerKey2 = "will you arrive\t";
    public String answerKey3 = "Will it rain\t";
    public String answerKey4 = "Will you come in\t";
    public String answerKey5 = "will she live\t";
    public String answerKey6 = "will your mother be\t";
    public String answerKey7 = "Will you pass\t";
    public String answerKey8 = "Will Rupert make\t";
    public String answerKey9 = "Will the teacher phone\t";
    public String answerKey10 = "Will Frank turn\t";
    /**
     * Second keys, tried only when the primary key does not match; a match here counts the same as
     * a primary match.
     */
    public String answerKeyAlt1 = "Will our team win" + "\t";
    public String answerKeyAlt2 = "will you arrive" + "\t";
    public String answerKeyAlt3 = "Will it rain" + "\t";
    public String answerKeyAlt4 = "Will you come in" + "\t";
    public String answerKeyAlt5 = "will she live" + "\t";
    public String answerKeyAlt6 = "will your mother be" + "\t";
    public String answerKeyAlt7 = "Will you pass" + "\t";
    public String answerKeyAlt8 = "Will Rupert make" + "\t";
    public String answerKeyAlt9 = "Will the teacher phone" + "\t";
    public String answerKeyAlt10 = "Will Frank turn" + "\t";
    /**
     * Number of questions judged right in the single scoring pass, from 0 to 10.
     */
    public int correctCount = 0;
    /**
     * Set after scoring as 10 minus correctCount.
     */
    public int wrongCount = 0;
    /**
     * Ten points per right answer, so 0 to 100 in steps of 10.
     */
    public int score = 0;
    /**
     * Kept for the delayed save, which builds a new ScoreDatabase from this activity context.
     */
    public Context context = this;
    /**
     * Created in onCreate for the read, then replaced by a new instance inside the delayed save.
     */
    public ScoreDatabase dbHelper;
    /**
     * Result of the lesson lookup in onCreate; only its first row is read.
     */
    public Cursor cursor;
    /**
     * Stays 0 when no row exists for the lesson, so any score above 0 then qualifies for saving.
     */
    public int previousScore;
    /**
     * Score padded to three digits before saving, e.g. 0 becomes "000", 70 becomes "070", and 100
     * stays "100".
     */
    public String scoreText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the activity_latihan001 layout; every id looked up below must exist in it.
        setContentView(R.layout.activity_latihan001);

        // All lookups follow setContentView; before it findViewById would return null and the
        // setVisibility calls below would throw.
        instructionView = findViewById(R.id.instruksi_soal);

        // Question labels are bound in order 1 to 10 to the soal ids.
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

        answerText1 = findViewById(R.id.isi1);
        answerText2 = findViewById(R.id.isi2);
        answerText3 = findViewById(R.id.isi3);
        answerText4 = findViewById(R.id.isi4);
        answerText5 = findViewById(R.id.isi5);
        answerText6 = findViewById(R.id.isi6);
        answerText7 = findViewById(R.id.isi7);
        answerText8 = findViewById(R.id.isi8);
        answerText9 = findViewById(R.id.isi9);
        answerText10 = findViewById(R.id.isi10);

        // Result labels, written only after a successful check.
        correctCountView = findViewById(R.id.jumlah_benar);
        wrongCountView = findViewById(R.id.jumlah_salah);
        scoreView = findViewById(R.id.nilai);

        wrongImage1 = findViewById(R.id.image_salah1);
        wrongImage2 = findViewById(R.id.image_salah2);
        wrongImage3 = findViewById(R.id.image_salah3);
        wrongImage4 = findViewById(R.id.image_salah4);
        wrongImage5 = findViewById(R.id.image_salah5);
        wrongImage6 = findViewById(R.id.image_salah6);
        wrongImage7 = findViewById(R.id.image_salah7);
        wrongImage8 = findViewById(R.id.image_salah8);
        wrongImage9 = findViewById(R.id.image_salah9);
        wrongImage10 = findViewById(R.id.image_salah10);

        correctImage1 = findViewById(R.id.image_benar1);
        correctImage2 = findViewById(R.id.image_benar2);
        correctImage3 = findViewById(R.id.image_benar3);
        correctImage4 = findViewById(R.id.image_benar4);
        correctImage5 = findViewById(R.id.image_benar5);
        correctImage6 = findViewById(R.id.image_benar6);
        correctImage7 = findViewById(R.id.image_benar7);
        correctImage8 = findViewById(R.id.image_benar8);
        correctImage9 = findViewById(R.id.image_benar9);
        correctImage10 = findViewById(R.id.image_benar10);

        // Both buttons come from the same layout; only one of them is visible at a time.
        checkButton = findViewById(R.id.btn_periksa);
        closeButton = findViewById(R.id.btn_close);

        // Answer inputs bound to the jawaban ids; the check handler reads them through
        // EditTextReader.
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
        resultLayout = findViewById(R.id.layout_hasil);

        // All feedback views start hidden, so nothing shows before a check. Scoring later reveals
        // exactly one marker per question, plus the answer label when wrong.
        answerText1.setVisibility(View.GONE);
        answerText2.setVisibility(View.GONE);
        answerText3.setVisibility(View.GONE);
        answerText4.setVisibility(View.GONE);
        answerText5.setVisibility(View.GONE);
        answerText6.setVisibility(View.GONE);
        answerText7.setVisibility(View.GONE);
        answerText8.setVisibility(View.GONE);
        answerText9.setVisibility(View.GONE);
        answerText10.setVisibility(View.GONE);
        wrongImage1.setVisibility(View.GONE);
        wrongImage2.setVisibility(View.GONE);
        wrongImage3.setVisibility(View.GONE);
        wrongImage4.setVisibility(View.GONE);
        wrongImage5.setVisibility(View.GONE);
        wrongImage6.setVisibility(View.GONE);
        wrongImage7.setVisibility(View.GONE);
        wrongImage8.setVisibility(View.GONE);
        wrongImage9.setVisibility(View.GONE);
        wrongImage10.setVisibility(View.GONE);

        correctImage1.setVisibility(View.GONE);
        correctImage2.setVisibility(View.GONE);
        correctImage3.setVisibility(View.GONE);
        correctImage4.setVisibility(View.GONE);
        correctImage5.setVisibility(View.GONE);
        correctImage6.setVisibility(View.GONE);
        correctImage7.setVisibility(View.GONE);
        correctImage8.setVisibility(View.GONE);
        correctImage9.setVisibility(View.GONE);
        correctImage10.setVisibility(View.GONE);
        // Results and the close button stay hidden until a check passes validation.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);

        // The earlier score is read before any scoring can run, so previousScore is ready when the
        // delayed save compares against it.
        dbHelper = new ScoreDatabase(getApplicationContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // queryLesson receives the readable database and lessonId; the returned cursor is kept in
        // the field.
        cursor = dbHelper.queryLesson(db, this.lessonId);

        // An empty cursor skips the read and leaves previousScore at 0.
        if (cursor.moveToFirst()) {
            // Takes the stored value from column index 1 of the first row through CursorIntReader.
            previousScore = CursorIntReader.read(cursor, 1, 0);
        }

        // trim strips the trailing tab each text carries before it is displayed.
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

        // Answer labels get their text now but stay hidden until a wrong answer reveals them.
        answerText1.setText(answerKey1.trim());
        answerText2.setText(answerKey2.trim());
        answerText3.setText(answerKey3.trim());
        answerText4.setText(answerKey4.trim());
        answerText5.setText(answerKey5.trim());
        answerText6.setText(answerKey6.trim());
        answerText7.setText(answerKey7.trim());
        answerText8.setText(answerKey8.trim());
        answerText9.setText(answerKey9.trim());
        answerText10.setText(answerKey10.trim());

        //mengatur button Periksa ketika di klik
        checkButton.setOnClickListener(new View.OnClickListener() {
            // Validates first and scores only when all ten inputs are filled; a click with any
            // empty field just shows a toast and changes nothing else.
            @Override
            public void onClick(View data) {
                //jika soal1 belum diisi
                if (EmptyFieldChecker.isEmpty(answerInput1, "")) {
                    // The else-if chain stops at the first empty input, so with inputs 3 and 7
                    // blank only the toast for question 3 appears.
                    Toast.makeText(Latihan034Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else
                //jika soal2 belum diisi
                if (EmptyFieldChecker.isEmpty(answerInput2, "")) {
                    Toast.makeText(Latihan034Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else
                //jika soal3 belum diisi
                if (EmptyFieldChecker.isEmpty(answerInput3, "")) {
                    Toast.makeText(Latihan034Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else
                //jika soal4 belum diisi
                if (EmptyFieldChecker.isEmpty(answerInput4, "")) {
                    Toast.makeText(Latihan034Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else
                //jika soal5 belum diisi
                if (EmptyFieldChecker.isEmpty(answerInput5, "")) {
                    Toast.makeText(Latihan034Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else
                //jika soal6 belum diisi
                if (EmptyFieldChecker.isEmpty(answerInput6, "")) {
                    Toast.makeText(Latihan034Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else
                //jika soal7 belum diisi
                if (EmptyFieldChecker.isEmpty(answerInput7, "")) {
                    Toast.makeText(Latihan034Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else
                //jika soal8 belum diisi
                if (EmptyFieldChecker.isEmpty(answerInput8, "")) {
                    Toast.makeText(Latihan034Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else
                //jika soal9 belum diisi
                if (EmptyFieldChecker.isEmpty(answerInput9, "")) {
                    Toast.makeText(Latihan034Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else
                //jika soal10 belum diisi
                if (EmptyFieldChecker.isEmpty(answerInput10, "")) {
                    // Reaching the following branch means all ten fields passed EmptyFieldChecker.
                    Toast.makeText(Latihan034Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {

                    //menampilkan hasil
                    resultLayout.setVisibility(View.VISIBLE);
                    //menampilkan tombol close
                    closeButton.setVisibility(View.VISIBLE);
                    //menyembunyikan tombol periksa
                    checkButton.setVisibility(View.GONE);
                    //frezz soal, agar tak bisa lagi di ganti jawabannya
                    answerInput1.setEnabled(false);
                    // Inputs are disabled before their text is read, so the answer that gets
                    // scored is the one left on screen.
                    answerInput2.setEnabled(false);
                    answerInput3.setEnabled(false);
                    answerInput4.setEnabled(false);
                    answerInput5.setEnabled(false);
                    answerInput6.setEnabled(false);
                    answerInput7.setEnabled(false);
                    answerInput8.setEnabled(false);
                    answerInput9.setEnabled(false);
                    answerInput10.setEnabled(false);

                    //mengecek hasil submit jawaban 1
                    String in1 = EditTextReader.read(answerInput1);
                    // Primary key check for question 1; on a match the right marker shows and
                    // correctCount rises by one.
                    if (!AnswerMatcher.matches(answerKey1, in1)) {
                        // The input is read again for the comparison with the second key.
                        String in1It = EditTextReader.read(answerInput1);
                        // The question counts as wrong only when both keys fail: the wrong marker
                        // and the expected-answer label appear and correctCount is left unchanged.
                        if (!AnswerMatcher.matches(answerKeyAlt1, in1It)) {
                            //jika jawaban salah
                            wrongImage1.setVisibility(View.VISIBLE);
                            answerText1.setVisibility(View.VISIBLE);
                        } else {
                            //jika jawaban benar
                            correctImage1.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        //jika jawaban benar
                        correctImage1.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    //mengecek hasil submit jawaban 2
                    String in2 = EditTextReader.read(answerInput2);
                    // Question 2 follows the same two-key rule. Each block touches only its own
                    // views and correctCount, so the block order does not affect the totals.
                    if (!AnswerMatcher.matches(answerKey2, in2)) {
                        String in2It = EditTextReader.read(answerInput2);
                        if (!AnswerMatcher.matches(answerKeyAlt2, in2It)) {
                            //jika jawaban salah
                            wrongImage2.setVisibility(View.VISIBLE);
                            answerText2.setVisibility(View.VISIBLE);
                        } else {
                            //jika jawaban benar
                            correctImage2.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        //jika jawaban benar
                        correctImage2.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    //mengecek hasil submit jawaban 3
                    String in3 = EditTextReader.read(answerInput3);
                    if (!AnswerMatcher.matches(answerKey3, in3)) {
                        String in3It = EditTextReader.read(answerInput3);
                        if (!AnswerMatcher.matches(answerKeyAlt3, in3It)) {
                            //jika jawaban salah
                            wrongImage3.setVisibility(View.VISIBLE);
                            answerText3.setVisibility(View.VISIBLE);
                        } else {
                            //jika jawaban benar
                            correctImage3.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        //jika jawaban benar
                        correctImage3.setVisibility(View.VISIBLE);
                        correctCount++;
                    }


                    //mengecek hasil submit jawaban 4
                    String in4 = EditTextReader.read(answerInput4);
                    // For question 4 the second key is consulted only after the primary key fails,
                    // as in every block.
                    if (!AnswerMatcher.matches(answerKey4, in4)) {
                        String in4It = EditTextReader.read(answerInput4);
                        if (!AnswerMatcher.matches(answerKeyAlt4, in4It)) {
                            //jika jawaban salah
                            wrongImage4.setVisibility(View.VISIBLE);
                            answerText4.setVisibility(View.VISIBLE);
                        } else {
                            //jika jawaban benar
                            correctImage4.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        //jika jawaban benar
                        correctImage4.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    //mengecek hasil submit jawaban 5
                    String in5 = EditTextReader.read(answerInput5);
                    if (!AnswerMatcher.matches(answerKey5, in5)) {
                        String in5It = EditTextReader.read(answerInput5);
                        if (!AnswerMatcher.matches(answerKeyAlt5, in5It)) {
                            //jika jawaban salah
                            wrongImage5.setVisibility(View.VISIBLE);
                            answerText5.setVisibility(View.VISIBLE);
                        } else {
                            //jika jawaban benar
                            correctImage5.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        //jika jawaban benar
                        correctImage5.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    //mengecek hasil submit jawaban 6
                    String in6 = EditTextReader.read(answerInput6);
                    if (!AnswerMatcher.matches(answerKey6, in6)) {
                        String in6It = EditTextReader.read(answerInput6);
                        if (!AnswerMatcher.matches(answerKeyAlt6, in6It)) {
                            //jika jawaban salah
                            wrongImage6.setVisibility(View.VISIBLE);
                            answerText6.setVisibility(View.VISIBLE);
                        } else {
                            //jika jawaban benar
                            correctImage6.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        //jika jawaban benar
                        correctImage6.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    //mengecek hasil submit jawaban 7
                    String in7 = EditTextReader.read(answerInput7);
                    // For question 7, an input matching neither key reveals the trimmed key "Will
                    // you pass" next to the wrong marker.
                    if (!AnswerMatcher.matches(answerKey7, in7)) {
                        String in7It = EditTextReader.read(answerInput7);
                        if (!AnswerMatcher.matches(answerKeyAlt7, in7It)) {
                            //jika jawaban salah
                            wrongImage7.setVisibility(View.VISIBLE);
                            answerText7.setVisibility(View.VISIBLE);
                        } else {
                            //jika jawaban benar
                            correctImage7.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        //jika jawaban benar
                        correctImage7.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    //mengecek hasil submit jawaban 8
                    String in8 = EditTextReader.read(answerInput8);
                    if (!AnswerMatcher.matches(answerKey8, in8)) {
                        String in8It = EditTextReader.read(answerInput8);
                        if (!AnswerMatcher.matches(answerKeyAlt8, in8It)) {
                            //jika jawaban salah
                            wrongImage8.setVisibility(View.VISIBLE);
                            answerText8.setVisibility(View.VISIBLE);
                        } else {
                            //jika jawaban benar
                            correctImage8.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        //jika jawaban benar
                        correctImage8.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    //mengecek hasil submit jawaban 9
                    String in9 = EditTextReader.read(answerInput9);
                    // Question 9 is scored the same way; its right and wrong markers never both
                    // become visible.
                    if (!AnswerMatcher.matches(answerKey9, in9)) {
                        String in9It = EditTextReader.read(answerInput9);
                        if (!AnswerMatcher.matches(answerKeyAlt9, in9It)) {
                            //jika jawaban salah
                            wrongImage9.setVisibility(View.VISIBLE);
                            answerText9.setVisibility(View.VISIBLE);
                        } else {
                            //jika jawaban benar
                            correctImage9.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        //jika jawaban benar
                        correctImage9.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    //mengecek hasil submit jawaban 10
                    String in10 = EditTextReader.read(answerInput10);
                    // Last of the ten blocks; after it correctCount holds the final tally used
                    // below.
                    if (!AnswerMatcher.matches(answerKey10, in10)) {
                        String in10It = EditTextReader.read(answerInput10);
                        if (!AnswerMatcher.matches(answerKeyAlt10, in10It)) {
                            //jika jawaban salah
                            wrongImage10.setVisibility(View.VISIBLE);
                            answerText10.setVisibility(View.VISIBLE);
                        } else {
                            //jika jawaban benar
                            correctImage10.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        //jika jawaban benar
                        correctImage10.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // With 7 right answers, wrongCount is 3.
                    wrongCount = 10 - correctCount;
                    // Ten points per right answer, so the 7-right example gives 70 and a full
                    // sheet gives 100.
                    score = correctCount * 10;
                    // Each result label receives its number, the result of
                    // StringBuilderHelper.startWith(": ") and the target view through
                    // ScoreTextWriter.
                    ScoreTextWriter.write(correctCount, StringBuilderHelper.startWith(": "), correctCountView);
                    ScoreTextWriter.write(wrongCount, StringBuilderHelper.startWith(": "), wrongCountView);
                    ScoreTextWriter.write(score, StringBuilderHelper.startWith(": "), scoreView);
                    // Score is always a multiple of 10 here, so only 0 takes this branch and
                    // becomes "000".
                    if (score < 10) {
                        scoreText = "00" + score;
                    } else {
                        // Only a full score of 100 reaches this branch and is stored unpadded as
                        // "100".
                        if (score >= 100) {
                            scoreText = String.valueOf(score);
                        } else {
                            // Scores from 10 to 90 get one leading zero, e.g. 40 gives "040".
                            scoreText = "0" + score;
                        }
                    }

                    // The save is posted to the main thread and delayed 700 ms by a Handler
                    // created there, so it runs after the result views were updated.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new android.os.Handler().postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // only a better score than the stored one is saved
                                            if (previousScore < score) {
                                                // The comparison uses the integer scores, not the
                                                // padded text: a previousScore of 70 against a score
                                                // of 80 saves "080", while 80 against 80 saves
                                                // nothing.
                                                dbHelper = new ScoreDatabase(context);
                                                // A writable handle is opened on a fresh helper
                                                // built from the activity context, and that helper
                                                // is closed right after the save.
                                                SQLiteDatabase db = dbHelper.getWritableDatabase();
                                                // lessonId is passed as both of the first two
                                                // arguments, with the padded scoreText as the stored
                                                // value.
                                                dbHelper.saveScore(lessonId, lessonId, scoreText, db);
                                                dbHelper.close();
                                            }
                                        }
                                    },
                                    700);
                        }
                    });

                }
            }
        });

        // The close button only becomes visible after scoring, so this listener can run only once
        // results are shown.
        closeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ends the screen without further saving; the delayed save is handled
                        // separately.
                        finish();
                    }
                });

        // Every step of the banner setup sits in one try block, so an exception from the lookup,
        // key derivation, decryption or loading is printed and the screen stays usable without the
        // ad.
        try {
            LinearLayout layoutAds = (LinearLayout) findViewById(R.id.adView);
            // The banner view is built in code rather than taken from the layout, at the standard
            // banner size.
            BannerAdView adView = new BannerAdView(this);
            adView.setAdSize(BannerAdSize.STANDARD);
            String iklan = getString(R.string.banner_id);
            // The AES key is the SHA-256 digest of the banner_id string resource encoded as UTF-8,
            // giving a 32-byte key; the ciphertext below decrypts correctly only with that exact
            // resource text.
            MessageDigest digests = MessageDigest.getInstance("SHA-256");
            digests.update(iklan.getBytes("UTF-8"));
            byte[] digest = digests.digest();
            SecretKeySpec key = new SecretKeySpec(digest, "AES");

            // Base64 text of the encrypted ad unit id; it is decoded to bytes before decryption.
            String encodedString = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";
            // Cipher.getInstance("AES") uses the provider's default mode and padding, which must
            // match the ones that produced the ciphertext.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decodeds = Base64.decode(encodedString, Base64.DEFAULT);
            // doFinal returns the plaintext bytes, which become the ad unit id through the
            // platform default charset.
            byte[] outputByte = cipher.doFinal(decodeds);
            adView.setAdUnitId(new String(outputByte));
            // A default request built with no extra options.
            BannerAdRequest adRequest = new BannerAdRequest.Builder().build();
            adView.load(adRequest);
            // The banner fills the container's width and wraps its height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The view is added to the adView container after loading has started.
            layoutAds.addView(adView, params);
        } catch (Exception e) {
            // A failure only prints the stack trace; no retry or fallback follows.
            e.printStackTrace();
        }
    }
}
