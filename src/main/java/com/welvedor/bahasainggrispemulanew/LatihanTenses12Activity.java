/*
 * Runs a timed ten-question multiple-choice quiz, shows a banner ad and an interstitial ad, and
 * hands the final score to a result screen. The question, choice and key arrays are parallel and
 * read at questionIndex. loadQuestion puts the current row into the views. Each option button's
 * listener grades the tap against correctAnswer, colours the buttons, updates the counters and
 * plays a sound whose completion listener is given this activity. A five-minute countdown only
 * clears timerRunning, which loadQuestion checks on its next call, and goToResult ends the quiz,
 * showing the interstitial first when one has loaded.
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
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.CorrectSoundCompletionListener;
import database.WrongSoundCompletionListener;

public class LatihanTenses12Activity extends BaseActivity {

   /**
    * Given an ad unit and a load request in onCreate; goToResult shows it only if isLoaded reports
    * true by then.
    */
   public AdManager adManager;

   @Override
 public void onBackPressed() {
     // Calls the base class hook before finish, so leaving mid-quiz closes the screen without
     // opening the result activity.
     BaseActivity.onScreenClosed();
     finish();
 }
   public Button optionAButton, optionBButton, optionCButton, optionDButton;
   public TextView timerView, questionView, pointsView, numberView;
   /**
    * Each sound method assigns a new player created from a raw resource, overwriting this
    * reference.
    */
   public MediaPlayer mediaPlayer = new MediaPlayer();
   /**
    * Row of the parallel arrays currently shown; it goes up by one when an answer is taken, before
    * loadQuestion runs again.
    */
   public int questionIndex = 0;
   /**
    * One-based display number, raised at the start of every loadQuestion call; reaching 11 ends
    * the quiz, and while a question is shown it is one more than questionIndex.
    */
   public int questionNumber = 0;
   /**
    * 0 while the current question accepts a tap and 1 after the first tap; each listener checks
    * it, so a second tap cannot score or advance twice.
    */
   public int answered = 0;
   public int correctCount = 0;
   public int wrongCount = 0;
   /**
    * 1 while the countdown runs; onFinish sets it to 0, and only loadQuestion reads it.
    */
   public int timerRunning = 1;
   /**
    * Letter "A" to "D" taken from answerKeys; each listener switches on it.
    */
   public String correctAnswer;
   
   /**
    * Ten entries; questions, the four choice arrays and answerKeys must keep the same length and
    * order, because loadQuestion reads all six at one index and stops after questionNumber 10.
    */
   public String[] questions = {
           "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
           "\tBy 2005 will \u2026\u2026. In London for 14 years\t",
           "\tHe will \u2026\u2026. This book for 3 months \t",
           "\t\u2026\u2026. Pregnant for 5 months?\t",
           "\tHow long Will you \u2026.. when you graduate?\t",
           "\tWill you \u2026\u2026. In new zealand for over a year?\t",
           "\tBy the end of the month Will you \u2026\u2026 in this town for ten years\t",
           "\tThey  Will have \u2026\u2026 me all night long\t",
           "\tIn 2012, they Will have \u2026\u2026. Here for 4 years\t",
           "\tBy dinner, she Will have \u2026\u2026 at whole afternoon\t"
   };

   public String[] choiceATexts = {
           "\tVerb III\t",
		   "\thave been living\t",
		   "\tbeen writing\t",
		   "\tWill she have been\t",
           "\tStudying\t",
		   "\thave been living\t",
           "\thave been living\t",
           "\tAre\t",
           "\tbe\t",
		   "\tbeen cooking\t",
   };

   public String[] choiceBTexts = {
           "\tVerb I + ing\t",
		   "\tliving\t",
		   "\thave been writing\t",
		   "\tshe been have\t",
           "\thave been studying\t",
		   "\tliving \t",
           "\tbeen\t",
           "\tLooking\t",
           "\tdo \t",
		   "\tcooking\t"
   };
   
   public String[] choiceCTexts = {
           "\tVerb II + Ing\t",
		   "\thave\t",
		   "\twriting\t",
		   "\tWill\t",
           "\tAm\t",
		   "\thave\t",
           "\tLiving been\t",
           "\tbeen\t",
           "\tbeen living\t",
		   "\tbe\t"
   };
   
   public String[] choiceDTexts = {
           "\tVerb III + Ing\t",
		   "\tbeen\t",
		   "\thave\t",
		   "\tShe\t",
           "\tIs\t",
		   "\tbeen\t",
           "\tAre\t",
           "\tbeen looking for\t",
           "\tdid\t",
		   "\tdoes \t"
   };

   /**
    * Letter of the correct choice column for each row; for example row 7 is "D", so at that row
    * only optionDButton scores.
    */
   public String[] answerKeys = {
           "B",
           "A",
           "B",
           "A",
           "B",
           "A",
           "A",
           "D",
           "C",
		   "A"
   };

   /**
    * Added to score on each correct tap; at 1, score equals correctCount, and score is the only
    * count sent to the result screen.
    */
   public int pointsPerCorrect = 1;
   public int score = 0;

   @Override
   public void onCreate(Bundle savedInstanceState)

   {
       super.onCreate(savedInstanceState);

       setContentView(R.layout.activity_latihan_satu);

		// Created before the ad unit id is decrypted; if decryption throws, the catch only prints
		// the trace and the manager is left without an ad unit id.
		adManager = new AdManager(this);
		try {
				// The ad unit id is AES-decrypted with a key derived from the SHA-256 of banner_id.
				String dataEnkripsiBanner = getString(R.string.banner_id);
				MessageDigest md = MessageDigest.getInstance("SHA-256");
				byte[] keyBytes = dataEnkripsiBanner.getBytes("UTF-8");
				md.update(keyBytes, 0, keyBytes.length);
				// The SHA-256 digest is 32 bytes, so the AES key built from it is 256 bits.
				byte[] key = md.digest();
				SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
				// Plain "AES" leaves mode and padding to the provider default; the ciphertext must
				// match those settings, or doFinal throws and the catch skips the ad.
				Cipher cipher = Cipher.getInstance("AES");
				cipher.init(Cipher.DECRYPT_MODE, keySpec);
				byte[] encryptedBytes = Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT);
				byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
				// Decodes the bytes to text with the platform default charset.
				String decryptedString = new String(decryptedBytes);
				adManager.setAdUnitId(decryptedString);
				AdRequest adRequest = new AdRequest.Builder().build();
				adManager.loadAd(adRequest);
		} catch (Exception e) {
				e.printStackTrace();
		}

            // Banner
		try {
				// Needs a LinearLayout with id adView in the layout; if it is absent, addView
				// throws and the catch silently drops the banner.
				LinearLayout linearLayout = findViewById(R.id.adView);

   // Create an ad.
				AdView adView = new AdView(this);
				adView.setAdSize(AdSize.BANNER_SIZE);
				// Same key derivation as the block above with a second ciphertext, so both ad ids
				// depend on the banner_id string resource.
				String dataEnkripsiBanner = getString(R.string.banner_id);
				MessageDigest md = MessageDigest.getInstance("SHA-256");
				byte[] keyBytes = dataEnkripsiBanner.getBytes("UTF-8");
				md.update(keyBytes, 0, keyBytes.length);
				byte[] key = md.digest();
				SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
				Cipher cipher = Cipher.getInstance("AES");
				cipher.init(Cipher.DECRYPT_MODE, keySpec);
				byte[] encryptedBytes = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT);
				byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
				String decryptedString = new String(decryptedBytes);
				adView.setAdUnitId(decryptedString);
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);

   // Create a LinearLayout.LayoutParams object with the desired layout parameters.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT
				);

   // Add the ad view with the desired layout parameters.
				linearLayout.addView(adView, layoutParams);
		} catch (Exception e) {
				e.printStackTrace();
		}

       // Looked up after setContentView so the views exist; loadQuestion and the listeners below
       // use all of them.
       questionView = (TextView)findViewById(R.id.soal);
       timerView = (TextView)findViewById(R.id.timer);
       optionAButton = (Button)findViewById(R.id.pilihanA);
       optionBButton = (Button)findViewById(R.id.pilihanB);
       optionCButton = (Button)findViewById(R.id.pilihanC);
       optionDButton = (Button)findViewById(R.id.pilihanD);
       pointsView = (TextView)findViewById(R.id.poin);
       numberView = (TextView)findViewById(R.id.nomor);

       // 300000 ms with 1000 ms ticks gives a five-minute limit whose display updates about once a
       // second.
       new CountDownTimer(300000, 1000) {
           @Override
           public void onTick(long millisUntilFinished) {
               // Splits the remaining time into whole hours, minutes left after those hours, and
               // seconds left after whole minutes; for example 245000 ms gives 0 h, 4 min and 245
               // - 240 = 5 s, shown as 00:04:05.
               timerView.setText(String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
           }

           @Override
           public void onFinish() {
               // Running out of time does not end the quiz at once; the next loadQuestion call
               // sees 0, shows a toast and goes to the result screen.
               timerRunning = 0;
           }
       }.start();

       // Called once here to show row 0 as number 1 before any listener can fire.
       loadQuestion();

       optionAButton.setOnClickListener(new View.OnClickListener() { 
           @Override
           public void onClick(View v) {
               if(answered == 0) {
                   answered = 1;
                   // Advanced before grading, so questionIndex already points at the next row
                   // while the sound plays.
                   questionIndex += 1;
                   // On a match the tapped button gets the correct drawable and score rises;
                   // otherwise it gets the wrong drawable and the button named by correctAnswer
                   // gets the correct one, so the user sees both.
                   switch (correctAnswer) {
                       case "A" : {
                           correctCount++;
                           playCorrectSound();
                           optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                           score += pointsPerCorrect;
                           break;
                       }

                       case "B" : {
                           wrongCount++;
                           playWrongSound();
                           optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                           optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                           break;
                       }

                       case "C" : {
                           wrongCount++;
                           playWrongSound();
                           optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                           optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                           break;
                       }

                       case "D" : {
                           wrongCount++;
                           playWrongSound();
                           optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                           optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                           break;
                       }
                   }
               }
           }
       });

       // Same grading as optionAButton with the roles of A and B swapped.
       optionBButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if(answered == 0) {
                   answered = 1;
                   questionIndex += 1;
                   switch (correctAnswer) {
                       case "A" : {
                           wrongCount++;
                           playWrongSound();
                           optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                           optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                           break;
                       }

                       case "B" : {
                           correctCount++;
                           playCorrectSound();
                           optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                           score += pointsPerCorrect;
                           break;
                       }

                       case "C" : {
                           wrongCount++;
                           playWrongSound();
                           optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                           optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                           break;
                       }

                       case "D" : {
                           wrongCount++;
                           playWrongSound();
                           optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                           optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                           break;
                       }
                   }
               }
           }
       });

       // Same grading as optionAButton with the roles of A and C swapped.
       optionCButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if(answered == 0) {
                   answered = 1;
                   questionIndex += 1;
                   switch (correctAnswer) {
                       case "A" : {
                           wrongCount++;
                           playWrongSound();
                           optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                           optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                           break;
                       }

                       case "B" : {
                           wrongCount++;
                           playWrongSound();
                           optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                           optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                           break;
                       }

                       case "C" : {
                           correctCount++;
                           playCorrectSound();
                           optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                           score += pointsPerCorrect;
                           break;
                       }

                       case "D" : {
                           wrongCount++;
                           playWrongSound();
                           optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                           optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                           break;
                       }
                   }
               }
           }
       });

       // Cases A and B break and fall to the line after the switch, which paints this button
       // wrong; case C paints it wrong itself and returns, and case D and any other value return.
       optionDButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if(answered == 0) {
                   answered = 1;
                   questionIndex += 1;
                   switch (correctAnswer) {
                       case "A" : {
                           wrongCount++;
                           playWrongSound();
                           optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                           break;
                       }

                       case "B" : {
                           wrongCount++;
                           playWrongSound();
                           optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                           break;
                       }

                       case "C" : {
                           wrongCount++;
                           playWrongSound();
                           optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                           optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                           return;
                       }

                       case "D" : {
                           correctCount++;
                           playCorrectSound();
                           optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                           score += pointsPerCorrect;
                           return;
                       }

                       default:
                           return;
                   }
                   // Reached only from cases A and B.
                   optionDButton.setBackgroundResource(R.drawable.rounded_salah);
               }
           }
       });
   }

   /**
    * Shows the next question, or ends the quiz when all ten rows are used or time has run out.
    * Every call raises questionNumber and clears answered, even when it goes to the result screen.
    */
   public void loadQuestion() {
       questionNumber++;
       answered = 0;
       numberView.setText("No. " + questionNumber);
       pointsView.setText(String.valueOf(score));

       if (timerRunning == 1) {
           // Numbers 1 to 10 map to rows 0 to 9: after the tenth tap questionIndex is 10 and
           // questionNumber becomes 11, so goToResult runs before any array is read at index 10.
           if (questionNumber < 11) {
                   questionView.setText(questions[questionIndex]);
                   optionAButton.setText("A. " + choiceATexts[questionIndex]);
                   optionBButton.setText("B. " + choiceBTexts[questionIndex]);
                   optionCButton.setText("C. " + choiceCTexts[questionIndex]);
                   optionDButton.setText("D. " + choiceDTexts[questionIndex]);
                   // trim drops any padding around the key, so the switch cases match the bare
                   // letter.
                   correctAnswer = answerKeys[questionIndex].trim();
                   // Resets all four buttons to the neutral drawable, clearing the colours left by
                   // the last grading.
                   optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                   optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                   optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                   optionDButton.setBackgroundResource(R.drawable.rounded_abcd);

           } else {
               goToResult();
           }
       } else {
           // Time-out takes precedence over the remaining questions, whatever questionNumber is.
           Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
           goToResult();
       }
       // Runs on every path, including after goToResult has started the result activity.
       optionAButton.setEnabled(true);
       optionBButton.setEnabled(true);
       optionCButton.setEnabled(true);
       optionDButton.setEnabled(true);
   }

   /**
    * Sends score as a decimal string under the shown extra key to the result activity and finishes
    * this one; when the interstitial has loaded, that happens only after the ad is closed.
    */
   public void goToResult() {

		if (adManager.isLoaded()) {
			// Display the ad.
			adManager.show();

			// Set after show(); navigation waits for onAdClosed, and onAdOpened does nothing.
			adManager.setAdListener(new AdEventListener() {
				@Override
				public void onAdClosed() {
					Intent intent = new Intent(LatihanTenses12Activity.this, HasilTenses12Activity.class);
                   intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                   startActivity(intent);
                   finish();
				}

				@Override
				public void onAdOpened() {

				}
			});
		} else {
			// No ad loaded, so it navigates at once with the same extra.
			Intent intent = new Intent(LatihanTenses12Activity.this, HasilTenses12Activity.class);
           intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
           startActivity(intent);
               finish();
		}
   }

   /**
    * Plays the correct-answer sound from a new player and attaches a completion listener that
    * receives this activity.
    */
   public void playCorrectSound() {
       mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.benar);
       mediaPlayer.start();
       mediaPlayer.setOnCompletionListener(new CorrectSoundCompletionListener(this));
   }

   /**
    * Same as playCorrectSound but with the failed sound and the wrong-answer completion listener.
    */
   public void playWrongSound() {
       mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.failed);
       mediaPlayer.start();
       mediaPlayer.setOnCompletionListener(new WrongSoundCompletionListener(this));
   }

}
