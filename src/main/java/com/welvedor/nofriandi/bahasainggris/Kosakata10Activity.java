/*
 * Shows a numbered list of 90 English animal names with Indonesian translations, and speaks the
 * English word aloud when its row is tapped. onCreate builds one PhraseItem array that both the
 * PhraseAdapter and the click listener read. An inflated header sits above the rows, so row
 * position minus one indexes that array. A TextToSpeech engine is configured once its asynchronous
 * init succeeds and is released in onDestroy. Banner and interstitial ads get unit ids from
 * AesCipherHelper.decrypt, and failures there are printed while the list keeps working.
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

public class Kosakata10Activity extends AppCompatActivity	{

	/**
	 * Found in onCreate; position 0 is the header added there, so word rows start at position 1.
	 */
	ListView wordListView;
	/**
	 * Created in onCreate and released in onDestroy; it is null until onCreate assigns it, which
	 * is why onDestroy checks for null.
	 */
	TextToSpeech textToSpeech;
	/**
	 * Assigned in initInterstitialAd; loadAdRequest dereferences it, so it must be assigned before
	 * that call.
	 */
	InterstitialAd interstitialAd;

	/**
	 * Builds the interstitial, sets its unit id to what AesCipherHelper.decrypt returns for
	 * interstitialKey and the banner_id string resource, then loads it. If the id lookup throws,
	 * the exception is printed, no request is sent and onCreate carries on.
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
	 * Sends a plain AdRequest with no extra targeting; this throws NullPointerException if called
	 * before initInterstitialAd has assigned interstitialAd.
	 */
	public void loadAdRequest(){
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		interstitialAd.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Builds the screen in a fixed order: content view, Up button, interstitial, list lookup, word
	 * data, speech engine, click listener, adapter with header, and banner. The list must be
	 * looked up before anything is attached to it, and the header goes in before setAdapter, which
	 * older ListView versions require.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		// Called on whatever getSupportActionBar() returns, exactly as written. It is left as is.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initInterstitialAd();
		wordListView = (ListView) findViewById(R.id.listView1);
		// Single choice lets one row be checked at a time; the tap handler below does not read
		// that checked state.
		wordListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		// using PhraseItem array
		final PhraseItem[] phraseItems = {
				new PhraseItem("	1	","	Ant	","	Semut	"),
				new PhraseItem("	2	","	Badger	","	Luak	"),
				new PhraseItem("	3	","	Bat	","	Kelelawar	"),
				new PhraseItem("	4	","	Bear	","	Beruang	"),
				new PhraseItem("	5	","	Bee	","	Lebah	"),
				new PhraseItem("	6	","	Beetle	","	Kumbang	"),
				new PhraseItem("	7	","	Byson	","	Bison	"),
				new PhraseItem("	8	","	Buffalo	","	Kerbau	"),
				new PhraseItem("	9	","	Bull	","	Banteng	"),
				new PhraseItem("	10	","	Butterfly	","	Kupu-kupu	"),
				new PhraseItem("	11	","	Camel	","	Unta	"),
				new PhraseItem("	12	","	Canary	","	Kenari	"),
				new PhraseItem("	13	","	Cassowary	","	Kasuari	"),
				new PhraseItem("	14	","	Cat	","	Kucing	"),
				new PhraseItem("	15	","	Catfish	","	Ikan lele	"),
				new PhraseItem("	16	","	Chameleon	","	Bunglon	"),
				new PhraseItem("	17	","	Chicken	","	Ayam	"),
				new PhraseItem("	18	","	Chimpanzee	","	Simpanse	"),
				new PhraseItem("	19	","	Chipmunk	","	Tupai tanah	"),
				new PhraseItem("	20	","	Cock	","	Ayam jantan	"),
				new PhraseItem("	21	","	Cockatoo	","	Kakatua	"),
				new PhraseItem("	22	","	Cow	","	Sapi	"),
				new PhraseItem("	23	","	Crab	","	Kepiting	"),
				new PhraseItem("	24	","	Crane	","	Bangau	"),
				new PhraseItem("	25	","	Crocodile	","	Buaya	"),
				new PhraseItem("	26	","	Cuscus	","	Kuskus	"),
				new PhraseItem("	27	","	Deer	","	Rusa	"),
				new PhraseItem("	28	","	Dog	","	Anjing	"),
				new PhraseItem("	29	","	Dolphin	","	Lumba-lumba	"),
				new PhraseItem("	30	","	Donkey	","	Keledai	"),
				new PhraseItem("	31	","	Dove	","	Merpati (burung dara)	"),
				new PhraseItem("	32	","	Dragonfly	","	Capung	"),
				new PhraseItem("	33	","	Duck	","	Bebek	"),
				new PhraseItem("	34	","	Eagle	","	Elang	"),
				new PhraseItem("	35	","	Elephant	","	Gajah	"),
				new PhraseItem("	36	","	Fish	","	Ikan	"),
				new PhraseItem("	37	","	Fox	","	Rubah	"),
				new PhraseItem("	38	","	Frog	","	Katak	"),
				new PhraseItem("	39	","	Giraffe	","	Jerapah	"),
				new PhraseItem("	40	","	Goat	","	Kambing	"),
				new PhraseItem("	41	","	Goldfish	","	Ikan emas	"),
				new PhraseItem("	42	","	Goose	","	Angsa	"),
				new PhraseItem("	43	","	Gorilla	","	Gorila	"),
				new PhraseItem("	44	","	Grasshopper	","	Belalang	"),
				new PhraseItem("	45	","	Grouse	","	Belilbis	"),
				new PhraseItem("	46	","	Hedgehog	","	Landak	"),
				new PhraseItem("	47	","	Hen	","	Ayam betina	"),
				new PhraseItem("	48	","	Hippopotamus	","	Kuda nil	"),
				new PhraseItem("	49	","	Horse	","	Kuda	"),
				new PhraseItem("	50	","	Kangaroo	","	Kanguru	"),
				new PhraseItem("	51	","	Lion	","	Singa	"),
				new PhraseItem("	52	","	Lobster	","	Lobster	"),
				new PhraseItem("	53	","	Monkey	","	Monyet	"),
				new PhraseItem("	54	","	Mosquito	","	Nyamuk	"),
				new PhraseItem("	55	","	Mouse	","	Tikus	"),
				new PhraseItem("	56	","	Octopus	","	Gurita	"),
				new PhraseItem("	57	","	Ostrich	","	Burung unta	"),
				new PhraseItem("	58	","	Otter	","	Berang-berang	"),
				new PhraseItem("	59	","	Owl	","	Burung hantu	"),
				new PhraseItem("	60	","	Panda	","	Panda	"),
				new PhraseItem("	61	","	Parrot	","	Beo	"),
				new PhraseItem("	62	","	Peacock	","	Merak	"),
				new PhraseItem("	63	","	Penguin	","	Penguin	"),
				new PhraseItem("	64	","	Pig	","	Babi	"),
				new PhraseItem("	65	","	Pigeon	","	Merpati	"),
				new PhraseItem("	66	","	Polar bear	","	Beruang kutub	"),
				new PhraseItem("	67	","	Quail	","	Puyuh	"),
				new PhraseItem("	68	","	Rabbit	","	Kelinci	"),
				new PhraseItem("	69	","	Raven	","	Gagak	"),
				new PhraseItem("	70	","	Rhinoceros	","	Badak	"),
				new PhraseItem("	71	","	Scorpion	","	Kalajengking	"),
				new PhraseItem("	72	","	Seahorse	","	Kuda laut	"),
				new PhraseItem("	73	","	Seal	","	Anjing laut	"),
				new PhraseItem("	74	","	Shark	","	Ikan hiu	"),
				new PhraseItem("	75	","	Sheep	","	Domba	"),
				new PhraseItem("	76	","	Shrimp	","	Udang	"),
				new PhraseItem("	77	","	Snail	","	Siput (keong)	"),
				new PhraseItem("	78	","	Snake	","	Ular	"),
				new PhraseItem("	79	","	Spider	","	Laba-laba	"),
				new PhraseItem("	80	","	Squid	","	Cumi-cumi	"),
				new PhraseItem("	81	","	Squirrel	","	Tupai	"),
				new PhraseItem("	82	","	Starfish	","	Bintang laut	"),
				new PhraseItem("	83	","	Tiger	","	Harimau	"),
				new PhraseItem("	84	","	Turkey	","	Kalkun	"),
				new PhraseItem("	85	","	Turtle	","	Kura-kura	"),
				new PhraseItem("	86	","	Wasp	","	Tawon	"),
				new PhraseItem("	87	","	Weasel	","	Musang	"),
				new PhraseItem("	88	","	Wolf	","	Serigala	"),
				new PhraseItem("	89	","	Worm	","	Cacing	"),
				new PhraseItem("	90	","	Zebra	","	Zebra	")

		};
		// Text to Speech: Listener of initial condition
        textToSpeech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

                    @Override
                    public void onInit(int status) {
                        // onInit arrives asynchronously after construction; only a non-ERROR
                        // status applies UK English and a 0.5 rate, which is half the normal
                        // speed. On failure the engine keeps its defaults.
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
                // Position 0 is the header, which has no word, so it is skipped. Positions 1 to 90
                // map to phraseItems[0] to phraseItems[89]. For example, tapping position 3 speaks
                // phraseItems[2].english, Bat, with its surrounding tabs passed to the engine as
                // written.
                if(position>0){
                	String text = phraseItems[position-1].english;
                	// QUEUE_FLUSH drops any speech that is playing or queued, so a second quick
                	// tap cuts off the first word instead of waiting for it.
                	textToSpeech.speak(text,TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
        
		// using PhraseAdapter to display the Phrase Items in ListView
		PhraseAdapter phraseAdapter = new PhraseAdapter(this, R.layout.list_item_row,
				phraseItems);
		
		// assign the header to wordListView
		ViewGroup listViewHeader = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_dasar10, wordListView, false);
	    // The header shifts every adapter row down by one position, which is why the click handler
	    // subtracts one.
	    wordListView.addHeaderView(listViewHeader);
	    
		// connect the adapter to the listView
		wordListView.setAdapter(phraseAdapter);

		// If the adView layout is missing or the decrypt call throws, the stack trace is printed
		// and no banner appears, but the word list still works.
		try {

			final LinearLayout layoutBanner = (LinearLayout) findViewById(R.id.adView);
			AdView mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.BANNER);
			// Uses bannerKey with the same banner_id string resource that the interstitial passes
			// to decrypt.
			mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey,getString(R.string.banner_id)));

			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			// The banner fills the container's width and is only as tall as its own content.
			layoutBanner.addView(mAdView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}catch (Exception ex){
			ex.printStackTrace();
		}
	
	}
	
	/**
	 * The Up button (android.R.id.home, enabled in onCreate) finishes the activity and returns
	 * true to mark the event handled. Every other item goes to the default handling.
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

	@Override
	protected void onDestroy() {
		// stop cuts off any word being spoken, and shutdown then releases the engine's resources
		// before the activity is destroyed.
		if (textToSpeech != null) {
			textToSpeech.stop();
			textToSpeech.shutdown();
		}
		super.onDestroy();
	}

}
