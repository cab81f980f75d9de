/*
 * Shows a list of eighteen slang entries under a header row, speaks an entry's term aloud when its
 * row is tapped, and places a banner ad at the bottom. onCreate does all setup in a fixed order:
 * list view, item array, text-to-speech engine, click listener, adapter and header, then the ad.
 * The items array is shared by the adapter and the click listener. The tts field is shared by the
 * click listener, the engine's own init callback and onDestroy. Back and the home button both
 * close the screen directly.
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

public class Slang05Activity extends h {
	/**
	 * Assigned in onCreate and released in onDestroy; the null check in onDestroy covers the case
	 * where onCreate never assigned it.
	 */
	public TextToSpeech tts;

    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        y().m(true);

        listView = (ListView) findViewById(R.id.listView1);
        // Single choice mode lets at most one row be checked at a time.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Final so the anonymous click listener can read it. Because of the header, array index i
        // appears at list position i + 1. The padding spaces and tabs in each string are passed
        // unchanged to the adapter and to speech.
        final SlangItem[] items = {
                new SlangItem(" 	1	", 		"	GR8	", 		"	Great!	", 		"	Hebat! Keren!	"),
                new SlangItem(" 	2	", 		"	I’m in deep shit	", 		"	I’m in trouble	", 		"	Aku sedang kesulitan	"),
                new SlangItem(" 	3	", 		"	C’mon	",	"	Come on!	", 		"	Ayolah!	"),
                new SlangItem(" 	4	", 		"	Cray Cray	", 		"	So crazy	", 		"	Gile bener	"),
                new SlangItem(" 	5	", 		"	CYA / Seeya	", 		"	See You	", 		"	Sampai Jumpa	"),
                new SlangItem(" 	6	", 		"	CYAL / Seeyalata	", 		"	See You Later	", 		"	Sampai Jumpa Kembali	"),
                new SlangItem(" 	7	", 		"	Jack of legs	", 		"	Tall Men	", 		"	Laki-laki yang tinggi	"),
                new SlangItem(" 	8	", 		"	Unreal	", 		"	Cool/ Amazing	", 		"	Sangat keren	"),
                new SlangItem(" 	9	", 		"	Cram	", 		"	Study Hard	", 		"	Belajar serius / SKS (Sistem Kebut Semalam) 	"),
                new SlangItem(" 	10	", 		"	Didle	", 		"	Lie	", 		"	Berbohong	"),
                new SlangItem(" 	11	", 		"	Dig	", 		"	Like/ Love in something	", 		"	Menyukai sesuatu	"),
                new SlangItem(" 	12	", 		"	Down	", 		"	Okay or Agree	", 		"	Manggut-manggut atau setuju	"),
                new SlangItem(" 	13	", 		"	Gimme	", 		"	Give me!	", 		"	Beri aku	"),
                new SlangItem(" 	14	", 		"	I’m in hot water	", 		"	I’m in trouble	", 		"	Aku sedang kesulitan	"),
                new SlangItem(" 	15	", 		"	Hella	", 		"	Very / so	", 		"	Sangat	"),
                new SlangItem(" 	16	", 		"	Guap	", 		"	Rich People	", 		"	Kaya/Banyak uang	"),
                new SlangItem(" 	17	", 		"	Nutter	", 		"	Crazy person	", 		"	Orang gila	"),
                new SlangItem(" 	18	", 		"	Swerve/Swag	", 		"	Tell someone to go away	", 		"	Menyuruh orang lain utuk pergi	")

        };

        // onInit reads the tts field, so it relies on running after this assignment completes; the
        // engine reports readiness through that callback rather than in the constructor.
        tts = new TextToSpeech(this.getApplicationContext(),  new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                // Any status other than ERROR counts as ready; on ERROR the language and rate are
                // simply left unset.
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                    // 0.5f is half the normal speaking rate of 1.0f.
                    tts.setSpeechRate(0.5f);
                }
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // position 0 is the header view
                if(position > 0) {
                    // Example: tapping the first entry gives position 1, which reads items[0]; the
                    // last of the 18 entries is position 18, which reads items[17].
                    String text = items[position - 1].term.toString();
                    // QUEUE_FLUSH drops anything still playing or queued, so after rapid taps only
                    // the last tapped term is heard.
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }

            }

        });

        SlangItemAdapter dictAdapter = new SlangItemAdapter(this,
                R.layout.list_item_row_slang, items);

        // Inflated against listView without attaching (false), so the list's layout parameters
        // apply; addHeaderView does the attaching.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_slang, listView, false);
        // Added before setAdapter, which older ListView releases require; this is what shifts
        // every data row down by one position.
        listView.addHeaderView(header);


        listView.setAdapter(dictAdapter);

        // The ad is set up last and inside its own try, so any failure, such as a missing adView
        // container or a decryption error, is only printed and leaves the list and speech working.
        try {
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            e_2 adView = new e_2(this);
            adView.setAdSize(d_2.j);
            // the ad unit id is stored encrypted with a key derived from banner_id
            String str = getString(R.string.banner_id);
            // The AES key is the 32-byte SHA-256 digest of the banner_id string's UTF-8 bytes,
            // which makes it a 256-bit key.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(str.getBytes("UTF-8"), 0, str.getBytes("UTF-8").length);
            byte[] key = messageDigest.digest();

            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // The Base64 constant decodes to the cipher bytes; doFinal returns the plain bytes,
            // which become the string passed to setAdUnitId.
            String val = new String(cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT)));
            adView.setAdUnitId(val);
            c_2 adRequest = new c_2.a_2().a();
            adView.a(adRequest);
            // The banner spans the container's full width and takes only the height it needs.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

		
	}


	@Override
	protected void onDestroy() {
		// stop ends any speech in progress before shutdown releases the engine.
		if (tts != null) {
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
			// The home/up button closes the screen; any other item id falls through to the
			// superclass handler.
			case android.R.id.home:
				finish();
				return true;
			default:
				break;
		}


		return super.onOptionsItemSelected(item);


	}

}
