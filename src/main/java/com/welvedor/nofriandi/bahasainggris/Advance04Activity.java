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
 * One lesson screen: a banner ad above a WebView page, and an interstitial ad that may be shown
 * when the user leaves.
 */
public class Advance04Activity extends BaseActivity {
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

        // The interstitial is created before the try, so exitWithAd can call isLoaded even when
        // decryption below fails.
        interstitial = new AdManager(this);
        try {
            // The ad unit id is stored AES-encrypted, keyed by the SHA-256 hash of banner_id
            String _publisher_id = getString(R.string.banner_id);

            // SHA-256 always yields 32 bytes, so the AES key is 256 bits. Changing banner_id
            // changes the key, and then both stored ids fail to decrypt.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] key = (_publisher_id).getBytes("UTF-8");
            digest.update(key, 0, key.length);
            key = digest.digest();

            SecretKey secretKey = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            // The 64 Base64 characters decode to 48 bytes, which is three 16-byte AES blocks.
            byte[] info = Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", android.util.Base64.DEFAULT);
            // This decodes with the platform default charset.
            String _interstitial1 = new String(cipher.doFinal(info));
            interstitial.setUnitId(_interstitial1);
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();

            interstitial.load(adRequest);

        } catch (Exception e) {
            // Any failure leaves the interstitial without a unit id. isLoaded then stays false and
            // leaving simply finishes.
            e.printStackTrace();
        }

        try{
            AdView adView;
            LinearLayout layout = (LinearLayout)this.findViewById(R.id.adView);
            adView = new AdView(this);
            adView.setAdSize(AdSize.STANDARD_BANNER);

            // The key is derived again here, so a failure in the interstitial block does not stop
            // the banner.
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
            // The banner is attached only after its request is made. Any exception before this
            // line leaves the ad container empty.
            layout.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }catch (Exception e) {
            e.printStackTrace();
        }

		WebView webkit = (WebView) findViewById(R.id.webView1);
		String text = getString( R.string.direct_and_indirect );

        // From KITKAT on, the page goes through HtmlContentLoader as base64. Older versions get
        // the raw text.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
            HtmlContentLoader.loadBase64( text, StandardCharsets.UTF_8,
                    Base64.DEFAULT, webkit, "text/html; charset=utf-8", "base64" );
        }
        else {
            webkit.loadData( text, "text/html; charset=utf-8", "UTF-8" );
        }
        // Software rendering applies to the whole WebView.
        webkit.setLayerType( WebView.LAYER_TYPE_SOFTWARE, null );
    }
	
	public void exitWithAd() {
        // If an ad is showing, the activity finishes only when that ad is closed. Otherwise it
        // finishes at once.
        if (interstitial.isLoaded()) {
            interstitial.show();
            interstitial.setListener(new AdEventListener() {

                @Override
                public void onAdClosed() {
                    Advance04Activity.this.finish();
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

	    // Returning true consumes Up, so the default navigation does not also run.
	    if ( id == android.R.id.home ) {
	    	this.exitWithAd();
	    	return true;
	    }
	    return super.onOptionsItemSelected( item );
	}
}
