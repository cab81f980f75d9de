/*
 * Runs a timed quiz of twenty multiple-choice questions and passes the final score to
 * HasilTenses01Activity. onCreate sets up a banner ad, finds the views, starts a five-minute
 * countdown and shows the first question. Each answer click marks the buttons and plays a sound,
 * and that sound's completion listener calls showNextQuestion. The countdown only clears a flag,
 * so the quiz ends at the next showNextQuestion call, either after question twenty or once time is
 * up.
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
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Holds all quiz state in fields shared by the click listeners, the sound callbacks and
 * showNextQuestion, so all of them must run on the UI thread.
 */
public class LatihanTenses01Activity extends AppCompatActivity {
  private String correctAnswer;   // This variable holds the correct answer for the active question
  /*START Variables for Quiz*/
  private MediaPlayer mediaPlayer;
  /**
   * Index into the question, option and answer arrays; a click advances it, before
   * showNextQuestion reads the arrays again.
   */
  private int questionIndex = 0;
  /**
   * Number shown to the user, advanced by showNextQuestion; after the first call it is 1 while
   * questionIndex is still 0.
   */
  private int questionNumber = 0;
  private int pointsPerAnswer = 1;
  private int score = 0;
  /**
   * Set to 1 when an option is chosen and reset to 0 by showNextQuestion, so one question takes
   * only one answer while its sound plays.
   */
  private int answered = 0;
  private int correctCount = 0;
  private int wrongCount = 0;
  /**
   * Stays 1 until the countdown's onFinish sets it to 0, and showNextQuestion then ends the quiz.
   */
  private int timerActive = 1;
  InterstitialAd interstitialAd;
  TextView questionText, timerText,scoreText,numberText;
  Button optionA, optionB, optionC, optionD;

  //Method for Playsound Correct
  public void playCorrectSound(Activity activity) {
    // Plays the sound for a right answer; the next question appears only when playback completes,
    // not when the button is clicked.
    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.benar);
    mediaPlayer.start();
    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        // The player is released and cleared before moving on, so each answer creates a new
        // player.
        mediaPlayer.release();
        mediaPlayer = null;
        showNextQuestion();
      }
    });
  } //END Playsound

  //Method for Playsound Lose
  public void playWrongSound(Activity activity) {
    // Same flow as playCorrectSound with a different sound: the completion listener releases the
    // player and shows the next question.
    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.failed);
    mediaPlayer.start();
    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        mediaPlayer.release();
        mediaPlayer = null;
        showNextQuestion();
      }
    });
  } //END Playsound

  // Arrays for the 20 questions and their options
  String[] questions =
      {"\tShe ....... sick\t",
          "\tHe always ....... to the mosque\t",
          "\tThe sun ....... from the east\t",
          "\tI ....... to school everyday\t",
          "\tSoni ....... drink coffee but he drinks tea\t",
          "\tYou ....... rice every morning\t",
          "\tSusan ....... not a doctor\t",
          "\tWe always ....... coffee\t",
          "\tYou ....... sleep in the classroom\t",
          "\tThe students always ....... Hard\t",
          "\tThe horse ....... very fast\t",
          "\tWe always ....... the book in the library\t",
          "\tI ....... a teacher\t",
          "\tFadly ……. smoke\t",
          "\tDoes he go to school every day ? \t",
          "\tDo you watch TV every night ?\t",
          "\tAndy's brother …... in an office. \t",
          "\tSoni ....... drink coffee but he drinks tea\t",
          "\tFajri always ....... to the mosque\t",
          "\tDo ….. speak English? \t"
      };

  /**
   * These option arrays are parallel to questions and answerKeys and are read at the same
   * questionIndex; with the check against 21 in showNextQuestion, each must hold at least twenty
   * entries.
   */
  String[] optionATexts = {
      "\tDoes\t",
      "\tGo\t",
      "\tIs\t",
      "\tGo\t",
      "\tDo not\t",
      "\tEat\t",
      "\tDo\t",
      "\tAre\t",
      "\tAre\t",
      "\tAre\t",
      "\tRun\t",
      "\tBuy\t",
      "\tAm not\t",
      "\tIs not\t",
      "\tYes, he is\t",
      "\tYes, I do\t",
      "\tWork\t",
      "\tDo not\t",
      "\tGo\t",
      "\tRidwan\t"
  };

  String[] optionBTexts = {
      "\tIs\t",
      "\tDoes\t",
      "\tAre\t",
      "\tGoes\t",
      "\tIs not\t",
      "\tEats\t",
      "\tAm\t",
      "\tIs\t",
      "\tIs not\t",
      "\tIs\t",
      "\tRuns\t",
      "\tWrites\t",
      "\tAre not\t",
      "\tAre not\t",
      "\tYes, he does\t",
      "\tYes, I am\t",
      "\tWorked\t",
      "\tIs not\t",
      "\tDoes\t",
      "\tShe\t"
  };

  String[] optionCTexts = {
      "\tAm\t",
      "\tGoes\t",
      "\tRise\t",
      "\tAm\t",
      "\tAre not\t",
      "\tIs\t",
      "\tIs\t",
      "\tDrink\t",
      "\tDo not\t",
      "\tAm\t",
      "\tGo\t",
      "\tRead\t",
      "\tIs not\t",
      "\tDo not\t",
      "\tNo, he is not\t",
      "\tNo, I am not\t",
      "\tWorking\t",
      "\tAre not\t",
      "\tGoes\t",
      "\tYou\t"
  };

  String[] optionDTexts = {
      "\tAre\t",
      "\tDo\t",
      "\tRises\t",
      "\tIs\t",
      "\tDoes not\t",
      "\tAre\t",
      "\tAre\t",
      "\tDrinks\t",
      "\tDoes not\t",
      "\tStudy\t",
      "\tWent\t",
      "\tWatches\t",
      "\tDoes not\t",
      "\tDoes not\t",
      "\tNo, he does\t",
      "\tNo, I does not\t",
      "\tworks\t",
      "\tDoes not\t",
      "\tDo\t",
      "\tHe\t"
  };

  // Array for 20 correct answer values
  String[] answerKeys = {"B", "C", "D", "A", "D", "A", "C", "C", "C", "D", "B", "C", "A", "D", "B", "A", "D", "D", "C", "C"};

  // Method for Display question to UI
  public void showNextQuestion() {
    // Advances the shown number and reopens answering before deciding whether to show a question
    // or end the quiz.
    questionNumber += 1;
    answered = 0;
    numberText.setText("No. " + questionNumber);
    scoreText.setText(String.valueOf(score));
    if (timerActive == 1) {
      // Numbers 1 to 20 show a question; after the twentieth answer questionNumber reaches 21
      // (questionIndex is 20) and the results screen opens.
      if (questionNumber < 21) {
        // Entries are wrapped in tab characters, so they are trimmed and then parsed as HTML
        // before display.
        questionText.setText(Html.fromHtml(questions[questionIndex].trim()));
        optionA.setText(Html.fromHtml("A. "+ optionATexts[questionIndex].trim()));
        optionB.setText(Html.fromHtml("B. "+ optionBTexts[questionIndex].trim()));
        optionC.setText(Html.fromHtml("C. "+ optionCTexts[questionIndex].trim()));
        optionD.setText(Html.fromHtml("D. "+ optionDTexts[questionIndex].trim()));

        // Letter from A to D that the four click listeners compare with their own letter.
        correctAnswer = answerKeys[questionIndex].trim();
        // Clears the marking left on the buttons by the previous answer.
        optionA.setBackgroundResource(R.drawable.rounded_abcd);
        optionB.setBackgroundResource(R.drawable.rounded_abcd);
        optionC.setBackgroundResource(R.drawable.rounded_abcd);
        optionD.setBackgroundResource(R.drawable.rounded_abcd);
      } else {
        // The score goes to the results screen as a string under this extra key, and finish
        // removes the quiz from the back stack.
        Intent movePoin = new Intent(this, HasilTenses01Activity.class);
        movePoin.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
        startActivity(movePoin);
        finish();
      }
    } else {
      // Time has run out: a long toast is shown and the score is passed on the same way as when
      // all questions are done.
      String messageText = "Waktu Habis";
      Toast.makeText(this, messageText, Toast.LENGTH_LONG).show();
      Intent movePoin = new Intent(this, HasilTenses01Activity.class);
      movePoin.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
      startActivity(movePoin);
      finish();
    }
    // Runs on every path, including after finish has been called.
    optionA.setEnabled(true);
    optionB.setEnabled(true);
    optionC.setEnabled(true);
    optionD.setEnabled(true);
  }


  /**
   * Builds the interstitial, decrypts its unit id from a string resource with AesCipherHelper and
   * requests an ad; any exception is only printed, and then no ad is requested.
   */
  public void loadInterstitialAd(){
    // Create the InterstitialAd and set the adUnitId.
    interstitialAd = new InterstitialAd(this);
    // Defined in res/values/strings.xml
    try {
      String itAdId = new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id));
      interstitialAd.setAdUnitId(itAdId);
      // Must come after setAdUnitId, because loadAdRequest loads into the interstitialAd field set
      // above.
      loadAdRequest();
    } catch(Exception e){
      e.printStackTrace();
    }
  }

  /**
   * Builds a default request and loads it into interstitialAd, which has to be created first.
   */
  public void loadAdRequest(){
    AdRequest adRequestIt =
        new AdRequest.Builder()
            .build();
    // Load ads into Interstitial Ads
    interstitialAd.loadAd(adRequestIt);
  }
  @Override
  public void onBackPressed(){
    // Leaves the quiz without showing results; the countdown is not cancelled here.
    super.onBackPressed();
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout has to be set before any findViewById call below.
    setContentView(R.layout.activity_latihan_satu);
    // Prepare the Interstitial Ad
    loadInterstitialAd();
    // Adds a banner ad to the adView container; if decryption or setup throws, the error is
    // printed and the quiz goes on without a banner.
    try {
      final LinearLayout n = (LinearLayout) findViewById(R.id.adView);
      AdView mAdView = new AdView(this);
      mAdView.setAdSize(AdSize.BANNER);
      // The unit id comes from the same string resource as the interstitial but is decrypted with
      // the banner key.
      String unitId = new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id));
      mAdView.setAdUnitId(unitId);
      final LinearLayout n_container = n;
      AdRequest adRequest = new AdRequest.Builder()
          .build();
      mAdView.loadAd(adRequest);
      // The banner fills the container's width and is only as tall as its content.
      n_container.addView(mAdView, new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT));
    } catch(Exception e){
      e.printStackTrace();
    }
    // Views are looked up before the countdown and the first showNextQuestion, since both write to
    // them.
    questionText = (TextView)findViewById(R.id.soal);
    timerText = (TextView)findViewById(R.id.timer);
    optionA = (Button)findViewById(R.id.pilihanA);
    optionB = (Button)findViewById(R.id.pilihanB);
    optionC = (Button)findViewById(R.id.pilihanC);
    optionD = (Button)findViewById(R.id.pilihanD);
    scoreText = (TextView)findViewById(R.id.poin);
    numberText = (TextView)findViewById(R.id.nomor);

    //Start the quiz countdown timer
    CountDownTimer timer =
        new CountDownTimer(300000, 1000) {
          // Counts down 300000 ms (five minutes) in 1000 ms steps; for 125000 ms left, hours are
          // 0, minutes are 2 and seconds are 125 - 120 = 5, so it shows 00:02:05.
          public void onTick(long millisUntilFinished) {
            timerText.setText(
                "" + String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                )
            );
          }

          public void onFinish() {
            // Only sets the flag; the screen stays on the current question until it is answered
            // and its sound finishes.
            timerActive=0;
          }
        }.start();

    // Shows question one, because questionNumber and questionIndex both start at 0.
    showNextQuestion();

    // Code to execute when OptionA is clicked
    optionA.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Ignores clicks after the first one until showNextQuestion resets the flag.
        if(answered == 0) {
          answered = 1;
          // Moved forward here so that showNextQuestion, called from the sound's completion
          // listener, reads the next question's entries.
          questionIndex += 1;
          // When the key is another letter, A is marked with rounded_salah, the correct button
          // with rounded_benar and the wrong sound plays; only case A adds pointsPerAnswer to
          // score.
          switch (correctAnswer) {
            case "B":
              wrongCount++;
              playWrongSound(LatihanTenses01Activity.this);
              optionA.setBackgroundResource(R.drawable.rounded_salah);
              optionB.setBackgroundResource(R.drawable.rounded_benar);
              break;
            case "C":
              wrongCount++;
              playWrongSound(LatihanTenses01Activity.this);
              optionA.setBackgroundResource(R.drawable.rounded_salah);
              optionC.setBackgroundResource(R.drawable.rounded_benar);
              break;
            case "D":
              wrongCount++;
              playWrongSound(LatihanTenses01Activity.this);
              optionA.setBackgroundResource(R.drawable.rounded_salah);
              optionD.setBackgroundResource(R.drawable.rounded_benar);
              break;
            case "A":
              correctCount++;
              playCorrectSound(LatihanTenses01Activity.this);
              optionA.setBackgroundResource(R.drawable.rounded_benar);
              // With pointsPerAnswer at 1, the final score is the number of right answers, from 0
              // to 20.
              score = score + pointsPerAnswer;
              break;
          }
        }
      }
    });

    // Code to execute when OptionB is clicked
    optionB.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Same guard and index step as option A.
        if(answered == 0) {
          answered = 1;
          questionIndex += 1;
          // Mirrors the option A listener with B as the matching letter: only case B scores, and
          // each other case marks B and the correct button.
          switch (correctAnswer) {
            case "A":
              wrongCount++;
              playWrongSound(LatihanTenses01Activity.this);
              optionB.setBackgroundResource(R.drawable.rounded_salah);
              optionA.setBackgroundResource(R.drawable.rounded_benar);
              break;
            case "C":
              wrongCount++;
              playWrongSound(LatihanTenses01Activity.this);
              optionB.setBackgroundResource(R.drawable.rounded_salah);
              optionC.setBackgroundResource(R.drawable.rounded_benar);
              break;
            case "D":
              wrongCount++;
              playWrongSound(LatihanTenses01Activity.this);
              optionB.setBackgroundResource(R.drawable.rounded_salah);
              optionD.setBackgroundResource(R.drawable.rounded_benar);
              break;
            case "B":
              correctCount++;
              playCorrectSound(LatihanTenses01Activity.this);
              optionB.setBackgroundResource(R.drawable.rounded_benar);
              score = score + pointsPerAnswer;
              break;
          }
        }
      }
    });

    // Code to execute when OptionC is clicked
    optionC.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // One answer per question, as in the other listeners.
        if(answered == 0) {
          answered = 1;
          questionIndex += 1;
          // Mirrors the other listeners with C as the matching letter.
          switch (correctAnswer) {
            case "B":
              wrongCount++;
              playWrongSound(LatihanTenses01Activity.this);
              optionC.setBackgroundResource(R.drawable.rounded_salah);
              optionB.setBackgroundResource(R.drawable.rounded_benar);
              break;
            case "A":
              wrongCount++;
              playWrongSound(LatihanTenses01Activity.this);
              optionC.setBackgroundResource(R.drawable.rounded_salah);
              optionA.setBackgroundResource(R.drawable.rounded_benar);
              break;
            case "D":
              wrongCount++;
              playWrongSound(LatihanTenses01Activity.this);
              optionC.setBackgroundResource(R.drawable.rounded_salah);
              optionD.setBackgroundResource(R.drawable.rounded_benar);
              break;
            case "C":
              correctCount++;
              playCorrectSound(LatihanTenses01Activity.this);
              optionC.setBackgroundResource(R.drawable.rounded_benar);
              score = score + pointsPerAnswer;
              break;
          }
        }
      }
    });

    // Code to execute when OptionD is clicked
    optionD.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // One answer per question, as in the other listeners.
        if(answered == 0) {
          answered = 1;
          questionIndex += 1;
          // Mirrors the other listeners with D as the matching letter; each branch plays a sound,
          // and that sound leads to the next question.
          switch (correctAnswer) {
            case "B":
              wrongCount++;
              playWrongSound(LatihanTenses01Activity.this);
              optionD.setBackgroundResource(R.drawable.rounded_salah);
              optionB.setBackgroundResource(R.drawable.rounded_benar);
              break;
            case "C":
              wrongCount++;
              playWrongSound(LatihanTenses01Activity.this);
              optionD.setBackgroundResource(R.drawable.rounded_salah);
              optionC.setBackgroundResource(R.drawable.rounded_benar);
              break;
            case "A":
              wrongCount++;
              playWrongSound(LatihanTenses01Activity.this);
              optionD.setBackgroundResource(R.drawable.rounded_salah);
              optionA.setBackgroundResource(R.drawable.rounded_benar);
              break;
            case "D":
              correctCount++;
              playCorrectSound(LatihanTenses01Activity.this);
              optionD.setBackgroundResource(R.drawable.rounded_benar);
              score = score + pointsPerAnswer;
              break;
          }
        }
      }
    });

  }

}
