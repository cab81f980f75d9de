package com.welvedor.bahasainggrispemulanew;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import e.h;

import e1.d_2;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import common.PhraseAdapter;
import common.PhraseItem;

/**
 * First idiom list with ten entries. Tapping a row speaks the English idiom aloud with
 * text-to-speech.
 */
@SuppressWarnings("deprecation")
public class Idiom1Activity extends h {
	public ListView listView;
	public TextToSpeech tts;
	
	@Override
    public void onBackPressed() {
        b();
        // Back closes the screen directly; this screen shows no interstitial.
        finish();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frasa1);
		y().m(true);
		
		listView = (ListView)findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		final PhraseItem [] itemNoImage = new PhraseItem[] {
				new PhraseItem("1.	","A hot potato	","Pembicaraan mengenai isu yang sedang hangat diperbincangkan	"),
				new PhraseItem("2.	","A little bird told me	","Seseorang memberitahu rahasia	"),
				new PhraseItem("3.	","A penny for your thought	","Cara halus menanyakan seseorang mengenai pendapatnya	"),
				new PhraseItem("4.	","A rip off	","Sangat mahal	"),
				new PhraseItem("5.	","An arm and a leg	","Sangat mahal dan membutuhkan banyak uang	"),
				new PhraseItem("6.	","An eager beaver	","Seseorang yang selalu bersedia menjadi volunteer	"),
				new PhraseItem("7.	","Back-room boys	","Orang yang punya pekerjaan penting namun tidak berkontak dengan publik	"),
				new PhraseItem("8.	","Ball is in your court	","Keputusan ada di tanganmu	"),
				new PhraseItem("9.	","Barking up the wrong tree	","Salah sambung, mencari di tempat yang salah	"),
				new PhraseItem("10.	","Be fed up with	","Muak akan sesuatu	"),
		};
		
		// The listener reads the tts field. This works because onInit is called after the
		// constructor returns and the field is assigned. Language and rate are only set when init
		// did not fail.
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {						
			@Override
			public void onInit(int status) {
				if(status != TextToSpeech.ERROR) {
					tts.setLanguage(Locale.UK);
					// 0.5f is half the normal speaking rate.
					tts.setSpeechRate(0.5f);
				}
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is the header row
				if(position > 0) {
					String toSpeak = itemNoImage[position-1].phrase.toString();
					// QUEUE_FLUSH cuts off any phrase still being spoken, so quick taps play only
					// the last one.
					tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
		
		PhraseAdapter adapter = new PhraseAdapter(
				this,
				R.layout.list_item_row_idiom,
				itemNoImage 
		);
		 
		LayoutInflater inflater = getLayoutInflater();
		ViewGroup header = (ViewGroup) inflater.inflate(R.layout.listview_header_idiom, listView, false);
		// The header is added before setAdapter; changing this order shifts or breaks the position
		// mapping on older platforms.
		listView.addHeaderView(header);
		
		listView.setAdapter(adapter);
		
		// If the banner setup fails, the exception is only printed and the list still works.
		try  {
	        // Create an ad.
	        e1.e_2 adView = new e1.e_2(this);
	        adView.setAdSize(d_2.j);
	        String encryptedID = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp"; 
			String seedValue = getString(R.string.banner_id);
			// The ad unit id is AES-encrypted with the SHA-256 hash of the banner id resource
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] seedBytes = seedValue.getBytes("UTF-8");
			digest.update(seedBytes, 0, seedBytes.length);
			SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			byte[] decrypted = cipher.doFinal(Base64.decode(encryptedID, Base64.DEFAULT));
	        adView.setAdUnitId(new String(decrypted));
	        // Create an ad request.
	        e1.c_2 adRequest = new e1.c_2.a_2().a();
	        // Start loading the ad.
	        adView.a(adRequest);
	        
	        // Add the AdView to the view hierarchy.
	        LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
	        layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	     switch (item.getItemId()) {
	        // The up button closes the screen without an ad.
	        case android.R.id.home:
	            finish();
	            return true;
	     }
	     return super.onOptionsItemSelected(item);
	}
}
