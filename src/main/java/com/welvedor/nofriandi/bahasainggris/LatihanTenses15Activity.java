/*
 * Runs a timed ten-question multiple-choice quiz whose questions, four option lists and answer
 * keys are parallel arrays read through one shared index. onCreate binds the views, loads ads,
 * starts a five-minute countdown and shows the first question. Each option button's listener
 * grades the tap, marks the buttons, updates the counts and plays a sound. When the sound
 * finishes, its callback calls showNextQuestion, which shows the next question. showNextQuestion
 * opens HasilTenses15Activity with the score once ten questions are done or the countdown has
 * ended, then closes this screen.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class LatihanTenses15Activity extends AppCompatActivity {

    Button optionA;
    Button optionB;
    Button optionC;
    Button optionD;
    TextView questionText;
    TextView timerText;
    TextView numberText;
    TextView scoreText;
    /**
     * Position in the question and option arrays. The click handlers increment it before
     * showNextQuestion runs, so by the time the next question is drawn it already points at that
     * question.
     */
    private int questionIndex = 0;
    /**
     * Number shown on screen, starting at 1. showNextQuestion increments it on every call, so
     * while a question is visible it equals questionIndex + 1.
     */
    private int questionNumber = 0;
    /**
     * Set to 1 by the first tap on a question so that later taps are ignored. showNextQuestion
     * resets it to 0, which lets exactly one answer count per question.
     */
    private int answered = 0;
    private int correctCount = 0;
    private int wrongCount = 0;
    /**
     * Starts at 1 and becomes 0 when the countdown finishes. Only showNextQuestion reads it, so an
     * expired timer takes effect at the next question change, not at the moment it runs out.
     */
    private int timeState = 1;
    /**
     * Holds the current sound. Each play method replaces it, and the completion callback releases
     * it and clears it to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Each entry is padded with tab characters, which trim() removes before the text is rendered
     * as HTML. Entry i belongs with entry i of the four option arrays and of answerKeys.
     */
    String[] questionTexts = {
            "\tI thought you \u2026. by the time I arrived\t",
            "\tApakah kata kerja yang digunakan pada Past future perfet tense ?\t",
            "\tWe \u2026.. arrived on time if we walked faster\t",
            "\tHe would \u2026. Passed the examination if she had learned hard\t",
            "\tI would \u2026.. a rich man  if my company had won the tender\t",
            "\tShanty would have \u2026. a delicious chicken if the gas of her stove had not run out\t",
            "\tMy father \u2026\u2026.. very upset if he had saw me out of class\t",
            "\tIf the car had not crashed, I would \u2026. missed my flight\t",
            "\tIt was quarter pass ten Rudi would \u2026\u2026. His work\t",
            "\tlengkapi rumus Past future perfet tense berikut. S + ..... + not + have + V3\t"
    };
    String[] optionATexts = {
            "\tWill sleep\t",
            "\tV3\t",
            "\tHave\t",
            "\tHave\t",
            "\tHad\t",
            "\tCooking\t",
            "\tWould have\t",
            "\tHave not\t",
            "\tHave finished\t",
            "\tAm, is, are\t"
    };
    String[] optionBTexts = {
            "\tWould sleep\t",
            "\tV-ing\t",
            "\tHad\t",
            "\tHas\t",
            "\tHave be\t",
            "\tCook\t",
            "\tWill have\t",
            "\tHad\t",
            "\tHave been finished\t",
            "\twill/shall\t"
    };
    String[] optionCTexts = {
            "\tWould have slept\t",
            "\tV2-Ing\t",
            "\tWould have\t",
            "\tWas\t",
            "\tHave been\t",
            "\tCooked\t",
            "\tWould have been\t",
            "\tHad not\t",
            "\tHad finish\t",
            "\twould /should\t"
    };
    String[] optionDTexts = {
            "\tWould be slept\t",
            "\tV3-ing \t",
            "\tWould\t",
            "\tBeen\t",
            "\tHave\t",
            "\tbe cooked\t",
            "\tWill have been\t",
            "\tNot have\t",
            "\tFinish\t",
            "\twas/were\t"
    };
    /**
     * Holds one letter per question, A to D. The click handlers switch on these exact strings, so
     * any other value would match no case: no sound would play and the quiz would never advance.
     */
    String[] answerKeys = {
            "C",
            "A",
            "C",
            "A",
            "C",
            "C",
            "C",
            "D",
            "A",
            "C"
    };
    /**
     * Key for the question on screen, copied from answerKeys by showNextQuestion and read by every
     * click handler.
     */
    private String correctAnswer;
    /**
     * Added to score for each correct answer. With a value of 1, score equals correctCount, so the
     * most a player can score is 10.
     */
    private int pointsPerQuestion = 1;
    private int score = 0;
    InterstitialAd interstitialAd;

    /**
     * Method yang digunakan saat program memutar suara benar jika jawaban benar
     */
    public void playCorrectSound(Activity activity){
        // Plays the benar sound for a correct answer. The next question is not shown until this
        // sound completes.
        mediaPlayer = MediaPlayer.create(getApplicationContext(),R.raw.benar);
        mediaPlayer.start();


        // Moving to the next question happens only in this callback, so the timing of the advance
        // depends on when playback ends.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Frees the player before it is cleared to null, so the next answer's sound gets a
                // fresh instance.
                mediaPlayer.release();
                mediaPlayer = null;
                showNextQuestion();
            }
        });
    }

    /**
     * Method yang digunakan saat program memutar suara salah saat jawaban salah
     */

    public void playWrongSound(Activity activity){
       // Plays the failed sound for a wrong answer and then advances in the same way as
       // playCorrectSound.
       mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.failed);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
                mediaPlayer = null;
                showNextQuestion();
            }
        });
    }

    /**
     * Method ini digunakan untuk menampikan soal ke layar
     */
    public void showNextQuestion() {

       // Counts up before the range check. The call from onCreate gives 1. After the tenth answer
       // the call gives 11 and goes to the result branch, so index 10 is never read.
       questionNumber++;
       answered = 0;

        numberText.setText("No. " + questionNumber);
        scoreText.setText(String.valueOf(score));

       // The time-up check comes first: once the countdown has ended, the next call goes straight
       // to the result screen even if questions remain.
       if(timeState == 1) {
           if (questionNumber < 11) {
               // Reads all five texts at questionIndex. For example, after the second answer
               // questionIndex is 2 and questionNumber is 3, so "No. 3" shows the third question.
               questionText.setText(Html.fromHtml(questionTexts[this.questionIndex].trim()));
               optionA.setText(Html.fromHtml("A. " + optionATexts[this.questionIndex].trim()));
               optionB.setText(Html.fromHtml("B. " + optionBTexts[this.questionIndex].trim()));
               optionC.setText(Html.fromHtml("C. " + optionCTexts[this.questionIndex].trim()));
               optionD.setText(Html.fromHtml("D. " + optionDTexts[this.questionIndex].trim()));
               correctAnswer = answerKeys[this.questionIndex].trim();

               // Clears the benar/salah marks left by the previous answer by setting every button
               // back to rounded_abcd.
               optionA.setBackgroundResource(R.drawable.rounded_abcd);
               optionB.setBackgroundResource(R.drawable.rounded_abcd);
               optionC.setBackgroundResource(R.drawable.rounded_abcd);
               optionD.setBackgroundResource(R.drawable.rounded_abcd);

           }
           else {
               Intent myIntent = new Intent(LatihanTenses15Activity.this, HasilTenses15Activity.class);
               // Sends the score as a decimal string under this key. The same key is used in the
               // time-up branch below.
               myIntent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
               startActivity(myIntent);
               finish();
           }
       }else{
           // Shows the time-up message before leaving. The score sent is whatever was earned up to
           // this point.
           Toast.makeText(LatihanTenses15Activity.this,"Waktu Habis",Toast.LENGTH_LONG).show();
           Intent myIntent = new Intent(LatihanTenses15Activity.this, HasilTenses15Activity.class);
           myIntent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
           startActivity(myIntent);
           finish();
       }
    // Reached on every path, including the two that call finish().
    optionA.setEnabled(true);
    optionB.setEnabled(true);
    optionC.setEnabled(true);
    optionD.setEnabled(true);
    }

    public void setupAds() {
        // Builds the interstitial ad. Its unit id comes from AesCipherHelper.decrypt, called with
        // interstitialKey and the banner_id string resource. Any exception is printed and the
        // screen carries on without that ad.
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            requestBannerAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestBannerAd() {
        // Loads the interstitial created in setupAds, so it needs interstitialAd to be set first.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Closes this screen on Back and returns no result.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call in this method.
        setContentView(R.layout.activity_latihan_satu);

        setupAds();
        try {
            // Places a banner inside the adView container. Its unit id comes from the same decrypt
            // call, but with bannerKey. Any failure here is caught and printed and does not stop
            // the quiz from starting.
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            layout.addView(adView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }



        // These views must be bound before showNextQuestion is called below, because it writes to
        // numberText, scoreText, the question and the buttons.
        timerText=(TextView)findViewById(R.id.timer);
        questionText = (TextView) findViewById(R.id.soal);
        optionA = (Button) findViewById(R.id.pilihanA);
        optionB = (Button) findViewById(R.id.pilihanB);
        optionC = (Button) findViewById(R.id.pilihanC);
        optionD = (Button) findViewById(R.id.pilihanD);
        scoreText = (TextView) findViewById(R.id.poin);
        numberText = (TextView) findViewById(R.id.nomor);


        //Membuat waktu mundur
        new CountDownTimer(300000, 1000) {
            // The countdown lasts 300000 ms (five minutes) and ticks once per second. When it
            // finishes it only flips timeState.
            @Override
            public void onFinish() {
                timeState = 0;
            }
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds. For 125000 ms: 0
                // hours; 2 minutes minus 0 gives 2; 125 seconds minus 120 gives 5. The label reads
                // "00:02:05".
                timerText.setText(""+String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }
        }.start();

        //Memanggil method showNextQuestion() untuk menampilkan soal
        showNextQuestion();


        /*Program dibawah terjadi ketika tombol jawaban diklik.
        Program akan memeriksa apakah jawaban yang diklik benar/salah
        Program memanggil playCorrectSound() jika jawaban benar, playWrongSound() jika jawaban salah
        */
        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap on a question is graded. Later taps do nothing until
                // showNextQuestion resets answered.
                if (answered == 0) {
                    answered = 1;
                    // Moves the index forward now, while the sound is still playing, so the
                    // completion callback shows the next question.
                    questionIndex++;
                    // Compares the chosen letter with the key. A match adds a point and marks this
                    // button rounded_benar. A mismatch marks this button rounded_salah and the
                    // correct one rounded_benar.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound(LatihanTenses15Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            // Only a correct answer changes score. A wrong one only increments
                            // wrongCount.
                            score = score + pointsPerQuestion;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanTenses15Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanTenses15Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanTenses15Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Grades B using the same rules as the A handler, with B as the chosen button.
        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanTenses15Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound(LatihanTenses15Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanTenses15Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanTenses15Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Grades C using the same rules, with C as the chosen button.
        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanTenses15Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanTenses15Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound(LatihanTenses15Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanTenses15Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });

        // Grades D using the same rules. The order of the two background calls varies by case, but
        // the result is the same.
        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanTenses15Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanTenses15Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanTenses15Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound(LatihanTenses15Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                    }
                }
            }
        });
    }
}
