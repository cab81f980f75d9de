/*
 * Runs a timed 50-question multiple-choice quiz and then hands the score to a result screen.
 * onCreate configures interstitialAd and adView, whose unit ids are decrypted at run time, then
 * starts a 15-minute countdown, shows the first question and wires the four option buttons. Six
 * parallel arrays share one row index, questionIndex. A tap scores the current question against
 * correctAnswer, colours the buttons and plays a sound, while loadNextQuestion clears the answered
 * flag and fills the views from the next row. After fifty questions, or once the countdown has
 * ended, showResult opens HasilUjian04Activity with the score.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import e.h;

import e1.d_2;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.CorrectSoundListener;
import database.HoursFormatter;
import database.MinutesFormatter;
import database.WrongSoundListener;

/**
 * All quiz state lives in public instance fields that the click listeners, the countdown callbacks
 * and loadNextQuestion read and write; Android runs all of these on the main thread.
 */
public class LatihanUjian04Activity extends h {

    public TextView questionView, timerView, scoreView, numberView;
    public Button optionAButton, optionBButton, optionCButton, optionDButton;

    /**
     * Row into the six arrays for the question on screen. Each accepted tap advances it by one, so
     * as long as each load follows exactly one tap it equals questionNumber - 1 (question 1 uses
     * row 0).
     */
    public int questionIndex = 0;
    /**
     * One-based number shown as "No. n". It is incremented on every loadNextQuestion call,
     * including the one that ends the quiz, so it reaches 51 after the fiftieth question.
     */
    public int questionNumber = 0;
    /**
     * Set to 1 once the current question has been answered. Every click handler checks it, so
     * further taps on any button are ignored until loadNextQuestion sets it back to 0.
     */
    public int answered = 0;
    /**
     * correctCount and wrongCount together count answered questions; neither is shown or passed
     * on, and only score leaves this screen.
     */
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * 1 while the countdown runs. onFinish sets it to 0, but loadNextQuestion only checks it on
     * its next call, so expiry changes nothing on screen until then.
     */
    public int timerActive = 1;

    /**
     * Added to score for each correct answer; with 1 per answer and 50 questions the score ranges
     * from 0 to 50.
     */
    public int pointsPerCorrect = 1;
    public int score = 0;

    /**
     * Trimmed answer letter for the current row, "A" to "D". It is set by loadNextQuestion and
     * read by all four click handlers.
     */
    public String correctAnswer;

    public e1.h interstitialAd;
    /**
     * Holds only the latest player created by playCorrectSound or playWrongSound; each call
     * overwrites the previous reference.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Question texts. This array and aList, bList, cList, dList and answeredList are parallel
     * arrays of 50 entries each, read at the same index, so any entry added, removed or moved must
     * be changed in all six. The tab padding around each entry is displayed as is.
     */
    public String[] questionList = {
            "\tPresent = ……\t",
            "\tHafiz and Anisah ……. Married\t",
            "\tThey ……. drawing at the moment\t",
            "\tMembagi\t",
            "\tMeminjam\t",
            "\tThe students always ....... Hard\t",
            "\tThe horse ....... very fast\t",
            "\tThe phone ....... now\t",
            "\tThey ……. On the board now\t",
            "\tJohn ....... a book now\t",
            "\tWulan …… in the cinema\t",
            "\tJohn and Sophie have ……. The cat\t",
            "\tHas his brother been cooking in the kitchen?\t",
            "\tWhy is he so tired ? He …… tennis for five hours.\t",
            "\tShe ……. Book yesterday\t",
            "\tBut one student …….. in trouble\t",
            "\tWe ……. At the breakfast table when the doorbell rang\t",
            "\tWhen her train got to the station, we ……….. on the platform.\t",
            "\tMy brother ate all of the cake that our mom ……\t",
            "\tYuli …… dad at work before she left for her trip.\t",
            "\tWe ….. out for three years when we got married\t",
            "\tFrank Sinatra caught the flu because he ….. in the rain too long\t",
            "\tWhen …… on holiday ?\t",
            "\tI think my mother ……. Like this CD.\t",
            "\tAt three o’clock tomorrow. I ……. In my office.\t",
            "\tThey ……… in Bali just about now\t",
            "\tShe …….. her exams by then, so we can go out for dinner\t",
            "\tWe ……. The washing by 8 o’clock\t",
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
            "\tBy 2005 will ……. In London for 14 years\t",
            "\tWill you ……. In new zealand for over a year?\t",
            "\tHe  Will not have  ….. all morning\t",
            "\tShe promised she …… me a new book\t",
            "\tI would to go to market …… but it was rain\t",
            "\tRanda ….. not be making the project yesterday\t",
            "\tMy brother would ….. TV at 8 o’clock last night\t",
            "\tI thought you …. by the time I arrived\t",
            "\tI would ….. a rich man  if my company had won the tender\t",
            "\tIt was quarter pass ten Rudi would ……. His work\t",
            "\tRenol wouldn’t have …. Football since 9 o’clock\t",
            "\tRona and her sisters would have ….. living at their new house by the end of this month last year\t",
            "\tShe …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
            "\tI ….. have been listening to music for 15 minutes\t",
            "\tThey would ….. been working as a software programmer since 2014\t",
            "\tEdy and Yona wouldn’t ……. Learning English since 11 o’clock\t",
            "\tTenses yang digunakan untuk membicarakan suatu kejadian yang akan terjadi di masa yang akan datang.\t",
            "\tTenses yang digunakan untuk menyatakan peristiwa yang akan sedang berlansung di masa yang akan datang.\t",
            "\tMenyatakan suatu kejadian yang sedang terjadi dimasa lampau sebelum suatu kejadian lainnya terjadi.\t",
            "\tYesterday, I would go to school bu it was rain\t",
            "\tFadly <u>does not eat</u> an apple\t",
    };

    /**
     * Text for option A, one per question row; bList, cList and dList hold options B to D the same
     * way.
     */
    public String[] aList = {
            "\tLampau\t",
            "\tAm\t",
            "\tIs\t",
            "\tDivide\t",
            "\tAchieve\t",
            "\tAre\t",
            "\tRun\t",
            "\tAm not ringing\t",
            "\tAre write\t",
            "\tAm read\t",
            "\tHave cry\t",
            "\tDrawing\t",
            "\tYes, she is\t",
            "\tHas been play\t",
            "\tDid not read\t",
            "\tWas\t",
            "\tWas sitting\t",
            "\tWere wait\t",
            "\tHad made\t",
            "\tPhoned\t",
            "\tHad been went\t",
            "\tHad been singing\t",
            "\tWill you\t",
            "\tWill\t",
            "\tWill working\t",
            "\tWill be arriving\t",
            "\twill have finished\t",
            "\tShall have done\t",
            "\tVerb III\t",
            "\thave been living\t",
            "\thave been living\t",
            "\tsleeping\t",
            "\tWould give\t",
            "\tYesterday\t",
            "\tWill be\t",
            "\tBeen watch\t",
            "\tWill sleep\t",
            "\tHad\t",
            "\tHave finished\t",
            "\tBeen playing\t",
            "\tBe\t",
            "\tWill\t",
            "\tWill\t",
            "\tHas\t",
            "\tHave\t",
            "\tSimple future\t",
            "\tSimple future\t",
            "\tSimple past\t",
            "\tSimple past future\t",
            "\tSimple past\t",
    };

    public String[] bList = {
            "\tAkan datang\t",
            "\tIs\t",
            "\tAre\t",
            "\tDrown\t",
            "\tAdd\t",
            "\tIs\t",
            "\tRuns\t",
            "\tAre not ringing\t",
            "\tIs write\t",
            "\tIs reading\t",
            "\tHas cry\t",
            "\tDraw\t",
            "\tNo, she isn’t\t",
            "\tHave been play\t",
            "\tDoes not read\t",
            "\tWere\t",
            "\tWere sitting\t",
            "\tWas wait\t",
            "\tHad make\t",
            "\tHad phoned\t",
            "\tHad been going\t",
            "\tHad singing been\t",
            "\tAre you going\t",
            "\tAre going to\t",
            "\tWill be working\t",
            "\tWill arriving\t",
            "\twill finished\t",
            "\tWill have do\t",
            "\tVerb I + ing\t",
            "\tliving\t",
            "\tliving \t",
            "\tbeen sleeping\t",
            "\tWill give\t",
            "\tTomorrow\t",
            "\tWill been\t",
            "\tBe watch\t",
            "\tWould sleep\t",
            "\tHave be\t",
            "\tHave been finished\t",
            "\tPlaying\t",
            "\tAre\t",
            "\tHave\t",
            "\tWould\t",
            "\tHad\t",
            "\tHad be\t",
            "\tFuture continuous\t",
            "\tFuture continuous\t",
            "\tPast continuous\t",
            "\tSimple present\t",
            "\tSimple present\t",
    };

    public String[] cList = {
            "\tSekarang\t",
            "\tAre\t",
            "\tWas\t",
            "\tDress\t",
            "\tBorrow\t",
            "\tAm\t",
            "\tGo\t",
            "\tIs not ringing\t",
            "\tAre writing\t",
            "\tAre reading\t",
            "\tHave cried\t",
            "\tDrew\t",
            "\tYes, he has\t",
            "\tHas been playing\t",
            "\tWas not read\t",
            "\tAm\t",
            "\tWas sit\t",
            "\tWere waiting\t",
            "\tAre\t",
            "\tAre\t",
            "\tHad going been\t",
            "\tSinging been had\t",
            "\tyou\t",
            "\tAre \t",
            "\tWorking\t",
            "\tWill\t",
            "\tWill\t",
            "\tAm\t",
            "\tVerb II + Ing\t",
            "\thave\t",
            "\thave\t",
            "\tare\t",
            "\tgive\t",
            "\tnext week\t",
            "\tWould\t",
            "\tWatching\t",
            "\tWould have slept\t",
            "\tHave been\t",
            "\tHad finish\t",
            "\tPlay\t",
            "\tBeen\t",
            "\tWill have\t",
            "\tAm\t",
            "\tAre\t",
            "\tHas\t",
            "\tFuture perfect\t",
            "\tFuture perfect\t",
            "\tPast perfect\t",
            "\tSimple future\t",
            "\tPresent perfect\t",

    };

    public String[] dList = {
            "\tSekarang dimasa datang\t",
            "\tWas\t",
            "\tWere\t",
            "\tDoubt\t",
            "\tBuy\t",
            "\tStudy\t",
            "\tWent\t",
            "\tDoes not ringing\t",
            "\tIs writing\t",
            "\tReads\t",
            "\tHas cried\t",
            "\tDrawn\t",
            "\tYes, he have\t",
            "\tHave been playing\t",
            "\twere not read\t",
            "\tAre\t",
            "\tWere sit\t",
            "\tWas waiting\t",
            "\tAm\t",
            "\tAm\t",
            "\tGoing\t",
            "\tSinging\t",
            "\tis you\t",
            "\tAm\t",
            "\tWill\t",
            "\tarrive \t",
            "\tFinish \t",
            "\tIs\t",
            "\tVerb III + Ing\t",
            "\tbeen\t",
            "\tbeen\t",
            "\tis \t",
            "\tis giving\t",
            "\tnext month\t",
            "\tWould be\t",
            "\tBe watching\t",
            "\tWould be slept\t",
            "\tHave\t",
            "\tFinish\t",
            "\tBeen play\t",
            "\tWere\t",
            "\tWould have\t",
            "\tWould be\t",
            "\tHave\t",
            "\tHave been\t",
            "\tFuture perfect continuous\t",
            "\tFuture perfect continuous\t",
            "\tPast perfect continuous\t",
            "\tFuture perfect\t",
            "\tFuture continuous\t",

    };

    /**
     * Answer key per row: one letter padded with tabs. loadNextQuestion trims it because the
     * switch cases in the click handlers compare against the bare letters "A" to "D", and a padded
     * value would match none of them.
     */
    public String[] answeredList = {
            "\tC\t",
            "\tC\t",
            "\tB\t",
            "\tA\t",
            "\tC\t",
            "\tD\t",
            "\tB\t",
            "\tC\t",
            "\tC\t",
            "\tB\t",
            "\tD\t",
            "\tD\t",
            "\tC\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tC\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tA\t",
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
            "\tA\t",
            "\tA\t",
            "\tC\t",
            "\tD\t",
            "\tB\t",
            "\tD\t",
            "\tD\t",
            "\tA\t",
            "\tB\t",
            "\tC\t",
            "\tA\t",
            "\tB\t",
    };

    @Override
    public void onBackPressed() {
        // Leaves the quiz after calling h.b(); no result screen is opened and the score is
        // dropped.
        h.b();
        LatihanUjian04Activity.this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_latihan_satu must contain every id looked up below, because findViewById
        // returns null for an id the layout lacks.
        setContentView(R.layout.activity_latihan_satu);

        // Created before the try so that showResult can still call interstitialAd.a() even if the
        // decryption below fails.
        interstitialAd = new e1.h(this);
        try {
            // The ad unit id is decrypted with an AES key derived from the banner id resource
            String key = getString(R.string.banner_id);
            // SHA-256 yields a 32-byte digest, so the AES key is 256 bits; despite the variable
            // name, no SHA-1 is involved.
            MessageDigest sha1Digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = key.getBytes("UTF-8");
            sha1Digest.update(keyBytes, 0, keyBytes.length);
            byte[] digest = sha1Digest.digest();
            SecretKeySpec aesKey = new SecretKeySpec(digest, "AES");
            // Plain "AES" leaves mode and padding to the provider's default, so the ciphertext
            // must match that default or doFinal can throw.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, aesKey);
            byte[] encryptedBytes = Base64.decode(
                    "WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT);
            // A failure in decoding or decryption jumps to the catch, which only prints the stack
            // trace, so no request is made for interstitialAd.
            byte[] tokenBytes = cipher.doFinal(encryptedBytes);
            // The decrypted bytes become a String in the platform default charset and go to
            // interstitialAd.d; after that a request object from the c_2.a_2 builder is passed to
            // b.
            interstitialAd.d(new String(tokenBytes));
            e1.c_2 adRequest = new e1.c_2.a_2().a();
            interstitialAd.b(adRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // A second, independent try repeats the same key derivation with a different ciphertext. A
        // failure here keeps adView out of the layout but does not affect the interstitial set up
        // above.
        try {
            // Container from the layout; adView is added to it only after its size, unit id and
            // request have been set.
            LinearLayout layout = findViewById(R.id.adView);
            e1.e_2 adView = new e1.e_2(this);
            adView.setAdSize(d_2.j);

            // The ad unit id is decrypted with an AES key derived from the banner id resource
            String key = getString(R.string.banner_id);
            MessageDigest sha1Digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = key.getBytes("UTF-8");
            sha1Digest.update(keyBytes, 0, keyBytes.length);
            byte[] digest = sha1Digest.digest();
            SecretKeySpec aesKey = new SecretKeySpec(digest, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, aesKey);
            byte[] encryptedBytes = Base64.decode(
                    "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT);
            byte[] tokenBytes = cipher.doFinal(encryptedBytes);
            adView.setAdUnitId(new String(tokenBytes));
            e1.c_2 adRequest = new e1.c_2.a_2().a();
            adView.a(adRequest);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Adds adView at full parent width with its own height.
            layout.addView(adView, layoutParams);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // These lookups must come after setContentView and before loadNextQuestion, which writes
        // to all of these views.
        questionView = findViewById(R.id.soal);
        timerView = findViewById(R.id.timer);
        optionAButton = findViewById(R.id.pilihanA);
        optionBButton = findViewById(R.id.pilihanB);
        optionCButton = findViewById(R.id.pilihanC);
        optionDButton = findViewById(R.id.pilihanD);
        scoreView = findViewById(R.id.poin);
        numberView = findViewById(R.id.nomor);

        // 900000 ms is 15 minutes, ticking every 1000 ms. Only onTick and onFinish react to it;
        // nothing else here refers to the timer.
        CountDownTimer timer = new CountDownTimer(900000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Formats hours:minutes:seconds. Hours come straight from TimeUnit, and the other
                // two fields come from HoursFormatter.remainder and MinutesFormatter.remainder,
                // which receive the total minutes and the total seconds. For 754000 ms left, the
                // values passed are 0 hours, 12 total minutes and 754 total seconds.
                timerView.setText(String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        HoursFormatter.remainder(TimeUnit.MILLISECONDS, millisUntilFinished,
                                TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                        MinutesFormatter.remainder(TimeUnit.MILLISECONDS, millisUntilFinished,
                                TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))));
            }

            public void onFinish() {
                // Only marks the time as up; the current question stays until loadNextQuestion
                // runs again.
                timerActive = 0;
            }
        };
        timer.start();

        // Shows the first question: questionNumber goes from 0 to 1 and row 0 is displayed.
        loadNextQuestion();

        // All four listeners follow one pattern. Each accepts only the first tap per question,
        // advances questionIndex for the next load, then switches on the answer key. The case
        // equal to the button's own letter counts a correct answer, plays the correct sound, gives
        // this button rounded_benar and adds pointsPerCorrect. Every other case counts a wrong
        // answer, gives this button rounded_salah and gives the key's button rounded_benar.
        // Example: with key "C", tapping A adds 1 to wrongCount, sets A to rounded_salah and sets
        // C to rounded_benar.
        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    // Advanced here rather than in loadNextQuestion, so the next load reads the
                    // following row; the views keep showing the old row until then.
                    questionIndex++;
                    // Despite its name, this holds the answer key, not the tapped option; the
                    // tapped option is fixed by which listener runs.
                    String selectedAnswer = correctAnswer;
                    // A value outside A to D matches no case. answered is still set and
                    // questionIndex still advances, but no count, score or colour changes.
                    switch (selectedAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerCorrect;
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

        // Same pattern as option A, with B as the letter that scores.
        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    String selectedAnswer = correctAnswer;
                    switch (selectedAnswer) {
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
                            score += pointsPerCorrect;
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

        // Same pattern as option A, with C as the letter that scores.
        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    String selectedAnswer = correctAnswer;
                    switch (selectedAnswer) {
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
                            score += pointsPerCorrect;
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

        // Same pattern as option A, with D as the letter that scores.
        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    String selectedAnswer = correctAnswer;
                    switch (selectedAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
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
                            score += pointsPerCorrect;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Prepares the screen for the next question or ends the quiz. It bumps questionNumber and
     * clears the answered flag first, and it refreshes the number and score labels on every path.
     * With time left and questionNumber from 1 to 50, it fills the question, options and key from
     * row questionIndex and resets all four backgrounds to rounded_abcd. At 51 it calls
     * showResult. Once the timer has finished, it shows a toast and calls showResult whatever the
     * count.
     */
    public void loadNextQuestion() {
        questionNumber++;
        answered = 0;
        numberView.setText("No. " + questionNumber);
        scoreView.setText(String.valueOf(score));
        if (timerActive == 1) {
            // 51 is one past the 50 rows: question 50 reads row 49, and the call after it lands in
            // the else.
            if (questionNumber < 51) {
                questionView.setText(questionList[questionIndex]);
                optionAButton.setText("A. " + aList[questionIndex]);
                optionBButton.setText("B. " + bList[questionIndex]);
                optionCButton.setText("C. " + cList[questionIndex]);
                optionDButton.setText("D. " + dList[questionIndex]);
                // trim drops the tab padding so the value equals a bare letter that the switch
                // cases can match.
                correctAnswer = answeredList[questionIndex].trim();
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                showResult();
            }
        } else {
            Toast.makeText(LatihanUjian04Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showResult();
        }
        // Runs on every path, including right after showResult has started the result screen.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    /**
     * Opens HasilUjian04Activity with the score, then finishes this activity so that going back
     * does not return to the quiz. When interstitialAd.a() is true, it first calls f() and c(),
     * and the start happens only from the callback's b(); otherwise the start happens at once.
     */
    public void showResult() {
        if (interstitialAd.a()) {
            interstitialAd.f();
            interstitialAd.c(new e1.a_2() {
                @Override
                public void f() {
                }

                // On the interstitial path this is the only place that opens the result screen; if
                // b() is never called, the quiz screen stays open.
                @Override
                public void b() {
                    Intent intent = new Intent(LatihanUjian04Activity.this, HasilUjian04Activity.class);
                    // The score travels as a decimal string, e.g. 37 correct answers become "37",
                    // under the key "panduanbahasainggris.key_message"; the receiving screen must
                    // read it with that exact key.
                    intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            Intent intent = new Intent(LatihanUjian04Activity.this, HasilUjian04Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
    }

    /**
     * Plays R.raw.benar. Each call replaces the mediaPlayer reference with a newly created player
     * and sets a CorrectSoundListener, built with this activity, as its completion listener.
     */
    public void playCorrectSound() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new CorrectSoundListener(this));
    }

    /**
     * Plays R.raw.failed, the same way as playCorrectSound but with a WrongSoundListener built
     * with this activity.
     */
    public void playWrongSound() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new WrongSoundListener(this));
    }
}
