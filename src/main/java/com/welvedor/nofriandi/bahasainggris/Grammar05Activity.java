package com.welvedor.nofriandi.bahasainggris;

import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import base.BaseActivity;

import ads.AdManager;
import ads.AdEventListener;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import database.HtmlContentLoader;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * One lesson screen: shows a WebView page from a string resource, with a banner and an
 * interstitial ad that may be shown when leaving.
 */
public class Grammar05Activity extends BaseActivity {
    public AdManager interstitialAd;
    @Override
    public void onBackPressed(){
        // release() runs before closeWithAd(), so it runs even when an ad is shown and the
        // activity finishes only later.
        release();

        closeWithAd();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The shared activity_grammar01 layout must provide the adView container and webView1.
        setContentView(R.layout.activity_grammar01);
        supportActionBar().setDisplayHomeAsUpEnabled(true);

        interstitialAd = new AdManager(this);

        // Any failure here (missing algorithm, wrong key, bad padding) is only printed. The
        // interstitial then stays unloaded, and closeWithAd() just finishes.
        try {
            // The ad unit id is stored encrypted; the key is the SHA-256 of the banner_id resource
            String keyStr = getString(R.string.banner_id);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = keyStr.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            // SHA-256 always gives 32 bytes, so the AES key is 256 bits whatever the length of
            // banner_id. Changing that resource changes the key and breaks decryption of both ids.
            byte[] fixkey = sha.digest();
            SecretKeySpec skeySpec = new SecretKeySpec(fixkey, "AES");

            // A bare "AES" uses the provider's default mode and padding. The stored ciphertext
            // must have been made with that same default.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            byte[] decrypted = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT));

            // new String uses the platform default charset.
            interstitialAd.setAdUnitId(new String(decrypted));
            AdRequest adRequest = new AdRequest.AdRequestBuilder()
                    .build();
            interstitialAd.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Kept separate from the interstitial block so that a failure in one does not stop the
        // other. If this block fails, no banner is added and the page still loads.
        try{
            LinearLayout layout = findViewById(R.id.adView);

            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            String keyStr = getString(R.string.banner_id);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = keyStr.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            byte[] fixkey = sha.digest();
            SecretKeySpec skeySpec = new SecretKeySpec(fixkey, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            byte[] decrypted = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT));

            adView.setAdUnitId(new String(decrypted));
            AdRequest.AdRequestBuilder builder1 = new AdRequest.AdRequestBuilder();
            AdRequest request1 = builder1.build();

            adView.loadAd(request1);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            layout.addView(adView, params);

        }catch (Exception e){
            e.printStackTrace();
        }

        WebView webView = findViewById(R.id.webView1);

        // From KITKAT the content goes through HtmlContentLoader as base64. Older versions get the
        // raw string through loadData.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            HtmlContentLoader.load(getString(R.string.materi_countable), StandardCharsets.UTF_8,
                    Base64.DEFAULT, webView, "text/html; charset=utf-8", "base64");
        }else {
            webView.loadData(getString(R.string.materi_countable), "text/html; charset=utf-8", "UTF-8");
        }
        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            closeWithAd();
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }
    public void closeWithAd(){
        // If the ad has not loaded, the activity closes at once. Otherwise it closes only from
        // onAdClosed.
        if(interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdEventListener() {
                @Override
                public void onAdOpened() {}
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        }else{
            finish();
        }
    }
}
