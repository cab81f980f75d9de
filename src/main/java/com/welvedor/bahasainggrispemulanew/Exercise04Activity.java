/*
 * Runs a timed multiple-choice grammar quiz of five questions on one screen. onCreate binds the
 * views, attaches a view from e1 whose unit id is AES-decrypted from a Base64 constant, starts a
 * five-minute countdown and shows the first question through loadQuestion. The four button
 * listeners share the answered, questionIndex, score and counter fields: a click locks the
 * question, advances questionIndex, colours the chosen and correct buttons and plays a sound.
 * loadQuestion reads the parallel arrays at questionIndex, or, once five questions are done or the
 * countdown has cleared timerActive, sends the score as a string to HasilExercise8Activity and
 * finishes.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import e.h;

import e1.d_2;

import database.ButtonTextHelper;
import database.CorrectSoundCompletionListener;
import database.HoursFormatter;
import database.MinutesFormatter;
import database.NumberLabelSetter;
import database.TimerTextFormatter;
import database.WrongSoundCompletionListener;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Screen state lives in public fields that the anonymous listeners and the timer write directly,
 * so every change to a counter or flag is visible to loadQuestion on the next call.
 */
public class Exercise04Activity extends h {
    /**
     * Filled in onCreate from the activity_exercise01 layout, so that layout must contain every id
     * looked up there.
     */
    public TextView questionText;
    public TextView timerText;
    public Button optionAButton, optionBButton, optionCButton, optionDButton;
    public TextView questionNumberView, scoreText;

    //Managing Media Player
    public MediaPlayer mediaPlayer;

    //Managing answers
    public int questionIndex = 0;
    /**
     * One-based number shown as "No. n". loadQuestion increments it, while questionIndex is
     * incremented by a click, so after k answers questionIndex is k and the next loadQuestion
     * makes currentNumber k+1.
     */
    public int currentNumber = 0;
    /**
     * Acts as a lock: 0 means the current question still accepts a click, 1 means it has been
     * answered. Only loadQuestion sets it back to 0.
     */
    public int answered = 0;
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * 1 while the countdown runs. onFinish sets it to 0, and loadQuestion checks it the next time
     * it runs to end the quiz.
     */
    public int timerActive = 1;
    /**
     * Holds the trimmed key for the shown question. It is set before the listeners are attached,
     * so the switch statements never see it null.
     */
    public String correctAnswer;

    /**
     * questionTexts, the four option arrays and answerKeys are indexed together: entry i of each
     * belongs to question i, and all five arrays need the same length of five for the bound in
     * loadQuestion.
     */
    public String[] questionTexts = {
            "\tHe …….. in this company since 1985\t",
            "\tHow long ……. In the garden?\t",
            "\tThe film ……. For ten minutes yet, but there’s a commercial break already.\t",
            "\tI ……. Without electricity for two weeks.\t",
            "\tHow long …… English?\t",
    };

    public String[] optionATexts = {
            "\tHas been working\t",
            "\tHas she been working\t",
            "\tHave been not running\t",
            "\tHas been live\t",
            "\tHave been learning\t",
    };
    public String[] optionBTexts = {
            "\tHas working\t",
            "\tShe have been working\t",
            "\tHave not been running\t",
            "\tHave been living\t",
            "\tHave you been learning\t",
    };
    public String[] optionCTexts = {
            "\tHas been work\t",
            "\tHas been she working\t",
            "\tHas been not running\t",
            "\tHas been living\t",
            "\tHave been you learning\t",
    };
    public String[] optionDTexts = {
            "\tHave been working\t",
            "\tHave been she working\t",
            "\tHas not been running\t",
            "\tHave been live\t",
            "\tHas been you learning\t",
    };
    /**
     * Keys carry tabs around the letter, so loadQuestion trims them before the listeners compare
     * them with "A" to "D".
     */
    public String[] answerKeys = {
            "\tA\t",
            "\tA\t",
            "\tD\t",
            "\tB\t",
            "\tB\t",
    };

    //Managing score
    public int pointsPerQuestion = 1;
    /**
     * Goes up by pointsPerQuestion on each correct click, so with five questions and 1 point each
     * it ranges from 0 to 5.
     */
    public int score = 0;

    /**
     * Ends the screen without opening the results screen, so the score is not passed on.
     */
    @Override
    public void onBackPressed() {
        h.b();

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_exercise01 layout, whose ids are looked up below.
        setContentView(R.layout.activity_exercise01);

        questionText = (TextView) findViewById(R.id.soal);
        timerText = (TextView) findViewById(R.id.timer);
        optionAButton = (Button) findViewById(R.id.pilihanA);
        optionBButton = (Button) findViewById(R.id.pilihanB);
        optionCButton = (Button) findViewById(R.id.pilihanC);
        optionDButton = (Button) findViewById(R.id.pilihanD);
        scoreText = (TextView) findViewById(R.id.poin);
        questionNumberView = (TextView) findViewById(R.id.nomor);

        // Any failure in building or decrypting the extra view is caught and printed, so the quiz
        // below still starts without it.
        try {

            LinearLayout linearLayout=(LinearLayout)findViewById(R.id.adView);
            /*
            *---Untuk Menambahkan Iklan Banner----
            */
            e1.e_2 adView = new e1.e_2(this);
            adView.setAdSize(d_2.j);
            String s1 = getString(R.string.banner_id); //Kunci api Iklan
            // The SHA-256 digest of the string resource gives 32 bytes, used as the AES key, so
            // changing that resource changes the key and makes the decryption below fail.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bytes = s1.getBytes("UTF-8");
            md.update(bytes, 0, bytes.length);
            byte[] key = md.digest();
            SecretKeySpec sks = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE,sks);
            // Decryption runs with the default cipher settings from Cipher.getInstance("AES"). A
            // key or padding mismatch throws here and lands in the catch block, so setAdUnitId is
            // skipped.
            byte[] decrypted = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT));
            adView.setAdUnitId(new String(decrypted));
            e1.c_2 adRequest = new e1.c_2.a_2().a();
            adView.a(adRequest);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // The view fills the width of the adView container and takes the height it needs.
            linearLayout.addView(adView,params);
            /* Iklan Banner */
        } catch (Exception e){
            e.printStackTrace();
        }
        //Start timer to 5 minutes
        new CountDownTimer(300000, 1000) {
            // Called once per second over 300000 ms. For 125000 ms left, toHours gives 0,
            // toMinutes 2 and toSeconds 125, and these values go through the formatter helpers
            // into the "%02d:%02d:%02d" pattern shown in timerText.
            public void onTick(long millisUntilFinished) {
                TimerTextFormatter.format("%02d:%02d:%02d", new Object[] {TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        HoursFormatter.format(TimeUnit.MILLISECONDS,millisUntilFinished,TimeUnit.HOURS,TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                        MinutesFormatter.format(TimeUnit.MILLISECONDS,millisUntilFinished,TimeUnit.MINUTES,TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))},
                        android.support.v4.media.a_2.a(""), timerText);
            }

            // Only clears the flag: the screen does not change until loadQuestion next runs and
            // sees timerActive at 0.
            public void onFinish() {
                timerActive = 0;
            }
        }.start();

        //Loading question and answers
        loadQuestion();

        /** A is selected */
        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ignores repeat clicks on an answered question, so score, counts and
                // questionIndex move at most once per question.
                if(answered==0){
                    answered = 1;
                    // Advances before scoring, so the next loadQuestion reads the next question's
                    // entries.
                    questionIndex++;

                    // Each case marks this button red when wrong and the key's button green, e.g.
                    // key "B" gives A red and B green. A key other than A to D still counts as
                    // answered but scores nothing.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        // An unknown key leaves score, counts and colours unchanged, though
                        // questionIndex has already moved on.
                        default:
                            break;
                    }
                }
            }
        });

        /** B is selected */
        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same flow as button A, with this button as the chosen one.
                if(answered==0){
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            correctCount++;
                            playCorrectSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        default:
                            break;
                    }
                }
            }
        });

        /** C is selected */
        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same flow as button A, with this button as the chosen one.
                if(answered==0){
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            correctCount++;
                            playCorrectSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        default:
                            break;
                    }
                }
            }
        });

        /** D is selected */
        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same flow as button A, with this button as the chosen one.
                if(answered==0){
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            correctCount++;
                            playCorrectSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;

                        default:
                            break;
                    }
                }
            }
        });
    }

    //Load Question and Options
    public void loadQuestion(){
        //next question
        currentNumber++;
        // Unlocks the buttons for clicks on the new question.
        answered = 0;
        // Shows the incremented number before the branch below, so it reads 6 on the call that
        // ends the quiz.
        NumberLabelSetter.setText(android.support.v4.media.a_2.a("No. "), currentNumber, questionNumberView);

        scoreText.setText(String.valueOf(score));

        // The timer flag is checked first, so a finished countdown ends the quiz even if questions
        // remain.
        if(timerActive==1){
            // currentNumber runs 1 to 5 against indexes 0 to 4. After the fifth answer
            // questionIndex is 5, currentNumber becomes 6, and the else branch avoids reading
            // index 5.
            if (currentNumber < 6) {
                android.support.v4.media.a_2.b(questionTexts[questionIndex], questionText);
                ButtonTextHelper.appendText( optionATexts[questionIndex], android.support.v4.media.a_2.a("A. "), optionAButton );
                ButtonTextHelper.appendText( optionBTexts[questionIndex], android.support.v4.media.a_2.a("B. "), optionBButton );
                ButtonTextHelper.appendText( optionCTexts[questionIndex], android.support.v4.media.a_2.a("C. "), optionCButton );
                ButtonTextHelper.appendText( optionDTexts[questionIndex], android.support.v4.media.a_2.a("D. "), optionDButton );
                // Trim strips the tab characters so the value matches the case labels in the
                // listeners.
                correctAnswer = answerKeys[questionIndex].trim();

                // Resets all four buttons to the neutral background, clearing the colours left by
                // the previous answer.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);

            }else{
                // The score is passed as a string under "key_message", and finish removes the quiz
                // from the back stack.
                Intent i = new Intent(Exercise04Activity.this, HasilExercise8Activity.class);
                i.putExtra("key_message", String.valueOf(score));
                startActivity(i);
                finish();
            }
        }else{
            // Shows "Waktu Habis" and then hands over the score the same way as the normal end of
            // the quiz.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent i = new Intent(Exercise04Activity.this, HasilExercise8Activity.class);
            i.putExtra("key_message", String.valueOf(score));
            startActivity(i);
            finish();
        }

        // Runs after both branches, including those that call finish.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    public void playCorrectSound() {
        mediaPlayer = new MediaPlayer();
        // MediaPlayer.create returns a player that is already prepared, so start can follow at
        // once.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        // The listener is set after start and receives this activity.
        mediaPlayer.setOnCompletionListener(new CorrectSoundCompletionListener(Exercise04Activity.this));
    }

    /**
     * Same steps as playCorrectSound, using the failed sound and WrongSoundCompletionListener.
     */
    public void playWrongSound() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new WrongSoundCompletionListener(Exercise04Activity.this));
    }
}
