/*
 * Shows the interjections lesson, the materi_interjections string resource, in a WebView, plus a
 * banner ad and a full-screen ad shown on exit. Both ad unit ids come from AesCipherHelper.decrypt
 * applied to the helper's interstitialKey or bannerKey and the banner_id string resource. Back and
 * the up arrow both route into closeWithAd. It shows the full-screen ad and finishes when that
 * closes, or finishes directly when no ad has loaded.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.nio.charset.StandardCharsets;

import noftastudio.nofiandi.panduanbahasainggris.R;

import web.HtmlContentLoader;

public class Grammar22Activity extends AppCompatActivity {

//Admob
    public InterstitialAd adManager;

@Override
    public void onBackPressed() {
        // Closing goes through the ad path instead of the default finish.
        closeWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar01);

        // Enables the up arrow; onOptionsItemSelected receives it as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

//interstitial admob
        adManager  = new InterstitialAd(this);
        try {
            // If decrypt fails, the load never starts and exits finish without showing an ad.
            adManager.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            AdRequest adrequest = new AdRequest.Builder().build();
            adManager.loadAd(adrequest);
        } catch (Exception e){
            e.printStackTrace();
        }


//banner admob
        try{
            // On exception, the container stays empty and the lesson still loads.
            LinearLayout lv = (LinearLayout) findViewById(R.id.adView);
            AdView atas = new AdView(this);
            atas.setAdSize(AdSize.BANNER);
            atas.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            atas.loadAd(new AdRequest.Builder().build());
            lv.addView(atas,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (final Exception e) {
            e.printStackTrace();
        }


        WebView mWebview = (WebView) findViewById(R.id.webView1);
        // From API 19, HtmlContentLoader loads the lesson with UTF-8 and a "base64" label; earlier
        // versions call loadData with the raw string and UTF-8 encoding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            HtmlContentLoader.load(getString(R.string.materi_interjections), StandardCharsets.UTF_8, 0, mWebview, "text/html; charset=utf-8", "base64");
        } else{
            mWebview.loadData(getString(R.string.materi_interjections), "text/html; charset=utf-8", "UTF-8");
        }

        // Switches the WebView to software layer rendering.
        mWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

}



    /**
     * Exits the lesson, showing the full-screen ad beforehand when one is ready.
     */
    public void closeWithAd(){
        if(adManager.isLoaded()){
            adManager.show();
            // finish runs from onAdClosed, once the ad has been dismissed.
            adManager.setAdListener(new AdListener()
            {
                @Override
                public void onAdClosed( )
                {
                    finish();
                }

                @Override
                public void onAdOpened( )
                {

                }
            });
        } else {
            // No loaded ad, so the activity finishes straight away.
            finish();
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Consumes the up arrow by returning true; other items fall back to the superclass.
            case android.R.id.home:
                closeWithAd();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
