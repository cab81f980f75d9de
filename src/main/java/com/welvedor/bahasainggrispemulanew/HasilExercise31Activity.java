/*
 * Shows the result screen of a 50-question test labelled Level 11. It reads the number of correct
 * answers from the launching intent, doubles it into a score out of 100, and fills the shared
 * result layout with the score, both counts and a pass or fail message. The interstitial and
 * banner ad unit IDs are each recovered by AES-decrypting a fixed Base64 string with a key hashed
 * from the banner_id string resource. A score above 69 stores a pass marker through
 * DatabaseHelper. Leaving by the close button or by back goes through closeWithAd.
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

public class HasilExercise31Activity extends BaseActivity {

    //deklarasi variabel
    public ImageView foto;

    public TextView pesan,jmlsoal,nilai,benar,salah,keterangan,level;

    public Button ulangi, close;

    public AdManager mInterstitialAd;

    /**
     * jmlBenar comes from the intent, score is twice it and jmlSalah is 50 minus it; all three are
     * set once in onCreate.
     */
    public int score, jmlBenar, jmlSalah;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity only finishes through closeWithAd,
        // either at once or after the interstitial is closed.
        handleBack();
        closeWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_ujian);

        // panggil iklan interstitial
        mInterstitialAd = new AdManager(this);
        // The AES key is the 32-byte SHA-256 digest of the banner_id string's UTF-8 bytes, so
        // changing that resource changes the key; any failure here skips setAdUnitId and loadAd,
        // but mInterstitialAd was built before the try, so closeWithAd still has an object to
        // call.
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
            // Errors are only printed, so onCreate carries on to the score and banner steps either
            // way.
            e.printStackTrace();
        }


        // ambil pesan dari activity sebelumnya
        Intent getIntent = getIntent();
        // parseInt below throws NumberFormatException for a missing or non-numeric extra and
        // nothing here catches it, so the sender must put the count as a decimal string under
        // key_message.
        String pesan = getIntent.getStringExtra("key_message");

        // tulis pesan ke log
        Log.e("Pesan",pesan);

        // ambil pesan
        jmlBenar = Integer.parseInt(pesan);
        // Two points per correct answer: 50 correct gives 100, 35 gives 70.
        score = jmlBenar*2;

        // iklan banner
        try {
            // Same key derivation with a different ciphertext; the banner is added to the adView
            // container only if every step before addView succeeds.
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

        // Counts against the same fixed 50 questions that jmlsoal displays.
        jmlSalah = 50-jmlBenar;

        // untuk tampilkan di halaman ini
        nilai.setText(String.valueOf(score));
        level.setText("Level 11");
        jmlsoal.setText("50");
        benar.setText(String.valueOf(jmlBenar));
        salah.setText(String.valueOf(jmlSalah));

        // kondisi jika lulus atau gagal
        if (score>69) {
            // Passing needs a score of at least 70, that is 35 or more correct; 34 correct gives
            // 68 and takes the fail branch, which writes nothing.
            DatabaseHelper databaseHelper = new DatabaseHelper(HasilExercise31Activity.this);
            SQLiteDatabase dbsiswa = databaseHelper.getWritableDatabase();
            // "111" is the marker saved for this level, and the helper is closed right away so no
            // writable connection stays open while the screen is shown.
            databaseHelper.saveResult("111",dbsiswa);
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
                // Retrying opens Exercise27Activity and finishes this screen, so back from the
                // exercise does not land on this result again.
                Intent g = new Intent(HasilExercise31Activity.this, Exercise27Activity.class);
                startActivity(g);
                HasilExercise31Activity.this.finish();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeWithAd();
            }
        });
    }

    // method iklan interstitial
    public void closeWithAd() {
        // Without a loaded interstitial the screen finishes at once; otherwise the ad is shown and
        // the listener finishes the activity only in onAdClosed, so the screen stays until the ad
        // is dismissed.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdEventListener() {
                @Override
                public void onAdClosed() {
                    HasilExercise31Activity.this.finish();
                }

                @Override
                public void onAdShown() {
                }
            });
        } else {
            HasilExercise31Activity.this.finish();
        }
    }
}
