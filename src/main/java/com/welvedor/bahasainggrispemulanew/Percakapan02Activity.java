/*
 * Shows the second conversation lesson, R.string.percakapan2, as HTML in a WebView, with a banner
 * ad and an interstitial ad. onCreate first sets up the interstitial and starts loading it, then
 * the banner, then loads the page content. Each ad unit id is decrypted at runtime with an AES key
 * made from R.string.banner_id. Leaving by back or up runs finishWithAd, which shows a loaded
 * interstitial and finishes after it closes, or finishes directly when nothing has loaded.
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

public class Percakapan02Activity extends BaseActivity {

    /**
     * Public field assigned first in onCreate, before either try, so finishWithAd can always call
     * it once onCreate has run.
     */
    public AdManager interstitial;

    @Override
    public void onBackPressed() {
        // Back releases through BaseActivity first, then takes the interstitial exit path rather
        // than the default back handling.
        BaseActivity.release();
        finishWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar01);
        actionBar().setDisplayHomeAsUpEnabled(true);
        // Constructed outside the try, so later failures leave an object without a unit id or load
        // request rather than a null.
        interstitial = new AdManager(this);

        // Load the interstitial.
        try {
            String passwordToHash = getString(R.string.banner_id);
            String generatedPassword;
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(passwordToHash.getBytes("UTF-8"));
            // SHA-256 of the UTF-8 bytes of banner_id gives 32 bytes, which is an AES-256 key; the
            // banner below uses the same derivation.
            byte[] bytes = md.digest();
            SecretKeySpec skeyspec = new SecretKeySpec(bytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeyspec);
            // This ciphertext decrypts to the interstitial's unit id; a different one below is
            // used for the banner.
            byte[] decrypted = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2",Base64.DEFAULT));
            generatedPassword = new String(decrypted);
            interstitial.setAdUnitId(generatedPassword);
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            interstitial.loadAd(adRequest);
        } catch (Exception e) {
            // Only printed; finishWithAd still consults isLoaded before showing anything.
            e.printStackTrace();
        }

        // Create an ad.
        try {
            String MY_AD_UNIT_ID;
            // The banner goes into the adView LinearLayout of activity_grammar01; if that lookup
            // fails, the exception stays inside this try.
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
            // FILL_PARENT makes the banner as wide as its container, with height from its content.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        WebView webView = (WebView) findViewById(R.id.webView1);

        // API 19 (KITKAT) and newer use HtmlContentLoader.load with UTF-8, 0, the MIME type and
        // "base64". Earlier versions call loadData with the string as-is and "UTF-8".
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            HtmlContentLoader.load(
                    getString(R.string.percakapan2),
                    StandardCharsets.UTF_8,
                    0,
                    webView,
                    "text/html; charset=utf-8",
                    "base64");
        } else {
            webView.loadData(
                    getString(R.string.percakapan2),
                    "text/html; charset=utf-8",
                    "UTF-8");
        }
        // Uses software rendering for the WebView layer.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button leaves through finishWithAd like back, but skips BaseActivity.release().
        if (item.getItemId() == android.R.id.home) {
            finishWithAd();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the interstitial only if it reports loaded, and then defers finish() to onAdClosed.
     * Otherwise the activity finishes at once.
     */
    public void finishWithAd() {
        if (interstitial.isLoaded()) {
            interstitial.show();
            // Set right after show(); the empty onAdShown means only dismissal ends the screen.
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
            // The ad is not ready, so the screen closes immediately.
            finish();
        }
    }
}
