/*
 * Shows one tenses lesson as HTML in a WebView, with a banner ad below it and an interstitial ad
 * kept ready for leaving. onCreate creates and loads the interstitialAd field, and finishWithAd
 * reads that field later. Back and the up arrow both go through finishWithAd: if the ad has
 * loaded, the activity shows it and closes once it is dismissed; otherwise it closes at once. The
 * home image instead opens Exercise09Activity and finishes this screen.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Tenses9Activity extends AppCompatActivity {
    /**
     * Assigned only in loadInterstitialAd, which onCreate calls, so requestAd and finishWithAd
     * depend on onCreate having run first.
     */
    InterstitialAd interstitialAd;
    ImageView homeButton;

    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        try {
            // The unit id is decrypted from the banner_id resource with interstitialKey. If that
            // throws, requestAd is skipped and isLoaded stays false, so leaving takes the else
            // branch.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            requestAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh default request on every call; it runs at startup and again on each exit
     * path.
     */
    public void requestAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load ads into the Interstitial Ad
        interstitialAd.loadAd(adRequest);
    }

    public void finishWithAd() {
        // A loaded ad delays finish until onAdClosed; any other state finishes immediately.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener is attached after show() is called, so closing depends on the callback
            // arriving after this point.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    // The next load is queued before finish closes the activity.
                    requestAd();
                    finish();
                }
            });
        } else {
            // No ad ready, so the activity closes right away after queueing a load.
            requestAd();
            finish();
        }
    }
    @Override
    public void onBackPressed() {
        // Back is routed through the ad path instead of closing directly.
        finishWithAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tenses9);
        // Add Home Button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toast is queued before the ad and WebView work below starts.
        Toast.makeText(this,"Tunggu beberapa saat.\nSedang memuat data....", Toast.LENGTH_LONG).show();

        loadInterstitialAd();

        // Load Material Data
        final WebView wb = (WebView)findViewById(R.id.webView1);
        // The lesson HTML comes from the tenses9 string resource and is rendered as UTF-8.
        wb.loadData(getString(R.string.tenses9), "text/html; charset=utf-8","utf-8");


        // Open the exercise for this lesson.
        homeButton = (ImageView)findViewById(R.id.home);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling finish after startActivity takes the lesson off the back stack, so back
                // from the exercise skips it.
                Intent intent = new Intent(Tenses9Activity.this, Exercise09Activity.class);
                startActivity(intent);
                finish();
            }
        });

        // A failed decrypt or missing container only prints a stack trace, and the lesson still
        // shows.
        try {
            // Load Banner Ads
            LinearLayout ll = (LinearLayout)findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // Uses the same banner_id resource as the interstitial, but decrypts it with
            // bannerKey.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Add the AdView to the view hierarchy.
            ll.addView(adView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives here.
            case android.R.id.home:
                // Show Interstitial ads and CLose this activity
                finishWithAd();
                return true;
            // Other menu items get the default handling.
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
