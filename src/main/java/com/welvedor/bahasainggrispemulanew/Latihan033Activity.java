/*
 * Runs one ten-question fill-in-the-blank exercise on negative Simple Future sentences, then
 * grades it and saves the best score for the lesson. onCreate binds the views, hides every result
 * widget, reads the lesson's stored score through ScoreDatabase, and fills the question and
 * model-answer texts. Pressing the check button refuses to grade until all ten inputs are filled,
 * then locks the inputs and accepts either the "will not" or the "won't" form for each item. It
 * then shows the counts and writes a zero-padded score back only when it beats the stored one. A
 * banner ad is built last, and any failure while building it is caught so the exercise itself
 * still works.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.PrefixedBuilder;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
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
 * Each question slot i uses the same set of views: questionN shows promptN, answerInputN takes the
 * reply, answerN reveals the expected text only on a miss, and correctIconN or wrongIconN marks
 * the result; the number N ties all of them together.
 */
public class Latihan033Activity extends BaseActivity {


    /**
     * Key for this lesson's row: it is passed to queryLesson when reading and as both of the first
     * two arguments of updateScore when saving.
     */
    public String lessonId = "033";
    /**
     * Every prompt and answer string ends in a tab; the view setters trim it off for display,
     * while the matcher calls receive the untrimmed strings.
     */
    public String instructionMessage = "Lengkapi kalimat dibawah ini dengar benar. Gunakan Simple Future Tense dalam pernyataan!" + "\t";
    /**
     * Prompts use "....." for the blank and give the verb in parentheses; promptN pairs with
     * willNotAnswerN and wontAnswerN.
     */
    public String prompt1 = "Tim ..... the teacher. (not/to tell)" + "\t";
    public String prompt2 = "I hope I ..... the train to Manchester. (not/to miss)" + "\t";
    public String prompt3 = "She ..... her hair green. (not/to dye)" + "\t";
    public String prompt4 = "He ..... breakfast tomorrow morning. (not/to prepare)" + "\t";
    public String prompt5 = "The manager ..... trees in front of the office building. (not/to plant)" + "\t";
    public String prompt6 = "Melissa ..... jeans at her party. (not/to wear)" + "\t";
    public String prompt7 = "My friends ..... in a city. (not/to live)" + "\t";
    public String prompt8 = "We ..... about the bad weather. (not/to worry)" + "\t";
    public String prompt9 = "I ..... in this lake. (not/to swim)" + "\t";
    public String prompt10 = "You ..... the vase on the shelf without a ladder. (not/to reach)" + "\t";
    /**
     * Long-form keys, tried first for each item; entries 6 and 9 also carry a trailing space
     * before the tab, and this untrimmed text is what reaches AnswerMatcher.
     */
    public String willNotAnswer1 = "will not tell" + "\t";
    public String willNotAnswer2 = "will not miss" + "\t";
    public String willNotAnswer3 = "will not dye" + "\t";
    public String willNotAnswer4 = "will not prepare" + "\t";
    public String willNotAnswer5 = "will not plant" + "\t";
    public String willNotAnswer6 = "will not wear " + "\t";
    public String willNotAnswer7 = "will not live" + "\t";
    public String willNotAnswer8 = "will not worry" + "\t";
    public String willNotAnswer9 = "will not swim " + "\t";
    public String willNotAnswer10 = "will not reach" + "\t";
    /**
     * Contracted keys, tried only after the long form fails, so either spelling earns the point;
     * the on-screen correction always shows the long form.
     */
    public String wontAnswer1 = "won't tell" + "\t";
    public String wontAnswer2 = "won't miss" + "\t";
    public String wontAnswer3 = "won't dye" + "\t";
    public String wontAnswer4 = "won't prepare" + "\t";
    public String wontAnswer5 = "won't plant" + "\t";
    public String wontAnswer6 = "won't wear " + "\t";
    public String wontAnswer7 = "won't live" + "\t";
    public String wontAnswer8 = "won't worry" + "\t";
    public String wontAnswer9 = "won't swim " + "\t";
    public String wontAnswer10 = "won't reach" + "\t";

    /**
     * Filled in only by the check handler; since that button hides itself after one full grading,
     * these counts are built once per screen.
     */
    public int correctCount = 0;
    public int wrongCount = 0;
    public int score = 0;

    public TextView instructionText, question1, question2, question3, question4, question5, question6, question7, question8, question9, question10, answer1, answer2, answer3, answer4, answer5, answer6, answer7, answer8, answer9, answer10, correctCountView, wrongCountView, scoreView;

    public ImageView wrongIcon1, wrongIcon2, wrongIcon3, wrongIcon4, wrongIcon5, wrongIcon6, wrongIcon7, wrongIcon8, wrongIcon9, wrongIcon10, correctIcon1, correctIcon2, correctIcon3, correctIcon4, correctIcon5, correctIcon6, correctIcon7, correctIcon8, correctIcon9, correctIcon10;

    public Button checkButton, closeButton;
    public EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5, answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;
    public LinearLayout resultLayout;
    public ScoreDatabase databaseHelper;
    public Cursor cursor;
    /**
     * The activity itself, captured so the delayed save can build its own ScoreDatabase from
     * inside the anonymous Runnable.
     */
    public Context context = this;
    /**
     * Best score read at start-up; it stays 0 when the query returns no row, so a first attempt
     * scoring 0 writes nothing.
     */
    public int previousScore;
    /**
     * Three-character form of score that is written to the database, for example "000", "070" or
     * "100".
     */
    public String scoreText;

    /**
     * Builds the screen in a fixed order: views must be found before they are hidden or filled,
     * and previousScore must be loaded before the check listener can compare against it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the activity_latihan001 layout, so every view id used below must exist in that
        // layout.
        setContentView(R.layout.activity_latihan001);

        // Initialize TextViews for instructions and questions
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

        // Initialize TextViews for answers and results
        answer1 = (TextView) findViewById(R.id.isi1);
        answer2 = (TextView) findViewById(R.id.isi2);
        answer3 = (TextView) findViewById(R.id.isi3);
        answer4 = (TextView) findViewById(R.id.isi4);
        answer5 = (TextView) findViewById(R.id.isi5);
        answer6 = (TextView) findViewById(R.id.isi6);
        answer7 = (TextView) findViewById(R.id.isi7);
        answer8 = (TextView) findViewById(R.id.isi8);
        answer9 = (TextView) findViewById(R.id.isi9);
        answer10 = (TextView) findViewById(R.id.isi10);
        correctCountView = (TextView) findViewById(R.id.jumlah_benar);
        wrongCountView = (TextView) findViewById(R.id.jumlah_salah);
        scoreView = (TextView) findViewById(R.id.nilai);

        // Initialize ImageViews for wrong and correct indicators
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

        // Initialize Buttons for checking & closing activity
        checkButton = (Button) findViewById(R.id.btn_periksa);
        closeButton = (Button) findViewById(R.id.btn_close);

        // Initialize EditTexts for answer input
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

        // Initialize result layout
        resultLayout = (LinearLayout) findViewById(R.id.layout_hasil);

        // Initially hide answer and result indicator views
        answer1.setVisibility(View.GONE);
        answer2.setVisibility(View.GONE);
        answer3.setVisibility(View.GONE);
        answer4.setVisibility(View.GONE);
        answer5.setVisibility(View.GONE);
        answer6.setVisibility(View.GONE);
        answer7.setVisibility(View.GONE);
        answer8.setVisibility(View.GONE);
        answer9.setVisibility(View.GONE);
        answer10.setVisibility(View.GONE);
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

        // Initialize database
        databaseHelper = new ScoreDatabase(getApplicationContext());
        // A readable handle is enough here because this step only loads the previous result.
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // The cursor is kept in a field and is not closed in this method.
        cursor = databaseHelper.queryLesson(db, lessonId);
        // Only the first row is read; if the query matches nothing, previousScore keeps its
        // default of 0.
        if (cursor.moveToFirst()) {
            previousScore = CursorIntReader.read(cursor, 1, 0);
        }

        // Set text for instructions, questions, and answers
        instructionText.setText(instructionMessage.trim());
        question1.setText(prompt1.trim());
        question2.setText(prompt2.trim());
        question3.setText(prompt3.trim());
        question4.setText(prompt4.trim());
        question5.setText(prompt5.trim());
        question6.setText(prompt6.trim());
        question7.setText(prompt7.trim());
        question8.setText(prompt8.trim());
        question9.setText(prompt9.trim());
        question10.setText(prompt10.trim());
        // The correction views are filled now but stay hidden until an item is marked wrong.
        answer1.setText(willNotAnswer1.trim());
        answer2.setText(willNotAnswer2.trim());
        answer3.setText(willNotAnswer3.trim());
        answer4.setText(willNotAnswer4.trim());
        answer5.setText(willNotAnswer5.trim());
        answer6.setText(willNotAnswer6.trim());
        answer7.setText(willNotAnswer7.trim());
        answer8.setText(willNotAnswer8.trim());
        answer9.setText(willNotAnswer9.trim());
        answer10.setText(willNotAnswer10.trim());

        // Handle check button click
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank inputs are checked in order 1 to 10, so only the first empty one is
                // reported and nothing is graded until all ten have text.
                if (EmptyFieldChecker.isEmpty(answerInput1, "")) {
                    Toast.makeText(Latihan033Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput2, "")) {
                    Toast.makeText(Latihan033Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput3, "")) {
                    Toast.makeText(Latihan033Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput4, "")) {
                    Toast.makeText(Latihan033Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput5, "")) {
                    Toast.makeText(Latihan033Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput6, "")) {
                    Toast.makeText(Latihan033Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput7, "")) {
                    Toast.makeText(Latihan033Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput8, "")) {
                    Toast.makeText(Latihan033Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput9, "")) {
                    Toast.makeText(Latihan033Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput10, "")) {
                    Toast.makeText(Latihan033Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {

                    // From here the attempt is final: the results and the close button appear, the
                    // check button disappears, and editing is disabled so the shown marks cannot
                    // drift from the inputs.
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

                    // Check answer 1
                    String answer1_value = EditTextReader.read(answerInput1);
                    // A match on either form raises correctCount by exactly one, because the
                    // second test runs only in the else branch.
                    if (AnswerMatcher.matches(willNotAnswer1, answer1_value)) {
                        correctIcon1.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {

                        // Same text read again from the same field; the value cannot change
                        // between the two reads because the input is already disabled.
                        String answer1_value2 = EditTextReader.read(answerInput1);

                        if (AnswerMatcher.matches(wontAnswer1, answer1_value2)) {
                            correctIcon1.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            // A miss shows both the cross icon and the expected long-form
                            // sentence, so the learner sees the correction next to their input.
                            wrongIcon1.setVisibility(View.VISIBLE);
                            answer1.setVisibility(View.VISIBLE);
                        }
                    }

                    // Check answer 2
                    String answer2_value = EditTextReader.read(answerInput2);
                    if (AnswerMatcher.matches(willNotAnswer2, answer2_value)) {
                        correctIcon2.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {

                        String answer2_value2 = EditTextReader.read(answerInput2);

                        if (AnswerMatcher.matches(wontAnswer2, answer2_value2)) {
                            correctIcon2.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongIcon2.setVisibility(View.VISIBLE);
                            answer2.setVisibility(View.VISIBLE);
                        }
                    }

                    // Check answer 3
                    String answer3_value = EditTextReader.read(answerInput3);
                    if (AnswerMatcher.matches(willNotAnswer3, answer3_value)) {
                        correctIcon3.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {

                        String answer3_value2 = EditTextReader.read(answerInput3);

                        if (AnswerMatcher.matches(wontAnswer3, answer3_value2)) {
                            correctIcon3.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongIcon3.setVisibility(View.VISIBLE);
                            answer3.setVisibility(View.VISIBLE);
                        }
                    }

                    // Check answer 4
                    String answer4_value = EditTextReader.read(answerInput4);
                    if (AnswerMatcher.matches(willNotAnswer4, answer4_value)) {
                        correctIcon4.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {

                        String answer4_value2 = EditTextReader.read(answerInput4);

                        if (AnswerMatcher.matches(wontAnswer4, answer4_value2)) {
                            correctIcon4.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongIcon4.setVisibility(View.VISIBLE);
                            answer4.setVisibility(View.VISIBLE);
                        }
                    }

                    // Check answer 5
                    String answer5_value = EditTextReader.read(answerInput5);
                    if (AnswerMatcher.matches(willNotAnswer5, answer5_value)) {
                        correctIcon5.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {

                        String answer5_value2 = EditTextReader.read(answerInput5);

                        if (AnswerMatcher.matches(wontAnswer5, answer5_value2)) {
                            correctIcon5.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongIcon5.setVisibility(View.VISIBLE);
                            answer5.setVisibility(View.VISIBLE);
                        }
                    }

                    // Check answer 6
                    String answer6_value = EditTextReader.read(answerInput6);
                    if (AnswerMatcher.matches(willNotAnswer6, answer6_value)) {
                        correctIcon6.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {

                        String answer6_value2 = EditTextReader.read(answerInput6);

                        if (AnswerMatcher.matches(wontAnswer6, answer6_value2)) {
                            correctIcon6.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongIcon6.setVisibility(View.VISIBLE);
                            answer6.setVisibility(View.VISIBLE);
                        }
                    }

                    // Check answer 7
                    String answer7_value = EditTextReader.read(answerInput7);
                    if (AnswerMatcher.matches(willNotAnswer7, answer7_value)) {
                        correctIcon7.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {

                        String answer7_value2 = EditTextReader.read(answerInput7);

                        if (AnswerMatcher.matches(wontAnswer7, answer7_value2)) {
                            correctIcon7.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongIcon7.setVisibility(View.VISIBLE);
                            answer7.setVisibility(View.VISIBLE);
                        }
                    }

                    // Check answer 8
                    String answer8_value = EditTextReader.read(answerInput8);
                    if (AnswerMatcher.matches(willNotAnswer8, answer8_value)) {
                        correctIcon8.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {

                        String answer8_value2 = EditTextReader.read(answerInput8);

                        if (AnswerMatcher.matches(wontAnswer8, answer8_value2)) {
                            correctIcon8.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongIcon8.setVisibility(View.VISIBLE);
                            answer8.setVisibility(View.VISIBLE);
                        }
                    }

                    // Check answer 9
                    String answer9_value = EditTextReader.read(answerInput9);
                    if (AnswerMatcher.matches(willNotAnswer9, answer9_value)) {
                        correctIcon9.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {

                        String answer9_value2 = EditTextReader.read(answerInput9);

                        if (AnswerMatcher.matches(wontAnswer9, answer9_value2)) {
                            correctIcon9.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongIcon9.setVisibility(View.VISIBLE);
                            answer9.setVisibility(View.VISIBLE);
                        }
                    }

                    // Check answer 10
                    String answer10_value = EditTextReader.read(answerInput10);
                    if (AnswerMatcher.matches(willNotAnswer10, answer10_value)) {
                        correctIcon10.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {

                        String answer10_value2 = EditTextReader.read(answerInput10);

                        if (AnswerMatcher.matches(wontAnswer10, answer10_value2)) {
                            correctIcon10.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongIcon10.setVisibility(View.VISIBLE);
                            answer10.setVisibility(View.VISIBLE);
                        }
                    }

                    // Every item is either right or wrong, so wrongCount is the remainder; 7
                    // correct gives 3 wrong.
                    wrongCount = 10 - correctCount;
                    // Ten points per item gives a range of 0 to 100; 7 correct gives 70.
                    score = correctCount * 10;

                    // Update score views
                    ScoreTextWriter.write(correctCount, PrefixedBuilder.create(": "), correctCountView);
                    ScoreTextWriter.write(wrongCount, PrefixedBuilder.create(": "), wrongCountView);
                    ScoreTextWriter.write(score, PrefixedBuilder.create(": "), scoreView);


                    // Pads to three digits: 0 becomes "000", 70 takes the middle branch and
                    // becomes "070", and 100 is used unchanged as "100".
                    if (score < 10) {
                        scoreText = "00" + score;
                    } else if (score >= 100) {
                        scoreText = String.valueOf(score);
                    } else {
                        scoreText = "0" + score;
                    }
                    // The save is posted 700 ms later on the handler of the current thread, and it
                    // runs only if the new score is strictly higher, so a lower or equal retry
                    // never overwrites the stored best.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Add a slight delay using Handler
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Check if previous score is lower than the new score
                                    if (previousScore < score) {
                                        // Update score in the database
                                        databaseHelper = new ScoreDatabase(context);
                                        // A new helper is built for the write and closed straight
                                        // after, separate from the one opened at start-up.
                                        SQLiteDatabase db = databaseHelper.getWritableDatabase();
                                        // Writes the padded scoreText rather than the int score,
                                        // so the stored value keeps its leading zeros.
                                        databaseHelper.updateScore(lessonId, lessonId, scoreText, db);
                                        databaseHelper.close();
                                    }
                                }
                            }, 700); // Delay in milliseconds
                        }
                    });
                }
            }
        });

        // Ends the activity; it is only reachable after grading, because the button is hidden
        // until then.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Everything for the banner is in one try block; if any step throws, the stack trace is
        // printed and the exercise screen stays usable with no ad.
        try {
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);

            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);

            // Decrypt the ad unit id with an AES key derived from the banner_id resource
            String encryptedAdId = (getString(R.string.banner_id));
            // SHA-256 turns the UTF-8 bytes of that text into a 32-byte digest, which is used
            // directly as the AES key.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] messageDigest = encryptedAdId.getBytes("UTF-8");
            md.update(messageDigest, 0, messageDigest.length);
            byte[] digest = md.digest();
            SecretKeySpec keySpec = new SecretKeySpec(digest, "AES");
            // Only the algorithm name is given, so the provider's default mode and padding for AES
            // are used.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // The Base64 text is decoded to bytes and decrypted in one call; a wrong key or
            // corrupted data makes doFinal throw, which lands in the catch below.
            byte[] decryptedFragment = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT));
            // The decrypted bytes are turned into the ad unit id with the platform's default
            // charset.
            mAdView.setAdUnitId(new String(decryptedFragment));
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            mAdView.loadAd(adRequest);
            // The banner spans the container's width and takes only the height it needs.
            LinearLayout.LayoutParams adLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            adContainer.addView(mAdView, adLayoutParams);

        } catch (Exception e) {
            // The error is only logged; nothing is retried and no message is shown to the user.
            e.printStackTrace();
        }
    }
}
