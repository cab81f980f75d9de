/*
 * Runs a ten-question, four-choice quiz under a five-minute countdown, with a banner ad and an
 * interstitial ad set up alongside it. onCreate binds the views, starts the timer and calls
 * soalBerikutnya for the first question. Each answer button compares its letter with jawabanBenar,
 * colours the buttons, updates the score and plays a sound through benar or salah. The sound's
 * completion listener calls soalBerikutnya, so the next question appears only after the clip ends.
 * Once all ten questions are answered, or the timer has run out, the quiz opens
 * HasilTenses11Activity with the score.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class LatihanTenses11Activity extends AppCompatActivity {

    /**
     * Created in setupAds with the decrypted unit id and loaded once when the screen starts.
     */
    InterstitialAd interstitialAd;
    /**
     * Bound in onCreate; plus shows plusNilai and nomor shows "No. " followed by nomorSoal.
     */
    TextView soal, plus, nomor, timer;
    Button pilihanA, pilihanB, pilihanC, pilihanD;
    /**
     * Letter A to D for the current question's correct choice, copied from arrayJawaban in
     * soalBerikutnya and matched by each button's switch.
     */
    private String jawabanBenar;
    /**
     * Question number shown to the user; it starts at 0 so the first soalBerikutnya call shows
     * "No. 1", and reaching 11 ends the quiz.
     */
    private int nomorSoal = 0;
    /**
     * Zero-based index into the question arrays; each tap advances it before soalBerikutnya runs,
     * so it stays one below nomorSoal (question 3 reads index 2).
     */
    private int nomorJawaban = 0;
    /**
     * Gate set to 1 by the first tap on a question so later taps are ignored until soalBerikutnya
     * resets it to 0 after the sound.
     */
    private int dijawab = 0;
    /**
     * Counts of correct and wrong taps; the score sent to the result screen is plusNilai, not
     * these.
     */
    private int jumlahPlus = 0;
    private int jumlahMinus = 0;
    /**
     * 1 while the countdown runs; onFinish sets it to 0, and soalBerikutnya checks it on its next
     * call to end the quiz.
     */
    private int timerAktif = 1;
    /**
     * Five parallel arrays share one index: entry i of arraySoal, the four choice arrays and
     * arrayJawaban together form question i. Entries are padded with tabs that soalBerikutnya
     * trims off.
     */
    String[] arraySoal = new String[]{
            "\tI ……. By six\t",
            "\t…….. the report by the deadline?\t",
            "\tWhen …… everything?\t",
            "\tShe …….. her exams by then, so we can go out for dinner\t",
            "\tYou ……. The book before the next class\t",
            "\tShe ……. Work by seven\t",
            "\tWhen …….. the work?\t",
            "\tThey ……… by dinner time\t",
            "\tWe ……. Before we come, so we’ll be hungry\t",
            "\tHe …….. the project by July.\t",
    };
    String[] arrayPilihanA = new String[]{
            "\tWill have left\t",
            "\twill you have finished\t",
            "\twill be have done\t",
            "\twill have finished\t",
            "\tWill have read\t",
            "\tWill not finished\t",
            "\tYou will heve completed\t",
            "\tWill have arrived\t",
            "\tWill eaten not\t",
            "\tWill not have completed\t",
    };
    String[] arrayPilihanB = new String[]{
            "\tWill have leave\t",
            "\twill have you finished\t",
            "\twill have done\t",
            "\twill finished\t",
            "\tWill have reading\t",
            "\tWill not have finished\t",
            "\tWill you have completed\t",
            "\tWill have arriving\t",
            "\tWill not have eaten\t",
            "\tWill have not completed\t",
    };
    String[] arrayPilihanC = new String[]{
            "\tWill\t",
            "\twill \t",
            "\tHave\t",
            "\tWill\t",
            "\tWill\t",
            "\tare \t",
            "\tAre\t",
            "\tAm\t",
            "\tIs\t",
            "\tAm\t",
    };
    String[] arrayPilihanD = new String[]{
            "\tHave\t",
            "\tHave\t",
            "\tDone\t",
            "\tFinish \t",
            "\tHave\t",
            "\tam \t",
            "\tAm\t",
            "\tIs\t",
            "\tAm\t",
            "\tAre\t",
    };
    /**
     * Each entry must be exactly A, B, C or D; any other value matches no switch case, so a tap
     * would score nothing and never reach soalBerikutnya.
     */
    String[] arrayJawaban = new String[]{
            "A",
            "A",
            "B",
            "A",
            "A",
            "B",
            "B",
            "A",
            "B",
            "A",
    };
    /**
     * Points added to plusNilai for each correct answer; with 1, ten questions give a score from 0
     * to 10.
     */
    private int tambahPlus = 1;
    private int plusNilai = 0;
    /**
     * Player for the current feedback sound; benar and salah replace it, and its completion
     * listener releases it and clears the field.
     */
    private MediaPlayer mp;

    /**
     * Plays the correct-answer clip and, when it ends, releases the player and moves on, so
     * playback completion drives the advance, not the tap itself.
     */
    public void benar(final Activity activity) {
        mp = MediaPlayer.create(getApplicationContext(), R.raw.benar);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer arg0) {
                // Released before nulling so the native player is freed; the next clip creates a
                // fresh one.
                mp.release();
                mp = null;
                soalBerikutnya();
            }
        });
    }

    /**
     * Same flow as benar but with the failure clip, so a wrong answer also advances only after its
     * sound ends.
     */
    public void salah(final Activity activity) {
        mp = MediaPlayer.create(getApplicationContext(), R.raw.failed);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer arg0) {
                mp.release();
                mp = null;
                soalBerikutnya();
            }
        });
    }

    /**
     * Bumps the shown number and reopens answering. It then either fills the views from index
     * nomorJawaban, or, past ten questions or after time-out, opens the result screen with
     * plusNilai and closes this one.
     */
    public void soalBerikutnya() {
        nomorSoal += 1;
        dijawab = 0;
        // The number and score labels update on the ending paths too, so "No. 11" is set just
        // before the result screen opens.
        nomor.setText("No. " + nomorSoal);
        plus.setText(String.valueOf(plusNilai));
        // timerAktif is read only here, so an expired countdown takes effect when the next
        // answer's sound finishes, not at the moment time runs out.
        if (timerAktif == 1) {
            // nomorSoal runs 1 to 10 for real questions. After the tenth answer it is 11 while
            // nomorJawaban is 10, one past the last index, so this check must come before any
            // array read.
            if (nomorSoal < 11) {
                // trim drops the tab padding and Html.fromHtml renders any markup; for example,
                // the tab-padded "Will" in arrayPilihanC is shown as "C. Will".
                soal.setText(Html.fromHtml(arraySoal[nomorJawaban].trim()));
                pilihanA.setText(Html.fromHtml("A. " + arrayPilihanA[nomorJawaban].trim()));
                pilihanB.setText(Html.fromHtml("B. " + arrayPilihanB[nomorJawaban].trim()));
                pilihanC.setText(Html.fromHtml("C. " + arrayPilihanC[nomorJawaban].trim()));
                pilihanD.setText(Html.fromHtml("D. " + arrayPilihanD[nomorJawaban].trim()));

                jawabanBenar = arrayJawaban[nomorJawaban].trim();

                // Resets all four backgrounds, undoing the right and wrong colours the previous
                // tap applied.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                Intent pindah = new Intent(LatihanTenses11Activity.this, HasilTenses11Activity.class);
                // The score is passed as a decimal string under this key.
                pindah.putExtra("panduanbahasainggris.key_message", String.valueOf(plusNilai));
                startActivity(pindah);
                // finish removes the quiz from the back stack, so Back from the results does not
                // return to it.
                finish();
            }
        } else {
            // Shown only on the time-out path, before the same hand-off to the result screen.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent pindah = new Intent(LatihanTenses11Activity.this, HasilTenses11Activity.class);
            pindah.putExtra("panduanbahasainggris.key_message", String.valueOf(plusNilai));
            startActivity(pindah);
            finish();
        }

        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    /**
     * Sets the interstitial's unit id by decrypting the banner_id string resource with
     * AesCipherHelper, then loads it. Any exception, including a failed decryption, is printed and
     * the quiz continues without that ad.
     */
    public void setupAds() {
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a default request and starts loading it into interstitialAd, so setupAds must have
     * created that object first.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Back ends the quiz without opening the result screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The order matters: views are bound before the timer's ticks write to timer and before
     * soalBerikutnya fills the question views. The listeners are attached after the first question
     * is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);
        setupAds();
        // The banner uses the same decrypted unit id. Any failure, such as a missing adView
        // container, is printed and the screen loads without a banner.
        try {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            adView.loadAd(new AdRequest.Builder().build());
            // Appends a full-width, content-height banner to the container.
            linearLayout.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        soal = (TextView)findViewById(R.id.soal);
        timer = (TextView)findViewById(R.id.timer);
        pilihanA = (Button)findViewById(R.id.pilihanA);
        pilihanB = (Button)findViewById(R.id.pilihanB);
        pilihanC = (Button)findViewById(R.id.pilihanC);
        pilihanD = (Button)findViewById(R.id.pilihanD);
        plus = (TextView)findViewById(R.id.poin);
        nomor = (TextView)findViewById(R.id.nomor);
        // Counts down five minutes (300000 ms) in one-second ticks, showing the hours, minutes and
        // seconds left.
        new CountDownTimer(300000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Each part is the remainder after the larger unit. For 299000 ms, hours are 0,
                // minutes are 4 - 0 = 4 and seconds are 299 - 240 = 59, shown as 00:04:59.
                timer.setText(""+String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));}

            // Changes no view; the flag is acted on only by soalBerikutnya.
            public void onFinish() {
                timerAktif = 0;
            }
        }.start();
        // Shows question 1 (index 0) and sets jawabanBenar before any button listener exists.
        soalBerikutnya();

        // All four listeners follow one pattern. The first tap locks the question and advances
        // nomorJawaban. The switch then either scores and plays benar, or counts a miss, plays
        // salah, marks the tapped button wrong and marks the correct one right.
        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dijawab == 0) {
                    dijawab = 1;
                    // Advanced now, before the sound, so soalBerikutnya reads the following
                    // question when playback ends.
                    nomorJawaban += 1;

                    switch (jawabanBenar) {
                        case "A":
                            jumlahPlus = jumlahPlus + 1;
                            benar(LatihanTenses11Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            // Only a correct tap changes the score sent to the result screen.
                            plusNilai = plusNilai + tambahPlus;
                            break;
                        case "B":
                            jumlahMinus = jumlahMinus + 1;
                            salah(LatihanTenses11Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            jumlahMinus = jumlahMinus + 1;
                            salah(LatihanTenses11Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            jumlahMinus = jumlahMinus + 1;
                            salah(LatihanTenses11Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same pattern as button A, with B as the tapped button.
        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dijawab == 0) {
                    dijawab = 1;
                    nomorJawaban += 1;

                    switch (jawabanBenar) {
                        case "A":
                            jumlahMinus = jumlahMinus + 1;
                            salah(LatihanTenses11Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            jumlahPlus = jumlahPlus + 1;
                            benar(LatihanTenses11Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            plusNilai = plusNilai + tambahPlus;
                            break;
                        case "C":
                            jumlahMinus = jumlahMinus + 1;
                            salah(LatihanTenses11Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            jumlahMinus = jumlahMinus + 1;
                            salah(LatihanTenses11Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same pattern as button A, with C as the tapped button.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dijawab == 0) {
                    dijawab = 1;
                    nomorJawaban += 1;

                    switch (jawabanBenar) {
                        case "A":
                            jumlahMinus = jumlahMinus + 1;
                            salah(LatihanTenses11Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            jumlahMinus = jumlahMinus + 1;
                            salah(LatihanTenses11Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            jumlahPlus = jumlahPlus + 1;
                            benar(LatihanTenses11Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            plusNilai = plusNilai + tambahPlus;
                            break;
                        case "D":
                            jumlahMinus = jumlahMinus + 1;
                            salah(LatihanTenses11Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same pattern as button A, with D as the tapped button; the colouring calls only come in
        // a different order.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dijawab == 0){
                    dijawab = 1;
                    nomorJawaban+=1;

                    switch (jawabanBenar){
                        case "A":
                            jumlahMinus = jumlahMinus + 1;
                            salah(LatihanTenses11Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            jumlahMinus = jumlahMinus + 1;
                            salah(LatihanTenses11Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            jumlahMinus = jumlahMinus + 1;
                            salah(LatihanTenses11Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            jumlahPlus = jumlahPlus + 1;
                            benar(LatihanTenses11Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            plusNilai = plusNilai + tambahPlus;
                            break;
                    }
                }
            }
        });
    }
}
