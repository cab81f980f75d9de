/*
 * Runs a timed 50-question multiple-choice English grammar quiz and then hands the score to a
 * result screen. Five parallel arrays hold, for each question index, the question text, the four
 * option texts and the answer letter. showQuestion fills the views from the shared counter tanya,
 * and each option button's click handler grades against jawaban, colours the buttons, plays a
 * sound and increases tanya. A 15-minute countdown only clears the hasil flag, which showQuestion
 * checks. Before the quiz starts, onCreate sets up two ads whose unit ids are produced by
 * AES-decrypting embedded Base64 text with a key hashed from a string resource.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import ads.AdManager;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import ads.AdEventListener;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.CorrectSoundListener2;
import database.WrongSoundListener3;

/**
 * Quiz screen whose state is kept in public counters that the click handlers and showQuestion both
 * read and write.
 */
public class Exercise22Activity extends BaseActivity {

    /**
     * Holds the ad that finishExercise may show before opening the result screen; it is configured
     * and loaded in onCreate.
     */
    public AdManager adManager;
    public TextView soal, soalnomor, timer, poin;
    /**
     * Answer letter for the question on screen, trimmed from kunciJawaban in showQuestion; every
     * click handler switches on it, so it must be set before any button is pressed.
     */
    public String jawaban;
    public Button pilihanA, pilihanB, pilihanC, pilihanD;
    /**
     * Question texts, indexed by tanya. They are passed through Html.fromHtml, so tags such as the
     * underline and line break in the last two entries are rendered rather than shown literally.
     */
    public String[] pertanyaan = {
            "\tIt ……. Cold day\t",
            "\tI …… in Cambera last night\t",
            "\tBerbicara\t",
            "\tMenangis\t",
            "\tMengizinkan\t",
            "\tThe sun ....... from the east\t",
            "\tWe always ....... the book in the library\t",
            "\tSilvia ....... to music at present\t",
            "\tDonald ....... now\t",
            "\tShe ....... now\t",
            "\tI …… answered the question\t",
            "\tI …….. in a plane\t",
            "\tHow long ……. In the garden?\t",
            "\tI ……. For you since two o’clock\t",
            "\tIt was warm. So I ……. off my coat.\t",
            "\tThe teacher ……. Nice\t",
            "\tWhy ……. on a chair when I came into the room ?\t",
            "\tWhile we …. The house. We brok some glasses\t",
            "\tI could not remember the poem we …….. the week before\t",
            "\tShe …… a horse before he went to see her in London ?\t",
            "\tHe was red in the face because the ……\t",
            "\tI …….. for a long time, whe it suddenly began  to rain.\t",
            "\tYou …….. love Ben’s new house\t",
            "\tWhere are you doing? I …… visit a customer\t",
            "\tI …… English 2 next semester\t",
            "\tRony …….. to the party on Saturday.\t",
            "\tShe ……. Work by seven\t",
            "\tSofi ……… the teams\t",
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
            "\tBy 2005 will ……. In London for 14 years\t",
            "\tThey  Will have …… me all night long\t",
            "\tBy the midnight we ……. This computer game for 48 hours\t",
            "\tIf I Were You, I …. a new job\t",
            "\tIf we …. The lottery, we would travel the world\t",
            "\tI would …… out with you to dinner if I was there\t",
            "\tFany told me that she ….. going to office at 8 o’clock yesterday morning\t",
            "\tWe ….. arrived on time if we walked faster\t",
            "\tMy father …….. very upset if he had saw me out of class\t",
            "\tIt was quarter pass ten Rudi would ……. His work\t",
            "\tRenol wouldn’t have …. Football since 9 o’clock\t",
            "\tRona and her sisters would have ….. living at their new house by the end of this month last year\t",
            "\tShe …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
            "\tI ….. have been listening to music for 15 minutes\t",
            "\tThey would ….. been working as a software programmer since 2014\t",
            "\tEdy and Yona wouldn’t ……. Learning English since 11 o’clock\t",
            "\tTenses yang digunakan untuk menyatakan kebiasaan (Habitual action) atau untuk menyatakan kebenaran umum.\t",
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang dimulai pada masa lampau dan masih berlanjut sampai sekarang.\t",
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang akan sedang berlansung dimasa yang akan datang.\t",
            "\tYou <u>are drinking</u> a glass of milk\t",
            "\tThey <u>are going to</u> come<br>\t"
    };
    /**
     * Option A text for each question at the same index as pertanyaan. Entries are shown as they
     * stand, untrimmed, after the "A. " prefix.
     */
    public String[] pilihanJawabanA = {
            "\tAm\t",
            "\tAm\t",
            "\tTry\t",
            "\tCry\t",
            "\tApologize\t",
            "\tIs\t",
            "\tBuy\t",
            "\tIs not listening\t",
            "\tIs laughing\t",
            "\tAm sleep\t",
            "\tHas\t",
            "\tHave fly\t",
            "\tHas she been working\t",
            "\tHas been waiting\t",
            "\tTaken\t",
            "\tWas\t",
            "\tWere you stand\t",
            "\tWas clean\t",
            "\tHad learn\t",
            "\tHad ridden not\t",
            "\tHad been running\t",
            "\tHad been not walking\t",
            "\tWill\t",
            "\tWill\t",
            "\tWill be taking\t",
            "\tWill come be\t",
            "\tWill not finished\t",
            "\tShall have manage\t",
            "\tVerb III\t",
            "\thave been living\t",
            "\tAre\t",
            "\tAre playing\t",
            "\twould get\t",
            "\tare winning\t",
            "\tBeen go\t",
            "\tWill be\t",
            "\tHave\t",
            "\tWould have\t",
            "\tHave finished\t",
            "\tBeen playing\t",
            "\tBe\t",
            "\tWill\t",
            "\tWill\t",
            "\tHas\t",
            "\tHave\t",
            "\tSimple present\t",
            "\tSimple present\t",
            "\tSimple future\t",
            "\tSimple present\t",
            "\tSimple past\t",
    };
    /**
     * Option B text for each question, parallel to pertanyaan by index.
     */
    public String[] pilihanJawabanB = {
            "\tIs\t",
            "\tIs\t",
            "\tWalk\t",
            "\tDance\t",
            "\tAchieve\t",
            "\tAre\t",
            "\tWrites\t",
            "\tAre not listens\t",
            "\tAre laughing\t",
            "\tAm sleeping\t",
            "\tHave\t",
            "\tHave flown\t",
            "\tShe have been working\t",
            "\tHave been wait\t",
            "\tTook\t",
            "\tWere\t",
            "\tWas you stand\t",
            "\tWere clean\t",
            "\tHad learned\t",
            "\tHad not ridden\t",
            "\tHad running been\t",
            "\tHad walking not been\t",
            "\tAre going to\t",
            "\tAm going to\t",
            "\tWill taking\t",
            "\tWill be coming\t",
            "\tWill not have finished\t",
            "\tWill have managed\t",
            "\tVerb I + ing\t",
            "\tliving\t",
            "\tLooking\t",
            "\tWill have been playing\t",
            "\tget \t",
            "\tWin\t",
            "\tBe going\t",
            "\tWould\t",
            "\tHad\t",
            "\tWill have\t",
            "\tHave been finished\t",
            "\tPlaying\t",
            "\tAre\t",
            "\tHave\t",
            "\tWould\t",
            "\tHad\t",
            "\tHad be\t",
            "\tPresent continuous\t",
            "\tPresent continuous\t",
            "\tFuture continuous\t",
            "\tPresent continuous\t",
            "\tSimple present\t",
    };
    /**
     * Option C text for each question, parallel to pertanyaan by index.
     */
    public String[] pilihanJawabanC = {
            "\tAre\t",
            "\tAre\t",
            "\tWait\t",
            "\tConfess\t",
            "\tAdd\t",
            "\tRise\t",
            "\tRead\t",
            "\tAre not listening\t",
            "\tAm laughing\t",
            "\tIs sleeping \t",
            "\tIs\t",
            "\tHas fly\t",
            "\tHas been she working\t",
            "\tHas been wait\t",
            "\tare \t",
            "\tAm\t",
            "\tWere you standing\t",
            "\tWas cleaning\t",
            "\tIs\t",
            "\tAre\t",
            "\tRunning had been\t",
            "\tHad not been walking\t",
            "\tIs\t",
            "\tIs\t",
            "\tWill\t",
            "\twill\t",
            "\tare \t",
            "\tAre\t",
            "\tVerb II + Ing\t",
            "\thave\t",
            "\tbeen\t",
            "\thave be play\t",
            "\tgetting\t",
            "\tWon\t",
            "\tGo\t",
            "\tWould been\t",
            "\tWould have\t",
            "\tWould have been\t",
            "\tHad finish\t",
            "\tPlay\t",
            "\tBeen\t",
            "\tWill have\t",
            "\tAm\t",
            "\tAre\t",
            "\tHas\t",
            "\tPresent perfect\t",
            "\tPresent perfect\t",
            "\tFuture perfect\t",
            "\tPresent perfect\t",
            "\tPresent perfect\t",
    };
    /**
     * Option D text for each question, parallel to pertanyaan by index.
     */
    public String[] pilihanJawabanD = {
            "\tWere\t",
            "\tWas\t",
            "\tTalk\t",
            "\tConsider\t",
            "\tAllow\t",
            "\tRises\t",
            "\tWatches\t",
            "\tNot listens\t",
            "\tDoes not laugh\t",
            "\tSleeps\t",
            "\tAre\t",
            "\tHas flown\t",
            "\tHave been she working\t",
            "\tHave been waiting\t",
            "\tis \t",
            "\tAre\t",
            "\tWas you standing\t",
            "\tWere cleaning\t",
            "\tAm\t",
            "\tAm\t",
            "\tRunning\t",
            "\tWalking\t",
            "\tAm\t",
            "\tAre\t",
            "\tTalking\t",
            "\tcoming \t",
            "\tam \t",
            "\tAm\t",
            "\tVerb III + Ing\t",
            "\tbeen\t",
            "\tbeen looking for\t",
            "\tis \t",
            "\tgot\t",
            "\tWill win\t",
            "\tBeen going\t",
            "\tWould be\t",
            "\tWould\t",
            "\tWill have been\t",
            "\tFinish\t",
            "\tBeen play\t",
            "\tWere\t",
            "\tWould have\t",
            "\tWould be\t",
            "\tHave\t",
            "\tHave been\t",
            "\tPresent perfect continuous\t",
            "\tPresent perfect continuous\t",
            "\tFuture perfect continuous\t",
            "\tPresent perfect continuous\t",
            "\tSimple future\t",
    };
    /**
     * Answer letter for each question, padded with tabs; showQuestion trims it so that it can
     * match the "A" to "D" cases in the click handlers. Any other value matches no case, so the
     * question is locked without being scored.
     */
    public String[] kunciJawaban = {
            "\tB\t",
            "\tD\t",
            "\tD\t",
            "\tA\t",
            "\tD\t",
            "\tD\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tC\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tD\t",
            "\tB\t",
            "\tA\t",
            "\tC\t",
            "\tD\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tC\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tD\t",
            "\tB\t",
            "\tA\t",
            "\tC\t",
            "\tB\t",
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
            "\tB\t",
            "\tD\t",

    };
    /**
     * Index of the current question in the five arrays. Each click handler increases it once per
     * question, so the next showQuestion reads the following entry.
     */
    public int tanya = 0;
    /**
     * Question number shown to the user. showQuestion increases it before anything else, so the
     * first call shows "No. 1" while tanya is still 0.
     */
    public int nomor = 0;
    /**
     * Lock for the current question: 0 means not yet answered. The first click sets it to 1, which
     * makes later clicks do nothing, and showQuestion sets it back to 0.
     */
    public int jawab = 0;
    /**
     * Count of correct answers; salah counts wrong ones. Neither is displayed or passed on here.
     */
    public int benar = 0;
    public int salah = 0;
    /**
     * 1 while time remains. The timer's onFinish sets it to 0, and showQuestion then ends the quiz
     * the next time it runs.
     */
    public int hasil = 1;

    // Default points for each correct answer
    public int mPoint = 1;
    /**
     * Running score shown in the poin view and sent to the result screen. With mPoint at 1 it
     * equals benar, for example 37 correct answers give 37.
     */
    public int poinTotal = 0;

    /**
     * Clears the ads and closes the screen without showing the result screen; super is not called.
     */
    @Override
    public void onBackPressed() {

        clearAds();
        finish();
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {

        // The layout must be set before the findViewById calls below, or they would return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);

        // Created before the try block so that finishExercise can use it even if the ad id cannot
        // be decrypted.
        adManager = new AdManager(this);

        try {
            // The banner id from strings.xml is the source of the decryption key
            String encryptedAdUnitId = getString(R.string.banner_id);

            // Generate a secret key using SHA-256
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] idBytes = encryptedAdUnitId.getBytes("UTF-8");
            sha.update(idBytes, 0, idBytes.length);
            byte[] key = sha.digest();

            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");

            // Decrypt the Ad Unit ID
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // The Base64 text is decoded to raw bytes and decrypted. If the key is wrong, doFinal
            // throws, and the catch below skips ad setup entirely.
            byte[] bytes = Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT);
            byte[] decryptedBytes = cipher.doFinal(bytes);
            // Built with the platform default charset, which is UTF-8 on Android.
            String decryptedAdUnitId = new String(decryptedBytes);

            // Set the Ad Unit ID for the ad manager
            adManager.setAdUnitId(decryptedAdUnitId);

            // Load the ad
            AdRequest adRequest = new AdRequest.Builder().build();
            // Only starts the load. finishExercise later checks isAdLoaded, so a slow or failed
            // load means the quiz goes straight to the result screen.
            adManager.loadAd(adRequest);
        } catch (Exception e) {
            // Any failure in ad setup is only logged, so the quiz still runs without an ad.
            e.printStackTrace();
        }

        // Init XML Finding
        soal = (TextView) findViewById(R.id.soal);
        timer = (TextView) findViewById(R.id.timer);
        pilihanA = (Button) findViewById(R.id.pilihanA);
        pilihanB = (Button) findViewById(R.id.pilihanB);
        pilihanC = (Button) findViewById(R.id.pilihanC);
        pilihanD = (Button) findViewById(R.id.pilihanD);
        poin = (TextView) findViewById(R.id.poin);
        soalnomor = (TextView) findViewById(R.id.nomor);

        try {
            // Second ad: a banner added to the adView container. It uses the same key derivation
            // but a different encrypted id.
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            final AdView adView = new AdView(this);
            adView.setAdSize(AdSize.j);
            String encryptedAdUnitId = getString(R.string.banner_id);

            // Generate a secret key using SHA-256
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] idBytes = encryptedAdUnitId.getBytes("UTF-8");
            sha.update(idBytes, 0, idBytes.length);
            byte[] key = sha.digest();

            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");

            // Decrypt the Ad Unit ID
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] bytes = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT);
            byte[] decryptedBytes = cipher.doFinal(bytes);
            String decryptedAdUnitId = new String(decryptedBytes);

            // Set the Ad Unit ID for the ad view
            adView.setAdUnitId(decryptedAdUnitId);

            // Load the ad
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Added only after the load is requested. The banner fills the container's width and
            // takes its own height.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Counts down 900000 ms, which is 15 minutes, and ticks every 1000 ms. The timer is not
        // stored in a field, so nothing here cancels it when the screen closes.
        new CountDownTimer(900000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds. For 754321 ms this
                // gives 0 hours, 12 minutes and 754 minus 720 = 34 seconds, shown as "00:12:34".
                timer.setText("" +
                        String.format("%02d:%02d:%02d",
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Only lowers the flag and does not end the quiz itself; the time-up message and
            // result screen appear when showQuestion next runs.
            public void onFinish() {
                hasil = 0;
            }
        }.start();

        // Shows question 1. This must come before any click, because the handlers switch on
        // jawaban, which showQuestion sets.
        showQuestion();


        // Grades option A. A match adds mPoint and colours A as correct; a mismatch colours A as
        // wrong and the keyed option as correct. The handler does not move on to the next
        // question.
        pilihanA.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                // Lets only the first tap per question count, so repeated taps cannot add points
                // or advance tanya twice.
                if (jawab == 0) {

                    jawab = 1;
                    // Increased before grading. jawaban was already read for this question, so the
                    // switch still grades the current one while tanya already points at the next.
                    tanya++;

                    switch (jawaban) {

                        case "A":

                            benar++;
                            playCorrectSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            poinTotal += mPoint;
                            break;

                        case "B":

                            salah++;
                            playWrongSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            salah++;
                            playWrongSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            salah++;
                            playWrongSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }
                }
            }

        });


        // Grades option B in the same way as option A: one graded tap per question, and the
        // correct option is highlighted when B is wrong.
        pilihanB.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View v) {

                if (jawab == 0) {

                    jawab = 1;

                    tanya++;


                    switch (jawaban) {

                        case "B":
                            benar++;
                            playCorrectSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            poinTotal += mPoint;
                            break;

                        case "A":
                            salah++;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            salah++;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            salah++;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }
                }
            }

        });


        // Grades option C in the same way as option A, with C's own button marked correct or
        // wrong.
        pilihanC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (jawab == 0) {

                    jawab = 1;

                    tanya++;

                    switch (jawaban) {

                        case "A":
                            salah++;
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            salah++;
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            benar++;
                            playCorrectSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            poinTotal += mPoint;
                            break;

                        case "D":
                            salah++;
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }
                }
            }

        });


        // Grades option D in the same way as option A, with D's own button marked correct or
        // wrong.
        pilihanD.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (jawab == 0) {
                    jawab = 1;
                    tanya++;

                    switch (jawaban) {

                        case "A":
                            salah++;
                            playWrongSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            salah++;
                            playWrongSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            salah++;
                            playWrongSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            benar++;
                            playCorrectSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            poinTotal += mPoint;
                            break;

                    }
                }
            }
        });

    }

    /**
     * Moves the display on to the question at index tanya, or ends the quiz when time is up or all
     * 50 have been shown. It refreshes the number and score labels first in every case.
     */
    public void showQuestion() {

        nomor++;

        // Unlocks the buttons for the new question so that the next tap is graded.
        jawab = 0;

        soalnomor.setText("No. " + nomor);

        // Show the current score
        poin.setText(String.valueOf(poinTotal));

        // Time-up is checked first, so after expiry no further question is shown, even if some
        // remain.
        if (hasil == 1) {

            // nomor runs from 1 to 50 here, and tanya should then be 0 to 49, the last index of
            // each array. The 51st call ends the quiz instead.
            if (nomor < 51) {

                soal.setText(Html.fromHtml(pertanyaan[tanya]));
                pilihanA.setText("A. " + pilihanJawabanA[tanya]);
                pilihanB.setText("B. " + pilihanJawabanB[tanya]);
                pilihanC.setText("C. " + pilihanJawabanC[tanya]);
                pilihanD.setText("D. " + pilihanJawabanD[tanya]);


                // Trimmed because the key entries carry tab padding and the switch cases are bare
                // letters.
                jawaban = kunciJawaban[tanya].trim();


                // Resets all four buttons to the neutral background, clearing the correct and
                // wrong colours from the previous answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);

                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);


            } else {

                // Reached once all 50 questions have been passed through.
                finishExercise();
            }

        } else {
            // "Waktu Habis" tells the user the time has run out, before the result screen opens.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            finishExercise();
        }


        // Runs in every branch, including after finishExercise.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    /**
     * Shows the loaded ad first if there is one, otherwise opens the result screen at once. Either
     * way the score is passed as a string under "key_message" and this screen is finished.
     */
    public void finishExercise() {
        if (adManager.isAdLoaded()) {
            adManager.showAd();
            // The listener is set after showAd is called, and the result screen is opened only
            // from onAdClosed.
            adManager.setAdListener(new AdEventListener() {
                @Override
                public void onAdClosed() {
                    // Reads poinTotal when the ad closes, which is the final score because no
                    // question is shown while the ad is up.
                    Intent starthasilExercise = new Intent(Exercise22Activity.this, HasilExercise26Activity.class);
                    starthasilExercise.putExtra("key_message", String.valueOf(poinTotal));
                    startActivity(starthasilExercise);
                    finish();
                }

                // Left empty, so a load failure reported here starts nothing.
                @Override
                public void onAdFailedToLoad() {
                }
            });
        } else {
            // No ad is ready, so the result screen opens without delay and this screen closes.
            Intent starthasilExercise = new Intent(this, HasilExercise26Activity.class);
            starthasilExercise.putExtra("key_message", String.valueOf(poinTotal));
            startActivity(starthasilExercise);
            finish();
        }
    }



    /**
     * Holds the most recent sound player and is replaced on every answer.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Plays the correct-answer sound and then hands completion to CorrectSoundListener2, which
     * gets this activity.
     */
    public void playCorrectSound() {
        mediaPlayer = new MediaPlayer();
        // MediaPlayer.create returns a player that is already prepared, so start can be called
        // directly.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        // The listener is attached after start, and it still runs when playback ends.
        mediaPlayer.setOnCompletionListener(new CorrectSoundListener2(this));
    }

    /**
     * Plays the wrong-answer sound and then hands completion to WrongSoundListener3, which gets
     * this activity.
     */
    public void playWrongSound() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new WrongSoundListener3(this));
    }
}
