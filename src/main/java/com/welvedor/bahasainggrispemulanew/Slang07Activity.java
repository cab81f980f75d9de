/*
 * Shows a list of ten chat abbreviations under a header row, speaks an entry's term when its row
 * is tapped, and shows a banner ad at the bottom. onCreate sets things up in order: list view,
 * item array, text-to-speech engine, click listener, adapter with header, then the ad inside its
 * own try. The items array links the adapter's rows to the click listener. The tts field links the
 * listener, the engine's init callback and onDestroy. Back and the home button close the screen
 * with finish().
 */
package com.welvedor.bahasainggrispemulanew;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import e.h;

import e1.c_2;
import e1.d_2;
import e1.e_2;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.SlangItem;
import database.SlangItemAdapter;

public class Slang07Activity extends h {
	/**
	 * Assigned in onCreate and released in onDestroy, which null-checks it.
	 */
	public TextToSpeech tts;

    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        y().m(true);

        listView = (ListView) findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Final so the click listener can read it. Array index i is shown at list position i + 1
        // because of the header, and the padded strings are passed unchanged to the adapter and to
        // speech.
        final SlangItem[] items = {
                new SlangItem(" 	1	", 		"	AFK	", 		"	Away From Keyboard	", 		"	Lagi Nggak Online Nih	"),
                new SlangItem(" 	2	", 		"	C&G	", 		"	Chuckle & Grin	", 		"	Senyum Sumringah	"),
                new SlangItem(" 	3	", 		"	PDS	", 		"	Please Don’t Shoot	", 		"	Jangan tembak	"),
                new SlangItem(" 	4	", 		"	WB	", 		"	Welcome Back	", 		"	Selamat datang kembali	"),
                new SlangItem(" 	5	", 		"	YBS	",		"	You’ll Be Sorry	", 		"	Kamu akan menyesal	"),
                new SlangItem(" 	6	", 		"	YG	", 		"	Young Gentleman	", 		"	Para Pemuda	"),
                new SlangItem(" 	7	", 		"	KOC	", 		"	Kiss On Cheek	", 		"	Cium pipi	"),
                new SlangItem(" 	8	", 		"	LY	", 		"	Love You	", 		"	Sayang kamu!	"),
                new SlangItem(" 	9	", 		"	OTOH	", 		"	On The Other Hand	", 		"	Sebaliknya	"),
                new SlangItem(" 	10	", 		"	OIC	", 		"	Oh, I See	", 		"	Oh, Aku paham	")

        };

        // onInit reads the tts field, so it relies on running after this assignment completes.
        tts = new TextToSpeech(this.getApplicationContext(),  new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                // Any status other than ERROR counts as ready. 0.5f below is half the normal rate.
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                    tts.setSpeechRate(0.5f);
                }
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // position 0 is the header view
                if(position > 0) {
                    // Example: position 1 reads items[0], and position 10 reads items[9], the last
                    // entry. Position 0 is the header and is ignored.
                    String text = items[position - 1].term.toString();
                    // QUEUE_FLUSH drops any earlier utterance, so only the latest tap is heard.
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }

            }

        });

        SlangItemAdapter dictAdapter = new SlangItemAdapter(this,
                R.layout.list_item_row_slang, items);

        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_slang, listView, false);
        // Added before setAdapter, which older ListView releases require; this causes the
        // one-position offset in the listener.
        listView.addHeaderView(header);

        listView.setAdapter(dictAdapter);

        // A failure anywhere in the ad setup, such as a missing container or a decryption error,
        // is only printed, and the list and speech still work.
        try {
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            e_2 adView = new e_2(this);
            adView.setAdSize(d_2.j);
            // the ad unit id is stored encrypted with a key derived from banner_id
            String str = getString(R.string.banner_id);
            // The AES key is the 32-byte SHA-256 digest of banner_id's UTF-8 bytes.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(str.getBytes("UTF-8"), 0, str.getBytes("UTF-8").length);
            byte[] key = messageDigest.digest();

            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // The decoded constant is decrypted to the string passed to setAdUnitId.
            String val = new String(cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT)));
            adView.setAdUnitId(val);
            c_2 adRequest = new c_2.a_2().a();
            adView.a(adRequest);
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

		
	}


	@Override
	protected void onDestroy() {
		if (tts != null) {
			// stop ends current speech before shutdown releases the engine.
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed() is not called
		b();
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The home/up button closes the screen; any other item id goes to the superclass.
			case android.R.id.home:
				finish();
				return true;
			default:
				break;
		}


		return super.onOptionsItemSelected(item);


	}

}
