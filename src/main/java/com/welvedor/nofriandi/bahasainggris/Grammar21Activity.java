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
 * Shows the conjunctions lesson as HTML, with a banner ad and an interstitial ad that is shown on
 * the way out.
 */
public class Grammar21Activity extends BaseActivity {

//Admob
    public AdManager adManager;

@Override
    public void onBackPressed() {
        // The base class is notified first, then closing routes through the ad path instead of the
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
            // Flag 0 is Base64.DEFAULT. An exception is only printed, so no interstitial is loaded
            // and closing finishes at once.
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
            // This reuses the same key derivation with the banner ciphertext. On failure, no
            // banner view is added to the adView container.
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
        // From KitKat on, the helper gets the charset and "base64" encoding. Before that, the raw
        // string goes to loadData.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            HtmlContentLoader.load(getString(R.string.materi_conjunctions), StandardCharsets.UTF_8, 0, mWebview, "text/html; charset=utf-8", "base64");
        } else{
            mWebview.loadData(getString(R.string.materi_conjunctions), "text/html; charset=utf-8", "UTF-8");
        }

        // Forces software rendering for this WebView.
        mWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

}



    /**
     * When an ad is ready, finish only happens in onAdClosed. Otherwise the activity finishes
     * immediately.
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

            // Up navigation shares the ad-then-finish exit with Back.
            case android.R.id.home:
                closeWithAd();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
