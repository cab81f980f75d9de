/*
 * Runs a ten-question Present Continuous exercise for lesson "015" and keeps the best score for
 * that lesson in ScoreDatabase. onCreate binds the views and hides the answer keys, right/wrong
 * marks, result panel and close button. It reads the stored score and fills in the question and
 * key texts. The check button grades only once EmptyFieldChecker finds no input equal to the empty
 * string. Grading locks the inputs, marks each answer, shows the counts and score, and 700 ms
 * later writes the score if it beats the stored one. A banner ad is set up last, inside its own
 * try block.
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

import base.BaseActivity;

import ads.AdSize;

import java.security.Key;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import util.AnswerMatcher;
import util.CursorIntReader;
import util.EditTextReader;
import util.EmptyFieldChecker;
import util.ScoreDatabase;
import util.ScoreTextWriter;

/**
 * Every piece of state is a public field set up in onCreate and then read by the click listeners
 * and delayed runnables below, so a field's value depends on how far onCreate and grading have
 * run.
 */
public class Latihan015Activity extends BaseActivity {

    //Untuk DataBase Operations
    public String lessonId   = "015";
    /**
     * Set when the activity is constructed, so it refers to this activity; the delayed save uses
     * it to open a second ScoreDatabase.
     */
    public Context appContext= this;
    /**
     * Result of queryScore in onCreate; only its first row is read, to seed savedScore.
     */
    public Cursor dbCursor;
    /**
     * Opened in onCreate for the read and replaced by a new instance inside the delayed save,
     * which closes that new one after writing.
     */
    public ScoreDatabase dbHelper;

    /**
     * Best score already stored for lessonId; it stays at the int default 0 when the query returns
     * no row, so any score above 0 will then be written.
     */
    public int savedScore;
    /**
     * Zero-padded three-character form of score that is passed to updateScore, for example "070".
     */
    public String scoreText;

    /**
     * Filled only by the single grading pass; the check button is hidden after that pass, so the
     * counts are never added to twice.
     */
    public int correctCount=0, wrongCount=0, score=0;

    /**
     * Panel holding the correct count, wrong count and score views; it is hidden until grading
     * runs.
     */
    public LinearLayout resultLayout;
    /**
     * Tick images, one per question, shown when that question is marked correct.
     */
    public ImageView correctMark1, correctMark2, correctMark3, correctMark4, correctMark5;
    public ImageView correctMark6, correctMark7, correctMark8, correctMark9, correctMark10;
    /**
     * Cross images, one per question, shown together with the matching answer key when that
     * question is marked wrong.
     */
    public ImageView wrongMark1, wrongMark2, wrongMark3, wrongMark4, wrongMark5;
    public ImageView wrongMark6, wrongMark7, wrongMark8, wrongMark9, wrongMark10;
    /**
     * answerViewN shows the key for question N; each one stays hidden unless question N is marked
     * wrong.
     */
    public TextView instructionView, answerView1, answerView2, answerView3, answerView4, answerView5;
    public TextView answerView6, answerView7, answerView8, answerView9, answerView10;
    /**
     * Labels that receive the trimmed question prompts in onCreate.
     */
    public TextView questionView1, questionView2, questionView3, questionView4, questionView5;
    public TextView questionView6, questionView7, questionView8, questionView9, questionView10;
    /**
     * Targets that ScoreTextWriter fills once grading finishes.
     */
    public TextView correctCountView, wrongCountView, scoreView;
    /**
     * checkButton grades and then hides itself; closeButton appears only after grading and
     * finishes the activity.
     */
    public Button checkButton, closeButton;
    /**
     * The learner's answers; each is disabled after grading, so the answers that were graded stay
     * on screen.
     */
    public EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5;
    public EditText answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;

    /**
     * The leading and trailing tabs are removed by trim() before display, while the tab inside the
     * text stays.
     */
    public String instructionText = "\tLengkapi kalimat di bawah ini menjadi kalimat tanya Present Continuous!\n\nExample:\n......the newspaper? (he/to read)\n\nAnswer:\nIs he reading\t";
    /**
     * Prompts for questions 1–10, trimmed before display; the number in the name matches the
     * answerInput, answerText and mark views of the same number.
     */
    public String questionText1 = "..... in the lake? (Lisa/to swim)\t";
    public String questionText2 = "..... your brother? (you/to help)\t";
    public String questionText3 = "..... a museum? (he/to visit)\t";
    public String questionText4 = "..... her T-shirt? (Doris/to wash)\t";
    public String questionText5 = "..... home? (they/to run)\t";
    public String questionText6 = "..... to the radio? (Henry/to listen)\t";
    public String questionText7 = "..... the buckets? (the boys/to carry)\t";
    public String questionText8 = "..... the string of the kite? (she/to hold)\t";
    public String questionText9 = "..... breakfast? (we/to make)\t";
    public String questionText10 = "..... the computer? (Ron and Fred/to check) \t";
    /**
     * Keys passed to AnswerMatcher.matches as they are, including any trailing space and tab; the
     * trimmed copies are only for display in answerViewN.
     */
    public String answerText1 = "Is Lisa swimming \t";
    public String answerText2 = "Are you helping\t";
    public String answerText3 = "Is he visiting\t";
    public String answerText4 = "Is Doris washing \t";
    public String answerText5 = "Are they running\t";
    public String answerText6 = "Is Henry listening\t";
    public String answerText7 = "Are the boys carrying\t";
    public String answerText8 = "Is she holding\t";
    public String answerText9 = "Are we making\t";
    public String answerText10 = "Are Ron and Fred checking\t";

    //beberapa alternatif jawaban yang benar
    public String altAnswerText1 = "Is Lisa swimming \t";
    /**
     * Each altAnswerTextN is tried only after answerTextN fails for question N, and a match there
     * counts the same as a match with the main key.
     */
    public String altAnswerText2 = "Are you helping\t";
    public String altAnswerText3 = "Is he visiting\t";
    public String altAnswerText4 = "Is Doris washing \t";
    public String altAnswerText5 = "Are they running\t";
    public String altAnswerText6 = "Is Henry listening\t";
    public String altAnswerText7 = "Are the boys carrying\t";
    public String altAnswerText8 = "Is she holding\t";
    public String altAnswerText9 = "Are we making\t";
    public String altAnswerText10 = "Are Ron and Fred checking\t";

    /**
     * The views must be bound and hidden before the texts are set and the listeners attached,
     * because both listeners use these fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every id looked up below must exist in this layout, or the later calls on that field
        // throw.
        setContentView(R.layout.activity_latihan001);

        // Binds instruction, question and key labels, the three result labels, both mark sets,
        // both buttons, the ten inputs and the result panel, in that order.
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
        answerView1 = (TextView) findViewById(R.id.isi1);
        answerView2 = (TextView) findViewById(R.id.isi2);
        answerView3 = (TextView) findViewById(R.id.isi3);
        answerView4 = (TextView) findViewById(R.id.isi4);
        answerView5 = (TextView) findViewById(R.id.isi5);
        answerView6 = (TextView) findViewById(R.id.isi6);
        answerView7 = (TextView) findViewById(R.id.isi7);
        answerView8 = (TextView) findViewById(R.id.isi8);
        answerView9 = (TextView) findViewById(R.id.isi9);
        answerView10 = (TextView) findViewById(R.id.isi10);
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
        correctMark1 = (ImageView) findViewById(R.id.image_benar1);
        correctMark2 = (ImageView) findViewById(R.id.image_benar2);
        correctMark3 = (ImageView) findViewById(R.id.image_benar3);
        correctMark4 = (ImageView) findViewById(R.id.image_benar4);
        correctMark5 = (ImageView) findViewById(R.id.image_benar5);
        correctMark6 = (ImageView) findViewById(R.id.image_benar6);
        correctMark7 = (ImageView) findViewById(R.id.image_benar7);
        correctMark8 = (ImageView) findViewById(R.id.image_benar8);
        correctMark9 = (ImageView) findViewById(R.id.image_benar9);
        correctMark10 = (ImageView) findViewById(R.id.image_benar10);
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

        // Answer keys start hidden, and grading shows only the keys of wrong answers.
        answerView1.setVisibility(View.GONE);
        answerView2.setVisibility(View.GONE);
        answerView3.setVisibility(View.GONE);
        answerView4.setVisibility(View.GONE);
        answerView5.setVisibility(View.GONE);
        answerView6.setVisibility(View.GONE);
        answerView7.setVisibility(View.GONE);
        answerView8.setVisibility(View.GONE);
        answerView9.setVisibility(View.GONE);
        answerView10.setVisibility(View.GONE);

        // Both mark sets start hidden, so after grading exactly one mark is visible for each
        // question.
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

        // The result panel and close button stay hidden until a full grading pass, which also
        // hides checkButton.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);

        //Operasi Database:
        dbHelper = new ScoreDatabase(getApplicationContext());
        // The stored score is read once here; savedScore is not refreshed after a later save in
        // this activity.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Looks up lessonId's row; when the cursor is empty moveToFirst returns false and
        // savedScore keeps 0.
        dbCursor = dbHelper.queryScore(db, lessonId);
        if (dbCursor.moveToFirst()){
            // Reads column index 1 of the first row through CursorIntReader, passing 0 as its last
            // argument.
            savedScore = CursorIntReader.readInt(dbCursor, 1, 0);
        }
        //////////////////////////////

        instructionView.setText(instructionText.trim());
        // trim() removes the padding tabs and spaces, so "..... home? (they/to run)\t" is shown
        // without the trailing tab.
        questionView1.setText(questionText1.trim());
        questionView2.setText(questionText2.trim());
        questionView3.setText(questionText3.trim());
        questionView4.setText(questionText4.trim());
        questionView5.setText(questionText5.trim());
        questionView6.setText(questionText6.trim());
        questionView7.setText(questionText7.trim());
        questionView8.setText(questionText8.trim());
        questionView9.setText(questionText9.trim());
        questionView10.setText(questionText10.trim());
        // The keys are set now but stay hidden until grading reveals the ones for wrong answers.
        answerView1.setText(answerText1.trim());
        answerView2.setText(answerText2.trim());
        answerView3.setText(answerText3.trim());
        answerView4.setText(answerText4.trim());
        answerView5.setText(answerText5.trim());
        answerView6.setText(answerText6.trim());
        answerView7.setText(answerText7.trim());
        answerView8.setText(answerText8.trim());
        answerView9.setText(answerText9.trim());
        answerView10.setText(answerText10.trim());

        // Each tap first checks the inputs in order 1 to 10 and stops at the first empty one, so
        // at most one toast appears and nothing is graded or saved on that tap.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //confirm answers
                if(EmptyFieldChecker.textEquals(answerInput1, "")) {
                    // Toast text is Indonesian and names the question number still empty; the same
                    // pattern repeats for questions 2 to 10.
                    Toast.makeText(Latihan015Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(EmptyFieldChecker.textEquals(answerInput2, "")) {
                    Toast.makeText(Latihan015Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(EmptyFieldChecker.textEquals(answerInput3, "")) {
                    Toast.makeText(Latihan015Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(EmptyFieldChecker.textEquals(answerInput4, "")) {
                    Toast.makeText(Latihan015Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(EmptyFieldChecker.textEquals(answerInput5, "")) {
                    Toast.makeText(Latihan015Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(EmptyFieldChecker.textEquals(answerInput6, "")) {
                    Toast.makeText(Latihan015Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(EmptyFieldChecker.textEquals(answerInput7, "")) {
                    Toast.makeText(Latihan015Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(EmptyFieldChecker.textEquals(answerInput8, "")) {
                    Toast.makeText(Latihan015Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(EmptyFieldChecker.textEquals(answerInput9, "")) {
                    Toast.makeText(Latihan015Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(EmptyFieldChecker.textEquals(answerInput10, "")) {
                    // This is the last check; reaching the else below means none of the ten inputs
                    // matched the empty string.
                    Toast.makeText(Latihan015Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                }
                else {
                    // Showing the results and hiding checkButton at the same time means grading
                    // can run only once for each activity instance.
                    resultLayout.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    checkButton.setVisibility(View.GONE);
                    // Disabling the inputs keeps the graded answers fixed while they are shown
                    // beside the marks and keys.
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

                    // Question 1 is matched against answerText1 and then, if that fails, against
                    // altAnswerText1 after reading the same input again. A match on either key
                    // shows the tick and adds one to correctCount, and failing both shows the
                    // cross and the key.
                    String userAnswer1 = EditTextReader.readText(answerInput1);
                    // The order of AnswerMatcher arguments is key first, then the learner's text;
                    // questions 2 to 10 keep that order.
                    if (AnswerMatcher.matches(answerText1, userAnswer1)) {
                        correctMark1.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        // The input is read a second time for the alternative key; nothing between
                        // the two reads changes the field, since it was disabled above.
                        String userAnswerAlt1 = EditTextReader.readText(answerInput1);
                        if (AnswerMatcher.matches(altAnswerText1, userAnswerAlt1)) {
                            correctMark1.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                        else {
                            // A wrong answer shows both the cross and the answer key, so the
                            // learner sees the expected text next to their own.
                            wrongMark1.setVisibility(View.VISIBLE);
                            answerView1.setVisibility(View.VISIBLE);
                        }
                    }

                    // Questions 2 to 10 repeat the question 1 pattern with their own numbered
                    // fields; changing one block does not change the others.
                    String userAnswer2 = EditTextReader.readText(answerInput2);
                    if (AnswerMatcher.matches(answerText2, userAnswer2)) {
                        correctMark2.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        String userAnswerAlt2 = EditTextReader.readText(answerInput2);
                        if (AnswerMatcher.matches(altAnswerText2, userAnswerAlt2)) {
                            correctMark2.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                        else {
                            wrongMark2.setVisibility(View.VISIBLE);
                            answerView2.setVisibility(View.VISIBLE);
                        }
                    }

                    String userAnswer3 = EditTextReader.readText(answerInput3);
                    if (AnswerMatcher.matches(answerText3, userAnswer3)) {
                        correctMark3.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        String userAnswerAlt3 = EditTextReader.readText(answerInput3);
                        if (AnswerMatcher.matches(altAnswerText3, userAnswerAlt3)) {
                            correctMark3.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                        else {
                            wrongMark3.setVisibility(View.VISIBLE);
                            answerView3.setVisibility(View.VISIBLE);
                        }
                    }

                    String userAnswer4 = EditTextReader.readText(answerInput4);
                    if (AnswerMatcher.matches(answerText4, userAnswer4)) {
                        correctMark4.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        String userAnswerAlt4 = EditTextReader.readText(answerInput4);
                        if (AnswerMatcher.matches(altAnswerText4, userAnswerAlt4)) {
                            correctMark4.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                        else {
                            wrongMark4.setVisibility(View.VISIBLE);
                            answerView4.setVisibility(View.VISIBLE);
                        }
                    }

                    String userAnswer5 = EditTextReader.readText(answerInput5);
                    if (AnswerMatcher.matches(answerText5, userAnswer5)) {
                        correctMark5.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        String userAnswerAlt5 = EditTextReader.readText(answerInput5);
                        if (AnswerMatcher.matches(altAnswerText5, userAnswerAlt5)) {
                            correctMark5.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                        else {
                            wrongMark5.setVisibility(View.VISIBLE);
                            answerView5.setVisibility(View.VISIBLE);
                        }
                    }

                    String userAnswer6 = EditTextReader.readText(answerInput6);
                    if (AnswerMatcher.matches(answerText6, userAnswer6)) {
                        correctMark6.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        String userAnswerAlt6 = EditTextReader.readText(answerInput6);
                        if (AnswerMatcher.matches(altAnswerText6, userAnswerAlt6)) {
                            correctMark6.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                        else {
                            wrongMark6.setVisibility(View.VISIBLE);
                            answerView6.setVisibility(View.VISIBLE);
                        }
                    }

                    String userAnswer7 = EditTextReader.readText(answerInput7);
                    if (AnswerMatcher.matches(answerText7, userAnswer7)) {
                        correctMark7.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        String userAnswerAlt7 = EditTextReader.readText(answerInput7);
                        if (AnswerMatcher.matches(altAnswerText7, userAnswerAlt7)) {
                            correctMark7.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                        else {
                            wrongMark7.setVisibility(View.VISIBLE);
                            answerView7.setVisibility(View.VISIBLE);
                        }
                    }

                    String userAnswer8 = EditTextReader.readText(answerInput8);
                    if (AnswerMatcher.matches(answerText8, userAnswer8)) {
                        correctMark8.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        String userAnswerAlt8 = EditTextReader.readText(answerInput8);
                        if (AnswerMatcher.matches(altAnswerText8, userAnswerAlt8)) {
                            correctMark8.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                        else {
                            wrongMark8.setVisibility(View.VISIBLE);
                            answerView8.setVisibility(View.VISIBLE);
                        }
                    }

                    String userAnswer9 = EditTextReader.readText(answerInput9);
                    if (AnswerMatcher.matches(answerText9, userAnswer9)) {
                        correctMark9.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        String userAnswerAlt9 = EditTextReader.readText(answerInput9);
                        if (AnswerMatcher.matches(altAnswerText9, userAnswerAlt9)) {
                            correctMark9.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                        else {
                            wrongMark9.setVisibility(View.VISIBLE);
                            answerView9.setVisibility(View.VISIBLE);
                        }
                    }

                    // The last block; after it, correctCount is between 0 and 10.
                    String userAnswer10 = EditTextReader.readText(answerInput10);
                    if (AnswerMatcher.matches(answerText10, userAnswer10)) {
                        correctMark10.setVisibility(View.VISIBLE);
                        correctCount++;
                    }
                    else {
                        String userAnswerAlt10 = EditTextReader.readText(answerInput10);
                        if (AnswerMatcher.matches(altAnswerText10, userAnswerAlt10)) {
                            correctMark10.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                        else {
                            wrongMark10.setVisibility(View.VISIBLE);
                            answerView10.setVisibility(View.VISIBLE);
                        }
                    }

                    // Every question adds either to correctCount or to the wrong branch, so the
                    // two counts add up to 10; for example 7 correct gives 3 wrong.
                    wrongCount = 10 - correctCount;
                    // Each question is worth 10 points, so the score runs from 0 to 100; for
                    // example 7 correct gives 70.
                    score = correctCount*10;

                    // each label gets ": " followed by its number
                    StringBuilder correctLabel = android.support.v4.media.a_2.a(": ");
                    // ScoreTextWriter gets the number, the builder from the line above and the
                    // view it should fill; the same call pattern repeats for wrongCount and score.
                    ScoreTextWriter.writeScore(correctCount, correctLabel, correctCountView);
                    StringBuilder wrongLabel = android.support.v4.media.a_2.a(": ");
                    ScoreTextWriter.writeScore(wrongCount, wrongLabel, wrongCountView);
                    StringBuilder scoreLabel = android.support.v4.media.a_2.a(": ");
                    ScoreTextWriter.writeScore(score, scoreLabel, scoreView);

                    //Operasi Database:
                    //if score > savedScore, save this score as score for lesson with lessonId
                    if (score < 10){
                        // The score is padded to three characters: 0 gives "000", 70 gives "070"
                        // and 100 gives "100". Since score is always a multiple of 10, only 0
                        // takes this branch.
                        scoreText = "00" + score;
                    }
                    else if (score >= 100){
                        // Only a perfect score of 100 reaches this branch, and it already has
                        // three digits.
                        scoreText = String.valueOf(score);
                    }
                    else scoreText = "0" + score;


                    // The click listener already runs on the UI thread, so this runnable runs on
                    // that thread, and the Handler created inside it is bound to that thread's
                    // looper.
                    runOnUiThread((new Runnable() {
                        @Override
                        public void run() {
                            // The save is posted to run 700 ms after the click, after the results
                            // have been put on screen.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // A score that only ties or falls below the stored best is
                                    // never written; for example a stored 80 with a new 70 leaves
                                    // the row as it is.
                                    if (savedScore < score){
                                        // A new ScoreDatabase is made from appContext and replaces
                                        // dbHelper before the writable database is taken from it.
                                        SQLiteDatabase executor = (dbHelper = new ScoreDatabase(appContext)).getWritableDatabase();
                                        // lessonId goes in both identifying arguments, with the
                                        // padded scoreText and the writable database opened above.
                                        dbHelper.updateScore(lessonId, lessonId, scoreText, executor);
                                        // Closes the helper created for this write; the cursor
                                        // from onCreate is left as it is.
                                        dbHelper.close();
                                    }
                                }
                            }, 700);
                        }

                    }));
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the activity; the 700 ms save was posted when grading ran.
                finish();
            }
        });

        ////////////////////////////////////////BANNER////////////////////////////////////////

        try {
            // The banner container must be a LinearLayout with id adView; if the lookup or cast
            // fails, the catch below skips the banner.
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);

            // The ad view is created in code and given the banner size before it is added to the
            // layout.
            final ads.AdView mAdView = new ads.AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // The banner_id string resource is not used as the ad unit id here; it is the input
            // from which the decryption key is derived.
            String encodedKey = getString(R.string.banner_id);


            MessageDigest sha;
            // The key is the SHA-256 digest of the resource's UTF-8 bytes, 32 bytes long, used as
            // an AES key.
            sha = MessageDigest.getInstance("SHA-256");
            byte[] key = sha.digest(encodedKey.getBytes("UTF-8"));
            Key k = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            // The cipher is set to decrypt, using the JDK default mode and padding for the plain
            // "AES" name.
            cipher.init(Cipher.DECRYPT_MODE, k);
            // The Base64 text is decoded to bytes and then decrypted in one doFinal call; a wrong
            // key or bad padding throws, and the catch below handles it.
            byte[] plainText =
                    cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT));

            // The decrypted bytes are turned into a String using the platform default charset and
            // set as the ad unit id.
            mAdView.setAdUnitId(new String(plainText));
            // The request is built with no extra options and loaded into the ad view.
            ads.AdRequest adRequest = new ads.AdRequest.AdRequestBuilder()
                    .build();
            mAdView.loadAd(adRequest);
            // The banner fills the container's width, and its height wraps its content.
            layout.addView(mAdView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));


        } catch (Exception ex) {
            // Any failure while setting up the banner is only printed; the exercise set up earlier
            // in onCreate keeps working without the ad.
            ex.printStackTrace();
        }

        //////////////////////////////////////BANNER//////////////////////////////////////////////
    }

}
