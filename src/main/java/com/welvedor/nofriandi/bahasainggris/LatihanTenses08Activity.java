/*
 * Runs a timed ten-question multiple-choice drill on the past perfect continuous tense, and loads
 * a banner and an interstitial ad at start. The questions, the four option texts and the answer
 * letters sit in parallel arrays read at questionIndex. Each click handler advances that index
 * before its feedback sound plays. The sound's completion callback then calls nextQuestion, so the
 * end of the sound is what moves the quiz forward. nextQuestion either shows the next item or,
 * once ten are answered or the five-minute countdown has flagged time out, starts
 * HasilTenses08Activity with the score and finishes this screen.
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

public class LatihanTenses08Activity extends AppCompatActivity {

    /**
     * Set up and given a load request by loadInterstitialAd during onCreate.
     */
    InterstitialAd interstitialAd;

    TextView questionText;
    TextView timerText;
    TextView scoreText;
    TextView numberText;

    Button optionA;
    Button optionB;
    Button optionC;
    Button optionD;

    /**
     * Letter of the current question, "A" to "D", copied trimmed from answers by nextQuestion;
     * each click handler switches on it to decide which button is marked right.
     */
    private String correctAnswer;

    /**
     * Plays the correct-answer clip into the shared mediaPlayer field. When playback ends, the
     * player is released and cleared, then nextQuestion shows the following item. Because
     * advancing is tied to the clip, the question and its coloured feedback stay on screen for the
     * clip's length.
     */
    public void playCorrectSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.benar);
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
     * Same flow as playCorrectSound but with the wrong-answer clip; both write the same
     * mediaPlayer field, and the answered flag keeps a second clip from starting for one question.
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
     * Holds whichever feedback clip is playing; set by the play methods and nulled in their
     * completion callbacks after release.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Index into the question and option arrays. A click handler bumps it before the sound
     * finishes, so by the time nextQuestion runs it already points at the next item.
     */
    private int questionIndex = 0;
    /**
     * One-based number shown as "No. n". nextQuestion increments it first, so the first call in
     * onCreate shows 1, and reaching 11 means all ten have been answered.
     */
    private int questionNumber = 0;

    /**
     * 0 while the current question is open and 1 once an option has been clicked; nextQuestion
     * resets it to 0.
     */
    private int answered = 0;
    private int correctCount = 0;
    private int wrongCount = 0;

    /**
     * 1 while the countdown runs; onFinish sets it to 0, which nextQuestion checks before showing
     * another question.
     */
    private int timerActive = 1;

    /**
     * The tabs around each entry are removed by trim in nextQuestion before the text is parsed as
     * HTML; the option arrays and answers must keep the same ten-entry order as this array.
     */
    String[] questions = {"\tKata kerja yang dipakai pada past perfect continuous tense adalah\u2026..\t",
            "\tFany felt fit for the marathon because she \u2026\u2026.. a lot of\t",
            "\tIt \u2026\u2026. For three days\t",
            "\tWe \u2026.. out for three years when we got married\t",
            "\tI was really tired because I \u2026\u2026\t",
            "\tHe was red in the face because the \u2026\u2026\t",
            "\tWe \u2026\u2026. All day, so we felt a bit ill\t",
            "\tShe \u2026\u2026. For ten hours when I woke her\t",
            "\tI \u2026\u2026. all day, so I didn\u2019t want to go out.\t",
            "\tHe \u2026\u2026. Less than an hour when he run out of petrol.\t"};

    String[] optionsA = {"\tV1\t",
            "\tHad been training\t",
            "\tHad been snowing\t",
            "\tHad been went\t",
            "\tHad been studied\t",
            "\tHad been running\t",
            "\tHad been eating\t",
            "\tSleeping had been\t",
            "\tHad been working\t",
            "\tHad driving been\t"};

    String[] optionsB = {"\tV2\t",
            "\tBeen had train\t",
            "\tHad been snow\t",
            "\tHad been going\t",
            "\tHad been studying\t",
            "\tHad running been\t",
            "\tEating had been\t",
            "\tHad sleeping been\t",
            "\tHad working been\t",
            "\tDriving had been\t"};

    String[] optionsC = {"\tV1-ing\t",
            "\tTraining had been\t",
            "\tHad snowing been\t",
            "\tHad going been\t",
            "\tHad studying been\t",
            "\tRunning had been\t",
            "\tBeen had eating\t",
            "\tHad been sleeping\t",
            "\tBeen had working\t",
            "\tHad been driving\t"};

    String[] optionsD = {"\tV2-ing\t",
            "\tTraining\t",
            "\tSnowing\t",
            "\tGoing\t",
            "\tStudying\t",
            "\tRunning\t",
            "\teating\t",
            "\tSleeping\t",
            "\tWorking\t",
            "\tdriving\t"};

    /**
     * Correct letter for each question, in the same order as questions. Only "A" to "D" match a
     * case in the click handlers; any other value falls to default with no score, no colour change
     * and no sound, so nextQuestion would not be called for that question.
     */
    String[] answers = {"C","A","A","B","B","A","A","C","A","C"};

    /**
     * Added to score on each correct click, so ten correct answers give a score of 10.
     */
    private int pointsPerAnswer = 1;
    private int score = 0;

    /**
     * Advances to and shows the next question, or ends the quiz. Called once from onCreate and
     * then from each feedback sound's completion callback, after a click handler has already moved
     * questionIndex on.
     */
    public void nextQuestion() {

        questionNumber++;

        answered = 0;

        // Set before the branch, so the score text already includes the point just earned.
        numberText.setText("No. " + questionNumber);
        scoreText.setText(String.valueOf(score));

        // A question answered after time runs out still gets its feedback sound; the time-up path
        // runs only when that sound finishes and this method is called.
        if (timerActive == 1) {
            // Example: after the tenth click questionIndex is 10 and questionNumber becomes 11
            // here, so the else branch ends the quiz instead of reading index 10, one past the end
            // of the ten-entry arrays.
            if (questionNumber < 11) {

                // Html.fromHtml renders any markup in the text; the "A. " to "D. " prefixes are
                // added here, not stored in the arrays.
                questionText.setText(Html.fromHtml(questions[questionIndex].trim()));
                optionA.setText(Html.fromHtml("A. " + optionsA[questionIndex].trim()));
                optionB.setText(Html.fromHtml("B. " + optionsB[questionIndex].trim()));
                optionC.setText(Html.fromHtml("C. " + optionsC[questionIndex].trim()));
                optionD.setText(Html.fromHtml("D. " + optionsD[questionIndex].trim()));

                correctAnswer = answers[questionIndex].trim();

                // Resets the colours that the previous click handler set when it marked the right
                // and wrong buttons.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {

                // Passes the score as a string under the key "panduanbahasainggris.key_message",
                // then finishes so that Back from the result screen does not return to this quiz.
                Intent homeIntent = new Intent(this, HasilTenses08Activity.class);
                homeIntent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(homeIntent);

                finish();
            }
        } else {

            // The time-up path shows the "Waktu Habis" toast, then sends the same extra as the
            // normal end.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();

            Intent homeIntent = new Intent(this, HasilTenses08Activity.class);
            homeIntent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(homeIntent);

            finish();
        }

        // The buttons are re-enabled on every call; the click handlers rely on the answered flag
        // rather than on disabling buttons.
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);
    }

    /**
     * Builds an interstitial ad, sets its unit id from the helper's decrypt call on the banner_id
     * string, and requests an ad. Any exception is printed and swallowed, so the quiz still
     * starts.
     */
    public void loadInterstitialAd()
    {
        interstitialAd = new InterstitialAd(LatihanTenses08Activity.this);

        try {
            // the ad unit id is decoded with the banner_id resource
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey,getString(R.string.banner_id)));
            loadAdRequest();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests an ad for interstitialAd, so it must run after the assignment in
     * loadInterstitialAd; it is called only from there.
     */
    public void loadAdRequest()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Closes this quiz after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    /**
     * Sets up the ads, binds the views, starts the countdown, shows question one, then attaches
     * the four answer handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        loadInterstitialAd();

        // The banner setup sits in its own try, so a missing container or a failing decrypt call
        // only drops the banner; the views and quiz below still load.
        try {
            LinearLayout layout = (LinearLayout)findViewById(R.id.adView);

            AdView adView = new AdView(LatihanTenses08Activity.this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            layout.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        questionText = (TextView) findViewById(R.id.soal);
        timerText = (TextView) findViewById(R.id.timer);

        optionA = (Button) findViewById(R.id.pilihanA);
        optionB = (Button) findViewById(R.id.pilihanB);
        optionC = (Button) findViewById(R.id.pilihanC);
        optionD = (Button) findViewById(R.id.pilihanD);

        scoreText = (TextView) findViewById(R.id.poin);
        numberText = (TextView) findViewById(R.id.nomor);

        // Counts down 300000 ms, five minutes, and updates the label every 1000 ms. It is started
        // once here and ends by clearing timerActive, not by ending the quiz directly.
        new CountDownTimer(300000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, the minutes left over after whole hours,
                // and the seconds left over after whole minutes. Example: 125000 ms gives 0 hours,
                // 2 − 0 = 2 minutes and 125 − 120 = 5 seconds, shown as 00:02:05.
                timerText.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                timerActive = 0;
            }
        }.start();

        // Fills in question one from index 0, so correctAnswer is set before the handlers below
        // can read it.
        nextQuestion();

        // Each of the four handlers follows one pattern: accept only the first click per question,
        // advance questionIndex, then compare correctAnswer with its own letter. On a match it
        // counts in correctCount, adds a point, turns this button to rounded_benar and plays the
        // correct sound. Otherwise it counts in wrongCount, turns this button to rounded_salah and
        // the right one to rounded_benar, and plays the wrong sound.
        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Guards against double clicks: a second tap while the sound plays is ignored, so
                // one question cannot score twice or start two clips.
                if (answered == 0) {

                    answered = 1;

                    // Advanced now, before the sound callback calls nextQuestion, which reads the
                    // new index.
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":

                            correctCount++;

                            playCorrectSound(LatihanTenses08Activity.this);

                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;

                        case "B":

                            wrongCount++;

                            playWrongSound(LatihanTenses08Activity.this);

                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":

                            wrongCount++;

                            playWrongSound(LatihanTenses08Activity.this);

                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":

                            wrongCount++;

                            playWrongSound(LatihanTenses08Activity.this);

                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        default:
                            break;
                    }
                }
            }
        });

        // Same pattern for B, so case "B" is the match that scores.
        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (answered == 0) {

                    answered = 1;

                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":

                            wrongCount++;

                            playWrongSound(LatihanTenses08Activity.this);

                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":

                            correctCount++;

                            playCorrectSound(LatihanTenses08Activity.this);

                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;

                        case "C":

                            wrongCount++;

                            playWrongSound(LatihanTenses08Activity.this);

                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":

                            wrongCount++;

                            playWrongSound(LatihanTenses08Activity.this);

                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        default:
                            break;
                    }
                }
            }
        });

        // Handler for C; case "C" scores, and each other letter marks C wrong and highlights the
        // right button.
        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (answered == 0) {

                    answered = 1;

                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":

                            wrongCount++;

                            playWrongSound(LatihanTenses08Activity.this);

                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":

                            wrongCount++;

                            playWrongSound(LatihanTenses08Activity.this);

                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":

                            correctCount++;

                            playCorrectSound(LatihanTenses08Activity.this);

                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;

                        case "D":

                            wrongCount++;

                            playWrongSound(LatihanTenses08Activity.this);

                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        default:
                            break;
                    }
                }
            }
        });

        // Handler for D; case "D" scores, and any other letter marks D wrong and highlights the
        // right button.
        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (answered == 0) {

                    answered = 1;

                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":

                            wrongCount++;

                            playWrongSound(LatihanTenses08Activity.this);

                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":

                            wrongCount++;

                            playWrongSound(LatihanTenses08Activity.this);

                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":

                            wrongCount++;

                            playWrongSound(LatihanTenses08Activity.this);

                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":

                            correctCount++;

                            playCorrectSound(LatihanTenses08Activity.this);

                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;

                        default:
                            break;
                    }
                }
            }
        });
    }
}
