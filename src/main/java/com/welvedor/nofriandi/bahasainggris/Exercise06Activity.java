/*
 * Runs a timed five-question multiple-choice quiz and hands the final score to a results screen.
 * onCreate wires the views, loads a banner ad, starts a five-minute countdown and shows the first
 * question. Each option button grades its choice against the current key, colours the buttons and
 * plays a sound. When that sound finishes, showNextQuestion loads the next entry or, after the
 * fifth question or once time has run out, opens the results activity and finishes this one. The
 * answered flag, both counters and the timeActive flag are shared fields that link the click
 * handlers, the sound callbacks and the timer.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.ButtonTextHelper;
import database.HoursFormatter;
import database.MinutesFormatter;
import database.NumberLabelSetter;
import database.TimerTextFormatter;

public class Exercise06Activity extends AppCompatActivity {
    public TextView questionText, timerText, pointText, numberText;
    public Button optionA, optionB, optionC, optionD;
    /**
     * questionIndex is the array slot of the next question to show, and a click moves it on before
     * the sound plays. questionNumber is the label shown to the user. The answered flag is 0 while
     * a click is allowed and 1 once an answer is locked in. timeActive is set to 0 by the timer.
     */
    public int questionIndex = 0, questionNumber=0,answered=0, correctCount=0, wrongCount=0, timeActive = 1;
    public String answer;
    public MediaPlayer mediaPlayer;
    /**
     * The questions array and the four option arrays are parallel, so entry i of each belongs to
     * question i, and all must keep the same length of five. Each string is padded with tabs.
     */
    public String[] questions = {
            "\tIt started to rain while she …….. the flowers in her garden\t",
            "\tThe students ……. Cards whe teacher came\t",
            "\tHe met a lot of friendly people while He ……. in Bali\t",
            "\tWe ……. At the breakfast table when the doorbell rang\t",
            "\tAt 7 pm yesterday, we …….. to music\t"
    };
    public String[] optionsA = {
            "\tWere watering\t",
            "\tWas play\t",
            "\tWas worked\t",
            "\tWas sitting\t",
            "\tWas listen\t"
    };
    public String[] optionsB = {
            "\tWatering\t",
            "\tWere play\t",
            "\tWorked\t",
            "\tWere sitting\t",
            "\tWere listened\t"
    };
    public String[] optionsC = {
            "\tWas water\t",
            "\tWas playing\t",
            "\tWas working\t",
            "\tWas sit\t",
            "\tWas listened\t"
    };
    public String[] optionsD = {
            "\tWas watering\t",
            "\tWere playing\t",
            "\tWere working\t",
            "\tWere sit\t",
            "\tWere listening\t"
    };
    /**
     * Each key letter must match one of the case labels "A" to "D" once it is trimmed, or a click
     * matches no case and scores nothing.
     */
    public String[] answerKeys = {"\tD\t", "\tD\t","\tC\t", "\tB\t", "\tD\t"};

    /**
     * A correct answer adds pointsPerQuestion to points, so five correct answers give a final
     * score of 5.
     */
    public int pointsPerQuestion = 1, points = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout resource is activity_exercise01, so the view ids below must exist in it.
        setContentView(R.layout.activity_exercise01);
        //Teks-teks
        questionText = findViewById(R.id.soal);
        timerText     = findViewById(R.id.timer);
        optionA         = findViewById(R.id.pilihanA);
        optionB         = findViewById(R.id.pilihanB);
        optionC         = findViewById(R.id.pilihanC);
        optionD         = findViewById(R.id.pilihanD);
        pointText         = findViewById(R.id.poin);
        numberText      = findViewById(R.id.nomor);
        // Any failure while building the ad, such as a missing container or a failed decrypt, is
        // caught and printed, so the quiz still starts without a banner.
        try {
            LinearLayout adContainer = (LinearLayout)findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // The ad unit id is not stored as plain text. The string resource is passed through
            // AesCipherHelper.decrypt together with its bannerKey field.
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            adContainer.addView(mAdView,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The countdown lasts 5*60*1000 = 300000 ms, which is five minutes, and ticks once per
        // second.
        int timer= (5*60*1000);
        CountDownTimer objCntDown = new CountDownTimer(timer, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                StringBuilder builder = new StringBuilder("");
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // Fills the "%02d:%02d:%02d" pattern with whole hours from toHours and two values
                // from the formatter helpers, then writes the result to timerText. For example,
                // 299000 ms gives 0 as the hour part.
                TimerTextFormatter.setText("%02d:%02d:%02d", new Object[] {
                        unit.toHours(millisUntilFinished),
                        HoursFormatter.remainder(unit, millisUntilFinished, TimeUnit.HOURS, unit.toMinutes(millisUntilFinished)) ,
                        MinutesFormatter.remainder(unit, millisUntilFinished, TimeUnit.MINUTES, unit.toSeconds(millisUntilFinished))},
                        builder, timerText);
            }

            @Override
            public void onFinish() {
                // Only sets the flag. The quiz is not stopped here, so expiry takes effect the
                // next time showNextQuestion runs, after the current question is answered.
                timeActive=0;
            }
        };
        objCntDown.start();
        /**Mengatur soal berikutnya**/
        showNextQuestion();
        /**Menerima respon dari klik pilihan A**/
        optionA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Lets only the first click on a question count. The flag is cleared again in
                // showNextQuestion, after the sound has finished.
                if(answered==0){
                    answered=1;
                    // The index moves on right away. The next question is shown only from the
                    // sound's completion callback, and that callback reads the index that was
                    // moved on here.
                    questionIndex++;
                    // The key letter decides which button turns "benar". In every wrong case the
                    // clicked button also gets the "salah" background, so the user sees both their
                    // choice and the correct one.
                    switch (answer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            /**
                             * Jika benar, maka point akan ditambah sesuai
                             * dengan jumlah point per soal.
                             * **/
                            points += pointsPerQuestion;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        /**Menerima respon dari klik pilihan B**/
        optionB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same one-click guard as option A. The switch below mirrors A's, with B as the
                // correct case.
                if(answered==0){
                    answered=1;
                    questionIndex++;
                    switch (answer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound();
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            points += pointsPerQuestion;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        /**Menerima respon dari klik pilihan C**/
        optionC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same guard and grading as the other buttons, with C as the correct case.
                if(answered==0){
                    answered=1;
                    questionIndex++;
                    switch (answer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound();
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            points += pointsPerQuestion;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        /**Menerima respon dari klik pilihan D**/
        optionD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same guard and grading as the other buttons, with D as the correct case.
                if(answered==0){
                    answered=1;
                    questionIndex++;
                    switch (answer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound();
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            points += pointsPerQuestion;
                            break;
                    }
                }
            }
        });
    }
    /**Menampilkan soal berikutnya**/
    public void showNextQuestion()  {
        // The number is raised before the bound check. After the fifth answer it becomes 6, which
        // sends the user to the results screen, so questions[5] is never read.
        questionNumber++;
        answered=0;
        NumberLabelSetter.setText(new StringBuilder("No. "), questionNumber, numberText);
        pointText.setText(String.valueOf(points));
        if(timeActive==1) {
            if (questionNumber < 6) {
                // Only the question text is trimmed and shown as HTML. The option strings are
                // passed to ButtonTextHelper with their tabs still in place.
                questionText.setText(Html.fromHtml(questions[questionIndex].trim()));
                ButtonTextHelper.setText(optionsA[questionIndex], new StringBuilder("A. "), optionA);
                ButtonTextHelper.setText(optionsB[questionIndex], new StringBuilder("B. "), optionB);
                ButtonTextHelper.setText(optionsC[questionIndex], new StringBuilder("C. "), optionC);
                ButtonTextHelper.setText(optionsD[questionIndex], new StringBuilder("D. "), optionD);
                // The key is trimmed so that it can match the plain letters in the click handlers'
                // switch statements.
                answer = answerKeys[questionIndex].trim();
                // Resets the colours left over from the last answer, back to the neutral style.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // Passes the score as a string under "key_message". The results activity is the
                // one named HasilExercise10Activity.
                Intent myIntent = new Intent(Exercise06Activity.this, HasilExercise10Activity.class);
                myIntent.putExtra("key_message", String.valueOf(points));
                startActivity(myIntent);
                finish();
            }
        }else{
            // Time-out path. It shows the "Waktu Habis" toast and then passes the score in the
            // same way as the normal finish.
            Toast.makeText(Exercise06Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent myIntent = new Intent(Exercise06Activity.this, HasilExercise10Activity.class);
            myIntent.putExtra("key_message", String.valueOf(points));
            startActivity(myIntent);
            finish();
        }
        // These lines run on every path, including just after finish() has been called.
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);
    }
    /**Jika jawaban benar, maka akan mengeluarkan suara benar**/
    public void playCorrectSound() {
        // A new player is created for each answer, and the field keeps only the latest one.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        // Releasing the player and moving on only after the sound completes is what gives the
        // pause with the coloured feedback before the next question.
        mediaPlayer.setOnCompletionListener(player -> {
            player.release();
            showNextQuestion();
        });
    }
    /**Jika jawaban salah, maka akan mengeluarkan suara salah**/
    public void playWrongSound() {
        // Plays the "failed" sound. Release and advance follow the same steps as playCorrectSound,
        // so a wrong answer also moves the quiz on once the sound ends.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(player -> {
            player.release();
            showNextQuestion();
        });
    }
}
