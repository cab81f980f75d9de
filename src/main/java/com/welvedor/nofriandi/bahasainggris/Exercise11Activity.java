/*
 * Runs a timed five-question multiple-choice quiz. onCreate binds the views, adds a banner ad,
 * starts a five-minute countdown and shows the first question through nextQuestion. Each option
 * button's listener grades the click against correctAnswer, colours the buttons, updates the
 * counts and score, and plays a sound. The sound's completion listener then calls nextQuestion, so
 * questions advance only after playback ends. After the fifth answer, or once the timer has
 * expired by the time nextQuestion runs, the score is passed to HasilExercise15Activity and this
 * activity finishes.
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

public class Exercise11Activity extends AppCompatActivity {
    TextView timerView, numberView, scoreView;
    TextView questionView;
    Button optionAButton, optionBButton, optionCButton, optionDButton;

    private MediaPlayer mediaPlayer;
    /**
     * questionIndex selects the entry in the parallel arrays and is bumped by each answer;
     * questionNumber is the 1-based number shown and is bumped in nextQuestion, so on every
     * nextQuestion call questionNumber equals questionIndex + 1.
     */
    private int questionIndex = 0, questionNumber = 0;
    /**
     * answered is a 0/1 guard set by a click and cleared by nextQuestion, so only the first click
     * per question is graded; correctCount and wrongCount are only accumulated here, and only the
     * score is sent on.
     */
    private int answered = 0, correctCount = 0, wrongCount = 0;
    private String correctAnswer;
    /**
     * Stays 1 while the countdown runs; onFinish sets it to 0, and nextQuestion checks it to end
     * the quiz early.
     */
    private int timerActive = 1;
    /**
     * Added to score for each correct answer, so five questions give a score from 0 to 5.
     */
    private int pointsPerCorrect = 1;
    private int score = 0;

    /**
     * Question stems, lined up by index with the four option arrays and answerLetters, so all five
     * arrays must keep the same length and order; the surrounding tabs are removed by trim()
     * before display.
     */
    String [] questions = {
        "\tI \u2026\u2026. By six\t",
        "\t\u2026\u2026.. the report by the deadline?\t",
        "\tWhen \u2026\u2026 everything?\t",
        "\tShe \u2026\u2026.. her exams by then, so we can go out for dinner\t",
        "\tYou \u2026\u2026. The book before the next class\t"
    };

    String [] optionATexts = {
            "\tWill have left\t",
            "\twill you have finished\t",
            "\twill be have done\t",
            "\twill have finished\t",
            "\tWill have read\t"
    };

    String [] optionBTexts = {
            "\tWill have leave\t",
            "\twill have you finished\t",
            "\twill have done\t",
            "\twill finished\t",
            "\tWill have reading\t"
    };

    String [] optionCTexts = {
            "\tWill\t",
            "\twill \t",
            "\tHave\t",
            "\tWill\t",
            "\tWill\t"
    };

    String [] optionDTexts = {
            "\tHave\t",
            "\tHave\t",
            "\tDone\t",
            "\tFinish \t",
            "\tHave\t"
    };

    /**
     * Correct letter per question; after trim() it must be exactly A, B, C or D, because the click
     * handlers compare with equals, and a value matching none of them plays no sound, so
     * nextQuestion is never reached.
     */
    String [] answerLetters = {
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tA\t"
    };


    /**
     * Creates a fresh player for the correct-answer clip and starts it; the completion callback
     * releases it, clears the field and only then calls nextQuestion, so answered stays set during
     * playback and blocks further clicks.
     */
    public void playCorrectSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(this.getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                mediaPlayer.release();
                mediaPlayer = null;
                nextQuestion();
            }
        });
    }
    /**
     * Same flow as playCorrectSound with the failed clip; after an answer, these two completion
     * callbacks are the only route to nextQuestion.
     */
    public void playWrongSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(this.getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                mediaPlayer.release();
                mediaPlayer = null;
                nextQuestion();

            }
        });
    }


    /**
     * Shows the next question or ends the quiz, relying on a click having already advanced
     * questionIndex (at start both counters are 0). Example: after the third answer questionIndex
     * is 3 and questionNumber goes from 3 to 4, so entry 3 is shown as No. 4.
     */
    public void nextQuestion(){
        questionNumber++;
        // Re-opens answering for the new question.
        answered = 0;
        numberView.setText("No. " + questionNumber);
        scoreView.setText(String.valueOf(score));

        // The expiry flag is read only here, so a timeout takes effect when the next answer's
        // sound finishes, not the moment the countdown reaches zero.
        if (timerActive == 1) {
            // Numbers 1 to 5 map to indices 0 to 4; after the fifth answer questionNumber reaches
            // 6 and the results screen opens instead of reading past the arrays.
            if(questionNumber < 6) {

                // trim() drops the surrounding tabs before Html.fromHtml renders the text.
                questionView.setText(Html.fromHtml(questions[questionIndex].trim()));
                optionAButton.setText(Html.fromHtml("A. " + optionATexts[questionIndex].trim()));
                optionBButton.setText(Html.fromHtml("B. " + optionBTexts[questionIndex].trim()));
                optionCButton.setText(Html.fromHtml("C. " + optionCTexts[questionIndex].trim()));
                optionDButton.setText(Html.fromHtml("D. " + optionDTexts[questionIndex].trim()));
                // Trimmed so "\tA\t" becomes "A", the form the click handlers compare against.
                correctAnswer = answerLetters[questionIndex].trim();

                // Resets every option to the neutral background, undoing the right and wrong
                // colours painted for the previous answer.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                // The score travels as a string under key_message; the right and wrong counts are
                // not passed.
                Intent i = new Intent(Exercise11Activity.this, HasilExercise15Activity.class);
                i.putExtra("key_message", String.valueOf(score));
                startActivity(i);
                finish();
            }
        } else {
            // Timer ran out: shows a long toast, then hands over the score the same way as a
            // normal finish.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();

            Intent i = new Intent(Exercise11Activity.this, HasilExercise15Activity.class);
            i.putExtra("key_message", String.valueOf(score));
            startActivity(i);
            finish();
        }
        // These buttons are not disabled anywhere in this class; the answered flag is what blocks
        // repeat clicks.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaves the quiz without opening the results screen, so no score is passed on.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Uses the activity_exercise01 layout; the ids looked up below must exist in it, and every
        // view must be bound before nextQuestion first writes to them.
        setContentView(R.layout.activity_exercise01);

        questionView = (TextView) findViewById(R.id.soal);
        timerView = (TextView) findViewById(R.id.timer);
        optionAButton = (Button) findViewById(R.id.pilihanA);
        optionBButton = (Button) findViewById(R.id.pilihanB);
        optionCButton = (Button) findViewById(R.id.pilihanC);
        optionDButton = (Button) findViewById(R.id.pilihanD);
        scoreView = (TextView) findViewById(R.id.poin);
        numberView = (TextView) findViewById(R.id.nomor);

        // Banner setup sits in a catch-all, so a failure in the layout lookup, the id decryption
        // or the ad load is only logged and the quiz still starts.
        try {
            LinearLayout layout =  (LinearLayout)findViewById(R.id.adView);

            final AdView b = new AdView(this);

            b.setAdSize(AdSize.BANNER);
            // The ad unit id is not read directly: it comes from AesCipherHelper.decrypt applied
            // with its bannerKey to the banner_id string resource.
            b.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            b.loadAd(adRequest);

            layout.addView(b, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Counts down 300000 ms (five minutes) and ticks every 1000 ms.
        CountDownTimer countDownTimer =
                new CountDownTimer(300000,
                        1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Formats the remaining time as HH:MM:SS by subtracting whole hours from
                        // the minutes and whole minutes from the seconds. Example: 125000 ms gives
                        // 0 hours, 2 − 0 = 2 minutes and 125 − 120 = 5 seconds, shown as 00:02:05.
                        timerView.setText("" + String.format("%02d:%02d:%02d",
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))) ;

                    }
                    @Override
                    public void onFinish() {
                        // Only flags expiry; the quiz ends when nextQuestion next reads the flag.
                        timerActive = 0;
                    }
                };
        countDownTimer.start();

        //start quiz
        nextQuestion();

        // Answer option A
        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every option handler follows one pattern. It accepts only the first click and
                // advances questionIndex before the sound, then branches on correctAnswer. A
                // correct pick paints the chosen button rounded_benar and adds pointsPerCorrect; a
                // wrong pick paints it rounded_salah and the right button rounded_benar.
                if (answered == 0) {
                    answered = 1;
                    // Incremented here rather than in nextQuestion, which expects it to point at
                    // the following question already.
                    questionIndex = questionIndex + 1;
                    if (correctAnswer.equals("A")) {

                        correctCount  = correctCount + 1;
                        playCorrectSound(Exercise11Activity.this);
                        optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                        score = score + pointsPerCorrect;


                    } else if (correctAnswer.equals("B")) {
                        wrongCount = wrongCount + 1;
                        playWrongSound(Exercise11Activity.this);
                        optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionBButton.setBackgroundResource(R.drawable.rounded_benar);


                    } else if (correctAnswer.equals("C")) {
                        wrongCount = wrongCount + 1;
                        playWrongSound(Exercise11Activity.this);
                        optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionCButton.setBackgroundResource(R.drawable.rounded_benar);

                    } else if (correctAnswer.equals("D")) {
                        wrongCount = wrongCount + 1;
                        playWrongSound(Exercise11Activity.this);
                        optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionDButton.setBackgroundResource(R.drawable.rounded_benar);

                    }
                }
            }
        });

        // Answer option B
        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same grading as option A, with B as the chosen button.
                if (answered == 0 ) {
                    answered = 1;
                    questionIndex = questionIndex + 1;
                    if (correctAnswer.equals("A")) {

                        wrongCount = wrongCount + 1;
                        playWrongSound(Exercise11Activity.this);
                        optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionAButton.setBackgroundResource(R.drawable.rounded_benar);

                    } else if (correctAnswer.equals("B")) {

                        correctCount  = correctCount + 1;
                        playCorrectSound(Exercise11Activity.this);
                        optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                        score = score + pointsPerCorrect;

                    } else if (correctAnswer.equals("C")) {
                        wrongCount = wrongCount + 1;
                        playWrongSound(Exercise11Activity.this);
                        optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionCButton.setBackgroundResource(R.drawable.rounded_benar);

                    } else if (correctAnswer.equals("D")) {
                        wrongCount = wrongCount + 1;
                        playWrongSound(Exercise11Activity.this);
                        optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionDButton.setBackgroundResource(R.drawable.rounded_benar);

                    }
                }
            }
        });

        // Answer option C
        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same grading as option A, with C as the chosen button.
                if (answered == 0 ) {
                    answered = 1;
                    questionIndex = questionIndex + 1;
                    if (correctAnswer.equals("A")) {

                        wrongCount = wrongCount + 1;
                        playWrongSound(Exercise11Activity.this);
                        optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionAButton.setBackgroundResource(R.drawable.rounded_benar);

                    } else if (correctAnswer.equals("B")) {

                        wrongCount = wrongCount + 1;
                        playWrongSound(Exercise11Activity.this);
                        optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionBButton.setBackgroundResource(R.drawable.rounded_benar);

                    } else if (correctAnswer.equals("C")) {
                        correctCount  = correctCount + 1;
                        playCorrectSound(Exercise11Activity.this);
                        optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                        score = score + pointsPerCorrect;

                    } else if (correctAnswer.equals("D")) {
                        wrongCount = wrongCount + 1;
                        playWrongSound(Exercise11Activity.this);
                        optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionDButton.setBackgroundResource(R.drawable.rounded_benar);

                    }
                }
            }
        });

        // Answer option D
        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same grading as option A, with D as the chosen button.
                if (answered == 0 ) {
                    answered = 1;
                    questionIndex = questionIndex + 1;
                    if (correctAnswer.equals("A")) {
                        wrongCount = wrongCount + 1;
                        playWrongSound(Exercise11Activity.this);
                        optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                    } else if (correctAnswer.equals("B")) {
                        wrongCount = wrongCount + 1;
                        playWrongSound(Exercise11Activity.this);
                        optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionBButton.setBackgroundResource(R.drawable.rounded_benar);

                    } else if (correctAnswer.equals("C")) {

                        wrongCount = wrongCount + 1;
                        playWrongSound(Exercise11Activity.this);
                        optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionCButton.setBackgroundResource(R.drawable.rounded_benar);

                    } else if (correctAnswer.equals("D")) {
                        correctCount  = correctCount + 1;
                        playCorrectSound(Exercise11Activity.this);
                        optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                        score = score + pointsPerCorrect;
                    }
                }
            }
        });
    }


}
