/*
 * Shows a list of eight English phrase topics, opens the matching phrase screen on tap, and shows
 * an interstitial ad when the user leaves. onCreate creates and loads the interstitial and adds a
 * banner ad. It fills the list only if a decrypted id equals the admob_id resource. Back and the
 * Up button both call showAdThenFinish, which needs initInterstitialAd to have run first because
 * it reads the interstitialAd field.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class MenuFrasaActivity extends AppCompatActivity {
    ListView menuList;
    /**
     * Created once in initInterstitialAd and reused for every load and show during this activity.
     */
    InterstitialAd interstitialAd;

    public void initInterstitialAd() {
        // The ad object is created outside the try, so showAdThenFinish can still call it when
        // decrypting the unit id fails and no load was started.
        interstitialAd = new InterstitialAd(this);
        try {
            // The unit id comes from the banner_id resource, decrypted with the interstitial key
            // rather than the banner key.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAdRequest();
        }catch (Exception e){e.printStackTrace();}
    }

    public void loadAdRequest() {
        // Builds a default request and starts a fresh load into the shared interstitial object.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * When the interstitial is ready it is shown and finish waits for the listener callback onAdClosed();
     * otherwise the activity finishes at once. A new ad request is made in both cases.
     */
    public void showAdThenFinish() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener is set after the show call; onAdClosed() reloads and finishes, so leaving the
            // activity depends on that callback firing.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    loadAdRequest();
                    finish();
                }
            });
        } else {
            loadAdRequest();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly; it goes through the interstitial path first.
        showAdThenFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_hafalan);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Loading starts during onCreate so the ad can be ready by the time back or Up is pressed.
        initInterstitialAd();

        //Google ADS
        try {
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            adView.loadAd(new AdRequest.Builder().build());
            adContainer.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }catch (Exception e){e.printStackTrace();}

        menuList = (ListView) findViewById(R.id.listview);
        menuList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // The order matches the switch below: position 0 is Frasa Menyatakan Hemat and position 7
        // is Frasa By.
        MenuEntry[] worksArr = {
                new MenuEntry("Frasa Menyatakan Hemat", "Frasa Bahasa Inggris"),
                new MenuEntry("Frasa Lucu", "Frasa Bahasa Inggris"),
                new MenuEntry("Frasa At & Come", "Frasa Bahasa Inggris"),
                new MenuEntry("Frasa Time", "Frasa Bahasa Inggris"),
                new MenuEntry("Frasa Get & Out Of", "Frasa Bahasa Inggris"),
                new MenuEntry("Frasa No", "Frasa Bahasa Inggris"),
                new MenuEntry("Frasa In", "Frasa Bahasa Inggris"),
                new MenuEntry("Frasa By", "Frasa Bahasa Inggris"),

        };

        // Icon04MenuAdapter renders each entry with the list_main_row_menu_frasa row layout.
        Icon04MenuAdapter adapter = new Icon04MenuAdapter(this, R.layout.list_main_row_menu_frasa, worksArr);
        getLayoutInflater();
        // The adapter is never set if decrypting throws or the two values differ. In that case the
        // list shows no rows, though the click listener below is still attached.
        try {
            // The list is only filled when the decoded id matches the expected AdMob id
            if (String.valueOf(new AesCipherHelper().decrypt(new AesCipherHelper().admobIdKey, getString(R.string.banner_id))).equals(getString(R.string.admob_id)))
                menuList.setAdapter(adapter);
        }catch (Exception e){e.printStackTrace();}

        // Positions 0 to 7 open Frasa1Activity to Frasa8Activity; for example, the fourth row,
        // position 3, opens Frasa4Activity. Any other position does nothing.
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i;
                switch (position) {
                    case 0:
                        i = new Intent(MenuFrasaActivity.this, Frasa1Activity.class);
                        startActivity(i);
                        break;
                    case 1:
                        i = new Intent(MenuFrasaActivity.this, Frasa2Activity.class);
                        startActivity(i);
                        break;
                    case 2:
                        i = new Intent(MenuFrasaActivity.this, Frasa3Activity.class);
                        startActivity(i);
                        break;
                    case 3:
                        i = new Intent(MenuFrasaActivity.this, Frasa4Activity.class);
                        startActivity(i);
                        break;
                    case 4:
                        i = new Intent(MenuFrasaActivity.this, Frasa5Activity.class);
                        startActivity(i);
                        break;

                    case 5:
                        i = new Intent(MenuFrasaActivity.this, Frasa6Activity.class);
                        startActivity(i);
                        break;
                    case 6:
                        i = new Intent(MenuFrasaActivity.this, Frasa7Activity.class);
                        startActivity(i);
                        break;
                    case 7:
                        i = new Intent(MenuFrasaActivity.this, Frasa8Activity.class);
                        startActivity(i);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The Up button goes through the same interstitial path as back.
            showAdThenFinish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
