/*
 * Runs a timed, ten-question multiple-choice English tense exercise, and also shows a banner ad
 * and loads an interstitial ad. onCreate binds the views, starts a five-minute countdown, shows
 * the first question and wires the four option buttons. A click checks the chosen letter against
 * the current key, colours the buttons and plays a feedback sound. When the sound finishes, its
 * completion listener calls showNextQuestion, which loads the next question or, after the tenth
 * question or once the countdown has finished, opens the result screen with the score and closes
 * this one. The fields questionIndex, questionNumber, answered and timerActive are shared by these
 * callbacks and carry the quiz's progress between them.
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
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class LatihanTenses06Activity extends AppCompatActivity {

    /**
     * Holds the feedback sound that is currently playing; it is released and set back to null in
     * the completion listener once the sound ends.
     */
    private MediaPlayer player;
    /**
     * Zero-based position in the parallel arrays of the question to show next; each click handler
     * advances it as soon as an answer is taken, before showNextQuestion reads it.
     */
    private int questionIndex = 0;
    /**
     * One-based number displayed as "No. n"; it is incremented at the start of showNextQuestion,
     * so the eleventh call is the one that ends the quiz.
     */
    private int questionNumber = 0;
    /**
     * Set to 0 while the current question accepts a click and to 1 after the first answer, so
     * further clicks during the feedback sound are ignored.
     */
    private int answered = 0;
    /**
     * Per-answer tallies updated by the click handlers; the result screen is passed only score.
     */
    private int correctCount = 0, wrongCount = 0;
    /**
     * timerActive is 1 while the countdown runs and is set to 0 by onFinish; each correct answer
     * adds pointsPerAnswer to score, so with a value of 1 the score equals the number of correct
     * answers.
     */
    private int timerActive = 1, pointsPerAnswer = 1, score = 0;
    /**
     * Key letter for the question on screen, trimmed from answers; all four click handlers switch
     * on it.
     */
    private String answer;

    TextView questionView, timerView, scoreView, numberView;
    Button optionA, optionB, optionC, optionD;

    String[]
            questions = {
            "\tIt started to rain while she \u2026\u2026.. the flowers in her garden\t",
            "\tThe students \u2026\u2026. Cards whe teacher came\t",
            "\tHe met a lot of friendly people while He \u2026\u2026. in Bali\t",
            "\tWe \u2026\u2026. At the breakfast table when the doorbell rang\t",
            "\tAt 7 pm yesterday, we \u2026\u2026.. to music\t",
            "\tWhy \u2026\u2026. on a chair when I came into the room ?\t",
            "\tHe \u2026.. in Russia when the revolution started\t",
            "\tWhat \u2026\u2026 at 10 pm last night ?\t",
            "\tWe \u2026\u2026. Tennis when John hurt his ankle\t",
            "\tSusi \u2026\u2026 a film when she heard the noise\t"},

    optionsA = {
            "\tWere watering\t",
            "\tWas play\t",
            "\tWas worked\t",
            "\tWas sitting\t",
            "\tWas listen\t",
            "\tWere you stand\t",
            "\tWas living\t",
            "\tThey doing\t",
            "\tWas playing\t",
            "\tWas watch\t"},

    optionsB = {
            "\tWatering\t",
            "\tWere play\t",
            "\tWorked\t",
            "\tWere sitting\t",
            "\tWere listened\t",
            "\tWas you stand\t",
            "\tWere living\t",
            "\tWas doing\t",
            "\tWas played\t",
            "\tWas watched\t"},

    optionsC = {
            "\tWas water\t",
            "\tWas playing\t",
            "\tWas working\t",
            "\tWas sit\t",
            "\tWas listened\t",
            "\tWere you standing\t",
            "\tAre living\t",
            "\tWere they doing\t",
            "\tWere playing\t",
            "\tWas watching\t"},

    optionsD = {
            "\tWas watering\t",
            "\tWere playing\t",
            "\tWere working\t",
            "\tWere sit\t",
            "\tWere listening\t",
            "\tWas you standing\t",
            "\tIs living\t",
            "\tWas they doing\t",
            "\tWere play\t",
            "\tWere watching\t"},

    answers = {
            "D",
            "D",
            "C",
            "B",
            "D",
            "C",
            "A",
            "C",
            "C",
            "C"};

    /**
     * Advancing only from the completion listener keeps the button colours visible for the length
     * of the sound; the player is released before the next question is shown.
     */
    public void playCorrectSound(final Activity main) {
        player = MediaPlayer.create(getApplicationContext(), R.raw.benar);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                player.release();
                player = null;
                showNextQuestion();
            }
        });
    }

    /**
     * Same sequence as playCorrectSound, with the failure sound: play, then release the player and
     * advance once playback ends.
     */
    public void playWrongSound(final Activity main) {
        player = MediaPlayer.create(getApplicationContext(), R.raw.failed);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                player.release();
                player = null;
                showNextQuestion();
            }
        });
    }

    /**
     * Each call either shows the question at questionIndex, or ends the quiz once questionNumber
     * passes 10 or timerActive is 0. For example, after the tenth answer questionNumber goes from
     * 10 to 11, fails the test below and opens the results.
     */
    public void showNextQuestion() {
        questionNumber++;
        answered = 0;
        numberView.setText("No. " + questionNumber);
        scoreView.setText(String.valueOf(score));
        // The countdown is checked only here, so an expired timer takes effect at the next advance
        // and not the moment it runs out.
        if (timerActive == 1) {
            if(questionNumber < 11) {
                // Html.fromHtml renders the text as styled markup, and trim strips the surrounding
                // tab characters.
                questionView.setText(Html.fromHtml(questions[questionIndex].trim()));
                optionA.setText(Html.fromHtml("A. " + optionsA[questionIndex].trim()));
                optionB.setText(Html.fromHtml("B. " + optionsB[questionIndex].trim()));
                optionC.setText(Html.fromHtml("C. " + optionsC[questionIndex].trim()));
                optionD.setText(Html.fromHtml("D. " + optionsD[questionIndex].trim()));
                // The key must be updated together with the texts, because the click handlers
                // compare against it.
                answer = answers[questionIndex].trim();
                // Clears the correct and wrong highlights left on the buttons by the previous
                // question.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // The score is sent as a string under this extra key, so the result screen has to
                // read it back with the same key.
                Intent intent = new Intent(LatihanTenses06Activity.this, HasilTenses06Activity.class);
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(intent);

                // Finishing removes the quiz from the back stack, so pressing back on the result
                // screen does not return to a finished quiz.
                finish();
            }
        } else {
            // Timeout path: shows a long toast, then hands off the score exactly as the normal end
            // does.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(LatihanTenses06Activity.this, HasilTenses06Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);

            finish();
        }
        // Runs on every path, including the ones that have just started the result screen.
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);
    }

    /**
     * Created and loaded in loadInterstitialAd; the shown code does nothing else with it.
     */
    InterstitialAd interstitialAd;

    /**
     * The ad unit ID is decrypted with AesCipherHelper's interstitialKey from a string resource;
     * if any step throws, the trace is printed and no request is made.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(new AesCipherHelper ().decrypt (new AesCipherHelper ().interstitialKey, getString(R.string.banner_id)));
            requestAd ();
        } catch (Exception err){
            err.printStackTrace();
        }
    }

    /**
     * Sends a default request; interstitialAd must already exist with its unit ID set, which
     * loadInterstitialAd does before calling this.
     */
    public void requestAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Finishes the activity after the default back handling.
     */
    @Override
    public void onBackPressed ()
    {
        super.onBackPressed ();
        finish ();
    }

    /**
     * The layout must be set before findViewById, and the views must be bound before the first
     * showNextQuestion, which writes to them.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_latihan_satu);
        loadInterstitialAd ();

        try {
            // The whole banner setup sits in one try block, so a failed decrypt or a missing
            // container skips only the banner and leaves the quiz running.
            LinearLayout linearLayout = (LinearLayout)findViewById(R.id.adView);
            AdView adMob = new AdView(this);
            adMob.setAdSize(AdSize.BANNER);
            // Uses the same string resource as the interstitial but decrypts it with bannerKey.
            adMob.setAdUnitId(new AesCipherHelper ().decrypt (new AesCipherHelper ().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adMob.loadAd(adRequest);
            linearLayout.addView(adMob, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception err){
            err.printStackTrace();
        }

        questionView = (TextView) findViewById(R.id.soal);
        timerView = (TextView) findViewById(R.id.timer);
        optionA = (Button) findViewById(R.id.pilihanA);
        optionB = (Button) findViewById(R.id.pilihanB);
        optionC = (Button) findViewById(R.id.pilihanC);
        optionD = (Button) findViewById(R.id.pilihanD);
        scoreView = (TextView) findViewById(R.id.poin);
        numberView = (TextView) findViewById(R.id.nomor);

        // Counts down 300000 ms, which is five minutes, with a tick every 1000 ms.
        new CountDownTimer(300000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds; for example, 299000
                // ms gives 0 hours, 4 minutes and 299 - 240 = 59 seconds, shown as "00:04:59".
                timerView.setText(""+String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Only sets the flag; the quiz ends when showNextQuestion next runs.
            public void onFinish() {
                timerActive = 0;
            }
        }.start();

        // The first call shows question 1 from index 0.
        showNextQuestion();

        // Handles a click on A: on the first answer to a question it advances questionIndex and
        // switches on the key. A correct choice counts it, plays the correct sound, marks A with
        // rounded_benar and adds the points. Any other key marks A with rounded_salah and the
        // keyed option with rounded_benar. Only a matched case starts the sound that advances the
        // quiz, which is why every key in answers is one of the four letters.
        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;
                    switch (answer) {
                        case "A": {
                            correctCount = correctCount + 1;
                            playCorrectSound(LatihanTenses06Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        }
                        case "B": {
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses06Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "C": {
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses06Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "D": {
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses06Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }

                    }
                }
            }
        });

        // Same logic as option A, with B as the chosen button: B is marked rounded_benar and
        // scores when the key is "B", and is marked rounded_salah otherwise.
        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;
                    switch (answer) {
                        case "A": {
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses06Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "B": {
                            correctCount = correctCount + 1;
                            playCorrectSound(LatihanTenses06Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        }
                        case "C": {
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses06Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "D": {
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses06Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }

                    }
                }
            }
        });

        // Same logic with C as the chosen button; for question 3, whose key is "C", this is the
        // only scoring choice.
        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;
                    switch (answer) {
                        case "A": {
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses06Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "B": {
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses06Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "C": {
                            correctCount = correctCount + 1;
                            playCorrectSound(LatihanTenses06Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        }
                        case "D": {
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses06Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }

                    }
                }
            }
        });

        // Same logic with D as the chosen button; for the first question, whose key is "D",
        // clicking D adds one point and plays the correct sound, which then moves to question 2.
        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;
                    switch (answer) {
                        case "A": {
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses06Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "B": {
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses06Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "C": {
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses06Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "D": {
                            correctCount = correctCount + 1;
                            playCorrectSound(LatihanTenses06Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        }

                    }
                }
            }
        });

    }
}
