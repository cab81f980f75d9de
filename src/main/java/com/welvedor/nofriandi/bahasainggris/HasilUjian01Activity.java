/*
 * Shows the result of a fifty-question test: the correct-answer count from the intent becomes a
 * score of two points each, so the score runs from 0 to 100 for 0 to 50 correct. The score, counts
 * and a pass or fail image and message are shown. The best score stored for lesson code 051 is
 * read during creation, and 700 ms later the new score is written as a three-digit string if it is
 * higher. Banner and interstitial ads are loaded, and the close button shows the interstitial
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

public class HasilUjian01Activity extends AppCompatActivity {

    Button retryButton, closeButton;
    ImageView resultImage;
    TextView scoreText, totalText, correctText, wrongText, messageText;
    /**
     * score and maxScore both equal correctCount times 2, e.g. 35 correct gives 70; maxScore is
     * the one compared and saved.
     */
    private int score, correctCount;
    private int wrongCount;
    InterstitialAd interstitialAd;
    String scoreCode;
    /**
     * Remains 0 if no stored row exists, so any score above 0 is saved.
     */
    int savedScore;
    ExerciseDatabase dbHelper;
    SQLiteDatabase database;
    String lessonCode = "051";
    Cursor cursor;
    int unusedCount1 = 0, unusedCount2 = 0, maxScore = 0;
    Context context = this;

    /**
     * Parses column 1 of the first cursor row as the stored best, e.g. "070" gives 70; an empty
     * cursor leaves savedScore unchanged. Closes cursor and helper afterwards.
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
     * Only a strictly higher score is written: stored 70 and new 84 writes "084", while a new 70
     * writes nothing. Needs savedScore and scoreCode set in onCreate.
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
     * The unit id is the cipher helper's decrypt of its key and the banner_id resource; an
     * exception is printed and no load begins.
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
     * If an ad is ready, finish happens in its close callback after a new load is queued;
     * otherwise a load is queued and the screen finishes immediately.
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
        // The extra carries the correct count as text; a missing or non-numeric value makes
        // parseInt throw.
        correctCount = Integer.parseInt(message);
        score = correctCount * 2;
        maxScore = correctCount * 2;
        // Banner setup failures are only printed, so the result screen still appears.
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

        // Based on a fixed 50 questions: 35 correct gives 15 wrong.
        wrongCount = 50 - correctCount;
        // set to interface
        scoreText.setText(String.valueOf(score));
        totalText.setText("50");
        correctText.setText(String.valueOf(correctCount));
        wrongText.setText(String.valueOf(wrongCount));
        // A pass needs 70 or more, i.e. at least 35 of 50 correct; 34 correct gives 68 and fails.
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
                // Restarts the test and finishes this result so back does not return to it.
                Intent intent = new Intent(HasilUjian01Activity.this, LatihanUjian01Activity.class);
                startActivity(intent);
                HasilUjian01Activity.this.finish();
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

        // Pads to three digits: 4 correct gives 8, stored as "008"; 20 correct gives 40, stored as
        // "040"; 50 correct gives "100".
        if (maxScore < 10) {
            scoreCode = "00" + String.valueOf(maxScore);
        }
        else if (maxScore >= 100) {
            scoreCode = String.valueOf(maxScore);
        }
        else {
            scoreCode = "0" + String.valueOf(maxScore );
        }
        // Runs immediately on the UI thread and posts saveScore 700 ms later, after the stored
        // best and padded code above are ready.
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
