/*
 * Lists ten short English expressions with Indonesian meanings beneath a header, and reads a
 * tapped expression aloud in UK English at half speed. onCreate performs all setup: an
 * interstitial ad request, the PhraseAdapter and header, the speech engine, and a banner ad
 * inserted into the adView container. The phrases array is captured by the click listener. The
 * textToSpeech field is configured in onInit, used on taps and released in onDestroy.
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

public class Kalimat31Activity extends AppCompatActivity {
    TextToSpeech textToSpeech;
    ListView listView;
    InterstitialAd interstitialAd;
    /**
     * AesCipherHelper.decrypt on the banner_id resource with interstitialKey supplies the unit id.
     * If it throws, the exception is printed and no request follows.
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
     * Must run after loadInterstitialAd has created interstitialAd and given it a unit id.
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
        // Entries hold a number label, the English expression and its Indonesian meaning, each
        // ending in a tab. Declared final so the listener can use it.
        final PhraseItem[] phrases = new PhraseItem[]{
                new PhraseItem("1.\t", "Whatever\t", "Terserah\t"),
                new PhraseItem("2.\t", "I dunno\t", "Saya tidak tahu\t"),
                new PhraseItem("3.\t", "Wish me luck\t", "Doakan aku berhasil\t"),
                new PhraseItem("4.\t","Alright!\t", "Baiklah!\t"),
                new PhraseItem("5.\t","What's going on?\t", "Apa yang terjadi\t"),
                new PhraseItem("6.\t", "Of course\t", "Tentu saja\t"),
                new PhraseItem("7.\t", "As soon as possible (ASAP)\t", "Secepat mungkin\t"),
                new PhraseItem("8.\t", "Long time no see\t", "Lama tak bertemu\t"),
                new PhraseItem("9.\t", "Just kidding\t", "Cuma bercanda\t"),
                new PhraseItem("10.\t","Hurry up!\t", "Cepat!\t"),
        };
        // Setup of language and speed waits for onInit because the engine starts asynchronously.
        // The 0.5f rate is half normal speed, applied only when status is not ERROR.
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
                // Subtracting one skips the header at position 0. Tapping row 10. gives position
                // 10 and speaks phrases[9], "Hurry up!". Header taps do nothing.
                if(position>0){
                    String toSpeak = phrases[position-1].english;
                    // QUEUE_FLUSH interrupts any earlier phrase, so only the latest tap plays.
                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        PhraseAdapter adapter = new PhraseAdapter(this, R.layout.list_item_row, phrases);
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_kalimat31, listView, false);
        // The header goes in before setAdapter, which older ListView versions require.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);


        // Exceptions from decrypt, the ad calls or a null container are caught and printed, so the
        // list works even without a banner.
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
        // stop ends any current speech, and shutdown then releases the engine before
        // super.onDestroy.
        textToSpeech.stop();
        textToSpeech.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        switch (itemID){
            // Closes the screen for the up arrow shown by onCreate and reports the event handled.
            // All other items go to the superclass.
            case android.R.id.home :
                finish();
                return true;
            default: return super.onOptionsItemSelected(item);
        }
    }

}
