/*
 * Runs a ten-question English verb exercise on one screen and keeps the best score for the level
 * in a local database. onCreate binds the views, hides every result view, reads the stored best
 * score, fills in the question and answer texts, wires the two buttons and adds a banner ad.
 * Pressing the check button first refuses to grade while any answer box is empty; after that it
 * grades all ten answers, shows the counts and score, locks the inputs and, 700 ms later, writes
 * the score only if it beats the stored one. The close button ends the activity.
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

/**
 * Each question number N from 1 to 10 uses one group of members with the same suffix (question
 * text, answer form, alternate form, input box, hint view, correct mark and wrong mark), so adding
 * or changing a question means touching each of them.
 */
public class Latihan002Activity extends AppCompatActivity {

    /**
     * Key for this exercise's row in the score database; it is passed to both the read and the
     * write, so it must match the row the database helper expects.
     */
    String levelCode = "002";
    /**
     * Three-digit text form of score, built in the check handler before saveScore runs; it stays
     * null until the first grading.
     */
    String scoreCode;
    /**
     * Best score read by loadSavedScore; it stays 0 when no row is found, so a first attempt is
     * saved only if it scores above 0.
     */
    int savedScore;
    /**
     * Incremented once per correctly answered question during grading, so it ranges from 0 to 10.
     */
    int correctCount=0;
    int wrongCount=0;
    /**
     * Always correctCount times 10 after grading, so one of 0, 10, ..., 100.
     */
    int score=0;
    /**
     * Same object as the activity, kept so code inside listeners can pass a Context without
     * qualifying this.
     */
    Context activityContext = Latihan002Activity.this;

    /**
     * Shown with trim(), which removes the trailing tab; the inner newlines are kept, so the
     * instruction shows as several lines.
     */
    String instructionText = "Masukkan bentuk kata kerja yang benar ke dalam titik-titik. Gunakan Simple Present dalam pernyataan.\n" +
            "\n" +
            "Contoh:\n" +
            "We often .... her name. (to shout)\n" +
            "\n" +
            "Jawaban:\n" +
            "shout\t";

    /**
     * Each question text ends in a tab that onCreate strips with trim() before display.
     */
    String questionText1 = "I ..... good marks. (to get)\t";
    String questionText2 = "Rita ..... exercises. (to do)\t";
    String questionText3 = "We often ..... the table. (to lay)\t";
    String questionText4 = "Tim and Pat ..... pictures. (to upload)\t";
    String questionText5 = "Oliver always ..... fun. (to have)\t";
    String questionText6 = "Maria sometimes ..... their room. (to tidy up)\t";
    String questionText7 = "He often ..... new shoes. (to buy)\t";
    String questionText8 = "The dog never ..... out of the house. (to run)\t";
    String questionText9 = "You ..... your glasses. (to need)\t";
    String questionText10 = "She ..... snakes. (to touch)\t";

    /**
     * Expected answers; the grader compares them after trim() and toUpperCase(), so the trailing
     * tab and letter case never affect a match. They are also the hint text shown under a wrong
     * answer.
     */
    String answerForm1 = "get\t";
    String answerForm2 = "does\t";
    String answerForm3 = "lay\t";
    String answerForm4 = "upload\t";
    String answerForm5 = "has\t";
    String answerForm6 = "tidies up\t";
    String answerForm7 = "buys\t";
    String answerForm8 = "runs\t";
    String answerForm9 = "need\t";
    String answerForm10 = "touches\t";

    /**
     * Second accepted answer per question, tested with the same trim and upper-case rule; an input
     * matching either the main or this form counts as correct.
     */
    String alternateAnswerForm1 = "get\t";
    String alternateAnswerForm2 = "does\t";
    String alternateAnswerForm3 = "lay\t";
    String alternateAnswerForm4 = "upload\t";
    String alternateAnswerForm5 = "has\t";
    String alternateAnswerForm6 = "tidies up\t";
    String alternateAnswerForm7 = "buys\t";
    String alternateAnswerForm8 = "runs\t";
    String alternateAnswerForm9 = "need\t";
    String alternateAnswerForm10 = "touches\t";

    /**
     * Set by loadSavedScore and saveScore each time a helper is opened; it is not closed directly
     * here, only through the helper's close().
     */
    SQLiteDatabase database;
    ExerciseDatabase scoreDbHelper;
    Cursor cursor;

    TextView instructionView;
    TextView questionView1;
    TextView questionView2;
    TextView questionView3;
    TextView questionView4;
    TextView questionView5;
    TextView questionView6;
    TextView questionView7;
    TextView questionView8;
    TextView questionView9;
    TextView questionView10;
    TextView hintView1;
    TextView hintView2;
    TextView hintView3;
    TextView hintView4;
    TextView hintView5;
    TextView hintView6;
    TextView hintView7;
    TextView hintView8;
    TextView hintView9;
    TextView hintView10;
    TextView correctCountView;
    TextView wrongCountView;
    TextView scoreView;
    ImageView wrongMark1;
    ImageView wrongMark2;
    ImageView wrongMark3;
    ImageView wrongMark4;
    ImageView wrongMark5;
    ImageView wrongMark6;
    ImageView wrongMark7;
    ImageView wrongMark8;
    ImageView wrongMark9;
    ImageView wrongMark10;
    ImageView correctMark1;
    ImageView correctMark2;
    ImageView correctMark3;
    ImageView correctMark4;
    ImageView correctMark5;
    ImageView correctMark6;
    ImageView correctMark7;
    ImageView correctMark8;
    ImageView correctMark9;
    ImageView correctMark10;
    Button checkButton;
    Button closeButton;
    EditText answerInput1;
    EditText answerInput2;
    EditText answerInput3;
    EditText answerInput4;
    EditText answerInput5;
    EditText answerInput6;
    EditText answerInput7;
    EditText answerInput8;
    EditText answerInput9;
    EditText answerInput10;
    LinearLayout resultLayout;

    /**
     * Reads the stored best score into savedScore; onCreate calls it once, before any grading.
     */
    public void loadSavedScore(){
        // Open the score database
        scoreDbHelper = new ExerciseDatabase(getApplicationContext());
        // Uses the application context for this read-only access, while saveScore builds its
        // helper from the activity itself.
        database = scoreDbHelper.getReadableDatabase();

        // Load the saved score for this level
        cursor = scoreDbHelper.getBestScore(database, levelCode);
        // moveToFirst() is false on an empty cursor, in which case savedScore keeps its previous
        // value, 0 on a fresh activity.
        if(cursor.moveToFirst()) {
            // Column 1 of the first row holds the score as text; a value that is not a decimal
            // integer makes parseInt throw NumberFormatException and onCreate fails.
            savedScore = Integer.parseInt(cursor.getString((1)));
        }
        // The cursor is closed before the helper so no open cursor outlives its database.
        cursor.close();
        scoreDbHelper.close();
    }


    /**
     * Called from the delayed task after grading, so score and scoreCode already hold the result
     * of this attempt.
     */
    public void saveScore(){
        // If the saved score is lower than the current one, save the current score
        if (savedScore < score) {
            // Copies the field into a local of the same name; the call below uses this local,
            // which holds the code set during grading.
            String scoreCode = this.scoreCode;

            // Open the score database for writing
            scoreDbHelper = new ExerciseDatabase(activityContext);
            database = scoreDbHelper.getWritableDatabase();

            // Save the score for this level
            scoreDbHelper.updateExercise(levelCode, levelCode, scoreCode, database);
            scoreDbHelper.close();
        }
    }

    /**
     * Puts every result view in the ungraded state; GONE also removes them from layout, so the
     * screen first shows only questions, inputs and the check button.
     */
    public void hideAnswerViews(){
        hintView1.setVisibility(View.GONE);
        hintView2.setVisibility(View.GONE);
        hintView3.setVisibility(View.GONE);
        hintView4.setVisibility(View.GONE);
        hintView5.setVisibility(View.GONE);
        hintView6.setVisibility(View.GONE);
        hintView7.setVisibility(View.GONE);
        hintView8.setVisibility(View.GONE);
        hintView9.setVisibility(View.GONE);
        hintView10.setVisibility(View.GONE);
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
        // The result panel and close button stay hidden until showResult makes them visible.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
    }

    /**
     * Switches the screen to its graded state; the check handler calls it before marking answers,
     * and the marks and hints it sets stay visible afterwards.
     */
    public void showResult(){
        // After user clicks the check button, show result
        resultLayout.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);

        // Change the check button with a close button
        checkButton.setVisibility(View.GONE);
        //Lock all input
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
        // Every id looked up below must exist in this layout, otherwise the cast fields are null
        // and the first use throws.
        setContentView(R.layout.activity_latihan001);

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
        hintView1 = (TextView) findViewById(R.id.isi1);
        hintView2 = (TextView) findViewById(R.id.isi2);
        hintView3 = (TextView) findViewById(R.id.isi3);
        hintView4 = (TextView) findViewById(R.id.isi4);
        hintView5 = (TextView) findViewById(R.id.isi5);
        hintView6 = (TextView) findViewById(R.id.isi6);
        hintView7 = (TextView) findViewById(R.id.isi7);
        hintView8 = (TextView) findViewById(R.id.isi8);
        hintView9 = (TextView) findViewById(R.id.isi9);
        hintView10 = (TextView) findViewById(R.id.isi10);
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
        correctMark1 = (ImageView) findViewById(R.id.image_benar1);
        correctMark2 = (ImageView) findViewById(R.id.image_benar2);
        correctMark3 = (ImageView) findViewById(R.id.image_benar3);
        correctMark4 = (ImageView) findViewById(R.id.image_benar4);
        correctMark5 = (ImageView) findViewById(R.id.image_benar5);
        correctMark6 = (ImageView) findViewById(R.id.image_benar6);
        correctMark7 = (ImageView) findViewById(R.id.image_benar7);
        correctMark8 = (ImageView) findViewById(R.id.image_benar8);
        correctMark9 = (ImageView) findViewById(R.id.image_benar9);
        correctMark10 = (ImageView) findViewById(R.id.image_benar10);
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

        // Hiding must come after all findViewById calls, since hideAnswerViews dereferences each
        // of those fields.
        hideAnswerViews();
        // Runs on the main thread during onCreate, so the database read happens before the screen
        // is first shown.
        loadSavedScore();

        // trim() removes the trailing tab from each text before it is shown.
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
        // Hint views get the trimmed main answer now but stay hidden; grading reveals only those
        // for wrong answers.
        hintView1.setText(answerForm1.trim());
        hintView2.setText(answerForm2.trim());
        hintView3.setText(answerForm3.trim());
        hintView4.setText(answerForm4.trim());
        hintView5.setText(answerForm5.trim());
        hintView6.setText(answerForm6.trim());
        hintView7.setText(answerForm7.trim());
        hintView8.setText(answerForm8.trim());
        hintView9.setText(answerForm9.trim());
        hintView10.setText(answerForm10.trim());

        // Validation and grading share one click: the if-else chain stops at the first empty box,
        // so nothing is graded until all ten are filled.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check does not trim, so a box holding only spaces passes here and is
                // then graded, where trim() makes it an empty answer that matches no form.
                if(answerInput1.getText().toString().equals("")) {
                    // Only the first empty question number is reported; with boxes 3 and 7 both
                    // empty, the toast names question 3 and a later press names 7.
                    Toast.makeText(Latihan002Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(answerInput2.getText().toString().equals("")) {
                    Toast.makeText(Latihan002Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(answerInput3.getText().toString().equals("")) {
                    Toast.makeText(Latihan002Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(answerInput4.getText().toString().equals("")) {
                    Toast.makeText(Latihan002Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(answerInput5.getText().toString().equals("")) {
                    Toast.makeText(Latihan002Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(answerInput6.getText().toString().equals("")) {
                    Toast.makeText(Latihan002Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(answerInput7.getText().toString().equals("")) {
                    Toast.makeText(Latihan002Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(answerInput8.getText().toString().equals("")) {
                    Toast.makeText(Latihan002Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(answerInput9.getText().toString().equals("")) {
                    Toast.makeText(Latihan002Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(answerInput10.getText().toString().equals("")) {
                    Toast.makeText(Latihan002Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                }

                else {
                    // Call method to show result
                    showResult();

                    //Compare input with answer and reveal hint
                    if(answerInput1.getText().toString().trim().toUpperCase().equals(answerForm1.trim().toUpperCase()) || answerInput1.getText().toString().trim().toUpperCase().equals(alternateAnswerForm1.trim().toUpperCase())){
                        correctMark1.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        wrongMark1.setVisibility(View.VISIBLE);
                        hintView1.setVisibility(View.VISIBLE);
                    }
                    if (answerInput2.getText().toString().trim().toUpperCase().equals(answerForm2.trim().toUpperCase()) || answerInput2.getText().toString().trim().toUpperCase().equals(alternateAnswerForm2.trim().toUpperCase())){
                        correctMark2.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        wrongMark2.setVisibility(View.VISIBLE);
                        hintView2.setVisibility(View.VISIBLE);
                    }
                    if (answerInput3.getText().toString().trim().toUpperCase().equals(answerForm3.trim().toUpperCase()) || answerInput3.getText().toString().trim().toUpperCase().equals(alternateAnswerForm3.trim().toUpperCase())){
                        correctMark3.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        wrongMark3.setVisibility(View.VISIBLE);
                        hintView3.setVisibility(View.VISIBLE);
                    }
                    if (answerInput4.getText().toString().trim().toUpperCase().equals(answerForm4.trim().toUpperCase()) || answerInput4.getText().toString().trim().toUpperCase().equals(alternateAnswerForm4.trim().toUpperCase())){
                        correctMark4.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        wrongMark4.setVisibility(View.VISIBLE);
                        hintView4.setVisibility(View.VISIBLE);
                    }
                    if (answerInput5.getText().toString().trim().toUpperCase().equals(answerForm5.trim().toUpperCase()) || answerInput5.getText().toString().trim().toUpperCase().equals(alternateAnswerForm5.trim().toUpperCase())){
                        correctMark5.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        wrongMark5.setVisibility(View.VISIBLE);
                        hintView5.setVisibility(View.VISIBLE);
                    }
                    if (answerInput6.getText().toString().trim().toUpperCase().equals(answerForm6.trim().toUpperCase()) || answerInput6.getText().toString().trim().toUpperCase().equals(alternateAnswerForm6.trim().toUpperCase())){
                        correctMark6.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        wrongMark6.setVisibility(View.VISIBLE);
                        hintView6.setVisibility(View.VISIBLE);
                    }
                    if (answerInput7.getText().toString().trim().toUpperCase().equals(answerForm7.trim().toUpperCase()) || answerInput7.getText().toString().trim().toUpperCase().equals(alternateAnswerForm7.trim().toUpperCase())){
                        correctMark7.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        wrongMark7.setVisibility(View.VISIBLE);
                        hintView7.setVisibility(View.VISIBLE);
                    }
                    if (answerInput8.getText().toString().trim().toUpperCase().equals(answerForm8.trim().toUpperCase()) || answerInput8.getText().toString().trim().toUpperCase().equals(alternateAnswerForm8.trim().toUpperCase())){
                        correctMark8.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        wrongMark8.setVisibility(View.VISIBLE);
                        hintView8.setVisibility(View.VISIBLE);
                    }
                    if (answerInput9.getText().toString().trim().toUpperCase().equals(answerForm9.trim().toUpperCase()) || answerInput9.getText().toString().trim().toUpperCase().equals(alternateAnswerForm9.trim().toUpperCase())){
                        correctMark9.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        wrongMark9.setVisibility(View.VISIBLE);
                        hintView9.setVisibility(View.VISIBLE);
                    }
                    if (answerInput10.getText().toString().trim().toUpperCase().equals(answerForm10.trim().toUpperCase()) || answerInput10.getText().toString().trim().toUpperCase().equals(alternateAnswerForm10.trim().toUpperCase())){
                        correctMark10.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        wrongMark10.setVisibility(View.VISIBLE);
                        hintView10.setVisibility(View.VISIBLE);
                    }

                    // Every question ends in exactly one of the two branches, so wrong and correct
                    // always add up to 10; for 7 correct answers wrongCount is 3.
                    wrongCount = 10 - correctCount;

                    // Each question is worth 10 points; 7 correct answers give a score of 70.
                    Latihan002Activity.this.score = correctCount*10;
                    // Each count is shown after a colon and a space, for example ": 7".
                    correctCountView.setText(": " + String.valueOf(correctCount));
                    wrongCountView.setText(": " + String.valueOf(wrongCount));
                    scoreView.setText(": " + String.valueOf(score));

                    // Format the current score as a three-digit code
                    if (Latihan002Activity.this.score < 10) {
                        scoreCode = "00" + Latihan002Activity.this.score;
                    } else if (Latihan002Activity.this.score >= 100) {
                        scoreCode = String.valueOf(Latihan002Activity.this.score);
                    } else {
                        scoreCode = "0" + Latihan002Activity.this.score;
                    }
                    // The click listener already runs on the main thread, so this Runnable runs
                    // there too and the Handler below is bound to the main thread's Looper.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Wait for 700 ms, then save the score if allowed
                            Handler handler = new Handler();
                            // The save happens 700 ms after grading, on the main thread, and uses
                            // the score and scoreCode values set above; if the activity finishes
                            // first, the posted task still runs.
                            handler.postDelayed(new Runnable() {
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

        // finish() is the only exit this screen offers besides the system back action; the button
        // is visible only after grading.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Latihan002Activity.this.finish();
            }
        });

        // All ad setup sits in one try block, so any exception, for example from the view lookup
        // or from decrypt, is printed and the exercise keeps working without a banner.
        try {
            // A view with this id must exist in the layout and be a LinearLayout; otherwise the
            // cast throws or addView below fails on null, and either case lands in the catch.
            LinearLayout myAdLayout = (LinearLayout) this.findViewById(R.id.adView);
            /** Creating an banner to add on layout */
            AdView adView = new AdView(this);

            // The size is set before the unit id and before loadAd, since the Google Mobile Ads
            // AdView needs both before a request is loaded.
            adView.setAdSize(AdSize.BANNER);

            // The result of decrypt is used directly as the ad unit id, so it must yield a valid
            // id string.
            AesCipherHelper adConfig = new AesCipherHelper();

            // The unit id comes from AesCipherHelper.decrypt, given the bannerKey field and the
            // banner_id string resource.
            String bannerId = adConfig.decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id));
            // If the decrypted id is not valid, the request fails later without an exception here,
            // and the space stays empty.
            adView.setAdUnitId(bannerId);

            AdRequest adRequest = new AdRequest.Builder().build();

            // Start loading the ad.
            adView.loadAd(adRequest);
            // The banner fills the container's width and takes only the height it needs; it is
            // added after the load starts so it appears once the ad arrives.
            myAdLayout.addView(adView,new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // The stack trace is printed, and onCreate finishes normally with the exercise fully
            // usable.
            e.printStackTrace();
        }
    }
}
