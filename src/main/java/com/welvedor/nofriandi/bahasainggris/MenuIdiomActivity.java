/*
 * Lists eight idiom lessons with a banner ad, opens the matching Idiom screen on a tap, and shows
 * an interstitial ad on the way out. It follows the same order as the other ad-backed menu:
 * onCreate creates and loads the shared interstitialAd, adds the banner, builds the list, attaches
 * the adapter only if the decrypted id matches admob_id, and then registers clicks. Back and the
 * up arrow both call showAdThenFinish, which either waits for a shown ad to close or finishes at
 * once after requesting a new ad.
 */
package com.welvedor.nofriandi.bahasainggris;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Idiom menu screen that keeps one interstitial ad for its lifetime.
 */
public class MenuIdiomActivity extends AppCompatActivity {
    ListView listView;
    /**
     * Null until initInterstitialAd runs in onCreate; loadAdRequest and showAdThenFinish both rely
     * on it.
     */
    InterstitialAd interstitialAd;

    /**
     * The object is created before the try block, so the field is set even if setting the
     * decrypted unit id throws, in which case no load is started.
     */
    public void initInterstitialAd() {
        // create the interstitial ad
        interstitialAd = new InterstitialAd(this);

        try {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Each call builds a new default request and loads it into the shared interstitial.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // load the interstitial ad
        interstitialAd.loadAd(adRequest);
    }

    public void showAdThenFinish() {
        // If no ad is ready, the screen closes at once and a new ad load is started first.
        // Otherwise closing waits for the listener's onAdClosed() callback.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener is attached only after show(), and its onAdClosed() callback is what
            // finishes the screen.
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded(){}
                @Override
                public void onAdClosed(){
                    // load the interstitial ad
                    loadAdRequest();
                    finish();
                }
            });
        } else {
            loadAdRequest();
            finish();
        }
    }

    /**
     * Back never closes this screen directly; it always goes through showAdThenFinish.
     */
    @Override
    public void onBackPressed() {
        showAdThenFinish();
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_menu_hafalan);

        // Enables the up arrow whose home id is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        /* AdMob Interstitial */
        initInterstitialAd();
        /* AdMob Interstitial */

        /* AdMob Banner */
        try {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adView);

            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // A failure here or above is caught below, and the screen goes on without a banner.
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));

            AdRequest adRequest = new AdRequest.Builder().build();

            mAdView.loadAd(adRequest);

            linearLayout.addView(mAdView, new LinearLayout.LayoutParams(LinearLayout.
                    LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* AdMob Banner */

        listView = (ListView)findViewById(R.id.listview);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Array index i is the click position, and the switch maps it to the Idiom activity number
        // i + 1.
        MenuEntry [] catMainItems = new MenuEntry[] {
                new MenuEntry("Idiom 1", "Belajar bahasa inggris")
                ,new MenuEntry("Idiom 2", "Belajar bahasa inggris")
                ,new MenuEntry("Idiom 3", "Belajar bahasa inggris")
                ,new MenuEntry("Idiom 4", "Belajar bahasa inggris")
                ,new MenuEntry("Idiom 5", "Belajar bahasa inggris")
                ,new MenuEntry("Idiom 6", "Belajar bahasa inggris")
                ,new MenuEntry("Idiom 7", "Belajar bahasa inggris")
                ,new MenuEntry("Idiom 8", "Belajar bahasa inggris")
        };

        // Each entry is drawn with the list_main_row_menu_idiom row layout.
        Icon05MenuAdapter listAdapter = new Icon05MenuAdapter(this, R.layout.list_main_row_menu_idiom, catMainItems);

        getLayoutInflater();
        // the list is only filled when the decoded id matches the configured one
        try {
            // The adapter is attached only if the value decrypted from admobIdKey, keyed by
            // banner_id, equals admob_id; otherwise the list stays empty.
            if((String.valueOf(new AesCipherHelper().decrypt(new AesCipherHelper().admobIdKey,
                    getString(R.string.banner_id)))).equals(getString(R.string.admob_id)))
            {
                listView.setAdapter(listAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent;
                // For example, position 3 is "Idiom 4" and opens Idiom4Activity.
                switch(position)
                {
                    case 0:
                        intent = new Intent(MenuIdiomActivity.this, Idiom1Activity.class);
                        break;
                    case 1:
                        intent = new Intent(MenuIdiomActivity.this, Idiom2Activity.class);
                        break;
                    case 2:
                        intent = new Intent(MenuIdiomActivity.this, Idiom3Activity.class);
                        break;
                    case 3:
                        intent = new Intent(MenuIdiomActivity.this, Idiom4Activity.class);
                        break;
                    case 4:
                        intent = new Intent(MenuIdiomActivity.this, Idiom5Activity.class);
                        break;
                    case 5:
                        intent = new Intent(MenuIdiomActivity.this, Idiom6Activity.class);
                        break;
                    case 6:
                        intent = new Intent(MenuIdiomActivity.this, Idiom7Activity.class);
                        break;
                    case 7:
                        intent = new Intent(MenuIdiomActivity.this, Idiom8Activity.class);
                        break;
                    // Positions outside 0 to 7 return before startActivity is called.
                    default:
                        return;
                }
                startActivity(intent);
            }
        });
    }

    /**
     * The up arrow shows the interstitial when one is ready, just like back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        switch (item.getItemId()) {
            case android.R.id.home:
                showAdThenFinish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
