/*
 * Lists ten more English idioms with Indonesian meanings and reads the tapped idiom aloud in
 * British English. In onCreate, a single phrase array is handed to the PhraseAdapter for display
 * and captured by the click listener for speech, with a header row placed ahead of the entries.
 * Text-to-speech setup finishes asynchronously in the init callback, and the engine is stopped and
 * shut down in onDestroy. A banner ad goes into the adView container, and any failure there is
 * caught and logged.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Fifth idiom list with ten entries. Tapping a row speaks the English idiom aloud with
 * text-to-speech.
 */
@SuppressWarnings("deprecation")
public class Idiom5Activity extends AppCompatActivity {
	public ListView listView;
	/**
	 * Shared between onCreate's callbacks and onDestroy; stays null until onCreate runs.
	 */
	public TextToSpeech tts;
	
	@Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frasa1);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		listView = (ListView)findViewById(R.id.listView1);
		// At most one row can be in the checked state at once.
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		// Must stay final for capture by the listener below; its order is both the display order
		// and the lookup order for speech.
		final PhraseItem [] itemNoImage = new PhraseItem[] {
				new PhraseItem("1.	","Get out of hand	","Menjadi tidak terkendali	"),
				new PhraseItem("2.	","Get the ball rolling	","Memulai sesuatu	"),
				new PhraseItem("3.	","Give someone the cold shoulder	","Bersikap dingin kepada seseorang	"),
				new PhraseItem("4.	","Go the extra mile	","Berusaha lebih dari yang diharapkan	"),
				new PhraseItem("5.	","Hang in there	","Bertahanlah, jangan menyerah	"),
				new PhraseItem("6.	","Hit the books	","Belajar dengan giat	"),
				new PhraseItem("7.	","Hit the sack	","Pergi tidur	"),
				new PhraseItem("8.	","Hit the nail on the head	","Tepat sasaran, benar sekali	"),
				new PhraseItem("9.	","Hold your horses	","Sabar dulu, tunggu sebentar	"),
				new PhraseItem("10.	","Head over heels	","Sangat jatuh cinta	"),
		};
		
		// onInit runs once the engine is bound; a status of ERROR leaves the default language and
		// rate untouched.
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {						
			@Override
			public void onInit(int status) {
				if(status != TextToSpeech.ERROR) {
					tts.setLanguage(Locale.UK);
					// Half of the normal speech rate, which makes each idiom easier for a learner
					// to follow.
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
					// Subtracting one skips the header: list position 3 maps to index 2, "Give
					// someone the cold shoulder".
					String toSpeak = itemNoImage[position-1].english;
					// QUEUE_FLUSH cuts off the previous idiom, so a new tap is heard at once
					// instead of waiting in a queue.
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
		// attachToRoot false returns the header itself with ListView layout params; the list
		// attaches it through addHeaderView.
		ViewGroup header = (ViewGroup) inflater.inflate(R.layout.listview_header_idiom, listView, false);
		// Added ahead of setAdapter, the order older platform versions insist on.
		listView.addHeaderView(header);
		
		listView.setAdapter(adapter);
		
		try  {
	        // Create an ad.
	        AdView adView = new AdView(this);
	        adView.setAdSize(AdSize.BANNER);
	        // The unit id is decrypted from the banner_id resource using bannerKey; an exception
	        // jumps to the catch, and no banner is added.
	        adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
	        // Create an ad request.
	        AdRequest adRequest = new AdRequest.Builder().build();
	        // Start loading the ad.
	        adView.loadAd(adRequest);
	        
	        // Add the AdView to the view hierarchy.
	        LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
	        layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	    } catch (Exception e) {
	        // Failures are only logged, leaving the list fully usable without an ad.
	        e.printStackTrace();
	    }
		
	}

	@Override
	protected void onDestroy() {
		if (tts != null) {
			// stop interrupts any idiom still being spoken before shutdown releases the engine.
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	     switch (item.getItemId()) {
	        // Handles the up arrow enabled in onCreate by finishing; any other item falls through
	        // to the superclass.
	        case android.R.id.home:
	            finish();
	            return true;
	     }
	     return super.onOptionsItemSelected(item);
	}
}
