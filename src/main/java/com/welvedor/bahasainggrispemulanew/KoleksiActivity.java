/*
 * Shows a screen of twelve award images, greys out and dims the ones whose database row is marked
 * unearned, and opens a detail dialog when any image is tapped. onCreate sets the layout, binds
 * the image views, decrypts two ad unit IDs, starts loading an interstitial and a banner, and
 * attaches one tap handler per image. onStart runs after onCreate and reads the award table to
 * restyle the bound images, so it depends on that binding. Pressing back plays a click sound, then
 * either shows an interstitial that is already loaded or requests a new one and finishes. Every
 * tap handler reuses and overwrites the same click player and dialog fields.
 */
package com.welvedor.bahasainggrispemulanew;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import base.BaseActivity;

import ads.AdManager;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.AdDismissListener;
import database.AdRequestFactory;
import database.ClickSoundCompletionListener;
import database.CollectionDatabaseHelper;
import database.HighestLevelButtonListener;
import database.Level10ButtonListener;
import database.Level100ButtonListener;
import database.Level150ButtonListener;
import database.Level200ButtonListener;
import database.Level20ButtonListener;
import database.Level250ButtonListener;
import database.Level300ButtonListener;
import database.Level30ButtonListener;
import database.Level350ButtonListener;
import database.Level400ButtonListener;
import database.Level50ButtonListener;

/**
 * Only onCreate, onStart, onBackPressed and the click sound add behaviour; the pause, resume and
 * stop overrides just pass through to BaseActivity.
 */
public class KoleksiActivity extends BaseActivity{

    /**
     * Starts as an empty player so the first playClickSound call has an instance to stop and
     * release; each later call swaps in a new player built from R.raw.klik.
     */
    public MediaPlayer clickPlayer = new MediaPlayer();

    /**
     * Created in onCreate before any decryption is tried, so onBackPressed and loadAd still have
     * an instance when the ad unit ID cannot be decrypted.
     */
    public AdManager interstitialAd;

    /**
     * trophy01 to trophy12 are bound in onCreate to R.id.piala_01 to piala_12. Their numbers line
     * up with the P01 to P12 ids that onStart reads and with the hadiah_01 to hadiah_12 drawables
     * shown in the tap dialogs.
     */
    public ImageView trophy01;
    public ImageView trophy02;
    public ImageView trophy03;
    public ImageView trophy04;
    public ImageView trophy05;
    public ImageView trophy06;
    public ImageView trophy07;
    public ImageView trophy08;
    public ImageView trophy09;
    public ImageView trophy10;
    public ImageView trophy11;
    public ImageView trophy12;

    /**
     * Rebuilt from the application context on every onStart. cursor keeps the most recent
     * getTrophies result, and only its columns 0 and 1 are read.
     */
    public CollectionDatabaseHelper dbHelper;
    public Cursor cursor;

    MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * Shared by all twelve tap handlers and replaced on every tap, so they only ever hold the
     * latest dialog; each handler gives its button listener a local AlertDialog rather than these
     * fields.
     */
    public View dialogView;
    public AlertDialog.Builder dialogBuilder;

    @Override
    public void onStart() {
        super.onStart();
        dbHelper = new CollectionDatabaseHelper(this.getApplicationContext());
        // getTrophies is handed this readable handle and returns the cursor that the loop below
        // walks.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        cursor = dbHelper.getTrophies(db);

        // moveToFirst returns false on an empty result, so no image is touched and each keeps the
        // look it got from the layout.
        if (cursor.moveToFirst()) {
            do {
                // Column 0 is matched against the fixed codes P01 to P12, and any other id matches
                // no branch and is skipped. Column 1 counts as unearned only when it is exactly
                // "0"; "1" or any other text counts as earned. When one id appears in two rows,
                // the later row decides the final look.
                String id_piala = cursor.getString(0);
                String sudah_didapat = cursor.getString(1);

                // Example: row ("P01", "0") gives trophy01 a zero-saturation filter and alpha 128.
                // Row ("P01", "1") clears the filter and sets alpha to 255.
                if (id_piala.equals("P01")) {
                    if (sudah_didapat.equals("0")) {
                        // A saturation of 0 turns every pixel into its grey brightness, so the
                        // image keeps its shape but loses its colour. An alpha of 128 out of 255
                        // draws it at about half opacity.
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0); // Mengubah saturasi menjadi 0 untuk warna grayscale
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy01.setColorFilter(filter);
                        trophy01.setImageAlpha(128); // Set tingkat transparansi menjadi 50%
                    } else {
                        // Untuk piala yang sudah didapat, hapus filter warna dan transparansi
                        trophy01.clearColorFilter();
                        trophy01.setImageAlpha(255); // Set tingkat transparansi kembali menjadi 100%
                    }
                }

                // P02 to P12 repeat the P01 pattern, each for the image with the same number; an
                // image changes only when its own id appears in the result.
                if (id_piala.equals("P02")) {
                    if (sudah_didapat.equals("0")) {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0); // Mengubah saturasi menjadi 0 untuk warna grayscale
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy02.setColorFilter(filter);
                        trophy02.setImageAlpha(128); // Set tingkat transparansi menjadi 50%
                    } else {
                        // Untuk piala yang sudah didapat, hapus filter warna dan transparansi
                        trophy02.clearColorFilter();
                        trophy02.setImageAlpha(255); // Set tingkat transparansi kembali menjadi 100%
                    }
                }

                if (id_piala.equals("P03")) {
                    if (sudah_didapat.equals("0")) {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0); // Mengubah saturasi menjadi 0 untuk warna grayscale
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy03.setColorFilter(filter);
                        trophy03.setImageAlpha(128); // Set tingkat transparansi menjadi 50%
                    } else {
                        // Untuk piala yang sudah didapat, hapus filter warna dan transparansi
                        trophy03.clearColorFilter();
                        trophy03.setImageAlpha(255); // Set tingkat transparansi kembali menjadi 100%
                    }
                }

                if (id_piala.equals("P04")) {
                    if (sudah_didapat.equals("0")) {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0); // Mengubah saturasi menjadi 0 untuk warna grayscale
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy04.setColorFilter(filter);
                        trophy04.setImageAlpha(128); // Set tingkat transparansi menjadi 50%
                    } else {
                        // Untuk piala yang sudah didapat, hapus filter warna dan transparansi
                        trophy04.clearColorFilter();
                        trophy04.setImageAlpha(255); // Set tingkat transparansi kembali menjadi 100%
                    }
                }

                if (id_piala.equals("P05")) {
                    if (sudah_didapat.equals("0")) {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0); // Mengubah saturasi menjadi 0 untuk warna grayscale
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy05.setColorFilter(filter);
                        trophy05.setImageAlpha(128); // Set tingkat transparansi menjadi 50%
                    } else {
                        // Untuk piala yang sudah didapat, hapus filter warna dan transparansi
                        trophy05.clearColorFilter();
                        trophy05.setImageAlpha(255); // Set tingkat transparansi kembali menjadi 100%
                    }
                }

                if (id_piala.equals("P06")) {
                    if (sudah_didapat.equals("0")) {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0); // Mengubah saturasi menjadi 0 untuk warna grayscale
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy06.setColorFilter(filter);
                        trophy06.setImageAlpha(128); // Set tingkat transparansi menjadi 50%
                    } else {
                        // Untuk piala yang sudah didapat, hapus filter warna dan transparansi
                        trophy06.clearColorFilter();
                        trophy06.setImageAlpha(255); // Set tingkat transparansi kembali menjadi 100%
                    }
                }

                if (id_piala.equals("P07")) {
                    if (sudah_didapat.equals("0")) {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0); // Mengubah saturasi menjadi 0 untuk warna grayscale
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy07.setColorFilter(filter);
                        trophy07.setImageAlpha(128); // Set tingkat transparansi menjadi 50%
                    } else {
                        // Untuk piala yang sudah didapat, hapus filter warna dan transparansi
                        trophy07.clearColorFilter();
                        trophy07.setImageAlpha(255); // Set tingkat transparansi kembali menjadi 100%
                    }
                }

                // The grey filter is a new matrix and filter object for each unearned row, so no
                // filter state is shared between images.
                if (id_piala.equals("P08")) {
                    if (sudah_didapat.equals("0")) {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0); // Mengubah saturasi menjadi 0 untuk warna grayscale
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy08.setColorFilter(filter);
                        trophy08.setImageAlpha(128); // Set tingkat transparansi menjadi 50%
                    } else {
                        // Untuk piala yang sudah didapat, hapus filter warna dan transparansi
                        trophy08.clearColorFilter();
                        trophy08.setImageAlpha(255); // Set tingkat transparansi kembali menjadi 100%
                    }
                }

                if (id_piala.equals("P09")) {
                    if (sudah_didapat.equals("0")) {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0); // Mengubah saturasi menjadi 0 untuk warna grayscale
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy09.setColorFilter(filter);
                        trophy09.setImageAlpha(128); // Set tingkat transparansi menjadi 50%
                    } else {
                        // Untuk piala yang sudah didapat, hapus filter warna dan transparansi
                        trophy09.clearColorFilter();
                        trophy09.setImageAlpha(255); // Set tingkat transparansi kembali menjadi 100%
                    }
                }

                if (id_piala.equals("P10")) {
                    if (sudah_didapat.equals("0")) {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0); // Mengubah saturasi menjadi 0 untuk warna grayscale
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy10.setColorFilter(filter);
                        trophy10.setImageAlpha(128); // Set tingkat transparansi menjadi 50%
                    } else {
                        // Untuk piala yang sudah didapat, hapus filter warna dan transparansi
                        trophy10.clearColorFilter();
                        trophy10.setImageAlpha(255); // Set tingkat transparansi kembali menjadi 100%
                    }
                }

                if (id_piala.equals("P11")) {
                    if (sudah_didapat.equals("0")) {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0); // Mengubah saturasi menjadi 0 untuk warna grayscale
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy11.setColorFilter(filter);
                        trophy11.setImageAlpha(128); // Set tingkat transparansi menjadi 50%
                    } else {
                        // Untuk piala yang sudah didapat, hapus filter warna dan transparansi
                        trophy11.clearColorFilter();
                        trophy11.setImageAlpha(255); // Set tingkat transparansi kembali menjadi 100%
                    }
                }

                // P12 is the last code checked; rows for ids past P12 match nothing and leave
                // every image unchanged.
                if (id_piala.equals("P12")) {
                    if (sudah_didapat.equals("0")) {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0); // Mengubah saturasi menjadi 0 untuk warna grayscale
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy12.setColorFilter(filter);
                        trophy12.setImageAlpha(128); // Set tingkat transparansi menjadi 50%
                    } else {
                        // Untuk piala yang sudah didapat, hapus filter warna dan transparansi
                        trophy12.clearColorFilter();
                        trophy12.setImageAlpha(255); // Set tingkat transparansi kembali menjadi 100%
                    }
                }

            } while (cursor.moveToNext());

        }

    }

    /**
     * onPause, onResume and onStop add nothing; the ad views and the click player are not paused
     * or released here.
     */
    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * AdRequestFactory builds the request, and the interstitial loads against whatever ad unit ID
     * has been set on it. onCreate calls this only after the decrypted ID is set, and
     * onBackPressed calls it when no ad is ready.
     */
    public void loadAd(){
        AdRequest adRequest = AdRequestFactory.create();
        interstitialAd.load(adRequest);
    }

    /**
     * Stopping and releasing the previous player before making a new one means quick repeated taps
     * never leave more than one click player holding native resources. Setting the field to null
     * keeps the released instance from being touched again.
     */
    public void playClickSound() {
        if (clickPlayer != null) {
            clickPlayer.stop();
            clickPlayer.release();
            clickPlayer = null;
        }
        // MediaPlayer.create returns a player already prepared for the raw resource, so start can
        // follow directly without calling prepare.
        clickPlayer = MediaPlayer.create(this, R.raw.klik);
        clickPlayer.start();

        // Tambahkan listener untuk menangani saat suara klik selesai diputar
        clickPlayer.setOnCompletionListener(new ClickSoundCompletionListener(this));
    }

    @Override
    public void onBackPressed() {
        playClickSound();
        if(interstitialAd.isLoaded()){
            // The ad is shown first, and AdDismissListener, which gets this activity, is attached
            // right after that.
            interstitialAd.show();
            interstitialAd.setAdListener(new AdDismissListener(this));
        }else{
            loadAd();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_koleksi);

        interstitialAd = new AdManager(this);

        // The AES key comes from the banner_id string resource: its UTF-8 bytes go through
        // SHA-256, which gives a 32-byte digest used as a 256-bit AES key.
        // Cipher.getInstance("AES") uses the provider's default mode and padding, and the Base64
        // text is decoded with DEFAULT flags before it is decrypted.
        try {
            // ID iklan disimpan terenkripsi AES, kuncinya adalah hash SHA-256 dari banner_id
            String key = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // getBytes with a charset name declares UnsupportedEncodingException, one of the
            // checked exceptions that the catch Exception below takes.
            byte[] keyBytes = key.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            byte[] hash = digest.digest();
            SecretKeySpec keySpec = new SecretKeySpec(hash, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            // A wrong key or broken padding makes doFinal throw. Control then jumps to the catch,
            // so setAdUnitId and loadAd are skipped and the interstitial never gets a unit ID.
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decrypted = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2",
                    Base64.DEFAULT));
            // new String without a charset decodes the plain bytes with the platform default
            // charset, which is UTF-8 on Android.
            String decryptedAD = new String(decrypted);

            // The unit ID has to be set before loadAd, because the request is made against it.
            interstitialAd.setAdUnitId(decryptedAD);

            loadAd();
        } catch (Exception e) {
            // Exceptions are only printed; the screen keeps working without the interstitial.
            e.printStackTrace();
        }

        // The casts assume each piala id in activity_koleksi is an ImageView. This binding has to
        // happen before onStart styles the images and before the listeners below are attached.
        trophy01 = (ImageView) findViewById(R.id.piala_01);
        trophy02 = (ImageView) findViewById(R.id.piala_02);
        trophy03 = (ImageView) findViewById(R.id.piala_03);
        trophy04 = (ImageView) findViewById(R.id.piala_04);
        trophy05 = (ImageView) findViewById(R.id.piala_05);
        trophy06 = (ImageView) findViewById(R.id.piala_06);
        trophy07 = (ImageView) findViewById(R.id.piala_07);
        trophy08 = (ImageView) findViewById(R.id.piala_08);
        trophy09 = (ImageView) findViewById(R.id.piala_09);
        trophy10 = (ImageView) findViewById(R.id.piala_10);
        trophy11 = (ImageView) findViewById(R.id.piala_11);
        trophy12 = (ImageView) findViewById(R.id.piala_12);

        // The banner is built in code and added to the R.id.adView LinearLayout. Its key comes
        // from the same banner_id derivation as above, but a different ciphertext gives it its own
        // unit ID. If anything here fails, the container stays empty and onCreate carries on.
        try {
            LinearLayout adView = (LinearLayout) findViewById(R.id.adView);
            AdView banner = new AdView(this);
            // The size is set before loadAd, since the banner needs a size to request an ad.
            banner.setAdSize(AdSize.BANNER);
            String key = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = key.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            byte[] hash = digest.digest();
            SecretKeySpec keySpec = new SecretKeySpec(hash, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decrypted = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp",
                    Base64.DEFAULT));
            String banner_id = new String(decrypted);
            banner.setAdUnitId(banner_id);
            // Unlike the interstitial, this request is built directly with AdRequestBuilder rather
            // than through AdRequestFactory.
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            banner.loadAd(adRequest);
            // The banner is added only after its load has started. It fills the container's width
            // and is as tall as its content.
            adView.addView(banner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tapping an image opens its dialog whether or not the award is earned, since these
        // handlers do not read the stored flag. Every handler plays the click sound, inflates a
        // fresh alert_dialog_koleksi with no parent, and sets the award image and its level
        // message. Because the dialog cannot be cancelled, back presses and outside touches do not
        // close it; only btn_lanjut, handled by a per-award listener, can act on it.
        trophy01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound();
                dialogBuilder = new AlertDialog.Builder(KoleksiActivity.this);
                dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_koleksi, null);
                Button lanjut = (Button) dialogView.findViewById(R.id.btn_lanjut);
                TextView pesan = (TextView) dialogView.findViewById(R.id.pesan);
                ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);
                imageView.setImageResource(R.drawable.hadiah_01);
                pesan.setText("Penghargaan jika telah mencapai level 10");

                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                AlertDialog alertDialog = dialogBuilder.create();
                // getWindow is called only after show. Making the window background transparent
                // lets the inflated layout's own shape show instead of the default dialog frame.
                alertDialog.show();
                // Mengatur latar belakang jendela agar transparan
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Handling of btn_lanjut is given to Level10ButtonListener, which receives this
                // activity and the dialog just shown.
                lanjut.setOnClickListener(new Level10ButtonListener(KoleksiActivity.this, alertDialog));
            }
        });

        // Same flow as the first image, with the hadiah_02 drawable, the level 20 message and
        // Level20ButtonListener.
        trophy02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound();
                dialogBuilder = new AlertDialog.Builder(KoleksiActivity.this);
                dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_koleksi, null);
                Button lanjut = (Button) dialogView.findViewById(R.id.btn_lanjut);
                TextView pesan = (TextView) dialogView.findViewById(R.id.pesan);
                ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);
                imageView.setImageResource(R.drawable.hadiah_02);
                pesan.setText("Penghargaan jika telah mencapai level 20");

                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();
                // Mengatur latar belakang jendela agar transparan
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                lanjut.setOnClickListener(new Level20ButtonListener(KoleksiActivity.this, alertDialog));
            }
        });

        // The thresholds go up 10, 20, 30, 50, then by 50 from 100 through 400 for the first
        // eleven images, each with a listener class of the same number.
        trophy03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound();
                dialogBuilder = new AlertDialog.Builder(KoleksiActivity.this);
                dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_koleksi, null);
                Button lanjut = (Button) dialogView.findViewById(R.id.btn_lanjut);
                TextView pesan = (TextView) dialogView.findViewById(R.id.pesan);
                ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);
                imageView.setImageResource(R.drawable.hadiah_03);
                pesan.setText("Penghargaan jika telah mencapai level 30");

                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();
                // Mengatur latar belakang jendela agar transparan
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                lanjut.setOnClickListener(new Level30ButtonListener(KoleksiActivity.this, alertDialog));
            }
        });

        trophy04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound();
                dialogBuilder = new AlertDialog.Builder(KoleksiActivity.this);
                dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_koleksi, null);
                Button lanjut = (Button) dialogView.findViewById(R.id.btn_lanjut);
                TextView pesan = (TextView) dialogView.findViewById(R.id.pesan);
                ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);
                imageView.setImageResource(R.drawable.hadiah_04);
                pesan.setText("Penghargaan jika telah mencapai level 50");

                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();
                // Mengatur latar belakang jendela agar transparan
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                lanjut.setOnClickListener(new Level50ButtonListener(KoleksiActivity.this, alertDialog));
            }
        });

        // The level 100 award uses hadiah_05 and Level100ButtonListener; only the drawable, the
        // text and the listener class change between handlers.
        trophy05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound();
                dialogBuilder = new AlertDialog.Builder(KoleksiActivity.this);
                dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_koleksi, null);
                Button lanjut = (Button) dialogView.findViewById(R.id.btn_lanjut);
                TextView pesan = (TextView) dialogView.findViewById(R.id.pesan);
                ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);
                imageView.setImageResource(R.drawable.hadiah_05);
                pesan.setText("Penghargaan jika telah mencapai level 100");

                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();
                // Mengatur latar belakang jendela agar transparan
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                lanjut.setOnClickListener(new Level100ButtonListener(KoleksiActivity.this, alertDialog));
            }
        });

        trophy06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound();
                dialogBuilder = new AlertDialog.Builder(KoleksiActivity.this);
                dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_koleksi, null);
                Button lanjut = (Button) dialogView.findViewById(R.id.btn_lanjut);
                TextView pesan = (TextView) dialogView.findViewById(R.id.pesan);
                ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);
                imageView.setImageResource(R.drawable.hadiah_06);
                pesan.setText("Penghargaan jika telah mencapai level 150");

                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();
                // Mengatur latar belakang jendela agar transparan
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                lanjut.setOnClickListener(new Level150ButtonListener(KoleksiActivity.this, alertDialog));
            }
        });

        trophy07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound();
                dialogBuilder = new AlertDialog.Builder(KoleksiActivity.this);
                dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_koleksi, null);
                Button lanjut = (Button) dialogView.findViewById(R.id.btn_lanjut);
                TextView pesan = (TextView) dialogView.findViewById(R.id.pesan);
                ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);
                imageView.setImageResource(R.drawable.hadiah_07);
                pesan.setText("Penghargaan jika telah mencapai level 200");

                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();
                // Mengatur latar belakang jendela agar transparan
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                lanjut.setOnClickListener(new Level200ButtonListener(KoleksiActivity.this, alertDialog));
            }
        });

        // The level 250 award is the eighth image, so its drawable is hadiah_08 and not a name
        // based on the level.
        trophy08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound();
                dialogBuilder = new AlertDialog.Builder(KoleksiActivity.this);
                dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_koleksi, null);
                Button lanjut = (Button) dialogView.findViewById(R.id.btn_lanjut);
                TextView pesan = (TextView) dialogView.findViewById(R.id.pesan);
                ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);
                imageView.setImageResource(R.drawable.hadiah_08);
                pesan.setText("Penghargaan jika telah mencapai level 250");

                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();
                // Mengatur latar belakang jendela agar transparan
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                lanjut.setOnClickListener(new Level250ButtonListener(KoleksiActivity.this, alertDialog));
            }
        });

        trophy09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound();
                dialogBuilder = new AlertDialog.Builder(KoleksiActivity.this);
                dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_koleksi, null);
                Button lanjut = (Button) dialogView.findViewById(R.id.btn_lanjut);
                TextView pesan = (TextView) dialogView.findViewById(R.id.pesan);
                ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);
                imageView.setImageResource(R.drawable.hadiah_09);
                pesan.setText("Penghargaan jika telah mencapai level 300");

                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();
                // Mengatur latar belakang jendela agar transparan
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                lanjut.setOnClickListener(new Level300ButtonListener(KoleksiActivity.this, alertDialog));
            }
        });

        trophy10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound();
                dialogBuilder = new AlertDialog.Builder(KoleksiActivity.this);
                dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_koleksi, null);
                Button lanjut = (Button) dialogView.findViewById(R.id.btn_lanjut);
                TextView pesan = (TextView) dialogView.findViewById(R.id.pesan);
                ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);
                imageView.setImageResource(R.drawable.hadiah_10);
                pesan.setText("Penghargaan jika telah mencapai level 350");

                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();
                // Mengatur latar belakang jendela agar transparan
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                lanjut.setOnClickListener(new Level350ButtonListener(KoleksiActivity.this, alertDialog));
            }
        });

        // The level 400 award is the last one with a numbered threshold and its own
        // Level400ButtonListener.
        trophy11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound();
                dialogBuilder = new AlertDialog.Builder(KoleksiActivity.this);
                dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_koleksi, null);
                Button lanjut = (Button) dialogView.findViewById(R.id.btn_lanjut);
                TextView pesan = (TextView) dialogView.findViewById(R.id.pesan);
                ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);
                imageView.setImageResource(R.drawable.hadiah_11);
                pesan.setText("Penghargaan jika telah mencapai level 400");

                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();
                // Mengatur latar belakang jendela agar transparan
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                lanjut.setOnClickListener(new Level400ButtonListener(KoleksiActivity.this, alertDialog));
            }
        });

        // The twelfth image has no numeric threshold in its message and uses
        // HighestLevelButtonListener instead of a level-numbered class.
        trophy12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound();
                dialogBuilder = new AlertDialog.Builder(KoleksiActivity.this);
                dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_koleksi, null);
                Button lanjut = (Button) dialogView.findViewById(R.id.btn_lanjut);
                TextView pesan = (TextView) dialogView.findViewById(R.id.pesan);
                ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);
                imageView.setImageResource(R.drawable.hadiah_12);
                pesan.setText("Penghargaan jika telah mencapai level tertinggi");

                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();
                // Mengatur latar belakang jendela agar transparan
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // As with the other handlers, the listener is attached after show, once the dialog
                // instance exists to be handed to it.
                lanjut.setOnClickListener(new HighestLevelButtonListener(KoleksiActivity.this, alertDialog));
            }
        });

    }
}
