/*
 * Runs a timed ten-question multiple-choice quiz on English future forms and shows ads around it.
 * onCreate sets up two ad views, binds the views, starts a five-minute countdown, shows the first
 * question and attaches one grading handler to each option button. nextQuestion fills the screen
 * from five parallel arrays at questionIndex. Each handler grades only the first click, using the
 * shared answered flag, then moves questionIndex on and updates the score. After ten questions, or
 * once the timer has run out, showResult passes the score to the result screen through moveValue.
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

import e.h;

import e1.a_2;
import e1.c_2;
import e1.d_2;
import e1.e_2;

import java.security.Key;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import listener.CorrectSoundCompletionListener;
import listener.WrongSoundCompletionListener;

/**
 * Its state lives in public fields that the click handlers, the timer and the helper methods all
 * read and change.
 */
public class LatihanTenses09Activity extends h {

    public TextView questionText;
    public TextView timerText;
    public Button optionAButton;
    public Button optionBButton;
    public Button optionCButton;
    public Button optionDButton;
    public TextView scoreText;
    public TextView numberText;

    /**
     * Created in onCreate before any ad setup that can fail, so showResult can always call it.
     */
    public e1.h interstitialAd;
    /**
     * Starts as an empty player, and each sound helper replaces it with a new one.
     */
    public MediaPlayer player = new MediaPlayer();

    /**
     * Trimmed answer letter of the question on screen, set by nextQuestion and matched by every
     * click handler.
     */
    public String answer;
    /**
     * Zero-based index into all five parallel arrays; only a graded first click moves it on, and
     * nextQuestion reads it.
     */
    public int questionIndex = 0;
    /**
     * One-based number shown as "No. n"; nextQuestion adds one before using it, so its first call
     * shows 1.
     */
    public int questionNumber = 0;
    /**
     * Set to 0 while the current question is open and to 1 after its first click, so later clicks
     * grade nothing until nextQuestion resets it.
     */
    public int answered = 0;
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * Set to 1 while the countdown runs; onFinish sets it to 0, and nextQuestion checks it.
     */
    public int timeActive = 1;

    /**
     * Each entry is wrapped in tab characters and uses ellipses for the blank; entry i pairs with
     * entry i of each option array and of answerKeys.
     */
    public String questions[] = new String[]{
            "\tDon\u2019t worry. I \u2026.. help you\t",
            "\tI \u2026\u2026. Call back later.\t",
            "\t\u2026\u2026. I help you to make dinner?\t",
            "\tWhen \u2026\u2026 on holiday ?\t",
            "\tI promise I \u2026\u2026. Late\t",
            "\tYou \u2026\u2026.. love Ben\u2019s new house\t",
            "\tI \u2026\u2026. Study French next year.\t",
            "\tIn 2020 people \u2026\u2026. Buy more hybrid cars.\t",
            "\tLook at the clouds! It \u2026\u2026 rain soon\t",
            "\tWe \u2026\u2026.. fly to Medan city in August.\t",

    };

    /**
     * Option text for button A, shown after the "A. " label; for example index 3 shows "When …… on
     * holiday ?" with A reading "Will you".
     */
    public String prefixesA[] = new String[]{
            "\tWill\t",
            "\tWill\t",
            "\tShall\t",
            "\tWill you\t",
            "\tWill not be\t",
            "\tWill\t",
            "\tWill\t",
            "\tWill\t",
            "\tWill\t",
            "\tWill\t",

    };

    public String prefixesB[] = new String[]{
            "\tAm going to\t",
            "\tAm going to\t",
            "\tAm\t",
            "\tAre you going\t",
            "\tAm not going to be\t",
            "\tAre going to\t",
            "\tAm going to\t",
            "\tAre going to\t",
            "\tIs going to\t",
            "\tAre going to\t",
    };

    public String prefixesC[] = new String[]{
            "\tAre\t",
            "\tAre\t",
            "\tIs\t",
            "\tyou\t",
            "\tAre\t",
            "\tIs\t",
            "\tAre\t",
            "\tIs\t",
            "\tAre\t",
            "\tAm\t",
    };

    public String prefixesD[] = new String[]{

            "\tIs\t",
            "\tIs\t",
            "\tAre\t",
            "\tis you\t",
            "\tIs\t",
            "\tAm\t",
            "\tIs\t",
            "\tAm\t",
            "\tAm\t",
            "\tIs\t",

    };

    /**
     * The correct option letter for each question, matched against the letter cases in the click
     * handlers after nextQuestion trims it.
     */
    public String answerKeys[] = new String[]{
            "A",
            "A",
            "A",
            "A",
            "A",
            "A",
            "B",
            "A",
            "B",
            "B",
    };

    /**
     * Each correct answer adds this to score, so ten questions give a score from 0 to 10.
     */
    public int pointsPerAnswer = 1;
    public int score = 0;

    @Override
    public void onBackPressed() {
        // Calls h.b() and then closes this screen without showing a result.
        h.b();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        interstitialAd = new e1.h(this);

        try
        {
            // A SHA-256 hash of the banner_id string gives 32 bytes, used as an AES key to decrypt
            // a Base64 text whose plain text is passed to interstitialAd.d; any failure is caught
            // and logged, and the quiz still runs.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(getString(R.string.banner_id).getBytes("UTF-8"));
            Key aesKey = new SecretKeySpec(hash, "AES");
            // "AES" with no mode or padding uses the provider's default transformation, so the
            // data must have been encrypted the same way.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, aesKey);
            byte[] decrypted = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT));
            interstitialAd.d(new String(decrypted));

            // The request comes from a builder chain and is passed to interstitialAd.b.
            c_2 adRequest = new c_2.a_2().a();

            interstitialAd.b(adRequest); // Load an ad.
        }
        catch (Exception e) { e.printStackTrace(); }


        // Sets up the banner the same way but with a different encrypted text, then adds it to the
        // adView layout at full width and content height; if any step throws, only the banner is
        // lost.
        try {
            e_2 adView = new e_2(this);
            LinearLayout adBanner = (LinearLayout) findViewById(R.id.adView);
            adView.setAdSize(d_2.j);

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(getString(R.string.banner_id).getBytes("UTF-8"));
            Key aesKey = new SecretKeySpec(hash, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, aesKey);
            byte[] decrypted = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT));

            adView.setAdUnitId(new String(decrypted));
            c_2 adRequest = new c_2.a_2().a();

            adView.a(adRequest);

            adBanner.addView(adView,
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        catch (Exception e) { e.printStackTrace(); }



        // These views must be bound before nextQuestion and the listeners below use them.
        questionText = (TextView) findViewById(R.id.soal);
        timerText = (TextView) findViewById(R.id.timer);
        optionAButton = (Button) findViewById(R.id.pilihanA);
        optionBButton = (Button) findViewById(R.id.pilihanB);
        optionCButton = (Button) findViewById(R.id.pilihanC);
        optionDButton = (Button) findViewById(R.id.pilihanD);
        scoreText = (TextView) findViewById(R.id.poin);
        numberText = (TextView) findViewById(R.id.nomor);

        //Timer
        new CountDownTimer(300000, 1000) {

            // Runs once a second for 300000 ms, which is five minutes, and formats the time left
            // as hours:minutes:seconds; for example 125000 ms gives hours 0, minutes 2 − 0 = 2 and
            // seconds 125 − 120 = 5, so "00:02:05".
            public void onTick(long millisUntilFinished) {
                timerText.setText(""+String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Only clears the flag, so the quiz ends at the next nextQuestion call, not at the
            // moment time runs out.
            public void onFinish() {
                timeActive = 0;
            }
        }.start();

        // Shows question 1 from index 0; this runs before the handlers are attached, but they use
        // only fields it has already set.
        nextQuestion();

        // Each handler follows the same pattern: it grades only if answered is 0, moves
        // questionIndex on, and compares answer with its own letter. A match plays the correct
        // sound, marks the button rounded_benar and adds pointsPerAnswer. A mismatch plays the
        // wrong sound, marks this button rounded_salah and the right one rounded_benar.
        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    // A string switch throws NullPointerException if answer is null, which cannot
                    // happen here because nextQuestion runs before any click.
                    switch (answer) {
                        // Jawaban A Benar
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;
                        // Jawaban B Salah
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        // Jawaban C Salah
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        // Jawaban D Salah
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });


        // Same grading as the A handler, with B as the chosen letter.
        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (answer) {
                        // Jawaban A Salah
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        // Jawaban B Benar
                        case "B":
                            correctCount++;
                            playCorrectSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;
                        // Jawaban C Salah
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        // Jawaban D Salah
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });


        // Same grading as the A handler, with C as the chosen letter.
        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (answer) {
                        // Jawaban A Salah
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        // Jawaban B Salah
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        // Jawaban C Benar
                        case "C":
                            correctCount++;
                            playCorrectSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;
                        // Jawaban D Salah
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });


        // Same grading as the A handler, with D as the chosen letter.
        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (answer) {
                        // Jawaban A Salah
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        // Jawaban B Salah
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        // Jawaban C Salah
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        // Jawaban D Benar
                        case "D":
                            correctCount++;
                            playCorrectSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;
                    }
                }
            }
        });




    }

    //Pertanyaan berikutnya
    public void nextQuestion() {
        // Moves on to the next question and reopens grading, whether a question or the result
        // comes next.
        questionNumber++;
        answered = 0;

        //No Number question
        numberText.setText("No. "+String.valueOf(questionNumber));
        //Score
        scoreText.setText(String.valueOf(score));

        // A finished timer sends the user straight to the result, even in the middle of the ten
        // questions.
        if(timeActive==1) {
            // questionNumber has already been raised, so calls 1 to 10 show indices 0 to 9 and the
            // eleventh call goes to the result; the index stays one below the number only if each
            // question got exactly one graded click.
            if(questionNumber < 11) {
                questionText.setText(String.valueOf(questions[questionIndex]));
                optionAButton.setText("A. "+String.valueOf(prefixesA[questionIndex]));
                optionBButton.setText("B. "+String.valueOf(prefixesB[questionIndex]));
                optionCButton.setText("C. "+String.valueOf(prefixesC[questionIndex]));
                optionDButton.setText("D. "+String.valueOf(prefixesD[questionIndex]));

                // Trimmed so a key with spaces around it still matches the case labels.
                answer = answerKeys[questionIndex].trim();
                // Clears the marks left by grading the previous question.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                showResult();
            }
        } else {
            // Shows the "Waktu Habis" message for a long duration before handing over the score.
            Toast.makeText(LatihanTenses09Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showResult();
        }

        // These calls also run after showResult, so the buttons stay enabled while the result
        // screen opens.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    //Ke Halaman Hasil
    public void showResult() {

        // If interstitialAd.a() is true, it calls f() and registers a listener whose b() callback
        // goes on to moveValue; otherwise it goes on to moveValue at once.
        if (interstitialAd.a()) {
            interstitialAd.f();
            interstitialAd.c(new a_2() {
                @Override
                public void b() {
                    moveValue();
                }

                @Override
                public void f() {

                }
            });
        } else {
            moveValue();
        }
    }


    /**
     * Passes the score as a string under the key "panduanbahasainggris.key_message" to
     * HasilTenses09Activity, and finishes so Back does not return to the quiz.
     */
    private void moveValue() {
        Intent intent = new Intent(LatihanTenses09Activity.this, HasilTenses09Activity.class);
        intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
        startActivity(intent);
        finish();
    }
    //SET SOUND //

    //set Sound Activity Benar
    public void playCorrectSound() {
        // Makes a new player for the correct-answer sound each time and gives its completion
        // listener this activity.
        player = MediaPlayer.create(getApplicationContext(), R.raw.benar);
        player.start();
        player.setOnCompletionListener(new CorrectSoundCompletionListener(this));
    }

    //set Sound Activity Salah
    public void playWrongSound() {
        // Same as playCorrectSound, but plays the failed sound and uses the wrong-answer
        // completion listener.
        player = MediaPlayer.create(getApplicationContext(), R.raw.failed);
        player.start();
        player.setOnCompletionListener(new WrongSoundCompletionListener(this));
    }

}
