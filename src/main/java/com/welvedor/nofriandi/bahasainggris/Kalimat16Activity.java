/*
 * Presents twenty English expressions, first idioms built on "on" and then words of encouragement,
 * with Indonesian translations below a header, and speaks whichever English phrase is tapped.
 * onCreate sets everything up in order: it requests an interstitial ad, builds the phrase array,
 * starts TextToSpeech, registers the click handler, attaches the header before the PhraseAdapter,
 * and loads a banner into the adView container. The click handler and adapter share the one phrase
 * array, offset by the header row. The speech engine is released in onDestroy, while the ad ids
 * come from AesCipherHelper.decrypt, with each ad step catching and printing its own failures.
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

public class Kalimat16Activity extends AppCompatActivity {

    ListView listView;
    /**
     * Referenced from onInit, the click listener and onDestroy. It is set once in onCreate.
     */
    TextToSpeech tts;
    InterstitialAd interstitialAd;

    /**
     * The unit id must be set before loadAdRequest runs. If decrypt or setAdUnitId throws, the
     * trace is printed and the ad never loads.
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
     * Builds a default request. It only works after setupInterstitialAd has created
     * interstitialAd.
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

        // Enables the up arrow handled by onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs early in onCreate, so the interstitial starts loading before the list is shown.
        setupInterstitialAd();

        // Find the ListView resource.
        listView = (ListView) findViewById(R.id.listView1);

        // Set the list to show only one selected item.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);


        // Phrases array.
        final PhraseItem[] phrases = new PhraseItem[]
                {
                        new PhraseItem("1.	", "On time	", "Tepat waktu	"),
                        new PhraseItem("2.	", "On sale	", "Di jual	"),
                        new PhraseItem("3.	", "On foot	", "Jalan kaki	"),
                        new PhraseItem("4.	", "On purpose	", "Bermaksud	"),
                        new PhraseItem("5.	", "On duty	", "Bertugas	"),
                        new PhraseItem("6.	", "On the spot	", "Di tempat	"),
                        new PhraseItem("7.	", "On the whole	", "Secara keseluruhan	"),
                        new PhraseItem("8.	", "On the contrary	", "Di sisi lain	"),
                        new PhraseItem("9.	", "On the average	", "Rata-rata	"),
                        new PhraseItem("10.	", "On one’s own	", "Seorang diri	"),
                        new PhraseItem("11.	", "Give it a try	", "Coba saja dulu	"),
                        new PhraseItem("12.	", "Go for it	", "Ayo kerjakan	"),
                        new PhraseItem("13.	", "What are you waiting for?	", "Apa yang anda tunggu	"),
                        new PhraseItem("14.	", "Just do it	", "Lakukan saja	"),
                        new PhraseItem("15.	", "Keep it up	", "Lanjutkan	"),
                        new PhraseItem("16.	", "Good job	", "Kerja yang bagus	"),
                        new PhraseItem("17.	", "I’m so proud of you!	", "Saya sangat bangga dengan anda	"),
                        new PhraseItem("18.	", "Keep fighting!	", "Teruslah berjuang	"),
                        new PhraseItem("19.	", "Come on! You can do it!	", "Ayolah! Anda dapat melakukannya!	"),
                        new PhraseItem("20.	", "Never give up	", "Jangan menyerah	")

                };

        // Initialize Text-to-speech. This is an asychronous operation.
        // The OnInitListener (second argument) is called after initialization completes.
        tts = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {

                    // Runs after the engine finishes starting, which can be after the first taps.
                    // Speech before then uses the engine defaults.
                    @Override
                    public void onInit(int status) {

                        // If initializatino succeeded, ...
                        if(status != TextToSpeech.ERROR){

                            // Set language to UK English.
                            tts.setLanguage(Locale.UK);
                            // Half of the normal speech rate of 1.0.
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
                    // Position 0 is the header, so the first phrase sits at position 1: tapping it
                    // reads phrases[0], "On time". Position 20 reads phrases[19], "Never give up".
                    String toSpeech = phrases[position - 1].english;

                    // QUEUE_FLUSH stops any phrase still being spoken before the new one starts.
                    tts.speak(toSpeech, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        // Shares the phrases array with the click handler, which keeps what is shown and what is
        // spoken in step.
        PhraseAdapter adapter = new PhraseAdapter(this, R.layout.list_item_row, phrases);

        // attachToRoot false gives the header the list's layout params without adding it.
        // addHeaderView adds it next.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_kalimat16, listView, false);
        // Added ahead of setAdapter, since older Android versions throw when a header is added
        // after the adapter is set.
        listView.addHeaderView(header);


        listView.setAdapter(adapter);

        try{
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            // A BANNER-sized ad view built in code and placed into the adView LinearLayout below.
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // Decrypts the banner_id string with bannerKey and sets it as the unit id, which must
            // happen before loadAd.
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey,getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // Stretches the banner across the container's width, with a height that wraps its
            // content.
            layout.addView(mAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        }
        catch (Exception e ){
            // Catches failures from the cast, decrypt or ad calls, so the list still works without
            // a banner.
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        // The null check handles an onCreate that failed before tts was created. stop comes first
        // so speech halts before the engine is shut down.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow finishes the screen, and returning true consumes the
            // click.
            case android.R.id.home:
                // app icon in action bar clicked; close this screen
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
