/*
 * Runs a timed five-question multiple-choice grammar quiz. onCreate binds the views, tries to
 * attach a banner whose unit id is decrypted at runtime, starts a five-minute countdown and shows
 * the first question through tampilSoal. Each of the four answer buttons compares its letter with
 * jawaban, updates the benar, salah and nilai counters, colours the chosen and correct buttons,
 * plays a sound and advances index. The sudahJawab flag ignores further clicks until tampilSoal
 * runs again; tampilSoal then either shows the question at index or, once time is up or five
 * questions are done, passes nilai to the result screen.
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

import e.h;

import e1.c_2;
import e1.d_2;
import e1.e_2;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import q3.CorrectSoundCompletionListener;
import q3.WrongSoundCompletionListener;

/**
 * All quiz state lives in public instance fields so the anonymous click listeners and the timer
 * callback can change it directly; nothing is written to the Bundle, so a recreated activity
 * starts again at question one with zero points.
 */
public class Exercise16Activity extends h {

    // deklarasi variabel
    public Button pilihanA, pilihanB, pilihanC, pilihanD;
    public TextView soal;
    public TextView timer;
    public TextView poin;
    public TextView nomor;
    /**
     * Trimmed letter of the correct choice for the question on screen, written by tampilSoal;
     * every click handler switches on it.
     */
    public String jawaban;
    public MediaPlayer mediaPlayer;
    /**
     * Counts calls to tampilSoal starting from 1, so it reaches 6 on the call after the fifth
     * question has been shown.
     */
    public int nomorSoal = 0;
    /**
     * 0 while the current question is open, 1 after the first click on any choice; only tampilSoal
     * sets it back to 0.
     */
    public int sudahJawab = 0;
    public int benar = 0;
    public int salah = 0;
    // poin yang ditambahkan untuk setiap jawaban benar
    public int count = 1;
    /**
     * Position in the question arrays; only a button click increments it, so tampilSoal shows a
     * new question only after an answer has been given.
     */
    public int index = 0;

    /**
     * The five arrays below are parallel by position, each with five tab-padded entries; that
     * length matches the nomorSoal < 6 check in tampilSoal.
     */
    public String [] daftarSoal = {
            "	They would have ……. His homework for a week on Friday	",
            "	Renol wouldn’t have …. Football since 9 o’clock	",
            "	They would ……. English grammar for two years by the end of last month	",
            "	Rona and her sisters would have ….. living at their new house by the end of this month last year	",
            "	She ……. been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm	"
    };

    public String [] pilihanJwbnA = {
            "	Doing	",
            "	Been playing	",
            "	Had been learning	",
            "	Be	",
            "	Will	"
    };

    public String [] pilihanJwbnB = {
            "	Been doing	",
            "	Playing	",
            "	Have been learning	",
            "	Are	",
            "	Have	"
    };

    public String [] pilihanJwbnC = {
            "	Been done	",
            "	Play	",
            "	Been learning	",
            "	Been	",
            "	Will have	"
    };

    public String [] pilihanJwbnD = {
            "	Do	",
            "	Been play	",
            "	Learning	",
            "	Were	",
            "	Would have	"
    };

    /**
     * Padded like the other arrays; tampilSoal trims each entry before it is compared with the
     * case labels "A" to "D".
     */
    public String [] jawabanBenar = {
            "	B	",
            "	A	",
            "	B	",
            "	C	",
            "	D	"
    };

    // bernilai 0 setelah waktu habis
    public int benarSalah = 1;
    /**
     * Sum of count for every correct answer; with count at 1 it equals benar and ranges from 0 to
     * 5.
     */
    public int nilai = 0;

    @Override
    public void onBackPressed() {
        b();
        // Closes the quiz without opening the result screen, so the score in nilai is discarded.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);

        soal = findViewById(R.id.soal);
        timer = findViewById(R.id.timer);
        pilihanA = findViewById(R.id.pilihanA);
        pilihanB = findViewById(R.id.pilihanB);
        pilihanC = findViewById(R.id.pilihanC);
        pilihanD = findViewById(R.id.pilihanD);
        poin = findViewById(R.id.poin);
        nomor = findViewById(R.id.nomor);

        try {
            LinearLayout layout = findViewById(R.id.adView);
            e_2 adView = new e_2(this);
            adView.setAdSize(d_2.j);
            String idIklanBanner = getString(R.string.banner_id);

            // The key is the SHA-256 digest of the banner_id string resource, giving 32 bytes,
            // which SecretKeySpec takes as an AES-256 key.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] plainTextBytes = idIklanBanner.getBytes("UTF-8");
            messageDigest.update(plainTextBytes, 0, plainTextBytes.length);
            byte[] keyBytes = messageDigest.digest();

            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);

            String word = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";
            byte[] byteString = Base64.decode(word, Base64.DEFAULT);
            byte[] decryptedByte = cipher.doFinal(byteString);
            String decryptedWord = new String(decryptedByte);

            adView.setAdUnitId(decryptedWord);
            c_2 adRequest = new c_2.a_2().a();
            adView.a(adRequest);
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Counts down 300000 ms (five minutes) and ticks once per 1000 ms.
        new CountDownTimer(300000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes within the hour and seconds within
                // the minute; for 125000 ms: hours 0, minutes 2 − 0 = 2, seconds 125 − 120 = 5,
                // shown as "00:02:05".
                timer.setText(String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // Only clears the flag; the quiz ends when tampilSoal next runs and sees
                // benarSalah at 0, not at the moment time runs out.
                benarSalah = 0;
            }
        }.start();

        // Must run before any answer is taken, because it sets jawaban and fills the buttons for
        // index 0.
        tampilSoal();

        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepts only the first click per question; later clicks on any button are
                // ignored until tampilSoal resets sudahJawab.
                if (sudahJawab == 0) {
                    sudahJawab = 1;
                    // index moves to the next question as soon as an answer is given, before the
                    // result is scored, so the next tampilSoal call reads the following entry.
                    index++;

                    // The chosen button turns green on a match or red otherwise, and on a miss the
                    // button for the correct letter turns green, so the player always sees the
                    // right answer.
                    switch (jawaban) {
                        case "A":
                            benar = (benar + 1);
                            playCorrectSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            // Points are added only on a correct answer; a wrong answer increases
                            // salah but leaves nilai unchanged.
                            nilai = nilai + count;
                            break;
                        case "B":
                            salah = (salah + 1);
                            playWrongSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            salah = (salah + 1);
                            playWrongSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            salah = (salah + 1);
                            playWrongSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sudahJawab == 0) {
                    sudahJawab = 1;
                    index++;

                    switch (jawaban) {
                        case "A":
                            salah = (salah + 1);
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar = (benar + 1);
                            playCorrectSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            nilai = nilai + count;
                            break;
                        case "C":
                            salah = (salah + 1);
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            salah = (salah + 1);
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sudahJawab == 0) {
                    sudahJawab = 1;
                    index++;

                    switch (jawaban) {
                        case "A":
                            salah = (salah + 1);
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            salah = (salah + 1);
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar = (benar + 1);
                            playCorrectSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            nilai = nilai + count;
                            break;
                        case "D":
                            salah = (salah + 1);
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sudahJawab == 0) {
                    sudahJawab = 1;
                    index++;

                    switch (jawaban) {
                        case "A":
                            salah = (salah + 1);
                            playWrongSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "B":
                            salah = (salah + 1);
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "C":
                            salah = (salah + 1);
                            playWrongSound();

                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            return;
                        case "D":
                            benar = (benar + 1);
                            playCorrectSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            nilai = nilai + count;
                            return;
                        default:
                            return;
                    }
                    // Reached only from cases A and B above, after the correct button has been
                    // marked green.
                    pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                }
            }
        });
    }

    /**
     * Metode ini digunakan untuk menampilkan soal
     */
    public void tampilSoal()
    {
        // Incremented on every call, including the final call that opens the result screen.
        nomorSoal = (nomorSoal + 1);
        // Re-opens the question so the next click is scored.
        sudahJawab = 0;

        nomor.setText(String.valueOf("No. " + nomorSoal));
        poin.setText(String.valueOf(nilai));

        // benarSalah is 0 only after the countdown has finished, and then the quiz ends with the
        // current nilai, whatever question it is on.
        if (benarSalah == 1)
        {
            // With five questions, calls 1 to 5 show index 0 to 4 and call 6 goes to the result
            // screen; for example, after the fifth answer index is 5 and nomorSoal becomes 6, so
            // the array is never read at index 5.
            if (nomorSoal < 6)
            {
                soal.setText(daftarSoal[index]);
                pilihanA.setText("A. " + pilihanJwbnA[index]);
                pilihanB.setText("B. " + pilihanJwbnB[index]);
                pilihanC.setText("C. " + pilihanJwbnC[index]);
                pilihanD.setText("D. " + pilihanJwbnD[index]);
                // Without trim the tab-padded value would match none of the case labels, and no
                // handler would score or colour anything.
                jawaban = jawabanBenar[index].trim();

                // Clears the green and red marks left from the previous answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            }
            else
            {
                // The score is sent as a string under "key_message", and finish removes the quiz
                // from the back stack so Back does not return to it.
                Intent nextPage = new Intent(Exercise16Activity.this, HasilExercise20Activity.class);;
                nextPage.putExtra("key_message", String.valueOf(nilai));
                startActivity(nextPage);
                finish();
            }
        }
        else
        {
            // Shown only when the timer has expired; the score sent is whatever was earned so far.
            Toast.makeText(Exercise16Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent nextPage = new Intent(Exercise16Activity.this, HasilExercise20Activity.class);;
            nextPage.putExtra("key_message", String.valueOf(nilai));
            startActivity(nextPage);
            finish();
        }

        // Runs after every branch, including the two that have just started the result screen.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    public void playCorrectSound() {
        mediaPlayer = new MediaPlayer();
        // create is a static factory that returns a player for the raw resource, and that player
        // replaces the one built on the line before; the field always holds the most recently
        // started sound.
        mediaPlayer = mediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();

        // The listener receives this activity, so any follow-up once the sound ends is handled
        // there.
        mediaPlayer.setOnCompletionListener(new CorrectSoundCompletionListener(this));
    }

    public void playWrongSound()
    {
        mediaPlayer = new MediaPlayer();
        // Same steps as playCorrectSound, using the failed sound and WrongSoundCompletionListener.
        mediaPlayer = mediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new WrongSoundCompletionListener(this));
    }

}
