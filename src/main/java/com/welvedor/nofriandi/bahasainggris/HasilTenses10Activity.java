/*
 * Shows the result of a ten-question tense exercise and keeps the best score for code "044". The
 * number of correct answers arrives as a string Intent extra. onCreate loads an interstitial and a
 * banner ad, turns the count into ten points per answer, fills the result views and reads the
 * saved best score. It then posts a delayed write that replaces the saved score only when the new
 * one is higher. The back key and the close button both go through showAdThenFinish, which holds
 * off finish until a loaded interstitial has been closed.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import database.CursorIntReader;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Result screen for tense exercise 10. It shows the score out of 10 questions and keeps the best
 * score for row "044" in ExerciseDatabase.
 */
public class HasilTenses10Activity extends AppCompatActivity {
	public TextView messageView, scoreView, totalView,correctView,wrongView;
	public Button retryButton, closeButton;
	public ImageView photoView;
	/**
	 * Lets the delayed Runnable reach the activity, because inside that anonymous class this
	 * refers to the Runnable.
	 */
	public Context context = this;
	public int score, wrongCount, correctCount;
	public String tenseCode = "044";
	public Cursor cursor;
	public ExerciseDatabase dbHelper;
	/**
	 * scoreValue copies score for the comparison and the zero-padding. savedScore stays 0 when the
	 * lookup returns no row.
	 */
	public int scoreValue = 0, savedScore;
	public String formattedScore;
	public InterstitialAd adManager;
	/**
	 * Sends the back key through the same ad-then-finish path as the close button.
	 */
	@Override
	public void onBackPressed() {
		showAdThenFinish();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hasil_ujian_dan_tenses);
		adManager = new InterstitialAd(this);
		// the ad unit ids are stored encrypted
		try{
			adManager.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
			AdRequest adRequest = new AdRequest.Builder().build();
			adManager.loadAd(adRequest);
		}catch (Exception e) {
			e.printStackTrace();
		}
		String pesan =getIntent().getStringExtra("panduanbahasainggris.key_message");
		Log.e("Pesan", pesan);
		// Integer.parseInt throws NumberFormatException on a non-numeric extra. Each correct
		// answer is worth 10 points, so 7 correct gives 70.
		correctCount = Integer.parseInt(pesan);
		score = correctCount * 10;
		scoreValue = score;
		try {
			LinearLayout adsLayout2 = (LinearLayout) findViewById(R.id.adView);
			AdView mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.BANNER);	
			mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);

			adsLayout2.addView(mAdView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			e.printStackTrace();
		}
		retryButton = (Button) findViewById(R.id.ulangi);
		closeButton = (Button) findViewById(R.id.close);
		photoView = (ImageView) findViewById(R.id.foto);
		messageView = (TextView) findViewById(R.id.pesan);
		scoreView = (TextView) findViewById(R.id.nilai);
		totalView = (TextView) findViewById(R.id.jmlsoal);
		correctView= (TextView) findViewById(R.id.benar);
		wrongView= (TextView) findViewById(R.id.salah);

		// logika hasil ujian
		wrongCount=10-correctCount;
		// The total is fixed at 10 questions, so 7 correct leaves 3 wrong.
		scoreView.setText(String.valueOf(score));
		totalView.setText("10");
		correctView.setText(String.valueOf(correctCount));
		wrongView.setText(String.valueOf(wrongCount));
		// Passing needs at least 7 correct answers: 7 gives 70, which is above 69, while 6 gives
		// 60 and shows the failure message.
		if (score > 69) {
			photoView.setImageResource(R.drawable.happy);
			messageView.setText("Wow! Kamu lulus");
			messageView.setTextColor(Color.parseColor("#009900"));
		} else {
			photoView.setImageResource(R.drawable.sad);
			messageView.setText("Kamu gagal");
			messageView.setTextColor(Color.parseColor("#ff0000"));
		}
		retryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				// Opens the same exercise again and finishes this screen, so Back from the new
				// attempt does not return to this result.
				Intent intent = new Intent(HasilTenses10Activity.this, LatihanTenses10Activity.class); 
				startActivity(intent);
				finish();
			}
		});
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAdThenFinish();
			}
		});
		dbHelper = new ExerciseDatabase(getApplicationContext());
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		cursor = dbHelper.getBestScore(db, tenseCode);
		// Only the first row of the result is read, and an empty result leaves savedScore at 0.
		if (cursor.moveToFirst()) {
			savedScore = CursorIntReader.readInt(cursor, 1, 0);
		}
		// The cursor and helper are closed here, and the later write opens a fresh helper.
		cursor.close();
		dbHelper.close();
		// the score is stored as a three-digit, zero-padded string
		if(scoreValue<10){
			// For example, 0 becomes "000", 70 becomes "070" and 100 stays "100".
			formattedScore="00"+scoreValue;
		}
		else if(scoreValue>=100){
			formattedScore=String.valueOf(scoreValue);
		}else{
			formattedScore="0"+scoreValue;
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Handler handler = new Handler();
				// The write runs 700 ms later on the main thread's looper, after onCreate has
				// returned.
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
					  // only overwrite the saved score when the new one is higher
					  if (savedScore < scoreValue) {
						// A score of 0 never writes, because savedScore starts at 0. An equal
						// score also leaves the saved value in place.
						dbHelper = new ExerciseDatabase(context);
						SQLiteDatabase updateScore = dbHelper
								.getWritableDatabase();
						dbHelper.updateExercise(tenseCode, tenseCode,
								formattedScore, updateScore);
								
					    dbHelper.close();
					    }
					}
				}, 700);
			}
		});
		
	}
	public void showAdThenFinish(){
		// When an interstitial is loaded, finish waits for its onAdClosed callback. Otherwise the
		// screen closes at once.
		if(adManager.isLoaded()){
			adManager.show();
			adManager.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					finish();
				}
				@Override
				public void onAdOpened() {}
			});
		}else{
			finish();
		}
	}
}
