/*
 * Lists twenty English words and phrases with their Indonesian meanings under a header row, and
 * speaks the English text of any row the user taps. onCreate requests an interstitial ad first,
 * then builds the phrase array, starts the speech engine, wires the row listener, attaches header
 * and adapter, and finally adds a banner ad. Speech settings are applied later, once the engine
 * reports it is ready, and onDestroy stops and releases the engine. The Up arrow and Back both
 * close the screen.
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

public class Frasa1Activity extends AppCompatActivity {

	ListView listView;
	TextToSpeech tts;
	/**
	 * Null until setupInterstitialAd runs, so loadAdRequest only works after that call.
	 */
	InterstitialAd interstitialAd;

	public void setupInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		try {
			// The string resource holds the ad unit id in encrypted form. It is decrypted here
			// with interstitialKey, while the banner in onCreate decrypts the same resource with
			// bannerKey. If decryption throws, loadAdRequest is skipped and no ad is requested.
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

		// Must come before the findViewById calls below, which look up views inside this layout.
		setContentView(R.layout.activity_frasa1);

		// Show the Up button in the action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Failures inside are caught there, so a broken ad setup cannot stop the list from being
		// built.
		setupInterstitialAd();

		listView = (ListView) findViewById(R.id.listView1);
		listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

		// Final so the anonymous click listener can read it. Each entry is built from a number
		// label, the English text and the Indonesian meaning, each ending in a tab.
		final PhraseItem[] phrases = {

		new PhraseItem("1.\t", "Save electricity\t", "Hemat listrik\t"),
				new PhraseItem("2.\t", "Save energy\t", "Hemat energi\t"),
				new PhraseItem("3.\t", "Save money\t", "Hemat uang\t"),
				new PhraseItem("4.\t", "Save space\t", "Hemat ruangan\t"),
				new PhraseItem("5.\t", "Save time\t", "Hemat waktu\t"),
				new PhraseItem("6.\t", "Save someone’s life\t", "Menyelamatkan hidup seseorang\t"),
				new PhraseItem("7.\t", "Save one’s strength\t", "Menghemat kekuatan seseorang\t"),
				new PhraseItem("8.\t", "Save someone a seat\t", "Menyediakan kursi bagi seseorang\t"),
				new PhraseItem("9.\t", "Save something to a disk\t", "Menyimpan sesuatu kedalam disket\t"),
				new PhraseItem("10.\t", "Save yourself the trouble\t", "Menyelamatkan diri dari anda dari masalah\t"),
				new PhraseItem("11.\t", "Friendly\t", "Ramah\t"), new PhraseItem("12.\t", "Lovely\t", "Menyenangkan\t"),
				new PhraseItem("13.\t", "Comely\t", "Menawan\t"), new PhraseItem("14.\t", "Manly\t", "Gagah\t"),
				new PhraseItem("15.\t", "Shapely\t", "Rupawan\t"),
				new PhraseItem("16.\t", "Homely\t", "Sederhana\t"),
				new PhraseItem("17.\t", "Lonely\t", "Kesepian\t"), new PhraseItem("18.\t", "Chilly\t", "dingin\t"),
				new PhraseItem("19.\t", "Silly\t", "Bodoh\t"), new PhraseItem("20.\t", "ugly\t", "Jelek\t"),

		};

		// The engine starts asynchronously, so the UK locale and the 0.5f rate (half the normal
		// speed) are set in onInit rather than right after construction.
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
					// QUEUE_FLUSH cuts off any phrase still being spoken. Example: the first
					// phrase row sits at position 1 and speaks phrases[0], Save electricity, with
					// its tab.
					tts.speak(speakWords, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});

		PhraseAdapter adapter = new PhraseAdapter(this, R.layout.list_item_row, phrases);
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_frasa1, listView, false);
		// The header takes position 0 and shifts every phrase row down by one, which is why the
		// listener subtracts one.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);

		// A failure anywhere in this block, such as decryption or a missing container, is printed
		// and leaves the screen without a banner.
		try {

			LinearLayout adContainer = (LinearLayout) this.findViewById(R.id.adView);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

			adContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,

			LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		// The null check covers an onCreate that stopped before the engine was created; stop ends
		// current speech before shutdown releases the engine.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
