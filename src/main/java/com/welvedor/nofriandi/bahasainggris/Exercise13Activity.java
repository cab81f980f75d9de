/*
 * Runs a timed five-question multiple-choice grammar quiz and then hands the score to a results
 * screen. onCreate binds the views, loads a banner ad, starts a five-minute countdown and calls
 * nextQuestion to show the first question. Each option button checks the stored answer letter,
 * colours the buttons and plays a sound. When the sound finishes, its completion listener calls
 * nextQuestion again, so each question advances only after that audio ends. nextQuestion opens
 * HasilExercise17Activity with the score once questionNumber reaches 6, or on its first call after
 * the countdown has finished.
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

public class Exercise13Activity extends AppCompatActivity {

    /**
     * Bound once in onCreate; nextQuestion and the click listeners write to these views.
     */
    TextView questionView, timerView, scoreView, numberView;

    Button optionA, optionB, optionC, optionD;

    /**
     * Holds only the clip currently playing; the completion listener releases it and sets it back
     * to null.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Index into the five parallel arrays for the question on screen. A click increments it before
     * the sound finishes, so the later nextQuestion call reads the following entry.
     */
    private int questionIndex = 0;
    /**
     * One-based number shown to the user; nextQuestion increments it first, so the initial call
     * from onCreate shows "No. 1" for index 0.
     */
    private int questionNumber = 0;
    /**
     * 0 while a question is waiting for an answer and 1 once a button has been pressed. This
     * blocks a second tap from counting again or moving questionIndex twice before the sound ends.
     */
    private int answered = 0;
    private int correctCount = 0;
    private int wrongCount = 0;
    /**
     * Set to 0 by the countdown's onFinish. nextQuestion reads it only when it runs, so timing out
     * takes effect at the next question change.
     */
    private int timerActive = 1;

    //Bank isi soal dan pilihan jawaban

    String[] questions = {

            "\tIf we Lived in Jakarta, I \u2026.. Indonesian\t",
            "\tI would to go to market \u2026\u2026 but it was rain\t",
            "\tIf I had enough money, I \u2026\u2026 a big house\t",
            "\tShe promised she \u2026\u2026 me a new book\t",
            "\tIf we Weren\u2019t frinds, I \u2026\u2026. Angry with you.\t"

    };

    /**
     * choicesA through choicesD and answerKey are parallel to questions: entry i of each array
     * belongs to question i, so all five arrays must keep the same length and order.
     */
    String[] choicesA = {

            "\twill speak\t",
            "\tYesterday\t",
            "\tbuy\t",
            "\tWould give\t",
            "\twould \t"

    };


    String[] choicesB = {

            "\twould speak\t",
            "\tTomorrow\t",
            "\twould buy\t",
            "\tWill give\t",
            "\tare\t"

    };

    String[] choicesC = {

            "\tspeaking\t",
            "\tnext week\t",
            "\tam buying\t",
            "\tgive\t",
            "\tWill\t"

    };

    String[] choicesD = {

            "\tspeak\t",
            "\tnext month\t",
            "\tis buying\t",
            "\tis giving\t",
            "\twould be\t"

    };

    /**
     * Each key is trimmed to a single letter that the click listeners' switch statements compare
     * against "A" to "D".
     */
    String[] answerKey = {

            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tD\t"

    };

    /**
     * Current question's trimmed answer letter, set by nextQuestion and read by all four click
     * listeners.
     */
    private String answer;

    private int pointsPerAnswer = 1;
    private int score = 0;

    /**
     * Plays the correct-answer clip and moves to the next question once playback ends, not
     * immediately. The context parameter is not read; the player is created from getBaseContext().
     */
    public void playCorrectSound(Activity context){
        mediaPlayer =  MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener (new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // Releasing on completion frees the player before the field is overwritten by the
                // next click.
                mediaPlayer.release(); // Clean up when done
                mediaPlayer = null;
                nextQuestion();
            }
        });
    }


    /**
     * Same flow as playCorrectSound but with the failure clip.
     */
    public void playWrongSound(Activity context){
        mediaPlayer =  MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener (new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                mediaPlayer.release(); // Clean up when done
                mediaPlayer = null;
                nextQuestion();
            }
        });
    }

    /**
     * Resets the answer guard, then either fills the views from the arrays at questionIndex or
     * opens the results screen. Callers are onCreate and the two sound completion listeners.
     */
    public void nextQuestion(){

        questionNumber ++;
        answered = 0;
        
        // The number and score labels are updated before the end check, so they also change on the
        // call that finishes the quiz.
        numberView.setText("No. "+ questionNumber);
        scoreView.setText(String.valueOf(score));

        if (timerActive == 1){
            // With five questions, questionNumber reaches 6 on the call after the fifth answer.
            // Example: after the fifth click the sound ends, questionNumber goes from 5 to 6, and
            // the else branch runs.
            if(questionNumber < 6){


                // trim strips the surrounding tab characters from the array entries before
                // Html.fromHtml renders the text.
                questionView.setText(Html.fromHtml(questions [questionIndex].trim()));
                optionA.setText(Html.fromHtml("A. " + choicesA [questionIndex].trim()));
                optionB.setText(Html.fromHtml("B. " + choicesB [questionIndex].trim()));
                optionC.setText(Html.fromHtml("C. " + choicesC [questionIndex].trim()));
                optionD.setText(Html.fromHtml("D. " + choicesD [questionIndex].trim()));
                answer = answerKey[questionIndex].trim();

                // Restores all four buttons to the neutral background after the previous
                // question's correct/wrong highlighting.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);

            }else{
                // The score is passed as a string extra under "key_message"; finish removes the
                // quiz from the back stack.
                Intent intent = new Intent(this, HasilExercise17Activity.class);
                intent.putExtra("key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        }else  {
            // The time-up path sends the same score extra to the same results screen, after a
            // toast.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, HasilExercise17Activity.class);
            intent.putExtra("key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
        // These calls run on every path, including those that just called finish.
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);

    }


    /**
     * Back navigation closes the quiz; the countdown and any playing clip are not stopped here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity_exercise01 layout, so the view IDs below must exist in that layout.
        setContentView(R.layout.activity_exercise01);

        questionView = (TextView) findViewById(R.id.soal);
        timerView = (TextView) findViewById(R.id.timer);
        optionA = (Button)findViewById(R.id.pilihanA);
        optionB = (Button)findViewById(R.id.pilihanB);
        optionC = (Button)findViewById(R.id.pilihanC);
        optionD = (Button)findViewById(R.id.pilihanD);
        scoreView = (TextView) findViewById(R.id.poin);
        numberView = (TextView) findViewById(R.id.nomor);


        // Ad setup is wrapped in a try block so that a failure in layout lookup, decryption or
        // loading is only printed and the quiz still starts.
        try {
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is obtained by passing the banner_id string resource and
            // AesCipherHelper's bannerKey to its decrypt method.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest.Builder builder =
                    new AdRequest.Builder();
            adView.loadAd(builder.build());
            layout.addView(adView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }catch (Exception e){
            e.printStackTrace();
        }

        // Five minutes (1000 * 60 * 5 = 300000 ms), ticking once per second.
        new CountDownTimer(1000 * 60 * 5, 1000) {

            @Override
            public void onFinish() {
                timerActive = 0;
                // di panggil ketika timer sudah hitung mundur ke zero
            }

            // Formats the remaining time as hours:minutes:seconds by subtracting the whole larger
            // units. Example: 125000 ms gives 0 hours, 2 - 0 = 2 minutes, and 125 - 120 = 5
            // seconds, shown as "00:02:05".
            @Override
            public void onTick(long millisUntilFinished) {
                //show the amount of time still remaining

                timerView.setText("" + String.format("%02d:%02d:%02d",

                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

            }
        }.start();

        // Shows the first question; the listeners below are attached right after, within the same
        // onCreate call.
        nextQuestion();

        // Option A handler. On a correct answer it highlights A and adds pointsPerAnswer.
        // Otherwise it marks A as wrong and highlights the button named by answer. Either way the
        // sound's completion triggers the next question.
        optionA.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ignores taps until nextQuestion resets answered to 0.
                if(answered == 0){

                    answered=1;
                    // Advanced here, before the sound plays, so that nextQuestion in the
                    // completion listener shows the following question.
                    questionIndex ++;

                    switch (answer) {
                        case "A":
                            correctCount++;
                            playCorrectSound(Exercise13Activity.this);


                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            // The score is updated now, but scoreView shows it only when
                            // nextQuestion runs.
                            score = score + pointsPerAnswer;

                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise13Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise13Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise13Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);

                        default:
                            break;
                    }
                }
            }
        });

        // Option B handler, with the same guard, index advance and colouring pattern as option A,
        // where B is the chosen button.
        optionB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(answered == 0){
                    answered=1;
                    questionIndex ++;

                    switch (answer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise13Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "B":
                            correctCount ++;
                            playCorrectSound(Exercise13Activity.this);

                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;


                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise13Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise13Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);

                        default:
                            break;
                    }
                }
            }
        });


        // Option C handler, following the same pattern with C as the chosen button.
        optionC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(answered == 0){
                    answered=1;
                    questionIndex ++;

                    switch (answer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise13Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise13Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "C":
                            correctCount ++;
                            playCorrectSound(Exercise13Activity.this);

                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;

                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise13Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);

                        default:
                            break;
                    }
                }
            }
        });


        // Option D handler, following the same pattern with D as the chosen button.
        optionD.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(answered == 0){
                    answered=1;
                    questionIndex ++;

                    switch (answer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise13Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);

                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise13Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);


                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise13Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);


                            break;

                        case "D":
                            correctCount ++;
                            playCorrectSound(Exercise13Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;

                        default:
                            break;
                    }
                }
            }
        });

    }

}
