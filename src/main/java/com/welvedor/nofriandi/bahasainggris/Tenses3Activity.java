/*
 * Shows one tenses lesson as HTML in a WebView with a banner ad, and starts loading an
 * interstitial ad in onCreate. Back and the Up button both go through showAdAndFinish. It shows
 * the interstitial if it has loaded and closes the page once it is dismissed; otherwise it closes
 * the page at once. The home image opens the matching exercise screen instead, with no ad.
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

public class Tenses3Activity extends AppCompatActivity {
    /**
     * Assigned only by loadInterstitialAd, called from onCreate; loadAdRequest and showAdAndFinish
     * read it, so both rely on onCreate having run first.
     */
    InterstitialAd interstitialAd;
    ImageView homeButton;

    public void loadInterstitialAd() {
        // Created before the try, so the field is non-null even if decryption throws; in that case
        // the first load is skipped and the error is only printed.
        interstitialAd = new InterstitialAd(this);
        try {
            // The unit id is the banner_id string resource decrypted with interstitialKey, using a
            // new helper instance for each argument.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(
                            new AesCipherHelper().interstitialKey,
                            this.getString(R.string.banner_id)
                    ));
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAdRequest() {
        // A fresh default request per load; used at startup and on both exits of showAdAndFinish.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Every path ends in finish(). In the first branch the finish waits for the listener's onAdClosed()
     * callback. The listener is set after show() is called on the ad.
     */
    public void showAdAndFinish() {
        // False while the ad is still loading or after a failed load, and then the page closes
        // without showing an ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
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

    @Override
    public void onBackPressed() {
        // Replaces the default back handling, so back closes the page only through the finish()
        // calls in showAdAndFinish.
        this.showAdAndFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tenses3);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // pop up toast
        Toast.makeText(this, "Tunggu beberapa saat.\nSedang memuat data....", Toast.LENGTH_LONG).show();

        // load interstitial AD
        this.loadInterstitialAd();


        // load webview text
        WebView myWebView = (WebView) findViewById(R.id.webView1);
        // The page text is the HTML string resource tenses3, read as UTF-8.
        myWebView.loadData(getString(R.string.tenses3), "text/html; charset=utf-8", "utf-8");

        // img button back to play
        homeButton = (ImageView) findViewById(R.id.home);
        // Leaves without the interstitial; finish() drops this page, so back from the exercise
        // screen does not return here.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Tenses3Activity.this, Exercise03Activity.class);
                startActivity(i);
                finish();
            }
        });

        // A failed decryption, a failed cast or a missing container is caught and printed, and the
        // page then works without a banner.
        try {
            // find the Ad container
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
            // create the BannerView
            AdView adView = new AdView(this);
            // set ad size
            adView.setAdSize(AdSize.BANNER);
            // set ad id
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Full width and content height; the request was already started before the view is
            // attached.
            adContainer.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                showAdAndFinish();
                // Returning true keeps the Up press from reaching the default handler.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
