/*
 * Shows a header and twenty everyday English replies and questions, each paired with an Indonesian
 * translation, and speaks the English text of a tapped row. onCreate creates every part in
 * sequence: the interstitial ad request, the phrase array and its PhraseAdapter, the TextToSpeech
 * engine, the click listener, the header view and a bottom banner ad. The click handler reads the
 * same array the adapter displays, so a row's position maps straight to an array index once the
 * header offset is taken out. The speech engine is released in onDestroy, and the up arrow and
 * back key both close the screen.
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

public class Kalimat13Activity extends AppCompatActivity {

    ListView listView;
    /**
     * Shared by the asynchronous onInit callback, the click listener and onDestroy, so all three
     * must see this single field.
     */
    TextToSpeech tts;
    InterstitialAd interstitialAd;

    /**
     * Builds the interstitial and starts loading it straight away through loadAdRequest. A decrypt
     * or id failure is only printed, which leaves interstitialAd set but not loaded.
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
     * Builds a default request with no extra options. It depends on setupInterstitialAd having
     * assigned the field first.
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

        // The up arrow this enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupInterstitialAd();


        listView = (ListView) findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);


        // final lets the anonymous listener below read it. The adapter and the click handler share
        // this single array, so reordering entries changes both the list display and the spoken
        // text.
        final PhraseItem[] phrases = new PhraseItem[]
                {
                        new PhraseItem("1.	", "Help yourself!	", "Bantu diri anda sendiri	"),
                        new PhraseItem("2.	", "Absolutely!	", "Tentu saja!	"),
                        new PhraseItem("3.	", "What have you been doing?	", "Apa yang telah anda lakukan?	"),
                        new PhraseItem("4.	", "Nothing much	", "Bukan apa-apa	"),
                        new PhraseItem("5.	", "What’s on your mind?	", "Apa yang anda pikirkan?	"),
                        new PhraseItem("6.	", "I was just thinking	", "Saya hanya sedang berpikir	"),
                        new PhraseItem("7.	", "I was just daydreaming	", "Saya hanya sedang melamun	"),
                        new PhraseItem("8.	", "It’s none of your business	", "Bukan urusan anda	"),
                        new PhraseItem("9.	", "Is that so?	", "Hanya itu?	"),
                        new PhraseItem("10.	", "How come?	", "Bagaimana bisa?	"),
                        new PhraseItem("11.	", "How’s it going?	", "Bagaimana itu berjalan?	"),
                        new PhraseItem("12.	", "Definitely!	", "Tentu saja!	"),
                        new PhraseItem("13.	", "Of course!	", "Pastinya!	"),
                        new PhraseItem("14.	", "You better believe it	", "Anda harus mempercayainya	"),
                        new PhraseItem("15.	", "I guess so	", "Saya pikir begitu	"),
                        new PhraseItem("16.	", "There’s no way to know	", "Tidak ada cara lain untuk mengetahuinya	"),
                        new PhraseItem("17.	", "I can’t say for sure	", "Saya tidak dapat memastikannya	"),
                        new PhraseItem("18.	", "This is too good to be true	", "Terlalu baik untuk jadi kenyataan	"),
                        new PhraseItem("19.	", "No way! (stop joking!)	", "Sudah! Cukup bercandanya!	"),
                        new PhraseItem("20.	", "I got it	", "Saya paham	"),

                };

        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On ERROR the engine keeps its default language and rate.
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
                    // Position 0 is the header, so tapping position 5 reads phrases[4], "What’s on
                    // your mind?". The twenty rows sit at positions 1 to 20, giving indices 0 to
                    // 19.
                    String toSpeech = phrases[position - 1].english;
                    // QUEUE_FLUSH replaces whatever is being spoken instead of queueing behind it.
                    tts.speak(toSpeech, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        PhraseAdapter adapter = new PhraseAdapter(this, R.layout.list_item_row, phrases);

        // Passing listView with attachToRoot false lets the layout's params resolve against the
        // list without adding the view. addHeaderView does the attaching.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_kalimat13, listView, false);
        // Must come before setAdapter on older Android versions, which throw otherwise.
        listView.addHeaderView(header);


        listView.setAdapter(adapter);

        try{
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // Decrypts the banner_id string with bannerKey. The unit id has to be in place before
            // loadAd.
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey,getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // Full width and content height, so the banner spans the container under the list.
            layout.addView(mAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        }
        catch (Exception e){
            // Any failure while building the banner is printed here, and the screen carries on
            // without it.
            e.printStackTrace();
        }

    }


    @Override
    protected void onDestroy() {
        // Guards against onCreate having stopped before tts was assigned. stop halts speech before
        // shutdown frees the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
