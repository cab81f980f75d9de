/*
 * Runs a timed five-question multiple-choice grammar quiz and hands the final score to a result
 * screen. onCreate binds the views, loads a banner ad, starts a five-minute countdown and shows
 * the first question. Each of four click handlers grades a tap against the current answer letter,
 * colours the buttons and plays a sound. That sound's completion listener calls nextQuestion, so
 * the flow is show question, tap, sound ends, show next. The question index, score, time-up flag
 * and the jawabanin lock are fields shared by the timer, the handlers and nextQuestion.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.BaseActivity;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Exercise14Activity extends BaseActivity {

    public TextView soal, poin, timer, nomor;
    public Button pilihanA, pilihanB, pilihanC, pilihanD;

    public MediaPlayer mp;

    /**
     * nomorSoal is the array index of the question on screen and is raised by a tap; nomorSoalinc
     * is the displayed number and is raised in nextQuestion, so while a question is shown
     * nomorSoalinc equals nomorSoal + 1.
     */
    public int nomorSoal = 0;
    public int jumlahBenar = 0;
    /**
     * score grows by poinbenar (1) for each correct answer, so it ends equal to jumlahBenar; salah
     * counts wrong answers.
     */
    public int score = 0;
    public int poinbenar = 1;
    public int nomorSoalinc =0;
    /**
     * timevalue stays 1 until the countdown finishes and sets it to 0; jawabanin is 0 while the
     * current question can be answered and 1 once it has been.
     */
    public int timevalue = 1;
    public int jawabanin = 0;
    public int salah=0;

    public String jawaban;

    /**
     * The five arrays are parallel: index i across soals, pilihana to pilihand and jawabans forms
     * question i. Entries are wrapped in tabs; only the answer letters are trimmed, the option
     * texts are shown with their tabs.
     */
    public String[] soals = {"\tYuanita \u2026\u2026.. sleeping when her mother came last night\t",
            "\tYou \u2026\u2026. Thinking of me if I did not go\t",
            "\tWould \u2026.. lunch if I was not late?\t",
            "\tRanda \u2026.. not be making the project yesterday\t",
            "\tYuanita \u2026\u2026.. sleeping when her mother came last night\t",};

    public String[] pilihana = {"\tWould be\t",
            "\tWill not be\t",
            "\tWe been have\t",
            "\tWill be\t",
            "\tWould be\t",};

    public String[] pilihanb = {"\tWould been\t",
            "\tWould not\t",
            "\tWe be have\t",
            "\tWill been\t",
            "\tWould been\t",};

    public String[] pilihanc = {"\tWill be\t",
            "\tWill not\t",
            "\tWe be having\t",
            "\tWould\t",
            "\tWill be\t",};

    public String[] pilihand = {"\tWill\t",
            "\tWould not be\t",
            "\tWe been having\t",
            "\tWould be\t",
            "\tWill\t",};

    /**
     * Each entry must trim to exactly "A", "B", "C" or "D", because the click handlers switch on
     * those four values and a value matching none of them would lock the question without playing
     * a sound, so nextQuestion would not be reached.
     */
    public String[] jawabans = {"\tA\t",
            "\tD\t",
            "\tC\t",
            "\tC\t",
            "\tA\t",};

    @Override
    public void onBackPressed(){
        // Back calls BaseActivity.handleBack and then closes this screen without opening the
        // result screen.
        BaseActivity.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);
        soal = (TextView)findViewById(R.id.soal);
        timer = (TextView)findViewById(R.id.timer);
        pilihanA = (Button)findViewById(R.id.pilihanA);
        pilihanB = (Button)findViewById(R.id.pilihanB);
        pilihanC = (Button)findViewById(R.id.pilihanC);
        pilihanD = (Button)findViewById(R.id.pilihanD);
        poin = (TextView)findViewById(R.id.poin);
        nomor = (TextView)findViewById(R.id.nomor);

        // The whole ad setup sits in one try, so any failure in it, from the layout lookup to the
        // decryption, is printed and skipped and the quiz still starts.
        try {
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            // The ad unit id is decrypted with a key derived from the banner_id resource
            String BANNER_ID = getString(R.string.banner_id);
            // SHA-256 of the resource string's UTF-8 bytes gives 32 bytes, which are used directly
            // as a 256-bit AES key.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = BANNER_ID.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] key = digest.digest();

            javax.crypto.spec.SecretKeySpec secretKey = new javax.crypto.spec.SecretKeySpec(key, "AES");
            // The plain "AES" name leaves mode and padding to the provider's default for that
            // name; the Base64 text below has to decrypt under that same transformation.
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKey);

            byte[] hasil = cipher.doFinal(android.util.Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", android.util.Base64.DEFAULT));
            // Without a charset argument the decrypted bytes are read with the platform default
            // charset.
            String BANNER = new String(hasil);
            adView.setAdUnitId(BANNER);
            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);
            layout.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 300000 ms is five minutes, with a tick every 1000 ms.
        new CountDownTimer(300000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes within the hour and seconds within
                // the minute; for 125000 ms that gives 0, 2 - 0 = 2 and 125 - 120 = 5, shown as
                // "00:02:05".
                timer.setText(""+String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // Only lowers the flag; the quiz ends when nextQuestion next runs and sees it,
                // that is after the current question is answered and its sound has finished.
                timevalue = 0;
            }
        }.start();

        // Shows question one and fills jawaban, the letter each click handler switches on.
        nextQuestion();
        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lets each question take one tap: it is set here and cleared only by
                // nextQuestion, which runs after the feedback sound ends, so taps during the sound
                // are ignored.
                if (jawabanin == 0){
                    jawabanin = 1;
                    // Raising the index now means the nextQuestion call at the end of the sound
                    // loads the following entry.
                    nomorSoal++;
                    // jawaban holds the correct letter, so for a wrong tap the case decides which
                    // button turns green; with A tapped, only case "A" adds to score.
                    switch (jawaban) {
                        case "A" :
                            jumlahBenar++;
                            playCorrectSound();
                            //Memberi warna hijau
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + poinbenar;
                            break;
                        case "B" :

                            //Jika salah warnanya berubah jadi merah dan ada suara salah
                            salah++;
                            playWrongSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C" :
                            salah++;
                            playWrongSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D" :
                            salah++;
                            playWrongSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }
                }
            }
        });


        //Ini untuk pilihan B, Sistemnya sama dengan pilihan A, Perbedaannya hanya pada bagian background yaitu di pilihanB
        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jawabanin == 0){
                    jawabanin = 1;
                    nomorSoal++;
                    // Here case "B" is the correct branch; the other three mark B red and the
                    // right letter green.
                    switch (jawaban) {
                        case "A" :
                            salah++;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B" :
                            jumlahBenar++;
                            playCorrectSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + poinbenar;
                            break;
                        case "C" :
                            salah++;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D" :
                            salah++;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }
                }
            }
        });

        //Ini untuk pilihan C, Sistemnya sama dengan pilihan A, Perbedaannya hanya pada bagian background yaitu di pilihanC

        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (jawabanin == 0){
                    jawabanin = 1;
                    nomorSoal++;
                    // Here case "C" is the correct branch; the other three mark C red and the
                    // right letter green.
                    switch (jawaban) {
                        case "A" :
                            salah++;
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B" :
                            salah++;
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C" :
                            jumlahBenar++;
                            playCorrectSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + poinbenar;
                            break;
                        case "D" :
                            salah++;
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }
                }
            }
        });


        //Ini untuk pilihan D, Sistemnya sama dengan pilihan A, Perbedaannya hanya pada bagian background yaitu di pilihanD

        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jawabanin == 0){
                    jawabanin = 1;
                    nomorSoal++;
                    // Here case "D" is the correct branch; the other three mark D red and the
                    // right letter green.
                    switch (jawaban) {
                        case "A" :
                            salah++;
                            playWrongSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B" :
                            salah++;
                            playWrongSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C" :
                            salah++;
                            playWrongSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D" :
                            jumlahBenar++;
                            playCorrectSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + poinbenar;
                            break;

                    }
                }

            }
        });

    }

    /**
     * Unlocks answering, updates the number and score labels, then either loads the entry at
     * nomorSoal or ends the quiz on the result screen.
     */
    public void nextQuestion(){
        nomorSoalinc++;
        jawabanin = 0;
        nomor.setText("No. "+nomorSoalinc);
        poin.setText(""+score);
        // Time-up is checked before the question count, so once the countdown has finished the
        // next call shows the toast and leaves, whatever question was reached.
        if (timevalue == 1){
            // With five questions, calls one to five show indexes 0 to 4; the sixth call, after
            // the fifth answer, has nomorSoalinc 6 and takes the else branch.
            if (nomorSoalinc<6){
            soal.setText(soals[nomorSoal]);
            pilihanA.setText("A. "+pilihana[nomorSoal]);
            pilihanB.setText("B. "+pilihanb[nomorSoal]);
            pilihanC.setText("C. "+pilihanc[nomorSoal]);
            pilihanD.setText("D. "+pilihand[nomorSoal]);
            // trim drops the surrounding tabs so the value matches the "A" to "D" cases in the
            // handlers.
            jawaban = jawabans[nomorSoal].trim();
            // Clears the red and green marks left on the buttons by the previous answer.
            pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
            pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
            pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
            pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                Intent api = new Intent(this, HasilExercise18Activity.class);
                // The score travels as a string under the extra name "key_message"; both exit
                // paths send it the same way.
                api.putExtra("key_message", String.valueOf(score));
                startActivity(api);
                finish();
            }
        } else {
            Toast.makeText(Exercise14Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent api = new Intent(this, HasilExercise18Activity.class);
            api.putExtra("key_message", String.valueOf(score));
            startActivity(api);
            finish();
        }
        // These run on every path, including after finish has been called.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }
    /**
     * MediaPlayer.create returns a player that is already prepared, so start can follow at once.
     */
    public void playCorrectSound(){
        mp = new MediaPlayer();
        mp = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mp.start();
        // Moves on to the next question once the sound has finished
        mp.setOnCompletionListener(mediaPlayer -> {
            // Releasing frees this player; calling nextQuestion here is what moves the quiz on, so
            // the next question appears only when the sound ends.
            mediaPlayer.release();
            nextQuestion();
        });
    }

    /**
     * Works like playCorrectSound with the failure sound; both end by releasing the player and
     * calling nextQuestion.
     */
    public void playWrongSound(){
        mp = new MediaPlayer();
        mp = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mp.start();
        // Moves on to the next question once the sound has finished
        mp.setOnCompletionListener(mediaPlayer -> {
            mediaPlayer.release();
            nextQuestion();
        });
    }
}
