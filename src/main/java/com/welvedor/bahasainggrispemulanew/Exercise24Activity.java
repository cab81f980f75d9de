/*
 * Runs a timed, 50-question multiple-choice English grammar quiz on one screen, with a banner ad
 * and an interstitial ad whose unit ids come from AES-decrypting embedded Base64 strings.
 * Questions, the four option columns and the answer keys are parallel arrays read at the same
 * index. onCreate sets up the ads, starts a 15-minute countdown, shows the first question and
 * wires the four answer buttons. Each click scores the current question and moves questionIndex
 * forward. loadQuestion then shows that entry, or hands off to finishExercise once all 50 are done
 * or time is up, and finishExercise passes the score to the result screen.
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

import ads.AdEventListener;
import ads.AdManager;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.CorrectSoundListener;
import database.WrongSoundListener;

/**
 * Quiz state lives in public mutable fields shared by the click listeners, loadQuestion and
 * finishExercise, so they must stay in step: questionIndex selects the next entry, questionNumber
 * the label shown, and answered blocks a second answer.
 */
public class Exercise24Activity extends BaseActivity {

    /**
     * Back press does not call super; it runs the base class's onExit hook and then closes this
     * screen directly.
     */
    @Override
    public void onBackPressed() {
        onExit();
        finish();
    }//end backbutton

    /**
     * View references are assigned in onCreate after setContentView and are null until then.
     */
    public TextView questionText, timerText, scoreText, numberText;
    public Button buttonA, buttonB, buttonC, buttonD;
    /**
     * Trimmed key letter ("A" to "D") of the question on screen, set by loadQuestion and compared
     * by every click handler.
     */
    public String correctAnswer;
    /**
     * Zero-based index into all five arrays. A click increments it right away, so after the first
     * answer it already points at the next question even before that one is shown.
     */
    public int questionIndex = 0;
    /**
     * One-based label shown as "No. n". loadQuestion increments it before any check, so it runs
     * one ahead of questionIndex at display time.
     */
    public int questionNumber = 0;
    /**
     * Answer lock: 0 means the current question can still be answered, 1 means a choice was made.
     * Click handlers set it, and only loadQuestion clears it.
     */
    public int answered = 0;
    /**
     * Tallies of right and wrong answers. They are updated on every click, but only score is sent
     * to the result screen.
     */
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * 1 while the countdown runs; onFinish sets it to 0, and the next loadQuestion call ends the
     * quiz.
     */
    public int timerRunning = 1;

    /**
     * Created in onCreate before the decrypt step, so it is non-null in finishExercise even if
     * that setup failed.
     */
    public AdManager interstitialAd;

    public MediaPlayer mPlayer;//sound

    /**
     * Question texts, padded with tabs and spaces as stored. The padding is shown as is, and the
     * last entry carries literal <u> tags that setText displays as plain characters.
     */
    public String[] questions = {
            "	They ……. Korean	"
            ,"	Rati ……. Cooking in the kitchen now	"
            ,"	Mengundang	"
            ,"	Membakar	"
            ,"	Menerima	"
            ,"	Fadly ……. smoke	"
            ,"	Manakah rumus yang benar ?	"
            ,"	What ....... tonight ?	"
            ,"	You ....... Badminton tonight	"
            ,"	He ....... to school now	"
            ,"	They …… called us	"
            ,"	She …… on stage	"
            ,"	I ……. Without electricity for two weeks.	"
            ,"	Why is he so tired ? He …… tennis for five hours.	"
            ,"	I knew Sarah was very busy, so I ….. her	"
            ,"	Did you go to her party ? yes …….	"
            ,"	What …… at 10 pm last night ?	"
            ,"	When I opened the door, it ……	"
            ,"	I was very tired because ……. to much	"
            ,"	The children collected the chestnuts that ….. from the tree	"
            ,"	She ……. For ten hours when I woke her	"
            ,"	Frank Sinatra caught the flu because he ….. in the rain too long	"
            ,"	In 2020 people ……. Buy more hybrid cars.	"
            ,"	They …… get a new car.	"
            ,"	……… your concert next Friday?	"
            ,"	You …….. pizza soon.	"
            ,"	They ……… by dinner time	"
            ,"	Sam will have gone to Bandung ……..	"
            ,"	Kata kerja yang digunakan pada future perfect continuous tense?	"
            ,"	By 2005 will ……. In London for 14 years	"
            ,"	By dinner, she Will have …… at whole afternoon	"
            ,"	You Will have  …… TV all the time	"
            ,"	If we Weren’t frinds, I ……. Angry with you.	"
            ,"	If we Lived in Jakarta, I ….. Indonesian	"
            ,"	Would ….. lunch if I was not late?	"
            ,"	She had feeling that the show ….. taking place smoothy at 9 pm yesterday.	"
            ,"	He would …. Passed the examination if she had learned hard	"
            ,"	Shanty would have …. a delicious chicken if the gas of her stove had not run out	"
            ,"	It was quarter pass ten Rudi would ……. His work	"
            ,"	Renol wouldn’t have …. Football since 9 o’clock	"
            ,"	Rona and her sisters would have ….. living at their new house by the end of this month last year	"
            ,"	She …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm	"
            ,"	I ….. have been listening to music for 15 minutes	"
            ,"	They would ….. been working as a software programmer since 2014	"
            ,"	Edy and Yona wouldn’t ……. Learning English since 11 o’clock	"
            ,"	Tenses yang digunakan untuk membicarakan suatu kejadian yang akan terjadi di masa yang akan datang.	"
            ,"	Tenses yang digunakan untuk menyatakan peristiwa yang sedang terjadi di masa lampau.	"
            ,"	Tenses yang digunakan untuk menyatakan suatu aksi yang sedang terjadi	"
            ,"	Yesterday, I would go to school bu it was rain	"
            ,"	I <u>did not go</u> to germany last year	"

    };

    /**
     * Option A text per question, same order as questions. The A. to D. prefixes are added in
     * loadQuestion, not stored here.
     */
    public String[] optionsA = {
            "	Am	"
            ,"	Is	"
            ,"	Join	"
            ,"	Burn	"
            ,"	Allow	"
            ,"	Is not	"
            ,"	S+V1+not	"
            ,"	Is you do	"
            ,"	Is play	"
            ,"	Is walking	"
            ,"	Has	"
            ,"	Has been	"
            ,"	Has been live	"
            ,"	Has been play	"
            ,"	Did not disturbed	"
            ,"	You did	"
            ,"	They doing	"
            ,"	Is raining	"
            ,"	Has studied	"
            ,"	Had fallen	"
            ,"	Sleeping had been	"
            ,"	Had been singing	"
            ,"	Will	"
            ,"	Will	"
            ,"	Will be they attending	"
            ,"	Will be eating	"
            ,"	Will have arrived	"
            ,"	Last month	"
            ,"	Verb III	"
            ,"	have been living	"
            ,"	been cooking	"
            ,"	been watching	"
            ,"	would 	"
            ,"	will speak	"
            ,"	We been have	"
            ,"	Will	"
            ,"	Have	"
            ,"	Cooking	"
            ,"	Have finished	"
            ,"	Been playing	"
            ,"	Be	"
            ,"	Will	"
            ,"	Will	"
            ,"	Has	"
            ,"	Have	"
            ,"	Simple future	"
            ,"	Simple past	"
            ,"	Simple present	"
            ,"	Simple past future	"
            ,"	Simple past	"

    };
    public String[] optionsB = {
            "	Is	"
            ,"	Are	"
            ,"	Like	"
            ,"	Bump	"
            ,"	Accept	"
            ,"	Are not	"
            ,"	S+no+V1	"
            ,"	Is you doing	"
            ,"	Are playing	"
            ,"	Walks	"
            ,"	Have	"
            ,"	Have be	"
            ,"	Have been living	"
            ,"	Have been play	"
            ,"	Did not disturb	"
            ,"	I did	"
            ,"	Was doing	"
            ,"	Were raining	"
            ,"	Had studied	"
            ,"	Had fall	"
            ,"	Had sleeping been	"
            ,"	Had singing been	"
            ,"	Are going to	"
            ,"	Are going to	"
            ,"	Will they be attending	"
            ,"	Will eating be	"
            ,"	Will have arriving	"
            ,"	Next month	"
            ,"	Verb I + ing	"
            ,"	living	"
            ,"	cooking	"
            ,"	been	"
            ,"	are	"
            ,"	would speak	"
            ,"	We be have	"
            ,"	Would	"
            ,"	Has	"
            ,"	Cook	"
            ,"	Have been finished	"
            ,"	Playing	"
            ,"	Are	"
            ,"	Have	"
            ,"	Would	"
            ,"	Had	"
            ,"	Had be	"
            ,"	Future continuous	"
            ,"	Past continuous	"
            ,"	Present continuous	"
            ,"	Simple present	"
            ,"	Simple present	"

    };
    public String[] optionsC = {
            "	Are	"
            ,"	Was	"
            ,"	Need	"
            ,"	Challenge	"
            ,"	Achieve	"
            ,"	Do not	"
            ,"	S+does/do+not+V1	"
            ,"	Am you doing	"
            ,"	Am play	"
            ,"	Are walk	"
            ,"	Is	"
            ,"	Have been	"
            ,"	Has been living	"
            ,"	Has been playing	"
            ,"	was 	"
            ,"	No	"
            ,"	Were they doing	"
            ,"	Was raining	"
            ,"	Are	"
            ,"	Am	"
            ,"	Had been sleeping	"
            ,"	Singing been had	"
            ,"	Is	"
            ,"	Is	"
            ,"	will	"
            ,"	eating 	"
            ,"	Am	"
            ,"	Yesterday	"
            ,"	Verb II + Ing	"
            ,"	have	"
            ,"	be	"
            ,"	be watching	"
            ,"	Will	"
            ,"	speaking	"
            ,"	We be having	"
            ,"	Will be	"
            ,"	Was	"
            ,"	Cooked	"
            ,"	Had finish	"
            ,"	Play	"
            ,"	Been	"
            ,"	Will have	"
            ,"	Am	"
            ,"	Are	"
            ,"	Has	"
            ,"	Future perfect	"
            ,"	Past perfect	"
            ,"	Present perfect	"
            ,"	Simple future	"
            ,"	Present perfect	"


    };
    public String[] optionsD = {
            "	Was	"
            ,"	Were	"
            ,"	Invite	"
            ,"	Charge	"
            ,"	Add	"
            ,"	Does not	"
            ,"	S+not+does/do+V1	"
            ,"	Are you doing	"
            ,"	Not play	"
            ,"	Is walks	"
            ,"	Are	"
            ,"	Been	"
            ,"	Have been live	"
            ,"	Have been playing	"
            ,"	were 	"
            ,"	Yes	"
            ,"	Was they doing	"
            ,"	Was rain	"
            ,"	Is	"
            ,"	Is	"
            ,"	Sleeping	"
            ,"	Singing	"
            ,"	Am	"
            ,"	Am	"
            ,"	attending 	"
            ,"	will	"
            ,"	Is	"
            ,"	Last week	"
            ,"	Verb III + Ing	"
            ,"	been	"
            ,"	does 	"
            ,"	are 	"
            ,"	would be	"
            ,"	speak	"
            ,"	We been having	"
            ,"	Wouldn’t be	"
            ,"	Been	"
            ,"	be cooked	"
            ,"	Finish	"
            ,"	Been play	"
            ,"	Were	"
            ,"	Would have	"
            ,"	Would be	"
            ,"	Have	"
            ,"	Have been	"
            ,"	Future perfect continuous	"
            ,"	Past perfect continuous	"
            ,"	Present perfect continuous	"
            ,"	Future perfect	"
            ,"	Future continuous	"

    };

    /**
     * Correct letter per question, padded like the other arrays. loadQuestion trims it so the
     * click switches can match "A" to "D" exactly.
     */
    public String[] answerKeys = {
            "	C	"
            ,"	A	"
            ,"	D	"
            ,"	A	"
            ,"	B	"
            ,"	D	"
            ,"	C	"
            ,"	D	"
            ,"	B	"
            ,"	A	"
            ,"	B	"
            ,"	A	"
            ,"	B	"
            ,"	C	"
            ,"	B	"
            ,"	B	"
            ,"	C	"
            ,"	C	"
            ,"	B	"
            ,"	A	"
            ,"	C	"
            ,"	A	"
            ,"	A	"
            ,"	B	"
            ,"	B	"
            ,"	A	"
            ,"	A	"
            ,"	B	"
            ,"	B	"
            ,"	A	"
            ,"	A	"
            ,"	A	"
            ,"	D	"
            ,"	B	"
            ,"	C	"
            ,"	D	"
            ,"	A	"
            ,"	C	"
            ,"	A	"
            ,"	A	"
            ,"	C	"
            ,"	D	"
            ,"	B	"
            ,"	D	"
            ,"	D	"
            ,"	A	"
            ,"	B	"
            ,"	B	"
            ,"	A	"
            ,"	A	"

    };

    /**
     * Added to score once per correct answer, so with 1 point each the top score for 50 questions
     * is 50.
     */
    public int pointsPerQuestion = 1;
    public int score = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the exercise01 layout; the view ids looked up below must exist in it.
        setContentView(R.layout.activity_exercise01);

        // Built before the try block so finishExercise can call isLoaded on it whatever the
        // decrypt step does.
        interstitialAd = new AdManager(this);
        try {

            // The banner_id string resource is the hash input for the AES key, so changing that
            // resource changes the key and breaks decryption of the embedded text.
            String interstitialId = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] messageDigest = interstitialId.getBytes("UTF-8");
            digest.update(messageDigest, 0, messageDigest.length);
            // SHA-256 always yields 32 bytes, so the key below is a 256-bit AES key no matter how
            // long the resource string is.
            byte[] key = digest.digest();
            SecretKeySpec aesKey = new SecretKeySpec(key, "AES");// membuat objek SecretKeySpec dengan algoritma AES berdasarkan kunci yang telah dibuat sebelumnya.
            // Base64 text of the AES ciphertext; it only decrypts with the key derived above.
            String encryptedString = "WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2";

            // Inisialisasi Cipher dengan algoritma AES
            Cipher cipher = Cipher.getInstance("AES");
            // Plain "AES" with no mode or padding takes the provider's default transformation,
            // which must match the one used to produce the ciphertext, or doFinal throws.
            cipher.init(Cipher.DECRYPT_MODE, aesKey);// Buat objek Cipher dengan algoritma AES dalam mode Cipher.DECRYPT_MODE

            // Konversi string terenkripsi dari base64 ke byte array
            byte[] encryptedBytes = Base64.decode(encryptedString, Base64.DEFAULT);

            // Dekripsi
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);// memanggil method doFinal pada cipher, yang akan menjalankan proses Dekripsi pada byte array encryptedBytes dan menyimpan hasilnya dalam decryptedBytes.

            //ubah ke string
            String decryptedString = new String(decryptedBytes);
            // new String(byte[]) above decodes with the platform default charset before the result
            // becomes the interstitial unit id.
            interstitialAd.setUnitId(decryptedString);

            AdRequest adRequest = new AdRequest.Builder().build();
            // The load runs asynchronously; isLoaded in finishExercise reports whether it finished
            // in time.
            interstitialAd.loadAd(adRequest);


        } catch (Exception e) {
            // Any failure, such as a bad key, bad padding or a missing resource, leaves the
            // interstitial without a unit id or request, and the quiz goes on without it.
            e.printStackTrace();
        }

            questionText = findViewById(R.id.soal);
        timerText = findViewById(R.id.timer);

        buttonA = findViewById(R.id.pilihanA);
        buttonB = findViewById(R.id.pilihanB);
        buttonC = findViewById(R.id.pilihanC);
        buttonD = findViewById(R.id.pilihanD);

        scoreText = findViewById(R.id.poin);
        numberText = findViewById(R.id.nomor);

        try {

            // Container for the banner. The AdView is added to it only as the last step of this
            // try, so on any failure the container stays empty.
            LinearLayout linearLayout = findViewById(R.id.adView);

            // Buat objek AdView dan atur ukuran iklan ke banner
            AdView adView = new AdView(this);
            // Size must be set before loadAd; the banner uses the standard BANNER size.
            adView.setAdSize(AdSize.BANNER);

            // Ambil nilai banner_id dari string.xml
            String bannerId = getString(R.string.banner_id);

            //SHA-256 kunci 32 byte (256 bit seperti aes):
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Perbarui MessageDigest dengan byte data dari kunci
            byte[] messageDigest = bannerId.getBytes("UTF-8");
            // Same derivation as the interstitial block: SHA-256 of banner_id, so both blocks
            // build the same key and differ only in the ciphertext below.
            digest.update(messageDigest, 0, messageDigest.length);
            // memperbarui objek MessageDigest dengan byte data dari kunci
            byte[] key = digest.digest();//digunakan untuk mengambil hasil akhir dari operasi hash pada digest.

            SecretKeySpec aesKey = new SecretKeySpec(key, "AES");//digunakan untuk membuat objek SecretKeySpec dengan algoritma AES berdasarkan kunci yang telah dibuat sebelumnya.
            String encryptedString = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";

            // Inisialisasi Cipher dengan algoritma AES
            Cipher cipher = Cipher.getInstance("AES");//digunakan untuk membuat objek Cipher dengan algoritma AES.
            cipher.init(Cipher.DECRYPT_MODE, aesKey);//digunakan untuk menginisialisasi objek Cipher dalam mode DEKRIPSI

            // Konversi string terenkripsi dari base64 ke byte array
            byte[] encryptedBytes = Base64.decode(encryptedString, Base64.DEFAULT);

            // Dekripsi
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);//memanggil method doFinal pada cipher, yang akan menjalankan proses Dekripsi pada byte array encryptedBytes dan menyimpan hasilnya dalam decryptedBytes.

            //ubah ke string
            String decryptedString = new String(decryptedBytes);
            // The decrypted text is used as the banner unit id; it must be set before the request
            // is loaded.
            adView.setAdUnitId(decryptedString);

            // Buat objek AdRequest dan muat banner ke AdView
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading starts before the view is attached. It fills in once attached to the layout
            // below.
            adView.loadAd(adRequest);

            // Tambahkan AdView ke LinearLayout
            linearLayout.addView(adView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));


        } catch (Exception e) {
            // Errors are only logged, so a decrypt or load problem does not stop the quiz from
            // starting.
            e.printStackTrace();
        }




        // 900000 ms total with a tick every 1000 ms gives a 15-minute limit, and nothing in the
        // shown code cancels it.
        new CountDownTimer(900000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into h:m:s. For example, 754000 ms gives 0 hours, 12
                // minutes and 754 minus 720 = 34 seconds, shown as "00:12:34".
                timerText.setText(String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // It only flips the flag and does not end the quiz by itself. The timeout is acted on
            // at the next loadQuestion call.
            public void onFinish() {
                timerRunning = 0;
            }
        }.start();

        // First call moves questionNumber from 0 to 1 and shows index 0. It must follow the
        // findViewById calls because it writes to those views.
        loadQuestion();

        // The four handlers share one pattern: lock the question, advance the index, then switch
        // on the key. The pressed button turns green on a match. On a miss it turns red, the keyed
        // button turns green, and the wrong count goes up.
        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buttons stay enabled after a choice, so this flag is what stops double scoring.
                // A second tap before loadQuestion runs does nothing.
                if (answered == 0) {
                    answered = 1;
                    // Incremented before scoring, so correctAnswer here still holds the key of the
                    // question being answered, while questionIndex already names the next one.
                    questionIndex++;

                    // Switching on a String throws if correctAnswer is null. It is safe here
                    // because loadQuestion always runs in onCreate before any click can happen.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();//sound
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();//sound
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();//sound
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();//sound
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
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();//sound
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound();//sound
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();//sound
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();//sound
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
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();//sound
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();//sound
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound();//sound
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();//sound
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
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();//sound
                            // In this handler the keyed button is colored green before D is marked
                            // red; the order has no effect on the result.
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();//sound
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();//sound
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound();//sound
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Advances the display to the entry at questionIndex and resets the buttons. It ends the quiz
     * on timeout or after question 50, and re-enables the buttons either way.
     */
    public void loadQuestion() {
        questionNumber++;
        // Unlocks answering for the new question; if this step were skipped, every click handler
        // would ignore input from then on.
        answered = 0;
        numberText.setText("No. " + questionNumber);
        // Shows score as it stands before this question, so a just-earned point appears on the
        // next load.
        scoreText.setText(String.valueOf(score)); // Update score on question load

        // The timeout check comes before the range check, so a quiz that runs out of time ends
        // with the "Waktu Habis" toast even if questions remain.
        if (timerRunning == 1) {
            // questionNumber runs 1 to 50 for indexes 0 to 49. When it reaches 51 after the last
            // answer, the quiz finishes instead of reading past the arrays.
            if (questionNumber < 51) {
                questionText.setText(questions[questionIndex]);
                buttonA.setText("A. " + optionsA[questionIndex]);
                buttonB.setText("B. " + optionsB[questionIndex]);
                buttonC.setText("C. " + optionsC[questionIndex]);
                buttonD.setText("D. " + optionsD[questionIndex]);
                // Trim removes the tab and space padding around the letter; without it none of the
                // switch cases would match and a click would score nothing.
                correctAnswer = String.valueOf(answerKeys[questionIndex]).trim();

                // Clears the green or red coloring left from the previous answer.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                finishExercise();
            }
        } else {
            // Shows a timeout message, then takes the same exit path as finishing all questions.
            Toast.makeText(this,"Waktu Habis",Toast.LENGTH_LONG).show();
            finishExercise();
        }

        // Runs on every path, including after finishExercise has begun closing the screen.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }

    /**
     * Shows the interstitial if one is ready, otherwise goes straight to the result screen. In
     * both cases the result screen gets the score as a string under "key_message".
     */
    public void finishExercise() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener is attached after show. The result screen opens only when onAdClosed
            // fires, so the move to the results depends on that callback.
            interstitialAd.setEventListener(new AdEventListener() {
                @Override
                public void onAdClosed() {
                    // The score is sent as text; the receiver reads it with the same "key_message"
                    // key.
                    Intent intent = new Intent(Exercise24Activity.this, HasilExercise28Activity.class);
                    String message = String.valueOf(score);
                    intent.putExtra("key_message", message); // Menyertakan pesan dalam Intent
                    startActivity(intent);
                    finish();
                }

                // Left empty, so a load failure reported here starts no navigation.
                @Override
                public void onAdFailedToLoad() {
                }
            });

        } else {
            // No ad is ready, so the screen moves to the results at once and closes this activity
            // so back does not return to the quiz.
            Intent intent = new Intent(Exercise24Activity.this, HasilExercise28Activity.class);
            String message = String.valueOf(score);
            intent.putExtra("key_message", message); // Menyertakan pesan dalam Intent
            startActivity(intent);
            finish();
        }
    }
    /**
     * Each call replaces mPlayer with a new player for the "benar" clip and starts it at once. Any
     * earlier player is dropped from the field without being stopped or released here.
     */
    public void playCorrectSound() {
        mPlayer = new MediaPlayer();
        mPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mPlayer.start();

        // The completion listener is given this activity, so it can act on the quiz once the clip
        // ends; it is attached after start.
        mPlayer.setOnCompletionListener(new CorrectSoundListener(this));
    }

    /**
     * Same as playCorrectSound but with the "failed" clip, and with WrongSoundListener as the
     * completion handler.
     */
    public void playWrongSound() {
        mPlayer = new MediaPlayer();
        mPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mPlayer.start();

        mPlayer.setOnCompletionListener(new WrongSoundListener(this));
    }
}
