/*
 * Runs a timed fifty-question multiple-choice quiz from five parallel string arrays that hold each
 * question, its four options and its answer letter. showNextQuestion copies the entry at
 * questionIndex into the views. Each option button's listener locks input through the answered
 * flag, advances questionIndex, updates the tallies and backgrounds, and starts a sound whose
 * completion callback calls showNextQuestion, so the screen changes only after the sound ends. A
 * fifteen-minute CountDownTimer only clears timeActive. The quiz ends on the next showNextQuestion
 * after that, or after the fiftieth answer, through showAdThenResult, which shows a loaded
 * interstitial when there is one and then opens the result activity with the score.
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

/**
 * All quiz state lives in instance fields, and onCreate always starts again from question one
 * without reading anything from savedInstanceState.
 */
public class Exercise24Activity extends AppCompatActivity
{

    /**
     * Looked up in onCreate; showNextQuestion writes the question number, score and question text,
     * and the timer's onTick rewrites timerView once per second.
     */
    TextView questionView, scoreView, numberView, timerView;
    /**
     * The four answer buttons; showNextQuestion resets each background to rounded_abcd, and a
     * click marks the correct option with rounded_benar and a wrongly chosen one with
     * rounded_salah.
     */
    Button optionA, optionB, optionC, optionD;
    /**
     * Created and first loaded in initInterstitialAd, reloaded by loadAdRequest after each use,
     * and checked with isLoaded in showAdThenResult.
     */
    InterstitialAd interstitialAd;
    /**
     * Holds the player for the feedback sound now playing; each play method assigns a fresh
     * player, and its completion callback releases it and sets the field back to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Index into the five parallel arrays; a click increments it before the sound finishes, so
     * when showNextQuestion runs it already points at the next entry.
     */
    private int questionIndex = 0;
    /**
     * One-based number shown as "No. n"; showNextQuestion increments it before use, keeping it one
     * ahead of questionIndex: number 1 shows index 0, and reaching 51 means all 50 entries are
     * done.
     */
    private int questionNumber = 0;
    /**
     * 0 while the current question accepts an answer, 1 after a click; every listener checks it,
     * so further clicks on any button during the sound are ignored until showNextQuestion resets
     * it.
     */
    private int answered = 0;
    /**
     * Each increment goes with score += pointsPerQuestion, so with one point per question this
     * tally and score stay equal.
     */
    private int correctCount = 0;
    /**
     * Incremented once for each answer whose letter differs from the clicked button.
     */
    private int wrongCount = 0;
    /**
     * 1 while the countdown runs, set to 0 by the timer's onFinish; showNextQuestion reads it to
     * end the quiz instead of showing another question.
     */
    private int timeActive = 1;

    // array soal
    String[] questions =
            {
                    "	They ……. Korean	",
                    "	Rati ……. Cooking in the kitchen now	",
                    "	Mengundang	",
                    "	Membakar	",
                    "	Menerima	",
                    "	Fadly ……. smoke	",
                    "	Manakah rumus yang benar ?	",
                    "	What ....... tonight ?	",
                    "	You ....... Badminton tonight	",
                    "	He ....... to school now	",
                    "	They …… called us	",
                    "	She …… on stage	",
                    "	I ……. Without electricity for two weeks.	",
                    "	Why is he so tired ? He …… tennis for five hours.	",
                    "	I knew Sarah was very busy, so I ….. her	",
                    "	Did you go to her party ? yes …….	",
                    "	What …… at 10 pm last night ?	",
                    "	When I opened the door, it ……	",
                    "	I was very tired because ……. to much	",
                    "	The children collected the chestnuts that ….. from the tree	",
                    "	She ……. For ten hours when I woke her	",
                    "	Frank Sinatra caught the flu because he ….. in the rain too long	",
                    "	In 2020 people ……. Buy more hybrid cars.	",
                    "	They …… get a new car.	",
                    "	……… your concert next Friday?	",
                    "	You …….. pizza soon.	",
                    "	They ……… by dinner time	",
                    "	Sam will have gone to Bandung ……..	",
                    "	Kata kerja yang digunakan pada future perfect continuous tense?	",
                    "	By 2005 will ……. In London for 14 years	",
                    "	By dinner, she Will have …… at whole afternoon	",
                    "	You Will have  …… TV all the time	",
                    "	If we Weren’t frinds, I ……. Angry with you.	",
                    "	If we Lived in Jakarta, I ….. Indonesian	",
                    "	Would ….. lunch if I was not late?	",
                    "	She had feeling that the show ….. taking place smoothy at 9 pm yesterday.	",
                    "	He would …. Passed the examination if she had learned hard	",
                    "	Shanty would have …. a delicious chicken if the gas of her stove had not run out	",
                    "	It was quarter pass ten Rudi would ……. His work	",
                    "	Renol wouldn’t have …. Football since 9 o’clock	",
                    "	Rona and her sisters would have ….. living at their new house by the end of this month last year	",
                    "	She …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm	",
                    "	I ….. have been listening to music for 15 minutes	",
                    "	They would ….. been working as a software programmer since 2014	",
                    "	Edy and Yona wouldn’t ……. Learning English since 11 o’clock	",
                    "	Tenses yang digunakan untuk membicarakan suatu kejadian yang akan terjadi di masa yang akan datang.	",
                    "	Tenses yang digunakan untuk menyatakan peristiwa yang sedang terjadi di masa lampau.	",
                    "	Tenses yang digunakan untuk menyatakan suatu aksi yang sedang terjadi	",
                    "	Yesterday, I would go to school bu it was rain	",
                    "	I <u>did not go</u> to germany last year	"
            };

    /**
     * optionsA to optionsD and answers run parallel to questions: entry i of each array belongs to
     * question i, so all five must keep the same order and length of 50. Adding or removing a
     * question means editing every array and the limit of 51 in showNextQuestion. The surrounding
     * tabs and spaces are removed by trim before display.
     */
    String[] optionsA =
            {
                    "	Am	",
                    "	Is	",
                    "	Join	",
                    "	Burn	",
                    "	Allow	",
                    "	Is not	",
                    "	S+V1+not	",
                    "	Is you do	",
                    "	Is play	",
                    "	Is walking	",
                    "	Has	",
                    "	Has been	",
                    "	Has been live	",
                    "	Has been play	",
                    "	Did not disturbed	",
                    "	You did	",
                    "	They doing	",
                    "	Is raining	",
                    "	Has studied	",
                    "	Had fallen	",
                    "	Sleeping had been	",
                    "	Had been singing	",
                    "	Will	",
                    "	Will	",
                    "	Will be they attending	",
                    "	Will be eating	",
                    "	Will have arrived	",
                    "	Last month	",
                    "	Verb III	",
                    "	have been living	",
                    "	been cooking	",
                    "	been watching	",
                    "	would 	",
                    "	will speak	",
                    "	We been have	",
                    "	Will	",
                    "	Have	",
                    "	Cooking	",
                    "	Have finished	",
                    "	Been playing	",
                    "	Be	",
                    "	Will	",
                    "	Will	",
                    "	Has	",
                    "	Have	",
                    "	Simple future	",
                    "	Simple past	",
                    "	Simple present	",
                    "	Simple past future	",
                    "	Simple past	"
            };

    /**
     * Text of option B for each question, at the same index as in questions.
     */
    String[] optionsB =
            {
                    "	Is	",
                    "	Are	",
                    "	Like	",
                    "	Bump	",
                    "	Accept	",
                    "	Are not	",
                    "	S+no+V1	",
                    "	Is you doing	",
                    "	Are playing	",
                    "	Walks	",
                    "	Have	",
                    "	Have be	",
                    "	Have been living	",
                    "	Have been play	",
                    "	Did not disturb	",
                    "	I did	",
                    "	Was doing	",
                    "	Were raining	",
                    "	Had studied	",
                    "	Had fall	",
                    "	Had sleeping been	",
                    "	Had singing been	",
                    "	Are going to	",
                    "	Are going to	",
                    "	Will they be attending	",
                    "	Will eating be	",
                    "	Will have arriving	",
                    "	Next month	",
                    "	Verb I + ing	",
                    "	living	",
                    "	cooking	",
                    "	been	",
                    "	are	",
                    "	would speak	",
                    "	We be have	",
                    "	Would	",
                    "	Has	",
                    "	Cook	",
                    "	Have been finished	",
                    "	Playing	",
                    "	Are	",
                    "	Have	",
                    "	Would	",
                    "	Had	",
                    "	Had be	",
                    "	Future continuous	",
                    "	Past continuous	",
                    "	Present continuous	",
                    "	Simple present	",
                    "	Simple present	"
            };

    /**
     * Text of option C for each question, at the same index as in questions.
     */
    String[] optionsC =
            {
                    "	Are	",
                    "	Was	",
                    "	Need	",
                    "	Challenge	",
                    "	Achieve	",
                    "	Do not	",
                    "	S+does/do+not+V1	",
                    "	Am you doing	",
                    "	Am play	",
                    "	Are walk	",
                    "	Is	",
                    "	Have been	",
                    "	Has been living	",
                    "	Has been playing	",
                    "	was 	",
                    "	No	",
                    "	Were they doing	",
                    "	Was raining	",
                    "	Are	",
                    "	Am	",
                    "	Had been sleeping	",
                    "	Singing been had	",
                    "	Is	",
                    "	Is	",
                    "	will	",
                    "	eating 	",
                    "	Am	",
                    "	Yesterday	",
                    "	Verb II + Ing	",
                    "	have	",
                    "	be	",
                    "	be watching	",
                    "	Will	",
                    "	speaking	",
                    "	We be having	",
                    "	Will be	",
                    "	Was	",
                    "	Cooked	",
                    "	Had finish	",
                    "	Play	",
                    "	Been	",
                    "	Will have	",
                    "	Am	",
                    "	Are	",
                    "	Has	",
                    "	Future perfect	",
                    "	Past perfect	",
                    "	Present perfect	",
                    "	Simple future	",
                    "	Present perfect	"
            };

    /**
     * Text of option D for each question, at the same index as in questions.
     */
    String[] optionsD =
            {
                    "	Was	",
                    "	Were	",
                    "	Invite	",
                    "	Charge	",
                    "	Add	",
                    "	Does not	",
                    "	S+not+does/do+V1	",
                    "	Are you doing	",
                    "	Not play	",
                    "	Is walks	",
                    "	Are	",
                    "	Been	",
                    "	Have been live	",
                    "	Have been playing	",
                    "	were 	",
                    "	Yes	",
                    "	Was they doing	",
                    "	Was rain	",
                    "	Is	",
                    "	Is	",
                    "	Sleeping	",
                    "	Singing	",
                    "	Am	",
                    "	Am	",
                    "	attending 	",
                    "	will	",
                    "	Is	",
                    "	Last week	",
                    "	Verb III + Ing	",
                    "	been	",
                    "	does 	",
                    "	are 	",
                    "	would be	",
                    "	speak	",
                    "	We been having	",
                    "	Wouldn’t be	",
                    "	Been	",
                    "	be cooked	",
                    "	Finish	",
                    "	Been play	",
                    "	Were	",
                    "	Would have	",
                    "	Would be	",
                    "	Have	",
                    "	Have been	",
                    "	Future perfect continuous	",
                    "	Past perfect continuous	",
                    "	Present perfect continuous	",
                    "	Future perfect	",
                    "	Future continuous	"
            };

    /**
     * After trim, each entry must be exactly "A", "B", "C" or "D", because the listeners switch on
     * that string. Any other value matches no case, so no sound starts and showNextQuestion is not
     * called for that question.
     */
    String[] answers =
            {
                    "	C	",
                    "	A	",
                    "	D	",
                    "	A	",
                    "	B	",
                    "	D	",
                    "	C	",
                    "	D	",
                    "	B	",
                    "	A	",
                    "	B	",
                    "	A	",
                    "	B	",
                    "	C	",
                    "	B	",
                    "	B	",
                    "	C	",
                    "	C	",
                    "	B	",
                    "	A	",
                    "	C	",
                    "	A	",
                    "	A	",
                    "	B	",
                    "	B	",
                    "	A	",
                    "	A	",
                    "	B	",
                    "	B	",
                    "	A	",
                    "	A	",
                    "	A	",
                    "	D	",
                    "	B	",
                    "	C	",
                    "	D	",
                    "	A	",
                    "	C	",
                    "	A	",
                    "	A	",
                    "	C	",
                    "	D	",
                    "	B	",
                    "	D	",
                    "	D	",
                    "	A	",
                    "	B	",
                    "	B	",
                    "	A	",
                    "	A	"
            };

    /**
     * Added to score for each correct answer; at 1, a perfect run of 50 answers gives a score of
     * 50.
     */
    private int pointsPerQuestion = 1;
    /**
     * Running total shown in scoreView by showNextQuestion and sent to the result screen as a
     * decimal string.
     */
    private int score = 0;

    /**
     * Plays R.raw.benar. Its completion callback is what advances the quiz, so the next question
     * appears only once the sound has ended.
     */
    public void playCorrectSound(Activity act)
    {
        // MediaPlayer.create returns a player that is already prepared, which is why start can be
        // called straight after it.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer player)
            {
                // Releasing here frees the player as soon as the sound ends, and clearing the
                // field keeps a released player from being reused before the next play method
                // assigns a new one.
                mediaPlayer.release();
                mediaPlayer = null;
                // The only way past an answered question; while the sound plays, answered stays 1
                // and the buttons do nothing.
                showNextQuestion();
            }
        });
    }

    /**
     * Same flow as playCorrectSound but with R.raw.failed, so a wrong answer also moves on only
     * after its sound has finished.
     */
    public void playWrongSound(Activity act)
    {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer player)
            {
                mediaPlayer.release();
                mediaPlayer = null;
                showNextQuestion();
            }
        });
    }

    /**
     * Advances the counter, unlocks answering and refreshes the header, then either loads entry
     * questionIndex into the views or ends the quiz. onCreate calls it once for the first
     * question; after that it runs only from the sound completion callbacks.
     */
    public void showNextQuestion()
    {
        questionNumber += 1;
        answered = 0;
        numberView.setText("No. "+questionNumber);
        // Updated here rather than in the listener, so a point from a correct answer shows up
        // together with the next question.
        scoreView.setText(String.valueOf(score));
        // Time-out is checked only here, so a question that is still open when the timer ends
        // stays on screen until it is answered.
        if (timeActive == 1)
        {
            // After the last answer, questionIndex is 50 and questionNumber is 51, so this check
            // sends control to the else branch before index 50, one past the end of the 50-entry
            // arrays, could be read.
            if (questionNumber < 51)
            {
                // trim strips the tab padding, and Html.fromHtml renders markup such as the <u>
                // underline in the last question.
                questionView.setText(Html.fromHtml(questions[questionIndex].trim()));
                optionA.setText(Html.fromHtml("A. "+optionsA[questionIndex].trim()));
                optionB.setText(Html.fromHtml("B. "+optionsB[questionIndex].trim()));
                optionC.setText(Html.fromHtml("C. "+optionsC[questionIndex].trim()));
                optionD.setText(Html.fromHtml("D. "+optionsD[questionIndex].trim()));
                // Stored for the click listeners, which compare it with the letter of the button
                // that was pressed.
                correctAnswer = answers[questionIndex].trim();
                // Clears the marking left on the buttons by the previous answer.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);
            } else
                {
                    showAdThenResult();
                }
        } else
            {
                // A long toast shows before leaving, because the time-out is only noticed when the
                // next question would be shown.
                Toast.makeText(this,"Waktu Habis",Toast.LENGTH_LONG).show();
                showAdThenResult();
            }
        // Runs on every path, including the two that end the quiz.
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);
    }

    /**
     * Builds the interstitial with an ad unit id from AesCipherHelper.decrypt, using
     * interstitialKey and the banner_id string, and then starts the first load. If an exception is
     * thrown, it is printed, and interstitialAd stays constructed but not loaded. showAdThenResult
     * can still call isLoaded on it and take the path without an ad.
     */
    public void initInterstitialAd()
    {
        interstitialAd = new InterstitialAd(this);
        try
        {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey,getString(R.string.banner_id)));
            loadAdRequest();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Starts a load with a default request. It is called once at start and again whenever
     * showAdThenResult finishes with the current ad, so a later call can find one ready.
     */
    public void loadAdRequest()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Ends the quiz. With an ad loaded, it shows the ad and waits for onAdClosed before moving on;
     * without one, it moves on at once. Both paths start HasilExercise28Activity with the score
     * under "key_message" and finish this activity, so Back does not return to the finished quiz.
     */
    public void showAdThenResult()
    {
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
            // The listener is attached right after show, and navigation waits until the user
            // closes the ad.
            interstitialAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdLoaded()
                {
                }
                @Override
                public void onAdClosed()
                {
                    loadAdRequest(); // pemuatan kembali
                    Intent moveToResultExercise28 = new Intent(Exercise24Activity.this, HasilExercise28Activity.class);
                    moveToResultExercise28.putExtra("key_message",String.valueOf(score));
                    startActivity(moveToResultExercise28);
                    // finish runs after startActivity, so the result screen replaces the quiz in
                    // the back stack.
                    finish();
                }
            });
        } else
            {
                // Same hand-off as onAdClosed, but with no ad on screen; the reload is still
                // requested.
                loadAdRequest();
                Intent moveToResultExercise28 = new Intent(Exercise24Activity.this, HasilExercise28Activity.class);
                moveToResultExercise28.putExtra("key_message",String.valueOf(score));
                startActivity(moveToResultExercise28);
                finish();
            }
    }

    /**
     * Leaves the quiz without showing the result screen or an ad.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    /**
     * Trimmed answer letter of the question on screen, set by showNextQuestion and read by the
     * four listeners. It is null until the first showNextQuestion call, which onCreate makes
     * before registering any listener.
     */
    private String correctAnswer;

    /**
     * The order matters: views are looked up before showNextQuestion writes to them, the timer
     * starts before the first question, and the listeners are attached after correctAnswer has a
     * value.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);

        // Started first so the interstitial has the whole quiz to finish loading before
        // showAdThenResult checks it.
        initInterstitialAd();

        questionView = (TextView) findViewById(R.id.soal);
        timerView =(TextView) findViewById(R.id.timer);
        optionA = (Button) findViewById(R.id.pilihanA);
        optionB = (Button) findViewById(R.id.pilihanB);
        optionC = (Button) findViewById(R.id.pilihanC);
        optionD = (Button) findViewById(R.id.pilihanD);
        scoreView = (TextView) findViewById(R.id.poin);
        numberView = (TextView) findViewById(R.id.nomor);

        try
        {
            // Adds a banner ad into the R.id.adView container in code, with its id decrypted from
            // bannerKey and the same string resource. Any exception is printed, and the quiz goes
            // on without a banner.
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey,getString(R.string.banner_id)));
            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);
            linearLayout.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Counts down 900000 ms, which is 15 × 60 × 1000, and calls onTick about once every 1000
        // ms.
        new CountDownTimer(900000, 1000)
        { // 15 menit
            public void onTick(long millisUntilFinished)
            {
                // Shows the remaining time as HH:MM:SS. The subtractions remove whole hours from
                // the minutes and whole minutes from the seconds. For example, 754000 ms gives 0
                // h, 12 min and 754 − 720 = 34 s, shown as "00:12:34".
                timerView.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                ));
            }

            public void onFinish()
            {
                // Only lowers the flag, so the quiz ends at the next showNextQuestion call and not
                // at this moment.
                timeActive = 0;
            }
        }.start();
        // Shows question 1 from index 0 and sets correctAnswer before any button can be clicked.
        showNextQuestion();

        // Jawaban A
        optionA.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The lock makes a question count once: the first click sets answered to 1, and
                // later clicks fall through until showNextQuestion clears it.
                if (answered == 0)
                {
                    answered = 1;
                    // Advanced here, before the sound completes, so the showNextQuestion call from
                    // the completion callback reads the next entry.
                    questionIndex += 1;
                    switch (correctAnswer)
                    {
                        // Correct choice: mark A, add the point and play the sound that leads on
                        // to the next question.
                        case "A":
                            correctCount += 1;
                            playCorrectSound(Exercise24Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        // Wrong choice: A gets rounded_salah and the correct button gets
                        // rounded_benar, so the user sees the right answer while the sound plays.
                        case "B":
                            wrongCount += 1;
                            playWrongSound(Exercise24Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount += 1;
                            playWrongSound(Exercise24Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount += 1;
                            playWrongSound(Exercise24Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Jawaban B
        optionB.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same lock, advance and compare steps as option A, seen from button B.
                if (answered == 0)
                {
                    answered = 1;
                    questionIndex += 1;
                    switch (correctAnswer)
                    {
                        case "A":
                            wrongCount += 1;
                            playWrongSound(Exercise24Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        // Only this case adds to score for button B.
                        case "B":
                            correctCount += 1;
                            playCorrectSound(Exercise24Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "C":
                            wrongCount += 1;
                            playWrongSound(Exercise24Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount += 1;
                            playWrongSound(Exercise24Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Jawaban C
        optionC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same lock, advance and compare steps as option A, seen from button C.
                if (answered == 0)
                {
                    answered = 1;
                    questionIndex += 1;
                    switch (correctAnswer)
                    {
                        case "A":
                            wrongCount += 1;
                            playWrongSound(Exercise24Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount += 1;
                            playWrongSound(Exercise24Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        // Only this case adds to score for button C.
                        case "C":
                            correctCount += 1;
                            playCorrectSound(Exercise24Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "D":
                            wrongCount += 1;
                            playWrongSound(Exercise24Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Jawaban D
        optionD.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same lock, advance and compare steps as option A, seen from button D.
                if (answered == 0)
                {
                    answered = 1;
                    questionIndex += 1;
                    switch (correctAnswer)
                    {
                        case "A":
                            wrongCount += 1;
                            playWrongSound(Exercise24Activity.this);
                            // The two backgrounds belong to different buttons, so the order of
                            // these calls does not change what is shown.
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrongCount += 1;
                            playWrongSound(Exercise24Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            wrongCount += 1;
                            playWrongSound(Exercise24Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        // Only this case adds to score for button D. As in every case, the sound's
                        // completion then calls showNextQuestion.
                        case "D":
                            correctCount += 1;
                            playCorrectSound(Exercise24Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                    }
                }
            }
        });

    }
}
