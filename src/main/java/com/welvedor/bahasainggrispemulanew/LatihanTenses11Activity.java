/*
 * Runs a timed ten-question multiple-choice quiz and hands the final score to
 * HasilTenses11Activity. onCreate sets up two ad units, starts a five-minute countdown, binds the
 * views, shows the first question and installs one click handler per option button. Each handler
 * judges the pick against answerKey once per question, colours the buttons, plays a sound and
 * advances questionIndex. showQuestion reads the parallel arrays at that index and resets the
 * per-question state. When the countdown has ended or an eleventh question would be shown,
 * showResult opens the result screen, after the adManager ad if it has loaded.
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

import database.CorrectSoundListener;
import database.HoursFormatter;
import database.MinutesFormatter;
import database.WrongSoundListener;

/**
 * The quiz state lives in public fields that the anonymous click handlers, the countdown callbacks
 * and showQuestion read and write directly.
 */
public class LatihanTenses11Activity extends BaseActivity {

    public Button optionA,optionB,optionC,optionD;
    /**
     * Letter of the correct option for the question on screen, copied from CorrectAnswer by
     * showQuestion; a value outside A to D matches no handler case, so the click would still lock
     * the question and advance the index but record nothing.
     */
    public String answerKey;
    public TextView questionView, timerView, pointsView, numberView;
    /**
     * Replaced by a freshly created player on every sound, so it holds whichever player was made
     * last.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Row into the question arrays; advanced by each answering click, not by showQuestion.
     */
    public int questionIndex =0;
    /**
     * Counts showQuestion calls and is shown as the question number; it starts at 0 so the first
     * call displays No. 1, and reaching 11 ends the quiz.
     */
    public int questionNumber = 0;
    /**
     * Set to 1 by the first option click and back to 0 by showQuestion, so each question accepts
     * one answer and later clicks are ignored until the next question is shown.
     */
    public int benar = 0;
    /**
     * timeActive stays 1 while the countdown runs and becomes 0 in onFinish; showQuestion reads it
     * to decide whether to end the quiz.
     */
    public int correctCount= 0, wrongCount= 0, timeActive= 1;
    public AdManager adManager;

    /**
     * Row i of questions, OptionsA to OptionsD and CorrectAnswer together form question i, so all
     * five arrays must keep the same length of 10 and the same order; the tab padding is displayed
     * as is.
     */
    public String questions[] = {
            "\tI \u2026\u2026. By six\t",
            "\t\u2026\u2026.. the report by the deadline?\t",
            "\tWhen \u2026\u2026 everything?\t",
            "\tShe \u2026\u2026.. her exams by then, so we can go out for dinner\t",
            "\tYou \u2026\u2026. The book before the next class\t",
            "\tShe \u2026\u2026. Work by seven\t",
            "\tWhen \u2026\u2026.. the work?\t",
            "\tThey \u2026\u2026\u2026 by dinner time\t",
            "\tWe \u2026\u2026. Before we come, so we\u2019ll be hungry\t",
            "\tHe \u2026\u2026.. the project by July.\t",
    };

    public String OptionsA[] = {
            "\tWill have left\t",
            "\twill you have finished\t",
            "\twill be have done\t",
            "\twill have finished\t",
            "\tWill have read\t",
            "\tWill not finished\t",
            "\tYou will heve completed\t",
            "\tWill have arrived\t",
            "\tWill eaten not\t",
            "\tWill not have completed\t",
    };

    public String OptionsB[] = {
            "\tWill have leave\t" ,
            "\twill have you finished\t" ,
            "\twill have done\t" ,
            "\twill finished\t" ,
            "\tWill have reading\t" ,
            "\tWill not have finished\t" ,
            "\tWill you have completed\t" ,
            "\tWill have arriving\t" ,
            "\tWill not have eaten\t" ,
            "\tWill have not completed\t" ,
    };

    public String OptionsC[] = {
            "\tWill\t",
            "\twill \t",
            "\tHave\t",
            "\tWill\t",
            "\tWill\t",
            "\tare \t",
            "\tAre\t",
            "\tAm\t",
            "\tIs\t",
            "\tAm\t",
    };

    public String OptionsD[] = {
            "\tHave\t",
            "\tHave\t",
            "\tDone\t",
            "\tFinish \t",
            "\tHave\t",
            "\tam \t",
            "\tAm\t",
            "\tIs\t",
            "\tAm\t",
            "\tAre\t",
    };

    /**
     * Each entry is trimmed before use, but after trimming it must be exactly A, B, C or D to
     * match a case in the click handlers.
     */
    public String CorrectAnswer[] = {
            "A",
            "A",
            "B",
            "A",
            "A",
            "B",
            "B",
            "A",
            "B",
            "A",
    };

    /**
     * With 10 questions at 1 point each, score ranges from 0 to 10.
     */
    public int poinPerQuestion = 1;
    public int score = 0;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the base class handleBack runs and then finish closes
        // the quiz.
        handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);
        // Created before the try blocks so showResult can call isLoaded on it even when the ad
        // setup below throws.
        adManager = new AdManager(this);

        // The ad unit ids are stored encrypted; the AES key is the SHA-256 of banner_id.
        try {
            String strAd = getString(R.string.banner_id);

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(strAd.getBytes("UTF-8"), 0, strAd.getBytes("UTF-8").length);
            // SHA-256 yields 32 bytes, so the SecretKeySpec below is a 256-bit AES key.
            byte[] key = digest.digest();

            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

            // The bare "AES" transformation takes the provider's default mode and padding, so the
            // stored ciphertext has to match those defaults for doFinal to succeed.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] bt = Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT);
            String strData = new String(cipher.doFinal(bt));
            adManager.setAdUnitId(strData);

            AdRequest request = new AdRequest.AdRequestBuilder().build();
            // showResult later checks isLoaded, so the quiz continues whether or not this load
            // succeeds.
            adManager.loadAd(request);

        } catch (Exception e ) {
            // Any failure in this block is only printed; the ad unit stays unset and setup carries
            // on to the banner.
            e.printStackTrace();
        }

        // Builds a banner view with a second ciphertext but the same key derivation, and adds it
        // to the R.id.adView container.
        try {
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            final AdView adMobView = new AdView(this);
            adMobView.setAdSize(AdSize.BANNER);

            String strAd = getString(R.string.banner_id);

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(strAd.getBytes("UTF-8"), 0, strAd.getBytes("UTF-8").length);
            byte[] key = digest.digest();

            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] bt = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT);
            String strData = new String(cipher.doFinal(bt));
            adMobView.setAdUnitId(strData);
            AdRequest request = new AdRequest.AdRequestBuilder().build();
            adMobView.loadAd(request);
            // Reached only when every step above succeeded; the banner fills the container's width
            // and wraps its height.
            layout.addView(adMobView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Views must be bound before the countdown starts and before showQuestion, since both
        // write to them.
        questionView=(TextView)findViewById(R.id.soal);
        timerView=(TextView)findViewById(R.id.timer) ;
        optionA=(Button)findViewById(R.id.pilihanA) ;
        optionB=(Button)findViewById(R.id.pilihanB) ;
        optionC=(Button)findViewById(R.id.pilihanC) ;
        optionD=(Button)findViewById(R.id.pilihanD) ;
        pointsView=(TextView)findViewById(R.id.poin) ;
        numberView=(TextView)findViewById(R.id.nomor) ;

        // 300000 ms is five minutes, with onTick firing about once per 1000 ms.
        new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {

                // At the start, 300000 ms gives toHours 0, toMinutes 5 and toSeconds 300; the hour
                // field is printed directly, while the minute and second fields are whatever
                // HoursFormatter and MinutesFormatter return for those inputs.
                timerView.setText("" + String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        HoursFormatter.subtractHours(TimeUnit.MILLISECONDS,millisUntilFinished,TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                        MinutesFormatter.subtractMinutes(TimeUnit.MILLISECONDS,millisUntilFinished,TimeUnit.MINUTES,TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))));
            }

            public void onFinish() {
                // Only flips the flag; the quiz ends at the next showQuestion call, which shows
                // the toast and calls showResult.
                timeActive=0;

            }
        }.start();

        showQuestion();

        // The four handlers share one pattern: lock the question, advance questionIndex, then on a
        // match count it, play the correct sound, set rounded_benar on this button and add
        // poinPerQuestion; otherwise count a miss, play the wrong sound, set rounded_salah here
        // and rounded_benar on the button named by answerKey.
        optionA.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (benar == 0)
                {
                    benar = 1;
                    // The index moves on before judging, so it already points at the next row
                    // while the current question is still displayed.
                    questionIndex++;
                    switch (answerKey) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + poinPerQuestion;
                            break;
                        case "B":
                            // Example: on question 1 with answerKey "A", a click on B raises
                            // wrongCount to 1, marks B rounded_salah and A rounded_benar, and
                            // leaves score unchanged.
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

        // Same pattern as optionA, with B as the matching letter.
        optionB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (benar == 0)
                {
                    benar = 1;
                    questionIndex++;
                    switch (answerKey ) {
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
                            score = score + poinPerQuestion;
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

        // Same pattern as optionA, with C as the matching letter.
        optionC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (benar == 0)
                {
                    benar = 1;
                    questionIndex++;
                    switch (answerKey ) {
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
                            score = score + poinPerQuestion;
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

        // Same pattern as optionA, with D as the matching letter.
        optionD.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (benar == 0)
                {
                    benar = 1;
                    questionIndex++;
                    switch (answerKey ) {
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
                            score = score + poinPerQuestion;
                            break;
                    }
                }

            }
        });
    }

    /**
     * questionNumber rises and benar resets before any check, so even the call that ends the quiz
     * updates the number and points labels.
     */
    public void showQuestion() {

        questionNumber++;
        benar = 0;

        numberView.setText("No. "+ questionNumber);

        pointsView.setText(String.valueOf(score));

        // The time check comes first, so an expired countdown ends the quiz whatever questions
        // remain.
        if (timeActive == 1) {
            // After ten answers questionIndex is 10 and questionNumber becomes 11, so this test
            // sends control to showResult before any array is read at index 10, which would be
            // past the end.
            if (questionNumber < 11){
                questionView.setText(questions[questionIndex]);
                optionA.setText("A. "+OptionsA[questionIndex]);
                optionB.setText("B. "+OptionsB[questionIndex]);
                optionC.setText("C. "+OptionsC[questionIndex]);
                optionD.setText("D. "+OptionsD[questionIndex]);
                // trim strips any surrounding whitespace so the letter compares exactly against
                // the handler cases.
                answerKey = CorrectAnswer[questionIndex].trim();

                // Clears the colours left on the buttons by the previous answer.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);

            }else {
                showResult();
            }

        }else {
            // The toast text is shown as written before the result screen opens.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showResult();
        }
        // Runs on every path, including after showResult has started the next screen.
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);
    }


    /**
     * Both paths pass score as a decimal string under the key panduanbahasainggris.key_message and
     * then finish this activity, so Back from the result screen does not return to the quiz.
     */
    public void showResult() {

        if (adManager.isLoaded()) {
            adManager.show();
            // The listener is attached after show, and the result screen opens only from
            // onAdClosed.
            adManager.setAdListener(new AdEventListener() {
                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(LatihanTenses11Activity.this,
                            HasilTenses11Activity.class);
                    intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            Intent intent = new Intent(LatihanTenses11Activity.this,
                    HasilTenses11Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }

        }

        /**
         * Creates a new player for R.raw.benar from the application context on each call, starts
         * it, and hands this activity to a CorrectSoundListener for completion.
         */
        public void playCorrectSound() {

            mediaPlayer=MediaPlayer.create(getApplicationContext(), R.raw.benar);
            mediaPlayer.start();

            mediaPlayer.setOnCompletionListener(new CorrectSoundListener(this));
        }

        /**
         * Same as playCorrectSound, but plays R.raw.failed and attaches a WrongSoundListener.
         */
        public void playWrongSound() {

            mediaPlayer=MediaPlayer.create(getApplicationContext(), R.raw.failed);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new WrongSoundListener(this));
        }

    }
