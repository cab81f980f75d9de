/*
 * Runs one ten-question fill-in-the-blank exercise: onCreate binds the views, hides the result
 * widgets, reads the stored score for lesson "001" through ExerciseDatabase, and fills the
 * question and answer labels from the string fields below. A click on the check button stops at
 * the first empty input; otherwise it grades every input against two accepted strings and shows a
 * tick, or a cross plus the expected answer, for each question. It then shows the correct count,
 * wrong count and score. About 700 ms later the score, padded to three characters, is written back
 * only when it is higher than the stored one. A banner ad is added last, and any failure there is
 * only logged.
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

public class Latihan001Activity extends AppCompatActivity {

    /**
     * Each numbered question has a matching question label, answer label, input, tick icon and
     * cross icon with the same suffix; keep all five in step when adding or removing a question.
     */
    TextView instructionView,
            questionView1, questionView2, questionView3, questionView4, questionView5, questionView6, questionView7, questionView8, questionView9, questionView10,
            answerView1, answerView2, answerView3, answerView4, answerView5, answerView6, answerView7, answerView8, answerView9, answerView10,
            correctCountView, wrongCountView, scoreView;

    /**
     * Learner inputs; they are disabled by showResult so the graded text cannot change after the
     * check.
     */
    EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5, answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;

    /**
     * Key passed to both the score read and the score write, so both touch the same database
     * record.
     */
    String lessonId = "001";

    Button checkButton, closeButton;
    LinearLayout resultLayout;
    ImageView wrongIcon1, wrongIcon2, wrongIcon3, wrongIcon4, wrongIcon5, wrongIcon6, wrongIcon7, wrongIcon8, wrongIcon9, wrongIcon10,
            correctIcon1, correctIcon2, correctIcon3, correctIcon4, correctIcon5, correctIcon6, correctIcon7, correctIcon8, correctIcon9, correctIcon10;

    /**
     * Database handles are reopened by each of loadSavedScore and saveScore, and each of those
     * methods closes the helper before returning.
     */
    ExerciseDatabase dbHelper;
    SQLiteDatabase database;
    Cursor cursor;

    /**
     * savedScore stays 0 when no stored row exists, so any score above 0 is then saved.
     * correctCount is never reset, which is why the check button is hidden after one grading.
     */
    int correctCount = 0, wrongCount = 0, score = 0, savedScore;
    String scoreText;

    /**
     * Field initialisers run inside the constructor, so this already refers to the activity here.
     */
    Context context = this;

    /**
     * Reads column 1 of the first row returned by getBestScore as a string and parses it to an
     * int. A non-numeric value there would throw NumberFormatException out of onCreate.
     */
    public void loadSavedScore() {

        dbHelper = new ExerciseDatabase(getApplicationContext());
        database = dbHelper.getReadableDatabase();
        cursor = dbHelper.getBestScore(database, lessonId);
        // An empty cursor leaves savedScore at its previous value, 0 on first launch.
        if (cursor.moveToFirst()) {

            savedScore = Integer.parseInt(cursor.getString(1)) + 0;

        }
        // The cursor is closed before the helper so no open cursor outlives its database.
        cursor.close();
        dbHelper.close();

    }

    /**
     * Must run after scoreText and score are set by the check handler, as it reads both fields.
     */
    public void saveScore() {

        // The comparison is strict, so equal scores are not rewritten. For example, stored 70 and
        // new 70 skips the write, while new 80 writes "080".
        if (savedScore < score) {

            dbHelper = new ExerciseDatabase(context);
            database = dbHelper.getWritableDatabase();
            // The lesson id is passed twice, and the padded text is stored rather than the int
            // score.
            dbHelper.updateExercise(lessonId, lessonId, scoreText, database);
            dbHelper.close();

        }

    }

    /**
     * Puts the screen into its unanswered state. Hidden answer labels are revealed later only for
     * wrongly answered questions.
     */
    public void hideResultViews() {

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
        // GONE rather than INVISIBLE, so hidden widgets take no layout space.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);

    }

    /**
     * Switches the screen to the graded state before the individual ticks and crosses are set.
     */
    public void showResult() {

        resultLayout.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        // Hiding the check button blocks a second grading, which would otherwise add to
        // correctCount again and push it past 10.
        checkButton.setVisibility(View.GONE);

        // Inputs are locked so the shown result matches what was graded.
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
     * Every label text below is trimmed before display, so the trailing tabs in these literals
     * never reach the screen.
     */
    String instructionText = "Masukkan bentuk kata kerja yang benar ke dalam titik-titik. Gunakan Simple Present dalam pernyataan.";

    String questionText1 = "We ..... our dog. (to call)\t";
    String questionText2 = "Emma ..... in the lessons. (to dream)\t";
    String questionText3 = "They ..... at birds. (to look)\t";
    String questionText4 = "John ..... home from school. (to come)\t";
    String questionText5 = "I ..... my friends. (to meet)\t";
    String questionText6 = "He ..... the laptop. (to repair)\t";
    String questionText7 = "Walter and Frank ..... hello. (to say)\t";
    String questionText8 = "The cat ..... under the tree. (to sit)\t";
    String questionText9 = "You ..... water. (to drink)\t";
    String questionText10 = "She ..... the lunchbox. (to forget)\t";

    /**
     * Expected answers are shown under a wrong input and are also the first string each input is
     * compared against.
     */
    String answerText1 = "call\t";
    String answerText2 = "dreams\t";
    String answerText3 = "look\t";
    String answerText4 = "comes\t";
    String answerText5 = "meet\t";
    String answerText6 = "repairs\t";
    String answerText7 = "say\t";
    String answerText8 = "sits\t";
    /**
     * Trimming removes both the space and the tab, so this compares as "drink".
     */
    String answerText9 = "drink \t";
    String answerText10 = "forgets\t";

    /**
     * Second accepted string per question. Grading passes if the input matches either this or the
     * expected answer, after both are trimmed and upper-cased.
     */
    String alternativeAnswer1 = "call\t";
    String alternativeAnswer2 = "dreams\t";
    String alternativeAnswer3 = "look\t";
    String alternativeAnswer4 = "comes\t";
    String alternativeAnswer5 = "meet\t";
    String alternativeAnswer6 = "repairs\t";
    String alternativeAnswer7 = "say\t";
    String alternativeAnswer8 = "sits\t";
    String alternativeAnswer9 = "drink \t";
    String alternativeAnswer10 = "forgets\t";

    /**
     * Sets up the activity in order: view lookup, hiding result widgets, loading the stored score,
     * filling texts, and then wiring the click handlers and the ad.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan001);



        // Each lookup must match an id in activity_latihan001, or the later calls on that field
        // fail with a NullPointerException.
        instructionView = findViewById(R.id.instruksi_soal);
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
        answerView1 = findViewById(R.id.isi1);
        answerView2 = findViewById(R.id.isi2);
        answerView3 = findViewById(R.id.isi3);
        answerView4 = findViewById(R.id.isi4);
        answerView5 = findViewById(R.id.isi5);
        answerView6 = findViewById(R.id.isi6);
        answerView7 = findViewById(R.id.isi7);
        answerView8 = findViewById(R.id.isi8);
        answerView9 = findViewById(R.id.isi9);
        answerView10 = findViewById(R.id.isi10);
        correctCountView = findViewById(R.id.jumlah_benar);
        wrongCountView = findViewById(R.id.jumlah_salah);
        scoreView = findViewById(R.id.nilai);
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
        checkButton = findViewById(R.id.btn_periksa);
        closeButton = findViewById(R.id.btn_close);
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
        resultLayout = findViewById(R.id.layout_hasil);



        // Has to follow the lookups, since it calls methods on the bound views.
        hideResultViews();
        // Loads savedScore before any grading can occur, so saveScore compares against the stored
        // value.
        loadSavedScore();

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
        // Answer labels get their text now but stay hidden until their question is graded wrong.
        answerView1.setText(answerText1.trim());
        answerView2.setText(answerText2.trim());
        answerView3.setText(answerText3.trim());
        answerView4.setText(answerText4.trim());
        answerView5.setText(answerText5.trim());
        answerView6.setText(answerText6.trim());
        answerView7.setText(answerText7.trim());
        answerView8.setText(answerText8.trim());
        answerView9.setText(answerText9.trim());
        answerView10.setText(answerText10.trim());



        // Validation and grading share one handler, so grading happens only once every input has
        // some text.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Inputs are checked in order 1 to 10, and only the first empty one gets a toast.
                // The test is untrimmed, so an input of only spaces passes here and then fails
                // grading, because the trimmed input is empty.
                if (answerInput1.getText().toString().equals("")) {

                    Toast toast = Toast.makeText(Latihan001Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG);
                    toast.show();

                } else if (answerInput2.getText().toString().equals("")) {

                    Toast toast = Toast.makeText(Latihan001Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG);
                    toast.show();

                } else if (answerInput3.getText().toString().equals("")) {

                    Toast toast = Toast.makeText(Latihan001Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG);
                    toast.show();

                } else if (answerInput4.getText().toString().equals("")) {

                    Toast toast = Toast.makeText(Latihan001Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG);
                    toast.show();

                } else if (answerInput5.getText().toString().equals("")) {

                    Toast toast = Toast.makeText(Latihan001Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG);
                    toast.show();

                } else if (answerInput6.getText().toString().equals("")) {

                    Toast toast = Toast.makeText(Latihan001Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG);
                    toast.show();

                } else if (answerInput7.getText().toString().equals("")) {

                    Toast toast = Toast.makeText(Latihan001Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG);
                    toast.show();

                } else if (answerInput8.getText().toString().equals("")) {

                    Toast toast = Toast.makeText(Latihan001Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG);
                    toast.show();

                } else if (answerInput9.getText().toString().equals("")) {

                    Toast toast = Toast.makeText(Latihan001Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG);
                    toast.show();

                } else if (answerInput10.getText().toString().equals("")) {

                    Toast toast = Toast.makeText(Latihan001Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG);
                    toast.show();

                } else {

                    // Called before the per-question checks; those only turn on individual icons
                    // and labels inside the now-visible result area.
                    showResult();

                    // The comparison ignores case and surrounding whitespace. For example, " Call
                    // " becomes "CALL", which equals "call\t" trimmed and upper-cased.
                    if (answerInput1.getText().toString().trim().toUpperCase().equals(answerText1.trim().toUpperCase()) ||
                            answerInput1.getText().toString().trim().toUpperCase().equals(alternativeAnswer1.trim().toUpperCase())) {

                        correctIcon1.setVisibility(View.VISIBLE);
                        correctCount += 1;

                    } else {

                        wrongIcon1.setVisibility(View.VISIBLE);
                        // For a wrong answer, the expected answer is shown under it next to the
                        // cross.
                        answerView1.setVisibility(View.VISIBLE);
                    }

                    if (answerInput2.getText().toString().trim().toUpperCase().equals(answerText2.trim().toUpperCase()) ||
                            answerInput2.getText().toString().trim().toUpperCase().equals(alternativeAnswer2.trim().toUpperCase())) {
                        correctIcon2.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongIcon2.setVisibility(View.VISIBLE);
                        answerView2.setVisibility(View.VISIBLE);
                    }

                    if (answerInput3.getText().toString().trim().toUpperCase().equals(answerText3.trim().toUpperCase()) ||
                            answerInput3.getText().toString().trim().toUpperCase().equals(alternativeAnswer3.trim().toUpperCase())) {
                        correctIcon3.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongIcon3.setVisibility(View.VISIBLE);
                        answerView3.setVisibility(View.VISIBLE);
                    }

                    if (answerInput4.getText().toString().trim().toUpperCase().equals(answerText4.trim().toUpperCase()) ||
                            answerInput4.getText().toString().trim().toUpperCase().equals(alternativeAnswer4.trim().toUpperCase())) {
                        correctIcon4.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongIcon4.setVisibility(View.VISIBLE);
                        answerView4.setVisibility(View.VISIBLE);
                    }

                    if (answerInput5.getText().toString().trim().toUpperCase().equals(answerText5.trim().toUpperCase()) ||
                            answerInput5.getText().toString().trim().toUpperCase().equals(alternativeAnswer5.trim().toUpperCase())) {
                        correctIcon5.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongIcon5.setVisibility(View.VISIBLE);
                        answerView5.setVisibility(View.VISIBLE);
                    }

                    if (answerInput6.getText().toString().trim().toUpperCase().equals(answerText6.trim().toUpperCase()) ||
                            answerInput6.getText().toString().trim().toUpperCase().equals(alternativeAnswer6.trim().toUpperCase())) {
                        correctIcon6.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongIcon6.setVisibility(View.VISIBLE);
                        answerView6.setVisibility(View.VISIBLE);
                    }

                    if (answerInput7.getText().toString().trim().toUpperCase().equals(answerText7.trim().toUpperCase()) ||
                            answerInput7.getText().toString().trim().toUpperCase().equals(alternativeAnswer7.trim().toUpperCase())) {
                        correctIcon7.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongIcon7.setVisibility(View.VISIBLE);
                        answerView7.setVisibility(View.VISIBLE);
                    }

                    if (answerInput8.getText().toString().trim().toUpperCase().equals(answerText8.trim().toUpperCase()) ||
                            answerInput8.getText().toString().trim().toUpperCase().equals(alternativeAnswer8.trim().toUpperCase())) {
                        correctIcon8.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongIcon8.setVisibility(View.VISIBLE);
                        answerView8.setVisibility(View.VISIBLE);
                    }

                    if (answerInput9.getText().toString().trim().toUpperCase().equals(answerText9.trim().toUpperCase()) ||
                            answerInput9.getText().toString().trim().toUpperCase().equals(alternativeAnswer9.trim().toUpperCase())) {
                        correctIcon9.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongIcon9.setVisibility(View.VISIBLE);
                        answerView9.setVisibility(View.VISIBLE);
                    }

                    if (answerInput10.getText().toString().trim().toUpperCase().equals(answerText10.trim().toUpperCase()) ||
                            answerInput10.getText().toString().trim().toUpperCase().equals(alternativeAnswer10.trim().toUpperCase())) {
                        correctIcon10.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongIcon10.setVisibility(View.VISIBLE);
                        answerView10.setVisibility(View.VISIBLE);
                    }

                    // Every question lands in exactly one branch, so the wrong count is the
                    // remainder out of 10.
                    wrongCount = 10 - correctCount;
                    // Each correct answer is worth 10, giving 0 to 100 in steps of 10. For
                    // example, 7 correct gives 70.
                    score = correctCount*10;

                    // The labels show ": " followed by the number.
                    correctCountView.setText(": " + correctCount);
                    wrongCountView.setText(": " + wrongCount);
                    scoreView.setText(": " + score);

                    // zero-padded to three digits for storage
                    if (score < 10) {
                        // As scores are multiples of 10, this branch only meets 0, giving "000".
                        // The middle case gives, for example, "070", and 100 stays "100".
                        scoreText = "00" + score;
                    } else if (score >= 100) {
                        scoreText = String.valueOf(score);
                    } else {
                        scoreText = "0" + score;
                    }

                    // The click already runs on the UI thread, so this posts to the main looper.
                    // The Handler then delays the save by 700 ms, after the result is drawn.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // The Handler is created on the main thread and so uses its looper.
                            // saveScore reads score and scoreText when it fires, not when it is
                            // posted.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    saveScore();
                                }
                            }, 700);
                        }
                    });

                }

            }
        });

        // Shown only after grading, so closing happens from the result screen.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Everything from here on is wrapped so that any exception while building the banner is
        // logged and the exercise still works without the ad.
        try {

            LinearLayout adContainer = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id comes from passing AesCipherHelper's bannerKey and the banner_id
            // string resource to its decrypt method.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // The banner fills the container's width and wraps its height.
            adContainer.addView(adView, llp);

        } catch (Exception e) {

            // The error is only printed; no message reaches the user.
            e.printStackTrace();
        }

    }
}
