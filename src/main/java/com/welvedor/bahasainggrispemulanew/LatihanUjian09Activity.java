/*
 * Runs a timed multiple-choice English exercise with fifty questions. Each item's text and its
 * four options come from parallel arrays indexed by questionIndex, and a tap is graded against
 * answerKeys. onCreate loads two ads, starts a fifteen-minute countdown and shows the first
 * question. Each option button's listener locks the round through answered, colors the buttons,
 * updates the counts and score, and plays a sound whose completion callback calls
 * showNextQuestion. That method either loads the next item or, after the fiftieth answer or once
 * the timer has run out, calls showResult, which hands the score to HasilUjian09Activity, after an
 * interstitial ad when one has loaded.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.BaseActivity;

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

/**
 * Question state is kept in public int fields, with answered and timerActive used as 0/1 flags
 * that the listeners, the timer and showNextQuestion all read and write on the main thread.
 */
public class LatihanUjian09Activity extends BaseActivity{

    /**
     * Zero-based position into the five parallel arrays. The option listeners advance it at answer
     * time, before showNextQuestion reads it, so it points at the question about to be shown: it
     * is 0 for the first display and 1 after the first tap.
     */
    public int questionIndex = 0;
    /**
     * One-based number shown as "No. n". showNextQuestion increments it first, so it is
     * questionIndex + 1 whenever a question is displayed, and it reaches 51 exactly when all 50
     * items have been answered.
     */
    public int questionNumber = 0;
    /**
     * Set to 1 by the first tap on any option and reset to 0 only by showNextQuestion. While it is
     * 1, further taps fall through the if in every listener, so a question is graded once even
     * while its sound is still playing.
     */
    public int answered = 0;
    /**
     * Tallies of correct taps; score, not this count, is what reaches the result screen.
     */
    public int correctCount = 0;
    /**
     * Tallies of wrong taps, incremented in the three non-matching cases of each listener.
     */
    public int wrongCount = 0;
    /**
     * Starts at 1 and is set to 0 by the timer's onFinish. It is read only when showNextQuestion
     * runs, so expiry takes effect at the next question change, after the current answer's sound
     * completes.
     */
    public int timerActive = 1;
    public TextView questionTextView;
    public TextView timerTextView;
    /**
     * Fifty items, one per index. The same index picks the matching entry in optionsA to optionsD
     * and in answerKeys, so all five arrays must keep the same length and order. The text goes
     * through Html.fromHtml, which renders the <u> and <br> markup in the last items.
     */
    public String[] questions = {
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
     * Text for button A at each index, shown after an "A. " prefix with its tabs kept and no HTML
     * parsing.
     */
    public String[] optionsA = {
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
     * Text for button B at each index, shown after a "B. " prefix.
     */
    public String[] optionsB = {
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
     * Text for button C at each index, shown after a "C. " prefix.
     */
    public String[] optionsC = {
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
     * Text for button D at each index, shown after a "D. " prefix.
     */
    public String[] optionsD = {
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
     * Letter of the correct option for each index. showNextQuestion trims the tabs, leaving A, B,
     * C or D for the switch in each listener. A value outside those four would match no case, so
     * the tap would count nothing and play no sound, and the quiz would not advance because only a
     * sound's completion moves it on.
     */
    public String[] answerKeys = {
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
     * Option buttons bound in onCreate. showNextQuestion resets their backgrounds to rounded_abcd
     * for each question, and a graded tap switches them to rounded_benar or rounded_salah.
     */
    public Button buttonOptionA;
    public Button buttonOptionB;
    public Button buttonOptionC;
    public Button buttonOptionD;

    /**
     * Trimmed key of the question on screen. showNextQuestion sets it before any listener can read
     * it, so it is never null when a tap is graded.
     */
    public String answerKey;
    /**
     * Added to score on each correct tap; at 1 point over 50 questions, the score ranges from 0 to
     * 50.
     */
    public int pointsPerCorrect = 1;
    public int score = 0;

    /**
     * Holds the latest feedback player. Each graded tap creates a new one, and its completion
     * callback releases it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Full-screen ad created and loaded in onCreate; showResult checks isLoaded to decide whether
     * to show it before opening the results.
     */
    public AdManager interstitialAd;
    /**
     * Shows the running score; it is refreshed only in showNextQuestion, so a point earned now
     * appears with the next question.
     */
    public TextView scoreTextView;
    public TextView questionNumberView;

    /**
     * Back calls BaseActivity.clearSession and closes the quiz without opening the result screen,
     * so the score is dropped.
     */
    @Override
    public void onBackPressed() {
        BaseActivity.clearSession();
        finish();
    }

    /**
     * Steps run in a fixed order. Views are bound before the timer starts and before
     * showNextQuestion writes to them, and the first question sets answerKey before the listeners
     * that switch on it are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        interstitialAd = new AdManager(this);
        try {
            // The ad unit id is stored encrypted; the AES key is the SHA-256 hash of banner_id
            String bannerKeyStr = getString(R.string.banner_id);
            // SHA-256 gives a 32-byte digest, which SecretKeySpec uses directly as the AES key.
            MessageDigest keyHasher = MessageDigest.getInstance("SHA-256");
            byte[] bannerKeyBytes = bannerKeyStr.getBytes("UTF-8");
            keyHasher.update(bannerKeyBytes, 0, bannerKeyBytes.length);
            SecretKeySpec secretKey = new SecretKeySpec(keyHasher.digest(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // Base64 flag 0 selects the default alphabet. The decrypted bytes become a String in
            // the platform charset and serve as the interstitial's unit id.
            String bannerId = new String(cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", 0)));
            interstitialAd.setAdUnitId(bannerId);
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

         // Derives the key the same way as above, but from a different Base64 input, for a banner
         // added to the adView container at full width and wrap-content height.
         try {
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
            AdView bannerAd = new AdView(this);
            bannerAd.setAdSize(AdSize.BANNER);
            String bKey = getString(R.string.banner_id);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bKeyBytes = bKey.getBytes("UTF-8");
            md.update(bKeyBytes, 0, bKeyBytes.length);
            SecretKeySpec sks = new SecretKeySpec(md.digest(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            String bId = new String(cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", 0)));
            bannerAd.setAdUnitId(bId);
            AdRequest bannerRequest = new AdRequest.AdRequestBuilder().build();
            bannerAd.loadAd(bannerRequest);
            adContainer.addView(bannerAd, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        questionTextView = (TextView) findViewById(R.id.soal);
        timerTextView = (TextView) findViewById(R.id.timer);

        buttonOptionA = (Button) findViewById(R.id.pilihanA);
        buttonOptionB = (Button) findViewById(R.id.pilihanB);
        buttonOptionC = (Button) findViewById(R.id.pilihanC);
        buttonOptionD = (Button) findViewById(R.id.pilihanD);
        scoreTextView = (TextView) findViewById(R.id.poin);
        questionNumberView = (TextView) findViewById(R.id.nomor);

        // 900000 ms is fifteen minutes, with a tick each second. The timer runs independently of
        // the questions and only updates the clock text and, at the end, timerActive.
        new CountDownTimer(900000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds. For 754000 ms: 0
                // hours, 12 − 0 = 12 minutes and 754 − 720 = 34 seconds, shown as 00:12:34.
                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                timerTextView.setText("" + String.format("%02d:%02d:%02d", hours, minutes, seconds));
            }

            public void onFinish() {
                // Only flags expiry; the quiz ends when showNextQuestion next runs and sees 0.
                timerActive = 0;
            }

        }.start();

        // Shows index 0 as "No. 1" and sets answerKey for the first tap.
        showNextQuestion();

        // Each listener follows the same pattern for its own button. The first tap sets answered
        // and advances questionIndex. The switch on answerKey then marks the tapped button red and
        // the right one green, or, when the tap is right, only the tapped one green with a point.
        buttonOptionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    // Advancing here, not in showNextQuestion, means the index already points at
                    // the next item while the sound plays.
                    questionIndex++;
                    switch (answerKey) {
                        case "A":
                            correctCount++;
                            // The sound drives progress: its completion listener calls
                            // showNextQuestion.
                            playCorrectSound();
                            buttonOptionA.setBackgroundResource(R.drawable.rounded_benar);

                            score += pointsPerCorrect;
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound();
                            buttonOptionA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonOptionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound();
                            buttonOptionA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonOptionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound();
                            buttonOptionA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonOptionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same grading as button A, with B as the tapped option.
        buttonOptionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (answerKey) {

                        case "A":
                            wrongCount++;
                            playWrongSound();
                            buttonOptionB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonOptionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            correctCount++;
                            playCorrectSound();
                            buttonOptionB.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerCorrect;
                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound();
                            buttonOptionB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonOptionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound();
                            buttonOptionB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonOptionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }
                }
            }
        });

        // Same grading as button A, with C as the tapped option.
        buttonOptionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (answered == 0) {
                    answered = 1;
                    questionIndex++;


                    switch (answerKey) {

                        case "A":
                            wrongCount++;
                            playWrongSound();
                            buttonOptionC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonOptionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound();
                            buttonOptionC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonOptionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            correctCount++;
                            playCorrectSound();
                            buttonOptionC.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerCorrect;
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound();
                            buttonOptionC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonOptionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }
                }
            }
        });
        // Same grading as button A, with D as the tapped option.
        buttonOptionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (answerKey) {

                        case "A":
                            wrongCount++;
                            playWrongSound();
                            buttonOptionD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonOptionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound();
                            buttonOptionD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonOptionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound();
                            buttonOptionD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonOptionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            correctCount++;
                            playCorrectSound();
                            buttonOptionD.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerCorrect;
                            break;

                    }
                }
            }
        });


    }

    /**
     * Called once from onCreate and then from each sound's completion. It resets answered and the
     * button colors so the next tap is graded afresh.
     */
    public void showNextQuestion() {
        questionNumber++;
        answered = 0;

        questionNumberView.setText("No. " + questionNumber);
        // Shows the score, which already includes the point from the answer just given.
        scoreTextView.setText(String.valueOf(score));

        if (timerActive == 1) {
            // questionNumber reaches 51 only after the fiftieth answer, when questionIndex is 50,
            // so the arrays are never read past their last index.
            if (questionNumber < 51) {
                questionTextView.setText(Html.fromHtml(questions[questionIndex]));
                buttonOptionA.setText("A. " + optionsA[questionIndex]);
                buttonOptionB.setText("B. " + optionsB[questionIndex]);
                buttonOptionC.setText("C. " + optionsC[questionIndex]);
                buttonOptionD.setText("D. " + optionsD[questionIndex]);
                // Trimming strips the tab padding so the key matches the plain case labels "A" to
                // "D".
                answerKey = answerKeys[questionIndex].trim();

                buttonOptionA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonOptionB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonOptionC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonOptionD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                showResult();
            }
        } else {
            // Once time is up, a toast is shown and the results open instead of another question,
            // whatever the question number.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showResult();
        }

        // Runs on every path; nothing in this code disables the buttons, so answered alone blocks
        // repeated taps.
        buttonOptionA.setEnabled(true);
        buttonOptionB.setEnabled(true);
        buttonOptionC.setEnabled(true);
        buttonOptionD.setEnabled(true);

    }

    /**
     * The score is sent as a decimal string under the extra key
     * "panduanbahasainggris.key_message". When the ad has loaded, the result screen opens only
     * when the ad is closed; otherwise it opens at once, and in both cases finish() ends this
     * quiz.
     */
    public void showResult() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdEventListener() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(LatihanUjian09Activity.this, HasilUjian09Activity.class);
                    intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdFailedToLoad() {
                }
            });
        } else {
            // With no loaded ad, the result screen opens straight away with the same extra.
            Intent intent = new Intent(this, HasilUjian09Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
    }

    /**
     * MediaPlayer.create returns a player already prepared for the raw resource, so start() needs
     * no prepare call. The completion callback releases it and moves to the next question.
     */
    public void playCorrectSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        // Move on to the next question once the sound has finished
        mediaPlayer.setOnCompletionListener(mp -> { mp.release(); showNextQuestion(); });

    }

    /**
     * Same flow as playCorrectSound with the failed sound; either way, the quiz advances only when
     * playback completes.
     */
    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        // Move on to the next question once the sound has finished
        mediaPlayer.setOnCompletionListener(mp -> { mp.release(); showNextQuestion(); });

    }
}
