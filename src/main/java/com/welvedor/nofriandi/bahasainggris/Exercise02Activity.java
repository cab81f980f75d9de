/*
 * Runs a timed five-question multiple-choice quiz. Parallel string arrays hold each question, its
 * four options and its answer letter, and showNextQuestion puts the entry at questionIndex on
 * screen. A tap on an option button checks the answer, updates the score, colours the buttons and
 * plays a sound. That sound's completion listener calls showNextQuestion, so the next question
 * appears only after the sound ends. A five-minute countdown clears timeLeft when it runs out, and
 * the next showNextQuestion call then opens HasilExercise6Activity with the score, as it also does
 * after the fifth question.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Exercise02Activity extends AppCompatActivity {

    // soal exercise 2
    String[] questions = {
            "John …… a book now\t",
            "What …… tonight ?\t",
            "\tToni and Budi ……. Late today\t",
            "\tSilvia ……. to music at present\t",
            "\tHe ……. to school now\t"};

    // pilihan a
    String[] optionATexts = {
            "Am read\t",
            "Is you do\t",
            "\tIs working\t",
            "\tIs not listening\t",
            "\tIs walking\t"};

    // pilihan b
    String[] optionBTexts = {
            "Is reading\t",
            "Is you doing\t",
            "\tAm working\t",
            "\tAre not listens\t",
            "\tWalks\t"};

    // pilihan c
    String[] optionCTexts = {
            "Are reading\t",
            "Am you doing\t",
            "\tAre works\t",
            "\tAre not listening\t",
            "\tAre walk\t"};

    // pilihan d
    String[] optionDTexts = {
            "Reads\t",
            "Are you doing\t",
            "\tAre working\t",
            "\tNot listens\t",
            "\tIs walks\t"};

    // kunci jawaban exercise 2
    String[] answerKeys = {
            "B\t",
            "\tD\t",
            "\tD\t",
            "\tA\t",
            "\tA\t"};

    /**
     * These views are bound in onCreate before the first showNextQuestion call writes into them,
     * so that call must stay after the findViewById lines.
     */
    TextView questionText;
    TextView timerText;
    TextView scoreText;
    TextView numberText;
    Button optionAButton;
    Button optionBButton;
    Button optionCButton;
    Button optionDButton;

    /**
     * Holds the sound being played; it is set by playCorrectSound or playWrongSound and released
     * and cleared to null by that sound's own completion listener.
     */
    private MediaPlayer     mediaPlayer;
    /**
     * Answer letter for the question on screen, trimmed from answerKeys so the tabs in those
     * strings do not keep the listeners' switch from matching; for example "\tD\t" becomes "D".
     */
    private String          correctAnswer;
    /**
     * questionIndex picks the array entry and is advanced on tap, before showNextQuestion runs.
     * questionNumber is the 1-based number shown, and the quiz ends once it reaches 6. answered is
     * 0 while a tap is accepted and 1 until the next question. pointsPerAnswer is added to score
     * per correct answer, so five right answers give 5.
     */
    private int             questionIndex = 0, questionNumber = 0, answered = 0, correctCount = 0, wrongCount = 0, pointsPerAnswer = 1;
    /**
     * score is passed to the result screen as text; timeLeft stays 1 while the countdown runs and
     * is set to 0 by its onFinish.
     */
    private int             score = 0, timeLeft = 1;

    /**
     * Plays the benar sound and advances only when it finishes, so the coloured feedback stays
     * visible for the length of the sound.
     */
    public void playCorrectSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(this.getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        // This listener is what moves the quiz on; without it showNextQuestion would not be called
        // after an answer.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
                mediaPlayer = null;
                showNextQuestion();
            }
        });
    }

    /**
     * Same flow as playCorrectSound, but with the failed sound.
     */
    public void playWrongSound(Activity activity) {
        mediaPlayer = MediaPlayer.create(this.getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
                mediaPlayer = null;
                showNextQuestion();
            }
        });
    }

    /**
     * Advances to the next question or ends the quiz; it runs once from onCreate and then from the
     * sound completion listeners. For example, the first call makes questionNumber 1 and shows
     * entry 0, and after the fifth answer questionNumber becomes 6 and the result screen opens.
     */
    public void showNextQuestion() {
        Intent intent;
        questionNumber = questionNumber + 1;
        // Reopens the answer guard so that one tap is accepted on the new question.
        answered = 0;
        numberText.setText("No. " + String.valueOf(questionNumber));
        scoreText.setText(String.valueOf(score));
        // The countdown's end is checked only here, so after time runs out the quiz closes on the
        // next advance rather than at the moment the timer ends.
        if(timeLeft == 1){
            // Numbers 1 to 5 map to the five array entries; here questionIndex is one less than
            // questionNumber because each tap has already incremented it.
            if(questionNumber < 6){
                // Each string is trimmed of its surrounding tabs and then parsed as HTML before
                // display.
                questionText.setText(Html.fromHtml(questions[questionIndex].trim()));
                optionAButton.setText(Html.fromHtml("A. " + optionATexts[questionIndex].trim()));
                optionBButton.setText(Html.fromHtml("B. " + optionBTexts[questionIndex].trim()));
                optionCButton.setText(Html.fromHtml("C. " + optionCTexts[questionIndex].trim()));
                optionDButton.setText(Html.fromHtml("D. " + optionDTexts[questionIndex].trim()));
                correctAnswer = answerKeys[questionIndex].trim();
                // Resets the backgrounds that the previous answer's listener set to rounded_benar
                // or rounded_salah.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            }else{
                // After question five, the score goes to the result screen under key_message, and
                // finish removes this quiz from the back stack.
                intent = new Intent(this, HasilExercise6Activity.class);
                intent.putExtra("key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        }else{
            // On timeout, shows a long toast, then sends the score to the same result screen under
            // the same key.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            intent = new Intent(this, HasilExercise6Activity.class);
            intent.putExtra("key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
        // Re-enables the four buttons; the listeners rely on the answered flag rather than on
        // disabling them.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must supply the soal, timer, pilihanA to pilihanD, poin, nomor and adView
        // ids looked up below.
        setContentView(R.layout.activity_exercise01);

        questionText = (TextView) findViewById(R.id.soal);
        timerText = (TextView) findViewById(R.id.timer);
        optionAButton = (Button) findViewById(R.id.pilihanA);
        optionBButton = (Button) findViewById(R.id.pilihanB);
        optionCButton = (Button) findViewById(R.id.pilihanC);
        optionDButton = (Button) findViewById(R.id.pilihanD);
        scoreText = (TextView) findViewById(R.id.poin);
        numberText = (TextView) findViewById(R.id.nomor);

        // Ad setup is wrapped so that any exception here, including one from decrypting the unit
        // id, only prints a stack trace and the quiz still starts.
        try {
            LinearLayout adViewPlaceHolder = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(Exercise02Activity.this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is kept encrypted in the banner_id string resource and decrypted with
            // the helper's bannerKey before use.
            String adViewId = new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id));
            adView.setAdUnitId(adViewId);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The banner spans the placeholder's width and takes its own height.
            adViewPlaceHolder.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }catch(Exception ex){
            ex.printStackTrace();
        }
        // Five-minute countdown (300000 ms) with a tick every 1000 ms.
        new CountDownTimer(300000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into hours, minutes within the hour and
                // seconds within the minute; for example, 125000 ms gives 0 h, 2 min and 125 − 120
                // = 5 s, shown as 00:02:05.
                timerText.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }
            public void onFinish() {
                // Only sets the timeout flag; showNextQuestion reads it on its next call.
                timeLeft = 0;
            }
        }.start();

        // Shows question 1 and sets correctAnswer, which each listener's switch reads.
        showNextQuestion();

        // Option A handler. The answered guard lets only the first tap on a question count, and
        // questionIndex is advanced now so that the later showNextQuestion loads the next entry.
        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;

                    // jawaban benar
                    switch (correctAnswer){
                        // Key A: the tap is right, so A gets rounded_benar, score rises by
                        // pointsPerAnswer and the correct sound starts the advance.
                        case "A":
                            correctCount = correctCount + 1;
                            playCorrectSound(Exercise02Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        // Any other key: A gets rounded_salah and the key's button gets
                        // rounded_benar, showing the right answer while the failed sound plays.
                        case "B":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise02Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise02Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise02Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Option B handler, with the same guard and index step as A.
        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;

                    // jawaban benar
                    switch (correctAnswer){
                        case "A":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise02Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        // Key B is the only case that adds to score for this button.
                        case "B":
                            correctCount = correctCount + 1;
                            playCorrectSound(Exercise02Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        case "C":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise02Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise02Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Option C handler, with the same guard and index step as A.
        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;

                    // jawaban benar
                    switch (correctAnswer){
                        case "A":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise02Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise02Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        // Key C is the only case that adds to score for this button.
                        case "C":
                            correctCount = correctCount + 1;
                            playCorrectSound(Exercise02Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        case "D":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise02Activity.this);
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                    }
                }
            }
        });

        // Option D handler. In its wrong cases the two background calls touch different buttons,
        // so their order does not change the result.
        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;

                    // jawaban benar
                    switch (correctAnswer){
                        case "A":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise02Activity.this);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise02Activity.this);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            wrongCount = wrongCount + 1;
                            playWrongSound(Exercise02Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        // Key D is the only case that adds to score for this button.
                        case "D":
                            correctCount = correctCount + 1;
                            playCorrectSound(Exercise02Activity.this);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                    }
                }
            }
        });
    }
}
