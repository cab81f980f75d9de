/*
 * Runs a timed ten-question multiple-choice tense quiz, with a banner and an interstitial ad whose
 * unit ids are decrypted at startup. onCreate decrypts and loads both ads, starts a five-minute
 * countdown, shows the first question and wires the four answer buttons. The parallel arrays are
 * read through index. A click grades the tapped option against the current key letter, colors the
 * chosen and correct buttons, plays a sound and advances index, while showNextQuestion reopens
 * answering and draws the entry at index. After ten questions, or once the countdown has ended,
 * showResult sends the score to HasilTenses16Activity, after the interstitial if one is loaded.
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

import ads.AdEventListener;
import ads.AdLoadRequest;
import ads.AdManager;
import ads.BannerSize;
import ads.BannerView;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.CorrectSoundCompletionListener2;
import database.WrongSoundCompletionListener2;

public class LatihanTenses16Activity extends BaseActivity {

    /**
     * Each playCorrectSound or playWrongSound call replaces this with a freshly created player.
     */
    public MediaPlayer mp = new MediaPlayer();
    /**
     * The 1-based question number shown to the user, raised by each showNextQuestion call;
     * reaching 11 ends the quiz.
     */
    public int posisi_index = 0;
    /**
     * Position in the question arrays, advanced by an answer click so that the next
     * showNextQuestion call reads the following entry.
     */
    public int index = 0;
    /**
     * 0 while the current question awaits an answer, 1 once a click has been graded, so further
     * taps are ignored until showNextQuestion resets it.
     */
    public int button = 0;
    /**
     * benar and salah count correct and wrong clicks; only score is passed on to the result
     * screen.
     */
    public int benar = 0;
    public int salah = 0;
    /**
     * 1 while the countdown runs and 0 after it finishes; only showNextQuestion reads it.
     */
    public int timer = 1;
    public TextView poin, soal, nomor, timer_text;
    public Button pilih_a, pilih_b, pilih_c, pilih_d;
    /**
     * Entry i of daftar_soal, of the four option arrays and of daftar_kunci together form question
     * i; each holds ten entries, which the posisi_index < 11 bound in showNextQuestion depends on.
     * The tab padding is displayed as part of the text.
     */
    public String[] daftar_soal = {"\tRenol wouldn’t have …. Football since 9 o’clock\t",
            "\tThey would have ……. His homework for a week on Friday\t",
            "\tThey would ……. English grammar for two years by the end of last month\t",
            "\tRona and her sisters would have ….. living at their new house by the end of this month last year\t",
            "\tShe …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
            "\tI ….. have been listening to music for 15 minutes\t",
            "\tThey would ….. been working as a software programmer since 2014\t",
            "\tShe would have been …..  TV for about two hours by 9 o’clock\t",
            "\tEdy and Yona wouldn’t ……. Learning English since 11 o’clock\t",
            "\tThey wouldn’t ……. Learning since 7 o’clock\t"};
    public String[] daftar_jawaban_a = {"\tBeen playing\t",
            "\tDoing\t",
            "\tHad been learning\t",
            "\tBe\t",
            "\tWill\t",
            "\tWill\t",
            "\tHas\t",
            "\tTo watch\t",
            "\tHave\t",
            "\tHave\t"};
    public String[] daftar_jawaban_b = {"\tPlaying\t",
            "\tBeen doing\t",
            "\tHave been learning\t",
            "\tAre\t",
            "\tHave\t",
            "\tWould\t",
            "\tHad\t",
            "\tWatched\t",
            "\tHad be\t",
            "\tHad be\t"};
    public String[] daftar_jawaban_c = {"\tPlay\t",
            "\tBeen done\t",
            "\tBeen learning\t",
            "\tBeen\t",
            "\tWill have\t",
            "\tAm\t",
            "\tAre\t",
            "\tBe watching\t",
            "\tHas\t",
            "\tHas\t"};
    public String[] daftar_jawaban_d = {"\tBeen play\t",
            "\tDo\t",
            "\tLearning\t",
            "\tWere\t",
            "\tWould have\t",
            "\tWould be\t",
            "\tHave\t",
            "\tWatching\t",
            "\tHave been\t",
            "\tHave been\t"};
    /**
     * Keys must be exactly A, B, C or D because the click handlers switch on these letters; any
     * other value matches no case, so a click would score nothing yet still lock the buttons and
     * advance index.
     */
    public String[] daftar_kunci = {"A", "B", "B", "C", "D", "B", "D", "D", "D", "D"};
    /**
     * Interstitial shown by showResult before the result screen opens.
     */
    public AdManager mInterstitialAd;
    /**
     * Sum of poin_benar over correct clicks; shown in poin and sent as a string to the result
     * screen.
     */
    public int score;
    /**
     * Holds the key letter of the current question, not the user's choice.
     */
    public String jawaban_siswa;
    /**
     * Points per correct answer; with 1, score equals benar.
     */
    public int poin_benar = 1;

    @Override
    public void onBackPressed() {
        // The base handler runs first, then finish removes this quiz from the back stack.
        BaseActivity.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_latihan_satu);
        // Created before the decryption so that showResult always has an object to query, even
        // when the block below throws.
        mInterstitialAd = new AdManager(this);
        try {
            // The ad unit id is stored AES-encrypted; the key is the SHA-256 of the banner_id string
            String keyStr = this.getString(R.string.banner_id);
            // SHA-256 yields 32 bytes, so the spec below is a 256-bit AES key.
            byte[] key = (((MessageDigest) MessageDigest.getInstance("SHA-256")).digest(keyStr
                    .getBytes("UTF-8")));
            SecretKeySpec skey = new SecretKeySpec(key, "AES");
            final byte[] secretKeyBytes = Base64.decode("WhzEbsanVCKXLAXGRLtFyK1HZtdzRO2kdZS2JiITws31qdAZxg4PGJPfcKAjjdd1", 0);
            Cipher dcipher = Cipher.getInstance("AES");
            dcipher.init(Cipher.DECRYPT_MODE, skey);
            byte[] secretKeyByte = dcipher.doFinal(secretKeyBytes);
            // The decrypted bytes become a String using the platform default charset.
            mInterstitialAd.setAdUnitId(new String(secretKeyByte));
            AdLoadRequest adRequest = new AdLoadRequest.AdRequestBuilder()
                    .build();
            mInterstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            // Any failure here, such as a bad padding or a missing algorithm, is only printed; the
            // quiz continues without a loaded interstitial.
            e.printStackTrace();
        }
        // A separate try block, so the banner setup still runs when the interstitial setup above
        // has failed, and the reverse.
        try {
            final LinearLayout adContainer = (LinearLayout) this.findViewById(R.id.adView);
            final BannerView adView = new BannerView(this);
            adView.setAdSize(BannerSize.BANNER);

            // Same key derivation as above; the banner decrypts a different ciphertext.
            String keyStr = this.getString(R.string.banner_id);
            byte[] key = (((MessageDigest) MessageDigest.getInstance("SHA-256")).digest(keyStr
                    .getBytes("UTF-8")));
            SecretKeySpec skey = new SecretKeySpec(key, "AES");
            final byte[] paySecret = Base64.decode("WhzXnpfqXCFOQLSOZYsQsJQFAF7f9BzPevJ89Wzg0tMRCxfJHazi9TKvpLVe3Nfe", 0);
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skey);
            byte[] secretKey = cipher.doFinal(paySecret);
            adView.setAdUnitId(new String(secretKey));
            AdLoadRequest adRequest = new AdLoadRequest.AdRequestBuilder()
                    .build();
            adView.loadAd(adRequest);
            // The banner fills the container's width and takes its own height.
            adContainer.addView(adView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
        } catch (Exception e) {
            // On failure the ad container simply stays empty.
            e.printStackTrace();
        }

        // All views are looked up before showNextQuestion, which writes to every one of them.
        soal = (TextView) findViewById(R.id.soal);
        timer_text = (TextView) findViewById(R.id.timer);
        pilih_a = (Button) findViewById(R.id.pilihanA);
        pilih_b = (Button) findViewById(R.id.pilihanB);
        pilih_c = (Button) findViewById(R.id.pilihanC);
        pilih_d = (Button) findViewById(R.id.pilihanD);
        poin = (TextView) findViewById(R.id.poin);
        nomor = (TextView) findViewById(R.id.nomor);

        // 300000 ms in total, ticking every 1000 ms, which is five minutes.
        new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Formats the remaining time as hours:minutes:seconds; for 125000 ms, toHours
                // gives 0, minutes 2 − 0 = 2 and seconds 125 − 120 = 5, shown as 00:02:05.
                timer_text.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // Only sets the flag; the quiz is not ended here but at the next showNextQuestion
                // call that reads it.
                timer = 0;
            }
        }.start();

        // Called before the listeners are attached so jawaban_siswa is already set at the first
        // click; a switch on a null String throws NullPointerException.
        showNextQuestion();
        pilih_a.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the first tap on a question is graded.
                        if (button == 0) {
                            button = 1;
                            // index moves on at once, so after a click it already points to the
                            // next question while the screen still shows the current one.
                            index += 1;
                            // For a wrong answer the tapped button gets rounded_salah and the
                            // key's button gets rounded_benar, so the user sees both.
                            switch (jawaban_siswa) {
                                case "A":
                                    benar += 1;
                                    playCorrectSound();
                                    pilih_a.setBackgroundResource(R.drawable.rounded_benar);
                                    // score grows only in the case matching the tapped button.
                                    score += poin_benar;
                                    break;
                                case "B":
                                    salah += 1;
                                    playWrongSound();
                                    pilih_a.setBackgroundResource(R.drawable.rounded_salah);
                                    pilih_b.setBackgroundResource(R.drawable.rounded_benar);
                                    break;
                                case "C":
                                    salah += 1;
                                    playWrongSound();
                                    pilih_a.setBackgroundResource(R.drawable.rounded_salah);
                                    pilih_c.setBackgroundResource(R.drawable.rounded_benar);
                                    break;
                                case "D":
                                    salah += 1;
                                    playWrongSound();
                                    pilih_a.setBackgroundResource(R.drawable.rounded_salah);
                                    pilih_d.setBackgroundResource(R.drawable.rounded_benar);
                                    break;
                            }
                        }
                    }
                }
        );
        // Same grading as option A, with B as the tapped option.
        pilih_b.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (button == 0) {
                            button = 1;
                            index += 1;
                            switch (jawaban_siswa) {
                                case "A":
                                    salah += 1;
                                    playWrongSound();
                                    pilih_b.setBackgroundResource(R.drawable.rounded_salah);
                                    pilih_a.setBackgroundResource(R.drawable.rounded_benar);
                                    break;
                                case "B":
                                    benar += 1;
                                    playCorrectSound();
                                    pilih_b.setBackgroundResource(R.drawable.rounded_benar);
                                    score += poin_benar;
                                    break;
                                case "C":
                                    salah += 1;
                                    playWrongSound();
                                    pilih_b.setBackgroundResource(R.drawable.rounded_salah);
                                    pilih_c.setBackgroundResource(R.drawable.rounded_benar);
                                    break;
                                case "D":
                                    salah += 1;
                                    playWrongSound();
                                    pilih_b.setBackgroundResource(R.drawable.rounded_salah);
                                    pilih_d.setBackgroundResource(R.drawable.rounded_benar);
                                    break;
                            }
                        }
                    }
                }
        );
        // Same grading, with C as the tapped option.
        pilih_c.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (button == 0) {
                            button = 1;
                            index += 1;
                            switch (jawaban_siswa) {
                                case "A":
                                    salah += 1;
                                    playWrongSound();
                                    pilih_c.setBackgroundResource(R.drawable.rounded_salah);
                                    pilih_a.setBackgroundResource(R.drawable.rounded_benar);
                                    break;
                                case "B":
                                    salah += 1;
                                    playWrongSound();
                                    pilih_c.setBackgroundResource(R.drawable.rounded_salah);
                                    pilih_b.setBackgroundResource(R.drawable.rounded_benar);
                                    break;
                                case "C":
                                    benar += 1;
                                    playCorrectSound();
                                    pilih_c.setBackgroundResource(R.drawable.rounded_benar);
                                    score += poin_benar;
                                    break;
                                case "D":
                                    salah += 1;
                                    playWrongSound();
                                    pilih_c.setBackgroundResource(R.drawable.rounded_salah);
                                    pilih_d.setBackgroundResource(R.drawable.rounded_benar);
                                    break;
                            }
                        }
                    }
                }
        );
        // Same grading, with D as the tapped option.
        pilih_d.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (button == 0) {
                            button = 1;
                            index += 1;
                            switch (jawaban_siswa) {
                                case "A":
                                    salah += 1;
                                    playWrongSound();
                                    pilih_d.setBackgroundResource(R.drawable.rounded_salah);
                                    pilih_a.setBackgroundResource(R.drawable.rounded_benar);
                                    break;
                                case "B":
                                    salah += 1;
                                    playWrongSound();
                                    pilih_d.setBackgroundResource(R.drawable.rounded_salah);
                                    pilih_b.setBackgroundResource(R.drawable.rounded_benar);
                                    break;
                                case "C":
                                    salah += 1;
                                    playWrongSound();
                                    pilih_d.setBackgroundResource(R.drawable.rounded_salah);
                                    pilih_c.setBackgroundResource(R.drawable.rounded_benar);
                                    break;
                                case "D":
                                    benar += 1;
                                    playCorrectSound();
                                    pilih_d.setBackgroundResource(R.drawable.rounded_benar);
                                    score += poin_benar;
                                    break;
                            }
                        }
                    }
                }
        );

    }

    public void showNextQuestion() {
        // The first call makes posisi_index 1 while index is still 0, so "No. 1" shows entry 0.
        posisi_index += 1;
        button = 0;
        nomor.setText("No. " + posisi_index);
        poin.setText(String.valueOf(score));
        // A finished countdown takes priority over any remaining questions: once timer is 0 every
        // call goes to the result.
        if (timer == 1) {
            // Values 1 to 10 show a question; the eleventh call, after the tenth answer, shows the
            // result instead.
            if (posisi_index < 11) {
                soal.setText(daftar_soal[index]);
                pilih_a.setText("A. " + daftar_jawaban_a[index]);
                pilih_b.setText("B. " + daftar_jawaban_b[index]);
                pilih_c.setText("C. " + daftar_jawaban_c[index]);
                pilih_d.setText("D. " + daftar_jawaban_d[index]);
                // Stores this question's key letter for the click handlers to compare against.
                jawaban_siswa = daftar_kunci[index].trim();
                // Clears the colors left by grading the previous question.
                pilih_a.setBackgroundResource(R.drawable.rounded_abcd);
                pilih_b.setBackgroundResource(R.drawable.rounded_abcd);
                pilih_c.setBackgroundResource(R.drawable.rounded_abcd);
                pilih_d.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                showResult();
            }
        } else {
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showResult();
        }
        // Buttons are re-enabled on every path, including after showResult.
        pilih_a.setEnabled(true);
        pilih_b.setEnabled(true);
        pilih_c.setEnabled(true);
        pilih_d.setEnabled(true);
    }

    public void showResult() {
        // When an ad is loaded, the result screen starts only from onAdClosed; otherwise it starts
        // at once.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // The listener is set after show, and only its close callback does any work.
            mInterstitialAd.setAdListener(new AdEventListener() {
                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdClosed() {
                    android.content.Intent intent = new android.content.Intent(LatihanTenses16Activity.this, HasilTenses16Activity.class);
                    // The score travels as a string under this extra key, which the receiving
                    // activity has to read by the same name.
                    intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                    startActivity(intent);
                    // Finishing here keeps Back on the result screen from returning to the ended
                    // quiz.
                    finish();
                }
            });
        } else {
            // Same hand-off as in onAdClosed, used when no interstitial is loaded.
            android.content.Intent intent = new android.content.Intent(LatihanTenses16Activity.this, HasilTenses16Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
    }

    public void playCorrectSound() {
        // A new player is created from the raw resource on each call and replaces mp.
        mp = MediaPlayer.create(getApplicationContext(), R.raw.benar);
        mp.start();
        // The completion listener receives this activity; it is attached after playback has
        // started.
        mp.setOnCompletionListener(new CorrectSoundCompletionListener2(this));
    }

    public void playWrongSound() {
        // Same as playCorrectSound, but with the failed sound and the wrong-answer listener.
        mp = MediaPlayer.create(getApplicationContext(), R.raw.failed);
        mp.start();
        mp.setOnCompletionListener(new WrongSoundCompletionListener2(this));
    }
}
