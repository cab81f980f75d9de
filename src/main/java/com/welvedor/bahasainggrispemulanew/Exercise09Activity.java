/*
 * Runs a timed five-question multiple-choice quiz on English future forms, scores each tap and
 * passes the score to a results screen. onCreate binds the views, loads a banner ad whose unit id
 * is decrypted at runtime, starts a five-minute countdown, shows the first question and wires up
 * the four option buttons. Each button handler compares its own letter with correctAnswer, updates
 * the counters, plays a sound and colours the chosen and correct buttons. The answered flag lets
 * only the first tap on a question count. showNextQuestion reads the parallel arrays at
 * questionIndex and ends the quiz when the questions run out or the timer has fired, sending the
 * score as a string extra.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.media.MediaTextHelper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import e1.AdRequest;
import e1.AdSize;
import e1.AdView;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.ButtonTextHelper;
import database.CorrectSoundCompletionListener;
import database.HoursFormatter;
import database.MinutesFormatter;
import database.NumberLabelSetter;
import database.TimerTextFormatter;
import database.WrongSoundCompletionListener;

/**
 * Keeps all quiz state in public fields that the anonymous click listeners, the countdown and the
 * sound methods share.
 */
public class Exercise09Activity extends BaseActivity  {
    @Override
    public void onBackPressed() {
        // The base class cleanUp runs before finish, so leaving with the back key goes through it
        // first.
        cleanUp();
        finish();
    }

    public TextView questionText,
            timerText,
            scoreText,
            numberText;
    public Button optionAButton,
            optionBButton,
            optionCButton,
            optionDButton;

    /**
     * questionIndex selects the row in the parallel arrays and is advanced by a tap, while
     * questionNumber is the 1-based label advanced by showNextQuestion. answered is 0 while a
     * question is open and 1 once it has been tapped. timeRemaining stays 1 until the countdown
     * finishes and sets it to 0.
     */
    public int questionIndex = 0,
            questionNumber = 0,
            answered = 0,
            correctCount = 0,
            wrongCount = 0,
            timeRemaining = 1;

    /**
     * Row i of questionTexts, the four option arrays and answerKeys together make up question i,
     * so all of these arrays must keep the same length and order. The tabs pad the displayed text.
     */
    public String[] questionTexts = {"\tI promise I ……. Late\t",
            "\tYou …….. love Ben’s new house\t",
            "\tI ……. Study French next year.\t",
            "\tIn 2020 people ……. Buy more hybrid cars.\t",
            "\tLook at the clouds! It …… rain soon\t"};

    public String[] optionATexts  = {"\tWill not be\t",
            "\tWill\t",
            "\tWill\t",
            "\tWill\t",
            "\tWill\t"
    };

    public String[] optionBTexts  = {"\tAm not going to be\t",
            "\tAre going to\t",
            "\tAm going to\t",
            "\tAre going to\t",
            "\tIs going to\t"
    };

    public String[] optionCTexts  = {"\tAre\t",
            "\tIs\t",
            "\tAre\t",
            "\tIs\t",
            "\tAre\t"
    };

    public String[] optionDTexts  = {"\tIs\t",
            "\tAm\t",
            "\tIs\t",
            "\tAm\t",
            "\tAm\t"
    };


    /**
     * Keys are wrapped in tabs like the option texts. showNextQuestion trims them to a bare letter
     * before the handlers switch on it.
     */
    public String[] answerKeys  = {"\tA\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t"
    };

    /**
     * Holds the trimmed key for the question on screen, for example "\tB\t" becomes "B". It is
     * null until the first showNextQuestion call, which onCreate makes before any button can be
     * tapped.
     */
    public String correctAnswer;

    /**
     * With one point per correct answer, score always equals correctCount, so five right answers
     * give a score of 5.
     */
    public int pointsPerCorrect = 1,
            score = 0;

    /**
     * Replaced by each sound call, so it refers only to the most recent sound.
     */
    public MediaPlayer mediaPlayer;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view id looked up below must exist in this shared activity_exercise01 layout.
        setContentView(R.layout.activity_exercise01);
        questionText = (TextView) findViewById(R.id.soal);
        timerText = (TextView) findViewById(R.id.timer);
        optionAButton = (Button) findViewById(R.id.pilihanA);
        optionBButton = (Button) findViewById(R.id.pilihanB);
        optionCButton = (Button) findViewById(R.id.pilihanC);
        optionDButton = (Button) findViewById(R.id.pilihanD);

        scoreText = (TextView) findViewById(R.id.poin);
        numberText = (TextView) findViewById(R.id.nomor);

        // Any failure while building the ad, including the crypto steps, is caught and printed, so
        // the quiz still starts without a banner.
        try
        {
            LinearLayout layout = (LinearLayout)  findViewById(R.id.adView);
            // Create the adView
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.j);
            String adm = getString(R.string.banner_id);

            // The key is the SHA-256 digest of the banner_id string resource, which gives 32 bytes
            // and so selects AES-256. Changing that resource changes the key, and the decryption
            // below then fails.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(adm.getBytes("UTF-8"));
            byte[] keyBytes = digest.digest();

            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");

            // Plain "AES" uses the provider's default mode and padding, which must match how the
            // constant was encrypted.
            Cipher cipher = Cipher.getInstance("AES");

            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            // The decrypted bytes become the ad unit id. A wrong key typically makes doFinal throw
            // a padding error, which lands in the catch below.
            byte[] enc = android.util.Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", android.util.Base64.DEFAULT);
            final byte[] utf8 = cipher.doFinal(enc);
            adView.setAdUnitId(new String(utf8));
            // Start loading the ad in the background.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            layout.addView(
                    adView,
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Counts down 300000 ms, which is five minutes, calling onTick about every 1000 ms.
        new CountDownTimer(300000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Fills the three %02d fields in hour, minute, second order. The raw hour count is
                // passed directly, while the other two come from the helpers. For example, with
                // 299000 ms left, 0 hours is passed, and the helpers receive 4 total minutes and
                // 299 total seconds.
                TimerTextFormatter.format("%02d:%02d:%02d",
                        new Object[] {
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                HoursFormatter.format(TimeUnit.MILLISECONDS,
                                        millisUntilFinished,
                                        TimeUnit.HOURS,
                                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                ),
                                MinutesFormatter.format(TimeUnit.MILLISECONDS,
                                        millisUntilFinished,
                                        TimeUnit.MINUTES,
                                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                )
                        },
                        MediaTextHelper.newBuilder(""),
                        timerText
                );
            }

            @Override
            public void onFinish() {
                // Only flags expiry. The quiz ends at the next showNextQuestion call, not at the
                // moment time runs out.
                timeRemaining = 0;
            }
        }.start();


        // Must run before any tap so that correctAnswer is set for the switch statements below.
        showNextQuestion();

        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap on a question counts. Later taps on any button are ignored
                // until showNextQuestion resets answered to 0.
                if (answered == 0) {
                    answered = 1;
                    // The index is advanced here rather than in showNextQuestion. While a question
                    // is open it is one behind questionNumber, and after the tap it equals it. So
                    // each later showNextQQuestion call must follow a tap, or it would show the
                    // same row again.
                    questionIndex++;

                    // A correct tap turns only this button green. A wrong tap marks this button
                    // red and the keyed button green.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerCorrect;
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
                    }
                }
            }
        });

        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    // Scores the same way as option A, with B as the chosen letter.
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
                            score += pointsPerCorrect;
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
                    }
                }
            }
        });

        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    // Scores the same way as option A, with C as the chosen letter.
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
                            score += pointsPerCorrect;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    // Scores the same way as option A, with D as the chosen letter.
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            // Here the correct button is coloured before the chosen one. The
                            // result is the same because in these cases they are different
                            // buttons.
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerCorrect;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Advances the label and reopens answering, then either loads the row at questionIndex or ends
     * the quiz. On the first call questionNumber becomes 1 and row 0 is shown. After five answered
     * questions, the sixth call has questionNumber 6 and goes to the results screen.
     */
    public void showNextQuestion() {
        questionNumber++;
        answered = 0;
        // Update the number to indicate the question number
        NumberLabelSetter.setLabel(
                MediaTextHelper.newBuilder("No. "),
                questionNumber,
                numberText
        );
        // Show the current score
        scoreText.setText(String.valueOf(score));
        // Any value other than 1 means the countdown has finished. The score so far is sent even
        // if the quiz is only partly done.
        if(timeRemaining!=1){
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent myIntent = new Intent(this, HasilExercise13Activity.class);
            myIntent.putExtra("key_message", String.valueOf(score));
            startActivity(myIntent);
            // finish removes the quiz from the back stack, so going back from the results screen
            // does not return here.
            finish();
        } else {

            // questionNumber runs from 1 to 5 for the five rows. At 6, questionIndex would be 5,
            // past the end of the arrays, so that case goes to the results screen instead.
            if (questionNumber < 6) {
                MediaTextHelper.setText(
                        questionTexts[questionIndex],
                        questionText
                );

                ButtonTextHelper.setButtonText(
                        optionATexts[questionIndex],
                        MediaTextHelper.newBuilder("A. "),
                        optionAButton
                );

                ButtonTextHelper.setButtonText(
                        optionBTexts[questionIndex],
                        MediaTextHelper.newBuilder("B. "),
                        optionBButton
                );

                ButtonTextHelper.setButtonText(
                        optionCTexts[questionIndex],
                        MediaTextHelper.newBuilder("C. "),
                        optionCButton
                );

                ButtonTextHelper.setButtonText(
                        optionDTexts[questionIndex],
                        MediaTextHelper.newBuilder("D. "),
                        optionDButton
                );

                correctAnswer = answerKeys[questionIndex];
                // Strips the tab padding so the value matches the case labels "A" to "D" in the
                // click handlers.
                correctAnswer = correctAnswer.trim();
                // Resets the green and red colours left by the previous tap.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                Intent myIntent = new Intent(this, HasilExercise13Activity.class);
                myIntent.putExtra("key_message", String.valueOf(score));
                startActivity(myIntent);
                finish();
            }
        }
        // Runs on every path, including the ones that have just called finish.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    /**
     * MediaPlayer.create prepares the benar raw resource, so start can be called directly. The
     * completion listener is attached after starting and is given this activity.
     */
    public void playCorrectSound() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new CorrectSoundCompletionListener(this));
    }

    /**
     * Works like playCorrectSound but plays the failed raw resource and attaches its own
     * completion listener.
     */
    public void playWrongSound() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new WrongSoundCompletionListener(this));

    }


}
