/*
 * Runs a timed quiz of five multiple-choice questions about the future continuous tense, with a
 * banner ad loaded at the top. onCreate binds the views, tries to build and load the ad, starts a
 * five-minute countdown, shows the first question and wires the four answer buttons. Each button
 * handler accepts one click per question: it advances questionIndex, updates the right and wrong
 * counts and the score, colours the buttons and plays a sound whose completion listener receives
 * this activity. loadQuestion reads the shared counters and flags to show the next row of the
 * parallel arrays, or opens HasilExercise14Activity with the score once five questions are done or
 * the timer has ended.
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

import base.BaseActivity;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.ButtonTextHelper;
import database.CorrectSoundCompletionListener;
import database.HoursFormatter;
import database.MinutesFormatter;
import database.NumberLabelSetter;
import database.TimerTextFormatter;
import database.WrongSoundCompletionListener;

import android.support.v4.media.TextViewSetter;

public class Exercise10Activity extends BaseActivity {
    /**
     * questionIndex selects the array row and is advanced by an answer click; questionNumber is
     * the displayed label and is advanced by loadQuestion, so while clicks and loads alternate,
     * questionNumber equals questionIndex + 1.
     */
    public int questionIndex = 0, questionNumber = 0;

    public TextView questionText;
    public TextView numberText;
    public TextView timerText;
    public TextView scoreText;
    public Button answerA, answerB, answerC, answerD;
    /**
     * Holds the trimmed letter "A" to "D" for the shown question; the click handlers switch on it,
     * so any other value matches no case and a click then only locks the question and advances the
     * index.
     */
    public String rightAnswer;
    /**
     * Replaced by each feedback sound, so only the most recent player stays referenced here.
     */
    public MediaPlayer soundPlayer;
    public int isAnswered = 0; // flag untuk mematikan listener jawaban
    public int rightCount = 0; // jumlah jawaban benar
    public int wrongCount = 0; // jumlah jawaban salah
    public int isTimesUp = 1; // flag untuk mengecek apakah waktu sudah habis atau belum
// Soal
    public String[] questionsArray = {
            "\tWe \u2026\u2026.. him tomorrow\t",
            "\tWe \u2026\u2026. him tomorrow\t",
            "\tAt seven o\u2019clock tomorrow, You \u2026\u2026.. on the beach.\t",
            "\tAt three o\u2019clock tomorrow. I \u2026\u2026. In my office.\t",
            "\tApakah kata kerja yang digunakan pada future continuous tense ?\t"
    };
// Pilihan Jawaban A
    public String[] answerAArray = {
            "\tWill be meeting\t",
            "\tWill be meeting\t",
            "\tWill be lying\t",
            "\tWill working\t",
            "\tV3\t"
    };
// Pilihan Jawaban B
    public String[] answerBArray = {
            "\tWill be meet\t",
            "\tWill be meet\t",
            "\tWill lying\t",
            "\tWill be working\t",
            "\tV-ing\t"
    };
// Pilihan Jawaban C
    public String[] answerCArray = {
            "\tMeet\t",
            "\tMeet\t",
            "\tWill\t",
            "\tWorking\t",
            "\tV2-Ing\t"
    };
// Pilihan Jawaban D
    public String[] answerDArray = {
            "\tWill\t",
            "\tWill\t",
            "\tLying \t",
            "\tWill\t",
            "\tV3-ing \t"
    };
// Pilihan Jawaban Benar
    public String[] answerRightArray = {
            "\tA\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tB\t"
    };


// Score
    public int scoreValue = 1; // Ubah nilai poin, jika 0, maka setiap jawaban benar = 0 poin
    /**
     * With scoreValue 1 and five questions it ranges from 0 to 5; loadQuestion shows it and passes
     * it on as a string extra.
     */
    public int finalScore = 0; // Untuk hitung total score dari awal sampe akhir

    @Override
    public void onBackPressed() {
        // Back closes the quiz without opening the result screen; BaseActivity.beforeExit is
        // called first.
        BaseActivity.beforeExit();
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout, since the returned views are used
        // without null checks.
        setContentView(R.layout.activity_exercise01);

        questionText = (TextView) findViewById(R.id.soal);
        timerText = (TextView) findViewById(R.id.timer);
        answerA = (Button) findViewById(R.id.pilihanA);
        answerB = (Button) findViewById(R.id.pilihanB);
        answerC = (Button) findViewById(R.id.pilihanC);
        answerD = (Button) findViewById(R.id.pilihanD);
        scoreText = (TextView) findViewById(R.id.poin);
        numberText = (TextView) findViewById(R.id.nomor);

        // The banner ad unit id is stored AES-encrypted, keyed by the SHA-256 of the banner_id resource
        try {
            // The whole ad setup sits in one try, so a missing container, a digest or Base64 error
            // or a failed decryption is printed and skipped, and the quiz still starts, only
            // without a banner.
            LinearLayout Adview = (LinearLayout) this.findViewById(R.id.adView);
            com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(this);
            mAdView.setAdSize(com.google.android.gms.ads.AdSize.j);
            String getAdID = getString(R.string.banner_id);
            // SHA-256 of the UTF-8 bytes of banner_id yields 32 bytes, used whole as a 256-bit AES
            // key; editing that string resource changes the key, and the stored ciphertext would
            // no longer decrypt.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] hashKeyAdmob = getAdID.getBytes("UTF-8");
            messageDigest.update(hashKeyAdmob, 0, hashKeyAdmob.length);
            byte[] key = messageDigest.digest();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // The text is Base64-decoded with flag 0 (Base64.DEFAULT), decrypted, and the
            // plaintext bytes become the ad unit id through the platform default charset.
            byte[] encryptBannerID = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp".getBytes();
            String unencryptedString = new String(cipher.doFinal(Base64.decode(encryptBannerID, 0)));
            mAdView.setAdUnitId(unencryptedString);
            com.google.android.gms.ads.AdRequest adRequestBuilder = new com.google.android.gms.ads.AdRequest.Builder().build();
            mAdView.loadAd(adRequestBuilder);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // The banner fills the container's width and wraps its height; the request is already
            // made before the view is attached.
            Adview.addView(mAdView, params1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 300000 ms is five minutes, ticking every 1000 ms; the timer only updates the label and
        // clears isTimesUp, so an ended timer takes effect on the next loadQuestion call, not at
        // once.
        new CountDownTimer(300000L, 1000) {

            public void onTick(long millisUntilFinished) {
                StringBuilder builder = TextViewSetter.startWith("");
                // For millisUntilFinished 125000, toHours gives 0, toMinutes 2 and toSeconds 125;
                // the totals go with the next larger unit to HoursFormatter and MinutesFormatter,
                // and the three results fill "%02d:%02d:%02d" through builder into timerText.
                TimerTextFormatter.format("%02d:%02d:%02d", new Object[]{
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        HoursFormatter.minutesPart(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                        MinutesFormatter.secondsPart(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))},
                        builder, timerText);
            }

            public void onFinish() {
                // Here 0 means time is up and 1 means time remains.
                isTimesUp = 0;
            }

        }.start();
        // Must run before any click so rightAnswer is set; a switch on a null String throws
        // NullPointerException.
        loadQuestion();

        answerA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locks the question: a second tap while isAnswered is 1 does nothing, so two
                // quick taps count once; only loadQuestion sets it back to 0.
                if (isAnswered == 0) {
                    isAnswered = 1;
                    // Advanced before scoring so the next loadQuestion shows the following row,
                    // while rightAnswer still belongs to the current question.
                    questionIndex++;
                    // A correct pick marks the pressed button rounded_benar and adds scoreValue; a
                    // wrong pick marks it rounded_salah and the correct button rounded_benar, so
                    // the right answer is always shown.
                    switch (rightAnswer) {
                        case "A":
                            rightCount++;
                            playCorrectSound();
                            answerA.setBackgroundResource(R.drawable.rounded_benar);
                            finalScore += scoreValue;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            answerA.setBackgroundResource(R.drawable.rounded_salah);
                            answerB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            answerA.setBackgroundResource(R.drawable.rounded_salah);
                            answerC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            answerA.setBackgroundResource(R.drawable.rounded_salah);
                            answerD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        answerB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAnswered == 0) {
                    isAnswered = 1;
                    questionIndex++;
                    // Same lock, advance and marking as button A, with B as the pressed button.
                    switch (rightAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            answerB.setBackgroundResource(R.drawable.rounded_salah);
                            answerA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            rightCount++;
                            playCorrectSound();
                            answerB.setBackgroundResource(R.drawable.rounded_benar);
                            finalScore += scoreValue;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            answerB.setBackgroundResource(R.drawable.rounded_salah);
                            answerC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            answerB.setBackgroundResource(R.drawable.rounded_salah);
                            answerD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }
                }
            }
        });

        answerC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAnswered == 0) {
                    isAnswered = 1;
                    questionIndex++;
                    // Same rules as for A and B, with C pressed; only case "C" scores.
                    switch (rightAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            answerC.setBackgroundResource(R.drawable.rounded_salah);
                            answerA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            answerC.setBackgroundResource(R.drawable.rounded_salah);
                            answerB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            rightCount++;
                            playCorrectSound();
                            answerC.setBackgroundResource(R.drawable.rounded_benar);
                            finalScore += scoreValue;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            answerC.setBackgroundResource(R.drawable.rounded_salah);
                            answerD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }
                }
            }
        });

        answerD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAnswered == 0) {
                    isAnswered = 1;
                    questionIndex++;
                    switch (rightAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            // The two buttons are marked in the other order than in the later
                            // cases, with the same end result.
                            answerA.setBackgroundResource(R.drawable.rounded_benar);
                            answerD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            answerD.setBackgroundResource(R.drawable.rounded_salah);
                            answerB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            answerD.setBackgroundResource(R.drawable.rounded_salah);
                            answerC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            rightCount++;
                            playCorrectSound();
                            answerD.setBackgroundResource(R.drawable.rounded_benar);
                            finalScore += scoreValue;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Called once from onCreate for the first question; each call moves the label on by one and
     * chooses between showing the next question and opening the result screen.
     */
    public void loadQuestion() {
        // The first call makes it 1 and shows row 0; the sixth call makes it 6 and goes to the
        // result screen.
        questionNumber++;
        isAnswered = 0;
        NumberLabelSetter.set(TextViewSetter.startWith("No. "), questionNumber, numberText);
        // The score is refreshed before the branch, so it is current on every path.
        scoreText.setText(String.valueOf(finalScore));
        // Time is checked first: once the timer has finished, the result screen opens even if
        // questions remain, carrying the score earned so far.
        if (isTimesUp == 1) {
            // With five rows, questionNumber 1 to 5 maps to questionIndex 0 to 4, so the arrays
            // are never read past their end while the two stay in step.
            if (questionNumber < 6) {
                TextViewSetter.setText(questionsArray[questionIndex], questionText);
                ButtonTextHelper.set(answerAArray[questionIndex], TextViewSetter.startWith("A. "), answerA);
                ButtonTextHelper.set(answerBArray[questionIndex], TextViewSetter.startWith("B. "), answerB);
                ButtonTextHelper.set(answerCArray[questionIndex], TextViewSetter.startWith("C. "), answerC);
                ButtonTextHelper.set(answerDArray[questionIndex], TextViewSetter.startWith("D. "), answerD);
                // The entries are padded with tabs, so trimming is needed for the switch cases "A"
                // to "D" to match.
                rightAnswer = answerRightArray[questionIndex].trim();
                // Clears the feedback colours left by the previous answer.
                answerA.setBackgroundResource(R.drawable.rounded_abcd);
                answerB.setBackgroundResource(R.drawable.rounded_abcd);
                answerC.setBackgroundResource(R.drawable.rounded_abcd);
                answerD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // The score travels as a String under "key_message"; finish removes the quiz from
                // the back stack, so Back from the results does not return to it.
                Intent hasil = new Intent(Exercise10Activity.this, HasilExercise14Activity.class).putExtra("key_message", String.valueOf(finalScore));
                startActivity(hasil);
                finish();
            }
        } else {
            // The toast reads "Waktu Habis" and appears only on the timeout path, before the same
            // result screen opens.
            Toast.makeText(Exercise10Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent hasil = new Intent(Exercise10Activity.this, HasilExercise14Activity.class).putExtra("key_message", String.valueOf(finalScore));
            startActivity(hasil);
            finish();
        }
        // Runs on every path, including after finish has been called.
        answerA.setEnabled(true);
        answerB.setEnabled(true);
        answerC.setEnabled(true);
        answerD.setEnabled(true);
    }

    /**
     * MediaPlayer.create returns an already prepared player, so start can follow at once; the
     * listener is attached after start and receives this activity.
     */
    public void playCorrectSound() {
        soundPlayer = new MediaPlayer();
        soundPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        soundPlayer.start();
        soundPlayer.setOnCompletionListener(new CorrectSoundCompletionListener(this));
    }

    /**
     * Same steps as playCorrectSound, with the failed sound and WrongSoundCompletionListener.
     */
    public void playWrongSound() {
        soundPlayer = new MediaPlayer();
        soundPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        soundPlayer.start();
        soundPlayer.setOnCompletionListener(new WrongSoundCompletionListener(this));
    }
}
