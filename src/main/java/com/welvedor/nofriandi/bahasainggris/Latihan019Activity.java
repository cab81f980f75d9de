/*
 * Runs one ten-question fill-in-the-blank exercise on the present perfect and keeps the best score
 * for lesson "019". onCreate binds every view, hides the marks and the answer key, reads the
 * stored best score through ExerciseDatabase, fills the question and answer texts, and wires two
 * buttons. The check button grades nothing until all ten inputs are non-empty. It then compares
 * each input with its expected word, shows a right or wrong mark and tallies the score. After a
 * 700 ms delay it stores that score only if it beats the loaded best. A banner ad is added last,
 * and any failure there is only printed.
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
 * All exercise state lives in fields shared by onCreate, its two click listeners and the score
 * helpers. savedScore must be filled by loadSavedScore before saveScore compares against it.
 */
public class Latihan019Activity extends AppCompatActivity {

    /**
     * Question N uses questionPromptN, expectedAnswerNText, answerNInput, rightMarkN and
     * wrongMarkN with the same N. The three count views show their totals prefixed with ": ".
     */
    TextView
            instructionText,
            question1Text,
            question2Text,
            question3Text,
            question4Text,
            question5Text,
            question6Text,
            question7Text,
            question8Text,
            question9Text,
            question10Text,
            expectedAnswer1Text,
            expectedAnswer2Text,
            expectedAnswer3Text,
            expectedAnswer4Text,
            expectedAnswer5Text,
            expectedAnswer6Text,
            expectedAnswer7Text,
            expectedAnswer8Text,
            expectedAnswer9Text,
            expectedAnswer10Text,
            correctCountText,
            wrongCountText,
            scoreText;
    /**
     * These inputs are disabled once grading starts, so a result that has been tallied cannot be
     * edited afterwards.
     */
    EditText
            answer1Input,
            answer2Input,
            answer3Input,
            answer4Input,
            answer5Input,
            answer6Input,
            answer7Input,
            answer8Input,
            answer9Input,
            answer10Input;
    /**
     * Both marks of a pair start hidden, and grading makes exactly one of them visible for each
     * question.
     */
    ImageView
            wrongMark1,
            wrongMark2,
            wrongMark3,
            wrongMark4,
            wrongMark5,
            wrongMark6,
            wrongMark7,
            wrongMark8,
            wrongMark9,
            wrongMark10,
            rightMark1,
            rightMark2,
            rightMark3,
            rightMark4,
            rightMark5,
            rightMark6,
            rightMark7,
            rightMark8,
            rightMark9,
            rightMark10;
    /**
     * The check button is hidden after a complete grading pass, and the close button appears only
     * then.
     */
    Button
            checkButton,
            closeButton;
    /**
     * Wraps the count and score views; it stays hidden until grading runs.
     */
    LinearLayout
            resultLayout;
    /**
     * Reassigned by each load or save call rather than kept open between them; the helper is
     * closed after every use.
     */
    SQLiteDatabase
            database;
    Cursor
            cursor;
    /**
     * Every text constant ends in a tab, and one ends in a space as well, so each is trimmed
     * before display or comparison: "asked \t" trims to "asked". Each alternate answer holds the
     * same text as its main answer, so the second test in grading accepts exactly what the first
     * does. formattedScore stays null until the first grading pass, and saveScore only reads it
     * after that pass.
     */
    ExerciseDatabase
            scoreHelper;    String
            lessonId = "019",
            instructionMessage = "Lengkapi kalimat di bawah ini menjadi kalimat Tanya Present Perfect!\t",
            questionPrompt1 = "Have you ..... the kitchen door? (to paint)\t",
            questionPrompt2 = "Has your brother ..... the shopping? (to do)\t",
            questionPrompt3 = "Has Julian ever ..... a spider? (to touch)\t",
            questionPrompt4 = "Has your father ever ..... on an elephant? (to ride)\t",
            questionPrompt5 = "Has Lee ..... his parents yet? (to ask)\t",
            questionPrompt6 = "What have you ..... in your text? (to write)\t",
            questionPrompt7 = "Has Bill ..... the radio? (to turn off)\t",
            questionPrompt8 = "Have you ever ..... in a helicopter? (to fly)\t",
            questionPrompt9 = "Who has ..... the window? (to break)\t",
            questionPrompt10 = "Have you ever ..... for your friends? (to cook)\t",

    answerWord1 = "painted\t",
    answerWord2 = "done\t",
    answerWord3 = "touched\t",
    answerWord4 = "ridden\t",
    answerWord5 = "asked \t",
    answerWord6 = "written\t",
    answerWord7 = "turned off\t",
    answerWord8 = "flown\t",
    answerWord9 = "broken\t",
    answerWord10 = "cooked\t",
    altAnswerWord1 = "painted\t",
            altAnswerWord2 = "done\t",
            altAnswerWord3 = "touched\t",
            altAnswerWord4 = "ridden\t",
            altAnswerWord5 = "asked \t",
            altAnswerWord6 = "written\t",
            altAnswerWord7 = "turned off\t",
            altAnswerWord8 = "flown\t",
            altAnswerWord9 = "broken\t",
            altAnswerWord10 = "cooked\t", formattedScore;
    /**
     * correctCount accumulates during the single grading pass and is never reset. score is always
     * correctCount times 10, so it runs from 0 to 100 in steps of 10. savedScore stays 0 when no
     * stored row is found.
     */
    int
            correctCount = 0,
            wrongCount = 0,
            score = 0,
            savedScore;
    /**
     * Captures the activity itself; saveScore builds its helper from this, while loadSavedScore
     * uses the application context.
     */
    Context
            context = this;

    /**
     * Opens a readable database, asks the helper for this lesson's best-score cursor, and parses
     * column 1 of the first row as an int, so a stored "070" becomes 70. With no row, savedScore
     * keeps its prior value, which is 0 at start. A non-numeric value would throw
     * NumberFormatException out of onCreate.
     */
    public void loadSavedScore() {
        scoreHelper = new ExerciseDatabase(getApplicationContext());
        database = scoreHelper.getReadableDatabase();
        cursor = scoreHelper.getBestScore(database, lessonId);
        if (cursor.moveToFirst()) {
            savedScore = Integer.parseInt(cursor.getString(1));
        }
        // Closing the helper also closes the database it opened, so the database field must not be
        // used after this call.
        cursor.close();
        scoreHelper.close();
    }

    /**
     * Writes only on strict improvement: with savedScore 70, a new 70 is skipped and an 80 is
     * stored. The value passed is the zero-padded string, not the int, and the lesson id is passed
     * as both of the first two arguments. A score of 0 is not stored when no best score was
     * loaded, because 0 is not greater than the default.
     */
    public void saveScore() {
        if(savedScore < score) {
            String key = lessonId, value = formattedScore;
            scoreHelper = new ExerciseDatabase(context);
            database = scoreHelper.getWritableDatabase();
            scoreHelper.updateExercise(key, key, value, database);
            scoreHelper.close();
        }
    }

    /**
     * Must run after every view is bound in onCreate, or these calls hit null fields. GONE also
     * removes each view from layout, so hidden rows take up no space.
     */
    public void hideAnswerViews(){
        expectedAnswer1Text.setVisibility(View.GONE);
        expectedAnswer2Text.setVisibility(View.GONE);
        expectedAnswer3Text.setVisibility(View.GONE);
        expectedAnswer4Text.setVisibility(View.GONE);
        expectedAnswer5Text.setVisibility(View.GONE);
        expectedAnswer6Text.setVisibility(View.GONE);
        expectedAnswer7Text.setVisibility(View.GONE);
        expectedAnswer8Text.setVisibility(View.GONE);
        expectedAnswer9Text.setVisibility(View.GONE);
        expectedAnswer10Text.setVisibility(View.GONE);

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
        // The result block and close button stay hidden until a full set of answers is graded.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
    }

    /**
     * Puts the screen into its finished state before any marks appear. Hiding checkButton is what
     * stops the click handler from grading a second time and adding to correctCount again.
     */
    public void showResultAndDisableInputs(){
        resultLayout.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        checkButton.setVisibility(View.GONE);
        answer1Input.setEnabled(false);
        answer2Input.setEnabled(false);
        answer3Input.setEnabled(false);
        answer4Input.setEnabled(false);
        answer5Input.setEnabled(false);
        answer6Input.setEnabled(false);
        answer7Input.setEnabled(false);
        answer8Input.setEnabled(false);
        answer9Input.setEnabled(false);
        answer10Input.setEnabled(false);
    }

    /**
     * Order matters here: views are bound, then hidden, then the saved score is read, all before
     * any listener can reach saveScore.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below is resolved against this layout.
        setContentView(R.layout.activity_latihan001);

        instructionText = (TextView)findViewById(R.id.instruksi_soal);
        question1Text = (TextView)findViewById(R.id.soal1);
        question2Text = (TextView)findViewById(R.id.soal2);
        question3Text = (TextView)findViewById(R.id.soal3);
        question4Text = (TextView)findViewById(R.id.soal4);
        question5Text = (TextView)findViewById(R.id.soal5);
        question6Text = (TextView)findViewById(R.id.soal6);
        question7Text = (TextView)findViewById(R.id.soal7);
        question8Text = (TextView)findViewById(R.id.soal8);
        question9Text = (TextView)findViewById(R.id.soal9);
        question10Text = (TextView)findViewById(R.id.soal10);
        expectedAnswer1Text = (TextView)findViewById(R.id.isi1);
        expectedAnswer2Text = (TextView)findViewById(R.id.isi2);
        expectedAnswer3Text = (TextView)findViewById(R.id.isi3);
        expectedAnswer4Text = (TextView)findViewById(R.id.isi4);
        expectedAnswer5Text = (TextView)findViewById(R.id.isi5);
        expectedAnswer6Text = (TextView)findViewById(R.id.isi6);
        expectedAnswer7Text = (TextView)findViewById(R.id.isi7);
        expectedAnswer8Text = (TextView)findViewById(R.id.isi8);
        expectedAnswer9Text = (TextView)findViewById(R.id.isi9);
        expectedAnswer10Text = (TextView)findViewById(R.id.isi10);
        correctCountText = (TextView)findViewById(R.id.jumlah_benar);
        wrongCountText = (TextView)findViewById(R.id.jumlah_salah);
        scoreText = (TextView)findViewById(R.id.nilai);
        wrongMark1 = (ImageView)findViewById(R.id.image_salah1);
        wrongMark2 = (ImageView)findViewById(R.id.image_salah2);
        wrongMark3 = (ImageView)findViewById(R.id.image_salah3);
        wrongMark4 = (ImageView)findViewById(R.id.image_salah4);
        wrongMark5 = (ImageView)findViewById(R.id.image_salah5);
        wrongMark6 = (ImageView)findViewById(R.id.image_salah6);
        wrongMark7 = (ImageView)findViewById(R.id.image_salah7);
        wrongMark8 = (ImageView)findViewById(R.id.image_salah8);
        wrongMark9 = (ImageView)findViewById(R.id.image_salah9);
        wrongMark10 = (ImageView)findViewById(R.id.image_salah10);
        rightMark1 = (ImageView)findViewById(R.id.image_benar1);
        rightMark2 = (ImageView)findViewById(R.id.image_benar2);
        rightMark3 = (ImageView)findViewById(R.id.image_benar3);
        rightMark4 = (ImageView)findViewById(R.id.image_benar4);
        rightMark5 = (ImageView)findViewById(R.id.image_benar5);
        rightMark6 = (ImageView)findViewById(R.id.image_benar6);
        rightMark7 = (ImageView)findViewById(R.id.image_benar7);
        rightMark8 = (ImageView)findViewById(R.id.image_benar8);
        rightMark9 = (ImageView)findViewById(R.id.image_benar9);
        rightMark10 = (ImageView)findViewById(R.id.image_benar10);
        checkButton = (Button)findViewById(R.id.btn_periksa);
        closeButton = (Button)findViewById(R.id.btn_close);
        answer1Input = (EditText)findViewById(R.id.jawaban1);
        answer2Input = (EditText)findViewById(R.id.jawaban2);
        answer3Input = (EditText)findViewById(R.id.jawaban3);
        answer4Input = (EditText)findViewById(R.id.jawaban4);
        answer5Input = (EditText)findViewById(R.id.jawaban5);
        answer6Input = (EditText)findViewById(R.id.jawaban6);
        answer7Input = (EditText)findViewById(R.id.jawaban7);
        answer8Input = (EditText)findViewById(R.id.jawaban8);
        answer9Input = (EditText)findViewById(R.id.jawaban9);
        answer10Input = (EditText)findViewById(R.id.jawaban10);
        resultLayout = (LinearLayout)findViewById(R.id.layout_hasil);

        // Hiding runs first so that no marks or answer-key entries are visible before grading.
        hideAnswerViews();
        // Reads the best score now, on the main thread, so a later saveScore compares against it.
        loadSavedScore();

        // Trimming strips the trailing tab, and the space, that each constant carries.
        instructionText.setText(instructionMessage.trim());

        question1Text.setText(questionPrompt1.trim());
        question2Text.setText(questionPrompt2.trim());
        question3Text.setText(questionPrompt3.trim());
        question4Text.setText(questionPrompt4.trim());
        question5Text.setText(questionPrompt5.trim());
        question6Text.setText(questionPrompt6.trim());
        question7Text.setText(questionPrompt7.trim());
        question8Text.setText(questionPrompt8.trim());
        question9Text.setText(questionPrompt9.trim());
        question10Text.setText(questionPrompt10.trim());

        // The answer key is filled now but stays hidden; grading reveals only the entries for
        // wrong answers.
        expectedAnswer1Text.setText(answerWord1.trim());
        expectedAnswer2Text.setText(answerWord2.trim());
        expectedAnswer3Text.setText(answerWord3.trim());
        expectedAnswer4Text.setText(answerWord4.trim());
        expectedAnswer5Text.setText(answerWord5.trim());
        expectedAnswer6Text.setText(answerWord6.trim());
        expectedAnswer7Text.setText(answerWord7.trim());
        expectedAnswer8Text.setText(answerWord8.trim());
        expectedAnswer9Text.setText(answerWord9.trim());
        expectedAnswer10Text.setText(answerWord10.trim());

        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inputs are checked in order and only the first empty one is reported; with 2 and
                // 5 blank, only question 2 is named and nothing is graded. An input of only spaces
                // passes this test, but it trims to empty and is graded wrong.
                if(answer1Input.getText().toString().equals("")){
                    Toast.makeText(Latihan019Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if(answer2Input.getText().toString().equals("")){
                    Toast.makeText(Latihan019Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if(answer3Input.getText().toString().equals("")){
                    Toast.makeText(Latihan019Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if(answer4Input.getText().toString().equals("")){
                    Toast.makeText(Latihan019Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if(answer5Input.getText().toString().equals("")){
                    Toast.makeText(Latihan019Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if(answer6Input.getText().toString().equals("")){
                    Toast.makeText(Latihan019Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if(answer7Input.getText().toString().equals("")){
                    Toast.makeText(Latihan019Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if(answer8Input.getText().toString().equals("")){
                    Toast.makeText(Latihan019Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if(answer9Input.getText().toString().equals("")){
                    Toast.makeText(Latihan019Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if(answer10Input.getText().toString().equals("")){
                    Toast.makeText(Latihan019Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // Inputs are disabled first, so the texts read below are the ones that get
                    // scored.
                    showResultAndDisableInputs();

                    // Both sides are trimmed and uppercased, so " Painted " matches "painted\t".
                    // toUpperCase without an argument uses the default locale.
                    if(answer1Input.getText().toString().trim().toUpperCase().equals(answerWord1.trim().toUpperCase())
                            || answer1Input.getText().toString().trim().toUpperCase().equals(altAnswerWord1.trim().toUpperCase())){
                        // Right answer: the check mark is shown and the tally goes up by one.
                        rightMark1.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        // Wrong answer: the cross is shown and the expected answer is revealed for
                        // that question.
                        wrongMark1.setVisibility(View.VISIBLE);
                        expectedAnswer1Text.setVisibility(View.VISIBLE);
                    }

                    if(answer2Input.getText().toString().trim().toUpperCase().equals(answerWord2.trim().toUpperCase())
                            || answer2Input.getText().toString().trim().toUpperCase().equals(altAnswerWord2.trim().toUpperCase())){
                        rightMark2.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark2.setVisibility(View.VISIBLE);
                        expectedAnswer2Text.setVisibility(View.VISIBLE);
                    }

                    if(answer3Input.getText().toString().trim().toUpperCase().equals(answerWord3.trim().toUpperCase())
                            || answer3Input.getText().toString().trim().toUpperCase().equals(altAnswerWord3.trim().toUpperCase())){
                        rightMark3.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark3.setVisibility(View.VISIBLE);
                        expectedAnswer3Text.setVisibility(View.VISIBLE);
                    }

                    if(answer4Input.getText().toString().trim().toUpperCase().equals(answerWord4.trim().toUpperCase())
                            || answer4Input.getText().toString().trim().toUpperCase().equals(altAnswerWord4.trim().toUpperCase())){
                        rightMark4.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark4.setVisibility(View.VISIBLE);
                        expectedAnswer4Text.setVisibility(View.VISIBLE);
                    }

                    if(answer5Input.getText().toString().trim().toUpperCase().equals(answerWord5.trim().toUpperCase())
                            || answer5Input.getText().toString().trim().toUpperCase().equals(altAnswerWord5.trim().toUpperCase())){
                        rightMark5.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark5.setVisibility(View.VISIBLE);
                        expectedAnswer5Text.setVisibility(View.VISIBLE);
                    }

                    if(answer6Input.getText().toString().trim().toUpperCase().equals(answerWord6.trim().toUpperCase())
                            || answer6Input.getText().toString().trim().toUpperCase().equals(altAnswerWord6.trim().toUpperCase())){
                        rightMark6.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark6.setVisibility(View.VISIBLE);
                        expectedAnswer6Text.setVisibility(View.VISIBLE);
                    }

                    // For this two-word answer the inner spacing is compared exactly, so "turned
                    // off" with two spaces is graded wrong.
                    if(answer7Input.getText().toString().trim().toUpperCase().equals(answerWord7.trim().toUpperCase())
                            || answer7Input.getText().toString().trim().toUpperCase().equals(altAnswerWord7.trim().toUpperCase())){
                        rightMark7.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark7.setVisibility(View.VISIBLE);
                        expectedAnswer7Text.setVisibility(View.VISIBLE);
                    }

                    if(answer8Input.getText().toString().trim().toUpperCase().equals(answerWord8.trim().toUpperCase())
                            || answer8Input.getText().toString().trim().toUpperCase().equals(altAnswerWord8.trim().toUpperCase())){
                        rightMark8.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark8.setVisibility(View.VISIBLE);
                        expectedAnswer8Text.setVisibility(View.VISIBLE);
                    }

                    if(answer9Input.getText().toString().trim().toUpperCase().equals(answerWord9.trim().toUpperCase())
                            || answer9Input.getText().toString().trim().toUpperCase().equals(altAnswerWord9.trim().toUpperCase() )){
                        rightMark9.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark9.setVisibility(View.VISIBLE);
                        expectedAnswer9Text.setVisibility(View.VISIBLE);
                    }

                    if(answer10Input.getText().toString().trim().toUpperCase().equals(answerWord10.trim().toUpperCase())
                            || answer10Input.getText().toString().trim().toUpperCase().equals(altAnswerWord10.trim().toUpperCase())){
                        rightMark10.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongMark10.setVisibility(View.VISIBLE);
                        expectedAnswer10Text.setVisibility(View.VISIBLE);
                    }

                    // With 7 correct answers, wrongCount becomes 3 and score becomes 70.
                    wrongCount = 10 - correctCount;
                    score = correctCount * 10;
                    correctCountText.setText(": " + String.valueOf(correctCount));
                    wrongCountText.setText(": " + String.valueOf(wrongCount));
                    scoreText.setText(": " + String.valueOf(score));

                    // zero-padded to three digits
                    if(score < 10) {
                        // Because scores step by 10, only a score of 0 reaches this branch, which
                        // gives "000".
                        formattedScore = "00" + score;
                    } else if(score >= 100) {
                        // Only a score of 100 reaches this branch.
                        formattedScore = String.valueOf(score);
                    } else {
                        // Covers scores from 10 through 90; for example, 70 becomes "070".
                        formattedScore = "0" + score;
                    }

                    // The click already runs on the main thread, and the Handler created here
                    // binds to that thread's looper, so saveScore runs there 700 ms later.
                    // Finishing the activity in that window does not cancel the posted save.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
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

        // Close appears only after grading, so finishing here always follows a completed attempt.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Ad setup is wrapped so that any exception, such as a missing container or a failure in
        // the decrypt call, is printed and the exercise keeps working.
        try {
            LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.adView);
            // The banner is created in code and added to the container at full width and wrapped
            // height.
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id comes from AesCipherHelper, using its bannerKey and the banner_id
            // string resource.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            // The request is built with no extra options.
            AdRequest adRequestView = new AdRequest.Builder().build();
            adView.loadAd(adRequestView);
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bannerLayout.addView(adView, adParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
