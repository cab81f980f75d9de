/*
 * Runs a timed ten-question multiple-choice quiz and sets up a banner ad and an interstitial ad.
 * Five parallel arrays hold each question, its four options and its answer letter, all read at the
 * same questionIndex. onCreate decrypts the two ad unit ids, binds the views, starts a five-minute
 * countdown and shows the first question. Each answer button's handler scores the pick, colours
 * the buttons and plays a sound, while showQuestion either loads the entry at questionIndex or,
 * once ten have been shown or time has run out, calls showResult. showResult passes the score as a
 * string extra to HasilTenses14Activity, after the interstitial closes if one is loaded.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import e.BaseActivity;

import e1.AdEventListener;
import e1.AdManager;
import e1.AdRequest;
import e1.AdSize;
import e1.AdView;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import q3.CorrectSoundListener;
import q3.WrongSoundListener;

/**
 * Quiz state lives in public mutable fields shared by the click handlers, the countdown callback
 * and showQuestion, all of which run on the main thread.
 */
public class LatihanTenses14Activity extends BaseActivity {

    public TextView questionView;
    public TextView timerView;
    public TextView scoreView;
    public TextView numberView;

    public Button buttonA;
    public Button buttonB;
    public Button buttonC;
    public Button buttonD;

    /**
     * Entries at the same position in questions, optionsA to optionsD and answerKeys make up one
     * question, so all five arrays must keep the same length and order; each holds ten entries,
     * matching the questionNumber < 11 limit in showQuestion.
     */
    public String[] questions = {"\tI would \u2026\u2026 out with you to dinner if I was there\t",
            "\tYou \u2026\u2026. Thinking of me if I did not go\t",
            "\tWould \u2026.. lunch if I was not late?\t",
            "\tRanda \u2026.. not be making the project yesterday\t",
            "\tYuanita \u2026\u2026.. sleeping when her mother came last night\t",
            "\tFany told me that she \u2026.. going to office at 8 o\u2019clock yesterday morning\t",
            "\tHe would \u2026. Soil samples by 8 am this morning\t",
            "\tShe had feeling that the show \u2026.. taking place smoothy at 9 pm yesterday.\t",
            "\tMy brother would \u2026.. TV at 8 o\u2019clock last night\t",
            "\tShe had feeling that the show \u2026.. taking place smoothy at 9 pm yesterday.\t",
    };
    public String[] optionsA = {"\tBeen go\t",
            "\tWill not be\t",
            "\tWe been have\t",
            "\tWill be\t",
            "\tWould be\t",
            "\tWill be\t",
            "\tBe preparing\t",
            "\tWill\t",
            "\tBeen watch\t",
            "\tWill\t",
    };
    public String[] optionsB = {"\tBe going\t",
            "\tWould not\t",
            "\tWe be have\t",
            "\tWill been\t",
            "\tWould been\t",
            "\tWould\t",
            "\tPrepared\t",
            "\tWould\t",
            "\tBe watch\t",
            "\tWould\t",
    };
    public String[] optionsC = {"\tGo\t",
            "\tWill not\t",
            "\tWe be having\t",
            "\tWould\t",
            "\tWill be\t",
            "\tWould been\t",
            "\tPreparing\t",
            "\tWill be\t",
            "\tWatching\t",
            "\tWill be\t",
    };
    public String[] optionsD = {"\tBeen going\t",
            "\tWould not be\t",
            "\tWe been having\t",
            "\tWould be\t",
            "\tWill\t",
            "\tWould be\t",
            "\tBe prepare\t",
            "\tWouldn\u2019t be\t",
            "\tBe watching\t",
            "\tWouldn\u2019t be\t",
    };
    /**
     * Each key must be exactly "A", "B", "C" or "D" after trim(), because the click handlers
     * compare it with string switch cases and do nothing for any other value.
     */
    public String[] answerKeys = {
            "B",
            "D",
            "C",
            "C",
            "A",
            "D",
            "A",
            "D",
            "D",
            "D",
    };

    /**
     * Trimmed key for the question on screen, set by showQuestion and read by every click
     * handler's switch.
     */
    public String correctAnswer;
    /**
     * Replaced by a new player from MediaPlayer.create on each playCorrectSound or playWrongSound
     * call.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Zero-based array position, advanced only by the click handlers; showQuestion reads it but
     * does not change it.
     */
    public int questionIndex = 0;
    /**
     * One-based number shown to the user, raised by showQuestion before it checks the ten-question
     * limit.
     */
    public int questionNumber = 0;
    // 1 once the current question has been answered
    public int answered = 0;
    public int correctCount = 0;
    public int wrongCount = 0;
    // 1 while the countdown is still running, 0 after it finished
    public int timeRunning = 1;
    /**
     * With one point per correct answer and ten questions, score ranges from 0 to 10.
     */
    public int pointPerQuestion = 1;
    public int score = 0;
    /**
     * Loaded in onCreate and checked in showResult to decide whether the result screen waits for
     * the ad to close.
     */
    public AdManager interstitialAd;

    @Override
    public void onBackPressed() {
        // Leaves the quiz without calling showResult, so no score is passed on.
        BaseActivity.handleBack();
        LatihanTenses14Activity.this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        // Created before the decryption try block, so interstitialAd is never null in showResult
        // even if decryption or loading throws.
        interstitialAd = new AdManager(this);

        // The ad unit ids are stored AES-encrypted, keyed by the SHA-256 of the banner_id resource.
        try {
            String BannerID = getString(R.string.banner_id);
            // SHA-256 yields a 32-byte digest, which SecretKeySpec uses whole as a 256-bit AES
            // key.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bannerBytes = BannerID.getBytes("UTF-8");
            md.update(bannerBytes, 0, bannerBytes.length);
            byte[] key = md.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // Base64 flag 0 is the default decoding; the decrypted bytes become the interstitial
            // ad unit id through the platform default charset.
            byte[] encryptedID = Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", 0);
            byte[] realID = cipher.doFinal(encryptedID);
            interstitialAd.setAdUnitId(new String(realID));
            AdRequest interstitialAdBuilder = new AdRequest.AdRequestBuilder().build();
            interstitialAd.loadAd(interstitialAdBuilder);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        try {
            // The banner is built in code and added to the adView container, not declared in the
            // layout.
            LinearLayout adContainerView = findViewById(R.id.adView);

            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            // The same key is derived again here because this block is independent of the first,
            // so either block can fail on its own.
            String BannerID = getString(R.string.banner_id);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bannerBytes = BannerID.getBytes("UTF-8");
            md.update(bannerBytes, 0, bannerBytes.length);
            byte[] key = md.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // A different ciphertext from the interstitial one, decrypted with the same key, gives
            // the banner's ad unit id.
            byte[] encryptedID = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", 0);
            byte[] realID = cipher.doFinal(encryptedID);
            adView.setAdUnitId(new String(realID));

            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();

            adView.loadAd(adRequest);
            // Added last, so the banner is attached only if every step above succeeded.
            adContainerView.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        questionView = findViewById(R.id.soal);
        timerView = findViewById(R.id.timer);
        buttonA = findViewById(R.id.pilihanA);
        buttonB = findViewById(R.id.pilihanB);
        buttonC = findViewById(R.id.pilihanC);
        buttonD = findViewById(R.id.pilihanD);
        scoreView = findViewById(R.id.poin);
        numberView = findViewById(R.id.nomor);

        // 300000 ms is five minutes, updated every 1000 ms.
        new CountDownTimer(300000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Hours, leftover minutes and leftover seconds are computed separately, for
                // example 125000 ms gives 0 hours, 2 minutes and 125 minus 120 = 5 seconds, shown
                // as 00:02:05.
                String hms = "" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                timerView.setText(hms);
            }

            public void onFinish() {
                // Expiry only clears the flag; the result screen appears the next time
                // showQuestion runs, not at the moment time runs out.
                timeRunning = 0;
            }
        }.start();

        // Shows the first question: questionNumber becomes 1 and questionIndex is still 0.
        showQuestion();

        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answered flag lets only the first tap per question count, and showQuestion
                // resets it to 0.
                if (answered == 0) {
                    answered = 1;
                    // questionIndex is advanced on the answer, so the next showQuestion call reads
                    // the following entry while the current correctAnswer stays unchanged.
                    questionIndex = questionIndex + 1;
                    // For a correct pick only the tapped button gets rounded_benar and the score
                    // rises; for a wrong pick the tapped button gets rounded_salah and the key's
                    // button gets rounded_benar.
                    switch (correctAnswer) {
                        case "A": {
                            correctCount = correctCount + 1;
                            playCorrectSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointPerQuestion;
                            break;
                        }
                        case "B": {
                            wrongCount = wrongCount + 1;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "C": {
                            wrongCount = wrongCount + 1;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "D": {
                            wrongCount = wrongCount + 1;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                    }
                }
            }
        });

        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;
                    // Same scoring as button A's handler, with B as the tapped option.
                    switch (correctAnswer) {
                        case "A": {
                            wrongCount = wrongCount + 1;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "B": {
                            correctCount = correctCount + 1;
                            playCorrectSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointPerQuestion;
                            break;
                        }
                        case "C": {
                            wrongCount = wrongCount + 1;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "D": {
                            wrongCount = wrongCount + 1;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                    }
                }
            }
        });

        buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;
                    // Same scoring as button A's handler, with C as the tapped option.
                    switch (correctAnswer) {
                        case "A": {
                            wrongCount = wrongCount + 1;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "B": {
                            wrongCount = wrongCount + 1;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "C": {
                            correctCount = correctCount + 1;
                            playCorrectSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointPerQuestion;
                            break;
                        }
                        case "D": {
                            wrongCount = wrongCount + 1;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                    }
                }
            }
        });

        buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;
                    // Same scoring as the other handlers, with D as the tapped option; only the
                    // order of the two background calls differs.
                    switch (correctAnswer) {
                        case "A": {
                            wrongCount = wrongCount + 1;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        }
                        case "B": {
                            wrongCount = wrongCount + 1;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        }
                        case "C": {
                            wrongCount = wrongCount + 1;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        }
                        case "D": {
                            correctCount = correctCount + 1;
                            playCorrectSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointPerQuestion;
                            break;
                        }
                    }
                }
            }
        });

    }

    /**
     * Loads the entry at questionIndex, or ends the quiz when time is up or ten questions are
     * done.
     */
    public void showQuestion() {
        questionNumber = questionNumber + 1;
        // Re-arms the answer buttons for the new question before any check below.
        answered = 0;

        numberView.setText("No. " + questionNumber);
        // Score is refreshed on each call, so the total from the last answer shows up here.
        scoreView.setText(String.valueOf(score));
        // Time is checked before the question count, so once timeRunning is 0 the quiz ends even
        // in the middle of the questions.
        if (timeRunning == 1) {
            // Because questionNumber is raised first, calls 1 to 10 show questions and call 11
            // goes to showResult, so questionIndex never reaches 10 here.
            if (questionNumber < 11) {
                questionView.setText(questions[questionIndex]);
                buttonA.setText("A. " + optionsA[questionIndex]);
                buttonB.setText("B. " + optionsB[questionIndex]);
                buttonC.setText("C. " + optionsC[questionIndex]);
                buttonD.setText("D. " + optionsD[questionIndex]);
                // Only the key is trimmed; the option and question texts are shown with their tab
                // padding.
                correctAnswer = answerKeys[questionIndex].trim();
                // Clears the correct and wrong colours left by the previous answer.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                showResult();
            }
        } else {
            // Shown only when the countdown finished before this call, just ahead of the result
            // screen.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showResult();
        }
        // Runs on every path, including the ones that just called showResult.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }

    public void showResult() {
        // When isLoaded reports true the result screen is opened from onAdClosed, otherwise it is
        // opened right away in the else branch.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener is attached after show(), and only its onAdClosed callback moves on to
            // the result screen.
            interstitialAd.setAdListener(new AdEventListener() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(LatihanTenses14Activity.this, HasilTenses14Activity.class);
                    // The score travels as a decimal string under this key, for example "7" for
                    // seven correct answers.
                    intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                    startActivity(intent);
                    // finish() removes the quiz from the back stack, so Back on the result screen
                    // does not return to a finished quiz.
                    finish();
                }

                @Override
                public void onAdLoaded() {
                }
            });
        } else {
            Intent intent = new Intent(LatihanTenses14Activity.this, HasilTenses14Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
    }

    public void playCorrectSound() {
        // A new player is created on each call and the field keeps only the latest one.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.benar);
        mediaPlayer.start();

        // The completion listener gets this activity, so it can act on the quiz once the sound
        // ends.
        mediaPlayer.setOnCompletionListener(new CorrectSoundListener(LatihanTenses14Activity.this));
    }

    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.failed);
        mediaPlayer.start();

        // Same flow as playCorrectSound, with the failed sound and WrongSoundListener.
        mediaPlayer.setOnCompletionListener(new WrongSoundListener(LatihanTenses14Activity.this));
    }
}
