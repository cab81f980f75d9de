/*
 * Runs one ten-question exercise screen in which the user types the missing words of each
 * sentence, grades the answers, and keeps the best score in a local SQLite database. onCreate
 * binds every view, hides the result widgets, reads the stored best score into savedScore, fills
 * in the instruction, question and answer texts, and wires up the two buttons. The check button
 * first makes sure every field holds text, then locks the screen, grades each answer and computes
 * the counts and the score. About 700 ms later it calls saveScore, which writes the new score only
 * when it beats savedScore. The grading writes scoreText and finalScore before saveScore reads
 * them, and loadScore must have run first so that the comparison uses the stored value.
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
 * Keeps every view of the exercise in its own field, numbered 1 to 10 in question order; question,
 * answer, mark and field number n always belong to the same item.
 */
public class Latihan015Activity extends AppCompatActivity {

    TextView instructionLabel;
    TextView questionLabel1;
    TextView questionLabel2;
    TextView questionLabel3;
    TextView questionLabel4;
    TextView questionLabel5;
    TextView questionLabel6;
    TextView questionLabel7;
    TextView questionLabel8;
    TextView questionLabel9;
    TextView questionLabel10;
    TextView answerLabel1;
    TextView answerLabel2;
    TextView answerLabel3;
    TextView answerLabel4;
    TextView answerLabel5;
    TextView answerLabel6;
    TextView answerLabel7;
    TextView answerLabel8;
    TextView answerLabel9;
    TextView answerLabel10;
    TextView wrongCountView;
    TextView correctCountView;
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
    EditText answerField1;
    EditText answerField2;
    EditText answerField3;
    EditText answerField4;
    EditText answerField5;
    EditText answerField6;
    EditText answerField7;
    EditText answerField8;
    EditText answerField9;
    EditText answerField10;
    LinearLayout resultLayout;
    /**
     * Key used both to read the stored best score and to write a new one, so it has to stay the
     * same across both calls or the score record would no longer match.
     */
    String levelId = "015";
    /**
     * The leading and trailing tabs are removed by trim() in onCreate; the embedded newlines are
     * kept and lay out the example on separate lines.
     */
    String instructionText = "	Lengkapi kalimat di bawah ini menjadi kalimat tanya Present Continuous!\n\n" +
            "Example:" +
            "\n......the newspaper? (he/to read)" +
            "\n\nAnswer:" +
            "\nIs he reading	";
    /**
     * Trailing tabs and spaces in these question strings are removed by trim() before display, so
     * they never reach the screen.
     */
    String questionText1 = "..... in the lake? (Lisa/to swim)	";
    String questionText2 = "..... your brother? (you/to help)	";
    String questionText3 = "..... a museum? (he/to visit)	";
    String questionText4 = "..... her T-shirt? (Doris/to wash)	";
    String questionText5 = "..... home? (they/to run)	";
    String questionText6 = "..... to the radio? (Henry/to listen)	";
    String questionText7 = "..... the buckets? (the boys/to carry)	";
    String questionText8 = "..... the string of the kite? (she/to hold)	";
    String questionText9 = "..... breakfast? (we/to make)	";
    String questionText10 = "..... the computer? (Ron and Fred/to check) 	";
    /**
     * Each expected answer is also shown under its question when the user gets that item wrong;
     * trim() removes the trailing space or tab, so "Is Lisa swimming " is shown and compared as
     * "Is Lisa swimming".
     */
    String answerText1 = "Is Lisa swimming 	";
    String answerText2 = "Are you helping	";
    String answerText3 = "Is he visiting	";
    String answerText4 = "Is Doris washing 	";
    String answerText5 = "Are they running	";
    String answerText6 = "Is Henry listening	";
    String answerText7 = "Are the boys carrying	";
    String answerText8 = "Is she holding	";
    String answerText9 = "Are we making	";
    String answerText10 = "Are Ron and Fred checking	";
    /**
     * Second accepted answer per question, checked with the same trimmed, upper-cased comparison
     * as the primary one; each currently holds the same text as its primary answer.
     */
    String altAnswerText1 = "Is Lisa swimming 	";
    String altAnswerText2 = "Are you helping	";
    String altAnswerText3 = "Is he visiting	";
    String altAnswerText4 = "Is Doris washing 	";
    String altAnswerText5 = "Are they running	";
    String altAnswerText6 = "Is Henry listening	";
    String altAnswerText7 = "Are the boys carrying	";
    String altAnswerText8 = "Is she holding	";
    String altAnswerText9 = "Are we making	";
    String altAnswerText10 = "Are Ron and Fred checking	";


    /**
     * Both counters start at zero, and correctCount is only ever incremented; grading runs once
     * per screen because the check button disappears after the first full check.
     */
    int correctCount = 0;
    int wrongCount = 0;
    /**
     * Ranges from 0 to 100 in steps of 10, being ten points per correct answer.
     */
    int finalScore = 0;

    /**
     * Stays 0 when the database has no row for this level, so any score above 0 is then saved and
     * a score of 0 is not.
     */
    int savedScore;


    ExerciseDatabase dbHelper;
    SQLiteDatabase database;
    /**
     * Three-digit, zero-padded form of finalScore that is handed to the database, e.g. 70 becomes
     * "070".
     */
    String scoreText;
    Cursor cursor;

    /**
     * Assigned when the activity object is constructed and used later by saveScore to open the
     * database helper.
     */
    Context activityContext = this;

    /**
     * Opens a readable database, asks the helper for the best-score row of this level, and parses
     * column index 1 of the first row as an int, so a stored "070" gives 70. With no row,
     * savedScore keeps its previous value; a non-numeric value would throw NumberFormatException.
     */
    public void loadScore() {
        dbHelper = new ExerciseDatabase(getApplicationContext());
        database = dbHelper.getReadableDatabase();
        this.cursor = dbHelper.getBestScore(database, levelId);
        if (cursor.moveToFirst()) {
            savedScore = Integer.parseInt(cursor.getString(1));
        }
        // The cursor is closed before the helper, so nothing still reads from the database when it
        // is released.
        cursor.close();
        dbHelper.close();
    }

    /**
     * Writes only on a strict improvement: with 70 stored, a new 80 writes "080", while a new 70
     * writes nothing. savedScore is not updated after the write, which matters little here because
     * only one grading, and so one save, happens per screen.
     */
    public void saveScore() {

        if (savedScore < finalScore) {
            String bestScore = scoreText;
            dbHelper = new ExerciseDatabase(activityContext);

            database = dbHelper.getWritableDatabase();
            dbHelper.updateExercise(levelId, levelId, bestScore, database);
            dbHelper.close();
        }
    }

    /**
     * Puts the screen into its unanswered state, so that only the marks and correct answers set
     * during grading become visible later; the check button and the input fields are left alone.
     */
    public void hideAllViews() {
        answerLabel1.setVisibility(View.GONE);
        answerLabel2.setVisibility(View.GONE);
        answerLabel3.setVisibility(View.GONE);
        answerLabel4.setVisibility(View.GONE);
        answerLabel5.setVisibility(View.GONE);
        answerLabel6.setVisibility(View.GONE);
        answerLabel7.setVisibility(View.GONE);
        answerLabel8.setVisibility(View.GONE);
        answerLabel9.setVisibility(View.GONE);
        answerLabel10.setVisibility(View.GONE);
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
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
    }

    /**
     * Hiding the check button is what stops a second grading pass, which would add to correctCount
     * again; disabling the fields freezes the answers that were graded.
     */
    public void showResult() {
        resultLayout.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        checkButton.setVisibility(View.GONE);
        answerField1.setEnabled(false);
        answerField2.setEnabled(false);
        answerField3.setEnabled(false);
        answerField4.setEnabled(false);
        answerField5.setEnabled(false);
        answerField6.setEnabled(false);
        answerField7.setEnabled(false);
        answerField8.setEnabled(false);
        answerField9.setEnabled(false);
        answerField10.setEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below has to exist in this layout; a missing one leaves its field
        // null and the first call on it, in hideAllViews at the latest, throws.
        setContentView(R.layout.activity_latihan001);

        instructionLabel = (TextView) findViewById(R.id.instruksi_soal);
        questionLabel1 = (TextView) findViewById(R.id.soal1);
        questionLabel2 = (TextView) findViewById(R.id.soal2);
        questionLabel3 = (TextView) findViewById(R.id.soal3);
        questionLabel4 = (TextView) findViewById(R.id.soal4);
        questionLabel5 = (TextView) findViewById(R.id.soal5);
        questionLabel6 = (TextView) findViewById(R.id.soal6);
        questionLabel7 = (TextView) findViewById(R.id.soal7);
        questionLabel8 = (TextView) findViewById(R.id.soal8);
        questionLabel9 = (TextView) findViewById(R.id.soal9);
        questionLabel10 = (TextView) findViewById(R.id.soal10);
        answerLabel1 = (TextView) findViewById(R.id.isi1);
        answerLabel2 = (TextView) findViewById(R.id.isi2);
        answerLabel3 = (TextView) findViewById(R.id.isi3);
        answerLabel4 = (TextView) findViewById(R.id.isi4);
        answerLabel5 = (TextView) findViewById(R.id.isi5);
        answerLabel6 = (TextView) findViewById(R.id.isi6);
        answerLabel7 = (TextView) findViewById(R.id.isi7);
        answerLabel8 = (TextView) findViewById(R.id.isi8);
        answerLabel9 = (TextView) findViewById(R.id.isi9);
        answerLabel10 = (TextView) findViewById(R.id.isi10);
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
        answerField1 = (EditText) findViewById(R.id.jawaban1);
        answerField2 = (EditText) findViewById(R.id.jawaban2);
        answerField3 = (EditText) findViewById(R.id.jawaban3);
        answerField4 = (EditText) findViewById(R.id.jawaban4);
        answerField5 = (EditText) findViewById(R.id.jawaban5);
        answerField6 = (EditText) findViewById(R.id.jawaban6);
        answerField7 = (EditText) findViewById(R.id.jawaban7);
        answerField8 = (EditText) findViewById(R.id.jawaban8);
        answerField9 = (EditText) findViewById(R.id.jawaban9);
        answerField10 = (EditText) findViewById(R.id.jawaban10);

        resultLayout = (LinearLayout) findViewById(R.id.layout_hasil);

        // Runs only after all views are bound, since hideAllViews touches them; loadScore runs
        // before any click can reach saveScore, so savedScore is in place for the comparison.
        hideAllViews();
        loadScore();

        // trim() removes the leading tab so the instruction starts flush.
        instructionLabel.setText(instructionText.trim());

        questionLabel1.setText(questionText1.trim());
        questionLabel2.setText(questionText2.trim());
        questionLabel3.setText(questionText3.trim());
        questionLabel4.setText(questionText4.trim());
        questionLabel5.setText(questionText5.trim());
        questionLabel6.setText(questionText6.trim());
        questionLabel7.setText(questionText7.trim());
        questionLabel8.setText(questionText8.trim());
        questionLabel9.setText(questionText9.trim());
        questionLabel10.setText(questionText10.trim());

        // The correct answers are filled in now but stay hidden until the grading shows the one
        // under a wrong answer.
        answerLabel1.setText(answerText1.trim());
        answerLabel2.setText(answerText2.trim());
        answerLabel3.setText(answerText3.trim());
        answerLabel4.setText(answerText4.trim());
        answerLabel5.setText(answerText5.trim());
        answerLabel6.setText(answerText6.trim());
        answerLabel7.setText(answerText7.trim());
        answerLabel8.setText(answerText8.trim());
        answerLabel9.setText(answerText9.trim());
        answerLabel10.setText(answerText10.trim());

        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the fields in order 1 to 10 and stops at the first empty one with a toast
                // naming its number, so nothing is graded while any field is empty. A field
                // holding only spaces counts as filled here but then fails its comparison once
                // trimmed.
                if (answerField1.getText().toString().equals("")) {
                    Toast.makeText(Latihan015Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerField2.getText().toString().equals("")) {
                    Toast.makeText(Latihan015Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerField3.getText().toString().equals("")) {
                    Toast.makeText(Latihan015Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerField4.getText().toString().equals("")) {
                    Toast.makeText(Latihan015Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerField5.getText().toString().equals("")) {
                    Toast.makeText(Latihan015Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerField6.getText().toString().equals("")) {
                    Toast.makeText(Latihan015Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerField7.getText().toString().equals("")) {
                    Toast.makeText(Latihan015Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerField8.getText().toString().equals("")) {
                    Toast.makeText(Latihan015Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerField9.getText().toString().equals("")) {
                    Toast.makeText(Latihan015Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerField10.getText().toString().equals("")) {
                    Toast.makeText(Latihan015Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // Locks the screen before the marks are set, so the user cannot edit answers
                    // or press check again during grading.
                    showResult();

                    // Both sides are trimmed and upper-cased, so case and outer spaces are ignored
                    // but inner spacing must match exactly: "is lisa swimming " becomes "IS LISA
                    // SWIMMING" and passes, while "Is Lisa  swimming" with two spaces fails.
                    if (answerField1.getText().toString().trim().toUpperCase().equals(answerText1.trim().toUpperCase()) ||
                            answerField1.getText().toString().trim().toUpperCase().equals(altAnswerText1.trim().toUpperCase())) {
                        rightMark1.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        // A wrong answer shows the cross mark together with the expected answer; a
                        // right one shows only the tick.
                        wrongMark1.setVisibility(View.VISIBLE);
                        answerLabel1.setVisibility(View.VISIBLE);
                    }

                    if (answerField2.getText().toString().trim().toUpperCase().equals(answerText2.trim().toUpperCase()) ||
                            answerField2.getText().toString().trim().toUpperCase().equals(altAnswerText2.trim().toUpperCase())) {
                        rightMark2.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark2.setVisibility(View.VISIBLE);
                        answerLabel2.setVisibility(View.VISIBLE);
                    }

                    if (answerField3.getText().toString().trim().toUpperCase().equals(answerText3.trim().toUpperCase()) ||
                            answerField3.getText().toString().trim().toUpperCase().equals(altAnswerText3.trim().toUpperCase())) {
                        rightMark3.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark3.setVisibility(View.VISIBLE);
                        answerLabel3.setVisibility(View.VISIBLE);
                    }

                    if (answerField4.getText().toString().trim().toUpperCase().equals(answerText4.trim().toUpperCase()) ||
                            answerField4.getText().toString().trim().toUpperCase().equals(altAnswerText4.trim().toUpperCase())) {
                        rightMark4.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark4.setVisibility(View.VISIBLE);
                        answerLabel4.setVisibility(View.VISIBLE);
                    }

                    if (answerField5.getText().toString().trim().toUpperCase().equals(answerText5.trim().toUpperCase()) ||
                            answerField5.getText().toString().trim().toUpperCase().equals(altAnswerText5.trim().toUpperCase())) {
                        rightMark5.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark5.setVisibility(View.VISIBLE);
                        answerLabel5.setVisibility(View.VISIBLE);
                    }

                    if (answerField6.getText().toString().trim().toUpperCase().equals(answerText6.trim().toUpperCase()) ||
                            answerField6.getText().toString().trim().toUpperCase().equals(altAnswerText6.trim().toUpperCase())) {
                        rightMark6.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark6.setVisibility(View.VISIBLE);
                        answerLabel6.setVisibility(View.VISIBLE);
                    }

                    if (answerField7.getText().toString().trim().toUpperCase().equals(answerText7.trim().toUpperCase()) ||
                            answerField7.getText().toString().trim().toUpperCase().equals(altAnswerText7.trim().toUpperCase())) {
                        rightMark7.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark7.setVisibility(View.VISIBLE);
                        answerLabel7.setVisibility(View.VISIBLE);
                    }

                    if (answerField8.getText().toString().trim().toUpperCase().equals(answerText8.trim().toUpperCase()) ||
                            answerField8.getText().toString().trim().toUpperCase().equals(altAnswerText8.trim().toUpperCase())) {
                        rightMark8.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark8.setVisibility(View.VISIBLE);
                        answerLabel8.setVisibility(View.VISIBLE);
                    }

                    if (answerField9.getText().toString().trim().toUpperCase().equals(answerText9.trim().toUpperCase()) ||
                            answerField9.getText().toString().trim().toUpperCase().equals(altAnswerText9.trim().toUpperCase())) {
                        rightMark9.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark9.setVisibility(View.VISIBLE);
                        answerLabel9.setVisibility(View.VISIBLE);
                    }

                    if (answerField10.getText().toString().trim().toUpperCase().equals(answerText10.trim().toUpperCase()) ||
                            answerField10.getText().toString().trim().toUpperCase().equals(altAnswerText10.trim().toUpperCase())) {
                        rightMark10.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark10.setVisibility(View.VISIBLE);
                        answerLabel10.setVisibility(View.VISIBLE);
                    }

                    // Derived from the ten graded items: 7 correct gives 3 wrong and a score of
                    // 70, shown as ": 7", ": 3" and ": 70".
                    wrongCount = 10 - correctCount;
                    finalScore = correctCount * 10;
                    correctCountView.setText(": " + String.valueOf(correctCount));
                    wrongCountView.setText(": " + String.valueOf(wrongCount));
                    scoreView.setText(": " + String.valueOf(finalScore));

                    // Since finalScore is always a multiple of 10, the first branch only handles
                    // 0, giving "000"; 100 stays "100", and 10 to 90 get one leading zero, e.g.
                    // "070", so the stored text always has three digits.
                    if (finalScore < 10) {
                        scoreText = "00" + finalScore;
                    } else if (finalScore >= 100) {
                        scoreText = String.valueOf(finalScore);
                    } else {
                        scoreText = "0" + finalScore;
                    }

                    // The click handler already runs on the UI thread, so this runnable runs at
                    // once; the Handler made inside it therefore uses the main looper, and
                    // saveScore runs on the main thread about 700 ms later, after scoreText and
                    // finalScore are set.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    saveScore();
                                }
                            }, 700L);
                        }
                    });
                }
            }
        });

        // Closes the screen and returns to the previous activity; this button is visible only
        // after grading.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Builds the banner ad inside a try block, so any exception while building or loading it
        // is caught and printed and the exercise keeps working without the banner.
        try {
            LinearLayout addContainer = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // The ad unit id comes from passing a key field and a string resource to
            // AesCipherHelper's decrypt method rather than being read directly from the resource.
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // Adds the banner to the container at full width and only as tall as its content.
            addContainer.addView(mAdView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
