/*
 * Runs one ten-question fill-in exercise. The questions and answer keys live in string fields;
 * each is trimmed of its trailing tab and written into views that onCreate looks up, and the check
 * button grades the typed answers. onCreate binds every view, hides all result widgets and reads
 * the stored best score for levelKey, so those calls must come after setContentView and the
 * lookups. Grading starts only when all ten inputs are non-empty; it then locks the inputs, marks
 * each answer, and scores ten points per correct one. The score is padded to three digits and, 700
 * ms later, written to ExerciseDatabase only if it beats the value read at startup.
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

public class Latihan011Activity extends AppCompatActivity {

    /**
     * The check button is hidden by showResults once grading runs, so the counters below can't be
     * added to a second time; the close button only appears at that point.
     */
    Button checkButton;
    Button closeButton;

    /**
     * Container for the correct, wrong and score totals; it stays hidden until a complete set of
     * answers has been checked.
     */
    LinearLayout resultLayout;

    TextView instructionText;
    TextView question1Text;
    TextView question2Text;
    TextView question3Text;
    TextView question4Text;
    TextView question5Text;
    TextView question6Text;
    TextView question7Text;
    TextView question8Text;
    TextView question9Text;
    TextView question10Text;

    /**
     * Each of these shows the answer key for its question; they are filled in onCreate but made
     * visible only for questions answered wrongly.
     */
    TextView correctAnswer1Text;
    TextView correctAnswer2Text;
    TextView correctAnswer3Text;
    TextView correctAnswer4Text;
    TextView correctAnswer5Text;
    TextView correctAnswer6Text;
    TextView correctAnswer7Text;
    TextView correctAnswer8Text;
    TextView correctAnswer9Text;
    TextView correctAnswer10Text;

    TextView correctCountText;
    TextView wrongCountText;
    TextView scoreText;

    /**
     * An input counts as filled when its raw text is not exactly empty, so whitespace alone passes
     * the filled check, yet it trims to an empty string and grades as wrong.
     */
    EditText answer1Input;
    EditText answer2Input;
    EditText answer3Input;
    EditText answer4Input;
    EditText answer5Input;
    EditText answer6Input;
    EditText answer7Input;
    EditText answer8Input;
    EditText answer9Input;
    EditText answer10Input;

    /**
     * One wrong marker and one correct marker per question; both start hidden, and grading makes
     * exactly one of each pair visible.
     */
    ImageView wrongImage1;
    ImageView wrongImage2;
    ImageView wrongImage3;
    ImageView wrongImage4;
    ImageView wrongImage5;
    ImageView wrongImage6;
    ImageView wrongImage7;
    ImageView wrongImage8;
    ImageView wrongImage9;
    ImageView wrongImage10;
    ImageView correctImage1;
    ImageView correctImage2;
    ImageView correctImage3;
    ImageView correctImage4;
    ImageView correctImage5;
    ImageView correctImage6;
    ImageView correctImage7;
    ImageView correctImage8;
    ImageView correctImage9;
    ImageView correctImage10;

    /**
     * These handles are reassigned by loadSavedScore and saveScore; each call opens a new
     * ExerciseDatabase and closes it before returning.
     */
    Cursor cursor;
    SQLiteDatabase database;
    ExerciseDatabase scoreDb;
    /**
     * Identifies this exercise's row; it is used to read the best score and is passed as both key
     * arguments to updateExercise.
     */
    String levelKey = "011";

    /**
     * Every text constant ends with a tab that trim() removes before the text is displayed or
     * compared, so the tab never reaches the screen or affects grading.
     */
    String instructionString = "Lengkapi kalimat di bawah ini menjadi kalimat positif Present Continuous!\t";
    String questionString1 = "He ..... in the lake. (to swim)\t";
    String questionString2 = "Andrew and Colin ..... muffins. (to make)\t";
    String questionString3 = "Simon ..... a letter. (to write)\t";
    String questionString4 = "They ..... pictures. (to swap)\t";
    String questionString5 = "Kathy ..... with Bob. (to dance)\t";
    String questionString6 = "You ..... home. (to run)\t";
    String questionString7 = "I ..... a shower. (to take)\t";
    String questionString8 = "We ..... money for a new computer. (to save)\t";
    String questionString9 = "She ..... the grass. (to cut)\t";
    String questionString10 = "The teacher ..... his bike. (to ride)\t";

    /**
     * Answer keys are compared after trimming and upper-casing both sides; for example an input of
     * " Is Swimming " becomes "IS SWIMMING" and matches key 1.
     */
    String correctAnswerKey1 = "is swimming\t";
    String correctAnswerKey2 = "are making\t";
    String correctAnswerKey3 = "is writing\t";
    String correctAnswerKey4 = "are swapping\t";
    String correctAnswerKey5 = "is dancing\t";
    String correctAnswerKey6 = "are running\t";
    String correctAnswerKey7 = "am taking\t";
    String correctAnswerKey8 = "are saving\t";
    String correctAnswerKey9 = "is cutting\t";
    String correctAnswerKey10 = "is riding\t";

    /**
     * A second accepted answer per question: grading passes if the input matches either this or
     * the primary key, and here each holds the same text as its primary key.
     */
    String altAnswerKey1 = "is swimming\t";
    String altAnswerKey2 = "are making\t";
    String altAnswerKey3 = "is writing\t";
    String altAnswerKey4 = "are swapping\t";
    String altAnswerKey5 = "is dancing\t";
    String altAnswerKey6 = "are running\t";
    String altAnswerKey7 = "am taking\t";
    String altAnswerKey8 = "are saving\t";
    String altAnswerKey9 = "is cutting\t";
    String altAnswerKey10 = "is riding\t";

    /**
     * Running totals written only by the check listener; correctCount starts at zero and grows by
     * one per correctly answered question.
     */
    int correctCount = 0;
    int wrongCount = 0;
    int score = 0;
    /**
     * Best score read from the database; it stays 0 when no row is found, so any positive score
     * then qualifies for saving.
     */
    int savedScore;
    /**
     * The score as a three-digit string such as "070", built just before the delayed save and
     * passed to updateExercise.
     */
    String scoreString;

    /**
     * Refers to this activity, set when the instance is constructed; saveScore uses it to open the
     * database.
     */
    Context context = this;


    /**
     * Reads the stored best score for levelKey through getBestScore and keeps it in savedScore for
     * the comparison in saveScore.
     */
    public void loadSavedScore() {
        scoreDb = new ExerciseDatabase(getApplicationContext());
        database = scoreDb.getReadableDatabase();
        cursor = scoreDb.getBestScore(database, levelKey);

        // moveToFirst is false for an empty result, which leaves savedScore at its earlier value.
        if (cursor.moveToFirst()) {
            // Only the first row is read, and column index 1 must hold a decimal string; a value
            // such as "080" parses to 80 because parseInt accepts leading zeros.
            savedScore = Integer.parseInt(cursor.getString(1));
        }
        // The cursor and helper are closed right after reading, so no handle stays open while the
        // exercise is on screen.
        cursor.close();
        scoreDb.close();
    }

    public void saveScore() {
        // The comparison is strict: an equal score is not written again, and with no stored row a
        // score of 0 is never saved. Example: stored 70 and new 80 saves; stored 80 and new 80
        // does not.
        if (savedScore < score) {
            String newScore = scoreString;
            String latihan = levelKey;
            String id = levelKey;

            scoreDb = new ExerciseDatabase(context);
            database = scoreDb.getWritableDatabase();

            // levelKey goes in as both the exercise name and the id, with the padded score string
            // as the new value.
            scoreDb.updateExercise(latihan,id,newScore,database);
            scoreDb.close();
        }
    }

    /**
     * Resets the screen to its unanswered state; this must run after the view lookups in onCreate,
     * because each field is null until then.
     */
    public void hideResultViews(){
        correctAnswer1Text.setVisibility(View.GONE);
        correctAnswer2Text.setVisibility(View.GONE);
        correctAnswer3Text.setVisibility(View.GONE);
        correctAnswer4Text.setVisibility(View.GONE);
        correctAnswer5Text.setVisibility(View.GONE);
        correctAnswer6Text.setVisibility(View.GONE);
        correctAnswer7Text.setVisibility(View.GONE);
        correctAnswer8Text.setVisibility(View.GONE);
        correctAnswer9Text.setVisibility(View.GONE);
        correctAnswer10Text.setVisibility(View.GONE);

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

        // The summary area and the close button stay hidden, so the check button is the only way
        // forward.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
    }

    /**
     * Switches to the graded state: it reveals the summary and close button, removes the check
     * button, and disables every input so answers cannot change after scoring.
     */
    public void showResults(){
        resultLayout.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        checkButton.setVisibility(View.GONE);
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
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view id looked up below must exist in this layout; a missing one leaves its field
        // null and fails the first time it is used.
        setContentView(R.layout.activity_latihan001);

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
        correctAnswer1Text = (TextView) findViewById(R.id.isi1);
        correctAnswer2Text = (TextView) findViewById(R.id.isi2);
        correctAnswer3Text = (TextView) findViewById(R.id.isi3);
        correctAnswer4Text = (TextView) findViewById(R.id.isi4);
        correctAnswer5Text = (TextView) findViewById(R.id.isi5);
        correctAnswer6Text = (TextView) findViewById(R.id.isi6);
        correctAnswer7Text = (TextView) findViewById(R.id.isi7);
        correctAnswer8Text = (TextView) findViewById(R.id.isi8);
        correctAnswer9Text = (TextView) findViewById(R.id.isi9);
        correctAnswer10Text = (TextView) findViewById(R.id.isi10);
        correctCountText = (TextView) findViewById(R.id.jumlah_benar);
        wrongCountText = (TextView) findViewById(R.id.jumlah_salah);
        scoreText = (TextView) findViewById(R.id.nilai);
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

        // Hiding comes before any click can occur, so the result widgets are never visible for an
        // ungraded attempt.
        hideResultViews();
        // The best score is read only here; the later save compares against this value, not a
        // fresh read.
        loadSavedScore();

        instructionText.setText(instructionString.trim());
        question1Text.setText(questionString1.trim());
        question2Text.setText(questionString2.trim());
        question3Text.setText(questionString3.trim());
        question4Text.setText(questionString4.trim());
        question5Text.setText(questionString5.trim());
        question6Text.setText(questionString6.trim());
        question7Text.setText(questionString7.trim());
        question8Text.setText(questionString8.trim());
        question9Text.setText(questionString9.trim());
        question10Text.setText(questionString10.trim());
        // The answer texts are filled in now while hidden, so grading only has to change their
        // visibility for wrong answers.
        correctAnswer1Text.setText(correctAnswerKey1.trim());
        correctAnswer2Text.setText(correctAnswerKey2.trim());
        correctAnswer3Text.setText(correctAnswerKey3.trim());
        correctAnswer4Text.setText(correctAnswerKey4.trim());
        correctAnswer5Text.setText(correctAnswerKey5.trim());
        correctAnswer6Text.setText(correctAnswerKey6.trim());
        correctAnswer7Text.setText(correctAnswerKey7.trim());
        correctAnswer8Text.setText(correctAnswerKey8.trim());
        correctAnswer9Text.setText(correctAnswerKey9.trim());
        correctAnswer10Text.setText(correctAnswerKey10.trim());

        // Validation checks inputs in order from 1 to 10 and reports only the first empty one;
        // nothing is graded or counted until all ten are non-empty.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cek apakah soal sudah diisi semua
                if (answer1Input.getText().toString().equals("")) {
                    // Each empty-input branch shows a message and changes no state, so the button
                    // can be pressed again after the field is filled.
                    Toast.makeText(Latihan011Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answer2Input.getText().toString().equals("")) {
                    Toast.makeText(Latihan011Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answer3Input.getText().toString().equals("")) {
                    Toast.makeText(Latihan011Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answer4Input.getText().toString().equals("")) {
                    Toast.makeText(Latihan011Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answer5Input.getText().toString().equals("")) {
                    Toast.makeText(Latihan011Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answer6Input.getText().toString().equals("")) {
                    Toast.makeText(Latihan011Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answer7Input.getText().toString().equals("")) {
                    Toast.makeText(Latihan011Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answer8Input.getText().toString().equals("")) {
                    Toast.makeText(Latihan011Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answer9Input.getText().toString().equals("")) {
                    Toast.makeText(Latihan011Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answer10Input.getText().toString().equals("")) {
                    Toast.makeText(Latihan011Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {

                    // Jawaban sudah lengkap diisi
                    showResults();

                    // Soal nomor 1
                    if (answer1Input.getText().toString().trim().toUpperCase().equals(correctAnswerKey1.trim().toUpperCase()) || answer1Input.getText().toString().trim().toUpperCase().equals(altAnswerKey1.trim().toUpperCase())) {
                        // A match on the primary or alternate key shows the correct marker and
                        // adds one to correctCount; the answer key stays hidden.
                        correctImage1.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        // A mismatch shows the wrong marker together with the answer key for that
                        // question, so the learner sees the expected text.
                        wrongImage1.setVisibility(View.VISIBLE);
                        correctAnswer1Text.setVisibility(View.VISIBLE);
                    }
                    // Soal nomor 2
                    if (answer2Input.getText().toString().trim().toUpperCase().equals(correctAnswerKey2.trim().toUpperCase()) || answer2Input.getText().toString().trim().toUpperCase().equals(altAnswerKey2.trim().toUpperCase())) {
                        correctImage2.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongImage2.setVisibility(View.VISIBLE);
                        correctAnswer2Text.setVisibility(View.VISIBLE);
                    }
                    // Soal nomor 3
                    if (answer3Input.getText().toString().trim().toUpperCase().equals(correctAnswerKey3.trim().toUpperCase()) || answer3Input.getText().toString().trim().toUpperCase().equals(altAnswerKey3.trim().toUpperCase())) {
                        correctImage3.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongImage3.setVisibility(View.VISIBLE);
                        correctAnswer3Text.setVisibility(View.VISIBLE);
                    }
                    // Soal nomor 4
                    if (answer4Input.getText().toString().trim().toUpperCase().equals(correctAnswerKey4.trim().toUpperCase()) || answer4Input.getText().toString().trim().toUpperCase().equals(altAnswerKey4.trim().toUpperCase())) {
                        correctImage4.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongImage4.setVisibility(View.VISIBLE);
                        correctAnswer4Text.setVisibility(View.VISIBLE);
                    }
                    // Soal nomor 5
                    if (answer5Input.getText().toString().trim().toUpperCase().equals(correctAnswerKey5.trim().toUpperCase()) || answer5Input.getText().toString().trim().toUpperCase().equals(altAnswerKey5.trim().toUpperCase())) {
                        correctImage5.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongImage5.setVisibility(View.VISIBLE);
                        correctAnswer5Text.setVisibility(View.VISIBLE);
                    }
                    // Soal nomor 6
                    if (answer6Input.getText().toString().trim().toUpperCase().equals(correctAnswerKey6.trim().toUpperCase()) || answer6Input.getText().toString().trim().toUpperCase().equals(altAnswerKey6.trim().toUpperCase())) {
                        correctImage6.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongImage6.setVisibility(View.VISIBLE);
                        correctAnswer6Text.setVisibility(View.VISIBLE);
                    }
                    // Soal nomor 7
                    if (answer7Input.getText().toString().trim().toUpperCase().equals(correctAnswerKey7.trim().toUpperCase()) || answer7Input.getText().toString().trim().toUpperCase().equals(altAnswerKey7.trim().toUpperCase())) {
                        correctImage7.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongImage7.setVisibility(View.VISIBLE);
                        correctAnswer7Text.setVisibility(View.VISIBLE);
                    }
                    // Soal nomor 8
                    if (answer8Input.getText().toString().trim().toUpperCase().equals(correctAnswerKey8.trim().toUpperCase()) || answer8Input.getText().toString().trim().toUpperCase().equals(altAnswerKey8.trim().toUpperCase())) {
                        correctImage8.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongImage8.setVisibility(View.VISIBLE);
                        correctAnswer8Text.setVisibility(View.VISIBLE);
                    }
                    // Soal nomor 9
                    if (answer9Input.getText().toString().trim().toUpperCase().equals(correctAnswerKey9.trim().toUpperCase()) || answer9Input.getText().toString().trim().toUpperCase().equals(altAnswerKey9.trim().toUpperCase())) {
                        correctImage9.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongImage9.setVisibility(View.VISIBLE);
                        correctAnswer9Text.setVisibility(View.VISIBLE);
                    }
                    // Soal nomor 10
                    if (answer10Input.getText().toString().trim().toUpperCase().equals(correctAnswerKey10.trim().toUpperCase()) || answer10Input.getText().toString().trim().toUpperCase().equals(altAnswerKey10.trim().toUpperCase())) {
                        correctImage10.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongImage10.setVisibility(View.VISIBLE);
                        correctAnswer10Text.setVisibility(View.VISIBLE);
                    }


                    // With 7 correct, wrongCount is 10 - 7 = 3 and score is 7 * 10 = 70, so score
                    // is always a multiple of ten from 0 to 100.
                    wrongCount = 10 - correctCount;
                    score = correctCount * 10;

                    // Each total is shown after a ": " prefix, for example ": 70".
                    correctCountText.setText(": " + String.valueOf(correctCount));
                    wrongCountText.setText(": " + String.valueOf(wrongCount));
                    scoreText.setText(": " + String.valueOf(score));

                    // Pads the score so every stored value has three characters: 0 becomes "000",
                    // 70 becomes "070", and 100 stays "100".
                    if (score < 10) {
                        scoreString = "00" + score;
                    } else if (score >= 100) {
                        scoreString = String.valueOf(score);
                    } else {
                        scoreString = "0" + score;
                    }

                    // The listener already runs on the UI thread, so runOnUiThread executes this
                    // at once; the Handler created inside binds to that thread's looper and posts
                    // the save.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Simpan nilai jika nilai lebih besar dari sebelumnya
                            final Handler handler = new Handler();
                            // The save runs 700 ms after grading, on the main thread, and uses the
                            // score and scoreString set just above.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // saveScore skips the write unless the new score is above
                                    // savedScore.
                                    saveScore();
                                }
                            }, 700);
                        }
                    });
                }
            }
        });


        // Tombol untuk menutup activity soal
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the activity; this is reachable only after grading, because the close
                // button stays hidden until showResults.
                finish();
            }
        });

        // Ad setup is wrapped so that any exception, such as a missing container or a failed
        // decrypt, is printed and skipped, and the exercise stays usable without an ad.
        try {
            LinearLayout adLayout = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(Latihan011Activity.this);
            mAdView.setAdSize(AdSize.BANNER);
            // The ad unit id is not read directly: the string resource is passed with the helper's
            // bannerKey to decrypt, and the result becomes the id.
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The banner is added to the adView container at full width and wrap-content height
            // after loadAd has been called.
            adLayout.addView(mAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // Only the stack trace is logged; no message is shown to the user and the rest of
            // onCreate has already run.
            e.printStackTrace();
        }
    }

}
