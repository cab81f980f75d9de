/*
 * Runs a ten-item fill-in-the-blank exercise on Simple Present questions, where the learner types
 * Do or Does, then grades it and keeps the best score for lesson "007". onCreate binds the views,
 * hides the answer keys, marks, result panel and close button, reads any stored score for the
 * lesson, fills in the question texts and wires two buttons. The check button refuses to grade
 * while any input is empty. Once all are filled, it locks the inputs, compares each answer with an
 * expected and an alternative word, shows a mark per item, and writes the counts and score. A
 * delayed task then saves the new score only if it beats the stored one, and a banner ad is built
 * last, with any failure there only logged.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.StringBuilderFactory;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import database.ScoreDatabase;
import database.EditTextReader;
import database.ScoreTextWriter;
import database.EmptyFieldChecker;
import database.AnswerMatcher;
import database.CursorIntReader;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * All state sits in public instance fields; the counters start at zero per instance and are never
 * reset, and grading runs only once per instance because the check button hides itself after it.
 */
public class Latihan007Activity extends BaseActivity {
    /**
     * Activity reference kept so the delayed save task can build a ScoreDatabase from inside its
     * anonymous Runnable.
     */
    public Context context = this;

    /**
     * Learner inputs, one per question, in the same order as the question and answer-key views.
     */
    public EditText answer1Input, answer2Input, answer3Input, answer4Input, answer5Input,
    answer6Input, answer7Input, answer8Input, answer9Input, answer10Input;
    /**
     * Per-question wrong and correct marks; both start hidden and grading shows exactly one of
     * each pair.
     */
    public ImageView wrongMark1Image, wrongMark2Image, wrongMark3Image, wrongMark4Image,
    wrongMark5Image, wrongMark6Image, wrongMark7Image, wrongMark8Image, wrongMark9Image,
    wrongMark10Image, correctMark1Image, correctMark2Image, correctMark3Image, correctMark4Image,
    correctMark5Image, correctMark6Image, correctMark7Image, correctMark8Image, correctMark9Image,
    correctMark10Image;

    /**
     * Panel holding the correct, wrong and score counters, hidden until a grading completes.
     */
    public LinearLayout resultLayout;

    /**
     * Opened in onCreate for the lookup and replaced by a fresh instance inside the delayed save.
     */
    public ScoreDatabase scoreDatabase;
    /**
     * Result of the score lookup in onCreate; only its first row is read.
     */
    public Cursor cursor;
    /**
     * lessonId is the key for both the lookup and the save; scoreString is the zero-padded score
     * text built at grading time.
     */
    public String scoreString, lessonId = "007";
    /**
     * Best stored score for this lesson, left at 0 when the lookup finds no row, so a first
     * attempt is saved only if it scores above 0.
     */
    public int previousScore;

    /**
     * Question texts, answer-key texts that reveal the expected word for wrong items, and the
     * three result counters.
     */
    public TextView instructionText, question1Text, question2Text, question3Text, question4Text,
    question5Text, question6Text, question7Text, question8Text, question9Text, question10Text,
    answer1Text, answer2Text, answer3Text, answer4Text, answer5Text, answer6Text, answer7Text,
    answer8Text, answer9Text, answer10Text, correctCountView, wrongCountView, scoreView;

    /**
     * Check grades the exercise; close finishes the activity and stays hidden until grading is
     * done.
     */
    public Button checkButton, closeButton;

    /**
     * Each display string ends with a tab that is trimmed off before it is set on its view.
     */
    public String instructionSentence = "Lengkapi kalimat tanya Simple Present di bawah ini!\t";
    /**
     * The dots mark the blank that the learner fills with the auxiliary typed into the matching
     * input.
     */
    public String question1Sentence = "..... you drink mineral water?\t";
    public String question2Sentence = "..... Sarah and Linda feed their pets?\t";
    public String question3Sentence = "..... your teacher check your homework?\t";
    public String question4Sentence = "..... they live in the old house?\t";
    public String question5Sentence = "..... the cat sit on the wall in the mornings?\t";
    public String question6Sentence = "..... Nina play computer games?\t";
    public String question7Sentence = "..... your parents watch TV in the afternoon?\t";
    public String question8Sentence = "..... your grandmother answer the phone?\t";
    public String question9Sentence = "..... Andy do the shopping?\t";
    public String question10Sentence = "..... Garry and Ken have a cup of tea in the afternoon?\t";

    /**
     * Expected auxiliary per question: Does for third-person singular subjects and Do otherwise,
     * e.g. Does for 'your teacher' and Do for 'Sarah and Linda'. They are trimmed for the
     * answer-key views but passed to AnswerMatcher with the tab still attached.
     */
    public String question1Auxiliary = "Do\t";
    public String question2Auxiliary = "Do\t";
    public String question3Auxiliary = "Does\t";
    public String question4Auxiliary = "Do\t";
    public String question5Auxiliary = "Does\t";
    public String question6Auxiliary = "Does\t";
    public String question7Auxiliary = "Do\t";
    public String question8Auxiliary = "Does\t";
    public String question9Auxiliary = "Does\t";
    public String question10Auxiliary = "Do\t";

    /**
     * Second accepted answer per question, tried only when the primary one fails; each entry here
     * holds the same word as its primary counterpart.
     */
    public String question1AlternativeAuxiliary = "Do\t";
    public String question2AlternativeAuxiliary = "Do\t";
    public String question3AlternativeAuxiliary = "Does\t";
    public String question4AlternativeAuxiliary = "Do\t";
    public String question5AlternativeAuxiliary = "Does\t";
    public String question6AlternativeAuxiliary = "Does\t";
    public String question7AlternativeAuxiliary = "Do\t";
    public String question8AlternativeAuxiliary = "Does\t";
    public String question9AlternativeAuxiliary = "Does\t";
    public String question10AlternativeAuxiliary = "Do\t";

    /**
     * Grading results; wrongCount and score are derived from correctCount only after all ten items
     * are checked.
     */
    public int correctCount = 0, wrongCount = 0, score = 0;

    /**
     * Sets up the whole screen; grading and saving happen later in the check button's listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the layout activity_latihan001, so every id looked up below must exist in it, or
        // findViewById returns null and the later setVisibility calls throw.
        setContentView(R.layout.activity_latihan001);

        // Binds every view field; all lookups must finish before the visibility and text setup
        // below uses them.
        instructionText = findViewById(R.id.instruksi_soal);
        question1Text = findViewById(R.id.soal1);
        question2Text = findViewById(R.id.soal2);
        question3Text = findViewById(R.id.soal3);
        question4Text = findViewById(R.id.soal4);
        question5Text = findViewById(R.id.soal5);
        question6Text = findViewById(R.id.soal6);
        question7Text = findViewById(R.id.soal7);
        question8Text = findViewById(R.id.soal8);
        question9Text = findViewById(R.id.soal9);
        question10Text = findViewById(R.id.soal10);
        answer1Text = findViewById(R.id.isi1);
        answer2Text = findViewById(R.id.isi2);
        answer3Text = findViewById(R.id.isi3);
        answer4Text = findViewById(R.id.isi4);
        answer5Text = findViewById(R.id.isi5);
        answer6Text = findViewById(R.id.isi6);
        answer7Text = findViewById(R.id.isi7);
        answer8Text = findViewById(R.id.isi8);
        answer9Text = findViewById(R.id.isi9);
        answer10Text = findViewById(R.id.isi10);
        correctCountView = findViewById(R.id.jumlah_benar);
        wrongCountView = findViewById(R.id.jumlah_salah);
        scoreView = findViewById(R.id.nilai);
        wrongMark1Image = findViewById(R.id.image_salah1);
        wrongMark2Image = findViewById(R.id.image_salah2);
        wrongMark3Image = findViewById(R.id.image_salah3);
        wrongMark4Image = findViewById(R.id.image_salah4);
        wrongMark5Image = findViewById(R.id.image_salah5);
        wrongMark6Image = findViewById(R.id.image_salah6);
        wrongMark7Image = findViewById(R.id.image_salah7);
        wrongMark8Image = findViewById(R.id.image_salah8);
        wrongMark9Image = findViewById(R.id.image_salah9);
        wrongMark10Image = findViewById(R.id.image_salah10);
        correctMark1Image = findViewById(R.id.image_benar1);
        correctMark2Image = findViewById(R.id.image_benar2);
        correctMark3Image = findViewById(R.id.image_benar3);
        correctMark4Image = findViewById(R.id.image_benar4);
        correctMark5Image = findViewById(R.id.image_benar5);
        correctMark6Image = findViewById(R.id.image_benar6);
        correctMark7Image = findViewById(R.id.image_benar7);
        correctMark8Image = findViewById(R.id.image_benar8);
        correctMark9Image = findViewById(R.id.image_benar9);
        correctMark10Image = findViewById(R.id.image_benar10);
        checkButton = findViewById(R.id.btn_periksa);
        closeButton = findViewById(R.id.btn_close);
        answer1Input = findViewById(R.id.jawaban1);
        answer2Input = findViewById(R.id.jawaban2);
        answer3Input = findViewById(R.id.jawaban3);
        answer4Input = findViewById(R.id.jawaban4);
        answer5Input = findViewById(R.id.jawaban5);
        answer6Input = findViewById(R.id.jawaban6);
        answer7Input = findViewById(R.id.jawaban7);
        answer8Input = findViewById(R.id.jawaban8);
        answer9Input = findViewById(R.id.jawaban9);
        answer10Input = findViewById(R.id.jawaban10);
        resultLayout = findViewById(R.id.layout_hasil);

        // Answer keys start hidden and are revealed only next to wrongly answered items.
        answer1Text.setVisibility(View.GONE);
        answer2Text.setVisibility(View.GONE);
        answer3Text.setVisibility(View.GONE);
        answer4Text.setVisibility(View.GONE);
        answer5Text.setVisibility(View.GONE);
        answer6Text.setVisibility(View.GONE);
        answer7Text.setVisibility(View.GONE);
        answer8Text.setVisibility(View.GONE);
        answer9Text.setVisibility(View.GONE);
        answer10Text.setVisibility(View.GONE);

        // Marks start hidden so a fresh screen shows no grading.
        wrongMark1Image.setVisibility(View.GONE);
        wrongMark2Image.setVisibility(View.GONE);
        wrongMark3Image.setVisibility(View.GONE);
        wrongMark4Image.setVisibility(View.GONE);
        wrongMark5Image.setVisibility(View.GONE);
        wrongMark6Image.setVisibility(View.GONE);
        wrongMark7Image.setVisibility(View.GONE);
        wrongMark8Image.setVisibility(View.GONE);
        wrongMark9Image.setVisibility(View.GONE);
        wrongMark10Image.setVisibility(View.GONE);

        correctMark1Image.setVisibility(View.GONE);
        correctMark2Image.setVisibility(View.GONE);
        correctMark3Image.setVisibility(View.GONE);
        correctMark4Image.setVisibility(View.GONE);
        correctMark5Image.setVisibility(View.GONE);
        correctMark6Image.setVisibility(View.GONE);
        correctMark7Image.setVisibility(View.GONE);
        correctMark8Image.setVisibility(View.GONE);
        correctMark9Image.setVisibility(View.GONE);
        correctMark10Image.setVisibility(View.GONE);

        // The result panel and close button appear only after a full grading, taking the check
        // button's place.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);

        // Loads the stored score through the application context; a readable database is enough
        // for the lookup.
        scoreDatabase = new ScoreDatabase(getApplicationContext());
        SQLiteDatabase db = scoreDatabase.getReadableDatabase();
        cursor = scoreDatabase.queryScore(db, lessonId);
        // moveToFirst is false when no score row exists for lessonId, which leaves previousScore
        // at 0.
        if (cursor.moveToFirst()) {
            previousScore = CursorIntReader.read(cursor, 1,0);
        }

        // trim removes the trailing tab from each stored string before display.
        instructionText.setText(instructionSentence.trim());
        question1Text.setText(question1Sentence.trim());
        question2Text.setText(question2Sentence.trim());
        question3Text.setText(question3Sentence.trim());
        question4Text.setText(question4Sentence.trim());
        question5Text.setText(question5Sentence.trim());
        question6Text.setText(question6Sentence.trim());
        question7Text.setText(question7Sentence.trim());
        question8Text.setText(question8Sentence.trim());
        question9Text.setText(question9Sentence.trim());
        question10Text.setText(question10Sentence.trim());
        // The answer-key views get the trimmed primary auxiliary, which is shown later for wrong
        // items.
        answer1Text.setText(question1Auxiliary.trim());
        answer2Text.setText(question2Auxiliary.trim());
        answer3Text.setText(question3Auxiliary.trim());
        answer4Text.setText(question4Auxiliary.trim());
        answer5Text.setText(question5Auxiliary.trim());
        answer6Text.setText(question6Auxiliary.trim());
        answer7Text.setText(question7Auxiliary.trim());
        answer8Text.setText(question8Auxiliary.trim());
        answer9Text.setText(question9Auxiliary.trim());
        answer10Text.setText(question10Auxiliary.trim());

        // Grades only when all ten inputs are filled; otherwise it stops at the first empty one.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chain is checked from 1 to 10, and only the first empty field produces a
                // toast. For example, if inputs 3 and 7 are empty, only 'Soal nomor 3' is reported
                // and nothing is graded.
                if (EmptyFieldChecker.textEquals(answer1Input, "")) {
                    Toast.makeText(Latihan007Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answer2Input, "")) {
                    Toast.makeText(Latihan007Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answer3Input, "")) {
                    Toast.makeText(Latihan007Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answer4Input, "")) {
                    Toast.makeText(Latihan007Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answer5Input, "")) {
                    Toast.makeText(Latihan007Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answer6Input, "")) {
                    Toast.makeText(Latihan007Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answer7Input, "")) {
                    Toast.makeText(Latihan007Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answer8Input, "")) {
                    Toast.makeText(Latihan007Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answer9Input, "")) {
                    Toast.makeText(Latihan007Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answer10Input, "")) {
                    Toast.makeText(Latihan007Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // From here grading is committed: the result panel and close button show and
                    // the check button disappears, so this branch runs once per activity instance
                    // and correctCount cannot be counted twice.
                    resultLayout.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    checkButton.setVisibility(View.GONE);

                    // Inputs are locked so the marks shown stay in step with the graded text.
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

                    // Each item follows the same pattern. It tries the primary auxiliary, then the
                    // alternative, and only when both fail shows the wrong mark plus the answer
                    // key. A match on either shows the correct mark and adds one to correctCount.
                    String question1Answer = EditTextReader.read(answer1Input);
                    if (!AnswerMatcher.matches(question1Auxiliary, question1Answer)) {
                        // Rereads the same input before trying the alternative; the text cannot
                        // change in between because the input is already disabled.
                        question1Answer = EditTextReader.read(answer1Input);
                        if (!AnswerMatcher.matches(question1AlternativeAuxiliary, question1Answer)) {
                            wrongMark1Image.setVisibility(View.VISIBLE);
                            answer1Text.setVisibility(View.VISIBLE);
                        } else {
                            correctMark1Image.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        correctMark1Image.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Same two-step check as item 1, applied to item 2; items 3 to 10 below repeat
                    // it with their own fields.
                    String question2Answer = EditTextReader.read(answer2Input);
                    if (!AnswerMatcher.matches(question2Auxiliary, question2Answer)) {
                        question2Answer = EditTextReader.read(answer2Input);
                        if (!AnswerMatcher.matches(question2AlternativeAuxiliary, question2Answer)) {
                            wrongMark2Image.setVisibility(View.VISIBLE);
                            answer2Text.setVisibility(View.VISIBLE);
                        } else {
                            correctMark2Image.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        correctMark2Image.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    String question3Answer = EditTextReader.read(answer3Input);
                    if (!AnswerMatcher.matches(question3Auxiliary, question3Answer)) {
                        question3Answer = EditTextReader.read(answer3Input);
                        if (!AnswerMatcher.matches(question3AlternativeAuxiliary, question3Answer)) {
                            wrongMark3Image.setVisibility(View.VISIBLE);
                            answer3Text.setVisibility(View.VISIBLE);
                        } else {
                            correctMark3Image.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        correctMark3Image.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    String question4Answer = EditTextReader.read(answer4Input);
                    if (!AnswerMatcher.matches(question4Auxiliary, question4Answer)) {
                        question4Answer = EditTextReader.read(answer4Input);
                        if (!AnswerMatcher.matches(question4AlternativeAuxiliary, question4Answer)) {
                            wrongMark4Image.setVisibility(View.VISIBLE);
                            answer4Text.setVisibility(View.VISIBLE);
                        } else {
                            correctMark4Image.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        correctMark4Image.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    String question5Answer = EditTextReader.read(answer5Input);
                    if (!AnswerMatcher.matches(question5Auxiliary, question5Answer)) {
                        question5Answer = EditTextReader.read(answer5Input);
                        if (!AnswerMatcher.matches(question5AlternativeAuxiliary, question5Answer)) {
                            wrongMark5Image.setVisibility(View.VISIBLE);
                            answer5Text.setVisibility(View.VISIBLE);
                        } else {
                            correctMark5Image.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        correctMark5Image.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    String question6Answer = EditTextReader.read(answer6Input);
                    if (!AnswerMatcher.matches(question6Auxiliary, question6Answer)) {
                        question6Answer = EditTextReader.read(answer6Input);
                        if (!AnswerMatcher.matches(question6AlternativeAuxiliary, question6Answer)) {
                            wrongMark6Image.setVisibility(View.VISIBLE);
                            answer6Text.setVisibility(View.VISIBLE);
                        } else {
                            correctMark6Image.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        correctMark6Image.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    String question7Answer = EditTextReader.read(answer7Input);
                    if (!AnswerMatcher.matches(question7Auxiliary, question7Answer)) {
                        question7Answer = EditTextReader.read(answer7Input);
                        if (!AnswerMatcher.matches(question7AlternativeAuxiliary, question7Answer)) {
                            wrongMark7Image.setVisibility(View.VISIBLE);
                            answer7Text.setVisibility(View.VISIBLE);
                        } else {
                            correctMark7Image.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        correctMark7Image.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    String question8Answer = EditTextReader.read(answer8Input);
                    if (!AnswerMatcher.matches(question8Auxiliary, question8Answer)) {
                        question8Answer = EditTextReader.read(answer8Input);
                        if (!AnswerMatcher.matches(question8AlternativeAuxiliary, question8Answer)) {
                            wrongMark8Image.setVisibility(View.VISIBLE);
                            answer8Text.setVisibility(View.VISIBLE);
                        } else {
                            correctMark8Image.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        correctMark8Image.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    String question9Answer = EditTextReader.read(answer9Input);
                    if (!AnswerMatcher.matches(question9Auxiliary, question9Answer)) {
                        question9Answer = EditTextReader.read(answer9Input);
                        if (!AnswerMatcher.matches(question9AlternativeAuxiliary, question9Answer)) {
                            wrongMark9Image.setVisibility(View.VISIBLE);
                            answer9Text.setVisibility(View.VISIBLE);
                        } else {
                            correctMark9Image.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        correctMark9Image.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Last item; after it, correctCount is between 0 and 10.
                    String question10Answer = EditTextReader.read(answer10Input);
                    if (!AnswerMatcher.matches(question10Auxiliary, question10Answer)) {
                        question10Answer = EditTextReader.read(answer10Input);
                        if (!AnswerMatcher.matches(question10AlternativeAuxiliary, question10Answer)) {
                            wrongMark10Image.setVisibility(View.VISIBLE);
                            answer10Text.setVisibility(View.VISIBLE);
                        } else {
                            correctMark10Image.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        correctMark10Image.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Every item either adds to correctCount or is wrong, so the two always sum to
                    // 10; e.g. 7 correct gives 3 wrong.
                    wrongCount = 10 - correctCount;
                    // Ten points per item, so the score ranges from 0 to 100 in steps of 10; 7
                    // correct gives 70.
                    score = correctCount * 10;

                    // Each counter view gets its value through ScoreTextWriter, together with a
                    // fresh builder created from StringBuilderFactory with the prefix ": ".
                    ScoreTextWriter.write(correctCount, StringBuilderFactory.create(": "), correctCountView);
                    ScoreTextWriter.write(wrongCount, StringBuilderFactory.create(": "), wrongCountView);
                    ScoreTextWriter.write(score, StringBuilderFactory.create(": "), scoreView);

                    // Pads the score to three digits for storage: 0 becomes "000", 70 becomes
                    // "070" and 100 stays "100". Since scores are multiples of 10, the first
                    // branch is taken only for 0.
                    scoreString = score < 10? "00" + score : score >= 100? String.valueOf(score) : "0" + score;


                    // The click handler already runs on the UI thread, so this Runnable executes
                    // at once; the Handler created inside it attaches to the main looper and
                    // delays the save.
                    Latihan007Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The save runs 700 ms after grading; finish() does not remove the
                            // posted task, so it still runs if close is pressed within that time.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Only a strictly greater score is written; an equal or lower
                                    // one leaves the stored best untouched, e.g. previous 70 and
                                    // new 70 writes nothing.
                                    if (previousScore < score) {
                                        // Replaces the field with a new ScoreDatabase on the
                                        // activity context, opened for writing and closed right
                                        // after the save.
                                        scoreDatabase = new ScoreDatabase(context);
                                        SQLiteDatabase writableDatabase = scoreDatabase.getWritableDatabase();
                                        // Passes lessonId for both of the first two arguments and
                                        // the padded scoreString as the value.
                                        scoreDatabase.saveScore(lessonId, lessonId, scoreString, writableDatabase);
                                        scoreDatabase.close();
                                    }
                                }
                            }, 700);
                        }
                    });
                }
            }
        });

        // Visible only after grading; finishing here does not cancel the delayed score save.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Banner setup runs last in onCreate, so a failure in it cannot stop the exercise views
        // from working; every exception in the block is caught below.
        try{
            // The container with id adView in the layout receives the banner.
            LinearLayout adContainer = this.findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            // The banner size is set before the ad unit id and the load request.
            mAdView.setAdSize(AdSize.BANNER);
            // The ad unit id is stored encrypted; the AES key is the SHA-256 hash of banner_id
            String bannerId = getString(R.string.banner_id);
            // The SHA-256 digest yields 32 bytes, which SecretKeySpec uses as an AES-256 key.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bannerIdBytes = bannerId.getBytes("UTF-8");
            digest.update(bannerIdBytes, 0, bannerIdBytes.length);
            byte[] keyBytes = digest.digest();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            // Cipher.getInstance("AES") takes the provider's default mode and padding, so the
            // stored ciphertext must have been made with the same transformation.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // The Base64 text is decoded to raw ciphertext and decrypted in one doFinal call; a
            // wrong key or damaged text throws and is caught below, leaving no banner.
            byte[] decrypted = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp",
                    Base64.DEFAULT));
            // The decrypted bytes become the ad unit id, decoded with the platform default
            // charset.
            mAdView.setAdUnitId(new String(decrypted));
            // Builds a request with no options set.
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            mAdView.loadAd(adRequest);
            // The banner fills the container width and takes its own height.
            adContainer.addView(mAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        }

        catch(Exception e){
            // Any failure only prints a stack trace; the banner is then simply absent while the
            // exercise still works.
            e.printStackTrace();
        }

    }

}
