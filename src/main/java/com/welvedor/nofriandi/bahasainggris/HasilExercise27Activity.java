/*
 * Shows the result of a 50-question Level 7 exercise. onCreate turns the Intent extra into a
 * correct count, scores it at 2 points each and fills the result views. On a pass it records the
 * code "107" through LevelDatabaseHelper. Banner and interstitial ad unit ids are both decrypted
 * by AesCipherHelper from one string resource, each with its own key. Retry reopens the exercise,
 * while closing by button or back key passes through closeWithAd.
 */
package com.welvedor.nofriandi.bahasainggris;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class HasilExercise27Activity extends AppCompatActivity {

    TextView messageText;
    TextView levelText;
    TextView scoreText;
    TextView totalText;
    TextView correctText;
    TextView wrongText;
    TextView remarkText;
    Button retryButton;
    Button closeButton;
    ImageView resultImage;
    /**
     * correctCount doubled; 50 correct answers give the maximum of 100.
     */
    private int score;
    private int correctCount;
    private int wrongCount;
    /**
     * Assigned in setupInterstitialAd, which must run before loadAdRequest or closeWithAd touch
     * it.
     */
    InterstitialAd interstitialAd;


    /**
     * Builds the interstitial, sets its decrypted unit id and starts loading. If decryption fails,
     * the exception is printed and no load happens, so closing ends the screen directly.
     */
    public void setupInterstitialAd()
    {
        interstitialAd = new InterstitialAd(HasilExercise27Activity.this);
        try {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a new interstitial with a default AdRequest; used at setup and on every close.
     */
    public void loadAdRequest()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * When interstitialAd.isLoaded() is true, finish() is deferred until callback onAdClosed() runs. Otherwise the
     * screen finishes immediately. Both paths request a fresh load first.
     */
    public void closeWithAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded()
                {}

                @Override
                public void onAdClosed() {

                    loadAdRequest();
                    // Finishing only after the ad is dismissed keeps this screen underneath the
                    // ad.
                    finish();
                }
            });
        } else {
            loadAdRequest();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Makes the back key follow the same ad-then-finish path as the close button.
        closeWithAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_ujian);

        // Begins loading the interstitial before the views are filled, so it may be ready when the
        // user closes.
        setupInterstitialAd();

        String no = getIntent().getStringExtra("key_message");
        // Requires a decimal integer string. Integer.parseInt throws NumberFormatException on
        // anything else and is not wrapped in a try.
        Log.e("Pesan", no);

        correctCount = Integer.parseInt(no);

        // 2 points per correct answer: 36 correct gives 72.
        score = correctCount * 2;

        // Decryption or container errors are printed and do not block the result views.
        try {
            LinearLayout adLayout = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));



            mAdView.loadAd(new AdRequest.Builder().build());

            adLayout.addView(mAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        retryButton = (Button) findViewById(R.id.ulangi);
        closeButton = (Button) findViewById(R.id.close);
        resultImage = (ImageView) findViewById(R.id.foto);
        messageText = (TextView) findViewById(R.id.pesan);
        levelText = (TextView) findViewById(R.id.level);
        scoreText = (TextView) findViewById(R.id.nilai);
        totalText = (TextView) findViewById(R.id.jmlsoal);
        correctText = (TextView) findViewById(R.id.benar);
        wrongText = (TextView) findViewById(R.id.salah);
        remarkText = (TextView) findViewById(R.id.keterangan);

        // Fixed 50-question total, matching totalText; 36 correct gives 14 wrong.
        wrongCount = 50 - correctCount;

        scoreText.setText(String.valueOf(score));
        levelText.setText("Level 7");
        totalText.setText("50");
        correctText.setText(String.valueOf(correctCount));
        wrongText.setText(String.valueOf(wrongCount));

        // Score 72 passes, since anything above 69 counts. The lowest pass is 35 correct, which
        // gives 70.
        if (score > 69) {

            LevelDatabaseHelper helper = new LevelDatabaseHelper(HasilExercise27Activity.this);

            SQLiteDatabase db = helper.getWritableDatabase();

            // A pass stores "107", and the helper is closed right after.
            helper.insertLevel("107", db);

            helper.close();

            resultImage.setImageResource(R.drawable.happy);

            messageText.setText("Wow! Kamu lulus");
            messageText.setTextColor(Color.parseColor("#009900"));

            remarkText.setText("Lulus");
            remarkText.setTextColor(Color.parseColor("#009900"));

        } else {
            resultImage.setImageResource(R.drawable.sad);

            messageText.setText("Kamu gagal");
            messageText.setTextColor(Color.parseColor("#ff0000"));

            remarkText.setText("Gagal");
            remarkText.setTextColor(Color.parseColor("#ff0000"));
        }

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts Exercise23Activity and finishes this result screen without showing an
                // interstitial.
                Intent intent = new Intent(HasilExercise27Activity.this, Exercise23Activity.class);
                startActivity(intent);
                finish();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWithAd();
            }
        });

    }
}
