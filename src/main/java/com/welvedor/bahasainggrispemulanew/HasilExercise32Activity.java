/*
 * Builds the result screen of the Level 12 test of 50 questions: the correct-answer count from
 * key_message becomes a score of two points each, shown with the wrong-answer count and a pass or
 * fail picture and message. Interstitial and banner ad unit IDs are decrypted with AES under a
 * SHA-256 key made from the banner_id resource, each in its own try so one failing does not stop
 * the rest. A passing score saves the "112" marker through DatabaseHelper. Close and back both end
 * through closeWithAd.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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

import database.DatabaseHelper;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class HasilExercise32Activity extends BaseActivity {
    public ImageView foto;

    public TextView pesan,jmlsoal,nilai,benar,salah,keterangan,level;

    public Button ulangi, close;

    public AdManager mInterstitialAd;

    /**
     * Set once in onCreate: jmlBenar parsed from the intent, score as jmlBenar times 2, jmlSalah
     * as 50 minus jmlBenar.
     */
    public int score, jmlBenar, jmlSalah;

    @Override
    public void onBackPressed() {
        // No super call, so finishing is left entirely to closeWithAd.
        handleBack();
        closeWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_ujian);

        // panggil iklan interstitial
        mInterstitialAd = new AdManager(this);
        // Hashing banner_id with SHA-256 yields 32 bytes, used directly as the AES key that turns
        // the Base64 text into the interstitial ad unit ID.
        try {
            String uId = getString(R.string.banner_id);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] uIdBytes = uId.getBytes("UTF-8");
            md.update(uIdBytes, 0, uIdBytes.length);
            byte[] digest = md.digest();
            SecretKeySpec key = new SecretKeySpec(digest, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] ids = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT));
            mInterstitialAd.setAdUnitId(new String(ids));
            // Issue a generic request.
            AdRequest generalRequest = new AdRequest.AdRequestBuilder().build();
            mInterstitialAd.loadAd(generalRequest);
        }catch (Exception e){
            // Only logged, so a bad key or ciphertext leaves the interstitial unloaded while the
            // rest of onCreate runs.
            e.printStackTrace();
        }


        // ambil pesan dari activity sebelumnya
        Intent getIntent = getIntent();
        // A null or non-numeric extra makes the parseInt call below throw outside any try, ending
        // onCreate.
        String pesan = getIntent.getStringExtra("key_message");

        // tulis pesan ke log
        Log.e("Pesan",pesan);

        // ambil pesan
        jmlBenar = Integer.parseInt(pesan);
        // For example 40 correct gives 80 and 30 correct gives 60.
        score = jmlBenar*2;

        // iklan banner
        try {
            // Uses the same key with the banner ciphertext; if anything throws, no banner is added
            // to the adView container.
            LinearLayout rl = (LinearLayout)findViewById(R.id.adView);
            AdView av = new AdView(this);
            av.setAdSize(AdSize.DEFAULT_BANNER);
            String id = getString(R.string.banner_id);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] idBytes = id.getBytes("UTF-8");
            md.update(idBytes, 0, idBytes.length);
            byte[] digest = md.digest();
            SecretKeySpec key = new SecretKeySpec(digest, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] banner = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT));
            av.setAdUnitId(new String(banner));
            av.loadAd(new AdRequest.AdRequestBuilder().build());

            rl.addView(av, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch(Exception e) {
            e.printStackTrace();
        }

        // panggil kelas button
        ulangi=(Button)findViewById(R.id.ulangi);
        close=(Button)findViewById(R.id.close);

        // panggil kelas imageview dan textview
        foto=(ImageView)findViewById(R.id.foto);

        this.pesan=(TextView)findViewById(R.id.pesan);
        level=(TextView)findViewById(R.id.level);
        nilai=(TextView)findViewById(R.id.nilai);
        jmlsoal=(TextView)findViewById(R.id.jmlsoal);
        benar=(TextView)findViewById(R.id.benar);
        salah=(TextView)findViewById(R.id.salah);
        keterangan=(TextView)findViewById(R.id.keterangan);

        // Assumes the exam had 50 questions, the same fixed number written into jmlsoal.
        jmlSalah = 50-jmlBenar;

        // untuk tampilkan di halaman ini
        nilai.setText(String.valueOf(score));
        level.setText("Level 12");
        jmlsoal.setText("50");
        benar.setText(String.valueOf(jmlBenar));
        salah.setText(String.valueOf(jmlSalah));

        // kondisi jika lulus atau gagal
        if (score>69) {
            // score > 69 means 35 or more correct, e.g. 35 gives 70 and passes while 34 gives 68
            // and fails.
            DatabaseHelper databaseHelper = new DatabaseHelper(HasilExercise32Activity.this);
            SQLiteDatabase dbsiswa = databaseHelper.getWritableDatabase();
            // Stores "112" for this level; the database is opened just for this write and closed
            // straight after.
            databaseHelper.saveResult("112",dbsiswa);
            databaseHelper.close();

            foto.setImageResource(R.drawable.happy);
            this.pesan.setText("Wow! Kamu lulus");
            this.pesan.setTextColor (Color.parseColor("#009900"));
            keterangan.setText("Lulus");
            keterangan.setTextColor (Color.parseColor("#009900"));

        }
        else {
            foto.setImageResource(R.drawable.sad);
            this.pesan.setText("Kamu gagal");
            this.pesan.setTextColor (Color.parseColor("#ff0000"));
            keterangan.setText("Gagal");
            keterangan.setTextColor (Color.parseColor("#ff0000"));
        }

        ulangi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens Exercise28Activity for a retry and finishes this screen so it is not left
                // on the back stack.
                Intent g = new Intent(HasilExercise32Activity.this, Exercise28Activity.class);
                startActivity(g);
                HasilExercise32Activity.this.finish();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeWithAd();
            }
        });
    }

    public void closeWithAd() {
        // With an interstitial ready, it is shown and onAdClosed finishes the activity once the
        // user dismisses it; otherwise the activity finishes immediately.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdEventListener() {
                @Override
                public void onAdClosed() {
                    HasilExercise32Activity.this.finish();
                }

                @Override
                public void onAdShown() {
                }
            });
        } else {
            HasilExercise32Activity.this.finish();
        }
    }
}
