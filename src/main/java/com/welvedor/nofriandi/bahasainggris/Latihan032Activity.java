/*
 * Runs a ten-question fill-in-the-blank exercise on the Simple Future Tense, grades the answers
 * and keeps the best score for this lesson in ExerciseDatabase. onCreate binds the widgets, hides
 * the result views, reads the stored best score, fills in the question and answer texts, wires the
 * buttons and attaches a banner ad. Once all ten inputs hold text, pressing check locks the form
 * and marks each answer right or wrong. It then shows the counts and a score of ten points per
 * correct answer. About 700 ms later the zero-padded score is written, but only if it beats
 * storedScore.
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

public class Latihan032Activity extends AppCompatActivity {
    Button checkButton, closeButton;
    SQLiteDatabase database;
    ExerciseDatabase dbHelper;
    Cursor cursor;
    LinearLayout resultLayout;
    TextView instructionText, scoreText, correctCountText, wrongCountText;
    /**
     * Each numbered widget group below pairs by its digit: entry n of every group belongs to
     * question n, and the grading in actionListener relies on that pairing.
     */
    TextView questionText1, questionText2, questionText3, questionText4, questionText5, questionText6, questionText7, questionText8, questionText9, questionText10;
    ImageView wrongMark1, wrongMark2, wrongMark3, wrongMark4, wrongMark5, wrongMark6, wrongMark7, wrongMark8, wrongMark9, wrongMark10;
    ImageView rightMark1, rightMark2, rightMark3, rightMark4, rightMark5, rightMark6, rightMark7, rightMark8, rightMark9, rightMark10;
    EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5, answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;
    TextView correctAnswerText1, correctAnswerText2, correctAnswerText3, correctAnswerText4, correctAnswerText5, correctAnswerText6, correctAnswerText7, correctAnswerText8, correctAnswerText9, correctAnswerText10;
    /**
     * Key for this exercise's row in ExerciseDatabase, used both to read the best score and to
     * write a new one; it is kept as text, so the leading zeros stay.
     */
    String lessonId = "032";

    // FILL IN THE BLANK QUESTION SENTENCES (with blanks marked by ".....")
    String instructionMessage = "Lengkapi kalimat dibawah ini dengar benar. Gunakan Simple Future Tense dalam pernyataan!"+"\t";

    /**
     * Every text ends with a tab that trim() removes before display and before comparison, so it
     * never reaches the screen or affects grading.
     */
    String questionSentence1 = "Tomorrow it ..... on the south coast. (to rain)"+"\t";
    String questionSentence2 = "My friend ..... 12 next Monday. (to be)"+"\t";
    String questionSentence3 = "Hey John! Wait a minute. I ..... with you. (to walk)"+"\t";
    String questionSentence4 = "She ..... her boss next week. (to contact)"+"\t";
    String questionSentence5 = "I think you ..... this job. (to get)"+"\t";
    String questionSentence6 = "They ..... at about 6 pm. (to arrive)"+"\t";
    String questionSentence7 = "The teacher ..... this exercise. (to explain)"+"\t";
    String questionSentence8 = "He ..... the bottle of water. (to drop)"+"\t";
    String questionSentence9 = "Lots of accidents ..... in that weather. (to happen)"+"\t";
    String questionSentence10 = "She ..... if you show her the spider. (to scream)"+"\t";
    // EXPECTED ANSWERS
    String expectedAnswer1 = "will rain"+"\t";
    /**
     * These are also shown under wrong answers through the correctAnswerText views set in
     * onCreate; comparison ignores case and outer spaces, so a typed "Will Be " matches "will be".
     */
    String expectedAnswer2 = "will be"+"\t";
    String expectedAnswer3 = "will walk"+"\t";
    String expectedAnswer4 = "will contact"+"\t";
    String expectedAnswer5 = "will get"+"\t";
    String expectedAnswer6 = "will arrive"+"\t";
    /**
     * The space before the tab is also removed by trim(), so the shown and compared answer is
     * "will explain".
     */
    String expectedAnswer7 = "will explain "+"\t";
    String expectedAnswer8 = "will drop"+"\t";
    String expectedAnswer9 = "will happen"+"\t";
    String expectedAnswer10 = "will scream"+"\t";
    // ALTERNATIVE ACCEPTED ANSWERS
    String alternativeAnswer1 = "will rain"+"\t";
    /**
     * An answer counts as correct when it matches either the expected string with the same number
     * or this alternative, after both are trimmed and upper-cased.
     */
    String alternativeAnswer2 = "will be"+"\t";
    String alternativeAnswer3 = "will walk"+"\t";
    String alternativeAnswer4 = "will contact"+"\t";
    String alternativeAnswer5 = "will get"+"\t";
    String alternativeAnswer6 = "will arrive"+"\t";
    String alternativeAnswer7 = "will explain "+"\t";
    String alternativeAnswer8 = "will drop"+"\t";
    String alternativeAnswer9 = "will happen"+"\t";
    String alternativeAnswer10 = "will scream"+"\t";

    /**
     * Starts at zero and is only ever incremented; the check button is hidden after the first full
     * submission, so grading runs once per activity instance and the count needs no reset.
     */
    int correctCount = 0;
    int wrongCount = 0;
    /**
     * Ten points per correct answer, so the value is always a multiple of ten from 0 to 100;
     * saveScore compares it against storedScore.
     */
    int score = 0;
    /**
     * Stays 0 when the database has no row for this lesson, so any score above 0 is then saved.
     */
    int storedScore;

    /**
     * Score as a three-digit string for the database, for example 70 becomes "070" and 0 becomes
     * "000".
     */
    String scoreValue;
    /**
     * Holds the activity itself; saveScore builds its database helper from it, while
     * loadStoredScore uses the application context.
     */
    Context activityContext = this;

    /**
     * Registers both click handlers; called at the end of onCreate after every widget field has
     * been bound, since the handlers read those fields.
     */
    public void actionListener() {
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs are checked in order and only the first empty one is reported, with a
                // toast naming its number; input holding only spaces is not empty here, so it
                // passes and is then graded wrong after trimming.
                if (answerInput1.getText().toString().equals("")){ Toast.makeText(Latihan032Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show(); }
                else if (answerInput2.getText().toString().equals("")){ Toast.makeText(Latihan032Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show(); }
                else if (answerInput3.getText().toString().equals("")){ Toast.makeText(Latihan032Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show(); }
                else if (answerInput4.getText().toString().equals("")){ Toast.makeText(Latihan032Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show(); }
                else if (answerInput5.getText().toString().equals("")){ Toast.makeText(Latihan032Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show(); }
                else if (answerInput6.getText().toString().equals("")){ Toast.makeText(Latihan032Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show(); }
                else if (answerInput7.getText().toString().equals("")){ Toast.makeText(Latihan032Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show(); }
                else if (answerInput8.getText().toString().equals("")){ Toast.makeText(Latihan032Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show(); }
                else if (answerInput9.getText().toString().equals("")){ Toast.makeText(Latihan032Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show(); }
                else if (answerInput10.getText().toString().equals("")){ Toast.makeText(Latihan032Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show(); }
                else {
                    // Runs before grading, so the inputs are disabled and the check button is
                    // hidden, which keeps a second click from counting answers twice.
                    showResultAndLockInputs();
                    String expectedAnswer = null;
                    String acceptedAnswer = null;
                    // Each answer is trimmed and upper-cased so that case and outer spaces don't
                    // matter, e.g. " will RAIN" becomes "WILL RAIN"; spaces inside the phrase must
                    // still match exactly, so "will  rain" with two spaces is wrong.
                    String userAnswer = answerInput1.getText().toString().trim().toUpperCase();
                    expectedAnswer = expectedAnswer1.trim().toUpperCase();
                    // Check alternative accepted answer if first answer doesn't match
                    acceptedAnswer = alternativeAnswer1.trim().toUpperCase();
                    // A right answer shows the tick and adds to correctCount; a wrong one shows
                    // the cross and reveals the expected answer text for that question.
                    if (userAnswer.equals(expectedAnswer) || userAnswer.equals(acceptedAnswer)) { rightMark1.setVisibility(View.VISIBLE); correctCount++; }
                    else { wrongMark1.setVisibility(View.VISIBLE); correctAnswerText1.setVisibility(View.VISIBLE); }

                    // The same steps repeat for questions 2 to 10, each using its own numbered
                    // input, answers and marks.
                    userAnswer = answerInput2.getText().toString().trim().toUpperCase();
                    expectedAnswer = expectedAnswer2.trim().toUpperCase();
                    acceptedAnswer = alternativeAnswer2.trim().toUpperCase();
                    if (userAnswer.equals(expectedAnswer) || userAnswer.equals(acceptedAnswer)) { rightMark2.setVisibility(View.VISIBLE); correctCount++; }
                    else { wrongMark2.setVisibility(View.VISIBLE); correctAnswerText2.setVisibility(View.VISIBLE); }

                    userAnswer = answerInput3.getText().toString().trim().toUpperCase();
                    expectedAnswer = expectedAnswer3.trim().toUpperCase();
                    acceptedAnswer = alternativeAnswer3.trim().toUpperCase();
                    if (userAnswer.equals(expectedAnswer) || userAnswer.equals(acceptedAnswer)) { rightMark3.setVisibility(View.VISIBLE); correctCount++; }
                    else { wrongMark3.setVisibility(View.VISIBLE); correctAnswerText3.setVisibility(View.VISIBLE); }

                    userAnswer = answerInput4.getText().toString().trim().toUpperCase();
                    expectedAnswer = expectedAnswer4.trim().toUpperCase();
                    acceptedAnswer = alternativeAnswer4.trim().toUpperCase();
                    if (userAnswer.equals(expectedAnswer) || userAnswer.equals(acceptedAnswer)) { rightMark4.setVisibility(View.VISIBLE); correctCount++; }
                    else { wrongMark4.setVisibility(View.VISIBLE); correctAnswerText4.setVisibility(View.VISIBLE); }

                    userAnswer = answerInput5.getText().toString().trim().toUpperCase();
                    expectedAnswer = expectedAnswer5.trim().toUpperCase();
                    acceptedAnswer = alternativeAnswer5.trim().toUpperCase();
                    if (userAnswer.equals(expectedAnswer) || userAnswer.equals(acceptedAnswer)) { rightMark5.setVisibility(View.VISIBLE); correctCount++; }
                    else { wrongMark5.setVisibility(View.VISIBLE); correctAnswerText5.setVisibility(View.VISIBLE); }

                    userAnswer = answerInput6.getText().toString().trim().toUpperCase();
                    expectedAnswer = expectedAnswer6.trim().toUpperCase();
                    acceptedAnswer = alternativeAnswer6.trim().toUpperCase();
                    if (userAnswer.equals(expectedAnswer) || userAnswer.equals(acceptedAnswer)) { rightMark6.setVisibility(View.VISIBLE); correctCount++; }
                    else { wrongMark6.setVisibility(View.VISIBLE); correctAnswerText6.setVisibility(View.VISIBLE); }

                    userAnswer = answerInput7.getText().toString().trim().toUpperCase();
                    expectedAnswer = expectedAnswer7.trim().toUpperCase();
                    acceptedAnswer = alternativeAnswer7.trim().toUpperCase();
                    if (userAnswer.equals(expectedAnswer) || userAnswer.equals(acceptedAnswer)) { rightMark7.setVisibility(View.VISIBLE); correctCount++; }
                    else { wrongMark7.setVisibility(View.VISIBLE); correctAnswerText7.setVisibility(View.VISIBLE); }

                    userAnswer = answerInput8.getText().toString().trim().toUpperCase();
                    expectedAnswer = expectedAnswer8.trim().toUpperCase();
                    acceptedAnswer = alternativeAnswer8.trim().toUpperCase();
                    if (userAnswer.equals(expectedAnswer) || userAnswer.equals(acceptedAnswer)) { rightMark8.setVisibility(View.VISIBLE); correctCount++; }
                    else { wrongMark8.setVisibility(View.VISIBLE); correctAnswerText8.setVisibility(View.VISIBLE); }

                    userAnswer = answerInput9.getText().toString().trim().toUpperCase();
                    expectedAnswer = expectedAnswer9.trim().toUpperCase();
                    acceptedAnswer = alternativeAnswer9.trim().toUpperCase();
                    if (userAnswer.equals(expectedAnswer) || userAnswer.equals(acceptedAnswer)) { rightMark9.setVisibility(View.VISIBLE); correctCount++; }
                    else { wrongMark9.setVisibility(View.VISIBLE); correctAnswerText9.setVisibility(View.VISIBLE); }

                    userAnswer = answerInput10.getText().toString().trim().toUpperCase();
                    expectedAnswer = expectedAnswer10.trim().toUpperCase();
                    acceptedAnswer = alternativeAnswer10.trim().toUpperCase();
                    if (userAnswer.equals(expectedAnswer) || userAnswer.equals(acceptedAnswer)) { rightMark10.setVisibility(View.VISIBLE); correctCount++; }
                    else { wrongMark10.setVisibility(View.VISIBLE); correctAnswerText10.setVisibility(View.VISIBLE); }

                    // All ten inputs were non-empty to get here, so every question is either right
                    // or wrong and the two counts add up to ten; 7 correct gives 3 wrong and a
                    // score of 70.
                    wrongCount = 10 - correctCount;
                    score = correctCount * 10;
                    // Each value is shown after a colon prefix, e.g. ": 7".
                    correctCountText.setText(": " + String.valueOf(correctCount));
                    wrongCountText.setText(": " + String.valueOf(wrongCount));
                    scoreText.setText(": " + String.valueOf(score));

                    // Since score is a multiple of ten, this branch only catches 0, giving "000";
                    // 100 takes the next branch unchanged, and 10 to 90 get one leading zero, e.g.
                    // 40 becomes "040".
                    if (score < 10) {
                        scoreValue = "00"+score;
                    } else if (score >= 100) {
                        scoreValue = String.valueOf(score);
                    } else {
                        scoreValue = "0"+score;
                    }
                    // Save the score shortly after the result is shown
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The Handler is created on the UI thread, so saveScore runs on that
                            // thread about 700 ms after the click, once the result views are
                            // already visible.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    saveScore();
                                }
                            }, 700L);
                        }
                    });
                }
            }
        });
        // Close is only visible after a submission, because hideResultViews hides it at start and
        // showResultAndLockInputs reveals it.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reads the best stored score for lessonId into storedScore; runs once in onCreate, before the
     * user can submit.
     */
    public void loadStoredScore() {
        dbHelper = new ExerciseDatabase(getApplicationContext());
        database = dbHelper.getReadableDatabase();
        cursor = dbHelper.getBestScore(database, lessonId);
        // With no row for this lesson the cursor is empty and storedScore keeps its default of 0.
        if (cursor.moveToFirst()) {
            // Reads the second column as text and parses it, so a stored "070" yields 70; parseInt
            // throws NumberFormatException if the text is not a whole number.
            storedScore = Integer.parseInt(cursor.getString(1));
        }
        // Cursor and helper are closed right away; saveScore opens its own helper later instead of
        // reusing these.
        cursor.close();
        dbHelper.close();
    }

    public void saveScore() {
        // Only a strictly higher score is written, so an equal or lower result leaves the stored
        // best untouched: with 70 stored, a new 70 writes nothing, while a new 80 writes "080".
        if (storedScore < score) {
            String lessonScore = scoreValue;
            dbHelper = new ExerciseDatabase(activityContext);
            database = dbHelper.getWritableDatabase();
            // lessonId is passed as both of the first two arguments, with the padded score string
            // third.
            dbHelper.updateExercise(lessonId,lessonId,lessonScore,database);
            dbHelper.close();
        }
    }

    //    Grouping method
    public void hideResultViews() {
        // Hides every answer text and both marks for all ten questions so none show before
        // grading; the check handler makes only the relevant ones visible again.
        correctAnswerText1.setVisibility(View.GONE); correctAnswerText2.setVisibility(View.GONE); correctAnswerText3.setVisibility(View.GONE); correctAnswerText4.setVisibility(View.GONE); correctAnswerText5.setVisibility(View.GONE); correctAnswerText6.setVisibility(View.GONE); correctAnswerText7.setVisibility(View.GONE); correctAnswerText8.setVisibility(View.GONE); correctAnswerText9.setVisibility(View.GONE); correctAnswerText10.setVisibility(View.GONE);
        wrongMark1.setVisibility(View.GONE); wrongMark2.setVisibility(View.GONE); wrongMark3.setVisibility(View.GONE); wrongMark4.setVisibility(View.GONE); wrongMark5.setVisibility(View.GONE); wrongMark6.setVisibility(View.GONE); wrongMark7.setVisibility(View.GONE); wrongMark8.setVisibility(View.GONE); wrongMark9.setVisibility(View.GONE); wrongMark10.setVisibility(View.GONE);
        rightMark1.setVisibility(View.GONE); rightMark2.setVisibility(View.GONE); rightMark3.setVisibility(View.GONE); rightMark4.setVisibility(View.GONE); rightMark5.setVisibility(View.GONE); rightMark6.setVisibility(View.GONE); rightMark7.setVisibility(View.GONE); rightMark8.setVisibility(View.GONE); rightMark9.setVisibility(View.GONE); rightMark10.setVisibility(View.GONE);
        // The result panel and close button stay hidden until showResultAndLockInputs reveals them
        // after a full submission.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
    }

    //    Grouping method
    public void showResultAndLockInputs() {
        // Reveals the result panel and close button, hides the check button and disables all ten
        // inputs so the graded answers can't be edited or resubmitted.
        resultLayout.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        checkButton.setVisibility(View.GONE);
        answerInput1.setEnabled(false); answerInput2.setEnabled(false); answerInput3.setEnabled(false); answerInput4.setEnabled(false); answerInput5.setEnabled(false);
        answerInput6.setEnabled(false); answerInput7.setEnabled(false); answerInput8.setEnabled(false); answerInput9.setEnabled(false); answerInput10.setEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This layout supplies every id looked up below, and each findViewById result is cast to
        // the matching widget type.
        setContentView(R.layout.activity_latihan001);

        instructionText= (TextView) findViewById(R.id.instruksi_soal);

        questionText1 = (TextView) findViewById(R.id.soal1); questionText2 = (TextView) findViewById(R.id.soal2); questionText3 = (TextView) findViewById(R.id.soal3); questionText4 = (TextView) findViewById(R.id.soal4); questionText5 = (TextView) findViewById(R.id.soal5);
        questionText6 = (TextView) findViewById(R.id.soal6); questionText7 = (TextView) findViewById(R.id.soal7); questionText8 = (TextView) findViewById(R.id.soal8); questionText9 = (TextView) findViewById(R.id.soal9); questionText10 = (TextView) findViewById(R.id.soal10);

        correctAnswerText1 = (TextView) findViewById(R.id.isi1); correctAnswerText2 = (TextView) findViewById(R.id.isi2); correctAnswerText3 = (TextView) findViewById(R.id.isi3); correctAnswerText4 = (TextView) findViewById(R.id.isi4); correctAnswerText5 = (TextView) findViewById(R.id.isi5);
        correctAnswerText6 = (TextView) findViewById(R.id.isi6); correctAnswerText7 = (TextView) findViewById(R.id.isi7); correctAnswerText8 = (TextView) findViewById(R.id.isi8); correctAnswerText9 = (TextView) findViewById(R.id.isi9); correctAnswerText10 = (TextView) findViewById(R.id.isi10);

        correctCountText = (TextView) findViewById(R.id.jumlah_benar); wrongCountText = (TextView) findViewById(R.id.jumlah_salah); scoreText = (TextView) findViewById(R.id.nilai);

        wrongMark1 = (ImageView) findViewById(R.id.image_salah1); wrongMark2 = (ImageView) findViewById(R.id.image_salah2); wrongMark3 = (ImageView) findViewById(R.id.image_salah3); wrongMark4 = (ImageView) findViewById(R.id.image_salah4); wrongMark5 = (ImageView) findViewById(R.id.image_salah5);
        wrongMark6 = (ImageView) findViewById(R.id.image_salah6); wrongMark7 = (ImageView) findViewById(R.id.image_salah7); wrongMark8 = (ImageView) findViewById(R.id.image_salah8); wrongMark9 = (ImageView) findViewById(R.id.image_salah9); wrongMark10 = (ImageView) findViewById(R.id.image_salah10);

        rightMark1 = (ImageView) findViewById(R.id.image_benar1); rightMark2 = (ImageView) findViewById(R.id.image_benar2); rightMark3 = (ImageView) findViewById(R.id.image_benar3); rightMark4 = (ImageView) findViewById(R.id.image_benar4); rightMark5 = (ImageView) findViewById(R.id.image_benar5);
        rightMark6 = (ImageView) findViewById(R.id.image_benar6); rightMark7 = (ImageView) findViewById(R.id.image_benar7); rightMark8 = (ImageView) findViewById(R.id.image_benar8); rightMark9 = (ImageView) findViewById(R.id.image_benar9); rightMark10 = (ImageView) findViewById(R.id.image_benar10);

        checkButton = (Button)findViewById(R.id.btn_periksa);
        closeButton = (Button)findViewById(R.id.btn_close);

        answerInput1 = (EditText)findViewById(R.id.jawaban1); answerInput2 = (EditText)findViewById(R.id.jawaban2); answerInput3 = (EditText)findViewById(R.id.jawaban3); answerInput4 = (EditText)findViewById(R.id.jawaban4); answerInput5 = (EditText)findViewById(R.id.jawaban5);
        answerInput6 = (EditText)findViewById(R.id.jawaban6); answerInput7 = (EditText)findViewById(R.id.jawaban7); answerInput8 = (EditText)findViewById(R.id.jawaban8); answerInput9 = (EditText)findViewById(R.id.jawaban9); answerInput10 = (EditText)findViewById(R.id.jawaban10);

        resultLayout = (LinearLayout) findViewById(R.id.layout_hasil);

        // Hiding comes after all lookups because hideResultViews touches every result widget;
        // loadStoredScore follows so storedScore is set before any click.
        hideResultViews();
        loadStoredScore();

        // Texts are trimmed to drop their trailing tabs before they are shown.
        instructionText.setText(instructionMessage.trim());

        questionText1.setText(questionSentence1.trim()); questionText2.setText(questionSentence2.trim()); questionText3.setText(questionSentence3.trim()); questionText4.setText(questionSentence4.trim()); questionText5.setText(questionSentence5.trim());
        questionText6.setText(questionSentence6.trim()); questionText7.setText(questionSentence7.trim()); questionText8.setText(questionSentence8.trim()); questionText9.setText(questionSentence9.trim()); questionText10.setText(questionSentence10.trim());

        // The expected answers go into the hidden answer views now, so a wrong answer only needs
        // its view made visible.
        correctAnswerText1.setText(expectedAnswer1.trim()); correctAnswerText2.setText(expectedAnswer2.trim()); correctAnswerText3.setText(expectedAnswer3.trim()); correctAnswerText4.setText(expectedAnswer4.trim()); correctAnswerText5.setText(expectedAnswer5.trim());
        correctAnswerText6.setText(expectedAnswer6.trim()); correctAnswerText7.setText(expectedAnswer7.trim()); correctAnswerText8.setText(expectedAnswer8.trim()); correctAnswerText9.setText(expectedAnswer9.trim()); correctAnswerText10.setText(expectedAnswer10.trim());

        // Wired last, after all fields are bound and all texts are set.
        actionListener();

        //ADMOB CONNECTOR
        try {
            // The banner goes into a LinearLayout placeholder from the layout; any exception in
            // this block is printed and the exercise works without the ad.
            LinearLayout adView = (LinearLayout) findViewById(R.id.adView);
            AdView adView_connector = new AdView(this);
            adView_connector.setAdSize(AdSize.BANNER);
            // The ad unit id comes from AesCipherHelper.decrypt, applied to a string resource
            // using the helper's bannerKey field.
            adView_connector.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));

            AdRequest.Builder adBuilder = new AdRequest.Builder();

            AdRequest adViewConfig = adBuilder.build();
            adView_connector.loadAd(adViewConfig);

            // Added with full width and wrapped height, so the placeholder takes the banner's own
            // height.
            adView.addView(adView_connector, new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //ADMOB CONNECTOR END
    }
}
