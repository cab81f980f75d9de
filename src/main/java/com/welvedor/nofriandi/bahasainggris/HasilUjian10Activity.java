/*
 * Result screen for a second 50-question exam, working the same way but keyed by Levelid "060" and
 * retrying with LatihanUjian10Activity. The correct-answer count from the intent is doubled into a
 * score, which drives the pass or fail display. The best score is read from ExerciseDatabase, and
 * 700 ms later the new score is written as a three-digit string only if it is higher. Leaving
 * through Close or Back waits for a loaded interstitial to be dismissed before the activity
 * finishes.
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

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.CursorIntReader;

@SuppressWarnings("deprecation")
public class HasilUjian10Activity extends AppCompatActivity {
	public TextView messageView,scoreView,questionCountView,correctView,wrongView;
	public Button retry,close;
	public ImageView imageView;
	public ExerciseDatabase dbHelper;
	public Cursor cursor;
	public Context context = this;
	public String paddedScore;
	public int pointsValue, wrongCount, correctCount, savedPoints;
	public int newPoints = 0;
	
	/**
	 * The same key is used for the getBestScore lookup and for the later updateExercise, so this
	 * exam's best is kept apart from the one stored under "059".
	 */
	public String Levelid = "060";
	public InterstitialAd interstitialAd;
	
	@Override
    public void onBackPressed() {
        // Through finishWithAd(), closing may wait on the interstitial callback.
        finishWithAd();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hasil_ujian_dan_tenses);
		
		Intent intent = getIntent();
		
		// Loading begins here, and any failure in building the ad unit id is only printed, so the
		// result screen still opens.
		interstitialAd = new InterstitialAd(HasilUjian10Activity.this);
		  try {
				interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adRequest);
			} catch (Exception e) {
				e.printStackTrace();
			}
		  
		String message = intent.getStringExtra("panduanbahasainggris.key_message");
		Log.e("Pesan", message);
		// A null or non-numeric extra makes parseInt throw, so the launching screen must send the
		// correct count as digits.
		correctCount = Integer.parseInt(message);
				
		// Score is correct answers times 2; for example 42 correct gives 84 points.
		pointsValue = correctCount * 2;
		newPoints = pointsValue;
		
		 try  {
		        // Create an ad.
		        AdView adView = new AdView(this);
		        adView.setAdSize(AdSize.BANNER);
		        adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
		        AdRequest adRequest = new AdRequest.Builder().build();
		        adView.loadAd(adRequest);
		        
		        // Add the AdView to the view hierarchy.
		        LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
		        layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		    } catch (Exception e) {
		        e.printStackTrace();
		    }
		
		retry = (Button)findViewById(R.id.ulangi);
		close = (Button)findViewById(R.id.close);
		
		imageView = (ImageView)findViewById(R.id.foto);
		messageView = (TextView)findViewById(R.id.pesan);
		scoreView = (TextView)findViewById(R.id.nilai);
		questionCountView = (TextView)findViewById(R.id.jmlsoal);
		correctView = (TextView)findViewById(R.id.benar);
		wrongView = (TextView)findViewById(R.id.salah);
		
		// Wrong answers are derived rather than passed in: 42 correct gives 8 wrong out of 50.
		wrongCount = 50 - correctCount;
		
		scoreView.setText(String.valueOf(pointsValue));
		questionCountView.setText(String.valueOf(51-1));
		correctView.setText(String.valueOf(correctCount));
		wrongView.setText(String.valueOf(wrongCount));
		
		// The cut-off is 70 points, so 84 points shows the happy image in green and 68 shows the
		// sad one in red.
		if(pointsValue > 69){
			imageView.setImageResource(R.drawable.happy);
			messageView.setText("Wow! Kamu lulus");
			messageView.setTextColor(Color.parseColor("#009900"));
		} else {
			imageView.setImageResource(R.drawable.sad);
			messageView.setText("Kamu gagal");
			messageView.setTextColor(Color.parseColor("#ff0000"));
		}
		
		retry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retry opens a fresh exam and finishes this screen directly, skipping the
				// interstitial.
				Intent intent = new Intent(HasilUjian10Activity.this, LatihanUjian10Activity.class);
				startActivity(intent);
				finish();
			}
		});
		
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishWithAd();
			}
		});
		
		dbHelper = new ExerciseDatabase(getApplicationContext());
		SQLiteDatabase db2 = dbHelper.getReadableDatabase();
		cursor = dbHelper.getBestScore(db2, Levelid);
		// If the query returns no rows, savedPoints keeps its default of 0, so any positive score
		// counts as a new best.
		if (cursor.moveToFirst()) {
			savedPoints = CursorIntReader.readInt(cursor, 1, 0);
		}
		cursor.close();
		dbHelper.close();
		
		// Zero-pad the score to three digits
		for(int i = 1; i < 2; i++) {
			if(newPoints < 10) {
				paddedScore = "00" + pointsValue;
			} else if (newPoints < 100) {
				paddedScore = "0" + pointsValue;
			} else {
				paddedScore = String.valueOf(pointsValue);
			}
		}
		
		runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
		        new Handler().postDelayed(new Runnable() {
		            @Override
		            public void run() {
		                // Save points to database when they beat the stored score
		            	if(savedPoints < newPoints){
		        			dbHelper = new ExerciseDatabase(context);
		        			SQLiteDatabase db2 = dbHelper.getWritableDatabase();
		        			dbHelper.updateExercise(Levelid, Levelid, paddedScore, db2);
		        			dbHelper.close();
		        		}
		            }
		        }, 700);
		    }
		});
		
	}
	
	/**
	 * Shared by Close, Back and the result of a loaded ad: finish() runs either right away or in
	 * onAdClosed after the interstitial is dismissed.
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
}
