package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import e1.a_2;
import e1.c_2;
import e1.d_2;
import e1.e_2;
import e1.h;

import java.util.concurrent.TimeUnit;

import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.CorrectSoundListener3;
import database.HoursFormatter;
import database.MinutesFormatter;
import database.WrongSoundListener4;

/**
 * Quiz screen with ten multiple-choice questions under a five-minute countdown. The score is
 * passed to HasilTenses10Activity as a string extra.
 */
public class LatihanTenses10Activity extends BaseActivity {

    public h adManager;

    @Override
    public void onBackPressed(){
        // The shared back handling runs first, then this screen is closed so it is not left on the
        // back stack.
        BaseActivity.handleBackPressed();
        finish();
    }

    //MediaPlayer untuk menjalankan suara
    public MediaPlayer mediaPlayer = new MediaPlayer();
    //Variable untuk menampung nilai indeks dari array string
    public int questionIndex = 0;
    //Variable untuk menampung nilai perhitungan jumlah soal
    public int questionNumber = 0;
    //Variabel untuk menyimpan nilai logis jawaban
    public int answered = 0;
    //Variabel untuk menyimpan jumlah jawaban benar dan salah
    public int correctCount = 0;
    /**
     * correctCount + wrongCount equals the number of answered questions. A key outside A–D is the
     * exception: it marks the question answered but adds to neither count.
     */
    public int wrongCount = 0;
    //Variabel penanda waktu masih berjalan (1) atau sudah habis (0)
    public int timeActive = 1;
    
    public TextView questionView;
    public TextView timerView;
    public TextView scoreView;
    public TextView numberView;
    public Button optionAButton;
    public Button optionBButton;
    public Button optionCButton;
    public Button optionDButton;

    /**
     * questions, the four option arrays and answerKeys are read with the same index. They must
     * keep the same length and order, or a question shows the wrong options or key.
     */
    public String[] questions = {
            "\tWe …….. him tomorrow\t" ,
            "\tI …… English 2 next semester\t" ,
            "\tAt seven o’clock tomorrow, You …….. on the beach.\t" ,
            "\tAt three o’clock tomorrow. I ……. In my office.\t" ,
            "\tApakah kata kerja yang digunakan pada future continuous tense ?\t" ,
            "\t……… your concert next Friday?\t" ,
            "\tI …….. at the pub tomorrow morning\t" ,
            "\tTomorrow morning we ……\t" ,
            "\tHe …… to music\t" ,
            "\tI …….. a book tomorrow morning\t" };

    public String[] optionATexts = {
            "\tWill be meeting\t" ,
            "\tWill be taking\t" ,
            "\tWill be lying\t" ,
            "\tWill working\t" ,
            "\tV3\t" ,
            "\tWill be they attending\t" ,
            "\tWill be not drinking\t" ,
            "\tWill be work\t" ,
            "\tWill be listen\t" ,
            "\tWill reading be\t" };

    public String[] optionBTexts = {
            "\tWill be meet\t" ,
            "\tWill taking\t" ,
            "\tWill lying\t" ,
            "\tWill be working\t" ,
            "\tV-ing\t" ,
            "\tWill they be attending\t" ,
            "\tWill not be drinking\t" ,
            "\tWill be working\t" ,
            "\tWill be listening\t" ,
            "\tWill be reading\t" };

    public String[] optionCTexts = {
            "\tMeet\t" ,
            "\tWill\t" ,
            "\tWill\t" ,
            "\tWorking\t" ,
            "\tV2-Ing\t" ,
            "\twill\t" ,
            "\tdrinking \t" ,
            "\tWill\t" ,
            "\tare\t" ,
            "\treading \t" };

    public String[] optionDTexts = {
            "\tWill\t" ,
            "\tTalking\t" ,
            "\tLying \t" ,
            "\tWill\t" ,
            "\tV3-ing \t" ,
            "\tattending \t" ,
            "\twill \t" ,
            "\tWorking\t" ,
            "\tam\t" ,
            "\twill\t" };

    //Kunci Jawaban Berupa Huruf Alphabeth
    public String[] answerKeys = {
            "A", "A", "A", "B",
            "B", "B", "B", "B" , "B", "B"};

    /**
     * Set from answerKeys in loadQuestion. The click handlers compare it against the literals "A"
     * to "D".
     */
    public String correctAnswer;

    //Variable untuk menampung skor dari jawaban benar
    public int score = 0;

    //Variabel untuk menentukan poin dari tiap soal
    public int pointsPerQuestion = 1;

    //Fungsi Awal Aktivitas Java
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        // Both ad blocks derive a 32-byte AES key from the SHA-256 hash of the banner_id string
        // resource, so changing that resource changes the key. Each block has its own try, so a
        // failure in one does not stop the other or the quiz setup below.
        adManager = new h(this);
        try {
            String mykey = getString(R.string.banner_id); // inisialisasi kunci
            java.security.MessageDigest sha = java.security.MessageDigest.getInstance("SHA-256"); // inisialisasi SHA-256
            byte[] key = mykey.getBytes("UTF-8"); // inisialisasi key ke bytes

            sha.update(key, 0, key.length); // update raw binary data dari key dengan hash SHA-256
            byte[] MDkey = sha.digest(); // MDkey berisi hash SHA-256 dari kunci

            // SHA-256 always yields 32 bytes, which gives an AES-256 key.
            SecretKeySpec secretKey = new SecretKeySpec(MDkey, "AES"); // buat kunci AES

            // mulai lakukan dekripsi menggunakan AES
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKey);

            // lakukan dekripsi teks terenkripsi
            byte[] STRdectryption = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", 0));
            // The decrypted bytes are turned into a String with the platform default charset.
            adManager.d(new String(STRdectryption));

            // set Ad Request
            c_2 adRequest = new c_2.a_2().a();

            // load Ad Request
            adManager.b(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try{
            LinearLayout adcontainer = findViewById(R.id.adView);
            // The banner is built in code and added to the adView LinearLayout, so the layout only
            // needs to provide the container.
            e_2 adView = new e_2(this);

            adView.setAdSize(d_2.j);

            String mykey = getString(R.string.banner_id); // inisialisasi kunci
            java.security.MessageDigest sha = java.security.MessageDigest.getInstance("SHA-256"); // inisialisasi SHA-256
            byte[] key = mykey.getBytes("UTF-8"); // inisialisasi key ke bytes

            sha.update(key, 0, key.length); // update raw binary data dari key dengan hash SHA-256
            byte[] MDkey = sha.digest(); // MDkey berisi hash SHA-256 dari kunci

            SecretKeySpec secretKey = new SecretKeySpec(MDkey, "AES"); // buat kunci AES

            // mulai lakukan dekripsi menggunakan AES
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKey);

            // lakukan dekripsi teks terenkripsi
            byte[] STRdectryption = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", 0));
            // set AdView
            adView.setAdUnitId(new String(STRdectryption));

            c_2 adRequest = new c_2.a_2().a();

            adView.a(adRequest); // load Ad Request
            // MATCH_PARENT width with WRAP_CONTENT height lets the banner size its own height.
            adcontainer.addView(adView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )); // masukkan AdView ke dalam LinearLayout

        } catch(Exception e) {
            e.printStackTrace();
        }

        // Memasangkan variabel dengan kode java ke QuestionView yang di Layout
        questionView = findViewById(R.id.soal);
        // These views must be bound before loadQuestion runs below, because it writes to all of
        // them.
        timerView = findViewById(R.id.timer);
        optionAButton = findViewById(R.id.pilihanA);
        optionBButton = findViewById(R.id.pilihanB);
        optionCButton = findViewById(R.id.pilihanC);
        optionDButton = findViewById(R.id.pilihanD);

        scoreView = findViewById(R.id.poin);
        numberView = findViewById(R.id.nomor);

        // 300000 ms is 5 minutes with one tick per second. For example, 299000 ms remaining gives
        // 0 hours and shows as 00:04:59.
        CountDownTimer timer = new CountDownTimer(300000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerView.setText(String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),

                        HoursFormatter.remainder(TimeUnit.MILLISECONDS,millisUntilFinished,TimeUnit.HOURS,TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                        MinutesFormatter.remainder(TimeUnit.MILLISECONDS,millisUntilFinished,TimeUnit.MINUTES,TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // Expiry only sets a flag. The quiz ends the next time loadQuestion runs, not at
                // the moment time runs out.
                timeActive = 0;
            }
        }.start();


        // Shows question 1 (index 0) and sets correctAnswer before any click can read it.
        loadQuestion();

        // Fungsi Button

        // Fungsi Button Pilihan A
        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Jika Belum di Klik Maka Lanjut
                if (answered == 0) {
                    // Setting the flag first ignores further taps until loadQuestion resets it, so
                    // one question cannot be scored twice.
                    answered = 1;
                    // The index moves forward at answer time, so the next loadQuestion reads the
                    // following question.
                    ++questionIndex; // Pindah ke indeks soal berikutnya

                    switch (correctAnswer) {
                        // Jika Pilihan adalah A maka Benar
                        case "A":
                            correctCount++; // Jumlah Benar Ditambah 1
                            playCorrectSound();
                            // On a correct answer only the tapped button turns green. On a wrong
                            // answer the tapped button turns red and the right one green.
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar); // Memberi Warna Hijau di Button A
                            score += pointsPerQuestion; // Jumlah Score Ditambah poin per soal
                            break;
                        // Jika Pilihan Bukan A maka Salah
                        case "B":
                            wrongCount++; // Jumlah Salah Ditambah 1
                            playWrongSound(); // Memberi Response Dengan Memutar Audio
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah); // Memberi Warna Merah di Button A
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar); // Memberi Warna Hijau di Button B
                            break;
                        // Jika Pilihan Bukan A maka Salah
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        // Jika Pilihan Bukan A maka Salah
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Fungsi Button Pilihan B
        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as button A: one scored answer per question.
                if (answered == 0) {
                    answered = 1;
                    ++questionIndex;

                    switch (correctAnswer) {

                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            correctCount++;
                            playCorrectSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        //Fungsi Button Pilihan C
        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as button A: one scored answer per question.
                if (answered == 0) {
                    answered = 1;
                    ++questionIndex;

                    switch (correctAnswer) {

                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            correctCount++;
                            playCorrectSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        //Fungsi Button Pilihan D
        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as button A: one scored answer per question.
                if (answered == 0) {
                    answered = 1;
                    ++questionIndex;

                    switch (correctAnswer) {

                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            correctCount++;
                            playCorrectSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                    }
                }
            }
        });
        // Batas-Fungsi-Button
    }

    // Batas-Kode-Java

    //Fungsi Activity
    public void loadQuestion() {

        //Meng-inkremen variable questionNumber dengan nilai 1
        questionNumber++;
        // Reopens answering for the newly shown question.
        answered = 0;
        // questionNumber is 1-based while questionIndex is 0-based. After the first question
        // questionNumber runs one ahead of questionIndex, because loadQuestion increments the
        // number and the click handler increments the index.
        numberView.setText(String.valueOf("No. " + questionNumber));

        scoreView.setText(String.valueOf(score));

        // The time check comes before the question-count check, so expiry ends the quiz even
        // mid-set.
        if(timeActive == 1){
            // Jika belum Mencapai Akhir Maka lanjutkan Fungsi
            if (questionNumber < 11) {

                //Menjadikan String Array Questions jadi String dengan Method Dari Array String Ke String
                questionView.setText(Html.fromHtml(questions[questionIndex]));

                //Menjadikan String Array optionAText jadi String dengan Method Dari Array String Ke String
                optionAButton.setText(Html.fromHtml("A. " + optionATexts[questionIndex]));

                //Menjadikan String Array optionBText jadi String dengan Method Dari Array String Ke String
                optionBButton.setText(Html.fromHtml("B. " + optionBTexts[questionIndex]));

                //Menjadikan String Array optionCText jadi String dengan Method Dari Array String Ke String
                optionCButton.setText(Html.fromHtml("C. " + optionCTexts[questionIndex]));

                //Menjadikan String Array optionDText jadi String dengan Method Dari Array String Ke String
                optionDButton.setText(Html.fromHtml("D. " + optionDTexts[questionIndex]));

                //Membuat Array Keys yang kelompokan Mnjadi kunci jawaban dari Array questions Sebelumnya
                correctAnswer = answerKeys[questionIndex].trim();

                //Memberikan Warna ke Button dari kondisi Awal
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                // Resets the green and red marks left from the previous answer.
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                // All ten questions are done, so the score is final here.
                showResult();
            }
        } else {
            Toast.makeText(this,"Waktu Habis",Toast.LENGTH_LONG).show();
            // The result is shown with whatever score was reached when time ran out.
            showResult();
        }

        // Kondisi awal Button Dari Tidak Aktif di Kondisi jawaban sudah memilih
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    //Fungsi untuk menuju Activity Hasil
    public void showResult() {
        // When an ad is ready, the result screen opens only from the ad callback b(). Otherwise it
        // opens at once. Both paths send the same extra key, which must match the key the result
        // screen reads.
        if(adManager.a())
        {
            adManager.f();
            adManager.c(new a_2() {
                @Override
                public void b() {
                    // The explicit outer this is needed because a plain this here would be the
                    // callback object.
                    Intent intent = new Intent(LatihanTenses10Activity.this, HasilTenses10Activity.class);
                    intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                    startActivity(intent);
                    // finish keeps the quiz from being returned to with Back after the result.
                    finish();
                }

                @Override
                public void f() {

                }
            });
        } else {
            Intent intent = new Intent(this, HasilTenses10Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
    }

    //Fungsi Method Dari MediaPlayer
    public void playCorrectSound() {
        // A new player is created for every answer and replaces the reference to the previous one.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.benar);
        mediaPlayer.start();
        // The listener is set after start. The listener receives this activity.
        mediaPlayer.setOnCompletionListener(new CorrectSoundListener3(this));
    }

    //Fungsi Method Dari MediaPlayer
    public void playWrongSound() {
        // Same pattern as playCorrectSound, using the failed sound and its own listener.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new WrongSoundListener4(this));
    }
}
