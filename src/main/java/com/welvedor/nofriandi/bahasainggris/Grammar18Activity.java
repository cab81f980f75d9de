/*
 * Shows the lesson in the materi_verb string inside a WebView under a banner ad, and can show an
 * interstitial ad before closing. onCreate creates and loads the interstitial, adds the banner,
 * then loads the HTML, and failures in either ad block are only printed. Back and the Up button
 * both end in showAdAndFinish, which reads the interstitial field set in onCreate.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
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

public class Grammar18Activity extends AppCompatActivity {

    /**
     * It is set in onCreate before the try block, so showAdAndFinish can call isLoaded even when
     * ad setup threw.
     */
    public InterstitialAd interstitialAd;
	/**
	 * Back closes through showAdAndFinish, which may wait for
	 * the interstitial first.
	 */
	@Override
	public void onBackPressed() {
		showAdAndFinish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grammar01);
		
		// This assumes a support action bar exists; the Up arrow it enables is routed in
		// onOptionsItemSelected.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        interstitialAd=new InterstitialAd(this);

        // Any failure in this block is only printed. The lesson still loads.
        try {

            // Both ad IDs are derived from the single banner_id resource, each with its own
            // AesCipherHelper key.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));

            AdRequest adRequest = new AdRequest.Builder().build();

            // Begin loading your interstitial.
            interstitialAd.loadAd(adRequest);
        }catch(Exception e){
            e.printStackTrace();
        }

        try {

            // If the layout lacks this view, addView throws on null and the catch leaves the page
            // without a banner.
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            //We talk to the layout in which to add the ad and declare its height to be wrap the content.

            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }catch(Exception e){
            e.printStackTrace();
        }

		WebView wv=(WebView) findViewById(R.id.webView1);
        // API 19 and newer load the HTML through HtmlContentLoader with a base64 argument; older
        // versions use loadData with UTF-8.
        if(Build.VERSION.SDK_INT>=19) {

            web.HtmlContentLoader.load(
                    getString(R.string.materi_verb), StandardCharsets.UTF_8, 0, wv, "text/html; charset=utf-8", "base64"

            );
        }else{
            wv.loadData(getString(R.string.materi_verb), "text/html; charset=utf-8", "UTF-8");
        }
		wv.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
	}
	
	
	public void showAdAndFinish() {
		// If the ad has not loaded, or failed to load, the screen closes without showing it.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			// finish waits for onAdClosed, so the activity stays under the ad until the user
			// closes it.
			interstitialAd.setAdListener(new AdListener() {

				@Override
				public void onAdClosed() {
					finish();
				}

				@Override
				public void onAdLoaded() {
				}
			});

		} else {
			finish();
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
        switch (id) {
            // The Up button leaves the same way as Back.
            case android.R.id.home:
                showAdAndFinish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

	}
	

	

}
