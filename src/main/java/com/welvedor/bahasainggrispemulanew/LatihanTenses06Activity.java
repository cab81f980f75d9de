/*
 * Runs a timed ten-question multiple-choice English tense quiz and hands the final score to a
 * results screen. onCreate sets up two ad objects whose unit ids are decrypted at runtime, binds
 * the views, starts a five-minute countdown, shows the first question and registers one click
 * handler per choice. The parallel arrays pertanyaan, jawabanA to jawabanD and kuncijawaban are
 * read at index pertanyaanDicoba, which the click handlers advance, while
 * tampilkanpertanyaanberikutnya advances nomorsoal and chooses between showing the next question
 * and calling tampilkanHasil. The flags terjawab and pilihanDiset are shared by the handlers, the
 * timer and the display method: one allows a single answer per question, the other marks that time
 * has run out.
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

import e.BaseActivity;

import e1.a_2;
import e1.c_2;
import e1.d_2;
import e1.e_2;
import e1.h;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import q3.CorrectSoundListener;
import q3.WrongSoundListener;

public class LatihanTenses06Activity extends BaseActivity {

    public TextView soal;
    public TextView number;
    public Button pilihanA;
    public Button pilihanB;
    public Button pilihanC;
    public Button pilihanD;
    public TextView poin;
    public TextView timer;

    /**
     * Replaced by a fresh player on every sfx_benar or sfx_salah call, so it always holds the most
     * recent sound.
     */
    public MediaPlayer mp = new MediaPlayer();

    /**
     * Counts answered questions and doubles as the index into every question, choice and key
     * array, so it must only grow by one per answer.
     */
    public int pertanyaanDicoba = 0;
    /**
     * One-based number of the question on screen; once it reaches 11 the quiz ends instead of
     * reading past the ten array entries.
     */
    public int nomorsoal = 0;
    /**
     * 0 while the current question still accepts an answer, 1 after the first tap, so further taps
     * on any choice are ignored until the next question resets it.
     */
    public int terjawab = 0;
    public int benar = 0;
    public int salah = 0;
    /**
     * 1 while the countdown runs; onFinish sets it to 0 and the next call to
     * tampilkanpertanyaanberikutnya then ends the quiz.
     */
    public int pilihanDiset = 1;

    /**
     * Letter of the correct choice for the question on screen, copied from kuncijawaban and
     * compared by each click handler's switch.
     */
    public String kunci;

    public h interstitialAd;

    /**
     * Entry i of this array lines up with entry i of jawabanA, jawabanB, jawabanC, jawabanD and
     * kuncijawaban, so all five must keep the same length and order.
     */
    public String pertanyaan[] = {
            "\tIt started to rain while she \u2026\u2026.. the flowers in her garden\t",
            "\tThe students \u2026\u2026. Cards whe teacher came\t",
            "\tHe met a lot of friendly people while He \u2026\u2026. in Bali\t",
            "\tWe \u2026\u2026. At the breakfast table when the doorbell rang\t",
            "\tAt 7 pm yesterday, we \u2026\u2026.. to music\t",
            "\tWhy \u2026\u2026. on a chair when I came into the room ?\t",
            "\tHe \u2026.. in Russia when the revolution started\t",
            "\tWhat \u2026\u2026 at 10 pm last night ?\t",
            "\tWe \u2026\u2026. Tennis when John hurt his ankle\t",
            "\tSusi \u2026\u2026 a film when she heard the noise\t",
    };

    public String jawabanA[] = {
            "\tWere watering\t",
            "\tWas play\t",
            "\tWas worked\t",
            "\tWas sitting\t",
            "\tWas listen\t",
            "\tWere you stand\t",
            "\tWas living\t",
            "\tThey doing\t",
            "\tWas playing\t",
            "\tWas watch\t",
    };

    public String jawabanB[] = {
            "\tWatering\t",
            "\tWere play\t",
            "\tWorked\t",
            "\tWere sitting\t",
            "\tWere listened\t",
            "\tWas you stand\t",
            "\tWere living\t",
            "\tWas doing\t",
            "\tWas played\t",
            "\tWas watched\t",
    };

    public String jawabanC[] = {
            "\tWas water\t",
            "\tWas playing\t",
            "\tWas working\t",
            "\tWas sit\t",
            "\tWas listened\t",
            "\tWere you standing\t",
            "\tAre living\t",
            "\tWere they doing\t",
            "\tWere playing\t",
            "\tWas watching\t",
    };

    public String jawabanD[] = {
            "\tWas watering\t",
            "\tWere playing\t",
            "\tWere working\t",
            "\tWere sit\t",
            "\tWere listening\t",
            "\tWas you standing\t",
            "\tIs living\t",
            "\tWas they doing\t",
            "\tWere play\t",
            "\tWere watching\t",
    };

    /**
     * Each entry must be exactly "A", "B", "C" or "D"; any other value matches no case in the
     * click handlers, so a tap would be counted as attempted without scoring or coloring.
     */
    public String kuncijawaban[] = {
            "D",
            "D",
            "C",
            "B",
            "D",
            "C",
            "A",
            "C",
            "C",
            "C",
    };

    /**
     * Points added to poinP per correct answer; with ten questions and 1 point each the score
     * ranges from 0 to 10.
     */
    public int poinPerbenar = 1;

    public int poinP = 0;


    @Override
    public void onBackPressed() {
        // The shared BaseActivity handling runs first, then finish closes the quiz so the timer's
        // screen is not kept on the back stack.
        BaseActivity.handleBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_latihan_satu);

        interstitialAd = new h(this);
        // Wrapped in try/catch so any failure here, from the digest to the decryption, only prints
        // a stack trace and the quiz still loads.
        try {
            // The ad unit id is stored AES-encrypted with a key derived from the banner id string
            String keySource = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keySourceBytes = keySource.getBytes("UTF-8");
            digest.update(keySourceBytes, 0, keySourceBytes.length);
            // SHA-256 always yields 32 bytes, which gives an AES-256 key from a string of any
            // length.
            byte[] keyBytes = digest.digest();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] adUnitId = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2",
                    Base64.DEFAULT));
            // The decrypted bytes become the unit id string passed to interstitialAd before the
            // request built on the next line is handed to b.
            interstitialAd.d(new String(adUnitId));
            c_2 adRequest = new c_2.a_2().a();
            interstitialAd.b(adRequest);
        }catch (Exception e){
            e.printStackTrace();
        }

        // A separate try block, so a failure in the first setup does not stop this one and the
        // reverse.
        try {
            LinearLayout adRoot = (LinearLayout) findViewById(R.id.adView);
            e_2 adView = new e_2(this);
            adView.setAdSize(d_2.j);
            String keySource = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keySourceBytes = keySource.getBytes("UTF-8");
            digest.update(keySourceBytes, 0, keySourceBytes.length);
            byte[] keyBytes = digest.digest();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] adUnitId = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp",
                    Base64.DEFAULT));
            adView.setAdUnitId(new String(adUnitId));
            adView.a(new c_2.a_2().a());
            LinearLayout.LayoutParams adViewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Added with full width and content height into the adView container from the layout.
            adRoot.addView(adView, adViewParam);
        }catch (Exception e){
            e.printStackTrace();
        }

        soal = (TextView) findViewById(R.id.soal);
        timer = (TextView) findViewById(R.id.timer);
        pilihanA = (Button) findViewById(R.id.pilihanA);
        pilihanB = (Button) findViewById(R.id.pilihanB);
        pilihanC = (Button) findViewById(R.id.pilihanC);
        pilihanD = (Button) findViewById(R.id.pilihanD);
        poin = (TextView) findViewById(R.id.poin);
        number = (TextView) findViewById(R.id.nomor);

        //set time in mili seconds
        new CountDownTimer(300000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds by subtracting the
                // larger units already counted; for example 125000 ms gives 0 hours, 2 minus 0 = 2
                // minutes and 125 minus 120 = 5 seconds, shown as "00:02:05".
                timer.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // Only sets the flag; the quiz screen stays as it is until
                // tampilkanpertanyaanberikutnya is next called.
                pilihanDiset = 0;
            }
        }.start();

        // Runs before the listeners are registered, so kunci already holds the first key when any
        // choice can be tapped.
        tampilkanpertanyaanberikutnya();

        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler follows the same pattern: on a first tap it counts the attempt,
                // plays the right or wrong sound, marks the tapped button red or green and, on a
                // wrong answer, also marks the correct button green so the player sees the key.
                if (terjawab == 0) {
                    terjawab = 1;
                    pertanyaanDicoba++;

                    switch (kunci) {
                        case "A":
                            benar++;
                            sfx_benar();
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);

                            // Only the correct branch adds to the score; wrong answers leave poinP
                            // unchanged and only raise salah.
                            poinP += poinPerbenar;

                            break;
                        case "B":
                            salah++;
                            sfx_salah();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "C":
                            salah++;
                            sfx_salah();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "D":
                            salah++;
                            sfx_salah();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                    }
                }
            }
        });

        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (terjawab == 0) {
                    terjawab = 1;
                    pertanyaanDicoba++;

                    switch (kunci) {
                        case "A":
                            salah++;
                            sfx_salah();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "B":
                            benar++;
                            sfx_benar();
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);

                            poinP += poinPerbenar;

                            break;
                        case "C":
                            salah++;
                            sfx_salah();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "D":
                            salah++;
                            sfx_salah();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (terjawab == 0) {
                    terjawab = 1;
                    pertanyaanDicoba++;

                    switch (kunci) {
                        case "A":
                            salah++;
                            sfx_salah();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "B":
                            salah++;
                            sfx_salah();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "C":
                            benar++;
                            sfx_benar();
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);

                            poinP += poinPerbenar;

                            break;
                        case "D":
                            salah++;
                            sfx_salah();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                    }
                }
            }
        });

        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (terjawab == 0) {
                    terjawab = 1;
                    pertanyaanDicoba++;

                    switch (kunci) {
                        case "A":
                            salah++;
                            sfx_salah();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "B":
                            salah++;
                            sfx_salah();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "C":
                            salah++;
                            sfx_salah();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar++;
                            sfx_benar();
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);

                            poinP += poinPerbenar;

                            break;
                    }
                }
            }
        });
    }

    /**
     * Advances to the next question or ends the quiz. On the first call nomorsoal becomes 1 while
     * pertanyaanDicoba is 0, so entry 0 is shown; after one answer pertanyaanDicoba is 1 and the
     * next call shows entry 1 as "No. 2". The eleventh call leaves nomorsoal at 11 and goes to the
     * results.
     */
    public void tampilkanpertanyaanberikutnya() {
        nomorsoal++;
        terjawab = 0;

        // The number and score labels update even when the branch below goes straight to the
        // results.
        number.setText("No. " + nomorsoal);
        poin.setText(String.valueOf(poinP));

        // The time check comes before the question count, so an expired timer ends the quiz with
        // the "Waktu Habis" toast even if questions remain.
        if (pilihanDiset == 1) {
            if (nomorsoal < 11) {

                soal.setText(pertanyaan[pertanyaanDicoba]);
                pilihanA.setText("A. " + jawabanA[pertanyaanDicoba]);
                pilihanB.setText("B. " + jawabanB[pertanyaanDicoba]);
                pilihanC.setText("C. " + jawabanC[pertanyaanDicoba]);
                pilihanD.setText("D. " + jawabanD[pertanyaanDicoba]);

                // trim guards the switch in the click handlers against stray whitespace in a key
                // entry.
                kunci = kuncijawaban[pertanyaanDicoba].trim();

                // Clears the red and green marks left by the previous answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                tampilkanHasil();

            }

        } else {
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();

            tampilkanHasil();
        }
        // Runs on every path, including right after tampilkanHasil has started the results screen.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    /**
     * Opens HasilTenses06Activity with the score. When interstitialAd.a() returns true, the intent
     * is started inside the b callback of the listener passed to c; otherwise it is started at
     * once.
     */
    public void tampilkanHasil() {
        if (interstitialAd.a()){
            interstitialAd.f();
            interstitialAd.c(new a_2() {
                @Override
                public void b() {

                    Intent intent = new Intent(LatihanTenses06Activity.this, HasilTenses06Activity.class);

                    // The score travels as a decimal string under the key
                    // "panduanbahasainggris.key_message", so the results screen must read it with
                    // that exact key and parse it as text.
                    intent.putExtra("panduanbahasainggris.key_message", String.valueOf(poinP));

                    startActivity(intent);

                    // finish removes the quiz so going back from the results does not return to a
                    // finished quiz.
                    finish();
                }

                @Override
                public void f() {

                }
            });
        }else {
            Intent intent = new Intent(this, HasilTenses06Activity.class);

            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(poinP));

            startActivity(intent);

            finish();
        }
    }

    /**
     * Plays the correct-answer sound and attaches a completion listener that receives this
     * activity, so work after the sound happens in CorrectSoundListener.
     */
    public void sfx_benar() {
        mp = MediaPlayer.create(getApplicationContext(), R.raw.benar);
        mp.start();
        mp.setOnCompletionListener(new CorrectSoundListener(this));
    }

    /**
     * Same as sfx_benar, but with the failed sound and WrongSoundListener as the completion
     * listener.
     */
    public void sfx_salah() {
        mp = MediaPlayer.create(getApplicationContext(), R.raw.failed);
        mp.start();
        mp.setOnCompletionListener(new WrongSoundListener(this));
    }

}
