/*
 * Shows a grid of twelve trophy images, dims the ones whose stored status is "0", and opens a
 * detail dialog when one is tapped. The trophy views are bound in onCreate, and onStart then reads
 * the trophy table through TrophyCollectionDatabase and sets each view's colour filter and alpha
 * from its row. A tap plays a click sound through the shared clickSound player and calls the
 * matching showReward method, which builds its own non-cancelable dialog. A banner ad is attached
 * in onCreate and an interstitial is loaded up front so the back button can show it before finish.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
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

/**
 * Each trophy view maps to a single showReward method, and that method's dialog uses a drawable
 * with the same index. For example, trophy01 opens showReward10 with hadiah_01, and trophy12 opens
 * showRewardHighest with hadiah_12.
 */
public class KoleksiActivity extends AppCompatActivity {

    /**
     * Readable handle that onStart opens. It is only read during that method, and the helper is
     * closed at the end of the same call.
     */
    SQLiteDatabase database;
    /**
     * A new helper is created on every onStart, so each visit to the screen reads fresh trophy
     * rows rather than a cached set.
     */
    TrophyCollectionDatabase dbHelper;
    /**
     * Result of getTrophyCollection. onStart reads column 0 as the trophy id and column 1 as its
     * status, then closes the cursor before returning.
     */
    Cursor cursor;
    /**
     * Bound in onCreate, which runs before onStart, so the status loop in onStart can style these
     * views without a null check. Each view is tinted by its row and also opens its reward dialog
     * on tap.
     */
    ImageView trophy01, trophy02, trophy03, trophy04, trophy05, trophy06, trophy07, trophy08, trophy09, trophy10, trophy11, trophy12;
    /**
     * Created in setupInterstitialAd during onCreate, and read on back press by
     * showInterstitialThenFinish. If the ad unit id could not be set, isLoaded stays false and
     * back press simply finishes.
     */
    InterstitialAd interstitialAd;
    /**
     * Shared scratch fields that every showReward method overwrites. Only the local final dialog
     * captured by each button listener decides which dialog closes, so opening one dialog does not
     * disturb another that is already showing.
     */
    AlertDialog.Builder dialogBuilder;
    LayoutInflater dialogInflater;
    View dialogView;

    // ************************************************
    // VARIABEL MEDIA PLAYER
    MediaPlayer clickSound = new MediaPlayer();
    /**
     * The clickSound field above starts as an idle player, so the first playClickSound call stops
     * and releases that instance before creating the real one.
     */
    MediaPlayer secondPlayer = new MediaPlayer();
    // VARIABEL MEDIA PLAYER
    // ************************************************

    // *****************************************************************************************************************
    // MEMAINKAN EFEK SUARA KETIKA TOMBOL DITEKAN
    public void playClickSound(final Activity activity) {
        // Stopping and releasing the previous player before creating a new one keeps at most one
        // click player alive. Rapid taps therefore restart the sound instead of stacking players.
        if (clickSound != null) {
            clickSound.stop();
            clickSound.release();
            clickSound = null;
        }

        // Creates the player from the klik raw resource, prepared and ready, so start can be
        // called at once without prepare.
        clickSound = MediaPlayer.create(this, R.raw.klik);
        clickSound.start();

        // Frees the player when playback ends and nulls the field. The null check inside matters
        // because a newer tap may already have released this player and replaced the field.
        clickSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (clickSound != null) {
                    clickSound.release();
                    clickSound = null;
                }
            }
        });

    }
    // *****************************************************************************************************************

    public void showReward20() {
        // Builds a dialog from alert_dialog_koleksi showing hadiah_02 and the level-20 message. It
        // follows the same steps as showReward10, which explains them in full.
        dialogBuilder = new AlertDialog.Builder(this);
        dialogInflater = this.getLayoutInflater();
        dialogView = dialogInflater.inflate(R.layout.alert_dialog_koleksi, null);

        final Button continueButton = (Button) dialogView.findViewById(R.id.btn_lanjut);
        final TextView messageView = (TextView) dialogView.findViewById(R.id.pesan);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);

        imageView.setImageResource(R.drawable.hadiah_02);
        messageView.setText("Penghargaan jika telah mencapai level 20");

        dialogBuilder.setView(dialogView);
        // With cancelable off, neither the back key nor an outside touch closes the dialog. Only
        // the continue button's listener can dismiss it.
        dialogBuilder.setCancelable(false);
        final AlertDialog dialog = dialogBuilder.create();

        dialog.show();
        // The window is only guaranteed to exist once show has run, so the background is cleared
        // after show. The transparent drawable lets the inflated layout's own shape show without
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The listener captures the final dialog local rather than a field, so it dismisses this
        // exact dialog even if another showReward call has since overwritten dialogBuilder and
        // dialogView.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                dialog.dismiss();
            }
        });
    }

    public void showReward30() {
        // Same steps as showReward10, here with hadiah_03 and the level-30 text. This dialog is
        // opened by trophy03.
        dialogBuilder = new AlertDialog.Builder(this);
        dialogInflater = this.getLayoutInflater();
        dialogView = dialogInflater.inflate(R.layout.alert_dialog_koleksi, null);

        final Button continueButton = (Button) dialogView.findViewById(R.id.btn_lanjut);
        final TextView messageView = (TextView) dialogView.findViewById(R.id.pesan);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);

        imageView.setImageResource(R.drawable.hadiah_03);
        messageView.setText("Penghargaan jika telah mencapai level 30");

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        final AlertDialog dialog = dialogBuilder.create();

        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                dialog.dismiss();
            }
        });
    }

    public void showReward50() {
        // Same steps as showReward10, here with hadiah_04 and the level-50 text. This dialog is
        // opened by trophy04.
        dialogBuilder = new AlertDialog.Builder(this);
        dialogInflater = this.getLayoutInflater();
        dialogView = dialogInflater.inflate(R.layout.alert_dialog_koleksi, null);

        final Button continueButton = (Button) dialogView.findViewById(R.id.btn_lanjut);
        final TextView messageView = (TextView) dialogView.findViewById(R.id.pesan);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);

        imageView.setImageResource(R.drawable.hadiah_04);
        messageView.setText("Penghargaan jika telah mencapai level 50");

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        final AlertDialog dialog = dialogBuilder.create();

        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                dialog.dismiss();
            }
        });
    }

    public void showReward100() {
        // Same steps as showReward10, here with hadiah_05 and the level-100 text. This dialog is
        // opened by trophy05.
        dialogBuilder = new AlertDialog.Builder(this);
        dialogInflater = this.getLayoutInflater();
        dialogView = dialogInflater.inflate(R.layout.alert_dialog_koleksi, null);

        final Button continueButton = (Button) dialogView.findViewById(R.id.btn_lanjut);
        final TextView messageView = (TextView) dialogView.findViewById(R.id.pesan);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);

        imageView.setImageResource(R.drawable.hadiah_05);
        messageView.setText("Penghargaan jika telah mencapai level 100");

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        final AlertDialog dialog = dialogBuilder.create();

        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                dialog.dismiss();
            }
        });
    }

    public void showReward150() {
        // Same steps as showReward10, here with hadiah_06 and the level-150 text. This dialog is
        // opened by trophy06.
        dialogBuilder = new AlertDialog.Builder(this);
        dialogInflater = this.getLayoutInflater();
        dialogView = dialogInflater.inflate(R.layout.alert_dialog_koleksi, null);

        final Button continueButton = (Button) dialogView.findViewById(R.id.btn_lanjut);
        final TextView messageView = (TextView) dialogView.findViewById(R.id.pesan);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);

        imageView.setImageResource(R.drawable.hadiah_06);
        messageView.setText("Penghargaan jika telah mencapai level 150");

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        final AlertDialog dialog = dialogBuilder.create();

        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                dialog.dismiss();
            }
        });
    }

    /**
     * The default back handling is replaced: super is not called, and finishing is left to
     * showInterstitialThenFinish. The activity therefore closes either at once or only after the
     * interstitial is dismissed.
     */
    @Override
    public void onBackPressed() {
        playClickSound(this);
        showInterstitialThenFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById below, because the trophy and ad
        // container lookups read from it.
        setContentView(R.layout.activity_koleksi);

        // The interstitial starts loading here, early, so there is time for it to be ready by the
        // time the user presses back.
        setupInterstitialAd();

        // Twelve views, piala_01 to piala_12, are looked up in order. onStart pairs each one with
        // the row id of the same number, P01 to P12.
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

        // Banner setup is wrapped so that any exception, such as a decrypt failure, is only
        // printed. In that case the screen still works, just without a banner.
        try {
            final LinearLayout adView = (LinearLayout) findViewById(R.id.adView);
            // Instantiate an AdView view
            final AdView adView2 = new AdView(this);
            // The ad view is created in code, so its size and unit id have to be set here, before
            // loadAd.
            adView2.setAdSize(AdSize.BANNER);

            // *****************************************************************************************************************
            // HARD CODE KEY AD UNIT ID UNTUK BANNER ADS
            String encrypted = new AesCipherHelper().bannerKey;
            // The ad unit id is produced at run time by AesCipherHelper.decrypt from its bannerKey
            // field and the banner_id string resource.
            String bannerId = new AesCipherHelper().decrypt(encrypted, getString(R.string.banner_id));
            // The Mobile Ads SDK requires the ad unit id to be set before loadAd is called, which
            // is why this assignment comes first.
            adView2.setAdUnitId(bannerId);
            // HARD CODE KEY AD UNIT ID UNTUK BANNER ADS
            // *****************************************************************************************************************

            AdRequest adRequest = new AdRequest.Builder().build();
            adView2.loadAd(adRequest);
            // Adds the banner to the adView container at full width, with the height wrapped to
            // the banner's own height.
            adView.addView(adView2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // End Banner Ads
        }
        catch (Exception e) {
            // Only logs the error. The container stays empty and the trophy listeners below are
            // still attached.
            e.printStackTrace();
        }

        // Each listener plays the click first and then opens its dialog. Here trophy01 opens the
        // level-10 reward.
        trophy01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                showReward10();
            }
        });

        // trophy02 opens the level-20 reward. The following listeners continue the same order, one
        // trophy for each reward level.
        trophy02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                showReward20();
            }
        });

        trophy03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                showReward30();
            }
        });

        trophy04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                showReward50();
            }
        });

        trophy05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                showReward100();
            }
        });

        trophy06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                showReward150();
            }
        });

        // trophy07 through trophy11 open the rewards for levels 200, 250, 300, 350 and 400.
        trophy07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                showReward200();
            }
        });

        trophy08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                showReward250();
            }
        });

        trophy09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                showReward300();
            }
        });

        trophy10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                showReward350();
            }
        });

        trophy11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                showReward400();
            }
        });

        // The last trophy opens showRewardHighest rather than a numbered level.
        trophy12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                showRewardHighest();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Because the trophy states are read here and not in onCreate, returning to this screen from
     * another activity reapplies them. Any change saved while the user was away then shows up.
     */
    @Override
    protected void onStart() {
        super.onStart();

        dbHelper = new TrophyCollectionDatabase(getApplicationContext());
        // Opens a database for reading, since this method only queries trophy states and does not
        // change them.
        database = dbHelper.getReadableDatabase();
        cursor = dbHelper.getTrophyCollection(database);

        // If the cursor has no rows, moveToFirst returns false and the loop is skipped. Every
        // trophy then keeps the look it has from the layout.
        if (cursor.moveToFirst()) {
            do {
                // Both columns must be non-null, because calling equals on a null id or status
                // throws a NullPointerException. Ids other than P01 to P12 match no branch and are
                // ignored.
                String idTrophy = cursor.getString(0);
                String statusTrophy = cursor.getString(1);

                // A status of exactly "0" dims the trophy. Any other value, such as "1", shows it
                // in full colour.
                if (idTrophy.equals("P01")) {
                    if (statusTrophy.equals("0")) {
                        // A saturation of 0 turns the matrix into a greyscale filter, so the
                        // trophy is drawn without colour.
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy01.setColorFilter(filter);
                        // ImageView.setImageAlpha exists from API 16 (JELLY_BEAN). Older devices
                        // fall back to the int setAlpha, and on both paths 128 out of 255 gives
                        // about half opacity.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy01.setImageAlpha(128);
                        }
                        else {
                            trophy01.setAlpha(128);
                        }
                    }
                    else {
                        // The filter is cleared and alpha reset to 255 so that a trophy dimmed on
                        // an earlier onStart is fully restored once its status changes.
                        trophy01.clearColorFilter();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy01.setImageAlpha(255);
                        }
                        else {
                            trophy01.setAlpha(255);
                        }
                    }
                }

                // P02 through P12 repeat the same dim-or-restore steps as P01, each on its own
                // view.
                if (idTrophy.equals("P02")) {
                    if (statusTrophy.equals("0")) {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy02.setColorFilter(filter);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy02.setImageAlpha(128);
                        }
                        else {
                            trophy02.setAlpha(128);
                        }
                    }
                    else {
                        trophy02.clearColorFilter();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy02.setImageAlpha(255);
                        }
                        else {
                            trophy02.setAlpha(255);
                        }
                    }
                }

                if (idTrophy.equals("P03")) {
                    if (statusTrophy.equals("0")) {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy03.setColorFilter(filter);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy03.setImageAlpha(128);
                        }
                        else {
                            trophy03.setAlpha(128);
                        }
                    }
                    else {
                        trophy03.clearColorFilter();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy03.setImageAlpha(255);
                        }
                        else {
                            trophy03.setAlpha(255);
                        }
                    }
                }

                if (idTrophy.equals("P04")) {
                    if (statusTrophy.equals("0")) {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy04.setColorFilter(filter);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy04.setImageAlpha(128);
                        }
                        else {
                            trophy04.setAlpha(128);
                        }
                    }
                    else {
                        trophy04.clearColorFilter();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy04.setImageAlpha(255);
                        }
                        else {
                            trophy04.setAlpha(255);
                        }
                    }
                }

                if (idTrophy.equals("P05")) {
                    if (statusTrophy.equals("0")) {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy05.setColorFilter(filter);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy05.setImageAlpha(128);
                        }
                        else {
                            trophy05.setAlpha(128);
                        }
                    }
                    else {
                        trophy05.clearColorFilter();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy05.setImageAlpha(255);
                        }
                        else {
                            trophy05.setAlpha(255);
                        }
                    }
                }

                if (idTrophy.equals("P06")) {
                    if (statusTrophy.equals("0")) {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy06.setColorFilter(filter);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy06.setImageAlpha(128);
                        }
                        else {
                            trophy06.setAlpha(128);
                        }
                    }
                    else {
                        trophy06.clearColorFilter();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy06.setImageAlpha(255);
                        }
                        else {
                            trophy06.setAlpha(255);
                        }
                    }
                }

                if (idTrophy.equals("P07")) {
                    if (statusTrophy.equals("0")) {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy07.setColorFilter(filter);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy07.setImageAlpha(128);
                        }
                        else {
                            trophy07.setAlpha(128);
                        }
                    }
                    else {
                        trophy07.clearColorFilter();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy07.setImageAlpha(255);
                        }
                        else {
                            trophy07.setAlpha(255);
                        }
                    }
                }

                if (idTrophy.equals("P08")) {
                    if (statusTrophy.equals("0")) {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy08.setColorFilter(filter);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy08.setImageAlpha(128);
                        }
                        else {
                            trophy08.setAlpha(128);
                        }
                    }
                    else {
                        trophy08.clearColorFilter();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy08.setImageAlpha(255);
                        }
                        else {
                            trophy08.setAlpha(255);
                        }
                    }
                }

                if (idTrophy.equals("P09")) {
                    if (statusTrophy.equals("0")) {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy09.setColorFilter(filter);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy09.setImageAlpha(128);
                        }
                        else {
                            trophy09.setAlpha(128);
                        }
                    }
                    else {
                        trophy09.clearColorFilter();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy09.setImageAlpha(255);
                        }
                        else {
                            trophy09.setAlpha(255);
                        }
                    }
                }

                if (idTrophy.equals("P10")) {
                    if (statusTrophy.equals("0")) {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy10.setColorFilter(filter);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy10.setImageAlpha(128);
                        }
                        else {
                            trophy10.setAlpha(128);
                        }
                    }
                    else {
                        trophy10.clearColorFilter();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy10.setImageAlpha(255);
                        }
                        else {
                            trophy10.setAlpha(255);
                        }
                    }
                }

                if (idTrophy.equals("P11")) {
                    if (statusTrophy.equals("0")) {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy11.setColorFilter(filter);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy11.setImageAlpha(128);
                        }
                        else {
                            trophy11.setAlpha(128);
                        }
                    }
                    else {
                        trophy11.clearColorFilter();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy11.setImageAlpha(255);
                        }
                        else {
                            trophy11.setAlpha(255);
                        }
                    }
                }

                // P12 styles trophy12, the view that opens showRewardHighest.
                if (idTrophy.equals("P12")) {
                    if (statusTrophy.equals("0")) {
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        trophy12.setColorFilter(filter);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy12.setImageAlpha(128);
                        }
                        else {
                            trophy12.setAlpha(128);
                        }
                    }
                    else {
                        trophy12.clearColorFilter();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            trophy12.setImageAlpha(255);
                        }
                        else {
                            trophy12.setAlpha(255);
                        }
                    }
                }
            }
            while (cursor.moveToNext());
        }
        // The cursor is closed before the helper, and both are released at the end of each
        // onStart. That is why a new helper and database handle are created on the next visit.
        cursor.close();
        dbHelper.close();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void showReward200() {
        // Same steps as showReward10, here with hadiah_07 and the level-200 text. This dialog is
        // opened by trophy07.
        dialogBuilder = new AlertDialog.Builder(this);
        dialogInflater = this.getLayoutInflater();
        dialogView = dialogInflater.inflate(R.layout.alert_dialog_koleksi, null);

        final Button continueButton = (Button) dialogView.findViewById(R.id.btn_lanjut);
        final TextView messageView = (TextView) dialogView.findViewById(R.id.pesan);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);

        imageView.setImageResource(R.drawable.hadiah_07);
        messageView.setText("Penghargaan jika telah mencapai level 200");

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        final AlertDialog dialog = dialogBuilder.create();

        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                dialog.dismiss();
            }
        });
    }

    public void showReward250() {
        // Same steps as showReward10, here with hadiah_08 and the level-250 text. This dialog is
        // opened by trophy08.
        dialogBuilder = new AlertDialog.Builder(this);
        dialogInflater = this.getLayoutInflater();
        dialogView = dialogInflater.inflate(R.layout.alert_dialog_koleksi, null);

        final Button continueButton = (Button) dialogView.findViewById(R.id.btn_lanjut);
        final TextView messageView = (TextView) dialogView.findViewById(R.id.pesan);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);

        imageView.setImageResource(R.drawable.hadiah_08);
        messageView.setText("Penghargaan jika telah mencapai level 250");

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        final AlertDialog dialog = dialogBuilder.create();

        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                dialog.dismiss();
            }
        });
    }

    public void showReward300() {
        // Same steps as showReward10, here with hadiah_09 and the level-300 text. This dialog is
        // opened by trophy09.
        dialogBuilder = new AlertDialog.Builder(this);
        dialogInflater = this.getLayoutInflater();
        dialogView = dialogInflater.inflate(R.layout.alert_dialog_koleksi, null);

        final Button continueButton = (Button) dialogView.findViewById(R.id.btn_lanjut);
        final TextView messageView = (TextView) dialogView.findViewById(R.id.pesan);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);

        imageView.setImageResource(R.drawable.hadiah_09);
        messageView.setText("Penghargaan jika telah mencapai level 300");

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        final AlertDialog dialog = dialogBuilder.create();

        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                dialog.dismiss();
            }
        });
    }

    public void showReward350() {
        // Same steps as showReward10, here with hadiah_10 and the level-350 text. This dialog is
        // opened by trophy10.
        dialogBuilder = new AlertDialog.Builder(this);
        dialogInflater = this.getLayoutInflater();
        dialogView = dialogInflater.inflate(R.layout.alert_dialog_koleksi, null);

        final Button continueButton = (Button) dialogView.findViewById(R.id.btn_lanjut);
        final TextView messageView = (TextView) dialogView.findViewById(R.id.pesan);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);

        imageView.setImageResource(R.drawable.hadiah_10);
        messageView.setText("Penghargaan jika telah mencapai level 350");

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        final AlertDialog dialog = dialogBuilder.create();

        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                dialog.dismiss();
            }
        });
    }

    public void showReward400() {
        // Same steps as showReward10, here with hadiah_11 and the level-400 text. This dialog is
        // opened by trophy11.
        dialogBuilder = new AlertDialog.Builder(this);
        dialogInflater = this.getLayoutInflater();
        dialogView = dialogInflater.inflate(R.layout.alert_dialog_koleksi, null);

        final Button continueButton = (Button) dialogView.findViewById(R.id.btn_lanjut);
        final TextView messageView = (TextView) dialogView.findViewById(R.id.pesan);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);

        imageView.setImageResource(R.drawable.hadiah_11);
        messageView.setText("Penghargaan jika telah mencapai level 400");

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        final AlertDialog dialog = dialogBuilder.create();

        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                dialog.dismiss();
            }
        });
    }

    public void showRewardHighest() {
        // Same steps as showReward10, here with hadiah_12 and a message naming the highest level
        // instead of a number. This dialog is opened by trophy12.
        dialogBuilder = new AlertDialog.Builder(this);
        dialogInflater = this.getLayoutInflater();
        dialogView = dialogInflater.inflate(R.layout.alert_dialog_koleksi, null);

        final Button continueButton = (Button) dialogView.findViewById(R.id.btn_lanjut);
        final TextView messageView = (TextView) dialogView.findViewById(R.id.pesan);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);

        imageView.setImageResource(R.drawable.hadiah_12);
        messageView.setText("Penghargaan jika telah mencapai level tertinggi");

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        final AlertDialog dialog = dialogBuilder.create();

        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                dialog.dismiss();
            }
        });
    }

    public void showReward10() {
        // Inflates a new alert_dialog_koleksi view each time, then fills in the trophy image and
        // message. It then shows the dialog non-cancelable with a transparent window and wires the
        // continue button to play the click and dismiss. Because the view is new on every call,
        // two taps give two independent dialogs.
        dialogBuilder = new AlertDialog.Builder(this);
        dialogInflater = this.getLayoutInflater();
        dialogView = dialogInflater.inflate(R.layout.alert_dialog_koleksi, null);

        // The lookups rely on alert_dialog_koleksi containing btn_lanjut, pesan and jenis_piala. A
        // missing id would make the next setter throw.
        final Button continueButton = (Button) dialogView.findViewById(R.id.btn_lanjut);
        final TextView messageView = (TextView) dialogView.findViewById(R.id.pesan);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.jenis_piala);

        imageView.setImageResource(R.drawable.hadiah_01);
        messageView.setText("Penghargaan jika telah mencapai level 10");

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        final AlertDialog dialog = dialogBuilder.create();

        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound(KoleksiActivity.this);
                dialog.dismiss();
            }
        });
    }

    public void setupInterstitialAd() {
        // The interstitial object is created before the try, so interstitialAd is never null
        // later, even if decrypting the id fails.
        interstitialAd = new InterstitialAd(this);
        // *****************************************************************************************************************
        // HARD CODE KEY AD UNIT ID UNTUK INTERSTITIAL ADS
        try {
            String encrypted = new AesCipherHelper().interstitialKey;
            // Decrypts the interstitialKey field with the same banner_id string resource that the
            // banner code uses as its second argument.
            String interstitialId = new AesCipherHelper().decrypt(encrypted, getString(R.string.banner_id));
            interstitialAd.setAdUnitId(interstitialId);
            // Loading starts only once the unit id has been set. If decrypt throws, this call is
            // skipped and the ad never reports loaded.
            loadInterstitialAd();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // HARD CODE KEY AD UNIT ID UNTUK INTERSTITIAL ADS
        // *****************************************************************************************************************
    }

    /**
     * Each call sends a fresh AdRequest. The method is used both for the first load and to reload
     * after an ad is closed or missed.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Ends the activity either right away or after the interstitial closes. Both paths also ask
     * for a new ad first.
     */
    public void showInterstitialThenFinish() {
        // isLoaded is false while the ad is still loading or after a failed load. In those cases
        // the else branch finishes at once, so the user is never blocked waiting for an ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener is attached to the same interstitial just shown, so its onAdClosed runs
            // when the user dismisses this ad.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdClosed() {
                    // A new ad is requested before finish, keeping the object's load cycle going
                    // as it is in the else branch.
                    loadInterstitialAd();
                    finish();
                }
            });
        } else {
            // No ad is ready, so a new load is requested and the activity closes straight away.
            loadInterstitialAd();
            finish();
        }
    }
}
