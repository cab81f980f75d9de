/*
 * Displays the preferences lesson, an HTML string resource, in a WebView, with a Google Mobile Ads
 * banner and an interstitial shown before leaving. Both ad unit ids come from
 * AesCipherHelper.decrypt, called with a key field and the banner_id string, and each ad setup
 * catches its own errors. Back and the up arrow both route into exitWithAd, which finishes now or
 * when the interstitial is closed.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.nio.charset.StandardCharsets;

import noftastudio.nofiandi.panduanbahasainggris.R;

import web.HtmlContentLoader;

public class Advance05Activity extends AppCompatActivity {
	/**
	 * Set up in onCreate and consulted by exitWithAd on every exit attempt.
	 */
	public InterstitialAd interstitial;

	@Override
	public void onBackPressed() {
			// Skipping super.onBackPressed leaves the decision to close entirely with exitWithAd.
			exitWithAd();
			return;
		}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grammar01);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        interstitial = new InterstitialAd(this);
        try {
            // The interstitialKey field and banner_id are handed to decrypt; a failure there means
            // loadAd is never called.
            interstitial.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();

            interstitial.loadAd(adRequest);

        } catch (Exception e) {
            // Printed only, so the activity opens even when the interstitial cannot be set up.
            e.printStackTrace();
        }

        try{
            AdView adView;
            LinearLayout layout = (LinearLayout)this.findViewById(R.id.adView);
            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            // The banner uses the bannerKey field but the same banner_id argument as the
            // interstitial.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The banner spans the container's width; a missing adView container throws here and
            // is caught.
            layout.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }catch (Exception e) {
            e.printStackTrace();
        }

		WebView webkit = (WebView) findViewById(R.id.webView1);
		String text = getString( R.string.preferences );

        // On API 19 and above HtmlContentLoader.load receives the text with base64 encoding;
        // earlier versions call loadData directly.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
        	HtmlContentLoader.load( text, StandardCharsets.UTF_8,
                    Base64.DEFAULT, webkit, "text/html; charset=utf-8", "base64" );
        }
        else {
            webkit.loadData( text, "text/html; charset=utf-8", "UTF-8" );
        }
        // Software rendering applies to this WebView only.
        webkit.setLayerType( WebView.LAYER_TYPE_SOFTWARE, null );
    }
	
	public void exitWithAd() {
        // Without a loaded interstitial the activity finishes right away; otherwise finish waits
        // for onAdClosed.
        if (interstitial.isLoaded()) {
            interstitial.show();
            interstitial.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    Advance05Activity.this.finish();
                }

                @Override
                public void onAdOpened() {

                }

            });
        } else {
            this.finish();
        }
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

	    int id = item.getItemId();

	    // The up arrow takes the same exit path as the back key and returns true to consume the
	    // event.
	    if ( id == android.R.id.home ) {
	    	this.exitWithAd();
	    	return true;
	    }
	    return super.onOptionsItemSelected( item );
	}
}
