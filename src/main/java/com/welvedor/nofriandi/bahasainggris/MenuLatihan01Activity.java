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
 * Exercise menu listing the tense and exam drills, with the attempts and score read from
 * ExerciseDatabase for each row.
 */
public class MenuLatihan01Activity extends AppCompatActivity {
	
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
		// The interstitial is created before the try block. exitWithAd can then dereference it
		// even when decryption of the unit id fails.
		interstitialAd = new InterstitialAd(MenuLatihan01Activity.this);
		try {
			interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(
					new AesCipherHelper().interstitialKey,
							getString(R.string.banner_id)));
			// Loads the first ad as soon as the unit id is set, so one may be ready by the time
			// the user leaves.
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
		// The back key leaves through exitWithAd, which finishes the activity.
		exitWithAd();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_latihan01);
 
        // Show the Up button in the action bar.
 		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		exerciseList = (ListView)findViewById(R.id.listView1);
		
		// Must run before the Up button or back can call exitWithAd, since that method uses
		// interstitialAd.
		initAds();
		
		// Inflate the list header
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_menu_latihan01, exerciseList, false);
		
		
		exerciseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent icn;

				// Positions 0-15 open LatihanTenses01-16 and positions 16-25 open
				// LatihanUjian01-10. These must stay in step with the row order returned by
				// getExerciseListNext.
				switch (position) {
				case 0:
					// Go to the latihan 1 menu
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanTenses01Activity.class);
					break;
				case 1:
					// Go to the latihan 2 menu
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanTenses02Activity.class);
					break;
				case 2:
					// Go to the latihan 3 menu
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanTenses03Activity.class);
					break;
				case 3:
					// Go to the latihan 4 menu
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanTenses04Activity.class);
					break;
				case 4:
					// Go to the latihan 5 menu
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanTenses05Activity.class);
					break;
				case 5:
					// Go to the latihan 6 menu
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanTenses06Activity.class);
					break;
				case 6:
					// Go to the latihan 7 menu
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanTenses07Activity.class);
					break;
				case 7:
					// Go to the latihan 8 menu
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanTenses08Activity.class);
					break;
				case 8:
					// Go to the latihan 9 menu
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanTenses09Activity.class);
					break;
				case 9:
					// Go to the latihan 10 menu
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanTenses10Activity.class);
					break;
				case 10:
					// Go to the latihan 11 menu
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanTenses11Activity.class);
					break;
				case 11:
					// Go to the latihan 12 menu
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanTenses12Activity.class);
					break;
				case 12:
					// Go to the latihan 13 menu
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanTenses13Activity.class);
					break;
				case 13:
					// Go to the latihan 14 menu
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanTenses14Activity.class);
					break;
				case 14:
					// Go to the latihan 15 menu
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanTenses15Activity.class);
					break;
				case 15:
					// Go to the latihan 16 menu
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanTenses16Activity.class);
					break;
				case 16:
					// Go to the latihan ujian 1
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanUjian01Activity.class);
					break;
				case 17:
					// Go to the latihan ujian 2
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanUjian02Activity.class);
					break;
				case 18:
					// Go to the latihan ujian 3
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanUjian03Activity.class);
					break;
				case 19:
					// Go to the latihan ujian 4
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanUjian04Activity.class);
					break;
				case 20:
					// Go to the latihan ujian 5
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanUjian05Activity.class);
					break;
				case 21:
					// Go to the latihan ujian 6
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanUjian06Activity.class);
					break;
				case 22:
					// Go to the latihan ujian 7
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanUjian07Activity.class);
					break;
				case 23:
					// Go to the latihan ujian 8
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanUjian08Activity.class);
					break;
				case 24:
					// Go to the latihan ujian 9
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanUjian09Activity.class);
					break;
				case 25:
					// Go to the latihan ujian 10
					icn = new Intent(
							MenuLatihan01Activity.this, LatihanUjian10Activity.class);
					break;
				default:
					icn = null;
					break;
				}
				if (null != icn) {
					// Start the latihan activity
					MenuLatihan01Activity.this.startActivity(icn);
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
		// Column 0 is the title, column 1 the attempts and column 2 the score.
		cursor = dbHelper.getExerciseListNext(database);
		if(cursor.moveToFirst()){
			do{
				String score = cursor.getString(2);
				String attempt = cursor.getString(1);
				String title = cursor.getString(0);

				// The score must be an integer string, otherwise parseInt throws. Leading zeros
				// are dropped, so "07" becomes "7".
				ExerciseItem item = new ExerciseItem(title, attempt, 
						String.valueOf(Integer.parseInt(score)));
				exerciseAdapter.add(item);
			}while(cursor.moveToNext());
		}  
		cursor.close();
		dbHelper.close();

	}

	@Override
	protected void onStop() {
		super.onStop();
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
