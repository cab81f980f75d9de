/*
 * Runs a ten-item exercise in which the user fills in negative Present Continuous sentences,
 * grades it once, and keeps the best score per lesson in a local SQLite table. onCreate binds the
 * views, hides every feedback view, reads the stored best score for lesson "013", fills in the
 * instruction, prompts and answer key, and wires the buttons. The check button's listener will not
 * grade until all ten inputs are non-empty. It then locks the inputs, marks each answer, totals
 * the counts and builds a three-digit score string. 700 ms later it hands that string to
 * saveScore, which writes it only if it beats the loaded value. A banner ad is set up last, in its
 * own try block.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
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

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * All state lives in fields shared by onCreate, the check listener and the score methods, so order
 * matters. savedScore must be loaded before saveScore compares against it, and score and
 * formattedScore must be set before the delayed save runs.
 */
public class Latihan013Activity extends AppCompatActivity
{
    /**
     * The activity is kept as a field so code inside the anonymous listeners can reach it;
     * saveScore builds its write helper from this reference.
     */
    Context context = this;

    /**
     * The helper, database and cursor are reassigned on each load or save rather than held open.
     * Each call opens what it needs and closes the helper before returning.
     */
    ExerciseDatabase databaseHelper;
    SQLiteDatabase database;
    Cursor cursor;

    /**
     * Zero-padded three-character form of score, from "000" to "100". It is assigned only inside
     * the check listener, just before the delayed save reads it.
     */
    String formattedScore;
    /**
     * Best score read from storage. It stays 0 when getBestScore returns no row for the lesson
     * code, so any positive score is then written.
     */
    int savedScore;

    //tentukan kode latihan
    String lessonCode = "013";


    /**
     * Each question has a prompt view, an answer-key view, an input, and a correct and a wrong
     * mark image, all with the same number. The grading code relies on these numbers matching the
     * numbered ids in the layout.
     */
    TextView  instructionText;
    TextView  question1Text;
    TextView  answer1Text;
    TextView  question2Text;
    TextView  answer2Text;
    TextView  question3Text;
    TextView  answer3Text;
    TextView  question4Text;
    TextView  answer4Text;
    TextView  question5Text;
    TextView  answer5Text;
    TextView  question6Text;
    TextView  answer6Text;
    TextView  question7Text;
    TextView  answer7Text;
    TextView  question8Text;
    TextView  answer8Text;
    TextView  question9Text;
    TextView  answer9Text;
    TextView  question10Text;
    TextView  answer10Text;
    /**
     * Result summary labels, filled after grading with a ": " prefix before each number.
     */
    TextView correctCountText, wrongCountText, scoreText;
    EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5;
    EditText answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;
    /**
     * Both sets of marks start hidden; after grading, exactly one of the two marks is shown for
     * each question.
     */
    ImageView wrongMark1, wrongMark2, wrongMark3, wrongMark4, wrongMark5;
    ImageView wrongMark6, wrongMark7, wrongMark8, wrongMark9, wrongMark10;
    ImageView correctMark1, correctMark2, correctMark3, correctMark4, correctMark5;
    ImageView correctMark6, correctMark7, correctMark8, correctMark9, correctMark10;
    /**
     * Container for the totals, hidden until a complete set of answers is checked.
     */
    LinearLayout resultLayout;
    /**
     * After grading, the check button is hidden and the close button is shown in its place, so
     * grading can run only once per activity instance.
     */
    Button checkButton, closeButton;


    //Instruksi & soal
    String instructionMessage = "Lengkapi kalimat di bawah ini menjadi kalimat negatif Present Continuous!	";

    /**
     * Prompts end with a tab; onCreate trims them before display, so that whitespace never reaches
     * the screen.
     */
    String question1Prompt = "The children ..... questions. (not/to ask)	";
    String question2Prompt = "Nick ..... to the gym. (not/to go)	";
    String question3Prompt = "I ..... the door. (not/to open)	";
    String question4Prompt = "He ..... jokes. (not/to tell)	";
    String question5Prompt = "The baby ..... now. (not/to cry)	";
    String question6Prompt = "We ..... a farm. (not/to visit)	";
    String question7Prompt = "They ..... the phone. (not/to answer)	";
    String question8Prompt = "Gerry, Joe and Boris ..... hamburgers. (not/to eat)	";
    String question9Prompt = "My teacher ..... at the bus stop. (not/to wait)	";
    String question10Prompt = "The rabbit ..... over the fence. (not/to climb)	";

    //jawaban benar (dibandingkan tanpa spasi di awal/akhir dan tanpa membedakan huruf besar)
    String answer1Correct = "are not asking 	";
    /**
     * The trailing tab or space in each key is removed with trim both for display and for
     * comparison, so it never affects a match.
     */
    String answer2Correct = "is not going	";
    String answer3Correct = "am not opening	";
    String answer4Correct = "is not telling 	";
    String answer5Correct = "is not crying	";
    String answer6Correct = "are not visiting	";
    String answer7Correct = "are not answering 	";
    String answer8Correct = "are not eating 	";
    String answer9Correct = "is not waiting 	";
    String answer10Correct = "is not climbing	";

    //jawaban variasi
    String answer1Variant = "are not asking 	";
    /**
     * An input is accepted if it matches either its key or this variant, under the same trim and
     * upper-case comparison.
     */
    String answer2Variant = "is not going	";
    String answer3Variant = "am not opening	";
    String answer4Variant = "is not telling 	";
    String answer5Variant = "is not crying	";
    String answer6Variant = "are not visiting	";
    String answer7Variant = "are not answering 	";
    String answer8Variant = "are not eating 	";
    String answer9Variant = "is not waiting 	";
    String answer10Variant = "is not climbing	";



    //Setting skor
    int correctCount = 0;
    /**
     * The counters start at 0 and are never reset; the single grading pass updates them once.
     */
    int wrongCount = 0;
    int score = 0;



    // load skor yang tersimpan
    public void loadSavedScore() {
        // A fresh helper is opened on the application context, and getBestScore is asked for the
        // row matching lessonCode.
        databaseHelper = new ExerciseDatabase(getApplicationContext());
        database = databaseHelper.getReadableDatabase();
        cursor = databaseHelper.getBestScore(database, lessonCode);
        // moveToFirst returns false on an empty result, which leaves savedScore at 0. Otherwise
        // column 1 is read as text and parsed, so a stored "070" becomes 70.
        if (cursor.moveToFirst()) {
            savedScore = Integer.parseInt(cursor.getString(1)) + 0;
        }
        // The cursor and helper are closed at once, so nothing stays open while the user works
        // through the questions.
        cursor.close();
        databaseHelper.close();
    }


    // simpan skor hanya jika skor sekarang lebih tinggi dari skor yang sudah tersimpan
    public void saveScore() {
        // The comparison is strict, so an equal score does not rewrite the row, and a score of 0
        // is never written over an empty table. Example: saved 70, new 80 is written as "080";
        // saved 80, new 80 is skipped.
        if (savedScore < score) {
            String formatedScore = formattedScore;
            // This opens a new helper and a writable database for each save and closes it
            // afterward. The reading helper from loadSavedScore is already closed.
            databaseHelper = new ExerciseDatabase(context);
            database = databaseHelper.getWritableDatabase();
            // The lesson code is passed as both of the first two arguments, followed by the padded
            // score string and the open writable database.
            databaseHelper.updateExercise(lessonCode, lessonCode, formatedScore, database);
            // Closing the helper after the update releases the writable database it opened.
            databaseHelper.close();
        }
    }



    //Reset, sembunyikan kunci jawaban, tanda benar/salah, hasil dan tombol tutup
    public void hideResultViews() {
        // Answer keys start hidden so that a key is shown only for a question answered wrongly.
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
        // Totals and the close button stay hidden until grading completes; the check button is
        // left visible as laid out.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
    }


    //Tampilkan hasil perhitungan nilai latihan
    public void showResult(){
        // Shows the totals, swaps the check button for the close button and disables all ten
        // inputs, so answers cannot be edited once graded.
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


    //Setting tampilan awal layout
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout resource activity_latihan001. Every id looked up below must exist in
        // it, because later calls use the returned views without null checks.
        setContentView(R.layout.activity_latihan001);
        // Views are bound before hideResultViews and the text setup run, since both use these
        // fields.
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

        // Answer-key views are bound here; each gets its trimmed key below but stays hidden until
        // a wrong answer reveals it.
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

        // These three labels receive the correct count, wrong count and score once grading
        // finishes.
        correctCountText = (TextView) findViewById(R.id.jumlah_benar);
        wrongCountText = (TextView) findViewById(R.id.jumlah_salah);
        scoreText = (TextView) findViewById(R.id.nilai);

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
        correctMark1 = (ImageView)findViewById(R.id.image_benar1);
        correctMark2 = (ImageView)findViewById(R.id.image_benar2);
        correctMark3 = (ImageView)findViewById(R.id.image_benar3);
        correctMark4 = (ImageView)findViewById(R.id.image_benar4);
        correctMark5 = (ImageView)findViewById(R.id.image_benar5);
        correctMark6 = (ImageView)findViewById(R.id.image_benar6);
        correctMark7 = (ImageView)findViewById(R.id.image_benar7);
        correctMark8 = (ImageView)findViewById(R.id.image_benar8);
        correctMark9 = (ImageView)findViewById(R.id.image_benar9);
        correctMark10 = (ImageView)findViewById(R.id.image_benar10);

        // Only the check button gets grading logic; the close button only finishes the activity.
        checkButton = (Button)findViewById(R.id.btn_periksa);
        closeButton = (Button)findViewById(R.id.btn_close);

        // Inputs are read as text, trimmed and upper-cased during grading; their raw text is also
        // used for the empty-field check.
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

        resultLayout = (LinearLayout)findViewById(R.id.layout_hasil);

        // Feedback views are hidden before any text is set. savedScore is loaded here, well before
        // the first delayed save can read it.
        hideResultViews();
        loadSavedScore();


        instructionText.setText(instructionMessage.trim());
        question1Text.setText(question1Prompt.trim());
        question2Text.setText(question2Prompt.trim());
        question3Text.setText(question3Prompt.trim());
        question4Text.setText(question4Prompt.trim());
        question5Text.setText(question5Prompt.trim());
        question6Text.setText(question6Prompt.trim());
        question7Text.setText(question7Prompt.trim());
        question8Text.setText(question8Prompt.trim());
        question9Text.setText(question9Prompt.trim());
        question10Text.setText(question10Prompt.trim());
        // The keys are put into their views now but stay hidden until a wrong answer reveals the
        // matching one.
        answer1Text.setText(answer1Correct.trim());
        answer2Text.setText(answer2Correct.trim());
        answer3Text.setText(answer3Correct.trim());
        answer4Text.setText(answer4Correct.trim());
        answer5Text.setText(answer5Correct.trim());
        answer6Text.setText(answer6Correct.trim());
        answer7Text.setText(answer7Correct.trim());
        answer8Text.setText(answer8Correct.trim());
        answer9Text.setText(answer9Correct.trim());
        answer10Text.setText(answer10Correct.trim());

        // Grades the whole exercise in one click, once every field is filled.
        checkButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                //Periksa isian sudah semua diisi
                if(answerInput1.getText().toString().equals("")){
                    // Fields are checked in order, and only the first empty one is reported. The
                    // test is an exact match with "", so a field holding only spaces passes here;
                    // later it trims to an empty string that matches no key.
                    Toast.makeText(Latihan013Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                }else if(answerInput2.getText().toString().equals("")){
                    Toast.makeText(Latihan013Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                }else if(answerInput3.getText().toString().equals("")){
                    Toast.makeText(Latihan013Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                }else if(answerInput4.getText().toString().equals("")){
                    Toast.makeText(Latihan013Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                }else if(answerInput5.getText().toString().equals("")){
                    Toast.makeText(Latihan013Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                }else if(answerInput6.getText().toString().equals("")){
                    Toast.makeText(Latihan013Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                }else if(answerInput7.getText().toString().equals("")){
                    Toast.makeText(Latihan013Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                }else if(answerInput8.getText().toString().equals("")){
                    Toast.makeText(Latihan013Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                }else if(answerInput9.getText().toString().equals("")){
                    Toast.makeText(Latihan013Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                }else if(answerInput10.getText().toString().equals("")){
                    Toast.makeText(Latihan013Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                }else {

                    // Inputs are locked before marking, so the values read below are exactly the
                    // ones graded.
                    showResult();

                    //tampilan hasil jawaban yang benar dan salah serta keterangan jawaban benarnya
                    if (answerInput1.getText().toString().trim().toUpperCase().equals(answer1Correct.trim().toUpperCase())
                            || answerInput1.getText().toString().trim().toUpperCase().equals(answer1Variant.trim().toUpperCase())) {
                        // Both sides are trimmed and upper-cased, so " Are Not Asking" matches.
                        // The inner words and spacing must still match exactly, so "are  not
                        // asking" with two spaces is marked wrong.
                        correctMark1.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark1.setVisibility(View.VISIBLE);
                        // A wrong answer shows both the cross and that question's key; a right
                        // answer shows only the tick and adds one to correctCount.
                        answer1Text.setVisibility(View.VISIBLE);
                    }


                    if (answerInput2.getText().toString().trim().toUpperCase().equals(answer2Correct.trim().toUpperCase())
                            || answerInput2.getText().toString().trim().toUpperCase().equals(answer2Variant.trim().toUpperCase())) {
                        correctMark2.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark2.setVisibility(View.VISIBLE);
                        answer2Text.setVisibility(View.VISIBLE);
                    }


                    if (answerInput3.getText().toString().trim().toUpperCase().equals(answer3Correct.trim().toUpperCase())
                            || answerInput3.getText().toString().trim().toUpperCase().equals(answer3Variant.trim().toUpperCase())) {
                        correctMark3.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark3.setVisibility(View.VISIBLE);
                        answer3Text.setVisibility(View.VISIBLE);
                    }


                    if (answerInput4.getText().toString().trim().toUpperCase().equals(answer4Correct.trim().toUpperCase())
                            || answerInput4.getText().toString().trim().toUpperCase().equals(answer4Variant.trim().toUpperCase())) {
                        correctMark4.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark4.setVisibility(View.VISIBLE);
                        answer4Text.setVisibility(View.VISIBLE);
                    }


                    if (answerInput5.getText().toString().trim().toUpperCase().equals(answer5Correct.trim().toUpperCase())
                            || answerInput5.getText().toString().trim().toUpperCase().equals(answer5Variant.trim().toUpperCase())) {
                        correctMark5.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark5.setVisibility(View.VISIBLE);
                        answer5Text.setVisibility(View.VISIBLE);
                    }


                    if (answerInput6.getText().toString().trim().toUpperCase().equals(answer6Correct.trim().toUpperCase())
                            || answerInput6.getText().toString().trim().toUpperCase().equals(answer6Variant.trim().toUpperCase())) {
                        correctMark6.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark6.setVisibility(View.VISIBLE);
                        answer6Text.setVisibility(View.VISIBLE);
                    }


                    if (answerInput7.getText().toString().trim().toUpperCase().equals(answer7Correct.trim().toUpperCase())
                            || answerInput7.getText().toString().trim().toUpperCase().equals(answer7Variant.trim().toUpperCase())) {
                        correctMark7.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark7.setVisibility(View.VISIBLE);
                        answer7Text.setVisibility(View.VISIBLE);
                    }


                    if (answerInput8.getText().toString().trim().toUpperCase().equals(answer8Correct.trim().toUpperCase())
                            || answerInput8.getText().toString().trim().toUpperCase().equals(answer8Variant.trim().toUpperCase())) {
                        correctMark8.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark8.setVisibility(View.VISIBLE);
                        answer8Text.setVisibility(View.VISIBLE);
                    }


                    if (answerInput9.getText().toString().trim().toUpperCase().equals(answer9Correct.trim().toUpperCase())
                            || answerInput9.getText().toString().trim().toUpperCase().equals(answer9Variant.trim().toUpperCase())) {
                        correctMark9.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark9.setVisibility(View.VISIBLE);
                        answer9Text.setVisibility(View.VISIBLE);
                    }


                    if (answerInput10.getText().toString().trim().toUpperCase().equals(answer10Correct.trim().toUpperCase())
                            || answerInput10.getText().toString().trim().toUpperCase().equals(answer10Variant.trim().toUpperCase())) {
                        correctMark10.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark10.setVisibility(View.VISIBLE);
                        answer10Text.setVisibility(View.VISIBLE);
                    }


                    //hitung Jumlah jawaban salah dan Nilai
                    wrongCount = 10 - correctCount;
                    // Each correct answer is worth ten points, so score runs from 0 to 100 in
                    // steps of 10. With 7 correct, wrongCount is 3 and score is 70.
                    score = correctCount * 10;


                    //Tampilkan Jumlah jawaban benar, Jumlah jawaban salah dan Nilai
                    correctCountText.setText(": " + String.valueOf(correctCount));
                    // The labels take plain integers; only the stored value below gets
                    // zero-padding.
                    wrongCountText.setText(": " + String.valueOf(wrongCount));
                    scoreText.setText(": " + String.valueOf(score));


                    // Pads score to three characters for storage: 0 becomes "000", 70 becomes
                    // "070" and 100 stays "100". Because score is always a multiple of 10, this
                    // branch is reached only for 0.
                    if (score < 10) {
                        formattedScore = "00" + score;
                    } else if (score >= 100) {
                        formattedScore = String.valueOf(score);
                    } else {
                        formattedScore = "0" + score;
                    }


                    // The click already runs on the main thread, so this runnable runs right away.
                    // The Handler it creates is bound to the main looper and runs saveScore after
                    // 700 ms, by which time score and formattedScore are set.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // saveScore decides whether to write by comparing against the
                                    // savedScore loaded in onCreate.
                                    saveScore();
                                }
                            }, 700);
                        }
                    });

                }
            }
        });



        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing the activity returns the user to the previous screen.
                finish();
            }
        });



        //###################################################
        //banner ads
        //###################################################

        try {
            // Ambil LinearLayout dengan id adView sebagai tempat iklan banner akan ditampilkan
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adView);

            // Buat objek AdView
            AdView adView = new AdView(this);

            // Atur ukuran iklan
            adView.setAdSize(AdSize.BANNER);
            // Set AdUnit Id dari string banner_id
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));

            // buat permintaan iklan (Ad Request)
            AdRequest adRequest = new AdRequest.Builder().build();

            // jalankan iklan dari hasil Ad Request
            adView.loadAd(adRequest);

            // Tambahkan iklan ke view (di dalam LinearLayout) menggunakan parameter ukuran lebar dan tinggi
            linearLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        }catch(Exception e){
            // Any exception while building the banner is caught and only logged, including a
            // failed decrypt of the ad unit id or a missing adView container. The exercise keeps
            // working without an ad.
            e.printStackTrace();
        }

    }

}
