/*
 * Runs one fill-in-the-blank exercise of ten Simple Past questions and keeps the user's best score
 * for lesson "023" in a local database. onCreate binds the views, hides every result widget, reads
 * the stored best score into savedScore, and fills in the question texts and the correct-answer
 * texts. Pressing check first makes sure all ten inputs are filled. It then marks each answer
 * right or wrong, shows the counts and the score, and after a 700 ms delay saveScore writes the
 * new score only if it beats savedScore. A banner ad is added at the end of setup, and any failure
 * there is only printed.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Holds ten parallel sets of widgets and strings, one per question, where index n in every name
 * (questionView, answerView, correctMark, wrongMark, answerInput, questionText, answerText,
 * altAnswer) belongs to the same question.
 */
public class Latihan023Activity extends AppCompatActivity {
    Button checkButton, closeButton;
    TextView instructionView,
            questionView1, questionView2, questionView3, questionView4, questionView5, questionView6,questionView7, questionView8, questionView9, questionView10,
            answerView1, answerView2, answerView3, answerView4, answerView5, answerView6, answerView7, answerView8, answerView9, answerView10,
            correctCountView, wrongCountView, scoreView;
    ImageView correctMark1, correctMark2, correctMark3, correctMark4, correctMark5, correctMark6, correctMark7, correctMark8, correctMark9, correctMark10,
            wrongMark1, wrongMark2, wrongMark3, wrongMark4, wrongMark5, wrongMark6, wrongMark7, wrongMark8, wrongMark9, wrongMark10;
    EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5, answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;
    LinearLayout resultLayout;
    /**
     * lessonId is the key used both to read and to write the best score, so it must match the row
     * the database keeps for this lesson. The texts carry trailing tabs or spaces, which are
     * trimmed before they are shown or compared.
     */
    String lessonId = "023",
    instructionText = "Lengkapi kalimat di bawah ini menjadi kalimat yang benar. Gunakan Simple Past dalam pernyataan!\n\nExample:\nI ..... to the teacher. (to talk)\n\nAnswer:\ntalked\t",
    questionText1 = "Jane ..... a film. (to watch)\t",
    questionText2 = "He ..... a box. (to carry)\t",
    questionText3 = "They ..... their father. (to help)\t",
    questionText4 = "John and Amy ..... things. (to swap)\t",
    questionText5 = "I ..... to Andrew. (to talk)\t",
    questionText6 = "Susan ..... with Peter. (to dance)\t",
    questionText7 = "The boys ..... basketball. (to try)\t",
    questionText8 = "We ..... a trip. (to plan)\t",
    questionText9 = "She ..... her hair. (to wash)\t",
    questionText10 = "The car ..... at the traffic lights. (to stop)\t",
    answerText1 = "watched\t",
    answerText2 = "carried\t",
    answerText3 = "helped\t",
    answerText4 = "swapped\t",
    answerText5 = "talked\t",
    answerText6 = "danced \t",
    answerText7 = "tried\t",
    answerText8 = "planned\t",
    answerText9 = "washed \t",
    answerText10 = "stopped \t",
    altAnswer1 = "watched\t",
    altAnswer2 = "carried\t",
    altAnswer3 = "helped\t",
    altAnswer4 = "swapped\t",
    altAnswer5 = "talked\t",
    altAnswer6 = "danced \t",
    altAnswer7 = "tried\t",
    altAnswer8 = "planned\t",
    altAnswer9 = "washed \t",
    altAnswer10 = "stopped \t",
    formattedScore;
    /**
     * correctCount is a field and is only ever incremented, so it stays correct because the check
     * runs once: showResultLayout hides the check button before counting. savedScore stays 0 if no
     * stored row is found.
     */
    int correctCount = 0, wrongCount = 0, score = 0, savedScore;
    /**
     * These are reassigned by both loadSavedScore and saveScore, each of which opens its own
     * helper and closes it before returning.
     */
    ExerciseDatabase scoreDatabase;
    Cursor cursor;
    SQLiteDatabase database;
    /**
     * Held so that the anonymous Runnable in the check handler can reach saveScore with an
     * activity context; loadSavedScore uses the application context instead.
     */
    Context activityContext = this;

    // Data - score database operation
    public void loadSavedScore() {
        // Reads the best score for lessonId and leaves it in savedScore, which saveScore later
        // compares against.
        scoreDatabase = new ExerciseDatabase( getApplicationContext() );
        database = scoreDatabase.getReadableDatabase();
        cursor = scoreDatabase.getBestScore( database, lessonId );

        // The loop body runs at most once because of the break, so it acts like an if: with an
        // empty cursor moveToFirst is false and savedScore keeps its previous value.
        while (cursor.moveToFirst()) {
            // Column 1 holds the score as text, for example "070" from formattedScore, which
            // parses to 70. Integer.parseInt throws if the stored text is not a number.
            savedScore = Integer.parseInt( cursor.getString( 1 ) );
            break;
        }
        cursor.close();
        scoreDatabase.close();
    }

    public void saveScore() {
        // Only a strictly higher score is written: with savedScore 70, a new score of 70 is not
        // saved but 80 is. savedScore itself is not updated here, so it still holds the value read
        // in onCreate.
        if (savedScore < score) {
            // formattedScore is read when the delayed task runs, which is after the check handler
            // has set it.
            String scoreValue = formattedScore;
            scoreDatabase = new ExerciseDatabase( activityContext );
            database = scoreDatabase.getWritableDatabase();
            // lessonId is passed as both of the first two arguments, together with the zero-padded
            // score string and the writable database.
            scoreDatabase.updateExercise( lessonId, lessonId, scoreValue, database );
            scoreDatabase.close();
        }
    }

    // Checking process
    public void hideResultViews() {
        // Hide wrong answer descriptions
        answerView1.setVisibility( View.GONE );
        // All ten answer texts are hidden at start and shown again only next to wrong answers, so
        // the correct answer is revealed only for mistakes.
        answerView2.setVisibility( View.GONE );
        answerView3.setVisibility( View.GONE );
        answerView4.setVisibility( View.GONE );
        answerView5.setVisibility( View.GONE );
        answerView6.setVisibility( View.GONE );
        answerView7.setVisibility( View.GONE );
        answerView8.setVisibility( View.GONE );
        answerView9.setVisibility( View.GONE );
        answerView10.setVisibility( View.GONE );
        // Hide wrong answer marks
        wrongMark1.setVisibility( View.GONE );
        wrongMark2.setVisibility( View.GONE );
        wrongMark3.setVisibility( View.GONE );
        wrongMark4.setVisibility( View.GONE );
        wrongMark5.setVisibility( View.GONE );
        wrongMark6.setVisibility( View.GONE );
        wrongMark7.setVisibility( View.GONE );
        wrongMark8.setVisibility( View.GONE );
        wrongMark9.setVisibility( View.GONE );
        wrongMark10.setVisibility( View.GONE );
        // Hide correct answer marks
        correctMark1.setVisibility( View.GONE );
        correctMark2.setVisibility( View.GONE );
        correctMark3.setVisibility( View.GONE );
        correctMark4.setVisibility( View.GONE );
        correctMark5.setVisibility( View.GONE );
        correctMark6.setVisibility( View.GONE );
        correctMark7.setVisibility( View.GONE );
        correctMark8.setVisibility( View.GONE );
        correctMark9.setVisibility( View.GONE );
        correctMark10.setVisibility( View.GONE );
        // Hide result score layout
        resultLayout.setVisibility( View.GONE );
        // The close button stays hidden until a check succeeds, so the first way to leave is
        // through a completed check or the system back action.
        closeButton.setVisibility( View.GONE );
    }

    public void showResultLayout() {
        resultLayout.setVisibility( View.VISIBLE );
        closeButton.setVisibility( View.VISIBLE );
        // Hiding the check button prevents a second check, which would otherwise add to
        // correctCount again.
        checkButton.setVisibility( View.GONE );
        // The inputs are disabled so the shown marks can't drift from edited answers after
        // scoring.
        answerInput1.setEnabled( false );
        answerInput2.setEnabled( false );
        answerInput3.setEnabled( false );
        answerInput4.setEnabled( false );
        answerInput5.setEnabled( false );
        answerInput6.setEnabled( false );
        answerInput7.setEnabled( false );
        answerInput8.setEnabled( false );
        answerInput9.setEnabled( false );
        answerInput10.setEnabled( false );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // All view ids below are looked up in this layout, and a missing id would give a null view
        // and crash on first use.
        setContentView( R.layout.activity_latihan001 );

        instructionView = (TextView) findViewById( R.id.instruksi_soal );
        questionView1 = (TextView) findViewById( R.id.soal1 );
        questionView2 = (TextView) findViewById( R.id.soal2 );
        questionView3 = (TextView) findViewById( R.id.soal3 );
        questionView4 = (TextView) findViewById( R.id.soal4 );
        questionView5 = (TextView) findViewById( R.id.soal5 );
        questionView6 = (TextView) findViewById( R.id.soal6 );
        questionView7 = (TextView) findViewById( R.id.soal7 );
        questionView8 = (TextView) findViewById( R.id.soal8 );
        questionView9 = (TextView) findViewById( R.id.soal9 );
        questionView10 = (TextView) findViewById( R.id.soal10 );
        answerView1 = (TextView) findViewById( R.id.isi1 );
        answerView2 = (TextView) findViewById( R.id.isi2 );
        answerView3 = (TextView) findViewById( R.id.isi3 );
        answerView4 = (TextView) findViewById( R.id.isi4 );
        answerView5 = (TextView) findViewById( R.id.isi5 );
        answerView6 = (TextView) findViewById( R.id.isi6 );
        answerView7 = (TextView) findViewById( R.id.isi7 );
        answerView8 = (TextView) findViewById( R.id.isi8 );
        answerView9 = (TextView) findViewById( R.id.isi9 );
        answerView10 = (TextView) findViewById( R.id.isi10 );
        correctCountView = (TextView) findViewById( R.id.jumlah_benar );
        wrongCountView = (TextView) findViewById( R.id.jumlah_salah );
        scoreView = (TextView) findViewById( R.id.nilai );

        wrongMark1 = (ImageView) findViewById( R.id.image_salah1 );
        wrongMark2 = (ImageView) findViewById( R.id.image_salah2 );
        wrongMark3 = (ImageView) findViewById( R.id.image_salah3 );
        wrongMark4 = (ImageView) findViewById( R.id.image_salah4 );
        wrongMark5 = (ImageView) findViewById( R.id.image_salah5 );
        wrongMark6 = (ImageView) findViewById( R.id.image_salah6 );
        wrongMark7 = (ImageView) findViewById( R.id.image_salah7 );
        wrongMark8 = (ImageView) findViewById( R.id.image_salah8 );
        wrongMark9 = (ImageView) findViewById( R.id.image_salah9 );
        wrongMark10 = (ImageView) findViewById( R.id.image_salah10 );

        correctMark1 = (ImageView) findViewById( R.id.image_benar1 );
        correctMark2 = (ImageView) findViewById( R.id.image_benar2 );
        correctMark3 = (ImageView) findViewById( R.id.image_benar3 );
        correctMark4 = (ImageView) findViewById( R.id.image_benar4 );
        correctMark5 = (ImageView) findViewById( R.id.image_benar5 );
        correctMark6 = (ImageView) findViewById( R.id.image_benar6 );
        correctMark7 = (ImageView) findViewById( R.id.image_benar7 );
        correctMark8 = (ImageView) findViewById( R.id.image_benar8 );
        correctMark9 = (ImageView) findViewById( R.id.image_benar9 );
        correctMark10 = (ImageView) findViewById( R.id.image_benar10 );

        checkButton = (Button) findViewById( R.id.btn_periksa );
        closeButton = (Button) findViewById( R.id.btn_close );

        answerInput1 = (EditText) findViewById( R.id.jawaban1 );
        answerInput2 = (EditText) findViewById( R.id.jawaban2 );
        answerInput3 = (EditText) findViewById( R.id.jawaban3 );
        answerInput4 = (EditText) findViewById( R.id.jawaban4 );
        answerInput5 = (EditText) findViewById( R.id.jawaban5 );
        answerInput6 = (EditText) findViewById( R.id.jawaban6 );
        answerInput7 = (EditText) findViewById( R.id.jawaban7 );
        answerInput8 = (EditText) findViewById( R.id.jawaban8 );
        answerInput9 = (EditText) findViewById( R.id.jawaban9 );
        answerInput10 = (EditText) findViewById( R.id.jawaban10 );

        resultLayout = (LinearLayout) findViewById( R.id.layout_hasil );

        // Hide result views
        hideResultViews();

        // Load user's best score
        loadSavedScore();

        // Show instruction, questions and answers
        instructionView.setText( instructionText.trim() );
        // trim removes the trailing tab each stored text carries, so the screen shows only the
        // sentence.
        questionView1.setText( questionText1.trim() );
        questionView2.setText( questionText2.trim() );
        questionView3.setText( questionText3.trim() );
        questionView4.setText( questionText4.trim() );
        questionView5.setText( questionText5.trim() );
        questionView6.setText( questionText6.trim() );
        questionView7.setText( questionText7.trim() );
        questionView8.setText( questionText8.trim() );
        questionView9.setText( questionText9.trim() );
        questionView10.setText( questionText10.trim() );

        // The answer views are filled now but stay hidden (hideResultViews has already run) until
        // a wrong answer reveals them.
        answerView1.setText( answerText1.trim() );
        answerView2.setText( answerText2.trim() );
        answerView3.setText( answerText3.trim() );
        answerView4.setText( answerText4.trim() );
        answerView5.setText( answerText5.trim() );
        answerView6.setText( answerText6.trim() );
        answerView7.setText( answerText7.trim() );
        answerView8.setText( answerText8.trim() );
        answerView9.setText( answerText9.trim() );
        answerView10.setText( answerText10.trim() );

        checkButton.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The check compares raw text with no trim, so an input made only of spaces passes
                // this step. It is then trimmed to "" during checking and counted as wrong.
                String emptyAnswer = "";

                // The else-if chain stops at the first empty input in order from 1 to 10, and
                // toasts only that number. For example, with 3 and 7 empty only question 3 is
                // reported, and nothing is scored.
                if (answerInput1.getText().toString().equals( emptyAnswer )) {
                    Toast.makeText( Latihan023Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG ).show();
                } else if (answerInput2.getText().toString().equals( emptyAnswer )) {
                    Toast.makeText( Latihan023Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG ).show();
                } else if (answerInput3.getText().toString().equals( emptyAnswer )) {
                    Toast.makeText( Latihan023Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG ).show();
                } else if (answerInput4.getText().toString().equals( emptyAnswer )) {
                    Toast.makeText( Latihan023Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG ).show();
                } else if (answerInput5.getText().toString().equals( emptyAnswer )) {
                    Toast.makeText( Latihan023Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG ).show();
                } else if (answerInput6.getText().toString().equals( emptyAnswer )) {
                    Toast.makeText( Latihan023Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG ).show();
                } else if (answerInput7.getText().toString().equals( emptyAnswer )) {
                    Toast.makeText( Latihan023Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG ).show();
                } else if (answerInput8.getText().toString().equals( emptyAnswer )) {
                    Toast.makeText( Latihan023Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG ).show();
                } else if (answerInput9.getText().toString().equals( emptyAnswer )) {
                    Toast.makeText( Latihan023Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG ).show();
                } else if (answerInput10.getText().toString().equals( emptyAnswer )) {
                    Toast.makeText( Latihan023Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG ).show();
                } else {
                    // Show open result view
                    showResultLayout();

                    /* Checking process */

                    // Read input answers
                    if (answerInput1.getText().toString().trim().toUpperCase().equals( answerText1.trim().toUpperCase() ) || answerInput1.getText().toString().trim().toUpperCase().equals( altAnswer1.trim().toUpperCase() )) {
                        // Both sides are trimmed and uppercased before comparing, so " Watched"
                        // matches "watched\t". An answer counts if it matches either answerText or
                        // altAnswer.
                        correctMark1.setVisibility( View.VISIBLE );
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark1.setVisibility( View.VISIBLE );
                        answerView1.setVisibility( View.VISIBLE );
                    }

                    // Each question repeats the same rule: a match shows the correct mark and adds
                    // one to correctCount, and otherwise the wrong mark and the correct answer
                    // text are shown.
                    if (answerInput2.getText().toString().trim().toUpperCase().equals( answerText2.trim().toUpperCase() ) || answerInput2.getText().toString().trim().toUpperCase().equals( altAnswer2.trim().toUpperCase() )) {
                        correctMark2.setVisibility( View.VISIBLE );
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark2.setVisibility( View.VISIBLE );
                        answerView2.setVisibility( View.VISIBLE );
                    }

                    if (answerInput3.getText().toString().trim().toUpperCase().equals( answerText3.trim().toUpperCase() ) || answerInput3.getText().toString().trim().toUpperCase().equals( altAnswer3.trim().toUpperCase() )) {
                        correctMark3.setVisibility( View.VISIBLE );
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark3.setVisibility( View.VISIBLE );
                        answerView3.setVisibility( View.VISIBLE );
                    }

                    if (answerInput4.getText().toString().trim().toUpperCase().equals( answerText4.trim().toUpperCase() ) || answerInput4.getText().toString().trim().toUpperCase().equals( altAnswer4.trim().toUpperCase() )) {
                        correctMark4.setVisibility( View.VISIBLE );
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark4.setVisibility( View.VISIBLE );
                        answerView4.setVisibility( View.VISIBLE );
                    }

                    if (answerInput5.getText().toString().trim().toUpperCase().equals( answerText5.trim().toUpperCase() ) || answerInput5.getText().toString().trim().toUpperCase().equals( altAnswer5.trim().toUpperCase() )) {
                        correctMark5.setVisibility( View.VISIBLE );
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark5.setVisibility( View.VISIBLE );
                        answerView5.setVisibility( View.VISIBLE );
                    }

                    if (answerInput6.getText().toString().trim().toUpperCase().equals( answerText6.trim().toUpperCase() ) || answerInput6.getText().toString().trim().toUpperCase().equals( altAnswer6.trim().toUpperCase() )) {
                        correctMark6.setVisibility( View.VISIBLE );
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark6.setVisibility( View.VISIBLE );
                        answerView6.setVisibility( View.VISIBLE );
                    }

                    if (answerInput7.getText().toString().trim().toUpperCase().equals( answerText7.trim().toUpperCase() ) || answerInput7.getText().toString().trim().toUpperCase().equals( altAnswer7.trim().toUpperCase() )) {
                        correctMark7.setVisibility( View.VISIBLE );
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark7.setVisibility( View.VISIBLE );
                        answerView7.setVisibility( View.VISIBLE );
                    }

                    if (answerInput8.getText().toString().trim().toUpperCase().equals( answerText8.trim().toUpperCase() ) || answerInput8.getText().toString().trim().toUpperCase().equals( altAnswer8.trim().toUpperCase() )) {
                        correctMark8.setVisibility( View.VISIBLE );
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark8.setVisibility( View.VISIBLE );
                        answerView8.setVisibility( View.VISIBLE );
                    }

                    if (answerInput9.getText().toString().trim().toUpperCase().equals( answerText9.trim().toUpperCase() ) || answerInput9.getText().toString().trim().toUpperCase().equals( altAnswer9.trim().toUpperCase() )) {
                        correctMark9.setVisibility( View.VISIBLE );
                        correctCount = correctCount + 1;
                    } else {
                        wrongMark9.setVisibility( View.VISIBLE );
                        answerView9.setVisibility( View.VISIBLE );
                    }

                    if (answerInput10.getText().toString().trim().toUpperCase().equals( answerText10.trim().toUpperCase() ) || answerInput10.getText().toString().trim().toUpperCase().equals( altAnswer10.trim().toUpperCase() )){
                        correctMark10.setVisibility( View.VISIBLE );
                        correctCount = correctCount + 1;
                    }
                    else{
                        wrongMark10.setVisibility( View.VISIBLE );
                        answerView10.setVisibility( View.VISIBLE );
                    }

                    // Ten questions are fixed, so wrong is whatever is not correct: 7 correct
                    // gives 3 wrong.
                    wrongCount = 10 - correctCount;
                    // Each question is worth 10, giving a range of 0 to 100 in steps of 10.
                    score = correctCount * 10;
                    // Each count is shown after a leading ": ", which follows a label in the
                    // layout.
                    correctCountView.setText( ": " + String.valueOf( correctCount ) );
                    wrongCountView.setText( ": " + String.valueOf( wrongCount ) );
                    scoreView.setText( ": " + String.valueOf( score ) );

                    // Formatting score
                    if (score < 10) {
                        // Scores are padded to three digits so they store as fixed-width text.
                        // Only 0 reaches this branch, giving "000".
                        formattedScore = "00" + score;
                    } else if (score >= 100) {
                        // Only 100 reaches this branch, and it is already three digits.
                        formattedScore = String.valueOf( score );
                    } else {
                        // Covers 10 to 90, for example 70 becomes "070".
                        formattedScore = "0" + score;
                    }

                    // Save the score after a short delay
                    runOnUiThread( new Runnable() {
                        // The click handler already runs on the UI thread, so this Runnable runs
                        // on the UI thread as well.
                        public void run() {
                            // A Handler made with no arguments uses the current thread's Looper,
                            // so the save runs on the main thread 700 ms later, after the result
                            // views have been updated. If the activity finishes within the delay,
                            // the task is still posted.
                            new Handler().postDelayed( new Runnable() {
                                @Override
                                public void run() {
                                    // Writes only when the new score is higher than the one loaded
                                    // in onCreate.
                                    saveScore();
                                }
                            }, 700 );
                        }
                    } );
                }
            }
        } );

        closeButton.setOnClickListener( new View.OnClickListener() {
            public void onClick(View view) {
                // Ends the exercise and returns to the previous screen. The score has already been
                // saved or scheduled by the check.
                finish();
            }
        } );

        // Google ad - admob
        try {
            // The container is looked up by the id adView in the same layout. If it is missing,
            // addView below throws and the catch absorbs it.
            LinearLayout bannerContainer = (LinearLayout) findViewById( R.id.adView );         // ID tempat banner akan tampil
            AdView adaptiveBanner = new AdView( this ); // buat container banner

            // A fixed standard banner size is used rather than an adaptive size.
            adaptiveBanner.setAdSize( AdSize.BANNER );
            // The ad unit ID is taken from a string resource passed through
            // AesCipherHelper.decrypt, together with its bannerKey.
            adaptiveBanner.setAdUnitId( new AesCipherHelper().decrypt( new AesCipherHelper().bannerKey, getString( R.string.banner_id ) ) ); // ad unit id dari resource yang di-decode

            // A default request with no extra targeting is sent, and loading continues in the
            // background.
            AdRequest adRequest = new AdRequest.Builder().build();        // buat permintaan iklan
            adaptiveBanner.loadAd( adRequest );                // muat permintaan iklan

            // The banner fills the container width and takes only the height it needs.
            bannerContainer.addView( adaptiveBanner, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT ) );

        } catch (Exception e) {
            // Any exception during ad setup is only printed, so the exercise stays usable without
            // the banner.
            e.printStackTrace();
        }
        // Google ad - admob end
    }
}
