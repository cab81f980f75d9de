/*
 * Runs a timed multiple-choice grammar quiz of five items. onCreate binds the views, tries to add
 * a banner ad, starts a five-minute countdown and calls nextQuestion to show the first item. The
 * parallel arrays hold, for each index, the prompt, the four choice texts and the letter of the
 * right choice. Each button listener accepts only the first tap on a question, advances
 * questionIndex, colours the chosen and correct buttons, updates the score and plays a sound. The
 * sound's completion callback then calls nextQuestion. nextQuestion shows the next item, or opens
 * HasilExercise19Activity with the score and finishes once the fifth answer is in or the countdown
 * has ended.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Exercise15Activity extends AppCompatActivity{


    TextView questionText;
    TextView timerText;
    Button optionA;
    Button optionB;
    Button optionC;
    Button optionD;
    TextView pointsText;
    TextView numberText;

    /**
     * Index into the question arrays for the item the next nextQuestion call will show. The click
     * handlers bump it before the sound plays, so it already points at the following item while
     * feedback is on screen.
     */
    private int questionIndex=0;
    /**
     * Number displayed as "No. n". nextQuestion increments it before display, so the first item
     * shows as 1 while questionIndex is 0.
     */
    private int questionNumber=0;
    // 1 while the countdown is running, 0 once time is up
    private int timeRemaining=1;
    /**
     * 0 while the current question still accepts an answer and 1 after a tap. Only nextQuestion
     * resets it to 0, so taps made while the feedback sound plays are ignored.
     */
    private  int answered=0;
    /**
     * Tallies kept by the click handlers. The result screen receives score, not these counts.
     */
    private int correctCount=0;
    private int wrongCount=0;
    /**
     * Trimmed letter "A" to "D" from answerKeys for the question on screen, matched against the
     * case labels in each click handler.
     */
    private String correctAnswer;
    /**
     * Player for the feedback sound currently playing. It is set on each answer and released and
     * nulled in its own completion callback.
     */
    private MediaPlayer mediaPlayer;


    /**
     * Entries at the same position across questions, optionsA to optionsD and answerKeys form one
     * item. All six arrays must keep the same order and hold at least the five items nextQuestion
     * reads.
     */
    String []questions={

            "\tI thought you \u2026. by the time I arrived	",

            "\tHe would \u2026. Passed the examination if she had learned hard	",

            "\tWe \u2026.. arrived on time if we walked faster	",

            "\tI thought you \u2026. by the time I arrived	",

            "\tHe would \u2026. Passed the examination if she had learned hard	",


    };

    String []optionsA={

            "\tWill sleep	",
            "\tHave	",
            "\tHave	",
            "\tWill sleep	",
            "\tHave	",

    };
    String []optionsB={

            "\tWould sleep	",
            "\tHas	",
            "\tHad	",
            "\tWould sleep	",
            "\tHas	",
    };
    String []optionsC={

            "\tWould have slept	",
            "\tWas	",
            "\tWould have	",
            "\tWould have slept	",
            "\tWas	",
    };
    String []optionsD={

            "\tWould be slept	",
            "\tBeen	",
            "\tWould	",
            "\tWould be slept	",
            "\tBeen	",
    };
    /**
     * Each key is trimmed before use, so "\tC\t" becomes "C" and matches case "C" in the handlers.
     * A key other than A to D matches no case, so no sound starts and the quiz does not advance.
     */
    String []answerKeys = {

            "\tC	",
            "\tA	",
            "\tC	",
            "\tC	",
            "\tA	",

    };

    /**
     * Added to score once for each correct answer, so five correct answers give a score of 5.
     */
    private int pointsPerAnswer = 1;
    private int score = 0;

    /**
     * Creates a fresh player for the correct-answer sound and starts it. Moving to the next
     * question waits for the completion listener, so the player is released first and the feedback
     * colours stay visible until the sound ends.
     */
    public void playCorrectSound(Activity activity){

        mediaPlayer = MediaPlayer.create(getBaseContext(),R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //now that the sound file has finished playing, release the media player resources
                mediaPlayer.release();
                mediaPlayer=null;

                nextQuestion();

            }
        });



    }

    /**
     * Same flow as playCorrectSound with the wrong-answer sound. Both end by calling nextQuestion,
     * which is how the quiz moves on after a tap.
     */
    public void playWrongSound(Activity activity){

        mediaPlayer = MediaPlayer.create(getBaseContext(),R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //now that the sound file has finished playing, release the media player resources
                mediaPlayer.release();
                mediaPlayer=null;

                nextQuestion();

            }
        });



    }

    /**
     * Called once from onCreate and then after each feedback sound. It bumps the number, reopens
     * answering and refreshes the number and score labels. It then either loads item questionIndex
     * or leaves for the result screen.
     */
    public void nextQuestion(){

        questionNumber++;
        answered=0;
        numberText.setText("No. "+questionNumber);

        pointsText.setText(String.valueOf(score));

        // timeRemaining is read only here. When time runs out, the result screen therefore opens
        // at the next nextQuestion call, which comes after an answer's sound has ended.
        if(timeRemaining==1){

            // With five items, questionNumber values 1 to 5 load questionIndex 0 to 4. The sixth
            // call, after the fifth answer, goes to the result screen instead.
            if(questionNumber<6){
                questionText.setText(Html.fromHtml(questions[questionIndex].trim()));

                // The letter prefix is added before Html.fromHtml converts the trimmed text into
                // styled text for the button label.
                optionA.setText(Html.fromHtml("A. "+optionsA[questionIndex].trim()));
                optionB.setText(Html.fromHtml("B. "+optionsB[questionIndex].trim()));
                optionC.setText(Html.fromHtml("C. "+optionsC[questionIndex].trim()));
                optionD.setText(Html.fromHtml("D. "+optionsD[questionIndex].trim()));


                correctAnswer=answerKeys[questionIndex].trim();

                // Resets all four buttons to the neutral background, undoing the colours the click
                // handler set for the previous item.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);


            }else {

                // The score is passed as a string under "key_message". finish() closes the quiz,
                // so Back from the result screen does not return to it.
                Intent nilai = new Intent(this,HasilExercise19Activity.class);
                nilai.putExtra("key_message",String.valueOf(score));
                startActivity(nilai);
                finish();
            }

        }else{

            // Same hand-off as the normal end, preceded by a long toast telling the user the time
            // has run out.
            Toast.makeText(this,"Waktu Habis", Toast.LENGTH_LONG).show();
            Intent nilai = new Intent(this,HasilExercise19Activity.class);
            nilai.putExtra("key_message",String.valueOf(score));
            startActivity(nilai);
            finish();

        }



        // Re-enables all four buttons. The click handlers never disable them and rely on the
        // answered flag instead.
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);



    }

    @Override
    public void onBackPressed() {
        // Leaving with Back closes the quiz without opening the result screen or passing a score.
        super.onBackPressed();
        finish();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_exercise01 must supply every view id looked up below, or later setText calls
        // fail on null views.
        setContentView(R.layout.activity_exercise01);

        questionText=(TextView)findViewById(R.id.soal);
        timerText=(TextView)findViewById(R.id.timer);
        optionA=(Button)findViewById(R.id.pilihanA);
        optionB=(Button)findViewById(R.id.pilihanB);
        optionC=(Button)findViewById(R.id.pilihanC);
        optionD=(Button)findViewById(R.id.pilihanD);
        pointsText=(TextView)findViewById(R.id.poin);
        numberText=(TextView)findViewById(R.id.nomor);

        //banner
        try{
            // Any failure while building the banner, including in decryption, is caught below. It
            // only prints the stack trace and leaves the quiz running without an ad.
            LinearLayout mainLayout = findViewById(R.id.adView);
            AesCipherHelper cipherHelper = new AesCipherHelper();
            String encryptedBannerId = cipherHelper.bannerKey;
            String banner = getString(R.string.banner_id);
            // The ad unit id comes from AesCipherHelper.decrypt, using the helper's stored
            // bannerKey and the banner_id string resource.
            String bannerId = cipherHelper.decrypt(encryptedBannerId, banner);
            //banner
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(bannerId);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mainLayout.addView(mAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            //end banner

        }catch (Exception e){

            e.printStackTrace();

        }


        // 300000 ms is five minutes, ticking every 1000 ms. The timer updates the label and on
        // finishing only flips timeRemaining, leaving navigation to nextQuestion.
        new CountDownTimer(300000,1000){
            @Override
            public void onFinish() {
                timeRemaining=0;

            }

            @Override
            public void onTick(long millisUntilFinished) {


                long millis = millisUntilFinished;
                // Splits the remaining time into hh:mm:ss by subtracting the whole hours and whole
                // minutes already counted. For example, 125000 ms gives 0 h, 2 - 0 = 2 min and 125
                // - 120 = 5 s, shown as "00:02:05".
                String hms = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millis),
                        TimeUnit.MILLISECONDS.toMinutes(millis) 
                                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                        TimeUnit.MILLISECONDS.toSeconds(millis) 
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))); 


                timerText.setText(""+hms);



            }
        }.start();

        // Shows the first item before any listener is registered. This call must set
        // correctAnswer, because the click handlers switch on it and a null string would throw.
        nextQuestion();

        // The four listeners differ only in which letter the tapped button stands for. A match
        // paints the tapped button with the correct background and adds a point. Otherwise the
        // tapped button gets the wrong background and the button for the correct letter is
        // highlighted.
        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(answered==0){
                    answered=1;
                    // Incremented before the sound starts, so the nextQuestion call from the
                    // completion listener loads the following item.
                    questionIndex++;

                    switch(correctAnswer){


                        case "A":
                            correctCount++;
                            playCorrectSound(Exercise15Activity.this);


                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            score=score+pointsPerAnswer;

                            break;
                        case "B":
                            wrongCount++;
                            //wrongSound
                            playWrongSound(Exercise15Activity.this);


                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "C":
                            wrongCount++;
                            //wrongSound
                            playWrongSound(Exercise15Activity.this);


                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "D":
                            wrongCount++;
                            //wrongSound
                            playWrongSound(Exercise15Activity.this);


                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);

                    }
                }
            }
        });
        // Same checks as the optionA handler, with B as the tapped letter.
        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(answered==0){
                    answered=1;
                    questionIndex++;

                    switch(correctAnswer){

                        case "A":
                            wrongCount++;
                            //wrongSound
                            playWrongSound(Exercise15Activity.this);

                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "B":
                            correctCount++;
                            //correctSound
                            playCorrectSound(Exercise15Activity.this);


                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score=score+pointsPerAnswer;


                            break;

                        case "C":
                            wrongCount++;
                            //wrongSound
                            playWrongSound(Exercise15Activity.this);


                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            //wrongSound
                            playWrongSound(Exercise15Activity.this);


                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Same checks as the optionA handler, with C as the tapped letter.
        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(answered==0){
                    answered=1;
                    questionIndex++;

                    switch(correctAnswer){

                        case "A":
                            wrongCount++;
                            //wrongSound
                            playWrongSound(Exercise15Activity.this);


                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            //wrongSound
                            playWrongSound(Exercise15Activity.this);


                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;


                        case "C":
                            correctCount++;
                            //correctSound
                            playCorrectSound(Exercise15Activity.this);

                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score=score+pointsPerAnswer;

                            break;

                        case "D":
                            wrongCount++;
                            //wrongSound
                            playWrongSound(Exercise15Activity.this);


                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Same checks as the optionA handler, with D as the tapped letter.
        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(answered==0){
                    answered=1;
                    questionIndex++;

                    switch(correctAnswer){
                        case "A":
                            wrongCount++;
                            //wrongSound
                            playWrongSound(Exercise15Activity.this);


                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            //wrongSound
                            playWrongSound(Exercise15Activity.this);


                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            //wrongSound
                            playWrongSound(Exercise15Activity.this);



                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            //correctSound
                            playCorrectSound(Exercise15Activity.this);

                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score=score+pointsPerAnswer;
                            break;
                    }
                }
            }
        });


    }
    
    
}
