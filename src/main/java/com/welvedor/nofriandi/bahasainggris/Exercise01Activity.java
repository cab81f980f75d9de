/*
 * Runs a timed five-question multiple-choice quiz and then opens HasilExercise5Activity with the
 * score. The constructor fills parallel question, choice and key arrays. onCreate binds the views,
 * adds a banner ad, starts a five-minute countdown, shows the first question and attaches one
 * click handler per option. A click locks the question, advances questionIndex, colours the
 * buttons and updates the score, then plays a sound. Only when that sound completes does
 * nextQuestion run, so the feedback stays on screen for the length of the clip. nextQuestion
 * leaves for the results screen once five questions have been answered or once the timer has
 * expired.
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

public class Exercise01Activity extends AppCompatActivity {
    /**
     * Parallel arrays: entry i of each belongs to the same question. Every array needs at least
     * five entries, because nextQuestion reads indexes 0 to 4.
     */
    String[] questions, choicesA, choicesB, choicesC, choicesD, answerKeys;
    /**
     * Each correct answer adds pointsPerQuestion to score, so with 1 point and five questions the
     * score ends between 0 and 5.
     */
    private int score, correctCount, wrongCount, pointsPerQuestion;

    /**
     * timeActive is 1 while the countdown runs and 0 after it. answered is 1 from a click until
     * nextQuestion resets it. questionNumber is the 1-based number on screen, and questionIndex is
     * the 0-based array position of the question being shown.
     */
    private int timeActive, questionIndex, questionNumber, answered;
    private String correctAnswer;
    /**
     * Holds the clip currently playing; the completion callback releases it and sets the field
     * back to null.
     */
    private MediaPlayer mediaPlayer;

    TextView questionText;
    TextView timerText;
    TextView scoreText;
    TextView numberText;
    Button optionAButton;
    Button optionBButton;
    Button optionCButton;
    Button optionDButton;

    public Exercise01Activity() {
        timeActive = 1;
        this.questionIndex = 0;
        this.questionNumber = 0;
        this.answered = 0;
        this.correctCount = 0;
        this.wrongCount = 0;

        this.questions = new String[]{
                "I \u2026\u2026. to school everyday\t", "You \u2026\u2026. rice every morning\t",
                "We always \u2026\u2026. coffee\t", "She \u2026\u2026.. sick\t",
                "The sun \u2026\u2026.. from the east\t"};
        this.choicesA = new String[]{"Go\t",
                "Eat\t", "Are\t", "Does\t", "Is"};
        this.choicesB = new String[]{"Goes\t",
                "Eats\t", "Is\t", "Is\t", "Are"};
        this.choicesC = new String[]{"Am\t",
                "Is\t", "Drink\t", "Am\t", "Rise"};
        this.choicesD = new String[]{"Is\t",
                "Are\t", "Drinks\t", "Are\t", "Rises"};
        // Each key must be exactly A, B, C or D after trimming. Any other value matches no case in
        // the click handlers, so no sound plays and nextQuestion is never reached. Example:
        // question 0 has key A, which points to choicesA[0], "Go".
        this.answerKeys = new String[]{"A",
                "A", "C", "B", "D"};
        pointsPerQuestion = 1;
        score = 0;
    }

    public void playCorrectSound(Activity activity) {
        // The player is created from the base context using the correct-answer clip, and starting
        // it leads, on completion, to the next question.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
                mediaPlayer = null;
                // The next question is shown only after the clip has finished and been released.
                // Until then, the answered flag keeps further taps from counting.
                nextQuestion();
            }
        });
    }

    public void playWrongSound(Activity activity) {
        // Same sequence as playCorrectSound but with the wrong-answer clip; the question advances
        // only once this clip completes.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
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

    public void nextQuestion() {
        // Trace: onCreate's call makes questionNumber 1 and shows index 0. A click then sets
        // questionIndex to 1, and the sound's completion makes questionNumber 2. After the fifth
        // answer, questionNumber becomes 6 and the else branch opens the results.
        questionNumber++;
        answered = 0;
        numberText.setText("No. " + questionNumber);
        // The number and score are written before the branch, so the latest score is already shown
        // even on the paths that leave.
        scoreText.setText(String.valueOf(score));
        Intent intent;
        // The expired timer is noticed only here. A question already on screen when time runs out
        // can still be answered, and the exit happens when the quiz advances.
        if (timeActive == 1) {
            if (questionNumber < 6) {
                questionText.setText(Html.fromHtml(questions[questionIndex].trim()));
                optionAButton.setText(Html.fromHtml("A. " + choicesA[questionIndex].trim()));
                optionBButton.setText(Html.fromHtml("B. " + choicesB[questionIndex].trim()));
                optionCButton.setText(Html.fromHtml("C. " + choicesC[questionIndex].trim()));
                optionDButton.setText(Html.fromHtml("D. " + choicesD[questionIndex].trim()));

                // Trimmed so it can match the "A" to "D" case labels in the click handlers.
                correctAnswer = answerKeys[questionIndex].trim();
                // This clears the green and red markings left over from the previous answer.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                intent = new Intent(this, HasilExercise5Activity.class);
                // The score travels to the results screen as a String extra under "key_message".
                intent.putExtra("key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        } else {
            // The timeout path shows a toast, then passes the score on exactly as normal
            // completion does.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            intent = new Intent(this, HasilExercise5Activity.class);
            intent.putExtra("key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
        // Answers are locked through the answered flag rather than setEnabled; these calls leave
        // all four buttons enabled.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);

        questionText = (TextView) findViewById(R.id.soal);
        timerText = (TextView) findViewById(R.id.timer);
        optionAButton = (Button) findViewById(R.id.pilihanA);
        optionBButton = (Button) findViewById(R.id.pilihanB);
        optionCButton = (Button) findViewById(R.id.pilihanC);
        optionDButton = (Button) findViewById(R.id.pilihanD);
        scoreText = (TextView) findViewById(R.id.poin);
        numberText = (TextView) findViewById(R.id.nomor);


        try {
            LinearLayout ll = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Add the AdView to the view hierarchy.
            ll.addView(adView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 300000 ms is five minutes, with a tick every 1000 ms. The timer is not kept in a field,
        // and its onFinish only clears timeActive.
        new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 245000 ms gives 0 hours, then 4 minutes minus 0, then 245 seconds minus
                // 240, which displays as 00:04:05.
                timerText.setText("" + String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // Only the flag changes here; the exit itself waits for the next call to
                // nextQuestion.
                timeActive = 0;
            }
        }.start();

        // This must follow the findViewById calls, since nextQuestion writes to those views; it
        // displays question 1.
        nextQuestion();

        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This guard ignores taps after the first one until nextQuestion sets answered
                // back to 0.
                if (answered == 0) {
                    answered = 1;
                    // The index is advanced at click time, so the delayed nextQuestion call shows
                    // the following entry; correctAnswer still holds the key for the current
                    // question.
                    questionIndex++;
                    Button button;
                    // A match adds the point and turns the tapped button green. Otherwise the
                    // tapped button turns red and the button named by the key turns green.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound(Exercise01Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise01Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            button = optionBButton;
                            button.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise01Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            button = optionCButton;
                            button.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise01Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            button = optionDButton;
                            button.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same lock-then-advance sequence as option A, with B as the tapped button.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    Button button;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise01Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            button = optionAButton;
                            button.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound(Exercise01Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise01Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            button = optionCButton;
                            button.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise01Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            button = optionDButton;
                            button.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same lock-then-advance sequence as option A, with C as the tapped button.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    Button button;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise01Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            button = optionAButton;
                            button.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise01Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            button = optionBButton;
                            button.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound(Exercise01Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise01Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            button = optionDButton;
                            button.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    Button button;
                    // Cases A and B only choose the correct button and then break to the shared
                    // lines after the switch. Cases C and D colour their buttons and return early.
                    // All four end with the same colours that the other handlers produce.
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise01Activity.this);
                            button = optionAButton;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise01Activity.this);
                            button = optionBButton;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise01Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            return;
                        case "D":
                            correctCount++;
                            playCorrectSound(Exercise01Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            return;
                        default:
                            // An unknown key returns without any sound, so nextQuestion is not
                            // called and this question stays locked.
                            return;
                    }
                    // This is reached only from cases A and B: the chosen correct button turns
                    // green and D turns red.
                    button.setBackgroundResource(R.drawable.rounded_benar);
                    optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                }
            }
        });
    }
}
