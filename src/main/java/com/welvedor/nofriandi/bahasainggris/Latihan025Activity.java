/*
 * Runs one fill-in exercise of ten Simple Past questions, grades the answers, shows the result and
 * keeps the best score for lesson "025". onCreate first binds and hides every result view, then
 * reads the stored score for lessonCode once into savedScore and fills the question and
 * expected-answer texts. When the check button is pressed and all ten fields have text, each
 * answer is graded through AnswerMatcher, the totals are written out, and about 700 ms later the
 * padded score is written back only when it beats savedScore. The close button just finishes the
 * activity, and a banner ad is loaded last inside a try block.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.AnswerMatcher;
import database.CursorIntReader;
import database.EditTextReader;
import database.EmptyFieldChecker;
import database.ScoreTextWriter;

public class Latihan025Activity extends AppCompatActivity {

    /**
     * Held as a field so that the delayed Runnable inside the click listener can open the database
     * with the activity as context; inside that anonymous class, this refers to the Runnable, not
     * the activity.
     */
    public Context context = this;
    public Button checkButton;
    public Button closeButton;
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
     * Holds the correct, wrong and score totals and stays hidden until a complete set of answers
     * has been graded.
     */
    public LinearLayout resultLayout;

    /**
     * This is the key used both to read the saved score and to write a new one. It must match this
     * lesson's row in ExerciseDatabase.
     */
    public String lessonCode = "025";

    public TextView instructionText;
    public TextView question1Text;
    public TextView question2Text;
    public TextView question3Text;
    public TextView question4Text;
    public TextView question5Text;
    public TextView question6Text;
    public TextView question7Text;
    public TextView question8Text;
    public TextView question9Text;
    public TextView question10Text;
    public TextView correctCountText;
    public TextView wrongCountText;
    public TextView scoreText;

    public TextView answer1Text;
    public TextView answer2Text;
    public TextView answer3Text;
    public TextView answer4Text;
    public TextView answer5Text;
    public TextView answer6Text;
    public TextView answer7Text;
    public TextView answer8Text;
    public TextView answer9Text;
    public TextView answer10Text;

    public ImageView wrongImage1;
    public ImageView wrongImage2;
    public ImageView wrongImage3;
    public ImageView wrongImage4;
    public ImageView wrongImage5;
    public ImageView wrongImage6;
    public ImageView wrongImage7;
    public ImageView wrongImage8;
    public ImageView wrongImage9;
    public ImageView wrongImage10;

    public ImageView correctImage1;
    public ImageView correctImage2;
    public ImageView correctImage3;
    public ImageView correctImage4;
    public ImageView correctImage5;
    public ImageView correctImage6;
    public ImageView correctImage7;
    public ImageView correctImage8;
    public ImageView correctImage9;
    public ImageView correctImage10;

    /**
     * Opened twice: once in onCreate to read the stored score and again in the delayed save, and
     * each time it is closed right after use.
     */
    public ExerciseDatabase sd;
    /**
     * Used only in onCreate to read this lesson's stored row, and closed before the database is
     * closed.
     */
    public Cursor cursor;
    /**
     * Stays 0 when no row is found, so any score of 10 or more is then saved. It is read once in
     * onCreate and never updated after a save.
     */
    public int savedScore;
    /**
     * Always three digits after grading: a score of 0 becomes "000", 70 becomes "070" and 100
     * stays "100". This padded string is what gets stored, not the int.
     */
    public String scoreString;

    /**
     * The instruction and prompt strings end with a tab, which trim() removes before they are
     * shown. Each prompt's five dots mark the gap the user fills, with the subject and verb given
     * in brackets.
     */
    public String instructionString = "Lengkapi kalimat di bawah ini menjadi kalimat yang benar. Gunakan Simple Past dalam pernyataan!\t";
    public String questionPrompt1 = "..... after the cat? (the dog/to run)\t";
    public String questionPrompt2 = "..... photos when you were on holiday? (you/to take)\t";
    public String questionPrompt3 = "..... to music yesterday evening? (Steven/to listen)\t";
    public String questionPrompt4 = "..... a cup of tea in the caf\u00e9? (the ladies/to have)\t";
    public String questionPrompt5 = "..... in the French lesson? (Nancy/to text)\t";
    public String questionPrompt6 = "..... pullovers last Friday? (Melissa and Ruth/to wear)\t";
    public String questionPrompt7 = "..... hello to people in the street? (your brother/to say)\t";
    public String questionPrompt8 = "..... the windows in your classroom? (the teacher/to open)\t";
    public String questionPrompt9 = "..... chess two weeks ago? (the girls in your class/to play)\t";
    public String questionPrompt10 = "..... breakfast yesterday morning? (your mother/to make) \t";

    /**
     * These raw values, including any trailing whitespace, are what get handed to AnswerMatcher.matches.
     * Only the copies shown in answer1Text to answer10Text are trimmed.
     */
    public String expectedAnswer1 = "Did the dog run\t";
    public String expectedAnswer2 = "Did you take ";
    public String expectedAnswer3 = "Did Steven listen\t";
    public String expectedAnswer4 = "Did the ladies have\t";
    public String expectedAnswer5 = "Did Nancy text\t";
    public String expectedAnswer6 = "Did Melissa and Ruth wear\t";
    public String expectedAnswer7 = "Did your brother say\t";
    public String expectedAnswer8 = "Did the teacher open\t";
    public String expectedAnswer9 = "Did the girls in your class play\t";
    public String expectedAnswer10 = "Did your mother make\t";

    /**
     * Used only when the first comparison for the same question fails. It is a second accepted
     * form and goes to AnswerMatcher.matches untrimmed.
     */
    public String expectedAltAnswer1 = "Did the dog run\t";
    public String expectedAltAnswer2 = "Did you take ";
    public String expectedAltAnswer3 = "Did Steven listen\t";
    public String expectedAltAnswer4 = "Did the ladies have\t";
    public String expectedAltAnswer5 = "Did Nancy text\t";
    public String expectedAltAnswer6 = "Did Melissa and Ruth wear\t";
    public String expectedAltAnswer7 = "Did your brother say\t";
    public String expectedAltAnswer8 = "Did the teacher open\t";
    public String expectedAltAnswer9 = "Did the girls in your class play\t";
    public String expectedAltAnswer10 = "Did your mother make\t";

    /**
     * These start at zero and are never reset. Grading can run only once per activity, because the
     * check button is hidden after the first complete submission.
     */
    public int correctCount = 0;
    public int wrongCount = 0;
    public int score = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the views looked up below are used, so the layout must contain every id named here;
        // a missing id would make the later setVisibility calls fail with a null reference.
        setContentView(R.layout.activity_latihan001);

        // The ids with suffixes 1 to 10 line up by index: question N, answer input N,
        // expected-answer text N and the right and wrong marks N all belong to the same question.
        instructionText = (TextView) findViewById(R.id.instruksi_soal);
        question1Text = (TextView) findViewById(R.id.soal1);
        question2Text = (TextView) findViewById(R.id.soal2);
        question3Text = (TextView) findViewById(R.id.soal3);
        question4Text = (TextView) findViewById(R.id.soal4);
        question5Text = (TextView) findViewById(R.id.soal5);
        question6Text = (TextView) findViewById(R.id.soal6);
        question7Text = (TextView) findViewById(R.id.soal7);
        question8Text = (TextView) findViewById(R.id.soal8);
        question9Text = (TextView) findViewById(R.id.soal9);
        question10Text = (TextView) findViewById(R.id.soal10);
        answer1Text = (TextView) findViewById(R.id.isi1);
        answer2Text = (TextView) findViewById(R.id.isi2);
        answer3Text = (TextView) findViewById(R.id.isi3);
        answer4Text = (TextView) findViewById(R.id.isi4);
        answer5Text = (TextView) findViewById(R.id.isi5);
        answer6Text = (TextView) findViewById(R.id.isi6);
        answer7Text = (TextView) findViewById(R.id.isi7);
        answer8Text = (TextView) findViewById(R.id.isi8);
        answer9Text = (TextView) findViewById(R.id.isi9);
        answer10Text = (TextView) findViewById(R.id.isi10);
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

        // The expected answers are hidden at first and shown later only for questions the user got
        // wrong.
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

        // Both marks start hidden. After grading, exactly one of the two is shown for each
        // question.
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

        // Closing is offered only after grading. Until then, check is the only button shown.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);

        // Reads the best score before the user answers, so the later save can compare against it
        // without opening the database again.
        sd = new ExerciseDatabase(getApplicationContext());
        SQLiteDatabase dbScore = sd.getReadableDatabase();

        // If there is no row for lessonCode, moveToFirst is false and savedScore keeps its default
        // of 0.
        cursor = sd.getBestScore(dbScore, lessonCode);
        if (cursor.moveToFirst()) {
            savedScore = CursorIntReader.readInt(cursor, 1, 0);
        }
        // The cursor is closed before the helper so the database can be released cleanly.
        cursor.close();
        sd.close();

        // Trimming here affects only the shown text. The untrimmed fields are left as they are for
        // grading.
        instructionText.setText(instructionString.trim());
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

        // The correct answers are filled in now but stay hidden until grading marks a question
        // wrong.
        answer1Text.setText(expectedAnswer1.trim());
        answer2Text.setText(expectedAnswer2.trim());
        answer3Text.setText(expectedAnswer3.trim());
        answer4Text.setText(expectedAnswer4.trim());
        answer5Text.setText(expectedAnswer5.trim());
        answer6Text.setText(expectedAnswer6.trim());
        answer7Text.setText(expectedAnswer7.trim());
        answer8Text.setText(expectedAnswer8.trim());
        answer9Text.setText(expectedAnswer9.trim());
        answer10Text.setText(expectedAnswer10.trim());

        // Grading runs only when all ten fields pass the empty check. Otherwise a toast names the
        // first unfilled question, and nothing is graded or changed.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same value is passed to every EmptyFieldChecker.isEmpty call as the text to
                // compare against.
                String emptyString = "";

                // The else-if chain stops at the first empty field, so with fields 3 and 7 both
                // blank only question 3 is reported, and pressing again reports 7 once 3 is
                // filled.
                if (EmptyFieldChecker.isEmpty(answerInput1, emptyString)) {
                    Toast.makeText(Latihan025Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput2, emptyString)) {
                    Toast.makeText(Latihan025Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput3, emptyString)) {
                    Toast.makeText(Latihan025Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput4, emptyString)) {
                    Toast.makeText(Latihan025Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput5, emptyString)) {
                    Toast.makeText(Latihan025Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput6, emptyString)) {
                    Toast.makeText(Latihan025Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput7, emptyString)) {
                    Toast.makeText(Latihan025Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput8, emptyString)) {
                    Toast.makeText(Latihan025Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput9, emptyString)) {
                    Toast.makeText(Latihan025Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(answerInput10, emptyString)) {
                    Toast.makeText(Latihan025Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // Hiding the check button here makes this branch run at most once, which is
                    // what keeps correctCount from being counted twice.
                    resultLayout.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    checkButton.setVisibility(View.GONE);

                    // The inputs are locked so that the graded text and the shown marks cannot
                    // drift apart after checking.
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

                    // Each question follows the same pattern: compare with the main expected
                    // answer, then on a miss read the field again and compare with the alternate.
                    // Only when both fail are the wrong mark and the correct answer shown.
                    String userAnswer1 = EditTextReader.read(answerInput1);
                    if (AnswerMatcher.matches(expectedAnswer1, userAnswer1)) {
                        correctImage1.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        // The field has been disabled and is read a second time for the alternate
                        // comparison. The text cannot change between the two reads.
                        String userAnswer1Again = EditTextReader.read(answerInput1);
                        if (AnswerMatcher.matches(expectedAltAnswer1, userAnswer1Again)){
                            correctImage1.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongImage1.setVisibility(View.VISIBLE);
                            answer1Text.setVisibility(View.VISIBLE);
                        }
                    }

                    // Question 2 follows the same two-step check. Its expected strings end in a
                    // space rather than a tab, and they are passed to the matcher as they stand.
                    String userAnswer2 = EditTextReader.read(answerInput2);
                    if (AnswerMatcher.matches(expectedAnswer2, userAnswer2)) {
                        correctImage2.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String userAnswer2Again = EditTextReader.read(answerInput2);
                        if (AnswerMatcher.matches(expectedAltAnswer2, userAnswer2Again)){
                            correctImage2.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongImage2.setVisibility(View.VISIBLE);
                            answer2Text.setVisibility(View.VISIBLE);
                        }
                    }

                    // Question 3 uses the same pattern. A match on either form adds one to
                    // correctCount.
                    String userAnswer3 = EditTextReader.read(answerInput3);
                    if (AnswerMatcher.matches(expectedAnswer3, userAnswer3)) {
                        correctImage3.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String userAnswer3Again = EditTextReader.read(answerInput3);
                        if (AnswerMatcher.matches(expectedAltAnswer3, userAnswer3Again)){
                            correctImage3.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongImage3.setVisibility(View.VISIBLE);
                            answer3Text.setVisibility(View.VISIBLE);
                        }
                    }

                    // Question 4 uses the same main-then-alternate check.
                    String userAnswer4 = EditTextReader.read(answerInput4);
                    if (AnswerMatcher.matches(expectedAnswer4, userAnswer4)) {
                        correctImage4.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String userAnswer4Again = EditTextReader.read(answerInput4);
                        if (AnswerMatcher.matches(expectedAltAnswer4, userAnswer4Again)) {
                            correctImage4.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongImage4.setVisibility(View.VISIBLE);
                            answer4Text.setVisibility(View.VISIBLE);
                        }
                    }

                    // Question 5 uses the same main-then-alternate check.
                    String userAnswer5 = EditTextReader.read(answerInput5);
                    if (AnswerMatcher.matches(expectedAnswer5, userAnswer5)) {
                        correctImage5.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String userAnswer5Again = EditTextReader.read(answerInput5);
                        if (AnswerMatcher.matches(expectedAltAnswer5, userAnswer5Again)) {
                            correctImage5.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongImage5.setVisibility(View.VISIBLE);
                            answer5Text.setVisibility(View.VISIBLE);
                        }
                    }

                    // Question 6 uses the same main-then-alternate check.
                    String userAnswer6 = EditTextReader.read(answerInput6);
                    if (AnswerMatcher.matches(expectedAnswer6, userAnswer6)) {
                        correctImage6.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String userAnswer6Again = EditTextReader.read(answerInput6);
                        if (AnswerMatcher.matches(expectedAltAnswer6, userAnswer6Again)) {
                            correctImage6.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongImage6.setVisibility(View.VISIBLE);
                            answer6Text.setVisibility(View.VISIBLE);
                        }
                    }

                    // Question 7 uses the same main-then-alternate check.
                    String userAnswer7 = EditTextReader.read(answerInput7);
                    if (AnswerMatcher.matches(expectedAnswer7, userAnswer7)) {
                        correctImage7.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String userAnswer7Again = EditTextReader.read(answerInput7);
                        if (AnswerMatcher.matches(expectedAltAnswer7, userAnswer7Again)) {
                            correctImage7.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongImage7.setVisibility(View.VISIBLE);
                            answer7Text.setVisibility(View.VISIBLE);
                        }
                    }

                    // Question 8 uses the same main-then-alternate check.
                    String userAnswer8 = EditTextReader.read(answerInput8);
                    if (AnswerMatcher.matches(expectedAnswer8, userAnswer8)) {
                        correctImage8.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String userAnswer8Again = EditTextReader.read(answerInput8);
                        if (AnswerMatcher.matches(expectedAltAnswer8, userAnswer8Again)) {
                            correctImage8.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongImage8.setVisibility(View.VISIBLE);
                            answer8Text.setVisibility(View.VISIBLE);
                        }
                    }

                    // Question 9 uses the same main-then-alternate check.
                    String userAnswer9 = EditTextReader.read(answerInput9);
                    if (AnswerMatcher.matches(expectedAnswer9, userAnswer9)) {
                        correctImage9.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String userAnswer9Again = EditTextReader.read(answerInput9);
                        if (AnswerMatcher.matches(expectedAltAnswer9, userAnswer9Again)) {
                            correctImage9.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongImage9.setVisibility(View.VISIBLE);
                            answer9Text.setVisibility(View.VISIBLE);
                        }
                    }

                    // Question 10 is the last graded question. After it, correctCount lies between
                    // 0 and 10.
                    String userAnswer10 = EditTextReader.read(answerInput10);
                    if (AnswerMatcher.matches(expectedAnswer10, userAnswer10)) {
                        correctImage10.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        String userAnswer10Again = EditTextReader.read(answerInput10);
                        if (AnswerMatcher.matches(expectedAltAnswer10, userAnswer10Again)) {
                            correctImage10.setVisibility(View.VISIBLE);
                            correctCount++;
                        } else {
                            wrongImage10.setVisibility(View.VISIBLE);
                            answer10Text.setVisibility(View.VISIBLE);
                        }
                    }

                    // Every question counts either right or wrong, so the wrong total is ten minus
                    // the right total. For example, 7 right gives 3 wrong.
                    wrongCount = 10 - correctCount;
                    // Each question is worth 10 points, so 7 right gives a score of 70 and the
                    // range is 0 to 100 in steps of 10.
                    score = correctCount * 10;

                    // Each total is written with a ": " prefix given to ScoreTextWriter, with a
                    // fresh builder for each call so the texts do not share content.
                    ScoreTextWriter.write(correctCount, new StringBuilder(": "), correctCountText);
                    ScoreTextWriter.write(wrongCount, new StringBuilder(": "), wrongCountText);
                    ScoreTextWriter.write(score, new StringBuilder(": "), scoreText);

                    // Pads the score to three characters for storage. With scores limited to
                    // multiples of 10 up to 100, only 0 takes the first branch ("000"), 10 to 90
                    // take the second (for example "050") and 100 takes the last.
                    if (score < 10) {
                        scoreString = "00".concat(String.valueOf(score));
                    } else if (score >= 10 && score <100) {
                        scoreString = "0".concat(String.valueOf(score));
                    } else {
                        scoreString = String.valueOf(score);
                    }

                    // The click already runs on the UI thread, so this block runs right away. The
                    // Handler created inside it is tied to that thread's looper, and the save runs
                    // there after the delay.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The save is deferred by 700 milliseconds, after the result views
                            // have been updated on screen.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Only a strictly higher score is written. Equal or lower
                                    // results keep the stored best, and a score of 0 is never
                                    // written.
                                    if (savedScore < score) {
                                        // Uses the activity context field instead of this, because
                                        // this here is the inner Runnable. The new helper replaces
                                        // sd and is closed after the single update.
                                        sd = new ExerciseDatabase(context);
                                        SQLiteDatabase dbScore = sd.getWritableDatabase();
                                        // The lesson code is passed twice along with the
                                        // three-digit score string. The stored value is text, not
                                        // the int score.
                                        sd.updateExercise(lessonCode, lessonCode, scoreString, dbScore);
                                        sd.close();
                                    }
                                }
                            }, 700);
                        }
                    });
                }
            }
        });

        // Finishing is the only action. Any pending delayed save was posted on the main thread's
        // Handler and does not depend on this button.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Show Banner
        try {
            // The ad is added to the container with the id adView, filling its width and wrapping
            // its height.
            LinearLayout ll = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            String adUnitId = getString(R.string.banner_id);
            // The unit id from resources is run through AesCipherHelper.decrypt with its bannerKey
            // before use, so the resource string must be in the form that decrypt expects.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, adUnitId));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            ll.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // Any failure while setting up the ad is printed and ignored, so the exercise screen
            // still works without a banner.
            e.printStackTrace();
        }

    }
}
