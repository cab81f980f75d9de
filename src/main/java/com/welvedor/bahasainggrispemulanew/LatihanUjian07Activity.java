/*
 * Runs a timed 50-question multiple-choice grammar quiz and hands the final score to
 * HasilUjian07Activity. onCreate sets up an interstitial and a banner ad, starts a 15-minute
 * countdown, shows the first question and wires the four answer buttons. Each click grades the
 * chosen letter against correctAnswer, updates the counters and score, recolours the buttons and
 * plays a sound. loadQuestion reads the five parallel arrays at questionIndex, and ends the quiz
 * through showResult after the last question or once the timer has expired. The fields answered,
 * examActive, questionIndex and score are the state shared between the timer, the click handlers
 * and loadQuestion.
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

import base.BaseActivity;

import ads.AdEventListener;
import ads.AdManager;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import util.ButtonTextHelper;
import util.CorrectSoundListener4;
import util.HoursFormatter;
import util.MinutesFormatter;
import util.NumberLabelSetter;
import util.TimerTextFormatter;
import util.WrongSoundListener5;

/**
 * Quiz screen whose progress lives entirely in public mutable fields rather than local state, so
 * any listener given this activity can read or change it.
 */
public class LatihanUjian07Activity extends BaseActivity {

    public TextView timerText, questionText, scoreText, nomorText;
    public Button buttonA, buttonB, buttonC, buttonD;
    /**
     * questionIndex is the 0-based position in the question arrays and is advanced by the click
     * handlers. questionNumber is the 1-based label count and is advanced by loadQuestion, so
     * after the first answer they are 1 and 2.
     */
    public int questionIndex = 0, questionNumber = 0;
    /**
     * These are int flags used as booleans. answered is 1 once the current question has been
     * graded, which blocks further clicks. examActive drops from 1 to 0 when the countdown ends.
     */
    public int answered = 0, correctCount = 0, wrongCount = 0, examActive = 1;
    /**
     * Holds the trimmed key letter ("A" to "D") for the question on screen, and is set only by
     * loadQuestion.
     */
    public String correctAnswer;
    /**
     * Replaced by a new player on every sound, so it only ever refers to the most recent one.
     */
    public MediaPlayer mediaPlayer;

    /**
     * This is the first of five parallel arrays with 50 entries each, all indexed by
     * questionIndex. Entry i of questionTexts, optionATexts, optionBTexts, optionCTexts,
     * optionDTexts and answerKeys must describe the same question, so adding, removing or
     * reordering one entry means changing all of them in step. Every entry is wrapped in tab
     * characters.
     */
    public String[] questionTexts = {
        "\tI \u2026\u2026. At home now\t"
        ,"\tWe \u2026\u2026. At school last Saturday\t"
        ,"\tMenawarkan\t"
        ,"\tMemanggil\t"
        ,"\tMenyetujui\t"
        ,"\tI ....... a teacher\t"
        ,"\tManakah rumus yang benar ?\t"
        ,"\tToni and Budi ....... Late today\t"
        ,"\tThe bunny \u2026\u2026. The apple\t"
        ,"\tI ....... At the moment\t"
        ,"\tShe \u2026\u2026. Opened the window\t"
        ,"\tI \u2026\u2026. Chocolate\t"
        ,"\tThe film \u2026\u2026. For ten minutes yet, but there\u2019s a commercial break already.\t"
        ,"\tWhy is he so tired ? He \u2026\u2026 tennis for five hours.\t"
        ,"\tThe film wasn\u2019t very good. I \u2026\u2026. It very much\t"
        ,"\tDid you come to library ? no \u2026\u2026..\t"
        ,"\tHe \u2026.. in Russia when the revolution started\t"
        ,"\tWhile the children \u2026\u2026., their parents watched TV\t"
        ,"\tThey \u2026\u2026. Their bikes before they met their friend.\t"
        ,"\t\u2026\u2026 Angie before he went to see her in London?\t"
        ,"\tWe \u2026\u2026. All day, so we felt a bit ill\t"
        ,"\tWe \u2026\u2026. Her ring for two hours and then we found it in the bathroom\t"
        ,"\tI \u2026\u2026. Study French next year.\t"
        ,"\tI think my mother \u2026\u2026. Like this CD.\t"
        ,"\tI \u2026\u2026.. at the pub tomorrow morning\t"
        ,"\tTomorrow at nine I \u2026\u2026.. a test\t"
        ,"\tWhen \u2026\u2026.. the work?\t"
        ,"\twill have done my homework at this time \u2026\u2026\t"
        ,"\tKata kerja yang digunakan pada future perfect continuous tense?\t"
        ,"\tBy 2005 will \u2026\u2026. In London for 14 years\t"
        ,"\tIn 2012, they Will have \u2026\u2026. Here for 4 years\t"
        ,"\tHe  Will not have  \u2026.. all morning\t"
        ,"\tIf he \u2026.. younger, He would travel more\t"
        ,"\tIf I spoke Pefect English, I \u2026. a good job\t"
        ,"\tYou \u2026\u2026. Thinking of me if I did not go\t"
        ,"\tHe would \u2026. Soil samples by 8 am this morning\t"
        ,"\tI thought you \u2026. by the time I arrived\t"
        ,"\tI would \u2026.. a rich man  if my company had won the tender\t"
        ,"\tIf the car had not crashed, I would \u2026. missed my flight\t"
        ,"\tThey would have \u2026\u2026. His homework for a week on Friday\t"
        ,"\tThey would \u2026\u2026. English grammar for two years by the end of last month\t"
        ,"\tShe \u2026\u2026 been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t"
        ,"\tI \u2026.. have been listening to music for 15 minutes\t"
        ,"\tThey would \u2026.. been working as a software programmer since 2014\t"
        ,"\tShe would have been \u2026..  TV for about two hours by 9 o\u2019clock\t"
        ,"\tTenses yang digunakan untuk menyatakan suatu aksi yang terjadi dimasa lampau dan masih berpengaruh sampai sekarang.\t"
        ,"\tTenses yang digunakan untuk menyatakan peristiwa yang akan sedang berlansung di masa yang akan datang.\t"
        ,"\tMenyatakan suatu kejadian yang sedang terjadi dimasa lampau sebelum suatu kejadian lainnya terjadi.\t"
        ,"\tI <u>have stayed</u> here for 5 years\t"
        ,"\tFadly <u>does not eat</u> an apple\t"
    };

    /**
     * Supplies the text for button A, one entry per question in the same order as questionTexts.
     */
    public String[] optionATexts = {
        "\tAm\t"
        ,"\tIs\t"
        ,"\tOffer\t"
        ,"\tCalculate\t"
        ,"\tAchieve\t"
        ,"\tAm not\t"
        ,"\tS+V1+not\t"
        ,"\tIs working\t"
        ,"\tAre hold\t"
        ,"\tAm studying\t"
        ,"\tHas\t"
        ,"\tHas eat\t"
        ,"\tHave been not running\t"
        ,"\tHas been play\t"
        ,"\tI did not enjoyed\t"
        ,"\tI did\t"
        ,"\tWas living\t"
        ,"\tWere sleep\t"
        ,"\tHad ridden\t"
        ,"\tHad phoned he\t"
        ,"\tHad been eating\t"
        ,"\tHad been for looking\t"
        ,"\tWill\t"
        ,"\tWill\t"
        ,"\tWill be not drinking\t"
        ,"\tWill be writing\t"
        ,"\tYou will heve completed\t"
        ,"\tYesterday\t"
        ,"\tVerb III\t"
        ,"\thave been living\t"
        ,"\tbe\t"
        ,"\tsleeping\t"
        ,"\tWas\t"
        ,"\twould have\t"
        ,"\tWill not be\t"
        ,"\tBe preparing\t"
        ,"\tWill sleep\t"
        ,"\tHad\t"
        ,"\tHave not\t"
        ,"\tDoing\t"
        ,"\tHad been learning\t"
        ,"\tWill\t"
        ,"\tWill\t"
        ,"\tHas\t"
        ,"\tTo watch\t"
        ,"\tSimple present\t"
        ,"\tSimple future\t"
        ,"\tSimple past\t"
        ,"\tSimple present\t"
        ,"\tSimple past\t"
    };

    public String[] optionBTexts = {
        "\tIs\t"
        ,"\tAre\t"
        ,"\tObtain\t"
        ,"\tCarry\t"
        ,"\tAdd\t"
        ,"\tAre not\t"
        ,"\tS+V1+es/s+O\t"
        ,"\tAm working\t"
        ,"\tAm holding\t"
        ,"\tIs studying\t"
        ,"\tHave\t"
        ,"\tHas eat\t"
        ,"\tHave not been running\t"
        ,"\tHave been play\t"
        ,"\tI did not enyoy\t"
        ,"\tI did not\t"
        ,"\tWere living\t"
        ,"\tWere sleeping\t"
        ,"\tHad ride\t"
        ,"\tHad he phoned\t"
        ,"\tEating had been\t"
        ,"\tHad been looking for\t"
        ,"\t Am going to\t"
        ,"\tAre going to\t"
        ,"\tWill not be drinking\t"
        ,"\tWriting will be\t"
        ,"\tWill you have completed\t"
        ,"\tTomorrow\t"
        ,"\tVerb I + ing\t"
        ,"\tliving\t"
        ,"\tdo \t"
        ,"\tbeen sleeping\t"
        ,"\tWere\t"
        ,"\thave\t"
        ,"\tWould not\t"
        ,"\tPrepared\t"
        ,"\tWould sleep\t"
        ,"\tHave be\t"
        ,"\tHad\t"
        ,"\tBeen doing\t"
        ,"\tHave been learning\t"
        ,"\tHave\t"
        ,"\tWould\t"
        ,"\tHad\t"
        ,"\tWatched\t"
        ,"\tPresent continuous\t"
        ,"\tFuture continuous\t"
        ,"\tPast continuous\t"
        ,"\tPresent continuous\t"
        ,"\tSimple present\t"
    };

    public String[] optionCTexts = {
        "\tAre\t"
        ,"\tWas\t"
        ,"\tPaste\t"
        ,"\tCall\t"
        ,"\tAllow\t"
        ,"\tIs not\t"
        ,"\tS+not+V1\t"
        ,"\tAre works\t"
        ,"\tIs holding\t"
        ,"\tAre study\t"
        ,"\tIs\t"
        ,"\tHave eaten\t"
        ,"\tHas been not running\t"
        ,"\tHas been playing\t"
        ,"\tI did enjoyed\t"
        ,"\tNo\t"
        ,"\tAre living\t"
        ,"\tWas sleep\t"
        ,"\tIs\t"
        ,"\tAre\t"
        ,"\tBeen had eating\t"
        ,"\tHad looking been for\t"
        ,"\tAre\t"
        ,"\tAre \t"
        ,"\tdrinking \t"
        ,"\tWill\t"
        ,"\tAre\t"
        ,"\tLast year\t"
        ,"\tVerb II + Ing\t"
        ,"\thave\t"
        ,"\tbeen living\t"
        ,"\tare\t"
        ,"\tam \t"
        ,"\thad\t"
        ,"\tWill not\t"
        ,"\tPreparing\t"
        ,"\tWould have slept\t"
        ,"\tHave been\t"
        ,"\tHad not\t"
        ,"\tBeen done\t"
        ,"\tBeen learning\t"
        ,"\tWill have\t"
        ,"\tAm\t"
        ,"\tAre\t"
        ,"\tBe watching\t"
        ,"\tPresent perfect\t"
        ,"\tFuture perfect\t"
        ,"\tPast perfect\t"
        ,"\tPresent perfect\t"
        ,"\tPresent perfect\t"
    };

    public String[] optionDTexts = {
        "\tWas\t"
        ,"\tWere\t"
        ,"\tRequest\t"
        ,"\tCheat\t"
        ,"\tAgree\t"
        ,"\tDoes not\t"
        ,"\tDoes/do+V1+S\t"
        ,"\tAre working\t"
        ,"\tHold\t"
        ,"\tAre studying\t"
        ,"\tAre\t"
        ,"\tHave eat\t"
        ,"\tHas not been running\t"
        ,"\tHave been playing\t"
        ,"\tI did enyoy\t"
        ,"\tYes\t"
        ,"\tIs living\t"
        ,"\tWas sleeping\t"
        ,"\tAm\t"
        ,"\tAm\t"
        ,"\teating\t"
        ,"\tLooking\t"
        ,"\tIs\t"
        ,"\tAm\t"
        ,"\twill \t"
        ,"\tWriting\t"
        ,"\tAm\t"
        ,"\tLast week\t"
        ,"\tVerb III + Ing\t"
        ,"\tbeen\t"
        ,"\tdid\t"
        ,"\tis \t"
        ,"\tare\t"
        ,"\twould be\t"
        ,"\tWould not be\t"
        ,"\tBe prepare\t"
        ,"\tWould be slept\t"
        ,"\tHave\t"
        ,"\tNot have\t"
        ,"\tDo\t"
        ,"\tLearning\t"
        ,"\tWould have\t"
        ,"\tWould be\t"
        ,"\tHave\t"
        ,"\tWatching\t"
        ,"\tPresent perfect continuous\t"
        ,"\tFuture perfect continuous\t"
        ,"\tPast perfect continuous\t"
        ,"\tPresent perfect continuous\t"
        ,"\tFuture continuous\t"
    };

    /**
     * Each key is a letter wrapped in tabs, and loadQuestion trims it before use. A value other
     * than A, B, C or D would match no case in the click handlers, so that question could not be
     * graded.
     */
    public String[] answerKeys = {
        "\tA\t"
        ,"\tD\t"
        ,"\tA\t"
        ,"\tC\t"
        ,"\tD\t"
        ,"\tA\t"
        ,"\tB\t"
        ,"\tD\t"
        ,"\tC\t"
        ,"\tA\t"
        ,"\tA\t"
        ,"\tC\t"
        ,"\tD\t"
        ,"\tC\t"
        ,"\tB\t"
        ,"\tB\t"
        ,"\tA\t"
        ,"\tB\t"
        ,"\tA\t"
        ,"\tB\t"
        ,"\tA\t"
        ,"\tB\t"
        ,"\tB\t"
        ,"\tA\t"
        ,"\tB\t"
        ,"\tA\t"
        ,"\tB\t"
        ,"\tB\t"
        ,"\tB\t"
        ,"\tA\t"
        ,"\tC\t"
        ,"\tB\t"
        ,"\tA\t"
        ,"\tA\t"
        ,"\tD\t"
        ,"\tA\t"
        ,"\tC\t"
        ,"\tC\t"
        ,"\tD\t"
        ,"\tB\t"
        ,"\tB\t"
        ,"\tD\t"
        ,"\tB\t"
        ,"\tD\t"
        ,"\tD\t"
        ,"\tC\t"
        ,"\tB\t"
        ,"\tC\t"
        ,"\tC\t"
        ,"\tB\t"
    };

	/**
	 * This amount is added to score for each correct answer, so 50 correct answers give 50. score
	 * is shown in scoreText and passed to the result screen as a string.
	 */
	public int pointsPerQuestion = 1;
	public int score = 0;

	/**
	 * This manager handles the full-screen ad. showResult shows it only if it has finished
	 * loading.
	 */
	public AdManager adManager;
	
    @Override
    public void onBackPressed() {
		// Leaving with back calls the shared BaseActivity hook and closes the quiz without opening
		// the result screen.
		BaseActivity.beforeFinish();
		finish();
    }
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);
		this.adManager = new AdManager(this);

		//Proteksi memasukan id iklan.
			try {
			String rahasia = getString(R.string.banner_id);
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] hash = digest.digest(rahasia.getBytes("UTF-8"));
			SecretKeySpec keySpec = new SecretKeySpec(hash, "AES");
			// Plain "AES" leaves the mode and padding to the provider's defaults, so the constant
			// only decrypts when those defaults match the ones it was produced with.
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			byte[] plainBytes = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2",Base64.DEFAULT));
			this.adManager.setAdUnitId(new String(plainBytes));
			// The request is built and loaded only after the unit id is set. If any step above
			// throws, the catch below swallows it and the quiz runs without this ad.
			AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
			this.adManager.loadAd(adRequest);
			
		} catch (Exception e) {

			e.printStackTrace();
		}
		
       //Proteksi memasukan id iklan 
		try {
			// The banner uses the same key derivation with a different constant. It is placed
			// inside the adView container from the layout. A missing container or a failed decrypt
			// raises an exception that the catch handles, and the banner is then skipped.
			LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adView);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
		
			String rahasia = getString(R.string.banner_id);
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] hash = digest.digest(rahasia.getBytes("UTF-8"));
			SecretKeySpec keySpec = new SecretKeySpec(hash, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			byte[] plainBytes = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp",Base64.DEFAULT));
			adView.setAdUnitId(new String(plainBytes));
			adView.loadAd(new AdRequest.AdRequestBuilder().build());

			// The view is inserted last, so a banner whose setup failed part-way is never added to
			// the layout.
			linearLayout.addView(adView,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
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
        nomorText = (TextView) findViewById(R.id.nomor);
        // The timer runs for 15 × 60 × 1000 = 900000 ms, ticking once a second, which gives about
        // 900 updates of timerText.
        long examDuration = 15 * 60 * 1000;
        new CountDownTimer(examDuration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole hours remaining. The pattern below pads each field to two digits, so
                // 754000 ms left has 0 whole hours and shows as "00:…".
                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                // minutes and seconds left over after the whole hours and minutes
                Object minutes = HoursFormatter.remainder(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                Object seconds = MinutesFormatter.remainder(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
                TimerTextFormatter.setFormatted("%02d:%02d:%02d", new Object[]{hours, minutes, seconds}, android.support.v4.media.a_2.a(""), timerText);
            }

            @Override
            public void onFinish() {
                // Expiry does not end the quiz by itself. It only clears the flag, and the "Waktu
                // Habis" toast and result screen appear on the next call to loadQuestion.
                examActive = 0;
            }
        }.start();
        // This must run after the findViewById calls above, because it writes into those views. At
        // this point questionIndex is 0, so question 1 is shown.
        loadQuestion();
        buttonA.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The answered gate lets only the first click per question count. Advancing
					// questionIndex here means the next loadQuestion reads the following array
					// entry.
					if (answered == 0) {
						answered = 1;
						questionIndex++;
						// 65535 is a sentinel that matches no case below. If correctAnswer is not
						// one of the four letters, c keeps this value and the click changes
						// nothing beyond the gate and the index.
						char c = 65535;
						switch (correctAnswer) {
							case "A":
								c = 0;
								break;
							case "B":
								c = 1;
								break;
							case "C":
								c = 2;
								break;
							case "D":
								c = 3;
								break;
							default:
								break;
						}
						// When the key matches this button, it turns green and scores. Otherwise
						// this button turns red and the button holding the key turns green. For
						// example, with key "C" a click on A counts as wrong, colours A red and C
						// green.
						switch (c) {
							case 0:
								correctCount++;
								playCorrectSound();
								buttonA.setBackgroundResource(R.drawable.rounded_benar);
								score += pointsPerQuestion;
								break;
							case 1:
								wrongCount++;
								playWrongSound();
								buttonA.setBackgroundResource(R.drawable.rounded_salah);
								buttonB.setBackgroundResource(R.drawable.rounded_benar);
								break;
							case 2:
								wrongCount++;
								playWrongSound();
								buttonA.setBackgroundResource(R.drawable.rounded_salah);
								buttonC.setBackgroundResource(R.drawable.rounded_benar); 
								break;
							case 3:
								wrongCount++;
								playWrongSound();
								buttonA.setBackgroundResource(R.drawable.rounded_salah);
								buttonD.setBackgroundResource(R.drawable.rounded_benar);
								break;
							default:
								break;
							}
						}
				}});

        // This handler follows the same grading flow as button A, with B as the chosen option.
        buttonB.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (answered == 0) {
						answered = 1;
						questionIndex++;
						char c = 65535;
						switch (correctAnswer) {
							case "A":
								c = 0;
								break;
							case "B":
								c = 1;
								break;
							case "C":
								c = 2;
								break;
							case "D":
								c = 3;
								break;
							default:
								break;
						}
						switch (c) {
							case 0:
								wrongCount++;
								playWrongSound();
								buttonB.setBackgroundResource(R.drawable.rounded_salah);
								buttonA.setBackgroundResource(R.drawable.rounded_benar);
								break;
							case 1:
								correctCount++;
								playCorrectSound();
								buttonB.setBackgroundResource(R.drawable.rounded_benar);
								score += pointsPerQuestion;
								break;
							case 2:
								wrongCount++;
								playWrongSound();
								buttonB.setBackgroundResource(R.drawable.rounded_salah);
								buttonC.setBackgroundResource(R.drawable.rounded_benar);
								break;
							case 3:
								wrongCount++;
								playWrongSound();
								buttonB.setBackgroundResource(R.drawable.rounded_salah);
								buttonD.setBackgroundResource(R.drawable.rounded_benar);
								break;
							default:
								break;
						}
					}	
				}});

        // This handler follows the same grading flow as button A, with C as the chosen option.
        buttonC.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (answered == 0) {
						answered = 1;
						questionIndex++;
						char c = 65535;
						switch (correctAnswer) {
							case "A":
								c = 0;
								break;
							case "B":
								c = 1;
								break;
							case "C":
								c = 2;
								break;
							case "D":
								c = 3;
								break;
							default:
								break;
						}
						switch (c) {
							case 0:
								wrongCount++;
								playWrongSound();
								buttonC.setBackgroundResource(R.drawable.rounded_salah);
								buttonA.setBackgroundResource(R.drawable.rounded_benar);
								break;
							case 1:
								wrongCount++;
								playWrongSound();
								buttonC.setBackgroundResource(R.drawable.rounded_salah);
								buttonB.setBackgroundResource(R.drawable.rounded_benar);
								break;
							case 2:
								correctCount++;
								playCorrectSound();
								buttonC.setBackgroundResource(R.drawable.rounded_benar);
								score += pointsPerQuestion;
								break;
							case 3:
								wrongCount++;
								playWrongSound();
								buttonC.setBackgroundResource(R.drawable.rounded_salah);
								buttonD.setBackgroundResource(R.drawable.rounded_benar);
								break;
							default:
								break;
						}
					}
				}});

        // Grading is the same, but the control flow differs. Cases 0 and 1 break and fall through
        // to the line after the switch, which colours D red. Cases 2, 3 and default return before
        // that line.
        buttonD.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (answered == 0) {
						answered = 1;
						questionIndex++;
						char c = 65535;
						switch (correctAnswer) {
							case "A":
								c = 0;
								break;
							case "B":
								c = 1;
								break;
							case "C":
								c = 2;
								break;
							case "D":
								c = 3;
								break;
							default:
								break;
						}
						switch (c) {
							case 0:
								wrongCount++;
								playWrongSound();
								// For key "A", a click on D counts as wrong, turns A green here,
								// and D turns red after the switch.
								buttonA.setBackgroundResource(R.drawable.rounded_benar);
								break;
							case 1:
								wrongCount++;
								playWrongSound();
								buttonB.setBackgroundResource(R.drawable.rounded_benar);
								break;
							case 2:
								wrongCount++;
								playWrongSound();
								buttonD.setBackgroundResource(R.drawable.rounded_salah);
								buttonC.setBackgroundResource(R.drawable.rounded_benar);
								return;
							case 3:
								correctCount++;
								playCorrectSound();
								buttonD.setBackgroundResource(R.drawable.rounded_benar);
								score += pointsPerQuestion;
								return;
							default:
								return;
						}
					 // This line is reached only from cases 0 and 1, because every other case
					 // returns first.
					 buttonD.setBackgroundResource(R.drawable.rounded_salah);
					}
				}});
    }

    /**
     * The label count and the answered reset happen before the time and range checks, so they
     * apply even when the call ends the quiz. After the 50th answer, questionNumber becomes 51 and
     * the result path is taken.
     */
    public void loadQuestion() {
        questionNumber++;
        answered = 0;
    	NumberLabelSetter.setLabel(android. support.v4.media.a_2.a("No. "), questionNumber, nomorText);
        // The current score is refreshed on every call, including the final one that leads to the
        // result screen.
        scoreText.setText(String.valueOf(score));
        // Expiry is checked first, so once time is up the next call goes straight to the result,
        // however many questions remain.
        if (examActive == 1) {
            // While questionNumber stays one ahead of questionIndex, this bound keeps the index
            // within 0 to 49 for the 50-entry arrays.
            if (questionNumber < 51) {
                android. support.v4.media.a_2.b(questionTexts[questionIndex], questionText);
                ButtonTextHelper.setText(optionATexts[questionIndex], android. support.v4.media.a_2.a("A. "), buttonA);
                ButtonTextHelper.setText(optionBTexts[questionIndex], android. support.v4.media.a_2.a("B. "), buttonB);
                ButtonTextHelper.setText(optionCTexts[questionIndex], android. support.v4.media.a_2.a("C. "), buttonC);
                ButtonTextHelper.setText(optionDTexts[questionIndex], android. support.v4.media.a_2.a("D. "), buttonD);
                // Trimming removes the surrounding tabs, so the click handlers' switch can compare
                // against plain "A" to "D".
                correctAnswer = answerKeys[questionIndex].trim();
                // Clears the green and red backgrounds left by grading the previous question.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd); 
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                showResult();
            }
        } else {
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showResult();
        }
        // The buttons are re-enabled in every branch, including after showResult has started the
        // next screen.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }

    /**
     * If the interstitial is ready, the result screen opens only when the ad is closed. Otherwise
     * it opens at once. Both paths pass score as a string under the same extra key and finish this
     * activity, so back does not return to the quiz.
     */
    public void showResult() {
		if(adManager.isLoaded()) {
            adManager.show();
            // The listener is attached after show(), and onAdClosed is the only callback in it
            // that acts.
            adManager.setAdListener(new AdEventListener(){
					@Override
					public void onAdClosed() {
						Intent intent = new Intent(LatihanUjian07Activity.this, HasilUjian07Activity.class);
						intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
						startActivity(intent);
						finish();
					}
					@Override
					public void onAdLoaded() {
					}
				});
        } else {
            Intent intent = new Intent(this, HasilUjian07Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
    }

    /**
     * The first assignment is overwritten by MediaPlayer.create, which loads the benar clip. The
     * completion listener is given this activity.
     */
    public void playCorrectSound() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new CorrectSoundListener4(this));
    }

    /**
     * This works like playCorrectSound, but with the failed clip and its own completion listener
     * class.
     */
    public void playWrongSound() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new WrongSoundListener5(this));
    }
}
