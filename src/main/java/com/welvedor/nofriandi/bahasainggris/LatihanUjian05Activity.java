/*
 * Runs a timed, 50-question multiple-choice English grammar exam on one screen, then passes the
 * score to HasilUjian05Activity. onCreate sets up the ads, binds the views, starts a 15-minute
 * countdown and shows the first question. Each option button grades the tap against the current
 * key, colors the buttons and plays a correct or wrong sound, and that sound's completion callback
 * calls nextQuestion. Five parallel arrays share one questionIndex, which the click handlers
 * advance and nextQuestion reads, while questionNumber counts the questions shown. The exam ends
 * through showResult, either after the 50th answer or on the first nextQuestion call after the
 * timer has finished.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class LatihanUjian05Activity extends AppCompatActivity 
{
	/**
	 * The four answer buttons. nextQuestion resets their text and background, and the click
	 * handlers repaint them to mark the key and the tapped choice.
	 */
	Button optionAButton, optionBButton, optionCButton, optionDButton;
	TextView questionView, timerView, scoreView, numberView;
	InterstitialAd interstitialAd;
	private MediaPlayer mediaPlayer;
	/**
	 * Index into all five question arrays. Each click handler advances it before the sound plays,
	 * so by the time nextQuestion runs it already points at the next question.
	 */
	private int questionIndex = 0;
	/**
	 * Number of the question on screen, kept one ahead of questionIndex; the first nextQuestion
	 * call in onCreate makes it 1 while questionIndex is still 0.
	 */
	private int questionNumber = 0;
	// 1 once an option was tapped, until the next question is shown
	private int answered = 0;
	/**
	 * Tallies kept alongside score; they are only ever incremented and are not passed to the
	 * result screen.
	 */
	private int correctCount = 0;
	private int wrongCount = 0;
	// 1 while the countdown runs, 0 once the time is up
	private int timeRunning = 1;
	/**
	 * Question texts, padded with tabs that nextQuestion trims off. Entries may hold HTML, such as
	 * the underline tag in the last one, which Html.fromHtml renders. Every array below has 50
	 * entries, and entry i of each array belongs to the same question.
	 */
	String[] questions = {
			"\tPast = \u2026\u2026\t", 
			"\tShe \u2026\u2026.. an english teacher\t", 
			"\tI \u2026\u2026. In the museum last week\t", 
			"\tMembandingkan\t", 
			"\tminta maaf\t", 
			"\tShe ....... sick\t", 
			"\tHe always ....... to the mosque\t", 
			"\tShe ....... Next to Paul now\t", 
			"\tThe teddy \u2026\u2026. Lemon at the moment\t", 
			"\tWe \u2026\u2026. The cinema tonight\t", 
			"\tKata kerja yang digunakan pada present perfect tense adalah\u2026\u2026\t",
			"\tThey have \u2026\u2026. Since 2 hours ago\t",
			"\tHas she been talking on the phone ?\t",
			"\tMary \u2026\u2026 in England since 2007\t",
			"\tWhere \u2026\u2026.. yours last month?\t",
			"\tThe students \u2026\u2026. Very clever\t",
			"\tAt 7 pm yesterday, we \u2026\u2026.. to music\t",
			"\tAlan \u2026\u2026.. out of the window when he saw a ufo.\t",
			"\tThe waiter bought a drink that I \u2026\u2026.\t",
			"\tAfter Fred \u2026\u2026 his holiday in Italy he wanted to learn Italian.\t",
			"\tI was really tired because I \u2026\u2026\t",
			"\tHow long \u2026\u2026. English before she went to London.\t",
			"\tI promise I \u2026\u2026. Late\t",
			"\tThey \u2026\u2026 get a new car.\t",
			"\tApakah kata kerja yang digunakan pada future continuous tense ?\t",
			"\tAt 6 o\u2019clock Friday they \u2026\u2026.. the new song\t",
			"\tYou \u2026\u2026. The book before the next class\t",
			"\t\u2026\u2026. This by 6 o\u2019clock\t",
			"\tKata kerja yang digunakan pada future perfect continuous tense?\t",
			"\tBy 2005 will \u2026\u2026. In London for 14 years\t",
			"\tBy the end of the month Will you \u2026\u2026 in this town for ten years\t",
			"\tYou Will have  \u2026\u2026 TV all the time\t",
			"\tIf I had enough money, I \u2026\u2026 a big house\t",
			"\tIf we Lived in Jakarta, I \u2026.. Indonesian\t",
			"\tYuanita \u2026\u2026.. sleeping when her mother came last night\t",
			"\tShe had feeling that the show \u2026.. taking place smoothy at 9 pm yesterday.\t",
			"\tHe would \u2026. Passed the examination if she had learned hard\t",
			"\tShanty would have \u2026. a delicious chicken if the gas of her stove had not run out\t",
			"\tIf the car had not crashed, I would \u2026. missed my flight\t",
			"\tThey would have \u2026\u2026. His homework for a week on Friday\t",
			"\tThey would \u2026\u2026. English grammar for two years by the end of last month\t",
			"\tShe \u2026\u2026 been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
			"\tI \u2026.. have been listening to music for 15 minutes\t",
			"\tThey would \u2026.. been working as a software programmer since 2014\t",
			"\tShe would have been \u2026..  TV for about two hours by 9 o\u2019clock\t",
			"\tTenses yang digunakan untuk menyatakan suatu kajadian yang terjadi pada masa lampau.\t",
			"\tTenses yang digunakan untuk menyatakan peristiwa yang sedang terjadi di masa lampau.\t",
			"\tTenses yang digunakan untuk menyatakan suatu aksi yang sedang terjadi\t",
			"\tTenses yang digunakan untuk menyatakan suatu aktivitas yang akan sudah selesai dimasa yang akan datang.\t",
			"\tI <u>did not go</u> to germany last year\t"
	};
	String[] optionsA = {
			"\tLampau\t", 
			"\tAm\t", 
			"\tIs\t", 
			"\tCompare\t",
			"\tanswer\t",
			"\tDoes\t",
			"\tGo\t",
			"\tIs sitting\t",
			"\tAre drinking\t",
			"\tAre not go\t",
			"\tVerb 1\t",
			"\tGoing\t",
			"\tYes, she have\t",
			"\tHas live\t",
			"\tDid spend you\t",
			"\tWas\t",
			"\tWas listen\t",
			"\tWas look\t",
			"\tHad ordered not\t",
			"\tHad spend\t",
			"\tHad been studied\t",
			"\tHad she been learning\t",
			"\tWill not be\t",
			"\tWill\t",
			"\tV3\t",
			"\tWill be singing\t",
			"\tWill have read\t",
			"\tShall have finished\t",
			"\tVerb III\t",
			"\thave been living\t",
			"\thave been living\t",
			"\tbeen watching\t",
			"\tbuy\t",
			"\twill speak\t",
			"\tWould be\t",
			"\tWill\t",
			"\tHave\t",
			"\tCooking\t",
			"\tHave not\t",
			"\tDoing\t",
			"\tHad been learning\t",
			"\tWill\t",
			"\tWill\t",
			"\tHas\t",
			"\tTo watch\t",
			"\tSimple past\t",
			"\tSimple past\t",
			"\tSimple present\t",
			"\tSimple future\t",
			"\tSimple past\t"
	};
	String[] optionsB = {
			"\tAkan datang\t",
			"\tIs\t",
			"\tAre\t",
			"\tConcern\t",
			"\tApologize\t",
			"\tIs\t",
			"\tDoes\t",
			"\tDoes sit\t",
			"\tIs drinking\t",
			"\tIs not going\t",
			"\tVerb 2\t",
			"\tGo\t",
			"\tYes, she haven\u2019t\t",
			"\tHas been live\t",
			"\tDid you spend\t",
			"\tWere\t",
			"\tWere listened\t",
			"\tWere look\t",
			"\tHad not ordered\t",
			"\tHad spent\t",
			"\tHad been studying\t",
			"\tHad been she learning\t",
			"\tAm not going to be\t",
			"\tAre going to\t",
			"\tV-ing\t",
			"\tWill singing\t",
			"\tWill have reading\t",
			"\tWill have finish\t",
			"\tVerb I + ing\t",
			"\tliving\t",
			"\tbeen\t",
			"\tbeen\t",
			"\twould buy\t",
			"\twould speak\t",
			"\tWould been\t",
			"\tWould\t",
			"\tHas\t",
			"\tCook\t",
			"\tHad\t",
			"\tBeen doing\t",
			"\tHave been learning\t",
			"\tHave\t",
			"\tWould\t",
			"\tHad\t",
			"\tWatched\t",
			"\tPast continuous\t",
			"\tPast continuous\t",
			"\tPresent continuous\t",
			"\tFuture continuous\t",
			"\tSimple present\t"
	};
	String[] optionsC = {
			"\tSekarang\t",
			"\tAre\t",
			"\tWas\t",
			"\tConfess\t",
			"\tAchieve\t",
			"\tAm\t",
			"\tGoes\t",
			"\tAre sitting\t",
			"\tAm drinking\t",
			"\tAre not going\t",
			"\tVerb 3\t",
			"\tWent\t",
			"\tYes, she has\t",
			"\tHas been living\t",
			"\tDoes you spend\t",
			"\tAm\t",
			"\tWas listened\t",
			"\tWas looking\t",
			"\tare\t",
			"\tHad\t",
			"\tHad studying been\t",
			"\tHad she learning been\t",
			"\tAre\t",
			"\tIs\t",
			"\tV2-Ing\t",
			"\tWill\t",
			"\tWill\t",
			"\tAm\t",
			"\tVerb II + Ing\t",
			"\thave\t",
			"\tLiving been\t",
			"\tbe watching\t",
			"\tam buying\t",
			"\tspeaking\t",
			"\tWill be\t",
			"\tWill be\t",
			"\tWas\t",
			"\tCooked\t",
			"\tHad not\t",
			"\tBeen done\t",
			"\tBeen learning\t",
			"\tWill have\t",
			"\tAm\t",
			"\tAre\t",
			"\tBe watching\t",
			"\tPast perfect\t",
			"\tPast perfect\t",
			"\tPresent perfect\t",
			"\tFuture perfect\t",
			"\tPresent perfect\t"
	};
	String[] optionsD = {
			"\tSaat ini\t",
			"\tWere\t",
			"\tWere\t",
			"\tCrawl\t",
			"\tAdd\t",
			"\tAre\t",
			"\tDo\t",
			"\tAm sitting\t",
			"\tIs drink\t",
			"\tDoes not go\t",
			"\tDo\t",
			"\tGone\t",
			"\tYes, she hasn\u2019t\t",
			"\tHave been living\t",
			"\tare you spend \t",
			"\tIs\t",
			"\tWere listening\t",
			"\tWere looking\t",
			"\tIs\t",
			"\tSpent\t",
			"\tStudying\t",
			"\tlearning \t",
			"\tIs\t",
			"\tAm\t",
			"\tV3-ing \t",
			"\tAm\t",
			"\tHave\t",
			"\tYou\t",
			"\tVerb III + Ing\t",
			"\tbeen\t",
			"\tAre\t",
			"\tare \t",
			"\tis buying\t",
			"\tspeak\t",
			"\tWill\t",
			"\tWouldn\u2019t be\t",
			"\tBeen\t",
			"\tbe cooked\t",
			"\tNot have\t",
			"\tDo\t",
			"\tLearning\t",
			"\tWould have\t",
			"\tWould be\t",
			"\tHave\t",
			"\tWatching\t",
			"\tPast perfect continuous\t",
			"\tPast perfect continuous\t",
			"\tPresent perfect continuous\t",
			"\tFuture perfect continuous\t",
			"\tFuture continuous\t"
	};
	/**
	 * Answer key per question: one letter from A to D inside tab padding. After trim it must match
	 * a case label in the click handlers exactly, or no branch runs, no sound plays and
	 * nextQuestion is never reached for that question.
	 */
	String[] answerKeys = {
			"\tA\t",
			"\tB\t",
			"\tC\t",
			"\tA\t",
			"\tB\t",
			"\tB\t",
			"\tC\t",
			"\tA\t",
			"\tB\t",
			"\tC\t",
			"\tC\t",
			"\tD\t",
			"\tC\t",
			"\tC\t",
			"\tB\t",
			"\tB\t",
			"\tD\t",
			"\tC\t",
			"\tB\t",
			"\tB\t",
			"\tB\t",
			"\tA\t",
			"\tA\t",
			"\tB\t",
			"\tB\t",
			"\tA\t",
			"\tA\t",
			"\tA\t",
			"\tB\t",
			"\tA\t",
			"\tA\t",
			"\tA\t",
			"\tB\t",
			"\tB\t",
			"\tA\t",
			"\tD\t",
			"\tA\t",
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
			"\tB\t",
			"\tC\t",
			"\tA\t"
	};
	/**
	 * Key letter of the question on screen, set by nextQuestion and read by the click handlers.
	 */
	private String correctAnswer;
	/**
	 * Points added per correct answer. With 1, the final score equals the number of correct
	 * answers, e.g. 37 correct answers give a score of 37.
	 */
	private int pointsPerQuestion = 1;
	private int score = 0;

	/**
	 * Plays the correct-answer clip and advances only once the clip finishes, so the colored
	 * feedback stays visible for the length of the sound.
	 */
	public void playCorrectSound(Activity activity) {
		mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
		mediaPlayer.start();
		// The completion callback releases the player, clears the field and only then moves on, so
		// each answer leaves no player behind.
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mediaPlayer.release();
				mediaPlayer = null;
				nextQuestion();
			}
		});
	}
	/**
	 * Same flow as playCorrectSound but with the failure clip. Both sounds end by calling
	 * nextQuestion, which is the only way the exam advances after a tap.
	 */
	public void playWrongSound(Activity activity) {
		mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mediaPlayer.release();
				mediaPlayer = null;
				nextQuestion();
			}
		});
	}
	/**
	 * Shows the next question or ends the exam. It is called once from onCreate and then from each
	 * sound's completion callback.
	 */
	public void nextQuestion(){
		questionNumber++;
		// Reopens the answer guard so the click handlers accept a tap on the new question.
		answered = 0;
		numberView.setText("No. " + questionNumber);
		scoreView.setText(String.valueOf(score));
		// The time-up flag is read only here. After the countdown ends, the exam closes once the
		// current answer's sound completes, not at the moment the timer fires.
		if (timeRunning == 1) {
			// Question numbers 1 to 50 map to indexes 0 to 49. After the 50th answer,
			// questionNumber becomes 51 and questionIndex 50, so showResult runs before any array
			// is indexed with 50.
			if (questionNumber < 51) {
				// trim strips the tab padding before Html.fromHtml parses the text; each option is
				// trimmed the same way and then gets its letter prefix.
				questionView.setText(Html.fromHtml(questions[questionIndex].trim()));
				optionAButton.setText(Html.fromHtml("A. " + optionsA[questionIndex].trim()));
				optionBButton.setText(Html.fromHtml("B. " + optionsB[questionIndex].trim()));
				optionCButton.setText(Html.fromHtml("C. " + optionsC[questionIndex].trim()));
				optionDButton.setText(Html.fromHtml("D. " + optionsD[questionIndex].trim()));
				correctAnswer = answerKeys[questionIndex].trim();
				// Clears the feedback backgrounds that a click handler applied to the previous
				// question.
				optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
				optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
				optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
				optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
			} else {
				showResult();
			}
		} else {
			// Time-up path: a long toast is shown, then the exam closes with whatever score was
			// reached.
			Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
			showResult();
		}
		// The buttons are re-enabled on every path, including the paths that call showResult.
		optionAButton.setEnabled(true);
		optionBButton.setEnabled(true);
		optionCButton.setEnabled(true);
		optionDButton.setEnabled(true);

	}
	/**
	 * Creates the interstitial before anything that may throw, so interstitialAd is never null
	 * when showResult checks it. If decrypting the unit id or loading the ad fails, the exception
	 * is printed and the exam continues without the ad.
	 */
	public void setupInterstitialAd(){
		interstitialAd = new InterstitialAd(this);
		try {
			// The unit id comes from AesCipherHelper.decrypt applied to the banner_id string
			// resource with the helper's interstitialKey. The banner in onCreate uses the same
			// resource with bannerKey.
			interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(
											new AesCipherHelper().interstitialKey,
											getString(R.string.banner_id)));
			requestAdRequest();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts loading a fresh interstitial. It runs at setup and again after each use, so isLoaded
	 * can be true the next time.
	 */
	public void requestAdRequest(){
		AdRequest.Builder builder = new AdRequest.Builder();
		AdRequest adRequest = builder.build();
		interstitialAd.loadAd(adRequest);
	}
	/**
	 * Ends the exam by starting HasilUjian05Activity with the score as a string extra and
	 * finishing this activity. When an interstitial is ready, it is shown first.
	 */
	public void showResult(){
		if(interstitialAd.isLoaded()){
			interstitialAd.show();
			// The listener is attached after show, and navigation happens in onAdClosed, so the
			// result screen opens only after the user dismisses the ad.
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestAdRequest();
					Intent intent = new Intent(LatihanUjian05Activity.this, HasilUjian05Activity.class);
					// The score travels under this key as text, e.g. a score of 37 is sent as
					// "37".
					intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
					startActivity(intent);
					finish();
				}

				@Override
				public void onAdLoaded() {
				}
			});

		}else{
			// No ad is ready: a new load is requested and the result screen opens at once with the
			// same extra.
			requestAdRequest();
			Intent intent = new Intent(LatihanUjian05Activity.this, HasilUjian05Activity.class);
			intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
			startActivity(intent);
			finish();
		}

	}
	/**
	 * Leaving with back discards the exam without opening the result screen or passing the score
	 * on.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setupInterstitialAd runs before the views are looked up. showResult relies on interstitialAd being
		// assigned, which happens here even if the try block inside fails.
		setContentView(R.layout.activity_latihan_satu);
		setupInterstitialAd();

		//banner
		try {
			// Builds a banner in code and adds it to the adView container at full width and
			// wrapped height. Any failure here is printed and skipped, so the exam views below are
			// still bound.
			LinearLayout ll = (LinearLayout) findViewById(R.id.adView);
			AdView mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.BANNER);
			mAdView.setAdUnitId(new AesCipherHelper().decrypt(
							new AesCipherHelper().bannerKey,
							getString(R.string.banner_id)));
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			ll.addView(mAdView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The views must be bound before nextQuestion runs, since it writes to all of them.
		questionView = (TextView)findViewById(R.id.soal);
		timerView = (TextView)findViewById(R.id.timer);
		optionAButton = (Button)findViewById(R.id.pilihanA);
		optionBButton = (Button)findViewById(R.id.pilihanB);
		optionCButton = (Button)findViewById(R.id.pilihanC);
		optionDButton = (Button)findViewById(R.id.pilihanD);
		scoreView = (TextView)findViewById(R.id.poin);
		numberView = (TextView)findViewById(R.id.nomor);

		// 15-minute exam countdown, ticking every second
		new CountDownTimer(900000, 1000){

			@Override
			public void onFinish() {
				// Only sets the time-up flag; nextQuestion acts on it the next time it is called.
				timeRunning = 0;
			}

			@Override
			public void onTick(long millis) {
				// Splits the remaining milliseconds into HH:MM:SS. For example, 754000 ms gives 0
				// hours, 754000 / 60000 = 12 minutes and 754 − 720 = 34 seconds, shown as
				// 00:12:34.
				timerView.setText(""+String.format("%02d:%02d:%02d",
						TimeUnit.MILLISECONDS.toHours(millis),
						TimeUnit.MILLISECONDS.toMinutes(millis) -
								TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
						TimeUnit.MILLISECONDS.toSeconds(millis) -
								TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))));

			}
		}.start();

		// Shows question 1 before the listeners are attached, so correctAnswer is already set when
		// the first tap reaches a switch.
		nextQuestion();

		// All four click handlers follow one pattern: accept the tap only if no answer was given
		// yet, advance questionIndex, then compare the button's letter with correctAnswer to
		// count, score and color.
		optionAButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The guard stops repeated taps during the sound from scoring twice or advancing
				// questionIndex more than once.
				if (answered == 0) {
					answered = 1;
					// questionIndex is advanced before grading, but nextQuestion already copied
					// the key into correctAnswer, so the switch still grades the question on
					// screen.
					questionIndex++;
					switch (correctAnswer){
						// On a matching key, the tapped button gets rounded_benar and the score
						// grows. Otherwise the tapped button gets rounded_salah and the key's
						// button gets rounded_benar.
						case "A":
							correctCount++;
							playCorrectSound(LatihanUjian05Activity.this);
							optionAButton.setBackgroundResource(R.drawable.rounded_benar);
							score = score + pointsPerQuestion;
							break;
						case "B":
							wrongCount++;
							playWrongSound(LatihanUjian05Activity.this);
							optionAButton.setBackgroundResource(R.drawable.rounded_salah);
							optionBButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "C":
							wrongCount++;
							playWrongSound(LatihanUjian05Activity.this);
							optionAButton.setBackgroundResource(R.drawable.rounded_salah);
							optionCButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "D":
							wrongCount++;
							playWrongSound(LatihanUjian05Activity.this);
							optionAButton.setBackgroundResource(R.drawable.rounded_salah);
							optionDButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
					}
				}

			}
		});

		// Same grading as option A, with B as the tapped choice; only case "B" adds to the score.
		optionBButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (answered == 0) {
					answered = 1;
					questionIndex++;
					switch (correctAnswer){
						case "A":
							wrongCount++;
							playWrongSound(LatihanUjian05Activity.this);
							optionBButton.setBackgroundResource(R.drawable.rounded_salah);
							optionAButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "B":
							correctCount++;
							playCorrectSound(LatihanUjian05Activity.this);
							optionBButton.setBackgroundResource(R.drawable.rounded_benar);
							score = score + pointsPerQuestion;
							break;
						case "C":
							wrongCount++;
							playWrongSound(LatihanUjian05Activity.this);
							optionBButton.setBackgroundResource(R.drawable.rounded_salah);
							optionCButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "D":
							wrongCount++;
							playWrongSound(LatihanUjian05Activity.this);
							optionBButton.setBackgroundResource(R.drawable.rounded_salah);
							optionDButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
					}
				}
			}
		});
		// Same grading with C as the tapped choice; only case "C" adds to the score.
		optionCButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (answered == 0) {
					answered = 1;
					questionIndex++;
					switch (correctAnswer){
						case "A":
							wrongCount++;
							playWrongSound(LatihanUjian05Activity.this);
							optionCButton.setBackgroundResource(R.drawable.rounded_salah);
							optionAButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "B":
							wrongCount++;
							playWrongSound(LatihanUjian05Activity.this);
							optionCButton.setBackgroundResource(R.drawable.rounded_salah);
							optionBButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "C":
							correctCount++;
							playCorrectSound(LatihanUjian05Activity.this);
							optionCButton.setBackgroundResource(R.drawable.rounded_benar);
							score = score + pointsPerQuestion;
							break;
						case "D":
							wrongCount++;
							playWrongSound(LatihanUjian05Activity.this);
							optionCButton.setBackgroundResource(R.drawable.rounded_salah);
							optionDButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
					}
				}
			}
		});

		// Same grading with D as the tapped choice; only case "D" adds to the score, and each
		// wrong case still marks the key's button.
		optionDButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (answered == 0) {
					answered = 1;
					questionIndex ++;
					switch (correctAnswer){
						case "A":
							wrongCount++;
							playWrongSound(LatihanUjian05Activity.this);
							optionAButton.setBackgroundResource(R.drawable.rounded_benar);
							optionDButton.setBackgroundResource(R.drawable.rounded_salah);
							break;
						case "B":
							wrongCount++;
							playWrongSound(LatihanUjian05Activity.this);
							optionBButton.setBackgroundResource(R.drawable.rounded_benar);
							optionDButton.setBackgroundResource(R.drawable.rounded_salah);
							break;
						case "C":
							wrongCount++;
							playWrongSound(LatihanUjian05Activity.this);
							optionDButton.setBackgroundResource(R.drawable.rounded_salah);
							optionCButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "D":
							correctCount++;
							playCorrectSound(LatihanUjian05Activity.this);
							optionDButton.setBackgroundResource(R.drawable.rounded_benar);
							score = score + pointsPerQuestion;
							break;
					}
				}
			}
		});

	}

}
