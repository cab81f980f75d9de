/*
 * Runs a ten-question fill-in exercise on Simple Future Tense questions and keeps the best score
 * for the lesson in a local SQLite database. onCreate binds every view, hides the result widgets,
 * reads the stored best score through loadSavedScore, and fills the question and model-answer
 * labels from the string fields. The check button refuses to grade until all ten inputs are
 * non-empty. It then locks the inputs, marks each answer right or wrong, and shows the counts and
 * a score of ten points per correct answer. About 0.7 seconds later saveScore writes a
 * three-character score text, but only if it beats the score read at startup.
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
 * One screen per exercise: all state lives in fields, and the grading outcome is shown through
 * view visibility rather than by swapping layouts.
 */
public class Latihan034Activity extends AppCompatActivity {

	/**
	 * Used as the lookup key in getBestScore and as the first two arguments to updateExercise, so
	 * the read and the write address the same lesson record.
	 */
	String lessonId = "034";
	
	/**
	 * The answerText views hold the model answers; each is revealed only beside a question the
	 * user got wrong.
	 */
	TextView instructionText,questionText1,questionText2,questionText3,
	questionText4,questionText5,questionText6,questionText7,questionText8,
	questionText9,questionText10,answerText1,answerText2,answerText3,
	answerText4,answerText5,answerText6,answerText7,answerText8,
	answerText9,answerText10,correctCountView,wrongCountView;
	
	TextView scoreView;
	
	EditText answerInput1,answerInput2,answerInput3,answerInput4,
	answerInput5,answerInput6,answerInput7,answerInput8,
	answerInput9,answerInput10;
	
	ImageView wrongImage1,wrongImage2,wrongImage3,wrongImage4,wrongImage5,
	wrongImage6,wrongImage7,wrongImage8,wrongImage9,wrongImage10,
	correctImage1,correctImage2,correctImage3,correctImage4,correctImage5,
	correctImage6,correctImage7,correctImage8,correctImage9,correctImage10;
	
	LinearLayout resultLayout;
	
	Button checkButton, closeButton;

	/**
	 * Best score read at startup. It stays 0 when the lookup returns no row, so any score above 0
	 * is then saved.
	 */
	int savedScore;

	/**
	 * A fresh helper is created and closed inside each of loadSavedScore and saveScore; no
	 * connection stays open for the life of the activity.
	 */
	ExerciseDatabase dbHelper;
	SQLiteDatabase database;
	Cursor cursor;

	Context context = this;
	/**
	 * Holds the score zero-padded to three characters, for example "070", and is the value
	 * actually written to the database.
	 */
	String scoreText;
	/**
	 * Every instruction, question and answer string ends in a tab. Callers trim before displaying
	 * or comparing, so the tab never reaches the screen or the match.
	 */
	String instructionString = "Lengkapi kalimat dibawah ini dengar benar. Gunakan Simple Future Tense dalam pernyataan!\t";
	String questionString1 = "..... the match? (our team/to win)\t";
	String questionString2 = "When ..... in Scotland? (you/to arrive)\t";
	String questionString3 = "..... tomorrow? (it/to rain)\t";
	String questionString4 = "..... for a moment? (you/to come in)\t";
	String questionString5 = "Where ..... in 2030? (she/to live)\t";
	String questionString6 = "How old ..... in July? (your mother/to be)\t";
	String questionString7 = "..... me the salt, please? (you/to pass)\t";
	String questionString8 = "..... breakfast? (Rupert/to make)\t";
	String questionString9 = "..... her parents? (the teacher/to phone)\t";
	String questionString10 = "..... 16 this year? (Frank/to turn) \t";
	String expectedAnswer1 = "Will our team win\t";
	String expectedAnswer2 = "will you arrive\t";
	String expectedAnswer3 = "Will it rain\t";
	String expectedAnswer4 = "Will you come in\t";
	String expectedAnswer5 = "will she live\t";
	String expectedAnswer6 = "will your mother be\t";
	String expectedAnswer7 = "Will you pass\t";
	String expectedAnswer8 = "Will Rupert make\t";
	String expectedAnswer9 = "Will the teacher phone\t";
	String expectedAnswer10 = "Will Frank turn\t";
	/**
	 * correctCount is not reset between checks. Grading runs at most once per activity instance
	 * because showResult hides the check button.
	 */
	int correctCount = 0;
	int wrongCount = 0;
	int score = 0;
	
	/**
	 * Second accepted answer for each question: an input counts as correct if, after trimming and
	 * upper-casing, it equals either this value or the expected answer. Here each holds the same
	 * text as its expected answer.
	 */
	String alternativeAnswer1 = "Will our team win\t";
	String alternativeAnswer2 = "will you arrive\t";
	String alternativeAnswer3 = "Will it rain\t";
	String alternativeAnswer4 = "Will you come in\t";
	String alternativeAnswer5 = "will she live\t";
	String alternativeAnswer6 = "will your mother be\t";
	String alternativeAnswer7 = "Will you pass\t";
	String alternativeAnswer8 = "Will Rupert make\t";
	String alternativeAnswer9 = "Will the teacher phone\t";
	String alternativeAnswer10 = "Will Frank turn\t";

	/**
	 * Reads the stored best score for lessonId. Column index 1 of the first row is parsed as an
	 * int, so a stored "070" becomes 70. A non-numeric value there throws NumberFormatException
	 * out of onCreate. With no row, savedScore keeps its previous value.
	 */
	public void loadSavedScore(){	
		dbHelper= new ExerciseDatabase(getApplicationContext());
		database= dbHelper.getReadableDatabase();
		cursor = dbHelper.getBestScore(database, lessonId);
		if(cursor.moveToFirst()){
			savedScore =  Integer.parseInt(cursor.getString(1));
		}
		cursor.close();
		dbHelper.close();
	}
	/**
	 * Compares the integer score against savedScore but writes scoreText, the padded string, under
	 * the lessonId key. For example, savedScore 60 and score 70 writes "070", while a score of 60
	 * writes nothing because an equal score is not higher. savedScore itself is not updated here,
	 * so later comparisons still use the startup value.
	 */
	public void saveScore(){
		if(savedScore<score){
			// This local String shadows the int field score, so from here on score means the
			// padded scoreText.
			String score = scoreText;

			dbHelper = new ExerciseDatabase(context);
			database = dbHelper.getWritableDatabase();
			dbHelper.updateExercise(lessonId, lessonId, score, database);
			dbHelper.close();
		}
	}
	/**
	 * Puts the screen in its pre-check state: all marks, model answers, the results panel and the
	 * close button are set to GONE, so they take no layout space until grading reveals them. Each
	 * field it touches must already be bound, which is why onCreate calls it only after every
	 * findViewById.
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

		correctImage1.setVisibility(View.GONE);
		correctImage2.setVisibility(View.GONE);
		correctImage3.setVisibility(View.GONE);
		correctImage4.setVisibility(View.GONE);
		correctImage5.setVisibility(View.GONE);
		correctImage6.setVisibility(View.GONE);
		correctImage7.setVisibility(View.GONE);
		correctImage8.setVisibility(View.GONE);
		correctImage9.setVisibility(View.GONE);
		correctImage10.setVisibility(View.GONE);
		
		resultLayout.setVisibility(View.GONE);
		closeButton.setVisibility(View.GONE);
	}
	/**
	 * Switches to the graded state. It reveals the results panel and close button, and hides the
	 * check button so grading cannot run a second time. It also disables all ten inputs so answers
	 * cannot change after marking. The per-question marks are set by the caller afterwards.
	 */
	public void showResult(){
		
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
		// Every view id looked up below must exist in this layout; a missing one leaves its field
		// null, and the first call on it throws.
		setContentView(R.layout.activity_latihan001);
		
		instructionText = (TextView)findViewById(R.id.instruksi_soal);
		questionText1 = (TextView)findViewById(R.id.soal1);
		questionText2 = (TextView)findViewById(R.id.soal2);
		questionText3 = (TextView)findViewById(R.id.soal3);
		questionText4 = (TextView)findViewById(R.id.soal4);
		questionText5 = (TextView)findViewById(R.id.soal5);
		questionText6 = (TextView)findViewById(R.id.soal6);
		questionText7 = (TextView)findViewById(R.id.soal7);
		questionText8 = (TextView)findViewById(R.id.soal8);
		questionText9 = (TextView)findViewById(R.id.soal9);
		questionText10 = (TextView)findViewById(R.id.soal10);
		
		answerText1 = (TextView)findViewById(R.id.isi1);
		answerText2 = (TextView)findViewById(R.id.isi2);
		answerText3 = (TextView)findViewById(R.id.isi3);
		answerText4 = (TextView)findViewById(R.id.isi4);
		answerText5 = (TextView)findViewById(R.id.isi5);
		answerText6 = (TextView)findViewById(R.id.isi6);
		answerText7 = (TextView)findViewById(R.id.isi7);
		answerText8 = (TextView)findViewById(R.id.isi8);
		answerText9 = (TextView)findViewById(R.id.isi9);
		answerText10 = (TextView)findViewById(R.id.isi10);

		correctCountView = (TextView)findViewById(R.id.jumlah_benar);
		wrongCountView = (TextView)findViewById(R.id.jumlah_salah);
		
		scoreView = (TextView)findViewById(R.id.nilai);
		
		wrongImage1 = (ImageView)findViewById(R.id.image_salah1);
		wrongImage2 = (ImageView)findViewById(R.id.image_salah2);
		wrongImage3 = (ImageView)findViewById(R.id.image_salah3);
		wrongImage4 = (ImageView)findViewById(R.id.image_salah4);
		wrongImage5 = (ImageView)findViewById(R.id.image_salah5);
		wrongImage6 = (ImageView)findViewById(R.id.image_salah6);
		wrongImage7 = (ImageView)findViewById(R.id.image_salah7);
		wrongImage8 = (ImageView)findViewById(R.id.image_salah8);
		wrongImage9 = (ImageView)findViewById(R.id.image_salah9);
		wrongImage10 = (ImageView)findViewById(R.id.image_salah10);
		
		correctImage1 = (ImageView)findViewById(R.id.image_benar1);
		correctImage2 = (ImageView)findViewById(R.id.image_benar2);
		correctImage3 = (ImageView)findViewById(R.id.image_benar3);
		correctImage4 = (ImageView)findViewById(R.id.image_benar4);
		correctImage5 = (ImageView)findViewById(R.id.image_benar5);
		correctImage6 = (ImageView)findViewById(R.id.image_benar6);
		correctImage7 = (ImageView)findViewById(R.id.image_benar7);
		correctImage8 = (ImageView)findViewById(R.id.image_benar8);
		correctImage9 = (ImageView)findViewById(R.id.image_benar9);
		correctImage10 = (ImageView)findViewById(R.id.image_benar10);

		checkButton = (Button)findViewById(R.id.btn_periksa);
		closeButton = (Button)findViewById(R.id.btn_close);
		
		answerInput1 = (EditText)findViewById(R.id.jawaban1);
		answerInput2 = (EditText)findViewById(R.id.jawaban2);
		answerInput3 = (EditText)findViewById(R.id.jawaban3);
		answerInput4 = (EditText)findViewById(R.id.jawaban4);
		answerInput5 = (EditText)findViewById(R.id.jawaban5);
		answerInput6 = (EditText)findViewById(R.id.jawaban6);
		answerInput7 = (EditText)findViewById(R.id.jawaban7);
		answerInput8 = (EditText)findViewById(R.id.jawaban8);
		answerInput9 = (EditText)findViewById(R.id.jawaban9);
		answerInput10 = (EditText)findViewById(R.id.jawaban10);
		
		resultLayout = (LinearLayout)findViewById(R.id.layout_hasil);
		
		// Must follow the lookups above, since it dereferences the fields they fill.
		hideResultViews();
		// Loaded before any grading can happen, so saveScore compares against the stored best
		// rather than the default 0.
		loadSavedScore();
		
		
		instructionText.setText(instructionString.trim());
		questionText1.setText(questionString1.trim());
		questionText2.setText(questionString2.trim());
		questionText3.setText(questionString3.trim());
		questionText4.setText(questionString4.trim());
		questionText5.setText(questionString5.trim());
		questionText6.setText(questionString6.trim());
		questionText7.setText(questionString7.trim());
		questionText8.setText(questionString8.trim());
		questionText9.setText(questionString9.trim());
		questionText10.setText(questionString10.trim());

		// The model answers are loaded now, but their views stay hidden until a question is marked
		// wrong.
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

		checkButton.setOnClickListener(new View.OnClickListener() {	

			@Override
			public void onClick(View v) {

				// Checks inputs in order from 1 to 10 and stops at the first empty one, showing a
				// single toast naming that question number; nothing is graded until all ten are
				// filled. Only a truly empty string blocks grading. A field holding only spaces
				// passes this check and is then graded as trimmed empty text, which is marked
				// wrong.
				if(answerInput1.getText().toString().equals("")){
					Toast.makeText(Latihan034Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
				}
				else if(answerInput2.getText().toString().equals("")){
					Toast.makeText(Latihan034Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
				}
				else if(answerInput3.getText().toString().equals("")){
					Toast.makeText(Latihan034Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
				}
				else if(answerInput4.getText().toString().equals("")){
					Toast.makeText(Latihan034Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
				}
				else if(answerInput5.getText().toString().equals("")){
					Toast.makeText(Latihan034Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
				}
				else if(answerInput6.getText().toString().equals("")){
					Toast.makeText(Latihan034Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
				}
				else if(answerInput7.getText().toString().equals("")){
					Toast.makeText(Latihan034Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
				}
				else if(answerInput8.getText().toString().equals("")){
					Toast.makeText(Latihan034Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
				}
				else if(answerInput9.getText().toString().equals("")){
					Toast.makeText(Latihan034Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
				}
				else if(answerInput10.getText().toString().equals("")){
					Toast.makeText(Latihan034Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
				}
				else{
					// Inputs are disabled before being read; getText still returns their contents,
					// so grading below is unaffected.
					showResult();
					
					// Both sides are trimmed and upper-cased before comparing, so case and outer
					// spaces are ignored: input " will our team win " becomes "WILL OUR TEAM WIN"
					// and matches. Inner spacing and punctuation must match exactly. A right
					// answer shows only the tick, while a wrong one shows the cross and reveals
					// the model answer beneath it.
					if(answerInput1.getText().toString().trim().toUpperCase().equals(expectedAnswer1.trim().toUpperCase()) || 
							answerInput1.getText().toString().trim().toUpperCase().equals(alternativeAnswer1.trim().toUpperCase())){
						correctImage1.setVisibility(View.VISIBLE);
						correctCount++;
					}
					else{
						wrongImage1.setVisibility(View.VISIBLE);
						answerText1.setVisibility(View.VISIBLE);
					}
					
					if(answerInput2.getText().toString().trim().toUpperCase().equals(expectedAnswer2.trim().toUpperCase()) || 
							answerInput2.getText().toString().trim().toUpperCase().equals(alternativeAnswer2.trim().toUpperCase())){
						correctImage2.setVisibility(View.VISIBLE);
						correctCount++;
					}
					else{
						wrongImage2.setVisibility(View.VISIBLE);
						answerText2.setVisibility(View.VISIBLE);
					}
					
					if(answerInput3.getText().toString().trim().toUpperCase().equals(expectedAnswer3.trim().toUpperCase()) || 
							answerInput3.getText().toString().trim().toUpperCase().equals(alternativeAnswer3.trim().toUpperCase())){
						correctImage3.setVisibility(View.VISIBLE);
						correctCount++;
					}
					else{
						wrongImage3.setVisibility(View.VISIBLE);
						answerText3.setVisibility(View.VISIBLE);
					}
					
					if(answerInput4.getText().toString().trim().toUpperCase().equals(expectedAnswer4.trim().toUpperCase()) || 
							answerInput4.getText().toString().trim().toUpperCase().equals(alternativeAnswer4.trim().toUpperCase())){
						correctImage4.setVisibility(View.VISIBLE);
						correctCount++;
					}
					else{
						wrongImage4.setVisibility(View.VISIBLE);
						answerText4.setVisibility(View.VISIBLE);
					}
					
					if(answerInput5.getText().toString().trim().toUpperCase().equals(expectedAnswer5.trim().toUpperCase()) || 
							answerInput5.getText().toString().trim().toUpperCase().equals(alternativeAnswer5.trim().toUpperCase())){
						correctImage5.setVisibility(View.VISIBLE);
						correctCount++;
					}
					else{
						wrongImage5.setVisibility(View.VISIBLE);
						answerText5.setVisibility(View.VISIBLE);
					}
					
					if(answerInput6.getText().toString().trim().toUpperCase().equals(expectedAnswer6.trim().toUpperCase()) || 
							answerInput6.getText().toString().trim().toUpperCase().equals(alternativeAnswer6.trim().toUpperCase())){
						correctImage6.setVisibility(View.VISIBLE);
						correctCount++;
					}
					else{
						wrongImage6.setVisibility(View.VISIBLE);
						answerText6.setVisibility(View.VISIBLE);
					}
					
					if(answerInput7.getText().toString().trim().toUpperCase().equals(expectedAnswer7.trim().toUpperCase()) || 
							answerInput7.getText().toString().trim().toUpperCase().equals(alternativeAnswer7.trim().toUpperCase())){
						correctImage7.setVisibility(View.VISIBLE);
						correctCount++;
					}
					else{
						wrongImage7.setVisibility(View.VISIBLE);
						answerText7.setVisibility(View.VISIBLE);
					}
					
					if(answerInput8.getText().toString().trim().toUpperCase().equals(expectedAnswer8.trim().toUpperCase()) || 
							answerInput8.getText().toString().trim().toUpperCase().equals(alternativeAnswer8.trim().toUpperCase())){
						correctImage8.setVisibility(View.VISIBLE);
						correctCount++;
					}
					else{
						wrongImage8.setVisibility(View.VISIBLE);
						answerText8.setVisibility(View.VISIBLE);
					}
					
					if(answerInput9.getText().toString().trim().toUpperCase().equals(expectedAnswer9.trim().toUpperCase()) || 
							answerInput9.getText().toString().trim().toUpperCase().equals(alternativeAnswer9.trim().toUpperCase())){
						correctImage9.setVisibility(View.VISIBLE);
						correctCount++;
					}
					else{
						wrongImage9.setVisibility(View.VISIBLE);
						answerText9.setVisibility(View.VISIBLE);
					}
					
					if(answerInput10.getText().toString().trim().toUpperCase().equals(expectedAnswer10.trim().toUpperCase()) || 
							answerInput10.getText().toString().trim().toUpperCase().equals(alternativeAnswer10.trim().toUpperCase())){
						correctImage10.setVisibility(View.VISIBLE);
						correctCount++;
					}
					else{
						wrongImage10.setVisibility(View.VISIBLE);
						answerText10.setVisibility(View.VISIBLE);
					}
					
					// Wrong count and score are derived from the correct count: 7 correct gives 3
					// wrong and a score of 70, so the score ranges from 0 to 100 in steps of 10.
					wrongCount = 10-correctCount;
					score = correctCount*10;
					correctCountView.setText(": "+String.valueOf(correctCount));
					wrongCountView.setText(": "+String.valueOf(wrongCount));
					scoreView.setText(": "+String.valueOf(score));
					
					/* Memberi isi scoreText untuk penyimpanan Skor ke Database */
					
					if(score<10){
						scoreText = "00"+score;
					}
					else if(score>=100){
						scoreText = String.valueOf(score);
					}
					else{
						scoreText = "0"+score;
					}
					/* run untuk menyimpan skor ke database dengan delay 0.7 detik dari memenuhi skor ke label soal pada layout*/
					runOnUiThread(new Runnable() {
						public void run() {
							Handler mHandler = new Handler();
							mHandler.postDelayed(new Runnable() {

								public void run() {
									saveScore();
								}
							}, 700);
						}
					});

				}
			}
		});
		
		// Closing only ends the activity; the score has already been scheduled for saving by the
		// check handler.
		closeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});


		// Ad setup is wrapped so that any exception, such as a failed decryption or a missing ad
		// container, is printed and onCreate still completes without a banner. The ad unit id
		// comes from decrypting the banner_id string resource with AesCipherHelper and its
		// bannerKey field. The view is added to the adView container at full width and content
		// height.
		try{
			LinearLayout adLayout = (LinearLayout)findViewById(R.id.adView);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			String iklan = new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id));
			String ad = iklan;
			adView.setAdUnitId(ad);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			adLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch(Exception e){
			e.printStackTrace();
		}
	}
}
