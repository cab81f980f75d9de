/*
 * Runs a timed quiz of five four-choice questions. showNextQuestion loads the question at
 * indeks_soal into the prompt and the A–D buttons and stores its trimmed answer letter in jawaban;
 * each button's listener compares its own letter with jawaban, colours the buttons, updates the
 * tallies and plays a sound. The listeners, the countdown and showNextQuestion share the public
 * fields as state: aksi locks answering after one click, indeks_soal advances on each answer, and
 * aktif drops to 0 when the five-minute countdown ends. Once the fifth question is passed, or time
 * is up, showNextQuestion hands the score to HasilExercise15Activity and finishes.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.media.MediaTextHelper;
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

import helper.ButtonTextHelper;
import helper.CorrectSoundCompletionListener;
import helper.HoursFormatter;
import helper.MinutesFormatter;
import helper.NumberLabelSetter;
import helper.TimerTextFormatter;
import helper.WrongSoundCompletionListener;

public class Exercise11Activity extends BaseActivity {

    /**
     * indeks_soal is the zero-based array index and is advanced by the click listeners; nomor_soal
     * is the one-based label and is advanced by showNextQuestion, so nomor_soal equals indeks_soal
     * + 1 while a question is on screen. aksi is 0 while an answer may be given and 1 once one has
     * been. menang and kalah count right and wrong answers, so together they equal indeks_soal.
     */
    public int indeks_soal = 0,
        nomor_soal = 0,
        aksi = 0,
        menang = 0,
        kalah = 0;

    /**
     * aktif is 1 while the countdown runs. Only the timer's onFinish sets it to 0, and only
     * showNextQuestion reads it, so expiry takes effect at the next call rather than in the middle
     * of a question.
     */
    public int aktif = 1;

    /**
     * jawaban holds the current correct letter, already trimmed, so it can equal one of the switch
     * cases "A" to "D".
     */
    public String jawaban;

    public TextView teksSoal;
    public TextView teksTimer;
    public Button teksPilA;
    public Button teksPilB;
    public Button teksPilC;
    public Button teksPilD;
    public TextView teksPoin;
    public TextView teksNomor;
    public MediaPlayer mp;

    /**
     * soal, pilA, pilB, pilC, pilD and jawabanSoal are parallel arrays indexed by indeks_soal.
     * They must keep the same order and hold at least five entries, because the guard in
     * showNextQuestion assumes five questions.
     */
    public String[] soal = {
            "\tI \u2026\u2026. By six\t",
            "\t\u2026\u2026.. the report by the deadline?\t",
            "\tWhen \u2026\u2026 everything?\t",
            "\tShe \u2026\u2026.. her exams by then, so we can go out for dinner\t",
            "\tYou \u2026\u2026. The book before the next class\t"
    };

    public String[] pilA = {
            "\tWill have left\t",
            "\twill you have finished\t",
            "\twill be have done\t",
            "\twill have finished\t",
            "\tWill have read\t"
    };

    public String[] pilB = {
            "\tWill have leave\t",
            "\twill have you finished\t",
            "\twill have done\t",
            "\twill finished\t",
            "\tWill have reading\t"

    };

    public String[] pilC = {
            "\tWill\t",
            "\twill \t",
            "\tHave\t",
            "\tWill\t",
            "\tWill\t"
    };

    public String[] pilD = {
            "\tHave\t",
            "\tHave\t",
            "\tDone\t",
            "\tFinish \t",
            "\tHave\t"
    };

    /**
     * Each entry is padded with tabs and trimmed before use. If an entry is not A, B, C or D after
     * trimming, no switch case matches, so a click only locks answering and advances the index,
     * with no tally, sound or colour.
     */
    public String[] jawabanSoal = {
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tA\t"

    };

    /**
     * poin grows by poinBenar on each correct answer. With the value 1, the final score is the
     * number of correct answers, from 0 to 5.
     */
    public int poinBenar = 1;
    public int poin = 0;

    @Override
    public void onBackPressed() {
        BaseActivity.beforeFinish();
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);

        teksSoal = (TextView) findViewById(R.id.soal);
        teksTimer = (TextView) findViewById(R.id.timer);
        teksPilA = (Button) findViewById(R.id.pilihanA);
        teksPilB = (Button) findViewById(R.id.pilihanB);
        teksPilC = (Button) findViewById(R.id.pilihanC);
        teksPilD = (Button) findViewById(R.id.pilihanD);
        teksPoin = (TextView) findViewById(R.id.poin);
        teksNomor = (TextView) findViewById(R.id.nomor);

        /**adView**/
        try {
            // Any exception during layout lookup, hashing, decryption or ad loading is caught and
            // printed, so the quiz still opens without a banner.
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER_SIZE);

            String banner = getString(R.string.banner_id);
            // The ad unit id is computed at runtime: the SHA-256 digest of the UTF-8 bytes of the
            // banner_id string resource gives a 32-byte AES key, and that key decrypts the Base64
            // constant below. Changing banner_id changes the key, so the constant only decrypts
            // correctly with the matching resource value.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] source= banner.getBytes("UTF-8");
            final String Cipher_ALGORITHM = "AES";
            digest.update(source,0,source.length);
            byte [] sou = digest.digest();
            SecretKeySpec skey=new SecretKeySpec(sou, Cipher_ALGORITHM);
            Cipher c=Cipher.getInstance(Cipher_ALGORITHM);
            c.init(Cipher.DECRYPT_MODE, skey);
            String encodedValue = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";
            byte[] finalValue = Base64.decode(encodedValue, Base64.DEFAULT);
            byte[] clear = c.doFinal(finalValue);
            // The decrypted bytes are turned into text with the platform default charset.
            String deco = new String(clear);


            adView.setAdUnitId(deco);
            adView.loadAd(new AdRequest.Builder().build());
            layout.addView(adView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }catch (Exception e){
            e.printStackTrace();
        }

        // The countdown starts once in onCreate and spans all questions: 300000 ms in 1000 ms
        // ticks, that is five minutes updated every second.
        new CountDownTimer(300000, 1000) { // 300000 = 5 menit

            public void onTick(long millisUntilFinished) {
                // The format has three two-digit fields, and the first is whole hours. The other
                // two come from HoursFormatter and MinutesFormatter, which receive the remaining
                // milliseconds together with the total minutes and total seconds. At 300000 ms
                // those totals are 0 hours, 5 minutes and 300 seconds.
                TimerTextFormatter.show("%02d:%02d:%02d", new Object[]{TimeUnit.MILLISECONDS.toHours(millisUntilFinished), HoursFormatter.remainder(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)), MinutesFormatter.remainder(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))}, MediaTextHelper.builderOf(""), teksTimer);
            }

            // onFinish changes nothing on screen, so the current question can still be answered
            // until showNextQuestion runs and sees aktif at 0.
            public void onFinish() {
                aktif = 0;
            }
        }.start();

        // On this first call nomor_soal goes from 0 to 1 and indeks_soal is 0, with aktif still 1.
        // Question one is shown and jawaban is set before any listener can switch on it.
        showNextQuestion();

        //aksi tombol
        teksPilA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (aksi == 0) {
                    aksi=1;

                    indeks_soal += 1;

                    // Example: if jawaban is "C" and A is pressed, kalah rises by 1, the
                    // wrong-answer sound plays, A gets rounded_salah and C gets rounded_benar to
                    // reveal the answer, and poin is unchanged.
                    switch (jawaban) {
                        case "A":
                            menang += 1;
                            playCorrectSound();
                            teksPilA.setBackgroundResource(R.drawable.rounded_benar);
                            poin += poinBenar;
                            break;
                        case "B":
                            kalah += 1;
                            playWrongSound();
                            teksPilA.setBackgroundResource(R.drawable.rounded_salah);
                            teksPilB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            kalah += 1;
                            playWrongSound();
                            teksPilA.setBackgroundResource(R.drawable.rounded_salah);
                            teksPilC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            kalah += 1;
                            playWrongSound();
                            teksPilA.setBackgroundResource(R.drawable.rounded_salah);
                            teksPilD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Mirrors the A listener, with B as the pressed button. Only case "B" scores.
        teksPilB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (aksi == 0) {
                    aksi=1;
                    indeks_soal = indeks_soal + 1;


                    switch (jawaban) {
                        case "A":
                            kalah += 1;
                            playWrongSound();
                            teksPilB.setBackgroundResource(R.drawable.rounded_salah);
                            teksPilA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            menang += 1;
                            playCorrectSound();
                            teksPilB.setBackgroundResource(R.drawable.rounded_benar);
                            poin += poinBenar;
                            break;
                        case "C":
                            kalah += 1;
                            playWrongSound();
                            teksPilB.setBackgroundResource(R.drawable.rounded_salah);
                            teksPilC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            kalah += 1;
                            playWrongSound();
                            teksPilB.setBackgroundResource(R.drawable.rounded_salah);
                            teksPilD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Mirrors the A listener, with C as the pressed button. Only case "C" scores.
        teksPilC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (aksi == 0) {
                    aksi=1;
                    indeks_soal = indeks_soal + 1;

                    switch (jawaban) {
                        case "A":
                            kalah += 1;
                            playWrongSound();
                            teksPilC.setBackgroundResource(R.drawable.rounded_salah);
                            teksPilA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            kalah += 1;
                            playWrongSound();
                            teksPilC.setBackgroundResource(R.drawable.rounded_salah);
                            teksPilB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            menang += 1;
                            playCorrectSound();
                            teksPilC.setBackgroundResource(R.drawable.rounded_benar);
                            poin += poinBenar;
                            break;
                        case "D":
                            kalah += 1;
                            playWrongSound();
                            teksPilC.setBackgroundResource(R.drawable.rounded_salah);
                            teksPilD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Mirrors the A listener, with D as the pressed button. Only case "D" scores.
        teksPilD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (aksi == 0) {
                    aksi=1;
                    indeks_soal = indeks_soal + 1;

                    switch (jawaban) {
                        case "A":
                            kalah += 1;
                            playWrongSound();
                            teksPilD.setBackgroundResource(R.drawable.rounded_salah);
                            teksPilA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            kalah += 1;
                            playWrongSound();
                            teksPilD.setBackgroundResource(R.drawable.rounded_salah);
                            teksPilB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            kalah += 1;
                            playWrongSound();
                            teksPilD.setBackgroundResource(R.drawable.rounded_salah);
                            teksPilC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            menang += 1;
                            playCorrectSound();
                            teksPilD.setBackgroundResource(R.drawable.rounded_benar);
                            poin += poinBenar;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Resets aksi so a new answer is accepted, advances nomor_soal, and refreshes the number and
     * score labels. It then shows the next question or ends the quiz. onCreate calls it for the
     * first question.
     */
    public void showNextQuestion() {
        nomor_soal+=1;
        aksi=0;
        NumberLabelSetter.setNumber(MediaTextHelper.builderOf("No. "), nomor_soal, teksNomor);
        teksPoin.setText(String.valueOf(poin));
        Intent hasil;
        if(aktif == 1) {
            // The test nomor_soal < 6 admits questions 1 to 5. On the sixth call indeks_soal is 5,
            // one past the end of the arrays, so this test must run before any array access.
            if (nomor_soal < 6) { // total 5 soal
                MediaTextHelper.showText(soal[indeks_soal], teksSoal);
                ButtonTextHelper.setLabel(pilA[indeks_soal], MediaTextHelper.builderOf("A. "), teksPilA);
                ButtonTextHelper.setLabel(pilB[indeks_soal], MediaTextHelper.builderOf("B. "), teksPilB);
                ButtonTextHelper.setLabel(pilC[indeks_soal], MediaTextHelper.builderOf("C. "), teksPilC);
                ButtonTextHelper.setLabel(pilD[indeks_soal], MediaTextHelper.builderOf("D. "), teksPilD);
                // trim strips the padding tabs, turning "\tA\t" into "A" so that it matches the
                // listeners' cases.
                jawaban = jawabanSoal[indeks_soal].trim();
                // Resetting every button to rounded_abcd clears the marks left by the previous
                // answer.
                teksPilA.setBackgroundResource(R.drawable.rounded_abcd);
                teksPilB.setBackgroundResource(R.drawable.rounded_abcd);
                teksPilC.setBackgroundResource(R.drawable.rounded_abcd);
                teksPilD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // The score goes to the results screen as a decimal string under "key_message".
                // finish closes this quiz so that it is not returned to.
                hasil = new Intent(this, HasilExercise15Activity.class);
                String message = String.valueOf(poin);
                hasil.putExtra("key_message", message);
                startActivity(hasil);
                finish();
            }
        }else{
            // The time-up path is checked before the question count. It shows a toast and then
            // makes the same hand-off with the score reached so far.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            hasil = new Intent(this, HasilExercise15Activity.class);
            String message = String.valueOf(poin);
            hasil.putExtra("key_message", message);
            startActivity(hasil);
            finish();
        }teksPilA.setEnabled(true);
        teksPilB.setEnabled(true);
        teksPilC.setEnabled(true);
        teksPilD.setEnabled(true);
    }

    /**
     * Creates a player for the raw resource benar, starts it, and attaches a
     * CorrectSoundCompletionListener that holds this activity. mp keeps only the latest player,
     * because each call replaces the reference.
     */
    public void playCorrectSound() {
        mp = new MediaPlayer();
        mp = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mp.start();
        mp.setOnCompletionListener(new CorrectSoundCompletionListener(this));
    }

    /**
     * Same as playCorrectSound, but with the raw resource failed and a
     * WrongSoundCompletionListener.
     */
    public void playWrongSound() {
        mp = new MediaPlayer();
        mp = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mp.start();
        mp.setOnCompletionListener(new WrongSoundCompletionListener(this));
    }

}
