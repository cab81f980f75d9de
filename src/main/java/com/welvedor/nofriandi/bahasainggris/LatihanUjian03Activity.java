/*
 * Runs a timed, fifty-question multiple-choice English grammar quiz. It shows one question at a
 * time from five parallel string arrays, scores each tap, and hands the final score to a result
 * screen. onCreate binds the views, starts ad loading and a fifteen-minute countdown, shows the
 * first question, and installs one click listener per option button. Each listener marks the
 * question answered, advances questionIndex, colors the buttons and plays a sound. The sound's
 * completion callback then calls showNextQuestion, which either renders the next entry or, once
 * all questions are done or the timer has expired, calls showResult to open the result activity.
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
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Quiz state lives in instance fields that the option listeners, the MediaPlayer completion
 * callbacks and the countdown timer all read and write.
 */
public class LatihanUjian03Activity extends AppCompatActivity {
    // Declare variables
    TextView questionView, timerView, pointsView, numberView;
    Button optionA, optionB, optionC, optionD;
    InterstitialAd interstitialAd;
    /**
     * Holds the clip now playing; each play method replaces it, and the completion callback
     * releases it and sets the field back to null.
     */
    private MediaPlayer player;
    /**
     * questionIndex picks the array entry to show and is advanced on each tap, before the sound
     * ends. questionNumber is the 1-based label and is advanced in showNextQuestion, so on screen
     * it is always index plus one (index 0 shows "No. 1"). answered is a 0/1 gate so only the
     * first tap on a question counts. timeRunning stays 1 until the countdown finishes and sets it
     * to 0.
     */
    private int questionIndex = 0, questionNumber = 0, answered = 0, correctCount = 0, wrongCount = 0, timeRunning = 1;
    /**
     * Trimmed letter, "A" to "D", copied from answerKeys for the question on screen; every click
     * listener switches on it.
     */
    private String correctAnswer;

    /**
     * The five arrays are parallel: entry i of questions, optionATexts to optionDTexts and
     * answerKeys all belong to the same question. Any insertion or removal must happen at the same
     * position in all five. Entries carry tab padding that showNextQuestion trims away, and some
     * contain HTML tags such as <u> and <br>, which Html.fromHtml renders.
     */
    String[] questions = {
            "	TO BE pada kalimat past ……	",
            "	I …… Ok	",
            "	She …….. in South Sumatra last week	",
            "	Menghasilkan	",
            "	Membakar	",
            "	We always ....... coffee	",
            "	You ....... sleep in the classroom	",
            "	He ....... to school now	",
            "	They ……. Book now	",
            "	What ....... tonight ?	",
            "	Have you …… a trophy?	",
            "	The girls have ……. The museum	",
            "	Has Robert been painting the room?	",
            "	I ……. For you since two o’clock	",
            "	I …….. last of interesting places yesterday	",
            "	We ……. Sorry for him	",
            "	He met a lot of friendly people while He ……. in Bali	",
            "	When I walked in the room, everyone ……	",
            "	When she went out to party, she ……. Her homework.	",
            "	When she arrived the match ……	",
            "	It ……. For three days	",
            "	We …… for 12 hours when he woke us up	",
            "	……. I help you to make dinner?	",
            "	They ……. Arrive at about 4 in the afternoon	",
            "	At seven o’clock tomorrow, You …….. on the beach.	",
            "	She ……… when you telephone her	",
            "	When …… everything?	",
            "	Ana …….  Heb bike next week	",
            "	Kata kerja yang digunakan pada future perfect continuous tense?	",
            "	By 2005 will ……. In London for 14 years	",
            "	How long Will you ….. when you graduate?	",
            "	By the midnight we ……. This computer game for 48 hours	",
            "	If we Weren’t frinds, I ……. Angry with you.	",
            "	If we Lived in Jakarta, I ….. Indonesian	",
            "	Would ….. lunch if I was not late?	",
            "	She had feeling that the show ….. taking place smoothy at 9 pm yesterday.	",
            "	We ….. arrived on time if we walked faster	",
            "	My father …….. very upset if he had saw me out of class	",
            "	If the car had not crashed, I would …. missed my flight	",
            "	They would have ……. His homework for a week on Friday	",
            "	They would ……. English grammar for two years by the end of last month	",
            "	She …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm	",
            "	I ….. have been listening to music for 15 minutes	",
            "	They would ….. been working as a software programmer since 2014	",
            "	She would have been …..  TV for about two hours by 9 o’clock	",
            "	Tenses yang digunakan untuk menyatakan suatu aksi yang terjadi dimasa lampau dan masih berpengaruh sampai sekarang.	",
            "	Tenses yang digunakan untuk menyatakan suatu peristiwa yang dimulai pada masa lampau dan masih berlanjut sampai sekarang.	",
            "	Tenses yang digunakan untuk menyatakan suatu peristiwa yang akan sedang berlansung dimasa yang akan datang.	",
            "	I <u>have stayed</u> here for 5 years	",
            "	They <u>are going to</u> come<br>	"};
    /**
     * Texts for button A, prefixed with "A. " at display time; they keep the same length and order
     * as questions, as do the B, C and D arrays below.
     */
    String[] optionATexts = {
            "	Were, is	",
            "	Am	",
            "	Is	",
            "	Embarrass	",
            "	Burn	",
            "	Are	",
            "	Are	",
            "	Is walking	",
            "	Are reading	",
            "	Is you do	",
            "	Win	",
            "	visit 	",
            "	No, she has not	",
            "	Has been waiting	",
            "	Visit	",
            "	Was	",
            "	Was worked	",
            "	Were work	",
            "	Had already done	",
            "	Had started already	",
            "	Had been snowing	",
            "	Had been sleeping	",
            "	Shall	",
            "	Will	",
            "	Will be lying	",
            "	Will sleeping be	",
            "	will be have done	",
            "	Will have repaired	",
            "	Verb III	",
            "	have been living	",
            "	Studying	",
            "	Are playing	",
            "	would 	",
            "	will speak	",
            "	We been have	",
            "	Will	",
            "	Have	",
            "	Would have	",
            "	Have not	",
            "	Doing	",
            "	Had been learning	",
            "	Will	",
            "	Will	",
            "	Has	",
            "	To watch	",
            "	Simple present	",
            "	Simple present	",
            "	Simple future	",
            "	Simple present	",
            "	Simple past	"
    };
    String[] optionBTexts = {
            "	Was, were	",
            "	Is	",
            "	Are	",
            "	Earn	",
            "	Bump	",
            "	Is	",
            "	Is not	",
            "	Walks	",
            "	Is reading	",
            "	Is you doing	",
            "	Won	",
            "	visited 	",
            "	Yes, she has	",
            "	Have been wait	",
            "	Visited	",
            "	Were	",
            "	Worked	",
            "	Was work	",
            "	Had done already	",
            "	Had already started	",
            "	Had been snow	",
            "	Had sleeping been	",
            "	Am	",
            "	Am going to	",
            "	Will lying	",
            "	Will be sleeping	",
            "	will have done	",
            "	Will repaired	",
            "	Verb I + ing	",
            "	living	",
            "	have been studying	",
            "	Will have been playing	",
            "	are	",
            "	would speak	",
            "	We be have	",
            "	Would	",
            "	Had	",
            "	Will have	",
            "	Had	",
            "	Been doing	",
            "	Have been learning	",
            "	Have	",
            "	Would	",
            "	Had	",
            "	Watched	",
            "	Present continuous	",
            "	Present continuous	",
            "	Future continuous	",
            "	Present continuous	",
            "	Simple present	"
    };
    String[] optionCTexts = {
            "	Is, was	",
            "	Are	",
            "	Was	",
            "	Empty	",
            "	Challenge	",
            "	Drink	",
            "	Do not	",
            "	Are walk	",
            "	Am reading	",
            "	Am you doing	",
            "	Winner	",
            "	go 	",
            "	No, he has not	",
            "	Has been wait	",
            "	am visiting	",
            "	Am	",
            "	Was working	",
            "	Were working	",
            "	Are	",
            "	already started	",
            "	Had snowing been	",
            "	Sleeping had been	",
            "	Is	",
            "	Is	",
            "	Will	",
            "	sleep	",
            "	Have	",
            "	Am	",
            "	Verb II + Ing	",
            "	have	",
            "	Am	",
            "	have be play	",
            "	Will	",
            "	speaking	",
            "	We be having	",
            "	Will be	",
            "	Would have	",
            "	Would have been	",
            "	Had not	",
            "	Been done	",
            "	Been learning	",
            "	Will have	",
            "	Am	",
            "	Are	",
            "	Be watching	",
            "	Present perfect	",
            "	Present perfect	",
            "	Future perfect	",
            "	Present perfect	",
            "	Present perfect	"
    };
    String[] optionDTexts = {
            "	Is, am, are, was, were	",
            "	Were	",
            "	Were	",
            "	Enjoy	",
            "	Charge	",
            "	Drinks	",
            "	Does not	",
            "	Is walks	",
            "	Is read	",
            "	Are you doing	",
            "	Has win	",
            "	went 	",
            "	Yes, he is	",
            "	Have been waiting	",
            "	are visiting	",
            "	Is	",
            "	Were working	",
            "	Was working	",
            "	Am	",
            "	already	",
            "	Snowing	",
            "	Sleeping	",
            "	Are	",
            "	Am	",
            "	Lying 	",
            "	will 	",
            "	Done	",
            "	Are	",
            "	Verb III + Ing	",
            "	been	",
            "	Is	",
            "	is 	",
            "	would be	",
            "	speak	",
            "	We been having	",
            "	Wouldn’t be	",
            "	Would	",
            "	Will have been	",
            "	Not have	",
            "	Do	",
            "	Learning	",
            "	Would have	",
            "	Would be	",
            "	Have	",
            "	Watching	",
            "	Present perfect continuous	",
            "	Present perfect continuous	",
            "	Future perfect continuous	",
            "	Present perfect continuous	",
            "	Simple future	"
    };

    /**
     * Each key must trim to exactly "A", "B", "C" or "D", the uppercase strings the listeners'
     * switch statements match. Any other value matches no case, so that tap scores nothing, plays
     * no sound and never reaches showNextQuestion.
     */
    String[] answerKeys = {
            "	B	",
            "	A	",
            "	C	",
            "	B	",
            "	A	",
            "	C	",
            "	C	",
            "	A	",
            "	A	",
            "	D	",
            "	B	",
            "	B	",
            "	C	",
            "	D	",
            "	B	",
            "	B	",
            "	C	",
            "	D	",
            "	A	",
            "	B	",
            "	A	",
            "	A	",
            "	A	",
            "	A	",
            "	A	",
            "	B	",
            "	B	",
            "	A	",
            "	B	",
            "	A	",
            "	B	",
            "	B	",
            "	D	",
            "	B	",
            "	C	",
            "	D	",
            "	C	",
            "	C	",
            "	D	",
            "	B	",
            "	B	",
            "	D	",
            "	B	",
            "	D	",
            "	D	",
            "	C	",
            "	D	",
            "	B	",
            "	C	",
            "	D	",
    };
    /**
     * Points added per correct answer; with 1, the final score equals the number of correct
     * answers.
     */
    private int pointValue = 1;
    /**
     * Running total shown in pointsView whenever showNextQuestion runs, and sent to the result
     * screen as a string.
     */
    private int score = 0;

    /**
     * Plays the benar clip for a correct answer. The quiz moves on only from this clip's
     * completion callback, so the pause before the next question lasts as long as the clip.
     */
    public void playCorrectSound(Activity activity) {
        player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing frees the player once playback ends; nulling the field drops the
                // reference to the released instance before the next create call replaces it.
                player.release();
                player = null;
                // This call is the only way the quiz advances after an answer, so each answered
                // question waits for its clip to finish.
                showNextQuestion();
            }
        });
    }

    /**
     * Same flow as playCorrectSound but with the failed clip, used for every wrong choice.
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
     * Advances to the next question or ends the quiz. It runs once from onCreate and then once per
     * answered question from a sound callback. The counter is bumped first, so the first call
     * shows "No. 1" while questionIndex is still 0.
     */
    public void showNextQuestion() {
        questionNumber++;
        // Reopening the gate here lets the listeners accept a tap again only after the previous
        // answer's sound has finished.
        answered = 0;
        numberView.setText("No. " + questionNumber);
        // The score is refreshed here rather than in the listeners, so a correct answer shows in
        // pointsView when the following question appears.
        pointsView.setText(String.valueOf(score));
        // Expiry is checked only here, so when the countdown ends mid-question the quiz ends on
        // the next answer rather than at once.
        if (timeRunning == 1) {
            // Worked example: answering question 50 (index 49) makes questionIndex 50 and
            // questionNumber 51. That fails this test and goes to showResult, so index 50 is never
            // read from the 50-entry arrays.
            if (questionNumber < 51) {
                // Trim removes the tab padding before the text is parsed as HTML, and the option
                // letters are added in front of the trimmed option texts.
                questionView.setText(Html.fromHtml(questions[questionIndex].trim()));
                optionA.setText(Html.fromHtml("A. " + optionATexts[questionIndex].trim()));
                optionB.setText(Html.fromHtml("B. " + optionBTexts[questionIndex].trim()));
                optionC.setText(Html.fromHtml("C. " + optionCTexts[questionIndex].trim()));
                optionD.setText(Html.fromHtml("D. " + optionDTexts[questionIndex].trim()));

                // Trimming strips the padding so the value equals one of the switch cases "A" to
                // "D".
                correctAnswer = answerKeys[questionIndex].trim();

                // Clears the green and red feedback from the previous answer back to the neutral
                // background.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                showResult();
            }
        } else {
            // A long toast tells the user the time is over, and the result screen follows
            // immediately.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showResult();
        }
        // Runs on every path, including after showResult. No code here disables the buttons, so
        // the answered flag is what blocks repeat taps.
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);
    }

    /**
     * Creates the interstitial and starts its first load. The object is created before the try, so
     * interstitialAd is non-null even when setting the unit id fails. That matters because
     * showResult calls isLoaded on it unconditionally.
     */
    public void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        try {
            // The unit id comes from AesCipherHelper.decrypt with the banner_id string resource.
            // If that throws, loadAdRequest is skipped.
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Issues a fresh default request on the stored interstitial; it runs at setup and again from
     * both branches of showResult.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Ends the quiz by launching HasilUjian03Activity with the score, then finishes this activity
     * so back does not return to the completed quiz. If an interstitial is ready, the launch waits
     * until the user closes the ad.
     */
    public void showResult() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener's onAdClosed carries the navigation, so the result screen opens only
            // after the ad is dismissed; onAdLoaded is left empty.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdClosed() {
                    loadAdRequest();
                    Intent intent = new Intent(LatihanUjian03Activity.this, HasilUjian03Activity.class);
                    // The score travels as a String under the key
                    // "panduanbahasainggris.key_message", so the receiving screen must read a
                    // string extra with that key.
                    intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            // With no ad ready, navigation happens at once, using the same key and value as the
            // ad-closed path.
            loadAdRequest();
            Intent intent = new Intent(LatihanUjian03Activity.this, HasilUjian03Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
    }

    /**
     * Lets the default back handling run and then finishes, so leaving mid-quiz discards the score
     * and position.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set the content view
        setContentView(R.layout.activity_latihan_satu);
        // Starts the interstitial load before the views are bound, giving it the whole quiz
        // duration to become ready.
        setupInterstitialAd();
        // set the adView
        try {
            // The banner block is wrapped in try, so any failure here, including in building the
            // unit id, is only logged and the quiz still runs without a banner.
            LinearLayout layout = findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // Uses the same banner_id string resource as the interstitial but passes bannerKey
            // instead of interstitialKey.
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The banner fills the container's width and takes its own height.
            layout.addView(mAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // link the variables with the UI.
        questionView = findViewById(R.id.soal);
        // Each id must exist in activity_latihan_satu. showNextQuestion dereferences these fields,
        // so they are bound before the first call further down.
        timerView = findViewById(R.id.timer);
        optionA = findViewById(R.id.pilihanA);
        optionB = findViewById(R.id.pilihanB);
        optionC = findViewById(R.id.pilihanC);
        optionD = findViewById(R.id.pilihanD);
        pointsView = findViewById(R.id.poin);
        numberView = findViewById(R.id.nomor);

        //******* Timer Count Down ******** //
        final CountDownTimer countDownTimer = new CountDownTimer(900000, 1000) {
            // Fires about once per second over 900000 ms, which is fifteen minutes. For 754000 ms
            // left, hours is 0, minutes is 12 and seconds is 754 - 720 = 34, so the view reads
            // "00:12:34".
            public void onTick(long millisUntilFinished) {
                timerView.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Only lowers the flag; the result screen opens from showNextQuestion once the current
            // question is answered.
            public void onFinish() {
                timeRunning = 0;
            }
        };
        // Started before the first question renders, so the fifteen minutes include the whole time
        // the first question is on screen.
        countDownTimer.start();
        //**** End Timer Count Down *****//

        // show the first question
        showNextQuestion();

        // The four listeners share one pattern: accept a tap only while answered is 0, advance
        // questionIndex, then compare the tapped letter with correctAnswer. A match counts as
        // correct, adds pointValue and colors the tapped button rounded_benar. Otherwise the
        // tapped button gets rounded_salah and the correct one rounded_benar. The first question
        // is shown just above, so correctAnswer is set before any listener can run.
        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks double taps while the sound plays; showNextQuestion resets the flag to 0.
                if (answered == 0) {
                    answered = 1;
                    // Advanced now, before the sound ends, so showNextQuestion reads the next
                    // entry when the completion callback fires.
                    questionIndex++;
                    // A switch on a String compares with equals, and correctAnswer is already
                    // trimmed, so exact letters match.
                    switch (correctAnswer) {
                        // A is the tapped button here, so this is the only case that scores.
                        case "A":
                            correctCount++;
                            playCorrectSound(LatihanUjian03Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointValue;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanUjian03Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanUjian03Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanUjian03Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same flow as option A's listener; here only case "B" scores, and each other case marks B
        // wrong and highlights the keyed answer.
        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanUjian03Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound(LatihanUjian03Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointValue;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanUjian03Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanUjian03Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Same flow again for option C; only case "C" adds to score and plays the correct sound.
        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanUjian03Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanUjian03Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound(LatihanUjian03Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointValue;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound(LatihanUjian03Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same flow for option D; only case "D" scores, and the others color D red and the keyed
        // option green.
        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(LatihanUjian03Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound(LatihanUjian03Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound(LatihanUjian03Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound(LatihanUjian03Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointValue;
                            break;
                    }
                }
            }
        });

    }

}
