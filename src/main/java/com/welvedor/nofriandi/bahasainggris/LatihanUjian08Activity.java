/*
 * Runs a timed, fifty-question multiple-choice English quiz and passes the final score to
 * HasilUjian08Activity. onCreate finds the views, sets up the banner and interstitial ads and
 * starts a fifteen-minute countdown, then calls nextQuestion to show the first question. Each
 * option listener marks the question answered, advances QuestionIndex, colours the buttons and
 * plays a sound. The sound's completion callback calls nextQuestion, so control runs tap, then
 * sound, then next question. nextQuestion hands over to showResult after question 50 or once the
 * timer has cleared timeActive, and showResult shows a loaded interstitial before it opens the
 * result screen.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

import noftastudio.nofiandi.panduanbahasainggris.R;

/*This class is created to work with an activity
 *and the number has been adjusted to the each activity
 *the important thing in this class is
 *the variables and strings
 *the answer keys
 *the arrays and the IDs
 * */

public class LatihanUjian08Activity extends AppCompatActivity {
    /**
     * Holds the trimmed key letter of the question on screen. nextQuestion sets it and all four
     * click listeners switch on it, so a tap is graded only when the key is one of "A" to "D".
     */
    private String correctAnswer;

    //call TextView, Button
    TextView questionText, timerText;
    /**
     * Each option button takes its text from the option array for its letter at the current index,
     * and its background shows whether it was the right or wrong choice.
     */
    Button optionA, optionB, optionC, optionD;

    //define Activity Component resultView;
    TextView scoreText, numberText;

    //define interstitialAd variable;
    InterstitialAd interstitialAd;

    //define MediPlayer;
    private MediaPlayer mediaPlayer;

    //variables of Integer
    private int QuestionIndex = 0;
    /**
     * QuestionIndex is the array position of the question on screen, and questionNumber is the
     * number shown to the user. Each graded tap increments QuestionIndex, and the nextQuestion
     * call that follows increments questionNumber. While a question is displayed, QuestionIndex
     * therefore equals questionNumber minus one: the label "No. 3" reads index 2.
     */
    private int questionNumber = 0;
    /**
     * A 0/1 gate. The listeners act only when it is 0 and set it to 1, and only nextQuestion
     * resets it. Taps made while a sound plays are ignored, so each question is graded at most
     * once.
     */
    private int answered = 0;
    /**
     * correct and opsiSalah count right and wrong taps. A tap graded against a key from "A" to "D"
     * increments exactly one of them.
     */
    private int correct = 0;
    private int opsiSalah = 0;
    /**
     * Is 1 while the countdown runs. The timer's onFinish sets it to 0, and only nextQuestion
     * reads it, so running out of time ends the quiz at the next question change, not at the
     * moment the timer expires.
     */
    private int timeActive = 1;

    //play the correct-answer sound, then show the next question
    public void playCorrectSound(Activity activity) {
        // Creates a new player for the correct-answer sound on each call and stores it in
        // mediaPlayer. The next question is loaded only from the completion listener, so it
        // appears after the sound has finished.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The player is released before nextQuestion runs, and the field is cleared so the
                // released instance is not used again. Both sound methods share this field.
                mediaPlayer.release();
                mediaPlayer = null;
                nextQuestion();
            }
        });
    }

    //play the wrong-answer sound, then show the next question
    public void playWrongSound(Activity activity){
        // Works the same way as playCorrectSound but plays the failed sound. Both paths call
        // nextQuestion from the completion listener, so a wrong answer also advances the quiz.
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

    //show the next question, or the result when done or out of time
    public  void nextQuestion(){
        // Advances the displayed number, reopens answering and refreshes the labels, then chooses
        // one of three outcomes: show the next question, end because all questions are done, or
        // end because time is up.
        questionNumber ++;
        answered = 0;

        numberText.setText("No. " + questionNumber);

        // The score is the running total of pointsPerQuestion, added only on correct taps. With
        // pointsPerQuestion at 1, it equals the number of correct answers.
        scoreText.setText(String.valueOf(score));
        // The timer check comes before the question-count check. Once time is up, the result
        // screen opens with a "Waktu Habis" toast even if questions remain.
        if (timeActive==1) {
            // Numbers 1 through 50 read array indices 0 through 49. The call that raises
            // questionNumber to 51 opens the result screen instead of reading index 50.
            if (questionNumber<51) {
                // Html.fromHtml renders markup in an entry, such as the underlined phrase in the
                // last question, and trim strips the tab characters around each entry. The entries
                // at one index across questions, optionsA to optionsD and answerKeys make up a
                // single question, so an edit at one position must be made at the same position in
                // all five arrays.
                questionText.setText(Html.fromHtml(questions[QuestionIndex].trim()));
                optionA.setText(Html.fromHtml("A. " + optionsA[QuestionIndex].trim()));
                optionB.setText(Html.fromHtml("B. " + optionsB[QuestionIndex].trim()));
                optionC.setText(Html.fromHtml("C. " + optionsC[QuestionIndex].trim()));
                optionD.setText(Html.fromHtml("D. " + optionsD[QuestionIndex].trim()));

                // Trimming turns a stored key such as "\tC\t" into "C", the form the listeners'
                // switch labels expect.
                correctAnswer = answerKeys[QuestionIndex].trim();

                // Resets all four backgrounds to the neutral shape. This clears the right and
                // wrong colouring left by the previous question's tap.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);
            }else{
                showResult();
            }
        }else{
            Toast.makeText(LatihanUjian08Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showResult();
        }
        // Runs on every path, including after showResult has started the result screen.
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);
    }

    //initInterstitialAd
    public void initInterstitialAd(){
        // Created once in onCreate, before the first nextQuestion call, because showResult calls
        // isLoaded on this instance.
        interstitialAd = new InterstitialAd(this);

        // If setting the unit id throws, the stack trace is printed and no load is requested.
        // showResult then sees no loaded ad and opens the result screen directly.
        try{
            // The interstitial unit id comes from AesCipherHelper.decrypt, using interstitialKey
            // and the banner_id string resource.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAdRequest();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    //loadAdRequest
    public void loadAdRequest(){
        // Builds a default request and loads it asynchronously. isLoaded stays false until the
        // load completes, so an ad requested just before the quiz ends may not be shown.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

    }

    //show the interstitial ad if loaded, then open the result screen
    public void showResult(){
        // The score goes to the result screen as a String under the key
        // "panduanbahasainggris.key_message", so a score of 37 arrives as "37". If no ad is ready,
        // the result screen opens at once.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener is attached after show. When the user dismisses the ad, onAdClosed
            // opens the result screen, so the user lands on the result rather than back in the
            // quiz.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Each exit through showResult requests a fresh interstitial, whether or not
                    // an ad was shown.
                    loadAdRequest();
                    Intent intent = new Intent(LatihanUjian08Activity.this, HasilUjian08Activity.class);
                    intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                    startActivity(intent);
                    // Finishing removes the quiz from the back stack, so pressing Back on the
                    // result screen does not reopen the finished quiz.
                    finish();
                }
            });
        }else {
            loadAdRequest();
            Intent intent = new Intent(this, HasilUjian08Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving with Back closes the quiz without going through showResult, so no result screen
        // opens and the score is not passed on.
        super.onBackPressed();
        finish();
    }

    /**
     * The order of steps matters. The interstitial is created before nextQuestion can reach
     * showResult, and the views are found before nextQuestion writes to them. The listeners are
     * attached after the first question is shown, and correctAnswer is already set by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //define Xml Activity
        setContentView(R.layout.activity_latihan_satu);

        //prepare the interstitial ad
        initInterstitialAd();

        //define AdMob
        try {
            // Builds the banner in code and adds it to the LinearLayout with id adView. Any
            // exception here is printed and the quiz carries on without a banner.
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            // Uses the standard banner size. The unit id is then set from a separate key field, as
            // the next comment states.
            adView.setAdSize(AdSize.BANNER);

            // The banner uses bannerKey, which is a different field from the
            // interstitial's interstitialKey, with the same banner_id key.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest request = new AdRequest.Builder().build();

            adView.loadAd(request);
            // The banner fills the container's width and wraps its own height.
            adContainer.addView(adView,
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    ));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //define TextView, Button
        questionText = (TextView) findViewById(R.id.soal);
        // The layout activity_latihan_satu must contain all of these ids. Each view is used by
        // nextQuestion or by a listener.
        timerText = (TextView) findViewById(R.id.timer);
        optionA = (Button) findViewById(R.id.pilihanA);
        optionB = (Button) findViewById(R.id.pilihanB);
        optionC = (Button) findViewById(R.id.pilihanC);
        optionD = (Button) findViewById(R.id.pilihanD);

        //define Score Activity Component
        scoreText = (TextView) findViewById(R.id.poin);
        numberText = (TextView) findViewById(R.id.nomor);

        //define CountDownTimer
        new CountDownTimer(900000,1000) {
            // Counts down 900000 ms (15 minutes) and ticks every 1000 ms. The timer is not stored
            // in a field, and nothing in this class cancels it.
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, leftover minutes and leftover seconds. For
                // 754000 ms that is 0 hours, 12 − 0 = 12 minutes and 754 − 720 = 34 seconds, shown
                // as "00:12:34".
                timerText.setText("" +
                        String.format("%02d:%02d:%02d",
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)-
                                        TimeUnit.HOURS.toMinutes(
                                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                                        ),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)-
                                        TimeUnit.MINUTES.toSeconds(
                                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                        )));
            }

            @Override
            public void onFinish() {
                // Only clears the flag and changes nothing on screen. The quiz ends when
                // nextQuestion next runs, after the current question is answered and its sound
                // finishes.
                timeActive = 0;
            }
        }.start();

        //show the first question
        nextQuestion();

        /*declare Button & Method*/
        //define pilihanA
        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap on a question sets answered to 1 and advances QuestionIndex.
                // Grading still uses correctAnswer, which holds the current question's key, so the
                // increment affects only what the next nextQuestion call reads.
                if (answered == 0) {
                    answered = 1;
                    QuestionIndex++;
                    // If the key is "A", this counts a correct answer, plays the correct sound,
                    // marks A with rounded_benar and adds pointsPerQuestion to score. Otherwise it
                    // counts a wrong answer, plays the wrong sound, marks A with rounded_salah and
                    // the key's button with rounded_benar. Example: with key "C", tapping A turns
                    // A to rounded_salah and C to rounded_benar, and score does not change.
                    switch (correctAnswer) {
                        case "A":
                            correct++;
                            playCorrectSound(LatihanUjian08Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "B":
                            opsiSalah++;
                            playWrongSound(LatihanUjian08Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            opsiSalah++;
                            playWrongSound(LatihanUjian08Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            opsiSalah++;
                            playWrongSound(LatihanUjian08Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        // For a key outside "A" to "D", no sound plays, so nextQuestion is not
                        // called from this tap and answered stays 1.
                        default:
                    }
                }
            }
        });

        //define Button pilihanB Button
        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same gate and index step as option A's listener. Here only the "B"
                // case counts as correct and adds to the score.
                if (answered == 0) {
                    answered = 1;
                    QuestionIndex++;
                    // A wrong tap marks B with rounded_salah and the key's button with
                    // rounded_benar. Example: with key "D", tapping B increments opsiSalah and
                    // plays the failed sound, and nextQuestion runs once that sound completes.
                    switch (correctAnswer) {
                        case "A":
                            opsiSalah++;
                            playWrongSound(LatihanUjian08Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correct++;
                            playCorrectSound(LatihanUjian08Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "C":
                            opsiSalah++;
                            playWrongSound(LatihanUjian08Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            opsiSalah++;
                            playWrongSound(LatihanUjian08Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default:
                    }
                }
            }
        });

        //define Button pilihanC
        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same pattern as the other listeners, with "C" as the only scoring
                // case.
                if (answered == 0) {
                    answered = 1;
                    QuestionIndex++;
                    // A wrong tap marks C with rounded_salah and the key's button with
                    // rounded_benar. A right tap marks only C.
                    switch (correctAnswer) {
                        case "A":
                            opsiSalah++;
                            playWrongSound(LatihanUjian08Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            opsiSalah++;
                            playWrongSound(LatihanUjian08Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correct++;
                            playCorrectSound(LatihanUjian08Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "D":
                            opsiSalah++;
                            playWrongSound(LatihanUjian08Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default:
                    }
                }
            }
        });

        //define Button pilihanD
        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same pattern as the other listeners, with "D" as the only scoring
                // case.
                if (answered == 0) {
                    answered = 1;
                    QuestionIndex++;
                    // Example: with key "D", a tap here increments correct, adds pointsPerQuestion
                    // (1) to score and marks D with rounded_benar. The score label shows the new
                    // total when nextQuestion runs after the sound.
                    switch (correctAnswer) {
                        case "A":
                            opsiSalah++;
                            playWrongSound(LatihanUjian08Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            opsiSalah++;
                            playWrongSound(LatihanUjian08Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            opsiSalah++;
                            playWrongSound(LatihanUjian08Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correct++;
                            playCorrectSound(LatihanUjian08Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        default:
                    }
                }
            }
        });
    }

    /*Declare Variable*/
    /*
     *this String is used to make an array of String question
     * if you want to change the question just replace the string
     */
    String[] questions = {
            "\tThey ……. Korean\t",
            "\tRati ……. Cooking in the kitchen now\t",
            "\tMengundang\t",
            "\tMembakar\t",
            "\tMenerima\t",
            "\tFadly ……. smoke\t",
            "\tManakah rumus yang benar ?\t",
            "\tWhat ....... tonight ?\t",
            "\tYou ....... Badminton tonight\t",
            "\tHe ....... to school now\t",
            "\tThey …… called us\t",
            "\tShe …… on stage\t",
            "\tI ……. Without electricity for two weeks.\t",
            "\tWhy is he so tired ? He …… tennis for five hours.\t",
            "\tI knew Sarah was very busy, so I ….. her\t",
            "\tDid you go to her party ? yes …….\t",
            "\tWhat …… at 10 pm last night ?\t",
            "\tWhen I opened the door, it ……\t",
            "\tI was very tired because ……. to much\t",
            "\tThe children collected the chestnuts that ….. from the tree\t",
            "\tShe ……. For ten hours when I woke her\t",
            "\tFrank Sinatra caught the flu because he ….. in the rain too long\t",
            "\tIn 2020 people ……. Buy more hybrid cars.\t",
            "\tThey …… get a new car.\t",
            "\t……… your concert next Friday?\t",
            "\tYou …….. pizza soon.\t",
            "\tThey ……… by dinner time\t",
            "\tSam will have gone to Bandung ……..\t",
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
            "\tBy 2005 will ……. In London for 14 years\t",
            "\tBy dinner, she Will have …… at whole afternoon\t",
            "\tYou Will have  …… TV all the time\t",
            "\tIf we Weren’t frinds, I ……. Angry with you.\t",
            "\tIf we Lived in Jakarta, I ….. Indonesian\t",
            "\tWould ….. lunch if I was not late?\t",
            "\tShe had feeling that the show ….. taking place smoothy at 9 pm yesterday.\t",
            "\tHe would …. Passed the examination if she had learned hard\t",
            "\tShanty would have …. a delicious chicken if the gas of her stove had not run out\t",
            "\tIt was quarter pass ten Rudi would …… His work\t",
            "\tRenol wouldn’t have …. Football since 9 o’clock\t",
            "\tRona and her sisters would have ….. living at their new house by the end of this month last year\t",
            "\tShe …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
            "\tI ….. have been listening to music for 15 minutes\t",
            "\tThey would ….. been working as a software programmer since 2014\t",
            "\tEdy and Yona wouldn’t …… Learning English since 11 o’clock\t",
            "\tTenses yang digunakan untuk membicarakan suatu kejadian yang akan terjadi di masa yang akan datang.\t",
            "\tTenses yang digunakan untuk menyatakan peristiwa yang sedang terjadi di masa lampau.\t",
            "\tTenses yang digunakan untuk menyatakan suatu aksi yang sedang terjadi\t",
            "\tYesterday, I would go to school bu it was rain\t",
            "\tI <u>did not go</u> to germany last year\t"
    };
    /*
     * this String is using to make the answer for String Question in an array
     * when you want to change the answer just replace on this String only
     */
    String[] optionsA = {
            "\tAm\t",
            "\tIs\t",
            "\tJoin\t",
            "\tBurn\t",
            "\tAllow\t",
            "\tIs not\t",
            "\tS+V1+not\t",
            "\tIs you do\t",
            "\tIs play\t",
            "\tIs walking\t",
            "\tHas\t",
            "\tHas been\t",
            "\tHas been live\t",
            "\tHas been play\t",
            "\tDid not disturbed\t",
            "\tYou did\t",
            "\tThey doing\t",
            "\tIs raining\t",
            "\tHas studied\t",
            "\tHad fallen\t",
            "\tSleeping had been\t",
            "\tHad been singing\t",
            "\tWill\t",
            "\tWill\t",
            "\tWill be they attending\t",
            "\tWill be eating\t",
            "\tWill have arrived\t",
            "\tLast month\t",
            "\tVerb III\t",
            "\thave been living\t",
            "\tbeen cooking\t",
            "\tbeen watching\t",
            "\twould \t",
            "\twill speak\t",
            "\tWe been have\t",
            "\tWill\t",
            "\tHave\t",
            "\tCooking\t",
            "\tHave finished\t",
            "\tBeen playing\t",
            "\tBe\t",
            "\tWill\t",
            "\tWill\t",
            "\tHas\t",
            "\tHave\t",
            "\tSimple future\t",
            "\tSimple past\t",
            "\tSimple present\t",
            "\tSimple past future\t",
            "\tSimple past\t"
    };
    /*
     * this String is using to make the answer for String Question in an array
     * when you want to change the answer just replace on this String only
     */
    String[] optionsB = {
            "\tIs\t",
            "\tAre\t",
            "\tLike\t",
            "\tBump\t",
            "\tAccept\t",
            "\tAre not\t",
            "\tS+no+V1\t",
            "\tIs you doing\t",
            "\tAre playing\t",
            "\tWalks\t",
            "\tHave\t",
            "\tHave be\t",
            "\tHave been living\t",
            "\tHave been play\t",
            "\tDid not disturb\t",
            "\tI did\t",
            "\tWas doing\t",
            "\tWere raining\t",
            "\tHad studied\t",
            "\tHad fall\t",
            "\tHad sleeping been\t",
            "\tHad singing been\t",
            "\tAre going to\t",
            "\tAre going to\t",
            "\tWill they be attending\t",
            "\tWill eating be\t",
            "\tWill have arriving\t",
            "\tNext month\t",
            "\tVerb I + ing\t",
            "\tliving\t",
            "\tcooking\t",
            "\tbeen\t",
            "\tare\t",
            "\twould speak\t",
            "\tWe be have\t",
            "\tWould\t",
            "\tHas\t",
            "\tCook\t",
            "\tHave been finished\t",
            "\tPlaying\t",
            "\tAre\t",
            "\tHave\t",
            "\tWould\t",
            "\tHad\t",
            "\tHad be\t",
            "\tFuture continuous\t",
            "\tPast continuous\t",
            "\tPresent continuous\t",
            "\tSimple present\t",
            "\tSimple present\t"
    };
    /*
     * this String is using to make the answer for String Question in an array
     * when you want to change the answer just replace on this String only
     */
    String[] optionsC = {
            "\tAre\t",
            "\tWas\t",
            "\tNeed\t",
            "\tChallenge\t",
            "\tAchieve\t",
            "\tDo not\t",
            "\tS+does/do+not+V1\t",
            "\tAm you doing\t",
            "\tAm play\t",
            "\tAre walk\t",
            "\tIs\t",
            "\tHave been\t",
            "\tHas been living\t",
            "\tHas been playing\t",
            "\twas \t",
            "\tNo\t",
            "\tWere they doing\t",
            "\tWas raining\t",
            "\tAre\t",
            "\tAm\t",
            "\tHad been sleeping\t",
            "\tSinging been had\t",
            "\tIs\t",
            "\tIs\t",
            "\twill\t",
            "\teating \t",
            "\tAm\t",
            "\tYesterday\t",
            "\tVerb II + Ing\t",
            "\thave\t",
            "\tbe\t",
            "\tbe watching\t",
            "\tWill\t",
            "\tspeaking\t",
            "\tWe be having\t",
            "\tWill be\t",
            "\tWas\t",
            "\tCooked\t",
            "\tHad finish\t",
            "\tPlay\t",
            "\tBeen\t",
            "\tWill have\t",
            "\tAm\t",
            "\tAre\t",
            "\tHas\t",
            "\tFuture perfect\t",
            "\tPast perfect\t",
            "\tPresent perfect\t",
            "\tSimple future\t",
            "\tPresent perfect\t"
    };
    /*
     * this String is using to make the answer for String Question in an array
     * when you want to change the answer just replace on this String only
     */
    String[] optionsD = {
            "\tWas\t",
            "\tWere\t",
            "\tInvite\t",
            "\tCharge\t",
            "\tAdd\t",
            "\tDoes not\t",
            "\tS+not+does/do+V1\t",
            "\tAre you doing\t",
            "\tNot play\t",
            "\tIs walks\t",
            "\tAre\t",
            "\tBeen\t",
            "\tHave been live\t",
            "\tHave been playing\t",
            "\twere \t",
            "\tYes\t",
            "\tWas they doing\t",
            "\tWas rain\t",
            "\tIs\t",
            "\tIs\t",
            "\tSleeping\t",
            "\tSinging\t",
            "\tAm\t",
            "\tAm\t",
            "\tattending \t",
            "\twill\t",
            "\tIs\t",
            "\tLast week\t",
            "\tVerb III + Ing\t",
            "\tbeen\t",
            "\tdoes \t",
            "\tare \t",
            "\twould be\t",
            "\tspeak\t",
            "\tWe been having\t",
            "\tWouldn’t be\t",
            "\tBeen\t",
            "\tbe cooked\t",
            "\tFinish\t",
            "\tBeen play\t",
            "\tWere\t",
            "\tWould have\t",
            "\tWould be\t",
            "\tHave\t",
            "\tHave been\t",
            "\tFuture perfect continuous\t",
            "\tPast perfect continuous\t",
            "\tPresent perfect continuous\t",
            "\tFuture perfect\t",
            "\tFuture continuous\t"
    };
    /*
     * this String array holds the answer key for each question
     * when you want to change the answer just replace on this String only
     */
    String[] answerKeys = {
            "\tC\t",
            "\tA\t",
            "\tD\t",
            "\tA\t",
            "\tB\t",
            "\tD\t",
            "\tC\t",
            "\tD\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tC\t",
            "\tB\t",
            "\tB\t",
            "\tC\t",
            "\tC\t",
            "\tB\t",
            "\tA\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tA\t",
            "\tD\t",
            "\tB\t",
            "\tC\t",
            "\tD\t",
            "\tA\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tC\t",
            "\tD\t",
            "\tB\t",
            "\tD\t",
            "\tD\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tA\t"
    };

    //points added for each correct answer
    private int pointsPerQuestion = 1;

    //total score
    private int score = 0;
}
