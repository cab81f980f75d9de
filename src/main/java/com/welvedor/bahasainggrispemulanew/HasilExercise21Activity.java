/*
 * Shows the result of a 50-question test. The correct-answer count from the starting Intent's
 * "key_message" extra is doubled into a score out of 100, and the wrong-answer count is 50 minus
 * the correct count. A score above 69 records a pass under key "101" through DatabaseHelper and
 * shows a happy image with green text; any lower score shows a sad image with red text and writes
 * nothing. Banner and interstitial ads get unit ids AES-decrypted from Base64 constants, keyed by
 * the SHA-256 of banner_id. Retry reopens Exercise17Activity, and close and back go through
 * exitWithAd.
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

public class HasilExercise21Activity extends BaseActivity{


    public Button retryButton;
    public Button closeButton;
    public TextView levelView, scoreView, questionCountView, correctView, wrongView,resultView, messageView;
    public ImageView photoView;
    public int score;
    public int correctCount;
    public int wrongCount;
    /**
     * Set first in onCreate; exitWithAd depends on it being non-null.
     */
    public AdManager interstitialAd;


    @Override
    public void onBackPressed() {
        // Runs the BaseActivity hook and then exitWithAd; the default back behaviour is not
        // invoked.
        BaseActivity.beforeBackPressed();
        exitWithAd();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_ujian);
        interstitialAd = new AdManager(this);

        try {
            String ids = getString(R.string.banner_id);
            // The AES key is the SHA-256 of the banner_id resource, 32 bytes, shared by both
            // decryptions here.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(ids.getBytes("UTF-8"));
            byte[] data = digest.digest();
            SecretKeySpec skeyspec = new SecretKeySpec(data, "AES");
            // Default "AES" transformation; the Base64 constants must match the provider's default
            // mode and padding.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeyspec);
            byte[] vn = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT));
            interstitialAd.setAdUnitId(new String(vn));

            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            // Loading starts early so exitWithAd may find it ready; it never waits for loading.
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            // Failures are only printed; the result is still shown without an interstitial.
            e.printStackTrace();
        }



        Intent startingIntent = getIntent();
        // Must be a decimal string; a null or non-numeric value throws at parseInt, outside any
        // try.
        String vale = startingIntent.getStringExtra("key_message");
        Log.e("Pesan",vale);
        correctCount = Integer.parseInt(vale);
        // 2 points per correct answer out of 50, so 50 correct gives 100 and 35 gives 70.
        score = correctCount * 2;

        try {
            // The banner is built in code, loaded, and appended to the adView container.
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);

            String ids2 = getString(R.string.banner_id);
            MessageDigest digest2 = MessageDigest.getInstance("SHA-256");
            digest2.update(ids2.getBytes("UTF-8"));
            byte[] data2 = digest2.digest();
            SecretKeySpec skeyspec2 = new SecretKeySpec(data2, "AES");
            Cipher cipher2 = Cipher.getInstance("AES");
            cipher2.init(Cipher.DECRYPT_MODE, skeyspec2);
            // Second constant, same key, yields the banner unit id.
            byte[] vn2 = cipher2.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT));
            String banner = new String(vn2);

            mAdView.setAdUnitId(banner);

            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            mAdView.loadAd(adRequest);
            // Add the AdView to the view hierarchy.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            adContainer.addView(mAdView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Now get a reference to each View, so we can use it later

        retryButton = (Button)findViewById(R.id.ulangi);
        closeButton = (Button)findViewById(R.id.close);
        photoView = (ImageView)findViewById(R.id.foto);
        messageView = (TextView)findViewById(R.id.pesan);
        levelView = (TextView)findViewById(R.id.level);
        scoreView = (TextView)findViewById(R.id.nilai);
        questionCountView = (TextView)findViewById(R.id.jmlsoal);
        correctView = (TextView)findViewById(R.id.benar);
        wrongView = (TextView)findViewById(R.id.salah);
        resultView = (TextView)findViewById(R.id.keterangan);
        // Assumes exactly 50 questions, matching the fixed "50" shown below; for example, 35
        // correct leaves 15 wrong.
        wrongCount = 50 - correctCount;


        // set up every text view
        scoreView.setText(String.valueOf(score));
        // Level and question count are fixed text and are not taken from the Intent.
        levelView.setText("Level 1");
        questionCountView.setText("50");
        correctView.setText(String.valueOf(correctCount));
        wrongView.setText(String.valueOf(wrongCount));



        // Passing needs 70 or more, so 35 correct (70) passes and 34 (68) fails.
        if (score>69){
            DatabaseHelper dbhelper = new DatabaseHelper(this);
            // The writable database is opened only for markPassed, and the helper is closed right
            // after.
            SQLiteDatabase db = dbhelper.getWritableDatabase();
            // Only the passing branch writes; a failed attempt leaves the database untouched.
            dbhelper.markPassed("101",db);
            dbhelper.close();

            photoView.setImageResource(R.drawable.happy);
            messageView.setText("Wow! Kamu lulus");
            messageView.setTextColor(Color.parseColor("#009900"));
            resultView.setText("Lulus");
            resultView.setTextColor(Color.parseColor("#009900"));
        }else {
            // The fail branch mirrors the pass branch with a sad image and red text, and has no
            // database write.
            photoView.setImageResource(R.drawable.sad);
            messageView.setText("Kamu gagal");

            messageView.setTextColor(Color.parseColor("#ff0000"));
            resultView.setText("Gagal");
            resultView.setTextColor(Color.parseColor("#ff0000"));
        }


        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts the test in Exercise17Activity and finishes this result screen.
                Intent intent = new Intent(HasilExercise21Activity.this,Exercise17Activity.class);
                startActivity(intent);
                HasilExercise21Activity.this.finish();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                exitWithAd();
            }
        });
    }

    /**
     * When an interstitial is loaded, it is shown and finish() waits for onAdClosed; otherwise the
     * activity finishes immediately.
     */
    public void exitWithAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdEventListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }

                @Override
                public void onAdLoaded() {
                }
            });
        } else {
            finish();
        }
    }




}
