/*
 * Runs a timed ten-question multiple-choice quiz on one screen. onCreate binds the views, starts a
 * five-minute countdown and shows the first question, and each of the four option buttons scores
 * the tap, marks button backgrounds and plays a sound. The sound's completion callback calls
 * showNextQuestion, so the quiz only moves on once playback ends. Shared counters tie these
 * together: questionIndex picks the row in the parallel arrays, questionNumber counts the
 * questions shown, answered blocks further taps, and timeRunning is cleared when the countdown
 * ends. After the tenth question, or once time is out, the score goes to HasilTenses14Activity and
 * this screen finishes.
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

public class LatihanTenses14Activity extends AppCompatActivity {

    /**
     * Holds the player for the current feedback sound; a new one is created for each answer and
     * released and nulled in its completion callback.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Row of the parallel arrays for the question on screen. Each tap advances it before the sound
     * plays, and it stays one behind questionNumber while a question is shown (first question:
     * number 1, index 0).
     */
    private int questionIndex = 0;
    /**
     * Counts calls to showNextQuestion and is shown as "No. n"; values 1 to 10 display a question
     * and 11 ends the quiz.
     */
    private int questionNumber = 0;
    /**
     * 0 while the current question accepts a tap, 1 from the first tap until showNextQuestion
     * resets it, so taps made while the sound plays are ignored.
     */
    private int answered = 0;
    /**
     * Tallies of right and wrong taps, raised in the click listeners; score is the value that is
     * displayed and passed on.
     */
    private int correctCount = 0;
    private int wrongCount = 0;
    /**
     * 1 while the countdown runs; onFinish sets it to 0 and only showNextQuestion reads it, so
     * expiry takes effect the next time that method runs.
     */
    private int timeRunning = 1;
    TextView questionView, timerView;
    Button optionAButton, optionBButton, optionCButton, optionDButton;
    private String correctAnswer;
    /**
     * First of five parallel arrays of ten entries, all read at the same questionIndex. Every
     * entry is padded with tabs that trim() strips before the text goes through Html.fromHtml. A
     * new question needs a row in all five arrays and a higher limit in showNextQuestion.
     */
    String questions[] = {
            "\tI would \u2026\u2026 out with you to dinner if I was there\t",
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
    String optionATexts[] = {
            "\tBeen go\t",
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
    String optionBTexts[] = {
            "\tBe going\t",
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
    String optionCTexts[] = {
            "\tGo\t",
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
    String optionDTexts[] = {
            "\tBeen going\t",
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
     * Letter of the correct option per row. It must be exactly "A" to "D", because any other value
     * matches no case in the click switches, so no sound plays and the completion callback that
     * advances the quiz never runs.
     */
    String answerKeys[] = {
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
    TextView scoreView, numberView;
    /**
     * Added to score for each correct tap; with 1 point and ten questions the final score ranges
     * from 0 to 10.
     */
    private int pointsPerCorrect = 1;
    private int score = 0;

    /**
     * Creates a player for the benar sound from the application context and starts it. Its
     * completion listener releases the player, clears the field and then advances, which is the
     * only path from a tap to the next question.
     */
    public void playCorrectSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(getApplicationContext(),R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                // Released before the field is nulled so the player's resources are freed; the
                // next tap creates a fresh player.
                mediaPlayer.release();
                mediaPlayer = null;
                showNextQuestion();
            }
        });
    }

    /**
     * Same as playCorrectSound but with the failed sound; both end by calling showNextQuestion
     * once playback completes.
     */
    public void playWrongSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(getApplicationContext(),R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
                mediaPlayer = null;
                showNextQuestion();
            }
        });
    }

    /**
     * Advances the counter, unlocks answering and refreshes the number and score labels. It then
     * either loads row questionIndex into the question view and buttons, or hands the score to the
     * results screen. onCreate calls it once for the first question; after that only the sound
     * completion listeners call it.
     */
    public void showNextQuestion() {
        questionNumber++;
        answered = 0;
        numberView.setText("No. "+String.valueOf(questionNumber));
        scoreView.setText(String.valueOf(score));
        // Expiry is checked here, not in the timer, so if the countdown ends during a question the
        // quiz stops after that question's answer sound.
        if (timeRunning==1) {
            // Calls 1 to 10 show a question; the eleventh call, which follows the tenth answer,
            // ends the quiz.
            if (questionNumber < 11) {
                questionView.setText(Html.fromHtml(questions[questionIndex].trim()));
                optionAButton.setText(Html.fromHtml("A. " + optionATexts[questionIndex].trim()));
                optionBButton.setText(Html.fromHtml("B. " + optionBTexts[questionIndex].trim()));
                optionCButton.setText(Html.fromHtml("C. " + optionCTexts[questionIndex].trim()));
                optionDButton.setText(Html.fromHtml("D. " + optionDTexts[questionIndex].trim()));
                // The click switches compare against this key, so it must be set before the
                // buttons are enabled again below.
                correctAnswer = answerKeys[questionIndex].trim();
                // Clears the rounded_benar and rounded_salah marks left on the buttons by the
                // previous answer.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                Intent intent = new Intent( this , HasilTenses14Activity.class);
                // The score travels as a string under this key. finish() then removes this screen,
                // so Back from the results does not return to the finished quiz.
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        } else {
            // Time-out path: shows a long toast, then hands over the score the same way as the
            // normal end.
            Toast.makeText(this,"Waktu Habis" , Toast.LENGTH_LONG).show();

            Intent intent = new Intent( this , HasilTenses14Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }

        // Runs on every call, including the end paths where finish() has already been requested.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);

    }

    /**
     * Created and loaded by initInterstitialAd.
     */
    InterstitialAd interstitialAd;

    /**
     * Creates the interstitial and gets its unit id by passing interstitialKey and the banner_id
     * string resource to AesCipherHelper.decrypt, then loads a request. Any exception, including
     * one from decrypt, is printed and leaves the ad created but not loaded.
     */
    public void initInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        try {
            AesCipherHelper cipherHelper = new AesCipherHelper();
            String id = cipherHelper.decrypt(new AesCipherHelper().interstitialKey,this.getString(R.string.banner_id));
            interstitialAd.setAdUnitId(id);
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a default request and loads it into interstitialAd; initInterstitialAd must already
     * have created the ad and set its unit id.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Back closes the quiz without opening the results screen, so no score is passed on.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout supplies every view found below, including the container that receives the
        // banner.
        setContentView(R.layout.activity_latihan_satu);

        AesCipherHelper cipherHelper;
        String id;
        // Ads are set up first. Both ad steps catch their own exceptions, so a failed ad never
        // stops the quiz setup that follows.
        initInterstitialAd();
        try {
            // ad in here
            LinearLayout baseLayout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            cipherHelper = new AesCipherHelper();
            // The banner's unit id comes from decrypting the banner_id resource with bannerKey; an
            // exception here skips the rest of the banner block, so nothing is added to the
            // layout.
            id = cipherHelper.decrypt(new AesCipherHelper().bannerKey,this.getString(R.string.banner_id));
            adView.setAdUnitId(id);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            baseLayout.addView(adView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));


        } catch (Exception e) {
            e.printStackTrace();
        }

        // These views must be bound before showNextQuestion and the listeners below use them.
        questionView = findViewById(R.id.soal);
        timerView = findViewById(R.id.timer);
        optionAButton = findViewById(R.id.pilihanA);
        optionBButton = findViewById(R.id.pilihanB);
        optionCButton = findViewById(R.id.pilihanC);
        optionDButton = findViewById(R.id.pilihanD);
        scoreView = findViewById(R.id.poin);
        numberView = findViewById(R.id.nomor);
        // Five-minute countdown (300000 ms) that ticks each second. It only updates the timer
        // label and clears timeRunning when it finishes.
        new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into h:m:s by subtracting the larger units. For 125000
                // ms that gives 0 hours, 2 minutes and 125 − 120 = 5 seconds, shown as "00:02:05";
                // the full 300000 ms shows "00:05:00".
                timerView.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                timeRunning=0;
            }
        }.start();

        // Shows question 1 from row 0 before any listener exists; answered is 0, so the first tap
        // counts.
        showNextQuestion();

        // All four listeners follow the same pattern. On the first tap of a question the listener
        // locks answering, advances questionIndex and compares its own letter with correctAnswer.
        // A match adds a point, marks the tapped button rounded_benar and plays the correct sound.
        // A mismatch marks the tapped button rounded_salah, marks the correct one rounded_benar
        // and plays the wrong sound.
        optionAButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (answered==0){
                    answered=1;
                    // The index moves on now, but the next row only appears when the sound's
                    // completion listener calls showNextQuestion.
                    questionIndex++;

                    // correctAnswer still holds the key for the question on screen, since only
                    // showNextQuestion replaces it.
                    switch (correctAnswer){
                        case "A" :
                            correctCount++;
                            playCorrectSound(LatihanTenses14Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;
                        case "B" :
                            wrongCount++;
                            playWrongSound(LatihanTenses14Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C" :
                            wrongCount++;
                            playWrongSound(LatihanTenses14Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D" :
                            wrongCount++;
                            playWrongSound(LatihanTenses14Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }


            }

        });

        // Same as option A, with B as the tapped letter that earns the point.
        optionBButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (answered==0){
                    answered=1;
                    questionIndex++;
                    switch (correctAnswer){
                        case "A" :
                            wrongCount++;
                            playWrongSound(LatihanTenses14Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B" :
                            correctCount++;
                            playCorrectSound(LatihanTenses14Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;
                        case "C" :
                            wrongCount++;
                            playWrongSound(LatihanTenses14Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D" :
                            wrongCount++;
                            playWrongSound(LatihanTenses14Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }


            }

        });

        // Same as option A, with C as the tapped letter that earns the point.
        optionCButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (answered==0){
                    answered=1;
                    questionIndex++;
                    switch (correctAnswer){
                        case "A" :
                            wrongCount++;
                            playWrongSound(LatihanTenses14Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B" :
                            wrongCount++;
                            playWrongSound(LatihanTenses14Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C" :
                            correctCount++;
                            playCorrectSound(LatihanTenses14Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;
                        case "D" :
                            wrongCount++;
                            playWrongSound(LatihanTenses14Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }


            }

        });

        // Same as option A, with D as the tapped letter that earns the point.
        optionDButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (answered==0){
                    answered=1;
                    questionIndex++;
                    switch (correctAnswer){
                        case "A" :
                            wrongCount++;
                            playWrongSound(LatihanTenses14Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B" :
                            wrongCount++;
                            playWrongSound(LatihanTenses14Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C" :
                            wrongCount++;
                            playWrongSound(LatihanTenses14Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D" :
                            correctCount++;
                            playCorrectSound(LatihanTenses14Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;
                    }

                }


            }

        });
    }

}
