/*
 * Runs a timed ten-question multiple-choice quiz and shows banner and interstitial ads whose unit
 * ids are decrypted at start-up. onCreate builds the ads, binds the views, starts a five-minute
 * countdown, shows the first question through nextQuestion and wires the four option buttons. A
 * button tap grades the answer against correctAnswer, colours the buttons and plays a sound, and
 * the sound's completion listener calls nextQuestion. That call shows the next question from the
 * parallel arrays, or opens the result screen with the score once ten questions are done or the
 * timer has run out. State shared across these calls lives in the counters and flags below, which
 * only the main thread touches.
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

/**
 * Each question is one slot in five parallel arrays (questions, the four option texts and
 * answerKey), so all of them must keep the same length and order.
 */
public class LatihanTenses12Activity extends AppCompatActivity {
    InterstitialAd interstitialAd;
    TextView questionText, timerText;
    Button optionA, optionB, optionC, optionD;
    TextView scoreText, numberText;
    /**
     * Holds the player for the feedback sound in progress; the completion listener releases it and
     * sets it back to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Index into the question arrays; each graded tap moves it on by one before the sound plays,
     * so nextQuestion reads the next slot.
     */
    private int questionIndex = 0;
    /**
     * One-based number shown to the player; nextQuestion raises it before drawing, so the first
     * call turns 0 into 1 and shows slot 0.
     */
    private int questionNumber = 0;
    /**
     * Set to 1 by the first tap on a question so later taps do nothing; nextQuestion clears it to
     * 0.
     */
    private int answered = 0;
    private int correctCount = 0;
    private int wrongCount = 0;
    /**
     * Stays 1 while the countdown runs; onFinish sets it to 0, which sends the next nextQuestion
     * call to the result screen.
     */
    private int timeRunning = 1;
    /**
     * Letter of the key option for the question on screen, read by every button's switch.
     */
    private String correctAnswer;

    /**
     * Each entry is padded with tabs, which nextQuestion removes with trim before passing the text
     * to Html.fromHtml.
     */
    String[] questions = {
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
            "\tBy 2005 will ……. In London for 14 years\t",
            "\tHe will ……. This book for 3 months \t",
            "\t……. Pregnant for 5 months?\t",
            "\tHow long Will you ….. when you graduate?\t",
            "\tWill you ……. In new zealand for over a year?\t",
            "\tBy the end of the month Will you …… in this town for ten years\t",
            "\tThey  Will have …… me all night long\t",
            "\tIn 2012, they Will have ……. Here for 4 years\t",
            "\tBy dinner, she Will have …… at whole afternoon\t",
    };
    String[] optionATexts = {
            "\tVerb III\t",
            "\thave been living\t",
            "\tbeen writing\t",
            "\tWill she have been\t",
            "\tStudying\t",
            "\thave been living\t",
            "\thave been living\t",
            "\tAre\t",
            "\tbe\t",
            "\tbeen cooking\t",
    };
    String[] optionBTexts = {
            "\tVerb I + ing\t",
            "\tliving\t",
            "\thave been writing\t",
            "\tshe been have\t",
            "\thave been studying\t",
            "\tliving \t",
            "\tbeen\t",
            "\tLooking\t",
            "\tdo \t",
            "\tcooking\t",
    };
    String[] optionCTexts = {
            "\tVerb II + Ing\t",
            "\thave\t",
            "\twriting\t",
            "\tWill\t",
            "\tAm\t",
            "\thave\t",
            "\tLiving been\t",
            "\tbeen\t",
            "\tbeen living\t",
            "\tbe\t",
    };
    String[] optionDTexts = {
            "\tVerb III + Ing\t",
            "\tbeen\t",
            "\thave\t",
            "\tShe\t",
            "\tIs\t",
            "\tbeen\t",
            "\tAre\t",
            "\tbeen looking for\t",
            "\tdid\t",
            "\tdoes \t",
    };
    /**
     * Letters must be exactly "A" to "D", because the button switches ignore any other value
     * without grading, scoring or sound.
     */
    String[] answerKey = {
            "B",
            "A",
            "B",
            "A",
            "B",
            "A",
            "A",
            "D",
            "C",
            "A",
    };
    /**
     * Points added for each correct answer; with ten questions at 1 point the score runs from 0 to
     * 10.
     */
    private int pointsPerQuestion = 1;
    private int score = 0;

    /**
     * Plays the correct-answer sound and moves on only when it ends, so the coloured buttons stay
     * visible for the length of the clip. The activity parameter is not read.
     */
    public void playCorrectSound(final Activity activity) {
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.benar);
        mediaPlayer.start();
        // The listener is set after start, and it is the only path from a graded tap to the next
        // question.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing here frees the player once per clip, and the null marks that no sound
                // is in progress.
                mediaPlayer.release();
                mediaPlayer = null;
                nextQuestion();
            }
        });
    }

    /**
     * Same flow as playCorrectSound with the failure sound; the next question also waits for this
     * clip to end.
     */
    public void playWrongSound(final Activity activity) {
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
     * Advances to the next question or ends the quiz. The time check comes first, so an expired
     * timer ends the quiz even when questions remain. Example: after the tenth answer
     * questionIndex is 10 and questionNumber becomes 11, so the else branch runs and no array is
     * read at index 10.
     */
    public void nextQuestion() {
        questionNumber++;
        answered = 0;
        // The number and score labels are refreshed before the branch, so the score shown includes
        // the answer just graded.
        numberText.setText("No. " + questionNumber);
        scoreText.setText(String.valueOf(score));
        if (timeRunning == 1) {
            // The limit of 11 means questions 1 to 10 are shown, one for each array slot.
            if (questionNumber < 11) {
                questionText.setText(Html.fromHtml(questions[questionIndex].trim()));
                optionA.setText(Html.fromHtml("A. " + optionATexts[questionIndex].trim()));
                optionB.setText(Html.fromHtml("B. " + optionBTexts[questionIndex].trim()));
                optionC.setText(Html.fromHtml("C. " + optionCTexts[questionIndex].trim()));
                optionD.setText(Html.fromHtml("D. " + optionDTexts[questionIndex].trim()));
                // The key is stored here so the button handlers compare the tap against the
                // question now on screen.
                correctAnswer = answerKey[questionIndex].trim();
                // Resets all four backgrounds, clearing the right and wrong colours left by the
                // last answer.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // Ending after all questions passes the score as a decimal string under the key
                // message extra, then finish removes the quiz from the back stack.
                Intent intent = new Intent(LatihanTenses12Activity.this, HasilTenses12Activity.class);
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        } else {
            // Reached when onFinish has already run; the toast and the same result intent follow,
            // so the timer only takes effect at the next question change.
            Toast.makeText(LatihanTenses12Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(LatihanTenses12Activity.this, HasilTenses12Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
        // Buttons are enabled on every path, including after finish, and the answered flag, not
        // this state, blocks double taps.
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);
    }

    /**
     * Creates the interstitial, sets its unit id and starts loading it; nothing in this class
     * shows it.
     */
    public void initAds() {
        interstitialAd = new InterstitialAd(LatihanTenses12Activity.this);
        try {
            // The ad unit id comes from AesCipherHelper.decrypt, keyed with the banner_id string
            // resource. Any exception is only logged, leaving the interstitial without an id,
            // while the quiz carries on.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadInterstitialRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a default ad request with no targeting and starts loading the interstitial with it.
     */
    public void loadInterstitialRequest() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Runs the default back handling and then finish, so the quiz closes without going to the
     * result screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before findViewById is used below.
        setContentView(R.layout.activity_latihan_satu);
        LinearLayout layout;
        AdView adView;
        initAds();
        // A failure while building the banner, such as a decryption error or a missing container,
        // is only printed, and the quiz set-up below still runs.
        try {
            layout = (LinearLayout) findViewById(R.id.adView);
            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // Uses the same string resource as the interstitial, decrypted with the banner key, so
            // each ad gets its own id.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            final AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The banner fills the container's width and is only as tall as its content.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        questionText = (TextView) findViewById(R.id.soal);
        timerText = (TextView) findViewById(R.id.timer);
        optionA = (Button) findViewById(R.id.pilihanA);
        optionB = (Button) findViewById(R.id.pilihanB);
        optionC = (Button) findViewById(R.id.pilihanC);
        optionD = (Button) findViewById(R.id.pilihanD);
        scoreText =(TextView) findViewById(R.id.poin);
        numberText =(TextView) findViewById(R.id.nomor);
        // A 300000 ms countdown (five minutes) that ticks once a second; only onFinish changes
        // quiz state.
        new CountDownTimer(300000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds by subtracting the
                // larger units. Example: 125000 ms gives 0 hours, 2 minutes and 125 - 120 = 5
                // seconds, shown as 00:02:05.
                timerText.setText("" + String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

            }
            // Only sets the flag; the quiz keeps showing the current question until an answer
            // leads to nextQuestion.
            public void onFinish() {
                timeRunning = 0;
            }
        }.start();
        // Called after the views are bound and before the listeners are set, so the first question
        // and correctAnswer are ready before any tap.
        nextQuestion();

        // The four handlers follow one pattern: grade the tapped letter against correctAnswer,
        // count it, play the matching sound and colour the buttons. A right answer colours only
        // the tapped button and adds the points; a wrong one paints it with the salah drawable and
        // the key option with the benar drawable.
        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(answered == 0){
                    answered = 1;
                    // The index moves on at tap time, not when the next question is drawn, so it
                    // is already one ahead while the sound plays.
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound(LatihanTenses12Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                        // Key B while A was tapped: A is marked wrong and B is shown as the right
                        // answer, and the score does not change.
                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanTenses12Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanTenses12Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanTenses12Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default:
                            break;
                    }
                } else{
                    return;
                }
            }
        });

        // Same grading as the A handler, with B as the tapped option.
        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(answered == 0){
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanTenses12Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound(LatihanTenses12Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanTenses12Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanTenses12Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default:
                            break;
                    }
                } else{
                    return;
                }
            }
        });

        // Same grading as the A handler, with C as the tapped option.
        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(answered == 0){
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanTenses12Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanTenses12Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound(LatihanTenses12Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanTenses12Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default:
                            break;
                    }
                } else{
                    return;
                }
            }
        });

        // Same grading as the A handler, with D as the tapped option.
        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(answered == 0){
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanTenses12Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanTenses12Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanTenses12Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound(LatihanTenses12Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                        default:
                            break;
                    }
                } else{
                    return;
                }
            }
        });
    }
}
