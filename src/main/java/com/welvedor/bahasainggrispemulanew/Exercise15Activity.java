/*
 * Runs a timed quiz of five multiple-choice questions and hands the final score to a results
 * screen. onCreate binds the views, tries to attach a banner ad whose unit id is decrypted at
 * runtime, starts a five-minute countdown, shows the first question and installs one click handler
 * per option. The handlers and showNextQuestion share questionIndex, questionNumber, answered,
 * correctAnswer and score. A handler grades one tap and locks further taps, and showNextQuestion
 * unlocks them and loads the entry at questionIndex. When timeActive drops to 0, or once five
 * questions have been shown, showNextQuestion starts the results activity and finishes this one.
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

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.ButtonTextHelper;
import database.NumberLabelSetter;
import database.HoursFormatter;
import database.MinutesFormatter;
import database.TimerTextFormatter;
import database.CorrectSoundListener;
import database.WrongSoundListener;

public class Exercise15Activity extends BaseActivity {
    public TextView questionText;
    public Button optionAButton;
    public Button optionBButton;
    public Button optionCButton;
    public Button optionDButton;
    public TextView timerText;
    public TextView scoreText;
    /**
     * Index into the five parallel question arrays; only the click handlers advance it, by one
     * step per graded tap.
     */
    public int questionIndex = 0;
    /**
     * Display counter raised on each showNextQuestion call; it runs one ahead of questionIndex, so
     * number 1 shows index 0 and number 6 means all five entries are used.
     */
    public int questionNumber = 0;
    public TextView numberText;
    /**
     * Set to 1 once the current question is graded and back to 0 when a new one loads, so a second
     * tap cannot count twice or push questionIndex past the question on screen.
     */
    public int answered = 0;
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * Stays 1 while the countdown runs; onFinish sets it to 0, and showNextQuestion then ends the
     * quiz on its next call instead of showing a question.
     */
    public int timeActive = 1;
    public MediaPlayer mediaPlayer;
    /**
     * The five arrays are parallel: entry i of each holds one question, its four options and its
     * key, and they must keep the same length because showNextQuestion reads indexes 0 to 4.
     */
    public String[] questionTexts = {"\tI thought you …. by the time I arrived\t", "\tHe would …. Passed the examination if she had learned hard\t", "\tWe ….. arrived on time if we walked faster\t", "\tI thought you …. by the time I arrived\t", "\tHe would …. Passed the examination if she had learned hard\t"};
    public String[] optionAChoices = {"\tWill sleep\t", "\tHave\t", "\tHave\t", "\tWill sleep\t", "\tHave\t"};
    public String[] optionBChoices = {"\tWould sleep\t", "\tHas\t", "\tHad\t", "\tWould sleep\t", "\tHas\t"};
    public String[] optionCChoices = {"\tWould have slept\t", "\tWas\t", "\tWould have\t", "\tWould have slept\t", "\tWas\t"};
    public String[] optionDChoices = {"\tWould be slept\t", "\tBeen\t", "\tWould\t", "\tWould be slept\t", "\tBeen\t"};
    /**
     * Keys are wrapped in tabs; showNextQuestion trims them to a bare letter, which is what the
     * handlers' switch cases compare against.
     */
    public String[] answerKeys = {"\tC\t", "\tA\t", "\tC\t", "\tC\t", "\tA\t"};
    public String correctAnswer;
    /**
     * Added to score on each correct tap, so with 1 the score equals correctCount and ranges from
     * 0 to 5.
     */
    public int pointsPerAnswer = 1;
    public int score = 0;    //variable to count score
    /**
     * Base64 text of the AES-encrypted ad unit id, decrypted in onCreate.
     */
    private static final String Banner_ID = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";
    @Override
    public void onBackPressed() {

        // Runs the base class exit hook, then closes the activity with finish rather than the
        // default back handling.
        BaseActivity.beforeExit();
        finish();
    }
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // connect button in layout to java
        setContentView(R.layout.activity_exercise01);
        questionText = (TextView) findViewById(R.id.soal);
        timerText = (TextView) findViewById(R.id.timer);
        optionAButton = (Button) findViewById(R.id.pilihanA);
        optionBButton = (Button) findViewById(R.id.pilihanB);
        optionCButton = (Button) findViewById(R.id.pilihanC);
        optionDButton = (Button) findViewById(R.id.pilihanD);
        scoreText = (TextView) findViewById(R.id.poin);
        numberText = (TextView) findViewById(R.id.nomor);

        try {
            // If the layout has no adView container, layout is null, addView throws and the catch
            // below skips the banner.
            final LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            SecretKeySpec key = null;
            byte[] citPlTools = null;

            // the ad unit id is stored encrypted with a key derived from the banner_id resource
            String opopo = getString(R.string.banner_id);
            // The AES key is the 32-byte SHA-256 digest of the banner_id string's UTF-8 bytes, so
            // any change to that resource text yields a different key and decryption fails.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] opopoBytes = opopo.getBytes("UTF-8");
            md.update(opopoBytes, 0, opopoBytes.length);

            byte[] byte_key_espoter = md.digest();
            key = new SecretKeySpec(byte_key_espoter, "AES");
            // The bare "AES" name leaves mode and padding to the provider default, and decryption
            // only succeeds if Banner_ID was encrypted with those same settings.
            Cipher cipher_espoter = Cipher.getInstance("AES");
            cipher_espoter.init(Cipher.DECRYPT_MODE, key);
            // Banner_ID is Base64-decoded first and then decrypted; a wrong key or bad padding
            // throws and lands in the catch below.
            citPlTools = cipher_espoter.doFinal(Base64.decode(Banner_ID, Base64.DEFAULT));

            // new String without a charset decodes the plaintext bytes with the platform default
            // charset.
            adView.setAdUnitId(new String(citPlTools));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width banner as tall as
            // the ad.
            layout.addView(adView, new LinearLayout.LayoutParams(-1, -2));
        } catch (Exception e) {
            // Any failure in the ad setup is only logged, so the quiz still starts without a
            // banner.
            e.printStackTrace();
        }

        //timer in millisecond, decrement per 1 second
        new CountDownTimer(300000, 1000) {
            //logic for timer text updater that running in background while the player answering the problem
            public void onTick(long millisUntilFinished) {
                // Each tick splits the remaining milliseconds into hours, minutes and seconds and
                // shows them as HH:MM:SS. At the start, 300000 ms gives 0 hours, 5 total minutes
                // and 300 total seconds, and the two formatter helpers receive those totals
                // together with the larger unit.
                TextView timer = timerText;
                StringBuilder builder = android.support.v4.media.a_2.a("");
                Object[] values = new Object[3];
                TimeUnit unit = TimeUnit.MILLISECONDS;
                values[0] = unit.toHours(millisUntilFinished);
                long minutes = unit.toMinutes(millisUntilFinished);
                values[1] = HoursFormatter.minutesPart(unit, millisUntilFinished, TimeUnit.HOURS, minutes);
                long seconds = unit.toSeconds(millisUntilFinished);
                values[2] = MinutesFormatter.secondsPart(unit, millisUntilFinished, TimeUnit.MINUTES, seconds);
                // %02d pads each part to two digits, so the display is never shorter than
                // 00:00:00.
                TimerTextFormatter.formatInto("%02d:%02d:%02d", values, builder, timer);
            }

            //when timer reaches 0, mark the time as over
            public void onFinish() {
                // Only flags the timeout; the screen changes when showNextQuestion next runs.
                timeActive = 0;
            }
        }.start();
        // Loads question 1 and sets correctAnswer, which every handler switches on; a null
        // correctAnswer would throw inside that string switch.
        showNextQuestion();
        optionAButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A tap is graded only once: answered goes to 1 and questionIndex advances before
                // grading. A correct A turns rounded_benar and adds a point. Otherwise A turns
                // rounded_salah and the keyed button turns rounded_benar. A key other than A to D
                // falls to default, which still uses up the question without counting it.
                if (answered == 0) {
                    answered = 1;
                    questionIndex += 1;
                    switch (correctAnswer) {
                        case "A":
                            correctCount += 1;
                            playCorrectSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;
                        case "B":
                            wrongCount += 1;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount += 1;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount += 1;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        optionBButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same grading as option A, with B as the chosen button.
                if (answered == 0) {
                    answered = 1;
                    questionIndex += 1;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount += 1;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount += 1;
                            playCorrectSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;
                        case "C":
                            wrongCount += 1;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount += 1;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        optionCButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same grading as option A, with C as the chosen button.
                if (answered == 0) {
                    answered = 1;
                    questionIndex += 1;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount += 1;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount += 1;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount += 1;
                            playCorrectSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;
                        case "D":
                            wrongCount += 1;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        optionDButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same grading as option A, with D as the chosen button; only the order of the two
                // background calls differs.
                if (answered == 0) {
                    answered = 1;
                    questionIndex += 1;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount += 1;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrongCount += 1;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            wrongCount += 1;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount += 1;
                            playCorrectSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }
    /**
     * Advances the display counter, unlocks grading and refreshes the number and score labels,
     * then either loads entry questionIndex or ends the quiz. Example: after three graded taps
     * questionIndex is 3 and questionNumber becomes 4, so the fourth entry shows; on the call
     * where questionNumber reaches 6, all five entries have been used and the results activity
     * starts.
     */
    public void showNextQuestion() {
        questionNumber += 1;
        answered = 0;
        NumberLabelSetter.appendAndSet(android.support.v4.media.a_2.a("No. "), questionNumber, numberText);
        scoreText.setText(String.valueOf(score));
        // The timeout is checked before the question count, so an expired timer ends the quiz even
        // partway through the set.
        if (timeActive == 1) {
            if (questionNumber < 6) {
                android.support.v4.media.a_2.b(questionTexts[questionIndex], questionText);
                ButtonTextHelper.appendAndSet(optionAChoices[questionIndex], android.support.v4.media.a_2.a("A. "), optionAButton);
                ButtonTextHelper.appendAndSet(optionBChoices[questionIndex], android.support.v4.media.a_2.a("B. "), optionBButton);
                ButtonTextHelper.appendAndSet(optionCChoices[questionIndex], android.support.v4.media.a_2.a("C. "), optionCButton);
                ButtonTextHelper.appendAndSet(optionDChoices[questionIndex], android.support.v4.media.a_2.a("D. "), optionDButton);
                // Trimming strips the tabs, so "\tC\t" becomes "C" and matches case "C"; untrimmed
                // keys would always fall to the default branch.
                correctAnswer = answerKeys[questionIndex].trim();
                // Clears the green and red marks left by the previous grading.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                Intent showResultIntent = new Intent(this, HasilExercise19Activity.class);
                // The results screen receives the score as a String under key_message.
                showResultIntent.putExtra("key_message", String.valueOf(score));
                startActivity(showResultIntent);
                finish();
            }
        } else {
            // Same hand-off as the normal end, preceded by a time-up toast.
            Toast.makeText(Exercise15Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent showResultIntent = new Intent(this, HasilExercise19Activity.class);
            showResultIntent.putExtra("key_message",String.valueOf(score));
            startActivity(showResultIntent);
            finish();
        }
        // finish does not stop this method, so these lines also run after a results activity has
        // been started; for a new question they make all four options tappable again.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }
    /**
     * Plays the correct-answer sound and gives this activity to CorrectSoundListener, which is
     * called when playback completes.
     */
    public void playCorrectSound() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new CorrectSoundListener(this));
    }
    /**
     * Plays the wrong-answer sound and gives this activity to WrongSoundListener, which is called
     * when playback completes.
     */
    public void playWrongSound() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);

        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new WrongSoundListener(this));
    }
}
