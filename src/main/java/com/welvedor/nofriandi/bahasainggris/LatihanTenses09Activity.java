/*
 * Runs a ten-question multiple-choice tenses quiz with a five-minute countdown and banner and
 * interstitial ads, then hands the score to HasilTenses09Activity. onCreate binds the views,
 * starts the timer and calls nextQuestion once to show the first question. Each option button's
 * listener grades the pick against correctAnswer, colours the buttons and starts a sound; when the
 * sound ends, its completion listener calls nextQuestion again. The listeners and nextQuestion
 * share questionIndex, questionCount, answered, score and timerActive. Once the tenth answer has
 * played, or the timer has run out by the time the next question is requested, the score goes to
 * the results screen and this activity finishes.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import androidx.appcompat.app.AppCompatActivity;
import noftastudio.nofiandi.panduanbahasainggris.R;

public class LatihanTenses09Activity extends AppCompatActivity {

    TextView questionText, timerText, scoreText, numberText;
    Button optionA, optionB, optionC, optionD;
    private MediaPlayer mediaPlayer;
    /**
     * Index into the five parallel question arrays of the entry to show next. Each click raises it
     * by one before the sound ends and nextQuestion reads it.
     */
    private int questionIndex = 0;
    /**
     * Number of the question on screen, shown as "No. n". While a question is displayed it equals
     * questionIndex plus one, and reaching 11 ends the quiz.
     */
    private int questionCount = 0;
    /**
     * A 0/1 flag. The first click on a question sets it to 1, so further clicks are ignored until
     * nextQuestion resets it; this stops one question from being graded twice or from advancing
     * questionIndex twice.
     */
    private int answered = 0;
    /**
     * timerActive stays 1 while the countdown runs and is set to 0 by its onFinish; nextQuestion
     * reads it to decide whether to end the quiz.
     */
    private int correctCount = 0, wrongCount = 0, timerActive = 1;
    /**
     * Letter A–D of the right option for the question on screen, copied from answers in
     * nextQuestion and matched by every click handler's switch.
     */
    private String correctAnswer;
    InterstitialAd interstitialAd;


    /**
     * Entry i goes with entry i of choicesA to choicesD and answers, so all five arrays must keep
     * the same order and length. nextQuestion's limit of 11 assumes ten entries, and trim removes
     * the surrounding tabs before display.
     */
    String[] questions = {
            "\tDon\u2019t worry. I \u2026.. help you\t",
            "\tI \u2026\u2026. Call back later.\t",
            "\t\u2026\u2026. I help you to make dinner?\t",
            "\tWhen \u2026\u2026 on holiday ?\t",
            "\tI promise I \u2026\u2026. Late\t",
            "\tYou \u2026\u2026.. love Ben\u2019s new house\t",
            "\tI \u2026\u2026. Study French next year.\t",
            "\tIn 2020 people \u2026\u2026. Buy more hybrid cars.\t",
            "\tLook at the clouds! It \u2026\u2026 rain soon\t",
            "\tWe \u2026\u2026.. fly to Medan city in August.\t",

    };


    String[] choicesA = {
            "\tWill\t", "\tWill\t", "\tShall\t", "\tWill you\t", "\tWill not be\t", "\tWill\t", "\tWill\t", "\tWill\t", "\tWill\t", "\tWill\t"
    };

    String[] choicesB = {
            "\tAm going to\t", "\tAm going to\t", "\tAm\t", "\tAre you going\t", "\tAm not going to be\t", "\tAre going to\t", "\tAm going to\t", "\tAre going to\t", "\tIs going to\t", "\tAre going to\t"
    };

    String[] choicesC = {
            "\tAre\t", "\tAre\t", "\tIs\t", "\tyou\t", "\tAre\t", "\tIs\t", "\tAre\t", "\tIs\t", "\tAre\t", "\tAm\t"
    };

    String[] choicesD = {
            "\tIs\t", "\tIs\t", "\tAre\t", "\tis you\t", "\tIs\t", "\tAm\t", "\tIs\t", "\tAm\t", "\tAm\t", "\tIs\t"
    };

    /**
     * A value other than A, B, C or D matches no case in the click handlers. No sound would then
     * start and nextQuestion would never be called, so the quiz would stop on that question.
     */
    String[] answers = {
            "A", "A", "A", "A", "A", "A", "B", "A", "B", "B"
    };

    /**
     * Added to score on each correct click, so with ten questions the score ranges from 0 to 10.
     */
    private int pointsPerQuestion = 1;
    private int score = 0;

    /**
     * Creates a new player for the correct-answer sound in the shared mediaPlayer field. The next
     * question appears only after playback completes.
     */
    public void playCorrectSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.benar);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releases through the field rather than mp; the field still refers to this player
                // because the next click, which would replace it, is blocked until nextQuestion
                // resets answered.
                mediaPlayer.release();
                mediaPlayer = null;
                nextQuestion();

            }
        });
    }

    /**
     * Same flow as playCorrectSound but with the failed sound: on completion the player is
     * released and nextQuestion runs.
     */
    public void playWrongSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.failed);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
                mediaPlayer = null;
                nextQuestion();

            }
        });
    }

    /**
     * Bumps questionCount, clears the answered flag and refreshes the number and score, then
     * either loads the entry at questionIndex or ends the quiz. Example: after the tenth answer,
     * questionIndex is 10 and questionCount becomes 11, so the results branch runs instead of
     * reading questions[10], which does not exist.
     */
    public void nextQuestion() {
        questionCount++;
        answered = 0;
        numberText.setText("No. " + questionCount);
        scoreText.setText(String.valueOf(score));
        Intent skor;
        // The countdown does not end the quiz itself. Its expiry is noticed only here, after the
        // current answer's sound has finished.
        if (timerActive == 1) {
            if (questionCount < 11) {
                // Html.fromHtml renders each trimmed string, so HTML markup in an entry would be
                // interpreted rather than shown literally.
                questionText.setText(Html.fromHtml(questions[questionIndex].trim()));
                optionA.setText(Html.fromHtml("A. " + choicesA[questionIndex].trim()));
                optionB.setText(Html.fromHtml("B. " + choicesB[questionIndex].trim()));
                optionC.setText(Html.fromHtml("C. " + choicesC[questionIndex].trim()));
                optionD.setText(Html.fromHtml("D. " + choicesD[questionIndex].trim()));
                correctAnswer = answers[questionIndex].trim();
                // Resets all four backgrounds, undoing the right and wrong colours that the
                // previous click set.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // The score travels as a string under this extra key. finish() removes the quiz so
                // that going back from the results does not return here.
                skor = new Intent(LatihanTenses09Activity.this, HasilTenses09Activity.class);
                skor.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(skor);
                finish();

            }
        } else {
            // Time has run out, so the score reached so far goes to the same results screen.
            Toast.makeText(LatihanTenses09Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            skor = new Intent(LatihanTenses09Activity.this, HasilTenses09Activity.class);
            skor.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(skor);
            finish();

        }
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);

    }

    /**
     * Creates the interstitial and sets its unit id by decrypting a string resource with
     * AesCipherHelper. If that throws, the trace is printed and loadAd is skipped, so the quiz
     * runs without this ad.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //Request New Interstitial Ad
    public void loadAd() {
        // Builds a default request and starts loading into interstitialAd, which
        // loadInterstitialAd must already have created.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Leaving with back ends the quiz without opening the results screen, so the score is not
        // passed on.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        loadInterstitialAd();


        // Banner setup sits in its own try, so a failure in decryption or in finding the container
        // only prints a trace and the view binding and quiz below still run.
        try {

            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);

            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            // Fills the adView container's width and takes the banner's own height.
            adContainer.addView(mAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // All views must be bound before the first nextQuestion call, because it writes to every
        // one of them.
        questionText = (TextView) findViewById(R.id.soal);
        timerText = (TextView) findViewById(R.id.timer);
        optionA = (Button) findViewById(R.id.pilihanA);
        optionB = (Button) findViewById(R.id.pilihanB);
        optionC = (Button) findViewById(R.id.pilihanC);
        optionD = (Button) findViewById(R.id.pilihanD);
        scoreText = (TextView) findViewById(R.id.poin);
        numberText = (TextView)findViewById(R.id.nomor);

        // A 300000 ms countdown, five minutes, ticking once per second.
        new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds, each left after
                // removing the larger units. Example: 125000 ms gives 0 hours, 2 minutes and 125 −
                // 120 = 5 seconds, so it shows "00:02:05".
                timerText.setText(""+String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // Only flips the flag. The screen stays on the current question until an answer's
                // sound finishes and nextQuestion sees the flag.
                timerActive = 0;
            }
        }.start();

        // Shows the first question: questionCount goes from 0 to 1 and entry 0 is loaded.
        nextQuestion();

        // Every option listener follows the same pattern. It accepts only the first click and
        // advances questionIndex, then compares correctAnswer with this button's letter. A match
        // adds pointsPerQuestion and colours the button rounded_benar; otherwise this button gets
        // rounded_salah and the right one gets rounded_benar.
        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (answered == 0) {
                    answered = 1;

                    // The index is advanced now, not in nextQuestion, because the sound's
                    // completion listener calls nextQuestion and that call must read the following
                    // entry.
                    questionIndex = questionIndex + 1;

                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound(LatihanTenses09Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            // scoreText is not updated here; the new score shows once nextQuestion
                            // runs after the sound.
                            score = score + pointsPerQuestion;

                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanTenses09Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanTenses09Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanTenses09Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });

        // Same grading as optionA, with B as the chosen letter.
        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (answered == 0) {
                    answered = 1;

                    questionIndex = questionIndex + 1;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanTenses09Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound(LatihanTenses09Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanTenses09Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanTenses09Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });

        // Same grading as optionA, with C as the chosen letter.
        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (answered == 0) {
                    answered = 1;

                    questionIndex = questionIndex + 1;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanTenses09Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanTenses09Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound(LatihanTenses09Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanTenses09Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }

            }
        });

        // Same grading as optionA, with D as the chosen letter.
        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (answered == 0) {
                    answered = 1;

                    questionIndex = questionIndex + 1;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanTenses09Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanTenses09Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanTenses09Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound(LatihanTenses09Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                    }

                }

            }
        });


    }


}
