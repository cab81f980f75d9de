/*
 * Runs one ten-question fill-in exercise on the Past Perfect negative, then grades it, shows the
 * result and keeps the best score for lesson "030". onCreate binds every view, hides the result
 * widgets, reads the stored score for this lesson from ScoreDatabase and fills in the question and
 * answer texts. The check button's listener first requires all ten fields to be filled. It then
 * grades each field against a full and a contracted answer, shows the counts and score, and writes
 * the score back after a short delay only if it beats the stored one. An ad banner is set up last,
 * and any failure there is caught.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.StringBuilderHelper;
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

import database.AnswerMatcher;
import database.CursorIntReader;
import database.EditTextReader;
import database.EmptyFieldChecker;
import database.ScoreDatabase;
import database.ScoreTextWriter;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Every piece of question state lives in a numbered field from 1 to 10. Prompt, correct answer,
 * alternative answer, input field, explanation view and the two marks must all share the same
 * number, or an answer is graded against the wrong question.
 */
public class Latihan030Activity extends BaseActivity {
    /**
     * Serves both as the key for the stored-score lookup in onCreate and as the lesson identifier
     * passed to saveScore, so changing it moves this exercise to a different score row.
     */
    public String lessonId = "030";
    /**
     * Kept so the delayed save runnable, an anonymous inner class, can build a ScoreDatabase from
     * the activity without referring to an outer this.
     */
    public Context activityContext=this;
    public TextView instructionText, explanationText1, explanationText2, explanationText3,explanationText4, explanationText5, explanationText6, explanationText7,explanationText8, explanationText9, explanationText10, correctCountView, wrongCountView, scoreView, questionText1, questionText2, questionText3,questionText4, questionText5, questionText6, questionText7,questionText8, questionText9, questionText10;
    /**
     * Each prompt ends in a tab that is stripped by trim() before display; the instruction line
     * (Indonesian) tells the learner to complete the sentences in Past Perfect Tense.
     */
    public String instructionLine = "Lengkapi kalimat dibawah ini dengar benar. Gunakan Past Perfect Tense dalam pernyataan!\t",promptText1 ="The driver ..... at the traffic lights, so the police car chased him. (not/to stop)\t",promptText2 ="The budgie flew away because Jim ..... the window. (not/to close)\t",promptText3 ="When we came home, Frank ..... the ceiling yet. (not/to paint)\t",promptText4 ="Eric ..... his friends, so he was alone on Saturday evening. (not/to invite)\t",promptText5 ="I ..... Olivia for three years before I met her in Spain. (not/to see)\t",promptText6 ="He told me that he ..... to his brother since yesterday. (not/to speak)\t",promptText7 ="Lisa ..... the book, so she didn't understand the film. (not/to read)\t",promptText8 ="The Smiths ..... the new camera, so they could spend the money on new furniture. (not/to buy)\t",promptText9 ="I didn't find my keys because I ..... under the bed. (not/to look)\t",promptText10 ="We ..... enough, so we lost the match. (not/to practise)\t";
    /**
     * Answers carry the same trailing tab as the prompts. The correctAnswerN values are trimmed
     * into the explanation views as the model answer, and altAnswerN is the "hadn't" contraction
     * that is accepted as equally correct.
     */
    public String correctAnswer1 = "had not stopped\t",correctAnswer2 = "had not closed\t",correctAnswer3 = "had not painted\t",correctAnswer4 = "had not invited\t",correctAnswer5 = "had not seen\t",correctAnswer6 = "had not spoken\t",correctAnswer7 = "had not read\t",correctAnswer8 = "had not bought\t",correctAnswer9 = "had not looked\t",correctAnswer10 = "had not practised\t",altAnswer1 = "hadn't stopped\t",altAnswer2 = "hadn't closed\t",altAnswer3 = "hadn't painted\t",altAnswer4 = "hadn't invited\t",altAnswer5 = "hadn't seen\t",altAnswer6 = "hadn't spoken\t",altAnswer7 = "hadn't read\t",altAnswer8 = "hadn't bought\t",altAnswer9 = "hadn't looked\t",altAnswer10 = "hadn't practised\t";
    public EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5, answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;
    public Button checkButton, closeButton;
    /**
     * previousScore is the best stored score for this lesson, or the int default 0 when no row is
     * found. correctCount is never reset, which is sound only because grading can run once per
     * screen.
     */
    public int correctCount = 0, wrongCount = 0,score = 0,previousScore;
    /**
     * wrongMarkN and correctMarkN start hidden, and grading makes exactly one of each numbered
     * pair visible.
     */
    public ImageView wrongMark1, wrongMark2, wrongMark3, wrongMark4, wrongMark5, wrongMark6, wrongMark7, wrongMark8, wrongMark9,wrongMark10, correctMark1, correctMark2, correctMark3, correctMark4, correctMark5, correctMark6, correctMark7, correctMark8,correctMark9, correctMark10;
    public LinearLayout resultLayout;
    public ScoreDatabase dbHelper;
    /**
     * Holds the result of the lookup in onCreate; only its first row is read.
     */
    public Cursor lessonCursor;
    /**
     * Three-digit text form of score, built after grading and handed to saveScore.
     */
    public String  scoreText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity_latihan001 layout, so every view id below must exist in that shared
        // layout.
        setContentView(R.layout.activity_latihan001);
        instructionText = findViewById(R.id.instruksi_soal);
        questionText1 = findViewById(R.id.soal1);
        questionText2 = findViewById(R.id.soal2);
        questionText3 = findViewById(R.id.soal3);
        questionText4 = findViewById(R.id.soal4);
        questionText5 = findViewById(R.id.soal5);
        questionText6 = findViewById(R.id.soal6);
        questionText7 = findViewById(R.id.soal7);
        questionText8 = findViewById(R.id.soal8);
        questionText9 = findViewById(R.id.soal9);
        questionText10 = findViewById(R.id.soal10);
        explanationText1 = findViewById(R.id.isi1);
        explanationText2 = findViewById(R.id.isi2);
        explanationText3 = findViewById(R.id.isi3);
        explanationText4 = findViewById(R.id.isi4);
        explanationText5 = findViewById(R.id.isi5);
        explanationText6 = findViewById(R.id.isi6);
        explanationText7 = findViewById(R.id.isi7);
        explanationText8 = findViewById(R.id.isi8);
        explanationText9 = findViewById(R.id.isi9);
        explanationText10 = findViewById(R.id.isi10);
        correctCountView = findViewById(R.id.jumlah_benar);
        wrongCountView = findViewById(R.id.jumlah_salah);
        scoreView = findViewById(R.id.nilai);
        wrongMark1 = findViewById(R.id.image_salah1);
        wrongMark2 = findViewById(R.id.image_salah2);
        wrongMark3 = findViewById(R.id.image_salah3);
        wrongMark4 = findViewById(R.id.image_salah4);
        wrongMark5 = findViewById(R.id.image_salah5);
        wrongMark6 = findViewById(R.id.image_salah6);
        wrongMark7 = findViewById(R.id.image_salah7);
        wrongMark8 = findViewById(R.id.image_salah8);
        wrongMark9 = findViewById(R.id.image_salah9);
        wrongMark10 = findViewById(R.id.image_salah10);
        correctMark1 = findViewById(R.id.image_benar1);
        correctMark2 = findViewById(R.id.image_benar2);
        correctMark3 = findViewById(R.id.image_benar3);
        correctMark4 = findViewById(R.id.image_benar4);
        correctMark5 = findViewById(R.id.image_benar5);
        correctMark6 = findViewById(R.id.image_benar6);
        correctMark7 = findViewById(R.id.image_benar7);
        correctMark8 = findViewById(R.id.image_benar8);
        correctMark9 = findViewById(R.id.image_benar9);
        correctMark10 = findViewById(R.id.image_benar10);
        checkButton = findViewById(R.id.btn_periksa);
        closeButton = findViewById(R.id.btn_close);
        answerInput1 = findViewById(R.id.jawaban1);
        answerInput2 = findViewById(R.id.jawaban2);
        answerInput3 = findViewById(R.id.jawaban3);
        answerInput4 = findViewById(R.id.jawaban4);
        answerInput5 = findViewById(R.id.jawaban5);
        answerInput6 = findViewById(R.id.jawaban6);
        answerInput7 = findViewById(R.id.jawaban7);
        answerInput8 = findViewById(R.id.jawaban8);
        answerInput9 = findViewById(R.id.jawaban9);
        answerInput10 = findViewById(R.id.jawaban10);
        resultLayout= findViewById(R.id.layout_hasil);
        // Explanations stay hidden until grading reveals only those for wrong answers, so the
        // model answers are not shown while the learner is still typing.
        explanationText1.setVisibility(View.GONE);
        explanationText2.setVisibility(View.GONE);
        explanationText3.setVisibility(View.GONE);
        explanationText4.setVisibility(View.GONE);
        explanationText5.setVisibility(View.GONE);
        explanationText6.setVisibility(View.GONE);
        explanationText7.setVisibility(View.GONE);
        explanationText8.setVisibility(View.GONE);
        explanationText9.setVisibility(View.GONE);
        explanationText10.setVisibility(View.GONE);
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
        // The result panel and close button appear only after a successful check, and the check
        // button is then hidden.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        dbHelper = new ScoreDatabase(getApplicationContext());
        // Opened only to read the previous best score; writes later use a separate writable
        // connection.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        lessonCursor = dbHelper.queryLesson(db,lessonId);
        // When no row exists for this lesson, moveToFirst returns false and previousScore stays 0.
        // Then any score above 0 is saved on the first try, while a score of 0 is never written.
        if (lessonCursor.moveToFirst()) {
            // Reads the stored score from column 1 of the first row through CursorIntReader, with
            // 0 passed as the third argument.
            previousScore = CursorIntReader.getInt(lessonCursor,1,0);
        }
        // trim() removes the trailing tab that every stored string carries, so the displayed text
        // has no stray whitespace.
        instructionText.setText(instructionLine.trim());
        questionText1.setText(promptText1.trim());
        questionText2.setText(promptText2.trim());
        questionText3.setText(promptText3.trim());
        questionText4.setText(promptText4.trim());
        questionText5.setText(promptText5.trim());
        questionText6.setText(promptText6.trim());
        questionText7.setText(promptText7.trim());
        questionText8.setText(promptText8.trim());
        questionText9.setText(promptText9.trim());
        questionText10.setText(promptText10.trim());
        // Each explanation view is filled with the full "had not ..." form even when the learner
        // used the contraction, so the same model answer shows for every wrong attempt.
        explanationText1.setText(correctAnswer1.trim());
        explanationText2.setText(correctAnswer2.trim());
        explanationText3.setText(correctAnswer3.trim());
        explanationText4.setText(correctAnswer4.trim());
        explanationText5.setText(correctAnswer5.trim());
        explanationText6.setText(correctAnswer6.trim());
        explanationText7.setText(correctAnswer7.trim());
        explanationText8.setText(correctAnswer8.trim());
        explanationText9.setText(correctAnswer9.trim());
        explanationText10.setText(correctAnswer10.trim());

        // Clicking either reports the first unanswered question and changes nothing else, or
        // grades all ten at once. Once grading runs, the button hides itself, so a second grading
        // (which would keep adding to correctCount) cannot happen from this screen.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks fields in order 1 to 10 and stops at the first one the checker finds
                // equal to the empty string. For example, with fields 3 and 7 both blank, only
                // "Soal nomor 3 belum diisi" (question 3 not yet filled) is shown.
                if (EmptyFieldChecker.textEquals(answerInput1,"")) {
                    Toast.makeText(Latihan030Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if (EmptyFieldChecker.textEquals(answerInput2,"")) {
                    Toast.makeText(Latihan030Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if (EmptyFieldChecker.textEquals(answerInput3,"")) {
                    Toast.makeText(Latihan030Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if (EmptyFieldChecker.textEquals(answerInput4,"")) {
                    Toast.makeText(Latihan030Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if (EmptyFieldChecker.textEquals(answerInput5,"")) {
                    Toast.makeText(Latihan030Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if (EmptyFieldChecker.textEquals(answerInput6,"")) {
                    Toast.makeText(Latihan030Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if (EmptyFieldChecker.textEquals(answerInput7,"")) {
                    Toast.makeText(Latihan030Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if (EmptyFieldChecker.textEquals(answerInput8,"")) {
                    Toast.makeText(Latihan030Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if (EmptyFieldChecker.textEquals(answerInput9,"")) {
                    Toast.makeText(Latihan030Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if (EmptyFieldChecker.textEquals(answerInput10,"")) {
                    Toast.makeText(Latihan030Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                }
                else{
                    // Reached only when all ten fields are non-empty; from here the screen
                    // switches to result mode for good.
                    resultLayout.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    checkButton.setVisibility(View.GONE);
                    // Disabling the inputs freezes the answers being graded, so the shown marks
                    // always match what was typed.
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

                    // A question counts as correct if the input matches either the full form or
                    // the contraction. It is wrong only when both matches fail, which is the only
                    // path that shows the cross and reveals the model answer.
                    if (!AnswerMatcher.matches(correctAnswer1,EditTextReader.readText(answerInput1))) {
                        // Reached only when the full form failed; this second check lets "hadn't
                        // stopped" earn the same credit as "had not stopped".
                        if (!AnswerMatcher.matches(altAnswer1,EditTextReader.readText(answerInput1))) {
                            wrongMark1.setVisibility(View.VISIBLE);
                            explanationText1.setVisibility(View.VISIBLE);
                        }
                        else {
                            // Both correct branches do the same two things, so each question adds
                            // at most 1 to correctCount.
                            correctMark1.setVisibility(View.VISIBLE);
                            correctCount++ ;
                        }
                    }
                    else {
                        correctMark1.setVisibility(View.VISIBLE);
                        correctCount++ ;
                    }
                    // Questions 2 to 10 repeat the same two-step check as question 1, each with
                    // its own numbered answer, alternative, input, marks and explanation.
                    if (!AnswerMatcher.matches(correctAnswer2,EditTextReader.readText(answerInput2))) {
                        if (!AnswerMatcher.matches(altAnswer2,EditTextReader.readText(answerInput2))) {
                            wrongMark2.setVisibility(View.VISIBLE);
                            explanationText2.setVisibility(View.VISIBLE);
                        }
                        else {
                            correctMark2.setVisibility(View.VISIBLE);
                            correctCount++ ;
                        }
                    }
                    else {
                        correctMark2.setVisibility(View.VISIBLE);
                        correctCount++ ;
                    }
                    if (!AnswerMatcher.matches(correctAnswer3,EditTextReader.readText(answerInput3))) {
                        if (!AnswerMatcher.matches(altAnswer3,EditTextReader.readText(answerInput3))) {
                            wrongMark3.setVisibility(View.VISIBLE);
                            explanationText3.setVisibility(View.VISIBLE);
                        }
                        else {
                            correctMark3.setVisibility(View.VISIBLE);
                            correctCount++ ;
                        }
                    }
                    else {
                        correctMark3.setVisibility(View.VISIBLE);
                        correctCount++ ;
                    }
                    if (!AnswerMatcher.matches(correctAnswer4,EditTextReader.readText(answerInput4))) {
                        if (!AnswerMatcher.matches(altAnswer4,EditTextReader.readText(answerInput4))) {
                            wrongMark4.setVisibility(View.VISIBLE);
                            explanationText4.setVisibility(View.VISIBLE);
                        }
                        else {
                            correctMark4.setVisibility(View.VISIBLE);
                            correctCount++ ;
                        }
                    }
                    else {
                        correctMark4.setVisibility(View.VISIBLE);
                        correctCount++ ;
                    }
                    if (!AnswerMatcher.matches(correctAnswer5,EditTextReader.readText(answerInput5))) {
                        if (!AnswerMatcher.matches(altAnswer5,EditTextReader.readText(answerInput5))) {
                            wrongMark5.setVisibility(View.VISIBLE);
                            explanationText5.setVisibility(View.VISIBLE);
                        }
                        else {
                            correctMark5.setVisibility(View.VISIBLE);
                            correctCount++ ;
                        }
                    }
                    else {
                        correctMark5.setVisibility(View.VISIBLE);
                        correctCount++ ;
                    }
                    if (!AnswerMatcher.matches(correctAnswer6,EditTextReader.readText(answerInput6))) {
                        if (!AnswerMatcher.matches(altAnswer6,EditTextReader.readText(answerInput6))) {
                            wrongMark6.setVisibility(View.VISIBLE);
                            explanationText6.setVisibility(View.VISIBLE);
                        }
                        else {
                            correctMark6.setVisibility(View.VISIBLE);
                            correctCount++ ;
                        }
                    }
                    else {
                        correctMark6.setVisibility(View.VISIBLE);
                        correctCount++ ;
                    }
                    if (!AnswerMatcher.matches(correctAnswer7,EditTextReader.readText(answerInput7))) {
                        if (!AnswerMatcher.matches(altAnswer7,EditTextReader.readText(answerInput7))) {
                            wrongMark7.setVisibility(View.VISIBLE);
                            explanationText7.setVisibility(View.VISIBLE);
                        }
                        else {
                            correctMark7.setVisibility(View.VISIBLE);
                            correctCount++ ;
                        }
                    }
                    else {
                        correctMark7.setVisibility(View.VISIBLE);
                        correctCount++ ;
                    }
                    if (!AnswerMatcher.matches(correctAnswer8,EditTextReader.readText(answerInput8))) {
                        if (!AnswerMatcher.matches(altAnswer8,EditTextReader.readText(answerInput8))) {
                            wrongMark8.setVisibility(View.VISIBLE);
                            explanationText8.setVisibility(View.VISIBLE);
                        }
                        else {
                            correctMark8.setVisibility(View.VISIBLE);
                            correctCount++ ;
                        }
                    }
                    else {
                        correctMark8.setVisibility(View.VISIBLE);
                        correctCount++ ;
                    }
                    if (!AnswerMatcher.matches(correctAnswer9,EditTextReader.readText(answerInput9))) {
                        if (!AnswerMatcher.matches(altAnswer9,EditTextReader.readText(answerInput9))) {
                            wrongMark9.setVisibility(View.VISIBLE);
                            explanationText9.setVisibility(View.VISIBLE);
                        }
                        else {
                            correctMark9.setVisibility(View.VISIBLE);
                            correctCount++ ;
                        }
                    }
                    else {
                        correctMark9.setVisibility(View.VISIBLE);
                        correctCount++ ;
                    }
                    // Last of the ten checks; after it correctCount is between 0 and 10.
                    if (!AnswerMatcher.matches(correctAnswer10,EditTextReader.readText(answerInput10))) {
                        if (!AnswerMatcher.matches(altAnswer10,EditTextReader.readText(answerInput10))) {
                            wrongMark10.setVisibility(View.VISIBLE);
                            explanationText10.setVisibility(View.VISIBLE);
                        }
                        else {
                            correctMark10.setVisibility(View.VISIBLE);
                            correctCount++ ;
                        }
                    }
                    else {
                        correctMark10.setVisibility(View.VISIBLE);
                        correctCount++ ;
                    }
                    // All ten fields were checked, so each question is either right or wrong. For
                    // example, 7 correct gives 3 wrong.
                    wrongCount = 10 - correctCount;
                    // Each question is worth 10 points, so score ranges from 0 to 100 in steps of
                    // 10; 7 correct gives 70.
                    score = 10 * correctCount ;
                    // Each of the three result views gets its own builder, created from ": ",
                    // together with the number it should show.
                    StringBuilder correctBuilder = StringBuilderHelper.newBuilder(": ");
                    ScoreTextWriter.appendAndShow(correctCount,correctBuilder,correctCountView);
                    StringBuilder wrongBuilder = StringBuilderHelper.newBuilder(": ");
                    ScoreTextWriter.appendAndShow(wrongCount,wrongBuilder,wrongCountView);
                    StringBuilder scoreBuilder = StringBuilderHelper.newBuilder(": ");
                    ScoreTextWriter.appendAndShow(score,scoreBuilder,scoreView);
                    // Score is stored zero-padded to three digits
                    if (score < 10) {
                        // A score of 0 becomes "000". Since score is always a multiple of 10 here,
                        // the other branches give forms like "070" or "100".
                        scoreText = "00"+score;
                    }
                    else if (score < 100) {
                        scoreText = "0"+score;
                    }
                    else {
                        scoreText = String.valueOf(score);
                    }
                    // The listener already runs on the UI thread, so this just posts the work
                    // there. The Handler created inside is therefore bound to the main looper.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // postDelayed runs the save 700 ms after grading, once the result
                            // panel has been shown.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Only a strict improvement is stored. An equal score leaves
                                    // the row unchanged, and previousScore is not updated
                                    // afterwards, which is fine because grading happens once per
                                    // screen.
                                    if (previousScore < score)
                                    {
                                        // Replaces the helper from onCreate with a new one built
                                        // on the activity context, just for this write, and closes
                                        // it right after saving.
                                        dbHelper = new ScoreDatabase(activityContext);
                                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                                        // lessonId is passed as both the first and second
                                        // argument, with the padded scoreText as the value to
                                        // store.
                                        dbHelper.saveScore(lessonId,lessonId,scoreText,db);
                                        dbHelper.close();
                                    }
                                }
                            }, 700);
                        }
                    });
                }
            }
        });

        // Only becomes visible after grading, so the learner can leave through it only once
        // results are shown.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every ad step sits in one try, so a failure at any point (a missing resource, a cipher
        // error or an ad library error) is printed and the exercise works without a banner.
        try {
            LinearLayout adContainer = findViewById(R.id.adView);
            // The banner is built in code and only added to the adView container at the end, so a
            // failure before that leaves the container empty.
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is stored AES-encrypted with a key derived from banner_id
            String key = getString(R.string.banner_id);
            // The AES key is the 32-byte SHA-256 digest of the banner_id string's UTF-8 bytes, so
            // any change to that resource makes decryption fail or produce a different id.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bytes = key.getBytes("UTF-8");
            md.update(bytes, 0, bytes.length);
            byte[] key2 = md.digest();
            SecretKeySpec sks = new SecretKeySpec(key2, "AES");
            // Uses the provider's default transformation for the bare name "AES", so the stored
            // ciphertext must have been produced with that same default.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            // The Base64 text is decoded, then decrypted in one doFinal call; a padding or key
            // mismatch throws here and lands in the catch below.
            byte[] decrypted = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT));
            // The decrypted bytes are turned into a string with the platform default charset and
            // used as the banner's ad unit id.
            adView.setAdUnitId(new String(decrypted));
            // Builds a request with no extra options; loading starts before the view is attached
            // to the layout.
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            adView.loadAd(adRequest);
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // Fills the container's width and takes only the banner's own height.
            adContainer.addView(adView, adParams);
        }  catch (Exception ex) {
            // The error is only printed; the screen carries on without an ad.
            ex.printStackTrace();
        }
    }
}
