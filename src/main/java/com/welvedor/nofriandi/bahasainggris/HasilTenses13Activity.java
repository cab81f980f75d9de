/*
 * Shows the outcome of one ten-question tense exercise. The correct-answer count from the intent
 * becomes a score of ten per answer, and the score drives the counts and a pass or fail picture
 * and message. onCreate loads a Google Mobile Ads interstitial and banner using unit ids returned
 * by AesCipherHelper.decrypt. It reads the stored best score, closes the cursor and helper, and
 * 700 ms later writes the new score through a fresh helper if it is higher. Back and the close
 * button share showAdThenFinish.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.CursorIntReader;

/**
 * Result screen for exercise set "047": shows the score for ten questions and keeps the best score
 * per set in ExerciseDatabase.
 */
public class HasilTenses13Activity extends AppCompatActivity {
    public InterstitialAd adController;

    public TextView pesanview, nilaiview, jumlahsoalview, jumlahbenarview, jumlahsalahview;
    public Button ulangi, tutup;
    public ImageView fotoview;

    /**** nilai disimpan ke database ****/
    public int benar, nilai, salah;
    /**
     * Key for this set's row, passed to getBestScore and again to updateExercise.
     */
    public String tensename = "047";

    /**
     * Three-character text of databaseNilai that is stored, e.g. 80 becomes "080".
     */
    public String formatnol;
    public int databaseNilai = 0;
    /**
     * Remains 0 when getBestScore returns no row, so any positive score is saved on a first
     * attempt.
     */
    public int dbnilai;

    public ExerciseDatabase dbHelper;
    public Cursor myCursor;
    public Context context = this;

    @Override
    public void onBackPressed() { showAdThenFinish(); }

    // Show the interstitial ad if it is loaded, then finish
    public void showAdThenFinish(){
        // When an ad is loaded, show() runs first and then a listener is attached whose onAdClosed
        // finishes the activity; the empty onAdLoaded does nothing. Without a loaded ad the
        // activity finishes at once.
        if(adController.isLoaded()){
            adController.show();
            adController.setAdListener(new AdListener(){
                @Override public void onAdClosed(){ HasilTenses13Activity.this.finish(); }
                @Override public void onAdLoaded(){}
            });
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hasil_ujian_dan_tenses); // Set Layouts

        // Initialize interstitial ad
        adController = new InterstitialAd(this);
        try {
            // decrypt the encoded ad unit id
            // A failure at any step lands in the catch below. The screen then still opens, just
            // without this setup.
            adController.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            // Reached only if setAdUnitId succeeded, since an exception there skips to the catch.
            AdRequest adRequest = new AdRequest.Builder().build();
            adController.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        /**** mengambil getExtra dan mentransfernya ke nilai ****/

            Intent intent = getIntent();
            // The extra must be the count of correct answers as decimal text; the parseInt below
            // throws on anything else, outside any try.
            String pesan = intent.getStringExtra("panduanbahasainggris.key_message");
            Log.e("Pesan",pesan);

        /**** Deklarasi nilai benar,salah dan nilai ****/
            benar = Integer.parseInt(pesan);
            // Ten points per question: 8 correct gives 80 points and 2 wrong. benar is not
            // clamped, so these figures assume 0 to 10.
            nilai = benar*10;  //lulus => 70
            salah = 10-benar;

            databaseNilai = nilai;
        /**** End ****/

        // Load a banner ad
        try {

            // Same as above. Only the encrypted string differs.
            LinearLayout adContainer = findViewById(R.id.adView);
            // Uses bannerKey where the interstitial used interstitialKey, with the same banner_id
            // resource as the second argument; a failure leaves the container without a banner.
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adContainer.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        } catch (Exception e) {
            e.printStackTrace();
        }

        /**** Deklarasi ****/
            ulangi = findViewById(R.id.ulangi);
            tutup = findViewById(R.id.close);
            fotoview = findViewById(R.id.foto);
            pesanview = findViewById(R.id.pesan);
            nilaiview = findViewById(R.id.nilai);
            jumlahsoalview = findViewById(R.id.jmlsoal);
            jumlahbenarview = findViewById(R.id.benar);
            jumlahsalahview = findViewById(R.id.salah);
        /**** End ****/

        /**** menampilkan nilai dan jumlah soal ****/
            nilaiview.setText(String.valueOf(nilai));
            jumlahsoalview.setText("10");
            jumlahbenarview.setText(String.valueOf(benar));
            jumlahsalahview.setText(String.valueOf(salah));
        /**** ENd ****/

        /*** deklarasi PESAN,FOTO **/
            if(nilai > 69){
                fotoview.setImageResource(R.drawable.happy);
                pesanview.setText("Wow! Kamu lulus");
                pesanview.setTextColor(Color.parseColor("#009900"));
            }else{
                fotoview.setImageResource(R.drawable.sad);
                pesanview.setText("Kamu gagal");
                pesanview.setTextColor(Color.parseColor("#ff0000"));
            }

        // Ulangi Button
        ulangi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry restarts LatihanTenses13Activity and finishes this screen so Back from the
                // exercise does not return here; it skips the ad check.
                Intent ulang = new Intent(HasilTenses13Activity.this,LatihanTenses13Activity.class);
                startActivity(ulang);
                finish();
            }
        });
        // Close Button
        tutup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAdThenFinish();
            }
        });

        /**** Database dan Penyimpanan Nilai ****/


        String kunci_simpan = tensename;

        dbHelper = new ExerciseDatabase(getApplicationContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The stored score is read synchronously, before the delayed write, so the comparison uses
        // the value from when the screen opened.
        myCursor = dbHelper.getBestScore(db, kunci_simpan);
        if (myCursor.moveToFirst()) {
            //dbnilai ini nilai berdasarkan tabel dan kolomnya
           dbnilai = CursorIntReader.readInt(myCursor, 1, 0);
        }
        // Cursor and helper are closed once dbnilai is read; the delayed write opens its own
        // helper instead of reusing this one.
        myCursor.close();
        dbHelper.close();

        /** membandingkan nilai berdasarkan tabelnya kemudian menyimpan nilai yg lebih besar **/
        if (databaseNilai < 10) {
            // Scores are multiples of ten, so this branch gives "000" for a zero score; 10 to 90
            // take the last branch, e.g. "050".
            formatnol = "00" + databaseNilai;
        } else if (databaseNilai >= 100) {
            formatnol = String.valueOf(databaseNilai);
        } else {
            formatnol = "0" + databaseNilai;
        }

        // Final copies so the anonymous runnables can capture the key, padded score and stored
        // score.
        final String for_tensename = kunci_simpan;
        final String for_nolnilai = formatnol;
        final int for_data_in_database = dbnilai;

        // onCreate is already on the UI thread, so this runs immediately; the Handler is bound to
        // the main looper and runs the save 700 ms later.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Saves only a strictly higher score: stored 40 and new 70 writes "070",
                        // while stored 70 and new 70 writes nothing. The post is never removed, so
                        // it also runs if the user has already left.
                        if (for_data_in_database < databaseNilai) {
                            //Simpan nilai ke database
                            dbHelper = new ExerciseDatabase(context);
                            // The activity context opens a new helper that replaces the field and
                            // is closed right after the write.
                            SQLiteDatabase db = dbHelper.getWritableDatabase();
                            // The set key is passed as both of the first two arguments and the
                            // score as padded text.
                            dbHelper.updateExercise(for_tensename, for_tensename, for_nolnilai, db);
                            dbHelper.close();
                        }

                    }
                }, 700);
            }
        });

        /**** End ****/


    }

}
