/*
 * Runs a ten-question fill-in-the-blank drill for lesson "031". The constructor sets the
 * instruction, the questions and two accepted strings per question. onCreate binds the layout's
 * views, hides all feedback views and reads the stored best score. The check button grades all ten
 * inputs in one pass: it marks each one right or wrong, shows the expected answer for each miss,
 * and derives correct and wrong counts and a score out of 100. The result panel then replaces the
 * check button and locks the inputs, and 700 ms later the zero-padded score is written through
 * ExerciseDatabase only if it beats the stored value; a banner ad is attached at the end of
 * onCreate.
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

public class Latihan031Activity extends AppCompatActivity {

    Button checkButton, closeButton;
    /**
     * Holds this activity, set in the constructor; saveScore uses it to build its ExerciseDatabase
     * helper.
     */
    Context context;
    Cursor cursor;
    /**
     * Both loadSavedScore and saveScore reassign the helper and the database, and each method
     * closes the helper before it returns, so no open handle is kept between those calls.
     */
    ExerciseDatabase dbHelper;
    SQLiteDatabase database;
    LinearLayout resultLayout;
    /**
     * Second accepted string per question. An input that matches either this or the matching
     * answerN after trimming and upper-casing counts as correct.
     */
    String alternateAnswer1, alternateAnswer10, alternateAnswer2, alternateAnswer3, alternateAnswer4, alternateAnswer5, alternateAnswer6, alternateAnswer7, alternateAnswer8, alternateAnswer9;
    /**
     * Expected answers, compared against the inputs and also shown, trimmed, in answerText1..10
     * when a question is missed.
     */
    String answer1, answer10, answer2, answer3, answer4, answer5, answer6, answer7, answer8, answer9;
    TextView answerText1, answerText2, answerText3, answerText4, answerText5, answerText6, answerText7, answerText8, answerText9, answerText10;
    EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5, answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;
    /**
     * savedScore is the stored best for this lesson and stays 0 when no row exists. correctCount
     * is incremented once per matched question during the single grading pass, and score is
     * correctCount * 10.
     */
    int correctCount, savedScore, score, wrongCount;
    ImageView correctImage1, correctImage2, correctImage3, correctImage4, correctImage5, correctImage6, correctImage7, correctImage8, correctImage9, correctImage10;
    TextView correctCountView, wrongCountView, scoreView;
    /**
     * scoreText holds the score as a three-character string built after grading; saveScore writes
     * this string rather than the int.
     */
    String instructionString, lessonId, questionText1, questionText10, questionText2, questionText3, questionText4, questionText5, questionText6, questionText7, questionText8, questionText9, scoreText;
    TextView instructionView;
    TextView question1, question2, question3, question4, question5, question6, question7, question8, question9, question10;
    ImageView wrongImage1, wrongImage2, wrongImage3, wrongImage4, wrongImage5, wrongImage6, wrongImage7, wrongImage8, wrongImage9, wrongImage10;

    /**
     * Every question, answer and instruction string ends in a tab, but each one is trimmed before
     * it is displayed or compared, so the tab never reaches the screen or the match. lessonId keys
     * both the read of the best score and the write of a new one.
     */
    public Latihan031Activity() {
        lessonId = "031";
        instructionString = "Lengkapi kalimat dibawah ini dengar benar. Gunakan Past Perfect Tense dalam pernyataan!\t";
        questionText1 = "..... the instructions before they switched on the mobile phone? (they/to read)\t";
        questionText2 = "..... the new words before she texted her friend? (the girl/to learn)\t";
        questionText3 = "..... the office before they drove away? (they/to ring)\t";
        questionText4 = "What ..... before she turned on the TV? (Lucy/to do)\t";
        questionText5 = "..... the software before he switched off the computer? (Walter/to update)\t";
        questionText6 = "What ..... before she ran away? (she/to find)\t";
        questionText7 = "..... the onions before he hurried to the window? (Tim/to cut)\t";
        questionText8 = "..... here before? (you/to surf)\t";
        questionText9 = "..... to Lisa before she prepared dinner? (Peggy/to talk)\t";
        questionText10 = "..... to London before you went there in 2015? (you/ever/to been)\t";
        answer1 = "Had they read\t";
        answer2 = "Had the girl learned\t";
        answer3 = "Had they rung\t";
        answer4 = "had Lucy done\t";
        answer5 = "Had Walter updated\t";
        answer6 = "had she found\t";
        answer7 = "Had Tim cut\t";
        answer8 = "Had you surfed\t";
        answer9 = "Had Peggy talked\t";
        answer10 = "Had you ever been\t";
        alternateAnswer1 = "Had they read\t";
        alternateAnswer2 = "Had the girl learned\t";
        alternateAnswer3 = "Had they rung\t";
        alternateAnswer4 = "had Lucy done\t";
        alternateAnswer5 = "Had Walter updated\t";
        alternateAnswer6 = "had she found\t";
        alternateAnswer7 = "Had Tim cut\t";
        alternateAnswer8 = "Had you surfed\t";
        alternateAnswer9 = "Had Peggy talked\t";
        alternateAnswer10 = "Had you ever been\t";
        correctCount = 0;
        wrongCount = 0;
        score = 0;
        context = this;
    }

    /**
     * Reads the best score stored for lessonId. If the cursor has no first row, savedScore keeps
     * its default of 0, so any score above 0 will later be saved.
     */
    public void loadSavedScore() {
        dbHelper = new ExerciseDatabase(getApplicationContext());
        database = dbHelper.getReadableDatabase();
        cursor = dbHelper.getBestScore(database, lessonId);
        if (cursor.moveToFirst())
            savedScore = Integer.parseInt(cursor.getString(1)) + 0;
        // The cursor is closed before the helper that produced it, and both are released before
        // the activity shows its questions.
        cursor.close();
        dbHelper.close();
    }

    /**
     * Writes only on a strict improvement. For example, a stored 70 is not rewritten by another
     * 70, and a first attempt scoring 0 against the default savedScore of 0 writes nothing.
     */
    public void saveScore() {
        if (savedScore < score) {
            String text = scoreText;
            dbHelper = new ExerciseDatabase(context);
            database = dbHelper.getWritableDatabase();
            // lessonId is passed for both identifying arguments, along with the padded text, such
            // as "070", built in the click handler.
            dbHelper.updateExercise(lessonId, lessonId, text, database);
            dbHelper.close();
        }
    }

    /**
     * Puts the screen into its pre-check state: answers, marks, results and the close button are
     * gone, while the questions, inputs and check button stay visible. It dereferences every bound
     * view, so it must run after the findViewById calls.
     */
    public void hideAllViews() {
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
        // GONE removes the results panel from the layout entirely, so it takes no space until
        // showResultPanel makes it visible.
        resultLayout.setVisibility(LinearLayout.GONE);
        closeButton.setVisibility(View.GONE);
    }

    /**
     * Switches the screen into its post-check state and freezes the inputs, so the answers shown
     * next to the marks cannot be edited afterwards.
     */
    public void showResultPanel() {
        resultLayout.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        // Hiding the check button means the grading listener cannot run a second time, which keeps
        // correctCount from counting the same answers twice in one activity instance.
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
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout. A missing id leaves its field null,
        // and the first setText or setVisibility call on it throws.
        setContentView(R.layout.activity_latihan001);

        instructionView = (TextView) findViewById(R.id.instruksi_soal);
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

        answerText1 = (TextView) findViewById(R.id.isi1);
        answerText2 = (TextView) findViewById(R.id.isi2);
        answerText3 = (TextView) findViewById(R.id.isi3);
        answerText4 = (TextView) findViewById(R.id.isi4);
        answerText5 = (TextView) findViewById(R.id.isi5);
        answerText6 = (TextView) findViewById(R.id.isi6);
        answerText7 = (TextView) findViewById(R.id.isi7);
        answerText8 = (TextView) findViewById(R.id.isi8);
        answerText9 = (TextView) findViewById(R.id.isi9);
        answerText10 = (TextView) findViewById(R.id.isi10);

        correctCountView = (TextView) findViewById(R.id.jumlah_benar);
        wrongCountView = (TextView) findViewById(R.id.jumlah_salah);
        scoreView = (TextView) findViewById(R.id.nilai);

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

        // Runs only after all views are bound. loadSavedScore runs before any grading can happen,
        // so saveScore always has a stored baseline to compare against.
        hideAllViews();
        loadSavedScore();

        // Trimming here strips the trailing tab from each constructor string before display.
        instructionView.setText(instructionString.trim());
        question1.setText(questionText1.trim());
        question2.setText(questionText2.trim());
        question3.setText(questionText3.trim());
        question4.setText(questionText4.trim());
        question5.setText(questionText5.trim());
        question6.setText(questionText6.trim());
        question7.setText(questionText7.trim());
        question8.setText(questionText8.trim());
        question9.setText(questionText9.trim());
        question10.setText(questionText10.trim());

        // The expected answers are filled in now but stay hidden by hideAllViews; a view becomes
        // visible only for a question that is graded wrong.
        answerText1.setText(answer1.trim());
        answerText2.setText(answer2.trim());
        answerText3.setText(answer3.trim());
        answerText4.setText(answer4.trim());
        answerText5.setText(answer5.trim());
        answerText6.setText(answer6.trim());
        answerText7.setText(answer7.trim());
        answerText8.setText(answer8.trim());
        answerText9.setText(answer9.trim());
        answerText10.setText(answer10.trim());


        // Validates first and grades only when all ten inputs are non-empty. A failed validation
        // leaves the counts, score and views untouched, so the user can fill the gap and press
        // again.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The check is for an exactly empty string and stops at the first empty input. A
                // whitespace-only entry passes this check, then trims to "" during grading and is
                // marked wrong.
                if (answerInput1.getText().toString().equals("")) {
                    Toast.makeText(Latihan031Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput2.getText().toString().equals("")) {
                    Toast.makeText(Latihan031Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput3.getText().toString().equals("")) {
                    Toast.makeText(Latihan031Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput4.getText().toString().equals("")) {
                    Toast.makeText(Latihan031Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput5.getText().toString().equals("")) {
                    Toast.makeText(Latihan031Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput6.getText().toString().equals("")) {
                    Toast.makeText(Latihan031Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput7.getText().toString().equals("")) {
                    Toast.makeText(Latihan031Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput8.getText().toString().equals("")) {
                    Toast.makeText(Latihan031Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput9.getText().toString().equals("")) {
                    Toast.makeText(Latihan031Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput10.getText().toString().equals("")) {
                    Toast.makeText(Latihan031Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {

                    // Locks the inputs before they are read, so the graded text is exactly what
                    // stays on screen.
                    showResultPanel();

                    // Both sides are trimmed and upper-cased, so case and surrounding spaces are
                    // ignored. For example, " had they READ " becomes "HAD THEY READ", which
                    // equals the normalised answer1, so question 1 counts as correct. A miss shows
                    // the wrong mark and reveals the expected answer.
                    if (!answerInput1.getText().toString().trim().toUpperCase().equals(answer1.trim().toUpperCase()) &&
                            !answerInput1.getText().toString().trim().toUpperCase().equals(alternateAnswer1.trim().toUpperCase())) {
                        wrongImage1.setVisibility(View.VISIBLE);
                        answerText1.setVisibility(View.VISIBLE);

                    } else {
                        correctImage1.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Questions 2 to 10 repeat the same rule independently, so every question
                    // contributes exactly one correct mark or one wrong mark.
                    if (!answerInput2.getText().toString().trim().toUpperCase().equals(answer2.trim().toUpperCase()) &&
                            !answerInput2.getText().toString().trim().toUpperCase().equals(alternateAnswer2.trim().toUpperCase())) {
                        wrongImage2.setVisibility(View.VISIBLE);
                        answerText2.setVisibility(View.VISIBLE);

                    } else {
                        correctImage2.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    if (!answerInput3.getText().toString().trim().toUpperCase().equals(answer3.trim().toUpperCase()) &&
                            !answerInput3.getText().toString().trim().toUpperCase().equals(alternateAnswer3.trim().toUpperCase())) {
                        wrongImage3.setVisibility(View.VISIBLE);
                        answerText3.setVisibility(View.VISIBLE);

                    } else {
                        correctImage3.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    if (!answerInput4.getText().toString().trim().toUpperCase().equals(answer4.trim().toUpperCase()) &&
                            !answerInput4.getText().toString().trim().toUpperCase().equals(alternateAnswer4.trim().toUpperCase())) {
                        wrongImage4.setVisibility(View.VISIBLE);
                        answerText4.setVisibility(View.VISIBLE);
                    } else {
                        correctImage4.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    if (!answerInput5.getText().toString().trim().toUpperCase().equals(answer5.trim().toUpperCase()) &&
                            !answerInput5.getText().toString().trim().toUpperCase().equals(alternateAnswer5.trim().toUpperCase())) {
                        wrongImage5.setVisibility(View.VISIBLE);
                        answerText5.setVisibility(View.VISIBLE);
                    } else {
                        correctImage5.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    if (!answerInput6.getText().toString().trim().toUpperCase().equals(answer6.trim().toUpperCase()) &&
                            !answerInput6.getText().toString().trim().toUpperCase().equals(alternateAnswer6.trim().toUpperCase())) {
                        wrongImage6.setVisibility(View.VISIBLE);
                        answerText6.setVisibility(View.VISIBLE);
                    } else {
                        correctImage6.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    if (!answerInput7.getText().toString().trim().toUpperCase().equals(answer7.trim().toUpperCase()) &&
                            !answerInput7.getText().toString().trim().toUpperCase().equals(alternateAnswer7.trim().toUpperCase())) {
                        wrongImage7.setVisibility(View.VISIBLE);
                        answerText7.setVisibility(View.VISIBLE);
                    } else {
                        correctImage7.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    if (!answerInput8.getText().toString().trim().toUpperCase().equals(answer8.trim().toUpperCase()) &&
                            !answerInput8.getText().toString().trim().toUpperCase().equals(alternateAnswer8.trim().toUpperCase())) {
                        wrongImage8.setVisibility(View.VISIBLE);
                        answerText8.setVisibility(View.VISIBLE);
                    } else {
                        correctImage8.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    if (!answerInput9.getText().toString().trim().toUpperCase().equals(answer9.trim().toUpperCase()) &&
                            !answerInput9.getText().toString().trim().toUpperCase().equals(alternateAnswer9.trim().toUpperCase())) {
                        wrongImage9.setVisibility(View.VISIBLE);
                        answerText9.setVisibility(View.VISIBLE);
                    } else {
                        correctImage9.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    if (!answerInput10.getText().toString().trim().toUpperCase().equals(answer10.trim().toUpperCase()) &&
                            !answerInput10.getText().toString().trim().toUpperCase().equals(alternateAnswer10.trim().toUpperCase())) {
                        wrongImage10.setVisibility(View.VISIBLE);
                        answerText10.setVisibility(View.VISIBLE);
                    } else {
                        correctImage10.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // With ten questions, the wrong count is whatever is not correct. For example,
                    // 7 correct gives 3 wrong and a score of 70.
                    wrongCount = 10 - correctCount;
                    score = correctCount * 10;

                    // Each result field gets a ": " prefix, producing text such as ": 70".
                    correctCountView.setText(": " + String.valueOf(correctCount));
                    wrongCountView.setText(": " + String.valueOf(wrongCount));
                    scoreView.setText(": " + String.valueOf(score));

                    // Pads to three characters for the stored value. Because the score can only be
                    // 0 to 100 in steps of 10, the first branch only ever sees 0, giving "000"; 70
                    // becomes "070", and 100 stays "100".
                    if (score < 10)
                        scoreText = "00" + score;
                    else if (score >= 100)
                        scoreText = String.valueOf(score);
                    else
                        scoreText = "0" + score;

                    // The click already runs on the main thread, so this Runnable runs right away.
                    // The no-argument Handler binds to that thread's looper and calls saveScore
                    // 700 ms later, after scoreText and score have been set above.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    saveScore();
                                }
                            }, 700L);
                        }
                    });
                }
            }
        });

        // Ends the activity. The button only appears after grading, so the activity can only be
        // closed this way once a result exists.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Cara Pasang Ads
        try {
            // The ad container is cast to LinearLayout so the banner can be added with
            // LinearLayout parameters below.
            LinearLayout adView = (LinearLayout) findViewById(R.id.adView);

            // The banner is built in code, given the standard banner size and a unit id, and then
            // asked to load before it is attached.
            AdView adViewBanner = new AdView(Latihan031Activity.this);
            adViewBanner.setAdSize(AdSize.BANNER);
            // The unit id comes from AesCipherHelper, combining its bannerKey with the banner_id
            // string resource.
            adViewBanner.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adViewBanner.loadAd(adRequest);

            // The banner fills the container's width and takes only the height its content needs.
            adView.addView(adViewBanner, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // An exception anywhere in the ad setup, such as a failed cast or a failed decrypt, is
            // printed and swallowed, so the exercise stays usable without a banner.
            e.printStackTrace();
        }
    }
}
