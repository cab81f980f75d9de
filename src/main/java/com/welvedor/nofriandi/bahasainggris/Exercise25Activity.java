/*
 * Runs a timed multiple-choice English quiz. Parallel arrays hold each question, its four option
 * texts and its answer letter at the same index, and showNextQuestion copies one entry onto the
 * screen. A tap on any option button locks further taps, advances the index, compares the letter
 * with correctAnswer, recolours the buttons, updates the score and plays a sound whose completion
 * callback calls showNextQuestion again. A fifteen-minute CountDownTimer only clears timeRunning,
 * which showNextQuestion checks before each question. After question 50, or once time has run out,
 * showInterstitialThenResult shows a loaded interstitial if there is one and then opens
 * HasilExercise29Activity with the score.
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
import android.view.ViewGroup;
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

public class Exercise25Activity extends AppCompatActivity {
    /**
     * Index into the question, option and key arrays for the question on screen. The click
     * handlers raise it by one before the sound plays, so the next showNextQuestion reads the
     * following entry.
     */
    private int questionIndex = 0;
    /**
     * 1-based number shown as "No. n". showNextQuestion raises it before reading the arrays, so
     * while a question is on screen it equals questionIndex + 1; e.g. the first call moves it from
     * 0 to 1 and shows index 0.
     */
    private int questionCount = 0;
    /**
     * Set to 1 after an option is tapped and back to 0 in showNextQuestion. The handlers ignore
     * taps while it is 1, so one question cannot be answered twice while its sound is still
     * playing.
     */
    private int answerLocked = 0;
    /**
     * correctCount and wrongCount tally right and wrong taps in the click handlers; the result
     * screen is given score, not these tallies.
     */
    private int correctCount = 0;
    private int wrongCount = 0;
    /**
     * 1 while the countdown runs, set to 0 by the timer's onFinish. It is read only in
     * showNextQuestion, so expiry takes effect at the next question change, after the current
     * answer's sound has finished.
     */
    private int timeRunning = 1;

    // Soal-soal bahasa inggris
    String[] questions =
            {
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

    // Pilihan ganda jawaban A
    String[] optionATexts =
            {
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

    // Pilihan ganda jawaban B
    String[] optionBTexts =
            {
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

    // Pilihan ganda jawaban C
    String[] optionCTexts =
            {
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

    // Pilihan ganda jawaban D
    String[] optionDTexts =
            {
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



    // Kunci jawban soal-soal bahasa inggris
    String[] answerKeys =
            {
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
     * Added to score for each correct tap. With 1 point per answer and at most 50 questions shown,
     * score ranges from 0 to 50.
     */
    private int pointsPerAnswer = 1;
    /**
     * Running total, shown in scoreText each time a question is displayed and passed as a String
     * to the result screen.
     */
    private int score = 0;


    // Variabel pemutar lagu
    private MediaPlayer mediaPlayer;

    // Memutar lagu jawaban benar
    public void playCorrectSound(Activity activity) {
        // Each call creates a new player for the correct-answer sound and stores it in the shared
        // mediaPlayer field. After a right answer, the quiz moves forward only through this
        // player's completion listener.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing frees the player's native resources once playback ends. The field is
                // cleared before showNextQuestion, so the next answer starts from a fresh player.
                mediaPlayer.release();
                mediaPlayer = null;
                showNextQuestion();
            }
        });

    }

    // Memutar lagu jawaban salah
    public void playWrongSound(Activity activity) {
        // Same flow as playCorrectSound but with the failure sound: after a wrong answer the quiz
        // advances only when this sound finishes playing.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
                mediaPlayer = null;
                showNextQuestion();
            }
        });
    }

    public void showNextQuestion() {

        // Raising the counter first means the label, the range check and the array reads all refer
        // to the same question; e.g. after 50 answers this makes it 51 and the quiz ends instead
        // of reading index 50.
        questionCount = (questionCount + 1);
        // Unlocks answering for the question about to be shown.
        answerLocked = 0;

        questionNumberText.setText("No. " + questionCount);
        // The score is refreshed here because a tap changes it before the sound finishes, and this
        // is the next place the screen is updated.
        scoreText.setText(String.valueOf(score));

        // Time is checked before the question count, so expiry ends the quiz even if questions
        // remain, showing the "Waktu Habis" toast first.
        if (timeRunning == 1) {
            // Counts 1 to 50 display a question, reading indices 0 to 49 of every array; count 51
            // goes to the result flow.
            if ((questionCount) < 51) {
                // trim() strips the tab padding around each array entry, and Html.fromHtml renders
                // inline markup such as the <u> and <br> tags in some question texts, so marked
                // words appear underlined.
                questionText.setText(Html.fromHtml(questions[questionIndex].trim()));
                // Each option gets its letter prefix here, so the option arrays store the answer
                // text alone.
                buttonA.setText(Html.fromHtml("A. "+optionATexts[questionIndex].trim()));
                buttonB.setText(Html.fromHtml("B. "+optionBTexts[questionIndex].trim()));
                buttonC.setText(Html.fromHtml("C. "+optionCTexts[questionIndex].trim()));
                buttonD.setText(Html.fromHtml("D. "+optionDTexts[questionIndex].trim()));
                // Trimming is required: each key is stored as a letter padded with tabs, and only
                // the bare letter matches a case in the handlers' switch. An untrimmed key would
                // match no case, so no sound would play and the quiz would never advance.
                correctAnswer = answerKeys[questionIndex].trim();
                // Resets all four backgrounds to the neutral style, clearing the right and wrong
                // styles the handlers set for the previous question.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // Past the last question the arrays are not read, so correctAnswer keeps the
                // previous key while the result flow starts.
                showInterstitialThenResult();
            }
        } else {
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showInterstitialThenResult();
        }
        // The handlers never disable the buttons; answerLocked is what blocks repeat taps, and
        // these calls keep the buttons enabled on every pass.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }


    /**
     * Views are bound in onCreate. showNextQuestion writes to them, so it must not run before they
     * are found.
     */
    TextView questionText;
    TextView timerText;
    TextView scoreText;
    TextView questionNumberText;
    /**
     * Trimmed letter A to D for the question on screen. showNextQuestion sets it and every click
     * handler's switch reads it.
     */
    private String correctAnswer;

    /**
     * The four option buttons. Each handler styles its own button and, on a wrong answer, also the
     * button that holds the right letter.
     */
    Button buttonA;
    Button buttonB;
    Button buttonC;
    Button buttonD;

    /**
     * Interstitial shown between the last question and the result screen. onCreate creates it
     * through loadInterstitialAd before any question is shown.
     */
    InterstitialAd interstitialAd;
    public void loadInterstitialAd(){
        // The ad object is assigned before the try, so interstitialAd is not null later even if
        // the statements inside the try throw.
        interstitialAd = new InterstitialAd(Exercise25Activity.this);
        try {
            // The unit id is the result of AesCipherHelper.decrypt applied to its interstitialKey
            // and the banner_id string resource. Any exception from this is printed, and the first
            // ad load is skipped.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Starts an asynchronous load with a default request. isLoaded() becomes true only after the
     * load completes, so a load started late may not be ready when the quiz ends.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Both branches open HasilExercise29Activity with the score as a String under "key_message",
     * then finish this screen. In the first branch, this happens only from the listener's onAdClosed()
     * callback.
     */
    public void showInterstitialThenResult(){
        // If no interstitial has finished loading, the else branch goes straight to the result
        // screen, so the result never waits on the network.
        if (interstitialAd.isLoaded()){
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                // The empty onAdLoaded only satisfies the override; load state is checked through
                // isLoaded() instead.
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    loadAdRequest();
                    Intent intent = new Intent(Exercise25Activity.this, HasilExercise29Activity.class);
                    // The score travels as a String extra under "key_message", so the receiving
                    // activity must read it with that key and type.
                    String pesan = String.valueOf(score);
                    intent.putExtra("key_message", pesan);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            loadAdRequest();
            Intent intent = new Intent(this, HasilExercise29Activity.class);
            String pesan = String.valueOf(score);
            intent.putExtra("key_message", pesan);
            startActivity(intent);
            // finish() removes the quiz from the back stack, so pressing Back on the result screen
            // does not return to the finished quiz.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() closes the activity by default; the following finish() also ends
        // the quiz screen.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the layout activity_exercise01. The ids looked up below (soal, timer, pilihanA to
        // pilihanD, poin, nomor, adView) must exist in it.
        setContentView(R.layout.activity_exercise01);
        // Started first so the interstitial has the whole quiz duration to load before
        // showInterstitialThenResult checks it.
        loadInterstitialAd();
        questionText = findViewById(R.id.soal);
        timerText = findViewById(R.id.timer);
        buttonA = findViewById(R.id.pilihanA);
        buttonB = findViewById(R.id.pilihanB);
        buttonC = findViewById(R.id.pilihanC);
        buttonD = findViewById(R.id.pilihanD);
        scoreText = findViewById(R.id.poin);
        questionNumberText = findViewById(R.id.nomor);

        try{
            // Banner setup is wrapped in try/catch. If the unit id or the layout step throws, the
            // trace is printed and the quiz still runs without a banner.
            LinearLayout layout = findViewById(R.id.adView);
            // Create a banner ad. The ad size and ad unit ID must be set before calling
            // loadAd.
            AdView adView = new AdView(this);

            adView.setAdSize(AdSize.BANNER);
            // Same decrypt call as the interstitial, but with bannerKey, applied to the same
            // banner_id resource.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            // Start loading the ad in the background.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // Add the AdView to the view hierarchy.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.addView(adView, params);
        }catch (Exception e){
            e.printStackTrace();
        }


        // 900000 ms is 15 minutes, ticking every 1000 ms. Each tick only updates timerText, and
        // onFinish only clears timeRunning, so the timer never ends the quiz by itself.
        new CountDownTimer(900000, 1000) {
            @Override
            public void onTick(long l) {
                // Splits the remaining milliseconds into hours, minutes and seconds by subtracting
                // whole larger units; e.g. l = 754000 gives 0 hours, 12 minutes and 754 - 720 = 34
                // seconds, shown as 00:12:34.
                timerText.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(l),
                        TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(l)
                        ),
                        TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))));
            }

            @Override
            public void onFinish() {
                timeRunning = 0;
            }
        }.start();
        // Shows the first question: questionCount becomes 1, index 0 is read, and correctAnswer is
        // set before any listener below can read it.
        showNextQuestion();
        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps while locked are dropped. The lock stays until the sound completes and
                // showNextQuestion resets it.
                if (answerLocked == 0) {
                    answerLocked = 1;
                    // The index moves on before the switch, but correctAnswer still holds the key
                    // of the question just answered, so the comparison is unaffected.
                    questionIndex = (questionIndex + 1);
                    // A match on "A" means this button was right: the correct tally goes up, A
                    // gets rounded_benar and the success sound plays. Any other letter marks A
                    // with rounded_salah and styles the right button with rounded_benar. Each
                    // matching case plays a sound whose completion calls showNextQuestion once.
                    switch (correctAnswer) {
                        case "A":
                            correctCount = (correctCount + 1);
                            playCorrectSound(Exercise25Activity.this);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            // Only a correct tap changes score; a wrong tap leaves it unchanged,
                            // with no penalty.
                            score = (score + pointsPerAnswer);
                            break;
                        case "B":
                            wrongCount = (wrongCount + 1);
                            playWrongSound(Exercise25Activity.this);
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount = (wrongCount + 1);
                            playWrongSound(Exercise25Activity.this);
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount = (wrongCount + 1);
                            playWrongSound(Exercise25Activity.this);
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerLocked == 0) {
                    answerLocked = 1;
                    // Mirror of button A's handler, with "B" as the winning case; the tapped
                    // button and the right one are styled the same way.
                    questionIndex = (questionIndex + 1);
                    switch (correctAnswer) {
                        case "A":
                            wrongCount = (wrongCount + 1);
                            playWrongSound(Exercise25Activity.this);
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount = (correctCount + 1);
                            playCorrectSound(Exercise25Activity.this);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            score = (score + pointsPerAnswer);
                            break;
                        case "C":
                            wrongCount = (wrongCount + 1);
                            playWrongSound(Exercise25Activity.this);
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount = (wrongCount + 1);
                            playWrongSound(Exercise25Activity.this);
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerLocked == 0) {
                    answerLocked = 1;
                    // Mirror of button A's handler, with "C" as the winning case.
                    questionIndex = (questionIndex + 1);
                    switch (correctAnswer) {
                        case "A":
                            wrongCount = (wrongCount + 1);
                            playWrongSound(Exercise25Activity.this);
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount = (wrongCount + 1);
                            playWrongSound(Exercise25Activity.this);
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount = (correctCount + 1);
                            playCorrectSound(Exercise25Activity.this);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            score = (score + pointsPerAnswer);
                            break;
                        case "D":
                            wrongCount = (wrongCount + 1);
                            playWrongSound(Exercise25Activity.this);
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerLocked == 0) {
                    answerLocked = 1;
                    // Mirror of button A's handler, with "D" as the winning case.
                    questionIndex = (questionIndex + 1);
                    switch (correctAnswer) {
                        case "A":
                            wrongCount = (wrongCount + 1);
                            playWrongSound(Exercise25Activity.this);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount = (wrongCount + 1);
                            playWrongSound(Exercise25Activity.this);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount = (wrongCount + 1);
                            playWrongSound(Exercise25Activity.this);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount = (correctCount + 1);
                            playCorrectSound(Exercise25Activity.this);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            score = (score + pointsPerAnswer);
                            break;
                    }
                }
            }
        });
    }
}
