/*
 * Runs a timed 50-question multiple-choice quiz with answer buttons A to D, a banner ad, a
 * full-screen ad and a result screen. onCreate sets up both ads, looks up the views, starts a
 * fifteen-minute countdown and shows the first question. Each answer button then scores one pick
 * per question, colours the buttons and plays a sound. The five parallel arrays share one index,
 * the count of answered questions, which loadQuestion reads to fill the screen and the click
 * handlers advance. When the question count passes 50 or the countdown has ended, showResult hands
 * the score as a string to HasilExercise29Activity, after the full-screen ad if one is loaded.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.media.a_2;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import ads.AdManager;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import ads.AdEventListener;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.ButtonTextHelper;
import database.CorrectSoundListener;
import database.HoursFormatter;
import database.MinutesFormatter;
import database.NumberLabelSetter;
import database.TimerTextFormatter;
import database.WrongSoundListener;

/**
 * Keeps all quiz state in public fields that the click handlers, the countdown callbacks and
 * loadQuestion read and write. The sound completion listeners are built with this activity, so
 * they can reach the same fields.
 */
public class Exercise25Activity extends BaseActivity
{
    public TextView questionView, scoreView, timerView, numberText;
    /**
     * Holds only the most recently created player; each call to playCorrectSound or playWrongSound
     * replaces the reference.
     */
    public MediaPlayer mediaPlayer;
    public Button buttonA, buttonB, buttonC, buttonD;
    /**
     * Letter A to D of the current question's key, set by loadQuestion from answerKeys after
     * trimming. The click handlers switch on it, so it must be set before any button can be
     * pressed.
     */
    public String correctAnswer;
    public AdManager adManager;
    /**
     * answeredCount is the index into the five question arrays and grows by one per accepted
     * click. questionNumber grows by one per loadQuestion call and is shown as the label. answered
     * is 1 once the current question has been answered and blocks further clicks until
     * loadQuestion resets it. timeActive drops from 1 to 0 when the countdown finishes.
     */
    public int answeredCount = 0,
            questionNumber = 0,
            answered = 0,
            correctCount = 0,
            wrongCount = 0,
            timeActive = 1;
    /**
     * Question texts, parallel to choicesA to choicesD and answerKeys: entry i of each belongs to
     * the same question. All five hold 50 entries, matching the questionNumber < 51 check in
     * loadQuestion, and the texts keep their tab padding and inline HTML tags as stored.
     */
    public String[] questions = {"	There …….. a pen on the desk	",
            "	Tina ……. At home yesterday	",
            "	Menolong	",
            "	Meminjam	",
            "	Membersihkan	",
            "	Does he go to school every day ? 	",
            "	Soni ....... drink coffee but he drinks tea	",
            "	John ....... a book now	",
            "	The bunny ……. The apple	",
            "	The phone ....... now	",
            "	You ……. Carried a box	",
            "	I ……. Chocolate	",
            "	We ……. For motorway for more than an hour	",
            "	Mary …… in England since 2007	",
            "	Sanji wasn’t hungry, so he …… anything	",
            "	I was very thirsty. I ……. The water very quickly	",
            "	We ……. Tennis when John hurt his ankle	",
            "	What ……. Whe I called	",
            "	After Eric ……. Breakfast he phoned his friends.	",
            "	…… Angie before he went to see her in London?	",
            "	I ……. all day, so I didn’t want to go out.	",
            "	How long ……. English before she went to London.	",
            "	Look at the clouds! It …… rain soon	",
            "	Where are you doing? I …… visit a customer	",
            "	He …… to music	",
            "	Tomorrow at nine I …….. a test	",
            "	We ……. Before we come, so we’ll be hungry	",
            "	They will have written their essay by ……..	",
            "	Kata kerja yang digunakan pada future perfect continuous tense?	",
            "	By 2005 will ……. In London for 14 years	",
            "	By the midnight, you ….. been dancing for 4 hours	",
            "	By the midnight we ……. This computer game for 48 hours	",
            "	She promised she …… me a new book	",
            "	I would to go to market …… but it was rain	",
            "	Randa ….. not be making the project yesterday	",
            "	My brother would ….. TV at 8 o’clock last night	",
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
     * Option text for button A per question; like the other choice arrays it is indexed by
     * answeredCount and must stay the same length as questions.
     */
    public String[] choicesA = {"	Am	",
            "	Is	",
            "	Help	",
            "	Achieve	",
            "	Dance	",
            "	Yes, he is	",
            "	Do not	",
            "	Am read	",
            "	Are hold	",
            "	Am not ringing	",
            "	Has	",
            "	Has eat	",
            "	Has looking	",
            "	Has live	",
            "	Did not eat	",
            "	Did drink	",
            "	Was playing	",
            "	You doing	",
            "	Had made	",
            "	Had phoned he	",
            "	Had been working	",
            "	Had she been learning	",
            "	Will	",
            "	Will	",
            "	Will be listen	",
            "	Will be writing	",
            "	Will eaten not	",
            "	Yesterday	",
            "	Verb III	",
            "	have been living	",
            "	Will have 	",
            "	Are playing	",
            "	Would give	",
            "	Yesterday	",
            "	Will be	",
            "	Been watch	",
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

    public String[] choicesB = {"	Is	",
            "	Are	",
            "	Hum	",
            "	Add	",
            "	Confess	",
            "	Yes, he does	",
            "	Is not	",
            "	Is reading	",
            "	Am holding	",
            "	Are not ringing	",
            "	Have	",
            "	Has eat	",
            "	Have looking	",
            "	Has been live	",
            "	Does not eat	",
            "	Drank	",
            "	Was played	",
            "	Was you doing	",
            "	Had make	",
            "	Had he phoned	",
            "	Had working been	",
            "	Had been she learning	",
            "	Is going to	",
            "	Am going to	",
            "	Will be listening	",
            "	Writing will be	",
            "	Will not have eaten	",
            "	Tomorrow	",
            "	Verb I + ing	",
            "	living	",
            "	will	",
            "	Will have been playing	",
            "	Will give	",
            "	Tomorrow	",
            "	Will been	",
            "	Be watch	",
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

    public String[] choicesC = {"	Are	",
            "	Was	",
            "	Hurry	",
            "	Borrow	",
            "	Clean	",
            "	No, he is not	",
            "	Are not	",
            "	Are reading	",
            "	Is holding	",
            "	Is not ringing	",
            "	Is	",
            "	Have eaten	",
            "	Has been looking	",
            "	Has been living	",
            "	Did eat	",
            "	Is	",
            "	Were playing	",
            "	Were you doing	",
            "	Am	",
            "	Are	",
            "	Been had working	",
            "	Had she learning been	",
            "	Are	",
            "	Is	",
            "	are	",
            "	Will	",
            "	Is	",
            "	Last year	",
            "	Verb II + Ing	",
            "	have	",
            "	are 	",
            "	have be play	",
            "	give	",
            "	next week	",
            "	Would	",
            "	Watching	",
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

    public String[] choicesD = {"	Was	",
            "	Were	",
            "	Identify	",
            "	Buy	",
            "	Concern	",
            "	No, he does	",
            "	Does not	",
            "	Reads	",
            "	Hold	",
            "	Does not ringing	",
            "	Are	",
            "	Have eat	",
            "	Have been looking	",
            "	Have been living	",
            "	Does eat	",
            "	Are	",
            "	Were play	",
            "	Were you do	",
            "	Are	",
            "	Am	",
            "	Working	",
            "	learning 	",
            "	Am	",
            "	Are	",
            "	am	",
            "	Writing	",
            "	Am	",
            "	Last week	",
            "	Verb III + Ing	",
            "	been	",
            "	Is	",
            "	is 	",
            "	is giving	",
            "	next month	",
            "	Would be	",
            "	Be watching	",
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
     * Correct letter per question, padded with tabs. loadQuestion trims each key, so a tab-padded
     * B becomes B and matches a case label in the click handlers; any other value falls to the
     * default branch of each handler.
     */
    public String[] answerKeys = {"	B	",
            "	C	",
            "	A	",
            "	C	",
            "	C	",
            "	B	",
            "	D	",
            "	B	",
            "	C	",
            "	C	",
            "	B	",
            "	C	",
            "	D	",
            "	C	",
            "	A	",
            "	B	",
            "	C	",
            "	C	",
            "	A	",
            "	B	",
            "	A	",
            "	A	",
            "	B	",
            "	B	",
            "	B	",
            "	A	",
            "	B	",
            "	B	",
            "	B	",
            "	A	",
            "	A	",
            "	B	",
            "	A	",
            "	A	",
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
            "	D	"};

    /**
     * Added to score for each correct answer; at 1 point each, 50 questions give a maximum score
     * of 50.
     */
    public int pointsPerCorrect = 1;
    public int score = 0;

    /**
     * Leaving with back calls releaseResources from BaseActivity before finish, and does not open
     * the result screen.
     */
    @Override
    public void onBackPressed() { releaseResources(); this.finish(); }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must provide every view id looked up below, including the adView container
        // that the banner is added to.
        setContentView(R.layout.activity_exercise01);
        // The full-screen ad that showResult checks before opening the result screen. It is
        // created outside the try, so showResult can still call it when setting its unit id fails.
        adManager = new AdManager(this);
        try
        {
            // the ad unit id is stored AES-encrypted, keyed with the SHA-256 hash of banner_id
            String bannerId = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] idBytes = bannerId.getBytes("UTF-8");
            digest.update(idBytes, 0, idBytes.length);
            // A SHA-256 digest is 32 bytes, so the key handed to SecretKeySpec is a 256-bit AES
            // key.
            byte[] keyBytes = digest.digest();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            // With only "AES" named, the mode and padding come from the security provider's
            // default; a wrong key or format makes doFinal throw, which lands in the catch below.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(cipher.DECRYPT_MODE, keySpec);
            byte[] encrypted = Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", 0);
            byte[] decrypted = cipher.doFinal(encrypted);
            String decryptedAdUnitId = new String(decrypted);
            // The decrypted bytes become the unit id through the platform default charset before a
            // request is built and loaded.
            adManager.setUnitId(decryptedAdUnitId);
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            adManager.loadAd(adRequest);
        }
        catch (Exception e) { e.printStackTrace(); }

        // View lookups follow the ad setup; both ad blocks catch every Exception and only print
        // it, so a failing ad does not stop these lookups or the quiz.
        questionView = (TextView) findViewById(R.id.soal);
        timerView = (TextView) findViewById(R.id.timer);
        buttonA = (Button) findViewById(R.id.pilihanA);
        buttonB = (Button) findViewById(R.id.pilihanB);
        buttonC = (Button) findViewById(R.id.pilihanC);
        buttonD = (Button) findViewById(R.id.pilihanD);
        scoreView = (TextView) findViewById(R.id.poin);
        numberText = (TextView) findViewById(R.id.nomor);

        try
        {
            // The banner is created in code and appended to this LinearLayout with full width and
            // wrapped height, so the layout needs only the empty container.
            LinearLayout adsLayout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // the banner ad unit id is encrypted the same way
            String bannerId = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] idBytes = bannerId.getBytes("UTF-8");
            digest.update(idBytes, 0, idBytes.length);
            byte[] keyBytes = digest.digest();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(cipher.DECRYPT_MODE, keySpec);
            // Same key derivation as the first block but a different ciphertext, so the banner
            // gets its own unit id.
            byte[] encrypted = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", 0);
            byte[] decrypted = cipher.doFinal(encrypted);
            String decryptedAdUnitId = new String(decrypted);
            adView.setAdUnitId(decryptedAdUnitId);
            adView.loadAd(new AdRequest.AdRequestBuilder().build());
            // Added only after loadAd has been called; if anything above throws, the container
            // stays empty.
            adsLayout.addView(adView,
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        catch (Exception e) { e.printStackTrace(); }

        // Counts down 900000 ms, which is 15 minutes, with a tick every 1000 ms.
        new CountDownTimer(900000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick rebuilds the timer text in timerView from the remaining milliseconds,
                // passing the total hours, minutes and seconds with TimeUnit values to the
                // formatter helpers under a %02d:%02d:%02d pattern. For example, with 754000 ms
                // left, the helpers receive toHours 0, toMinutes 12 and toSeconds 754.
                StringBuilder builder = a_2.a("");
                TimerTextFormatter.format("%02d:%02d:%02d",
                        new Object[]{
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                HoursFormatter.part(TimeUnit.MILLISECONDS,
                                        millisUntilFinished,
                                        TimeUnit.HOURS,
                                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
        MinutesFormatter.part(TimeUnit.MILLISECONDS,
        millisUntilFinished,
        TimeUnit.MINUTES,
        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))},
                        builder,
                        timerView);
        }

        @Override
        public void onFinish()
        {
            // Only lowers the flag. The quiz goes on until the next loadQuestion call sees
            // timeActive 0, so the question on screen can still be answered after time runs out.
            timeActive = 0;
        }
    }.start();

        // Called after the views are found and the timer started, so the first question fills the
        // screen with timeActive still 1, questionNumber becoming 1 and answeredCount 0.
        loadQuestion();

                // The four click handlers share one pattern: accept only the first click per
                // question, count it, and switch on correctAnswer. The pressed button turns
                // rounded_benar when it matches the key; otherwise it turns rounded_salah and the
                // keyed button turns rounded_benar, so the right choice is shown. None of them
                // calls loadQuestion directly.
                buttonA.setOnClickListener(new View.OnClickListener()
                        {
        @Override
        public void onClick(View v)
        {
        // The answered flag turns a second tap on any button into a no-op until loadQuestion
        // resets it for the next question.
        if (answered == 0)
        {
        answered = 1;
        // Advancing answeredCount here, not in loadQuestion, is what moves the arrays on. After
        // question 1 is answered it becomes 1, so the next loadQuestion reads entry index 1.
        answeredCount++;
        switch (correctAnswer)
        {
        case "A":
        correctCount++;
        playCorrectSound();
        buttonA.setBackgroundResource(R.drawable.rounded_benar);
        // Only the matching branch adds points; a wrong pick leaves score unchanged and increments
        // wrongCount instead.
        score = score + pointsPerCorrect;
        break;

        case "B":
        wrongCount++;
        playWrongSound();
        buttonA.setBackgroundResource(R.drawable.rounded_salah);
        buttonB.setBackgroundResource(R.drawable.rounded_benar);
        break;

        case "C":
        wrongCount++;
        playWrongSound();
        buttonA.setBackgroundResource(R.drawable.rounded_salah);
        buttonC.setBackgroundResource(R.drawable.rounded_benar);
        break;

        case "D":
        wrongCount++;
        playWrongSound();
        buttonA.setBackgroundResource(R.drawable.rounded_salah);
        buttonD.setBackgroundResource(R.drawable.rounded_benar);
        break;

        // A key outside A to D still uses up the question: the flag and answeredCount are already
        // set, but no sound plays and no colour changes.
        default: break;
        }
        }
        }
        });

        // Same logic as button A, with B as the pressed choice.
        buttonB.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (answered == 0)
                {
                    answered = 1;
                    answeredCount++;
                    switch (correctAnswer)
                    {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            correctCount++;
                            playCorrectSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        default: break;
                    }
                }
            }
        });

        // Same logic with C as the pressed choice; the case C branch is the correct one here.
        buttonC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (answered == 0)
                {
                    answered = 1;
                    answeredCount++;
                    switch (correctAnswer)
                    {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            correctCount++;
                            playCorrectSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        default: break;
                    }
                }
            }
        });

        // Same logic with D as the pressed choice.
        buttonD.setOnClickListener(new View.OnClickListener()
        {
        @Override
        public void onClick(View v)
        {
        if (answered == 0)
        {
        answered = 1;
        answeredCount++;
        switch (correctAnswer)
        {
        case "A":
        wrongCount++;
        playWrongSound();
        buttonD.setBackgroundResource(R.drawable.rounded_salah);
        buttonA.setBackgroundResource(R.drawable.rounded_benar);
        break;

        case "B":
        wrongCount++;
        playWrongSound();
        buttonD.setBackgroundResource(R.drawable.rounded_salah);
        buttonB.setBackgroundResource(R.drawable.rounded_benar);
        break;

        case "C":
        wrongCount++;
        playWrongSound();
        buttonD.setBackgroundResource(R.drawable.rounded_salah);
        buttonC.setBackgroundResource(R.drawable.rounded_benar);
        break;

        case "D":
        correctCount++;
        playCorrectSound();
        buttonD.setBackgroundResource(R.drawable.rounded_benar);
        score = score + pointsPerCorrect;
        break;

        default: break;
        }
        }
        }
        });
        }

        /**
         * Moves to the next question, or ends the quiz through showResult once all 50 are used or
         * the time flag is down. It reads its array index from answeredCount, so each question
         * must have been answered before it is called again; otherwise the same question comes
         * back under a new number.
         */
        public void loadQuestion()
        {
        questionNumber++;
        answered = 0;
        // The number label and the score text are refreshed before the time and count checks, so
        // they also update on the call that ends the quiz.
        NumberLabelSetter.setNumber(a_2.a("No. "), questionNumber, numberText);
        String currentScore = String.valueOf(score);
        scoreView.setText(currentScore);
        if (timeActive == 1)
        {
        // Question numbers run 1 to 50. The call that makes questionNumber 51, after the 50th
        // answer has moved answeredCount to 50, goes to the result screen instead of reading past
        // the arrays.
        if (questionNumber < 51)
        {
                // All five arrays are read at answeredCount, not questionNumber; each choice goes
                // to the label helper together with its A. to D. prefix.
                a_2.b(questions[answeredCount], questionView);
                ButtonTextHelper.setLabel(choicesA[answeredCount], a_2.a("A. "), buttonA);
                ButtonTextHelper.setLabel(choicesB[answeredCount], a_2.a("B. "), buttonB);
                ButtonTextHelper.setLabel(choicesC[answeredCount], a_2.a("C. "), buttonC);
                ButtonTextHelper.setLabel(choicesD[answeredCount], a_2.a("D. "), buttonD);
                // trim strips the tab padding so the key compares equal to the case labels in the
                // click handlers.
                correctAnswer = answerKeys[answeredCount].trim();
                // Resetting all four backgrounds clears the right and wrong colours left by the
                // previous answer.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
        }
        else
        {
                showResult();
        }
        } else
        {
        // Running out of time is reported with a long toast before the result screen opens. The
        // time check comes first, so it wins even when the question count has also run out.
        Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
                showResult();
        }
        // The buttons are re-enabled on every call, including the one that ends the quiz.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
        }

        /**
         * Opens HasilExercise29Activity with the score as a string under key_message and finishes
         * this activity. When the full-screen ad is loaded, this happens only once the ad is
         * closed.
         */
        public void showResult()
        {
        if (adManager.isLoaded())
        {
        adManager.showAd();
        // The listener is attached after showAd is called. Its onAdClosed does the navigation and
        // onAdFailedToLoad does nothing, so this screen stays open until the ad is closed.
        adManager.setListener(new AdEventListener()
        {
        @Override
        public void onAdClosed() {
        Intent intent = new Intent(Exercise25Activity.this, HasilExercise29Activity.class);
        String currentScore = String.valueOf(score);
        intent.putExtra("key_message", currentScore);
        startActivity(intent);
        finish();
        }

        @Override
        public void onAdFailedToLoad() {}
        });
        } else
        {
        // Without a loaded ad the result screen opens at once, with the same extra as on the ad
        // path.
        Intent intent = new Intent(Exercise25Activity.this, HasilExercise29Activity.class);
        String currentScore = String.valueOf(score);
        intent.putExtra("key_message", currentScore);
        startActivity(intent);
        finish();
        }
        }

        /**
         * Plays the raw benar sound and attaches a CorrectSoundListener built with this activity,
         * which receives this player's completion callback.
         */
        public void playCorrectSound()
        {
        mediaPlayer = new MediaPlayer();
        // MediaPlayer.create prepares the player from the raw resource, so start can follow right
        // away.
        mediaPlayer = MediaPlayer.create(this.getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new CorrectSoundListener(this));
        }

        /**
         * Same as playCorrectSound, with the raw failed sound and a WrongSoundListener.
         */
        public void playWrongSound()
        {
        mediaPlayer = new MediaPlayer();
        mediaPlayer = MediaPlayer.create(this.getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new WrongSoundListener(this));
        }
}
