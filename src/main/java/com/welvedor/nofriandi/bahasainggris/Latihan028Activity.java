/*
 * Runs a ten-question fill-in-the-blank English exercise: it shows an instruction and ten prompts,
 * collects typed answers, grades them, and keeps the best score for this lesson in a SQLite store.
 * onCreate binds the views, hides all feedback, reads the stored best score through
 * loadSavedScore, fills the texts, and wires the check and close buttons and a banner ad. A check
 * click first requires all ten inputs to be non-empty. It then marks each answer right or wrong,
 * fills in the result counts, formats the score as three digits and, 700 ms later, calls
 * saveScore. saveScore writes only when the new score beats the value loadSavedScore read, so
 * loadSavedScore must run before any check.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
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

public class Latihan028Activity extends AppCompatActivity {

    /**
     * Key for this exercise's record. The best-score query and the update both use it, so reads
     * and writes reach the same row.
     */
    String lessonId = "028";
    /**
     * Kept as a field so saveScore, which runs from a posted Runnable, can open the database with
     * the activity as its context.
     */
    Context activityContext = this;

    /**
     * Each instruction, prompt and key ends in a tab. Every use trims it, so the tab never reaches
     * the screen or the comparison.
     */
    String instructionMessage = "Lengkapi kalimat dibawah ini dengar benar. Gunakan Past Continuous Tense dalam pernyataan!\t";
    String question1Prompt = "..... on the computer? (Ashley/to work)\t";
    String question2Prompt = "..... the bike? (they/to repair)\t";
    String question3Prompt = "..... out a book? (Melissa/to take)\t";
    String question4Prompt = "..... to music? (you/to listen)\t";
    String question5Prompt = "..... at a picture? (Nicolas/to look)\t";
    String question6Prompt = "..... their friend? (Emma and Bertha/to phone)\t";
    String question7Prompt = "..... the window? (the girl/to open)\t";
    String question8Prompt = "..... judo? (he/to do)\t";
    String question9Prompt = "..... home from school?(the friends/to come)\t";
    String question10Prompt = "..... with the cooking? (Tyler/to help)\t";
    /**
     * Expected answers. They are trimmed and uppercased for grading, and shown, trimmed, under any
     * question answered wrong.
     */
    String answer1Key = "Was Ashley working\t";
    String answer2Key = "Were they repairing\t";
    String answer3Key = "Was Melissa taking\t";
    String answer4Key = "Were you listening\t";
    String answer5Key = "Was Nicolas looking\t";
    String answer6Key = "Were Emma and Bertha phoning\t";
    String answer7Key = "Was the girl opening\t";
    String answer8Key = "Was he doing\t";
    String answer9Key = "Were the friends coming\t";
    String answer10Key = "Was Tyler helping\t";

    // Alternative accepted answers, compared case-insensitively
    String answer1AltKey = "Was Ashley working\t";
    String answer2AltKey = "Were they repairing\t";
    String answer3AltKey = "Was Melissa taking\t";
    String answer4AltKey = "Were you listening\t";
    String answer5AltKey = "Was Nicolas looking\t";
    String answer6AltKey = "Were Emma and Bertha phoning\t";
    String answer7AltKey = "Was the girl opening\t";
    String answer8AltKey = "Was he doing\t";
    String answer9AltKey = "Were the friends coming\t";
    String answer10AltKey = "Was Tyler helping\t";

    /**
     * Tallies for one check. They start at 0 in each new activity instance, and the check flow
     * completes only once because showResult hides the check button.
     */
    int correctCount = 0;
    int wrongCount = 0;

    /**
     * score is correctCount times 10, so it runs from 0 to 100. formattedScore is its three-digit
     * form, which is what gets stored. savedScore is the stored best and stays at 0 when no row is
     * found.
     */
    int score = 0;
    String formattedScore;
    int savedScore;

    /**
     * The helper and handles are opened and closed inside loadSavedScore and saveScore rather than
     * held open for the activity's life.
     */
    ExerciseDatabase dbHelper;
    SQLiteDatabase database;
    Cursor cursor;

    /**
     * For each question n, questionTextn shows the prompt and answerTextn holds the key that is
     * revealed when the answer is wrong. The three count texts fill the result panel.
     */
    TextView instructionText, questionText1, questionText2, questionText3, questionText4, questionText5, questionText6, questionText7, questionText8, questionText9, questionText10, answerText1, answerText2, answerText3, answerText4, answerText5, answerText6, answerText7, answerText8, answerText9, answerText10, correctCountText, wrongCountText, scoreText;
    /**
     * answerInputn takes the reply to question n. It is read only once all ten are non-empty.
     */
    EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5, answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;
    /**
     * For each question, exactly one of rightMarkn or wrongMarkn becomes visible after grading;
     * both start hidden.
     */
    ImageView wrongMark1, wrongMark2, wrongMark3, wrongMark4, wrongMark5, wrongMark6, wrongMark7, wrongMark8, wrongMark9, wrongMark10,
            rightMark1, rightMark2, rightMark3, rightMark4, rightMark5, rightMark6, rightMark7, rightMark8, rightMark9, rightMark10;
    Button checkButton, closeButton;
    /**
     * Panel holding the correct, wrong and score texts. It stays hidden until a full check runs.
     */
    LinearLayout resultLayout;

    /**
     * Reads the best score stored for lessonId. Column 1 of the first row is parsed as an int, so
     * a stored "070" becomes 70. A non-numeric value there would make Integer.parseInt throw. The
     * cursor and helper are closed before returning.
     */
    public void loadSavedScore() {
        dbHelper = new ExerciseDatabase ( getApplicationContext ( ) );
        database = dbHelper.getReadableDatabase ();
        cursor = dbHelper.getBestScore (database, lessonId);

        // moveToFirst returns false on an empty result, which skips the parse and keeps the
        // current savedScore, 0 on a fresh activity.
        if (cursor.moveToFirst ()) {
            savedScore = Integer.parseInt(cursor.getString(1));
        }
        cursor.close ( );
        dbHelper.close ( );
    }

    /**
     * Uses a strict comparison, so a retake writes only when it scores higher than the stored
     * best. Example: stored 70 and new 80 writes "080"; new 70 or lower writes nothing.
     */
    public void saveScore() {
        if (savedScore < score) {
            String bestScore = formattedScore;
            dbHelper = new ExerciseDatabase (activityContext);
            // A writable handle is needed here because this path changes the record.
            database = dbHelper.getWritableDatabase ( );
            // Passes lessonId as both of the first two arguments and the padded string as the
            // score.
            dbHelper.updateExercise (lessonId, lessonId, bestScore, database);
            dbHelper.close ( );
        }
    }

    /**
     * Sets the screen to its before-check state. All marks, correction texts, the result panel and
     * the close button are set to GONE, so they take no space until grading reveals them.
     */
    public void hideFeedbackViews() {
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
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
    }

    /**
     * Switches to the after-check state. The result panel and close button appear, and the check
     * button goes away so grading cannot run again on this screen. Every input is disabled so the
     * graded answers stay as typed.
     */
    public void showResult() {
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
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view below is looked up by id in this layout. A missing id yields null, and the
        // first call on that field would throw.
        setContentView ( R.layout.activity_latihan001 );

        instructionText = (TextView) findViewById (R.id.instruksi_soal);
        questionText1 = (TextView) findViewById (R.id.soal1);
        questionText2 = (TextView) findViewById (R.id.soal2);
        questionText3 = (TextView) findViewById (R.id.soal3);
        questionText4 = (TextView) findViewById (R.id.soal4);
        questionText5 = (TextView) findViewById (R.id.soal5);
        questionText6 = (TextView) findViewById (R.id.soal6);
        questionText7 = (TextView) findViewById (R.id.soal7);
        questionText8 = (TextView) findViewById (R.id.soal8);
        questionText9 = (TextView) findViewById (R.id.soal9);
        questionText10 = (TextView) findViewById (R.id.soal10);
        answerText1 = (TextView) findViewById (R.id.isi1);
        answerText2 = (TextView) findViewById (R.id.isi2);
        answerText3 = (TextView) findViewById (R.id.isi3);
        answerText4 = (TextView) findViewById (R.id.isi4);
        answerText5 = (TextView) findViewById (R.id.isi5);
        answerText6 = (TextView) findViewById (R.id.isi6);
        answerText7 = (TextView) findViewById (R.id.isi7);
        answerText8 = (TextView) findViewById (R.id.isi8);
        answerText9 = (TextView) findViewById (R.id.isi9);
        answerText10 = (TextView) findViewById (R.id.isi10);
        correctCountText = (TextView) findViewById (R.id.jumlah_benar);
        wrongCountText = (TextView) findViewById (R.id.jumlah_salah);
        scoreText = (TextView) findViewById (R.id.nilai);

        wrongMark1 = (ImageView) findViewById (R.id.image_salah1);
        wrongMark2 = (ImageView) findViewById (R.id.image_salah2);
        wrongMark3 = (ImageView) findViewById (R.id.image_salah3);
        wrongMark4 = (ImageView) findViewById (R.id.image_salah4);
        wrongMark5 = (ImageView) findViewById (R.id.image_salah5);
        wrongMark6 = (ImageView) findViewById (R.id.image_salah6);
        wrongMark7 = (ImageView) findViewById (R.id.image_salah7);
        wrongMark8 = (ImageView) findViewById (R.id.image_salah8);
        wrongMark9 = (ImageView) findViewById (R.id.image_salah9);
        wrongMark10 = (ImageView) findViewById (R.id.image_salah10);

        rightMark1 = (ImageView) findViewById (R.id.image_benar1);
        rightMark2 = (ImageView) findViewById (R.id.image_benar2);
        rightMark3 = (ImageView) findViewById (R.id.image_benar3);
        rightMark4 = (ImageView) findViewById (R.id.image_benar4);
        rightMark5 = (ImageView) findViewById (R.id.image_benar5);
        rightMark6 = (ImageView) findViewById (R.id.image_benar6);
        rightMark7 = (ImageView) findViewById (R.id.image_benar7);
        rightMark8 = (ImageView) findViewById (R.id.image_benar8);
        rightMark9 = (ImageView) findViewById (R.id.image_benar9);
        rightMark10 = (ImageView) findViewById (R.id.image_benar10);

        checkButton = (Button) findViewById (R.id.btn_periksa);
        closeButton = (Button) findViewById (R.id.btn_close);

        answerInput1 = (EditText) findViewById (R.id.jawaban1);
        answerInput2 = (EditText) findViewById (R.id.jawaban2);
        answerInput3 = (EditText) findViewById (R.id.jawaban3);
        answerInput4 = (EditText) findViewById (R.id.jawaban4);
        answerInput5 = (EditText) findViewById (R.id.jawaban5);
        answerInput6 = (EditText) findViewById (R.id.jawaban6);
        answerInput7 = (EditText) findViewById (R.id.jawaban7);
        answerInput8 = (EditText) findViewById (R.id.jawaban8);
        answerInput9 = (EditText) findViewById (R.id.jawaban9);
        answerInput10 = (EditText) findViewById (R.id.jawaban10);

        resultLayout = (LinearLayout) findViewById (R.id.layout_hasil);

        // Feedback is hidden first so none of it shows before a check. The stored best is loaded
        // now so saveScore has a value to compare against.
        hideFeedbackViews();
        loadSavedScore();

        // trim removes the trailing tab before display.
        instructionText.setText(instructionMessage.trim ( ) );

        questionText1.setText(question1Prompt.trim ( ) );
        questionText2.setText(question2Prompt.trim ( ) );
        questionText3.setText(question3Prompt.trim ( ) );
        questionText4.setText(question4Prompt.trim ( ) );
        questionText5.setText(question5Prompt.trim ( ) );
        questionText6.setText(question6Prompt.trim ( ) );
        questionText7.setText(question7Prompt.trim ( ) );
        questionText8.setText(question8Prompt.trim ( ) );
        questionText9.setText(question9Prompt.trim ( ) );
        questionText10.setText(question10Prompt.trim ( ) );

        // Correction texts are filled now but stay GONE until their question is graded wrong.
        answerText1.setText(answer1Key.trim ( ) );
        answerText2.setText(answer2Key.trim ( ) );
        answerText3.setText(answer3Key.trim ( ) );
        answerText4.setText(answer4Key.trim ( ) );
        answerText5.setText(answer5Key.trim ( ) );
        answerText6.setText(answer6Key.trim ( ) );
        answerText7.setText(answer7Key.trim ( ) );
        answerText8.setText(answer8Key.trim ( ) );
        answerText9.setText(answer9Key.trim ( ) );
        answerText10.setText(answer10Key.trim ( ) );

        // Handles validation, grading, display and the delayed save in one pass. It can complete
        // at most once per screen because a completed check hides this button.
        checkButton.setOnClickListener (new View.OnClickListener ( ) {
            public void onClick(View v) {

                // Checks inputs in order from 1 to 10 and shows a toast for only the first empty
                // one, then stops, so nothing is graded until all ten are filled. The test is an
                // exact match with "", so input of only spaces passes here and is then graded
                // wrong after trimming.
                if (answerInput1.getText ( ).toString ( ).equals ( "" )) {
                    Toast.makeText ( Latihan028Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG ).show ( );
                } else if (answerInput2.getText ( ).toString ( ).equals ( "" )) {
                    Toast.makeText ( Latihan028Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG ).show ( );
                } else if (answerInput3.getText ( ).toString ( ).equals ( "" )) {
                    Toast.makeText ( Latihan028Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG ).show ( );
                } else if (answerInput4.getText ( ).toString ( ).equals ( "" )) {
                    Toast.makeText ( Latihan028Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG ).show ( );
                } else if (answerInput5.getText ( ).toString ( ).equals ( "" )) {
                    Toast.makeText ( Latihan028Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG ).show ( );
                } else if (answerInput6.getText ( ).toString ( ).equals ( "" )) {
                    Toast.makeText ( Latihan028Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG ).show ( );
                } else if (answerInput7.getText ( ).toString ( ).equals ( "" )) {
                    Toast.makeText ( Latihan028Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG ).show ( );
                } else if (answerInput8.getText ( ).toString ( ).equals ( "" )) {
                    Toast.makeText ( Latihan028Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG ).show ( );
                } else if (answerInput9.getText ( ).toString ( ).equals ( "" )) {
                    Toast.makeText ( Latihan028Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG ).show ( );
                } else if (answerInput10.getText ( ).toString ( ).equals ( "" )) {
                    Toast.makeText ( Latihan028Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG ).show ( );
                } else {
                    // Called before grading so the panel and disabled inputs appear at once. The
                    // marks set below then show in place.
                    showResult();

                    // Both sides are trimmed and uppercased, so leading and trailing spaces and
                    // letter case are ignored: "  was ashley WORKING" matches. Inner spacing and
                    // punctuation still count, so "Was  Ashley working" with two spaces fails. A
                    // match shows the right mark and counts it; a miss shows the wrong mark and
                    // reveals the key.
                    if (answerInput1.getText ( ).toString ( ).trim ( ).toUpperCase ( ).equals ( answer1Key.trim ( ).toUpperCase ( ) ) || answerInput1.getText ( ).toString ( ).trim ( ).toUpperCase ( ).equals ( answer1AltKey.trim ( ).toUpperCase ( ) ) ) {
                        rightMark1.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark1.setVisibility(View.VISIBLE);
                        answerText1.setVisibility(View.VISIBLE);
                    }

                    // Uses the same rule as question 1, against the second key pair.
                    if (answerInput2.getText ( ).toString ( ).trim ( ).toUpperCase ( ).equals ( answer2Key.trim ( ).toUpperCase ( ) ) || answerInput2.getText ( ).toString ( ).trim ( ).toUpperCase ( ).equals ( answer2AltKey.trim ( ).toUpperCase ( ) ) ) {
                        rightMark2.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark2.setVisibility(View.VISIBLE);
                        answerText2.setVisibility(View.VISIBLE);
                    }

                    if (answerInput3.getText ( ).toString ( ).trim ( ).toUpperCase ( ).equals ( answer3Key.trim ( ).toUpperCase ( ) ) || answerInput3.getText ( ).toString ( ).trim ( ).toUpperCase ( ).equals ( answer3AltKey.trim ( ).toUpperCase ( ) ) ) {
                        rightMark3.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark3.setVisibility(View.VISIBLE);
                        answerText3.setVisibility(View.VISIBLE);
                    }

                    if (answerInput4.getText ( ).toString ( ).trim ( ).toUpperCase ( ).equals ( answer4Key.trim ( ).toUpperCase ( ) ) || answerInput4.getText ( ).toString ( ).trim ( ).toUpperCase ( ).equals ( answer4AltKey.trim ( ).toUpperCase ( ) ) ) {
                        rightMark4.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark4.setVisibility(View.VISIBLE);
                        answerText4.setVisibility(View.VISIBLE);
                    }

                    if (answerInput5.getText ( ).toString ( ).trim ( ).toUpperCase ( ).equals ( answer5Key.trim ( ).toUpperCase ( ) ) || answerInput5.getText ( ).toString ( ).trim ( ).toUpperCase ( ).equals ( answer5AltKey.trim ( ).toUpperCase ( ) ) ) {
                        rightMark5.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark5.setVisibility(View.VISIBLE);
                        answerText5.setVisibility(View.VISIBLE);
                    }

                    if (answerInput6.getText ( ).toString ( ).trim ( ).toUpperCase ( ).equals ( answer6Key.trim ( ).toUpperCase ( ) ) || answerInput6.getText ( ).toString ( ).trim ( ).toUpperCase ( ).equals ( answer6AltKey.trim ( ).toUpperCase ( ) ) ) {
                        rightMark6.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark6.setVisibility(View.VISIBLE);
                        answerText6.setVisibility(View.VISIBLE);
                    }

                    if (answerInput7.getText ( ).toString ( ).trim ( ).toUpperCase ( ).equals ( answer7Key.trim ( ).toUpperCase ( ) ) || answerInput7.getText ( ).toString ( ).trim ( ).toUpperCase ( ).equals ( answer7AltKey.trim ( ).toUpperCase ( ) ) ) {
                        rightMark7.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark7.setVisibility(View.VISIBLE);
                        answerText7.setVisibility(View.VISIBLE);
                    }

                    if (answerInput8.getText ( ).toString ( ).trim ( ).toUpperCase ( ).equals ( answer8Key.trim ( ).toUpperCase ( ) ) || answerInput8.getText ( ).toString ( ).trim ( ).toUpperCase ( ).equals ( answer8AltKey.trim ( ).toUpperCase ( ) ) ) {
                        rightMark8.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark8.setVisibility(View.VISIBLE);
                        answerText8.setVisibility(View.VISIBLE);
                    }

                    if (answerInput9.getText ( ).toString ( ).trim ( ).toUpperCase ( ).equals ( answer9Key.trim ( ).toUpperCase ( ) ) || answerInput9.getText ( ).toString ( ).trim ( ).toUpperCase ( ).equals ( answer9AltKey.trim ( ).toUpperCase ( ) ) ) {
                        rightMark9.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark9.setVisibility(View.VISIBLE);
                        answerText9.setVisibility(View.VISIBLE);
                    }

                    // This is the last question, so after it correctCount holds a value from 0 to
                    // 10.
                    if (answerInput10.getText ( ).toString ( ).trim ( ).toUpperCase ( ).equals ( answer10Key.trim ( ).toUpperCase ( ) ) || answerInput10.getText ( ).toString ( ).trim ( ).toUpperCase ( ).equals ( answer10AltKey.trim ( ).toUpperCase ( ) ) ) {
                        rightMark10.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark10.setVisibility(View.VISIBLE);
                        answerText10.setVisibility(View.VISIBLE);
                    }

                    // Example: 7 correct gives wrongCount 3 and score 70.
                    wrongCount = 10 - correctCount;
                    score = correctCount * 10;

                    // Each label shows a colon and a space before its number, for example ": 70".
                    correctCountText.setText(": " + String.valueOf(correctCount));
                    wrongCountText.setText(": " + String.valueOf(wrongCount));
                    scoreText.setText(": " + String.valueOf(score));

                    // Zero-pad the score to three digits before storing it
                    if (score < 10) {
                        // Only 0 reaches this branch because scores step by 10; it becomes "000".
                        formattedScore = "00" + score;
                    } else if (score >= 100) {
                        // Only 100 reaches this branch, and it is already three digits.
                        formattedScore = String.valueOf(score);
                    } else {
                        // Covers 10 to 90; for example, 70 becomes "070". The padding keeps every
                        // stored value three characters long.
                        formattedScore = "0" + score;
                    }

                    // The click already runs on the UI thread, so runOnUiThread runs this Runnable
                    // at once. The Handler created here is tied to the main thread's looper and
                    // calls saveScore 700 ms later, by which time score and formattedScore are
                    // set.
                    Latihan028Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    saveScore ( );
                                }
                            }, 700);
                        }
                    });
                }
            }
        });

        closeButton.setOnClickListener (new View.OnClickListener ( ) {
            public void onClick(View v) {
                // Close is visible only after a check, so this finishes the activity once results
                // have been shown.
                finish();
            }
        });

        // The banner setup is wrapped so that any exception in it, such as a null container or a
        // failing decrypt call, is only printed. The exercise keeps working without an ad.
        try {
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The unit id comes from AesCipherHelper, using the banner_id string resource as its
            // second argument.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            // The ad request starts before the view is attached; the banner appears once it is
            // added to the container below.
            adView.loadAd(new AdRequest.Builder().build());

            // The banner spans the container's width and takes only the height it needs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // If the layout has no view with this id, adContainer is null here and the resulting
            // exception is caught below.
            adContainer.addView(adView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
