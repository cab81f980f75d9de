/*
 * Shows a list of English clothing and dressing words with Indonesian meanings, speaks the tapped
 * word, and shows ads. All setup happens in onCreate, one step after another: the layout and up
 * arrow, the interstitial load, the PhraseItem array, the speech engine, the click listener, the
 * header and adapter, and finally a banner guarded by its own try block. The adapter and the
 * listener both read the phrases array. They agree on order because position 0 is the header.
 * onDestroy stops speech and shuts the engine down.
 */
package com.welvedor.nofriandi.bahasainggris;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Kosakata23Activity extends AppCompatActivity {
    /**
     * Found in onCreate. Its first position belongs to the header, not to a phrase.
     */
    ListView listView;
    TextToSpeech textToSpeech;
    InterstitialAd interstitialAd;

    /**
     * Builds the interstitial first, so the field is not null once this method has run, then sets
     * its unit id and loads it. An exception from either step is printed, and the screen goes on
     * without that ad.
     */
    public void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        try {
            // AesCipherHelper picks the unit id from interstitialKey, also given R.string.banner_id.
            // The value is converted with String.valueOf.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, this.getString(R.string.banner_id)));
            // Skipped when setAdUnitId throws, so no request goes out without an id.
            loadAdRequest();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assumes setupInterstitialAd has already created interstitialAd and set its unit id.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling and closes this screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // Taps on the arrow arrive in onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        setupInterstitialAd();

        listView = (ListView) findViewById(R.id.listView1);
        // The list tracks at most one checked row.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);


        // Declared final so the anonymous listener can capture it. The 37 entries are kept in
        // display order, with row k below the header showing phrases[k - 1].
        final PhraseItem phrases[] = new PhraseItem[]{
                new PhraseItem("	1	", "	Belt	", "	ikat pinggang	"),
                new PhraseItem("	2	", "	Boots	", "	sepatu tinggi, sepatu bot	"),
                new PhraseItem("	3	", "	Buttons	", "	kancing	"),
                new PhraseItem("	4	", "	Coat	", "	mantel, jas	"),
                new PhraseItem("	5	", "	Collar	", "	kerah baju atau kemeja	"),
                new PhraseItem("	6	", "	Cuff	", "	lengan kemeja	"),
                new PhraseItem("	7	", "	Dress	", "	rok, gaun	"),
                new PhraseItem("	8	", "	Earrings	", "	 anting	"),
                new PhraseItem("	9	", "	Get dressed	", "	berpakaian	"),
                new PhraseItem("	10	", "	Get undressed	", "	membuka. melepaskan baju	"),
                new PhraseItem("	11	", "	Glasses	", "	kacamata	"),
                new PhraseItem("	12	", "	Gloves	", "	sarung tangan	"),
                new PhraseItem("	13	", "	Hat	", "	topi	"),
                new PhraseItem("	14	", "	Jacket	", "	jaket	"),
                new PhraseItem("	15	", "	Jeans	", "	celana jeans	"),
                new PhraseItem("	16	", "	Necklace	", "	kalung	"),
                new PhraseItem("	17	", "	Overcoat	", "	mantel	"),
                new PhraseItem("	18	", "	Pocket	", "	saku	"),
                new PhraseItem("	19	", "	Put on	", "	memakai	"),
                new PhraseItem("	20	", "	Ring	", "	cincin	"),
                new PhraseItem("	21	", "	Scarf	", "	 syal, selendang	"),
                new PhraseItem("	22	", "	Shirt	", "	kemeja	"),
                new PhraseItem("	23	", "	Shoes	", "	sepatu	"),
                new PhraseItem("	24	", "	Shorts	", "	celana pendek	"),
                new PhraseItem("	25	", "	Sleeves	", "	lengan baju	"),
                new PhraseItem("	26	", "	Socks	", "	kaos kaki	"),
                new PhraseItem("	27	", "	Suit	", "	setelan pakaian	"),
                new PhraseItem("	28	", "	Sunglasses	", "	kacamata hitam	"),
                new PhraseItem("	29	", "	Sweater/jumper	", "	baju hangat	"),
                new PhraseItem("	30	", "	Take off	", "	membuka	"),
                new PhraseItem("	31	", "	Tie	", "	 dasi	"),
                new PhraseItem("	32	", "	Tights	", "	celana (panjang) ketat	"),
                new PhraseItem("	33	", "	sport shoes	", "	sepatu olahraga	"),
                new PhraseItem("	34	", "	Trouser	", "	celana panjang	"),
                new PhraseItem("	35	", "	T-shirt	", "	kaos	"),
                new PhraseItem("	36	", "	Watch	", "	 jam tangan	"),
                new PhraseItem("	37	", "	Wear	", "	memakai, mengenakan	")


        };

        // Application context keeps the TTS engine from holding a reference to this activity.
        // textToSpeech is set before onInit runs.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // Language and rate are set once, and only if init did not report ERROR.
                        if (status != TextToSpeech.ERROR) {
                            textToSpeech.setLanguage(Locale.UK);
                            // Half the normal rate of 1.0, so each word is spoken slowly.
                            textToSpeech.setSpeechRate(0.5f);

                        }
                    }
                }
        );

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position > 0) {
                    // The header shifts positions by one: position 1 reads phrases[0], and
                    // position 37, the last row, reads phrases[36].
                    String text = phrases[position - 1].english;
                    // QUEUE_FLUSH interrupts the word in progress, so only the latest tap is
                    // heard.
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });


        PhraseAdapter adapter = new PhraseAdapter(
                this,
                R.layout.list_item_row,
                phrases);

        // Inflated with the list as parent only for layout params, and addHeaderView does the
        // attaching.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_dasar23, listView, false);
        listView.addHeaderView(header);
        // The header is added before this call, since older Android versions reject addHeaderView
        // after an adapter is set.
        listView.setAdapter(adapter);


        // If the adView container is missing or not a LinearLayout, or the unit id lookup fails,
        // the stack trace is printed and the list still works without a banner.
        try {
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // Same resolution as the interstitial, but with bannerKey.
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey,
                    this.getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The banner spans the container's width and wraps its own height.
            layout.addView(mAdView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Handles only the up arrow, by closing this screen, and other items fall through
                // to the superclass.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            // Halts any word still playing, and then shutdown releases the engine.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

}
