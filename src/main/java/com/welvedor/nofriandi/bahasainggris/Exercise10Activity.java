/*
 * Runs a timed five-question multiple-choice quiz on the future continuous tense and passes the
 * final score to a results screen. onCreate sets up the views, loads a banner ad, starts a
 * five-minute countdown and shows the first question through nextQuestion. Each option button
 * grades the tap against correctAnswer, recolours the buttons, updates the score and plays a
 * sound. The sound's completion callback calls nextQuestion, so a question only advances once its
 * sound ends. The countdown only clears timerActive, which nextQuestion checks first; finishing
 * the last question and running out of time both lead to the same result screen.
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

public class Exercise10Activity extends AppCompatActivity {

    TextView questionText, scoreText, numberText, timerText;
    Button optionA, optionB, optionC, optionD;
    /**
     * Trimmed letter "A" to "D" from answerKeys for the question on screen; nextQuestion sets it
     * and all four click handlers read it.
     */
    private String correctAnswer;
    /**
     * Holds the feedback sound that is playing; the completion callback releases it and sets it
     * back to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Position in the parallel question arrays. The click handlers advance it as soon as an answer
     * is taken, so when nextQuestion runs it already points at the following entry.
     */
    private int questionIndex=0;
    /**
     * Number shown as "No. n". It starts at 0, the first nextQuestion call makes it 1, and
     * reaching 6 ends the quiz.
     */
    private int questionNumber=0;
    /**
     * Set to 1 once the current question is answered, so later taps on any option are ignored
     * until nextQuestion resets it to 0.
     */
    private  int answered=0;
    /**
     * Counts of right and wrong answers, kept alongside score but not sent to the result screen.
     */
    private int correctCount=0;
    private int wrongCount=0;
    private int timerActive=1; //timer Active=1 jika timer masih aktif, timerActive=0 jika timernya sudah habis

    /**
     * Entry i of questions, the four option arrays and answerKeys together make up one question,
     * so all six arrays must keep the same length and order. The tabs around each string are
     * removed with trim() before display.
     */
    String[] questions= {
            "\tWe \u2026\u2026.. him tomorrow\t",
            "\tWe \u2026\u2026. him tomorrow\t",
            "\tAt seven o\u2019clock tomorrow, You \u2026\u2026.. on the beach.\t",
            "\tAt three o\u2019clock tomorrow. I \u2026\u2026. In my office.\t",
            "\tApakah kata kerja yang digunakan pada future continuous tense ?\t",
    };

    String[] optionATexts = {
            "\tWill be meeting\t",
            "\tWill be meeting\t",
            "\tWill be lying\t",
            "\tWill working\t",
            "\tV3\t",
    };

    String[] optionBTexts = {
            "\tWill be meet\t",
            "\tWill be meet\t",
            "\tWill lying\t",
            "\tWill be working\t",
            "\tV-ing\t",

    };

    String[] optionCTexts = {
            "\tMeet\t",
            "\tMeet\t",
            "\tWill\t",
            "\tWorking\t",
            "\tV2-Ing\t",
    };

    String[] optionDTexts = {
            "\tWill\t",
            "\tWill\t",
            "\tLying \t",
            "\tWill\t",
            "\tV3-ing \t",
    };

    /**
     * Each key must trim to exactly "A", "B", "C" or "D", because the click handlers only switch
     * on those values. Any other key plays no sound, so the quiz never reaches the next question.
     */
    String[] answerKeys = {
            "\tA\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tB\t"
    };

    /**
     * Added to score for each correct answer; with five questions the score ranges from 0 to 5.
     */
    private int pointsPerAnswer=1;
    private int score=0;


    /**
     * Plays the correct-answer sound and, when it ends, releases the player and shows the next
     * question.
     */
    public void playCorrectSound(Activity activity)
    {
        mediaPlayer=MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // Releases through the field rather than the callback argument. Both point at the
                // same player, because the answered flag blocks a new answer, and so a new player,
                // until nextQuestion runs.
                mediaPlayer.release();
                mediaPlayer = null;
                nextQuestion();

            }
        });
    }

    /**
     * Same flow as playCorrectSound with the failure sound; the next question is also delayed
     * until playback ends.
     */
    public void playWrongSound(Activity activity)
    {
        mediaPlayer=MediaPlayer.create(getBaseContext(), R.raw.failed);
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
     * Shows the next question or ends the quiz. The click handler has already raised
     * questionIndex, while questionNumber is raised here, so question n uses index n-1. Example:
     * after the first answer questionIndex is 1 and questionNumber becomes 2, so entry 1 is shown
     * as "No. 2".
     */
    public void nextQuestion(){
        questionNumber=questionNumber+1;
        answered=0;
        // The number and score labels change before the timer and end checks, so they update even
        // on the call that opens the result screen.
        numberText.setText("No. "+questionNumber);
        scoreText.setText(String.valueOf(score));
        // Timer expiry is only noticed here. A question on screen when the five minutes run out
        // can still be answered until its sound ends and this method runs.
        if(timerActive == 1) {
            // With five entries, questionNumber 1 to 5 shows indexes 0 to 4; on the sixth call
            // questionNumber is 6 and the quiz ends.
            if (questionNumber<6) {
                questionText.setText(Html.fromHtml(questions[questionIndex].trim()));
                optionA.setText(Html.fromHtml("A. " + optionATexts[questionIndex].trim()));
                optionB.setText(Html.fromHtml("B. " + optionBTexts[questionIndex].trim()));
                optionC.setText(Html.fromHtml("C. " + optionCTexts[questionIndex].trim()));
                optionD.setText(Html.fromHtml("D. " + optionDTexts[questionIndex].trim()));
                // trim() turns "\tA\t" into "A" so it matches the switch cases in the click
                // handlers.
                correctAnswer = answerKeys[questionIndex].trim();
                // Clears the backgrounds that the click handlers set for the previous answer.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);

            }
            else{
                // The score goes to the result activity as a decimal string under "key_message".
                // finish() removes this quiz from the back stack, so back does not return to it.
                Intent intent = new Intent(Exercise10Activity.this, HasilExercise14Activity.class );
                intent.putExtra("key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        }
        else{
            // Shown instead of a question once the countdown has finished; the result screen then
            // gets the score earned so far.
            Toast.makeText(Exercise10Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Exercise10Activity.this, HasilExercise14Activity.class );
            intent.putExtra("key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
        // Runs on every branch, after the question has been filled in or the result screen has
        // been started.
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the shared quiz layout, so each id looked up below must exist in it.
        setContentView(R.layout.activity_exercise01);

        questionText = (TextView) findViewById(R.id.soal);
        timerText = (TextView) findViewById(R.id.timer);
        optionA = (Button) findViewById(R.id.pilihanA);
        optionB = (Button) findViewById(R.id.pilihanB);
        optionC = (Button) findViewById(R.id.pilihanC);
        optionD = (Button) findViewById(R.id.pilihanD);
        scoreText = (TextView) findViewById(R.id.poin);
        numberText=(TextView) findViewById(R.id.nomor);

        // Any failure while building or loading the banner is printed and ignored, so the quiz
        // still starts without an ad.
        try{

            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
            // Create an ad.
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id comes from AesCipherHelper.decrypt applied to the banner_id string resource.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest.Builder adRequestbuilder = new AdRequest.Builder();
            adView.loadAd(adRequestbuilder.build());
            // Add the AdView to the view hierarchy.
            adContainer.addView(adView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        catch(Exception e){
            e.printStackTrace();
        }

        // 300000 ms with a 1000 ms interval gives a five-minute countdown that refreshes the timer
        // label about once a second.
        CountDownTimer mCountDownTimer = new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into hours, leftover minutes and leftover
                // seconds. Example: 125000 ms gives 0 hours, 2 minutes (2 - 0) and 5 seconds (125
                // - 120), shown as "00:02:05".
                timerText.setText(""+String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                ));
            }

            @Override
            public void onFinish() {
                // Only records the expiry; nextQuestion acts on it.
                timerActive=0;

            }
        };
        mCountDownTimer.start();

        // Runs after the timer starts and before the listeners are set. It shows question 1 and
        // sets correctAnswer, which the handlers need for their first switch.
        nextQuestion();
        // All four handlers follow one pattern. The answered flag lets only the first tap count,
        // and questionIndex moves forward. The switch on correctAnswer then either adds a point
        // and plays the correct sound, or marks this button wrong, marks the key's button right
        // and plays the failure sound.
        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(answered==0){
                    answered=1;
                    // Raised before the sound plays, so nextQuestion, called when the sound ends,
                    // reads the following entry.
                    questionIndex=questionIndex+1;
                    // Example: the fourth question's key is "B", so tapping A adds to wrongCount,
                    // marks A wrong and B right, and leaves score unchanged.
                    switch(correctAnswer){
                        case "A":
                            correctCount=correctCount+1;
                            playCorrectSound(Exercise10Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            score=score+pointsPerAnswer;
                            break;
                        case "B":
                            wrongCount=wrongCount+1;
                            playWrongSound(Exercise10Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount=wrongCount+1;
                            playWrongSound(Exercise10Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount=wrongCount+1;
                            playWrongSound(Exercise10Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }

                }

            }
        });

        // Same as the option A handler with B as the tapped button; only case "B" adds
        // pointsPerAnswer to score.
        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(answered==0){
                    answered=1;
                    questionIndex=questionIndex+1;
                    switch(correctAnswer){
                        case "A":
                            wrongCount=wrongCount+1;
                            playWrongSound(Exercise10Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount=correctCount+1;
                            playCorrectSound(Exercise10Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score=score+pointsPerAnswer;
                            break;
                        case "C":
                            wrongCount=wrongCount+1;
                            playWrongSound(Exercise10Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount=wrongCount+1;
                            playWrongSound(Exercise10Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }

                }

            }
        });

        // Same grading for option C. Case "C" scores, and every other key marks C wrong and
        // highlights the key's button.
        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(answered==0){
                    answered=1;
                    questionIndex=questionIndex+1;
                    switch(correctAnswer){
                        case "A":
                            wrongCount=wrongCount+1;
                            playWrongSound(Exercise10Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount=wrongCount+1;
                            playWrongSound(Exercise10Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount=correctCount+1;
                            playCorrectSound(Exercise10Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score=score+pointsPerAnswer;
                            break;
                        case "D":
                            wrongCount=wrongCount+1;
                            playWrongSound(Exercise10Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }

                }

            }
        });

        // Same grading for option D. None of the current answer keys is "D", so in this quiz a tap
        // here always counts as wrong.
        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(answered==0){
                    answered=1;
                    questionIndex=questionIndex+1;
                    switch(correctAnswer){
                        case "A":
                            wrongCount=wrongCount+1;
                            playWrongSound(Exercise10Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount=wrongCount+1;
                            playWrongSound(Exercise10Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount=wrongCount+1;
                            playWrongSound(Exercise10Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount=correctCount+1;
                            playCorrectSound(Exercise10Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score=score+pointsPerAnswer;
                            break;

                    }

                }

            }
        });



    }
}
