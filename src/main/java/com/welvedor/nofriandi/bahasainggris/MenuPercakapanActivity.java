package com.welvedor.nofriandi.bahasainggris;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Conversation menu. Each of the 15 rows opens the PercakapanNN activity with the same index plus
 * one.
 */
public class MenuPercakapanActivity extends AppCompatActivity {
	
	ListView menuList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses activity_menu_hafalan, which must contain the adView and listview ids.
		setContentView(R.layout.activity_menu_hafalan);
		
		// Show the Up button in the action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		// Find the Banner Ads
		try {
			LinearLayout layout = (LinearLayout)findViewById(R.id.adView);
			AdView mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.BANNER);
			
			// The unit id is decrypted from bannerKey using the banner_id string.
			mAdView.setAdUnitId(new AesCipherHelper()
					.decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			layout.addView(mAdView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Init list of menu items
		menuList = (ListView)findViewById(R.id.listview);
		menuList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Array order must match the switch below: entry 0 opens Percakapan01Activity and entry 14
		// opens Percakapan15Activity.
		MenuEntry[] mainItems = new MenuEntry[] {
			new MenuEntry("Where Are You From ?", "Dari mana kamu berasal ?"),
			new MenuEntry("Do you speak English ? ", "Apakah Anda berbicara bahasa Inggris ?"),
			new MenuEntry("What's your name ? ", "Siapa namamu ?"),
			new MenuEntry("Are you on vacation here? ", "Apakah Anda sedang berlibur di sini?"),
			new MenuEntry("Asking Directions ", "Menanyakan Arah"),
			new MenuEntry("I\u2019m Hungry", "Saya lapar"),
			new MenuEntry("At the party", "Di pesta"),
			new MenuEntry("Formal Gretting", "Salam formal"),
			new MenuEntry("Informal Greetings and Farewells", "Salam dan Perpisahan Informal"),
			new MenuEntry("Formal Introductions", "Perkenalan Formal"),
			new MenuEntry("Informal Introductions", "Perkenalan Informal"),
			new MenuEntry("What Time Is It?", "Jam berapa sekarang?"),
			new MenuEntry("A Telephone Call", "Panggilan Telepon"),
			new MenuEntry("Coincidences", "Kebetulan"),
			new MenuEntry("Weather Report", "Laporan cuaca"),
		};
		// Uses its own row layout, list_main_row_menu_perckapan.
		PercakapanMenuAdapter newsAdapter = new PercakapanMenuAdapter(
				this, R.layout.list_main_row_menu_perckapan, mainItems);
		
		// Fill the menu only when the decoded id matches the AdMob id
		try {
			String provider = String.valueOf(new AesCipherHelper().decrypt(
					new AesCipherHelper().admobIdKey, getString(R.string.banner_id)));
			if (provider.equals(getString(R.string.admob_id))) {
				menuList.setAdapter(newsAdapter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Set on item selection on the list view menu
		menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent icn;
				
				// Any position outside 0..14 leaves icn null and no activity is started.
				switch (position) {
				case 0:
					// Go to the percakapan 1 menu
					icn = new Intent(
							MenuPercakapanActivity.this, Percakapan01Activity.class);
					break;
				case 1:
					// Go to the percakapan 2 menu
					icn = new Intent(
							MenuPercakapanActivity.this, Percakapan02Activity.class);
					break;
				case 2:
					// Go to the percakapan 3 menu
					icn = new Intent(
							MenuPercakapanActivity.this, Percakapan03Activity.class);
					break;
				case 3:
					// Go to the percakapan 4 menu
					icn = new Intent(
							MenuPercakapanActivity.this, Percakapan04Activity.class);
					break;
				case 4:
					// Go to the percakapan 5 menu
					icn = new Intent(
							MenuPercakapanActivity.this, Percakapan05Activity.class);
					break;
				case 5:
					// Go to the percakapan 6 menu
					icn = new Intent(
							MenuPercakapanActivity.this, Percakapan06Activity.class);
					break;
				case 6:
					// Go to the percakapan 7 menu
					icn = new Intent(
							MenuPercakapanActivity.this, Percakapan07Activity.class);
					break;
				case 7:
					// Go to the percakapan 8 menu
					icn = new Intent(
							MenuPercakapanActivity.this, Percakapan08Activity.class);
					break;
				case 8:
					// Go to the percakapan 9 menu
					icn = new Intent(
							MenuPercakapanActivity.this, Percakapan09Activity.class);
					break;
				case 9:
					// Go to the percakapan 10 menu
					icn = new Intent(
							MenuPercakapanActivity.this, Percakapan10Activity.class);
					break;
				case 10:
					// Go to the percakapan 11 menu
					icn = new Intent(
							MenuPercakapanActivity.this, Percakapan11Activity.class);
					break;
				case 11:
					// Go to the percakapan 12 menu
					icn = new Intent(
							MenuPercakapanActivity.this, Percakapan12Activity.class);
					break;
				case 12:
					// Go to the percakapan 13 menu
					icn = new Intent(
							MenuPercakapanActivity.this, Percakapan13Activity.class);
					break;
				case 13:
					// Go to the percakapan 14 menu
					icn = new Intent(
							MenuPercakapanActivity.this, Percakapan14Activity.class);
					break;
				case 14:
					// Go to the percakapan 15 menu
					icn = new Intent(
							MenuPercakapanActivity.this, Percakapan15Activity.class);
					break;
				default:
					icn = null;
					break;
				}
				if (null != icn) {
					// Start the percakapan activity
					MenuPercakapanActivity.this.startActivity(icn);
				}
			}
		});
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// This ID represents the Home or Up button.
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
