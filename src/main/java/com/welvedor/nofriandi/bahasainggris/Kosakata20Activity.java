/*
 * Shows a numbered list of sports words with their translations and speaks the English word when a
 * row is tapped. onCreate sets the layout and up arrow, starts an interstitial ad load, builds the
 * word array, starts a text-to-speech engine and wires the row click listener. It then adds a
 * header before attaching the adapter, and adds a banner ad to the adView container. Because the
 * header occupies list position 0, the listener subtracts one to reach the array. onDestroy stops
 * any speech and releases the engine.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * The fields keep the list, the interstitial and the speech engine reachable from the listeners
 * and lifecycle methods after onCreate returns.
 */
public class Kosakata20Activity extends AppCompatActivity {
    ListView wordList;
    InterstitialAd interstitialAd;
    TextToSpeech textToSpeech;

    /* Fungsi untuk iklan Interstitial */
    public void initBannerAd() {
        interstitialAd = new InterstitialAd(this);
        try {
            // The unit id comes from AesCipherHelper.decrypt with interstitialKey over the
            // banner_id resource. A failure here or in loadAdRequest is only printed, and the
            // screen continues without the interstitial load.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /* Fungsi untuk membuat Ad Request */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Requires initBannerAd to have assigned interstitialAd first; in this file it is only
        // called from there.
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /* Method For Starting */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must provide listView1 and a LinearLayout with the id adView.
        setContentView(R.layout.activity_hafalan); //activity Hafalan dari Kode page aktivitas Header

        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //Tombol Navigation Back di ActionBar
        // Called before the list exists, so the ad request starts before the word rows are built.
        initBannerAd();

        wordList = (ListView) findViewById(R.id.listView1);
        wordList.setChoiceMode(android.widget.ListView.CHOICE_MODE_SINGLE);

        // Final so the click listener can capture it. Each entry holds a display number, an
        // English word and a translation, all padded with tabs, and the translations also carry a
        // non-breaking space. Lookup uses the array index, not the number text, and the 49 entries
        // match list positions 1 to 49.
        final PhraseItem[] phraseItems = {
                new PhraseItem("\t1\t", "\tarchery\t", "\t\u00a0Olah raga panahan\t"),
                new PhraseItem("\t2\t", "\tarena\t", "\t\u00a0Gelanggang\t"),
                new PhraseItem("\t3\t", "\tathlete\t", "\t\u00a0Atlit\t"),
                new PhraseItem("\t4\t", "\tathletics\t", "\t\u00a0Atletik\t"),
                new PhraseItem("\t5\t", "\tbadminton\t", "\t\u00a0Bulutangkis\t"),
                new PhraseItem("\t6\t", "\tball\t", "\t\u00a0Bola\t"),
                new PhraseItem("\t7\t", "\tbasketball\t", "\t\u00a0Bola basket\t"),
                new PhraseItem("\t8\t", "\tbicycling\t", "\t\u00a0Bersepeda\t"),
                new PhraseItem("\t9\t", "\tbowling\t", "\t\u00a0Boling\t"),
                new PhraseItem("\t10\t", "\tboxing\t", "\t\u00a0Tinju\t"),
                new PhraseItem("\t11\t", "\tbronze medal\t", "\t\u00a0Mendali perunggu\t"),
                new PhraseItem("\t12\t", "\tcanoe\t", "\t\u00a0Sampan\t"),
                new PhraseItem("\t13\t", "\tcatch\t", "\t\u00a0Menangkap\t"),
                new PhraseItem("\t14\t", "\tchampion\t", "\t\u00a0Pemenang\t"),
                new PhraseItem("\t15\t", "\tchampionship\t", "\t\u00a0Kejuaraan\t"),
                new PhraseItem("\t16\t", "\tclub\t", "\t\u00a0Klub\t"),
                new PhraseItem("\t17\t", "\tcoach\t", "\t\u00a0Pelatih\t"),
                new PhraseItem("\t18\t", "\tcompetition\t", "\t\u00a0Kompetisi\t"),
                new PhraseItem("\t19\t", "\tcrew\t", "\t\u00a0Kelompok\t"),
                new PhraseItem("\t20\t", "\texercise\t", "\tLatihan\u00a0\t"),
                new PhraseItem("\t21\t", "\tfitness\t", "\t\u00a0Kebugaran\t"),
                new PhraseItem("\t22\t", "\tfootball\t", "\t\u00a0Sepakbola\t"),
                new PhraseItem("\t23\t", "\tGame\t", "\t\u00a0Permainan\t"),
                new PhraseItem("\t24\t", "\tgoal\t", "\t\u00a0Gol\t"),
                new PhraseItem("\t25\t", "\tgold medal\t", "\t\u00a0Mendali emas\t"),
                new PhraseItem("\t26\t", "\tgolf\t", "\t\u00a0Golf\t"),
                new PhraseItem("\t27\t", "\thalftime\t", "\t\u00a0Separuh waktu\t"),
                new PhraseItem("\t28\t", "\thammer throw\t", "\t\u00a0Lempar lembing\t"),
                new PhraseItem("\t29\t", "\thandball\t", "\t\u00a0Bola tangan\t"),
                new PhraseItem("\t30\t", "\thang gliding\t", "\t\u00a0Gantole\t"),
                new PhraseItem("\t31\t", "\thigh jump\t", "\t\u00a0Lompat tinggi\t"),
                new PhraseItem("\t32\t", "\tjudo\t", "\t\u00a0Judo\t"),
                new PhraseItem("\t33\t", "\tjump\t", "\t\u00a0Loncat\t"),
                new PhraseItem("\t34\t", "\tlong jump\t", "\t\u00a0Lompat jauh\t"),
                new PhraseItem("\t35\t", "\tlose\t", "\t\u00a0Kalah\t"),
                new PhraseItem("\t36\t", "\tmedal\t", "\t\u00a0Mendali\t"),
                new PhraseItem("\t37\t", "\tnet\t", "\t\u00a0Jaring\t"),
                new PhraseItem("\t38\t", "\toffense\t", "\t\u00a0Pelanggaran\t"),
                new PhraseItem("\t39\t", "\tOlympics\t", "\t\u00a0Olimpiade\t"),
                new PhraseItem("\t40\t", "\tout\t", "\t\u00a0Keluar\t"),
                new PhraseItem("\t41\t", "\tpaddle\t", "\t\u00a0Dayung\t"),
                new PhraseItem("\t42\t", "\tplayer\t", "\t\u00a0Pemain\t"),
                new PhraseItem("\t43\t", "\tracing\t", "\t\u00a0Balapan\t"),
                new PhraseItem("\t44\t", "\tracket\t", "\t\u00a0Raket\t"),
                new PhraseItem("\t45\t", "\treferee\t", "\t\u00a0Wasit\t"),
                new PhraseItem("\t46\t", "\trock climbing\t", "\t\u00a0Panjat tebing\t"),
                new PhraseItem("\t47\t", "\tRun\t", "\t\u00a0Lari\t"),
                new PhraseItem("\t48\t", "\tScore\t", "\t\u00a0Nilai\t"),
                new PhraseItem("\t49\t", "\tSledding\t", "\t\u00a0Meluncur\t"),
        };

        // onInit arrives asynchronously after construction, so a tap that comes before it calls
        // speak before the UK locale and slower rate are set.
        textToSpeech = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    /* Fungsi Menentukan Status Text To Speech */
                    public void onInit(int status) {
                        // Any status but ERROR applies the UK locale and
                        // half the normal speaking rate.
                        if (status != TextToSpeech.ERROR) {
                            textToSpeech.setLanguage(Locale.UK); // Fuungsi Pengatur Logat bahasa suara
                            textToSpeech.setSpeechRate(0.5f); // Fuungsi mengatur kecepatan bicara
                        }
                    }
                });

        wordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                // no callback for header item:
                if (pos > 0) {
                    // Position 0 is the header. Tapping the last row gives pos 49, which reads
                    // phraseItems[48], Sledding.
                    String word = phraseItems[pos - 1].english;
                    // QUEUE_FLUSH makes each tap cut off any word still being spoken, so only the
                    // latest tap is heard.
                    textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

		/* adapter phraseItems */
        PhraseAdapter adapter = new PhraseAdapter(
                this,
                R.layout.list_item_row,
                phraseItems);


        // attachToRoot is false, so the list's layout params apply while addHeaderView does the
        // attaching, and the header is added before setAdapter.
        ViewGroup header = (ViewGroup)getLayoutInflater()
                .inflate(R.layout.listview_header_dasar20, wordList, false);

		/* Menambahkan Header Pada List View */
        wordList.addHeaderView(header);

		/* Menyatukan layout xml dengan ListView */
        wordList.setAdapter(adapter);

		/* Memasang iklan admob didalam aplikasi */
        try {
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // Uses bannerKey with the same banner_id resource as the interstitial. Any exception
            // in this block, including a failed lookup or cast of adView, is printed and leaves
            // the screen without a banner.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest2 = new AdRequest.Builder().build();
            adView.loadAd(adRequest2);
            layout.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

	/* Kontrol tombol back pada ActionBar */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the up arrow is handled here, by finishing the activity; other items go to the
        // superclass.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            // stop cuts off any utterance in progress before shutdown releases the engine. The
            // null check covers an onCreate that failed before the engine was built.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }


}
