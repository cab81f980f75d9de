/*
 * Runs a ten-question fill-in exercise: it shows an instruction and ten prompts, collects typed
 * answers, marks each one, shows a tally and a percentage, and keeps the best percentage for each
 * lesson in ScoreDatabase. onCreate binds every view, hides the result widgets, reads the stored
 * score for lessonCode, fills in the texts, and wires two click handlers plus an ad view. The
 * Check handler refuses to grade until all ten fields are non-empty. It then locks the inputs,
 * grades questions 1 to 10 in order into correctCount, and schedules a delayed save that writes
 * scoreText only when scorePercent beats savedScore. Close just finishes the activity.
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

import database.ScoreDatabase;
import database.EditTextReader;
import database.EmptyFieldChecker;
import database.AnswerMatcher;
import database.CursorIntReader;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Every view, text and counter is a public field set up in onCreate and read later by the
 * anonymous click and delayed-save callbacks, so onCreate must finish binding before any of those
 * run.
 */
public class Latihan031Activity extends h {

    /**
     * Key for this exercise's row in ScoreDatabase; the same value is passed to getScore on load
     * and, twice, to updateScore on save.
     */
    public String lessonCode = "031";

    // Activity context used when saving the score
    public Context context = this;

    // Initializing related to ScoreDatabase
    public Cursor cursor;
    /**
     * Opened once in onCreate for the read, then replaced with a new instance inside the delayed
     * save, which closes it after writing.
     */
    public ScoreDatabase dbHelper;
    /**
     * Best percentage read from the cursor; it stays 0 when the lookup returns no row, so the
     * first result above 0 gets saved.
     */
    public int savedScore;
    /**
     * Three-character form of scorePercent, built in the Check handler and written by the delayed
     * save; for example, 70 becomes "070".
     */
    public String scoreText;

    /**
     * The question, explanation and tally views are numbered 1 to 10 in step with the prompt,
     * answer and input fields of the same number.
     */
    public TextView instructionView, questionView1, questionView2, questionView3, questionView4, questionView5,
            questionView6, questionView7, questionView8, questionView9, questionView10,
            answerExplanation1, answerExplanation2, answerExplanation3, answerExplanation4, answerExplanation5,
            answerExplanation6, answerExplanation7, answerExplanation8, answerExplanation9, answerExplanation10,
            correctCountView, wrongCountView, scoreView;

    /**
     * Each question has one wrong icon and one correct icon, and grading makes exactly one of the
     * pair visible.
     */
    public ImageView wrongIcon1, wrongIcon2, wrongIcon3, wrongIcon4, wrongIcon5,
            wrongIcon6, wrongIcon7, wrongIcon8, wrongIcon9, wrongIcon10,
            correctIcon1, correctIcon2, correctIcon3, correctIcon4, correctIcon5,
            correctIcon6, correctIcon7, correctIcon8, correctIcon9, correctIcon10;

    /**
     * After a successful check, checkButton is hidden and closeButton is shown, so grading can run
     * only once per activity instance.
     */
    public Button checkButton, closeButton;

    /**
     * Inputs are disabled once graded, so the answers on screen keep matching the marks shown
     * beside them.
     */
    public EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5,
            answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;

    /**
     * Holds the tally views and stays hidden until grading finishes.
     */
    public LinearLayout resultLayout;

    /**
     * The trailing tab here, as in the prompts and answers, is removed by trim() before the text
     * is displayed.
     */
    public String instructionText = "Lengkapi kalimat dibawah ini dengar benar. Gunakan Past Perfect Tense dalam pernyataan!\t";

    /**
     * Prompts 1 to 10 are shown in questionView1 to questionView10 after trim(); the dots mark the
     * gap the learner fills.
     */
    public String prompt1 = "..... the instructions before they switched on the mobile phone? (they/to read)\t";
    public String prompt2 = "..... the new words before she texted her friend? (the girl/to learn)\t";
    public String prompt3 = "..... the office before they drove away? (they/to ring)\t";
    public String prompt4 = "What ..... before she turned on the TV? (Lucy/to do)\t";
    public String prompt5 = "..... the software before he switched off the computer? (Walter/to update)\t";
    public String prompt6 = "What ..... before she ran away? (she/to find)\t";
    public String prompt7 = "..... the onions before he hurried to the window? (Tim/to cut)\t";
    public String prompt8 = "..... here before? (you/to surf)\t";
    public String prompt9 = "..... to Lisa before she prepared dinner? (Peggy/to talk)\t";
    public String prompt10 = "..... to London before you went there in 2015? (you/ever/to been)\t";

    /**
     * Primary expected answers: each input is compared with these first, and after trim() they
     * become the explanation shown under any wrong answer.
     */
    public String answer1 = "Had they read\t";
    public String answer2 = "Had the girl learned\t";
    public String answer3 = "Had they rung\t";
    public String answer4 = "had Lucy done\t";
    public String answer5 = "Had Walter updated\t";
    public String answer6 = "had she found\t";
    public String answer7 = "Had Tim cut\t";
    public String answer8 = "Had you surfed\t";
    public String answer9 = "Had Peggy talked\t";
    public String answer10 = "Had you ever been\t";

    /**
     * Second accepted answer for each question, consulted only when the primary answer does not
     * match.
     */
    public String altAnswer1 = "Had they read\t";
    public String altAnswer2 = "Had the girl learned\t";
    public String altAnswer3 = "Had they rung\t";
    public String altAnswer4 = "had Lucy done\t";
    public String altAnswer5 = "Had Walter updated\t";
    public String altAnswer6 = "had she found\t";
    public String altAnswer7 = "Had Tim cut\t";
    public String altAnswer8 = "Had you surfed\t";
    public String altAnswer9 = "Had Peggy talked\t";
    public String altAnswer10 = "Had you ever been\t";

    // Initialize the score variable
    public int wrongCount = 0, correctCount = 0, scorePercent = 0;

    /**
     * Sets up the screen in its starting state: results, icons, explanations and Close are hidden,
     * leaving only the inputs and Check usable.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which look up views inside
        // it.
        setContentView(R.layout.activity_latihan001);
        // Instructions and prompts section
        instructionView = findViewById(R.id.instruksi_soal);
        // Views are bound through the soal, isi, image_salah, image_benar and jawaban id families,
        // each numbered 1 to 10.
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

        // Answer explanation section
        answerExplanation1 = findViewById(R.id.isi1);
        answerExplanation2 = findViewById(R.id.isi2);
        answerExplanation3 = findViewById(R.id.isi3);
        answerExplanation4 = findViewById(R.id.isi4);
        answerExplanation5 = findViewById(R.id.isi5);
        answerExplanation6 = findViewById(R.id.isi6);
        answerExplanation7 = findViewById(R.id.isi7);
        answerExplanation8 = findViewById(R.id.isi8);
        answerExplanation9 = findViewById(R.id.isi9);
        answerExplanation10 = findViewById(R.id.isi10);

        // Score section
        correctCountView = findViewById(R.id.jumlah_benar);
        wrongCountView = findViewById(R.id.jumlah_salah);
        scoreView = findViewById(R.id.nilai);

        // Icon section
        wrongIcon1 = findViewById(R.id.image_salah1);
        wrongIcon2 = findViewById(R.id.image_salah2);
        wrongIcon3 = findViewById(R.id.image_salah3);
        wrongIcon4 = findViewById(R.id.image_salah4);
        wrongIcon5 = findViewById(R.id.image_salah5);
        wrongIcon6 = findViewById(R.id.image_salah6);
        wrongIcon7 = findViewById(R.id.image_salah7);
        wrongIcon8 = findViewById(R.id.image_salah8);
        wrongIcon9 = findViewById(R.id.image_salah9);
        wrongIcon10 = findViewById(R.id.image_salah10);

        correctIcon1 = findViewById(R.id.image_benar1);
        correctIcon2 = findViewById(R.id.image_benar2);
        correctIcon3 = findViewById(R.id.image_benar3);
        correctIcon4 = findViewById(R.id.image_benar4);
        correctIcon5 = findViewById(R.id.image_benar5);
        correctIcon6 = findViewById(R.id.image_benar6);
        correctIcon7 = findViewById(R.id.image_benar7);
        correctIcon8 = findViewById(R.id.image_benar8);
        correctIcon9 = findViewById(R.id.image_benar9);
        correctIcon10 = findViewById(R.id.image_benar10);

        // Initializing the buttons
        checkButton = findViewById(R.id.btn_periksa);
        closeButton = findViewById(R.id.btn_close);

        // Initializing the EditText objects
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

        // Layout section
        resultLayout = findViewById(R.id.layout_hasil);

        // Hide explanations
        answerExplanation1.setVisibility(View.GONE);
        answerExplanation2.setVisibility(View.GONE);
        answerExplanation3.setVisibility(View.GONE);
        answerExplanation4.setVisibility(View.GONE);
        answerExplanation5.setVisibility(View.GONE);
        answerExplanation6.setVisibility(View.GONE);
        answerExplanation7.setVisibility(View.GONE);
        answerExplanation8.setVisibility(View.GONE);
        answerExplanation9.setVisibility(View.GONE);
        answerExplanation10.setVisibility(View.GONE);

        // Hide wrong icons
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

        // Hide correct icons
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

        // Hide result layout and close button
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);

        // Initializing database and getting the saved score
        dbHelper = new ScoreDatabase(getApplicationContext());
        // A read-only handle is enough here; writing happens later through a separate writable
        // handle.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The cursor stays referenced in the field, and only its first row is used.
        cursor = dbHelper.getScore(db, lessonCode);

        // Getting the saved best score from database
        if (cursor.moveToFirst()) {
            // Only the first row is read; if moveToFirst fails, the field keeps its default of 0.
            savedScore = CursorIntReader.readInt(cursor, 1, 0);
        }

        // Set the instruction and questions text
        instructionView.setText(instructionText.trim());
        questionView1.setText(prompt1.trim());
        questionView2.setText(prompt2.trim());
        questionView3.setText(prompt3.trim());
        questionView4.setText(prompt4.trim());
        questionView5.setText(prompt5.trim());
        questionView6.setText(prompt6.trim());
        questionView7.setText(prompt7.trim());
        questionView8.setText(prompt8.trim());
        questionView9.setText(prompt9.trim());
        questionView10.setText(prompt10.trim());

        // Set the answer explanations
        answerExplanation1.setText(answer1.trim());
        // Explanations get their text now but stay hidden; grading reveals only those for wrong
        // answers.
        answerExplanation2.setText(answer2.trim());
        answerExplanation3.setText(answer3.trim());
        answerExplanation4.setText(answer4.trim());
        answerExplanation5.setText(answer5.trim());
        answerExplanation6.setText(answer6.trim());
        answerExplanation7.setText(answer7.trim());
        answerExplanation8.setText(answer8.trim());
        answerExplanation9.setText(answer9.trim());
        answerExplanation10.setText(answer10.trim());

        // ============================================
        // When the "Check" button is clicked
        // ============================================

        checkButton.setOnClickListener(new View.OnClickListener() {
            // Runs on each Check tap: either it reports the first empty field and returns with
            // nothing changed, or it grades all ten answers in one pass.
            @Override
            public void onClick(View v) {
                // Control if EditText is left empty
                if (EmptyFieldChecker.textEquals(answerInput1, "")) {
                    // Fields are tested in order from 1 to 10, so with several blanks only the
                    // lowest-numbered one is reported; blanks in 3 and 7 report question 3, and
                    // the user can fill it and tap again.
                    Toast.makeText(Latihan031Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput2, "")) {
                    Toast.makeText(Latihan031Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput3, "")) {
                    Toast.makeText(Latihan031Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput4, "")) {
                    Toast.makeText(Latihan031Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput5, "")) {
                    Toast.makeText(Latihan031Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput6, "")) {
                    Toast.makeText(Latihan031Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput7, "")) {
                    Toast.makeText(Latihan031Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput8, "")) {
                    Toast.makeText(Latihan031Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput9, "")) {
                    Toast.makeText(Latihan031Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput10, "")) {
                    // Reaching the else branch below means all ten fields passed the emptiness
                    // test.
                    Toast.makeText(Latihan031Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // Show result layout, close button, and hide check button
                    resultLayout.setVisibility(View.VISIBLE);
                    // Swapping Check for Close keeps this grading block from running twice, since
                    // correctCount is only ever added to and never reset.
                    closeButton.setVisibility(View.VISIBLE);
                    checkButton.setVisibility(View.GONE);

                    // Disable all EditTexts after checking answers
                    answerInput1.setEnabled(false);
                    // Disabling does not clear the text, so the reads below still see what was
                    // typed.
                    answerInput2.setEnabled(false);
                    answerInput3.setEnabled(false);
                    answerInput4.setEnabled(false);
                    answerInput5.setEnabled(false);
                    answerInput6.setEnabled(false);
                    answerInput7.setEnabled(false);
                    answerInput8.setEnabled(false);
                    answerInput9.setEnabled(false);
                    answerInput10.setEnabled(false);

                    // Logic for answer 1
                    String jawaban1 = EditTextReader.read(answerInput1);
                    // An answer counts as correct if it matches answer1 or, failing that,
                    // altAnswer1; the input is read again for the second test. A wrong answer
                    // reveals the wrong icon and the explanation, while a right one reveals the
                    // correct icon and adds 1 to correctCount. Questions 2 to 10 repeat this
                    // pattern with their own fields.
                    if (!AnswerMatcher.matches(answer1, jawaban1)) {
                        String retry1 = EditTextReader.read(answerInput1);
                        if (!AnswerMatcher.matches(altAnswer1, retry1)) {
                            wrongIcon1.setVisibility(View.VISIBLE);
                            answerExplanation1.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon1.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        correctIcon1.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Logic for answer 2
                    String jawaban2 = EditTextReader.read(answerInput2);
                    if (!AnswerMatcher.matches(answer2, jawaban2)) {
                        String retry2 = EditTextReader.read(answerInput2);
                        if (!AnswerMatcher.matches(altAnswer2, retry2)) {
                            wrongIcon2.setVisibility(View.VISIBLE);
                            answerExplanation2.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon2.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        correctIcon2.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Logic for answer 3
                    String jawaban3 = EditTextReader.read(answerInput3);
                    if (!AnswerMatcher.matches(answer3, jawaban3)) {
                        String retry3 = EditTextReader.read(answerInput3);
                        if (!AnswerMatcher.matches(altAnswer3, retry3)) {
                            wrongIcon3.setVisibility(View.VISIBLE);
                            answerExplanation3.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon3.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        correctIcon3.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Logic for answer 4
                    String jawaban4 = EditTextReader.read(answerInput4);
                    if (!AnswerMatcher.matches(answer4, jawaban4)) {
                        String retry4 = EditTextReader.read(answerInput4);
                        if (!AnswerMatcher.matches(altAnswer4, retry4)) {
                            wrongIcon4.setVisibility(View.VISIBLE);
                            answerExplanation4.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon4.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        correctIcon4.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Logic for answer 5
                    String jawaban5 = EditTextReader.read(answerInput5);
                    if (!AnswerMatcher.matches(answer5, jawaban5)) {
                        String retry5 = EditTextReader.read(answerInput5);
                        if (!AnswerMatcher.matches(altAnswer5, retry5)) {
                            wrongIcon5.setVisibility(View.VISIBLE);
                            answerExplanation5.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon5.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        correctIcon5.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Logic for answer 6
                    String jawaban6 = EditTextReader.read(answerInput6);
                    if (!AnswerMatcher.matches(answer6, jawaban6)) {
                        String retry6 = EditTextReader.read(answerInput6);
                        if (!AnswerMatcher.matches(altAnswer6, retry6)) {
                            wrongIcon6.setVisibility(View.VISIBLE);
                            answerExplanation6.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon6.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        correctIcon6.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Logic for answer 7
                    String jawaban7 = EditTextReader.read(answerInput7);
                    if (!AnswerMatcher.matches(answer7, jawaban7)) {
                        String retry7 = EditTextReader.read(answerInput7);
                        if (!AnswerMatcher.matches(altAnswer7, retry7)) {
                            wrongIcon7.setVisibility(View.VISIBLE);
                            answerExplanation7.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon7.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        correctIcon7.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Logic for answer 8
                    String jawaban8 = EditTextReader.read(answerInput8);
                    if (!AnswerMatcher.matches(answer8, jawaban8)) {
                        String retry8 = EditTextReader.read(answerInput8);
                        if (!AnswerMatcher.matches(altAnswer8, retry8)) {
                            wrongIcon8.setVisibility(View.VISIBLE);
                            answerExplanation8.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon8.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        correctIcon8.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Logic for answer 9
                    String jawaban9 = EditTextReader.read(answerInput9);
                    if (!AnswerMatcher.matches(answer9, jawaban9)) {
                        String retry9 = EditTextReader.read(answerInput9);
                        if (!AnswerMatcher.matches(altAnswer9, retry9)) {
                            wrongIcon9.setVisibility(View.VISIBLE);
                            answerExplanation9.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon9.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        correctIcon9.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Logic for answer 10
                    String jawaban10 = EditTextReader.read(answerInput10);
                    // After this last question, correctCount lies between 0 and 10.
                    if (!AnswerMatcher.matches(answer10, jawaban10)) {
                        String retry10 = EditTextReader.read(answerInput10);
                        if (!AnswerMatcher.matches(altAnswer10, retry10)) {
                            wrongIcon10.setVisibility(View.VISIBLE);
                            answerExplanation10.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon10.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        correctIcon10.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Calculate score
                    wrongCount = 10 - correctCount;
                    // With 7 correct, wrongCount is 10 - 7 = 3 and scorePercent is 7 * 10 = 70;
                    // the score ranges from 0 to 100 in steps of 10.
                    scorePercent = correctCount * 10;

                    // Each tally is shown as ": " followed by the number, for example ": 70".
                    correctCountView.setText(": " + correctCount);
                    wrongCountView.setText(": " + wrongCount);
                    scoreView.setText(": " + scorePercent);

                    // Adding leading zero to score text and saving it in a String variable
                    if (scorePercent < 10) {
                        // scorePercent is always a multiple of 10, so below 10 can only mean 0,
                        // which gives "000".
                        scoreText = "00" + scorePercent;
                    } else if (scorePercent >= 100) {
                        // Only a full score of 100 reaches this branch, and it is kept as "100".
                        scoreText = String.valueOf(scorePercent);
                    } else {
                        // Scores from 10 to 90 get one leading zero, so 70 becomes "070" and every
                        // stored value has three characters.
                        scoreText = "0" + scorePercent;
                    }

                    // Saving the best score once the results are displayed
                    runOnUiThread(new Runnable() {
                        // The click already runs on the main thread, so this Runnable runs there
                        // too; it only serves to post the delayed save.
                        @Override
                        public void run() {

                            // Saving after 700 ms
                            new Handler().postDelayed(new Runnable() {
                                // The no-argument Handler posts to the calling thread's looper,
                                // here the main one, so the save runs on the main thread 700 ms
                                // after the results appear; tapping Close in the meantime does not
                                // remove the posted task.
                                @Override
                                public void run() {
                                    // The test is strictly greater, so repeating the same score
                                    // rewrites nothing; with 70 stored, a new 80 writes "080", but
                                    // with 80 stored, a new 80 writes nothing.
                                    if (savedScore < scorePercent) {
                                        // The padded text is what gets stored, while the
                                        // comparison above uses the integer percentage.
                                        String newScore = scoreText;
                                        // Saving the new best score to database
                                        dbHelper = new ScoreDatabase(context);
                                        // Opened from the activity context field rather than the
                                        // application context used on load.
                                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                                        // lessonCode goes in as both of the first two arguments,
                                        // together with the padded text and the open database.
                                        dbHelper.updateScore(lessonCode, lessonCode, newScore, db);
                                        // Closes the helper straight after the single write.
                                        dbHelper.close();
                                    }
                                }
                            }, 700);
                        }
                    });
                }
            }
        });

        // Closing the activity when close button is clicked
        closeButton.setOnClickListener(new View.OnClickListener() {
            // Ends the activity; the Check handler shows this button only after grading.
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // AdMob Banner Advertisement
        try {
            // Container for the view built below; if the id is absent, findViewById returns null
            // and the addView at the end throws, which the catch below absorbs.
            LinearLayout adContainer = findViewById(R.id.adView);
            // The view built here from e_2 takes this activity, a size value from d_2 and a unit
            // id string before it is added to the container.
            e_2 bannerAd = new e_2(this);
            bannerAd.setAdSize(d_2.j);
            // The banner_id string resource is not used as the unit id directly; it only feeds the
            // key derivation below.
            String adIdString = getString(R.string.banner_id);
            // SHA-256 over the UTF-8 bytes of that resource yields a 32-byte digest, which is used
            // whole as a 256-bit AES key.
            MessageDigest adId = MessageDigest.getInstance("SHA-256");
            byte[] bytes = adIdString.getBytes("UTF-8");
            adId.update(bytes, 0, bytes.length);
            byte[] key = adId.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // With only "AES" named, the provider's default mode and padding apply; decryption
            // must match the ones the embedded text was produced with, or doFinal throws.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // getBytes() uses the platform default charset, but Base64 text is ASCII, so the bytes
            // are the same under any common charset.
            byte[] adIdEncrypted = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp".getBytes();
            // Base64.DEFAULT turns the text back into ciphertext before doFinal; a wrong key or
            // damaged text ends in an exception here.
            byte[] adIdDecrypt = cipher.doFinal(Base64.decode(adIdEncrypted, Base64.DEFAULT));
            // The decrypted bytes become the unit id string, again through the default charset.
            String adIdBanner = new String(adIdDecrypt);
            bannerAd.setAdUnitId(adIdBanner);
            // A request object built through c_2.a_2().a() is handed to the view's a method.
            c_2 request = new c_2.a_2().a();
            bannerAd.a(request);
            // The view is added last, with full width and content height, so any earlier failure
            // leaves the container empty.
            adContainer.addView(bannerAd, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // Any exception in the block, from a missing resource to a failed decryption, is
            // printed and ignored, and the exercise stays usable without the ad view.
            e.printStackTrace();
        }
        // End of AdMob Banner Advertisement
    }

}
