/*
 * Runs one ten-sentence fill-in-the-blank exercise. onCreate binds the views, hides the marks,
 * hints and result panel, reads the stored best score for lessonId, and fills the question and
 * hint texts from the string fields. The check button's listener grades only when all ten inputs
 * hold text: it locks the inputs, tests each answer against a primary and an alternative string,
 * shows a mark per sentence and fills in the counts and score. About 700 ms later the score is
 * saved only if it beats the stored one. The close button finishes the activity, and onCreate ends
 * by loading a banner ad.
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

import e.h;

import e1.d_2;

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
 * All state is held in public fields because onCreate, the two click listeners and the delayed
 * save runnable all read and write the same values, such as correctCount, score, scoreText,
 * highScore and dbHelper.
 */
public class Latihan022Activity extends h {
    // instance member variabel
    public String lessonId = "022";
    /**
     * Best score read from column 1 of the first matching row in onCreate; if the query returns no
     * row it keeps the int default 0, so any score above 0 is then saved.
     */
    public int highScore;
    /**
     * Zero-padded three-character form of score, built after grading and written to the database
     * in place of the int.
     */
    public String scoreText;
    /**
     * The activity itself, kept in a field so the delayed save runnable can build a new
     * ScoreDatabase from it without needing the enclosing instance expression.
     */
    public Context context = this;
    public Cursor cursor;
    /**
     * Created in onCreate with the application context for the read, then replaced inside the
     * delayed runnable by a new helper built on the activity context for the write.
     */
    public ScoreDatabase dbHelper;

    /**
     * Question, hint and mark views are paired by their number suffix: questionView3,
     * answerHintView3, answerInput3, wrongMarkView3 and correctMarkView3 all belong to sentence 3.
     */
    public TextView instructionView,
            questionView1,
            questionView2,
            questionView3,
            questionView4,
            questionView5,
            questionView6,
            questionView7,
            questionView8,
            questionView9,
            questionView10,
            answerHintView1,
            answerHintView2,
            answerHintView3,
            answerHintView4,
            answerHintView5,
            answerHintView6,
            answerHintView7,
            answerHintView8,
            answerHintView9,
            answerHintView10,
            correctCountView,
            wrongCountView,
            scoreView;
    /**
     * Exactly one of each numbered wrong/correct pair is made visible per sentence when the
     * answers are checked; both stay GONE before that.
     */
    public ImageView wrongMarkView1,
            wrongMarkView2,
            wrongMarkView3,
            wrongMarkView4,
            wrongMarkView5,
            wrongMarkView6,
            wrongMarkView7,
            wrongMarkView8,
            wrongMarkView9,
            wrongMarkView10,
            correctMarkView1,
            correctMarkView2,
            correctMarkView3,
            correctMarkView4,
            correctMarkView5,
            correctMarkView6,
            correctMarkView7,
            correctMarkView8,
            correctMarkView9,
            correctMarkView10;
    public Button checkButton,
            closeButton;
    /**
     * Each input must hold text before grading starts, and all ten are disabled once grading runs,
     * so the answers can no longer change.
     */
    public EditText answerInput1,
            answerInput2,
            answerInput3,
            answerInput4,
            answerInput5,
            answerInput6,
            answerInput7,
            answerInput8,
            answerInput9,
            answerInput10;
    /**
     * Every text ends in a tab, and answer 7 also has a space before its tab; String.trim removes
     * both before the text is shown. The alternative answers spell the negatives with
     * contractions, so "hasn't been living" is accepted as well as "has not been living"; for the
     * five sentences without "not" the alternative equals the primary.
     */
    public String instructionMessage = "Lengkapi kalimat di bawah ini menjadi kalimat Present Perfect Continuous!\t",
            questionSentence1 = "Andrew ..... in the country since 2015. (not/to live)\t",
            questionSentence2 = "How long have your grandparents ..... this car? (to drive)\t",
            questionSentence3 = "They ..... today. (not/to cycle)\t",
            questionSentence4 = "Tony ..... his book, but Mary has. (not/to read)\t",
            questionSentence5 = "How long has he ..... for her? (to wait)\t",
            questionSentence6 = "Has Andy ..... on the blue car all day? (to work)\t",
            questionSentence7 = "My brother ..... hard enough. (not/to study)\t",
            questionSentence8 = "How long have they ..... for a flat? (to look)\t",
            questionSentence9 = "I ..... my homework recently. (not/to do)\t",
            questionSentence10 = "Have you ..... the whole morning? (to sleep)\t",
            correctAnswer1 = "has not been living\t",
            correctAnswer2 = "been driving\t",
            correctAnswer3 = "have not been cycling\t",
            correctAnswer4 = "has not been reading\t",
            correctAnswer5 = "been waiting\t",
            correctAnswer6 = "been working\t",
            correctAnswer7 = "has not been studying \t",
            correctAnswer8 = "been looking\t",
            correctAnswer9 = "have not been doing\t",
            correctAnswer10 = "been sleeping\t",
            altAnswer1 = "hasn't been living\t",
            altAnswer2 = "been driving\t",
            altAnswer3 = "haven't been cycling\t",
            altAnswer4 = "hasn't been reading\t",
            altAnswer5 = "been waiting\t",
            altAnswer6 = "been working\t",
            altAnswer7 = "hasn't been studying \t",
            altAnswer8 = "been looking\t",
            altAnswer9 = "haven't been doing\t",
            altAnswer10 = "been sleeping\t";
    /**
     * The counters start at 0 and are only added to inside the grading branch, which hides the
     * check button, so they are not added to a second time by another press.
     */
    public int correctCount = 0,
            wrongCount = 0,
            score = 0;
    /**
     * Panel holding the correct count, wrong count and score; it is shown only after a complete,
     * graded submission.
     */
    public LinearLayout resultLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids looked up below must all exist in this layout, since findViewById returns null
        // for an id that the inflated view tree does not contain.
        setContentView(R.layout.activity_latihan001);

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
        answerHintView1 = (TextView) findViewById(R.id.isi1);
        answerHintView2 = (TextView) findViewById(R.id.isi2);
        answerHintView3 = (TextView) findViewById(R.id.isi3);
        answerHintView4 = (TextView) findViewById(R.id.isi4);
        answerHintView5 = (TextView) findViewById(R.id.isi5);
        answerHintView6 = (TextView) findViewById(R.id.isi6);
        answerHintView7 = (TextView) findViewById(R.id.isi7);
        answerHintView8 = (TextView) findViewById(R.id.isi8);
        answerHintView9 = (TextView) findViewById(R.id.isi9);
        answerHintView10 = (TextView) findViewById(R.id.isi10);
        correctCountView = (TextView) findViewById(R.id.jumlah_benar);
        wrongCountView = (TextView) findViewById(R.id.jumlah_salah);
        scoreView = (TextView) findViewById(R.id.nilai);
        wrongMarkView1 = (ImageView) findViewById(R.id.image_salah1);
        wrongMarkView2 = (ImageView) findViewById(R.id.image_salah2);
        wrongMarkView3 = (ImageView) findViewById(R.id.image_salah3);
        wrongMarkView4 = (ImageView) findViewById(R.id.image_salah4);
        wrongMarkView5 = (ImageView) findViewById(R.id.image_salah5);
        wrongMarkView6 = (ImageView) findViewById(R.id.image_salah6);
        wrongMarkView7 = (ImageView) findViewById(R.id.image_salah7);
        wrongMarkView8 = (ImageView) findViewById(R.id.image_salah8);
        wrongMarkView9 = (ImageView) findViewById(R.id.image_salah9);
        wrongMarkView10 = (ImageView) findViewById(R.id.image_salah10);
        correctMarkView1 = (ImageView) findViewById(R.id.image_benar1);
        correctMarkView2 = (ImageView) findViewById(R.id.image_benar2);
        correctMarkView3 = (ImageView) findViewById(R.id.image_benar3);
        correctMarkView4 = (ImageView) findViewById(R.id.image_benar4);
        correctMarkView5 = (ImageView) findViewById(R.id.image_benar5);
        correctMarkView6 = (ImageView) findViewById(R.id.image_benar6);
        correctMarkView7 = (ImageView) findViewById(R.id.image_benar7);
        correctMarkView8 = (ImageView) findViewById(R.id.image_benar8);
        correctMarkView9 = (ImageView) findViewById(R.id.image_benar9);
        correctMarkView10 = (ImageView) findViewById(R.id.image_benar10);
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

        // Hints and both mark sets start hidden so the learner sees only the questions and inputs
        // until grading decides which ones to reveal.
        answerHintView1.setVisibility(View.GONE);
        answerHintView2.setVisibility(View.GONE);
        answerHintView3.setVisibility(View.GONE);
        answerHintView4.setVisibility(View.GONE);
        answerHintView5.setVisibility(View.GONE);
        answerHintView6.setVisibility(View.GONE);
        answerHintView7.setVisibility(View.GONE);
        answerHintView8.setVisibility(View.GONE);
        answerHintView9.setVisibility(View.GONE);
        answerHintView10.setVisibility(View.GONE);
        wrongMarkView1.setVisibility(View.GONE);
        wrongMarkView2.setVisibility(View.GONE);
        wrongMarkView3.setVisibility(View.GONE);
        wrongMarkView4.setVisibility(View.GONE);
        wrongMarkView5.setVisibility(View.GONE);
        wrongMarkView6.setVisibility(View.GONE);
        wrongMarkView7.setVisibility(View.GONE);
        wrongMarkView8.setVisibility(View.GONE);
        wrongMarkView9.setVisibility(View.GONE);
        wrongMarkView10.setVisibility(View.GONE);
        correctMarkView1.setVisibility(View.GONE);
        correctMarkView2.setVisibility(View.GONE);
        correctMarkView3.setVisibility(View.GONE);
        correctMarkView4.setVisibility(View.GONE);
        correctMarkView5.setVisibility(View.GONE);
        correctMarkView6.setVisibility(View.GONE);
        correctMarkView7.setVisibility(View.GONE);
        correctMarkView8.setVisibility(View.GONE);
        correctMarkView9.setVisibility(View.GONE);
        correctMarkView10.setVisibility(View.GONE);

        // The result panel and close button appear together only after grading, and at that point
        // the check button is hidden instead.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);

        // cek database dan mengambil data nilai
        dbHelper = new ScoreDatabase(getApplicationContext());
        // A readable database is enough here because onCreate only looks up the previously stored
        // best score; writing happens later through a separate writable handle.
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The cursor is stored in a field and is not used again after the best score is read
        // below.
        cursor = dbHelper.getScore(db, lessonId);

        // jika cursor tidak kosong ambil data nilai
        if (cursor.moveToFirst()) {
            // Column 1 of the first row is read as an int through CursorIntReader and becomes the
            // bar that a new score has to beat before it is saved.
            highScore = CursorIntReader.readInt(cursor, 1, 0);
        }

        // Trimming strips the trailing tab from each text so it is not rendered in the view.
        instructionView.setText(instructionMessage.trim());
        questionView1.setText(questionSentence1.trim());
        questionView2.setText(questionSentence2.trim());
        questionView3.setText(questionSentence3.trim());
        questionView4.setText(questionSentence4.trim());
        questionView5.setText(questionSentence5.trim());
        questionView6.setText(questionSentence6.trim());
        questionView7.setText(questionSentence7.trim());
        questionView8.setText(questionSentence8.trim());
        questionView9.setText(questionSentence9.trim());
        questionView10.setText(questionSentence10.trim());
        // Hint views always show the primary, uncontracted answer; they stay hidden and are
        // revealed only for sentences graded wrong.
        answerHintView1.setText(correctAnswer1.trim());
        answerHintView2.setText(correctAnswer2.trim());
        answerHintView3.setText(correctAnswer3.trim());
        answerHintView4.setText(correctAnswer4.trim());
        answerHintView5.setText(correctAnswer5.trim());
        answerHintView6.setText(correctAnswer6.trim());
        answerHintView7.setText(correctAnswer7.trim());
        answerHintView8.setText(correctAnswer8.trim());
        answerHintView9.setText(correctAnswer9.trim());
        answerHintView10.setText(correctAnswer10.trim());

        // The listener checks that no input is empty, then grades, displays the result and
        // schedules the save; an incomplete form only produces a toast and changes nothing.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are checked in order 1 to 10 and the chain stops at the first empty one,
                // so with inputs 2 and 5 both empty only the toast for sentence 2 is shown.
                if (EmptyFieldChecker.isEqual(answerInput1, "")) {
                    Toast.makeText(Latihan022Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEqual(answerInput2, "")) {
                    Toast.makeText(Latihan022Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEqual(answerInput3, "")) {
                    Toast.makeText(Latihan022Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEqual(answerInput4, "")) {
                    Toast.makeText(Latihan022Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEqual(answerInput5, "")) {
                    Toast.makeText(Latihan022Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEqual(answerInput6, "")) {
                    Toast.makeText(Latihan022Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEqual(answerInput7, "")) {
                    Toast.makeText(Latihan022Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEqual(answerInput8, "")) {
                    Toast.makeText(Latihan022Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEqual(answerInput9, "")) {
                    Toast.makeText(Latihan022Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEqual(answerInput10, "")) {
                    Toast.makeText(Latihan022Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // Reveal the result panel and close button, and hide the check button so the
                    // same answers cannot be graded twice.
                    resultLayout.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    checkButton.setVisibility(View.GONE);
                    // Disabling the inputs freezes the answers that the checks below read and that
                    // the marks and counts describe.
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

                    // Each sentence is graded in two steps: the input is matched against the
                    // primary answer, and only if that fails it is read again and matched against
                    // the alternative. A match on either adds 1 to correctCount and shows the
                    // correct mark; failing both shows the wrong mark together with the hint.
                    String data = EditTextReader.read(answerInput1);
                    boolean match = AnswerMatcher.matches(correctAnswer1, data);
                    if (!match) {
                        String data2 = EditTextReader.read(answerInput1);
                        boolean match2 = AnswerMatcher.matches(altAnswer1, data2);
                        if (!match2) {
                            wrongMarkView1.setVisibility(View.VISIBLE);
                            answerHintView1.setVisibility(View.VISIBLE);
                        } else {
                            correctMarkView1.setVisibility(View.VISIBLE);
                            correctCount+=1;
                        }
                    } else {
                        correctMarkView1.setVisibility(View.VISIBLE);
                        correctCount+=1;
                    }

                    // Same two-step grading for sentence 2; its alternative equals the primary
                    // answer, so both checks test the same string.
                    String data3 = EditTextReader.read(answerInput2);
                    boolean match3 = AnswerMatcher.matches(correctAnswer2, data3);
                    if (!match3) {
                        String data4 = EditTextReader.read(answerInput2);
                        boolean match4 = AnswerMatcher.matches(altAnswer2, data4);
                        if (!match4) {
                            wrongMarkView2.setVisibility(View.VISIBLE);
                            answerHintView2.setVisibility(View.VISIBLE);
                        } else {
                            correctMarkView2.setVisibility(View.VISIBLE);
                            correctCount+=1;
                        }
                    } else {
                        correctMarkView2.setVisibility(View.VISIBLE);
                        correctCount+=1;
                    }

                    // Sentence 3 accepts both "have not been cycling" and the contracted "haven't
                    // been cycling".
                    String data5 = EditTextReader.read(answerInput3);
                    boolean match5 = AnswerMatcher.matches(correctAnswer3, data5);
                    if (!match5) {
                        String data6 = EditTextReader.read(answerInput3);
                        boolean match6 = AnswerMatcher.matches(altAnswer3, data6);
                        if (!match6) {
                            wrongMarkView3.setVisibility(View.VISIBLE);
                            answerHintView3.setVisibility(View.VISIBLE);
                        } else {
                            correctMarkView3.setVisibility(View.VISIBLE);
                            correctCount+=1;
                        }
                    } else {
                        correctMarkView3.setVisibility(View.VISIBLE);
                        correctCount+=1;
                    }

                    // Sentence 4: primary "has not been reading" or contracted alternative "hasn't
                    // been reading".
                    String data7 = EditTextReader.read(answerInput4);
                    boolean match7 = AnswerMatcher.matches(correctAnswer4, data7);
                    if (!match7) {
                        String data8 = EditTextReader.read(answerInput4);
                        boolean match8 = AnswerMatcher.matches(altAnswer4, data8);
                        if (!match8) {
                            wrongMarkView4.setVisibility(View.VISIBLE);
                            answerHintView4.setVisibility(View.VISIBLE);
                        } else {
                            correctMarkView4.setVisibility(View.VISIBLE);
                            correctCount+=1;
                        }
                    } else {
                        correctMarkView4.setVisibility(View.VISIBLE);
                        correctCount+=1;
                    }

                    // Sentence 5: both checks compare against the same string.
                    String data9 = EditTextReader.read(answerInput5);
                    boolean match9 = AnswerMatcher.matches(correctAnswer5, data9);
                    if (!match9) {
                        String data10 = EditTextReader.read(answerInput5);
                        boolean match10 = AnswerMatcher.matches(altAnswer5, data10);
                        if (!match10) {
                            wrongMarkView5.setVisibility(View.VISIBLE);
                            answerHintView5.setVisibility(View.VISIBLE);
                        } else {
                            correctMarkView5.setVisibility(View.VISIBLE);
                            correctCount+=1;
                        }
                    } else {
                        correctMarkView5.setVisibility(View.VISIBLE);
                        correctCount+=1;
                    }

                    // Sentence 6: both checks compare against the same string.
                    String data11 = EditTextReader.read(answerInput6);
                    boolean match11 = AnswerMatcher.matches(correctAnswer6, data11);
                    if (!match11) {
                        String data12 = EditTextReader.read(answerInput6);
                        boolean match12 = AnswerMatcher.matches(altAnswer6, data12);
                        if (!match12) {
                            wrongMarkView6.setVisibility(View.VISIBLE);
                            answerHintView6.setVisibility(View.VISIBLE);
                        } else {
                            correctMarkView6.setVisibility(View.VISIBLE);
                            correctCount+=1;
                        }
                    } else {
                        correctMarkView6.setVisibility(View.VISIBLE);
                        correctCount+=1;
                    }

                    // Sentence 7's expected strings carry a space before the tab; what
                    // AnswerMatcher does with that is decided inside AnswerMatcher.
                    String data13 = EditTextReader.read(answerInput7);
                    boolean match13 = AnswerMatcher.matches(correctAnswer7, data13);
                    if (!match13) {
                        String data14 = EditTextReader.read(answerInput7);
                        boolean match14 = AnswerMatcher.matches(altAnswer7, data14);
                        if (!match14) {
                            wrongMarkView7.setVisibility(View.VISIBLE);
                            answerHintView7.setVisibility(View.VISIBLE);
                        } else {
                            correctMarkView7.setVisibility(View.VISIBLE);
                            correctCount+=1;
                        }
                    } else {
                        correctMarkView7.setVisibility(View.VISIBLE);
                        correctCount+=1;
                    }

                    // Sentence 8: both checks compare against the same string.
                    String data15 = EditTextReader.read(answerInput8);
                    boolean match15 = AnswerMatcher.matches(correctAnswer8, data15);
                    if (!match15) {
                        String data16 = EditTextReader.read(answerInput8);
                        boolean match16 = AnswerMatcher.matches(altAnswer8, data16);
                        if (!match16) {
                            wrongMarkView8.setVisibility(View.VISIBLE);
                            answerHintView8.setVisibility(View.VISIBLE);
                        } else {
                            correctMarkView8.setVisibility(View.VISIBLE);
                            correctCount+=1;
                        }
                    } else {
                        correctMarkView8.setVisibility(View.VISIBLE);
                        correctCount+=1;
                    }

                    // Sentence 9: primary "have not been doing" or contracted "haven't been
                    // doing".
                    String data17 = EditTextReader.read(answerInput9);
                    boolean match17 = AnswerMatcher.matches(correctAnswer9, data17);
                    if (!match17) {
                        String data18 = EditTextReader.read(answerInput9);
                        boolean match18 = AnswerMatcher.matches(altAnswer9, data18);
                        if (!match18) {
                            wrongMarkView9.setVisibility(View.VISIBLE);
                            answerHintView9.setVisibility(View.VISIBLE);
                        } else {
                            correctMarkView9.setVisibility(View.VISIBLE);
                            correctCount+=1;
                        }
                    } else {
                        correctMarkView9.setVisibility(View.VISIBLE);
                        correctCount+=1;
                    }

                    // Sentence 10 is the last graded item; once it is done, correctCount holds the
                    // total for all ten sentences.
                    String data19 = EditTextReader.read(answerInput10);
                    boolean match19 = AnswerMatcher.matches(correctAnswer10, data19);
                    if (!match19) {
                        String data20 = EditTextReader.read(answerInput10);
                        boolean match20 = AnswerMatcher.matches(altAnswer10, data20);
                        if (!match20) {
                            wrongMarkView10.setVisibility(View.VISIBLE);
                            answerHintView10.setVisibility(View.VISIBLE);
                        } else {
                            correctMarkView10.setVisibility(View.VISIBLE);
                            correctCount+=1;
                        }
                    } else {
                        correctMarkView10.setVisibility(View.VISIBLE);
                        correctCount+=1;
                    }

                    // Every sentence is either correct or wrong, so with 7 correct the wrong count
                    // is 10 - 7 = 3 and the score is 7 * 10 = 70; the score runs from 0 to 100 in
                    // steps of 10.
                    wrongCount = 10 - correctCount;
                    score = correctCount * 10;

                    // Each StringBuilder starts from ": " and is handed to ScoreTextWriter
                    // together with the value and the TextView it writes into.
                    StringBuilder correctText = android.support.v4.media.a_2.a(": ");
                    ScoreTextWriter.write(correctCount, correctText, correctCountView);
                    StringBuilder wrongText = android.support.v4.media.a_2.a(": ");
                    ScoreTextWriter.write(wrongCount, wrongText, wrongCountView);
                    StringBuilder scoreLabel = android.support.v4.media.a_2.a(": ");
                    ScoreTextWriter.write(score, scoreLabel, scoreView);

                    // mengubah skor menjadi string tiga digit sebelum disimpan ke database
                    if (score < 10) {
                        scoreText = "00" + score;
                    } else if (score >= 100) {
                        scoreText = String.valueOf(score);
                    } else {
                        scoreText = "0" + score;
                    }

                    // cek nilai dan menyimpan ke database
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Only a strictly higher score is saved, so repeating the
                                    // stored best score leaves the row unchanged. With no stored
                                    // row, highScore is 0 and any score from 10 upward is written.
                                    if (highScore < score) {
                                        // scoreText was set before the runnable was posted, so the
                                        // saved string matches the score shown in the result
                                        // panel.
                                        String newScore = scoreText;
                                        // A fresh helper replaces the one from onCreate so that a
                                        // writable database can be opened and then closed once the
                                        // save is done.
                                        dbHelper = new ScoreDatabase(context);
                                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                                        // lessonId is passed twice and the score goes in as the
                                        // padded string rather than the int.
                                        dbHelper.saveScore(lessonId, lessonId, newScore, db);
                                        // Closing the helper after the single write releases the
                                        // writable database handle opened just above.
                                        dbHelper.close();
                                    }
                                }
                            }, 700L);
                        }
                    });
                }
            }
        });

        // The close button becomes visible only after grading, so finishing the activity is
        // possible only once the result has been shown.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // load iklan
        try {
            // find the ad container and start loading an ad
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            // The view is created with the activity as its context and is later added to the
            // adView container.
            e1.e_2 mAdView = new e1.e_2(this);
            d_2 adSize = d_2.j;
            mAdView.setAdSize(adSize);
            // The banner_id string resource is not used as the ad unit id itself; it only serves
            // as the input from which the decryption key is derived.
            String adUnitID = getString(R.string.banner_id);

            // dekripsi ad unit id
            String g = adUnitID;
            // SHA-256 of the UTF-8 bytes of the resource string gives 32 bytes, which
            // SecretKeySpec turns into a 256-bit AES key.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = g.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            key = sha.digest();
            SecretKeySpec aesKey = new SecretKeySpec(key, "AES");
            // The cipher is initialised only for decryption with the derived key; if the resource
            // text differs from the one the constant was encrypted with, doFinal throws and the
            // catch below handles it.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, aesKey);
            String adUnitID2 = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";
            // The constant is Base64-decoded first and the resulting bytes are decrypted; the
            // plaintext is turned into a String and passed to setAdUnitId.
            byte[] decryptedVal = cipher.doFinal(Base64.decode(adUnitID2, Base64.DEFAULT));
            String adUnitID3 = new String(decryptedVal);

            mAdView.setAdUnitId(adUnitID3);
            // The request object built here is passed to mAdView.a, after both the size and the ad
            // unit id have been set on the view.
            e1.c_2 adRequest = new e1.c_2.a_2().a();
            mAdView.a(adRequest);
            // The ad view fills the container's width and wraps its content's height; FILL_PARENT
            // has the same value as MATCH_PARENT.
            layout.addView(mAdView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // Any exception from the lookup, the key derivation, the decryption or the ad setup
            // ends up here; it is only printed, so the activity stays open with no ad.
            e.printStackTrace();
        }
    }
}
