/*
 * Shows a numbered list of 165 English adverbs and adverbial phrases with Indonesian meanings, and
 * reads a tapped row's English text aloud in British English. All setup happens in onCreate, in
 * this order: layout, interstitial ad, phrase array, TextToSpeech engine, row click listener,
 * header row plus PhraseAdapter, and then a banner ad inside its own try block. Row positions are
 * shifted by one because of the header, and the click listener corrects for that when it indexes
 * the phrase array. The tts field is shared by the init callback, the click listener and
 * onDestroy, and onDestroy is the only place it is released.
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

public class Kosakata05Activity extends AppCompatActivity {

    /**
     * List view from activity_hafalan; after addHeaderView its position 0 is the header rather
     * than a phrase.
     */
    ListView listView;

    /**
     * Speech engine, created in onCreate and torn down in onDestroy. Between those points, both
     * the init callback and each row click use it.
     */
    TextToSpeech tts;

    /**
     * Interstitial ad created and loaded by setupInterstitialAd; nothing else in this class
     * touches it after loading.
     */
    InterstitialAd interstitialAd;
    /**
     * Builds the interstitial for this activity and sets its unit id. The id is the result of
     * AesCipherHelper.decrypt applied to the banner_id string resource with the interstitialKey
     * field. Any exception thrown here, including one from decrypt, is printed and swallowed. In
     * that case loadAdRequest never runs, but onCreate continues normally.
     */
    public void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends a plain request for the ad unit that setupInterstitialAd just set. It must run after
     * setAdUnitId, because a request without a unit id cannot be served.
     */
    public void loadAdRequest()
    {
        AdRequest adRequest = new AdRequest.Builder().build(); // Create Valid Ad Request
        // loadAd returns at once; the ad itself arrives later, and nothing here waits for it.
        interstitialAd.loadAd(adRequest); // Load interstitial Ad
    }
    @Override
    public void onBackPressed()
    {
        // Runs the default back handling and then finish, so the screen closes.
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);

        // Sets the layout first, so that findViewById can locate listView1 and the adView
        // container later in onCreate.
        setContentView( R.layout.activity_hafalan);
        // Enables the up arrow in the action bar; its clicks are handled as android.R.id.home in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The interstitial is prepared before the list. A failure inside it is caught there and
        // does not stop the list from being built.
        setupInterstitialAd();
        // Cast to ListView because the adapter and header calls below need the ListView API.
        listView = (ListView) findViewById( R.id.listView1);

        // Single choice mode keeps at most one row checked at a time.
        listView.setChoiceMode( ListView.CHOICE_MODE_SINGLE);
        // Each entry holds a row number, the English text and its Indonesian meaning. The English
        // and Indonesian strings carry a tab at both ends, and that padding is part of what is
        // shown and spoken. Some words appear twice, such as "always" at rows 96 and 136 and
        // "never" at rows 112 and 151. Those are separate rows: each is spoken by its own position
        // and not looked up by text. Array order must match the row numbers, because the click
        // listener maps the row at position n to phrases[n-1].
        final PhraseItem[] phrases = {
                new PhraseItem("\t1.\t","\tAbout\t","\tDi mana-mana / ke mana-mana\t"),
                new PhraseItem("\t2.\t","\tAbove\t","\tDi atas\t"),
                new PhraseItem("\t3.\t","\tAbroad\t","\tKe luar negeri\t"),
                new PhraseItem("\t4.\t","\tAcross\t","\tDi seberang\t"),
                new PhraseItem("\t5.\t","\tAfter all\t","\tSetelah semuanya / akhirnya\t"),
                new PhraseItem("\t6.\t","\tAfterwards\t","\tSetelah itu\t"),
                new PhraseItem("\t7.\t","\tAhead\t","\tLurus / terus\t"),
                new PhraseItem("\t8.\t","\tAnywhere\t","\tDi manapun\t"),
                new PhraseItem("\t9.\t","\tAround\t","\tSekitar\t"),
                new PhraseItem("\t10.\t","\tAs far as\t","\tSejauh\t"),
                new PhraseItem("\t11.\t","\tAt\t","\tDi\t"),
                new PhraseItem("\t12.\t","\tAt home\t","\tDi rumah\t"),
                new PhraseItem("\t13.\t","\tAt school\t","\tDi sekolah\t"),
                new PhraseItem("\t14.\t","\tAt station\t","\tDi stasiun\t"),
                new PhraseItem("\t15.\t","\tAt the end\t","\tDi ujung\t"),
                new PhraseItem("\t16.\t","\tAway\t","\tJauh\t"),
                new PhraseItem("\t17.\t","\tBack\t","\tKembali / di belakang\t"),
                new PhraseItem("\t18.\t","\tBackward\t","\tMundur\u00a0/ belakang\t"),
                new PhraseItem("\t19.\t","\tBefore\t","\tSebelum\t"),
                new PhraseItem("\t20.\t","\tBehind\t","\tDi belakang\t"),
                new PhraseItem("\t21.\t","\tBelow\t","\tDi bawah\t"),
                new PhraseItem("\t22.\t","\tBetween\t","\tDiantara\t"),
                new PhraseItem("\t23.\t","\tClose-by\t","\tDekat\t"),
                new PhraseItem("\t24.\t","\tDown\t","\tTurun / bawah\t"),
                new PhraseItem("\t25.\t","\tDownstairs\t","\tDi bawah\t"),
                new PhraseItem("\t26.\t","\tDownwards\t","\tKe bawah\t"),
                new PhraseItem("\t27.\t","\tEast\t","\tTimur\t"),
                new PhraseItem("\t28.\t","\tEast Southeast\t","\tTimur\u00a0Tenggara\t"),
                new PhraseItem("\t29.\t","\tEastwards\t","\tKe timur\t"),
                new PhraseItem("\t30.\t","\tElsewhere\t","\tDi tempat lain\t"),
                new PhraseItem("\t31.\t","\tEverywhere\t","\tDi mana-mana\t"),
                new PhraseItem("\t32.\t","\tFar\t","\tJauh\t"),
                new PhraseItem("\t33.\t","\tFar apart\t","\tSangat jauh\t"),
                new PhraseItem("\t34.\t","\tFar away\t","\tSangat jauh\t"),
                new PhraseItem("\t35.\t","\tFinally\t","\tAkhirnya\t"),
                new PhraseItem("\t36.\t","\tFirstly\t","\tPertama-tama\t"),
                new PhraseItem("\t37.\t","\tHere\t","\tDi sini\t"),
                new PhraseItem("\t38.\t","\tHereabouts\t","\tDisekitar sini\t"),
                new PhraseItem("\t39.\t","\tHereby\t","\tDengan ini\t"),
                new PhraseItem("\t40.\t","\tHereto\t","\tKe ini\t"),
                new PhraseItem("\t41.\t","\tHeretofore\t","\tSebelum ini\t"),
                new PhraseItem("\t42.\t","\tHomeward\t","\tKe arah rumah\t"),
                new PhraseItem("\t43.\t","\tIn\t","\tDi dalam\t"),
                new PhraseItem("\t44.\t","\tIn back\t","\tDi belakang / ke belakang\t"),
                new PhraseItem("\t45.\t","\tIn front of\t","\tDi depan\t"),
                new PhraseItem("\t46.\t","\tIn the corner\t","\tDi pojok\t"),
                new PhraseItem("\t47.\t","\tIn there\t","\tDi dalam sana\t"),
                new PhraseItem("\t48.\t","\tIndoors\t","\tDi dalam ruangan\t"),
                new PhraseItem("\t49.\t","\tInside\t","\tDi dalam\t"),
                new PhraseItem("\t50.\t","\tLastly\t","\tAkhirnya\t"),
                new PhraseItem("\t51.\t","\tLeft\t","\tKiri\t"),
                new PhraseItem("\t52.\t","\tMiles apart\t","\tTerpisah jauh\t"),
                new PhraseItem("\t53.\t","\tNear\t","\tDekat\t"),
                new PhraseItem("\t54.\t","\tNearby\t","\tTerdekat\t"),
                new PhraseItem("\t55.\t","\tNext\t","\tBerikutnya\t"),
                new PhraseItem("\t56.\t","\tNorth\t","\tUtara\t"),
                new PhraseItem("\t57.\t","\tNortheast\t","\tTimur laut\t"),
                new PhraseItem("\t58.\t","\tNorthwest\t","\tBarat laut\t"),
                new PhraseItem("\t59.\t","\tNowhere\t","\tTidak dimana-mana / di manapun juga\t"),
                new PhraseItem("\t60.\t","\tOff\t","\tJauh\t"),
                new PhraseItem("\t61.\t","\tOn\t","\tDi / di atas\t"),
                new PhraseItem("\t62.\t","\tOn the left\t","\tDi kiri\t"),
                new PhraseItem("\t63.\t","\tOn the right\t","\tDi kanan\t"),
                new PhraseItem("\t64.\t","\tOut\t","\tDi luar\t"),
                new PhraseItem("\t65.\t","\tOutside\t","\tDi luar\t"),
                new PhraseItem("\t66.\t","\tOver\t","\tDi atas\t"),
                new PhraseItem("\t67.\t","\tRight\t","\tKanan\t"),
                new PhraseItem("\t68.\t","\tSecondly\t","\tKedua\t"),
                new PhraseItem("\t69.\t","\tSomewhere\t","\tDi suatu tempat\t"),
                new PhraseItem("\t70.\t","\tSouth\t","\tSelatan\t"),
                new PhraseItem("\t71.\t","\tSoutheast\t","\tTenggara\t"),
                new PhraseItem("\t72.\t","\tSouthwards\t","\tKe selatan\t"),
                new PhraseItem("\t73.\t","\tSouthwest\t","\tBarat daya\t"),
                new PhraseItem("\t74.\t","\tStraight on\t","\tLurus\t"),
                new PhraseItem("\t75.\t","\tThen\t","\tLalu\t"),
                new PhraseItem("\t76.\t","\tThere\t","\tDi sana\t"),
                new PhraseItem("\t77.\t","\tTherewith\t","\tBersamaan dengan itu\t"),
                new PhraseItem("\t78.\t","\tThirdly\t","\tKetiga\t"),
                new PhraseItem("\t79.\t","\tTo\t","\tKe\t"),
                new PhraseItem("\t80.\t","\tTo the left\t","\tKe kiri\t"),
                new PhraseItem("\t81.\t","\tTo the right\t","\tKe kanan\t"),
                new PhraseItem("\t82.\t","\tToward\t","\tKe arah/menuju\t"),
                new PhraseItem("\t83.\t","\tTowards\t","\tMenuju\t"),
                new PhraseItem("\t84.\t","\tTurn left\t","\tBelok kiri\t"),
                new PhraseItem("\t85.\t","\tTurn right\t","\tBelok kanan\t"),
                new PhraseItem("\t86.\t","\tUnder\t","\tDi bawah\t"),
                new PhraseItem("\t87.\t","\tUp\t","\tDi atas\t"),
                new PhraseItem("\t88.\t","\tUpstairs\t","\tDi lantai atas\t"),
                new PhraseItem("\t89.\t","\tUpwards\t","\tKe atas\t"),
                new PhraseItem("\t90.\t","\tWest\t","\tBarat\t"),
                new PhraseItem("\t91.\t","\tWhere\t","\tDimana\t"),
                new PhraseItem("\t92.\t","\tWhereabouts\t","\tDi bagian mana\t"),
                new PhraseItem("\t93.\t","\tWhereby\t","\tDengan jalan mana\t"),
                new PhraseItem("\t94.\t","\tWithin\t","\tDalam\t"),
                new PhraseItem("\t95.\t","\talready\t","\tsudah\t"),
                new PhraseItem("\t96.\t","\talways\t","\tselalu\t"),
                new PhraseItem("\t97.\t","\tannually\t","\tsetiap tahun\t"),
                new PhraseItem("\t98.\t","\tbefore\t","\tsebelum\t"),
                new PhraseItem("\t99.\t","\tdaily\t","\tsehari-hari\t"),
                new PhraseItem("\t100.\t","\tearlier\t","\tterdahulu\t"),
                new PhraseItem("\t101.\t","\tearly\t","\tawal\t"),
                new PhraseItem("\t102.\t","\teventually\t","\tpada akhirnya\t"),
                new PhraseItem("\t103.\t","\tever\t","\tpernah\t"),
                new PhraseItem("\t104.\t","\tfinally\t","\takhirnya\t"),
                new PhraseItem("\t105.\t","\tfrequently\t","\tsering\t"),
                new PhraseItem("\t106.\t","\tgenerally\t","\tumumnya\t"),
                new PhraseItem("\t107.\t","\tinfrequently\t","\tjarang\t"),
                new PhraseItem("\t108.\t","\tjust\t","\thanya\t"),
                new PhraseItem("\t109.\t","\tlate\t","\tterlambat\t"),
                new PhraseItem("\t110.\t","\tlately\t","\takhir-akhir ini\t"),
                new PhraseItem("\t111.\t","\tlater\t","\tkemudian\t"),
                new PhraseItem("\t112.\t","\tnever\t","\ttak pernah\t"),
                new PhraseItem("\t113.\t","\tnext\t","\tberikutnya\t"),
                new PhraseItem("\t114.\t","\tnormally\t","\tbiasanya\t"),
                new PhraseItem("\t115.\t","\tnow\t","\tsekarang\t"),
                new PhraseItem("\t116.\t","\toften\t","\tsering\t"),
                new PhraseItem("\t117.\t","\tpreviously\t","\tsebelumnya\t"),
                new PhraseItem("\t118.\t","\trarely\t","\tjarang\t"),
                new PhraseItem("\t119.\t","\trecently\t","\tbaru-baru ini\t"),
                new PhraseItem("\t120.\t","\tregularly\t","\tsecara teratur\t"),
                new PhraseItem("\t121.\t","\tseldom\t","\tjarang\t"),
                new PhraseItem("\t122.\t","\tsince\t","\tsejak\t"),
                new PhraseItem("\t123.\t","\tsometimes\t","\tkadang-kadang\t"),
                new PhraseItem("\t124.\t","\tsoon\t","\tsegera\t"),
                new PhraseItem("\t125.\t","\tstill\t","\tmasih\t"),
                new PhraseItem("\t126.\t","\tthen\t","\tkemudian\t"),
                new PhraseItem("\t127.\t","\ttoday\t","\thari ini\t"),
                new PhraseItem("\t128.\t","\ttomorrow\t","\tbesok\t"),
                new PhraseItem("\t129.\t","\ttonight\t","\tmalam ini\t"),
                new PhraseItem("\t130.\t","\tusually\t","\tbiasanya\t"),
                new PhraseItem("\t131.\t","\tyesterday\t","\tkemarin\t"),
                new PhraseItem("\t132.\t","\tyet\t","\tbelum\t"),
                new PhraseItem("\t133.\t","\taccidentally\t","\tkebetulan\t"),
                new PhraseItem("\t134.\t","\tafterwards\t","\tsetelah itu\t"),
                new PhraseItem("\t135.\t","\talmost\t","\thampir\t"),
                new PhraseItem("\t136.\t","\talways\t","\tselalu\t"),
                new PhraseItem("\t137.\t","\tcarefully\t","\tdgn hati-hati\t"),
                new PhraseItem("\t138.\t","\tcarelessly\t","\tdgn sembarangan\t"),
                new PhraseItem("\t139.\t","\tcautiously\t","\tdgn hati-hati\t"),
                new PhraseItem("\t140.\t","\tcheerfully\t","\tdgn riang\t"),
                new PhraseItem("\t141.\t","\texactly\t","\tpersis\t"),
                new PhraseItem("\t142.\t","\tfaithfully\t","\tdengan setia\t"),
                new PhraseItem("\t143.\t","\tfar\t","\tjauh\t"),
                new PhraseItem("\t144.\t","\tfast\t","\tcepat\t"),
                new PhraseItem("\t145.\t","\tfortunately\t","\tsecara kebetulan\t"),
                new PhraseItem("\t146.\t","\tfrantically\t","\tdgn penuh ketakutan\t"),
                new PhraseItem("\t147.\t","\tgently\t","\tlembut\t"),
                new PhraseItem("\t148.\t","\tless\t","\tkurang\t"),
                new PhraseItem("\t149.\t","\tmore\t","\tlebih\t"),
                new PhraseItem("\t150.\t","\tnearly\t","\thampir\t"),
                new PhraseItem("\t151.\t","\tnever\t","\ttak pernah\t"),
                new PhraseItem("\t152.\t","\toften\t","\tsering\t"),
                new PhraseItem("\t153.\t","\tonly\t","\thanya\t"),
                new PhraseItem("\t154.\t","\tpainfully\t","\tdengan sakit\t"),
                new PhraseItem("\t155.\t","\tperfectly\t","\tdengan sempurna\t"),
                new PhraseItem("\t156.\t","\tpolitely\t","\tdengan sopan\t"),
                new PhraseItem("\t157.\t","\tquickly\t","\tsegera\t"),
                new PhraseItem("\t158.\t","\trarely\t","\tjarang\t"),
                new PhraseItem("\t159.\t","\treally\t","\tbenar-benar\t"),
                new PhraseItem("\t160.\t","\tslowly\t","\tsecara perlahan\t"),
                new PhraseItem("\t161.\t","\tsometimes\t","\tkadang-kadang\t"),
                new PhraseItem("\t162.\t","\tsoon\t","\tsegera\t"),
                new PhraseItem("\t163.\t","\ttomorrow\t","\tbesok\t"),
                new PhraseItem("\t164.\t","\ttoo\t","\tterlalu\t"),
                new PhraseItem("\t165.\t","\tvery\t","\tsangat\t"),
        };


        // Create TextToSpeech Object
        tts = new TextToSpeech( getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The engine is configured only when init did not report ERROR. Locale.UK gives
                // British English pronunciation, and 0.5f makes the speech half the normal speed
                // for learners. If init fails, the engine keeps its default settings.
                if( status!= TextToSpeech.ERROR){
                    tts.setLanguage( Locale.UK);
                    tts.setSpeechRate( 0.5f);
                }
            }
        });

        // Listener for each item's click
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Position 0 is the header view, so it is skipped. Otherwise one is subtracted:
                // position 1 reads phrases[0] ("\tAbout\t"), and position 165 reads phrases[164]
                // ("\tvery\t"). The array has 165 entries, so every phrase row maps to a valid
                // index.
                if( position>0 ){
                    // Takes the english field with its tab padding included; the Indonesian
                    // meaning is never spoken.
                    String text = phrases[position-1].english;

                    // Speak out using Text-to-Speech Engine
                    tts.speak( text, TextToSpeech.QUEUE_FLUSH, null);
                }

            }
        });

        // The adapter draws every PhraseItem with list_item_row; its positions are counted without
        // the header, while the click listener's positions include it.
        PhraseAdapter adapter = new PhraseAdapter( this, R.layout.list_item_row, phrases);

        // Inflated with listView as parent for layout params but not attached yet (false);
        // addHeaderView attaches it below.
        ViewGroup headerView = (ViewGroup)getLayoutInflater().inflate(
                R.layout.listview_header_dasar5, listView, false);
        // The header must be added before setAdapter, since ListView on older Android releases
        // throws if a header is added after an adapter is set. It takes position 0, which is why
        // the click listener subtracts one.
        listView.addHeaderView(headerView);

        // Once set, the list shows the header first and then rows 1 to 165.
        listView.setAdapter( adapter);

        // The banner comes after the list is fully built, and any exception here is printed and
        // ignored. A failed decrypt, a missing adView container or a failed cast therefore only
        // leaves the screen without a banner.
        try {
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The banner unit id is decrypted from the same banner_id resource as the
            // interstitial, but with the bannerKey field instead of interstitialKey.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));

            AdRequest reqBanner = new AdRequest.Builder().build();
            // The request starts before the view is added to the container; the ad fills the view
            // whenever it arrives.
            adView.loadAd(reqBanner);

            // Full width of the container, and as tall as the banner content needs.
            LinearLayout.LayoutParams bannerParams
                    = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            adContainer.addView(adView, bannerParams);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public boolean onOptionsItemSelected( MenuItem item){
        int id = item.getItemId();

        // The up arrow finishes this activity just as back does and reports the event handled; any
        // other item goes to the default handling.
        if( id == android.R.id.home ){
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onDestroy() {
        // Stops speech in progress and frees the engine's resources. The null check avoids a crash
        // if onCreate ended before tts was assigned. This happens before super.onDestroy.
        if( tts != null ){
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
