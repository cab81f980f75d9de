package com.welvedor.nofriandi.bahasainggris;

import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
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

/**
 * Lesson screen. It shows one grammar text from a string resource in a WebView, with a banner ad
 * below it and an interstitial shown when the user leaves.
 */
public class Grammar13Activity extends BaseActivity {

    /**
     * Created in onCreate before any ad setup. This means showAdAndFinish can still call isLoaded
     * when decrypting the unit id fails.
     */
    public AdManager interstitialAd;
	
	/**
	 * Back never calls super. The activity closes only through showAdAndFinish, which may wait for
	 * the interstitial first.
	 */
	@Override
	public void onBackPressed() {
        BaseActivity.beforeBackPressed();
		showAdAndFinish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grammar01);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        interstitialAd=new AdManager(this);
        // Any failure in this block is only printed, whether a missing algorithm or a ciphertext
        // that does not decrypt. The lesson still loads.
        try {
            String BANNER_AD_ID = getString(R.string.banner_id);

            // The ad unit id is AES-encrypted with the SHA-256 hash of banner_id as key.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = BANNER_AD_ID.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            // SHA-256 always yields 32 bytes, so the AES key is 256 bits whatever the length of
            // banner_id. Editing that resource changes the key and breaks decryption of both unit
            // ids.
            byte[] keyHash = digest.digest();
            SecretKeySpec keySpec = new SecretKeySpec(keyHash, "AES");
            // Plain "AES" uses the provider's default mode and padding. Both stored ciphertexts
            // must have been made with those same defaults.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] adUnitId = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT));
            // new String without a charset decodes with the platform default.
            interstitialAd.setAdUnitId(new String(adUnitId));

            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();

            // Begin loading your interstitial.
            interstitialAd.loadAd(adRequest);
        }catch(Exception e){
            e.printStackTrace();
        }

        // This is a separate try block, so a banner failure does not affect the interstitial, and
        // the reverse.
        try {

            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            String BANNER_AD_ID = getString(R.string.banner_id);

            // The banner unit id is decrypted the same way as the interstitial one.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = BANNER_AD_ID.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            byte[] keyHash = digest.digest();
            SecretKeySpec keySpec = new SecretKeySpec(keyHash, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] adUnitId = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT));
            adView.setAdUnitId(new String(adUnitId));

            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            adView.loadAd(adRequest);
            //We talk to the layout in which to add the ad and declare its height to be wrap the content.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        }catch(Exception e){
            e.printStackTrace();
        }
		// The lesson text loads even if both ad blocks failed.
		WebView wv=(WebView) findViewById(R.id.webView1);
        // From API 19 the content goes through HtmlContentLoader with base64 encoding. Older
        // versions pass the raw string to loadData.
        if(Build.VERSION.SDK_INT>=19) {

            database.HtmlContentLoader.loadData(
                    getString(R.string.materi_quantifier), StandardCharsets.UTF_8, 0, wv, "text/html; charset=utf-8", "base64"

            );
        }else{
            wv.loadData(getString(R.string.materi_quantifier), "text/html; charset=utf-8", "UTF-8");
        }
		// Rendering of this WebView is forced onto a software layer.
		wv.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
	}
	
	
	/**
	 * If the interstitial is ready, finishing waits for onAdClosed. Otherwise the activity closes
	 * at once.
	 */
	public void showAdAndFinish() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new AdEventListener() {

				@Override
				public void onAdClosed() {
					finish();
				}

				@Override
				public void onAdLoaded() {
				}
			});

		} else {
			finish();
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
        switch (id) {
            // The Up button leaves the same way as Back, but it skips
            // BaseActivity.beforeBackPressed.
            case android.R.id.home:
                showAdAndFinish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

	}
	

	

}
