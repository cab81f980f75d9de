package com.welvedor.nofriandi.bahasainggris;

import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import base.BaseActivity;

import ads.AdEventListener;
import ads.AdManager;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import web.HtmlContentLoader;

/**
 * Shows the prepositions lesson as HTML, with a banner ad and an interstitial ad that is shown on
 * the way out.
 */
public class Grammar20Activity extends BaseActivity {

//Admob
    public AdManager adManager;

@Override
    public void onBackPressed() {
        // The base class is notified first, then closing goes through the ad path instead of the
        // default finish.
        BaseActivity.notifyBackPressed();
        closeWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar01);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

//interstitial admob
        adManager  = new AdManager(this);
        try {
            String Id =  getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(Id.getBytes("UTF-8"), 0, Id.getBytes("UTF-8").length);
            byte[] key = digest.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // Flag 0 is Base64.DEFAULT. Failures are only printed, which leaves adManager unloaded
            // so closeWithAd finishes directly.
            byte[] encrypted = Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", 0);
            byte[] decrypted = cipher.doFinal(encrypted);
            String encryptedId = new String(decrypted);
            adManager.setAdUnitId(encryptedId);
            AdRequest adrequest = new AdRequest.AdRequestBuilder().build();
            adManager.loadAd(adrequest);
        } catch (Exception e){
            e.printStackTrace();
        }


//banner admob
        try{
            // Same key as above, different ciphertext. On any exception, no banner is added and
            // the lesson still shows.
            LinearLayout lv = (LinearLayout) findViewById(R.id.adView);
            AdView atas = new AdView(this);
            atas.setAdSize(AdSize.BANNER);
            String Id =  getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(Id.getBytes("UTF-8"), 0, Id.getBytes("UTF-8").length);
            byte[] key = digest.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] encrypted = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", 0);
            byte[] decrypted = cipher.doFinal(encrypted);
            String encryptedId = new String(decrypted);
            atas.setAdUnitId(encryptedId);
            atas.loadAd(new AdRequest.AdRequestBuilder().build());
            lv.addView(atas,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (final Exception e) {
            e.printStackTrace();
        }


        WebView mWebview = (WebView) findViewById(R.id.webView1);
        // From KitKat on, the helper loads the string with an explicit UTF-8 charset and "base64"
        // encoding. Older versions call loadData with the raw string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            HtmlContentLoader.load(getString(R.string.materi_prepositions), StandardCharsets.UTF_8, 0, mWebview, "text/html; charset=utf-8", "base64");
        } else{
            mWebview.loadData(getString(R.string.materi_prepositions), "text/html; charset=utf-8", "UTF-8");
        }

        // Forces software rendering for this WebView.
        mWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

}



    /**
     * Finishing waits for onAdClosed when an interstitial is loaded. Otherwise the activity
     * finishes immediately.
     */
    public void closeWithAd(){
        if(adManager.isLoaded()){
            adManager.show();
            adManager.setAdListener(new AdEventListener()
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
            finish();
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The Up arrow behaves like Back, so the interstitial can show here too.
            case android.R.id.home:
                closeWithAd();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
