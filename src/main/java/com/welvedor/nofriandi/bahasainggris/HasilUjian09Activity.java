/*
 * Shows the result of a 50-question exam and keeps the best score for it. The number of correct
 * answers comes in as a string extra and is doubled into a score out of 100, which sets the pass
 * or fail message, the counts and the face image. That score, zero-padded to three digits, is
 * saved through ExerciseDatabase only when it beats the best score read during onCreate. Close and
 * Back both go through finishWithAd, which shows a ready interstitial before finishing, while
 * Retry reopens LatihanUjian09Activity without it.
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
public class HasilUjian09Activity extends AppCompatActivity {
	public TextView messageView,scoreView,questionCountView,correctView,wrongView;
	public Button retry,close;
	public ImageView imageView;
	public ExerciseDatabase dbHelper;
	public Cursor cursor;
	public Context context = this;
	public String paddedScore;
	/**
	 * pointsValue and newPoints hold the same doubled score; savedPoints is the stored best and
	 * stays 0 when no row is found.
	 */
	public int pointsValue, wrongCount, correctCount, savedPoints;
	public int newPoints = 0;
	
	/**
	 * This is the key the score is stored and looked up under. It is passed as both arguments to
	 * updateExercise.
	 */
	public String Levelid = "059";
	public InterstitialAd interstitialAd;
	
	@Override
    public void onBackPressed() {
        // Through finishWithAd(), the activity may stay open until the interstitial callback
        // finishes it.
        finishWithAd();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hasil_ujian_dan_tenses);
		
		Intent intent = getIntent();
		
		// The interstitial starts loading first, so it has the whole time on this screen to become
		// ready for finishWithAd.
		interstitialAd = new InterstitialAd(HasilUjian09Activity.this);
		  try {
				interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adRequest);
			} catch (Exception e) {
				e.printStackTrace();
			}
		  
		String message = intent.getStringExtra("panduanbahasainggris.key_message");
		Log.e("Pesan", message);
		// The extra must be a decimal integer string; parseInt throws NumberFormatException for
		// any other text.
		correctCount = Integer.parseInt(message);
				
		// Each correct answer is worth 2 points, so 35 correct gives 70 and 50 correct gives the
		// maximum of 100.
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
		
		// The total of 50 questions is fixed here and matches the count shown on the next lines;
		// 35 correct leaves 15 wrong.
		wrongCount = 50 - correctCount;
		
		scoreView.setText(String.valueOf(pointsValue));
		questionCountView.setText(String.valueOf(51-1));
		correctView.setText(String.valueOf(correctCount));
		wrongView.setText(String.valueOf(wrongCount));
		
		// Passing needs at least 70 points, which is 35 correct answers; 34 correct gives 68 and
		// takes the failing branch.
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
				Intent intent = new Intent(HasilUjian09Activity.this, LatihanUjian09Activity.class);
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
		// Only the first row is read, and the int in column 1 becomes the stored best.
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
		        // Called from onCreate, runOnUiThread runs this at once on the main thread, so the
		        // save is simply delayed by 700 ms on the main looper.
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
	 * Finishes at once when no interstitial is ready; otherwise it shows the ad and leaves
	 * finish() to onAdClosed, so the activity stays open behind the ad.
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
