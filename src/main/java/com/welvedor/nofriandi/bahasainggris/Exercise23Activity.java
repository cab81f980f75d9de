/*
 * Runs a timed 50-question multiple-choice English tenses quiz with banner and interstitial ads,
 * then passes the score to a result screen. onCreate binds the views, starts loading both ads,
 * starts a 15-minute countdown and shows the first question. Each option click grades the choice
 * against correctAnswer, colours the buttons and plays a sound, and that sound's completion
 * callback calls showNextQuestion. The parallel question arrays are read at questionIndex, and the
 * answered, score and timerRunning fields are shared between the click handlers, the timer and
 * showNextQuestion. When the questions run out or the timer has ended, goToResult shows the
 * interstitial if it is ready and then opens HasilExercise27Activity with the score.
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

public class Exercise23Activity extends AppCompatActivity {
	/**
	 * Bound in onCreate, which must happen before showNextQuestion first writes to them.
	 */
	TextView questionView, timerView, scoreView, numberView;
	Button optionA, optionB, optionC, optionD;
	/**
	 * Created in loadInterstitialAd, which onCreate calls first, so goToResult can rely on it
	 * being non-null.
	 */
	InterstitialAd interstitialAd;



	/**
	 * Holds the feedback sound that is playing now; each answer assigns a new player, and the
	 * completion callback releases it and sets it to null.
	 */
	private MediaPlayer mediaPlayer;
	/**
	 * Moving to the next question is driven by the end of this clip. The answered flag stays set
	 * while it plays, so further clicks are ignored until showNextQuestion clears it.
	 */
	public void playCorrectSound(Activity activity)
	{
		// create() returns a player that is already prepared, so start() can be called directly.
		mediaPlayer=MediaPlayer.create(this.getBaseContext(), R.raw.benar);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Frees the player's native resources once the clip ends. Advancing to the next
				// question happens after this and only here, so a clip that never completes leaves
				// the quiz on the current question.
				mediaPlayer.release();
				mediaPlayer = null;
				showNextQuestion();
			}
		});
	}
	/**
	 * Works the same way as playCorrectSound but plays the failed clip. Its completion also
	 * releases the player and advances the quiz.
	 */
	public void playWrongSound(Activity activity){
		mediaPlayer=MediaPlayer.create(this.getBaseContext(), R.raw.failed);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mediaPlayer.release();
				mediaPlayer = null;
				showNextQuestion();
			}
		});
	}



	/**
	 * Entry i of questions, optionsA to optionsD and answers together make one question, so all
	 * five arrays must keep the same length and order. They hold 50 entries in ten groups of five.
	 * The entries carry padding that showNextQuestion trims, and markup such as <u> is rendered
	 * through Html.fromHtml.
	 */
	String[] questions = {
			//1
			"	I ……. At home now	",
			"	We ……. At school last Saturday	",
			"	Menawarkan	",
			"	Memanggil	",
			"	Menyetujui	",
			//2
			"	I ....... a teacher	",
			"	Manakah rumus yang benar ?	",
			"	Toni and Budi ....... Late today	",
			"	The bunny ……. The apple	",
			"	I ....... At the moment	",
			//3
			"	She ……. Opened the window	",
			"	I ……. Chocolate	",
			"	The film ……. For ten minutes yet, but there’s a commercial break already.	",
			"	Why is he so tired ? He …… tennis for five hours.	",
			"	The film wasn’t very good. I ……. It very much	",
			//4
			"	Did you come to library ? no ……..	",
			"	He ….. in Russia when the revolution started	",
			"	While the children ……., their parents watched TV	",
			"	They ……. Their bikes before they met their friend.	",
			"	…… Angie before he went to see her in London?	",
			//5
			"	We ……. All day, so we felt a bit ill	",
			"	We ……. Her ring for two hours and then we found it in the bathroom	",
			"	I ……. Study French next year.	",
			"	I think my mother ……. Like this CD.	",
			"	I …….. at the pub tomorrow morning	",
			//6
			"	Tomorrow at nine I …….. a test	",
			"	When …….. the work?	",
			"	will have done my homework at this time ……	",
			"	Kata kerja yang digunakan pada future perfect continuous tense?	",
			"	By 2005 will ……. In London for 14 years	",
			//7
			"	In 2012, they Will have ……. Here for 4 years	",
			"	He  Will not have  ….. all morning	",
			"	If he ….. younger, He would travel more	",
			"	If I spoke Pefect English, I …. a good job	",
			"	You ……. Thinking of me if I did not go	",
			//8
			"	He would …. Soil samples by 8 am this morning	",
			"	I thought you …. by the time I arrived	",
			"	I would ….. a rich man  if my company had won the tender	",
			"	If the car had not crashed, I would …. missed my flight	",
			"	They would have ……. His homework for a week on Friday	",
			//9
			"	They would ……. English grammar for two years by the end of last month	",
			"	She …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm	",
			"	I ….. have been listening to music for 15 minutes	",
			"	They would ….. been working as a software programmer since 2014	",
			"	She would have been …..  TV for about two hours by 9 o’clock	",
			//10
			"	Tenses yang digunakan untuk menyatakan suatu aksi yang terjadi dimasa lampau dan masih berpengaruh sampai sekarang.	",
			"	Tenses yang digunakan untuk menyatakan peristiwa yang akan sedang berlansung di masa yang akan datang.	",
			"	Menyatakan suatu kejadian yang sedang terjadi dimasa lampau sebelum suatu kejadian lainnya terjadi.	",
			"	I <u>have stayed</u> here for 5 years	",
			"	Fadly <u>does not eat</u> an apple	",
			};
	String[] optionsA = {
			//1
			"	Am	",
			"	Is	",
			"	Offer	",
			"	Calculate	",
			"	Achieve	",
			//2
			"	Am not	",
			"	S+V1+not	",
			"	Is working	",
			"	Are hold	",
			"	Am studying	",
			//3
			"	Has	",
			"	Has eat	",
			"	Have been not running	",
			"	Has been play	",
			"	I did not enjoyed	",
			//4
			"	I did	",
			"	Was living	",
			"	Were sleep	",
			"	Had ridden	",
			"	Had phoned he	",
			//5
			"	Had been eating	",
			"	Had been for looking	",
			"	Will	",
			"	Will	",
			"	Will be not drinking	",
			//6
			"	Will be writing	",
			"	You will heve completed	",
			"	Yesterday	",
			"	Verb III	",
			"	have been living	",
			//7
			"	be	",
			"	sleeping	",
			"	Was	",
			"	would have	",
			"	Will not be	",
			//8
			"	Be preparing	",
			"	Will sleep	",
			"	Had	",
			"	Have not	",
			"	Doing	",
			//9
			"	Had been learning	",
			"	Will	",
			"	Will	",
			"	Has	",
			"	To watch	",
			//10
			"	Simple present	",
			"	Simple future	",
			"	Simple past	",
			"	Simple present	",
			"	Simple past	",
	};
	String[] optionsB = {
			//1
			"	Is	",
			"	Are	",
			"	Obtain	",
			"	Carry	",
			"	Add	",
			//2
			"	Are not	",
			"	S+V1+es/s+O	",
			"	Am working	",
			"	Am holding	",
			"	Is studying	",
			//3
			"	Have	",
			"	Has eat	",
			"	Have not been running	",
			"	Have been play	",
			"	I did not enyoy	",
			//4
			"	I did not	",
			"	Were living	",
			"	Were sleeping	",
			"	Had ride	",
			"	Had he phoned	",
			//5
			"	Eating had been	",
			"	Had been looking for	",
			"	 Am going to	",
			"	Are going to	",
			"	Will not be drinking	",
			//6
			"	Writing will be	",
			"	Will you have completed	",
			"	Tomorrow	",
			"	Verb I + ing	",
			"	living	",
			//7
			"	do 	",
			"	been sleeping	",
			"	Were	",
			"	have	",
			"	Would not	",
			//8
			"	Prepared	",
			"	Would sleep	",
			"	Have be	",
			"	Had	",
			"	Been doing	",
			//9
			"	Have been learning	",
			"	Have	",
			"	Would	",
			"	Had	",
			"	Watched	",
			//10
			"	Present continuous	",
			"	Future continuous	",
			"	Past continuous	",
			"	Present continuous	",
			"	Simple present	",
	};
	String[] optionsC = {
			//1
			"	Are	",
			"	Was	",
			"	Paste	",
			"	Call	",
			"	Allow	",
			//2
			"	Is not	",
			"	S+not+V1	",
			"	Are works	",
			"	Is holding	",
			"	Are study	",
			//3
			"	Is	",
			"	Have eaten	",
			"	Has been not running	",
			"	Has been playing	",
			"	I did enjoyed	",
			//4
			"	No	",
			"	Are living	",
			"	Was sleep	",
			"	Is	",
			"	Are	",
			//5
			"	Been had eating	",
			"	Had looking been for	",
			"	Are	",
			"	Are 	",
			"	drinking 	",
			//6
			"	Will	",
			"	Are	",
			"	Last year	",
			"	Verb II + Ing	",
			"	have	",
			//7
			"	been living	",
			"	are	",
			"	am 	",
			"	had	",
			"	Will not	",
			//8
			"	Preparing	",
			"	Would have slept	",
			"	Have been	",
			"	Had not	",
			"	Been done	",
			//9
			"	Been learning	",
			"	Will have	",
			"	Am	",
			"	Are	",
			"	Be watching	",
			//10
			"	Present perfect	",
			"	Future perfect	",
			"	Past perfect	",
			"	Present perfect	",
			"	Present perfect	",
	};
	String[] optionsD = {
			//1
			"	Was	",
			"	Were	",
			"	Request	",
			"	Cheat	",
			"	Agree	",
			//2
			"	Does not	",
			"	Does/do+V1+S	",
			"	Are working	",
			"	Hold	",
			"	Are studying	",
			//3
			"	Are	",
			"	Have eat	",
			"	Has not been running	",
			"	Have been playing	",
			"	I did enyoy	",
			//4
			"	Yes	",
			"	Is living	",
			"	Was sleeping	",
			"	Am	",
			"	Am	",
			//5
			"	eating	",
			"	Looking	",
			"	Is	",
			"	Am	",
			"	will 	",
			//6
			"	Writing	",
			"	Am	",
			"	Last week	",
			"	Verb III + Ing	",
			"	been	",
			//7
			"	did	",
			"	is 	",
			"	are	",
			"	would be	",
			"	Would not be	",
			//8
			"	Be prepare	",
			"	Would be slept	",
			"	Have	",
			"	Not have	",
			"	Do	",
			//9
			"	Learning	",
			"	Would have	",
			"	Would be	",
			"	Have	",
			"	Watching	",
			//10
			"	Present perfect continuous	",
			"	Future perfect continuous	",
			"	Past perfect continuous	",
			"	Present perfect continuous	",
			"	Future continuous	",
	};
	/**
	 * After trimming, each letter must be exactly A, B, C or D to match a case in the click
	 * handlers. Any other value matches no case, so no sound plays and the quiz never moves on
	 * from that question.
	 */
	String[] answers = {
			//1
			"	A	",
			"	D	",
			"	A	",
			"	C	",
			"	D	",
			//2
			"	A	",
			"	B	",
			"	D	",
			"	C	",
			"	A	",
			//3
			"	A	",
			"	C	",
			"	D	",
			"	C	",
			"	B	",
			//4
			"	B	",
			"	A	",
			"	B	",
			"	A	",
			"	B	",
			//5
			"	A	",
			"	B	",
			"	B	",
			"	A	",
			"	B	",
			//6
			"	A	",
			"	B	",
			"	B	",
			"	B	",
			"	A	",
			//7
			"	C	",
			"	B	",
			"	A	",
			"	A	",
			"	D	",
			//8
			"	A	",
			"	C	",
			"	C	",
			"	D	",
			"	B	",
			//9
			"	B	",
			"	D	",
			"	B	",
			"	D	",
			"	D	",
			//10
			"	C	",
			"	B	",
			"	D	",
			"	C	",
			"	B	",
			};
	/**
	 * questionIndex is advanced by the click handlers, while questionNumber is the 1-based label
	 * advanced by showNextQuestion. Both start at 0, so after the first showNextQuestion the label
	 * reads "No. 1" and the index is 0.
	 */
	private int questionIndex = 0;
	private int questionNumber = 0;
	private String correctAnswer;
	/**
	 * Works as a 0/1 gate: a click handler acts only while it is 0 and sets it to 1, and
	 * showNextQuestion resets it to 0.
	 */
	private int answered = 0;
	private int correctCount = 0;
	private int wrongCount = 0;
	/**
	 * Each correct answer adds this to score, so with a value of 1 the score equals correctCount.
	 */
	private int pointsPerQuestion = 1;
	private int score = 0;
	/**
	 * Stays 1 until the CountDownTimer's onFinish sets it to 0. It is only read when moving to the
	 * next question, so a question already on screen when time runs out can still be answered.
	 */
	private int timerRunning = 1;


	/**
	 * Increments the label, clears the answered gate and shows the current score. It then either
	 * fills the views from the arrays at questionIndex or, when the questions are used up or time
	 * is over, calls goToResult.
	 */
	public void showNextQuestion() {

		questionNumber++;
		answered = 0;
		numberView.setText("No. " + questionNumber);

		scoreView.setText(String.valueOf(score));
		if(timerRunning == 1){
			// questionNumber values 1 to 50 map to indexes 0 to 49. On the 51st call, after the
			// last answer's sound ends, the quiz goes to the result screen instead of reading past
			// the arrays.
			if(questionNumber < 51 ){
				questionView.setText(Html.fromHtml(questions[questionIndex].trim()));
				optionA.setText(Html.fromHtml("A. " + optionsA[questionIndex].trim()));
				optionB.setText(Html.fromHtml("B. " + optionsB[questionIndex].trim()));
				optionC.setText(Html.fromHtml("C. " + optionsC[questionIndex].trim()));
				optionD.setText(Html.fromHtml("D. " + optionsD[questionIndex].trim()));
				// Captured here so the click handlers grade against this question's letter, even
				// though they increment questionIndex before their switch.
				correctAnswer = answers[questionIndex].trim();
				// Clears the right and wrong colouring left on the buttons by the previous answer.
				optionA.setBackgroundResource(R.drawable.rounded_abcd);
				optionB.setBackgroundResource(R.drawable.rounded_abcd);
				optionC.setBackgroundResource(R.drawable.rounded_abcd);
				optionD.setBackgroundResource(R.drawable.rounded_abcd);}
			else{
				goToResult();
			}
		} else {
			// Shows a message and then moves to the result screen.
			Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
			goToResult();
		}

		// Reached on every path, including after goToResult, so the buttons are re-enabled
		// whatever branch ran.
		optionA.setEnabled(true);
		optionB.setEnabled(true);
		optionC.setEnabled(true);
		optionD.setEnabled(true);
	}

	/**
	 * Creates the interstitial and starts loading it so that goToResult can check isLoaded later.
	 */
	public void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		try {
			// The unit id comes from AesCipherHelper.decrypt with interstitialKey and the
			// banner_id string. If anything here throws, the stack trace is printed and no request
			// is made, so isLoaded stays false and goToResult navigates straight away.
			interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, this.getString(R.string.banner_id)));
			loadAdRequest();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void loadAdRequest() {
		AdRequest adRequest = new AdRequest.Builder().build();

		interstitialAd.loadAd(adRequest);

	}

	/**
	 * Both branches end the same way: request a fresh ad, start the result activity with the score
	 * and finish this one. The only difference is whether an interstitial is shown in between.
	 */
	public void goToResult() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {


				}

				@Override
				public void onAdClosed() {
					loadAdRequest();
					// Passes the score as a string under key_message. Calling finish removes the
					// quiz, so going back from the result screen does not return to it.
					Intent intent = new Intent(Exercise23Activity.this, HasilExercise27Activity.class);
					intent.putExtra("key_message", String.valueOf(score));
					startActivity(intent);
					finish();
				}
			});
		} else {
			// No ad is ready, so the quiz navigates immediately without waiting for one.
			loadAdRequest();
			Intent intent = new Intent(this, HasilExercise27Activity.class);
			intent.putExtra("key_message", String.valueOf(score));
			startActivity(intent);
			finish();
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exercise01);

		// Loading starts before anything else so the interstitial has the whole quiz to load
		// before goToResult checks it.
		loadInterstitialAd();

		questionView = (TextView)findViewById(R.id.soal);
		timerView = (TextView)findViewById(R.id.timer);
		optionA = (Button)findViewById(R.id.pilihanA);
		optionB = (Button)findViewById(R.id.pilihanB);
		optionC = (Button)findViewById(R.id.pilihanC);
		optionD = (Button)findViewById(R.id.pilihanD);
		scoreView = (TextView)findViewById(R.id.poin);
		numberView = (TextView) findViewById(R.id.nomor);


		// The banner is built in code and added to the adView container. Any exception is caught,
		// so the quiz still runs without the banner.
		try {
			LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, this.getString(R.string.banner_id)));
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			adContainer.addView(adView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));

		} catch (Exception e) {
			e.printStackTrace();
		}


		// 900000 ms is 15 minutes, and onTick fires about every 1000 ms to refresh the clock.
		new CountDownTimer(900000,1000) {
			@Override
			public void onFinish() {
				timerRunning = 0;

			}

			@Override
			public void onTick(long millisUntilFinished) {
				// For example, 754000 ms remaining gives 0 hours, 12 - 0 = 12 minutes and 754 -
				// 720 = 34 seconds, which shows as 00:12:34.
				timerView.setText("" + String.format("%02d:%02d:%02d",
						TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
						TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
								TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
						TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)-
								TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
			}
		}.start();
		// Called after the views are bound so the first question is filled in. The listeners below
		// are attached straight after, while answered is 0.
		showNextQuestion();
		// Each option handler follows the same pattern. On the first click per question it closes
		// the gate and advances the index. A correct choice adds to the count and score, plays the
		// correct sound and turns the button green. A wrong choice plays the wrong sound, marks
		// the chosen button wrong and highlights the correct one.
		optionA.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(answered == 0){
					answered = 1;
					// The index is incremented before grading so it already points at the next
					// question when showNextQuestion runs. Grading still uses correctAnswer, which
					// holds the current question's letter.
					questionIndex ++;

					switch (correctAnswer){
						case "A" :
							correctCount ++;
							playCorrectSound(Exercise23Activity.this);
							optionA.setBackgroundResource(R.drawable.rounded_benar);
							score = score + pointsPerQuestion;
							break;
						case "B" :
							wrongCount ++;
							playWrongSound(Exercise23Activity.this);
							optionA.setBackgroundResource(R.drawable.rounded_salah);
							optionB.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "C" :
							wrongCount ++;
							playWrongSound(Exercise23Activity.this);
							optionA.setBackgroundResource(R.drawable.rounded_salah);
							optionC.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "D" :
							wrongCount ++;
							playWrongSound(Exercise23Activity.this);
							optionA.setBackgroundResource(R.drawable.rounded_salah);
							optionD.setBackgroundResource(R.drawable.rounded_benar);
							break;
					}

				}

			}
		});
		// Same flow as option A's handler, with B as the chosen button.
		optionB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(answered == 0){
					answered = 1;
					questionIndex ++;

					switch (correctAnswer){
						case "A" :
							wrongCount ++;
							playWrongSound(Exercise23Activity.this);
							optionB.setBackgroundResource(R.drawable.rounded_salah);
							optionA.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "B" :
							correctCount ++;
							playCorrectSound(Exercise23Activity.this);
							optionB.setBackgroundResource(R.drawable.rounded_benar);
							score = score + pointsPerQuestion;
							break;
						case "C" :
							wrongCount ++;
							playWrongSound(Exercise23Activity.this);
							optionB.setBackgroundResource(R.drawable.rounded_salah);
							optionC.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "D" :
							wrongCount ++;
							playWrongSound(Exercise23Activity.this);
							optionB.setBackgroundResource(R.drawable.rounded_salah);
							optionD.setBackgroundResource(R.drawable.rounded_benar);
							break;
					}

				}

			}
		});
		// Same flow as option A's handler, with C as the chosen button.
		optionC.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(answered == 0){
					answered = 1;
					questionIndex ++;

					switch (correctAnswer){
						case "A" :
							wrongCount ++;
							playWrongSound(Exercise23Activity.this);
							optionC.setBackgroundResource(R.drawable.rounded_salah);
							optionA.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "B" :
							wrongCount ++;
							playWrongSound(Exercise23Activity.this);
							optionC.setBackgroundResource(R.drawable.rounded_salah);
							optionB.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "C" :
							correctCount ++;
							playCorrectSound(Exercise23Activity.this);
							optionC.setBackgroundResource(R.drawable.rounded_benar);
							score = score + pointsPerQuestion;
							break;
						case "D" :
							wrongCount ++;
							playWrongSound(Exercise23Activity.this);
							optionC.setBackgroundResource(R.drawable.rounded_salah);
							optionD.setBackgroundResource(R.drawable.rounded_benar);
							break;
					}

				}

			}
		});
		// Same flow as option A's handler, with D as the chosen button.
		optionD.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(answered == 0){
					answered = 1;
					questionIndex ++;

					switch (correctAnswer){
						case "A" :
							wrongCount ++;
							playWrongSound(Exercise23Activity.this);
							optionD.setBackgroundResource(R.drawable.rounded_salah);
							optionA.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "B" :
							wrongCount ++;
							playWrongSound(Exercise23Activity.this);
							optionD.setBackgroundResource(R.drawable.rounded_salah);
							optionB.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "C" :
							wrongCount ++;
							playWrongSound(Exercise23Activity.this);
							optionD.setBackgroundResource(R.drawable.rounded_salah);
							optionC.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "D" :
							correctCount ++;
							playCorrectSound(Exercise23Activity.this);
							optionD.setBackgroundResource(R.drawable.rounded_benar);
							score = score + pointsPerQuestion;
							break;
					}

				}


			}
		});
	}


}
