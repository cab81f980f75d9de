/*
 * Shows one tenses lesson, an HTML string resource, in a WebView with a banner below it, and loads
 * an interstitial when the screen opens. Back and the Up arrow both go through showAdThenFinish,
 * which shows the interstitial if it is ready and then closes the screen. The home image jumps
 * straight to the matching exercise screen.
 */
package com.welvedor.nofriandi.bahasainggris;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Tenses11Activity extends AppCompatActivity  {

	ImageView homeButton;
	InterstitialAd interstitialAd;

	public void setupInterstitialAd() {

		interstitialAd = new InterstitialAd(this);
		try {
			interstitialAd.setAdUnitId((new AesCipherHelper()).decrypt((new AesCipherHelper()).interstitialKey, getString(R.string.banner_id)));
			requestAd();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void requestAd(){
		AdRequest adRequest = new AdRequest.Builder()
		.build();

		interstitialAd.loadAd(adRequest);
	}

	/**
	 * setupInterstitialAd assigns interstitialAd outside its try, so isLoaded below does not meet
	 * a null.
	 */
	public void showAdThenFinish() {

		// finish() is called either immediately, or later from the listener's onAdClosed() callback, so the
		// activity stays open until that callback runs.
		if (interstitialAd.isLoaded()) {

			interstitialAd.show();
			// The listener is attached after show(); its onAdClosed requests a fresh ad and then
			// finishes, and onAdLoaded does nothing.
			interstitialAd.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
				}

				@Override
				public void onAdClosed() {
					requestAd();
					finish();
				}

			});

		}else{
			// A load that is still pending or has failed lands here: a new request is started and
			// the screen closes at once.
			requestAd();
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the screen closes only through finish inside
		// showAdThenFinish.
		showAdThenFinish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tenses11);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		Toast.makeText(this, "Tunggu beberapa saat.\nSedang memuat data....", Toast.LENGTH_LONG).show();

		/* Memuat iklan interstisial. */
		setupInterstitialAd();

		WebView mainWebview = (WebView) findViewById(R.id.webView1);
		// The charset is given so that non-ASCII text in the lesson string renders correctly.
		mainWebview.loadData(getString(R.string.tenses11), "text/html; charset=utf-8", "utf-8");
		homeButton = (ImageView) findViewById(R.id.home);
		homeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens Exercise11Activity and finishes this lesson without an interstitial, so
				// Back from the exercise does not return here.
				Intent i = new Intent(Tenses11Activity.this, Exercise11Activity.class);
				startActivity(i);
				finish();
			}
		});

		try {
			LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
			AdView mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.BANNER);
			mAdView.setAdUnitId((new AesCipherHelper()).decrypt((new AesCipherHelper()).bannerKey, getString(R.string.banner_id)));
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			layout.addView(mAdView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			showAdThenFinish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
