/*
 * Shows a list of 68 English interjections, each with a number and an explanation, and reads the
 * tapped word aloud in UK English at half speed. onCreate does all the setup in one pass. It
 * requests an interstitial, fills the ListView through PhraseAdapter under an inflated header row,
 * and adds a banner ad to the adView container. It then creates the TextToSpeech engine and wires
 * the click handler. The phrases array is shared by the adapter and the click handler, which maps
 * a list position back to an array index by skipping the header. onDestroy stops and shuts down
 * the speech engine this screen created.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import androidx.appcompat.app.ActionBar;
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

public class Kosakata08Activity extends AppCompatActivity {
    /**
     * Assigned in onCreate. Because a header view sits at position 0, list positions run one ahead
     * of the indices into phrases.
     */
    ListView listView;

    /**
     * Created in onCreate and released in onDestroy. It stays null if onCreate fails before
     * reaching that point, which is why onDestroy checks it.
     */
    TextToSpeech textToSpeech;

    /**
     * Replaced by a new instance on every loadInterstitialAd call. loadAdRequest reads it, so it
     * must be assigned before that method runs.
     */
    InterstitialAd interstitialAd;

    /**
     * Creates a fresh interstitial and sets its unit ID from AesCipherHelper.decrypt before requesting an
     * ad. Any exception is printed and swallowed, so the screen still opens without an ad.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a default request with no extra settings and loads it into the current
     * interstitialAd. Calling this before loadInterstitialAd has created the instance throws a
     * NullPointerException.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity_hafalan layout must contain both the listView1 ListView and the adView
        // LinearLayout that are looked up below.
        setContentView(R.layout.activity_hafalan);

        // getSupportActionBar returns null when the theme has no action bar, so this screen
        // depends on a theme that provides one.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The interstitial is requested before the list is built. A failure to set its unit ID is
        // caught inside loadInterstitialAd, so onCreate carries on either way.
        loadInterstitialAd();
        listView = (ListView) findViewById(R.id.listView1);
        // Single choice mode lets the list keep at most one item checked at a time.
        listView.setChoiceMode(listView.CHOICE_MODE_SINGLE);

        // Declared final so the anonymous click listener below can read it. Array order is display
        // order: phrases[0] appears at list position 1. Every string is padded with tab characters
        // on both sides, and those tabs are part of the english text handed to the speech engine.
        final PhraseItem[] phrases = new PhraseItem[]{
                new PhraseItem("\t1.\t", "\tAah\t", "\tDigunakan untuk mengekspresikan Paham, Senang, rasa sakit dan terkejut\t"),
                new PhraseItem("\t2.\t", "\tAh\t", "\tDigunakan untuk mengekspresikan Paham, Senang, rasa sakit dan terkejut\t"),
                new PhraseItem("\t3.\t", "\tAha\t", "\tDigunakan ketika memahami atau menemukan sesuatu\t"),
                new PhraseItem("\t4.\t", "\tAhh\t", "\tMengungkapkan kesadaran atau penerimaan\t"),
                new PhraseItem("\t5.\t", "\tAlas\t", "\tDigunakan untuk mengekspresikan kesedihan atau rasa menyesal atas sesuatu\t"),
                new PhraseItem("\t6.\t", "\tArgh\t", "\tUngkapan frustasi\t"),
                new PhraseItem("\t7.\t", "\tBah\t", "\tEkspresi marah atau tidak setuju\t"),

                new PhraseItem("\t8.\t", "\tBig deal\t", "\tDikatakan ketika seseorang berpikir apa yang dilakukan orang lain tidak penting atau tidak spesial\t"),

                new PhraseItem("\t9.\t", "\tBingo\t", "\tEkspresi terkejut dan senang\t"),
                new PhraseItem("\t10.\t", "\tBoo\t", "\tDigunakan untuk mengagetkan dan menakuti seseorang yang tidak tahu ada orang di dekatnya\t"),
                new PhraseItem("\t11.\t", "\tBoo hoo\t", "\tSuara menangis keras seperti anak kecil\t"),
                new PhraseItem("\t12.\t", "\tDammit\t", "\tEkspresi marah\t"),
                new PhraseItem("\t13.\t", "\tDamn\t", "\tEkspresi marah\t"),

                new PhraseItem("\t14.\t", "\tDear\t", "\tDigunakan untuk mengekspresikan rasa marah, tidak setuju, sedih atau terkejut\t"),

                new PhraseItem("\t15.\t", "\tDear me\t", "\tDigunakan untuk mengekspresikan rasa marah, tidak setuju, sedih atau terkejut\t"),
                new PhraseItem("\t16.\t", "\tDrat\t", "\tDigunakan ketika merasa sedikit kesal\t"),

                new PhraseItem("\t17.\t", "\tEh\t", "\tEkspresi keterkejutan atau kebingungan, untuk meminta seseorang mengulangi kalimatnya kembali, atau untuk bereaksi atas pernyataan seseorang\t"),

                new PhraseItem("\t18.\t", "\tEr\t", "\tDigunakan ketika seseorang berhenti sesaat di tengah pembicaraan karena sedang memikirkan apa yang akan dikatakan selanjutnya\t"),
                new PhraseItem("\t19.\t", "\tEw\t", "\tEkspresi jijik\t"),
                new PhraseItem("\t20.\t", "\tGee\t", "\tEkspresi kaget atau antusias\t"),
                new PhraseItem("\t21.\t", "\tGoodbye\t", "\tDigunakan ketika seseorang pergi\t"),
                new PhraseItem("\t22.\t", "\tGreat\t", "\tDigunakan untuk menyemangati atau memuji seseorang\t"),

                new PhraseItem("\t23.\t", "\tHah\t", "\tUsed to express satisfaction that something bad has happened to someone who deserved it, or to express a feeling of victory\t"),

                new PhraseItem("\t24.\t", "\tHello\t", "\tDigunakan untuk menyapa atau menyambut seseorang, untuk memulai percakapan via telepon, untuk menarik perhatian seseorang, untuk menyindir seseorang yang tidak menyadari kebodohan yang ia lakukan, atau ekspresi terkejut\t"),

                new PhraseItem("\t25.\t", "\tHelp\t", "\tDigunakan untuk meminta pertolongan\t"),
                new PhraseItem("\t26.\t", "\tHey\t", "\tDigunakan untuk menarik perhatian seseorang, terkadang dalam situasi yang tidak menyenangkan\t"),
                new PhraseItem("\t27.\t", "\tHi\t", "\tDigunakan untuk memberi salam secara informal, biasanya untuk orang dekat\t"),
                new PhraseItem("\t28.\t", "\tHm\t", "\tUngkapan ketika berhenti sesaat saat berbicara atau saat tidak yakin akan yang dibicarakan\t"),
                new PhraseItem("\t29.\t", "\tHmm\t", "\tUngkapan ketika berhenti sesaat saat berbicara atau saat tidak yakin akan yang dibicarakan\t"),

                new PhraseItem("\t30.\t", "\tHuh\t", "\tDigunakan untuk menunjukkan bahwa seseorang tidak mendengar atau memahami sesuatu, untuk menunjukkan ketidaksetujuan, untuk mengakhiri kalimat\t"),

                new PhraseItem("\t31.\t", "\tHullo\t", "\tDigunakan untuk menyapa atau menyambut seseorang, untuk memulai percakapan via telepon, untuk menarik perhatian seseorang, untuk menyindir seseorang yang tidak menyadari kebodohan yang ia lakukan, atau ekspresi terkejut\t"),

                new PhraseItem("\t32.\t", "\tHurray\t", "\tDigunakan untuk mengekspresikan kegembiraan, kesenangan, dan persetujuan\t"),
                new PhraseItem("\t33.\t", "\tHush\t", "\tDigunakan untuk memberi tahu seseorang untuk diam\t"),
                new PhraseItem("\t34.\t", "\tIck\t", "\tDigunakan untuk mengekspresikan betapa terkejutnya seseorang hingga merasa muak\t"),
                new PhraseItem("\t35.\t", "\tIndeed\t", "\tDigunakan untuk mengekspresikan marah, terkejut atau kurang percaya\t"),

                new PhraseItem("\t36.\t", "\tOh\t", "\tDigunakan untuk mengekspresikan keterkejutan, ketidaksetujuan dan kesenangan, seringkali untuk merespon lawan bicara; untuk mengungkapkan ide yang baru terpikir atau mengutarakan hal yang baru diingat; untuk digunakan bersama ekspresi tidak setuju, sedih, dan marah\t"),

                new PhraseItem("\t37.\t", "\tOh boy\t", "\tDigunakan untuk mengekspresikan kegembiraan atau penekanan atas sesuatu\t"),
                new PhraseItem("\t38.\t", "\tOh lord\t", "\tEkspresi terkejut, kaget atau khawatir\t"),
                new PhraseItem("\t39.\t", "\tOh yes\t", "\tDigunakan ketika seseorang ingat apa yang ingin dia katakan\t"),
                new PhraseItem("\t40.\t", "\tOK\t", "\tUngkapan setuju, bisa diterima, mengerti atau siap bertindak; untuk menunjukkan sesuatu atau seseorang cukup baik, tidak terlalu buruk; Untuk memberi jeda di pertengahan kalimat\t"),

                new PhraseItem("\t41.\t", "\tOMG (Oh My God)\t", "\tDigunakan ketika seseorang terkejut atau gembira akan sesuatu\t"),

                new PhraseItem("\t42.\t", "\tOoh\t", "\tEkspresi terkejut, senang, setuju, tidak setuju atau sakit\t"),
                new PhraseItem("\t43.\t", "\tOops\t", "\tEkspresi terkejut atau merasa bersalah atas kesalahan atau kelalaian kecil\t"),

                new PhraseItem("\t44.\t", "\tOuch\t", "\tDigunakan untuk mengekspresikan sakit fisik yang terasa tiba-tiba; untuk merespon hal tidak baik yang dikatakan orang\t"),

                new PhraseItem("\t45.\t", "\tOw\t", "\tDigunakan untuk mengekspresikan sakit fisik yang terasa tiba-tiba\t"),

                new PhraseItem("\t46.\t", "\tPhew\t", "\tDigunakan ketika kamu senang karena sesuatu yang sulit atau berbahaya telah dilewati atau tidak jadi terjadi, atau ketika kamu lelah atau kepanasan\t"),

                new PhraseItem("\t47.\t", "\tPlease\t", "\tUntuk meminta dengan lebih sopan; Untuk memaksa; Untuk menarik perhatian, biasanya oleh anak-anak kepada yang lebih tua; Untuk menerima sesuatu dengan lebih sopan atau antusias\t"),

                new PhraseItem("\t48.\t", "\tPoof\t", "\tMenunjukkan kemunculan sesuatu atau seseorang secara tiba-tiba\t"),

                new PhraseItem("\t49.\t", "\tPsst\t", "\tDigunakan untuk menarik perhatian seseorang tanpa membuat orang di sekelilingnya menyadari\t"),

                new PhraseItem("\t50.\t", "\tSh\t", "\tDigunakan untuk meminta orang untuk diam atau tidak berisik\t"),
                new PhraseItem("\t51.\t", "\tShoo\t", "\tUngkapan anak kecil untuk mengusir binatang\t"),

                new PhraseItem("\t52.\t", "\tShucks\t", "\tEkspresi kesopanan, kerendahan hati , rasa malu,\u00a0 tidak setuju atau marah\t"),

                new PhraseItem("\t53.\t", "\tUgh\t", "\tDigunakan untuk mengekspresikan rasa jijik atau muak yang teramat sangat\t"),

                new PhraseItem("\t54.\t", "\tUh\t", "\tDigunakan ketika sedang memikirkan kalimat yang akan diucapkan selanjutnya\t"),

                new PhraseItem("\t55.\t", "\tUh-huh\t", "\tDigunakan untuk menunjukkan persetujuan atau pemahaman mengenai apa yang sedang dibicarakan\t"),

                new PhraseItem("\t56.\t", "\tUh-oh\t", "\tDigunakan ketika seseorang menyadari ia telah melakukan kesalahan\t"),
                new PhraseItem("\t57.\t", "\tUh-uh\t", "\tDigunakan untuk merespon dengan jawaban negatif\t"),
                new PhraseItem("\t58.\t", "\tUm\t", "\tDigunakan ketika seseorang berhenti sesaat di tengah pembicaraan karena sedang memikirkan apa yang akan dikatakan selanjutnya\t"),
                new PhraseItem("\t59.\t", "\tWelcome\t", "\tDigunakan untuk menyambut seseorang yang baru saja tiba\t"),

                new PhraseItem("\t60.\t", "\tWell\t", "\tDigunakan untuk memulai pembicaraan, seringkali untuk menunjukkan keterkejutan, keraguan, sedikit ketidaksetujuan atau kemarahan, atau untuk melanjutkan cerita\t"),

                new PhraseItem("\t61.\t", "\tWhew\t", "\tDigunakan ketika kamu senang karena sesuatu yang sulit atau berbahaya telah dilewati atau tidak jadi terjadi, atau ketika kamu lelah atau kepanasan\t"),

                new PhraseItem("\t62.\t", "\tWhoa\t", "\tDigunakan untuk menyuruh kuda untuk berhenti; Untuk meminta seseorang untuk berhenti melakukan sesuatu atau melakukannya dengan lebih perlahan\t"),

                new PhraseItem("\t63.\t", "\tWow\t", "\tDigunakan untuk menunjukkan keterkejutan atau terkadang kesenangan\t"),
                new PhraseItem("\t64.\t", "\tYeah\t", "\tDigunakan ketika seseorang tidak percaya apa yang orang lain katakan\t"),

                new PhraseItem("\t65.\t", "\tYippee\t", "\tDigunakan untuk mengekspresikan kegembiraan, kesenangan, dan kepuasan yang luar biasa\t"),
                new PhraseItem("\t66.\t", "\tYoo-hoo\t", "\tDigunakan untuk menarik perhatian seseorang\t"),
                new PhraseItem("\t67.\t", "\tYuck\t", "\tUngkapan rasa jijik\t"),
                new PhraseItem("\t68.\t", "\tYum\t", "\tMenunjukkan sesuatu yang enak atau menarik\t")
        };

        // The adapter gets the very array the click handler indexes, so adding, removing or
        // reordering entries keeps rows and spoken words in step with no other change.
        PhraseAdapter adapter = new PhraseAdapter(this,
                R.layout.list_item_row, phrases);

        // inflate header view
        final ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_dasar8, listView, false);

        // set the header of the list view
        listView.addHeaderView(header);

        // The header is added before setAdapter because older Android versions throw if
        // addHeaderView is called after an adapter is set. The header shifts every item's position
        // by one.
        listView.setAdapter(adapter);
        // Any failure while building the banner is printed and skipped, such as decrypt throwing
        // or the adView container being absent. The speech setup after this block still runs.
        try {
            // ad view
            LinearLayout ll = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            // AdSize.BANNER is the standard 320x50 banner size.
            adView.setAdSize(AdSize.BANNER);
            // Uses the bannerKey key, unlike the interstitial, which uses interstitialKey. Both
            // decrypt the same banner_id resource.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The banner fills the container's width and takes its own natural height.
            ll.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The engine is bound to the application context rather than the activity. Initialisation
        // completes asynchronously, and onInit configures the engine only when status is not
        // ERROR.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR){
                    // Locale.UK selects British English pronunciation. A rate of 0.5F is half the
                    // normal speaking speed.
                    textToSpeech.setLanguage(Locale.UK);
                    textToSpeech.setSpeechRate(0.5F);
                }
            }
        });
        // Taps on the header produce position 0 and are ignored. Any other position maps to one
        // phrases entry.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position > 0) {
                    // Subtracting one skips the header. For example, tapping position 5 speaks
                    // phrases[4], the Alas entry, and position 68 speaks phrases[67], Yum.
                    String toSpeak = phrases[position-1].english;
                    // QUEUE_FLUSH drops any utterance still playing or queued, so a new tap cuts
                    // off the previous word instead of waiting behind it. The null argument passes
                    // no extra speech parameters.
                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that stopped before the engine was created.
        if (textToSpeech != null) {
            // stop halts any speech in progress, then shutdown releases the engine's resources.
            // Both run before super.onDestroy.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in onCreate. Finishing returns to whatever
        // activity sits below this one on the back stack, and all other items fall through to the
        // default handling.
        switch (item.getItemId()) {
            // Presses the back button in the action bar
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
