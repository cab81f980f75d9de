/*
 * Runs a timed ten-question multiple-choice tenses quiz and passes the score to a result screen.
 * onCreate decrypts two ad unit ids, loads an interstitial and a banner, starts a five-minute
 * countdown, shows the first question and wires the four option buttons. Each button handler
 * accepts one answer per question through the isClicked gate. It compares its own letter with
 * correctAnswer, colours the buttons, plays a sound and advances questionIndex, which
 * showNextQuestion then uses to read the parallel arrays. After the tenth question, or once the
 * timer has run out, goToResult sends skorx to HasilTenses07Activity, behind the interstitial when
 * one is loaded.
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

import listeners.CorrectSoundListener;
import listeners.WrongSoundListener;

public class LatihanTenses07Activity extends BaseActivity {

    /**
     * Replaced by a new player each time a feedback sound plays.
     */
    public MediaPlayer my_sound = new MediaPlayer();

    /**
     * Trimmed letter from benar for the question on screen, matched against "A" to "D" by every
     * button handler.
     */
    public String correctAnswer;
    /**
     * Array position of the next question to show. The click handlers raise it on the first tap,
     * so it is one step ahead of the displayed question until showNextQuestion reads it.
     */
    public int questionIndex = 0;
    /**
     * 1-based number shown in the header. It rises on each showNextQuestion call, and the value 11
     * ends the quiz.
     */
    public int questionNumber = 0;
    /**
     * Count of correct answers, while countPersen counts wrong ones, so together they equal the
     * questions answered.
     */
    public int countdata = 0;
    public int countPersen = 0;
    /**
     * 1 while the countdown runs. onFinish sets it to 0, and it is only read the next time
     * showNextQuestion is called.
     */
    public int isTimeActive = 1;

    public AdManager interstitialAd;

    public TextView quest;

    public TextView no;
    public TextView skor;
    public TextView ct;

    public Button opA,opB,opC,opD;

    /**
     * Question texts. soal, opsiA to opsiD and benar are parallel arrays of ten entries read at
     * the same questionIndex, so an edit must keep all six in step.
     */
    public String[] soal = new String[] {

            "\tThe storm destroyed the house that we \u2026.\u2026\t",
            "\tHe \u2026\u2026.. to Cape town before 1997.\t",
            "\tWhen she went out to party, she \u2026\u2026. Her homework.\t",
            "\tMy brother ate all of the cake that our mom \u2026\u2026\t",
            "\tThe waiter bought a drink that I \u2026\u2026.\t",
            "\tI could not remember the poem we \u2026\u2026.. the week before\t",
            "\tThey \u2026\u2026. Their bikes before they met their friend.\t",
            "\tI was very tired because \u2026\u2026. to much\t",
            "\tAfter Eric \u2026\u2026. Breakfast he phoned his friends.\t",
            "\tShe watched a video after the children \u2026\u2026.. to bed.\t",



    };

    public String[] opsiA = new String[] {

            "\tHad build\t",
            "\tNot been\t",
            "\tHad already done\t",
            "\tHad made\t",
            "\tHad ordered not\t",
            "\tHad learn\t",
            "\tHad ridden\t",
            "\tHas studied\t",
            "\tHad made\t",
            "\tHad go\t",

    };

    public String[] opsiB = new String[] {

            "\tHad built\t",
            "\tHad not been\t",
            "\tHad done already\t",
            "\tHad make\t",
            "\tHad not ordered\t",
            "\tHad learned\t",
            "\tHad ride\t",
            "\tHad studied\t",
            "\tHad make\t",
            "\tHad gone\t",

    };
    public String[] opsiC = new String[] {

            "\tDo\t",
            "\tAre\t",
            "\tAre\t",
            "\tAre\t",
            "\tare\t",
            "\tIs\t",
            "\tIs\t",
            "\tAre\t",
            "\tAm\t",
            "\tAm\t",

    };
    public String[] opsiD = new String[] {

            "\tAm\t",
            "\tAm\t",
            "\tAm\t",
            "\tAm\t",
            "\tIs\t",
            "\tAm\t",
            "\tAm\t",
            "\tIs\t",
            "\tAre\t",
            "\tIs\t",


    };

    /**
     * Answer letters. Each must be A, B, C or D, because the handlers' switches have no default,
     * and any other value would give no colours and no point.
     */
    public String[] benar = new String[] {


            "B",
            "B",
            "A",
            "A",
            "B",
            "B",
            "A",
            "B",
            "A",
            "B",




    };

    /**
     * isClicked is 1 once the current question has been answered. poin is added for each correct
     * answer, so with ten questions skorx ranges from 0 to 10.
     */
    public int isClicked = 0,

            poin = 1, skorx = 0;

    @Override
    public void onBackPressed() {
        // Ads are released first, then the activity finishes directly instead of going through the
        // superclass back handling.
        releaseAds();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);


        // Created here so that goToResult can show it when the quiz ends.
        interstitialAd = new AdManager(this);
        try {
            // the ad unit id is stored AES-encrypted with a key derived from banner_id
            String source = getString(R.string.banner_id);
            // The SHA-256 digest of the banner_id string gives 32 bytes, used as the AES key. Any
            // change to that string makes this decryption fail or produce a different id.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] sourceBytes = source.getBytes("UTF-8");
            digest.update(sourceBytes, 0, sourceBytes.length);
            byte[] hashBytes = digest.digest();
            SecretKeySpec encryptionKey = new SecretKeySpec(hashBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, encryptionKey);
            // The Base64 text is decoded and decrypted, and the resulting bytes become the ad unit
            // id String in the platform default charset.
            byte[] hashedData = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT));
            interstitialAd.setAdUnitId(new String(hashedData));

            AdRequest interstitialRequest = new AdRequest.AdRequestBuilder().build();
            interstitialAd.loadAd(interstitialRequest);
        } catch (Exception e) {
            // Any exception in key derivation, decryption or ad loading is only printed, so the
            // quiz still runs without this ad.
            e.printStackTrace();
        }

        //housebanner
        try {
            // The banner is built in code and appended to the adView container from the layout.
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            String source = getString(R.string.banner_id);
            // Same key derivation as the interstitial block, applied to a different ciphertext.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] sourceBytes = source.getBytes("UTF-8");
            digest.update(sourceBytes, 0, sourceBytes.length);
            byte[] hashBytes = digest.digest();
            SecretKeySpec encryptionKey = new SecretKeySpec(hashBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, encryptionKey);
            byte[] hashedData = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT));
            adView.setAdUnitId(new String(hashedData));

            AdRequest request = new AdRequest.AdRequestBuilder().build();
            adView.loadAd(request);
            // Fills the container's width and takes the banner's own height.
            linearLayout.addView(adView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // As above, a failure only loses the banner.
            e.printStackTrace();
        }


        quest = (TextView) findViewById(R.id.soal);
        ct = (TextView) findViewById(R.id.timer);

        opA = (Button) findViewById(R.id.pilihanA);
        opB = (Button) findViewById(R.id.pilihanB);
        opC = (Button) findViewById(R.id.pilihanC);
        opD = (Button) findViewById(R.id.pilihanD);
        skor = (TextView) findViewById(R.id.poin);
        no = (TextView) findViewById(R.id.nomor);

        // 300000 ms is five minutes, with one tick per second.
        CountDownTimer timer = new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long l) {
                // Splits the remaining milliseconds into hours, minutes and seconds. For l =
                // 125000 this gives 0 h, 2 min and 125 - 120 = 5 s, shown as 00:02:05.
                ct.setText("" + String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(l),
                        TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(l)),
                        TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))));

            }

            @Override
            public void onFinish() {
                // Ending the timer does not leave the screen. The next showNextQuestion call sees
                // the flag and goes to the results.
                isTimeActive = 0;
            }
        };
        timer.start();


        // Shows question 1 from index 0 before any listener is attached, so correctAnswer is
        // already set before the first tap.
        showNextQuestion();

        opA.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only the first tap on a question counts. Later taps on any button are ignored
                // until showNextQuestion resets isClicked.
                if (isClicked == 0) {
                    isClicked = 1;
                    // The index moves on at once so the next showNextQuestion call loads the
                    // following question. The handlers themselves do not call showNextQuestion.
                    questionIndex++;
                    switch (correctAnswer) {
                        // Right answer: this button gets rounded_benar and the score gains poin.
                        // In the other cases, this button gets rounded_salah and the button of the
                        // correct letter gets rounded_benar.
                        case "A":
                            countdata = countdata + 1;
                            playCorrectSound();
                            opA.setBackgroundResource(R.drawable.rounded_benar);
                            skorx = skorx + poin;
                            break;

                        case "B":
                            countPersen = countPersen + 1;
                            playWrongSound();
                            opA.setBackgroundResource(R.drawable.rounded_salah);
                            opB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            countPersen = countPersen + 1;
                            playWrongSound();
                            opA.setBackgroundResource(R.drawable.rounded_salah);
                            opC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            countPersen = countPersen + 1;
                            playWrongSound();
                            opA.setBackgroundResource(R.drawable.rounded_salah);
                            opD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }

            }


        });


        opB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same scheme as button A, with B as this button's letter.
                if (isClicked == 0) {
                    isClicked = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            countPersen = countPersen + 1;
                            playWrongSound();
                            opB.setBackgroundResource(R.drawable.rounded_salah);
                            opA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            countdata = countdata + 1;
                            playCorrectSound();
                            opB.setBackgroundResource(R.drawable.rounded_benar);
                            skorx = skorx + poin;
                            break;

                        case "C":
                            countPersen = countPersen + 1;
                            playWrongSound();
                            opB.setBackgroundResource(R.drawable.rounded_salah);
                            opC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            countPersen = countPersen + 1;
                            playWrongSound();
                            opB.setBackgroundResource(R.drawable.rounded_salah);
                            opD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }

            }


        });

        opC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same scheme as button A, with C as this button's letter.
                if (isClicked == 0) {
                    isClicked = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            countPersen = countPersen + 1;
                            playWrongSound();
                            opC.setBackgroundResource(R.drawable.rounded_salah);
                            opA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            countPersen = countPersen + 1;
                            playWrongSound();
                            opC.setBackgroundResource(R.drawable.rounded_salah);
                            opB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            countdata = countdata + 1;
                            playCorrectSound();
                            opC.setBackgroundResource(R.drawable.rounded_benar);
                            skorx = skorx + poin;
                            break;

                        case "D":
                            countPersen = countPersen + 1;
                            playWrongSound();
                            opC.setBackgroundResource(R.drawable.rounded_salah);
                            opD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }

            }


        });

        opD.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same scheme with D as this button's letter. Here the two backgrounds are set in
                // a different order, with the same visible result.
                if (isClicked == 0) {
                    isClicked = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            countPersen = countPersen + 1;
                            playWrongSound();
                            opA.setBackgroundResource(R.drawable.rounded_benar);
                            opD.setBackgroundResource(R.drawable.rounded_salah);
                            break;

                        case "B":
                            countPersen = countPersen + 1;
                            playWrongSound();
                            opB.setBackgroundResource(R.drawable.rounded_benar);
                            opD.setBackgroundResource(R.drawable.rounded_salah);
                            break;

                        case "C":
                            countPersen = countPersen + 1;
                            playWrongSound();
                            opD.setBackgroundResource(R.drawable.rounded_salah);
                            opC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            countdata = countdata + 1;
                            playCorrectSound();
                            opD.setBackgroundResource(R.drawable.rounded_benar);
                            skorx = skorx + poin;
                            break;
                    }
                }

            }


        });

    }


    public void showNextQuestion() {
        // Runs once per question and once more at the end. Calls 1 to 10 show indices 0 to 9, and
        // the eleventh call, with questionNumber 11, goes to the results.
        questionNumber++;
        isClicked = 0;
        no.setText("No. " + questionNumber);
        // Refreshed before the branch, so the final total is shown while the screen leaves.
        skor.setText("" + skorx);

        if (isTimeActive == 1) {
            if (questionNumber < 11) {
                quest.setText("" + soal[questionIndex]);
                opA.setText("A. " + opsiA[questionIndex]);
                opB.setText("B. " + opsiB[questionIndex]);
                opC.setText("C. " + opsiC[questionIndex]);
                opD.setText("D. " + opsiD[questionIndex]);
                // trim strips surrounding whitespace so the letter matches the switch cases
                // exactly.
                correctAnswer = benar[questionIndex].trim();

                // Clears the colours left on the buttons by the previous answer.
                opA.setBackgroundResource(R.drawable.rounded_abcd);
                opB.setBackgroundResource(R.drawable.rounded_abcd);
                opC.setBackgroundResource(R.drawable.rounded_abcd);
                opD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                goToResult();
            }
        } else {
            // Out of time: the results open even if questions remain, with the score earned so
            // far.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            goToResult();
        }
        // Runs on every path, including after goToResult has started the result screen.
        opA.setEnabled(true);
        opB.setEnabled(true);
        opC.setEnabled(true);
        opD.setEnabled(true);
    }

    public void goToResult() {
        // With a loaded interstitial, the result screen opens only once the ad is closed.
        // Otherwise it opens at once. The listener is attached after show() is called.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdEventListener() {
                @Override
                public void onAdClosed() {
                    Intent myIntent = new Intent(LatihanTenses07Activity.this, HasilTenses07Activity.class);
                    // The score travels as a String under this key, and the result screen must
                    // read it with the same key and type.
                    myIntent.putExtra("panduanbahasainggris.key_message", String.valueOf(skorx));
                    startActivity(myIntent);
                    finish();
                }

                @Override
                public void onAdFailedToLoad() {

                }
            });
        } else {
            Intent myIntent = new Intent(LatihanTenses07Activity.this, HasilTenses07Activity.class);
            myIntent.putExtra("panduanbahasainggris.key_message", String.valueOf(skorx));
            startActivity(myIntent);
            finish();
        }
    }

    public void playCorrectSound() {
        // A new player is created for every correct answer and replaces the one held in my_sound.
        // The completion listener receives this activity.
        my_sound = MediaPlayer.create(getApplicationContext(), R.raw.benar);
        my_sound.start();
        my_sound.setOnCompletionListener(new CorrectSoundListener(this));
    }

    public void playWrongSound() {
        // Same pattern as playCorrectSound, using the failed clip and WrongSoundListener.
        my_sound = MediaPlayer.create(getApplicationContext(), R.raw.failed);
        my_sound.start();
        my_sound.setOnCompletionListener(new WrongSoundListener(this));
    }
}
