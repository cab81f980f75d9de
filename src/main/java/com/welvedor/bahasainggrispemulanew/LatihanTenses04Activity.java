/*
 * Runs a timed ten-question multiple-choice quiz. Parallel string arrays hold each question, its
 * four options and the letter of the right one, and a single index picks from all five. onCreate
 * loads ads, starts a five-minute countdown, shows the first question and wires the four option
 * buttons. A click grades the answer once, colours the buttons and plays a sound, and the sound's
 * completion listener then calls muatsoal for the next question. After the tenth answer, or at the
 * first load after time runs out, tampilanhasil hands the score to HasilTenses04Activity, behind
 * an interstitial ad when one is loaded.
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

import ui.BaseActivity;

import ads.AdEventListener;
import ads.AdManager;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class LatihanTenses04Activity extends BaseActivity {

    public TextView soal, timer, poin , nomor;
    public Button pilihanA, pilihanB, pilihanC, pilihanD;

    /**
     * Letter of the right option for the question on screen, trimmed from jawaban0 in muatsoal.
     * The click handlers switch on it, so muatsoal must run once before any click, or the switch
     * would get null.
     */
    public String jawaban;

    public AdManager interstitialAd;

    /**
     * Each answer replaces this with a new player created from a raw resource in mediaOk or
     * mediaNo.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * i indexes the question arrays and is raised by each graded click; no is the number shown and
     * is raised in each muatsoal. So when a question loads, i equals no minus one (first load: no
     * is 1, index is 0).
     */
    public int i=0,no=0;
    /**
     * Click gate: 0 while the current question is unanswered, and set to 1 by the first click so
     * later clicks are ignored until muatsoal resets it.
     */
    public int ProsesKlik=0;
    /**
     * Counts of matched and missed answers; only skor is sent to the result screen.
     */
    public int jumlahbenar = 0,jumlahsalah = 0;
    /**
     * Stays 1 while the countdown runs and is set to 0 by onFinish; muatsoal checks it only when
     * it loads the next question.
     */
    public int waktu = 1;
    /**
     * Ten questions. pilihan0A to pilihan0D and jawaban0 must keep the same order and length,
     * since one index picks from all of them and muatsoal stops after ten.
     */
    public String[] pertanyaan0 = {
            "\tHe …….. in this company since 1985\t",
            "\tBagaimana bentuk verb pada present perfect continuous tense ?\t",
            "\tHas Robert been painting the room?\t",
            "\tHas his brother been cooking in the kitchen?\t",
            "\tWhy is he so tired ? He …… tennis for five hours.\t",
            "\tMary …… in England since 2007\t",
            "\tI ……. For you since two o’clock\t",
            "\tThe film ……. For ten minutes yet, but there’s a commercial break already.\t",
            "\tHas she been talking on the phone ?\t",
            "\tI ……. Without electricity for two weeks.\t",
    };

    public String[] pilihan0A = {
            "\tHas been working\t",
            "\tVerb 1\t",
            "\tNo, she has not\t",
            "\tYes, she is\t",
            "\tHas been play\t",
            "\tHas live\t",
            "\tHas been waiting\t",
            "\tHave been not running\t",
            "\tYes, she have\t",
            "\tHas been live\t",
    };

    public String[] pilihan0B = {
            "\tHas working\t",
            "\tVerb 1 + es/s\t",
            "\tYes, she has\t",
            "\tNo, she isn’t\t",
            "\tHave been play\t",
            "\tHas been live\t",
            "\tHave been wait\t",
            "\tHave not been running\t",
            "\tYes, she haven’t\t",
            "\tHave been living\t",
    };

    public String[] pilihan0C = {
            "\tHas been work\t",
            "\tVerb 3 + ing\t",
            "\tNo, he has not\t",
            "\tYes, he has\t",
            "\tHas been playing\t",
            "\tHas been living\t",
            "\tHas been wait\t",
            "\tHas been not running\t",
            "\tYes, she has\t",
            "\tHas been living\t",
    };

    public String[] pilihan0D = {
            "\tHave been working\t",
            "\tVerb 1 + ing\t",
            "\tYes, he is\t",
            "\tYes, he have\t",
            "\tHave been playing\t",
            "\tHave been living\t",
            "\tHave been waiting\t",
            "\tHas not been running\t",
            "\tYes, she hasn’t\t",
            "\tHave been live\t",
    };

    /**
     * Right letter per question, matched against the switch cases "A" to "D". Any other value
     * falls to the default branch, which closes the gate without playing a sound, so muatsoal
     * would not be called again.
     */
    public String[] jawaban0 = {"A","D","C","C","C","C","D","D","C","B"};

    /**
     * Added to skor per right answer, so ten right answers give skor 10.
     */
    public int point =1;

    public int skor = 0;

    /**
     * Leaves the quiz after prepareFinish without opening the result screen.
     */
    @Override
    public void onBackPressed()
    {
        prepareFinish();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        // Created and loaded during setup so it may be ready by the time tampilanhasil checks
        // isLoaded.
        interstitialAd = new AdManager(this);


        // the ad unit id is decrypted with an AES key derived from the banner id
        try {
            String id = getString(R.string.banner_id);
            // SHA-256 of the banner_id string's UTF-8 bytes gives a 32-byte key, so this is AES
            // with a 256-bit key; Cipher.getInstance("AES") leaves mode and padding to the
            // provider's default.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] idBytes = id.getBytes("UTF-8");
            sha.update(idBytes, 0, idBytes.length);
            byte[] key = sha.digest();

            SecretKeySpec secretkey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretkey);

            // The Base64 text is decoded before decryption. Any exception in this block is caught
            // below, so the quiz still starts, just without an interstitial.
            byte[] clearText = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT));

            interstitialAd.setAdUnitId((new String(clearText)));
            AdRequest adRequest = new AdRequest.AdRequestBuilder()
                    .build();
            interstitialAd.loadAd(adRequest);


        } catch (Exception a) {
            a.printStackTrace();
        }


        try
        {
            // Repeats the same key derivation with a different ciphertext for the banner. Its
            // failures are caught separately, so one ad failing does not stop the other.
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            String banner_id = getString(R.string.banner_id);
            MessageDigest sha = null;
            sha = MessageDigest.getInstance("SHA-256");
            byte[] bannerIdBytes = banner_id.getBytes("UTF-8");
            sha.update(bannerIdBytes, 0, bannerIdBytes.length);
            byte[] key= sha.digest();

            SecretKeySpec secretkey=new SecretKeySpec(key,"AES");
            Cipher cipher=Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE,secretkey);

            byte[] clearText=cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT));

            mAdView.setAdUnitId(new String(clearText));
            AdRequest adRequest = new AdRequest.AdRequestBuilder()
                    .build();
            mAdView.loadAd(adRequest);
            // The banner fills the width of the adView container and takes its own height.
            layout.addView(mAdView,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        catch (Exception a){
            a.printStackTrace();
        }

        soal = (TextView) findViewById(R.id.soal);
        timer = (TextView) findViewById(R.id.timer);

        pilihanA = (Button) findViewById(R.id.pilihanA);
        pilihanB = (Button) findViewById(R.id.pilihanB);
        pilihanC = (Button) findViewById(R.id.pilihanC);
        pilihanD = (Button) findViewById(R.id.pilihanD);
        poin = (TextView) findViewById(R.id.poin);
        nomor = (TextView) findViewById(R.id.nomor);

        // Five minutes in milliseconds, ticking once a second.
        long waktuawal =300000,interval=1000;

        new CountDownTimer(waktuawal,interval){
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time by subtracting the larger units. For example, 125000
                // ms gives 0 h, 2 min and 125 − 120 = 5 s, shown as 00:02:05.
                timer.setText(""+String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)- (int) TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - (int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))) );
            }

            @Override
            public void onFinish() {
                // Nothing ends the quiz here; the flag takes effect at the next muatsoal, which
                // comes after the next answer's sound.
                waktu=0;
            }
        }.start();

        // Must run before any click so jawaban and the button texts are set; this first call makes
        // no 1 and shows index 0.
        muatsoal();

        //proses cek jawaban
        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four handlers share one pattern: close the gate, advance i, then compare
                // this button's letter with jawaban. On a miss, this button gets rounded_salah and
                // the right one gets rounded_benar, and either sound's completion loads the next
                // question.
                if(ProsesKlik==0) {
                    ProsesKlik=1;
                    // i is raised before the next question loads, so muatsoal reads the following
                    // index.
                    i++;
                    switch (jawaban) {

                        case "A":
                            jumlahbenar++;
                            mediaOk();
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            // Only a match adds to skor.
                            skor += point;
                            break;

                        case "B":
                            jumlahsalah++;
                            mediaNo();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            jumlahsalah++;
                            mediaNo();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            jumlahsalah++;
                            mediaNo();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        default:
                            break;
                    }
                }

            }
        });

        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate and grading as option A, with B as the picked letter.
                if(ProsesKlik==0) {
                    ProsesKlik=1;
                    i++;
                    switch (jawaban) {

                        case "A":
                            jumlahsalah++;
                            mediaNo();
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            break;

                        case "B":
                            jumlahbenar++;
                            mediaOk();
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            skor = skor + point;
                            break;

                        case "C":
                            jumlahsalah++;
                            mediaNo();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            jumlahsalah++;
                            mediaNo();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        default:
                            break;
                    }
                }
            }
        });

        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate and grading, with C as the picked letter.
                if(ProsesKlik==0) {
                    ProsesKlik=1;
                    i++;
                    switch (jawaban) {

                        case "A":
                            jumlahsalah++;
                            mediaNo();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            jumlahsalah++;
                            mediaNo();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            jumlahbenar++;
                            mediaOk();
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            skor = skor + point;
                            break;

                        case "D":
                            jumlahsalah++;
                            mediaNo();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        default:
                            break;
                    }
                }
            }
        });

        pilihanD.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same gate and grading, with D as the picked letter.
                if(ProsesKlik==0)
                {
                    ProsesKlik=1;
                    i++;
                    switch (jawaban)
                    {

                        case "A":
                            jumlahsalah++;
                            mediaNo();
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;

                        case "B":
                            jumlahsalah++;
                            mediaNo();
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;

                        case "C":
                            jumlahsalah++;
                            mediaNo();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            jumlahbenar++;
                            mediaOk();
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            skor = skor + point;
                            break;

                        default:
                            break;
                    }
                }

            }
        });

    }

    public void muatsoal()
    {
        // Runs once at start and once per answered question, from the sound's completion.
        no++;
        // Reopens the gate for the new question.
        ProsesKlik=0;
        nomor.setText("No. "+no);
        poin.setText(String.valueOf(skor));

        // Timeout takes priority over the question count: once waktu is 0, the next load shows a
        // toast and the result, whatever the number.
        if(waktu==1)
        {
            // no reaches 11 only after the tenth answer, when i is 10 and past the arrays' last
            // index, so the result is shown instead.
            if (no < 11)
            {
                soal.setText(pertanyaan0[i]);

                pilihanA.setText("A. "+pilihan0A[i]);

                pilihanB.setText("B. "+pilihan0B[i]);

                pilihanC.setText("C. "+pilihan0C[i]);

                pilihanD.setText("D. "+pilihan0D[i]);

                // Trimmed so stray spaces in jawaban0 cannot miss the switch cases.
                jawaban = jawaban0[i].trim();

                // Clears the colours left from the previous grading.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            }
            else
            {
                tampilanhasil();
            }
        }
        else
        {
            Toast.makeText(this,"Waktu Habis",Toast.LENGTH_LONG).show();
            tampilanhasil();
        }
        // Runs on every path, including after tampilanhasil has started the result screen.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    public void tampilanhasil()
    {
        // Without a loaded ad, the result opens at once; with one, it opens only when the ad is
        // closed, through onAdClosed.
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdEventListener()
            {
                @Override
                public void onAdClosed()
                {
                    Intent myintent=new Intent(LatihanTenses04Activity.this,HasilTenses04Activity.class);
                    // The score is passed as a string under this key, so the result screen must
                    // read it with the same key.
                    myintent.putExtra("panduanbahasainggris.key_message",String.valueOf(skor));
                    startActivity(myintent);
                    // Finishing removes the quiz, so going back from the result does not return to
                    // it.
                    finish();
                }

                @Override
                public void onAdLoaded()
                {

                }
            });
        }
        else
        {
            Intent myintent=new Intent(LatihanTenses04Activity.this,HasilTenses04Activity.class);
            myintent.putExtra("panduanbahasainggris.key_message",String.valueOf(skor));
            startActivity(myintent);
            finish();
        }
    }

    public void mediaOk()
    {
        // A new player is created per sound; its completion, not the click, drives the next
        // question.
        mediaPlayer = MediaPlayer.create(getApplicationContext(),R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
            public void onCompletion(MediaPlayer mp) {

                // post defers muatsoal to the view's UI message queue, so it runs after this
                // callback returns.
                soal.post(new Runnable() {
                    public void run() {

                        muatsoal();// Panggil method yg mau ditunda
                    }
                });
            }
        });
    }

    public void mediaNo()
    {
        // Same flow as mediaOk, using the failed sound.
        mediaPlayer = MediaPlayer.create(getApplicationContext(),R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
            public void onCompletion(MediaPlayer mp) {

                soal.post(new Runnable() {
                    public void run() {
                        muatsoal();// Panggil method yg mau ditunda
                    }
                });
            }
        });
    }
}
