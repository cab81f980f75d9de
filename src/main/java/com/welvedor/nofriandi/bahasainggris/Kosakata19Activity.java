/*
 * Shows a numbered list of household words with their translations and speaks the English word
 * aloud when a row is tapped. onCreate builds everything in order: the layout, an up arrow, an
 * interstitial ad load, the word array, a text-to-speech engine, the row click listener, a header
 * row, the adapter, and finally a banner ad placed into the layout's adView container. The click
 * listener and the speech callback share the textToSpeech field. The listener maps list positions
 * back into the array by skipping the header. onDestroy releases the speech engine.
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
 * Keeps the list, the interstitial and the speech engine in fields so that the listeners and
 * onDestroy can still reach them after onCreate returns.
 */
public class Kosakata19Activity extends AppCompatActivity {
    /**
     * Assigned in onCreate from listView1; it carries one header view ahead of the adapter rows,
     * which shifts every click position by one.
     */
    ListView wordList;
    InterstitialAd interstitialAd;
    /**
     * Shared by the init callback, the click listener and onDestroy; it stays null until onCreate
     * reaches its constructor, which is why onDestroy checks it.
     */
    TextToSpeech textToSpeech;

    /* Fungsi untuk iklan Interstitial */
    public void initBannerAd() {
        // The ad object is made before the try block, so the field is set even when the unit id
        // step fails and loadAdRequest is skipped.
        interstitialAd = new InterstitialAd(this);
        try {
            // The ad unit id comes from AesCipherHelper.decrypt applied to its interstitialKey and
            // the banner_id string resource. Any exception thrown here or in loadAdRequest goes to
            // the catch below, which only prints the stack trace, so the screen still opens
            // without an interstitial load.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /* Fungsi untuk membuat Ad Request */
    public void loadAdRequest() {
        // A fresh default request is built for each load. This relies on interstitialAd having been
        // assigned by initBannerAd first.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then finish ends the activity, the same way
        // the up arrow is handled in onOptionsItemSelected.
        super.onBackPressed();
        finish();
    }

    /* Method For Starting */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must supply listView1 and a LinearLayout with the id adView, because both are
        // looked up later in this method.
        setContentView(R.layout.activity_hafalan); //activity Hafalan dari Kode page aktivitas Header

        // Shows the up arrow; a press on it arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //Tombol Navigation Back di ActionBar
        // Runs before the list is built, so the interstitial request starts right after the layout
        // is set.
        initBannerAd();

        wordList = (ListView) findViewById(R.id.listView1);
        // Single choice mode lets the list mark at most one row as checked at a time.
        wordList.setChoiceMode(android.widget.ListView.CHOICE_MODE_SINGLE);

        // Declared final so the anonymous click listener below can read it. Each entry passes a
        // display number, the English word and its translation, all padded with tab characters.
        // The number is display text only; lookup uses the array index. Entries run from 1 to 115,
        // and some words appear twice, such as Bathroom at 3 and 102, each as its own row.
        final PhraseItem[] phraseItems = {
                new PhraseItem("\t1\t", "\tHouse\t", "\tRumah\t"),
                new PhraseItem("\t2\t", "\tAttic\t", "\t Loteng\t"),
                new PhraseItem("\t3\t", "\tBathroom\t", "\tKamar mandi\t"),
                new PhraseItem("\t4\t", "\tBed Room\t", "\tTempat tidur\t"),
                new PhraseItem("\t5\t", "\tDining Room\t", "\tRuang makan\t"),
                new PhraseItem("\t6\t", "\tDoor\t", "\tPintu\t"),
                new PhraseItem("\t7\t", "\tdoorbell\t", "\tbel pintu\t"),
                new PhraseItem("\t8\t", "\tFence \t", "\tPagar\t"),
                new PhraseItem("\t9\t", "\tFloor\t", "\t Lantai\t"),
                new PhraseItem("\t10\t", "\tGarage\t", "\tGarasi\t"),
                new PhraseItem("\t11\t", "\tGate\t", "\tGerbang\t"),
                new PhraseItem("\t12\t", "\tliving room\t", "\truang tamu\t"),
                new PhraseItem("\t13\t", "\tPlafond\t", "\tlangit-langit\t"),
                new PhraseItem("\t14\t", "\tRoof\t", "\tAtap\t"),
                new PhraseItem("\t15\t", "\tRoom\t", "\tRuangan\t"),
                new PhraseItem("\t16\t", "\tWall \t", "\tDinding\t"),
                new PhraseItem("\t17\t", "\twell\t", "\tsumur\t"),
                new PhraseItem("\t18\t", "\tWindow\t", "\tJendela\t"),
                new PhraseItem("\t19\t", "\tYard\t", "\tHalaman rumah\t"),
                new PhraseItem("\t20\t", "\tKitchen\t", "\tDapur\t"),
                new PhraseItem("\t21\t", "\tTelevision\t", "\tTelevisi (TV)\t"),
                new PhraseItem("\t22\t", "\tRefrigerator\t", "\tKulkas\t"),
                new PhraseItem("\t23\t", "\tAir Conditioner\t", "\tPengatur Udara (AC)\t"),
                new PhraseItem("\t24\t", "\tLamp\t", "\tLampu\t"),
                new PhraseItem("\t25\t", "\tFan\t", "\tKipas Angin\t"),
                new PhraseItem("\t26\t", "\tWater Pam\t", "\t Pompa \u00a0Air\t"),
                new PhraseItem("\t27\t", "\tWashing Machine \t", "\tMesin Cuci\t"),
                new PhraseItem("\t28\t", "\tVacuum Cleaner \t", "\tPenyedot debu\t"),
                new PhraseItem("\t29\t", "\tIron \t", "\tSetrika\t"),
                new PhraseItem("\t30\t", "\tPhone \t", "\tTelepon Rumah\t"),
                new PhraseItem("\t31\t", "\tHair Dryer \t", "\tPengering Rambut\t"),
                new PhraseItem("\t32\t", "\tElectric Stove \t", "\tKompor listrik\t"),
                new PhraseItem("\t33\t", "\tFreezer \t", "\t Lemari Es khusus\t"),
                new PhraseItem("\t34\t", "\tToaster \t", "\t Pemanggang Roti\t"),
                new PhraseItem("\t35\t", "\tBookcase \t", "\t Lemari Buku\t"),
                new PhraseItem("\t36\t", "\tcarpet\t", "\tkarpet\t"),
                new PhraseItem("\t37\t", "\tChair \t", "\t Kursi\t"),
                new PhraseItem("\t38\t", "\tdrawer\t", "\tlaci\t"),
                new PhraseItem("\t39\t", "\tFireplace \t", "\t Perapian\t"),
                new PhraseItem("\t40\t", "\tsofa\t", "\tsofa\t"),
                new PhraseItem("\t41\t", "\tStool \t", "\tBangku\t"),
                new PhraseItem("\t42\t", "\tTable \t", "\tMeja\t"),
                new PhraseItem("\t43\t", "\tVase \t", "\t Vas\t"),
                new PhraseItem("\t44\t", "\tBedroom \t", "\tKamar Tidur\t"),
                new PhraseItem("\t45\t", "\tBed \t", "\tTempat tidur\t"),
                new PhraseItem("\t46\t", "\tMattress \t", "\tKasur tidur\t"),
                new PhraseItem("\t47\t", "\tBed Sheet \t", "\tSeprai\t"),
                new PhraseItem("\t48\t", "\tPillow \t", "\tBantal\t"),
                new PhraseItem("\t49\t", "\tBlanket \t", "\t Selimut\t"),
                new PhraseItem("\t50\t", "\tDresser \t", "\tLemari Hias\t"),
                new PhraseItem("\t51\t", "\tWardrobe \t", "\tLemari Baju\t"),
                new PhraseItem("\t52\t", "\tBunk Bed \t", "\tTempat tidur Tingkat\t"),
                new PhraseItem("\t53\t", "\tAlarm Clock \t", "\tJam alarm\t"),
                new PhraseItem("\t54\t", "\tChest of drawers \t", "\tLemari laci\t"),
                new PhraseItem("\t55\t", "\tDolls \t", "\tBoneka\t"),
                new PhraseItem("\t56\t", "\tBolster \t", "\tBantal Panjang\t"),
                new PhraseItem("\t57\t", "\tBedspread \t", "\tPenutup tempat tidur\t"),
                new PhraseItem("\t58\t", "\tDeodorant \t", "\tDeodoran\t"),
                new PhraseItem("\t59\t", "\tPerfume \t", "\tParfum\t"),
                new PhraseItem("\t60\t", "\tDining room\t", "\tRuang Makan\t"),
                new PhraseItem("\t61\t", "\tPlate \t", "\t piring\t"),
                new PhraseItem("\t62\t", "\tGlass \t", "\tGelas\t"),
                new PhraseItem("\t63\t", "\tSpoon \t", "\tSendok\t"),
                new PhraseItem("\t64\t", "\tFork \t", "\tGarpu\t"),
                new PhraseItem("\t65\t", "\tBowl \u00a0 \t", "\tMangkuk\t"),
                new PhraseItem("\t66\t", "\tNapkin \t", "\tSerbet\t"),
                new PhraseItem("\t67\t", "\tKnife \t", "\tPisau\t"),
                new PhraseItem("\t68\t", "\tTeapot \t", "\tPoci\t"),
                new PhraseItem("\t69\t", "\tPitcher \t", "\tKendi\t"),
                new PhraseItem("\t70\t", "\tBottle \t", "\tBotol\t"),
                new PhraseItem("\t71\t", "\tBottle cup \t", "\t tutup botol\t"),
                new PhraseItem("\t72\t", "\tCork \t", "\tPenyumbat Botol\t"),
                new PhraseItem("\t73\t", "\tLadle \t", "\tSendok Sup\t"),
                new PhraseItem("\t74\t", "\tStraw \t", "\tSedotan\t"),
                new PhraseItem("\t75\t", "\tRice Cooker \t", "\tpenanak nasi\t"),
                new PhraseItem("\t76\t", "\tPepper Shaker \t", "\t Tempat merica\t"),
                new PhraseItem("\t77\t", "\tSalt Shaker \t", "\tTempat garam\t"),
                new PhraseItem("\t78\t", "\tChopstick \t", "\tSumpit\t"),
                new PhraseItem("\t79\t", "\tColander \t", "\t Saringan\t"),
                new PhraseItem("\t80\t", "\tJar \t", "\tToples\t"),
                new PhraseItem("\t81\t", "\tCan \t", "\tKaleng\t"),
                new PhraseItem("\t82\t", "\tSkillet \t", "\tKuali\t"),
                new PhraseItem("\t83\t", "\tPan \t", "\tWajan\t"),
                new PhraseItem("\t84\t", "\tOven Mitt \t", "\tSarung tangan Oven\t"),
                new PhraseItem("\t85\t", "\tOven \t", "\tOven\t"),
                new PhraseItem("\t86\t", "\tCoffee Grinder \t", "\t Penghalus Kopi\t"),
                new PhraseItem("\t87\t", "\tCan Opener \t", "\t Pembuka Kaleng\t"),
                new PhraseItem("\t88\t", "\tCoffee Maker \t", "\tPembuat Kopi\t"),
                new PhraseItem("\t89\t", "\tDetergent \t", "\tdetergen\t"),
                new PhraseItem("\t90\t", "\tSponge \t", "\t Spons\t"),
                new PhraseItem("\t91\t", "\tSink \t", "\tWastafel\t"),
                new PhraseItem("\t92\t", "\tRag \t", "\tLap\t"),
                new PhraseItem("\t93\t", "\tDishwasher \t", "\t Pencuci Piring\t"),
                new PhraseItem("\t94\t", "\tPaper towels \t", "\t Pembersih kertas\t"),
                new PhraseItem("\t95\t", "\tDishes \t", "\t Piring piring\t"),
                new PhraseItem("\t96\t", "\tStrainer \t", "\t Penyaring\t"),
                new PhraseItem("\t97\t", "\tGrater \t", "\tParutan\t"),
                new PhraseItem("\t98\t", "\tCutting Board \t", "\tTalenan\t"),
                new PhraseItem("\t99\t", "\tRolling pin \t", "\tPenggilas adonan\t"),
                new PhraseItem("\t100\t", "\tDough \t", "\tAdonan\t"),
                new PhraseItem("\t101\t", "\tTea Kettle \t", "\t Ceret teh\t"),
                new PhraseItem("\t102\t", "\tBathroom\t", "\tKamar mandi\t"),
                new PhraseItem("\t103\t", "\tRazor Blade \t", "\tSilet Cukur\t"),
                new PhraseItem("\t104\t", "\tNail Clippers \t", "\tPemotong Kuku\t"),
                new PhraseItem("\t105\t", "\tsoap\t", "\tsabun\t"),
                new PhraseItem("\t106\t", "\tshampoo\t", "\tsampo\t"),
                new PhraseItem("\t107\t", "\tbucket\t", "\tember\t"),
                new PhraseItem("\t108\t", "\tperfume\t", "\tparfum\t"),
                new PhraseItem("\t109\t", "\ttoothpaste\t", "\tpasta gigi\t"),
                new PhraseItem("\t110\t", "\ttoothbrush\t", "\tsikat gigi\t"),
                new PhraseItem("\t111\t", "\tscrub brush\t", "\tsikat penggosok\t"),
                new PhraseItem("\t112\t", "\thairbrush comb\t", "\tsisir sikat rambut\t"),
                new PhraseItem("\t113\t", "\tbathtub\t", "\tbak mandi\t"),
                new PhraseItem("\t114\t", "\ttub\t", "\tbak mandi\t"),
                new PhraseItem("\t115\t", "\tfaucet\t", "\tkeran\t"),
        };

        // Building the engine with the application context starts its initialization, and onInit
        // is called later. The locale and rate below take effect only once it reports back, so a
        // tap before then calls speak before those settings are applied.
        textToSpeech = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    /* Fungsi Menentukan Status Text To Speech */
                    public void onInit(int status) {
                        // On any status but ERROR the UK English locale and
                        // half the normal speaking rate are applied. The result of setLanguage is
                        // not checked, so a missing UK voice goes unnoticed here.
                        if (status != TextToSpeech.ERROR) {
                            textToSpeech.setLanguage(Locale.UK); // Fuungsi Pengatur Logat bahasa suara
                            textToSpeech.setSpeechRate(0.5f); // Fuungsi mengatur kecepatan bicara
                        }
                    }
                });

        // The header added further down takes position 0, so each word row's position is one more
        // than its array index.
        wordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                // no callback for header item:
                if (pos > 0) {
                    String word = phraseItems[pos - 1].english;
                    // QUEUE_FLUSH drops whatever is playing or queued, so each tap replaces the
                    // previous word instead of waiting behind it. The word is passed with its tab
                    // padding as stored.
                    textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

		/* adapter phraseItems */
        PhraseAdapter adapter = new PhraseAdapter(
                this,
                R.layout.list_item_row,
                phraseItems);


        // Inflated with wordList as the parent but with attachToRoot false, so the header gets the
        // list's layout params while addHeaderView does the attaching. The header is added before
        // setAdapter, which keeps it valid on platform versions that require headers first.
        ViewGroup header = (ViewGroup)getLayoutInflater()
                .inflate(R.layout.listview_header_dasar19, wordList, false);

		/* Menambahkan Header Pada List View */
        wordList.addHeaderView(header);

		/* Menyatukan layout xml dengan ListView */
        wordList.setAdapter(adapter);

		/* Memasang iklan admob didalam aplikasi */
        try {
            // The cast assumes adView in the layout is a LinearLayout. A failed cast, or a null
            // lookup that fails later at addView, lands in the catch, and the screen then has no
            // banner.
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // This is the same decrypt call as the interstitial, but with bannerKey, applied to
            // the same banner_id resource.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest2 = new AdRequest.Builder().build();
            adView.loadAd(adRequest2);
            // The banner is added at full width with wrap-content height. This runs after loadAd,
            // so the request starts before the view is attached.
            layout.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

	/* Kontrol tombol back pada ActionBar */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the up arrow is handled here, by ending the activity; every other item falls
        // through to the superclass.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that threw before the engine was constructed.
        if (textToSpeech != null) {
            // shutdown releases the engine built in onCreate, and it runs before super.onDestroy.
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }


}
