/*
 * Runs a ten-item fill-in exercise on negative sentences, then grades it and stores the best
 * score. onCreate binds every view, hides the result parts, reads the score already stored for
 * lesson "013", and shows the trimmed questions and answers. The check button first demands that
 * all ten fields be filled, then marks each one right or wrong, fills in the counts and score, and
 * locks the inputs. After a 700 ms delay, it writes a three-digit score string to the database,
 * but only if it beats the stored one. A banner view is also set up, with its unit id decrypted at
 * run time.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import e.h;

import e1.c_2;
import e1.d_2;
import e1.e_2;

import database.AnswerMatcher;
import database.CursorIntReader;
import database.EditTextReader;
import database.EmptyFieldChecker;
import database.ScoreDatabase;
import database.ScoreTextWriter;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Everything lives in public fields of this one class, so onCreate and the two click listeners
 * share state such as correctCount, score, savedScore and dbHelper.
 */
public class Latihan013Activity extends h {

    /**
     * Kept so the delayed save can open the database from inside nested anonymous Runnables, where
     * "this" would mean the Runnable.
     */
    public Context context = this;

    /**
     * Used as the database key both when reading the stored score and when writing a new one, so
     * it must match the row for this lesson.
     */
    public String lessonId = "013"; // id lesson ini

    /**
     * savedScore keeps its default of 0 if the query returns no row, so any nonzero score is then
     * saved. correctCount starts at 0 and is only raised during the single full check.
     */
    public int savedScore,score, correctCount, wrongCount;

    /**
     * Slot n of the wrong and right image sets belongs to question n. Both sets start hidden, and
     * grading reveals exactly one image per question.
     */
    public ImageView wrongImage1, wrongImage2, wrongImage3, wrongImage4, wrongImage5, wrongImage6, wrongImage7, wrongImage8, wrongImage9, wrongImage10;
    public ImageView correctImage1, correctImage2, correctImage3, correctImage4, correctImage5, correctImage6, correctImage7, correctImage8, correctImage9, correctImage10;

    public TextView instructionView, correctCountView, wrongCountView, scoreView, questionView1, questionView2, questionView3, questionView4, questionView5, questionView6, questionView7, questionView8, questionView9, questionView10;
    /**
     * Each answerView holds the trimmed expected answer and is shown only for a question graded
     * wrong.
     */
    public TextView answerView1, answerView2, answerView3, answerView4, answerView5, answerView6, answerView7, answerView8, answerView9, answerView10;
    /**
     * Holds the count and score views. It is hidden until a complete check succeeds.
     */
    public LinearLayout resultLayout;
    /**
     * The text the user types for each question. The fields are disabled once grading runs, so
     * answers cannot change after scoring.
     */
    public EditText inputAnswer1, inputAnswer2, inputAnswer3, inputAnswer4, inputAnswer5, inputAnswer6, inputAnswer7, inputAnswer8, inputAnswer9, inputAnswer10;

    public Button checkButton;
    public Button closeButton;

    /**
     * Created in onCreate for the read, then replaced by a new instance inside the delayed save.
     */
    public ScoreDatabase dbHelper;
    /**
     * Holds the query result for this lesson's stored score. It is only read through moveToFirst
     * and column index 1.
     */
    public Cursor cursor;

    /**
     * Set during grading to the score padded to three digits, such as "070", and written by the
     * delayed save.
     */
    public String scoreText;

    /**
     * The question and answer strings carry trailing tabs or spaces. Display trims them, but
     * grading passes the untrimmed strings to AnswerMatcher.
     */
    public String instructionText = "Lengkapi kalimat di bawah ini menjadi kalimat negatif Present Continuous!\t";

    public String questionText1 = "The children ..... questions. (not/to ask)\t";
    /**
     * Each question has a primary answer and an alternative. Grading tries the primary first and
     * then the alternative, and either one counts as correct.
     */
    public String correctAnswer1 = "are not asking \t";
    public String altAnswer1 = "are not asking \t";

    public String questionText2 = "Nick ..... to the gym. (not/to go)\t";
    public String correctAnswer2 = "is not going\t";
    public String altAnswer2 = "is not going\t";

    public String questionText3 = "I ..... the door. (not/to open)\t";
    public String correctAnswer3 = "am not opening\t";
    public String altAnswer3 = "am not opening\t";

    public String questionText4 = "He ..... jokes. (not/to tell)\t";
    public String correctAnswer4 = "is not telling \t";
    public String altAnswer4 = "is not telling \t";

    public String questionText5 = "The baby ..... now. (not/to cry)\t";
    public String correctAnswer5 = "is not crying\t";
    public String altAnswer5 = "is not crying\t";

    public String questionText6 = "We ..... a farm. (not/to visit)\t";
    public String correctAnswer6 = "are not visiting\t";
    public String altAnswer6 = "are not visiting\t";

    public String questionText7 = "They ..... the phone. (not/to answer)\t";
    public String correctAnswer7 = "are not answering \t";
    public String altAnswer7 = "are not answering \t";

    public String questionText8 = "Gerry, Joe and Boris ..... hamburgers. (not/to eat)\t";
    public String correctAnswer8 = "are not eating \t";
    public String altAnswer8 = "are not eating \t";

    public String questionText9 = "My teacher ..... at the bus stop. (not/to wait)\t";
    public String correctAnswer9 = "is not waiting \t";
    public String altAnswer9 = "is not waiting \t";

    public String questionText10 = "The rabbit ..... over the fence. (not/to climb)\t";
    public String correctAnswer10 = "is not climbing\t";
    public String altAnswer10 = "is not climbing\t";

    /**
     * The order matters: views must be bound before they are hidden or filled, and the stored
     * score must be loaded before any save compares against it.
     */
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Every id looked up below (soal1-10, isi1-10, jawaban1-10, image_benar/salah1-10, and so
        // on) must exist in this layout, or findViewById returns null and the later setVisibility
        // calls throw.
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
        checkButton= (Button) findViewById(R.id.btn_periksa);
        closeButton = (Button) findViewById(R.id.btn_close);
        inputAnswer1 = (EditText) findViewById(R.id.jawaban1);
        inputAnswer2 = (EditText) findViewById(R.id.jawaban2);
        inputAnswer3 = (EditText) findViewById(R.id.jawaban3);
        inputAnswer4 = (EditText) findViewById(R.id.jawaban4);
        inputAnswer5 = (EditText) findViewById(R.id.jawaban5);
        inputAnswer6 = (EditText) findViewById(R.id.jawaban6);
        inputAnswer7 = (EditText) findViewById(R.id.jawaban7);
        inputAnswer8 = (EditText) findViewById(R.id.jawaban8);
        inputAnswer9 = (EditText) findViewById(R.id.jawaban9);
        inputAnswer10 = (EditText) findViewById(R.id.jawaban10);
        resultLayout = (LinearLayout) findViewById(R.id.layout_hasil);

        // layout tertentu di sembunyikan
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
        // Only the check button and the input fields stay visible at first. The close button and
        // results appear only after a successful check.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);

        // -------------- SELECT --------------
        dbHelper = new ScoreDatabase(getApplicationContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The query is keyed by lessonId. Only the first row is consulted, through moveToFirst.
        cursor = dbHelper.queryScore(db, lessonId);
        // memindahkan kursor ke baris pertama
        if (cursor.moveToFirst()) {
            // Reads column index 1 of that row as an int, passing 0 as the third argument. If
            // moveToFirst is false, this line is skipped and savedScore stays 0.
            savedScore = CursorIntReader.read(cursor, 1, 0);
        }

        // trim() removes the trailing tab and space from each string, so "are not asking \t" is
        // shown as "are not asking".
        instructionView.setText(instructionText.trim());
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
        // The expected answers are placed in their views now but stay hidden until a wrong grade
        // reveals them.
        answerView1.setText(correctAnswer1.trim());
        answerView2.setText(correctAnswer2.trim());
        answerView3.setText(correctAnswer3.trim());
        answerView4.setText(correctAnswer4.trim());
        answerView5.setText(correctAnswer5.trim());
        answerView6.setText(correctAnswer6.trim());
        answerView7.setText(correctAnswer7.trim());
        answerView8.setText(correctAnswer8.trim());
        answerView9.setText(correctAnswer9.trim());
        answerView10.setText(correctAnswer10.trim());

        // Each click either shows a toast naming the first empty field, or grades all ten and
        // saves. A successful grading hides this button, so the grading path runs at most once per
        // screen instance.
        checkButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String message;

                // The checks run in order, 1 to 10, so only the lowest-numbered empty field is
                // reported. For example, if fields 3 and 7 are empty, the message names question
                // 3.
                if (EmptyFieldChecker.isEmpty(inputAnswer1, "")) {
                    message = "Soal nomor 1 belum diisi";
                } else if (EmptyFieldChecker.isEmpty(inputAnswer2, "")) {
                    message = "Soal nomor 2 belum diisi";
                } else if (EmptyFieldChecker.isEmpty(inputAnswer3, "")) {
                    message = "Soal nomor 3 belum diisi";
                } else if (EmptyFieldChecker.isEmpty(inputAnswer4, "")) {
                    message = "Soal nomor 4 belum diisi";
                } else if (EmptyFieldChecker.isEmpty(inputAnswer5, "")) {
                    message = "Soal nomor 5 belum diisi";
                } else if (EmptyFieldChecker.isEmpty(inputAnswer6, "")) {
                    message = "Soal nomor 6 belum diisi";
                } else if (EmptyFieldChecker.isEmpty(inputAnswer7, "")) {
                    message = "Soal nomor 7 belum diisi";
                } else if (EmptyFieldChecker.isEmpty(inputAnswer8, "")) {
                    message = "Soal nomor 8 belum diisi";
                } else if (EmptyFieldChecker.isEmpty(inputAnswer9, "")) {
                    message = "Soal nomor 9 belum diisi";
                } else if (EmptyFieldChecker.isEmpty(inputAnswer10, "")) {
                    message = "Soal nomor 10 belum diisi";
                } else {

                    // tampilkan layout tertentu di sini
                    resultLayout.setVisibility(View.VISIBLE);
                    // Hiding the check button right away keeps a second click from grading again
                    // and adding to the field counters a second time.
                    closeButton.setVisibility(View.VISIBLE);
                    checkButton.setVisibility(View.GONE);

                    // matikan EditText
                    inputAnswer1.setEnabled(false);
                    // All ten fields are disabled before grading, so the text that is read is the
                    // text that gets scored.
                    inputAnswer2.setEnabled(false);
                    inputAnswer3.setEnabled(false);
                    inputAnswer4.setEnabled(false);
                    inputAnswer5.setEnabled(false);
                    inputAnswer6.setEnabled(false);
                    inputAnswer7.setEnabled(false);
                    inputAnswer8.setEnabled(false);
                    inputAnswer9.setEnabled(false);
                    inputAnswer10.setEnabled(false);

                    // ---------- mulai cek jawaban ----------
                    String userAnswer1 = EditTextReader.read(inputAnswer1);
                    // A match shows the check image and adds one. Otherwise the same field is read
                    // again and compared against the alternative answer.
                    if (AnswerMatcher.matches(correctAnswer1, userAnswer1)) {
                        correctImage1.setVisibility(View.VISIBLE);
                        ++correctCount;
                    } else {
                        String altUserAnswer1 = EditTextReader.read(inputAnswer1);
                        if (AnswerMatcher.matches(altAnswer1, altUserAnswer1)) {
                            correctImage1.setVisibility(View.VISIBLE);
                            ++correctCount;
                        } else {
                            // Both comparisons failed: show the cross image and reveal the
                            // expected answer under the question.
                            wrongImage1.setVisibility(View.VISIBLE);
                            answerView1.setVisibility(View.VISIBLE);
                        }
                    }

                    // Questions 2 through 10 repeat the same two-step match, each using its own
                    // fields and images.
                    String userAnswer2 = EditTextReader.read(inputAnswer2);
                    if (AnswerMatcher.matches(correctAnswer2, userAnswer2)) {
                        correctImage2.setVisibility(View.VISIBLE);
                        ++correctCount;
                    } else {
                        String altUserAnswer2 = EditTextReader.read(inputAnswer2);
                        if (AnswerMatcher.matches(altAnswer2, altUserAnswer2)) {
                            correctImage2.setVisibility(View.VISIBLE);
                            ++correctCount;
                        } else {
                            wrongImage2.setVisibility(View.VISIBLE);
                            answerView2.setVisibility(View.VISIBLE);
                        }
                    }

                    String userAnswer3 = EditTextReader.read(inputAnswer3);
                    if (AnswerMatcher.matches(correctAnswer3, userAnswer3)) {
                        correctImage3.setVisibility(View.VISIBLE);
                        ++correctCount;
                    } else {
                        String altUserAnswer3 = EditTextReader.read(inputAnswer3);
                        if (AnswerMatcher.matches(altAnswer3, altUserAnswer3)) {
                            correctImage3.setVisibility(View.VISIBLE);
                            ++correctCount;
                        } else {
                            wrongImage3.setVisibility(View.VISIBLE);
                            answerView3.setVisibility(View.VISIBLE);
                        }
                    }

                    String userAnswer4 = EditTextReader.read(inputAnswer4);
                    if (AnswerMatcher.matches(correctAnswer4, userAnswer4)) {
                        correctImage4.setVisibility(View.VISIBLE);
                        ++correctCount;
                    } else {
                        String altUserAnswer4 = EditTextReader.read(inputAnswer4);
                        if (AnswerMatcher.matches(altAnswer4, altUserAnswer4)) {
                            correctImage4.setVisibility(View.VISIBLE);
                            ++correctCount;
                        } else {
                            wrongImage4.setVisibility(View.VISIBLE);
                            answerView4.setVisibility(View.VISIBLE);
                        }
                    }

                    String userAnswer5 = EditTextReader.read(inputAnswer5);
                    if (AnswerMatcher.matches(correctAnswer5, userAnswer5)) {
                        correctImage5.setVisibility(View.VISIBLE);
                        ++correctCount;
                    } else {
                        String altUserAnswer5 = EditTextReader.read(inputAnswer5);
                        if (AnswerMatcher.matches(altAnswer5, altUserAnswer5)) {
                            correctImage5.setVisibility(View.VISIBLE);
                            ++correctCount;
                        } else {
                            wrongImage5.setVisibility(View.VISIBLE);
                            answerView5.setVisibility(View.VISIBLE);
                        }
                    }

                    String userAnswer6 = EditTextReader.read(inputAnswer6);
                    if (AnswerMatcher.matches(correctAnswer6, userAnswer6)) {
                        correctImage6.setVisibility(View.VISIBLE);
                        ++correctCount;
                    } else {
                        String altUserAnswer6 = EditTextReader.read(inputAnswer6);
                        if (AnswerMatcher.matches(altAnswer6, altUserAnswer6)) {
                            correctImage6.setVisibility(View.VISIBLE);
                            ++correctCount;
                        } else {
                            wrongImage6.setVisibility(View.VISIBLE);
                            answerView6.setVisibility(View.VISIBLE);
                        }
                    }

                    String userAnswer7 = EditTextReader.read(inputAnswer7);
                    if (AnswerMatcher.matches(correctAnswer7, userAnswer7)) {
                        correctImage7.setVisibility(View.VISIBLE);
                        ++correctCount;
                    } else {
                        String altUserAnswer7 = EditTextReader.read(inputAnswer7);
                        if (AnswerMatcher.matches(altAnswer7, altUserAnswer7)) {
                            correctImage7.setVisibility(View.VISIBLE);
                            ++correctCount;
                        } else {
                            wrongImage7.setVisibility(View.VISIBLE);
                            answerView7.setVisibility(View.VISIBLE);
                        }
                    }

                    String userAnswer8 = EditTextReader.read(inputAnswer8);
                    if (AnswerMatcher.matches(correctAnswer8, userAnswer8)) {
                        correctImage8.setVisibility(View.VISIBLE);
                        ++correctCount;
                    } else {
                        String altUserAnswer8 = EditTextReader.read(inputAnswer8);
                        if (AnswerMatcher.matches(altAnswer8, altUserAnswer8)) {
                            correctImage8.setVisibility(View.VISIBLE);
                            ++correctCount;
                        } else {
                            wrongImage8.setVisibility(View.VISIBLE);
                            answerView8.setVisibility(View.VISIBLE);
                        }
                    }

                    String userAnswer9 = EditTextReader.read(inputAnswer9);
                    if (AnswerMatcher.matches(correctAnswer9, userAnswer9)) {
                        correctImage9.setVisibility(View.VISIBLE);
                        ++correctCount;
                    } else {
                        String altUserAnswer9 = EditTextReader.read(inputAnswer9);
                        if (AnswerMatcher.matches(altAnswer9, altUserAnswer9)) {
                            correctImage9.setVisibility(View.VISIBLE);
                            ++correctCount;
                        } else {
                            wrongImage9.setVisibility(View.VISIBLE);
                            answerView9.setVisibility(View.VISIBLE);
                        }
                    }

                    String userAnswer10 = EditTextReader.read(inputAnswer10);
                    if (AnswerMatcher.matches(correctAnswer10, userAnswer10)) {
                        correctImage10.setVisibility(View.VISIBLE);
                        ++correctCount;
                    } else {
                        String altUserAnswer10 = EditTextReader.read(inputAnswer10);
                        if (AnswerMatcher.matches(altAnswer10, altUserAnswer10)) {
                            correctImage10.setVisibility(View.VISIBLE);
                            ++correctCount;
                        } else {
                            wrongImage10.setVisibility(View.VISIBLE);
                            answerView10.setVisibility(View.VISIBLE);
                        }
                    }

                    // Every question adds at most one to correctCount, so wrongCount runs from 0
                    // to 10. For example, 7 correct gives wrongCount 3.
                    wrongCount = 10 - correctCount;
                    // Each question is worth 10 points, so the score is always a multiple of 10
                    // from 0 to 100. For example, 7 correct gives 70.
                    score = correctCount * 10;
                    // Each StringBuilder starts from ": ". ScoreTextWriter then receives the
                    // number, the builder and the target view for display.
                    StringBuilder correctBuilder = android.support.v4.media.a_2.a(": ");
                    ScoreTextWriter.write(correctCount, correctBuilder, correctCountView);
                    StringBuilder wrongBuilder = android.support.v4.media.a_2.a(": ");
                    ScoreTextWriter.write(wrongCount, wrongBuilder, wrongCountView);
                    StringBuilder scoreBuilder = android.support.v4.media.a_2.a(": ");
                    ScoreTextWriter.write(score, scoreBuilder, scoreView);

                    // Pads the score to three digits, so the stored string has a fixed width: 0
                    // becomes "000", 70 becomes "070", and 100 stays "100".
                    if (score < 10) {
                        scoreText = "00" + score;
                    } else if (score < 100) {
                        scoreText = "0" + score;
                    } else {
                        scoreText = String.valueOf(score);
                    }

                    // The click handler already runs on the UI thread, so this Runnable runs right
                    // away. Its job is to create the Handler on that thread's looper.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // A Handler made with no arguments binds to the current thread's
                            // looper, so the delayed save below also runs on the UI thread.
                            Handler handler = new Handler();
                            // Waits 700 milliseconds before deciding whether to write the score.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Saves only a strict improvement. With savedScore 70, a new
                                    // 70 is not written, but 80 is. With no stored row, savedScore
                                    // is 0, so any score of 10 or more is written.
                                    if (savedScore < score) {
                                        dbHelper = new ScoreDatabase(context);
                                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                                        // Passes lessonId twice, along with the padded string, not
                                        // the int score.
                                        dbHelper.updateScore(lessonId, lessonId, scoreText, db);
                                        // The helper is closed only on this write path, after the
                                        // update has finished.
                                        dbHelper.close();
                                    }
                                }

                            }, 700);
                        }
                    });

                    // Leaves the handler after a successful grading, so the toast below shows only
                    // when some field was empty, which is the only case that assigns message.
                    return;
                }
                // Toast.LENGTH_LONG keeps the "not filled yet" message on screen longer than the
                // short default.
                Toast.makeText(Latihan013Activity.this, message, Toast.LENGTH_LONG).show();
            }
        });

        // listener tombol selesai
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Ends the screen. Any delayed save already posted is not cancelled here and still
                // runs.
                finish();
            }
        });

        // banner admob
        try {
            // The banner is added into the container with id adView. If that id is missing, the
            // resulting exception is caught below.
            LinearLayout layoutAd = (LinearLayout) findViewById(R.id.adView);
            // The view is built with this screen as its context and given a fixed size constant
            // before its unit id is set.
            e_2 adView = new e_2(this);
            adView.setAdSize(d_2.j);
            // the ad unit id is stored AES-encrypted; the key is the SHA-256 of banner_id
            String bannerId = getString(R.string.banner_id);
            // Hashes the UTF-8 bytes of the banner_id string resource. SHA-256 always yields 32
            // bytes, so the key is 256 bits long.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bannerBytes = bannerId.getBytes("UTF-8");
            digest.update(bannerBytes, 0, bannerBytes.length);
            byte[] keyBytes = digest.digest();
            // The raw digest is used directly as the AES key bytes, so changing the banner_id
            // resource changes the key.
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            // A plain "AES" transformation uses the provider's default mode and padding.
            // Decryption only works if the stored ciphertext was made with those same defaults and
            // this key.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // The Base64 text is decoded to bytes and then decrypted in one doFinal call. A wrong
            // key or corrupt input throws here and skips the rest of the banner setup.
            byte[] adUnitBytes = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp",
                    Base64.DEFAULT));
            // new String(byte[]) uses the platform default charset, which is UTF-8 on this
            // platform.
            adView.setAdUnitId(new String(adUnitBytes));
            // Builds a request object with its builder and passes it to the banner view's load
            // call.
            c_2 adRequest = new c_2.a_2().a();
            adView.a(adRequest);
            // The banner fills the container's width and takes only the height its content needs.
            layoutAd.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // Any failure while setting up the banner is only logged, so the exercise itself still
            // works without the banner.
            e.printStackTrace();
        }
    }
}
