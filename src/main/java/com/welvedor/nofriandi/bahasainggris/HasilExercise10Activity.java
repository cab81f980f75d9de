/*
 * Shows a quiz result screen. It reads the number of correct answers from the launching Intent,
 * scores 20 points per answer, and shows the score, a message chosen by score range and a GIF
 * image. Retry and home buttons complete the screen. Ad unit ids for a full-screen ad and a banner
 * come from AesCipherHelper.decrypt, using the helper's interstitialKey or bannerKey with the
 * banner_id string resource. Back and home both leave through closeWithAd, which shows the
 * full-screen ad first when it has loaded.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class HasilExercise10Activity extends AppCompatActivity {

    /**
     * Parsed from the "key_message" extra in onCreate and turned into the score.
     */
    public int correctAnswers;
    public int score;

    public Button homeButton, retryButton;

    public TextView messageText, scoreText;

    /**
     * Built and loaded in onCreate before any exit can call closeWithAd.
     */
    public InterstitialAd adManager;

    @Override
    public void onBackPressed() {
        // Back press exits through the ad path instead of the default finish.
        closeWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_exercise1);

        // The load starts early so an ad may be ready when the user leaves.
        adManager  = new InterstitialAd(this);
        try {
            // Failures are only printed.
            adManager.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            AdRequest adrequest = new AdRequest.Builder().build();
            adManager.loadAd(adrequest);
        } catch (Exception e){
            e.printStackTrace();
        }

        // initialize variables
        // from intent
        Intent intent = getIntent( );
        String message = intent.getStringExtra("key_message");
        Log.e("Pesan", message);
        // For example, an extra of "3" gives 3 correct answers.
        correctAnswers  = Integer.parseInt(message);

        //gambar
        GifImageView gifImageView = findViewById(R.id.GifImageView);
        gifImageView.setGifImageResource(R.drawable.piala);

        //banner admob
        try{
            // On failure, no banner is added.
            LinearLayout lv = (LinearLayout) findViewById(R.id.adView);
            AdView atas = new AdView(this);
            atas.setAdSize(AdSize.BANNER);
            atas.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            atas.loadAd(new AdRequest.Builder().build());
            // Full width, height wrapped to the banner.
            lv.addView(atas,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (final Exception e) {
            e.printStackTrace();
        }

        // initialize views
        messageText = (TextView) findViewById(R.id.text2);
        scoreText = (TextView) findViewById(R.id.poin);
        retryButton = (Button) findViewById(R.id.ulangi);
        homeButton = (Button) findViewById(R.id.home);

        // Each correct answer adds 20 points, so five correct answers reach 100.
        score = correctAnswers * 20;

        // For example, 4 correct gives 80, above 75, so the first message appears; 2 correct gives
        // 40 and lands on the last message.
        scoreText.setText(String.valueOf(score));

        // show message according to grade/score
        if(score > 75)
            messageText.setText(Html.fromHtml("Nilai Anda sangat memuaskan. silahkan ditingkatkan lagi."));
        else if(score > 65)
            messageText.setText(Html.fromHtml("Nilai Anda memuaskan. silahkan ditingkatkan lagi."));
        else
            messageText.setText(Html.fromHtml("Nilai Anda belum memuaskan. silahkan ditingkatkan lagi."));

        // action when click RETRY button
        retryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Retry starts Exercise06Activity, and finish removes this result screen so back
                // from the exercise skips it.
                Intent i = new Intent(HasilExercise10Activity.this, Exercise06Activity.class);
                startActivity(i);

                finish( );
            }
        });

        // action when click HOME button
        homeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Home uses the same exit as the back key.
                closeWithAd();
            }
        });
    }

    /**
     * Closes the result screen, showing the loaded full-screen ad first when there is one.
     */
    public void closeWithAd(){
        if(adManager.isLoaded()){
            adManager.show();
            // finish is held back until onAdClosed, after the ad is dismissed.
            adManager.setAdListener(new AdListener()
            {
                @Override
                public void onAdClosed( )
                {
                    finish();
                }

                @Override
                public void onAdOpened( )
                {

                }
            });
        } else {
            // If no ad is loaded, including after a failed load, the activity finishes
            // immediately.
            finish();
        }
    }
}
