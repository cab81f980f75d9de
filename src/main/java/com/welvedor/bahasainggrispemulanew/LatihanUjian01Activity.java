/*
 * Runs a timed, 50-question multiple-choice English grammar quiz and then passes the final score
 * to HasilUjian01Activity. The parallel arrays question, optionsA to optionsD and answer are read
 * at the same questionIndex, and loadQuestion puts one entry on screen and stores its trimmed
 * answer letter in jawaban. Each of the four button listeners grades a single press for the
 * current question, advances questionIndex, plays a sound whose completion listener receives this
 * activity, and colours the buttons. A 15-minute CountDownTimer only clears onTimer, which
 * loadQuestion checks before it shows the next question. During onCreate two ad objects are set up
 * from strings that are decrypted with a key derived from a string resource.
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

import listener.CorrectSoundListener;
import listener.WrongSoundListener;

/**
 * Extends h; the only members of h used here are the constructor chain and the static call h.b()
 * on back press.
 */
public class LatihanUjian01Activity extends h {
    /**
     * textView shows the question, viewJam the remaining time, viewTes the running score and
     * viewNomor the 1-based question number.
     */
    public TextView textView, viewJam, viewTes, viewNomor;
    public Button buttonA, buttonB, buttonC, buttonD;


    /**
     * Assigned before the decryption try block, so it is non-null even when decryption throws;
     * finishExam depends on that because it calls interstitialAd.a() with no null check.
     */
    public e1.h interstitialAd;

    /**
     * questionIndex is the 0-based array position and nomorSatu the 1-based number shown. sudah is
     * 0 until the current question is answered and 1 afterwards. benar and salah count correct and
     * wrong presses, and onTimer stays 1 until the countdown ends.
     */
    public int questionIndex = 0,
            nomorSatu = 0, sudah = 0, benar = 0, salah = 0, onTimer = 1;
    /**
     * Holds "A", "B", "C" or "D" for the question on screen; it is set by loadQuestion and read by
     * all four click handlers.
     */
    public String jawaban;
    public MediaPlayer mp;

    /**
     * Leaves the quiz without opening the result screen, so the score is not passed on;
     * super.onBackPressed() is not called.
     */
    @Override
    public void onBackPressed() {
        h.b();
        finish();
    }

    /**
     * Question texts, padded with tabs on both sides; entry i goes with entry i of each options
     * array and of answer, so all five arrays must keep the same order and length of 50.
     */
    public String[] question = new String[]{
            "\tFungsi TO BE adalah sebagai ......\t",   //1
            "\tWe …\u2026. From Bandung\t",
            "\tYou ……. Happy yesterday\t",
            "\tGagal\t",
            "\tMenangis\t",
            "\tI ....... to school everyday\t",  //6
            "\tSoni ....... drink coffee but he drinks tea\t",
            "\tShe ....... now\t",
            "\tHe is not waiting for the bus ……\u002E\t",
            "\tSilvia ....... to music at present\t",
            "\tHe ……. A bone\t",   //11
            "\tHe ……. Washed the car\t",
            "\tHe …….. in this company since 1985\t",
            "\tWhy is he so tired ? He …… tennis for five hours.\t",
            "\tLast year I ……. to England on holiday\t",
            "\tI ….. hungry\t",   //16
            "\tIt started to rain while she …….. the flowers in her garden\t",
            "\tWhat ……. Whe I called\t",
            "\tThe storm destroyed the house that we ….…\t",
            "\tBefore he sang a song he …… the guitar.\t",
            "\tKata kerja yang dipakai pada past perfect continuous tense adalah…..\t",   //21
            "\tWe ……. Her ring for two hours and then we found it in the bathroom\t",
            "\tDon’t worry. I ….. help you\t",
            "\tMarvin …… throw a party next week\t",
            "\tWe …….. him tomorrow\t",
            "\tHe ……… tomorrow morning\t",  //26
            "\tI ……. By six\t",
            "\tHow  long …….. in this company when you retire?\t",
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
            "\tBy 2005 will ……. In London for 14 years\t",
            "\tHe will ……. This book for 3 months \t",  //31
            "\tHe  Will not have  ….. all morning\t",
            "\tIf I Were You, I …. a new job\t",
            "\tIf we …. The lottery, we would travel the world\t",
            "\tI would …… out with you to dinner if I was there\t",
            "\tFany told me that she ….. going to office at 8 o’clock yesterday morning\t",  //36
            "\tI thought you …. by the time I arrived\t",
            "\tI would ….. a rich man  if my company had won the tender\t",
            "\tIf the car had not crashed, I would …. missed my flight\t",
            "\tThey would have ……. His homework for a week on Friday\t",
            "\tThey would ……. English grammar for two years by the end of last month\t", //41
            "\tShe …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
            "\tI ….. have been listening to music for 15 minutes\t",
            "\tThey would ….. been working as a software programmer since 2014\t",
            "\tShe would have been …..  TV for about two hours by 9 o’clock\t",
            "\tTenses yang digunakan untuk menyatakan suatu kajadian yang terjadi pada masa lampau.\t",   //46
            "\tTenses yang digunakan untuk menyatakan peristiwa yang akan sedang berlansung di masa yang akan datang.\t",
            "\tMenyatakan suatu kejadian yang sedang terjadi dimasa lampau sebelum suatu kejadian lainnya terjadi.\t",
            "\tTenses yang digunakan untuk menyatakan suatu aktivitas yang akan sudah selesai dimasa yang akan datang.\t",
            "\tFadly <u>does not eat</u> an apple\t"
    };

    /**
     * Text for button A at each question index, displayed after the "A. " prefix with its tabs
     * kept.
     */
    public String[] optionsA = new String[]{
            "\tKata kerja (Verb)\t",
            "\tAm\t", //2
            "\tIs\t",
            "\tFear\t",
            "\tCry\t",
            "\tGo\t",  //6
            "\tDo not\t",
            "\tAm sleep\t",
            "\tAt present\t",
            "\tIs not listening\t",
            "\tHas break\t", //11
            "\tHas\t",
            "\tHas been working\t",
            "\tHas been play\t",
            "\tWent\t",
            "\tWas\t",    //16
            "\tWere watering\t",
            "\tYou doing\t",
            "\tHad build\t",
            "\tHave play\t",
            "\tV1\t", //21
            "\tHad been for looking\t",
            "\tWill\t",
            "\tAm going to\t",
            "\tWill be meeting\t",
            "\tWill be not drawing\t", //26
            "\tWill have left\t",
            "\tWill you have been\t",
            "\tVerb III\t",
            "\thave been living\t",
            "\tbeen writing\t", //31
            "\tsleeping\t",
            "\twould get\t",
            "\tare winning\t",
            "\tBeen go\t",
            "\tWill be\t", //36
            "\tWill sleep\t",
            "\tHad\t",
            "\tHave not\t",
            "\tDoing\t",
            "\tHad been learning\t", //41
            "\tWill\t",
            "\tWill\t",
            "\tHas\t",
            "\tTo watch\t",
            "\tSimple past\t", //46
            "\tSimple future\t",
            "\tSimple past\t",
            "\tSimple future\t",
            "\tSimple past\t"
    };

    /**
     * Text for button B at each question index, kept in step with question and answer.
     */
    public String[] optionsB = new String[]{
            "\t Kata bantu (Auxiliary) \t",
            "\tIs\t", //2
            "\tAre\t",
            "\tFasten\t",
            "\tDance\t",
            "\tGoes\t", //6
            "\tIs not\t",
            "\tAm sleeping\t",
            "\tYesterday\t",
            "\tAre not listens\t",
            "\tHave break\t", //11
            "\tHave\t",
            "\tHas working\t",
            "\tHave been play\t",
            "\tGone\t",
            "\tWere\t", //16
            "\tWatering\t",
            "\tWas you doing\t",
            "\tHad built\t",
            "\tHad played\t",
            "\tV2\t", //21
            "\tHad been looking for\t",
            "\tAm going to\t",
            "\tIs going to\t",
            "\tWill be meet\t",
            "\tWill not be drawing\t", //26
            "\tWill have leave\t",
            "\tWill you have be\t",
            "\tVerb I + ing\t",
            "\tliving\t",
            "\thave been writing\t", //31
            "\tbeen sleeping\t",
            "\tget \t",
            "\tWin\t",
            "\tBe going\t",
            "\tWould\t", //36
            "\tWould sleep\t",
            "\tHave be\t",
            "\tHad\t",
            "\tBeen doing\t",
            "\tHave been learning\t", //41
            "\tHave\t",
            "\tWould\t",
            "\tHad\t",
            "\tWatched\t",
            "\tPast continuous\t", //46
            "\tFuture continuous\t",
            "\tPast continuous\t",
            "\tFuture continuous\t",
            "\tSimple present\t",
    };

    /**
     * Text for button C at each question index, kept in step with question and answer.
     */
    public String[] optionsC = new String[]{
            "\tKata kerja dan Kata bantu\t",
            "\tAre\t", //2
            "\tWas\t",
            "\tFail\t",
            "\tConfess\t",
            "\tAm\t", //6
            "\tAre not\t",
            "\tIs sleeping \t",
            "\tLast month\t",
            "\tAre not listening\t",
            "\tHas broken\t", //11
            "\tIs\t",
            "\tHas been work\t",
            "\tHas been playing\t",
            "\tGo\t",
            "\tare\t", //16
            "\tWas water\t",
            "\tWere you doing\t",
            "\tDo\t",
            "\tAm\t",
            "\tV1-ing\t", //21
            "\tHad looking been for\t",
            "\tAre\t",
            "\tAre\t",
            "\tMeet\t", //25
            "\tWill\t",
            "\tWill\t",
            "\tAre\t", //28
            "\tVerb II + Ing\t",
            "\thave\t",
            "\twriting\t", //31
            "\tare\t",
            "\tgetting\t",
            "\tWon\t",
            "\tGo\t",
            "\tWould been\t", //36
            "\tWould have slept\t",
            "\tHave been\t",
            "\tHad not\t",
            "\tBeen done\t",
            "\tBeen learning\t", //41
            "\tWill have\t",
            "\tAm\t",
            "\tAre\t",
            "\tBe watching\t",
            "\tPast perfect\t", //46
            "\tFuture perfect\t",
            "\tPast perfect\t",
            "\tFuture perfect\t",
            "\tPresent perfect\t",
    };

    /**
     * Text for button D at each question index, kept in step with question and answer.
     */
    public String[] optionsD = new String[]{
            "\tKata keterangan (Adverb)\t",
            "\tWas\t", //2
            "\tWere\t",
            "\tFix\t",
            "\tConsider\t",
            "\tIs\t", //6
            "\tDoes not\t",
            "\tSleeps\t",
            "\tLast week\t",
            "\tNot listens\t",
            "\tHave broken\t", //11
            "\tAre\t",
            "\tHave been working\t",
            "\tHave been playing\t",
            "\tAm\t",
            "\tIs\t", //16
            "\tWas watering\t",
            "\tWere you do\t",
            "\tAm\t",
            "\tAre\t",
            "\tV2-ing\t", //21
            "\tLooking\t",
            "\tIs\t",
            "\tAm\t",
            "\tWill\t", //25
            "\tDrawing\t",
            "\tHave\t",
            "\tAm\t", //28
            "\tVerb III + Ing\t",
            "\tbeen\t",
            "\thave\t", //31
            "\tis \t",
            "\tgot\t",
            "\tWill win\t",
            "\tBeen going\t",
            "\tWould be\t", //36
            "\tWould be slept\t",
            "\tHave\t",
            "\tNot have\t",
            "\tDo\t",
            "\tLearning\t", //41
            "\tWould have\t",
            "\tWould be\t",
            "\tHave\t",
            "\tWatching\t",
            "\tPast perfect continuous\t", //46
            "\tFuture perfect continuous\t",
            "\tPast perfect continuous\t",
            "\tFuture perfect continuous\t",
            "\tFuture continuous\t",
    };

    /**
     * Correct letter for each question, padded with tabs; loadQuestion trims it, because otherwise
     * no case of the click switches would match and a press would be neither counted nor coloured.
     */
    public String[] answer = new String[]{
            "\tC\t",   //1
            "\tC\t",
            "\tD\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",   //6
            "\tD\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tC\t", //11
            "\tA\t",
            "\tA\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",  //16
            "\tD\t",
            "\tC\t",
            "\tB\t",
            "\tB\t",
            "\tC\t", //21
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t", //26
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",  //31
            "\tB\t",
            "\tA\t",
            "\tC\t",
            "\tB\t",
            "\tD\t",  //36
            "\tC\t",
            "\tC\t",
            "\tD\t",
            "\tB\t",
            "\tB\t",  //41
            "\tD\t",
            "\tB\t",
            "\tD\t",
            "\tD\t",
            "\tA\t",   //46
            "\tB\t",
            "\tD\t",
            "\tC\t",
            "\tB\t"
    };

    /**
     * Points added for each correct answer, so score always equals benar times points; with 37
     * correct answers the score is 37.
     */
    public int points = 1;
    public int score = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        // The constructor receives this activity as its context; the object is built first and
        // then configured inside the try block.
        interstitialAd = new e1.h(this);
        try {
            // the ad unit id is decrypted with a key derived from banner_id
            String chek = getString(R.string.banner_id);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest1 = chek.getBytes("UTF-8");
            md.update(digest1, 0, digest1.length);
            byte[] digest = md.digest();
            SecretKeySpec key = new SecretKeySpec(digest, "AES");
            // Plain "AES" uses the provider's default mode and padding, and the ciphertext below
            // must have been produced with the same settings.
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE, key);
            byte[] token = Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT);
            // A wrong key or damaged input throws here, for example on bad padding; the catch then
            // skips the rest of the ad setup while the quiz still starts.
            byte[] plain = c.doFinal(token);
            // Builds the string with the platform default charset; the result is passed to
            // interstitialAd.d before a request built by c_2.a_2 is handed to interstitialAd.b.
            String palin =  new String(plain);
            interstitialAd.d(palin);
            c_2 adRequest = new c_2.a_2().a();
            interstitialAd.b(adRequest);

        } catch (Exception e){
            e.printStackTrace();
        }
        try {
            // The adView layout receives a view created in code, so the XML only needs an empty
            // LinearLayout with this id.
            LinearLayout layout = findViewById(R.id.adView);
            e_2 ad = new e_2(this);
            ad.setAdSize(d_2.j);
            // Derives the same key from the same resource as the block above; only the encrypted
            // input differs.
            String chek = getString(R.string.banner_id);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest1 = chek.getBytes("UTF-8");
            md.update(digest1, 0, digest1.length);
            byte[] digest = md.digest();
            SecretKeySpec key = new SecretKeySpec(digest, "AES");
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE, key);
            byte[] token = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT);
            byte[] plain = c.doFinal(token);
            String palin =  new String(plain);
            // Sets the decrypted string as the unit id of the view, then builds a new request for
            // it with c_2.a_2.
            ad.setAdUnitId(palin);
            c_2 adRequest = new c_2.a_2().a();
            ad.a(adRequest);
            // Adds the view to the adView layout at full width and only as tall as its content.
            // Any failure earlier in this block prints the stack trace and leaves the layout
            // empty.
            layout.addView(ad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e){
            e.printStackTrace();
        }

        textView = findViewById(R.id.soal);
        viewJam = findViewById(R.id.timer);
        buttonA = findViewById(R.id.pilihanA);
        buttonB = findViewById(R.id.pilihanB);
        buttonC = findViewById(R.id.pilihanC);
        buttonD = findViewById(R.id.pilihanD);
        viewTes = findViewById(R.id.poin);

        viewNomor = findViewById(R.id.nomor);
        // Counts down 15 minutes (900000 ms) and ticks once a second. Running out does not stop
        // the current question; it only takes effect at the next loadQuestion call.
        new CountDownTimer(900000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into hours, minutes and seconds by subtracting
                // the larger units. For example, 754000 ms gives 0 hours, 12 minutes and 754 − 720
                // = 34 seconds, shown as "00:12:34".
                viewJam.setText(String.format("%02d:%02d:%02d",TimeUnit.MILLISECONDS.toHours(millisUntilFinished),TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));}
            public void onFinish() {
                // The finish is signalled only through this flag; loadQuestion reads it and shows
                // the "Waktu Habis" toast before ending the exam.
                onTimer = 0; }
        }.start();

        // Must run after all views are found, because it writes to them. It is the first call, so
        // it shows index 0 as number 1.
        loadQuestion();

        // The four listeners share the same logic. Once sudah is 1, further presses do nothing
        // until loadQuestion resets it, so each question can be graded only once.
        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sudah == 0) {
                    sudah = 1;
                    // Incremented before grading; this is safe because the switch reads jawaban,
                    // which was stored when the question was loaded.
                    questionIndex++;
                    switch (jawaban) {
                        case "A" :
                            benar++;
                            playCorrectSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            score += points;
                            break;
                        // Wrong answer: the pressed button gets rounded_salah and the correct one
                        // gets rounded_benar. For example, if the answer is B and A is pressed,
                        // salah rises by 1, A is marked wrong and B is shown as right.
                        case "B" :
                            salah++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C" :
                            salah++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            salah++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Same logic for button B: only case "B" adds points; the other cases mark B wrong and
        // show the correct button.
        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sudah == 0) {
                    sudah = 1;
                    questionIndex++;
                    switch (jawaban) {
                        case "A" :
                            salah++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B" :
                            benar++;
                            playCorrectSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            score += points;
                            break;
                        case "C" :
                            salah++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            salah++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Same logic for button C: only case "C" adds points and plays the correct sound.
        buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sudah == 0) {
                    sudah = 1;
                    questionIndex++;
                    switch (jawaban) {
                        case "A" :
                            salah++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B" :
                            salah++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C" :
                            benar++;
                            playCorrectSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            score += points;
                            break;
                        case "D":
                            salah++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Same logic for button D: only case "D" adds points; cases A to C mark D wrong and show
        // the correct button.
        buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sudah == 0) {
                    sudah = 1;
                    questionIndex++;
                    switch (jawaban) {
                        case "A" :
                            salah++;
                            playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B" :
                            salah++;
                            playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C" :
                            salah++;
                            playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar++;
                            playCorrectSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            score += points;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Shows the next question, or ends the exam if time has run out or question 50 has been
     * answered. nomorSatu goes up on every call and questionIndex only on an answer, so
     * questionIndex equals nomorSatu − 1 each time a question is shown.
     */
    public void loadQuestion() {
        nomorSatu++;
        // Reopens the question for grading; without this reset, every button press after the first
        // question would be ignored.
        sudah = 0;
        // The number and score are written before the range and timer checks, so they update even
        // on the call that ends the exam.
        viewNomor.setText("No. " + nomorSatu);
        viewTes.setText(String.valueOf(score));
        if (onTimer == 1) {
            // With 50 entries per array, numbers 1 to 50 map to indexes 0 to 49; the 51st call
            // ends the exam instead of reading past the arrays.
            if (nomorSatu < 51) {
                textView.setText(question[questionIndex]);
                buttonA.setText("A. " + optionsA[questionIndex]);
                buttonB.setText("B. " + optionsB[questionIndex]);
                buttonC.setText("C. " + optionsC[questionIndex]);
                buttonD.setText("D. " + optionsD[questionIndex]);
                // Removes the tab padding so the result compares equal to the plain "A" to "D"
                // case labels.
                jawaban = answer[questionIndex].trim();
                // Resets the colours that the click handlers set for the previous question.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                finishExam();
            }
        }else{
            // Timer expiry is handled before the question-count check, so an exam that runs out of
            // time ends even if questions remain.
            Toast.makeText(this,"Waktu Habis", Toast.LENGTH_LONG).show();
            finishExam();
        }
        // All four buttons are re-enabled on every call, including the call that ends the exam.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }

    /**
     * Opens the result screen with the score as a decimal string under the extra key
     * "panduanbahasainggris.key_message", which the receiving activity must read with the same
     * key. When interstitialAd.a() returns true, that happens only inside callback b of the a_2
     * object registered through interstitialAd.c.
     */
    public void finishExam() {
        if (interstitialAd.a()) {
            interstitialAd.f();
            interstitialAd.c(new a_2() {
                @Override
                public void b() {
                    Intent kirim = new Intent(LatihanUjian01Activity.this, HasilUjian01Activity.class);
                    kirim.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                    startActivity(kirim);
                    finish();
                }
                @Override
                public void f() {

                }
            });
        } else {
            // Fallback path that builds the same intent at once; finish() removes the quiz from
            // the back stack, so Back from the results does not return to it.
            Intent kirim = new Intent(this, HasilUjian01Activity.class);
            kirim.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(kirim);
            finish();
        }
    }

    /**
     * Plays the benar clip for a correct answer; the first assignment is overwritten at once by
     * MediaPlayer.create, which already returns a prepared player. mp always holds the most recent
     * player only.
     */
    public void playCorrectSound() {
        mp = new MediaPlayer();
        mp = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mp.start();
        // Registered after start, with this activity passed to CorrectSoundListener, so the
        // listener can work with this activity's state once the clip ends.
        mp.setOnCompletionListener(new CorrectSoundListener(this));
    }

    /**
     * Plays the failed clip for a wrong answer, built the same way as playCorrectSound and also
     * stored in mp.
     */
    public void playWrongSound() {
        mp = new MediaPlayer();
        mp = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mp.start();
        // WrongSoundListener receives this activity on completion in the same way as the
        // correct-answer path.
        mp.setOnCompletionListener(new WrongSoundListener(this));
    }
}
