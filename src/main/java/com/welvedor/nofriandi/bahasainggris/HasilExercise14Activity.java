/*
 * Shows an exercise result: onCreate parses the correct-answer count from the key_message extra
 * and scales it into a score. It shows one of three messages, the piala GIF and a banner ad.
 * initAds loads an interstitial that showAdAndExit uses later. The home button and the back key
 * both leave through showAdAndExit, while the retry button opens Exercise10Activity.
 */
package com.welvedor.nofriandi.bahasainggris;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class HasilExercise14Activity extends AppCompatActivity{
    TextView scoreText,messageText;
    Button retryButton,homeButton;
    private int score;
    private int correctAnswers;

    /**
     * Created by initAds and used by loadAdRequest and showAdAndExit. Both of those call methods
     * on it, so initAds must run first, as onCreate does.
     */
    InterstitialAd interstitialAd;

    /**
     * The ad unit id is decrypted from AesCipherHelper using the banner_id string resource. Any exception
     * is caught and printed, so a bad id never stops the screen from opening.
     */
    public void initAds(){
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey,getString(R.string.banner_id)));
            loadAdRequest();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void loadAdRequest(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
    /**
     * If an ad is ready it is shown and finish is deferred to onAdClosed. Otherwise a new load is
     * requested and the activity finishes at once, so a missing ad never keeps the user here.
     */
    public void showAdAndExit(){
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    // Load a new ad
                    loadAdRequest();
                    //Back to previous Screen
                    finish();
                }
            });
        } else {
            loadAdRequest();
            finish();
        }
    }
    /**
     * Back goes through the same ad-then-finish path as the home button instead of closing
     * directly.
     */
    @Override
    public void onBackPressed() {
        showAdAndExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_exercise1);
        initAds();

        Intent intent=getIntent();
        String result=intent.getStringExtra("key_message");
        Log.e("Pesan", result);
        // The extra must be a decimal integer string, e.g. "4" gives 4. Integer.parseInt throws
        // NumberFormatException on null or other text, and nothing here catches it.
        correctAnswers =Integer.parseInt(result);

        GifImageView gifImageView=(GifImageView) findViewById(R.id.GifImageView);
        gifImageView.setGifImageResource(R.drawable.piala);

        // Banner errors, such as a failed decrypt, are caught so the score still shows. The banner
        // uses bannerKey and the interstitial uses interstitialKey, both with the banner_id
        // resource.
        try {
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            layout.addView(mAdView
                    ,new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        messageText=(TextView) findViewById(R.id.text2);
        scoreText= (TextView) findViewById(R.id.poin);
        retryButton=(Button) findViewById(R.id.ulangi);
        homeButton=(Button) findViewById(R.id.home);
        // each correct answer is worth 20 points
        this.score = (20* correctAnswers);
        scoreText.setText(String.valueOf(this.score));

        // 4 correct gives 80, which is above 75, so the first message is shown. 3 correct gives
        // 60, which falls through to the last message.
        if (score>75){
            messageText.setText(Html.fromHtml("Nilai Anda sangat memuaskan. silahkan ditingkatkan lagi."));
        }else if (score>65){
            messageText.setText(Html.fromHtml("Nilai Anda memuaskan. silahkan ditingkatkan lagi."));

        }else{
            messageText.setText(Html.fromHtml("Nilai Anda belum memuaskan. silahkan ditingkatkan lagi."));
        }
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish after starting Exercise10Activity removes this result screen from the
                // back stack.
                Intent intentPengetahuan=new Intent(HasilExercise14Activity.this,Exercise10Activity.class);
                startActivity(intentPengetahuan);
                finish();
            }
        });
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdAndExit();
            }
        });
    }
}
