/*
 * Shows the result of a 50-question test for Level 7. The count of correct answers comes from the
 * launching Intent, becomes a score of twice that count, and is shown in the result views. When
 * the score is above 69, level key "107" is marked passed through DatabaseHelper. Two ad objects
 * are configured in onCreate from IDs decrypted at runtime, each inside its own try block, so
 * their failures only print a stack trace. Back and the close button both exit through exitWithAd,
 * and retry opens Exercise23Activity.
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

public class HasilExercise27Activity extends h {

    public TextView scoreText, levelText, totalQuestionsText,correctText,wrongText,messageText;
    public TextView statusText;// Untuk tampilkan Lulus/Gagal
    /**
     * Set to correctCount × 2, which maps 0..50 correct answers onto 0..100 points.
     */
    public int score;
    public Button retryButton, closeButton;
    /**
     * wrongCount is computed later as 50 - correctCount without a range check. For example, 53
     * correct would display -3 wrong.
     */
    public int wrongCount, correctCount;
    public ImageView resultImage;
    /**
     * Created first in onCreate and outside the try block, so it exists for exitWithAd even if
     * decrypting its ID fails.
     */
    public e1.h interstitialAd;


    @Override
    public void onBackPressed() {
        // The superclass onBackPressed is not invoked, so pressing Back ends the screen only via
        // finish() in exitWithAd.
        h.b();
        exitWithAd();
    }


    /**
     * When interstitialAd.a() is true, it calls f() and defers finish() to the callback's b().
     * When a() is false, the activity finishes immediately.
     */
    public void exitWithAd() {
        if (interstitialAd.a()) {
            interstitialAd.f();
            // f() does nothing, and b() alone calls finish(), so the screen remains until the
            // callback reaches b().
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
            // The banner_id resource is hashed into the AES key. The second decryption below uses
            // the same resource, so both depend on its exact text.
            String key = getString(R.string.banner_id);

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The SHA-256 output is always 32 bytes, giving a 256-bit AES key for any resource
            // length.
            byte[] keyBytes = digest.digest(key.getBytes("UTF-8"));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            // This Base64-decodes and then decrypts. A bad key or bad text throws here, so d() and
            // b() are skipped and the catch only prints the error.
            byte[] decryptedBytes = cipher.doFinal(Base64.decode(encryptedAppId, Base64.DEFAULT));
            String decryptedAppId = new String(decryptedBytes);

            interstitialAd.d(decryptedAppId); // Set App ID iklan
            c_2 adRequest = new c_2.a_2()
                    .a();
            interstitialAd.b(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent i=getIntent();

        // key_message must be a decimal integer string. parseInt throws NumberFormatException for
        // null or non-digit text, and no handler covers this part of onCreate.
        String pesan=i.getStringExtra("key_message");
        Log.e("Pesan",pesan);

        correctCount = Integer.parseInt(pesan);
        // Example: 40 correct gives a score of 80, and 30 correct gives 60.
        score=(correctCount * 2);

        // Inisialisasi adView
        try {
            // This cast requires R.id.adView to be a LinearLayout. A ClassCastException here is
            // swallowed by the catch, so the results still appear without a banner.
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
            // The banner request starts before the view is placed in its container.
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
        // "Level 7", "50" and the database key "107" are hard-coded for this class.
        levelText.setText("Level 7");
        totalQuestionsText.setText("50");
        correctText.setText(String.valueOf(correctCount));
        wrongText.setText(String.valueOf(wrongCount));

        // Passing needs score > 69, which means 35 or more correct, because 35 × 2 = 70. A failing
        // score skips the database entirely, so it never clears an earlier pass.
        if (score > 69) {
            // Simpan status lulus untuk level saat ini
            DatabaseHelper dbHelper = new DatabaseHelper(this);
            // The helper is created, used for one write and closed within this branch. An
            // exception from it is not caught, unlike the ad blocks.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            dbHelper.markLevelPassed("107", db); // Simpan level sebagai lulus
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
                // Retry launches a new Exercise23Activity and then finishes this screen, so Back
                // from that test skips this result.
                intent = new Intent(HasilExercise27Activity.this, Exercise23Activity.class);
                startActivity(intent);
                finish(); // Tutup activity saat ini
            }
        });


        // Close shares exitWithAd with Back, so both paths either wait for the callback or finish
        // at once.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitWithAd(); // Tampilkan iklan saat tombol close ditekan
            }


        });

    }
}
