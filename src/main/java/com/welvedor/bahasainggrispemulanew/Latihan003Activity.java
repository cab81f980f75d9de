/*
 * Runs a ten-item written exercise on negating Simple Present sentences, grades it and keeps the
 * best mark for lesson "003". onCreate binds the views, hides every answer key and marker, reads
 * any saved score into score3, fills prompts and keys from the string fields, wires two buttons
 * and adds a banner. The check button grades only when all ten fields hold text. It then locks the
 * fields and marks each item against a full and a contracted key. It totals right, wrong and
 * score, and 700 ms later writes the score to the database only if it beats score3.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import e.h;

import e1.AdRequest;
import e1.AdSize;
import e1.AdView;

import database.AnswerMatcher;
import database.CursorIntReader;
import database.EditTextReader;
import database.EmptyFieldChecker;
import database.ScoreDatabase;
import database.ScoreTextWriter;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Latihan003Activity extends h {
	/**
	 * Activity reference used by the delayed save runnable to open a new ScoreDatabase.
	 */
	public Context context = this;
	public ScoreDatabase db;
	/**
	 * Cursor from the score query in onCreate; only its first row is read.
	 */
	public Cursor mCursor;
	 /**
	  * Key used to look up the saved score and passed twice when saving, so changing it moves this
	  * exercise to a different score row.
	  */
	 public String lesson_id = "003";
	 /**
	  * Zero-padded three-character form of score2, built just before the save is scheduled.
	  */
	 public String scoret;
	 public TextView benar;
	 public TextView salah;
	 public TextView score;
public TextView instruksitxt;
public TextView soal1,soal2,soal3,soal4,soal5,soal6,soal7,soal8,soal9,soal10;
public TextView isi1,isi2,isi3,isi4,isi5,isi6,isi7,isi8,isi9,isi10;
public Button periksa,close;
public ImageView gambar_salah1,gambar_salah2,gambar_salah3,gambar_salah4,gambar_salah5,gambar_salah6
,gambar_salah7,gambar_salah8,gambar_salah9,gambar_salah10;
public ImageView gambar_benar1,gambar_benar2,gambar_benar3,gambar_benar4,gambar_benar5,gambar_benar6
		,gambar_benar7,gambar_benar8,gambar_benar9,gambar_benar10;
public EditText ans1,ans2,ans3,ans4,ans5,ans6,ans7,ans8,ans9,ans10;
public LinearLayout layout_hasil;
/**
 * Prompt text; its trailing tab is dropped by trim() before display, as with every soalan and
 * jawab string shown below.
 */
public String instruksi="Tulislah bentuk negatif dari kalimat Simple Present dibawah ini.\n\nContoh:\nwe run\n\nJawaban:we do not run\t";
public String soalan1="I sit\t";
public String soalan2="Peggy washes\t";
public String soalan3="they go\t";
public String soalan4="you watch\t";
public String soalan5="he tries\t";
public String soalan6="we ask\t";
public String soalan7="Mel and John learn\t";
public String soalan8="she starts\t";
public String soalan9="I phone\t";
public String soalan10="it rains\t";
/**
 * Full negative forms, the first key each answer is matched against and the text shown in isiN
 * when an item is wrong; they reach AnswerMatcher with the tab still attached.
 */
public String jawab1="I do not sit\t";
public String jawab2="Peggy does not wash\t";
public String jawab3="they do not go\t";
public String jawab4="you do not watch\t";
public String jawab5="he does not try\t";
public String jawab6="we do not ask\t";
public String jawab7="Mel and John do not learn\t";
public String jawab8="she does not start\t";
public String jawab9="I do not phone\t";
public String jawab10="it does not rain\t";
/**
 * Contracted forms, tried only when the full form does not match; they are never displayed.
 */
public String jawab1x="I don't sit\t";
public String jawab2x="Peggy doesn't wash\t";
public String jawab3x="they don't go\t";
public String jawab4x="you don't watch\t";
public String jawab5x="he doesn't try\t";
public String jawab6x="we don't ask\t";
public String jawab7x="Mel and John don't learn\t";
public String jawab8x="she doesn't start\t";
public String jawab9x="I don't phone\t";
public String jawab10x="it doesn't rain\t";
/**
 * Count of correct items, never reset, so it stays within 0..10 only because the check button
 * hides itself after one grading.
 */
public int benar2 = 0;
public int salah2 = 0;
/**
 * Ten points per correct item, so it ranges from 0 to 100 in steps of 10.
 */
public int score2 = 0;
/**
 * Best saved score for this lesson; it stays 0 when no row exists, so any nonzero result is then
 * saved.
 */
public int score3;
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);	
	// Every id looked up below must exist in this layout, otherwise findViewById returns null and
	// the setVisibility calls that follow throw.
	setContentView(R.layout.activity_latihan001);

	instruksitxt = (TextView)findViewById(R.id.instruksi_soal);
	soal1 = (TextView)findViewById(R.id.soal1);
	soal2 = (TextView)findViewById(R.id.soal2);
	soal3 = (TextView)findViewById(R.id.soal3);
	soal4 = (TextView)findViewById(R.id.soal4);
	soal5 = (TextView)findViewById(R.id.soal5);
	soal6 = (TextView)findViewById(R.id.soal6);
	soal7 = (TextView)findViewById(R.id.soal7);
	soal8 = (TextView)findViewById(R.id.soal8);
	soal9= (TextView)findViewById(R.id.soal9);
	soal10 = (TextView)findViewById(R.id.soal10);
	
	isi1 = (TextView)findViewById(R.id.isi1);
	isi2 = (TextView)findViewById(R.id.isi2);
	isi3= (TextView)findViewById(R.id.isi3);
	isi4 = (TextView)findViewById(R.id.isi4);
	isi5= (TextView)findViewById(R.id.isi5);
	isi6 = (TextView)findViewById(R.id.isi6);
	isi7 = (TextView)findViewById(R.id.isi7);
	isi8= (TextView)findViewById(R.id.isi8);
	isi9 = (TextView)findViewById(R.id.isi9);
	isi10= (TextView)findViewById(R.id.isi10);
	
	benar= (TextView)findViewById(R.id.jumlah_benar);
	salah= (TextView)findViewById(R.id.jumlah_salah);
	score= (TextView)findViewById(R.id.nilai);
	
	gambar_salah1 = (ImageView)findViewById(R.id.image_salah1);
	gambar_salah2= (ImageView)findViewById(R.id.image_salah2);
	gambar_salah3= (ImageView)findViewById(R.id.image_salah3);
	gambar_salah4= (ImageView)findViewById(R.id.image_salah4);
	gambar_salah5= (ImageView)findViewById(R.id.image_salah5);
	gambar_salah6= (ImageView)findViewById(R.id.image_salah6);
	gambar_salah7= (ImageView)findViewById(R.id.image_salah7);
	gambar_salah8= (ImageView)findViewById(R.id.image_salah8);
	gambar_salah9= (ImageView)findViewById(R.id.image_salah9);
	gambar_salah10= (ImageView)findViewById(R.id.image_salah10);
	
	gambar_benar1 = (ImageView)findViewById(R.id.image_benar1);
	gambar_benar2= (ImageView)findViewById(R.id.image_benar2);
	gambar_benar3= (ImageView)findViewById(R.id.image_benar3);
	gambar_benar4= (ImageView)findViewById(R.id.image_benar4);
	gambar_benar5= (ImageView)findViewById(R.id.image_benar5);
	gambar_benar6= (ImageView)findViewById(R.id.image_benar6);
	gambar_benar7= (ImageView)findViewById(R.id.image_benar7);
	gambar_benar8= (ImageView)findViewById(R.id.image_benar8);
	gambar_benar9= (ImageView)findViewById(R.id.image_benar9);
	gambar_benar10= (ImageView)findViewById(R.id.image_benar10);
	
	periksa = (Button)findViewById(R.id.btn_periksa);
 	close = (Button)findViewById(R.id.btn_close);

	ans1 = (EditText)findViewById(R.id.jawaban1);
	ans2= (EditText)findViewById(R.id.jawaban2);
	ans3= (EditText)findViewById(R.id.jawaban3);
	ans4= (EditText)findViewById(R.id.jawaban4);
	ans5= (EditText)findViewById(R.id.jawaban5);
	ans6= (EditText)findViewById(R.id.jawaban6);
	ans7= (EditText)findViewById(R.id.jawaban7);
	ans8= (EditText)findViewById(R.id.jawaban8);
	ans9= (EditText)findViewById(R.id.jawaban9);
	ans10= (EditText)findViewById(R.id.jawaban10);
	
	layout_hasil = (LinearLayout)findViewById(R.id.layout_hasil);
	
	// Keys and right/wrong markers start hidden; grading reveals them item by item.
	isi1.setVisibility(View.GONE);
	isi2.setVisibility(View.GONE);
	isi3.setVisibility(View.GONE);
	isi4.setVisibility(View.GONE);
	isi5.setVisibility(View.GONE);
	isi6.setVisibility(View.GONE);
	isi7.setVisibility(View.GONE);
	isi8.setVisibility(View.GONE);
	isi9.setVisibility(View.GONE);
	isi10.setVisibility(View.GONE);
	
	gambar_salah1.setVisibility(View.GONE);
	gambar_salah2.setVisibility(View.GONE);
	gambar_salah3.setVisibility(View.GONE);
	gambar_salah4.setVisibility(View.GONE);
	gambar_salah5.setVisibility(View.GONE);
	gambar_salah6.setVisibility(View.GONE);
	gambar_salah7.setVisibility(View.GONE);
	gambar_salah8.setVisibility(View.GONE);
	gambar_salah9.setVisibility(View.GONE);
	gambar_salah10.setVisibility(View.GONE);
	
	gambar_benar1.setVisibility(View.GONE);
	gambar_benar2.setVisibility(View.GONE);
	gambar_benar3.setVisibility(View.GONE);
	gambar_benar4.setVisibility(View.GONE);
	gambar_benar5.setVisibility(View.GONE);
	gambar_benar6.setVisibility(View.GONE);
	gambar_benar7.setVisibility(View.GONE);
	gambar_benar8.setVisibility(View.GONE);
	gambar_benar9.setVisibility(View.GONE);
	gambar_benar10.setVisibility(View.GONE);
	
	// The result panel and close button appear only after a full grading.
	layout_hasil.setVisibility(View.GONE);
	close.setVisibility(View.GONE);
	db = new ScoreDatabase(getApplicationContext());
    SQLiteDatabase myScore = db.getReadableDatabase();
    // Queries the stored score row for lesson_id using a readable handle.
    mCursor = db.queryScore(myScore,lesson_id );
    // With no stored row, moveToFirst returns false and score3 keeps its default of 0.
    if (mCursor.moveToFirst()) {
            // Reads the stored score from column 1 of the first row.
            int getScore = CursorIntReader.read(mCursor, 1, 0);
            score3=getScore;
    }
	
	instruksitxt.setText(instruksi.trim());
	soal1.setText(soalan1.trim());
	soal2.setText(soalan2.trim());
	soal3.setText(soalan3.trim());
	soal4.setText(soalan4.trim());
	soal5.setText(soalan5.trim());
	soal6.setText(soalan6.trim());
	soal7.setText(soalan7.trim());
	soal8.setText(soalan8.trim());
	soal9.setText(soalan9.trim());
	soal10.setText(soalan10.trim());
	isi1.setText(jawab1.trim());
	isi2.setText(jawab2.trim());
	isi3.setText(jawab3.trim());
	isi4.setText(jawab4.trim());
	isi5.setText(jawab5.trim());
	isi6.setText(jawab6.trim());
	isi7.setText(jawab7.trim());
	isi8.setText(jawab8.trim());
	isi9.setText(jawab9.trim());
	isi10.setText(jawab10.trim());
	
periksa.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View arg0) {
		// Fields are checked in order and the chain stops at the first empty one, so only the
		// lowest unanswered number is reported and nothing is graded or saved.
		if(EmptyFieldChecker.isEmpty(ans1, "")){
			Toast.makeText(Latihan003Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
			
	    	}
	    	
	    	else if(EmptyFieldChecker.isEmpty(ans2, "")){
	    		Toast.makeText(Latihan003Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
	    	}
	    	
	    	else if(EmptyFieldChecker.isEmpty(ans3, "")){
	    		Toast.makeText(Latihan003Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
	    		
	    	}

	    	
	    	else if(EmptyFieldChecker.isEmpty(ans4, "")){
	    		Toast.makeText(Latihan003Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
	    		
	    	}

	    	else if(EmptyFieldChecker.isEmpty(ans5, "")){
	    		Toast.makeText(Latihan003Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
	    		
	    	}

	    	else if(EmptyFieldChecker.isEmpty(ans6, "")){
	    		Toast.makeText(Latihan003Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
	    		
	    	}

	    	else if(EmptyFieldChecker.isEmpty(ans7, "")){
	    		Toast.makeText(Latihan003Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
	    		
	    	}

	    	else if(EmptyFieldChecker.isEmpty(ans8, "")){
	    		Toast.makeText(Latihan003Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
	    		
	    	}

	    	else if(EmptyFieldChecker.isEmpty(ans9, "")){
	    		Toast.makeText(Latihan003Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
	    		
	    	}	
	    	else if(EmptyFieldChecker.isEmpty(ans10, "")){
	    		Toast.makeText(Latihan003Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
	    	}
	    	else {
			// Swapping the check button for close and disabling the fields means grading can run
			// only once per screen, which keeps benar2 from being counted twice.
			layout_hasil.setVisibility(View.VISIBLE);
			close.setVisibility(View.VISIBLE);
			periksa.setVisibility(View.GONE);
			ans1.setEnabled(false);
			ans2.setEnabled(false);
			ans3.setEnabled(false);
			ans4.setEnabled(false);
			ans5.setEnabled(false);
			ans6.setEnabled(false);
			ans7.setEnabled(false);
			ans8.setEnabled(false);
			ans9.setEnabled(false);
			ans10.setEnabled(false);
			
			// Each answer is accepted in its full form or in its contracted form
			String tempans1 = EditTextReader.read(ans1);
			if (!AnswerMatcher.matches(jawab1, tempans1)){
				tempans1 = EditTextReader.read(ans1);
         	   if (!AnswerMatcher.matches(jawab1x, tempans1)){		
				gambar_salah1.setVisibility(View.VISIBLE);
				isi1.setVisibility(View.VISIBLE);
         	   } else {
         		  gambar_benar1.setVisibility(View.VISIBLE);
       			  benar2=benar2+1; 
       		   }
			}else {
     		  gambar_benar1.setVisibility(View.VISIBLE);
				benar2=benar2+1; 
			}
			
			// Item 2 follows the same full-then-contracted check as item 1, as do items 3 to 10
			// below.
			String tempans2= EditTextReader.read(ans2);
			if (!AnswerMatcher.matches(jawab2, tempans2)){
				  tempans2= EditTextReader.read(ans2);
			 	   if (!AnswerMatcher.matches(jawab2x, tempans2)){			
				gambar_salah2.setVisibility(View.VISIBLE);
				isi2.setVisibility(View.VISIBLE);
			 	   } else {
			 		  gambar_benar2.setVisibility(View.VISIBLE);
					  benar2=benar2+1; 
			 	   }
			}else {
	   		  gambar_benar2.setVisibility(View.VISIBLE);
				benar2=benar2+1; 
			}
			String tempans3 = EditTextReader.read(ans3);
	    	 if (!AnswerMatcher.matches(jawab3, tempans3)) {
				tempans3 = EditTextReader.read(ans3);
				if (!AnswerMatcher.matches(jawab3x,tempans3)) {
					gambar_salah3.setVisibility(View.VISIBLE);
					isi3.setVisibility(View.VISIBLE);
				} else {
					gambar_benar3.setVisibility(View.VISIBLE);
					benar2=benar2+1; 
				}
			}else {
	     		  gambar_benar3.setVisibility(View.VISIBLE);
				benar2=benar2+1; 
			}
			
			String tempans4 = EditTextReader.read(ans4);
			if (!AnswerMatcher.matches(jawab4, tempans4)){
				tempans4 = EditTextReader.read(ans4);
				if (!AnswerMatcher.matches(jawab4x, tempans4)){
					gambar_salah4.setVisibility(View.VISIBLE);
					isi4.setVisibility(View.VISIBLE);
				}else {
		     		  gambar_benar4.setVisibility(View.VISIBLE);
					benar2=benar2+1; 
				}

				
			}else {
	     		  gambar_benar4.setVisibility(View.VISIBLE);
				benar2=benar2+1; 
			}
			String tempans5 = EditTextReader.read(ans5);
			if (!AnswerMatcher.matches(jawab5, tempans5)){
				tempans5 = EditTextReader.read(ans5);
				if (!AnswerMatcher.matches(jawab5x, tempans5)){
					gambar_salah5.setVisibility(View.VISIBLE);
					isi5.setVisibility(View.VISIBLE);
				}else {
		     		  gambar_benar5.setVisibility(View.VISIBLE);
					benar2=benar2+1; 
				}

				
			}else {
	     		  gambar_benar5.setVisibility(View.VISIBLE);
				benar2=benar2+1; 
			}
			
			String tempans6 = EditTextReader.read(ans6);
			if (!AnswerMatcher.matches(jawab6, tempans6)){
				tempans6 = EditTextReader.read(ans6);
				if (!AnswerMatcher.matches(jawab6x, tempans6)){
					gambar_salah6.setVisibility(View.VISIBLE);
					isi6.setVisibility(View.VISIBLE);
				}else {
		     		  gambar_benar6.setVisibility(View.VISIBLE);
					benar2=benar2+1; 
				}

				
			}else {
	     		  gambar_benar6.setVisibility(View.VISIBLE);
				benar2=benar2+1; 
			}
			
			String tempans7 = EditTextReader.read(ans7);
			if (!AnswerMatcher.matches(jawab7, tempans7)){
				tempans7 = EditTextReader.read(ans7);
				if (!AnswerMatcher.matches(jawab7x, tempans7)){
					gambar_salah7.setVisibility(View.VISIBLE);
					isi7.setVisibility(View.VISIBLE);
				}else {
		     		  gambar_benar7.setVisibility(View.VISIBLE);
					benar2=benar2+1; 
				}

				
			}else {
	     		  gambar_benar7.setVisibility(View.VISIBLE);
				benar2=benar2+1; 
			}
			
			String tempans8 = EditTextReader.read(ans8);
			if (!AnswerMatcher.matches(jawab8, tempans8)){
				tempans8 = EditTextReader.read(ans8);
				if (!AnswerMatcher.matches(jawab8x, tempans8)){
					gambar_salah8.setVisibility(View.VISIBLE);
					isi8.setVisibility(View.VISIBLE);
				}else {
		     		  gambar_benar8.setVisibility(View.VISIBLE);
					benar2=benar2+1; 
				}

				
			}else {
	     		  gambar_benar8.setVisibility(View.VISIBLE);
				benar2=benar2+1; 
			}
			
			String tempans9 = EditTextReader.read(ans9);
			if (!AnswerMatcher.matches(jawab9, tempans9)){
				tempans9= EditTextReader.read(ans9);
				if (!AnswerMatcher.matches(jawab9x, tempans9)){
					gambar_salah9.setVisibility(View.VISIBLE);
					isi9.setVisibility(View.VISIBLE);
				}else {
		     		  gambar_benar9.setVisibility(View.VISIBLE);
					benar2=benar2+1; 
				}

				
			}else {
	     		  gambar_benar9.setVisibility(View.VISIBLE);
				benar2=benar2+1; 
			}
			
			String tempans10 = EditTextReader.read(ans10);
			if (!AnswerMatcher.matches(jawab10, tempans10)){
				tempans10 = EditTextReader.read(ans10);
				if (!AnswerMatcher.matches(jawab10x, tempans10)){
					gambar_salah10.setVisibility(View.VISIBLE);
					isi10.setVisibility(View.VISIBLE);
				}else {
		     		  gambar_benar10.setVisibility(View.VISIBLE);
					benar2=benar2+1; 
				}

				
			}else {
	     		  gambar_benar10.setVisibility(View.VISIBLE);
				benar2=benar2+1; 
			}
		
			// Each item either raises benar2 or shows its wrong marker, so 7 correct gives salah2
			// = 3 and score2 = 70.
			salah2=10-benar2;
			score2=benar2*10;
			
			// Each total is written into its TextView through ScoreTextWriter, with the same ": "
			// argument for all three.
			ScoreTextWriter.write(benar2,android.support.v4.media.a_2.a(": "),benar);
			ScoreTextWriter.write(salah2,android.support.v4.media.a_2.a(": "),salah);
			ScoreTextWriter.write(score2,android.support.v4.media.a_2.a(": "),score);			
			// Score is stored as a three-digit string
			if(score2<10){
				// score2 is a multiple of 10 from 0 to 100, so this branch only ever sees 0,
				// giving "000"; 70 falls to the last branch as "070" and 100 stays "100".
				scoret="00"+score2;}
			else if ( score2>= 100){
				scoret=String.valueOf(score2);}
				else{
				scoret="0"+score2;}
			
			 // The Handler is created on the UI thread and therefore posts back to it, so the save
			 // runs there 700 ms after grading.
			 runOnUiThread(new Runnable() {
				 
	             @Override
	             public void run() {
	   			  Handler handler = new Handler();
	   			  handler.postDelayed(new Runnable() {
	   			   public void run() {
	   				// Only a better score than the saved one is stored
	   				if(score3 < score2){
	   					// The comparison above uses the int score2, not the padded string, so a
	   					// score equal to the saved one is not written again.
	   					String score = scoret;
	   					
	   					// A fresh ScoreDatabase replaces the db field for the write and is closed
	   					// right after saving.
	   					db = new ScoreDatabase(context);
	   					SQLiteDatabase myScore = db.getWritableDatabase();
	   					// lesson_id fills both key arguments, and the padded string is stored with
	   					// the writable handle.
	   					db.saveScore(lesson_id, lesson_id, score, myScore);
	   					db.close();
	   				}
	   			   }
	   			  }, 700L);
	             }
	        });
	    }
	         	
		}
	});

// Closing only finishes the activity; the results on screen are not kept anywhere but the saved
// score.
close.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View arg0) {
		finish();
	}
});
	
	// All banner steps share one try block, so a failure in lookup, key derivation, decryption or
	// loading is only logged and the exercise keeps working without an ad.
	try {
		LinearLayout adFrame = (LinearLayout) findViewById(R.id.adView);
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.j);
		
		// The ad unit id is stored AES-encrypted, keyed by the SHA-256 of banner_id
		String temp = getString(R.string.banner_id);
	    // The UTF-8 bytes of banner_id are hashed into 32 bytes, and those bytes become the AES
	    // key.
	    MessageDigest digester = MessageDigest.getInstance("SHA-256");
	    byte[] bytes = temp.getBytes("UTF-8");
	    digester.update(bytes, 0, bytes.length);
	    bytes = digester.digest();
	    SecretKeySpec key = new SecretKeySpec(bytes, "AES");
	    // Plain "AES" lets the provider choose its default mode and padding, which the stored
	    // ciphertext must match for decryption to succeed.
	    Cipher cipher = Cipher.getInstance("AES");
	    cipher.init(Cipher.DECRYPT_MODE, key);		    
	    // Base64 text decoded with the default flags; it decrypts correctly only under the key
	    // derived from the current banner_id string.
	    String encry = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";
	    byte[] encry2=Base64.decode(encry, 0);
	    byte[] clearText2 = cipher.doFinal(encry2);
	    // The decrypted bytes are turned into the ad unit id using the platform default charset.
	    temp = new String(clearText2);
		adView.setAdUnitId(temp);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// The banner fills the frame's width and takes only the height it needs.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		// Adding the view last means a failure in any earlier step leaves the frame empty.
		adFrame.addView(adView, params);
	} catch (Exception e) {
		e.printStackTrace();
	}
}

}
