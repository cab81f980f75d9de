/*
 * Renders the conditional sentences lesson, held as an HTML string resource, in a WebView, with a
 * banner ad placed under it. During onCreate, loadInterstitialAd creates the interstitialAd field
 * and requests an ad, before the banner and the WebView are set up. Leaving by back or by the up
 * arrow calls exitWithAd. If the interstitial is ready it is shown, and finishing waits for it to
 * close; otherwise a new ad is requested and the screen finishes at once.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Advance08Activity extends AppCompatActivity {

    /**
     * Holds the single interstitial that is created in onCreate and later reused by loadAdRequest
     * and exitWithAd.
     */
    InterstitialAd interstitialAd;

    public void loadInterstitialAd() {
        // Assigned before the try, so the field is set even if obtaining the unit id throws; in
        // that case the trace is printed and no ad is requested.
        interstitialAd = new InterstitialAd(this);
        try {
            // The unit id is what decrypt returns for the helper's interstitialKey and the
            // banner_id resource; the banner passes bannerKey with the same resource instead.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void loadAdRequest() {
        // A new default request is built per call, used for the first load and again on both exit
        // branches.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public void exitWithAd() {
        // Branches on the ad's isLoaded() result. Either way the activity finishes; only the timing
        // differs.
        if (interstitialAd.isLoaded()) {
            //this means that the ad should be ready to be shown now!
            interstitialAd.show();
            // In this branch, finish() waits for the onAdClosed() callback, so the screen stays until that
            // callback fires.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    // Asks for a replacement ad, then finishes now that the shown ad has been
                    // dismissed.
                    loadAdRequest();
                    finish();
                }
            });
        } else {
            //ad is not ready: request another one and leave
            loadAdRequest(); //Do another load Ad
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back skips the default behaviour and goes to exitWithAd, which decides when finish()
        // runs.
        exitWithAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same layout the other lesson screens use; it needs the adView container and
        // the webView1 view found below.
        setContentView(R.layout.activity_grammar01);
        // The theme must provide an action bar for this call; the up arrow it shows is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Toast.makeText(this, "Tunggu beberapa saat.\nSedang memuat data....", Toast.LENGTH_LONG).show();

        //TampilIklan
        loadInterstitialAd();

        // The banner is wrapped in its own try, so any failure in building it is printed and does
        // not stop the WebView from loading.
        try {
            LinearLayout ll = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Add the AdView to the view hierarchy.
            ll.addView(adView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        WebView webView = (WebView) findViewById(R.id.webView1);
        // Only this resource name changes between the lesson screens; here it selects the
        // conditional sentences text.
        String summary = getString(R.string.conditional_sentences);
        webView.loadData(summary, "text/html; charset=utf-8", "utf-8");
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow follows the same exit path as back and is consumed with true; all other
            // items go to the superclass.
            case android.R.id.home:
                exitWithAd();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
