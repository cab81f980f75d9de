/*
 * Runs a timed multiple-choice quiz whose prompts, four option texts and answer letters sit in
 * parallel arrays that are all read at the shared index questionPosition. onCreate sets up the
 * ads, starts a fifteen-minute countdown and shows the first question. Each of the four button
 * listeners grades one tap, colours the buttons and plays a sound, and that sound's completion
 * callback calls showQuestion for the next item. showQuestion ends the run through finishExercise
 * once fifty questions are done or the countdown has set timeFinished to 0. finishExercise then
 * passes the score to HasilExercise24Activity, showing an interstitial ad first when one is
 * loaded.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;


import noftastudio.nofiandi.panduanbahasainggris.R;


public class Exercise20Activity extends AppCompatActivity{

    public TextView questionView,timerView;
    public Button buttonA,buttonB,buttonC,buttonD;
    public TextView scoreView,questionNumberView;

    /**
     * Running total. Each correct tap adds pointsPerQuestion, showQuestion displays it, and
     * finishExercise passes it on as text under key_message.
     */
    public int score = 0;
    /**
     * Gate for the four listeners. 0 means the current question still accepts a tap; 1 means it
     * has been graded, and further taps are ignored until showQuestion resets it to 0.
     */
    public int answered=0;
    /**
     * Letter A to D of the current correct option. showQuestion takes it from jawab with the
     * surrounding tabs trimmed, and each listener's switch matches against it.
     */
    public String answerKey;
    /**
     * 1-based number shown as "No. n". showQuestion increments it before loading anything, so it
     * runs one ahead of questionPosition: number 1 shows position 0.
     */
    public int questionNumber = 0;
    public int correctAnswers = 0;
    public int wrongAnswers = 0;
    /**
     * Stays 1 while the countdown runs, and onFinish sets it to 0. showQuestion checks it only
     * when the next question is due, so a time-out takes effect after the current answer's sound
     * ends.
     */
    public int timeFinished = 1;
    /**
     * 0-based index into all five arrays. Each listener advances it before its sound starts, so by
     * the time showQuestion runs it already points at the next question.
     */
    public int questionPosition = 0;
    /**
     * With 1 point per question and 50 questions, the score ranges from 0 to 50.
     */
    public int pointsPerQuestion = 1; // Change the value to your desired points per question
    /**
     * Holds the player of the latest sound. Each play replaces it, and each player releases itself
     * in its own completion callback.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Created in onCreate before its try block, so it is not null in finishExercise even when the
     * ad setup throws; in that case it is simply not loaded.
     */
    public InterstitialAd interstitialAd;

    /**
     * Prompts, 50 entries, each wrapped in tabs. The text at index i goes with opsi1[i] to
     * opsi4[i] and jawab[i], so adding or removing a question means editing all five arrays at the
     * same position.
     */
    public String questionText[] = {

            "\tPresent = ……\t",
            "\tHafiz and Anisah ……. Married\t",
            "\tThey ……. drawing at the moment\t",

            "\tMembagi\t",
            "\tMeminjam\t",

            "\tThe students always ....... Hard\t",
            "\tThe horse ....... very fast\t",
            "\tThe phone ....... now\t",
            "\tThey ……. On the board now\t",
            "\tJohn ....... a book now\t",
            "\tWulan …… in the cinema\t",
            "\tJohn and Sophie have ……. The cat\t",
            "\tHas his brother been cooking in the kitchen?\t",
            "\tWhy is he so tired ? He …… tennis for five hours.\t",

            "\tShe ……. Book yesterday\t",
            "\tBut one student …….. in trouble\t",
            "\tWe ……. At the breakfast table when the doorbell rang\t",
            "\tWhen her train got to the station, we ……….. on the platform.\t",
            "\tMy brother ate all of the cake that our mom ……\t",
            "\tYuli …… dad at work before she left for her trip.\t",
            "\tWe ….. out for three years when we got married\t",
            "\tFrank Sinatra caught the flu because he ….. in the rain too long\t",

            "\tWhen …… on holiday ?\t",
            "\tI think my mother ……. Like this CD.\t",
            "\tAt three o’clock tomorrow. I ……. In my office.\t",
            "\tThey ……… in Bali just about now\t",
            "\tShe …….. her exams by then, so we can go out for dinner\t",
            "\tWe ……. The washing by 8 o’clock\t",

            "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
            "\tBy 2005 will ……. In London for 14 years\t",
            "\tWill you ……. In new zealand for over a year?\t",
            "\tHe  Will not have  ….. all morning\t",
            "\tShe promised she …… me a new book\t",
            "\tI would to go to market …… but it was rain\t",
            "\tRanda ….. not be making the project yesterday\t",
            "\tMy brother would ….. TV at 8 o’clock last night\t",
            "\tI thought you …. by the time I arrived\t",
            "\tI would ….. a rich man  if my company had won the tender\t",
            "\tIt was quarter pass ten Rudi would ……. His work\t",
            "\tRenol wouldn’t have …. Football since 9 o’clock\t",
            "\tRona and her sisters would have ….. living at their new house by the end of this month last year\t",

            "\tShe …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
            "\tI ….. have been listening to music for 15 minutes\t",
            "\tThey would ….. been working as a software programmer since 2014\t",
            "\tEdy and Yona wouldn’t ……. Learning English since 11 o’clock\t",

            "\tTenses yang digunakan untuk membicarakan suatu kejadian yang akan terjadi di masa yang akan datang.\t",
            "\tTenses yang digunakan untuk menyatakan peristiwa yang akan sedang berlansung di masa yang akan datang.\t",
            "\tMenyatakan suatu kejadian yang sedang terjadi dimasa lampau sebelum suatu kejadian lainnya terjadi.\t",
            "\tYesterday, I would go to school bu it was rain\t",
            "\tFadly <u>does not eat</u> an apple\t"

    };

    /**
     * Option texts for button A, indexed like questionText. showQuestion prefixes each one with
     * "A. ".
     */
    public String opsi1[] = {

            "\tLampau\t",
            "\tAm\t",
            "\tIs\t",

            "\tDivide\t",
            "\tAchieve\t",

            "\tAre\t",
            "\tRun\t",
            "\tAm not ringing\t",
            "\tAre write\t",
            "\tAm read\t",
            "\tHave cry\t",
            "\tDrawing\t",
            "\tYes, she is\t",
            "\tHas been play\t",

            "\tDid not read\t",
            "\tWas\t",
            "\tWas sitting\t",
            "\tWere wait\t",
            "\tHad made\t",
            "\tPhoned\t",
            "\tHad been went\t",
            "\tHad been singing\t",

            "\tWill you\t",
            "\tWill\t",
            "\tWill working\t",
            "\tWill be arriving\t",
            "\twill have finished\t",
            "\tShall have done\t",

            "\tVerb III\t",
            "\thave been living\t",
            "\thave been living\t",
            "\tsleeping\t",
            "\tWould give\t",
            "\tYesterday\t",
            "\tWill be\t",
            "\tBeen watch\t",
            "\tWill sleep\t",
            "\tHad\t",
            "\tHave finished\t",
            "\tBeen playing\t",
            "\tBe\t",
            "\tWill\t",
            "\tWill\t",
            "\tHas\t",
            "\tHave\t",

            "\tSimple future\t",
            "\tSimple future\t",
            "\tSimple past\t",
            "\tSimple past future\t",
            "\tSimple past\t",

    };

    /**
     * Option texts for button B, indexed like questionText and prefixed with "B. ".
     */
    public String opsi2[] = {

            "\tAkan datang\t",
            "\tIs\t",
            "\tAre\t",

            "\tDrown\t",
            "\tAdd\t",

            "\tIs\t",
            "\tRuns\t",
            "\tAre not ringing\t",
            "\tIs write\t",
            "\tIs reading\t",
            "\tHas cry\t",
            "\tDraw\t",
            "\tNo, she isn’t\t",
            "\tHave been play\t",

            "\tDoes not read\t",
            "\tWere\t",
            "\tWere sitting\t",
            "\tWas wait\t",
            "\tHad make\t",
            "\tHad phoned\t",
            "\tHad been going\t",
            "\tHad singing been\t",

            "\tAre you going\t",
            "\tAre going to\t",
            "\tWill be working\t",
            "\tWill arriving\t",
            "\twill finished\t",
            "\tWill have do\t",

            "\tVerb I + ing\t",
            "\tliving\t",
            "\tliving \t",
            "\tbeen sleeping\t",
            "\tWill give\t",
            "\tTomorrow\t",
            "\tWill been\t",
            "\tBe watch\t",
            "\tWould sleep\t",
            "\tHave be\t",
            "\tHave been finished\t",
            "\tPlaying\t",
            "\tAre\t",
            "\tHave\t",
            "\tWould\t",
            "\tHad\t",
            "\tHad be\t",

            "\tFuture continuous\t",
            "\tFuture continuous\t",
            "\tPast continuous\t",
            "\tSimple present\t",
            "\tSimple present\t",

    };

    /**
     * Option texts for button C, indexed like questionText and prefixed with "C. ".
     */
    public String opsi3[] = {

            "\tSekarang\t",
            "\tAre\t",
            "\tWas\t",

            "\tDress\t",
            "\tBorrow\t",

            "\tAm\t",
            "\tGo\t",
            "\tIs not ringing\t",
            "\tAre writing\t",
            "\tAre reading\t",
            "\tHave cried\t",
            "\tDrew\t",
            "\tYes, he has\t",
            "\tHas been playing\t",

            "\tWas not read\t",
            "\tAm\t",
            "\tWas sit\t",
            "\tWere waiting\t",
            "\tAre\t",
            "\tAre\t",
            "\tHad going been\t",
            "\tSinging been had\t",

            "\tyou\t",
            "\tAre \t",
            "\tWorking\t",
            "\tWill\t",
            "\tWill\t",
            "\tAm\t",

            "\tVerb II + Ing\t",
            "\thave\t",
            "\thave\t",
            "\tare\t",
            "\tgive\t",
            "\tnext week\t",
            "\tWould\t",
            "\tWatching\t",
            "\tWould have slept\t",
            "\tHave been\t",
            "\tHad finish\t",
            "\tPlay\t",
            "\tBeen\t",
            "\tWill have\t",
            "\tAm\t",
            "\tAre\t",
            "\tHas\t",

            "\tFuture perfect\t",
            "\tFuture perfect\t",
            "\tPast perfect\t",
            "\tSimple future\t",
            "\tPresent perfect\t",

    };

    /**
     * Option texts for button D, indexed like questionText and prefixed with "D. ".
     */
    public String opsi4[] = {

            "\tSekarang dimasa datang\t",
            "\tWas\t",
            "\tWere\t",

            "\tDoubt\t",
            "\tBuy\t",

            "\tStudy\t",
            "\tWent\t",
            "\tDoes not ringing\t",
            "\tIs writing\t",
            "\tReads\t",
            "\tHas cried\t",
            "\tDrawn\t",
            "\tYes, he have\t",
            "\tHave been playing\t",

            "\twere not read\t",
            "\tAre\t",
            "\tWere sit\t",
            "\tWas waiting\t",
            "\tAm\t",
            "\tAm\t",
            "\tGoing\t",
            "\tSinging\t",

            "\tis you\t",
            "\tAm\t",
            "\tWill\t",
            "\tarrive \t",
            "\tFinish \t",
            "\tIs\t",

            "\tVerb III + Ing\t",
            "\tbeen\t",
            "\tbeen\t",
            "\tis \t",
            "\tis giving\t",
            "\tnext month\t",
            "\tWould be\t",
            "\tBe watching\t",
            "\tWould be slept\t",
            "\tHave\t",
            "\tFinish\t",
            "\tBeen play\t",
            "\tWere\t",
            "\tWould have\t",
            "\tWould be\t",
            "\tHave\t",
            "\tHave been\t",

            "\tFuture perfect continuous\t",
            "\tFuture perfect continuous\t",
            "\tPast perfect continuous\t",
            "\tFuture perfect\t",
            "\tFuture continuous\t",

    };

    /**
     * Answer letters. Each entry must trim to exactly A, B, C or D, because the listeners' switch
     * statements have only those four cases, and only a matched case starts the sound that leads
     * to the next question.
     */
    public String jawab[] = {

            "\tC\t",
            "\tC\t",
            "\tB\t",

            "\tA\t",
            "\tC\t",

            "\tD\t",
            "\tB\t",
            "\tC\t",
            "\tC\t",
            "\tB\t",
            "\tD\t",
            "\tD\t",
            "\tC\t",
            "\tC\t",

            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tC\t",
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
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tC\t",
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

            "\tB\t",
            "\tD\t",
            "\tA\t",
            "\tB\t"


    };



    @Override
    public void onBackPressed() {
        // finish() runs after super.onBackPressed(), so the exercise always closes on back. No
        // score is passed on this path.
        super.onBackPressed();
        finish();

    }


    /**
     * Binds the views, sets up the ads and the countdown, shows question 1, then attaches the
     * listeners. Because the listeners are attached after showQuestion, answerKey is already set
     * before any tap can be handled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity_exercise01 layout must contain every id looked up below.
        setContentView(R.layout.activity_exercise01);

        interstitialAd = new InterstitialAd(this);
        try {
            // The ad unit id comes from AesCipherHelper.decrypt applied to interstitialKey and the
            // banner_id string resource. Any exception is printed and the quiz goes on without the
            // interstitial.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        questionView = (TextView) findViewById(R.id.soal);
        timerView = (TextView) findViewById(R.id.timer);
        buttonA = (Button) findViewById(R.id.pilihanA);
        buttonB = (Button) findViewById(R.id.pilihanB);
        buttonC = (Button) findViewById(R.id.pilihanC);
        buttonD = (Button) findViewById(R.id.pilihanD);
        scoreView = (TextView) findViewById(R.id.poin);
        questionNumberView = (TextView) findViewById(R.id.nomor);

        // load ADS
        try {
            // A failure leaves the adView container empty without stopping the quiz.
            LinearLayout adView = findViewById(R.id.adView);
            // The banner view is built in code and added to the adView LinearLayout at full width
            // and content height.
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            adView.addView(mAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fifteen-minute countdown (900000 ms) that ticks each second. It only updates timerView
        // and, at the end, clears timeFinished; it does not stop a question already on screen.
        new CountDownTimer(900000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes within the hour and seconds within
                // the minute. For example, 754000 ms gives 0 h, 12 min (12 - 0*60) and 34 s (754 -
                // 12*60), shown as 00:12:34. Since the count starts at 15 minutes, the hour field
                // stays 00.
                timerView.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                timeFinished = 0;
            }
        }.start();

        showQuestion();

        // Listener for option A. The four listeners follow the same pattern and differ only in
        // which letter counts as correct and which button is marked wrong.
        buttonA.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A second tap on the same question falls through here, so a double tap cannot
                // grade twice or start a second sound.
                if (answered == 0) {
                    answered = 1;
                    // Advanced here rather than in showQuestion, so showQuestion reads the next
                    // item. After the 50th tap it becomes 50, one past the last index, but
                    // questionNumber then reaches 51 and showQuestion finishes instead of reading
                    // the arrays.
                    questionPosition++;

                    // The correct case marks the tapped button with rounded_benar and adds points.
                    // Each wrong case marks the tapped button with rounded_salah and the correct
                    // one with rounded_benar, so the player sees the right answer while the sound
                    // plays.
                    switch (answerKey) {

                        case "A":
                            correctAnswers++;
                            // The sound's completion callback, not this listener, moves the quiz
                            // on to the next question.
                            playCorrectSound(); // Play the correct sound
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;

                        case "B":
                            wrongAnswers++;
                            playWrongSound(); // Play the wrong sound
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            wrongAnswers++;
                            playWrongSound(); // Play the wrong sound
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongAnswers++;
                            playWrongSound(); // Play the wrong sound
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });

        // Same grading as the A listener, with B as the tapped button.
        buttonB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionPosition++;

                    switch (answerKey) {

                        case "A":
                            wrongAnswers++;
                            playWrongSound(); // Play the wrong sound
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            correctAnswers++;
                            playCorrectSound(); // Play the correct sound
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;

                        case "C":
                            wrongAnswers++;
                            playWrongSound(); // Play the wrong sound
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongAnswers++;
                            playWrongSound(); // Play the wrong sound
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });

        // Same grading as the A listener, with C as the tapped button.
        buttonC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionPosition++;

                    switch (answerKey) {

                        case "A":
                            wrongAnswers++;
                            playWrongSound(); // Play the wrong sound
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongAnswers++;
                            playWrongSound(); // Play the wrong sound
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            correctAnswers++;
                            playCorrectSound(); // Play the correct sound
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;


                        case "D":
                            wrongAnswers++;
                            playWrongSound(); // Play the wrong sound
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });

        // Same grading as the A listener, with D as the tapped button.
        buttonD.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionPosition++;

                    switch (answerKey) {

                        case "A":
                            wrongAnswers++;
                            playWrongSound(); // Play the wrong sound
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongAnswers++;
                            playWrongSound(); // Play the wrong sound
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            wrongAnswers++;
                            playWrongSound(); // Play the wrong sound
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;


                        case "D":
                            correctAnswers++;
                            playCorrectSound(); // Play the correct sound
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                    }
                }
            }
        });

    }

    /**
     * Called once from onCreate and then from each sound's completion callback. It reopens the
     * gate and updates the number and score. It then either loads the item at questionPosition and
     * resets the buttons, or ends the exercise on time-out or after the last question.
     */
    public void showQuestion() {
        questionNumber++;
        answered=0;
        questionNumberView.setText("No. " +  questionNumber);

        scoreView.setText(String.valueOf(score));

        // Time-out is checked before the question count, so once the clock has run out the toast
        // is shown even if questions remain.
        if (timeFinished == 1) {

            // questionNumber runs from 1 to 50 for the 50 entries. On the call that makes it 51,
            // questionPosition is 50 and the arrays are not read.
            if (questionNumber < 51) {

                questionView.setText(questionText[questionPosition]);

                buttonA.setText("A. " + opsi1[questionPosition]);
                buttonB.setText("B. " + opsi2[questionPosition]);
                buttonC.setText("C. " + opsi3[questionPosition]);
                buttonD.setText("D. " + opsi4[questionPosition]);

                // trim removes the tab characters around each letter, so the entry for index 0
                // becomes plain C and matches the case labels.
                answerKey = jawab[questionPosition].trim();

                // Clears the right and wrong marks left by the previous answer.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                finishExercise();
            }

        } else {
            // The toast is shown before finishExercise hands off to the result screen.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            finishExercise();
        }

        // The buttons are re-enabled on every path, including right after finishExercise has
        // started the result activity.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }

    /**
     * Opens HasilExercise24Activity with the score as a String extra under key_message, then
     * finishes this activity. When the interstitial is loaded, the ad is shown first and the same
     * hand-off runs from onAdClosed, so the result screen appears only after the ad is dismissed.
     * Otherwise the hand-off runs at once.
     */
    public void finishExercise() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(Exercise20Activity.this, HasilExercise24Activity.class);
                    // The score goes as text; for example, a score of 37 is sent as "37".
                    intent.putExtra("key_message", String.valueOf(score));
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            Intent intent = new Intent(Exercise20Activity.this, HasilExercise24Activity.class);
            intent.putExtra("key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
    }

    /**
     * Creates a new player for R.raw.benar on each call. Its completion callback releases that
     * player and calls showQuestion, which is how the quiz advances after a tap.
     */
    public void playCorrectSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(mp -> {
            mp.release();
            showQuestion();
        });
    }

    /**
     * Works like playCorrectSound but with R.raw.failed, so a wrong answer still advances to the
     * next question once the sound ends.
     */
    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(mp -> {
            mp.release();
            showQuestion();
        });
    }
}
