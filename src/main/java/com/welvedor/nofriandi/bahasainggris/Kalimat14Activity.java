/*
 * Lists twenty short English expressions such as exclamations, requests and replies next to
 * Indonesian translations, and pronounces the tapped phrase through TextToSpeech. onCreate
 * requests an interstitial ad, builds the phrase array, starts the speech engine asynchronously,
 * registers a click handler, attaches a header view ahead of the adapter, and places a banner ad
 * at the bottom. The array is both the adapter's data and the click handler's source, and the
 * header offsets every row by one. Ad ids are produced by AesCipherHelper.decrypt, and each ad
 * block prints and swallows its own exceptions so that the list works without ads.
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

public class Kalimat14Activity extends AppCompatActivity {

    ListView listView;
    TextToSpeech tts;
    /**
     * Set by setupInterstitialAd; loadAdRequest relies on it being non-null.
     */
    InterstitialAd interstitialAd;

    /**
     * The decrypted id is set before loading, since the request needs a unit id. An exception from
     * decrypt skips loadAdRequest entirely.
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
     * Sends a plain request built with default options.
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
        // tts is assigned in onCreate, so the check covers an onCreate that failed earlier.
        // Stopping before shutdown ends any phrase still playing.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hafalan);

        // Makes the action bar show the up arrow, whose click arrives in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs before the list is built, so the ad load starts as soon as the screen is created.
        setupInterstitialAd();

        // Find the ListView resource.
        listView = (ListView) findViewById(R.id.listView1);

        // Set the list to show only one selected item.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);


        // Phrases array.
        final PhraseItem[] phrases = new PhraseItem[]
                {
                        new PhraseItem("1.	", "Right on! (Great!)	", "Luar Biasa!	"),
                        new PhraseItem("2.	", "I did it! (I made it!)	", "Saya berhasil melakukannya!	"),
                        new PhraseItem("3.	", "Got a minute?	", "Anda punya waktu sebentar?	"),
                        new PhraseItem("4.	", "About when?	", "Sekitar kapan?	"),
                        new PhraseItem("5.	", "I won’t take but a minute.	", "Saya tidak akan lama hanya sebentar.	"),
                        new PhraseItem("6.	", "Speak up!	", "Bicaralah!	"),
                        new PhraseItem("7.	", "Never mind!	", "Tidak masalah!	"),
                        new PhraseItem("8.	", "So we’ve met again, eh?	", "Jadi kita bertemu lagi kah?	"),
                        new PhraseItem("9.	", "Come here.	", "Kemarilah	"),
                        new PhraseItem("10.	", "Come over.	", "Datanglah	"),
                        new PhraseItem("11.	", "Don’t go yet	", "Jangan pergi dulu	"),
                        new PhraseItem("12.	", "Please go first. After you.	", "Pergilah dahulu, saya menyusul.	"),
                        new PhraseItem("13.	", "Thanks for letting me go first.	", "Terimakasih telah mengijinkan saya pergi dulu.	"),
                        new PhraseItem("14.	", "What a relief.	", "Sangat melegakan.	"),
                        new PhraseItem("15.	", "Bad luck!	", "Sial!	"),
                        new PhraseItem("16.	", "You’re a life saver.	", "Anda adalah penyelamat hidup	"),
                        new PhraseItem("17.	", "I know I can count on you	", "Saya tahu saya bisa mengandalkan anda	"),
                        new PhraseItem("18.	", "Anything else?	", "Ada lagi?	"),
                        new PhraseItem("19.	", "That’s a lie!	", "Bohong!	"),
                        new PhraseItem("20.	", "Do as I say.	", "Lakukan seperti apa yang saya katakan.	")
                };

        // Initialize Text-to-speech. This is an asychronous operation.
        // The OnInitListener (second argument) is called after initialization completes.
        tts = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {

                    // Runs later on the main thread, so a tap that comes before it reaches an
                    // engine without the UK locale or slow rate.
                    @Override
                    public void onInit(int status) {

                        // If initializatino succeeded, ...
                        if(status != TextToSpeech.ERROR){

                            // Set language to UK English.
                            tts.setLanguage(Locale.UK);
                            // Half the default rate of 1.0, giving slower playback.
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
                // Get the english item and speak it.
                    String toSpeech = phrases[position - 1].english;

                    // QUEUE_FLUSH interrupts the current utterance, and null passes no extra
                    // speech parameters.
                    tts.speak(toSpeech, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        // Uses list_item_row for every row, backed by the same array the click handler indexes.
        PhraseAdapter adapter = new PhraseAdapter(this, R.layout.list_item_row, phrases);

        // attachToRoot false inflates the header with the list's layout params but leaves
        // attaching to addHeaderView.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_kalimat14, listView, false);
        // Called before setAdapter, an order that older Android versions enforce with an
        // exception.
        listView.addHeaderView(header);


        listView.setAdapter(adapter);

        // Everything in this block is optional: any exception skips the banner and leaves the rest
        // of the screen working.
        try{
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // Same banner_id resource as the interstitial, but decrypted with bannerKey. The id
            // must be set before loadAd.
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey,getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            // The request is sent before the view is added to the layout. Either order works,
            // because the banner shows once it is attached and loaded.
            mAdView.loadAd(adRequest);
            layout.addView(mAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        }
        catch (Exception e ){
            // Covers a failed decrypt or a missing adView container, printing the trace instead of
            // crashing.
            e.printStackTrace();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is consumed here. Other item ids go to the superclass.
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
