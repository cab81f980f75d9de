/*
 * Shows the result of a 50-question exercise at level 2. The count of correct answers arrives as
 * text in the launching Intent and becomes a score, a pass or fail verdict, and a matching image,
 * message and colours. A pass also records "102" through DatabaseHelper.saveLevel. Before the
 * views are filled, onCreate prepares two ads: an AdManager ad kept for later and a banner AdView
 * added to the layout. The close button and back press both leave through closeScreen, which shows
 * the AdManager ad first when one is loaded.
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

import base.BaseActivity;

import ads.AdManager;
import ads.AdEventListener;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import database.DatabaseHelper;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class HasilExercise22Activity extends BaseActivity {
    /**
     * Created in onCreate and read by closeScreen, so closeScreen depends on onCreate having run
     * first.
     */
    public AdManager adManager;

    public TextView pesan, level, nilai, jmlsoal, benar, salah, keterangan;
    public ImageView foto;
    public Button ulangi, close;

    /**
     * All three are set once in onCreate from the Intent extra: scor is twice beres, and salat is
     * 50 minus beres.
     */
    public int scor, beres, salat;

    /**
     * Back press runs BaseActivity.handleBack and then goes through closeScreen, so leaving by
     * back can show the same ad as the close button.
     */
    @Override
    public void onBackPressed(){
        BaseActivity.handleBack();
        closeScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_ujian);

        adManager = new AdManager(this);
        try {
            // The ad unit id is decrypted with a key derived from the banner_id string
            String KeyStr = getString(R.string.banner_id);
            // A SHA-256 digest is always 32 bytes, which SecretKeySpec takes as a 256-bit AES key.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = KeyStr.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            byte[] hash = digest.digest();
            SecretKeySpec key = new SecretKeySpec(hash, "AES");
            // A bare "AES" transformation leaves mode and padding to the provider's defaults, so
            // the ciphertext must match those defaults.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            String encrypted = "WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2";
            byte[] encryptedb = Base64.decode(encrypted, Base64.DEFAULT);
            byte[] cipherText = cipher.doFinal(encryptedb);
            // Without a charset argument, the plaintext bytes are decoded with the platform
            // default charset.
            String bannerId = new String(cipherText);
            adManager.setAdUnitId(bannerId);
            AdRequest adIdRequest = new AdRequest.AdRequestBuilder().build();
            adManager.load(adIdRequest);
        } catch (Exception e) {
            // Any failure in key derivation, decryption or loading is only printed, and the
            // activity carries on.
            e.printStackTrace();
        }

        // The "key_message" extra holds the number of correct answers as text.
        final String message = getIntent().getStringExtra("key_message");
        Log.e("Pesan", message);
        // A non-numeric extra makes parseInt throw NumberFormatException, which nothing here
        // catches.
        beres = Integer.parseInt(message);
        // Each of the 50 questions is worth 2 points, so counts from 0 to 50 give scor from 0 to
        // 100; 35 correct gives 70.
        scor = beres * 2;
        // This uses the same key derivation as above, but a different ciphertext yields the
        // banner's unit id. A failure here only leaves the adView container empty; the banner
        // fills its width and wraps its height.
        try {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            String KeyStr = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = KeyStr.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            byte[] hash = digest.digest();
            SecretKeySpec key = new SecretKeySpec(hash, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            String encrypted = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";
            byte[] encryptedb = Base64.decode(encrypted, Base64.DEFAULT);
            byte[] cipherText = cipher.doFinal(encryptedb);
            String bannerId = new String(cipherText);
            adView.setAdUnitId(bannerId);
            AdRequest adRequestb = new AdRequest.AdRequestBuilder().build();
            adView.loadAd(adRequestb);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.addView(adView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ulangi = (Button) findViewById(R.id.ulangi);
        close = (Button) findViewById(R.id.close);
        foto = (ImageView) findViewById(R.id.foto);
        pesan = (TextView) findViewById(R.id.pesan);
        level = (TextView) findViewById(R.id.level);
        nilai = (TextView) findViewById(R.id.nilai);
        jmlsoal = (TextView) findViewById(R.id.jmlsoal);
        benar = (TextView) findViewById(R.id.benar);
        salah = (TextView) findViewById(R.id.salah);
        keterangan = (TextView) findViewById(R.id.keterangan);
        // This assumes the 50 questions shown in jmlsoal; 35 correct gives 15 wrong.
        salat = 50 - beres;
        nilai.setText(String.valueOf(scor));
        level.setText("Level 2");
        jmlsoal.setText("50");
        benar.setText(String.valueOf(beres));
        salah.setText(String.valueOf(salat));

        // A pass needs scor of at least 70, which means 35 or more correct: 35 gives 70 and
        // passes, 34 gives 68 and fails.
        if (scor>69) {
            DatabaseHelper mDbHelper = new DatabaseHelper(HasilExercise22Activity.this);
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // Only a pass writes this level code; a fail leaves the database untouched, and the
            // helper is closed right after the write.
            String version = "102";
            mDbHelper.saveLevel(version, db);
            mDbHelper.close();
            foto.setImageResource(R.drawable.happy);
            pesan.setText("Wow! Kamu lulus");
            pesan.setTextColor(Color.parseColor("#009900"));
            keterangan.setText("Lulus");
            keterangan.setTextColor(Color.parseColor("#009900"));

        } else {
            foto.setImageResource(R.drawable.sad);
            pesan.setText("Kamu gagal");
            pesan.setTextColor(Color.parseColor("#ff0000"));
            keterangan.setText("Gagal");
            keterangan.setTextColor(Color.parseColor("#ff0000"));
        }
        // Retry starts Exercise18Activity and finishes this screen, so it leaves the back stack.
        ulangi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent input = new Intent(HasilExercise22Activity.this, Exercise18Activity.class);
                startActivity(input);
                finish();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeScreen();
            }
        });
    }
    /**
     * Finishes the activity. When the AdManager reports a loaded ad, it shows that ad and waits
     * for the ad's onFinished callback; otherwise it finishes at once.
     */
    public void closeScreen(){
            if (adManager.isLoaded()) {
                adManager.show();
                // onStarted does nothing; onFinished ends the activity once the ad is done.
                adManager.setListener(new AdEventListener() {
                    @Override
                    public void onStarted() {
                    }

                    @Override
                    public void onFinished() {
                        finish();
                    }
                });
            } else {finish();}
    }
}
