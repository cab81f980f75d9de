package com.welvedor.nofriandi.bahasainggris;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Second exercise menu. It has the same layout and ad flow as MenuLatihan01Activity but reads rows
 * from getExerciseList and opens Latihan001-034.
 */
public class MenuLatihan02Activity extends AppCompatActivity {
	
	ExerciseDatabase dbHelper;
	SQLiteDatabase database;
	Cursor cursor;

	InterstitialAd interstitialAd;
	ListView exerciseList;
	ExerciseMenuAdapter exerciseAdapter;
	/**
	 * Not read in the code shown here; the click listener uses its own position parameter.
	 */
	int position = 0;
	
	// initiate AdMob - Interstitial Ad
	public void initAds() {
		// Created outside the try block so the field is never null when exitWithAd runs, even if
		// decryption fails.
		interstitialAd = new InterstitialAd(MenuLatihan02Activity.this);
		try {
			interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(
					new AesCipherHelper().interstitialKey,
							getString(R.string.banner_id)));
			// Requests the first interstitial right after the unit id is set.
			loadAdRequest();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// Request AdMob - Interstitial Ad
	public void loadAdRequest() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}
	
	// Show AdMob - Interstitial Ad
	public void exitWithAd() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
				}
				
				@Override
				public void onAdClosed() {
					loadAdRequest();
					finish();
				}
			});
		} else {
			loadAdRequest();
			finish();
		}
	}
	
	@Override
	public void onBackPressed() {
		exitWithAd();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Shares activity_menu_latihan01 with the first exercise menu, so both rely on the
        // listView1 and adView ids.
        setContentView(R.layout.activity_menu_latihan01);
 
        // Show the Up button in the action bar.
 		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		exerciseList = (ListView)findViewById(R.id.listView1);
		
		// Must run before any path that calls exitWithAd, which uses interstitialAd.
		initAds();
		
		// Inflate the list header
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_menu_latihan01, exerciseList, false);
		
		
		exerciseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent icn;

				// Positions 0-33 map one to one onto Latihan001-034. Row order from
				// getExerciseList must match, and any other position starts nothing.
				switch (position) {
				case 0:
					// Go to the latihan 1 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan001Activity.class);
					break;
				case 1:
					// Go to the latihan 2 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan002Activity.class);
					break;
				case 2:
					// Go to the latihan 3 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan003Activity.class);
					break;
				case 3:
					// Go to the latihan 4 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan004Activity.class);
					break;
				case 4:
					// Go to the latihan 5 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan005Activity.class);
					break;
				case 5:
					// Go to the latihan 6 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan006Activity.class);
					break;
				case 6:
					// Go to the latihan 7 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan007Activity.class);
					break;
				case 7:
					// Go to the latihan 8 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan008Activity.class);
					break;
				case 8:
					// Go to the latihan 9 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan009Activity.class);
					break;
				case 9:
					// Go to the latihan 10 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan010Activity.class);
					break;
				case 10:
					// Go to the latihan 11 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan011Activity.class);
					break;
				case 11:
					// Go to the latihan 12 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan012Activity.class);
					break;
				case 12:
					// Go to the latihan 13 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan013Activity.class);
					break;
				case 13:
					// Go to the latihan 14 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan014Activity.class);
					break;
				case 14:
					// Go to the latihan 15 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan015Activity.class);
					break;
				case 15:
					// Go to the latihan 16 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan016Activity.class);
					break;
				case 16:
					// Go to the latihan 17 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan017Activity.class);
					break;
				case 17:
					// Go to the latihan 18 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan018Activity.class);
					break;
				case 18:
					// Go to the latihan 19 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan019Activity.class);
					break;
				case 19:
					// Go to the latihan 20 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan020Activity.class);
					break;
				case 20:
					// Go to the latihan 21 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan021Activity.class);
					break;
				case 21:
					// Go to the latihan 22 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan022Activity.class);
					break;
				case 22:
					// Go to the latihan 23 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan023Activity.class);
					break;
				case 23:
					// Go to the latihan 24 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan024Activity.class);
					break;
				case 24:
					// Go to the latihan 25 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan025Activity.class);
					break;
				case 25:
					// Go to the latihan 26 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan026Activity.class);
					break;
				case 26:
					// Go to the latihan 27 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan027Activity.class);
					break;
				case 27:
					// Go to the latihan 28 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan028Activity.class);
					break;
				case 28:
					// Go to the latihan 29 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan029Activity.class);
					break;
				case 29:
					// Go to the latihan 30 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan030Activity.class);
					break;
				case 30:
					// Go to the latihan 31 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan031Activity.class);
					break;
				case 31:
					// Go to the latihan 32 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan032Activity.class);
					break;
				case 32:
					// Go to the latihan 33 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan033Activity.class);
					break;
				case 33:
					// Go to the latihan 34 menu
					icn = new Intent(
							MenuLatihan02Activity.this, Latihan034Activity.class);
					break;
				default:
					icn = null;
					break;
				}
				if (null != icn) {
					// Start the latihan activity
					MenuLatihan02Activity.this.startActivity(icn);
				}

			}
			
		});
		
		// Find the Banner Ads
		try {
			LinearLayout layout = (LinearLayout)findViewById(R.id.adView);
			AdView mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.BANNER);
			
			mAdView.setAdUnitId(new AesCipherHelper()
					.decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			layout.addView(mAdView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
 
 
	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {		
		super.onResume();

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Add the score and attempts to the exercise menu list
		// Clear the previous list if any
		exerciseAdapter = new ExerciseMenuAdapter(getApplicationContext(), R.layout.list_item_row_menu_latihan01);
		exerciseList.setAdapter(exerciseAdapter);

		// Read the score and attempt from the database
		dbHelper = new ExerciseDatabase(getApplicationContext());
		database = dbHelper.getReadableDatabase();
		// This menu uses getExerciseList, while MenuLatihan01Activity uses getExerciseListNext.
		cursor = dbHelper.getExerciseList(database);
		if(cursor.moveToFirst()){
			do{
				// Column indices: 0 is the title, 1 the attempts, 2 the score.
				String score = cursor.getString(2);
				String attempt = cursor.getString(1);
				String title = cursor.getString(0);

				// The score must parse as an int or this throws. The round trip drops leading
				// zeros, for example "05" becomes "5".
				ExerciseItem item = new ExerciseItem(title, attempt, 
						String.valueOf(Integer.parseInt(score)));
				exerciseAdapter.add(item);
			}while(cursor.moveToNext());
		}  

	}

	@Override
	protected void onStop() {
		super.onStop();
		if (cursor != null) {
			cursor.close();
		}
		if (database != null) {
			database.close();
		}
	}
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// This ID represents the Home or Up button.
				exitWithAd();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
}
