/*
 * Runs one ten-question Present Continuous fill-in exercise and keeps the best score for lesson
 * code "012" in a local database. onCreate binds every widget, hides the marks, hints, result area
 * and close button, and reads any stored score into previousScore. It then fills in the question
 * texts and sets up the check and close buttons. Checking refuses to grade until all ten inputs
 * are filled, grades each answer against two accepted strings and shows the counts. Only if the
 * new score beats previousScore, it writes the three-digit score string 700 ms later. Last, it
 * builds and attaches a banner view inside a try block, so any failure there leaves the exercise
 * usable.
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

import e1.d_2;

import database.EditTextReader;
import database.EmptyFieldChecker;
import database.AnswerMatcher;
import database.CursorIntReader;
import database.ScoreDatabase;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Latihan012Activity extends h {

    /**
     * Holds the activity itself, so the delayed save's anonymous Runnable can open the database
     * without reaching for the outer instance.
     */
    public Context context = this;

    /**
     * Replaced inside the delayed save by a new instance built with the activity context. The
     * reference in this field after a save is therefore not the one opened for reading in
     * onCreate.
     */
    public ScoreDatabase databaseHelper;

    /**
     * Kept open after onCreate; only its first row is read, to seed previousScore.
     */
    public Cursor cursor;

    /**
     * The same code is the query key in onCreate and both of the first two arguments to saveScore,
     * so reads and writes hit the same row.
     */
    public String lessonCode = "012";

    /**
     * Written by the check handler just before the delayed save is scheduled, and read when that
     * save runs 700 ms later.
     */
    public String scoreText;

    /**
     * Stays at the int default 0 when no row exists for the lesson. A score of 0 therefore never
     * passes the strict less-than test and is never saved.
     */
    public int previousScore;

    public TextView instructionView;
    public TextView questionView1, questionView2, questionView3,
            questionView4, questionView5, questionView6,
            questionView7, questionView8, questionView9,
            questionView10;

    /**
     * Each hint shows the trimmed expected answer and becomes visible only for a question graded
     * wrong.
     */
    public TextView answerHint1, answerHint2, answerHint3,
            answerHint4, answerHint5, answerHint6,
            answerHint7, answerHint8, answerHint9,
            answerHint10;

    public TextView correctCountView;
    public TextView wrongCountView;
    public TextView scoreView;

    /**
     * Exactly one of wrongMarkN and rightMarkN is made visible per question after grading; both
     * start hidden.
     */
    public ImageView wrongMark1, wrongMark2, wrongMark3,
            wrongMark4, wrongMark5, wrongMark6,
            wrongMark7, wrongMark8, wrongMark9,
            wrongMark10;

    public ImageView rightMark1, rightMark2, rightMark3,
            rightMark4, rightMark5, rightMark6,
            rightMark7, rightMark8, rightMark9,
            rightMark10;

    public Button checkButton;
    public Button closeButton;

    public EditText answerInput1, answerInput2, answerInput3,
            answerInput4, answerInput5, answerInput6,
            answerInput7, answerInput8, answerInput9,
            answerInput10;

    public LinearLayout resultLayout;

    /**
     * The trailing tab on this and every prompt string is removed by trim() before display.
     */
    public String instructionText = "Lengkapi kalimat di bawah ini menjadi kalimat positif Present Continuous!" + "	";

    public String promptText1 = "The children ..... in the house. (to play)" + "	";
    public String promptText2 = "The cat ..... in the tree house. (to hide)" + "	";
    public String promptText3 = "Andy and Joe ..... home. (to come)" + "	";
    public String promptText4 = "I ..... on the sofa. (to sit)" + "	";
    public String promptText5 = "Our dog ..... on the floor. (to lie)" + "	";
    public String promptText6 = "Robert and Mark ..... e-mails. (to write)" + "	";
    public String promptText7 = "They ..... to the radio. (to listen)" + "	";
    public String promptText8 = "He ..... two slices from the loaf of bread. (to cut)" + "	";
    public String promptText9 = "The sun ..... . (to shine)" + "	";
    public String promptText10 = "My mother ..... breakfast now. (to make)" + "	";

    /**
     * Passed untrimmed to AnswerMatcher.matches as the first accepted answer; only the displayed
     * hint copy is trimmed.
     */
    public String expectedAnswer1 = "are playing " + "	";
    public String expectedAnswer2 = "is hiding " + "	";
    public String expectedAnswer3 = "are coming " + "	";
    public String expectedAnswer4 = "am sitting " + "	";
    public String expectedAnswer5 = "is lying " + "	";
    public String expectedAnswer6 = "are writing " + "	";
    public String expectedAnswer7 = "are listening " + "	";
    public String expectedAnswer8 = "is cutting " + "	";
    public String expectedAnswer9 = "is shining" + "	";
    public String expectedAnswer10 = "is making " + "	";

    /**
     * Tried only when the expected answer fails. The question counts as correct if either string
     * matches.
     */
    public String alternateAnswer1 = "are playing " + "	";
    public String alternateAnswer2 = "is hiding " + "	";
    public String alternateAnswer3 = "are coming " + "	";
    public String alternateAnswer4 = "am sitting " + "	";
    public String alternateAnswer5 = "is lying " + "	";
    public String alternateAnswer6 = "are writing " + "	";
    public String alternateAnswer7 = "are listening " + "	";
    public String alternateAnswer8 = "is cutting " + "	";
    public String alternateAnswer9 = "is shining" + "	";
    public String alternateAnswer10 = "is making" + "	";

    /**
     * These counters are never reset. This is safe only because a successful check hides the check
     * button, so grading runs at most once per activity instance.
     */
    public int correctCount = 0;
    public int wrongCount = 0;
    public int score = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before every findViewById below, or the lookups find no views
        // to bind.
        super.onCreate(savedInstanceState);

        // RELATE VARIABLES TO THE WIDGETS AND SHOW / HIDE SOME WIDGETS
        setContentView(R.layout.activity_latihan001);
        instructionView = (TextView) findViewById(R.id.instruksi_soal);

        // QUESTIONS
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

        // CORRECT ANSWERS
        answerHint1 = (TextView) findViewById(R.id.isi1);
        answerHint2 = (TextView) findViewById(R.id.isi2);
        answerHint3 = (TextView) findViewById(R.id.isi3);
        answerHint4 = (TextView) findViewById(R.id.isi4);
        answerHint5 = (TextView) findViewById(R.id.isi5);
        answerHint6 = (TextView) findViewById(R.id.isi6);
        answerHint7 = (TextView) findViewById(R.id.isi7);
        answerHint8 = (TextView) findViewById(R.id.isi8);
        answerHint9 = (TextView) findViewById(R.id.isi9);
        answerHint10 = (TextView) findViewById(R.id.isi10);

        // RESULT AREA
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

        rightMark1 = (ImageView) findViewById(R.id.image_benar1);
        rightMark2 = (ImageView) findViewById(R.id.image_benar2);
        rightMark3 = (ImageView) findViewById(R.id.image_benar3);
        rightMark4 = (ImageView) findViewById(R.id.image_benar4);
        rightMark5 = (ImageView) findViewById(R.id.image_benar5);
        rightMark6 = (ImageView) findViewById(R.id.image_benar6);
        rightMark7 = (ImageView) findViewById(R.id.image_benar7);
        rightMark8 = (ImageView) findViewById(R.id.image_benar8);
        rightMark9 = (ImageView) findViewById(R.id.image_benar9);
        rightMark10 = (ImageView) findViewById(R.id.image_benar10);

        // BUTTONS
        checkButton = (Button) findViewById(R.id.btn_periksa);
        closeButton = (Button) findViewById(R.id.btn_close);

        // USER INPUTS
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

        // LAYOUT
        resultLayout = (LinearLayout) findViewById(R.id.layout_hasil);

        // HIDE SOME OF THE WIDGETS
        answerHint1.setVisibility(View.GONE);
        // The first hint line sits just above, and hints two to ten follow; all start hidden so
        // answers are not revealed before grading.
        answerHint2.setVisibility(View.GONE);
        answerHint3.setVisibility(View.GONE);
        answerHint4.setVisibility(View.GONE);
        answerHint5.setVisibility(View.GONE);
        answerHint6.setVisibility(View.GONE);
        answerHint7.setVisibility(View.GONE);
        answerHint8.setVisibility(View.GONE);
        answerHint9.setVisibility(View.GONE);
        answerHint10.setVisibility(View.GONE);

        // Marks start hidden; grading later shows exactly one mark per row.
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

        // The counts and score area stays hidden until a complete submission is graded.
        resultLayout.setVisibility(View.GONE);

        // Close is shown only after grading, at the same moment the check button is hidden, so the
        // screen always offers exactly one of the two.
        closeButton.setVisibility(View.GONE);

        // GET THE STORED SCORE OF THIS LESSON CODE FROM THE SCORE TABLE, THEN STORE IT IN "PREVIOUSSCORE" VARIABLE. IT WILL BE USED TO COMPARE TO THE CURRENT SCORE LATER ON. IF THERE IS NO ROW FOR THE LESSON CODE, THE VALUE STAYS "0"
        databaseHelper = new ScoreDatabase(getApplicationContext());
        // Readable access is enough here; writing happens later through a fresh helper and
        // getWritableDatabase.
        SQLiteDatabase scoreDatabase = databaseHelper.getReadableDatabase();
        cursor = databaseHelper.queryScore(scoreDatabase, lessonCode);

        // moveToFirst returns false on an empty result, so with no stored row previousScore keeps
        // 0.
        if (cursor.moveToFirst()) {
            // Reads an int from the current row through CursorIntReader, with the arguments 1 and
            // 0.
            previousScore = CursorIntReader.read(cursor, 1, 0);
        }

        // SET TEXTVIEW-S TEXT TO THEIR CORRESPONDING VALUES
        instructionView.setText(instructionText.trim());
        questionView1.setText(promptText1.trim());
        questionView2.setText(promptText2.trim());
        questionView3.setText(promptText3.trim());
        questionView4.setText(promptText4.trim());
        questionView5.setText(promptText5.trim());
        questionView6.setText(promptText6.trim());
        questionView7.setText(promptText7.trim());
        questionView8.setText(promptText8.trim());
        questionView9.setText(promptText9.trim());
        questionView10.setText(promptText10.trim());

        // Hint texts are filled now but stay hidden until a wrong answer reveals them.
        answerHint1.setText(expectedAnswer1.trim());
        answerHint2.setText(expectedAnswer2.trim());
        answerHint3.setText(expectedAnswer3.trim());
        answerHint4.setText(expectedAnswer4.trim());
        answerHint5.setText(expectedAnswer5.trim());
        answerHint6.setText(expectedAnswer6.trim());
        answerHint7.setText(expectedAnswer7.trim());
        answerHint8.setText(expectedAnswer8.trim());
        answerHint9.setText(expectedAnswer9.trim());
        answerHint10.setText(expectedAnswer10.trim());

        // CHECKS USER INPUT, DIDN'T CHECK FOR ANY INCORRECT FORMAT, ONCE IT PASSES THE CHECKING PROCESS, IT WILL SHOW YOUR SCORE AND CORRECT ANSWER(S) IF YOUR ANSWER IS INCORRECT
        checkButton.setOnClickListener(new View.OnClickListener() {
            // Runs on each tap until a submission passes the empty checks; after that the button
            // is gone.
            public void onClick(View any) {
                // Fields are checked in order 1 to 10. The first empty one raises a long toast
                // naming that question number and returns at once, with no widget, counter or
                // database changes. For example, if fields 3 and 7 are both empty, only question 3
                // is reported.
                if (EmptyFieldChecker.textEquals(answerInput1, "")) {
                    Toast.makeText(Latihan012Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                    return;
                } else if (EmptyFieldChecker.textEquals(answerInput2, "")) {
                    Toast.makeText(Latihan012Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                    return;
                } else if (EmptyFieldChecker.textEquals(answerInput3, "")) {
                    Toast.makeText(Latihan012Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                    return;
                } else if (EmptyFieldChecker.textEquals(answerInput4, "")) {
                    Toast.makeText(Latihan012Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                    return;
                } else if (EmptyFieldChecker.textEquals(answerInput5, "")) {
                    Toast.makeText(Latihan012Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                    return;
                } else if (EmptyFieldChecker.textEquals(answerInput6, "")) {
                    Toast.makeText(Latihan012Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                    return;
                } else if (EmptyFieldChecker.textEquals(answerInput7, "")) {
                    Toast.makeText(Latihan012Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                    return;
                } else if (EmptyFieldChecker.textEquals(answerInput8, "")) {
                    Toast.makeText(Latihan012Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                    return;
                } else if (EmptyFieldChecker.textEquals(answerInput9, "")) {
                    Toast.makeText(Latihan012Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                    return;
                } else if (EmptyFieldChecker.textEquals(answerInput10, "")) {
                    Toast.makeText(Latihan012Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // From here the submission is final: results and the close button appear and
                    // the check button disappears.
                    resultLayout.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    checkButton.setVisibility(View.GONE);

                    // Disabling the inputs keeps the displayed answers equal to what was graded.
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

                    // Each question repeats the same pattern. The input is tested against
                    // expectedAnswerN and then against alternateAnswerN. Either match shows the
                    // right mark and adds one to correctCount. Two misses show the wrong mark and
                    // the correct-answer hint.
                    String userAnswer1 = EditTextReader.read(answerInput1);
                    if (!AnswerMatcher.matches(expectedAnswer1, userAnswer1)) {
                        String userAnswer1Again = EditTextReader.read(answerInput1);
                        if (!AnswerMatcher.matches(alternateAnswer1, userAnswer1Again)) {
                            wrongMark1.setVisibility(View.VISIBLE);
                            answerHint1.setVisibility(View.VISIBLE);
                        } else {
                            rightMark1.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        rightMark1.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Same two-stage test as question 1, for input 2.
                    String userAnswer2 = EditTextReader.read(answerInput2);
                    if (!AnswerMatcher.matches(expectedAnswer2, userAnswer2)) {
                    	String userAnswer2Again = EditTextReader.read(answerInput2);
                        if (!AnswerMatcher.matches(alternateAnswer2, userAnswer2Again)) {
                            wrongMark2.setVisibility(View.VISIBLE);
                            answerHint2.setVisibility(View.VISIBLE);
                        } else {
                            rightMark2.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        rightMark2.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Same two-stage test, for input 3.
                    String userAnswer3 = EditTextReader.read(answerInput3);
                    if (!AnswerMatcher.matches(expectedAnswer3, userAnswer3)) {
                    	String userAnswer3Again = EditTextReader.read(answerInput3);
                        if (!AnswerMatcher.matches(alternateAnswer3, userAnswer3Again)) {
                            wrongMark3.setVisibility(View.VISIBLE);
                            answerHint3.setVisibility(View.VISIBLE);
                        } else {
                            rightMark3.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        rightMark3.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Same two-stage test, for input 4.
                    String userAnswer4 = EditTextReader.read(answerInput4);
                    if (!AnswerMatcher.matches(expectedAnswer4, userAnswer4)) {
                    	String userAnswer4Again = EditTextReader.read(answerInput4);
                        if (!AnswerMatcher.matches(alternateAnswer4, userAnswer4Again)) {
                            wrongMark4.setVisibility(View.VISIBLE);
                            answerHint4.setVisibility(View.VISIBLE);
                        } else {
                            rightMark4.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        rightMark4.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Same two-stage test, for input 5.
                    String userAnswer5 = EditTextReader.read(answerInput5);
                    if (!AnswerMatcher.matches(expectedAnswer5, userAnswer5)) {
                    	String userAnswer5Again = EditTextReader.read(answerInput5);
                        if (!AnswerMatcher.matches(alternateAnswer5, userAnswer5Again)) {
                            wrongMark5.setVisibility(View.VISIBLE);
                            answerHint5.setVisibility(View.VISIBLE);
                        } else {
                            rightMark5.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        rightMark5.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Same two-stage test, for input 6.
                    String userAnswer6 = EditTextReader.read(answerInput6);
                    if (!AnswerMatcher.matches(expectedAnswer6, userAnswer6)) {
                    	String userAnswer6Again = EditTextReader.read(answerInput6);
                        if (!AnswerMatcher.matches(alternateAnswer6, userAnswer6Again)) {
                            wrongMark6.setVisibility(View.VISIBLE);
                            answerHint6.setVisibility(View.VISIBLE);
                        } else {
                            rightMark6.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        rightMark6.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Same two-stage test, for input 7.
                    String userAnswer7 = EditTextReader.read(answerInput7);
                    if (!AnswerMatcher.matches(expectedAnswer7, userAnswer7)) {
                    	String userAnswer7Again = EditTextReader.read(answerInput7);
                        if (!AnswerMatcher.matches(alternateAnswer7, userAnswer7Again)) {
                            wrongMark7.setVisibility(View.VISIBLE);
                            answerHint7.setVisibility(View.VISIBLE);
                        } else {
                            rightMark7.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        rightMark7.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Same two-stage test, for input 8.
                    String userAnswer8 = EditTextReader.read(answerInput8);
                    if (!AnswerMatcher.matches(expectedAnswer8, userAnswer8)) {
                    	String userAnswer8Again = EditTextReader.read(answerInput8);
                        if (!AnswerMatcher.matches(alternateAnswer8, userAnswer8Again)) {
                            wrongMark8.setVisibility(View.VISIBLE);
                            answerHint8.setVisibility(View.VISIBLE);
                        } else {
                            rightMark8.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        rightMark8.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Same two-stage test, for input 9.
                    String userAnswer9 = EditTextReader.read(answerInput9);
                    if (!AnswerMatcher.matches(expectedAnswer9, userAnswer9)) {
                    	String userAnswer9Again = EditTextReader.read(answerInput9);
                        if (!AnswerMatcher.matches(alternateAnswer9, userAnswer9Again)) {
                            wrongMark9.setVisibility(View.VISIBLE);
                            answerHint9.setVisibility(View.VISIBLE);
                        } else {
                            rightMark9.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        rightMark9.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Same two-stage test, for input 10; its alternate string differs from the
                    // expected one only by the missing trailing space.
                    String userAnswer10 = EditTextReader.read(answerInput10);
                    if (!AnswerMatcher.matches(expectedAnswer10, userAnswer10)) {
                    	String userAnswer10Again = EditTextReader.read(answerInput10);
                        if (!AnswerMatcher.matches(alternateAnswer10, userAnswer10Again)) {
                            wrongMark10.setVisibility(View.VISIBLE);
                            answerHint10.setVisibility(View.VISIBLE);
                        } else {
                            rightMark10.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        rightMark10.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // With 10 questions, wrong is the remainder and each correct answer is worth
                    // 10 points. For example, 7 correct gives wrongCount 3 and score 70, so the
                    // score always lies in 0 to 100 in steps of 10.
                    wrongCount = 10 - correctCount;
                    score = correctCount * 10;
                    // The ": " prefix follows label text that the layout presumably places beside
                    // these views.
                    correctCountView.setText(": " + correctCount);
                    wrongCountView.setText(": " + wrongCount);
                    scoreView.setText(": " + score);

                    // PAD THE SCORE TO THREE DIGITS (E.G. 0 BECOMES 000, 50 BECOMES 050)
                    if (score < 10) {
                        // Because score is a multiple of 10, only 0 reaches this branch, giving
                        // "000".
                        scoreText = "00" + score;
                    } else if (score < 100) {
                        // Scores 10 to 90 land here, so 70 becomes "070".
                        scoreText = "0" + score;
                    } else {
                        // Only 100 reaches this branch and is already three digits.
                        scoreText = String.valueOf(score);
                    }

                    // IF YOUR CURRENT SCORE IS BETTER THAN YOUR PREVIOUS SCORE, THEN YOUR CURRENT SCORE WILL BE SAVED FOR THIS LESSON CODE AFTER A SHORT DELAY
                    runOnUiThread(new Runnable() {
                        // The Handler below is created inside this Runnable on the UI thread, so
                        // it binds to the main looper and the save also runs on the UI thread.
                        public void run() {
                            // The save waits 700 ms after grading; closing the activity does not
                            // remove this posted callback.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    // Strict comparison: an equal score is not rewritten. For
                                    // example, with 60 stored, a new 60 is skipped and a new 70 is
                                    // saved as "070".
                                    if (previousScore < score) {
                                        String resultScore = scoreText;
                                        // A new helper is built with the activity context, and the
                                        // field is reassigned to it.
                                        databaseHelper = new ScoreDatabase(context);
                                        SQLiteDatabase scoreDatabase = databaseHelper.getWritableDatabase();
                                        // lessonCode fills the first two arguments and the padded
                                        // scoreText the third, written through the writable
                                        // handle.
                                        databaseHelper.saveScore(lessonCode, lessonCode, resultScore, scoreDatabase);
                                        // Closes the helper opened for this write once the save
                                        // call returns.
                                        databaseHelper.close();
                                    }
                                }
                            }, 700);
                        }
                    });
                }
            }
        });

        // CLOSE LESSON
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View any) {
                // Ends this activity; any pending delayed save has already been posted to the main
                // looper.
                finish();
            }
        });

        // SHOW ADVERTISEMENT
		try {
			// The container that receives the view built below; if the id is absent, this is null
			// and addView later throws into the catch.
			LinearLayout layout = (LinearLayout) findViewById(R.id.adView);

			e1.e_2 adView = new e1.e_2(this);
			adView.setAdSize(d_2.j);
			// This resource string serves only as key material; adUnitID is overwritten with the
			// decrypted text before use.
			String adUnitID = getString(R.string.banner_id);

			// THE AD UNIT ID IS STORED ENCRYPTED, THE KEY IS THE SHA-256 HASH OF banner_id
			MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
			// SHA-256 always yields 32 bytes, so the SecretKeySpec is a 256-bit AES key derived
			// from the resource string's UTF-8 bytes.
			byte[] encodedadUnitID = messageDigest.digest(adUnitID.getBytes("UTF-8"));
			SecretKeySpec sks = new SecretKeySpec(encodedadUnitID, "AES");
			// No mode or padding is named, so the provider's default transformation for "AES"
			// applies, and decryption must match whatever was used to produce the stored text.
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, sks);

			String authAdUnitID = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";
			// Flag 0 is Base64.DEFAULT. A wrong key or corrupted text makes doFinal throw, which
			// skips the rest of this block.
			byte[] decbuf = cipher.doFinal(Base64.decode(authAdUnitID, 0));
			// Builds the string with the platform default charset, which is UTF-8 on Android.
			adUnitID = new String(decbuf);

			adView.setAdUnitId(adUnitID);

			// The object built here is passed to adView.a on the next call.
			e1.c_2 adRequest = new e1.c_2.a_2().a();

			adView.a(adRequest);

			// Full width and content height, so the view spans the container horizontally.
			LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
		            LinearLayout.LayoutParams.MATCH_PARENT,
		            LinearLayout.LayoutParams.WRAP_CONTENT);

			// Attaching is the last step, so nothing is added unless every earlier step in the
			// block succeeded.
			layout.addView(adView, layoutParam);
		}
						
		catch (Exception e) {
			// Any failure in the block only prints a stack trace. The exercise stays fully usable,
			// simply without the extra view.
			e.printStackTrace();
		}
    }
}
