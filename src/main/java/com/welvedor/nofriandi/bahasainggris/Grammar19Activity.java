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
 * Shows one grammar lesson as HTML in a WebView, with a banner ad and an interstitial ad that is
 * shown on the way out.
 */
public class Grammar19Activity extends BaseActivity {

//Admob
    public AdManager adManager;

@Override
    public void onBackPressed() {
        // The base class is told about the back press first, then closing goes through the ad path
        // instead of the default finish.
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
            // Flag 0 is Base64.DEFAULT. If decoding or decryption fails, the catch below only
            // prints it, so no interstitial loads and closeWithAd just finishes.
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
            // Uses the same derived key as the interstitial, with its own ciphertext. Any failure
            // here leaves the adView container empty and the lesson still loads.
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
        // From KitKat on, the helper is given the charset and "base64" as the encoding. Older
        // versions pass the raw resource string straight to loadData.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            HtmlContentLoader.load(getString(R.string.materi_auxiliaryverbs), StandardCharsets.UTF_8, 0, mWebview, "text/html; charset=utf-8", "base64");
        } else{
            mWebview.loadData(getString(R.string.materi_auxiliaryverbs), "text/html; charset=utf-8", "UTF-8");
        }

        // Software rendering is set for this WebView after the content load is started.
        mWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

}



    /**
     * Finishing is deferred to onAdClosed when an interstitial is ready, so the screen stays until
     * the ad is dismissed. With no loaded ad, it finishes at once.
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

            // The action-bar Up arrow takes the same ad-then-finish path as Back.
            case android.R.id.home:
                closeWithAd();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
