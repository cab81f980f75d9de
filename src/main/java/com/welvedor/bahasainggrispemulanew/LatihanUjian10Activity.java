/*
 * Runs a timed multiple-choice grammar quiz of 50 questions on one screen, then opens a result
 * screen with the score. Five parallel arrays hold each question's text, its four choice labels
 * and its correct letter, all read at the same index soalKe, so adding or removing an entry in one
 * array must be matched in all five. showNextQuestion loads the entry at soalKe and resets the
 * buttons. A click grades once, advances soalKe, marks the buttons and plays a sound, and the next
 * showNextQuestion call shows the following entry. A 15-minute countdown only flips a flag, which
 * the next showNextQuestion call reads to end the quiz early; onCreate also loads an interstitial
 * ad that showResult may show first, plus a banner.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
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

import database.CorrectSoundListener;
import database.WrongSoundListener;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Quiz state lives in public fields shared by the click listeners, the timer callbacks and
 * showNextQuestion, which all run on the main thread.
 */
public class LatihanUjian10Activity extends BaseActivity {
    /**
     * soal shows the question, nomor the "No. n" label, poin the running score and timer the
     * countdown. All are bound in onCreate and written by showNextQuestion, so that method must
     * not run before the findViewById calls.
     */
    public TextView soal, nomor, poin, timer;
    /**
     * The four answer buttons; each listener checks its own letter against jawabanUser to decide
     * between a correct and a wrong answer.
     */
    public Button pilihanA, pilihanB, pilihanC, pilihanD;
    //String of questions
    public String[] soalTanya = {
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
    //String of answer choices A, B, C and D
    public String[] pjgSoal = {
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

    /**
     * Choice B labels, matched to soalTanya by index. Like the other arrays they keep their
     * leading and trailing tabs, which appear on the button after the "B. " prefix.
     */
    public String[] pjgSoal2 = {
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
            "\tSimple present\t"
    };

    /**
     * Choice C labels, matched to soalTanya by index.
     */
    public String[] pjgSoal3 = {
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

    /**
     * Choice D labels, matched to soalTanya by index. The rightAnswer array below holds the
     * correct letter for each index, also padded with tabs, so it is trimmed before use.
     */
    public String[] pjgSoal4 = {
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
    //place to save right answer
    public String[] rightAnswer = {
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
     * Holds the correct letter, A to D, for the question on screen, copied from rightAnswer with
     * the tabs trimmed. The click handlers switch on it. If it held anything but a bare letter, no
     * case would match, and a click would only lock the question and advance soalKe, with no score
     * change and no marking.
     */
    public String jawabanUser;
    /**
     * The number shown to the user. Every showNextQuestion call increments it first, so the first
     * call shows 1 and the 51st call ends the quiz.
     */
    public int nomorSoal = 0;
    /**
     * Index into all five arrays. Only a click advances it, so after each answered question it
     * equals nomorSoal - 1 when the next entry is loaded.
     */
    public int soalKe = 0;
    //0 until the current question has been answered
    public int beranikah = 0;
    /**
     * benar and salah count correct and wrong answers. The click handlers update them, but only
     * skor is passed to the result screen.
     */
    public int benar = 0;
    public int salah = 0;
    //1 while time remains, 0 once the timer has finished
    public int hurufKecil =1;
    /**
     * Running score, raised by nilai on each correct click and shown in poin at the next
     * showNextQuestion call. It is sent to the result screen as a string extra.
     */
    public int skor=0;
    /**
     * Points per correct answer; with 1 and 50 questions the highest possible score is 50.
     */
    public int nilai =1;
    /**
     * The most recent sound player; each play call replaces it with a new one.
     */
    public MediaPlayer effect;
    /**
     * Interstitial ad, loaded in onCreate and possibly shown by showResult. It is constructed
     * before any try block, so showResult can query it even if loading failed.
     */
    public AdManager mInterAd;

    /**
     * Leaving with back calls the base class's clearState and closes this screen directly, with no
     * result screen and no ad.
     */
    @Override
    public void onBackPressed() {
        clearState();
        finish();
    }

    /**
     * Sets up in a fixed order: layout, ads, view lookups, timer, first question, then click
     * listeners. The views must be bound before showNextQuestion runs, and the first question must
     * set jawabanUser before any handler can switch on it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        mInterAd = new AdManager(this);
        // The ad unit id is stored encrypted. The banner_id string is hashed with SHA-256 into a
        // 32-byte AES key, the Base64 text is decoded with default flags and decrypted, and the
        // resulting bytes, read with the platform default charset, become the unit id.
        try {
            String key = this.getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keySource = key.getBytes("UTF-8");
            digest.update(keySource, 0, keySource.length);
            byte[] keyBytes = digest.digest();
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] decryptedCipherText = Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", 0);

            byte[] decryptedBytes = cipher.doFinal(decryptedCipherText);
            String message = new String(decryptedBytes);
            mInterAd.setAdUnitId(message);
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            mInterAd.loadAd(adRequest);
        }catch (Exception e){
            // Any failure in key derivation, decryption or loading is only printed and the quiz
            // still starts. showResult then opens the result screen directly whenever isLoaded
            // reports false.
            e.printStackTrace();
        }

        // The banner uses the same key derivation on a second Base64 text. The AdView is built in
        // code and appended to the LinearLayout with id adView, at full width and with its height
        // wrapping its content.
        try {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            String key = this.getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keySource = key.getBytes("UTF-8");
            digest.update(keySource, 0, keySource.length);
            byte[] keyBytes = digest.digest();
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] decryptedCipherText = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", 0);

            byte[] decryptedBytes = cipher.doFinal(decryptedCipherText);
            String message = new String(decryptedBytes);
            adView.setAdUnitId(message);
            AdRequest adRequest= new AdRequest.AdRequestBuilder().build();
            adView.loadAd(adRequest);
            linearLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        } catch (Exception e){
            // On any failure the banner is skipped, the stack trace is printed, and a fixed string
            // is written to the error log 27 times under one tag.
            e.printStackTrace();
            String key = "x/DpEzENMC00qCE4rD0a6ta5TcvKDcFtKtNOG7EbLQD25DgPs9kMlsAWIYUsq62CMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzmTfVGrRmk3uYhKUIps9jzqjId1mGAq9saPoTEdirNoA8/evQV2MfS7nSM1FnYNXiYZP8s6CmE9QOqTRKKyZvhdkfz6vLH03ZWJmsez1H/v+SWIeFH8uZ7l0RQECoUzxXHZcwFCd3yZek1Y6cLB8hwsCQl8KI73PKZHlWNuKhA8M3ExWExpJQc7uHDDBPmS+HVTqTRZVkLp1JiKipAGD0b6qPdpkmrAcfcbb28HWABkip0oKJ7m+TF6XWoXq+iaaZRdBDyr8SR0g9JrmknEqbIINzWnTd8oVPT7DZkMMafs5SlJHiMSJs3fXwJTAD3UlggoM5Okq4bR5a0aOUPfi8wIDAQAB";
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
            Log.e("cmchdfsdfn", key);
        }

        // These lookups must come before showNextQuestion and before the listeners below, since
        // both read these fields.
        soal = (TextView) findViewById(R.id.soal);
        timer = (TextView) findViewById(R.id.timer);
        pilihanA = (Button) findViewById(R.id.pilihanA);
        pilihanB = (Button) findViewById(R.id.pilihanB);
        pilihanC = (Button) findViewById(R.id.pilihanC);
        pilihanD = (Button) findViewById(R.id.pilihanD);
        poin = (TextView) findViewById(R.id.poin);
        nomor = (TextView) findViewById(R.id.nomor);

        //set a timer of fifteen minutes
        new CountDownTimer(900000, 1000) {

            // Formats the remaining time as hh:mm:ss by subtracting whole hours from total minutes
            // and whole minutes from total seconds. For 754000 ms that gives 0 h, 12 min and 754 -
            // 720 = 34 s, shown as 00:12:34. Because the timer starts at 900000 ms, the hours
            // field always stays 00.
            @Override
            public void onTick(long millisUntilFinished) {
                timer.setText(String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));            }

            // Only clears hurufKecil. The quiz ends when showNextQuestion next runs and sees the
            // flag, not at the moment the timer finishes.
            @Override
            public void onFinish() {
                hurufKecil = 0;// time is up
            }

        }.start();
        // Shows question 1 at index 0 and sets jawabanUser before any listener is attached.
        showNextQuestion();

        // Each handler grades at most once per question, because beranikah gates it and only
        // showNextQuestion resets it. A wrong pick marks the clicked button with rounded_salah and
        // the correct one with rounded_benar. For example, with jawabanUser "C", a click on A adds
        // one to salah, marks A with rounded_salah and marks C with rounded_benar.
        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(beranikah==0) {
                    beranikah = 1;
                    // Advanced before grading so the next showNextQuestion call reads the
                    // following entry. jawabanUser still holds this question's letter, so the
                    // switch below is unaffected.
                    soalKe++;

                    switch (jawabanUser) {
                        case "A":
                            benar++;
                            playCorrectSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            skor = skor + nilai;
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
                            break;                    }
                }
            }
        });
        // Same grading as the A handler, with B as the clicked letter.
        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(beranikah==0) {
                    beranikah = 1;
                    soalKe++;

                    switch (jawabanUser) {
                        case "A":
                            salah++;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar++;
                            playCorrectSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            skor = skor + nilai;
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
                            break;                    }
                }
            }
        });
        // Same grading as the A handler, with C as the clicked letter.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(beranikah==0) {
                    beranikah = 1;
                    soalKe++;

                    switch (jawabanUser) {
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
                            skor = skor + nilai;

                            break;
                        case "D":
                            salah++;
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;                    }
                }
            }
        });
        // Same grading as the A handler, with D as the clicked letter.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(beranikah==0) {
                    beranikah = 1;
                    soalKe++;

                    switch (jawabanUser) {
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
                            skor = skor + nilai;
                            break;                    }
                }
            }
        });
    }


    /**
     * Advances the shown number, reopens grading and refreshes the score, then either loads the
     * entry at soalKe or ends the quiz. The time check comes first, so once the timer has
     * finished, even a question still in range leads to the result screen with a "Waktu Habis"
     * toast.
     */
    public void showNextQuestion() {
        nomorSoal++;
        beranikah = 0;
        nomor.setText("No. "+nomorSoal);
        // The score display is refreshed here rather than at click time, so a correct answer shows
        // in poin only once this method runs again.
        poin.setText(String.valueOf(skor));

        if(hurufKecil==1){
            // nomorSoal runs from 1 to 50 for the 50 entries; on the 51st call it is 51 and the
            // result is shown. soalKe grows by at most one per call, so here it is at most
            // nomorSoal - 1, which keeps the index at 49 or less.
            if (nomorSoal<51) {
                // Html.fromHtml renders markup that some question texts carry, such as the
                // underline and line break in the last one. The choices are set as plain text.
                soal.setText(Html.fromHtml(soalTanya[soalKe]));
                pilihanA.setText("A. " + pjgSoal[soalKe]);
                pilihanB.setText("B. " + pjgSoal2[soalKe]);
                pilihanC.setText("C. " + pjgSoal3[soalKe]);
                pilihanD.setText("D. " + pjgSoal4[soalKe]);
                // Trimmed because every rightAnswer entry is padded with tabs, and the handlers
                // compare against bare letters.
                jawabanUser = rightAnswer[soalKe].trim();
                // All four buttons return to the neutral background, clearing the marks left by
                // the previous answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                showResult();
            }
        }
        else {
            Toast.makeText(LatihanUjian10Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showResult();
        }
        // The buttons are re-enabled on every path, including after showResult has started leaving
        // the screen.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    //go to result page
    public void showResult() {
        // When the interstitial is ready it is shown first, and the result screen opens only from
        // onAdClosed; otherwise the result screen opens at once. Both paths pass skor as a string
        // under the same extra key and finish this screen, so back does not return to the quiz.
        if(mInterAd.isLoaded()) {
            mInterAd.showAd();
            // onAdOpened does nothing; only the close event moves on to the result screen.
            mInterAd.setAdEventListener(new AdEventListener() {
                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(LatihanUjian10Activity.this, HasilUjian10Activity.class);
                    intent.putExtra("panduanbahasainggris.key_message", String.valueOf(skor));

                    startActivity(intent);
                    finish();
                }
            });
        } else {
            Intent intent = new Intent(LatihanUjian10Activity.this, HasilUjian10Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(skor));

            startActivity(intent);
            finish();
        }
    }

    /**
     * Uses MediaPlayer's static create for R.raw.benar, which returns a prepared player, so the
     * new MediaPlayer() made first is simply replaced. The player is kept in effect, and a
     * CorrectSoundListener bound to this activity is attached for completion.
     */
    public void playCorrectSound() {
        effect = new MediaPlayer();
        effect = effect.create(getBaseContext(), R.raw.benar);
        effect.start();
        effect.setOnCompletionListener(new CorrectSoundListener(this));
    }

    /**
     * Same as playCorrectSound, but plays R.raw.failed and attaches a WrongSoundListener.
     */
    public void playWrongSound() {
        effect = new MediaPlayer();
        effect = effect.create(getBaseContext(), R.raw.failed);
        effect.start();
        effect.setOnCompletionListener(new WrongSoundListener(this));
    }
}
