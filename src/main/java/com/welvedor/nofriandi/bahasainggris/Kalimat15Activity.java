/*
 * Shows twenty English commands, warnings and idioms, each with an Indonesian translation under a
 * header view, and speaks the English side of any tapped row. onCreate runs the setup in a fixed
 * order: interstitial ad request, phrase array, asynchronous TextToSpeech start, click listener,
 * header and adapter, then a bottom banner ad. The phrase array feeds both the adapter's rows and
 * the spoken text, linked through the header-shifted row position. The speech engine created here
 * is stopped and shut down in onDestroy, and decrypted ad ids come from AesCipherHelper, with
 * failures printed and the ad left out.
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

public class Kalimat15Activity extends AppCompatActivity {

    ListView listView;
    /**
     * The single speech engine for this screen. It is created in onCreate, configured in onInit,
     * used on each tap and released in onDestroy.
     */
    TextToSpeech tts;
    InterstitialAd interstitialAd;

    /**
     * Builds the interstitial, then sets its decrypted unit id, then loads it. The id has to be
     * set before the load, and an exception from decrypt prevents the load.
     */
    public void setupInterstitialAd(){
        interstitialAd = new InterstitialAd(this);
        try{
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey,getString(R.string.banner_id)));
            loadAdRequest();

        }
        catch (Exception e ){
            e.printStackTrace();
        }
    }

    /**
     * Assumes interstitialAd has already been assigned by setupInterstitialAd.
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

        // Enables the up arrow. Its android.R.id.home click closes the screen in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Placed before the list setup, so ad loading starts right as the screen is created.
        setupInterstitialAd();

        // Find the ListView resource.
        listView = (ListView) findViewById(R.id.listView1);

        // Set the list to show only one selected item.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);


        // Phrases array.
        final PhraseItem[] phrases = new PhraseItem[]
                {
                        new PhraseItem("1.	", "This is the limit!	", "Ini adalah batasnya!	"),
                        new PhraseItem("2.	", "Explain to me why.	", "Jelaskan pada saya kenapa.	"),
                        new PhraseItem("3.	", "In the nick of time	", "Hampir terlambat	"),
                        new PhraseItem("4.	", "No litter.	", "Dilarang buang sampah sembarangan.	"),
                        new PhraseItem("5.	", "Ask for it!	", "Tanyalah!	"),
                        new PhraseItem("6.	", "Go for it!	", "Lanjutkan!	"),
                        new PhraseItem("7.	", "Don’t forget.	", "Jangan lupa.	"),
                        new PhraseItem("8.	", "How cute.	", "Lucunya.	"),
                        new PhraseItem("9.	", "None of your business!	", "Bukan urusan anda!	"),
                        new PhraseItem("10.	", "Don’t peep!	", "Jangan mengintip!	"),
                        new PhraseItem("11.	", "What I’m going to do if….	", "Apa yang akan saya lakukan jika…	"),
                        new PhraseItem("12.	", "Stop it right away!	", "Berhenti sekarang!	"),
                        new PhraseItem("13.	", "A wise guy, eh?	", "Laki-laki yang bijaksana bukan?	"),
                        new PhraseItem("14.	", "You’d better stop dawdling.	", "Berhenti membuang waktu.	"),
                        new PhraseItem("15.	", "Say cheese!	", "Katakan  cheese!	"),
                        new PhraseItem("16.	", "Be good!	", "Jadilah anak baik!	"),
                        new PhraseItem("17.	", "Please speak more slowly	", "Tolong bicara lebih pelan	"),
                        new PhraseItem("18.	", "Me? Not likely!	", "Saya? Tidak seperti itu!	"),
                        new PhraseItem("19.	", "Scratch one’s head.	", "Berpikir keras	"),
                        new PhraseItem("20.	", "Take it or leave it!	", "Ambil atau tinggalkan!	")


                };

        // Initialize Text-to-speech. This is an asychronous operation.
        // The OnInitListener (second argument) is called after initialization completes.
        tts = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {

                    // Called asynchronously after construction. Until it succeeds, the engine runs
                    // with its default language and rate.
                    @Override
                    public void onInit(int status) {

                        // If initializatino succeeded, ...
                        if(status != TextToSpeech.ERROR){

                            // Set language to UK English.
                            tts.setLanguage(Locale.UK);
                            // 0.5f plays speech at half the normal 1.0 rate.
                            tts.setSpeechRate(0.5f);
                        }
                    }
                });

        // Set a listener for list item click.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the header view.
                if(position > 0) {
                    // Subtracting one undoes the header offset: tapping position 17 reads
                    // phrases[16], "Please speak more slowly". Positions 1 to 20 map to indices 0
                    // to 19.
                    String toSpeech = phrases[position - 1].english;

                    // QUEUE_FLUSH discards pending speech, so only the latest tapped phrase is
                    // heard.
                    tts.speak(toSpeech, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        // Each row uses list_item_row and is drawn from the same array the click handler reads.
        PhraseAdapter adapter = new PhraseAdapter(this, R.layout.list_item_row, phrases);

        // Inflated with the list as parent but not attached, so the layout keeps list-appropriate
        // params until addHeaderView adds it.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_kalimat15, listView, false);
        // Must precede setAdapter, because older Android versions throw if a header is added after
        // the adapter.
        listView.addHeaderView(header);


        listView.setAdapter(adapter);

        try{
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            // Created in code with the standard BANNER size and added to the adView container
            // further down.
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // Decrypts banner_id with bannerKey. The interstitial decrypts the same resource with
            // interstitialKey instead.
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey,getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // Full width and content height within the container.
            layout.addView(mAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        }
        catch (Exception e ){
            // A failed decrypt or a null container is printed here, and the screen keeps running
            // without a banner.
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        // tts can only be null here if onCreate stopped before creating it. stop ends current
        // speech and shutdown releases the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen and returns true. Any other item falls through to the
        // default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; close this screen
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
