/*
 * Lists thirteen English expressions about time, each with its Indonesian meaning, and speaks the
 * English text when a row is tapped. onCreate requests an interstitial ad, fills the list from a
 * fixed phrase array behind a header row, prepares the speech engine and adds a banner ad at the
 * bottom. The engine's locale and speed are set only after it reports successful initialisation,
 * and onDestroy releases it.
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

public class Frasa4Activity extends AppCompatActivity {

	ListView listView;
	TextToSpeech tts;
	/**
	 * Created and loaded from setupInterstitialAd; loadAdRequest needs it non-null.
	 */
	InterstitialAd interstitialAd;

	public void setupInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		try {
			// The ad unit id is stored encrypted in a string resource and decrypted with
			// interstitialKey; on failure nothing is loaded.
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

		// Reuses the first phrase screen's layout; only the header inflated below is specific to
		// this screen.
		setContentView(R.layout.activity_frasa1);

		// Show the Up button in the action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		setupInterstitialAd();

		listView = (ListView) findViewById(R.id.listView1);
		listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

		// Thirteen entries, so valid row positions run from 1 to 13 once the header occupies
		// position 0.
		final PhraseItem[] phrases = {

		new PhraseItem("1.\t", "Out of time\t", "Kadaluarsa\t"),
				new PhraseItem("2.\t", "On time\t", "Tepat waktu\t"),
				new PhraseItem("3.\t", "In time\t", "Sesuai waktu\t"),
				new PhraseItem("4.\t", "By that time\t", "Menjelang waktu\t"),
				new PhraseItem("5.\t", "In no time\t", "Dalam waktu singkat\t"),
				new PhraseItem("6.\t", "Once upon a time\t", "Dahulu kala\t"),
				new PhraseItem("7.\t", "In the meantime\t", "Sementara itu\t"),
				new PhraseItem("8.\t", "For the time being\t", "Untuk saat ini\t"),
				new PhraseItem("9.\t", "Take time\t", "Mengambil waktu\t"),
				new PhraseItem("10.\t", "At the same time\t", "Pada saat yang bersamaan\t"),
				new PhraseItem("11.\t", "For a long time\t", "Untuk waktu yang lama\t"),
				new PhraseItem("12.\t", "From time to time\t", "Dari waktu ke waktu\t"),
				new PhraseItem("13.\t", "Sometimes\t", "Kadang-kadang\t"),

		};

		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				// An ERROR status leaves the engine with its default language and rate.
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
					// Example: the last row, position 13, speaks phrases[12], Sometimes; any
					// speech in progress is cut off first.
					tts.speak(speakWords, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});

		PhraseAdapter adapter = new PhraseAdapter(this, R.layout.list_item_row, phrases);
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_frasa4, listView, false);
		// Adding the header before setAdapter is what makes it position 0 and offsets the phrase
		// rows.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);

		try {

			LinearLayout adContainer = (LinearLayout) this.findViewById(R.id.adView);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			// The banner decrypts the same resource as the interstitial, but with bannerKey.
			adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

			adContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,

			LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			// A failure here is printed; the list above still works.
			e.printStackTrace();
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The Up arrow shown in the action bar closes this screen.
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Null only if onCreate stopped before creating the engine; shutdown releases it after
		// stop ends speech.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

}
