/*
 * Runs one ten-question fill-in-the-blank exercise and keeps the best score for it in a local
 * database. onCreate binds every view, hides the result widgets, reads the stored best score,
 * fills in the prompt, questions and model answers, then wires the check and close buttons and a
 * banner ad. The check handler grades nothing until all ten fields hold text. It then compares
 * each trimmed, upper-cased answer with its two accepted strings, shows a tick or a cross plus the
 * model answer, and scores ten points per hit. About 700 ms later saveScore writes a three-digit
 * padded score, but only if it beats the value loadSavedScore read at start.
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
 * Methods share state through fields: loadSavedScore fills savedScore, the check handler fills
 * correctCount, score and paddedScore, and saveScore reads those three, so saveScore only gives a
 * meaningful result after a check has run.
 */
public class Latihan029Activity extends AppCompatActivity {
    /**
     * Assigned in onCreate like every view field below, so each stays null until setContentView
     * and the findViewById calls have run.
     */
    TextView instructionText;
    /**
     * Answer fields 1 to 10 are read by the check handler and disabled by showResultAndLockInputs
     * once grading starts.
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
     * Question labels receive the trimmed questionSentence strings with the matching numbers.
     */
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
     * Model-answer labels hold the trimmed expectedAnswer text; they start hidden and become
     * visible only for questions answered wrongly.
     */
    TextView correctAnswerText1;
    TextView correctAnswerText2;
    TextView correctAnswerText3;
    TextView correctAnswerText4;
    TextView correctAnswerText5;
    TextView correctAnswerText6;
    TextView correctAnswerText7;
    TextView correctAnswerText8;
    TextView correctAnswerText9;
    TextView correctAnswerText10;
    // incorrect images
    ImageView wrongImage2;
    /**
     * Cross images, one per question; each is shown only when the answer with the same number
     * fails both comparisons.
     */
    ImageView wrongImage5;
    ImageView wrongImage4;
    ImageView wrongImage3;
    ImageView wrongImage6;
    ImageView wrongImage7;
    ImageView wrongImage8;
    ImageView wrongImage9;
    ImageView wrongImage10;
    ImageView wrongImage1;
    /**
     * Tick images, one per question, shown for each answer that matches an accepted string.
     */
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

    /**
     * checkButton starts grading and is removed afterwards; closeButton appears only then and ends
     * the activity.
     */
    Button checkButton;
    Button closeButton;
    /**
     * Summary labels for the correct count, wrong count and score, each written with a leading ":
     * ".
     */
    TextView correctCountText;
    TextView wrongCountText;
    TextView scoreText;
    /**
     * Container for the result summary, hidden until grading.
     */
    LinearLayout resultLayout;
    /**
     * Initialized when the instance is constructed and refers to the activity itself; saveScore
     * builds its database helper from it.
     */
    Context context = this;
    /**
     * Three-character score string built by the check handler, e.g. 70 becomes "070", 0 becomes
     * "000", 100 stays "100"; saveScore stores it.
     */
    String paddedScore;
    /**
     * Best score read from storage; it stays 0 when no row exists for lessonCode, and saveScore
     * compares it with score.
     */
    int savedScore;
    /**
     * Key for this exercise in the database, used to look up the best score and as both id and
     * title when saving.
     */
    String lessonCode = "029";

    /**
     * This literal, like every text literal below, ends with a tab followed by an empty string;
     * every use calls trim(), which drops the tab before display or comparison.
     */
    String instructionPrompt = "Lengkapi kalimat dibawah ini dengar benar. Gunakan Past Perfect Tense dalam pernyataan!\t" +
            "";
    /**
     * Question sentences with "....." marking the gap and the base verb in parentheses.
     */
    String questionSentence1 = "She ..... in Sweden before she went to Norway. (to live)\t" +
            "";
    String questionSentence2 = "After we ..... the cornflakes, Henry came in. (to eat)\t" +
            "";
    String questionSentence3 = "Before Ken ran to Kerry's house, he ..... him. (to phone)\t" +
            "";
    String questionSentence4 = "After they ..... their rucksacks, they rode away on their bikes. (to pack)\t" +
            "";
    String questionSentence5 = "Gerry helped his grandma in the house because his father ..... him so. (to tell)\t" +
            "";
    String questionSentence6 = "The cat hid under the chair because the children ..... so loud. (to be)\t" +
            "";
    String questionSentence7 = "Before the students started to write, the teacher ..... their mobile phones. (to collect)\t" +
            "";
    String questionSentence8 = "After Max ..... his breakfast, he left the flat. (to finish)\t" +
            "";
    String questionSentence9 = "Laura repaired her glasses because her brother ..... them. (to break)\t" +
            "";
    String questionSentence10 = "By the time the show began, all friends ..... (to arrive)\t" +
            "";

    /**
     * First accepted answer per question; comparison ignores case and surrounding whitespace, so "
     * Had Lived" matches "had lived".
     */
    String expectedAnswer1 = "had lived\t" +
            "";
    String expectedAnswer2 = "had eaten\t" +
            "";
    String expectedAnswer3 = "had phoned\t" +
            "";
    String expectedAnswer4 = "had packed\t" +
            "";
    String expectedAnswer5 = "had told\t" +
            "";
    String expectedAnswer6 = "had been\t" +
            "";
    String expectedAnswer7 = "had collected\t" +
            "";
    String expectedAnswer8 = "had finished\t" +
            "";
    String expectedAnswer9 = "had broken\t" +
            "";
    String expectedAnswer10 = "had arrived\t" +
            "";

    /**
     * Second accepted answer per question, tested with OR after the first; a response matching
     * either counts as correct.
     */
    String alternateAnswer1 = "had lived\t" +
            "";
    String alternateAnswer2 = "had eaten\t" +
            "";
    String alternateAnswer3 = "had phoned\t" +
            "";
    String alternateAnswer4 = "had packed\t" +
            "";
    String alternateAnswer5 = "had told\t" +
            "";
    String alternateAnswer6 = "had been\t" +
            "";
    String alternateAnswer7 = "had collected\t" +
            "";
    String alternateAnswer8 = "had finished\t" +
            "";
    String alternateAnswer9 = "had broken\t" +
            "";
    String alternateAnswer10 = "had arrived\t" +
            "";

    /**
     * Handles reused by loadSavedScore and saveScore; each of those methods creates a fresh helper
     * and closes it before returning.
     */
    Cursor cursor;
    SQLiteDatabase database;
    ExerciseDatabase dbHelper;
    /**
     * Counters start at 0 and change only inside the check handler; score is correctCount times
     * 10, so it lies between 0 and 100 in steps of 10.
     */
    int correctCount = 0;
    int wrongCount = 0;
    int score = 0;

    /**
     * Reads the stored best score for lessonCode into savedScore.
     */
    public void loadSavedScore() {
        int saved;

        //Read database for existing score
        dbHelper = new ExerciseDatabase(getApplicationContext());
        // A readable connection is enough because this method only queries.
        database = dbHelper.getReadableDatabase();

        // Only the first row of the returned cursor is used, and from it only the column at index
        // 1.
        cursor = dbHelper.getBestScore(database, lessonCode);

        // An empty cursor leaves savedScore unchanged, which is 0 on a fresh activity, so any
        // positive score will later be saved.
        if (cursor.moveToFirst()) {
            saved = 0;
            // The stored text is parsed as an int, e.g. "070" yields 70; saved is always 0 here,
            // so it adds nothing. Text that is not a number makes Integer.parseInt throw
            // NumberFormatException out of onCreate.
            savedScore = saved + Integer.parseInt(cursor.getString(1));
        }
        // The cursor and helper are closed whether or not a row was found.
        cursor.close();
        dbHelper.close();

    }

    /**
     * Writes only when score is strictly greater than savedScore: an equal score is not rewritten,
     * and with no stored row a score of 0 is never written.
     */
    public void saveScore() {
        //checking score. If current score is higher than the saved score, save the current score
        if (savedScore < score) {
            //saving score
            String id = lessonCode;
            // lessonCode goes to updateExercise as both the id and title arguments, with the
            // padded score as the subtitle argument.
            String title = lessonCode;
            String subtitle = paddedScore;

            // A new helper on the activity context with a writable connection, since this call
            // changes data; the helper is closed right after.
            dbHelper = new ExerciseDatabase(context);
            database = dbHelper.getWritableDatabase();

            dbHelper.updateExercise(id,title,subtitle,database);

            dbHelper.close();
        }
    }

    /**
     * Sets the pre-grading state by marking all thirty per-question result views, the summary
     * layout and the close button GONE, so they take no space in the layout.
     */
    public void hideResultViews() {
        correctAnswerText1.setVisibility(View.GONE);
        correctAnswerText2.setVisibility(View.GONE);
        correctAnswerText3.setVisibility(View.GONE);
        correctAnswerText4.setVisibility(View.GONE);
        correctAnswerText5.setVisibility(View.GONE);
        correctAnswerText6.setVisibility(View.GONE);
        correctAnswerText7.setVisibility(View.GONE);
        correctAnswerText8.setVisibility(View.GONE);
        correctAnswerText9.setVisibility(View.GONE);
        correctAnswerText10.setVisibility(View.GONE);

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
     * Sets the post-grading state: shows the summary and close button, removes checkButton and
     * disables all ten answer fields so graded answers cannot be edited.
     */
    public void showResultAndLockInputs() {
        resultLayout.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        // With checkButton gone, grading runs once per activity instance, so correctCount only
        // ever counts up from 0 in a single pass.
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


    /**
     * Order matters here: every view must be bound before hideResultViews touches it, and
     * savedScore must be loaded before any grading can trigger saveScore.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All view ids looked up below are resolved against this layout.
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

        correctAnswerText1 = (TextView) findViewById(R.id.isi1);
        correctAnswerText2 = (TextView) findViewById(R.id.isi2);
        correctAnswerText3 = (TextView) findViewById(R.id.isi3);
        correctAnswerText4 = (TextView) findViewById(R.id.isi4);
        correctAnswerText5 = (TextView) findViewById(R.id.isi5);
        correctAnswerText6 = (TextView) findViewById(R.id.isi6);
        correctAnswerText7 = (TextView) findViewById(R.id.isi7);
        correctAnswerText8 = (TextView) findViewById(R.id.isi8);
        correctAnswerText9 = (TextView) findViewById(R.id.isi9);
        correctAnswerText10 = (TextView) findViewById(R.id.isi10);

        correctCountText = (TextView) findViewById(R.id.jumlah_benar);
        wrongCountText = (TextView) findViewById(R.id.jumlah_salah);
        scoreText = (TextView) findViewById(R.id.nilai);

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

        // Hides the feedback views before the page is shown; none of them reappears until the
        // check handler runs.
        hideResultViews();

        // Loads savedScore now so saveScore can compare against it after grading.
        loadSavedScore();

        // trim() strips the trailing tab from each literal before it is displayed.
        instructionText.setText(instructionPrompt.trim());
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

        // Model answers are filled in now but stay hidden; the check handler reveals only those
        // for wrong answers.
        correctAnswerText1.setText(expectedAnswer1.trim());
        correctAnswerText2.setText(expectedAnswer2.trim());
        correctAnswerText3.setText(expectedAnswer3.trim());
        correctAnswerText4.setText(expectedAnswer4.trim());
        correctAnswerText5.setText(expectedAnswer5.trim());
        correctAnswerText6.setText(expectedAnswer6.trim());
        correctAnswerText7.setText(expectedAnswer7.trim());
        correctAnswerText8.setText(expectedAnswer8.trim());
        correctAnswerText9.setText(expectedAnswer9.trim());
        correctAnswerText10.setText(expectedAnswer10.trim());

        // Validates that every field is filled, then grades the whole page in one pass.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The else-if chain stops at the first empty field, shows one long toast naming
                // its number, and grades nothing; e.g. with fields 3 and 7 empty only "Soal nomor
                // 3 belum diisi" appears. Emptiness is tested without trimming, so a field holding
                // only spaces passes here and is then graded wrong, because it trims to an empty
                // string.
                if (answerInput1.getText().toString().equals("")) {
                    Toast.makeText(Latihan029Activity.this,
                            "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput2.getText().toString().equals("")) {
                    Toast.makeText(Latihan029Activity.this,
                            "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput3.getText().toString().equals("")) {
                    Toast.makeText(Latihan029Activity.this,
                            "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput4.getText().toString().equals("")) {
                    Toast.makeText(Latihan029Activity.this,
                            "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput5.getText().toString().equals("")) {
                    Toast.makeText(Latihan029Activity.this,
                            "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput6.getText().toString().equals("")) {
                    Toast.makeText(Latihan029Activity.this,
                            "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput7.getText().toString().equals("")) {
                    Toast.makeText(Latihan029Activity.this,
                            "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput8.getText().toString().equals("")) {
                    Toast.makeText(Latihan029Activity.this,
                            "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput9.getText().toString().equals("")) {
                    Toast.makeText(Latihan029Activity.this,
                            "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput10.getText().toString().equals("")) {
                    Toast.makeText(Latihan029Activity.this,
                            "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // Switches the screen to results before the per-question checks reveal ticks,
                    // crosses and model answers.
                    showResultAndLockInputs();

                    // check input1
                    if (answerInput1.getText().toString().trim().toUpperCase().equals(
                            expectedAnswer1.trim().toUpperCase())
                            || answerInput1.getText().toString().trim().toUpperCase().equals(
                            alternateAnswer1.trim().toUpperCase())) {
                        // Match on either accepted string: the tick is shown and one point is
                        // counted.
                        correctImage1.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        // No match: the cross is shown together with the model answer for that
                        // question.
                        wrongImage1.setVisibility(View.VISIBLE);
                        correctAnswerText1.setVisibility(View.VISIBLE);
                    }

                    // check input2
                    if (answerInput2.getText().toString().trim().toUpperCase().equals(
                            expectedAnswer2.trim().toUpperCase())
                            || answerInput2.getText().toString().trim().toUpperCase().equals(
                            alternateAnswer2.trim().toUpperCase())) {
                        correctImage2.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongImage2.setVisibility(View.VISIBLE);
                        correctAnswerText2.setVisibility(View.VISIBLE);
                    }

                    // check input3
                    if (answerInput3.getText().toString().trim().toUpperCase().equals(
                            expectedAnswer3.trim().toUpperCase())
                            || answerInput3.getText().toString().trim().toUpperCase().equals(
                            alternateAnswer3.trim().toUpperCase())) {
                        correctImage3.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongImage3.setVisibility(View.VISIBLE);
                        correctAnswerText3.setVisibility(View.VISIBLE);
                    }

                    // check input4
                    if (answerInput4.getText().toString().trim().toUpperCase().equals(
                            expectedAnswer4.trim().toUpperCase())
                            || answerInput4.getText().toString().trim().toUpperCase().equals(
                            alternateAnswer4.trim().toUpperCase())) {
                        correctImage4.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongImage4.setVisibility(View.VISIBLE);
                        correctAnswerText4.setVisibility(View.VISIBLE);
                    }

                    // check input5
                    if (answerInput5.getText().toString().trim().toUpperCase().equals(
                            expectedAnswer5.trim().toUpperCase())
                            || answerInput5.getText().toString().trim().toUpperCase().equals(
                            alternateAnswer5.trim().toUpperCase())) {
                        correctImage5.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongImage5.setVisibility(View.VISIBLE);
                        correctAnswerText5.setVisibility(View.VISIBLE);
                    }

                    // check input6
                    if (answerInput6.getText().toString().trim().toUpperCase().equals(
                            expectedAnswer6.trim().toUpperCase())
                            || answerInput6.getText().toString().trim().toUpperCase().equals(
                            alternateAnswer6.trim().toUpperCase())) {
                        correctImage6.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongImage6.setVisibility(View.VISIBLE);
                        correctAnswerText6.setVisibility(View.VISIBLE);
                    }

                    // check input7
                    if (answerInput7.getText().toString().trim().toUpperCase().equals(
                            expectedAnswer7.trim().toUpperCase())
                            || answerInput7.getText().toString().trim().toUpperCase().equals(
                            alternateAnswer7.trim().toUpperCase())) {
                        correctImage7.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongImage7.setVisibility(View.VISIBLE);
                        correctAnswerText7.setVisibility(View.VISIBLE);
                    }

                    // check input8
                    if (answerInput8.getText().toString().trim().toUpperCase().equals(
                            expectedAnswer8.trim().toUpperCase())
                            || answerInput8.getText().toString().trim().toUpperCase().equals(
                            alternateAnswer8.trim().toUpperCase())) {
                        correctImage8.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongImage8.setVisibility(View.VISIBLE);
                        correctAnswerText8.setVisibility(View.VISIBLE);
                    }

                    // check input9
                    if (answerInput9.getText().toString().trim().toUpperCase().equals(
                            expectedAnswer9.trim().toUpperCase())
                            || answerInput9.getText().toString().trim().toUpperCase().equals(
                            alternateAnswer9.trim().toUpperCase())) {
                        correctImage9.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongImage9.setVisibility(View.VISIBLE);
                        correctAnswerText9.setVisibility(View.VISIBLE);
                    }

                    // check input10
                    if (answerInput10.getText().toString().trim().toUpperCase().equals(
                            expectedAnswer10.trim().toUpperCase())
                            || answerInput10.getText().toString().trim().toUpperCase().equals(
                            alternateAnswer10.trim().toUpperCase())) {
                        correctImage10.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongImage10.setVisibility(View.VISIBLE);
                        correctAnswerText10.setVisibility(View.VISIBLE);
                    }

                    // Each question lands in exactly one of the two branches above, so the wrong
                    // count is what remains of ten; e.g. 7 correct gives 3 wrong and a score of
                    // 70.
                    wrongCount = 10 - correctCount;
                    score = correctCount * 10;

                    // Each label gets ": " before its number, e.g. ": 7".
                    correctCountText.setText(": " + String.valueOf(correctCount));
                    wrongCountText.setText(": " + String.valueOf(wrongCount));
                    scoreText.setText(": " + String.valueOf(score));

                    // Pads to three characters for storage. Since score is a multiple of 10
                    // between 0 and 100, the first branch is taken only for 0 ("000"), the middle
                    // only for 100 ("100"), and the last for 10 to 90 (e.g. "070").
                    if (score < 10) {
                        paddedScore = "00" + score;
                    } else {
                        if (score >= 100) {
                            paddedScore = "" + score;
                        } else {
                            paddedScore = "0" + score;
                        }
                    }
                    // The click already runs on the UI thread, so this Runnable runs at once; the
                    // Handler it creates is bound to the main looper and delays the write.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    // Runs about 700 ms after grading, when score and paddedScore
                                    // already hold this check's values.
                                    saveScore();
                                }
                            }, 700);

                        }
                    });

                }
            }

        });

        // The close button is visible only after grading, and pressing it ends the activity.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //show ad
        try {
            //display the ad
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adView);
            // The banner is built in code and attached to the container with id adView; any
            // exception in this block is caught, so a failure leaves the exercise usable without
            // an ad.
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);

            // The ad unit id comes from AesCipherHelper.decrypt, with banner_id passed in as the
            // second argument.
            String mAdId = new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id));
            mAdView.setAdUnitId(mAdId);

            //banner ad request
            AdRequest mAdRequest = new AdRequest.Builder().build();
            // Loads the ad with a default request; the view is then added to the container at full
            // width and content height.
            mAdView.loadAd(mAdRequest);
            linearLayout.addView(mAdView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // Catching here keeps a failing ad from breaking onCreate; only the stack trace is
            // printed.
            e.printStackTrace();
        }

    }
}
