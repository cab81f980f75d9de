/*
 * Runs a timed ten-question multiple-choice quiz on the past future perfect tense, then passes the
 * score to HasilTenses15Activity. onCreate finds the views, starts a five-minute countdown, shows
 * the first question and gives each answer button a click handler. showQuestion fills the screen
 * from row questionIndex of five parallel arrays, and each handler grades one click against
 * correctAnswer, colours the buttons, plays a sound and updates the counters. The handlers, the
 * timer and showQuestion share the answered flag, questionIndex, questionNumber, score and
 * timerRunning. showResult ends the quiz, either at once or from a callback registered on
 * interstitialAd.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import e.h;

import e1.a_2;
import e1.c_2;
import e1.d_2;
import e1.e_2;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import helper.ButtonTextHelper;
import helper.CorrectSoundListener;
import helper.HoursFormatter;
import helper.MinutesFormatter;
import helper.NumberLabelSetter;
import helper.TimerTextFormatter;
import helper.WrongSoundListener;

public class LatihanTenses15Activity extends h {

	public TextView questionText;
	public TextView scoreText;
	public TextView timerText;
	public TextView numberText;
	public Button buttonA;
	public Button buttonB;
	public Button buttonC;
	public Button buttonD;
	/**
	 * Each sound method replaces this instance with a new player, so the one created here is only
	 * a starting value.
	 */
	public MediaPlayer mediaPlayer = new MediaPlayer();
	/**
	 * Row of the question arrays to show next; a button click advances it, not showQuestion, so
	 * the following showQuestion call reads the next row.
	 */
	public int questionIndex = 0;
	/**
	 * Display number, raised at the start of showQuestion: values 1 to 10 show a question and 11
	 * switches to the result.
	 */
	public int questionNumber = 0;
	/**
	 * Gate that lets each question be graded once; a click sets it to 1 and showQuestion resets it
	 * to 0.
	 */
	public int answered = 0;
	public int correctCount = 0;
	public int wrongCount = 0;
	/**
	 * Set to 0 by the timer's onFinish and read only in showQuestion, so expiry takes effect at
	 * the next showQuestion call rather than mid-question.
	 */
	public int timerRunning = 1;
	/**
	 * Trimmed letter from answerKeys for the shown row, matched against the "A" to "D" cases in
	 * every click handler.
	 */
	public String correctAnswer;
	public e1.h interstitialAd;

	/**
	 * The question and option arrays are parallel, with ten entries each, so index i gives one
	 * question, its four options and answerKeys[i]; the strings keep their tab padding.
	 */
	public String[] questions = { 
	"	I thought you …. by the time I arrived	",
	"	Apakah kata kerja yang digunakan pada Past future perfet tense ?	", 
	"	We ….. arrived on time if we walked faster	", 
	"	He would …. Passed the examination if she had learned hard	", 
	"	I would ….. a rich man  if my company had won the tender	", 
	"	Shanty would have …. a delicious chicken if the gas of her stove had not run out	", 
	"	My father ……. very upset if he had saw me out of class	", 
	"	If the car had not crashed, I would …. missed my flight	", 
	"	It was quarter pass ten Rudi would …… His work	", 
	"	lengkapi rumus Past future perfet tense berikut. S + ..... + not + have + V3	" 
	};

	public String[] optionsA = { 
	"	Will sleep	", 
	"	V3	", 
	"	Have	", 
	"	Have	", 
	"	Had	", 
	"	Cooking	", 
	"	Would have	", 
	"	Have not	", 
	"	Have finished	", 
	"	Am, is, are	" 
	};

	public String[] optionsB = { 
	"	Would sleep	", 
	"	V-ing	", 
	"	Had	", 
	"	Has	", 
	"	Have be	", 
	"	Cook	", 
	"	Will have	", 
	"	Had	", 
	"	Have been finished	", 
	"	will/shall	"
	};

	public String[] optionsC = { 
	"	Would have slept	", 
	"	V2-Ing	", 
	"	Would have	", 
	"	Was	", 
	"	Have been	", 
	"	Cooked	", 
	"	Would have been	", 
	"	Had not	", 
	"	Had finish	", 
	"	would /should	" 
	};
	
	public String[] optionsD = { 
	"	Would be slept	", 
	"	V3-ing 	",
	"	Would	", 
	"	Been	", 
	"	Have	", 
	"	be cooked	", 
	"	Will have been	", 
	"	Not have	", 
	"	Finish	", 
	"	was/were	" 
	};
	
	/**
	 * Each key names the button whose option is right, e.g. index 0 has key "C", which points at
	 * optionsC[0], "Would have slept".
	 */
	public String[] answerKeys = { 
	"C", 
	"A", 
	"C", 
	"A", 
	"C", 
	"C", 
	"C", 
	"D", 
	"A", 
	"C" 
	};

	/**
	 * Added to score only on a correct click, so with 1 point and ten questions the score ranges
	 * from 0 to 10.
	 */
	public int pointsPerCorrect = 1;
	public int score = 0;
	@Override
	public void onBackPressed() {
	// Back runs h.b() and closes the screen without showResult, so no score reaches the result
	// screen.
	h.b();
	finish();
	}
	@Override
	public void onCreate(Bundle 	savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_latihan_satu);
		
		// Prepare the interstitial ad
				interstitialAd = new e1.h(this);
				try{
				// The AES key is the 32-byte SHA-256 digest of the banner_id string resource; the
				// plaintext bytes become a String and go to interstitialAd.d. Any exception skips
				// the rest of the block, including the b(adRequest) call.
				MessageDigest digest = MessageDigest.getInstance("SHA-256");
				byte[] hash = digest.digest(getString(R.string.banner_id).getBytes("UTF-8"));
				SecretKeySpec sks = new SecretKeySpec(hash, "AES");
				Cipher cipher = Cipher.getInstance("AES");
				cipher.init(Cipher.DECRYPT_MODE, sks);
				byte[] encryptedPwdBytes = Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT);
				byte[] decrypedValueBytes = (cipher.doFinal(encryptedPwdBytes));
				interstitialAd.d(new String (decrypedValueBytes));
				
				c_2 adRequest = new c_2.a_2()
		         .a();
				 
				interstitialAd.b(adRequest);
				}catch(Exception e){
				e.printStackTrace();
				}

				// iklan adView
				
				try{
				// Repeats the same key derivation with a second ciphertext and passes the result
				// to setAdUnitId. If anything throws before addView, the adView container stays
				// empty and the quiz still loads.
				LinearLayout lt = (LinearLayout) findViewById(R.id.adView);
				e_2 adView = new e_2(this);
				adView.setAdSize(d_2.j);
				MessageDigest digest = MessageDigest.getInstance("SHA-256");
				byte[] hash = digest.digest(getString(R.string.banner_id).getBytes("UTF-8"));
				SecretKeySpec sks = new SecretKeySpec(hash, "AES");
				Cipher cipher = Cipher.getInstance("AES");
				cipher.init(Cipher.DECRYPT_MODE, sks);
				byte[] encryptedPwdBytes = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT);
				byte[] decrypedValueBytes = (cipher.doFinal(encryptedPwdBytes));
				adView.setAdUnitId(new String (decrypedValueBytes));
				c_2 adRequest1 = new c_2.a_2().a();
				adView.a(adRequest1);
				lt.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				 } catch (Exception e) {
				e.printStackTrace();
				 }
				 
		questionText = (TextView) findViewById(R.id.soal);
		timerText = (TextView) findViewById(R.id.timer);
		buttonA = (Button) findViewById(R.id.pilihanA);
		buttonB = (Button) findViewById(R.id.pilihanB);
		buttonC = (Button) findViewById(R.id.pilihanC);
		buttonD = (Button) findViewById(R.id.pilihanD);
		scoreText = (TextView) findViewById(R.id.poin);
		numberText = (TextView) findViewById(R.id.nomor);
		
		// Counts down 300000 ms (5 × 60 × 1000), ticking once per second.
		new CountDownTimer(5 * 60 * 1000, 1000) {

		public void onTick(long millisUntilFinished) {
			// Example: at 185000 ms left, toHours gives 0, toMinutes 3 and toSeconds 185. The two
			// totals go to the helpers with the HOURS and MINUTES units, and the three values are
			// printed as "%02d:%02d:%02d".
			StringBuilder builder = android.support.v4.media.a_2.a("");
			Object[] parts = new Object[3];
			parts[0] = TimeUnit.MILLISECONDS
			.toHours(millisUntilFinished);
			parts[1] = HoursFormatter
			.toUnit(
			TimeUnit.MILLISECONDS,
			millisUntilFinished,
			TimeUnit.HOURS,
					TimeUnit.MILLISECONDS
							.toMinutes(millisUntilFinished));
			parts[2] = MinutesFormatter
									.toUnit(
											TimeUnit.MILLISECONDS,
											millisUntilFinished,
											TimeUnit.MINUTES,
											TimeUnit.MILLISECONDS
													.toSeconds(millisUntilFinished));
			TimerTextFormatter.setFormatted("%02d:%02d:%02d", parts, builder, timerText);
		}

		public void onFinish() {
			// Only records expiry; the screen changes when showQuestion next runs.
			timerRunning = 0;
		}
	}.start();

		// Must run after the findViewById calls, because showQuestion writes to numberText,
		// scoreText, questionText and the buttons.
		showQuestion();

		buttonA.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Ignores further clicks until showQuestion resets the flag.
				if (answered == 0) {
					answered = 1;
					// Advances the row before grading, so correctAnswer still holds the current
					// row's key.
					questionIndex = questionIndex + 1;
					// rounded_benar always marks the button named by the key and rounded_salah the
					// chosen wrong button. A key other than A to D falls to default: the question
					// counts as answered, but no counter changes.
					switch (correctAnswer) {
					case "A":
						correctCount = correctCount + 1;
						playCorrectSound();
						buttonA.setBackgroundResource(R.drawable.rounded_benar);
						score = score + pointsPerCorrect;
						break;
					case "B":
						wrongCount = wrongCount + 1;
						playWrongSound();
						buttonA.setBackgroundResource(R.drawable.rounded_salah);
						buttonB.setBackgroundResource(R.drawable.rounded_benar);
						break;
					case "C":
						wrongCount = wrongCount + 1;
						playWrongSound();
						buttonA.setBackgroundResource(R.drawable.rounded_salah);
						buttonC.setBackgroundResource(R.drawable.rounded_benar);
						break;
					case "D":
						wrongCount = wrongCount + 1;
						playWrongSound();
						buttonA.setBackgroundResource(R.drawable.rounded_salah);
						buttonD.setBackgroundResource(R.drawable.rounded_benar);
						break;
					default:
						break;
					}

				}
			}
		});

		buttonB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same grading as button A's handler, with B as the chosen button.
				if (answered == 0) {
					answered = 1;
					questionIndex = questionIndex + 1;
					switch (correctAnswer) {
					case "A":
						wrongCount = wrongCount + 1;
						playWrongSound();
						buttonB.setBackgroundResource(R.drawable.rounded_salah);
						buttonA.setBackgroundResource(R.drawable.rounded_benar);
						break;
					case "B":
						correctCount = correctCount + 1;
						playCorrectSound();
						buttonB.setBackgroundResource(R.drawable.rounded_benar);
						score = score + pointsPerCorrect;
						break;
					case "C":
						wrongCount = wrongCount + 1;
						playWrongSound();
						buttonB.setBackgroundResource(R.drawable.rounded_salah);
						buttonC.setBackgroundResource(R.drawable.rounded_benar);
						break;
					case "D":
						wrongCount = wrongCount + 1;
						playWrongSound();
						buttonB.setBackgroundResource(R.drawable.rounded_salah);
						buttonD.setBackgroundResource(R.drawable.rounded_benar);						
						break;
					default:
						break;
					}
				}
			}
		});

		buttonC.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same grading as button A's handler, with C as the chosen button.
				if (answered == 0) {
					answered = 1;
					questionIndex = questionIndex + 1;
					switch (correctAnswer) {
					case "A":
						wrongCount = wrongCount + 1;
						playWrongSound();
						buttonC.setBackgroundResource(R.drawable.rounded_salah);
						buttonA.setBackgroundResource(R.drawable.rounded_benar);
						break;
					case "B":
						wrongCount = wrongCount + 1;
						playWrongSound();
						buttonC.setBackgroundResource(R.drawable.rounded_salah);
						buttonB.setBackgroundResource(R.drawable.rounded_benar);
						break;
					case "C":
						correctCount = correctCount + 1;
						playCorrectSound();
						buttonC.setBackgroundResource(R.drawable.rounded_benar);
						score = score + pointsPerCorrect;
						break;
					case "D":
						wrongCount = wrongCount + 1;
						playWrongSound();
						buttonC.setBackgroundResource(R.drawable.rounded_salah);
						buttonD.setBackgroundResource(R.drawable.rounded_benar);
						break;
					default:
						break;
					}
				}
			}
		});

		buttonD.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Same grading as button A's handler, with D as the chosen button.
				if (answered == 0) {
					answered = 1;
					questionIndex = questionIndex + 1;
					switch (correctAnswer) {
					case "A":
						wrongCount = wrongCount + 1;
						playWrongSound();
						buttonD.setBackgroundResource(R.drawable.rounded_salah);
						buttonA.setBackgroundResource(R.drawable.rounded_benar);
						break;
					case "B":
						wrongCount = wrongCount + 1;
						playWrongSound();
						buttonD.setBackgroundResource(R.drawable.rounded_salah);
						buttonB.setBackgroundResource(R.drawable.rounded_benar);
						break;
					case "C":
						wrongCount = wrongCount + 1;
						playWrongSound();
						buttonD.setBackgroundResource(R.drawable.rounded_salah);
						buttonC.setBackgroundResource(R.drawable.rounded_benar);
						break;
					case "D":
						correctCount = correctCount + 1;
						playCorrectSound();
						buttonD.setBackgroundResource(R.drawable.rounded_benar);
						score = score + pointsPerCorrect;
						break;
					default:
						break;
					}
				}
			}
		});
	}

	public void showQuestion() {
		// Raised before the check below, so the first call shows "No. 1" and the eleventh call
		// goes to showResult.
		questionNumber = questionNumber + 1;
		answered = 0;
		// Number and score labels update before the timer check, so they refresh even when the
		// quiz is ending.
		NumberLabelSetter.setLabel(android.support.v4.media.a_2.a("No. "), questionNumber, numberText);
		scoreText.setText(String.valueOf(score));

		if (timerRunning == 1) {

			// The bound 11 matches the ten array rows; showing an eleventh row would index past
			// the arrays.
			if (questionNumber < 11) {
	
				android.support.v4.media.a_2.b(questions[questionIndex], questionText);
				ButtonTextHelper.setPrefixedText(optionsA[questionIndex],
				android.support.v4.media.a_2.a("A. "), buttonA);
				ButtonTextHelper.setPrefixedText(optionsB[questionIndex],
				android.support.v4.media.a_2.a("B. "), buttonB);
				ButtonTextHelper.setPrefixedText(optionsC[questionIndex],
				android.support.v4.media.a_2.a("C. "), buttonC);
				ButtonTextHelper.setPrefixedText(optionsD[questionIndex],
				android.support.v4.media.a_2.a("D. "), buttonD);	
				// Trimmed so the value matches the switch cases exactly.
				correctAnswer = answerKeys[questionIndex].trim();				
				// Clears the grading colours left on the buttons by the previous question.
				buttonA.setBackgroundResource(R.drawable.rounded_abcd);
				buttonB.setBackgroundResource(R.drawable.rounded_abcd);
				buttonC.setBackgroundResource(R.drawable.rounded_abcd);
				buttonD.setBackgroundResource(R.drawable.rounded_abcd);
			} else {
				showResult();
			}
		} else {
			// Time ran out: shows a toast and goes to the result, whatever the question number.
			Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
			showResult();

		}

		// Runs on every path, including after showResult has started the next screen.
		buttonA.setEnabled(true);
		buttonB.setEnabled(true);
		buttonC.setEnabled(true);
		buttonD.setEnabled(true);
	}

	public void showResult() {
	
		// When a() is true, the result screen opens from the listener's b() callback after f()
		// runs; otherwise it opens at once.
		if (interstitialAd.a()) {
			interstitialAd.f();
			interstitialAd.c(new a_2() {
				@Override
				public void b() {
					Intent intent = new Intent(LatihanTenses15Activity.this,HasilTenses15Activity.class);
					String message = String.valueOf(score);
					// The result screen must read the score, sent as a decimal String, under this
					// exact key.
					intent.putExtra("panduanbahasainggris.key_message", message);
					startActivity(intent);
					finish();
				}

				@Override
				public void f() {
				}
			});
		} else {
			String message = String.valueOf(score);
			Intent intent = new Intent(this, HasilTenses15Activity.class);
			intent.putExtra("panduanbahasainggris.key_message", message);
			startActivity(intent);
			finish();
		}	
	}
	
	public void playCorrectSound() {
		// A new player is created for each sound, and the completion listener gets this activity.
		mediaPlayer = MediaPlayer.create(getApplicationContext(),
		R.raw.benar);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new CorrectSoundListener(this));
	}

	public void playWrongSound() {
		// Same as playCorrectSound, but with the failed clip and WrongSoundListener.
		mediaPlayer = MediaPlayer.create(getApplicationContext(),
		R.raw.failed);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new WrongSoundListener(this));
	}
}
