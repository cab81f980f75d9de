/*
 * Runs a timed ten-question multiple-choice tenses quiz and passes the final score to
 * HasilTenses16Activity. onCreate loads the ads, binds the views, starts a five-minute countdown,
 * shows the first question and attaches one click handler per answer button. Each click is scored
 * once, colours the buttons, and plays a sound. When the sound finishes, its completion callback
 * calls showNextQuestion. That method reads the shared questionIndex, questionNumber, answered,
 * score and timeActive fields to either show the next question or open the results screen.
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

public class LatihanTenses16Activity extends AppCompatActivity {

    /**
     * Created and loaded in setupInterstitialAd; nothing in this class shows it.
     */
    InterstitialAd interstitialAd;
    TextView questionText, timerText, scoreText, numberText;
    Button buttonA, buttonB, buttonC, buttonD;
    /**
     * Letter "A" to "D" for the question on screen, copied from answerKeys by showNextQuestion and
     * matched by the button handlers' switch statements.
     */
    private String correctAnswer;
    private MediaPlayer mediaPlayer;
    /**
     * Index into the five parallel arrays of the next question to show; each click advances it
     * before showNextQuestion reads it.
     */
    private int questionIndex = 0;
    /**
     * 1-based number shown as "No. n"; it starts at 0 so the first showNextQuestion call shows
     * question 1 with index 0, and reaching 11 ends the quiz.
     */
    private int questionNumber = 0;
    /**
     * Set to 1 by the first click on a question so later clicks are ignored while the sound plays;
     * showNextQuestion resets it to 0.
     */
    private int answered = 0;
    private int correctCount = 0;
    private int wrongCount = 0;
    /**
     * Set to 0 by the countdown's onFinish; showNextQuestion checks it, so the time-out takes
     * effect when the next question is requested, not at the moment the timer ends.
     */
    private int timeActive = 1;
    /**
     * Question texts, parallel by index with optionsA to optionsD and answerKeys; the surrounding
     * tabs are removed by trim() before display.
     */
    String[] questions = {
            "\tRenol wouldn’t have …. Football since 9 o’clock\t",
            "\tThey would have ……. His homework for a week on Friday\t",
            "\tThey would ……. English grammar for two years by the end of last month\t",
            "\tRona and her sisters would have ….. living at their new house by the end of this month last year\t",
            "\tShe …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
            "\tI ….. have been listening to music for 15 minutes\t",
            "\tThey would ….. been working as a software programmer since 2014\t",
            "\tShe would have been …..  TV for about two hours by 9 o’clock\t",
            "\tEdy and Yona wouldn’t ……. Learning English since 11 o’clock\t",
            "\tThey wouldn’t ……. Learning since 7 o’clock\t"
    };
    String[] optionsA = {
            "\tBeen playing\t",
            "\tDoing\t",
            "\tHad been learning\t",
            "\tBe\t",
            "\tWill\t",
            "\tWill\t",
            "\tHas\t",
            "\tTo watch\t",
            "\tHave\t",
            "\tHave\t"
    };
    String[] optionsB = {
            "\tPlaying\t",
            "\tBeen doing\t",
            "\tHave been learning\t",
            "\tAre\t",
            "\tHave\t",
            "\tWould\t",
            "\tHad\t",
            "\tWatched\t",
            "\tHad be\t",
            "\tHad be\t"

    };
    String[] optionsC = {
            "\tPlay\t",
            "\tBeen done\t",
            "\tBeen learning\t",
            "\tBeen\t",
            "\tWill have\t",
            "\tAm\t",
            "\tAre\t",
            "\tBe watching\t",
            "\tHas\t",
            "\tHas\t"
    };
    String[] optionsD = {
            "\tBeen play\t",
            "\tDo\t",
            "\tLearning\t",
            "\tWere\t",
            "\tWould have\t",
            "\tWould be\t",
            "\tHave\t",
            "\tWatching\t",
            "\tHave been\t",
            "\tHave been\t"

    };
    /**
     * One letter per question; the letter must be exactly "A", "B", "C" or "D" to match a case in
     * the click handlers.
     */
    String[] answerKeys = {"A", "B", "B", "C", "D", "B", "D", "D", "D", "D"};
    /**
     * Points added to score for each correct answer, so with ten questions the score ranges from 0
     * to 10.
     */
    private int pointsPerAnswer = 1;
    private int score = 0;

    /**
     * Plays the correct-answer sound. The completion listener, not this method, moves the quiz on,
     * so the next question appears only after playback ends.
     */
    public void playCorrectSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.benar);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The player is released and the field cleared before advancing; the next answer's
                // sound then creates a fresh player into the same field.
                mediaPlayer.release();
                mediaPlayer = null;
                showNextQuestion();
            }

        });
    }

    /**
     * Plays the wrong-answer sound and advances to the next question once playback completes, in
     * the same way as playCorrectSound.
     */
    public void playWrongSound(Activity activity) {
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
     * Advances the quiz by one step and re-enables the answer buttons. It is called once from
     * onCreate and afterwards only from the sound completion listeners.
     */
    public void showNextQuestion() {

        questionNumber = questionNumber + 1;
        answered = 0;
        // The number and score are updated before the end checks, so they change even on the call
        // that opens the results screen.
        numberText.setText("No. " + questionNumber);
        scoreText.setText(String.valueOf(score));

        if (timeActive == 1) {
            // After the tenth answer, questionNumber becomes 11 and the results branch runs, so
            // questionIndex 10, one past the arrays, is never read here.
            if (questionNumber < 11) {

                // Strings pass through Html.fromHtml, so any markup in the question or option text
                // is rendered rather than shown literally.
                questionText.setText(Html.fromHtml(questions[questionIndex].trim()));
                buttonA.setText(Html.fromHtml("A. " + optionsA[questionIndex].trim()));
                buttonB.setText(Html.fromHtml("B. " + optionsB[questionIndex].trim()));
                buttonC.setText(Html.fromHtml("C. " + optionsC[questionIndex].trim()));
                buttonD.setText(Html.fromHtml("D. " + optionsD[questionIndex].trim()));
                correctAnswer = answerKeys[questionIndex].trim();

                // Resets all four backgrounds, clearing the right and wrong colours set by the
                // previous click.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // The score is sent as a String under this extra key; the results activity must
                // read it with the same key and type.
                Intent intent = new Intent(this, HasilTenses16Activity.class);
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        } else {
            // The time-out path sends the score earned so far, the same way the finished-quiz path
            // does.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, HasilTenses16Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
        // These run on every branch, including the ones that have just called finish().
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }

    /**
     * Builds the interstitial ad. Its unit id comes from AesCipherHelper.decrypt using a string
     * resource. Any failure there is printed and skipped, so the quiz still runs without the ad.
     */
    public void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            requestAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the interstitial with a default request; setupInterstitialAd calls it only after the
     * unit id has been set.
     */
    public void requestAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Closes the quiz without opening the results screen, so the score is not passed on.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);
        // Any failure setting up the interstitial is caught inside setupInterstitialAd, so the
        // code below always runs.
        setupInterstitialAd();

        // The banner is built in code and added full width to the adView container; any exception
        // is printed and the quiz continues without the banner.
        try {
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            adView.loadAd(new AdRequest.Builder().build());
            adContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        } catch (Exception e) {
            e.printStackTrace();
        }

        questionText = (TextView) findViewById(R.id.soal);
        timerText = (TextView) findViewById(R.id.timer);
        buttonA = (Button) findViewById(R.id.pilihanA);
        buttonB = (Button) findViewById(R.id.pilihanB);
        buttonC = (Button) findViewById(R.id.pilihanC);
        buttonD = (Button) findViewById(R.id.pilihanD);
        scoreText = (TextView) findViewById(R.id.poin);
        numberText = (TextView) findViewById(R.id.nomor);

        // The 300000 ms countdown ticks every 1000 ms, a five-minute limit for the whole quiz, and
        // it starts before the first question is shown.
        new CountDownTimer(300000, 1000) {
            public void onTick(long millisUntilFinished) {

                // Formats the remaining time as HH:MM:SS by subtracting whole hours from the
                // minutes and whole minutes from the seconds; for example, 125000 ms gives 0 h, 2
                // min and 125 − 120 = 5 s, shown as "00:02:05".
                timerText.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                timeActive = 0;
            }
        }.start();

        // Shows question 1 before the click listeners exist; the views are already bound above,
        // which this call needs.
        showNextQuestion();

        // All four handlers follow the same pattern. They lock the question, advance
        // questionIndex, and compare their own letter with correctAnswer. On a match, they count
        // the answer, add pointsPerAnswer and colour this button as correct. Otherwise they mark
        // this button wrong and the key's button right, and play the matching sound.
        buttonA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    // The index moves on now, so by the time the sound ends and showNextQuestion
                    // runs, it already points at the next question.
                    questionIndex = questionIndex + 1;
                    switch (correctAnswer) {
                        case "A":
                            correctCount = correctCount + 1;
                            playCorrectSound(LatihanTenses16Activity.this);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        case "B":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses16Activity.this);
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses16Activity.this);
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses16Activity.this);
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Handler for option B: scores when correctAnswer is "B", otherwise marks B wrong and
        // highlights the keyed button.
        buttonB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses16Activity.this);
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount = correctCount + 1;
                            playCorrectSound(LatihanTenses16Activity.this);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        case "C":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses16Activity.this);
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses16Activity.this);
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Handler for option C: scores when correctAnswer is "C", otherwise marks C wrong and
        // highlights the keyed button.
        buttonC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses16Activity.this);
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses16Activity.this);
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount = correctCount + 1;
                            playCorrectSound(LatihanTenses16Activity.this);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        case "D":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses16Activity.this);
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Handler for option D: scores when correctAnswer is "D", otherwise marks D wrong and
        // highlights the keyed button.
        buttonD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses16Activity.this);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses16Activity.this);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses16Activity.this);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount = correctCount + 1;
                            playCorrectSound(LatihanTenses16Activity.this);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                    }
                }
            }
        });
    }
}
