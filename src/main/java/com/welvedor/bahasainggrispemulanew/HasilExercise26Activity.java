/*
 * Shows the result of a 50-question test for Level 6. It reads the number of correct answers from
 * the launching Intent, doubles it into a score, fills the result views and, when the score is
 * above 69, records level key "106" as passed through DatabaseHelper. onCreate also sets up two ad
 * objects from IDs that are decrypted at runtime. Each setup sits in its own try block, so a
 * failure there is only printed and the results still appear. Back and the close button both leave
 * through exitWithAd, and the retry button starts Exercise22Activity.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import e.h;

import e1.a_2;
import e1.c_2;
import e1.d_2;
import e1.e_2;

import database.DatabaseHelper;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class HasilExercise26Activity extends h {

    public TextView scoreText, levelText, totalQuestionsText,correctText,wrongText,messageText;
    public TextView statusText;// Untuk tampilkan Lulus/Gagal
    /**
     * Always correctCount times 2, so with 50 questions each correct answer is worth 2 points and
     * 50 correct gives 100.
     */
    public int score;
    public Button retryButton, closeButton;
    /**
     * wrongCount is derived later as 50 minus correctCount, and nothing bounds correctCount to
     * 0..50. For example, a count of 52 would show -2 wrong.
     */
    public int wrongCount, correctCount;
    public ImageView resultImage;
    /**
     * Assigned at the start of onCreate, outside any try block, so exitWithAd finds it non-null
     * even when the decryption below throws.
     */
    public e1.h interstitialAd;


    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so Back closes the screen only through a finish()
        // inside exitWithAd.
        h.b();
        exitWithAd();
    }


    /**
     * Shared exit path for Back and the close button. When interstitialAd.a() returns true, it
     * calls f() and registers a callback that finishes the activity from b(). Otherwise it
     * finishes at once.
     */
    public void exitWithAd() {
        if (interstitialAd.a()) {
            interstitialAd.f();
            // Only b() ends the screen, and f() is empty, so until b() is reached the activity
            // stays open.
            interstitialAd.c(new a_2() {
                @Override
                public void f() {
                }

                @Override
                public void b() {
                    finish(); // Tutup activity setelah iklan ditutup
                }
            });
        } else {
            finish(); // Tutup langsung jika iklan belum dimuat
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_ujian);

        // Inisialisasi iklan interstitial
        interstitialAd = new e1.h(this);
        try {
            String encryptedAppId = "WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2"; // Ganti dengan ID iklan terenkripsi
            // The banner_id string resource serves here as key material only. Both decryptions in
            // onCreate derive their key from it, so changing the resource makes both ciphertexts
            // fail to decrypt.
            String key = getString(R.string.banner_id);

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // SHA-256 always yields 32 bytes, so the AES key is 256 bits whatever the length of
            // the resource string.
            byte[] keyBytes = digest.digest(key.getBytes("UTF-8"));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            // The text is Base64-decoded first and then decrypted. A wrong key or malformed text
            // throws here, skips d() and b(), and lands in the catch, which leaves the object
            // built but without a request.
            byte[] decryptedBytes = cipher.doFinal(Base64.decode(encryptedAppId, Base64.DEFAULT));
            String decryptedAppId = new String(decryptedBytes);

            interstitialAd.d(decryptedAppId); // Set App ID iklan
            c_2 adRequest = new c_2.a_2()
                    .a();
            interstitialAd.b(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The key_message extra must hold the count of correct answers as a decimal string.
        // Integer.parseInt throws NumberFormatException on null or non-numeric text, and onCreate
        // does not catch it outside the ad blocks.
        Intent i=getIntent();

        String pesan=i.getStringExtra("key_message");
        Log.e("Pesan",pesan);

        correctCount = Integer.parseInt(pesan);
        // Example: 35 correct gives a score of 70, and 34 correct gives 68.
        score=(correctCount * 2);

        // Inisialisasi adView
        try {
            // The R.id.adView container must be a LinearLayout. Any other type throws
            // ClassCastException, which the catch below absorbs, so only the banner is lost.
            LinearLayout layoutIklan = (LinearLayout) findViewById(R.id.adView);
            e_2 adView = new e_2(this);
            adView.setAdSize(d_2.j);

            String encryptedAdId = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";
            String secretKey = getString(R.string.banner_id);


            // Dekripsi ID iklan
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = digest.digest(secretKey.getBytes("UTF-8"));
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decodedBytes = cipher.doFinal(Base64.decode(encryptedAdId, Base64.DEFAULT));
            String bannerId = new String(decodedBytes); // ID iklan asli

            // Set ID iklan ke AdView
            adView.setAdUnitId(bannerId);
            c_2 adRequest = new c_2.a_2().a();
            // The load request is issued before the view is attached to the container.
            adView.a(adRequest);
            layoutIklan.addView(adView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, // Lebar iklan
                    LinearLayout.LayoutParams.WRAP_CONTENT // Tinggi iklan
            ));
        } catch (Exception e) {
            e.printStackTrace();
        }

        retryButton = findViewById(R.id.ulangi);
        closeButton = findViewById(R.id.close);
        resultImage = findViewById(R.id.foto); // Inisialisasi ImageView

        messageText=findViewById(R.id.pesan);
        levelText= findViewById(R.id.level);
        scoreText = findViewById(R.id.nilai);
        totalQuestionsText = findViewById(R.id.jmlsoal);
        correctText = findViewById(R.id.benar);
        wrongText = findViewById(R.id.salah);
        statusText = findViewById(R.id.keterangan);



        // Hitung jawaban salah
        wrongCount = 50 - correctCount;

        // Tampilkan hasil
        scoreText.setText(String.valueOf(score));
        // The label "Level 6", the total "50" and the key "106" below are literals that belong to
        // this class alone.
        levelText.setText("Level 6");
        totalQuestionsText.setText("50");
        correctText.setText(String.valueOf(correctCount));
        wrongText.setText(String.valueOf(wrongCount));

        // Pass threshold: score > 69 means at least 35 correct, since 35 × 2 = 70. The fail branch
        // writes nothing to the database, so a pass stored earlier is left as it is.
        if (score > 69) {
            // Simpan status lulus untuk level saat ini
            DatabaseHelper dbHelper = new DatabaseHelper(this);
            // A fresh helper and writable handle are opened for this single write and closed right
            // after. Unlike the ad setup, an exception here is not caught.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            dbHelper.markLevelPassed("106", db); // Simpan level sebagai lulus
            dbHelper.close();

            resultImage.setImageResource(R.drawable.happy);
            statusText.setText("Lulus");
            statusText.setTextColor(Color.parseColor("#009900"));
            messageText.setText("Wow! Kamu lulus");
            messageText.setTextColor(Color.parseColor("#009900"));
        } else {
            resultImage.setImageResource(R.drawable.sad);
            statusText.setText("Gagal");
            statusText.setTextColor(Color.parseColor("#ff0000"));
            messageText.setText("Kamu gagal");
            messageText.setTextColor(Color.parseColor("#ff0000"));
        }

        // Navigasi ke layar ujian
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Retry starts a new Exercise22Activity. finish() then removes this result screen
                // from the back stack, so Back from the test does not return here.
                intent = new Intent(HasilExercise26Activity.this, Exercise22Activity.class);
                startActivity(intent);
                finish(); // Tutup activity saat ini
            }
        });


        // Close goes through the same exitWithAd path as Back, so both behave alike whatever a()
        // returns.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitWithAd(); // Tampilkan iklan saat tombol close ditekan
            }


        });

    }
}
