/*
 * Presents a ten-question fill-in exercise, grades it once and keeps the best score for lesson
 * "027" in ExerciseDatabase. onCreate binds every view, hides all grading feedback with
 * hideResults, reads the stored best into savedScore with loadSavedScore, and fills in the prompts
 * and key answers. The check button first requires all ten inputs to be non-empty. It then calls
 * showResults, compares each answer without regard to case against a full and a short negative
 * form, and sets correctCount, wrongCount, score and the padded scoreText. About 700 ms later
 * saveScore writes scoreText only if score beats savedScore. The close button finishes the
 * activity, and a banner ad is set up inside a try block.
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
 * Keeps each widget of the exercise in its own field, ten per kind, so every question is handled
 * by its own statement rather than by an index.
 */
public class Latihan027Activity extends AppCompatActivity {

    Button checkButton, closeButton;
    /**
     * One input per question; showResults disables all ten, so answers cannot be edited once they
     * are graded.
     */
    EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5, answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;

    TextView instructionView, questionView1, questionView2, questionView3, questionView4, questionView5,questionView6, questionView7, questionView8, questionView9, questionView10;
    /**
     * The ten key-answer views are filled in onCreate but stay hidden until their question is
     * graded wrong; the last three views show the totals and the score.
     */
    TextView correctAnswerView1,correctAnswerView2,correctAnswerView3,correctAnswerView4,correctAnswerView5,correctAnswerView6,
            correctAnswerView7,correctAnswerView8,correctAnswerView9, correctAnswerView10, correctCountView, wrongCountView, scoreView;
    /**
     * For each question number both marks start hidden, and grading makes exactly one of the pair
     * visible.
     */
    ImageView wrongMark1,wrongMark2,wrongMark3,wrongMark4,wrongMark5,wrongMark6,wrongMark7,wrongMark8,wrongMark9,wrongMark10;
    ImageView rightMark1,rightMark2,rightMark3,rightMark4,rightMark5,rightMark6,rightMark7,rightMark8,rightMark9,rightMark10;
    LinearLayout resultLayout;

    // Lessoncode and result data
    String lessonCode = "027", scoreText;

    // Database variables
    ExerciseDatabase scoreDatabase;
    SQLiteDatabase database;
    Cursor cursor;
    /**
     * Best stored score for this lesson; it stays 0 when the database has no row, so any score
     * above 0 is then saved.
     */
    int savedScore;
    /**
     * The activity itself, used by saveScore to open the database, while loadSavedScore uses the
     * application context.
     */
    Context context = this;

    // Soals and answers
    String
    instructionText = "Lengkapi kalimat dibawah ini dengar benar. Gunakan Past Continuous Tense dalam pernyataan!\t",
    prompt1 = "Julia ..... tea. (not/to drink)\t",
    prompt2 = "They ..... the Internet. (not/to surf)\t",
    prompt3 = "My brother ..... yesterday. (not/to sail)\t",
    prompt4 = "Oliver ..... jokes. (not/to tell)\t",
    prompt5 = "The children ..... their room. (not/to tidy)\t",
    prompt6 = "We ..... ringtones. (not/to download)\t",
    prompt7 = "Claire ..... her T-shirt. (not/to wash)\t",
    prompt8 = "He ..... his homework. (not/to do)\t",
    prompt9 = "Their parents ..... e-mails. (not/to write)\t",
    prompt10 = "Our dog ..... after the white cat. (not/to run)\t",
    answerText1 = "was not drinking\t",
    answerText2 = "were not surfing\t",
    answerText3 = "was not sailing\t",
    answerText4 = "was not telling\t",
    answerText5 = "were not tidying\t",
    answerText6 = "were not downloading\t",
    answerText7 = "was not washing\t",
    answerText8 = "was not doing\t",
    answerText9 = "were not writing\t",
    answerText10 = "was not running\t",
    altAnswerText1 = "wasn't drinking\t",
    altAnswerText2 = "weren't surfing\t",
    altAnswerText3 = "wasn't sailing\t",
    altAnswerText4 = "wasn't telling\t",
    altAnswerText5 = "weren't tidying\t",
    altAnswerText6 = "weren't downloading\t",
    altAnswerText7 = "wasn't washing\t",
    altAnswerText8 = "wasn't doing\t",
    altAnswerText9 = "weren't writing\t",
    altAnswerText10 = "wasn't running\t";
    /**
     * Totals written by the check handler; correctCount is only ever incremented, and grading runs
     * once per activity because showResults hides the check button.
     */
    int  correctCount = 0, wrongCount = 0, score = 0;

    /** Get stored scores */
    public void loadSavedScore() {
        // Each call creates a new helper and opens a readable database, and the helper is closed
        // before the method returns.
        scoreDatabase = new ExerciseDatabase(getApplicationContext());
        database = scoreDatabase.getReadableDatabase();
        // Looks up the best-score row for this lesson code.
        cursor = scoreDatabase.getBestScore(database, lessonCode);
        if (cursor.moveToFirst()) {
            // Column 1 holds the score as text, for example "070", which parseInt turns into 70;
            // only the first row is read, and with no row savedScore keeps its previous value.
            savedScore = Integer.parseInt(cursor.getString(1));
         }
        // The cursor is closed before its helper, so it is released while its database is still
        // open.
        cursor.close();
        scoreDatabase.close();
    }

    /** Save scores to database when higher than the stored one */
    public void saveScore() {
        // Strict comparison, so an equal score writes nothing: saved 70 with a new 70 leaves the
        // row alone, while a new 80 replaces it; this relies on loadSavedScore having run in
        // onCreate.
        if (savedScore < score) {
            // scoreText is the three-character padded form set by the check handler just before
            // this method is scheduled.
            String scoreValue = scoreText;
            scoreDatabase = new ExerciseDatabase(context);
            database = scoreDatabase.getWritableDatabase();
            // Passes lessonCode as both the first and second argument, followed by the padded
            // score string and the writable database.
            scoreDatabase.updateExercise(lessonCode, lessonCode, scoreValue, database);
            scoreDatabase.close();
        }
    }

    /** Hide result layout and buttons activity */
    public void hideResults() {
        // Hides all grading feedback so the exercise opens with only prompts and empty inputs;
        // grading later reveals just the marks and key answers it needs.
        correctAnswerView1.setVisibility(View.GONE);
        correctAnswerView2.setVisibility(View.GONE);
        correctAnswerView3.setVisibility(View.GONE);
        correctAnswerView4.setVisibility(View.GONE);
        correctAnswerView5.setVisibility(View.GONE);
        correctAnswerView6.setVisibility(View.GONE);
        correctAnswerView7.setVisibility(View.GONE);
        correctAnswerView8.setVisibility(View.GONE);
        correctAnswerView9.setVisibility(View.GONE);
        correctAnswerView10.setVisibility(View.GONE);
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
        // The summary and the close button stay hidden until showResults runs.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
    }

    /** Show result layout and button activity */
    public void showResults() {
        // Swaps the check button for the close button, which is why the grading branch of the
        // check handler can run only once per activity.
        resultLayout.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        checkButton.setVisibility(View.GONE);
        // Inputs are locked so the answers beside the shown marks cannot change after grading.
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
        // Every id looked up below must exist in this layout, since the results are used later
        // without null checks.
        setContentView(R.layout.activity_latihan001);

        // All binding happens before hideResults and the setText calls, which rely on these fields
        // being set.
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
        correctAnswerView1 = (TextView) findViewById(R.id.isi1);
        correctAnswerView2 = (TextView) findViewById(R.id.isi2);
        correctAnswerView3 = (TextView) findViewById(R.id.isi3);
        correctAnswerView4 = (TextView) findViewById(R.id.isi4);
        correctAnswerView5 = (TextView) findViewById(R.id.isi5);
        correctAnswerView6 = (TextView) findViewById(R.id.isi6);
        correctAnswerView7 = (TextView) findViewById(R.id.isi7);
        correctAnswerView8 = (TextView) findViewById(R.id.isi8);
        correctAnswerView9 = (TextView) findViewById(R.id.isi9);
        correctAnswerView10 = (TextView) findViewById(R.id.isi10);
        correctCountView = (TextView) findViewById(R.id.jumlah_benar);
        wrongCountView = (TextView) findViewById(R.id.jumlah_salah);
        scoreView = (TextView) findViewById(R.id.nilai);
        wrongMark1 = (ImageView) findViewById(R.id.image_salah1);
        wrongMark2 = (ImageView) findViewById(R.id.image_salah2);
        wrongMark3 = (ImageView) findViewById(R.id.image_salah3);
        wrongMark4 = (ImageView) findViewById(R.id.image_salah4);
        wrongMark5 = (ImageView) findViewById(R.id.image_salah5);
        wrongMark6 = (ImageView) findViewById(R.id.image_salah6);
        wrongMark7 = (ImageView) findViewById(R.id.image_salah7);
        wrongMark8 = (ImageView) findViewById(R.id.image_salah8);
        wrongMark9 = (ImageView) findViewById(R.id.image_salah9);
        wrongMark10 = (ImageView) findViewById(R.id.image_salah10);
        rightMark1 = (ImageView) findViewById(R.id.image_benar1);
        rightMark2 = (ImageView) findViewById(R.id.image_benar2);
        rightMark3 = (ImageView) findViewById(R.id.image_benar3);
        rightMark4 = (ImageView) findViewById(R.id.image_benar4);
        rightMark5 = (ImageView) findViewById(R.id.image_benar5);
        rightMark6 = (ImageView) findViewById(R.id.image_benar6);
        rightMark7 = (ImageView) findViewById(R.id.image_benar7);
        rightMark8 = (ImageView) findViewById(R.id.image_benar8);
        rightMark9 = (ImageView) findViewById(R.id.image_benar9);
        rightMark10 = (ImageView) findViewById(R.id.image_benar10);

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

        // Runs only after every view is bound, so feedback is hidden before the exercise is first
        // shown.
        hideResults();
        // Loaded once at start so saveScore has the stored best to compare against.
        loadSavedScore();
        // trim removes the tab stored at the end of each prompt and answer string before display.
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
        // Key answers are set now but remain hidden; grading reveals only those for wrong items.
        correctAnswerView1.setText(answerText1.trim());
        correctAnswerView2.setText(answerText2.trim());
        correctAnswerView3.setText(answerText3.trim());
        correctAnswerView4.setText(answerText4.trim());
        correctAnswerView5.setText(answerText5.trim());
        correctAnswerView6.setText(answerText6.trim());
        correctAnswerView7.setText(answerText7.trim());
        correctAnswerView8.setText(answerText8.trim());
        correctAnswerView9.setText(answerText9.trim());
        correctAnswerView10.setText(answerText10.trim());

        checkButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View checkView) {

                // Fields are checked in order from 1 to 10 and the chain stops at the first empty
                // one, so only that number is reported. The raw text is tested, so a field holding
                // only spaces passes here and is later graded as wrong.
                if (answerInput1.getText().toString().equals("")) {
                    Toast.makeText(Latihan027Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput2.getText().toString().equals("")) {
                    Toast.makeText(Latihan027Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput3.getText().toString().equals("")) {
                    Toast.makeText(Latihan027Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput4.getText().toString().equals("")) {
                    Toast.makeText(Latihan027Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput5.getText().toString().equals("")) {
                    Toast.makeText(Latihan027Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput6.getText().toString().equals("")) {
                    Toast.makeText(Latihan027Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput7.getText().toString().equals("")) {
                    Toast.makeText(Latihan027Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput8.getText().toString().equals("")) {
                    Toast.makeText(Latihan027Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput9.getText().toString().equals("")) {
                    Toast.makeText(Latihan027Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput10.getText().toString().equals("")) {
                    Toast.makeText(Latihan027Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // Inputs are locked and the summary shown before any marking, so the marks set
                    // below appear on a screen that can no longer change.
                    showResults();
                    // Check key answers one by one
                    if (answerInput1.getText().toString().trim().toUpperCase().equals(answerText1.trim().toUpperCase()) || answerInput1.getText().toString().trim().toUpperCase().equals(altAnswerText1.trim().toUpperCase())) {
                        // Both sides are trimmed and upper-cased, so case and outer spaces are
                        // ignored: " Was Not Drinking " matches "was not drinking", and "wasn't
                        // drinking" is accepted as the short form. Inner spacing must match
                        // exactly, so "was  not drinking" with two spaces counts as wrong.
                        rightMark1.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        // A wrong answer shows the cross mark and reveals the key answer set in
                        // onCreate.
                        wrongMark1.setVisibility(View.VISIBLE);
                        correctAnswerView1.setVisibility(View.VISIBLE);
                    }
                    // Items 2 to 10 repeat the same test, each with its own full key and short
                    // form.
                    if (answerInput2.getText().toString().trim().toUpperCase().equals(answerText2.trim().toUpperCase()) || answerInput2.getText().toString().trim().toUpperCase().equals(altAnswerText2.trim().toUpperCase())) {
                        rightMark2.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark2.setVisibility(View.VISIBLE);
                        correctAnswerView2.setVisibility(View.VISIBLE);
                    }
                    if (answerInput3.getText().toString().trim().toUpperCase().equals(answerText3.trim().toUpperCase()) || answerInput3.getText().toString().trim().toUpperCase().equals(altAnswerText3.trim().toUpperCase())) {
                        rightMark3.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark3.setVisibility(View.VISIBLE);
                        correctAnswerView3.setVisibility(View.VISIBLE);
                    }
                    if (answerInput4.getText().toString().trim().toUpperCase().equals(answerText4.trim().toUpperCase()) || answerInput4.getText().toString().trim().toUpperCase().equals(altAnswerText4.trim().toUpperCase())) {
                        rightMark4.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark4.setVisibility(View.VISIBLE);
                        correctAnswerView4.setVisibility(View.VISIBLE);
                    }
                    if (answerInput5.getText().toString().trim().toUpperCase().equals(answerText5.trim().toUpperCase()) || answerInput5.getText().toString().trim().toUpperCase().equals(altAnswerText5.trim().toUpperCase())) {
                        rightMark5.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark5.setVisibility(View.VISIBLE);
                        correctAnswerView5.setVisibility(View.VISIBLE);
                    }
                    if (answerInput6.getText().toString().trim().toUpperCase().equals(answerText6.trim().toUpperCase()) || answerInput6.getText().toString().trim().toUpperCase().equals(altAnswerText6.trim().toUpperCase())) {
                        rightMark6.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark6.setVisibility(View.VISIBLE);
                        correctAnswerView6.setVisibility(View.VISIBLE);
                    }
                    if (answerInput7.getText().toString().trim().toUpperCase().equals(answerText7.trim().toUpperCase()) || answerInput7.getText().toString().trim().toUpperCase().equals(altAnswerText7.trim().toUpperCase())) {
                        rightMark7.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark7.setVisibility(View.VISIBLE);
                        correctAnswerView7.setVisibility(View.VISIBLE);
                    }
                    if (answerInput8.getText().toString().trim().toUpperCase().equals(answerText8.trim().toUpperCase()) || answerInput8.getText().toString().trim().toUpperCase().equals(altAnswerText8.trim().toUpperCase())) {
                        rightMark8.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark8.setVisibility(View.VISIBLE);
                        correctAnswerView8.setVisibility(View.VISIBLE);
                    }
                    if (answerInput9.getText().toString().trim().toUpperCase().equals(answerText9.trim().toUpperCase()) || answerInput9.getText().toString().trim().toUpperCase().equals(altAnswerText9.trim().toUpperCase())) {
                        rightMark9.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark9.setVisibility(View.VISIBLE);
                        correctAnswerView9.setVisibility(View.VISIBLE);
                    }
                    if (answerInput10.getText().toString().trim().toUpperCase().equals(answerText10.trim().toUpperCase()) || answerInput10.getText().toString().trim().toUpperCase().equals(altAnswerText10.trim().toUpperCase())) {
                        rightMark10.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark10.setVisibility(View.VISIBLE);
                        correctAnswerView10.setVisibility(View.VISIBLE);
                    }
                    // Each item lands in exactly one branch, so the two counts always add up to
                    // 10; for example 7 right gives 3 wrong.
                    wrongCount = 10 - correctCount;
                    // Set values to result fields
                    score = correctCount * 10;
                    // Totals are shown after a ": " prefix, so the labels in the layout read as
                    // "label: value".
                    correctCountView.setText(": " + String.valueOf(correctCount));
                    wrongCountView.setText(": " + String.valueOf(wrongCount));
                    scoreView.setText(": " + String.valueOf(score));
                    // Pads to three characters: 0 becomes "000", 70 becomes "070" and 100 stays
                    // "100". Since score is a multiple of 10, only 0 takes the first branch.
                    if (score < 10) {
                        scoreText = "00" + score;
                    } else if (score < 100) {
                        scoreText = "0" + score;
                    } else {
                        scoreText = String.valueOf(score);
                    }

                    // Save score after 700 milisecond
                    runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // new Handler() binds to the looper of the current thread, which is the
                        // main thread here, so saveScore runs there about 700 ms later.
                        // runOnUiThread runs its Runnable at once because the click already
                        // arrives on the UI thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Reads the score and scoreText fields when it runs; nothing in
                                // this class changes them after grading.
                                saveScore();
                            }
                        }, 700);
                    }
                    });
                }
            }
        });

        // Close activity
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View closeView) {
                // Ends the activity; the score write was already scheduled when grading finished.
                finish();
            }
        });

        // Google AdMob banner
        try {
            // Any exception from here through addView is caught below, so the exercise still works
            // without a banner.
            LinearLayout BannerLayout = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            // Size and unit id are both set on the new view before loadAd is called.
            mAdView.setAdSize(AdSize.BANNER);
            // The banner id is stored in bannerKey in an encoded form and decoded with
            // AesCipherHelper and the banner_id resource before use.
            String adid = new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id));
            // If decoding throws, control goes straight to the catch block and no ad is requested.
            mAdView.setAdUnitId(adid);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The banner fills the width of the container and takes only the height it needs.
            BannerLayout.addView(mAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // Errors are only printed, so a banner failure never stops the exercise.
            e.printStackTrace();
        }
    }
}
