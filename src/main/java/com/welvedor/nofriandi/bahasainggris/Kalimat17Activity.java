/*
 * Shows ten numbered English phrases with Indonesian translations under an inflated header, and
 * reads a phrase aloud in UK English when its row is tapped. onCreate sets everything up in order:
 * layout, interstitial ad, list, speech engine, click listener, adapter and header, then a banner
 * ad placed in a container from the layout. The speech engine field is shared by its init
 * callback, the click listener and onDestroy, which releases it. Both ad unit ids come from
 * AesCipherHelper decrypting a string resource, and a failure there only skips that ad.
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

public class Kalimat17Activity extends AppCompatActivity {
    /**
     * Created in onCreate, used by the click listener and released in onDestroy.
     */
    TextToSpeech textToSpeech;
    ListView listView;
    InterstitialAd interstitialAd;
    /**
     * If decrypt throws, the exception is printed and loadAdRequest is never reached, so no
     * request is sent.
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
     * Relies on loadInterstitialAd having created interstitialAd first.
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
    protected void onDestroy() {
        // The null check covers an activity destroyed before onCreate assigned the engine; stop
        // cuts off any speech still playing before shutdown frees the engine.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan); //layout hafalan
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadInterstitialAd();
        listView = (ListView)findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Final so the anonymous listener can capture it; entry i appears at list position i + 1
        // because the header holds position 0.
        final PhraseItem[] phrases = new PhraseItem[]{
                new PhraseItem("1.\t", "Where is the bus station?\t", "Di mana terminal bus?\t"),
                new PhraseItem("2.\t", "Turn left\t", "Belok kiri\t"),
                new PhraseItem("3.\t", "Turn right\t", "Belok kanan\t"),
                new PhraseItem("4.\t", "Go straight ahead\t", "Jalan lurus terus\t"),
                new PhraseItem("5.\t", "Is it far from here?\t", "Apakah jauh dari sini?\t"),
                new PhraseItem("6.\t", "It's just around the corner\t", "Tempatnya di tikungan itu\t"),
                new PhraseItem("7.\t", "I'm lost\t", "Saya tersesat\t"),
                new PhraseItem("8.\t", "Can you show me the way?\t", "Bisakah anda menunjukkan jalannya?\t"),
                new PhraseItem("9.\t", "How long does it take?\t", "Berapa lama waktunya?\t"),
                new PhraseItem("10.\t", "Take the first right\t", "Ambil belokan kanan pertama\t"),
        };
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Language and rate are applied only when initialisation did not fail; otherwise
                // the engine keeps its defaults. A rate of 0.5 is half the normal speed of 1.0.
                if(status != TextToSpeech.ERROR){
                    textToSpeech.setLanguage(Locale.UK);
                    textToSpeech.setSpeechRate(0.5f);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on the header at position 0 are ignored; tapping the third phrase gives
                // position 3 and reads phrases[2].english.
                if(position>0){
                    String toSpeak = phrases[position-1].english;
                    // QUEUE_FLUSH discards whatever is still queued or playing, so quick taps
                    // speak only the latest phrase.
                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        PhraseAdapter adapter = new PhraseAdapter(this, R.layout.list_item_row, phrases);
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_kalimat17, listView, false);
        // The header goes in before setAdapter, which older platform versions require.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);


        // Any exception here, for example from decrypt, is printed and the screen continues
        // without a banner.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        switch (itemID){
            // The up arrow enabled in onCreate arrives here; true marks the event handled.
            case android.R.id.home :
                finish();
                return true;
            default: return super.onOptionsItemSelected(item);
        }
    }
}
