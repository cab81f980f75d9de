/*
 * Builds the result screen for an exercise. It takes the correct-answer count from the starting
 * Intent's "key_message" extra, turns it into a score at 20 points per answer, and displays that
 * score with a feedback message chosen by threshold. A banner and an interstitial ad are
 * configured with unit ids that are AES-decrypted from Base64 constants, using the SHA-256 of the
 * banner_id resource as the key. Retry goes back to Exercise14Activity. Home and back both call
 * exitWithAd, which finishes the activity immediately or after a loaded interstitial closes.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class HasilExercise18Activity extends BaseActivity{

    public int score;
    public int correctCount;
    public TextView messageView, pointView;
    public Button retryButton;
    public Button homeButton;
    /**
     * Must be created in onCreate before exitWithAd can run, since exitWithAd dereferences it.
     */
    public AdManager interstitialAd;

    @Override
    public void onBackPressed() {
        // The base hook runs first, and super.onBackPressed is never called; leaving is delegated
        // to exitWithAd.
        BaseActivity.beforeBackPressed();
        exitWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_exercise1);

        interstitialAd = new AdManager(this);

        try {
            String ids = getString(R.string.banner_id);
            // The key is the SHA-256 digest of banner_id, giving exactly 32 bytes, which
            // SecretKeySpec accepts as an AES key.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(ids.getBytes("UTF-8"));
            byte[] data = digest.digest();
            SecretKeySpec skeyspec = new SecretKeySpec(data, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeyspec);
            // The decrypted bytes become the interstitial's unit id via the platform default
            // charset.
            byte[] vn = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT));
            interstitialAd.setAdUnitId(new String(vn));

            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            // Loading is asynchronous; nothing here waits for it to finish.
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            // Failures are printed and ignored, so the result still shows without an interstitial.
            e.printStackTrace();
        }



        Intent startingIntent = getIntent();
        // Expects a decimal string such as "3"; null or non-numeric text makes this step throw,
        // because it is not guarded by a try.
        String vale = startingIntent.getStringExtra("key_message");
        Log.e("Pesan",vale);

        correctCount =Integer.parseInt(vale);


        GifImageView gifImage = (GifImageView)findViewById(R.id.GifImageView);
        gifImage.setGifImageResource(R.drawable.piala);

        try {
            // The banner is built in code, given a unit id from the second constant, loaded, and
            // then appended to the adView layout.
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
            byte[] vn2 = cipher2.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT));
            String banner = new String(vn2);

            mAdView.setAdUnitId(banner);

            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            // Load is requested before the view is attached; the order of these two calls is not
            // checked.
            mAdView.loadAd(adRequest);
            // Add the AdView to the view hierarchy.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            adContainer.addView(mAdView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        messageView= (TextView)findViewById(R.id.text2);
        pointView= (TextView)findViewById(R.id.poin);
        retryButton = (Button)findViewById(R.id.ulangi);
        homeButton = (Button)findViewById(R.id.home);


        // 20 points per correct answer, for example 5 correct gives 100.
        score = correctCount * 20 ;
        pointView.setText(String.valueOf(score));

        // With 20-point steps, 4 or more correct (80 and up) gives the first message, and 3 or
        // fewer (60 and down) gives the last; no multiple of 20 lies between 66 and 75.
        if (score>75) {
            messageView.setText(Html.fromHtml("Nilai Anda sangat memuaskan. silahkan ditingkatkan lagi."));
        }else if (score>65) {
            messageView.setText(Html.fromHtml("Nilai Anda memuaskan. silahkan ditingkatkan lagi."));
        }else{
            messageView.setText(Html.fromHtml("Nilai Anda belum memuaskan. silahkan ditingkatkan lagi."));
        }






        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Exercise14Activity and closes this result so back does not return to it.
                Intent intent = new Intent(HasilExercise18Activity.this,Exercise14Activity.class);
                startActivity(intent);
                HasilExercise18Activity.this.finish();
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                exitWithAd();
            }
        });
    }

    /**
     * Shows a loaded interstitial and defers finish() to onAdClosed; if no ad is loaded, it
     * finishes right away.
     */
    public void exitWithAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // Registered after show(); onAdLoaded is a no-op, because readiness is only polled.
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
