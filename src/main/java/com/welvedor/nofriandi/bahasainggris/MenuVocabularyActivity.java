/*
 * Shows a list of 27 vocabulary categories and opens a separate screen for the tapped one, with a
 * banner ad on the screen and an interstitial ad shown on the way out. onCreate first creates the
 * interstitial and starts loading it, then adds the banner, builds the MenuEntry array and a
 * CategoryMenuAdapter. The adapter is attached only when a decrypt of banner_id with admobIdKey
 * equals admob_id. The back key and the action bar's up arrow both go through
 * showInterstitialAndExit, so leaving the screen can show a ready ad before it finishes. A switch
 * maps position to activity and must track the array order.
 */
package com.welvedor.nofriandi.bahasainggris;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class MenuVocabularyActivity extends AppCompatActivity {
	/**
	 * Set in onCreate, then used for the adapter and the click listener.
	 */
	ListView listView;
    // interstitial ads
    InterstitialAd interstitialAd;

    /**
     * Must run before showInterstitialAndExit or loadInterstitialRequest, since both use
     * interstitialAd; onCreate calls it before anything else. If decrypt throws, the exception is
     * printed and no load is started here.
     */
    public void setupInterstitial() {
        // Create the interstitial.
        interstitialAd = new InterstitialAd(this);
        try {
            // The interstitial unit id is the same banner_id string decrypted with interstitialKey
            // instead of bannerKey.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadInterstitialRequest();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a fresh default AdRequest on each call. It runs at setup, after an ad is closed, and
     * when no ad was ready at exit, so a new ad is requested after each exit attempt.
     */
    public void loadInterstitialRequest() {
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);
    }

    /**
     * If an ad is ready, it is shown and the screen closes only from the listener's onAdClosed(), after
     * the ad goes away. Otherwise the screen closes at once.
     */
    public void showInterstitialAndExit(){
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

            // The listener is registered after show(); onAdLoaded does nothing, and onAdClosed
            // carries the reload and the finish.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    // A new load is started before finish() so interstitialAd is loading again.
                    loadInterstitialRequest();
                    finish();
                }
            });

        } else {
            loadInterstitialRequest();
            finish();
        }
    }

    /**
     * Replaces the default back handling, and super.onBackPressed is never called, so back, like
     * the up arrow, leaves only through the interstitial path.
     */
    @Override
    public void onBackPressed() {
        showInterstitialAndExit();
    }

	@Override
	/**
	 * Main method - called when the Activity is created.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_hafalan);

		// Shows the up arrow, handled in onOptionsItemSelected.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // setup interstitial
        setupInterstitial();

        // setup adview
        try {
            // Any exception here, from decrypt or from a missing adView container, is printed and
            // the screen continues without a banner.
            LinearLayout layout = (LinearLayout) findViewById( R.id.adView );
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // Banner unit id: banner_id decrypted with bannerKey.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            layout.addView( adView, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );
        } catch (Exception ex) {
            ex.printStackTrace();
        }

		listView = (ListView) findViewById(R.id.listview);
		// Single choice mode allows at most one checked row.
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Positions 0 to 26 follow this order. Entries 14 and 17 share the English title Part of
		// body but have different subtitles and open Kosakata15Activity and Kosakata18Activity.
		MenuEntry[] items = { new MenuEntry("Pronoun", "Kata Ganti"), // 0
				new MenuEntry("Noun", "Kata Benda"), // 1
				new MenuEntry("Verb", "Kata Kerja"), // 2
				new MenuEntry("Adjective", "Kata Sifat"), // 3
				new MenuEntry("Adverb", "Kata Keterangan"), // 4
				new MenuEntry("Preposition", "Kata Depan"), // 5
				new MenuEntry("Conjunction", "Kata Hubung"), // 6
				new MenuEntry("Interjection", "Kata Seru"), // 7
				new MenuEntry("Fruit Name", "Nama-nama Buah"), // 8
				new MenuEntry("Animal Name", "Nama-nama Hewan"), // 9
				new MenuEntry("Profession", "Jenis Pekerjaan"), // 10
				new MenuEntry("Ly and Less", "Kata berakhiran ly dan less"), // 11
				new MenuEntry("Number", "Nomor"), // 12
				new MenuEntry("Weather", "Jenis Cuaca"), // 13
				new MenuEntry("Part of body", "Bagian-bagian tubuh"), // 14
				new MenuEntry("Color Name", "Nama-nama warna"), // 15
				new MenuEntry("Family", "Keluarga"), // 16
				new MenuEntry("Part of body", "Bagian tubuh"), // 17
				new MenuEntry("Home", "Rumah"), // 18
				new MenuEntry("Sport", "Olahraga"), // 19
				new MenuEntry("Nature", "Alam"), // 20
				new MenuEntry("Food", "Makanan"), // 21
				new MenuEntry("Clothes", "Pakaian"), // 22
				new MenuEntry("Office", "Kantor"), // 23
				new MenuEntry("Health", "Kesehatan"), // 24
				new MenuEntry("Education", "Pendidikan"), // 25
				new MenuEntry("Transportation", "Transportasi") // 26

		};
		// We use an instance of the CategoryMenuAdapter class to set up our Activity
		CategoryMenuAdapter menuAdapter = new CategoryMenuAdapter(this,
                R.layout.list_main_row_menu_vocabulary, items);

        // the list is only filled when the decoded id matches admob_id
        try {
            // Decrypts the same banner_id with admobIdKey; when the result is not admob_id, or
            // decrypt throws, no adapter is attached and the list stays empty while the click
            // listener is still set.
            String c = String.valueOf(new AesCipherHelper().decrypt(new AesCipherHelper().admobIdKey, getString(R.string.banner_id)));

            if(c.equals(getString(R.string.admob_id))){
                listView.setAdapter(menuAdapter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        /**
		 * OnItemClickListener to handle what happens when the user clicks on a
		 * menu entry.
		 */
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Left null only when the default branch returns early.
				Intent nextActivity = null;
				// Example: position 11 (Ly and Less) opens Kosakata12Activity; each position p
				// opens the activity numbered p + 1, written with two digits.
				switch (position) {
				case 0: // Pronoun
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata01Activity.class);
					break;
				case 1: // Noun
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata02Activity.class);
					break;
				case 2: // Verb
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata03Activity.class);
					break;
				case 3: // Adjective
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata04Activity.class);
					break;
				case 4: // Adverb
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata05Activity.class);
					break;
				case 5: // Preposition
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata06Activity.class);
					break;
				case 6: // Conjunction
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata07Activity.class);
					break;
				case 7: // Interjection
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata08Activity.class);
					break;
				case 8: // Fruit Name
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata09Activity.class);
					break;
				case 9: // Animal Name
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata10Activity.class);
					break;
				case 10: // Profession
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata11Activity.class);
					break;
				case 11: // Ly & Less
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata12Activity.class);
					break;
				case 12: // Number
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata13Activity.class);
					break;
				case 13: // Weather
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata14Activity.class);
					break;
				case 14: // Part Of Body
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata15Activity.class);
					break;
				case 15: // Color Name
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata16Activity.class);
					break;
				case 16: // Family
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata17Activity.class);
					break;
				case 17: // Part Of Body
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata18Activity.class);
					break;
				case 18: // Home
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata19Activity.class);
					break;
				case 19: // Sports
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata20Activity.class);
					break;
				case 20: // Nature
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata21Activity.class);
					break;
				case 21: // Food
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata22Activity.class);
					break;
				case 22: // Clothes
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata23Activity.class);
					break;
				case 23: // Office
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata24Activity.class);
					break;
				case 24: // Health
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata25Activity.class);
					break;
				case 25: // Education
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata26Activity.class);
					break;
				case 26: // Transport
					nextActivity = new Intent(MenuVocabularyActivity.this,
							Kosakata27Activity.class);
					break;
				// Positions outside 0 to 26 start nothing.
				default:
					return;
				}

				// Launch the next activity/
				MenuVocabularyActivity.this.startActivity(nextActivity);
			}
		});
	}

	 /**
	  * Unlike the tenses menu, the up arrow here exits through the interstitial rather than
	  * calling finish() directly.
	  */
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
	 switch (item.getItemId()) {
	 case android.R.id.home:
         showInterstitialAndExit();
	 return true;
	 }
	 return super.onOptionsItemSelected(item);
	 }
}
