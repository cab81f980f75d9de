/*
 * Runs a ten-question exercise in which the user completes negative Simple Present sentences.
 * onCreate binds the views, hides all feedback widgets, reads the stored score for level "006",
 * and fills in the questions and model answers. The check button will not grade until every input
 * is non-empty. It then locks the inputs, marks each answer against a contracted form and a full
 * form, and shows counts and a score of ten points per correct answer. After 700 ms the new score
 * is written to the database, but only if it beats the stored one. A banner ad is set up last, and
 * any failure there is caught and printed.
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

public class Latihan006Activity extends BaseActivity {
    /**
     * Key for this exercise's score row: it is used for the lookup in onCreate and is passed as
     * both key arguments to updateScore.
     */
    public String level = "006";
    /**
     * Holds the Activity itself so the delayed runnable can open a new ScoreDatabase without an
     * outer-class reference.
     */
    public Context mContext = this;

    public Button closeButton, checkButton;

    /**
     * Like the question and answer strings below, this ends in a tab that trim() strips before the
     * text is displayed.
     */
    public String instruction = "Lengkapi kalimat negatif Simple Present dibawah ini!\t";

    public TextView
            instructionText,
            questionText1,
            questionText2,
            questionText3,
            questionText4,
            questionText5,
            questionText6,
            questionText7,
            questionText8,
            questionText9,
            questionText10;
    /**
     * Question n pairs with questionTextn, answerInputn, answern, fullOptionn, correctn, wrongn
     * and answerTextn; grading uses the same index in every group.
     */
    public String
            soal1 = "We ..... handball at school. (not/to play)\t",
            soal2 = "Laura ..... her room. (not/to clean)\t",
            soal3 = "Mark ..... his homework. (not/to do)\t",
            soal4 = "Susan and Jerry .... TV. (not/to watch)\t",
            soal5 = "They ..... at 6.30. (not/to wake up)\t",
            soal6 = "You ..... shopping. (not/to go)\t",
            soal7 = "Mrs Smith ..... a big box. (not/to carry)\t",
            soal8 = "My brother ..... English. (not/to teach)\t",
            soal9 = "The teachers ..... stories. (not/to tell)\t",
            soal10 = "I ..... by plane. (not/to travel)\t";

    /**
     * Model answers that stay hidden and are revealed only next to questions answered wrongly.
     */
    public TextView
            answerText1,
            answerText2,
            answerText3,
            answerText4,
            answerText5,
            answerText6,
            answerText7,
            answerText8,
            answerText9,
            answerText10;

    /**
     * All ten must be non-empty before grading runs, and they are disabled afterwards so the
     * graded input cannot change.
     */
    public EditText
            answerInput1,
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
     * Contracted model answers, displayed trimmed but passed to AnswerMatcher.matches untrimmed,
     * with the trailing tab.
     */
    public String
            answer1 = "don't play\t",
            answer2 = "doesn't clean\t",
            answer3 = "doesn't do\t",
            answer4 = "don't watch\t",
            answer5 = "don't wake up\t",
            answer6 = "don't go\t",
            answer7 = "doesn't carry\t",
            answer8 = "doesn't teach\t",
            answer9 = "don't tell\t",
            answer10 = "don't travel\t";

    /**
     * Uncontracted forms, accepted as a second correct answer but never displayed.
     */
    public String
            fullOption1 = "do not play\t",
            fullOption2 = "does not clean\t",
            fullOption3 = "does not do\t",
            fullOption4 = "do not watch\t",
            fullOption5 = "do not wake up\t",
            fullOption6 = "do not go\t",
            fullOption7 = "does not carry\t",
            fullOption8 = "does not teach\t",
            fullOption9 = "do not tell\t",
            fullOption10 = "do not travel\t";

    /**
     * After grading, exactly one image of each correct/wrong pair is visible for each question.
     */
    public ImageView
            correct1,
            correct2,
            correct3,
            correct4,
            correct5,
            correct6,
            correct7,
            correct8,
            correct9,
            correct10;
    public ImageView
            wrong1,
            wrong2,
            wrong3,
            wrong4,
            wrong5,
            wrong6,
            wrong7,
            wrong8,
            wrong9,
            wrong10;


    /**
     * Each gets a ": " prefix followed by its number after grading.
     */
    public TextView
            correctText,
            wrongText,
            scoreText;

    /**
     * Hidden until a successful check, then shown together with the close button.
     */
    public LinearLayout resultLayout;

    /**
     * These counters are never reset inside the click listener, so they are correct only because
     * grading can run once per Activity.
     */
    public int correctQuestion = 0;
    public int wrongQuestion = 0;
    /**
     * Always a multiple of ten from 0 to 100, because it is correctQuestion times 10.
     */
    public int totalScore = 0;
    /**
     * Three-character zero-padded form of totalScore, which is the value stored in the database.
     */
    public String score;

    public ScoreDatabase database;
    public Cursor cursor;
    /**
     * Stays 0 when no row exists for the level, so a first attempt of 0 is not saved, while any
     * higher score is.
     */
    public int existScore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout, because each view is used without a
        // null check.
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

        answerText1 = findViewById(R.id.isi1);
        answerText2 = findViewById(R.id.isi2);
        answerText3 = findViewById(R.id.isi3);
        answerText4 = findViewById(R.id.isi4);
        answerText5 = findViewById(R.id.isi5);
        answerText6 = findViewById(R.id.isi6);
        answerText7 = findViewById(R.id.isi7);
        answerText8 = findViewById(R.id.isi8);
        answerText9 = findViewById(R.id.isi9);
        answerText10 = findViewById(R.id.isi10);

        correctText = findViewById(R.id.jumlah_benar);
        wrongText = findViewById(R.id.jumlah_salah);
        scoreText = findViewById(R.id.nilai);

        wrong1 = findViewById(R.id.image_salah1);
        wrong2 = findViewById(R.id.image_salah2);
        wrong3 = findViewById(R.id.image_salah3);
        wrong4 = findViewById(R.id.image_salah4);
        wrong5 = findViewById(R.id.image_salah5);
        wrong6 = findViewById(R.id.image_salah6);
        wrong7 = findViewById(R.id.image_salah7);
        wrong8 = findViewById(R.id.image_salah8);
        wrong9 = findViewById(R.id.image_salah9);
        wrong10 = findViewById(R.id.image_salah10);

        correct1 = findViewById(R.id.image_benar1);
        correct2 = findViewById(R.id.image_benar2);
        correct3 = findViewById(R.id.image_benar3);
        correct4 = findViewById(R.id.image_benar4);
        correct5 = findViewById(R.id.image_benar5);
        correct6 = findViewById(R.id.image_benar6);
        correct7 = findViewById(R.id.image_benar7);
        correct8 = findViewById(R.id.image_benar8);
        correct9 = findViewById(R.id.image_benar9);
        correct10 = findViewById(R.id.image_benar10);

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

        resultLayout = findViewById(R.id.layout_hasil);

        // Feedback views start hidden so that only questions and inputs show before grading.
        answerText1.setVisibility(View.GONE);
        answerText2.setVisibility(View.GONE);
        answerText3.setVisibility(View.GONE);
        answerText4.setVisibility(View.GONE);
        answerText5.setVisibility(View.GONE);
        answerText6.setVisibility(View.GONE);
        answerText7.setVisibility(View.GONE);
        answerText8.setVisibility(View.GONE);
        answerText9.setVisibility(View.GONE);
        answerText10.setVisibility(View.GONE);

        wrong1.setVisibility(View.GONE);
        wrong2.setVisibility(View.GONE);
        wrong3.setVisibility(View.GONE);
        wrong4.setVisibility(View.GONE);
        wrong5.setVisibility(View.GONE);
        wrong6.setVisibility(View.GONE);
        wrong7.setVisibility(View.GONE);
        wrong8.setVisibility(View.GONE);
        wrong9.setVisibility(View.GONE);
        wrong10.setVisibility(View.GONE);

        correct1.setVisibility(View.GONE);
        correct2.setVisibility(View.GONE);
        correct3.setVisibility(View.GONE);
        correct4.setVisibility(View.GONE);
        correct5.setVisibility(View.GONE);
        correct6.setVisibility(View.GONE);
        correct7.setVisibility(View.GONE);
        correct8.setVisibility(View.GONE);
        correct9.setVisibility(View.GONE);
        correct10.setVisibility(View.GONE);


        resultLayout.setVisibility(View.GONE);
        // The close button appears only after grading; before that, leaving the screen relies on
        // the system back action.
        closeButton.setVisibility(View.GONE);

        // Reads column index 1 of the first matching row through CursorIntReader, passing 0 as the
        // last argument; if the cursor has no rows, existScore keeps its default 0.
        database = new ScoreDatabase(getApplicationContext());
        SQLiteDatabase sqLiteDatabase = database.getReadableDatabase();
        cursor = database.findLevel(sqLiteDatabase, level);
        if (cursor.moveToFirst()){
            existScore = CursorIntReader.readInt(cursor, 1, 0);
        }

        // trim() removes the trailing tab of each string before it is displayed.
        instructionText.setText(instruction.trim());
        questionText1.setText(soal1.trim());
        questionText2.setText(soal2.trim());
        questionText3.setText(soal3.trim());
        questionText4.setText(soal4.trim());
        questionText5.setText(soal5.trim());
        questionText6.setText(soal6.trim());
        questionText7.setText(soal7.trim());
        questionText8.setText(soal8.trim());
        questionText9.setText(soal9.trim());
        questionText10.setText(soal10.trim());

        // The model answers are set now but stay hidden until grading shows them beside wrong
        // answers.
        answerText1.setText(answer1.trim());
        answerText2.setText(answer2.trim());
        answerText3.setText(answer3.trim());
        answerText4.setText(answer4.trim());
        answerText5.setText(answer5.trim());
        answerText6.setText(answer6.trim());
        answerText7.setText(answer7.trim());
        answerText8.setText(answer8.trim());
        answerText9.setText(answer9.trim());
        answerText10.setText(answer10.trim());




        // The listener has two paths: a toast for the first empty field, or a one-time grading of
        // all ten answers.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked from 1 to 10 and only the first empty one triggers a toast
                // naming its question number; nothing else changes, so the user can fill it in and
                // press again.
                if (EmptyFieldChecker.textEquals(answerInput1, "")) {
                    Toast.makeText(Latihan006Activity.this,"Soal nomor 1 belum diisi",Toast.LENGTH_LONG).show();
                }else if (EmptyFieldChecker.textEquals(answerInput2, "")) {
                    Toast.makeText(Latihan006Activity.this,"Soal nomor 2 belum diisi",Toast.LENGTH_LONG).show();
                }
                else if (EmptyFieldChecker.textEquals(answerInput3, "")) {
                    Toast.makeText(Latihan006Activity.this,"Soal nomor 3 belum diisi",Toast.LENGTH_LONG).show();
                }
                else if (EmptyFieldChecker.textEquals(answerInput4, "")) {
                    Toast.makeText(Latihan006Activity.this,"Soal nomor 4 belum diisi",Toast.LENGTH_LONG).show();
                }
                else if (EmptyFieldChecker.textEquals(answerInput5, "")) {
                    Toast.makeText(Latihan006Activity.this,"Soal nomor 5 belum diisi",Toast.LENGTH_LONG).show();
                }
                else if (EmptyFieldChecker.textEquals(answerInput6, "")) {
                    Toast.makeText(Latihan006Activity.this,"Soal nomor 6 belum diisi",Toast.LENGTH_LONG).show();
                }
                else if (EmptyFieldChecker.textEquals(answerInput7, "")) {
                    Toast.makeText(Latihan006Activity.this,"Soal nomor 7 belum diisi",Toast.LENGTH_LONG).show();
                }
                else if (EmptyFieldChecker.textEquals(answerInput8, "")) {
                    Toast.makeText(Latihan006Activity.this,"Soal nomor 8 belum diisi",Toast.LENGTH_LONG).show();
                }
                else if (EmptyFieldChecker.textEquals(answerInput9, "")) {
                    Toast.makeText(Latihan006Activity.this,"Soal nomor 9 belum diisi",Toast.LENGTH_LONG).show();
                }
                else if (EmptyFieldChecker.textEquals(answerInput10, "")) {
                    Toast.makeText(Latihan006Activity.this,"Soal nomor 10 belum diisi",Toast.LENGTH_LONG).show();
                }else{
                    // Hiding the check button keeps grading from running a second time, which
                    // would add to counters that are never reset.
                    resultLayout.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    checkButton.setVisibility(View.GONE);

                    // Disabling the inputs freezes the answers that the result view reflects.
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




                    // Each question tries the contracted form first and then the full form; a
                    // match with either counts once, and otherwise the wrong mark and the model
                    // answer are shown. For example, question 2 is correct if the input matches
                    // answer2 or fullOption2.
                    if (AnswerMatcher.matches(answer1, EditTextReader.read(answerInput1))) {
                        correct1.setVisibility(View.VISIBLE);
                        correctQuestion++;
                    }else if(AnswerMatcher.matches(fullOption1, EditTextReader.read(answerInput1))) {
                        correct1.setVisibility(View.VISIBLE);
                        correctQuestion++;
                    }
                    else{
                        wrong1.setVisibility(View.VISIBLE);
                        answerText1.setVisibility(View.VISIBLE);
                    }

                    // Same two-form check as question 1; the input is read again for the second
                    // comparison.
                    if (AnswerMatcher.matches(answer2, EditTextReader.read(answerInput2))) {
                        correct2.setVisibility(View.VISIBLE);
                        correctQuestion++;
                    }else if(AnswerMatcher.matches(fullOption2, EditTextReader.read(answerInput2))){
                        correct2.setVisibility(View.VISIBLE);
                        correctQuestion++;
                    }
                    else{
                        wrong2.setVisibility(View.VISIBLE);
                        answerText2.setVisibility(View.VISIBLE);
                    }

                    // Same pattern; only one branch runs, so each question adds at most one to
                    // correctQuestion.
                    if (AnswerMatcher.matches(answer3, EditTextReader.read(answerInput3))) {
                        correct3.setVisibility(View.VISIBLE);
                        correctQuestion++;
                    }else if(AnswerMatcher.matches(fullOption3, EditTextReader.read(answerInput3))){
                        correct3.setVisibility(View.VISIBLE);
                        correctQuestion++;
                    }
                    else{
                        wrong3.setVisibility(View.VISIBLE);
                        answerText3.setVisibility(View.VISIBLE);
                    }

                    // Same pattern for question 4.
                    if (AnswerMatcher.matches(answer4, EditTextReader.read(answerInput4))) {
                        correct4.setVisibility(View.VISIBLE);
                        correctQuestion++;
                    }else if(AnswerMatcher.matches(fullOption4, EditTextReader.read(answerInput4))){
                        correct4.setVisibility(View.VISIBLE);
                        correctQuestion++;
                    }
                    else{
                        wrong4.setVisibility(View.VISIBLE);
                        answerText4.setVisibility(View.VISIBLE);
                    }

                    // Same pattern for question 5.
                    if (AnswerMatcher.matches(answer5, EditTextReader.read(answerInput5))) {
                        correct5.setVisibility(View.VISIBLE);
                        correctQuestion++;
                    }else if(AnswerMatcher.matches(fullOption5, EditTextReader.read(answerInput5))){
                        correct5.setVisibility(View.VISIBLE);
                        correctQuestion++;
                    }
                    else{
                        wrong5.setVisibility(View.VISIBLE);
                        answerText5.setVisibility(View.VISIBLE);
                    }

                    // Same pattern for question 6.
                    if (AnswerMatcher.matches(answer6, EditTextReader.read(answerInput6))) {
                        correct6.setVisibility(View.VISIBLE);
                        correctQuestion++;
                    }else if(AnswerMatcher.matches(fullOption6, EditTextReader.read(answerInput6))){
                        correct6.setVisibility(View.VISIBLE);
                        correctQuestion++;
                    }
                    else{
                        wrong6.setVisibility(View.VISIBLE);
                        answerText6.setVisibility(View.VISIBLE);
                    }

                    // Same pattern for question 7.
                    if (AnswerMatcher.matches(answer7, EditTextReader.read(answerInput7))) {
                        correct7.setVisibility(View.VISIBLE);
                        correctQuestion++;
                    }else if(AnswerMatcher.matches(fullOption7, EditTextReader.read(answerInput7))){
                        correct7.setVisibility(View.VISIBLE);
                        correctQuestion++;
                    }
                    else{
                        wrong7.setVisibility(View.VISIBLE);
                        answerText7.setVisibility(View.VISIBLE);
                    }

                    // Same pattern for question 8.
                    if (AnswerMatcher.matches(answer8, EditTextReader.read(answerInput8))) {
                        correct8.setVisibility(View.VISIBLE);
                        correctQuestion++;
                    }else if(AnswerMatcher.matches(fullOption8, EditTextReader.read(answerInput8))){
                        correct8.setVisibility(View.VISIBLE);
                        correctQuestion++;
                    }
                    else{
                        wrong8.setVisibility(View.VISIBLE);
                        answerText8.setVisibility(View.VISIBLE);
                    }

                    // Same pattern for question 9.
                    if (AnswerMatcher.matches(answer9, EditTextReader.read(answerInput9))) {
                        correct9.setVisibility(View.VISIBLE);
                        correctQuestion++;
                    }else if(AnswerMatcher.matches(fullOption9, EditTextReader.read(answerInput9))){
                        correct9.setVisibility(View.VISIBLE);
                        correctQuestion++;
                    }
                    else{
                        wrong9.setVisibility(View.VISIBLE);
                        answerText9.setVisibility(View.VISIBLE);
                    }

                    // Same pattern for question 10, which is the last one counted before the
                    // totals are computed.
                    if (AnswerMatcher.matches(answer10, EditTextReader.read(answerInput10))) {
                        correct10.setVisibility(View.VISIBLE);
                        correctQuestion++;
                    }else if(AnswerMatcher.matches(fullOption10, EditTextReader.read(answerInput10))){
                        correct10.setVisibility(View.VISIBLE);
                        correctQuestion++;
                    }
                    else{
                        wrong10.setVisibility(View.VISIBLE);
                        answerText10.setVisibility(View.VISIBLE);
                    }


                    // For example, 7 correct answers give wrongQuestion 3 and totalScore 70; the
                    // two counts always add up to 10.
                    wrongQuestion = 10 - correctQuestion;
                    totalScore = correctQuestion * 10;

                    // Each value is appended to a ": " prefix and shown in its text view
                    StringBuilder correctBuilder = android.support.v4.media.a_2.a(": ");
                    ScoreTextWriter.write(correctQuestion, correctBuilder, correctText);
                    StringBuilder wrongBuilder = android.support.v4.media.a_2.a(": ");
                    ScoreTextWriter.write(wrongQuestion, wrongBuilder, wrongText);
                    StringBuilder scoreBuilder = android.support.v4.media.a_2.a(": ");
                    ScoreTextWriter.write(totalScore, scoreBuilder, scoreText);



                    // Since totalScore is a multiple of ten, this branch is taken only for 0,
                    // which gives "000"; 100 gives "100" and 70 gives "070", so every stored score
                    // has three characters.
                    if (totalScore < 10){
                        score = "00"+ totalScore;
                    }else if (totalScore >= 100){
                        score = String.valueOf(totalScore);
                    }else{
                        score = "0"+ totalScore;
                    }

                    // onClick already runs on the UI thread, so this runs at once, and the Handler
                    // it creates posts to the main looper.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The save happens 700 ms after grading, on the main thread.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The comparison is numeric and strict: with 80 stored, a new
                                    // 70 or 80 is not written, while 90 is stored as "090".
                                    if (existScore < totalScore){
                                        // This replaces the database field with a new instance
                                        // that is closed right after the write; the cursor from
                                        // onCreate is not touched here.
                                        database = new ScoreDatabase(mContext);
                                        SQLiteDatabase sqLiteDatabase = database.getWritableDatabase();
                                        // The level is passed in both key positions; score is the
                                        // padded string, not the int.
                                        database.updateScore(level, level, score, sqLiteDatabase);
                                        database.close();
                                    }
                                }
                            }, 700);
                        }
                    });


                }
            }
        });

        // Closing ends the Activity, and all exercise state goes with it.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The banner setup is wrapped in a try block so that any failure here leaves the exercise
        // fully usable without an ad.
        try {
            /******************** BANNER ADS ********************/
            LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.j);
            // This resource string is not used as the ad unit id itself; it serves only as the
            // input for the key below.
            String encryptBanner = getString(R.string.banner_id);

            // The ad unit id is stored AES-encrypted with a key derived from banner_id
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(encryptBanner.getBytes("UTF-8"));
            byte[] key = md.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // Plain "AES" leaves the mode and padding to the provider's default, and decryption
            // here depends on that default.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(cipher.DECRYPT_MODE,secretKeySpec);
            // If the key or the data do not fit, doFinal throws, and the catch below skips the
            // banner.
            byte[] decrypt_banner = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT);
            // The decrypted bytes are turned into a String with the platform default charset
            // before they are set as the ad unit id.
            final String banner = new String(cipher.doFinal(decrypt_banner));
            mAdView.setAdUnitId(banner);

            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);

            // The ad view is added at full width and content height; a missing adView container
            // would throw here and be caught.
            bannerLayout.addView(mAdView,(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)));
        }catch (Exception e){
            // Errors are only printed, and the Activity carries on without a banner.
            e.printStackTrace();
        }

    }
}
