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

import e.h;

import e1.c_2;
import e1.d_2;
import e1.e_2;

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

public class LatihanTenses13Activity extends h {
    public String[] questions;
    public String[] optionsA;
    public String[] optionsB;
    public String[] optionsC;
    public String[] optionsD;
    public String[] answers;
    public int questionIndex = 0;
    public int correctCount = 0;
    public int answerChosen = 0;
    public int wrongCount = 0;
    public int score = 0;
    public int points = 1;
    public int timeRunning = 1;
    public int questionNumber = 0;
    public Button buttonA;
    public Button buttonB;
    public Button buttonC;
    public Button buttonD;
    public String answer;
    public TextView questionView;
    public TextView timerView;
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public TextView scoreView;
    public TextView numberView;
    public e1.h adManager;


    @Override
    public void onBackPressed() {
        b();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);
        adManager = new e1.h(this);
        // Ad unit ids are stored encrypted; the AES key is the SHA-256 of the banner_id resource.
        try {
            byte[] bytesOfMessage1 = getString(R.string.banner_id).getBytes("UTF-8");
            MessageDigest md1 = MessageDigest.getInstance("SHA-256");
            md1.update(bytesOfMessage1, 0, bytesOfMessage1.length);
            byte[] digest1 = md1.digest();
            SecretKeySpec localSecretKeySpec1 = new SecretKeySpec(digest1, "AES");
            Cipher localCipher1 = Cipher.getInstance("AES");
            // The mode value 2 is Cipher.DECRYPT_MODE. The key is a 32-byte SHA-256 digest, so AES
            // runs with a 256-bit key. If the banner_id resource changes, both encoded strings
            // below stop decrypting and doFinal throws.
            localCipher1.init(2, localSecretKeySpec1);
            // Base64 flag 0 is Base64.DEFAULT. Any failure from here on is caught below and only
            // printed, so the activity keeps running without this ad.
            byte[] encrypt1 = localCipher1.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", 0));
            adManager.d(new String(encrypt1));
            c_2 adRequest1 = new c_2.a_2().a();
            adManager.b(adRequest1);
        } catch (Exception localUnsupportedEncodingException1) {
            localUnsupportedEncodingException1.printStackTrace();
        }

        // This is a separate try so that a failure in the block above does not stop the banner
        // from being added, and a failure here does not stop the quiz.
        try {
            LinearLayout llContainer = (LinearLayout) findViewById(R.id.adView);
            e_2 adView = new e_2(this);
            adView.setAdSize(d_2.j);

            byte[] bytesOfMessage = getString(R.string.banner_id).getBytes("UTF-8");
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(bytesOfMessage, 0, bytesOfMessage.length);
            byte[] digest = md.digest();
            SecretKeySpec localSecretKeySpec = new SecretKeySpec(digest, "AES");
            Cipher localCipher = Cipher.getInstance("AES");
            localCipher.init(2, localSecretKeySpec);
            // This uses the same key as above but a different encoded payload.
            byte[] encrypt= localCipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", 0));
            adView.setAdUnitId(new String(encrypt));

            c_2 adRequest = new c_2.a_2().a();
            adView.a(adRequest);
            // The banner takes the full width and only its own height inside the adView container.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llContainer.addView(adView, lp);
        } catch (Exception localUnsupportedEncodingException) {
            localUnsupportedEncodingException.printStackTrace();
        }

        // Questions, the four option arrays and answers are parallel. Index i in each belongs to
        // the same question, so all six arrays must keep the same length and order. Entries carry
        // leading and trailing tabs, which the display code does not strip.
        questions = new String[]{"	If we Lived in Jakarta, I ….. Indonesian	",
                "	If I spoke Pefect English, I …. a good job	",
                "	If we Weren’t frinds, I …… Angry with you.	",
                "	She promised she …… me a new book	",
                "	If I had enough money, I …… a big house	",
                "	If I Were You, I …. a new job	",
                "	If he ….. younger, He would travel more	",
                "	If we …. The lottery, we would travel the world	",
                "	I would to go to market …… but it was rain	",
                "	She promised she …… me a new pen	"};


        optionsA = new String[]{
                "	will speak	",
                "	would have	",
                "	would 	",
                "	Would give	",
                "	buy	",
                "	would get	",
                "	Was	",
                "	are winning	",
                "	Yesterday	",
                "	Would give	"};

        optionsB = new String[]{
                "	would speak	",
                "	have	",
                "	are	",
                "	Will give	",
                "	would buy	",
                "	get 	",
                "	Were	",
                "	Win	",
                "	Tomorrow	",
                "	Will give	"};


        optionsC = new String[]{
                "	speaking	",
                "	had	",
                "	Will	",
                "	give	",
                "	am buying	",
                "	getting	",
                "	am 	",
                "	Won	",
                "	next week	",
                "	give	"};


        optionsD = new String[]{
                "	speak	",
                "	would be	",
                "	would be	",
                "	is giving	",
                "	is buying	",
                "	got	",
                "	are	",
                "	Will win	",
                "	next month	",
                "	is giving	"};

        // Only the letters A to D are matched by the click handlers. Any other value, or a letter
        // with surrounding spaces left after trim, counts as neither right nor wrong.
        answers = new String[]{
                "B",
                "A",
                "D",
                "A",
                "B",
                "A",
                "A",
                "C",
                "A",
                "A"};

        questionView = (TextView) findViewById(R.id.soal);
        timerView = (TextView) findViewById(R.id.timer);
        buttonA = (Button) findViewById(R.id.pilihanA);
        buttonB = (Button) findViewById(R.id.pilihanB);
        buttonC = (Button) findViewById(R.id.pilihanC);
        buttonD = (Button) findViewById(R.id.pilihanD);
        scoreView = (TextView) findViewById(R.id.poin);
        numberView = (TextView) findViewById(R.id.nomor);

        // The quiz allows 300000 ms, which is 5 minutes, with a tick every 1000 ms. Expiry only
        // clears timeRunning; it does not end the quiz by itself. The quiz ends the next time
        // showNextQuestion runs.
        CountDownTimer cTimer = new CountDownTimer(300000, 1000) {
            public void onTick(long millisUntilFinished) {
                // The display is built as hours:minutes:seconds, with two digits each, from the
                // remaining milliseconds.
                TimerTextFormatter.a("%02d:%02d:%02d", new Object[]{
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                MinutesFormatter.a(TimeUnit.MILLISECONDS, millisUntilFinished,
                                        TimeUnit.HOURS,
                                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                                HoursFormatter.a(TimeUnit.MILLISECONDS, millisUntilFinished,
                                        TimeUnit.MINUTES,
                                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
                        }, a_2.a(""),
                        timerView);
            }

            public void onFinish() {
                timeRunning = 0;
            }
        };
        // The timer starts before the first question is shown, so the countdown includes the time
        // spent reading question 1.
        cTimer.start();
        // This must run before any button can be pressed, because the click handlers switch on
        // answer. A null answer would throw there.
        showNextQuestion();

        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answerChosen gate makes each question accept only one tap. Without it,
                // repeated taps would raise the counts and questionIndex more than once. The gate
                // reopens only when showNextQuestion sets it back to 0.
                if (answerChosen == 0) {
                    answerChosen = 1;
                    // questionIndex moves ahead at tap time, not when the next question is drawn.
                    // showNextQuestion therefore reads the entry for the following question.
                    questionIndex++;
                    switch (answer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            // Since points is 1, score always equals correctCount.
                            score = score + points;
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

        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerChosen == 0) {
                    answerChosen = 1;
                    questionIndex++;
                    switch (answer) {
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
                            score = score + points;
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

        buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerChosen == 0) {
                    answerChosen = 1;
                    questionIndex++;
                    switch (answer) {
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
                            score = score + points;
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

        buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerChosen == 0) {
                    answerChosen = 1;
                    questionIndex++;
                    // This handler marks the chosen button red and the correct one green, in the
                    // same way as the other three handlers.
                    switch (answer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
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
                            score = score + points;
                            break;
                    }
                }
            }
        });
    }


    /**
     * This shows the question at questionIndex and resets the per-question state. It is called
     * once from onCreate; after that, nothing in this class calls it.
     */
    public void showNextQuestion() {
        // questionNumber is one ahead of questionIndex. On the first call it goes from 0 to 1
        // while questionIndex is still 0.
        questionNumber++;
        answerChosen = 0;
        TextView questionDisplay = numberView;
        // The number and score labels are updated even when the quiz is about to end.
        NumberLabelSetter.a(a_2.a("No. "), questionNumber, questionDisplay);

        TextView freeHint = scoreView;
        String pointsText = String.valueOf(score);
        freeHint.setText(pointsText);


        // Time running out is checked only here, between questions. An answer tapped after expiry
        // is still scored before the quiz ends.
        if (timeRunning == 1) {
            // With 10 questions, numbers 1 to 10 are shown. Number 11 ends the quiz. This bound
            // must follow the array length, or questions[questionIndex] will go out of range.
            if (questionNumber < 11) {
                TextView questionDisplay1 = questionView;
                a_2.b(questions[questionIndex], questionDisplay1);

                Button button = buttonA;
                StringBuilder builder1 = a_2.a("A. ");
                ButtonTextHelper.a(optionsA[questionIndex], builder1, button);

                Button button2 = buttonB;
                StringBuilder builder2 = a_2.a("B. ");
                ButtonTextHelper.a(optionsB[questionIndex], builder2, button2);

                Button button3 = buttonC;
                StringBuilder builder3 = a_2.a("C. ");
                ButtonTextHelper.a(optionsC[questionIndex], builder3, button3);

                Button button4 = buttonD;
                StringBuilder builder4 = a_2.a("D. ");
                ButtonTextHelper.a(optionsD[questionIndex], builder4, button4);

                // trim keeps the switch in the click handlers matching exactly "A" to "D".
                answer = (answers[questionIndex]).trim();

                // This clears the red and green marks left from the previous answer.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                finishQuiz();
            }
        } else {
            Toast toast = Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG);
            toast.show();
            finishQuiz();
        }
        // The buttons are re-enabled on every path, including the ones that have just called
        // finishQuiz.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);

    }


    /**
     * This opens HasilTenses13Activity with the score and closes the quiz. When adManager.a() is
     * true, the switch is delayed until the callback's b() runs. Otherwise it happens at once.
     */
    public void finishQuiz() {

        if(adManager.a()) {
            adManager.f();
            adManager.c(new e1.a_2() {
                @Override
                public void b() {
                    // The explicit outer this is needed because this code is inside an anonymous
                    // callback.
                    Intent intent = new Intent(LatihanTenses13Activity.this, HasilTenses13Activity.class);
                    // The score is passed as a String under this key, not as an int.
                    intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                    startActivity(intent);
                    // finish removes the quiz from the back stack, so going back from the result
                    // screen does not return to a finished quiz.
                    finish();
                }

                @Override
                public void f() {}
            });
        } else {
            Intent intent = new Intent(this, HasilTenses13Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }

    }


    public void playCorrectSound() {
        // A new MediaPlayer is created on every answer and replaces the field. Any release is left
        // to the completion listener. create returns null if the resource cannot be played, and
        // start would then throw.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new CorrectSoundListener(this));
    }

    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new WrongSoundListener(this));
    }

}
