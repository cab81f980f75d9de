/*
 * Runs a timed five-question multiple-choice quiz, where the question, option and answer arrays
 * share one index. Each of the four buttons checks its own letter against the current correct
 * answer, updates the correct and wrong counters and the score, and recolours the buttons.
 * nextQuestion advances the displayed number and fills in the question and options for
 * questionIndex. Once questionNumber reaches 6, or the five-minute countdown has set timeRunning
 * to 0, it opens HasilExercise5Activity with the score as a string extra and finishes. The
 * answered flag ties the two paths together: nextQuestion clears it and the first click sets it,
 * so only one answer per question counts.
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

import android.support.v4.media.a_2;

import e.h;

import e1.c_2;
import e1.d_2;
import e1.e_2;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.ButtonTextHelper;
import database.CorrectSoundListener;
import database.HoursFormatter;
import database.MinutesFormatter;
import database.NumberLabelSetter;
import database.TimerTextFormatter;
import database.WrongSoundListener;

public class Exercise01Activity extends h {

    /**
     * Index into the question, option and answer arrays. A button click advances it, not
     * nextQuestion. Each click needs answered to be 0, and only nextQuestion clears it, so the
     * index never passes questionNumber minus one and stays within 0 to 4 while questionNumber is
     * below 6.
     */
    public int questionIndex = 0;
    /**
     * One-based count of nextQuestion calls, shown as the question number; a value of 6 ends the
     * quiz.
     */
    public int questionNumber = 0;
    /**
     * Set to 0 while the current question awaits an answer and to 1 after the first click; while
     * it is 1, all four listeners ignore clicks.
     */
    public int answered = 0;
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * Set to 1 until the countdown's onFinish sets it to 0. Only nextQuestion reads it, so expiry
     * takes effect at the next question change rather than at once.
     */
    public int timeRunning = 1;
    public MediaPlayer mediaPlayer;
    /**
     * Trimmed letter from answer for the current question; the switch in each listener compares it
     * with "A" to "D".
     */
    public String correctAnswer;

    public TextView numberText;
    public TextView timerText;
    public TextView questionText;
    public Button buttonA;
    public Button buttonB;
    public Button buttonC;
    public Button buttonD;
    public TextView scoreText;

    /**
     * Entries at the same index across question and optionA to optionD form one question; the
     * trailing tabs stay in the text shown after each letter prefix.
     */
    public String question[] = {
            "I ……. to school everyday\t",
            "You ……. rice every morning\t",
            "We always ……. coffee\t",
            "She …….. sick\t",
            "The sun …….. from the east\t"
    };

    public String[] optionA = {
            "Go\t",
            "Eat\t",
            "Are\t",
            "Does\t",
            "Is"
    },

            optionB = {
                    "Goes\t",
                    "Eats\t",
                    "Is\t",
                    "Is\t",
                    "Are"
            },
            optionC = {
                    "Am\t",
                    "Is\t",
                    "Drink\t",
                    "Am\t",
                    "Rise"
            },
            optionD = {
                    "Is\t",
                    "Are\t",
                    "Drinks\t",
                    "Are\t",
                    "Rises"
            };

    /**
     * Letters are trimmed before use. A value other than A to D matches no case, so a click would
     * use up the question without changing any counter.
     */
    public String[] answer = {
            "A",
            "A",
            "C",
            "B",
            "D"
    };

    /**
     * Added to score once per correct answer, so over five questions the score ranges from 0 to 5.
     */
    public int pointQuestion = 1;
    public int score = 0;

    @Override
    public void onBackPressed() {
        // Calls h.b() and finishes without opening the result screen, so the score is not passed
        // on.
        h.b();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);

        questionText = (TextView) findViewById(R.id.soal);
        timerText = (TextView) findViewById(R.id.timer);
        buttonA = (Button) findViewById(R.id.pilihanA);
        buttonB = (Button) findViewById(R.id.pilihanB);
        buttonC = (Button) findViewById(R.id.pilihanC);
        buttonD = (Button) findViewById(R.id.pilihanD);
        scoreText = (TextView) findViewById(R.id.poin);
        numberText = (TextView) findViewById(R.id.nomor);

        // Any exception in this block, such as a missing algorithm, a bad key or a failed decrypt,
        // is printed and skipped, so the quiz still loads without the extra view.
        try {
            LinearLayout parentLayout = (LinearLayout) findViewById(R.id.adView);
            e_2 mAdView = new e_2(this);
            mAdView.setAdSize(d_2.j);

            // The key is the SHA-256 digest of the resource string's UTF-8 bytes, which gives 32
            // bytes and so an AES-256 key.
            String enc = getString(R.string.banner_id);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = enc.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            key = sha.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // "AES" with no mode or padding uses the provider's default transformation; the Base64
            // constant below must have been encrypted the same way.
            Cipher decryptCipher = Cipher.getInstance("AES");
            decryptCipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] str = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT);
            // The decrypted bytes become a String in the platform default charset and are passed
            // to setAdUnitId before the request is made.
            mAdView.setAdUnitId(new String(decryptCipher.doFinal(str)));
            c_2 adRequest = new c_2.a_2().a();
            mAdView.a(adRequest);
            parentLayout.addView(mAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //*** Timer *****
        new CountDownTimer(300000, 1000) {

            // The countdown runs 300000 ms (five minutes) and ticks every 1000 ms. It runs
            // independently of the answers and only changes timeRunning when it ends.
            @Override
            public void onTick (long millisUntilFinished){
                // Whole hours, total minutes and total seconds come from TimeUnit. For example,
                // 245000 ms gives 0 hours, 4 minutes and 245 seconds. The minute and second values
                // go through HoursFormatter and MinutesFormatter with the larger unit before
                // filling the "%02d:%02d:%02d" pattern for timerText.
                TimerTextFormatter.formatInto("%02d:%02d:%02d", new Object[]{TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        HoursFormatter.remainder(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                        MinutesFormatter.remainder(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))}, a_2.a(""), timerText);
            }

            @Override
            public void onFinish() {
                // Only sets the flag; no screen change happens here, so the result screen opens on
                // the next nextQuestion call.
                timeRunning = 0;
            }
        }.start();

        // Fills in the first question and sets correctAnswer before any listener exists, so the
        // switch statements never see a null string.
        nextQuestion();

        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This guard stops a second tap on any button from counting again before
                // nextQuestion clears the flag.
                if (answered == 0) {
                    answered = 1;
                    // The index moves before the switch, but the switch uses correctAnswer, which
                    // was captured earlier, so the check still applies to the question on screen.
                    questionIndex++;
                    // A right choice colours only the tapped button with rounded_benar and adds
                    // pointQuestion. A wrong choice colours the tapped button with rounded_salah
                    // and the correct one with rounded_benar.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointQuestion;
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;


                        case "C":
                            wrongCount++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same scheme as button A, with B as the chosen letter.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            correctCount++;
                            playCorrectSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointQuestion;
                            break;


                        case "C":
                            wrongCount++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same scheme as button A, with C as the chosen letter.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;


                        case "C":
                            correctCount++;
                            playCorrectSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointQuestion;
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same scheme as button A, with D as the chosen letter.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;


                        case "C":
                            wrongCount++;
                            playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            correctCount++;
                            playCorrectSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointQuestion;
                            break;
                    }
                }
            }
        });
    }

    public void nextQuestion() {
        questionNumber++;
        // Clearing the flag here is what lets the listeners accept an answer for the new question.
        answered = 0;

        NumberLabelSetter.appendAndSet(a_2.a("No. "), questionNumber, numberText);

        // The number and score update before the branch, so the final call also shows the last
        // score.
        scoreText.setText(String.valueOf(score));

        if (timeRunning == 1) {
            // The arrays hold five entries, so number 6 means every question has been shown.
            if(questionNumber < 6) {
                a_2.b(question[questionIndex], questionText);
                ButtonTextHelper.appendAndSet(optionA[questionIndex], a_2.a("A. "), buttonA);
                ButtonTextHelper.appendAndSet(optionB[questionIndex], a_2.a("B. "), buttonB);
                ButtonTextHelper.appendAndSet(optionC[questionIndex], a_2.a("C. "), buttonC);
                ButtonTextHelper.appendAndSet(optionD[questionIndex], a_2.a("D. "), buttonD);
                correctAnswer = answer[questionIndex].trim();

                // Resets all four backgrounds to rounded_abcd, clearing the right and wrong
                // colours left by the previous answer.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);


            }else{
                // The score travels as a decimal string under "key_message"; calling finish
                // removes the quiz from the back stack.
                Intent intent = new Intent(this, HasilExercise5Activity.class);
                intent.putExtra("key_message",String.valueOf(score));
                startActivity(intent);
                finish();
            }
        }else{
            // The countdown has ended, so the quiz closes with a long toast and the same result
            // hand-off, however many questions remain.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, HasilExercise5Activity.class);
            intent.putExtra("key_message",String.valueOf(score));
            startActivity(intent);
            finish();
        }

        // These run on every path, including after finish has been called on the ending paths.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);

    }

    /**
     * Each call replaces the mediaPlayer field, so only the latest player is referenced; the
     * completion listener receives this activity.
     */
    public void playCorrectSound() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new CorrectSoundListener(this));
    }


    // Method untuk play wrong sound
    public void playWrongSound() {
        // Mirrors playCorrectSound with the failed sound and a WrongSoundListener.
        mediaPlayer = new MediaPlayer();
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new WrongSoundListener(this));
    }

}
