/*
 * Runs a ten-question fill-in exercise on negative present perfect continuous sentences, grading
 * typed answers and keeping the best score for one level. onCreate binds the views, hides all
 * feedback, loads the previously saved score for levelId from ExerciseDatabase, fills in the
 * question and answer texts, and wires the two buttons and a banner ad. Pressing the check button
 * stops at the first field EmptyFieldChecker flags; otherwise it locks the inputs, grades each
 * answer against a full and a contracted form, and shows counts and a score of ten points per
 * correct answer. About 700 ms later the score is written back, zero-padded to three characters,
 * but only if it beats the score loaded at startup.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import database.AnswerMatcher;
import database.CursorIntReader;
import database.EditTextReader;
import database.EmptyFieldChecker;
import database.ScoreTextWriter;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Holds all quiz content, views and grading state as public instance fields, so each activity
 * instance grades its own sheet; the grading totals assume the check runs once per instance.
 */
public class Latihan021Activity extends AppCompatActivity {

    /**
     * Key for this exercise's database row: onCreate uses it to read the best score, and the
     * delayed write passes it as the level arguments, so both sides must use the same value.
     */
    public String levelId = "021";

    public TextView instructionText, question1, question2, question3, question4, question5, question6, question7, question8, question9, question10;
    public TextView correctText1, correctText2, correctText3, correctText4, correctText5, correctText6, correctText7, correctText8, correctText9, correctText10;
    public TextView correctCountText, wrongCountText, scoreText;

    /**
     * Every prompt and answer string ends with a tab that trim() strips before display, so the
     * screen never shows it; editing a question only means changing its field, because onCreate
     * copies these fields into the views.
     */
    public String instructionString = "Lengkapi kalimat di bawah ini menjadi kalimat Negatif Present Perfect Continuous!\t";
    public String sentence1 = "Carl ..... to the teacher for the last ten minutes. (not/to listen)\t";
    public String sentence2 = "The students ..... to learn the new words. (not/to try)\t";
    public String sentence3 = "Kim ..... crossword puzzles. (not/to do)\t";
    public String sentence4 = "The teachers ..... in the sun. (not/to lie)\t";
    public String sentence5 = "I ..... in the last lesson. (not/to sleep)\t";
    public String sentence6 = "The doctor ..... the patients. (not/to examine)\t";
    public String sentence7 = "They ..... out loud. (not/to laugh)\t";
    public String sentence8 = "We ..... the whole evening. (not/to phone)\t";
    public String sentence9 = "My father ..... to work lately. (not/to go)\t";
    public String sentence10 = "Zack ..... the whole evening. (not/to dance)\t";

    /**
     * Full forms, paired with the sentence fields by number: one of these counts as correct, and
     * it is the text revealed under a wrong answer; for example, sentence4 has the plural subject
     * 'The teachers', so answer 4 uses 'have'.
     */
    public String correctAnswer1 = "has not been listening\t";
    public String correctAnswer2 = "have not been trying\t";
    public String correctAnswer3 = "has not been doing\t";
    public String correctAnswer4 = "have not been lying\t";
    public String correctAnswer5 = "have not been sleeping\t";
    public String correctAnswer6 = "has not been examining\t";
    public String correctAnswer7 = "have not been laughing\t";
    public String correctAnswer8 = "have not been phoning\t";
    public String correctAnswer9 = "has not been going\t";
    public String correctAnswer10 = "has not been dancing\t";
    /**
     * Contracted alternatives, also accepted as correct; they are used only for matching and never
     * displayed, so a student who misses a question always sees the full form as feedback.
     */
    public String contractedAnswer1 = "hasn't been listening\t";
    public String contractedAnswer2 = "haven't been trying\t";
    public String contractedAnswer3 = "hasn't been doing\t";
    public String contractedAnswer4 = "haven't been lying\t";
    public String contractedAnswer5 = "haven't been sleeping\t";
    public String contractedAnswer6 = "hasn't been examining\t";
    public String contractedAnswer7 = "haven't been laughing\t";
    public String contractedAnswer8 = "haven't been phoning\t";
    public String contractedAnswer9 = "hasn't been going\t";
    public String contractedAnswer10 = "hasn't been dancing\t";

    /**
     * One input and one icon of each kind per question, matched to the sentence and answer fields
     * by the same number.
     */
    public EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5, answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;
    public ImageView wrongIcon1, wrongIcon2, wrongIcon3, wrongIcon4, wrongIcon5, wrongIcon6, wrongIcon7, wrongIcon8, wrongIcon9, wrongIcon10;
    public ImageView correctIcon1, correctIcon2, correctIcon3, correctIcon4, correctIcon5, correctIcon6, correctIcon7, correctIcon8, correctIcon9, correctIcon10;
    public LinearLayout resultLayout;
    public Button checkButton, closeButton;

    /**
     * correctCount starts at 0 and is only ever incremented by the check handler, so the totals
     * are right only if that handler grades once; score runs from 0 to 100 in steps of 10.
     */
    public int correctCount = 0, wrongCount = 0, score = 0;
    /**
     * Three-character text of score that is written to the database, e.g. 0 becomes '000', 70
     * becomes '070' and 100 stays '100'.
     */
    public String finalScoreText;
    /**
     * Opened briefly in onCreate to read and again inside the delayed write; each use closes it
     * right afterwards.
     */
    public ExerciseDatabase databaseHelper;
    public Cursor cursor;
    /**
     * Best score loaded at startup; it stays 0 when no row is found, because int fields default to
     * 0.
     */
    public int savedScore;

    /**
     * Kept so the anonymous Runnable, where 'this' means the Runnable itself, can still build
     * ExerciseDatabase with the activity.
     */
    public Context context = this;

	/**
	 * Order matters here: views must be bound before any setVisibility or setText call, and the
	 * saved score is loaded before the listeners exist, so the comparison in the delayed write
	 * always sees it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_latihan001);

        // Each id must exist in the inflated layout, since every result is later used without a
        // null check and a missing view would throw.
        instructionText = (TextView) findViewById(R.id.instruksi_soal);
        question1 = (TextView) findViewById(R.id.soal1);
        question2 = (TextView) findViewById(R.id.soal2);
        question3 = (TextView) findViewById(R.id.soal3);
        question4 = (TextView) findViewById(R.id.soal4);
        question5 = (TextView) findViewById(R.id.soal5);
        question6 = (TextView) findViewById(R.id.soal6);
        question7 = (TextView) findViewById(R.id.soal7);
        question8 = (TextView) findViewById(R.id.soal8);
        question9 = (TextView) findViewById(R.id.soal9);
        question10 = (TextView) findViewById(R.id.soal10);

        correctText1 = (TextView) findViewById(R.id.isi1);
        correctText2 = (TextView) findViewById(R.id.isi2);
        correctText3 = (TextView) findViewById(R.id.isi3);
        correctText4 = (TextView) findViewById(R.id.isi4);
        correctText5 = (TextView) findViewById(R.id.isi5);
        correctText6 = (TextView) findViewById(R.id.isi6);
        correctText7 = (TextView) findViewById(R.id.isi7);
        correctText8 = (TextView) findViewById(R.id.isi8);
        correctText9 = (TextView) findViewById(R.id.isi9);
        correctText10 = (TextView) findViewById(R.id.isi10);

        correctCountText = (TextView) findViewById(R.id.jumlah_benar);
        wrongCountText = (TextView) findViewById(R.id.jumlah_salah);
        scoreText = (TextView) findViewById(R.id.nilai);

        wrongIcon1 = (ImageView) findViewById(R.id.image_salah1);
        wrongIcon2 = (ImageView) findViewById(R.id.image_salah2);
        wrongIcon3 = (ImageView) findViewById(R.id.image_salah3);
        wrongIcon4 = (ImageView) findViewById(R.id.image_salah4);
        wrongIcon5 = (ImageView) findViewById(R.id.image_salah5);
        wrongIcon6 = (ImageView) findViewById(R.id.image_salah6);
        wrongIcon7 = (ImageView) findViewById(R.id.image_salah7);
        wrongIcon8 = (ImageView) findViewById(R.id.image_salah8);
        wrongIcon9 = (ImageView) findViewById(R.id.image_salah9);
        wrongIcon10 = (ImageView) findViewById(R.id.image_salah10);

        correctIcon1 = (ImageView) findViewById(R.id.image_benar1);
        correctIcon2 = (ImageView) findViewById(R.id.image_benar2);
        correctIcon3 = (ImageView) findViewById(R.id.image_benar3);
        correctIcon4 = (ImageView) findViewById(R.id.image_benar4);
        correctIcon5 = (ImageView) findViewById(R.id.image_benar5);
        correctIcon6 = (ImageView) findViewById(R.id.image_benar6);
        correctIcon7 = (ImageView) findViewById(R.id.image_benar7);
        correctIcon8 = (ImageView) findViewById(R.id.image_benar8);
        correctIcon9 = (ImageView) findViewById(R.id.image_benar9);
        correctIcon10 = (ImageView) findViewById(R.id.image_benar10);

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

        // All feedback starts hidden, including the revealed answers, both icon sets, the result
        // panel and the close button, so until grading the student sees only the questions, inputs
        // and the check button.
        correctText1.setVisibility(View.GONE);
        correctText2.setVisibility(View.GONE);
        correctText3.setVisibility(View.GONE);
        correctText4.setVisibility(View.GONE);
        correctText5.setVisibility(View.GONE);
        correctText6.setVisibility(View.GONE);
        correctText7.setVisibility(View.GONE);
        correctText8.setVisibility(View.GONE);
        correctText9.setVisibility(View.GONE);
        correctText10.setVisibility(View.GONE);

        wrongIcon1.setVisibility(View.GONE);
        wrongIcon2.setVisibility(View.GONE);
        wrongIcon3.setVisibility(View.GONE);
        wrongIcon4.setVisibility(View.GONE);
        wrongIcon5.setVisibility(View.GONE);
        wrongIcon6.setVisibility(View.GONE);
        wrongIcon7.setVisibility(View.GONE);
        wrongIcon8.setVisibility(View.GONE);
        wrongIcon9.setVisibility(View.GONE);
        wrongIcon10.setVisibility(View.GONE);

        correctIcon1.setVisibility(View.GONE);
        correctIcon2.setVisibility(View.GONE);
        correctIcon3.setVisibility(View.GONE);
        correctIcon4.setVisibility(View.GONE);
        correctIcon5.setVisibility(View.GONE);
        correctIcon6.setVisibility(View.GONE);
        correctIcon7.setVisibility(View.GONE);
        correctIcon8.setVisibility(View.GONE);
        correctIcon9.setVisibility(View.GONE);
        correctIcon10.setVisibility(View.GONE);

        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);

        // Reads the saved best score synchronously at start. If the cursor has no rows,
        // moveToFirst returns false and savedScore keeps 0. Cursor and helper are closed at once
        // because the delayed write opens its own helper.
        databaseHelper = new ExerciseDatabase(getApplicationContext());
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        cursor = databaseHelper.getBestScore(db, levelId);
        if (cursor.moveToFirst()){
            savedScore = CursorIntReader.readInt(cursor, 1, 0);
        }
        cursor.close();
        databaseHelper.close();

        // trim() removes the trailing tab from each field, so the displayed question and answer
        // text carries no tab.
        instructionText.setText(instructionString.trim());
        question1.setText(sentence1.trim());
        question2.setText(sentence2.trim());
        question3.setText(sentence3.trim());
        question4.setText(sentence4.trim());
        question5.setText(sentence5.trim());
        question6.setText(sentence6.trim());
        question7.setText(sentence7.trim());
        question8.setText(sentence8.trim());
        question9.setText(sentence9.trim());
        question10.setText(sentence10.trim());
        correctText1.setText(correctAnswer1.trim());
        correctText2.setText(correctAnswer2.trim());
        correctText3.setText(correctAnswer3.trim());
        correctText4.setText(correctAnswer4.trim());
        correctText5.setText(correctAnswer5.trim());
        correctText6.setText(correctAnswer6.trim());
        correctText7.setText(correctAnswer7.trim());
        correctText8.setText(correctAnswer8.trim());
        correctText9.setText(correctAnswer9.trim());
        correctText10.setText(correctAnswer10.trim());

        checkButton.setOnClickListener(new View.OnClickListener() {
            // Validation and grading share this handler. The else-if chain checks fields 1 to 10
            // in order and stops at the first empty one with a long toast naming its number; with
            // fields 3 and 7 empty only number 3 is reported and nothing is graded.
            @Override
            public void onClick(View view) {
                if (EmptyFieldChecker.isEmpty(answerInput1, "")) {
                    Toast.makeText(Latihan021Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput2, "")) {
                    Toast.makeText(Latihan021Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput3, "")) {
                    Toast.makeText(Latihan021Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput4, "")) {
                    Toast.makeText(Latihan021Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput5, "")) {
                    Toast.makeText(Latihan021Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput6, "")) {
                    Toast.makeText(Latihan021Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput7, "")) {
                    Toast.makeText(Latihan021Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput8, "")) {
                    Toast.makeText(Latihan021Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput9, "")) {
                    Toast.makeText(Latihan021Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput10, "")) {
                    Toast.makeText(Latihan021Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // Switches to result mode. Hiding the check button means this branch cannot
                    // run again, which keeps correctCount from being incremented twice; disabling
                    // the inputs freezes the answers that were just graded.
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

                    // The contracted form is only checked when the full form does not match
                    String answer1 = EditTextReader.read(answerInput1);
                    // A question counts as right when either form matches. Right gives the correct
                    // icon and one point; wrong shows the wrong icon and also reveals the
                    // full-form answer text under it.
                    boolean isCorrect1 = AnswerMatcher.matches(correctAnswer1, answer1);
                    boolean isCorrect1Cont = false;
                    if (!isCorrect1) {
                        String answer1Cont = EditTextReader.read(answerInput1);
                        isCorrect1Cont = AnswerMatcher.matches(contractedAnswer1, answer1Cont);
                    }
                    if (isCorrect1 || isCorrect1Cont) {
                        correctIcon1.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongIcon1.setVisibility(View.VISIBLE);
                        correctText1.setVisibility(View.VISIBLE);
                    }

                    // Questions 2 to 10 repeat the same steps with their own numbered fields;
                    // adding a question means a new block here, new fields and views, and changing
                    // the fixed 10 used for wrongCount below.
                    String answer2 = EditTextReader.read(answerInput2);
                    boolean isCorrect2 = AnswerMatcher.matches(correctAnswer2, answer2);
                    boolean isCorrect2Cont = false;
                    if (!isCorrect2) {
                        String answer2Cont = EditTextReader.read(answerInput2);
                        isCorrect2Cont = AnswerMatcher.matches(contractedAnswer2, answer2Cont);
                    }
                    if (isCorrect2 || isCorrect2Cont) {
                        correctIcon2.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongIcon2.setVisibility(View.VISIBLE);
                        correctText2.setVisibility(View.VISIBLE);
                    }

                    String answer3 = EditTextReader.read(answerInput3);
                    boolean isCorrect3 = AnswerMatcher.matches(correctAnswer3, answer3);
                    boolean isCorrect3Cont = false;
                    if (!isCorrect3) {
                        String answer3Cont = EditTextReader.read(answerInput3);
                        isCorrect3Cont = AnswerMatcher.matches(contractedAnswer3, answer3Cont);
                    }
                    if (isCorrect3 || isCorrect3Cont) {
                        correctIcon3.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongIcon3.setVisibility(View.VISIBLE);
                        correctText3.setVisibility(View.VISIBLE);
                    }

                    String answer4 = EditTextReader.read(answerInput4);
                    boolean isCorrect4 = AnswerMatcher.matches(correctAnswer4, answer4);
                    boolean isCorrect4Cont = false;
                    if (!isCorrect4) {
                        String answer4Cont = EditTextReader.read(answerInput4);
                        isCorrect4Cont = AnswerMatcher.matches(contractedAnswer4, answer4Cont);
                    }
                    if (isCorrect4 || isCorrect4Cont) {
                        correctIcon4.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongIcon4.setVisibility(View.VISIBLE);
                        correctText4.setVisibility(View.VISIBLE);
                    }

                    String answer5 = EditTextReader.read(answerInput5);
                    boolean isCorrect5 = AnswerMatcher.matches(correctAnswer5, answer5);
                    boolean isCorrect5Cont = false;
                    if (!isCorrect5) {
                        String answer5Cont = EditTextReader.read(answerInput5);
                        isCorrect5Cont = AnswerMatcher.matches(contractedAnswer5, answer5Cont);
                    }
                    if (isCorrect5 || isCorrect5Cont) {
                        correctIcon5.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongIcon5.setVisibility(View.VISIBLE);
                        correctText5.setVisibility(View.VISIBLE);
                    }

                    String answer6 = EditTextReader.read(answerInput6);
                    boolean isCorrect6 = AnswerMatcher.matches(correctAnswer6, answer6);
                    boolean isCorrect6Cont = false;
                    if (!isCorrect6) {
                        String answer6Cont = EditTextReader.read(answerInput6);
                        isCorrect6Cont = AnswerMatcher.matches(contractedAnswer6, answer6Cont);
                    }
                    if (isCorrect6 || isCorrect6Cont) {
                        correctIcon6.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongIcon6.setVisibility(View.VISIBLE);
                        correctText6.setVisibility(View.VISIBLE);
                    }

                    String answer7 = EditTextReader.read(answerInput7);
                    boolean isCorrect7 = AnswerMatcher.matches(correctAnswer7, answer7);
                    boolean isCorrect7Cont = false;
                    if (!isCorrect7) {
                        String answer7Cont = EditTextReader.read(answerInput7);
                        isCorrect7Cont = AnswerMatcher.matches(contractedAnswer7, answer7Cont);
                    }
                    if (isCorrect7 || isCorrect7Cont) {
                        correctIcon7.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongIcon7.setVisibility(View.VISIBLE);
                        correctText7.setVisibility(View.VISIBLE);
                    }

                    String answer8 = EditTextReader.read(answerInput8);
                    boolean isCorrect8 = AnswerMatcher.matches(correctAnswer8, answer8);
                    boolean isCorrect8Cont = false;
                    if (!isCorrect8) {
                        String answer8Cont = EditTextReader.read(answerInput8);
                        isCorrect8Cont = AnswerMatcher.matches(contractedAnswer8, answer8Cont);
                    }
                    if (isCorrect8 || isCorrect8Cont) {
                        correctIcon8.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongIcon8.setVisibility(View.VISIBLE);
                        correctText8.setVisibility(View.VISIBLE);
                    }

                    String answer9 = EditTextReader.read(answerInput9);
                    boolean isCorrect9 = AnswerMatcher.matches(correctAnswer9, answer9);
                    boolean isCorrect9Cont = false;
                    if (!isCorrect9) {
                        String answer9Cont = EditTextReader.read(answerInput9);
                        isCorrect9Cont = AnswerMatcher.matches(contractedAnswer9, answer9Cont);
                    }
                    if (isCorrect9 || isCorrect9Cont) {
                        correctIcon9.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongIcon9.setVisibility(View.VISIBLE);
                        correctText9.setVisibility(View.VISIBLE);
                    }

                    String answer10 = EditTextReader.read(answerInput10);
                    boolean isCorrect10 = AnswerMatcher.matches(correctAnswer10, answer10);
                    boolean isCorrect10Cont = false;
                    if (!isCorrect10) {
                        String answer10Cont = EditTextReader.read(answerInput10);
                        isCorrect10Cont = AnswerMatcher.matches(contractedAnswer10, answer10Cont);
                    }
                    if (isCorrect10 || isCorrect10Cont) {
                        correctIcon10.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongIcon10.setVisibility(View.VISIBLE);
                        correctText10.setVisibility(View.VISIBLE);
                    }

                    // Totals come from the fixed count of ten: 7 correct answers give wrongCount 3
                    // and score 70.
                    wrongCount = 10 - correctCount;
                    score = correctCount * 10;

                    // Each label call gets its own new StringBuilder seeded with ': ', so the
                    // three writes never share one builder.
                    ScoreTextWriter.write(correctCount, new StringBuilder(": "), correctCountText);
                    ScoreTextWriter.write(wrongCount, new StringBuilder(": "), wrongCountText);
                    ScoreTextWriter.write(score, new StringBuilder(": "), scoreText);

                    // Pads score to three characters. Since score is always a multiple of 10, the
                    // first branch fires only for 0, giving '000'; the second only for 100; every
                    // other score gives '010' to '090'.
                    if (score < 10) {
                        finalScoreText = "00" + score;
                    } else if (score >= 100) {
                        finalScoreText = String.valueOf(score);
                    } else {
                        finalScoreText = "0" + score;
                    }

                    // Schedules the database write 700 ms after grading on a Handler made inside
                    // the UI-thread runnable, so the write runs on the main thread after the
                    // results are already on screen.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    // Only a strict improvement is saved: with savedScore 60, a
                                    // score of 70 writes '070' while another 60 writes nothing,
                                    // and a score of 0 is never written because 0 < 0 is false.
                                    if (savedScore < score) {
                                        String levelLokalSekolah = levelId;
                                        String scoreShow = finalScoreText;
                                        databaseHelper = new ExerciseDatabase(context);
                                        SQLiteDatabase db = databaseHelper.getWritableDatabase();
                                        // levelId goes in as both level arguments and the padded
                                        // text as the score; the comparison above used the int
                                        // score, not this text.
                                        databaseHelper.updateExercise(levelLokalSekolah, levelLokalSekolah, scoreShow, db);
                                        databaseHelper.close();
                                    }
                                }

                            }, 700);
                        }
                    });
                }
            }
        });
        // Closing only finishes the activity; nothing here cancels the write already posted to the
        // Handler.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Banner setup sits in a try block so any exception, for example from a missing container
        // or from decryption, is printed and ignored, and the quiz still works without an ad.
        try {
            LinearLayout adLayout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            String adUnitId = getString(R.string.banner_id);
            // The ad unit id is read from a string resource and passed through
            // AesCipherHelper.decrypt with that class's bannerKey before it is set on the AdView;
            // two separate helper instances are created, one to supply the key and one to decrypt.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, adUnitId));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Adds the banner to its container at full width and with its own content height.
            adLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
}
