/*
 * Displays the result of an exercise round. It parses the correct-answer count passed in the
 * "key_message" extra, turns it into a score at 20 points per answer, and picks one of three
 * messages by comparing the score with 75 and 65. A banner ad is added to the layout and an
 * interstitial is requested as soon as the screen is created. Both the home button and the back
 * key call showAdThenExit, which finishes the activity either after a loaded interstitial is
 * closed or right away. Retry starts Exercise14Activity and closes this screen.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class HasilExercise18Activity extends AppCompatActivity {
    TextView pointsText;
    TextView messageText;

    Button retryButton;
    Button homeButton;
    private int score;
    private int correctAnswers;

    /**
     * Shared state between initAds, loadAdRequest and showAdThenExit; it is assigned once in
     * initAds during onCreate.
     */
    InterstitialAd interstitial;

    public void initAds() {
        // Create the interstitial.
        interstitial = new InterstitialAd(this);

        try {
            // Any exception from the ad unit lookup or the first load is caught and printed,
            // leaving the interstitial created but without a started request.
            interstitial.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        interstitial.loadAd(adRequest);
    }

    public void showAdThenExit() {
        if (interstitial.isLoaded()) {
            interstitial.show();
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    // A new request is issued before finishing, and finish runs only after the
                    // user dismisses the shown ad.
                    loadAdRequest();
                    finish();
                }
            });
        } else {
            // No ad is ready, so the screen does not wait: it requests one and closes straight
            // away.
            loadAdRequest();
            finish();
        }
    }

    /**
     * Back leaves through the ad-or-finish logic.
     */
    @Override
    public void onBackPressed() {
        showAdThenExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_exercise1);
        initAds();

        Intent intent = getIntent();
        String message = intent.getStringExtra("key_message");
        Log.e("Pesan", message);
        // Precondition: the launching intent must carry a numeric "key_message"; otherwise
        // parseInt throws a NumberFormatException.
        correctAnswers = Integer.parseInt(message);

        GifImageView gifImageView = findViewById(R.id.GifImageView);
        gifImageView.setGifImageResource(R.drawable.piala);

        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            layout.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        messageText = findViewById(R.id.text2);
        pointsText = findViewById(R.id.poin);
        retryButton = findViewById(R.id.ulangi);
        homeButton = findViewById(R.id.home);

        // Example: 3 correct answers give 3 × 20 = 60 points.
        score = correctAnswers * 20;

        pointsText.setText(String.valueOf(score));
        // A score of 60 is not above 75 or 65, so it takes the final branch; 80 or 100 take the
        // first.
        if (score > 75) {
            messageText.setText(Html.fromHtml("Nilai Anda sangat memuaskan. silahkan ditingkatkan lagi."));
        } else if (score > 65) {
            messageText.setText(Html.fromHtml("Nilai Anda memuaskan. silahkan ditingkatkan lagi."));
        } else {
            messageText.setText(Html.fromHtml("Nilai Anda belum memuaskan. silahkan ditingkatkan lagi."));
        }

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts the exercise again and finishes this activity so the result screen
                // is not left on the back stack.
                Intent i = new Intent(HasilExercise18Activity.this, Exercise14Activity.class);
                startActivity(i);
                finish();
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home leaves through the same ad-or-finish path as the back key.
                showAdThenExit();
            }
        });
    }
}
