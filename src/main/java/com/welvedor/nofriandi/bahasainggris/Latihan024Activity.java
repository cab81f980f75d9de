/*
 * A single Simple Past exercise screen in which the learner rewrites ten positive sentences in the
 * negative and gets one grading pass. onCreate binds every view, hides the result widgets, loads
 * the stored best score for levelCode, fills in the instruction, question and answer texts, and
 * wires the buttons. The check handler rejects the submission if any input is empty. Otherwise it
 * grades each input against two accepted spellings, shows the totals and, 700 ms later, calls
 * saveScore, which writes to the database only when the new score beats the one loadSavedScore
 * read at start-up. A banner ad is added at the end of onCreate.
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

public class Latihan024Activity extends AppCompatActivity {

    Context context;

    /**
     * Ten parallel sets of views, matched by their numeric suffix: question label, answer input,
     * revealed correct answer, wrong icon and correct icon for each item.
     */
    TextView instructionText, questionLabel1, questionLabel2, questionLabel3, questionLabel4, questionLabel5, questionLabel6, questionLabel7, questionLabel8, questionLabel9, questionLabel10, correctAnswer1, correctAnswer2, correctAnswer3, correctAnswer4, correctAnswer5, correctAnswer6, correctAnswer7, correctAnswer8, correctAnswer9, correctAnswer10, correctCountView, wrongCountView, scoreView;
    EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5, answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;
    ImageView wrongIcon1, wrongIcon2, wrongIcon3, wrongIcon4, wrongIcon5, wrongIcon6, wrongIcon7, wrongIcon8, wrongIcon9, wrongIcon10, correctIcon1, correctIcon2, correctIcon3, correctIcon4, correctIcon5, correctIcon6, correctIcon7, correctIcon8, correctIcon9, correctIcon10;
    Button checkButton, closeButton;
    LinearLayout resultLayout;

    /**
     * Used by loadSavedScore to look up the best score and by saveScore as both the id and the
     * level argument, so both methods read and write the same record.
     */
    String levelCode = "024";
    /**
     * Each text string ends in a tab, and every use calls trim() first, so the tab never reaches
     * the screen or the comparison.
     */
    String instructionString = "Lengkapi kalimat di bawah ini menjadi kalimat yang benar. Gunakan Simple Past dalam pernyataan!\n\nExample:\nFrank turned on the radio. → Frank ..... the radio.\n\nAnswer:\ndid not turn on\t";

    String questionSentence1 = "Peter woke up at seven. → Peter ..... at seven.\t";
    String questionSentence2 = "The children ran home. → The children ..... home.\t";
    String questionSentence3 = "I forgot to take the book with me. → I ..... to take the book with me.\t";
    String questionSentence4 = "We turned off the computer. → We ..... the computer.\t";
    String questionSentence5 = "My friend looked after the baby. → My friend ..... after the baby.\t";
    String questionSentence6 = "Anne dropped a bottle of Coke. → Anne ..... a bottle of Coke.\t";
    String questionSentence7 = "The boys jumped into the water. → The boys ..... into the water.\t";
    String questionSentence8 = "He finished his homework. → He ..... his homework.\t";
    String questionSentence9 = "They brushed their teeth. → They ..... their teeth.\t";
    String questionSentence10 = "The lady sent invitation cards. → The lady ..... invitation cards.\t";

    /**
     * The "did not" form is both an accepted answer and the text shown under an item that was
     * answered wrongly.
     */
    String answerDidNot1 = "did not wake up\t";
    String answerDidNot2 = "did not run\t";
    String answerDidNot3 = "did not forget\t";
    String answerDidNot4 = "did not turn off\t";
    String answerDidNot5 = "did not look\t";
    String answerDidNot6 = "did not drop\t";
    String answerDidNot7 = "did not jump\t";
    String answerDidNot8 = "did not finish\t";
    String answerDidNot9 = "did not brush\t";
    String answerDidNot10 = "did not send\t";

    /**
     * The contracted form is accepted alongside answerDidNotN but is never displayed.
     */
    String answerDidnt1 = "didn't wake up\t";
    String answerDidnt2 = "didn't run\t";
    String answerDidnt3 = "didn't forget\t";
    String answerDidnt4 = "didn't turn off\t";
    String answerDidnt5 = "didn't look\t";
    String answerDidnt6 = "didn't drop\t";
    String answerDidnt7 = "didn't jump\t";
    String answerDidnt8 = "didn't finish\t";
    String answerDidnt9 = "didn't brush\t";
    String answerDidnt10 = "didn't send\t";

    /**
     * These are instance fields, and correctCount is only incremented. Grading runs at most once
     * per activity instance because showResultViews hides checkButton.
     */
    int correctCount = 0;
    int wrongCount = 0;
    int score = 0;

    ExerciseDatabase dbHelper;
    Cursor cursor;
    SQLiteDatabase database;
    /**
     * Stays at the int default 0 when no row is found, so any score above 0 counts as an
     * improvement in saveScore.
     */
    int savedScore;
    /**
     * The zero-padded three-character score built by the check handler, which is what saveScore
     * stores.
     */
    String scoreText;

    /**
     * Reads the stored score for levelCode into savedScore. The cursor and database are closed
     * once it is read.
     */
    public void loadSavedScore() {
        dbHelper = new ExerciseDatabase(getApplicationContext());
        database = dbHelper.getReadableDatabase();
        // The score is read from column index 1 of the first row. A value that is not an integer
        // string makes Integer.parseInt throw NumberFormatException, for example "070" parses to
        // 70 but "" throws.
        cursor = dbHelper.getBestScore(database, levelCode);

        if (cursor.moveToFirst()) {
            savedScore = 0;
            savedScore = savedScore + Integer.parseInt(cursor.getString(1));
        }
        // Runs whether or not a row was found, so both the cursor and the helper are closed even
        // when savedScore keeps its previous value.
        cursor.close();
        dbHelper.close();

    }

    /**
     * Writes scoreText under levelCode through ExerciseDatabase.updateExercise. It relies on the
     * check handler having set score and scoreText first, and on loadSavedScore having set
     * savedScore.
     */
    public void saveScore() {
        // Strictly greater only: with a stored 70, a new 70 is not written, while an 80 is written
        // as "080".
        if(savedScore < score) {
            String id = levelCode;
            String level = levelCode;
            String nilai = scoreText;

            context = Latihan024Activity.this;
            dbHelper = new ExerciseDatabase(context);
            database = dbHelper.getWritableDatabase();
            dbHelper.updateExercise(id,level,nilai,database);
            dbHelper.close();
        }
    }

    /**
     * Resets the screen to its answering state. It must run after the findViewById calls in
     * onCreate, because every field it touches is assigned there.
     */
    public void hideResultViews() {
        correctAnswer1.setVisibility(View.GONE);
        correctAnswer2.setVisibility(View.GONE);
        correctAnswer3.setVisibility(View.GONE);
        correctAnswer4.setVisibility(View.GONE);
        correctAnswer5.setVisibility(View.GONE);
        correctAnswer6.setVisibility(View.GONE);
        correctAnswer7.setVisibility(View.GONE);
        correctAnswer8.setVisibility(View.GONE);
        correctAnswer9.setVisibility(View.GONE);
        correctAnswer10.setVisibility(View.GONE);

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

        // The totals panel and the close button only appear after a successful check.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);

    }

    /**
     * Switches to the results state. Hiding checkButton is what stops a second grading pass from
     * adding to correctCount again, and disabling the inputs freezes the answers that were graded.
     */
    public void showResultViews() {
        resultLayout.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        checkButton.setVisibility(View.GONE);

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
        // Binds the shared latihan001 layout, so every R.id looked up below must exist in that
        // layout.
        setContentView(R.layout.activity_latihan001);

        instructionText = (TextView) findViewById(R.id.instruksi_soal);

        questionLabel1 = (TextView) findViewById(R.id.soal1);
        questionLabel2 = (TextView) findViewById(R.id.soal2);
        questionLabel3 = (TextView) findViewById(R.id.soal3);
        questionLabel4 = (TextView) findViewById(R.id.soal4);
        questionLabel5 = (TextView) findViewById(R.id.soal5);
        questionLabel6 = (TextView) findViewById(R.id.soal6);
        questionLabel7 = (TextView) findViewById(R.id.soal7);
        questionLabel8 = (TextView) findViewById(R.id.soal8);
        questionLabel9 = (TextView) findViewById(R.id.soal9);
        questionLabel10 = (TextView) findViewById(R.id.soal10);

        correctAnswer1 = (TextView) findViewById(R.id.isi1);
        correctAnswer2 = (TextView) findViewById(R.id.isi2);
        correctAnswer3 = (TextView) findViewById(R.id.isi3);
        correctAnswer4 = (TextView) findViewById(R.id.isi4);
        correctAnswer5 = (TextView) findViewById(R.id.isi5);
        correctAnswer6 = (TextView) findViewById(R.id.isi6);
        correctAnswer7 = (TextView) findViewById(R.id.isi7);
        correctAnswer8 = (TextView) findViewById(R.id.isi8);
        correctAnswer9 = (TextView) findViewById(R.id.isi9);
        correctAnswer10 = (TextView) findViewById(R.id.isi10);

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

        // Called before any check can happen, so savedScore holds the stored best before saveScore
        // compares against it.
        hideResultViews();
        loadSavedScore();

        instructionText.setText(instructionString.trim());

        questionLabel1.setText(questionSentence1.trim());
        questionLabel2.setText(questionSentence2.trim());
        questionLabel3.setText(questionSentence3.trim());
        questionLabel4.setText(questionSentence4.trim());
        questionLabel5.setText(questionSentence5.trim());
        questionLabel6.setText(questionSentence6.trim());
        questionLabel7.setText(questionSentence7.trim());
        questionLabel8.setText(questionSentence8.trim());
        questionLabel9.setText(questionSentence9.trim());
        questionLabel10.setText(questionSentence10.trim());

        // The answer texts are filled in now but stay hidden until grading reveals those for wrong
        // items.
        correctAnswer1.setText(answerDidNot1.trim());
        correctAnswer2.setText(answerDidNot2.trim());
        correctAnswer3.setText(answerDidNot3.trim());
        correctAnswer4.setText(answerDidNot4.trim());
        correctAnswer5.setText(answerDidNot5.trim());
        correctAnswer6.setText(answerDidNot6.trim());
        correctAnswer7.setText(answerDidNot7.trim());
        correctAnswer8.setText(answerDidNot8.trim());
        correctAnswer9.setText(answerDidNot9.trim());
        correctAnswer10.setText(answerDidNot10.trim());

        // Validation and grading share one handler: the first empty input stops everything with a
        // toast naming its item number, and only a full set of ten answers reaches the grading
        // branch.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The emptiness test is on the untrimmed text, so an input of only spaces passes
                // here but trims to "" below and is graded wrong.
                if(answerInput1.getText().toString().equals("")) {
                    Toast.makeText(Latihan024Activity.this,"Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(answerInput2.getText().toString().equals("")) {
                    Toast.makeText(Latihan024Activity.this,"Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(answerInput3.getText().toString().equals("")) {
                    Toast.makeText(Latihan024Activity.this,"Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(answerInput4.getText().toString().equals("")) {
                    Toast.makeText(Latihan024Activity.this,"Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(answerInput5.getText().toString().equals("")) {
                    Toast.makeText(Latihan024Activity.this,"Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(answerInput6.getText().toString().equals("")) {
                    Toast.makeText(Latihan024Activity.this,"Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(answerInput7.getText().toString().equals("")) {
                    Toast.makeText(Latihan024Activity.this,"Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(answerInput8.getText().toString().equals("")) {
                    Toast.makeText(Latihan024Activity.this,"Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(answerInput9.getText().toString().equals("")) {
                    Toast.makeText(Latihan024Activity.this,"Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                }
                else if(answerInput10.getText().toString().equals("")) {
                    Toast.makeText(Latihan024Activity.this,"Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {

                    showResultViews();

                    // Both sides are trimmed and upper-cased, so case and surrounding whitespace
                    // are ignored. For example "  Didn't Wake Up " becomes "DIDN'T WAKE UP", which
                    // equals the contracted answer; inner spacing must still match exactly.
                    if(answerInput1.getText().toString().trim().toUpperCase().equals(answerDidNot1.trim().toUpperCase()) || answerInput1.getText().toString().trim().toUpperCase().equals(answerDidnt1.trim().toUpperCase())) {
                        correctIcon1.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        // A wrong item shows its cross icon and also reveals the "did not" answer
                        // text below it.
                        wrongIcon1.setVisibility(View.VISIBLE);
                        correctAnswer1.setVisibility(View.VISIBLE);
                    }

                    if(answerInput2.getText().toString().trim().toUpperCase().equals(answerDidNot2.trim().toUpperCase()) || answerInput2.getText().toString().trim().toUpperCase().equals(answerDidnt2.trim().toUpperCase())) {
                        correctIcon2.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongIcon2.setVisibility(View.VISIBLE);
                        correctAnswer2.setVisibility(View.VISIBLE);
                    }

                    if(answerInput3.getText().toString().trim().toUpperCase().equals(answerDidNot3.trim().toUpperCase()) || answerInput3.getText().toString().trim().toUpperCase().equals(answerDidnt3.trim().toUpperCase())) {
                        correctIcon3.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongIcon3.setVisibility(View.VISIBLE);
                        correctAnswer3.setVisibility(View.VISIBLE);
                    }

                    if(answerInput4.getText().toString().trim().toUpperCase().equals(answerDidNot4.trim().toUpperCase()) || answerInput4.getText().toString().trim().toUpperCase().equals(answerDidnt4.trim().toUpperCase())) {
                        correctIcon4.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongIcon4.setVisibility(View.VISIBLE);
                        correctAnswer4.setVisibility(View.VISIBLE);
                    }

                    if(answerInput5.getText().toString().trim().toUpperCase().equals(answerDidNot5.trim().toUpperCase()) || answerInput5.getText().toString().trim().toUpperCase().equals(answerDidnt5.trim().toUpperCase())) {
                        correctIcon5.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongIcon5.setVisibility(View.VISIBLE);
                        correctAnswer5.setVisibility(View.VISIBLE);
                    }

                    if(answerInput6.getText().toString().trim().toUpperCase().equals(answerDidNot6.trim().toUpperCase()) || answerInput6.getText().toString().trim().toUpperCase().equals(answerDidnt6.trim().toUpperCase())) {
                        correctIcon6.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongIcon6.setVisibility(View.VISIBLE);
                        correctAnswer6.setVisibility(View.VISIBLE);
                    }

                    if(answerInput7.getText().toString().trim().toUpperCase().equals(answerDidNot7.trim().toUpperCase()) || answerInput7.getText().toString().trim().toUpperCase().equals(answerDidnt7.trim().toUpperCase())) {
                        correctIcon7.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongIcon7.setVisibility(View.VISIBLE);
                        correctAnswer7.setVisibility(View.VISIBLE);
                    }

                    if(answerInput8.getText().toString().trim().toUpperCase().equals(answerDidNot8.trim().toUpperCase()) || answerInput8.getText().toString().trim().toUpperCase().equals(answerDidnt8.trim().toUpperCase())) {
                        correctIcon8.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongIcon8.setVisibility(View.VISIBLE);
                        correctAnswer8.setVisibility(View.VISIBLE);
                    }

                    if(answerInput9.getText().toString().trim().toUpperCase().equals(answerDidNot9.trim().toUpperCase()) || answerInput9.getText().toString().trim().toUpperCase().equals(answerDidnt9.trim().toUpperCase())) {
                        correctIcon9.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongIcon9.setVisibility(View.VISIBLE);
                        correctAnswer9.setVisibility(View.VISIBLE);
                    }

                    if(answerInput10.getText().toString().trim().toUpperCase().equals(answerDidNot10.trim().toUpperCase()) || answerInput10.getText().toString().trim().toUpperCase().equals(answerDidnt10.trim().toUpperCase())) {
                        correctIcon10.setVisibility(View.VISIBLE);
                        correctCount++;
                    } else {
                        wrongIcon10.setVisibility(View.VISIBLE);
                        correctAnswer10.setVisibility(View.VISIBLE);
                    }

                    // The totals are derived from the ten items, for example 7 correct gives 3
                    // wrong and a score of 70.
                    wrongCount = 10 - correctCount;
                    score = correctCount*10;

                    // Each total is shown after a ": " prefix, for example ": 70".
                    correctCountView.setText(": " + String.valueOf(correctCount));
                    wrongCountView.setText(": " + String.valueOf(wrongCount));
                    scoreView.setText(": " + String.valueOf(score));

                    // Pads the score to three digits for storage: 0 becomes "000", 70 becomes
                    // "070" and 100 stays "100". Scores here are always multiples of 10 from 0 to
                    // 100.
                    if (score < 10) {
                        scoreText = "00"+score;
                    } else if (score >= 100) {
                        scoreText = String.valueOf(score);
                    } else {
                        scoreText = "0"+score;
                    }

                    // onClick already runs on the UI thread, so runOnUiThread runs the block
                    // immediately. The Handler created inside is bound to the main looper, and
                    // saveScore runs on that thread 700 ms later, after scoreText has been set.
                    Latihan024Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new Handler().postDelayed(new Runnable() {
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

        // Closes the activity from the results state, which is the only state in which this button
        // is visible.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Any exception while building, configuring or inserting the banner is caught here, so a
        // failing ad setup cannot abort onCreate once the exercise is already wired.
        try {
// Banner ID
            LinearLayout llLayout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is derived by AesCipherHelper from its bannerKey and the banner_id
            // string resource.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            adView.loadAd(new AdRequest.Builder().build());
            llLayout.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // The failure is only printed. The exercise stays usable, with no banner in the adView
            // container.
            e.printStackTrace();
        }

    }
}
