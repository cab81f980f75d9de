/*
 * Presents ten English phrases with Indonesian meanings in a list below a header, and speaks the
 * English phrase of a tapped row in UK English at half speed. Setup happens entirely in onCreate:
 * an interstitial ad request, the list adapter and header, the speech engine and a banner ad added
 * to the adView container. The click listener depends on the phrases array from onCreate. The
 * textToSpeech field links the init callback, tap handling and onDestroy cleanup.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Kalimat29Activity extends AppCompatActivity {
    TextToSpeech textToSpeech;
    ListView listView;
    InterstitialAd interstitialAd;
    /**
     * Unit id is AesCipherHelper.decrypt applied to the banner_id resource with interstitialKey. A
     * throw here is printed, and loadAdRequest is skipped, so nothing is requested.
     */
    public void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Depends on the interstitialAd field being set up by loadInterstitialAd, including its unit
     * id.
     */
    public void loadAdRequest(){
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
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadInterstitialAd();
        listView = (ListView)findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each entry is a number label, an English phrase and an Indonesian meaning,
        // tab-terminated. The array is final so the click listener can capture it.
        final PhraseItem[] phrases = new PhraseItem[]{
                new PhraseItem("1.\t", "The last but not the least\t", "Yang terakhir tapi tidak kurang pentingnya\t"),
                new PhraseItem("2.\t", "Let me try\t", "Biarkan aku mencoba\t"),
                new PhraseItem("3.\t", "Let's do it\t", "Ayo lakukan\t"),
                new PhraseItem("4.\t","Let's get started\t", "Mari kita mulai\t"),
                new PhraseItem("5.\t","Let's get the ball rolling\t", "Mari kita mulai\t"),
                new PhraseItem("6.\t", "I'm sick of you\t", "Saya muak melihatmu\t"),
                new PhraseItem("7.\t", "It's baloney\t", "Itu omong kosong\t"),
                new PhraseItem("8.\t", "Just a minute!\t", "Sebentar!\t"),
                new PhraseItem("9.\t", "Good job!\t", "Kerja yang bagus!\t"),
                new PhraseItem("10.\t","It's over\t", "Ini sudah berakhir\t"),
        };
        // The engine initialises in the background. onInit applies UK English and the 0.5f rate,
        // half normal speed, only if status is not ERROR.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR){
                    textToSpeech.setLanguage(Locale.UK);
                    textToSpeech.setSpeechRate(0.5f);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header sits at position 0, so a row's array index is position minus one.
                // Tapping row 7. gives position 7 and speaks phrases[6], "It's baloney". Header
                // taps are skipped.
                if(position>0){
                    String toSpeak = phrases[position-1].english;
                    // QUEUE_FLUSH discards anything still queued or playing, so a new tap
                    // interrupts the last.
                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        PhraseAdapter adapter = new PhraseAdapter(this, R.layout.list_item_row, phrases);
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_kalimat29, listView, false);
        // The header must be added before setAdapter on older ListView versions, so the order here
        // matters.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);


        // A failure anywhere in this block, such as decrypt or a missing adView container, is
        // caught and printed, and the list still works without the banner.
        try
        {
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, this.getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            LinearLayout.LayoutParams layoutParams ;
            layoutParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(adView, layoutParams);

        }
        catch (Exception e) {
            e.printStackTrace();
        }



    }

    @Override
    protected void onDestroy() {
        // Stops current speech and shuts the engine down before the superclass tears down the
        // activity.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        switch (itemID){
            // Handles the up arrow enabled in onCreate by closing the screen. Other items fall
            // through to the superclass.
            case android.R.id.home :
                finish();
                return true;
            default: return super.onOptionsItemSelected(item);
        }
    }
}
