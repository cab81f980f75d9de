/*
 * Shows 62 names of fruits, vegetables, nuts and spices in English beside their Indonesian
 * equivalents, and speaks the tapped English word in UK English at half speed. onCreate requests
 * an interstitial, then creates the TextToSpeech engine and the click handler. After that it fills
 * the ListView through PhraseAdapter beneath an inflated header and adds a banner ad. The phrases
 * array feeds both the rows and the spoken text, with list positions offset by one for the header.
 * onDestroy stops and releases the speech engine.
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

public class Kosakata09Activity extends AppCompatActivity {
    ListView listView;

    TextToSpeech textToSpeech;

    /**
     * Replaced on each loadInterstitialAd call and read by loadAdRequest, so it must be set before
     * that method runs.
     */
    InterstitialAd interstitialAd;

    /**
     * Creates a new interstitial and sets its unit ID by decrypting the banner_id string with
     * interstitialKey, then requests an ad. Any exception from these steps is printed and
     * swallowed, so the screen opens without an ad.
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
     * Loads a default request into the current interstitialAd. It throws a NullPointerException if
     * loadInterstitialAd has not created the instance yet.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the listView1 ListView and the adView LinearLayout looked up
        // below.
        setContentView(R.layout.activity_hafalan);

        ActionBar actionBar = getSupportActionBar();
        // This needs a theme with an action bar, because getSupportActionBar returns null
        // otherwise.
        actionBar.setDisplayHomeAsUpEnabled(true);
        loadInterstitialAd();

        listView = (ListView) findViewById(R.id.listView1);
        listView.setChoiceMode(listView.CHOICE_MODE_SINGLE);

        // Final so the click listener can read it. Number labels here carry no trailing dot, and
        // every string is tab-padded, tabs included in what gets spoken. Array order is display
        // order.
        final PhraseItem[] phrases = new PhraseItem[]{
                new PhraseItem("\t1\t", "\tAlmond\t", "\tKenari\t"),
                new PhraseItem("\t2\t", "\tApple\t", "\tApel\t"),
                new PhraseItem("\t3\t", "\tAvocado\t", "\tAlpokat\t"),
                new PhraseItem("\t4\t", "\tBanana\t", "\tPisang\t"),
                new PhraseItem("\t5\t", "\tBean\t", "\tKacang buncis\t"),
                new PhraseItem("\t6\t", "\tBean sprout\t", "\tToge\t"),
                new PhraseItem("\t7\t", "\tBroccoli\t", "\tKobis/Blumkol\t"),
                new PhraseItem("\t8\t", "\tCabbage\t", "\tKol/Kubis\t"),
                new PhraseItem("\t9\t", "\tCanadlenut\t", "\tKemiri\t"),
                new PhraseItem("\t10\t", "\tCarrot\t", "\twortel\t"),
                new PhraseItem("\t11\t", "\tCassava\t", "\tsingkong\t"),
                new PhraseItem("\t12\t", "\tCelery\t", "\tSeledri\t"),
                new PhraseItem("\t13\t", "\tCherry\t", "\tCeri\t"),
                new PhraseItem("\t14\t", "\tChili\t", "\tCabai \t"),
                new PhraseItem("\t15\t", "\tCoconut\t", "\tKelapa\t"),
                new PhraseItem("\t16\t", "\tCucumber\t", "\tKetimun\t"),
                new PhraseItem("\t17\t", "\tDates\t", "\tKurma\t"),
                new PhraseItem("\t18\t", "\tDurian\t", "\tDurian\t"),
                new PhraseItem("\t19\t", "\tEggplant\t", "\tterong\t"),
                new PhraseItem("\t20\t", "\tGarlic\t", "\tBawang putih\t"),
                new PhraseItem("\t21\t", "\tGinger\t", "\tJahe\t"),
                new PhraseItem("\t22\t", "\tGrape\t", "\tAnggur\t"),
                new PhraseItem("\t23\t", "\tGreen peas\t", "\tKacang hijau\t"),
                new PhraseItem("\t24\t", "\tGuava\t", "\tJambu biji\t"),
                new PhraseItem("\t25\t", "\tJackfruit\t", "\tNangka\t"),
                new PhraseItem("\t26\t", "\tJicama\t", "\tBengkuang\t"),
                new PhraseItem("\t27\t", "\tKiwi\t", "\tKiwi\t"),
                new PhraseItem("\t28\t", "\tLeek\t", "\tBawang perai\t"),
                new PhraseItem("\t29\t", "\tLemon\t", "\tLemon\t"),
                new PhraseItem("\t30\t", "\tLemongrass\t", "\tSerai\t"),
                new PhraseItem("\t31\t", "\tLettuce\t", "\tSelada\t"),
                new PhraseItem("\t32\t", "\tLime\t", "\tJeruk nipis\t"),
                new PhraseItem("\t33\t", "\tLong bean\t", "\tKacang panjang\t"),
                new PhraseItem("\t34\t", "\tLychee\t", "\tLeci\t"),
                new PhraseItem("\t35\t", "\tMango\t", "\tMangga\t"),
                new PhraseItem("\t36\t", "\tMangosteen\t", "\tManggis\t"),
                new PhraseItem("\t37\t", "\tMelon\t", "\tMelon\t"),
                new PhraseItem("\t38\t", "\tMustard\t", "\tSawi\t"),
                new PhraseItem("\t39\t", "\tOlive\t", "\tzaitun\t"),
                new PhraseItem("\t40\t", "\tOnion\t", "\tBawang merah\t"),
                new PhraseItem("\t41\t", "\tOrange\t", "\tJeruk\t"),
                new PhraseItem("\t42\t", "\tPea\t", "\tKacang polong\t"),
                new PhraseItem("\t43\t", "\tPeach\t", "\tPersik\t"),
                new PhraseItem("\t44\t", "\tPeanut\t", "\tKacang tanah\t"),
                new PhraseItem("\t45\t", "\tPear\t", "\tPir\t"),
                new PhraseItem("\t46\t", "\tPineapple\t", "\tNanas\t"),
                new PhraseItem("\t47\t", "\tPomegranate\t", "\tDelima\t"),
                new PhraseItem("\t48\t", "\tPassion fruit\t", "\tMarkisa\t"),
                new PhraseItem("\t49\t", "\tPotato\t", "\tKentang\t"),
                new PhraseItem("\t50\t", "\tPumpkin\t", "\tLabu\t"),
                new PhraseItem("\t51\t", "\tRadish\t", "\tLobak\t"),
                new PhraseItem("\t52\t", "\tRambutan\t", "\tRambutan\t"),
                new PhraseItem("\t53\t", "\tSawo\t", "\tSawo\t"),
                new PhraseItem("\t54\t", "\tSoursop\t", "\tSirsak\t"),
                new PhraseItem("\t55\t", "\tSpinach\t", "\tBayam\t"),
                new PhraseItem("\t56\t", "\tSquash\t", "\tLabu\t"),
                new PhraseItem("\t57\t", "\tStar fruit\t", "\tBelimbing\t"),
                new PhraseItem("\t58\t", "\tStrawberry\t", "\tStroberi\t"),
                new PhraseItem("\t59\t", "\tSweet potatoes\t", "\tUbi\t"),
                new PhraseItem("\t60\t", "\tTomato\t", "\ttomat\t"),
                new PhraseItem("\t61\t", "\tTurmeric\t", "\tKunyit\t"),
                new PhraseItem("\t62\t", "\tWatermelon\t", "\tSemangka\t")

        };
        // Creating the engine before the adapter is set is harmless, because no tap can arrive
        // until onCreate returns. Initialisation is asynchronous, and the language and rate are
        // applied only when status is not ERROR.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR){
                    textToSpeech.setLanguage(Locale.UK);
                    textToSpeech.setSpeechRate(0.5F);
                }
            }
        });
        // The listener can be registered before setAdapter because clicks are only delivered once
        // the list is displayed.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position > 0) {
                    // The header is position 0, so for example position 1 speaks phrases[0],
                    // Almond, and position 62 speaks phrases[61], Watermelon.
                    String toSpeak = phrases[position-1].english;
                    // QUEUE_FLUSH cuts off any word still being spoken, so rapid taps always play
                    // the newest one.
                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }

            }
        });

        PhraseAdapter adapter = new PhraseAdapter(this,
                R.layout.list_item_row, phrases);

        // inflate header view
        final ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_dasar9, listView, false);

        // set the header of the list view
        listView.addHeaderView(header);

        // The header must be added before setAdapter, since older Android versions reject
        // addHeaderView afterwards.
        listView.setAdapter(adapter);
        // A failure to decrypt the unit ID or to find the container skips only the banner. It is
        // printed and onCreate still completes.
        try {

            // ad view
            LinearLayout ll = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // This banner uses bannerKey, while the interstitial uses interstitialKey. Both decode the
            // banner_id string.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The banner fills the container's width and wraps its height.
            ll.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // The check guards against an onCreate that ended before the engine was created.
        if (textToSpeech != null) {
            // Speech is stopped first, then shutdown frees the engine before super.onDestroy runs.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing on the home item returns to the activity below on the back stack. All other
        // items get the default handling.
        switch (item.getItemId()) {
            // Presses the back button in the action bar
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
