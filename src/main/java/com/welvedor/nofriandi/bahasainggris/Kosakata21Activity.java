/*
 * Shows a list of English nature and weather words with their Indonesian meanings, speaks the
 * English word when a row is tapped, and places ads. onCreate wires everything in a fixed order:
 * the layout and up arrow, the interstitial load, the PhraseItem array, the speech engine, the
 * click listener, then the header and adapter, and last a banner. The adapter and the click
 * listener share the array, and the listener turns a list position into an array index by skipping
 * the header row. The speech engine lives from onCreate until onDestroy shuts it down.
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

public class Kosakata21Activity extends AppCompatActivity {
    ListView listView;
    /**
     * Assigned in onCreate and configured later in its init callback. onDestroy releases it, so
     * nothing may speak through it after that.
     */
    TextToSpeech textToSpeech;
    InterstitialAd interstitialAd;

    /**
     * The interstitial is created outside the try, so the field is set even if the unit id lookup
     * throws. Any exception in the try is printed and ignored, and the screen stays usable without
     * that ad.
     */
    public void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        try {
            // The unit id comes from AesCipherHelper, keyed by interstitialKey, with
            // R.string.banner_id also passed in. The result is forced to a String before use.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, this.getString(R.string.banner_id)));
            // Reached only when setAdUnitId returned normally, so a failing lookup means no
            // request is sent.
            loadAdRequest();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a fresh default request each call. It relies on interstitialAd already being created and
     * given a unit id by setupInterstitialAd.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // Taps on this up arrow reach onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        setupInterstitialAd();

        listView = (ListView) findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);


        // Declared final because the anonymous click listener captures it. Entries are in display
        // order, and row k below the header shows phrases[k - 1], so reordering entries changes
        // what each tap speaks.
        final PhraseItem phrases[] = new PhraseItem[]{
                new PhraseItem("	1	", "	sea	", "	laut	"),
                new PhraseItem("	2	", "	sky	", "	langit	"),
                new PhraseItem("	3	", "	river	", "	sungai	"),
                new PhraseItem("	4	", "	Mountain	", "	gunung	"),
                new PhraseItem("	5	", "	sun	", "	matahari	"),
                new PhraseItem("	6	", "	month	", "	bulan	"),
                new PhraseItem("	7	", "	star	", "	bintang	"),
                new PhraseItem("	8	", "	earth	", "	bumi	"),
                new PhraseItem("	9	", "	planets	", "	planet	"),
                new PhraseItem("	10	", "	soil	", "	tanah	"),
                new PhraseItem("	11	", "	water	", "	air	"),
                new PhraseItem("	12	", "	air	", "	udara	"),
                new PhraseItem("	13	", "	rock	", "	batu	"),
                new PhraseItem("	14	", "	tree	", "	pohon	"),
                new PhraseItem("	15	", "	sand	", "	pasir	"),
                new PhraseItem("	16	", "	beach	", "	pantai	"),
                new PhraseItem("	17	", "	Lake	", "	danau	"),
                new PhraseItem("	18	", "	wind	", "	angin	"),
                new PhraseItem("	19	", "	rainbow	", "	pelangi	"),
                new PhraseItem("	20	", "	Forest	", "	hutan 	"),
                new PhraseItem("	21	", "	Summer	", "	musim panas	"),
                new PhraseItem("	22	", "	Spring	", "	Musim semi	"),
                new PhraseItem("	23	", "	Autumn	", "	Musim gugur	"),
                new PhraseItem("	24	", "	Winter	", "	Musim dingin	"),
                new PhraseItem("	25	", "	Sunny	", "	Cerah	"),
                new PhraseItem("	26	", "	Rainy	", "	Hujan	"),
                new PhraseItem("	27	", "	Snowy	", "	Bersalju	"),
                new PhraseItem("	28	", "	Cloudy 	", "	Berawan	"),
                new PhraseItem("	29	", "	Rainy and snowy 	", "	Hujan dan Bersalju	"),
                new PhraseItem("	30	", "	Thunder 	", "	Guntur	"),
                new PhraseItem("	31	", "	Thunder storm	", "	Hujan Badai	"),
                new PhraseItem("	32	", "	Overcast 	", "	Mendung	"),
                new PhraseItem("	33	", "	Windy 	", "	Berangin	"),
                new PhraseItem("	34	", "	Stormy	", "	Badai	"),
                new PhraseItem("	35	", "	Rainbow 	", "	Pelangi	"),
                new PhraseItem("	36	", "	Foggy 	", "	Berkabut	")

        };

        // Built on the application context so the engine holds no reference to this activity. The
        // field is assigned when the constructor returns, and the listener relies on that when it
        // uses textToSpeech.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            textToSpeech.setLanguage(Locale.UK);
                            // 1.0 is normal speed, so 0.5f reads each word at half speed.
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
                    // Positions include the header, so tapping the first word row, position 1,
                    // reads phrases[0], and the last row, position 36, reads phrases[35].
                    String text = phrases[position - 1].english;
                    // QUEUE_FLUSH cuts off whatever is still being spoken, so quick taps play only
                    // the newest word.
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });


        PhraseAdapter adapter = new PhraseAdapter(
                this,
                R.layout.list_item_row,
                phrases);

        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_dasar21, listView, false);
        // Added before setAdapter, since older Android versions reject a header once an adapter is
        // set.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);


        // If the adView container is missing or of another type, or the lookup fails, this block
        // only prints a stack trace. The list keeps working without a banner.
        try {
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // Same lookup as the interstitial but with bannerKey.
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey,
                    this.getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            layout.addView(mAdView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            // Releases the engine's connection to the speech service.
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled, by closing this screen, and every other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
