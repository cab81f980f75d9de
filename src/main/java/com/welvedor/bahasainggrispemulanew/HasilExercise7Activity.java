/*
 * Presents the outcome of an exercise. The count of correct answers arrives as a string extra,
 * becomes a score of 20 points per answer and is shown with a rating message, a trophy GIF and a
 * banner ad. onCreate also begins loading an interstitial. Both ad unit ids are decrypted from
 * Base64 ciphertext with an AES key that is the SHA-256 hash of a string resource. Back and home
 * share finishWithAd, which shows the loaded interstitial before closing; retry opens
 * Exercise03Activity.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseActivity;

import ads.AdEventListener;
import ads.AdManager;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class HasilExercise7Activity extends BaseActivity {
    public AdManager interstitialAd;
	public Button retryButton, homeButton;
	public int score, correctCount;
	public TextView resultText, pointsText;

	@Override
	public void onBackPressed() {
		// Back does not fall through to super.onBackPressed; closing always goes through
		// finishWithAd.
		BaseActivity.handleBackPressed();
		finishWithAd();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hasil_exercise1);

        interstitialAd = new AdManager(this);

        try {
            // ID iklan didekripsi dengan kunci AES dari SHA-256 banner_id
            String keyword = getString(R.string.banner_id);

            // The key is the 32-byte SHA-256 digest of banner_id, used as an AES-256 key; the
            // banner block repeats this derivation with a different ciphertext.
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            byte[] keywordBytes = keyword.getBytes("UTF-8");
            sha256.update(keywordBytes, 0, keywordBytes.length);
            byte[] key = sha256.digest();

            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

            // If decryption or any step before it throws, the catch prints the trace, and the
            // interstitial never gets a unit id or a load request.
            String decrypt = new String(cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT)));

            interstitialAd.setAdUnitId(decrypt);
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //mengambil pesan yang dikirim
		String message = getIntent().getStringExtra("key_message");
		Log.e("Pesan",message);
		// A null or non-numeric extra makes parseInt throw NumberFormatException; this method does
		// not catch it.
		correctCount = Integer.parseInt(message);
		
		GifImageView gifImageView = (GifImageView) findViewById(R.id.GifImageView);
	    gifImageView.setGifImageResource(R.drawable.piala);
		
	    try {
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);

            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            String keyword = getString(R.string.banner_id);

            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            byte[] keywordBytes = keyword.getBytes("UTF-8");
            sha256.update(keywordBytes, 0, keywordBytes.length);
            byte[] key = sha256.digest();

            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

            String decrypt = new String(cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT)));

            adView.setAdUnitId(decrypt);

            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            adView.loadAd(adRequest);
            // addView runs only if the whole block succeeded, so a decryption failure leaves the
            // ad container with no banner.
            adContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
		
		//mengatur tampilan dan tombol-tombol
		resultText = (TextView) findViewById(R.id.text2);
		pointsText = (TextView) findViewById(R.id.poin);
		retryButton = (Button) findViewById(R.id.ulangi);
		homeButton = (Button) findViewById(R.id.home);
		
		//menampilkan score
		score = 20 * correctCount;
		// Example: 5 correct answers give 20 × 5 = 100, shown as the text "100".
		pointsText.setText(String.valueOf(score));
				
		// A score of 100 or 80 exceeds 75 and gets the first message; 60 or less falls through to
		// the last one.
		if(score > 75) {
			resultText.setText(Html.fromHtml("Nilai Anda sangat memuaskan. silahkan ditingkatkan lagi."));
		}
		else if(score > 65) {
			resultText.setText(Html.fromHtml("Nilai Anda memuaskan. silahkan ditingkatkan lagi."));
		}
		else {
			resultText.setText(Html.fromHtml("Nilai Anda belum memuaskan. silahkan ditingkatkan lagi."));
		}
		
		//mengatur tombol-tombol
		retryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// menampilkan activity game kembali untuk mengulangi test
                Intent intent = new Intent (HasilExercise7Activity.this, Exercise03Activity.class);
                startActivity(intent);
                // This result screen is finished, so the back stack of the new exercise does not
                // lead to stale results.
                finish();

			}
		});

		homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// menutup halaman, menampilkan iklan bila sudah dimuat
                finishWithAd();
			}
		});

	}

    public void finishWithAd() {

        // Until the interstitial reports loaded, including after a failed setup, the activity
        // simply finishes.
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
            // The listener is set right after show; when the ad is closed, onAdClosed finishes
            // this activity, and onAdOpened does nothing.
            interstitialAd.setAdListener(new AdEventListener() {
                @Override
                public void onAdClosed()
                {
                    finish();
                }
                @Override
                public void onAdOpened()
                {
                }
            });
        }
        else
        {
            finish();
        }
    }
}
