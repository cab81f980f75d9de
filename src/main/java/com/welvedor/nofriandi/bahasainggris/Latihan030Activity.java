/*
 * Runs one ten-question fill-in-the-blank exercise on the negative Past Perfect and keeps the best
 * score for lesson "030". onCreate binds every view, hides the result widgets, reads the stored
 * best score through ExerciseDatabase into savedScore, and fills in the question and model-answer
 * texts. Tapping the check button first requires all ten inputs to be non-empty. It then grades
 * each input against a full and a contracted answer and shows the tally, and 700 ms later calls
 * saveScore, which writes only when the new total beats savedScore. A banner ad is attached at the
 * end of onCreate, and any failure while setting it up is caught.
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
 * All state lives in instance fields, and the number in a field's name ties together one question,
 * its input, its model answer and its correct and wrong icons.
 */
public class Latihan030Activity extends AppCompatActivity {


    /**
     * Each answerViewN shows the model answer for questionViewN and is made visible only when
     * input N is graded wrong.
     */
    TextView instructionView, questionView1, questionView2, questionView3, questionView4, questionView5,
            questionView6, questionView7, questionView8, questionView9, questionView10,
            answerView1, answerView2, answerView3, answerView4, answerView5,
            answerView6, answerView7, answerView8, answerView9, answerView10,
            correctCountView, wrongCountView, scoreView;

    /**
     * Both icons of every item start hidden, and after grading exactly one of wrongIconN or
     * correctIconN is shown for each item.
     */
    ImageView wrongIcon1, wrongIcon2, wrongIcon3, wrongIcon4, wrongIcon5,
            wrongIcon6, wrongIcon7, wrongIcon8, wrongIcon9, wrongIcon10,
            correctIcon1, correctIcon2, correctIcon3, correctIcon4, correctIcon5,
            correctIcon6, correctIcon7, correctIcon8, correctIcon9, correctIcon10;

    /**
     * The inputs are read only when checking, and showResults disables them so graded answers
     * cannot be edited.
     */
    EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5,
            answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;

    /**
     * Shown together with closeButton only after a complete check.
     */
    LinearLayout resultLayout;

    /**
     * showResults swaps the visibility of these two, hiding checkButton and showing closeButton.
     */
    Button checkButton, closeButton;

    /**
     * Shared by loadSavedScore and saveScore, and each of them reassigns these fields before use.
     */
    SQLiteDatabase sqliteDatabase;
    ExerciseDatabase scoreHelper;
    Cursor scoreCursor;

    /**
     * The same key is used both to read the best score and to write a new one.
     */
    String lessonId = "030";
    /**
     * Every text ends in a tab, which trim() strips before display or comparison because a tab
     * counts as whitespace. Each contractedAnswerTextN is a second accepted form for item N, and
     * scoreText stays null until the first complete check.
     */
    String instructionText = "Lengkapi kalimat dibawah ini dengar benar. Gunakan Past Perfect Tense dalam pernyataan!\t",
            questionText1 = "The driver ..... at the traffic lights, so the police car chased him. (not/to stop)\t",
            questionText2 = "The budgie flew away because Jim ..... the window. (not/to close)\t",
            questionText3 = "When we came home, Frank ..... the ceiling yet. (not/to paint)\t",
            questionText4 = "Eric ..... his friends, so he was alone on Saturday evening. (not/to invite)\t",
            questionText5 = "I ..... Olivia for three years before I met her in Spain. (not/to see)\t",
            questionText6 = "He told me that he ..... to his brother since yesterday. (not/to speak)\t",
            questionText7 = "Lisa ..... the book, so she didn't understand the film. (not/to read)\t",
            questionText8 = "The Smiths ..... the new camera, so they could spend the money on new furniture. (not/to buy)\t",
            questionText9 = "I didn't find my keys because I ..... under the bed. (not/to look)\t",
            questionText10 = "We ..... enough, so we lost the match. (not/to practise)\t",
            answerText1 = "had not stopped\t",
            answerText2 = "had not closed\t",
            answerText3 = "had not painted\t",
            answerText4 = "had not invited\t",
            answerText5 = "had not seen\t",
            answerText6 = "had not spoken\t",
            answerText7 = "had not read\t",
            answerText8 = "had not bought\t",
            answerText9 = "had not looked\t",
            answerText10 = "had not practised\t",
            contractedAnswerText1 = "hadn't stopped\t",
            contractedAnswerText2 = "hadn't closed\t",
            contractedAnswerText3 = "hadn't painted\t",
            contractedAnswerText4 = "hadn't invited\t",
            contractedAnswerText5 = "hadn't seen\t",
            contractedAnswerText6 = "hadn't spoken\t",
            contractedAnswerText7 = "hadn't read\t",
            contractedAnswerText8 = "hadn't bought\t",
            contractedAnswerText9 = "hadn't looked\t",
            contractedAnswerText10 = "hadn't practised\t",
            scoreText;


    /**
     * These counters are not reset anywhere in this class, and grading runs only once per screen
     * because the check button is hidden afterwards. savedScore keeps its default of 0 when no
     * stored row is found.
     */
    int correctCount = 0, wrongCount = 0, totalScore = 0, savedScore;


    /**
     * Captured when the activity is constructed and used by saveScore, which runs from a delayed
     * task.
     */
    Context activityContext = this;


    /**
     * This opens a readable database and keeps the helper, database and cursor in fields. The
     * cursor and helper are closed once the row is read.
     */
    public void loadSavedScore() {
        // A fresh helper is built on the application context on every call.
        scoreHelper = new ExerciseDatabase(getApplicationContext());
        sqliteDatabase = scoreHelper.getReadableDatabase();
        scoreCursor = scoreHelper.getBestScore(sqliteDatabase, lessonId);
        // With no row, savedScore stays 0, so any positive total is saved later.
        if (scoreCursor.moveToFirst()) {
            // Column 1 must hold digits. Integer.parseInt accepts leading zeros, so a stored text
            // such as "070" parses to 70.
            savedScore = Integer.parseInt(scoreCursor.getString(1));
        }
        // The cursor is closed here, so the scoreCursor field cannot be read after this method
        // returns.
        scoreCursor.close();
        scoreHelper.close();
    }


    // Stores the new score only when it beats the one already saved
    public void saveScore() {
        // The test is strictly greater, so an equal score is not rewritten, and with no stored row
        // a total of 0 is never written. Example: savedScore 60 and totalScore 70 write "070".
        if (savedScore < totalScore) {
            String examScore = scoreText;
            // Uses activityContext rather than the application context, and a new helper replaces
            // the one closed in loadSavedScore.
            scoreHelper = new ExerciseDatabase(activityContext);
            sqliteDatabase = scoreHelper.getWritableDatabase();
            // lessonId is passed as both of the first two arguments, with scoreText as the score
            // value.
            scoreHelper.updateExercise(lessonId, lessonId, examScore, sqliteDatabase);
            scoreHelper.close();
        }
    }


    /**
     * Must run after the findViewById calls in onCreate, or every field here is still null.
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

        // checkButton is left visible so the user can submit.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
    }


    /**
     * Called only once all ten inputs are non-empty. It changes the controls only, and the caller
     * sets the per-item icons afterwards.
     */
    public void showResults() {
        resultLayout.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        checkButton.setVisibility(View.GONE);

        // Disabling the inputs freezes the answers that are about to be graded.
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
        // The views are looked up by id in this layout, so every id below must exist there, or its
        // field stays null and later calls on it fail.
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

        answerView1 = (TextView) findViewById(R.id.isi1);
        answerView2 = (TextView) findViewById(R.id.isi2);
        answerView3 = (TextView) findViewById(R.id.isi3);
        answerView4 = (TextView) findViewById(R.id.isi4);
        answerView5 = (TextView) findViewById(R.id.isi5);
        answerView6 = (TextView) findViewById(R.id.isi6);
        answerView7 = (TextView) findViewById(R.id.isi7);
        answerView8 = (TextView) findViewById(R.id.isi8);
        answerView9 = (TextView) findViewById(R.id.isi9);
        answerView10 = (TextView) findViewById(R.id.isi10);

        correctCountView = (TextView) findViewById(R.id.jumlah_benar);
        wrongCountView = (TextView) findViewById(R.id.jumlah_salah);
        scoreView = (TextView) findViewById(R.id.nilai);

        wrongIcon1 = (ImageView) findViewById(R.id.image_salah1);
        wrongIcon2 = (ImageView) findViewById(R.id.image_salah2);
        wrongIcon3 = (ImageView) findViewById(R.id.image_salah3);
        wrongIcon4 = (ImageView) findViewById(R.id.image_salah4);
        wrongIcon5 = (ImageView) findViewById(R.id.image_salah5);
        wrongIcon6 = (ImageView) findViewById(R.id.image_salah6);
        wrongIcon7 = (ImageView) findViewById(R.id.image_salah7);
        wrongIcon8 = (ImageView) findViewById(R.id.image_salah8);
        wrongIcon9 = (ImageView) findViewById(R.id.image_salah9);
        wrongIcon10 = (ImageView) findViewById(R.id.image_salah10);

        correctIcon1 = (ImageView) findViewById(R.id.image_benar1);
        correctIcon2 = (ImageView) findViewById(R.id.image_benar2);
        correctIcon3 = (ImageView) findViewById(R.id.image_benar3);
        correctIcon4 = (ImageView) findViewById(R.id.image_benar4);
        correctIcon5 = (ImageView) findViewById(R.id.image_benar5);
        correctIcon6 = (ImageView) findViewById(R.id.image_benar6);
        correctIcon7 = (ImageView) findViewById(R.id.image_benar7);
        correctIcon8 = (ImageView) findViewById(R.id.image_benar8);
        correctIcon9 = (ImageView) findViewById(R.id.image_benar9);
        correctIcon10 = (ImageView) findViewById(R.id.image_benar10);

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

        // The model answers are set below while still hidden, so none is seen until its item is
        // graded wrong.
        hideResultViews();

        // Reads savedScore now so that saveScore can compare against it after grading.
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

        // The model answers use the full form; the contracted form is accepted but never
        // displayed.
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

        checkButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                // The checks run in order and stop at the first empty input, so one tap reports
                // only one missing number. The test is on the raw text, so an input of only spaces
                // passes here and is then graded wrong after trimming.
                if (answerInput1.getText().toString().equals(""))
                    Toast.makeText(Latihan030Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                else if (answerInput2.getText().toString().equals(""))
                    Toast.makeText(Latihan030Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                else if (answerInput3.getText().toString().equals(""))
                    Toast.makeText(Latihan030Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                else if (answerInput4.getText().toString().equals(""))
                    Toast.makeText(Latihan030Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                else if (answerInput5.getText().toString().equals(""))
                    Toast.makeText(Latihan030Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                else if (answerInput6.getText().toString().equals(""))
                    Toast.makeText(Latihan030Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                else if (answerInput7.getText().toString().equals(""))
                    Toast.makeText(Latihan030Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                else if (answerInput8.getText().toString().equals(""))
                    Toast.makeText(Latihan030Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                else if (answerInput9.getText().toString().equals(""))
                    Toast.makeText(Latihan030Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                else if (answerInput10.getText().toString().equals(""))
                    Toast.makeText(Latihan030Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                else {

                    // Called before grading, so the inputs are disabled before they are read; a
                    // disabled EditText still returns its text.
                    showResults();



                    // The input is trimmed and upper-cased, then compared with both accepted forms
                    // treated the same way. Example: " Had Not Stopped" becomes "HAD NOT STOPPED"
                    // and matches answerText1, while "had  not stopped" with two spaces matches
                    // neither.
                    if (!(answerInput1.getText().toString().trim().toUpperCase().equals(answerText1.trim().toUpperCase())
                            || answerInput1.getText().toString().trim().toUpperCase().equals(contractedAnswerText1.trim().toUpperCase()))) {
                        // A wrong answer reveals the model answer next to the wrong icon, while a
                        // right one shows the correct icon and adds to correctCount.
                        wrongIcon1.setVisibility(View.VISIBLE);
                        answerView1.setVisibility(View.VISIBLE);
                    } else {
                        correctIcon1.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Items 2 to 10 repeat the same test with their own strings and views.
                    if (!(answerInput2.getText().toString().trim().toUpperCase().equals(answerText2.trim().toUpperCase())
                            || answerInput2.getText().toString().trim().toUpperCase().equals(contractedAnswerText2.trim().toUpperCase()))) {
                        wrongIcon2.setVisibility(View.VISIBLE);
                        answerView2.setVisibility(View.VISIBLE);
                    } else {
                        correctIcon2.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    if (!(answerInput3.getText().toString().trim().toUpperCase().equals(answerText3.trim().toUpperCase())
                            || answerInput3.getText().toString().trim().toUpperCase().equals(contractedAnswerText3.trim().toUpperCase()))) {
                        wrongIcon3.setVisibility(View.VISIBLE);
                        answerView3.setVisibility(View.VISIBLE);
                    } else {
                        correctIcon3.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    if (!(answerInput4.getText().toString().trim().toUpperCase().equals(answerText4.trim().toUpperCase())
                            || answerInput4.getText().toString().trim().toUpperCase().equals(contractedAnswerText4.trim().toUpperCase()))) {
                        wrongIcon4.setVisibility(View.VISIBLE);
                        answerView4.setVisibility(View.VISIBLE);
                    } else {
                        correctIcon4.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    if (!(answerInput5.getText().toString().trim().toUpperCase().equals(answerText5.trim().toUpperCase())
                            || answerInput5.getText().toString().trim().toUpperCase().equals(contractedAnswerText5.trim().toUpperCase()))) {
                        wrongIcon5.setVisibility(View.VISIBLE);
                        answerView5.setVisibility(View.VISIBLE);
                    } else {
                        correctIcon5.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    if (!(answerInput6.getText().toString().trim().toUpperCase().equals(answerText6.trim().toUpperCase())
                            || answerInput6.getText().toString().trim().toUpperCase().equals(contractedAnswerText6.trim().toUpperCase()))) {
                        wrongIcon6.setVisibility(View.VISIBLE);
                        answerView6.setVisibility(View.VISIBLE);
                    } else {
                        correctIcon6.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    if (!(answerInput7.getText().toString().trim().toUpperCase().equals(answerText7.trim().toUpperCase())
                            || answerInput7.getText().toString().trim().toUpperCase().equals(contractedAnswerText7.trim().toUpperCase()))) {
                        wrongIcon7.setVisibility(View.VISIBLE);
                        answerView7.setVisibility(View.VISIBLE);
                    } else {
                        correctIcon7.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    if (!(answerInput8.getText().toString().trim().toUpperCase().equals(answerText8.trim().toUpperCase())
                            || answerInput8.getText().toString().trim().toUpperCase().equals(contractedAnswerText8.trim().toUpperCase()))) {
                        wrongIcon8.setVisibility(View.VISIBLE);
                        answerView8.setVisibility(View.VISIBLE);
                    } else {
                        correctIcon8.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    if (!(answerInput9.getText().toString().trim().toUpperCase().equals(answerText9.trim().toUpperCase())
                            || answerInput9.getText().toString().trim().toUpperCase().equals(contractedAnswerText9.trim().toUpperCase()))) {
                        wrongIcon9.setVisibility(View.VISIBLE);
                        answerView9.setVisibility(View.VISIBLE);
                    } else {
                        correctIcon9.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    if (!(answerInput10.getText().toString().trim().toUpperCase().equals(answerText10.trim().toUpperCase())
                            || answerInput10.getText().toString().trim().toUpperCase().equals(contractedAnswerText10.trim().toUpperCase()))) {
                        wrongIcon10.setVisibility(View.VISIBLE);
                        answerView10.setVisibility(View.VISIBLE);
                    } else {
                        correctIcon10.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Every item that does not match counts as wrong, since no input can be empty
                    // at this point. Example: 7 correct gives a wrongCount of 3.
                    wrongCount = 10 - correctCount;

                    // Each item is worth 10, so totalScore runs from 0 to 100; 7 correct gives 70.
                    totalScore = correctCount * 10;

                    // The displayed numbers are plain, without the zero padding used for
                    // scoreText.
                    correctCountView.setText(": " + String.valueOf(correctCount));
                    wrongCountView.setText(": " + String.valueOf(wrongCount));
                    scoreView.setText(": " + String.valueOf(totalScore));

                    // Score is stored as a three-digit, zero-padded string
                    if (totalScore < 10)
                        scoreText = "00" + totalScore;
                    else if (totalScore >= 100)
                        scoreText = String.valueOf(totalScore);
                    else
                        scoreText = "0" + totalScore;


                    // scoreText is set by now. Because totalScore is a multiple of 10, the first
                    // branch above gives "000" only for 0, 70 becomes "070" and 100 stays "100".
                    // The click already runs on the UI thread, so runOnUiThread runs this block
                    // immediately.
                    Latihan030Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The no-argument Handler binds to the current thread's Looper, here
                            // the main one, so saveScore also runs on the main thread.
                            Handler handler = new Handler();
                            // The write happens 700 ms after grading. Nothing in this class
                            // removes the posted task, so it still runs if close is tapped within
                            // that time.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Works from the totalScore, scoreText and savedScore values
                                    // left by this check.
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
                // Ends the screen without passing a result back.
                finish();
            }
        });

        // Ad setup is wrapped so that any exception, such as a missing adView container or a
        // failure while producing the ad unit id, is printed and the exercise keeps working.
        try {
            // The adView id names a container layout here; the banner itself is created in code
            // and added into it.
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            final AdView mAdView = new AdView(this);
            // The size and the unit id must both be set before loadAd is called.
            mAdView.setAdSize(AdSize.BANNER);
            // The ad unit id comes from AesCipherHelper, which is given its own bannerKey and the
            // banner_id string resource.
            mAdView.setAdUnitId(new AesCipherHelper()
                    .decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            mAdView.loadAd(new AdRequest.Builder().build());
            // The banner is added at full width, with a height that wraps the banner.
            layout.addView(mAdView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


}
