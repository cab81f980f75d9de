/*
 * Runs a timed five-question multiple-choice quiz on one screen and hands the final score to
 * HasilExercise20Activity. onCreate binds the views, adds a banner ad, starts a five-minute
 * countdown and shows the first question. Each option button's listener then grades the tap
 * against the current key, recolours the buttons and plays a sound whose completion callback calls
 * showNextQuestion. Five parallel string arrays hold the question, its options and its key under
 * the same index. The flags answered and timeRemaining, shared by the listeners, the timer and
 * showNextQuestion, gate input and decide whether the quiz goes on or ends.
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

import java.util.concurrent.TimeUnit;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Exercise16Activity extends AppCompatActivity {
    //play sound
    private MediaPlayer player;
    /**
     * Trimmed key letter for the question on screen, set by showNextQuestion and matched by the
     * switch in all four listeners.
     */
    private String correctAnswer;
    /**
     * Index into the parallel arrays; each answer tap increments it before the next question is
     * drawn, so while a question is shown it stays one below questionNumber (index 0 for No. 1).
     */
    private int questionIndex = 0;
    /**
     * Count of showNextQuestion calls, shown as the question number; when it reaches 6, all five
     * questions are done and the result screen opens.
     */
    private int questionNumber = 0;
    /**
     * Set to 1 by the first tap on any option and reset to 0 only when the next question is drawn,
     * so taps during the feedback sound are ignored and cannot grade or advance a question twice.
     */
    private int answered = 0;
    private int correctCount = 0;
    private int wrongCount = 0;
    /**
     * The questions array and the four option arrays below are parallel: entry i of each belongs
     * to question i, and each needs at least five entries because showNextQuestion reads indices 0
     * to 4. The tabs around each entry are removed by trim before display.
     */
    String[] questions = {"\tThey would have ……. His homework for a week on Friday\t",
            "\tRenol wouldn’t have …. Football since 9 o’clock\t",
            "\tThey would ……. English grammar for two years by the end of last month\t",
            "\tRona and her sisters would have ….. living at their new house by the end of this month last year\t",
            "\tShe …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t"
    };

    String[] optionATexts = {
            "\tDoing\t",
            "\tBeen playing\t",
            "\tHad been learning\t",
            "\tBe\t",
            "\tWill\t"
    };

    String[] optionBTexts = {
            "\tBeen doing\t",
            "\tPlaying\t",
            "\tHave been learning\t",
            "\tAre\t",
            "\tHave\t"
    };

    String[] optionCTexts = {
            "\tBeen done\t",
            "\tPlay\t",
            "\tBeen learning\t",
            "\tBeen\t",
            "\tWill have\t"
    };

    String[] optionDTexts = {
            "\tDo\t",
            "\tBeen play\t",
            "\tLearning\t",
            "\tWere\t",
            "\tWould have\t"
    };

    /**
     * After trimming, each key must be A, B, C or D; any other letter matches no case in the
     * listeners, so the tap would set answered while no sound plays and the quiz would not
     * advance.
     */
    String[] answerKeys = {
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tC\t",
            "\tD\t"
    };

    /**
     * Views
     */
    TextView questionView;
    TextView timerView;
    Button optionAButton;
    Button optionBButton;
    Button optionCButton;
    Button optionDButton;
    TextView scoreView;
    TextView numberView;

    // 1 while the countdown is still running, 0 once it has finished
    private int timeRemaining = 1;
    /**
     * Added to score for each correct tap; with five questions worth 1 point each, score ranges
     * from 0 to 5.
     */
    private int pointsPerAnswer = 1;
    private int score = 0;

    /**
     * Creates a fresh player for the benar sound on each call and starts it; when playback
     * completes, the listener releases the player, clears the field and advances, so the next
     * question appears only after the sound has ended.
     */
    public void playCorrectSound(Activity context) {
        player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                player.release();
                player = null;
                showNextQuestion();
            }
        });
    }

    /**
     * Same flow as playCorrectSound but with the failed sound, so a wrong answer also advances
     * only once its sound finishes.
     */
    public void playWrongSound(Activity context) {
        player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                player.release();
                player = null;
                showNextQuestion();
            }
        });
    }

    /**
     * Advances the quiz one step: it bumps the number, clears the answered flag and refreshes the
     * number and score labels. It then either draws the question at questionIndex or, when all
     * five are done or the timer has finished, opens HasilExercise20Activity with the score as a
     * string extra and finishes this activity.
     */
    public void showNextQuestion() {
        questionNumber++;
        answered = 0;
        numberView.setText("No. " + questionNumber);
        scoreView.setText(String.valueOf(score));
        // The countdown only sets timeRemaining, so expiry takes effect here, at the next
        // transition after an answer, not at the moment the timer reaches zero.
        if (timeRemaining == 1) {
            // Example: the call from onCreate makes questionNumber 1 and shows index 0; after the
            // fifth answer the call makes it 6 and the else branch ends the quiz.
            if (questionNumber < 6) {
                questionView.setText(Html.fromHtml(questions[questionIndex].trim()));
                optionAButton.setText(Html.fromHtml("A. " + optionATexts[questionIndex].trim()));
                optionBButton.setText(Html.fromHtml("B. " + optionBTexts[questionIndex].trim()));
                optionCButton.setText(Html.fromHtml("C. " + optionCTexts[questionIndex].trim()));
                optionDButton.setText(Html.fromHtml("D. " + optionDTexts[questionIndex].trim()));
                // Keys are stored with surrounding tabs, so trimming yields the bare letter that
                // the case labels compare against.
                correctAnswer = answerKeys[questionIndex].trim();
                // Resets all four buttons from the previous question's grading drawables to the
                // neutral one.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                Intent i = new Intent(Exercise16Activity.this, HasilExercise20Activity.class);
                i.putExtra("key_message", String.valueOf(score));
                startActivity(i);
                finish();
            }
        } else {
            // Time has run out: a long toast is shown and the same result screen opens with the
            // score reached so far.
            Toast.makeText(Exercise16Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent i = new Intent(Exercise16Activity.this, HasilExercise20Activity.class);
            i.putExtra("key_message", String.valueOf(score));
            startActivity(i);
            finish();
        }
        // Buttons are re-enabled after every branch, including the ones that finish the activity.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    /**
     * Finishes this activity after the default back handling, so leaving mid-quiz does not open
     * the result screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before showNextQuestion runs, since it writes to all of them; the
        // listeners are attached after the first question is drawn, which works because they only
        // fire on later taps.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);

        //initialise views
        questionView = (TextView) findViewById(R.id.soal);
        timerView = (TextView) findViewById(R.id.timer);
        optionAButton = (Button) findViewById(R.id.pilihanA);
        optionBButton = (Button) findViewById(R.id.pilihanB);
        optionCButton = (Button) findViewById(R.id.pilihanC);
        optionDButton = (Button) findViewById(R.id.pilihanD);
        scoreView = (TextView) findViewById(R.id.poin);
        numberView = (TextView) findViewById(R.id.nomor);


        // Any exception while building or loading the banner is printed and swallowed, so the quiz
        // still starts without an ad.
        try {
            //Admob code
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // The ad unit id is the result of passing the bannerKey field and the banner_id string
            // resource through AesCipherHelper.decrypt.
            String idBanner = new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id));
            //set admob banner id
            mAdView.setAdUnitId(idBanner);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(mAdView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //timer
        new CountDownTimer(300000, 1000) { // adjust the milli seconds here

            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds by subtracting the
                // larger units; for example, 299000 ms gives 0 h, 4 min and 299 − 240 = 59 s,
                // shown as 00:04:59.
                timerView.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // Only flags expiry; the quiz ends the next time showNextQuestion runs.
                timeRemaining = 0;
            }
        }.start();
        // Shows question No. 1 at once, with a score of 0.
        showNextQuestion();
        // Each listener follows the same scheme. On the first tap for a question it sets answered,
        // moves questionIndex forward and compares correctAnswer with its own letter. A match
        // counts a correct answer, plays the correct sound, marks this button rounded_benar and
        // adds pointsPerAnswer. A mismatch counts a wrong answer, plays the wrong sound, marks
        // this button rounded_salah and the keyed button rounded_benar.
        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    // Incremented before the sound starts, so the showNextQuestion call in the
                    // completion callback reads the next question's index.
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound(Exercise16Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            // Score is raised only in the matching case and is never lowered for a
                            // wrong answer.
                            score = score + pointsPerAnswer;
                            break;
                        case "B":
                            // A wrong tap both flags the chosen button and reveals the keyed one,
                            // so the right answer is visible while the sound plays.
                            wrongCount++;
                            playWrongSound(Exercise16Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise16Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise16Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Same scheme as option A, with B as the matching letter.
        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise16Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound(Exercise16Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise16Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise16Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Same scheme as option A, with C as the matching letter.
        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise16Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise16Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound(Exercise16Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise16Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Same scheme as option A, with D as the matching letter.
        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise16Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise16Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise16Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound(Exercise16Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                    }
                }
            }
        });
    }
}
