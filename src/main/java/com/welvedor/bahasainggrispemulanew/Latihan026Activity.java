/*
 * Runs a ten-question fill-in-the-blank exercise on the Past Continuous Tense and stores the
 * learner's best score for lesson "026". onCreate binds the views and hides every piece of
 * feedback. It then reads any saved best score and fills the question and answer texts. The check
 * button's listener does the rest: it refuses to grade until all ten fields hold text, then grades
 * each field, reveals the marks, counts and score, and saves the zero-padded score after a short
 * delay if it beats the stored one. The same onCreate call also builds a banner view below the
 * quiz, inside a try block so that a failure there cannot stop the exercise.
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

public class Latihan026Activity extends h {


    /**
     * Key for this exercise's database row; it is used both for the lookup in onCreate and as the
     * first two arguments of saveScore.
     */
    public String lessonCode = "026";
    /**
     * Every text constant here ends in a tab, and trim() strips it before display; the answer
     * constants are passed to AnswerMatcher untrimmed, so any comparison sees the tab unless
     * AnswerMatcher drops it.
     */
    public String instructionText = "Lengkapi kalimat dibawah ini dengar benar. Gunakan Past Continuous Tense dalam pernyataan.\t";
    public String questionText1 = "She ..... hockey. (to play)\t";
    public String questionText2 = "They ..... in the pool. (to swim)\t";
    public String questionText3 = "It ..... . (to rain)\t";
    public String questionText4 = "We ..... to music. (to listen)\t";
    public String questionText5 = "The mobile ..... (to ring)\t";
    public String questionText6 = "The students ..... (to text)\t";
    public String questionText7 = "Max ..... with two girls. (to dance)\t";
    public String questionText8 = "I ..... in front of the shop. (to wait)\t";
    public String questionText9 = "The cat ..... in the basket. (to sleep)\t";
    public String questionText10 = "He ..... Gerry's bike. (to repair)\t";
    /**
     * Expected answers, one per question; each is compared with the matching input and also
     * written, trimmed, into the matching correctAnswerNView, which is shown only when that
     * question is graded wrong.
     */
    public String answer1 = "was playing\t";
    public String answer2 = "were swimming\t";
    public String answer3 = "was raining\t";
    public String answer4 = "were listening\t";
    public String answer5 = "was ringing\t";
    public String answer6 = "were texting\t";
    public String answer7 = "was dancing\t";
    public String answer8 = "was waiting\t";
    public String answer9 = "was sleeping\t";
    public String answer10 = "was repairing\t";
    /**
     * Fallback answers; altAnswerN is tried only after answerN fails for the same input, and a
     * match still counts as correct.
     */
    public String altAnswer1 = "was playing\t";
    public String altAnswer2 = "were swimming\t";
    public String altAnswer3 = "was raining\t";
    public String altAnswer4 = "were listening\t";
    public String altAnswer5 = "was ringing\t";
    public String altAnswer6 = "were texting\t";
    public String altAnswer7 = "was dancing\t";
    public String altAnswer8 = "was waiting\t";
    public String altAnswer9 = "was sleeping\t";
    public String altAnswer10 = "was repairing\t";
    /**
     * View references from here to closeButton are bound once in onCreate and stay the same for
     * the life of the activity.
     */
    public TextView instructionView;
    public TextView question1View;
    public TextView question2View;
    public TextView question3View;
    public TextView question4View;
    public TextView question5View;
    public TextView question6View;
    public TextView question7View;
    public TextView question8View;
    public TextView question9View;
    public TextView question10View;
    /**
     * Revealed one by one when a question is graded wrong, so the learner sees the expected text
     * beside the wrong mark.
     */
    public TextView correctAnswer1View;
    public TextView correctAnswer2View;
    public TextView correctAnswer3View;
    public TextView correctAnswer4View;
    public TextView correctAnswer5View;
    public TextView correctAnswer6View;
    public TextView correctAnswer7View;
    public TextView correctAnswer8View;
    public TextView correctAnswer9View;
    public TextView correctAnswer10View;
    /**
     * Result labels; they sit inside resultLayout and become visible together when grading
     * finishes.
     */
    public TextView correctCountView;
    public TextView wrongCountView;
    public LinearLayout resultLayout;
    public TextView scoreView;
    /**
     * For each question exactly one of wrongMarkN or rightMarkN becomes visible after grading, and
     * both stay hidden before it.
     */
    public ImageView wrongMark1;
    public ImageView wrongMark2;
    public ImageView wrongMark3;
    public ImageView wrongMark4;
    public ImageView wrongMark5;
    public ImageView wrongMark6;
    public ImageView wrongMark7;
    public ImageView wrongMark8;
    public ImageView wrongMark9;
    public ImageView wrongMark10;
    public ImageView rightMark1;
    public ImageView rightMark2;
    public ImageView rightMark3;
    public ImageView rightMark4;
    public ImageView rightMark5;
    public ImageView rightMark6;
    public ImageView rightMark7;
    public ImageView rightMark8;
    public ImageView rightMark9;
    public ImageView rightMark10;
    /**
     * Learner input fields; they are disabled once grading starts, so the graded text can no
     * longer be edited.
     */
    public EditText answerInput1;
    public EditText answerInput2;
    public EditText answerInput3;
    public EditText answerInput4;
    public EditText answerInput5;
    public EditText answerInput6;
    public EditText answerInput7;
    public EditText answerInput8;
    public EditText answerInput9;
    public EditText answerInput10;
    /**
     * Hidden after a successful check and never shown again, which keeps grading from running
     * twice and keeps correctCount from being counted up past 10.
     */
    public Button checkButton;
    public Button closeButton;
    /**
     * Incremented once per question that matches either accepted answer, so after grading it lies
     * in 0..10.
     */
    public int correctCount = 0;
    /**
     * Derived as 10 - correctCount; it is not counted separately.
     */
    public int wrongCount = 0;
    /**
     * correctCount * 10, so always a multiple of ten from 0 to 100.
     */
    public int score = 0;
    /**
     * Result of the lesson query in onCreate; only its first row is read.
     */
    public Cursor cursor;
    /**
     * Score already stored for this lesson; it stays 0 when no row exists, so any score above 0
     * gets saved on a first attempt.
     */
    public int bestScore;
    /**
     * Assigned once in onCreate and again inside the delayed save, where a new helper bound to
     * this activity replaces the first one.
     */
    public ScoreDatabase dbHelper;
    /**
     * Three-character form of score built after grading, for example 0 becomes "000", 70 becomes
     * "070" and 100 becomes "100"; this string, not the int, is what gets saved.
     */
    public String scoreText;

    /**
     * Kept as a field so the delayed Runnable can build the database helper from the activity
     * without needing Latihan026Activity.this.
     */
    public Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout; findViewById returns null for a
        // missing id, and the setVisibility calls that follow would then throw.
        setContentView(noftastudio.nofiandi.panduanbahasainggris.R.layout.activity_latihan001);

        instructionView = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.instruksi_soal);
        question1View = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.soal1);
        question2View = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.soal2);
        question3View = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.soal3);
        question4View = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.soal4);
        question5View = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.soal5);
        question6View = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.soal6);
        question7View = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.soal7);
        question8View = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.soal8);
        question9View = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.soal9);
        question10View = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.soal10);
        correctAnswer1View = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.isi1);
        correctAnswer2View = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.isi2);
        correctAnswer3View = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.isi3);
        correctAnswer4View = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.isi4);
        correctAnswer5View = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.isi5);
        correctAnswer6View = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.isi6);
        correctAnswer7View = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.isi7);
        correctAnswer8View = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.isi8);
        correctAnswer9View = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.isi9);
        correctAnswer10View = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.isi10);
        correctCountView = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.jumlah_benar);
        wrongCountView = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.jumlah_salah);
        scoreView = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.nilai);
        wrongMark1 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.image_salah1);
        wrongMark2 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.image_salah2);
        wrongMark3 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.image_salah3);
        wrongMark4 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.image_salah4);
        wrongMark5 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.image_salah5);
        wrongMark6 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.image_salah6);
        wrongMark7 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.image_salah7);
        wrongMark8 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.image_salah8);
        wrongMark9 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.image_salah9);
        wrongMark10 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.image_salah10);
        rightMark1 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.image_benar1);
        rightMark2 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.image_benar2);
        rightMark3 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.image_benar3);
        rightMark4 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.image_benar4);
        rightMark5 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.image_benar5);
        rightMark6 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.image_benar6);
        rightMark7 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.image_benar7);
        rightMark8 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.image_benar8);
        rightMark9 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.image_benar9);
        rightMark10 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.image_benar10);
        checkButton = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.btn_periksa);
        closeButton = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.btn_close);
        answerInput1 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.jawaban1);
        answerInput2 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.jawaban2);
        answerInput3 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.jawaban3);
        answerInput4 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.jawaban4);
        answerInput5 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.jawaban5);
        answerInput6 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.jawaban6);
        answerInput7 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.jawaban7);
        answerInput8 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.jawaban8);
        answerInput9 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.jawaban9);
        answerInput10 = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.jawaban10);
        resultLayout = findViewById(noftastudio.nofiandi.panduanbahasainggris.R.id.layout_hasil);
        // All feedback starts hidden; the check listener turns on only the pieces that apply to
        // each answer.
        correctAnswer1View.setVisibility(View.GONE);
        correctAnswer2View.setVisibility(View.GONE);
        correctAnswer3View.setVisibility(View.GONE);
        correctAnswer4View.setVisibility(View.GONE);
        correctAnswer5View.setVisibility(View.GONE);
        correctAnswer6View.setVisibility(View.GONE);
        correctAnswer7View.setVisibility(View.GONE);
        correctAnswer8View.setVisibility(View.GONE);
        correctAnswer9View.setVisibility(View.GONE);
        correctAnswer10View.setVisibility(View.GONE);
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
        // The result block and close button appear only after a complete check, so before that the
        // check button is the only way forward.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        // The application context is used for the read, while the later write uses the activity
        // context held in the context field.
        dbHelper = new ScoreDatabase(getApplicationContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Looks up the saved row for lessonCode; if there is no row, moveToFirst returns false and
        // bestScore keeps its default of 0.
        cursor = dbHelper.queryLesson(db, lessonCode);
        if (cursor.moveToFirst()) {
            // Takes the int in column index 1 of the first row, passing 0 as the third argument.
            bestScore = CursorIntReader.read(cursor, 1, 0);
        }
        // Question and answer texts are trimmed before display, so the trailing tabs in the
        // constants never appear on screen.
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
        // The expected answers are filled in now but stay GONE, so revealing one later only needs
        // a visibility change.
        correctAnswer1View.setText(answer1.trim());
        correctAnswer2View.setText(answer2.trim());
        correctAnswer3View.setText(answer3.trim());
        correctAnswer4View.setText(answer4.trim());
        correctAnswer5View.setText(answer5.trim());
        correctAnswer6View.setText(answer6.trim());
        correctAnswer7View.setText(answer7.trim());
        correctAnswer8View.setText(answer8.trim());
        correctAnswer9View.setText(answer9.trim());
        correctAnswer10View.setText(answer10.trim());
        // Grading happens only through this listener, and it can run at most once because a
        // successful pass hides the button.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the fields in order from 1 to 10 and stops at the first one
                // EmptyFieldChecker reports as empty, so only one toast appears per tap; for
                // example, with fields 3 and 7 blank the learner is told about 3 first.
                if (EmptyFieldChecker.isEmpty(answerInput1, "")) {
                    Toast.makeText(Latihan026Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput2, "")) {
                    Toast.makeText(Latihan026Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput3, "")) {
                    Toast.makeText(Latihan026Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput4, "")) {
                    Toast.makeText(Latihan026Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput5, "")) {
                    Toast.makeText(Latihan026Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput6, "")) {
                    Toast.makeText(Latihan026Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput7, "")) {
                    Toast.makeText(Latihan026Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput8, "")) {
                    Toast.makeText(Latihan026Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput9, "")) {
                    Toast.makeText(Latihan026Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput10, "")) {
                    Toast.makeText(Latihan026Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // Only reached when no field was reported empty; from this point the screen
                    // switches from input mode to result mode.
                    resultLayout.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    checkButton.setVisibility(View.GONE);
                    // Disabling happens before the values are read, so the text that is graded is
                    // the text left on screen.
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
                    // Grading for each question follows one pattern: read the input, try answerN,
                    // and if that fails read again and try altAnswerN; only when both fail are the
                    // wrong mark and the expected answer shown.
                    String userAnswer1a = EditTextReader.read(answerInput1);
                    if (AnswerMatcher.matches(answer1, userAnswer1a)) {
                        rightMark1.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        // The second read takes the same field again; the input is already
                        // disabled, so the text is the same one used for the first comparison.
                        String userAnswer1b = EditTextReader.read(answerInput1);
                        if (AnswerMatcher.matches(altAnswer1, userAnswer1b)) {
                            rightMark1.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            // A question counts as wrong only when both comparisons fail, and the
                            // expected answer is then revealed next to the mark.
                            wrongMark1.setVisibility(View.VISIBLE);
                            correctAnswer1View.setVisibility(View.VISIBLE);
                        }
                    }
                    String userAnswer2a = EditTextReader.read(answerInput2);
                    if (AnswerMatcher.matches(answer2, userAnswer2a)) {
                        rightMark2.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String userAnswer2b = EditTextReader.read(answerInput2);
                        if (AnswerMatcher.matches(altAnswer2, userAnswer2b)) {
                            rightMark2.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark2.setVisibility(View.VISIBLE);
                            correctAnswer2View.setVisibility(View.VISIBLE);
                        }
                    }
                    String userAnswer3a = EditTextReader.read(answerInput3);
                    if (AnswerMatcher.matches(answer3, userAnswer3a)) {
                        rightMark3.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String userAnswer3b = EditTextReader.read(answerInput3);
                        if (AnswerMatcher.matches(altAnswer3, userAnswer3b)) {
                            rightMark3.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark3.setVisibility(View.VISIBLE);
                            correctAnswer3View.setVisibility(View.VISIBLE);
                        }
                    }
                    String userAnswer4a = EditTextReader.read(answerInput4);
                    if (AnswerMatcher.matches(answer4, userAnswer4a)) {
                        rightMark4.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String userAnswer4b = EditTextReader.read(answerInput4);
                        if (AnswerMatcher.matches(altAnswer4, userAnswer4b)) {
                            rightMark4.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark4.setVisibility(View.VISIBLE);
                            correctAnswer4View.setVisibility(View.VISIBLE);
                        }
                    }
                    String userAnswer5a = EditTextReader.read(answerInput5);
                    if (AnswerMatcher.matches(answer5, userAnswer5a)) {
                        rightMark5.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String userAnswer5b = EditTextReader.read(answerInput5);
                        if (AnswerMatcher.matches(altAnswer5, userAnswer5b)) {
                            rightMark5.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark5.setVisibility(View.VISIBLE);
                            correctAnswer5View.setVisibility(View.VISIBLE);
                        }
                    }
                    String userAnswer6a = EditTextReader.read(answerInput6);
                    if (AnswerMatcher.matches(answer6, userAnswer6a)) {
                        rightMark6.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String userAnswer6b = EditTextReader.read(answerInput6);
                        if (AnswerMatcher.matches(altAnswer6, userAnswer6b)) {
                            rightMark6.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark6.setVisibility(View.VISIBLE);
                            correctAnswer6View.setVisibility(View.VISIBLE);
                        }
                    }
                    String userAnswer7a = EditTextReader.read(answerInput7);
                    if (AnswerMatcher.matches(answer7, userAnswer7a)) {
                        rightMark7.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String userAnswer7b = EditTextReader.read(answerInput7);
                        if (AnswerMatcher.matches(altAnswer7, userAnswer7b)) {
                            rightMark7.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark7.setVisibility(View.VISIBLE);
                            correctAnswer7View.setVisibility(View.VISIBLE);
                        }
                    }
                    String userAnswer8a = EditTextReader.read(answerInput8);
                    if (AnswerMatcher.matches(answer8, userAnswer8a)) {
                        rightMark8.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String userAnswer8b = EditTextReader.read(answerInput8);
                        if (AnswerMatcher.matches(altAnswer8, userAnswer8b)) {
                            rightMark8.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark8.setVisibility(View.VISIBLE);
                            correctAnswer8View.setVisibility(View.VISIBLE);
                        }
                    }
                    String userAnswer9a = EditTextReader.read(answerInput9);
                    if (AnswerMatcher.matches(answer9, userAnswer9a)) {
                        rightMark9.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String userAnswer9b = EditTextReader.read(answerInput9);
                        if (AnswerMatcher.matches(altAnswer9, userAnswer9b)) {
                            rightMark9.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark9.setVisibility(View.VISIBLE);
                            correctAnswer9View.setVisibility(View.VISIBLE);
                        }
                    }
                    String userAnswer10a = EditTextReader.read(answerInput10);
                    if (AnswerMatcher.matches(answer10, userAnswer10a)) {
                        rightMark10.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String userAnswer10b = EditTextReader.read(answerInput10);
                        if (AnswerMatcher.matches(altAnswer10, userAnswer10b)) {
                            rightMark10.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongMark10.setVisibility(View.VISIBLE);
                            correctAnswer10View.setVisibility(View.VISIBLE);
                        }
                    }
                    // With ten questions, correct and wrong always add up to 10; for example 7
                    // correct gives 3 wrong.
                    wrongCount = 10 - correctCount;
                    // Each question is worth ten points; for example 7 correct gives a score of
                    // 70.
                    score = correctCount * 10;
                    // Writes each number into its label; the same separator argument is passed for
                    // all three labels.
                    ScoreTextWriter.write(correctCount, android.support.v4.media.a_2.a(": "), correctCountView);
                    ScoreTextWriter.write(wrongCount, android.support.v4.media.a_2.a(": "), wrongCountView);
                    ScoreTextWriter.write(score, android.support.v4.media.a_2.a(": "), scoreView);
                    // Pads the score to three digits. Since score is a multiple of ten, only 0
                    // takes the first branch ("000") and only 100 takes the second; every value
                    // from 10 to 90 gets one leading zero, for example 40 becomes "040".
                    if (score < 10) {
                        scoreText = "00" + score;
                    } else if (score >= 100) {
                        scoreText = String.valueOf(score);
                    } else {
                        scoreText = "0" + score;
                    }
                    // The click already runs on the UI thread, so this Runnable executes right
                    // away and mainly sets up the delayed save.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // A Handler built with no argument attaches to the looper of the
                            // current thread, which is the main thread here, so the save also runs
                            // on the main thread.
                            Handler handler = new Handler();
                            // The save waits 700 ms after grading; if the activity finishes before
                            // then, the posted Runnable still runs, because nothing removes it.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Compares the int score with the stored best, so a result
                                    // that ties or trails the saved score is not written.
                                    if (bestScore < score) {
                                        // This local shadows the int field score, so saveScore
                                        // receives the padded string, for example "070" rather
                                        // than 70.
                                        String score = scoreText;
                                        // Replaces the helper created in onCreate with a new one
                                        // bound to the activity, then opens a writable database
                                        // for the update.
                                        dbHelper = new ScoreDatabase(context);
                                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                                        // lessonCode is passed as both of the first two arguments,
                                        // followed by the padded score and the open database.
                                        dbHelper.saveScore(lessonCode, lessonCode, score, db);
                                        // Closes this helper right after the single write.
                                        dbHelper.close();
                                    }
                                }
                            }, 700);
                        }
                    });
                }
            }
        });
        // The close button is visible only after grading, so leaving through it always follows a
        // finished check.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Banner setup is wrapped so that any failure (missing resource, cipher or Base64 error)
        // is printed and leaves the container empty while the exercise keeps working.
        try {
            // The container must be a LinearLayout in the layout, or this cast throws and the
            // catch below handles it.
            LinearLayout adContainer = (LinearLayout) findViewById(
                    noftastudio.nofiandi.panduanbahasainggris.R.id.adView);
            e_2 adView = new e_2(this);
            adView.setAdSize(d_2.j);
            // This resource string is not shown on screen; it supplies the input from which the
            // decryption key is derived.
            String bannerId = getString(
                    noftastudio.nofiandi.panduanbahasainggris.R.string.banner_id);
            // The ad unit id is stored AES-encrypted, keyed by the SHA-256 of the banner id resource
            String encoded = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // SHA-256 always gives 32 bytes, so the key handed to SecretKeySpec is a 256-bit AES
            // key whatever the length of the banner id string.
            byte[] key = digest.digest(bannerId.getBytes("UTF-8"));
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            // "AES" without mode or padding uses the provider's default transformation; a wrong
            // key or damaged input makes doFinal throw, and the catch handles it.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // DEFAULT accepts standard Base64 with optional line breaks; malformed input throws
            // IllegalArgumentException, which the catch also covers.
            byte[] encryptedBytes = Base64.decode(encoded, Base64.DEFAULT);
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            // Builds the string with the platform default charset, which is UTF-8 on Android.
            String decodedAdUnitId = new String(decryptedBytes);
            adView.setAdUnitId(decodedAdUnitId);
            c_2 adRequest = new c_2.a_2()
                    .a();
            adView.a(adRequest);
            // The banner fills the container's width and takes only the height it needs.
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Added last, so a failure at any earlier step leaves the container without a view.
            adContainer.addView(adView, adParams);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
