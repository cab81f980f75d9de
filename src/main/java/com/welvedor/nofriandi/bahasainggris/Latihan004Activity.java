/*
 * Runs a ten-item fill-in-the-blank drill on negative Simple Present forms, grades it once, and
 * keeps the best score in a local SQLite table. onCreate binds every view, hides all result
 * markers and reads the stored best score for levelCode, then fills the questions and the answer
 * hints from the string fields. The check button grades nothing until all ten inputs are
 * non-empty; it then locks the inputs, marks each item right or wrong, and shows the counts and a
 * percentage. About 700 ms later, saveScore writes the zero-padded score only if it beats the
 * savedScore that loadSavedScore read. A banner ad is added at the end of onCreate inside a try
 * block.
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
 * Each of the ten items is held in its own numbered field and handled by its own copied block, so
 * changing the item count means editing every numbered group, the grading blocks, and the constant
 * 10 used when scoring.
 */
public class Latihan004Activity extends AppCompatActivity {
    /**
     * Best score read from the database for this level. It starts at the int default 0 and stays 0
     * when no row exists, so a first attempt is saved whenever it scores above 0.
     */
    int savedScore;

    /**
     * Key for this exercise's row in ExerciseDatabase; it is used both when reading and when
     * writing the score.
     */
    String levelCode = "004";
    /**
     * Every text constant here ends in a tab, and each is trimmed before it is displayed or
     * compared, so the tab never reaches the screen or the grading.
     */
    String instructionText = "Pilih frasa yang benar dan bentuk kalimat negatif Simple Present (don't atau doesn't)\t";
    /**
     * Question i pairs with answerShorti and answerLongi by number; the blank is shown as five
     * dots.
     */
    String sentence1 = "I ..... stay at home.\t";
    String sentence2 = "We ..... wash the family car.\t";
    String sentence3 = "Doris ..... do her homework.\t";
    String sentence4 = "They ..... go to bed at 8.30 pm.\t";
    String sentence5 = "Kevin ..... open his workbook.\t";
    String sentence6 = "Our hamster ..... eat apples.\t";
    String sentence7 = "You ..... chat with your friends.\t";
    String sentence8 = "She ..... use a ruler.\t";
    String sentence9 = "Max, Frank and Steve ..... skate in the yard.\t";
    String sentence10 = "The boy ..... throw stones.\t";
    /**
     * Contracted answers. Each is also the hint text that appears under a question answered
     * wrongly.
     */
    String answerShort1 = "don't\t";
    String answerShort2 = "don't\t";
    String answerShort3 = "doesn't\t";
    String answerShort4 = "don't\t";
    String answerShort5 = "doesn't\t";
    String answerShort6 = "doesn't\t";
    String answerShort7 = "don't\t";
    String answerShort8 = "doesn't\t";
    String answerShort9 = "don't\t";
    String answerShort10 = "doesn't\t";
    /**
     * Full forms accepted as alternatives, so "do not" counts for an item whose contraction is
     * "don't".
     */
    String answerLong1 = "do not\t";
    String answerLong2 = "do not\t";
    String answerLong3 = "does not\t";
    String answerLong4 = "do not\t";
    String answerLong5 = "does not\t";
    String answerLong6 = "does not\t";
    String answerLong7 = "do not\t";
    String answerLong8 = "does not\t";
    String answerLong9 = "do not\t";
    String answerLong10 = "does not\t";
    /**
     * Grading totals. correctAnswers is only ever incremented and is never reset, so a correct
     * total depends on grading running once; the check button is hidden after the first complete
     * check.
     */
    int correctAnswers = 0;
    int wrongAnswers = 0;
    int scorePercent = 0;
    /**
     * Score as three characters ("000" to "100"), built in the click handler before saveScore
     * reads it.
     */
    String scoreText;

    /**
     * Captured at construction so inner classes and saveScore can reach the Activity as a Context.
     */
    Context activityContext = this;

    /**
     * Reassigned on each load or save; each method opens and closes its own helper instance, so no
     * connection is kept between calls.
     */
    ExerciseDatabase dbHelper;
    SQLiteDatabase database;
    Cursor cursor;

    Button checkButton, closeButton;

    /**
     * The answerHint views show the correct short answer and become visible only for wrong items.
     */
    TextView instruction,
            question1,
            question2,
            question3,
            question4,
            question5,
            question6,
            question7,
            question8,
            question9,
            question10,
            answerHint1,
            answerHint2,
            answerHint3,
            answerHint4,
            answerHint5,
            answerHint6,
            answerHint7,
            answerHint8,
            answerHint9,
            answerHint10,
            correctCountView,
            wrongCountView,
            scoreView;

    /**
     * For each item exactly one of the pair is made visible after grading: correctImage when it
     * matches, wrongImage otherwise.
     */
    ImageView wrongImage1,
            wrongImage2,
            wrongImage3,
            wrongImage4,
            wrongImage5,
            wrongImage6,
            wrongImage7,
            wrongImage8,
            wrongImage9,
            wrongImage10,
            correctImage1,
            correctImage2,
            correctImage3,
            correctImage4,
            correctImage5,
            correctImage6,
            correctImage7,
            correctImage8,
            correctImage9,
            correctImage10;

    /**
     * Learner inputs; they are disabled by showResults so answers cannot change after grading.
     */
    EditText answerInput1,
            answerInput2,
            answerInput3,
            answerInput4,
            answerInput5,
            answerInput6,
            answerInput7,
            answerInput8,
            answerInput9,
            answerInput10;

    /**
     * Panel holding the correct, wrong and score counts; it stays hidden until a complete check.
     */
    LinearLayout resultLayout;

    /**
     * Reads this level's stored best score into savedScore. It must run before any save, because
     * saveScore compares against it.
     */
    public void loadSavedScore() {
        dbHelper = new ExerciseDatabase(getApplicationContext());
        database = dbHelper.getReadableDatabase();
        cursor = dbHelper.getBestScore(database, levelCode);
        // With no matching row the branch is skipped and savedScore keeps its previous value.
        if (cursor.moveToFirst()) {
            savedScore = 0;
            // Column 1 of the returned row holds the score as text such as "070", which parses to
            // 70, so the zero padding added when saving does not affect the comparison.
            savedScore += Integer.parseInt(cursor.getString(1));
        }
        // The cursor is closed before the helper so the database is released only after reading
        // has finished.
        cursor.close();
        dbHelper.close();
    }

    /**
     * Writes scoreText only when this attempt beats the stored best. Example: stored 60 and new 70
     * saves "070"; stored 70 and new 70 saves nothing, because the test is strict.
     */
    public void saveScore() {
        if (savedScore < scorePercent) {
            String examCode = this.levelCode;
            String scoreText = this.scoreText;
            dbHelper = new ExerciseDatabase(activityContext);
            database = dbHelper.getWritableDatabase();
            // levelCode is passed twice, once directly and once through examCode, together with
            // the padded score text and the writable database.
            dbHelper.updateExercise(levelCode, examCode, scoreText, database);
            dbHelper.close();
        }
    }

    /**
     * Resets the screen to its ungraded state: every hint, tick and cross, the result panel and
     * the close button are removed from layout. The check button is left as it is.
     */
    public void hideResults() {
        answerHint1.setVisibility(View.GONE);
        answerHint2.setVisibility(View.GONE);
        answerHint3.setVisibility(View.GONE);
        answerHint4.setVisibility(View.GONE);
        answerHint5.setVisibility(View.GONE);
        answerHint6.setVisibility(View.GONE);
        answerHint7.setVisibility(View.GONE);
        answerHint8.setVisibility(View.GONE);
        answerHint9.setVisibility(View.GONE);
        answerHint10.setVisibility(View.GONE);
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
        // GONE rather than INVISIBLE, so hidden markers and the panel take no space until grading
        // shows them.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
    }

    /**
     * Switches to the graded state. It runs before the per-item marking, which then shows only the
     * markers that apply.
     */
    public void showResults() {
        resultLayout.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        // Hiding the check button is what stops a second grading pass from adding onto
        // correctAnswers again.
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


    /**
     * Order matters here: views are bound first, hideResults and loadSavedScore need those
     * bindings and the score, then texts are filled, listeners attached, and the ad is added last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout resource named for exercise 001 is used here as well; the ids bound below
        // must exist in it.
        setContentView(R.layout.activity_latihan001);


        // Item views are found by numbered ids (soal, isi, jawaban, image_benar, image_salah), so
        // item n of the layout must match field n here.
        instruction = (TextView) findViewById(R.id.instruksi_soal);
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
        answerHint1 = (TextView) findViewById(R.id.isi1);
        answerHint2 = (TextView) findViewById(R.id.isi2);
        answerHint3 = (TextView) findViewById(R.id.isi3);
        answerHint4 = (TextView) findViewById(R.id.isi4);
        answerHint5 = (TextView) findViewById(R.id.isi5);
        answerHint6 = (TextView) findViewById(R.id.isi6);
        answerHint7 = (TextView) findViewById(R.id.isi7);
        answerHint8 = (TextView) findViewById(R.id.isi8);
        answerHint9 = (TextView) findViewById(R.id.isi9);
        answerHint10 = (TextView) findViewById(R.id.isi10);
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

        // Hides every result view before anything is shown, so the screen opens in the unanswered
        // state.
        hideResults();
        // Loads the best score now so it is ready well before the delayed save that follows a
        // check.
        loadSavedScore();

        // Trimming removes the tab that ends each constant.
        instruction.setText(instructionText.trim());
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
        // Hints are filled at startup but stay GONE until an item is graded wrong.
        answerHint1.setText(answerShort1.trim());
        answerHint2.setText(answerShort2.trim());
        answerHint3.setText(answerShort3.trim());
        answerHint4.setText(answerShort4.trim());
        answerHint5.setText(answerShort5.trim());
        answerHint6.setText(answerShort6.trim());
        answerHint7.setText(answerShort7.trim());
        answerHint8.setText(answerShort8.trim());
        answerHint9.setText(answerShort9.trim());
        answerHint10.setText(answerShort10.trim());

        // Grades the whole drill. Empty inputs are checked in order from item 1, and only the
        // first empty one is reported, one toast per tap.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the raw text, so an input holding only spaces passes this check, then
                // trims to "" and is graded wrong.
                if (answerInput1.getText().toString().equals("")) {
                    Toast.makeText(Latihan004Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput2.getText().toString().equals("")) {
                    Toast.makeText(Latihan004Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput3.getText().toString().equals("")) {
                    Toast.makeText(Latihan004Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput4.getText().toString().equals("")) {
                    Toast.makeText(Latihan004Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput5.getText().toString().equals("")) {
                    Toast.makeText(Latihan004Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput6.getText().toString().equals("")) {
                    Toast.makeText(Latihan004Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput7.getText().toString().equals("")) {
                    Toast.makeText(Latihan004Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput8.getText().toString().equals("")) {
                    Toast.makeText(Latihan004Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput9.getText().toString().equals("")) {
                    Toast.makeText(Latihan004Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput10.getText().toString().equals("")) {
                    Toast.makeText(Latihan004Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // Locks the inputs and shows the result panel before the items are marked.
                    showResults();

                    // Both sides are trimmed and upper-cased, so "Don't " and "DO NOT" both match
                    // item 1. Any other spelling, including a different apostrophe character, is
                    // graded wrong.
                    if (answerInput1.getText().toString().trim().toUpperCase().equals(answerShort1.trim().toUpperCase())
                            || ((answerInput1.getText().toString().trim().toUpperCase()).equals(answerLong1.trim().toUpperCase()))) {
                        correctImage1.setVisibility(View.VISIBLE);
                        correctAnswers = correctAnswers + 1;
                    } else {
                        // A wrong item shows the cross and reveals the short-form hint as the
                        // correct answer.
                        wrongImage1.setVisibility(View.VISIBLE);
                        answerHint1.setVisibility(View.VISIBLE);
                    }

                    if (answerInput2.getText().toString().trim().toUpperCase().equals(answerShort2.trim().toUpperCase())
                            || ((answerInput2.getText().toString().trim().toUpperCase()).equals(answerLong2.trim().toUpperCase()))) {
                        correctImage2.setVisibility(View.VISIBLE);
                        correctAnswers = correctAnswers + 1;
                    } else {
                        wrongImage2.setVisibility(View.VISIBLE);
                        answerHint2.setVisibility(View.VISIBLE);
                    }

                    if (answerInput3.getText().toString().trim().toUpperCase().equals(answerShort3.trim().toUpperCase())
                            || ((answerInput3.getText().toString().trim().toUpperCase()).equals(answerLong3.trim().toUpperCase()))) {
                        correctImage3.setVisibility(View.VISIBLE);
                        correctAnswers = correctAnswers + 1;
                    } else {
                        wrongImage3.setVisibility(View.VISIBLE);
                        answerHint3.setVisibility(View.VISIBLE);
                    }

                    if (answerInput4.getText().toString().trim().toUpperCase().equals(answerShort4.trim().toUpperCase())
                            || ((answerInput4.getText().toString().trim().toUpperCase()).equals(answerLong4.trim().toUpperCase()))) {
                        correctImage4.setVisibility(View.VISIBLE);
                        correctAnswers = correctAnswers + 1;
                    } else {
                        wrongImage4.setVisibility(View.VISIBLE);
                        answerHint4.setVisibility(View.VISIBLE);
                    }

                    if (answerInput5.getText().toString().trim().toUpperCase().equals(answerShort5.trim().toUpperCase())
                            || ((answerInput5.getText().toString().trim().toUpperCase()).equals(answerLong5.trim().toUpperCase()))) {
                        correctImage5.setVisibility(View.VISIBLE);
                        correctAnswers = correctAnswers + 1;
                    } else {
                        wrongImage5.setVisibility(View.VISIBLE);
                        answerHint5.setVisibility(View.VISIBLE);
                    }

                    if (answerInput6.getText().toString().trim().toUpperCase().equals(answerShort6.trim().toUpperCase())
                            || ((answerInput6.getText().toString().trim().toUpperCase()).equals(answerLong6.trim().toUpperCase()))) {
                        correctImage6.setVisibility(View.VISIBLE);
                        correctAnswers = correctAnswers + 1;
                    } else {
                        wrongImage6.setVisibility(View.VISIBLE);
                        answerHint6.setVisibility(View.VISIBLE);
                    }

                    if (answerInput7.getText().toString().trim().toUpperCase().equals(answerShort7.trim().toUpperCase())
                            || ((answerInput7.getText().toString().trim().toUpperCase()).equals(answerLong7.trim().toUpperCase()))) {
                        correctImage7.setVisibility(View.VISIBLE);
                        correctAnswers = correctAnswers + 1;
                    } else {
                        wrongImage7.setVisibility(View.VISIBLE);
                        answerHint7.setVisibility(View.VISIBLE);
                    }

                    if (answerInput8.getText().toString().trim().toUpperCase().equals(answerShort8.trim().toUpperCase())
                            || ((answerInput8.getText().toString().trim().toUpperCase()).equals(answerLong8.trim().toUpperCase()))) {
                        correctImage8.setVisibility(View.VISIBLE);
                        correctAnswers = correctAnswers + 1;
                    } else {
                        wrongImage8.setVisibility(View.VISIBLE);
                        answerHint8.setVisibility(View.VISIBLE);
                    }

                    if (answerInput9.getText().toString().trim().toUpperCase().equals(answerShort9.trim().toUpperCase())
                            || ((answerInput9.getText().toString().trim().toUpperCase()).equals(answerLong9.trim().toUpperCase()))) {
                        correctImage9.setVisibility(View.VISIBLE);
                        correctAnswers = correctAnswers + 1;
                    } else {
                        wrongImage9.setVisibility(View.VISIBLE);
                        answerHint9.setVisibility(View.VISIBLE);
                    }

                    if (answerInput10.getText().toString().trim().toUpperCase().equals(answerShort10.trim().toUpperCase())
                            || ((answerInput10.getText().toString().trim().toUpperCase()).equals(answerLong10.trim().toUpperCase()))) {
                        correctImage10.setVisibility(View.VISIBLE);
                        correctAnswers = correctAnswers + 1;
                    } else {
                        wrongImage10.setVisibility(View.VISIBLE);
                        answerHint10.setVisibility(View.VISIBLE);
                    }

                    // Derived, not counted: with 7 correct, wrongAnswers is 10 - 7 = 3.
                    wrongAnswers = 10 - correctAnswers;
                    // Each item is worth 10 points, so 7 correct gives 70 and the range is 0 to
                    // 100.
                    scorePercent = correctAnswers * 10;

                    // The labels live in the layout; these views show only ": " and the number.
                    correctCountView.setText(": " + String.valueOf(correctAnswers));
                    wrongCountView.setText(": " + String.valueOf(wrongAnswers));
                    scoreView.setText(": " + String.valueOf(scorePercent));

                    // Stored score is zero-padded to three digits
                    if (scorePercent < 10) {
                        // Only a score of 0 is below 10, since scores are multiples of 10, so this
                        // yields "000".
                        scoreText = "00" + scorePercent;
                    } else if (scorePercent >= 100) {
                        // Only a full score of 100 reaches this branch, and it already has three
                        // digits.
                        scoreText = String.valueOf(scorePercent);
                    } else {
                        // Covers 10 to 90; for example 70 becomes "070".
                        scoreText = "0" + scorePercent;
                    }
                    // onClick already runs on the UI thread, where runOnUiThread runs the block at
                    // once, and the Handler created inside is tied to the main looper.
                    Latihan004Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The save runs 700 ms after grading, on the main thread. It reads
                            // savedScore, scorePercent and scoreText from the fields, which
                            // already hold this attempt's values by then.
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
        // The close button appears only after grading, so this path ends the Activity once results
        // have been shown.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The score save is posted 700 ms after grading; if the Activity is closed before
                // that, the posted Runnable still runs on the main looper.
                finish();

            }
        });

        // Any exception while building the banner is caught and logged, so an ad failure never
        // stops the exercise screen from working.
        try {
            LinearLayout adLayout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            // The banner is created in code and placed into the layout's adView container rather
            // than declared in XML.
            adView.setAdSize(AdSize.BANNER);
            // The unit id comes from an AesCipherHelper lookup, which receives the banner_id string
            // resource as its second argument.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            // A default request with no targeting options.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The banner fills the container's width and takes only the height it needs.
            adLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // The stack trace is the only record of an ad failure; the container is then left
            // empty.
            e.printStackTrace();
        }


    }


}
