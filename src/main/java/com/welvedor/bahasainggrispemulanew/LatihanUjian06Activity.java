/*
 * Runs a timed 50-question multiple-choice quiz screen and hands the final score to
 * HasilUjian06Activity. onCreate loads an interstitial ad and a banner ad. It then fills five
 * parallel arrays that share one index: the question text, four option texts and the answer key.
 * It starts a 15-minute countdown and shows the first question. showQuestion reads the shared
 * index and the timer flag; each option's click handler grades one answer, advances the index,
 * plays a sound and colours the buttons; exam_finished shows the interstitial if one is ready and
 * otherwise opens the results screen at once.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.media.StringBuilderHelper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import ads.AdListener;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import ads.InterstitialAd;

import java.security.Key;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.ButtonTextHelper;
import database.CorrectSoundListener;
import database.HoursFormatter;
import database.MinutesFormatter;
import database.NumberLabelSetter;
import database.TimerTextFormatter;
import database.WrongSoundListener2;

/**
 * Quiz state is kept in mutable fields shared by showQuestion, the four click handlers and the
 * sound completion listeners, which receive this activity as an argument.
 */
public class LatihanUjian06Activity extends BaseActivity {

    public TextView pertanyaanSoal, textTimer, textPoin, textNomor;
    public Button optionA, optionB, optionC, optionD;
    /**
     * Full-screen ad shown when the quiz ends; exam_finished checks isLoaded on it, so a failed
     * load only means the ad is skipped.
     */
    public InterstitialAd adManager;
    /**
     * Index into the five parallel arrays. A click handler advances it as soon as an option is
     * chosen, so after an answer it already points at the next entry while the screen still shows
     * the graded question.
     */
    public int indexPertanyaan = 0;
    /**
     * One-based number shown as "No. n". showQuestion increments it before drawing, so while a
     * question is displayed it equals indexPertanyaan + 1; for example, number 1 shows entry 0.
     */
    public int indexNomorSoal = 0;
    /**
     * Allows one answer per question: 0 means the current question is open and 1 means it has been
     * graded. showQuestion resets it to 0, and every click handler ignores taps while it is 1.
     */
    public int status_jawab = 0;
    /**
     * Counts of right and wrong answers; the click handlers raise one of the two once per graded
     * question.
     */
    public int countJawab = 0;
    public int countJawabSalah = 0;
    /**
     * 1 while the countdown runs and 0 once onFinish fires. Only showQuestion reads it, so expiry
     * ends the quiz at the next question change rather than at the moment time runs out.
     */
    public int timer = 1;
    public String[] question;
    public String[] optionA1;
    public String[] optionB1;
    public String[] optionC1;
    public String[] optionD1;
    /**
     * Answer letter per question, tab-padded like the other arrays; showQuestion trims the current
     * entry into answer.
     */
    public String[] key;
    /**
     * Amount added per correct answer. With 1 and 50 questions, points ranges from 0 to 50.
     */
    public int point = 1;
    public int points = 0;
    /**
     * Trimmed key letter of the question on screen, one of "A" to "D", matched by the switch in
     * each click handler.
     */
    public String answer;
    /**
     * Holds the player most recently created; each sound call replaces the reference.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public void onBackPressed() {

        // Lets BaseActivity react to the back press before this screen closes; leaving this way
        // bypasses exam_finished, so no results screen is opened from here.
        BaseActivity.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        // Created before the try block so that adManager is never null when exam_finished calls
        // isLoaded, even if the decryption below throws.
        adManager = new InterstitialAd(this);
        try {
            // The ad unit id is stored AES-encrypted; the key is the SHA-256 of the banner_id resource.
            String base64 = getString(R.string.banner_id);
            // SHA-256 always yields 32 bytes, a length SecretKeySpec accepts as an AES key.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(base64.getBytes("UTF-8"));
            Key aesKey = new SecretKeySpec(hash, "AES");
            // "AES" with no mode or padding uses the provider's default transformation, so
            // decryption only succeeds if the ciphertext matches that default.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, aesKey);
            // doFinal throws on a wrong key or bad padding; the catch then skips setAdUnitId and
            // loadAd, leaving the interstitial unloaded.
            String decrypted = new String(cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT)));
            adManager.setAdUnitId(decrypted);
            AdRequest adRequest = new AdRequest.Builder().build();
            adManager.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Container for the banner taken from the layout; if the decryption below fails, no
            // banner is added and the container stays as inflated.
            LinearLayout adContainer = findViewById(R.id.adView);
            final AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            String base64 = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(base64.getBytes("UTF-8"));
            Key aesKey = new SecretKeySpec(hash, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, aesKey);
            // Same key derivation as the interstitial block but a different ciphertext, giving the
            // banner its own unit id.
            String decrypted = new String(cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT)));
            mAdView.setAdUnitId(decrypted);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The banner spans the container's width and takes only the height it needs.
            adContainer.addView(mAdView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Question texts, indexed like optionA1 to optionD1 and key; all five arrays hold 50
        // entries, which matches the limit of 51 in showQuestion. Each entry is wrapped in tab
        // characters, and a few contain markup tags.
        question = new String[]{"\tIt ……. Cold day\t",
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
        // Option A text per question. optionB1, optionC1 and optionD1 follow the same order, so
        // entry i of each belongs to question[i], and showQuestion adds the letter prefix.
        optionA1 = new String[]{"\tAm\t",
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
                "\tSimple past\t"


        };
        optionB1 = new String[]{"\tIs\t",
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
                "\tSimple present\t"

        };
        optionC1 = new String[]{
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
                "\tPresent perfect\t"
        };
        optionD1 = new String[]{"\tWere\t",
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
                "\tSimple future\t"
        };
        // Correct letter per question, using the same index as question and the option arrays. For
        // example, entry 0 is "\tB\t", which trims to "B", so for the first question optionB is
        // the right button.
        key = new String[]{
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
                "\tD\t"

        };

        // These lookups must follow setContentView, and every view must be bound before
        // showQuestion and the click setup run, because both use these fields directly.
        pertanyaanSoal = findViewById(R.id.soal);
        textTimer = findViewById(R.id.timer);
        optionA = findViewById(R.id.pilihanA);
        optionB = findViewById(R.id.pilihanB);
        optionC = findViewById(R.id.pilihanC);
        optionD = findViewById(R.id.pilihanD);
        textPoin = findViewById(R.id.poin);
        textNomor = findViewById(R.id.nomor);


        // 900000 ms is 15 minutes, with a tick every 1000 ms. The countdown runs independently of
        // question changes.
        new CountDownTimer(900000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Writes the remaining time to textTimer as three two-digit fields, the first
                // being whole hours. At the first tick, roughly 900000 ms remain, so toHours gives
                // 0, and the raw totals passed to the two helpers are 15 minutes and 900 seconds.
                TimerTextFormatter.appendFormatted("%02d:%02d:%02d",
                        new Object[]{TimeUnit.MILLISECONDS.toHours(millisUntilFinished), HoursFormatter.remainder(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)), MinutesFormatter.remainder(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))},
                        StringBuilderHelper.create(""), textTimer);
            }

            @Override
            public void onFinish() {

                // Only records that time is up; nothing ends the quiz until showQuestion next runs
                // and sees 0.
                timer = 0;
            }
        }.start();

        // Draws question number 1 from entry 0. The four calls after it only install click
        // listeners; grading happens later, when an option is tapped.
        showQuestion();
        pilihanA();
        pilihanB();
        pilihanC();
        pilihanD();
    }

    public void showQuestion() {
        // Incremented first, so the first call shows number 1 and the fiftieth shows 50; the 51st
        // call reaches the else branch.
        indexNomorSoal++;
        status_jawab = 0;
        NumberLabelSetter.appendNumber(StringBuilderHelper.create("No. "), indexNomorSoal, textNomor);
        // The points shown are those earned before this question.
        textPoin.setText(String.valueOf(points));

        // The timer check comes before the count check, so after expiry the time-out toast and the
        // results appear even if questions remain.
        if (timer == 1) {
            // The limit is 51 rather than 50 because indexNomorSoal is already one-based here;
            // indexPertanyaan is then 0 to 49, which is in range for all five arrays.
            if (indexNomorSoal < 51) {
                StringBuilderHelper.setText(question[indexPertanyaan], pertanyaanSoal);
                ButtonTextHelper.appendText(optionA1[indexPertanyaan], StringBuilderHelper.create("A. "), optionA);
                ButtonTextHelper.appendText(optionB1[indexPertanyaan], StringBuilderHelper.create("B. "), optionB);
                ButtonTextHelper.appendText(optionC1[indexPertanyaan], StringBuilderHelper.create("C. "), optionC);
                ButtonTextHelper.appendText(optionD1[indexPertanyaan], StringBuilderHelper.create("D. "), optionD);

                // Trimming strips the tab padding so the value matches the plain "A" to "D" cases
                // in the click handlers; without it, every switch would fall to default and no
                // answer would be scored.
                answer = key[indexPertanyaan].trim();

                // Clears the colouring that the previous answer left on the buttons.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                // Reached once all 50 questions have been shown.
                exam_finished();
            }
        } else {
            // Shown only when showQuestion runs after the countdown has finished.
            Toast.makeText(LatihanUjian06Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            exam_finished();


        }
        // Runs on every path through showQuestion, including right after exam_finished has been
        // called.
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);

    }

    /**
     * Sends the score to HasilUjian06Activity as a decimal string, such as "37", under the
     * "panduanbahasainggris.key_message" extra. When the interstitial is ready, the results screen
     * opens only after the user closes the ad.
     */
    public void exam_finished() {
        if (adManager.isLoaded()) {
            adManager.show();
            // onAdClosed is the only callback here that moves on, so with an ad showing, the
            // results screen waits until the ad is dismissed.
            adManager.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    Intent in = new Intent(LatihanUjian06Activity.this, HasilUjian06Activity.class);
                    // Uses the same extra key as the path without an ad, so the results screen
                    // reads the score the same way in both cases.
                    in.putExtra("panduanbahasainggris.key_message", String.valueOf(points));
                    startActivity(in);
                    // finish removes the quiz from the back stack, so pressing back on the results
                    // screen does not return to it.
                    finish();
                }
            });
        } else {
            // No interstitial is ready, whether because it never loaded or because decryption
            // failed, so the results screen opens directly.
            Intent in = new Intent(LatihanUjian06Activity.this, HasilUjian06Activity.class);
            in.putExtra("panduanbahasainggris.key_message", String.valueOf(points));
            startActivity(in);
            finish();
        }
    }

    /**
     * Grades a tap on option A. The first tap per question sets status_jawab, advances
     * indexPertanyaan and compares against answer. On a match it plays the correct sound, marks A
     * with rounded_benar and adds point. Otherwise A gets rounded_salah and the key's button gets
     * rounded_benar.
     */
    private void pilihanA() {
        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Further taps on any option are ignored until showQuestion resets the flag.
                if (status_jawab == 0) {
                    status_jawab = 1;
                    // Advanced before grading; answer still holds the letter of the question on
                    // screen because showQuestion read it earlier.
                    indexPertanyaan++;
                    // answer is set by the first showQuestion call in onCreate before any tap can
                    // arrive, so the switch never receives null.
                    switch (answer) {
                        case "A":
                            countJawab++;
                            playCorrectSound();
                            // Example: with key "A" and a tap on A, countJawab goes up, A turns
                            // rounded_benar and points rises by 1.
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            points += point;
                            break;
                        case "B":
                            countJawabSalah++;
                            playWrongSound();
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            countJawabSalah++;
                            playWrongSound();
                            optionA.setBackgroundResource(R.drawable.rounded_salah);

                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            countJawabSalah++;
                            playWrongSound();
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        // Reached only if a key entry is not one of A to D; the question still
                        // counts as answered, but neither counter nor points change.
                        default:
                            break;
                    }

                }
            }
        });

    }

    /**
     * Same grading as pilihanA with B as the chosen option; in the wrong cases B gets
     * rounded_salah and the key's button gets rounded_benar.
     */
    private void pilihanB() {
        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status_jawab == 0) {
                    status_jawab = 1;
                    indexPertanyaan++;
                    switch (answer) {
                        case "A":
                            countJawabSalah++;
                            playWrongSound();
                            // Example: with key "A" and a tap on B, countJawabSalah goes up, B
                            // gets rounded_salah, A gets rounded_benar and points stays unchanged.
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            countJawab++;
                            playCorrectSound();
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            points += point;
                            break;
                        case "C":
                            countJawabSalah++;
                            playWrongSound();
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            countJawabSalah++;
                            playWrongSound();
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default:
                            break;
                    }

                }
            }
        });

    }

    /**
     * Same grading as pilihanA with C as the chosen option; only the "C" case adds to points.
     */
    private void pilihanC() {
        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status_jawab == 0) {
                    status_jawab = 1;
                    indexPertanyaan++;
                    switch (answer) {
                        case "A":
                            countJawabSalah++;
                            playWrongSound();
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            countJawabSalah++;
                            playWrongSound();
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            countJawab++;
                            playCorrectSound();
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            points += point;
                            break;
                        case "D":
                            countJawabSalah++;
                            playWrongSound();
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default:
                            break;
                    }

                }
            }
        });

    }

    /**
     * Same grading as pilihanA with D as the chosen option; only the "D" case adds to points.
     */
    private void pilihanD() {
        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status_jawab == 0) {
                    status_jawab = 1;
                    indexPertanyaan++;
                    switch (answer) {
                        case "A":
                            countJawabSalah++;
                            playWrongSound();
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            countJawabSalah++;
                            playWrongSound();
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            countJawabSalah++;
                            playWrongSound();
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            countJawab++;
                            playCorrectSound();
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            points += point;
                            break;
                        default:
                            break;
                    }

                }
            }
        });

    }


    /**
     * Plays R.raw.benar and registers CorrectSoundListener, built with this activity, as the
     * completion listener. The new player is stored in mediaPlayer, replacing any earlier
     * reference.
     */
    public void playCorrectSound() {
        mediaPlayer = new MediaPlayer();
        // The player built on the line above is replaced by the one from MediaPlayer.create, which
        // returns an already prepared player, so start can follow at once.
        mediaPlayer = MediaPlayer.create(this.getBaseContext(), R.raw.benar);
        mediaPlayer.start();

        // What happens after the sound ends is left to CorrectSoundListener; this method itself
        // does not move on to the next question.
        mediaPlayer.setOnCompletionListener(new CorrectSoundListener(this));
    }

    /**
     * Works like playCorrectSound but plays R.raw.failed and registers WrongSoundListener2, built
     * with this activity.
     */
    public void playWrongSound() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer = MediaPlayer.create(this.getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new WrongSoundListener2(this));
    }


}
