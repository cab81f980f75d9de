/*
 * Runs a ten-question fill-in exercise on negative Simple Present sentences, checks the typed
 * answers, shows a count and score, and keeps the best score for level "005". onCreate binds the
 * views, hides all feedback, loads the stored best score and fills in the question and answer
 * texts. The check button requires every input to be filled, grades each one against two accepted
 * forms, then reveals the marks and the result. About 700 ms later, saveScore writes the new score
 * only if it beats the one loadScore read, so loadScore must run before any grading.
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

public class Latihan005Activity extends AppCompatActivity {

    /**
     * Key for this exercise's row in ExerciseDatabase; it is used both to read and to update the
     * best score.
     */
    String levelCode = "005";

    /**
     * Every question and answer string ends in a tab, and each use calls trim(), so the tab never
     * reaches the screen or the comparison.
     */
    String instructionString = "Lengkapi kalimat negatif Simple Present dibawah ini!\t";
    String questionString1 = "Tom ..... stamps. (not/to collect)\t";
    String questionString2 = "You ..... songs in the bathroom. (not/to sing)\t";
    String questionString3 = "Julie ..... in the garden. (not/to work)\t";
    String questionString4 = "I ..... at home. (not/to sit)\t";
    String questionString5 = "Tina and Kate ..... the windows. (not/to open)\t";
    String questionString6 = "Adam ..... French. (not/to speak)\t";
    String questionString7 = "His sister ..... lemonade. (not/to like)\t";
    String questionString8 = "We ..... to music. (not/to listen)\t";
    String questionString9 = "My father ..... the car every Saturday. (not/to clean)\t";
    String questionString10 = "Johnny and Danny ..... in the lake. (not/to swim)\t";

    /**
     * Contracted forms accepted as correct; these are also the texts shown under a wrongly
     * answered question.
     */
    String answerString1 = "doesn't collect\t";
    String answerString2 = "don't sing\t";
    String answerString3 = "doesn't work\t";
    String answerString4 = "don't sit\t";
    String answerString5 = "don't open\t";
    String answerString6 = "doesn't speak\t";
    String answerString7 = "doesn't like\t";
    String answerString8 = "don't listen\t";
    String answerString9 = "doesn't clean\t";
    String answerString10 = "don't swim\t";

    /**
     * Long forms accepted as a second correct answer for the same question number.
     */
    String answerAltString1 = "does not collect\t";
    String answerAltString2 = "do not sing\t";
    String answerAltString3 = "does not work\t";
    String answerAltString4 = "do not sit\t";
    String answerAltString5 = "do not open\t";
    String answerAltString6 = "does not speak\t";
    String answerAltString7 = "does not like\t";
    String answerAltString8 = "do not listen\t";
    String answerAltString9 = "does not clean\t";
    String answerAltString10 = "do not swim\t";

    /**
     * The counts start at zero and correctCount is only ever added to, so grading must run just
     * once per activity instance.
     */
    int correctCount = 0;
    int wrongCount = 0;
    int score = 0;
    /**
     * Zero-padded three-character form of score, set during grading and passed to the database by
     * saveScore.
     */
    String scoreString;
    /**
     * Best score read from the database; it stays 0 when no stored row is found.
     */
    int savedScore;

    TextView instructionText;
    TextView questionText1;
    TextView questionText2;
    TextView questionText3;
    TextView questionText4;
    TextView questionText5;
    TextView questionText6;
    TextView questionText7;
    TextView questionText8;
    TextView questionText9;
    TextView questionText10;

    TextView answerText1;
    TextView answerText2;
    TextView answerText3;
    TextView answerText4;
    TextView answerText5;
    TextView answerText6;
    TextView answerText7;
    TextView answerText8;
    TextView answerText9;
    TextView answerText10;

    TextView correctCountText;
    TextView wrongCountText;
    TextView scoreText;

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

    /**
     * The wrong and correct marks start hidden; grading shows exactly one of the two for each
     * question.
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

    LinearLayout resultLayout;

    Button checkButton;
    Button closeButton;

    /**
     * The helper, database and cursor are rebuilt by each load or save call rather than kept open
     * between them.
     */
    ExerciseDatabase dbHelper;
    SQLiteDatabase database;
    Cursor cursor;

    /**
     * Holds the activity so saveScore, which runs from a delayed Runnable, can build the database
     * helper.
     */
    Context activityContext = this;

    /**
     * Reads the stored best score into savedScore; if the cursor has no first row, savedScore
     * keeps its current value.
     */
    public void loadScore(){
        dbHelper = new ExerciseDatabase(getApplicationContext());
        database = dbHelper.getReadableDatabase();
        cursor = dbHelper.getBestScore(database,levelCode);
        if (cursor.moveToFirst()){
            // Takes column index 1 as text and parses it, so a stored "070" becomes 70 for the
            // numeric comparison in saveScore.
            savedScore = Integer.parseInt(cursor.getString(1));
        };
        // The cursor is closed before the helper so the database is released once the value is
        // copied out.
        cursor.close();
        dbHelper.close();
    }

    /**
     * Writes scoreString as the new best for levelCode, but only when this attempt strictly beats
     * savedScore.
     */
    public void saveScore(){
        // A tie is not written, and with no stored row a score of 0 is never saved, since 0 < 0 is
        // false.
        if(savedScore < score){
            String strScore = scoreString;
            dbHelper = new ExerciseDatabase(activityContext);
            database = dbHelper.getWritableDatabase();
            dbHelper.updateExercise(levelCode,levelCode,strScore,database);
            dbHelper.close();
        }
    }

    /**
     * Puts the screen in its answering state: correct answers, marks, the result block and the
     * close button are gone, while the check button stays visible.
     */
    public void hideQuestionViews(){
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
     * Switches to the result state: the result and close button appear, the check button is
     * removed and all ten inputs are locked, so the answers can't change after grading.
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
        // Shares a layout with the other exercise screens; the view ids below must exist in it, or
        // findViewById returns null and later calls on those views fail.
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

        wrongImage1 = (ImageView)findViewById(R.id.image_salah1);
        wrongImage2 = (ImageView)findViewById(R.id.image_salah2);
        wrongImage3 = (ImageView)findViewById(R.id.image_salah3);
        wrongImage4 = (ImageView)findViewById(R.id.image_salah4);
        wrongImage5 = (ImageView)findViewById(R.id.image_salah5);
        wrongImage6 = (ImageView)findViewById(R.id.image_salah6);
        wrongImage7 = (ImageView)findViewById(R.id.image_salah7);
        wrongImage8 = (ImageView)findViewById(R.id.image_salah8);
        wrongImage9 = (ImageView)findViewById(R.id.image_salah9);
        wrongImage10 = (ImageView)findViewById(R.id.image_salah10);

        correctImage1 = (ImageView)findViewById(R.id.image_benar1);
        correctImage2 = (ImageView)findViewById(R.id.image_benar2);
        correctImage3 = (ImageView)findViewById(R.id.image_benar3);
        correctImage4 = (ImageView)findViewById(R.id.image_benar4);
        correctImage5 = (ImageView)findViewById(R.id.image_benar5);
        correctImage6 = (ImageView)findViewById(R.id.image_benar6);
        correctImage7 = (ImageView)findViewById(R.id.image_benar7);
        correctImage8 = (ImageView)findViewById(R.id.image_benar8);
        correctImage9 = (ImageView)findViewById(R.id.image_benar9);
        correctImage10 = (ImageView)findViewById(R.id.image_benar10);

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

        // Hiding happens before any text is set, so the correct answers are never shown until a
        // question is graded wrong.
        hideQuestionViews();
        // Must run here, before the check button can be pressed, so savedScore holds the stored
        // best by the time saveScore compares.
        loadScore();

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

        // The answer texts are filled now but stay hidden; grading makes one visible only when
        // that question is wrong.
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

        // Grades the whole exercise in one pass: first the empty-input checks, then the result
        // view, then per-question marking, the totals, and a delayed save.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inputs are checked in order from 1 to 10, and the first empty one shows a toast
                // and stops the handler, so nothing is graded or saved. The check has no trim, so
                // an input of only spaces passes here and is later graded wrong.
                if(answerInput1.getText().toString().equals("")){
                    Toast.makeText(Latihan005Activity.this,"Soal nomor 1 belum diisi",Toast.LENGTH_LONG).show();
                    return;
                }
                if(answerInput2.getText().toString().equals("")){
                    Toast.makeText(Latihan005Activity.this,"Soal nomor 2 belum diisi",Toast.LENGTH_LONG).show();
                    return;
                }
                if(answerInput3.getText().toString().equals("")){
                    Toast.makeText(Latihan005Activity.this,"Soal nomor 3 belum diisi",Toast.LENGTH_LONG).show();
                    return;
                }
                if(answerInput4.getText().toString().equals("")){
                    Toast.makeText(Latihan005Activity.this,"Soal nomor 4 belum diisi",Toast.LENGTH_LONG).show();
                    return;
                }
                if(answerInput5.getText().toString().equals("")){
                    Toast.makeText(Latihan005Activity.this,"Soal nomor 5 belum diisi",Toast.LENGTH_LONG).show();
                    return;
                }
                if(answerInput6.getText().toString().equals("")){
                    Toast.makeText(Latihan005Activity.this,"Soal nomor 6 belum diisi",Toast.LENGTH_LONG).show();
                    return;
                }
                if(answerInput7.getText().toString().equals("")){
                    Toast.makeText(Latihan005Activity.this,"Soal nomor 7 belum diisi",Toast.LENGTH_LONG).show();
                    return;
                }
                if(answerInput8.getText().toString().equals("")){
                    Toast.makeText(Latihan005Activity.this,"Soal nomor 8 belum diisi",Toast.LENGTH_LONG).show();
                    return;
                }
                if(answerInput9.getText().toString().equals("")){
                    Toast.makeText(Latihan005Activity.this,"Soal nomor 9 belum diisi",Toast.LENGTH_LONG).show();
                    return;
                }
                if(answerInput10.getText().toString().equals("")){
                    Toast.makeText(Latihan005Activity.this,"Soal nomor 10 belum diisi",Toast.LENGTH_LONG).show();
                    return;
                }

                // Hides the check button, so this handler can't run a second time and add onto
                // correctCount.
                showResult();

                // Both sides are trimmed and upper-cased, so case and spaces at the ends don't
                // matter, but the spacing inside must match: " Doesn't Collect " becomes "DOESN'T
                // COLLECT" and is correct, while "doesnt collect" matches neither form.
                if(answerInput1.getText().toString().trim().toUpperCase().equals(answerString1.trim().toUpperCase()) || answerInput1.getText().toString().trim().toUpperCase().equals(answerAltString1.trim().toUpperCase())){
                    correctImage1.setVisibility(View.VISIBLE);
                    correctCount += 1;
                }else{
                    wrongImage1.setVisibility(View.VISIBLE);
                    // The correct answer is revealed only beside a wrong response.
                    answerText1.setVisibility(View.VISIBLE);
                }

                if(answerInput2.getText().toString().trim().toUpperCase().equals(answerString2.trim().toUpperCase()) || answerInput2.getText().toString().trim().toUpperCase().equals(answerAltString2.trim().toUpperCase())){
                    correctImage2.setVisibility(View.VISIBLE);
                    correctCount += 1;
                }else{
                    wrongImage2.setVisibility(View.VISIBLE);
                    answerText2.setVisibility(View.VISIBLE);
                }

                if(answerInput3.getText().toString().trim().toUpperCase().equals(answerString3.trim().toUpperCase()) || answerInput3.getText().toString().trim().toUpperCase().equals(answerAltString3.trim().toUpperCase())){
                    correctImage3.setVisibility(View.VISIBLE);
                    correctCount += 1;
                }else{
                    wrongImage3.setVisibility(View.VISIBLE);
                    answerText3.setVisibility(View.VISIBLE);
                }

                if(answerInput4.getText().toString().trim().toUpperCase().equals(answerString4.trim().toUpperCase()) || answerInput4.getText().toString().trim().toUpperCase().equals(answerAltString4.trim().toUpperCase())){
                    correctImage4.setVisibility(View.VISIBLE);
                    correctCount += 1;
                }else{
                    wrongImage4.setVisibility(View.VISIBLE);
                    answerText4.setVisibility(View.VISIBLE);
                }

                if(answerInput5.getText().toString().trim().toUpperCase().equals(answerString5.trim().toUpperCase()) || answerInput5.getText().toString().trim().toUpperCase().equals(answerAltString5.trim().toUpperCase())){
                    correctImage5.setVisibility(View.VISIBLE);
                    correctCount += 1;
                }else{
                    wrongImage5.setVisibility(View.VISIBLE);
                    answerText5.setVisibility(View.VISIBLE);
                }

                if(answerInput6.getText().toString().trim().toUpperCase().equals(answerString6.trim().toUpperCase()) || answerInput6.getText().toString().trim().toUpperCase().equals(answerAltString6.trim().toUpperCase())){
                    correctImage6.setVisibility(View.VISIBLE);
                    correctCount += 1;
                }else{
                    wrongImage6.setVisibility(View.VISIBLE);
                    answerText6.setVisibility(View.VISIBLE);
                }

                if(answerInput7.getText().toString().trim().toUpperCase().equals(answerString7.trim().toUpperCase()) || answerInput7.getText().toString().trim().toUpperCase().equals(answerAltString7.trim().toUpperCase())){
                    correctImage7.setVisibility(View.VISIBLE);
                    correctCount += 1;
                }else{
                    wrongImage7.setVisibility(View.VISIBLE);
                    answerText7.setVisibility(View.VISIBLE);
                }

                if(answerInput8.getText().toString().trim().toUpperCase().equals(answerString8.trim().toUpperCase()) || answerInput8.getText().toString().trim().toUpperCase().equals(answerAltString8.trim().toUpperCase())){
                    correctImage8.setVisibility(View.VISIBLE);
                    correctCount += 1;
                }else{
                    wrongImage8.setVisibility(View.VISIBLE);
                    answerText8.setVisibility(View.VISIBLE);
                }

                if(answerInput9.getText().toString().trim().toUpperCase().equals(answerString9.trim().toUpperCase()) || answerInput9.getText().toString().trim().toUpperCase().equals(answerAltString9.trim().toUpperCase())){
                    correctImage9.setVisibility(View.VISIBLE);
                    correctCount += 1;
                }else{
                    wrongImage9.setVisibility(View.VISIBLE);
                    answerText9.setVisibility(View.VISIBLE);
                }

                if(answerInput10.getText().toString().trim().toUpperCase().equals(answerString10.trim().toUpperCase()) || answerInput10.getText().toString().trim().toUpperCase().equals(answerAltString10.trim().toUpperCase())){
                    correctImage10.setVisibility(View.VISIBLE);
                    correctCount += 1;
                }else{
                    wrongImage10.setVisibility(View.VISIBLE);
                    answerText10.setVisibility(View.VISIBLE);
                }

                // Each question is either correct or wrong, so the wrong count is just what
                // remains of ten.
                wrongCount = 10 - correctCount;
                // Each correct answer is worth 10, so the score is one of 0, 10, … 100; for
                // example, 7 correct gives 70.
                score = correctCount*10;

                // The labels hold only a leading colon and the number, for example ": 7".
                correctCountText.setText(": " + String.valueOf(correctCount));
                wrongCountText.setText(": " + String.valueOf(wrongCount));
                scoreText.setText(": " + String.valueOf(score));

                // Pads the score to three characters: 0 becomes "000", 70 becomes "070", and 100
                // stays "100". Since score is always a multiple of 10, the middle branch covers 10
                // to 90.
                if(score < 10){
                    scoreString = "00"+score;
                }else if(score >= 100){
                    scoreString = String.valueOf(score);
                }else{
                    scoreString = "0"+score;
                }

                // The click already runs on the UI thread, so this posts the work straight away;
                // the Handler it creates is bound to the main looper.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Handler handler = new Handler();
                        // The save waits 700 ms after grading and then runs saveScore on the main
                        // thread, using the scoreString and score set just above.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                saveScore();
                            }
                        },700);
                    }
                });

            }
        });

        // Shown only after grading; it closes the exercise screen.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Builds a banner ad in code and adds it to the adView container; any exception while
        // doing this is printed and the rest of the screen keeps working without the banner.
        try{
            LinearLayout bannerLayout = (LinearLayout)findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            // The ad size is set first, together with the unit id below, before loadAd is called.
            mAdView.setAdSize(AdSize.BANNER);
            // The banner unit id comes from AesCipherHelper, and the string resource is passed along with
            // the key.
            String bannerId = new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id));
            mAdView.setAdUnitId(bannerId);

            // Uses a default request with no extra targeting added.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            // The banner spans the container's width, and its height fits the ad's content.
            bannerLayout.addView(mAdView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));

        }catch(Exception ex){
            // The failure is only logged, so the exercise still loads when the banner can't be set
            // up.
            ex.printStackTrace();
        }
    }
}
