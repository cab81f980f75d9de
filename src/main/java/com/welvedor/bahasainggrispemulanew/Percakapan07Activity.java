/*
 * Shows the HTML text from the percakapan7 string resource in a WebView under a banner ad, and
 * keeps an interstitial ad for when the user leaves. onCreate decrypts two ad unit ids, each in
 * its own try block, with an AES key hashed from the banner_id string, and then loads the page.
 * Back and the toolbar up arrow both go through closeWithAd, which finishes either at once or
 * after the interstitial is closed.
 */
package com.welvedor.bahasainggrispemulanew;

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

public class Percakapan07Activity extends BaseActivity {
    /**
     * Assigned outside the try in onCreate, so closeWithAd finds an object here even if decryption
     * of its unit id throws.
     */
    public AdManager interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar01);
        getSupportBar().setHomeAsUpEnabled(true);
        interstitialAd = new AdManager(this);
        try{
            // The ad unit id is decrypted with a key derived from the banner_id resource
            byte[] decryptedBytes = null;
            String tempKey= getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = tempKey.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            // The SHA-256 digest is 32 bytes, giving a 256-bit AES key shared by both ad blocks.
            byte[] key = digest.digest();
            SecretKeySpec specKey = new SecretKeySpec(key, "AES");
            // Plain "AES" takes the provider's default mode and padding; ciphertext built with a
            // different transformation makes doFinal throw.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, specKey);
            byte[] encryptedBytes = Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", 0);
            decryptedBytes = cipher.doFinal(encryptedBytes);
            interstitialAd.setAdUnitId(new String(decryptedBytes));
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            // An error before loadAd leaves the interstitial unrequested; it is only printed.
            e.printStackTrace();
        }

        // This is a separate try, so a failure in one ad block does not affect the other.
        try {
            LinearLayout adLayout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            byte[] decryptedBytes = null;
            String tempKey= getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = tempKey.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] key = digest.digest();
            SecretKeySpec specKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, specKey);
            byte[] encryptedBytes = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", 0);
            decryptedBytes = cipher.doFinal(encryptedBytes);
            adView.setAdUnitId(new String(decryptedBytes));
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            adView.loadAd(adRequest);
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // The banner is added only after every step above succeeds; on an exception no banner
            // is shown.
            adLayout.addView(adView, adParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebView wv = (WebView)findViewById(R.id.webView1);
        // From KitKat on, HtmlContentLoader receives the string with UTF-8, the default Base64
        // flag and the base64 encoding name; older versions pass it to loadData as is.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            HtmlContentLoader.loadEncoded(getString(R.string.percakapan7), StandardCharsets.UTF_8, Base64.DEFAULT, wv, "text/html; charset=utf-8", "base64");
        } else {
            wv.loadData(getString(R.string.percakapan7), "text/html; charset=utf-8", "UTF-8");
        }
        wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    @Override
    public void onBackPressed() {
        BaseActivity.beforeBackPressed();
        // super.onBackPressed is not called; closing depends on finish() inside closeWithAd.
        closeWithAd();
    }
    public void closeWithAd() {
        // If an interstitial is loaded, finish() waits until onAdClosed; otherwise it runs
        // immediately.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdEventListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
                @Override
                public void onAdOpened() {
                }
            });
        } else {
            finish();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow goes through the same path as Back and returns true to consume the event;
        // all other items go to the superclass.
        if (id == android.R.id.home) {
            closeWithAd();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
