/*
 * Displays ten numbered English phrases with Indonesian translations below a topic header, and a
 * tap on a row speaks its English text in UK English at half speed. onCreate proceeds in this
 * order: Up arrow, interstitial ad request, list with header and PhraseAdapter, then a banner ad
 * in the adView container. tts is created in onCreate, used by the click listener and released in
 * onDestroy. Exceptions from ad setup are printed rather than thrown, so the phrase list is still
 * shown.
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

public class Kalimat04Activity extends AppCompatActivity {

    ListView listView;
    TextToSpeech tts;
    InterstitialAd interstitialAd;

    /**
     * Sets the interstitial's unit id from AesCipherHelper.decrypt applied to interstitialKey and
     * the banner_id string, then loads an ad. A throw at any step is printed, and the load is
     * skipped if setting the id fails.
     */
    public void setupInterstitialAd(){
        interstitialAd = new InterstitialAd(this);
        try{
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey,getString(R.string.banner_id)));
            loadAdRequest();

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends one new default AdRequest to interstitialAd. Calling it before setupInterstitialAd
     * would dereference a null field.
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

        setupInterstitialAd();


        listView = (ListView) findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);


        final PhraseItem[] phrases = new PhraseItem[]
                {
                        new PhraseItem("1.	", "I'm on your side	", "Saya berada di pihakmu	"),
                        new PhraseItem("2.	", "I'm here for you	", "Saya ada untukmu	"),
                        new PhraseItem("3.	", "You can count on me	", "Kamu bisa mengandalkan saya	"),
                        new PhraseItem("4.	", "I believe in you	", "Saya percaya padamu	"),
                        new PhraseItem("5.	", "Go for it!	", "Lakukan saja!	"),
                        new PhraseItem("6.	", "I'll back you up	", "Saya akan mendukungmu	"),
                        new PhraseItem("7.	", "Whatever you decide, I'm with you	", "Apa pun keputusanmu, saya bersamamu	"),
                        new PhraseItem("8.	", "You have my support	", "Kamu punya dukunganku	"),
                        new PhraseItem("9.	", "Let me know if you need anything	", "Beri tahu saya jika kamu butuh sesuatu	"),
                        new PhraseItem("10.	", "We're in this together	", "Kita hadapi ini bersama	"),

                };

        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Settings are applied only after a non-ERROR init status. 0.5f makes speech half
                // as fast as the normal rate of 1.0.
                if(status != TextToSpeech.ERROR){
                    tts.setLanguage(Locale.UK);
                    tts.setSpeechRate(0.5f);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view.
                if(position > 0) {
                    String toSpeech = phrases[position - 1].english;
                    tts.speak(toSpeech, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        PhraseAdapter adapter = new PhraseAdapter(this, R.layout.list_item_row, phrases);

        // Inflating against listView without attaching gives the header the list's layout params.
        // addHeaderView then adds it as position 0.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_kalimat4, listView, false);
        listView.addHeaderView(header);


        listView.setAdapter(adapter);

        // The banner setup runs after the list is complete. A cast, decrypt or ad exception is
        // printed, and the list keeps working.
        try{
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey,getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            layout.addView(mAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        }
        catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow shown by setDisplayHomeAsUpEnabled sends android.R.id.home. It closes
            // this screen and returns to the one that launched it.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected void onDestroy() {
        // tts stays null if onCreate failed before creating it. stop silences current speech
        // before shutdown releases the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
