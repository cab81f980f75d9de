/*
 * Runs a timed multiple-choice English grammar quiz whose questions, four option texts and answer
 * letters sit in parallel arrays read through one shared index. onCreate loads an interstitial and
 * a banner ad, starts a 15-minute countdown, shows the first question and then attaches the four
 * answer-button listeners. Each question accepts one click: the click is checked against the
 * trimmed answer letter, the buttons are highlighted, a sound plays and questionIndex advances, so
 * the next showNextQuestion call reads the following entry. Once question 50 is passed, or the
 * timer has expired by the next showNextQuestion call, openResultScreen shows the interstitial if
 * loaded and opens the result activity with the score.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import ads.AdEventListener;
import ads.AdManager;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.CorrectSoundListener;
import database.WrongSoundListener;

/**
 * All quiz state lives in public instance fields shared by onCreate, the four anonymous click
 * listeners, showNextQuestion and the sound methods, so every step reads and writes the same
 * values.
 */
public class Exercise21Activity extends BaseActivity {
    /**
     * Gate for the current question: 0 means a click will still be scored, 1 means one was already
     * taken; showNextQuestion resets it to 0.
     */
    public  int answered = 0 ;
    /**
     * Single letter "A" to "D", taken from kunciJawaban with its tabs trimmed; the click handlers
     * switch on it.
     */
    public  String correctAnswer ;
    /**
     * Shared index into daftarSoal, the four option arrays and kunciJawaban. A click advances it,
     * so a later showNextQuestion call displays the entry after the one just answered.
     */
    public  int questionIndex = 0 ;

    /**
     * Holds only the most recently created player; each answer sound replaces the reference with a
     * new one.
     */
    public MediaPlayer mediaPlayer ;
    /**
     * Tallies of right and wrong clicks, raised in the click handlers next to the score update.
     */
    public  int correctCount = 0;
    public  int wrongCount = 0;
    /**
     * 1 while the countdown is running; onFinish sets it to 0, and showNextQuestion checks it to
     * end the quiz.
     */
    public  int timeActive = 1;

    /*-------------------- START Deklarsai Ads Interstitial Var --------------------*/

    public AdManager interstitialAd;

    /*-------------------- end Deklarsai Ads Interstitial Var --------------------*/


    public TextView soal, nomor, poin, timer;
    /**
     * Answer buttons; their text, background and enabled state are reset for every question in
     * showNextQuestion.
     */
    public Button pilihanA, pilihanB, pilihanC, pilihanD;

    /**
     * Question texts, each wrapped in tab characters. Entry i belongs with entry i of Pilihan_A to
     * Pilihan_D and kunciJawaban, so inserting or removing a question means editing all six arrays
     * at the same position.
     */
    public String[] daftarSoal = {
            "\tPast = ……\t",
            "\tShe …….. an english teacher" + "\t",
            "\tI ……. In the museum last week" + "\t",

            "\tMembandingkan"+ "\t",
            "\tminta maaf" + "\t",
            "\tShe ....... sick"+ "\t",
            "\tHe always ....... to the mosque" + "\t",
            "\tShe ....... Next to Paul now"+ "\t",

            "\tThe teddy ……. Lemon at the moment" + "\t",
            "\tWe ……. The cinema tonight" + "\t",
            "\tKata kerja yang digunakan pada present perfect tense adalah……" + "\t",

            "\tThey have ……. Since 2 hours ago" + "\t",
            "\tHas she been talking on the phone ?" + "\t",
            "\tMary …… in England since 2007" + "\t",

            "\tWhere …….. yours last month?" + "\t",
            "\tThe students ……. Very clever" + "\t",
            "\tAt 7 pm yesterday, we …….. to music" + "\t",

            "\tAlan …….. out of the window when he saw a ufo." + "\t",
            "\tThe waiter bought a drink that I ……." + "\t",
            "\tAfter Fred …… his holiday in Italy he wanted to learn Italian." + "\t",

            "\tI was really tired because I ……" + "\t",
            "\tHow long ……. English before she went to London." + "\t",
            "\tI promise I ……. Late" + "\t",

            "\tThey …… get a new car." + "\t",
            "\tApakah kata kerja yang digunakan pada future continuous tense ?"+ "\t",
            "\tAt 6 o’clock Friday they …….. the new song"+ "\t",

            "\tYou ……. The book before the next class"+ "\t",
            "\t……. This by 6 o’clock"+ "\t",
            "\tKata kerja yang digunakan pada future perfect continuous tense?"+ "\t",

            "\tBy 2005 will ……. In London for 14 years"+ "\t",
            "\tBy the end of the month Will you …… in this town for ten years"+ "\t",

            "\tYou Will have  …… TV all the time"+ "\t",
            "\tIf I had enough money, I …… a big house"+ "\t",
            "\tIf we Lived in Jakarta, I ….. Indonesian"+ "\t",

            "\tYuanita …….. sleeping when her mother came last night" + "\t",
            "\tShe had feeling that the show ….. taking place smoothy at 9 pm yesterday."+ "\t",
            "\tHe would …. Passed the examination if she had learned hard"+ "\t",

            "\tShanty would have …. a delicious chicken if the gas of her stove had not run out"+ "\t",
            "\tIf the car had not crashed, I would …. missed my flight"+ "\t",
            "\tThey would have ……. His homework for a week on Friday"+ "\t",

            "\tThey would ……. English grammar for two years by the end of last month"+ "\t",
            "\tShe …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm"+ "\t",
            "\tI ….. have been listening to music for 15 minutes"+ "\t",

            "\tThey would ….. been working as a software programmer since 2014"+ "\t",
            "\tShe would have been …..  TV for about two hours by 9 o’clock"+ "\t",

            "\tTenses yang digunakan untuk menyatakan suatu kajadian yang terjadi pada masa lampau." + "\t",
            "\tTenses yang digunakan untuk menyatakan peristiwa yang sedang terjadi di masa lampau." + "\t",
            "\tTenses yang digunakan untuk menyatakan suatu aksi yang sedang terjadi" + "\t",
            "\tTenses yang digunakan untuk menyatakan suatu aktivitas yang akan sudah selesai dimasa yang akan datang." + "\t",

            "\tI <u>did not go</u> to germany last year" + "\t",
    };

    /**
     * Text for option A per question. showNextQuestion prefixes it with "A. " before putting it on
     * the button.
     */
    public String[] Pilihan_A = {
            "\tLampau" + "\t",
            "\tAm" + "\t",
            "\tIs" + "\t",

            "\tCompare" + "\t",
            "\tanswer" + "\t",
            "\tDoes" + "\t",
            "\tGo" + "\t",
            "\tIs sitting" + "\t",

            "\tAre drinking" + "\t",
            "\tAre not go" + "\t",
            "\tVerb 1" + "\t",
            "\tGoing" + "\t",
            "\tYes, she have" + "\t",
            "\tHas live" + "\t",
            "\tDid spend you" + "\t",

            "\tWas" + "\t",
            "\tWas listen" + "\t",
            "\tWas look" + "\t",
            "\tHad ordered not" + "\t",
            "\tHad spend" + "\t",
            "\tHad been studied" + "\t",
            "\tHad she been learning" + "\t",

            "\tWill not be" + "\t",
            "\tWill" + "\t",
            "\tV3" + "\t",
            "\tWill be singing" + "\t",
            "\tWill have read" + "\t",
            "\tShall have finished" + "\t",
            "\tVerb III" + "\t",

            "\thave been living" + "\t",
            "\thave been living" + "\t",
            "\tbeen watching" + "\t",
            "\tbuy" + "\t",
            "\twill speak" + "\t",
            "\tWould be" + "\t",
            "\tWill" + "\t",
            "\tHave" + "\t",
            "\tCooking" + "\t",
            "\tHave not" + "\t",
            "\tDoing" + "\t",
            "\tHad been learning" + "\t",
            "\tWill" + "\t",
            "\tWill" + "\t",
            "\tHas" + "\t",
            "\tTo watch" + "\t",

            "\tSimple past" + "\t",
            "\tSimple past" + "\t",
            "\tSimple present" + "\t",
            "\tSimple future" + "\t",
            "\tSimple past" + "\t",
    };


    /**
     * Text for option B, aligned by index with daftarSoal.
     */
    public String[] Pilihan_B = {
            "\tAkan datang" + "\t",
            "\tIs" + "\t",
            "\tAre" + "\t",

            "\tConcern" + "\t",
            "\tApologize" + "\t",
            "\tIs" + "\t",
            "\tDoes" + "\t",
            "\tDoes sit" + "\t",

            "\tIs drinking" + "\t",
            "\tIs not going" + "\t",
            "\tVerb 2" + "\t",
            "\tGo" + "\t",
            "\tYes, she haven’t" + "\t",
            "\tHas been live" + "\t",
            "\tDid you spend" + "\t",

            "\tWere" + "\t",
            "\tWere listened" + "\t",
            "\tWere look" + "\t",
            "\tHad not ordered" + "\t",
            "\tHad spent" + "\t",
            "\tHad been studying" + "\t",
            "\tHad been she learning" + "\t",

            "\tAm not going to be" + "\t",
            "\tAre going to" + "\t",
            "\tV-ing" + "\t",
            "\tWill singing" + "\t",
            "\tWill have reading" + "\t",
            "\tWill have finish" + "\t",
            "\tVerb I + ing" + "\t",

            "\tliving" + "\t",
            "\tbeen" + "\t",
            "\tbeen" + "\t",
            "\twould buy" + "\t",
            "\twould speak" + "\t",
            "\tWould been" + "\t",
            "\tWould" + "\t",
            "\tHas" + "\t",
            "\tCook" + "\t",
            "\tHad" + "\t",
            "\tBeen doing" + "\t",
            "\tHave been learning" + "\t",
            "\tHave" + "\t",
            "\tWould" + "\t",
            "\tHad" + "\t",
            "\tWatched" + "\t",

            "\tPast continuous" + "\t",
            "\tPast continuous" + "\t",
            "\tPresent continuous" + "\t",
            "\tFuture continuous" + "\t",
            "\tSimple present" + "\t",

    };

    /**
     * Text for option C, aligned by index with daftarSoal.
     */
    public String[] Pilihan_C = {
            "\tSekarang" + "\t",
            "\tAre" + "\t",
            "\tWas" + "\t",

            "\tConfess" + "\t",
            "\tAchieve" + "\t",
            "\tAm" + "\t",
            "\tGoes" + "\t",
            "\tAre sitting" + "\t",

            "\tAm drinking" + "\t",
            "\tAre not going" + "\t",
            "\tVerb 3" + "\t",
            "\tWent" + "\t",
            "\tYes, she has" + "\t",
            "\tHas been living" + "\t",
            "\tDoes you spend" + "\t",

            "\tAm" + "\t",
            "\tWas listened" + "\t",
            "\tWas looking" + "\t",
            "\tare" + "\t",
            "\tHad" + "\t",
            "\tHad studying been" + "\t",
            "\tHad she learning been" + "\t",

            "\tAre" + "\t",
            "\tIs" + "\t",
            "\tV2-Ing" + "\t",
            "\tWill" + "\t",
            "\tWill" + "\t",
            "\tAm" + "\t",
            "\tVerb II + Ing" + "\t",

            "\thave" + "\t",
            "\tLiving been" + "\t",
            "\tbe watching" + "\t",
            "\tam buying" + "\t",
            "\tspeaking" + "\t",
            "\tWill be" + "\t",
            "\tWill be" + "\t",
            "\tWas" + "\t",
            "\tCooked" + "\t",
            "\tHad not" + "\t",
            "\tBeen done" + "\t",
            "\tBeen learning" + "\t",
            "\tWill have" + "\t",
            "\tAm" + "\t",
            "\tAre" + "\t",
            "\tBe watching" + "\t",

            "\tPast perfect" + "\t",
            "\tPast perfect" + "\t",
            "\tPresent perfect" + "\t",
            "\tFuture perfect" + "\t",
            "\tPresent perfect" + "\t",

    };


    /**
     * Text for option D, aligned by index with daftarSoal.
     */
    public String[] Pilihan_D = {
            "\tSaat ini" + "\t",
            "\tWere" + "\t",
            "\tWere" + "\t",

            "\tCrawl" + "\t",
            "\tAdd" + "\t",
            "\tAre" + "\t",
            "\tDo" + "\t",
            "\tAm sitting" + "\t",

            "\tIs drink" + "\t",
            "\tDoes not go" + "\t",
            "\tDo" + "\t",
            "\tGone" + "\t",
            "\tYes, she hasn’t" + "\t",
            "\tHave been living" + "\t",
            "\tare you spend " + "\t",

            "\tIs" + "\t",
            "\tWere listening" + "\t",
            "\tWere looking" + "\t",
            "\tIs" + "\t",
            "\tSpent" + "\t",
            "\tStudying" + "\t",
            "\tlearning " + "\t",

            "\tIs" + "\t",
            "\tAm" + "\t",
            "\tV3-ing " + "\t",
            "\tAm" + "\t",
            "\tHave" + "\t",
            "\tYou" + "\t",
            "\tVerb III + Ing" + "\t",

            "\tbeen" + "\t",
            "\tAre" + "\t",
            "\tare " + "\t",
            "\tis buying" + "\t",
            "\tspeak" + "\t",
            "\tWill" + "\t",
            "\tWouldn’t be" + "\t",
            "\tBeen" + "\t",
            "\tbe cooked" + "\t",
            "\tNot have" + "\t",
            "\tDo" + "\t",
            "\tLearning" + "\t",
            "\tWould have" + "\t",
            "\tWould be" + "\t",
            "\tHave" + "\t",
            "\tWatching" + "\t",

            "\tPast perfect continuous" + "\t",
            "\tPast perfect continuous" + "\t",
            "\tPresent perfect continuous" + "\t",
            "\tFuture perfect continuous" + "\t",
            "\tFuture continuous" + "\t",

    };


    /**
     * Correct letter per question, tab-wrapped like the other arrays. showNextQuestion trims it,
     * so "\tC\t" becomes "C" and matches case "C" in the click switches. A value other than A to D
     * would match no case and score nothing.
     */
    public String[] kunciJawaban = {
            "\tA" + "\t",
            "\tB" + "\t",
            "\tC" + "\t",

            "\tA" + "\t",
            "\tB" + "\t",
            "\tB" + "\t",
            "\tC" + "\t",
            "\tA" + "\t",

            "\tB" + "\t",
            "\tC" + "\t",
            "\tC" + "\t",
            "\tD" + "\t",
            "\tC" + "\t",
            "\tC" + "\t",
            "\tB" + "\t",

            "\tB" + "\t",
            "\tD" + "\t",
            "\tC" + "\t",
            "\tB" + "\t",
            "\tB" + "\t",
            "\tB" + "\t",
            "\tA" + "\t",

            "\tA" + "\t",
            "\tB" + "\t",
            "\tB" + "\t",
            "\tA" + "\t",
            "\tA" + "\t",
            "\tA" + "\t",
            "\tB" + "\t",

            "\tA" + "\t",
            "\tA" + "\t",
            "\tA" + "\t",
            "\tB" + "\t",
            "\tB" + "\t",
            "\tA" + "\t",
            "\tD" + "\t",

            "\tA" + "\t",
            "\tC" + "\t",
            "\tD" + "\t",
            "\tB" + "\t",
            "\tB" + "\t",
            "\tD" + "\t",
            "\tB" + "\t",

            "\tD" + "\t",
            "\tD" + "\t",
            "\tA" + "\t",
            "\tB" + "\t",
            "\tB" + "\t",
            "\tC" + "\t",

            "\tA" + "\t",

    };


    /**
     * Added to totalScore on each correct click, so the score equals correctCount times this
     * value.
     */
    public int pointsPerQuestion = 1 ;
    /**
     * Running score shown in poin and passed as a string extra to the result screen.
     */
    public int totalScore = 0 ;
    /**
     * Display number, raised at the start of each showNextQuestion call. The first call shows "No.
     * 1" while questionIndex is 0, and values of 51 or more end the quiz.
     */
    public int questionNumber = 0;

    @Override
    public void onBackPressed() {
        // Back press runs the base class step and then closes this screen, skipping the result
        // screen.
        BaseActivity.prepareToExit();
        this.finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything below looks up views in this layout, so setContentView must come first.
        setContentView(R.layout.activity_exercise01);

        /*----------------START Codingan Interstitial Ads ----------------*/

        // Ad unit id is AES-decrypted with a SHA-256 key of the banner_id string
        interstitialAd = new AdManager(Exercise21Activity.this);
        // The ad unit id setup runs inside try, so any failure in hashing, decryption or loading
        // is only printed and the quiz still starts, with isLoaded later deciding whether an ad is
        // shown.
        try{
            // The string resource text is hashed with SHA-256 into 32 bytes, which SecretKeySpec
            // uses as an AES key.
            String p093857 = getString(R.string.banner_id);
            MessageDigest digest3930070 = MessageDigest.getInstance("SHA-256");
            byte[] hash320712537 = digest3930070
                    .digest(p093857.getBytes("UTF-8"));

            SecretKeySpec key048473861 = new SecretKeySpec(hash320712537, "AES");
            // Cipher.getInstance("AES") takes the provider's default mode and padding, so the
            // stored ciphertext must have been made with the same defaults.
            Cipher cipher3086758369 = Cipher.getInstance("AES");
            cipher3086758369.init(Cipher.DECRYPT_MODE, key048473861);
            String encPa04827593034s = "WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2";

            // The Base64 text is decoded to raw cipher bytes, then doFinal decrypts them and the
            // result becomes the ad unit id.
            byte[] efgc32048t = Base64.decode(encPa04827593034s, Base64.DEFAULT);
           String Pa04827593034s = new String(cipher3086758369.doFinal(efgc32048t));

            interstitialAd.setAdUnitId(Pa04827593034s);

            // The interstitial load starts here so it can finish while the quiz runs;
            // openResultScreen only shows it if isLoaded is true by then.
            AdRequest interstitialRequest = new AdRequest.AdRequestBuilder().build();
            interstitialAd.loadAd(interstitialRequest);
        } catch (Exception e){
            e.printStackTrace();
        }

        /*----------------END Codingan Interstitial Ads ----------------*/

        soal   = (TextView) findViewById(R.id.soal);
        // The views are looked up before showNextQuestion and the listeners use them; any missing
        // id in the layout would make these fields null.
        timer   = (TextView) findViewById(R.id.timer);
        pilihanA   = (Button) findViewById(R.id.pilihanA);
        pilihanB   = (Button) findViewById(R.id.pilihanB);
        pilihanC   = (Button) findViewById(R.id.pilihanC);
        pilihanD   = (Button) findViewById(R.id.pilihanD);
        poin   = (TextView) findViewById(R.id.poin);
        nomor   = (TextView) findViewById(R.id.nomor);

        /*-------------------- START Codingan Banner Ads --------------------*/

        try{

            // The banner goes into this container, added from code rather than declared in the
            // layout.
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            String p093857 = getString(R.string.banner_id);
            MessageDigest digest3930070 = MessageDigest.getInstance("SHA-256");
            byte[] hash320712537 = digest3930070
                    .digest(p093857.getBytes("UTF-8"));

            SecretKeySpec key048473861 = new SecretKeySpec(hash320712537, "AES");
            Cipher cipher3086758369 = Cipher.getInstance("AES");
            cipher3086758369.init(Cipher.DECRYPT_MODE, key048473861);
            // Same key derivation as the interstitial block but a different ciphertext, so the
            // banner gets its own unit id.
            String encPa04827593034s = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";

            byte[] efgc32048t = Base64.decode(encPa04827593034s, Base64.DEFAULT);
            String Pa04827593034s = new String(cipher3086758369.doFinal(efgc32048t));

            mAdView.setAdUnitId(Pa04827593034s);
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();

            mAdView.loadAd(adRequest);
            // The banner spans the container's width and takes only the height it needs.
            adContainer.addView(mAdView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            );

        } catch (Exception e){
            // A banner failure is printed and ignored, leaving the container empty.
            e.printStackTrace();
        }
        /*-------------------- END Codingan Banner Ads --------------------*/

        // mulai dari sini
        // untuk memulai soalnya
        new CountDownTimer(900000, 1000) { // adjust the milli seconds here

            // Called about once per second with the time left, starting from 900000 ms, which is
            // 15 minutes.
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into hours, minutes and seconds. For 754000
                // ms, hours is 0, minutes is 12 - 0 = 12 and seconds is 754 - 720 = 34, giving
                // "00:12:34".
                timer.setText("" + String.format("%02d:%02d:%02d",
                       TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                         TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                         TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // Only sets the flag; the screen does not change until showNextQuestion next runs
                // and finds timeActive at 0.
                timeActive = 0 ;
            }
        }.start();

        // Shows question 1 and sets correctAnswer before any click listener exists.
        showNextQuestion();

        // The four listeners follow one pattern. A match with correctAnswer plays the right sound,
        // marks the clicked button rounded_benar and adds points. Otherwise it plays the wrong
        // sound, marks the clicked button rounded_salah and the correct button rounded_benar.
        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects extra clicks on an answered question, so a fast double tap can neither
                // score twice nor skip a question.
                if (answered == 0) {
                    answered = 1;
                    // The index moves forward as soon as the click is accepted, before scoring,
                    // because the switch below reads correctAnswer, which was already set from the
                    // old index.
                    questionIndex++;

                    // Example: the key is "C" and A is tapped, so case "C" runs, wrongCount rises,
                    // A gets rounded_salah and C gets rounded_benar.
                    switch (correctAnswer) {
                        //jika jawaban benar, klik a
                        case "A":
                            // The only case in this listener that scores, since the clicked button
                            // A matches the key.
                            correctCount++;
                            playCorrectSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            totalScore = totalScore + pointsPerQuestion;
                            break;
                        //jika jawaban benar, klik b
                        case "B":
                            // Wrong click: only wrongCount and the highlights change, and
                            // totalScore stays the same.
                            wrongCount++;
                            playWrongSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        //jika jawaban benar, klik c
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        //jika jawaban benar, klik d
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same pattern as button A, with case "B" as the scoring branch.
        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the single answered flag with the other three buttons, so the first click
                // on any button locks all four.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalScore = totalScore + pointsPerQuestion;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same pattern, with case "C" as the scoring branch.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalScore = totalScore + pointsPerQuestion;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same pattern, with case "D" as the scoring branch.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalScore = totalScore + pointsPerQuestion;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Advances the display and either loads the entry at questionIndex or ends the quiz. It is
     * called once from onCreate, and each later call shows whatever questionIndex the last
     * accepted click left.
     */
    public void showNextQuestion() {

        // Raised before the checks, so the call that ends the quiz still shows a number one past
        // the last question, for example "No. 51".
        questionNumber++;
        // Unlocks answering for the newly shown question.
        answered = 0;

        nomor.setText("No. " + questionNumber);
        // The score is refreshed on every call, so a point from the last click appears when the
        // next question shows.
        poin.setText(String.valueOf(totalScore));

        // Expiry is only noticed here, so a question already on screen when time runs out can
        // still be clicked and scored.
        if (timeActive == 1){
            // Question numbers 1 to 50 are shown; the 51st call goes to the result screen even if
            // the arrays hold more entries.
            if (questionNumber < 51) {

                // All five arrays are read at the same questionIndex, so they must have at least
                // as many entries as questions shown.
                soal.setText(daftarSoal[questionIndex]);
                pilihanA.setText("A. "+Pilihan_A[questionIndex]);
                pilihanB.setText("B. "+Pilihan_B[questionIndex]);
                pilihanC.setText("C. "+Pilihan_C[questionIndex]);
                pilihanD.setText("D. "+Pilihan_D[questionIndex]);

                // Trimming removes the surrounding tabs so the letter compares equal to the switch
                // labels.
                correctAnswer = kunciJawaban[questionIndex].trim();

                // Clears the rounded_benar and rounded_salah highlights left from the previous
                // answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                // Normal end after question 50.
                openResultScreen();
            }
        }else {
            // The timer expired, so a notice is shown and the quiz ends without loading another
            // question.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            openResultScreen();
        }

        // The buttons are enabled on every path, including after openResultScreen has been called.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    /**
     * Sends the score to HasilExercise25Activity under "key_message" as a string, for example
     * "37", and closes this screen. If the interstitial is loaded, the jump waits for the ad to
     * close or fail to show.
     */
    public void openResultScreen(){

        /*----------------START Codingan Interstitial Ads ----------------*/
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
            // The listener is attached right after show(), and both callbacks perform the same
            // navigation, so the user reaches the result screen either way.
            interstitialAd.setAdListener(new AdEventListener() {

                @Override
                public void onAdClosed(){
                    // Buka halaman selanjutnya

                    Intent nbuka = new Intent(Exercise21Activity.this,HasilExercise25Activity.class);
                    // totalScore is read when the callback fires, which is after the ad closes
                    // rather than when openResultScreen was called.
                    nbuka.putExtra("key_message", String.valueOf(totalScore));
                    startActivity(nbuka);

                    // finish removes the quiz from the back stack, so back from the result screen
                    // does not return here.
                    finish();

                }

                @Override
                public void onAdFailedToShow(){
                    // A failed show still moves on with the same score extra.
                    Intent nbuka = new Intent(Exercise21Activity.this, HasilExercise25Activity.class);
                    nbuka.putExtra("key_message", String.valueOf(totalScore));
                    startActivity(nbuka);
                    finish();
                }
            });
        }else{
            // Buka halaman selanjutnya

            Intent nbuka = new Intent(Exercise21Activity.this, HasilExercise25Activity.class);
            // Without a loaded ad, the result screen opens right away.
            nbuka.putExtra("key_message", String.valueOf(totalScore));
            startActivity(nbuka);

            finish();
        }
        /*----------------END Codingan Interstitial Ads ----------------*/
    }

    /**
     * Creates a player for the correct-answer sound, starts it and attaches a completion listener
     * that receives this activity.
     */
    public void playCorrectSound(){
        mediaPlayer = new MediaPlayer();
        // MediaPlayer.create returns a player that is already prepared, so start can follow
        // directly.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();

        // The listener is set after start; it gets this activity and so can reach its public
        // fields and methods when playback completes.
        mediaPlayer.setOnCompletionListener(new CorrectSoundListener(this));
    }

    /**
     * Same steps as playCorrectSound, using the failure sound and WrongSoundListener.
     */
    public void playWrongSound(){
        mediaPlayer = new MediaPlayer();
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();

        // Each wrong click creates a new player and overwrites the mediaPlayer reference in the
        // same way.
        mediaPlayer.setOnCompletionListener(new WrongSoundListener(this));
    }
}
