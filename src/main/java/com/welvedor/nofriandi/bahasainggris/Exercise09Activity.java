/*
 * Runs a timed five-question multiple-choice quiz, then hands the score to a result screen.
 * onCreate binds the views, tries to attach a banner ad, starts a five-minute countdown and calls
 * loadNextQuestion for the first question before wiring the four option buttons. Each accepted
 * click locks further answers through answered, advances countertanya, colours the chosen and
 * correct buttons, updates score and plays a sound. The sound's completion listener then calls
 * loadNextQuestion, so the next question appears only after playback ends. The parallel arrays at
 * the end are read by the same index, and timeOut, set by the countdown, is checked only inside
 * loadNextQuestion.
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

public class Exercise09Activity extends AppCompatActivity {


    TextView questionText;
    TextView timerText;
    TextView scoreText;
    TextView numberText;
    Button optionAButton;
    Button optionBButton;
    Button optionCButton;
    Button optionDButton;

    /**
     * Trimmed key of the shown question, read from answerKeys and expected to be "A" to "D". The
     * click handlers switch on it, so a key with any other text matches no case: no sound plays
     * and loadNextQuestion is never reached for that question.
     */
    private String answerKey;

    /**
     * Player for the feedback sound now playing; assigned on each accepted answer and set back to
     * null in its completion listener after release.
     */
    private MediaPlayer mPlayer;
    /**
     * Index into the question, choice and key arrays. It is incremented on each accepted click
     * before the sound plays, so by the time loadNextQuestion runs it already points at the next
     * row.
     */
    private int countertanya = 0;
    /**
     * Shown question number, starting at 0 and raised by one per loadNextQuestion call; it runs
     * one ahead of countertanya, e.g. "No. 1" shows row 0.
     */
    private int nomerSoal = 0;
    /**
     * 0 while the current question accepts an answer, 1 after the first accepted tap;
     * loadNextQuestion resets it to 0.
     */
    private int answered = 0;
    private int rightAnswerCount = 0;
    private int wrongAnswerCount = 0;
    /**
     * 1 while the countdown runs; the timer's onFinish sets it to 0, which sends the next
     * loadNextQuestion call to the result screen.
     */
    private int timeOut = 1;
    private int scorePerCorrectAnswer = 1;
    /**
     * Grows by scorePerCorrectAnswer per right answer, so with 1 point and five questions it
     * ranges from 0 to 5.
     */
    private int score = 0;

    /**
     * Plays the "benar" sound, and only when playback completes does it release the player and
     * load the next question, so answering stays locked for the length of the sound.
     */
    public void bermainMusicBenar(Activity activity){
        //memutar music
        mPlayer = MediaPlayer.create(getBaseContext(),R.raw.benar);
        mPlayer.start();
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The player is released before the field is cleared and the quiz moves on, so it
                // is freed before the next answer creates a new one in mPlayer.
                mPlayer.release();
                mPlayer = null;
                loadNextQuestion();
            }
        });
    }

    /**
     * Same flow as bermainMusicBenar with the "failed" sound; both end in loadNextQuestion, so
     * right and wrong answers advance the quiz the same way.
     */
    public void bermainMusicSalah(Activity activity){
        //memutar music
        mPlayer = MediaPlayer.create(getBaseContext(),R.raw.failed);
        mPlayer.start();
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mPlayer.release();
                mPlayer = null;
                loadNextQuestion();
            }
        });
    }

    /**
     * Either shows the next question or ends the quiz. It raises nomerSoal and reopens answering,
     * then fills the question and options from row countertanya, or starts the result activity
     * with the score and finishes this one when nomerSoal reaches 6 or timeOut is 0.
     */
    public void loadNextQuestion() {

        nomerSoal = nomerSoal+1;
        answered = 0;
        numberText.setText("No. "+nomerSoal);
        scoreText.setText(String.valueOf(score));
        // Time running out is only acted on here, after the current answer's sound ends, not at
        // the moment the countdown reaches zero.
        if (timeOut == 1) {
            // nomerSoal values 1 to 5 show questions. After the fifth answer nomerSoal is 6 and
            // countertanya is 5, one past the last array index, so this check must come before any
            // array read.
            if (nomerSoal < 6) {
                // trim strips the tab characters around each entry before Html.fromHtml renders
                // the text.
                questionText.setText(Html.fromHtml(questions[countertanya].trim()));
                optionAButton.setText(Html.fromHtml("A. "+choicesA[countertanya].trim()));
                optionBButton.setText(Html.fromHtml("B. "+choicesB[countertanya].trim()));
                optionCButton.setText(Html.fromHtml("C. "+choicesC[countertanya].trim()));
                optionDButton.setText(Html.fromHtml("D. "+choicesD[countertanya].trim()));

                // Trimming turns "\tA\t" into "A" so it matches the case labels in the click
                // handlers.
                answerKey = answerKeys[countertanya].trim();
                // Resetting all four backgrounds clears the right and wrong colours left from the
                // previous answer.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                Intent intent = new Intent(this, HasilExercise13Activity.class);
                // The score is passed to the result screen as a string under "key_message".
                intent.putExtra("key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        } else {
            // Reached when the countdown has finished, whatever the question number; the score
            // earned so far is sent the same way as at the normal end.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent1 = new Intent(this, HasilExercise13Activity.class);
            intent1.putExtra("key_message", String.valueOf(score));
            startActivity(intent1);
            finish();
        }
        // Runs after either branch, so the buttons are enabled again for each new question.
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

        questionText = (TextView)findViewById(R.id.soal);
        timerText = (TextView)findViewById(R.id.timer);
        optionAButton = (Button)findViewById(R.id.pilihanA);
        optionBButton = (Button)findViewById(R.id.pilihanB);
        optionCButton = (Button)findViewById(R.id.pilihanC);
        optionDButton = (Button)findViewById(R.id.pilihanD);
        scoreText = (TextView)findViewById(R.id.poin);
        numberText = (TextView)findViewById(R.id.nomor);

        // Any exception during ad setup is printed and swallowed, so the countdown and quiz below
        // still start.
        try {
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            // the ad unit id resource is stored encoded and decoded here
            AesCipherHelper adConfig = new AesCipherHelper();
            AesCipherHelper adserverDecrypt = new AesCipherHelper();
            // Both the key material and the encoded string are handed to AesCipherHelper.decrypt. The
            // result becomes the ad unit id.
            String adserverKeymaterial = adConfig.bannerKey;
            String baseAdserverKey = getString(R.string.banner_id);
            String adserver = adserverDecrypt.decrypt(adserverKeymaterial, baseAdserverKey);

            adView.setAdUnitId(adserver);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The banner is appended to the LinearLayout found by R.id.adView, at full width and
            // its own height.
            layout.addView(adView, adParams);
        }catch (Exception e){
            e.printStackTrace();
        }

        // 300000 ms is five minutes, with a tick each 1000 ms.
        new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Shows hours, the minutes left after whole hours and the seconds left after whole
                // minutes, each as two digits; e.g. 299000 ms gives 0 h, 4 min, then 299 - 240 =
                // 59 s, shown as "00:04:59".
                timerText.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // Only flips the flag; the screen changes at the next loadNextQuestion call.
                timeOut = 0;
            }
        }.start();

        // Shows question 1: nomerSoal goes from 0 to 1 while countertanya is still 0.
        loadNextQuestion();

        // All four handlers follow one pattern and differ only in which letter counts as right for
        // their own button.
        optionAButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Only the first tap per question counts; further taps while the sound plays
                // change nothing.
                if (answered == 0) {
                    answered = 1;
                    // Advanced now so the loadNextQuestion call triggered when the sound ends
                    // reads the next row.
                    countertanya = countertanya+1;
                    switch (answerKey) {
                        // On a correct tap the chosen button gets the right colour and the score
                        // rises; in the other cases the chosen button gets the wrong colour and
                        // the button named by answerKey gets the right colour.
                        case "A":
                            rightAnswerCount = rightAnswerCount + 1;
                            bermainMusicBenar(Exercise09Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + scorePerCorrectAnswer;
                            break;
                        case "B":
                            wrongAnswerCount = wrongAnswerCount + 1;
                            bermainMusicSalah(Exercise09Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongAnswerCount = wrongAnswerCount + 1;
                            bermainMusicSalah(Exercise09Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongAnswerCount = wrongAnswerCount + 1;
                            bermainMusicSalah(Exercise09Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });

        // Same pattern for option B, where case "B" is the correct one.
        optionBButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (answered == 0) {
                    answered = 1;
                    countertanya = countertanya+1;
                    switch (answerKey) {
                        case "A":
                            wrongAnswerCount = wrongAnswerCount + 1;
                            bermainMusicSalah(Exercise09Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            rightAnswerCount = rightAnswerCount + 1;
                            bermainMusicBenar(Exercise09Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + scorePerCorrectAnswer;
                            break;
                        case "C":
                            wrongAnswerCount = wrongAnswerCount + 1;
                            bermainMusicSalah(Exercise09Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongAnswerCount = wrongAnswerCount + 1;
                            bermainMusicSalah(Exercise09Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Same pattern for option C, where case "C" is the correct one.
        optionCButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (answered == 0) {
                    answered = 1;
                    countertanya = countertanya+1;
                    switch (answerKey) {
                        case "A":
                            wrongAnswerCount = wrongAnswerCount + 1;
                            bermainMusicSalah(Exercise09Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongAnswerCount = wrongAnswerCount + 1;
                            bermainMusicSalah(Exercise09Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            rightAnswerCount = rightAnswerCount + 1;
                            bermainMusicBenar(Exercise09Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + scorePerCorrectAnswer;
                            break;
                        case "D":
                            wrongAnswerCount = wrongAnswerCount + 1;
                            bermainMusicSalah(Exercise09Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Same pattern for option D, where case "D" is the correct one.
        optionDButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (answered == 0) {
                    answered = 1;
                    countertanya = countertanya+1;
                    switch (answerKey) {
                        case "A":
                            wrongAnswerCount = wrongAnswerCount + 1;
                            bermainMusicSalah(Exercise09Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongAnswerCount = wrongAnswerCount + 1;
                            bermainMusicSalah(Exercise09Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongAnswerCount = wrongAnswerCount + 1;
                            bermainMusicSalah(Exercise09Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            rightAnswerCount = rightAnswerCount + 1;
                            bermainMusicBenar(Exercise09Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + scorePerCorrectAnswer;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Row i of questions, choicesA to choicesD and answerKeys form one question, so all six arrays
     * must keep the same order and at least five entries; entries beyond five are never shown
     * because loadNextQuestion stops at nomerSoal 6.
     */
    String[] questions = new String[]{
            "\tI promise I ……. Late\t",
            "\tYou …….. love Ben’s new house\t",
            "\tI ……. Study French next year.\t",
            "\tIn 2020 people ……. Buy more hybrid cars.\t",
            "\tLook at the clouds! It …… rain soon\t"
    };

    String[] choicesA = new String[]{
            "\tWill not be\t",
            "\tWill\t",
            "\tWill\t",
            "\tWill\t",
            "\tWill\t"
    };

    String[] choicesB = new String[]{
            "\tAm not going to be\t",
            "\tAre going to\t",
            "\tAm going to\t",
            "\tAre going to\t",
            "\tIs going to\t"
    };

    String[] choicesC = new String[]{
            "\tAre\t",
            "\tIs\t",
            "\tAre\t",
            "\tIs\t",
            "\tAre\t"
    };

    String[] choicesD = new String[]{
            "\tIs\t",
            "\tAm\t",
            "\tIs\t",
            "\tAm\t",
            "\tAm\t"
    };

    /**
     * Each entry names the column, A to D, holding the right choice for the question at the same
     * index; tabs are removed by trim before use.
     */
    String[] answerKeys = new String[]{
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t"
    };
}
