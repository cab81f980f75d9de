/*
 * Runs a ten-question typed exercise in which the learner rewrites Simple Present sentences in
 * negative form, then grades the answers, shows a result panel and may store a new best score.
 * onCreate binds the views, hides the result views, reads the stored best score into savedScore
 * through loadScore, fills the question and answer texts, and wires the check and close buttons.
 * The check handler stops while any input is empty; otherwise it grades all ten inputs, sets
 * correctCount, wrongCount, score and scoreText, and schedules saveScore 700 ms later. saveScore
 * writes only when score is above savedScore. A banner ad is also built and added to a container
 * view.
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
 * Each question slot k (1 to 10) is spread over parallel fields: questionSentenceK,
 * correctAnswerK, altAnswerK, questionTextK, answerTextK, wrongMarkK, correctMarkK and
 * answerInputK. Adding or removing a question means touching every one of these groups, the
 * grading block and the fixed count of 10 used in the result arithmetic.
 */
public class Latihan003Activity extends AppCompatActivity {
    /**
     * Key used both to read the best score in loadScore and to write it in saveScore, so the two
     * must stay the same value for this exercise.
     */
    String levelId = "003";
    /**
     * Held so saveScore can build the database helper from the activity context, while loadScore
     * uses the application context.
     */
    Context activityContext = this;

    /**
     * Perintah
     * Petunjuk
     * Soal-Soal
     * Jawaban
     */

    String instructionContent = "Tulislah bentuk negatif dari kalimat Simple Present dibawah ini.\n" +
            "\n" +
            "Contoh:\n" +
            "we run\n" +
            "\n" +
            "Jawaban:we do not run\t";

    /**
     * Each string carries a trailing tab, and every use trims it, both before display and before
     * comparison, so the tab never reaches the screen or the grading.
     */
    String questionSentence1 = "I sit\t";
    String questionSentence2 = "Peggy washes\t";
    String questionSentence3 = "they go\t";
    String questionSentence4 = "you watch\t";
    String questionSentence5 = "he tries\t";
    String questionSentence6 = "we ask\t";
    String questionSentence7 = "Mel and John learn\t";
    String questionSentence8 = "she starts\t";
    String questionSentence9 = "I phone\t";
    String questionSentence10 = "it rains\t";

    /**
     * Full-form answers. They are shown under a wrong answer, and they are one of the two strings
     * an input may match.
     */
    String correctAnswer1 = "I do not sit\t";
    String correctAnswer2 = "Peggy does not wash\t";
    String correctAnswer3 = "they do not go\t";
    String correctAnswer4 = "you do not watch\t";
    String correctAnswer5 = "he does not try\t";
    String correctAnswer6 = "we do not ask\t";
    String correctAnswer7 = "Mel and John do not learn\t";
    String correctAnswer8 = "she does not start\t";
    String correctAnswer9 = "I do not phone\t";
    String correctAnswer10 = "it does not rain\t";

    /**
     * Contracted forms accepted as equally correct. They are never displayed, only compared.
     */
    String altAnswer1 = "I don't sit\t";
    String altAnswer2 = "Peggy doesn't wash\t";
    String altAnswer3 = "they don't go\t";
    String altAnswer4 = "you don't watch\t";
    String altAnswer5 = "he doesn't try\t";
    String altAnswer6 = "we don't ask\t";
    String altAnswer7 = "Mel and John don't learn\t";
    String altAnswer8 = "she doesn't start\t";
    String altAnswer9 = "I don't phone\t";
    String altAnswer10 = "it doesn't rain\t";

    /**
     * Views are looked up once in onCreate. Every method below assumes onCreate has already run,
     * or these fields are still null.
     */
    TextView instructionText, questionText1, questionText2, questionText3, questionText4, questionText5, questionText6, questionText7,
            questionText8, questionText9, questionText10, answerText1, answerText2, answerText3, answerText4, answerText5, answerText6, answerText7,
            answerText8, answerText9, answerText10, correctCountView, wrongCountView, scoreView;
    ImageView wrongMark1, wrongMark2, wrongMark3, wrongMark4, wrongMark5, wrongMark6, wrongMark7, wrongMark8, wrongMark9, wrongMark10;
    ImageView correctMark1, correctMark2, correctMark3, correctMark4, correctMark5, correctMark6, correctMark7, correctMark8, correctMark9, correctMark10;
    Button checkButton, closeButton;
    EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5, answerInput6, answerInput7,
            answerInput8, answerInput9, answerInput10;
    LinearLayout resultLayout;

    /**
     * correctCount builds up during one grading pass and is never reset, which works because the
     * check button is hidden after the first successful check. savedScore keeps its default of 0
     * when no stored row exists. scoreText is the zero-padded form of score that is passed to the
     * database.
     */
    int correctCount = 0, wrongCount = 0, score = 0, savedScore;
    String scoreText;
    ExerciseDatabase dbHelper;
    SQLiteDatabase database;
    Cursor cursor;

    /**
     * Reads the stored best score for levelId into savedScore and closes the cursor and helper
     * before returning. If the query gives no row, savedScore stays 0, so any nonzero score later
     * counts as better.
     */
    public void loadScore() {
        dbHelper = new ExerciseDatabase(getApplicationContext());
        database = dbHelper.getReadableDatabase();
        cursor = dbHelper.getBestScore(database, levelId);
        if (cursor.moveToFirst()) {
            // Column index 1 of the returned row holds the score as text. parseInt turns a stored
            // "070" into 70, so the zero padding written by saveScore reads back as a plain
            // number.
            savedScore = Integer.parseInt(cursor.getString(1));
        }
        cursor.close();
        dbHelper.close();
    }

    /**
     * Runs from the delayed Runnable after grading. It compares the fresh score against savedScore
     * from onCreate, so a strict improvement is needed: with a stored 70, a new 70 is not written
     * but an 80 is.
     */
    public void saveScore() {
        if (savedScore < score) {
            String flag = this.levelId;
            String scoreText = this.scoreText;
            dbHelper = new ExerciseDatabase(activityContext);
            database = dbHelper.getWritableDatabase();
            // levelId is passed both as flag and as the exercise id, and the padded scoreText is
            // stored rather than the int score.
            dbHelper.updateExercise(flag, levelId, scoreText, database);
            dbHelper.close();
        }
    }

    /**
     * Resets the screen to its pre-check state: hides every answer text, both mark sets, the
     * result panel and the close button. Only the questions, inputs and check button stay visible.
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
     * Switches the screen to result mode. The check button is hidden and all inputs are disabled,
     * so grading can happen only once per activity instance and correctCount cannot be counted
     * twice.
     */
    public void showResultViews() {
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
        // The view ids looked up below must all exist in this layout. A missing id gives null and
        // fails at the first use in hideResultViews.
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

        // Must follow all the findViewById calls, because it touches those fields.
        hideResultViews();
        // Loaded at startup so savedScore is ready before the check button can be pressed.
        loadScore();

        //display views with text
        instructionText.setText(instructionContent.trim());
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
        // The answer texts are filled now but stay hidden. Grading reveals only those under wrong
        // answers.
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

        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast msg;

                // Inputs are checked in order 1 to 10, and only the first empty one is reported in
                // a long toast. Nothing is graded and no state changes until all ten are
                // non-empty. The emptiness test does not trim, so an input of only spaces passes
                // here and is then graded wrong.
                if (answerInput1.getText().toString().equals("")) {
                    msg = Toast.makeText(Latihan003Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG);
                    msg.show();
                } else if (answerInput2.getText().toString().equals("")) {
                    msg = Toast.makeText(Latihan003Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG);
                    msg.show();
                } else if (answerInput3.getText().toString().equals("")) {
                    msg = Toast.makeText(Latihan003Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG);
                    msg.show();
                } else if (answerInput4.getText().toString().equals("")) {
                    msg = Toast.makeText(Latihan003Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG);
                    msg.show();
                } else if (answerInput5.getText().toString().equals("")) {
                    msg = Toast.makeText(Latihan003Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG);
                    msg.show();
                } else if (answerInput6.getText().toString().equals("")) {
                    msg = Toast.makeText(Latihan003Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG);
                    msg.show();
                } else if (answerInput7.getText().toString().equals("")) {
                    msg = Toast.makeText(Latihan003Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG);
                    msg.show();
                } else if (answerInput8.getText().toString().equals("")) {
                    msg = Toast.makeText(Latihan003Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG);
                    msg.show();
                } else if (answerInput9.getText().toString().equals("")) {
                    msg = Toast.makeText(Latihan003Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG);
                    msg.show();
                } else if (answerInput10.getText().toString().equals("")) {
                    msg = Toast.makeText(Latihan003Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG);
                    msg.show();
                } else {
                    // Called before grading so the result panel and disabled inputs are in place
                    // while the marks are set below.
                    showResultViews();

                    //checking answer 1
                    if (answerInput1.getText().toString().trim().toUpperCase().
                            equals(correctAnswer1.trim().toUpperCase())||
                            answerInput1.getText().toString().trim().toUpperCase().
                                    equals(altAnswer1.trim().toUpperCase())) {
                        // The input is trimmed and upper-cased, then matched against both the full
                        // and contracted answer, also trimmed and upper-cased. For example, " i
                        // DON'T sit " becomes "I DON'T SIT" and matches altAnswer1. Inner spacing
                        // must still match exactly, so "I  do not sit" with two spaces fails.
                        correctMark1.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongMark1.setVisibility(View.VISIBLE);
                        // Only a wrong answer reveals the expected full-form sentence beneath it.
                        answerText1.setVisibility(View.VISIBLE);
                    }

                    //checking answer 2
                    if (answerInput2.getText().toString().trim().toUpperCase().
                            equals(correctAnswer2.trim().toUpperCase()) ||
                            answerInput2.getText().toString().trim().toUpperCase().
                                    equals(altAnswer2.trim().toUpperCase())) {
                        correctMark2.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongMark2.setVisibility(View.VISIBLE);
                        answerText2.setVisibility(View.VISIBLE);
                    }

                    //checking answer 3
                    if (answerInput3.getText().toString().trim().toUpperCase().
                            equals(correctAnswer3.trim().toUpperCase()) ||
                            answerInput3.getText().toString().trim().toUpperCase().
                                    equals(altAnswer3.trim().toUpperCase())) {
                        correctMark3.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongMark3.setVisibility(View.VISIBLE);
                        answerText3.setVisibility(View.VISIBLE);
                    }

                    //checking answer 4
                    if (answerInput4.getText().toString().trim().toUpperCase().
                            equals(correctAnswer4.trim().toUpperCase()) ||
                            answerInput4.getText().toString().trim().toUpperCase().
                                    equals(altAnswer4.trim().toUpperCase())) {
                        correctMark4.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongMark4.setVisibility(View.VISIBLE);
                        answerText4.setVisibility(View.VISIBLE);
                    }

                    //checking answer 5
                    if (answerInput5.getText().toString().trim().toUpperCase().
                            equals(correctAnswer5.trim().toUpperCase()) ||
                            answerInput5.getText().toString().trim().toUpperCase().
                                    equals(altAnswer5.trim().toUpperCase())) {
                        correctMark5.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongMark5.setVisibility(View.VISIBLE);
                        answerText5.setVisibility(View.VISIBLE);
                    }

                    //checking answer 6
                    if (answerInput6.getText().toString().trim().toUpperCase().
                            equals(correctAnswer6.trim().toUpperCase()) ||
                            answerInput6.getText().toString().trim().toUpperCase().
                                    equals(altAnswer6.trim().toUpperCase())) {
                        correctMark6.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongMark6.setVisibility(View.VISIBLE);
                        answerText6.setVisibility(View.VISIBLE);
                    }

                    //checking answer 7
                    if (answerInput7.getText().toString().trim().toUpperCase().
                            equals(correctAnswer7.trim().toUpperCase()) ||
                            answerInput7.getText().toString().trim().toUpperCase().
                                    equals(altAnswer7.trim().toUpperCase())) {
                        correctMark7.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongMark7.setVisibility(View.VISIBLE);
                        answerText7.setVisibility(View.VISIBLE);
                    }

                    //checking answer 8
                    if (answerInput8.getText().toString().trim().toUpperCase().
                            equals(correctAnswer8.trim().toUpperCase()) ||
                            answerInput8.getText().toString().trim().toUpperCase().
                                    equals(altAnswer8.trim().toUpperCase())) {
                        correctMark8.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongMark8.setVisibility(View.VISIBLE);
                        answerText8.setVisibility(View.VISIBLE);
                    }

                    //checking answer 9
                    if (answerInput9.getText().toString().trim().toUpperCase().
                            equals(correctAnswer9.trim().toUpperCase()) ||
                            answerInput9.getText().toString().trim().toUpperCase().
                                    equals(altAnswer9.trim().toUpperCase())) {
                        correctMark9.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongMark9.setVisibility(View.VISIBLE);
                        answerText9.setVisibility(View.VISIBLE);
                    }

                    //checking answer 10
                    if (answerInput10.getText().toString().trim().toUpperCase().
                            equals(correctAnswer10.trim().toUpperCase()) ||
                            answerInput10.getText().toString().trim().toUpperCase().
                                    equals(altAnswer10.trim().toUpperCase())) {
                        correctMark10.setVisibility(View.VISIBLE);
                        correctCount += 1;
                    } else {
                        wrongMark10.setVisibility(View.VISIBLE);
                        answerText10.setVisibility(View.VISIBLE);
                    }

                    // The number of questions is fixed at 10 here, so wrongCount is whatever is
                    // left after the correct ones. For example, 7 correct gives 3 wrong.
                    wrongCount = 10 - correctCount;
                    // Each question is worth 10 points, so score is always a multiple of 10 from 0
                    // to 100. For example, 7 correct gives 70.
                    score = correctCount * 10;
                    correctCountView.setText(": " + String.valueOf(correctCount));
                    wrongCountView.setText(": " + String.valueOf(wrongCount));
                    scoreView.setText(": " + String.valueOf(score));

                    // Pads scoreText to three digits. Because score is a multiple of 10, the first
                    // branch is taken only for 0, giving "000". A score of 100 stays "100", and
                    // any value from 10 to 90 gets one leading zero, such as 70 becoming "070".
                    if (score < 10) {
                        scoreText = "00" + score;
                    } else {
                        if (score >= 100) {
                            scoreText = String.valueOf(score);
                        } else {
                            scoreText = "0" + score;
                        }
                    }
                    // The Handler is created inside this Runnable on the main thread, so it binds
                    // to the main looper and the delayed saveScore also runs on the main thread.
                    Latihan003Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Handler delayRequest = new Handler();
                            // saveScore runs 700 ms after grading, using the score and scoreText
                            // fields set just above. If the activity is closed within that time,
                            // the Runnable is still queued and runs anyway.
                            delayRequest.postDelayed(new Runnable() {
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
            public void onClick(View view) {
                // Ends this activity. The score is written by the delayed Runnable, not here.
                finish();
            }
        });

        //Banner Ads AdMob
        try {
            // Any exception while building or loading the ad is caught below and only printed, so
            // the exercise still works when ad setup fails.
            LinearLayout adsContainer = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(Latihan003Activity.this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is not read directly. It comes from passing the banner_id string
            // resource to AesCipherHelper.decrypt together with that helper's bannerKey field.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey,
                            getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            // Start loading the ad in the background.
            adView.loadAd(adRequest);

            // The ad is requested first and then added to the container at full width and its own
            // content height, so the banner appears once it has loaded.
            adsContainer.addView(adView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
