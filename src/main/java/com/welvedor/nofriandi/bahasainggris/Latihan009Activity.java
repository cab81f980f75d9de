/*
 * Runs one fill-in-the-blank exercise of ten sentences. onCreate binds the views, hides the answer
 * key and the result board, loads the best stored score for level code "009", and fills in the
 * instruction, question and answer-key texts. Pressing the check button first stops at any empty
 * input, then calls showResult, marks each answer right or wrong against two accepted strings, and
 * turns the count of correct answers into a score out of 100. The score is padded to three digits
 * in scoreMessage and handed to saveScore 700 ms later, which writes it only when it beats the
 * savedScore read by loadSavedScore.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * <p/>
 * Latihan 009 - Description : Present_Continuous
 */
public class Latihan009Activity extends AppCompatActivity {
    // Level code
    String levelCode = "009";

    /**
     * Activity context used by saveScore to open the database helper, while loadSavedScore opens
     * its helper on the application context instead.
     */
    Context context = this;

    // Result board
    LinearLayout resultLayout;

    // Exercise text
    TextView instructionText, question1Text, question2Text, question3Text,
            question4Text, question5Text, question6Text, question7Text,
            question8Text, question9Text, question10Text, answer1Text,
            answer2Text, answer3Text, answer4Text, answer5Text, answer6Text,
            answer7Text, answer8Text, answer9Text, answer10Text,
            correctCountView, wrongCountView, scoreView;

    // Wrong bullet
    ImageView wrongImage1, wrongImage2, wrongImage3, wrongImage4,
            wrongImage5, wrongImage6, wrongImage7, wrongImage8,
            wrongImage9, wrongImage10;

    // Correct bullet
    ImageView correctImage1, correctImage2, correctImage3, correctImage4,
            correctImage5, correctImage6, correctImage7, correctImage8,
            correctImage9, correctImage10;

    // Input button
    Button checkButton, closeButton;

    // Text input
    EditText answerInput1, answerInput2, answerInput3, answerInput4,
            answerInput5, answerInput6, answerInput7, answerInput8,
            answerInput9, answerInput10;

    // Exercise variable
    String instructionString = "Lengkapi kalimat di bawah ini menjadi kalimat " +
            "positif Present Continuous!\t";     // Instruction

    // Exercise question
    String sentence1 = "John and Mandy ..... cleaning the kitchen.\t";
    /**
     * Each sentence ends in a tab that trim removes before onCreate shows it, and its row of dots
     * marks the gap that the matching answer input fills.
     */
    String sentence2 = "I ..... reading a book at the moment.\t";
    String sentence3 = "It ..... raining.\t";
    String sentence4 = "We ..... singing a new song.\t";
    String sentence5 = "The children ..... watching TV.\t";
    String sentence6 = "My pets ..... sleeping now.\t";
    String sentence7 = "Aunt Helen ..... feeding the ducks.\t";
    String sentence8 = "Our friends ..... packing their rucksacks.\t";
    String sentence9 = "He ..... buying a magazine.\t";
    String sentence10 = "They ..... doing their homework.\t";

    // 2 exercise answer variable
    // Primary answer
    String answer1Primary = "are \t";
    /**
     * Primary answers are shown, trimmed, in the answer-key TextViews and compared, trimmed and
     * upper-cased, with the input, so the trailing space and tab never take part in a match.
     */
    String answer2Primary = "am \t";
    String answer3Primary = "is \t";
    String answer4Primary = "are \t";
    String answer5Primary = "are \t";
    String answer6Primary = "are \t";
    String answer7Primary = "is \t";
    String answer8Primary = "are \t";
    String answer9Primary = "is \t";
    String answer10Primary = "are \t";
    // Alternate answer
    String answer1Alternate = "are \t";
    /**
     * Alternate answers are a second accepted string for each question; here each equals its
     * primary once trimmed, so sentence 3 accepts "is", "IS" or " Is " and nothing else.
     */
    String answer2Alternate = "am \t";
    String answer3Alternate = "is \t";
    String answer4Alternate = "are \t";
    String answer5Alternate = "are \t";
    String answer6Alternate = "are \t";
    String answer7Alternate = "is \t";
    String answer8Alternate = "are \t";
    String answer9Alternate = "is \t";
    String answer10Alternate = "are\t";

    // Exercise user score variable
    String scoreMessage;
    /**
     * savedScore stays 0 when no stored row is found, so any score above 0 is then saved. The
     * counters start at zero and are only ever added to, which gives one correct total because
     * showResult hides the check button before the first scoring pass.
     */
    int savedScore, correctAnswers = 0, wrongAnswers = 0, scoreValue = 0;

    // Database variable
    ExerciseDatabase dbHelper;
    /**
     * Both fields are reassigned by loadSavedScore and again by saveScore, and each helper is
     * closed at the end of the method that opened it.
     */
    SQLiteDatabase database;
    Cursor cursor;


    /**
     * Method for loading the stored score from the database
     */
    public void loadSavedScore() {
        // Open the database
        dbHelper = new ExerciseDatabase(getApplicationContext());
        // A fresh helper on the application context, opened for reading only to fetch the best
        // score for levelCode.
        database = dbHelper.getReadableDatabase();

        // Get stored data from database
        cursor = dbHelper.getBestScore(database, levelCode);

        // Keep the stored score
        if (cursor.moveToFirst()) {
            // Column 1 of the first row holds the stored score as text, so "070" parses to 70, and
            // adding it to 0 leaves the value unchanged. If the cursor has no row, savedScore
            // keeps its earlier value, which is 0 on first load.
            int storedScore = 0;
            storedScore = Integer.parseInt(cursor.getString(1)) + storedScore;
            savedScore = storedScore;
        }
        // Cursor and helper are closed here, so saveScore has to open its own writable helper.
        cursor.close();
        dbHelper.close();
    }


    /**
     * Method for saving the current score into the database if the score is
     * higher
     */
    public void saveScore() {
        // The same levelCode is passed as both the level code and the exercise code to
        // updateExercise.
        String exercise_code = levelCode;
        String level_code = levelCode;
        // score is the zero-padded string built in the check handler, so this method must only run
        // after that handler has set scoreMessage and scoreValue.
        String score = scoreMessage;

        // Save data to database if current score higher than saved score
        if (savedScore < scoreValue) {
            // The comparison is strict, so equal scores skip the write: with a stored 70, a new 70
            // writes nothing and a new 80 writes "080".
            dbHelper = new ExerciseDatabase(context);
            database = dbHelper.getWritableDatabase();
            dbHelper.updateExercise(level_code, exercise_code, score, database);
            dbHelper.close();
        }
    }


    /**
     * Method for hiding some text view
     */
    public void hideResultViews() {
        // Key entries stay hidden until a wrong answer reveals the matching one. Every field here
        // is dereferenced, so this must run after the findViewById calls in onCreate.
        answer1Text.setVisibility(View.GONE);
        answer2Text.setVisibility(View.GONE);
        answer3Text.setVisibility(View.GONE);
        answer4Text.setVisibility(View.GONE);
        answer5Text.setVisibility(View.GONE);
        answer6Text.setVisibility(View.GONE);
        answer7Text.setVisibility(View.GONE);
        answer8Text.setVisibility(View.GONE);
        answer9Text.setVisibility(View.GONE);
        answer10Text.setVisibility(View.GONE);

        // Right and wrong marks start hidden, and the check handler makes exactly one mark of each
        // pair visible for each question.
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

        // The result board and the close button become visible only through showResult.
        resultLayout.setVisibility(View.GONE);

        closeButton.setVisibility(View.GONE);
    }


    /**
     * Method for showing finishing test
     */
    public void showResult() {
        // Called by the check handler before scoring, so the count and score views on the board
        // are filled in later in the same click.
        resultLayout.setVisibility(View.VISIBLE);

        closeButton.setVisibility(View.VISIBLE);
        // Hiding the check button prevents a second scoring pass, which would add onto
        // correctAnswers again because it is never reset.
        checkButton.setVisibility(View.GONE);

        // Inputs are locked so the marked answers can no longer be edited once the result is
        // shown.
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
    }


    /**
     * Method for main activity body
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every R.id looked up below is taken from this layout, and the hide and set calls that
        // follow dereference each of them.
        setContentView(R.layout.activity_latihan001);

        // Set the text from id
        instructionText = (TextView) findViewById(R.id.instruksi_soal);
        question1Text = (TextView) findViewById(R.id.soal1);
        question2Text = (TextView) findViewById(R.id.soal2);
        question3Text = (TextView) findViewById(R.id.soal3);
        question4Text = (TextView) findViewById(R.id.soal4);
        question5Text = (TextView) findViewById(R.id.soal5);
        question6Text = (TextView) findViewById(R.id.soal6);
        question7Text = (TextView) findViewById(R.id.soal7);
        question8Text = (TextView) findViewById(R.id.soal8);
        question9Text = (TextView) findViewById(R.id.soal9);
        question10Text = (TextView) findViewById(R.id.soal10);
        answer1Text = (TextView) findViewById(R.id.isi1);
        answer2Text = (TextView) findViewById(R.id.isi2);
        answer3Text = (TextView) findViewById(R.id.isi3);
        answer4Text = (TextView) findViewById(R.id.isi4);
        answer5Text = (TextView) findViewById(R.id.isi5);
        answer6Text = (TextView) findViewById(R.id.isi6);
        answer7Text = (TextView) findViewById(R.id.isi7);
        answer8Text = (TextView) findViewById(R.id.isi8);
        answer9Text = (TextView) findViewById(R.id.isi9);
        answer10Text = (TextView) findViewById(R.id.isi10);
        // Board views for the correct count, the wrong count and the score, written only after a
        // full check.
        correctCountView = (TextView) findViewById(R.id.jumlah_benar);
        wrongCountView = (TextView) findViewById(R.id.jumlah_salah);
        scoreView = (TextView) findViewById(R.id.nilai);

        // Set the views from id
        wrongImage1 = (ImageView) findViewById(R.id.image_salah1);
        wrongImage2 = (ImageView) findViewById(R.id.image_salah2);
        wrongImage3 = (ImageView) findViewById(R.id.image_salah3);
        wrongImage4 = (ImageView) findViewById(R.id.image_salah4);
        wrongImage5 = (ImageView) findViewById(R.id.image_salah5);
        wrongImage6 = (ImageView) findViewById(R.id.image_salah6);
        wrongImage7 = (ImageView) findViewById(R.id.image_salah7);
        wrongImage8 = (ImageView) findViewById(R.id.image_salah8);
        wrongImage9 = (ImageView) findViewById(R.id.image_salah9);
        wrongImage10 = (ImageView) findViewById(R.id.image_salah10);

        correctImage1 = (ImageView) findViewById(R.id.image_benar1);
        correctImage2 = (ImageView) findViewById(R.id.image_benar2);
        correctImage3 = (ImageView) findViewById(R.id.image_benar3);
        correctImage4 = (ImageView) findViewById(R.id.image_benar4);
        correctImage5 = (ImageView) findViewById(R.id.image_benar5);
        correctImage6 = (ImageView) findViewById(R.id.image_benar6);
        correctImage7 = (ImageView) findViewById(R.id.image_benar7);
        correctImage8 = (ImageView) findViewById(R.id.image_benar8);
        correctImage9 = (ImageView) findViewById(R.id.image_benar9);
        correctImage10 = (ImageView) findViewById(R.id.image_benar10);

        // Set the button from id
        checkButton = (Button) findViewById(R.id.btn_periksa);
        closeButton = (Button) findViewById(R.id.btn_close);

        // Set the text input from id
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

        // Set the results board from id
        resultLayout = (LinearLayout) findViewById(R.id.layout_hasil);

        /**
         * Hide some text view
         * Showing ONLY saved score and instruction & question
         */
        hideResultViews();
        // loadSavedScore only fills savedScore, which nothing on this screen shows; saveScore
        // reads it later to decide whether to write.
        loadSavedScore();

        // Trimming drops the trailing tab of each string before display.
        instructionText.setText(instructionString.trim());
        question1Text.setText(sentence1.trim());
        question2Text.setText(sentence2.trim());
        question3Text.setText(sentence3.trim());
        question4Text.setText(sentence4.trim());
        question5Text.setText(sentence5.trim());
        question6Text.setText(sentence6.trim());
        question7Text.setText(sentence7.trim());
        question8Text.setText(sentence8.trim());
        question9Text.setText(sentence9.trim());
        question10Text.setText(sentence10.trim());
        // Answer-key texts get the primary answers, for example "are" for question 1, and stay
        // hidden unless that question is answered wrong.
        answer1Text.setText(answer1Primary.trim());
        answer2Text.setText(answer2Primary.trim());
        answer3Text.setText(answer3Primary.trim());
        answer4Text.setText(answer4Primary.trim());
        answer5Text.setText(answer5Primary.trim());
        answer6Text.setText(answer6Primary.trim());
        answer7Text.setText(answer7Primary.trim());
        answer8Text.setText(answer8Primary.trim());
        answer9Text.setText(answer9Primary.trim());
        answer10Text.setText(answer10Primary.trim());

        /**
         * Function that will be executed when user presses the check_button
         *
         */
        checkButton.setOnClickListener(new View.OnClickListener() {
            // Validates, scores, shows and schedules saving in one pass. The empty checks run in
            // order from 1 to 10 and stop at the first empty input with a long toast naming that
            // question number, so nothing is scored until all ten inputs have text. The test uses
            // equals("") without trimming, so an input of only spaces passes here and is then
            // marked wrong, because it trims to an empty string that matches no answer.
            @Override
            public void onClick(View v) {

                // Condition if input text is empty (not yet answered)
                if (answerInput1.getText().toString().equals("")) {
                    Toast.makeText(Latihan009Activity.this,
                            "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput2.getText().toString().equals("")) {
                    Toast.makeText(Latihan009Activity.this,
                            "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput3.getText().toString().equals("")) {
                    Toast.makeText(Latihan009Activity.this,
                            "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput4.getText().toString().equals("")) {
                    Toast.makeText(Latihan009Activity.this,
                            "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput5.getText().toString().equals("")) {
                    Toast.makeText(Latihan009Activity.this,
                            "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput6.getText().toString().equals("")) {
                    Toast.makeText(Latihan009Activity.this,
                            "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput7.getText().toString().equals("")) {
                    Toast.makeText(Latihan009Activity.this,
                            "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput8.getText().toString().equals("")) {
                    Toast.makeText(Latihan009Activity.this,
                            "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput9.getText().toString().equals("")) {
                    Toast.makeText(Latihan009Activity.this,
                            "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput10.getText().toString().equals("")) {
                    Toast.makeText(Latihan009Activity.this,
                            "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {

                    /**
                     * If all questions have been answered,
                     * then the result board is shown
                     */
                    showResult();

                    /**
                     * Compare each answer with the primary and alternate answer,
                     * ignoring case and surrounding spaces
                     */
                    if (answerInput1.getText().toString().trim().toUpperCase().equals
                            (answer1Primary.trim().toUpperCase()) || answerInput1.getText().toString().trim().toUpperCase().equals
                            (answer1Alternate.trim().toUpperCase())) {
                        // Answer to question is CORRECT
                        correctImage1.setVisibility(View.VISIBLE);

                        // Each correct question adds one, and the ten blocks below repeat this
                        // pattern with their own views and answer strings.
                        correctAnswers = correctAnswers + 1;
                    } else {
                        // Answer to question is WRONG
                        wrongImage1.setVisibility(View.VISIBLE);
                        // A wrong answer shows the cross and the key entry holding the primary
                        // answer, so the expected word appears next to the question.
                        answer1Text.setVisibility(View.VISIBLE);
                    }

                    // For example, an input of " Am " trims and upper-cases to "AM", which equals
                    // "am \t" after the same steps, so question 2 counts as correct.
                    if (answerInput2.getText().toString().trim().toUpperCase().equals
                            (answer2Primary.trim().toUpperCase()) || answerInput2.getText().toString().trim().toUpperCase().equals
                            (answer2Alternate.trim().toUpperCase())) {
                        // Answer to question is CORRECT
                        correctImage2.setVisibility(View.VISIBLE);

                        // The count only grows here and in the other correct branches, so after
                        // all ten blocks it lies between 0 and 10.
                        correctAnswers = correctAnswers + 1;
                    } else {
                        // Answer to question is WRONG
                        wrongImage2.setVisibility(View.VISIBLE);
                        answer2Text.setVisibility(View.VISIBLE);
                    }

                    if (answerInput3.getText().toString().trim().toUpperCase().equals
                            (answer3Primary.trim().toUpperCase()) || answerInput3.getText().toString().trim().toUpperCase().equals
                            (answer3Alternate.trim().toUpperCase())) {
                        // Answer to question is CORRECT
                        correctImage3.setVisibility(View.VISIBLE);

                        correctAnswers = correctAnswers + 1;
                    } else {
                        // Answer to question is WRONG
                        wrongImage3.setVisibility(View.VISIBLE);
                        answer3Text.setVisibility(View.VISIBLE);
                    }

                    if (answerInput4.getText().toString().trim().toUpperCase().equals
                            (answer4Primary.trim().toUpperCase()) || answerInput4.getText().toString().trim().toUpperCase().equals
                            (answer4Alternate.trim().toUpperCase())) {
                        // Answer to question is CORRECT
                        correctImage4.setVisibility(View.VISIBLE);

                        correctAnswers = correctAnswers + 1;
                    } else {
                        // Answer to question is WRONG
                        wrongImage4.setVisibility(View.VISIBLE);
                        answer4Text.setVisibility(View.VISIBLE);
                    }

                    if (answerInput5.getText().toString().trim().toUpperCase().equals
                            (answer5Primary.trim().toUpperCase()) || answerInput5.getText().toString().trim().toUpperCase().equals
                            (answer5Alternate.trim().toUpperCase())) {
                        // Answer to question is CORRECT
                        correctImage5.setVisibility(View.VISIBLE);

                        correctAnswers = correctAnswers + 1;
                    } else {
                        // Answer to question is WRONG
                        wrongImage5.setVisibility(View.VISIBLE);
                        answer5Text.setVisibility(View.VISIBLE);
                    }

                    if (answerInput6.getText().toString().trim().toUpperCase().equals
                            (answer6Primary.trim().toUpperCase()) || answerInput6.getText().toString().trim().toUpperCase().equals
                            (answer6Alternate.trim().toUpperCase())) {
                        // Answer to question is CORRECT
                        correctImage6.setVisibility(View.VISIBLE);

                        correctAnswers = correctAnswers + 1;
                    } else {
                        // Answer to question is WRONG
                        wrongImage6.setVisibility(View.VISIBLE);
                        answer6Text.setVisibility(View.VISIBLE);
                    }

                    if (answerInput7.getText().toString().trim().toUpperCase().equals
                            (answer7Primary.trim().toUpperCase()) || answerInput7.getText().toString().trim().toUpperCase().equals
                            (answer7Alternate.trim().toUpperCase())) {
                        // Answer to question is CORRECT
                        correctImage7.setVisibility(View.VISIBLE);

                        correctAnswers = correctAnswers + 1;
                    } else {
                        // Answer to question is WRONG
                        wrongImage7.setVisibility(View.VISIBLE);
                        answer7Text.setVisibility(View.VISIBLE);
                    }

                    if (answerInput8.getText().toString().trim().toUpperCase().equals
                            (answer8Primary.trim().toUpperCase()) || answerInput8.getText().toString().trim().toUpperCase().equals
                            (answer8Alternate.trim().toUpperCase())) {
                        // Answer to question is CORRECT
                        correctImage8.setVisibility(View.VISIBLE);

                        correctAnswers = correctAnswers + 1;
                    } else {
                        // Answer to question is WRONG
                        wrongImage8.setVisibility(View.VISIBLE);
                        answer8Text.setVisibility(View.VISIBLE);
                    }

                    if (answerInput9.getText().toString().trim().toUpperCase().equals
                            (answer9Primary.trim().toUpperCase()) || answerInput9.getText().toString().trim().toUpperCase().equals
                            (answer9Alternate.trim().toUpperCase())) {
                        // Answer to question is CORRECT
                        correctImage9.setVisibility(View.VISIBLE);

                        correctAnswers = correctAnswers + 1;
                    } else {
                        // Answer to question is WRONG
                        wrongImage9.setVisibility(View.VISIBLE);
                        answer9Text.setVisibility(View.VISIBLE);
                    }

                    // Question 10's alternate has no space before its tab, but trimming removes
                    // that difference, so both accepted strings reduce to "ARE".
                    if (answerInput10.getText().toString().trim().toUpperCase().equals
                            (answer10Primary.trim().toUpperCase()) || answerInput10.getText().toString().trim().toUpperCase().equals
                            (answer10Alternate.trim().toUpperCase())) {
                        // Answer to question is CORRECT
                        correctImage10.setVisibility(View.VISIBLE);

                        correctAnswers = correctAnswers + 1;
                    } else {
                        // Answer to question is WRONG
                        wrongImage10.setVisibility(View.VISIBLE);
                        answer10Text.setVisibility(View.VISIBLE);
                    }

                    /**
                     * Calculation of the grade obtained by users
                     * with a maximum score of 100 points
                     */
                    wrongAnswers = 10 - correctAnswers;
                    // Ten points for each correct answer: 7 correct gives 3 wrong and a score of
                    // 70, and all ten correct gives 100.
                    scoreValue = correctAnswers * 10;

                    // Showing correct and wrong answer counts and the score
                    correctCountView.setText(": " + String.valueOf(correctAnswers));
                    wrongCountView.setText(": " + String.valueOf(wrongAnswers));
                    // Each board value is shown after a colon, for example ": 70".
                    scoreView.setText(": " + String.valueOf(scoreValue));

                    /**
                     * Handle the formatted score,
                     * depending on the scoreValue
                     */
                    if (scoreValue < 10) {
                        // Only 0 reaches here, since scores move in steps of ten, so this yields
                        // "000".
                        scoreMessage = "00" + String.valueOf(scoreValue);
                    } else if (scoreValue >= 100) {
                        // Only 100 reaches here, because at most ten answers count, and it already
                        // has three digits.
                        scoreMessage = String.valueOf(scoreValue);
                    } else {
                        // Scores from 10 to 90 get one leading zero, so 70 becomes "070", which
                        // loadSavedScore later parses back to 70.
                        scoreMessage = "0" + String.valueOf(scoreValue);
                    }

                    /**
                     * Save the score after a short delay
                     */
                    runOnUiThread(new Runnable() {
                        // The click already runs on the UI thread, so this runs at once, and the
                        // Handler created inside posts to that thread's looper.
                        @Override
                        public void run() {
                            // saveScore runs 700 ms later and reads scoreValue and scoreMessage as
                            // they were set above.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    saveScore();
                                }
                            }, 700);
                        }
                    });
                }
            }
        });

        /**
         * Function that will be executed when user presses the close_button,
         * then will finish the exercise
         */
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the activity; the close button is visible only after showResult.
                finish();
            }
        });

        /*************************************
         * Admob initializing
         *************************************/
        try {
            // The container with id adView receives the banner. If the lookup or any ad call
            // throws, the exception is printed and the exercise keeps working without an ad.
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);

            // The size and the unit id are both set before loadAd is called.
            mAdView.setAdSize(AdSize.BANNER);
            // The ad unit id is not kept as plain text. It is produced at runtime from the
            // bannerKey and the banner_id string resource by AesCipherHelper.decrypt.
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));

            // A default request with no extra options.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
            // The banner is added at full width and wrapped height so it spans the container.
            layout.addView(mAdView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
