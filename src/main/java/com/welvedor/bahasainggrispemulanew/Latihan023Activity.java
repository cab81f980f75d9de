/*
 * Runs a ten-question fill-in-the-blank exercise for lesson "023". onCreate binds every view,
 * hides all result widgets, loads the stored score for the lesson, and fills in the prompt and
 * answer texts. Pressing the check button first requires all ten inputs to be non-empty, then
 * locks them, grades each against its primary and alternative answer, and shows the counts and a
 * score of ten points per correct answer. About 700 ms later, on the main thread, the zero-padded
 * score is written back only when it beats the stored one, while a separate try block builds a
 * view whose unit id is decrypted at runtime.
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
 * State lives in public fields shared by onCreate, the check listener and the delayed save
 * runnable, so score, scoreText and previousScore must all be set before that runnable fires.
 */
public class Latihan023Activity extends h {
    /**
     * Used as the lookup key when reading the previous score and passed twice to saveScore, so
     * changing it moves this exercise to a different stored record.
     */
    public String lessonId = "023";
    /**
     * Question texts, hidden correct-answer texts and the three result counters; the digit suffix
     * ties each view to the prompt, answer and input with the same number.
     */
    public TextView instructionText,questionText1,questionText2,questionText3,questionText4,questionText5,questionText6,questionText7,questionText8,questionText9,questionText10,correctCountView,wrongCountView,scoreView,correctAnswerText1,correctAnswerText2,
            correctAnswerText3,correctAnswerText4,correctAnswerText5,correctAnswerText6,correctAnswerText7,correctAnswerText8,correctAnswerText9,correctAnswerText10;
    public EditText answerInput1,answerInput2,answerInput3,answerInput4,answerInput5,answerInput6,answerInput7,answerInput8,answerInput9,answerInput10;
    /**
     * One right mark and one wrong mark per question; after grading exactly one of each pair is
     * visible and the other stays GONE.
     */
    public ImageView rightMark1,rightMark2,rightMark3,rightMark4,rightMark5,rightMark6,rightMark7,rightMark8,rightMark9,rightMark10,wrongMark1,wrongMark2,wrongMark3,wrongMark4,wrongMark5,wrongMark6,wrongMark7,wrongMark8,wrongMark9,wrongMark10;
    public LinearLayout resultLayout;
    public Button checkButton,closeButton;
    /**
     * The trailing tab in this and the strings below is removed by trim() before display, so it
     * never reaches the TextViews.
     */
    public String instructionContent = "Lengkapi kalimat di bawah ini menjadi kalimat yang benar. Gunakan Simple Past dalam pernyataan!\n\nExample:\nI ..... to the teacher. (to talk)\n\nAnswer:\ntalked\t";
    public String promptSentence1 = "Jane ..... a film. (to watch)\t";
    public String promptSentence2 = "He ..... a box. (to carry)\t";
    public String promptSentence3 = "They ..... their father. (to help)\t";
    public String promptSentence4 = "John and Amy ..... things. (to swap)\t";
    public String promptSentence5 = "I ..... to Andrew. (to talk)\t";
    public String promptSentence6 = "Susan ..... with Peter. (to dance)\t";
    public String promptSentence7 = "The boys ..... basketball. (to try)\t";
    public String promptSentence8 = "We ..... a trip. (to plan)\t";
    public String promptSentence9 = "She ..... her hair. (to wash)\t";
    public String promptSentence10 = "The car ..... at the traffic lights. (to stop)\t";
    /**
     * Expected answers; several carry a space before the tab, for example "danced \t". They are
     * shown trimmed but passed to AnswerMatcher as they stand, so any whitespace handling during
     * grading is up to that class.
     */
    public String primaryAnswer1 = "watched\t";
    public String primaryAnswer2 = "carried\t";
    public String primaryAnswer3 = "helped\t";
    public String primaryAnswer4 = "swapped\t";
    public String primaryAnswer5 = "talked\t";
    public String primaryAnswer6 = "danced \t";
    public String primaryAnswer7 = "tried\t";
    public String primaryAnswer8 = "planned\t";
    public String primaryAnswer9 = "washed \t";
    public String primaryAnswer10 = "stopped \t";
    /**
     * Each alternative holds the same text as the primary with the same number; to accept a second
     * form, change only the alternative, since grading tries it after the primary fails.
     */
    public String alternativeAnswer1 = "watched\t";
    public String alternativeAnswer2 = "carried\t";
    public String alternativeAnswer3 = "helped\t";
    public String alternativeAnswer4 = "swapped\t";
    public String alternativeAnswer5 = "talked\t";
    public String alternativeAnswer6 = "danced \t";
    public String alternativeAnswer7 = "tried\t";
    public String alternativeAnswer8 = "planned\t";
    public String alternativeAnswer9 = "washed \t";
    public String alternativeAnswer10 = "stopped \t";
    /**
     * Incremented once per correctly graded question and never reset; grading runs once per
     * activity instance because the check button is hidden afterwards, so the value stays between
     * 0 and 10.
     */
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * Ten points per correct answer; compared with previousScore to decide whether the delayed
     * save writes anything.
     */
    public int score = 0;
    /**
     * Opened in onCreate for the lookup and overwritten by a fresh instance inside the delayed
     * save.
     */
    public ScoreDatabase databaseHelper;
    /**
     * Result of the score lookup in onCreate; only its first row is read.
     */
    public Cursor cursor ;
    /**
     * Three-character padded form of score, set before the delayed save reads it.
     */
    public String scoreText;
    /**
     * Stays 0 when the lesson has no stored row, so with no earlier record any score above 0 is
     * saved while a score of 0 is not.
     */
    public int previousScore;
    /**
     * Activity reference kept so the delayed runnable can build a new ScoreDatabase after onCreate
     * has returned.
     */
    public Context context = this;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is activity_latihan001; every id looked up below must exist in it, or the
        // matching field stays null and the later calls on it throw a NullPointerException.
        setContentView(R.layout.activity_latihan001);
        instructionText = (TextView) findViewById(R.id.instruksi_soal);
        questionText1 = (TextView) findViewById(R.id.soal1);
        questionText2 = (TextView) findViewById(R.id.soal2);
        questionText3 = (TextView) findViewById(R.id.soal3);
        questionText4 = (TextView) findViewById(R.id.soal4);
        questionText5 = (TextView) findViewById(R.id.soal5);
        questionText6 = (TextView) findViewById(R.id.soal6);
        questionText7 = (TextView) findViewById(R.id.soal7);
        questionText8 = (TextView) findViewById(R.id.soal8);
        questionText9 = (TextView) findViewById(R.id.soal9);
        questionText10 = (TextView) findViewById(R.id.soal10);
        correctAnswerText1 = (TextView) findViewById(R.id.isi1);
        correctAnswerText2 = (TextView) findViewById(R.id.isi2);
        correctAnswerText3 = (TextView) findViewById(R.id.isi3);
        correctAnswerText4 = (TextView) findViewById(R.id.isi4);
        correctAnswerText5 = (TextView) findViewById(R.id.isi5);
        correctAnswerText6 = (TextView) findViewById(R.id.isi6);
        correctAnswerText7 = (TextView) findViewById(R.id.isi7);
        correctAnswerText8 = (TextView) findViewById(R.id.isi8);
        correctAnswerText9 = (TextView) findViewById(R.id.isi9);
        correctAnswerText10 = (TextView) findViewById(R.id.isi10);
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
        checkButton = (Button) findViewById(R.id.btn_periksa);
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

        // Everything that reveals results starts GONE, so no mark or correct answer is visible
        // before the first successful check.
        correctAnswerText1.setVisibility(View.GONE);
        correctAnswerText2.setVisibility(View.GONE);
        correctAnswerText3.setVisibility(View.GONE);
        correctAnswerText4.setVisibility(View.GONE);
        correctAnswerText5.setVisibility(View.GONE);
        correctAnswerText6.setVisibility(View.GONE);
        correctAnswerText7.setVisibility(View.GONE);
        correctAnswerText8.setVisibility(View.GONE);
        correctAnswerText9.setVisibility(View.GONE);
        correctAnswerText10.setVisibility(View.GONE);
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
        // resultLayout and closeButton become VISIBLE only in the grading branch of the check
        // listener.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);

        SQLiteDatabase database;
        // This lookup uses the application context and a readable database; the delayed save later
        // opens its own writable one.
        databaseHelper = new ScoreDatabase(getApplicationContext());
        database = databaseHelper.getReadableDatabase();
        cursor = databaseHelper.getScoreCursor(database, lessonId);
        // moveToFirst returns false on an empty cursor, leaving previousScore at its default of 0;
        // otherwise the first row is read through CursorIntReader with arguments 1 and 0.
        if (cursor.moveToFirst()) {
            previousScore = CursorIntReader.readInt(cursor,1,0);
        }
        // trim() strips the trailing tab and spaces from each constant; the line breaks inside the
        // instruction text are kept.
        instructionText.setText(instructionContent.trim());
        questionText1.setText(promptSentence1.trim());
        questionText2.setText(promptSentence2.trim());
        questionText3.setText(promptSentence3.trim());
        questionText4.setText(promptSentence4.trim());
        questionText5.setText(promptSentence5.trim());
        questionText6.setText(promptSentence6.trim());
        questionText7.setText(promptSentence7.trim());
        questionText8.setText(promptSentence8.trim());
        questionText9.setText(promptSentence9.trim());
        questionText10.setText(promptSentence10.trim());
        // The correct answers are filled in now but stay hidden; grading reveals only those of
        // wrongly answered questions.
        correctAnswerText1.setText(primaryAnswer1.trim());
        correctAnswerText2.setText(primaryAnswer2.trim());
        correctAnswerText3.setText(primaryAnswer3.trim());
        correctAnswerText4.setText(primaryAnswer4.trim());
        correctAnswerText5.setText(primaryAnswer5.trim());
        correctAnswerText6.setText(primaryAnswer6.trim());
        correctAnswerText7.setText(primaryAnswer7.trim());
        correctAnswerText8.setText(primaryAnswer8.trim());
        correctAnswerText9.setText(primaryAnswer9.trim());
        correctAnswerText10.setText(primaryAnswer10.trim());
        // The listener reads and writes the activity fields directly, which is how grading results
        // reach the delayed save.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs are checked in order 1 to 10 and only the first empty one triggers a
                // toast naming its number; nothing is graded or locked, so the user can fill it in
                // and press again.
                if (EmptyFieldChecker.textEquals(answerInput1, "")){
                    Toast.makeText(Latihan023Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput2, "")) {
                    Toast.makeText(Latihan023Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput3, "")) {
                    Toast.makeText(Latihan023Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput4, "")) {
                    Toast.makeText(Latihan023Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput5, "")) {
                    Toast.makeText(Latihan023Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput6, "")) {
                    Toast.makeText(Latihan023Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput7, "")) {
                    Toast.makeText(Latihan023Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput8, "")) {
                    Toast.makeText(Latihan023Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput9, "")) {
                    Toast.makeText(Latihan023Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput10, "")) {
                    Toast.makeText(Latihan023Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // From here grading is committed: results appear, the close button replaces
                    // the check button, and all inputs are disabled so answers can't change after
                    // marking.
                    resultLayout.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    // Hiding the button keeps grading to one run; a second run would add to
                    // correctCount again and could push it past 10.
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


                    // Each question follows the same pattern: read the input, test it against the
                    // primary answer, then against the alternative, and only when both fail show
                    // the wrong mark and the correct answer.
                    String studentAnswer1 = EditTextReader.readText(answerInput1);
                    if(AnswerMatcher.matches(primaryAnswer1, studentAnswer1)) {
                        rightMark1.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        // The input is read again and tested against the alternative answer; a
                        // match there still counts as correct.
                        String studentAnswerTrimmed1 = EditTextReader.readText(answerInput1);
                        if (AnswerMatcher.matches(alternativeAnswer1, studentAnswerTrimmed1)) {
                            rightMark1.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            // Neither form matched, so the wrong mark appears and the trimmed
                            // correct answer set in onCreate is revealed for this question.
                            wrongMark1.setVisibility(View.VISIBLE);
                            correctAnswerText1.setVisibility(View.VISIBLE);
                        }
                    }

                    String studentAnswer2 = EditTextReader.readText(answerInput2);
                    if(AnswerMatcher.matches(primaryAnswer2, studentAnswer2)) {
                        rightMark2.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String studentAnswerTrimmed2 = EditTextReader.readText(answerInput2);
                        if (AnswerMatcher.matches(alternativeAnswer2, studentAnswerTrimmed2)) {
                            rightMark2.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark2.setVisibility(View.VISIBLE);
                            correctAnswerText2.setVisibility(View.VISIBLE);
                        }
                    }

                    String studentAnswer3 = EditTextReader.readText(answerInput3);
                    if(AnswerMatcher.matches(primaryAnswer3, studentAnswer3)) {
                        rightMark3.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String studentAnswerTrimmed3 = EditTextReader.readText(answerInput3);
                        if (AnswerMatcher.matches(alternativeAnswer3, studentAnswerTrimmed3)) {
                            rightMark3.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark3.setVisibility(View.VISIBLE);
                            correctAnswerText3.setVisibility(View.VISIBLE);
                        }
                    }

                    String studentAnswer4 = EditTextReader.readText(answerInput4);
                    if(AnswerMatcher.matches(primaryAnswer4, studentAnswer4)) {
                        rightMark4.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String studentAnswerTrimmed4 = EditTextReader.readText(answerInput4);
                        if (AnswerMatcher.matches(alternativeAnswer4, studentAnswerTrimmed4)) {
                            rightMark4.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark4.setVisibility(View.VISIBLE);
                            correctAnswerText4.setVisibility(View.VISIBLE);
                        }
                    }

                    String studentAnswer5 = EditTextReader.readText(answerInput5);
                    if(AnswerMatcher.matches(primaryAnswer5, studentAnswer5)) {
                        rightMark5.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String studentAnswerTrimmed5 = EditTextReader.readText(answerInput5);
                        if (AnswerMatcher.matches(alternativeAnswer5, studentAnswerTrimmed5)) {
                            rightMark5.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark5.setVisibility(View.VISIBLE);
                            correctAnswerText5.setVisibility(View.VISIBLE);
                        }
                    }

                    String studentAnswer6 = EditTextReader.readText(answerInput6);
                    if(AnswerMatcher.matches(primaryAnswer6, studentAnswer6)) {
                        rightMark6.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String studentAnswerTrimmed6 = EditTextReader.readText(answerInput6);
                        if (AnswerMatcher.matches(alternativeAnswer6, studentAnswerTrimmed6)) {
                            rightMark6.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark6.setVisibility(View.VISIBLE);
                            correctAnswerText6.setVisibility(View.VISIBLE);
                        }
                    }

                    String studentAnswer7 = EditTextReader.readText(answerInput7);
                    if(AnswerMatcher.matches(primaryAnswer7, studentAnswer7)) {
                        rightMark7.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String studentAnswerTrimmed7 = EditTextReader.readText(answerInput7);
                        if (AnswerMatcher.matches(alternativeAnswer7, studentAnswerTrimmed7)) {
                            rightMark7.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark7.setVisibility(View.VISIBLE);
                            correctAnswerText7.setVisibility(View.VISIBLE);
                        }
                    }

                    String studentAnswer8 = EditTextReader.readText(answerInput8);
                    if(AnswerMatcher.matches(primaryAnswer8, studentAnswer8)) {
                        rightMark8.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String studentAnswerTrimmed8 = EditTextReader.readText(answerInput8);
                        if (AnswerMatcher.matches(alternativeAnswer8, studentAnswerTrimmed8)) {
                            rightMark8.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark8.setVisibility(View.VISIBLE);
                            correctAnswerText8.setVisibility(View.VISIBLE);
                        }
                    }

                    String studentAnswer9 = EditTextReader.readText(answerInput9);
                    if(AnswerMatcher.matches(primaryAnswer9, studentAnswer9)) {
                        rightMark9.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String studentAnswerTrimmed9 = EditTextReader.readText(answerInput9);
                        if (AnswerMatcher.matches(alternativeAnswer9, studentAnswerTrimmed9)) {
                            rightMark9.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark9.setVisibility(View.VISIBLE);
                            correctAnswerText9.setVisibility(View.VISIBLE);
                        }
                    }

                    String studentAnswer10 = EditTextReader.readText(answerInput10);
                    if(AnswerMatcher.matches(primaryAnswer10, studentAnswer10)) {
                        rightMark10.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String studentAnswerTrimmed10 = EditTextReader.readText(answerInput10);
                        if (AnswerMatcher.matches(alternativeAnswer10, studentAnswerTrimmed10)) {
                            rightMark10.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            // Last question; after this block correctCount equals the number of
                            // right marks shown.
                            wrongMark10.setVisibility(View.VISIBLE);
                            correctAnswerText10.setVisibility(View.VISIBLE);
                        }
                    }

                    // Derived from the right answers because every input is non-empty at this
                    // point; for example, 7 correct gives wrongCount 3.
                    wrongCount = 10 - correctCount;
                    // Ten points per question, so the score takes the values 0, 10, up to 100; 7
                    // correct gives 70.
                    score = correctCount * 10;
                    // Each counter view is written through ScoreTextWriter with its number and a
                    // StringBuilder obtained by passing ": " to a_2.a.
                    StringBuilder correctCountBuilder = android.support.v4.media.a_2.a(": ");
                    ScoreTextWriter.write(correctCount, correctCountBuilder, correctCountView);
                    StringBuilder wrongCountBuilder = android.support.v4.media.a_2.a(": ");
                    ScoreTextWriter.write(wrongCount, wrongCountBuilder, wrongCountView);
                    StringBuilder scoreBuilder = android.support.v4.media.a_2.a(": ");
                    ScoreTextWriter.write(score, scoreBuilder, scoreView);
                    // "00"+ int score (000,010,020....100)
                    String endString;
                    // Only a score of 0 falls below 10 and becomes "000"; 100 stays "100"; every
                    // other score gets one leading zero, so 70 becomes "070".
                    if (score < 10) {
                        endString = "00"+score;
                    } else if (score >= 100) {
                        endString = String.valueOf(score);
                    } else {
                        endString = "0"+score;
                    }
                    // Stored in a field because the delayed runnable below reads it after onClick
                    // has returned.
                    scoreText = endString;
                    // The Handler is created inside this posted runnable on the main thread, so
                    // the save also runs on the main thread 700 ms after grading.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Only an improvement is stored: with previousScore 60, a
                                    // score of 70 is saved and 60 or 50 is not; previousScore
                                    // itself is not updated here.
                                    if (previousScore < score) {
                                        SQLiteDatabase database;
                                        // A new helper is built from the activity context,
                                        // replaces databaseHelper, and is closed right after
                                        // saveScore.
                                        databaseHelper = new ScoreDatabase(context);
                                        database = databaseHelper.getWritableDatabase();
                                        // lessonId fills both of the first two arguments, and the
                                        // score goes in as the padded text rather than the int.
                                        databaseHelper.saveScore(lessonId,lessonId,scoreText,database);
                                        databaseHelper.close();
                                    }
                                }
                            }, 700);
                        }
                    });
                }
            }
        });
        // Finishing is the only action here; a save already posted by the check listener still
        // runs if the activity closes within the 700 ms.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any exception in this block, from a missing container to a failed decryption, is caught
        // below, so the exercise still works without the view being added.
        try {
            LinearLayout adContainerView;
            adContainerView = (LinearLayout) findViewById(R.id.adView);
            // mAdView is an e_2 built with this activity and given the size d_2.j before its unit
            // id is set.
            e_2 mAdView = new e_2(this);
            mAdView.setAdSize(d_2.j);

            // The key is the SHA-256 digest of the UTF-8 bytes of the banner_id string resource,
            // so changing that resource changes the key and the decryption below fails.
            String idok = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] idokBytes = idok.getBytes("UTF-8");
            digest.update(idokBytes, 0, idokBytes.length);
            byte[] keyBytes = digest.digest();
            // A SHA-256 digest is 32 bytes, so this is a 256-bit AES key;
            // Cipher.getInstance("AES") takes the provider's default mode and padding for that
            // name.
            SecretKeySpec secret = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secret);
            // The fixed text is Base64-decoded with flag 0, which is Base64.DEFAULT, and then
            // decrypted; a wrong key or bad padding throws and ends up in the catch.
            byte[] encryptedUsernamePassword = cipher.doFinal(Base64.decode("WhzXnpfqXCFOQLSOZYsQsJQFAF7f9BzPevJ89Wzg0tMRCxfJHazi9TKvpLVe3Nfe", 0));
            // The decrypted bytes become the unit id string through the platform default charset.
            String UsernamePassword = new String(encryptedUsernamePassword);
            mAdView.setAdUnitId(UsernamePassword);
            // The request comes from the a() call on a new c_2.a_2 and is passed to mAdView.a
            // before the view is placed.
            c_2 adRequest = new c_2.a_2().a();
            mAdView.a(adRequest);
            // The view is added last, at full width and content height, so any exception above
            // leaves the container without it.
            adContainerView.addView(mAdView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // The stack trace is printed and onCreate returns normally with the exercise fully set
            // up.
            e.printStackTrace();
        }
    }
}
