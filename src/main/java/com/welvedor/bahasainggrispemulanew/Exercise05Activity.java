/*
 * Runs a timed five-question multiple-choice grammar quiz on one screen, then hands the score to a
 * result screen. onCreate binds the views, builds a banner view whose unit id is decrypted at
 * runtime, starts a five-minute countdown, shows the first question and wires the four option
 * buttons. A tap grades the pick against correctAnswer, colours the buttons, advances qid and
 * plays a sound. The sound's completion listener calls nextQuestion, which either shows the
 * question at qid or, after the fifth question or once the timer has expired, starts
 * HasilExercise9Activity with the points. The fields qid, answered, poin and time are shared by
 * these callbacks.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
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

public class Exercise05Activity extends h {
    /**
     * Bound in onCreate: scoreText shows poin, timerText the countdown, and questionNumber the
     * "No. n" label.
     */
    public TextView scoreText, timerText, questionText, questionNumber;

    public Button optionA, optionB, optionC, optionD;

    // current questions
    public String questions[] = {"\tI knew Sarah was very busy, so I \u2026.. her\t","\tThe film wasn\u2019t very good. I \u2026\u2026. It very much\t","\tLisa and Ana \u2026\u2026. at home\t","\tSanji wasn\u2019t hungry, so he \u2026\u2026 anything\t","\tI \u2026.. hungry\t"};
    /**
     * These arrays run parallel to questions, so entry i of each belongs to question i and all
     * must hold the same count, five here; the tab padding appears on the buttons as is.
     */
    public String optionsA[] = {"\tDid not disturbed\t","\tI did not enjoyed\t","\tWas\t","\tDid not eat\t","\tWas\t"};
    public String optionsB[] = {"\tDid not disturb\t","\tI did not enyoy\t","\tWere\t","\tDoes not eat\t","\tWere\t"};
    public String optionsC[] = {"\twas \t","\tI did enjoyed\t","\tam\t","\tDid eat\t","\tare\t"};
    public String optionsD[] = {"\twere \t","\tI did enyoy\t","\tis \t","\tDoes eat\t","\tIs\t"};
    /**
     * The letters are padded with tabs and nextQuestion trims them to "A" to "D" for the click
     * switches; any other letter matches no case, so no sound plays and the quiz never advances.
     */
    public String answers[] = {"\tB\t","\tB\t","\tB\t","\tA\t","\tA\t"};

    /**
     * The trimmed letter for the question on screen, set by nextQuestion and read by all four
     * click listeners.
     */
    public String correctAnswer;

    // index of the current question in the arrays
    public int qid = 0;
    // number shown for the current question
    public int totalQuestions = 0;
    // question is answered
    public int answered = 0;

    /**
     * Counts of right and wrong taps; only poin is sent to the result screen.
     */
    public int truecount = 0;
    public int falsecount = 0;
    /**
     * 1 while the countdown runs; onFinish sets it to 0 and the quiz ends on the next call to
     * nextQuestion.
     */
    public int time = 1;

    /**
     * Holds the most recently created player; each graded answer replaces it.
     */
    public MediaPlayer mp;

    /**
     * Points added per correct answer, so with five questions poin ends between 0 and 5.
     */
    public int poinTrue = 1;
    public int poin = 0;

    @Override
    public void onBackPressed() {

        // Calls b() and then closes the activity; this path starts no result screen, so the score
        // is not passed on.
        b();
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below, otherwise findViewById returns null
        // and the later setText or setOnClickListener calls fail.
        setContentView(R.layout.activity_exercise01);

        // show question, text view
        questionText = (TextView) findViewById(R.id.soal);

        // show timer text
        timerText = (TextView) findViewById(R.id.timer);

        // answer buttons a/b/c/d
        optionA = (Button) findViewById(R.id.pilihanA);
        optionB = (Button) findViewById(R.id.pilihanB);
        optionC = (Button) findViewById(R.id.pilihanC);
        optionD = (Button) findViewById(R.id.pilihanD);

        // score view
        scoreText = (TextView) findViewById(R.id.poin);

        // question number view
        questionNumber = (TextView) findViewById(R.id.nomor);

        // Any exception in this block, from a missing layout to a failed decryption, is caught and
        // printed; addView is the last step, so on failure the quiz starts without the extra view.
        try {
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            final e_2 adView = new e_2(this);
            adView.setAdSize(d_2.j);
            String idbaner = getString(R.string.banner_id);
            // the ad unit id is decrypted with a key derived from the banner id resource
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] idBytes = idbaner.getBytes("UTF-8");
            digest.update(idBytes, 0, idBytes.length);
            byte[] key = digest.digest();

            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            String iklan = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";
            // The constant is Base64-decoded before decryption, and the plaintext bytes become the
            // unit id through the platform default charset.
            byte[] hasil = cipher.doFinal(Base64.decode(iklan, Base64.DEFAULT));
            String url = new String(hasil);
            adView.setAdUnitId(url);
            c_2 adRequest = new c_2.a_2().a();
            adView.a(adRequest);
            layout.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 300000 ms is five minutes, with onTick called every 1000 ms.
        new CountDownTimer(300000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time by subtracting the larger units; for 125000 ms the
                // hours are 0, the minutes 2 - 0 = 2 and the seconds 125 - 120 = 5, shown as
                // "00:02:05".
                timerText.setText("" + String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // Only the flag changes here; the screen stays until an answer sound completes and
                // nextQuestion sees time == 0, so without a tap nothing happens.
                time = 0;

            }
        }.start();
        // load first question
        nextQuestion();

        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // answered locks the question after the first tap and stays 1 until nextQuestion
                // resets it, so taps during the sound are ignored.
                if(answered == 0) {
                    answered = 1;
                    // qid moves on before the sound plays, so the nextQuestion call from the
                    // completion listener already reads the following entry.
                    qid++;
                    // A correct pick marks only this button and adds poinTrue; a wrong pick marks
                    // this button wrong and the button of the right letter correct.
                    switch (correctAnswer) {
                        case "A":
                            truecount++;
                            playCorrectSound();
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            poin += poinTrue;
                            break;
                        case "B":
                            falsecount++;
                            playWrongSound();
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            falsecount++;
                            playWrongSound();
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            falsecount++;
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
                // Same grading as option A, with B as the chosen button.
                if(answered == 0) {
                    answered = 1;
                    qid++;
                    switch (correctAnswer) {
                        case "A":
                            falsecount++;
                            playWrongSound();
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            truecount++;
                            playCorrectSound();
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            poin += poinTrue;
                            break;
                        case "C":
                            falsecount++;
                            playWrongSound();
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            falsecount++;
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
                // Same grading as option A, with C as the chosen button.
                if (answered == 0) {
                    answered = 1;
                    qid++;
                    switch (correctAnswer) {
                        case "A":
                            falsecount++;
                            playWrongSound();
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            falsecount++;
                            playWrongSound();
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            truecount++;
                            playCorrectSound();
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            poin += poinTrue;
                            break;
                        case "D":
                            falsecount++;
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
                // Same grading as option A, with D as the chosen button.
                if (answered == 0) {
                    answered = 1;
                    qid++;
                    switch (correctAnswer) {
                        case "A":
                            falsecount++;
                            playWrongSound();
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            falsecount++;
                            playWrongSound();
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            falsecount++;
                            playWrongSound();
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            truecount++;
                            playCorrectSound();
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            poin += poinTrue;
                            break;
                    }
                }
            }
        });

    }
    /**
     * Called once from onCreate and then from each answer sound's completion listener; it bumps
     * the shown number and clears the lock before choosing between the next question and the
     * result screen.
     */
    public void nextQuestion() {
        // load a question till there are any remaining
        totalQuestions++;
        answered = 0;
        questionNumber.setText("No. " + totalQuestions);
        // The score shown already includes the last answer, because the click listener updated
        // poin before the sound began.
        scoreText.setText(String.valueOf(poin));

        if (time == 1) {
            // totalQuestions runs 1 to 5 while qid runs 0 to 4; on the sixth call qid is 5 and
            // this branch leaves before any array is read, so the limit 6 is tied to the five
            // entries.
            if(totalQuestions < 6) {
                questionText.setText(questions[qid]);
                optionA.setText("A. " + optionsA[qid]);
                optionB.setText("B. " + optionsB[qid]);
                optionC.setText("C. " + optionsC[qid]);
                optionD.setText("D. " + optionsD[qid]);
                correctAnswer = answers[qid].trim();
                // Clears the right and wrong colours left by the previous answer.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);
            }else{
                //  Mengganti Activity Anda
                Intent dataTampilScreenActivity = new Intent(Exercise05Activity.this,HasilExercise9Activity.class);
                // The score travels as a decimal string under "key_message".
                dataTampilScreenActivity.putExtra("key_message", String.valueOf(poin));
                startActivity(dataTampilScreenActivity);
                finish();

            }
        } else {
            // The time-out path shows the toast, then hands off the score the same way as
            // finishing all questions.
            Toast.makeText(Exercise05Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            //  Mengganti Activity Anda
            Intent dataTampilScreenActivity = new Intent(Exercise05Activity.this,HasilExercise9Activity.class);
            dataTampilScreenActivity.putExtra("key_message", String.valueOf(poin));
            startActivity(dataTampilScreenActivity);
            finish();
        }

        // Runs on every path, including after finish() has been called.
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);
    }


    public void playCorrectSound() {
        // MediaPlayer.create returns a player already prepared with the sound, so start can follow
        // at once.
        mp = new MediaPlayer();
        mp = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mp.start();
        // go to the next question once the sound has finished
        mp.setOnCompletionListener(mediaPlayer -> nextQuestion());
    }

    /**
     * Differs from playCorrectSound only in the sound played; both move the quiz forward when
     * playback ends.
     */
    public void playWrongSound() {
        mp = new MediaPlayer();
        mp = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mp.start();
        // go to the next question once the sound has finished
        mp.setOnCompletionListener(mediaPlayer -> nextQuestion());
    }

}
