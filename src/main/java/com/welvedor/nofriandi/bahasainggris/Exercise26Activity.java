/*
 * Runs a timed multiple-choice English quiz of 50 questions, with an interstitial ad and a banner
 * ad around it. onCreate binds the views, loads both ads, starts a 15-minute countdown and shows
 * the first question. Each of the four option listeners scores the pick against correctAnswer,
 * colours the buttons and plays a sound whose completion callback calls showQuestion for the next
 * question. The shared fields questionIndex, questionNumber, answered and isTimeActive carry the
 * quiz state between these callbacks. When the questions run out, or the timer has expired by the
 * next showQuestion call, finishExercise sends the score to the result screen, after the
 * interstitial closes if one has loaded.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;


import noftastudio.nofiandi.panduanbahasainggris.R;


public class Exercise26Activity extends AppCompatActivity {
    /**
     * Created and loaded in onCreate and shown only by finishExercise; isLoaded() stays false if
     * loading did not complete or the try block threw before loadAd, and then finishExercise opens
     * the result screen directly.
     */
    public InterstitialAd adManager;

    public TextView questionView, timerView, questionNumberView;
    public Button optionAButton, optionBButton, optionCButton, optionDButton;
    public TextView scoreView;

    /**
     * Trimmed key letter, "A" to "D", of the question on screen; showQuestion sets it and every
     * option listener switches on it, so it has to be set before the listeners can fire, which the
     * call order in onCreate ensures.
     */
    public String correctAnswer;
    /**
     * Index into the parallel question, option and key arrays; a tap raises it before the feedback
     * sound, so when the sound ends showQuestion already reads the next entry, e.g. the first tap
     * moves it from 0 to 1 and questionTexts[1] is shown next.
     */
    public int questionIndex = 0;
    /**
     * One-based number shown as "No. n"; showQuestion raises it on every call, including the call
     * that ends the quiz, so it always equals questionIndex + 1 there and reaches 51 after the
     * 50th answer.
     */
    public int questionNumber=0;
    /**
     * 0 while the current question awaits a pick and 1 after it; the listeners act only on 0, so
     * further taps during the feedback sound are ignored until showQuestion resets it to 0.
     */
    public int answered=0;
    /**
     * Holds the most recently created player; each answer replaces the reference, and the
     * completion listener releases the player it was attached to.
     */
    public MediaPlayer mediaPlayer;
    /**
     * isTimeActive goes from 1 to 0 only in the timer's onFinish; correctCount and wrongCount rise
     * by one on each right or wrong pick.
     */
    public int correctCount = 0, wrongCount = 0, isTimeActive = 1;
    //Jumlah Soal dan Pilihan Jawaban
    public String[] questionTexts={"\tMy name \u2026\u2026. Budi\t", "\tYou \u2026\u2026. Very busy last week\t",
            "\tMembimbing\t", "\tminta maaf\t", "\tMempertimbangkan\t", "\tDo you watch TV every night ?\t",
            "\tSoni ....... drink coffee but he drinks tea\t", "\tWe \u2026\u2026. The cinema tonight\t",
            "\tYou ....... Badminton tonight\t", "\tShe ....... Next to Paul now\t",
            "\tIt \u2026\u2026. Rained a lot\t", "\tShanty \u2026\u2026. A famous peson\t",
            "\tHow long \u2026\u2026 English?\t", "\tI \u2026\u2026. For you since two o\u2019clock\t",
            "\tLisa and Ana \u2026\u2026. at home\t", "\tDid you come to library ? no \u2026\u2026..\t",
            "\tSusi \u2026\u2026 a film when she heard the noise\t", "\tI \u2026\u2026. In cafe when you called\t",
            "\tShe watched a video after the children \u2026\u2026.. to bed.\t",
            "\tThe children collected the chestnuts that \u2026.. from the tree\t",
            "\tHe \u2026\u2026. Less than an hour when he run out of petrol.\t",
            "\tI \u2026\u2026.. for a long time, whe it suddenly began  to rain.\t",
            "\tWe \u2026\u2026.. fly to Medan city in August.\t",
            "\tThey \u2026\u2026. Arrive at about 4 in the afternoon\t", "\tI \u2026\u2026.. a book tomorrow morning\t",
            "\tYou \u2026\u2026.. pizza soon.\t", "\tHe \u2026\u2026.. the project by July.\t",
            "\twill have done my homework at this time \u2026\u2026\t",
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
            "\tBy 2005 will \u2026\u2026. In London for 14 years\t", "\tWill they \u2026\u2026. For 2 hours?\t",
            "\tBy the end of the term he \u2026\u2026 for nine years\t",
            "\tIf I had enough money, I \u2026\u2026 a big house\t",
            "\tIf we Lived in Jakarta, I \u2026.. Indonesian\t",
            "\tYuanita \u2026\u2026.. sleeping when her mother came last night\t",
            "\tShe had feeling that the show \u2026.. taking place smoothy at 9 pm yesterday.\t",
            "\tWe \u2026.. arrived on time if we walked faster\t",
            "\tI would \u2026.. a rich man  if my company had won the tender\t",
            "\tIt was quarter pass ten Rudi would \u2026\u2026. His work\t",
            "\tRenol wouldn\u2019t have \u2026. Football since 9 o\u2019clock\t",
            "\tRona and her sisters would have \u2026.. living at their new house by the end of this month last year\t",
            "\tShe \u2026\u2026 been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
            "\tI \u2026.. have been listening to music for 15 minutes\t",
            "\tThey would \u2026.. been working as a software programmer since 2014\t",
            "\tEdy and Yona wouldn\u2019t \u2026\u2026. Learning English since 11 o\u2019clock\t",
            "\tTenses yang digunakan untuk membicarakan suatu kejadian yang akan terjadi di masa yang akan datang.\t",
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang dimulai pada masa lampau dan masih berlanjut sampai sekarang.\t",
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang akan sedang berlansung dimasa yang akan datang.\t",
            "\tYesterday, I would go to school bu it was rain\t", "\tThey <u>are going to</u> come<br>\t"};
    /**
     * Option texts for button A, matched to questionTexts by index; they keep their tab padding
     * and are shown after an "A. " prefix.
     */
    public String[] optionATexts = {"\tAm\t", "\tIs\t", "\tGuarantee\t", "\tanswer\t", "\tCry\t", "\tYes, I do\t", "\tDo not\t",
            "\tAre not go\t", "\tIs play\t", "\tIs sitting\t", "\tHas\t", "\tHas meet\t", "\tHave been learning\t",
            "\tHas been waiting\t", "\tWas\t", "\tI did\t", "\tWas watch\t", "\tWas sit\t", "\tHad go\t",
            "\tHad fallen\t", "\tHad driving been\t", "\tHad been not walking\t", "\tWill\t", "\tWill\t",
            "\tWill reading be\t", "\tWill be eating\t", "\tWill not have completed\t", "\tYesterday\t", "\tVerb III\t",
            "\thave been living\t", "\tbeen waiting\t", "\t Will been have studying\t", "\tbuy\t", "\twill speak\t",
            "\tWould be\t", "\tWill\t", "\tHave\t", "\tHad\t", "\tHave finished\t", "\tBeen playing\t", "\tBe\t",
            "\tWill\t", "\tWill\t", "\tHas\t", "\tHave\t", "\tSimple future\t", "\tSimple present\t",
            "\tSimple future\t", "\tSimple past future\t", "\tSimple past\t"};
    /**
     * Option texts for button B, indexed like questionTexts and shown after "B. ".
     */
    public String[] optionBTexts = {"\tIs\t", "\tAre\t", "\tGuard\t", "\tApologize\t", "\tDance\t", "\tYes, I am\t", "\tIs not\t",
            "\tIs not going\t", "\tAre playing\t", "\tDoes sit\t", "\tHave\t", "\tHave met\t",
            "\tHave you been learning\t", "\tHave been wait\t", "\tWere\t", "\tI did not\t", "\tWas watched\t",
            "\tWas sitting\t", "\tHad gone\t", "\tHad fall\t", "\tDriving had been\t", "\tHad walking not been\t",
            "\tAre going to\t", "\tAm going to\t", "\tWill be reading\t", "\tWill eating be\t",
            "\tWill have not completed\t", "\tTomorrow\t", "\tVerb I + ing\t", "\tliving\t", "\thave been waiting\t",
            "\tWill have been studying\t", "\twould buy\t", "\twould speak\t", "\tWould been\t", "\tWould\t", "\tHad\t",
            "\tHave be\t", "\tHave been finished\t", "\tPlaying\t", "\tAre\t", "\tHave\t", "\tWould\t", "\tHad\t",
            "\tHad be\t", "\tFuture continuous\t", "\tPresent continuous\t", "\tFuture continuous\t",
            "\tSimple present\t", "\tSimple present\t"};
    /**
     * Option texts for button C, indexed like questionTexts and shown after "C. ".
     */
    public String[] optionCTexts = {"\tAre\t", "\tWas\t", "\tGuess\t", "\tAchieve\t", "\tConfess\t", "\tNo, I am not\t",
            "\tAre not\t", "\tAre not going\t", "\tAm play\t", "\tAre sitting\t", "\tIs\t", "\tHave met\t",
            "\tHave been you learning\t", "\tHas been wait\t", "\tam\t", "\tNo\t", "\tWas watching\t", "\tWere sit\t",
            "\tAm\t", "\tAm\t", "\tHad been driving\t", "\tHad not been walking\t", "\tAm\t", "\tIs\t", "\treading \t",
            "\teating \t", "\tAm\t", "\tLast year\t", "\tVerb II + Ing\t", "\thave\t", "\thave\t", "\twill\t",
            "\tam buying\t", "\tspeaking\t", "\tWill be\t", "\tWill be\t", "\tWould have\t", "\tHave been\t",
            "\tHad finish\t", "\tPlay\t", "\tBeen\t", "\tWill have\t", "\tAm\t", "\tAre\t", "\tHas\t",
            "\tFuture perfect\t", "\tPresent perfect\t", "\tFuture perfect\t", "\tSimple future\t",
            "\tPresent perfect\t"};
    /**
     * Option texts for button D, indexed like questionTexts and shown after "D. ".
     */
    public String[] optionDTexts = {"\tWas\t", "\tWere\t", "\tGuide\t", "\tAdd\t", "\tConsider\t", "\tNo, I does not\t",
            "\tDoes not\t", "\tDoes not go\t", "\tNot play\t", "\tAm sitting\t", "\tAre\t", "\tHas met\t",
            "\tHas been you learning\t", "\tHave been waiting\t", "\tis \t", "\tYes\t", "\tWere watching\t",
            "\tWere sitting\t", "\tIs\t", "\tIs\t", "\tdriving\t", "\tWalking\t", "\tIs\t", "\tAm\t", "\twill\t",
            "\twill\t", "\tAre\t", "\tLast week\t", "\tVerb III + Ing\t", "\tbeen\t", "\tbeen\t", "\tare \t",
            "\tis buying\t", "\tspeak\t", "\tWill\t", "\tWouldn\u2019t be\t", "\tWould\t", "\tHave\t", "\tFinish\t",
            "\tBeen play\t", "\tWere\t", "\tWould have\t", "\tWould be\t", "\tHave\t", "\tHave been\t",
            "\tFuture perfect continuous\t", "\tPresent perfect continuous\t", "\tFuture perfect continuous\t",
            "\tFuture perfect\t", "\tSimple future\t"};
    /**
     * One key per question, 50 in all, padded with tabs; showQuestion trims each one, so "\tB\t"
     * becomes "B" and matches a case in the listeners' switch statements.
     */
    public String[] answerKeys = {"\tB\t", "\tD\t", "\tD\t", "\tB\t", "\tD\t", "\tA\t", "\tD\t", "\tC\t", "\tB\t", "\tA\t",
            "\tA\t", "\tD\t", "\tB\t", "\tD\t", "\tB\t", "\tB\t", "\tC\t", "\tB\t", "\tB\t", "\tA\t", "\tC\t", "\tC\t",
            "\tB\t", "\tA\t", "\tB\t", "\tA\t", "\tA\t", "\tB\t", "\tB\t", "\tA\t", "\tB\t", "\tB\t", "\tB\t", "\tB\t",
            "\tA\t", "\tD\t", "\tC\t", "\tC\t", "\tA\t", "\tA\t", "\tC\t", "\tD\t", "\tB\t", "\tD\t", "\tD\t", "\tA\t",
            "\tD\t", "\tB\t", "\tA\t", "\tD\t"};

    /**
     * Added to score on each correct pick; at 1 the score equals the number of correct answers,
     * e.g. 37 right answers give a score of 37.
     */
    public int pointsPerQuestion = 1;
    /**
     * Shown in scoreView by each showQuestion call and passed as a decimal string to the result
     * screen by finishExercise.
     */
    public int score = 0;

    /**
     * The order inside matters: the views must be found before showQuestion writes to them, and
     * the first question is shown before the listeners exist, so correctAnswer is set before any
     * tap can be handled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout supplies the ids looked up below (soal, timer, pilihanA to pilihanD, poin,
        // nomor) and the adView container that takes the banner.
        setContentView(R.layout.activity_exercise01);


        //1. Iklan interstitial

        adManager = new InterstitialAd(this);
        // Any failure is caught here. The quiz then runs without this ad, and finishExercise falls
        // through to its non-ad branch.
        try{
            // The ad unit id comes from decrypting a string resource with a key field of
            // AesCipherHelper.
            String ad_mob_enc = new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id));

            adManager.setAdUnitId(ad_mob_enc);
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading runs asynchronously, so isLoaded() turns true only after the request
            // completes, and finishExercise checks it only when the quiz ends.
            adManager.loadAd(adRequest);

        }catch (Exception e) {
            e.printStackTrace();
        }



        //2. Menghubungkan variabel dengan komponen
        questionView = (TextView) findViewById(R.id.soal);
        timerView = (TextView) findViewById(R.id.timer);
        optionAButton = (Button) findViewById(R.id.pilihanA);
        optionBButton = (Button) findViewById(R.id.pilihanB);
        optionCButton = (Button) findViewById(R.id.pilihanC);
        optionDButton = (Button) findViewById(R.id.pilihanD);

        scoreView = (TextView) findViewById(R.id.poin);
        questionNumberView = (TextView) findViewById(R.id.nomor);

        //Iklan Banner
        try{
            // The banner is built in code and appended to the adView container at full width and
            // wrapped height; any exception here, whether from the lookup, the decrypt or addView,
            // leaves the screen without a banner while the quiz still runs.
            LinearLayout layout = (LinearLayout)findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // Decrypts the same string resource as the interstitial, but with bannerKey instead of
            // interstitialKey.
            String ad_mob_enc = new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id));
            adView.setAdUnitId(ad_mob_enc);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(adView, params);
        }catch (Exception e) {
            e.printStackTrace();
        }

        //3. Waktu mengerjakan soal
        new CountDownTimer(900000,1000 ){
            // Splits the remaining milliseconds into hours, minutes and seconds by subtracting the
            // whole larger units, e.g. 754000 ms gives 0 h, 12 min and 754 − 720 = 34 s, so the
            // timer reads "00:12:34".
            public void onTick(long millisUntilFinished) {
                timerView.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                ));
            }

            // Only the flag changes here: the question on screen stays answerable, and the quiz
            // ends when that answer's sound completes and showQuestion sees the flag.
            public void onFinish() {
                isTimeActive = 0;
            }
        }.start();

        // The first call raises questionNumber to 1 and shows the entry at index 0.
        showQuestion();

        // On the first tap for a question, marks it answered and advances the index before
        // scoring; a correct A turns A green and adds a point, while a wrong A marks A with
        // rounded_salah and the right option with rounded_benar. Either path plays a sound whose
        // completion shows the next question.
        optionAButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                if(answered == 0){
                    answered = 1;
                    questionIndex++;
                    // Switching on a String throws on null, so this relies on showQuestion having
                    // set correctAnswer, which the call order in onCreate ensures.
                    switch(correctAnswer){
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }

            }

        });

        // Same flow as option A, with B as the tapped option: a point and a green B when the key
        // is "B", otherwise B is marked wrong and the right option is highlighted.
        optionBButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (answered == 0){
                    answered = 1;
                    questionIndex++;
                    switch(correctAnswer){
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Same flow as option A, with C as the tapped option.
        optionCButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (answered == 0){
                    answered = 1;
                    questionIndex++;
                    switch(correctAnswer){
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Same flow as option A, with D as the tapped option; in the wrong cases the two buttons
        // are coloured in either order, since they are different views.
        optionDButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch(correctAnswer){
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                    }
                }
            }
        });
    }
    //method untuk menampilkan soal-soal
    public void showQuestion() {
        // Runs once from onCreate and then once from each answer's sound completion; the counter
        // and the reset of answered happen even on the call that ends the quiz.
        questionNumber++;
        answered = 0;
        questionNumberView.setText("No. "+questionNumber+"");
        // Updated before the new question is loaded, so the displayed score already includes the
        // answer just given.
        scoreView.setText(""+score);
        // The time check comes first: once the timer has finished, the quiz ends with a toast
        // whatever questions remain.
        if(isTimeActive == 1){
            // With questionNumber = questionIndex + 1, numbers 1 to 50 show indices 0 to 49, and
            // the 51st call goes to finishExercise.
            if(questionNumber < 51){
                questionView.setText(questionTexts[questionIndex]);
                optionAButton.setText("A. " + optionATexts[questionIndex]);
                optionBButton.setText("B. " + optionBTexts[questionIndex]);
                optionCButton.setText("C. " + optionCTexts[questionIndex]);
                optionDButton.setText("D. " + optionDTexts[questionIndex]);
                // Trimming strips the tab padding so the key matches the "A" to "D" cases exactly.
                correctAnswer = answerKeys[questionIndex].trim();

                // Clears the green and red feedback left on the buttons by the previous answer.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                finishExercise();
            }

        } else {
            // The toast is shown before finishExercise, which may then show the interstitial or
            // leave the activity at once.
            Toast.makeText(this,  "Waktu Habis", Toast.LENGTH_LONG).show();
            finishExercise();
        }
        // Runs after both branches, so the buttons are enabled even after finishExercise has been
        // called.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    /**
     * Opens the result screen with the score as a decimal string under "key_message", then closes
     * this activity. If adManager.isLoaded() is true, that happens only inside the listener's
     * onAdClosed callback.
     * Otherwise it happens at once.
     */
    public void finishExercise() {
        // When an ad has loaded, show() is called and the listener is attached right after it; the
        // result screen opens only from onAdClosed, so the quiz screen stays until the ad is
        // dismissed.
        if(adManager.isLoaded()){
            adManager.show();
            adManager.setAdListener(new AdListener() {
                public void onAdLoaded(){}
                @Override
                public void onAdClosed() {
                    // The score travels as text under "key_message", e.g. a score of 37 is sent as
                    // "37".
                    Intent secondaryIntent = new Intent(Exercise26Activity.this, HasilExercise30Activity.class);
                    secondaryIntent.putExtra("key_message", String.valueOf(score));
                    startActivity(secondaryIntent);
                    finish();
                }
            });
        } else {
            // Same hand-off without an ad: start the result screen, then finish this activity so
            // back does not return to the quiz.
            Intent secondaryIntent = new Intent(this, HasilExercise30Activity.class);
            secondaryIntent.putExtra("key_message", String.valueOf(score));
            startActivity(secondaryIntent);
            finish();
        }
    }

    /**
     * Plays the correct-answer sound. Its completion listener shows the next question.
     */
    public void playCorrectSound() {
        // MediaPlayer.create returns a prepared player, so start can follow directly.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        // Playback starts before the completion listener is attached; both run in this same call,
        // so the listener is already in place when the short clip ends.
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(mp -> {
            // Releases this player before moving on, so each answer's player is freed once its
            // sound ends.
            mp.release();
            // Here the quiz advances: showQuestion resets answered and shows the entry chosen by
            // the index the tap already advanced.
            showQuestion();
        });
    }

    /**
     * Works like playCorrectSound, but plays the failed clip; its completion also releases the
     * player and calls showQuestion, so wrong answers advance the quiz the same way.
     */
    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(mp -> {
            mp.release();
            showQuestion();
        });
    }
    @Override
    public void onBackPressed() {
        // The default back handling runs first, and finish() then ends this activity as well; no
        // result screen is opened on this path.
        super.onBackPressed();
        finish();
    }
}
