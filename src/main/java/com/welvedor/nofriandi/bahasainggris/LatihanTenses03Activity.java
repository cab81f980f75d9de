/*
 * Runs a timed ten-question multiple-choice tense quiz and loads banner and interstitial ads
 * around it. Question text, the four options and the answer letter come from parallel arrays
 * indexed by currentQuestion. A button tap is graded at once, colours the buttons, plays a sound,
 * and only when the sound finishes does nextQuestion show the next item. A five-minute
 * CountDownTimer clears the waktu flag, and nextQuestion checks that flag. After the tenth answer,
 * or once time is up, the score goes to HasilTenses03Activity and this screen closes.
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
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * All quiz state lives in plain fields and is read by the click listeners, the sound callbacks and
 * nextQuestion on the main thread, so none of it is synchronized.
 */
public class LatihanTenses03Activity extends AppCompatActivity {
    InterstitialAd interstitialAd;

    TextView soal;
    TextView timer;
    Button pilihanA;
    Button pilihanB;
    Button pilihanC;
    Button pilihanD;
    TextView poin;
    TextView nomor;
    /**
     * Letter ("A" to "D") of the right option for the question on screen, copied from kunci in
     * nextQuestion and compared by every click listener's switch.
     */
    private String jawaban;
    private MediaPlayer mediaPlayer;
    /**
     * currentQuestion is raised on each tap and nomorSoal on each nextQuestion call, so while a
     * question is shown currentQuestion equals nomorSoal minus one; for example, the third
     * question has nomorSoal 3 and reads index 2 of each array.
     */
    private int currentQuestion = 0;
    private int nomorSoal = 0;
    /**
     * Set to 1 on the first tap and reset to 0 in nextQuestion, so further taps while the sound
     * plays neither score twice nor skip a question.
     */
    private int sudah = 0;
    private int benar = 0;
    private int salah = 0;
    /**
     * Stays 1 while the countdown runs and becomes 0 in onFinish.
     */
    private int waktu = 1;
    /**
     * strSoal, pilDA, pilDB, pilDC, pilDD and kunci are parallel: entry i of each belongs to
     * question i, so all six must keep the same length (10) and order when questions are added or
     * reordered. The tabs around each entry are removed by trim() before display.
     */
    String[] strSoal = {
            "\tHe ……. A bone\t",
            "\tI ……. Another language\t",
            "\tHave you …… a trophy?\t",
            "\tWulan …… in the cinema\t",
            "\tKata kerja yang digunakan pada present perfect tense " +
                    "adalah……\t",
            "\tI …… answered the question\t",
            "\tShe ……. Opened the window\t",
            "\tThey …… called us\t",
            "\tYou ……. Carried a box\t",
            "\tIt ……. Rained a lot\t"

    };
    String[] pilDA = {
            "\tHas break\t",
            "\tHave learn\t",
            "\tWin\t",
            "\tHave cry\t",
            "\tVerb 1\t",
            "\tHas\t",
            "\tHas\t",
            "\tHas\t",
            "\tHas\t",
            "\tHas\t"

    };
    String[] pilDB = {
            "\tHave break\t",
            "\tHas learn\t",
            "\tWon\t",
            "\tHas cry\t",
            "\tVerb 2\t",
            "\tHave\t",
            "\tHave\t",
            "\tHave\t",
            "\tHave\t",
            "\tHave\t"
    };
    String[] pilDC = {
            "\tHas broken\t",
            "\tHave learned\t",
            "\tWinner\t",
            "\tHave cried\t",
            "\tVerb 3\t",
            "\tIs\t",
            "\tIs\t",
            "\tIs\t",
            "\tIs\t",
            "\tIs\t"

    };
    String[] pilDD = {
            "\tHave broken\t",
            "\tHas learned\t",
            "\tHas win\t",
            "\tHas cried\t",
            "\tDo\t",
            "\tAre\t",
            "\tAre\t",
            "\tAre\t",
            "\tAre\t",
            "\tAre\t"
    };
    /**
     * Answer letters must be exactly "A", "B", "C" or "D", because the listeners switch on those
     * literals and any other value leaves a tap ungraded and never advances the quiz.
     */
    String[] kunci = {
            "C",
            "C",
            "B",
            "D",
            "C",
            "B",
            "A",
            "B",
            "B",
            "A"
    };
    /**
     * Points added per correct answer, so with ten questions the score ranges from 0 to 10.
     */
    private int nilai = 1;
    private int poinSoal = 0;

    /**
     * Plays the correct-answer sound. Advancing to the next question is tied to the end of
     * playback, and the player is released and nulled there so each answer creates and frees its
     * own MediaPlayer.
     */
    public void benarSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.benar);
        mediaPlayer.start();
        // Setelah suara selesai diputar, soal berikutnya ditampilkan
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
                mediaPlayer = null;
                nextQuestion();
            }
        });
    }

    /**
     * Same flow as benarSound but with the wrong-answer sound; either path ends in exactly one
     * nextQuestion call per graded tap.
     */
    public void salahSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.failed);
        mediaPlayer.start();
        // Setelah suara selesai diputar, soal berikutnya ditampilkan
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
                mediaPlayer = null;
                nextQuestion();
            }
        });
    }

    /**
     * Advances the counter, resets the tap guard and refreshes the number and score labels, then
     * either fills the screen with the next question or hands off to the result screen.
     */
    public void nextQuestion() {
        nomorSoal++;
        sudah = 0;
        nomor.setText("No. " + nomorSoal);
        poin.setText(String.valueOf(poinSoal));
        // Time running out is only noticed here, so after the timer ends the quiz finishes at the
        // next call, that is, when the current answer's sound has finished.
        if (waktu == 1) {
            // nomorSoal reaches 11 only after all ten questions are answered (currentQuestion is
            // then 10), so this check also keeps the array reads within their ten entries.
            if (nomorSoal < 11) {
                soal.setText(Html.fromHtml(strSoal[currentQuestion].trim()));
                pilihanA.setText(Html.fromHtml("A. " + pilDA[currentQuestion].trim()));
                pilihanB.setText(Html.fromHtml("B. " + pilDB[currentQuestion].trim()));
                pilihanC.setText(Html.fromHtml("C. " + pilDC[currentQuestion].trim()));
                pilihanD.setText(Html.fromHtml("D. " + pilDD[currentQuestion].trim()));
                // The per-answer colours are reset below so the previous question's red and green
                // highlighting does not carry over.
                jawaban = kunci[currentQuestion].trim();
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {

                Intent hasilActivity = new Intent(this, HasilTenses03Activity.class);
                // The score travels as a String under this key, so the result screen must read it
                // with the same key and type.
                hasilActivity.putExtra("panduanbahasainggris.key_message", String.valueOf(poinSoal));
                startActivity(hasilActivity);
                finish();
            }
        } else {

            // Reached once the countdown has finished; the score so far is passed on exactly as in
            // the normal end of the quiz.
            Toast.makeText(LatihanTenses03Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent hasilActivity = new Intent(this, HasilTenses03Activity.class);
            hasilActivity.putExtra("panduanbahasainggris.key_message", String.valueOf(poinSoal));
            startActivity(hasilActivity);
            finish();
        }
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }


    /**
     * Creates the interstitial and sets its unit ID, which AesCipherHelper decrypts from a string
     * resource using its interstitialKey. If decryption throws, the trace is printed and no ad
     * request is made.
     */
    public void initAds() {
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * interstitialAd must already have been created by initAds before this is called.
     */
    public void loadAd() {
        // A fresh default request on each call.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Leaving by the back button ends the screen without starting the result screen, so the score
     * is not passed on.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);
        initAds();
        // The banner is built in code and added to the adView container. Any failure, such as
        // decryption throwing or the container being absent, is only printed, so the quiz still
        // runs without the banner.
        try {
            LinearLayout adLayout = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            adLayout.addView(mAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The views must be bound before the first nextQuestion call below, which writes to all of
        // them.
        soal = findViewById(R.id.soal);
        timer = findViewById(R.id.timer);
        pilihanA = findViewById(R.id.pilihanA);
        pilihanB = findViewById(R.id.pilihanB);
        pilihanC = findViewById(R.id.pilihanC);
        pilihanD = findViewById(R.id.pilihanD);
        poin = findViewById(R.id.poin);
        nomor = findViewById(R.id.nomor);

        // 300000 ms gives a five-minute limit, with onTick once per second updating the label.
        new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds by subtracting the
                // larger units already counted; for 245000 ms: hours 0, minutes 4 - 0 = 4, seconds
                // 245 - 240 = 5, shown as "00:04:05".
                timer.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(
                                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                                ),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                )));

            }

            // Only clears the flag and does not leave the screen by itself.
            public void onFinish() {
                waktu = 0;
            }
        }.start();

        // Shows question 1 (index 0) and sets jawaban before any listener can grade a tap.
        nextQuestion();

        // The four listeners share one pattern: lock with sudah, move currentQuestion on, then
        // compare jawaban with this button's letter. The tapped button turns green and scores
        // nilai if it matches; otherwise it turns red, the correct button turns green, and salah
        // grows.
        pilihanA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (sudah == 0) {
                    sudah = 1;
                    // Raised before the sound starts, so when the completion callback calls
                    // nextQuestion it already reads the next question's entries.
                    currentQuestion = currentQuestion + 1;

                    switch (jawaban) {
                        case "A":
                            benar = benar + 1;
                            benarSound(LatihanTenses03Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            poinSoal = poinSoal + nilai;
                            break;
                        case "B":
                            salah = salah + 1;
                            salahSound(LatihanTenses03Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            salah = salah + 1;
                            salahSound(LatihanTenses03Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            salah = salah + 1;
                            salahSound(LatihanTenses03Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });
        // Same grading as option A, with B as the tapped letter.
        pilihanB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (sudah == 0) {
                    sudah = 1;
                    currentQuestion = currentQuestion + 1;

                    switch (jawaban) {
                        case "A":
                            salah = salah + 1;
                            salahSound(LatihanTenses03Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar = benar + 1;
                            benarSound(LatihanTenses03Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);

                            poinSoal = poinSoal + nilai;
                            break;
                        case "C":
                            salah = salah + 1;
                            salahSound(LatihanTenses03Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            salah = salah + 1;
                            salahSound(LatihanTenses03Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });
        // Same grading as option A, with C as the tapped letter.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (sudah == 0) {
                    sudah = 1;
                    currentQuestion = currentQuestion + 1;

                    switch (jawaban) {
                        case "A":
                            salah = salah + 1;
                            salahSound(LatihanTenses03Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            salah = salah + 1;
                            salahSound(LatihanTenses03Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar = benar + 1;
                            benarSound(LatihanTenses03Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);

                            poinSoal = poinSoal + nilai;
                            break;
                        case "D":
                            salah = salah + 1;
                            salahSound(LatihanTenses03Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });
        // Same grading as option A, with D as the tapped letter.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (sudah == 0) {
                    sudah = 1;
                    currentQuestion = currentQuestion + 1;

                    switch (jawaban) {
                        case "A":
                            salah = salah + 1;
                            salahSound(LatihanTenses03Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            salah = salah + 1;
                            salahSound(LatihanTenses03Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            salah = salah + 1;
                            salahSound(LatihanTenses03Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar = benar + 1;
                            benarSound(LatihanTenses03Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            // The score label shows this new value only when nextQuestion runs
                            // after the sound.
                            poinSoal = poinSoal + nilai;
                            break;
                    }

                }
            }
        });

    }

}
