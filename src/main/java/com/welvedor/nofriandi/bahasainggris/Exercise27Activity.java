/*
 * Runs a timed, 50-question multiple-choice English quiz whose question text, four options and
 * answer letter are read from five parallel arrays at the same index. showNextQuestion fills the
 * screen from questionIndex. A button click locks input, advances the index, checks the choice
 * against correctAnswer, colours the buttons and plays a sound. The sound's completion callback
 * calls showNextQuestion again, so each question stays on screen until its feedback sound ends. A
 * 15-minute CountDownTimer only clears timerActive, and the quiz ends on the next showNextQuestion
 * call after that. showResult shows an interstitial ad if one is ready, then opens the result
 * screen with the score.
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
 * Screen state lives in instance fields shared by the click listeners, the sound callbacks and
 * showNextQuestion. The next question is only ever loaded from a completion callback, apart from
 * the first call in onCreate.
 */
public class Exercise27Activity extends AppCompatActivity {
    /**
     * One prompt per question, 50 entries, index-aligned with the four option arrays and
     * answerKeys, so index i in all five arrays describes one question. Entries are padded with
     * tabs, which trim() removes before display. Some contain HTML such as <u> and <br>, which
     * Html.fromHtml renders.
     */
    String[] questionTexts = new String[]{
            "\tThere \u2026\u2026.. a pen on the desk\t",
            "\tTina \u2026\u2026. At home yesterday\t",
            "\tMenolong\t",
            "\tMeminjam\t",
            "\tMembersihkan\t",
            "\tDoes he go to school every day ? \t",
            "\tSoni ....... drink coffee but he drinks tea\t",
            "\tJohn ....... a book now\t",
            "\tThe bunny \u2026\u2026. The apple\t",
            "\tThe phone ....... now\t",
            "\tYou \u2026\u2026. Carried a box\t",
            "\tI \u2026\u2026. Chocolate\t",
            "\tWe \u2026\u2026. For motorway for more than an hour\t",
            "\tMary \u2026\u2026 in England since 2007\t",
            "\tSanji wasn\u2019t hungry, so he \u2026\u2026 anything\t",
            "\tI was very thirsty. I \u2026\u2026. The water very quickly\t",
            "\tWe \u2026\u2026. Tennis when John hurt his ankle\t",
            "\tWhat \u2026\u2026. Whe I called\t",
            "\tAfter Eric \u2026\u2026. Breakfast he phoned his friends.\t",
            "\t\u2026\u2026 Angie before he went to see her in London?\t",
            "\tI \u2026\u2026. all day, so I didn\u2019t want to go out.\t",
            "\tHow long \u2026\u2026. English before she went to London.\t",
            "\tLook at the clouds! It \u2026\u2026 rain soon\t",
            "\tWhere are you doing? I \u2026\u2026 visit a customer\t",
            "\tHe \u2026\u2026 to music\t",
            "\tTomorrow at nine I \u2026\u2026.. a test\t",
            "\tWe \u2026\u2026. Before we come, so we\u2019ll be hungry\t",
            "\tThey will have written their essay by \u2026\u2026..\t",
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
            "\tBy 2005 will \u2026\u2026. In London for 14 years\t",
            "\tBy the midnight, you \u2026.. been dancing for 4 hours\t",
            "\tBy the midnight we \u2026\u2026. This computer game for 48 hours\t",
            "\tShe promised she \u2026\u2026 me a new book\t",
            "\tI would to go to market \u2026\u2026 but it was rain\t",
            "\tRanda \u2026.. not be making the project yesterday\t",
            "\tMy brother would \u2026.. TV at 8 o\u2019clock last night\t",
            "\tWe \u2026.. arrived on time if we walked faster\t",
            "\tMy father \u2026\u2026.. very upset if he had saw me out of class\t",
            "\tIf the car had not crashed, I would \u2026. missed my flight\t",
            "\tThey would have \u2026\u2026. His homework for a week on Friday\t",
            "\tThey would \u2026\u2026. English grammar for two years by the end of last month\t",
            "\tShe \u2026\u2026 been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
            "\tI \u2026.. have been listening to music for 15 minutes\t",
            "\tThey would \u2026.. been working as a software programmer since 2014\t",
            "\tShe would have been \u2026..  TV for about two hours by 9 o\u2019clock\t",
            "\tTenses yang digunakan untuk menyatakan suatu aksi yang terjadi dimasa lampau dan masih berpengaruh sampai sekarang.\t",
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang dimulai pada masa lampau dan masih berlanjut sampai sekarang.\t",
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang akan sedang berlansung dimasa yang akan datang.\t",
            "\tI <u>have stayed</u> here for 5 years\t",
            "\tThey <u>are going to</u> come<br>\t"
    };
    /**
     * Option A text for each question, same order as questionTexts; showNextQuestion trims each
     * entry and prefixes "A. ".
     */
    String[] optionATexts = new String[]{
            "\tAm\t",
            "\tIs\t",
            "\tHelp\t",
            "\tAchieve\t",
            "\tDance\t",
            "\tYes, he is\t",
            "\tDo not\t",
            "\tAm read\t",
            "\tAre hold\t",
            "\tAm not ringing\t",
            "\tHas\t",
            "\tHas eat\t",
            "\tHas looking\t",
            "\tHas live\t",
            "\tDid not eat\t",
            "\tDid drink\t",
            "\tWas playing\t",
            "\tYou doing\t",
            "\tHad made\t",
            "\tHad phoned he\t",
            "\tHad been working\t",
            "\tHad she been learning\t",
            "\tWill\t",
            "\tWill\t",
            "\tWill be listen\t",
            "\tWill be writing\t",
            "\tWill eaten not\t",
            "\tYesterday\t",
            "\tVerb III\t",
            "\thave been living\t",
            "\tWill have \t",
            "\tAre playing\t",
            "\tWould give\t",
            "\tYesterday\t",
            "\tWill be\t",
            "\tBeen watch\t",
            "\tHave\t",
            "\tWould have\t",
            "\tHave not\t",
            "\tDoing\t",
            "\tHad been learning\t",
            "\tWill\t",
            "\tWill\t",
            "\tHas\t",
            "\tTo watch\t",
            "\tSimple present\t",
            "\tSimple present\t",
            "\tSimple future\t",
            "\tSimple present\t",
            "\tSimple past\t"
    };
    /**
     * Option B text, index-aligned with questionTexts; shown with the prefix "B. ".
     */
    String[] optionBTexts = new String[]{
            "\tIs\t",
            "\tAre\t",
            "\tHum\t",
            "\tAdd\t",
            "\tConfess\t",
            "\tYes, he does\t",
            "\tIs not\t",
            "\tIs reading\t",
            "\tAm holding\t",
            "\tAre not ringing\t",
            "\tHave\t",
            "\tHas eat\t",
            "\tHave looking\t",
            "\tHas been live\t",
            "\tDoes not eat\t",
            "\tDrank\t",
            "\tWas played\t",
            "\tWas you doing\t",
            "\tHad make\t",
            "\tHad he phoned\t",
            "\tHad working been\t",
            "\tHad been she learning\t",
            "\tIs going to\t",
            "\tAm going to\t",
            "\tWill be listening\t",
            "\tWriting will be\t",
            "\tWill not have eaten\t",
            "\tTomorrow\t",
            "\tVerb I + ing\t",
            "\tliving\t",
            "\twill\t",
            "\tWill have been playing\t",
            "\tWill give\t",
            "\tTomorrow\t",
            "\tWill been\t",
            "\tBe watch\t",
            "\tHad\t",
            "\tWill have\t",
            "\tHad\t",
            "\tBeen doing\t",
            "\tHave been learning\t",
            "\tHave\t",
            "\tWould\t",
            "\tHad\t",
            "\tWatched\t",
            "\tPresent continuous\t",
            "\tPresent continuous\t",
            "\tFuture continuous\t",
            "\tPresent continuous\t",
            "\tSimple present\t"
    };
    /**
     * Option C text, index-aligned with questionTexts; shown with the prefix "C. ".
     */
    String[] optionCTexts = new String[]{
            "\tAre\t",
            "\tWas\t",
            "\tHurry\t",
            "\tBorrow\t",
            "\tClean\t",
            "\tNo, he is not\t",
            "\tAre not\t",
            "\tAre reading\t",
            "\tIs holding\t",
            "\tIs not ringing\t",
            "\tIs\t",
            "\tHave eaten\t",
            "\tHas been looking\t",
            "\tHas been living\t",
            "\tDid eat\t",
            "\tIs\t",
            "\tWere playing\t",
            "\tWere you doing\t",
            "\tAm\t",
            "\tAre\t",
            "\tBeen had working\t",
            "\tHad she learning been\t",
            "\tAre\t",
            "\tIs\t",
            "\tare\t",
            "\tWill\t",
            "\tIs\t",
            "\tLast year\t",
            "\tVerb II + Ing\t",
            "\thave\t",
            "\tare \t",
            "\thave be play\t",
            "\tgive\t",
            "\tnext week\t",
            "\tWould\t",
            "\tWatching\t",
            "\tWould have\t",
            "\tWould have been\t",
            "\tHad not\t",
            "\tBeen done\t",
            "\tBeen learning\t",
            "\tWill have\t",
            "\tAm\t",
            "\tAre\t",
            "\tBe watching\t",
            "\tPresent perfect\t",
            "\tPresent perfect\t",
            "\tFuture perfect\t",
            "\tPresent perfect\t",
            "\tPresent perfect\t"
    };
    /**
     * Option D text, index-aligned with questionTexts; shown with the prefix "D. ".
     */
    String[] optionDTexts = new String[]{
            "\tWas\t",
            "\tWere\t",
            "\tIdentify\t",
            "\tBuy\t",
            "\tConcern\t",
            "\tNo, he does\t",
            "\tDoes not\t",
            "\tReads\t",
            "\tHold\t",
            "\tDoes not ringing\t",
            "\tAre\t",
            "\tHave eat\t",
            "\tHave been looking\t",
            "\tHave been living\t",
            "\tDoes eat\t",
            "\tAre\t",
            "\tWere play\t",
            "\tWere you do\t",
            "\tAre\t",
            "\tAm\t",
            "\tWorking\t",
            "\tlearning \t",
            "\tAm\t",
            "\tAre\t",
            "\tam\t",
            "\tWriting\t",
            "\tAm\t",
            "\tLast week\t",
            "\tVerb III + Ing\t",
            "\tbeen\t",
            "\tIs\t",
            "\tis \t",
            "\tis giving\t",
            "\tnext month\t",
            "\tWould be\t",
            "\tBe watching\t",
            "\tWould\t",
            "\tWill have been\t",
            "\tNot have\t",
            "\tDo\t",
            "\tLearning\t",
            "\tWould have\t",
            "\tWould be\t",
            "\tHave\t",
            "\tWatching\t",
            "\tPresent perfect continuous\t",
            "\tPresent perfect continuous\t",
            "\tFuture perfect continuous\t",
            "\tPresent perfect continuous\t",
            "\tSimple future\t"
    };
    /**
     * Correct letter for each question. After trim() each entry must be exactly "A", "B", "C" or
     * "D", because the click handlers switch on it. A value that matches no case would start no
     * sound, so showNextQuestion would never run and answerLocked would stay 1. Example: the first
     * entry "\tB\t" trims to "B", so option B scores on question 1.
     */
    String[] answerKeys = new String[]{
            "\tB\t",
            "\tC\t",
            "\tA\t",
            "\tC\t",
            "\tC\t",
            "\tB\t",
            "\tD\t",
            "\tB\t",
            "\tC\t",
            "\tC\t",
            "\tB\t",
            "\tC\t",
            "\tD\t",
            "\tC\t",
            "\tA\t",
            "\tB\t",
            "\tC\t",
            "\tC\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tC\t",
            "\tD\t",
            "\tC\t",
            "\tC\t",
            "\tD\t",
            "\tB\t",
            "\tB\t",
            "\tD\t",
            "\tB\t",
            "\tD\t",
            "\tD\t",
            "\tC\t",
            "\tD\t",
            "\tB\t",
            "\tC\t",
            "\tD\t"

    };

    /**
     * Trimmed answer letter of the question on screen; showNextQuestion writes it and the four
     * click switches read it.
     */
    private String correctAnswer;
    /**
     * Zero-based index into the arrays, incremented in the click handler before the sound starts,
     * so it already points at the next question when showNextQuestion runs. After the 50th click
     * it becomes 50, but questionNumber is then 51 and the result branch is taken, so index 50 is
     * never read.
     */
    private int questionIndex = 0;
    /**
     * 1 from the first click until showNextQuestion resets it. This keeps a second click during
     * the feedback sound from scoring again or starting another player.
     */
    private int answerLocked = 0;
    /**
     * Counted per correct click alongside score; score is the value passed to the result screen.
     */
    private int correctCount = 0;
    private int wrongCount = 0;
    private int timerActive = 1;// 0 once the countdown has finished
    /**
     * Player for the current feedback sound; each click creates a new one, and its completion
     * callback releases it and sets the field back to null.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Added to score for each correct answer; with 1 per answer and 50 questions the score ranges
     * from 0 to 50.
     */
    private int pointsPerCorrect = 1;
    private int score = 0;
    // Iklan
    InterstitialAd interstitialAd;

    TextView questionView;
    TextView timerView;

    Button optionAButton;
    Button optionBButton;
    Button optionCButton;
    Button optionDButton;

    /**
     * pointsView shows the running score and numberView shows "No. n"; both are refreshed at the
     * top of showNextQuestion.
     */
    TextView pointsView;
    TextView numberView;

    /**
     * One-based number of the question on screen, incremented on every showNextQuestion call. It
     * stays one ahead of questionIndex, and its value 51 marks that all 50 questions have been
     * answered.
     */
    private int questionNumber = 0;

    /**
     * Plays the correct-answer sound and moves on only after it completes, so the green highlight
     * stays visible for the length of the sound.
     */
    public void playCorrectSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer player) {
                // Release frees the player's resources before the next question; clearing the
                // field leaves no reference to a released player.
                mediaPlayer.release();
                mediaPlayer = null;
                //setelah suara selesai maka lanjut ke pertanyaan berikutnya
                showNextQuestion();
            }

        });
    }

    /**
     * Same flow as playCorrectSound with the failure sound: the red/green highlight stays until
     * playback completes, then the next question loads.
     */
    public void playWrongSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer player) {
                mediaPlayer.release();
                mediaPlayer = null;
                //setelah suara selesai maka lanjut ke pertanyaan berikutnya
                showNextQuestion();
            }

        });
    }

    /**
     * Advances the quiz. The counter is bumped and the lock cleared first, then the number and
     * score views are updated. With time left and at most 50 questions shown, it loads the next
     * question; with time left past question 50 it calls showResult; with time up it shows a
     * "Waktu Habis" toast and calls showResult.
     */
    public void showNextQuestion() {
        String pointsText;
        // Example: the first call, from onCreate, takes 0 to 1, shows "No. 1" and loads index 0.
        questionNumber = questionNumber + 1;
        answerLocked = 0;

        numberView.setText("No. " + String.valueOf(questionNumber));
        pointsText = String.valueOf(score);
        pointsView.setText(pointsText);
        // timerActive is checked only here, so when the countdown ends mid-question the quiz
        // closes only after the user answers and that answer's sound finishes.
        if (timerActive == 1) {
            // Values 1 to 50 load a question; 51 arrives right after the 50th answer.
            if (questionNumber < 51) {
                // trim() strips the tab padding before fromHtml renders any tags.
                questionView.setText(Html.fromHtml(questionTexts[questionIndex].trim()));
                optionAButton.setText(Html.fromHtml("A. " + optionATexts[questionIndex].trim()));
                optionBButton.setText(Html.fromHtml("B. " + optionBTexts[questionIndex].trim()));
                optionCButton.setText(Html.fromHtml("C. " + optionCTexts[questionIndex].trim()));
                optionDButton.setText(Html.fromHtml("D. " + optionDTexts[questionIndex].trim()));
                // Stored trimmed so it equals one of the switch labels "A" to "D".
                correctAnswer = answerKeys[questionIndex].trim();
                // Set default background to question
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                showResult();
            }
        } else {
            Toast.makeText(Exercise27Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showResult();
        }
        // Runs on every path, including after showResult; selection is gated by answerLocked, not
        // by the enabled state.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    /**
     * Creates the interstitial in onCreate so it has the whole quiz to load before showResult
     * checks isLoaded. The unit id comes from decrypting the banner_id string resource with
     * AesCipherHelper and its interstitialKey field. If that throws, the trace is printed and
     * loadAdRequest is skipped.
     */
    public void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        try {
            String adId = new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id));
            interstitialAd.setAdUnitId(adId);
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new default request each call; showResult calls it again to prepare the next ad.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Ends the quiz. A ready interstitial is shown, and navigation waits for onAdClosed; otherwise
     * navigation happens at once. Both paths pass score as a String under "key_message" to
     * HasilExercise31Activity, then finish this activity so Back does not return to the ended
     * quiz. Example: 37 points arrive as "37".
     */
    public void showResult() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener is attached right after show(); the result screen opens from
            // onAdClosed, so it opens only once the ad is dismissed.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    // Requests a fresh ad before leaving, matching the no-ad branch below.
                    loadAdRequest();
                    Intent intent = new Intent(Exercise27Activity.this, HasilExercise31Activity.class);
                    String message = String.valueOf(score);
                    intent.putExtra("key_message", message);
                    startActivity(intent);

                    finish();
                }
            });
        } else {
            loadAdRequest();
            Intent intent = new Intent(Exercise27Activity.this, HasilExercise31Activity.class);
            String message = String.valueOf(score);
            intent.putExtra("key_message", message);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Back closes the quiz; no result screen is opened on this path.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The order matters: the layout and views must exist before showNextQuestion writes to them.
     * The click listeners are attached after the first question is shown, which still precedes any
     * user click because onCreate runs to completion first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);

        // Started before the views are looked up, giving the interstitial the earliest chance to
        // load.
        setupInterstitialAd();

        // Define all view components
        questionView = (TextView) findViewById(R.id.soal);
        timerView = (TextView) findViewById(R.id.timer);

        optionAButton = (Button) findViewById(R.id.pilihanA);
        optionBButton = (Button) findViewById(R.id.pilihanB);
        optionCButton = (Button) findViewById(R.id.pilihanC);
        optionDButton = (Button) findViewById(R.id.pilihanD);

        pointsView = (TextView) findViewById(R.id.poin);
        numberView = (TextView) findViewById(R.id.nomor);

        // Banner setup is wrapped so that a failed decrypt or a missing container only prints the
        // trace, and the quiz runs without a banner.
        try {
            // Define all Linear Layout for ads
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adView);

            //Setup ads
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // Decrypts the same banner_id resource as the interstitial, here with the bannerKey
            // field of AesCipherHelper.
            String adId = new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id));
            adView.setAdUnitId(adId);

            AdRequest adRequest = new AdRequest.Builder().build();

            // load ads and attach ads object to layout
            adView.loadAd(adRequest);
            // The banner fills the container's width and takes its own height.
            linearLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // timernya
        new CountDownTimer(900000, 1000) {
            // The countdown runs for 900000 ms (15 minutes) and ticks every 1000 ms. Each tick
            // formats the remaining time as hours, minutes within the hour and seconds within the
            // minute. Example: 754000 ms gives 0 hours, 12 − 0·60 = 12 minutes, 754 − 12·60 = 34
            // seconds, shown as "00:12:34".
            public void onTick(long millisUntilFinished) {
                timerView.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Only lowers the flag; the screen is not changed here, and showNextQuestion reacts on
            // its next call.
            public void onFinish() {
                timerActive = 0;
            }
        }.start();
        // akhir timer
        showNextQuestion();

        // Option A handler. The lock lets only the first click on a question count, and
        // questionIndex advances at once. If A is correct, it counts the answer, plays the correct
        // sound, turns A rounded_benar and adds pointsPerCorrect. Otherwise it plays the failure
        // sound, turns A rounded_salah and the correct button rounded_benar. Either sound's
        // completion then loads the next question.
        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerLocked == 0) {
                    answerLocked = 1;
                    questionIndex = questionIndex + 1;
                    switch (correctAnswer) {
                        case "A":
                            correctCount = correctCount + 1;
                            playCorrectSound(Exercise27Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);

                            // Updating score after starting the sound is safe in order, since
                            // pointsView is refreshed only in showNextQuestion after playback.
                            // Example: a score of 3 becomes 4.
                            score = score + pointsPerCorrect;

                            break;

                        // A wrong choice colours both buttons so the user sees the correct option
                        // until the sound ends.
                        case "B":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise27Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise27Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise27Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Option B handler, same flow as option A: it scores only when correctAnswer is "B", and
        // otherwise marks B rounded_salah and the correct button rounded_benar.
        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerLocked == 0) {
                    answerLocked = 1;
                    questionIndex = questionIndex + 1;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise27Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        // Match case: the chosen button alone turns rounded_benar and the score
                        // rises by pointsPerCorrect.
                        case "B":
                            correctCount = correctCount + 1;
                            playCorrectSound(Exercise27Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;

                        case "C":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise27Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise27Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                    }
                }
            }
        });

        // Option C handler, same flow: it scores only when correctAnswer is "C", and otherwise
        // colours C rounded_salah and the correct button rounded_benar.
        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerLocked == 0) {
                    answerLocked = 1;
                    questionIndex = questionIndex + 1;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise27Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise27Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        // Match case for C: counts, plays the correct sound and adds
                        // pointsPerCorrect.
                        case "C":
                            correctCount = correctCount + 1;
                            playCorrectSound(Exercise27Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;

                        case "D":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise27Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                    }
                }
            }
        });

        // Option D handler, same flow: it scores only when correctAnswer is "D", and otherwise
        // colours D rounded_salah and the correct button rounded_benar.
        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerLocked == 0) {
                    answerLocked = 1;
                    questionIndex = questionIndex + 1;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise27Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise27Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise27Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        // Match case for D: counts, plays the correct sound, highlights D and adds
                        // pointsPerCorrect before the callback loads the next question.
                        case "D":
                            correctCount = correctCount + 1;
                            playCorrectSound(Exercise27Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;
                    }
                }
            }
        });
    }
}
