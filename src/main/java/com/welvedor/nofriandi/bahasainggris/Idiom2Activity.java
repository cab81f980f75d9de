/*
 * Shows the second set of ten idioms with Indonesian meanings, and speaks the English idiom of a
 * tapped row through a UK-English TextToSpeech engine. Unlike the plain list screens it also loads
 * an interstitial, and both Back and the Up arrow leave through finishWithAd, so a loaded ad
 * appears before the activity finishes. The PhraseItem array is shared by the adapter and the
 * click listener, with the inflated header row taking list position 0. The banner is added
 * programmatically, and the speech engine is shut down in onDestroy.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

import noftastudio.nofiandi.panduanbahasainggris.R;

@SuppressWarnings("deprecation")
public class Idiom2Activity extends AppCompatActivity {
	public ListView listView;
	public TextToSpeech tts;
	/**
	 * Loaded in onCreate and checked in finishWithAd; it is the only state shared between setup
	 * and leaving the screen.
	 */
	public InterstitialAd interstitialAd;
	
	@Override
    public void onBackPressed() {
        // Back uses the ad-gated close, so finishing may wait on the
        // interstitial callback.
        finishWithAd();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frasa1);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		interstitialAd = new InterstitialAd(Idiom2Activity.this);
		  // Decryption depends on R.string.banner_id. A failure leaves no interstitial loaded, and
		  // finishWithAd then takes its immediate-finish branch only if isLoaded() reports not ready.
		  try {
				interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id))); 
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adRequest);
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		listView = (ListView)findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		// The fourth entry's meaning is split over two string literals that are joined at compile
		// time into one value.
		final PhraseItem [] itemNoImage = new PhraseItem[] {
				new PhraseItem("1.	","Be in hot water	","Berada dalam masalah	"),
				new PhraseItem("2.	","Be in the same boat	","Berada di situasi yang sama	"),
				new PhraseItem("3.	","Be second to none	","Jadilah yang terbaik	"),
				new PhraseItem("4.	","Beat around the bush	","Menghindari topik pembicaraan, tidak secara langsung "
														+ "berbicara mengenai suatu isu	"),
				new PhraseItem("5.	","Beat one’s brains out	","Mencoba dengan keras memahami sesuatu.	"),
				new PhraseItem("6.	","Bent out of shape	","Khawatir berlebihan akan sesuatu	"),
				new PhraseItem("7.	","Bite off more than one can chew	","Mengambil tanggung jawab lebih dari yang bisa ditanggung	"),
				new PhraseItem("8.	","Blessing in disguise	","Hal baik yang tidak disadari sebelumnya	"),
				new PhraseItem("9.	","But a bug in his ear	","Memberikan saran pada seseorang	"),
				new PhraseItem("10.	","Call it a day	","Saatnya untuk berhenti	"),
		};
		
		// The listener reads tts, which is assigned by this same statement; language and rate are
		// applied only when init does not report ERROR.
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {						
			@Override
			public void onInit(int status) {
				if(status != TextToSpeech.ERROR) {
					tts.setLanguage(Locale.UK);
					tts.setSpeechRate(0.5f);
				}
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is the header row
				if(position > 0) {
					// List position 3 maps to index 2, "Be second to none", because the header
					// takes position 0.
					String toSpeak = itemNoImage[position-1].english;
					tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
		
		PhraseAdapter adapter = new PhraseAdapter(
				this,
				R.layout.list_item_row_idiom,
				itemNoImage 
		);
		 
		LayoutInflater inflater = getLayoutInflater();
		ViewGroup header = (ViewGroup) inflater.inflate(R.layout.listview_header_idiom, listView, false);
		// The header view must be in place before setAdapter so that positions line up with the
		// shift used in the click handler.
		listView.addHeaderView(header);
		
		listView.setAdapter(adapter);
		
		// A failure anywhere in creating, loading or attaching the banner is logged, and the list
		// stays usable.
		try  {
	        // Create an ad.
	        AdView adView = new AdView(this);
	        adView.setAdSize(AdSize.BANNER);
	        adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
	        // Create an ad request.
	        AdRequest adRequest = new AdRequest.Builder().build();
	        // Start loading the ad.
	        adView.loadAd(adRequest);
	        
	        // Add the AdView to the view hierarchy.
	        LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
	        layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
		
	}
	
	/**
	 * If an interstitial is ready, it is shown and finish() waits for onAdClosed; if not, the
	 * activity finishes straight away.
	 */
	public void finishWithAd() {
		if (interstitialAd.isLoaded()) {
	        interstitialAd.show();
	        interstitialAd.setAdListener(new AdListener() {
	            @Override
	            public void onAdClosed () {            	
	            	finish();
	            }

				@Override
				public void onAdLoaded() {
				}
	        });
	    } else {
	    	finish();
	    }
	}
	
	@Override
	protected void onDestroy() {
		// Releases the speech engine; the null check covers the case where onCreate never got as
		// far as creating it.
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
	            // Up goes through the same ad-gated exit as Back instead of finishing directly.
	            finishWithAd();
	            return true;
	     }
	     return super.onOptionsItemSelected(item);
	}
}
