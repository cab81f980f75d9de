/*
 * Runs a timed five-question multiple-choice grammar quiz screen with an optional banner ad loaded
 * above it. Questions come from five parallel arrays indexed by questionIndex, and
 * showNextQuestion fills the text and buttons from the current index. Each option button's
 * listener grades the tap against correctAnswer, updates the counters and score, colours the
 * chosen and correct buttons, and plays a sound. A five-minute countdown clears timeActive when it
 * ends, and showNextQuestion then opens the result screen with the score. The answered flag limits
 * each question to one graded tap until the next question is shown.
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

import e.BaseActivity;

import e1.AdRequest;
import e1.AdSize;
import e1.AdView;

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

/**
 * Quiz state lives in public fields that the four click listeners and showNextQuestion read and
 * write.
 */
public class Exercise13Activity extends BaseActivity {

    public TextView questionText, questionNumberText, scoreText, timerText;
    public Button optionAButton, optionBButton, optionCButton, optionDButton;
    public MediaPlayer mediaPlayer;
    public String correctAnswer;
    /**
     * questionIndex selects the row in the parallel arrays and advances on each graded tap;
     * currentNumber is the 1-based number shown on screen and advances in showNextQuestion; with
     * pointsPerAnswer at 1 the highest possible totalScore is 5.
     */
    public int questionIndex = 0, currentNumber = 0, totalScore = 0, pointsPerAnswer = 1;
    /**
     * timeActive and answered are used as 0/1 flags: timeActive drops to 0 when the countdown
     * finishes, and answered is 1 once the current question has been graded.
     */
    public int timeActive = 1, answered = 0;
    public int correctCount = 0, wrongCount = 0;

    /**
     * Question i uses questionTexts[i], the four option arrays at i, and answerKeys[i]; all five
     * arrays must keep the same length and order.
     */
    public String[] questionTexts = {
            "\tIf we Lived in Jakarta, I \u2026.. Indonesian\t",
            "\tI would to go to market \u2026\u2026 but it was rain\t",
            "\tIf I had enough money, I \u2026\u2026 a big house\t",
            "\tShe promised she \u2026\u2026 me a new book\t",
            "\tIf we Weren\u2019t frinds, I \u2026\u2026. Angry with you.\t",
    };
    public String[] optionATexts = {
            "\twill speak\t",
            "\tYesterday\t",
            "\tbuy\t",
            "\tWould give\t",
            "\twould \t",
    };
    public String[] optionBTexts = {
            "\twould speak\t",
            "\tTomorrow\t",
            "\twould buy\t",
            "\tWill give\t",
            "\tare\t",
    };
    public String[] optionCTexts = {
            "\tspeaking\t",
            "\tnext week\t",
            "\tam buying\t",
            "\tgive\t",
            "\tWill\t",
    };
    public String[] optionDTexts = {
            "\tspeak\t",
            "\tnext month\t",
            "\tis buying\t",
            "\tis giving\t",
            "\twould be\t",
    };
    /**
     * Keys carry surrounding tabs like the other strings, so showNextQuestion trims them before
     * comparison: "\tB\t" becomes "B", which matches the case labels in the click listeners.
     */
    public String[] answerKeys = {
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tD\t",
    };

    @Override
    public void onBackPressed() {
        // Back press calls the shared exitApp and then closes this activity rather than returning
        // to a previous question.
        BaseActivity.exitApp(); // Jalankan metode exitApp
        finish(); // Menutup activity
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);

        questionText = findViewById(R.id.soal);
        timerText = findViewById(R.id.timer);
        optionAButton = findViewById(R.id.pilihanA);
        optionBButton = findViewById(R.id.pilihanB);
        optionCButton = findViewById(R.id.pilihanC);
        optionDButton = findViewById(R.id.pilihanD);
        scoreText = findViewById(R.id.poin);
        questionNumberText = findViewById(R.id.nomor);

        // Everything in this block is guarded together, so any failure while building or
        // decrypting the ad unit id skips the banner, prints the stack trace, and leaves the quiz
        // running.
        try {
            LinearLayout adContainer = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is stored encrypted; the key is the SHA-256 of the banner_id string
            String encryptedAdUnitId = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";
            String key = getString(R.string.banner_id);
            // SHA-256 always yields 32 bytes, so the AES key built from it is a 256-bit key.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = key.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            byte[] keyDigest = digest.digest();
            SecretKeySpec secretKey = new SecretKeySpec(keyDigest, "AES");
            // A bare "AES" transformation leaves mode and padding to the provider's defaults, so
            // decryption depends on those matching how the stored text was produced.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decryptedBytes = cipher.doFinal(Base64.decode(encryptedAdUnitId, Base64.DEFAULT));
            // The decrypted bytes become a String using the platform's default charset.
            String adUnitId = new String(decryptedBytes);
            adView.setAdUnitId(adUnitId);
            AdRequest adRequest = new AdRequest.AdRequestBuilder()
                    .build();
            adView.loadAd(adRequest);
            adContainer.addView(adView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Five minutes total (300000 ms) with a tick each second (1000 ms).
        new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The three values fill an hours:minutes:seconds pattern in timerText; the first
                // is whole hours, which stays 0 for this timer because 300000 ms is less than one
                // hour.
                TimerTextFormatter.format("%02d:%02d:%02d", new Object[]{
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        HoursFormatter.format(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                        MinutesFormatter.format(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))}, new StringBuilder(""), timerText);
            }

            @Override
            public void onFinish() {
                // The quiz does not stop here; expiry only takes effect the next time
                // showNextQuestion checks timeActive.
                timeActive = 0;
            }
        }.start();
        // The first call moves currentNumber from 0 to 1 and shows the row at questionIndex 0,
        // setting correctAnswer before any listener can read it.
        showNextQuestion();

        // All four option listeners follow one pattern: the first tap sets answered and advances
        // questionIndex, so the next question comes from the next row. A correct tap marks only
        // the tapped button and adds pointsPerAnswer. A wrong tap marks the tapped button wrong
        // and the keyed button right. Later taps are ignored until answered is reset.
        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    // If correctAnswer matched none of the four labels, no case would run, yet the
                    // question would still count as answered and questionIndex would still
                    // advance.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            totalScore += pointsPerAnswer;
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

        // Same grading as option A, from the viewpoint of option B.
        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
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
                            totalScore += pointsPerAnswer;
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

        // Same grading as option A, from the viewpoint of option C.
        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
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
                            totalScore += pointsPerAnswer;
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

        // Same grading as option A, from the viewpoint of option D.
        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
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
                            totalScore += pointsPerAnswer;
                            break;
                    }
                }
            }
        });
    }

    // showNextQuestion
    public void showNextQuestion() {
        // Resetting answered here re-opens grading for the question about to be shown.
        currentNumber++;
        answered = 0;

        NumberLabelSetter.set(new StringBuilder("No. "), currentNumber, questionNumberText);
        // The score shown is the total before this question is answered.
        scoreText.setText(String.valueOf(totalScore));

        if (timeActive == 1) {
            // currentNumber runs 1 to 5 for the five rows. For example, after the fifth graded tap
            // questionIndex is 5, and the next call makes currentNumber 6, which leads to the
            // result screen instead of an out-of-range array read.
            if (currentNumber < 6) {
                StringBuilder questionTextBuilder = new StringBuilder(questionTexts[questionIndex]);
                questionText.setText(questionTextBuilder);

                StringBuilder optionABuilder = new StringBuilder("A. ");
                ButtonTextHelper.set(optionATexts[questionIndex], optionABuilder, optionAButton);

                StringBuilder optionBBuilder = new StringBuilder("B. ");
                ButtonTextHelper.set(optionBTexts[questionIndex], optionBBuilder, optionBButton);

                StringBuilder optionCBuilder = new StringBuilder("C. ");
                ButtonTextHelper.set(optionCTexts[questionIndex], optionCBuilder, optionCButton);

                StringBuilder optionDBuilder = new StringBuilder("D. ");
                ButtonTextHelper.set(optionDTexts[questionIndex], optionDBuilder, optionDButton);

                // Trimming removes the tab padding so the key compares equal to the listeners' "A"
                // to "D" case labels.
                correctAnswer = answerKeys[questionIndex].trim();
                // Every button gets the neutral background again, clearing the right or wrong
                // colours from the previous question.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                Intent intent = new Intent(Exercise13Activity.this, HasilExercise17Activity.class);
                // The result screen receives the score as a decimal string under "key_message";
                // the time-out branch below sends it the same way.
                intent.putExtra("key_message", String.valueOf(totalScore));
                startActivity(intent);
                finish();
            }
        } else {
            // Reached only when the countdown has finished, whatever question number the quiz is
            // on.
            Toast.makeText(Exercise13Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Exercise13Activity.this, HasilExercise17Activity.class);
            intent.putExtra("key_message", String.valueOf(totalScore));
            startActivity(intent);
            finish();
        }
        // Runs after every branch, including the ones that have just called finish.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    // playCorrectSound
    public void playCorrectSound() {
        // The mediaPlayer field keeps only the player from the most recent call, because each
        // sound call replaces it with a new player created from a raw resource.
        mediaPlayer = new MediaPlayer();
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        // The listener is built with this activity, so on playback completion it can act on the
        // quiz.
        mediaPlayer.setOnCompletionListener(new CorrectSoundListener(this));
    }

    /**
     * Mirrors playCorrectSound but plays the failed sound and registers WrongSoundListener.
     */
    public void playWrongSound() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new WrongSoundListener(this));
    }
}
