/*
 * Shows the materi_thatandthose lesson, an HTML string resource, in a WebView, with a banner ad
 * beneath it and an interstitial ad offered on exit. onCreate begins with initInterstitialAd,
 * which assigns the shared interstitialAd field and starts loading it, and then adds the banner
 * and the page. The back key and the up arrow both lead to exitAfterAd, which expects that field
 * to be assigned already.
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

public class Grammar10Activity extends AppCompatActivity {
    InterstitialAd interstitialAd;

    /**
     * The ad unit id is the result of AesCipherHelper.decrypt for interstitialKey and the
     * banner_id string. When that throws, the error is printed and the first load is skipped,
     * while the field remains assigned.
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

    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * When the ad has loaded, it is shown and finish() is deferred to onAdClosed. When it has not,
     * another load is requested and the activity finishes at once.
     */
    public void exitAfterAd() {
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
            // The return keeps the activity from finishing beneath the ad that is now showing.
            return;
        }
        loadAdRequest();
        finish();
    }

    @Override
    public void onBackPressed() {
        exitAfterAd();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_grammar01);
        // An action bar must come from the theme, since getSupportActionBar() has no null check.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Toast.makeText(this, "Tunggu beberapa saat.\nSedang memuat data....", Toast.LENGTH_LONG).show();
        initInterstitialAd();
        // An exception from the cast, decrypt or setAdUnitId is printed and skipped, and the
        // lesson still loads.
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
        ((WebView) findViewById(R.id.webView1)).loadData(getString(R.string.materi_thatandthose), "text/html; charset=utf-8", "utf-8");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Anything except home goes to the superclass. Home is consumed by returning true.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        exitAfterAd();
        return true;
    }
}
