/*
 * Runs a ten-question exercise in which the learner types the question opening for each Simple
 * Present sentence, grades the answers, and keeps the best score. onCreate binds every view, hides
 * all feedback views, loads the stored best score for levelCode, and fills the question and key
 * texts. The check button first makes sure every field is filled. It then grades each answer,
 * shows the result panel, and builds a three-digit score string. About 700 ms later, saveScore
 * writes that string only if it beats the stored score. The close button ends the activity, and a
 * banner ad is added at the end of onCreate.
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
 * Every question uses its own numbered fields: prompt, key, alternative key, input, key display,
 * and right and wrong images. These are matched to each other only by the shared number, so adding
 * a question means adding one field to each group and repeating every per-question block below.
 */
public class Latihan008Activity extends AppCompatActivity {

    //Kode latihan
    String levelCode = "008";

    //Soal
    String instructionPrompt = "Lengkapi kalimat tanya Simple Present di bawah ini!\n\nExample:\n..... their friends? (they/to phone)\n\nAnswer:\nDo they phone\t";
    /**
     * Each prompt ends in a tab that trim() removes before display. The dotted gap marks where the
     * learner's answer belongs.
     */
    String questionPrompt1 = "..... to school? (you/to walk)\t";
    String questionPrompt2 = "..... a banana in the morning? (Ronda/to eat)\t";
    String questionPrompt3 = "..... parrots? (your father/to like)\t";
    String questionPrompt4 = "..... a room with her sister? (Wendy/to share)\t";
    String questionPrompt5 = "..... a lot in England? (it/to rain)\t";
    String questionPrompt6 = "..... sports after school? (the friends/to do)\t";
    String questionPrompt7 = "..... camping in summer? (Susan and Jack/to go)\t";
    String questionPrompt8 = "..... their friends to the party? (they/to invite)\t";
    String questionPrompt9 = "..... at the bus stop? (we/to wait)\t";
    String questionPrompt10 = "..... in the morning? (he/to smile) \t";

    //Kunci Jawaban
    String answerKey1 = "Do you walk\t";
    String answerKey2 = "Does Ronda eat\t";
    String answerKey3 = "Does your father like\t";
    String answerKey4 = "Does Wendy share\t";
    String answerKey5 = "Does it rain\t";
    String answerKey6 = "Do the friends do\t";
    String answerKey7 = "Do Susan and Jack go\t";
    String answerKey8 = "Do they invite\t";
    String answerKey9 = "Do we wait\t";
    String answerKey10 = "Does he smile\t";
    //Kunci Alternatif
    String altAnswerKey1 = "Do you walk\t";
    String altAnswerKey2 = "Does Ronda eat\t";
    String altAnswerKey3 = "Does your father like\t";
    String altAnswerKey4 = "Does Wendy share\t";
    String altAnswerKey5 = "Does it rain\t";
    String altAnswerKey6 = "Do the friends do\t";
    String altAnswerKey7 = "Do Susan and Jack go\t";
    String altAnswerKey8 = "Do they invite\t";
    String altAnswerKey9 = "Do we wait\t";
    String altAnswerKey10 = "Does he smile\t";

    //Jawaban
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

    //Penampil Soal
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

    //Penampil Jawaban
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

    //Hasil
    TextView correctCountText;
    TextView wrongCountText;
    TextView scoreText;

    //Gambar Salah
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

    //Gambar Benar
    ImageView rightImage1;
    ImageView rightImage2;
    ImageView rightImage3;
    ImageView rightImage4;
    ImageView rightImage5;
    ImageView rightImage6;
    ImageView rightImage7;
    ImageView rightImage8;
    ImageView rightImage9;
    ImageView rightImage10;

    //Button Checker
    Button checkButton;
    Button closeButton;

    //Nilai Int
    int correctCount = 0;
    int wrongCount = 0;
    /**
     * Always a multiple of 10 from 0 to 100, since it equals correctCount * 10.
     */
    int score = 0;

    //Layout Result
    LinearLayout resultLayout;

    //Penampil instruksi
    TextView instructionText;
    /**
     * A three-digit form of score such as "070". It is set in the click handler before the delayed
     * saveScore reads it.
     */
    String paddedScore;

    //Database
    int savedScore;
    Cursor cursor;
    SQLiteDatabase database;
    ExerciseDatabase dbHelper;
    /**
     * Assigned when the activity object is constructed. saveScore uses it to open the database
     * helper.
     */
    Context context = this;

    /**
     * Opens a helper on the application context and asks getBestScore for the row of levelCode. If
     * that row exists, its second column becomes savedScore. The cursor and the helper are both
     * closed before returning. If the cursor is empty, savedScore keeps its earlier value.
     */
    public void loadSavedScore(){
        dbHelper = new ExerciseDatabase(getApplicationContext());
        database = dbHelper.getReadableDatabase();
        cursor = dbHelper.getBestScore(database, levelCode);
        if (cursor.moveToFirst()) {
            // Column index 1 of the row returned by getBestScore is read as text and parsed. A stored
            // value like "070" parses to 70. A non-numeric value throws NumberFormatException and
            // aborts onCreate.
            String previousScore = cursor.getString(1);
            int previousScoreInt = Integer.parseInt(previousScore);
            savedScore = previousScoreInt;
        }
        cursor.close();
        dbHelper.close();
    }

    /**
     * Writes only when the new score is strictly higher. For example, with savedScore 70 and score
     * 80, it writes "080". A score of 70 writes nothing. savedScore itself is not updated here.
     */
    public void saveScore (){
        if(savedScore < score){
            final String paddedScore2 = paddedScore;

            // A new helper is opened on each call and closed right after the update, so no
            // connection stays open between saves.
            dbHelper = new ExerciseDatabase(context);
            database = dbHelper.getWritableDatabase();
            //Update Score
            dbHelper.updateExercise(levelCode, levelCode, paddedScore2, database);
            dbHelper.close();
        }
    }

    /**
     * GONE removes the views from the layout rather than just hiding them. This is called once in
     * onCreate, before any grading, so at first only the instruction, questions, inputs and check
     * button show.
     */
    public void hideResultViews() {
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

        rightImage1.setVisibility(View.GONE);
        rightImage2.setVisibility(View.GONE);
        rightImage3.setVisibility(View.GONE);
        rightImage4.setVisibility(View.GONE);
        rightImage5.setVisibility(View.GONE);
        rightImage6.setVisibility(View.GONE);
        rightImage7.setVisibility(View.GONE);
        rightImage8.setVisibility(View.GONE);
        rightImage9.setVisibility(View.GONE);
        rightImage10.setVisibility(View.GONE);

        // The result panel and the close button stay out of view until showResult brings them
        // back.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
    }

    /**
     * Called after validation passes and before any question is graded. Hiding checkButton here is
     * what stops the handler from scoring twice.
     */
    public void showResult() {
        resultLayout.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        checkButton.setVisibility(View.GONE);

        // Disabling the fields keeps the shown marks consistent with the text that was graded.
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
        // Every id looked up below must exist in this layout. If one is missing, findViewById
        // returns null and the first use of that field throws, for example inside hideResultViews.
        setContentView(R.layout.activity_latihan001);

        //Instruction
        instructionText = (TextView) findViewById(R.id.instruksi_soal);

        //Pertanyaan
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

        //Jawaban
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

        //Hasil
        correctCountText = (TextView) findViewById(R.id.jumlah_benar);
        wrongCountText = (TextView) findViewById(R.id.jumlah_salah);
        scoreText = (TextView) findViewById(R.id.nilai);

        //Gambar Salah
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

        //Gambar Benar
        rightImage1 = (ImageView) findViewById(R.id.image_benar1);
        rightImage2 = (ImageView) findViewById(R.id.image_benar2);
        rightImage3 = (ImageView) findViewById(R.id.image_benar3);
        rightImage4 = (ImageView) findViewById(R.id.image_benar4);
        rightImage5 = (ImageView) findViewById(R.id.image_benar5);
        rightImage6 = (ImageView) findViewById(R.id.image_benar6);
        rightImage7 = (ImageView) findViewById(R.id.image_benar7);
        rightImage8 = (ImageView) findViewById(R.id.image_benar8);
        rightImage9 = (ImageView) findViewById(R.id.image_benar9);
        rightImage10 = (ImageView) findViewById(R.id.image_benar10);

        //Button
        checkButton = (Button) findViewById(R.id.btn_periksa);
        closeButton = (Button) findViewById(R.id.btn_close);

        //Jawaban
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

        //Result
        resultLayout = (LinearLayout) findViewById(R.id.layout_hasil);

        //Memastikan gambar tidak terlihat
        hideResultViews();

        //Load score yang tersimpan
        loadSavedScore();

        // This runs after the fields are bound, the feedback views are hidden and the stored score
        // is loaded. trim() strips the trailing tab from each string before display.
        instructionText.setText(instructionPrompt.trim());
        questionText1.setText(questionPrompt1.trim());
        questionText2.setText(questionPrompt2.trim());
        questionText3.setText(questionPrompt3.trim());
        questionText4.setText(questionPrompt4.trim());
        questionText5.setText(questionPrompt5.trim());
        questionText6.setText(questionPrompt6.trim());
        questionText7.setText(questionPrompt7.trim());
        questionText8.setText(questionPrompt8.trim());
        questionText9.setText(questionPrompt9.trim());
        questionText10.setText(questionPrompt10.trim());

        // The keys are placed now even though the views are GONE, so grading only has to toggle
        // their visibility.
        answerText1.setText(answerKey1.trim());
        answerText2.setText(answerKey2.trim());
        answerText3.setText(answerKey3.trim());
        answerText4.setText(answerKey4.trim());
        answerText5.setText(answerKey5.trim());
        answerText6.setText(answerKey6.trim());
        answerText7.setText(answerKey7.trim());
        answerText8.setText(answerKey8.trim());
        answerText9.setText(answerKey9.trim());
        answerText10.setText(answerKey10.trim());

        // On click, the handler validates, shows the results, grades, derives the totals, and
        // schedules the save, in that order.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validasi
                if(answerInput1.getText().toString().equals("")){
                    // The fields are checked in order, and the handler returns at the first empty
                    // one with a toast naming its number. The check does not trim, so a field of
                    // only spaces passes here and is then graded wrong, because trimming leaves it
                    // empty.
                    Toast.makeText(Latihan008Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                    return;
                }
                if(answerInput2.getText().toString().equals("")){
                    Toast.makeText(Latihan008Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                    return;
                }
                if(answerInput3.getText().toString().equals("")){
                    Toast.makeText(Latihan008Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                    return;
                }
                if(answerInput4.getText().toString().equals("")){
                    Toast.makeText(Latihan008Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                    return;
                }
                if(answerInput5.getText().toString().equals("")){
                    Toast.makeText(Latihan008Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                    return;
                }
                if(answerInput6.getText().toString().equals("")){
                    Toast.makeText(Latihan008Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                    return;
                }
                if(answerInput7.getText().toString().equals("")){
                    Toast.makeText(Latihan008Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                    return;
                }
                if(answerInput8.getText().toString().equals("")){
                    Toast.makeText(Latihan008Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                    return;
                }
                if(answerInput9.getText().toString().equals("")){
                    Toast.makeText(Latihan008Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                    return;
                }
                if(answerInput10.getText().toString().equals("")){
                    Toast.makeText(Latihan008Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                    return;
                }

                // tampilkan result setelah validasi
                showResult();

                //Cek Soal 1
                if (answerInput1.getText().toString().trim().toUpperCase().equals(answerKey1.trim().toUpperCase())||
                        answerInput1.getText().toString().trim().toUpperCase().equals(altAnswerKey1.trim().toUpperCase())) {
                    // Both sides are trimmed and uppercased before comparison. For example, "  do
                    // you WALK " becomes "DO YOU WALK", which equals the uppercased key, so
                    // question 1 counts as correct.
                    rightImage1.setVisibility(View.VISIBLE);
                    correctCount++;
                } else {
                    // A wrong answer shows the cross and reveals the correct key below the
                    // question.
                    wrongImage1.setVisibility(View.VISIBLE);
                    answerText1.setVisibility(View.VISIBLE);
                }

                //Cek Soal 2
                if (answerInput2.getText().toString().trim().toUpperCase().equals(answerKey2.trim().toUpperCase())||
                        answerInput2.getText().toString().trim().toUpperCase().equals(altAnswerKey2.trim().toUpperCase())) {
                    // Questions 2 to 10 repeat the same comparison, each against its own pair of
                    // keys.
                    rightImage2.setVisibility(View.VISIBLE);
                    correctCount++;
                } else {
                    wrongImage2.setVisibility(View.VISIBLE);
                    answerText2.setVisibility(View.VISIBLE);
                }

                //Cek Soal 3
                if (answerInput3.getText().toString().trim().toUpperCase().equals(answerKey3.trim().toUpperCase())||
                        answerInput3.getText().toString().trim().toUpperCase().equals(altAnswerKey3.trim().toUpperCase())) {
                    rightImage3.setVisibility(View.VISIBLE);
                    correctCount++;
                } else {
                    wrongImage3.setVisibility(View.VISIBLE);
                    answerText3.setVisibility(View.VISIBLE);
                }

                //Cek Soal 4
                if (answerInput4.getText().toString().trim().toUpperCase().equals(answerKey4.trim().toUpperCase())||
                        answerInput4.getText().toString().trim().toUpperCase().equals(altAnswerKey4.trim().toUpperCase())) {
                    rightImage4.setVisibility(View.VISIBLE);
                    correctCount++;
                } else {
                    wrongImage4.setVisibility(View.VISIBLE);
                    answerText4.setVisibility(View.VISIBLE);
                }

                //Cek Soal 5
                if (answerInput5.getText().toString().trim().toUpperCase().equals(answerKey5.trim().toUpperCase())||
                        answerInput5.getText().toString().trim().toUpperCase().equals(altAnswerKey5.trim().toUpperCase())) {
                    rightImage5.setVisibility(View.VISIBLE);
                    correctCount++;
                } else {
                    wrongImage5.setVisibility(View.VISIBLE);
                    answerText5.setVisibility(View.VISIBLE);
                }

                //Cek Soal 6
                if (answerInput6.getText().toString().trim().toUpperCase().equals(answerKey6.trim().toUpperCase())||
                        answerInput6.getText().toString().trim().toUpperCase().equals(altAnswerKey6.trim().toUpperCase())) {
                    rightImage6.setVisibility(View.VISIBLE);
                    correctCount++;
                } else {
                    wrongImage6.setVisibility(View.VISIBLE);
                    answerText6.setVisibility(View.VISIBLE);
                }

                //Cek Soal 7
                if (answerInput7.getText().toString().trim().toUpperCase().equals(answerKey7.trim().toUpperCase())||
                        answerInput7.getText().toString().trim().toUpperCase().equals(altAnswerKey7.trim().toUpperCase())) {
                    rightImage7.setVisibility(View.VISIBLE);
                    correctCount++;
                } else {
                    wrongImage7.setVisibility(View.VISIBLE);
                    answerText7.setVisibility(View.VISIBLE);
                }

                //Cek Soal 8
                if (answerInput8.getText().toString().trim().toUpperCase().equals(answerKey8.trim().toUpperCase())||
                        answerInput8.getText().toString().trim().toUpperCase().equals(altAnswerKey8.trim().toUpperCase())) {
                    rightImage8.setVisibility(View.VISIBLE);
                    correctCount++;
                } else {
                    wrongImage8.setVisibility(View.VISIBLE);
                    answerText8.setVisibility(View.VISIBLE);
                }

                //Cek Soal 9
                if (answerInput9.getText().toString().trim().toUpperCase().equals(answerKey9.trim().toUpperCase())||
                        answerInput9.getText().toString().trim().toUpperCase().equals(altAnswerKey9.trim().toUpperCase())) {
                    rightImage9.setVisibility(View.VISIBLE);
                    correctCount++;
                } else {
                    wrongImage9.setVisibility(View.VISIBLE);
                    answerText9.setVisibility(View.VISIBLE);
                }

                //Cek Soal 10
                if (answerInput10.getText().toString().trim().toUpperCase().equals(answerKey10.trim().toUpperCase())||
                        answerInput10.getText().toString().trim().toUpperCase().equals(altAnswerKey10.trim().toUpperCase())) {
                    rightImage10.setVisibility(View.VISIBLE);
                    correctCount++;
                } else {
                    wrongImage10.setVisibility(View.VISIBLE);
                    answerText10.setVisibility(View.VISIBLE);
                }

                // Both totals come from correctCount alone. For example, 7 correct answers give 3
                // wrong and a score of 70.
                wrongCount = 10 - correctCount;
                score = correctCount * 10;

                //Tampilkan score
                correctCountText.setText(": " + String.valueOf(correctCount));
                // The totals are shown on screen before any save happens, so the display never
                // waits on the database.
                wrongCountText.setText(": " + String.valueOf(wrongCount));
                scoreText.setText(": " + String.valueOf(score));

                // Pads the score to three digits. 0 becomes "000", 70 becomes "070", and 100 stays
                // "100".
                if (score < 10){
                    paddedScore = "00" + score;
                } else if (score < 100){
                    paddedScore = "0" + score;
                } else {
                    paddedScore = String.valueOf(score);
                }

                //Save score if it is higher than saved score
                runOnUiThread(new Runnable() {
                    // onClick already runs on the UI thread, so runOnUiThread executes this
                    // immediately. The no-argument Handler binds to the main looper, and saveScore
                    // runs there after 700 ms, by which time paddedScore is already set.
                    public void run()
                    {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {

                            public void run() {saveScore();}
                        }, 700);
                    }
                });
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the activity. Nothing here cancels a save that is still pending from the
                // handler.
                finish();
            }
        });

        // Any exception during ad setup is printed and swallowed, and the activity continues
        // without a banner. This covers a missing container view as well as a failed decrypt or
        // load.
        try {
            //Iklan
            LinearLayout iklan = (LinearLayout) findViewById(R.id.adView);

            //Iklan Banner
            AdView mAdView = new AdView(Latihan008Activity.this);
            mAdView.setAdSize(AdSize.BANNER);
            // The banner unit id comes from AesCipherHelper, with the banner_id string resource passed in
            // alongside bannerKey.
            String idBanner = new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey,getString(R.string.banner_id));
            mAdView.setAdUnitId(idBanner);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The banner is added to the container, filling its width and sizing its height to the
            // banner's own content.
            iklan.addView(mAdView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
