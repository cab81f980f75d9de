/*
 * Result screen for level code "055". It decrypts two ad unit ids, one for an interstitial and one
 * for the banner placed in R.id.adView. It turns the correct-answer count from the Intent into a
 * score out of 100 and fills the result views with a pass or fail message. It stores the score
 * after a 700 ms delay when it exceeds the saved value. finishWithAd handles both Close and Back.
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

public class HasilUjian05Activity extends h {
    
    public Button ulangi, close;
    public ImageView foto;
    public TextView pesan, nilai, jmlsoal, benar, salah;

    public int score, jmlBenar, jmlSalah;

    // inisialisasi database
    public ScoreDatabase dbHelper;
    public Cursor cursor;
    public Context context = this;

    public e1.h interstitialAd;
    public String levelCode = "055";
    public int recentScore = 0;
    /**
     * Last saved score for the level; defaults to 0 when the cursor has no first row.
     */
    public int dbScore;
    public String insertScore;

    /**
     * The default Back behaviour is skipped, so leaving depends on finishWithAd's finish() calls
     * once h.b() has run.
     */
    @Override
    public void onBackPressed() {
        h.b();
        finishWithAd();
    }

    /**
     * With interstitialAd.a() true, f() runs and finish() is left to the callback's b(), while the
     * callback's f() is empty. With it false, finish() is called immediately.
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
        // Constructed first so finishWithAd can always call a() on it, even when the code below
        // throws.
        try {
            // The ad unit id is stored encrypted; the key is the SHA-256 digest of banner_id
            MessageDigest sf = MessageDigest.getInstance("SHA-256");
            byte[] source = context.getString(R.string.banner_id).getBytes("UTF-8");
            sf.update(source, 0, source.length);
            byte[] keyBytes = sf.digest();

            // A 32-byte SHA-256 digest means a 256-bit key, and "AES" without mode or padding uses
            // the provider default, which has to match the Base64 text or doFinal throws.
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
            // Errors are only printed, and the screen continues.
            e.printStackTrace();
        }

        // The count arrives as text; parseInt throws if it is null or not a number.
        String isi = getIntent().getStringExtra("panduanbahasainggris.key_message");
        Log.e("Pesan",isi);
        
        int tempScores = Integer.parseInt(isi);
        jmlBenar    = tempScores;
        // Doubling maps 0–50 correct onto 0–100: 21 correct gives 42.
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

        // The 50 here must match the text shown in jmlsoal; 21 correct leaves 29 wrong.
        jmlSalah    = 50 - jmlBenar;

        // Set value
        nilai.setText(String.valueOf(score));
        jmlsoal.setText("50");
        benar.setText(String.valueOf(jmlBenar));
        salah.setText(String.valueOf(jmlSalah));


        // Above 69 means 70 or more, so 35 correct passes and 34 fails.
        if (score > 69) {
            foto.setImageResource(R.drawable.happy);
            pesan.setText("Wow! Kamu lulus");
            pesan.setTextColor(Color.parseColor("#009900"));
        } else {
            foto.setImageResource(R.drawable.sad);
            pesan.setText("Kamu gagal");
            pesan.setTextColor(Color.parseColor("#ff0000"));
        }

        // Retry opens LatihanUjian05Activity and finishes this screen directly, bypassing
        // finishWithAd.
        ulangi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(HasilUjian05Activity.this, LatihanUjian05Activity.class);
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

        // Zero-pads to three characters: 4 becomes "004", 42 becomes "042", 100 is kept.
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
                // Already on the main thread, so runOnUiThread runs this at once, and the Handler
                // delays the save by 700 ms on the main looper.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only a strictly higher score replaces the saved one. The insert uses a
                        // new helper built on the activity context, which is closed afterwards.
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
