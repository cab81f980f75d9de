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
 * Top-level menu for the slang lessons. Each list row opens one SlangNN activity chosen by row
 * position.
 */
public class MenuInggrisSlangActivity extends AppCompatActivity {

	ListView menuList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the same layout as the hafalan menu, so it must provide the adView container and
		// the listview ids used below.
		setContentView(R.layout.activity_menu_hafalan);
		
		// Show the Up button in the action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		// Find the Banner Ads
		try {
			LinearLayout layout = (LinearLayout)findViewById(R.id.adView);
			AdView mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.BANNER);
			
			// The ad unit id is decrypted at runtime from bannerKey, with the banner_id
			// string as the second argument.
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
		// Row order here must match the switch in onItemClick: row 0 opens Slang01Activity, row 7
		// opens Slang08Activity.
		MenuEntry[] mainItems = new MenuEntry[] {
			new MenuEntry("Pengertian Inggris Slang", "Bahasa Inggris slang"),
			new MenuEntry("Bahasa Gaul Chatting I", "Bahasa Gaul (Slang)"),
			new MenuEntry("Bahasa Gaul Chatting II", "Bahasa Gaul (Slang)"),
			new MenuEntry("Bahasa Gaul Chatting III", "Bahasa Gaul (Slang)"),
			new MenuEntry("Bahasa Gaul Remaja", "Bahasa Gaul (Slang)"),
			new MenuEntry("Bahasa Gaul Kekinian", "Bahasa Gaul (Slang)"),
			new MenuEntry("Bahasa Gaul Chatting IV", "Bahasa Gaul (Slang)"),
			new MenuEntry("Bahasa Gaul Chatting V", "Bahasa Gaul (Slang)"),
		};
		SlangMenuAdapter newsAdapter = new SlangMenuAdapter(
				this, R.layout.list_main_row_menu_slang, mainItems);
		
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
				
				// Positions outside 0..7 leave icn null, so nothing is started.
				switch (position) {
				case 0:
					// Go to the slang menu 1
					icn = new Intent(
							MenuInggrisSlangActivity.this, Slang01Activity.class);
					break;
				case 1:
					// Go to the slang menu 2
					icn = new Intent(
							MenuInggrisSlangActivity.this, Slang02Activity.class);
					break;
				case 2:
					// Go to the slang menu 3
					icn = new Intent(
							MenuInggrisSlangActivity.this, Slang03Activity.class);
					break;
				case 3:
					// Go to the slang menu 4
					icn = new Intent(
							MenuInggrisSlangActivity.this, Slang04Activity.class);
					break;
				case 4:
					// Go to the slang menu 5
					icn = new Intent(
							MenuInggrisSlangActivity.this, Slang05Activity.class);
					break;
				case 5:
					// Go to the slang menu 6
					icn = new Intent(
							MenuInggrisSlangActivity.this, Slang06Activity.class);
					break;
				case 6:
					// Go to the slang menu 7
					icn = new Intent(
							MenuInggrisSlangActivity.this, Slang07Activity.class);
					break;
				case 7:
					// Go to the slang menu 8
					icn = new Intent(
							MenuInggrisSlangActivity.this, Slang08Activity.class);
					break;
				default:
					icn = null;
					break;
				}
				if (null != icn) {
					// Start the Slang menu activity
					MenuInggrisSlangActivity.this.startActivity(icn);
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
