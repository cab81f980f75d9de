/*
 * Runs a ten-question fill-in-the-blank grammar exercise and keeps the best score for level "009".
 * onCreate binds the layout's views, hides the hints, marks and result panel, loads the stored
 * best score, and fills in the sentences and hints from the string fields. The check button
 * refuses to grade while any answer is empty. Otherwise it locks the inputs, tests each answer
 * against two keys, shows a correct or wrong mark, then shows the counts and score. A task delayed
 * by 700 ms saves the three-digit score only when it beats the loaded best, and a banner ad is
 * built last inside its own try block.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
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

import e.h;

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
 * Activity state lives in public fields: the question texts, the two answer keys per question, the
 * counters and the bound views. The check listener reads and writes them directly, so onCreate
 * must bind every view before that listener can run.
 */
public class Latihan009Activity extends h {

    /**
     * Used both to look up the stored row in onCreate and as both key arguments of updateScore
     * when saving, so reading and writing hit the same row.
     */
    public String levelId = "009";

    /**
     * Captured when the instance is built. The delayed save task uses it to open a fresh
     * ScoreDatabase after onCreate has returned.
     */
    public Context context = this;

    /**
     * Set by the check listener to the zero-padded form of score. Only the delayed task reads it,
     * after the padding branch has run.
     */
    public String scoreText;

    /**
     * These three start at zero and are never reset. The listener can only run its grading branch
     * once, because that branch hides the check button.
     */
    public int correctCount = 0;
    public int wrongCount = 0;
    public int score = 0;

    /**
     * Keeps its default 0 when the level has no stored row. In that case any non-zero score is
     * later saved, but a score of 0 is not, since 0 < 0 fails.
     */
    public int bestScore;

    public ScoreDatabase quizDatabase;
    public Cursor cursor;

    public TextView instructionText;
    /**
     * The trailing tab is removed by trim() before display, as with the sentences below.
     */
    public String instructionString = "Lengkapi kalimat di bawah ini menjadi kalimat positif Present Continuous!\t";

    public TextView questionText1, questionText2, questionText3, questionText4, questionText5,
                     questionText6, questionText7, questionText8, questionText9, questionText10;


    /**
     * Each "....." marks the blank the learner fills in. The trailing tab is stripped by trim()
     * when shown.
     */
    public String sentence1 = "John and Mandy ..... cleaning the kitchen.\t";
    public String sentence2 = "I ..... reading a book at the moment.\t";
    public String sentence3 = "It ..... raining.\t";
    public String sentence4 = "We ..... singing a new song.\t";
    public String sentence5 = "The children ..... watching TV.\t";
    public String sentence6 = "My pets ..... sleeping now.\t";
    public String sentence7 = "Aunt Helen ..... feeding the ducks.\t";
    public String sentence8 = "Our friends ..... packing their rucksacks.\t";
    public String sentence9 = "He ..... buying a magazine.\t";
    public String sentence10 = "They ..... doing their homework.\t";


    public EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5,
                     answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;

    public TextView answerHint1, answerHint2, answerHint3, answerHint4, answerHint5,
                     answerHint6, answerHint7, answerHint8, answerHint9, answerHint10;

    public ImageView wrongIcon1, wrongIcon2, wrongIcon3, wrongIcon4, wrongIcon5,
                      wrongIcon6, wrongIcon7, wrongIcon8, wrongIcon9, wrongIcon10;

    public ImageView correctIcon1, correctIcon2, correctIcon3, correctIcon4, correctIcon5,
                      correctIcon6, correctIcon7, correctIcon8, correctIcon9, correctIcon10;


    /**
     * These raw strings, trailing space and tab included, go straight to AnswerMatcher.matches.
     * The hint views get only the trimmed form, so a hint reads "are" while the key stays "are
     * \t".
     */
    public String acceptedAnswer1 = "are \t";
    public String acceptedAnswer2 = "am \t";
    public String acceptedAnswer3 = "is \t";
    public String acceptedAnswer4 = "are \t";
    public String acceptedAnswer5 = "are \t";
    public String acceptedAnswer6 = "are \t";
    public String acceptedAnswer7 = "is \t";
    public String acceptedAnswer8 = "are \t";
    public String acceptedAnswer9 = "is \t";
    public String acceptedAnswer10 = "are \t";

    // Second answer key, checked when the first one doesn't match.
    public String altAnswer1 = "are \t";
    public String altAnswer2 = "am \t";
    public String altAnswer3 = "is \t";
    public String altAnswer4 = "are \t";
    public String altAnswer5 = "are \t";
    public String altAnswer6 = "are \t";
    public String altAnswer7 = "is \t";
    public String altAnswer8 = "are \t";
    public String altAnswer9 = "is \t";
    /**
     * Unlike the other keys, this one has no space before the tab. It is the only alternate whose
     * raw text differs from its primary key.
     */
    public String altAnswer10 = "are\t";

    /**
     * Filled in and revealed only after a complete answer set is graded.
     */
    public TextView correctCountView, wrongCountView, scoreView;
    public LinearLayout resultLayout;

    /**
     * The check button is hidden after grading and the close button shown in its place, so the
     * user can press only one of them at a time.
     */
    public Button checkButton, closeButton;

    /**
     * The steps are ordered on purpose. Views are bound, then hidden, then the database is read,
     * then texts are set, and only then are listeners and the ad attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout. findViewById would otherwise return
        // null, and the setVisibility calls that follow would throw.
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

        answerHint1 = (TextView) findViewById(R.id.isi1);
        answerHint2 = (TextView) findViewById(R.id.isi2);
        answerHint3 = (TextView) findViewById(R.id.isi3);
        answerHint4 = (TextView) findViewById(R.id.isi4);
        answerHint5 = (TextView) findViewById(R.id.isi5);
        answerHint6 = (TextView) findViewById(R.id.isi6);
        answerHint7 = (TextView) findViewById(R.id.isi7);
        answerHint8 = (TextView) findViewById(R.id.isi8);
        answerHint9 = (TextView) findViewById(R.id.isi9);
        answerHint10 = (TextView) findViewById(R.id.isi10);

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


        // Hints stay hidden until grading, and then only for questions answered wrongly.
        answerHint1.setVisibility(View.GONE);
        answerHint2.setVisibility(View.GONE);
        answerHint3.setVisibility(View.GONE);
        answerHint4.setVisibility(View.GONE);
        answerHint5.setVisibility(View.GONE);
        answerHint6.setVisibility(View.GONE);
        answerHint7.setVisibility(View.GONE);
        answerHint8.setVisibility(View.GONE);
        answerHint9.setVisibility(View.GONE);
        answerHint10.setVisibility(View.GONE);

        // Both mark sets start hidden. Grading reveals exactly one of the two icons per question.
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

        // The result panel and close button appear together only after a full, graded submission.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);

        // Opens the database just to read. The cursor is kept in a field and is not read again
        // after this.
        quizDatabase = new ScoreDatabase(getApplicationContext());
        SQLiteDatabase db = quizDatabase.getReadableDatabase();

        // Column 1 of the first row becomes bestScore, with 0 passed to CursorIntReader as its
        // last argument. If moveToFirst fails, the read is skipped and bestScore keeps its default
        // 0.
        cursor = quizDatabase.queryLevel(db, levelId);
        if (cursor.moveToFirst()) {
            bestScore = CursorIntReader.read(cursor, 1, 0);
        }

        // trim() drops the trailing tab so the label shows only the instruction text.
        instructionText.setText(instructionString.trim());

        questionText1.setText(sentence1.trim());
        questionText2.setText(sentence2.trim());
        questionText3.setText(sentence3.trim());
        questionText4.setText(sentence4.trim());
        questionText5.setText(sentence5.trim());
        questionText6.setText(sentence6.trim());
        questionText7.setText(sentence7.trim());
        questionText8.setText(sentence8.trim());
        questionText9.setText(sentence9.trim());
        questionText10.setText(sentence10.trim());

        // The hints are filled now but stay GONE. Setting them early means grading only has to
        // toggle visibility.
        answerHint1.setText(acceptedAnswer1.trim());
        answerHint2.setText(acceptedAnswer2.trim());
        answerHint3.setText(acceptedAnswer3.trim());
        answerHint4.setText(acceptedAnswer4.trim());
        answerHint5.setText(acceptedAnswer5.trim());
        answerHint6.setText(acceptedAnswer6.trim());
        answerHint7.setText(acceptedAnswer7.trim());
        answerHint8.setText(acceptedAnswer8.trim());
        answerHint9.setText(acceptedAnswer9.trim());
        answerHint10.setText(acceptedAnswer10.trim());


        // All grading happens in this listener. It either shows one toast and changes nothing, or
        // grades everything in one pass.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The else-if chain stops at the first empty field. With questions 3 and 7 empty,
                // only "Soal nomor 3 belum diisi" appears. Nothing is locked or counted, so the
                // user can fill the gap and press again.
                if (EmptyFieldChecker.isEmpty(answerInput1, "")) {
                    Toast.makeText(Latihan009Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput2, "")) {
                    Toast.makeText(Latihan009Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput3, "")) {
                    Toast.makeText(Latihan009Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput4, "")) {
                    Toast.makeText(Latihan009Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput5, "")) {
                    Toast.makeText(Latihan009Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput6, "")) {
                    Toast.makeText(Latihan009Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput7, "")) {
                    Toast.makeText(Latihan009Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput8, "")) {
                    Toast.makeText(Latihan009Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput9, "")) {
                    Toast.makeText(Latihan009Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput10, "")) {
                    Toast.makeText(Latihan009Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // From here on the submission is final. Hiding the check button matters
                    // because correctCount is never reset, so a second pass would add to the
                    // first: 7 correct twice would give 14.
                    resultLayout.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    checkButton.setVisibility(View.GONE);
                    // Disabling the inputs keeps the on-screen answers matching the marks and
                    // score just computed.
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

                    // Each question follows this pattern. The answer is tested against the primary
                    // key first; on a miss the same field is read again and tested against the
                    // alternate key. A question is wrong only when both checks fail.
                    String answer1 = EditTextReader.readText(answerInput1);
                    if (!AnswerMatcher.matches(acceptedAnswer1, answer1)) {

                        String answer1_2 = EditTextReader.readText(answerInput1);
                        if (!AnswerMatcher.matches(altAnswer1, answer1_2)) {
                            // A miss on both keys shows the cross and reveals the hint.
                            // correctCount is left unchanged, so the question counts toward
                            // wrongCount later.
                            wrongIcon1.setVisibility(View.VISIBLE);
                            answerHint1.setVisibility(View.VISIBLE);
                        } else {
                            // A match on the alternate key counts exactly like a match on the
                            // primary key.
                            correctIcon1.setVisibility(View.VISIBLE);
                            correctCount++;
                        }

                    } else {
                        correctIcon1.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Same two-key check as question 1, with key pair 2 and view set 2.
                    String answer2 = EditTextReader.readText(answerInput2);
                    if (!AnswerMatcher.matches(acceptedAnswer2, answer2)) {

                        String answer2_2 = EditTextReader.readText(answerInput2);
                        if (!AnswerMatcher.matches(altAnswer2, answer2_2)) {
                            wrongIcon2.setVisibility(View.VISIBLE);
                            answerHint2.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon2.setVisibility(View.VISIBLE);
                            correctCount++;
                        }

                    } else {
                        correctIcon2.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Same two-key check as question 1, with the third key pair and views.
                    String answer3 = EditTextReader.readText(answerInput3);
                    if (!AnswerMatcher.matches(acceptedAnswer3, answer3)) {

                        String answer3_2 = EditTextReader.readText(answerInput3);
                        if (!AnswerMatcher.matches(altAnswer3, answer3_2)) {
                            wrongIcon3.setVisibility(View.VISIBLE);
                            answerHint3.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon3.setVisibility(View.VISIBLE);
                            correctCount++;
                        }

                    } else {
                        correctIcon3.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Question 4 uses key pair 4 and its own icon and hint views in the same way.
                    String answer4 = EditTextReader.readText(answerInput4);
                    if (!AnswerMatcher.matches(acceptedAnswer4, answer4)) {

                        String answer4_2 = EditTextReader.readText(answerInput4);
                        if (!AnswerMatcher.matches(altAnswer4, answer4_2)) {
                            wrongIcon4.setVisibility(View.VISIBLE);
                            answerHint4.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon4.setVisibility(View.VISIBLE);
                            correctCount++;
                        }

                    } else {
                        correctIcon4.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Question 5 uses the same two-key pattern.
                    String answer5 = EditTextReader.readText(answerInput5);
                    if (!AnswerMatcher.matches(acceptedAnswer5, answer5)) {

                        String answer5_2 = EditTextReader.readText(answerInput5);
                        if (!AnswerMatcher.matches(altAnswer5, answer5_2)) {
                            wrongIcon5.setVisibility(View.VISIBLE);
                            answerHint5.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon5.setVisibility(View.VISIBLE);
                            correctCount++;
                        }

                    } else {
                        correctIcon5.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Question 6 uses the same two-key pattern.
                    String answer6 = EditTextReader.readText(answerInput6);
                    if (!AnswerMatcher.matches(acceptedAnswer6, answer6)) {

                        String answer6_2 = EditTextReader.readText(answerInput6);
                        if (!AnswerMatcher.matches(altAnswer6, answer6_2)) {
                            wrongIcon6.setVisibility(View.VISIBLE);
                            answerHint6.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon6.setVisibility(View.VISIBLE);
                            correctCount++;
                        }

                    } else {
                        correctIcon6.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Question 7 uses the same two-key pattern.
                    String answer7 = EditTextReader.readText(answerInput7);
                    if (!AnswerMatcher.matches(acceptedAnswer7, answer7)) {

                        String answer7_2 = EditTextReader.readText(answerInput7);
                        if (!AnswerMatcher.matches(altAnswer7, answer7_2)) {
                            wrongIcon7.setVisibility(View.VISIBLE);
                            answerHint7.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon7.setVisibility(View.VISIBLE);
                            correctCount++;
                        }

                    } else {
                        correctIcon7.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Question 8 uses the same two-key pattern.
                    String answer8 = EditTextReader.readText(answerInput8);
                    if (!AnswerMatcher.matches(acceptedAnswer8, answer8)) {

                        String answer8_2 = EditTextReader.readText(answerInput8);
                        if (!AnswerMatcher.matches(altAnswer8, answer8_2)) {
                            wrongIcon8.setVisibility(View.VISIBLE);
                            answerHint8.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon8.setVisibility(View.VISIBLE);
                            correctCount++;
                        }

                    } else {
                        correctIcon8.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Question 9 uses the same two-key pattern.
                    String answer9 = EditTextReader.readText(answerInput9);
                    if (!AnswerMatcher.matches(acceptedAnswer9, answer9)) {

                        String answer9_2 = EditTextReader.readText(answerInput9);
                        if (!AnswerMatcher.matches(altAnswer9, answer9_2)) {
                            wrongIcon9.setVisibility(View.VISIBLE);
                            answerHint9.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon9.setVisibility(View.VISIBLE);
                            correctCount++;
                        }

                    } else {
                        correctIcon9.setVisibility(View.VISIBLE);
                        correctCount++;
                    }


                    // Question 10 uses the same pattern, but its alternate key is "are\t" with no
                    // space, so the two keys passed to AnswerMatcher differ in raw text here.
                    String answer10 = EditTextReader.readText(answerInput10);
                    if (!AnswerMatcher.matches(acceptedAnswer10, answer10)) {

                        String answer10_2 = EditTextReader.readText(answerInput10);
                        if (!AnswerMatcher.matches(altAnswer10, answer10_2)) {
                            wrongIcon10.setVisibility(View.VISIBLE);
                            answerHint10.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon10.setVisibility(View.VISIBLE);
                            correctCount++;
                        }

                    } else {
                        correctIcon10.setVisibility(View.VISIBLE);
                        correctCount++;
                    }


                    // Both values come only from correctCount. With 7 correct, wrongCount = 10 - 7
                    // = 3 and score = 7 * 10 = 70, so score is always a multiple of 10 from 0 to
                    // 100.
                    wrongCount = 10 - correctCount;
                    score = correctCount * 10;

                    // Each of the three result views gets its own builder, started from the same
                    // ": " text, along with its number.
                    StringBuilder correctText = android.support.v4.media.a_2.a(": ");
                    // ScoreTextWriter receives the number, the builder and the target view. The
                    // same call shape is used for the correct count, the wrong count and the
                    // score.
                    ScoreTextWriter.write(correctCount, correctText, correctCountView);
                    StringBuilder wrongText = android.support.v4.media.a_2.a(": ");
                    ScoreTextWriter.write(wrongCount, wrongText, wrongCountView);
                    StringBuilder scoreLabel = android.support.v4.media.a_2.a(": ");
                    ScoreTextWriter.write(score, scoreLabel, scoreView);

                    // Score is stored zero-padded to three digits.
                    if (score < 10) {
                        // Since score moves in steps of 10, only 0 lands here, giving "000".
                        scoreText = "00" + score;
                    }
                    else if (score >= 100) {
                        // Only a perfect 100 reaches this branch. It is already three digits, so
                        // it is stored as "100".
                        scoreText = String.valueOf(score);
                    }
                    else {
                        // This covers 10 through 90. For example, 70 becomes "070", giving every
                        // stored score three characters.
                        scoreText = "0" + score;
                    }


                    // onClick already runs on the UI thread, so this Runnable runs there too. The
                    // Handler built inside it is therefore tied to the main looper and fires after
                    // 700 ms.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // Only save when the new score beats the stored best.
                                    if (bestScore < score) {

                                        // A fresh ScoreDatabase is opened from the captured
                                        // context, replacing the field, and is closed right after
                                        // the update. The comparison above uses the int score,
                                        // while the padded scoreText is what gets written.
                                        quizDatabase = new ScoreDatabase(context);
                                        SQLiteDatabase db = quizDatabase.getWritableDatabase();
                                        quizDatabase.updateScore(levelId, levelId, scoreText, db);
                                        quizDatabase.close();

                                    }

                                }
                            }, 700);
                        }
                    });

                    }
            }
        });


        // Closing simply ends the activity. The score save is left to the delayed task already
        // posted.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Every step of the ad setup is inside this try. Any failure, whether a missing view, a
        // crypto error or an ad call, lands in the catch below. The quiz stays usable and the
        // banner area stays empty.
        try {

            // The banner is added to this container at the end of the block, after the unit id is
            // set and the ad request made.
            LinearLayout bannerAdView = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.j);

            // The ad unit id is stored AES-encrypted; the key is the SHA-256 of the banner_id resource.
            String bannerKey = getString(R.string.banner_id);

            // Hashing the UTF-8 bytes of the resource with SHA-256 always gives 32 bytes. Used as
            // an AES key, that means AES-256, and any change to the resource changes the key.
            MessageDigest dgst = MessageDigest.getInstance("SHA-256");
            byte keyData[] = bannerKey.getBytes("UTF-8");
            dgst.update(keyData, 0, keyData.length);
            byte[] hashValue = dgst.digest();
            SecretKeySpec key = new SecretKeySpec(hashValue, "AES");

            // "AES" with no mode or padding picks up the provider's defaults. The stored
            // ciphertext only decrypts if it was made with the same settings.
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE, key);

            // The Base64 text is the encrypted unit id. doFinal throws if the key or padding does
            // not match, and the catch below absorbs that.
            byte[] bytesEncoded = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT);
            byte[] bytesDecyrpted = c.doFinal(bytesEncoded);

            // The decrypted bytes become a String using the platform default charset and are set
            // as the banner's unit id before loading.
            mAdView.setAdUnitId(new String(bytesDecyrpted));

            // The request is built with no extra options, and loading starts before the view is
            // attached to the container.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The banner spans the container's width and takes only the height the ad needs.
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            bannerAdView.addView(mAdView, adParams);


        } catch (Exception e) {
            // Failures are only printed. The activity goes on without a banner, and no retry is
            // made.
            e.printStackTrace();
        }
    }
}
