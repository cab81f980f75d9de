/*
 * Runs a timed 50-question English grammar quiz with four answer buttons, a running score, a
 * 15-minute countdown, and banner and interstitial ads. Questions, options and answer keys sit in
 * five parallel arrays read at one position, questionIndex. showNextQuestion fills the screen from
 * that position. Each button handler checks its letter against correctAnswer, marks the buttons
 * and plays a sound whose completion callback calls showNextQuestion again. The answered flag
 * blocks further taps between a pick and that callback. When the questions run out or the
 * countdown has ended, goToResult shows the interstitial if it is loaded and opens
 * HasilUjian06Activity with the score as a string extra.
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

/**
 * Quiz state lives in plain instance fields shared by the countdown callbacks, the sound
 * completion callbacks and the click handlers.
 */
public class LatihanUjian06Activity extends AppCompatActivity {

    TextView questionView;
    TextView timerView;
    TextView pointView;
    TextView numberView;
    Button buttonA;
    Button buttonB;
    Button buttonC;
    Button buttonD;
    /**
     * Full-screen ad shown before leaving for the result screen; it is created in
     * initInterstitialAd and a new load is requested whenever goToResult runs.
     */
    InterstitialAd interstitialAd;

    /**
     * Position, in all five parallel arrays, of the question to show next. A click handler
     * advances it as soon as an answer is picked, so by the time showNextQuestion runs it already
     * points to the following question.
     */
    private int questionIndex = 0;
    /**
     * Number of the question on screen, counting from 1. showNextQuestion increments it first, so
     * it equals questionIndex while that method runs and questionIndex + 1 once a question is
     * shown; reaching 51 ends the quiz.
     */
    private int questionNumber = 0;
    /**
     * Letter of the right option for the question on screen; showNextQuestion sets it and all four
     * click handlers read it.
     */
    private String correctAnswer;

    /**
     * Holds 0 while the current question accepts an answer and 1 from the first tap until
     * showNextQuestion resets it, so taps made while the feedback sound plays are ignored.
     */
    private int answered = 0;
    /**
     * Tallies of right and wrong picks, incremented by the click handlers alongside score.
     */
    private int correctCount = 0;
    private int wrongCount = 0;

    /**
     * Player for the feedback sound; both sound methods assign it, and their completion listeners
     * release it and clear it.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Holds 1 while the 15-minute countdown runs; the timer's onFinish sets it to 0, and
     * showNextQuestion checks it before showing another question.
     */
    private int timeActive = 1;

    /**
     * Question texts. Some entries hold HTML such as <u> and <br>, which showNextQuestion renders
     * through Html.fromHtml. Every entry is padded with tab characters that trim() removes before
     * display. All five arrays hold 50 entries and must stay aligned by position, because one
     * questionIndex reads all of them.
     */
    String[] questions = {
            "\tIt \u2026\u2026. Cold day\t",
            "\tI \u2026\u2026 in Cambera last night\t",
            "\tBerbicara\t",
            "\tMenangis\t",
            "\tMengizinkan\t",
            "\tThe sun ....... from the east\t",
            "\tWe always ....... the book in the library\t",
            "\tSilvia ....... to music at present\t",
            "\tDonald ....... now\t",
            "\tShe ....... now\t",
            "\tI \u2026\u2026 answered the question\t",
            "\tI \u2026\u2026.. in a plane\t",
            "\tHow long \u2026\u2026. In the garden?\t",
            "\tI \u2026\u2026. For you since two o\u2019clock\t",
            "\tIt was warm. So I \u2026\u2026. off my coat.\t",
            "\tThe teacher \u2026\u2026. Nice\t",
            "\tWhy \u2026\u2026. on a chair when I came into the room ?\t",
            "\tWhile we \u2026. The house. We brok some glasses\t",
            "\tI could not remember the poem we \u2026\u2026.. the week before\t",
            "\tShe \u2026\u2026 a horse before he went to see her in London ?\t",
            "\tHe was red in the face because the \u2026\u2026\t",
            "\tI \u2026\u2026.. for a long time, whe it suddenly began  to rain.\t",
            "\tYou \u2026\u2026.. love Ben\u2019s new house\t",
            "\tWhere are you doing? I \u2026\u2026 visit a customer\t",
            "\tI \u2026\u2026 English 2 next semester\t",
            "\tRony \u2026\u2026.. to the party on Saturday.\t",
            "\tShe \u2026\u2026. Work by seven\t",
            "\tSofi \u2026\u2026\u2026 the teams\t",
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
            "\tBy 2005 will \u2026\u2026. In London for 14 years\t",
            "\tThey  Will have \u2026\u2026 me all night long\t",
            "\tBy the midnight we \u2026\u2026. This computer game for 48 hours\t",
            "\tIf I Were You, I \u2026. a new job\t",
            "\tIf we \u2026. The lottery, we would travel the world\t",
            "\tI would \u2026\u2026 out with you to dinner if I was there\t",
            "\tFany told me that she \u2026.. going to office at 8 o\u2019clock yesterday morning\t",
            "\tWe \u2026.. arrived on time if we walked faster\t",
            "\tMy father \u2026\u2026.. very upset if he had saw me out of class\t",
            "\tIt was quarter pass ten Rudi would \u2026\u2026. His work\t",
            "\tRenol wouldn\u2019t have \u2026. Football since 9 o\u2019clock\t",
            "\tRona and her sisters would have \u2026.. living at their new house by the end of this month last year\t",
            "\tShe \u2026\u2026 been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
            "\tI \u2026.. have been listening to music for 15 minutes\t",
            "\tThey would \u2026.. been working as a software programmer since 2014\t",
            "\tEdy and Yona wouldn\u2019t \u2026\u2026. Learning English since 11 o\u2019clock\t",
            "\tTenses yang digunakan untuk menyatakan kebiasaan (Habitual action) atau untuk menyatakan kebenaran umum.\t",
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang dimulai pada masa lampau dan masih berlanjut sampai sekarang.\t",
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang akan sedang berlansung dimasa yang akan datang.\t",
            "\tYou <u>are drinking</u> a glass of milk\t",
            "\tThey <u>are going to</u> come<br>\t"
    };

    /**
     * Option A text for each question; optionsB, optionsC and optionsD follow the same layout, and
     * each is shown with its letter in front, e.g. "A. Am".
     */
    String[] optionsA = {
            "\tAm\t",
            "\tAm\t",
            "\tTry\t",
            "\tCry\t",
            "\tApologize\t",
            "\tIs\t",
            "\tBuy\t",
            "\tIs not listening\t",
            "\tIs laughing\t",
            "\tAm sleep\t",
            "\tHas\t",
            "\tHave fly\t",
            "\tHas she been working\t",
            "\tHas been waiting\t",
            "\tTaken\t",
            "\tWas\t",
            "\tWere you stand\t",
            "\tWas clean\t",
            "\tHad learn\t",
            "\tHad ridden not\t",
            "\tHad been running\t",
            "\tHad been not walking\t",
            "\tWill\t",
            "\tWill\t",
            "\tWill be taking\t",
            "\tWill come be\t",
            "\tWill not finished\t",
            "\tShall have manage\t",
            "\tVerb III\t",
            "\thave been living\t",
            "\tAre\t",
            "\tAre playing\t",
            "\twould get\t",
            "\tare winning\t",
            "\tBeen go\t",
            "\tWill be\t",
            "\tHave\t",
            "\tWould have\t",
            "\tHave finished\t",
            "\tBeen playing\t",
            "\tBe\t",
            "\tWill\t",
            "\tWill\t",
            "\tHas\t",
            "\tHave\t",
            "\tSimple present\t",
            "\tSimple present\t",
            "\tSimple future\t",
            "\tSimple present\t",
            "\tSimple past\t"
    };
    String[] optionsB = {
            "\tIs\t",
            "\tIs\t",
            "\tWalk\t",
            "\tDance\t",
            "\tAchieve\t",
            "\tAre\t",
            "\tWrites\t",
            "\tAre not listens\t",
            "\tAre laughing\t",
            "\tAm sleeping\t",
            "\tHave\t",
            "\tHave flown\t",
            "\tShe have been working\t",
            "\tHave been wait\t",
            "\tTook\t",
            "\tWere\t",
            "\tWas you stand\t",
            "\tWere clean\t",
            "\tHad learned\t",
            "\tHad not ridden\t",
            "\tHad running been\t",
            "\tHad walking not been\t",
            "\tAre going to\t",
            "\tAm going to\t",
            "\tWill taking\t",
            "\tWill be coming\t",
            "\tWill not have finished\t",
            "\tWill have managed\t",
            "\tVerb I + ing\t",
            "\tliving\t",
            "\tLooking\t",
            "\tWill have been playing\t",
            "\tget \t",
            "\tWin\t",
            "\tBe going\t",
            "\tWould\t",
            "\tHad\t",
            "\tWill have\t",
            "\tHave been finished\t",
            "\tPlaying\t",
            "\tAre\t",
            "\tHave\t",
            "\tWould\t",
            "\tHad\t",
            "\tHad be\t",
            "\tPresent continuous\t",
            "\tPresent continuous\t",
            "\tFuture continuous\t",
            "\tPresent continuous\t",
            "\tSimple present\t"
    };
    String[] optionsC = {
            "\tAre\t",
            "\tAre\t",
            "\tWait\t",
            "\tConfess\t",
            "\tAdd\t",
            "\tRise\t",
            "\tRead\t",
            "\tAre not listening\t",
            "\tAm laughing\t",
            "\tIs sleeping \t",
            "\tIs\t",
            "\tHas fly\t",
            "\tHas been she working\t",
            "\tHas been wait\t",
            "\tare \t",
            "\tAm\t",
            "\tWere you standing\t",
            "\tWas cleaning\t",
            "\tIs\t",
            "\tAre\t",
            "\tRunning had been\t",
            "\tHad not been walking\t",
            "\tIs\t",
            "\tIs\t",
            "\tWill\t",
            "\twill\t",
            "\tare \t",
            "\tAre\t",
            "\tVerb II + Ing\t",
            "\thave\t",
            "\tbeen\t",
            "\thave be play\t",
            "\tgetting\t",
            "\tWon\t",
            "\tGo\t",
            "\tWould been\t",
            "\tWould have\t",
            "\tWould have been\t",
            "\tHad finish\t",
            "\tPlay\t",
            "\tBeen\t",
            "\tWill have\t",
            "\tAm\t",
            "\tAre\t",
            "\tHas\t",
            "\tPresent perfect\t",
            "\tPresent perfect\t",
            "\tFuture perfect\t",
            "\tPresent perfect\t",
            "\tPresent perfect\t"
    };
    String[] optionsD= {
            "\tWere\t",
            "\tWas\t",
            "\tTalk\t",
            "\tConsider\t",
            "\tAllow\t",
            "\tRises\t",
            "\tWatches\t",
            "\tNot listens\t",
            "\tDoes not laugh\t",
            "\tSleeps\t",
            "\tAre\t",
            "\tHas flown\t",
            "\tHave been she working\t",
            "\tHave been waiting\t",
            "\tis \t",
            "\tAre\t",
            "\tWas you standing\t",
            "\tWere cleaning\t",
            "\tAm\t",
            "\tAm\t",
            "\tRunning\t",
            "\tWalking\t",
            "\tAm\t",
            "\tAre\t",
            "\tTalking\t",
            "\tcoming \t",
            "\tam \t",
            "\tAm\t",
            "\tVerb III + Ing\t",
            "\tbeen\t",
            "\tbeen looking for\t",
            "\tis \t",
            "\tgot\t",
            "\tWill win\t",
            "\tBeen going\t",
            "\tWould be\t",
            "\tWould\t",
            "\tWill have been\t",
            "\tFinish\t",
            "\tBeen play\t",
            "\tWere\t",
            "\tWould have\t",
            "\tWould be\t",
            "\tHave\t",
            "\tHave been\t",
            "\tPresent perfect continuous\t",
            "\tPresent perfect continuous\t",
            "\tFuture perfect continuous\t",
            "\tPresent perfect continuous\t",
            "\tSimple future\t"
    };
    /**
     * Correct letter for each question, tab-padded like the texts. After trim() it must be exactly
     * A, B, C or D to match a case in the click handlers' switch. For example the first entry
     * becomes "B", so on the first question only a tap on button B scores.
     */
    String[] answerKeys = {
            "\tB\t",
            "\tD\t",
            "\tD\t",
            "\tA\t",
            "\tD\t",
            "\tD\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tC\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tD\t",
            "\tB\t",
            "\tA\t",
            "\tC\t",
            "\tD\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tC\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tD\t",
            "\tB\t",
            "\tA\t",
            "\tC\t",
            "\tB\t",
            "\tD\t",
            "\tC\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tC\t",
            "\tD\t",
            "\tB\t",
            "\tD\t",
            "\tD\t",
            "\tA\t",
            "\tD\t",
            "\tB\t",
            "\tB\t",
            "\tD\t"
    };

    /**
     * Points added for each correct pick; at 1 point over 50 questions the score ranges from 0 to
     * 50.
     */
    private int pointsPerQuestion = 1;
    /**
     * Running total, shown in pointView and sent to the result screen.
     */
    private int score = 0;

    /**
     * Plays the correct-answer sound and moves to the next question only when playback finishes.
     * Until then the highlighted buttons stay visible.
     */
    public void playCorrectSound(final Activity activity) {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start(); // no need to call prepare(); create() does that for you

        // The completion callback is the only route from an answered question to the next one in
        // this flow.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Free the native player and clear the field before advancing, so the next answer
                // creates a fresh player.
                mediaPlayer.release();
                mediaPlayer = null;

                showNextQuestion();
            }
        });

    }

    /**
     * Same flow as playCorrectSound but with the failure sound; a wrong pick also ends by calling
     * showNextQuestion from the completion callback.
     */
    public void playWrongSound(final Activity activity) {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start(); // no need to call prepare(); create() does that for you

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
     * Advances to the next question or ends the quiz. It bumps the counter, clears answered and
     * refreshes the number and score labels. It then shows the question at questionIndex if time
     * remains and the counter is still below 51. Otherwise it goes to results, with a "Waktu
     * Habis" toast when the timer has run out. An expired timer is only acted on here, when an
     * answer's sound finishes, not at the moment the countdown reaches zero.
     */
    public void showNextQuestion(){
        questionNumber++;
        answered = 0;
        // The labels are updated before the branch, so on the way to results they show the final
        // count and score.
        this.numberView.setText("No. " + questionNumber);
        this.pointView.setText(String.valueOf(this.score));
        // Time is checked first, so once the countdown has ended the next call goes to results
        // even if questions remain.
        if (timeActive == 1) {
            // With 50 entries, call 1 shows index 0 and call 50 shows index 49. Call 51, made
            // after the last answer, fails this test and ends the quiz.
            if (questionNumber < 51) {
                // trim() strips the tab padding, and fromHtml renders markup such as the underline
                // tags in the last questions.
                this.questionView.setText(Html.fromHtml(this.questions[this.questionIndex].trim()));
                this.buttonA.setText(Html.fromHtml("A. " + this.optionsA[this.questionIndex].trim()));
                this.buttonB.setText(Html.fromHtml("B. " + this.optionsB[this.questionIndex].trim()));
                this.buttonC.setText(Html.fromHtml("C. " + this.optionsC[this.questionIndex].trim()));
                this.buttonD.setText(Html.fromHtml("D. " + this.optionsD[this.questionIndex].trim()));
                // Trimmed so the key equals one of the plain case labels "A" to "D" in the click
                // handlers.
                this.correctAnswer = this.answerKeys[this.questionIndex].trim();

                // Restore the neutral background, undoing the right and wrong highlights set for
                // the previous answer.
                this.buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                this.buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                this.buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                this.buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                goToResult();
            }
        } else {
            Toast.makeText(this, "Waktu Habis",  Toast.LENGTH_LONG).show();
            goToResult();
        }
        // Runs on every path, including after goToResult has started the result screen.
        this.buttonA.setEnabled(true);
        this.buttonB.setEnabled(true);
        this.buttonC.setEnabled(true);
        this.buttonD.setEnabled(true);
    } // end showNextQuestion

    /**
     * Creates the interstitial and starts loading it. The ad unit id comes from AesCipherHelper's
     * decrypt applied to a string resource. If that throws, the stack trace is printed, no id is
     * set and no load is requested. The object still exists, though, so goToResult can query it.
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
     * Requests a fresh interstitial; called at setup and again each time goToResult navigates
     * away.
     */
    public void loadAdRequest(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Leaves the quiz for HasilUjian06Activity, passing the score under the key
     * panduanbahasainggris.key_message. It then finishes this activity, so Back from the result
     * screen does not return to the quiz.
     */
    public void goToResult() {
        // When an ad is ready, navigation waits for the user to close it; when it is not, the
        // result screen opens at once.
        if(interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdClosed() {
                    // Navigation sits inside onAdClosed, so the result screen opens only after the
                    // ad is dismissed.
                    loadAdRequest();
                    Intent intent = new Intent(LatihanUjian06Activity.this, HasilUjian06Activity.class);
                    // The score is sent as a String such as "37", not as an int.
                    intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            loadAdRequest();
            Intent intent = new Intent(LatihanUjian06Activity.this, HasilUjian06Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
    }

    /**
     * Back leaves the quiz without a result screen; the explicit finish() follows the default
     * handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Sets up the screen in a fixed order. The layout comes first so views can be found, then the
     * ads. Views are bound before the first showNextQuestion call because it writes to them. The
     * countdown, the first question and the four click handlers follow.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);
        initInterstitialAd();
        // Banner setup is wrapped so that a decryption or layout failure only prints a stack trace
        // and the quiz still starts.
        try {
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
            AdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.BANNER);
            bannerAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id))
            );

            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.loadAd(adRequest);

            // The banner fills the container's width and takes its own height.
            adContainer.addView(bannerAdView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*---------------------- inisialisasi id pada xml ----------------------*/
        this.questionView = (TextView)this.findViewById(R.id.soal);
        this.timerView = (TextView) this.findViewById(R.id.timer);
        this.buttonA = (Button)this.findViewById(R.id.pilihanA);
        this.buttonB = (Button)this.findViewById(R.id.pilihanB);
        this.buttonC = (Button)this.findViewById(R.id.pilihanC);
        this.buttonD = (Button)this.findViewById(R.id.pilihanD);
        this.pointView = (TextView) this.findViewById(R.id.poin);
        this.numberView = (TextView) this.findViewById(R.id.nomor);
        /*---------------------- batas inisialisasi ----------------------*/

        new CountDownTimer(900000, 1000) {
            // The countdown lasts 900000 ms, 15 minutes, and ticks once per second. Each tick
            // shows hours:minutes:seconds by subtracting the whole larger units. For 754000 ms
            // that gives 0 hours, 12 minus 0 minutes, and 754 minus 720 seconds, shown as
            // "00:12:34".
            public void onTick(long millisUntilFinished) {
                timerView.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Only flips the flag; the quiz ends when showNextQuestion next runs, after the
            // current answer's sound finishes.
            public void onFinish() {
                timeActive = 0;
            }
        }.start();

        // Shows the first question: questionNumber goes from 0 to 1 and index 0 is displayed.
        this.showNextQuestion();

        /*---------------------- Ketika tombol pilihan A ditekan ----------------------*/
        this.buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accept only the first tap on a question; answered stays 1 until showNextQuestion
                // runs after the sound.
                if (answered == 0) {
                    answered = 1;
                    // The index moves on now, before the sound, because showNextQuestion reads it
                    // when playback completes.
                    questionIndex++;
                    // On a match, this button gets rounded_benar, score grows by pointsPerQuestion
                    // and the correct sound plays. Otherwise this button gets rounded_salah, the
                    // button for the key gets rounded_benar and the failure sound plays.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound(LatihanUjian06Activity.this);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanUjian06Activity.this);
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanUjian06Activity.this);
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanUjian06Activity.this);
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        /*---------------------- Ketika tombol pilihan B ditekan ----------------------*/
        this.buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as button A, with B as the letter that scores.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanUjian06Activity.this);
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound(LatihanUjian06Activity.this);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanUjian06Activity.this);
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanUjian06Activity.this);
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        /*---------------------- Ketika tombol pilihan C ditekan ----------------------*/
        this.buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as button A, with C as the letter that scores.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanUjian06Activity.this);
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanUjian06Activity.this);
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound(LatihanUjian06Activity.this);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanUjian06Activity.this);
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        /*---------------------- Ketika tombol pilihan D ditekan ----------------------*/
        this.buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as button A, with D as the letter that scores; the order of the two
                // background calls has no effect on the outcome.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanUjian06Activity.this);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanUjian06Activity.this);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanUjian06Activity.this);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound(LatihanUjian06Activity.this);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    } // end oncreate
} // end activity
