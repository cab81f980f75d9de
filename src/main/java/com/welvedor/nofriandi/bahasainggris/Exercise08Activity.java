/*
 * Runs a timed five-question multiple-choice quiz screen with a banner ad. onCreate binds the
 * views, builds the ad, starts a five-minute countdown and shows the first question. Each answer
 * button marks the chosen and correct options, then plays a sound. When that sound finishes,
 * showNextQuestion loads the next question or opens HasilExercise12Activity with the score. The
 * fields answered, questionIndex, questionNumber, score and timeActive are shared by the
 * listeners, the timer and showNextQuestion, so the order in which they change matters.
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

public class Exercise08Activity extends AppCompatActivity {
    /**
     * Holds the feedback sound now playing, for both play methods; the completion listener
     * releases it and sets it back to null.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Plays the correct-answer sound, and only when it ends does the quiz move on, so the green
     * and red button colours stay visible for the length of the clip.
     */
    public void playCorrectSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start(); // no need to call prepare(); create() does that for you

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // Releasing in the completion callback frees the native player each time, because
                // every answer creates a new MediaPlayer.
                mediaPlayer.release();
                mediaPlayer = null;
                // Advancing from here makes each question's display wait for the sound, not for
                // the click.
                showNextQuestion();
            }});
    }

    /**
     * Same flow as playCorrectSound, using the failure clip; either path ends in showNextQuestion.
     */
    public void playWrongSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start(); // no need to call prepare(); create() does that for you

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                mediaPlayer.release();
                mediaPlayer = null;
                showNextQuestion();
            }});
    }

    TextView questionText, timerText, scoreText, numberText;
    Button buttonA,buttonB,buttonC,buttonD;
    private String correctAnswer;
    /**
     * questionIndex selects the entry in the arrays and is raised on click, while questionNumber
     * is raised when the next question is shown. So by display time the index is one less than the
     * number: number 1 shows index 0, number 5 shows index 4.
     */
    private int questionIndex = 0;
    private int questionNumber = 0;
    /**
     * Set to 1 on the first click of a question so later clicks are ignored while the sound plays;
     * showNextQuestion resets it to 0.
     */
    private int answered = 0;
    private int correctCount = 0;
    private int wrongCount = 0;
    /**
     * 1 while the countdown runs; onFinish sets it to 0, and showNextQuestion checks it before
     * loading a question.
     */
    private int timeActive = 1;
    /**
     * questions, the four option arrays and answerKeys are parallel, so entry i of each belongs to
     * the same question and all must keep the same length and order. The tab padding is removed by
     * trim() before display.
     */
    String[] questions = {
            "\tKata kerja yang dipakai pada past perfect continuous tense adalah\u2026..\t",
            "\tFany felt fit for the marathon because she \u2026\u2026.. a lot of\t",
            "\tIt \u2026\u2026. For three days\t",
            "\tWe \u2026.. out for three years when we got married\t",
            "\tI was really tired because I \u2026\u2026\t",
    };

    String[] optionsA = {
            "\tV1\t",
            "\tHad been training\t",
            "\tHad been snowing\t",
            "\tHad been went\t",
            "\tHad been studied\t",
    };

    String[] optionsB = {
            "\tV2\t",
            "\tBeen had train\t",
            "\tHad been snow\t",
            "\tHad been going\t",
            "\tHad been studying\t",
    };

    String[] optionsC = {
            "\tV1-ing\t",
            "\tTraining had been\t",
            "\tHad snowing been\t",
            "\tHad going been\t",
            "\tHad studying been\t",
    };

    String[] optionsD = {
            "\tV2-ing\t",
            "\tTraining\t",
            "\tSnowing\t",
            "\tGoing\t",
            "\tStudying\t",
    };

    /**
     * Each key becomes the bare letter after trim(), such as "C", which the switch in each click
     * listener matches against "A" to "D".
     */
    String[] answerKeys = {
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
    };

    /**
     * Added to score on each correct answer, so five correct answers give a score of 5.
     */
    private int pointsPerCorrect = 1;
    private int score = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Called once from onCreate and after each feedback sound. It shows the next question or, once
     * five are done or the time is up, sends the score to the result screen.
     */
    public void showNextQuestion() {
        // increase the counter;
        questionNumber++;
        answered = 0;

        numberText.setText("No. "+questionNumber);
        scoreText.setText(String.valueOf(score));

        // The timer does not end the quiz by itself; its expiry is only noticed here, after the
        // next answer's sound finishes.
        if (timeActive == 1) {
            // questionNumber reaches 6 only after the fifth answer, so questionIndex (then 5) is
            // never used to index the arrays.
            if (questionNumber < 6) {
                questionText.setText(Html.fromHtml(questions[questionIndex].trim()));
                buttonA.setText(Html.fromHtml("A. " + optionsA[questionIndex].trim()));
                buttonB.setText(Html.fromHtml("B. " + optionsB[questionIndex].trim()));
                buttonC.setText(Html.fromHtml("C. " + optionsC[questionIndex].trim()));
                buttonD.setText(Html.fromHtml("D. " + optionsD[questionIndex].trim()));
                // Stored for the click listeners; it stays fixed until the next call replaces it.
                correctAnswer = answerKeys[questionIndex].trim();

                // Resets all four buttons to the neutral background, clearing the colours left
                // from the previous answer.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            }
            else {
                    // The score travels as a String under "key_message", so the receiving screen
                    // must read a String extra, not an int.
                    Intent i = new Intent(this, HasilExercise12Activity.class);
                    String message = String.valueOf(score);
                    i.putExtra("key_message", message);
                    startActivity(i);
                    finish();
            }
        }
        else {
            // Time-out path: same result screen and extra as normal completion, preceded by a
            // toast.
            Toast.makeText(this, "Waktu Habis",Toast.LENGTH_LONG).show();
            Intent i = new Intent(this, HasilExercise12Activity.class);
            String message = String.valueOf(score);
            i.putExtra("key_message", message);
            startActivity(i);
            finish();
        }

        // Runs on every path, including after finish(), so the buttons are enabled again for the
        // new question.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity_exercise01 layout, so the view ids below must exist in that file.
        setContentView(R.layout.activity_exercise01);

        questionText = (TextView) findViewById(R.id.soal);
        timerText = (TextView) findViewById(R.id.timer);
        buttonA = (Button) findViewById(R.id.pilihanA);
        buttonB = (Button) findViewById(R.id.pilihanB);
        buttonC = (Button) findViewById(R.id.pilihanC);
        buttonD = (Button) findViewById(R.id.pilihanD);
        scoreText = (TextView) findViewById(R.id.poin);
        numberText = (TextView) findViewById(R.id.nomor);

////////////////////////Ads///////////////

        try {
            // Any exception thrown while building or loading the banner is printed and swallowed,
            // so the quiz still starts without an ad.
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // The ad unit id is produced by AesCipherHelper.decrypt from its key and the banner_id string
            // resource.
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey,getString(R.string.banner_id)));
            AdRequest adRequestMain = new AdRequest.Builder().build();
            mAdView.loadAd(adRequestMain);
            // Full width and natural height, so the banner fills the adView container
            // horizontally.
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(mAdView, adParams);

        } catch (Exception e) {
            e.printStackTrace();
        }

////////////////////////Ads///////////////

////////////////////////Timer///////////////

        new CountDownTimer(300000, 1000) {
            // Splits the remaining milliseconds into hours, minutes and seconds. For example,
            // 125000 ms gives 0 hours, 2 minutes and 125 - 120 = 5 seconds, shown as "00:02:05";
            // the first tick of 300000 ms shows "00:05:00".
            public void onTick(long millisUntilFinished) {
                String time = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

                timerText.setText(""+time);
            }

            // Only flips the flag; a question already on screen can still be answered, and the
            // result screen opens after that answer's sound.
            public void onFinish() {
                timeActive = 0;
            }
        }.start();


////////////////////////Timer///////////////

        showNextQuestion();

        // The first question is already shown, so correctAnswer is set before any listener can
        // run.
        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A second tap before the sound finishes falls through here and does nothing, so a
                // question is never scored twice.
                if (answered == 0) {
                    answered = 1;
                    // Raised now rather than in showNextQuestion, so the index already points at
                    // the next question while the sound plays.
                    questionIndex++;

                    // On a wrong pick the tapped button turns red and the correct one green; on a
                    // right pick only the tapped button turns green.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound(Exercise08Activity.this);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            // Only the correct branch adds points; wrong answers change wrongCount
                            // but never lower the score.
                            score = score + pointsPerCorrect;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise08Activity.this);
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise08Activity.this);
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise08Activity.this);
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same guard, index step and marking as button A, with B as the tapped option.
        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise08Activity.this);
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound(Exercise08Activity.this);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise08Activity.this);
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise08Activity.this);
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same pattern for option C.
        buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise08Activity.this);
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise08Activity.this);
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound(Exercise08Activity.this);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise08Activity.this);
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same pattern for option D.
        buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise08Activity.this);
                            // Setting the green background before the red one has no visible
                            // effect here, because they are different buttons.
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise08Activity.this);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise08Activity.this);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound(Exercise08Activity.this);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;
                    }
                }
            }
        });
    }
}
