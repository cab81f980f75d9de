/*
 * Shows a scrollable list of 90 English chat abbreviations below an inflated header row, each with
 * its expansion and Indonesian meaning, and reads the tapped abbreviation aloud. onCreate builds
 * the entries array and hands that same array to both SlangPhraseAdapter and the click listener.
 * It also starts the TextToSpeech engine, whose callback later sets a UK voice at half speed. The
 * tts field is shared by the init callback, the click listener and onDestroy, which stops and
 * releases it. An interstitial ad and a banner ad are also loaded, each guarded so that a failure
 * only prints a stack trace.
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
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Slang08Activity extends AppCompatActivity {

	/**
	 * Set once in onCreate; its header row takes position 0, so adapter rows start at position 1.
	 */
	ListView listView;
	InterstitialAd interstitialAd;
	/**
	 * Created in onCreate and released in onDestroy; between these, taps call speak on it whether
	 * or not initialisation succeeded.
	 */
	TextToSpeech tts;
	
	/**
	 * Creates the interstitial and sets its ad unit id from AesCipherHelper.decrypt, applied to
	 * the helper's interstitialKey and the banner_id string resource, then starts a load. If
	 * decrypt or setAdUnitId throws, the trace is printed, requestAd is skipped, and
	 * interstitialAd stays non-null but unloaded.
	 */
	public void setupInterstitialAd() {

		interstitialAd = new InterstitialAd(this);
		try {
			// The unit id has to be in place before loadAd, so requestAd runs only after this
			// line, inside the same try.
			interstitialAd.setAdUnitId((new AesCipherHelper()).decrypt((new AesCipherHelper()).interstitialKey, getString(R.string.banner_id)));
			requestAd();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This must not run before setupInterstitialAd() has assigned interstitialAd, or the call dereferences
	 * null.
	 */
	public void requestAd(){
		// A default request with no extra targeting or test-device settings.
		AdRequest adRequest = new AdRequest.Builder()
		.build();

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
		// The activity_hafalan layout has to provide listView1 and adView, and the casts below
		// assume those view types.
		setContentView(R.layout.activity_hafalan);
		// The Up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		/* Memuat iklan interstisial. */
		setupInterstitialAd();
		
		listView = (ListView) findViewById(R.id.listView1);
		// At most one row can be checked at a time.
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		/* Inisialisasi entries */
		final SlangEntry entries[] = {

				new SlangEntry(" \t1\t", "\tAFAIK\t", "\tAs Far As I Know\t", "\tSepengetahuan Saya\t"),
				new SlangEntry(" \t2\t", "\tJ/K\t", "\tJust Kidding\t", "\tHanya bercanda\u00a0\t") ,
				new SlangEntry(" \t3\t", "\tBBAF\t", "\tBe Back In A Flash\t", "\tKembali Sebentar Lagi\u00a0\t") ,
				new SlangEntry(" \t4\t", "\tBBL\t", "\tBe Back Later\t", "\tSebentar Lagi Kembali\t") ,
				new SlangEntry(" \t5\t", "\tBBN\t", "\tBye Bye Now\t", "\tDadah\u2026 / Sampai jumpa\t") ,
				new SlangEntry(" \t6\t", "\tBRB\t", "\tBe Right Back\t", "\tSegera Kembali / Buruan balik ya \t") ,
				new SlangEntry(" \t7\t", "\tBWL\t", "\tBursting With Laughter\t", "\tRiang Gembira / Penuh Canda Tawa\t") ,
				new SlangEntry(" \t8\t", "\tPMFJI\t", "\tPardon Me For Jumping In\t", "\tMaaf udah nimbrung!\t") ,
				new SlangEntry(" \t9\t", "\tPOAHF\t", "\tPut On A Happy Face\t", "\tPasang muka bahagia, padahal sebaliknya\t") ,
				new SlangEntry(" \t10\t", "\tROTFL\t", "\tRolling On Floor Laughing\t", "\tTertawa sampai guling-guling di lantai\t") ,
				new SlangEntry(" \t11\t", "\tROTFLMAO\t", "\tRolling On The Floor Laughing My Ass Off\t", "\tngakak terguling-guling/tertawa ngakak\t") ,
				new SlangEntry(" \t12\t", "\tROTFLMAOWTIME\t", "\tRoflmao With Tears In My Eyes\t", "\tTertawa lepas! / Ngakak abis sampe nangis!\t") ,
				new SlangEntry(" \t13\t", "\tROTFLUTS\t", "\tROFL Unable To Speak\t", "\tTertawa lepas! / Ngakak abis sampe gak bisa ngomong!\t") ,
				new SlangEntry(" \t14\t", "\tRSN\t", "\tReal Soon Now\t", "\tSecepatnya\u00a0\t") ,
				new SlangEntry(" \t15\t", "\tSalty\t", "\tAngry with someone/thing that is annoying\t", "\tMarah karena telah mengganggu\t") ,
				new SlangEntry(" \t16\t", "\tSOT\t", "\tShort Of Time\t", "\tWaktunya terbatas\t") ,
				new SlangEntry(" \t17\t", "\tSOTMG\t", "\tShort Of Time Must Go\t", "\tCepet-cepet pergi karena dikejar waktu\t") ,
				new SlangEntry(" \t18\t", "\tSWL\t", "\tScreaming With Laughter\t", "\tTertawa dengan sangat keras\t") ,
				new SlangEntry(" \t19\t", "\tTA\t", "\tThanks Again\t", "\tTerima kasih lagi\t") ,
				new SlangEntry(" \t20\t", "\tTCOY\t", "\tTake Care Of Yourself\t", "\tJaga baik-baik dirimu\t") ,
				new SlangEntry(" \t21\t", "\tTGIF\t", "\tThank God It\u2019s Friday\t", "\tSemangat menuju liburan week-end!\t") ,
				new SlangEntry(" \t22\t", "\tTIA\t", "\tThanks In Advance\t", "\tTerimakasih Sekali\t") ,
				new SlangEntry(" \t23\t", "\tTILII\t", "\tTell It Like It Is\t", "\tJujur saja / Katakan apa adanya\t") ,
				new SlangEntry(" \t24\t", "\tTNT\t", "\tTill Next Time\t", "\tSampai suatu saat nanti\t") ,
				new SlangEntry(" \t25\t", "\tTOY\t", "\tThinking Of You\t", "\tMikirin kamu\t") ,
				new SlangEntry(" \t26\t", "\tTTFN\t", "\tTa Ta For Now\t", "\tDaa Daagghh!!\u00a0\t") ,
				new SlangEntry(" \t27\t", "\tTTYL\t", "\tTalk To You Later\t", "\tKita lanjutin nanti lagi bicaranya\t") ,
				new SlangEntry(" \t28\t", "\tTurn Up\t", "\tGetting loose/wild/ or when party started\t", "\tPesta dimulai\t") ,
				new SlangEntry(" \t29\t", "\tWB\t", "\tWelcome Back\t", "\tSelamat datang\u00a0\t") ,
				new SlangEntry(" \t30\t", "\tWTH\t", "\tWhat/Who The Heck\t", "\tUmpatan ketika marah sama dengan WTF\t") ,
				new SlangEntry(" \t31\t", "\tWTF\t", "\tWhat/Who The Fuck\t", "\tUmpatan ketika marah sama dengan WTH\t") ,
				new SlangEntry(" \t32\t", "\tYL\t", "\tYoung Lady\t", "\tPerempuan muda\t") ,
				new SlangEntry(" \t33\t", "\tYM\t", "\tYoung Man\t", "\tLaki-laki muda\t") ,
				new SlangEntry(" \t34\t", "\tCID\t", "\tCrying In Disgrace\t", "\tMenangis karena merasa malu/terhina\t") ,
				new SlangEntry(" \t35\t", "\tCMIIW\t", "\tCorrect Me If I\u2019m Wrong\t", "\tKoreksi jika Aku salah\t") ,
				new SlangEntry(" \t36\t", "\tCNP\t", "\tContinued (In My) Next Post\t", "\tDilanjutkan pada postingan berikutnya\t") ,
				new SlangEntry(" \t37\t", "\tCP\t", "\tChat Post (A Chat Message)\t", "\tPesan\t") ,
				new SlangEntry(" \t38\t", "\tCRBT\t", "\tCrying Real Big Tears\t", "\tMenangis tersendu-sendu\t") ,
				new SlangEntry(" \t39\t", "\tCSG\t", "\tChuckle Snicker Grin\t", "\tTertawa terbahak-bahak\t") ,
				new SlangEntry(" \t40\t", "\tCUL\t", "\tSee You Later\t", "\tSampai Jumpa Kembali\t") ,
				new SlangEntry(" \t41\t", "\tDBATB\t", "\tDon\u2019t Beat About The Bush\t", "\tJangan bertele-tele\t") ,
				new SlangEntry(" \t42\t", "\tDIY\t", "\tDo it by yourself\t", "\tLakukan sesuai dengan keinginanmu\t") ,
				new SlangEntry(" \t43\t", "\tDIYS\t", "\tDo It Your Self\t", "\tLakukan Sendiri\u00a0\t") ,
				new SlangEntry(" \t44\t", "\tDLTBBB\t", "\tDon\u2019t Let The BedBugs Bite\t", "\tAwas ada musuh dalam selimut\t") ,
				new SlangEntry(" \t45\t", "\tEat shit and die\t", "\tShut up!\t", "\tTutup mulut! Diam!\t") ,
				new SlangEntry(" \t46\t", "\tEG\t", "\tEvil Grin\t", "\tSenyum karena ada niat jahat\t") ,
				new SlangEntry(" \t47\t", "\tEMSG\t", "\tEmail Message\t", "\tPesan melalui e-mail\t") ,
				new SlangEntry(" \t48\t", "\tFC\t", "\tFingers Crossed\t", "\tMendoakan seseorang\t") ,
				new SlangEntry(" \t49\t", "\tFTBOMH\t", "\tFrom The Bottom Of My Heart\t", "\tDari Lubuk hatiku yang paling dalam\t") ,
				new SlangEntry(" \t50\t", "\tFWIW\t", "\tFor What It\u2019s Worth\t", "\tEntah ini bermanfaat atau tidak untuk mu\t") ,
				new SlangEntry(" \t51\t", "\tGet the drift?\t", "\tDo you understand?\t", "\tMengerti?\t") ,
				new SlangEntry(" \t52\t", "\tGMBA\t", "\tGiggling My But Off\t", "\tTertawa terbahak-bahak\t") ,
				new SlangEntry(" \t53\t", "\tGFN\t", "\tGone For Now\t", "\tPergi untuk saat ini\t") ,
				new SlangEntry(" \t54\t", "\tGTSY\t", "\tGlad To See You\t", "\tSenang bertemu dengan Anda\t") ,
				new SlangEntry(" \t55\t", "\tHHIS\t", "\tHanging Head In Shame\t", "\tMalu sekali\t") ,
				new SlangEntry(" \t56\t", "\tHUB\t", "\tHead Up Butt\t", "\tPikiran kotor/ Pikiran jorok\t") ,
				new SlangEntry(" \t57\t", "\tH&K\t", "\tHuge And Kiss\t", "\tPeluk dan cium\t") ,
				new SlangEntry(" \t58\t", "\tHABU\t", "\tHave A Better \u2018Un\t", "\tSemoga bisa lebih paham\t") ,
				new SlangEntry(" \t59\t", "\tHAGN\t", "\tHave A Good Night\t", "\tSemoga mimpi Indah\t") ,
				new SlangEntry(" \t60\t", "\tHAGU\t", "\tHave A Good \u2018Un\t", "\tSemoga menjadi paham\t") ,
				new SlangEntry(" \t61\t", "\tIAE\t", "\tIn Any Event\t", "\tPada suatu kesempatan\t") ,
				new SlangEntry(" \t62\t", "\tIMCO\t", "\tIn My Considered Opinion\t", "\tSesuai dengan pendapatku\t") ,
				new SlangEntry(" \t63\t", "\tIMHO\t", "\tIn My Humble Opinion\t", "\tMenurut pendapat saya\u00a0\t") ,
				new SlangEntry(" \t64\t", "\tIMHO\t", "\tIn My Humble Opinion\t", "\tMenurut pikiran jernihku\t") ,
				new SlangEntry(" \t65\t", "\tIMNSHO\t", "\tIn My Not So Humble Opinion\t", "\tMenurut pendapat pribadiku / Menurut pendapatku yang asal-asalan\t") ,
				new SlangEntry(" \t66\t", "\tIOW\t", "\tIn Other Words\t", "\tDengan kata lain\t") ,
				new SlangEntry(" \t67\t", "\tIRL\t", "\tIn Real Life\t", "\tFaktanya / Pada ke-nyataan-nya\t") ,
				new SlangEntry(" \t68\t", "\tITT\t", "\tIn The Topic\t", "\tMasuk dalam topik yang dibicarakan\t") ,
				new SlangEntry(" \t69\t", "\tJTLYK\t", "\tJust To Let You Know\t", "\tCuma biar Anda tahu saja\t") ,
				new SlangEntry(" \t70\t", "\tKIT\t", "\tKeep In Touch\t", "\tSaling mengabari ya/ Tetap jaga silaturahmi \t") ,
				new SlangEntry(" \t71\t", "\tLHM\t", "\tLord Help Me\t", "\tOh Tuhan\u2026 tolonglah aku\t") ,
				new SlangEntry(" \t72\t", "\tLHO\t", "\tLaughing Head Off\t", "\tTertawa lepas! / Ngakak abis!\t") ,
				new SlangEntry(" \t73\t", "\tLHU\t", "\tLord Help Us\t", "\tOh Tuhan\u2026 tolonglah kami\t") ,
				new SlangEntry(" \t74\t", "\tLMAO\t", "\tLaughing My A$$ Off\t", "\tTertawa lepas! / Ngakak abis!\t") ,
				new SlangEntry(" \t75\t", "\tLMSO\t", "\tLaughing My Socks Off\t", "\tTertawa lepas! / Ngakak abis!\t") ,
				new SlangEntry(" \t76\t", "\tLSHTTARDWL\t", "\tLaughing So Hard The Tears Are Running Down My Leg\t", "\tTertawa sampai menangis\t") ,
				new SlangEntry(" \t77\t", "\tLSHMBIB\t", "\tLaughing So Hard My Belly Is Bouncing\t", "\tTertawa lepas! / Ngakak abis!\t") ,
				new SlangEntry(" \t78\t", "\tLSHMYIH\t", "\tLaughing So Hard My Belly Hurts\t", "\tTertawa terpingkal-pingkal / Tertawa lepas! / Ngakak abis!\t") ,
				new SlangEntry(" \t79\t", "\tLTNS\t", "\tLong Time No See\t", "\tLama tak berjumpa\t") ,
				new SlangEntry(" \t80\t", "\tLTS\t", "\tLaughing To Self\t", "\tMenertawakan diri sendiri\t") ,
				new SlangEntry(" \t81\t", "\tLUWAMH\t", "\tLove You With All My Heart\t", "\tMencintaimu sepenuh hatiku\t") ,
				new SlangEntry(" \t82\t", "\tMonkeys\t", "\tSo cool``\t", "\tSangat dingin\t") ,
				new SlangEntry(" \t83\t", "\tMTF\t", "\tMore To Follow\t", "\tSelanjutnya\t") ,
				new SlangEntry(" \t84\t", "\tNADT\t", "\tNot A Darn Thing\t", "\tBukan apa-apa / tidak penting\t") ,
				new SlangEntry(" \t85\t", "\tOOT\t", "\tOut Of Topic\t", "\tKeluar dari topik yang sedang dibicarakan\u00a0\t") ,
				new SlangEntry(" \t86\t", "\tNP\t", "\tNo Problem\t", "\tTidak apa-apa\u00a0\t") ,
				new SlangEntry(" \t87\t", "\tNRN\t", "\tNo Reply Necessary\t", "\tTidak membutuhkan jawaban\t") ,
				new SlangEntry(" \t88\t", "\tOL\t", "\tOld Lady (Significant Other)\t", "\tOrang tua (wanita)\t") ,
				new SlangEntry(" \t89\t", "\tOM\t", "\tOld Man (Significant Other)\t", "\tOrang tua (laki-laki)\t") ,
				new SlangEntry(" \t90\t", "\tOTTOMH\t", "\tOff The Top Of My Head\t", "\tDiatas kemampuan saya\t") };
		
		
		// The entries array above is final so the anonymous click listener can read it. Engine
		// setup is asynchronous, so language and rate are set in onInit rather than right after
		// construction; the engine is bound to the application context.
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

			@Override
			public void onInit(int status) {
				// On ERROR nothing is configured and the engine keeps its defaults, but taps still
				// call speak.
				if (status != TextToSpeech.ERROR) {
					tts.setLanguage(Locale.UK);
					// 1.0 is the normal rate, so 0.5f speaks at half speed.
					tts.setSpeechRate(0.5f);
				}
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int index, long id) {

				// position 0 is the header view
				if (index > 0) {
					// Converts a list position to an array index: tapping position 5 gives
					// realIndex 4, which is entries[4], whose slang is BBN.
					int realIndex = index - 1;

					// The slang text is passed as stored, including its surrounding tab
					// characters.
					String word = entries[realIndex].slang;
					// QUEUE_FLUSH drops whatever is still being spoken, so quick successive taps
					// voice only the latest abbreviation; no extra parameters are passed.
					tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
		
		// Built over the same entries array that the listener indexes, so rows and the realIndex
		// mapping stay aligned only while both use this one array in this order.
		SlangPhraseAdapter itemsAdapter = new SlangPhraseAdapter(this,
				R.layout.list_item_row_slang, entries);

		// Inflated against listView so its layout params resolve, but not attached, because
		// ListView takes headers only through addHeaderView.
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(
				R.layout.listview_header_slang, listView, false);
		// Added before setAdapter, an order that older Android releases require for header views.
		listView.addHeaderView(header);

		listView.setAdapter(itemsAdapter);
		
		// Any failure in this block, such as a missing adView container or a throwing decrypt,
		// prints a trace and leaves the list working with no banner.
		try {
			LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
			AdView mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.BANNER);
			// Uses the helper's bannerKey with the same banner_id resource; the unit id has to be
			// set before loadAd.
			mAdView.setAdUnitId((new AesCipherHelper()).decrypt((new AesCipherHelper()).bannerKey, getString(R.string.banner_id)));
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			// The banner fills the container's width and wraps its own height.
			layout.addView(mAdView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Up closes the screen the same way Back does, without an interstitial.
		if (id == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// tts is null only if onCreate stopped before creating it. stop halts any speech in
		// progress before shutdown releases the engine, and both run before super.onDestroy.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
