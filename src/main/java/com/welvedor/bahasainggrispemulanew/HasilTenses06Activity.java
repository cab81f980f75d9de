/*
 * Presents the result of a ten-question tenses exercise and records the score under material code
 * "040" when it improves on the stored value. The number of correct answers is read from a string
 * extra. Ad setup decrypts two Base64 constants with AES, keyed by the SHA-256 digest of the
 * banner_id resource: one unit id is for an ad manager, the other for a banner view. onCreate then
 * shows score, counts and a pass or fail message, wires retry and close, and saves the score 700
 * ms later if it is higher. Back and close both end through finishWithAd.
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

import e1.d_2;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.CursorIntReader;
import database.ScoreDatabase;

public class HasilTenses06Activity extends h {

    public e1.h adManager;
    /**
     * Row key for this exercise in ScoreDatabase, used for the read and as both leading saveScore
     * arguments.
     */
    public String materialCode = "040";

    public ScoreDatabase dbHelper;
    public Cursor cur;
    /**
     * nilai is benar times 10 and salah is 10 minus benar; benar 6 gives nilai 60 and salah 4.
     */
    public int benar, salah, nilai;
    public TextView pesan, nilaiHasil,soal, benarHasil,salahHasil;
    public Button ulangi,tutup;
    public ImageView foto;
    /**
     * Without a stored row savedScore is 0, so any score above 0 is saved.
     */
    public int nilaiAuto = 0, savedScore;
    /**
     * Padded three-character score that is actually stored.
     */
    public String sNilaiAuto;
    /**
     * Context for the helper opened inside the delayed save.
     */
    public Context mContext = this;
    @Override
    public void onBackPressed() {
        // Exits via finishWithAd once h.b() has run.
        h.b();
        finishWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_ujian_dan_tenses);

        //ADS
        adManager = new e1.h(this);
        // adManager was already created, so a failure here still leaves finishWithAd something to
        // call.
        try {

            //Ads ID
            String adUnitId = getString(R.string.banner_id);

            // Hash the adUnitId using SHA-256
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The digest of the resource text is the AES key, so both constants depend on that
            // resource staying unchanged.
            byte[] hash = digest.digest(adUnitId.getBytes("UTF-8"));

            // Use the hashed value as the secret key for decryption
            SecretKeySpec secretKey = new SecretKeySpec(hash, "AES");

            // Create Cipher instance for decryption
            Cipher cipher = Cipher.getInstance("AES");
            // Uses the provider's default mode and padding for "AES"; a mismatch makes doFinal
            // throw.
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            // Decode the encrypted adUnitId
            byte[] encryptedAdUnitId = Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT);

            // Setting the decrypted adUnitId
            adManager.d(new String(cipher.doFinal(encryptedAdUnitId)));

            // Create an ad request
            e1.c_2 adRequest = new e1.c_2.a_2().a();

            // Load your ad here
            adManager.b(adRequest);

        } catch (Exception e) {
            // Errors are printed only; the rest of onCreate still runs.
            e.printStackTrace();
        }

        //Get Nilai
        Intent i = getIntent();
        // Expected to be the correct count as decimal text, since the parse below has no fallback.
        String strNumber = i.getStringExtra("panduanbahasainggris.key_message");
        Log.e("Pesan", strNumber);

        // e.g. "4" gives benar 4 and nilai 40, a failing score.
        benar = Integer.parseInt(strNumber);
        nilai = benar * 10;

        nilaiAuto = nilai;

        //Banner
        try {

            // Slot in the shared result layout where the banner is added.
            LinearLayout layout = findViewById(R.id.adView);
            e1.e_2 mAdView = new e1.e_2(this);
            mAdView.setAdSize(d_2.j);
            String adUnitId = getString(R.string.banner_id);

            // Hash the adUnitId using SHA-256
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(adUnitId.getBytes("UTF-8"));

            // Use the hashed value as the secret key for decryption
            SecretKeySpec secretKey = new SecretKeySpec(hash, "AES");

            // Create Cipher instance for decryption
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            // Decode the encrypted adUnitId
            byte[] encryptedAdUnitId = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT);

            // Decrypted with the same key as the manager's id but from a different constant.
            mAdView.setAdUnitId(new String(cipher.doFinal(encryptedAdUnitId)));
            e1.c_2 adRequest = new e1.c_2.a_2().a();
            mAdView.a(adRequest);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, // Full width
                    LinearLayout.LayoutParams.WRAP_CONTENT  // Wrap content height
            );


            // Only reached when all earlier banner steps succeed.
            layout.addView(mAdView, params);
        } catch (Exception e) {
            // A banner failure is logged and the result still shows.
            e.printStackTrace();
        }


        //Hubungkan Var Dengan Layout UI
        ulangi = (Button) findViewById(R.id.ulangi);
        tutup = (Button) findViewById(R.id.close);
        foto =  findViewById(R.id.foto);
        pesan =  findViewById(R.id.pesan);
        nilaiHasil =  findViewById(R.id.nilai);
        soal =  findViewById(R.id.jmlsoal);
        benarHasil =  findViewById(R.id.benar);
        salahHasil =  findViewById(R.id.salah);

        //Konfigurasi Variabel
        salah = 10-benar;

        nilaiHasil.setText(String.valueOf(nilai));
        // Fixed count of ten, tied to the times-ten score.
        soal.setText("10");
        benarHasil.setText(String.valueOf(benar));
        salahHasil.setText(String.valueOf(salah));


        // 70 and above passes (happy image, green text); 60 or below fails (sad image, red text).
        if (nilai > 69) {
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
            public void onClick(View v) {
                // Opens a new attempt and finishes this result without showing an ad.
                Intent r = new Intent( HasilTenses06Activity.this, LatihanTenses06Activity.class);
                startActivity(r);
                finish();
            }
        });

        tutup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAd();
            }
        });

        dbHelper = new ScoreDatabase(getApplicationContext());
        SQLiteDatabase dbGet = dbHelper.getReadableDatabase();
        // The first row, if any, supplies savedScore.
        cur = dbHelper.queryByCode(dbGet, materialCode);
        if (cur.moveToFirst()) {
            savedScore = CursorIntReader.readInt(cur, 1, 0);

        }

        // Pads to three characters: 0 gives "000", 40 gives "040", 100 gives "100".
        if (nilaiAuto < 10) {
            sNilaiAuto = "00" + nilaiAuto;
        } else if (nilaiAuto >= 100) {
            sNilaiAuto = String.valueOf(nilaiAuto);
        } else {
            sNilaiAuto = "0" + nilaiAuto;
        }
        // Runs immediately on the UI thread and schedules the save on the main looper after 700
        // ms.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Writes only on a strict improvement: stored 40 and new 70 saves "070",
                        // equal scores are not rewritten.
                        if (savedScore < nilaiAuto){
                            String nilai01 = sNilaiAuto; //nilai yang tersimpan
                            // Fresh helper on the activity context, closed once saveScore returns.
                            dbHelper = new ScoreDatabase(mContext);
                            SQLiteDatabase dbUp = dbHelper.getWritableDatabase();
                            dbHelper.saveScore(materialCode, materialCode, nilai01, dbUp);
                            dbHelper.close();
                        }
                    }
                }, 700);

            }
        });
    }

    /**
     * When adManager.a() is true, f() is called and finishing is left to the callback's b();
     * otherwise finish() runs directly.
     */
    public void finishWithAd() {

        if (adManager.a()) {
            adManager.f();
            // The callback's f() is empty; only b() ends the activity.
            adManager.c(new e1.a_2() {
                @Override
                public void f() {
                }

                @Override
                public void b() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

}
