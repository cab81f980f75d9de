/*
 * Shows the result of a 10-question tense exercise for tense id "037". onCreate parses the
 * correct-answer count from the intent, scores it at ten points per answer, fills the result
 * views, and shows a pass message at 70 or more. Two ads are set up with unit ids decrypted by AES
 * using a key hashed from a string resource. The stored best score is read first, and a save
 * posted 700 ms later writes the three-digit padded score only if it is higher. Close and back
 * both leave through exitWithAd.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.CursorIntReader;
import database.ScoreDatabase;

public class HasilTenses03Activity extends h {

    public TextView messageText, scoreText, questionCountText, correctText, wrongText;
    public Button retryButton, closeButton;
    public ImageView photoImage;
    public int score;
    public int wrongCount;
    public int correctCount;
    /**
     * Stays 0 when no row exists for tenseId, so any positive score is then saved.
     */
    public int bestScore;
    /**
     * Gets score added once, so it equals score.
     */
    public int totalScore = 0;
    public String paddedScore;
    /**
     * Row key for this exercise's score.
     */
    public String tenseId = "037";
    public Cursor cursor;
    public ScoreDatabase dbHelper;
    /**
     * Context for the ScoreDatabase opened in the delayed save.
     */
    public Context context = this;

    public e1.h interstitialAd;

    @Override
    public void onBackPressed() {
        // No superclass call is made, so closing relies on exitWithAd.
        h.b();
        exitWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_ujian_dan_tenses);

        interstitialAd = new e1.h(this);

        try {

            // The ad unit id is decrypted with an AES key derived from the banner id resource
            String base64AdId = getString(R.string.banner_id);

            // The key is the 32-byte SHA-256 digest of banner_id's UTF-8 bytes, so AES uses a
            // 256-bit key; a different resource string would break decryption.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = sha.digest(base64AdId.getBytes("UTF-8"));

            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decrypted = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT));

            interstitialAd.d(new String(decrypted));


            c_2 adRequest = new c_2.a_2()

                    .a();

            interstitialAd.b(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = getIntent();
        String pesan = intent.getStringExtra("panduanbahasainggris.key_message");

        Log.e("Pesan", pesan);

        // A non-numeric or missing extra throws from parseInt, and that exception is not caught.
        correctCount = Integer.parseInt(pesan);
        // Ten points per answer over 10 questions gives 0 to 100; for example, 7 correct gives 70.
        score = correctCount * 10;
        totalScore = totalScore + score;


        try {
            // The same key derivation decrypts a second id; the view is added full-width into the
            // adView layout, and a failure leaves that layout empty.
            LinearLayout linearlayout = (LinearLayout) findViewById(R.id.adView);

            e_2 adView = new e_2(this);
            adView.setAdSize(d_2.j);
            String base64AdId = getString(R.string.banner_id);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = sha.digest(base64AdId.getBytes("UTF-8"));

            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decrypted = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT));


            adView.setAdUnitId(new String(decrypted));

            c_2 adRequest = new c_2.a_2().a();

            adView.a(adRequest);

            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearlayout.addView(adView, adParams);
        } catch (Exception e) {
            e.printStackTrace();
        }


        retryButton = (Button) findViewById(R.id.ulangi);
        closeButton = (Button) findViewById(R.id.close);
        photoImage = (ImageView) findViewById(R.id.foto);
        messageText = (TextView) findViewById(R.id.pesan);
        scoreText = (TextView) findViewById(R.id.nilai);
        questionCountText = (TextView) findViewById(R.id.jmlsoal);
        correctText = (TextView) findViewById(R.id.benar);
        wrongText = (TextView) findViewById(R.id.salah);

        // 7 correct gives 3 wrong; the count is assumed to be at most 10.
        wrongCount = 10 - correctCount;

        scoreText.setText(String.valueOf(score));
        questionCountText.setText("10");
        correctText.setText(String.valueOf(correctCount));
        wrongText.setText(String.valueOf(wrongCount));

        // 7 correct gives 70 and passes in green, while 6 correct gives 60 and fails in red.
        if (score > 69) {
            photoImage.setImageResource(R.drawable.happy);
            messageText.setText("Wow! Kamu lulus");
            messageText.setTextColor(Color.parseColor("#009900"));
        } else {
            photoImage.setImageResource(R.drawable.sad);
            messageText.setText("Kamu gagal");
            messageText.setTextColor(Color.parseColor("#ff0000"));
        }

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HasilTenses03Activity.this, LatihanTenses03Activity.class);
                startActivity(intent);
                // Finishing keeps this result off the back stack once the exercise restarts.
                finish();

            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitWithAd();
            }
        });

        dbHelper = new ScoreDatabase(getApplicationContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        cursor = dbHelper.queryTense(db, tenseId);

        if (cursor.moveToFirst()) {
            // Reads column index 1 of the first row only.
            bestScore = CursorIntReader.readInt(cursor, 1, 0);
        }

        // Scores are stored as three-digit strings
        if (totalScore < 10)
            paddedScore = "00" + String.valueOf(totalScore);
        else if (totalScore < 100)
            paddedScore = "0" + String.valueOf(totalScore);
        else paddedScore = String.valueOf(totalScore);


        // Save the score after a short delay when it beats the stored best
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Called from onCreate, so this runs on the main thread at once; the Handler posts
                // the check 700 ms later.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // The comparison is strict, so an equal score is not saved, and with no
                        // stored row a score of 0 is not saved.
                        if (bestScore < totalScore) {

                            // paddedScore was built before posting: 0 becomes "000", 70 becomes
                            // "070" and 100 stays "100". tenseId goes in as both the first and
                            // third argument.
                            String idTenses = tenseId;
                            String pescor = paddedScore;
                            String idTenes = tenseId;
                            // A fresh helper replaces the dbHelper field and is closed after the
                            // write.
                            dbHelper = new ScoreDatabase(context);
                            SQLiteDatabase db2 = dbHelper.getWritableDatabase();
                            dbHelper.saveScore(idTenses, pescor, idTenes, db2);
                            dbHelper.close();
                        }
                    }
                }, 700);
            }
        });

    }

    /**
     * When interstitialAd.a() returns true, this calls f() and lets the callback's b() call
     * finish(); otherwise it finishes immediately.
     */
    public void exitWithAd() {
        if (interstitialAd.a()) {
            interstitialAd.f();
            interstitialAd.c(new a_2() {
                @Override
                public void b() {
                    finish();
                }

                @Override
                public void f() {

                }
            });
        } else {
            finish();
        }
    }
}
