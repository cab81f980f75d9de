/*
 * Runs a timed, fifty-question multiple-choice English grammar quiz on one screen and hands the
 * final score to a results screen. onCreate loads two ads, starts a fifteen-minute countdown and
 * shows the first question. Each of the four button listeners grades a tap against answerKey,
 * marks the buttons and plays a sound, and that sound's completion callback calls nextQuestion.
 * nextQuestion either loads the next row from five parallel arrays or, once fifty questions are
 * done or the timer has run out, calls showResult. showResult opens the results screen after the
 * interstitial closes, or at once if no interstitial is loaded. The flags answered and isRunning
 * and the counters questionIndex, questionNumber and score are shared by the timer, the listeners
 * and the sound callbacks.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Each question is row i across questions, optionsA, optionsB, optionsC, optionsD and answers. All
 * six arrays hold fifty entries in the same order, and nextQuestion reads every one of them at
 * questionIndex, so a row added or removed in one array must be matched in all the others.
 */
public class LatihanUjian02Activity extends AppCompatActivity {

    public TextView questionText;
    public TextView timerText;
    public TextView resultsText;
    public Button buttonA, buttonB, buttonC, buttonD;

    /**
     * Zero-based row of the question on screen. A tap listener advances it before the answer sound
     * plays, so by the time nextQuestion runs it already points at the next row.
     */
    public int questionIndex = 0;
    /**
     * One-based number shown as "No. n". nextQuestion increments it on every call, so it stays
     * equal to questionIndex plus one; for example, row 0 is shown as No. 1.
     */
    public int questionNumber = 0;
    /**
     * Set to 1 on the first tap and back to 0 in nextQuestion, so any further taps on the same
     * question do nothing while its sound is still playing.
     */
    public int answered = 0;
    /**
     * correctCount and wrongCount are tallied on every graded tap, but only score is displayed and
     * passed to the results screen.
     */
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * 1 while the countdown runs and 0 once it finishes. It is read only in nextQuestion.
     */
    public int isRunning = 1;
    /**
     * Letter of the correct option for the current row, with its tab padding trimmed off. All four
     * listeners switch on it.
     */
    public String answerKey;

    public MediaPlayer mediaPlayer;
    public InterstitialAd interstitialAd;
    public TextView nomorTextView;

    public String[] questions = {
            "\tTO BE pada kalimat present \u2026\u2026\t",
            "\tThat \u2026\u2026 right\t",
            "\tI \u2026\u2026. Born in 1991\t",
            "\tMenjelaskan\t",
            "\tMemanggil\t",
            "\tYou ....... rice every morning\t",
            "\tSusan ....... not a doctor\t",
            "\tI ....... At the moment\t",
            "\tWe are watching TV \u2026\u2026.\t",
            "\tToni and Budi ....... Late today\t",
            "\tI \u2026\u2026. Another language\t",
            "\tJenny \u2026\u2026. Locked the door\t",
            "\tBagaimana bentuk verb pada present perfect continuous tense ?\t",
            "\tMary \u2026\u2026 in England since 2007\t",
            "\tIt \u2026\u2026 fantastic\t",
            "\tHe \u2026\u2026. Nice though\t",
            "\tThe students \u2026\u2026. Cards whe teacher came\t",
            "\tI \u2026\u2026. In cafe when you called\t",
            "\tHe \u2026\u2026.. to Cape town before 1997.\t",
            "\tAfter the man \u2026\u2026. Home he fed the cat.\t",
            "\tFany felt fit for the marathon because she \u2026\u2026.. a lot of\t",
            "\tThey \u2026\u2026. at the station for 90 minutes when the train finally arrived\t",
            "\tI \u2026\u2026. Call back later.\t",
            "\tJust a moment. I \u2026.. help you with the bags\t",
            "\tWe \u2026\u2026. him tomorrow\t",
            "\tTomorrow morning we \u2026\u2026\t",
            "\t\u2026\u2026.. the report by the deadline?\t",
            "\tThey \u2026\u2026. At six\t",
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
            "\tBy 2005 will \u2026\u2026. In London for 14 years\t",
            "\t\u2026\u2026. Pregnant for 5 months?\t",
            "\tYou Will have  \u2026\u2026 TV all the time\t",
            "\tIf he \u2026.. younger, He would travel more\t",
            "\tIf I spoke Pefect English, I \u2026. a good job\t",
            "\tYou \u2026\u2026. Thinking of me if I did not go\t",
            "\tHe would \u2026. Soil samples by 8 am this morning\t",
            "\tHe would \u2026. Passed the examination if she had learned hard\t",
            "\tShanty would have \u2026. a delicious chicken if the gas of her stove had not run out\t",
            "\tIt was quarter pass ten Rudi would \u2026\u2026. His work\t",
            "\tRenol wouldn\u2019t have \u2026. Football since 9 o\u2019clock\t",
            "\tRona and her sisters would have \u2026.. living at their new house by the end of this month last year\t",
            "\tShe \u2026\u2026 been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
            "\tI \u2026.. have been listening to music for 15 minutes\t",
            "\tThey would \u2026.. been working as a software programmer since 2014\t",
            "\tEdy and Yona wouldn\u2019t \u2026\u2026. Learning English since 11 o\u2019clock\t",
            "\tTenses yang digunakan untuk menyatakan kebiasaan (Habitual action) atau untuk menyatakan kebenaran umum.\t",
            "\tTenses yang digunakan untuk menyatakan peristiwa yang sedang terjadi di masa lampau.\t",
            "\tTenses yang digunakan untuk menyatakan suatu aksi yang sedang terjadi\t",
            "\tYou <u>are drinking</u> a glass of milk\t",
            "\tI <u>did not go</u> to germany last year\t"
    };

    public String[] optionsA = {
            "\tAre, is, were\t",
            "\tAm\t",
            "\tIs\t",
            "\tExplain\t",
            "\tCalculate\t",
            "\tEat\t",
            "\tDo\t",
            "\tAm studying\t",
            "\tYesterday\t",
            "\tIs working\t",
            "\tHave learn\t",
            "\tHas\t",
            "\tVerb 1\t",
            "\tHas live\t",
            "\tWas\t",
            "\tWas\t",
            "\tWas play\t",
            "\tWas sit\t",
            "\tNot been\t",
            "\tHave come\t",
            "\tHad been training\t",
            "\tBeen had waiting\t",
            "\tWill\t",
            "\tWill\t",
            "\tWill be meeting\t",
            "\tWill be work\t",
            "\twill you have finished\t",
            "\tWill not have gone\t",
            "\tVerb III\t",
            "\thave been living\t",
            "\tWill she have been\t",
            "\tbeen watching\t",
            "\tWas\t",
            "\twould have\t",
            "\tWill not be\t",
            "\tBe preparing\t",
            "\tHave\t",
            "\tCooking\t",
            "\tHave finished\t",
            "\tBeen playing\t",
            "\tBe\t",
            "\tWill\t",
            "\tWill\t",
            "\tHas\t",
            "\tHave\t",
            "\tSimple present\t",
            "\tSimple past\t",
            "\tSimple present\t",
            "\tSimple present\t",
            "\tSimple past\t"
    };

    public String[] optionsB = {
            "\tIs, were, was\t",
            "\tIs\t",
            "\tAre\t",
            "\tExplode\t",
            "\tCarry\t",
            "\tEats\t",
            "\tAm\t",
            "\tIs studying\t",
            "\tTomorrow\t",
            "\tAm working\t",
            "\tHas learn\t",
            "\tHave\t",
            "\tVerb 1 + es/s\t",
            "\tHas been live\t",
            "\tWere\t",
            "\tWere\t",
            "\tWere play\t",
            "\tWas sitting\t",
            "\tHad not been\t",
            "\tHad come\t",
            "\tBeen had train\t",
            "\tHad been waiting\t",
            "\tAm going to\t",
            "\tAm going to\t",
            "\tWill be meet\t",
            "\tWill be working\t",
            "\twill have you finished\t",
            "\t Will have not gone\t",
            "\tVerb I + ing\t",
            "\tliving\t",
            "\tshe been have\t",
            "\tbeen\t",
            "\tWere\t",
            "\thave\t",
            "\tWould not\t",
            "\tPrepared\t",
            "\tHas\t",
            "\tCook\t",
            "\tHave been finished\t",
            "\tPlaying\t",
            "\tAre\t",
            "\tHave\t",
            "\tWould\t",
            "\tHad\t",
            "\tHad be\t",
            "\tPresent continuous\t",
            "\tPast continuous\t",
            "\tPresent continuous\t",
            "\tPresent continuous\t",
            "\tSimple present\t"
    };

    public String[] optionsC = {
            "\tAm, is, are\t",
            "\tAre\t",
            "\tWas\t",
            "\tExtend\t",
            "\tCall\t",
            "\tIs\t",
            "\tIs\t",
            "\tAre study\t",
            "\tNow\t",
            "\tAre works\t",
            "\tHave learned\t",
            "\tIs\t",
            "\tVerb 3 + ing\t",
            "\tHas been living\t",
            "\tAre\t",
            "\tare\t",
            "\tWas playing\t",
            "\tWere sit\t",
            "\tAre\t",
            "\tAre\t",
            "\tTraining had been\t",
            "\tWaiting had been\t",
            "\tAre\t",
            "\tAre\t",
            "\tMeet\t",
            "\tWill\t",
            "\twill \t",
            "\tAm\t",
            "\tVerb II + Ing\t",
            "\thave\t",
            "\tWill\t",
            "\tbe watching\t",
            "\tam \t",
            "\thad\t",
            "\tWill not\t",
            "\tPreparing\t",
            "\tWas\t",
            "\tCooked\t",
            "\tHad finish\t",
            "\tPlay\t",
            "\tBeen\t",
            "\tWill have\t",
            "\tAm\t",
            "\tAre\t",
            "\tHas\t",
            "\tPresent perfect\t",
            "\tPast perfect\t",
            "\tPresent perfect\t",
            "\tPresent perfect\t",
            "\tPresent perfect\t"
    };

    public String[] optionsD = {
            "\tWere, was, are\t",
            "\tWas\t",
            "\tWere\t",
            "\tExercise\t",
            "\tCheat\t",
            "\tAre\t",
            "\tAre\t",
            "\tAre studying\t",
            "\tLast week\t",
            "\tAre working\t",
            "\tHas learned\t",
            "\tAre\t",
            "\tVerb 1 + ing\t",
            "\tHave been living\t",
            "\tAm\t",
            "\tAm\t",
            "\tWere playing\t",
            "\tWere sitting\t",
            "\tAm\t",
            "\tAm\t",
            "\tTraining\t",
            "\tWaiting\t",
            "\tIs\t",
            "\tIs\t",
            "\tWill\t",
            "\tWorking\t",
            "\tHave\t",
            "\tIs\t",
            "\tVerb III + Ing\t",
            "\tbeen\t",
            "\tShe\t",
            "\tare \t",
            "\tare\t",
            "\twould be\t",
            "\tWould not be\t",
            "\tBe prepare\t",
            "\tBeen\t",
            "\tbe cooked\t",
            "\tFinish\t",
            "\tBeen play\t",
            "\tWere\t",
            "\tWould have\t",
            "\tWould be\t",
            "\tHave\t",
            "\tHave been\t",
            "\tPresent perfect continuous\t",
            "\tPast perfect continuous\t",
            "\tPresent perfect continuous\t",
            "\tPresent perfect continuous\t",
            "\tFuture continuous\t"
    };

    /**
     * Keys are tab-padded letters A to D. nextQuestion trims them before use; a value other than
     * these four letters would match no case in the listeners, so no sound would play and the quiz
     * would stop advancing.
     */
    public String[] answers = {
            "\tC\t",
            "\tB\t",
            "\tC\t",
            "\tA\t",
            "\tC\t",
            "\tA\t",
            "\tC\t",
            "\tA\t",
            "\tC\t",
            "\tD\t",
            "\tC\t",
            "\tA\t",
            "\tD\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tD\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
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
            "\tA\t",
            "\tA\t",
            "\tA\t",
            "\tD\t",
            "\tA\t",
            "\tA\t",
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
            "\tB\t",
            "\tB\t",
            "\tA\t"
    };

    /**
     * Each correct tap adds this to score. With a value of 1 the score equals correctCount; for
     * example, 37 correct answers give a score of 37.
     */
    public int pointsPerCorrect = 1;
    public int score = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        // The interstitial is created outside the try block, so showResult always has an object to
        // check. If decrypting or loading throws, the exception is only printed and the ad never
        // reports as loaded, which sends showResult down its direct path.
        interstitialAd = new InterstitialAd(LatihanUjian02Activity.this);
        try {
            // The ad unit id is stored encrypted
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The banner decrypts a different ciphertext from the interstitial's. Any failure here leaves the ad container empty without stopping the quiz.
        try {
            // The banner is built in code and added to the layout's adView container, stretched to
            // full width with its own height.
            LinearLayout adContainerView = findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            adContainerView.addView(mAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        questionText = findViewById(R.id.soal);
        timerText = findViewById(R.id.timer);

        buttonA = findViewById(R.id.pilihanA);
        buttonB = findViewById(R.id.pilihanB);
        buttonC = findViewById(R.id.pilihanC);
        buttonD = findViewById(R.id.pilihanD);
        resultsText = findViewById(R.id.poin);
        nomorTextView = findViewById(R.id.nomor);


        // 900000 ms is fifteen minutes, ticking once a second. Expiry only clears isRunning; the
        // quiz ends on the next call to nextQuestion, which comes after the current question is
        // answered and its sound finishes.
        new CountDownTimer(900000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into whole hours, the minutes left after those hours,
                // and the seconds left after all whole minutes. For example, 754000 ms gives 0,
                // then 12, then 754 - 720 = 34, shown as 00:12:34.
                timerText.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }


            public void onFinish() {
                isRunning = 0;
            }
        }.start();

        // Shows row 0 as No. 1 before any listener is attached. From here on, nextQuestion runs
        // only from the sound completion callbacks.
        nextQuestion();

        // The four listeners differ only in which button was tapped. If the tap matches answerKey,
        // that button gets rounded_benar and a point is added. Otherwise the tapped button gets
        // rounded_salah and the button holding the key gets rounded_benar, so the correct option
        // is revealed.
        buttonA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    // Advanced before grading. answerKey was already set for the row on screen, so
                    // the switch still grades the question that was tapped.
                    questionIndex++;

                    // Each case starts a sound, and the end of that sound is what loads the next
                    // question.
                    switch (answerKey) {

                        case "A":
                            correctCount++;
                            playCorrectSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerCorrect;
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
                    }

                }
            }
        });

        // Same grading as button A, with B as the tapped option.
        buttonB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (answerKey) {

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
                            score += pointsPerCorrect;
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
                    }

                }
            }
        });

        // Same grading as button A, with C as the tapped option.
        buttonC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (answerKey) {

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
                            score += pointsPerCorrect;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });

        // Same grading as button A, with D as the tapped option.
        buttonD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (answerKey) {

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
                            score += pointsPerCorrect;
                            break;
                    }

                }
            }
        });

    }

    /**
     * Advances the counter and either fills the screen with the row at questionIndex or ends the
     * quiz. The displayed score is refreshed first, so it already includes the tap that led to
     * this call.
     */
    public void nextQuestion(){
        questionNumber++;
        answered = 0;
        nomorTextView.setText("No. " + questionNumber);

        resultsText.setText(String.valueOf(score));


        // Time-up is checked before the question count, so an expired timer ends the quiz partway
        // through, with a toast, no matter how many questions remain.
        if (isRunning == 1) {
            // questionNumber reaches 51 only after the fiftieth answer, when questionIndex is 50,
            // one past the last row. This check stops before that index is read.
            if (questionNumber < 51) {

                questionText.setText(questions[questionIndex]);
                buttonA.setText("A. " + optionsA[questionIndex]);
                buttonB.setText("B. " + optionsB[questionIndex]);
                buttonC.setText("C. " + optionsC[questionIndex]);
                buttonD.setText("D. " + optionsD[questionIndex]);
                // Without trim, the tab-wrapped keys would match no case in the listeners.
                answerKey = answers[questionIndex].trim();
                // Clears the marks left on the buttons by the previous question's grading.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);

            } else {

                showResult();

            }
        } else {
            // Shown only when the countdown finished before this call.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showResult();
        }

        // The buttons are re-enabled on every path, including after showResult.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);

    }

    /**
     * Sends score to HasilUjian02Activity and closes this screen. When an interstitial is ready,
     * the hand-off waits for the ad to be dismissed; otherwise it happens at once.
     */
    public void showResult(){

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener is attached after show(). Only onAdClosed acts, and it repeats the same
            // hand-off as the else branch.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(LatihanUjian02Activity.this, HasilUjian02Activity.class);
                    String msgSkor = String.valueOf(score);
                    // The score travels as a decimal string, for example "37", under the key built
                    // here.
                    intent.putExtra("panduanbahasainggris." + "key_message", msgSkor);
                    startActivity(intent);
                    // finish removes the quiz from the back stack, so pressing back on the results
                    // screen does not return to a finished quiz.
                    finish();
                }
            });
        } else {
            Intent intent = new Intent(this, HasilUjian02Activity.class);
            String msgSkor = String.valueOf(score);
            // Same key and string form as in onAdClosed.
            intent.putExtra("panduanbahasainggris." + "key_message", msgSkor);
            startActivity(intent);
            // Closes the quiz for the same reason as the ad path.
            finish();
        }

    }

    /**
     * Plays the correct-answer sound. Its completion is what moves the quiz on to the next
     * question.
     */
    public void playCorrectSound(){
        // create returns a new player that is already prepared. Each answer sound gets its own
        // player.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();

        // The completion listener is set after start: it releases the player and moves on.
        mediaPlayer.setOnCompletionListener(player -> {
            player.release();
            nextQuestion();
        });
    }

    /**
     * Same as playCorrectSound but plays the failed sound. It also releases its player and calls
     * nextQuestion when the sound ends.
     */
    public void playWrongSound(){
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();

        // The completion callback releases the player that finished, which is not necessarily the
        // one held in the mediaPlayer field, and then loads the next question.
        mediaPlayer.setOnCompletionListener(player -> {
            player.release();
            nextQuestion();
        });
    }

}
