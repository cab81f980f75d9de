package com.welvedor.nofriandi.bahasainggris;

import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import compat.BaseActivity;

import ads.AdEventListener;
import ads.AdManager;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import web.HtmlContentLoader;

/**
 * One lesson screen: a banner ad above the "preferences" page, and an interstitial ad that may be
 * shown on exit.
 */
public class Advance05Activity extends BaseActivity {
	public AdManager interstitial;

	@Override
	public void onBackPressed() {
		super.beforeBackPressed();
			exitWithAd();
			return;
		}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grammar01);

		getAppBar().setHomeAsUpShown(true);

        // The interstitial is created outside the try, so it is never null in exitWithAd.
        interstitial = new AdManager(this);
        try {
            // The ad unit id is stored AES-encrypted, keyed by the SHA-256 hash of banner_id
            String _publisher_id = getString(R.string.banner_id);

            // A 32-byte SHA-256 digest gives an AES-256 key. Editing banner_id breaks decryption
            // of both ids.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] key = (_publisher_id).getBytes("UTF-8");
            digest.update(key, 0, key.length);
            key = digest.digest();

            SecretKey secretKey = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            // The 64 Base64 characters decode to 48 bytes, a whole number of 16-byte AES blocks.
            byte[] info = Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", android.util.Base64.DEFAULT);
            String _interstitial1 = new String(cipher.doFinal(info));
            interstitial.setUnitId(_interstitial1);
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();

            interstitial.load(adRequest);

        } catch (Exception e) {
            // On failure there is no unit id, so isLoaded stays false and exit finishes directly.
            e.printStackTrace();
        }

        try{
            AdView adView;
            LinearLayout layout = (LinearLayout)this.findViewById(R.id.adView);
            adView = new AdView(this);
            adView.setAdSize(AdSize.STANDARD_BANNER);

            // This block is separate from the one above, so banner setup does not depend on the
            // interstitial succeeding.
            MessageDigest digestBanner = MessageDigest.getInstance("SHA-256");
            byte[] keyBanner = (getString(R.string.banner_id)).getBytes("UTF-8");
            digestBanner.update(keyBanner, 0, keyBanner.length);
            keyBanner= digestBanner.digest();

            SecretKey secretBanner = new SecretKeySpec(keyBanner, "AES");

            Cipher cipherBanner = Cipher.getInstance("AES");
            cipherBanner.init(Cipher.DECRYPT_MODE, secretBanner);

            byte[] codeBanner = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", android.util.Base64.DEFAULT);
            String _banner = new String(cipherBanner.doFinal(codeBanner));

            adView.setAdUnitId(_banner);
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            adView.requestAd(adRequest);
            // The banner is added only if every earlier step in this block succeeded.
            layout.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }catch (Exception e) {
            e.printStackTrace();
        }

		WebView webkit = (WebView) findViewById(R.id.webView1);
		String text = getString( R.string.preferences );

        // API 19 and later load the page as base64 through HtmlContentLoader. Older versions pass
        // the text unchanged.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
        	HtmlContentLoader.loadBase64( text, StandardCharsets.UTF_8,
                    Base64.DEFAULT, webkit, "text/html; charset=utf-8", "base64" );
        }
        else {
            webkit.loadData( text, "text/html; charset=utf-8", "UTF-8" );
        }
        webkit.setLayerType( WebView.LAYER_TYPE_SOFTWARE, null );
    }
	
	public void exitWithAd() {
        if (interstitial.isLoaded()) {
            // When an ad is loaded, finish waits for onAdClosed.
            interstitial.show();
            interstitial.setListener(new AdEventListener() {

                @Override
                public void onAdClosed() {
                    Advance05Activity.this.finish();
                }

                @Override
                public void onAdOpened() {

                }

            });
        } else {
            this.finish();
        }
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

	    int id = item.getItemId();

	    // Up is consumed here and leaves through the same ad path as Back.
	    if ( id == android.R.id.home ) {
	    	this.exitWithAd();
	    	return true;
	    }
	    return super.onOptionsItemSelected( item );
	}
}
