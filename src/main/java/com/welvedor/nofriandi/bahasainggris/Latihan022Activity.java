/*
 * Runs a ten-question fill-in exercise in which the user types each missing verb phrase and the
 * screen then grades the answers, shows the results and may save a new best score. onCreate fills
 * fixed question and answer strings, binds the views, hides every result widget and reads the
 * stored best score with loadScore before any grading can happen. The check button grades only
 * once all ten inputs hold text: it locks the inputs and marks each answer as correct or wrong.
 * Each correct answer is worth ten points, and the score is padded to three digits. About 700 ms
 * later, saveScore writes that score only if it beats the one read earlier, so the shared fields
 * savedScore, score and scoreText link these steps and loadScore must run first.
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
 * Ten-question fill-in exercise for lesson "022". It grades typed answers against a full and a
 * contracted form, shows per-question marks, and stores the best score for this lesson through
 * ExerciseDatabase.
 */
public class Latihan022Activity extends AppCompatActivity {

    /**
     * The activity itself, kept so saveScore can open the writable database from inside the
     * delayed Runnable.
     */
    Context context = this;
    String lessonId;

    /**
     * Views are grouped by question number 1 to 10. Prompt n, correct-answer view n, input n,
     * correct mark n and wrong mark n belong together, and grading pairs them only by that shared
     * number.
     */
    TextView instructionView;
    TextView questionView1, questionView2, questionView3, questionView4, questionView5;
    TextView questionView6, questionView7, questionView8, questionView9, questionView10;
    TextView answerView1, answerView2, answerView3, answerView4, answerView5;
    TextView answerView6, answerView7, answerView8, answerView9, answerView10;
    TextView correctCountView, wrongCountView, scoreView;

    EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5;
    EditText answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;

    ImageView correctImage1, correctImage2, correctImage3, correctImage4, correctImage5;
    ImageView correctImage6, correctImage7, correctImage8, correctImage9, correctImage10;
    ImageView wrongImage1, wrongImage2, wrongImage3, wrongImage4, wrongImage5;
    ImageView wrongImage6, wrongImage7, wrongImage8, wrongImage9, wrongImage10;

    LinearLayout resultLayout;

    Button checkButton;
    Button closeButton;

    /**
     * Every prompt and answer string ends in a tab. Each use calls trim(), which strips the tab
     * and any other leading or trailing whitespace before the text is shown or compared.
     */
    String instructionText, questionText1, questionText2, questionText3, questionText4, questionText5;
    String questionText6, questionText7, questionText8, questionText9, questionText10;
    String answer1, answer2, answer3, answer4, answer5;
    String answer6, answer7, answer8, answer9, answer10;
    /**
     * The contracted form is the second accepted answer. For questions with no negative, the
     * contracted text equals the full form, so the second test simply matches the same text again.
     */
    String contractedAnswer1, contractedAnswer2, contractedAnswer3, contractedAnswer4, contractedAnswer5;
    String contractedAnswer6, contractedAnswer7, contractedAnswer8, contractedAnswer9, contractedAnswer10;

    /**
     * correctCount is only ever incremented, never reset. It still stays within 0 to 10 because
     * showResults hides the check button, so grading runs at most once per activity instance.
     */
    int correctCount = 0;
    int wrongCount = 0;
    int score = 0;
    /**
     * Best score read by loadScore. As an int field it starts at 0, which also stands for "no
     * stored row".
     */
    int savedScore;
    /**
     * Three-digit text form of score, set during grading and read later by saveScore.
     */
    String scoreText;
    /**
     * Shared by loadScore and saveScore. Each of those calls creates a new helper and overwrites
     * these fields, then closes what it opened.
     */
    SQLiteDatabase database;
    Cursor cursor;
    ExerciseDatabase dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views looked up below are found by id in this layout, so every id used here must
        // exist in it or the casts and later calls fail.
        setContentView(R.layout.activity_latihan001);

        // lessonId is the key for both reading and writing this lesson's score. It must match the
        // row that ExerciseDatabase holds for this exercise.
        lessonId = "022";

        instructionText = "Lengkapi kalimat di bawah ini menjadi kalimat Present Perfect Continuous!\t";

        questionText1 = "Andrew ..... in the country since 2015. (not/to live)\t";
        questionText2 = "How long have your grandparents ..... this car? (to drive)\t";
        questionText3 = "They ..... today. (not/to cycle)\t";
        questionText4 = "Tony ..... his book, but Mary has. (not/to read)\t";
        questionText5 = "How long has he ..... for her? (to wait)\t";
        questionText6 = "Has Andy ..... on the blue car all day? (to work)\t";
        questionText7 = "My brother ..... hard enough. (not/to study)\t";
        questionText8 = "How long have they ..... for a flat? (to look)\t";
        questionText9 = "I ..... my homework recently. (not/to do)\t";
        questionText10 = "Have you ..... the whole morning? (to sleep)\t";

        // answer7 has a space before its tab. trim() removes both, so "has not been studying" is
        // what is displayed and what input 7 is compared against.
        answer1 = "has not been living\t";
        answer2 = "been driving\t";
        answer3 = "have not been cycling\t";
        answer4 = "has not been reading\t";
        answer5 = "been waiting\t";
        answer6 = "been working\t";
        answer7 = "has not been studying \t";
        answer8 = "been looking\t";
        answer9 = "have not been doing\t";
        answer10 = "been sleeping\t";

        contractedAnswer1 = "hasn't been living\t";
        contractedAnswer2 = "been driving\t";
        contractedAnswer3 = "haven't been cycling\t";
        contractedAnswer4 = "hasn't been reading\t";
        contractedAnswer5 = "been waiting\t";
        contractedAnswer6 = "been working\t";
        contractedAnswer7 = "hasn't been studying \t";
        contractedAnswer8 = "been looking\t";
        contractedAnswer9 = "haven't been doing\t";
        contractedAnswer10 = "been sleeping\t";

        // All of these lookups must finish before hideResults and the setText calls below, which
        // dereference the fields.
        instructionView = (TextView) findViewById(R.id.instruksi_soal);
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
        answerView1 = (TextView) findViewById(R.id.isi1);
        answerView2 = (TextView) findViewById(R.id.isi2);
        answerView3 = (TextView) findViewById(R.id.isi3);
        answerView4 = (TextView) findViewById(R.id.isi4);
        answerView5 = (TextView) findViewById(R.id.isi5);
        answerView6 = (TextView) findViewById(R.id.isi6);
        answerView7 = (TextView) findViewById(R.id.isi7);
        answerView8 = (TextView) findViewById(R.id.isi8);
        answerView9 = (TextView) findViewById(R.id.isi9);
        answerView10 = (TextView) findViewById(R.id.isi10);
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

        // Result widgets start hidden so the user sees only the questions and inputs. loadScore
        // runs here so savedScore already holds the stored best before a grading pass can schedule
        // saveScore.
        hideResults();
        loadScore();

        instructionView.setText(instructionText.trim());
        questionView1.setText(questionText1.trim());
        questionView2.setText(questionText2.trim());
        questionView3.setText(questionText3.trim());
        questionView4.setText(questionText4.trim());
        questionView5.setText(questionText5.trim());
        questionView6.setText(questionText6.trim());
        questionView7.setText(questionText7.trim());
        questionView8.setText(questionText8.trim());
        questionView9.setText(questionText9.trim());
        questionView10.setText(questionText10.trim());
        // The full forms are written now even though these views are hidden. Grading later reveals
        // only the views for questions answered wrongly.
        answerView1.setText(answer1.trim());
        answerView2.setText(answer2.trim());
        answerView3.setText(answer3.trim());
        answerView4.setText(answer4.trim());
        answerView5.setText(answer5.trim());
        answerView6.setText(answer6.trim());
        answerView7.setText(answer7.trim());
        answerView8.setText(answer8.trim());
        answerView9.setText(answer9.trim());
        answerView10.setText(answer10.trim());


        checkButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The emptiness test uses the raw text without trim(), so input made only of
                // spaces passes this check and is graded, then counts as wrong because it matches
                // no answer once trimmed. The chain stops at the first empty input and shows one
                // toast naming its number.
                if (answerInput1.getText().toString().equals("")) {
                    Toast.makeText(Latihan022Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput2.getText().toString().equals("")) {
                    Toast.makeText(Latihan022Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput3.getText().toString().equals("")) {
                    Toast.makeText(Latihan022Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput4.getText().toString().equals("")) {
                    Toast.makeText(Latihan022Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput5.getText().toString().equals("")) {
                    Toast.makeText(Latihan022Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput6.getText().toString().equals("")) {
                    Toast.makeText(Latihan022Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput7.getText().toString().equals("")) {
                    Toast.makeText(Latihan022Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput8.getText().toString().equals("")) {
                    Toast.makeText(Latihan022Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput9.getText().toString().equals("")) {
                    Toast.makeText(Latihan022Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput10.getText().toString().equals("")) {
                    Toast.makeText(Latihan022Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // Called before grading: it locks the inputs and hides the check button, which
                    // is what keeps a second click from adding to correctCount.
                    showResults();
                    // Both sides are trimmed and upper-cased, so the match ignores case and outer
                    // spaces but not inner spacing or spelling. For example, "  Hasn't been Living
                    // " becomes "HASN'T BEEN LIVING" and matches contractedAnswer1, while "hasnt
                    // been living" matches neither form.
                    if (answerInput1.getText().toString().trim().toUpperCase().equals(answer1.trim().toUpperCase()) ||
                            answerInput1.getText().toString().trim().toUpperCase().equals(contractedAnswer1.trim().toUpperCase())) {
                        correctImage1.setVisibility(View.VISIBLE);
                        ++correctCount;
                    } else {
                        // A wrong answer shows the wrong mark and reveals the full-form answer
                        // beneath it. The contracted form is never displayed.
                        wrongImage1.setVisibility(View.VISIBLE);
                        answerView1.setVisibility(View.VISIBLE);
                    }
                    if (answerInput2.getText().toString().trim().toUpperCase().equals(answer2.trim().toUpperCase()) ||
                            answerInput2.getText().toString().trim().toUpperCase().equals(contractedAnswer2.trim().toUpperCase())) {
                        correctImage2.setVisibility(View.VISIBLE);
                        ++correctCount;
                    } else {
                        wrongImage2.setVisibility(View.VISIBLE);
                        answerView2.setVisibility(View.VISIBLE);
                    }
                    if (answerInput3.getText().toString().trim().toUpperCase().equals(answer3.trim().toUpperCase()) ||
                            answerInput3.getText().toString().trim().toUpperCase().equals(contractedAnswer3.trim().toUpperCase())) {
                        correctImage3.setVisibility(View.VISIBLE);
                        ++correctCount;
                    } else {
                        wrongImage3.setVisibility(View.VISIBLE);
                        answerView3.setVisibility(View.VISIBLE);
                    }
                    if (answerInput4.getText().toString().trim().toUpperCase().equals(answer4.trim().toUpperCase()) ||
                            answerInput4.getText().toString().trim().toUpperCase().equals(contractedAnswer4.trim().toUpperCase())) {
                        correctImage4.setVisibility(View.VISIBLE);
                        ++correctCount;
                    } else {
                        wrongImage4.setVisibility(View.VISIBLE);
                        answerView4.setVisibility(View.VISIBLE);
                    }
                    if (answerInput5.getText().toString().trim().toUpperCase().equals(answer5.trim().toUpperCase()) ||
                            answerInput5.getText().toString().trim().toUpperCase().equals(contractedAnswer5.trim().toUpperCase())) {
                        correctImage5.setVisibility(View.VISIBLE);
                        ++correctCount;
                    } else {
                        wrongImage5.setVisibility(View.VISIBLE);
                        answerView5.setVisibility(View.VISIBLE);
                    }
                    if (answerInput6.getText().toString().trim().toUpperCase().equals(answer6.trim().toUpperCase()) ||
                            answerInput6.getText().toString().trim().toUpperCase().equals(contractedAnswer6.trim().toUpperCase())) {
                        correctImage6.setVisibility(View.VISIBLE);
                        ++correctCount;
                    } else {
                        wrongImage6.setVisibility(View.VISIBLE);
                        answerView6.setVisibility(View.VISIBLE);
                    }
                    if (answerInput7.getText().toString().trim().toUpperCase().equals(answer7.trim().toUpperCase()) ||
                            answerInput7.getText().toString().trim().toUpperCase().equals(contractedAnswer7.trim().toUpperCase())) {
                        correctImage7.setVisibility(View.VISIBLE);
                        ++correctCount;
                    } else {
                        wrongImage7.setVisibility(View.VISIBLE);
                        answerView7.setVisibility(View.VISIBLE);
                    }
                    if (answerInput8.getText().toString().trim().toUpperCase().equals(answer8.trim().toUpperCase()) ||
                            answerInput8.getText().toString().trim().toUpperCase().equals(contractedAnswer8.trim().toUpperCase())) {
                        correctImage8.setVisibility(View.VISIBLE);
                        ++correctCount;
                    } else {
                        wrongImage8.setVisibility(View.VISIBLE);
                        answerView8.setVisibility(View.VISIBLE);
                    }
                    if (answerInput9.getText().toString().trim().toUpperCase().equals(answer9.trim().toUpperCase()) ||
                            answerInput9.getText().toString().trim().toUpperCase().equals(contractedAnswer9.trim().toUpperCase())) {
                        correctImage9.setVisibility(View.VISIBLE);
                        ++correctCount;
                    } else {
                        wrongImage9.setVisibility(View.VISIBLE);
                        answerView9.setVisibility(View.VISIBLE);
                    }
                    if (answerInput10.getText().toString().trim().toUpperCase().equals(answer10.trim().toUpperCase()) ||
                            answerInput10.getText().toString().trim().toUpperCase().equals(contractedAnswer10.trim().toUpperCase())) {
                        correctImage10.setVisibility(View.VISIBLE);
                        ++correctCount;
                    } else {
                        wrongImage10.setVisibility(View.VISIBLE);
                        answerView10.setVisibility(View.VISIBLE);
                    }
                    // Both values are derived from correctCount alone. With 7 correct answers,
                    // wrongCount is 10 - 7 = 3 and score is 7 * 10 = 70, so score is always a
                    // multiple of ten between 0 and 100.
                    wrongCount = 10 - correctCount;
                    score = correctCount * 10;

                    // Each label shows a colon prefix, for example ": 70".
                    correctCountView.setText(": " + String.valueOf(correctCount));
                    wrongCountView.setText(": " + String.valueOf(wrongCount));
                    scoreView.setText(": " + String.valueOf(score));

                    // Pads the score to three characters. Since score is a multiple of ten, the
                    // first branch only catches 0 ("000"); 10 to 90 become "010" to "090", and 100
                    // stays "100".
                    if (score < 10) {
                        scoreText = "00" + score;
                    } else if (score < 100) {
                        scoreText = "0" + score;
                    } else {
                        scoreText = String.valueOf(score);
                    }

                    // onClick already runs on the main thread, so this Runnable runs straight
                    // away. The Handler it creates is tied to the main looper and calls saveScore
                    // on that thread after 700 ms.
                    Latihan022Activity.this.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    // By now score and scoreText were both set above, and the
                                    // check button is hidden, so their values cannot change before
                                    // this runs.
                                    saveScore();
                                }
                            }, 700);
                        }
                    });
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Closes the exercise. The close button is visible only after grading, because
                // hideResults hides it and showResults reveals it.
                finish();
            }
        });

        //Iklan Ukuran Banner
        try {
            // If the layout has no view with this id, or it is not a LinearLayout, the failure
            // happens inside the try and is caught below.
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // The ad unit id comes from AesCipherHelper decoding bannerKey with banner_id. Any
            // exception from the lookup, the decoding or ad setup is caught and printed, so the
            // exercise stays usable without a banner.
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
            // The banner spans the container's width and takes its own height.
            layout.addView(mAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Opens a readable database and fetches the stored row for lessonId. The cursor and helper are
     * kept in fields and closed once the row is read.
     */
    public void loadScore() {
        dbHelper = new ExerciseDatabase(getApplicationContext());
        database = dbHelper.getReadableDatabase();
        cursor = dbHelper.getBestScore(database, lessonId);
        // When no row exists for lessonId, moveToFirst returns false and savedScore keeps its
        // current value (initially 0), so a later grading can save any score above 0.
        if (cursor.moveToFirst()) {
            savedScore = 0;
            // Column 1 holds the score as text, for example "070", which parses to 70. Text that
            // is not an integer throws NumberFormatException out of onCreate.
            savedScore = savedScore + Integer.parseInt(cursor.getString(1));
        }
        // The cursor is closed before the helper, and both are closed even when no row was found.
        cursor.close();
        dbHelper.close();
    }

    /**
     * Writes the padded score for lessonId only when it is higher than the stored best. It passes
     * lessonId as both the first and second arguments and scoreText as the third. It depends on
     * loadScore having set savedScore and on the grading step having set score and scoreText.
     */
    public void saveScore() {
        // The comparison is strict. A score equal to the stored best, such as 70 against 70, is
        // not written, and a score of 0 is never written.
        if (savedScore < score) {
            String scoreId = lessonId;
            String scoreText2 = scoreText;

            dbHelper = new ExerciseDatabase(context);
            database = dbHelper.getWritableDatabase();
            dbHelper.updateExercise(scoreId, lessonId, scoreText2, database);
            dbHelper.close();
        }
    }

    /**
     * Hides all thirty per-question result views, the summary panel and the close button. It must
     * run only after the findViewById calls in onCreate, because every field it touches is a view
     * found there.
     */
    public void hideResults() {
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
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
    }

    /**
     * Switches the screen from answering to reviewing. The summary and close button appear, the
     * check button disappears so grading cannot run again, and all ten inputs stop accepting
     * edits, so the graded text stays as typed.
     */
    public void showResults() {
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
}
