/*
 * Runs a timed five-question multiple-choice grammar quiz and then hands the score to
 * HasilExercise7Activity. onCreate binds the views, adds a banner ad, starts a five-minute
 * countdown and shows the first question. Each option click locks further clicks, advances
 * questionIndex, colours the chosen and correct buttons, and plays a sound. When that sound ends,
 * its completion listener calls showNextQuestion. That method either loads the next question or,
 * after the fifth or once the countdown has expired, launches the result screen and finishes. The
 * click handlers, the sound callbacks and the timer coordinate only through the shared fields
 * answered, questionIndex, questionNumber, isTimerActive and score.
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

public class Exercise03Activity extends AppCompatActivity {

    /**
     * questionNumber counts calls to showNextQuestion and drives the "No." label and the end
     * check, while questionIndex selects the array row and is advanced by the click handlers. The
     * two are kept in step only because a click always comes before the next showNextQuestion.
     * isTimerActive is used as a 1/0 flag.
     */
    private int questionNumber = 0, answered = 0, correctCount = 0, wrongCount = 0, score, pointsPerAnswer, isTimerActive = 1, questionIndex = 0;
    private String correctAnswer;
    TextView questionText, timerText, scoreText, numberText;
    Button optionAButton, optionBButton, optionCButton, optionDButton;
    private MediaPlayer mediaPlayer;

    /**
     * The six arrays are parallel and indexed by questionIndex, five entries each. The surrounding
     * tabs are stripped with trim() before display or comparison.
     */
    String[] questions = {"\tI ……. Another language\t",
            "\tJenny ……. Locked the door\t",
            "\tHave you …… a trophy?\t",
            "\tThe girls have ……. The museum\t",
            "\tWulan …… in the cinema\t",};
    String[] choicesA = {"\tHave learn\t",
            "\tHas\t",
            "\tWin\t",
            "\tvisit \t",
            "\tHave cry\t",};
    String[] choicesB = {"\tHas learn\t",
            "\tHave\t",
            "\tWon\t",
            "\tvisited \t",
            "\tHas cry\t"
    };
    String[] choicesC = {"\tHave learned\t",
            "\tIs\t",
            "\tWinner\t",
            "\tgo \t",
            "\tHave cried\t"
    };
    String[] choicesD = {"\tHas learned\t",
            "\tAre\t",
            "\tHas win\t",
            "\twent \t",
            "\tHas cried\t"
    };
    /**
     * After trim() each key is a single letter, for example "\tC\t" becomes "C", which is what the
     * switch cases in the click handlers match.
     */
    String[] answerKeys = {"\tC\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tD\t",
    };

    /**
     * A new MediaPlayer is created for each answer, and the question only advances when playback
     * completes. The activity argument is not read; getBaseContext() supplies the context.
     */
    public void playCorrectSound(final Activity activity) {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The player is released and the field cleared before showNextQuestion, so the
                // next answer starts from a fresh player rather than reusing a released one.
                mediaPlayer.release();
                mediaPlayer = null;
                showNextQuestion();
            }
        });
    }
    /**
     * Same flow as playCorrectSound but with the other sound. Its completion also advances the
     * quiz, so a wrong answer does not stall on the current question.
     */
    public void playWrongSound(final Activity activity) {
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
     * Called once from onCreate and then once per answer from a sound completion listener. The
     * ordering means questionIndex has already been incremented by the click that led here.
     */
    public void showNextQuestion() {
        //answered: 0 is waiting for user input, 1 once an option has been chosen
        questionNumber++;
        // Reopening input here is what lets the click handlers accept one answer for the new
        // question.
        answered = 0;
        numberText.setText("No. " + questionNumber);
        // With pointsPerAnswer at 1, the displayed score equals the number of correct answers so
        // far.
        scoreText.setText(String.valueOf(score));
        final Intent intent;
        // The timer only sets the flag, so expiry is acted on here, at the next question change,
        // not at the moment the countdown ends.
        if (isTimerActive == 1) {
            // questionNumber runs 1 to 5 for the five array rows. On the sixth call, after the
            // fifth answer, it is 6 and the result screen opens instead.
            if (questionNumber < 6) {
                questionText.setText(Html.fromHtml(questions[questionIndex].trim()));
                optionAButton.setText(Html.fromHtml("A. " + choicesA[questionIndex].trim()));
                optionBButton.setText(Html.fromHtml("B. " + choicesB[questionIndex].trim()));
                optionCButton.setText(Html.fromHtml("C. " + choicesC[questionIndex].trim()));
                optionDButton.setText(Html.fromHtml("D. " + choicesD[questionIndex].trim()));
                // correctAnswer must be set before any click, since every handler switches on it.
                // The first call from onCreate guarantees this.
                correctAnswer = answerKeys[questionIndex].trim();
                // Resets the green or red highlight left on the buttons from the previous answer.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                intent = new Intent(this, HasilExercise7Activity.class);
                // The score travels as a string under "key_message" for HasilExercise7Activity to
                // read.
                intent.putExtra("key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }

        } else {
            //time is up, show the result
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            // Same hand-off as the normal end, with the score reached so far, preceded by a long
            // toast.
            intent = new Intent(this, HasilExercise7Activity.class);
            intent.putExtra("key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
        // Buttons are enabled on every path, including the branches that have just called
        // finish().
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // super already finishes the activity by default, and finish() is then called explicitly
        // as well.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared under the name activity_exercise01, so the view IDs below must
        // exist in that layout.
        setContentView(R.layout.activity_exercise01);

        questionText = (TextView) findViewById(R.id.soal);
        timerText = (TextView) findViewById(R.id.timer);
        optionAButton = (Button) findViewById(R.id.pilihanA);
        optionBButton = (Button) findViewById(R.id.pilihanB);
        optionCButton = (Button) findViewById(R.id.pilihanC);
        optionDButton = (Button) findViewById(R.id.pilihanD);
        scoreText = (TextView) findViewById(R.id.poin);
        numberText = (TextView) findViewById(R.id.nomor);

        //Setup Banner AdMob
        try {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(Exercise03Activity.this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit ID is produced by AesCipherHelper.decrypt from its bannerKey and a
            // string resource.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequestBanner = new AdRequest.Builder().build();
            adView.loadAd(adRequestBanner);
            // Any failure while building or adding the banner is caught and printed, so the quiz
            // still starts without an ad.
            linearLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 300000 ms is five minutes, ticking once per second. The timer is not stored, so nothing
        // here cancels it.
        new CountDownTimer(300000, 1000) { // adjust the milli seconds here

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds. For example, 185000
                // ms gives 0 hours, 3 minutes and 185 − 180 = 5 seconds, shown as "00:03:05".
                timerText.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // This only records that time is up. showNextQuestion reads it after the next
                // answer's sound finishes.
                isTimerActive = 0;
            }
        }.start();
        pointsPerAnswer = 1;
        score = 0;

        // The first question is shown before the listeners are attached. At this point
        // questionNumber becomes 1 and questionIndex is still 0.
        showNextQuestion();

        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A is clicked
                if (answered == 0) {
                    answered = 1;
                    // Advanced now so that the showNextQuestion call, triggered later by the
                    // completion listener, reads the following row.
                    questionIndex++;
                    // On a wrong answer the chosen button turns red and the correct one green. On
                    // a right answer only the chosen button turns green and the score rises.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound(Exercise03Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise03Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise03Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise03Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same pattern as option A, with B as the chosen button: one answer per question, index
        // advanced before the sound, highlight by outcome.
        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    // B is clicked
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise03Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound(Exercise03Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);

                            score += pointsPerAnswer;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise03Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise03Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                    }
                }
            }
        });

        // Same pattern with C as the chosen button. For question 1, whose key is C, this is the
        // branch that scores.
        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    // C is clicked
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise03Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise03Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound(Exercise03Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);

                            score += pointsPerAnswer;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise03Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                    }
                }
            }
        });
        // Same pattern with D as the chosen button. For question 5, whose key is D, this is the
        // branch that scores.
        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    // D is clicked
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise03Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise03Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise03Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound(Exercise03Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);

                            score += pointsPerAnswer;
                            break;
                    }
                }
            }
        });
    }

}
