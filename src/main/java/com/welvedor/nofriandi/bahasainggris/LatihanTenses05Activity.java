/*
 * Runs a timed ten-question multiple-choice quiz on past tense, then hands the score to a result
 * screen. onCreate loads an interstitial and a banner ad, binds the views, starts a five-minute
 * countdown and shows the first question. Each answer button scores the pick, colours the buttons
 * and plays a sound, and that sound's completion listener calls showNextQuestion, so questions
 * advance only once the sound ends. showNextQuestion reads the parallel question, choice and
 * answer arrays at answeredCount, and calls goToResult after ten answers or once the countdown has
 * set timeActive to 0.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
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

import database.ButtonTextHelper;
import database.HoursFormatter;
import database.MinutesFormatter;
import database.NumberLabelSetter;
import database.TimerTextFormatter;

public class LatihanTenses05Activity extends AppCompatActivity {

    /**
     * Interstitial loaded once in onCreate and shown by goToResult before leaving, if it has
     * loaded by then.
     */
    public InterstitialAd adManager;

    /**
     * Runs the default back handling before finishing, so leaving by back skips the result screen.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Index into the question arrays; each first click on a question raises it, so it equals the
     * number of questions answered so far.
     */
    public int answeredCount = 0;
    public TextView soal,timer,poin,nomor;

    /**
     * Question texts; pertanyaan, pilihanA to pilihanD and jawaban are parallel arrays of ten
     * entries each, always read at the same index.
     */
    public String[] pertanyaan = {
            "\tLast year I \u2026\u2026. to England on holiday\t",
            "\tIt \u2026\u2026 fantastic\t",
            "\tI \u2026\u2026.. last of interesting places yesterday\t",
            "\tShe \u2026\u2026. Book yesterday\t",
            "\tWhere \u2026\u2026.. yours last month?\t",
            "\tIt was warm. So I \u2026\u2026. off my coat.\t",
            "\tThe film wasn\u2019t very good. I \u2026\u2026. It very much\t",
            "\tI knew Sarah was very busy, so I \u2026.. her\t",
            "\tSanji wasn\u2019t hungry, so he \u2026\u2026 anything\t",
            "\tLisa and Ana \u2026\u2026. at home\t",
    };
    public Button A,B,C,D;;
    public String[] pilihanA = {
            "\tWent\t",
            "\tWas\t",
            "\tVisit\t",
            "\tDid not read\t",
            "\tDid spend you\t",
            "\tTaken\t",
            "\tI did not enjoyed\t",
            "\tDid not disturbed\t",
            "\tDid not eat\t",
            "\tWas\t",

    };
    public String[] pilihanB = {
            "\tGone\t",
            "\tWere\t",
            "\tVisited\t",
            "\tDoes not read\t",
            "\tDid you spend\t",
            "\tTook\t",
            "\tI did not enyoy\t",
            "\tDid not disturb\t",
            "\tDoes not eat\t",
            "\tWere\t",

    };
    public String[] pilihanC = {
            "\tGo\t",
            "\tAre\t",
            "\tam visiting\t",
            "\tWas not read\t",
            "\tDoes you spend\t",
            "\tare \t",
            "\tI did enjoyed\t",
            "\twas \t",
            "\tDid eat\t",
            "\tam\t",

    };
    public String[] pilihanD = {
            "\tAm\t",
            "\tAm\t",
            "\tare visiting\t",
            "\twere not read\t",
            "\tare you spend \t",
            "\tis \t",
            "\tI did enyoy\t",
            "\twere \t",
            "\tDoes eat\t",
            "\tis \t",

    };
    /**
     * Letter of the right choice for each question; showNextQuestion trims it into jawabanBenar,
     * and the click handlers switch on it, so only "A" to "D" lead to a scored answer and a sound.
     */
    public String[] jawaban = {
            "A",
            "A",
            "B",
            "A",
            "B",
            "B",
            "B",
            "B",
            "A",
            "B",
    };
    /**
     * Right letter for the question now on screen, set by showNextQuestion before any click can
     * read it.
     */
    public String jawabanBenar;
    /**
     * Points per right answer; with 1 point and ten questions, nilai ends between 0 and 10.
     */
    public int poinJawabanBenar = 1;
    public int jawabanBenarSiswa = 0;
    /**
     * Running score, shown in poin and sent to the result screen as text.
     */
    public int nilai = 0;
    public int jawabanSalahSiswa = 0;
    /**
     * 1 while the countdown runs, set to 0 by onFinish; only showNextQuestion reads it, so expiry
     * takes effect at the next question change, not in the middle of a question.
     */
    public int timeActive = 1;

    /**
     * Number of the question on screen, counting from 1; showNextQuestion raises it and checks it
     * against 11, while answeredCount picks the array entry.
     */
    public int nomorSoal = 0;
    // 0 while the current question is still open, 1 once it has been answered
    public int sudahJawab = 0;
    /**
     * Player from the latest sound call; each call replaces it.
     */
    public MediaPlayer mp;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);
        adManager = new InterstitialAd(this);
        // Any exception from decrypting the id or loading is only printed, which leaves adManager
        // unloaded so goToResult takes its direct path.
        try {
            // The ad unit id is stored encrypted.
            adManager.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            final AdRequest adRequestArs = new AdRequest.Builder().build();
            adManager.loadAd(adRequestArs);
        } catch (Exception e) { e.printStackTrace(); }

        // The banner goes into the adView layout; a failure here is printed and the quiz runs on
        // without a banner.
        try{
            final LinearLayout adLayout = (LinearLayout) findViewById(R.id.adView);
            final AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // Banner and interstitial decrypt the same string resource, each with its own key
            // field from AesCipherHelper.
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            final AdRequest adRequestias = new AdRequest.Builder().build();
            mAdView.loadAd(adRequestias);
            adLayout.addView(mAdView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

        }
        catch (Exception e) { e.printStackTrace(); }



        // These views must be bound before showNextQuestion and the listeners below, which all use
        // them.
        soal       = (TextView) findViewById(R.id.soal);
        timer      = (TextView) findViewById(R.id.timer);
        A          = (Button) findViewById(R.id.pilihanA);
        B          = (Button) findViewById(R.id.pilihanB);
        C          = (Button) findViewById(R.id.pilihanC);
        D          = (Button) findViewById(R.id.pilihanD);
        poin       = (TextView) findViewById(R.id.poin);
        nomor       = (TextView) findViewById(R.id.nomor);


        // 300000 ms in total with a tick every 1000 ms, which is five minutes; this class never
        // cancels the timer.
        new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Shows the remaining time as hh:mm:ss
                StringBuilder builder = new StringBuilder("");
                Object[] args = new Object[3];
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // toHours truncates, and every remaining time here is at most 300000 ms, so this
                // field is always 0 and shows as 00.
                args[0] = unit.toHours(millisUntilFinished);
                long toMinutes = unit.toMinutes(millisUntilFinished);
                // The minutes and seconds fields come from HoursFormatter and MinutesFormatter,
                // given the total minutes or total seconds and the larger unit to take out.
                args[1] = HoursFormatter.remainder(unit, millisUntilFinished, TimeUnit.HOURS, toMinutes);
                long toSeconds = unit.toSeconds(millisUntilFinished);
                args[2] = MinutesFormatter.remainder(unit, millisUntilFinished, TimeUnit.MINUTES, toSeconds);
                TimerTextFormatter.setText("%02d:%02d:%02d", args, builder, timer);
            }

            // Only the flag changes here; moving to the results waits for the next
            // showNextQuestion call.
            public void onFinish() {
                timeActive = 0;
            }
        }.start();




        // First call: answeredCount is 0 and nomorSoal becomes 1, so question 1 comes from index
        // 0.
        showNextQuestion();

        // All four handlers follow one pattern: accept only the first click on a question, count
        // it, compare the button's letter with jawabanBenar, colour the buttons and play a sound.
        A.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // The guard stops a second click from being counted while the sound plays;
                // showNextQuestion reopens it once the sound ends.
                if (sudahJawab == 0) {
                    sudahJawab = 1;
                    // Raised before the switch, so the next showNextQuestion reads the following
                    // entry.
                    answeredCount++;
                    // This local shadows the jawaban array field and holds just the current answer
                    // letter.
                    String jawaban = jawabanBenar;
                    switch (jawaban) {
                        case "A":
                            jawabanBenarSiswa++;
                            // The sound's completion listener is the only path from a click to the
                            // next question.
                            playCorrectSound();
                            // Right pick: only the clicked button turns to the right colour, and
                            // nilai grows by poinJawabanBenar.
                            A.setBackgroundResource(R.drawable.rounded_benar);
                            nilai += poinJawabanBenar;
                            break;
                        case "B":
                            jawabanSalahSiswa++;
                            playWrongSound();
                            // Wrong pick: the clicked button is marked wrong and the right one is
                            // marked right, so the learner sees the answer before the quiz moves
                            // on.
                            A.setBackgroundResource(R.drawable.rounded_salah);
                            B.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            jawabanSalahSiswa++;
                            playWrongSound();
                            A.setBackgroundResource(R.drawable.rounded_salah);
                            C.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            jawabanSalahSiswa++;
                            playWrongSound();
                            A.setBackgroundResource(R.drawable.rounded_salah);
                            D.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }

            }
        });
        // Same pattern as A, with B as the letter that scores.
        B.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (sudahJawab == 0) {
                    sudahJawab = 1;
                    answeredCount++;
                    String jawaban = jawabanBenar;
                    switch (jawaban) {
                        case "A":
                            jawabanSalahSiswa++;
                            playWrongSound();
                            B.setBackgroundResource(R.drawable.rounded_salah);
                            A.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            jawabanBenarSiswa++;
                            playCorrectSound();
                            B.setBackgroundResource(R.drawable.rounded_benar);
                            nilai += poinJawabanBenar;
                            break;
                        case "C":
                            jawabanSalahSiswa++;
                            playWrongSound();
                            B.setBackgroundResource(R.drawable.rounded_salah);
                            C.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "D":
                            jawabanSalahSiswa++;
                            playWrongSound();
                            B.setBackgroundResource(R.drawable.rounded_salah);
                            D.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                    }

                }

            }
        });
        // Same pattern as A, with C as the letter that scores.
        C.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (sudahJawab == 0) {
                    sudahJawab = 1;
                    answeredCount++;
                    String jawaban = jawabanBenar;
                    switch (jawaban) {
                        case "A":
                            jawabanSalahSiswa++;
                            playWrongSound();
                            C.setBackgroundResource(R.drawable.rounded_salah);
                            A.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            jawabanSalahSiswa++;
                            playWrongSound();
                            C.setBackgroundResource(R.drawable.rounded_salah);
                            B.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            jawabanBenarSiswa++;
                            playCorrectSound();
                            C.setBackgroundResource(R.drawable.rounded_benar);
                            nilai += poinJawabanBenar;
                            break;
                        case "D":
                            jawabanSalahSiswa++;
                            playWrongSound();
                            C.setBackgroundResource(R.drawable.rounded_salah);
                            D.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                    }

                }
            }
        });
        // Same pattern as A, with D as the letter that scores.
        D.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (sudahJawab == 0) {
                    sudahJawab = 1;
                    answeredCount++;
                    String jawaban = jawabanBenar;
                    switch (jawaban) {
                        case "A":
                            jawabanSalahSiswa++;
                            playWrongSound();
                            // The two background calls come in the other order here, but both run
                            // before the sound ends, so the result on screen is the same.
                            A.setBackgroundResource(R.drawable.rounded_benar);
                            D.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            jawabanSalahSiswa++;
                            playWrongSound();
                            B.setBackgroundResource(R.drawable.rounded_benar);
                            D.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":

                            jawabanSalahSiswa++;
                            playWrongSound();
                            D.setBackgroundResource(R.drawable.rounded_salah);
                            C.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "D":
                            jawabanBenarSiswa++;
                            playCorrectSound();
                            D.setBackgroundResource(R.drawable.rounded_benar);
                            nilai += poinJawabanBenar;
                            break;
                    }

                }

            }
        });
    }

    /**
     * Trace: after the tenth answer answeredCount is 10 and nomorSoal becomes 11, so goToResult
     * runs instead of reading index 10, which the ten-entry arrays lack.
     */
    public void showNextQuestion() {
        nomorSoal++;
        // Reset before the new question is loaded so that its first click is scored.
        sudahJawab = 0;
        NumberLabelSetter.setText(new StringBuilder("No. "), nomorSoal, nomor);

        // The score label changes only here, so the point for an answer appears when the next
        // question is shown.
        poin.setText(String.valueOf(nilai));

        // The timer is checked first, so once time is up the results open even before question 10.
        if (timeActive == 1){

            if (nomorSoal < 11){

                // answeredCount, not nomorSoal, is the index; here nomorSoal is always
                // answeredCount plus 1, e.g. question 3 reads index 2.
                soal.setText(pertanyaan[(answeredCount)]);
                ButtonTextHelper.setText(pilihanA[(answeredCount)], new StringBuilder("A. "), A);
                ButtonTextHelper.setText(pilihanB[(answeredCount)], new StringBuilder("B. "), B);
                ButtonTextHelper.setText(pilihanC[(answeredCount)], new StringBuilder("C. "), C);
                ButtonTextHelper.setText(pilihanD[(answeredCount)], new StringBuilder("D. "), D);
                jawabanBenar = jawaban[(answeredCount)].trim();
                // Clears the right and wrong colours left by the previous answer.
                A.setBackgroundResource(R.drawable.rounded_abcd);
                B.setBackgroundResource(R.drawable.rounded_abcd);
                C.setBackgroundResource(R.drawable.rounded_abcd);
                D.setBackgroundResource(R.drawable.rounded_abcd);
            }
            else {
                goToResult();
            }

        }
        else {
            // The "Waktu Habis" toast is shown only when leaving because the countdown ran out.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            goToResult();
        }
        // Runs on every path, including right after goToResult.
        A.setEnabled(true);
        B.setEnabled(true);
        C.setEnabled(true);
        D.setEnabled(true);
    }

    /**
     * Opens the result screen with nilai as a string under "panduanbahasainggris.key_message".
     * When an ad is loaded, navigation happens only in onAdClosed. onAdFailedToLoad does nothing, so in
     * that case this screen stays open.
     */
    public void goToResult() {

        // isLoaded is false when loading failed or has not finished, and then the result screen
        // opens at once.
        if (adManager.isLoaded()) {
            adManager.show();
            // The listener is attached after show is called, so onAdClosed needs the ad to close
            // after this point.
            adManager.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(LatihanTenses05Activity.this,  HasilTenses05Activity.class);
                    // nilai is read when the ad closes; no handler can change it then, because
                    // sudahJawab stays 1 after the last answer.
                    String message = String.valueOf(nilai);
                    intent.putExtra("panduanbahasainggris.key_message", message);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                }
            });
        } else {
            // Same intent and extra key as in onAdClosed; the key must stay the same in both
            // branches.
            Intent intent = new Intent(this,  HasilTenses05Activity.class);
            String message = String.valueOf(nilai);
            intent.putExtra("panduanbahasainggris.key_message", message);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Each call creates a new MediaPlayer and replaces mp. When the sound ends, the player is
     * released and the next question is shown.
     */
    public void playCorrectSound() {
        mp = MediaPlayer.create(getApplicationContext(), R.raw.benar);
        mp.start();
        // The listener is set right after start; release frees this player before showNextQuestion
        // runs, and that call leads on to the next question or to the result screen.
        mp.setOnCompletionListener(player -> {
            player.release();
            showNextQuestion();
        });
    }

    /**
     * Works the same way as playCorrectSound, but uses the failed sound.
     */
    public void playWrongSound() {
        mp = MediaPlayer.create(getApplicationContext(), R.raw.failed);
        mp.start();
        // Same completion path as playCorrectSound, so right and wrong answers advance alike.
        mp.setOnCompletionListener(player -> {
            player.release();
            showNextQuestion();
        });
    }
}
