/*
 * Lists 45 English job names with Indonesian translations under a header and reads the English
 * word aloud at half speed when a row is tapped. onCreate fills one PhraseItem array shared by the
 * PhraseAdapter and the tap listener, inflates listview_header_dasar11 above the rows and starts a
 * TextToSpeech engine. The engine's language and rate are set only when its asynchronous init does
 * not report ERROR. Banner and interstitial ads take their unit ids from AesCipherHelper.decrypt,
 * and exceptions there are printed and ignored.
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

public class Kosakata11Activity extends AppCompatActivity	{

	/**
	 * Position 0 of this list is the header, so the 45 words occupy positions 1 to 45.
	 */
	ListView wordListView;
	TextToSpeech textToSpeech;
	/**
	 * Assigned in initInterstitialAd before loadAdRequest reads it.
	 */
	InterstitialAd interstitialAd;

	/**
	 * Sets the unit id from decrypt with interstitialKey and the banner_id resource, then loads.
	 * Any exception is printed, and onCreate continues with no interstitial request.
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
	 * Loads a default AdRequest; it needs interstitialAd already assigned, or a
	 * NullPointerException follows.
	 */
	public void loadAdRequest(){
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		interstitialAd.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {
		// After the default back handling, finish closes this activity.
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onDestroy() {
		// The null check guards against onCreate never having assigned the engine; shutdown
		// releases the engine.
		if (textToSpeech != null) {
			textToSpeech.shutdown();
		}
		super.onDestroy();
	}

	/**
	 * Steps run in order: layout, Up button, interstitial, list lookup, data, speech engine,
	 * listener, then header before setAdapter, and banner last.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		// Called on the result of getSupportActionBar() as written, before the list view is looked up.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initInterstitialAd();
		wordListView = (ListView) findViewById(R.id.listView1);
		wordListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		// using PhraseItem array
		final PhraseItem[] phraseItems = {
				new PhraseItem("	1.	","	Accountant	","	Akuntan	"),
				new PhraseItem("	2.	","	Announcer	","	Penyiar	"),
				new PhraseItem("	3.	","	Architect	","	Arsitek	"),
				new PhraseItem("	4.	","	Athlete	","	Atlit	"),
				new PhraseItem("	5.	","	baker	","	Tukang roti	"),
				new PhraseItem("	6.	","	Barber	","	Tukang cukur	"),
				new PhraseItem("	7.	","	Chef	","	Koki	"),
				new PhraseItem("	8.	","	Clerk	","	Pegawai	"),
				new PhraseItem("	9.	","	Coach	","	Pelatih	"),
				new PhraseItem("	10.	","	Comedian	","	Pelawak	"),
				new PhraseItem("	11.	","	Consultant	","	Konsultan	"),
				new PhraseItem("	12.	","	Dancer	","	Penari	"),
				new PhraseItem("	13.	","	Dentist	","	Dokter gigi	"),
				new PhraseItem("	14.	","	Designer	","	Perancang	"),
				new PhraseItem("	15.	","	Detective	","	Detektif	"),
				new PhraseItem("	16.	","	Doctor	","	Dokter	"),
				new PhraseItem("	17.	","	Driver	","	Sopir	"),
				new PhraseItem("	18.	","	Engineer	","	Insinyur	"),
				new PhraseItem("	19.	","	Farmer	","	Petani	"),
				new PhraseItem("	20.	","	Firefighter	","	Pemadam kebakaran	"),
				new PhraseItem("	21.	","	Fisherman	","	Nelayan	"),
				new PhraseItem("	22.	","	Gardener	","	Tukang kebun	"),
				new PhraseItem("	23.	","	Headmaster	","	Kepala sekolah	"),
				new PhraseItem("	24.	","	Housewife	","	Ibu rumah tangga	"),
				new PhraseItem("	25.	","	Investor	","	Penanam modal	"),
				new PhraseItem("	26.	","	Journalist	","	Wartawan	"),
				new PhraseItem("	27.	","	Judge	","	Hakim	"),
				new PhraseItem("	28.	","	Labor	","	Buruh	"),
				new PhraseItem("	29.	","	Lawyer	","	Pengacara	"),
				new PhraseItem("	30.	","	Lecturer	","	Dosen	"),
				new PhraseItem("	31.	","	Librarian	","	Pustakawan	"),
				new PhraseItem("	32.	","	Magician	","	Pesulap	"),
				new PhraseItem("	33.	","	Mechanic	","	Montir	"),
				new PhraseItem("	34.	","	Musician	","	Musisi	"),
				new PhraseItem("	35.	","	Nurse	","	Perawat	"),
				new PhraseItem("	36.	","	Painter	","	Pelukis	"),
				new PhraseItem("	37.	","	Photographer	","	Fotografer	"),
				new PhraseItem("	38.	","	Pilot	","	Pilot	"),
				new PhraseItem("	39.	","	Policeman	","	Polisi	"),
				new PhraseItem("	40.	","	Postman	","	Tukang pos	"),
				new PhraseItem("	41.	","	Receptionist	","	Penerima tamu	"),
				new PhraseItem("	42.	","	Salesman	","	Penjual	"),
				new PhraseItem("	43.	","	Self-employed	","	Wiraswasta	"),
				new PhraseItem("	44.	","	Tailor	","	Penjahit	"),
				new PhraseItem("	45.	","	Teacher	","	Guru	")

		};
		// Text to Speech: Listener of initial condition
        textToSpeech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

                    @Override
                    public void onInit(int status) {
                        // Runs asynchronously; only a non-ERROR status switches to UK English and
                        // a 0.5 rate, which is half speed.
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
                // Skips the header at position 0 and indexes phraseItems with position minus one.
                // For example, position 45 gives phraseItems[44], Teacher, with its tab padding
                // passed to the engine as written.
                if(position>0){
                	String text = phraseItems[position-1].english;
                	// QUEUE_FLUSH interrupts any word still being spoken, so the latest tap wins.
                	textToSpeech.speak(text,TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
        
		// using PhraseAdapter to display the Phrase Items in ListView
		PhraseAdapter phraseAdapter = new PhraseAdapter(this, R.layout.list_item_row,
				phraseItems);
		
		// assign the header to wordListView
		ViewGroup listViewHeader = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_dasar11, wordListView, false);
	    // The header takes position 0, which is why the click handler subtracts one.
	    wordListView.addHeaderView(listViewHeader);
	    
		// connect the adapter to the listView
		wordListView.setAdapter(phraseAdapter);

		// A missing adView container or a throwing decrypt only prints a stack trace, and the list
		// works without a banner.
		try {

			final LinearLayout layoutBanner = (LinearLayout) findViewById(R.id.adView);
			AdView mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.BANNER);
			mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey,getString(R.string.banner_id)));

			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			// The banner is full width and as tall as its own content.
			layoutBanner.addView(mAdView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}catch (Exception ex){
			ex.printStackTrace();
		}
	
	}
	
	/**
	 * Up (android.R.id.home) finishes the activity and returns true to consume the event; other
	 * items fall through to the default handling.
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
