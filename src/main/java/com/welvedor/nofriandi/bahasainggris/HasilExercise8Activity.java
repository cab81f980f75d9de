/*
 * Shows the result screen for an exercise. onCreate reads the number of correct answers from the
 * launching Intent, multiplies it by 20 to get a score, and shows that score with one of three
 * messages. It also fills a banner ad slot, and it creates and requests an interstitial ad as soon
 * as the screen opens so the ad can be ready when the user leaves. Back and the home button both
 * leave through showAdAndFinish, which shows the interstitial if it has loaded and finishes
 * afterwards. The retry button starts Exercise04Activity and finishes at once.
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

public class HasilExercise8Activity extends AppCompatActivity {
    TextView messageView, pointView;
    Button retryButton, homeButton;
    /**
     * Created and first requested by loadInterstitialAd in onCreate; showAdAndFinish and
     * loadAdRequest dereference it directly.
     */
    InterstitialAd interstitialAd;
    /**
     * correctCount comes from the Intent extra; score is correctCount times 20.
     */
    private int correctCount, score;

    /**
     * The ad unit id is what AesCipherHelper.decrypt returns for interstitialKey and the banner_id
     * string resource. If that throws, the stack trace is printed and no request is made.
     */
    public void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(
                    new AesCipherHelper().interstitialKey,
                    getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds a fresh default AdRequest on every call; used for the first load and again just
     * before the screen finishes.
     */
    public void loadAdRequest(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * With a loaded ad, the ad is shown and finish waits for onAdClosed; otherwise a new request
     * is sent and the screen finishes at once.
     */
    public void showAdAndFinish(){
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

            interstitialAd.setAdListener(new AdListener(){

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    loadAdRequest();
                    finish();

                }
            });
        } else {
            loadAdRequest();
            finish();
        }
    }
    /**
     * Back leaves through showAdAndFinish.
     */
    @Override
    public void onBackPressed() {
        showAdAndFinish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_exercise1);
        loadInterstitialAd();
        Intent intent = getIntent();
        String message = intent.getStringExtra("key_message");
        // key_message must hold decimal integer text, because Integer.parseInt throws
        // NumberFormatException on anything else.
        Log.e("Pesan", message);
        correctCount = Integer.parseInt(message);
        GifImageView gifImageView = (GifImageView) findViewById(R.id.GifImageView);
        //setting Gif Image Resource
        gifImageView.setGifImageResource(R.drawable.piala);

        //iklan
        try {
            // Banner setup has its own try, so a failure to build the id or add the view only
            // prints a trace and onCreate carries on to the score display.
            LinearLayout bannerAdView = (LinearLayout) findViewById(R.id.adView);
            AdView bannerAdMobView = new AdView(this);
            bannerAdMobView.setAdSize(AdSize.BANNER);
            bannerAdMobView.setAdUnitId(new AesCipherHelper().decrypt(
                    new AesCipherHelper().bannerKey,
                    getString(R.string.banner_id)));
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            bannerAdMobView.loadAd(adRequestBuilder.build());
            // The banner is added to the adView container at full width and at its own height.
            bannerAdView.addView(bannerAdMobView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //akhir iklan
        messageView = (TextView) findViewById(R.id.text2);
        pointView = (TextView) findViewById(R.id.poin);
        retryButton = (Button) findViewById(R.id.ulangi);
        homeButton = (Button) findViewById(R.id.home);

        // Example: 4 correct answers give 80, which is above 75 and picks the first message; 3
        // give 60, which falls through to the last.
        score = correctCount*20; //hitung nilai
        pointView.setText(String.valueOf(score));
        //Tampilkan Teks Pesan
        if (score>75){
            messageView.setText(Html.fromHtml("Nilai Anda sangat memuaskan. silahkan ditingkatkan lagi."));
        }else if (score>65){
            messageView.setText(Html.fromHtml("Nilai Anda memuaskan. silahkan ditingkatkan lagi."));
        }else {
            messageView.setText(Html.fromHtml("Nilai Anda belum memuaskan. silahkan ditingkatkan lagi."));
        }
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry opens Exercise04Activity and finishes this screen, so it is not left on
                // the back stack.
                Intent intent = new Intent(HasilExercise8Activity.this, Exercise04Activity.class);
                HasilExercise8Activity.this.startActivity(intent);
                HasilExercise8Activity.this.finish();
            }
        });
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdAndFinish();
            }
        });
    }
}
