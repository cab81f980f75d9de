/*
 * Runs a timed fifty-question multiple-choice English quiz on one screen, reading each question's
 * text, four options and answer key from six parallel arrays at the same index. onCreate binds the
 * views, starts a fifteen-minute countdown and shows the first question. A click on any option
 * grades it against the stored key, colours the buttons and plays a sound. That sound's completion
 * callback then shows the next question. The answered flag, the two counters and the score are
 * shared by the click handlers, the sound callbacks and showNextQuestion. After the last question,
 * or at the first question change after the countdown ends, showResultScreen may show an
 * interstitial ad and then passes the score to HasilExercise21Activity.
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
 * State lives in fields because the listeners and callbacks created in onCreate run later and must
 * see the same values. An answer is accepted only between a showNextQuestion call and the first
 * click that follows it.
 */
public class Exercise17Activity extends AppCompatActivity {
    /**
     * Array position of the question being answered. The click handlers advance it and
     * showNextQuestion reads it, so while a question is on screen it equals questionNumber minus
     * one.
     */
    private int questionIndex = 0;
    /**
     * One-based number shown as "No. n". It starts at 0, so the first showNextQuestion call makes
     * it 1 and shows questions[0].
     */
    private int questionNumber = 0;
    /**
     * Views are looked up in onCreate. showNextQuestion writes to them, so it must not run before
     * they are bound.
     */
    TextView questionText;
    TextView timerText;
    TextView pointsText;
    TextView numberText;
    Button optionA;
    Button optionB;
    Button optionC;
    Button optionD;
    /**
     * Created in loadInterstitialAd before its try block, so showResultScreen can call isLoaded
     * even if setting the ad unit id throws.
     */
    InterstitialAd interstitialAd;
    /**
     * 0 while the current question accepts a click, 1 once an option was chosen. It blocks a
     * second answer until showNextQuestion resets it after the feedback sound ends.
     */
    private int answered = 0;
    /**
     * Tallies of right and wrong answers kept beside score. The score is the value shown on screen
     * and sent to the result screen.
     */
    private int correctCount = 0;
    private int wrongCount = 0;
    /**
     * Key of the question on screen, trimmed to a bare letter so it matches the case labels "A" to
     * "D" in the click handlers.
     */
    private String correctAnswer;
    /**
     * Player for the current feedback sound. Each completion listener releases it and sets it to
     * null before moving on.
     */
    private MediaPlayer mediaPlayer;
    // 1 while the countdown is running, 0 once time is up
    private int timeActive = 1;

    /**
     * Fifty question texts padded with tab characters, which trim() removes before display. They
     * pass through Html.fromHtml, so markup such as the <u> tag in the last entry renders as
     * underline.
     */
    String [] questions = {
            "\tFungsi TO BE adalah sebagai ......\t",
            "\tWe \u2026\u2026. From Bandung\t",
            "\tYou \u2026\u2026. Happy yesterday\t",
            "\tGagal\t",
            "\tMenangis\t",
            "\tI ....... to school everyday\t",
            "\tSoni ....... drink coffee but he drinks tea\t",
            "\tShe ....... now\t",
            "\tHe is not waiting for the bus \u2026\u2026.\t",
            "\tSilvia ....... to music at present\t",
            "\tHe \u2026\u2026. A bone\t",
            "\tHe \u2026\u2026. Washed the car\t",
            "\tHe \u2026\u2026.. in this company since 1985\t",
            "\tWhy is he so tired ? He \u2026\u2026 tennis for five hours.\t",
            "\tLast year I \u2026\u2026. to England on holiday\t",
            "\tI \u2026.. hungry\t",
            "\tIt started to rain while she \u2026\u2026.. the flowers in her garden\t",
            "\tWhat \u2026\u2026. Whe I called\t",
            "\tThe storm destroyed the house that we \u2026.\u2026\t",
            "\tBefore he sang a song he \u2026\u2026 the guitar.\t",
            "\tKata kerja yang dipakai pada past perfect continuous tense adalah\u2026..\t",
            "\tWe \u2026\u2026. Her ring for two hours and then we found it in the bathroom\t",
            "\tDon\u2019t worry. I \u2026.. help you\t",
            "\tMarvin \u2026\u2026 throw a party next week\t",
            "\tWe \u2026\u2026.. him tomorrow\t",
            "\tHe \u2026\u2026\u2026 tomorrow morning\t",
            "\tI \u2026\u2026. By six\t",
            "\tHow  long \u2026\u2026.. in this company when you retire?\t",
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
            "\tBy 2005 will \u2026\u2026. In London for 14 years\t",
            "\tHe will \u2026\u2026. This book for 3 months \t",
            "\tHe  Will not have  \u2026.. all morning\t",
            "\tIf I Were You, I \u2026. a new job\t",
            "\tIf we \u2026. The lottery, we would travel the world\t",
            "\tI would \u2026\u2026 out with you to dinner if I was there\t",
            "\tFany told me that she \u2026.. going to office at 8 o\u2019clock yesterday morning\t",
            "\tI thought you \u2026. by the time I arrived\t",
            "\tI would \u2026.. a rich man  if my company had won the tender\t",
            "\tIf the car had not crashed, I would \u2026. missed my flight\t",
            "\tThey would have \u2026\u2026. His homework for a week on Friday\t",
            "\tThey would \u2026\u2026. English grammar for two years by the end of last month\t",
            "\tShe \u2026\u2026 been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
            "\tI \u2026.. have been listening to music for 15 minutes\t",
            "\tThey would \u2026.. been working as a software programmer since 2014\t",
            "\tShe would have been \u2026..  TV for about two hours by 9 o\u2019clock\t",
            "\tTenses yang digunakan untuk menyatakan suatu kajadian yang terjadi pada masa lampau.\t",
            "\tTenses yang digunakan untuk menyatakan peristiwa yang akan sedang berlansung di masa yang akan datang.\t",
            "\tMenyatakan suatu kejadian yang sedang terjadi dimasa lampau sebelum suatu kejadian lainnya terjadi.\t",
            "\tTenses yang digunakan untuk menyatakan suatu aktivitas yang akan sudah selesai dimasa yang akan datang.\t",
            "\tFadly <u>does not eat</u> an apple\t"
    };

    /**
     * Texts for choice A, one per question at the same index as questions. All six parallel arrays
     * hold fifty entries, and showNextQuestion stops past number 50, which keeps every read index
     * between 0 and 49.
     */
    String[] optionsA = {
            "\tKata kerja (Verb)\t",
            "\tAm\t",
            "\tIs\t",
            "\tFear\t",
            "\tCry\t",
            "\tGo\t",
            "\tDo not\t",
            "\tAm sleep\t",
            "\tAt present\t",
            "\tIs not listening\t",
            "\tHas break\t",
            "\tHas\t",
            "\tHas been working\t",
            "\tHas been play\t",
            "\tWent\t",
            "\tWas\t",
            "\tWere watering\t",
            "\tYou doing\t",
            "\tHad build\t",
            "\tHave play\t",
            "\tV1\t",
            "\tHad been for looking\t",
            "\tWill\t",
            "\tAm going to\t",
            "\tWill be meeting\t",
            "\tWill be not drawing\t",
            "\tWill have left\t",
            "\tWill you have been\t",
            "\tVerb III\t",
            "\thave been living\t",
            "\tbeen writing\t",
            "\tsleeping\t",
            "\twould get\t",
            "\tare winning\t",
            "\tBeen go\t",
            "\tWill be\t",
            "\tWill sleep\t",
            "\tHad\t",
            "\tHave not\t",
            "\tDoing\t",
            "\tHad been learning\t",
            "\tWill\t",
            "\tWill\t",
            "\tHas\t",
            "\tTo watch\t",
            "\tSimple past\t",
            "\tSimple future\t",
            "\tSimple past\t",
            "\tSimple future\t",
            "\tSimple past\t"
    };

    /**
     * Texts for choice B, aligned by index with questions and shown after the prefix "B. ".
     */
    String[] optionsB = {
            "\t Kata bantu (Auxiliary) \t",
            "\tIs\t",
            "\tAre\t",
            "\tFasten\t",
            "\tDance\t",
            "\tGoes\t",
            "\tIs not\t",
            "\tAm sleeping\t",
            "\tYesterday\t",
            "\tAre not listens\t",
            "\tHave break\t",
            "\tHave\t",
            "\tHas working\t",
            "\tHave been play\t",
            "\tGone\t",
            "\tWere\t",
            "\tWatering\t",
            "\tWas you doing\t",
            "\tHad built\t",
            "\tHad played\t",
            "\tV2\t",
            "\tHad been looking for\t",
            "\tAm going to\t",
            "\tIs going to\t",
            "\tWill be meet\t",
            "\tWill not be drawing\t",
            "\tWill have leave\t",
            "\tWill you have be\t",
            "\tVerb I + ing\t",
            "\tliving\t",
            "\thave been writing\t",
            "\tbeen sleeping\t",
            "\tget \t",
            "\tWin\t",
            "\tBe going\t",
            "\tWould\t",
            "\tWould sleep\t",
            "\tHave be\t",
            "\tHad\t",
            "\tBeen doing\t",
            "\tHave been learning\t",
            "\tHave\t",
            "\tWould\t",
            "\tHad\t",
            "\tWatched\t",
            "\tPast continuous\t",
            "\tFuture continuous\t",
            "\tPast continuous\t",
            "\tFuture continuous\t",
            "\tSimple present\t"
    };

    /**
     * Texts for choice C, aligned by index with questions and shown after the prefix "C. ".
     */
    String[] optionsC = {
            "\tKata kerja dan Kata bantu\t",
            "\tAre\t",
            "\tWas\t",
            "\tFail\t",
            "\tConfess\t",
            "\tAm\t",
            "\tAre not\t",
            "\tIs sleeping \t",
            "\tLast month\t",
            "\tAre not listening\t",
            "\tHas broken\t",
            "\tIs\t",
            "\tHas been work\t",
            "\tHas been playing\t",
            "\tGo\t",
            "\tare\t",
            "\tWas water\t",
            "\tWere you doing\t",
            "\tDo\t",
            "\tAm\t",
            "\tV1-ing\t",
            "\tHad looking been for\t",
            "\tAre\t",
            "\tAre\t",
            "\tMeet\t",
            "\tWill\t",
            "\tWill\t",
            "\tAre\t",
            "\tVerb II + Ing\t",
            "\thave\t",
            "\twriting\t",
            "\tare\t",
            "\tgetting\t",
            "\tWon\t",
            "\tGo\t",
            "\tWould been\t",
            "\tWould have slept\t",
            "\tHave been\t",
            "\tHad not\t",
            "\tBeen done\t",
            "\tBeen learning\t",
            "\tWill have\t",
            "\tAm\t",
            "\tAre\t",
            "\tBe watching\t",
            "\tPast perfect\t",
            "\tFuture perfect\t",
            "\tPast perfect\t",
            "\tFuture perfect\t",
            "\tPresent perfect\t"
    };

    /**
     * Texts for choice D, aligned by index with questions and shown after the prefix "D. ".
     */
    String[] optionsD = {
            "\tKata keterangan (Adverb)\t",
            "\tWas\t",
            "\tWere\t",
            "\tFix\t",
            "\tConsider\t",
            "\tIs\t",
            "\tDoes not\t",
            "\tSleeps\t",
            "\tLast week\t",
            "\tNot listens\t",
            "\tHave broken\t",
            "\tAre\t",
            "\tHave been working\t",
            "\tHave been playing\t",
            "\tAm\t",
            "\tIs\t",
            "\tWas watering\t",
            "\tWere you do\t",
            "\tAm\t",
            "\tAre\t",
            "\tV2-ing\t",
            "\tLooking\t",
            "\tIs\t",
            "\tAm\t",
            "\tWill\t",
            "\tDrawing\t",
            "\tHave\t",
            "\tAm\t",
            "\tVerb III + Ing\t",
            "\tbeen\t",
            "\thave\t",
            "\tis \t",
            "\tgot\t",
            "\tWill win\t",
            "\tBeen going\t",
            "\tWould be\t",
            "\tWould be slept\t",
            "\tHave\t",
            "\tNot have\t",
            "\tDo\t",
            "\tLearning\t",
            "\tWould have\t",
            "\tWould be\t",
            "\tHave\t",
            "\tWatching\t",
            "\tPast perfect continuous\t",
            "\tFuture perfect continuous\t",
            "\tPast perfect continuous\t",
            "\tFuture perfect continuous\t",
            "\tFuture continuous\t"
    };

    /**
     * Correct letter for each question, tab-padded like the texts. For example, index 0 trims to
     * "C", so on the first question only a click on option C adds to the score.
     */
    String[] answerKeys = {
            "\tC\t",
            "\tC\t",
            "\tD\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tD\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tD\t",
            "\tC\t",
            "\tB\t",
            "\tB\t",
            "\tC\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tC\t",
            "\tB\t",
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
            "\tA\t",
            "\tB\t",
            "\tD\t",
            "\tC\t",
            "\tB\t"
    };

    /**
     * Added to score on each correct answer. At 1, the score equals the number of correct answers,
     * at most 50.
     */
    private int pointsPerAnswer = 1;
    /**
     * Running total shown in pointsText at each question change and handed to the result screen as
     * text.
     */
    private int score = 0;

    /**
     * Plays the correct-answer sound and waits for it to finish before moving to the next
     * question. This keeps the button colours set by the click handler visible while it plays.
     */
    public void playCorrectSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                // Releasing here frees the player before the next answer's sound overwrites the
                // field. showNextQuestion comes last so the next click finds a fresh question with
                // answered reset.
                mediaPlayer.release();
                mediaPlayer = null;
                showNextQuestion();
            }
        });
    }

    /**
     * Same flow as playCorrectSound but with the failure sound. The next question appears only
     * from its completion callback.
     */
    public void playWrongSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
                mediaPlayer = null;
                // The wrong-answer path advances the quiz here, just as the correct-answer path
                // does in its own callback.
                showNextQuestion();
            }
        });
    }

    /**
     * Advances to the next question or ends the quiz. It increments questionNumber and clears
     * answered first. While time remains and the number is at most 50, it fills the text and
     * options from questionIndex and resets all four backgrounds. Number 51 or an expired
     * countdown leads to showResultScreen instead.
     */
    public void showNextQuestion() {
        questionNumber = questionNumber + 1;
        answered = 0;
        // The counter and score are refreshed on the ending path too, so the label reads "No. 51"
        // when the last question was answered in time.
        numberText.setText("No. " +String.valueOf(questionNumber));
        pointsText.setText(String.valueOf(score));
        // The countdown is checked only here. When time runs out, the quiz ends at the next
        // question change, after the current answer's sound finishes, not at the moment onFinish
        // runs.
        if (timeActive == 1) {
            // Example: after the fiftieth answer questionIndex is 50 and questionNumber becomes
            // 51, so the else branch runs and no array is read at index 50.
            if (questionNumber < 51) {
                // The question and each option are trimmed before Html.fromHtml, so the tab
                // padding in the arrays never reaches the screen.
                questionText.setText(Html.fromHtml(questions[questionIndex].trim()));
                optionA.setText(Html.fromHtml("A. " + optionsA[questionIndex].trim()));
                optionB.setText(Html.fromHtml("B. " + optionsB[questionIndex].trim()));
                optionC.setText(Html.fromHtml("C. " + optionsC[questionIndex].trim()));
                optionD.setText(Html.fromHtml("D. " + optionsD[questionIndex].trim()));
                // Trimmed so the tab padding does not stop the string switch in the click handlers
                // from matching.
                correctAnswer = answerKeys[questionIndex].trim();

                // Clears the correct and wrong colours left on the buttons by the previous answer.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                showResultScreen();
            }
        } else {
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showResultScreen();
        }
        // Runs on every path, including after showResultScreen has started the next screen.
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);
    }

    /**
     * Creates the interstitial and, if its ad unit id can be set, starts loading it so it may be
     * ready when the quiz ends. Any exception is printed and the ad stays unloaded, so
     * showResultScreen takes its direct path.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        try {
            // The id comes from AesCipherHelper.decrypt applied to interstitialKey and the
            // banner_id string resource. requestAdRequest runs only if this returns without
            // throwing.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            requestAdRequest();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Loads an ad into the existing interstitial with a default request. It is called at start and
     * again on each way out of showResultScreen.
     */
    public void requestAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Ends the quiz by passing the score as a string under "key_message" to
     * HasilExercise21Activity and finishing this activity. If an interstitial is loaded, it is
     * shown first and the hand-off waits for onAdClosed. Otherwise the hand-off happens at once.
     */
    public void showResultScreen() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener is attached right after show(), and the next screen opens only when the
            // ad is closed.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    requestAdRequest();
                    // The intent names the outer activity explicitly because this code runs inside
                    // the anonymous listener.
                    Intent intent = new Intent(Exercise17Activity.this, HasilExercise21Activity.class);
                    // The score travels as text, so the receiving screen gets a string such as
                    // "37" rather than an int extra.
                    String message = String.valueOf(score);
                    intent.putExtra("key_message", message);
                    startActivity(intent);
                    // finish takes the quiz off the back stack, so going back from the result
                    // screen does not return to this quiz.
                    finish();
                }
            });
        } else {
            // With no ad ready, a new load is still requested before leaving, the same as after a
            // closed ad.
            requestAdRequest();
            Intent intent = new Intent(this, HasilExercise21Activity.class);
            String message = String.valueOf(score);
            intent.putExtra("key_message", message);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Ends the activity on a back press. The score is not passed to any screen on this path.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Order matters here. The views are bound before showNextQuestion writes to them, and the
     * countdown starts before the first question is shown. The option listeners are attached after
     * that, which still works because clicks arrive only after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);
        // Called before the views are looked up so the interstitial starts loading as early as
        // possible.
        loadInterstitialAd();
        questionText = findViewById(R.id.soal);
        timerText = findViewById(R.id.timer);
        optionA = findViewById(R.id.pilihanA);
        optionB = findViewById(R.id.pilihanB);
        optionC = findViewById(R.id.pilihanC);
        optionD = findViewById(R.id.pilihanD);
        pointsText = findViewById(R.id.poin);
        numberText = findViewById(R.id.nomor);

        // Builds a standard banner in code and adds it to the adView container at full width. Any
        // exception, including from the decrypt call with bannerKey, is printed and the screen
        // simply has no banner.
        try {
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            LinearLayout.LayoutParams mAdViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            adContainer.addView(mAdView, mAdViewLayoutParams);
        }catch (Exception e){
            e.printStackTrace();
        }

        // 900000 ms is fifteen minutes, ticking once per second. onFinish only sets timeActive to
        // 0, and showNextQuestion acts on it later.
        new CountDownTimer(900000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds by subtracting the
                // whole larger units. For example, 754000 ms gives 0 hours, 12 minutes and 754 -
                // 720 = 34 seconds, shown as "00:12:34".
                timerText.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                timeActive = 0;
            }
        }.start();

        // Shows question 1 at questionIndex 0. From then on, only the sound completion callbacks
        // call showNextQuestion.
        showNextQuestion();

        // Each of the four handlers follows one pattern for its own letter. It accepts only the
        // first click, advances questionIndex, then grades against correctAnswer. That key still
        // belongs to the shown question because showNextQuestion has not run yet.
        optionA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    // Advanced before the switch. The next question is read from this index when
                    // the sound callback calls showNextQuestion.
                    questionIndex = questionIndex + 1;

                    // On a match, the handler adds pointsPerAnswer and colours this button
                    // rounded_benar. On a mismatch, it colours this button rounded_salah and the
                    // keyed button rounded_benar, so the player sees the right choice.
                    switch (correctAnswer) {
                        case "A":
                            correctCount = correctCount + 1;
                            playCorrectSound(Exercise17Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;

                        case "B":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise17Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise17Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise17Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }
                }
            }
        });

        // Same as the option A handler, with B as the chosen letter.
        optionB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise17Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        // The only branch here that raises score and correctCount. The other three
                        // count a wrong answer.
                        case "B":
                            correctCount = correctCount + 1;
                            playCorrectSound(Exercise17Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;

                        case "C":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise17Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise17Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }
                }
            }
        });

        // Same as the option A handler, with C as the chosen letter.
        optionC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise17Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise17Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            correctCount = correctCount + 1;
                            playCorrectSound(Exercise17Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;

                        case "D":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise17Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }

                }
            }
        });

        // Same as the option A handler, with D as the chosen letter.
        optionD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;

                    // Example: with key "B", a click on D counts one wrong answer, colours D
                    // rounded_salah and B rounded_benar, leaves score unchanged, and starts the
                    // failure sound that later shows the next question.
                    switch (correctAnswer) {
                        case "A":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise17Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise17Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise17Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            correctCount = correctCount + 1;
                            playCorrectSound(Exercise17Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;

                    }
                }
            }
        });
    }
}
