/*
 * Runs a timed 50-question multiple-choice English quiz and then opens the result screen with the
 * score. Five parallel arrays hold the question text, the four options and the answer key, and a
 * shared index selects the current row. A tap on an option is graded once, colours the buttons and
 * plays a sound; only when that sound finishes does nextSoal show the next row. A 15-minute
 * countdown clears a flag that nextSoal checks, and finishtoResult shows an interstitial ad if one
 * has loaded before passing the score on.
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

/**
 * Quiz state is held in plain fields that the click handlers, the sound completion callbacks and
 * the timer all read and write on the main thread.
 */
public class LatihanUjian09Activity extends AppCompatActivity {

    /**
     * The question, timer, score and number views are looked up in onCreate, so nextSoal and the
     * handlers only work after setContentView and the findViewById calls have run.
     */
    TextView soal, timer, poin, nomor;
    Button pilihanA, pilihanB, pilihanC, pilihanD;
    /**
     * Trimmed answer letter ("A" to "D") for the question now on screen, set by nextSoal and
     * matched by the switch in each option handler.
     */
    private String kunciJawaban;
    /**
     * Player for the current right or wrong sound; it is released and set to null in its own
     * completion callback, so a new one is created for each answer.
     */
    private MediaPlayer bgmpengumuman;
    /**
     * Zero-based row into the five arrays; the option handlers increment it before nextSoal reads
     * it, so after the first answer it points at the row to show next.
     */
    private int indexSoal;
    /**
     * One-based question number shown on screen; nextSoal increments it before use, so the first
     * call shows "No. 1" with indexSoal still 0.
     */
    private int nomorSoal = 0;
    /**
     * Set to 1 by the first tap on a question and back to 0 by nextSoal, so further taps during
     * the sound are ignored and a question cannot be graded twice.
     */
    private int sudahdipilih = 0;
    /**
     * Right and wrong answer counters, incremented by the option handlers; only skor is passed to
     * the result screen.
     */
    private int jmlBenar = 0;
    private int jmlSalah=0;
    /**
     * 1 while the countdown runs and 0 after onFinish; nextSoal reads it, so time running out only
     * takes effect at the next question change.
     */
    private int waktuberjalan = 1;
    /**
     * Interstitial ad created in loadads and checked in finishtoResult; it must exist before
     * finishtoResult runs, which onCreate ensures by calling loadads first.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Question texts, one per row, rendered with Html.fromHtml so tags such as <u> and <br>
     * display as underline and line break; tabs around each entry are removed by trim before
     * display.
     */
    String[] daftarSoal = {
            "\tThere \u2026\u2026.. a pen on the desk\t",
            "\tTina \u2026\u2026. At home yesterday\t",
            "\tMenolong\t",
            "\tMeminjam\t",
            "\tMembersihkan\t",
            "\tDoes he go to school every day ? \t",
            "\tSoni ....... drink coffee but he drinks tea\t",
            "\tJohn ....... a book now\t",
            "\tThe bunny \u2026\u2026. The apple\t",
            "\tThe phone ....... now\t",
            "\tYou \u2026\u2026. Carried a box\t",
            "\tI \u2026\u2026. Chocolate\t",
            "\tWe \u2026\u2026. For motorway for more than an hour\t",
            "\tMary \u2026\u2026 in England since 2007\t",
            "\tSanji wasn\u2019t hungry, so he \u2026\u2026 anything\t",
            "\tI was very thirsty. I \u2026\u2026. The water very quickly\t",
            "\tWe \u2026\u2026. Tennis when John hurt his ankle\t",
            "\tWhat \u2026\u2026. Whe I called\t",
            "\tAfter Eric \u2026\u2026. Breakfast he phoned his friends.\t",
            "\t\u2026\u2026 Angie before he went to see her in London?\t",
            "\tI \u2026\u2026. all day, so I didn\u2019t want to go out.\t",
            "\tHow long \u2026\u2026. English before she went to London.\t",
            "\tLook at the clouds! It \u2026\u2026 rain soon\t",
            "\tWhere are you doing? I \u2026\u2026 visit a customer\t",
            "\tHe \u2026\u2026 to music\t",
            "\tTomorrow at nine I \u2026\u2026.. a test\t",
            "\tWe \u2026\u2026. Before we come, so we\u2019ll be hungry\t",
            "\tThey will have written their essay by \u2026\u2026..\t",
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
            "\tBy 2005 will \u2026\u2026. In London for 14 years\t",
            "\tBy the midnight, you \u2026.. been dancing for 4 hours\t",
            "\tBy the midnight we \u2026\u2026. This computer game for 48 hours\t",
            "\tShe promised she \u2026\u2026 me a new book\t",
            "\tI would to go to market \u2026\u2026 but it was rain\t",
            "\tRanda \u2026.. not be making the project yesterday\t",
            "\tMy brother would \u2026.. TV at 8 o\u2019clock last night\t",
            "\tWe \u2026.. arrived on time if we walked faster\t",
            "\tMy father \u2026\u2026.. very upset if he had saw me out of class\t",
            "\tIf the car had not crashed, I would \u2026. missed my flight\t",
            "\tThey would have \u2026\u2026. His homework for a week on Friday\t",
            "\tThey would \u2026\u2026. English grammar for two years by the end of last month\t",
            "\tShe \u2026\u2026 been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
            "\tI \u2026.. have been listening to music for 15 minutes\t",
            "\tThey would \u2026.. been working as a software programmer since 2014\t",
            "\tShe would have been \u2026..  TV for about two hours by 9 o\u2019clock\t",
            "\tTenses yang digunakan untuk menyatakan suatu aksi yang terjadi dimasa lampau dan masih berpengaruh sampai sekarang.\t",
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang dimulai pada masa lampau dan masih berlanjut sampai sekarang.\t",
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang akan sedang berlansung dimasa yang akan datang.\t",
            "\tI <u>have stayed</u> here for 5 years\t",
            "\tThey <u>are going to</u> come<br>\t"
    };
    /**
     * Option texts for buttons A, B, C and D live in four arrays that must keep the same order and
     * length as daftarSoal, because all are read with the same indexSoal.
     */
    String[] daftarPilihanA = {
            "\tAm\t",
            "\tIs\t",
            "\tHelp\t",
            "\tAchieve\t",
            "\tDance\t",
            "\tYes, he is\t",
            "\tDo not\t",
            "\tAm read\t",
            "\tAre hold\t",
            "\tAm not ringing\t",
            "\tHas\t",
            "\tHas eat\t",
            "\tHas looking\t",
            "\tHas live\t",
            "\tDid not eat\t",
            "\tDid drink\t",
            "\tWas playing\t",
            "\tYou doing\t",
            "\tHad made\t",
            "\tHad phoned he\t",
            "\tHad been working\t",
            "\tHad she been learning\t",
            "\tWill\t",
            "\tWill\t",
            "\tWill be listen\t",
            "\tWill be writing\t",
            "\tWill eaten not\t",
            "\tYesterday\t",
            "\tVerb III\t",
            "\thave been living\t",
            "\tWill have \t",
            "\tAre playing\t",
            "\tWould give\t",
            "\tYesterday\t",
            "\tWill be\t",
            "\tBeen watch\t",
            "\tHave\t",
            "\tWould have\t",
            "\tHave not\t",
            "\tDoing\t",
            "\tHad been learning\t",
            "\tWill\t",
            "\tWill\t",
            "\tHas\t",
            "\tTo watch\t",
            "\tSimple present\t",
            "\tSimple present\t",
            "\tSimple future\t",
            "\tSimple present\t",
            "\tSimple past\t"
    };
    String[] daftarPilihanB = {
            "\tIs\t",
            "\tAre\t",
            "\tHum\t",
            "\tAdd\t",
            "\tConfess\t",
            "\tYes, he does\t",
            "\tIs not\t",
            "\tIs reading\t",
            "\tAm holding\t",
            "\tAre not ringing\t",
            "\tHave\t",
            "\tHas eat\t",
            "\tHave looking\t",
            "\tHas been live\t",
            "\tDoes not eat\t",
            "\tDrank\t",
            "\tWas played\t",
            "\tWas you doing\t",
            "\tHad make\t",
            "\tHad he phoned\t",
            "\tHad working been\t",
            "\tHad been she learning\t",
            "\tIs going to\t",
            "\tAm going to\t",
            "\tWill be listening\t",
            "\tWriting will be\t",
            "\tWill not have eaten\t",
            "\tTomorrow\t",
            "\tVerb I + ing\t",
            "\tliving\t",
            "\twill\t",
            "\tWill have been playing\t",
            "\tWill give\t",
            "\tTomorrow\t",
            "\tWill been\t",
            "\tBe watch\t",
            "\tHad\t",
            "\tWill have\t",
            "\tHad\t",
            "\tBeen doing\t",
            "\tHave been learning\t",
            "\tHave\t",
            "\tWould\t",
            "\tHad\t",
            "\tWatched\t",
            "\tPresent continuous\t",
            "\tPresent continuous\t",
            "\tFuture continuous\t",
            "\tPresent continuous\t",
            "\tSimple present\t"
    };
    String[] daftarPilihanC = {
            "\tAre\t",
            "\tWas\t",
            "\tHurry\t",
            "\tBorrow\t",
            "\tClean\t",
            "\tNo, he is not\t",
            "\tAre not\t",
            "\tAre reading\t",
            "\tIs holding\t",
            "\tIs not ringing\t",
            "\tIs\t",
            "\tHave eaten\t",
            "\tHas been looking\t",
            "\tHas been living\t",
            "\tDid eat\t",
            "\tIs\t",
            "\tWere playing\t",
            "\tWere you doing\t",
            "\tAm\t",
            "\tAre\t",
            "\tBeen had working\t",
            "\tHad she learning been\t",
            "\tAre\t",
            "\tIs\t",
            "\tare\t",
            "\tWill\t",
            "\tIs\t",
            "\tLast year\t",
            "\tVerb II + Ing\t",
            "\thave\t",
            "\tare \t",
            "\thave be play\t",
            "\tgive\t",
            "\tnext week\t",
            "\tWould\t",
            "\tWatching\t",
            "\tWould have\t",
            "\tWould have been\t",
            "\tHad not\t",
            "\tBeen done\t",
            "\tBeen learning\t",
            "\tWill have\t",
            "\tAm\t",
            "\tAre\t",
            "\tBe watching\t",
            "\tPresent perfect\t",
            "\tPresent perfect\t",
            "\tFuture perfect\t",
            "\tPresent perfect\t",
            "\tPresent perfect\t"
    };
    String[] daftarPilihanD = {
            "\tWas\t",
            "\tWere\t",
            "\tIdentify\t",
            "\tBuy\t",
            "\tConcern\t",
            "\tNo, he does\t",
            "\tDoes not\t",
            "\tReads\t",
            "\tHold\t",
            "\tDoes not ringing\t",
            "\tAre\t",
            "\tHave eat\t",
            "\tHave been looking\t",
            "\tHave been living\t",
            "\tDoes eat\t",
            "\tAre\t",
            "\tWere play\t",
            "\tWere you do\t",
            "\tAre\t",
            "\tAm\t",
            "\tWorking\t",
            "\tlearning \t",
            "\tAm\t",
            "\tAre\t",
            "\tam\t",
            "\tWriting\t",
            "\tAm\t",
            "\tLast week\t",
            "\tVerb III + Ing\t",
            "\tbeen\t",
            "\tIs\t",
            "\tis \t",
            "\tis giving\t",
            "\tnext month\t",
            "\tWould be\t",
            "\tBe watching\t",
            "\tWould\t",
            "\tWill have been\t",
            "\tNot have\t",
            "\tDo\t",
            "\tLearning\t",
            "\tWould have\t",
            "\tWould be\t",
            "\tHave\t",
            "\tWatching\t",
            "\tPresent perfect continuous\t",
            "\tPresent perfect continuous\t",
            "\tFuture perfect continuous\t",
            "\tPresent perfect continuous\t",
            "\tSimple future\t"
    };
    /**
     * Answer keys per row; after trim each entry must be exactly one uppercase letter from A to D,
     * or no case in the option handlers matches and the quiz stops advancing because no sound is
     * played.
     */
    String[] daftarKunciJawaban = {
            "\tB\t",
            "\tC\t",
            "\tA\t",
            "\tC\t",
            "\tC\t",
            "\tB\t",
            "\tD\t",
            "\tB\t",
            "\tC\t",
            "\tC\t",
            "\tB\t",
            "\tC\t",
            "\tD\t",
            "\tC\t",
            "\tA\t",
            "\tB\t",
            "\tC\t",
            "\tC\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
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
            "\tD\t",
            "\tB\t",
            "\tB\t",
            "\tD\t",
            "\tB\t",
            "\tD\t",
            "\tD\t",
            "\tC\t",
            "\tD\t",
            "\tB\t",
            "\tC\t",
            "\tD\t"
    };

    /**
     * Each right answer adds poinPerSoal to skor, so with 1 point and 50 rows the score ranges
     * from 0 to 50.
     */
    private int poinPerSoal = 1;
    private int skor = 0;

    /**
     * Plays the right-answer sound and, when it ends, frees the player and moves to the next
     * question; the pause before the next question is the length of this sound.
     */
    public void playBGMPengumumanBenar(Activity activity) {
        bgmpengumuman = MediaPlayer.create(getBaseContext(), R.raw.benar);
        bgmpengumuman.start();

        // The listener is set after start, so advancing depends on the completion callback firing
        // once playback ends.
        bgmpengumuman.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Release before nextSoal so the finished player is freed; the next answer creates
                // a fresh one in bgmpengumuman.
                bgmpengumuman.release();
                bgmpengumuman = null;
                nextSoal();
            }
        });


    }

    /**
     * Same flow as playBGMPengumumanBenar but with the wrong-answer sound; both end by calling
     * nextSoal.
     */
    public void playBGMPengumumanSalah(Activity activity) {
        bgmpengumuman = MediaPlayer.create(getBaseContext(), R.raw.failed);
        bgmpengumuman.start();

        bgmpengumuman.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                bgmpengumuman.release();
                bgmpengumuman = null;
                nextSoal();
            }
        });
    }
    /**
     * Shows the row at indexSoal, or ends the quiz when all 50 have been shown or the time flag is
     * cleared. Called once from onCreate and then after each answer's sound.
     */
    public void nextSoal() {
        // Incrementing first ties the number to the row: with indexSoal 0 on the first call,
        // nomorSoal becomes 1.
        nomorSoal++;
        sudahdipilih = 0;
        // Number and score labels update before the end-of-quiz checks, so they also refresh on
        // the final call.
        nomor.setText("No. " + nomorSoal);
        poin.setText(String.valueOf(skor));

        // Time is checked before the question count, so an expired timer goes to the result screen
        // with a toast even if questions remain.
        if (waktuberjalan == 1) {
            // nomorSoal reaches 51 only after row 50 (index 49) is answered; indexSoal is then 50,
            // one past the end, so this check keeps the arrays from being read out of range.
            if (nomorSoal < 51) {
                // trim drops the tab padding; the remaining text is parsed as HTML so inline tags
                // render instead of showing as text.
                soal.setText(Html.fromHtml(daftarSoal[indexSoal].trim()));
                pilihanA.setText(Html.fromHtml("A. " + daftarPilihanA[indexSoal].trim()));
                pilihanB.setText(Html.fromHtml("B. " + daftarPilihanB[indexSoal].trim()));
                pilihanC.setText(Html.fromHtml("C. " + daftarPilihanC[indexSoal].trim()));
                pilihanD.setText(Html.fromHtml("D. " + daftarPilihanD[indexSoal].trim()));
                // The key is stored trimmed so the option handlers can switch on the plain letter.
                kunciJawaban = daftarKunciJawaban[indexSoal].trim();

                // Resetting all four backgrounds clears the right and wrong colours the handlers
                // set on the previous question.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {

                // Reached on the call after the last question; the score already reflects all 50
                // answers.
                finishtoResult();
            }
        } else {
            // Toast text is the Indonesian phrase for time up, shown just before leaving for the
            // result screen.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            finishtoResult();
        }

        // Runs on every path, including after finishtoResult, and leaves the four buttons enabled
        // for the question on screen.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);




    }

    /**
     * Creates the interstitial, sets its unit id from a decrypted string resource and starts
     * loading; any exception is printed and the ad stays without a unit id.
     */
    public void loadads(){
        mInterstitialAd = new InterstitialAd(this);
        try {
            // The id is stored encrypted in resources and decrypted with the helper's
            // interstitialKey before use.
            String adUnitId = new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey,getString(R.string.banner_id));
            mInterstitialAd.setAdUnitId(adUnitId);
            loadadRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a default request and loads the interstitial; called at start and again when moving
     * to the result screen.
     */
    public void loadadRequest(){
        final AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Opens HasilUjian09Activity with the score as a string under
     * "panduanbahasainggris.key_message" and closes this screen, first showing the interstitial if
     * it has loaded.
     */
    public void finishtoResult() {
        // When the ad is ready, navigation waits for onAdClosed, so the result screen appears only
        // after the user dismisses the ad.
        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {

                }

                @Override
                public void onAdClosed()
                {
                    // Requests a new ad before leaving, then sends the same extra as the no-ad
                    // branch so the result screen reads the score the same way in both paths.
                    loadadRequest();
                    Intent intent = new Intent(LatihanUjian09Activity.this, HasilUjian09Activity.class);
                    // Score is sent as text, e.g. 37 right answers become "37".
                    intent.putExtra("panduanbahasainggris.key_message", String.valueOf(skor));
                    startActivity(intent);
                    finish();
                }

            });
        }else{
            // No ad loaded: a new load is requested and the result screen opens at once with the
            // same score extra.
            loadadRequest();
            Intent intent = new Intent(this, HasilUjian09Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(skor));
            startActivity(intent);
            finish();
        }
    }
    /**
     * Back closes the quiz without opening the result screen, so no score is passed on.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * Sets up the layout, ads, views and the 15-minute timer, shows the first question and then
     * attaches the four option handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_latihan_satu);


        //Ads
        loadads();
        // Banner setup sits in its own try so a failure to decrypt the id or find the layout is
        // printed and the quiz still starts.
        try {
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            final AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // Same encrypted resource as the interstitial but decrypted with the helper's
            // bannerKey.
            String adUnitId = new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey,getString(R.string.banner_id));
            adView.setAdUnitId(adUnitId);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // Views must be found before nextSoal is called below, since it writes to all of them.
        soal = (TextView) findViewById(R.id.soal);
        timer = (TextView) findViewById(R.id.timer);
        pilihanA = (Button) findViewById(R.id.pilihanA);
        pilihanB = (Button) findViewById(R.id.pilihanB);
        pilihanC = (Button) findViewById(R.id.pilihanC);
        pilihanD = (Button) findViewById(R.id.pilihanD);
        poin = (TextView) findViewById(R.id.poin);
        nomor = (TextView) findViewById(R.id.nomor);

        //Timer
        CountDownTimer countDownTimer = new CountDownTimer(15 * 60000, 1000) {

            // Fires once after 15 * 60000 = 900000 ms; it only clears the flag, and the quiz ends
            // on the next nextSoal call.
            @Override
            public void onFinish() {
                waktuberjalan = 0;
            }

            // Runs about once per 1000 ms; each field is the remainder after the larger unit, e.g.
            // 754000 ms gives 0 h, 12 min and 754 - 720 = 34 s, shown as "00:12:34".
            @Override
            public void onTick(long millisUntilFinished) {

                timer.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }
        }.start();

        // Shows question 1 before any handler exists; clicks cannot arrive before this because
        // onCreate runs to the end first.
        nextSoal();


        // Each of the four handlers follows the same steps: lock the question, advance the index,
        // grade against kunciJawaban, play a sound and colour the buttons; only the tapped button
        // differs.
        pilihanA.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the first tap per question is graded; sudahdipilih stays 1 until the sound
                // ends and nextSoal resets it.
                if (sudahdipilih == 0) {
                    sudahdipilih = 1;
                    // Advanced here, before the sound ends, so nextSoal shows the following row
                    // when the completion callback runs.
                    indexSoal++;
                    // On a match, score and right count rise and the tapped button turns to the
                    // right colour; otherwise the tapped button gets the wrong colour and the
                    // keyed button the right one.
                    switch (kunciJawaban) {
                        case "A":
                            jmlBenar++;
                            playBGMPengumumanBenar(LatihanUjian09Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            skor += poinPerSoal;
                            break;
                        case "B":
                            jmlSalah++;
                            playBGMPengumumanSalah(LatihanUjian09Activity.this);
                            // Background changes follow the sound start, so both the colours and
                            // the sound are in place during the pause before the next question.
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            jmlSalah++;
                            playBGMPengumumanSalah(LatihanUjian09Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            jmlSalah++;
                            playBGMPengumumanSalah(LatihanUjian09Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Grades a tap on B; the key B adds a point, any other key marks B wrong and highlights
        // the keyed option.
        pilihanB.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sudahdipilih == 0) {
                    sudahdipilih = 1;
                    indexSoal++;
                    switch (kunciJawaban) {
                        case "A":
                            jmlSalah++;
                            playBGMPengumumanSalah(LatihanUjian09Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            jmlBenar++;
                            playBGMPengumumanBenar(LatihanUjian09Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            skor += poinPerSoal;
                            break;
                        case "C":
                            jmlSalah++;
                            playBGMPengumumanSalah(LatihanUjian09Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            jmlSalah++;
                            playBGMPengumumanSalah(LatihanUjian09Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Grades a tap on C with the same rules; only key C adds to skor.
        pilihanC.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sudahdipilih == 0) {
                    sudahdipilih = 1;
                    indexSoal++;
                    switch (kunciJawaban) {
                        case "A":
                            jmlSalah++;
                            playBGMPengumumanSalah(LatihanUjian09Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            jmlSalah++;
                            playBGMPengumumanSalah(LatihanUjian09Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            jmlBenar++;
                            playBGMPengumumanBenar(LatihanUjian09Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            skor += poinPerSoal;
                            break;
                        case "D":
                            jmlSalah++;
                            playBGMPengumumanSalah(LatihanUjian09Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Grades a tap on D; here the right option is coloured before D in some cases, which gives
        // the same result because the two buttons differ.
        pilihanD.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sudahdipilih == 0) {
                    sudahdipilih = 1;
                    indexSoal++;
                    switch (kunciJawaban) {
                        case "A":
                            jmlSalah++;
                            playBGMPengumumanSalah(LatihanUjian09Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            jmlSalah++;
                            playBGMPengumumanSalah(LatihanUjian09Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            jmlSalah++;
                            playBGMPengumumanSalah(LatihanUjian09Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        // A match on D is the only case in this handler that raises skor and
                        // jmlBenar.
                        case "D":
                            jmlBenar++;
                            playBGMPengumumanBenar(LatihanUjian09Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            skor += poinPerSoal;
                            break;

                    }
                }
            }
        });

    }
}
