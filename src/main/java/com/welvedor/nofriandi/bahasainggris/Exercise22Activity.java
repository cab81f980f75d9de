/*
 * Runs a timed multiple-choice quiz of 50 questions. The questions, their four options and their
 * answer keys sit in six parallel string arrays that share one position, questionIndex. onCreate
 * finds the views, sets up the banner and interstitial ads, starts a 15-minute countdown and shows
 * the first question. Each click on an option locks answering, moves the index on, colors the
 * chosen and correct buttons, scores the answer and plays a sound. The sound's completion callback
 * calls showNextQuestion, which either fills in the next question or, once all 50 are done or the
 * timer flag has dropped, calls finishExercise to pass the score as text to the results activity.
 * The countdown never interrupts a question on its own; its end is only noticed at the next
 * advance.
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
 * All quiz state lives in plain int fields. It is shared between the click listeners, the sound
 * callbacks, the countdown and showNextQuestion, all of which run on the main thread.
 */
public class Exercise22Activity extends AppCompatActivity {
    /**
     * These views are looked up in onCreate before the first showNextQuestion call, which writes
     * to all of them. Calling showNextQuestion any earlier would fail on null views.
     */
    TextView questionText, timerText, scoreText, numberText;
    Button optionAButton, optionBButton, optionCButton, optionDButton;
    /**
     * Created in setupAds and read later by finishExercise. The object exists even if setting its
     * unit id throws, but in that case no load is started.
     */
    InterstitialAd interstitialAd;
    /**
     * Holds the feedback sound that is playing now. Its completion callback sets it back to null
     * once the player is released.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Position in the six arrays. A click raises it at once, so between a click and the next
     * showNextQuestion it is one ahead of the question on screen. While a question is shown it
     * equals questionNumber - 1.
     */
    private int questionIndex = 0;
    /**
     * One-based number shown to the user, raised at the start of every showNextQuestion call. A
     * value of 51 means all 50 questions have been answered.
     */
    private int questionNumber = 0;
    /**
     * Set to 1 by the first click on a question so that further clicks are ignored while the sound
     * plays. showNextQuestion sets it back to 0.
     */
    private int answerLocked = 0;
    private int correctCount = 0;
    private int wrongCount = 0;
    /**
     * Stays 1 until the countdown ends and onFinish sets it to 0. Only showNextQuestion reads it.
     */
    private int timerRunning = 1;
    /**
     * The trimmed key letter of the question on screen. The click switches compare it with "A" to
     * "D".
     */
    private String correctAnswer;


    /**
     * Creates a new player for the correct-answer sound, starts it, and moves the quiz forward
     * only from the completion callback. The colored buttons therefore stay visible until the
     * sound finishes, and the click handlers must not call showNextQuestion themselves.
     */
    public void playCorrectSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // The player is released before the field is cleared, so its native resources are
                // freed and the field never points at a released player.
                mediaPlayer.release();
                mediaPlayer = null;
                // This call is the only thing that advances the quiz after a correct answer.
                showNextQuestion();
            }
        });
    }

    /**
     * Works the same way as playCorrectSound but plays the failed resource. After a wrong answer,
     * its completion callback is likewise the only thing that advances the quiz.
     */
    public void playWrongSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                mediaPlayer.release();
                mediaPlayer = null;
                showNextQuestion();
            }
        });
    }

    /**
     * Called once from onCreate and after each feedback sound. It shows the question at
     * questionIndex, or ends the exercise when the timer has run out or the questions are used up.
     */
    public void showNextQuestion() {
        // The number is raised before it is checked, so the first call from onCreate shows "No. 1"
        // with questionIndex 0.
        questionNumber++;
        // Unlocks the buttons for the new question. The click handlers check this flag rather than
        // whether the buttons are enabled.
        answerLocked = 0;
        numberText.setText("No. " + questionNumber);
        // Shows the score including the answer that was just given.
        scoreText.setText(String.valueOf(score));
        // The end of the countdown is only acted on here, so a question still on screen when time
        // runs out can still be answered.
        if (timerRunning == 1) {
            // Because questionIndex equals questionNumber - 1, this bound keeps the index within
            // 0..49, the 50 entries of each array. After the 50th answer, questionNumber is 51 and
            // questionIndex is 50, so the else branch ends the exercise instead of reading past
            // the arrays.
            if (questionNumber < 51) {
                // trim strips the tab padding around each entry. Html.fromHtml renders markup such
                // as the <u> and <br> tags used in the last questions.
                questionText.setText(Html.fromHtml(questions[questionIndex].trim()));
                optionAButton.setText(Html.fromHtml("A. " + optionATexts[questionIndex].trim()));
                optionBButton.setText(Html.fromHtml("B. " + optionBTexts[questionIndex].trim()));
                optionCButton.setText(Html.fromHtml("C. " + optionCTexts[questionIndex].trim()));
                optionDButton.setText(Html.fromHtml("D. " + optionDTexts[questionIndex].trim()));
                // Trimming turns an entry such as "\tB\t" into "B", the form the switch cases
                // expect.
                correctAnswer = answerKeys[questionIndex].trim();
                // Resets all four buttons to the neutral background, clearing the correct and
                // wrong colors from the previous answer.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                finishExercise();
            }
        } else {
            // Shows a long toast before leaving. The exercise then ends with whatever score was
            // reached.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            finishExercise();
        }
        // This also runs on both finishing paths, so the buttons stay enabled while an
        // interstitial is shown.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    /**
     * Sets the interstitial's unit id by decrypting the banner_id string resource with the
     * interstitial key, then starts a load. Any exception is only printed; the ad then never
     * loads, and finishExercise takes its direct path.
     */
    public void setupAds() {
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts loading the interstitial with a default request. It is called from setupAds and again
     * on each finishing path.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Opens the results screen with the current score and closes this activity. When
     * interstitialAd.isLoaded() is true, the move waits for the listener's onAdClosed() callback instead of
     * happening right away.
     */
    public void finishExercise() {
        // Loading is checked only at this moment. If the ad is still loading, the results screen
        // opens at once without waiting for it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                // Called once the interstitial is dismissed
                @Override
                public void onAdClosed() {
                    // The score is sent under the "key_message" extra as a decimal string; for
                    // example, a score of 37 becomes "37". finish removes the quiz from the back
                    // stack, so going back from the results screen does not return to it.
                    loadAdRequest();
                    Intent intent = new Intent(Exercise22Activity.this, HasilExercise26Activity.class);
                    intent.putExtra("key_message", String.valueOf(score));
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            // Same hand-off as in onAdClosed, but it happens immediately because no ad is ready.
            loadAdRequest();
            Intent intent = new Intent(this, HasilExercise26Activity.class);
            intent.putExtra("key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
    }

    /**
     * Going back leaves the quiz without opening the results screen, so the score reached so far
     * is not passed on.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views with ids soal, timer, pilihanA to pilihanD, poin, nomor and adView must all
        // exist in this layout, because the lookups below use them.
        setContentView(R.layout.activity_exercise01);

        // Ad setup does not use any view, so it can run before the lookups.
        setupAds();

        questionText = (TextView) findViewById(R.id.soal);
        timerText = (TextView) findViewById(R.id.timer);
        optionAButton = (Button) findViewById(R.id.pilihanA);
        optionBButton = (Button) findViewById(R.id.pilihanB);
        optionCButton = (Button) findViewById(R.id.pilihanC);
        optionDButton = (Button) findViewById(R.id.pilihanD);
        scoreText = (TextView) findViewById(R.id.poin);
        numberText = (TextView) findViewById(R.id.nomor);

        // Banner Ads
        try {
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The banner fills the width of the adView container and takes only the height it
            // needs.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // End Banner Ads

        new CountDownTimer(900000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Formats the remaining time as hours, minutes within the hour and seconds within
                // the minute. For example, 754000 ms gives 0 hours, 12 - 0 = 12 minutes and 754 -
                // 720 = 34 seconds, shown as "00:12:34".
                timerText.setText("" + String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // Only lowers the flag. The question on screen stays there until it is answered.
                timerRunning = 0;
            }
        }.start();

        // The countdown is already running when the first question (index 0) appears.
        showNextQuestion();

        // The same handler shape repeats for all four buttons. It locks further clicks, then
        // raises questionIndex so the next showNextQuestion reads the following entries.
        // correctAnswer still holds the key of the question on screen, because only
        // showNextQuestion updates it.
        optionAButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answerLocked == 0) {
                    answerLocked = 1;
                    // For example, answering question 1 moves the index from 0 to 1, and the sound
                    // callback then shows "No. 2" with the entries at index 1.
                    questionIndex = questionIndex + 1;
                    // The switch compares strings. If a key were not one of A to D after trimming,
                    // no case would run: no sound would play, the lock would stay set and the quiz
                    // would not advance.
                    switch (correctAnswer) {
                        case "A":
                            Button correctOption = optionAButton;
                            correctCount = correctCount + 1;
                            playCorrectSound(Exercise22Activity.this);
                            correctOption.setBackgroundResource(R.drawable.rounded_benar);
                            // pointsPerQuestion is 1, so the score counts correct answers; 50
                            // correct answers give 50.
                            score = score + pointsPerQuestion;
                            break;
                        case "B":
                            Button wrongOption = optionAButton;
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise22Activity.this);
                            // On a wrong answer, the chosen button is marked wrong and the correct
                            // one is marked right, so the learner sees both until the sound ends.
                            wrongOption.setBackgroundResource(R.drawable.rounded_salah);
                            Button actualCorrectOption = optionBButton;
                            actualCorrectOption.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            Button wrongOption1 = optionAButton;
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise22Activity.this);
                            wrongOption1.setBackgroundResource(R.drawable.rounded_salah);
                            Button actualCorrectOption1 = optionCButton;
                            actualCorrectOption1.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Button wrongOption2 = optionAButton;
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise22Activity.this);
                            wrongOption2.setBackgroundResource(R.drawable.rounded_salah);
                            Button actualCorrectOption2 = optionDButton;
                            actualCorrectOption2.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Button B follows the same rules as button A. Only a key of "B" scores; any other key
        // marks B wrong and colors the keyed button as correct.
        optionBButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answerLocked == 0) {
                    answerLocked = 1;
                    questionIndex = questionIndex + 1;
                    switch (correctAnswer) {
                        case "A":
                            Button wrongOption = optionBButton;
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise22Activity.this);
                            wrongOption.setBackgroundResource(R.drawable.rounded_salah);
                            Button actualCorrectOption = optionAButton;
                            actualCorrectOption.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            Button correctoption = optionBButton;
                            correctCount = correctCount + 1;
                            playCorrectSound(Exercise22Activity.this);
                            correctoption.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                        case "C":
                            Button wrongAnswer = optionBButton;
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise22Activity.this);
                            wrongAnswer.setBackgroundResource(R.drawable.rounded_salah);
                            Button actualCorrect = optionCButton;
                            actualCorrect.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Button incorrectAnswer = optionBButton;
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise22Activity.this);
                            incorrectAnswer.setBackgroundResource(R.drawable.rounded_salah);
                            Button correctAnswerButton = optionDButton;
                            correctAnswerButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Button C follows the same rules. Only a key of "C" adds to the score.
        optionCButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answerLocked == 0) {
                    answerLocked = 1;
                    questionIndex = questionIndex + 1;
                    switch (correctAnswer) {
                        case "A":
                            Button incorrectAnswer = optionCButton;
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise22Activity.this);
                            incorrectAnswer.setBackgroundResource(R.drawable.rounded_salah);
                            Button correctAnswerA = optionAButton;
                            correctAnswerA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            Button wrongOption = optionCButton;
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise22Activity.this);
                            wrongOption.setBackgroundResource(R.drawable.rounded_salah);
                            Button correctAnswerBButton = optionBButton;
                            correctAnswerBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            Button correctoptionButton = optionCButton;
                            correctCount = correctCount + 1;
                            playCorrectSound(Exercise22Activity.this);
                            correctoptionButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                        case "D":
                            Button wrongOptionCButton = optionCButton;
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise22Activity.this);
                            wrongOptionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            Button correctAnswerDButton = optionDButton;
                            correctAnswerDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Button D follows the same rules. Only a key of "D" adds to the score.
        optionDButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answerLocked == 0) {
                    answerLocked = 1;
                    questionIndex = questionIndex + 1;
                    switch (correctAnswer) {
                        case "A":
                            Button wrongOption = optionDButton;
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise22Activity.this);
                            wrongOption.setBackgroundResource(R.drawable.rounded_salah);
                            Button correctAnswerA = optionAButton;
                            correctAnswerA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            Button wrongOptionBButton = optionDButton;
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise22Activity.this);
                            wrongOptionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            Button correctAnswerBButton = optionBButton;
                            correctAnswerBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            Button wrongAnswer = optionDButton;
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise22Activity.this);
                            wrongAnswer.setBackgroundResource(R.drawable.rounded_salah);
                            Button actualCorrectOption = optionCButton;
                            actualCorrectOption.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            // This local variable shadows the correctAnswer field within this
                            // case. The switch has already read the field, so the shadowing does
                            // not change which case runs.
                            Button correctAnswer = optionDButton;
                            correctCount = correctCount + 1;
                            playCorrectSound(Exercise22Activity.this);
                            correctAnswer.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Field initializers run when the activity object is built, before onCreate. Declaring these
     * after the methods therefore makes no difference to the code above. With 1 point per
     * question, the highest possible score is 50.
     */
    private int pointsPerQuestion = 1;
    private int score = 0;
    /**
     * There are 50 question texts, padded with tabs that trim removes. Entry i belongs with entry
     * i of each option array and of answerKeys, so adding or removing a question means changing
     * all six arrays and the 51 bound in showNextQuestion.
     */
    String[] questions = {
            "\tIt \u2026\u2026. Cold day\t",
            "\tI \u2026\u2026 in Cambera last night\t",
            "\tBerbicara\t",
            "\tMenangis\t",
            "\tMengizinkan\t",
            "\tThe sun ....... from the east\t",
            "\tWe always ....... the book in the library\t",
            "\tSilvia ....... to music at present\t",
            "\tDonald ....... now\t",
            "\tShe ....... now\t",
            "\tI \u2026\u2026 answered the question\t",
            "\tI \u2026\u2026.. in a plane\t",
            "\tHow long \u2026\u2026. In the garden?\t",
            "\tI \u2026\u2026. For you since two o\u2019clock\t",
            "\tIt was warm. So I \u2026\u2026. off my coat.\t",
            "\tThe teacher \u2026\u2026. Nice\t",
            "\tWhy \u2026\u2026. on a chair when I came into the room ?\t",
            "\tWhile we \u2026. The house. We brok some glasses\t",
            "\tI could not remember the poem we \u2026\u2026.. the week before\t",
            "\tShe \u2026\u2026 a horse before he went to see her in London ?\t",
            "\tHe was red in the face because the \u2026\u2026\t",
            "\tI \u2026\u2026.. for a long time, whe it suddenly began  to rain.\t",
            "\tYou \u2026\u2026.. love Ben\u2019s new house\t",
            "\tWhere are you doing? I \u2026\u2026 visit a customer\t",
            "\tI \u2026\u2026 English 2 next semester\t",
            "\tRony \u2026\u2026.. to the party on Saturday.\t",
            "\tShe \u2026\u2026. Work by seven\t",
            "\tSofi \u2026\u2026\u2026 the teams\t",
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
            "\tBy 2005 will \u2026\u2026. In London for 14 years\t",
            "\tThey  Will have \u2026\u2026 me all night long\t",
            "\tBy the midnight we \u2026\u2026. This computer game for 48 hours\t",
            "\tIf I Were You, I \u2026. a new job\t",
            "\tIf we \u2026. The lottery, we would travel the world\t",
            "\tI would \u2026\u2026 out with you to dinner if I was there\t",
            "\tFany told me that she \u2026.. going to office at 8 o\u2019clock yesterday morning\t",
            "\tWe \u2026.. arrived on time if we walked faster\t",
            "\tMy father \u2026\u2026.. very upset if he had saw me out of class\t",
            "\tIt was quarter pass ten Rudi would \u2026\u2026. His work\t",
            "\tRenol wouldn\u2019t have \u2026. Football since 9 o\u2019clock\t",
            "\tRona and her sisters would have \u2026.. living at their new house by the end of this month last year\t",
            "\tShe \u2026\u2026 been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
            "\tI \u2026.. have been listening to music for 15 minutes\t",
            "\tThey would \u2026.. been working as a software programmer since 2014\t",
            "\tEdy and Yona wouldn\u2019t \u2026\u2026. Learning English since 11 o\u2019clock\t",
            "\tTenses yang digunakan untuk menyatakan kebiasaan (Habitual action) atau untuk menyatakan kebenaran umum.\t",
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang dimulai pada masa lampau dan masih berlanjut sampai sekarang.\t",
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang akan sedang berlansung dimasa yang akan datang.\t",
            "\tYou <u>are drinking</u> a glass of milk\t",
            "\tThey <u>are going to</u> come<br>\t"
    };

    /**
     * Option texts for button A, one for each question at the same index. showNextQuestion adds
     * the "A. " prefix before rendering.
     */
    String[] optionATexts = {
            "\tAm\t",
            "\tAm\t",
            "\tTry\t",
            "\tCry\t",
            "\tApologize\t",
            "\tIs\t",
            "\tBuy\t",
            "\tIs not listening\t",
            "\tIs laughing\t",
            "\tAm sleep\t",
            "\tHas\t",
            "\tHave fly\t",
            "\tHas she been working\t",
            "\tHas been waiting\t",
            "\tTaken\t",
            "\tWas\t",
            "\tWere you stand\t",
            "\tWas clean\t",
            "\tHad learn\t",
            "\tHad ridden not\t",
            "\tHad been running\t",
            "\tHad been not walking\t",
            "\tWill\t",
            "\tWill\t",
            "\tWill be taking\t",
            "\tWill come be\t",
            "\tWill not finished\t",
            "\tShall have manage\t",
            "\tVerb III\t",
            "\thave been living\t",
            "\tAre\t",
            "\tAre playing\t",
            "\twould get\t",
            "\tare winning\t",
            "\tBeen go\t",
            "\tWill be\t",
            "\tHave\t",
            "\tWould have\t",
            "\tHave finished\t",
            "\tBeen playing\t",
            "\tBe\t",
            "\tWill\t",
            "\tWill\t",
            "\tHas\t",
            "\tHave\t",
            "\tSimple present\t",
            "\tSimple present\t",
            "\tSimple future\t",
            "\tSimple present\t",
            "\tSimple past\t"
    };

    /**
     * Option texts for button B, aligned by index with the questions and shown with a "B. "
     * prefix.
     */
    String[] optionBTexts = {
            "\tIs\t",
            "\tIs\t",
            "\tWalk\t",
            "\tDance\t",
            "\tAchieve\t",
            "\tAre\t",
            "\tWrites\t",
            "\tAre not listens\t",
            "\tAre laughing\t",
            "\tAm sleeping\t",
            "\tHave\t",
            "\tHave flown\t",
            "\tShe have been working\t",
            "\tHave been wait\t",
            "\tTook\t",
            "\tWere\t",
            "\tWas you stand\t",
            "\tWere clean\t",
            "\tHad learned\t",
            "\tHad not ridden\t",
            "\tHad running been\t",
            "\tHad walking not been\t",
            "\tAre going to\t",
            "\tAm going to\t",
            "\tWill taking\t",
            "\tWill be coming\t",
            "\tWill not have finished\t",
            "\tWill have managed\t",
            "\tVerb I + ing\t",
            "\tliving\t",
            "\tLooking\t",
            "\tWill have been playing\t",
            "\tget \t",
            "\tWin\t",
            "\tBe going\t",
            "\tWould\t",
            "\tHad\t",
            "\tWill have\t",
            "\tHave been finished\t",
            "\tPlaying\t",
            "\tAre\t",
            "\tHave\t",
            "\tWould\t",
            "\tHad\t",
            "\tHad be\t",
            "\tPresent continuous\t",
            "\tPresent continuous\t",
            "\tFuture continuous\t",
            "\tPresent continuous\t",
            "\tSimple present\t"
    };

    /**
     * Option texts for button C, aligned by index with the questions and shown with a "C. "
     * prefix.
     */
    String[] optionCTexts = {
            "\tAre\t",
            "\tAre\t",
            "\tWait\t",
            "\tConfess\t",
            "\tAdd\t",
            "\tRise\t",
            "\tRead\t",
            "\tAre not listening\t",
            "\tAm laughing\t",
            "\tIs sleeping \t",
            "\tIs\t",
            "\tHas fly\t",
            "\tHas been she working\t",
            "\tHas been wait\t",
            "\tare \t",
            "\tAm\t",
            "\tWere you standing\t",
            "\tWas cleaning\t",
            "\tIs\t",
            "\tAre\t",
            "\tRunning had been\t",
            "\tHad not been walking\t",
            "\tIs\t",
            "\tIs\t",
            "\tWill\t",
            "\twill\t",
            "\tare \t",
            "\tAre\t",
            "\tVerb II + Ing\t",
            "\thave\t",
            "\tbeen\t",
            "\thave be play\t",
            "\tgetting\t",
            "\tWon\t",
            "\tGo\t",
            "\tWould been\t",
            "\tWould have\t",
            "\tWould have been\t",
            "\tHad finish\t",
            "\tPlay\t",
            "\tBeen\t",
            "\tWill have\t",
            "\tAm\t",
            "\tAre\t",
            "\tHas\t",
            "\tPresent perfect\t",
            "\tPresent perfect\t",
            "\tFuture perfect\t",
            "\tPresent perfect\t",
            "\tPresent perfect\t"
    };

    /**
     * Option texts for button D, aligned by index with the questions and shown with a "D. "
     * prefix.
     */
    String[] optionDTexts = {
            "\tWere\t",
            "\tWas\t",
            "\tTalk\t",
            "\tConsider\t",
            "\tAllow\t",
            "\tRises\t",
            "\tWatches\t",
            "\tNot listens\t",
            "\tDoes not laugh\t",
            "\tSleeps\t",
            "\tAre\t",
            "\tHas flown\t",
            "\tHave been she working\t",
            "\tHave been waiting\t",
            "\tis \t",
            "\tAre\t",
            "\tWas you standing\t",
            "\tWere cleaning\t",
            "\tAm\t",
            "\tAm\t",
            "\tRunning\t",
            "\tWalking\t",
            "\tAm\t",
            "\tAre\t",
            "\tTalking\t",
            "\tcoming \t",
            "\tam \t",
            "\tAm\t",
            "\tVerb III + Ing\t",
            "\tbeen\t",
            "\tbeen looking for\t",
            "\tis \t",
            "\tgot\t",
            "\tWill win\t",
            "\tBeen going\t",
            "\tWould be\t",
            "\tWould\t",
            "\tWill have been\t",
            "\tFinish\t",
            "\tBeen play\t",
            "\tWere\t",
            "\tWould have\t",
            "\tWould be\t",
            "\tHave\t",
            "\tHave been\t",
            "\tPresent perfect continuous\t",
            "\tPresent perfect continuous\t",
            "\tFuture perfect continuous\t",
            "\tPresent perfect continuous\t",
            "\tSimple future\t"
    };

    /**
     * The key letter for each question at the same index. After trimming, each entry must be
     * exactly "A", "B", "C" or "D" to match a case in the click handlers.
     */
    String[] answerKeys = {
            "\tB\t",
            "\tD\t",
            "\tD\t",
            "\tA\t",
            "\tD\t",
            "\tD\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tC\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tD\t",
            "\tB\t",
            "\tA\t",
            "\tC\t",
            "\tD\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tC\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tD\t",
            "\tB\t",
            "\tA\t",
            "\tC\t",
            "\tB\t",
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
            "\tD\t",
            "\tB\t",
            "\tB\t",
            "\tD\t"
    };
}
