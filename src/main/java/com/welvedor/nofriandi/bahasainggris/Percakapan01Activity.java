/*
 * Shows one conversation lesson as an HTML string resource in a WebView, under a banner ad, with
 * an interstitial ad shown on the way out. onCreate shows a loading toast, creates the
 * interstitial and starts loading it, adds the banner, then loads percakapan1 into webView1. The
 * back key and the up arrow both call showInterstitialAndExit. setupInterstitial must run before
 * either exit path, since both use interstitialAd.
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

public class Percakapan01Activity extends AppCompatActivity {
    // interstitial ads
    InterstitialAd interstitialAd;

    /**
     * Called from onCreate; if decrypting the unit id with interstitialKey throws, the exception
     * is printed and no load is started here.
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
     * Builds a fresh default request each time: at setup, after an ad closes, and when no ad was
     * ready at exit.
     */
    public void loadInterstitialRequest() {
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);
    }

    public void showInterstitialAndExit(){
        // A ready ad delays finish until onAdClosed(). Without a ready ad, the screen reloads an ad
        // and closes immediately.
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
     * Back skips the default handling and always goes through the interstitial path.
     */
    @Override
    public void onBackPressed() {
        showInterstitialAndExit();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the activity_grammar01 layout, which supplies the adView container and webView1.
		setContentView(R.layout.activity_grammar01);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The long toast is shown before any ad or page load begins.
		Toast.makeText(this,
				"Tunggu beberapa saat.\nSedang memuat data....",
				Toast.LENGTH_LONG).show();

        // setup interstitial
        setupInterstitial();

        // setup adview
        try {
            // If anything here throws, such as decrypt, the exception is printed and the lesson
            // text still loads below.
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

		// The string resource is rendered as HTML, with UTF-8 named in both the MIME type and the
		// encoding argument.
		WebView webview = (WebView) findViewById(R.id.webView1);
		webview.loadData(this.getString(R.string.percakapan1),
				"text/html; charset=utf-8", "utf-8");
	}

	 /**
	  * The up arrow takes the same exit path as the back key.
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
