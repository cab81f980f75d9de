/*
 * Presents twenty-three English phrases, twelve starting with "At" and eleven with "Come", each
 * with an Indonesian meaning, and pronounces the English text of a tapped row. Everything is wired
 * in onCreate: an interstitial ad is requested, the phrase list and speech engine are built, the
 * header and adapter are attached, and a banner ad is added under the list. Row taps and engine
 * setup share the tts field, which onDestroy stops and shuts down.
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

public class Frasa3Activity extends AppCompatActivity {

	ListView listView;
	TextToSpeech tts;
	/**
	 * Only usable after setupInterstitialAd has created it.
	 */
	InterstitialAd interstitialAd;

	public void setupInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		try {
			// The encrypted ad unit id resource is decrypted with interstitialKey; a thrown
			// exception skips the load on the next line.
			interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));

			loadAdRequest();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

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

		// Shares the first phrase screen's layout, which must hold listView1 and adView.
		setContentView(R.layout.activity_frasa1);

		// Show the Up button in the action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Called first so the ad begins loading while the rest of the screen is set up; its errors
		// are caught inside.
		setupInterstitialAd();

		listView = (ListView) findViewById(R.id.listView1);
		listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

		// Entries 1 to 12 are "At" phrases and 13 to 23 are "Come" phrases; the listener reads
		// each entry's english field.
		final PhraseItem[] phrases = {

		new PhraseItem("1.\t", "At worst\t", "Yang terburuk\t"),
				new PhraseItem("2.\t", "At disadvantage\t", "Kerugian\t"),
				new PhraseItem("3.\t", "At times\t", "Kadang\t"), new PhraseItem("4.\t", "At heart\t", "Hati\t"),
				new PhraseItem("5.\t", "At all cost\t", "Dengan berbagai resiko\t"),
				new PhraseItem("6.\t", "At ease\t", "Tenang\t"), new PhraseItem("7.\t", "At rest\t", "Istirahat\t"),
				new PhraseItem("8.\t", "At risk\t", "Beresiko\t"),
				new PhraseItem("9.\t", "At first sight\t", "Pada pandangan pertama\t"),
				new PhraseItem("10.\t", "At the end of\t", "Di akhir\t"),
				new PhraseItem("11.\t", "At least\t", "Setidaknya\t"),
				new PhraseItem("12.\t", "At a profit\t", "Keuntungan\t"), new PhraseItem("13.\t", "Come up\t", "Maju\t"),
				new PhraseItem("14.\t", "Come across\t", "Menemukan\t"),
				new PhraseItem("15.\t", "Come apart\t", "Hancur\t"), new PhraseItem("16.\t", "Come back\t", "Kembali\t"),
				new PhraseItem("17.\t", "Come down\t", "Turun\t"),
				new PhraseItem("18.\t", "Come from\t", "Berasal dari\t"),
				new PhraseItem("19.\t", "Come rough\t", "Datang dengan kasar\t"),
				new PhraseItem("20.\t", "Come out\t", "Keluar\t"),
				new PhraseItem("21.\t", "Come into\t", "Masuk\t"), new PhraseItem("22.\t", "Come in\t", "Masuk\t"),
				new PhraseItem("23.\t", "Come by\t", "Mampir\t"),

		};

		// The listener sets a UK locale and a 0.5f rate once initialisation succeeds; until then
		// the engine runs with its defaults.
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
					// Example: the row at position 13 maps to phrases[12], Come up; QUEUE_FLUSH
					// drops any phrase still playing.
					tts.speak(speakWords, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});

		PhraseAdapter adapter = new PhraseAdapter(this, R.layout.list_item_row, phrases);
		// This screen's own header, placed above the phrases at position 0.
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_frasa3, listView, false);
		listView.addHeaderView(header);
		// The adapter draws each phrase with the list_item_row layout.
		listView.setAdapter(adapter);

		try {

			LinearLayout adContainer = (LinearLayout) this.findViewById(R.id.adView);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			// Uses bannerKey, not interstitialKey, on the same encrypted resource.
			adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

			// Width fills the container and height wraps the banner.
			adContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,

			LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			// Errors from decryption, lookup or loading are printed and leave the screen without a
			// banner.
			e.printStackTrace();
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Handles the Up arrow by closing the screen.
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Guards against onCreate having stopped before the engine was created; stop halts speech,
		// then shutdown frees the engine.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

}
