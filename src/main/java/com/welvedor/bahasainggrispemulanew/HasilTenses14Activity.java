/*
 * Shows the result of a ten-question tense exercise stored under the key "048". The number of
 * correct answers arrives as a string extra and becomes a score of ten points per answer. That
 * score fills the result views with a pass or fail message. onCreate also sets up an interstitial
 * ad and a banner ad, then reads the stored score for the key. 700 ms later it writes the new
 * score, but only if it beats the stored one. The close button and Back both leave through
 * showAdThenFinish.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.CursorIntReader;
import database.ScoreDatabase;

public class HasilTenses14Activity extends h {
    public e1.h adController;

    public TextView pesanview, nilaiview, jumlahsoalview, jumlahbenarview, jumlahsalahview;
    public Button ulangi, tutup;
    public ImageView fotoview;

    /**** nilai disimpan ke database ****/
    public int benar, nilai, salah;
    /**
     * Row key for this exercise set in ScoreDatabase; it is used both to look up the stored score
     * and as the key written back.
     */
    public String tensename = "048";

    /**
     * Three-character zero-padded text of databaseNilai that is what gets saved, e.g. 0 becomes
     * "000", 70 becomes "070", 100 stays "100".
     */
    public String formatnol;
    public int databaseNilai = 0;
    /**
     * Score read from the database; it keeps its default 0 when the query finds no row, so any
     * positive new score is then saved.
     */
    public int dbnilai;

    public ScoreDatabase dbHelper;
    public Cursor myCursor;
    public Context context = this;

    @Override
    public void onBackPressed() { h.b(); showAdThenFinish(); }

    // Show the interstitial ad if it is loaded, then finish
    public void showAdThenFinish(){
        // When a() returns true, f() is called and an a_2 callback is registered whose b()
        // finishes the activity; otherwise the activity finishes at once.
        if(adController.a()){
            adController.f();
            adController.c(new a_2(){
                @Override public void b(){ HasilTenses14Activity.this.finish(); }
                @Override public void f(){}
            });
        } else finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_ujian_dan_tenses);

        // Prepare interstitial ad
        adController = new e1.h(this);
        try {
            String plainUnitId = getString(R.string.banner_id);
            // The AES key is the 32-byte SHA-256 digest of the banner_id string resource, so
            // changing that resource changes the key and the Base64 text below no longer decrypts.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = sha.digest(plainUnitId.getBytes("UTF-8"));
            javax.crypto.spec.SecretKeySpec skeySpec = new javax.crypto.spec.SecretKeySpec(keyBytes, "AES");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES");
            String base64enc = "WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2";
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, skeySpec);
            byte[] decoded = android.util.Base64.decode(base64enc, android.util.Base64.DEFAULT);
            // A wrong key or altered text makes decoding or doFinal throw; the catch only prints
            // it, so adController gets no unit id or request while the rest of the screen still
            // loads.
            byte[] decrypted = cipher.doFinal(decoded);
            adController.d(new String(decrypted));
            c_2 adRequest = new c_2.a_2().a();
            adController.b(adRequest);
        } catch (Exception e) { e.printStackTrace(); }

        Intent intent = getIntent();
        // The extra must hold the count of correct answers as decimal text; parseInt below throws
        // on anything else and nothing here catches it.
        String pesan = intent.getStringExtra("panduanbahasainggris.key_message");
        Log.e("Pesan",pesan);
        benar = Integer.parseInt(pesan);
        // Each of the ten questions is worth 10 points: 7 correct gives nilai 70 and salah 3.
        // benar is not clamped, so these figures assume 0 to 10.
        nilai = benar*10;
        salah = 10-benar;
        databaseNilai = nilai;

        try {
            LinearLayout adContainer14 = findViewById(R.id.adView);
            // Same key derivation as the interstitial block, only the Base64 text differs; any
            // failure skips the banner and leaves the container empty.
            e_2 adView = new e_2(this);
            adView.setAdSize(d_2.j);
            String plainUnitId = getString(R.string.banner_id);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = sha.digest(plainUnitId.getBytes("UTF-8"));
            javax.crypto.spec.SecretKeySpec skeySpec = new javax.crypto.spec.SecretKeySpec(keyBytes, "AES");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES");
            String base64enc = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, skeySpec);
            byte[] decoded = android.util.Base64.decode(base64enc, android.util.Base64.DEFAULT);
            byte[] decrypted = cipher.doFinal(decoded);
            adView.setAdUnitId(new String(decrypted));
            c_2 adRequest = new c_2.a_2().a();
            adView.a(adRequest);
            adContainer14.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) { e.printStackTrace(); }

        ulangi = findViewById(R.id.ulangi);
        tutup = findViewById(R.id.close);
        fotoview = findViewById(R.id.foto);
        pesanview = findViewById(R.id.pesan);
        nilaiview = findViewById(R.id.nilai);
        jumlahsoalview = findViewById(R.id.jmlsoal);
        jumlahbenarview = findViewById(R.id.benar);
        jumlahsalahview = findViewById(R.id.salah);

        nilaiview.setText(String.valueOf(nilai));
        jumlahsoalview.setText("10");
        jumlahbenarview.setText(String.valueOf(benar));
        jumlahsalahview.setText(String.valueOf(salah));

        // The pass mark is 70: 7 correct passes, 6 correct (60) fails.
        if(nilai > 69){
            fotoview.setImageResource(R.drawable.happy);
            pesanview.setText("Wow! Kamu lulus");
            pesanview.setTextColor(Color.parseColor("#009900"));
        }else{
            fotoview.setImageResource(R.drawable.sad);
            pesanview.setText("Kamu gagal");
            pesanview.setTextColor(Color.parseColor("#ff0000"));
        }

        ulangi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reopens the matching exercise screen and finishes this one, so Back from
                // the exercise does not return here; this path skips the ad check.
                Intent ulang = new Intent(HasilTenses14Activity.this,LatihanTenses14Activity.class);
                startActivity(ulang);
                finish();
            }
        });

        // Close Button
        tutup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAdThenFinish();
            }
        });

        String kunci_simpan = tensename;

        dbHelper = new ScoreDatabase(getApplicationContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The read runs on the main thread before the delayed write, so the comparison uses the
        // score as stored when this screen opened.
        myCursor = dbHelper.queryScore(db, kunci_simpan);
        if (myCursor.moveToFirst()) { dbnilai = CursorIntReader.readInt(myCursor, 1, 0); }

        // Scores are multiples of 10, so this yields "000" for 0, e.g. "040" for 40, and "100" for
        // 100.
        if (databaseNilai < 10) formatnol = "00" + databaseNilai; else if (databaseNilai >= 100) formatnol = String.valueOf(databaseNilai); else formatnol = "0" + databaseNilai;

        final String for_tensename = kunci_simpan;
        final String for_nolnilai = formatnol;
        final int for_data_in_database = dbnilai;

        // onCreate already runs on the UI thread, so this runs at once; the new Handler is tied to
        // the main looper and fires 700 ms later.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Saves only on a strictly higher score: stored 60 and new 80 writes
                        // "080", stored 80 and new 80 writes nothing. Nothing cancels the post, so
                        // it still runs if the user leaves first.
                        if (for_data_in_database < databaseNilai) {
                            // A new helper opened with the activity context replaces the field and
                            // is closed right after the write.
                            dbHelper = new ScoreDatabase(context);
                            SQLiteDatabase db = dbHelper.getWritableDatabase();
                            // The set key goes in as both of the first two arguments and the score
                            // as padded text, not as an int.
                            dbHelper.saveScore(for_tensename, for_tensename, for_nolnilai, db);
                            dbHelper.close();
                        }
                    }
                }, 700);
            }
        });
    }
}
