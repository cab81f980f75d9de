/*
 * Runs a timed English grammar quiz of 50 multiple-choice questions on one screen, with a banner
 * ad and an interstitial that, if loaded, is shown before the result screen. onCreate loads both
 * ads, binds the views, starts a 15-minute countdown, shows the first question through
 * loadQuestion and attaches one click handler per answer button. A click marks the question
 * answered, advances questionIndex, scores it, colours the buttons and plays a sound. The sound's
 * completion callback calls loadQuestion again, so questions advance only after the sound ends.
 * loadQuestion calls showResult once question 50 is passed or the time is up, and showResult
 * passes the score to the result activity.
 */
package com.welvedor.nofriandi.bahasainggris;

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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;


import noftastudio.nofiandi.panduanbahasainggris.R;

import database.ButtonTextHelper;
import database.NumberLabelSetter;
import database.HoursFormatter;
import database.MinutesFormatter;
import database.TimerTextFormatter;

/**
 * All quiz progress is held in public fields that the button listeners, the timer callbacks and
 * loadQuestion read and write in turn.
 */
public class Exercise19Activity extends AppCompatActivity {

    /**
     * The four answer buttons are re-coloured red or green by each click handler and reset to the
     * neutral background by loadQuestion.
     */
    public Button buttonA;//Button jawaban A
    public Button buttonB;//Button jawaban B
    public Button buttonC;//Button jawaban C
    public Button buttonD;//Button jawaban D
    /**
     * Running total that is sent to the result screen as text; only a correct click raises it, by
     * pointsPerCorrect each time.
     */
    public int score = 0;//nilai peroleh setiap benar mertambah satu
    /**
     * With the value 1, the final score equals the number of correct answers, so at most 50.
     */
    public int pointsPerCorrect = 1;//poin untuk setiap jawaban benar
    /**
     * 1-based number of the question on screen. loadQuestion raises it before using it, so the
     * first call shows No. 1, and the call that reaches 51 ends the quiz.
     */
    public int questionNumber = 0;//pertanyaan masih nol
    public TextView scoreText;//skor akhir
    public TextView timerText;//waktu untuk atau soal
    public MediaPlayer mediaPlayer;//play media
    public TextView questionText;//textview dari pertanyaan
    /**
     * Letter A to D of the right option, taken trimmed from answerKeys; each click handler
     * switches on it.
     */
    public String correctAnswer; //string untuk kunci jawaban benar
    /**
     * 0-based array index, raised by a click rather than by loadQuestion. When a question is shown
     * it is one below questionNumber, so question No. 3 reads index 2.
     */
    public int questionIndex = 0;//set index pertanyaan belum muncul ketika pertama masuk exercise
    /**
     * Holds 1 while the countdown runs. onFinish sets it to 0, and loadQuestion checks it to end
     * the quiz.
     */
    public int timerActive = 1; //waktu dihidupkan
    public int correctCount = 0;//jumlah jawaban benar 0
    public int wrongCount = 0;//jumlah jawaban salah 0
    /**
     * Guard against double answers: 0 lets a click count, and 1 blocks further clicks until
     * loadQuestion resets it after the sound ends.
     */
    public int answered = 0;//status dijawab 0
    public TextView questionNumberView;//settext nomor
    /**
     * Created in onCreate and checked by showResult; if its setup throws, no ad is requested and
     * showResult goes straight to the results.
     */
    public InterstitialAd interstitialAd; // Digunakan untuk iklan

    // Array untuk menyimpan pertanyaan
    public String[] questionTexts = new String[]{
            "\tTO BE pada kalimat past \u2026\u2026\t", "\tI \u2026\u2026 Ok\t", "\tShe \u2026\u2026.. in South Sumatra last week\t",
            "\tMenghasilkan\t", "\tMembakar\t", "\tWe always ....... coffee\t", "\tYou ....... sleep in the classroom\t",
            "\tHe ....... to school now\t", "\tThey \u2026\u2026. Book now\t", "\tWhat ....... tonight ?\t", "\tHave you \u2026\u2026 a trophy?\t",
            "\tThe girls have \u2026\u2026. The museum\t", "\tHas Robert been painting the room?\t", "\tI \u2026\u2026. For you since two o\u2019clock\t",
            "\tI \u2026\u2026.. last of interesting places yesterday\t", "\tWe \u2026\u2026. Sorry for him\t", "\tHe met a lot of friendly people while He \u2026\u2026. in Bali\t",
            "\tWhen I walked in the room, everyone \u2026\u2026\t", "\tWhen she went out to party, she \u2026\u2026. Her homework.\t", "\tWhen she arrived the match \u2026\u2026\t",
            "\tIt \u2026\u2026. For three days\t", "\tWe \u2026\u2026 for 12 hours when he woke us up\t", "\t\u2026\u2026. I help you to make dinner?\t",
            "\tThey \u2026\u2026. Arrive at about 4 in the afternoon\t", "\tAt seven o\u2019clock tomorrow, You \u2026\u2026.. on the beach.\t", "\tShe \u2026\u2026\u2026 when you telephone her\t",
            "\tWhen \u2026\u2026 everything?\t", "\tAna \u2026\u2026.  Heb bike next week\t", "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
            "\tBy 2005 will \u2026\u2026. In London for 14 years\t", "\tHow long Will you \u2026.. when you graduate?\t", "\tBy the midnight we \u2026\u2026. This computer game for 48 hours\t",
            "\tIf we Weren\u2019t frinds, I \u2026\u2026. Angry with you.\t", "\tIf we Lived in Jakarta, I \u2026.. Indonesian\t", "\tWould \u2026.. lunch if I was not late?\t",
            "\tShe had feeling that the show \u2026.. taking place smoothy at 9 pm yesterday.\t", "\tWe \u2026.. arrived on time if we walked faster\t", "\tMy father \u2026\u2026.. very upset if he had saw me out of class\t",
            "\tIf the car had not crashed, I would \u2026. missed my flight\t", "\tThey would have \u2026\u2026. His homework for a week on Friday\t",
            "\tThey would \u2026\u2026. English grammar for two years by the end of last month\t", "\tShe \u2026\u2026 been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
            "\tI \u2026.. have been listening to music for 15 minutes\t", "\tThey would \u2026.. been working as a software programmer since 2014\t", "\tShe would have been \u2026..  TV for about two hours by 9 o\u2019clock\t",
            "\tTenses yang digunakan untuk menyatakan suatu aksi yang terjadi dimasa lampau dan masih berpengaruh sampai sekarang.\t",
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang dimulai pada masa lampau dan masih berlanjut sampai sekarang.\t",
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang akan sedang berlansung dimasa yang akan datang.\t", "\tI <u>have stayed</u> here for 5 years\t",
            "\tThey <u>are going to</u> come<br>\t"
    };

    // Array untuk menyimpan pilihan A,B,C,D
    public String[] optionATexts = new String[]{
            "\tWere, is\t", "\tAm\t", "\tIs\t", "\tEmbarrass\t", "\tBurn\t", "\tAre\t", "\tAre\t", "\tIs walking\t", "\tAre reading\t", "\tIs you do\t",
            "\tWin\t", "\tvisit \t", "\tNo, she has not\t", "\tHas been waiting\t", "\tVisit\t", "\tWas\t", "\tWas worked\t", "\tWere work\t", "\tHad already done\t", "\tHad started already\t", "\tHad been snowing\t", "\tHad been sleeping\t",
            "\tShall\t", "\tWill\t", "\tWill be lying\t", "\tWill sleeping be\t", "\twill be have done\t", "\tWill have repaired\t", "\tVerb III\t", "\thave been living\t", "\tStudying\t", "\tAre playing\t",
            "\twould \t", "\twill speak\t", "\tWe been have\t", "\tWill\t", "\tHave\t", "\tWould have\t", "\tHave not\t", "\tDoing\t", "\tHad been learning\t", "\tWill\t", "\tWill\t",
            "\tHas\t", "\tTo watch\t", "\tSimple present\t", "\tSimple present\t", "\tSimple future\t", "\tSimple present\t", "\tSimple past\t"
    };

    /**
     * Entry i of each option array, of questionTexts and of answerKeys belongs to the same
     * question. Adding or removing an item therefore means changing all six arrays at the same
     * position. loadQuestion reads indexes 0 through 49.
     */
    public String[] optionBTexts = new String[]{
            "\tWas, were\t", "\tIs\t", "\tAre\t", "\tEarn\t", "\tBump\t", "\tIs\t", "\tIs not\t", "\tWalks\t", "\tIs reading\t", "\tIs you doing\t",
            "\tWon\t", "\tvisited \t", "\tYes, she has\t", "\tHave been wait\t", "\tVisited\t", "\tWere\t", "\tWorked\t", "\tWas work\t", "\tHad done already\t", "\tHad already started\t", "\tHad been snow\t", "\tHad sleeping been\t",
            "\tAm\t", "\tAm going to\t", "\tWill lying\t", "\tWill be sleeping\t", "\twill have done\t", "\tWill repaired\t", "\tVerb I + ing\t", "\tliving\t", "\thave been studying\t", "\tWill have been playing\t",
            "\tare\t", "\twould speak\t", "\tWe be have\t", "\tWould\t", "\tHad\t", "\tWill have\t", "\tHad\t", "\tBeen doing\t", "\tHave been learning\t", "\tHave\t", "\tWould\t",
            "\tHad\t", "\tWatched\t", "\tPresent continuous\t", "\tPresent continuous\t", "\tFuture continuous\t", "\tPresent continuous\t", "\tSimple present\t"
    };

    public String[] optionCTexts = new String[]{
            "\tIs, was\t", "\tAre\t", "\tWas\t", "\tEmpty\t", "\tChallenge\t", "\tDrink\t", "\tDo not\t", "\tAre walk\t", "\tAm reading\t", "\tAm you doing\t",
            "\tWinner\t", "\tgo \t", "\tNo, he has not\t", "\tHas been wait\t", "\tam visiting\t", "\tAm\t", "\tWas working\t", "\tWere working\t", "\tAre\t", "\talready started\t", "\tHad snowing been\t", "\tSleeping had been\t",
            "\tIs\t", "\tIs\t", "\tWill\t", "\tsleep\t", "\tHave\t", "\tAm\t", "\tVerb II + Ing\t", "\thave\t", "\tAm\t", "\thave be play\t",
            "\tWill\t", "\tspeaking\t", "\tWe be having\t", "\tWill be\t", "\tWould have\t", "\tWould have been\t", "\tHad not\t", "\tBeen done\t", "\tBeen learning\t", "\tWill have\t",
            "\tAm\t", "\tAre\t", "\tBe watching\t", "\tPresent perfect\t", "\tPresent perfect\t", "\tFuture perfect\t", "\tPresent perfect\t", "\tPresent perfect\t"
    };

    public String[] optionDTexts = new String[]{
            "\tIs, am, are, was, were\t", "\tWere\t", "\tWere\t", "\tEnjoy\t", "\tCharge\t", "\tDrinks\t", "\tDoes not\t", "\tIs walks\t", "\tIs read\t", "\tAre you doing\t",
            "\tHas win\t", "\twent \t", "\tYes, he is\t", "\tHave been waiting\t", "\tare visiting\t", "\tIs\t", "\tWere working\t", "\tWas working\t", "\tAm\t", "\talready\t", "\tSnowing\t", "\tSleeping\t",
            "\tAre\t", "\tAm\t", "\tLying \t", "\twill \t", "\tDone\t", "\tAre\t", "\tVerb III + Ing\t", "\tbeen\t", "\tIs\t", "\tis \t",
            "\twould be\t", "\tspeak\t", "\tWe been having\t", "\tWouldn\u2019t be\t", "\tWould\t", "\tWill have been\t", "\tNot have\t", "\tDo\t", "\tLearning\t", "\tWould have\t",
            "\tWould be\t", "\tHave\t", "\tWatching\t", "\tPresent perfect continuous\t", "\tPresent perfect continuous\t", "\tFuture perfect continuous\t", "\tPresent perfect continuous\t", "\tSimple future\t"
    };

    // Array untuk menyimpan jawaban benar masing-masing pertanyaan
    public String[] answerKeys = new String[]{
            "\tB\t", "\tA\t", "\tC\t", "\tB\t", "\tA\t", "\tC\t", "\tC\t", "\tA\t", "\tA\t", "\tD\t", "\tB\t",
            "\tB\t", "\tC\t", "\tD\t", "\tB\t", "\tB\t", "\tC\t", "\tD\t", "\tA\t", "\tB\t", "\tA\t", "\tA\t",
            "\tA\t", "\tA\t", "\tA\t", "\tB\t", "\tB\t", "\tA\t", "\tB\t", "\tA\t", "\tB\t", "\tB\t",
            "\tD\t", "\tB\t", "\tC\t", "\tD\t", "\tC\t", "\tC\t", "\tD\t", "\tB\t", "\tB\t", "\tD\t", "\tB\t", "\tD\t",
            "\tD\t", "\tC\t", "\tD\t", "\tB\t", "\tC\t", "\tD\t"
    };

    /**
     * Back closes the quiz at once; showResult is not called, so no score reaches the result
     * screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The exercise reuses the activity_exercise01 layout, so every view id looked up below
        // must exist in it.
        setContentView(R.layout.activity_exercise01);

        interstitialAd = new InterstitialAd(this);

        // Load iklan dengan key iklan yang telah dienkripsi
        try {
            // The ad unit id is kept encrypted in the banner_id string resource and decrypted here
            // with interstitialKey; the banner below decrypts the same resource with bannerKey.
            this.interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey, getString(R.string.banner_id)));

            // create an ad request.
            AdRequest request = new AdRequest.Builder().build();
            // load the interstitial ad.
            this.interstitialAd.loadAd(request);

        } catch (Exception e) {
            // Any failure in decrypting or loading only prints the stack trace. The quiz still
            // starts, and showResult skips the interstitial if it never loaded.
            e.printStackTrace();
        }

        // menyesuaikan view
        questionText = (TextView) findViewById(R.id.soal);
        // These lookups must run before loadQuestion and the listeners below, which use the fields
        // without null checks.
        timerText = (TextView) findViewById(R.id.timer);
        buttonA = (Button) findViewById(R.id.pilihanA);
        buttonB = (Button) findViewById(R.id.pilihanB);
        buttonC = (Button) findViewById(R.id.pilihanC);
        buttonD = (Button) findViewById(R.id.pilihanD);
        scoreText = (TextView) findViewById(R.id.poin);
        questionNumberView = (TextView) findViewById(R.id.nomor);
        // setup banner iklan yang telah di ekripsi
        try {
            // The banner is built in code and added to the adView container; a failure here leaves
            // the container empty and does not affect the quiz.
            LinearLayout adViewContainer = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            // execute a default ad request.
            adView.loadAd(new AdRequest.Builder().build());
            // add this view to the adViewContainer.
            adViewContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //menyesuaikan timer 15 menit
        CountDownTimer counter = new CountDownTimer(15 * 60 * 1000, 1000) {
            // Called about once a second with the time left, starting near 900000 ms (15 x 60 x
            // 1000).
            @Override
            public void onTick(long millisUntilFinished) {
                StringBuilder builder = new StringBuilder("");
                // jam, sisa menit dan sisa detik
                Object[] parts = new Object[3];
                // Whole hours left; with a 15-minute limit of 900000 ms, below one hour's 3600000
                // ms, this is always 0.
                parts[0] = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                parts[1] = HoursFormatter.remainder(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                parts[2] = MinutesFormatter.remainder(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
                // The %02d pattern pads each of the three parts to two digits, so 0 hours, 14
                // minutes and 59 seconds show as 00:14:59.
                TimerTextFormatter.setText("%02d:%02d:%02d", parts, builder, timerText);
            }

            // Expiry only clears the flag. It takes effect at the next loadQuestion call, after
            // the current question is answered and its sound has finished.
            @Override
            public void onFinish() {
                timerActive = 0;
            }
        };

        // Dimulai dengan timer
        counter.start();
        // Panggil fungsi yang menangani logika untuk memuat pertanyaan
        loadQuestion();

        // Mengatur OnClickListener untuk setiap pilihan jawaban
        buttonA.setOnClickListener(new View.OnClickListener() {
            // Answer A: the handler first blocks further clicks and moves the index on. The switch
            // then scores the answer, colours A green or red and, when A is wrong, colours the
            // right button green.
            @Override
            public void onClick(View v) {
                // Periksa apakah sudah dijawab saat tombol diklik
                if (answered == 0) {
                    answered = 1;
                    // Raised here so the next loadQuestion shows the following question; it runs
                    // before the switch, so the index advances even if correctAnswer matches no
                    // case.
                    questionIndex++;
                    //Ini adalah logika untuk memeriksa jawaban yang diberikan untuk pilihan tombol A.
                    //Bergantung pada kebenaran jawaban, latar belakang tombol ini diubah
                    switch (correctAnswer) {
                        // Correct: count it, play the success sound, whose completion loads the
                        // next question, and add the points.
                        case "A":
                            correctCount++;
                            // putar suara
                            playCorrectSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
                            break;
                        // A wrong pick plays a different sound, but the same completion path leads
                        // to loadQuestion.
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

        // Same flow as button A, with B as the chosen option.
        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Periksa apakah sudah dijawab saat tombol diklik
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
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
                            score = score + pointsPerCorrect;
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

        // Same flow as button A, with C as the chosen option.
        buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Periksa apakah sudah dijawab saat tombol diklik
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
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
                            score = score + pointsPerCorrect;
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

        // Same flow as button A, with D as the chosen option.
        buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Periksa apakah sudah dijawab saat tombol diklik
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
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
                            score = score + pointsPerCorrect;
                            break;
                    }
                }
            }
        });
    }

    /**
     * menyesuaika view dengan setiap pertanyaan
     */
    public void loadQuestion() {
        // Tambahkan nomor pertanyaan
        questionNumber = questionNumber + 1;
        // beritahu bahwa jawaban masih 0 (tidak dijawab)
        answered = 0;//tidak ada pertanyaan dipilih
        // The label shows No. followed by the new questionNumber, so No. 1 on the first call.
        NumberLabelSetter.setText(new StringBuilder("No. "), questionNumber, questionNumberView);
        //Memperbarui tampilan skor sesuai dengan nilai saat ini dari "score."
        scoreText.setText(String.valueOf(score));
        // Membatasi waktu
        if (timerActive == 1) {
            // Questions 1 to 50 are shown. The call that raises questionNumber to 51 goes to
            // showResult without touching the arrays, whose index would then be 50.
            if (questionNumber < 51) {
                // Mengubah teks yang terbaca
                questionText.setText(Html.fromHtml(questionTexts[questionIndex].trim()));
                // The question text is trimmed and parsed as HTML, so underline and line-break
                // tags in the later questions render; each option is passed with its letter
                // prefix.
                ButtonTextHelper.setText(optionATexts[questionIndex], new StringBuilder("A. "), buttonA);
                ButtonTextHelper.setText(optionBTexts[questionIndex], new StringBuilder("B. "), buttonB);
                ButtonTextHelper.setText(optionCTexts[questionIndex], new StringBuilder("C. "), buttonC);
                ButtonTextHelper.setText(optionDTexts[questionIndex], new StringBuilder("D. "), buttonD);
                // Trimming removes the tab padding and turns \tB\t into B. Without it no case in
                // the click switches would match, no sound would play and loadQuestion would never
                // run again.
                correctAnswer = answerKeys[questionIndex].trim();

                // Every button returns to the neutral background, which clears the red and green
                // marks from the previous answer.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                showResult();
            }
        } else {
            // Time-out message, shown before moving to the results with the score earned so far.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showResult();
        }

        // The buttons are re-enabled on every call, including the calls that lead to showResult.
        buttonA.setEnabled(true);//tombol jawaban A diaktifkan
        buttonB.setEnabled(true);//tombol jawaban B diaktifkan
        buttonC.setEnabled(true);//tombol jawaban C diaktifkan
        buttonD.setEnabled(true);//tombol jawaban D diaktifkan
    }

    /**
     * Memulai HasilExercise23Activity untuk menampilkan hasil kuis
     */
    public void showResult() {
        // Periksa apakah iklan telah dimuat dan siap
        if (interstitialAd.isLoaded()) {
            // Tampilkan iklan dan atur AdListener untuk menangani penutupan iklan
            interstitialAd.show();
            // The listener is set right after show(), so the result screen opens only after the ad
            // is dismissed. It sends the score under key_message as text, such as "37", and then
            // finishes this activity.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // mulai activity baru
                    Intent intent = new Intent(Exercise19Activity.this, HasilExercise23Activity.class);
                    // kirim data ke activity baru
                    intent.putExtra("key_message", String.valueOf(score));
                    // mulai activity baru
                    startActivity(intent);
                    // panggil ini untuk menyelesaikan aktivitas sekarang
                    finish();
                }

                // Opening the ad needs no action; navigation waits for onAdClosed.
                @Override
                public void onAdOpened() {
                }
            });
        } else {
            // mulai activity baru
            Intent intent = new Intent(this, HasilExercise23Activity.class);
            // kirim data ke activity baru
            intent.putExtra("key_message", String.valueOf(score));
            // mulai activity baru
            startActivity(intent);
            // panggil ini untuk menyelesaikan aktivitas sekarang
            finish();
        }
    }

    /**
     * A new player is made for every answer and stored in mediaPlayer.
     */
    public void playCorrectSound() {
        // putar suara
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        // A new player is started for each answer, from the application's base context rather than
        // the activity.
        mediaPlayer.start();

        //listen for when the audio finishes playing
        mediaPlayer.setOnCompletionListener(mp -> {
            // The finished player is released first and only then is the next question loaded. In
            // the answer handlers, this callback is the only path from a click to loadQuestion.
            mp.release();
            loadQuestion();
        });
    }

    /**
     * Same as playCorrectSound but with the failed sound; the next question loads when it
     * completes.
     */
    public void playWrongSound() {
        // play a sound
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        // mediaPlayer is overwritten on each answer. The earlier player has already been released
        // by its own completion callback, because clicks stay blocked until that callback runs
        // loadQuestion.
        mediaPlayer.start();

        //listen for when the audio finishes playing
        mediaPlayer.setOnCompletionListener(mp -> {
            // Release comes before loadQuestion so that no player is left open when the quiz moves
            // on or ends.
            mp.release();
            loadQuestion();
        });
    }

}
