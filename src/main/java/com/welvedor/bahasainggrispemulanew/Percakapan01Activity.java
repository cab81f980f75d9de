/*
 * Displays one conversation lesson from R.string.percakapan1 as HTML in a WebView, together with a
 * banner ad and a preloaded interstitial ad. onCreate creates the interstitial manager and starts
 * loading it, then builds and loads the banner, then fills the WebView. Both ad unit ids are
 * decrypted with a key derived from R.string.banner_id. Back and up both leave through
 * finishWithAd, which shows the interstitial if it has loaded and finishes only after it closes,
 * or finishes at once otherwise.
 */
package com.welvedor.bahasainggrispemulanew;

import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import e.BaseActivity;

import e1.AdEventListener;
import e1.AdManager;
import e1.AdRequest;
import e1.AdSize;
import e1.AdView;

import database.HtmlContentLoader;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Percakapan01Activity extends BaseActivity {

    /**
     * Assigned at the top of onCreate, outside any try, so it is non-null whenever finishWithAd
     * runs after onCreate.
     */
    public AdManager interstitial;

    @Override
    public void onBackPressed() {
        // Back calls BaseActivity.release() and then finishWithAd() instead of
        // super.onBackPressed(), so closing may wait for the interstitial.
        BaseActivity.release();
        finishWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar01);
        actionBar().setDisplayHomeAsUpEnabled(true);

        // Created before the try so that a failed decryption or load still leaves an object for
        // finishWithAd to call isLoaded on.
        interstitial = new AdManager(this);
        try {
            String passwordToHash = getString(R.string.banner_id);
            String generatedPassword;
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(passwordToHash.getBytes("UTF-8"));
            byte[] bytes = md.digest();
            SecretKeySpec skeyspec = new SecretKeySpec(bytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeyspec);
            // The key is the 32-byte SHA-256 digest of banner_id, as for the banner, but this
            // ciphertext differs; its plaintext becomes the interstitial's unit id.
            byte[] decrypted = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2",Base64.DEFAULT));
                generatedPassword = new String(decrypted);
                interstitial.setAdUnitId(generatedPassword);
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            interstitial.loadAd(adRequest);
        } catch (Exception e) {
            // On failure the interstitial may never load; finishWithAd then relies on isLoaded to
            // decide whether to show it.
            e.printStackTrace();
        }

        // The banner has its own try, so its failure does not undo the interstitial request above,
        // and vice versa.
        try {

            String MY_AD_UNIT_ID;
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            String passwordToHash = getString(R.string.banner_id);
            String generatedPassword;
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(passwordToHash.getBytes("UTF-8"));
            byte[] bytes = md.digest();
            SecretKeySpec skeyspec = new SecretKeySpec(bytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeyspec);
            byte[] decrypted = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp",Base64.DEFAULT));
            generatedPassword = new String(decrypted);
            MY_AD_UNIT_ID = generatedPassword;
            adView.setAdUnitId(MY_AD_UNIT_ID);
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            adView.loadAd(adRequest);
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        WebView webView = (WebView) findViewById(R.id.webView1);

        // On KITKAT (API 19) and later, the HTML goes to HtmlContentLoader.load with UTF-8, 0, the
        // MIME type and "base64". Older versions pass the raw string to loadData with "UTF-8" as
        // the encoding.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            HtmlContentLoader.load(
                    getString(R.string.percakapan1),
                    StandardCharsets.UTF_8,
                    0,
                    webView,
                    "text/html; charset=utf-8",
                    "base64");
        } else {
            webView.loadData(
                    getString(R.string.percakapan1),
                    "text/html; charset=utf-8",
                    "UTF-8");
        }
        // Forces a software rendering layer for this WebView.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow takes the same exit path as back, through finishWithAd, but without
        // BaseActivity.release().
        if (item.getItemId() == android.R.id.home) {
            finishWithAd();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * If the interstitial reports loaded, it is shown and the activity stays open until onAdClosed
     * calls finish(). Otherwise the activity finishes immediately.
     */
    public void finishWithAd() {
        if (interstitial.isLoaded()) {
            interstitial.show();
            // The listener is attached after show(); onAdShown does nothing, and only closing the
            // ad ends the activity.
            interstitial.setAdListener(new AdEventListener() {
                @Override
                public void onAdShown() {
                }

                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        } else {
            // No loaded ad, so the screen closes without one.
            finish();
        }
    }
}
