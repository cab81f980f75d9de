/*
 * Shows the result of a ten-question exercise. The correct-answer count from the launching intent
 * becomes a score of ten points each, which fills the result views and picks a pass or fail image
 * and message. The best score stored under lesson code 048 is read first, and 700 ms after
 * creation the new score is written as a three-digit string if it beats that best. A banner ad and
 * an interstitial ad are loaded, and the close button shows the interstitial, if it is ready,
 * before finishing.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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

public class HasilTenses14Activity extends AppCompatActivity {

    Button retryButton, closeButton;
    ImageView resultImage;
    TextView scoreText, totalText, correctText, wrongText, messageText;
    /**
     * score is displayed while maxScore is compared and saved; both equal correctCount times 10,
     * so 7 correct gives 70.
     */
    private int score, correctCount;
    private int wrongCount;
    InterstitialAd interstitialAd;
    String scoreCode;
    /**
     * Best stored score; stays 0 when no row is found, so any score above 0 is then saved.
     */
    int savedScore;
    ExerciseDatabase dbHelper;
    SQLiteDatabase database;
    String lessonCode = "048";
    Cursor cursor;
    int unusedCount1 = 0, unusedCount2 = 0, maxScore = 0;
    Context context = this;

    /**
     * Parses column 1 of the first cursor row as the stored best, so "070" becomes 70; with no row
     * savedScore keeps its value. The cursor and helper are closed before returning.
     */
    public void loadSavedScore() {
        dbHelper = new ExerciseDatabase(getApplicationContext());
        database = dbHelper.getReadableDatabase();
        cursor = dbHelper.getBestScore(database, lessonCode);
        if (cursor.moveToFirst()) {
            savedScore = Integer.parseInt(cursor.getString(1));
        }
        cursor.close();
        dbHelper.close();
    }
    /**
     * Writes only on a strictly higher score: stored 70 and new 80 writes "080", while new 70
     * writes nothing. Needs savedScore and scoreCode set earlier in onCreate.
     */
    public void saveScore() {
        if (savedScore < maxScore) {
            String maxScoreCode = scoreCode;
            dbHelper = new ExerciseDatabase(context);
            database = dbHelper.getWritableDatabase();
            dbHelper.updateExercise(lessonCode, lessonCode, maxScoreCode, database);
            dbHelper.close();
        }
    }
    /**
     * Sets the interstitial unit id from the cipher helper's decrypt of its key and the banner_id
     * resource, then starts a load; any exception is printed and no load is started.
     */
    public void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        try {
            String bannerKey = new AesCipherHelper().bannerKey;
            String bannerId = getString(R.string.banner_id);
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(bannerKey, bannerId));
            requestAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void requestAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        interstitialAd.loadAd(adRequest);
    }
    /**
     * With a ready ad, the activity finishes only once the ad is closed, after queuing a fresh
     * load; otherwise it queues a load and finishes at once.
     */
    public void showAdThenFinish() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }
                @Override
                public void onAdClosed() {
                    requestAdRequest();
                    finish();
                }
            });
        } else {
            requestAdRequest();
            finish();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_ujian_dan_tenses);
        setupInterstitialAd();
        // get score
        Intent intent = getIntent();
        String message = intent.getStringExtra("panduanbahasainggris" + ".key_message");
        Log.e("Pesan", message);
        // The extra carries the correct count as text; missing or non-numeric text makes parseInt
        // throw.
        correctCount = Integer.parseInt(message);
        score = correctCount * 10;
        maxScore = correctCount * 10;
        // A failure here only prints the error, so the result screen still builds without the
        // banner.
        try {
            final LinearLayout adView = (LinearLayout) findViewById(R.id.adView);
            final AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            mAdView.loadAd(adRequest);
            adView.addView(mAdView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // get interface
        retryButton = (Button) findViewById(R.id.ulangi);
        closeButton = (Button) findViewById(R.id.close);
        resultImage = (ImageView) findViewById(R.id.foto);
        messageText = (TextView) findViewById(R.id.pesan);
        scoreText = (TextView) findViewById(R.id.nilai);
        totalText = (TextView) findViewById(R.id.jmlsoal);
        correctText = (TextView) findViewById(R.id.benar);
        wrongText = (TextView) findViewById(R.id.salah);

        // Fixed total of 10 questions: 7 correct gives 3 wrong.
        wrongCount = 10 - correctCount;
        // set to interface
        scoreText.setText(String.valueOf(score));
        totalText.setText("10");
        correctText.setText(String.valueOf(correctCount));
        wrongText.setText(String.valueOf(wrongCount));
        // Passing needs 70 or more, i.e. at least 7 of 10 correct.
        if (score > 69) {
            resultImage.setImageResource(R.drawable.happy);
            messageText.setText("Wow! Kamu lulus");
            messageText.setTextColor(Color.parseColor("#009900"));
        }
        else {
            resultImage.setImageResource(R.drawable.sad);
            messageText.setText("Kamu gagal");
            messageText.setTextColor(Color.parseColor("#ff0000"));
        }

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing this screen keeps back from the new exercise from returning to the old
                // result.
                Intent intent = new Intent(HasilTenses14Activity.this, LatihanTenses14Activity.class);
                startActivity(intent);
                HasilTenses14Activity.this.finish();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdThenFinish();
            }
        });
        // Exercise Activity Scoring
        loadSavedScore();

        // Pads to three digits for storage: under 10 gets two zeros ("000"), 10 to 99 gets one
        // ("070"), and 100 stays "100".
        if (maxScore < 10) {
            scoreCode = "00" + String.valueOf(maxScore);
        }
        else if (maxScore >= 100) {
            scoreCode = String.valueOf(maxScore);
        }
        else {
            scoreCode = "0" + String.valueOf(maxScore );
        }
        // Runs at once because onCreate is on the UI thread, and posts saveScore 700 ms later on
        // the main looper, after loadSavedScore and the padding above have set their values.
        runOnUiThread(new Runnable() {
        @Override
        public void run() {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveScore();
                }
            }, 700);
        }
    });
    }
}
