/*
 * Shows the result of a 50-question test for Level 8. It takes the correct-answer count from the
 * Intent extra key_message, doubles it into the score, shows the figures and, above 69 points,
 * records key "108" as passed through DatabaseHelper. onCreate also builds two ad objects whose
 * IDs are decrypted from Base64 text with an AES key hashed from a string resource. Any exception
 * in that setup is only printed. Back and the close button leave through exitWithAd, and the retry
 * button opens Exercise24Activity.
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

public class HasilExercise28Activity extends h {

    public TextView scoreText, levelText, totalQuestionsText,correctText,wrongText,messageText;
    public TextView statusText;// Untuk tampilkan Lulus/Gagal
    /**
     * Always twice correctCount, so each of the 50 questions counts 2 points toward a maximum of
     * 100.
     */
    public int score;
    public Button retryButton, closeButton;
    /**
     * wrongCount is 50 minus correctCount, computed after the views are found. A correctCount
     * above 50 would therefore show as a negative number.
     */
    public int wrongCount, correctCount;
    public ImageView resultImage;

    /**
     * Built at the top of onCreate before any try block, so exitWithAd never sees it null even
     * when ID decryption fails.
     */
    public e1.h interstitialAd;


    @Override
    public void onBackPressed() {
        // Back does not reach super.onBackPressed(), so the screen closes only through finish()
        // inside exitWithAd.
        h.b();
        exitWithAd();
    }


    /**
     * The a() result decides the exit path. If it is true, f() is called and finishing waits for
     * the callback's b(). If it is false, finish() runs right away.
     */
    public void exitWithAd() {
        if (interstitialAd.a()) {
            interstitialAd.f();
            // The empty f() leaves the screen open, and only b() triggers finish().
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
            // Only the text of banner_id matters here, because it is hashed into the key. Both
            // decryptions share it, so editing the resource affects both.
            String key = getString(R.string.banner_id);

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // A SHA-256 digest is always 32 bytes long, so the result is an AES-256 key regardless
            // of the input length.
            byte[] keyBytes = digest.digest(key.getBytes("UTF-8"));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            // Base64 decoding comes before decryption. If either step throws, d() and b() never
            // run and control jumps to the catch below.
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

        // The extra must be the correct count as a decimal string. Null or non-numeric text makes
        // parseInt throw NumberFormatException, which nothing here handles.
        String pesan=i.getStringExtra("key_message");
        Log.e("Pesan",pesan);

        correctCount = Integer.parseInt(pesan);
        // Example: 35 correct gives 70, which passes, and 20 correct gives 40, which fails.
        score=(correctCount * 2);

        // Inisialisasi adView
        try {
            // R.id.adView must be a LinearLayout for this cast. Otherwise a ClassCastException is
            // caught below and only the banner is missing.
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
            // The request is sent before addView attaches the banner.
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
        // "Level 8", the total "50" and key "108" are fixed literals in this class.
        levelText.setText("Level 8");
        totalQuestionsText.setText("50");
        correctText.setText(String.valueOf(correctCount));
        wrongText.setText(String.valueOf(wrongCount));

        // The pass rule is score > 69, so 35 correct is the minimum, since 35 × 2 = 70, and 34
        // correct gives 68. The fail branch writes nothing, so an earlier pass stays recorded.
        if (score > 69) {
            // Simpan status lulus untuk level saat ini
            DatabaseHelper dbHelper = new DatabaseHelper(this);
            // The helper and writable handle exist only for this one call and are closed right
            // after. Errors from it are not caught.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            dbHelper.markLevelPassed("108", db); // Simpan level sebagai lulus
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
                // Retry opens a new Exercise24Activity and finishes this one, so this result
                // screen is dropped from the back stack.
                intent = new Intent(HasilExercise28Activity.this, Exercise24Activity.class);
                startActivity(intent);
                finish(); // Tutup activity saat ini
            }
        });


        // Close reuses exitWithAd, so its behaviour matches Back for either result of a().
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitWithAd(); // Tampilkan iklan saat tombol close ditekan
            }


        });

    }
}
