/*
 * Runs one fill-in-the-blank grammar drill of ten sentences that the user answers in the negative
 * Simple Future ("will not" or "won't") and records the best score for the drill code. onCreate
 * binds every view, hides the result widgets, loads the stored best score and fills in the prompts
 * and the answer key. The check button first requires all ten fields to be non-empty, then grades
 * each field, shows the counts and score, and locks the form. About 700 ms later it writes the
 * score through ExerciseDatabase, but only if it beats the value read at startup. A failure while
 * building the ad banner is caught and printed, so the drill still works.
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

public class Latihan033Activity extends AppCompatActivity {

    /**
     * Helper, database and cursor are shared by loadSavedScore and saveScore, and each of those
     * opens them again for its own use.
     */
    ExerciseDatabase dbHelper;
    SQLiteDatabase database;
    Cursor cursor;
    /**
     * Drill code used both to look up the stored best score and as the key when writing a new one,
     * so both calls must use the same value.
     */
    String lessonCode = "033";
    /**
     * Every prompt and answer string ends in a tab, and some also have a trailing space; each use
     * calls trim() first, so these never reach the screen or the comparison.
     */
    String instructionPrompt = "Lengkapi kalimat dibawah ini dengar benar. Gunakan Simple Future Tense dalam pernyataan!\t";
    String questionPrompt1 = "Tim ..... the teacher. (not/to tell)\t";
    String questionPrompt2 = "I hope I ..... the train to Manchester. (not/to miss)\t";
    String questionPrompt3 = "She ..... her hair green. (not/to dye)\t";
    String questionPrompt4 = "He ..... breakfast tomorrow morning. (not/to prepare)\t";
    String questionPrompt5 = "The manager ..... trees in front of the office building. (not/to plant)\t";
    String questionPrompt6 = "Melissa ..... jeans at her party. (not/to wear)\t";
    String questionPrompt7 = "My friends ..... in a city. (not/to live)\t";
    String questionPrompt8 = "We ..... about the bad weather. (not/to worry)\t";
    String questionPrompt9 = "I ..... in this lake. (not/to swim)\t";
    String questionPrompt10 = "You ..... the vase on the shelf without a ladder. (not/to reach)\t";
    /**
     * Full negative forms; on screen they form the answer key, shown only under a question
     * answered wrongly.
     */
    String correctAnswer1 = "will not tell\t";
    String correctAnswer2 = "will not miss\t";
    String correctAnswer3 = "will not dye\t";
    String correctAnswer4 = "will not prepare\t";
    String correctAnswer5 = "will not plant\t";
    String correctAnswer6 = "will not wear \t";
    String correctAnswer7 = "will not live\t";
    String correctAnswer8 = "will not worry\t";
    String correctAnswer9 = "will not swim \t";
    String correctAnswer10 = "will not reach\t";
    /**
     * Contracted forms, accepted as equally correct; they are only compared against, never
     * displayed.
     */
    String altAnswer1 = "won't tell\t";
    String altAnswer2 = "won't miss\t";
    String altAnswer3 = "won't dye\t";
    String altAnswer4 = "won't prepare\t";
    String altAnswer5 = "won't plant\t";
    String altAnswer6 = "won't wear \t";
    String altAnswer7 = "won't live\t";
    String altAnswer8 = "won't worry\t";
    String altAnswer9 = "won't swim \t";
    String altAnswer10 = "won't reach\t";
    /**
     * Running total of correct answers; it starts at zero and is only added to during the single
     * grading pass.
     */
    int correctCount = 0;
    int wrongCount  = 0;
    /**
     * Ten points per correct answer, so it always ranges from 0 to 100 in steps of ten.
     */
    int finalScore = 0;
    /**
     * Best score read from the database; it stays 0 when no row exists, so any positive first
     * score gets saved.
     */
    int savedScore;
    /**
     * Three-digit, zero-padded form of finalScore, built after grading and handed to the database
     * as the stored value.
     */
    String formattedScore;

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
    /**
     * Answer-key labels, filled from the correct answers in onCreate and made visible only next to
     * a wrong answer.
     */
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
     * Cross and tick markers, one per question; grading shows exactly one of the two for each
     * question.
     */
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
    ImageView rightMark1;
    ImageView rightMark2;
    ImageView rightMark3;
    ImageView rightMark4;
    ImageView rightMark5;
    ImageView rightMark6;
    ImageView rightMark7;
    ImageView rightMark8;
    ImageView rightMark9;
    ImageView rightMark10;

    Button checkButton;
    Button closeButton;
    /**
     * Container for the correct, wrong and score labels, hidden until grading finishes.
     */
    LinearLayout resultLayout;
    /**
     * Assigned to this activity by the instance initializer below; saveScore builds its database
     * helper from it.
     */
    Context context;
    {context=this;}

    /**
     * Reads the stored best score for this drill into savedScore, or leaves it unchanged when no
     * row comes back.
     */
    public void loadSavedScore(){
        // The application context is enough here because the helper is closed again before this
        // method returns.
        dbHelper = new ExerciseDatabase(getApplicationContext());
        database = dbHelper.getReadableDatabase();
        cursor = dbHelper.getBestScore(database,lessonCode);
        // An empty cursor skips the parse, so savedScore keeps its default of 0.
        if(cursor.moveToFirst()){
            // Column 1 is parsed as an integer, so a padded string such as "070" reads back as 70
            // and compares numerically with finalScore.
            savedScore = Integer.parseInt(cursor.getString(1));
        }
        // Cursor and helper are closed right away; nothing keeps them open between startup and
        // saving.
        cursor.close();
        dbHelper.close();
    }

    /**
     * Persists formattedScore only when it improves on the score loaded at startup; it is called
     * once, after grading.
     */
    public void saveScore(){
        // Strictly greater: an equal score is not rewritten, and a score of 0 is never saved over
        // an empty record, since both sides would be 0.
        if (savedScore<finalScore){
            String score = formattedScore;
            dbHelper = new ExerciseDatabase(context);
            database = dbHelper.getWritableDatabase();
            // The drill code is passed twice, once as each of the first two arguments, together
            // with the padded score and the open writable database.
            dbHelper.updateExercise(lessonCode,lessonCode,score, database);
            dbHelper.close();
        }
    }

    /**
     * Puts the screen into its answering state: every marker, answer-key label, the result panel
     * and the close button are removed from layout.
     */
    public void hideAllResults(){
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
        // The check button is left as it is, so it stays the only way forward until grading.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
    }

    /**
     * Switches to the graded state: results and close button appear, the check button disappears,
     * and no answer can be edited afterwards.
     */
    public void showResultState(){
        resultLayout.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        // Hiding the check button means grading can run only once per activity instance, so
        // correctCount is never added to twice.
        checkButton.setVisibility(View.GONE);
        // Disabling the inputs freezes the answers that were just graded next to their markers.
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
        // Inflates the layout whose ids are looked up below; every field assigned here must exist
        // in it, or later calls on it would fail.
        setContentView(R.layout.activity_latihan001);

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
        correctCountText = (TextView) findViewById(R.id.jumlah_benar);
        wrongCountText = (TextView) findViewById(R.id.jumlah_salah);
        scoreText = (TextView) findViewById(R.id.nilai);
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

        // Must run after all the lookups above, because it touches the markers, labels, result
        // panel and close button directly.
        hideAllResults();
        // The best score is read at creation time, before any grading, so saveScore compares
        // against the value from when the screen opened.
        loadSavedScore();

        // trim() drops the trailing tab that every prompt string carries.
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

        // The answer key is filled in now while still hidden; grading only toggles visibility, so
        // no text needs setting after a wrong answer.
        answerText1.setText(correctAnswer1.trim());
        answerText2.setText(correctAnswer2.trim());
        answerText3.setText(correctAnswer3.trim());
        answerText4.setText(correctAnswer4.trim());
        answerText5.setText(correctAnswer5.trim());
        answerText6.setText(correctAnswer6.trim());
        answerText7.setText(correctAnswer7.trim());
        answerText8.setText(correctAnswer8.trim());
        answerText9.setText(correctAnswer9.trim());
        answerText10.setText(correctAnswer10.trim());

        // Grades all ten answers, shows the totals and schedules the save; a blank field stops it
        // before anything changes.
        checkButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The chain stops at the first empty field, shows a toast naming that question,
                // and grades nothing. The check is not trimmed, so a field of only spaces passes
                // here and is then graded as wrong.
                if (answerInput1.getText().toString().equals("")){
                    Toast.makeText(Latihan033Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput2.getText().toString().equals("")){
                    Toast.makeText(Latihan033Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput3.getText().toString().equals("")){
                    Toast.makeText(Latihan033Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput4.getText().toString().equals("")){
                    Toast.makeText(Latihan033Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput5.getText().toString().equals("")){
                    Toast.makeText(Latihan033Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput6.getText().toString().equals("")){
                    Toast.makeText(Latihan033Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput7.getText().toString().equals("")){
                    Toast.makeText(Latihan033Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput8.getText().toString().equals("")){
                    Toast.makeText(Latihan033Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput9.getText().toString().equals("")){
                    Toast.makeText(Latihan033Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput10.getText().toString().equals("")){
                    Toast.makeText(Latihan033Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                }else {

                    // The form is locked before grading, so the markers shown below always match
                    // inputs that can no longer change.
                    showResultState();

                    //Question 1
                    if (!answerInput1.getText().toString().trim().toUpperCase().equals(correctAnswer1.trim().toUpperCase()) && !answerInput1.getText().toString().trim().toUpperCase().equals(altAnswer1.trim().toUpperCase())) {
                        // The input, trimmed and upper-cased, matched neither the full form nor
                        // the contraction. For example, " will tell" becomes "WILL TELL", which
                        // equals neither "WILL NOT TELL" nor "WON'T TELL".
                        wrongMark1.setVisibility(View.VISIBLE);
                        answerText1.setVisibility(View.VISIBLE);
                    } else {
                        // Either form matches regardless of case or outer spaces: "  Won't Tell "
                        // becomes "WON'T TELL" and counts as correct.
                        rightMark1.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    }
                    //Question 2
                    if (!answerInput2.getText().toString().trim().toUpperCase().equals(correctAnswer2.trim().toUpperCase()) && !answerInput2.getText().toString().trim().toUpperCase().equals(altAnswer2.trim().toUpperCase())) {
                        // Same test repeated for each remaining question; a wrong answer reveals
                        // the cross and the answer key, a right one the tick plus one point.
                        wrongMark2.setVisibility(View.VISIBLE);
                        answerText2.setVisibility(View.VISIBLE);
                    } else {
                        rightMark2.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    }
                    //Question 3
                    if (!answerInput3.getText().toString().trim().toUpperCase().equals(correctAnswer3.trim().toUpperCase()) && !answerInput3.getText().toString().trim().toUpperCase().equals(altAnswer3.trim().toUpperCase())) {
                        wrongMark3.setVisibility(View.VISIBLE);
                        answerText3.setVisibility(View.VISIBLE);
                    } else {
                        rightMark3.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    }
                    //Question 4
                    if (!answerInput4.getText().toString().trim().toUpperCase().equals(correctAnswer4.trim().toUpperCase()) && !answerInput4.getText().toString().trim().toUpperCase().equals(altAnswer4.trim().toUpperCase())) {
                        wrongMark4.setVisibility(View.VISIBLE);
                        answerText4.setVisibility(View.VISIBLE);
                    } else {
                        rightMark4.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    }
                    //Question 5
                    if (!answerInput5.getText().toString().trim().toUpperCase().equals(correctAnswer5.trim().toUpperCase()) && !answerInput5.getText().toString().trim().toUpperCase().equals(altAnswer5.trim().toUpperCase())) {
                        wrongMark5.setVisibility(View.VISIBLE);
                        answerText5.setVisibility(View.VISIBLE);
                    } else {
                        rightMark5.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    }
                    //Question 6
                    if (!answerInput6.getText().toString().trim().toUpperCase().equals(correctAnswer6.trim().toUpperCase()) && !answerInput6.getText().toString().trim().toUpperCase().equals(altAnswer6.trim().toUpperCase())) {
                        wrongMark6.setVisibility(View.VISIBLE);
                        answerText6.setVisibility(View.VISIBLE);
                    } else {
                        rightMark6.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    }
                    //Question 7
                    if (!answerInput7.getText().toString().trim().toUpperCase().equals(correctAnswer7.trim().toUpperCase()) && !answerInput7.getText().toString().trim().toUpperCase().equals(altAnswer7.trim().toUpperCase())) {
                        wrongMark7.setVisibility(View.VISIBLE);
                        answerText7.setVisibility(View.VISIBLE);
                    } else {
                        rightMark7.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    }
                    //Question 8
                    if (!answerInput8.getText().toString().trim().toUpperCase().equals(correctAnswer8.trim().toUpperCase()) && !answerInput8.getText().toString().trim().toUpperCase().equals(altAnswer8.trim().toUpperCase())) {
                        wrongMark8.setVisibility(View.VISIBLE);
                        answerText8.setVisibility(View.VISIBLE);
                    } else {
                        rightMark8.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    }
                    //Question 9
                    if (!answerInput9.getText().toString().trim().toUpperCase().equals(correctAnswer9.trim().toUpperCase()) && !answerInput9.getText().toString().trim().toUpperCase().equals(altAnswer9.trim().toUpperCase())) {
                        wrongMark9.setVisibility(View.VISIBLE);
                        answerText9.setVisibility(View.VISIBLE);
                    } else {
                        rightMark9.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    }
                    //Question 10
                    if (!answerInput10.getText().toString().trim().toUpperCase().equals(correctAnswer10.trim().toUpperCase()) && !answerInput10.getText().toString().trim().toUpperCase().equals(altAnswer10.trim().toUpperCase())) {
                        // Question 10 ends the pass, so correctCount is final once this block
                        // finishes.
                        wrongMark10.setVisibility(View.VISIBLE);
                        answerText10.setVisibility(View.VISIBLE);
                    } else {
                        rightMark10.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    }

                    // Every question lands in exactly one branch above, so wrong answers are what
                    // remain of ten; 7 correct gives 3 wrong.
                    wrongCount = 10 - correctCount;
                    // Seven correct answers give 70, and all ten give 100.
                    finalScore = correctCount * 10;

                    // Each label gets a ": " prefix, so the layout presumably supplies the caption
                    // text in front of it.
                    correctCountText.setText(": " + String.valueOf(correctCount));
                    wrongCountText.setText(": " + String.valueOf(wrongCount));
                    scoreText.setText(": " + String.valueOf(finalScore));

                    // Pads to three digits: 0 becomes "000", 70 becomes "070", and 100 stays
                    // "100". Since scores are multiples of ten, only 0 takes the first branch.
                    if (finalScore < 10) {
                        formattedScore = "00" + finalScore;
                    } else if (finalScore >= 100) {
                        formattedScore = String.valueOf(finalScore);
                    } else {
                        formattedScore = "0" + finalScore;
                    }

                    // The click handler already runs on the main thread, so this runnable runs at
                    // once. The Handler created inside it uses the main looper and calls saveScore
                    // 700 ms later.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    // By now formattedScore and finalScore hold this attempt's
                                    // values, which saveScore reads.
                                    saveScore();
                                }
                            }, 700);
                        }
                    });
                }
            }
        });

        // The close button appears only after grading, so leaving through it always comes after a
        // save has been scheduled.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the activity ends; a save already posted to the Handler is not cancelled by
                // this call.
                finish();
            }
        });

        //ad banner
        try {

            // Banner setup builds an AdView in code and places it inside the container with this
            // id.
            LinearLayout layout=(LinearLayout)findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            AesCipherHelper cipher = new AesCipherHelper();
            // The ad unit id is stored encrypted as a string resource and decrypted with the
            // helper's banner key before use; any failure here skips the rest of this block.
            String bannerId  = cipher.decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id));
            adView.setAdUnitId(bannerId);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Added full width and wrap height, so the container takes on the banner's height once
            // the ad loads.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        } catch(Exception e) {
            // Any exception in the ad block is only printed, so the drill works with or without a
            // banner.
            e.printStackTrace();
        }

    }
}
