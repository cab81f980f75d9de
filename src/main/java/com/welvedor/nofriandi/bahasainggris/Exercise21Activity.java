/*
 * Runs a timed multiple-choice English quiz on one screen: parallel string arrays hold each
 * question, its four options and its letter key, and nextQuestion copies the entry at
 * questionIndex into the views. onCreate binds the views, starts a banner ad and an interstitial
 * load, starts a countdown and shows the first question. Each option's click handler compares its
 * letter with correctAnswer, updates the counters and score, colors the buttons and plays a sound
 * whose completion callback calls nextQuestion. A click raises questionIndex and the sound's
 * completion raises questionNumber, so the two advance together. When questionNumber passes 50 or
 * the countdown has expired, closeWithAd hands the score to HasilExercise25Activity and finishes.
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
 * Each instance runs one pass through the quiz; the score leaves it only through the intent extra
 * written in closeWithAd.
 */
public class Exercise21Activity extends AppCompatActivity {

    //deklarasi variabel
    private String correctAnswer;
    /**
     * Shows the current question; the text goes through Html.fromHtml, so inline markup such as
     * the <u> tag in the last question renders as underlining.
     */
    TextView questionText;
    /**
     * Receives the remaining countdown time as HH:MM:SS on every tick.
     */
    TextView timerText;
    /**
     * Shows score, but only nextQuestion refreshes it, so a point earned by a click appears once
     * the sound finishes and the next question loads.
     */
    TextView scoreText;
    /**
     * Shows "No. " followed by questionNumber.
     */
    TextView numberText;
    /**
     * Four answer buttons: each shows its letter and a dot before the option text, gets
     * rounded_abcd again for each new question, and is recolored by the click handlers to show the
     * result.
     */
    Button optionA;
    Button optionB;
    Button optionC;
    Button optionD;
    /**
     * Created in loadInterstitialAd and read in closeWithAd; if setup threw, the object exists but
     * was never given a load request, so closeWithAd takes its direct path.
     */
    InterstitialAd interstitialAd;

    /**
     * Holds the player for the feedback sound that is playing; the completion callback releases it
     * and sets the field back to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Shared index into every question, option and key array; the click handler raises it before
     * the sound plays, so by the time nextQuestion runs it already points at the next entry.
     */
    private int questionIndex = 0;
    /**
     * One-based number shown to the user, raised in nextQuestion; after the n-th answer
     * questionIndex is n and this becomes n+1, so while a question is displayed it equals
     * questionIndex + 1.
     */
    private int questionNumber = 0;
    /**
     * 0 while the current question accepts an answer and 1 after a click; it stops a second tap
     * from raising questionIndex again or starting a second sound, and nextQuestion resets it.
     */
    private int answered = 0;
    /**
     * Raised by the click handlers alongside score; the value passed on to the result screen is
     * score, not these counters.
     */
    private int correctCount = 0;
    private int wrongCount = 0;
    /**
     * 1 while the countdown runs; onFinish sets it to 0, and nextQuestion checks it before showing
     * another question.
     */
    private int timerActive = 1;

    //Soal
    String[] questionTexts = new String[]
            {
                    "\tPast = \u2026\u2026\t",
                    "\tShe \u2026\u2026.. an english teacher\t",
                    "\tI \u2026\u2026. In the museum last week\t",
                    "\tMembandingkan\t",
                    "\tminta maaf\t",
                    "\tShe ....... sick\t",
                    "\tHe always ....... to the mosque\t",
                    "\tShe ....... Next to Paul now\t",
                    "\tThe teddy \u2026\u2026. Lemon at the moment\t",
                    "\tWe \u2026\u2026. The cinema tonight\t",
                    "\tKata kerja yang digunakan pada present perfect tense adalah\u2026\u2026\t",
                    "\tThey have \u2026\u2026. Since 2 hours ago\t",
                    "\tHas she been talking on the phone ?\t",
                    "\tMary \u2026\u2026 in England since 2007\t",
                    "\tWhere \u2026\u2026.. yours last month?\t",
                    "\tThe students \u2026\u2026. Very clever\t",
                    "\tAt 7 pm yesterday, we \u2026\u2026.. to music\t",
                    "\tAlan \u2026\u2026.. out of the window when he saw a ufo.\t",
                    "\tThe waiter bought a drink that I \u2026\u2026.\t",
                    "\tAfter Fred \u2026\u2026 his holiday in Italy he wanted to learn Italian.\t",
                    "\tI was really tired because I \u2026\u2026\t",
                    "\tHow long \u2026\u2026. English before she went to London.\t",
                    "\tI promise I \u2026\u2026. Late\t",
                    "\tThey \u2026\u2026 get a new car.\t",
                    "\tApakah kata kerja yang digunakan pada future continuous tense ?\t",
                    "\tAt 6 o\u2019clock Friday they \u2026\u2026.. the new song\t",
                    "\tYou \u2026\u2026. The book before the next class\t",
                    "\t\u2026\u2026. This by 6 o\u2019clock\t",
                    "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
                    "\tBy 2005 will \u2026\u2026. In London for 14 years\t",
                    "\tBy the end of the month Will you \u2026\u2026 in this town for ten years\t",
                    "\tYou Will have  \u2026\u2026 TV all the time\t",
                    "\tIf I had enough money, I \u2026\u2026 a big house\t",
                    "\tIf we Lived in Jakarta, I \u2026.. Indonesian\t",
                    "\tYuanita \u2026\u2026.. sleeping when her mother came last night\t",
                    "\tShe had feeling that the show \u2026.. taking place smoothy at 9 pm yesterday.\t",
                    "\tHe would \u2026. Passed the examination if she had learned hard\t",
                    "\tShanty would have \u2026. a delicious chicken if the gas of her stove had not run out\t",
                    "\tIf the car had not crashed, I would \u2026. missed my flight\t",
                    "\tThey would have \u2026\u2026. His homework for a week on Friday\t",
                    "\tThey would \u2026\u2026. English grammar for two years by the end of last month\t",
                    "\tShe \u2026\u2026 been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
                    "\tI \u2026.. have been listening to music for 15 minutes\t",
                    "\tThey would \u2026.. been working as a software programmer since 2014\t",
                    "\tShe would have been \u2026..  TV for about two hours by 9 o\u2019clock\t",
                    "\tTenses yang digunakan untuk menyatakan suatu kajadian yang terjadi pada masa lampau.\t",
                    "\tTenses yang digunakan untuk menyatakan peristiwa yang sedang terjadi di masa lampau.\t",
                    "\tTenses yang digunakan untuk menyatakan suatu aksi yang sedang terjadi\t",
                    "\tTenses yang digunakan untuk menyatakan suatu aktivitas yang akan sudah selesai dimasa yang akan datang.\t",
                    "\tI <u>did not go</u> to germany last year\t",
    };

    //option a
    String[] choiceATexts = new String[]
            {
                    "\tLampau\t",
                    "\tAm\t",
                    "\tIs\t",
                    "\tCompare\t",
                    "\tanswer\t",
                    "\tDoes\t",
                    "\tGo\t",
                    "\tIs sitting\t",
                    "\tAre drinking\t",
                    "\tAre not go\t",
                    "\tVerb 1\t",
                    "\tGoing\t",
                    "\tYes, she have\t",
                    "\tHas live\t",
                    "\tDid spend you\t",
                    "\tWas\t",
                    "\tWas listen\t",
                    "\tWas look\t",
                    "\tHad ordered not\t",
                    "\tHad spend\t",
                    "\tHad been studied\t",
                    "\tHad she been learning\t",
                    "\tWill not be\t",
                    "\tWill\t",
                    "\tV3\t",
                    "\tWill be singing\t",
                    "\tWill have read\t",
                    "\tShall have finished\t",
                    "\tVerb III\t",
                    "\thave been living\t",
                    "\thave been living\t",
                    "\tbeen watching\t",
                    "\tbuy\t",
                    "\twill speak\t",
                    "\tWould be\t",
                    "\tWill\t",
                    "\tHave\t",
                    "\tCooking\t",
                    "\tHave not\t",
                    "\tDoing\t",
                    "\tHad been learning\t",
                    "\tWill\t",
                    "\tWill\t",
                    "\tHas\t",
                    "\tTo watch\t",
                    "\tSimple past\t",
                    "\tSimple past\t",
                    "\tSimple present\t",
                    "\tSimple future\t",
                    "\tSimple past\t",
            };

    //option b
    String[] choiceBTexts = new String[]
            {
                    "\tAkan datang\t",
                    "\tIs\t",
                    "\tAre\t",
                    "\tConcern\t",
                    "\tApologize\t",
                    "\tIs\t",
                    "\tDoes\t",
                    "\tDoes sit\t",
                    "\tIs drinking\t",
                    "\tIs not going\t",
                    "\tVerb 2\t",
                    "\tGo\t",
                    "\tYes, she haven\u2019t\t",
                    "\tHas been live\t",
                    "\tDid you spend\t",
                    "\tWere\t",
                    "\tWere listened\t",
                    "\tWere look\t",
                    "\tHad not ordered\t",
                    "\tHad spent\t",
                    "\tHad been studying\t",
                    "\tHad been she learning\t",
                    "\tAm not going to be\t",
                    "\tAre going to\t",
                    "\tV-ing\t",
                    "\tWill singing\t",
                    "\tWill have reading\t",
                    "\tWill have finish\t",
                    "\tVerb I + ing\t",
                    "\tliving\t",
                    "\tbeen\t",
                    "\tbeen\t",
                    "\twould buy\t",
                    "\twould speak\t",
                    "\tWould been\t",
                    "\tWould\t",
                    "\tHas\t",
                    "\tCook\t",
                    "\tHad\t",
                    "\tBeen doing\t",
                    "\tHave been learning\t",
                    "\tHave\t",
                    "\tWould\t",
                    "\tHad\t",
                    "\tWatched\t",
                    "\tPast continuous\t",
                    "\tPast continuous\t",
                    "\tPresent continuous\t",
                    "\tFuture continuous\t",
                    "\tSimple present\t",
            };

    //option c
    String[] choiceCTexts = new String[]
            {
                    "\tSekarang\t",
                    "\tAre\t",
                    "\tWas\t",
                    "\tConfess\t",
                    "\tAchieve\t",
                    "\tAm\t",
                    "\tGoes\t",
                    "\tAre sitting\t",
                    "\tAm drinking\t",
                    "\tAre not going\t",
                    "\tVerb 3\t",
                    "\tWent\t",
                    "\tYes, she has\t",
                    "\tHas been living\t",
                    "\tDoes you spend\t",
                    "\tAm\t",
                    "\tWas listened\t",
                    "\tWas looking\t",
                    "\tare\t",
                    "\tHad\t",
                    "\tHad studying been\t",
                    "\tHad she learning been\t",
                    "\tAre\t",
                    "\tIs\t",
                    "\tV2-Ing\t",
                    "\tWill\t",
                    "\tWill\t",
                    "\tAm\t",
                    "\tVerb II + Ing\t",
                    "\thave\t",
                    "\tLiving been\t",
                    "\tbe watching\t",
                    "\tam buying\t",
                    "\tspeaking\t",
                    "\tWill be\t",
                    "\tWill be\t",
                    "\tWas\t",
                    "\tCooked\t",
                    "\tHad not\t",
                    "\tBeen done\t",
                    "\tBeen learning\t",
                    "\tWill have\t",
                    "\tAm\t",
                    "\tAre\t",
                    "\tBe watching\t",
                    "\tPast perfect\t",
                    "\tPast perfect\t",
                    "\tPresent perfect\t",
                    "\tFuture perfect\t",
                    "\tPresent perfect\t",
            };

    //option d
    String[] choiceDTexts = new String[]
            {
                    "\tSaat ini\t",
                    "\tWere\t",
                    "\tWere\t",
                    "\tCrawl\t",
                    "\tAdd\t",
                    "\tAre\t",
                    "\tDo\t",
                    "\tAm sitting\t",
                    "\tIs drink\t",
                    "\tDoes not go\t",
                    "\tDo\t",
                    "\tGone\t",
                    "\tYes, she hasn\u2019t\t",
                    "\tHave been living\t",
                    "\tare you spend \t",
                    "\tIs\t",
                    "\tWere listening\t",
                    "\tWere looking\t",
                    "\tIs\t",
                    "\tSpent\t",
                    "\tStudying\t",
                    "\tlearning \t",
                    "\tIs\t",
                    "\tAm\t",
                    "\tV3-ing \t",
                    "\tAm\t",
                    "\tHave\t",
                    "\tYou\t",
                    "\tVerb III + Ing\t",
                    "\tbeen\t",
                    "\tAre\t",
                    "\tare \t",
                    "\tis buying\t",
                    "\tspeak\t",
                    "\tWill\t",
                    "\tWouldn\u2019t be\t",
                    "\tBeen\t",
                    "\tbe cooked\t",
                    "\tNot have\t",
                    "\tDo\t",
                    "\tLearning\t",
                    "\tWould have\t",
                    "\tWould be\t",
                    "\tHave\t",
                    "\tWatching\t",
                    "\tPast perfect continuous\t",
                    "\tPast perfect continuous\t",
                    "\tPresent perfect continuous\t",
                    "\tFuture perfect continuous\t",
                    "\tFuture continuous\t",
            };

    // answer key (A-D) for each question
    String[] answerKeys = new String[]
            {
                    "\tA\t",
                    "\tB\t",
                    "\tC\t",
                    "\tA\t",
                    "\tB\t",
                    "\tB\t",
                    "\tC\t",
                    "\tA\t",
                    "\tB\t",
                    "\tC\t",
                    "\tC\t",
                    "\tD\t",
                    "\tC\t",
                    "\tC\t",
                    "\tB\t",
                    "\tB\t",
                    "\tD\t",
                    "\tC\t",
                    "\tB\t",
                    "\tB\t",
                    "\tB\t",
                    "\tA\t",
                    "\tA\t",
                    "\tB\t",
                    "\tB\t",
                    "\tA\t",
                    "\tA\t",
                    "\tA\t",
                    "\tB\t",
                    "\tA\t",
                    "\tA\t",
                    "\tA\t",
                    "\tB\t",
                    "\tB\t",
                    "\tA\t",
                    "\tD\t",
                    "\tA\t",
                    "\tC\t",
                    "\tD\t",
                    "\tB\t",
                    "\tB\t",
                    "\tD\t",
                    "\tB\t",
                    "\tD\t",
                    "\tD\t",
                    "\tA\t",
                    "\tB\t",
                    "\tB\t",
                    "\tC\t",
                    "\tA\t",
            };

    /**
     * Added to score for each correct answer; at 1, score equals the number of right answers, so
     * 37 right gives "37".
     */
    private int pointsPerCorrect = 1;
    /**
     * Sent as a decimal string in the key_message extra by closeWithAd.
     */
    private int score = 0;

    //untuk fungsi soal jika benar
    public void playCorrectSound(Activity activity) {
        // A new player is created for each answer, and the next question appears only when this
        // clip completes, so the button colors stay visible for the length of the sound.
        mediaPlayer = MediaPlayer.create(getBaseContext(),R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing before nextQuestion frees this player before the next answer can
                // create another; nulling the field drops the reference to the released object.
                mediaPlayer.release();
                mediaPlayer = null;
                // After a correct answer the quiz advances only from here; the click handler has
                // already raised questionIndex.
                nextQuestion();
            }
        });
    }

    //untuk fungsi soal jika salah
    public void playWrongSound(Activity activity) {
        // Same flow as playCorrectSound but with R.raw.failed; both paths end in nextQuestion, so
        // right and wrong answers move the quiz on the same way.
        mediaPlayer = MediaPlayer.create(getBaseContext(),R.raw.failed);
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


    /**
     * Increments questionNumber and clears answered, then either loads the entry at questionIndex
     * into the views or ends the quiz; it is called once from onCreate and then after each
     * feedback sound.
     */
    public void nextQuestion() {

        questionNumber++;
        answered = 0;

        // The number and score are written before the end checks, so on the final call the screen
        // shows, for example, "No. 51" and the final score while closeWithAd runs.
        numberText.setText("No. " + questionNumber);
        scoreText.setText(String.valueOf(score));

        // The expired timer is acted on only here, so after the countdown ends the quiz closes
        // when the next answer's sound completes, not at the moment the timer reaches zero.
        if (timerActive == 1) {
            // questionNumber runs from 1 to 50 against indices 0 to 49; after the 50th answer it
            // becomes 51 and this branch ends the quiz instead of reading past the arrays.
            if (questionNumber < 51) {

                // Array entries carry leading and trailing tabs, which trim removes before the
                // text is rendered.
                questionText.setText(Html.fromHtml(questionTexts[questionIndex].trim()));
                optionA.setText(Html.fromHtml("A. " + choiceATexts[questionIndex].trim()));
                optionB.setText(Html.fromHtml("B. " + choiceBTexts[questionIndex].trim()));
                optionC.setText(Html.fromHtml("C. " + choiceCTexts[questionIndex].trim()));
                optionD.setText(Html.fromHtml("D. " + choiceDTexts[questionIndex].trim()));
                // Trimming lets the key match the "A" to "D" cases in the click handlers; an
                // untrimmed "\tA\t" would fall into their default branch.
                correctAnswer = answerKeys[questionIndex].trim();

                // Clears the colors left on the buttons by the previous answer.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);


            } else {
                closeWithAd();
            }
        } else{
            // Shows a long toast and then closes the same way as after the last question.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            closeWithAd();
        }
        // The buttons are enabled again on every path through this method, including the closing
        // ones.
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);
    }

    /**
     * Runs at the start of onCreate, so the interstitial has the whole quiz to load before
     * closeWithAd checks isLoaded.
     */
    public void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(this);
        try {
            // The ad unit id is the result of AesCipherHelper.decrypt on interstitialKey and the
            // banner_id string resource; any exception here skips loadAdRequest and only prints a
            // stack trace.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey,getString(R.string.banner_id)));
            loadAdRequest();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Builds a default AdRequest and loads it into interstitialAd, which must already exist;
     * loadInterstitialAd creates it before the first call.
     */
    public void loadAdRequest(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Opens the result screen with the score as a string under "key_message", then finishes this
     * activity. When interstitialAd.isLoaded() returns true, show() is called first and the move waits for
     * callback onAdClosed(). Otherwise it happens at once.
     */
    public void closeWithAd(){
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener is attached after show(); onAdLoaded is left empty, and onAdClosed does
            // all the navigation.
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                }
                @Override
                public void onAdClosed() {
                    // Requests another ad into the same instance before leaving for the result
                    // screen.
                    loadAdRequest();
                    Intent intent = new Intent(Exercise21Activity.this,HasilExercise25Activity.class);
                    intent.putExtra("key_message", String.valueOf(score));
                    startActivity(intent);
                    // Finishing removes the quiz from the back stack, so Back from the result
                    // screen does not come here.
                    finish();
                }
            });
        }
        else {
            // Same steps as onAdClosed, run at once when no ad is ready.
            loadAdRequest();
            Intent intent = new Intent(Exercise21Activity.this, HasilExercise25Activity.class);
            intent.putExtra("key_message", String.valueOf(score));
            startActivity(intent);
            finish();

        }
    }

    /**
     * Back leaves the quiz without opening the result screen, so no score is passed on.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses layout activity_exercise01, which must contain every id looked up below.
        setContentView(R.layout.activity_exercise01);

        // Started before the views are bound so the ad can load while the quiz is in use.
        loadInterstitialAd();

        // The views must be bound before nextQuestion runs, because it writes to all of them.
        questionText = (TextView) findViewById(R.id.soal);
        timerText = (TextView) findViewById(R.id.timer);
        optionA = (Button) findViewById(R.id.pilihanA);
        optionB = (Button) findViewById(R.id.pilihanB);
        optionC = (Button) findViewById(R.id.pilihanC);
        optionD = (Button) findViewById(R.id.pilihanD);
        scoreText = (TextView) findViewById(R.id.poin);
        numberText = (TextView) findViewById(R.id.nomor);
        // The banner setup is wrapped so that a failure in decryption or ad setup prints a trace
        // and the quiz runs without a banner.
        try {
            LinearLayout adContainer = (LinearLayout)findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // Decrypts with bannerKey and the same banner_id string resource, and uses the result
            // as the banner's ad unit id.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey,
                    getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The banner fills the container's width and takes only the height it needs.
            adContainer.addView(adView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        catch (Exception e){
            e.printStackTrace();
        }

      /*Membuat timer*/
        CountDownTimer mCountDown = new CountDownTimer(900000,1000) {
            @Override
            public void onTick(long l) {
                // Splits the remaining milliseconds into hours, minutes within the hour and
                // seconds within the minute; for example, 899000 ms gives 0 h, 14 - 0 = 14 min and
                // 899 - 840 = 59 s, shown as "00:14:59".
                timerText.setText(""+String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(l),
                        TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(l)),
                        TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))));
            }
            @Override
            public void onFinish() {
                // Only flips the flag; nothing changes on screen until nextQuestion runs again.
                timerActive = 0;
            }
        };
        // Starts a 900000 ms (15 minute) countdown that ticks every 1000 ms and runs regardless of
        // how fast questions are answered.
        mCountDown.start();

        // Shows the first question (questionNumber goes from 0 to 1, index 0) and sets
        // correctAnswer, which every click handler switches on.
        nextQuestion();

        //fungsi untuk answer
        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap on each question is handled; questionIndex is raised before
                // the sound starts, so nextQuestion will read the following entry.
                if (answered == 0) {
                    answered = 1;
                    questionIndex += 1;

                    // If the key is this button's letter the answer counts as right; otherwise
                    // this button gets rounded_salah and the keyed button gets rounded_benar. Any
                    // other key plays no sound, so nextQuestion is not called and answered stays
                    // 1.
                    switch (correctAnswer) {
                        case "A":
                            correctCount += 1;
                            playCorrectSound(Exercise21Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            // Only the matching case adds points; wrong answers cost nothing.
                            score = score + pointsPerCorrect;
                            break;

                        case "B":
                            wrongCount += 1;
                            playWrongSound(Exercise21Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount += 1;
                            playWrongSound(Exercise21Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount += 1;
                            playWrongSound(Exercise21Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        default:
                            break;
                    }
                }
            }
        });

        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as option A's handler, with B as the letter that counts as right.
                if (answered == 0) {
                    answered = 1;
                    questionIndex += 1;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount += 1;
                            playWrongSound(Exercise21Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount += 1;
                            playCorrectSound(Exercise21Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;
                        case "C":
                            wrongCount += 1;
                            playWrongSound(Exercise21Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount += 1;
                            playWrongSound(Exercise21Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        default:
                            break;
                    }
                }
            }
        });

        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as option A's handler, with C as the letter that counts as right.
                if (answered == 0) {
                    answered = 1;
                    questionIndex += 1;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount += 1;
                            playWrongSound(Exercise21Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount += 1;
                            playWrongSound(Exercise21Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount += 1;
                            playCorrectSound(Exercise21Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;
                        case "D":
                            wrongCount += 1;
                            playWrongSound(Exercise21Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        default:
                            break;
                    }
                }
            }
        });

        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as option A's handler, with D as the letter that counts as right.
                if (answered == 0) {
                    answered = 1;
                    questionIndex += 1;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount += 1;
                            playWrongSound(Exercise21Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongCount += 1;
                            playWrongSound(Exercise21Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            wrongCount += 1;
                            playWrongSound(Exercise21Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            correctCount += 1;
                            playCorrectSound(Exercise21Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }
}
