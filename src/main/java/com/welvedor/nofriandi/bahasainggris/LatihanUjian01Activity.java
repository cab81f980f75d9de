/*
 * Runs a timed 50-question multiple-choice English quiz: it shows one question at a time, grades
 * each tap against a letter key, plays a sound, and then advances. Five parallel string arrays
 * hold the questions, options and answers, all indexed by questionIndex. An answer click advances
 * questionIndex and sets the answered latch, colours the buttons and starts a sound. When the
 * sound completes, showNextQuestion renders the next entry or calls showResult. showResult shows
 * an interstitial ad if one has loaded, then opens HasilUjian01Activity with the score. A
 * 15-minute CountDownTimer only clears timerActive, so the quiz ends on the next question change
 * after it expires.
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
 * Screen state lives in instance fields shared by the click listeners, the sound completion
 * callbacks and the timer callbacks, all of which run on the main thread.
 */
public class LatihanUjian01Activity extends AppCompatActivity {

    /**
     * The four answer buttons; showNextQuestion writes their labels and background drawables, and
     * each button's listener grades against correctAnswer.
     */
    Button optionAButton;
    Button optionBButton;
    Button optionCButton;
    Button optionDButton;
    /**
     * numberView, scoreView and questionView are refreshed on every showNextQuestion call;
     * timerView is written only by the countdown's onTick.
     */
    TextView numberView;
    TextView scoreView;
    TextView questionView;
    TextView timerView;
    /**
     * Holds the player for the feedback sound currently playing; the completion callback releases
     * it and sets it to null before moving on.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Index into the question, option and answer arrays for the question shown next; a click
     * increments it before the sound finishes, so showNextQuestion reads the new value.
     */
    private int questionIndex = 0;
    /**
     * One-based number shown as "No. n"; showNextQuestion increments it before use, so the first
     * call in onCreate shows No. 1 for index 0.
     */
    private int questionNumber = 0;
    /**
     * Latch with value 0 or 1: it is set to 1 on the first tap and reset to 0 by showNextQuestion,
     * so further taps during the feedback sound are ignored.
     */
    private int answered = 0;
    private int correctCount = 0;
    private int wrongCount = 0;
    /**
     * Set to 1 while the countdown runs and to 0 by onFinish; showNextQuestion checks it to decide
     * whether to render a question or end the quiz.
     */
    private int timerActive = 1;
    /**
     * Letter of the right option for the question on screen, already trimmed to "A", "B", "C" or
     * "D" so it matches the switch cases in the listeners.
     */
    private String correctAnswer;
    /**
     * Created in loadInterstitialAd during onCreate and read by showResult, so onCreate must call
     * loadInterstitialAd before any path can reach showResult.
     */
    InterstitialAd interstitialAd;

    /**
     * Question texts; entry i pairs with entry i of optionsA to optionsD and answers, so all five
     * arrays must keep the same order and length. The tab padding is removed by trim() at display
     * time, and the strings pass through Html.fromHtml, so markup such as the <u> tag in the last
     * entry is rendered rather than shown as text.
     */
    String[] questions = {"\tFungsi TO BE adalah sebagai ......\t",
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
            "\tFadly <u>does not eat</u> an apple\t"};
    /**
     * Option texts for button A, parallel to questions; showNextQuestion prefixes each entry with
     * "A. " after trimming it.
     */
    String[] optionsA = {"\tKata kerja (Verb)\t",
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
            "\tSimple past\t"};
    /**
     * Option texts for button B, parallel to questions and labelled "B. " at display time.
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
            "\tSimple present\t"};
    /**
     * Option texts for button C, parallel to questions and labelled "C. " at display time.
     */
    String[] optionsC ={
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
            "\tPresent perfect\t"};
    /**
     * Option texts for button D, parallel to questions and labelled "D. " at display time.
     */
    String[] optionsD = {"\tKata keterangan (Adverb)\t",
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
            "\tFuture continuous\t"};
    // Correct option letter for each question
    String[] answers = {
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
            "\tB\t"};

    /**
     * Points added to score per correct answer, so with value 1 the score equals the number of
     * correct answers, from 0 up to 50.
     */
    private int pointsPerCorrect=1;
    private int score=0;

    /**
     * Plays the correct-answer sound and chains the quiz forward, so the next question appears
     * only after the clip finishes.
     */
    public void playCorrectSound(Activity activity){
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();

        // Advancing inside the completion callback is what moves the quiz on; if the clip never
        // completes, the buttons stay on the graded question.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The player is released before showNextQuestion so that each answer's player is
                // freed before the next one is created.
                mediaPlayer.release();
                mediaPlayer =null;
                showNextQuestion();
            }

        });
    }
    /**
     * Same flow as playCorrectSound but with the failure clip; both paths end by calling
     * showNextQuestion.
     */
    public void playWrongSound(Activity activity){
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
                mediaPlayer =null;
                showNextQuestion();
            }

        });
    }

    /**
     * Increments the question counter, clears the answered latch and refreshes the number and
     * score labels. It then either renders the entry at questionIndex or ends the quiz.
     */
    public void showNextQuestion(){
        questionNumber++;
        answered = 0;
        numberView.setText("No. "+questionNumber);
        scoreView.setText(String.valueOf(score));
        // Only when time remains is the next question rendered; otherwise the time-up message is
        // shown and the quiz goes straight to the result.
        if(timerActive == 1){
            // With 50 entries, the limit 51 lets numbers 1 to 50 through. Trace: after the 50th
            // answer questionIndex is 50 and questionNumber becomes 51, so showResult runs instead
            // of reading past the arrays.
            if(questionNumber < 51){
                // trim() drops the tab padding that surrounds every array entry before the HTML is
                // parsed.
                questionView.setText(Html.fromHtml(questions[questionIndex].trim()));
                optionAButton.setText(Html.fromHtml("A. "+optionsA[questionIndex].trim()));
                optionBButton.setText(Html.fromHtml("B. "+optionsB[questionIndex].trim()));
                optionCButton.setText(Html.fromHtml("C. "+optionsC[questionIndex].trim()));
                optionDButton.setText(Html.fromHtml("D. "+optionsD[questionIndex].trim()));
                // Trimming "\tC\t" gives "C", which the string switch in each listener compares
                // exactly.
                correctAnswer = answers[questionIndex].trim();
                // All four buttons are reset to the neutral drawable, clearing the right or wrong
                // colours set while grading the previous question.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            }else{
                // Reached after the last question; score already includes the final answer because
                // it was added in the click handler before the sound played.
                showResult();
            }
        }else{
            // The timer's onFinish only sets a flag, so the time-up message appears on the first
            // question change after the 15 minutes end, not at the moment they expire.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showResult();
        }
        // The buttons are enabled on every path, including after showResult.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }
    /**
     * Creates the interstitial ad object and sets its ad unit id. The id comes from
     * AesCipherHelper.decrypt, called with the helper's interstitialKey and the banner_id string
     * resource.
     */
    public void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(this);
        try {
            // If decrypt or setAdUnitId throws, the exception is printed and no ad is requested,
            // but interstitialAd is already assigned, so showResult can still call isLoaded on it.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey,getString(R.string.banner_id)));
            loadAdRequest();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds a default AdRequest and loads it into the shared interstitial. This is used for the
     * first load and again after each result hand-off.
     */
    public void loadAdRequest(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
    /**
     * Opens the result screen and passes the score as a string extra under the key
     * "panduanbahasainggris.key_message". If an interstitial is ready it is shown first, and the
     * hand-off waits until the ad is closed.
     */
    public void showResult(){
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
            // The listener carries the navigation: only onAdClosed starts HasilUjian01Activity and
            // finishes this quiz. onAdLoaded is left empty.
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    // A fresh ad request is made before leaving, the same as on the no-ad branch.
                    loadAdRequest();

                    // The explicit LatihanUjian01Activity.this is required because plain this
                    // inside the anonymous AdListener refers to the listener, not the activity.
                    Intent intent = new Intent(LatihanUjian01Activity.this, HasilUjian01Activity.class);
                    // The score is sent as text, for example "37" for 37 correct answers, because
                    // String.valueOf turns the int into a string.
                    intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdLoaded() {
                }
            });
        }else{
            // No ad is ready, so the result opens at once; finish() removes the quiz from the back
            // stack so Back does not return to it.
            loadAdRequest();

            Intent intent = new Intent(this, HasilUjian01Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
    }

    /**
     * Back calls the default handling and then finish(), which closes the quiz without showing the
     * result screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The setup order matters: the layout is inflated, the interstitial is created, the banner is
     * attached, views are bound, the timer starts, the first question renders, and then the
     * listeners are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById calls below depend on this layout being set first.
        setContentView(R.layout.activity_latihan_satu);
        // Called before showNextQuestion so that interstitialAd exists by the time any path
        // reaches showResult.
        loadInterstitialAd();


        try {
            // A banner is created in code and added to the LinearLayout with id adView. Any
            // failure, including a failing decrypt, is printed and the quiz runs without the
            // banner.
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // The banner uses bannerKey with the same banner_id resource, while the interstitial
            // uses interstitialKey, so the two decrypt calls yield separate ad unit ids.
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The banner is added at full width and wrap-content height inside the container.
            layout.addView(mAdView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        catch(Exception e){
            e.printStackTrace();
        }

        // Views must be bound before showNextQuestion and the timer callbacks write to them.
        questionView = findViewById(R.id.soal);
        timerView = findViewById(R.id.timer);
        optionAButton = findViewById(R.id.pilihanA);
        optionBButton = findViewById(R.id.pilihanB);
        optionCButton = findViewById(R.id.pilihanC);
        optionDButton = findViewById(R.id.pilihanD);
        scoreView = findViewById(R.id.poin);
        numberView = findViewById(R.id.nomor);

        // Counts down 900000 ms, which is 15 minutes, with a tick every 1000 ms; the timer starts
        // before the first question is shown.
        new CountDownTimer(900000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            // Formats the remaining time as HH:MM:SS by removing the larger units. Example: 754000
            // ms gives 0 hours, 12 - 0 = 12 minutes and 754 - 720 = 34 seconds, so the display
            // reads "00:12:34".
            timerView.setText(""+String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // Only flips the flag; the quiz ends when showNextQuestion next runs, which
                // happens after the current question is answered and its sound completes.
                timerActive = 0;
            }
        }.start();

        // Renders question 1 from index 0, increasing questionNumber from 0 to 1.
        showNextQuestion();
        // Each of the four listeners follows the same pattern. It latches answered, advances
        // questionIndex, and switches on correctAnswer. A correct pick adds points and marks the
        // tapped button with the correct drawable; a wrong pick marks the tapped button with the
        // wrong drawable and the right one with the correct drawable. Either sound's completion
        // then loads the next question.
        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made while the feedback sound plays fail this check, so one question cannot
                // be graded twice or skip two entries.
                if(answered == 0){
                    answered = 1;
                    // The index is advanced now, but the new question is only read when the
                    // sound's completion callback calls showNextQuestion.
                    questionIndex = questionIndex +1;
                    // The switch has no default case, so a key other than "A" to "D" would change
                    // neither the sound nor the score, and the quiz would not advance past that
                    // question.
                    switch (correctAnswer){
                        case "A":
                            correctCount++;
                            playCorrectSound(LatihanUjian01Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            // The score label is not updated here; showNextQuestion displays the
                            // new value when it renders the next question.
                            score = score+pointsPerCorrect;

                            break;
                        // Wrong branch: the tapped A is marked wrong and the actual answer is
                        // marked correct, so the player sees both before the clip ends.
                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanUjian01Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanUjian01Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanUjian01Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }
                }
            }
        });
        // Mirrors the A listener, with B as the tapped button; only the "B" case scores.
        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(answered == 0){
                    answered = 1;
                    questionIndex = questionIndex +1;
                    switch (correctAnswer){
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanUjian01Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound(LatihanUjian01Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score+pointsPerCorrect;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanUjian01Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanUjian01Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Mirrors the A listener, with C as the tapped button; only the "C" case scores.
        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(answered == 0){
                    answered = 1;
                    questionIndex = questionIndex +1;
                    switch (correctAnswer){
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanUjian01Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanUjian01Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound(LatihanUjian01Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score+pointsPerCorrect;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanUjian01Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Mirrors the A listener, with D as the tapped button; only the "D" case scores.
        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(answered == 0){
                    answered = 1;
                    questionIndex = questionIndex +1;
                    switch (correctAnswer){
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanUjian01Activity.this);
                            // Both buttons are recoloured before the sound finishes, and
                            // showNextQuestion resets them to the neutral drawable afterwards.
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanUjian01Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanUjian01Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound(LatihanUjian01Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score+pointsPerCorrect;
                            break;
                    }
                }
            }
        });
    }
}
