/*
 * Result screen for level code "054": it decrypts ad unit ids for an interstitial and a banner,
 * and scores the correct answers passed in the Intent at 2 points each out of 50 questions. It
 * shows that score with a pass or fail message and saves it after a 700 ms delay when it beats the
 * stored one. Retry reopens LatihanUjian04Activity. Close and Back go through finishWithAd.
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

public class HasilUjian04Activity extends h {
    
    public Button ulangi, close;
    public ImageView foto;
    public TextView pesan, nilai, jmlsoal, benar, salah;

    public int score, jmlBenar, jmlSalah;

    // inisialisasi database
    public ScoreDatabase dbHelper;
    public Cursor cursor;
    public Context context = this;

    public e1.h interstitialAd;
    public String levelCode = "054";
    public int recentScore = 0;
    /**
     * Previous score read from ScoreDatabase; it remains 0 if no row exists for levelCode.
     */
    public int dbScore;
    public String insertScore;

    /**
     * Back does not reach the default handling; after h.b() the screen closes only via
     * finishWithAd's finish() paths.
     */
    @Override
    public void onBackPressed() {
        h.b();
        finishWithAd();
    }

    /**
     * If interstitialAd.a() is true, f() is called and finishing waits for the registered
     * callback's b(), whose sibling f() is empty; if it is false the activity finishes right away.
     */
    public void finishWithAd(){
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_ujian_dan_tenses);

        /*
        Interstitial ad initialization
         */
        interstitialAd = new e1.h(this);
        // Created outside the try so the object exists for finishWithAd even when decryption or
        // the request fails.
        try {
            // The ad unit id is stored encrypted; the key is the SHA-256 digest of banner_id
            MessageDigest sf = MessageDigest.getInstance("SHA-256");
            byte[] source = context.getString(R.string.banner_id).getBytes("UTF-8");
            sf.update(source, 0, source.length);
            byte[] keyBytes = sf.digest();

            // SHA-256 yields 32 bytes, so this is an AES-256 key; the mode and padding come from
            // the provider's default for "AES", and a mismatch makes doFinal throw.
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] results = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT));

            String add = new String(results);
            interstitialAd.d(add);

            c_2 adRequest = new c_2.a_2()
                    .a();

            interstitialAd.b(adRequest);

        } catch (Exception e) {
            // Failures are printed and ignored, so the results still appear.
            e.printStackTrace();
        }

        // Expected to hold the correct-answer count as digits; parseInt throws on null or any
        // non-numeric text.
        String isi = getIntent().getStringExtra("panduanbahasainggris.key_message");
        Log.e("Pesan",isi);
        
        int tempScores = Integer.parseInt(isi);
        jmlBenar    = tempScores;
        // Two points per correct answer: 43 correct gives 86.
        score = jmlBenar * 2;
        recentScore = score;


        /*
        Banner ad initialization
         */
        try {
            LinearLayout bannerAdView = findViewById(R.id.adView);
            e_2 adView = new e_2(this);
            adView.setAdSize(d_2.j);

            MessageDigest sf = MessageDigest.getInstance("SHA-256");
            byte[] source = context.getString(R.string.banner_id).getBytes("UTF-8");
            sf.update(source, 0, source.length);
            byte[] keyBytes = sf.digest();

            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] results = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT));

            String add = new String(results);
            adView.setAdUnitId(add);
            c_2 adRequest = new c_2.a_2()
                    .a();

            adView.a(adRequest);
            LinearLayout.LayoutParams advParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT );
            bannerAdView.addView(adView, advParams);

        } catch (Exception e) {
            e.printStackTrace();
        }

        ulangi    = findViewById(R.id.ulangi);
        close   = findViewById(R.id.close);
        foto = findViewById(R.id.foto);
        pesan   = findViewById(R.id.pesan);
        nilai   = findViewById(R.id.nilai);
        jmlsoal = findViewById(R.id.jmlsoal);
        benar   = findViewById(R.id.benar);
        salah   = findViewById(R.id.salah);

        // Based on a fixed total of 50, so 43 correct means 7 wrong.
        jmlSalah    = 50 - jmlBenar;

        // Set value
        nilai.setText(String.valueOf(score));
        jmlsoal.setText("50");
        benar.setText(String.valueOf(jmlBenar));
        salah.setText(String.valueOf(jmlSalah));


        // Scores of 70 and up pass, which means at least 35 of 50 correct.
        if (score > 69) {
            foto.setImageResource(R.drawable.happy);
            pesan.setText("Wow! Kamu lulus");
            pesan.setTextColor(Color.parseColor("#009900"));
        } else {
            foto.setImageResource(R.drawable.sad);
            pesan.setText("Kamu gagal");
            pesan.setTextColor(Color.parseColor("#ff0000"));
        }

        // Retry skips finishWithAd: it starts LatihanUjian04Activity and finishes this screen
        // directly.
        ulangi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(HasilUjian04Activity.this, LatihanUjian04Activity.class);
                startActivity(i);
                finish();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAd();
            }
        });

        /*
        Insert the score on database
        Firstly, call the ScoreDatabase
        */
        dbHelper = new ScoreDatabase(getApplicationContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        cursor = dbHelper.queryScore(db, levelCode);

        if (cursor.moveToFirst()) {
            dbScore = CursorIntReader.readInt(cursor, 1, 0);
        }

        // Makes a three-digit string: 6 gives "006", 86 gives "086", 100 gives "100".
        if(recentScore < 10) {
            insertScore = "00" + recentScore;
        } else if (recentScore >= 100) {
            insertScore = String.valueOf(recentScore);
        } else {
            insertScore = "0" + recentScore;
        }

        //SAVE THE SCORE
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // runOnUiThread runs this at once because onCreate is already on the main thread;
                // the Handler belongs to the main looper and fires 700 ms later.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A score equal to or below dbScore writes nothing. Otherwise a fresh
                        // helper with the activity context inserts levelCode twice with
                        // insertScore and is then closed.
                        if (dbScore < recentScore) {
                            dbHelper = new ScoreDatabase(context);
                            SQLiteDatabase db = dbHelper.getWritableDatabase();
                            dbHelper.insertScore(levelCode, levelCode, insertScore, db);
                            dbHelper.close();
                        }
                    }
                }, 700); 
            }
        });
        //END SAVE
    }
}
