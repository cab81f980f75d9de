/*
 * Shows the tenses16 lesson text in a WebView and prepares an interstitial object and a banner
 * view, each with a unit id decrypted at startup. The AES key for both ids is the SHA-256 hash of
 * the banner_id resource, and each decryption runs in its own try block, so one can fail while the
 * other works. The home image opens Exercise16Activity, while Back and Up both go through
 * exitWithAd. exitWithAd reads the interstitialAd field set in onCreate and either finishes at
 * once or leaves finishing to a callback.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import e.h;

import e1.a_2;
import e1.c_2;
import e1.d_2;
import e1.e_2;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Tenses16Activity extends h {
    /**
     * Created in onCreate and read in exitWithAd; it is the only state the methods share.
     */
    public e1.h interstitialAd;

    @Override
    public void onBackPressed() {
        // This calls exitWithAd in place of super.onBackPressed, so closing depends on the
        // finish() calls in exitWithAd.
        h.b();
        exitWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tenses16);

        y().m(true);

        // This is assigned before the try block, so exitWithAd never sees null here, even if
        // decryption throws.
        interstitialAd = new e1.h(this);
        try {
            // the AES key is the SHA-256 hash of the banner_id resource
            String keySource = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = keySource.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            // The 32-byte SHA-256 digest is used directly as a 256-bit AES key.
            Key aesKey = new SecretKeySpec(digest.digest(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, aesKey);

            String aes128_encoded64ed_inter_2 = "WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2";
            // 64 unpadded Base64 characters decode to 48 bytes, a whole number of 16-byte AES
            // blocks.
            byte[] aes128_decoded64ed_inter_2 = android.util.Base64.decode(aes128_encoded64ed_inter_2, Base64.DEFAULT);
            // A mismatched key or ciphertext throws here, the catch prints it, and d() and b() are
            // then never called.
            byte[] decrypted_2 = cipher.doFinal(aes128_decoded64ed_inter_2);// Decryption
            String decrypted_String_2 = new String(decrypted_2);
            interstitialAd.d(decrypted_String_2);
            c_2 adRequest = new c_2.a_2().a();
            interstitialAd.b(adRequest);
        }
        catch (Exception e) {
            // Only printed, so the lesson and banner steps still run.
            e.printStackTrace();
        }

        WebView webView = findViewById(R.id.webView1);
        // API 19 and later go through HtmlContentLoader with flag 0 and the "base64" label;
        // earlier versions give the plain resource string to loadData.
        if (Build.VERSION.SDK_INT >= 19)
            html.HtmlContentLoader.load(getString(R.string.tenses16), StandardCharsets.UTF_8, 0, webView, "text/html; charset=utf-8","base64");
        else
            webView.loadData(getString(R.string.tenses16), "text/html; charset=utf-8", "UTF-8");
        // Renders this WebView in software instead of on a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        ImageView home = findViewById(R.id.home);

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Tenses16Activity.this, Exercise16Activity.class);
                startActivity(i);
                // The lesson finishes right after the exercise starts, so Back from the exercise
                // does not return here, and no exitWithAd step runs.
                finish();
            }
        });

        //Load banner AdView
        try {
        // The same key is derived again here, independent of the block above.
        LinearLayout linearLayout = findViewById(R.id.adView);
        e_2 mAdView = new e_2(this);
        mAdView.setAdSize(d_2.j);

        String keySource = getString(R.string.banner_id);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] keyBytes = keySource.getBytes("UTF-8");
        digest.update(keyBytes, 0, keyBytes.length);
        Key aesKey = new SecretKeySpec(digest.digest(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, aesKey);

        String aes128_encoded64ed_banner = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";
        // This one also decodes from 64 characters to 48 bytes.
        byte[] aes128_decoded64ed_banner = android.util.Base64.decode(aes128_encoded64ed_banner, Base64.DEFAULT);
        byte[] decrypted_banner = cipher.doFinal(aes128_decoded64ed_banner);// Decryption
        String decrypted_String_banner = new String(decrypted_banner);  // ad unit id

        mAdView.setAdUnitId(decrypted_String_banner);
        c_2 adRequest = new c_2.a_2().a();
        mAdView.a(adRequest);
        // The banner fills the container's width, and its height follows its content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An exception anywhere above skips this, leaving the adView layout without a banner.
        linearLayout.addView(mAdView, params);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void exitWithAd() {
        // If a() is false, the else branch finishes immediately; otherwise f() is called and the
        // callback decides when to close.
        if (interstitialAd.a()) {
            interstitialAd.f();
            // finish() sits only in b(); f() is empty, so it never closes the screen.
            interstitialAd.c(new a_2() {
                @Override
                public void f() {
                }
                @Override
                public void b() {
                    finish();
                }
            });
        }
        else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The Up button shares the Back exit path; true tells the framework the item was
            // consumed.
            exitWithAd();
            return true;
        }
        // Items that are not Up are handled by the base class.
        return super.onOptionsItemSelected(item);
    }
}
