/*
 * Shows the result of a ten-question tenses exercise. It reads the number of correct answers from
 * the launching intent, shows the correct count, the wrong count and a score of ten points per
 * correct answer, and picks a pass or fail image and message. It also loads a banner ad and a
 * full-screen ad, whose unit ids are decrypted in onCreate. About 700 ms after creation it passes
 * the score to ScoreDatabase under test code "042" if it beats the stored one. Leaving by Back or
 * the close button goes through exitWithAd, which first shows the full-screen ad when one is
 * ready.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseActivity;

import ads.AdEventListener;
import ads.AdManager;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.CursorIntReader;
import database.ScoreDatabase;

public class HasilTenses08Activity extends BaseActivity {

    public int correctCount;
    public int score;
    public int wrongCount;
    public Button retryButton, closeButton;
    public TextView totalView, correctView, wrongView, scoreView, messageView;
    public ImageView photoView;
    public AdManager adManager;

    //untuk update high score
    public String testCode ="042";
    /**
     * Copy of score that the delayed high-score check compares and writes; it is 0 until onCreate
     * sets it.
     */
    public int newScore = 0;
    /**
     * Score as text with at least three digits, the form handed to updateScore, e.g. 70 becomes
     * "070".
     */
    public String paddedScore;
    /**
     * Stored best for this test, read from column 1 of the first cursor row; with no row it stays
     * 0, so any positive score counts as a new best.
     */
    public int savedScore;
    public ScoreDatabase dbHelper;
    /**
     * The activity itself; the delayed write opens the database with it, while the earlier read
     * uses the application context.
     */
    public Context context = this;
    public Cursor cursor;

    @Override
    public void onBackPressed() {
        // Back also goes through exitWithAd after handleBackPressed, so the full-screen ad can
        // appear before the screen closes.
        handleBackPressed();
        exitWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_ujian_dan_tenses);

        //pasang iklan
        adManager = new AdManager(this);

        // Decrypts the full-screen ad's unit id. The key is the SHA-256 digest of the banner_id
        // string resource in UTF-8, which gives 32 bytes for AES. Any exception is only printed,
        // so the results screen still opens without this ad.
        try {
            String idUnitList = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(idUnitList.getBytes("UTF-8"), 0, idUnitList.getBytes("UTF-8").length);
            byte[] keyBytes = digest.digest();

            SecretKeySpec importKey = new SecretKeySpec(keyBytes, "AES");

            // Plain "AES" leaves the mode and padding to the provider's default, so the stored
            // text must match that default to decrypt.
            Cipher cipher = Cipher.getInstance("AES");

            cipher.init(Cipher.DECRYPT_MODE, importKey);

            String encodedData = "WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2";

            byte[] decodedData = Base64.decode(encodedData, Base64.DEFAULT);

            byte[] utf8DecodedData = cipher.doFinal(decodedData);

            // The decrypted bytes become text with the platform default charset.
            String decodedDataStr = new String(utf8DecodedData);

            adManager.setAdUnitId(decodedDataStr);
            // Create an ad request.
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();

            // Begin loading the ad.
            adManager.loadAd(adRequest);

        } catch (Exception adException) {
            adException.printStackTrace();
        }

        //ambil extra
        String pengirim = getIntent().getStringExtra("panduanbahasainggris.key_message");
        Log.e("Pesan",pengirim);
        // The extra must hold the count of correct answers as a decimal string for parseInt.
        correctCount = Integer.parseInt(pengirim);
        // Ten points per correct answer: 8 correct gives 80.
        score = correctCount*10;
        newScore = score;

        //ads

        // Cari LinearLayout
        try {
            // Builds a second, banner ad the same way from another encrypted id and adds it at
            // full width to the adView container. A missing container or a failed decryption lands
            // in the catch, and the screen goes on without the banner.
            LinearLayout layout = (LinearLayout)findViewById(R.id.adView);

            // Penciptaan adView
            AdView adView = new AdView(this);

            adView.setAdSize(AdSize.BANNER);

            String idUnitList = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(idUnitList.getBytes("UTF-8"), 0, idUnitList.getBytes("UTF-8").length);
            byte[] keyBytes = digest.digest();

            SecretKeySpec importKey = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("AES");

            cipher.init(Cipher.DECRYPT_MODE, importKey);

            String encodedData = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";

            byte[] decodedData = Base64.decode(encodedData, Base64.DEFAULT);

            byte[] utf8DecodedData = cipher.doFinal(decodedData);

            String decodedDataStr =  new String(utf8DecodedData);

            adView.setAdUnitId(decodedDataStr);

            AdRequest adRequest2 = new AdRequest.AdRequestBuilder().build();

            // Start loading the ad.
            adView.loadAd(adRequest2);

            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        } catch (Exception adException2) {
            adException2.printStackTrace();
        }
        //ads end

        //pastikan tipe

        retryButton = (Button) findViewById(R.id.ulangi);
        closeButton = (Button) findViewById(R.id.close);
        photoView = (ImageView) findViewById(R.id.foto);
        messageView = (TextView) findViewById(R.id.pesan);
        scoreView = (TextView) findViewById(R.id.nilai);
        totalView = (TextView) findViewById(R.id.jmlsoal);
        correctView = (TextView) findViewById(R.id.benar);
        wrongView = (TextView) findViewById(R.id.salah);

        // There are ten questions in all, so wrong is the remainder: 8 correct leaves 2 wrong.
        wrongCount = 10 - correctCount;

        scoreView.setText(String.valueOf(score));
        totalView.setText("10");
        correctView.setText(String.valueOf(correctCount));
        wrongView.setText(String.valueOf(wrongCount));

        // Passing needs more than 69 points, meaning at least 7 correct. 6 correct gives 60, which
        // shows the sad image and a red message.
        if(score>69)
        {
            photoView.setImageResource(R.drawable.happy);
            messageView.setText("Wow! Kamu lulus");
            messageView.setTextColor(Color.parseColor("#009900"));
        }
        else
        {
            photoView.setImageResource(R.drawable.sad);
            messageView.setText("Kamu gagal");
            messageView.setTextColor(Color.parseColor("#ff0000"));
        }

        //listener

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry opens LatihanTenses08Activity and finishes this screen, so Back from the
                // new attempt does not return to these results.
                Intent intent = new Intent(HasilTenses08Activity.this,LatihanTenses08Activity.class);
                startActivity(intent);
                HasilTenses08Activity.this.finish();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitWithAd();
            }
        });


        //untuk update high score
        SQLiteDatabase db;
        // Reads the stored best for testCode now, so the delayed check below can compare against
        // it.
        dbHelper = new ScoreDatabase(getApplicationContext());
        db = dbHelper.getReadableDatabase();
        cursor =  dbHelper.getScore(db, testCode);

        // With no matching row, savedScore keeps its default of 0.
        if (cursor.moveToFirst()) {
            savedScore = CursorIntReader.readInt(cursor,1, 0);
        }
        //Fungsi paddingScore
        if (newScore < 10){
            // Pads to three digits: 0 becomes "000", 80 becomes "080", and 100 stays "100".
            paddedScore = "00"+newScore;
        } else if (newScore >= 100) {
            paddedScore = String.valueOf(newScore);
        } else {
            paddedScore = "0"+newScore;
        }
        // onCreate already runs on the UI thread, so this runs at once, and the Handler posts the
        // write 700 ms later on the main looper.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //jeda update score
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        // Only a strictly higher score is written; an equal score leaves the
                        // stored value unchanged.
                        if(savedScore < newScore) {
                            //Update new score
                            dbHelper = new ScoreDatabase(context);
                            // A fresh helper on the activity context replaces dbHelper for the
                            // write; updateScore gets testCode as both of its first two arguments,
                            // and the helper is closed right after.
                            SQLiteDatabase db;
                            db = dbHelper.getWritableDatabase();
                            dbHelper.updateScore(testCode, testCode, paddedScore, db);
                            dbHelper.close();
                        }
                    }
                }, 700);
            }
        });
    }

    /**
     * Closes the screen, first showing the full-screen ad when isLoaded reports it ready. In that
     * case finish waits for onAdClosed, so the screen stays until the ad is dismissed.
     */
    public void exitWithAd() {

        if (adManager.isLoaded()) {
            adManager.show();
            adManager.setAdListener(new AdEventListener() {
                @Override
                public void onAdClosed() {
                    HasilTenses08Activity.this.finish();
                }

                @Override
                public void onAdOpened() {
                }

            });

        } else {

            // No ad is ready, so the screen closes straight away.
            finish();
        }

    }
}
