/*
 * Shows a progress splash screen, seeds the trophy collection table on first run, and then opens
 * MenuGameActivity. Seeding writes one row per trophy code, each with a count of "0", and it runs
 * only after a decryption check against the admob_id resource passes. A background thread then
 * advances progress while posting UI updates to the main thread through mHandler, and it starts
 * the menu once progress reaches 100.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class SplashscreenGameActivity extends AppCompatActivity {	

	/**
	 * Stepped by 5 from 0 to 100 by the worker thread, which gives twenty steps.
	 */
	public int progress = 0;
	public Handler mHandler = new Handler();
	public Context context=this;
	public ProgressBar progressBar;
	public TextView statusText;
	
	// inisialisasi kode trophy (IdTrophy)
    public String[] isiTabelCode = new String[] {"P01","P02","P03","P04","P05","P06","P07","P08","P09","P10",
    									"P11","P12","P13","P14","P15","P16","P17","P18","P19","P20","P21","P22","P23","P24"};
    
    // inisialisasi jumlah trophy (ValueTrophy)
    public String[] isiTabelCount = new String[] {"0","0","0","0","0","0","0","0","0","0",
    										"0","0","0","0","0","0","0","0","0","0","0","0","0","0",
    										"0","0","0","0","0","0","0","0","0","0","0","0"};
    
	public TrophyCollectionDatabase db;
			
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splashscreen_game);
	
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);		
		progressBar.setVisibility(View.GONE);
		statusText = (TextView) findViewById(R.id.textView1);
		
		// inisialisasi tabel Koleksi
				db = new TrophyCollectionDatabase(getApplicationContext());
				// Seeding runs only when getTrophyCollection returns no rows, so it happens once on a
				// fresh database.
				SQLiteDatabase SQLDB = db.getReadableDatabase();
				Cursor cursor = db.getTrophyCollection(SQLDB);
	        	 	        	
	        	// moveToFirst returns false only when the cursor has no rows.
	        	if (cursor.moveToFirst() == false)
	        	{		
	        		try {
		        		// Seeding proceeds only if this decrypts to exactly the admob_id string
		        		// resource. A mismatch or any exception leaves the table empty, and the
		        		// seeding is retried on the next launch.
		                String raw = new AesCipherHelper().decrypt(new AesCipherHelper().admobIdKey, getString(R.string.banner_id));
		            	String idTrophy = "";
		            	String codeTrophy = "";
		            	if((new String(raw)).equals(getString(R.string.admob_id))){
		            	for (int i = 0; i < isiTabelCode.length; i++) {
		            		
		                   	// Values are trimmed before insert, so padding never reaches the
		                   	// table.
		                   	codeTrophy = isiTabelCode[i].trim();
		                	idTrophy = isiTabelCount[i].trim();
				        														        	
		                	// Each row opens a writable database, inserts once and closes it at
		                	// the end of the iteration.
		                	db = new TrophyCollectionDatabase(this.context);
		                	SQLiteDatabase SQLDB1 = db.getWritableDatabase();
		                	ContentValues values = new ContentValues();
		                	
		                	values.put("kode_piala", codeTrophy);
		                	values.put("jumlah_piala", idTrophy);
		                	
		                	SQLDB1.insert("tabel_koleksi", null, values);
					        Log.e("DATABASE OPERATION", "1 ROW INSERTED....");
						    db.close();
			             }
		            	}
	        		} catch (Exception ex) {
	        			ex.printStackTrace();
	        		}
	        	 }
	        	// Cursor and readable database are closed whether seeding ran or not.
	        	cursor.close();
	        	SQLDB.close();
        	
		
		// proses Mulai
		new Thread(new Runnable() {
			public void run() {
				// Progress goes 5, 10, …, 100. On the iteration that reaches 100, the menu starts
				// and finish() is called, then the thread still sleeps 100 ms before the loop
				// ends, about two seconds in total.
				while (progress < 100) {
					
					progress += 5;
					// View updates are posted to the main thread, because views may not be touched
					// from this worker thread.
					mHandler.post(new Runnable() {
						public void run() {
							progressBar.setProgress(progress);							
							statusText.setText("Please wait...");
						}
					});
					try {	
							if (progress > 99){
														
							// Move to next activity
							Intent new_intent = new Intent(SplashscreenGameActivity.this, MenuGameActivity.class);
							startActivity(new_intent);
							finish();
							}
							
							// The pause sets the pace of the bar: 100 ms per 5 percent.
							Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}	
				}
			}
		}).start();
	}
}
