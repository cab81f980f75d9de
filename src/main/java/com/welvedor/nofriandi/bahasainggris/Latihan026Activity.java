/*
 * Runs a ten-item fill-in-the-blank exercise. onCreate binds the views, hides all feedback, reads
 * the best stored score for lessonId into savedScore, and fills in the question and answer texts.
 * The check button will not grade until every input is non-empty. It then grades each input
 * against two accepted strings, marks each item correct or wrong, and shows the expected answer
 * for wrong ones. The score of ten points per item is padded to three characters and written by
 * saveScore after a short delay, but only when it beats savedScore; a banner ad is added at the
 * end of onCreate.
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

public class Latihan026Activity extends AppCompatActivity {

    /**
     * Key for this exercise's row. It is used to read the best score and is also passed twice to
     * updateExercise when saving.
     */
    String lessonId = "026";
    /**
     * Views work per item N: questionTextN shows the question, answerTextN the expected answer,
     * correctImageN or wrongImageN the mark, and answerInputN holds the typed answer; items are
     * paired only by their number.
     */
    TextView instructionText, questionText1, questionText2, questionText3, questionText4, questionText5, questionText6, questionText7, questionText8, questionText9, questionText10, answerText1, answerText2, answerText3, answerText4, answerText5, answerText6, answerText7, answerText8, answerText9, answerText10, correctCountView, wrongCountView, scoreView;
    /**
     * Each text ends in a tab that trim() removes before display, so the tab never reaches the
     * screen.
     */
    String instructionString = "Lengkapi kalimat dibawah ini dengar benar. Gunakan Past Continuous Tense dalam pernyataan.\t", questionString1 = "She ..... hockey. (to play)\t", questionString2 = "They ..... in the pool. (to swim)\t", questionString3 = "It ..... . (to rain)\t", questionString4 = "We ..... to music. (to listen)\t", questionString5 = "The mobile ..... (to ring)\t", questionString6 = "The students ..... (to text)\t", questionString7 = "Max ..... with two girls. (to dance)\t", questionString8 = "I ..... in front of the shop. (to wait)\t", questionString9 = "The cat ..... in the basket. (to sleep)\t", questionString10 = "He ..... Gerry's bike. (to repair)\t";
    /**
     * Expected answers, shown under a wrong item and used for grading after trim() and
     * upper-casing; for example "Was Playing" typed for item 1 matches "was playing\t".
     */
    String answerString1 = "was playing\t", answerString2 = "were swimming\t", answerString3 = "was raining\t", answerString4 = "were listening\t", answerString5 = "was ringing\t", answerString6 = "were texting\t", answerString7 = "was dancing\t", answerString8 = "was waiting\t", answerString9 = "was sleeping\t", answerString10 = "was repairing\t";
    /**
     * Second accepted answer per item: an input passes if it matches either this or its
     * answerString, and here each one holds the same text as its pair.
     */
    String altAnswerString1 = "was playing\t", altAnswerString2 = "were swimming\t", altAnswerString3 = "was raining\t", altAnswerString4 = "were listening\t", altAnswerString5 = "was ringing\t", altAnswerString6 = "were texting\t", altAnswerString7 = "was dancing\t", altAnswerString8 = "was waiting\t", altAnswerString9 = "was sleeping\t", altAnswerString10 = "was repairing\t";
    ImageView correctImage1, correctImage2, correctImage3, correctImage4, correctImage5, correctImage6, correctImage7, correctImage8, correctImage9, correctImage10, wrongImage1, wrongImage2, wrongImage3, wrongImage4, wrongImage5, wrongImage6, wrongImage7, wrongImage8, wrongImage9, wrongImage10;
    Button checkButton, closeButton;
    EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5, answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;
    /**
     * Counters start at zero and are never reset, so correct totals depend on grading running only
     * once per activity instance, which showResult ensures by hiding the check button.
     */
    int correctCount = 0, wrongCount = 0, score = 0;
    LinearLayout resultLayout;
    /**
     * The activity itself, used by saveScore to open the database helper.
     */
    Context context = this;
    /**
     * Set only in the grading branch, so saveScore depends on being called after grading has run.
     */
    String scoreText;
    SQLiteDatabase database;
    ExerciseDatabase databaseHelper;
    Cursor cursor;
    /**
     * Best score read by loadSavedScore; it stays 0 when no row is found, and because saveScore
     * needs a strict increase, a score of 0 is then never written.
     */
    int savedScore;

    /**
     * Reads the second column of the first row from getBestScore and parses it as an integer, so a
     * stored "070" becomes 70 and the check in saveScore compares numbers, not text.
     */
    public void loadSavedScore(){
        // This opens the helper with the application context rather than the activity. The cursor
        // and the helper are closed once the row is read.
        databaseHelper = new ExerciseDatabase(getApplicationContext());
        database = databaseHelper.getReadableDatabase();
        cursor = databaseHelper.getBestScore(database, lessonId);
        if (cursor.moveToFirst()){
            // parseInt throws NumberFormatException if the stored value is not a whole number, and
            // nothing in this method catches it.
            savedScore = Integer.parseInt(cursor.getString(1));
        }
        cursor.close();
        databaseHelper.close();
    }

    /**
     * Writes scoreText only when the numeric score beats savedScore. With savedScore 60, a score
     * of 70 writes "070", while a score of 60 writes nothing; savedScore itself is not updated
     * afterwards.
     */
    public void saveScore(){
        if (savedScore < score) {
            String xScore = scoreText;
            // A fresh helper is opened for the write and closed right after, so no connection is
            // held between saves.
            databaseHelper = new ExerciseDatabase(context);
            database = databaseHelper.getWritableDatabase();
            databaseHelper.updateExercise(lessonId, lessonId, xScore, database);
            databaseHelper.close();
        }
    }

    /**
     * Puts the screen in its ungraded state by hiding every per-item answer and mark, the result
     * panel and the close button. The check button and inputs are left as the layout defines them.
     */
    public void hideAnswerFeedback(){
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
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
    }

    /**
     * Switches to the graded state. Hiding the check button stops the grading code from running
     * again and adding to correctCount a second time, and disabling the inputs freezes the answers
     * that were graded.
     */
    public void showResult(){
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
        setContentView(R.layout.activity_latihan001);

        // All lookups must finish before hideAnswerFeedback and the text setup below, which call
        // methods on these fields.
        instructionText = (TextView) findViewById(R.id.instruksi_soal);
        questionText1 = (TextView) findViewById(R.id.soal1);
        questionText2 = (TextView) findViewById(R.id.soal2);
        questionText3 = (TextView) findViewById(R.id.soal3);
        questionText4 = (TextView) findViewById(R.id.soal4);
        questionText5 = (TextView) findViewById(R.id.soal5);
        questionText6 = (TextView) findViewById(R.id.soal6);
        questionText7 = (TextView) findViewById(R.id.soal7);
        questionText8 = (TextView) findViewById(R.id.soal8);
        questionText9 = (TextView) findViewById(R.id.soal9);
        questionText10 = (TextView) findViewById(R.id.soal10);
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

        // Feedback is hidden first, and the saved score is read here so it is ready before any
        // grading can start.
        hideAnswerFeedback();
        loadSavedScore();

        // Texts are trimmed so the trailing tabs are not displayed. The answer texts are filled
        // now but stay hidden until an item is graded wrong.
        instructionText.setText(instructionString.trim());
        questionText1.setText(questionString1.trim());
        questionText2.setText(questionString2.trim());
        questionText3.setText(questionString3.trim());
        questionText4.setText(questionString4.trim());
        questionText5.setText(questionString5.trim());
        questionText6.setText(questionString6.trim());
        questionText7.setText(questionString7.trim());
        questionText8.setText(questionString8.trim());
        questionText9.setText(questionString9.trim());
        questionText10.setText(questionString10.trim());
        answerText1.setText(answerString1.trim());
        answerText2.setText(answerString2.trim());
        answerText3.setText(answerString3.trim());
        answerText4.setText(answerString4.trim());
        answerText5.setText(answerString5.trim());
        answerText6.setText(answerString6.trim());
        answerText7.setText(answerString7.trim());
        answerText8.setText(answerString8.trim());
        answerText9.setText(answerString9.trim());
        answerText10.setText(answerString10.trim());

        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks inputs in order from 1 to 10 and reports only the first empty one. The
                // test is for an exactly empty string, so an input holding only spaces passes here
                // and is later graded wrong because its trimmed text is empty.
                if (answerInput1.getText().toString().equals("")){
                    Toast.makeText(Latihan026Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if (answerInput2.getText().toString().equals("")){
                    Toast.makeText(Latihan026Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if (answerInput3.getText().toString().equals("")){
                    Toast.makeText(Latihan026Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if (answerInput4.getText().toString().equals("")){
                    Toast.makeText(Latihan026Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if (answerInput5.getText().toString().equals("")){
                    Toast.makeText(Latihan026Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if (answerInput6.getText().toString().equals("")){
                    Toast.makeText(Latihan026Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if (answerInput7.getText().toString().equals("")){
                    Toast.makeText(Latihan026Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if (answerInput8.getText().toString().equals("")){
                    Toast.makeText(Latihan026Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if (answerInput9.getText().toString().equals("")){
                    Toast.makeText(Latihan026Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if (answerInput10.getText().toString().equals("")){
                    Toast.makeText(Latihan026Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                }
                else {
                    // Reached only when all ten inputs are non-empty. showResult runs before the
                    // marks are set, so the result panel and close button appear together with the
                    // grading.
                    showResult();

                    // Both sides are trimmed and upper-cased, so letter case and surrounding
                    // whitespace are ignored but inner spacing must match exactly. A match shows
                    // the correct mark and adds to correctCount; a miss shows the wrong mark and
                    // reveals the expected answer.
                    if (answerInput1.getText().toString().trim().toUpperCase().equals(answerString1.trim().toUpperCase()) ||
                            answerInput1.getText().toString().trim().toUpperCase().equals(altAnswerString1.trim().toUpperCase())){
                        correctImage1.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        wrongImage1.setVisibility(View.VISIBLE);
                        answerText1.setVisibility(View.VISIBLE);
                    }

                    if (answerInput2.getText().toString().trim().toUpperCase().equals(answerString2.trim().toUpperCase()) ||
                            answerInput2.getText().toString().trim().toUpperCase().equals(altAnswerString2.trim().toUpperCase())){
                        correctImage2.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        wrongImage2.setVisibility(View.VISIBLE);
                        answerText2.setVisibility(View.VISIBLE);
                    }

                    if (answerInput3.getText().toString().trim().toUpperCase().equals(answerString3.trim().toUpperCase()) ||
                            answerInput3.getText().toString().trim().toUpperCase().equals(altAnswerString3.trim().toUpperCase())){
                        correctImage3.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        wrongImage3.setVisibility(View.VISIBLE);
                        answerText3.setVisibility(View.VISIBLE);
                    }

                    if (answerInput4.getText().toString().trim().toUpperCase().equals(answerString4.trim().toUpperCase()) ||
                            answerInput4.getText().toString().trim().toUpperCase().equals(altAnswerString4.trim().toUpperCase())){
                        correctImage4.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        wrongImage4.setVisibility(View.VISIBLE);
                        answerText4.setVisibility(View.VISIBLE);
                    }

                    if (answerInput5.getText().toString().trim().toUpperCase().equals(answerString5.trim().toUpperCase()) ||
                            answerInput5.getText().toString().trim().toUpperCase().equals(altAnswerString5.trim().toUpperCase())){
                        correctImage5.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        wrongImage5.setVisibility(View.VISIBLE);
                        answerText5.setVisibility(View.VISIBLE);
                    }

                    if (answerInput6.getText().toString().trim().toUpperCase().equals(answerString6.trim().toUpperCase()) ||
                            answerInput6.getText().toString().trim().toUpperCase().equals(altAnswerString6.trim().toUpperCase())){
                        correctImage6.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        wrongImage6.setVisibility(View.VISIBLE);
                        answerText6.setVisibility(View.VISIBLE);
                    }

                    if (answerInput7.getText().toString().trim().toUpperCase().equals(answerString7.trim().toUpperCase()) ||
                            answerInput7.getText().toString().trim().toUpperCase().equals(altAnswerString7.trim().toUpperCase())){
                        correctImage7.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        wrongImage7.setVisibility(View.VISIBLE);
                        answerText7.setVisibility(View.VISIBLE);
                    }

                    if (answerInput8.getText().toString().trim().toUpperCase().equals(answerString8.trim().toUpperCase()) ||
                            answerInput8.getText().toString().trim().toUpperCase().equals(altAnswerString8.trim().toUpperCase())){
                        correctImage8.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        wrongImage8.setVisibility(View.VISIBLE);
                        answerText8.setVisibility(View.VISIBLE);
                    }

                    if (answerInput9.getText().toString().trim().toUpperCase().equals(answerString9.trim().toUpperCase()) ||
                            answerInput9.getText().toString().trim().toUpperCase().equals(altAnswerString9.trim().toUpperCase())){
                        correctImage9.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        wrongImage9.setVisibility(View.VISIBLE);
                        answerText9.setVisibility(View.VISIBLE);
                    }

                    if (answerInput10.getText().toString().trim().toUpperCase().equals(answerString10.trim().toUpperCase()) ||
                            answerInput10.getText().toString().trim().toUpperCase().equals(altAnswerString10.trim().toUpperCase())){
                        correctImage10.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        wrongImage10.setVisibility(View.VISIBLE);
                        answerText10.setVisibility(View.VISIBLE);
                    }
                    // With ten items, wrongCount is the remainder and each correct item is worth
                    // ten. For example, 7 correct gives 3 wrong and a score of 70, so the score is
                    // always a multiple of ten from 0 to 100.
                    wrongCount = 10-correctCount;
                    score = correctCount*10;
                    correctCountView.setText(": "+String.valueOf(correctCount));
                    wrongCountView.setText(": "+String.valueOf(wrongCount));
                    scoreView.setText(": "+String.valueOf(score));

                    // The score is stored as a zero-padded three-digit string
                    if (score<10) {
                        // Only a score of 0 reaches this branch, giving "000". A score of 100 is
                        // left unpadded, and 10 to 90 get one leading zero, so 70 becomes "070".
                        scoreText = "00"+score;
                    }
                    else if (score>=100) {
                        scoreText = String.valueOf(score);
                    }
                    else {
                        scoreText = "0"+score;
                    }
                    // The click already runs on the UI thread, so this runnable runs there too.
                    // The Handler made inside binds to that thread's looper and calls saveScore
                    // 700 ms later, once scoreText has been set.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Handler handlerUI = new Handler();
                            handlerUI.postDelayed(new Runnable() {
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

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button is made visible only by showResult, so this exit appears only
                // after grading.
                finish();
            }
        });

        // Any exception while building the banner, such as a missing or differently typed adView
        // container or one thrown by the decrypt call, is printed and ignored, so the exercise
        // still works without an ad.
        try {
            // The banner is created in code and placed into the layout's adView container, which
            // is cast to a LinearLayout.
            LinearLayout adView = (LinearLayout) Latihan026Activity.this.findViewById(R.id.adView);
            AdView adView2 = new AdView(this);
            adView2.setAdSize(AdSize.BANNER);
            // The ad unit id is the value returned by AesCipherHelper.decrypt for its bannerKey
            // and the banner_id string resource; a separate helper instance is created for each of
            // the two uses.
            adView2.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView2.loadAd(adRequest);
            // The banner takes the full width of the container and only the height it needs.
            adView.addView(adView2, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
