/*
 * Shows the result of a ten-question tenses exercise. onCreate reads the correct-answer count from
 * the launching Intent and turns it into a score of 10 points per answer. It then fills the result
 * views, chooses the pass or fail picture and message, and sets up a banner and an interstitial
 * ad. The best score is kept in ExerciseDatabase: loadPreviousScore must set previousScore first,
 * then paddedScore is built, and saveScore runs 700 ms later to write it only if it is higher.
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

public class HasilTenses05Activity extends AppCompatActivity {

    TextView messageView, scoreView, questionCountView, correctView, wrongView;
    Button retryButton, closeButton;
    ImageView photoView;

    private int displayScore, correctCount, wrongCount;

    /**
     * lessonId "039" is the key for both reading and updating the best score. paddedScore is the
     * three-character string that is stored.
     */
    String lessonId = "039", paddedScore;
    /**
     * previousScore stays at 0 when the lookup finds no row, so any score above 0 is then written.
     */
    int extraCounterU = 0, extraCounterV = 0, scoreToSave = 0, previousScore;
    ExerciseDatabase dbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    Context context = this;

    InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() { //call when press back button

        super.onBackPressed();

        finish();    // close activity
    }

    /**
     * Parses column 1 of the first row as the stored best, so "050" gives 50. The cursor and
     * helper are closed before returning.
     */
    public void loadPreviousScore () {

        dbHelper = new ExerciseDatabase(getApplicationContext());

        db = dbHelper.getReadableDatabase();
        cursor = dbHelper.getBestScore(db, lessonId);

        if (cursor.moveToFirst()) {

            previousScore = Integer.parseInt(cursor.getString(1));
        }
        cursor.close();
        dbHelper.close();
    }

    /**
     * Writes only when the new score is strictly higher. A stored 50 followed by a new 100 stores
     * "100", while a new 50 changes nothing.
     */
    public void saveScore() {

        if (previousScore < scoreToSave) {

            String scoreToRecord = paddedScore;

            dbHelper = new ExerciseDatabase(context);

            db = dbHelper.getWritableDatabase();
            dbHelper.updateExercise(lessonId, lessonId, scoreToRecord, db);
            dbHelper.close();
        }
    }

    /**
     * Creates the interstitial. Its unit id comes from decrypting the banner_id resource with
     * interstitialKey, and a first load is requested. Any exception is only printed.
     */
    public void initBannerAd() {
        interstitialAd = new InterstitialAd(this);

        try {

            AesCipherHelper aesCipherHelper = new AesCipherHelper();
            interstitialAd.setAdUnitId(aesCipherHelper.decrypt(
                    new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));

            requestAd();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public void requestAd() {

        AdRequest adRequest    = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Used by the close button. If an ad is loaded, it is shown and finish runs in onAdClosed
     * after requesting the next ad. Otherwise a new load is requested and the activity finishes
     * right away.
     */
    public void showAdAndFinish() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdClosed() {
                    requestAd();

                    finish();
                }
            });

        } else {

            requestAd();

            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        setContentView(R.layout.activity_hasil_ujian_dan_tenses);

        initBannerAd();

        Intent MyIntent = getIntent();
        String s = MyIntent.getStringExtra("panduanbahasainggris.key_message");

        // Logs the raw extra. A non-numeric value makes the parse below throw.
        Log.e("Pesan", s);

        correctCount = Integer.parseInt(s);

        // With 10 points for each of 10 questions, the score ranges from 0 to 100.
        displayScore = correctCount * 10;
        scoreToSave = correctCount * 10;

        // The banner goes into the adView container. Errors are printed so the result views are
        // still set up.
        try{
            final LinearLayout adQuest = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            AesCipherHelper aesCipherHelper = new AesCipherHelper();
            adView.setAdUnitId(aesCipherHelper.decrypt(
                    new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            adView.loadAd(new AdRequest.Builder().build());
            LinearLayout.LayoutParams layoutParams = new LinearLayout. LayoutParams(
                    LinearLayout. LayoutParams.MATCH_PARENT,
                    LinearLayout. LayoutParams. WRAP_CONTENT);

            adQuest .addView(adView, layoutParams);
        }catch (Exception e){
            e.printStackTrace();
        }

        retryButton  = (Button) findViewById(R.id.ulangi);
        closeButton  = (Button) findViewById(R.id.close);
        photoView    = (ImageView) findViewById(R.id.foto);
        messageView  = (TextView) findViewById(R.id.pesan);
        scoreView    = (TextView) findViewById(R.id.nilai);
        questionCountView  = (TextView) findViewById(R.id.jmlsoal);
        correctView  = (TextView) findViewById(R.id.benar);
        wrongView    = (TextView) findViewById(R.id.salah);

        wrongCount = 10 - correctCount;

        scoreView.setText(String.valueOf(displayScore));
        questionCountView.setText("10");
        correctView.setText(String.valueOf(correctCount));
        wrongView.setText(String.valueOf(wrongCount));

        // The pass mark is 70. For example, 7 correct gives 70, the happy image and green text,
        // while 6 correct gives 60, the sad image and red text.
        if (displayScore > 69) {

            photoView.setImageResource(R.drawable.happy);
            messageView.setText("Wow! Kamu lulus");
            messageView.setTextColor(Color.parseColor("#009900"));

        } else {

            photoView.setImageResource(R.drawable.sad);
            messageView.setText("Kamu gagal");
            messageView.setTextColor(Color.parseColor("#ff0000"));
        }

        // Opens LatihanTenses05Activity again and finishes this screen.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(HasilTenses05Activity.this, LatihanTenses05Activity.class);
                startActivity(intent);

                finish();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showAdAndFinish();
            }
        });

        // This must run before the delayed saveScore so that previousScore holds the stored best.
        loadPreviousScore();

        // Scores here are multiples of 10, so the two-zero prefix applies only to 0, which becomes
        // "000". For example, 50 becomes "050" and 100 stays "100".
        String zeros, score;

        if (scoreToSave < 10) {

            zeros = "00";
            score = zeros + scoreToSave;

        } else if (scoreToSave >= 100) {

            score = String.valueOf(scoreToSave);

        } else {

            zeros = "0";
            score = zeros + scoreToSave;
        }

        paddedScore = score;

        // Already on the main thread, so this runs at once. The Handler delays saveScore by 700
        // ms, after paddedScore and previousScore are set.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Save the score after a short delay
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
