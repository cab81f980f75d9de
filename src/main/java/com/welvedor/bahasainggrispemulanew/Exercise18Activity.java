/*
 * Runs a timed quiz of 50 multiple-choice English grammar questions on one screen and passes the
 * final score to a results screen. onCreate loads the ads, starts a 15-minute countdown, shows the
 * first question and wires up the four answer buttons. Each click checks the choice against the
 * key, marks the buttons and plays a sound. When the sound finishes, its callback calls
 * showNextQuestion, which walks the parallel arrays soals, opsiA to opsiD and kunci by index
 * soalKe. This continues until 50 questions are done or the timer has cleared aciklama. showResult
 * then opens HasilExercise22Activity with jumlahpoin, after an interstitial ad if one is loaded.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import e.BaseActivity;

import e1.AdEventListener;
import e1.AdManager;
import e1.AdRequest;
import e1.AdSize;
import e1.AdView;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * All quiz state lives in public fields that onCreate, the four click listeners, showNextQuestion
 * and the sound callbacks share, all on the main thread. The five arrays must stay the same length
 * (50) and in the same order, because one index, soalKe, reads the question, its four options and
 * its key letter together.
 */
public class Exercise18Activity extends BaseActivity {

    // Komponen UI
    public TextView soal, timer, poin, nomor;
    /**
     * These buttons are both the input and the feedback. Their backgrounds switch between
     * rounded_abcd, rounded_benar and rounded_salah as each question is shown and answered.
     */
    public Button pilihanA, pilihanB, pilihanC, pilihanD;

    // Kontrol alur soal dan waktu
    public int soalKe = 0;
    /**
     * This is the 1-based number shown on screen. soalKe goes up on a click, but nomorSoal goes up
     * only when showNextQuestion runs, so at display time nomorSoal is always soalKe + 1. Trace:
     * at the start both are 0, and the first call shows "No. 1" with soals[0]. A click sets soalKe
     * to 1, and after the sound the screen shows "No. 2" with soals[1].
     */
    public int nomorSoal = 0;
    /**
     * Set to 0 when a question is shown and to 1 by the first click on it. Without it, extra
     * clicks while the sound plays would add to the score again and start more players, each of
     * which would call showNextQuestion and skip questions.
     */
    public int answered = 0;
    /**
     * benar and salah count right and wrong answers separately. The score sent to the results
     * screen comes only from jumlahpoin.
     */
    public int benar = 0;
    public int salah = 0;
    /**
     * Holds the player most recently created by playCorrectSound or playWrongSound. Each player is
     * released by its own completion callback.
     */
    public MediaPlayer mp;
    /**
     * The trimmed key letter for the question on screen. showNextQuestion sets it before any click
     * can happen, and the four click switches compare against it.
     */
    public String kunciJawaban;       // jawaban benar
    // 1 selama waktu masih berjalan, 0 setelah waktu habis
    public int aciklama = 1;

    // Teks soal (jumlah total 50)
    public String[] soals = {
            "It\u2019s a hospital. You  \u2026\u2026. smoke\t",
            "I \u2026\u2026. speak Arabic fluently when I was child and we lived in Maroco\t",
            "Take an umbrella. It \u2026\u2026. rain later\t",
            "You \u2026.. take your umbrella. It is not raining\t",
            "If you want to learn to speak English fluently, you \u2026\u2026 to work hard\t",
            "They \u2026\u2026. some antique coins\t",
            "When I was five, I \u2026\u2026. Play with my brother\t",
            "She delayed \u2026\u2026. out of bed\t",
            "I miss \u2026\u2026 to the beach\t",
            "She admitted \u2026\u2026. The money\t",
            "She waited \u2026\u2026. a drink\t",
            "I really can\u2019t stand \u2026\u2026 for the bus\t",
            "Aisyah said, \u201cI will go to Bandung next week\u201d.<br><font color='#FFFF00'>Aisyah said that she \u2026\u2026. Bandung the following day.</font><br><br><font color='#80fc04'>Indirect Speech = ..... ?</font>",
            "He told me, \u201cI will go to University next year\u201d.<br><font color='#ffff00'>He told me that \u2026\u2026. to University the following year.</font><br><br><font color='#80fc04'>Indirect Speech = ..... ?</font>",
            "She told me, \u201cI have bought a car\u201d.<br><font color='#ffff00'>She told me that she \u2026\u2026. a car.</font><br><br><font color='#80fc04'>Indirect Speech = ..... ?</font>",
            "If you go to out with your friends tonight, I \u2026.. the football match on TV.\t",
            "I will earn a lot of money if I \u2026\u2026 that job\t",
            "If she doesn\u2019t hurry, we \u2026\u2026 the bus\t",
            "I would buy these shoes if they \u2026\u2026.\t",
            "It would not surprise me if he \u2026.. the answer \t",
            "If we had listened the radio, we \u2026\u2026. The news\t",
            "If you \u2026\u2026 on the lights, you would not have fallen over the chair.\t",
            "She would have come to our party if she \u2026\u2026 on holiday\t",
            "We would be stupid if we \u2026.. him about our secret\t",
            "You have cleaned your bike, \u2026..?\t",
            "John and Max don\u2019t bike like Randi, \u2026\u2026?\t",
            "Fadlan played handball yesterday, \u2026\u2026?\t",
            "I\u2019m clever, \u2026\u2026 ?\t",
            "\tKevin will come tonight, \u2026..?\t",
            "They are collecting stickers, \u2026\u2026?\t",
            "We often watch TV in the afternoons, \u2026\u2026?\t",
            "The car isn\u2019t in the garage, \u2026..?\t",
            "Donald is form England, \u2026\u2026?\t",
            "I am right, \u2026\u2026?\t",
            "My house is \u2026\u2026 than yours\t",
            "This flower is \u2026\u2026 than that flower\t",
            "This is the \u2026\u2026 book I have ever read\t",
            "She is \u2026\u2026 than her sister\t",
            "It is as \u2026.. as your\t",
            "The movie was \u2026.. than the book\t",
            "I prefer coffee \u2026.. tea?\t",
            "I like tea \u2026\u2026 coffee\t",
            "Do you like her \u2026.. me ?\t",
            "I prefer trains \u2026.. car\t",
            "He husband \u2026\u2026. To rent a house\t",
            "I \u2026\u2026\u2026 to read for a while rather than watch TV\t",
            "She \u2026\u2026.. to stay in a hotel\t",
            "You \u2026\u2026. Take an umbrella. It\u2019s going to rain\t",
            "Fany told me that she \u2026.. going to office at 8 o\u2019clock yesterday morning\t",
            "He would \u2026. Soil samples by 8 am this morning\t"
    };

    // Opsi jawaban A (50 item)
    public String[] opsiA = {
            "Must not\t",
            "Can\t",
            "May\t",
            "Needn\u2019t\t",
            "Must\t",
            "Must\t",
            "Dare\t",
            "Getting\t",
            "To go\t",
            "Stealing\t",
            "Buying\t",
            "To wait\t",
            "Will go\t",
            "I will go\t",
            "Have been buying\t",
            "Watch\t",
            "Get\t",
            "Miss\t",
            "Fit\t",
            "Does not know\t",
            "Would heard\t",
            "Switch\t",
            "Is not\t",
            "Tell\t",
            "Have you\t",
            "Don\u2019t they\t",
            "Does he\t",
            "\tAren\u2019t I\t",
            "Will he\t",
            "Isn\u2019t she\t",
            "Don\u2019t we\t",
            "Does it\t",
            "Doesn\u2019t he\t",
            "Don\u2019t I\t",
            "Big\t",
            "Beautiful \t",
            "Interesting \t",
            "Big\t",
            "Comfortable\t",
            "Interesting \t",
            "Than\t",
            "To \t",
            "Better than\t",
            "Rather than\t",
            "Would prefer\t",
            "Would prefer\t",
            "Rather than\t",
            "Like\t",
            "Will be\t",
            "Be preparing\t"
    };

    // Opsi jawaban B (50 item)
    public String[] opsiB = {
            "Can not\t",
            "Could\t",
            "Might\t",
            "Mustn\u2019t\t",
            "Need\t",
            "Have\t",
            "Need\t",
            "To get\t",
            "Going\t",
            "To steal\t",
            "To buy\t",
            "To buy\t",
            "Will be going\t",
            "He will go\t",
            "Had been buying\t",
            "Would watch\t",
            "Got\t",
            "Would miss\t",
            "Fitted\t",
            "Did not know\t",
            "Will heard\t",
            "Switched\t",
            "Had not been\t",
            "Told\t",
            "Have she\t",
            "Doesn\u2019t he\t",
            "Doesn\u2019t he\t",
            "Am I\t",
            "Did he\t",
            "Don\u2019t we\t",
            "Do they\t",
            "Did it\t",
            "Didn\u2019t he \t",
            "Did I\t",
            "Bigger\t",
            "More beautiful \t",
            "More interesting\t",
            "Pretty\t",
            "More comfortable\t",
            "More interesting\t",
            "To\t",
            "Better than\t",
            "Rather than\t",
            "To\t",
            "Like\t",
            "Would rather\t",
            "Had better\t",
            "Had better\t",
            "Would\t",
            "Prepared\t"
    };

    // Opsi jawaban C (50 item)
    public String[] opsiC = {
            "Could not\t",
            "Must\t",
            "Should\t",
            "Can\u2019t\t",
            "Dare\t",
            "Can\t",
            "Used to\t",
            "To speak\t",
            "To do\t",
            "Work\t",
            "Being\t",
            "Waiting\t",
            "Would have gone\t",
            "He would go\t",
            "Had bought\t",
            "Will watch\t",
            "Gotten\t",
            "Will miss\t",
            "Will fit\t",
            "Know\t",
            "Would have heard\t",
            "Had switched\t",
            "Was not\t",
            "Had told\t",
            "Haven\u2019t you\t",
            "Do they\t",
            "Did he\t",
            "Did I\t",
            "Won\u2019t he\t",
            "Haven\u2019t you\t",
            "Did we\t",
            "Is it\t",
            "Won\u2019t he\t",
            "Aren\u2019t I\t",
            "Biggest \t",
            "Most beautiful \t",
            "Most interesting\t",
            "Prettier \t",
            "Most comfortable\t",
            "Most interesting\t",
            "Would rather\t",
            "Prefer \t",
            "Like\t",
            "Likes\t",
            "Would rather\t",
            "Likes\t",
            "Would prefer\t",
            "To \t",
            "Would been\t",
            "Preparing\t"
    };

    // Opsi jawaban D (50 item)
    public String[] opsiD = {
            "Should not\t",
            "Should\t",
            "Could\t",
            "Shouldn\u2019t\t",
            "Should\t",
            "Need\t",
            "Ought to\t",
            "Speaking\t",
            "Doing\t",
            "Working\t",
            "To be\t",
            "Buying\t",
            "Would go\t",
            "I will be going\t",
            "Have bought\t",
            "Watching\t",
            "Will get\t",
            "Missed\t",
            "Would fit\t",
            "Knew\t",
            "Heard\t",
            "Switching\t",
            "Have not\t",
            "Had tell\t",
            "Haven\u2019t they\t",
            "Does he\t",
            "Didn\u2019t he\t",
            "Do I\t",
            "Won\u2019t she\t",
            "Aren\u2019t they\t",
            "Didn\u2019t we\t",
            "Have it\t",
            "Isn\u2019t he\t",
            "Didn\u2019t I\t",
            "More bigger\t",
            "Has beautiful \t",
            "Is interesting\t",
            "Prettiest \t",
            "Is comfortable\t",
            "Most convenient\t",
            "Prefer\t",
            "Like\t",
            "Prefer\t",
            "Would prefer\t",
            "Rather than\t",
            "Had better\t",
            "Would rather\t",
            "Better than\t",
            "Would be\t",
            "Be prepare\t"
    };

    // Kunci jawaban (50 item)
    public String[] kunci = {
            "A", "B", "B", "A", "B", "B", "C", "A", "B", "A",
            "B", "C", "D", "C", "C", "C", "A", "C", "B", "B",
            "C", "C", "B", "B", "C", "C", "D", "A", "C", "D",
            "A", "C", "D", "C", "B", "B", "C", "C", "A", "B",
            "B", "B", "A", "B", "A", "A", "C", "B", "D", "A"
    };

    // Penilaian
    public int poin1 = 1;
    /**
     * Adds poin1 for each correct answer. With poin1 = 1 it rises in step with benar, from 0 to
     * 50. It is shown in poin and sent to the results screen as a string.
     */
    public int jumlahpoin = 0;

    /**
     * Created and loaded in onCreate, then asked in showResult whether it is loaded before the
     * results screen opens.
     */
    public AdManager interstitialAd;

    /**
     * Leaving with back runs BaseActivity.beforeClose and closes the quiz without opening the
     * results screen.
     */
    @Override
    public void onBackPressed() {
        BaseActivity.beforeClose();
        finish();
    }

    /**
     * Order matters here. The first showNextQuestion calls setText on nomor, poin, soal and the
     * buttons, so every findViewById must run before it. The listeners are attached after the
     * first question is on screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared activity_exercise01 layout must provide the ids soal, timer, pilihanA to
        // pilihanD, poin, nomor and adView that are looked up below.
        setContentView(R.layout.activity_exercise01);

        // Interstitial (full-screen) Ad
        interstitialAd = new AdManager(this);

        // The interstitial unit id is never stored in plain form. It is derived at run time from
        // the banner_id string resource and the Base64 constant below. Any failure in hashing, key
        // setup, decoding or decryption lands in the catch, which only prints the trace. The quiz
        // then goes on, and showResult's isLoaded check decides whether an ad is shown.
        try {
            String adUnitId = getString(R.string.banner_id);

            // Passing the whole array to update and then calling digest gives the same 32 bytes as
            // digest(keyBytes).
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = adUnitId.getBytes("UTF-8");
            sha.update(keyBytes, 0, keyBytes.length);
            byte[] keyBytesHashed = sha.digest();

            // The 32-byte SHA-256 digest becomes an AES-256 key. The bare "AES" transformation
            // uses the provider's default mode and padding, so the constant only decrypts if it
            // was encrypted with those same defaults and a key made from the same resource text.
            SecretKeySpec SecKey = new SecretKeySpec(keyBytesHashed, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, SecKey);

            String Banner = "WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2";
            byte[] encryptedKeyBytes = Base64.decode(Banner, Base64.DEFAULT);

            // If the key doesn't match or the padding check fails, doFinal throws here and nothing
            // below in this block runs, including loadAd.
            byte[] decryptedKeyBytes = cipher.doFinal(encryptedKeyBytes);

            // Turns the decrypted bytes into text with the platform default charset, which is
            // UTF-8 on Android.
            String decryptedBannerId = new String(decryptedKeyBytes);

            interstitialAd.setAdUnitId(decryptedBannerId);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            interstitialAd.loadAd(adRequest);
        } catch (Exception ignored) {

            // Ketika terjadi exception, lanjutkan di sini
            ignored.printStackTrace();
        }

        // These lookups must succeed before showNextQuestion runs, because it writes to these
        // views right away.
        soal = findViewById(R.id.soal);
        timer = findViewById(R.id.timer);

        pilihanA = findViewById(R.id.pilihanA);
        pilihanB = findViewById(R.id.pilihanB);
        pilihanC = findViewById(R.id.pilihanC);
        pilihanD = findViewById(R.id.pilihanD);
        poin = findViewById(R.id.poin);

        nomor = findViewById(R.id.nomor);
        // Banner
        try {
            // The banner uses the same key derivation as the interstitial but a different
            // ciphertext, so the two ads get different unit ids from one resource string. If
            // adView is missing or is not a LinearLayout, the exception is caught and the screen
            // shows no banner.
            LinearLayout bannerContainer = findViewById(R.id.adView);
            AdView bannerView = new AdView(this);
            // BANNER is the standard fixed-size banner format of the ad library.
            bannerView.setAdSize(AdSize.BANNER);

            String bannerId = getString(R.string.banner_id);

            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = bannerId.getBytes("UTF-8");
            sha.update(keyBytes, 0, keyBytes.length);
            byte[] keyBytesHashed = sha.digest();

            SecretKeySpec SecKey = new SecretKeySpec(keyBytesHashed, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, SecKey);

            String Banner = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";
            byte[] encryptedKeyBytes = Base64.decode(Banner, Base64.DEFAULT);

            byte[] decryptedKeyBytes = cipher.doFinal(encryptedKeyBytes);

            String decryptedBannerId = new String(decryptedKeyBytes);

            // The ad request goes out before the view is attached. The view is added to the
            // container only after loadAd has been called.
            bannerView.setAdUnitId(decryptedBannerId);
            AdRequest bannerRequest = new AdRequest.Builder()
                    .build();

            bannerView.loadAd(bannerRequest);
            // The banner fills the container's width and takes only the height it needs.
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            bannerContainer.addView(bannerView, adParams);

        } catch (Exception ignored) {

            ignored.printStackTrace();
        }
        // end banner


        new CountDownTimer(900000, 1000) {

            // The countdown runs for 900000 ms (15 minutes) and ticks about once a second. Each
            // tick rewrites the timer label as hours, minutes and seconds, taking off the whole
            // larger units.
            public void onTick(long millisUntilFinished) {
                // Worked example: for 754000 ms left, hours is 0 and minutes is 12 - 0 = 12.
                // Seconds is 754 - 720 = 34, so the label reads "00:12:34".
                timer.setText(
                        String.format(
                                "%02d:%02d:%02d",
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                        - TimeUnit.HOURS.toMinutes(
                                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                        )
                );
            }
            // Finishing only clears the flag. Nothing ends on screen until showNextQuestion runs
            // again after the next answered question's sound, and that call then shows the time-up
            // toast and the results.
            public void onFinish() {
                aciklama = 0;
            }

        }.start();

        // Shows question 1 (index 0) with a score of 0 before any button can be pressed.
        showNextQuestion();

        // All four handlers share the same pattern and differ only in which button counts as
        // chosen. The first click locks the question, moves soalKe forward and grades the choice.
        // A right answer adds to benar and jumlahpoin and plays the correct sound. A wrong answer
        // marks the chosen button with rounded_salah and the keyed button with rounded_benar, so
        // the right option is always shown.
        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    // soalKe moves forward here, before the sound plays. When the sound callback
                    // calls showNextQuestion, it already points at the next question's index.
                    soalKe += 1;
                    // Only the letters A to D are handled. Any other key value matches no case, so
                    // no sound plays and showNextQuestion is never reached, which leaves the quiz
                    // stuck on that question.
                    switch (kunciJawaban) {
                        case "A":
                            benar += 1;
                            playCorrectSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            jumlahpoin += poin1;
                            break;
                        case "B":
                            salah += 1;
                            playWrongSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            salah += 1;
                            playWrongSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            salah += 1;
                            playWrongSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same flow as the A handler, with B as the chosen button.
        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    soalKe += 1;
                    switch (kunciJawaban) {
                        case "A":
                            salah += 1;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar += 1;
                            playCorrectSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            jumlahpoin += poin1;
                            break;
                        case "C":
                            salah += 1;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            salah += 1;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same flow as the A handler, with C as the chosen button.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    soalKe += 1;
                    switch (kunciJawaban) {
                        case "A":
                            salah += 1;
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            salah += 1;
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar += 1;
                            playCorrectSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            jumlahpoin += poin1;
                            break;
                        case "D":
                            salah += 1;
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same flow as the A handler, with D as the chosen button.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    soalKe += 1;
                    switch (kunciJawaban) {
                        case "A":
                            salah += 1;
                            playWrongSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            salah += 1;
                            playWrongSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            salah += 1;
                            playWrongSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar += 1;
                            playCorrectSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            jumlahpoin += poin1;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Called once from onCreate and after that only from the completion callbacks of the answer
     * sounds. It runs again for every answered question, even after time has run out.
     */
    public void showNextQuestion() {
        nomorSoal++;
        // Reopens the question for exactly one graded click.
        answered = 0;
        nomor.setText("No. " + nomorSoal);
        // The score shown already includes the answer that was just graded.
        poin.setText(String.valueOf(jumlahpoin));

        // The time check comes before the bounds check. Once the countdown has finished, the next
        // call goes to the results even if questions remain.
        if (aciklama == 1) {
            // nomorSoal values 1 to 50 show soals[nomorSoal - 1]. After the 50th click soalKe is
            // 50 and nomorSoal becomes 51, so index 50, which lies past the end of the 50-item
            // arrays, is never read.
            if (nomorSoal < 51) {
                // Html.fromHtml turns the br and font-colour tags in the indirect-speech questions
                // into styled text. The options are set as plain strings with a letter prefix.
                soal.setText(Html.fromHtml(soals[soalKe]));
                pilihanA.setText("A. " + opsiA[soalKe]);
                pilihanB.setText("B. " + opsiB[soalKe]);
                pilihanC.setText("C. " + opsiC[soalKe]);
                pilihanD.setText("D. " + opsiD[soalKe]);
                // trim keeps the switch matching even if a key entry picks up spaces.
                kunciJawaban = kunci[soalKe].trim();
                // Clears the right and wrong markings left on the buttons by the last answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                showResult();
            }
        } else {
            // Shown only when aciklama has dropped to 0, just before going to the results.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showResult();
        }
        // All four buttons are re-enabled on every call, whatever branch ran. Within a question,
        // repeat clicks are stopped by the answered flag, not by disabling the buttons.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    /**
     * Both branches send the same extra and finish this activity. The only difference is whether
     * the move waits for an interstitial to be closed.
     */
    public void showResult() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener is attached right after show(). The move to the results screen happens
            // only in onAdClosed, so the quiz screen stays underneath while the ad is open.
            interstitialAd.setAdListener(new AdEventListener() {
                @Override
                public void onAdClosed() {
                    final Intent pindahHalaman = new Intent(
                            Exercise18Activity.this, HasilExercise22Activity.class);
                    // The score travels as text under "key_message". For example, 37 correct
                    // answers are sent as "37".
                    pindahHalaman.putExtra("key_message", String.valueOf(jumlahpoin));
                    startActivity(pindahHalaman);
                    finish();
                }

                @Override
                public void onAdOpened() {
                    // Intentionally blank
                }

            });
        } else {
            // When no ad is loaded, the results screen opens at once with the same extra.
            Intent intent = new Intent(this, HasilExercise22Activity.class);
            intent.putExtra("key_message", String.valueOf(jumlahpoin));
            startActivity(intent);

            finish();
        }
    }

    /**
     * A new player is made from R.raw.benar on each correct answer. Its completion callback frees
     * it and moves on, so the length of the clip sets the pause before the next question.
     */
    public void playCorrectSound() {
        mp = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mp.start();
        // Moving forward depends on this callback. If playback never completes, showNextQuestion
        // is not called and the quiz stays on the answered question.
        mp.setOnCompletionListener(mediaPlayer -> {
            mediaPlayer.release();
            showNextQuestion();
        });
    }

    /**
     * Works like playCorrectSound but plays R.raw.failed. Its completion callback also releases
     * the player and shows the next question.
     */
    public void playWrongSound() {
        mp = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mp.start();
        mp.setOnCompletionListener(mediaPlayer -> {
            mediaPlayer.release();
            showNextQuestion();
        });
    }
}
