/*
 * Shows a fixed list of eighteen slang entries under a header row and speaks the tapped entry's
 * slang string aloud. onCreate builds the screen in order: it starts loading an interstitial ad,
 * builds the entries array and creates the speech engine, then wires the click listener and
 * adapter and attaches a banner ad. The click listener shares the final entries array and the
 * textToSpeech field, and onDestroy stops and releases that engine. Back and the action-bar up
 * arrow both finish the activity.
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

public class Slang05Activity extends AppCompatActivity
{

	InterstitialAd interstitialAd;
	ListView listView;
	TextToSpeech textToSpeech;

	/**
	 * Sets the ad unit id from AesCipherHelper.decrypt, given the interstitialKey and the
	 * banner_id string, and then loads the ad. Any exception is printed and the activity carries
	 * on without a loaded interstitial.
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
	 * Needs interstitialAd to be already assigned, which setupInterstitialAd does just before
	 * calling this.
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
		// Assumes the theme provides an action bar. The up arrow shown here is handled in
		// onOptionsItemSelected.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setupInterstitialAd();
		listView = (ListView) findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Each entry passes four tab-padded strings in order to SlangEntry: row number, slang,
		// English, Indonesian. The click listener reads only the slang field.
		final SlangEntry entries[] = new SlangEntry[]{
				new SlangEntry(" \t1\t","\tGR8\t","\tGreat!\t","\tHebat! Keren!\t"),
				new SlangEntry(" \t2\t","\tI’m in deep shit\t","\tI’m in trouble\t","\tAku sedang kesulitan\t"),
				new SlangEntry(" \t3\t","\tC’mon\t","\tCome on!\t","\tAyolah!\t"),
				new SlangEntry(" \t4\t","\tCray Cray\t","\tSo crazy\t","\tGile bener\t"),
				new SlangEntry(" \t5\t","\tCYA / Seeya\t","\tSee You\t","\tSampai Jumpa\t"),
				new SlangEntry(" \t6\t","\tCYAL / Seeyalata\t","\tSee You Later\t","\tSampai Jumpa Kembali\t"),
				new SlangEntry(" \t7\t","\tJack of legs\t","\tTall Men\t","\tLaki-laki yang tinggi\t"),
				new SlangEntry(" \t8\t","\tUnreal\t","\tCool/ Amazing\t","\tSangat keren\t"),
				new SlangEntry(" \t9\t","\tCram\t","\tStudy Hard\t","\tBelajar serius / SKS (Sistem Kebut Semalam) \t"),
				new SlangEntry(" \t10\t","\tDidle\t","\tLie\t","\tBerbohong\t"),
				new SlangEntry(" \t11\t","\tDig\t","\tLike/ Love in something\t","\tMenyukai sesuatu\t"),
				new SlangEntry(" \t12\t","\tDown\t","\tOkay or Agree\t","\tManggut-manggut atau setuju\t"),
				new SlangEntry(" \t13\t","\tGimme\t","\tGive me!\t","\tBeri aku\t"),
				new SlangEntry(" \t14\t","\tI’m in hot water\t","\tI’m in trouble\t","\tAku sedang kesulitan\t"),
				new SlangEntry(" \t15\t","\tHella\t","\tVery / so\t","\tSangat\t"),
				new SlangEntry(" \t16\t","\tGuap\t","\tRich People\t","\tKaya/Banyak uang\t"),
				new SlangEntry(" \t17\t","\tNutter\t","\tCrazy person\t","\tOrang gila\t"),
				new SlangEntry(" \t18\t","\tSwerve/Swag\t","\tTell someone to go away\t","\tMenyuruh orang lain utuk pergi\t")
		};

		// The engine initializes asynchronously. The UK locale and slower rate apply only after
		// onInit reports a status other than ERROR.
		textToSpeech = new TextToSpeech(getApplicationContext(),
				new TextToSpeech.OnInitListener()
				{
					@Override
					public void onInit(int status)
					{
						if (status != TextToSpeech.ERROR)
						{
							textToSpeech.setLanguage(Locale.UK);
							// A rate of 0.5 is half the normal rate of 1.0.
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
					// The header shifts every row by one. Tapping position 3 reads entries[2], the
					// "C’mon" row, and the tab padding is passed to the engine unchanged.
					String memberName = entries[position -1].slang;//Untuk Text To Speech
					// QUEUE_FLUSH drops any speech still playing, so only the latest tap is heard.
					textToSpeech.speak(memberName, TextToSpeech.QUEUE_FLUSH, null);//Untuk Text To Speech
				}
			}
		});

		SlangPhraseAdapter adapterKoleksi = new SlangPhraseAdapter(this, R.layout.list_item_row_slang, entries);
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_slang, listView, false);
		// The header is added before setAdapter, which older ListView versions require. It takes
		// position 0, so adapter rows start at position 1.
		listView.addHeaderView(header);
		listView.setAdapter(adapterKoleksi);
		//===========Advertisement==================
		try
		{
			// A failure anywhere in building the banner, from decrypt or a missing adView
			// container, is caught and printed, so the list still shows without an ad.
			LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER); //ukuranNya
			adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id))); //adUnitId
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			// The banner spans the container's width and wraps its height.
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
		// Stops any current speech before releasing the engine, which was assigned in onCreate.
		textToSpeech.stop();
		textToSpeech.shutdown();
		super.onDestroy();
	}

	//METHOD TOMBOL KEMBALI
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		// Matches the up arrow enabled in onCreate and consumes the event. Other items go to the
		// superclass.
		if (id == android.R.id.home)
		{
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
