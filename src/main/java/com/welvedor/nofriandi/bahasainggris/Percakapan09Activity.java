/*
 * Renders one conversation lesson, held as an HTML string resource, in a WebView, shows a banner
 * ad, and routes exits through an interstitial ad. onCreate wires the interstitial first, then the
 * banner, then the page. Back and up both call showAdAndFinish, which relies on the interstitialAd
 * field from onCreate.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Percakapan09Activity extends AppCompatActivity {

    /**
     * Created and first loaded in onCreate, then refreshed after each show; it has no value before
     * onCreate has run.
     */
    InterstitialAd interstitialAd;

    public void createInterstitialAd(){
        interstitialAd = new InterstitialAd(this);
        try {
            // The ad unit id is the banner_id resource decrypted with the interstitial key. A
            // thrown exception skips loadAdRequest, so no ad is ever ready and exit finishes
            // immediately.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAdRequest();

        } catch (Exception e){
            e.printStackTrace();
        }
    }


    public void loadAdRequest(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * It always finishes, with an ad shown first only when one has already loaded.
     */
    public void showAdAndFinish(){
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
            // After the ad is dismissed, the listener reloads and finishes the activity. The empty
            // onAdLoaded means a finished reload causes no action.
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded(){}

                @Override
                public void onAdClosed(){
                    loadAdRequest();
                    finish();
                }
            });
        } else {
            // The unloaded case: it retries the load and closes without waiting.
            loadAdRequest();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        showAdAndFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views looked up below, adView and webView1, must exist in this layout.
        setContentView(R.layout.activity_grammar01);
        // Enables the up arrow, whose clicks reach onOptionsItemSelected as android.R.id.home;
        // this assumes an action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Toast.makeText(this, "Tunggu beberapa saat.\nSedang memuat data....", Toast.LENGTH_LONG).show();
        //*** ADS ***//
        createInterstitialAd();
        try {
            // Banner setup is wrapped so that an exception in lookup, decryption or loading is
            // only printed, and execution continues to load the lesson.
            LinearLayout layout = (LinearLayout)findViewById(R.id.adView);

            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));

            AdRequest adRequest1 = new AdRequest.Builder().build();
            adView.loadAd(adRequest1);

            // The banner gets full width and only as much height as it needs.
            layout.addView(adView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

        } catch (Exception e){
            e.printStackTrace();
        }
        //*** END OF AD ***//

        WebView myWebView = (WebView) findViewById(R.id.webView1);
        // The page content is the percakapan9 string resource, shown as UTF-8 HTML.
        myWebView.loadData(getString(R.string.percakapan9), "text/html; charset=utf-8", "utf-8");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            // The up arrow shares the back key's exit path; other items are handled by the default
            // implementation.
            case android.R.id.home:
                showAdAndFinish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
