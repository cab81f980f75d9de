/*
 * Runs a ten-question fill-in-the-blank exercise. onCreate binds the views, hides every result
 * marker, reads the best stored score for lessonId, fills in the questions and model answers, and
 * wires the two buttons. The check button refuses to grade until every field is non-empty. It then
 * compares each trimmed, upper-cased answer with two accepted strings, shows a tick or a cross
 * (plus the model answer on a miss), and totals ten points per hit. The score is passed to
 * saveScore about 700 ms later and written only when it beats the storedScore that loadStoredScore
 * read, so loadStoredScore has to run before any check; a banner ad is attached at the end of
 * onCreate.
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

public class Latihan012Activity extends AppCompatActivity {

    /**
     * Key for this exercise's database row; saveScore passes it as both the subject and the lesson
     * id, and loadStoredScore looks the best score up by it.
     */
    String lessonId = "012";

    /**
     * Filled in onCreate; answerLabelN holds the model answer for question N and is revealed only
     * when answer N is graded wrong.
     */
    TextView instructionLabel,
            question1, question2, question3, question4, question5,
            question6, question7, question8, question9, question10,
            answerLabel1, answerLabel2, answerLabel3, answerLabel4, answerLabel5,
            answerLabel6, answerLabel7, answerLabel8, answerLabel9, answerLabel10,
            correctLabel, wrongLabel, scoreLabel;

    /**
     * One cross and one tick per question; hideAllViews hides both, and grading makes exactly one
     * of each pair visible.
     */
    ImageView wrongMark1, wrongMark2, wrongMark3, wrongMark4, wrongMark5,
            wrongMark6, wrongMark7, wrongMark8, wrongMark9, wrongMark10,
            correctMark1, correctMark2, correctMark3, correctMark4, correctMark5,
            correctMark6, correctMark7, correctMark8, correctMark9, correctMark10;

    /**
     * checkButton is replaced by closeButton once grading has run, via showResult.
     */
    Button checkButton, closeButton;
    /**
     * inputN is graded against correctAnswerN and altAnswerN; all ten must be non-empty before
     * grading starts.
     */
    EditText input1, input2, input3, input4, input5, input6, input7, input8, input9, input10;
    LinearLayout resultLayout;

    /**
     * The question texts end in a tab that trim() strips before they are shown.
     */
    String instructionText = "Lengkapi kalimat di bawah ini menjadi kalimat positif Present Continuous!\t";

    String sentence1 = "The children ..... in the house. (to play)\t";
    String sentence2 = "The cat ..... in the tree house. (to hide)\t";
    String sentence3 = "Andy and Joe ..... home. (to come)\t";
    String sentence4 = "I ..... on the sofa. (to sit)\t";
    String sentence5 = "Our dog ..... on the floor. (to lie)\t";
    String sentence6 = "Robert and Mark ..... e-mails. (to write)\t";
    String sentence7 = "They ..... to the radio. (to listen)\t";
    String sentence8 = "He ..... two slices from the loaf of bread. (to cut)\t";
    String sentence9 = "The sun ..... . (to shine)\t";
    String sentence10 ="My mother ..... breakfast now. (to make)\t";

    /**
     * Shown in answerLabelN and accepted as a right answer; trim() removes the trailing space and
     * tab before either use, so "are playing \t" becomes "are playing".
     */
    String correctAnswer1         = "are playing \t";
    String correctAnswer2         = "is hiding \t";
    String correctAnswer3         = "are coming \t";
    String correctAnswer4         = "am sitting \t";
    String correctAnswer5         = "is lying \t";
    String correctAnswer6         = "are writing \t";
    String correctAnswer7         = "are listening \t";
    String correctAnswer8         = "is cutting \t";
    String correctAnswer9         = "is shining\t";
    String correctAnswer10        = "is making \t";


    /**
     * Second accepted answer per question; an input counts as right if, after trim and
     * upper-casing, it equals either this or correctAnswerN.
     */
    String altAnswer1="are playing \t";
    String altAnswer2="is hiding \t";
    String altAnswer3="are coming \t";
    String altAnswer4="am sitting \t";
    String altAnswer5="is lying \t";
    String altAnswer6="are writing \t";
    String altAnswer7="are listening \t";
    String altAnswer8="is cutting \t";
    String altAnswer9="is shining\t";
    String altAnswer10="is making\t";

    /**
     * Incremented once per right answer by the check handler. The check button disappears after
     * grading, so each activity instance counts only once; wrongCount and score are derived from
     * it.
     */
    int correctCount = 0;
    int wrongCount = 0;
    int score = 0;

    /**
     * Three-character, zero-padded form of score (0 gives "000", 70 gives "070", 100 gives "100");
     * this string is what saveScore stores.
     */
    String scoreText;
    ExerciseDatabase dbHelper;
    SQLiteDatabase database;
    Cursor cursor;
    /**
     * Best score read from the database; it stays 0 when no row exists, so on first use any score
     * above 0 is saved.
     */
    int storedScore;
    /**
     * Initialized with the activity itself; saveScore builds its helper from this, while
     * loadStoredScore uses the application context.
     */
    Context activityContext = this;

    /**
     * Reads the best score for lessonId: getBestScore returns a cursor, and column 1 of its first
     * row is parsed as an int, so stored text such as "070" becomes 70.
     */
    public void loadStoredScore(){
        dbHelper = new ExerciseDatabase(getApplicationContext());
        database = dbHelper.getReadableDatabase();
        cursor = dbHelper.getBestScore(database,lessonId);
        // moveToFirst is false for an empty result, which leaves storedScore unchanged; text that
        // isn't a number would make parseInt throw NumberFormatException.
        if(cursor.moveToFirst()){
            int oldScore = Integer.parseInt(cursor.getString(1));
            storedScore = oldScore;
        }
        // The cursor is closed before the helper that produced it.
        cursor.close();
        dbHelper.close();
    }

    /**
     * Compares the int score with storedScore, not the padded strings. With storedScore 60, a
     * score of 70 writes "070", while 60 or less writes nothing, so an equal score is not
     * rewritten.
     */
    public void saveScore(){
        // simpan hanya jika nilai baru lebih tinggi
        if(storedScore < score){
        // lessonId fills both the subject and the lesson id arguments; scoreText must already hold
        // the padded score when this runs.
        String finalSubject = lessonId;
        String finalLessonId = lessonId;
        String finalScore = scoreText;
        // Opens a separate writable helper and closes it afterwards. The readable one opened in
        // loadStoredScore is already closed.
        dbHelper = new ExerciseDatabase(activityContext);
        database = dbHelper.getWritableDatabase();
        // updateExercise receives the writable database opened just above.
        dbHelper.updateExercise(finalSubject, finalLessonId, finalScore, database);
        dbHelper.close();
        }
    }


    /**
     * GONE removes each view from the layout entirely rather than just hiding it. onCreate calls
     * this before anything is shown, so at first only the questions, inputs and check button take
     * up space.
     */
    public void hideAllViews(){
        answerLabel1.setVisibility(View.GONE);
        answerLabel2.setVisibility(View.GONE);
        answerLabel3.setVisibility(View.GONE);
        answerLabel4.setVisibility(View.GONE);
        answerLabel5.setVisibility(View.GONE);
        answerLabel6.setVisibility(View.GONE);
        answerLabel7.setVisibility(View.GONE);
        answerLabel8.setVisibility(View.GONE);
        answerLabel9.setVisibility(View.GONE);
        answerLabel10.setVisibility(View.GONE);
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
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
    }

    /**
     * Swaps the check button for the close button and result panel, and disables every input so
     * answers can't change after grading. Because checkButton is gone, grading can't run twice and
     * correctCount isn't added to again.
     */
    public void showResult(){
        resultLayout.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        checkButton.setVisibility(View.GONE);
        input1.setEnabled(false);
        input2.setEnabled(false);
        input3.setEnabled(false);
        input4.setEnabled(false);
        input5.setEnabled(false);
        input6.setEnabled(false);
        input7.setEnabled(false);
        input8.setEnabled(false);
        input9.setEnabled(false);
        input10.setEnabled(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan001);

        instructionLabel =(TextView) findViewById(R.id.instruksi_soal);
        question1        =(TextView) findViewById(R.id.soal1);
        question2        =(TextView) findViewById(R.id.soal2);
        question3        =(TextView) findViewById(R.id.soal3);
        question4        =(TextView) findViewById(R.id.soal4);
        question5        =(TextView) findViewById(R.id.soal5);
        question6        =(TextView) findViewById(R.id.soal6);
        question7        =(TextView) findViewById(R.id.soal7);
        question8        =(TextView) findViewById(R.id.soal8);
        question9        =(TextView) findViewById(R.id.soal9);
        question10       =(TextView) findViewById(R.id.soal10);
        answerLabel1     =(TextView) findViewById(R.id.isi1);
        answerLabel2     =(TextView) findViewById(R.id.isi2);
        answerLabel3     =(TextView) findViewById(R.id.isi3);
        answerLabel4     =(TextView) findViewById(R.id.isi4);
        answerLabel5     =(TextView) findViewById(R.id.isi5);
        answerLabel6     =(TextView) findViewById(R.id.isi6);
        answerLabel7     =(TextView) findViewById(R.id.isi7);
        answerLabel8     =(TextView) findViewById(R.id.isi8);
        answerLabel9     =(TextView) findViewById(R.id.isi9);
        answerLabel10    =(TextView) findViewById(R.id.isi10);

        correctLabel =(TextView) findViewById(R.id.jumlah_benar);
        wrongLabel   =(TextView) findViewById(R.id.jumlah_salah);
        scoreLabel   =(TextView) findViewById(R.id.nilai);

        wrongMark1 =(ImageView) findViewById(R.id.image_salah1);
        wrongMark2 =(ImageView) findViewById(R.id.image_salah2);
        wrongMark3 =(ImageView) findViewById(R.id.image_salah3);
        wrongMark4 =(ImageView) findViewById(R.id.image_salah4);
        wrongMark5 =(ImageView) findViewById(R.id.image_salah5);
        wrongMark6 =(ImageView) findViewById(R.id.image_salah6);
        wrongMark7 =(ImageView) findViewById(R.id.image_salah7);
        wrongMark8 =(ImageView) findViewById(R.id.image_salah8);
        wrongMark9 =(ImageView) findViewById(R.id.image_salah9);
        wrongMark10=(ImageView) findViewById(R.id.image_salah10);
        correctMark1 =(ImageView) findViewById(R.id.image_benar1);
        correctMark2 =(ImageView) findViewById(R.id.image_benar2);
        correctMark3 =(ImageView) findViewById(R.id.image_benar3);
        correctMark4 =(ImageView) findViewById(R.id.image_benar4);
        correctMark5 =(ImageView) findViewById(R.id.image_benar5);
        correctMark6 =(ImageView) findViewById(R.id.image_benar6);
        correctMark7 =(ImageView) findViewById(R.id.image_benar7);
        correctMark8 =(ImageView) findViewById(R.id.image_benar8);
        correctMark9 =(ImageView) findViewById(R.id.image_benar9);
        correctMark10=(ImageView) findViewById(R.id.image_benar10);

        checkButton =(Button) findViewById(R.id.btn_periksa);
        closeButton =(Button) findViewById(R.id.btn_close);

        input1 =(EditText)findViewById(R.id.jawaban1);
        input2 =(EditText)findViewById(R.id.jawaban2);
        input3 =(EditText)findViewById(R.id.jawaban3);
        input4 =(EditText)findViewById(R.id.jawaban4);
        input5 =(EditText)findViewById(R.id.jawaban5);
        input6 =(EditText)findViewById(R.id.jawaban6);
        input7 =(EditText)findViewById(R.id.jawaban7);
        input8 =(EditText)findViewById(R.id.jawaban8);
        input9 =(EditText)findViewById(R.id.jawaban9);
        input10=(EditText)findViewById(R.id.jawaban10);

        resultLayout=(LinearLayout) findViewById(R.id.layout_hasil);

        // hideAllViews must come after every findViewById above, since it uses the fields they
        // set; loadStoredScore must finish before any check so saveScore compares against the
        // stored value.
        hideAllViews();
        loadStoredScore();


        instructionLabel.setText(instructionText.trim());
        question1.setText(sentence1.trim());
        question2.setText(sentence2.trim());
        question3.setText(sentence3.trim());
        question4.setText(sentence4.trim());
        question5.setText(sentence5.trim());
        question6.setText(sentence6.trim());
        question7.setText(sentence7.trim());
        question8.setText(sentence8.trim());
        question9.setText(sentence9.trim());
        question10.setText(sentence10.trim());

        // Model answers are set now but stay hidden until a wrong answer reveals its label.
        answerLabel1.setText(correctAnswer1.trim());
        answerLabel2.setText(correctAnswer2.trim());
        answerLabel3.setText(correctAnswer3.trim());
        answerLabel4.setText(correctAnswer4.trim());
        answerLabel5.setText(correctAnswer5.trim());
        answerLabel6.setText(correctAnswer6.trim());
        answerLabel7.setText(correctAnswer7.trim());
        answerLabel8.setText(correctAnswer8.trim());
        answerLabel9.setText(correctAnswer9.trim());
        answerLabel10.setText(correctAnswer10.trim());

        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are tested in order 1 to 10 and only the first empty one is reported.
                // equals("") rejects only a truly empty field, so an answer of spaces passes here,
                // trims to "" and is graded wrong.
                if(input1.getText().toString().equals("")) {
                    Toast.makeText(Latihan012Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG ).show();
                } else if(input2.getText().toString().equals("")) {
                    Toast.makeText(Latihan012Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG ).show();
                } else if(input3.getText().toString().equals("")) {
                    Toast.makeText(Latihan012Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG ).show();
                } else if(input4.getText().toString().equals("")) {
                    Toast.makeText(Latihan012Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG ).show();
                } else if(input5.getText().toString().equals("")) {
                    Toast.makeText(Latihan012Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG ).show();
                } else if(input6.getText().toString().equals("")) {
                    Toast.makeText(Latihan012Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG ).show();
                } else if(input7.getText().toString().equals("")) {
                    Toast.makeText(Latihan012Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG ).show();
                } else if(input8.getText().toString().equals("")) {
                    Toast.makeText(Latihan012Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG ).show();
                } else if(input9.getText().toString().equals("")) {
                    Toast.makeText(Latihan012Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG ).show();
                } else if(input10.getText().toString().equals("")) {
                    Toast.makeText(Latihan012Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG ).show();
                } else {
                    // Runs before the ten comparisons; the markers they reveal sit inside views
                    // that are already laid out.
                    showResult();

                    // Both sides are trimmed and upper-cased before equals, so " Are Playing "
                    // matches "are playing \t". The same pattern repeats for questions 2 to 10.
                    if(input1.getText().toString().trim().toUpperCase().equals(correctAnswer1.trim().toUpperCase()) || input1.getText().toString().trim().toUpperCase().equals(altAnswer1.trim().toUpperCase())) {
                        correctMark1.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark1.setVisibility(View.VISIBLE);
                        // On a miss the cross and the model answer are both revealed, while the
                        // tick stays hidden.
                        answerLabel1.setVisibility(View.VISIBLE);
                    }
                    if(input2.getText().toString().trim().toUpperCase().equals(correctAnswer2.trim().toUpperCase()) || input2.getText().toString().trim().toUpperCase().equals(altAnswer2.trim().toUpperCase())) {
                        correctMark2.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark2.setVisibility(View.VISIBLE);
                        answerLabel2.setVisibility(View.VISIBLE);
                    }
                    if(input3.getText().toString().trim().toUpperCase().equals(correctAnswer3.trim().toUpperCase()) || input3.getText().toString().trim().toUpperCase().equals(altAnswer3.trim().toUpperCase())) {
                        correctMark3.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark3.setVisibility(View.VISIBLE);
                        answerLabel3.setVisibility(View.VISIBLE);
                    }
                    if(input4.getText().toString().trim().toUpperCase().equals(correctAnswer4.trim().toUpperCase()) || input4.getText().toString().trim().toUpperCase().equals(altAnswer4.trim().toUpperCase())) {
                        correctMark4.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark4.setVisibility(View.VISIBLE);
                        answerLabel4.setVisibility(View.VISIBLE);
                    }
                    if(input5.getText().toString().trim().toUpperCase().equals(correctAnswer5.trim().toUpperCase()) || input5.getText().toString().trim().toUpperCase().equals(altAnswer5.trim().toUpperCase())) {
                        correctMark5.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark5.setVisibility(View.VISIBLE);
                        answerLabel5.setVisibility(View.VISIBLE);
                    }
                    if(input6.getText().toString().trim().toUpperCase().equals(correctAnswer6.trim().toUpperCase()) || input6.getText().toString().trim().toUpperCase().equals(altAnswer6.trim().toUpperCase())) {
                        correctMark6.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark6.setVisibility(View.VISIBLE);
                        answerLabel6.setVisibility(View.VISIBLE);
                    }
                    if(input7.getText().toString().trim().toUpperCase().equals(correctAnswer7.trim().toUpperCase()) || input7.getText().toString().trim().toUpperCase().equals(altAnswer7.trim().toUpperCase())) {
                        correctMark7.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark7.setVisibility(View.VISIBLE);
                        answerLabel7.setVisibility(View.VISIBLE);
                    }
                    if(input8.getText().toString().trim().toUpperCase().equals(correctAnswer8.trim().toUpperCase()) || input8.getText().toString().trim().toUpperCase().equals(altAnswer8.trim().toUpperCase())) {
                        correctMark8.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark8.setVisibility(View.VISIBLE);
                        answerLabel8.setVisibility(View.VISIBLE);
                    }
                    if(input9.getText().toString().trim().toUpperCase().equals(correctAnswer9.trim().toUpperCase()) || input9.getText().toString().trim().toUpperCase().equals(altAnswer9.trim().toUpperCase())) {
                        correctMark9.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark9.setVisibility(View.VISIBLE);
                        answerLabel9.setVisibility(View.VISIBLE);
                    }
                    if(input10.getText().toString().trim().toUpperCase().equals(correctAnswer10.trim().toUpperCase()) || input10.getText().toString().trim().toUpperCase().equals(altAnswer10.trim().toUpperCase())) {
                        correctMark10.setVisibility(View.VISIBLE);
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark10.setVisibility(View.VISIBLE);
                        answerLabel10.setVisibility(View.VISIBLE);
                    }


                    // Every field was non-empty, so all ten were graded. For example, 7 right
                    // gives wrongCount 3 and score 70.
                    wrongCount = 10 - correctCount;
                    score = correctCount * 10;

                    // The labels show the counts after ": ", matching the caption text the layout
                    // places beside them.
                    correctLabel.setText(": "+String.valueOf(correctCount));
                    wrongLabel.setText(": "+String.valueOf(wrongCount));
                    scoreLabel.setText(": "+String.valueOf(score));

                    // Score is a multiple of 10 from 0 to 100. Below 10 only 0 is possible, giving
                    // "000"; 100 gives "100"; 10 through 90 get one leading zero, as in "010" or
                    // "090".
                    if (score < 10){
                        scoreText = "00" + score;
                    }else if (score >= 100){
                        scoreText = String.valueOf(score);
                    }else{
                        scoreText = "0" + score;
                    }

                // simpan nilai
                runOnUiThread(new Runnable() {
                    // The click handler already runs on the UI thread, so runOnUiThread runs this
                    // body straight away rather than queueing it.
                    public void run() {
                        // new Handler() binds to the current thread's looper, here the main
                        // thread, so saveScore runs on that thread 700 ms after grading, once
                        // score and scoreText have been set.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Reads score, scoreText and storedScore as they stand when the
                                // delay ends.
                                saveScore();
                            }
                        },700);
                    }
                });
                    // end menyimpan nilai

                }
            }
        });

        // Close becomes visible only after grading; saving was already scheduled by the check
        // handler.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        // Ends this activity and returns to whatever screen started it.
        finish();
            }
        });

        /** show ad (banner layout) **/
        try {
            // The banner is built in code and placed into the LinearLayout whose id is adView.
            LinearLayout adLayout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            // BANNER is a fixed-size ad format from the ads library.
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id comes from AesCipherHelper.decrypt applied to bannerKey and the
            // banner_id string resource.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            // A default request with no extra targeting or settings.
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build(); adView.loadAd(adRequest);
            // Added at full width and wrap-content height, so the container grows to the banner's
            // height.
            adLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        /** end_of_show_ad (banner layout) **/

    }
}
