/*
 * Runs a five-question multiple-choice English grammar quiz with four answer buttons, a
 * five-minute countdown and a banner ad. Questions, options and keys sit in parallel arrays
 * indexed by pertanyaanTerkini. muatPertanyaan fills the screen from the current index. Each
 * button listener accepts one answer per question, colours the chosen and correct buttons, updates
 * the counters and score, and plays a sound whose completion listener is given this activity. Once
 * the fifth question has been passed or the timer has expired, muatPertanyaan opens
 * HasilExercise6Activity with the score and closes this screen.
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

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.CorrectSoundListener8;
import database.WrongSoundListener9;

public class Exercise02Activity extends BaseActivity {
    /**
     * Question texts. Index i here lines up with index i in pilihanA to pilihanD and kunci, so all
     * six arrays must keep the same length and order.
     */
    public String[] pertanyaan = {
            "John \u2026\u2026 a book now\t",
            "What \u2026\u2026 tonight ?\t",
            "\tToni and Budi \u2026\u2026. Late today\t",
            "\tSilvia \u2026\u2026. to music at present\t",
            "\tHe \u2026\u2026. to school now\t",

    };
    /**
     * Text for button A of each question. The "A. " prefix is added in muatPertanyaan, and the
     * tabs are displayed as they are.
     */
    public String[] pilihanA = {
            "Am read\t",
            "Is you do\t",
            "\tIs working\t",
            "\tIs not listening\t",
            "\tIs walking\t",

    };
    public String[] pilihanB = {
            "Is reading\t",
            "Is you doing\t",
            "\tAm working\t",
            "\tAre not listens\t",
            "\tWalks\t",

    };
    public String[] pilihanC = {
            "Are reading\t",
            "Am you doing\t",
            "\tAre works\t",
            "\tAre not listening\t",
            "\tAre walk\t",

    };
    public String[] pilihanD = {
            "Reads\t",
            "Are you doing\t",
            "\tAre working\t",
            "\tNot listens\t",
            "\tIs walks\t",

    };
    /**
     * Correct letter for each question. The entries carry tabs, so they are trimmed before the
     * click switches compare them; for example "\tD\t" becomes "D".
     */
    public String[] kunci = {
            "B\t",
            "\tD\t",
            "\tD\t",
            "\tA\t",
            "\tA\t",

    };

    /**
     * Trimmed key of the question on screen, set by muatPertanyaan and read by all four click
     * handlers.
     */
    public String kunciTerkini;

    /**
     * Index into the question arrays. Click handlers advance it before the next question loads, so
     * after an answer it is one ahead of the question still displayed.
     */
    public int pertanyaanTerkini = 0;
    public TextView tvPertanyaan, tvSkor, tvTimer, tvNomor;
    public Button tombolA, tombolB, tombolC, tombolD;
    /**
     * Points per correct answer; with five questions the score ranges from 0 to 5.
     */
    public int skorTambahan = 1;
    public int skor = 0;

    public MediaPlayer mPlayer;

    public int nomor = 0;
    /**
     * Answer lock: 0 while the current question is open and 1 once a button has been pressed, so
     * later taps on the same question neither score nor move the index again.
     */
    public int dibaca = 0;
    public int benar = 0;
    public int salah = 0;
    /**
     * 1 while time remains; the timer's onFinish sets it to 0, and it is checked at the start of
     * each question load.
     */
    public int waktubaca = 1;

    /**
     * Runs the base class's static beforeFinish hook and then closes the activity instead of using
     * the default back handling.
     */
    @Override
    public void onBackPressed(){
        BaseActivity.beforeFinish();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exercise01);
        tvPertanyaan = (TextView) findViewById(R.id.soal);
        tvTimer = (TextView) findViewById(R.id.timer);

        tombolA = (Button) findViewById(R.id.pilihanA);
        tombolB = (Button) findViewById(R.id.pilihanB);
        tombolC = (Button) findViewById(R.id.pilihanC);
        tombolD = (Button) findViewById(R.id.pilihanD);
        tvSkor = (TextView) findViewById(R.id.poin);
        tvNomor = (TextView) findViewById(R.id.nomor);

        // The whole banner setup sits inside one catch-all, so a failed key derivation, decryption
        // or ad load only prints a stack trace and the quiz still starts.
        try {
            LinearLayout lLayout = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);

            String k1 = getString(R.string.banner_id);
            String k2;

            // The ad unit id is stored encrypted with a key derived from the banner id resource
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // SHA-256 yields 32 bytes, so the key is a 256-bit AES key. Changing the banner_id
            // string changes the key, and the decryption below would then fail.
            byte[] hash1 = digest.digest(k1.getBytes("UTF-8"));
            SecretKeySpec key = new SecretKeySpec(hash1, "AES");
            // No mode or padding is named, so the provider's default AES transformation is used;
            // the ciphertext must match it.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);

            byte[] raw = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT);
            byte[] stringbyte = cipher.doFinal(raw);
            // Decoded with the platform default charset.
            k2 = new String(stringbyte);

            mAdView.setAdUnitId(k2);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            LinearLayout.LayoutParams layoutParams = new
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            lLayout.addView(mAdView,layoutParams);
        } catch (Exception e){
            e.printStackTrace();
        }

        // 300000 ms is five minutes, with onTick called every 1000 ms.
        CountDownTimer timer = new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long l) {
                // Splits the remaining milliseconds into hours, minutes and seconds by subtracting
                // the larger units already counted. For example, 125000 ms gives 0 hours, 2
                // minutes and 125 - 120 = 5 seconds, shown as 00:02:05.
                tvTimer.setText(""+String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(l),
                        TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(l)),
                        TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(l))));
            }

            @Override
            public void onFinish() {
                // Only flags the timeout; the screen changes when muatPertanyaan next runs and
                // sees waktubaca at 0.
                waktubaca = 0;


            }
        };
        timer.start();

        // Shows the first question. It must run before any click so that kunciTerkini is set for
        // the switches.
        muatPertanyaan();

        // Every handler follows one pattern: lock the question, advance the index, then branch on
        // the key. A match counts a correct answer, plays the correct sound, gives this button the
        // rounded_benar background and adds skorTambahan. A mismatch counts a wrong answer, plays
        // the failed sound, marks this button rounded_salah and the keyed button rounded_benar.
        // Example: key "B" and a press on A gives salah + 1 and leaves the score unchanged.
        tombolA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dibaca == 0) {
                    dibaca = 1;
                    // Incremented before scoring so the next muatPertanyaan call reads the
                    // following question.
                    pertanyaanTerkini++;

                    switch(kunciTerkini) {
                        case "A" :{
                            benar++;

                            mainkanSuaraBenar();
                            tombolA.setBackgroundResource(R.drawable.rounded_benar);

                            skor = skor + skorTambahan;


                            break;
                        }
                        case "B" :{
                            salah++;

                            mainkanSuaraSalah();
                            tombolA.setBackgroundResource(R.drawable.rounded_salah);
                            tombolB.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        }
                        case "C" :{
                            salah++;

                            mainkanSuaraSalah();
                            tombolA.setBackgroundResource(R.drawable.rounded_salah);
                            tombolC.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        }
                        case "D" :{
                            salah++;

                            mainkanSuaraSalah();
                            tombolA.setBackgroundResource(R.drawable.rounded_salah);
                            tombolD.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        }
                        // A key other than A to D changes nothing beyond the lock and index
                        // already updated.
                        default:
                        {
                            break;

                        }
                    }
                }
            }
        });

        // Same flow as button A, with B as the chosen answer.
        tombolB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dibaca == 0) {
                    dibaca = 1;
                    pertanyaanTerkini++;

                    switch(kunciTerkini) {
                        case "A" :{
                            salah++;

                            mainkanSuaraSalah();
                            tombolB.setBackgroundResource(R.drawable.rounded_salah);
                            tombolA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "B" :{
                            benar++;

                            mainkanSuaraBenar();
                            tombolB.setBackgroundResource(R.drawable.rounded_benar);
                            skor = skor + skorTambahan;

                            break;
                        }
                        case "C" :{
                            salah++;

                            mainkanSuaraSalah();
                            tombolB.setBackgroundResource(R.drawable.rounded_salah);
                            tombolC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "D" :{
                            salah++;

                            mainkanSuaraSalah();

                            tombolB.setBackgroundResource(R.drawable.rounded_salah);
                            tombolD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        default:
                        {
                            break;

                        }
                    }
                }
            }
        });

        // Same flow, with C as the chosen answer.
        tombolC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dibaca == 0) {
                    dibaca = 1;
                    pertanyaanTerkini++;

                    switch(kunciTerkini) {
                        case "A" :{
                            salah++;

                            mainkanSuaraSalah();
                            tombolC.setBackgroundResource(R.drawable.rounded_salah);
                            tombolA.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        }
                        case "B" :{
                            salah++;

                            mainkanSuaraSalah();
                            tombolC.setBackgroundResource(R.drawable.rounded_salah);
                            tombolB.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        }
                        case "C" :{
                            benar++;

                            mainkanSuaraBenar();
                            tombolC.setBackgroundResource(R.drawable.rounded_benar);
                            skor = skor + skorTambahan;

                            break;
                        }
                        case "D" :{
                            salah++;

                            mainkanSuaraSalah();
                            tombolC.setBackgroundResource(R.drawable.rounded_salah);
                            tombolD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        default:
                        {
                            break;

                        }
                    }
                }
            }
        });

        // Same flow, with D as the chosen answer.
        tombolD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dibaca == 0) {
                    dibaca = 1;
                    pertanyaanTerkini++;

                    switch (kunciTerkini) {
                        case "A": {
                            salah++;

                            mainkanSuaraSalah();
                            tombolD.setBackgroundResource(R.drawable.rounded_salah);
                            tombolA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "B": {
                            salah++;

                            mainkanSuaraSalah();
                            tombolD.setBackgroundResource(R.drawable.rounded_salah);
                            tombolB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "C": {
                            salah++;

                            mainkanSuaraSalah();
                            tombolD.setBackgroundResource(R.drawable.rounded_salah);
                            tombolC.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        }
                        case "D": {
                            benar++;

                            mainkanSuaraBenar();
                            tombolD.setBackgroundResource(R.drawable.rounded_benar);
                            skor = skor + skorTambahan;

                            break;
                        }
                        default: {
                            break;

                        }
                    }
                }

            }
        });

    }

    /**
     * Advances the question number, reopens the lock and refreshes the number and score labels. It
     * then either shows the question at pertanyaanTerkini or, when time is up or all questions are
     * done, opens the results screen.
     */
    public void muatPertanyaan()
    {
        nomor++;
        dibaca = 0;
        tvNomor.setText("No. " + nomor);
        tvSkor.setText(String.valueOf(skor));

        if (waktubaca == 1) {
            // nomor is incremented first, so calls 1 to 5 show questions and the sixth call goes
            // to results. After five answers pertanyaanTerkini is 5, and that value is never used
            // as an index.
            if (nomor < 6) {

                tvPertanyaan.setText(pertanyaan[pertanyaanTerkini]);

                tombolA.setText("A. " + pilihanA[pertanyaanTerkini]);
                tombolB.setText("B. " + pilihanB[pertanyaanTerkini]);
                tombolC.setText("C. " + pilihanC[pertanyaanTerkini]);
                tombolD.setText("D. " + pilihanD[pertanyaanTerkini]);

                // Trimmed so the tab-padded keys match the plain "A" to "D" cases.
                kunciTerkini = kunci[pertanyaanTerkini].trim();

                // Resets the backgrounds left by the previous answer.
                tombolA.setBackgroundResource(R.drawable.rounded_abcd);
                tombolB.setBackgroundResource(R.drawable.rounded_abcd);
                tombolC.setBackgroundResource(R.drawable.rounded_abcd);
                tombolD.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                Intent intentHasil = new Intent(Exercise02Activity.this,HasilExercise6Activity.class);
                // The score is passed as a string under "key_message".
                intentHasil.putExtra("key_message",String.valueOf(skor));

                startActivity(intentHasil);
                // finish removes the quiz from the back stack, so pressing back does not return to
                // it.
                finish();

            }
        }
        else
        {
            // "Waktu Habis" is shown as a long toast, then the results screen opens with the score
            // so far.
            Toast.makeText(Exercise02Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();

            Intent intentHasil = new Intent(Exercise02Activity.this,HasilExercise6Activity.class);
            intentHasil.putExtra("key_message",String.valueOf(skor));
            startActivity(intentHasil);
            finish();
        }

        // Runs on every path, including after finish has been requested.
        tombolA.setEnabled(true);
        tombolB.setEnabled(true);
        tombolC.setEnabled(true);
        tombolD.setEnabled(true);
    }

    /**
     * Plays the correct-answer sound and registers a CorrectSoundListener8 built with this
     * activity. mPlayer holds the player from the latest answer.
     */
    public void mainkanSuaraBenar(){

        mPlayer=new MediaPlayer();
        // create returns a player already prepared for the raw resource, so start can be called
        // directly.
        mPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mPlayer.start();
        mPlayer.setOnCompletionListener(new CorrectSoundListener8(this));
    }

    /**
     * Same as mainkanSuaraBenar, but with the failed sound and a WrongSoundListener9.
     */
    public void mainkanSuaraSalah(){

        mPlayer=new MediaPlayer();
        mPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mPlayer.start();
        mPlayer.setOnCompletionListener(new WrongSoundListener9(this));

    }

}
