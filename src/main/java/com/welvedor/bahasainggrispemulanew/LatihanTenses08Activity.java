/*
 * Runs a five-minute, ten-question multiple-choice quiz on past perfect continuous sentences and
 * then opens a result screen with the score. onCreate sets up two ads, starts the countdown, shows
 * the first question and wires the four option buttons. Each button compares its own letter with
 * correctAnswer, scores once per question and colours the chosen and correct buttons.
 * showNextQuestion loads the question at position answeredCount and calls showResult when the
 * questions run out or the timer has finished. The activity's fields hold all the shared quiz
 * state: counters, flags, the parallel question arrays and the media player.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.media.TextViewUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import ads.AdEventListener;
import ads.AdManager;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.ButtonTextHelper;
import database.NumberLabelSetter;
import database.HoursFormatter;
import database.MinutesFormatter;
import database.TimerTextFormatter;
import database.WrongSoundCompletionListener;
import database.CorrectSoundCompletionListener;

public class LatihanTenses08Activity extends BaseActivity {
    /**
     * Replaced by a fresh player on every correct or wrong sound, so this initial instance is only
     * a placeholder until the first answer.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();

    public TextView questionView, timerView, scoreView, numberView;
    public Button optionA, optionB, optionC, optionD;
    public AdManager interstitialAd;

    /**
     * answeredCount picks the row in the question arrays, questionIndex is the number shown and
     * the end-of-quiz limit, and answered is a 0/1 gate that lets each question be scored only
     * once.
     */
    public int answeredCount = 0, questionIndex = 0, answered = 0;
    /**
     * Stays 1 while the countdown runs and becomes 0 in onFinish; showNextQuestion reads it before
     * loading a question.
     */
    public int correctCount = 0, wrongCount = 0, timerActive = 1;

    /**
     * Index i across questions, v1Forms, v2Forms, v1IngForms, v2IngForms and answers describes one
     * question, so all six arrays must keep the same length and order.
     */
    public String[] questions = {

            "\tKata kerja yang dipakai pada past perfect continuous tense adalah\u2026..\t",
            "\tFany felt fit for the marathon because she \u2026\u2026.. a lot of\t",
            "\tIt \u2026\u2026. For three days\t",
            "\tWe \u2026.. out for three years when we got married\t",
            "\tI was really tired because I \u2026\u2026\t",
            "\tHe was red in the face because the \u2026\u2026\t",
            "\tWe \u2026\u2026. All day, so we felt a bit ill\t",
            "\tShe \u2026\u2026. For ten hours when I woke her\t",
            "\tI \u2026\u2026. all day, so I didn\u2019t want to go out.\t",
            "\tHe \u2026\u2026. Less than an hour when he run out of petrol.\t"

    };


    /**
     * Each of these four arrays is a column of choices, not a set of one form: this one fills
     * button A, then v2Forms fills B, v1IngForms fills C and v2IngForms fills D.
     */
    public String[] v1Forms = {

            "\tV1\t",
            "\tHad been training\t",
            "\tHad been snowing\t",
            "\tHad been went\t",
            "\tHad been studied\t",
            "\tHad been running\t",
            "\tHad been eating\t",
            "\tSleeping had been\t",
            "\tHad been working\t",
            "\tHad driving been\t"

    };

    public String[] v2Forms = {

            "\tV2\t",
            "\tBeen had train\t",
            "\tHad been snow\t",
            "\tHad been going\t",
            "\tHad been studying\t",
            "\tHad running been\t",
            "\tEating had been\t",
            "\tHad sleeping been\t",
            "\tHad working been\t",
            "\tDriving had been\t"

    };

    public String[] v1IngForms = {

            "\tV1-ing\t",
            "\tTraining had been\t",
            "\tHad snowing been\t",
            "\tHad going been\t",
            "\tHad studying been\t",
            "\tRunning had been\t",
            "\tBeen had eating\t",
            "\tHad been sleeping\t",
            "\tBeen had working\t",
            "\tHad been driving\t"

    };

    public String[] v2IngForms = {

            "\tV2-ing\t",
            "\tTraining\t",
            "\tSnowing\t",
            "\tGoing\t",
            "\tStudying\t",
            "\tRunning\t",
            "\teating\t",
            "\tSleeping\t",
            "\tWorking\t",
            "\tdriving\t"

    };

    /**
     * Letter of the correct button per row; for row 0 the letter is "C", so the correct text is
     * v1IngForms[0], shown on button C.
     */
    public String[] answers = {

            "C", "A", "A", "B", "B", "A", "A", "C", "A", "C"

    };

    public String correctAnswer;
    /**
     * With one point per correct answer and ten rows, the score ranges from 0 to 10.
     */
    public int pointsPerQuestion = 1, score = 0;

    @Override
    public void onBackPressed(){
        // Leaving by the back button skips showResult, so no result screen is opened and the score
        // is not passed on.
        BaseActivity.clearSession();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        interstitialAd = new AdManager(this);
        String enDeAngin = null;
        try {
            // Any failure here is caught and only printed, so the interstitial never loads;
            // showResult then sees isLoaded() false and opens the result screen directly.
            enDeAngin = decrypt(R.string.banner_id, "WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2");
            interstitialAd.setAdUnitId(enDeAngin);
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // If this block throws, the banner is simply not added and the quiz still starts
            // normally.
            LinearLayout linearLayout = findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            String enDeAngin9 = decrypt(R.string.banner_id, "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp");
            mAdView.setAdUnitId(enDeAngin9);
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            mAdView.loadAd(adRequest);
            // The banner spans the container's full width and takes only the height it needs.
            linearLayout.addView(mAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        questionView = findViewById(R.id.soal);
        timerView = findViewById(R.id.timer);
        optionA = findViewById(R.id.pilihanA);
        optionB = findViewById(R.id.pilihanB);
        optionC = findViewById(R.id.pilihanC);
        optionD = findViewById(R.id.pilihanD);
        scoreView = findViewById(R.id.poin);
        numberView = findViewById(R.id.nomor);
        // 300000 ms is five minutes, with onTick firing about once per second.
        new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For 125000 ms left, the raw counts passed are 0 hours, 2 minutes and 125
                // seconds; the two remainder helpers receive the larger unit alongside each count,
                // and the pattern pads each field to two digits.
                TimerTextFormatter.format("%02d:%02d:%02d", new Object[]{
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        HoursFormatter.remainder(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS,
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                        MinutesFormatter.remainder(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES,
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))}, TextViewUtils.newBuilder(""), timerView);
            }

            @Override
            public void onFinish() {
                // Only sets the flag; the current question stays answerable until showNextQuestion
                // runs again and sees the time is up.
                timerActive = 0;
            }

        }.start();

        // The first call raises questionIndex from 0 to 1 and shows row 0, since answeredCount is
        // still 0.
        showNextQuestion();

        optionA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The gate and the counter change before the switch, so a second tap on any button
                // does nothing until showNextQuestion resets answered to 0.
                if (answered == 0) {
                    answered = 1;
                    answeredCount++;
                    // A correct pick colours this button green and adds the points; a wrong pick
                    // colours this button red and the correct one green, so the player sees both.
                    switch (correctAnswer) {
                        case "A":
                            correctCount += 1;
                            playCorrectSound();
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "B":
                            wrongCount += 1;
                            playWrongSound();
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount += 1;
                            playWrongSound();
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount += 1;
                            playWrongSound();
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same flow as button A, with B as the chosen button.
        optionB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    answeredCount++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount += 1;
                            playWrongSound();
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount += 1;
                            playCorrectSound();
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "C":
                            wrongCount += 1;
                            playWrongSound();
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount += 1;
                            playWrongSound();
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same flow as button A, with C as the chosen button.
        optionC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    answeredCount++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount += 1;
                            playWrongSound();
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount += 1;
                            playWrongSound();
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount += 1;
                            playCorrectSound();
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "D":
                            wrongCount += 1;
                            playWrongSound();
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same flow as button A, with D as the chosen button.
        optionD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    answeredCount++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount += 1;
                            playWrongSound();
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount += 1;
                            playWrongSound();
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount += 1;
                            playWrongSound();
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount += 1;
                            playCorrectSound();
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                    }
                }
            }
        });
    }

    // Ad unit ids are stored AES-encrypted; the key is the SHA-256 of the given string resource.
    private String decrypt(int keyResId, String encoded) throws Exception {
        String keySource = getString(keyResId);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // Hashing the UTF-8 bytes of the resource text makes the key independent of that text's
        // length.
        byte[] bytes = keySource.getBytes("UTF-8");
        digest.update(bytes, 0, bytes.length);
        // SHA-256 always yields 32 bytes, so the key is a 256-bit AES key.
        byte[] key = digest.digest();
        SecretKeySpec spec = new SecretKeySpec(key, "AES");
        // Only the algorithm is named, so mode and padding are the provider's defaults and the
        // stored data must have been produced with those same defaults.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, spec);
        // The stored text is Base64 and is decoded before decryption; a wrong key or corrupt data
        // makes doFinal throw, which the callers in onCreate catch.
        byte[] decrypted = cipher.doFinal(Base64.decode(encoded, Base64.DEFAULT));
        // The bytes become a String in the platform default charset.
        return new String(decrypted);
    }

    public void showNextQuestion() {
        // The increment comes before the checks, so the tenth question shows "No. 10" and the next
        // call reaches 11 and ends the quiz.
        questionIndex++;
        answered = 0;

        NumberLabelSetter.setLabel(TextViewUtils.newBuilder("No. "), questionIndex, numberView);
        scoreView.setText(String.valueOf(score));

        // The timer flag is checked first, so once time is up the result opens even if questions
        // remain.
        if (timerActive == 1) {
            if (questionIndex < 11) {
                // Rows are chosen by answeredCount, not questionIndex, which trails it by one when
                // each question has been answered exactly once.
                TextViewUtils.setText(questions[answeredCount], questionView);
                ButtonTextHelper.setOptionText(v1Forms[answeredCount], TextViewUtils.newBuilder("A. "), optionA);
                ButtonTextHelper.setOptionText(v2Forms[answeredCount], TextViewUtils.newBuilder("B. "), optionB);
                ButtonTextHelper.setOptionText(v1IngForms[answeredCount], TextViewUtils.newBuilder("C. "), optionC);
                ButtonTextHelper.setOptionText(v2IngForms[answeredCount], TextViewUtils.newBuilder("D. "), optionD);
                // Trimmed so the switch cases match the bare letters even if a stored answer
                // carries spaces.
                correctAnswer = answers[answeredCount].trim();
                // Resets the red and green marks left by the previous answer.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                showResult();
            }
        } else {
            // The toast text tells the player that time ran out before the result screen opens.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showResult();
        }
        // These run in every branch, including after showResult has started the result screen.
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);
    }

    public void showResult() {
        // When the interstitial is ready, the result screen opens only after it is closed;
        // otherwise the else branch opens it at once.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setListener(new AdEventListener() {
                @Override
                public void onAdClosed() {
                    // The score goes to the result screen as a String under this extra key, and
                    // finish keeps the quiz from returning on back.
                    Intent intent = new Intent(LatihanTenses08Activity.this, HasilTenses08Activity.class);
                    intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdOpened() {
                }
            });
        } else { Intent intent = new Intent(this, HasilTenses08Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish(); }
    }

    public void playCorrectSound() {
        // A new player is created for every answer and stored in the field; the completion
        // listener receives this activity.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new CorrectSoundCompletionListener(this));
    }

    public void playWrongSound() {
        // Mirrors playCorrectSound with the failed sound and its own completion listener.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new WrongSoundCompletionListener(this));
    }
}
