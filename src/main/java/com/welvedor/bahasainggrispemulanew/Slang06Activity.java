/*
 * Shows a list of seventeen phrase entries under a header row, speaks an entry's term when its row
 * is tapped, and shows a banner ad at the bottom. It also prepares an interstitialAd object first.
 * onCreate builds the interstitial, then the list, speech engine, click listener, adapter and
 * header, and finally the banner. Back and the home button both go through showAdThenFinish. That
 * method checks interstitialAd.a(): when it returns true, closing the screen waits on a registered
 * a_2 callback; otherwise the activity finishes at once. The tts field is shared by the click
 * listener, its init callback and onDestroy.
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

import e1.a_2;
import e1.c_2;
import e1.d_2;
import e1.e_2;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.PhraseItem;
import database.PhraseItemAdapter;

public class Slang06Activity extends h {
	public TextToSpeech tts;

    public ListView listView;
    /**
     * Created at the start of onCreate, before its own try block, so it is non-null even when the
     * ad-id setup below throws; showAdThenFinish depends on that.
     */
    public e1.h interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        y().m(true);

        interstitialAd = new e1.h(this);
        // Kept in its own try so that a failure here is only printed, and the list setup that
        // follows still runs.
        try {
            // the ad unit id is stored encrypted with a key derived from banner_id
            String str = getString(R.string.banner_id);
            // The key is the 32-byte SHA-256 digest of banner_id's UTF-8 bytes, the same key the
            // banner setup derives below.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(str.getBytes("UTF-8"), 0, str.getBytes("UTF-8").length);
            byte[] key = messageDigest.digest();

            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // This ciphertext differs from the banner's; it decrypts with the same key to the
            // string handed to interstitialAd.d.
            String val = new String(cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT)));
            interstitialAd.d(val);
           c_2 adRequest = new c_2.a_2().a();
            // The c_2 request built by c_2.a_2().a() is passed to interstitialAd.b only after d
            // has received the id.
            interstitialAd.b(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView = (ListView) findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Final so the click listener can read it. Each PhraseItem takes three padded strings, and
        // array index i appears at list position i + 1 because of the header.
        final PhraseItem[] items = {
                new PhraseItem(" 	1	", 		"	Catch up	", 		"	Menyusul	"),
                new PhraseItem(" 	2	", 		"	Chin Wag	", 		"	Mengobrol Lama	"),
                new PhraseItem(" 	3	", 		"	Crazy about	", 		"	Tergila-gila	"),
                new PhraseItem(" 	4	", 		"	Budge Up	", 		"	Menggeser Orang lain	"),
                new PhraseItem(" 	5	", 		"	Bullshit	", 		"	Omong kosong	"),
                new PhraseItem(" 	6	", 		"	Get off my ass	", 		"	Sudahlah / lupakan	"),
                new PhraseItem(" 	7	", 		"	Get off my back	", 		"	Sudahlah / lupakan	"),
                new PhraseItem(" 	8	", 		"	Get off my case	", 		"	Sudahlah / lupakan	"),
                new PhraseItem(" 	9	", 		"	Get out of it.	", 		"	Sudahlah / lupakan	"),
                new PhraseItem(" 	10	", 		"	Selfie	", 		"	Mengambil foto kita sendiri	"),
                new PhraseItem(" 	11	", 		"	Spit it out	", 		"	Cepat katakan	"),
                new PhraseItem(" 	12	", 		"	Sticking my neck out	", 		"	Sangat berharap	"),
                new PhraseItem(" 	13	", 		"	Stuck on	", 		"	Tergila-gila	"),
                new PhraseItem(" 	14	", 		"	Drop it	", 		"	Sudahlah / lupakan	"),
                new PhraseItem(" 	15	", 		"	Ass out	", 		"	Bokek	"),
                new PhraseItem(" 	16	", 		"	Ace	", 		"	sesuatu yang hebat, keren	"),
                new PhraseItem(" 	17	", 		"	Above all	", 		"	yang terpenting	")

        };

        // onInit reads the tts field, so it relies on running after this assignment completes.
        tts = new TextToSpeech(this.getApplicationContext(),  new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                // Any status other than ERROR counts as ready; on ERROR the language and the 0.5f
                // (half-normal) rate are left unset.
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
                    // Example: position 1 reads items[0], and position 17 reads items[16], the
                    // last entry. The header at position 0 is skipped.
                    String text = items[position - 1].term.toString();
                    // QUEUE_FLUSH cuts off any earlier utterance, so only the latest tap is heard.
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }

            }

        });

        PhraseItemAdapter dictAdapter = new PhraseItemAdapter(this,
                R.layout.list_item_row, items);

        // Added before setAdapter, which older ListView releases require; this causes the
        // one-position shift used in the click listener.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_slang, listView, false);
        listView.addHeaderView(header);


        listView.setAdapter(dictAdapter);

        // The banner is set up last in its own try, so a failure is printed and the list keeps
        // working.
        try {
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            e_2 adView = new e_2(this);
            adView.setAdSize(d_2.j);
            String str = getString(R.string.banner_id);
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(str.getBytes("UTF-8"), 0, str.getBytes("UTF-8").length);
            byte[] key = messageDigest.digest();

            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // This is the same ciphertext and key as the banner in the other slang screens, so it
            // yields the same unit id string.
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
		// stop ends any current speech before shutdown releases the engine.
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
		showAdThenFinish();
	}



    public void showAdThenFinish(){
        // When a() returns false, the else branch finishes immediately, so leaving never depends
        // on the interstitial.
        if (interstitialAd.a()){
            // f() is called before the listener is registered on the next line.
            interstitialAd.f();
            interstitialAd.c(new a_2() {
                @Override
                public void b() {
                    // In this branch, the activity closes only when b() on this a_2 is invoked.
                    Slang06Activity.this.finish();
                }

                @Override
                public void f() {

                }
            });
        }else{
            finish();
        }

    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Home/up takes the same path as back, including the interstitial check.
				showAdThenFinish();
				return true;
			default:
				break;
		}


		return super.onOptionsItemSelected(item);


	}

}
