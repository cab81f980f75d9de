/*
 * Shows the result of a 50-question exercise from the correct-answer count passed as a string
 * Intent extra, and keeps the best score for exam code "053" in SQLite through ExerciseDatabase.
 * onCreate fills the views, loads the stored best into savedScore, pads newScore into scoreText,
 * then posts saveScore 700 ms later, which writes only a higher score. An interstitial is loaded
 * at start and shown, if ready, before the close button finishes the activity, and a banner is
 * added to the adView container.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class HasilUjian03Activity extends AppCompatActivity {
    InterstitialAd interstitialAd;
    private int correctCount;
    private int wrongCount;
    private int score;

    String scoreText;

    TextView messageView, scoreView, questionCountView, correctView, wrongView;
    Button retryButton,closeButton;
    ImageView photoView;

    ExerciseDatabase dbHelper;
    SQLiteDatabase database;
    Cursor cursor;

    String examCode = "053";
    /**
     * savedScore is the stored best (0 when no row exists) and newScore this attempt; saveScore
     * compares the two as ints.
     */
    int savedScore = 0, firstSpare = 0, secondSpare = 0, newScore = 0;

    Context context = this;

    /**
     * Parses column 1 of the first row found for examCode, so a stored "070" gives 70; with no row
     * savedScore keeps its 0. The cursor and helper are closed before returning.
     */
    public void loadSavedScore() {
        dbHelper = new ExerciseDatabase(getApplicationContext());
        database = dbHelper.getReadableDatabase();
        cursor = dbHelper.getBestScore(database, examCode);
        if (cursor.moveToFirst()) {
            savedScore = Integer.parseInt(cursor.getString(1));
        }
        cursor.close();
        dbHelper.close();
    }

    public void saveScore() {
        // Writes only on a strictly higher score: saved 70 and new 70 changes nothing, while saved
        // 70 and new 72 stores "072" from scoreText.
        if (savedScore >= newScore) {

        } else {
            String valueScore = scoreText;

            dbHelper = new ExerciseDatabase(context);
            database = dbHelper.getWritableDatabase();
            dbHelper.updateExercise(examCode, examCode, valueScore, database);
            dbHelper.close();
        }

    }

    /**
     * The unit id is the banner_id resource decrypted with interstitialKey; any exception is
     * printed and skips the first ad request, and the screen keeps running.
     */
    public void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey,getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

    }

    /**
     * With a ready ad, finish waits for onAdClosed, so the activity stays until the ad is
     * dismissed; otherwise a new ad is requested and the activity finishes at once.
     */
    public void showAdAndExit() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    //requesting a new ad
                    loadAdRequest();
                    //destroy and exit
                    finish();
                }
            });

        } else {
            //requesting a new ad
            loadAdRequest();
            //destroy and exit
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * Order matters here. newScore must be set before loadSavedScore and the scoreText padding,
     * and all three must be done before the delayed save runs.
     */
    @Override
    protected void
    onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_ujian_dan_tenses);

        setupInterstitialAd();

        // The extra must hold the count as a decimal integer string, because Integer.parseInt
        // below throws on null or non-numeric text.
        String message = getIntent().getStringExtra("panduanbahasainggris.key_message");
        Log.e("Pesan", message);
        correctCount = Integer.parseInt(message);
        // Two points per correct answer, so 50 questions give at most 100; score drives the
        // display and pass check, newScore the save.
        score = correctCount*2;
        newScore = correctCount*2;

        // The banner uses the same banner_id resource decrypted with bannerKey and is appended at
        // full width; any failure is printed and the screen appears without it.
        try {
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);

            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey,getString(R.string.banner_id)));

            AdRequest adRequest2 = new AdRequest.Builder().build();
            adView.loadAd(adRequest2);

            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            adContainer.addView(adView, lp1);


        } catch (Exception e) {
            e.printStackTrace();
        }

        retryButton = (Button)findViewById(R.id.ulangi);
        closeButton = (Button)findViewById(R.id.close);

        photoView = (ImageView)findViewById(R.id.foto);
        messageView = (TextView)findViewById(R.id.pesan);
        scoreView = (TextView)findViewById(R.id.nilai);
        questionCountView = (TextView)findViewById(R.id.jmlsoal);
        correctView = (TextView)findViewById(R.id.benar);
        wrongView = (TextView)findViewById(R.id.salah);

        // Assumes exactly 50 questions, matching the fixed "50" shown below; 35 correct gives 15
        // wrong.
        wrongCount = 50 - correctCount;

        //set all components in the current page
        scoreView.setText(String.valueOf(score));
        questionCountView.setText("50");
        correctView.setText(String.valueOf(correctCount));
        wrongView.setText(String.valueOf(wrongCount));

        // More than 69 points means at least 35 correct (70 points) for the green branch; 34
        // correct gives 68 and the red branch.
        if (score > 69){
            photoView.setImageResource(R.drawable.happy);
            messageView.setText("Wow! Kamu lulus");
            messageView.setTextColor(Color.parseColor("#009900"));
        }else{
            photoView.setImageResource(R.drawable.sad);
            messageView.setText("Kamu gagal");
            messageView.setTextColor(Color.parseColor("#ff0000"));
        }

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HasilUjian03Activity.this, LatihanUjian03Activity.class);
                startActivity(intent);
                finish();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdAndExit();
            }
        });

        // Runs synchronously, so savedScore is set before the delayed save compares against it.
        loadSavedScore();

        // Pads to three digits: 8 becomes "008", 42 becomes "042", and 100 (all 50 correct) stays
        // "100".
        if (newScore < 10){
            scoreText = "00"+newScore;
        }else if(newScore >=100){
            scoreText = String.valueOf(newScore);
        }else{
            scoreText = "0"+newScore;
        }

        // onCreate already runs on the UI thread, so runOnUiThread executes at once; the Handler
        // binds to the main looper and saveScore runs 700 ms later there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //save score to sqlite
                        saveScore();
                    }
                }, 700);
            }
        });
    }
}
