/*
 * Runs a ten-question, four-option quiz with a five-minute countdown, and places a banner ad and
 * an interstitial ad. onCreate binds the views, loads the ads, starts the timer and calls
 * showNextQuestion once. After that, each button tap grades the current row against answerKeys,
 * colours the buttons and plays a clip; the clip's completion callback calls showNextQuestion
 * again. The five string arrays are parallel and indexed by questionIndex, which the tap handlers
 * advance. When ten questions are done, or timeActive has dropped to 0, the score is passed as a
 * string extra to HasilTenses10Activity and this activity finishes.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class LatihanTenses10Activity extends AppCompatActivity {

    /**
     * These views are only bound in onCreate, so showNextQuestion must not run before that
     * binding.
     */
    TextView questionView, timerView, pointsView, numberView;
    Button optionA, optionB, optionC, optionD;
    /**
     * Holds one of "A" to "D", taken from answerKeys in showNextQuestion and matched by every
     * button's switch; any other value matches no case, so no clip plays and nothing calls
     * showNextQuestion.
     */
    private String correctAnswer;
    /**
     * Holds the clip currently playing; each completion callback releases it and sets the field
     * back to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * answered is a 0/1 gate so only the first tap on a question counts; questionNumber is the
     * 1-based count of screens shown; timeActive stays 1 until the countdown's onFinish sets it to
     * 0.
     */
    private int questionIndex=0, questionNumber=0, answered=0, correctCount=0, wrongCount = 0, timeActive=1;

    //Question List
    String[] questions = {
            "\tWe \u2026\u2026.. him tomorrow\t",
            "\tI \u2026\u2026 English 2 next semester\t",
            "\tAt seven o\u2019clock tomorrow, You \u2026\u2026.. on the beach.\t",
            "\tAt three o\u2019clock tomorrow. I \u2026\u2026. In my office.\t",
            "\tApakah kata kerja yang digunakan pada future continuous tense ?\t",
            "\t\u2026\u2026\u2026 your concert next Friday?\t",
            "\tI \u2026\u2026.. at the pub tomorrow morning\t",
            "\tTomorrow morning we \u2026\u2026\t",
            "\tHe \u2026\u2026 to music\t",
            "\tI \u2026\u2026.. a book tomorrow morning\t",
    };
    String[] optionATexts = {
            "\tWill be meeting\t",
            "\tWill be taking\t",
            "\tWill be lying\t",
            "\tWill working\t",
            "\tV3\t",
            "\tWill be they attending\t",
            "\tWill be not drinking\t",
            "\tWill be work\t",
            "\tWill be listen\t",
            "\tWill reading be\t",
    };
    String[] optionBTexts = {
            "\tWill be meet\t",
            "\tWill taking\t",
            "\tWill lying\t",
            "\tWill be working\t",
            "\tV-ing\t",
            "\tWill they be attending\t",
            "\tWill not be drinking\t",
            "\tWill be working\t",
            "\tWill be listening\t",
            "\tWill be reading\t",
    };
    String[] optionCTexts = {
            "\tMeet\t",
            "\tWill\t",
            "\tWill\t",
            "\tWorking\t",
            "\tV2-Ing\t",
            "\twill\t",
            "\tdrinking \t",
            "\tWill\t",
            "\tare\t",
            "\treading \t",
    };
    String[] optionDTexts = {
            "\tWill\t",
            "\tTalking\t",
            "\tLying \t",
            "\tWill\t",
            "\tV3-ing \t",
            "\tattending \t",
            "\twill \t",
            "\tWorking\t",
            "\tam\t",
            "\twill\t",
    };
    /**
     * Each letter names the option array holding the right answer for the same row, so all five
     * arrays must stay aligned and hold at least ten rows, because showNextQuestion reads rows 0
     * to 9.
     */
    String[] answerKeys = {
            "A",
            "A",
            "A",
            "B",
            "B",
            "B",
            "B",
            "B",
            "B",
            "B",
    };
    /**
     * One point per correct tap, so with ten questions the score handed to the result screen
     * ranges from 0 to 10.
     */
    private int pointsPerAnswer=1, score=0;

    /**
     * Plays the benar clip through the application context, and only when it ends moves to the
     * next question, so the coloured buttons stay visible for the clip's length.
     */
    public void playCorrectSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(this.getApplicationContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing here frees the player before the next tap creates a new one and
                // overwrites the field.
                mediaPlayer.release();
                mediaPlayer = null;
                showNextQuestion();
            }
        });
    }

    /**
     * Same flow as playCorrectSound but with the failed clip; both paths end in showNextQuestion,
     * so a wrong answer advances the quiz exactly as a right one does.
     */
    public void playWrongSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(this.getApplicationContext(), R.raw.failed);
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
     * Shows the row at questionIndex or ends the quiz. The first call from onCreate shows No. 1
     * with row 0; each tap then raises questionIndex before the clip ends. The tenth answer leaves
     * questionIndex at 10 and makes questionNumber 11 here, which leads to the result screen.
     */
    public void showNextQuestion(){
        questionNumber++;
        // Resets the gate so the buttons accept one new tap.
        answered=0;
        numberView.setText("No. "+questionNumber);
        pointsView.setText(String.valueOf(score));
        // The time check comes first, so an expired timer ends the quiz at the next advance even
        // if questions remain.
        if(timeActive==1){
            // questionNumber runs 1 to 10 here, matching the ten rows; at 11 the quiz is over.
            if(questionNumber < 11){
                // trim drops the tab padding around every entry before Html.fromHtml renders the
                // text.
                questionView.setText(Html.fromHtml(questions[questionIndex].trim()));
                optionA.setText(Html.fromHtml("A. "+optionATexts[questionIndex].trim()));
                optionB.setText(Html.fromHtml("B. "+optionBTexts[questionIndex].trim()));
                optionC.setText(Html.fromHtml("C. "+optionCTexts[questionIndex].trim()));
                optionD.setText(Html.fromHtml("D. "+optionDTexts[questionIndex].trim()));
                correctAnswer = answerKeys[questionIndex].trim();
                // Clears the rounded_benar and rounded_salah marks left on the buttons by the
                // previous answer.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // Hands the score as a string under the key panduanbahasainggris.key_message, then
                // finishes so Back does not return to a finished quiz.
                Intent intent=new Intent(this,HasilTenses10Activity.class);
                intent.putExtra("panduanbahasainggris.key_message",String.valueOf(score));
                startActivity(intent);
                finish();
            }
        } else {
            // The timeout path shows a toast, then does the same score hand-off as a completed
            // quiz.
            Toast.makeText(this,"Waktu Habis",Toast.LENGTH_LONG).show();
            Intent intent=new Intent(this,HasilTenses10Activity.class);
            intent.putExtra("panduanbahasainggris.key_message",String.valueOf(score));
            startActivity(intent);
            finish();
        }
        // These run on every path, including after finish has been called.
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);


    }

    InterstitialAd interstitialAd;

    /**
     * The interstitial's unit id comes from decrypting the banner_id string resource with
     * interstitialKey. Any exception from decryption or setup is printed and swallowed, which
     * leaves the interstitial without an id and with no load request.
     */
    public void initAds() {
        interstitialAd = new InterstitialAd(this);
        try {
            String interstitialAdUnitId = new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id));
            interstitialAd.setAdUnitId(interstitialAdUnitId);
            loadAdRequest();
        }catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Sends a default request; interstitialAd must already be assigned, which initAds does before
     * calling this.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }


    @Override
    public void onBackPressed() {
        // super already finishes the activity by default, so the extra finish call only repeats
        // that request.
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        // Ads are set up before the quiz views are bound; failures in either ad block are caught,
        // so the quiz still starts.
        initAds();

        // The banner decrypts the same banner_id resource but with bannerKey, then fills the
        // adView container at full width with content height.
        try {
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView_body = new AdView(this);
            mAdView_body.setAdSize(AdSize.BANNER);
            String bannerAdUnitId = new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id));
            mAdView_body.setAdUnitId(bannerAdUnitId);
            AdRequest adRequest_body = new AdRequest.Builder().build();
            mAdView_body.loadAd(adRequest_body);
            adContainer.addView(mAdView_body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception x) {
            x.printStackTrace();
        }

        // All six views must be bound before showNextQuestion runs below, since it writes to each
        // of them.
        questionView = (TextView) findViewById(R.id.soal);
        timerView = (TextView) findViewById(R.id.timer);
        optionA = (Button) findViewById(R.id.pilihanA);
        optionB = (Button) findViewById(R.id.pilihanB);
        optionC = (Button) findViewById(R.id.pilihanC);
        optionD = (Button) findViewById(R.id.pilihanD);
        pointsView = (TextView) findViewById(R.id.poin);
        numberView = (TextView) findViewById(R.id.nomor);

        // five-minute quiz timer; once it runs out the next question ends the quiz
        CountDownTimer countDownTimer = new CountDownTimer(300000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and leftover seconds, e.g. 125000
                // ms gives 0 h, 2 min and 125 - 120 = 5 s, shown as 00:02:05.
                timerView.setText(""+String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // Only sets the flag; the quiz ends when the next clip finishes and
                // showNextQuestion reads it, not at the moment time runs out.
                timeActive=0;
            }
        };
        countDownTimer.start();

        // Shows question 1, because questionNumber goes from 0 to 1 while questionIndex is still
        // 0.
        showNextQuestion();

        // All four listeners follow one pattern. On the first tap per question they close the gate
        // and advance questionIndex. On a match they add a point and play the benar clip; on a
        // miss they mark the tapped button rounded_salah and the key's button rounded_benar, then
        // play the failed clip.
        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(answered==0){
                    answered=1;
                    // questionIndex is advanced before the clip starts, so the completion callback
                    // shows the following row rather than repeating this one.
                    questionIndex = questionIndex+1;
                    switch (correctAnswer){
                        case "A" :
                        {
                            correctCount++;
                            playCorrectSound(LatihanTenses10Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            // score changes only on a match; a wrong answer leaves it unchanged
                            // rather than lowering it.
                            score+=pointsPerAnswer;
                            break;
                        }
                        case "B" : {
                            wrongCount++;
                            playWrongSound(LatihanTenses10Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "C" : {
                            wrongCount++;
                            playWrongSound(LatihanTenses10Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "D" : {
                            wrongCount++;
                            playWrongSound(LatihanTenses10Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                    }
                }
            }
        });

        // Same handling as option A, with B as the matching letter.
        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(answered==0){
                    answered=1;
                    questionIndex = questionIndex+1;
                    switch (correctAnswer){
                        case "A" : {
                            wrongCount++;
                            playWrongSound(LatihanTenses10Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "B" : {
                            correctCount++;
                            playCorrectSound(LatihanTenses10Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score+=pointsPerAnswer;
                            break;
                        }
                        case "C" : {
                            wrongCount++;
                            playWrongSound(LatihanTenses10Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "D" : {
                            wrongCount++;
                            playWrongSound(LatihanTenses10Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                    }
                }
            }
        });

        // Same handling as option A, with C as the matching letter.
        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(answered==0){
                    answered=1;
                    questionIndex = questionIndex+1;
                    switch (correctAnswer){
                        case "A" : {
                            wrongCount++;
                            playWrongSound(LatihanTenses10Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "B" : {
                            wrongCount++;
                            playWrongSound(LatihanTenses10Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "C" : {
                            correctCount++;
                            playCorrectSound(LatihanTenses10Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score+=pointsPerAnswer;
                            break;
                        }
                        case "D" : {
                            wrongCount++;
                            playWrongSound(LatihanTenses10Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                    }
                }
            }
        });

        // Same handling as option A, with D as the matching letter.
        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(answered==0){
                    answered=1;
                    questionIndex = questionIndex+1;
                    switch (correctAnswer){
                        case "A" : {
                            wrongCount++;
                            playWrongSound(LatihanTenses10Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "B" : {
                            wrongCount++;
                            playWrongSound(LatihanTenses10Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "C" : {
                            wrongCount++;
                            playWrongSound(LatihanTenses10Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "D" : {
                            correctCount++;
                            playCorrectSound(LatihanTenses10Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score+=pointsPerAnswer;
                            break;
                        }
                    }
                }
            }
        });

    }
}
