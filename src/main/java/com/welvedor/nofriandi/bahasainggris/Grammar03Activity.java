/*
 * Shows a grammar lesson, the materi_articles HTML string resource, in a WebView, alongside a
 * banner ad. onCreate starts loading an interstitial. Back and Up both exit through exitAfterAd: a
 * loaded interstitial is shown and the screen closes when the ad closes, otherwise a new ad is
 * requested and the screen closes immediately. The interstitialAd field is shared by these methods
 * and must be created by initInterstitialAd before exitAfterAd runs.
 */
package com.welvedor.nofriandi.bahasainggris;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Grammar03Activity extends AppCompatActivity {
    InterstitialAd interstitialAd;

    /**
     * Builds the interstitial with a unit id from AesCipherHelper.decrypt(interstitialKey,
     * banner_id), then requests an ad. Exceptions are printed, and no request is made.
     */
    public void initInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests an ad asynchronously, and the load finishes some time after this call returns.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * The path depends on isLoaded(). With an ad ready, it is shown and finish() waits for
     * onAdClosed. Without one, a new load starts and the screen finishes straight away.
     */
    public void exitAfterAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // Set just after show(), so that dismissing the ad reloads one and then ends the
            // screen.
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
            // Returns early so the screen does not finish while the ad is still showing.
            return;
        }
        loadAdRequest();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back skips super, so every exit goes through exitAfterAd.
        exitAfterAd();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Shares the activity_grammar01 layout, which needs webView1 and the adView container.
        setContentView(R.layout.activity_grammar01);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Toast.makeText(this, "Tunggu beberapa saat.\nSedang memuat data....", Toast.LENGTH_LONG).show();
        initInterstitialAd();
        // Only prints banner failures, so the lesson below loads either way.
        try {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            adView.loadAd(new AdRequest.Builder().build());
            linearLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((WebView) findViewById(R.id.webView1)).loadData(getString(R.string.materi_articles), "text/html; charset=utf-8", "utf-8");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        // Up exits through the same path as Back.
        exitAfterAd();
        return true;
    }
}
