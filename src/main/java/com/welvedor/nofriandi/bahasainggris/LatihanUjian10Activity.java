/*
 * Runs a timed multiple-choice English grammar quiz on one Android screen, with a sound for each
 * right or wrong answer and with banner and interstitial ads. onCreate sets up the ads, binds the
 * views, starts a 15-minute countdown and shows the first question. Each option button's listener
 * grades the tap, colours the buttons and starts a sound. When the sound ends, its completion
 * callback calls nextQuestion, which shows the next entry from the parallel arrays or hands off to
 * showResultScreen. The callbacks share their state through fields: questionIndex, questionNumber,
 * the answered lock, score and the timeRunning flag set by the timer.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

import noftastudio.nofiandi.panduanbahasainggris.R;

//timed quiz, sounds, admob
public class LatihanUjian10Activity extends AppCompatActivity {

    /**
     * questionText and timerText are bound in onCreate. nextQuestion and the countdown both write
     * to these views, so neither may run before binding.
     */
    TextView questionText, timerText;
    Button optionA, optionB, optionC, optionD;
    TextView scoreText, numberText;
    //admob
    InterstitialAd interstitialAd;
    //sounds
    private MediaPlayer mediaPlayer;
    //quiz's attribute
    private int questionIndex = 0;
    /**
     * A 1-based number shown as "No. n", raised on every nextQuestion call. While a question is
     * shown it stays one above questionIndex: the first call gives number 1 with index 0, and
     * after one answer it is number 2 with index 1.
     */
    private int questionNumber = 0;
    /**
     * Answer lock. At 0 the current question still takes a tap; at 1 a tap has been graded. It
     * stays 1 while the sound plays and nextQuestion resets it, so taps during playback are
     * ignored.
     */
    private int answered = 0;
    /**
     * correctCount and wrongCount go up by one for each graded tap. Only score is passed on to the
     * result screen.
     */
    private int correctCount=0;
    private int wrongCount=0;
    /**
     * Letter of the right option for the question on screen. It comes from answerKeys with the
     * tabs trimmed, so "\tB\t" becomes "B", which the click handlers then match in their switch.
     */
    private String correctAnswer;

    /**
     * 1 while the countdown runs; onFinish sets it to 0. nextQuestion checks it on each call, so
     * the end of time takes effect at the next change of question, not at the moment the timer
     * ends.
     */
    private int timeRunning=1;

    //array of quiz's questions, options, and answer key
    String [] questions = {
            "\tMy name ……. Budi\t",
            "\tYou ……. Very busy last week\t",
            "\tMembimbing\t",
            "\tminta maaf\t",
            "\tMempertimbangkan\t",
            "\tDo you watch TV every night ?\t",
            "\tSoni ....... drink coffee but he drinks tea\t",
            "\tWe ……. The cinema tonight\t",
            "\tYou ....... Badminton tonight\t",
            "\tShe ....... Next to Paul now\t",
            "\tIt ……. Rained a lot\t",
            "\tShanty ……. A famous peson\t",
            "\tHow long …… English?\t",
            "\tI ……. For you since two o’clock\t",
            "\tLisa and Ana ……. at home\t",
            "\tDid you come to library ? no ……..\t",
            "\tSusi …… a film when she heard the noise\t",
            "\tI ……. In cafe when you called\t",
            "\tShe watched a video after the children …….. to bed.\t",
            "\tThe children collected the chestnuts that ….. from the tree\t",
            "\tHe ……. Less than an hour when he run out of petrol.\t",
            "\tI …….. for a long time, whe it suddenly began  to rain.\t",
            "\tWe …….. fly to Medan city in August.\t",
            "\tThey ……. Arrive at about 4 in the afternoon\t",
            "\tI …….. a book tomorrow morning\t",
            "\tYou …….. pizza soon.\t",
            "\tHe …….. the project by July.\t",
            "\twill have done my homework at this time ……\t",
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
            "\tBy 2005 will ……. In London for 14 years\t",
            "\tWill they ……. For 2 hours?\t",
            "\tBy the end of the term he …… for nine years\t",
            "\tIf I had enough money, I …… a big house\t",
            "\tIf we Lived in Jakarta, I ….. Indonesian\t",
            "\tYuanita …….. sleeping when her mother came last night\t",
            "\tShe had feeling that the show ….. taking place smoothy at 9 pm yesterday.\t",
            "\tWe ….. arrived on time if we walked faster\t",
            "\tI would ….. a rich man  if my company had won the tender\t",
            "\tIt was quarter pass ten Rudi would ……. His work\t",
            "\tRenol wouldn’t have …. Football since 9 o’clock\t",
            "\tRona and her sisters would have ….. living at their new house by the end of this month last year\t",
            "\tShe …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
            "\tI ….. have been listening to music for 15 minutes\t",
            "\tThey would ….. been working as a software programmer since 2014\t",
            "\tEdy and Yona wouldn’t ……. Learning English since 11 o’clock\t",
            "\tTenses yang digunakan untuk membicarakan suatu kejadian yang akan terjadi di masa yang akan datang.\t",
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang dimulai pada masa lampau dan masih berlanjut sampai sekarang.\t",
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang akan sedang berlansung dimasa yang akan datang.\t",
            "\tYesterday, I would go to school bu it was rain\t",
            "\tThey <u>are going to</u> come<br>\t",



                      };

    /**
     * optionsA to optionsD and answerKeys run parallel to questions, so entry i of each belongs to
     * question i. Every entry is padded with tabs that nextQuestion trims off. Questions and
     * options pass through Html.fromHtml, so markup such as the <u> and <br> in the last question
     * is rendered, not shown as text.
     */
    String [] optionsA = {"\tAm\t","\tIs\t","\tGuarantee\t","\tanswer\t","\tCry\t","\tYes, I do\t","\tDo not\t","\tAre not go\t",
            "\tIs play\t","\tIs sitting\t","\tHas\t","\tHas meet\t","\tHave been learning\t","\tHas been waiting\t","\tWas\t",
            "\tI did\t","\tWas watch\t","\tWas sit\t",
            "\tHad go\t",
            "\tHad fallen\t",
            "\tHad driving been\t",
            "\tHad been not walking\t",
            "\tWill\t",
            "\tWill\t",
            "\tWill reading be\t",
            "\tWill be eating\t",
            "\tWill not have completed\t",
            "\tYesterday\t",
            "\tVerb III\t",
            "\thave been living\t",
            "\tbeen waiting\t",
            "\t Will been have studying\t",
            "\tbuy\t", "\twill speak\t", "\tWould be\t", "\tWill\t",  "\tHave\t","\tHad\t",
            "\tHave finished\t","\tBeen playing\t",
            "\tBe\t",
            "\tWill\t",
            "\tWill\t",
            "\tHas\t",
            "\tHave\t","\tSimple future\t","\tSimple present\t","\tSimple future\t","\tSimple past future\t","\tSimple past\t"  };

    /**
     * Option B texts. An entry added or removed here moves every later question's B option out of
     * line.
     */
    String [] optionsB = {"\tIs\t","\tAre\t","\tGuard\t","\tApologize\t","\tDance\t","\tYes, I am\t","\tIs not\t","\tIs not going\t",
            "\tAre playing\t","\tDoes sit\t","\tHave\t","\tHave met\t","\tHave you been learning\t","\tHave been wait\t",
            "\tWere\t","\tI did not\t","\tWas watched\t","\tWas sitting\t",
            "\tHad gone\t",
            "\tHad fall\t",
            "\tDriving had been\t",
            "\tHad walking not been\t","\tAre going to\t","\tAm going to\t","\tWill be reading\t","\tWill eating be\t",
            "\tWill have not completed\t",
            "\tTomorrow\t","\tVerb I + ing\t",
            "\tliving\t",
            "\thave been waiting\t",
            "\tWill have been studying\t",
            "\twould buy\t","\twould speak\t","\tWould been\t","\tWould\t","\tHad\t","\tHave be\t",
            "\tHave been finished\t","\tPlaying\t","\tAre\t","\tHave\t","\tWould\t","\tHad\t","\tHad be\t","\tFuture continuous\t",
                "\tPresent continuous\t","\tFuture continuous\t","\tSimple present\t",
                "\tSimple present\t"};

    /**
     * Option C texts, aligned by index with questions.
     */
    String [] optionsC = {"\tAre\t","\tWas\t","\tGuess\t","\tAchieve\t","\tConfess\t","\tNo, I am not\t","\tAre not\t",
            "\tAre not going\t","\tAm play\t","\tAre sitting\t","\tIs\t","\tHave met\t","\tHave been you learning\t",
            "\tHas been wait\t","\tam\t","\tNo\t","\tWas watching\t","\tWere sit\t","\tAm\t","\tAm\t","\tHad been driving\t",
            "\tHad not been walking\t","\tAm\t","\tIs\t","\treading \t","\teating \t","\tAm\t","\tLast year\t",
            "\tVerb II + Ing\t","\thave\t","\thave\t","\twill\t","\tam buying\t","\tspeaking\t","\tWill be\t","\tWill be\t","\tWould have\t",
            "\tHave been\t","\tHad finish\t","\tPlay\t","\tBeen\t","\tWill have\t","\tAm\t","\tAre\t","\tHas\t",
            "\tFuture perfect\t","\tPresent perfect\t","\tFuture perfect\t","\tSimple future\t","\tPresent perfect\t"};

    /**
     * Option D texts, aligned by index with questions.
     */
    String [] optionsD = {"\tWas\t","\tWere\t","\tGuide\t","\tAdd\t","\tConsider\t","\tNo, I does not\t","\tDoes not\t","\tDoes not go\t",
            "\tNot play\t","\tAm sitting\t","\tAre\t","\tHas met\t","\tHas been you learning\t","\tHave been waiting\t",
            "\tis \t","\tYes\t","\tWere watching\t","\tWere sitting\t","\tIs\t","\tIs\t","\tdriving\t","\tWalking\t","\tIs\t","\tAm\t",
            "\twill\t","\twill\t","\tAre\t","\tLast week\t",
            "\tVerb III + Ing\t",
            "\tbeen\t","\tbeen\t","\tare \t","\tis buying\t","\tspeak\t","\tWill\t","\tWouldn’t be\t",
            "\tWould\t",
            "\tHave\t",
            "\tFinish\t",
            "\tBeen play\t",
            "\tWere\t",
            "\tWould have\t",
            "\tWould be\t",
            "\tHave\t",
            "\tHave been\t",
            "\tFuture perfect continuous\t",
            "\tPresent perfect continuous\t",
            "\tFuture perfect continuous\t",
            "\tFuture perfect\t",
            "\tSimple future\t",

                    };

    /**
     * Each key trims to one letter from A to D and must stay aligned with the option arrays. The
     * key alone decides which button turns green and whether score rises.
     */
    String [] answerKeys = {"\tB\t","\tD\t","\tD\t","\tB\t","\tD\t","\tA\t","\tD\t","\tC\t",
            "\tB\t","\tA\t","\tA\t","\tD\t","\tB\t","\tD\t","\tB\t","\tB\t","\tC\t","\tB\t","\tB\t","\tA\t",
            "\tC\t",
            "\tC\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tD\t", "\tC\t", "\tC\t", "\tA\t", "\tA\t", "\tC\t", "\tD\t", "\tB\t", "\tD\t", "\tD\t",
            "\tA\t",
            "\tD\t",
            "\tB\t",
            "\tA\t",
            "\tD\t"     };
    //end of array quiz's questions, options, and answer key

    //score default
    private int pointsPerCorrect = 1;
    /**
     * Running total, raised by pointsPerCorrect on each correct tap. nextQuestion shows it in
     * scoreText and it goes to the result screen as a string. With pointsPerCorrect at 1 it equals
     * the number of correct answers.
     */
    private int score = 0;

    //sound when answer is correct
    public void playCorrectSound(final Activity thisDialog){

        // The player is kept in the field so the completion callback can release it.
        // getBaseContext gives the context for loading the raw sound.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        // Moving on waits for playback to end. The callback releases the player, clears the field
        // and then calls nextQuestion, so the green and red buttons stay visible for the length of
        // the sound.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
                mediaPlayer = null;
                nextQuestion();
            }
        });

    }

    //sound when answer is wrong
    public void playWrongSound(final Activity thisDialog){
        // Same flow as playCorrectSound but with the failed sound: play it, then on completion
        // release the player and load the next question.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
                mediaPlayer = null;
                nextQuestion();
            }
        });
    }

    //load next question, or show the result when all are done or time is up
    public void nextQuestion(){
        // Raised before the range check, so the call that brings it to 51 shows the result instead
        // of a question. The first call, from onCreate, makes it 1.
        questionNumber++;
        // Unlocks the click handlers for the question about to be shown.
        answered = 0;
        numberText.setText("No. "+questionNumber);
        // The score label is refreshed here, not in the handlers, so a new point shows only after
        // the sound has finished.
        scoreText.setText(String.valueOf(score));

        // Time is checked first. Once the timer has set timeRunning to 0, the next call goes to
        // the result screen whatever the question number.
        if(timeRunning ==1){
            // Numbers 1 to 50 show a question, read at questionIndex, which the click handler has
            // already moved to the matching entry.
            if(questionNumber<51){
                questionText.setText(Html.fromHtml(
                        questions[questionIndex].trim()
                ));
                optionA.setText(Html.fromHtml("A. "+optionsA[questionIndex].trim()));
                optionB.setText(Html.fromHtml("B. "+optionsB[questionIndex].trim()));
                optionC.setText(Html.fromHtml("C. "+optionsC[questionIndex].trim()));
                optionD.setText(Html.fromHtml("D. "+optionsD[questionIndex].trim()));
                // Key for the question now on screen; the handlers compare the next tap against
                // it.
                correctAnswer = answerKeys[questionIndex].trim();
                // Resets all four buttons to the neutral background, clearing the green and red
                // marks from the last answer.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);
            }else{
                showResultScreen();
            }

        }else{
            // A long toast tells the player the countdown ran out before this call, just before
            // leaving for the result.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showResultScreen();
        }

        // The buttons are enabled on every path, including the paths that leave for the result
        // screen.
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);
    }

    //intestitial screens -------------------------------------------
    public void loadInterstitialAd() {
        // The ad object is created before the try. If decrypting the unit id throws, the object
        // exists but never loads, so isLoaded stays false and showResultScreen navigates directly.
        interstitialAd = new InterstitialAd(this);
        try{
            // The unit id is decrypted by AesCipherHelper from the banner_id string resource with
            // its interstitialKey. The banner in onCreate decrypts the same resource with
            // bannerKey.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey,getString(R.string.banner_id)));
            requestAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a default request and loads it into the current interstitialAd. Called once at start
     * and again just before leaving the quiz.
     */
    public void requestAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public void showResultScreen() {
        // If an ad is loaded, it is shown first. The listener is attached after show(), and
        // navigation happens only in its onAdClosed() callback. With no ad loaded, the app goes straight to
        // the result.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdClosed() {
                    // A new ad is requested before the hand-off to the result screen.
                    requestAd();
                    Intent intent = new Intent(LatihanUjian10Activity.this,HasilUjian10Activity.class);
                    // The score travels as a decimal string under this extra key, so a score of 37
                    // is sent as "37".
                    intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                    startActivity(intent);
                    // finish removes the quiz from the back stack, so Back from the result screen
                    // does not return to it.
                    finish();
                }
            });

        }else{
            // No ad is ready, so the same request and hand-off run at once, without waiting for a
            // close callback.
            requestAd();
            Intent intent = new Intent(LatihanUjian10Activity.this,HasilUjian10Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
    }



    //end of result screen
    //end of interstitial screens -----------------------------------

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Reuses the activity_latihan_satu layout, so every view id looked up below must exist in
        // that layout.
        setContentView(R.layout.activity_latihan_satu);

        //interstitial ads
        this.loadInterstitialAd();

        //banner ads
        try{
            // The whole banner setup sits in one try. A failure in the lookup, the decryption or
            // the load leaves the quiz running without a banner.
            LinearLayout bannerAds = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);

            adView.setAdSize(AdSize.BANNER);
            // Uses the same banner_id resource as the interstitial, decrypted here with bannerKey.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey,getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            bannerAds.addView(adView,new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
        } catch (Exception e) {
            // On failure the stack trace is printed, then each TextHolder's text and the bannerKey
            // go to the error log under one tag. The exception is not rethrown.
            e.printStackTrace();
            Log.e("cmchdfsdfn",new TextHolder1().text);
            Log.e("cmchdfsdfn",new TextHolder2().text);
            Log.e("cmchdfsdfn",new TextHolder3().text);
            Log.e("cmchdfsdfn",new TextHolder4().text);
            Log.e("cmchdfsdfn",new TextHolder5().text);
            Log.e("cmchdfsdfn",new TextHolder6().text);
            Log.e("cmchdfsdfn",new TextHolder7().text);
            Log.e("cmchdfsdfn",new TextHolder8().text);
            Log.e("cmchdfsdfn",new TextHolder9().text);
            Log.e("cmchdfsdfn",new TextHolder10().text);
            Log.e("cmchdfsdfn",new TextHolder11().text);
            Log.e("cmchdfsdfn",new TextHolder12().text);
            Log.e("cmchdfsdfn",new TextHolder13().text);
            Log.e("cmchdfsdfn",new TextHolder14().text);
            Log.e("cmchdfsdfn",new TextHolder15().text);
            Log.e("cmchdfsdfn",new TextHolder16().text);
            Log.e("cmchdfsdfn",new TextHolder17().text);
            Log.e("cmchdfsdfn",new TextHolder18().text);
            Log.e("cmchdfsdfn",new TextHolder19().text);
            Log.e("cmchdfsdfn",new TextHolder20().text);
            Log.e("cmchdfsdfn",new TextHolder21().text);
            Log.e("cmchdfsdfn",new TextHolder22().text);
            Log.e("cmchdfsdfn",new TextHolder23().text);
            Log.e("cmchdfsdfn",new TextHolder24().text);
            Log.e("cmchdfsdfn",new TextHolder25().text);
            Log.e("cmchdfsdfn",new TextHolder26().text);
            Log.e("cmchdfsdfn",new AesCipherHelper().bannerKey);
            Log.e("cmchdfsdfn",new TextHolder27().text);
            Log.e("cmchdfsdfn",new TextHolder28().text);
            Log.e("cmchdfsdfn",new TextHolder29().text);
            Log.e("cmchdfsdfn",new TextHolder30().text);
            Log.e("cmchdfsdfn",new TextHolder31().text);
            Log.e("cmchdfsdfn",new TextHolder32().text);
            Log.e("cmchdfsdfn",new TextHolder33().text);
            Log.e("cmchdfsdfn",new TextHolder34().text);
            Log.e("cmchdfsdfn",new TextHolder35().text);
            Log.e("cmchdfsdfn",new TextHolder36().text);
            Log.e("cmchdfsdfn",new TextHolder37().text);
            Log.e("cmchdfsdfn",new TextHolder38().text);
        }

        // Views are bound after ad setup but before the timer and the first nextQuestion, both of
        // which write to them.
        questionText=(TextView) findViewById(R.id.soal);
        timerText=(TextView) findViewById(R.id.timer);
        optionA=(Button) findViewById(R.id.pilihanA);
        optionB=(Button) findViewById(R.id.pilihanB);
        optionC=(Button) findViewById(R.id.pilihanC);
        optionD=(Button) findViewById(R.id.pilihanD);
        scoreText=(TextView) findViewById(R.id.poin);
        numberText=(TextView) findViewById(R.id.nomor);

        // 900000 ms is 15 minutes, with a tick every 1000 ms.
        new CountDownTimer(900000, 1000) { // adjust the milli seconds here

            public void onTick(long millisUntilFinished) {
                // Shows the remaining time as hh:mm:ss by taking whole hours away from the minutes
                // and whole minutes away from the seconds. For 754000 ms that is 0 h, then 12 min,
                // then 754 − 720 = 34 s, shown as 00:12:34.
                timerText.setText(""+String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

            }

            public void onFinish() {
                // Only sets the flag. Nothing on screen changes until nextQuestion runs again.
                timeRunning = 0;
            }
        }.start();


        // The first call shows question 1 from index 0 and sets correctAnswer before any click
        // handler can run.
        nextQuestion();

        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the first tap on a question is graded. The lock also blocks taps while the
                // sound is playing.
                if (answered == 0) {
                    answered = 1;
                    // The index moves on now, before the sound, so nextQuestion reads the next
                    // entry when playback ends.
                    questionIndex = questionIndex + 1;

                    // Every case plays a sound, and the end of that sound loads the next question.
                    // A key that matches no case plays no sound, so nextQuestion is not reached
                    // from this tap.
                    switch (correctAnswer) {

                        case "A":
                            correctCount = correctCount + 1;
                            playCorrectSound(LatihanUjian10Activity.this);
                            // A correct tap turns the tapped option green and adds
                            // pointsPerCorrect to score.
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;

                        case "B":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanUjian10Activity.this);
                            // On a miss the tapped button turns red and the keyed button green, so
                            // the player sees the right answer while the sound plays.
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanUjian10Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanUjian10Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default:

                    }
                }
            }

        });

        // Grades the same way as option A, with B as the tapped button. Case B scores; the other
        // cases mark B red and the keyed option green.
        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (answered == 0) {
                    answered = 1;
                    // The index is advanced before grading, as in the other handlers, so that
                    // nextQuestion lands on the next entry.
                    questionIndex = questionIndex + 1;


                    switch (correctAnswer) {

                        case "B":
                            correctCount = correctCount + 1;
                            playCorrectSound(LatihanUjian10Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;
                        case "A":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanUjian10Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanUjian10Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanUjian10Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default:

                    }
                }
            }

        });

        // Grades the same way with C as the tapped button: a match scores, and otherwise C turns
        // red and the keyed option green.
        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;

                    switch (correctAnswer) {

                        case "C":
                            correctCount = correctCount + 1;
                            playCorrectSound(LatihanUjian10Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;

                        case "A":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanUjian10Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanUjian10Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanUjian10Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default:

                    }
                }
            }

        });

        // Grades the same way with D as the tapped button: a match scores, and otherwise D turns
        // red and the keyed option green.
        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;

                    // Case D is the scoring case here. Cases A to C each count a wrong answer and
                    // mark the matching button green.
                    switch (correctAnswer) {

                        case "D":
                            correctCount = correctCount + 1;
                            playCorrectSound(LatihanUjian10Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;

                        case "A":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanUjian10Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanUjian10Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanUjian10Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default:

                    }
                }
            }

        });

    }
}
