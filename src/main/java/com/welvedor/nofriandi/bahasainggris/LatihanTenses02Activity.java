/*
 * Runs a timed, 20-question multiple-choice quiz on present continuous sentences, shows banner and
 * interstitial ads, and hands the final score to a results screen. Question text, four option
 * arrays and the answer-key array are parallel and read at questionIndex. Each option button's
 * listener grades the tap, colours the buttons, updates the counters and plays a sound. Only that
 * sound's completion callback calls showNextQuestion, so the next question never appears until the
 * sound ends. A five-minute CountDownTimer flips timeActive, which showNextQuestion checks on its
 * next call to end the quiz early.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Screen state is kept in mutable fields shared by the click listeners, the sound callbacks and
 * showNextQuestion, all of which run on the main thread.
 */
public class LatihanTenses02Activity extends AppCompatActivity {

    /**
     * Created and loaded in setupAds; nothing in this class shows it.
     */
    InterstitialAd interstitialAd;
    /**
     * Letter "A" to "D" copied from answerKeys by showNextQuestion; each click listener switches
     * on it to decide right or wrong.
     */
    private String correctAnswer;

    /**
     * Holds the currently playing feedback sound; it is released and set to null when playback
     * completes.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Index into the parallel question arrays; it is advanced on a tap, before the sound plays, so
     * the completion callback shows the following entry.
     */
    private int questionIndex = 0;
    /**
     * One-based number shown as "No. n"; it reaches 21 only after the twentieth answer, which ends
     * the quiz.
     */
    private int questionNumber = 0;
    /**
     * 0 while a question can still be answered, 1 after the first tap; this blocks a second tap
     * from being graded while the sound plays.
     */
    private int answered = 0;
    /**
     * Counts of right and wrong taps; only score is sent to the results screen.
     */
    private int correctCount = 0;
    private int wrongCount = 0;
    /**
     * 1 while the countdown runs, set to 0 by onFinish; read only in showNextQuestion.
     */
    private int timeActive = 1;
    TextView questionText;
    TextView timerText;
    TextView scoreText;
    TextView numberText;
    Button optionA, optionB, optionC, optionD;

    /**
     * Entry i here pairs with entry i of optionsA to optionsD and answerKeys; all five arrays hold
     * 20 entries and must stay the same length and order. The tabs around each string are removed
     * by trim before display.
     */
    String[] questions = {
            "\tShe ....... now\t",
            "\tI ....... At the moment\t",
            "\tHe is not waiting for the bus …….\t",
            "\tWe are watching TV …….\t",
            "\tHe ....... to school now\t",
            "\tThey ……. Book now\t",
            "\tThe phone ....... now\t",
            "\tThey ……. On the board now\t",
            "\tShe ....... Next to Paul now\t",
            "\tThe teddy ……. Lemon at the moment\t",
            "\tSilvia ....... to music at present\t",
            "\tToni and Budi ....... Late today\t",
            "\tWhat ....... tonight ?\t",
            "\tDonald ....... now\t",
            "\tThe bunny ……. The apple\t",
            "\tYou ....... Badminton tonight\t",
            "\tJohn ....... a book now\t",
            "\tThe bunny ……. The apple\t",
            "\tWe ……. The cinema tonight\t",
            "\tYou ....... Badminton tonight\t"
    };

    String[] optionsA = {
            "\tAm sleep\t", "\tAm studying\t",
            "\tAt present\t","\tYesterday\t",
            "\tIs walking\t","\tAre reading\t",
            "\tAm not ringing\t","\tAre write\t",
            "\tIs sitting\t","\tAre drinking\t",
            "\tIs not listening\t","\tIs working\t",
            "\tIs you do\t","\tIs laughing\t",
            "\tAre hold\t", "\tIs play\t",
            "\tAm read\t", "\tAre hold\t",
            "\tAre not go\t", "\tIs play\t"
    };

    String[] optionsB = {
            "\tAm sleeping\t", "\tIs studying\t",
            "\tYesterday\t", "\tTomorrow\t",
            "\tWalks\t","\tIs reading\t",
            "\tAre not ringing\t","\tIs write\t",
            "\tDoes sit\t","\tIs drinking\t",
            "\tAre not listens\t","\tAm working\t",
            "\tIs you doing\t", "\tAre laughing\t",
            "\tAm holding\t", "\tAre playing\t",
            "\tIs reading\t","\tAm holding\t",
            "\tIs not going\t", "\tAre playing\t"
    };

    String[] optionsC = {
            "\tIs sleeping \t", "\tAre study\t",
            "\tLast month\t", "\tNow\t",
            "\tAre walk\t","\tAm reading\t",
            "\tIs not ringing\t","\tAre writing\t",
            "\tAre sitting\t","\tAm drinking\t",
            "\tAre not listening\t","\tAre works\t",
            "\tAm you doing\t", "\tAm laughing\t",
            "\tIs holding\t", "\tAm play\t",
            "\tAre reading\t","\tIs holding\t",
            "\tAre not going\t", "\tAm play\t"
    };

    String[] optionsD = {
            "\tSleeps\t", "\tAre studying\t",
            "\tLast week\t", "\tLast week\t",
            "\tIs walks\t","\tIs read\t",
            "\tDoes not ringing\t","\tIs writing\t",
            "\tAm sitting\t","\tIs drink\t",
            "\tNot listens\t","\tAre working\t",
            "\tAre you doing\t", "\tDoes not laugh\t",
            "\tHold\t", "\tNot play\t",
            "\tReads\t","\tHold\t",
            "\tDoes not go\t", "\tNot play\t"
    };

    /**
     * Letter of the correct option for each question, matched by index; for example, index 0 is
     * "C", so optionsC[0] is graded as right for the first question.
     */
    String[] answerKeys = {"C", "A", "A", "C","A","A","C","C","A","B","A","D","D","A","C","B","B","C","C","B"};

    /**
     * Added to score on each correct tap, so with 1 the score equals the number of correct
     * answers.
     */
    private int pointsPerAnswer = 1;
    private int score = 0;

    /**
     * Plays the correct-answer sound, then advances the quiz from the completion listener; the
     * wrong-answer variant below works the same way with another sound.
     */
    public void playCorrectSound(Activity c) {
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The player is freed before moving on, so each answer creates and releases
                // exactly one player.
                mediaPlayer.release();
                mediaPlayer = null;
                // Advancing here, rather than in the click listener, keeps the coloured buttons
                // visible until the sound finishes.
                showNextQuestion();
            }
        });
    }

    public void playWrongSound(Activity c) {
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.failed);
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

    /**
     * Called once from onCreate and then after every answer's sound. It either loads the entry at
     * questionIndex or, after 20 questions or once time has run out, opens the results screen and
     * finishes this one.
     */
    public void showNextQuestion() {
        // First call: questionNumber goes from 0 to 1 and questionIndex is still 0. After the
        // twentieth tap questionIndex is 20 and questionNumber becomes 21, so the else branch runs
        // before any read past the arrays' end.
        questionNumber = questionNumber + 1;
        answered = 0;
        numberText.setText("No. " + questionNumber);
        scoreText.setText(String.valueOf(score));

        // An expired timer is acted on only here, so the quiz ends when the next question is
        // requested, not at the instant the countdown reaches zero.
        if(timeActive == 1){
            if (questionNumber <21) {
                // Each string is trimmed of its tabs and passed through Html.fromHtml; options get
                // an "A. " to "D. " prefix.
                questionText.setText(Html.fromHtml(questions[questionIndex].trim()));
                optionA.setText(Html.fromHtml("A. " + optionsA[questionIndex].trim()));
                optionB.setText(Html.fromHtml("B. " + optionsB[questionIndex].trim()));
                optionC.setText(Html.fromHtml("C. " + optionsC[questionIndex].trim()));
                optionD.setText(Html.fromHtml("D. " + optionsD[questionIndex].trim()));
                // Sets the key that the next tap's listener will switch on.
                correctAnswer = answerKeys[questionIndex].trim();
                // Resets the green or red colouring left by the previous answer.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);
            }else{
                // The results screen receives the score as a string under this extra key; the
                // time-out branch below sends the same extra after a "Waktu Habis" toast.
                Intent next = new Intent(this, HasilTenses02Activity.class);
                next.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(next);
                finish();
            }
        }else{
            // Reached when timeActive is 0, whatever the question number.
            Toast toast02 = Toast.makeText(this,"Waktu Habis" , Toast.LENGTH_LONG);
            toast02.show();
            Intent next = new Intent(this, HasilTenses02Activity.class);
            next.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(next);
            finish();
        }
        // These run in every branch, including right after finish has been called.
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);
    }

    /**
     * Creates the interstitial and sets its ad unit id, decrypted from a string resource with a
     * key held by AesCipherHelper. If decryption throws, the stack trace is printed and no ad
     * request is made; the quiz still starts.
     */
    public void setupAds() {
        interstitialAd = new InterstitialAd(this);
        try {
            String deIdBanner = new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id));
            interstitialAd.setAdUnitId(deIdBanner);
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a default ad request; it has effect only after an ad unit id has been set.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Leaving with Back abandons the quiz; no score is passed on.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        // Ad setup comes before the views are looked up, and any failure in either ad block is
        // caught so the quiz can still start.
        setupAds();
        try {
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // The banner's unit id comes from the same string resource as the interstitial's,
            // decrypted with the helper's banner key.
            String deIdBanner = new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id));
            mAdView.setAdUnitId(deIdBanner);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The banner fills the container's width and wraps its height; if any step above
            // throws, no banner is added.
            layout.addView(mAdView, new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Views must be assigned before showNextQuestion runs, since it writes to all of them.
        questionText = (TextView) findViewById(R.id.soal);
        timerText = (TextView) findViewById(R.id.timer);
        optionA = (Button) findViewById(R.id.pilihanA);
        optionB = (Button) findViewById(R.id.pilihanB);
        optionC = (Button) findViewById(R.id.pilihanC);
        optionD = (Button) findViewById(R.id.pilihanD);
        scoreText = (TextView) findViewById(R.id.poin);
        numberText = (TextView) findViewById(R.id.nomor);

        // Counts down 300000 ms (five minutes), ticking about once a second.
        new CountDownTimer(300000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hh:mm:ss. Example: 125000 ms gives 0 hours, 2
                // minutes and 125 - 120 = 5 seconds, shown as "00:02:05".
                timerText.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(
                                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // Only sets the flag; the screen changes on the next showNextQuestion call.
                timeActive = 0;
            }
        }.start();

        // Shows question 1 before any listener is attached.
        showNextQuestion();

        // Each of the four listeners grades the same way: on a first tap it sets answered,
        // advances questionIndex, and compares its own letter with correctAnswer. A match adds a
        // point and turns the tapped button green; otherwise the tapped button turns red and the
        // correct one turns green.
        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    // Advanced before grading, so the completion callback's showNextQuestion reads
                    // the next entry.
                    questionIndex = questionIndex + 1;
                    Button answerCorrect = null;
                    // Example: correctAnswer "C" and A tapped counts as wrong; A turns red, C
                    // turns green, and the failure sound plays.
                    switch (correctAnswer) {
                        case "A":
                            correctCount = (correctCount + 1);
                            playCorrectSound(LatihanTenses02Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        case "B":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses02Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            answerCorrect = optionB;
                            break;
                        case "C":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses02Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            answerCorrect = optionC;
                            break;
                        case "D":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses02Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            answerCorrect = optionD;
                            break;
                    }
                    // Stays null only on a correct tap, so the tapped button keeps its green
                    // colour.
                    if (answerCorrect != null) {
                        answerCorrect.setBackgroundResource(R.drawable.rounded_benar);
                    }
                }
            }
        });


        // Same grading as the A listener, with B as the tapped letter.
        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;
                    Button answerCorrect2 = null;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses02Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            answerCorrect2 = optionA;
                            break;
                        case "B":
                            correctCount = (correctCount + 1);
                            playCorrectSound(LatihanTenses02Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        case "C":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses02Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            answerCorrect2 = optionC;
                            break;
                        case "D":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses02Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            answerCorrect2 = optionD;
                            break;
                    }
                    if (answerCorrect2 != null) {
                        answerCorrect2.setBackgroundResource(R.drawable.rounded_benar);
                    }
                }
            }
        });

        // Same grading, with C as the tapped letter.
        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;
                    Button answerCorrect3 = null;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses02Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            answerCorrect3 = optionA;
                            break;
                        case "B":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses02Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            answerCorrect3 = optionB;
                            break;
                        case "C":
                            correctCount = (correctCount + 1);
                            playCorrectSound(LatihanTenses02Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        case "D":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses02Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            answerCorrect3 = optionD;
                            break;
                    }
                    if (answerCorrect3 != null) {
                        answerCorrect3.setBackgroundResource(R.drawable.rounded_benar);
                    }
                }
            }
        });

        // D's listener colours in a different order. For "A" or "B", the red colour on D is set in
        // the null check below, after the correct button is set. For "C", both buttons are
        // coloured inside the case.
        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;
                    Button answerCorrect4 = null;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses02Activity.this);
                            answerCorrect4 = optionA;
                            break;
                        case "B":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses02Activity.this);
                            answerCorrect4 = optionB;
                            break;
                        case "C":
                            wrongCount = wrongCount + 1;
                            playWrongSound(LatihanTenses02Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount = (correctCount + 1);
                            playCorrectSound(LatihanTenses02Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                    }
                    // Non-null only for "A" or "B", so D is turned red here only in those cases.
                    if (answerCorrect4 != null) {
                        answerCorrect4.setBackgroundResource(R.drawable.rounded_benar);
                        optionD.setBackgroundResource(R.drawable.rounded_salah);
                    }
                }
            }
        });
    }
}
