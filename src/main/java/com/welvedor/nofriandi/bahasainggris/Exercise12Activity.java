/*
 * Runs a timed five-question multiple-choice quiz and sends the final score to a result screen.
 * The question, option and key arrays are read in parallel at index totalSoal. Each answer-button
 * click locks further clicks, marks the buttons and plays a sound. When that sound completes, its
 * listener calls loadNextQuestion, which shows the next entry or opens HasilExercise16Activity. A
 * five-minute CountDownTimer only clears timeActive; the quiz checks that flag when it loads the
 * next question.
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

public class Exercise12Activity extends AppCompatActivity {
    /**
     * The view fields are assigned in onCreate before loadNextQuestion first runs, so
     * loadNextQuestion must not be called any earlier.
     */
    TextView soal;
    TextView timer;
    TextView poin;
    TextView nomor;
    Button pilihanA;
    Button pilihanB;
    Button pilihanC;
    Button pilihanD;
    /**
     * Holds the sound that is playing; the completion listener releases it and sets the field back
     * to null.
     */
    private MediaPlayer mp;

    /**
     * Index into the parallel arrays, advanced by each answer click before its sound plays. While
     * a question is on screen it equals nomorSoal minus one.
     */
    private int totalSoal = 0;
    /**
     * Displayed question number, advanced only by loadNextQuestion; the first call makes it 1 for
     * index 0.
     */
    private int nomorSoal = 0;

    /**
     * Answer lock: 0 means the current question is still open. A click sets it to 1 so further
     * clicks are ignored while the sound plays, and loadNextQuestion resets it.
     */
    private int terjawab = 0;
    private int benar = 0;
    private int salah = 0;
    private String answerKey;
    /**
     * Starts at 1 and is set to 0 by the timer's onFinish; only loadNextQuestion reads it.
     */
    private int timeActive =1;

    // Jumlah poin untuk setiap jawaban yang benar
    private int pointsPerAnswer = 1;

    // Nilai akhir untuk jawaban yang benar
    private int score = 0;

    /**
     * Entries are padded with tabs, which loadNextQuestion trims before display. Index i here
     * matches index i in each option array and in key.
     */
    String[] question = new String[]{
           "	By 2005 will ……. In London for 14 years	",
            "	Kata kerja yang digunakan pada future perfect continuous tense?	",
            "	He will ……. This book for 3 months 	",
            "	He  Will not have  ….. all morning	",
            "	……. Pregnant for 5 months?	",
    };

    String[] optionA = new String[]{
            "	have been living	",
            "	Verb III	",
            "	been writing	",
            "	sleeping	",
            "	Will she have been	",

    };

    String[] optionB = new String[]{
            "	living	",
            "	Verb I + ing	",
            "	have been writing	",
            "	been sleeping	",
            "	she been have	",

    };

    String[] optionC = new String[]{
            "	have	",
            "	Verb II + Ing	",
            "	writing	",
            "	are	",
            "	Will	",

    };
    String[] optionD = new String[]{
            "	been	",
            "	Verb III + Ing	",
            "	have	",
            "	is 	",
            "	She	",

    };

    /**
     * Each letter names which option array holds the correct answer for that index. It is trimmed
     * and then matched against the literals "A" to "D" in the click switches.
     */
    String[] key = new String[]{
            "	A	",
            "	B	",
            "	B	",
            "	B	",
            "	A	",

    };

    /**
     * Plays the correct-answer sound and advances the quiz only when playback completes, so the
     * marked buttons stay visible for the length of the clip.
     */
    public void playCorrectSound(Activity activity) {
        mp = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // The listener releases the field mp rather than its mediaPlayer argument, so mp
                // must still refer to this player when playback ends.
                mp.release();
                mp = null;
                loadNextQuestion();
            }
        });
    }

    /**
     * Same flow as playCorrectSound but with the failure clip; the next question loads only once
     * the clip ends.
     */
    public void playWrongSound(Activity activity) {
        mp = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mp.release();
                mp = null;
                loadNextQuestion();
            }
        });
    }

    /**
     * Called once from onCreate and then from each sound's completion listener, so it runs once
     * per answered question.
     */
    public void loadNextQuestion(){
        nomorSoal++;
        terjawab =0;

        nomor.setText("No. "+nomorSoal);

        poin.setText(String.valueOf(score));
        // An expired timer is noticed only here, after an answer's sound has finished, and it ends
        // the quiz before the number is checked.
        if(timeActive ==0){
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            // The score goes to the result screen as a string under "key_message", and finish
            // removes the quiz from the back stack.
            Intent intent = new Intent(Exercise12Activity.this, HasilExercise16Activity.class);
            intent.putExtra("key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }else if(nomorSoal<6) {
            // Tabs are trimmed before Html.fromHtml, so any HTML markup in a question or option is
            // rendered.
            soal.setText(Html.fromHtml(question[totalSoal].trim()));
            pilihanA.setText(Html.fromHtml("A. "+optionA[totalSoal].trim()));
            pilihanB.setText(Html.fromHtml("B. "+optionB[totalSoal].trim()));
            pilihanC.setText(Html.fromHtml("C. "+optionC[totalSoal].trim()));
            pilihanD.setText(Html.fromHtml("D. "+optionD[totalSoal].trim()));
            // Trimming is required here: the switch compares against "A" to "D" exactly, and an
            // untrimmed key would match no case.
            answerKey = key[totalSoal].trim();

            // Clears the correct and wrong highlights left by the previous answer.
            pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
            pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
            pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
            pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
        }else {
            Intent intent = new Intent(Exercise12Activity.this, HasilExercise16Activity.class);
            intent.putExtra("key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
        // Runs on every path, including after finish, so the buttons are enabled again for the new
        // question.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity by default, and the explicit finish
        // repeats this. The timer is not cancelled here.
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply every id looked up below, including the adView container.
        setContentView(R.layout.activity_exercise01);

        soal = (TextView) findViewById(R.id.soal);
        timer = (TextView) findViewById(R.id.timer);
        pilihanA = (Button) findViewById(R.id.pilihanA);
        pilihanB = (Button) findViewById(R.id.pilihanB);
        pilihanC = (Button) findViewById(R.id.pilihanC);
        pilihanD = (Button) findViewById(R.id.pilihanD);
        poin = (TextView) findViewById(R.id.poin);
        nomor = (TextView) findViewById(R.id.nomor);

        // Any failure in the banner setup, such as a missing container or a decrypt error, is
        // caught and printed, and the quiz still starts.
        try {
            LinearLayout adView = (LinearLayout)findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // The ad unit id is not stored in plain form. It is decrypted from a string resource
            // with the helper's bannerKey, and a failure here skips only the banner.
            String key = new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id));
            mAdView.setAdUnitId(key);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
            adView.addView(mAdView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e){
            e.printStackTrace();
        }

        // Runs for 300000 ms, which is five minutes, ticking once per second. The CountDownTimer
        // is not stored, so nothing cancels it.
        new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {

                // Splits the remaining time into hours, minutes and seconds. For example, 185000
                // ms gives 0 hours, 3 minutes and 185 − 180 = 5 seconds, shown as "00:03:05".
                String hms = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

                timer.setText("" + hms);
            }

            public void onFinish() {
                timeActive =0;
            }
        }.start();

        // Shows question 1. The click listeners are attached after this call, but all four are in
        // place before the user can tap.
        loadNextQuestion();

        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //check answer is correct or not then set background image in option A button
                if(terjawab == 0) {
                    // Takes the lock before any sound starts, so a second tap during playback does
                    // nothing until loadNextQuestion resets it.
                    terjawab++;
                    // Advances the index now, so that loadNextQuestion reads the next entry when
                    // the sound ends.
                    totalSoal++;
                    // A correct choice turns only this button green and adds pointsPerAnswer,
                    // giving 1 point per correct answer. A wrong choice turns this button red and
                    // the keyed button green. A key that matches no case would play no sound, and
                    // the quiz would stall.
                    switch (answerKey) {
                        case "A":
                            benar++;
                            playCorrectSound(Exercise12Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        case "B":
                            salah++;
                            playWrongSound(Exercise12Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            salah++;
                            playWrongSound(Exercise12Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            salah++;
                            playWrongSound(Exercise12Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same flow as option A, with B as the correct case.
        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //check answer is correct or not then set background image in option B button
                if(terjawab == 0) {
                    terjawab++;
                    totalSoal++;
                    switch (answerKey) {
                        case "A":
                            salah++;
                            playWrongSound(Exercise12Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar++;
                            playCorrectSound(Exercise12Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        case "C":
                            salah++;
                            playWrongSound(Exercise12Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            salah++;
                            playWrongSound(Exercise12Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same flow, with C as the correct case; here the index is advanced before the lock is
        // taken, which has the same effect.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //check answer is correct or not then set background image in option C button
                if(terjawab == 0) {
                    totalSoal++;
                    terjawab++;
                    switch (answerKey) {
                        case "A":
                            salah++;
                            playWrongSound(Exercise12Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            salah++;
                            playWrongSound(Exercise12Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar++;
                            playCorrectSound(Exercise12Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        case "D":
                            salah++;
                            playWrongSound(Exercise12Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same flow, with D as the correct case. None of the five shown keys is D, so this button
        // only ever gets the wrong-answer branches.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //check answer is correct or not then set background image in option D button
                if(terjawab == 0) {
                    totalSoal++;
                    terjawab++;
                    switch (answerKey) {
                        case "A":
                            salah++;
                            playWrongSound(Exercise12Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            salah++;
                            playWrongSound(Exercise12Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            salah++;
                            playWrongSound(Exercise12Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar++;
                            playCorrectSound(Exercise12Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                    }
                }
            }
        });

    }
}
