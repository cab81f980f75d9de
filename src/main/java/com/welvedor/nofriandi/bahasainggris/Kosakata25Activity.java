/*
 * Shows fifteen health-related English words with their Indonesian meanings beneath a header row,
 * and a tap on a row speaks its English word with a UK English text-to-speech engine. onCreate
 * wires everything in sequence: layout, up arrow, interstitial ad request, word array, speech
 * engine, click listener, header, adapter, and a banner ad last. The click listener and onDestroy
 * both use the tts field; onDestroy stops and shuts it down. Exceptions from either ad step are
 * printed and otherwise ignored.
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

public class Kosakata25Activity extends AppCompatActivity {

    ListView listView;

    TextToSpeech tts;

    InterstitialAd interstitialAd;
    public void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        try {
            // The unit id comes from decrypting the banner_id string resource with the helper's
            // interstitialKey; a thrown exception skips loadAdRequest, leaving the ad unloaded.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Assumes setupInterstitialAd already created interstitialAd; each call builds and sends a
     * fresh request.
     */
    public void loadAdRequest()
    {
        AdRequest adRequest = new AdRequest.Builder().build(); // Create Valid Ad Request
        interstitialAd.loadAd(adRequest); // Load interstitial Ad
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);

        setContentView( R.layout.activity_hafalan);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupInterstitialAd();
        listView = (ListView) findViewById( R.id.listView1);

        // At most one row is marked checked, the one most recently tapped.
        listView.setChoiceMode( ListView.CHOICE_MODE_SINGLE);
        // Final so the click listener can capture it; with the header at position 0, entry i sits
        // at list position i+1.
        final PhraseItem[] phrases = {
                new PhraseItem("\t1.\t","Health\t","Kesehatan\t"),
                new PhraseItem("\t2.\t","Hospital\t","Rumah sakit\t"),
                new PhraseItem("\t3.\t","Doctor\t","Dokter\t"),
                new PhraseItem("\t4.\t","Nurse\t","Perawat\t"),
                new PhraseItem("\t5.\t","Medicine\t","Obat\t"),
                new PhraseItem("\t6.\t","Fever\t","Demam\t"),
                new PhraseItem("\t7.\t","Cough\t","Batuk\t"),
                new PhraseItem("\t8.\t","Cold\t","Pilek\t"),
                new PhraseItem("\t9.\t","Headache\t","Sakit kepala\t"),
                new PhraseItem("\t10.\t","Stomachache\t","Sakit perut\t"),
                new PhraseItem("\t11.\t","Injury\t","Cedera\t"),
                new PhraseItem("\t12.\t","Patient\t","Pasien\t"),
                new PhraseItem("\t13.\t","Healthy\t","Sehat\t"),
                new PhraseItem("\t14.\t","Sick\t","Sakit\t"),
                new PhraseItem("\t15.\t","Vitamin\t","Vitamin\t"),
        };


        // Create TextToSpeech Object
        tts = new TextToSpeech( getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // UK English and a rate of 0.5, half the normal 1.0, are set only when
                // initialisation succeeds; after ERROR nothing is changed.
                if( status!= TextToSpeech.ERROR){
                    tts.setLanguage( Locale.UK);
                    tts.setSpeechRate( 0.5f);
                }
            }
        });

        // Listener for each item's click
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Position 0 is the header row added below, so it has no phrase and is skipped.
                // Position 1 maps to phrases[0]; for example, tapping position 10 speaks "Stomachache".
                if( position>0 ){
                    // Tapping the last row, position 15, reads phrases[14], "Vitamin". QUEUE_FLUSH
                    // interrupts any word still playing, so rapid taps do not pile up.
                    String text = phrases[position-1].english;

                    // Speak out using Text-to-Speech Engine
                    tts.speak( text, TextToSpeech.QUEUE_FLUSH, null);
                }

            }
        });

        PhraseAdapter adapter = new PhraseAdapter( this, R.layout.list_item_row, phrases);

        // The header is attached before setAdapter, an order that addHeaderView requires on older
        // platform versions.
        ViewGroup headerView = (ViewGroup)getLayoutInflater().inflate(
                R.layout.listview_header_dasar25, listView, false);
        listView.addHeaderView(headerView);

        listView.setAdapter( adapter);

        // Set up after the list and in its own try block, so a failure to decrypt, find the
        // container or load the banner leaves the list and speech working.
        try {
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));

            AdRequest reqBanner = new AdRequest.Builder().build();
            adView.loadAd(reqBanner);

            LinearLayout.LayoutParams bannerParams
                    = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            adContainer.addView(adView, bannerParams);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public boolean onOptionsItemSelected( MenuItem item){
        int id = item.getItemId();

        // Only the up arrow is handled here; it closes the screen and returns true, and every
        // other item goes to the default handling.
        if( id == android.R.id.home ){
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Guards against an onCreate that stopped before the engine was created; shutdown()
        // releases the engine before the activity is destroyed.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
