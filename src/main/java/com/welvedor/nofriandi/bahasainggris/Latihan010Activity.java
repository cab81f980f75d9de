/*
 * Runs one ten-item fill-in-the-blank grammar exercise and keeps the best score for this lesson in
 * a local database. onCreate binds every view, hides the grading widgets and reads the stored best
 * score through loadScore, then fills in the questions and the hidden correct answers. The check
 * button grades only when all ten inputs are non-empty. Grading counts matches and shows a mark
 * per item, plus the correct answer for each miss, then computes a score out of 100. About 700 ms
 * later, saveScore writes that score, zero-padded to three digits, only when it beats the score
 * loaded at start; a banner ad is added last.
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
 * Each item n is spread over a numbered set of fields (question, input, answer, right mark, wrong
 * mark), so adding or renumbering an item means touching every set plus the grading block and the
 * empty-field chain.
 */
public class Latihan010Activity extends AppCompatActivity {
    /**
     * Instruction and question views; their text comes from the string fields below, trimmed, in
     * onCreate.
     */
    TextView instructionView;
    TextView question1View;
    TextView question2View;
    TextView question3View;
    TextView question4View;
    TextView question5View;
    TextView question6View;
    TextView question7View;
    TextView question8View;
    TextView question9View;
    TextView question10View;
    /**
     * Each answer view holds the trimmed correct answer from onCreate on, but stays GONE unless
     * its item is graded wrong.
     */
    TextView answer1View;
    TextView answer2View;
    TextView answer3View;
    TextView answer4View;
    TextView answer5View;
    TextView answer6View;
    TextView answer7View;
    TextView answer8View;
    TextView answer9View;
    TextView answer10View;
    /**
     * Summary views that receive ": " followed by the number after grading, for example ": 7".
     */
    TextView correctCountView;
    TextView wrongCountView;
    TextView scoreView;

    /**
     * Typed answers; showResultViews disables them, so they cannot be edited once graded.
     */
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
     * After grading, exactly one of rightMark n or wrongMark n is made visible for each item n,
     * because the two sit in the if and else of the same test.
     */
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

    /**
     * checkButton starts grading and is hidden afterwards; closeButton appears only after grading
     * and ends the activity.
     */
    Button checkButton;
    Button closeButton;

    /**
     * Container for the three summary views; GONE until grading succeeds.
     */
    LinearLayout resultLayout;

    /**
     * Used both as the lookup key for the stored best score and as the first two arguments of
     * updateExercise.
     */
    String lessonId = "010";
    /**
     * Every text constant ends in a tab or a space; each use goes through trim(), so that padding
     * never reaches the screen or the comparison.
     */
    String instructionText = "Lengkapi kalimat di bawah ini menjadi kalimat positif Present Continuous!\t";
    String questionText1 = "Alexander ..... a film. (to watch)\t";
    String questionText2 = "We ..... a computer game. (to play)\t";
    String questionText3 = "The dog ..... at the cat. (to bark)\t";
    String questionText4 = "Peter ..... his rabbits. (to feed)\t";
    String questionText5 = "Philipp and Johnny ..... a song. (to sing)\t";
    String questionText6 = "Mary ..... her hair. (to wash)\t";
    String questionText7 = "I ..... to Doris. (to talk)\t";
    String questionText8 = "Peggy ..... a picture. (to draw)\t";
    String questionText9 = "Henry and his sister ..... their mother. (to help)\t";
    String questionText10 = "You ..... the poem by heart. (to learn)\t";
    /**
     * Displayed on a miss and compared case-insensitively with the trimmed input.
     */
    String correctAnswer1 = "is watching\t";
    String correctAnswer2 = "are playing \t";
    String correctAnswer3 = "is barking \t";
    String correctAnswer4 = "is feeding \t";
    String correctAnswer5 = "are singing \t";
    String correctAnswer6 = "is washing \t";
    String correctAnswer7 = "am talking\t";
    String correctAnswer8 = "is drawing\t";
    String correctAnswer9 = "are helping \t";
    String correctAnswer10 = "are learning\t";

    /* Contoh jawaban alternatif*/
    String altAnswer1 = "is watching\t";
    /**
     * Compared alongside the matching correctAnswer; each one currently holds the same words, so
     * putting another phrasing here makes a second answer count as right.
     */
    String altAnswer2 = "are playing \t";
    String altAnswer3 = "is barking \t";
    String altAnswer4 = "is feeding \t";
    String altAnswer5 = "are singing \t";
    String altAnswer6 = "is washing \t";
    String altAnswer7 = "am talking\t";
    String altAnswer8 = "is drawing\t";
    String altAnswer9 = "are helping \t";
    String altAnswer10 = "are learning\t";

    /* Jawaban benar*/
    int correctCount = 0;

    /* Jawaban salah*/
    int wrongCount = 0;
    /**
     * Three-digit score text ("000" to "100") built after grading and handed to updateExercise by
     * saveScore.
     */
    String resultText;

    /* Skor atau nilai*/
    int score = 0;
    /**
     * Lets saveScore build the database helper from inside the delayed Runnable, where this would
     * refer to the Runnable.
     */
    Context activityContext = this;

    /**
     * These three are replaced on every loadScore and saveScore call rather than held open between
     * them.
     */
    SQLiteDatabase database;
    ExerciseDatabase dbHelper;
    Cursor cursor;
    /**
     * Best score read at start; stays 0 when the lookup returns no row, so the first graded
     * attempt is always stored.
     */
    int savedScore;

    /**
     * Opens a readable database through a new helper and reads the best score for lessonId into
     * savedScore, then closes the cursor and helper; called once from onCreate, before any
     * grading.
     */
    public void loadScore() {
        dbHelper = new ExerciseDatabase(this.getApplicationContext());
        database = dbHelper.getReadableDatabase();
        cursor = dbHelper.getBestScore(database, lessonId);

        // Only the first row is read; an empty cursor leaves savedScore untouched.
        if (cursor.moveToFirst()) {
            savedScore = 0;
            // Column 1 holds the score as text, so a stored "070" parses to 70; text that is not a
            // number throws NumberFormatException here.
            savedScore = savedScore + Integer.parseInt(cursor.getString(1));
        }
        // Closing the cursor before the helper releases the query before the database closes.
        cursor.close();
        dbHelper.close();
    }

    /**
     * Persists the current result only when it beats the stored best; runs from the delayed
     * Runnable queued by the check button.
     */
    public void saveScore() {
        // Strict comparison: an equal score, such as 70 again after a stored 70, writes nothing.
        if (savedScore < score) {
            // The padded string is stored rather than the int, keeping the three-digit format that
            // loadScore parses back.
            String currentScore = resultText;
            dbHelper = new ExerciseDatabase(activityContext);
            database = dbHelper.getWritableDatabase();
            // Opens a writable database on a fresh helper for each save and closes it right after
            // the update.
            dbHelper.updateExercise(lessonId, lessonId, currentScore, database);
            dbHelper.close();
        }
    }

    /**
     * Puts the screen into its pre-grading state; every field it touches must already be bound, so
     * onCreate calls it only after the findViewById block.
     */
    public void hideResultViews() {
        answer1View.setVisibility(View.GONE);
        answer2View.setVisibility(View.GONE);
        answer3View.setVisibility(View.GONE);
        answer4View.setVisibility(View.GONE);
        answer5View.setVisibility(View.GONE);
        answer6View.setVisibility(View.GONE);
        answer7View.setVisibility(View.GONE);
        answer8View.setVisibility(View.GONE);
        answer9View.setVisibility(View.GONE);
        answer10View.setVisibility(View.GONE);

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

        // The summary and close button stay hidden until a full set of answers has been graded.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
    }

    /**
     * Switches the screen to its graded state; the per-item marks and answers are revealed by the
     * grading code, not here.
     */
    public void showResultViews() {
        resultLayout.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        // Hiding the check button stops a second grading run, so correctCount, which is never
        // reset, counts a single pass only.
        checkButton.setVisibility(View.GONE);

        // Inputs are frozen so the shown marks keep matching the text they graded.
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
        // The layout is shared with another lesson screen; every id looked up below must exist in
        // it or the cast field stays null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan001);
        // Binding must finish first: hideResultViews and the setText calls that follow dereference
        // these fields.
        instructionView = (TextView) findViewById(R.id.instruksi_soal);
        question1View = (TextView) findViewById(R.id.soal1);
        question2View = (TextView) findViewById(R.id.soal2);
        question3View = (TextView) findViewById(R.id.soal3);
        question4View = (TextView) findViewById(R.id.soal4);
        question5View = (TextView) findViewById(R.id.soal5);
        question6View = (TextView) findViewById(R.id.soal6);
        question7View = (TextView) findViewById(R.id.soal7);
        question8View = (TextView) findViewById(R.id.soal8);
        question9View = (TextView) findViewById(R.id.soal9);
        question10View = (TextView) findViewById(R.id.soal10);
        answer1View = (TextView) findViewById(R.id.isi1);
        answer2View = (TextView) findViewById(R.id.isi2);
        answer3View = (TextView) findViewById(R.id.isi3);
        answer4View = (TextView) findViewById(R.id.isi4);
        answer5View = (TextView) findViewById(R.id.isi5);
        answer6View = (TextView) findViewById(R.id.isi6);
        answer7View = (TextView) findViewById(R.id.isi7);
        answer8View = (TextView) findViewById(R.id.isi8);
        answer9View = (TextView) findViewById(R.id.isi9);
        answer10View = (TextView) findViewById(R.id.isi10);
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
        // Called before loadScore, so the hidden layout is applied even if reading the score
        // fails.
        hideResultViews();
        // savedScore must be known before any grading, because saveScore compares against it.
        loadScore();

        // trim() strips the trailing tab or space of each constant before display.
        instructionView.setText(instructionText.trim());
        question1View.setText(questionText1.trim());
        question2View.setText(questionText2.trim());
        question3View.setText(questionText3.trim());
        question4View.setText(questionText4.trim());
        question5View.setText(questionText5.trim());
        question6View.setText(questionText6.trim());
        question7View.setText(questionText7.trim());
        question8View.setText(questionText8.trim());
        question9View.setText(questionText9.trim());
        question10View.setText(questionText10.trim());
        // Correct answers are filled in now but stay hidden; the grading code reveals only those
        // for wrong items.
        answer1View.setText(correctAnswer1.trim());
        answer2View.setText(correctAnswer2.trim());
        answer3View.setText(correctAnswer3.trim());
        answer4View.setText(correctAnswer4.trim());
        answer5View.setText(correctAnswer5.trim());
        answer6View.setText(correctAnswer6.trim());
        answer7View.setText(correctAnswer7.trim());
        answer8View.setText(correctAnswer8.trim());
        answer9View.setText(correctAnswer9.trim());
        answer10View.setText(correctAnswer10.trim());
        // Checks the inputs in order 1 to 10 and reports only the first empty one, so a user with
        // several blanks sees them one at a time.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The test is an exact equals(""), so input made only of spaces counts as filled
                // and is later graded wrong, since trimming leaves it empty.
                if (answerInput1.getText().toString().equals("")) {
                    Toast.makeText(Latihan010Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput2.getText().toString().equals("")) {
                    Toast.makeText(Latihan010Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput3.getText().toString().equals("")) {
                    Toast.makeText(Latihan010Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput4.getText().toString().equals("")) {
                    Toast.makeText(Latihan010Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput5.getText().toString().equals("")) {
                    Toast.makeText(Latihan010Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput6.getText().toString().equals("")) {
                    Toast.makeText(Latihan010Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput7.getText().toString().equals("")) {
                    Toast.makeText(Latihan010Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput8.getText().toString().equals("")) {
                    Toast.makeText(Latihan010Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput9.getText().toString().equals("")) {
                    Toast.makeText(Latihan010Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput10.getText().toString().equals("")) {
                    Toast.makeText(Latihan010Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // From here grading runs once: the controls change, then each item is tested
                    // and the totals are computed.
                    showResultViews();

                    /* Menghitung jumlah jawaban benar*/
                    if (answerInput1.getText().toString().trim().toUpperCase().equals(correctAnswer1.trim().toUpperCase())  ||
                            answerInput1.getText().toString().trim().toUpperCase().equals(altAnswer1.trim().toUpperCase())) {
                        // Reached when the input, trimmed and upper-cased, equals either accepted
                        // answer treated the same way; for example "  Is Watching " becomes "IS
                        // WATCHING" and matches item 1.
                        rightMark1.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark1.setVisibility(View.VISIBLE);
                        // A miss shows the wrong mark and also reveals the correct answer under
                        // the item.
                        answer1View.setVisibility(View.VISIBLE);
                    }

                    if (answerInput2.getText().toString().trim().toUpperCase().equals(correctAnswer2.trim().toUpperCase()) ||
                            answerInput2.getText().toString().trim().toUpperCase().equals(altAnswer2.trim().toUpperCase())) {
                        rightMark2.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark2.setVisibility(View.VISIBLE);
                        answer2View.setVisibility(View.VISIBLE);
                    }

                    if (answerInput3.getText().toString().trim().toUpperCase().equals(correctAnswer3.trim().toUpperCase()) ||
                            answerInput3.getText().toString().trim().toUpperCase().equals(altAnswer3.trim().toUpperCase())) {
                        rightMark3.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark3.setVisibility(View.VISIBLE);
                        answer3View.setVisibility(View.VISIBLE);
                    }

                    if (answerInput4.getText().toString().trim().toUpperCase().equals(correctAnswer4.trim().toUpperCase()) ||
                            answerInput4.getText().toString().trim().toUpperCase().equals(altAnswer4.trim().toUpperCase())) {
                        rightMark4.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark4.setVisibility(View.VISIBLE);
                        answer4View.setVisibility(View.VISIBLE);
                    }

                    if (answerInput5.getText().toString().trim().toUpperCase().equals(correctAnswer5.trim().toUpperCase()) ||
                            answerInput5.getText().toString().trim().toUpperCase().equals(altAnswer5.trim().toUpperCase())) {
                        rightMark5.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark5.setVisibility(View.VISIBLE);
                        answer5View.setVisibility(View.VISIBLE);
                    }

                    if (answerInput6.getText().toString().trim().toUpperCase().equals(correctAnswer6.trim().toUpperCase()) ||
                            answerInput6.getText().toString().trim().toUpperCase().equals(altAnswer6.trim().toUpperCase())) {
                        rightMark6.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark6.setVisibility(View.VISIBLE);
                        answer6View.setVisibility(View.VISIBLE);
                    }

                    if (answerInput7.getText().toString().trim().toUpperCase().equals(correctAnswer7.trim().toUpperCase()) ||
                            answerInput7.getText().toString().trim().toUpperCase().equals(altAnswer7.trim().toUpperCase())) {
                        rightMark7.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark7.setVisibility(View.VISIBLE);
                        answer7View.setVisibility(View.VISIBLE);
                    }

                    if (answerInput8.getText().toString().trim().toUpperCase().equals(correctAnswer8.trim().toUpperCase()) ||
                            answerInput8.getText().toString().trim().toUpperCase().equals(altAnswer8.trim().toUpperCase())) {
                        rightMark8.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark8.setVisibility(View.VISIBLE);
                        answer8View.setVisibility(View.VISIBLE);
                    }

                    if (answerInput9.getText().toString().trim().toUpperCase().equals(correctAnswer9.trim().toUpperCase()) ||
                            answerInput9.getText().toString().trim().toUpperCase().equals(altAnswer9.trim().toUpperCase())) {
                        rightMark9.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark9.setVisibility(View.VISIBLE);
                        answer9View.setVisibility(View.VISIBLE);
                    }

                    if (answerInput10.getText().toString().trim().toUpperCase().equals(correctAnswer10.trim().toUpperCase()) ||
                            answerInput10.getText().toString().trim().toUpperCase().equals(altAnswer10.trim().toUpperCase())) {
                        rightMark10.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark10.setVisibility(View.VISIBLE);
                        answer10View.setVisibility(View.VISIBLE);
                    }

                    // Every item is graded right or wrong, so the wrong count is whatever is left
                    // of 10; 7 right gives 3 wrong.
                    wrongCount = 10 - correctCount;
                    // Each item is worth 10, so the score is always a multiple of 10 from 0 to
                    // 100; 7 right gives 70.
                    score = correctCount * 10;
                    // The count views show the number after a ": " prefix.
                    correctCountView.setText(": " + String.valueOf(correctCount));
                    wrongCountView.setText(": " + String.valueOf(wrongCount));
                    scoreView.setText(": " + String.valueOf(score));/* Format 3 digit nilai*/
                    // Pads to three digits: 0 becomes "000", 70 becomes "070" and 100 stays "100";
                    // since scores are multiples of 10, the first branch is reached only at 0.
                    if (score < 10) {
                        resultText = "00" + score;
                    } else if (score >= 100) {
                        resultText = String.valueOf(score);
                    } else {
                        resultText = "0" + score;
                    }

                    // The click handler already runs on the UI thread, so this Runnable runs at
                    // once instead of being queued.
                    runOnUiThread(new Runnable() {


                        public void run() {
                            // A no-argument Handler attaches to the current thread's Looper, which
                            // here is the main thread.
                            Handler h = new Handler();
                            h.postDelayed(new Runnable() {


                                public void run() {
                                    // Runs about 700 ms after grading; resultText and score are
                                    // already set by then, and the write happens only if score
                                    // beats savedScore.
                                    saveScore();
                                }
                            }, 700);
                        }
                    });
                }
            }
        });
        // Shown only after grading, so leaving through this button always comes after a graded
        // attempt.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() ends the activity; the save queued 700 ms earlier may still run if it
                // was posted before this.
                finish();
            }
        });
        // Ad setup sits last, inside a catch-all, so any failure here is only printed and the
        // exercise still works.
        try {
            LinearLayout adViewgroup = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id comes from AesCipherHelper.decrypt, given the helper's bannerKey and
            // the banner_id string resource; an exception there falls into the catch below.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, this.getString(R.string.banner_id)));
            AdRequest targeting = new AdRequest.Builder().build();
            adView.loadAd(targeting);
            // The banner fills the width of the adView container and takes its own height.
            adViewgroup.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // Errors are only printed to the log; the screen carries on without the banner.
            e.printStackTrace();
        }
    }
}
