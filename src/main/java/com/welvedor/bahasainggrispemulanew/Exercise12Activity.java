/*
 * Runs a five-question multiple-choice quiz with a five-minute countdown and a banner ad. onCreate
 * binds the views, loads the ad, starts the timer, shows the first question and sets four answer
 * handlers. showQuestion fills the views from the parallel arrays at indexTanya. Once all five
 * questions are done or the timer has run out, it opens the result screen with the score instead.
 * Each answer handler locks the question through mulai, advances indexTanya, scores the choice,
 * colours the buttons and plays a sound whose completion listener is given this activity.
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

import database.CorrectSoundListener6;
import database.HoursFormatter;
import database.MinutesFormatter;
import database.WrongSoundListener7;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Exercise12Activity extends BaseActivity {

    public TextView soal,timer,angka,poin;
    public Button pilA;
    public Button pilB;
    public Button pilC;
    public Button pilD;
    /**
     * Sum of pointPerSoal over correct answers. It is the only count passed on to the result
     * screen; benar and salah just count right and wrong picks.
     */
    public int score = 0;
    public int pointPerSoal = 1;

    /**
     * Question texts. optionA to optionD and jawabanBenar run parallel to this array, so entry i
     * of each belongs to question i, and all six arrays must keep the same length and order.
     */
    public String[] question = {
            "\tBy 2005 will \u2026\u2026. In London for 14 years\t",
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
            "\tHe will \u2026\u2026. This book for 3 months \t",
            "\tHe  Will not have  \u2026.. all morning\t",
            "\t\u2026\u2026. Pregnant for 5 months?\t",
    };

    public String[] optionA = {
            "\thave been living\t",
            "\tVerb III\t",
            "\tbeen writing\t",
            "\tsleeping\t",
            "\tWill she have been\t",
    };

    public String[] optionB = {
            "\tliving\t",
            "\tVerb I + ing\t",
            "\thave been writing\t",
            "\tbeen sleeping\t",
            "\tshe been have\t",
    };
    public String[] optionC = {
            "\thave\t",
            "\tVerb II + Ing\t",
            "\twriting\t",
            "\tare\t",
            "\tWill\t",
    };
    public String[] optionD = {
            "\tbeen\t",
            "\tVerb III + Ing\t",
            "\thave\t",
            "\tis \t",
            "\tShe\t",
    };
    /**
     * Letter of the right option for each question; showQuestion strips the surrounding tabs with
     * trim() before the letter is compared.
     */
    public String[] jawabanBenar = {
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
    };

    /**
     * Trimmed letter of the current question's right option, set by showQuestion and matched by
     * the switch in each click handler.
     */
    public String correctAnswer;
    /**
     * 1-based number of the question on screen; after each showQuestion call it is one ahead of
     * indexTanya, and it decides when the quiz ends.
     */
    public int pertanyaan = 0;
    /**
     * 0-based index of the next question to show. The click handlers bump it as soon as an answer
     * is taken, before the next showQuestion call reads it.
     */
    public int indexTanya = 0;
    /**
     * Answer lock: 0 while the current question still accepts a click, 1 once an option has been
     * picked, so further clicks are ignored until showQuestion resets it.
     */
    public int mulai = 0;
    /**
     * Set to 0 by the countdown's onFinish and read only in showQuestion, so running out of time
     * ends the quiz at the next showQuestion call rather than mid-question.
     */
    public int timerEnabled = 1;
    public int benar = 0;
    public int salah = 0;
    /**
     * Holds the last sound created by playCorrectSound or playWrongSound; each call replaces it.
     */
    public MediaPlayer player;

    @Override
    public void onBackPressed() {
        // Calls the base class's static prepareExit before closing this screen, in place of the
        // default back handling.
        BaseActivity.prepareExit();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);

        soal = (TextView)findViewById(R.id.soal);
        timer = (TextView)findViewById(R.id.timer);
        pilA = (Button)findViewById(R.id.pilihanA);
        pilB = (Button)findViewById(R.id.pilihanB);
        pilC = (Button)findViewById(R.id.pilihanC);
        pilD = (Button)findViewById(R.id.pilihanD);
        poin = (TextView)findViewById(R.id.poin);
        angka = (TextView)findViewById(R.id.nomor);

        // Any failure from the digest through decryption to ad loading is printed here, and the
        // quiz still starts without a banner.
        try {

            final LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
            final AdView adView = new AdView(this);
            adView.setAdSize(AdSize.DEFAULT_SIZE);
            // The ad unit id is stored encrypted; the key is the SHA-256 of the banner_id resource
            String s = this.getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = s.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            // SHA-256 always yields 32 bytes, so the AES key is 256 bits whatever the length of
            // the resource string.
            byte[] key = digest.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            String str = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";
            // The stored text is Base64; doFinal throws if the key or padding doesn't match, which
            // lands in the catch below.
            byte[] bytesEncrypted = Base64.decode(str, Base64.DEFAULT);
            byte[] bytesDecrypted = cipher.doFinal(bytesEncrypted);
            // new String without a charset decodes the bytes with the platform default charset.
            final String token = new String(bytesDecrypted);
            adView.setAdUnitId(token);
            final AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            adView.loadAd(adRequest);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the banner spans the container's
            // width and takes only its own height.
            adContainer.addView(adView, new LinearLayout.LayoutParams(-1, -2));
        } catch (Exception e){
            e.printStackTrace();
        }

        // 300000 ms is five minutes, with a tick every 1000 ms.
        new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Three two-digit fields for hours, minutes and seconds; since at most 300000 ms
                // remain, the hours field is always 00.
                timer.setText(""+String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        HoursFormatter.remainder(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                        MinutesFormatter.remainder(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))));
            }

            public void onFinish() {
                // Only flags expiry; the current question stays on screen until showQuestion next
                // runs and sees the flag.
                timerEnabled = 0;
            }
        }.start();

        // The first call makes pertanyaan 1 and shows the question at index 0.
        showQuestion();

        // All four handlers follow one pattern. On a wrong choice the pressed button turns
        // rounded_salah and the right one turns rounded_benar; on a right choice only the pressed
        // one turns rounded_benar. They don't call showQuestion themselves; indexTanya already
        // points at the next question when it is called.
        pilA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mulai == 0){
                    mulai = 1;
                    indexTanya++;
                    // Example: with correctAnswer "B", tapping A adds one to salah, plays the
                    // wrong sound, marks A wrong and B right, and leaves score unchanged. If
                    // correctAnswer matched no case, the click would still lock the question and
                    // advance indexTanya without scoring.
                    switch (correctAnswer) {
                        case "A":
                            benar=benar+1;
                            playCorrectSound();
                            pilA.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointPerSoal;
                            break;
                        case "B":
                            salah=salah+1;
                            playWrongSound();
                            pilA.setBackgroundResource(R.drawable.rounded_salah);
                            pilB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            salah=salah+1;
                            playWrongSound();
                            pilA.setBackgroundResource(R.drawable.rounded_salah);
                            pilC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            salah=salah+1;
                            playWrongSound();
                            pilA.setBackgroundResource(R.drawable.rounded_salah);
                            pilD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same scheme as option A, with B as the pressed button.
        pilB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mulai == 0){
                    mulai = 1;
                    indexTanya++;
                    switch (correctAnswer) {
                        case "A":
                            salah=salah+1;
                            playWrongSound();
                            pilB.setBackgroundResource(R.drawable.rounded_salah);
                            pilA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar=benar+1;
                            playCorrectSound();
                            pilB.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointPerSoal;
                            break;
                        case "C":
                            salah=salah+1;
                            playWrongSound();
                            pilB.setBackgroundResource(R.drawable.rounded_salah);
                            pilC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            salah=salah+1;
                            playWrongSound();
                            pilB.setBackgroundResource(R.drawable.rounded_salah);
                            pilD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same scheme, with C as the pressed button.
        pilC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mulai == 0){
                    mulai = 1;
                    indexTanya++;
                    switch (correctAnswer) {
                        case "A":
                            salah=salah+1;
                            playWrongSound();
                            pilC.setBackgroundResource(R.drawable.rounded_salah);
                            pilA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            salah=salah+1;
                            playWrongSound();
                            pilC.setBackgroundResource(R.drawable.rounded_salah);
                            pilB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar=benar+1;
                            playCorrectSound();
                            pilC.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointPerSoal;
                            break;
                        case "D":
                            salah=salah+1;
                            playWrongSound();
                            pilC.setBackgroundResource(R.drawable.rounded_salah);
                            pilD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same scheme, with D as the pressed button.
        pilD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mulai == 0){
                    mulai = 1;
                    indexTanya++;
                    switch (correctAnswer) {
                        case "A":
                            salah=salah+1;
                            playWrongSound();
                            pilD.setBackgroundResource(R.drawable.rounded_salah);
                            pilA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            salah=salah+1;
                            playWrongSound();
                            pilD.setBackgroundResource(R.drawable.rounded_salah);
                            pilB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            salah=salah+1;
                            playWrongSound();
                            pilD.setBackgroundResource(R.drawable.rounded_salah);
                            pilC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar=benar+1;
                            playCorrectSound();
                            pilD.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointPerSoal;
                            break;
                    }
                }
            }
        });
    }

    public void showQuestion() {
        // The counter rises before the bound check. After the fifth answer, indexTanya is 5 and
        // pertanyaan becomes 6, so the end branch runs and index 5, past the end of the arrays, is
        // never read.
        pertanyaan = pertanyaan+1;
        mulai = 0;
        // Set before the end checks, so on the final call the views briefly show No. 6 and the
        // final score while the result screen opens.
        angka.setText("No. " + ((int) pertanyaan));
        poin.setText(String.valueOf(score));
        // Timeout takes precedence over the question count: once the timer has finished, the next
        // call shows a toast and opens the result screen even if questions remain.
        if (timerEnabled == 1){
            if(pertanyaan < 6) {
                soal.setText(question[indexTanya]);
                pilA.setText("A. "+optionA[indexTanya]);
                pilB.setText("B. "+optionB[indexTanya]);
                pilC.setText("C. "+optionC[indexTanya]);
                pilD.setText("D. "+optionD[indexTanya]);
                // trim() removes the surrounding tabs so the letter matches the cases "A" to "D"
                // in the click handlers.
                correctAnswer = jawabanBenar[indexTanya].trim();
                // Resets the colours left on the buttons by the previous answer.
                pilA.setBackgroundResource(R.drawable.rounded_abcd);
                pilB.setBackgroundResource(R.drawable.rounded_abcd);
                pilC.setBackgroundResource(R.drawable.rounded_abcd);
                pilD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                Intent toDialog = new Intent(Exercise12Activity.this, HasilExercise16Activity.class);
                // The score goes as a string under key_message. finish() removes this quiz from
                // the back stack, so going back from the result screen doesn't return here.
                toDialog.putExtra("key_message",String.valueOf(score));
                startActivity(toDialog);
                finish();
            }
        } else {
            Toast.makeText(Exercise12Activity.this, "Waktu Habis",Toast.LENGTH_LONG).show();
            Intent toDialog = new Intent(Exercise12Activity.this, HasilExercise16Activity.class);
            toDialog.putExtra("key_message",String.valueOf(score));
            startActivity(toDialog);
            finish();
        }
        // Runs on every call, including after finish(). The shown code never disables the buttons;
        // mulai is what blocks repeat answers.
        pilA.setEnabled(true);
        pilB.setEnabled(true);
        pilC.setEnabled(true);
        pilD.setEnabled(true);
    }

    /**
     * Creates a fresh player from R.raw.benar for each correct answer. The completion listener is
     * attached after start() and is given this activity.
     */
    public void playCorrectSound() {
        player = new MediaPlayer();
        player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        player.start();
        player.setOnCompletionListener(new CorrectSoundListener6(this));
    }

    /**
     * Same as playCorrectSound, but with R.raw.failed and WrongSoundListener7.
     */
    public void playWrongSound() {
        player = new MediaPlayer();
        player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        player.start();
        player.setOnCompletionListener(new WrongSoundListener7(this));
    }
}
