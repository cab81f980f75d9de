/*
 * Shows 40 English conjunctions and linking phrases with Indonesian meanings, and speaks the
 * tapped English text in UK English at half speed. onCreate fills the phrase array, starts
 * TextToSpeech, adds a header and sets a PhraseAdapter over the array, so clicks map position
 * minus one to an array index. Interstitial and banner ads are loaded inside try blocks that only
 * print failures. onDestroy stops and shuts down the engine.
 */
package com.welvedor.nofriandi.bahasainggris;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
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

public class Kosakata07Activity extends AppCompatActivity {

    /**
     * Assigned in onCreate. Position 0 belongs to the header, not to a phrase.
     */
    ListView listView;
    /**
     * Assigned and loaded by setupInterstitialAd. loadAdRequest relies on it being non-null.
     */
    InterstitialAd interstitialAd;

    /**
     * The ad unit id is AesCipherHelper.decrypt of interstitialKey with the banner_id resource. An
     * exception anywhere is printed and skips the load.
     */
    public void setupInterstitialAd(){
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws NullPointerException if called before interstitialAd is assigned.
     */
    public void loadAdRequest(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Null until onCreate runs. onDestroy checks for that.
     */
    TextToSpeech tts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        // Needs a theme with an action bar; the up arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupInterstitialAd();

        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Final so the click listener can index it. Entries 14 and 15 share the English text "In
        // that case", so both rows speak the same words.
        final PhraseItem[] phrases = new PhraseItem[]{
                new PhraseItem("\t1.\t", "\tAlthough\t", "\tmeskipun\t"),
                new PhraseItem("\t2.\t", "\tEven though\t", "\tmeskipun\t"),
                new PhraseItem("\t3.\t", "\tDespite\t", "\tmeskipun\t"),
                new PhraseItem("\t4.\t", "\tMeanwhile\t", "\tsementara itu\t"),
                new PhraseItem("\t5.\t", "\tTherefore\t", "\toleh karena itu\t"),
                new PhraseItem("\t6.\t", "\tThen\t", "\tkemudian\t"),
                new PhraseItem("\t7.\t", "\tHowever\t", "\tnamun, bagaimanapun\t"),
                new PhraseItem("\t8.\t", "\tIn contrast\t", "\tsebaliknya\t"),
                new PhraseItem("\t9.\t", "\tOn the other hand\t", "\tsebaliknya\t"),
                new PhraseItem("\t10.\t", "\tWhile\t", "\tsementara, sedangkan, sambil\t"),
                new PhraseItem("\t11.\t", "\tSo that\t", "\tsehingga, maka\t"),
                new PhraseItem("\t12.\t", "\tIn order that\t", "\tsehingga\t"),
                new PhraseItem("\t13.\t", "\tIn orther to\t", "\tuntuk\t"),
                new PhraseItem("\t14.\t", "\tIn that case\t", "\tdalam hal itu\t"),
                new PhraseItem("\t15.\t", "\tIn that case\t", "\tkalau begitu\t"),
                new PhraseItem("\t16.\t", "\tFor\t", "\tkarena, untuk, bagi\t"),
                new PhraseItem("\t17.\t", "\tBecause\t", "\tkarena\t"),
                new PhraseItem("\t18.\t", "\tBut\t", "\ttapi\t"),
                new PhraseItem("\t19.\t", "\tWhen\t", "\tketika\t"),
                new PhraseItem("\t20.\t", "\tSince\t", "\tsejak\t"),
                new PhraseItem("\t21.\t", "\tAnd\t", "\tdan\t"),
                new PhraseItem("\t22.\t", "\tUntil\t", "\tsampai, sehingga\t"),
                new PhraseItem("\t23.\t", "\tTill\t", "\tsampai, sehingga\t"),
                new PhraseItem("\t24.\t", "\tUp to\t", "\tHingga\t"),
                new PhraseItem("\t25.\t", "\tUnless\t", "\tkecuali kalau, kalau tidak\t"),
                new PhraseItem("\t26.\t", "\tWhereas\t", "\tsedangkan, padahal\t"),
                new PhraseItem("\t27.\t", "\tSo\t", "\tOleh karena itu\t"),
                new PhraseItem("\t28.\t", "\tBoth.. and\u2026\t", "\tbaik.. maupun..\t"),
                new PhraseItem("\t29.\t", "\tNot only.. but also\t", "\ttdk hanya.. tapi juga..\t"),
                new PhraseItem("\t30.\t", "\tIf only\t", "\tseandainya\t"),
                new PhraseItem("\t31.\t", "\tSupposing, suppose that\t", "\tseandainya\t"),
                new PhraseItem("\t32.\t", "\tLest\t", "\tjangan sampai, agar tidak\t"),
                new PhraseItem("\t33.\t", "\tIf then\t", "\tjika kemudian\t"),
                new PhraseItem("\t34.\t", "\tThan\t", "\tdaripada\t"),
                new PhraseItem("\t35.\t", "\tWhenever\t", "\tkapanpun, sewaktu-waktu\t"),
                new PhraseItem("\t36.\t", "\tWhether\t", "\tapakah\t"),
                new PhraseItem("\t37.\t", "\tAfter\t", "\tsetelah, sesudah\t"),
                new PhraseItem("\t38.\t", "\tBefore\t", "\tsebelum\t"),
                new PhraseItem("\t39.\t", "\tNor\t", "\tmaupun\t"),
                new PhraseItem("\t40.\t", "\tYet\t", "\tnamun, tapi\t")
        };


        // Built on the application context and released explicitly in onDestroy.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Settings apply only if init did not report ERROR. The 0.5 rate is half of
                // normal.
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                    tts.setSpeechRate((float) 0.5);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Position 0 is the header view
                if (position>0) {
                    // The header shifts rows by one, so position 1 speaks phrases[0] (Although)
                    // and position 40 speaks phrases[39] (Yet).
                    String text = phrases[position - 1].english;
                    // QUEUE_FLUSH cuts off any earlier word still playing.
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);

                }
            }
        });

        // Shares the array with the click handler, so rows and spoken text stay aligned.
        PhraseAdapter adapter = new PhraseAdapter(this,
                R.layout.list_item_row, phrases);

        ViewGroup header = (ViewGroup)getLayoutInflater()
                .inflate(R.layout.listview_header_dasar7, listView, false);

        // Added before setAdapter, as older ListView versions require.
        listView.addHeaderView(header);

        listView.setAdapter(adapter);

        // Banner failures, such as a missing container or a decrypt error, are printed and
        // skipped.
        try {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // Same banner_id resource as the interstitial, paired with bannerKey instead.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            linearLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onDestroy() {
        // Guards against an onCreate that failed before assigning tts. shutdown releases the
        // engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the up arrow finishes the screen and returns true; other items go to the
        // superclass.
        if (id == android.R.id.home){
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
