/*
 * Shows ten English phrases with Indonesian meanings in a list under a header, and speaks the
 * tapped English phrase in UK English at half speed. onCreate builds it all: an interstitial ad
 * request, the adapter and header, the speech engine, and a banner ad added to the adView
 * container. The click listener relies on the phrases array from onCreate. The textToSpeech field
 * is shared by the init callback, the listener and onDestroy, which stops and releases it.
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

public class Kalimat32Activity extends AppCompatActivity {
    TextToSpeech textToSpeech;
    ListView listView;
    InterstitialAd interstitialAd;
    /**
     * Gets the unit id from AesCipherHelper.decrypt on banner_id with interstitialKey. A failure
     * is printed and prevents loadAdRequest from running.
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
     * Works only after loadInterstitialAd has created interstitialAd and set its unit id.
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
        // Each item stores a number label, an English phrase and an Indonesian meaning,
        // tab-terminated. The array is final so the listener may capture it.
        final PhraseItem[] phrases = new PhraseItem[]{
                new PhraseItem("1.\t", "Don't worry!\t", "Jangan khawatir!\t"),
                new PhraseItem("2.\t", "Be quiet!\t", "Diam!\t"),
                new PhraseItem("3.\t", "I'm broke\t", "Saya bokek\t"),
                new PhraseItem("4.\t","Happy birthday\t", "Selamat ulang tahun\t"),
                new PhraseItem("5.\t","I'm in good mod\t", "Saya dalam suasana hati yang baik\t"),
                new PhraseItem("6.\t", "I'm in bad mod\t", "Saya dalam suasana hati yang buruk\t"),
                new PhraseItem("7.\t", "All the best for you\t", "Semua yang terbaik untukmu\t"),
                new PhraseItem("8.\t", "Do the best\t", "Lakukan yang terbaik\t"),
                new PhraseItem("9.\t", "See you tomorrow\t", "Sampai jumpa besok\t"),
                new PhraseItem("10.\t","On fire \t", "Semangat\t"),
        };
        // The engine is not ready when the constructor returns. UK English and the 0.5f half-speed
        // rate are applied in onInit, provided status is not ERROR.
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
                // Position 0 belongs to the header, so each row maps to index position minus one.
                // Tapping row 4. gives position 4 and speaks phrases[3], "Happy birthday". A
                // header tap is ignored.
                if(position>0){
                    String toSpeak = phrases[position-1].english;
                    // QUEUE_FLUSH stops the previous phrase so the new one starts immediately.
                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        PhraseAdapter adapter = new PhraseAdapter(this, R.layout.list_item_row, phrases);
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_kalimat32, listView, false);
        // Adding the header before setAdapter follows the order older ListView versions demand.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);


        // A throw from decrypt, the ad setup or a null container lands in the catch below. It is
        // printed, and the screen carries on without a banner.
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
        // Speech is stopped and the engine shut down before the superclass finishes destroying the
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
            // Up-arrow presses, enabled in onCreate, close the screen and return true. Other items
            // are passed to the superclass.
            case android.R.id.home :
                finish();
                return true;
            default: return super.onOptionsItemSelected(item);
        }
    }
}
