/*
 * Shows the direct and indirect speech lesson from an HTML string resource in a WebView, with a
 * Google Mobile Ads banner and interstitial. onCreate gets both unit ids from
 * AesCipherHelper.decrypt, passing a key field and the banner_id string, then loads the
 * interstitial and adds the banner to the adView container. Back and up both call exitWithAd,
 * which finishes the activity or waits for the shown interstitial to close.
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

public class Advance04Activity extends AppCompatActivity {
	/**
	 * Loaded in onCreate; exitWithAd reads isLoaded on it, so onCreate must assign it first.
	 */
	public InterstitialAd interstitial;

	@Override
	public void onBackPressed() {
			// super.onBackPressed is never called, so only exitWithAd ends the screen.
			exitWithAd();
			return;
		}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grammar01);

		// getSupportActionBar returns null when the theme has no action bar, which would make this
		// call throw.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        interstitial = new InterstitialAd(this);
        try {
            // decrypt gets the interstitialKey field and banner_id; any exception it raises skips
            // loadAd and is only printed.
            interstitial.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();

            interstitial.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try{
            AdView adView;
            LinearLayout layout = (LinearLayout)this.findViewById(R.id.adView);
            adView = new AdView(this);
            // AdSize.BANNER is the 320 by 50 dp banner size.
            adView.setAdSize(AdSize.BANNER);

            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // If the layout has no adView container, layout is null, this throws, and the lesson
            // still loads.
            layout.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }catch (Exception e) {
            e.printStackTrace();
        }

		WebView webkit = (WebView) findViewById(R.id.webView1);
		String text = getString( R.string.direct_and_indirect );

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
            // API 19 and above go through HtmlContentLoader.load with base64 encoding; older
            // versions use loadData on the raw text.
            HtmlContentLoader.load( text, StandardCharsets.UTF_8,
                    Base64.DEFAULT, webkit, "text/html; charset=utf-8", "base64" );
        }
        else {
            webkit.loadData( text, "text/html; charset=utf-8", "UTF-8" );
        }
        webkit.setLayerType( WebView.LAYER_TYPE_SOFTWARE, null );
    }
	
	public void exitWithAd() {
        // An interstitial that is not loaded, including after a failed setup, means the activity
        // finishes at once.
        if (interstitial.isLoaded()) {
            interstitial.show();
            interstitial.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    Advance04Activity.this.finish();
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

	    // android.R.id.home is the up arrow enabled above; true marks it handled, and other items
	    // go to super.
	    if ( id == android.R.id.home ) {
	    	this.exitWithAd();
	    	return true;
	    }
	    return super.onOptionsItemSelected( item );
	}
}
