/*
 * Runs a timed ten-question multiple-choice tense quiz, shows banner and interstitial ads, and
 * passes the final score to HasilTenses07Activity. onCreate starts a five-minute CountDownTimer
 * and calls nextQuestion to show the first item. Each option button's listener grades the pick
 * against correctAnswer, colors the buttons and plays a sound; the sound's completion callback
 * calls nextQuestion again. The click handlers advance questionIndex, which selects the entry read
 * from the parallel arrays, while nextQuestion advances questionNumber, which decides when the
 * quiz ends. The timer only clears timerRunning, and that expiry is acted on at the next
 * nextQuestion call.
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

public class LatihanTenses07Activity extends AppCompatActivity {

    /**
     * Holds the sound currently playing. Each completion listener releases it and sets it to null
     * before moving to the next question.
     */
    private MediaPlayer mp;

    Button optionA, optionB, optionC, optionD;
    TextView questionText, timerText, pointsText, numberText;

    InterstitialAd interstitialAd;

    /**
     * Letter "A" to "D" for the question on screen, set by nextQuestion from answers and matched
     * by the switch in every click listener.
     */
    private String correctAnswer;
    /**
     * Index into the question and choice arrays. Only the click listeners advance it, each before
     * grading, so while a question is shown it equals questionNumber - 1.
     */
    private int questionIndex = 0;
    /**
     * Number of the question on screen, counted from 1. nextQuestion increments it first, and
     * reaching 11 ends the quiz.
     */
    private int questionNumber = 0;
    /**
     * Set to 1 on the first click and reset to 0 in nextQuestion, so extra taps while the feedback
     * sound plays are ignored and cannot grade a question twice.
     */
    private int answered = 0;
    private int correctCount = 0;
    private int wrongCount = 0;
    /**
     * 1 while the countdown runs; onFinish sets it to 0, and nextQuestion then opens the results
     * screen instead of another question.
     */
    private int timerRunning = 1;

    /**
     * questions, choicesA to choicesD and answers are parallel arrays of ten entries each, read at
     * the same questionIndex. The tabs around each entry are removed by trim before display.
     */
    String[] questions = new String[]{
            "\tThe storm destroyed the house that we \u2026.\u2026\t",
            "\tHe \u2026\u2026.. to Cape town before 1997.\t",
            "\tWhen she went out to party, she \u2026\u2026. Her homework.\t",
            "\tMy brother ate all of the cake that our mom \u2026\u2026\t",
            "\tThe waiter bought a drink that I \u2026\u2026.\t",
            "\tI could not remember the poem we \u2026\u2026.. the week before\t",
            "\tThey \u2026\u2026. Their bikes before they met their friend.\t",
            "\tI was very tired because \u2026\u2026. to much\t",
            "\tAfter Eric \u2026\u2026. Breakfast he phoned his friends.\t",
            "\tShe watched a video after the children \u2026\u2026.. to bed.\t"
    };

    String[] choicesA = new String[]{
            "\tHad build\t",
            "\tNot been\t",
            "\tHad already done\t",
            "\tHad made\t",
            "\tHad ordered not\t",
            "\tHad learn\t",
            "\tHad ridden\t",
            "\tHas studied\t",
            "\tHad made\t",
            "\tHad go\t"
    };

    String[] choicesB = new String[]{
            "\tHad built\t",
            "\tHad not been\t",
            "\tHad done already\t",
            "\tHad make\t",
            "\tHad not ordered\t",
            "\tHad learned\t",
            "\tHad ride\t",
            "\tHad studied\t",
            "\tHad make\t",
            "\tHad gone\t"
    };

    String[] choicesC = new String[]{
            "\tDo\t",
            "\tAre\t",
            "\tAre\t",
            "\tAre\t",
            "\tare\t",
            "\tIs\t",
            "\tIs\t",
            "\tAre\t",
            "\tAm\t",
            "\tAm\t"
    };

    String[] choicesD = new String[]{
            "\tAm\t",
            "\tAm\t",
            "\tAm\t",
            "\tAm\t",
            "\tIs\t",
            "\tAm\t",
            "\tAm\t",
            "\tIs\t",
            "\tAre\t",
            "\tIs\t"
    };


    /**
     * Each letter names which of choicesA to choicesD is treated as correct for the question at
     * the same index.
     */
    String[] answers = new String[]{
            "B",
            "B",
            "A",
            "A",
            "B",
            "B",
            "A",
            "B",
            "A",
            "B"
    };

    /**
     * Added to score once per correct pick, so ten questions give a score from 0 to 10.
     */
    private int pointValue = 1;
    private int score = 0;

    /**
     * Starts the sound for a correct pick. The quiz advances only when this sound finishes,
     * because nextQuestion is called from its completion listener rather than from the click
     * listener.
     */
    public void playCorrectSound(Activity activity) {
        mp = MediaPlayer.create(getApplicationContext(), R.raw.benar);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // Releasing and clearing the shared field before nextQuestion frees the player
                // before the next click can create a new one.
                LatihanTenses07Activity.this.mp.release();
                LatihanTenses07Activity.this.mp = null;
                nextQuestion();
            }
        });
    }

    /**
     * Same flow as playCorrectSound with the other sound resource: play, then on completion
     * release the player and advance.
     */
    public void playWrongSound(Activity activity) {
        mp = MediaPlayer.create(getApplicationContext(), R.raw.failed);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                LatihanTenses07Activity.this.mp.release();
                LatihanTenses07Activity.this.mp = null;
                nextQuestion();
            }
        });
    }

    /**
     * Shows the next question, or ends the quiz and opens the results screen. Example: after the
     * tenth answer questionNumber becomes 11, so the else branch sends the score instead of
     * reading index 10, which the arrays do not have.
     */
    public void nextQuestion() {
        questionNumber++;
        answered = 0;
        numberText.setText("No. " + questionNumber);
        pointsText.setText(String.valueOf(score));

        // Timer expiry is checked only here, so when time runs out the quiz ends once the current
        // answer's sound has finished.
        if (timerRunning == 1) {
            if (questionNumber < 11) {
                // Html.fromHtml renders the trimmed text as styled text, so any markup in the
                // array entries is interpreted rather than shown literally.
                questionText.setText(Html.fromHtml((questions[questionIndex].trim())));
                optionA.setText(Html.fromHtml("A. " + (choicesA[questionIndex].trim())));
                optionB.setText(Html.fromHtml("B. " + (choicesB[questionIndex].trim())));
                optionC.setText(Html.fromHtml("C. " + (choicesC[questionIndex].trim())));
                optionD.setText(Html.fromHtml("D. " + (choicesD[questionIndex].trim())));
                // Cached so that the four click listeners can grade against the current question
                // without reading the array again.
                correctAnswer = (answers[questionIndex].trim());

                // Clears the correct and wrong colors set by the previous click.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                // The score travels to the results screen as a string under this extra key; finish
                // removes the quiz from the back stack.
                Intent startIntent = new Intent(this, HasilTenses07Activity.class);
                startIntent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(startIntent);
                finish();
            }
        } else {
            // Shows the time-up toast, then takes the same results path as a completed quiz,
            // carrying the score earned so far.
            Toast.makeText(LatihanTenses07Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent startIntent = new Intent(this, HasilTenses07Activity.class);
            startIntent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(startIntent);
            finish();
        }

        // Re-enables the four buttons on every call, whichever branch ran above.
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);

    }

    /**
     * Builds the interstitial with an ad unit id returned by AesCipherHelper.decrypt from its
     * bannerKey and the banner_id string resource. Any exception is printed and skipped, so a
     * failure here leaves the interstitial unloaded without stopping the quiz.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a default ad request to the interstitial created in loadInterstitialAd, so it must run
     * after that object exists.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Order matters here: the views must be bound before the first nextQuestion call writes into
     * them, and the listeners read correctAnswer, which that call sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        loadInterstitialAd();

        // Creates a banner AdView, using the same decrypt call for its ad unit id, and adds it at
        // full width to the adView container. Any failure is printed and the screen continues
        // without the banner.
        try {
            LinearLayout adcontainer = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adcontainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        questionText = (TextView) findViewById(R.id.soal);
        timerText = (TextView) findViewById(R.id.timer);
        optionA = (Button) findViewById(R.id.pilihanA);
        optionB = (Button) findViewById(R.id.pilihanB);
        optionC = (Button) findViewById(R.id.pilihanC);
        optionD = (Button) findViewById(R.id.pilihanD);
        pointsText = (TextView) findViewById(R.id.poin);
        numberText = (TextView) findViewById(R.id.nomor);

        // Five minutes (300000 ms) counted down in 1000 ms ticks. The timer is a local variable,
        // and nothing else in this class refers to it after start.
        CountDownTimer timer = new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Formats the remaining time as hh:mm:ss by subtracting the larger units. Example:
                // 125000 ms gives 0 hours, 2 - 0 = 2 minutes and 125 - 120 = 5 seconds, shown as
                // "00:02:05".
                timerText.setText(String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                ));
            }

            @Override
            public void onFinish() {
                // Only sets the flag; the screen does not change until nextQuestion runs.
                timerRunning = 0;
            }

        };

        timer.start();

        // Shows question 1, with questionNumber going from 0 to 1 while questionIndex stays 0.
        nextQuestion();

        // The four listeners share one pattern: lock with answered, advance questionIndex, then
        // switch on correctAnswer. A right pick raises correctCount and score, plays the correct
        // sound and colors this button; a wrong pick raises wrongCount, plays the wrong sound,
        // colors this button as wrong and the right button as correct.
        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    // The index advances before the sound finishes, so the following nextQuestion
                    // call reads the next entry.
                    questionIndex++;

                    // Only the letters "A" to "D" have cases; any other value would match none,
                    // leaving no sound to trigger nextQuestion.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound(LatihanTenses07Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            // Only the correct branch of each listener changes score.
                            score = score + pointValue;
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanTenses07Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanTenses07Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanTenses07Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same grading as optionA's listener, with B as the picked option.
        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanTenses07Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            correctCount++;
                            playCorrectSound(LatihanTenses07Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointValue;
                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanTenses07Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanTenses07Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same grading as optionA's listener, with C as the picked option.
        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanTenses07Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanTenses07Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            correctCount++;
                            playCorrectSound(LatihanTenses07Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointValue;
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanTenses07Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same grading as optionA's listener, with D as the picked option.
        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanTenses07Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanTenses07Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanTenses07Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            correctCount++;
                            playCorrectSound(LatihanTenses07Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointValue;
                            break;
                    }
                }
            }
        });
    }
}
