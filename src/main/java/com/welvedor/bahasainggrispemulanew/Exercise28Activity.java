/*
 * A timed multiple-choice English quiz screen. Fifty questions are held in five parallel arrays. A
 * 15-minute countdown runs alongside four answer buttons. loadQuestion puts the entry at
 * questionIndex on screen and stores its key letter in correctAnswer. Each button's click handler
 * grades the pick against that letter, updates the counters and score, colors the buttons and
 * plays a sound. finishExercise hands the score to HasilExercise32Activity, after a full-screen ad
 * if one has loaded. The banner and full-screen ad unit ids are decrypted at startup.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import ads.AdDimensions;
import ads.AdEventListener;
import ads.AdLoadRequest;
import ads.AdManager;
import ads.BannerView;

import database.CorrectSoundCompletionListener;
import database.WrongSoundCompletionListener;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * The arrays questions, optionATexts, optionBTexts, optionCTexts, optionDTexts and answerKeys each
 * hold 50 entries, and entry i of every array belongs to the same question. Adding, removing or
 * reordering a question means editing all of them at the same position, and the limit checked in
 * loadQuestion must follow the count.
 */
public class Exercise28Activity extends BaseActivity {

    /**
     * Zero-based index into the parallel arrays. A click handler increments it as soon as an
     * answer is accepted, so after an answer it already points one past the question still on
     * screen.
     */
    public int questionIndex = 0;
    /**
     * One-based number shown in nomorView. loadQuestion increments it before use, so the first
     * call shows "No. 1" while questionIndex is 0, and reaching 51 ends the exercise.
     */
    public int questionNumber = 0;
    /**
     * 0 while the current question is open, 1 once an answer has been accepted. Every click
     * handler checks and sets it, so further taps on any button are ignored until loadQuestion
     * resets it.
     */
    public int answered = 0;
    /**
     * Tallies raised by the click handlers, exactly one of the two per accepted answer.
     */
    public int correctCount = 0, wrongCount = 0;
    /**
     * 1 while the countdown runs; the timer's onFinish sets it to 0. Only loadQuestion reads it,
     * so the time limit takes effect on the next question load rather than at the moment time runs
     * out.
     */
    public int timeActive = 1;
    //pengenalan variable pertanyaan
    public String[] questions = {
            "\tMy name \u2026\u2026. Budi\t", //1
            "\tYou \u2026\u2026. Very busy last week\t", //2
            "\tMembimbing\t", //3
            "\tminta maaf\t", //4
            "\tMempertimbangkan\t", //5
            "\tDo you watch TV every night ?\t", //6
            "\tSoni ....... drink coffee but he drinks tea\t", //7
            "\tWe \u2026\u2026. The cinema tonight\t", //8
            "\tYou ....... Badminton tonight\t", //9
            "\tShe ....... Next to Paul now\t", //10
            "\tIt \u2026\u2026. Rained a lot\t", //11
            "\tShanty \u2026\u2026. A famous peson\t", //12
            "\tHow long \u2026\u2026 English?\t", //13
            "\tI \u2026\u2026. For you since two o\u2019clock\t", //14
            "\tLisa and Ana \u2026\u2026. at home\t", //15
            "\tDid you come to library ? no \u2026\u2026..\t", //16
            "\tSusi \u2026\u2026 a film when she heard the noise\t", //17
            "\tI \u2026\u2026. In cafe when you called\t", //18
            "\tShe watched a video after the children \u2026\u2026.. to bed.\t", //19
            "\tThe children collected the chestnuts that \u2026.. from the tree\t", //20
            "\tHe \u2026\u2026. Less than an hour when he run out of petrol.\t", //21
            "\tI \u2026\u2026.. for a long time, whe it suddenly began  to rain.\t", //22
            "\tWe \u2026\u2026.. fly to Medan city in August.\t", //23
            "\tThey \u2026\u2026. Arrive at about 4 in the afternoon\t", //24
            "\tI \u2026\u2026.. a book tomorrow morning\t", //25
            "\tYou \u2026\u2026.. pizza soon.\t", //26
            "\tHe \u2026\u2026.. the project by July.\t", //27
            "\twill have done my homework at this time \u2026\u2026\t", //28
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t", //29
            "\tBy 2005 will \u2026\u2026. In London for 14 years\t", //30
            "\tWill they \u2026\u2026. For 2 hours?\t", //31
            "\tBy the end of the term he \u2026\u2026 for nine years\t", //32
            "\tIf I had enough money, I \u2026\u2026 a big house\t", //33
            "\tIf we Lived in Jakarta, I \u2026.. Indonesian\t", //34
            "\tYuanita \u2026\u2026.. sleeping when her mother came last night\t", //35
            "\tShe had feeling that the show \u2026.. taking place smoothy at 9 pm yesterday.\t", //36
            "\tWe \u2026.. arrived on time if we walked faster\t", //37
            "\tI would \u2026.. a rich man  if my company had won the tender\t", //38
            "\tIt was quarter pass ten Rudi would \u2026\u2026. His work\t", //39
            "\tRenol wouldn\u2019t have \u2026. Football since 9 o\u2019clock\t", //40
            "\tRona and her sisters would have \u2026.. living at their new house by the end of this month last year\t", //41
            "\tShe \u2026\u2026 been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t", //42
            "\tI \u2026.. have been listening to music for 15 minutes\t", //43
            "\tThey would \u2026.. been working as a software programmer since 2014\t", //44
            "\tEdy and Yona wouldn\u2019t \u2026\u2026. Learning English since 11 o\u2019clock\t", //45
            "\tTenses yang digunakan untuk membicarakan suatu kejadian yang akan terjadi di masa yang akan datang.\t", //46
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang dimulai pada masa lampau dan masih berlanjut sampai sekarang.\t", //47
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang akan sedang berlansung dimasa yang akan datang.\t", //48
            "\tYesterday, I would go to school bu it was rain\t", //49
            "\tThey <u>are going to</u> come<br>\t", //50
    };

    //pengenalan variable pilihan A
    public String[] optionATexts = {
            "\tAm\t", //1
            "\tIs\t", //2
            "\tGuarantee\t", //3
            "\tanswer\t", //4
            "\tCry\t", //5
            "\tYes, I do\t", //6
            "\tDo not\t", //7
            "\tAre not go\t", //8
            "\tIs play\t", //9
            "\tIs sitting\t", //10
            "\tHas\t", //11
            "\tHas meet\t", //12
            "\tHave been learning\t", //13
            "\tHas been waiting\t", //14
            "\tWas\t", //15
            "\tI did\t", //16
            "\tWas watch\t", //17
            "\tWas sit\t", //18
            "\tHad go\t", //19
            "\tHad fallen\t", //20
            "\tHad driving been\t", //21
            "\tHad been not walking\t", //22
            "\tWill\t", //23
            "\tWill\t", //24
            "\tWill reading be\t", //25
            "\tWill be eating\t", //26
            "\tWill not have completed\t", //27
            "\tYesterday\t", //28
            "\tVerb III\t", //29
            "\thave been living\t", //30
            "\tbeen waiting\t", //31
            "\t Will been have studying\t", //32
            "\tbuy\t", //33
            "\twill speak\t", //34
            "\tWould be\t", //35
            "\tWill\t", //36
            "\tHave\t", //37
            "\tHad\t", //38
            "\tHave finished\t", //39
            "\tBeen playing\t", //40
            "\tBe\t", //41
            "\tWill\t", //42
            "\tWill\t", //43
            "\tHas\t", //44
            "\tHave\t", //45
            "\tSimple future\t", //46
            "\tSimple present\t", //47
            "\tSimple future\t", //48
            "\tSimple past future\t", //49
            "\tSimple past\t", //50
    };

    //pengenalan variable pilihan B
    public String[] optionBTexts = {
            "\tIs\t", //1
            "\tAre\t", //2
            "\tGuard\t", //3
            "\tApologize\t", //4
            "\tDance\t", //5
            "\tYes, I am\t", //6
            "\tIs not\t", //7
            "\tIs not going\t", //8
            "\tAre playing\t", //9
            "\tDoes sit\t", //10
            "\tHave\t", //11
            "\tHave met\t", //12
            "\tHave you been learning\t", //13
            "\tHave been wait\t", //14
            "\tWere\t", //15
            "\tI did not\t", //16
            "\tWas watched\t", //17
            "\tWas sitting\t", //18
            "\tHad gone\t", //19
            "\tHad fall\t", //20
            "\tDriving had been\t", //21
            "\tHad walking not been\t", //22
            "\tAre going to\t", //23
            "\tAm going to\t", //24
            "\tWill be reading\t", //25
            "\tWill eating be\t", //26
            "\tWill have not completed\t", //27
            "\tTomorrow\t", //28
            "\tVerb I + ing\t", //29
            "\tliving\t", //30
            "\thave been waiting\t", //31
            "\tWill have been studying\t", //32
            "\twould buy\t", //33
            "\twould speak\t", //34
            "\tWould been\t", //35
            "\tWould\t", //36
            "\tHad\t", //37
            "\tHave be\t", //38
            "\tHave been finished\t", //39
            "\tPlaying\t", //40
            "\tAre\t", //41
            "\tHave\t", //42
            "\tWould\t", //43
            "\tHad\t", //44
            "\tHad be\t", //45
            "\tFuture continuous\t", //46
            "\tPresent continuous\t", //47
            "\tFuture continuous\t", //48
            "\tSimple present\t", //49
            "\tSimple present\t", //50
    };

    //pengenalan variable pilihan C
    public String[] optionCTexts = {
            "\tAre\t", //1
            "\tWas\t", //2
            "\tGuess\t", //3
            "\tAchieve\t", //4
            "\tConfess\t", //5
            "\tNo, I am not\t", //6
            "\tAre not\t", //7
            "\tAre not going\t", //8
            "\tAm play\t", //9
            "\tAre sitting\t", //10
            "\tIs\t", //11
            "\tHave met\t", //12
            "\tHave been you learning\t", //13
            "\tHas been wait\t", //14
            "\tam\t", //15
            "\tNo\t", //16
            "\tWas watching\t", //17
            "\tWere sit\t", //18
            "\tAm\t", //19
            "\tAm\t", //20
            "\tHad been driving\t", //21
            "\tHad not been walking\t", //22
            "\tAm\t", //23
            "\tIs\t", //24
            "\treading \t", //25
            "\teating \t", //26
            "\tAm\t", //27
            "\tLast year\t", //28
            "\tVerb II + Ing\t", //29
            "\thave\t", //30
            "\thave\t", //31
            "\twill\t", //32
            "\tam buying\t", //33
            "\tspeaking\t", //34
            "\tWill be\t", //35
            "\tWill be\t", //36
            "\tWould have\t", //37
            "\tHave been\t", //38
            "\tHad finish\t", //39
            "\tPlay\t", //40
            "\tBeen\t", //41
            "\tWill have\t", //42
            "\tAm\t", //43
            "\tAre\t", //44
            "\tHas\t", //45
            "\tFuture perfect\t", //46
            "\tPresent perfect\t", //47
            "\tFuture perfect\t", //48
            "\tSimple future\t", //49
            "\tPresent perfect\t", //50
    };

    //pengenalan variable pilihan D
    public String[] optionDTexts = {
            "\tWas\t", //1
            "\tWere\t", //2
            "\tGuide\t", //3
            "\tAdd\t", //4
            "\tConsider\t", //5
            "\tNo, I does not\t", //6
            "\tDoes not\t", //7
            "\tDoes not go\t", //8
            "\tNot play\t", //9
            "\tAm sitting\t", //10
            "\tAre\t", //11
            "\tHas met\t", //12
            "\tHas been you learning\t", //13
            "\tHave been waiting\t", //14
            "\tis \t", //15
            "\tYes\t", //16
            "\tWere watching\t", //17
            "\tWere sitting\t", //18
            "\tIs\t", //19
            "\tIs\t", //20
            "\tdriving\t", //21
            "\tWalking\t", //22
            "\tIs\t", //23
            "\tAm\t", //24
            "\twill\t", //25
            "\twill\t", //26
            "\tAre\t", //27
            "\tLast week\t", //28
            "\tVerb III + Ing\t", //29
            "\tbeen\t", //30
            "\tbeen\t", //31
            "\tare \t", //32
            "\tis buying\t", //33
            "\tspeak\t", //34
            "\tWill\t", //35
            "\tWouldn\u2019t be\t", //36
            "\tWould\t", //37
            "\tHave\t", //38
            "\tFinish\t", //39
            "\tBeen play\t", //40
            "\tWere\t", //41
            "\tWould have\t", //42
            "\tWould be\t", //43
            "\tHave\t", //44
            "\tHave been\t", //45
            "\tFuture perfect continuous\t", //46
            "\tPresent perfect continuous\t", //47
            "\tFuture perfect continuous\t", //48
            "\tFuture perfect\t", //49
            "\tSimple future\t", //50
    };

    //pengenalan variable kunci jawaban
    public String[] answerKeys = {
            "\tB\t", //1
            "\tD\t", //2
            "\tD\t", //3
            "\tB\t", //4
            "\tD\t", //5
            "\tA\t", //6
            "\tD\t", //7
            "\tC\t", //8
            "\tB\t", //9
            "\tA\t", //10
            "\tA\t", //11
            "\tD\t", //12
            "\tB\t", //13
            "\tD\t", //14
            "\tB\t", //15
            "\tB\t", //16
            "\tC\t", //17
            "\tB\t", //18
            "\tB\t", //19
            "\tA\t", //20
            "\tC\t", //21
            "\tC\t", //22
            "\tB\t", //23
            "\tA\t", //24
            "\tB\t", //25
            "\tA\t", //26
            "\tA\t", //27
            "\tB\t", //28
            "\tB\t", //29
            "\tA\t", //30
            "\tB\t", //31
            "\tB\t", //32
            "\tB\t", //33
            "\tB\t", //34
            "\tA\t", //35
            "\tD\t", //36
            "\tC\t", //37
            "\tC\t", //38
            "\tA\t", //39
            "\tA\t", //40
            "\tC\t", //41
            "\tD\t", //42
            "\tB\t", //43
            "\tD\t", //44
            "\tD\t", //45
            "\tA\t", //46
            "\tD\t", //47
            "\tB\t", //48
            "\tA\t", //49
            "\tD\t", //50
    };
    /**
     * Bound in onCreate from activity_exercise01; loadQuestion writes the question text and its
     * number into them.
     */
    public TextView questionView, nomorView;
    /**
     * Shows the remaining time as hh:mm:ss, rewritten on every timer tick.
     */
    public TextView timerView;
    /**
     * The four answer buttons. Their background drawable marks state: rounded_abcd neutral,
     * rounded_benar the correct option, rounded_salah a wrong pick.
     */
    public Button optionAButton, optionBButton, optionCButton, optionDButton;
    /**
     * Holds the most recently created sound player; each play method replaces it.
     */
    public MediaPlayer player;

    /**
     * Full-screen ad prepared in onCreate. finishExercise asks whether it has loaded to decide
     * whether to show it before the result screen.
     */
    public AdManager interstitialAd;

    /**
     * Letter "A" to "D" of the right option for the question on screen, trimmed from answerKeys so
     * the click handlers' string cases can match it exactly.
     */
    public String correctAnswer;
    /**
     * Displays score, refreshed only when loadQuestion runs.
     */
    public TextView scoreView;
    /**
     * Added once per correct answer. With the value 1, score always equals correctCount, since
     * both start at 0 and rise in the same branches.
     */
    public int pointsPerAnswer = 1;
    /**
     * Running total, sent to the result screen as a string.
     */
    public int score = 0;

    /**
     * Back press releases shared resources through BaseActivity and closes this screen without
     * starting the result screen, so no score is passed on.
     */
    @Override
    public void onBackPressed() {
        BaseActivity.releaseResources();
        finish();
    }

    /**
     * Builds the screen in a fixed order: prepare the full-screen ad, bind the views, add the
     * banner, start the 15-minute timer, show the first question, then attach the click handlers.
     * The views must be bound before loadQuestion runs, because it writes into them and sets
     * correctAnswer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);

        // Prepare the Interstitial Ad
        interstitialAd = new AdManager(this);

        // Insert the Ad Unit ID
        try {
            // The ad unit id is derived rather than kept as text. The banner_id string resource is
            // hashed with SHA-256, and the 32-byte digest serves as the AES key that decrypts the
            // Base64 literal below into the id. Changing that resource changes the key, so the
            // literal would no longer decrypt to the same id.
            String codedId = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(codedId.getBytes("UTF-8"));
            SecretKey secret = new SecretKeySpec(hash, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secret);

            // The decrypted bytes become a String using the platform default charset.
            String response = new String(cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT)));

            // The id is set before the load request below is issued.
            interstitialAd.setAdUnitId(response);

            // Load Interstitial ads
            AdLoadRequest adIRequest = new AdLoadRequest.AdRequestBuilder().build();
            // Loading starts here; whether it has finished is checked later, in finishExercise.
            interstitialAd.loadAd(adIRequest);
        } catch (Exception e) {
            // Any failure in hashing, decryption or ad setup is printed and ignored, so the quiz
            // still runs without the full-screen ad.
            e.printStackTrace();
        }

        questionView = (TextView) findViewById(R.id.soal);
        timerView = (TextView) findViewById(R.id.timer);
        optionAButton = (Button) findViewById(R.id.pilihanA);
        optionBButton = (Button) findViewById(R.id.pilihanB);
        optionCButton = (Button) findViewById(R.id.pilihanC);
        optionDButton = (Button) findViewById(R.id.pilihanD);
        scoreView = (TextView) findViewById(R.id.poin);
        nomorView = (TextView) findViewById(R.id.nomor);

        // BANNER ADS
        try {
            // Find the ad container
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);

            // Create an ad.
            BannerView adView = new BannerView(this);
            // The banner is built in code and placed into the adView container below, rather than
            // declared in the layout.
            adView.setAdSize(AdDimensions.BANNER);

            // Insert the Ad Unit ID
            String codedId = getString(R.string.banner_id);
            // Same key derivation as for the full-screen ad, applied to a different encrypted
            // literal, so the banner gets its own unit id.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(codedId.getBytes("UTF-8"));
            SecretKey secret = new SecretKeySpec(hash, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secret);

            String response = new String(cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT)));

            // The decrypted id is set before loadAd and before the view is attached.
            adView.setAdUnitId(response);

            // Load the ad.
            adView.loadAd(new AdLoadRequest.AdRequestBuilder().build());

            // Add the ad.
            layout.addView(adView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        } catch (Exception e) {
            // A failure here leaves the container empty; the quiz is unaffected.
            e.printStackTrace();
        }

        // format waktu timer
        new CountDownTimer(900000, 1000) {

            // The timer runs 900000 ms (15 minutes) with a tick every 1000 ms. Each tick splits
            // the remaining milliseconds into hours, minutes within the hour and seconds within
            // the minute. For 754000 ms that gives 0 h, 12 − 0 = 12 min and 754 − 720 = 34 s,
            // shown as 00:12:34.
            public void onTick(long millisUntilFinished) {
                timerView.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Only clears the flag. The quiz ends when loadQuestion next runs and sees it, not
            // here.
            public void onFinish() {
                timeActive = 0;
            }
        }.start();

        // Shows question 1 and sets correctAnswer. It must run after the views are bound and
        // before any button can be tapped, since the handlers switch on correctAnswer.
        loadQuestion();

        //pilihan A action listener
        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap per question counts, and the index moves on at once. If A is
                // right it turns green and scores. Otherwise A turns red and the right option
                // green. For example, question 1 has key "B", so tapping A lands in case "B":
                // wrongCount becomes 1, A turns red and B green.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    // A key outside A to D matches no case: nothing is counted or colored, though
                    // answered stays 1.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        //pilihan B action listener
        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same scheme as button A with B as the chosen option: only case "B" scores, and
                // every other case marks B red and the right option green.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        //pilihan C action listener
        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same scheme with C as the chosen option: case "C" scores, and the others mark C
                // red and reveal the right one.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        //pilihan D action listener
        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same scheme with D as the chosen option: case "D" scores, and the others mark D
                // red and reveal the right one.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;
                    }
                }
            }
        });

    }

    //load pertanyaan dan pilihan selanjutnya jika memilih salah satu jawaban
    public void loadQuestion() {
        // Incremented before the bound check, so after 50 questions the 51st call takes the
        // finishing branch.
        questionNumber++;
        // Reopens answering for the question about to be shown.
        answered = 0;
        nomorView.setText("No. " + questionNumber);

        // The shown score is the total after the previous answer.
        scoreView.setText(String.valueOf(score));

        // The time check comes first: once timeActive is 0, no further question is shown, whatever
        // questionNumber is.
        if (timeActive == 1) {

            // 51 matches the 50 entries per array. questionIndex is used as is, so it must equal
            // questionNumber − 1. That holds when each earlier question got exactly one accepted
            // answer. For example, after question 3 is answered, questionIndex is 3 and
            // questionNumber becomes 4.
            if (questionNumber < 51) {
                // fromHtml renders the underline and line-break tags in the last question; the
                // other entries carry no tags.
                questionView.setText(Html.fromHtml(questions[questionIndex]));
                optionAButton.setText("A. " + optionATexts[questionIndex]);
                optionBButton.setText("B. " + optionBTexts[questionIndex]);
                optionCButton.setText("C. " + optionCTexts[questionIndex]);
                optionDButton.setText("D. " + optionDTexts[questionIndex]);
                // Keys are stored with tabs around the letter; trimming turns "\tB\t" into "B" for
                // the handlers' string cases.
                correctAnswer = answerKeys[questionIndex].trim();
                // Resetting all four backgrounds clears the green and red marks left by the
                // previous answer.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                finishExercise();
            }
        } else {
            // Shown only on a load after the timer has finished; the score so far is then passed
            // on as in a normal finish.
            Toast.makeText(Exercise28Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            finishExercise();
        }

        // The buttons are re-enabled on every path, including right after finishExercise has run.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);

    }

    //menampilkan pesan selesai dan nilai
    public void finishExercise() {
        // Two paths reach the same result screen. With a loaded ad, it is shown and the result
        // screen starts only in onAdClosed. Otherwise the result screen starts at once. In both,
        // the score travels as a string under "key_message", and this activity finishes so back
        // does not return to the quiz.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setListener(new AdEventListener() {
                @Override
                public void onAdFailedToLoad() {}

                @Override
                public void onAdClosed() {
                    // Runs once the ad is dismissed, carrying the score as it stood when
                    // finishExercise was called.
                    Intent intent = new Intent(Exercise28Activity.this, HasilExercise32Activity.class);
                    // memasukkan nilai sebagai string ke dalam intent
                    intent.putExtra("key_message", String.valueOf(score));
                    startActivity(intent);
                    finish();
                }
            });
        }else{
            // Same hand-off as in onAdClosed, used when the ad has not loaded.
            Intent intent = new Intent(Exercise28Activity.this, HasilExercise32Activity.class);
            // memasukkan nilai sebagai string ke dalam intent
            intent.putExtra("key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
    }

    //mengatur suara dan menjalankan
    public void playCorrectSound() {
        // Each call creates a player for the benar clip and stores it in player, replacing any
        // earlier one. It is called from every correct-answer branch.
        player = new MediaPlayer();
        player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        player.start();

        // The listener is handed this activity and is attached after start, so it fires when the
        // clip ends.
        player.setOnCompletionListener(new CorrectSoundCompletionListener(this));
    }
    /**
     * The same steps with the failed clip and WrongSoundCompletionListener, called from every
     * wrong-answer branch.
     */
    public void playWrongSound() {
        player = new MediaPlayer();
        player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        player.start();

        // As with the correct sound, the listener receives this activity and runs when the clip
        // finishes.
        player.setOnCompletionListener(new WrongSoundCompletionListener(this));
    }

}
