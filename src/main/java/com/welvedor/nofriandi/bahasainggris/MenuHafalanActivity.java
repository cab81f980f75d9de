/*
 * Lists 32 phrase memorization lessons with a banner ad, opens the matching Kalimat screen on a
 * tap, and shows an interstitial ad when the user leaves. onCreate first calls initInterstitialAd,
 * which creates the shared interstitialAd and starts loading it, then adds the banner, builds the
 * list, attaches the adapter only if a decrypted id matches admob_id, and registers the click
 * listener. Both back and the up arrow go through showAdThenFinish. If an ad is loaded, it shows
 * the ad and finishes when the ad is closed; otherwise it starts a new load and finishes at once.
 * Because every ad method reads interstitialAd, initInterstitialAd must run before any of them.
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
 * Phrase memorization menu that owns one interstitial ad for its whole lifetime.
 */
public class MenuHafalanActivity extends AppCompatActivity {
    /**
     * Set in onCreate and used for the adapter and click listener.
     */
    ListView listView;
    /**
     * Created in initInterstitialAd and read by loadAdRequest and showAdThenFinish; it is null
     * until onCreate has called initInterstitialAd.
     */
    InterstitialAd interstitialAd;

    /**
     * The ad object is created outside the try block, so the field is set even when setting the
     * unit id fails.
     */
    public void initInterstitialAd() {
        // create the interstitial ad
        interstitialAd = new InterstitialAd(this);

        try {
            // The interstitial unit id comes from decrypting interstitialKey with the
            // banner_id string as the second argument. If this throws, loadAdRequest is skipped,
            // so no ad is loaded at startup.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds a fresh default request on each call. It runs at startup, after an ad is closed, and
     * on the path where no ad is ready.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // load the interstitial ad
        interstitialAd.loadAd(adRequest);
    }

    /**
     * When interstitialAd.isLoaded() is true, finish is deferred to the listener's onAdClosed() callback, so the
     * activity stays open until that callback runs. When it is false, the activity finishes at
     * once.
     */
    public void showAdThenFinish() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener is attached after show() is called, so finishing depends on onAdClosed() being
            // delivered to this listener and not to an earlier one.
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
            // No ad was ready, so a load is requested and the screen closes without waiting for
            // it.
            loadAdRequest();
            finish();
        }
    }

    /**
     * Replaces the default back behaviour, so back only closes the screen through showAdThenFinish
     * and may wait for an ad to be closed.
     */
    @Override
    public void onBackPressed() {
        showAdThenFinish();
    }

    @Override
    protected void onCreate(Bundle icicle) {
        // The superclass call must come before the content view and ad setup.
        super.onCreate(icicle);
        // This layout must contain the adView LinearLayout and the listview ListView used below.
        setContentView(R.layout.activity_menu_hafalan);
        // Enables the up arrow handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        /* AdMob Interstitial */
        initInterstitialAd();
        /* AdMob Interstitial */

        /* AdMob Banner */
        try {
            // A missing or wrongly typed adView view throws here, and only the banner is skipped.
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adView);

            // The banner is created in code so its size and unit id are set before loadAd.
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // Uses the same bannerKey decryption, keyed by the banner_id string, as the
            // interstitial setup.
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));

            AdRequest adRequest = new AdRequest.Builder().build();

            mAdView.loadAd(adRequest);

            // Full width, with the height fitted to the banner.
            linearLayout.addView(mAdView, new LinearLayout.LayoutParams(LinearLayout.
                    LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // Errors are logged, and the screen continues without a banner.
            e.printStackTrace();
        }
        /* AdMob Banner */

        listView = (ListView)findViewById(R.id.listview);
        // Allows only one row to be marked as chosen at a time.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Index i here is the position handled by the click switch, so adding or moving an entry
        // needs a matching change to the cases.
        MenuEntry [] catMainItems = new MenuEntry[] {
                new MenuEntry("Hafalan 1", "Cara memberi salam")
                ,new MenuEntry("Hafalan 2", "Memberikan penghargaan/pujian")
                ,new MenuEntry("Hafalan 3", "Kiat-kiat untuk tetap tenang")
                ,new MenuEntry("Hafalan 4", "Mendukung seseorang")
                ,new MenuEntry("Hafalan 5", "Meminta orang lain menunggu")
                ,new MenuEntry("Hafalan 6", "Kalimat yang sering dilontarkan seseorang ketika marah")
                ,new MenuEntry("Hafalan 7", "Cara untuk meminta maaf dalam bahasa inggris")
                ,new MenuEntry("Hafalan 8", "Cara lain untuk mengatakan 'awesome'")
                ,new MenuEntry("Hafalan 9", "Cara lain untuk mengatakan 'I know, I understand'")
                ,new MenuEntry("Hafalan 10", "Cara lain untuk untuk mengatakan 'yes'")
                ,new MenuEntry("Hafalan 11", "Kalimat yang berguna untuk memberikan semangat")
                ,new MenuEntry("Hafalan 12", "Cara lain untuk mengatakan Bye")
                ,new MenuEntry("Hafalan 13", "Belajar Bahasa Inggris")
                ,new MenuEntry("Hafalan 14", "Belajar Bahasa Inggris")
                ,new MenuEntry("Hafalan 15", "Belajar Bahasa Inggris")
                ,new MenuEntry("Hafalan 16", "Belajar Bahasa Inggris")
                ,new MenuEntry("Hafalan 17", "Belajar Bahasa Inggris")
                ,new MenuEntry("Hafalan 18", "Belajar Bahasa Inggris")
                ,new MenuEntry("Hafalan 19", "Belajar Bahasa Inggris")
                ,new MenuEntry("Hafalan 20", "Belajar Bahasa Inggris")
                ,new MenuEntry("Hafalan 21", "Belajar Bahasa Inggris")
                ,new MenuEntry("Hafalan 22", "Belajar Bahasa Inggris")
                ,new MenuEntry("Hafalan 23", "Belajar Bahasa Inggris")
                ,new MenuEntry("Hafalan 24", "Belajar Bahasa Inggris")
                ,new MenuEntry("Hafalan 25", "Belajar Bahasa Inggris")
                ,new MenuEntry("Hafalan 26", "Belajar Bahasa Inggris")
                ,new MenuEntry("Hafalan 27", "Belajar Bahasa Inggris")
                ,new MenuEntry("Hafalan 28", "Belajar Bahasa Inggris")
                ,new MenuEntry("Hafalan 29", "Belajar Bahasa Inggris")
                ,new MenuEntry("Hafalan 30", "Belajar Bahasa Inggris")
                ,new MenuEntry("Hafalan 31", "Belajar Bahasa Inggris")
                ,new MenuEntry("Hafalan 32", "Belajar Bahasa Inggris")
        };

        // Each MenuEntry is drawn with the list_main_row_menu_hafalan row layout.
        Icon01MenuAdapter listAdapter = new Icon01MenuAdapter(this, R.layout.list_main_row_menu_hafalan, catMainItems);

        getLayoutInflater();
        // the list is only filled when the decoded id matches the configured one
        try {
            // The adapter is attached only when the value decrypted from admobIdKey, keyed by
            // banner_id, equals the admob_id string. String.valueOf turns a null result into
            // "null", so the comparison itself does not throw.
            if((String.valueOf(new AesCipherHelper().decrypt(new AesCipherHelper().admobIdKey,
                    getString(R.string.banner_id)))).equals(getString(R.string.admob_id)))
            {
                // The only place the adapter is attached; without it the list shows no rows.
                listView.setAdapter(listAdapter);
            }
        } catch (Exception e) {
            // A decryption failure is logged and leaves the list empty.
            e.printStackTrace();
        }



        // Clicks only come from rows the adapter drew, so an empty list never reaches this
        // listener.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent;
                // Position n opens Kalimat activity number n + 1. For example, position 9 is
                // "Hafalan 10" and opens Kalimat10Activity, and position 31 opens
                // Kalimat32Activity.
                switch(position)
                {
                    case 0:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat01Activity.class);
                        break;
                    case 1:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat02Activity.class);
                        break;
                    case 2:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat03Activity.class);
                        break;
                    case 3:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat04Activity.class);
                        break;
                    case 4:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat05Activity.class);
                        break;
                    case 5:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat06Activity.class);
                        break;
                    case 6:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat07Activity.class);
                        break;
                    case 7:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat08Activity.class);
                        break;
                    case 8:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat09Activity.class);
                        break;
                    case 9:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat10Activity.class);
                        break;
                    case 10:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat11Activity.class);
                        break;
                    case 11:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat12Activity.class);
                        break;
                    case 12:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat13Activity.class);
                        break;
                    case 13:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat14Activity.class);
                        break;
                    case 14:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat15Activity.class);
                        break;
                    case 15:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat16Activity.class);
                        break;
                    case 16:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat17Activity.class);
                        break;
                    case 17:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat18Activity.class);
                        break;
                    case 18:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat19Activity.class);
                        break;
                    case 19:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat20Activity.class);
                        break;
                    case 20:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat21Activity.class);
                        break;
                    case 21:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat22Activity.class);
                        break;
                    case 22:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat23Activity.class);
                        break;
                    case 23:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat24Activity.class);
                        break;
                    case 24:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat25Activity.class);
                        break;
                    case 25:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat26Activity.class);
                        break;
                    case 26:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat27Activity.class);
                        break;
                    case 27:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat28Activity.class);
                        break;
                    case 28:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat29Activity.class);
                        break;
                    case 29:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat30Activity.class);
                        break;
                    case 30:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat31Activity.class);
                        break;
                    case 31:
                        intent = new Intent(MenuHafalanActivity.this, Kalimat32Activity.class);
                        break;
                    // Any other position returns without starting an activity, so intent is always
                    // set before startActivity.
                    default:
                        return;
                }
                // Opens the lesson above this menu; returning from it comes back here without
                // running the exit ad.
                startActivity(intent);
            }
        });
    }

    /**
     * The up arrow takes the same ad-then-finish path as the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        switch (item.getItemId()) {
            case android.R.id.home:
                showAdThenFinish();
                return true;
        }
        // Any other item gets the default handling.
        return super.onOptionsItemSelected(item);
    }

}
