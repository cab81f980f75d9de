/*
 * Runs a timed quiz of five multiple-choice questions. onCreate binds the views, tries to add a
 * banner ad, starts a five-minute countdown and shows the first question through showNextQuestion.
 * When an option button is tapped, its listener locks input and compares the button's letter with
 * correctAnswer. It then colours the buttons, updates the counters and score, and plays a sound.
 * The sound's completion callback calls showNextQuestion. That method fills the views from the
 * parallel arrays at index answeredCount, or opens HasilExercise8Activity with the score once five
 * questions are done or timeRunning has dropped to 0.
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

import java.util.concurrent.TimeUnit;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Exercise04Activity extends AppCompatActivity {

    //deklarasi widget komponen variable soal dan pilihan jawaban
    TextView questionView, timerView, scoreView, numberView;
    /**
     * Each button both shows one choice and takes the answer; showNextQuestion resets its
     * background and text for every question.
     */
    Button optionA, optionB, optionC, optionD;
    /**
     * Holds the trimmed key letter for the current question, "A" to "D", which the click handlers
     * match against their switch cases; without the trim the tab padding would match no case.
     */
    private String correctAnswer;
    /**
     * The feedback clip that is playing now; it is released and set back to null in its own
     * completion callback.
     */
    private MediaPlayer player;
    /**
     * Index into the question arrays; click handlers raise it before the sound plays, so the next
     * showNextQuestion reads the following question.
     */
    private int answeredCount = 0;
    /**
     * Shown as "No. n" and compared with 6; showNextQuestion raises it before use, so the first
     * call shows 1 while answeredCount is still 0.
     */
    private int questionNumber = 0;
    /**
     * answerLocked is 0 while a tap is accepted and 1 after; timeRunning stays 1 until the
     * countdown finishes, then 0; correctCount and wrongCount count right and wrong taps.
     */
    private int answerLocked = 0, correctCount = 0, wrongCount = 0, timeRunning = 1;


    /**
     * The five arrays are parallel: entry i of questions, choicesA to choicesD and answerKeys form
     * one question, and every entry is padded with tabs that trim() removes before display.
     */
    String[] questions = {"\tHe \u2026\u2026.. in this company since 1985\t",
            "\tHow long ……. In the garden?\t",
            "\tThe film ……. For ten minutes yet, but there’s a commercial break already.\t",
            "\tI ……. Without electricity for two weeks.\t",
            "\tHow long …… English?\t"};

    String[] choicesA = {"\tHas been working\t",
            "\tHas she been working\t",
            "\tHave been not running\t",
            "\tHas been live\t",
            "\tHave been learning\t"};

    String[] choicesB = {"\tHas working\t",
            "\tShe have been working\t",
            "\tHave not been running\t",
            "\tHave been living\t",
            "\tHave you been learning\t"};

    String [] choicesC = {"\tHas been work\t",
            "\tHas been she working\t",
            "\tHas been not running\t",
            "\tHas been living\t",
            "\tHave been you learning\t"};

    String [] choicesD = {"\tHave been working\t",
            "\tHave been she working\t",
            "\tHas not been running\t",
            "\tHave been live\t",
            "\tHas been you learning\t"};

    /**
     * Each key must trim to exactly A, B, C or D; any other value matches no case in the handlers,
     * so no sound plays and the quiz never advances past that question.
     */
    String [] answerKeys = {"\tA\t",
            "\tA\t",
            "\tD\t",
            "\tB\t",
            "\tB\t"};
    /**
     * Added to score for each correct tap, so with five questions the score runs from 0 to 5.
     */
    private int pointsPerQuestion = 1,score=0;


    /**
     * Plays the correct-answer clip and moves on only when it ends, so the colour feedback stays
     * on screen for the length of the clip.
     */
    public void playCorrectSound(Activity activity) {
        player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Frees the player's resources before dropping the reference, then loads the next
                // question or the results.
                player.release();
                player = null;
                showNextQuestion();
            }
        });
    }

    /**
     * Same flow as playCorrectSound but with the wrong-answer clip; here too the next question
     * waits for the clip to finish.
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
     * Advances the quiz: it first updates the number and score views, then either loads question
     * answeredCount or ends the quiz.
     */
    public void showNextQuestion() {
        // Example: after five answers the sixth call makes this 6, which fails the check below and
        // opens the results screen.
        questionNumber++;
        answerLocked = 0;
        numberView.setText("No. " + questionNumber);
        scoreView.setText(String.valueOf(score));

        //tampilkan soal dan pilihan jawaban
        if (timeRunning == 1) {
            // The limit of 5 matches the five entries per array; on each call answeredCount equals
            // questionNumber minus 1.
            if (questionNumber < 6) {
                questionView.setText(Html.fromHtml(questions[answeredCount].trim()));
                optionA.setText(Html.fromHtml("A. " + choicesA[answeredCount].trim()));
                optionB.setText(Html.fromHtml("B. " + choicesB[answeredCount].trim()));
                optionC.setText(Html.fromHtml("C. " + choicesC[answeredCount].trim()));
                optionD.setText(Html.fromHtml("D. " + choicesD[answeredCount].trim()));
                correctAnswer = answerKeys[answeredCount].trim();
                // Puts all four buttons back to the neutral background, clearing the green and red
                // marks from the previous answer.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // The results screen receives the score as a string under the extra "key_message".
                Intent intent = new Intent(this, HasilExercise8Activity.class);
                intent.putExtra("key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        } else {
            // Time-out branch. It is reached only when showNextQuestion runs after the countdown
            // has finished, which happens once the current answer's clip ends.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, HasilExercise8Activity.class);
            intent.putExtra("key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);
    }

    /**
     * Back closes the quiz directly, without opening the results screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The views must be bound before showNextQuestion runs, because it writes to them at once; the
     * click listeners are attached after the first question is on screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);

        //inisial widget comonent
        questionView = (TextView) findViewById(R.id.soal);
        timerView = (TextView) findViewById(R.id.timer);
        optionA = (Button) findViewById(R.id.pilihanA);
        optionB = (Button) findViewById(R.id.pilihanB);
        optionC = (Button) findViewById(R.id.pilihanC);
        optionD = (Button) findViewById(R.id.pilihanD);
        scoreView = (TextView) findViewById(R.id.poin);
        numberView = (TextView) findViewById(R.id.nomor);

        //-------------------ADMOB BANNER-----------------
        try {
            // The banner is added to this container at full width and wrap-content height.
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // The ad unit id is read from a string resource and passed through AesCipherHelper.decrypt
            // before use. Any exception in the banner setup is caught and printed, so the quiz
            // still opens without an ad.
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            layout.addView(mAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //timer countdown
        new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, leftover minutes and leftover seconds; for
                // example 125000 ms gives 0 hours, 2 - 0 = 2 minutes and 125 - 120 = 5 seconds,
                // shown as "00:02:05".
                timerView.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
                );
            }

            @Override
            public void onFinish() {
                // Only sets the flag, so the screen stays open until the next call to
                // showNextQuestion sees it.
                timeRunning = 0;
            }
        }.start();

        //memanggil method showNextQuestion() untuk
        //memunculkan soal pertama kali saat aplikasi pertama kali dibuka
        showNextQuestion();

        //setOnclick listener untuk masing masing pilihan A,B,C,D
        //ketika user memilih salah satu jawaban
        optionA.setOnClickListener(new View.OnClickListener() {
            // The pattern below repeats for each button. A tap counts only while answerLocked is
            // 0. It sets the lock so taps during the clip are ignored, raises answeredCount, and
            // marks the result. A right answer turns the tapped button green and adds points. A
            // wrong one turns it red and the correct button green.
            @Override
            public void onClick(View v) {
                if (answerLocked == 0) {
                    answerLocked = 1;
                    // Raised before the sound starts, so the completion callback's call to
                    // showNextQuestion reads the next question.
                    answeredCount++;
                    // Switching on the key rather than on the button means each branch knows which
                    // button to mark green when the tap is wrong.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++; //jumlahkan jawaban benar
                            playCorrectSound(Exercise04Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion; //memberi nilai nilai
                            break;

                        case "B":
                            wrongCount++; //jumlahkan jawaban salah
                            playWrongSound(Exercise04Activity.this);
                            //set background untuk pilihan salah
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            //tampilkan jawaban yang benar dengan warna hijau
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise04Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise04Activity.this);
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });

        // Same flow for option B; the "B" case is the correct one.
        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerLocked == 0) {
                    answerLocked = 1;
                    answeredCount++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise04Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "B":
                            correctCount++;
                            playCorrectSound(Exercise04Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise04Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise04Activity.this);
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });

        // Same flow for option C; the "C" case adds the points.
        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerLocked == 0) {
                    answerLocked = 1;
                    answeredCount++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise04Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise04Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            correctCount++;
                            playCorrectSound(Exercise04Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound(Exercise04Activity.this);
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });

        // Same flow for option D; only the "D" case counts as correct.
        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerLocked == 0) {
                    answerLocked = 1;
                    answeredCount++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound(Exercise04Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound(Exercise04Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound(Exercise04Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            correctCount++;
                            playCorrectSound(Exercise04Activity.this);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                    }

                }
            }
        });
    }
}
