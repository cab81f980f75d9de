/*
 * Runs a timed quiz of 50 multiple-choice English questions and then opens a result screen with
 * the score. The question text, the four option texts and the answer keys are parallel arrays, and
 * the same questionIndex reads all five. loadQuestion shows the entry at questionIndex. Each
 * option button's listener compares its letter with correctAnswer, updates the tallies and the
 * score, colours the buttons and plays a sound. When that sound finishes, loadQuestion runs again.
 * That call shows the next question, or calls showResult after the fiftieth question or once the
 * 15-minute countdown has ended. onCreate also sets up two ad views before the first question
 * loads.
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

import e1.d_2;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Quiz screen whose progress is driven by button clicks and sound completion callbacks rather than
 * by a loop, so all quiz state is kept in the fields below.
 */
public class Exercise27Activity extends h {
    /**
     * Replaced on every playCorrectSound or playWrongSound call; each instance is released in its
     * own completion callback, not through this field.
     */
    public MediaPlayer mediaPlayer;
    public TextView questionView;
    public TextView timerView;
    public TextView scoreView;
    public TextView numberView;
    public Button optionAButton;
    public Button optionBButton;
    public Button optionCButton;
    public Button optionDButton;
    /**
     * Zero-based position in all five arrays. The click handlers advance it as soon as an answer
     * is tapped, so when loadQuestion later runs it already points at the next question.
     */
    public int questionIndex = 0;
    /**
     * Trimmed letter from answerKeys, from "A" to "D", which each click handler's switch compares
     * against its own letter.
     */
    public String correctAnswer;
    /**
     * One-based question count. loadQuestion increments it before showing anything, so while
     * questionIndex is 0 it reads 1. The check against 51 relies on this offset.
     */
    public int questionNumber = 0;
    /**
     * Set to 1 on the first tap so that further taps are ignored until loadQuestion resets it to 0
     * for the next question.
     */
    public int answered = 0;
    /**
     * Right and wrong tallies, each increased once per answered question, so their sum equals the
     * number of questions answered.
     */
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * 1 while the countdown is active; onFinish sets it to 0. It is read only in loadQuestion, so
     * expiry takes effect at the next question load and not at the moment the time runs out.
     */
    public int timerRunning = 1;
    /**
     * Entry i here matches entry i of the four option arrays and of answerKeys; every entry is
     * wrapped in tab characters, which are shown as they are.
     */
    public String questionTexts[]={
            "\tThere \u2026\u2026.. a pen on the desk\t",            //1
            "\tTina \u2026\u2026. At home yesterday\t",        //2
            "\tMenolong\t",  //3
            "\tMeminjam\t",  //4
            "\tMembersihkan\t",  //5
            "\tDoes he go to school every day ? \t",  //6
            "\tSoni ....... drink coffee but he drinks tea\t",   //7
            "\tJohn ....... a book now\t",  //8
            "\tThe bunny \u2026\u2026. The apple\t",    //9
            "\tThe phone ....... now\t",   //10
            "\tYou \u2026\u2026. Carried a box\t",   //11
            "\tI \u2026\u2026. Chocolate\t",    //12
            "\tWe \u2026\u2026. For motorway for more than an hour\t",  //13
            "\tMary \u2026\u2026 in England since 2007\t",  //14
            "\tSanji wasn\u2019t hungry, so he \u2026\u2026 anything\t",   //15
            "\tI was very thirsty. I \u2026\u2026. The water very quickly\t",   //16
            "\tWe \u2026\u2026. Tennis when John hurt his ankle\t",  //17
            "\tWhat \u2026\u2026. Whe I called\t",  //18
            "\tAfter Eric \u2026\u2026. Breakfast he phoned his friends.\t",   //19
            "\t\u2026\u2026 Angie before he went to see her in London?\t",   //20
            "\tI \u2026\u2026. all day, so I didn\u2019t want to go out.\t",    //21
            "\tHow long \u2026\u2026. English before she went to London.\t",   //22
            "\tLook at the clouds! It \u2026\u2026 rain soon\t",    //23
            "\tWhere are you doing? I \u2026\u2026 visit a customer\t",  //24
            "\tHe \u2026\u2026 to music\t",    //25
            "\tTomorrow at nine I \u2026\u2026.. a test\t",   //26
            "\tWe \u2026\u2026. Before we come, so we\u2019ll be hungry\t",   //27
            "\tThey will have written their essay by \u2026\u2026..\t",  //28
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t",  //29
            "\tBy 2005 will \u2026\u2026. In London for 14 years\t",           //30
            "\tBy the midnight, you \u2026.. been dancing for 4 hours\t",                  //31
            "\tBy the midnight we \u2026\u2026. This computer game for 48 hours\t",              //32
            "\tShe promised she \u2026\u2026 me a new book\t",                  //33
            "\tI would to go to market \u2026\u2026 but it was rain\t",        //34
            "\tRanda \u2026.. not be making the project yesterday\t",             //35
            "\tMy brother would \u2026.. TV at 8 o\u2019clock last night\t",                  //36
            "\tWe \u2026.. arrived on time if we walked faster\t",                  //37
            "\tMy father \u2026\u2026.. very upset if he had saw me out of class\t",             //38
            "\tIf the car had not crashed, I would \u2026. missed my flight\t",                 //39
            "\tThey would have \u2026\u2026. His homework for a week on Friday\t",             //40
            "\tThey would \u2026\u2026. English grammar for two years by the end of last month\t",                  //41
            "\tShe \u2026\u2026 been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",       //42
            "\tI \u2026.. have been listening to music for 15 minutes\t",                  //43
            "\tThey would \u2026.. been working as a software programmer since 2014\t",                  //44
            "\tShe would have been \u2026..  TV for about two hours by 9 o\u2019clock\t",     //45
            "\tTenses yang digunakan untuk menyatakan suatu aksi yang terjadi dimasa lampau dan masih berpengaruh sampai sekarang.\t",          //46
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang dimulai pada masa lampau dan masih berlanjut sampai sekarang.\t" , //47
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang akan sedang berlansung dimasa yang akan datang.\t",    //48
            "\tI <u>have stayed</u> here for 5 years\t",  //49
            "\tThey <u>are going to</u> come<br>\t",     //50
    };

    //PILIHAN JAWABAN A
    public String optionATexts[] ={
            "\tAm\t",//1
            "\tIs\t",//2
            "\tHelp\t",//3
            "\tAchieve\t",//4
            "\tDance\t",//5
            "\tYes, he is\t",//6
            "\tDo not\t",//7
            "\tAm read\t",//8
            "\tAre hold\t",//9
            "\tAm not ringing\t",//10
            "\tHas\t",//11
            "\tHas eat\t",//12
            "\tHas looking\t",//13
            "\tHas live\t",//14
            "\tDid not eat\t",//15
            "\tDid drink\t",//16
            "\tWas playing\t",//17
            "\tYou doing\t",//18
            "\tHad made\t",//19
            "\tHad phoned he\t",//20
            "\tHad been working\t",//21
            "\tHad she been learning\t",//22
            "\tWill\t",//23
            "\tWill\t",//24
            "\tWill be listen\t",//25
            "\tWill be writing\t",//26
            "\tWill eaten not\t",//27
            "\tYesterday\t",//28
            "\tVerb III\t",//29
            "\thave been living\t",//30
            "\tWill have \t",//31
            "\tAre playing\t",//32
            "\tWould give\t",//33
            "\tYesterday\t",//34
            "\tWill be\t",//35
            "\tBeen watch\t",//36
            "\tHave\t",//37
            "\tWould have\t",//38
            "\tHave not\t",//39
            "\tDoing\t",//40
            "\tHad been learning\t",//41
            "\tWill\t",//42
            "\tWill\t",//43
            "\tHas\t",//44
            "\tTo watch\t",//45
            "\tSimple present\t",//46
            "\tSimple present\t",//47
            "\tSimple future\t",//48
            "\tSimple present\t",//49
            "\tSimple past\t",//50
    };
    //PILIHAN JAWABAN B
    public String optionBTexts[]={
            "\tIs\t",//1
            "\tAre\t",//2
            "\tHum\t",//3
            "\tAdd\t",//4
            "\tConfess\t",//5
            "\tYes, he does\t",//6
            "\tIs not\t",//7
            "\tIs reading\t",//8
            "\tAm holding\t",//9
            "\tAre not ringing\t",//10
            "\tHave\t",//11
            "\tHas eat\t",//12
            "\tHave looking\t",//13
            "\tHas been live\t",//14
            "\tDoes not eat\t",//15
            "\tDrank\t",//16
            "\tWas played\t",//17
            "\tWas you doing\t",//18
            "\tHad make\t",//19
            "\tHad he phoned\t",//20
            "\tHad working been\t",//21
            "\tHad been she learning\t",//22
            "\tIs going to\t" ,//23
            "\tAm going to\t",//24
            "\tWill be listening\t",//25
            "\tWriting will be\t",//26
            "\tWill not have eaten\t",//27
            "\tTomorrow\t",//28
            "\tVerb I + ing\t",//29
            "\tliving\t",//30
            "\twill\t",//31
            "\tWill have been playing\t",//32
            "\tWill give\t",//33
            "\tTomorrow\t",//34
            "\tWill been\t",//35
            "\tBe watch\t",//36
            "\tHad\t",//37
            "\tWill have\t",//38
            "\tHad\t",//39
            "\tBeen doing\t",//40
            "\tHave been learning\t",//41
            "\tHave\t",//42
            "\tWould\t",//43
            "\tHad\t",//44
            "\tWatched\t",//45
            "\tPresent continuous\t",//46
            "\tPresent continuous\t",//47
            "\tFuture continuous\t",//48
            "\tPresent continuous\t",//49
            "\tSimple present\t",//50
    };

    //PILIHAN JAWABAN C
    public String optionCTexts[]={
            "\tAre\t",//1
            "\tWas\t",//2
            "\tHurry\t",//3
            "\tBorrow\t",//4
            "\tClean\t",//5
            "\tNo, he is not\t",//6
            "\tAre not\t",//7
            "\tAre reading\t",//8
            "\tIs holding\t",//9
            "\tIs not ringing\t",//10
            "\tIs\t",//11
            "\tHave eaten\t",//12
            "\tHas been looking\t",//13
            "\tHas been living\t",//14
            "\tDid eat\t",//15
            "\tIs\t",//16
            "\tWere playing\t",//17
            "\tWere you doing\t",//18
            "\tAm\t",//19
            "\tAre\t",//20
            "\tBeen had working\t",//21
            "\tHad she learning been\t",//22
            "\tAre\t",//23
            "\tIs\t",//24
            "\tare\t",//25
            "\tWill\t",//26
            "\tIs\t",//27
            "\tLast year\t",//28
            "\tVerb II + Ing\t",//29
            "\thave\t",//30
            "\tare \t",//31
            "\thave be play\t",//32
            "\tgive\t",//33
            "\tnext week\t",//34
            "\tWould\t",//35
            "\tWatching\t",//36
            "\tWould have\t",//37
            "\tWould have been\t",//38
            "\tHad not\t",//39
            "\tBeen done\t",//40
            "\tBeen learning\t",//41
            "\tWill have\t",//42
            "\tAm\t",//43
            "\tAre\t",//44
            "\tBe watching\t",//45
            "\tPresent perfect\t",//46
            "\tPresent perfect\t",//47
            "\tFuture perfect\t",//48
            "\tPresent perfect\t",//49
            "\tPresent perfect\t",//50
    };

    //PILIHAN JAWABAN D
    public String optionDTexts[]={
            "\tWas\t",//1
            "\tWere\t",//2
            "\tIdentify\t",//3
            "\tBuy\t",//4
            "\tConcern\t",//5
            "\tNo, he does\t",//6
            "\tDoes not\t",//7
            "\tReads\t",//8
            "\tHold\t",//9
            "\tDoes not ringing\t",//10
            "\tAre\t",//11
            "\tHave eat\t",//12
            "\tHave been looking\t",//13
            "\tHave been living\t",//14
            "\tDoes eat\t",//15
            "\tAre\t",//16
            "\tWere play\t",//17
            "\tWere you do\t",//18
            "\tAre\t",//19
            "\tAm\t",//20
            "\tWorking\t",//21
            "\tlearning \t",//22
            "\tAm\t",//23
            "\tAre\t",//24
            "\tam\t",//25
            "\tWriting\t",//26
            "\tAm\t",//27
            "\tLast week\t",//28
            "\tVerb III + Ing\t",//29
            "\tbeen\t",//30
            "\tIs\t",//31
            "\tis \t",//32
            "\tis giving\t",//33
            "\tnext month\t",//34
            "\tWould be\t",//35
            "\tBe watching\t",//36
            "\tWould\t",//37
            "\tWill have been\t",//38
            "\tNot have\t",//39
            "\tDo\t",//40
            "\tLearning\t",//41
            "\tWould have\t",//42
            "\tWould be\t",//43
            "\tHave\t",//44
            "\tWatching\t",//45
            "\tPresent perfect continuous\t",//46
            "\tPresent perfect continuous\t" ,//47
            "\tFuture perfect continuous\t",//48
            "\tPresent perfect continuous\t",//49
            "\tSimple future\t",//50
    };

    /**
     * Keys are wrapped in tabs like the other texts; loadQuestion trims them, so entry 0, "\tB\t",
     * becomes "B" before the switch in the click handlers sees it.
     */
    public String answerKeys[] = {
            "\tB\t",//1
            "\tC\t",//2
            "\tA\t",//3
            "\tC\t",//4
            "\tC\t",//5
            "\tB\t",//6
            "\tD\t",//7
            "\tB\t",//8
            "\tC\t",//9
            "\tC\t",//10
            "\tB\t",//11
            "\tC\t",//12
            "\tD\t",//13
            "\tC\t",//14
            "\tA\t",//15
            "\tB\t",//16
            "\tC\t",//17
            "\tC\t",//18
            "\tA\t",//19
            "\tB\t",//20
            "\tA\t",//21
            "\tA\t",//22
            "\tB\t",//23
            "\tB\t",//24
            "\tB\t",//25
            "\tA\t",//26
            "\tB\t",//27
            "\tB\t",//28
            "\tB\t",//29
            "\tA\t",//30
            "\tA\t",//31
            "\tB\t",//32
            "\tA\t",//33
            "\tA\t",//34
            "\tC\t",//35
            "\tD\t",//36
            "\tC\t",//37
            "\tC\t",//38
            "\tD\t",//39
            "\tB\t",//40
            "\tB\t",//41
            "\tD\t",//42
            "\tB\t",//43
            "\tD\t",//44
            "\tD\t",//45
            "\tC\t",//46
            "\tD\t",//47
            "\tB\t",//48
            "\tC\t",//49
            "\tD\t",//50
    };

    /**
     * Added to score on each correct answer; with the value 1, score always equals correctCount.
     */
    public int pointsPerCorrect = 1;
    public int score = 0;
    /**
     * Created in onCreate and checked in showResult to choose between the two ways of opening the
     * result screen.
     */
    public e1.h interstitialAd;

    /**
     * Leaves the quiz without opening the result screen, so no score is passed on from here.
     */
    @Override
    public void onBackPressed() {
        h.b();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.activity_exercise01);

        //interstitial ads
        interstitialAd = new e1.h(this);
        // The SHA-256 digest of the banner_id string resource gives a 32-byte key for AES. That
        // key decrypts the embedded Base64 text, and the resulting string is handed to
        // interstitialAd. Any failure along the way, such as a bad key, bad padding or a missing
        // resource, is caught below, so the quiz still starts without that setup.
        try{
            String cr = getString(R.string.banner_id);
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] messageDigestBytes = cr.getBytes("UTF-8");
            messageDigest.update(messageDigestBytes, 0, messageDigestBytes.length);
            messageDigestBytes = messageDigest.digest();
            SecretKeySpec key = new SecretKeySpec(messageDigestBytes, "AES");

            // A bare "AES" lets the provider pick its default mode and padding, so the embedded
            // ciphertext must have been made with that same default.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // Flag 0 is Base64.DEFAULT, so the standard alphabet is decoded.
            byte[] encrypted = Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2",0);
            byte[] hasil = cipher.doFinal(encrypted);
            // Built with the platform default charset, not with the UTF-8 used when hashing the
            // key string.
            cr =  new String(hasil);
            interstitialAd.d(cr);
            e1.c_2 adRequest = new e1.c_2.a_2().a();
            interstitialAd.b(adRequest);
        }
        catch (Exception e ) {
            // Errors are only printed; interstitialAd still exists, and showResult still queries
            // it later.
            e.printStackTrace();
        }


        //teks ids
        questionView = (TextView) findViewById(R.id.soal);
        // Every one of these lookups must finish before loadQuestion runs, because it writes to
        // all of these views.
        timerView = (TextView) findViewById(R.id.timer);
        optionAButton = (Button) findViewById(R.id.pilihanA);
        optionBButton = (Button) findViewById(R.id.pilihanB);
        optionCButton = (Button) findViewById(R.id.pilihanC);
        optionDButton = (Button) findViewById(R.id.pilihanD);
        scoreView = (TextView) findViewById(R.id.poin);
        numberView = (TextView) findViewById(R.id.nomor);

        //admob banner on the bottom screen
        try {
            // Uses the same key derivation from banner_id, but with a different Base64 text, and
            // the result becomes the banner's ad unit id. If anything fails, nothing is added, and
            // the adView container stays empty while the quiz carries on.
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            e1.e_2 adView = new e1.e_2(this);
            adView.setAdSize(d_2.j);
            String cr2 = getString(R.string.banner_id);
            MessageDigest messageDigest2 = MessageDigest.getInstance("SHA-256");
            byte[] messageDigestBytes2 = cr2.getBytes("UTF-8");
            messageDigest2.update(messageDigestBytes2, 0, messageDigestBytes2.length);
            messageDigestBytes2 = messageDigest2.digest();
            SecretKeySpec key2 = new SecretKeySpec(messageDigestBytes2, "AES");
            Cipher cipher2 = Cipher.getInstance("AES");
            cipher2.init(Cipher.DECRYPT_MODE, key2);
            byte[] encrypted2 = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp",0);
            byte[] hasil2 = cipher2.doFinal(encrypted2);
            cr2 =  new String(hasil2);
            adView.setAdUnitId(cr2);
            adView.a(new e1.c_2.a_2().a());
            // The banner takes the container's full width and its own natural height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.addView(adView, params);
        }
        catch (Exception e ) {
            e.printStackTrace();
        }

        //timer soal
        new CountDownTimer(900000, 1000) {
            // The countdown lasts 900000 ms, which is 15 minutes, and ticks every 1000 ms; no
            // reference to it is kept.
            @Override
            public void onTick(long millisUntilFinished) {

                // Hours, minutes within the hour and seconds within the minute are derived by
                // subtracting the larger units. For example, 754000 ms gives 0 hours, 12 − 0 = 12
                // minutes and 754 − 720 = 34 seconds, shown as "00:12:34".
                timerView.setText("" +
                        String.format("%02d:%02d:%02d",
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                        )
                );
            }

            // Only lowers the flag. The current question stays answerable, and the time-out toast
            // and result screen appear when loadQuestion next runs after an answer.
            @Override
            public void onFinish() {
                timerRunning = 0;

            }
        }.start();

        // The first call moves questionNumber from 0 to 1 and shows the entry at questionIndex 0.
        loadQuestion();

        //jawaban kuis
        optionAButton.setOnClickListener(new View.OnClickListener(){
            // Option A listener. Tapping a button is the only thing that advances the quiz,
            // because the chosen sound's completion callback is what loads the next question.
            @Override
            public void onClick(View v) {
                // The guard means only the first tap on any of the four buttons counts for a
                // question.
                if (answered == 0) {
                    answered=1;
                    // Incremented before the switch, so if the quiz later reaches showResult after
                    // the last question, the index already equals the array length without being
                    // read.
                    questionIndex++;
                    // Each case calls a play method, which is the only way loadQuestion gets
                    // called again; a correctAnswer outside "A" to "D" would leave the quiz stuck
                    // on this question with answered set to 1.
                    switch(correctAnswer) {

                        // Correct choice: the tapped button gets rounded_benar and the score rises
                        // by pointsPerCorrect.
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerCorrect;
                            break;
                        // Wrong choice: the tapped button gets rounded_salah, and the button
                        // holding the key letter gets rounded_benar to show the right answer.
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
        // Option B listener; it follows the same pattern as option A, with B as the correct case.
        optionBButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered=1;
                    questionIndex++;
                    switch(correctAnswer) {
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
                            score += pointsPerCorrect;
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
        // Option C listener; it follows the same pattern, with C as the correct case.
        optionCButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered=1;
                    questionIndex++;
                    switch(correctAnswer) {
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
                            score += pointsPerCorrect;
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
        // Option D listener; it follows the same pattern, with D as the correct case.
        optionDButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered=1;
                    questionIndex++;
                    switch(correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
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
                            score += pointsPerCorrect;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Advances to the next question, or ends the quiz when the timer has run out or all 50
     * questions have been shown. The number and score labels are refreshed first, so the score
     * shown includes the answer just given.
     */
    public void loadQuestion() {
        questionNumber++;
        // Reset before anything is shown, which reopens the click guard for the new question.
        answered = 0;
        numberView.setText("No. " + questionNumber);
        scoreView.setText("" +score);
        // The timer is checked before the question count, so once time is up the result screen
        // opens even if questions remain.
        if(timerRunning == 1){
            // After the increment, calls 1 to 50 show questions at indexes 0 to 49. On the 51st
            // call, questionIndex is 50 and the arrays are not read; showResult runs instead.
            if(questionNumber < 51 ){
                questionView.setText(""+questionTexts[questionIndex]);
                optionAButton.setText("A. " + optionATexts[questionIndex]);
                optionBButton.setText("B. " + optionBTexts[questionIndex]);
                optionCButton.setText("C. " + optionCTexts[questionIndex]);
                optionDButton.setText("D. " + optionDTexts[questionIndex]);
                // Trimming removes the surrounding tabs so the switch cases match.
                correctAnswer = answerKeys[questionIndex].trim();
                // Clears the right and wrong colours left from the previous answer.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            }else{
                showResult();
            }
        }else{
            // Shows a long toast before moving to the result screen.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            showResult();
        }
        // Runs on every path, including after showResult has been called.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    /**
     * When interstitialAd.a() returns true, the result screen is opened only from the b() callback
     * of the listener registered here; otherwise it opens at once. In both branches the score is
     * passed as text under "key_message" to HasilExercise31Activity.
     */
    public void showResult(){
        if(interstitialAd.a()) {
            // f() is called before the listener is registered with c().
            interstitialAd.f();
            interstitialAd.c(new e1.a_2() {

                @Override
                public void b() {
                    Intent choiceIntent = new Intent(Exercise27Activity.this, HasilExercise31Activity.class);
                    // The score travels as a String, so the receiving screen has to parse it to
                    // get a number.
                    choiceIntent.putExtra("key_message", String.valueOf(score));
                    Exercise27Activity.this.startActivity(choiceIntent);
                    // Finishing means the back button from the result screen does not return to
                    // the ended quiz.
                    Exercise27Activity.this.finish();
                }

                @Override
                public void f() {
                }

            });
        }else {
            Intent choiceIntent = new Intent(Exercise27Activity.this, HasilExercise31Activity.class);
            choiceIntent.putExtra("key_message", String.valueOf(score));
            startActivity(choiceIntent);
            finish();
        }
    }


    /**
     * Creates a fresh player for the rb.benar sound on every correct answer. The next question is
     * shown only when playback completes, so the coloured feedback stays visible for the length of
     * the sound.
     */
    public void playCorrectSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        // next question once the sound has finished
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releases the player that just finished before loading the next question, so one
                // player is freed for every answered question.
                mp.release();
                loadQuestion();
            }
        });
    }

    /**
     * Same flow as playCorrectSound, but plays the failed sound after a wrong answer; the next
     * question again loads only when playback completes.
     */
    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        // next question once the sound has finished
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Frees this player, then moves on through the same path used for correct answers.
                mp.release();
                loadQuestion();
            }
        });
    }

}
