/*
 * Shows a numbered list of 89 English words with their Indonesian meanings, and reads the tapped
 * English word aloud. onCreate builds the phrase array, starts a TextToSpeech engine, adds a
 * header row and then sets a PhraseAdapter over the array. Because of the header, list positions
 * are one higher than array indexes, and the click handler subtracts one. Two ad slots are also
 * set up, each inside its own try block, so a failure there leaves the list working. onDestroy
 * stops and shuts down the speech engine that onCreate created.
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

public class Kosakata06Activity extends AppCompatActivity {

    /**
     * Assigned in onCreate. Its header view sits at position 0, ahead of every phrase row.
     */
    ListView listView;
    /**
     * Created and given a load request by setupInterstitialAd. loadAdRequest dereferences it, so
     * that setup has to run first.
     */
    InterstitialAd interstitialAd;

    /**
     * The ad unit id comes from AesCipherHelper.decrypt, applied to interstitialKey and the
     * banner_id string resource. Any exception in that chain is printed and swallowed. That also
     * skips loadAdRequest, so onCreate carries on with an unloaded ad.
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
     * Sends a fresh default AdRequest. If interstitialAd has not been assigned yet, this throws
     * NullPointerException.
     */
    public void loadAdRequest(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * The default back handling runs first, then finish is called to close this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Shared by the init callback, the click callback and onDestroy. It stays null until onCreate
     * assigns it.
     */
    TextToSpeech tts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        // This needs a theme that provides an action bar, otherwise getSupportActionBar returns
        // null here. The up arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Exceptions are caught inside setupInterstitialAd, so the list setup below always runs
        // afterwards.
        setupInterstitialAd();

        listView = findViewById(R.id.listView1);
        // At most one row can be checked at a time.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Declared final so the anonymous click listener can read it. Values carry tab padding,
        // and some carry no-break spaces. The click handler reads only the english field, so those
        // characters go into the text that is spoken.
        final PhraseItem[] phrases = new PhraseItem[]{
                new PhraseItem("\t1.\t", "\taboard\u00a0\t", "\tdi atas\t"),
                new PhraseItem("\t2.\t", "\tabout\u00a0\t", "\ttentang\t"),
                new PhraseItem("\t3.\t", "\tabove\u00a0\t", "\tdi atas\t"),
                new PhraseItem("\t4.\t", "\tacross\u00a0\t", "\tseberang\t"),
                new PhraseItem("\t5.\t", "\tafter\u00a0\u00a0\t", "\tsetelah\u00a0\t"),
                new PhraseItem("\t6.\t", "\tagainst\t", "\tberlawanan, terhadap\t"),
                new PhraseItem("\t7.\t", "\talong\t", "\tsepanjang\t"),
                new PhraseItem("\t8.\t", "\talongside\t", "\tdi samping\t"),
                new PhraseItem("\t9.\t", "\tamid\t", "\tdi tengah-tengah\t"),
                new PhraseItem("\t10.\t", "\tamong\t", "\tantara\t"),
                new PhraseItem("\t11.\t", "\tanti\t", "\tanti, berlawanan\t"),
                new PhraseItem("\t12.\t", "\taround\t", "\tsekitar\t"),
                new PhraseItem("\t13.\t", "\tas\t", "\tsebagai\t"),
                new PhraseItem("\t14.\t", "\tastride\t", "\tmengangkang\t"),
                new PhraseItem("\t15.\t", "\tat\t", "\tdi\t"),
                new PhraseItem("\t16.\t", "\tatop\t", "\tdi atas\t"),
                new PhraseItem("\t17.\t", "\tbar\t", "\tmenghalangi, melarang\t"),
                new PhraseItem("\t18.\t", "\tbarring\t", "\tterkecuali\t"),
                new PhraseItem("\t19.\t", "\tbefore\t", "\tsebelum\t"),
                new PhraseItem("\t20.\t", "\tbehind\t", "\tdi belakang\t"),
                new PhraseItem("\t21.\t", "\tbelow\t", "\tdi bawah\t"),
                new PhraseItem("\t22.\t", "\tbeneath\t", "\tdi bawah\t"),
                new PhraseItem("\t23.\t", "\tbeside\t", "\tdi samping\t"),
                new PhraseItem("\t24.\t", "\tbesides\t", "\tselain\t"),
                new PhraseItem("\t25.\t", "\tbetween\t", "\tantara\t"),
                new PhraseItem("\t26.\t", "\tbeyond\t", "\tseberang, sebelah sana\t"),
                new PhraseItem("\t27.\t", "\tbut\t", "\ttetapi\t"),
                new PhraseItem("\t28.\t", "\tby\t", "\toleh\t"),
                new PhraseItem("\t29.\t", "\tcirca\t", "\tsekitar\t"),
                new PhraseItem("\t30.\t", "\tconcerning\t", "\tmengenai\t"),
                new PhraseItem("\t31.\t", "\tconsidering\t", "\tmempertimbangkan\t"),
                new PhraseItem("\t32.\t", "\tdespite\t", "\tmeskipun\t"),
                new PhraseItem("\t33.\t", "\tdown\t", "\tke bawah, di bawah\t"),
                new PhraseItem("\t34.\t", "\tduring\t", "\tselama\t"),
                new PhraseItem("\t35.\t", "\texcept\t", "\tkecuali\t"),
                new PhraseItem("\t36.\t", "\texcepting\t", "\ttidak termasuk\t"),
                new PhraseItem("\t37.\t", "\texcluding\t", "\ttidak termasuk\t"),
                new PhraseItem("\t38.\t", "\tfollowing\t", "\tberikut\t"),
                new PhraseItem("\t39.\t", "\tfor\t", "\tuntuk\t"),
                new PhraseItem("\t40.\t", "\tfrom\t", "\tdari\t"),
                new PhraseItem("\t41.\t", "\tgiven\t", "\tdiberikan\t"),
                new PhraseItem("\t42.\t", "\tgone\t", "\tmati\t"),
                new PhraseItem("\t43.\t", "\tin\t", "\tdi\t"),
                new PhraseItem("\t44\t", "\tincluding\t", "\ttermasuk\t"),
                new PhraseItem("\t45.\t", "\tinside\t", "\tdalam\t"),
                new PhraseItem("\t46.\t", "\tinto\t", "\tmenjadi\t"),
                new PhraseItem("\t47.\t", "\tless\t", "\tkurang\t"),
                new PhraseItem("\t48.\t", "\tlike\t", "\tseperti\t"),
                new PhraseItem("\t49.\t", "\tminus\t", "\tkurang\t"),
                new PhraseItem("\t50.\t", "\tnear\t", "\tdekat\t"),
                new PhraseItem("\t51.\t", "\tnotwithstanding\t", "\tmeskipun\t"),
                new PhraseItem("\t52.\t", "\tof\t", "\tdari\t"),
                new PhraseItem("\t53.\t", "\toff\t", "\tlepas, tidak hidup\t"),
                new PhraseItem("\t54.\t", "\ton\t", "\tpada\t"),
                new PhraseItem("\t55.\t", "\tonto\t", "\tatas\t"),
                new PhraseItem("\t56.\t", "\topposite\t", "\tlawan\t"),
                new PhraseItem("\t57.\t", "\toutside\t", "\tdi luar\t"),
                new PhraseItem("\t58.\t", "\tover\t", "\tlebih\t"),
                new PhraseItem("\t59.\t", "\tpast\t", "\tlalu\t"),
                new PhraseItem("\t60.\t", "\tpending\t", "\ttertunda\t"),
                new PhraseItem("\t61.\t", "\tper\t", "\tsetiap\t"),
                new PhraseItem("\t62.\t", "\tplus\t", "\tplus\t"),
                new PhraseItem("\t63.\t", "\tpro\t", "\tpro\t"),
                new PhraseItem("\t64.\t", "\tre\t", "\tkembali\t"),
                new PhraseItem("\t65.\t", "\tregarding\t", "\tmengenai\t"),
                new PhraseItem("\t66.\t", "\trespecting\t", "\tmengenai\t"),
                new PhraseItem("\t67.\t", "\tround\t", "\tbulat\t"),
                new PhraseItem("\t68\t", "\tsave\t", "\tmenyimpan\t"),
                new PhraseItem("\t69.\t", "\tsaving\t", "\tpenghematan\t"),
                new PhraseItem("\t70.\t", "\tsince\t", "\tsejak\t"),
                new PhraseItem("\t71.\t", "\tthan\t", "\tdari\t"),
                new PhraseItem("\t72.\t", "\tthrough\t", "\tmelalui\t"),
                new PhraseItem("\t73.\t", "\tthroughout\t", "\tdi seluruh\t"),
                new PhraseItem("\t74.\t", "\ttill\t", "\tsampai\t"),
                new PhraseItem("\t75.\t", "\tto\t", "\tuntuk\t"),
                new PhraseItem("\t76.\t", "\ttouching\t", "\tsentuhan\t"),
                new PhraseItem("\t77.\t", "\ttoward\t", "\tmenuju\t"),
                new PhraseItem("\t78.\t", "\tunder\t", "\tbawah\t"),
                new PhraseItem("\t79.\t", "\tunderneath\t", "\tdi bawah\t"),
                new PhraseItem("\t80.\t", "\tunlike\t", "\ttidak seperti\t"),
                new PhraseItem("\t81.\t", "\tuntil\t", "\tsampai\t"),
                new PhraseItem("\t82.\t", "\tup\t", "\tnaik\t"),
                new PhraseItem("\t83.\t", "\tupon\t", "\tdi atas\t"),
                new PhraseItem("\t84.\t", "\tversus\t", "\tlawan\t"),
                new PhraseItem("\t85.\t", "\tvia\t", "\tmelalui\t"),
                new PhraseItem("\t86.\t", "\twith\t", "\tdengan\t"),
                new PhraseItem("\t87.\t", "\twithin\t", "\tdalam\t"),
                new PhraseItem("\t88.\t", "\twithout\t", "\ttanpa\t"),
                new PhraseItem("\t89.\t", "\tworth\t", "\tbernilai\t")

        };


        // The engine is built on the application context, and onDestroy shuts it down explicitly.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Language and rate are set only when initialisation did not report ERROR. A rate
                // of 0.5 is half the normal rate of 1.0.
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
                    // The header takes position 0. So position 1 speaks phrases[0] (aboard), and
                    // position 89 speaks phrases[88] (worth).
                    String text = phrases[position - 1].english;
                    // QUEUE_FLUSH drops anything still queued or being spoken, so a quick second
                    // tap cuts off the first word.
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);

                }
            }
        });

        // The adapter gets the same array that the click handler indexes, which keeps rows and
        // spoken words in step.
        PhraseAdapter adapter = new PhraseAdapter(this,
                R.layout.list_item_row, phrases);

        ViewGroup header = (ViewGroup)getLayoutInflater()
                .inflate(R.layout.listview_header_dasar6, listView, false);

        // Added before setAdapter, which older Android ListView versions require for header views.
        // It shifts every adapter row down by one position.
        listView.addHeaderView(header);

        listView.setAdapter(adapter);

        // A missing adView container, a failed cast or a decrypt failure is printed and skipped.
        // The activity stays usable without the banner.
        try {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // Same banner_id resource as the interstitial, but paired with bannerKey instead of
            // interstitialKey.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The banner fills the container width and takes its own height.
            linearLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the action-bar up arrow is handled: it finishes the screen and returns true to
        // consume the event. Any other item falls through to the superclass.
        if (id == android.R.id.home){
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that failed before assigning tts. stop halts current
        // speech and shutdown releases the engine before teardown.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }


}
