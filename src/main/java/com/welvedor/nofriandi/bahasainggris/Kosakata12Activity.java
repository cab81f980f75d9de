/*
 * Displays 30 English adjectives ending in -ly and -less with Indonesian meanings and speaks the
 * tapped word in UK English at half speed. onCreate fills one PhraseItem array used by both the
 * PhraseAdapter and the tap listener, and adds a header above the rows so tapped positions are
 * shifted by one. The TextToSpeech engine is configured once its asynchronous init succeeds, and
 * onDestroy stops and shuts it down. Banner and interstitial ad unit ids come from
 * AesCipherHelper.decrypt, and any exception there is printed without stopping the screen.
 */
package com.welvedor.nofriandi.bahasainggris;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Kosakata12Activity extends AppCompatActivity	{

	/**
	 * Header at position 0, words at positions 1 to 30.
	 */
	ListView wordListView;
	TextToSpeech textToSpeech;
	/**
	 * Assigned by initInterstitialAd and read by loadAdRequest, so it must be assigned first.
	 */
	InterstitialAd interstitialAd;

	/**
	 * Unit id is decrypt(interstitialKey, banner_id resource); if that throws, the stack trace is
	 * printed and nothing is loaded.
	 */
	public void initInterstitialAd(){
		interstitialAd = new InterstitialAd(this);
		try {interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey ,getString(R.string.banner_id)));
			loadAdRequest();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Loads a plain AdRequest into the interstitial, which must already exist.
	 */
	public void loadAdRequest(){
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		interstitialAd.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {
		// The default back handling runs first, then finish closes the screen.
		super.onBackPressed();
		finish();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		// The Up arrow shown here is handled in onOptionsItemSelected, which finishes the
		// activity.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initInterstitialAd();
		wordListView = (ListView) findViewById(R.id.listView1);
		wordListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		// using PhraseItem array
		final PhraseItem[] phraseItems = {
				new PhraseItem("	1.	","	Friendly	","	Ramah	"),
				new PhraseItem("	2.	","	Lovely	","	Menyenangkan	"),
				new PhraseItem("	3.	","	Comely	","	Menawan	"),
				new PhraseItem("	4.	","	Manly	","	Gagah	"),
				new PhraseItem("	5.	","	Shapely	","	Rupawan	"),
				new PhraseItem("	6.	","	Homely	","	Sederhana	"),
				new PhraseItem("	7.	","	Lonely	","	Kesepian	"),
				new PhraseItem("	8.	","	Chilly	","	dingin	"),
				new PhraseItem("	9.	","	Silly	","	Bodoh	"),
				new PhraseItem("	10.	","	ugly	","	Jelek	"),
				new PhraseItem("	11.	","	Careless	","	Ceroboh	"),
				new PhraseItem("	12.	","	Colorless	","	Tanpa warna	"),
				new PhraseItem("	13.	","	Doubtless	","	Pasti	"),
				new PhraseItem("	14.	","	Endless	","	Tak berujung	"),
				new PhraseItem("	15.	","	Fearless	","	Tak kenal takut	"),
				new PhraseItem("	16.	","	Helpless	","	Tak berdaya	"),
				new PhraseItem("	17.	","	Homeless	","	Tuna wisma	"),
				new PhraseItem("	18.	","	Hopeless	","	Putus asa	"),
				new PhraseItem("	19.	","	Lifeless	","	Tak bernyawa	"),
				new PhraseItem("	20.	","	Nevertheless	","	Meskipun demikian	"),
				new PhraseItem("	21.	","	Restless	","	Gelisah	"),
				new PhraseItem("	22.	","	Senseless	","	Bodoh	"),
				new PhraseItem("	23.	","	Sightless	","	Tuna netra	"),
				new PhraseItem("	24.	","	Tasteless	","	Hambar	"),
				new PhraseItem("	25.	","	Useless	","	Tak berguna	"),
				new PhraseItem("	26.	","	Countless	","	Tak terhitung	"),
				new PhraseItem("	27.	","	Ageless	","	Awet muda	"),
				new PhraseItem("	28.	","	Clueless	","	Tidak mengerti	"),
				new PhraseItem("	29.	","	Friendless	","	Tak punya teman	"),
				new PhraseItem("	30.	","	Limitless	","	Tak terbatas	")

		};
		// Text to Speech: Listener of initial condition
        textToSpeech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

                    @Override
                    public void onInit(int status) {
                        // A non-ERROR status from the asynchronous init sets UK English and a 0.5
                        // rate, which is half speed; otherwise the defaults stay.
                        if (status != TextToSpeech.ERROR) {
                            textToSpeech.setLanguage(Locale.UK);
                            textToSpeech.setSpeechRate((float) 0.5);
                        }
                    }
                });
		
		// ListView onClick Listener
        wordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Position 0 is the header and is ignored. For example, position 8 reads
                // phraseItems[7].english, Chilly, tabs included.
                if(position>0){
                	String text = phraseItems[position-1].english;
                	// QUEUE_FLUSH stops any earlier word so that only the latest tap is heard.
                	textToSpeech.speak(text,TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
        
		// using PhraseAdapter to display the Phrase Items in ListView
		PhraseAdapter phraseAdapter = new PhraseAdapter(this, R.layout.list_item_row,
				phraseItems);
		
		// assign the header to wordListView
		ViewGroup listViewHeader = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_dasar12, wordListView, false);
	    // This header shifts every row by one, which is the offset the click handler removes.
	    wordListView.addHeaderView(listViewHeader);
	    
		// connect the adapter to the listView
		wordListView.setAdapter(phraseAdapter);

		// Banner failures, such as a missing adView container or a throwing decrypt, are printed
		// and leave the list usable.
		try {

			final LinearLayout layoutBanner = (LinearLayout) findViewById(R.id.adView);
			AdView mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.BANNER);
			mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey,getString(R.string.banner_id)));

			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			// The banner spans the full width and wraps its height.
			layoutBanner.addView(mAdView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}catch (Exception ex){
			ex.printStackTrace();
		}
	
	}
	
	@Override
	protected void onDestroy() {
		// The null check guards against an engine that onCreate never created. stop ends current
		// speech, and shutdown then frees the engine.
		if (textToSpeech != null) {
			textToSpeech.stop();
			textToSpeech.shutdown();
		}
		super.onDestroy();
	}

	/**
	 * Home (Up) finishes the activity and returns true; any other item goes to the default
	 * handling.
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

}
