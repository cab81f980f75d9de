/*
 * Shows the result of a 50-question exercise. The count of correct answers arrives as a string
 * extra, is doubled into a score and is written to the result views under the label "Level 9". A
 * score of 70 or more stores level "109" through LevelDatabaseHelper and shows the happy image
 * with green texts; lower scores get the sad image with red texts. Closing by button or back press
 * goes through showAdThenExit, which shows the interstitial loaded at startup if it is ready;
 * retry opens Exercise25Activity instead.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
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

public class HasilExercise29Activity extends AppCompatActivity {

    Button retryButton;
    Button closeButton;
    ImageView photoView;
    TextView messageView;
    TextView levelView;
    TextView scoreView;
    TextView totalView;
    TextView correctView;
    TextView wrongView;
    TextView remarkView;
    private int score;
    private int wrongCount;
    private int correctCount;

    InterstitialAd adInterstitial;

    /**
     * Creates the interstitial and sets its unit ID from R.string.banner_id decrypted with the
     * interstitial key. If that throws, the error is printed and no load starts, so showAdThenExit
     * later finds the ad not loaded and just finishes.
     */
    public void setupAds() {
        adInterstitial = new InterstitialAd(this);
        try {
            adInterstitial.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adInterstitial.loadAd(adRequest);
    }

    /**
     * With a ready ad, the activity finishes only from onAdClosed, after the user dismisses it;
     * otherwise a new load is started and the activity finishes at once.
     */
    public void showAdThenExit() {
        if (adInterstitial.isLoaded()) {
            adInterstitial.show();
            adInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    loadAd();
                    finish();
                }
            });
        } else {
            loadAd();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        showAdThenExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_ujian);

        // Runs early in onCreate so the interstitial loads while the screen is being built and has
        // time to be ready when the user leaves.
        setupAds();

        String message = getIntent().getStringExtra("key_message");
        Log.e("Pesan", message);
        // The extra must be a plain integer string; a missing or non-numeric value makes parseInt
        // throw outside any try, so onCreate fails.
        correctCount = Integer.parseInt(message);
        // Two points per correct answer: 50 correct gives 100, and 35 gives 70.
        score = correctCount * 2;

        // A failed decryption or a missing container only prints a stack trace here, so the
        // results still display without a banner.
        try {
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));

            //Request untuk load iklan
            AdRequest adRequest = new AdRequest.Builder().build();

            //start load iklan
            adView.loadAd(adRequest);
            adContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //hubungkan
        retryButton = (Button) findViewById(R.id.ulangi);
        closeButton = (Button) findViewById(R.id.close);

        photoView = (ImageView) findViewById(R.id.foto);
        messageView = (TextView) findViewById(R.id.pesan);
        levelView = (TextView) findViewById(R.id.level);
        scoreView = (TextView) findViewById(R.id.nilai);
        totalView = (TextView) findViewById(R.id.jmlsoal);
        correctView = (TextView) findViewById(R.id.benar);
        wrongView = (TextView) findViewById(R.id.salah);
        remarkView = (TextView) findViewById(R.id.keterangan);

        // Based on the fixed 50 questions that totalView also shows; for example, 40 correct gives
        // 10 wrong and a score of 80.
        wrongCount = 50 - correctCount;

        //tampilkan
        scoreView.setText(String.valueOf(score));
        levelView.setText("Level 9");
        totalView.setText("50");
        correctView.setText(String.valueOf(correctCount));
        wrongView.setText(String.valueOf(wrongCount));

        //kondisi benar
        if (score >69) {
            //level sukses
            LevelDatabaseHelper databaseHelper = new LevelDatabaseHelper(this);
            // Reached when score > 69, that is, at least 35 correct (35 × 2 = 70); 34 correct
            // scores 68 and takes the fail branch instead.
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            // Only a pass writes to the database, and a failed attempt removes nothing; the helper
            // is closed right after the insert.
            databaseHelper.insertLevel("109", db);
            databaseHelper.close();

            photoView.setImageResource(R.drawable.happy);
            messageView.setText("Wow! Kamu lulus");
            messageView.setTextColor(Color.parseColor("#009900"));
            remarkView.setText("Lulus");
            remarkView.setTextColor(Color.parseColor("#009900"));

        } else {
            //level gagal
            photoView.setImageResource(R.drawable.sad);
            messageView.setText("Kamu gagal");
            messageView.setTextColor(Color.parseColor("#ff0000"));
            remarkView.setText("Gagal");
            remarkView.setTextColor(Color.parseColor("#ff0000"));
        }

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry opens Exercise25Activity and finishes this screen so it is not kept on the
                // back stack.
                Intent intent = new Intent(HasilExercise29Activity.this, Exercise25Activity.class);
                startActivity(intent);
                finish();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAdThenExit();
            }
        });
    }
}
