/*
 * Runs a timed 50-question multiple-choice English quiz and hands the final score to
 * HasilUjian07Activity. Five parallel arrays hold, at the same index, the question text, the four
 * option texts and the answer letter; posisi walks through them while pertanyaan counts the
 * questions shown. A tap on an option locks input, scores the answer, colours the buttons and
 * plays a sound whose completion callback calls TampilkanSoalBerikutnya, so each new question
 * appears only after the previous sound ends. A 15-minute CountDownTimer only flips timer_time,
 * which is checked at the next question change, and the results then open, possibly behind an
 * interstitial ad.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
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

public class LatihanUjian07Activity extends AppCompatActivity {
    /**
     * Question text view; it is filled through Html.fromHtml, so the <u> tags in the last two
     * questions render as underline.
     */
    TextView soal;
    TextView timerView;
    /**
     * Four answer buttons whose labels get an "A. " to "D. " prefix; a tap turns their backgrounds
     * rounded_benar or rounded_salah, and every new question resets them to rounded_abcd.
     */
    Button pilihanA, pilihanB, pilihanC, pilihanD;
    /**
     * poin shows nilai and nomor shows "No. " plus pertanyaan; both are rewritten at the start of
     * every TampilkanSoalBerikutnya call.
     */
    TextView poin,nomor;

    /**
     * Created in inisialisasiIKLAN before any ad id is decrypted, so TampilkanHasilKeLayarHasil
     * can call isLoaded on it even when setting the id failed.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Player of the sound now playing; each completion listener releases it and sets it back to
     * null before the next question is drawn.
     */
    private MediaPlayer mp;

    /**
     * Zero-based index shared by all five arrays. Each answer tap raises it before the sound
     * plays, so when TampilkanSoalBerikutnya runs it already points at the next question. It
     * reaches 50 only after the last answer, and that call goes to the results instead of reading
     * index 50.
     */
    private int posisi = 0 ;
    /**
     * One-based number of the question on screen, raised at the top of TampilkanSoalBerikutnya;
     * the first call in onCreate takes it from 0 to 1.
     */
    private int pertanyaan = 0 ;
    /**
     * Input gate: 0 means an answer may be taken and 1 means the current question is answered. It
     * stays 1 while the sound plays and only TampilkanSoalBerikutnya clears it, so taps during
     * playback are ignored.
     */
    private int lock = 0 ;
    /**
     * Counts of right and wrong answers, each raised by one in the click handlers.
     */
    private int benar = 0 ;
    private int salah = 0 ;
    /**
     * 1 while time remains; the countdown's onFinish sets it to 0, after which the next call of
     * TampilkanSoalBerikutnya ends the quiz instead of showing a question.
     */
    private int timer_time = 1 ;

    /**
     * Answer letter of the question on screen, trimmed of its tab padding so it matches the "A" to
     * "D" cases in the click handlers' switch statements.
     */
    private String strKunci;

    /**
     * Question texts, each wrapped in tab characters that are trimmed away before display; the
     * entry at index i belongs with the options and key at index i of the other arrays.
     */
    String[] daftarSoal = {
            "\tI \u2026\u2026. At home now\t" ,
            "\tWe \u2026\u2026. At school last Saturday\t" ,
            "\tMenawarkan\t" ,
            "\tMemanggil\t" ,
            "\tMenyetujui\t" ,
            "\tI ....... a teacher\t" ,
            "\tManakah rumus yang benar ?\t" ,
            "\tToni and Budi ....... Late today\t" ,
            "\tThe bunny \u2026\u2026. The apple\t" ,
            "\tI ....... At the moment\t" ,
            "\tShe \u2026\u2026. Opened the window\t" ,
            "\tI \u2026\u2026. Chocolate\t" ,
            "\tThe film \u2026\u2026. For ten minutes yet, but there\u2019s a commercial break already.\t" ,
            "\tWhy is he so tired ? He \u2026\u2026 tennis for five hours.\t" ,
            "\tThe film wasn\u2019t very good. I \u2026\u2026. It very much\t" ,
            "\tDid you come to library ? no \u2026\u2026..\t" ,
            "\tHe \u2026.. in Russia when the revolution started\t" ,
            "\tWhile the children \u2026\u2026., their parents watched TV\t" ,
            "\tThey \u2026\u2026. Their bikes before they met their friend.\t" ,
            "\t\u2026\u2026 Angie before he went to see her in London?\t" ,
            "\tWe \u2026\u2026. All day, so we felt a bit ill\t" ,
            "\tWe \u2026\u2026. Her ring for two hours and then we found it in the bathroom\t" ,
            "\tI \u2026\u2026. Study French next year.\t" ,
            "\tI think my mother \u2026\u2026. Like this CD.\t" ,
            "\tI \u2026\u2026.. at the pub tomorrow morning\t" ,
            "\tTomorrow at nine I \u2026\u2026.. a test\t" ,
            "\tWhen \u2026\u2026.. the work?\t" ,
            "\twill have done my homework at this time \u2026\u2026\t" ,
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t" ,
            "\tBy 2005 will \u2026\u2026. In London for 14 years\t" ,
            "\tIn 2012, they Will have \u2026\u2026. Here for 4 years\t" ,
            "\tHe  Will not have  \u2026.. all morning\t" ,
            "\tIf he \u2026.. younger, He would travel more\t" ,
            "\tIf I spoke Pefect English, I \u2026. a good job\t" ,
            "\tYou \u2026\u2026. Thinking of me if I did not go\t" ,
            "\tHe would \u2026. Soil samples by 8 am this morning\t" ,
            "\tI thought you \u2026. by the time I arrived\t" ,
            "\tI would \u2026.. a rich man  if my company had won the tender\t" ,
            "\tIf the car had not crashed, I would \u2026. missed my flight\t" ,
            "\tThey would have \u2026\u2026. His homework for a week on Friday\t" ,
            "\tThey would \u2026\u2026. English grammar for two years by the end of last month\t" ,
            "\tShe \u2026\u2026 been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t" ,
            "\tI \u2026.. have been listening to music for 15 minutes\t" ,
            "\tThey would \u2026.. been working as a software programmer since 2014\t" ,
            "\tShe would have been \u2026..  TV for about two hours by 9 o\u2019clock\t" ,
            "\tTenses yang digunakan untuk menyatakan suatu aksi yang terjadi dimasa lampau dan masih berpengaruh sampai sekarang.\t" ,
            "\tTenses yang digunakan untuk menyatakan peristiwa yang akan sedang berlansung di masa yang akan datang.\t" ,
            "\tMenyatakan suatu kejadian yang sedang terjadi dimasa lampau sebelum suatu kejadian lainnya terjadi.\t" ,
            "\tI <u>have stayed</u> here for 5 years\t" ,
            "\tFadly <u>does not eat</u> an apple\t"
    };

    /**
     * Text of option A per question; like daftarB, daftarC and daftarD it must keep as many
     * entries as daftarSoal, which here is 50.
     */
    String[] daftarA = {
            "\tAm\t",
            "\tIs\t",
            "\tOffer\t",
            "\tCalculate\t",
            "\tAchieve\t",
            "\tAm not\t",
            "\tS+V1+not\t",
            "\tIs working\t",
            "\tAre hold\t",
            "\tAm studying\t",
            "\tHas\t",
            "\tHas eat\t",
            "\tHave been not running\t",
            "\tHas been play\t",
            "\tI did not enjoyed\t",
            "\tI did\t",
            "\tWas living\t",
            "\tWere sleep\t",
            "\tHad ridden\t",
            "\tHad phoned he\t",
            "\tHad been eating\t",
            "\tHad been for looking\t",
            "\tWill\t",
            "\tWill\t",
            "\tWill be not drinking\t",
            "\tWill be writing\t",
            "\tYou will heve completed\t",
            "\tYesterday\t",
            "\tVerb III\t",
            "\thave been living\t",
            "\tbe\t",
            "\tsleeping\t",
            "\tWas\t",
            "\twould have\t",
            "\tWill not be\t",
            "\tBe preparing\t",
            "\tWill sleep\t",
            "\tHad\t",
            "\tHave not\t",
            "\tDoing\t",
            "\tHad been learning\t",
            "\tWill\t",
            "\tWill\t",
            "\tHas\t",
            "\tTo watch\t",
            "\tSimple present\t",
            "\tSimple future\t",
            "\tSimple past\t",
            "\tSimple present\t",
            "\tSimple past\t",
    };

    /**
     * Option B texts, index-aligned with daftarSoal.
     */
    String[] daftarB = {
            "\tIs\t",
            "\tAre\t",
            "\tObtain\t",
            "\tCarry\t",
            "\tAdd\t",
            "\tAre not\t",
            "\tS+V1+es/s+O\t",
            "\tAm working\t",
            "\tAm holding\t",
            "\tIs studying\t",
            "\tHave\t",
            "\tHas eat\t",
            "\tHave not been running\t",
            "\tHave been play\t",
            "\tI did not enyoy\t",
            "\tI did not\t",
            "\tWere living\t",
            "\tWere sleeping\t",
            "\tHad ride\t",
            "\tHad he phoned\t",
            "\tEating had been\t",
            "\tHad been looking for\t",
            "\t Am going to\t",
            "\tAre going to\t",
            "\tWill not be drinking\t",
            "\tWriting will be\t",
            "\tWill you have completed\t",
            "\tTomorrow\t",
            "\tVerb I + ing\t",
            "\tliving\t",
            "\tdo \t",
            "\tbeen sleeping\t",
            "\tWere\t",
            "\thave\t",
            "\tWould not\t",
            "\tPrepared\t",
            "\tWould sleep\t",
            "\tHave be\t",
            "\tHad\t",
            "\tBeen doing\t",
            "\tHave been learning\t",
            "\tHave\t",
            "\tWould\t",
            "\tHad\t",
            "\tWatched\t",
            "\tPresent continuous\t",
            "\tFuture continuous\t",
            "\tPast continuous\t",
            "\tPresent continuous\t",
            "\tSimple present\t",
    };

    /**
     * Option C texts, index-aligned with daftarSoal.
     */
    String[] daftarC = {
            "\tAre\t",
            "\tWas\t",
            "\tPaste\t",
            "\tCall\t",
            "\tAllow\t",
            "\tIs not\t",
            "\tS+not+V1\t",
            "\tAre works\t",
            "\tIs holding\t",
            "\tAre study\t",
            "\tIs\t",
            "\tHave eaten\t",
            "\tHas been not running\t",
            "\tHas been playing\t",
            "\tI did enjoyed\t",
            "\tNo\t",
            "\tAre living\t",
            "\tWas sleep\t",
            "\tIs\t",
            "\tAre\t",
            "\tBeen had eating\t",
            "\tHad looking been for\t",
            "\tAre\t",
            "\tAre \t",
            "\tdrinking \t",
            "\tWill\t",
            "\tAre\t",
            "\tLast year\t",
            "\tVerb II + Ing\t",
            "\thave\t",
            "\tbeen living\t",
            "\tare\t",
            "\tam \t",
            "\thad\t",
            "\tWill not\t",
            "\tPreparing\t",
            "\tWould have slept\t",
            "\tHave been\t",
            "\tHad not\t",
            "\tBeen done\t",
            "\tBeen learning\t",
            "\tWill have\t",
            "\tAm\t",
            "\tAre\t",
            "\tBe watching\t",
            "\tPresent perfect\t",
            "\tFuture perfect\t",
            "\tPast perfect\t",
            "\tPresent perfect\t",
            "\tPresent perfect\t",
    };

    /**
     * Option D texts, index-aligned with daftarSoal.
     */
    String[] daftarD = {
            "\tWas\t",
            "\tWere\t",
            "\tRequest\t",
            "\tCheat\t",
            "\tAgree\t",
            "\tDoes not\t",
            "\tDoes/do+V1+S\t",
            "\tAre working\t",
            "\tHold\t",
            "\tAre studying\t",
            "\tAre\t",
            "\tHave eat\t",
            "\tHas not been running\t",
            "\tHave been playing\t",
            "\tI did enyoy\t",
            "\tYes\t",
            "\tIs living\t",
            "\tWas sleeping\t",
            "\tAm\t",
            "\tAm\t",
            "\teating\t",
            "\tLooking\t",
            "\tIs\t",
            "\tAm\t",
            "\twill \t",
            "\tWriting\t",
            "\tAm\t",
            "\tLast week\t",
            "\tVerb III + Ing\t",
            "\tbeen\t",
            "\tdid\t",
            "\tis \t",
            "\tare\t",
            "\twould be\t",
            "\tWould not be\t",
            "\tBe prepare\t",
            "\tWould be slept\t",
            "\tHave\t",
            "\tNot have\t",
            "\tDo\t",
            "\tLearning\t",
            "\tWould have\t",
            "\tWould be\t",
            "\tHave\t",
            "\tWatching\t",
            "\tPresent perfect continuous\t",
            "\tFuture perfect continuous\t",
            "\tPast perfect continuous\t",
            "\tPresent perfect continuous\t",
            "\tFuture continuous\t",
    };
    /**
     * Correct letter per question, padded with tabs like the other arrays; after trimming it must
     * be A, B, C or D, or no switch case matches and the tapped question never advances.
     */
    String[] daftarKunci = {
            "\tA\t",
            "\tD\t",
            "\tA\t",
            "\tC\t",
            "\tD\t",
            "\tA\t",
            "\tB\t",
            "\tD\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tC\t",
            "\tD\t",
            "\tC\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tC\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tD\t",
            "\tA\t",
            "\tC\t",
            "\tC\t",
            "\tD\t",
            "\tB\t",
            "\tB\t",
            "\tD\t",
            "\tB\t",
            "\tD\t",
            "\tD\t",
            "\tC\t",
            "\tB\t",
            "\tD\t",
            "\tC\t",
            "\tB\t",
    };

    /**
     * Points added to nilai per correct answer; with 1 point and 50 questions the score ranges
     * from 0 to 50.
     */
    private int poinPerSoal = 1 ;
    /**
     * Running score shown in poin and passed as a string to the results screen.
     */
    private int nilai = 0;


    /**
     * Plays the correct-answer sound and advances only when it ends: the completion listener
     * releases the player, clears mp and then calls TampilkanSoalBerikutnya. The player is built
     * from the base context.
     */
    public void mainkanSuaraBenar(final Activity activity){
           mp = MediaPlayer.create(getBaseContext(), R.raw.benar);
           mp.start();

        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mediaPlayer) {
                mp.release();
                mp = null;
                TampilkanSoalBerikutnya();


            }
        });
    }

    /**
     * Same flow as mainkanSuaraBenar with the failed sound, so a wrong answer also moves on only
     * after its sound finishes.
     */
    public void mainkanSuaraSalah(Activity activity){
        mp = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mp.start();

        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mediaPlayer) {
                mp.release();
                mp = null;
                TampilkanSoalBerikutnya();
            }
        });
    }

    /**
     * Moves the quiz one step: raises the question counter, reopens input, refreshes the number
     * and score labels, and then either draws the question at posisi or goes to the results when
     * all 50 are done or time has run out.
     */
    public void TampilkanSoalBerikutnya(){

        pertanyaan = pertanyaan + 1 ;
        // Reopens input for the new question; this is the only place the lock set by a tap is
        // cleared.
        lock = 0 ;

        nomor.setText("No. "+pertanyaan);
        poin.setText(String.valueOf(nilai));

        // Time is checked only here, so when the timer expires mid-question the quiz ends once
        // that question is answered and its sound has finished.
        if(timer_time==1){
            // pertanyaan runs one ahead of posisi: on the first call it is 1 with posisi 0, and
            // after the 50th answer it is 51 with posisi 50, which ends the quiz before
            // daftarSoal[50] would be read.
            if (pertanyaan < 51) {
                soal.setText(Html.fromHtml(daftarSoal[posisi].trim()));
                pilihanA.setText((Html.fromHtml("A. " + daftarA[posisi].trim())));
                pilihanB.setText((Html.fromHtml("B. " + daftarB[posisi].trim())));
                pilihanC.setText((Html.fromHtml("C. " + daftarC[posisi].trim())));
                pilihanD.setText((Html.fromHtml("D. " + daftarD[posisi].trim())));

                // Example: at index 1 the stored "\tD\t" becomes "D", so a later tap on D scores
                // as correct.
                strKunci = daftarKunci[posisi].trim();

                // Clears the green and red marks left on the buttons by the previous answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            }else{

                TampilkanHasilKeLayarHasil();
            }
        }else{
             // The "Waktu Habis" toast shows before the results screen opens.
             Toast.makeText(this,"Waktu Habis",Toast.LENGTH_LONG).show();
             TampilkanHasilKeLayarHasil();
        }

        // The buttons are re-enabled on every path, including the paths that leave for the results
        // screen.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);

    }


    /**
     * Creates the interstitial ad, decrypts its unit id with AesCipherHelper and starts loading
     * it; any exception is printed and swallowed, so the quiz still runs when the id cannot be
     * set.
     */
    public void inisialisasiIKLAN(){
        mInterstitialAd = new InterstitialAd(this);
        try {
            AesCipherHelper adConfig = new AesCipherHelper();
            String interstitial_id = adConfig.decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id));
            mInterstitialAd.setAdUnitId(interstitial_id);
            muatIklanJadi();

        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Requests a fresh interstitial; called at setup and again on each results hand-off, so a
     * later show has an ad ready.
     */
    public void muatIklanJadi() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }



    /**
     * Opens HasilUjian07Activity with nilai under the key "panduanbahasainggris.key_message" and
     * finishes this screen. If an interstitial is loaded it is shown first and the hand-off waits
     * for onAdClosed; otherwise the hand-off happens at once.
     */
    public void TampilkanHasilKeLayarHasil(){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // Only onAdClosed does work here; it fires when the user dismisses the ad, then
            // reloads an ad and opens the results.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    muatIklanJadi();

                    Intent intent = new Intent(LatihanUjian07Activity.this, HasilUjian07Activity.class);
                    intent.putExtra("panduanbahasainggris.key_message", String.valueOf(nilai));
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            // No ad is ready: request one and go straight to the results.
            muatIklanJadi();
            Intent intent = new Intent(LatihanUjian07Activity.this, HasilUjian07Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(nilai));
            startActivity(intent);
            finish();

        }

    }

    /**
     * Lets the default back handling run, then finishes explicitly so this quiz screen is closed.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        // Buat iklan dan Load iklan.
        inisialisasiIKLAN();

        //Iklan spanduk Bawah Atas
        try {
            // Builds a banner ad in code and adds it to the adView container at full width and
            // wrapped height; a failure to decrypt the id or to find the container is printed and
            // skipped, leaving the screen without a banner.
            LinearLayout AdContainer = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            AesCipherHelper adConfig = new AesCipherHelper();
            String banner_id = adConfig.decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id));
            mAdView.setAdUnitId(banner_id);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            AdContainer.addView(mAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }catch (Exception e){
            e.printStackTrace();
        }


        // Tampung Data Soal
        soal = (TextView) findViewById(R.id.soal);
        // The views must be looked up before TampilkanSoalBerikutnya is first called below, since
        // it writes to every one of them.
        timerView = (TextView) findViewById(R.id.timer);
        pilihanA = (Button) findViewById(R.id.pilihanA);
        pilihanB = (Button) findViewById(R.id.pilihanB);
        pilihanC = (Button) findViewById(R.id.pilihanC);
        pilihanD = (Button) findViewById(R.id.pilihanD);
        poin = (TextView) findViewById(R.id.poin);
        nomor = (TextView) findViewById(R.id.nomor);




        // 15-minute countdown ticking every second; it only updates the timer label and, at the
        // end, flips timer_time, leaving the quiz to notice the change on the next question
        // change.
        CountDownTimer c = new CountDownTimer(900000, 1000) {

            public void onTick(long millisUntilFinished) {

                // Formats the remaining time as hours, minutes and seconds; for example 754000 ms
                // gives 0 hours, 12 minutes and 754 - 720 = 34 seconds, shown as "00:12:34".
                timerView.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

            }
            public void onFinish() {
                // Only marks the time as over; nothing is redrawn here.
                timer_time = 0 ;
            }
        };
        c.start();

        // Tampilan
        TampilkanSoalBerikutnya();

        // Pilhan A
        pilihanA.setOnClickListener(new View.OnClickListener() {
            // Handles a tap on A, ignored unless lock is 0; it locks, advances posisi and compares
            // A with strKunci. A right answer counts in benar, adds poinPerSoal to nilai and turns
            // A green. A wrong one counts in salah, turns A red and the correct button green.
            // Either branch starts a sound whose completion shows the next question.
            public void onClick(View view) {

                if(lock == 0){
                lock = 1 ;
                // posisi moves forward here, before the sound, so the completion callback's
                // TampilkanSoalBerikutnya already reads the next question.
                posisi =  posisi + 1;
                switch (strKunci) {
                    case "A":
                        benar = benar + 1;
                        mainkanSuaraBenar(LatihanUjian07Activity.this);
                        pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                        nilai = nilai + poinPerSoal;
                        break;
                    // Example: with key "B", a tap on A leaves A red and B green until the next
                    // question resets both.
                    case "B":
                        salah = salah + 1;
                        mainkanSuaraSalah(LatihanUjian07Activity.this);
                        pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                        pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                        break;
                    case "C":
                        salah = salah + 1;
                        mainkanSuaraSalah(LatihanUjian07Activity.this);
                        pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                        pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                        break;
                    case "D":
                        salah = salah + 1;
                        mainkanSuaraSalah(LatihanUjian07Activity.this);
                        pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                        pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                        break;
                }

            }

            }
        });

        // Pilhan B
        pilihanB.setOnClickListener(new View.OnClickListener() {
            // Same handling for B, with B as the tapped button that turns red on a wrong answer;
            // only case "B" scores.
            public void onClick(View view) {

                if(lock == 0){

                lock = 1;
                posisi = posisi + 1;

                switch (strKunci) {
                    case "A":
                        salah = salah + 1;
                        mainkanSuaraSalah(LatihanUjian07Activity.this);
                        pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                        pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                        break;
                    case "B":
                        benar = benar + 1;
                        mainkanSuaraBenar(LatihanUjian07Activity.this);
                        pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                        nilai = nilai + poinPerSoal;
                        break;
                    case "C":
                        salah = salah + 1;
                        mainkanSuaraSalah(LatihanUjian07Activity.this);
                        pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                        pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                        break;
                    case "D":
                        salah = salah + 1;
                        mainkanSuaraSalah(LatihanUjian07Activity.this);
                        pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                        pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                        break;
                }

            }
        }
        });

        // Pilihan C
        pilihanC.setOnClickListener(new View.OnClickListener() {
            // Same handling for C; only case "C" scores.
            public void onClick(View view) {

                if(lock == 0){

                lock = 1 ;
                posisi = posisi + 1;

                switch (strKunci) {
                    case "A":
                        salah = salah + 1;
                        mainkanSuaraSalah(LatihanUjian07Activity.this);
                        pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                        pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                        break;
                    case "B":
                        salah = salah + 1;
                        mainkanSuaraSalah(LatihanUjian07Activity.this);
                        pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                        pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                        break;
                    case "C":
                        benar = benar + 1;
                        mainkanSuaraBenar(LatihanUjian07Activity.this);
                        pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                        nilai = nilai + poinPerSoal;
                        break;
                    case "D":
                        salah = salah + 1;
                        mainkanSuaraSalah(LatihanUjian07Activity.this);
                        pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                        pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                        break;
                }


            }

            }
        });

        // Pilihan D
        pilihanD.setOnClickListener(new View.OnClickListener() {
            // Same handling for D; only case "D" scores.
            public void onClick(View view) {

                if(lock == 0){

                lock = 1 ;
                posisi = posisi + 1;

                switch (strKunci) {
                    case "A":
                        salah = salah + 1;
                        mainkanSuaraSalah(LatihanUjian07Activity.this);
                        pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                        pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                        break;
                    case "B":
                        salah = salah + 1;
                        mainkanSuaraSalah(LatihanUjian07Activity.this);
                        pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                        pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                        break;
                    case "C":
                        salah = salah + 1;
                        mainkanSuaraSalah(LatihanUjian07Activity.this);
                        pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                        pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                        break;
                    case "D":
                        benar = benar + 1;
                        mainkanSuaraBenar(LatihanUjian07Activity.this);
                        pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                        nilai = nilai + poinPerSoal;
                        break;
                }


            }

            }
        });

    }
}
