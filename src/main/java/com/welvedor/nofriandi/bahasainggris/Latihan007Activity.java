/*
 * Runs a ten-question fill-in-the-blank exercise on Simple Present question words, grades it, and
 * keeps a best score per lesson in SQLite through ExerciseDatabase. onCreate binds every view,
 * hides the result views, reads the stored best score into savedScore, fills in the texts, and
 * wires the two buttons and a banner ad. Pressing check first makes sure all ten inputs are
 * filled. It then grades each input, shows a right or wrong marker for it, and computes the
 * counts, the score and a three-digit paddedScore. After 700 ms it calls saveScore, which writes
 * only when the new score beats savedScore.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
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
 * All state lives in fields: view references, exercise text, running counts and database handles.
 * onCreate, the two click listeners and the score helpers all share these fields.
 */
public class Latihan007Activity extends AppCompatActivity {
	
	TextView instructionText;
	/**
	 * Question labels 1 to 10, each filled from the matching questionSentence with its trailing
	 * tab trimmed off.
	 */
	TextView questionText1, questionText2, questionText3, questionText4, questionText5, questionText6, questionText7, questionText8, questionText9, questionText10;
	/**
	 * Hold the expected answers. They start hidden, and grading reveals only those whose question
	 * was answered wrongly, so the learner sees the correction next to the mistake.
	 */
	TextView answerText1, answerText2, answerText3, answerText4, answerText5, answerText6, answerText7, answerText8, answerText9, answerText10;
	TextView correctCountText, wrongCountText, scoreText;
	/**
	 * Correct-answer markers. After grading, exactly one of rightImageN and wrongImageN is visible
	 * for each question N.
	 */
	ImageView rightImage1, rightImage2, rightImage3, rightImage4, rightImage5, rightImage6, rightImage7, rightImage8, rightImage9, rightImage10;
	ImageView wrongImage1, wrongImage2, wrongImage3, wrongImage4, wrongImage5, wrongImage6, wrongImage7, wrongImage8, wrongImage9, wrongImage10;
	Button checkButton, closeButton;
	/**
	 * The learner's ten answers. They are disabled once grading starts, so graded text cannot be
	 * changed afterwards.
	 */
	EditText answerInput1, answerInput2, answerInput3, answerInput4, 
	answerInput5, answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;
	/**
	 * Panel holding the correct count, wrong count and score. It stays hidden until grading.
	 */
	LinearLayout resultLayout;
	
	/**
	 * Key used both when reading the best score and when writing a new one, so both refer to the
	 * same stored row.
	 */
	String lessonCode    = "007";
    /**
     * Every exercise string ends in a tab. Each use trims it first, for display and for
     * comparison, so the tab never reaches the screen or the grading.
     */
    String instructionMessage = "Lengkapi kalimat tanya Simple Present di bawah ini!\t"; 
	String questionSentence1  = "..... you drink mineral water?\t";
    String questionSentence2  = "..... Sarah and Linda feed their pets?\t";
    String questionSentence3  = "..... your teacher check your homework?\t";
    String questionSentence4  = "..... they live in the old house?\t";
    String questionSentence5  = "..... the cat sit on the wall in the mornings?\t";
    String questionSentence6  = "..... Nina play computer games?\t";
    String questionSentence7  = "..... your parents watch TV in the afternoon?\t";
    String questionSentence8  = "..... your grandmother answer the phone?\t";
    String questionSentence9  = "..... Andy do the shopping?\t";
    String questionSentence10 = "..... Garry and Ken have a cup of tea in the afternoon?\t";
    /**
     * Expected answers. Each is shown as the correction and compared case-insensitively after
     * trimming: input "does" matches "Does\t" because both become "DOES".
     */
    String expectedAnswer1  = "Do\t";
    String expectedAnswer2  = "Do\t";
    String expectedAnswer3  = "Does\t";
    String expectedAnswer4  = "Do\t";
    String expectedAnswer5  = "Does\t";
    String expectedAnswer6  = "Does\t";
    String expectedAnswer7  = "Do\t";
    String expectedAnswer8  = "Does\t";
    String expectedAnswer9  = "Does\t";
    String expectedAnswer10 = "Do\t";
    /**
     * A second accepted answer per question. An input counts as correct if it matches either the
     * expected answer or this one.
     */
    String altAnswer1  = "Do\t";
    String altAnswer2  = "Do\t";
    String altAnswer3  = "Does\t";
    String altAnswer4  = "Do\t";
    String altAnswer5  = "Does\t";
    String altAnswer6  = "Does\t";
    String altAnswer7  = "Do\t";
    String altAnswer8  = "Does\t";
    String altAnswer9  = "Does\t";
    String altAnswer10 = "Do\t";
	/**
	 * Incremented once per correctly answered question. wrongCount and score are derived from it
	 * only after all ten checks.
	 */
	int    correctCount = 0;
	int    wrongCount = 0;
	int    score = 0;
	/**
	 * The score as a three-digit string, set during grading and stored by saveScore: 0 gives
	 * "000", 70 gives "070", 100 gives "100".
	 */
	String paddedScore;
	
	/**
	 * Initialised while the activity is constructed, so it refers to this activity instance.
	 * saveScore builds its helper with it.
	 */
	Context context = this;
	
	/**
	 * Best score read from the database. It stays 0 when no row is found, so any positive score is
	 * then saved.
	 */
	int savedScore;
	ExerciseDatabase dbHelper;
	SQLiteDatabase database;
	Cursor  cursor;
	
	/**
	 * Opens a readable database and asks getBestScore for the row of lessonCode. If a row comes
	 * back, its second column (index 1) is parsed as an int into savedScore. Cursor and helper are
	 * closed in both cases. onCreate calls this before any grading, so saveScore compares against
	 * the stored value.
	 */
	public void loadSavedScore(){
		dbHelper = new ExerciseDatabase(getApplicationContext());
		database = dbHelper.getReadableDatabase();
		cursor   = dbHelper.getBestScore(database, lessonCode);
		// moveToFirst returns false on an empty cursor, leaving savedScore unchanged.
		if (cursor.moveToFirst()) {
		   savedScore = Integer.parseInt(cursor.getString(1));
		}
		cursor.close();
		dbHelper.close();
	}
	
	/**
	 * Writes only on a strict improvement. With 80 stored, a new 80 writes nothing and a new 90
	 * writes "090". It relies on the click handler having set score and paddedScore first.
	 */
	public void saveScore(){
		if (savedScore < score) {
			String paddedScore = this.paddedScore;
			dbHelper = new ExerciseDatabase(context);
		    database = dbHelper.getWritableDatabase();
		    // Opens the database for writing and stores paddedScore under lessonCode, which is
		    // passed as both of the first two arguments. The helper is closed right after.
		    dbHelper.updateExercise(lessonCode, lessonCode, paddedScore, database);
		    dbHelper.close();
	      };
	}
	
	/**
	 * GONE removes views from the layout entirely rather than leaving blank space. Called in
	 * onCreate, so at first only the questions, the inputs and the check button show.
	 */
	public void hideResultViews(){
		
		answerText1.setVisibility(View.GONE);
		answerText2.setVisibility(View.GONE);
		answerText3.setVisibility(View.GONE);
		answerText4.setVisibility(View.GONE);
		answerText5.setVisibility(View.GONE);
		answerText6.setVisibility(View.GONE);
		answerText7.setVisibility(View.GONE);
		answerText8.setVisibility(View.GONE);
		answerText9.setVisibility(View.GONE);
		answerText10.setVisibility(View.GONE);
		
		wrongImage1.setVisibility(View.GONE);
		wrongImage2.setVisibility(View.GONE);
		wrongImage3.setVisibility(View.GONE);
		wrongImage4.setVisibility(View.GONE);
		wrongImage5.setVisibility(View.GONE);
		wrongImage6.setVisibility(View.GONE);
		wrongImage7.setVisibility(View.GONE);
		wrongImage8.setVisibility(View.GONE);
		wrongImage9.setVisibility(View.GONE);
		wrongImage10.setVisibility(View.GONE);
		
		rightImage1.setVisibility(View.GONE);
		rightImage2.setVisibility(View.GONE);
		rightImage3.setVisibility(View.GONE);
		rightImage4.setVisibility(View.GONE);
		rightImage5.setVisibility(View.GONE);
		rightImage6.setVisibility(View.GONE);
		rightImage7.setVisibility(View.GONE);
		rightImage8.setVisibility(View.GONE);
		rightImage9.setVisibility(View.GONE);
		rightImage10.setVisibility(View.GONE);
		
		resultLayout.setVisibility(View.GONE);
		closeButton.setVisibility(View.GONE);
	}
	
	/**
	 * Swaps the check button for the close button, reveals the result panel and locks the inputs.
	 * Hiding the check button also means grading can run only once per screen, since correctCount
	 * keeps accumulating in a field.
	 */
	public void showResultView(){
		
		resultLayout.setVisibility(View.VISIBLE);
		closeButton.setVisibility(View.VISIBLE);
		checkButton.setVisibility(View.GONE);
		
		answerInput1.setEnabled(false);
		answerInput2.setEnabled(false);
		answerInput3.setEnabled(false);
		answerInput4.setEnabled(false);
		answerInput5.setEnabled(false);
		answerInput6.setEnabled(false);
		answerInput7.setEnabled(false);
		answerInput8.setEnabled(false);
		answerInput9.setEnabled(false);
		answerInput10.setEnabled(false);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every id looked up below must exist in this layout; findViewById returns null for ids it
		// does not contain.
		setContentView(R.layout.activity_latihan001);
		
		instructionText = (TextView) findViewById(R.id.instruksi_soal);
		
		questionText1   = (TextView) findViewById(R.id.soal1);
		questionText2   = (TextView) findViewById(R.id.soal2);
		questionText3   = (TextView) findViewById(R.id.soal3);
		questionText4   = (TextView) findViewById(R.id.soal4);
		questionText5   = (TextView) findViewById(R.id.soal5);
		questionText6   = (TextView) findViewById(R.id.soal6);
		questionText7   = (TextView) findViewById(R.id.soal7);
		questionText8   = (TextView) findViewById(R.id.soal8);
		questionText9   = (TextView) findViewById(R.id.soal9);
		questionText10  = (TextView) findViewById(R.id.soal10);
		
		answerText1     = (TextView) findViewById(R.id.isi1);
		answerText2     = (TextView) findViewById(R.id.isi2);
		answerText3     = (TextView) findViewById(R.id.isi3);
		answerText4     = (TextView) findViewById(R.id.isi4);
		answerText5     = (TextView) findViewById(R.id.isi5);
		answerText6     = (TextView) findViewById(R.id.isi6);
		answerText7     = (TextView) findViewById(R.id.isi7);
		answerText8     = (TextView) findViewById(R.id.isi8);
		answerText9     = (TextView) findViewById(R.id.isi9);
		answerText10    = (TextView) findViewById(R.id.isi10);
		
		correctCountText   = (TextView) findViewById(R.id.jumlah_benar);
		wrongCountText     = (TextView) findViewById(R.id.jumlah_salah);
		scoreText          = (TextView) findViewById(R.id.nilai);
		
		wrongImage1     = (ImageView) findViewById(R.id.image_salah1);
		wrongImage2     = (ImageView) findViewById(R.id.image_salah2);
		wrongImage3     = (ImageView) findViewById(R.id.image_salah3);
		wrongImage4     = (ImageView) findViewById(R.id.image_salah4);
		wrongImage5     = (ImageView) findViewById(R.id.image_salah5);
		wrongImage6     = (ImageView) findViewById(R.id.image_salah6);
		wrongImage7     = (ImageView) findViewById(R.id.image_salah7);
		wrongImage8     = (ImageView) findViewById(R.id.image_salah8);
		wrongImage9     = (ImageView) findViewById(R.id.image_salah9);
		wrongImage10    = (ImageView) findViewById(R.id.image_salah10);
		
		rightImage1     = (ImageView) findViewById(R.id.image_benar1);
		rightImage2     = (ImageView) findViewById(R.id.image_benar2);
		rightImage3     = (ImageView) findViewById(R.id.image_benar3);
		rightImage4     = (ImageView) findViewById(R.id.image_benar4);
		rightImage5     = (ImageView) findViewById(R.id.image_benar5);
		rightImage6     = (ImageView) findViewById(R.id.image_benar6);
		rightImage7     = (ImageView) findViewById(R.id.image_benar7);
		rightImage8     = (ImageView) findViewById(R.id.image_benar8);
		rightImage9     = (ImageView) findViewById(R.id.image_benar9);
		rightImage10    = (ImageView) findViewById(R.id.image_benar10);
		
		checkButton    = (Button)    findViewById(R.id.btn_periksa);
		closeButton    = (Button)    findViewById(R.id.btn_close);
		
		answerInput1  = (EditText)   findViewById(R.id.jawaban1);
		answerInput2  = (EditText)   findViewById(R.id.jawaban2);
		answerInput3  = (EditText)   findViewById(R.id.jawaban3);
		answerInput4  = (EditText)   findViewById(R.id.jawaban4);
		answerInput5  = (EditText)   findViewById(R.id.jawaban5);
		answerInput6  = (EditText)   findViewById(R.id.jawaban6);
		answerInput7  = (EditText)   findViewById(R.id.jawaban7);
		answerInput8  = (EditText)   findViewById(R.id.jawaban8);
		answerInput9  = (EditText)   findViewById(R.id.jawaban9);
		answerInput10 = (EditText)   findViewById(R.id.jawaban10);
		
		resultLayout  = (LinearLayout) findViewById(R.id.layout_hasil);
		
		// Result views are hidden before any text is set, so the expected answers filled in below
		// are never visible before grading.
		hideResultViews();
		// Loads the stored best score now, so the delayed saveScore later has it to compare
		// against.
		loadSavedScore();
		
		instructionText.setText(instructionMessage.trim());
		
		questionText1.setText(questionSentence1.trim());
		questionText2.setText(questionSentence2.trim());
		questionText3.setText(questionSentence3.trim());
		questionText4.setText(questionSentence4.trim());
		questionText5.setText(questionSentence5.trim());
		questionText6.setText(questionSentence6.trim());
		questionText7.setText(questionSentence7.trim());
		questionText8.setText(questionSentence8.trim());
		questionText9.setText(questionSentence9.trim());
		questionText10.setText(questionSentence10.trim());
		
		// Expected answers are written into their views now, though the views are hidden; grading
		// only toggles visibility.
		answerText1.setText(expectedAnswer1.trim());
		answerText2.setText(expectedAnswer2.trim());
		answerText3.setText(expectedAnswer3.trim());
		answerText4.setText(expectedAnswer4.trim());
		answerText5.setText(expectedAnswer5.trim());
		answerText6.setText(expectedAnswer6.trim());
		answerText7.setText(expectedAnswer7.trim());
		answerText8.setText(expectedAnswer8.trim());
		answerText9.setText(expectedAnswer9.trim());
		answerText10.setText(expectedAnswer10.trim());
		
		// Validates and grades on each press. Nothing is graded or saved until all ten inputs are
		// non-empty.
		checkButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// The fields are checked in order 1 to 10 and the chain stops at the first empty
				// one, showing a toast with that question number. The raw text is compared to ""
				// without trimming, so an input of only spaces passes here, then trims to "" and
				// is graded wrong.
				if (answerInput1.getText().toString().equals("")) {
					
					Toast.makeText(Latihan007Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
					
				}
				else
				if (answerInput2.getText().toString().equals("")) {
					
					Toast.makeText(Latihan007Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
					
				}
				else
				if (answerInput3.getText().toString().equals("")) {
					
					Toast.makeText(Latihan007Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
					
				}
				else
				if (answerInput4.getText().toString().equals("")) {
					
					Toast.makeText(Latihan007Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
					
				}
				else
				if (answerInput5.getText().toString().equals("")) {
					
					Toast.makeText(Latihan007Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
					
				}
				else
				if (answerInput6.getText().toString().equals("")) {
					
					Toast.makeText(Latihan007Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
					
				}
				else
				if (answerInput7.getText().toString().equals("")) {
					
					Toast.makeText(Latihan007Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
					
				}
				else
				if (answerInput8.getText().toString().equals("")) {
					
					Toast.makeText(Latihan007Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
					
				}
				else
				if (answerInput9.getText().toString().equals("")) {
					
					Toast.makeText(Latihan007Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
					
				}
				else
				if (answerInput10.getText().toString().equals("")) {
					
					Toast.makeText(Latihan007Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
					
				}
				else
				{
					
					// Locks the inputs and shows the panel before the per-question checks fill it
					// in.
					showResultView();
					
					// Both sides are trimmed and upper-cased before comparing. For example, " do "
					// becomes "DO" and matches "Do\t", which also becomes "DO".
					if (answerInput1.getText().toString().trim().toUpperCase().equals( expectedAnswer1.trim().toUpperCase() ) || 
						answerInput1.getText().toString().trim().toUpperCase().equals( altAnswer1.trim().toUpperCase() ) ) {
						
						rightImage1.setVisibility(View.VISIBLE);
						correctCount = correctCount + 1;
						
					}
					else {
						
						// A wrong answer shows the cross marker and reveals the expected answer
						// under the question.
						wrongImage1.setVisibility(View.VISIBLE);
						answerText1.setVisibility(View.VISIBLE);
						
					}
					
					if (answerInput2.getText().toString().trim().toUpperCase().equals( expectedAnswer2.trim().toUpperCase() ) || 
						answerInput2.getText().toString().trim().toUpperCase().equals( altAnswer2.trim().toUpperCase() ) ) {
						
						rightImage2.setVisibility(View.VISIBLE);
						correctCount = correctCount + 1;
						
					}
					else {
						
						wrongImage2.setVisibility(View.VISIBLE);
						answerText2.setVisibility(View.VISIBLE);
						
					}
					
					if (answerInput3.getText().toString().trim().toUpperCase().equals( expectedAnswer3.trim().toUpperCase() ) || 
						answerInput3.getText().toString().trim().toUpperCase().equals( altAnswer3.trim().toUpperCase() ) ) {
						
						rightImage3.setVisibility(View.VISIBLE);
						correctCount = correctCount + 1;
						
					}
					else {
						
						wrongImage3.setVisibility(View.VISIBLE);
						answerText3.setVisibility(View.VISIBLE);
						
					}
					
					if (answerInput4.getText().toString().trim().toUpperCase().equals( expectedAnswer4.trim().toUpperCase() ) || 
						answerInput4.getText().toString().trim().toUpperCase().equals( altAnswer4.trim().toUpperCase() ) ) {
						
						rightImage4.setVisibility(View.VISIBLE);
						correctCount = correctCount + 1;
						
					}
					else {
						
						wrongImage4.setVisibility(View.VISIBLE);
						answerText4.setVisibility(View.VISIBLE);
						
					}
					
					if (answerInput5.getText().toString().trim().toUpperCase().equals( expectedAnswer5.trim().toUpperCase() ) || 
						answerInput5.getText().toString().trim().toUpperCase().equals( altAnswer5.trim().toUpperCase() ) ) {
						
						rightImage5.setVisibility(View.VISIBLE);
						correctCount = correctCount + 1;
						
					}
					else {
						
						wrongImage5.setVisibility(View.VISIBLE);
						answerText5.setVisibility(View.VISIBLE);
						
					}
					
					if (answerInput6.getText().toString().trim().toUpperCase().equals( expectedAnswer6.trim().toUpperCase() ) || 
						answerInput6.getText().toString().trim().toUpperCase().equals( altAnswer6.trim().toUpperCase() ) ) {
						
						rightImage6.setVisibility(View.VISIBLE);
						correctCount = correctCount + 1;
						
					}
					else {
						
						wrongImage6.setVisibility(View.VISIBLE);
						answerText6.setVisibility(View.VISIBLE);
						
					}
					
					if (answerInput7.getText().toString().trim().toUpperCase().equals( expectedAnswer7.trim().toUpperCase() ) || 
						answerInput7.getText().toString().trim().toUpperCase().equals( altAnswer7.trim().toUpperCase() ) ) {
						
						rightImage7.setVisibility(View.VISIBLE);
						correctCount = correctCount + 1;
						
					}
					else {
						
						wrongImage7.setVisibility(View.VISIBLE);
						answerText7.setVisibility(View.VISIBLE);
						
					}
					
					if (answerInput8.getText().toString().trim().toUpperCase().equals( expectedAnswer8.trim().toUpperCase() ) || 
						answerInput8.getText().toString().trim().toUpperCase().equals( altAnswer8.trim().toUpperCase() ) ) {
						
						rightImage8.setVisibility(View.VISIBLE);
						correctCount = correctCount + 1;
						
					}
					else {
						
						wrongImage8.setVisibility(View.VISIBLE);
						answerText8.setVisibility(View.VISIBLE);
						
					}
					
					if (answerInput9.getText().toString().trim().toUpperCase().equals( expectedAnswer9.trim().toUpperCase() ) || 
						answerInput9.getText().toString().trim().toUpperCase().equals( altAnswer9.trim().toUpperCase() ) ) {
						
						rightImage9.setVisibility(View.VISIBLE);
						correctCount = correctCount + 1;
						
					}
					else {
						
						wrongImage9.setVisibility(View.VISIBLE);
						answerText9.setVisibility(View.VISIBLE);
						
					}
					
					if (answerInput10.getText().toString().trim().toUpperCase().equals( expectedAnswer10.trim().toUpperCase() ) || 
						answerInput10.getText().toString().trim().toUpperCase().equals( altAnswer10.trim().toUpperCase() ) ) {
						
						rightImage10.setVisibility(View.VISIBLE);
						correctCount = correctCount + 1;
						
					}
					else {
						
						wrongImage10.setVisibility(View.VISIBLE);
						answerText10.setVisibility(View.VISIBLE);
						
					}
					
				// Derived from the ten checks: 7 correct gives wrongCount 3 and score 70. The
				// labels show each value after ": ".
				wrongCount = 10 - correctCount;
				score = correctCount * 10;
				correctCountText.setText(": " + String.valueOf(correctCount));
				wrongCountText.setText(": " + String.valueOf(wrongCount));
				scoreText.setText(": " + String.valueOf(score));
				
				// Score is always a multiple of 10 from 0 to 100. Under 10 only 0 occurs, giving
				// "000"; 10 to 90 get one leading zero, so 70 gives "070"; 100 is kept as "100".
				if(score < 10){
					paddedScore = "00"+score;
					}
				else if(score >=100){
					paddedScore = String.valueOf(score);
					}
				else{
					paddedScore = "0"+score;
					};
					
					// onClick already runs on the main thread, so runOnUiThread runs this block at
					// once. The no-argument Handler binds to the main looper, and postDelayed runs
					// saveScore there 700 ms later.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// set delay before executing saveScore() method
							new Handler().postDelayed(new Runnable() {
								
								@Override
								public void run() {
									
									// By now score and paddedScore have been set by the grading
									// above.
									saveScore();
									
								}
								
							}, 700);
							
						}
					});
					
				}
				
			}
		});
		
		// Closes the exercise. The button becomes visible only after grading.
		closeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
		
		// Ad setup sits inside a try block: any exception is caught and printed, and the exercise
		// itself keeps working without the banner.
		try {
			// Container in the layout that receives the banner view.
			LinearLayout layout = (LinearLayout) this.findViewById(R.id.adView);
            AdView adView = new AdView(this);
            // Standard banner size; the ad unit id must be set before loadAd is called.
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id comes from AesCipherHelper.decrypt, applied to bannerKey and the banner_id
            // string resource.
            adView.setAdUnitId(
                   new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
           
                    // The request is built and loaded before the view is attached; the ad view is
                    // added to the container afterwards.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
            // The banner spans the full width of the container and takes only the height it needs.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                   , LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(adView, lp);
            
        } catch (Exception e) {
                     // The failure is only logged to the stack trace; nothing is shown to the
                     // learner.
                     e.printStackTrace();
        }
		
	}

}
