/*
 * Runs a timed five-question multiple-choice grammar quiz with a banner ad, then hands the score
 * to a results screen. onCreate binds the views, loads the ad and starts a five-minute countdown,
 * then shows the first question and wires the four option buttons. A tap grades the chosen letter
 * against correctAnswer, colours the right and wrong buttons, plays a sound and advances
 * questionIndex. The next question appears only when showNextQuestion runs again, which resets the
 * answered guard. The question, choice and key arrays, the counters and the timeRunning flag are
 * shared state read by all of these methods.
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

import e.BaseActivity;

import e1.AdRequest;
import e1.AdSize;
import e1.AdView;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import q3.CorrectSoundCompletionListener;
import q3.WrongSoundCompletionListener;

public class Exercise03Activity extends BaseActivity {

    public TextView questionText, timerText, scoreText, numberView;
    public Button optionA, optionB, optionC, optionD;
    /**
     * Parallel arrays: entry i of questions, choicesA–D and answerKey together form question i, so
     * all six must keep the same length and order.
     */
    public String[] questions = { "\tI ……. Another language\t","\tJenny ……. Locked the door\t",
            "\tHave you …… a trophy?\t","\tThe girls have ……. The museum\t","\tWulan …… in the cinema\t",};
    public String[] choicesA = {"\tHave learn\t", "\tHas\t", "\tWin\t", "\tvisit \t", "\tHave cry\t",};
    public String[] choicesB = {"\tHas learn\t", "\tHave\t",  "\tWon\t", "\tvisited \t", "\tHas cry\t",};
    public String[] choicesC = {"\tHave learned\t", "\tIs\t",  "\tWinner\t", "\tgo \t", "\tHave cried\t",};
    public String[] choicesD = {"\tHas learned\t", "\tAre\t", "\tHas win\t", "\twent \t", "\tHas cried\t",};
    /**
     * Letters are padded with tabs like the display strings; showNextQuestion trims them, because
     * the click switches compare against bare "A"–"D".
     */
    public String[] answerKey = {"\tC\t", "\tA\t", "\tB\t", "\tB\t", "\tD\t",};
    public String correctAnswer;
    /**
     * answered and timeRunning are 0/1 flags; pointValue of 1 makes the top score 5 for the five
     * questions.
     */
    public int questionIndex = 0, questionNumber = 0, answered = 0, correctCount = 0, wrongCount = 0, score = 0, pointValue = 1, timeRunning = 1;
    public MediaPlayer mediaPlayer;

    /**
     * Back finishes the activity straight away, without opening the results screen.
     */
    @Override
    public void onBackPressed() {
        b();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);

        questionText = findViewById(R.id.soal);
        timerText = findViewById(R.id.timer);
        optionA = findViewById(R.id.pilihanA);
        optionB = findViewById(R.id.pilihanB);
        optionC = findViewById(R.id.pilihanC);
        optionD = findViewById(R.id.pilihanD);
        scoreText = findViewById(R.id.poin);
        numberView = findViewById(R.id.nomor);

        // Any failure while building the ad, such as a missing container or a decryption error, is
        // caught and printed, so the quiz still loads without a banner.
        try {
            LinearLayout adContainer = findViewById(R.id.adView);

            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.j);
            // The ad unit id is stored encrypted; the AES key is the SHA-256 hash of the banner_id resource.
            String encryptedUnitId = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // SHA-256 yields 32 bytes, so the key spec is a 256-bit AES key.
            byte[] keyBytes = digest.digest(encryptedUnitId.getBytes("UTF-8"));
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            // The bare "AES" transformation uses the provider's default mode and padding, so the
            // ciphertext below must have been produced with that same default.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] encryptedBytes = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT);
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            // The decrypted bytes are turned into text with the platform default charset.
            String unitId = new String(decryptedBytes);
            adView.setAdUnitId(unitId);

            AdRequest request = new AdRequest.Builder().a();
            adView.a(request);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            adContainer.addView(adView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 300000 ms is five minutes, ticking once per second.
        CountDownTimer cn = new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Builds hh:mm:ss by subtracting whole hours and minutes; e.g. 299000 ms gives
                // hours 0, minutes 4 and seconds 299 − 240 = 59, shown as 00:04:59. The hours
                // field stays 00 because the countdown never exceeds five minutes.
                timerText.setText("" + String.format("%02d:%02d:%02d",TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // onFinish only clears the flag; the quiz is left on the next showNextQuestion
                // call, which then takes the time-up branch.
                timeRunning = 0;
            }
        };
        cn.start();

        // Must run after the views are bound, since it writes into them. It also sets
        // correctAnswer before any click handler can switch on it.
        showNextQuestion();

        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answered guard makes only the first tap per question count; later taps do
                // nothing until showNextQuestion resets it to 0.
                if (answered == 0) {
                    answered = 1;
                    // questionIndex moves on at grading time, so by the next showNextQuestion call
                    // it already points at the following entry.
                    questionIndex++;

                    // Only the matching case adds pointValue to score; each other case marks the
                    // tapped button wrong and highlights the correct one. If correctAnswer matched
                    // no case, the tap would still lock the question and advance the index without
                    // scoring.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointValue;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound();
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointValue;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound();
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointValue;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            // Same grading as the other buttons, with the two background calls in
                            // the opposite order; the result is identical.
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound();
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointValue;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Each call advances questionNumber and clears answered, then either fills in the next
     * question or, after question five or once time is up, opens the results screen with the score
     * and finishes.
     */
    public void showNextQuestion() {
        questionNumber++;
        answered = 0;

        // Score is refreshed here rather than in the click handlers, so the shown total lags a tap
        // until the next question appears.
        numberView.setText("No. " + questionNumber);
        scoreText.setText(String.valueOf(score));

        if (timeRunning == 1) {
            // questionNumber runs 1..5 while questionIndex runs 0..4 after one graded tap each, so
            // the sixth call goes to the results screen instead of reading past the arrays.
            if (questionNumber < 6) {
                questionText.setText(questions[questionIndex]);
                optionA.setText("A. " + choicesA[questionIndex]);
                optionB.setText("B. " + choicesB[questionIndex]);
                optionC.setText("C. " + choicesC[questionIndex]);
                optionD.setText("D. " + choicesD[questionIndex]);
                // trim strips the tab padding so the key matches the switch labels.
                correctAnswer = answerKey[questionIndex].trim();

                // Resets all four backgrounds so the colours from the previous answer do not carry
                // over.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                Intent intent = new Intent(Exercise03Activity.this, HasilExercise7Activity.class);
                // The score is passed as a string extra under "key_message" on both exit paths.
                intent.putExtra("key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        } else {
            // On the time-up path a long toast is shown before the results screen opens, whatever
            // the question number.
            Toast.makeText(Exercise03Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Exercise03Activity.this, HasilExercise7Activity.class);
            intent.putExtra("key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }

        // Runs on every call, including the exit paths just after finish().
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);
    }

    /**
     * Each call creates a player for the raw sound, stores it in mediaPlayer in place of the
     * previous reference, starts it, and attaches a completion listener constructed with this
     * activity.
     */
    public void playCorrectSound() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new CorrectSoundCompletionListener(this));
    }

    /**
     * Same pattern as playCorrectSound, using the failed sound and the wrong-answer completion
     * listener.
     */
    public void playWrongSound() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new WrongSoundCompletionListener(this));
    }
}
