/*
 * Runs a ten-item fill-in-the-blank exercise on negative Simple Present sentences, grades the
 * typed answers and keeps a best score in a local SQLite table. onCreate binds the views, hides
 * all feedback, reads the stored best score into savedScore through ExerciseDatabase, fills in the
 * texts, and then wires the check and close buttons and a banner ad. Once every box is filled, the
 * check handler locks the inputs, marks each answer, turns the count of right answers into a score
 * from 0 to 100 and pads it to three digits. About 700 ms later it calls saveScore, which writes
 * the score only if it beats savedScore.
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
 * Question data, views and grading state all live in instance fields shared by onCreate, the click
 * handlers and the helper methods, so one instance runs exactly one attempt at the exercise.
 */
public class Latihan006Activity extends AppCompatActivity {
    /**
     * The same id selects the stored best score and names the row that is updated, so it must
     * match the key used by ExerciseDatabase.
     */
    String lessonId = "006";

    /**
     * The ten question slots. Each one gets its matching trimmed questionString in onCreate.
     */
    TextView instructionView;
    TextView questionView1;
    TextView questionView2;
    TextView questionView3;
    TextView questionView4;
    TextView questionView5;
    TextView questionView6;
    TextView questionView7;
    TextView questionView8;
    TextView questionView9;
    TextView questionView10;

    /**
     * Despite their role as wrong-answer feedback, these views are filled with the trimmed
     * correctAnswer texts in onCreate. They stay GONE until grading shows one under a question
     * that was answered wrongly.
     */
    TextView wrongAnswerView1;
    TextView wrongAnswerView2;
    TextView wrongAnswerView3;
    TextView wrongAnswerView4;
    TextView wrongAnswerView5;
    TextView wrongAnswerView6;
    TextView wrongAnswerView7;
    TextView wrongAnswerView8;
    TextView wrongAnswerView9;
    TextView wrongAnswerView10;

    /**
     * Result summary views inside resultLayout. Each one is given ": " followed by a number after
     * grading.
     */
    TextView correctCountView;
    TextView wrongCountView;
    TextView scoreView;

    /**
     * Per-question check marks. Grading shows exactly one of rightMarkN or wrongMarkN for each
     * question.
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

    /**
     * Per-question cross marks, shown together with the matching wrongAnswerView when an answer
     * fails both accepted forms.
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

    /**
     * checkButton starts grading and is hidden by showResults. closeButton is hidden until then
     * and ends the activity.
     */
    Button checkButton;
    Button closeButton;

    /**
     * User input boxes. Index N is checked against correctAnswerN and alternateAnswerN.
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
     * Container for the count and score views. It is hidden at start and shown by showResults.
     */
    LinearLayout resultLayout;

    /**
     * Every display and answer string ends in a tab character, which trim() removes before it is
     * shown or compared. Editing a string without the trim calls would leave that tab in place.
     */
    String instructionString = "Lengkapi kalimat negatif Simple Present dibawah ini!\t";

    /**
     * The blank and the hint in brackets are shown as written. The expected answer is the negative
     * verb form that fills the blank.
     */
    String questionString1 = "We ..... handball at school. (not/to play)\t";
    String questionString2 = "Laura ..... her room. (not/to clean)\t";
    String questionString3 = "Mark ..... his homework. (not/to do)\t";
    String questionString4 = "Susan and Jerry .... TV. (not/to watch)\t";
    String questionString5 = "They ..... at 6.30. (not/to wake up)\t";
    String questionString6 = "You ..... shopping. (not/to go)\t";
    String questionString7 = "Mrs Smith ..... a big box. (not/to carry)\t";
    String questionString8 = "My brother ..... English. (not/to teach)\t";
    String questionString9 = "The teachers ..... stories. (not/to tell)\t";
    String questionString10 = "I ..... by plane. (not/to travel)\t";

    /**
     * Contracted forms that count as correct. They are also the text shown under a wrong answer.
     */
    String correctAnswer1 = "don't play\t";
    String correctAnswer2 = "doesn't clean\t";
    String correctAnswer3 = "doesn't do\t";
    String correctAnswer4 = "don't watch\t";
    String correctAnswer5 = "don't wake up\t";
    String correctAnswer6 = "don't go\t";
    String correctAnswer7 = "doesn't carry\t";
    String correctAnswer8 = "doesn't teach\t";
    String correctAnswer9 = "don't tell\t";
    String correctAnswer10 = "don't travel\t";

    /**
     * Full forms that are also accepted. Grading passes if the input matches either list's entry
     * for the same index.
     */
    String alternateAnswer1 = "do not play\t";
    String alternateAnswer2 = "does not clean\t";
    String alternateAnswer3 = "does not do\t";
    String alternateAnswer4 = "do not watch\t";
    String alternateAnswer5 = "do not wake up\t";
    String alternateAnswer6 = "do not go\t";
    String alternateAnswer7 = "does not carry\t";
    String alternateAnswer8 = "does not teach\t";
    String alternateAnswer9 = "do not tell\t";
    String alternateAnswer10 = "do not travel\t";

    /**
     * All three counts start at 0 and are only set by the check handler. Because checkButton is
     * hidden after the first full check, correctCount is added to just once per activity instance.
     */
    int correctCount = 0;
    int wrongCount = 0;
    int score = 0;

    /**
     * Three-character form of score, written to the database by saveScore. For example, 70 becomes
     * "070".
     */
    String scoreText;
    /**
     * Best score read by loadSavedScore. It stays 0 when no row exists, so any score above 0 is
     * then saved.
     */
    int savedScore;

    /**
     * Database handles kept in fields. loadSavedScore and saveScore each reassign them and close
     * the helper when done.
     */
    Cursor scoreCursor;
    SQLiteDatabase database;
    ExerciseDatabase dbHelper;

    /**
     * Field initializer referring to this activity. saveScore opens the helper with it, while
     * loadSavedScore uses the application context.
     */
    Context activityContext = this;

    /**
     * Reads the stored best score for lessonId into savedScore. It runs once from onCreate, before
     * any grading, so the later comparison in saveScore has a baseline.
     */
    public void loadSavedScore(){
        dbHelper = new ExerciseDatabase(getApplicationContext());
        database = dbHelper.getReadableDatabase();
        // The returned cursor is held in a field and closed once read. Only the first row is read.
        scoreCursor = dbHelper.getBestScore(database, lessonId);

        // An empty result leaves savedScore at its previous value, which is 0 on first launch.
        if (scoreCursor.moveToFirst()) {
            // Column index 1 holds the score as text, for example "070", which parseInt turns into
            // 70. A value that is not an integer would throw NumberFormatException here.
            savedScore = Integer.parseInt(scoreCursor.getString(1));
        }
        // The cursor and the helper are closed before returning, so nothing stays open while the
        // exercise is on screen.
        scoreCursor.close();
        dbHelper.close();
    }

    /**
     * Persists scoreText for this lesson, and only when the new score is strictly higher than the
     * stored one. For example, a stored 70 is replaced by 80, but not by 70 or 60.
     */
    public void saveScore(){
        // A tie or a lower score skips all database work, so the helper is never opened in that
        // case.
        if (savedScore < score) {
            String examId = lessonId;
            String saveThisScore = scoreText;
            // A fresh helper and a writable database are opened for each save, then closed right
            // after the update.
            dbHelper = new ExerciseDatabase(activityContext);
            database = dbHelper.getWritableDatabase();
            // lessonId is passed both as the id of the row to update and as the lesson key, and
            // the padded text form of the score is stored.
            dbHelper.updateExercise(examId, lessonId, saveThisScore, database);
            dbHelper.close();
        }
    }

    /**
     * Resets the screen to its unanswered state by hiding every feedback view, every mark, the
     * result panel and the close button. It depends on onCreate having already bound every one of
     * these fields, or it would throw NullPointerException.
     */
    public void hideAllFeedback(){
        wrongAnswerView1.setVisibility(View.GONE);
        wrongAnswerView2.setVisibility(View.GONE);
        wrongAnswerView3.setVisibility(View.GONE);
        wrongAnswerView4.setVisibility(View.GONE);
        wrongAnswerView5.setVisibility(View.GONE);
        wrongAnswerView6.setVisibility(View.GONE);
        wrongAnswerView7.setVisibility(View.GONE);
        wrongAnswerView8.setVisibility(View.GONE);
        wrongAnswerView9.setVisibility(View.GONE);
        wrongAnswerView10.setVisibility(View.GONE);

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

        // resultLayout and closeButton appear again only through showResults.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
    }

    /**
     * Switches the screen into result mode. The summary and close button appear, checkButton
     * disappears and all ten inputs are locked so the graded answers cannot change.
     */
    public void showResults(){
        resultLayout.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        // Hiding the check button means the click handler cannot run a second time, which keeps
        // correctCount from being added to twice.
        checkButton.setVisibility(View.GONE);

        // Disabled inputs keep their text, so the answers being graded in the same handler stay
        // readable.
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
        // The layout supplies every id looked up below. A missing id would give null and a crash
        // on first use.
        setContentView(R.layout.activity_latihan001);

        // All findViewById calls must finish before hideAllFeedback, which touches most of these
        // fields.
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

        wrongAnswerView1 = (TextView) findViewById(R.id.isi1);
        wrongAnswerView2 = (TextView) findViewById(R.id.isi2);
        wrongAnswerView3 = (TextView) findViewById(R.id.isi3);
        wrongAnswerView4 = (TextView) findViewById(R.id.isi4);
        wrongAnswerView5 = (TextView) findViewById(R.id.isi5);
        wrongAnswerView6 = (TextView) findViewById(R.id.isi6);
        wrongAnswerView7 = (TextView) findViewById(R.id.isi7);
        wrongAnswerView8 = (TextView) findViewById(R.id.isi8);
        wrongAnswerView9 = (TextView) findViewById(R.id.isi9);
        wrongAnswerView10 = (TextView) findViewById(R.id.isi10);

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

        // Feedback is hidden first and then the stored score is loaded. Both happen before any
        // listener can fire.
        hideAllFeedback();
        loadSavedScore();

        // trim() strips the trailing tab from each text before it is displayed.
        instructionView.setText(instructionString.trim());

        questionView1.setText(questionString1.trim());
        questionView2.setText(questionString2.trim());
        questionView3.setText(questionString3.trim());
        questionView4.setText(questionString4.trim());
        questionView5.setText(questionString5.trim());
        questionView6.setText(questionString6.trim());
        questionView7.setText(questionString7.trim());
        questionView8.setText(questionString8.trim());
        questionView9.setText(questionString9.trim());
        questionView10.setText(questionString10.trim());

        // Correct answers are written into the feedback views now but stay hidden until grading
        // reveals them for wrong answers only.
        wrongAnswerView1.setText(correctAnswer1.trim());
        wrongAnswerView2.setText(correctAnswer2.trim());
        wrongAnswerView3.setText(correctAnswer3.trim());
        wrongAnswerView4.setText(correctAnswer4.trim());
        wrongAnswerView5.setText(correctAnswer5.trim());
        wrongAnswerView6.setText(correctAnswer6.trim());
        wrongAnswerView7.setText(correctAnswer7.trim());
        wrongAnswerView8.setText(correctAnswer8.trim());
        wrongAnswerView9.setText(correctAnswer9.trim());
        wrongAnswerView10.setText(correctAnswer10.trim());

        // Grading starts only when all ten boxes are non-empty. The first empty box, in order from
        // 1 to 10, produces a toast naming its number, and nothing else happens on that click.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness test does not trim, so an input made only of spaces passes this
                // check and is then graded as wrong.
                if (answerInput1.getText().toString().equals("")){
                    Toast.makeText(Latihan006Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput2.getText().toString().equals("")){
                    Toast.makeText(Latihan006Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput3.getText().toString().equals("")){
                    Toast.makeText(Latihan006Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput4.getText().toString().equals("")){
                    Toast.makeText(Latihan006Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput5.getText().toString().equals("")){
                    Toast.makeText(Latihan006Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput6.getText().toString().equals("")){
                    Toast.makeText(Latihan006Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput7.getText().toString().equals("")){
                    Toast.makeText(Latihan006Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput8.getText().toString().equals("")){
                    Toast.makeText(Latihan006Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput9.getText().toString().equals("")){
                    Toast.makeText(Latihan006Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (answerInput10.getText().toString().equals("")){
                    Toast.makeText(Latihan006Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {

                    // Result mode is entered before the marks are set, so the marks made visible
                    // below show up together with the summary panel.
                    showResults();

                    // Both sides are trimmed and upper-cased, so case and outer spaces are ignored
                    // but inner spacing and spelling must match exactly. For example, "Don't Play
                    // " matches "don't play", while "dont play" or "don't  play" with two spaces
                    // does not.
                    if (
                            answerInput1.getText().toString().trim().toUpperCase().equals(correctAnswer1.trim().toUpperCase()) ||
                                    answerInput1.getText().toString().trim().toUpperCase().equals(alternateAnswer1.trim().toUpperCase())
                            ) {
                        rightMark1.setVisibility(View.VISIBLE);
                        // Only right answers increase correctCount. Wrong ones are counted later
                        // as the remainder out of 10.
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark1.setVisibility(View.VISIBLE);
                        // The hidden correct-answer text for question 1 is revealed under the
                        // wrong input.
                        wrongAnswerView1.setVisibility(View.VISIBLE);
                    }

                    if (
                            answerInput2.getText().toString().trim().toUpperCase().equals(correctAnswer2.trim().toUpperCase()) ||
                                    answerInput2.getText().toString().trim().toUpperCase().equals(alternateAnswer2.trim().toUpperCase())
                            ) {
                        rightMark2.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark2.setVisibility(View.VISIBLE);
                        wrongAnswerView2.setVisibility(View.VISIBLE);
                    }

                    if (
                            answerInput3.getText().toString().trim().toUpperCase().equals(correctAnswer3.trim().toUpperCase()) ||
                                    answerInput3.getText().toString().trim().toUpperCase().equals(alternateAnswer3.trim().toUpperCase())
                            ) {
                        rightMark3.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark3.setVisibility(View.VISIBLE);
                        wrongAnswerView3.setVisibility(View.VISIBLE);
                    }

                    if (
                            answerInput4.getText().toString().trim().toUpperCase().equals(correctAnswer4.trim().toUpperCase()) ||
                                    answerInput4.getText().toString().trim().toUpperCase().equals(alternateAnswer4.trim().toUpperCase())
                            ) {
                        rightMark4.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark4.setVisibility(View.VISIBLE);
                        wrongAnswerView4.setVisibility(View.VISIBLE);
                    }

                    if (
                            answerInput5.getText().toString().trim().toUpperCase().equals(correctAnswer5.trim().toUpperCase()) ||
                                    answerInput5.getText().toString().trim().toUpperCase().equals(alternateAnswer5.trim().toUpperCase())
                            ) {
                        rightMark5.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark5.setVisibility(View.VISIBLE);
                        wrongAnswerView5.setVisibility(View.VISIBLE);
                    }

                    if (
                            answerInput6.getText().toString().trim().toUpperCase().equals(correctAnswer6.trim().toUpperCase()) ||
                                    answerInput6.getText().toString().trim().toUpperCase().equals(alternateAnswer6.trim().toUpperCase())
                            ) {
                        rightMark6.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark6.setVisibility(View.VISIBLE);
                        wrongAnswerView6.setVisibility(View.VISIBLE);
                    }

                    if (
                            answerInput7.getText().toString().trim().toUpperCase().equals(correctAnswer7.trim().toUpperCase()) ||
                                    answerInput7.getText().toString().trim().toUpperCase().equals(alternateAnswer7.trim().toUpperCase())
                            ) {
                        rightMark7.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark7.setVisibility(View.VISIBLE);
                        wrongAnswerView7.setVisibility(View.VISIBLE);
                    }

                    if (
                            answerInput8.getText().toString().trim().toUpperCase().equals(correctAnswer8.trim().toUpperCase()) ||
                                    answerInput8.getText().toString().trim().toUpperCase().equals(alternateAnswer8.trim().toUpperCase())
                            ) {
                        rightMark8.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark8.setVisibility(View.VISIBLE);
                        wrongAnswerView8.setVisibility(View.VISIBLE);
                    }

                    if (
                            answerInput9.getText().toString().trim().toUpperCase().equals(correctAnswer9.trim().toUpperCase()) ||
                                    answerInput9.getText().toString().trim().toUpperCase().equals(alternateAnswer9.trim().toUpperCase())
                            ) {
                        rightMark9.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark9.setVisibility(View.VISIBLE);
                        wrongAnswerView9.setVisibility(View.VISIBLE);
                    }

                    if (
                            answerInput10.getText().toString().trim().toUpperCase().equals(correctAnswer10.trim().toUpperCase()) ||
                                    answerInput10.getText().toString().trim().toUpperCase().equals(alternateAnswer10.trim().toUpperCase())
                            ) {
                        rightMark10.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark10.setVisibility(View.VISIBLE);
                        wrongAnswerView10.setVisibility(View.VISIBLE);
                    }

                    // Every one of the ten questions is either right or wrong, so the two counts
                    // always add up to 10.
                    wrongCount = 10 - correctCount;

                    // Each question is worth 10 points. For example, 7 right gives 3 wrong and a
                    // score of 70, and all right gives 100.
                    score = correctCount * 10;

                    // The leading ": " follows the labels from the layout. String.valueOf only
                    // turns the number into text.
                    correctCountView.setText(": " + String.valueOf(correctCount));
                    wrongCountView.setText(": " + String.valueOf(wrongCount));
                    scoreView.setText(": " + String.valueOf(score));

                    /* score is stored zero-padded to three digits */
                    if (score < 10) {
                        // Only a score of 0 can reach this branch, because scores come in steps of
                        // 10, so the result is "000".
                        scoreText = "00" + score;
                    } else if (score >= 100) {
                        // Only 100 reaches this branch. It already has three digits and needs no
                        // padding.
                        scoreText = String.valueOf(score);
                    } else {
                        scoreText = "0" + score;
                    }

                    // The click handler already runs on the main thread, so runOnUiThread runs
                    // this block at once. Handler then queues the save about 700 ms later on the
                    // same thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The no-argument Handler attaches to the current thread's Looper,
                            // which here is the main thread.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // By the time this runs, score and scoreText have been set by
                                    // the handler above, which saveScore relies on.
                                    saveScore();
                                }
                            }, 700);
                        }
                    });
                }
            }
        });

        // Close is visible only after grading, so it always ends an activity that has already been
        // scored.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() does not stop the save that is already queued, because the Handler
                // posting is separate from the activity lifecycle.
                finish();
            }
        });

        /* Admob implementation */
        try {
            /* container layout for the banner */
            final LinearLayout adView = (LinearLayout) findViewById(R.id.adView);

            /* initialize adMob view */
            final AdView adMobView = new AdView(this);

            /* set the size of the admob banner */
            adMobView.setAdSize(AdSize.BANNER);

            /* decode the banner unit id from the resource value */
            String AD_BANNER_UNIT_ID = new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id));

            /* set the ad unit id using the defined variable */
            adMobView.setAdUnitId(AD_BANNER_UNIT_ID);

            /* initialize the ad request base */
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

            /* build ad request */
            AdRequest adRequest = adRequestBuilder.build();

            // The request is built with no targeting options. Loading starts before the view is
            // attached to the container.
            adMobView.loadAd(adRequest);
            // The banner fills the container's width and takes as much height as it needs.
            adView.addView(adMobView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e){
            // Any failure while setting up the ad, such as a missing container or a failed
            // decrypt, is only printed. The exercise itself keeps working without the banner.
            e.printStackTrace();
        }
    }
}
