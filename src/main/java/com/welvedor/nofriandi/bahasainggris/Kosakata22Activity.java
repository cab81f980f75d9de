/*
 * Shows a list of English food and meal words with Indonesian meanings, reads the tapped word
 * aloud, and shows ads. onCreate runs its setup in a fixed order: the content view and up arrow,
 * the interstitial load, the PhraseItem array, the speech engine, the click listener, and the
 * header plus adapter. It ends with a banner inside its own try block. The phrases array backs
 * both the adapter and the click listener, and both depend on the header taking list position 0.
 * onDestroy stops any speech and shuts the engine down.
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

public class Kosakata22Activity extends AppCompatActivity {
    ListView listView;
    TextToSpeech textToSpeech;
    /**
     * Assigned only in setupInterstitialAd, and it stays null if that method has not run.
     */
    InterstitialAd interstitialAd;

    /**
     * The ad object exists before the try, so a throw from the id lookup leaves a non-null field
     * with no unit id and no request sent. The exception is only printed.
     */
    public void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        try {
            // The unit id is resolved by AesCipherHelper from interstitialKey, with
            // R.string.banner_id also supplied. String.valueOf turns the result into text.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, this.getString(R.string.banner_id)));
            loadAdRequest();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs interstitialAd to exist with a unit id, which is why it is only called from setupInterstitialAd
     * after setAdUnitId.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after the default back handling to make sure this screen is closed.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // Lets the action bar show an up arrow, which is handled in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);
        setupInterstitialAd();

        listView = (ListView) findViewById(R.id.listView1);
        // Lets the list keep track of one checked row at a time.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);


        // Declared final so the click listener can capture it. Its 45 entries are in display
        // order, matched to rows 1 to 45 below the header.
        final PhraseItem phrases[] = new PhraseItem[]{
                new PhraseItem("	1	", "	 fruits	", "	buah-buahan	"),
                new PhraseItem("	2	", "	 Meal	", "	makanan, hidangan	"),
                new PhraseItem("	3	", "	 milk	", "	susu	"),
                new PhraseItem("	4	", "	 Sausages	", "	sosis	"),
                new PhraseItem("	5	", "	 Slices	", "	potongan, irisan	"),
                new PhraseItem("	6	", "	Beef	", "	Daging sapi	"),
                new PhraseItem("	7	", "	Biscuits	", "	biskuit	"),
                new PhraseItem("	8	", "	Bread	", "	roti	"),
                new PhraseItem("	9	", "	Breakfast	", "	sarapan pagi	"),
                new PhraseItem("	10	", "	cake	", "	kue	"),
                new PhraseItem("	11	", "	Cereal	", "	sereal	"),
                new PhraseItem("	12	", "	Cheese	", "	keju	"),
                new PhraseItem("	13	", "	Chicken	", "	ayam	"),
                new PhraseItem("	14	", "	Chocolate	", "	coklat	"),
                new PhraseItem("	15	", "	cookies	", "	kue kering	"),
                new PhraseItem("	16	", "	Corn	", "	jagung	"),
                new PhraseItem("	17	", "	Dinner	", "	makan malam	"),
                new PhraseItem("	18	", "	Dish	", "	hidangan	"),
                new PhraseItem("	19	", "	Doughnuts	", "	donat	"),
                new PhraseItem("	20	", "	Egg	", "	telur	"),
                new PhraseItem("	21	", "	Fish	", "	ikan	"),
                new PhraseItem("	22	", "	Food	", "	makanan	"),
                new PhraseItem("	23	", "	green tea	", "	 teh hijau	"),
                new PhraseItem("	24	", "	ice cream	", "	es krim	"),
                new PhraseItem("	25	", "	juice	", "	jus	"),
                new PhraseItem("	26	", "	Ketchup	", "	Kecap	"),
                new PhraseItem("	27	", "	Lunch	", "	 makan siang	"),
                new PhraseItem("	28	", "	Mayonnaise	", "	mayones	"),
                new PhraseItem("	29	", "	Noodles	", "	mi	"),
                new PhraseItem("	30	", "	Oat	", "	sejenis gandum, gandum oat	"),
                new PhraseItem("	31	", "	Pastry	", "	kue kering	"),
                new PhraseItem("	32	", "	potato chips	", "	keripik kentang	"),
                new PhraseItem("	33	", "	Restaurant 	", "	restauran	"),
                new PhraseItem("	34	", "	Rice	", "	nasi	"),
                new PhraseItem("	35	", "	Roast 	", "	daging panggang	"),
                new PhraseItem("	36	", "	Roll	", "	kue gulung	"),
                new PhraseItem("	37	", "	Salt	", "	garam	"),
                new PhraseItem("	38	", "	Sandwich	", "	 roti isi	"),
                new PhraseItem("	39	", "	Sauce	", "	saus	"),
                new PhraseItem("	40	", "	Soup	", "	sup	"),
                new PhraseItem("	41	", "	Tea	", "	teh	"),
                new PhraseItem("	42	", "	Toast	", "	Roti panggang	"),
                new PhraseItem("	43	", "	Vegetables	", "	sayuran	"),
                new PhraseItem("	44	", "	Water	", "	air putih	"),
                new PhraseItem("	45	", "	Wheat	", "	gandum	")



        };

        // Uses the application context so the engine keeps no reference to this activity.
        // textToSpeech is assigned when the constructor returns, and onInit reads that field.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // The settings are applied once, and only when init did not report ERROR.
                        if (status != TextToSpeech.ERROR) {
                            textToSpeech.setLanguage(Locale.UK);
                            // Half of the normal rate of 1.0, so each word is easier to follow.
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
                    // Subtracting one skips the header: position 1 reads phrases[0], and position
                    // 45, the last row, reads phrases[44]. Position 0 is filtered out above.
                    String text = phrases[position - 1].english;
                    // QUEUE_FLUSH replaces any word still being spoken with the new one.
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });


        PhraseAdapter adapter = new PhraseAdapter(
                this,
                R.layout.list_item_row,
                phrases);

        // Inflated against the list for layout params but left unattached, because addHeaderView
        // attaches it. This must come before setAdapter, which older Android versions enforce.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_dasar22, listView, false);
        listView.addHeaderView(header);
        listView.setAdapter(adapter);


        // Any failure while finding the adView container, resolving the unit id or loading is
        // printed and skipped, so the list stays usable without a banner.
        try {
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // Resolved via bannerKey, the counterpart of the interstitial key.
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey,
                    this.getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The banner fills the container's width and wraps its own height.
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
                // The up arrow closes this screen and returns to the previous one on the back
                // stack.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            // Stops any word still playing before the engine is released.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

}
