/*
 * Shows the result of a 20-question tense exercise and keeps a stored score for it in the exercise
 * database. onCreate turns the correct-answer count from the Intent into a score of 5 points per
 * answer. It fills the score, question, correct and wrong fields, picks a pass or fail image and
 * message, and sets up banner and interstitial ads. It then reads the stored score for tense code
 * 035 with loadSavedScore and formats the new score as three digits. 700 ms later it calls
 * saveScore, which writes the new score only when it is higher than the stored one. Only the close
 * button leaves through the interstitial ad.
 */
package com.welvedor.nofriandi.bahasainggris;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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

public class HasilTenses01Activity extends AppCompatActivity {
    SQLiteDatabase database;
    Cursor cursor;
    TextView messageView, scoreView, questionCountView, correctView, wrongView;
    Button retryButton, closeButton;
    ImageView resultImage;
    private int correctCount, wrongCount, score;
    InterstitialAd interstitialAd;
    /**
     * savedScore holds the value read by loadSavedScore and stays 0 when no row is found. maxScore
     * is this attempt's score. bestScore is never reassigned, so it adds 0 in loadSavedScore.
     */
    int savedScore, progressLevel = 0, maxScore = 0, bestScore = 0;
    /**
     * tenseCode selects this exercise's row in the database; scoreText is the three-digit form of
     * maxScore that saveScore writes.
     */
    String scoreText, tenseCode="035";
    ExerciseDatabase dbHelper;
    Context context = this;

    /**
     * Parses column 1 of the first row that getBestScore returns for tenseCode; that column must
     * hold integer text or parseInt throws. With no row, savedScore keeps its earlier value.
     */
    public void loadSavedScore(){
        dbHelper = new ExerciseDatabase(getApplicationContext());
        database = dbHelper.getReadableDatabase();
        cursor = dbHelper.getBestScore(database, tenseCode);
        if (cursor.moveToFirst()){
            savedScore = bestScore + (Integer.parseInt(cursor.getString(1)));
        }
        cursor.close();
        dbHelper.close();
    }
    /**
     * Compares against savedScore, so loadSavedScore has to run first, and scoreText must already
     * be set. With no stored row any score above 0 is written; a score equal to the stored one is
     * not.
     */
    public void saveScore(){
        if (savedScore < maxScore){
            String tenseScore = scoreText;
            dbHelper = new ExerciseDatabase(context);
            database = dbHelper.getWritableDatabase();
            dbHelper.updateExercise(tenseCode, tenseCode, tenseScore, database);
            dbHelper.close();
        }
    }
    public void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(
                    new AesCipherHelper().interstitialKey,
                    getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void loadAdRequest(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public void showAdAndFinish(){
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

            interstitialAd.setAdListener(new AdListener(){

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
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
     * Back skips the interstitial: it runs the default back handling and finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_ujian_dan_tenses);
        loadInterstitialAd();
        Intent intent = getIntent();
        // This extra key differs from the one the exercise result screens read; its value must be
        // decimal integer text or parseInt throws.
        String message = intent.getStringExtra("panduanbahasainggris.key_message");
        Log.e("Pesan", message);
        correctCount = Integer.parseInt(message);
        //hitung nilai
        score = correctCount*5;
        // maxScore equals score and is the value compared and saved; for example, 14 correct gives
        // 70.
        maxScore = correctCount*5;
        //iklan
        try {
            LinearLayout bannerAdView = (LinearLayout) findViewById(R.id.adView);
            AdView bannerAdMobView = new AdView(this);
            bannerAdMobView.setAdSize(AdSize.BANNER);
            bannerAdMobView.setAdUnitId(new AesCipherHelper().decrypt(
                    new AesCipherHelper().bannerKey,
                    getString(R.string.banner_id)));
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            bannerAdMobView.loadAd(adRequestBuilder.build());
            bannerAdView.addView(bannerAdMobView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //akhir iklan
        retryButton = (Button) findViewById(R.id.ulangi);
        closeButton = (Button) findViewById(R.id.close);
        resultImage = (ImageView) findViewById(R.id.foto);
        messageView = (TextView) findViewById(R.id.pesan);
        scoreView = (TextView) findViewById(R.id.nilai);
        questionCountView = (TextView) findViewById(R.id.jmlsoal);
        correctView = (TextView) findViewById(R.id.benar);
        wrongView = (TextView) findViewById(R.id.salah);
        // The count is fixed at 20 questions: wrong answers are 20 minus correct, and 20 is shown
        // as the question count.
        wrongCount = 20 - correctCount;
        scoreView.setText(String.valueOf(score));
        questionCountView.setText("20");
        correctView.setText(String.valueOf(correctCount));
        wrongView.setText(String.valueOf(wrongCount));

        // Passing needs at least 70: 14 correct gives 70 and passes, while 13 gives 65 and fails.
        if (score > 69){
            resultImage.setImageResource(R.drawable.happy);
            messageView.setText("Wow! Kamu lulus");
            messageView.setTextColor(Color.parseColor("#009900"));
        }else {
            resultImage.setImageResource(R.drawable.sad);
            messageView.setText("Kamu gagal");
            messageView.setTextColor(Color.parseColor("#ff0000"));
        }
        //Tombol ulangi
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HasilTenses01Activity.this, LatihanTenses01Activity.class);
                HasilTenses01Activity.this.startActivity(intent);
                HasilTenses01Activity.this.finish();
            }
        });
        //Tombol keluar
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdAndFinish();
            }
        });

        //load skor
        loadSavedScore();
        //nilai diubah ke String tiga digit
        int tenseProgressDB = maxScore;
        // Pads to three digits: 5 becomes 005, 45 becomes 045, and 100 stays 100.
        if (tenseProgressDB <10 ){
            scoreText = "00" + tenseProgressDB;
        }else if (tenseProgressDB >=100){
            scoreText = String.valueOf(tenseProgressDB);
        } else {
            scoreText = "0" + tenseProgressDB;
        }
        //simpan skor
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // saveScore runs 700 ms later on the main thread through a Handler. loadSavedScore
                // and the formatting above have already run synchronously, so savedScore and
                // scoreText are both set by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //save skor
                        HasilTenses01Activity.this.saveScore();
                    }
                }, 700);
            }
        });
    }

}
