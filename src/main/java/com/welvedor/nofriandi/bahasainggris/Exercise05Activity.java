/*
 * Runs a timed five-question multiple-choice grammar quiz and passes the final score to a result
 * screen. onCreate binds the views, adds a banner ad, starts a five-minute countdown and shows the
 * first question. Each option button grades its tap against answerKey, colours the buttons and
 * plays a sound, and the sound's completion callback calls showNextQuestion. That method loads the
 * next entry of the parallel arrays, or opens HasilExercise9Activity with the score once the fifth
 * answer is in or the timer has run out. The answered flag allows one graded tap per question
 * until the next question loads.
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

import java.util.concurrent.TimeUnit;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Exercise05Activity extends AppCompatActivity {

    TextView questionView;
    TextView timerView;
    TextView scoreView;
    TextView numberView;
    Button optionAButton;
    Button optionBButton;
    Button optionCButton;
    Button optionDButton;
    /**
     * Holds the feedback sound while it plays; the completion listener releases it and sets it
     * back to null.
     */
    private MediaPlayer player;
    /**
     * Trimmed letter of the correct option for the question on screen, compared against the case
     * labels in each button's switch.
     */
    private String answerKey;
    /**
     * Index into the question arrays. A click increments it before the sound finishes, so it
     * already points at the next entry when showNextQuestion runs.
     */
    private int questionIndex = 0;
    /**
     * One-based number of the question on screen. It starts at 0 because the first call to
     * showNextQuestion in onCreate raises it to 1.
     */
    private int questionNumber = 0;
    /**
     * Set to 1 by the first tap on a question and back to 0 by showNextQuestion, so further taps
     * during the feedback sound are ignored.
     */
    private int answered = 0;
    private int correctCount = 0;
    private int wrongCount = 0;
    /**
     * Stays 1 while the countdown runs; onFinish sets it to 0, and showNextQuestion checks it to
     * end the quiz.
     */
    private int timeActive = 1;
    /**
     * Added to score for each correct answer, so five correct answers give a score of 5.
     */
    private int pointsPerCorrect = 1;
    private int score = 0;

    /**
     * questions, the four option arrays and answers are parallel: entry i of each belongs to the
     * same question. Each entry is padded with tabs, which are trimmed off before use.
     */
    String questions[] = {
            "\tI knew Sarah was very busy, so I ….. her\t",
            "\tThe film wasn’t very good. I ……. It very much\t",
            "\tLisa and Ana …… at home\t",
            "\tSanji wasn’t hungry, so he …… anything\t",
            "\tI ….. hungry\t",
    };

    String optionATexts[] = {
            "\tDid not disturbed\t",
            "\tI did not enjoyed\t",
            "\tWas\t",
            "\tDid not eat\t",
            "\tWas\t",
    };

    String optionBTexts[] = {
            "\tDid not disturb\t",
            "\tI did not enyoy\t",
            "\tWere\t",
            "\tDoes not eat\t",
            "\tWere\t",
    };

    String optionCTexts[] = {
            "\twas \t",
            "\tI did enjoyed\t",
            "\tam\t",
            "\tDid eat\t",
            "\tare\t",
    };

    String optionDTexts[] = {
            "\twere \t",
            "\tI did enyoy\t",
            "\tis \t",
            "\tDoes eat\t",
            "\tIs\t",
    };

    /**
     * Each letter must trim to A, B, C or D. Any other value matches no case in the button
     * switches, so no sound plays and the quiz never moves past that question.
     */
    String answers[] = {
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
    };

    //Sound Benar & Salah
    public void playCorrectSound(Activity activity) {
        // A new player is created for every answer. The next question is shown only when this clip
        // ends, so the correct-answer colours stay visible until then.
        player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                player.release();
                player = null;
                showNextQuestion();
            }
        });
    }

    public void playWrongSound(Activity activity) {
        // Works like playCorrectSound with the other clip: the quiz advances only after the sound
        // finishes and the player has been released.
        player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                player.release();
                player = null;
                showNextQuestion();
            }
        });
    }

    /**
     * Called once from onCreate and then from each sound's completion listener. It increments the
     * question number and clears the answered flag before deciding whether to show the next
     * question or end the quiz.
     */
    public void showNextQuestion() {
        questionNumber++;
        answered = 0;
        numberView.setText("No. " + questionNumber);
        // Refreshes the score label on every call, so a point earned on the last question shows
        // before the next one appears.
        scoreView.setText(String.valueOf(score));
        // The expired timer is only noticed here, when the player answers and the sound ends; an
        // open question stays on screen after the countdown reaches zero.
        if (timeActive==1) {
            // With five questions, numbers 1 to 5 show entries 0 to 4. For example, after the
            // fifth answer questionIndex is 5 and questionNumber becomes 6, so the else branch
            // opens the result screen instead of reading past the arrays.
            if (questionNumber < 6) {
                // Trimming strips the tab padding before the text goes through Html.fromHtml,
                // which renders it as HTML.
                questionView.setText(Html.fromHtml(questions[questionIndex].trim()));
                optionAButton.setText(Html.fromHtml("A. " + optionATexts[questionIndex].trim()));
                optionBButton.setText(Html.fromHtml("B. " + optionBTexts[questionIndex].trim()));
                optionCButton.setText(Html.fromHtml("C. " + optionCTexts[questionIndex].trim()));
                optionDButton.setText(Html.fromHtml("D. " + optionDTexts[questionIndex].trim()));
                // Trimming turns an entry such as "\tB\t" into "B", which is the form the switch
                // case labels expect.
                answerKey = answers[questionIndex].trim();
                // All four buttons return to the neutral background, clearing the marks left by
                // the previous answer.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // The score is sent as a string under "key_message". finish() removes the quiz
                // from the back stack, so Back from the result screen does not return to it.
                Intent intent = new Intent(this, HasilExercise9Activity.class);
                String message = String.valueOf(score);
                intent.putExtra("key_message", message);
                startActivity(intent);
                finish();
            }
        } else {
            // The timeout path sends the same score extra as the normal end, after showing a long
            // toast.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, HasilExercise9Activity.class);
            String message = String.valueOf(score);
            intent.putExtra("key_message", message);
            startActivity(intent);
            finish();
        }
        // These calls run after every branch, including the two that call finish().
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaves the quiz without opening the result screen, so the score is not passed on.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every view ID looked up below, and the adView container for the
        // banner.
        setContentView(R.layout.activity_exercise01);

        questionView = (TextView) findViewById(R.id.soal);
        timerView = (TextView) findViewById(R.id.timer);
        optionAButton = (Button) findViewById(R.id.pilihanA);
        optionBButton = (Button) findViewById(R.id.pilihanB);
        optionCButton = (Button) findViewById(R.id.pilihanC);
        optionDButton = (Button) findViewById(R.id.pilihanD);
        scoreView = (TextView) findViewById(R.id.poin);
        numberView = (TextView) findViewById(R.id.nomor);

        //ADS
        try {
            LinearLayout rambo = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            rambo.addView(mAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Timer 5 menit
        new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds by subtracting the
                // larger units. For example, 125000 ms gives 0 hours, 2 minutes and 125 − 120 = 5
                // seconds, shown as "00:02:05".
                timerView.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                timeActive = 0;
            }
        }.start();

        // Shows question 1 from entry 0 before the click listeners are attached.
        showNextQuestion();

        // All four listeners follow the same pattern. The first tap sets answered and advances
        // questionIndex. A correct tap adds pointsPerCorrect and marks the chosen button
        // rounded_benar. A wrong tap marks the chosen button rounded_salah and the correct one
        // rounded_benar. The feedback sound's completion then calls showNextQuestion.
        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    // questionIndex is incremented before grading, but the switch uses answerKey,
                    // which still holds the letter loaded for the question on screen.
                    questionIndex++;
                    switch (answerKey) {
                        case "A":
                            correctCount++;
                            playCorrectSound(Exercise05Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise05Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise05Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise05Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Same grading as option A. Here B is the correct case, and every other case marks B with
        // rounded_salah.
        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(answered==0) {
                    answered=1;
                    questionIndex++;
                    switch (answerKey) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise05Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound(Exercise05Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise05Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise05Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same grading with C as the correct case. A wrong tap highlights the correct letter with
        // rounded_benar.
        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(answered==0) {
                    answered=1;
                    questionIndex++;
                    switch (answerKey) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise05Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise05Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound(Exercise05Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise05Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same grading with D as the correct case. This is the last listener, and each answer
        // still advances only through the sound's completion callback.
        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(answered==0) {
                    answered=1;
                    questionIndex++;
                    switch (answerKey) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise05Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise05Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise05Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound(Exercise05Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;
                    }
                }
            }
        });
    }
}
