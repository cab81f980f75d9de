/*
 * Runs a timed ten-question multiple-choice quiz on one screen, and sets up two ad views in
 * onCreate using text that is decrypted at run time. Five parallel arrays hold each question, its
 * four choices and its answer letter, and a single index, soalanid, reads all of them. onCreate
 * wires the views, starts a five-minute countdown and calls loadSoal for the first question. Each
 * choice button grades the tap and plays a sound, and that sound's completion listener calls
 * loadSoal for the next question. loadSoal ends the quiz through showResult once ten questions are
 * done or the countdown has finished, and showResult hands the score to HasilTenses03Activity.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import e1.d_2;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class LatihanTenses03Activity extends BaseActivity {
    public TextView soal, timer, poin, nomor;
    public Button pila, pilb, pilc, pild;
    /**
     * Answer letter for the question on screen, trimmed from ja in loadSoal; every click handler
     * switches on it.
     */
    public String jawaban;
    /**
     * Replaced by a fresh player in each playCorrectSound or playWrongSound call; this first
     * instance is never started here.
     */
    public MediaPlayer mp = new MediaPlayer();
    /**
     * i is a one-answer latch: it is 0 while the question accepts a tap, the first tap sets it to
     * 1, and loadSoal resets it, so later taps on the same question do nothing. benar and salah
     * count right and wrong answers, and nilai2 is the points added per right answer.
     */
    public int i = 0, benar = 0, salah = 0, nilai2 = 1;
    /**
     * Stays 1 while the countdown runs; onFinish sets it to 0, which loadSoal checks before
     * showing another question.
     */
    public int timers = 1;
    /**
     * Shown question number; loadSoal increments it before use, so the first question appears as
     * No. 1.
     */
    public int nomorSoal = 0;

    /**
     * soalan, a, b, c, d and ja must keep the same length and order, since one index reads all
     * six. The tab padding is displayed as it stands; only the answer letters are trimmed.
     */
    public String soalan[] = {
            "	He ……. A bone	",
            "	I ……. Another language	",
            "	Have you …… a trophy?	",
            "	Wulan …… in the cinema	",
            "	Kata kerja yang digunakan pada present perfect tense adalah……	",
            "	I …… answered the question	",
            "	She ……. Opened the window	",
            "	They …… called us	",
            "	You ……. Carried a box	",
            "	It ……. Rained a lot	",

    };
    public String a[] = {
            "	Has break	",
            "	Have learn	",
            "	Win	",
            "	Have cry	",
            "	Verb 1	",
            "	Has	",
            "	Has	",
            "	Has	",
            "	Has	",
            "	Has	",

    };
    public String b[] = {
            "	Have break	",
            "	Has learn	",
            "	Won	",
            "	Has cry	",
            "	Verb 2	",
            "	Have	",
            "	Have	",
            "	Have	",
            "	Have	",
            "	Have	",

    };
    public String c[] = {
            "	Has broken	",
            "	Have learned	",
            "	Winner	",
            "	Have cried	",
            "	Verb 3	",
            "	Is	",
            "	Is	",
            "	Is	",
            "	Is	",
            "	Is	",

    };
    public String d[] = {
            "	Have broken	",
            "	Has learned	",
            "	Has win	",
            "	Has cried	",
            "	Do	",
            "	Are	",
            "	Are	",
            "	Are	",
            "	Are	",
            "	Are	",

    };
    /**
     * Each letter is one of A to D. A letter outside these would match no case in the click
     * handlers, so no sound would play and loadSoal would not run again.
     */
    public String ja[] = {
            "C",
            "C",
            "B",
            "D",
            "C",
            "B",
            "A",
            "B",
            "B",
            "A",

    };
    /**
     * Running score handed to the result screen; with nilai2 at 1 it equals benar.
     */
    public int jumlahnilai = 0;
    public e1.h interstitialAd;
    /**
     * Each click handler increments this index at once, before the sound ends and loadSoal reads
     * it for the next question.
     */
    public int soalanid = 0;

    @Override
    public void onBackPressed() {
        BaseActivity.beforeFinish();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);


        interstitialAd = new e1.h(this);
        // Any exception from key derivation, decryption or the calls below is caught and printed,
        // so the questions still load when this setup fails.
        try {
            // The ad unit id is stored encrypted; the key is derived from the banner_id string
            String encryptionKey = getString(R.string.banner_id);
            // Hashes the UTF-8 bytes of the banner_id string with SHA-256, giving 32 bytes used as
            // an AES-256 key. If that resource string changes, decryption gives other bytes or
            // throws.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = encryptionKey.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            key = sha.digest();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

            // Cipher.getInstance("AES") takes the provider's default mode and padding, so
            // decryption only works for text encrypted under that same default.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // Flag 0 is Base64.DEFAULT; the decoded bytes are decrypted in one doFinal call.
            byte[] original = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", 0));

            // The decrypted bytes become a String in the platform default charset and go to
            // interstitialAd.d before the request built below is passed to interstitialAd.b.
            interstitialAd.d(new String(original));

            e1.c_2 adRequest = new e1.c_2.a_2().a();
            interstitialAd.b(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Repeats the same key derivation with a different stored text. The view is added to the
        // adView container only if every step succeeds; on an exception nothing is added.
        try {
            LinearLayout adContainer = (LinearLayout) this.findViewById(R.id.adView);

            e1.e_2 mAdView = new e1.e_2(this);
            mAdView.setAdSize(d_2.j);

            String encryptionKey = getString(R.string.banner_id);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = encryptionKey.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            key = sha.digest();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] original = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", 0));

            mAdView.setAdUnitId(new String(original));
            e1.c_2 request = new e1.c_2.a_2().a();
            mAdView.a(request);
            adContainer.addView(mAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These lookups must come before the countdown, loadSoal and the listeners below, which
        // all use these fields.
        soal = (TextView) findViewById(R.id.soal);
        timer = (TextView) findViewById(R.id.timer);
        pila = (Button) findViewById(R.id.pilihanA);
        pilb = (Button) findViewById(R.id.pilihanB);
        pilc = (Button) findViewById(R.id.pilihanC);
        pild = (Button) findViewById(R.id.pilihanD);
        poin = (TextView) findViewById(R.id.poin);
        nomor = (TextView) findViewById(R.id.nomor);

        // Ticks once per second for five minutes. When it ends it only clears timers, so the quiz
        // stops at the next loadSoal call, after the answer in progress finishes its sound.
        new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes within the hour and seconds within
                // the minute. For 125000 ms that gives 0, 2 and 125 - 120 = 5, shown as 00:02:05.
                String hms = "%02d:%02d:%02d";
                timer.setText("" + String.format(hms, TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                       ));
            }

            public void onFinish() {
                timers = 0;
            }
        }.start();

        // Shows the first question: nomorSoal becomes 1 while soalanid is still 0.
        loadSoal();

        // All four handlers follow one pattern. On the first tap each one latches i, advances
        // soalanid and compares its own letter with jawaban. On a match it marks itself
        // rounded_benar; on a miss it marks itself rounded_salah and the right button
        // rounded_benar. Every case plays a sound, and only the end of that sound calls loadSoal.
        pila.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (i == 0) {
                    i = 1;
                    soalanid = soalanid + 1;
                    switch (jawaban) {
                        case "A":
                            benar = benar + 1;
                            playCorrectSound();
                            pila.setBackgroundResource(R.drawable.rounded_benar);
                            // The score rises only on a match, adding nilai2, so one point per
                            // right answer.
                            jumlahnilai = jumlahnilai + nilai2;
                            break;
                        case "B":
                            salah = salah + 1;
                            playWrongSound();
                            pila.setBackgroundResource(R.drawable.rounded_salah);
                            pilb.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            salah = salah + 1;
                            playWrongSound();
                            pila.setBackgroundResource(R.drawable.rounded_salah);
                            pilc.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            salah = salah + 1;
                            playWrongSound();
                            pila.setBackgroundResource(R.drawable.rounded_salah);
                            pild.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same pattern as the A handler, with B as its matching letter.
        pilb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (i == 0) {
                    i = 1;
                    soalanid = soalanid + 1;
                    switch (jawaban) {
                        case "A":
                            salah = salah + 1;
                            playWrongSound();
                            pilb.setBackgroundResource(R.drawable.rounded_salah);
                            pila.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar = benar + 1;
                            playCorrectSound();
                            pilb.setBackgroundResource(R.drawable.rounded_benar);
                            jumlahnilai = jumlahnilai + nilai2;
                            break;
                        case "C":
                            salah = salah + 1;
                            playWrongSound();
                            pilb.setBackgroundResource(R.drawable.rounded_salah);
                            pilc.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            salah = salah + 1;
                            playWrongSound();
                            pilb.setBackgroundResource(R.drawable.rounded_salah);
                            pild.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same pattern, with C as the matching letter.
        pilc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (i == 0) {
                    i = 1;
                    soalanid = soalanid + 1;
                    switch (jawaban) {
                        case "A":
                            salah = salah + 1;
                            playWrongSound();
                            pilc.setBackgroundResource(R.drawable.rounded_salah);
                            pila.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            salah = salah + 1;
                            playWrongSound();
                            pilc.setBackgroundResource(R.drawable.rounded_salah);
                            pilb.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar = benar + 1;
                            playCorrectSound();
                            pilc.setBackgroundResource(R.drawable.rounded_benar);
                            jumlahnilai = jumlahnilai + nilai2;
                            break;
                        case "D":
                            salah = salah + 1;
                            playWrongSound();
                            pilc.setBackgroundResource(R.drawable.rounded_salah);
                            pild.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same pattern, with D as the matching letter.
        pild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (i == 0) {
                    i = 1;
                    soalanid = soalanid + 1;
                    switch (jawaban) {
                        case "A":
                            salah = salah + 1;
                            playWrongSound();
                            pild.setBackgroundResource(R.drawable.rounded_salah);
                            pila.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            salah = salah + 1;
                            playWrongSound();
                            pild.setBackgroundResource(R.drawable.rounded_salah);
                            pilb.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            salah = salah + 1;
                            playWrongSound();
                            pild.setBackgroundResource(R.drawable.rounded_salah);
                            pilc.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar = benar + 1;
                            playCorrectSound();
                            pild.setBackgroundResource(R.drawable.rounded_benar);
                            jumlahnilai = jumlahnilai + nilai2;
                            break;
                    }
                }
            }
        });


    }


    /**
     * Resets the latch and advances the number, then shows the question at soalanid while timers
     * is 1 and nomorSoal is at most 10. After the tenth answer, soalanid is 10 and nomorSoal
     * becomes 11, so showResult runs before any array is read at index 10.
     */
    public void loadSoal() {
        nomorSoal = nomorSoal + 1;
        i = 0;
        nomor.setText("No. " + nomorSoal + "");
        // The score is set before the branch, so the final value shows even when the quiz ends on
        // this call.
        poin.setText(String.valueOf(jumlahnilai));

        if (timers == 1) {
            if (nomorSoal < 11) {
                soal.setText("" + soalan[soalanid]);
                pila.setText("A. " + a[soalanid]);
                pilb.setText("B. " + b[soalanid]);
                pilc.setText("C. " + c[soalanid]);
                pild.setText("D. " + d[soalanid]);
                // Trimming strips whitespace around the letter so it equals a case label exactly.
                jawaban = ja[soalanid].trim();

                // Clears the marks left on the buttons by the previous answer.
                pila.setBackgroundResource(R.drawable.rounded_abcd);
                pilb.setBackgroundResource(R.drawable.rounded_abcd);
                pilc.setBackgroundResource(R.drawable.rounded_abcd);
                pild.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                showResult();
            }
        } else {
            // Shown only when the countdown had already finished by the time an answer's sound
            // ended.
            Toast.makeText(LatihanTenses03Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showResult();
        }
        // Buttons are re-enabled on every path, including after showResult has begun finishing the
        // screen.
        pila.setEnabled(true);
        pilb.setEnabled(true);
        pilc.setEnabled(true);
        pild.setEnabled(true);
    }


    /**
     * When interstitialAd.a() returns true, f() is called and the screen change waits for the b()
     * method of the listener passed to c(); otherwise the result screen opens at once. Both paths
     * put jumlahnilai as a String, for example "7" for seven points, under the key
     * panduanbahasainggris.key_message, and then finish this activity.
     */
    public void showResult() {

        if (interstitialAd.a()) {

            interstitialAd.f();
            interstitialAd.c(new e1.a_2() {
                @Override
                public void b() {
                    Intent intent = new Intent(LatihanTenses03Activity.this, HasilTenses03Activity.class);
                    String message = String.valueOf(jumlahnilai);
                    intent.putExtra("panduanbahasainggris.key_message", message);
                    startActivity(intent);
                    finish();
                }

                // Empty, so this callback leaves the screen as it is.
                @Override
                public void f() {
                }
            });

        } else {


            Intent intent = new Intent(LatihanTenses03Activity.this, HasilTenses03Activity.class);
            String message = String.valueOf(jumlahnilai);
            intent.putExtra("panduanbahasainggris.key_message", message);
            startActivity(intent);
            finish();

        }

    }

    /**
     * Each call replaces mp with a new player for the benar sound. The latch i stays at 1,
     * blocking further taps, until the listener below runs loadSoal.
     */
    public void playCorrectSound() {
        mp = MediaPlayer.create(getApplicationContext(), R.raw.benar);
        mp.start();
        // Move on to the next question once the sound has finished
        mp.setOnCompletionListener(mediaPlayer -> loadSoal());
    }

    /**
     * Same as playCorrectSound but with the failed sound; it is the only path to the next question
     * after a wrong answer.
     */
    public void playWrongSound() {
        mp = MediaPlayer.create(getApplicationContext(), R.raw.failed);
        mp.start();
        // Move on to the next question once the sound has finished
        mp.setOnCompletionListener(mediaPlayer -> loadSoal());
    }
}
