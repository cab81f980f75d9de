/*
 * Lists ten everyday English phrases beside their Indonesian meanings under a header row, and
 * speaks the English side of a tapped row in UK English at half speed. All setup happens in
 * onCreate: it requests an interstitial ad, connects PhraseAdapter, creates the speech engine and
 * places a banner ad in the adView container. The click listener indexes the phrases array
 * captured from onCreate. The textToSpeech field is configured in its init callback, used on each
 * tap and shut down in onDestroy.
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

public class Kalimat28Activity extends AppCompatActivity {
    TextToSpeech textToSpeech;
    ListView listView;
    InterstitialAd interstitialAd;
    /**
     * Sets the unit id to the result of AesCipherHelper.decrypt on the banner_id string with
     * interstitialKey. Any exception is printed and skips loadAdRequest, leaving the ad
     * unrequested.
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
     * Needs interstitialAd to be created and given its unit id, which loadInterstitialAd does
     * before calling this.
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
        // Items are number label, English phrase and Indonesian meaning, all tab-terminated. The
        // array is declared final so the listener below may read it.
        final PhraseItem[] phrases = new PhraseItem[]{
                new PhraseItem("1.\t", "Have a nice dream\t", "Semoga mimpi indah\t"),
                new PhraseItem("2.\t", "Brought to you by\t", "Dipersembahkan oleh\t"),
                new PhraseItem("3.\t", "Stay tuned\t", "Tetap disini\t"),
                new PhraseItem("4.\t","Hang on\t", "Tunggu sebentar\t"),
                new PhraseItem("5.\t","Have a good time\t", "Selamat bersenang-senang\t"),
                new PhraseItem("6.\t", "Have a nice day\t", "Semoga harimu menyenangkan\t"),
                new PhraseItem("7.\t", "Happy weekend\t", "Selamat berakhir pekan\t"),
                new PhraseItem("8.\t", "Hold on, please!\t", "Tolong tunggu sebentar!\t"),
                new PhraseItem("9.\t", "My pleasure\t", "Dengan senang hati\t"),
                new PhraseItem("10.\t","Shut up\t", "Diam\t"),
        };
        // Construction returns before the engine is ready, so UK English and the 0.5f rate (half
        // normal speed) are applied in onInit, and only when status is not ERROR.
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
                // Position 0 is the header, so rows are shifted by one: the row labelled 4. is
                // position 4 and speaks phrases[3], "Hang on". A header tap does nothing.
                if(position>0){
                    String toSpeak = phrases[position-1].english;
                    // QUEUE_FLUSH cuts off the previous phrase so the new tap is spoken at once.
                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        PhraseAdapter adapter = new PhraseAdapter(this, R.layout.list_item_row, phrases);
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_kalimat28, listView, false);
        // Adding the header ahead of setAdapter keeps to the order older ListView versions demand.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);


        // Exceptions from decrypt, the ad calls or a null container are caught below and printed;
        // the rest of the screen still works.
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
        // Speech is stopped and the engine shut down before super.onDestroy runs.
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
            // Reached from the up arrow enabled in onCreate. It closes the screen and returns true
            // to mark the event handled.
            case android.R.id.home :
                finish();
                return true;
            default: return super.onOptionsItemSelected(item);
        }
    }
}
