/*
 * Runs a timed five-question multiple-choice grammar quiz and hands the final score to
 * HasilExercise11Activity. onCreate binds the views, tries to load a banner ad, starts a
 * five-minute countdown and shows the first question through showNextQuestion. Each option
 * button's listener grades one answer against correctAnswer, updates the counters and score,
 * recolours the buttons and plays a sound. questionIndex is advanced by the click listeners while
 * questionNumber is advanced by showNextQuestion, so the two stay paired only if each answer is
 * followed by one showNextQuestion call. The countdown only clears hasTime, which showNextQuestion
 * checks.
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

import e.h;

import com.google.android.gms.ads.AdRequest;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.ButtonTextHelper;
import database.CorrectSoundListener11;
import database.HoursFormatter;
import database.MinutesFormatter;
import database.NumberLabelSetter;
import database.TimerTextFormatter;
import database.WrongSoundListener;

public class Exercise07Activity extends h {

	/**
	 * Holds the trimmed key letter of the question on screen; the click listeners switch on it, so
	 * it must be exactly "A", "B", "C" or "D".
	 */
	public String correctAnswer;
	/**
	 * Index into the five parallel question arrays, incremented once per accepted click, before
	 * the next question is shown.
	 */
	public int questionIndex = 0;
	/**
	 * One-based number of the question being shown, incremented at the start of showNextQuestion;
	 * the first call turns 0 into 1 while questionIndex is still 0.
	 */
	public int questionNumber = 0;
	/**
	 * Acts as a flag: 0 lets the next click be graded, 1 makes every further click ignored until
	 * showNextQuestion resets it.
	 */
	public int answered = 0;
	public int correctCount = 0;
	public int wrongCount = 0;
	/**
	 * Stays 1 until the countdown finishes and sets it to 0.
	 */
	public int hasTime = 1;
	public TextView questionView;
	public TextView timerView;
	public TextView scoreView;
	public TextView numberView;
	public Button optionA;
	public Button optionB;
	public Button optionC;
	public Button optionD;

	/**
	 * Reassigned on every graded click and given a completion listener that receives this
	 * activity.
	 */
	public MediaPlayer mediaPlayer;
	/**
	 * Leaving with back finishes the activity without starting the results screen, so no score is
	 * passed on.
	 */
	@Override
	public void onBackPressed() {
		h.b();
		this.finish();
	}

	/**
	 * The five arrays below are parallel and are all read at questionIndex; each has five entries,
	 * which is why showNextQuestion stops at question number 6.
	 */
	public String[] questions = {
		"\tThe storm destroyed the house that we \u2026.\u2026\t",
		"\tHe \u2026\u2026.. to Cape town before 1997.\t",
		"\tWhen she went out to party, she \u2026\u2026. Her homework.\t",
		"\tMy brother ate all of the cake that our mom \u2026\u2026\t",
		"\tThe waiter bought a drink that I \u2026\u2026.\t",
	};
	public String[] optionATexts = {
		"\tHad build\t",
		"\tNot been\t",
		"\tHad already done\t",
		"\tHad made\t",
		"\tHad ordered not\t",
	};
	public String[] optionBTexts = {
		"\tHad built\t",
		"\tHad not been\t",
		"\tHad done already\t",
		"\tHad make\t",
		"\tHad not ordered\t",
	};
	public String[] optionCTexts = {
		"\tDo\t",
		"\tAre\t",
		"\tAre\t",
		"\tAre\t",
		"\tare\t",
	};
	public String[] optionDTexts = {
		"\tAm\t",
		"\tAm\t",
		"\tAm\t",
		"\tAm\t",
		"\tIs\t",
	};
	/**
	 * Entries keep their surrounding tabs; showNextQuestion trims them, e.g. a tab, B and a tab
	 * becomes "B", before they are compared in the click listeners.
	 */
	public String[] answerKeys = {
		"\tB\t",
		"\tB\t",
		"\tA\t",
		"\tA\t",
		"\tB\t",
	};

	/**
	 * Each correct answer adds this to score, so five questions give a maximum of 5.
	 */
	public int pointsPerCorrect = 1;
	public int score = 0;

	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		setContentView(R.layout.activity_exercise01);
		questionView = (TextView)findViewById(R.id.soal);
		timerView = (TextView)findViewById(R.id.timer);
		optionA = (Button)findViewById(R.id.pilihanA);
		optionB = (Button)findViewById(R.id.pilihanB);
		optionC = (Button)findViewById(R.id.pilihanC);
		optionD = (Button)findViewById(R.id.pilihanD);
		scoreView = (TextView)findViewById(R.id.poin);
		numberView = (TextView)findViewById(R.id.nomor);
		// Any failure while finding the container, decrypting the unit id or loading the ad is
		// only printed, and the quiz still starts without a banner.
		try {
			LinearLayout layout = findViewById(R.id.adView);
			com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(this);
			mAdView.setAdSize(com.google.android.gms.ads.AdSize.j);
			String unitname = this.getString(R.string.banner_id);

			// The ad unit id is stored encrypted; the AES key is the SHA-256 of the banner_id resource.
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] unitBytes = unitname.getBytes("UTF-8");
			digest.update(unitBytes, 0, unitBytes.length);
			byte[] key = digest.digest();
			SecretKeySpec secretKeySpec = new
					SecretKeySpec(key, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			byte[] adun = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", 0));
			mAdView.setAdUnitId(new String(adun));
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			layout.addView(mAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Counts down 300000 ms, which is five minutes, firing onTick about once per second.
		new CountDownTimer(300000, 1000) {
			// parts[0] is the whole hours left, which stays 0 throughout a five-minute run; the
			// other two parts come from the helpers, which are given the total minutes and seconds
			// along with the larger unit.
			public void onTick(long millisUntilFinished) {
				Object[] parts = new Object[3];
				parts[0] = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
				parts[1] = HoursFormatter.format(TimeUnit.MILLISECONDS, millisUntilFinished,
						TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
				parts[2] = MinutesFormatter.format(TimeUnit.MILLISECONDS, millisUntilFinished,
						TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
				TimerTextFormatter.format("%02d:%02d:%02d", parts, new StringBuilder(""), timerView);
			}
			// Does not end the quiz itself; the time-out takes effect only when showNextQuestion
			// next runs.
			public void onFinish() {
				hasTime=0;
			}
		}.start();

		// Must run after the views are bound, since it writes into them.
		showNextQuestion();

		optionA.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// The guard plus answered = 1 make a question gradable once; questionIndex
				// advances even if correctAnswer matches no case.
				if (answered == 0) {
					answered = 1;
					questionIndex++;
					// Chosen is wrong: this button turns red and the correct one green; chosen is
					// right: only this button turns green and score grows.
					switch (correctAnswer) {
						case "A":
							correctCount++;
							playCorrectSound();
							optionA.setBackgroundResource(R.drawable.rounded_benar);
							score += pointsPerCorrect;
							break;
						case "B":
							wrongCount++;
							playWrongSound();
							optionA.setBackgroundResource(R.drawable.rounded_salah);
							optionB.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "C":
							wrongCount++;
							playWrongSound();
							optionA.setBackgroundResource(R.drawable.rounded_salah);
							optionC.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "D":
							wrongCount++;
							playWrongSound();
							optionA.setBackgroundResource(R.drawable.rounded_salah);
							optionD.setBackgroundResource(R.drawable.rounded_benar);
							break;
					}
				}
			}
		});

		optionB.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (answered == 0) {
					answered = 1;
					questionIndex++;
					switch (correctAnswer) {
						case "A":
							wrongCount++;
							playWrongSound();
							optionB.setBackgroundResource(R.drawable.rounded_salah);
							optionA.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "B":
							correctCount++;
							playCorrectSound();
							optionB.setBackgroundResource(R.drawable.rounded_benar);
							score += pointsPerCorrect;
							break;
						case "C":
							wrongCount++;
							playWrongSound();
							optionB.setBackgroundResource(R.drawable.rounded_salah);
							optionC.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "D":
							wrongCount++;
							playWrongSound();
							optionB.setBackgroundResource(R.drawable.rounded_salah);
							optionD.setBackgroundResource(R.drawable.rounded_benar);
							break;
					}
				}
			}
		});

		optionC.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (answered == 0) {
					answered = 1;
					questionIndex++;
					switch (correctAnswer) {
						case "A":
							wrongCount++;
							playWrongSound();
							optionC.setBackgroundResource(R.drawable.rounded_salah);
							optionA.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "B":
							wrongCount++;
							playWrongSound();
							optionC.setBackgroundResource(R.drawable.rounded_salah);
							optionB.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "C":
							correctCount++;
							playCorrectSound();
							optionC.setBackgroundResource(R.drawable.rounded_benar);
							score += pointsPerCorrect;
							break;
						case "D":
							wrongCount++;
							playWrongSound();
							optionC.setBackgroundResource(R.drawable.rounded_salah);
							optionD.setBackgroundResource(R.drawable.rounded_benar);
							break;
					}
				}
			}
		});

		optionD.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (answered == 0) {
					answered = 1;
					questionIndex++;
					switch (correctAnswer) {
						case "A":
							wrongCount++;
							playWrongSound();
							optionD.setBackgroundResource(R.drawable.rounded_salah);
							optionA.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "B":
							wrongCount++;
							playWrongSound();
							optionD.setBackgroundResource(R.drawable.rounded_salah);
							optionB.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "C":
							wrongCount++;
							playWrongSound();
							optionD.setBackgroundResource(R.drawable.rounded_salah);
							optionC.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "D":
							correctCount++;
							playCorrectSound();
							optionD.setBackgroundResource(R.drawable.rounded_benar);
							score += pointsPerCorrect;
							break;
					}
				}
			}
		});
	}

	/**
	 * Resets the answer flag and refreshes the number and score labels, then shows the next
	 * question, or on time-out or after question 5 starts the results screen with the score as the
	 * key_message string extra and finishes.
	 */
	public void showNextQuestion() {
		questionNumber++;
		answered = 0;
		NumberLabelSetter.set(new StringBuilder("No. "), questionNumber, numberView);
		scoreView.setText("" + score);
		Intent intent;
		if (hasTime==1) {
			// The number was already incremented, so the sixth call, made after five answers,
			// reaches the else branch instead of reading index 5 past the arrays' end.
			if (questionNumber < 6) {
				questionView.setText("" + questions[questionIndex]);
				ButtonTextHelper.setText(optionATexts[questionIndex], new StringBuilder("A. "), optionA);
				ButtonTextHelper.setText(optionBTexts[questionIndex], new StringBuilder("B. "), optionB);
				ButtonTextHelper.setText(optionCTexts[questionIndex], new StringBuilder("C. "), optionC);
				ButtonTextHelper.setText(optionDTexts[questionIndex], new StringBuilder("D. "), optionD);
				// The trim is needed because the keys carry tabs and the switch cases do not;
				// untrimmed, no answer would ever be graded.
				correctAnswer = answerKeys[questionIndex].trim();
				// Restores the neutral background, clearing the red and green marks left by the
				// previous answer.
				optionA.setBackgroundResource(R.drawable.rounded_abcd);
				optionB.setBackgroundResource(R.drawable.rounded_abcd);
				optionC.setBackgroundResource(R.drawable.rounded_abcd);
				optionD.setBackgroundResource(R.drawable.rounded_abcd);
			} else {
				intent = new Intent(this, HasilExercise11Activity.class);
				intent.putExtra("key_message", String.valueOf(score));
				startActivity(intent);
				finish();
			}
		} else {
			Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
			intent = new Intent(this, HasilExercise11Activity.class);
			intent.putExtra("key_message", String.valueOf(score));
			startActivity(intent);
			finish();
		}
		// Runs on every path, including after finish() was called.
		optionA.setEnabled(true);
		optionB.setEnabled(true);
		optionC.setEnabled(true);
		optionD.setEnabled(true);
	}

	/**
	 * Builds the player from the raw benar resource, starts it, then attaches
	 * CorrectSoundListener11 with this activity.
	 */
	public void playCorrectSound() {

		mediaPlayer = new MediaPlayer();
		mediaPlayer = MediaPlayer.create(this.getBaseContext(), R.raw.benar);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new CorrectSoundListener11(this));
	}

	/**
	 * Same steps as playCorrectSound, but with the raw failed resource and WrongSoundListener.
	 */
	public void playWrongSound() {

		mediaPlayer = new MediaPlayer();
		mediaPlayer = MediaPlayer.create(this.getBaseContext(), R.raw.failed);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new WrongSoundListener(this));
	}
}
