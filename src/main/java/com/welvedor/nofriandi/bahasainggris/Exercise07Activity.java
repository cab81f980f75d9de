/*
 * Runs a timed five-question multiple-choice quiz, shows a banner ad, and passes the final score
 * to HasilExercise11Activity. onCreate binds the views, starts a five-minute countdown and calls
 * showNextQuestion for the first item. Each option button's listener grades the pick against
 * correctAnswer, colors the buttons, adds to score and plays a sound whose completion callback
 * calls showNextQuestion again. The handlers share questionIndex, questionNumber, answered, score
 * and timeLeft, so grading must advance questionIndex before the sound ends. Once the question
 * number passes five, or the timer has set timeLeft to 0 by the time a question change happens,
 * the activity opens the result screen and finishes.
 */
package com.welvedor.nofriandi.bahasainggris;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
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

public class Exercise07Activity extends AppCompatActivity
{
    /**
     * Index into the five parallel question arrays; the click handlers bump it right after grading
     * so that the next showNextQuestion call reads the next row.
     */
    private int questionIndex = 0;
    /**
     * One-based number shown as "No. n"; showNextQuestion increments it before use, so it runs one
     * ahead of questionIndex (number 1 shows index 0), and reaching 6 ends the quiz.
     */
    private int questionNumber = 0;
    /**
     * Gate for the option buttons: 0 means the current question is still open, 1 means a choice
     * was taken and further clicks are ignored until showNextQuestion resets it.
     */
    private int answered = 0;
    private int correctCount = 0;
    private int wrongCount = 0;
    /**
     * Stays 1 while the countdown runs; the timer's onFinish sets it to 0, and showNextQuestion
     * checks it only when it is next called.
     */
    private int timeLeft=1;
    TextView questionText;
    private String correctAnswer;
    TextView timerText;
    TextView pointsText;
    TextView numberText;
    Button optionA;
    Button optionB;
    Button optionC;
    Button optionD;
    /**
     * Row i of questions, the four option arrays and answerKeys together form question i, so all
     * five arrays must keep the same length and order.
     */
    String[] questions = {
            "\tThe storm destroyed the house that we \u2026.\u2026\t",
            "\tHe \u2026\u2026.. to Cape town before 1997.\t",
            "\tWhen she went out to party, she \u2026\u2026. Her homework.\t",
            "\tMy brother ate all of the cake that our mom \u2026\u2026\t",
            "\tThe waiter bought a drink that I \u2026\u2026.\t",
    };
    String[] optionATexts = {"\tHad build\t", "\tNot been\t", "\tHad already done\t", "\tHad made\t", "\tHad ordered not\t"};
    String[] optionBTexts = {"\tHad built\t", "\tHad not been\t", "\tHad done already\t", "\tHad make\t", "\tHad not ordered\t"};
    String[] optionCTexts = {"\tDo\t", "\tAre\t", "\tAre\t", "\tAre\t", "\tare\t"};
    String[] optionDTexts = {"\tAm\t", "\tAm\t", "\tAm\t", "\tAm\t", "\tIs\t"};
    /**
     * Each key is trimmed before use, so "\tB\t" becomes "B", the form the switch cases in the
     * click handlers compare against.
     */
    String[] answerKeys = {"\tB\t", "\tB\t", "\tA\t", "\tA\t", "\tB\t"};
    /**
     * Points added for each correct choice; with five questions at 1 point each, the score passed
     * on ranges from 0 to 5.
     */
    private int pointsPerAnswer = 1;
    private int score = 0;
    /**
     * Holds the player currently sounding feedback; the completion callback releases it and sets
     * the field to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Plays the R.raw.benar clip and, once it ends, releases the player and moves to the next
     * question, so the switch to the next item waits for the clip's full length. The activity
     * argument is not read.
     */
    public void playCorrectSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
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
     * Same flow as playCorrectSound but with the R.raw.failed clip, used after every wrong choice.
     */
    public void playWrongSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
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
     * Called once from onCreate and afterwards only from a sound's completion callback; it either
     * loads row questionIndex into the views or opens the result screen.
     */
    public void showNextQuestion() {
        questionNumber++;
        // Reopens answering for the new question before any listener can fire again.
        answered = 0;
        numberText.setText("No. " + questionNumber);
        // The points shown here are the running score, which already includes the answer just
        // graded.
        pointsText.setText(String.valueOf(score));
        Intent intent;
        // The time check happens only here, so a countdown that expires while the user is still
        // thinking takes effect after the next answer's sound finishes.
        if (timeLeft==1){
            // With questionNumber one ahead of questionIndex, values 1 to 5 show indices 0 to 4;
            // the sixth call, after the fifth answer, falls to the result branch.
            if (questionNumber < 6) {
                questionText.setText(Html.fromHtml(questions[questionIndex].trim()));
                optionA.setText(Html.fromHtml("A. " + optionATexts[questionIndex].trim()));
                optionB.setText(Html.fromHtml("B. " + optionBTexts[questionIndex].trim()));
                optionC.setText(Html.fromHtml("C. " + optionCTexts[questionIndex].trim()));
                optionD.setText(Html.fromHtml("D. " + optionDTexts[questionIndex].trim()));
                // trim removes the tabs, so correctAnswer holds a bare letter such as "A".
                correctAnswer = answerKeys[questionIndex].trim();

                // Clears the colors the previous grading left on the chosen and correct buttons.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                // The score travels as a string under "key_message"; finish removes this quiz from
                // the back stack.
                intent = new Intent(Exercise07Activity.this, HasilExercise11Activity.class);
                intent.putExtra("key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        } else  {
            // Reached when the timer has set timeLeft to 0; the score earned so far is sent on the
            // same way as after a full run.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            intent = new Intent(Exercise07Activity.this, HasilExercise11Activity.class);
            intent.putExtra("key_message", String.valueOf(score));
            startActivity(intent);
            finish();

        }
        //reset pilihan: tombol enabled
        optionA.setEnabled(true);
        // Re-enabling happens after both branches, including when the activity has just been
        // finished.
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);

    }

    /**
     * Back closes the quiz screen; no score is passed on in this path.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses activity_exercise01 as the layout; every findViewById below must match an id in it,
        // since showNextQuestion writes to all of these views.
        setContentView(R.layout.activity_exercise01);

        questionText = (TextView) findViewById(R.id.soal);
        timerText = (TextView) findViewById(R.id.timer);
        optionA = (Button) findViewById(R.id.pilihanA);
        optionB = (Button) findViewById(R.id.pilihanB);
        optionC = (Button) findViewById(R.id.pilihanC);
        optionD = (Button) findViewById(R.id.pilihanD);
        pointsText = (TextView) findViewById(R.id.poin);
        numberText = (TextView) findViewById(R.id.nomor);
        // Any error while building the banner, including decrypting the ad unit id, is caught and
        // printed, so the quiz still starts without an ad.
        try {
            LinearLayout layout = (LinearLayout)findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id comes from decrypting the banner_id string resource with
            // AesCipherHelper's bannerKey.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey,getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            layout.addView(adView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // Counts down 300000 ms, which is five minutes, ticking every 1000 ms.
        CountDownTimer countDownTimer = new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into hours, minutes and seconds by subtracting
                // the larger units; 65000 ms gives 0 h, 1 min and 65 - 60 = 5 s, shown as
                // 00:01:05.
                timerText.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // Only flags the timeout; nothing leaves the screen until showNextQuestion runs.
                timeLeft=0;
            }
        };
        countDownTimer.start();
        // Shows the first question after the views are bound, turning questionNumber from 0 to 1
        // and loading index 0.
        showNextQuestion();

        // All four listeners follow one pattern: take the question once and advance questionIndex.
        // On a match they mark the button rounded_benar, count it, add points and play the correct
        // sound. Otherwise they mark it rounded_salah, mark the keyed button rounded_benar, count
        // a miss and play the wrong sound.
        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap while the feedback sound plays finds answered at 1 and does
                // nothing, so a question cannot be scored twice.
                if (answered == 0) {
                    answered = 1;
                    // Advanced here rather than in showNextQuestion so that the callback, which
                    // runs after the sound, reads the next row.
                    questionIndex++;
                    // Example: for the first question the key is "B", so tapping A lands in case
                    // "B", colors A rounded_salah and B rounded_benar, and leaves score unchanged.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound(Exercise07Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise07Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise07Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise07Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Mirrors the A listener with B as the chosen button; only a "B" key counts as correct.
        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise07Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound(Exercise07Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise07Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise07Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Mirrors the A listener with C as the chosen button; only a "C" key adds pointsPerAnswer
        // to score.
        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise07Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise07Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound(Exercise07Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise07Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Mirrors the A listener with D as the chosen button; only a "D" key adds pointsPerAnswer
        // to score.
        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise07Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise07Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise07Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound(Exercise07Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                    }
                }
            }
        });
    }
}
