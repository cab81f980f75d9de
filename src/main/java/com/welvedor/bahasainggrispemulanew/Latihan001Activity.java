/*
 * Runs a ten-question exercise for lesson "001" in which the learner fills in Simple Present verb
 * forms, grades the answers on submit and stores the score in a local database only when it beats
 * the stored one. onCreate binds every view, hides the answer keys, marks, result panel and close
 * button, loads the stored score into previousScore, and fills in the question and key texts.
 * Submit refuses to grade while any input is blank. It then locks the inputs, checks each answer
 * against a main key and then an alternate key, shows a tick or a cross with the key, and derives
 * the counts and score. The save runs 700 ms later on the main thread, and the banner block at the
 * end catches its own failures so they cannot break the exercise.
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
 * Every question has its own field for its text, main key, alternate key, input, tick, cross and
 * key view, and the grading code repeats the same pattern once per index from 1 to 10.
 */
public class Latihan001Activity extends h {

    /**
     * Each question has one tick and one cross, and both start hidden; grading makes exactly one
     * of the two visible for each question.
     */
    public ImageView correctMark1, correctMark2, correctMark3, correctMark4, correctMark5,
            correctMark6, correctMark7, correctMark8, correctMark9, correctMark10,
            wrongMark1, wrongMark2, wrongMark3, wrongMark4, wrongMark5,
            wrongMark6, wrongMark7, wrongMark8, wrongMark9, wrongMark10;
    /**
     * answerView i displays answerKey i and is shown only when question i is graded wrong, so the
     * learner sees the expected form next to the cross.
     */
    public TextView instructionView, questionView1, questionView2, questionView3,
            questionView4, questionView5, questionView6, questionView7, questionView8,
            questionView9, questionView10, answerView1, answerView2, answerView3,
            answerView4, answerView5, answerView6, answerView7, answerView8, answerView9, answerView10,
            correctCountView, wrongCountView, scoreView;
    public Button closeButton, submitButton;
    /**
     * These inputs are disabled once grading starts, which freezes the answers that were scored.
     */
    public EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5,
            answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;
    public LinearLayout resultLayout;

    /**
     * The helper is replaced by a new instance in the delayed save, so this field holds whichever
     * helper was created last.
     */
    public ScoreDatabase dbHelper;
    public Cursor cursor;
    /**
     * This is the fixed three-character form of score that gets written to the database, for
     * example "070".
     */
    public String scoreText;
    /**
     * The same code is used both to read the stored score in onCreate and to update it in the
     * delayed save.
     */
    public String lessonCode = "001";
    public String instruction = "Masukkan bentuk kata kerja yang benar ke dalam titik-titik. Gunakan Simple Present dalam pernyataan.";
    /**
     * Each question ends with a tab, which trim() strips before the text reaches its view.
     */
    public String question1 = "We ..... our dog. (to call)\t";
    public String question2 = "Emma ..... in the lessons. (to dream)\t";
    public String question3 = "They ..... at birds. (to look)\t";
    public String question4 = "John ..... home from school. (to come)\t";
    public String question5 = "I ..... my friends. (to meet)\t";
    public String question6 = "He ..... the laptop. (to repair)\t";
    public String question7 = "Walter and Frank ..... hello. (to say)\t";
    public String question8 = "The cat ..... under the tree. (to sit)\t";
    public String question9 = "You ..... water. (to drink)\t";
    public String question10 = "She ..... the lunchbox. (to forget)\t";
    /**
     * For display the key is trimmed, but grading passes the string to AnswerMatcher.matches
     * exactly as declared, trailing tab included.
     */
    public String answerKey1 = "call\t";
    public String answerKey2 = "dreams\t";
    public String answerKey3 = "look\t";
    public String answerKey4 = "comes\t";
    public String answerKey5 = "meet\t";
    public String answerKey6 = "repairs\t";
    public String answerKey7 = "say\t";
    public String answerKey8 = "sits\t";
    /**
     * This key has a space before its tab; trim() removes both, so the view shows "drink".
     */
    public String answerKey9 = "drink \t";
    public String answerKey10 = "forgets\t";
    /**
     * Alternate keys are the second accepted answer, tried only when the main key does not match;
     * right now each one holds the same text as its main key.
     */
    public String altAnswerKey1 = "call\t";
    public String altAnswerKey2 = "dreams\t";
    public String altAnswerKey3 = "look\t";
    public String altAnswerKey4 = "comes\t";
    public String altAnswerKey5 = "meet\t";
    public String altAnswerKey6 = "repairs\t";
    public String altAnswerKey7 = "say\t";
    public String altAnswerKey8 = "sits\t";
    public String altAnswerKey9 = "drink \t";
    public String altAnswerKey10 = "forgets\t";
    /**
     * These counts start at 0 and are never reset, so they are correct only because grading runs
     * once per activity instance.
     */
    public int correctCount = 0;
    public int wrongCount = 0;
    public int score = 0;
    /**
     * Without an initializer this stays 0 when the lesson has no stored row, so any score above 0
     * then counts as an improvement.
     */
    public int previousScore;
    /**
     * This is captured at construction as the activity itself, and the delayed save uses it to
     * open the database again.
     */
    public Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls, because each one looks up its id
        // in this content view.
        setContentView(R.layout.activity_latihan001);
        instructionView = (TextView) findViewById(R.id.instruksi_soal);
        questionView1 = (TextView) findViewById(R.id.soal1);
        questionView2 = (TextView) findViewById(R.id.soal2);
        questionView3 = (TextView) findViewById(R.id.soal3);
        questionView4 = (TextView) findViewById(R.id.soal4);
        questionView5 = (TextView) findViewById(R.id.soal5);
        questionView6 = (TextView) findViewById(R.id.soal6);
        questionView7 = (TextView) findViewById(R.id.soal7);
        questionView8 = (TextView) findViewById(R.id.soal8);
        questionView9 = (TextView) findViewById(R.id.soal9);
        questionView10 = (TextView) findViewById(R.id.soal10);
        answerView1 = (TextView) findViewById(R.id.isi1);
        answerView2 = (TextView) findViewById(R.id.isi2);
        answerView3 = (TextView) findViewById(R.id.isi3);
        answerView4 = (TextView) findViewById(R.id.isi4);
        answerView5 = (TextView) findViewById(R.id.isi5);
        answerView6 = (TextView) findViewById(R.id.isi6);
        answerView7 = (TextView) findViewById(R.id.isi7);
        answerView8 = (TextView) findViewById(R.id.isi8);
        answerView9 = (TextView) findViewById(R.id.isi9);
        answerView10 = (TextView) findViewById(R.id.isi10);
        correctCountView = (TextView) findViewById(R.id.jumlah_benar);
        wrongCountView = (TextView) findViewById(R.id.jumlah_salah);
        scoreView = (TextView) findViewById(R.id.nilai);
        wrongMark1 = (ImageView) findViewById(R.id.image_salah1);
        wrongMark2 = (ImageView) findViewById(R.id.image_salah2);
        wrongMark3 = (ImageView) findViewById(R.id.image_salah3);
        wrongMark4 = (ImageView) findViewById(R.id.image_salah4);
        wrongMark5 = (ImageView) findViewById(R.id.image_salah5);
        wrongMark6 = (ImageView) findViewById(R.id.image_salah6);
        wrongMark7 = (ImageView) findViewById(R.id.image_salah7);
        wrongMark8 = (ImageView) findViewById(R.id.image_salah8);
        wrongMark9 = (ImageView) findViewById(R.id.image_salah9);
        wrongMark10 = (ImageView) findViewById(R.id.image_salah10);
        correctMark1 = (ImageView) findViewById(R.id.image_benar1);
        correctMark2 = (ImageView) findViewById(R.id.image_benar2);
        correctMark3 = (ImageView) findViewById(R.id.image_benar3);
        correctMark4 = (ImageView) findViewById(R.id.image_benar4);
        correctMark5 = (ImageView) findViewById(R.id.image_benar5);
        correctMark6 = (ImageView) findViewById(R.id.image_benar6);
        correctMark7 = (ImageView) findViewById(R.id.image_benar7);
        correctMark8 = (ImageView) findViewById(R.id.image_benar8);
        correctMark9 = (ImageView) findViewById(R.id.image_benar9);
        correctMark10 = (ImageView) findViewById(R.id.image_benar10);
        submitButton = (Button) findViewById(R.id.btn_periksa);
        closeButton = (Button) findViewById(R.id.btn_close);
        answerInput1 = (EditText) findViewById(R.id.jawaban1);
        answerInput2 = (EditText) findViewById(R.id.jawaban2);
        answerInput3 = (EditText) findViewById(R.id.jawaban3);
        answerInput4 = (EditText) findViewById(R.id.jawaban4);
        answerInput5 = (EditText) findViewById(R.id.jawaban5);
        answerInput6 = (EditText) findViewById(R.id.jawaban6);
        answerInput7 = (EditText) findViewById(R.id.jawaban7);
        answerInput8 = (EditText) findViewById(R.id.jawaban8);
        answerInput9 = (EditText) findViewById(R.id.jawaban9);
        answerInput10 = (EditText) findViewById(R.id.jawaban10);
        resultLayout = (LinearLayout) findViewById(R.id.layout_hasil);
        // Keys, marks, result panel and close button all start hidden, so before submit the
        // learner sees only questions, inputs and the submit button.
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
        // The result panel and the close button are shown together when grading runs.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        // This helper uses the application context and a readable handle only to load the previous
        // score; the cursor is kept in a field.
        dbHelper = new ScoreDatabase(getApplicationContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        cursor = dbHelper.getScore(db, lessonCode);
        // On an empty result moveToFirst returns false and previousScore keeps its default of 0.
        if (cursor.moveToFirst()) {
            // Reads column index 1 of the first row as an int through CursorIntReader.
            previousScore = CursorIntReader.readInt(cursor, 1, 0);
        }
        // The instruction has no trailing whitespace, but it goes through the same trim() as the
        // tab-ended questions and keys below.
        instructionView.setText(instruction.trim());
        questionView1.setText(question1.trim());
        questionView2.setText(question2.trim());
        questionView3.setText(question3.trim());
        questionView4.setText(question4.trim());
        questionView5.setText(question5.trim());
        questionView6.setText(question6.trim());
        questionView7.setText(question7.trim());
        questionView8.setText(question8.trim());
        questionView9.setText(question9.trim());
        questionView10.setText(question10.trim());
        // The keys are written into their views now but stay hidden until a wrong answer reveals
        // them.
        answerView1.setText(answerKey1.trim());
        answerView2.setText(answerKey2.trim());
        answerView3.setText(answerKey3.trim());
        answerView4.setText(answerKey4.trim());
        answerView5.setText(answerKey5.trim());
        answerView6.setText(answerKey6.trim());
        answerView7.setText(answerKey7.trim());
        answerView8.setText(answerKey8.trim());
        answerView9.setText(answerKey9.trim());
        answerView10.setText(answerKey10.trim());
        // One tap either reports the first blank answer or grades all ten; the successful path
        // also hides this button, so grading happens at most once.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order from 1 to 10 and stop at the first input equal to the
                // empty string, so each tap shows only one Toast, naming the lowest-numbered
                // unanswered question, and nothing is locked or graded.
                if (EmptyFieldChecker.textEquals(answerInput1, "")) {
                    Toast.makeText(Latihan001Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput2, "")) {
                    Toast.makeText(Latihan001Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput3, "")) {
                    Toast.makeText(Latihan001Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput4, "")) {
                    Toast.makeText(Latihan001Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput5, "")) {
                    Toast.makeText(Latihan001Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput6, "")) {
                    Toast.makeText(Latihan001Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput7, "")) {
                    Toast.makeText(Latihan001Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput8, "")) {
                    Toast.makeText(Latihan001Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput9, "")) {
                    Toast.makeText(Latihan001Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput10, "")) {
                    Toast.makeText(Latihan001Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // Visibility changes first: results and close appear, submit disappears, and
                    // all of it happens in the same click before the screen redraws.
                    resultLayout.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.GONE);
                    // Disabling all ten inputs keeps the displayed answers the same as the ones
                    // being scored.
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
                    // Main key first, alternate key only on a mismatch; both paths set the same
                    // tick and add 1, and the else-if shape means each question adds at most 1 to
                    // correctCount.
                    if (AnswerMatcher.matches(answerKey1, EditTextReader.readText(answerInput1))) {
                        correctMark1.setVisibility(View.VISIBLE);
                        correctCount ++;
                    } else {
                        // The input is read again into a local variable for the alternate-key
                        // comparison.
                        String answerReviewed1 = EditTextReader.readText(answerInput1);
                        if (AnswerMatcher.matches(altAnswerKey1, answerReviewed1)) {
                            correctMark1.setVisibility(View.VISIBLE);
                            correctCount ++;
                        } else {
                            // A wrong answer shows the cross and reveals the key text for that
                            // question.
                            wrongMark1.setVisibility(View.VISIBLE);
                            answerView1.setVisibility(View.VISIBLE);
                        }
                    }
                    if (AnswerMatcher.matches(answerKey2, EditTextReader.readText(answerInput2))) {
                        correctMark2.setVisibility(View.VISIBLE);
                        correctCount ++;
                    } else {
                        String answerReviewed2 = EditTextReader.readText(answerInput2);
                        if (AnswerMatcher.matches(altAnswerKey2, answerReviewed2)) {
                            correctMark2.setVisibility(View.VISIBLE);
                            correctCount ++;
                        } else {
                            wrongMark2.setVisibility(View.VISIBLE);
                            answerView2.setVisibility(View.VISIBLE);
                        }
                    }
                    if (AnswerMatcher.matches(answerKey3, EditTextReader.readText(answerInput3))) {
                        correctMark3.setVisibility(View.VISIBLE);
                        correctCount ++;
                    } else {
                        String answerReviewed3 = EditTextReader.readText(answerInput3);
                        if (AnswerMatcher.matches(altAnswerKey3, answerReviewed3)) {
                            correctMark3.setVisibility(View.VISIBLE);
                            correctCount ++;
                        } else {
                            wrongMark3.setVisibility(View.VISIBLE);
                            answerView3.setVisibility(View.VISIBLE);
                        }
                    }
                    if (AnswerMatcher.matches(answerKey4, EditTextReader.readText(answerInput4))) {
                        correctMark4.setVisibility(View.VISIBLE);
                        correctCount ++;
                    } else {
                        String answerReviewed4 = EditTextReader.readText(answerInput4);
                        if (AnswerMatcher.matches(altAnswerKey4, answerReviewed4)) {
                            correctMark4.setVisibility(View.VISIBLE);
                            correctCount ++;
                        } else {
                            wrongMark4.setVisibility(View.VISIBLE);
                            answerView4.setVisibility(View.VISIBLE);
                        }
                    }
                    if (AnswerMatcher.matches(answerKey5, EditTextReader.readText(answerInput5))) {
                        correctMark5.setVisibility(View.VISIBLE);
                        correctCount ++;
                    } else {
                        String answerReviewed5 = EditTextReader.readText(answerInput5);
                        if (AnswerMatcher.matches(altAnswerKey5, answerReviewed5)) {
                            correctMark5.setVisibility(View.VISIBLE);
                            correctCount ++;
                        } else {
                            wrongMark5.setVisibility(View.VISIBLE);
                            answerView5.setVisibility(View.VISIBLE);
                        }
                    }
                    if (AnswerMatcher.matches(answerKey6, EditTextReader.readText(answerInput6))) {
                        correctMark6.setVisibility(View.VISIBLE);
                        correctCount ++;
                    } else {
                        String answerReviewed6 = EditTextReader.readText(answerInput6);
                        if (AnswerMatcher.matches(altAnswerKey6, answerReviewed6)) {
                            correctMark6.setVisibility(View.VISIBLE);
                            correctCount ++;
                        } else {
                            wrongMark6.setVisibility(View.VISIBLE);
                            answerView6.setVisibility(View.VISIBLE);
                        }
                    }
                    if (AnswerMatcher.matches(answerKey7, EditTextReader.readText(answerInput7))) {
                        correctMark7.setVisibility(View.VISIBLE);
                        correctCount ++;
                    } else {
                        String answerReviewed7 = EditTextReader.readText(answerInput7);
                        if (AnswerMatcher.matches(altAnswerKey7, answerReviewed7)) {
                            correctMark7.setVisibility(View.VISIBLE);
                            correctCount ++;
                        } else {
                            wrongMark7.setVisibility(View.VISIBLE);
                            answerView7.setVisibility(View.VISIBLE);
                        }
                    }
                    if (AnswerMatcher.matches(answerKey8, EditTextReader.readText(answerInput8))) {
                        correctMark8.setVisibility(View.VISIBLE);
                        correctCount ++;
                    } else {
                        String answerReviewed8 = EditTextReader.readText(answerInput8);
                        if (AnswerMatcher.matches(altAnswerKey8, answerReviewed8)) {
                            correctMark8.setVisibility(View.VISIBLE);
                            correctCount ++;
                        } else {
                            wrongMark8.setVisibility(View.VISIBLE);
                            answerView8.setVisibility(View.VISIBLE);
                        }
                    }
                    if (AnswerMatcher.matches(answerKey9, EditTextReader.readText(answerInput9))) {
                        correctMark9.setVisibility(View.VISIBLE);
                        correctCount ++;
                    } else {
                        String answerReviewed9 = EditTextReader.readText(answerInput9);
                        if (AnswerMatcher.matches(altAnswerKey9, answerReviewed9)) {
                            correctMark9.setVisibility(View.VISIBLE);
                            correctCount ++;
                        } else {
                            wrongMark9.setVisibility(View.VISIBLE);
                            answerView9.setVisibility(View.VISIBLE);
                        }
                    }
                    if (AnswerMatcher.matches(answerKey10, EditTextReader.readText(answerInput10))) {
                        correctMark10.setVisibility(View.VISIBLE);
                        correctCount ++;
                    } else {
                        String answerReviewed10 = EditTextReader.readText(answerInput10);
                        if (AnswerMatcher.matches(altAnswerKey10, answerReviewed10)) {
                            correctMark10.setVisibility(View.VISIBLE);
                            correctCount ++;
                        } else {
                            wrongMark10.setVisibility(View.VISIBLE);
                            answerView10.setVisibility(View.VISIBLE);
                        }
                    }
                    // Every question lands in exactly one of the correct or wrong branches, so the
                    // wrong count is the rest of ten, for example 7 correct gives 3 wrong.
                    wrongCount = 10 - correctCount;
                    // Each correct answer is worth 10, so score goes from 0 to 100 in steps of 10;
                    // 7 correct gives 70.
                    score = correctCount * 10;
                    // Each of the three labels passes its number, a StringBuilder started from ":
                    // " and its target view to ScoreTextWriter.write, which builds the text the
                    // view shows.
                    StringBuilder correctText = android.support.v4.media.a_2.a(": ");
                    ScoreTextWriter.write(correctCount, correctText, correctCountView);
                    StringBuilder wrongText = android.support.v4.media.a_2.a(": ");
                    ScoreTextWriter.write(wrongCount, wrongText, wrongCountView);
                    StringBuilder scoreLabel = android.support.v4.media.a_2.a(": ");
                    ScoreTextWriter.write(score, scoreLabel, scoreView);
                    // Pad the score to three digits before storing it
                    if (score < 10) {
                        // With scores in steps of ten, only 0 falls below 10 and becomes "000"; 10
                        // to 90 become "010" to "090", and 100 stays "100", so stored values are
                        // always three characters.
                        scoreText = "00" + score;
                    } else if (score >= 100) {
                        scoreText = String.valueOf(score);
                    } else {
                        scoreText = "0" + score;
                    }
                    // onClick already runs on the main thread, so runOnUiThread runs this Runnable
                    // at once; the Handler created inside is bound to the main looper, so the save
                    // also runs on the main thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            final Handler delay = new Handler();
                            // The save runs 700 ms after grading; calling finish() does not cancel
                            // a posted Runnable, so closing within that window still saves.
                            int del = 700;
                            delay.postDelayed(new Runnable() {
                                public void run() {
                                    // Only a better score than the stored one is saved
                                    if (previousScore < score) {
                                        // A new helper built with the activity context provides a
                                        // writable handle and is closed right after the single
                                        // update.
                                        dbHelper = new ScoreDatabase(context);
                                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                                        // lessonCode fills both of the first two arguments, and
                                        // the padded scoreText is the value that gets stored.
                                        dbHelper.updateScore(lessonCode, lessonCode, scoreText, db);
                                        dbHelper.close();
                                    }
                                }
                            }, del);
                        }
                    });
                }
            }
        });
        // The close button is visible only after grading, so this listener can fire only once
        // results are on screen.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The whole banner setup shares one try block, so a missing container, an unavailable
        // algorithm, a bad key or failed decryption only prints a stack trace and leaves the
        // exercise screen working.
        try { final LinearLayout adContainer = (LinearLayout) this.findViewById(R.id.adView);
            final e_2 ad = new e_2(this);
            ad.setAdSize(d_2.j);
            // The ad unit id is stored encrypted; the key is the SHA-256 hash of the banner_id string
            final String encKey = getString(R.string.banner_id);
            // Hashing the UTF-8 bytes of the resource string with SHA-256 always gives 32 bytes,
            // so the key spec is a 256-bit AES key.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = encKey.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] key = digest.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // Asking for plain "AES" leaves mode and padding to the provider default, so the
            // stored ciphertext has to match that default or doFinal throws into the catch below.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // The Base64 text is decoded with DEFAULT flags into the ciphertext bytes that doFinal
            // decrypts next.
            byte[] by = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT);
            byte[] results = cipher.doFinal(by);
            // The decrypted bytes become a String in the platform default charset, and the result
            // is set as the ad unit id.
            ad.setAdUnitId(new String(results));
            ad.a(new c_2.a_2().a());
            // The banner view is added to the container with full width and a height that wraps
            // its content.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            adContainer.addView(ad, params); } catch (Exception e) { e.printStackTrace(); }
    }
}
