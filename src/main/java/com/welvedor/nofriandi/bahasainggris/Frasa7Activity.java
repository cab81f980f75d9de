/*
 * Shows a numbered list of English phrases that start with "in", each with its Indonesian
 * translation, and speaks the English text of a tapped row aloud through text-to-speech. onCreate
 * wires everything in order: layout, Up button, interstitial load, list, speech engine, click
 * listener, header and adapter, then a banner ad. The phrases array is shared by the adapter and
 * the click listener. The header view at position 0 shifts every phrase row down by one. onDestroy
 * releases the speech engine.
 */
package com.welvedor.nofriandi.bahasainggris;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Frasa7Activity extends AppCompatActivity {
    /**
     * Assigned in onCreate, with language and rate applied only once onInit reports that the
     * engine is ready.
     */
    TextToSpeech tts;
    InterstitialAd interstitialAd;
    ListView listView;

    /**
     * Creates an interstitial tied to this activity and sets its unit id from
     * AesCipherHelper.decrypt(interstitialKey, banner_id), then requests an ad. If any step
     * throws, the exception is printed and no request is made.
     */
    public void initInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts an asynchronous load using a default request. It needs interstitialAd to have been
     * created by initInterstitialAd.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour runs first, and finish() then closes this screen explicitly.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Shares the activity_frasa1 layout, which must contain listView1 and the adView
        // container.
        setContentView(R.layout.activity_frasa1);
        // Assumes the theme provides an action bar, because the result of getSupportActionBar() is
        // used directly.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initInterstitialAd();
        listView = (ListView) findViewById(R.id.listView1);
        // Only one row is marked checked at a time.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each item holds a number, the English text and the Indonesian text, each ending in a
        // tab. Array index i appears at list position i + 1.
        final PhraseItem[] phrases = new PhraseItem[]{new PhraseItem("1.\t", "In time\t", "Tepat waktu\t"), new PhraseItem("2.\t", "In the beginning of\t", "Pada awalnya\t"), new PhraseItem("3.\t", "In case\t", "Jaga-jaga\t"), new PhraseItem("4.\t", "In addition\t", "Tambahannya\t"), new PhraseItem("5.\t", "In common\t", "Bersama\t"), new PhraseItem("6.\t", "In charge of\t", "Bertanggung jawab\t"), new PhraseItem("7.\t", "In a hurry\t", "Buru-buru\t"), new PhraseItem("8.\t", "In the past\t", "Waktu yang lalu\t"), new PhraseItem("9.\t", "In short\t", "Singkatnya\t"), new PhraseItem("10.\t", "In trouble with\t", "Bermasalah dengan\t"), new PhraseItem("11.\t", "In short\t", "Singkatnya\t"), new PhraseItem("12.\t", "In turn\t", "Sebagai ganti\t"), new PhraseItem("13.\t", "In silence\t", "Diam-diam\t")};
        // Engine setup is asynchronous, so the UK locale and the slower rate apply only after
        // onInit runs.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On error the engine keeps its default language and rate.
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                    // 0.5f means half the normal speaking rate.
                    tts.setSpeechRate(0.5f);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the header and speaks nothing. For example, tapping the third
                // phrase row gives position 3, which speaks phrases[2].english, "In case\t".
                if (position > 0) {
                    // QUEUE_FLUSH interrupts any phrase still being spoken.
                    tts.speak(phrases[position - 1].english, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
        // Maps each PhraseItem onto a list_item_row view.
        PhraseAdapter phraseAdapter = new PhraseAdapter(this, R.layout.list_item_row, phrases);
        // The header must be added before setAdapter so that it takes position 0. It is inflated
        // against listView but not attached by the inflater.
        listView.addHeaderView(getLayoutInflater().inflate(R.layout.listview_header_frasa7, listView, false));
        listView.setAdapter(phraseAdapter);
        // Creates a BANNER-sized ad with a unit id from decrypt with bannerKey and adds it full
        // width to the adView container. Exceptions are only printed, so the list keeps working
        // without the banner.
        try {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            adView.loadAd(new AdRequest.Builder().build());
            linearLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where tts was never assigned. shutdown() releases the
        // engine without a separate stop() call.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the Up (home) item is handled here, and everything else goes to the default
        // handling.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        // Up ends this screen and goes back to whatever is below it on the back stack.
        finish();
        return true;
    }
}
