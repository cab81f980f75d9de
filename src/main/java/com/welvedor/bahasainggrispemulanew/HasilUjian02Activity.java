/*
 * Shows the result of a second 50-question exam, where each correct answer passed in as a string
 * extra is worth 2 points. onCreate shows the counts and a pass or fail image with a message in
 * the shared result layout. It also reads the stored score for test id "052" and formats the new
 * score as three digits. A runnable posted 700 ms later calls saveScore only when the new score
 * exceeds the stored one. Ad unit ids are decrypted at runtime, and finishWithAd waits for a
 * loaded interstitial to close before finishing.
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

import base.BaseActivity;

import ads.AdEventListener;
import ads.AdManager;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.CursorIntReader;
import database.ScoreDatabase;

public class HasilUjian02Activity extends BaseActivity {


    public TextView pesan;
    public TextView nilai;
    public TextView jmlSoal;
    public TextView jmlBenar;
    public TextView jmlSalah;
    public int score;
    public int benar;
    public int salah;
    public Button ulangi;
    public Button kembali;
    public ImageView foto;

    public AdManager interstitialAd;

    public Cursor cursor;
    public ScoreDatabase db;
    /**
     * Both the read in onCreate and the write in saveScore use this id, so the stored best score
     * stays on one row.
     */
    public String testId = "052";
    /**
     * Takes this attempt's score; the delayed runnable compares it with savedScore, and it is the
     * value formatted into formattedScore.
     */
    public int maxScore = 0;
    /**
     * Is 0 when the query returns no row, so any positive score gets saved.
     */
    public int savedScore;
    public String formattedScore;
    public Context context;

    @Override
    public void onBackPressed(){
        // super.onBackPressed is never called, so finishWithAd alone determines when back closes
        // the screen.
        BaseActivity.handleBack();
        finishWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hasil_ujian_dan_tenses);

        context = this;

        //INTERSTITIAL AD
        interstitialAd = new AdManager(this);
        try {
            // These Base64 bytes are AES-decrypted with the SHA-256 digest (32 bytes) of the
            // banner_id string resource to give the unit id. Any exception is caught and printed,
            // and the interstitial is then left without an id or a load.
            byte[] encodedBytes = "WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2".getBytes();
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] key = getString(R.string.banner_id).getBytes("UTF-8");
            digest.update(key, 0, key.length);
            key = digest.digest();
            SecretKeySpec sks = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            byte[] decrypted = cipher.doFinal(Base64.decode(encodedBytes, Base64.DEFAULT));
            interstitialAd.setAdUnitId(new String(decrypted));

            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            interstitialAd.loadAd(adRequest);

        } catch (final Exception e){
            e.printStackTrace();
        }

        //MESSAGE BUNDLE DARI STEP QUIZ SEBELUMNYA
        String msgBought = getIntent().getStringExtra("panduanbahasainggris.key_message");
        Log.e("Pesan", msgBought);
        //KONVERSI DATA STRING DARI QUIZ KE INT LAGI
        benar = Integer.parseInt(msgBought);
        // A non-numeric extra makes parseInt throw. Two points per correct answer: 40 correct
        // gives 80.
        score = 2 * benar;
        maxScore = score;

        try {
            //FIND AD VIEW AND CREATE A REQUEST FROM IT
            LinearLayout ll = (LinearLayout)findViewById(R.id.adView);
            AdView officialView = new AdView(this);
            officialView.setAdSize(AdSize.BANNER);
            // This repeats the interstitial's key derivation on a different ciphertext. If
            // anything throws, addView is skipped and no banner appears.
            byte[] encodedBytes1 = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp".getBytes();
            MessageDigest digest1 = MessageDigest.getInstance("SHA-256");
            byte[] key1 = getString(R.string.banner_id).getBytes("UTF-8");
            digest1.update(key1, 0, key1.length);
            key1 = digest1.digest();
            SecretKeySpec sks1 = new SecretKeySpec(key1, "AES");
            Cipher cipher1 = Cipher.getInstance("AES");
            cipher1.init(Cipher.DECRYPT_MODE, sks1);
            byte[] decrypted1 = cipher1.doFinal(Base64.decode(encodedBytes1, Base64.DEFAULT));
            officialView.setAdUnitId(new String(decrypted1));
            officialView.loadAd(new AdRequest.AdRequestBuilder().build());
            ll.addView(officialView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception ex){
            ex.printStackTrace();
        }

        //FIND ID
        ulangi = (Button)findViewById(R.id.ulangi);
        kembali = (Button)findViewById(R.id.close);
        foto = (ImageView) findViewById(R.id.foto);
        pesan = (TextView) findViewById(R.id.pesan);
        nilai = (TextView)findViewById(R.id.nilai);
        jmlSoal = (TextView)findViewById(R.id.jmlsoal);
        jmlBenar = (TextView)findViewById(R.id.benar);
        jmlSalah = (TextView)findViewById(R.id.salah);

        // The wrong count assumes exactly 50 questions, matching the fixed "50" label; 40 correct
        // gives 10 wrong.
        salah = 50 - benar;
        nilai.setText(String.valueOf(score));
        jmlSoal.setText("50");
        jmlBenar.setText(String.valueOf(benar));
        jmlSalah.setText(String.valueOf(salah));

        // A score of 70 or more passes: 35 correct (70) shows the happy image and green text,
        // while 34 correct (68) shows the sad image and red text.
        if (score > 69){
            foto.setImageResource(R.drawable.happy);
            pesan.setText("Wow! Kamu lulus");
            pesan.setTextColor(Color.parseColor("#009900"));
        } else {
            foto.setImageResource(R.drawable.sad);
            pesan.setText("Kamu gagal");
            pesan.setTextColor(Color.parseColor("#ff0000"));
        }

        ulangi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry starts the exam screen again and finishes this one, with no interstitial.
                Intent intent = new Intent(HasilUjian02Activity.this, LatihanUjian02Activity.class);
                startActivity(intent);
                finish();
            }
        });


        kembali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithAd();
            }
        });

        //SAVE SCORE
        db = new ScoreDatabase(getApplicationContext());
        // This read uses an application-context helper; saveScore later swaps db for a new helper.
        SQLiteDatabase sdb = db.getReadableDatabase();
        cursor = db.getScore(sdb, testId);
        if (cursor.moveToFirst()) {

            // The first row's column 1 supplies the stored score. If there is no row, savedScore
            // stays at its default.
            savedScore = CursorIntReader.readInt(cursor, 1, 0);

        }

        // The score is padded to three digits: 6 gives "006", 80 gives "080" and 100 stays "100".
        if (maxScore < 10)
            formattedScore = "00"+maxScore;
        else if(maxScore >= 100)
            formattedScore = String.valueOf(maxScore);
        else
            formattedScore = "0"+maxScore;

        // onCreate is already on the UI thread, so this runs immediately; the Handler on the main
        // looper delays the save by 700 ms.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // The row is updated only for a strictly better score; a stored 80
                        // followed by a new 80 leaves it unchanged.
                        if (savedScore < maxScore) {
                            saveScore(formattedScore);
                        }
                    }
                }, (long)700);
            }
        });

    }

    //SAVE EXISTING SCORE
    private void saveScore(String score) {
        // Opens a writable database, passes testId as both id arguments plus the padded score,
        // then closes this helper.
        db = new ScoreDatabase(context);
        SQLiteDatabase sdb = db.getWritableDatabase();
        db.updateScore(testId, testId, score, sdb);
        db.close();
    }

    //INTERSTITIAL AD CONFIGURATION
    public void finishWithAd(){
        // A loaded interstitial is shown and finishing waits for onAdClosed, with the listener
        // attached after show(). Otherwise the screen finishes at once.
        if (interstitialAd.isLoaded()){
            interstitialAd.show();
            interstitialAd.setAdListener(new AdEventListener() {
                @Override
                public void onAdClosed() {

                    HasilUjian02Activity.this.finish();
                }


                @Override
                public void onAdOpened() {

                }
            });

        } else {
            finish();
        }
    }


}
