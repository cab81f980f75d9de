/*
 * Shows the adjectives lesson from an HTML string resource in a WebView, and sets up a Google
 * Mobile Ads interstitial and banner. Their unit ids come from AesCipherHelper.decrypt with a key
 * field and the banner_id string. closeWithAd is shared by back and by the up button. It reads the
 * interstitialAd field to show an ad first when one has loaded, otherwise finishing directly.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import web.HtmlContentLoader;

import java.nio.charset.StandardCharsets;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Grammar06Activity extends AppCompatActivity {
    /**
     * Never null after onCreate, since it is constructed before the code that can throw.
     */
    public InterstitialAd interstitialAd;
    @Override
    public void onBackPressed(){
        // The default back handling is skipped; closeWithAd decides when finish() runs.
        closeWithAd();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_grammar01);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        interstitialAd = new InterstitialAd(this);

        // Any failure here is only printed. The
        // interstitial then stays unloaded, and closeWithAd() just finishes.
        try {
            // setAdUnitId has to come before loadAd, so a decrypt exception also prevents the
            // load.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            interstitialAd.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try{
            LinearLayout layout = findViewById(R.id.adView);

            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            // The banner's id comes from bannerKey, unlike the interstitial's interstitialKey.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest.Builder builder1 = new AdRequest.Builder();
            AdRequest request1 = builder1.build();

            adView.loadAd(request1);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Skipped if anything above threw, leaving the lesson without a banner.
            layout.addView(adView, params);

        }catch (Exception e){
            e.printStackTrace();
        }

        WebView webView = findViewById(R.id.webView1);

        // KitKat and later load the string through HtmlContentLoader declared as base64. Earlier
        // releases use loadData with the raw text.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            HtmlContentLoader.load(getString(R.string.materi_adjectives), StandardCharsets.UTF_8,
                    Base64.DEFAULT, webView, "text/html; charset=utf-8", "base64");
        }else {
            webView.loadData(getString(R.string.materi_adjectives), "text/html; charset=utf-8", "UTF-8");
        }
        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            closeWithAd();
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }
    public void closeWithAd(){
        // An interstitial still loading, or never loaded, reports false here, so the activity
        // finishes without waiting.
        if(interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdOpened() {}
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        }else{
            finish();
        }
    }
}
