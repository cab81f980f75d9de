/*
 * Shows a numbered list of English phrases built around "no", each with its Indonesian
 * translation, and speaks the English text of a tapped row aloud through the platform
 * text-to-speech engine. onCreate sets up the screen in this order: layout, Up button,
 * interstitial load, list, speech engine, click listener, header and adapter, and finally a banner
 * ad. The phrases array is shared by the adapter and the click listener. Because a header view
 * sits at list position 0, every phrase row is shifted down by one position. onDestroy stops and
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

public class Frasa6Activity extends AppCompatActivity {
    /**
     * Created in onCreate, but the language and rate are applied only later, when the engine
     * reports through onInit that it is ready.
     */
    TextToSpeech tts;
    InterstitialAd interstitialAd;
    ListView listView;

    /**
     * Binds an interstitial to this activity and takes its unit id from
     * AesCipherHelper.decrypt(interstitialKey, banner_id) before requesting an ad. If any of these
     * steps throws, the exception is printed and no ad request is made.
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
     * Builds a default request and starts an asynchronous load. interstitialAd must already exist,
     * so initInterstitialAd has to run first.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and finish() then ends this screen explicitly.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reuses the activity_frasa1 layout, which must provide both listView1 and the adView
        // container.
        setContentView(R.layout.activity_frasa1);
        // Requires a theme that supplies an action bar, because getSupportActionBar() is
        // dereferenced here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initInterstitialAd();
        listView = (ListView) findViewById(R.id.listView1);
        // Only one row is marked checked at a time.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each item holds a number, the English text and the Indonesian text, each ending in a
        // tab. Array index i is shown at list position i + 1.
        final PhraseItem[] phrases = new PhraseItem[]{new PhraseItem("1.\t", "No way\t", "Tidak mungkin\t"), new PhraseItem("2.\t", "No offense\t", "Tidak bermaksud menyinggung\t"), new PhraseItem("3.\t", "Nobody\t", "Tidak seorang pun\t"), new PhraseItem("4.\t", "Nothing\t", "Tidak ada\t"), new PhraseItem("5.\t", "No matter\t", "Tidak masalah\t"), new PhraseItem("6.\t", "No choice\t", "Tidak ada pilihan\t"), new PhraseItem("7.\t", "No way out\t", "Tidak ada jalan keluar\t"), new PhraseItem("8.\t", "No more, no less\t", "Tidak lebih, tidak kurang\t"), new PhraseItem("9.\t", "No kidding\t", "Tidak bercanda/serius\t"), new PhraseItem("10.\t", "No problem\t", "Tidak masalah\t"), new PhraseItem("11.\t", "No end\t", "Tidak ada akhir\t"), new PhraseItem("12.\t", "No longer\t", "Tidak lagi\t"), new PhraseItem("13.\t", "On no condition\t", "Tanpa syarat\t")};
        // The engine binds asynchronously, so the settings inside onInit take effect only after it
        // is ready.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On error the engine keeps its default language and rate.
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                    // 0.5f is half the normal speaking rate.
                    tts.setSpeechRate(0.5f);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the header, so it is ignored. For example, tapping the first
                // phrase row gives position 1, which speaks phrases[0].english, "No way\t".
                if (position > 0) {
                    // QUEUE_FLUSH drops any phrase still being spoken and starts this one at
                    // once.
                    tts.speak(phrases[position - 1].english, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
        // Binds each PhraseItem to a list_item_row view.
        PhraseAdapter phraseAdapter = new PhraseAdapter(this, R.layout.list_item_row, phrases);
        // The header is inflated against listView without attaching it, then added before
        // setAdapter so that it occupies position 0.
        listView.addHeaderView(getLayoutInflater().inflate(R.layout.listview_header_frasa6, listView, false));
        listView.setAdapter(phraseAdapter);
        // Builds a banner in code with size BANNER and a unit id from decrypt with bannerKey, then
        // adds it full width to the adView container. Any failure is only printed, so the list
        // still works without the banner.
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
        // stop() cuts off any phrase being spoken, and shutdown() releases the engine. The null
        // check covers the case where onCreate never assigned tts.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the Up (home) item is handled here, and every other item falls through to the
        // default handling.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        // Up closes this screen and returns to whatever is below it on the back stack.
        finish();
        return true;
    }
}
