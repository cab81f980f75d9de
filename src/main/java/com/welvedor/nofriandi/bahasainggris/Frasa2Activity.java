/*
 * Shows twenty-nine English expressions, nine built from repeated words and twenty ending in
 * -less, each beside its Indonesian meaning, and reads a tapped row's English text aloud. It
 * reuses the first phrase screen's layout and differs only in its data and its inflated header.
 * Setup runs in onCreate in a fixed order: interstitial request, phrase array, speech engine,
 * click listener, header and adapter, banner. The speech engine is configured in its own init
 * callback and released in onDestroy.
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

public class Frasa2Activity extends AppCompatActivity {

	ListView listView;
	TextToSpeech tts;
	/**
	 * Assigned in setupInterstitialAd and loaded by loadAdRequest.
	 */
	InterstitialAd interstitialAd;

	public void setupInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		try {
			interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
			loadAdRequest();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a request with no extra options; interstitialAd must already exist and carry its ad
	 * unit id.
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

		// The shared layout must contain listView1 and adView, both looked up below.
		setContentView(R.layout.activity_frasa1);

		// Show the Up button in the action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		setupInterstitialAd();

		listView = (ListView) findViewById(R.id.listView1);
		// Allows at most one row to be marked checked at a time.
		listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

		// Array index equals list position minus one, because of the header row added below.
		final PhraseItem[] phrases = {

		new PhraseItem("1.\t", "Time after time\t", "Berkali-kali\t"),
				new PhraseItem("2.\t", "Year after year\t", "Dari tahun ke tahun\t"),
				new PhraseItem("3.\t", "Step by step\t", "Selangkah demi selangkah\t"),
				new PhraseItem("4.\t", "Mind to mind\t", "Sepemikiran\t"),
				new PhraseItem("5.\t", "Heart to heart\t", "Percakapan intim\t"),
				new PhraseItem("6.\t", "By and by\t", "Dalam waktunya\t"),
				new PhraseItem("7.\t", "Shoulder to shoulder\t", "Bersama\t"),
				new PhraseItem("8.\t", "Hand over hand\t", "Dengan tangan\t"),
				new PhraseItem("9.\t", "More and more\t", "Lebih dan lebih\t"),
				new PhraseItem("10.\t", "Careless\t", "Ceroboh\t"), new PhraseItem("11.\t", "Colorless\t", "Tanpa warna\t"),
				new PhraseItem("12.\t", "Doubtless\t", "Pasti\t"), new PhraseItem("13.\t", "Endless\t", "Tak berujung\t"),
				new PhraseItem("14.\t", "Fearless\t", "Tak kenal takut\t"),
				new PhraseItem("15.\t", "Helpless\t", "Tak berdaya\t"), new PhraseItem("16.\t", "Homeless\t", "Tuna wisma\t"),
				new PhraseItem("17.\t", "Hopeless\t", "Putus asa\t"), new PhraseItem("18.\t", "Lifeless\t", "Tak bernyawa\t"),
				new PhraseItem("19.\t", "Nevertheless\t", "Meskipun demikian\t"),
				new PhraseItem("20.\t", "Restless\t", "Gelisah\t"), new PhraseItem("21.\t", "Senseless\t", "Bodoh\t"),
				new PhraseItem("22.\t", "Sightless\t", "Tuna netra\t"),
				new PhraseItem("23.\t", "Tasteless\t", "Hambar\t"),
				new PhraseItem("24.\t", "Useless\t", "Tak berguna\t"),
				new PhraseItem("25.\t", "Countless\t", "Tak terhitung\t"),
				new PhraseItem("26.\t", "Ageless\t", "Awet muda\t"), new PhraseItem("27.\t", "Clueless\t", "Tidak mengerti\t"),
				new PhraseItem("28.\t", "Friendless\t", "Tak punya teman\t"),
				new PhraseItem("29.\t", "Limitless\t", "Tak terbatas\t"),

		};

		// Uses the application context, so the engine is not created against this activity.
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				// On ERROR the engine keeps its defaults and no locale or rate is applied.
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
					// Example: tapping the last row, position 29, reads phrases[28], Limitless,
					// and stops anything still speaking.
					tts.speak(speakWords, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});

		PhraseAdapter adapter = new PhraseAdapter(this, R.layout.list_item_row, phrases);
		// The header is inflated with listView as parent for layout parameters but not attached,
		// since addHeaderView attaches it.
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_frasa2, listView, false);
		// Added before setAdapter, which older ListView versions require.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);

		try {

			LinearLayout adContainer = (LinearLayout) this.findViewById(R.id.adView);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			// Same encrypted resource as the interstitial, decrypted with bannerKey instead.
			adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

			// Full width, height wrapped to the banner's own size.
			adContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,

			LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			// Any failure here leaves the list working but with no banner.
			e.printStackTrace();
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The Up arrow enabled in onCreate; finishing closes the screen and the item is reported
		// as handled.
		case android.R.id.home:
			finish();
			return true;
		}
		// Other menu items get the default handling.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Skipped if onCreate never reached the engine's creation; stop ends speech before
		// shutdown frees the engine.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

}
