/*
 * Displays the result of the 50-question Level 2 test. It parses the correct count from the
 * "key_message" extra, scores it at 2 points each, and derives the wrong count as 50 minus the
 * correct count. A score above 69 passes: it stores level code "102" through LevelDatabaseHelper
 * and shows the happy image with green labels. Any lower score shows the sad image with red
 * labels. A banner is placed in the adView container and an interstitial is requested on creation.
 * Close and back both exit through showAdThenExit, and retry opens Exercise18Activity.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class HasilExercise22Activity extends AppCompatActivity {
    TextView scoreText;
    TextView messageText;
    TextView levelText;
    TextView correctText;
    TextView totalText;
    TextView wrongText;
    TextView descriptionText;

    Button retryButton;
    Button closeButton;
    ImageView resultImage;

    private int score;
    private int correctCount;
    /**
     * Computed from correctCount as 50 minus it, so it matches the fixed total of 50 shown on
     * screen.
     */
    private int wrongCount;

    /**
     * Shared by initAds, loadAdRequest and showAdThenExit; initAds must assign it before the other
     * two run.
     */
    InterstitialAd interstitial;

    public void initAds() {
        // Create the interstitial.
        interstitial = new InterstitialAd(this);

        try {
            // An exception from decrypting the ID or from the first load is only printed, so the
            // screen opens without an interstitial request.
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

    /**
     * If the interstitial is ready, it is shown and finishing is deferred to onAdClosed; if not, a
     * reload is started and the activity finishes now.
     */
    public void showAdThenExit() {
        if (interstitial.isLoaded()) {
            interstitial.show();
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    // The next ad is requested before finishing, once the user has dismissed the
                    // current one.
                    loadAdRequest();
                    finish();
                }
            });
        } else {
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
        setContentView(R.layout.activity_hasil_ujian);
        initAds();

        Intent intent = getIntent();
        String message = intent.getStringExtra("key_message");
        Log.e("Pesan", message);
        // Requires a numeric string extra; a null or non-numeric value makes parseInt throw and
        // onCreate stop.
        correctCount = Integer.parseInt(message);

        // Worked example: 40 correct × 2 = 80 points.
        score = correctCount * 2;

        // A failure in the banner setup is printed and skipped, leaving the score views below
        // unaffected.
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

        retryButton = findViewById(R.id.ulangi);
        closeButton = findViewById(R.id.close);
        resultImage = findViewById(R.id.foto);
        messageText = findViewById(R.id.pesan);
        levelText = findViewById(R.id.level);
        scoreText = findViewById(R.id.nilai);
        totalText = findViewById(R.id.jmlsoal);
        correctText = findViewById(R.id.benar);
        wrongText = findViewById(R.id.salah);
        descriptionText = findViewById(R.id.keterangan);

        // With 40 correct, wrongCount is 10.
        wrongCount = 50 - correctCount;

        scoreText.setText(String.valueOf(score));
        levelText.setText("Level 2");
        totalText.setText("50");
        correctText.setText(String.valueOf(correctCount));
        wrongText.setText(String.valueOf(wrongCount));

        // Strictly above 69 means at least 70, or 35 correct; 80 passes and 68 fails.
        if (score > 69) {
            LevelDatabaseHelper mDbHelper = new LevelDatabaseHelper(this);
            SQLiteDatabase mDb = mDbHelper.getWritableDatabase();
            // The Level 2 code is stored only on a pass, and the helper is closed right after the
            // insert call.
            mDbHelper.insertLevel("102", mDb);
            mDbHelper.close();

            resultImage.setImageResource(R.drawable.happy);
            messageText.setText("Wow! Kamu lulus");
            messageText.setTextColor(Color.parseColor("#009900"));
            descriptionText.setText("Lulus");
            descriptionText.setTextColor(Color.parseColor("#009900"));
        } else {
            resultImage.setImageResource(R.drawable.sad);
            messageText.setText("Kamu gagal");
            messageText.setTextColor(Color.parseColor("#ff0000"));
            descriptionText.setText("Gagal");
            descriptionText.setTextColor(Color.parseColor("#ff0000"));

        }

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry opens the test again and finishes this activity, so backing out of the
                // test does not come back here.
                Intent i = new Intent(HasilExercise22Activity.this, Exercise18Activity.class);
                startActivity(i);
                finish();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close goes through showAdThenExit, the same exit the back key uses.
                showAdThenExit();
            }
        });
    }
}
