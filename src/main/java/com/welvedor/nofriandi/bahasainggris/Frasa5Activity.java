/*
 * Shows twenty-five English phrases, ten starting with "Get" and fifteen with "Out of", beside
 * their Indonesian meanings, and speaks the English text of a tapped row. onCreate performs setup
 * in order: interstitial request, phrase array, speech engine, click listener, header and adapter,
 * banner ad. The row listener and onDestroy both rely on the tts field created here. The screen
 * closes on Up or Back.
 */
package com.welvedor.nofriandi.bahasainggris;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Frasa5Activity extends AppCompatActivity {

	ListView listView;
	TextToSpeech tts;
	/**
	 * Holds the interstitial created in setupInterstitialAd; loadAdRequest uses it without a null
	 * check.
	 */
	InterstitialAd interstitialAd;

	public void setupInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		try {
			// Decrypts the encrypted ad unit id resource with interstitialKey; if that throws, the
			// load below does not run.
			interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
			loadAdRequest();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends a request with no extra options to the already configured interstitialAd.
	 */
	public void loadAdRequest() {
		// Initiate a generic request to load
		// it with an ad
		AdRequest adRequest = new AdRequest.Builder().build();
		// Load the ad with the ad request
		interstitialAd.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		finish();

	}

	// Called when the activity is first created.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Shared layout; it must provide listView1 and adView for the lookups below.
		setContentView(R.layout.activity_frasa1);

		// Show the Up button in the action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Runs before the views are looked up; any error is caught inside and setup continues.
		setupInterstitialAd();

		listView = (ListView) findViewById(R.id.listView1);
		listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

		// "Get" phrases fill indices 0 to 9 and "Out of" phrases fill 10 to 24.
		final PhraseItem[] phrases = {

		new PhraseItem("1.\t", "Get up\t", "Bangun\t"),
				new PhraseItem("2.\t", "Get ready\t", "Bersiap\t"),
				new PhraseItem("3.\t", "Get out\t", "Keluar\t"), new PhraseItem("4.\t", "Get lost\t", "Keliru\t"),
				new PhraseItem("5.\t", "Get over\t", "Menangani\t"), new PhraseItem("6.\t", "Get back\t", "Kembali\t"),
				new PhraseItem("7.\t", "Get away from\t", "Lari dari\t"),
				new PhraseItem("8.\t", "Get along\t", "Bersama\t"),
				new PhraseItem("9.\t", "Get at back\t", "Mendapatkan kembali\t"),
				new PhraseItem("10.\t", "Get behind\t", "Ketinggalan\t"),
				new PhraseItem("11.\t", "Out of date\t", "Kadaluarsa\t"),
				new PhraseItem("12.\t", "Out of reach\t", "Di luar jangkauan\t"),
				new PhraseItem("13.\t", "Out of time\t", "Kehabisan waktu\t"),
				new PhraseItem("14.\t", "Out of stock\t", "Persediaan habis\t"),
				new PhraseItem("15.\t", "Out of work\t", "Kehilangan pekerjaan\t"),
				new PhraseItem("16.\t", "Out of breath\t", "Kelelahan sampai kesulitan bernafas\t"),
				new PhraseItem("17.\t", "Out of sight\t", "Di luar pandangan\t"),
				new PhraseItem("18.\t", "Out of mind\t", "Lupa\t"),
				new PhraseItem("19.\t", "Out of hand\t", "Tidak terkendali\t"),
				new PhraseItem("20.\t", "Out of control\t", "Tidak terkendali\t"),
				new PhraseItem("21.\t", "Out of focus\t", "Tidak fokus\t"),
				new PhraseItem("22.\t", "Out of luck\t", "Tidak beruntung\t"),
				new PhraseItem("23.\t", "Out of topic\t", "Tidak sesuai dengan topic\t"),
				new PhraseItem("24.\t", "Out of the ordinary\t", "Luar biasa\t"),
				new PhraseItem("25.\t", "Out of the money\t", "Kehabisan uang\t"),

		};

		// Creation returns before the engine is ready; onInit later applies the UK locale and
		// half-speed rate if the status is not ERROR.
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				if (status != TextToSpeech.ERROR) {
					tts.setLanguage(Locale.UK);
					tts.setSpeechRate(0.5f);
				}
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// position 0 is the header row
				if (position > 0) {
					//speak the selected English phrase
					String speakWords = phrases[position - 1].english;
					// Example: the row at position 11 reads phrases[10], Out of date; QUEUE_FLUSH
					// stops any earlier phrase.
					tts.speak(speakWords, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});

		PhraseAdapter adapter = new PhraseAdapter(this, R.layout.list_item_row, phrases);
		// Header for this screen, occupying position 0 above the phrase rows.
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_frasa5, listView, false);
		listView.addHeaderView(header);
		// The adapter renders the phrases with list_item_row; the header is already added at this
		// point.
		listView.setAdapter(adapter);

		try {

			LinearLayout adContainer = (LinearLayout) this.findViewById(R.id.adView);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			// Same encrypted resource as the interstitial, decrypted here with bannerKey.
			adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

			// The banner spans the container's width and takes only its own height.
			adContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,

			LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			// Any error while building or loading the banner is printed and the screen stays
			// without one.
			e.printStackTrace();
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The Up arrow enabled in onCreate closes the screen and the item is reported as handled.
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Skipped when the engine was never created; otherwise speech is stopped and the engine
		// released before the activity is torn down.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

}
