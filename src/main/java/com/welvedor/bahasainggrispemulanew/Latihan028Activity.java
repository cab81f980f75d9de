/*
 * Runs a ten-item English fill-in exercise with lesson id "028": it shows the questions, grades
 * the typed answers when the check button is tapped, and saves the score through ScoreDatabase if
 * it beats the stored one. onCreate binds every view, hides the feedback widgets, and reads the
 * previous score for this lesson before wiring the buttons. The check listener first makes sure
 * each answer field is filled. It then marks each item against an expected answer and an
 * alternative, counts the results, and schedules a delayed database update. A banner ad is added
 * at the end inside its own try block, so a failure there leaves the exercise working.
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
 * One activity instance holds the whole exercise state in public fields, which are filled in
 * onCreate and then read and changed by the anonymous click listeners and runnables defined there.
 */
public class Latihan028Activity extends h {

    /**
     * Serves as the row key both when onCreate queries the previous score and when the delayed
     * save calls updateScore.
     */
    public String lessonId = "028";
    /**
     * Every text constant ends in a tab, which String.trim() removes before the text reaches a
     * TextView.
     */
    public String instructionText = "Lengkapi kalimat dibawah ini dengar benar. Gunakan Past Continuous Tense dalam pernyataan!\t";
    public String question1Text = "..... on the computer? (Ashley/to work)\t";
    public String question2Text = "..... the bike? (they/to repair)\t";
    public String question3Text = "..... out a book? (Melissa/to take)\t";
    public String question4Text = "..... to music? (you/to listen)\t";
    public String question5Text = "..... at a picture? (Nicolas/to look)\t";
    public String question6Text = "..... their friend? (Emma and Bertha/to phone)\t";
    public String question7Text = "..... the window? (the girl/to open)\t";
    public String question8Text = "..... judo? (he/to do)\t";
    public String question9Text = "..... home from school?(the friends/to come)\t";
    public String question10Text = "..... with the cooking? (Tyler/to help)\t";
    /**
     * These are shown, trimmed, as the correction under each wrong item. When graded they go to
     * AnswerMatcher untrimmed, tab included, so how spacing or case is compared depends on
     * AnswerMatcher.
     */
    public String expectedAnswer1 = "Was Ashley working\t";
    public String expectedAnswer2 = "Were they repairing\t";
    public String expectedAnswer3 = "Was Melissa taking\t";
    public String expectedAnswer4 = "Were you listening\t";
    public String expectedAnswer5 = "Was Nicolas looking\t";
    public String expectedAnswer6 = "Were Emma and Bertha phoning\t";
    public String expectedAnswer7 = "Was the girl opening\t";
    public String expectedAnswer8 = "Was he doing\t";
    public String expectedAnswer9 = "Were the friends coming\t";
    public String expectedAnswer10 = "Was Tyler helping\t";
    /**
     * Each alternative is checked only when the matching expectedAnswer fails, as a second
     * accepted form for the same item.
     */
    public String altAnswer1 = "Was Ashley working\t";
    public String altAnswer2 = "Were they repairing\t";
    public String altAnswer3 = "Was Melissa taking\t";
    public String altAnswer4 = "Were you listening\t";
    public String altAnswer5 = "Was Nicolas looking\t";
    public String altAnswer6 = "Were Emma and Bertha phoning\t";
    public String altAnswer7 = "Was the girl opening\t";
    public String altAnswer8 = "Was he doing\t";
    public String altAnswer9 = "Were the friends coming\t";
    public String altAnswer10 = "Was Tyler helping\t";

    /**
     * These are never reset. They stay correct only because grading can run once per activity
     * instance: the check button is hidden as soon as grading starts.
     */
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * Always a multiple of 10 between 0 and 100, since it is 10 times a count of at most ten
     * items.
     */
    public int score = 0;
    public TextView instructionView;
    public TextView question1View;
    public TextView question2View;
    public TextView question3View;
    public TextView question4View;
    public TextView question5View;
    public TextView question6View;
    public TextView question7View;
    public TextView question8View;
    public TextView question9View;
    public TextView question10View;
    /**
     * Hidden at start and shown only for items graded wrong, each holding the expected answer for
     * its question.
     */
    public TextView explanation1View;
    public TextView explanation2View;
    public TextView explanation3View;
    public TextView explanation4View;
    public TextView explanation5View;
    public TextView explanation6View;
    public TextView explanation7View;
    public TextView explanation8View;
    public TextView explanation9View;
    public TextView explanation10View;
    public TextView correctCountView;
    public TextView wrongCountView;
    public TextView scoreView;
    public EditText answer1Input;
    public EditText answer2Input;
    public EditText answer3Input;
    public EditText answer4Input;
    public EditText answer5Input;
    public EditText answer6Input;
    public EditText answer7Input;
    public EditText answer8Input;
    public EditText answer9Input;
    public EditText answer10Input;
    /**
     * For each item exactly one of wrongMarkN and correctMarkN becomes visible after grading, and
     * both stay hidden before it.
     */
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
    /**
     * Holds the correct, wrong and score text views, and stays hidden until all ten fields pass
     * the empty check.
     */
    public LinearLayout resultLayout;
    public Button checkButton;
    public Button closeButton;
    /**
     * Points at the score row for lessonId. It is read once in onCreate and is not used again.
     */
    public Cursor cursor;
    /**
     * Set in onCreate for the read, then replaced by a new ScoreDatabase inside the delayed save
     * runnable.
     */
    public ScoreDatabase dbHelper;
    /**
     * The initializer runs while the activity is being built, so this is the activity itself. The
     * delayed save uses it to open the database.
     */
    public Context context = this;
    /**
     * Stays 0 when the lesson has no stored row. A first score above 0 is then saved, but a score
     * of 0 is not.
     */
    public int previousScore;
    /**
     * Three-digit, zero-padded form of score, built in the check listener and written to the
     * database as text.
     */
    public String scoreText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity_latihan001 layout, so this activity depends on the view ids defined
        // there.
        setContentView(R.layout.activity_latihan001);

        // Each lookup casts to the widget type the code expects. If an id is missing from the
        // layout, the cast or a later call on the null result fails during onCreate.
        instructionView = (TextView) findViewById(R.id.instruksi_soal);
        question1View = (TextView) findViewById(R.id.soal1);
        question2View = (TextView) findViewById(R.id.soal2);
        question3View = (TextView) findViewById(R.id.soal3);
        question4View = (TextView) findViewById(R.id.soal4);
        question5View = (TextView) findViewById(R.id.soal5);
        question6View = (TextView) findViewById(R.id.soal6);
        question7View = (TextView) findViewById(R.id.soal7);
        question8View = (TextView) findViewById(R.id.soal8);
        question9View = (TextView) findViewById(R.id.soal9);
        question10View = (TextView) findViewById(R.id.soal10);
        explanation1View = (TextView) findViewById(R.id.isi1);
        explanation2View = (TextView) findViewById(R.id.isi2);
        explanation3View = (TextView) findViewById(R.id.isi3);
        explanation4View = (TextView) findViewById(R.id.isi4);
        explanation5View = (TextView) findViewById(R.id.isi5);
        explanation6View = (TextView) findViewById(R.id.isi6);
        explanation7View = (TextView) findViewById(R.id.isi7);
        explanation8View = (TextView) findViewById(R.id.isi8);
        explanation9View = (TextView) findViewById(R.id.isi9);
        explanation10View = (TextView) findViewById(R.id.isi10);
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
        checkButton = (Button) findViewById(R.id.btn_periksa);
        closeButton = (Button) findViewById(R.id.btn_close);
        answer1Input = (EditText) findViewById(R.id.jawaban1);
        answer2Input = (EditText) findViewById(R.id.jawaban2);
        answer3Input = (EditText) findViewById(R.id.jawaban3);
        answer4Input = (EditText) findViewById(R.id.jawaban4);
        answer5Input = (EditText) findViewById(R.id.jawaban5);
        answer6Input = (EditText) findViewById(R.id.jawaban6);
        answer7Input = (EditText) findViewById(R.id.jawaban7);
        answer8Input = (EditText) findViewById(R.id.jawaban8);
        answer9Input = (EditText) findViewById(R.id.jawaban9);
        answer10Input = (EditText) findViewById(R.id.jawaban10);
        resultLayout = (LinearLayout) findViewById(R.id.layout_hasil);

        // Every feedback widget starts hidden, so the screen shows only the questions and input
        // fields until grading reveals marks and corrections.
        explanation1View.setVisibility(View.GONE);
        explanation2View.setVisibility(View.GONE);
        explanation3View.setVisibility(View.GONE);
        explanation4View.setVisibility(View.GONE);
        explanation5View.setVisibility(View.GONE);
        explanation6View.setVisibility(View.GONE);
        explanation7View.setVisibility(View.GONE);
        explanation8View.setVisibility(View.GONE);
        explanation9View.setVisibility(View.GONE);
        explanation10View.setVisibility(View.GONE);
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
        // The close button appears only after grading, when it takes the place of the check
        // button.
        closeButton.setVisibility(View.GONE);

        dbHelper = new ScoreDatabase(getApplicationContext());
        // Reads the stored score before any grading, so previousScore holds the value from before
        // this attempt when the delayed save compares against it.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        cursor = dbHelper.queryScore(db, lessonId);
        // moveToFirst returns false on an empty result, and then previousScore keeps its default
        // of 0.
        if (cursor.moveToFirst()) {
            previousScore = CursorIntReader.read(cursor, 1, 0);
        }

        // trim() strips the trailing tab from each constant, so the views show only the visible
        // text.
        instructionView.setText(instructionText.trim());
        question1View.setText(question1Text.trim());
        question2View.setText(question2Text.trim());
        question3View.setText(question3Text.trim());
        question4View.setText(question4Text.trim());
        question5View.setText(question5Text.trim());
        question6View.setText(question6Text.trim());
        question7View.setText(question7Text.trim());
        question8View.setText(question8Text.trim());
        question9View.setText(question9Text.trim());
        question10View.setText(question10Text.trim());
        // The explanation views are filled now but stay hidden. Grading only changes their
        // visibility, never their text.
        explanation1View.setText(expectedAnswer1.trim());
        explanation2View.setText(expectedAnswer2.trim());
        explanation3View.setText(expectedAnswer3.trim());
        explanation4View.setText(expectedAnswer4.trim());
        explanation5View.setText(expectedAnswer5.trim());
        explanation6View.setText(expectedAnswer6.trim());
        explanation7View.setText(expectedAnswer7.trim());
        explanation8View.setText(expectedAnswer8.trim());
        explanation9View.setText(expectedAnswer9.trim());
        explanation10View.setText(expectedAnswer10.trim());

        // The grading handler checks that every field is filled, reveals the results, grades items
        // 1 to 10 in order, formats the score and schedules the save.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order and stop at the first empty field. For example, if
                // fields 3 and 7 are blank, only the toast for question 3 appears, and nothing is
                // graded or changed.
                if (EmptyFieldChecker.isEmpty(answer1Input, "")) {
                    // The toast text tells the learner, in Indonesian, which question number still
                    // needs an answer.
                    Toast.makeText(Latihan028Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answer2Input, "")) {
                    Toast.makeText(Latihan028Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answer3Input, "")) {
                    Toast.makeText(Latihan028Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answer4Input, "")) {
                    Toast.makeText(Latihan028Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answer5Input, "")) {
                    Toast.makeText(Latihan028Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answer6Input, "")) {
                    Toast.makeText(Latihan028Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answer7Input, "")) {
                    Toast.makeText(Latihan028Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answer8Input, "")) {
                    Toast.makeText(Latihan028Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answer9Input, "")) {
                    Toast.makeText(Latihan028Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answer10Input, "")) {
                    Toast.makeText(Latihan028Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // Reached only when all ten fields pass the empty check. The results layout
                    // and close button replace the check button.
                    resultLayout.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    // Hiding the check button stops a second grading pass, which would otherwise
                    // add to correctCount again without resetting it.
                    checkButton.setVisibility(View.GONE);
                    // Disabling the inputs freezes the answers that were graded, so the marks
                    // shown cannot drift from the text on screen.
                    answer1Input.setEnabled(false);
                    answer2Input.setEnabled(false);
                    answer3Input.setEnabled(false);
                    answer4Input.setEnabled(false);
                    answer5Input.setEnabled(false);
                    answer6Input.setEnabled(false);
                    answer7Input.setEnabled(false);
                    answer8Input.setEnabled(false);
                    answer9Input.setEnabled(false);
                    answer10Input.setEnabled(false);

                    // Each item follows the same pattern. If the text matches the expected answer,
                    // the tick shows and the count goes up. If not, the field is read again and
                    // tried against the alternative. If both fail, the cross and the correction
                    // are shown.
                    String compareAnswer1 = EditTextReader.read(answer1Input);
                    if (AnswerMatcher.matches(expectedAnswer1, compareAnswer1)) {
                        correctMark1.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        // The fallback reads the field again rather than reusing the earlier
                        // value. The input is already disabled, so both reads see the same text.
                        compareAnswer1 = EditTextReader.read(answer1Input);
                        if (AnswerMatcher.matches(altAnswer1, compareAnswer1)) {
                            correctMark1.setVisibility(View.VISIBLE);
                            correctCount = correctCount + 1;
                        } else {
                            wrongMark1.setVisibility(View.VISIBLE);
                            explanation1View.setVisibility(View.VISIBLE);
                        }
                    }
                    String compareAnswer2 = EditTextReader.read(answer2Input);
                    if (AnswerMatcher.matches(expectedAnswer2, compareAnswer2)) {
                        correctMark2.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        compareAnswer2 = EditTextReader.read(answer2Input);
                        if (AnswerMatcher.matches(altAnswer2, compareAnswer2)) {
                            correctMark2.setVisibility(View.VISIBLE);
                            correctCount = correctCount + 1;
                        } else {
                            wrongMark2.setVisibility(View.VISIBLE);
                            explanation2View.setVisibility(View.VISIBLE);
                        }
                    }
                    String compareAnswer3 = EditTextReader.read(answer3Input);
                    if (AnswerMatcher.matches(expectedAnswer3, compareAnswer3)) {
                        correctMark3.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        compareAnswer3 = EditTextReader.read(answer3Input);
                        if (AnswerMatcher.matches(altAnswer3, compareAnswer3)) {
                            correctMark3.setVisibility(View.VISIBLE);
                            correctCount = correctCount + 1;
                        } else {
                            wrongMark3.setVisibility(View.VISIBLE);
                            explanation3View.setVisibility(View.VISIBLE);
                        }
                    }
                    String compareAnswer4 = EditTextReader.read(answer4Input);
                    if (AnswerMatcher.matches(expectedAnswer4, compareAnswer4)) {
                        correctMark4.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        compareAnswer4 = EditTextReader.read(answer4Input);
                        if (AnswerMatcher.matches(altAnswer4, compareAnswer4)) {
                            correctMark4.setVisibility(View.VISIBLE);
                            correctCount = correctCount + 1;
                        } else {
                            wrongMark4.setVisibility(View.VISIBLE);
                            explanation4View.setVisibility(View.VISIBLE);
                        }
                    }
                    String compareAnswer5 = EditTextReader.read(answer5Input);
                    if (AnswerMatcher.matches(expectedAnswer5, compareAnswer5)) {
                        correctMark5.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        compareAnswer5 = EditTextReader.read(answer5Input);
                        if (AnswerMatcher.matches(altAnswer5, compareAnswer5)) {
                            correctMark5.setVisibility(View.VISIBLE);
                            correctCount = correctCount + 1;
                        } else {
                            wrongMark5.setVisibility(View.VISIBLE);
                            explanation5View.setVisibility(View.VISIBLE);
                        }
                    }
                    String compareAnswer6 = EditTextReader.read(answer6Input);
                    if (AnswerMatcher.matches(expectedAnswer6, compareAnswer6)) {
                        correctMark6.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        compareAnswer6 = EditTextReader.read(answer6Input);
                        if (AnswerMatcher.matches(altAnswer6, compareAnswer6)) {
                            correctMark6.setVisibility(View.VISIBLE);
                            correctCount = correctCount + 1;
                        } else {
                            wrongMark6.setVisibility(View.VISIBLE);
                            explanation6View.setVisibility(View.VISIBLE);
                        }
                    }
                    String compareAnswer7 = EditTextReader.read(answer7Input);
                    if (AnswerMatcher.matches(expectedAnswer7, compareAnswer7)) {
                        correctMark7.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        compareAnswer7 = EditTextReader.read(answer7Input);
                        if (AnswerMatcher.matches(altAnswer7, compareAnswer7)) {
                            correctMark7.setVisibility(View.VISIBLE);
                            correctCount = correctCount + 1;
                        } else {
                            wrongMark7.setVisibility(View.VISIBLE);
                            explanation7View.setVisibility(View.VISIBLE);
                        }
                    }
                    String compareAnswer8 = EditTextReader.read(answer8Input);
                    if (AnswerMatcher.matches(expectedAnswer8, compareAnswer8)) {
                        correctMark8.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        compareAnswer8 = EditTextReader.read(answer8Input);
                        if (AnswerMatcher.matches(altAnswer8, compareAnswer8)) {
                            correctMark8.setVisibility(View.VISIBLE);
                            correctCount = correctCount + 1;
                        } else {
                            wrongMark8.setVisibility(View.VISIBLE);
                            explanation8View.setVisibility(View.VISIBLE);
                        }
                    }
                    String compareAnswer9 = EditTextReader.read(answer9Input);
                    if (AnswerMatcher.matches(expectedAnswer9, compareAnswer9)) {
                        correctMark9.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        compareAnswer9 = EditTextReader.read(answer9Input);
                        if (AnswerMatcher.matches(altAnswer9, compareAnswer9)) {
                            correctMark9.setVisibility(View.VISIBLE);
                            correctCount = correctCount + 1;
                        } else {
                            wrongMark9.setVisibility(View.VISIBLE);
                            explanation9View.setVisibility(View.VISIBLE);
                        }
                    }
                    String compareAnswer10 = EditTextReader.read(answer10Input);
                    if (AnswerMatcher.matches(expectedAnswer10, compareAnswer10)) {
                        correctMark10.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        compareAnswer10 = EditTextReader.read(answer10Input);
                        if (AnswerMatcher.matches(altAnswer10, compareAnswer10)) {
                            correctMark10.setVisibility(View.VISIBLE);
                            correctCount = correctCount + 1;
                        } else {
                            wrongMark10.setVisibility(View.VISIBLE);
                            explanation10View.setVisibility(View.VISIBLE);
                        }
                    }

                    // Both figures come from the final count. For example, 7 correct items give
                    // wrongCount 3 and score 70.
                    wrongCount = 10 - correctCount;
                    score = 10 * correctCount;
                    // Each total is written to its own view with a ": " prefix by ScoreTextWriter.
                    ScoreTextWriter.write(correctCount, new StringBuilder().append(": "), correctCountView);
                    ScoreTextWriter.write(wrongCount, new StringBuilder().append(": "), wrongCountView);
                    ScoreTextWriter.write(score, new StringBuilder().append(": "), scoreView);

                    // The score is padded to three digits before saving: 0 becomes "000", 70
                    // becomes "070", and 100 stays "100".
                    if (score < 10) {
                        scoreText = new StringBuilder().append("00").append(score).toString();
                    } else {
                        if (score < 100) {
                            scoreText = new StringBuilder().append("0").append(score).toString();
                        } else {
                            scoreText = String.valueOf(score);
                        }
                    }

                    /** Store the score when it beats the saved one **/
                    runOnUiThread(new Runnable() {
                        // This runs on the UI thread, so the Handler below is tied to the main
                        // looper, and its runnable also runs there.
                        public void run() {
                            // The save waits 700 ms after grading. If finish() is called first,
                            // the posted runnable still runs, because the Handler keeps it queued.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The comparison uses the int score, not the padded text. For
                                    // example, a stored 60 is replaced by a new 70, while a new 60
                                    // or 50 leaves the row unchanged.
                                    if (previousScore < score) {
                                        String update = scoreText;
                                        // Opens a fresh writable connection and stores the new
                                        // helper in dbHelper, replacing the one created in
                                        // onCreate.
                                        SQLiteDatabase db = (dbHelper = new ScoreDatabase(context)).getWritableDatabase();
                                        // Passes lessonId as both of the first two arguments,
                                        // along with the padded score text and the open database.
                                        dbHelper.updateScore(lessonId, lessonId, update, db);
                                        // Closing the helper releases the connection opened just
                                        // above.
                                        dbHelper.close();
                                    }
                                }
                            }, 700);
                        }
                    });
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() ends the activity. Any save that is still pending can still run after
                // this.
                finish();
            }
        });

        /** Ad Banner **/
        try
        {
            // The banner is placed in the adView container of the layout. If that id is missing,
            // the null container makes addView throw, and the catch below handles it.
            LinearLayout ad = (LinearLayout)findViewById(R.id.adView);
            e_2 mAdView = new e_2(this);
            mAdView.setAdSize(d_2.j);
            // The key is derived from the banner_id string resource rather than used directly: its
            // UTF-8 bytes are hashed with SHA-256.
            String decryptedAdUnitId = getString(R.string.banner_id);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] idBytes = decryptedAdUnitId.getBytes("UTF-8");
            md.update(idBytes, 0, idBytes.length);
            // SHA-256 gives 32 bytes, so this SecretKeySpec is a 256-bit AES key. Any change to
            // the resource string gives a different key, and decryption then fails.
            byte[] keyBytes = md.digest();
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            // Plain "AES" leaves the mode and padding to the provider's defaults, so the stored
            // ciphertext must have been made with those same settings.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // Flag 0 is Base64.DEFAULT. The decoded bytes are the ciphertext that the key above
            // opens.
            byte[] decodedBytes = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", 0);
            // Despite its name, encryptedData holds the decrypted bytes. A padding or key mismatch
            // throws here, and the catch below handles it.
            byte[] encryptedData = cipher.doFinal(decodedBytes);
            // new String(byte[]) uses the platform default charset, which is UTF-8 on Android.
            String adUnitId = new String(encryptedData);
            // The decrypted text is passed to setAdUnitId.
            mAdView.setAdUnitId (adUnitId);
            // The request object is built, and the view loads an ad with it before being attached
            // below.
            c_2 adRequest = new c_2.a_2().a();
            mAdView.a (adRequest);
            // The banner fills the container's width and takes only the height it needs.
            ad.addView (mAdView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        catch (Exception e) {
            // Any exception in the banner setup only logs a stack trace. The exercise still works
            // because the listeners were registered before this block.
            e.printStackTrace();
        }
    }
}
