/*
 * Shows the result of a ten-question tenses exercise and keeps the best score for exercise code
 * 040. onCreate turns the right-answer count from the launching intent into a score and fills the
 * result views with a pass or fail message. It then reads the stored best with loadScore, and 700
 * ms later saveScore stores the new score if it is higher. Ads are loaded at start, and the close
 * button shows the interstitial, when one is ready, before finishing.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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

public class HasilTenses06Activity extends AppCompatActivity {

  private int score;
  private int benar, salah;

  Button ulangi, close;
  ImageView foto;
  TextView nilai, pesan, jmlsoal, benarView, salahView;

  //Deklarasi Variabel
  SQLiteDatabase db;
  Cursor cursor;
  ExerciseDatabase dbHelper;
  /**
   * Exercise code used as the lookup key in loadScore and, in saveScore, as both the row id and
   * the code passed to updateExercise.
   */
  String kode_latihan = "040";

  /**
   * savedScore is the stored best (0 when no row exists) and newScore is this attempt's score;
   * saveScore compares the two.
   */
  int savedScore = 0, newScore = 0, rightAnswer=0;
  Context context = this;

  String finalScore;
  InterstitialAd mInterstitialAd;

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hasil_ujian_dan_tenses);

    // Meload Iklan
    loadAds();

    // The extra holds the number of right answers as a decimal string; each answer is worth ten
    // points, so "8" gives a score of 80.
    Intent intent = getIntent();
    String message = intent.getStringExtra("panduanbahasainggris.key_message");
    Log.e("Pesan", message);
    benar = Integer.parseInt(message);
    score = benar * 10;
    newScore = benar * 10;

    // If decrypting the unit id or finding the container fails, the banner is skipped with a
    // printed stack trace and the rest of the screen still loads.
    try {
      LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adView);
      // Membuat banner iklan
      AdView adView = new AdView(HasilTenses06Activity.this);
      AdSize adSize = AdSize.BANNER;
      // Set lebar dan tinggi iklan
      adView.setAdSize(adSize);
      String adKey = new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id));
      // Set unit id iklan
      adView.setAdUnitId(adKey);
      AdRequest adRequest = new AdRequest.Builder().build();
      adView.loadAd(adRequest);
      linearLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT));
    } catch (Exception e) {
      e.printStackTrace();
    }

    ulangi = (Button) findViewById(R.id.ulangi);
    close = (Button) findViewById(R.id.close);

    foto = (ImageView) findViewById(R.id.foto);
    pesan = (TextView) findViewById(R.id.pesan);
    nilai = (TextView) findViewById(R.id.nilai);
    jmlsoal = (TextView) findViewById(R.id.jmlsoal);
    benarView = (TextView) findViewById(R.id.benar);
    salahView = (TextView) findViewById(R.id.salah);

    // Wrong answers are counted against a fixed total of ten questions, so 8 right gives 2 wrong.
    salah = 10-benar;
    nilai.setText(String.valueOf(score));
    jmlsoal.setText("10");
    benarView.setText(String.valueOf(benar));
    salahView.setText(String.valueOf(salah));
    // Passing needs a score of 70 or more, that is, at least 7 right answers.
    if (score > 69) {
      foto.setImageResource(R.drawable.happy);
      pesan.setText("Wow! Kamu lulus");
      pesan.setTextColor(Color.parseColor("#009900"));
    } else {
      foto.setImageResource(R.drawable.sad);
      pesan.setText("Kamu gagal");
      pesan.setTextColor(Color.parseColor("#ff0000"));
    }

    ulangi.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(HasilTenses06Activity.this,LatihanTenses06Activity.class);
        startActivity(intent);
        finish();
      }
    });

    close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showAdThenFinish();
      }
    });

    loadScore();

    // Pads the score to three characters: 0 gives "000", 70 gives "070" and 100 stays "100".
    if(newScore<10){
      finalScore = "00"+newScore;
    }else if(newScore>=100){
      finalScore = String.valueOf(newScore);
    }else{
      finalScore = "0"+newScore;
    }

    // The save runs 700 ms later on the main thread. By then loadScore has already set savedScore
    // above.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        new android.os.Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            saveScore();
          }
        }, 700);
      }
    });

  }

  /**
   * Reads the stored best score from column 1 of the first row. If there is no row, savedScore stays
   * 0.
   */
  public void loadScore() {
    dbHelper = new ExerciseDatabase(getApplicationContext());
    db = dbHelper.getReadableDatabase();
    //menampilkan skor terbaik
    cursor = dbHelper.getBestScore(db, kode_latihan);
    if (cursor.moveToFirst()) {
      savedScore = Integer.parseInt(cursor.getString(1));
    }
    cursor.close();
    dbHelper.close();
  }

  /**
   * Writes finalScore only when this attempt strictly beats the stored best, so an equal or lower
   * score leaves the row unchanged. The helper is reopened in writable mode because loadScore
   * closed its own.
   */
  public void saveScore() {
    if (savedScore < newScore) {
      String data = finalScore;
      dbHelper = new ExerciseDatabase(context);
      db = dbHelper.getWritableDatabase();
      String id = kode_latihan;
      dbHelper.updateExercise(id, kode_latihan, data, db);
      dbHelper.close();
    }
  }

  /**
   * Gives the interstitial the unit id decrypted from the banner_id resource with the helper's
   * interstitialKey and starts its first load. Any exception is only printed.
   */
  public void loadAds() {
    mInterstitialAd = new InterstitialAd(this);
    try{
      String adKey = new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id));
      mInterstitialAd.setAdUnitId(adKey);
      loadAdRequest();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void loadAdRequest(){
    AdRequest adRequest = new AdRequest.Builder().build();
    mInterstitialAd.loadAd(adRequest);
  }

  /**
   * A ready ad is shown, and the activity finishes only when that ad is closed. Otherwise it
   * finishes at once. Both paths request the next ad first.
   */
  public void showAdThenFinish(){
    if (mInterstitialAd.isLoaded()) {
      mInterstitialAd.show();
      mInterstitialAd.setAdListener(new AdListener(){
        public void onAdLoaded(){
        }
        public void onAdClosed(){
          loadAdRequest();
          finish();
        }
      });
    } else {
      loadAdRequest();
      finish();
    }
  }
}
