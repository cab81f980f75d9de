/*
 * Lists ten English texting shorthands, each with its full English word and Indonesian meaning,
 * below a header row, and reads a tapped shorthand aloud in UK English at half speed. onCreate
 * sets up the rows, the speech engine, the tap handler, the adapter and a banner ad, and it also
 * begins loading an interstitial. onDestroy stops the speech engine and releases it. The Up arrow
 * and Back both finish the activity.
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

public class Slang04Activity extends AppCompatActivity
{

	/**
	 * Built in setupInterstitialAd, and its ad is requested through loadAdRequest.
	 */
	InterstitialAd interstitialAd;
	ListView listView;
	/**
	 * Shared between onCreate and the tap listener; onDestroy stops the engine and shuts it down.
	 */
	TextToSpeech textToSpeech;

	/**
	 * Takes the ad unit id from AesCipherHelper.decrypt of the interstitial key and the banner_id
	 * resource, then loads an ad. An exception from either step is only printed.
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
	 * Relies on interstitialAd already existing, which setupInterstitialAd ensures before calling
	 * it.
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
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setupInterstitialAd();
		listView = (ListView) findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// The slang field, tabs included, is what is spoken. Row i of this array appears at list
		// position i + 1, below the header.
		final SlangEntry entries[] = new SlangEntry[]{
				new SlangEntry(" \t1\t","\tU\t","\tYou\t","\tKamu\t"),
				new SlangEntry(" \t2\t","\tR\t","\tAre\t","\tAdalah\t"),
				new SlangEntry(" \t3\t","\t2day\t","\tToday\t","\tHari ini\t"),
				new SlangEntry(" \t4\t","\t2moro\t","\tTomorrow\t","\tBesok\t"),
				new SlangEntry(" \t5\t","\tL8R\t","\tLater\t","\tNanti\t"),
				new SlangEntry(" \t6\t","\tPPL\t","\tPeople\t","\tOrang-orang\t"),
				new SlangEntry(" \t7\t","\tMSG\t","\tMessage\t","\tPesan\t"),
				new SlangEntry(" \t8\t","\tRN\t","\tRight Now\t","\tSekarang juga\t"),
				new SlangEntry(" \t9\t","\tOMW\t","\tOn My Way\t","\tSedang di jalan\t"),
				new SlangEntry(" \t10\t","\tBC\t","\tBecause\t","\tKarena\t")
		};

		// Initialisation is asynchronous, and UK English at rate 0.5 (half speed) is applied only
		// if onInit's status is not ERROR. Taps made before that reach an engine that is still
		// unconfigured.
		textToSpeech = new TextToSpeech(getApplicationContext(),
				new TextToSpeech.OnInitListener()
				{
					@Override
					public void onInit(int status)
					{
						if (status != TextToSpeech.ERROR)
						{
							textToSpeech.setLanguage(Locale.UK);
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
					// Position minus one skips the header: tapping position 4 speaks
					// entries[3].slang, "\t2moro\t". QUEUE_FLUSH replaces any speech still
					// playing.
					String memberName = entries[position -1].slang;//Untuk Text To Speech
					textToSpeech.speak(memberName, TextToSpeech.QUEUE_FLUSH, null);//Untuk Text To Speech
				}
			}
		});

		SlangPhraseAdapter adapterKoleksi = new SlangPhraseAdapter(this, R.layout.list_item_row_slang, entries);
		// Inflated with the list as parent but not attached, so its layout params suit a ListView.
		// It is added before setAdapter, as older Android versions need.
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_slang, listView, false);
		listView.addHeaderView(header);
		listView.setAdapter(adapterKoleksi);
		//===========Advertisement==================
		try
		{
			// Adds a full-width standard banner, with its unit id decrypted from the banner key,
			// to the adView container. If any step throws, the error is printed and no banner is
			// shown.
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
		// stop ends current speech first, then shutdown frees the engine before the activity is
		// destroyed.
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
		// Up, enabled in onCreate, finishes the activity; other menu items get the default
		// handling.
		if (id == android.R.id.home)
		{
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
