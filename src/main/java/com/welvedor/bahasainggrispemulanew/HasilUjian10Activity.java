package com.welvedor.bahasainggrispemulanew;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import e.h;

import e1.d_2;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import common.CursorIntReader;
import common.ScoreDatabase;

/**
 * Result screen for exam 10. Same scoring as exam 09, but stored under level id "060".
 */
@SuppressWarnings("deprecation")
public class HasilUjian10Activity extends h {
	public TextView retVal,retVal2,retVal3,retVal4,retVal5;
	public Button retry,close;
	public ImageView imageView;
	public ScoreDatabase dbHelper;
	public Cursor cursor;
	public Context context = this;
	public String paddedScore;
	public int pointsValue, amount, level, savedPoints;
	public int newPoints = 0;
	
	/**
	 * This is the key the score is stored and looked up under. Each result screen must use a
	 * distinct id.
	 */
	public String Levelid = "060";
	public e1.h interstitialAd;
	
	@Override
    public void onBackPressed() {
        // b() runs before finishWithAd(), so closing may wait on the interstitial callback.
        b();
        finishWithAd();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hasil_ujian_dan_tenses);
		
		Intent intent = getIntent();
		
		interstitialAd = new e1.h(HasilUjian10Activity.this);
		  try {
				// Decryption depends on R.string.banner_id. Any failure is swallowed here and no
				// interstitial loads.
				String encryptedID = "WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2"; 
				String seedValue = getString(R.string.banner_id);
				// The ad unit id is AES-encrypted with the SHA-256 hash of the banner id resource
				MessageDigest digest = MessageDigest.getInstance("SHA-256");
				byte[] seedBytes = seedValue.getBytes("UTF-8");
				digest.update(seedBytes, 0, seedBytes.length);
				SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
				Cipher cipher = Cipher.getInstance("AES");
				cipher.init(Cipher.DECRYPT_MODE, keySpec);
				byte[] decrypted = cipher.doFinal(Base64.decode(encryptedID, Base64.DEFAULT));
				interstitialAd.d(new String(decrypted)); 
				e1.c_2 adRequest = new e1.c_2.a_2().a();
				interstitialAd.b(adRequest);
			} catch (Exception e) {
				e.printStackTrace();
			}
		  
		// The extra must be a decimal count of correct answers. A null or non-numeric value makes
		// parseInt throw and stops onCreate.
		String message = intent.getStringExtra("panduanbahasainggris.key_message");
		Log.e("Pesan", message);
		level = Integer.parseInt(message);
				
		// Two points per correct answer over 50 questions, so 35 correct gives 70, the lowest
		// passing score.
		pointsValue = level * 2;
		newPoints = pointsValue;
		
		 try  {
		        // Create an ad.
		        e1.e_2 adView = new e1.e_2(this);
		        adView.setAdSize(d_2.j);
		        String encryptedID2 = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp"; 
				String seedValue2 = getString(R.string.banner_id);
				MessageDigest digest2 = MessageDigest.getInstance("SHA-256");
				byte[] seedBytes2 = seedValue2.getBytes("UTF-8");
				digest2.update(seedBytes2, 0, seedBytes2.length);
				SecretKeySpec keySpec2 = new SecretKeySpec(digest2.digest(), "AES");
				Cipher cipher2 = Cipher.getInstance("AES");
				cipher2.init(Cipher.DECRYPT_MODE, keySpec2);
				byte[] decrypted2 = cipher2.doFinal(Base64.decode(encryptedID2, Base64.DEFAULT));
		        adView.setAdUnitId(new String(decrypted2));
		        e1.c_2 adRequest = new e1.c_2.a_2().a();
		        adView.a(adRequest);
		        
		        // Add the AdView to the view hierarchy.
		        LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
		        layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		    } catch (Exception e) {
		        e.printStackTrace();
		    }
		
		retry = (Button)findViewById(R.id.ulangi);
		close = (Button)findViewById(R.id.close);
		
		imageView = (ImageView)findViewById(R.id.foto);
		retVal = (TextView)findViewById(R.id.pesan);
		retVal2 = (TextView)findViewById(R.id.nilai);
		retVal3 = (TextView)findViewById(R.id.jmlsoal);
		retVal4 = (TextView)findViewById(R.id.benar);
		retVal5 = (TextView)findViewById(R.id.salah);
		
		// Wrong answers are 50 minus correct.
		amount = level;
		amount = 50 - amount;
		
		retVal2.setText(String.valueOf(pointsValue));
		retVal3.setText(String.valueOf(51-1));
		retVal4.setText(String.valueOf(level));
		retVal5.setText(String.valueOf(amount));
		
		// A score of 70 or more passes.
		if(pointsValue > 69){
			imageView.setImageResource(R.drawable.happy);
			retVal.setText("Wow! Kamu lulus");
			retVal.setTextColor(Color.parseColor("#009900"));
		} else {
			imageView.setImageResource(R.drawable.sad);
			retVal.setText("Kamu gagal");
			retVal.setTextColor(Color.parseColor("#ff0000"));
		}
		
		retry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HasilUjian10Activity.this, LatihanUjian06Activity.class);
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
		
		dbHelper = new ScoreDatabase(getApplicationContext());
		SQLiteDatabase db2 = dbHelper.getReadableDatabase();
		cursor = dbHelper.queryScore(db2, Levelid);
		// With no stored row, savedPoints stays 0, so only scores above 0 are saved.
		if (cursor.moveToFirst()) {
			savedPoints = CursorIntReader.readInt(cursor, 1, 0);
		}
		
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
		        // The save is delayed 700 ms on the main thread and only writes when the new score
		        // is strictly higher than the saved one.
		        new Handler().postDelayed(new Runnable() {
		            @Override
		            public void run() {
		                // Save points to database when they beat the stored score
		            	if(savedPoints < newPoints){
		        			dbHelper = new ScoreDatabase(context);
		        			SQLiteDatabase db2 = dbHelper.getWritableDatabase();
		        			dbHelper.saveScore(Levelid, Levelid, paddedScore, db2);
		        			dbHelper.close();
		        		}
		            }
		        }, 700);
		    }
		});
		
	}
	
	/**
	 * Finishes after the interstitial callback if an ad is ready, otherwise immediately.
	 */
	public void finishWithAd() {
		if (interstitialAd.a()) {
	        interstitialAd.f();
	        interstitialAd.c(new e1.a_2() {
	            @Override
	            public void b () {            	
	            	finish();
	            }

				@Override
				public void f() {
				}
	        });
	    } else {
	    	finish();
	    }
	}
}
