/*
 * Shows a fixed list of seventeen phrases under a header row and speaks the tapped phrase's
 * English text aloud. onCreate starts loading an interstitial ad, then builds the array, the
 * speech engine, the click listener and the adapter, and finally attaches a banner ad. The
 * listener shares the final entries array and the textToSpeech field. onDestroy releases the
 * engine if one was created, and back or the up arrow finishes the activity.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Slang06Activity extends AppCompatActivity
{

	InterstitialAd interstitialAd;
	ListView listView;
	TextToSpeech textToSpeech;

	/**
	 * Decrypts the interstitialKey with the banner_id string into the ad unit id and loads the ad.
	 * Exceptions are printed and otherwise ignored.
	 */
	public void setupInterstitialAd()
	{
		interstitialAd = new InterstitialAd(this);
		try
		{
			this.interstitialAd.setAdUnitId(new AesCipherHelper().decrypt((new AesCipherHelper().interstitialKey), getString(R.string.banner_id)));
			loadAdRequest();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Depends on interstitialAd having been assigned by setupInterstitialAd.
	 */
	public void loadAdRequest()
	{
		AdRequest localAdRequest = new AdRequest.Builder().build();
		this.interstitialAd.loadAd(localAdRequest);
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		// Requires a theme with an action bar. The up arrow is handled in onOptionsItemSelected.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setupInterstitialAd();
		listView = (ListView) findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Each PhraseItem takes three tab-padded strings: row number, English phrase and
		// Indonesian meaning. The listener reads the english field.
		final PhraseItem entries[] = new PhraseItem[]{
				new PhraseItem(" \t1\t","\tCatch up\t","\tMenyusul\t"),
				new PhraseItem(" \t2\t","\tChin Wag\t","\tMengobrol Lama\t"),
				new PhraseItem(" \t3\t","\tCrazy about\t","\tTergila-gila\t"),
				new PhraseItem(" \t4\t","\tBudge Up\t","\tMenggeser Orang lain\t"),
				new PhraseItem(" \t5\t","\tBullshit\t","\tOmong kosong\t"),
				new PhraseItem(" \t6\t","\tGet off my ass\t","\tSudahlah / lupakan\t"),
				new PhraseItem(" \t7\t","\tGet off my back\t","\tSudahlah / lupakan\t"),
				new PhraseItem(" \t8\t","\tGet off my case\t","\tSudahlah / lupakan\t"),
				new PhraseItem(" \t9\t","\tGet out of it.\t","\tSudahlah / lupakan\t"),
				new PhraseItem(" \t10\t","\tSelfie\t","\tMengambil foto kita sendiri\t"),
				new PhraseItem(" \t11\t","\tSpit it out\t","\tCepat katakan\t"),
				new PhraseItem(" \t12\t","\tSticking my neck out\t","\tSangat berharap\t"),
				new PhraseItem(" \t13\t","\tStuck on\t","\tTergila-gila\t"),
				new PhraseItem(" \t14\t","\tDrop it\t","\tSudahlah / lupakan\t"),
				new PhraseItem(" \t15\t","\tAss out\t","\tBokek\t"),
				new PhraseItem(" \t16\t","\tAce\t","\tsesuatu yang hebat, keren\t"),
				new PhraseItem(" \t17\t","\tAbove all\t","\tyang terpenting\t")
		};

		// Settings are applied only when initialization does not report ERROR. Until onInit runs,
		// the engine keeps its defaults.
		textToSpeech = new TextToSpeech(getApplicationContext(),
				new TextToSpeech.OnInitListener()
				{
					@Override
					public void onInit(int status)
					{
						if (status != TextToSpeech.ERROR)
						{
							textToSpeech.setLanguage(Locale.UK);
							// 0.5 halves the default rate of 1.0.
							textToSpeech.setSpeechRate((float) 0.5);
						}
					}
				});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Position 0 is the header row
				if (position > 0)
				{
					// Row positions are offset by the header. Position 5 maps to entries[4],
					// "Bullshit", spoken with its tabs included.
					String memberName = entries[position -1].english;//Untuk Text To Speech
					// QUEUE_FLUSH cuts off earlier speech, so the latest tap wins.
					textToSpeech.speak(memberName, TextToSpeech.QUEUE_FLUSH, null);//Untuk Text To Speech
				}
			}
		});

		// Uses the plain three-column row layout, unlike the slang screens that use SlangEntry
		// rows.
		PhraseAdapter adapterKoleksi = new PhraseAdapter(this, R.layout.list_item_row, entries);
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_slang, listView, false);
		// Added before setAdapter, which older ListView versions require. This header is why
		// clicks subtract one.
		listView.addHeaderView(header);
		listView.setAdapter(adapterKoleksi);
		//===========Advertisement==================
		try
		{
			// Any exception while building the banner is caught, leaving the list usable without
			// an ad.
			LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER); //ukuranNya
			adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id))); //adUnitId
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			layout.addView(adView, new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy()
	{
		// The null check covers the case where onCreate stopped before creating the engine.
		if (textToSpeech != null)
		{
			textToSpeech.stop();
			textToSpeech.shutdown();
		}
		super.onDestroy();
	}

	//METHOD TOMBOL KEMBALI
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		// Handles the up arrow enabled in onCreate. Everything else goes to the superclass.
		if (id == android.R.id.home)
		{
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
