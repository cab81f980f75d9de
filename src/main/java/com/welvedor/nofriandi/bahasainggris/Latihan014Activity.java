/*
 * Runs a ten-item exercise where the learner types the negative Present Continuous form of each
 * sentence, grades it, and keeps the best score per level in SQLite through ExerciseDatabase.
 * onCreate binds the views, hides every mark and answer key, reads the stored best score, and then
 * fills the question and key texts from the string fields. The check button grades only once all
 * ten inputs are non-empty, shows a tick or a cross with the key for each item, and computes
 * counts and score. About 700 ms later, saveScore writes the zero-padded score only if it beats
 * the stored one. A banner ad is attached last.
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
 * Each of the ten items uses its own set of fields: question text, input, key text, tick, cross,
 * and two accepted answers. Any change to one item's handling has to be repeated for all ten
 * blocks below.
 */
public class Latihan014Activity extends AppCompatActivity {

    /**
     * The helper, database and cursor are shared fields. loadSavedScore and saveScore each replace
     * them with fresh instances instead of reusing one connection.
     */
    ExerciseDatabase dbHelper;
    SQLiteDatabase database;
    Cursor cursor;

    /**
     * One value serves as the row key for getBestScore and as both the id and level arguments of
     * updateExercise, so reads and writes hit the same record.
     */
    String levelCode = "014";

    /**
     * savedScore stays at its default 0 when no stored row exists, so any positive score is then
     * saved. correctCount is never reset. It counts correctly only because the check button
     * disappears after the first grading.
     */
    int savedScore, correctCount, wrongCount, scoreValue;
    LinearLayout resultLayout;

    /**
     * Holds the three-character score text built during grading. saveScore reads it later, so
     * grading must set it before the save runs.
     */
    String scoreString;
    TextView instructionText, questionText1, questionText2, questionText3, questionText4, questionText5, questionText6, questionText7, questionText8, questionText9, questionText10,
            answerText1,answerText2,answerText3,answerText4,answerText5,answerText6,answerText7,answerText8,answerText9,answerText10,correctCountText, wrongCountText, scoreText;

    ImageView wrongMark1,wrongMark2,wrongMark3,wrongMark4,wrongMark5,wrongMark6,wrongMark7,wrongMark8,wrongMark9,wrongMark10;
    ImageView correctMark1,correctMark2,correctMark3,correctMark4,correctMark5,correctMark6,correctMark7,correctMark8,correctMark9,correctMark10;
    Button checkButton,closeButton;
    EditText answerInput1,answerInput2,answerInput3,answerInput4,answerInput5,answerInput6,answerInput7,answerInput8,answerInput9,answerInput10;

    /**
     * Every sentence and answer ends in a tab, and the code trims it away both before display and
     * before comparison.
     */
    String instructionSentence = "Lengkapi kalimat di bawah ini menjadi kalimat negatif Present Continuous!\t";
    String questionSentence1 = "Anne and Ron ..... in a helicopter. (not/to fly)\t";
    String questionSentence2 = "Olivia ..... her eyes. (not/to close)\t";
    String questionSentence3 = "They ..... through the park. (not/to jog)\t";
    String questionSentence4 = "The girls ..... fun at Tom's party. (not/to have)\t";
    String questionSentence5 = "He ..... in the sea. (not/to swim)\t";
    String questionSentence6 = "I ..... to the cinema. (not/to run)\t";
    String questionSentence7 = "We ..... a bird house. (not/to make)\t";
    String questionSentence8 = "Look! Christine ..... (not/to smile)\t";
    String questionSentence9 = "She ..... the books to the library. (not/to take)\t";
    String questionSentence10 = "You ..... in front of the computer. (not/to sit)\t";
    /**
     * An input counts as correct if it matches either the expected or the alternative string. In
     * this level each alternative holds the same text as its expected answer, so each item accepts
     * one form, ignoring case and outer spaces.
     */
    String expectedAnswer1 = "are not flying\t";
    String alternativeAnswer1 = "are not flying\t";
    String expectedAnswer2 = "is not closing\t";
    String alternativeAnswer2 = "is not closing\t";
    String expectedAnswer3 = "are not jogging\t";
    String alternativeAnswer3 = "are not jogging\t";
    String expectedAnswer4 = "are not having\t";
    String alternativeAnswer4 = "are not having\t";
    String expectedAnswer5 = "is not swimming\t";
    String alternativeAnswer5 = "is not swimming\t";
    String expectedAnswer6 = "am not running\t";
    String alternativeAnswer6 = "am not running\t";
    String expectedAnswer7 = "are not making\t";
    String alternativeAnswer7 = "are not making\t";
    String expectedAnswer8 = "is not smiling\t";
    String alternativeAnswer8 = "is not smiling\t";
    String expectedAnswer9 = "is not taking\t";
    String alternativeAnswer9 = "is not taking\t";
    String expectedAnswer10 = "are not sitting\t";
    String alternativeAnswer10 = "are not sitting\t";

    /**
     * Keeps the activity as a Context for saveScore, which builds its helper from it.
     * loadSavedScore uses the application context instead.
     */
    Context context = this;

    /**
     * Reads the stored best score for this level from column index 1 of the first cursor row, as a
     * string parsed to int. If the cursor is empty, savedScore keeps its current value. A
     * non-numeric value would throw NumberFormatException out of onCreate. Both the cursor and the
     * helper are closed before returning.
     */
    public void loadSavedScore()
    {
        dbHelper = new ExerciseDatabase(getApplicationContext());
        database = dbHelper.getReadableDatabase();
        cursor = dbHelper.getBestScore(database, levelCode);
        if (cursor.moveToFirst()) {
            this.savedScore = Integer.parseInt(cursor.getString(1));
        }
        cursor.close();
        dbHelper.close();
    }

    /**
     * Writes only when the new score is strictly higher than the stored one. For example, with 70
     * stored, a new 70 is skipped, while a new 80 is written as "080". savedScore is not updated
     * after the write, but the check button is already hidden, so no second save can follow in
     * this screen.
     */
    public void saveScore()
    {
        if (savedScore < scoreValue) {
            String idSoal = levelCode;
            String scoreString = this.scoreString;
            String level = levelCode;

            // The writable helper is closed after the update. The readable database opened in
            // loadSavedScore and its cursor were closed there.
            dbHelper = new ExerciseDatabase(context);
            database = dbHelper.getWritableDatabase();
            dbHelper.updateExercise(idSoal, level, scoreString, database);
            dbHelper.close();
        }
    }

    /**
     * Sets the starting state: all answer keys, ticks, crosses, the result panel and the close
     * button are hidden. The check button and the inputs are left untouched, so they stay usable.
     */
    public void hideAllViews()
    {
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

        correctMark1.setVisibility(View.GONE);
        correctMark2.setVisibility(View.GONE);
        correctMark3.setVisibility(View.GONE);
        correctMark4.setVisibility(View.GONE);
        correctMark5.setVisibility(View.GONE);
        correctMark6.setVisibility(View.GONE);
        correctMark7.setVisibility(View.GONE);
        correctMark8.setVisibility(View.GONE);
        correctMark9.setVisibility(View.GONE);
        correctMark10.setVisibility(View.GONE);

        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
    }

    /**
     * Switches to the result state. Hiding the check button stops a second grading pass from
     * adding to correctCount again. Disabling the inputs freezes the graded answers.
     */
    public void showResultViews()
    {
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
        // The layout resource is shared by name with another exercise, so every id looked up below
        // must exist in it.
        setContentView(R.layout.activity_latihan001);

        instructionText = (TextView)findViewById(R.id.instruksi_soal);
        questionText1 = (TextView)findViewById(R.id.soal1);
        questionText2 = (TextView)findViewById(R.id.soal2);
        questionText3 = (TextView)findViewById(R.id.soal3);
        questionText4 = (TextView)findViewById(R.id.soal4);
        questionText5 = (TextView)findViewById(R.id.soal5);
        questionText6 = (TextView)findViewById(R.id.soal6);
        questionText7 = (TextView)findViewById(R.id.soal7);
        questionText8 = (TextView)findViewById(R.id.soal8);
        questionText9 = (TextView)findViewById(R.id.soal9);
        questionText10 = (TextView)findViewById(R.id.soal10);
        answerText1 = (TextView)findViewById(R.id.isi1);
        answerText2 = (TextView)findViewById(R.id.isi2);
        answerText3 = (TextView)findViewById(R.id.isi3);
        answerText4 = (TextView)findViewById(R.id.isi4);
        answerText5 = (TextView)findViewById(R.id.isi5);
        answerText6 = (TextView)findViewById(R.id.isi6);
        answerText7 = (TextView)findViewById(R.id.isi7);
        answerText8 = (TextView)findViewById(R.id.isi8);
        answerText9 = (TextView)findViewById(R.id.isi9);
        answerText10 = (TextView)findViewById(R.id.isi10);
        correctCountText = (TextView)findViewById(R.id.jumlah_benar);
        wrongCountText = (TextView)findViewById(R.id.jumlah_salah);
        scoreText = (TextView)findViewById(R.id.nilai);

        wrongMark1 = (ImageView)findViewById(R.id.image_salah1);
        wrongMark2 = (ImageView)findViewById(R.id.image_salah2);
        wrongMark3 = (ImageView)findViewById(R.id.image_salah3);
        wrongMark4 = (ImageView)findViewById(R.id.image_salah4);
        wrongMark5 = (ImageView)findViewById(R.id.image_salah5);
        wrongMark6 = (ImageView)findViewById(R.id.image_salah6);
        wrongMark7 = (ImageView)findViewById(R.id.image_salah7);
        wrongMark8 = (ImageView)findViewById(R.id.image_salah8);
        wrongMark9 = (ImageView)findViewById(R.id.image_salah9);
        wrongMark10 = (ImageView)findViewById(R.id.image_salah10);
        correctMark1 = (ImageView)findViewById(R.id.image_benar1);
        correctMark2 = (ImageView)findViewById(R.id.image_benar2);
        correctMark3 = (ImageView)findViewById(R.id.image_benar3);
        correctMark4 = (ImageView)findViewById(R.id.image_benar4);
        correctMark5 = (ImageView)findViewById(R.id.image_benar5);
        correctMark6 = (ImageView)findViewById(R.id.image_benar6);
        correctMark7 = (ImageView)findViewById(R.id.image_benar7);
        correctMark8 = (ImageView)findViewById(R.id.image_benar8);
        correctMark9 = (ImageView)findViewById(R.id.image_benar9);
        correctMark10 = (ImageView)findViewById(R.id.image_benar10);

        checkButton = (Button)findViewById(R.id.btn_periksa);
        closeButton = (Button)findViewById(R.id.btn_close);

        answerInput1 = (EditText)findViewById(R.id.jawaban1);
        answerInput2 = (EditText)findViewById(R.id.jawaban2);
        answerInput3 = (EditText)findViewById(R.id.jawaban3);
        answerInput4 = (EditText)findViewById(R.id.jawaban4);
        answerInput5 = (EditText)findViewById(R.id.jawaban5);
        answerInput6 = (EditText)findViewById(R.id.jawaban6);
        answerInput7 = (EditText)findViewById(R.id.jawaban7);
        answerInput8 = (EditText)findViewById(R.id.jawaban8);
        answerInput9 = (EditText)findViewById(R.id.jawaban9);
        answerInput10 = (EditText)findViewById(R.id.jawaban10);

        resultLayout = (LinearLayout)findViewById(R.id.layout_hasil);

        // The views are hidden before any text is set, and the best score is loaded once at
        // creation, so saveScore later compares against this value.
        hideAllViews();
        loadSavedScore();

        // trim removes the trailing tab from each sentence before it is shown.
        instructionText.setText(instructionSentence.trim());
        questionText1.setText(questionSentence1.trim());
        questionText2.setText(questionSentence2.trim());
        questionText3.setText(questionSentence3.trim());
        questionText4.setText(questionSentence4.trim());
        questionText5.setText(questionSentence5.trim());
        questionText6.setText(questionSentence6.trim());
        questionText7.setText(questionSentence7.trim());
        questionText8.setText(questionSentence8.trim());
        questionText9.setText(questionSentence9.trim());
        questionText10.setText(questionSentence10.trim());

        // The answer keys are filled now but stay hidden. Grading reveals only those for wrong
        // items.
        answerText1.setText(expectedAnswer1.trim());
        answerText2.setText(expectedAnswer2.trim());
        answerText3.setText(expectedAnswer3.trim());
        answerText4.setText(expectedAnswer4.trim());
        answerText5.setText(expectedAnswer5.trim());
        answerText6.setText(expectedAnswer6.trim());
        answerText7.setText(expectedAnswer7.trim());
        answerText8.setText(expectedAnswer8.trim());
        answerText9.setText(expectedAnswer9.trim());
        answerText10.setText(expectedAnswer10.trim());

        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the first empty input is reported, and grading waits until none is empty.
                // The test is exact equality with "", so an input of only spaces passes here and
                // is then marked wrong, because it trims to empty.
                if (answerInput1.getText().toString().equals("")) {
                    Toast.makeText(Latihan014Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput2.getText().toString().equals("")) {
                    Toast.makeText(Latihan014Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput3.getText().toString().equals("")) {
                    Toast.makeText(Latihan014Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput4.getText().toString().equals("")) {
                    Toast.makeText(Latihan014Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput5.getText().toString().equals("")) {
                    Toast.makeText(Latihan014Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput6.getText().toString().equals("")) {
                    Toast.makeText(Latihan014Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput7.getText().toString().equals("")) {
                    Toast.makeText(Latihan014Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput8.getText().toString().equals("")) {
                    Toast.makeText(Latihan014Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput9.getText().toString().equals("")) {
                    Toast.makeText(Latihan014Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput10.getText().toString().equals("")) {
                    Toast.makeText(Latihan014Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // The results are shown before the loop of checks, so the ticks and crosses
                    // set below appear inside an already visible panel.
                    showResultViews();
                    // Both sides are trimmed and upper-cased before comparison. For example, " Are
                    // Not Flying " becomes "ARE NOT FLYING" and matches. Spacing between words
                    // must still match exactly, so "are  not flying" with two spaces fails.
                    if (answerInput1.getText().toString().trim().toUpperCase().equals(expectedAnswer1.trim().toUpperCase())||answerInput1.getText().toString().trim().toUpperCase().equals(alternativeAnswer1.trim().toUpperCase())) {
                        correctMark1.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        // A wrong item shows the cross together with its answer key. A correct one
                        // shows only the tick.
                        wrongMark1.setVisibility(View.VISIBLE);
                        answerText1.setVisibility(View.VISIBLE);
                    }
                    if (answerInput2.getText().toString().trim().toUpperCase().equals(expectedAnswer2.trim().toUpperCase())||answerInput2.getText().toString().trim().toUpperCase().equals(alternativeAnswer2.trim().toUpperCase())) {
                        correctMark2.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark2.setVisibility(View.VISIBLE);
                        answerText2.setVisibility(View.VISIBLE);
                    }
                    if (answerInput3.getText().toString().trim().toUpperCase().equals(expectedAnswer3.trim().toUpperCase())||answerInput3.getText().toString().trim().toUpperCase().equals(alternativeAnswer3.trim().toUpperCase())) {
                        correctMark3.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark3.setVisibility(View.VISIBLE);
                        answerText3.setVisibility(View.VISIBLE);
                    }
                    if (answerInput4.getText().toString().trim().toUpperCase().equals(expectedAnswer4.trim().toUpperCase())||answerInput4.getText().toString().trim().toUpperCase().equals(alternativeAnswer4.trim().toUpperCase())) {
                        correctMark4.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark4.setVisibility(View.VISIBLE);
                        answerText4.setVisibility(View.VISIBLE);
                    }
                    if (answerInput5.getText().toString().trim().toUpperCase().equals(expectedAnswer5.trim().toUpperCase())||answerInput5.getText().toString().trim().toUpperCase().equals(alternativeAnswer5.trim().toUpperCase())) {
                        correctMark5.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark5.setVisibility(View.VISIBLE);
                        answerText5.setVisibility(View.VISIBLE);
                    }
                    if (answerInput6.getText().toString().trim().toUpperCase().equals(expectedAnswer6.trim().toUpperCase())||answerInput6.getText().toString().trim().toUpperCase().equals(alternativeAnswer6.trim().toUpperCase())) {
                        correctMark6.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark6.setVisibility(View.VISIBLE);
                        answerText6.setVisibility(View.VISIBLE);
                    }
                    if (answerInput7.getText().toString().trim().toUpperCase().equals(expectedAnswer7.trim().toUpperCase())||answerInput7.getText().toString().trim().toUpperCase().equals(alternativeAnswer7.trim().toUpperCase())) {
                        correctMark7.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark7.setVisibility(View.VISIBLE);
                        answerText7.setVisibility(View.VISIBLE);
                    }
                    if (answerInput8.getText().toString().trim().toUpperCase().equals(expectedAnswer8.trim().toUpperCase())||answerInput8.getText().toString().trim().toUpperCase().equals(alternativeAnswer8.trim().toUpperCase())) {
                        correctMark8.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark8.setVisibility(View.VISIBLE);
                        answerText8.setVisibility(View.VISIBLE);
                    }
                    if (answerInput9.getText().toString().trim().toUpperCase().equals(expectedAnswer9.trim().toUpperCase())||answerInput9.getText().toString().trim().toUpperCase().equals(alternativeAnswer9.trim().toUpperCase())) {
                        correctMark9.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark9.setVisibility(View.VISIBLE);
                        answerText9.setVisibility(View.VISIBLE);
                    }
                    if (answerInput10.getText().toString().trim().toUpperCase().equals(expectedAnswer10.trim().toUpperCase())||answerInput10.getText().toString().trim().toUpperCase().equals(alternativeAnswer10.trim().toUpperCase())) {
                        correctMark10.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark10.setVisibility(View.VISIBLE);
                        answerText10.setVisibility(View.VISIBLE);
                    }
                    // Each item is worth 10 points. For example, 7 correct gives 3 wrong and a
                    // score of 70, so the score ranges from 0 to 100 in steps of 10.
                    wrongCount = 10 - correctCount;
                    scoreValue = 10 * correctCount;
                    // The displayed values carry a leading ": ", while the stored value uses
                    // scoreString instead.
                    correctCountText.setText(": " + String.valueOf(correctCount));
                    wrongCountText.setText(": " + String.valueOf(wrongCount));
                    scoreText.setText(": " + String.valueOf(scoreValue));

                    // Zero-pad the score to three digits before storing it
                    if (scoreValue < 10) {
                        // A score of 0, the only value below 10 that this grading can produce,
                        // becomes "000".
                        scoreString = "00" + scoreValue;
                    } else {
                        // 100 stays "100", and the middle range gets one zero: 70 becomes "070".
                        // All results are three characters, so stored text scores stay the same
                        // length.
                        if (scoreValue >= 100) {
                            scoreString = String.valueOf(scoreValue);
                        } else {
                            scoreString = "0" + scoreValue;
                        }
                    }

                    // The Handler is created on the main thread inside this Runnable, so saveScore
                    // runs on the main looper 700 ms after the results appear, not immediately
                    // within the click.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // This relies on scoreValue, scoreString and savedScore being
                                    // set earlier. Grading sets the first two, and onCreate loads
                                    // the third.
                                    saveScore();
                                }
                            }, 700);
                        }
                    });
                }
            }
        });

        // The close button only becomes visible after grading. Closing ends the activity, and any
        // save already posted is left to the handler.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Any exception during ad setup is caught and printed, so a failure there, such as a
        // missing container or a failed decrypt, never stops the exercise screen from working.
        try {

            // The container is found under the id adView in the layout. The banner is created in
            // code and added to it rather than declared in the layout.
            LinearLayout ad_container = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            // The size is set before the unit id and before loadAd, since the banner needs both in
            // place when the request is made.
            adView.setAdSize(AdSize.BANNER);
            // The unit id is passed through AesCipherHelper.decrypt together with the banner_id
            // string resource and the AesCipherHelper bannerKey before being set.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            // The request is built with default settings, with no extra targeting or parameters
            // added.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The banner fills the container's width and takes its own height.
            ad_container.addView(adView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

        } catch (Exception e) {
            // Only a stack trace is printed, and the container stays empty when setup fails.
            e.printStackTrace();
        }
    }
}
