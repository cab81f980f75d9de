/*
 * Shows one conversation lesson as an HTML string resource in a WebView, under a banner ad, with
 * an interstitial ad shown when leaving. onCreate shows a loading toast, creates the interstitial
 * and starts loading it, adds the banner, then loads percakapan3 into webView1. The back key and
 * the up arrow both call showInterstitialAndExit. setupInterstitial must run first because both
 * exit paths use interstitialAd.
 */
package com.welvedor.nofriandi.bahasainggris;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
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

public class Percakapan03Activity extends AppCompatActivity {
    // interstitial ads
    InterstitialAd interstitialAd;

    /**
     * Called at the start of onCreate's ad setup; a throwing decrypt with interstitialKey is
     * printed and leaves no load started.
     */
    public void setupInterstitial() {
        // Create the interstitial.
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadInterstitialRequest();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a new default request on each call: at setup, after an ad closes, and when exiting
     * with no ready ad.
     */
    public void loadInterstitialRequest() {
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);
    }

    public void showInterstitialAndExit(){
        // A ready ad defers finish to onAdClosed(). Otherwise the screen finishes directly after a
        // reload request.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    loadInterstitialRequest();
                    finish();
                }
            });

        } else {
            loadInterstitialRequest();
            finish();
        }
    }

    /**
     * Back bypasses the default handling and always exits through the interstitial path.
     */
    @Override
    public void onBackPressed() {
        showInterstitialAndExit();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the activity_grammar01 layout for its adView container and webView1.
		setContentView(R.layout.activity_grammar01);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The toast is shown before any ad or page load starts.
		Toast.makeText(this,
				"Tunggu beberapa saat.\nSedang memuat data....",
				Toast.LENGTH_LONG).show();

        // setup interstitial
        setupInterstitial();

        // setup adview
        try {
            // An exception here, for example from decrypt, is printed; the banner is skipped and
            // the lesson still loads.
            LinearLayout layout = (LinearLayout) findViewById( R.id.adView );
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            layout.addView( adView, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );
        } catch (Exception ex) {
            ex.printStackTrace();
        }

		// The resource text is loaded as HTML, with UTF-8 named in the MIME type and in the
		// encoding argument.
		WebView webview = (WebView) findViewById(R.id.webView1);
		webview.loadData(this.getString(R.string.percakapan3),
				"text/html; charset=utf-8", "utf-8");
	}

	 /**
	  * The up arrow exits the same way as the back key.
	  */
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
	 switch (item.getItemId()) {
	 case android.R.id.home:
         showInterstitialAndExit();
	 return true;
	 }
	 return super.onOptionsItemSelected(item);
	 }
}
