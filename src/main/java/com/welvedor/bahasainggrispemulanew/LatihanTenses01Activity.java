/*
 * Runs a timed 20-question multiple-choice quiz. Parallel arrays hold each question, its four
 * options and the letter of its key, and questionIndex selects the same slot in all of them.
 * onCreate loads an interstitial and a banner ad whose unit ids it decrypts at run time, binds the
 * views, starts a five-minute countdown, shows the first question and wires the four option
 * buttons. Each button handler scores one click per question through the answered flag, colours
 * the chosen and correct buttons, and plays a sound whose completion listener is built around this
 * activity. loadQuestion shows the next slot or, after question 20 or once the timer has finished,
 * calls showResult, which passes the score as a string extra to HasilTenses01Activity, behind the
 * interstitial when one is loaded.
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
import database.CorrectSoundCompletionListener;
import database.HoursFormatter;
import database.MinutesFormatter;
import database.TimerTextFormatter;
import database.WrongSoundCompletionListener;

public class LatihanTenses01Activity extends BaseActivity {
    /**
     * Question texts padded with tab characters. Entry i pairs with entry i of optionsA to
     * optionsD and answerKeys, so all five arrays must keep the same length and order, here 20
     * entries each.
     */
    public String[] questions = new String[]{
            "\tShe ....... sick\t",
            "\tHe always ....... to the mosque\t",
            "\tThe sun ....... from the east\t",
            "\tI ....... to school everyday\t",
            "\tSoni ....... drink coffee but he drinks tea\t",
            "\tYou ....... rice every morning\t",
            "\tSusan ....... not a doctor\t",
            "\tWe always ....... coffee\t",
            "\tYou ....... sleep in the classroom\t",
            "\tThe students always ....... Hard\t",
            "\tThe horse ....... very fast\t",
            "\tWe always ....... the book in the library\t",
            "\tI ....... a teacher\t",
            "\tFadly \u2026\u2026. smoke\t",
            "\tDoes he go to school every day ? \t",
            "\tDo you watch TV every night ?\t",
            "\tAndy's brother \u2026... in an office. \t",
            "\tSoni ....... drink coffee but he drinks tea\t",
            "\tFajri always ....... to the mosque\t",
            "\tDo \u2026.. speak English? \t"
    };

    /**
     * Text of option A for each question. loadQuestion hands it to ButtonTextHelper.appendAndSet
     * with the A label and optionButtonA; optionsB, optionsC and optionsD follow the same pattern
     * for their buttons.
     */
    public String[] optionsA = new String[]{
            "\tDoes\t",
            "\tGo\t",
            "\tIs\t",
            "\tGo\t",
            "\tDo not\t",
            "\tEat\t",
            "\tDo\t",
            "\tAre\t",
            "\tAre\t",
            "\tAre\t",
            "\tRun\t",
            "\tBuy\t",
            "\tAm not\t",
            "\tIs not\t",
            "\tYes, he is\t",
            "\tYes, I do\t",
            "\tWork\t",
            "\tDo not\t",
            "\tGo\t",
            "\tRidwan\t"
    };
    public String[] optionsB = new String[]{
            "\tIs\t",
            "\tDoes\t",
            "\tAre\t",
            "\tGoes\t",
            "\tIs not\t",
            "\tEats\t",
            "\tAm\t",
            "\tIs\t",
            "\tIs not\t",
            "\tIs\t",
            "\tRuns\t",
            "\tWrites\t",
            "\tAre not\t",
            "\tAre not\t",
            "\tYes, he does\t",
            "\tYes, I am\t",
            "\tWorked\t",
            "\tIs not\t",
            "\tDoes\t",
            "\tShe\t"
    };
    public String[] optionsC = new String[]{
            "\tAm\t",
            "\tGoes\t",
            "\tRise\t",
            "\tAm\t",
            "\tAre not\t",
            "\tIs\t",
            "\tIs\t",
            "\tDrink\t",
            "\tDo not\t",
            "\tAm\t",
            "\tGo\t",
            "\tRead\t",
            "\tIs not\t",
            "\tDo not\t",
            "\tNo, he is not\t",
            "\tNo, I am not\t",
            "\tWorking\t",
            "\tAre not\t",
            "\tGoes\t",
            "\tYou\t"
    };
    public String[] optionsD = new String[]{
            "\tAre\t",
            "\tDo\t",
            "\tRises\t",
            "\tIs\t",
            "\tDoes not\t",
            "\tAre\t",
            "\tAre\t",
            "\tDrinks\t",
            "\tDoes not\t",
            "\tStudy\t",
            "\tWent\t",
            "\tWatches\t",
            "\tDoes not\t",
            "\tDoes not\t",
            "\tNo, he does\t",
            "\tNo, I does not\t",
            "\tworks\t",
            "\tDoes not\t",
            "\tDo\t",
            "\tHe\t"
    };
    /**
     * Correct letter for each question. loadQuestion trims it into correctAnswer, and the button
     * handlers match it against their switch cases. A value other than A, B, C or D matches no
     * case, so the click marks the question answered without counting or colouring anything.
     * Example: entry 0 is B, so on the first question only a tap on optionButtonB adds a point.
     */
    public String[] answerKeys = new String[]{
            "B",
            "C",
            "D",
            "A",
            "D",
            "A",
            "C",
            "C",
            "C",
            "D",
            "B",
            "C",
            "A",
            "D",
            "B",
            "A",
            "D",
            "D",
            "C",
            "C"
    };
    /**
     * questionIndex is advanced by each accepted click, not by loadQuestion, so it already points
     * at the next slot when that slot is loaded. With pointsPerAnswer at 1, score rises in step
     * with correctCount in this class, reaching at most 20.
     */
    public int questionIndex = 0, pointsPerAnswer = 1, score = 0;
    public TextView scoreView, timerView, questionView, numberView;
    public Button optionButtonA, optionButtonB, optionButtonC, optionButtonD;
    public String correctAnswer;
    /**
     * Starts as a player with no source and is replaced by a new one from MediaPlayer.create on
     * every answer sound.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * questionNumber is the 1-based number shown to the user and is raised by loadQuestion.
     * answered is 0 while the current question still accepts a click and 1 after it. timeActive
     * drops from 1 to 0 when the countdown finishes.
     */
    public int questionNumber = 0, answered = 0, correctCount = 0, wrongCount = 0, timeActive = 1;
    /**
     * Interstitial shown by showResult. Loading only starts in onCreate, so it may still be
     * unloaded when the quiz ends.
     */
    public AdManager interstitialAd;

    @Override
    public void onBackPressed() {
        // Runs the shared back handling of BaseActivity and then finishes this screen, which
        // discards the quiz progress held in this activity's fields.
        BaseActivity.onBackNavigation();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        //interstitial
        interstitialAd = new AdManager(this);
        // The unit id is decrypted inside try, so any failure in hashing, decoding or decryption
        // is only printed. In that case setAdUnitId and loadAd are never reached for the
        // interstitial.
        try {
            // the ad unit id is stored encrypted with a key derived from banner_id
            String browseCodeBanner = getString(R.string.banner_id);
            // The key is the 32-byte SHA-256 digest of the UTF-8 bytes of the banner_id string
            // resource, which makes it an AES-256 key. Changing that resource changes the key, so
            // the stored cipher text no longer yields the same id.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(browseCodeBanner.getBytes("UTF-8"));
            byte[] key = sha.digest();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            // Plain "AES" leaves the mode and padding to the provider default, which must match
            // how the stored text was encrypted.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] plainText = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT));
            // The Base64 text was decoded into raw cipher bytes before decryption, and the
            // decrypted bytes become a String using the platform default charset.
            interstitialAd.setAdUnitId(new String(plainText));
            AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
            AdRequest request = builder.build();
            interstitialAd.loadAd(request);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //bannerAd
        try {
            // The banner is created in code and added to the adView LinearLayout from the layout.
            // It uses the same key derivation as the interstitial, with a different cipher text,
            // and any failure only skips the banner.
            LinearLayout ad = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            String browseCodeBanner = getString(R.string.banner_id);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(browseCodeBanner.getBytes("UTF-8"));
            byte[] key = sha.digest();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] plainText = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT));
            adView.setAdUnitId(new String(plainText));
            AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
            AdRequest request = builder.build();
            adView.loadAd(request);
            // Full width and wrap-content height let the banner take its own height inside the
            // container.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ad.addView(adView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //view id member
        questionView = findViewById(R.id.soal);
        timerView = findViewById(R.id.timer);
        optionButtonA = findViewById(R.id.pilihanA);
        optionButtonB = findViewById(R.id.pilihanB);
        optionButtonC = findViewById(R.id.pilihanC);
        optionButtonD = findViewById(R.id.pilihanD);
        scoreView = findViewById(R.id.poin);
        numberView = findViewById(R.id.nomor);

        //timer
        long secondsToCount = (1000 * 60 * 5); //milliseconds
        // Counts down five minutes (300000 ms) and ticks once per second. The timer object is not
        // kept in a field.
        new CountDownTimer(secondsToCount, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Each tick passes hours, plus minute and second values that HoursFormatter and
                // MinutesFormatter compute from the running totals, to TimerTextFormatter along
                // with timerView. Example: at 125000 ms left, toHours gives 0, toMinutes gives 2
                // and toSeconds gives 125, and the helpers derive the second and third fields from
                // these.
                TimerTextFormatter.formatInto("%02d:%02d:%02d",
                        new Object[]{
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                HoursFormatter.remainder(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                                MinutesFormatter.remainder(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
                        },
                        android.support.v4.media.a_2.a(""),
                        timerView
                );
            }

            public void onFinish() {
                // This only sets the flag and does not stop the quiz. Expiry takes effect the next
                // time loadQuestion runs, which then shows the toast and the result.
                timeActive = 0;
            }
        }.start();

        //loading questions
        loadQuestion();

        //buttons
        optionButtonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Later taps on any option are ignored until loadQuestion resets answered, so each
                // question is scored once.
                if (answered == 0) {
                    answered = 1;
                    // questionIndex moves on at click time, so the next loadQuestion reads the
                    // following question from it.
                    questionIndex++;
                    // When the chosen option is correct, it gets rounded_benar. Otherwise the
                    // chosen button gets rounded_salah and the button of the key letter gets
                    // rounded_benar, revealing the right answer.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            optionButtonA.setBackgroundResource(R.drawable.rounded_benar);
                            // score grows by pointsPerAnswer only in the matching case; a wrong
                            // answer neither adds nor subtracts.
                            score = score + pointsPerAnswer;
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionButtonA.setBackgroundResource(R.drawable.rounded_salah);
                            optionButtonB.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionButtonA.setBackgroundResource(R.drawable.rounded_salah);
                            optionButtonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionButtonA.setBackgroundResource(R.drawable.rounded_salah);
                            optionButtonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });
        optionButtonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard, index step and colouring as option A, with optionButtonB as the
                // chosen button.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionButtonB.setBackgroundResource(R.drawable.rounded_salah);
                            optionButtonA.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "B":
                            correctCount++;
                            playCorrectSound();
                            optionButtonB.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionButtonB.setBackgroundResource(R.drawable.rounded_salah);
                            optionButtonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionButtonB.setBackgroundResource(R.drawable.rounded_salah);
                            optionButtonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });
        optionButtonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as option A, with optionButtonC as the chosen button.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionButtonC.setBackgroundResource(R.drawable.rounded_salah);
                            optionButtonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionButtonC.setBackgroundResource(R.drawable.rounded_salah);
                            optionButtonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            correctCount++;
                            playCorrectSound();
                            optionButtonC.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionButtonC.setBackgroundResource(R.drawable.rounded_salah);
                            optionButtonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });
        optionButtonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as option A, with optionButtonD as the chosen button.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            // The two background calls come in the opposite order from the other
                            // handlers, but each button ends with the same colour.
                            optionButtonA.setBackgroundResource(R.drawable.rounded_benar);
                            optionButtonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionButtonB.setBackgroundResource(R.drawable.rounded_benar);
                            optionButtonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionButtonD.setBackgroundResource(R.drawable.rounded_salah);
                            optionButtonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            correctCount++;
                            playCorrectSound();
                            optionButtonD.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                    }

                }
            }
        });

    }

    /**
     * Advances questionNumber, reopens answering and refreshes the number and score, then shows
     * slot questionIndex while time remains and questionNumber is at most 20. questionNumber and
     * questionIndex stay in step only if each call follows exactly one accepted click; the first
     * call shows number 1 with index 0.
     */
    public void loadQuestion() {
        questionNumber++;
        answered = 0;
        numberView.setText(android.support.v4.media.a_2.a("No. ")+questionNumber);
        scoreView.setText(String.valueOf(score));
        // Time is checked before the question count, so after expiry the result is shown even
        // partway through the quiz, and the toast appears as well.
        if (timeActive == 1) {
            // Below 21 means numbers 1 through 20, matching the 20 array entries. On the 21st call
            // questionIndex would be 20, one past the last entry, so the result is shown instead
            // of reading the arrays.
            if (questionNumber < 21) {
                questionView.setText(android.support.v4.media.a_2.a("")+questions[questionIndex]);
                ButtonTextHelper.appendAndSet(optionsA[questionIndex],android.support.v4.media.a_2.a("A. "),optionButtonA);
                ButtonTextHelper.appendAndSet(optionsB[questionIndex],android.support.v4.media.a_2.a("B. "),optionButtonB);
                ButtonTextHelper.appendAndSet(optionsC[questionIndex],android.support.v4.media.a_2.a("C. "),optionButtonC);
                ButtonTextHelper.appendAndSet(optionsD[questionIndex],android.support.v4.media.a_2.a("D. "),optionButtonD);
                // Trimmed so the key compares exactly against the single-letter switch cases.
                correctAnswer = answerKeys[questionIndex].trim();

                // Clears the colours left by the previous answer.
                optionButtonA.setBackgroundResource(R.drawable.rounded_abcd);
                optionButtonB.setBackgroundResource(R.drawable.rounded_abcd);
                optionButtonC.setBackgroundResource(R.drawable.rounded_abcd);
                optionButtonD.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                showResult();
            }
        } else {
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showResult();
        }
        // The buttons are re-enabled on every path, including the ones that went to showResult.
        optionButtonA.setEnabled(true);
        optionButtonB.setEnabled(true);
        optionButtonC.setEnabled(true);
        optionButtonD.setEnabled(true);
    }

    public void showResult() {
        // When the interstitial is ready, navigation waits for the ad to close. The listener is
        // attached after show is called.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdEventListener() {

                @Override
                public void onAdClosed() {

                    Intent intent = new Intent(LatihanTenses01Activity.this, HasilTenses01Activity.class);
                    // The score travels as a decimal string under this extra key, so the receiving
                    // activity reads it as a String; 14 correct answers send "14".
                    intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdOpened() {

                }
            });
        } else {
            // Without a loaded ad, the result screen opens at once with the same extra as the ad
            // path.
            Intent intent = new Intent(LatihanTenses01Activity.this, HasilTenses01Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            // finish removes the quiz from the back stack, so going back from the result screen
            // does not return to it.
            finish();
        }
    }

    public void playCorrectSound() {
        // Each sound creates a new player from the raw resource with the application context and
        // replaces the field. The completion listener receives this activity.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new CorrectSoundCompletionListener(this));
    }

    public void playWrongSound() {
        // Same flow as playCorrectSound, using the failed sound and WrongSoundCompletionListener.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new WrongSoundCompletionListener(this));
    }
}
