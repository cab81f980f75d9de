/*
 * Runs a timed 50-question multiple-choice English quiz, with the questions, four answer lists and
 * answer keys held in parallel arrays that share one index. onCreate wires the views, shows ads,
 * starts a 15-minute countdown and shows the first question. A click on an option grades it
 * against answerKey, colours the buttons, updates the counters and plays a sound. When the sound
 * completes, its listener calls showNextQuestion, so answering, the sound and advancing always
 * happen in that order. After question 50, or on the first advance after the countdown ends,
 * showResult opens HasilUjian04Activity with the score.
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

public class LatihanUjian04Activity extends AppCompatActivity {
    TextView numberView, scoreView, timerView, questionView;
    Button optionAButton, optionBButton, optionCButton, optionDButton;
    private MediaPlayer player;
    /**
     * Shared index into questions, optionsA to optionsD and answers. The click handler advances it
     * before the sound plays, so by the time showNextQuestion runs it already points at the entry
     * to show.
     */
    private int questionIndex = 0;
    /**
     * The 1-based number shown to the user, advanced only by showNextQuestion. The first call
     * makes it 1 while questionIndex is 0, so it stays one ahead of questionIndex.
     */
    private int questionNumber = 0;
    /**
     * A 0/1 flag: set to 1 by the first option click and reset to 0 by showNextQuestion. It makes
     * every later click on the same question do nothing.
     */
    private int answered = 0;
    /**
     * Incremented alongside wrongCount by the click handlers, but the result intent carries only
     * score.
     */
    private int correctCount = 0;
    private int wrongCount = 0;
    /**
     * Starts at 1 and becomes 0 when the countdown's onFinish runs. It is read only in
     * showNextQuestion, so the time-out takes effect at the next advance.
     */
    private int timerRunning = 1;

    InterstitialAd interstitialAd;

    /**
     * Entry i is question i+1 and pairs with optionsA[i] through optionsD[i] and answers[i]. The
     * tab padding is trimmed before display, and the text goes through Html.fromHtml, so tags such
     * as <u> in entry 50 render as underlining.
     */
    String[] questions = {
            "	Present = ……	",//1
            "	Hafiz and Anisah ……. Married	",//2
            "	They ……. drawing at the moment	",//3
            "	Membagi	",//4
            "	Meminjam	",//5
            "	The students always ....... Hard	",//6
            "	The horse ....... very fast	",//7
            "	The phone ....... now	",//8
            "	They ……. On the board now	",//9
            "	John ....... a book now	",//10
            "	Wulan …… in the cinema	",//11
            "	John and Sophie have ……. The cat	",//12
            "	Has his brother been cooking in the kitchen?	",//13
            "	Why is he so tired ? He …… tennis for five hours.	",//14
            "	She ……. Book yesterday	",//15
            "	But one student …….. in trouble	",//16
            "	We ……. At the breakfast table when the doorbell rang	",//17
            "	When her train got to the station, we ……….. on the platform.	",//18
            "	My brother ate all of the cake that our mom ……	",//19
            "	Yuli …… dad at work before she left for her trip.	",//20
            "	We ….. out for three years when we got married	",//21
            "	Frank Sinatra caught the flu because he ….. in the rain too long	",//22
            "	When …… on holiday ?	",//23
            "	I think my mother ……. Like this CD.	",//24
            "	At three o’clock tomorrow. I ……. In my office.	",//25
            "	They ……… in Bali just about now	",//26
            "	She …….. her exams by then, so we can go out for dinner	",//27
            "	We ……. The washing by 8 o’clock	",//28
            "	Kata kerja yang digunakan pada future perfect continuous tense?	",//29
            "	By 2005 will ……. In London for 14 years	",//30
            "	Will you ……. In new zealand for over a year?	",//31
            "	He  Will not have  ….. all morning	",//32
            "	She promised she …… me a new book	",//33
            "	I would to go to market …… but it was rain	",//34
            "	Randa ….. not be making the project yesterday	",//35
            "	My brother would ….. TV at 8 o’clock last night	",//36
            "	I thought you …. by the time I arrived	",//37
            "	I would ….. a rich man  if my company had won the tender	",//38
            "	It was quarter pass ten Rudi would ……. His work	",//39
            "	Renol wouldn’t have …. Football since 9 o’clock	",//40
            "	Rona and her sisters would have ….. living at their new house by the end of this month last year	",//41
            "	She …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm	",//42
            "	I ….. have been listening to music for 15 minutes	",//43
            "	They would ….. been working as a software programmer since 2014	",//44
            "	Edy and Yona wouldn’t ……. Learning English since 11 o’clock	",//45
            "	Tenses yang digunakan untuk membicarakan suatu kejadian yang akan terjadi di masa yang akan datang.	",//46
            "	Tenses yang digunakan untuk menyatakan peristiwa yang akan sedang berlansung di masa yang akan datang.	",//47
            "	Menyatakan suatu kejadian yang sedang terjadi dimasa lampau sebelum suatu kejadian lainnya terjadi.	",//48
            "	Yesterday, I would go to school bu it was rain	",//49
            "	Fadly <u>does not eat</u> an apple	"//50
    };
    /**
     * Text for option A of each question, shown after an "A. " prefix.
     */
    String[] optionsA = {
            "	Lampau	",//1
            "	Am	",//2
            "	Is	",//3
            "	Divide	",//4
            "	Achieve	",//5
            "	Are	",//6
            "	Run	",//7
            "	Am not ringing	",//8
            "	Are write	",//9
            "	Am read	",//10
            "	Have cry	",//11
            "	Drawing	",//12
            "	Yes, she is	",//13
            "	Has been play	",//14
            "	Did not read	",//15
            "	Was	",//16
            "	Was sitting	",//17
            "	Were wait	",//18
            "	Had made	",//19
            "	Phoned	",//20
            "	Had been went	",//21
            "	Had been singing	",//22
            "	Will you	",//23
            "	Will	",//24
            "	Will working	",//25
            "	Will be arriving	",//26
            "	will have finished	",//27
            "	Shall have done	",//28
            "	Verb III	",//29
            "	have been living	",//30
            "	have been living	",//31
            "	sleeping	",//32
            "	Would give	",//33
            "	Yesterday	",//34
            "	Will be	",//35
            "	Been watch	",//36
            "	Will sleep	",//37
            "	Had	",//38
            "	Have finished	",//39
            "	Been playing	",//40
            "	Be	",//41
            "	Will	",//42
            "	Will	",//43
            "	Has	",//44
            "	Have	",//45
            "	Simple future	",//46
            "	Simple future	",//47
            "	Simple past	",//48
            "	Simple past future	",//49
            "	Simple past	"//50
    };
    /**
     * Text for option B, indexed like questions.
     */
    String[] optionsB = {
            "	Akan datang	",//1
            "	Is	",//2
            "	Are	",//3
            "	Drown	",//4
            "	Add	",//5
            "	Is	",//6
            "	Runs	",//7
            "	Are not ringing	",//8
            "	Is write	",//9
            "	Is reading	",//10
            "	Has cry	",//11
            "	Draw	",//12
            "	No, she isn’t	",//13
            "	Have been play	",//14
            "	Does not read	",//15
            "	Were	",//16
            "	Were sitting	",//17
            "	Was wait	",//18
            "	Had make	",//19
            "	Had phoned	",//20
            "	Had been going	",//21
            "	Had singing been	",//22
            "	Are you going	",//23
            "	Are going to	",//24
            "	Will be working	",//25
            "	Will arriving	",//26
            "	will finished	",//27
            "	Will have do	",//28
            "	Verb I + ing	",//29
            "	living	",//30
            "	living 	",//31
            "	been sleeping	",//32
            "	Will give	",//33
            "	Tomorrow	",//34
            "	Will been	",//35
            "	Be watch	",//36
            "	Would sleep	",//37
            "	Have be	",//38
            "	Have been finished	",//39
            "	Playing	",//40
            "	Are	",//41
            "	Have	",//42
            "	Would	",//43
            "	Had	",//44
            "	Had be	",//45
            "	Future continuous	",//46
            "	Future continuous	",//47
            "	Past continuous	",//48
            "	Simple present	",//49
            "	Simple present	"//50
    };
    /**
     * Text for option C, indexed like questions.
     */
    String[] optionsC = {
            "	Sekarang	",//1
            "	Are	",//2
            "	Was	",//3
            "	Dress	",//4
            "	Borrow	",//5
            "	Am	",//6
            "	Go	",//7
            "	Is not ringing	",//8
            "	Are writing	",//9
            "	Are reading	",//10
            "	Have cried	",//11
            "	Drew	",//12
            "	Yes, he has	",//13
            "	Has been playing	",//14
            "	Was not read	",//15
            "	Am	",//16
            "	Was sit	",//17
            "	Were waiting	",//18
            "	Are	",//19
            "	Are	",//20
            "	Had going been	",//21
            "	Singing been had	",//22
            "	you	",//23
            "	Are 	",//24
            "	Working	",//25
            "	Will	",//26
            "	Will	",//27
            "	Am	",//28
            "	Verb II + Ing	",//29
            "	have	",//30
            "	have	",//31
            "	are	",//32
            "	give	",//33
            "	next week	",//34
            "	Would	",//35
            "	Watching	",//36
            "	Would have slept	",//37
            "	Have been	",//38
            "	Had finish	",//39
            "	Play	",//40
            "	Been	",//41
            "	Will have	",//42
            "	Am	",//43
            "	Are	",//44
            "	Has	",//45
            "	Future perfect	",//46
            "	Future perfect	",//47
            "	Past perfect	",//48
            "	Simple future	",//49
            "	Present perfect	"//50
    };
    /**
     * Text for option D, indexed like questions.
     */
    String[] optionsD = {
            "	Sekarang dimasa datang	",//1
            "	Was	",//2
            "	Were	",//3
            "	Doubt	",//4
            "	Buy	",//5
            "	Study	",//6
            "	Went	",//7
            "	Does not ringing	",//8
            "	Is writing	",//9
            "	Reads	",//10
            "	Has cried	",//11
            "	Drawn	",//12
            "	Yes, he have	",//13
            "	Have been playing	",//14
            "	were not read	",//15
            "	Are	",//16
            "	Were sit	",//17
            "	Was waiting	",//18
            "	Am	",//19
            "	Am	",//20
            "	Going	",//21
            "	Singing	",//22
            "	is you	",//23
            "	Am	",//24
            "	Will	",//25
            "	arrive 	",//26
            "	Finish 	",//27
            "	Is	",//28
            "	Verb III + Ing	",//29
            "	been	",//30
            "	been	",//31
            "	is 	",//32
            "	is giving	",//33
            "	next month	",//34
            "	Would be	",//35
            "	Be watching	",//36
            "	Would be slept	",//37
            "	Have	",//38
            "	Finish	",//39
            "	Been play	",//40
            "	Were	",//41
            "	Would have	",//42
            "	Would be	",//43
            "	Have	",//44
            "	Have been	",//45
            "	Future perfect continuous	",//46
            "	Future perfect continuous	",//47
            "	Past perfect continuous	",//48
            "	Future perfect	",//49
            "	Future continuous	"//50
    };

    /**
     * Trimmed key of the question on screen. It is set in showNextQuestion and matched by the
     * click handlers' switch against "A" to "D".
     */
    private String answerKey;
    /**
     * Answer keys indexed like questions. Each is padded with tabs and becomes a bare letter only
     * after trim() in showNextQuestion.
     */
    String[] answers = {"	C	", "	C	", "	B	", "	A	", "	C	", "	D	", "	B	", "	C	", "	C	", "	B	", "	D	", "	D	", "	C	", "	C	", "	A	", "	A	", "	B	", "	C	", "	A	", "	B	", "	B	", "	A	", "	A	", "	A	", "	B	", "	A	", "	A	", "	A	", "	B	", "	A	", "	A	", "	B	", "	A	", "	A	", "	C	", "	D	", "	C	", "	C	", "	A	", "	A	", "	C	", "	D	", "	B	", "	D	", "	D	", "	A	", "	B	", "	D	", "	A	", "	B	"};

    /**
     * Added to score on each correct answer. At 1, score equals the number of correct answers.
     */
    private int pointsPerAnswer = 1;
    private int score = 0;

    /**
     * Plays the correct-answer sound, then moves to the next question when playback ends. The
     * sound's length is therefore the pause before advancing.
     */
    public void playCorrectSound(Activity activity) {
        // Replaces the player field each time. The previous player was already released and nulled
        // by its own completion listener.
        player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Frees the native player before moving on, so each answer leaves no player
                // behind.
                player.release();
                player = null;
                // The only place showNextQuestion is called after an answer. Without this call the
                // quiz would stay on the answered question.
                showNextQuestion();
            }
        });

    }

    /**
     * Same as playCorrectSound but with the wrong-answer sound. It also advances the quiz when
     * playback completes.
     */
    public void playWrongSound(Activity activity) {
        player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                player.release();
                player = null;
                showNextQuestion();
            }

        });
    }

    /**
     * Advances the quiz: it bumps the number, unlocks answering and refreshes the number and score
     * labels. It then either fills the views from entry questionIndex or ends the quiz through
     * showResult.
     */
    public void showNextQuestion() {
        questionNumber++;
        answered = 0;
        // Updated before the end-of-quiz check, so "No. 51" is briefly set just as the result
        // screen is opened.
        numberView.setText("No. " + questionNumber);
        scoreView.setText(String.valueOf(score));
        // A time-out overrides everything else. Even a user on question 10 goes straight to the
        // result screen on the next advance.
        if (timerRunning == 1) {
            // questionNumber reaches 51 only after 50 answers. At that point questionIndex is 50,
            // so the arrays are never read past index 49.
            if (questionNumber < 51) {
                questionView.setText(Html.fromHtml(questions[questionIndex].trim()));
                optionAButton.setText(Html.fromHtml("A. " + optionsA[questionIndex].trim()));
                optionBButton.setText(Html.fromHtml("B. " + optionsB[questionIndex].trim()));
                optionCButton.setText(Html.fromHtml("C. " + optionsC[questionIndex].trim()));
                optionDButton.setText(Html.fromHtml("D. " + optionsD[questionIndex].trim()));
                answerKey = answers[questionIndex].trim();
                // Resets all four buttons from the green or red feedback drawables set by the
                // previous answer.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                showResult();
            }
        } else {
            // Shown in Indonesian to tell the user that time is up.
            Toast.makeText(LatihanUjian04Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showResult();
        }
        // Runs on every path, including right after showResult has started the result activity.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    /**
     * Creates the interstitial shown before the result screen. The ad unit id is decrypted from a
     * string resource. Any failure is only printed, and interstitialAd stays created but without an id.
     */
    public void loadAdView() {
        // Created on each call. showResult reads it, so onCreate calls this method before any
        // question can be answered.
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a fresh interstitial into interstitialAd. If the try in loadAdView failed before
     * its call here, showResult's isLoaded check takes the no-ad branch.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Leaves the quiz for the result screen, showing the interstitial first when one is loaded.
     * The score is passed as a string under the key "panduanbahasainggris.key_message".
     */
    public void showResult() {

        // Without a loaded ad, the else branch below opens the results immediately.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener is attached after show(). Only onAdClosed acts, so the results open
            // once the user dismisses the ad.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdClosed() {
                    loadAdRequest();
                    Intent intent = new Intent(LatihanUjian04Activity.this, HasilUjian04Activity.class);
                    // The score is sent as text, for example "37" for 37 correct answers.
                    intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                    startActivity(intent);
                    // Removes the quiz from the back stack, so Back on the result screen does not
                    // return to a finished quiz.
                    finish();

                }
            });
        } else {
            // Same hand-off as onAdClosed, done at once because no ad is ready.
            loadAdRequest();
            Intent intent = new Intent(LatihanUjian04Activity.this, HasilUjian04Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }

    }

    /**
     * Leaves the quiz with the default back handling. The countdown and any playing sound are not
     * stopped here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Order matters here. The layout must be set before findViewById, the views must be found
     * before the timer and showNextQuestion write to them, and answerKey must be set by
     * showNextQuestion before any click can switch on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);
        // Starts loading the interstitial early so it may be ready by the time showResult runs.
        loadAdView();

        // Builds the banner in code and adds it to the adView container. Any exception is only
        // printed, so a banner failure does not stop the quiz setup below.
        try {
            LinearLayout lnrLayout = (LinearLayout) findViewById(R.id.adView);
            AdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.BANNER);
            bannerAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.loadAd(adRequest);
            // The banner fills the container's width and takes only the height it needs.
            lnrLayout.addView(bannerAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        questionView = (TextView) findViewById(R.id.soal);
        timerView = (TextView) findViewById(R.id.timer);
        optionAButton = (Button) findViewById(R.id.pilihanA);
        optionBButton = (Button) findViewById(R.id.pilihanB);
        optionCButton = (Button) findViewById(R.id.pilihanC);
        optionDButton = (Button) findViewById(R.id.pilihanD);
        scoreView = (TextView) findViewById(R.id.poin);
        numberView = (TextView) findViewById(R.id.nomor);

        // Counts down 900000 ms (15 minutes) with a tick each 1000 ms. The countdown is not kept
        // in a field, so nothing in this class cancels it.
        new CountDownTimer(900000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds. For example, 754000
                // ms gives 0 hours, 12 minutes and 754 - 720 = 34 seconds, shown as "00:12:34".
                timerView.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // Only sets the flag. The user sees the time-out when their next answer's sound
                // finishes.
                timerRunning = 0;
            }
        }.start();

        // Shows question 1 and sets answerKey before the click listeners are attached.
        showNextQuestion();

        // Handles a click on A. The first click per question sets answered and advances
        // questionIndex. It then compares "A" with answerKey: a match turns A green, counts it
        // correct and adds a point; otherwise A turns red and the correct button turns green.
        // Either way a sound plays, and its completion advances the quiz.
        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    // Incremented before the sound starts, so the completion callback's
                    // showNextQuestion reads the next entry.
                    questionIndex++;
                    // A key other than "A" to "D" matches no case. Then no sound plays, so the
                    // quiz does not advance and answered stays 1.
                    switch (answerKey) {
                        case "A":
                            correctCount++;
                            playCorrectSound(LatihanUjian04Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            // The only place score grows on option A. The wrong branches change
                            // only the colours and wrongCount.
                            score = score + pointsPerAnswer;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanUjian04Activity.this);
                            // A wrong pick is shown red and the correct option green, so the user
                            // sees the right answer during the wrong-answer sound.
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanUjian04Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanUjian04Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same grading as option A, with B as the user's pick. Only case "B" adds a point and
        // turns B green.
        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (answerKey) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanUjian04Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound(LatihanUjian04Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanUjian04Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanUjian04Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same grading as option A, with C as the user's pick. Only case "C" adds a point and
        // turns C green.
        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (answerKey) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanUjian04Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanUjian04Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound(LatihanUjian04Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanUjian04Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same grading as option A, with D as the user's pick. Only case "D" adds a point and
        // turns D green.
        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (answerKey) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanUjian04Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanUjian04Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanUjian04Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        // The only branch of this handler that plays the correct-answer sound. The
                        // other three mark D red and the correct option green.
                        case "D":
                            correctCount++;
                            playCorrectSound(LatihanUjian04Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                    }

                }
            }
        });
    }
}
