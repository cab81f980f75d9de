/*
 * Runs a timed 50-question multiple-choice quiz on one screen. onCreate sets up the views, the
 * ads, a 15-minute countdown and four answer-button listeners, then shows the first question. Each
 * click marks the chosen and correct buttons, updates the score and plays a sound. The sound's
 * completion callback calls showNextQuestion, so playback is what moves the quiz forward.
 * Questions, options and keys sit in five parallel arrays indexed by i, while questionCount drives
 * the number shown and the end check. When all questions are done or the timer has expired,
 * showAdThenResults shows an interstitial if one is loaded and opens the results screen with the
 * score.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * All state lives in instance fields shared by the click listeners, the sound callbacks and the
 * countdown, and all of them run on the main thread.
 */
public class Exercise28Activity extends AppCompatActivity {

    /**
     * Incremented at the start of each showNextQuestion, so it is 1 while the first question is on
     * screen and reaches 51 once all 50 have been answered.
     */
    private int questionCount = 0;
    /**
     * Set to 1 by the first click on a question and back to 0 in showNextQuestion. While it is 1,
     * every button listener ignores clicks, so only one answer is counted per question and only
     * one sound plays at a time.
     */
    private int answeredFlag = 0;
    /**
     * correctCount and wrongCount each go up once per answered question; score is the value sent
     * to the results screen.
     */
    private int correctCount = 0;
    private int wrongCount = 0;
    /**
     * Starts at 1 and is set to 0 by the countdown's onFinish. showNextQuestion checks it only
     * when advancing, so after time runs out the current question can still be answered and the
     * quiz ends at the next advance.
     */
    private int ya_tidak = 1;
    /**
     * Holds the trimmed key letter of the question on screen, which each click listener's switch
     * compares against "A" to "D".
     */
    private String correctAnswer;
    TextView soal;
    TextView timer;
    TextView poin;
    TextView nomor;
    Button pilihanA;
    Button pilihanB;
    Button pilihanC;
    Button pilihanD;
    /**
     * Shared by both sound methods. Each answer creates a new player here, and the completion
     * callback releases it and clears the field before moving on.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Created and loaded in onCreate through initInterstitialAd and checked only in
     * showAdThenResults.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Plays the correct-answer clip and holds showNextQuestion until playback completes, so the
     * marked buttons stay visible for the length of the clip.
     */
    public void playCorrectSound(Activity context) {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                // The player is released before advancing so its resources are freed, and the
                // field is nulled so no reference to the released player remains.
                mediaPlayer.release();
                mediaPlayer = null;
                showNextQuestion(); // code execute after finish sound
            }
        });
    }
    /**
     * Same flow as playCorrectSound but with the wrong-answer clip; the quiz still advances only
     * on completion.
     */
    public void playWrongSound(Activity context) {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
                mediaPlayer = null;
                showNextQuestion(); // code execute after finish sound
            }
        });
    }
    /**
     * Index into the five question arrays. Each click listener increments it before the sound
     * starts, so by the time showNextQuestion runs it already points at the next question. For
     * example, after the first answer i is 1 and questionCount becomes 2, which shows
     * questions[1].
     */
    private int i = 0;
    private int score = 0;
    /**
     * Points added per correct answer; with 50 questions and a value of 1, the final score ranges
     * from 0 to 50.
     */
    private int poin_benar = 1;
    /**
     * Parallel to answersA to answersD and keyAnswers: entry n of each array belongs to the same
     * question, so all five must keep the same length and order. Entries are wrapped in tabs that
     * showNextQuestion trims away, and they are rendered as HTML, so markup such as the underline
     * and line break in the last entry takes effect.
     */
    String questions[] = {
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
            "\tThey <u>are going to</u> come<br>\t"
    };
    String answersA[] ={
            "\tAm\t",
            "\tIs\t",
            "\tGuarantee\t",
            "\tanswer\t",
            "\tCry\t",
            "\tYes, I do\t",
            "\tDo not\t",
            "\tAre not go\t",
            "\tIs play\t",
            "\tIs sitting\t",
            "\tHas\t",
            "\tHas meet\t",
            "\tHave been learning\t",
            "\tHas been waiting\t",
            "\tWas\t",
            "\tI did\t",
            "\tWas watch\t",
            "\tWas sit\t",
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
            "\tbuy\t",
            "\twill speak\t",
            "\tWould be\t",
            "\tWill\t",
            "\tHave\t",
            "\tHad\t",
            "\tHave finished\t",
            "\tBeen playing\t",
            "\tBe\t",
            "\tWill\t",
            "\tWill\t",
            "\tHas\t",
            "\tHave\t",
            "\tSimple future\t",
            "\tSimple present\t",
            "\tSimple future\t",
            "\tSimple past future\t",
            "\tSimple past\t"
    };
    String answersB[] ={
            "\tIs\t",
            "\tAre\t",
            "\tGuard\t",
            "\tApologize\t",
            "\tDance\t",
            "\tYes, I am\t",
            "\tIs not\t",
            "\tIs not going\t",
            "\tAre playing\t",
            "\tDoes sit\t",
            "\tHave\t",
            "\tHave met\t",
            "\tHave you been learning\t",
            "\tHave been wait\t",
            "\tWere\t",
            "\tI did not\t",
            "\tWas watched\t",
            "\tWas sitting\t",
            "\tHad gone\t",
            "\tHad fall\t",
            "\tDriving had been\t",
            "\tHad walking not been\t",
            "\tAre going to\t",
            "\tAm going to\t",
            "\tWill be reading\t",
            "\tWill eating be\t",
            "\tWill have not completed\t",
            "\tTomorrow\t",
            "\tVerb I + ing\t",
            "\tliving\t",
            "\thave been waiting\t",
            "\tWill have been studying\t",
            "\twould buy\t",
            "\twould speak\t",
            "\tWould been\t",
            "\tWould\t",
            "\tHad\t",
            "\tHave be\t",
            "\tHave been finished\t",
            "\tPlaying\t",
            "\tAre\t",
            "\tHave\t",
            "\tWould\t",
            "\tHad\t",
            "\tHad be\t",
            "\tFuture continuous\t",
            "\tPresent continuous\t",
            "\tFuture continuous\t",
            "\tSimple present\t",
            "\tSimple present\t" };
    String answersC[] = {
            "\tAre\t",
            "\tWas\t",
            "\tGuess\t",
            "\tAchieve\t",
            "\tConfess\t",
            "\tNo, I am not\t",
            "\tAre not\t",
            "\tAre not going\t",
            "\tAm play\t",
            "\tAre sitting\t",
            "\tIs\t",
            "\tHave met\t",
            "\tHave been you learning\t",
            "\tHas been wait\t",
            "\tam\t",
            "\tNo\t",
            "\tWas watching\t",
            "\tWere sit\t",
            "\tAm\t",
            "\tAm\t",
            "\tHad been driving\t",
            "\tHad not been walking\t",
            "\tAm\t",
            "\tIs\t",
            "\treading \t",
            "\teating \t",
            "\tAm\t",
            "\tLast year\t",
            "\tVerb II + Ing\t",
            "\thave\t",
            "\thave\t",
            "\twill\t",
            "\tam buying\t",
            "\tspeaking\t",
            "\tWill be\t",
            "\tWill be\t",
            "\tWould have\t",
            "\tHave been\t",
            "\tHad finish\t",
            "\tPlay\t",
            "\tBeen\t",
            "\tWill have\t",
            "\tAm\t",
            "\tAre\t",
            "\tHas\t",
            "\tFuture perfect\t",
            "\tPresent perfect\t",
            "\tFuture perfect\t",
            "\tSimple future\t",
            "\tPresent perfect\t"
    };
    String answersD[] = {
            "\tWas\t",
            "\tWere\t",
            "\tGuide\t",
            "\tAdd\t",
            "\tConsider\t",
            "\tNo, I does not\t",
            "\tDoes not\t",
            "\tDoes not go\t",
            "\tNot play\t",
            "\tAm sitting\t",
            "\tAre\t",
            "\tHas met\t",
            "\tHas been you learning\t",
            "\tHave been waiting\t",
            "\tis \t",
            "\tYes\t",
            "\tWere watching\t",
            "\tWere sitting\t",
            "\tIs\t",
            "\tIs\t",
            "\tdriving\t",
            "\tWalking\t",
            "\tIs\t",
            "\tAm\t",
            "\twill\t",
            "\twill\t",
            "\tAre\t",
            "\tLast week\t",
            "\tVerb III + Ing\t",
            "\tbeen\t",
            "\tbeen\t",
            "\tare \t",
            "\tis buying\t",
            "\tspeak\t",
            "\tWill\t",
            "\tWouldn’t be\t",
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
            "\tSimple future\t"
    };
    /**
     * Each key is a letter wrapped in tabs, and after trim() it is exactly "A", "B", "C" or "D" to
     * match the listeners' switch cases. Any other value would match no case, so no sound would
     * play and the quiz would stay on that question.
     */
    String keyAnswers[] = {
            "\tB\t",
            "\tD\t",
            "\tD\t",
            "\tB\t",
            "\tD\t",
            "\tA\t",
            "\tD\t",
            "\tC\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tD\t",
            "\tB\t",
            "\tD\t",
            "\tB\t",
            "\tB\t",
            "\tC\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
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
            "\tD\t",
            "\tC\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tC\t",
            "\tD\t",
            "\tB\t",
            "\tD\t",
            "\tD\t",
            "\tA\t",
            "\tD\t",
            "\tB\t",
            "\tA\t",
            "\tD\t"
    };
    /**
     * Advances the quiz: bumps questionCount, reopens answering, refreshes the number and score
     * labels, then either fills in the question and options at index i or ends the quiz. It is
     * called once from onCreate and after that only from the sound completion callbacks.
     */
    public void showNextQuestion(){
        questionCount++;
        answeredFlag = 0;
        nomor.setText("No. "+questionCount);
        poin.setText(""+score);
        // The time check comes before the count check, so an expired timer ends the quiz even when
        // questions remain.
        if(ya_tidak == 1){
            // With 50 questions, counts 1 to 50 show questions[0] to questions[49]. At 51, i is 50
            // and the arrays are not read.
            if(questionCount<51){
                soal.setText(Html.fromHtml(questions[i].trim()));
                pilihanA.setText(Html.fromHtml("A. " + answersA[i].trim()));
                pilihanB.setText(Html.fromHtml("B. "+answersB[i].trim()));
                pilihanC.setText(Html.fromHtml("C. "+answersC[i].trim()));
                pilihanD.setText(Html.fromHtml("D. "+answersD[i].trim()));
                // Trimming turns a stored key such as "\tB\t" into "B" for the listeners' switch.
                correctAnswer = keyAnswers[i].trim();
                // Resetting all four backgrounds clears the correct and wrong marks left by the
                // previous answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            }
            else {
                // Reached when all 50 questions were answered before the countdown finished.
                showAdThenResults();
            }
        }
        else{
            // The toast appears before the results screen opens, and only when time ran out.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showAdThenResults();
        }
        // Runs on every path, including after the results screen has been requested.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    /**
     * Creates the interstitial, sets its ad unit ID from the helper's result for a string
     * resource, and starts loading. An exception anywhere in the try block is printed and
     * swallowed, which can leave the ad with no unit ID and no load request; isLoaded then stays
     * false and the results open without an ad.
     */
    public void initInterstitialAd(){
        mInterstitialAd = new InterstitialAd(this);
        try {
            String decryptedAdId = new AesCipherHelper().decrypt( new AesCipherHelper().interstitialKey, getString(R.string.banner_id) );
            mInterstitialAd.setAdUnitId( decryptedAdId );
            loadAdRequest();
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a new interstitial ad. It is called once at setup and again each time the results
     * screen is opened.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * If the interstitial is ready, the results screen opens only from the listener's onAdClosed() callback
     * after the ad. Otherwise the results open at once. Both paths send the score as a string
     * under "key_message" and then finish this screen.
     */
    public void showAdThenResults() {
        // If no ad has finished loading, for instance because loading failed or is still in
        // progress, the else branch opens the results at once.
        if ( mInterstitialAd.isLoaded() ) {
            mInterstitialAd.show();
            // The listener is attached after show() is called on the ad, so opening the results
            // relies on onAdClosed() firing after this point.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded(){

                }
                @Override
                public void onAdClosed(){
                    loadAdRequest();
                    // The score is sent as a String, not an int, under "key_message".
                    Intent intent = new Intent(Exercise28Activity.this, HasilExercise32Activity.class);
                    intent.putExtra("key_message", String.valueOf(score));
                    startActivity(intent);
                    // Finishing removes the quiz from the back stack, so pressing Back on the
                    // results screen does not return here.
                    finish();
                }
            });
        } else {
            loadAdRequest();
            // Same hand-off as in onAdClosed: the score goes as a String under "key_message".
            Intent intent = new Intent(Exercise28Activity.this, HasilExercise32Activity.class);
            intent.putExtra("key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views looked up below come from this layout, so setContentView must run before any
        // findViewById call.
        setContentView(R.layout.activity_exercise01);
        // Loading starts here so the interstitial has the whole quiz time to load before
        // showAdThenResults checks isLoaded.
        initInterstitialAd();
        soal = (TextView)findViewById(R.id.soal);
        timer = (TextView)findViewById(R.id.timer);
        pilihanA = (Button)findViewById(R.id.pilihanA);
        pilihanB = (Button)findViewById(R.id.pilihanB);
        pilihanC = (Button)findViewById(R.id.pilihanC);
        pilihanD = (Button)findViewById(R.id.pilihanD);
        poin = (TextView)findViewById(R.id.poin);
        nomor = (TextView)findViewById(R.id.nomor);
        //Starting AdMob
        try {
            // The banner is built in code and added to this container. Any exception in the block,
            // including one from the ID helper, is printed and the screen continues without a
            // banner.
            LinearLayout adview = ( LinearLayout ) findViewById( R.id.adView );
            AdView banner = new AdView( this );
            banner.setAdSize( AdSize.BANNER );
            String decryptedAdId = new AesCipherHelper().decrypt( new AesCipherHelper().bannerKey, getString(R.string.banner_id) );
            banner.setAdUnitId( decryptedAdId );
            AdRequest adRequestBanner = new AdRequest.Builder().build();
            banner.loadAd( adRequestBanner );
            adview.addView( banner, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        // 15*60*1000 = 900000 ms in total, with one tick every 1000 ms.
        CountDownTimer waktuQuiz = new CountDownTimer(15*60*1000, 1000) {
            public void onTick(long millis) {
                // Formats the remaining time as hours:minutes:seconds by subtracting the whole
                // larger units. For 61500 ms: hours 0, minutes 1 - 0 = 1, seconds 61 - 60 = 1,
                // which gives "00:01:01".
                timer.setText(""+String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millis),
                        TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(millis)),
                        TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millis))));
            }
            public void onFinish() {
                // Only clears the flag and advances nothing here, so the quiz ends the next time
                // showNextQuestion runs, after the player answers.
                ya_tidak = 0;
            }
        };
        // Started before the first question appears, so the full 15 minutes covers every question.
        waktuQuiz.start();
        // This first call moves questionCount from 0 to 1 and shows questions[0], since i is still
        // 0.
        showNextQuestion();
        //Jika pilihan A dipilih
        pilihanA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Blocks a second answer on the same question. The gate stays closed until the
                // sound finishes and showNextQuestion reopens it.
                if (answeredFlag == 0) {
                    answeredFlag = 1;
                    // Incremented before the sound so that showNextQuestion reads the next entry.
                    // correctAnswer still holds the current key for the switch below.
                    i++;

                    // A correct choice marks only the pressed button and adds poin_benar to score.
                    // A wrong choice marks the pressed button as wrong and the key's button as
                    // correct. For example, if the key is "C" and A is pressed, A gets the wrong
                    // style and C the correct one.
                    switch(correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound(Exercise28Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            score += poin_benar;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise28Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise28Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise28Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }

        });
        //Jika pilihan B dipilih
        pilihanB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same one-answer gate as in the A listener.
                if (answeredFlag == 0) {
                    answeredFlag = 1;
                    // Advanced before the sound for the same reason as in the A listener.
                    i++;

                    // Same marking rules as for A, with B as the pressed button.
                    switch(correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise28Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound(Exercise28Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            score += poin_benar;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise28Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise28Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }

        });
        //Jika pilihan C dipilih
        pilihanC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same one-answer gate as in the A listener.
                if (answeredFlag == 0) {
                    answeredFlag = 1;
                    // Advanced before the sound so the next showNextQuestion reads the following
                    // entry.
                    i++;

                    // Same marking rules as for A, with C as the pressed button.
                    switch(correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise28Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise28Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound(Exercise28Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            score += poin_benar;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise28Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }

        });
        //Jika pilihan D dipilih
        pilihanD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same one-answer gate as in the A listener.
                if (answeredFlag == 0) {
                    answeredFlag = 1;
                    // Advanced before the sound so the next showNextQuestion reads the following
                    // entry.
                    i++;

                    // Same marking rules as for A, with D as the pressed button. The order in
                    // which the two backgrounds are set differs by case but does not change the
                    // result, because they are different buttons.
                    switch(correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise28Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise28Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise28Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound(Exercise28Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            score += poin_benar;
                            break;
                    }
                }
            }

        });
    }
}
