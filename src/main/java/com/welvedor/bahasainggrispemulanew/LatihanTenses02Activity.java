/*
 * Runs a timed multiple-choice quiz of 20 English tense items and then opens HasilTenses02Activity
 * with the score. onCreate decrypts two ad unit ids and passes them to ad objects, binds the
 * views, starts a five-minute countdown, shows the first item through loadQuestion and installs
 * one click handler per option button. The handlers and loadQuestion share counters: a tap marks
 * the current item answered, advances questionIndex and updates score, and loadQuestion clears the
 * flag and reads the item at questionIndex. Once the shown number passes 20 or the countdown has
 * finished, loadQuestion calls showResult.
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

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.HoursFormatter;
import database.MinutesFormatter;
import database.TimerTextFormatter;
import database.CorrectSoundListener;
import database.WrongSoundListener;

public class LatihanTenses02Activity extends h {
    /**
     * answered and timerActive are 0/1 flags. answered blocks a second tap on the same item.
     * timerActive drops to 0 when the countdown ends. questionNumber counts loadQuestion calls,
     * while questionIndex counts answered items and selects which item is displayed.
     */
    public int answered = 0, questionNumber = 0, questionIndex = 0, correctCount = 0, wrongCount = 0, timerActive = 1;
    /**
     * questions, the four option arrays and answers are parallel. Index i in each of them forms
     * one item, and all of them hold 20 entries. The tab padding is part of the displayed text.
     */
    public String[] questions = new String[]{ "\tShe ....... now\t", "\tI ....... At the moment\t", "\tHe is not waiting for the bus …….\t", "\tWe are watching TV …….\t",
            "\tHe ....... to school now\t", "\tThey ……. Book now\t", "\tThe phone ....... now\t", "\tThey ……. On the board now\t",
            "\tShe ....... Next to Paul now\t", "\tThe teddy ……. Lemon at the moment\t", "\tSilvia ....... to music at present\t", "\tToni and Budi ....... Late today\t",
            "\tWhat ....... tonight ?\t", "\tDonald ....... now\t", "\tThe bunny ……. The apple\t", "\tYou ....... Badminton tonight\t",
            "\tJohn ....... a book now\t", "\tThe bunny ……. The apple\t", "\tWe ……. The cinema tonight\t", "\tYou ....... Badminton tonight\t"};
    public String[] optionsA  = new String[]{"\tAm sleep\t", "\tAm studying\t", "\tAt present\t", "\tYesterday\t", "\tIs walking\t",
            "\tAre reading\t", "\tAm not ringing\t", "\tAre write\t", "\tIs sitting\t", "\tAre drinking\t",
            "\tIs not listening\t", "\tIs working\t", "\tIs you do\t", "\tIs laughing\t", "\tAre hold\t",
            "\tIs play\t", "\tAm read\t", "\tAre hold\t", "\tAre not go\t", "\tIs play\t"};
    public String[] optionsB  = new String[]{"\tAm sleeping\t", "\tIs studying\t", "\tYesterday\t", "\tTomorrow\t", "\tWalks\t",
            "\tIs reading\t", "\tAre not ringing\t", "\tIs write\t", "\tDoes sit\t", "\tIs drinking\t",
            "\tAre not listens\t", "\tAm working\t", "\tIs you doing\t", "\tAre laughing\t", "\tAm holding\t",
            "\tAre playing\t", "\tIs reading\t", "\tAm holding\t", "\tIs not going\t", "\tAre playing\t"};
    public String[] optionsC = new String[]{"\tIs sleeping \t", "\tAre study\t", "\tLast month\t", "\tNow\t", "\tAre walk\t",
            "\tAm reading\t", "\tIs not ringing\t", "\tAre writing\t", "\tAre sitting\t", "\tAm drinking\t",
            "\tAre not listening\t", "\tAre works\t", "\tAm you doing\t", "\tAm laughing\t",  "\tIs holding\t",
            "\tAm play\t", "\tAre reading\t", "\tIs holding\t", "\tAre not going\t", "\tAm play\t"};
    public String[] optionsD = new String[]{"\tSleeps\t", "\tAre studying\t", "\tLast week\t", "\tLast week\t", "\tIs walks\t",
            "\tIs read\t", "\tDoes not ringing\t", "\tIs writing\t", "\tAm sitting\t", "\tIs drink\t",
            "\tNot listens\t", "\tAre working\t", "\tAre you doing\t", "\tDoes not laugh\t", "\tHold\t",
            "\tNot play\t", "\tReads\t", "\tHold\t", "\tDoes not go\t", "\tNot play\t"};
    /**
     * Answer letters must be exactly A, B, C or D after trim(), because the click handlers switch
     * on those four strings and ignore anything else.
     */
    public String[] answers  = new String[]{"C", "A", "A", "C", "A",
            "A", "C", "C", "A", "B",
            "A", "D", "D", "A", "C",
            "B", "B", "C", "C", "B"};
    /**
     * Because pointsPerAnswer is 1 and is only added on a correct tap, score always equals
     * correctCount.
     */
    public int score = 0, pointsPerAnswer = 1;
    public Button optionAButton, optionBButton, optionCButton, optionDButton;
    public String correctAnswer;
    public TextView questionView, timerView, scoreView, questionNumberView;
    /**
     * playCorrectSound and playWrongSound replace this instance on every answer.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public e1.h interstitialAd;

    @Override
    public void onBackPressed(){
        b();
        finish();
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_latihan_satu);
        // Created before the timer and handlers exist, because showResult reads it when the quiz
        // ends.
        interstitialAd = new e1.h(this);
        try {
            // The AES key is the SHA-256 hash of the banner id string
            String secretKey = getString(R.string.banner_id);
            // Base64 ciphertext that is decrypted with the hashed key below.
            String encryptedAdUnitId = "WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2";
            // The 32-byte SHA-256 digest of the UTF-8 resource string becomes a 256-bit AES key.
            // Changing the resource text changes the key, and doFinal would then fail on this
            // ciphertext.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] secretKeyBytes = secretKey.getBytes("UTF-8");
            sha.update(secretKeyBytes, 0, secretKeyBytes.length);
            byte[] keyBytes = sha.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] encryptedBytes = Base64.decode(encryptedAdUnitId, Base64.DEFAULT);
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            // The plaintext bytes are turned into a String using the platform default charset.
            String decryptedAdUnitId = new String(decryptedBytes);
            // The decrypted id is set on the object before a request built by c_2.a_2 is passed to
            // b().
            interstitialAd.d(decryptedAdUnitId);
            c_2 adRequest = new c_2.a_2().a();
            interstitialAd.b(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String secretKey = getString(R.string.banner_id);
            // Second ciphertext, decrypted with the same key derivation as the block above. It is
            // used for the view added to the adView layout.
            String encryptedAdUnitId = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";
            // The e_2 view is created and sized with d_2.j before its id is set. It is added to
            // the layout only after the request call succeeds, so any exception leaves the layout
            // empty.
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adView);
            e_2 adView = new e_2(this);
            d_2 adSize = d_2.j;
            adView.setAdSize(adSize);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] secretKeyBytes = secretKey.getBytes("UTF-8");
            sha.update(secretKeyBytes, 0, secretKeyBytes.length);
            byte[] keyBytes = sha.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] encryptedBytes = Base64.decode(encryptedAdUnitId, Base64.DEFAULT);
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            String decryptedAdUnitId = new String(decryptedBytes);
            adView.setAdUnitId(decryptedAdUnitId);
            c_2 adRequest = new c_2.a_2().a();
            adView.a(adRequest);
            linearLayout.addView(adView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ));
        }catch (Exception e) {
            e.printStackTrace();
        }
        questionView = (TextView) findViewById(R.id.soal);
        timerView = (TextView) findViewById(R.id.timer);
        optionAButton = (Button) findViewById(R.id.pilihanA);
        optionBButton = (Button) findViewById(R.id.pilihanB);
        optionCButton = (Button) findViewById(R.id.pilihanC);
        optionDButton = (Button) findViewById(R.id.pilihanD);
        scoreView = (TextView) findViewById(R.id.poin);
        questionNumberView = (TextView) findViewById(R.id.nomor);
        // 300000 ms is five minutes, ticking once per second.
        new CountDownTimer(300000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Writes the remaining time into timerView through TimerTextFormatter using the
                // pattern %02d:%02d:%02d. The raw values passed are whole hours, whole minutes and
                // whole seconds, each paired with a time unit for HoursFormatter and
                // MinutesFormatter. For example, at 125000 ms left these are 0, 2 and 125.
                TimerTextFormatter.a("%02d:%02d:%02d",
                        new Object[] { TimeUnit.MILLISECONDS.toHours(millisUntilFinished), HoursFormatter.a(TimeUnit.MILLISECONDS, millisUntilFinished,TimeUnit.HOURS,TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)), MinutesFormatter.a(TimeUnit.MILLISECONDS,millisUntilFinished,TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))},
                        new StringBuilder(""), timerView);
            }

            // Only sets the flag and does not end the quiz itself. The "Waktu Habis" toast and the
            // result screen come from the next loadQuestion call.
            public void onFinish() {
                timerActive = 0;
            }
        }.start();
        // Must run after the views are bound, because it writes into them. The first call shows
        // "No. 1" and questions[0].
        loadQuestion();
        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first tap on an item counts. Further taps on any button do nothing
                // until loadQuestion resets answered.
                if (answered == 0) {
                    answered = 1;
                    // The index is advanced immediately, so the next loadQuestion shows the
                    // following item even though this handler still compares against the old
                    // correctAnswer.
                    questionIndex++;
                    // A correct tap turns only this button green and adds a point. A wrong tap
                    // turns this button red and the correct one green, and counts a wrong answer.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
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
        // Same flow as option A, with B as the chosen button.
        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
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
        // Same flow as option A, with C as the chosen button.
        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;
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
        // Same flow as option A, with D as the chosen button. Here the correct button is coloured
        // before or after D depending on the case, which has no visible effect.
        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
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

    /**
     * Shows the item at questionIndex, or ends the quiz. The number label and score are refreshed
     * first, so the final values are displayed even when showResult follows.
     */
    public void loadQuestion() {
        // Incremented before use, so the label reads 1 for the first item. After item 20 has been
        // answered, the next call gives 21.
        questionNumber++;
        answered = 0;
        questionNumberView.setText("No. "+questionNumber);
        scoreView.setText(String.valueOf(score));
        // The timer check comes first, so an expired countdown ends the quiz even when items
        // remain.
        if (timerActive == 1){
            // questionNumber 1 to 20 show an item. Reaching 21 means all 20 have been shown. For
            // example, after answering item 3 questionIndex is 3, and the fourth call shows
            // questions[3] as "No. 4".
            if (questionNumber < 21) {
                questionView.setText(questions[questionIndex]);
                optionAButton.setText("A. "+optionsA[questionIndex]);
                optionBButton.setText("B. "+optionsB[questionIndex]);
                optionCButton.setText("C. "+optionsC[questionIndex]);
                optionDButton.setText("D. "+optionsD[questionIndex]);
                // trim() strips any spacing so the stored letter matches the switch cases in the
                // handlers.
                correctAnswer = answers[questionIndex].trim();
                // Resets the green or red colouring left from the previous answer.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            }else{
                showResult();
            }
        }else{
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showResult();
        }
        // The buttons are re-enabled on every call, including the ones that go to showResult.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    /**
     * Both paths start HasilTenses02Activity with the score as a decimal String under
     * "panduanbahasainggris.key_message", then finish this activity so back navigation skips the
     * quiz.
     */
    public void showResult(){
        // When a() returns true, the move to the result screen is deferred to the callback's b().
        // Otherwise it happens immediately in the else branch.
        if (interstitialAd.a()) {
            interstitialAd.f();
            // The callback is registered after f() is called. The navigation runs only when the
            // object invokes b(), and f() does nothing.
            interstitialAd.c(new a_2() {
                @Override
                public void b() {
                    Intent intent = new Intent(LatihanTenses02Activity.this, HasilTenses02Activity.class);
                    intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                    startActivity(intent);
                    finish();
                }

                @Override
                public void f() {
                }
            });
        } else {
            Intent intent = new Intent(this, HasilTenses02Activity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
    }

    /**
     * Each call builds a new player from the raw resource and starts it before attaching the
     * completion listener, which receives this activity.
     */
    public void playCorrectSound(){
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new CorrectSoundListener(this));
    }

    /**
     * Same steps as playCorrectSound, using the failed sound and WrongSoundListener.
     */
    public void playWrongSound(){
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new WrongSoundListener(this));
    }
}
