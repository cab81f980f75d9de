/*
 * Shows a screen of twelve exercise icons and locks or unlocks icons 2 to 12 from a stored
 * progress number. onCreate binds the icons, adds a banner ad, and sets each icon to start one of
 * Exercise17Activity to Exercise28Activity with startActivityForResult. onStart runs after
 * onCreate and again each time the screen becomes visible, such as on return from an exercise, so
 * it re-reads the progress row and redraws the locks every time. Icon 1 is never locked. Back and
 * the Up button both just finish the activity.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class MainUjianActivity extends AppCompatActivity {
    Context context = this;
    LevelDatabaseHelper progressHelper;
    SQLiteDatabase database;
    /**
     * Set in onStart from the first column of the first row that queryLevels returns, or 0 when
     * there is no row; every unlock threshold is compared against it.
     */
    int progress;
    /**
     * Every exercise launch passes this same value, so the request code alone cannot tell which
     * icon was tapped.
     */
    private int requestCode = 1;
    /**
     * Icons 1 to 12 map in order to layout ids menu1 to menu12 and to Exercise17Activity through
     * Exercise28Activity.
     */
    ImageView levelIcon1, levelIcon2, levelIcon3, levelIcon4, levelIcon5, levelIcon6, levelIcon7, levelIcon8, levelIcon9,
            levelIcon10, levelIcon11, levelIcon12;

    @Override
    public void onBackPressed() {
        // Back closes this screen directly, with no other step.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ujian);
        // getSupportActionBar() and setDisplayHomeAsUpEnabled(true) are used as they stand.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        //Google ADS
        try {
            // Any exception in this block, such as a missing container or a failing decrypt, is
            // caught and printed, so the screen still opens without a banner.
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is made at run time by decrypting the banner_id string resource with
            // the helper's banner key.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            adView.loadAd(new AdRequest.Builder().build());
            adContainer.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }catch (Exception e){e.printStackTrace();}

        // The icons must be bound here, before onStart runs, because onStart reads these fields to
        // set the locks.
        levelIcon1 = (ImageView) findViewById(R.id.menu1);
        levelIcon2 = (ImageView) findViewById(R.id.menu2);
        levelIcon3 = (ImageView) findViewById(R.id.menu3);
        levelIcon4 = (ImageView) findViewById(R.id.menu4);
        levelIcon5 = (ImageView) findViewById(R.id.menu5);
        levelIcon6 = (ImageView) findViewById(R.id.menu6);
        levelIcon7 = (ImageView) findViewById(R.id.menu7);
        levelIcon8 = (ImageView) findViewById(R.id.menu8);
        levelIcon9 = (ImageView) findViewById(R.id.menu9);
        levelIcon10 = (ImageView) findViewById(R.id.menu10);
        levelIcon11 = (ImageView) findViewById(R.id.menu11);
        levelIcon12 = (ImageView) findViewById(R.id.menu12);

        // The listeners launch their exercise without checking progress, so a locked icon relies
        // on the disabled state set in onStart to ignore taps.
        levelIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(MainUjianActivity.this, Exercise17Activity.class);
                MainUjianActivity.this.startActivityForResult(myIntent, requestCode);
            }

        });
        levelIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(MainUjianActivity.this, Exercise18Activity.class);
                MainUjianActivity.this.startActivityForResult(myIntent, requestCode);
            }

        });
        levelIcon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(MainUjianActivity.this, Exercise19Activity.class);
                MainUjianActivity.this.startActivityForResult(myIntent, requestCode);
            }
        });
        levelIcon4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(MainUjianActivity.this, Exercise20Activity.class);
                MainUjianActivity.this.startActivityForResult(myIntent, requestCode);
            }
        });
        levelIcon5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(MainUjianActivity.this, Exercise21Activity.class);
                MainUjianActivity.this.startActivityForResult(myIntent, requestCode);
            }
        });
        levelIcon6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(MainUjianActivity.this, Exercise22Activity.class);
                MainUjianActivity.this.startActivityForResult(myIntent, requestCode);
            }
        });
        levelIcon7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(MainUjianActivity.this, Exercise23Activity.class);
                MainUjianActivity.this.startActivityForResult(myIntent, requestCode);
            }
        });
        levelIcon8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(MainUjianActivity.this, Exercise24Activity.class);
                MainUjianActivity.this.startActivityForResult(myIntent, requestCode);
            }
        });
        levelIcon9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(MainUjianActivity.this, Exercise25Activity.class);
                MainUjianActivity.this.startActivityForResult(myIntent, requestCode);
            }
        });
        levelIcon10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(MainUjianActivity.this, Exercise26Activity.class);
                MainUjianActivity.this.startActivityForResult(myIntent, requestCode);
            }
        });
        levelIcon11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(MainUjianActivity.this, Exercise27Activity.class);
                MainUjianActivity.this.startActivityForResult(myIntent, requestCode);
            }
        });
        levelIcon12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(MainUjianActivity.this, Exercise28Activity.class);
                MainUjianActivity.this.startActivityForResult(myIntent, requestCode);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar's Up arrow closes the screen the same way as back; any other item goes to
        // the superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // These lifecycle hooks only call through to the superclass.
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new helper and database handle are made on each start and closed once the row is read.
        progressHelper = new LevelDatabaseHelper(getApplicationContext());
        database = progressHelper.getReadableDatabase();

        // The progress is stored as text and parsed, so a null or non-numeric first column makes
        // parseInt throw inside onStart.
        Cursor cursor = progressHelper.queryLevels(database);
        if (cursor.moveToFirst()) {
            progress = Integer.parseInt(cursor.getString(0));
        } else
            progress = 0;

        // Below 100, every icon from 2 to 12 is disabled and shows the lock image. At 100 or more
        // this block is skipped, and icons that no threshold below unlocks keep the state they
        // already had.
        if (progress < 100) {
            levelIcon2.setEnabled(false);
            levelIcon3.setEnabled(false);
            levelIcon4.setEnabled(false);
            levelIcon5.setEnabled(false);
            levelIcon6.setEnabled(false);
            levelIcon7.setEnabled(false);
            levelIcon8.setEnabled(false);
            levelIcon9.setEnabled(false);
            levelIcon10.setEnabled(false);
            levelIcon11.setEnabled(false);
            levelIcon12.setEnabled(false);

            levelIcon2.setImageResource(R.drawable.ic_locked);
            levelIcon3.setImageResource(R.drawable.ic_locked);
            levelIcon4.setImageResource(R.drawable.ic_locked);
            levelIcon5.setImageResource(R.drawable.ic_locked);
            levelIcon6.setImageResource(R.drawable.ic_locked);
            levelIcon7.setImageResource(R.drawable.ic_locked);
            levelIcon8.setImageResource(R.drawable.ic_locked);
            levelIcon9.setImageResource(R.drawable.ic_locked);
            levelIcon10.setImageResource(R.drawable.ic_locked);
            levelIcon11.setImageResource(R.drawable.ic_locked);
            levelIcon12.setImageResource(R.drawable.ic_locked);
        }

        // The cursor moves back to the same first row, so progress gets the same value as before;
        // with no row it stays 0.
        if (cursor.moveToFirst()) {
            progress = Integer.parseInt(cursor.getString(0));
        }
        // The cursor and helper are closed before the unlock steps, which only use the int already
        // read.
        cursor.close();
        progressHelper.close();

        // Each step unlocks one more icon: icon n opens when progress is greater than 98 + n. For
        // example, progress 103 passes 100, 101 and 102, so icons 2, 3 and 4 are enabled and get
        // their level images, while icon 5 needs more than 103.
        if (progress > 100) {
            levelIcon2.setEnabled(true);
            levelIcon2.setImageResource(R.drawable.level2);
        }
        if (progress > 101) {
            levelIcon3.setEnabled(true);
            levelIcon3.setImageResource(R.drawable.level3);
        }
        if (progress > 102) {
            levelIcon4.setEnabled(true);
            levelIcon4.setImageResource(R.drawable.level4);
        }
        if (progress > 103) {
            levelIcon5.setEnabled(true);
            levelIcon5.setImageResource(R.drawable.level5);
        }
        if (progress > 104) {
            levelIcon6.setEnabled(true);
            levelIcon6.setImageResource(R.drawable.level6);
        }
        if (progress > 105) {
            levelIcon7.setEnabled(true);
            levelIcon7.setImageResource(R.drawable.level7);
        }
        if (progress > 106) {
            levelIcon8.setEnabled(true);
            levelIcon8.setImageResource(R.drawable.level8);
        }
        if (progress > 107) {
            levelIcon9.setEnabled(true);
            levelIcon9.setImageResource(R.drawable.level9);
        }
        if (progress > 108) {
            levelIcon10.setEnabled(true);
            levelIcon10.setImageResource(R.drawable.level10);
        }
        if (progress > 109) {
            levelIcon11.setEnabled(true);
            levelIcon11.setImageResource(R.drawable.level11);
        }
        // Icon 12, the last one, needs a progress of 111 or more.
        if (progress > 110) {
            levelIcon12.setEnabled(true);
            levelIcon12.setImageResource(R.drawable.level12);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
