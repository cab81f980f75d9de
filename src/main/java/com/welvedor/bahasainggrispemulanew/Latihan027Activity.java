/*
 * Runs a ten-question fill-in exercise on negative Past Continuous sentences and keeps a
 * per-lesson high score. onCreate binds every view and hides all marks, expected answers and the
 * result panel. It then reads the stored score for lesson "027", fills in the prompt texts and
 * wires the two buttons. A check press refuses to grade until all ten inputs are filled. It then
 * grades each answer against a full form and a contracted form, shows right or wrong marks,
 * computes a score out of 100 and writes it, padded to three digits, to the database about 700 ms
 * later if it beats the stored value. A banner ad is loaded at the end of onCreate inside its own
 * try block.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import database.ScoreDatabase;
import database.EditTextReader;
import database.ScoreTextWriter;
import database.EmptyFieldChecker;
import database.AnswerMatcher;
import database.CursorIntReader;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * One screen instance grades once: the per-question fields below are parallel sets where index N
 * of every group (prompt, answers, input, marks, answer view) belongs to question N.
 */
public class Latihan027Activity extends BaseActivity {

    // instruksi soal
    public String instructionText = "Lengkapi kalimat dibawah ini dengar benar. Gunakan Past Continuous Tense dalam pernyataan!" + "	";

    // soal
    public String questionText1 =  "Julia ..... tea. (not/to drink)" + "	";
    /**
     * Like the first prompt, every prompt and answer string ends with an appended tab character;
     * onCreate calls trim() before each setText, so the tab never reaches the screen.
     */
    public String questionText2 =  "They ..... the Internet. (not/to surf)" + "	";
    public String questionText3 =  "My brother ..... yesterday. (not/to sail)" + "	";
    public String questionText4 =  "Oliver ..... jokes. (not/to tell)" + "	";
    public String questionText5 =  "The children ..... their room. (not/to tidy)" + "	";
    public String questionText6 =  "We ..... ringtones. (not/to download)" + "	";
    public String questionText7 =  "Claire ..... her T-shirt. (not/to wash)" + "	";
    public String questionText8 =  "He ..... his homework. (not/to do)" + "	";
    public String questionText9 =  "Their parents ..... e-mails. (not/to write)" + "	";
    public String questionText10 = "Our dog ..... after the white cat. (not/to run)" + "	";

    // Jawaban
    public String correctAnswer1 = "was not drinking" + "	";
    /**
     * Full negative forms; these are the texts put into the answerView fields and revealed under
     * any question answered wrongly.
     */
    public String correctAnswer2 = "were not surfing" + "	";
    public String correctAnswer3 = "was not sailing" + "	";
    public String correctAnswer4 = "was not telling" + "	";
    public String correctAnswer5 = "were not tidying" + "	";
    public String correctAnswer6 = "were not downloading" + "	";
    public String correctAnswer7 = "was not washing" + "	";
    public String correctAnswer8 = "was not doing" + "	";
    public String correctAnswer9 = "were not writing" + "	";
    public String correctAnswer10 = "was not running" + "	";

    // Jawaban
    // Opsi lain yang dimungkinkan ketika Tenses-nya Continuous Tense
    public String contractedAnswer1 = "wasn't drinking" + "	";
    /**
     * Contracted forms accepted as a second correct answer for the same question; they are only
     * compared against, never displayed.
     */
    public String contractedAnswer2 = "weren't surfing" + "	";
    public String contractedAnswer3 = "wasn't sailing" + "	";
    public String contractedAnswer4 = "wasn't telling" + "	";
    public String contractedAnswer5 = "weren't tidying" + "	";
    public String contractedAnswer6 = "weren't downloading" + "	";
    public String contractedAnswer7 = "wasn't washing" + "	";
    public String contractedAnswer8 = "wasn't doing" + "	";
    public String contractedAnswer9 = "weren't writing" + "	";
    public String contractedAnswer10 = "wasn't running" + "	";

    /**
     * Incremented once per correctly answered question inside the check handler and never reset,
     * which is sound only because that handler grades a single time per activity instance.
     */
    public int correctCount=0;
    /**
     * Derived after grading as 10 minus correctCount, so it always equals the number of wrong
     * marks shown.
     */
    public int wrongCount=0;
    /**
     * Ten points per correct question, giving a multiple of ten from 0 to 100.
     */
    public int score=0;
    /**
     * Captured when the instance is constructed and used by updateDatabase to build its own
     * database helper.
     */
    public Context context=this;

    // helper for the high-score database
    public ScoreDatabase databaseHelper;

    // declaring lesson ID used in high-score saving function
    public String lessonId = "027";
    /**
     * Filled once in onCreate from the lesson lookup and only read there, to load the previously
     * saved score.
     */
    public Cursor cursor;
    /**
     * Stays at its default 0 when the lesson has no stored row, so any nonzero score counts as a
     * new best.
     */
    public int savedScore;
    /**
     * Three-digit text form of score, set in the check handler just before the delayed save reads
     * it in updateDatabase.
     */
    public String scoreText;

    /**
     * Hidden after a complete submission so the grading block cannot run a second time and
     * double-count correctCount.
     */
    public Button checkButton;
    public Button closeButton;
    /**
     * Inputs for questions 1 to 10; disabled after grading so the displayed marks keep matching
     * what was typed.
     */
    public EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5;
    public EditText answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;
    /**
     * Wrong-answer marks, made visible only when neither accepted form matches.
     */
    public ImageView wrongMark1, wrongMark2, wrongMark3, wrongMark4, wrongMark5;
    public ImageView wrongMark6, wrongMark7, wrongMark8, wrongMark9, wrongMark10;
    /**
     * Right-answer marks, made visible when either the full or the contracted form matches.
     */
    public ImageView rightMark1, rightMark2, rightMark3, rightMark4, rightMark5;
    public ImageView rightMark6, rightMark7, rightMark8, rightMark9, rightMark10;
    /**
     * Panel holding the correct, wrong and score counters; it stays hidden until every input is
     * filled and graded.
     */
    public LinearLayout resultLayout;
    public TextView instructionView, correctCountView, wrongCountView, scoreView;
    public TextView questionView1, questionView2, questionView3, questionView4, questionView5;
    public TextView questionView6, questionView7, questionView8, questionView9, questionView10;
    /**
     * Each holds the full expected answer, shown only beneath a question answered wrongly.
     */
    public TextView answerView1, answerView2, answerView3, answerView4, answerView5;
    public TextView answerView6, answerView7, answerView8, answerView9, answerView10;

    /**
     * Every view lookup happens before any setVisibility or setText call, and the listeners are
     * attached before the ad block so the quiz works even if ad setup throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below; findViewById returns null for an
        // absent id and the first call on that field would then throw.
        setContentView(R.layout.activity_latihan001);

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

        rightMark1 = findViewById(R.id.image_benar1);
        rightMark2 = findViewById(R.id.image_benar2);
        rightMark3 = findViewById(R.id.image_benar3);
        rightMark4 = findViewById(R.id.image_benar4);
        rightMark5 = findViewById(R.id.image_benar5);

        rightMark6 = findViewById(R.id.image_benar6);
        rightMark7 = findViewById(R.id.image_benar7);
        rightMark8 = findViewById(R.id.image_benar8);
        rightMark9 = findViewById(R.id.image_benar9);
        rightMark10 = findViewById(R.id.image_benar10);

        checkButton = findViewById(R.id.btn_periksa);
        closeButton = findViewById(R.id.btn_close);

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

        // Panel with the three result counters; hidden just below along with all marks and answer
        // views, so a fresh screen shows only prompts, inputs and the check button.
        resultLayout = findViewById(R.id.layout_hasil);

        // hide the answer panel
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

        // hide the wrong answer mark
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

        // hide the correct answer mark
        rightMark1.setVisibility(View.GONE);
        rightMark2.setVisibility(View.GONE);
        rightMark3.setVisibility(View.GONE);
        rightMark4.setVisibility(View.GONE);
        rightMark5.setVisibility(View.GONE);

        rightMark6.setVisibility(View.GONE);
        rightMark7.setVisibility(View.GONE);
        rightMark8.setVisibility(View.GONE);
        rightMark9.setVisibility(View.GONE);
        rightMark10.setVisibility(View.GONE);

        // set the score panel to gone
        resultLayout.setVisibility(View.GONE);

        // hide close button
        closeButton.setVisibility(View.GONE);

        // creating the instance of the SQLiteOpenHelper
        databaseHelper = new ScoreDatabase(getApplicationContext());

        // getting the highest score from the database
        SQLiteDatabase sqLiteDatabase = databaseHelper.getReadableDatabase();
        // Looks up the stored row for this lesson through the readable database opened on the line
        // above.
        cursor = databaseHelper.getLessonCursor(sqLiteDatabase, lessonId);
        // With no stored row moveToFirst returns false and savedScore keeps its default 0.
        if (cursor.moveToFirst()) {
            // Reads the stored best score from the first row of the lesson cursor through
            // CursorIntReader.
            savedScore = CursorIntReader.read(cursor, 1,0);
        }

        // Set instruction text
        instructionView.setText(instructionText.trim());

        // Set question text
        questionView1.setText(questionText1.trim());
        // Each question view gets its prompt with the trailing tab stripped by trim().
        questionView2.setText(questionText2.trim());
        questionView3.setText(questionText3.trim());
        questionView4.setText(questionText4.trim());
        questionView5.setText(questionText5.trim());

        questionView6.setText(questionText6.trim());
        questionView7.setText(questionText7.trim());
        questionView8.setText(questionText8.trim());
        questionView9.setText(questionText9.trim());
        questionView10.setText(questionText10.trim());

        // Set correct answer text
        answerView1.setText(correctAnswer1.trim());
        // The expected answers are loaded now but stay hidden until grading reveals the ones the
        // user got wrong.
        answerView2.setText(correctAnswer2.trim());
        answerView3.setText(correctAnswer3.trim());
        answerView4.setText(correctAnswer4.trim());
        answerView5.setText(correctAnswer5.trim());

        answerView6.setText(correctAnswer6.trim());
        answerView7.setText(correctAnswer7.trim());
        answerView8.setText(correctAnswer8.trim());
        answerView9.setText(correctAnswer9.trim());
        answerView10.setText(correctAnswer10.trim());

        // Grading only happens once all ten inputs pass the emptiness check; otherwise nothing
        // changes except a toast.
        checkButton.setOnClickListener(new View.OnClickListener() {

            // Data checking method / onClick method for "Periksa" button
            @Override
            public void onClick(View v) {

                // Check if all fields were answered / not empty
                if (EmptyFieldChecker.isEmpty(answerInput1, "")) {
                    // The else-if chain stops at the first empty field, so with questions 3 and 7
                    // both blank only the message for question 3 appears and no grading runs.
                    Toast.makeText(Latihan027Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput2, "")) {
                    Toast.makeText(Latihan027Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput3, "")) {
                    Toast.makeText(Latihan027Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput4, "")) {
                    Toast.makeText(Latihan027Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput5, "")) {
                    Toast.makeText(Latihan027Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput6, "")) {
                    Toast.makeText(Latihan027Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput7, "")) {
                    Toast.makeText(Latihan027Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput8, "")) {
                    Toast.makeText(Latihan027Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput9, "")) {
                    Toast.makeText(Latihan027Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput10, "")) {
                    Toast.makeText(Latihan027Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {

                    // From here on all inputs are non-empty: the result panel and close button
                    // appear and the check button disappears.
                    resultLayout.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    checkButton.setVisibility(View.GONE);

                    // Disable the editText field
                    answerInput1.setEnabled(false);
                    // All ten inputs are locked before grading, so the answers being checked
                    // cannot be edited afterwards.
                    answerInput2.setEnabled(false);
                    answerInput3.setEnabled(false);
                    answerInput4.setEnabled(false);
                    answerInput5.setEnabled(false);
                    answerInput6.setEnabled(false);
                    answerInput7.setEnabled(false);
                    answerInput8.setEnabled(false);
                    answerInput9.setEnabled(false);
                    answerInput10.setEnabled(false);

                    // Check question number 1
                    String answer1 = EditTextReader.read(answerInput1);
                    // Tries the full form first; a match shows the right mark and adds one to
                    // correctCount.
                    if (AnswerMatcher.matches(correctAnswer1, answer1)) {
                        // correct answer
                        rightMark1.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        // Reads the same input again and tries the contracted form, so either "was
                        // not drinking" or "wasn't drinking" earns the point.
                        answer1 = EditTextReader.read(answerInput1);
                        if (AnswerMatcher.matches(contractedAnswer1, answer1)) {
                            // correct answer
                            rightMark1.setVisibility(View.VISIBLE);
                            correctCount = correctCount + 1;
                        } else {
                            // wrong answer
                            wrongMark1.setVisibility(View.VISIBLE);
                            // Neither form matched: the cross appears and the expected full answer
                            // is revealed below the question.
                            answerView1.setVisibility(View.VISIBLE);
                        }
                    }

                    // Check question number 2
                    String answer2 = EditTextReader.read(answerInput2);
                    // Question 2 repeats the two-step test of question 1: full form first,
                    // contracted form second, otherwise a cross and the revealed answer.
                    if (AnswerMatcher.matches(correctAnswer2, answer2)) {
                        // correct answer
                        rightMark2.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        answer2 = EditTextReader.read(answerInput2);
                        if (AnswerMatcher.matches(contractedAnswer2, answer2)) {
                            // correct answer
                            rightMark2.setVisibility(View.VISIBLE);
                            correctCount = correctCount + 1;
                        } else {
                            // wrong answer
                            wrongMark2.setVisibility(View.VISIBLE);
                            answerView2.setVisibility(View.VISIBLE);
                        }
                    }

                    // Check question number 3
                    String answer3 = EditTextReader.read(answerInput3);
                    // Question 3 follows the same full-then-contracted check, adding at most one
                    // to correctCount.
                    if (AnswerMatcher.matches(correctAnswer3, answer3)) {
                        // correct answer
                        rightMark3.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        answer3 = EditTextReader.read(answerInput3);
                        if (AnswerMatcher.matches(contractedAnswer3, answer3)) {
                            // correct answer
                            rightMark3.setVisibility(View.VISIBLE);
                            correctCount = correctCount + 1;
                        } else {
                            // wrong answer
                            wrongMark3.setVisibility(View.VISIBLE);
                            answerView3.setVisibility(View.VISIBLE);
                        }
                    }

                    // Check question number 4
                    String answer4 = EditTextReader.read(answerInput4);
                    // Question 4 uses the same pattern; each question can raise correctCount by at
                    // most one, so the total ends between 0 and 10.
                    if (AnswerMatcher.matches(correctAnswer4, answer4)) {
                        // correct answer
                        rightMark4.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        answer4 = EditTextReader.read(answerInput4);
                        if (AnswerMatcher.matches(contractedAnswer4, answer4)) {
                            // correct answer
                            rightMark4.setVisibility(View.VISIBLE);
                            correctCount = correctCount + 1;
                        } else {
                            // wrong answer
                            wrongMark4.setVisibility(View.VISIBLE);
                            answerView4.setVisibility(View.VISIBLE);
                        }
                    }

                    // Check question number 5
                    String answer5 = EditTextReader.read(answerInput5);
                    // Question 5, same two-form check.
                    if (AnswerMatcher.matches(correctAnswer5, answer5)) {
                        // correct answer
                        rightMark5.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        answer5 = EditTextReader.read(answerInput5);
                        if (AnswerMatcher.matches(contractedAnswer5, answer5)) {
                            // correct answer
                            rightMark5.setVisibility(View.VISIBLE);
                            correctCount = correctCount + 1;
                        } else {
                            // wrong answer
                            wrongMark5.setVisibility(View.VISIBLE);
                            answerView5.setVisibility(View.VISIBLE);
                        }
                    }

                    // Check question number 6
                    String answer6 = EditTextReader.read(answerInput6);
                    // Question 6, same two-form check.
                    if (AnswerMatcher.matches(correctAnswer6, answer6)) {
                        // correct answer
                        rightMark6.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        answer6 = EditTextReader.read(answerInput6);
                        if (AnswerMatcher.matches(contractedAnswer6, answer6)) {
                            // correct answer
                            rightMark6.setVisibility(View.VISIBLE);
                            correctCount = correctCount + 1;
                        } else {
                            // wrong answer
                            wrongMark6.setVisibility(View.VISIBLE);
                            answerView6.setVisibility(View.VISIBLE);
                        }
                    }

                    // Check question number 7
                    String answer7 = EditTextReader.read(answerInput7);
                    // Question 7, same two-form check.
                    if (AnswerMatcher.matches(correctAnswer7, answer7)) {
                        // correct answer
                        rightMark7.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        answer7 = EditTextReader.read(answerInput7);
                        if (AnswerMatcher.matches(contractedAnswer7, answer7)) {
                            // correct answer
                            rightMark7.setVisibility(View.VISIBLE);
                            correctCount = correctCount + 1;
                        } else {
                            // wrong answer
                            wrongMark7.setVisibility(View.VISIBLE);
                            answerView7.setVisibility(View.VISIBLE);
                        }
                    }

                    // Check question number 8
                    String answer8 = EditTextReader.read(answerInput8);
                    // Question 8, same two-form check.
                    if (AnswerMatcher.matches(correctAnswer8, answer8)) {
                        // correct answer
                        rightMark8.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        answer8 = EditTextReader.read(answerInput8);
                        if (AnswerMatcher.matches(contractedAnswer8, answer8)) {
                            // correct answer
                            rightMark8.setVisibility(View.VISIBLE);
                            correctCount = correctCount + 1;
                        } else {
                            // wrong answer
                            wrongMark8.setVisibility(View.VISIBLE);
                            answerView8.setVisibility(View.VISIBLE);
                        }
                    }

                    // Check question number 9
                    String answer9 = EditTextReader.read(answerInput9);
                    // Question 9, same two-form check.
                    if (AnswerMatcher.matches(correctAnswer9, answer9)) {
                        // correct answer
                        rightMark9.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        answer9 = EditTextReader.read(answerInput9);
                        if (AnswerMatcher.matches(contractedAnswer9, answer9)) {
                            // correct answer
                            rightMark9.setVisibility(View.VISIBLE);
                            correctCount = correctCount + 1;
                        } else {
                            // wrong answer
                            wrongMark9.setVisibility(View.VISIBLE);
                            answerView9.setVisibility(View.VISIBLE);
                        }
                    }

                    // Check question number 10
                    String answer10 = EditTextReader.read(answerInput10);
                    // Question 10 completes the count that feeds wrongCount and score below.
                    if (AnswerMatcher.matches(correctAnswer10, answer10)) {
                        // correct answer
                        rightMark10.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        answer10 = EditTextReader.read(answerInput10);
                        if (AnswerMatcher.matches(contractedAnswer10, answer10)) {
                            // correct answer
                            rightMark10.setVisibility(View.VISIBLE);
                            correctCount = correctCount + 1;
                        } else {
                            // wrong answer
                            wrongMark10.setVisibility(View.VISIBLE);
                            answerView10.setVisibility(View.VISIBLE);
                        }
                    }

                    // display the score text view
                    wrongCount = 10-correctCount;
                    // For example 7 correct answers give wrongCount 3 and score 70.
                    score = correctCount*10;
                    // Each of the three result views receives its number through ScoreTextWriter,
                    // with the same second argument built from ": ".
                    ScoreTextWriter.write(correctCount, android.support.v4.media.a_2.a(": "), correctCountView);
                    ScoreTextWriter.write(wrongCount, android.support.v4.media.a_2.a(": "), wrongCountView);
                    ScoreTextWriter.write(score, android.support.v4.media.a_2.a(": "), scoreView);

                    // convert int score to a String
                    // create the 3 digit number format
                    if (score<10) {
                        // Because score is always a multiple of ten, this branch only runs for 0,
                        // which becomes "000".
                        scoreText = "00"+score;
                    } else if (score>=100) {
                        // Only a perfect 100 reaches this branch and is stored as "100".
                        scoreText = String.valueOf(score);
                    } else {
                        // Covers 10 to 90, for example 70 becomes "070", so every saved value has
                        // three digits.
                        scoreText = "0"+score;
                    }

                    // save the high score after a short delay
                    runOnUiThread(new Runnable() {
                        // The click handler already runs on the UI thread, so this runnable
                        // executes right away and only schedules the delayed save.
                        @Override
                        public void run() {
                            // The Handler is bound to the current (main) looper and runs the
                            // comparison about 700 ms after grading.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // Compare score with the database
                                    if (savedScore<score) {
                                        // The comparison is strict, so an equal or lower score
                                        // leaves the stored value untouched; with no stored row
                                        // any score above 0 is written.
                                        updateDatabase();
                                    }
                                }
                            }, 700);
                        }
                    });
                }
            }
        });

        // The close button only appears after grading and simply ends the activity.
        closeButton.setOnClickListener(new View.OnClickListener() {

            // onClick method for the close button
            @Override
            public void onClick(View v) {
                // Ends this screen; nothing else is saved here, since the score write is handled
                // by the delayed runnable.
                finish();
            }
        });

        // Panggil AdMob
        try {
            // Banner Ad
            LinearLayout adLayout = findViewById(R.id.adView);
            // The banner view is created in code and later added to the LinearLayout with id
            // adView.
            AdView adView;
            adView = new AdView(this);
            adView.setAdSize(AdSize.j);

            // The banner_id string resource supplies the input from which the decryption key is
            // derived.
            String id = getString(R.string.banner_id);
            // Hashing the UTF-8 bytes of that string with SHA-256 gives a 32-byte digest, which
            // serves directly as an AES-256 key.
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            byte[] bytes = id.getBytes("UTF-8");
            instance.update(bytes, 0, bytes.length);
            byte[] key = instance.digest();

            // Cipher.getInstance("AES") uses the provider's default mode and padding for AES.
            SecretKeySpec sks = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            // The Base64 constant is decoded and decrypted; a wrong key or corrupted data makes
            // doFinal throw, which the catch below absorbs.
            byte[] decrypted = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT));

            // The decrypted bytes are turned into the ad unit id with the platform default
            // charset.
            adView.setAdUnitId(new String(decrypted));
            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);

            LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The banner fills the container's width and takes only the height it needs.
            adLayout.addView(adView, parm);
        } catch (Exception e) {
            // Any failure in the ad block (missing view or resource, crypto error, ad setup) is
            // only printed, so the exercise set up above keeps working without a banner.
            e.printStackTrace();
        }
    }

    // method to update the score-value in the database if the user's score is higher than the high-score value
    private void updateDatabase() {

        // Reads the three-digit text set by the check handler; it is only called after grading, so
        // scoreText is never null here.
        String scoreToDatabase = scoreText;
        // Replaces the helper created in onCreate with a new one built on the activity context.
        databaseHelper = new ScoreDatabase(context);
        // A writable database is needed here, unlike the readable one used for the lookup in
        // onCreate.
        SQLiteDatabase sqLiteDatabase = databaseHelper.getWritableDatabase();
        // The lesson id is passed as both the first and second argument, together with the padded
        // score text and the open database.
        databaseHelper.update(lessonId, lessonId, scoreToDatabase, sqLiteDatabase);
        // The helper is closed right after the single write.
        databaseHelper.close();
    }
}
