/*
 * Displays ten casual English phrases with Indonesian translations under a header row, and speaks
 * the English phrase of a tapped row in UK English at half speed. onCreate sets everything up at
 * once: it loads an interstitial ad, binds PhraseAdapter, creates the speech engine and adds a
 * banner to the adView container. The click listener reads the phrases array captured from
 * onCreate. The textToSpeech field is shared between its init callback, the listener and
 * onDestroy.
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

public class Kalimat30Activity extends AppCompatActivity {
    TextToSpeech textToSpeech;
    ListView listView;
    InterstitialAd interstitialAd;
    /**
     * The unit id is whatever AesCipherHelper.decrypt returns for the banner_id string with
     * interstitialKey. On an exception the trace is printed and loadAdRequest is not called.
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
     * Assumes interstitialAd already exists with its unit id, as set up by loadInterstitialAd.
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
        // Each item carries a number label, the English phrase and the Indonesian meaning, each
        // tab-terminated. The array is final for capture by the listener.
        final PhraseItem[] phrases = new PhraseItem[]{
                new PhraseItem("1.\t", "Take it easy\t", "Santai saja\t"),
                new PhraseItem("2.\t", "Thanks a lot\t", "Terimakasih banyak\t"),
                new PhraseItem("3.\t", "You are welcome\t", "Sama-sama\t"),
                new PhraseItem("4.\t","Take your time\t", "Pelan-pelan\t"),
                new PhraseItem("5.\t","Sounds good\t", "Kedengarannya bagus\t"),
                new PhraseItem("6.\t", "What should I do?\t", "Apa yang harus saya lakukan?\t"),
                new PhraseItem("7.\t", "Watch out!\t", "Awas!\t"),
                new PhraseItem("8.\t", "Never mind\t", "Lupakan\t"),
                new PhraseItem("9.\t", "What's up?\t", "Apa kabar\t"),
                new PhraseItem("10.\t","Stay cool\t", "Tetap tenang\t"),
        };
        // Because the engine becomes ready asynchronously, language and rate are set in onInit,
        // and only when status is not ERROR. A rate of 0.5f means half speed.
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
                // The header occupies position 0, so the first phrase is at position 1. Tapping
                // row 1. speaks phrases[0], "Take it easy", while a tap on the header is ignored.
                if(position>0){
                    String toSpeak = phrases[position-1].english;
                    // QUEUE_FLUSH replaces whatever is being spoken with the newly tapped phrase.
                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        PhraseAdapter adapter = new PhraseAdapter(this, R.layout.list_item_row, phrases);
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_kalimat30, listView, false);
        // Calling addHeaderView before setAdapter matches the order older ListView versions
        // require.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);


        // Any exception while creating or placing the banner, including from decrypt or a null
        // container, is printed below. The screen then runs without the banner.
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
        // stop halts speech and shutdown frees the engine, both before super.onDestroy.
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
            // The up arrow from onCreate finishes this screen and returns true. Other items go to
            // the superclass.
            case android.R.id.home :
                finish();
                return true;
            default: return super.onOptionsItemSelected(item);
        }
    }
}
