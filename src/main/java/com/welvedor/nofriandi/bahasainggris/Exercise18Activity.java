/*
 * Runs a timed, 50-question multiple-choice English grammar quiz with sound feedback, banner and
 * interstitial ads, and a final score screen. onCreate binds the views, sets up both ads, starts a
 * 15-minute countdown and shows the first question. Each option button locks input, advances
 * questionIndex, colors the chosen and correct buttons, updates the score and plays a sound. When
 * that sound completes, showNextQuestion runs, so the quiz only advances after the sound finishes.
 * showNextQuestion either renders the next entry of the parallel arrays or, after the last
 * question or once the countdown has ended, calls showResult, which passes the score to the result
 * screen.
 */
package com.welvedor.nofriandi.bahasainggris;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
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

public class Exercise18Activity extends AppCompatActivity {
    /**
     * Created and loaded in initInterstitialAd during onCreate, then checked by showResult; it is
     * reloaded whenever the quiz ends.
     */
    InterstitialAd interstitialAd;
    TextView questionView, timerView, scoreView, numberView;
    Button optionA,optionB,optionC,optionD;
    private MediaPlayer mediaPlayer;
    /**
     * Array position of the question to show next; the click handlers advance it before the answer
     * sound plays, so showNextQuestion reads the new position when the sound completes.
     */
    private int questionIndex = 0;
    /**
     * One-based number shown to the user; it stays one ahead of questionIndex, e.g. the first call
     * turns 0 into 1 and shows index 0.
     */
    private int questionNumber = 0;
    /**
     * Acts as a lock: 0 lets a click count, 1 ignores further clicks until showNextQuestion resets
     * it for the next question.
     */
    private int answered = 0;
    /**
     * Correct and wrong answers are tallied here, but only score is sent to the result screen.
     */
    private int correctCount = 0;
    private int wrongCount = 0;
    /**
     * Stays 1 while the countdown runs; onFinish sets it to 0, and showNextQuestion then ends the
     * quiz instead of showing another question.
     */
    private int timeActive = 1;
    /**
     * Entry i is question i and pairs with entry i of each options array and of answerKeys. Stray
     * tabs are removed with trim(), and some entries hold HTML line breaks and font colors that
     * Html.fromHtml renders.
     */
    String[] questions = new String[] {
            "It’s a hospital. You  ……. smoke	",
            "I ……. speak Arabic fluently when I was child and we lived in Maroco	",
            "Take an umbrella. It ……. rain later	",
            "You ….. take your umbrella. It is not raining	",
            "If you want to learn to speak English fluently, you …… to work hard	",
            "They ……. some antique coins	",
            "When I was five, I ……. Play with my brother	",
            "She delayed ……. out of bed	",
            "I miss …… to the beach	",
            "She admitted ……. The money	",
            "She waited ……. a drink	",
            "I really can’t stand …… for the bus	",
            "Aisyah said, “I will go to Bandung next week”.<br><font color='#FFFF00'>Aisyah said that she ……. Bandung the following day.</font><br><br><font color='#80fc04'>Indirect Speech = ..... ?</font>",
            "He told me, “I will go to University next year”.<br><font color='#ffff00'>He told me that ……. to University the following year.</font><br><br><font color='#80fc04'>Indirect Speech = ..... ?</font>",
            "She told me, “I have bought a car”.<br><font color='#ffff00'>She told me that she ……. a car.</font><br><br><font color='#80fc04'>Indirect Speech = ..... ?</font>",
            "If you go to out with your friends tonight, I ….. the football match on TV.	",
            "I will earn a lot of money if I …… that job	",
            "If she doesn’t hurry, we …… the bus	",
            "I would buy these shoes if they …….	",
            "It would not surprise me if he ….. the answer 	",
            "If we had listened the radio, we ……. The news	",
            "If you …… on the lights, you would not have fallen over the chair.	",
            "She would have come to our party if she …… on holiday	",
            "We would be stupid if we ….. him about our secret	",
            "You have cleaned your bike, …..?	",
            "John and Max don’t bike like Randi, ……?	",
            "Fadlan played handball yesterday, ……?	",
            "I’m clever, …… ?	",
            "	Kevin will come tonight, …..?	",
            "They are collecting stickers, ……?	",
            "We often watch TV in the afternoons, ……?	",
            "The car isn’t in the garage, …..?	",
            "Donald is form England, ……?	",
            "I am right, ……?	",
            "My house is …… than yours	",
            "This flower is …… than that flower	",
            "This is the …… book I have ever read	",
            "She is …… than her sister	",
            "It is as ….. as your	",
            "The movie was ….. than the book	",
            "I prefer coffee ….. tea?	",
            "I like tea …… coffee	",
            "Do you like her ….. me ?	",
            "I prefer trains ….. car	",
            "He husband ……. To rent a house	",
            "I ……… to read for a while rather than watch TV	",
            "She …….. to stay in a hotel	",
            "You ……. Take an umbrella. It’s going to rain	",
            "Fany told me that she ….. going to office at 8 o’clock yesterday morning	",
            "He would …. Soil samples by 8 am this morning	"


    };
    /**
     * Text for button A; optionsB, optionsC and optionsD fill the other three buttons in the same
     * way, indexed like questions.
     */
    String[] optionsA = new String[] {
            "Must not	",
            "Can	",
            "May	",
            "Needn’t	",
            "Must	",
            "Must	",
            "Dare	",
            "Getting	",
            "To go	",
            "Stealing	",
            "Buying	",
            "To wait	",
            "Will go	",
            "I will go	",
            "Have been buying	",
            "Watch	",
            "Get	",
            "Miss	",
            "Fit	",
            "Does not know	",
            "Would heard	",
            "Switch	",
            "Is not	",
            "Tell	",
            "Have you	",
            "Don’t they	",
            "Does he	",
            "	Aren’t I	",
            "Will he	",
            "Isn’t she	",
            "Don’t we	",
            "Does it	",
            "Doesn’t he	",
            "Don’t I	",
            "Big	",
            "Beautiful 	",
            "Interesting 	",
            "Big	",
            "Comfortable	",
            "Interesting 	",
            "Than	",
            "To 	",
            "Better than	",
            "Rather than	",
            "Would prefer	",
            "Would prefer	",
            "Rather than	",
            "Like	",
            "Will be	",
            "Be preparing	"

    };
    String[] optionsB = new String[]{
            "Can not	",
            "Could	",
            "Might	",
            "Mustn’t	",
            "Need	",
            "Have	",
            "Need	",
            "To get	",
            "Going	",
            "To steal	",
            "To buy	",
            "To buy	",
            "Will be going	",
            "He will go	",
            "Had been buying	",
            "Would watch	",
            "Got	",
            "Would miss	",
            "Fitted	",
            "Did not know	",
            "Will heard	",
            "Switched	",
            "Had not been	",
            "Told	",
            "Have she	",
            "Doesn’t he	",
            "Doesn’t he	",
            "Am I	",
            "Did he	",
            "Don’t we	",
            "Do they	",
            "Did it	",
            "Didn’t he 	",
            "Did I	",
            "Bigger	",
            "More beautiful 	",
            "More interesting	",
            "Pretty	",
            "More comfortable	",
            "More interesting	",
            "To	",
            "Better than	",
            "Rather than	",
            "To	",
            "Like	",
            "Would rather	",
            "Had better	",
            "Had better	",
            "Would	",
            "Prepared	"

    };

    String[] optionsC = new String[]{
            "Could not	",
            "Must	",
            "Should	",
            "Can’t	",
            "Dare	",
            "Can	",
            "Used to	",
            "To speak	",
            "To do	",
            "Work	",
            "Being	",
            "Waiting	",
            "Would have gone	",
            "He would go	",
            "Had bought	",
            "Will watch	",
            "Gotten	",
            "Will miss	",
            "Will fit	",
            "Know	",
            "Would have heard	",
            "Had switched	",
            "Was not	",
            "Had told	",
            "Haven’t you	",
            "Do they	",
            "Did he	",
            "Did I	",
            "Won’t he	",
            "Haven’t you	",
            "Did we	",
            "Is it	",
            "Won’t he	",
            "Aren’t I	",
            "Biggest 	",
            "Most beautiful 	",
            "Most interesting	",
            "Prettier 	",
            "Most comfortable	",
            "Most interesting	",
            "Would rather	",
            "Prefer 	",
            "Like	",
            "Likes	",
            "Would rather	",
            "Likes	",
            "Would prefer	",
            "To 	",
            "Would been	",
            "Preparing	"

    };

    String[] optionsD = new String[] {
            "Should not	",
            "Should	",
            "Could	",
            "Shouldn’t	",
            "Should	",
            "Need	",
            "Ought to	",
            "Speaking	",
            "Doing	",
            "Working	",
            "To be	",
            "Buying	",
            "Would go	",
            "I will be going	",
            "Have bought	",
            "Watching	",
            "Will get	",
            "Missed	",
            "Would fit	",
            "Knew	",
            "Heard	",
            "Switching	",
            "Have not	",
            "Had tell	",
            "Haven’t they	",
            "Does he	",
            "Didn’t he	",
            "Do I	",
            "Won’t she	",
            "Aren’t they	",
            "Didn’t we	",
            "Have it	",
            "Isn’t he	",
            "Didn’t I	",
            "More bigger	",
            "Has beautiful 	",
            "Is interesting	",
            "Prettiest 	",
            "Is comfortable	",
            "Most convenient	",
            "Prefer	",
            "Like	",
            "Prefer	",
            "Would prefer	",
            "Rather than	",
            "Had better	",
            "Would rather	",
            "Better than	",
            "Would be	",
            "Be prepare	"
    };

    /**
     * Correct letter for each of the 50 questions; the click handlers compare it with the case
     * labels "A" to "D", so any other value would match no case.
     */
    String[] answerKeys = new String[] {"A","B","B","A","B","B","C","A","B","A","B","C","D","C","C","C","A","C","B","B","C","C","B","B","C","C","D","A","C","D","A","C","D","C","B","B","C","C","A","B","B","B","A","B","A","A","C","B","D","A"};

    /**
     * Holds the key for the question on screen, set in showNextQuestion and read by whichever
     * option button is clicked.
     */
    private String correctAnswer;
    private int pointsPerQuestion = 1; // Contoh: mengatur jumlah poin per soal yang benar
    private int score = 0;

    /**
     * Plays the success sound, then releases the player and shows the next question when playback
     * completes. The mediaPlayer field is cleared so it holds no released player.
     */
    public void playCorrectSound(Activity activity){
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
                mediaPlayer = null;
                showNextQuestion();
            }
        });
    }
    /**
     * Same flow as playCorrectSound with the failure sound; either way, the advance to the next
     * question happens only in this completion callback.
     */
    public void playWrongSound(Activity activity){
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
                mediaPlayer = null;
                showNextQuestion();
            }
        });
    }

    /**
     * Increments the counter and clears the answer lock first, then refreshes the number and score
     * labels. The score shown therefore already includes the answer just given.
     */
    public void showNextQuestion(){
        questionNumber++;
        answered = 0;
        numberView.setText("No. "+questionNumber);
        scoreView.setText(String.valueOf(score));
        // The expired timer is only noticed here, so a question on screen when time runs out can
        // still be answered. The quiz ends once that answer's sound finishes.
        if(timeActive == 1) {
            // With 50 questions, number 51 is reached when questionIndex is 50, one past the last
            // index, so that case goes to showResult and the arrays are never read out of range.
            if (questionNumber < 51) {
                // Html.fromHtml turns the markup in entries such as the indirect-speech questions
                // into styled text, and trim() drops the surrounding tabs.
                questionView.setText(Html.fromHtml(questions[questionIndex].trim()));
                optionA.setText(Html.fromHtml("A. " + optionsA[questionIndex].trim()));
                optionB.setText(Html.fromHtml("B. " + optionsB[questionIndex].trim()));
                optionC.setText(Html.fromHtml("C. " + optionsC[questionIndex].trim()));
                optionD.setText(Html.fromHtml("D. " + optionsD[questionIndex].trim()));
                correctAnswer = answerKeys[questionIndex].trim();

                // Clears the correct and wrong colors left by the previous answer, so each
                // question starts with plain buttons.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);
            }else{
                showResult();
            }
        }else{
            // Shown only when the countdown has ended before this call; the result screen follows
            // right away.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();

            showResult();
        }

        // Runs on every path, including after showResult, so the buttons are re-enabled before
        // each new question.
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);
    }

    /**
     * Builds the interstitial and sets its unit id from a string resource decrypted with a helper
     * key. If decryption or setup throws, the trace is printed and no load is requested.
     * showResult then sees no loaded ad and goes straight to the result screen.
     */
    public void initInterstitialAd(){
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a fresh ad with default settings; showResult calls it again on both paths.
     */
    public void loadAdRequest(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Both branches request a new ad, then open HasilExercise22Activity with the score as a string
     * under "key_message", and finish this activity. When the first check passes, these steps wait
     * until onAdClosed() runs.
     */
    public void showResult(){
        // If an ad is ready, it is shown and navigation moves into onAdClosed. Otherwise the
        // result screen opens at once.
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                // Runs when the user dismisses the interstitial; only then is the score passed on
                // and this screen finished.
                @Override
                public void onAdClosed() {
                    loadAdRequest();
                    Intent intent = new Intent(Exercise18Activity.this, HasilExercise22Activity.class);
                    intent.putExtra("key_message", String.valueOf(score));
                    startActivity(intent);
                    finish();
                }
            });
        }else{
            loadAdRequest();
            Intent intent = new Intent(this, HasilExercise22Activity.class);
            intent.putExtra("key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
    }

    /**
     * After the default back handling, finish() closes the quiz screen without opening the result
     * screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the shared exercise layout; the ids found below must exist in it.
        setContentView(R.layout.activity_exercise01);

        // Called before the quiz starts so the interstitial has the whole quiz to finish loading
        // before showResult checks it.
        initInterstitialAd();
        questionView = findViewById(R.id.soal);
        timerView = findViewById(R.id.timer);
        optionA = findViewById(R.id.pilihanA);
        optionB = findViewById(R.id.pilihanB);
        optionC = findViewById(R.id.pilihanC);
        optionD = findViewById(R.id.pilihanD);
        scoreView = findViewById(R.id.poin);
        numberView = findViewById(R.id.nomor);
        /*for Ads*/
        try{
            // Builds a banner at run time, sets its unit id from the same string resource
            // decrypted with the banner key, and adds it full-width to the ad container. If any
            // step throws, the trace is printed and the container stays empty.
            LinearLayout layout = findViewById(R.id.adView);
            //initialize adView as AdView
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            adView.loadAd(adRequest);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(adView, params);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Counts down 900000 ms (15 minutes) with a tick every 1000 ms to update the on-screen
        // clock.
        new CountDownTimer(900000, 1000) {// milisecond
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds by subtracting the
                // larger units. For example, 754000 ms gives 0 hours, 12 minutes and 754 - 720 =
                // 34 seconds, shown as "00:12:34".
                timerView.setText("" + String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }
            public void onFinish() {
                // Only sets the flag; the quiz ends at the next showNextQuestion call, which comes
                // after the current answer's sound.
                timeActive = 0;
            }
        }.start();
        // Shows question 1 at index 0 once the views and timer are ready; it must come after the
        // findViewById calls, because it writes to those views.
        showNextQuestion();

        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepts only the first click per question; answered stays 1 until the sound
                // finishes and showNextQuestion clears it.
                if(answered == 0){
                    answered = 1;
                    // Advances the index right away, so the completion callback of the sound
                    // started below shows the following question.
                    questionIndex++;
                    // If the key is A, the button turns correct and scores a point. Otherwise it
                    // is marked wrong, and the button for the key letter is shown as correct.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound(Exercise18Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise18Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise18Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise18Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }
                }
            }
        });
        // Same lock, advance and marking as button A, with B as the chosen answer.
        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(answered == 0){
                    answered = 1;
                    questionIndex++;
                    switch(correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise18Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound(Exercise18Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise18Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise18Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same logic with C as the chosen answer: a point only when the key is "C".
        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(answered == 0){
                    answered = 1;
                    questionIndex++;
                    switch(correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise18Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise18Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound(Exercise18Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise18Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same logic with D as the chosen answer: a point only when the key is "D".
        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(answered == 0){
                    answered = 1;
                    questionIndex++;
                    switch(correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise18Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise18Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise18Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound(Exercise18Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                    }
                }
            }
        });

    }
}
