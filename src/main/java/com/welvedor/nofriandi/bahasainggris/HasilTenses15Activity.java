/*
 * Shows the result of a ten-question exercise. The correct-answer count passed in the intent is
 * turned into a score worth ten points each, which is shown with correct and wrong counts and a
 * pass or fail image and message. The best score stored for lesson code 049 is read during
 * creation, and a delayed save writes the new score as a padded three-digit string only when it is
 * higher. A banner ad and an interstitial ad are loaded, and the close button goes through the
 * interstitial before finishing.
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

public class HasilTenses15Activity extends AppCompatActivity {

    Button retryButton, closeButton;
    ImageView resultImage;
    TextView scoreText, totalText, correctText, wrongText, messageText;
    /**
     * Both score and maxScore hold correctCount times 10, such as 80 for 8 correct; only maxScore
     * feeds the stored best.
     */
    private int score, correctCount;
    private int wrongCount;
    InterstitialAd interstitialAd;
    String scoreCode;
    /**
     * Stays 0 when the lesson has no stored row, so any nonzero score will then be written.
     */
    int savedScore;
    ExerciseDatabase dbHelper;
    SQLiteDatabase database;
    String lessonCode = "049";
    Cursor cursor;
    int unusedCount1 = 0, unusedCount2 = 0, maxScore = 0;
    Context context = this;

    /**
     * Reads the best score for lessonCode from column 1 of the first row, e.g. "090" parses to 90;
     * an empty cursor leaves savedScore unchanged. Cursor and helper are closed before returning.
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
     * Writes scoreCode only if the new score is strictly above the stored one: stored 60 and new
     * 90 writes "090", while a tie writes nothing.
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
     * The unit id comes from the cipher helper's decrypt of its key and the banner_id string; an
     * exception is printed and leaves no load started.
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
     * A ready ad is shown and finish waits for its close callback, which also queues the next
     * load; with no ready ad a load is queued and the screen closes immediately.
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
        // The extra holds the correct count as text; parseInt throws on missing or non-numeric
        // text.
        correctCount = Integer.parseInt(message);
        score = correctCount * 10;
        maxScore = correctCount * 10;
        // Errors while setting up the banner are only printed, so the rest of the screen still
        // builds.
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

        // Based on a fixed 10 questions: 8 correct gives 2 wrong.
        wrongCount = 10 - correctCount;
        // set to interface
        scoreText.setText(String.valueOf(score));
        totalText.setText("10");
        correctText.setText(String.valueOf(correctCount));
        wrongText.setText(String.valueOf(wrongCount));
        // A pass needs 70 or more, meaning at least 7 of 10 correct.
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
                // Opens the exercise again and finishes this result so back does not return to it.
                Intent intent = new Intent(HasilTenses15Activity.this, LatihanTenses15Activity.class);
                startActivity(intent);
                HasilTenses15Activity.this.finish();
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

        // Pads to three digits: under 10 gets "00" ("000"), 10 to 99 gets "0" ("090"), and 100
        // stays "100".
        if (maxScore < 10) {
            scoreCode = "00" + String.valueOf(maxScore);
        }
        else if (maxScore >= 100) {
            scoreCode = String.valueOf(maxScore);
        }
        else {
            scoreCode = "0" + String.valueOf(maxScore );
        }
        // Already on the UI thread, so this runs immediately and posts saveScore 700 ms later on
        // the main looper, after savedScore and scoreCode are set above.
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
