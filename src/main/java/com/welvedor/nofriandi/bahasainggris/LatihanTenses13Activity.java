/*
 * Runs a timed ten-question multiple-choice quiz and then opens a results screen with the score,
 * showing a banner ad and, when loaded, a full-screen ad at the end. onCreate loads the ads, fills
 * six parallel arrays, starts a five-minute countdown and shows the first question. A click on one
 * of the four buttons checks the chosen letter against the current answer, colours the buttons,
 * updates the counters and plays a sound. When the sound ends, showNextQuestion shows the next
 * question, or calls finishQuiz once ten questions are done or the time is up. The click handlers
 * and showNextQuestion share questionIndex, questionNumber, answerChosen and score.
 */
package com.welvedor.nofriandi.bahasainggris;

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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.ButtonTextHelper;
import database.HoursFormatter;
import database.MinutesFormatter;
import database.NumberLabelSetter;
import database.TimerTextFormatter;

public class LatihanTenses13Activity extends AppCompatActivity {
    /**
     * Question text, indexed by questionIndex; read only inside showNextQuestion.
     */
    public String[] questions;
    public String[] optionsA;
    public String[] optionsB;
    public String[] optionsC;
    public String[] optionsD;
    public String[] answers;
    /**
     * Index of the next question to show; the click handlers advance it, one step ahead of the
     * question still on screen.
     */
    public int questionIndex = 0;
    public int correctCount = 0;
    /**
     * Set to 0 when a question is shown and to 1 by the first click, so further clicks are ignored
     * until the next question appears.
     */
    public int answerChosen = 0;
    public int wrongCount = 0;
    public int score = 0;
    /**
     * Added to score on each correct answer, so ten questions give a score from 0 to 10.
     */
    public int points = 1;
    /**
     * 1 while the countdown runs; onFinish sets it to 0, and showNextQuestion then ends the quiz
     * instead of showing another question.
     */
    public int timeRunning = 1;
    /**
     * 1-based number shown as "No. n"; it starts at 0 because showNextQuestion increments it
     * before displaying it.
     */
    public int questionNumber = 0;
    public Button buttonA;
    public Button buttonB;
    public Button buttonC;
    public Button buttonD;
    /**
     * Letter of the correct option for the question on screen, trimmed from answers; each click
     * handler switches on it.
     */
    public String answer;
    public TextView questionView;
    public TextView timerView;
    public MediaPlayer mediaPlayer;
    public TextView scoreView;
    public TextView numberView;
    /**
     * Full-screen ad, loaded here and shown by finishQuiz only if loading has finished by then.
     */
    public InterstitialAd adManager;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);
        adManager = new InterstitialAd(this);
        // Ad unit ids are stored encrypted.
        try {
            // Any failure from here on is caught below and only printed, so the activity keeps
            // running without this ad.
            adManager.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            AdRequest adRequest1 = new AdRequest.Builder().build();
            adManager.loadAd(adRequest1);
        } catch (Exception localUnsupportedEncodingException1) {
            localUnsupportedEncodingException1.printStackTrace();
        }

        try {
            // The banner is added in code to the layout's adView container, not declared in the
            // layout.
            LinearLayout llContainer = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llContainer.addView(adView, lp);
        } catch (Exception localUnsupportedEncodingException) {
            localUnsupportedEncodingException.printStackTrace();
        }

        // Questions, the four option arrays and answers are parallel. Index i in each belongs to
        // the same question, so all six arrays must keep the same length and order. Entries carry
        // leading and trailing tabs, which the display code strips.
        questions = new String[]{"	If we Lived in Jakarta, I ….. Indonesian	",
                "	If I spoke Pefect English, I …. a good job	",
                "	If we Weren’t frinds, I …… Angry with you.	",
                "	She promised she …… me a new book	",
                "	If I had enough money, I …… a big house	",
                "	If I Were You, I …. a new job	",
                "	If he ….. younger, He would travel more	",
                "	If we …. The lottery, we would travel the world	",
                "	I would to go to market …… but it was rain	",
                "	She promised she …… me a new pen	"};


        optionsA = new String[]{
                "	will speak	",
                "	would have	",
                "	would 	",
                "	Would give	",
                "	buy	",
                "	would get	",
                "	Was	",
                "	are winning	",
                "	Yesterday	",
                "	Would give	"};

        optionsB = new String[]{
                "	would speak	",
                "	have	",
                "	are	",
                "	Will give	",
                "	would buy	",
                "	get 	",
                "	Were	",
                "	Win	",
                "	Tomorrow	",
                "	Will give	"};


        optionsC = new String[]{
                "	speaking	",
                "	had	",
                "	Will	",
                "	give	",
                "	am buying	",
                "	getting	",
                "	am 	",
                "	Won	",
                "	next week	",
                "	give	"};


        optionsD = new String[]{
                "	speak	",
                "	would be	",
                "	would be	",
                "	is giving	",
                "	is buying	",
                "	got	",
                "	are	",
                "	Will win	",
                "	next month	",
                "	is giving	"};

        answers = new String[]{
                "B",
                "A",
                "D",
                "A",
                "B",
                "A",
                "A",
                "C",
                "A",
                "A"};

        // These views must be bound before showNextQuestion runs, because it writes into all of
        // them.
        questionView = (TextView) findViewById(R.id.soal);
        timerView = (TextView) findViewById(R.id.timer);
        buttonA = (Button) findViewById(R.id.pilihanA);
        buttonB = (Button) findViewById(R.id.pilihanB);
        buttonC = (Button) findViewById(R.id.pilihanC);
        buttonD = (Button) findViewById(R.id.pilihanD);
        scoreView = (TextView) findViewById(R.id.poin);
        numberView = (TextView) findViewById(R.id.nomor);

        // 300000 ms is five minutes, ticking each second; as this is under an hour, the first of
        // the three two-digit fields stays 0 throughout.
        CountDownTimer cTimer = new CountDownTimer(300000, 1000) {
            public void onTick(long millisUntilFinished) {
                TimerTextFormatter.setText("%02d:%02d:%02d", new Object[]{
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                HoursFormatter.remainder(TimeUnit.MILLISECONDS, millisUntilFinished,
                                        TimeUnit.HOURS,
                                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                                MinutesFormatter.remainder(TimeUnit.MILLISECONDS, millisUntilFinished,
                                        TimeUnit.MINUTES,
                                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
                        }, new StringBuilder(""),
                        timerView);
            }

            // Ending the countdown does not close the screen; the quiz ends only when
            // showNextQuestion next runs, after the next answer's sound.
            public void onFinish() {
                timeRunning = 0;
            }
        };
        // Started before the first question is shown, so the whole run, sound playback included,
        // counts against the five minutes.
        cTimer.start();
        // First call: questionNumber becomes 1 and questionIndex is 0, so questions[0] is shown.
        showNextQuestion();

        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap while the sound plays fails this check, so one question cannot be
                // scored twice.
                if (answerChosen == 0) {
                    answerChosen = 1;
                    // Advanced here, before the sound ends, so the showNextQuestion that the sound
                    // triggers reads the next question's entries.
                    questionIndex++;
                    // A matching letter adds points and marks this button correct; any other
                    // letter marks this button wrong and the button of the correct letter right.
                    switch (answer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + points;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });

        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same one-answer guard as for button A.
                if (answerChosen == 0) {
                    answerChosen = 1;
                    questionIndex++;
                    // Same scoring as for button A, with B as the chosen letter.
                    switch (answer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + points;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }

            }
        });

        buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same one-answer guard as for button A.
                if (answerChosen == 0) {
                    answerChosen = 1;
                    questionIndex++;
                    // Same scoring as for button A, with C as the chosen letter.
                    switch (answer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + points;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }

            }
        });

        buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same one-answer guard as for button A.
                if (answerChosen == 0) {
                    answerChosen = 1;
                    questionIndex++;
                    // Same scoring as for button A, with D as the chosen letter.
                    switch (answer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + points;
                            break;
                    }
                }
            }
        });
    }


    /**
     * This shows the question at questionIndex and resets the per-question state. It is called
     * once from onCreate, then each time an answer's sound ends.
     */
    public void showNextQuestion() {
        // Trace: after the tenth answer questionIndex is 10 and this makes questionNumber 11,
        // which fails the check below, so questions[10] is never read.
        questionNumber++;
        answerChosen = 0;
        TextView questionDisplay = numberView;
        NumberLabelSetter.setText(new StringBuilder("No. "), questionNumber, questionDisplay);

        TextView freeHint = scoreView;
        // The score is refreshed before the end checks, so the last answer's point is on screen
        // even when the quiz ends in this call.
        String pointsText = String.valueOf(score);
        freeHint.setText(pointsText);


        // The time check comes first: once time is up the quiz ends even if questions remain.
        if (timeRunning == 1) {
            if (questionNumber < 11) {
                TextView questionDisplay1 = questionView;
                // trim removes the tab padding of the entry before it is rendered as HTML.
                questionDisplay1.setText(Html.fromHtml(questions[questionIndex].trim()));

                Button button = buttonA;
                StringBuilder builder1 = new StringBuilder("A. ");
                // Each button's text is built from its letter prefix and that option's entry at
                // the same index.
                ButtonTextHelper.setText(optionsA[questionIndex], builder1, button);

                Button button2 = buttonB;
                StringBuilder builder2 = new StringBuilder("B. ");
                ButtonTextHelper.setText(optionsB[questionIndex], builder2, button2);

                Button button3 = buttonC;
                StringBuilder builder3 = new StringBuilder("C. ");
                ButtonTextHelper.setText(optionsC[questionIndex], builder3, button3);

                Button button4 = buttonD;
                StringBuilder builder4 = new StringBuilder("D. ");
                ButtonTextHelper.setText(optionsD[questionIndex], builder4, button4);

                answer = (answers[questionIndex]).trim();

                // Resets the correct and wrong colours left by the previous answer.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                finishQuiz();
            }
        } else {
            // The toast is shown on this screen just before finishQuiz leaves it.
            Toast toast = Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG);
            toast.show();
            finishQuiz();
        }
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);

    }


    /**
     * This opens HasilTenses13Activity with the score and closes the quiz. When an interstitial is
     * loaded, the switch is delayed until the callback's onAdClosed() runs. Otherwise it happens at
     * once.
     */
    public void finishQuiz() {

        // If the ad is not loaded yet, the quiz does not wait for it and goes straight to the
        // results below.
        if(adManager.isLoaded()) {
            adManager.show();
            adManager.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(LatihanTenses13Activity.this, HasilTenses13Activity.class);
                    // The score is passed as a decimal string under this key for the results
                    // screen to read.
                    intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdLoaded() {}
            });
        } else {
            // Same hand-off as in onAdClosed, done at once when no ad is shown.
            Intent intent = new Intent(this, HasilTenses13Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }

    }


    public void playCorrectSound() {
        // A new player is created for each answer; its completion listener releases it and shows
        // the next question, so questions advance only after the sound has played through.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(player -> {
            player.release();
            showNextQuestion();
        });
    }

    public void playWrongSound() {
        // Same flow as playCorrectSound with the other sound; either one ends by calling
        // showNextQuestion.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(player -> {
            player.release();
            showNextQuestion();
        });
    }

}
