/*
 * Shows a fixed list of 90 English chat abbreviations, each with an English expansion and an
 * Indonesian meaning, and speaks the tapped abbreviation aloud with text-to-speech. onCreate
 * builds the rows, adds a header and the adapter, and starts the speech engine. It also prepares
 * two ad objects, whose unit strings are AES-decrypted with a key taken from the SHA-256 hash of
 * the banner_id string resource. Both the back key and the action-bar home item leave through
 * showAdThenFinish, which either finishes at once or defers finish() to a callback. onDestroy
 * stops and releases the speech engine.
 */
package com.welvedor.bahasainggrispemulanew;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import e.h;

import e1.d_2;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.SlangAdapter;
import database.SlangEntry;

public class Slang08Activity extends h {

	 /**
	  * Assigned in onCreate, read by the init callback and the row click handler, and released in
	  * onDestroy.
	  */
	 public TextToSpeech tts;
	 public e1.h interstitialAd;
	 public ListView listView;
	 
	@Override
	public void onBackPressed() {
		b();
		// super.onBackPressed is not called, so the screen closes only through the finish() calls
		// inside showAdThenFinish.
		showAdThenFinish();
	}
		 
	@Override
    public void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     setContentView(R.layout.activity_hafalan);
        
     y().m(true);
     
     // The object is created before decryption, so it exists even when the try block below fails
     // and only its d and b calls are skipped.
     interstitialAd = new e1.h(this);
     try {
    	 // The key is derived rather than stored: the UTF-8 bytes of banner_id go through SHA-256,
    	 // and the resulting 32 bytes serve directly as an AES-256 key, so changing that resource
    	 // changes the key.
    	 byte[] keyc = getString(R.string.banner_id).getBytes("UTF-8");
    	 MessageDigest sha = MessageDigest.getInstance("SHA-256");
         keyc = sha.digest(keyc);
         SecretKeySpec key = new SecretKeySpec(keyc, "AES");
         byte[] encrypted = Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT);
         // Plain "AES" selects the provider's default mode and padding, and the ciphertext must
         // have been produced with the same default.
         Cipher cipher = Cipher.getInstance("AES");
         cipher.init(Cipher.DECRYPT_MODE, key);
         // A wrong key or altered ciphertext normally fails the padding check here and throws,
         // which jumps to the catch and skips the calls below.
         byte[] raw = cipher.doFinal(encrypted);
         // new String(raw) decodes with the platform default charset.
         interstitialAd.d(new String(raw));
         
         e1.c_2 interstitialRequest= new e1.c_2.a_2().a();
         interstitialAd.b(interstitialRequest);

 	} catch (Exception e) {
 		// Failures are only logged, so the list below still loads without the interstitial setup.
 		e.printStackTrace();
 	}
       
     // Row layout handed to SlangAdapter for every entry.
     int resID = R.layout.list_item_row_slang;
     
     // Strings keep their leading and trailing tabs and spaces, and these reach both the adapter
     // and, for the tapped field, the speech engine unchanged. Array index i is shown at list
     // position i+1 because of the header row.
     SlangEntry[] data = new SlangEntry[]{
                 
       		new SlangEntry(" \t1\t", "\tAFAIK\t", "\tAs Far As I Know\t", "\tSepengetahuan Saya\t"), 
       		new SlangEntry(" \t2\t", "\tJ/K\t", "\tJust Kidding\t", "\tHanya bercanda\u00a0\t"), 
       		new SlangEntry(" \t3\t", "\tBBAF\t", "\tBe Back In A Flash\t", "\tKembali Sebentar Lagi\u00a0\t"), 
       		new SlangEntry(" \t4\t", "\tBBL\t", "\tBe Back Later\t", "\tSebentar Lagi Kembali\t"), 
       		new SlangEntry(" \t5\t", "\tBBN\t", "\tBye Bye Now\t", "\tDadah\u2026 / Sampai jumpa\t"), 
       		new SlangEntry(" \t6\t", "\tBRB\t", "\tBe Right Back\t", "\tSegera Kembali / Buruan balik ya \t"), 
       		new SlangEntry(" \t7\t", "\tBWL\t", "\tBursting With Laughter\t", "\tRiang Gembira / Penuh Canda Tawa\t"), 
       		new SlangEntry(" \t8\t", "\tPMFJI\t", "\tPardon Me For Jumping In\t", "\tMaaf udah nimbrung!\t"), 
       		new SlangEntry(" \t9\t", "\tPOAHF\t", "\tPut On A Happy Face\t", "\tPasang muka bahagia, padahal sebaliknya\t"), 
       		new SlangEntry(" \t10\t", "\tROTFL\t", "\tRolling On Floor Laughing\t", "\tTertawa sampai guling-guling di lantai\t"), 
       		new SlangEntry(" \t11\t", "\tROTFLMAO\t", "\tRolling On The Floor Laughing My Ass Off\t", "\tngakak terguling-guling/tertawa ngakak\t"), 
       		new SlangEntry(" \t12\t", "\tROTFLMAOWTIME\t", "\tRoflmao With Tears In My Eyes\t", "\tTertawa lepas! / Ngakak abis sampe nangis!\t"), 
       		new SlangEntry(" \t13\t", "\tROTFLUTS\t", "\tROFL Unable To Speak\t", "\tTertawa lepas! / Ngakak abis sampe gak bisa ngomong!\t"), 
       		new SlangEntry(" \t14\t", "\tRSN\t", "\tReal Soon Now\t", "\tSecepatnya\u00a0\t"), 
       		new SlangEntry(" \t15\t", "\tSalty\t", "\tAngry with someone/thing that is annoying\t", "\tMarah karena telah mengganggu\t"), 
       		new SlangEntry(" \t16\t", "\tSOT\t", "\tShort Of Time\t", "\tWaktunya terbatas\t"), 
       		new SlangEntry(" \t17\t", "\tSOTMG\t", "\tShort Of Time Must Go\t", "\tCepet-cepet pergi karena dikejar waktu\t"), 
       		new SlangEntry(" \t18\t", "\tSWL\t", "\tScreaming With Laughter\t", "\tTertawa dengan sangat keras\t"), 
       		new SlangEntry(" \t19\t", "\tTA\t", "\tThanks Again\t", "\tTerima kasih lagi\t"), 
       		new SlangEntry(" \t20\t", "\tTCOY\t", "\tTake Care Of Yourself\t", "\tJaga baik-baik dirimu\t"), 
       		new SlangEntry(" \t21\t", "\tTGIF\t", "\tThank God It\u2019s Friday\t", "\tSemangat menuju liburan week-end!\t"), 
       		new SlangEntry(" \t22\t", "\tTIA\t", "\tThanks In Advance\t", "\tTerimakasih Sekali\t"), 
       		new SlangEntry(" \t23\t", "\tTILII\t", "\tTell It Like It Is\t", "\tJujur saja / Katakan apa adanya\t"), 
       		new SlangEntry(" \t24\t", "\tTNT\t", "\tTill Next Time\t", "\tSampai suatu saat nanti\t"), 
       		new SlangEntry(" \t25\t", "\tTOY\t", "\tThinking Of You\t", "\tMikirin kamu\t"), 
       		new SlangEntry(" \t26\t", "\tTTFN\t", "\tTa Ta For Now\t", "\tDaa Daagghh!!\u00a0\t"), 
       		new SlangEntry(" \t27\t", "\tTTYL\t", "\tTalk To You Later\t", "\tKita lanjutin nanti lagi bicaranya\t"), 
       		new SlangEntry(" \t28\t", "\tTurn Up\t", "\tGetting loose/wild/ or when party started\t", "\tPesta dimulai\t"), 
       		new SlangEntry(" \t29\t", "\tWB\t", "\tWelcome Back\t", "\tSelamat datang\u00a0\t"), 
       		new SlangEntry(" \t30\t", "\tWTH\t", "\tWhat/Who The Heck\t", "\tUmpatan ketika marah sama dengan WTF\t"), 
       		new SlangEntry(" \t31\t", "\tWTF\t", "\tWhat/Who The Fuck\t", "\tUmpatan ketika marah sama dengan WTH\t"), 
       		new SlangEntry(" \t32\t", "\tYL\t", "\tYoung Lady\t", "\tPerempuan muda\t"), 
       		new SlangEntry(" \t33\t", "\tYM\t", "\tYoung Man\t", "\tLaki-laki muda\t"), 
       		new SlangEntry(" \t34\t", "\tCID\t", "\tCrying In Disgrace\t", "\tMenangis karena merasa malu/terhina\t"), 
       		new SlangEntry(" \t35\t", "\tCMIIW\t", "\tCorrect Me If I\u2019m Wrong\t", "\tKoreksi jika Aku salah\t"), 
       		new SlangEntry(" \t36\t", "\tCNP\t", "\tContinued (In My) Next Post\t", "\tDilanjutkan pada postingan berikutnya\t"), 
       		new SlangEntry(" \t37\t", "\tCP\t", "\tChat Post (A Chat Message)\t", "\tPesan\t"), 
       		new SlangEntry(" \t38\t", "\tCRBT\t", "\tCrying Real Big Tears\t", "\tMenangis tersendu-sendu\t"), 
       		new SlangEntry(" \t39\t", "\tCSG\t", "\tChuckle Snicker Grin\t", "\tTertawa terbahak-bahak\t"), 
       		new SlangEntry(" \t40\t", "\tCUL\t", "\tSee You Later\t", "\tSampai Jumpa Kembali\t"), 
       		new SlangEntry(" \t41\t", "\tDBATB\t", "\tDon\u2019t Beat About The Bush\t", "\tJangan bertele-tele\t"), 
       		new SlangEntry(" \t42\t", "\tDIY\t", "\tDo it by yourself\t", "\tLakukan sesuai dengan keinginanmu\t"), 
       		new SlangEntry(" \t43\t", "\tDIYS\t", "\tDo It Your Self\t", "\tLakukan Sendiri\u00a0\t"), 
       		new SlangEntry(" \t44\t", "\tDLTBBB\t", "\tDon\u2019t Let The BedBugs Bite\t", "\tAwas ada musuh dalam selimut\t"), 
       		new SlangEntry(" \t45\t", "\tEat shit and die\t", "\tShut up!\t", "\tTutup mulut! Diam!\t"), 
       		new SlangEntry(" \t46\t", "\tEG\t", "\tEvil Grin\t", "\tSenyum karena ada niat jahat\t"), 
       		new SlangEntry(" \t47\t", "\tEMSG\t", "\tEmail Message\t", "\tPesan melalui e-mail\t"), 
       		new SlangEntry(" \t48\t", "\tFC\t", "\tFingers Crossed\t", "\tMendoakan seseorang\t"), 
       		new SlangEntry(" \t49\t", "\tFTBOMH\t", "\tFrom The Bottom Of My Heart\t", "\tDari Lubuk hatiku yang paling dalam\t"), 
       		new SlangEntry(" \t50\t", "\tFWIW\t", "\tFor What It\u2019s Worth\t", "\tEntah ini bermanfaat atau tidak untuk mu\t"), 
       		new SlangEntry(" \t51\t", "\tGet the drift?\t", "\tDo you understand?\t", "\tMengerti?\t"), 
       		new SlangEntry(" \t52\t", "\tGMBA\t", "\tGiggling My But Off\t", "\tTertawa terbahak-bahak\t"), 
       		new SlangEntry(" \t53\t", "\tGFN\t", "\tGone For Now\t", "\tPergi untuk saat ini\t"), 
       		new SlangEntry(" \t54\t", "\tGTSY\t", "\tGlad To See You\t", "\tSenang bertemu dengan Anda\t"), 
       		new SlangEntry(" \t55\t", "\tHHIS\t", "\tHanging Head In Shame\t", "\tMalu sekali\t"), 
       		new SlangEntry(" \t56\t", "\tHUB\t", "\tHead Up Butt\t", "\tPikiran kotor/ Pikiran jorok\t"), 
       		new SlangEntry(" \t57\t", "\tH&K\t", "\tHuge And Kiss\t", "\tPeluk dan cium\t"), 
       		new SlangEntry(" \t58\t", "\tHABU\t", "\tHave A Better \u2018Un\t", "\tSemoga bisa lebih paham\t"), 
       		new SlangEntry(" \t59\t", "\tHAGN\t", "\tHave A Good Night\t", "\tSemoga mimpi Indah\t"), 
       		new SlangEntry(" \t60\t", "\tHAGU\t", "\tHave A Good \u2018Un\t", "\tSemoga menjadi paham\t"), 
       		new SlangEntry(" \t61\t", "\tIAE\t", "\tIn Any Event\t", "\tPada suatu kesempatan\t"), 
       		new SlangEntry(" \t62\t", "\tIMCO\t", "\tIn My Considered Opinion\t", "\tSesuai dengan pendapatku\t"), 
       		new SlangEntry(" \t63\t", "\tIMHO\t", "\tIn My Humble Opinion\t", "\tMenurut pendapat saya\u00a0\t"), 
       		new SlangEntry(" \t64\t", "\tIMHO\t", "\tIn My Humble Opinion\t", "\tMenurut pikiran jernihku\t"), 
       		new SlangEntry(" \t65\t", "\tIMNSHO\t", "\tIn My Not So Humble Opinion\t", "\tMenurut pendapat pribadiku / Menurut pendapatku yang asal-asalan\t"), 
       		new SlangEntry(" \t66\t", "\tIOW\t", "\tIn Other Words\t", "\tDengan kata lain\t"), 
       		new SlangEntry(" \t67\t", "\tIRL\t", "\tIn Real Life\t", "\tFaktanya / Pada ke-nyataan-nya\t"), 
       		new SlangEntry(" \t68\t", "\tITT\t", "\tIn The Topic\t", "\tMasuk dalam topik yang dibicarakan\t"), 
       		new SlangEntry(" \t69\t", "\tJTLYK\t", "\tJust To Let You Know\t", "\tCuma biar Anda tahu saja\t"), 
       		new SlangEntry(" \t70\t", "\tKIT\t", "\tKeep In Touch\t", "\tSaling mengabari ya/ Tetap jaga silaturahmi \t"), 
       		new SlangEntry(" \t71\t", "\tLHM\t", "\tLord Help Me\t", "\tOh Tuhan\u2026 tolonglah aku\t"), 
       		new SlangEntry(" \t72\t", "\tLHO\t", "\tLaughing Head Off\t", "\tTertawa lepas! / Ngakak abis!\t"), 
       		new SlangEntry(" \t73\t", "\tLHU\t", "\tLord Help Us\t", "\tOh Tuhan\u2026 tolonglah kami\t"), 
       		new SlangEntry(" \t74\t", "\tLMAO\t", "\tLaughing My A$$ Off\t", "\tTertawa lepas! / Ngakak abis!\t"), 
       		new SlangEntry(" \t75\t", "\tLMSO\t", "\tLaughing My Socks Off\t", "\tTertawa lepas! / Ngakak abis!\t"), 
       		new SlangEntry(" \t76\t", "\tLSHTTARDWL\t", "\tLaughing So Hard The Tears Are Running Down My Leg\t", "\tTertawa sampai menangis\t"), 
       		new SlangEntry(" \t77\t", "\tLSHMBIB\t", "\tLaughing So Hard My Belly Is Bouncing\t", "\tTertawa lepas! / Ngakak abis!\t"), 
       		new SlangEntry(" \t78\t", "\tLSHMYIH\t", "\tLaughing So Hard My Belly Hurts\t", "\tTertawa terpingkal-pingkal / Tertawa lepas! / Ngakak abis!\t"), 
       		new SlangEntry(" \t79\t", "\tLTNS\t", "\tLong Time No See\t", "\tLama tak berjumpa\t"), 
       		new SlangEntry(" \t80\t", "\tLTS\t", "\tLaughing To Self\t", "\tMenertawakan diri sendiri\t"), 
       		new SlangEntry(" \t81\t", "\tLUWAMH\t", "\tLove You With All My Heart\t", "\tMencintaimu sepenuh hatiku\t"), 
       		new SlangEntry(" \t82\t", "\tMonkeys\t", "\tSo cool``\t", "\tSangat dingin\t"), 
       		new SlangEntry(" \t83\t", "\tMTF\t", "\tMore To Follow\t", "\tSelanjutnya\t"), 
       		new SlangEntry(" \t84\t", "\tNADT\t", "\tNot A Darn Thing\t", "\tBukan apa-apa / tidak penting\t"), 
       		new SlangEntry(" \t85\t", "\tOOT\t", "\tOut Of Topic\t", "\tKeluar dari topik yang sedang dibicarakan\u00a0\t"), 
       		new SlangEntry(" \t86\t", "\tNP\t", "\tNo Problem\t", "\tTidak apa-apa\u00a0\t"), 
       		new SlangEntry(" \t87\t", "\tNRN\t", "\tNo Reply Necessary\t", "\tTidak membutuhkan jawaban\t"), 
       		new SlangEntry(" \t88\t", "\tOL\t", "\tOld Lady (Significant Other)\t", "\tOrang tua (wanita)\t"), 
       		new SlangEntry(" \t89\t", "\tOM\t", "\tOld Man (Significant Other)\t", "\tOrang tua (laki-laki)\t"), 
       		new SlangEntry(" \t90\t", "\tOTTOMH\t", "\tOff The Top Of My Head\t", "\tDiatas kemampuan saya\t")
       	};
              
	 // setup the TextToSpeech object and set English
		tts=new TextToSpeech(getApplicationContext(), 
		          new TextToSpeech.OnInitListener() {
		    @Override
		    public void onInit(int status) {
		    	// Any status other than ERROR counts as ready. On ERROR the language and rate are
		    	// left at the engine's defaults.
		    	if (status != TextToSpeech.ERROR) {
		        	  // Locale.UK requests British English, and a rate of 0.5 is half the normal
		        	  // speaking speed.
		        	  tts.setLanguage(Locale.UK);
		        	  tts.setSpeechRate(0.5f);
		          }				
		       }
		 });
       
        listView = (ListView)findViewById(R.id.listView1);
        // Single choice mode lets the list mark at most one row as checked at a time.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
       
        // speak the slang of the tapped row (row 0 is the header)
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
			//selected item
		     if (position > 0){
		    	 // Position 0 is the header added below, so list position p maps to data[p-1]. For
		    	 // example, tapping position 1 speaks entry "1" (AFAIK), and taps on the header
		    	 // are ignored.
		    	 String selectedWord = (data[position-1].slang).toString();
		    	 // QUEUE_FLUSH drops any utterance still playing, so quick successive taps speak
		    	 // only the latest one.
		    	 tts.speak(selectedWord, TextToSpeech.QUEUE_FLUSH, null);
		     }
		     }
		});
  
		 SlangAdapter objAdapter = new SlangAdapter(this, resID, data);
		 
		// inflating header 
		 ViewGroup headerView = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_slang, listView, false); 
		 // The header is added before setAdapter, which older ListView versions require. It is
		 // also what shifts every data row down by one position.
		 listView.addHeaderView(headerView);
		 listView.setAdapter(objAdapter);
        
  		try {
  		// The banner is added to this container in code, and only if every step up to addView
  		// succeeds.
  		LinearLayout LL = (LinearLayout) findViewById(R.id.adView);
  		e1.e_2 adView = new e1.e_2(this);
  		adView.setAdSize(d_2.j);
  		// Same key derivation as for the interstitial but with a different ciphertext, so both ad
  		// units depend on banner_id being unchanged.
  		byte[] keyc = getString(R.string.banner_id).getBytes("UTF-8");
  		MessageDigest sha = MessageDigest.getInstance("SHA-256");
  		keyc = sha.digest(keyc);
  		SecretKeySpec key = new SecretKeySpec(keyc, "AES");
  		byte[] encrypted = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT);
          Cipher cipher = Cipher.getInstance("AES");
          cipher.init(Cipher.DECRYPT_MODE, key);
          byte[] raw = cipher.doFinal(encrypted);
  		adView.setAdUnitId(new String(raw));
  		e1.c_2 adRequest = new e1.c_2.a_2().a();
  		adView.a(adRequest);
  		// Full width and only as tall as the banner's content.
  		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
  		        LinearLayout.LayoutParams.MATCH_PARENT,
  		         LinearLayout.LayoutParams.WRAP_CONTENT);
  		LL.addView(adView, params);
  		
  	}
  	catch (Exception ex) {
  		// On failure the container stays empty, and the rest of the screen works as normal.
  		ex.printStackTrace();
  	}
 }
 
 public void showAdThenFinish() {
		// If a() returns false the screen closes at once. Otherwise f() is called and a listener
		// is registered whose b() calls finish(), so closing waits for that callback.
		if (interstitialAd.a()) {
			interstitialAd.f();
			interstitialAd.c(new e1.a_2() {
				@Override
				public void b() {
					finish();
				}
				@Override
				public void f() {
				}
			});
		} else {
			finish();
		}
	}
	
 @Override
 public void onDestroy() {
	 // stop() ends any current speech before shutdown() releases the engine. The object is not
	 // used again after this.
	 if (tts != null) {
		 tts.stop();
		 tts.shutdown();
	 }
	 super.onDestroy();
 }

//Tombol back
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
	 int id = item.getItemId();

     if (id == android.R.id.home) {
         // Same exit path as the back key, but without the b() call made in onBackPressed.
         showAdThenFinish();
         return true;
     }    
	 // Any other menu item falls through to the default handling.
	 return super.onOptionsItemSelected(item);
 }    
}
