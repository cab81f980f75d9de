/*
 * Runs a timed ten-question multiple-choice quiz and hands the final score to
 * HasilTenses04Activity. Five parallel arrays hold each question, its four options and its answer
 * letter, all read at the same questionIndex. onCreate sets up the ads, binds the views, starts a
 * five-minute countdown and shows the first question. Each option click locks the question,
 * advances questionIndex, updates the score, colours the buttons and plays a clip. When the clip
 * completes, its callback calls showNextQuestion, so every later question is shown from that
 * callback rather than from the click itself.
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
 * Quiz state lives in plain fields shared by the click listeners, the sound callbacks and the
 * timer, all on the main thread.
 */
public class LatihanTenses04Activity extends AppCompatActivity {

    InterstitialAd interstitialAd;
    /**
     * Holds the clip for the latest answer; it is replaced on each answer and released and nulled
     * once playback completes.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Zero-based index into every question array; the click handlers advance it before the clip
     * plays, so it already points at the next question when showNextQuestion reads it.
     */
    private int questionIndex = 0;
    /**
     * One-based number shown to the user, incremented at the start of showNextQuestion; it stays
     * equal to questionIndex + 1 while a question is on screen, and reaching 11 ends the quiz.
     */
    private int questionNumber = 0;
    /**
     * Lock flag: 0 while a question accepts an answer, 1 once one option has been chosen; only
     * showNextQuestion clears it.
     */
    private int answered = 0;
    /**
     * Tallied alongside score on each answer but not passed to the results screen.
     */
    private int correctCount = 0;
    private int wrongCount = 0;
    /**
     * 1 while the countdown runs; the timer's onFinish sets it to 0.
     */
    private int timeActive = 1;

    // our list of questions, etc
    String[] questions = new String[]{
            "\tHe \u2026\u2026.. in this company since 1985\t",
            "\tBagaimana bentuk verb pada present perfect continuous tense ?\t",
            "\tHas Robert been painting the room?\t",
            "\tHas his brother been cooking in the kitchen?\t",
            "\tWhy is he so tired ? He \u2026\u2026 tennis for five hours.\t",
            "\tMary \u2026\u2026 in England since 2007\t",
            "\tI \u2026\u2026. For you since two o\u2019clock\t",
            "\tThe film \u2026\u2026. For ten minutes yet, but there\u2019s a commercial break already.\t",
            "\tHas she been talking on the phone ?\t",
            "\tI \u2026\u2026. Without electricity for two weeks.\t",
    };
    /**
     * Entry i is option A for questions[i]; the surrounding tabs are removed by trim() before
     * display, as in the other option arrays.
     */
    String[] optionsA = new String[]{
            "\tHas been working\t", "\tVerb 1\t",  "\tNo, she has not\t",
            "\tYes, she is\t", "\tHas been play\t", "\tHas live\t", "\tHas been waiting\t",
            "\tHave been not running\t", "\tYes, she have\t", "\tHas been live\t"
    };
    String[] optionsB = new String[]{
            "\tHas working\t", "\tVerb 1 + es/s\t", "\tYes, she has\t",
            "\tNo, she isn\u2019t\t", "\tHave been play\t", "\tHas been live\t",
            "\tHave been wait\t", "\tHave not been running\t", "\tYes, she haven\u2019t\t",
            "\tHave been living\t"
    };
    String[] optionsC = new String[]{
            "\tHas been work\t", "\tVerb 3 + ing\t", "\tNo, he has not\t",
            "\tYes, he has\t", "\tHas been playing\t", "\tHas been living\t",
            "\tHas been wait\t", "\tHas been not running\t", "\tYes, she has\t",
            "\tHas been living\t"
    };
    String[] optionsD = new String[]{
            "\tHave been working\t", "\tVerb 1 + ing\t", "\tYes, he is\t",
            "\tYes, he have\t", "\tHave been playing\t", "\tHave been living\t",
            "\tHave been waiting\t", "\tHas not been running\t", "\tYes, she hasn\u2019t\t",
            "\tHave been live\t"
    };
    /**
     * Letters must match the switch labels "A" to "D" exactly after trim(); any other value
     * matches no case, so that answer would change nothing but still advance.
     */
    String[] answers = new String[]{
            "A", "D",  "C", "C", "C", "C", "D", "D", "C", "B"
    };

    /**
     * Letter for the question on screen, set only in showNextQuestion, so it is still the current
     * question's letter inside the click switch even after questionIndex has moved on.
     */
    private String correctAnswer;
    // points
    private int pointsPerCorrect = 1;

    // used to track score
    private int score = 0;
    TextView questionView;
    TextView scoreView;
    /**
     * Builds the interstitial, decrypts its ad unit id from a string resource with
     * AesCipherHelper, then loads it; any exception is printed and the quiz continues without the
     * ad.
     */
    public void initAdView(){
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAd();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Plays the correct-answer clip and, when it completes, releases the player and moves on; the
     * next question therefore appears only after the clip ends.
     */
    public void playCorrectSound(final Activity activity) {
        mediaPlayer = MediaPlayer.create(getApplicationContext(),R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                mediaPlayer.release();

                // Set mediaPlayer to null
                mediaPlayer = null;

                // Proceed to the next question
                showNextQuestion();
            }
        });
    }
    /**
     * Same flow as playCorrectSound with the failed clip; both paths end in showNextQuestion, so a
     * wrong answer advances the quiz just like a right one.
     */
    public void playWrongSound(final Activity activity) {
        mediaPlayer = MediaPlayer.create(getApplicationContext(),R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                mediaPlayer.release();

                // Set mediaPlayer to null
                mediaPlayer = null;

                // Proceed to the next question
                showNextQuestion();
            }
        });
    }
    // our UI
    TextView timerView ;
    Button optionAButton;
    Button optionBButton;
    Button optionCButton;
    Button optionDButton;

    // number of current question
    TextView numberView;

    /**
     * Shows the question at questionIndex, or opens the results screen when the timer has expired
     * or all ten questions are done. For example, after the tenth answer questionIndex is 10 and
     * questionNumber becomes 11, so the results branch runs instead of reading past the arrays.
     */
    public void showNextQuestion() {
        questionNumber++;
        answered = 0;
        numberView.setText("No. " + questionNumber);
        scoreView.setText((String.valueOf(score)));
        // The expired timer is noticed only here, so a question already on screen can still be
        // answered after time runs out; the quiz ends as the next question would be shown.
        if (timeActive == 1){
            // questionNumber runs 1 to 10 for the ten array entries; 11 means every question has
            // been answered.
            if(questionNumber < 11){
                // set the question text
                questionView.setText(Html.fromHtml((questions[questionIndex]).trim()));

                // update text for each button
                optionAButton.setText(Html.fromHtml("A. " +(optionsA[questionIndex]).trim()));
                // Html.fromHtml renders the option text, so any markup in the arrays is shown
                // formatted.
                optionBButton.setText(Html.fromHtml("B. " + (optionsB[questionIndex]).trim()));
                optionCButton.setText(Html.fromHtml("C. " + (optionsC[questionIndex]).trim()));
                optionDButton.setText(Html.fromHtml("D. " + (optionsD[questionIndex]).trim()));
                // set the correct answer
                correctAnswer = (answers[questionIndex]).trim();
                // Resets the colours left on the buttons by the previous answer.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            }else{
                // The score travels as a string under this extra key; the results activity must
                // read the same key.
                Intent intentHasil = new Intent(this, HasilTenses04Activity.class);
                intentHasil.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(intentHasil);
                // Finishing removes the quiz from the back stack, so going back from the results
                // screen does not return to it.
                finish();
            }
        } else{
            // Time-out path: shows a toast, then sends the same score extra as a normal finish.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intentHasil = new Intent(this, HasilTenses04Activity.class);
            intentHasil.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intentHasil);
            finish();
        }
        // set all button to enabled
        optionAButton.setEnabled(true);
        // Buttons are re-enabled on every call, but the answered flag, not the enabled state, is
        // what blocks repeat clicks.
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // Leaving the quiz discards its progress; the countdown is not restarted from here.
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);
        // The interstitial is requested before the banner; a failure in either is caught on its
        // own.
        initAdView();
        // Banner Ads
       try {
            // The banner is built in code and added to the adView container; if any step throws,
            // the exception is printed and the layout keeps no banner.
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
           AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            layout.addView(mAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception ex){
           ex.printStackTrace();
       }
        // Views must be bound before showNextQuestion runs, since it writes to all of them.
        questionView = (TextView) findViewById(R.id.soal);
        timerView = (TextView) findViewById(R.id.timer);
        optionAButton = (Button) findViewById(R.id.pilihanA);
        optionBButton = (Button) findViewById(R.id.pilihanB);
        optionCButton = (Button) findViewById(R.id.pilihanC);
        optionDButton = (Button) findViewById(R.id.pilihanD);
        scoreView = (TextView) findViewById(R.id.poin);
        numberView = (TextView) findViewById(R.id.nomor);
        // 300000 ms is five minutes, ticking every 1000 ms.
        new CountDownTimer(300000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds. For example, 125000
                // ms gives hours 0, minutes 2 - 0 = 2 and seconds 125 - 120 = 5, shown as
                // 00:02:05.
                timerView.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }
            public void onFinish() {
                // Only sets the flag; the quiz keeps running until the next showNextQuestion call
                // sees it.
                timeActive = 0;
            }
        }.start();
        // First call turns questionNumber from 0 to 1 and shows the entry at index 0.
        showNextQuestion();

        // click listener for option A
        optionAButton.setOnClickListener(new View.OnClickListener() {
            // Option A handler; the B, C and D handlers follow the same pattern, with only the
            // chosen button changing.
            public void onClick(View v) {
                // only the first click on a question counts
                if(answered == 0) {
                    // Set first so that clicks during the clip are ignored; it stays 1 until the
                    // clip's completion callback reaches showNextQuestion.
                    answered = 1;
                    // increment the question
                    questionIndex++;
                    // Compares the stored letter with the chosen option: a match plays the correct
                    // clip, turns the button green and adds pointsPerCorrect; otherwise the wrong
                    // clip plays, the chosen button turns red and the correct one green.
                    switch (correctAnswer) {

                        case "A":
                            correctCount++;
                            playCorrectSound(LatihanTenses04Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerCorrect;
                            break;
                        // Example: the answer is B and A was clicked, so A is marked wrong, B is
                        // highlighted as correct and score is unchanged.
                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanTenses04Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanTenses04Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanTenses04Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // click listener for option B
        optionBButton.setOnClickListener(new View.OnClickListener() {
            // Option B handler; a correct choice adds pointsPerCorrect to score and increments
            // correctCount.
            public void onClick(View v) {
                // only the first click on a question counts
                if(answered == 0) {
                    answered = 1;
                    // increment the question
                    questionIndex++;
                    // If the letter is not B, the chosen B button turns red and the button for the
                    // stored letter turns green.
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanTenses04Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound(LatihanTenses04Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerCorrect;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanTenses04Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanTenses04Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // click listener for option C
        optionCButton.setOnClickListener(new View.OnClickListener() {
            // Option C handler; as for A and B, only the first click per question reaches the
            // switch.
            public void onClick(View v) {
                // only the first click on a question counts
                if(answered == 0) {
                    answered = 1;
                    // increment the question
                    questionIndex++;
                    // C is correct only when the stored letter is "C"; any other letter colours C
                    // red and the correct button green.
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanTenses04Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanTenses04Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound(LatihanTenses04Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerCorrect;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanTenses04Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // click listener for option D
        optionDButton.setOnClickListener(new View.OnClickListener() {
            // Option D handler; the same lock and advance steps as the other three come before the
            // switch.
            public void onClick(View v) {
                // only the first click on a question counts
                if(answered == 0) {
                    answered = 1;
                    // increment the question
                    questionIndex++;
                    // Here the correct button is coloured before the chosen one in two cases; both
                    // colours are set before the clip completes, so the order makes no visible
                    // difference.
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanTenses04Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanTenses04Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanTenses04Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound(LatihanTenses04Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerCorrect;
                            break;
                    }
                }
            }
        });

    }

    /**
     * Builds a default request and starts loading the interstitial created in initAdView, which
     * must run first so interstitialAd is not null.
     */
    public void loadAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
}
