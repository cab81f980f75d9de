/*
 * Runs a timed multiple-choice quiz on English tenses, with four option buttons, a running score,
 * sound and colour feedback, and ads. onCreate loads an ad for the move to the result screen and a
 * banner, starts a countdown, shows the first question and attaches one click handler per option
 * button. showNextQuestion reads the question, option and answer-key arrays at the shared index
 * answeredCount and unlocks answering. Each click handler locks the current question through
 * answerLocked, updates the counters and score, and plays a sound whose completion listener is
 * given this activity. When the questions run out or the countdown has ended, goToResult hands the
 * score to HasilExercise21Activity, after the ad is dismissed if one was ready.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import ads.AdEventListener;
import ads.AdManager;
import ads.AdLoadRequest;
import ads.BannerAdSize;
import ads.BannerAdView;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.NumberLabelSetter;
import database.HoursFormatter;
import database.MinutesFormatter;
import database.TimerTextFormatter;
import database.CorrectSoundListener;
import database.WrongSoundListener;

/**
 * Quiz state lives in public mutable fields shared by onCreate, the four click handlers, the
 * countdown callbacks and the sound listeners, which receive this activity.
 */
public class Exercise17Activity extends BaseActivity{
	/**
	 * Created in onCreate and given its unit id there; goToResult shows it, if it reports ready,
	 * before leaving for the result screen.
	 */
	public AdManager adHelper;
	public TextView questionText, timerText, scoreText, nomorLabel;
	public Button optionAButton, optionBButton, optionCButton, optionDButton;
	public MediaPlayer mediaPlayer;
	/**
	 * answeredCount is both the number of answers given and the array index of the next question
	 * to show. questionNumber is the 1-based label, raised on every showNextQuestion call.
	 * answerLocked is 0 while a question can be answered and 1 after the first tap. score grows by
	 * pointsPerCorrect per correct answer, so with pointsPerCorrect at 1, score always equals
	 * correctCount; for example, 3 correct out of 5 gives score 3.
	 */
	public int correctCount = 0, wrongCount = 0, pointsPerCorrect = 1, answeredCount = 0, score = 0, questionNumber=0, answerLocked=0;
	// 1 while the countdown is still running, 0 once the time is up.
	public int timerRunning = 1;
	/**
	 * Holds the trimmed key, one of "A" to "D", for the question on screen; showNextQuestion sets
	 * it before any click handler can run, because it is called in onCreate before the listeners
	 * are attached.
	 */
	public String answerKey;
	/**
	 * Question texts, one per question (50 in all), read at index answeredCount; the leading and
	 * trailing tabs are shown as they are.
	 */
	public String questions[] = {
			"\tFungsi TO BE adalah sebagai ......\t",
			"\tWe \u2026\u2026. From Bandung\t",
			"\tYou \u2026\u2026. Happy yesterday\t",
			
			"\tGagal\t",
			"\tMenangis\t",
			"\tI ....... to school everyday\t",
			
			"\tSoni ....... drink coffee but he drinks tea\t",
			"\tShe ....... now\t",
			"\tHe is not waiting for the bus \u2026\u2026.\t",
			
			"\tSilvia ....... to music at present\t",
			"\tHe \u2026\u2026. A bone\t",
			"\tHe \u2026\u2026. Washed the car\t",
			
			"\tHe \u2026\u2026.. in this company since 1985\t",
			"\tWhy is he so tired ? He \u2026\u2026 tennis for five hours.\t",
			"\tLast year I \u2026\u2026. to England on holiday\t",
			
			"\tI \u2026.. hungry\t",
			"\tIt started to rain while she \u2026\u2026.. the flowers in her garden\t",
			"\tWhat \u2026\u2026. Whe I called\t",
			
			"\tThe storm destroyed the house that we \u2026.\u2026\t",
			"\tBefore he sang a song he \u2026\u2026 the guitar.\t",
			"\tKata kerja yang dipakai pada past perfect continuous tense adalah\u2026..\t",
			
			"\tWe \u2026\u2026. Her ring for two hours and then we found it in the bathroom\t",
			"\tDon\u2019t worry. I \u2026.. help you\t",
			"\tMarvin \u2026\u2026 throw a party next week\t",
			
			"\tWe \u2026\u2026.. him tomorrow\t",
			"\tHe \u2026\u2026\u2026 tomorrow morning\t",
			"\tI \u2026\u2026. By six\t",
			
			"\tHow  long \u2026\u2026.. in this company when you retire?\t",
			"\tKata kerja yang digunakan pada future perfect continuous tense?\t",
			"\tBy 2005 will \u2026\u2026. In London for 14 years\t",
			
			"\tHe will \u2026\u2026. This book for 3 months \t",
			"\tHe  Will not have  \u2026.. all morning\t",
			"\tIf I Were You, I \u2026. a new job\t",
			
			"\tIf we \u2026. The lottery, we would travel the world\t",
			"\tI would \u2026\u2026 out with you to dinner if I was there\t",
			"\tFany told me that she \u2026.. going to office at 8 o\u2019clock yesterday morning\t",
			
			"\tI thought you \u2026. by the time I arrived\t",
			"\tI would \u2026.. a rich man  if my company had won the tender\t",
			"\tIf the car had not crashed, I would \u2026. missed my flight\t",
			
			"\tThey would have \u2026\u2026. His homework for a week on Friday\t",
			"\tThey would \u2026\u2026. English grammar for two years by the end of last month\t",
			"\tShe \u2026\u2026 been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
			
			"\tI \u2026.. have been listening to music for 15 minutes\t",
			"\tThey would \u2026.. been working as a software programmer since 2014\t",
			"\tShe would have been \u2026..  TV for about two hours by 9 o\u2019clock\t",
			
			"\tTenses yang digunakan untuk menyatakan suatu kajadian yang terjadi pada masa lampau.\t",
			"\tTenses yang digunakan untuk menyatakan peristiwa yang akan sedang berlansung di masa yang akan datang.\t",
			"\tMenyatakan suatu kejadian yang sedang terjadi dimasa lampau sebelum suatu kejadian lainnya terjadi.\t",
			"\tTenses yang digunakan untuk menyatakan suatu aktivitas yang akan sudah selesai dimasa yang akan datang.\t",
			"\tFadly <u>does not eat</u> an apple\t"
	};
	/**
	 * The option arrays match questions entry for entry: index i of optionATexts through
	 * optionDTexts holds the four choices for questions[i].
	 */
	public String optionATexts[] = {
			
			"\tKata kerja (Verb)\t",
			"\tAm\t",
			"\tIs\t",
			
			"\tFear\t",
			"\tCry\t",
			"\tGo\t",
			
			"\tDo not\t",
			"\tAm sleep\t",
			"\tAt present\t",
			
			"\tIs not listening\t",
			"\tHas break\t",
			"\tHas\t",
			
			"\tHas been working\t",
			"\tHas been play\t",
			"\tWent\t",
			
			"\tWas\t",
			"\tWere watering\t",
			"\tYou doing\t",
			
			"\tHad build\t",
			"\tHave play\t",
			"\tV1\t",
			
			"\tHad been for looking\t",
			"\tWill\t",
			"\tAm going to\t",
			
			"\tWill be meeting\t",
			"\tWill be not drawing\t",
			"\tWill have left\t",
			
			"\tWill you have been\t",
			"\tVerb III\t",
			"\thave been living\t",
			
			"\tbeen writing\t",
			"\tsleeping\t",
			"\twould get\t",
			
			"\tare winning\t",
			"\tBeen go\t",
			"\tWill be\t",
			
			"\tWill sleep\t",
			"\tHad\t",
			"\tHave not\t",
			
			"\tDoing\t",
			"\tHad been learning\t",
			"\tWill\t",
			
			"\tWill\t",
			"\tHas\t",
			"\tTo watch\t",
			
			"\tSimple past\t",
			"\tSimple future\t",
			"\tSimple past\t",
			
			"\tSimple future\t",
			"\tSimple past\t"
	};
	public String optionBTexts[] = {

			"\t Kata bantu (Auxiliary) \t",
			"\tIs\t",
			"\tAre\t",
			
			"\tFasten\t",
			"\tDance\t",
			"\tGoes\t",
			
			"\tIs not\t",
			"\tAm sleeping\t",
			"\tYesterday\t",
			
			"\tAre not listens\t",
			"\tHave break\t",
			"\tHave\t",
			
			"\tHas working\t",
			"\tHave been play\t",
			"\tGone\t",
			
			"\tWere\t",
			"\tWatering\t",
			"\tWas you doing\t",
			
			"\tHad built\t",
			"\tHad played\t",
			"\tV2\t",
			
			"\tHad been looking for\t",
			"\tAm going to\t",
			"\tIs going to\t",
			
			"\tWill be meet\t",
			"\tWill not be drawing\t",
			"\tWill have leave\t",
			
			"\tWill you have be\t",
			"\tVerb I + ing\t",
			"\tliving\t",
			
			"\thave been writing\t",
			"\tbeen sleeping\t",
			"\tget \t",
			
			"\tWin\t",
			"\tBe going\t",
			"\tWould\t",
			
			"\tWould sleep\t",
			"\tHave be\t",
			"\tHad\t",
			
			"\tBeen doing\t",
			"\tHave been learning\t",
			"\tHave\t",
			
			"\tWould\t",
			"\tHad\t",
			"\tWatched\t",
			
			"\tPast continuous\t",
			"\tFuture continuous\t",
			"\tPast continuous\t",
			
			"\tFuture continuous\t",
			"\tSimple present\t"
	};
	public String optionCTexts[] = {

			"\tKata kerja dan Kata bantu\t",
			"\tAre\t",
			"\tWas\t",
			
			"\tFail\t",
			"\tConfess\t",
			"\tAm\t",
			
			"\tAre not\t",
			"\tIs sleeping \t",
			"\tLast month\t",
			
			"\tAre not listening\t",
			"\tHas broken\t",
			"\tIs\t",
			
			"\tHas been work\t",
			"\tHas been playing\t",
			"\tGo\t",
			
			"\tare\t",
			"\tWas water\t",
			"\tWere you doing\t",
			
			"\tDo\t",
			"\tAm\t",
			"\tV1-ing\t",
			
			"\tHad looking been for\t",
			"\tAre\t",
			"\tAre\t",
			
			"\tMeet\t",
			"\tWill\t",
			"\tWill\t",
			
			"\tAre\t",
			"\tVerb II + Ing\t",
			"\thave\t",
			
			"\twriting\t",
			"\tare\t",
			"\tgetting\t",
			
			"\tWon\t",
			"\tGo\t",
			"\tWould been\t",
			
			"\tWould have slept\t",
			"\tHave been\t",
			"\tHad not\t",
			
			"\tBeen done\t",
			"\tBeen learning\t",
			"\tWill have\t",
			
			"\tAm\t",
			"\tAre\t",
			"\tBe watching\t",
			
			"\tPast perfect\t",
			"\tFuture perfect\t",
			"\tPast perfect\t",
			
			"\tFuture perfect\t",
			"\tPresent perfect\t",
	};
	public String optionDTexts[] = {

			"\tKata keterangan (Adverb)\t",
			"\tWas\t",
			"\tWere\t",
			
			"\tFix\t",
			"\tConsider\t",
			"\tIs\t",
			
			"\tDoes not\t",
			"\tSleeps\t",
			"\tLast week\t",
			
			"\tNot listens\t",
			"\tHave broken\t",
			"\tAre\t",
			
			"\tHave been working\t",
			"\tHave been playing\t",
			"\tAm\t",
			
			"\tIs\t",
			"\tWas watering\t",
			"\tWere you do\t",
			
			"\tAm\t",
			"\tAre\t",
			"\tV2-ing\t",
			
			"\tLooking\t",
			"\tIs\t",
			"\tAm\t",
			
			"\tWill\t",
			"\tDrawing\t",
			"\tHave\t",
			
			"\tAm\t",
			"\tVerb III + Ing\t",
			"\tbeen\t",
			
			"\thave\t",
			"\tis \t",
			"\tgot\t",
			
			"\tWill win\t",
			"\tBeen going\t",
			"\tWould be\t",
			
			"\tWould be slept\t",
			"\tHave\t",
			"\tNot have\t",
			
			"\tDo\t",
			"\tLearning\t",
			"\tWould have\t",
			
			"\tWould be\t",
			"\tHave\t",
			"\tWatching\t",
			
			"\tPast perfect continuous\t",
			"\tFuture perfect continuous\t",
			"\tPast perfect continuous\t",
			
			"\tFuture perfect continuous\t",
			"\tFuture continuous\t"
	};
	/**
	 * The letter of the correct option for each question, at the same index as questions; the tab
	 * padding is trimmed off in showNextQuestion so that the handlers' string switch matches "A"
	 * to "D".
	 */
	public String answerKeys[] = {
			"\tC\t",
			"\tC\t",
			"\tD\t",
			
			"\tC\t",
			"\tA\t",
			"\tA\t",
			
			"\tD\t",
			"\tC\t",
			"\tA\t",
			
			"\tA\t",
			"\tC\t",
			"\tA\t",
			
			"\tA\t",
			"\tC\t",
			"\tA\t",
			
			"\tA\t",
			"\tD\t",
			"\tC\t",
			
			"\tB\t",
			"\tB\t",
			"\tC\t",
			
			"\tB\t",
			"\tA\t",
			"\tB\t",
			
			"\tA\t",
			"\tB\t",
			"\tA\t",
			
			"\tA\t",
			"\tB\t",
			"\tA\t",
			
			"\tB\t",
			"\tB\t",
			"\tA\t",
			
			"\tC\t",
			"\tB\t",
			"\tD\t",
			
			"\tC\t",
			"\tC\t",
			"\tD\t",
			
			"\tB\t",
			"\tB\t",
			"\tD\t",
			
			"\tB\t",
			"\tD\t",
			"\tD\t",
			
			"\tA\t",
			"\tB\t",
			"\tC\t",
			
			"\tC\t",
			"\tB\t"
	};
	/**
	 * Leaving with Back runs BaseActivity.beforeExit and closes the quiz without opening the
	 * result screen, so the score is not passed on.
	 */
	@Override
	public void onBackPressed() {
		BaseActivity.beforeExit();
		finish();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All the views looked up below come from this shared quiz layout, so its ids must exist
		// there.
		setContentView(R.layout.activity_exercise01);
		adHelper = new AdManager(this);

		// Decrypt the ad unit id and load the ad.
		try{
			// The AES key is the SHA-256 digest of the banner_id string resource, which gives 32
			// bytes and so a 256-bit key. The same resource text must be present, or decryption
			// fails.
			String adId = getString(R.string.banner_id);
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte bytes[] = adId.getBytes("UTF-8");
			digest.update(bytes, 0, bytes.length);
			byte key[] = digest.digest();
			SecretKeySpec skey = new SecretKeySpec(key,"AES");
			// A bare "AES" transformation uses the provider's default mode and padding, so the
			// Base64 text below must have been produced with the same settings.
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, skey);
			byte[] encrypted = Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT);
			// doFinal throws if the key or padding does not match; the catch below then only
			// prints the trace, and adHelper is left without a unit id and without a load.
			byte[] original = cipher.doFinal(encrypted);
			// new String uses the platform default charset to turn the decrypted bytes into the
			// unit id.
			adHelper.setUnitId(new String(original));
			AdLoadRequest adRequest = new AdLoadRequest.AdRequestBuilder().create();
			adHelper.load(adRequest);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		questionText = (TextView) findViewById(R.id.soal);
		timerText = (TextView) findViewById(R.id.timer);
		optionAButton = (Button) findViewById(R.id.pilihanA);
		optionBButton = (Button) findViewById(R.id.pilihanB);
		optionCButton = (Button) findViewById(R.id.pilihanC);
		optionDButton = (Button) findViewById(R.id.pilihanD);
		scoreText = (TextView) findViewById(R.id.poin);
		nomorLabel = (TextView) findViewById(R.id.nomor);
		
		//show banner ad
		try{
			// This second block repeats the same key derivation with a different embedded value to
			// get the banner's unit id; any failure here is also just printed, so the quiz still
			// runs without a banner.
			LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
			// Create the adView.
			BannerAdView adView = new BannerAdView(this);
			BannerAdSize adSize = BannerAdSize.FULL_WIDTH;
			adView.setAdSize(adSize);
			String adId = getString(R.string.banner_id);
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte bytes[] = adId.getBytes("UTF-8");
			digest.update(bytes, 0, bytes.length);
			byte key[] = digest.digest();
			SecretKeySpec skey = new SecretKeySpec(key,"AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, skey);
			byte[] encrypted = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT);
			byte[] original = cipher.doFinal(encrypted);
			adView.setAdUnitId(new String(original));
			AdLoadRequest adRequest = new AdLoadRequest.AdRequestBuilder().create();
			adView.load(adRequest);

			// Add the AdView to the view hierarchy.
			LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// The banner fills the container's width and takes only the height it needs.
			adContainer.addView(adView, layout);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// Instantiate a new CountDownTimer that runs for 15 minutes
		new CountDownTimer(15 * 60 * 1000, 1000) {
			// Called about once a second with the time left, starting near 900000 ms (15 × 60 ×
			// 1000). For 899000 ms the inputs are 0 hours, 14 total minutes and 899 total seconds;
			// the formatter calls receive the larger unit along with each total for the
			// "%02d:%02d:%02d" pattern.
			public void onTick(long millisUntilFinished) {
				TimerTextFormatter.show(
					"%02d:%02d:%02d", new Object[]{
					TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
					MinutesFormatter.remainder(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
					HoursFormatter.remainder(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)), },
					new StringBuilder("")
					, timerText
				);
			}
			// When the countdown has ended
			public void onFinish() {
				// Only sets the flag: the screen does not change when time runs out; the next
				// showNextQuestion call sees 0, shows the time-up toast and goes to the results.
				timerRunning = 0;
			}
		}.start();

		//tampilkan soal
		showNextQuestion();

		// The four handlers share one pattern: the tapped button turns to rounded_benar if it
		// matches answerKey. Otherwise it turns to rounded_salah, and the button of the correct
		// letter turns to rounded_benar, so the user sees the right answer either way.
		optionAButton.setOnClickListener(new View.OnClickListener() { //<-when "A" button was clicked.
			public void onClick(View v) {
				// Only the first tap per question counts; later taps on any button are ignored
				// until showNextQuestion resets answerLocked to 0, which keeps answeredCount at
				// one step per question.
				if(answerLocked==0){
					// Lock the answer.
					answerLocked = 1;
					// Count.
					answeredCount++;
					// Check the answer key.
					switch(answerKey){
						// Correct case for button A: only this branch raises correctCount and
						// score.
						case "A": // True!
							correctCount++;
							// Play the correct sound.
							playCorrectSound();
							// Make visual feedback on the button.
							optionAButton.setBackgroundResource(R.drawable.rounded_benar);
							// For example, with score 4 and pointsPerCorrect 1, score becomes 5;
							// the label shows it only on the next showNextQuestion call.
							score += pointsPerCorrect;
							break;
						// Wrong case: A is marked as wrong and B, the keyed letter, as right, so
						// two buttons change colour.
						case "B": // False!
							wrongCount++;
							// Play the wrong sound.
							playWrongSound();
							// Make visual feedback on the button.
							optionAButton.setBackgroundResource(R.drawable.rounded_salah);
							optionBButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "C": // False!
							wrongCount++;
							// Play the wrong sound.
							playWrongSound();
							// Make visual feedback on the button.
							optionAButton.setBackgroundResource(R.drawable.rounded_salah);
							optionCButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "D": // False!
							wrongCount++;
							// Play the wrong sound.
							playWrongSound();
							// Make visual feedback on the button.
							optionAButton.setBackgroundResource(R.drawable.rounded_salah);
							optionDButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
					}
				}			  
			}
		});
		optionBButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Same single-answer guard as button A, based on the shared answerLocked flag.
				if(answerLocked==0){
					// Lock the answer.
					answerLocked = 1;
					// Count.
					answeredCount++;
					// Check the answer key.
					switch(answerKey){
						case "A": // False!
							wrongCount++;
							
							// Play the wrong sound.
							playWrongSound();
							
							// Make visual feedback on the button.
							optionBButton.setBackgroundResource(R.drawable.rounded_salah);
							optionAButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						// B matches the key here, so only button B changes colour and the score
						// goes up.
						case "B": // True!
							correctCount++;
							// Play the correct sound.
							playCorrectSound();
							
							// Make visual feedback on the button.
							optionBButton.setBackgroundResource(R.drawable.rounded_benar);
							score += pointsPerCorrect;
							break;
						case "C": // False!
							wrongCount++;
							
							// Play the wrong sound.
							playWrongSound();
							
							// Make visual feedback on the button.
							optionBButton.setBackgroundResource(R.drawable.rounded_salah);
							optionCButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "D": // False!
							wrongCount++;
							
							// Play the wrong sound.
							playWrongSound();
							
							// Make visual feedback on the button.
							optionBButton.setBackgroundResource(R.drawable.rounded_salah);
							optionDButton.setBackgroundResource(R.drawable.rounded_benar);
							break;  
					}
				}
			}
		});
		// Button C handler: the same rules, with C as the tapped option.
		optionCButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(answerLocked==0){
					// Lock the answer.
					answerLocked = 1;
					// Count.
					answeredCount++;
					// Check the answer key.
					switch(answerKey){
						case "A": // False!
							wrongCount++;
							
							// Play the wrong sound.
							playWrongSound();
							
							// Make visual feedback on the button.
							optionCButton.setBackgroundResource(R.drawable.rounded_salah);
							optionAButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "B": // False!
							wrongCount++;
							
							// Play the wrong sound.
							playWrongSound();
							
							// Make visual feedback on the button.
							optionCButton.setBackgroundResource(R.drawable.rounded_salah);
							optionBButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						// Matching case for C; the other three branches mark C as wrong and show
						// the keyed letter.
						case "C": // True!
							correctCount++;
							// Play the correct sound.
							playCorrectSound();
							
							// Make visual feedback on the button.
							optionCButton.setBackgroundResource(R.drawable.rounded_benar);
							// Adding.
							score += pointsPerCorrect;
							break;
						case "D": // False!
							wrongCount++;
							
							// Play the wrong sound.
							playWrongSound();
							
							// Make visual feedback on the button.
							optionCButton.setBackgroundResource(R.drawable.rounded_salah);
							optionDButton.setBackgroundResource(R.drawable.rounded_benar);
							break;  
					}
				}
			}
		});
		// Button D handler: the same rules, with D as the tapped option.
		optionDButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(answerLocked==0){
					// Lock the answer.
					answerLocked = 1;
					// Count.
					answeredCount++;
					// Check the answer key.
					switch(answerKey){
						case "A": // False!
							wrongCount++;
							
							// Play the wrong sound.
							playWrongSound();
							
							// Make visual feedback on the button.
							optionDButton.setBackgroundResource(R.drawable.rounded_salah);
							optionAButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "B": // False!
							wrongCount++;
							
							// Play the wrong sound.
							playWrongSound();
							
							// Make visual feedback on the button.
							optionDButton.setBackgroundResource(R.drawable.rounded_salah);
							optionBButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "C": // False!
							wrongCount++;
							
							// Play the wrong sound.
							playWrongSound();
							
							// Make visual feedback on the button.
							optionDButton.setBackgroundResource(R.drawable.rounded_salah);
							optionCButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						// Matching case for D; an answerKey other than "A" to "D" matches no case,
						// and the tap then only locks the question and counts it.
						case "D": // True!
							correctCount++;
							
							// Play the correct sound.
							playCorrectSound();
							
							// Make visual feedback on the button.
							optionDButton.setBackgroundResource(R.drawable.rounded_benar);
							// Adding.
							score += pointsPerCorrect;
							break;  
					  }
				}
			}
		});
	}

	/**
	 * Each call moves to the next question label, unlocks answering and refreshes the score label,
	 * then either fills the screen from index answeredCount or goes to the results.
	 */
	public void showNextQuestion(){
		questionNumber++; // Counter.
		answerLocked = 0; // Unlock choose an answer.
		// The label is built from a fresh "No. " prefix and the new questionNumber each time.
		NumberLabelSetter.show(new StringBuilder("No. "), questionNumber, nomorLabel);
		scoreText.setText(String.valueOf(score));
		// The time check comes first, so once the countdown has finished, no further question is
		// shown even if some remain.
		if(timerRunning == 1){
			// The arrays hold 50 questions, so questionNumber 1 to 50 shows a question and the
			// 51st call goes to the results. The first call shows questions[0] as "No. 1"; after
			// one answer, answeredCount is 1 and the next call shows questions[1] as "No. 2".
			if (questionNumber<51){
				questionText.setText(questions[answeredCount]);
				optionAButton.setText("A. "+optionATexts[answeredCount]);
				optionBButton.setText("B. "+optionBTexts[answeredCount]);
				optionCButton.setText("C. "+optionCTexts[answeredCount]);
				optionDButton.setText("D. "+optionDTexts[answeredCount]);
				// trim removes the tab padding so the key is exactly "A", "B", "C" or "D".
				answerKey = answerKeys[answeredCount].trim();
				// Resetting all four backgrounds clears the right and wrong colours left from the
				// previous answer.
				optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
				optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
				optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
				optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
			}else{ // Lanjut ke HasilExercise21Activity.class.
				// The question set is used up: go to the results with the current score.
				goToResult();
			}
		}else{
			// "Waktu Habis" is shown before leaving, when a question is requested after the
			// countdown has ended.
			Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
			goToResult();
		}
		// The buttons are enabled again on every call, including just after goToResult has started
		// the result screen.
		optionAButton.setEnabled(true);
		optionBButton.setEnabled(true);
		optionCButton.setEnabled(true);
		optionDButton.setEnabled(true);
	}
		
	/**
	 * Passes score as a decimal string under "key_message" and then finishes this activity, so
	 * Back from the result screen does not return to the quiz.
	 */
	public void goToResult(){
		// Show the ad first if it is ready, then open the result screen.
		if(adHelper.isReady()){ 
			// The listener is set right after display; the move to the results waits for
			// onDismissed, so if the ad is never dismissed, the quiz screen stays open.
			adHelper.display();
			adHelper.setListener(new AdEventListener(){
					@Override
					public void onDismissed(){
						// Inside the listener, Exercise17Activity.this is needed because plain
						// this would refer to the anonymous listener.
						Intent intent = new Intent(Exercise17Activity.this, HasilExercise21Activity.class);
						intent.putExtra("key_message",String.valueOf(score));
						startActivity(intent);
						finish();
					}
					// Nothing happens when the ad appears; only dismissal triggers navigation.
					@Override
					public void onShown(){
					}
					
			});
		}else{
			// Otherwise go straight to HasilExercise21Activity.
			Intent intent = new Intent(this, HasilExercise21Activity.class);
			// Same extra key and value as the ad path, so the result screen gets the score however
			// it is reached.
			intent.putExtra("key_message",String.valueOf(score));
			startActivity(intent); // Move to HasilExercise21Activity.class
			finish();
		}
	
	}







	// Play the correct sound.
	public void playCorrectSound(){
		// MediaPlayer.create returns a player already prepared with the raw resource, which is why
		// start can follow directly; the field keeps only the most recent player.
		mediaPlayer= new MediaPlayer();
		mediaPlayer= MediaPlayer.create(this.getBaseContext(), R.raw.benar);
		mediaPlayer.start();
		// The completion listener gets this activity, so what happens after the sound ends is
		// decided there.
		mediaPlayer.setOnCompletionListener(new CorrectSoundListener(this));
	}
	// Play the wrong sound.
	public void playWrongSound(){
		// Same steps as playCorrectSound, with the failed sound and WrongSoundListener; each wrong
		// answer creates a new player and overwrites the field.
		mediaPlayer= new MediaPlayer();
		mediaPlayer= MediaPlayer.create(this.getBaseContext(), R.raw.failed);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new WrongSoundListener(this));
	}
}
