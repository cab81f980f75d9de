/*
 * Runs a five-question multiple-choice grammar quiz with a five-minute countdown and a running
 * score. onCreate finds the views, adds an optional banner ad, starts the timer and calls
 * nextQuestion to show the first item. Each button handler locks input with the answered flag,
 * advances questionIndex, colours the buttons, updates the tallies and plays a clip. The clip's
 * completion listener calls nextQuestion, which reads the parallel arrays at questionIndex or,
 * past the fifth item or after the timer flag drops, sends the score to the results screen and
 * finishes. The timer only sets a flag, so expiry is acted on at the next question change.
 */
package com.welvedor.nofriandi.bahasainggris;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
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

public class Exercise14Activity extends AppCompatActivity {

    TextView questionText, timerText, scoreText, numberText;
    Button buttonA, buttonB, buttonC, buttonD;
    /**
     * Trimmed letter from answerKey for the item on screen; every click handler switches on it, so
     * a branch runs only when it is exactly "A", "B", "C" or "D".
     */
    private String correctAnswer;
    /**
     * Shared by both sound methods; each completion listener releases it and sets it to null
     * before moving on, so each answer gets a fresh player.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Index into the parallel arrays; the click handlers advance it before the clip finishes, so
     * nextQuestion then reads the following item.
     */
    private int questionIndex = 0;
    /**
     * Number shown as "No. n"; nextQuestion increments it first, so it is one greater than
     * questionIndex while an item is displayed (item 0 shows "No. 1").
     */
    private int questionNumber = 0;
    /**
     * Set to 1 as soon as a choice is clicked and reset to 0 only in nextQuestion, so clicks
     * during the clip are ignored.
     */
    private int answered = 0;
    private int correct = 0;
    private int wrong = 0;
    /**
     * 1 while the countdown runs; onFinish sets it to 0 and nextQuestion then ends the quiz
     * instead of showing another item.
     */
    private int timeActive = 1;

    /**
     * The questions array and the four option arrays are parallel: entry i of each belongs to the
     * same item. Every string is padded with tabs that nextQuestion trims off, and the ellipsis
     * marks the blank to fill.
     */
    String[] questions = {
            "\tYuanita \u2026\u2026.. sleeping when her mother came last night\t",
            "\tYou \u2026\u2026. Thinking of me if I did not go\t",
            "\tWould \u2026.. lunch if I was not late?\t",
            "\tRanda \u2026.. not be making the project yesterday\t",
            "\tYuanita \u2026\u2026.. sleeping when her mother came last night\t",
    };

    String[] optionA = {
            "\tWould be\t", "\tWill not be\t", "\tWe been have\t",
            "\tWill be\t", "\tWould be\t",
    };

    String[] optionB = {
            "\tWould been\t", "\tWould not\t", "\tWe be have\t",
            "\tWill been\t", "\tWould been\t",
    };

    String[] optionC = {
            "\tWill be\t", "\tWill not\t", "\tWe be having\t",
            "\tWould\t", "\tWill be\t",
    };

    String[] optionD = {
            "\tWill\t", "\tWould not be\t", "\tWe been having\t",
            "\tWould be\t", "\tWill\t",
    };
    /**
     * Correct letter for each item, padded the same way and trimmed into correctAnswer; its length
     * must match the other arrays for all five items.
     */
    String[] answerKey = {
            "\tA\t", "\tD\t", "\tC\t", "\tC\t", "\tA\t",
    };

    /**
     * Added to score for each correct answer, so five items give a score from 0 to 5.
     */
    private int pointsPerAnswer = 1;
    private int score = 0;

    /**
     * The clip's length is the pause during which the coloured buttons stay visible; the quiz
     * advances only from the completion listener, not from the click.
     */
    public void playCorrectSound(Activity context) {
        // MediaPlayer.create returns an already prepared player, so start() can follow directly.
        mediaPlayer = MediaPlayer.create(
                getBaseContext(),
                R.raw.benar);

        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // Release comes before nulling so the player's resources are freed; nextQuestion
                // runs last, after the field is cleared.
                mediaPlayer.release();
                mediaPlayer = null;
                nextQuestion();
            }
        });
    }

    /**
     * Same flow as playCorrectSound with the failure clip; both paths end in nextQuestion, so a
     * wrong answer still moves the quiz on.
     */
    public void playWrongSound(Activity context) {
        mediaPlayer = MediaPlayer.create(
                getBaseContext(),
                R.raw.failed);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                mediaPlayer.release();
                mediaPlayer = null;
                nextQuestion();
            }
        });
    }

    /**
     * Called once from onCreate and then from each sound completion. Example: at start
     * questionNumber goes 0→1 and item 0 is shown; after the fifth answer it goes 5→6, fails the
     * check below and the results screen opens.
     */
    public void nextQuestion() {
        questionNumber++;
        answered = 0;
        numberText.setText("No. " + questionNumber);
        scoreText.setText(String.valueOf(score));

        if (timeActive == 1) {

            // Only numbers 1 to 5 pass, matching the five entries in each array.
            if (questionNumber < 6) {
                // Html.fromHtml renders the trimmed text; the letter prefixes are added to the
                // options before conversion.
                questionText.setText(Html.fromHtml(questions[questionIndex].trim()));
                buttonA.setText(Html.fromHtml("A. " + optionA[questionIndex].trim()));
                buttonB.setText(Html.fromHtml("B. " + optionB[questionIndex].trim()));
                buttonC.setText(Html.fromHtml("C. " + optionC[questionIndex].trim()));
                buttonD.setText(Html.fromHtml("D. " + optionD[questionIndex].trim()));
                correctAnswer = answerKey[questionIndex].trim();
                // Reset all four backgrounds so the right/wrong colouring from the previous answer
                // does not carry over to the new item.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {

                // Pindahkan ke activity hasil ujian dan kirim nilai terkiri
                Intent intent = new Intent(Exercise14Activity.this, HasilExercise18Activity.class);
                // The score travels as a String under "key_message"; the results screen must read
                // it with that key and type.
                intent.putExtra("key_message", String.valueOf(score));
                startActivity(intent);
                // finish closes this quiz, so Back from the results screen does not return to it.
                finish();

            }

        } else {

            // Reached only when a question change happens after the countdown has ended.
            Toast.makeText(Exercise14Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();

            // Pindahkan ke activity hasil ujian dan kirim nilai terkiri
            Intent intent = new Intent(
                    Exercise14Activity.this, HasilExercise18Activity.class);
            intent.putExtra("key_message", String.valueOf(score));
            startActivity(intent);
            finish();

        }

        // Runs on every path, including after finish has been called, leaving all four choices
        // clickable.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);

    }

    @Override
    public void onBackPressed() {
        // Leaving mid-quiz closes it without opening the results screen, so the score is not
        // passed on.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view id looked up below must exist in this layout; a missing one leaves the field
        // null and the later setText or listener call throws.
        setContentView(R.layout.activity_exercise01);

        // Inisialisasi View
        questionText = (TextView) findViewById(R.id.soal);
        timerText = (TextView) findViewById(R.id.timer);
        buttonA = (Button) findViewById(R.id.pilihanA);
        buttonB = (Button) findViewById(R.id.pilihanB);
        buttonC = (Button) findViewById(R.id.pilihanC);
        buttonD = (Button) findViewById(R.id.pilihanD);
        scoreText = (TextView) findViewById(R.id.poin);
        numberText = (TextView) findViewById(R.id.nomor);

        // iklan
        try {
            // Any exception in this block, including one from the decrypt call or a missing
            // container, is caught below so the quiz still starts without an ad.
            LinearLayout adLayout = (LinearLayout) findViewById(R.id.adView);

            AdView AdView = new AdView(this);
            AdView.setAdSize(AdSize.BANNER);
            // The ad unit id is not read directly: the string resource is passed with bannerKey to
            // AesCipherHelper.decrypt and its result becomes the id.
            AdView.setAdUnitId(
                    new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey,
                            getString(R.string.banner_id))
            );

            AdRequest adRequest = new AdRequest.Builder().build();
            AdView.loadAd(adRequest);

            // The banner spans the container's width and takes its own height.
            adLayout.addView(AdView, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT)
            );

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Timer
        new CountDownTimer(300000, 1000) { // adjust the milli seconds here
            @Override
            public void onFinish() {
                // Only the flag changes here; the screen keeps the current item until the next
                // answer's clip ends and nextQuestion sees the flag.
                timeActive = 0;
            }

            @Override
            public void onTick(long millisUntilFinished) {

                // Splits the remaining time into hours, minutes and seconds by subtracting the
                // larger units. Example: 299000 ms gives 0 hours, 4 minutes and 299 − 240 = 59
                // seconds, shown as "00:04:59".
                timerText.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }
        }.start();

        // Set pertanyaan dan opsi ketika activity dibuka pertamakali
        nextQuestion();

        /*
         * Pilihan A, B, C, D ketika di klik
         */
        buttonA.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each handler follows this pattern: ignore clicks while answered is 1, advance
                // questionIndex, then branch on the key; the correct button gets the right-answer
                // background and, when it differs, the clicked one gets the wrong-answer
                // background.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    // With no default branch, a key other than A–D plays no clip, so nextQuestion
                    // is never called and the quiz stays on this item.
                    switch (correctAnswer) {
                        case "A":
                            correct++;
                            playCorrectSound(Exercise14Activity.this);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            // Only the matching branch adds points and counts as correct; the
                            // others increment wrong.
                            score = score + pointsPerAnswer;
                            break;
                        case "B":
                            wrong++;
                            playWrongSound(Exercise14Activity.this);
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrong++;
                            playWrongSound(Exercise14Activity.this);
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrong++;
                            playWrongSound(Exercise14Activity.this);
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        buttonB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same guard and order as button A's handler, with B as the clicked button.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrong++;
                            playWrongSound(Exercise14Activity.this);
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correct++;
                            playCorrectSound(Exercise14Activity.this);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        case "C":
                            wrong++;
                            playWrongSound(Exercise14Activity.this);
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrong++;
                            playWrongSound(Exercise14Activity.this);
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        buttonC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same guard and order as the other handlers, with C as the clicked button.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrong++;
                            playWrongSound(Exercise14Activity.this);
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrong++;
                            playWrongSound(Exercise14Activity.this);
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correct++;
                            playCorrectSound(Exercise14Activity.this);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        case "D":
                            wrong++;
                            playWrongSound(Exercise14Activity.this);
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        buttonD.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same guard and order as the other handlers, with D as the clicked button.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrong++;
                            playWrongSound(Exercise14Activity.this);
                            // The two background calls are in the reverse order of the other
                            // handlers, but each touches a different button, so the result is the
                            // same.
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrong++;
                            playWrongSound(Exercise14Activity.this);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            wrong++;
                            playWrongSound(Exercise14Activity.this);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correct++;
                            playCorrectSound(Exercise14Activity.this);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                    }
                }
            }
        });

    }
}
