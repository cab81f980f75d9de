/*
 * Runs a ten-question fill-in-the-blank exercise and keeps its best score in a local database. On
 * creation it binds every view, hides the marks, the correct-answer texts, the result panel and
 * the close button, reads the stored best score for levelId and fills in the question texts.
 * Pressing the check button first requires all ten fields to be filled, then locks them, grades
 * each answer against two accepted strings and shows the counts and score. 700 ms later it writes
 * the score if it beats the stored one. A banner view is also built, with a unit id decrypted at
 * start-up.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.a_2;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import e.h;

import e1.c_2;
import e1.d_2;
import e1.e_2;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import database.AnswerMatcher;
import database.CursorIntReader;
import database.EditTextReader;
import database.EmptyFieldChecker;
import database.ScoreDatabase;
import database.ScoreTextWriter;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * All state lives in public fields, and the counters are filled only by the check button handler
 * and never reset, so the totals are right only if grading runs once per instance.
 */
public class Latihan010Activity extends h {
	/**
	 * Every question, answer and alternate answer ends in whitespace (a tab, sometimes after a
	 * space), and the displayed copies are trimmed in onCreate. levelId keys both the best-score
	 * query and the score update.
	 */
	public String levelId = "010",
			instruction = "Lengkapi kalimat di bawah ini menjadi kalimat positif Present Continuous!\t",
			question1Text = "Alexander ..... a film. (to watch)\t",
			question2Text = "We ..... a computer game. (to play)\t",
			question3Text = "The dog ..... at the cat. (to bark)\t",
			question4Text = "Peter ..... his rabbits. (to feed)\t",
			question5Text = "Philipp and Johnny ..... a song. (to sing)\t",
			question6Text = "Mary ..... her hair. (to wash)\t",
			question7Text = "I ..... to Doris. (to talk)\t",
			question8Text = "Peggy ..... a picture. (to draw)\t",
			question9Text = "Henry and his sister ..... their mother. (to help)\t",
			question10Text = "You ..... the poem by heart. (to learn)\t",
			correctAnswer1 = "is watching\t", 
			correctAnswer2 = "are playing \t", 
			correctAnswer3 = "is barking \t", 
			correctAnswer4 = "is feeding \t", 
			correctAnswer5 = "are singing \t", 
			correctAnswer6 = "is washing \t", 
			correctAnswer7 = "am talking\t", 
			correctAnswer8 = "is drawing\t", 
			correctAnswer9 = "are helping \t", 
			correctAnswer10 = "are learning\t",
			altCorrectAnswer1 = "is watching\t", 
			altCorrectAnswer2 = "are playing \t", 
			altCorrectAnswer3 = "is barking \t", 
			altCorrectAnswer4 = "is feeding \t", 
			altCorrectAnswer5 = "are singing \t", 
			altCorrectAnswer6 = "is washing \t", 
			altCorrectAnswer7 = "am talking\t", 
			altCorrectAnswer8 = "is drawing\t", 
			altCorrectAnswer9 = "are helping \t", 
			altCorrectAnswer10 = "are learning\t";

	/**
	 * The answerText views display the trimmed correct answers but stay hidden until the matching
	 * answer is graded wrong.
	 */
	public TextView instructionText, question1, question2, question3, question4, question5, question6,
			question7, question8, question9, question10, answerText1, answerText2, answerText3,
			answerText4, answerText5, answerText6, answerText7, answerText8, answerText9, answerText10,
			correctCountView, wrongCountView, scoreView;
	public EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5,
			answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;
	/**
	 * After grading, exactly one of correctImageN or wrongImageN is visible for question N; both
	 * start hidden.
	 */
	public ImageView correctImage1, correctImage2, correctImage3, correctImage4, correctImage5,
			correctImage6, correctImage7, correctImage8, correctImage9, correctImage10, wrongImage1,
			wrongImage2, wrongImage3, wrongImage4, wrongImage5, wrongImage6, wrongImage7, wrongImage8,
			wrongImage9, wrongImage10;
	/**
	 * Shown only after all ten fields pass the empty check.
	 */
	public LinearLayout resultLayout;
	/**
	 * closeButton appears and checkButton disappears at the same moment, so only one of them is
	 * ever visible.
	 */
	public Button checkButton, closeButton;
	
	/**
	 * bestScore stays 0 when no row exists for levelId, so any score above 0 is then written.
	 * score is always a multiple of 10, from 0 to 100.
	 */
	public int correctCount = 0, wrongCount = 0, score = 0, bestScore; 
	public ScoreDatabase scoreDatabase;
	/**
	 * Holds the best-score query result for the activity's lifetime; only its first row is read.
	 */
	public Cursor cursor;
	/**
	 * The score padded to three characters, set before the delayed database write reads it.
	 */
	public String scoreText;
	
	/**
	 * Activity context used when the delayed task reopens the database, whereas onCreate opens it
	 * with the application context.
	 */
	public Context context = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Every id looked up below must exist in this layout; findViewById returns null for a
		// missing id, and the later setVisibility or setText call would then throw.
		setContentView(R.layout.activity_latihan001);
		
		instructionText = (TextView) findViewById(R.id.instruksi_soal);
		question1 = (TextView) findViewById(R.id.soal1);
		question2 = (TextView) findViewById(R.id.soal2);
		question3 = (TextView) findViewById(R.id.soal3);
		question4 = (TextView) findViewById(R.id.soal4);
		question5 = (TextView) findViewById(R.id.soal5);
		question6 = (TextView) findViewById(R.id.soal6);
		question7 = (TextView) findViewById(R.id.soal7);
		question8 = (TextView) findViewById(R.id.soal8);
		question9 = (TextView) findViewById(R.id.soal9);
		question10 = (TextView) findViewById(R.id.soal10);
		answerText1 = (TextView) findViewById(R.id.isi1);
		answerText2 = (TextView) findViewById(R.id.isi2);
		answerText3 = (TextView) findViewById(R.id.isi3);
		answerText4 = (TextView) findViewById(R.id.isi4);
		answerText5 = (TextView) findViewById(R.id.isi5);
		answerText6 = (TextView) findViewById(R.id.isi6);
		answerText7 = (TextView) findViewById(R.id.isi7);
		answerText8 = (TextView) findViewById(R.id.isi8);
		answerText9 = (TextView) findViewById(R.id.isi9);
		answerText10 = (TextView) findViewById(R.id.isi10);
		correctCountView = (TextView) findViewById(R.id.jumlah_benar);
		wrongCountView =(TextView) findViewById(R.id.jumlah_salah);
		scoreView = (TextView) findViewById(R.id.nilai);
		wrongImage1 = (ImageView) findViewById(R.id.image_salah1);
		wrongImage2 = (ImageView) findViewById(R.id.image_salah2);
		wrongImage3 = (ImageView) findViewById(R.id.image_salah3);
		wrongImage4 = (ImageView) findViewById(R.id.image_salah4);
		wrongImage5 = (ImageView) findViewById(R.id.image_salah5);
		wrongImage6 = (ImageView) findViewById(R.id.image_salah6);
		wrongImage7 = (ImageView) findViewById(R.id.image_salah7);
		wrongImage8 = (ImageView) findViewById(R.id.image_salah8);
		wrongImage9 = (ImageView) findViewById(R.id.image_salah9);
		wrongImage10 = (ImageView) findViewById(R.id.image_salah10);
		correctImage1 = (ImageView) findViewById(R.id.image_benar1);
		correctImage2 = (ImageView) findViewById(R.id.image_benar2);
		correctImage3 = (ImageView) findViewById(R.id.image_benar3);
		correctImage4 = (ImageView) findViewById(R.id.image_benar4);
		correctImage5 = (ImageView) findViewById(R.id.image_benar5);
		correctImage6 = (ImageView) findViewById(R.id.image_benar6);
		correctImage7 = (ImageView) findViewById(R.id.image_benar7);
		correctImage8 = (ImageView) findViewById(R.id.image_benar8);
		correctImage9 = (ImageView) findViewById(R.id.image_benar9);
		correctImage10 = (ImageView) findViewById(R.id.image_benar10);
		checkButton = (Button) findViewById(R.id.btn_periksa);
		closeButton = (Button) findViewById(R.id.btn_close);
		answerInput1 = (EditText) findViewById(R.id.jawaban1);
		answerInput2 = (EditText) findViewById(R.id.jawaban2);
		answerInput3 = (EditText) findViewById(R.id.jawaban3);
		answerInput4 = (EditText) findViewById(R.id.jawaban4);
		answerInput5 = (EditText) findViewById(R.id.jawaban5);
		answerInput6 = (EditText) findViewById(R.id.jawaban6);
		answerInput7 = (EditText) findViewById(R.id.jawaban7);
		answerInput8 = (EditText) findViewById(R.id.jawaban8);
		answerInput9 = (EditText) findViewById(R.id.jawaban9);
		answerInput10 = (EditText) findViewById(R.id.jawaban10);
		resultLayout = (LinearLayout) findViewById(R.id.layout_hasil);
		
		// Feedback starts hidden so that only grading reveals which answers were right or wrong.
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
		
		//memasukkan objek Database
		scoreDatabase = new ScoreDatabase(getApplicationContext());
				
		//buka database
		SQLiteDatabase db = scoreDatabase.getReadableDatabase();
		
		//Query
		cursor = scoreDatabase.queryScore(db, levelId);
	
		//cursor
		if(cursor.moveToFirst()){
			// The value comes from CursorIntReader with arguments 1 and 0. If the query returns no
			// row this is skipped and bestScore keeps its default of 0.
			bestScore = CursorIntReader.read(cursor, 1, 0);
		}
		//masukkan teks ke dalam soal
		instructionText.setText(instruction.trim());
		// trim() strips the trailing tab and spaces from each stored string before display.
		question1.setText(question1Text.trim());
		question2.setText(question2Text.trim());
		question3.setText(question3Text.trim());
		question4.setText(question4Text.trim());
		question5.setText(question5Text.trim());
		question6.setText(question6Text.trim());
		question7.setText(question7Text.trim());
		question8.setText(question8Text.trim());
		question9.setText(question9Text.trim());
		question10.setText(question10Text.trim());
		// The correct answers are loaded now but stay invisible until a wrong answer reveals its
		// own line.
		answerText1.setText(correctAnswer1.trim());
		answerText2.setText(correctAnswer2.trim());
		answerText3.setText(correctAnswer3.trim());
		answerText4.setText(correctAnswer4.trim());
		answerText5.setText(correctAnswer5.trim());
		answerText6.setText(correctAnswer6.trim());
		answerText7.setText(correctAnswer7.trim());
		answerText8.setText(correctAnswer8.trim());
		answerText9.setText(correctAnswer9.trim());
		answerText10.setText(correctAnswer10.trim());
		
		// Validation and grading share one handler. An incomplete form only shows a toast and
		// changes no state, so the user can fill the gap and press again.
		checkButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//jika jawaban kosong
				if(EmptyFieldChecker.isEmpty(answerInput1, "")){
					// Fields are checked in order 1 to 10, and only the first one
					// EmptyFieldChecker flags gets a toast. For example, if fields 3 and 7 are
					// blank, the toast names number 3 and grading does not start.
					Toast.makeText(Latihan010Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
				}else if(EmptyFieldChecker.isEmpty(answerInput2, "")){
					Toast.makeText(Latihan010Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();	
				}else if(EmptyFieldChecker.isEmpty(answerInput3, "")){
					Toast.makeText(Latihan010Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();	
				}else if(EmptyFieldChecker.isEmpty(answerInput4, "")){
					Toast.makeText(Latihan010Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();	
				}else if(EmptyFieldChecker.isEmpty(answerInput5, "")){
					Toast.makeText(Latihan010Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();	
				}else if(EmptyFieldChecker.isEmpty(answerInput6, "")){
					Toast.makeText(Latihan010Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();	
				}else if(EmptyFieldChecker.isEmpty(answerInput7, "")){
					Toast.makeText(Latihan010Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();	
				}else if(EmptyFieldChecker.isEmpty(answerInput8, "")){
					Toast.makeText(Latihan010Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();	
				}else if(EmptyFieldChecker.isEmpty(answerInput9, "")){
					Toast.makeText(Latihan010Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();	
				}else if(EmptyFieldChecker.isEmpty(answerInput10, "")){
					Toast.makeText(Latihan010Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();	
					//jika jawaban sudah terisi atau sudah lengkap
				}else{
					//tampilkan layout hasil dan tombol tutup
					resultLayout.setVisibility(View.VISIBLE);
					closeButton.setVisibility(View.VISIBLE);
					// Hiding the check button stops this branch from running again. Since
					// correctCount is never reset, a second pass would add to the first total.
					checkButton.setVisibility(View.GONE);
					//nonaktifkan edit text
					answerInput1.setEnabled(false);
					// Disabling the fields, from the first one above through the tenth, keeps
					// graded answers from being edited while they sit beside their marks.
					answerInput2.setEnabled(false);
					answerInput3.setEnabled(false);
					answerInput4.setEnabled(false);
					answerInput5.setEnabled(false);
					answerInput6.setEnabled(false);
					answerInput7.setEnabled(false);
					answerInput8.setEnabled(false);
					answerInput9.setEnabled(false);
					answerInput10.setEnabled(false);
					//is watching 
					String userAnswer1 = EditTextReader.read(answerInput1);
					// An answer counts as correct if AnswerMatcher accepts it against
					// correctAnswer1. Otherwise the field is read again and tested against
					// altCorrectAnswer1. Only when both tests fail are the wrong mark and the
					// correct answer shown; either pass shows the right mark and adds one to
					// correctCount.
					boolean checker1 = AnswerMatcher.matches(correctAnswer1, userAnswer1);
					if(!checker1){
						String altUserAnswer1 = EditTextReader.read(answerInput1);
						boolean altChecker1 = AnswerMatcher.matches(altCorrectAnswer1, altUserAnswer1);
						if(!altChecker1){
							wrongImage1.setVisibility(View.VISIBLE);
							answerText1.setVisibility(View.VISIBLE);
						}else{
							correctImage1.setVisibility(View.VISIBLE);
							correctCount++;
						}
					}else{
						correctImage1.setVisibility(View.VISIBLE);
						correctCount++;
					}
					//are playing 
					String userAnswer2 = EditTextReader.read(answerInput2);
					// Questions 2 to 10 repeat the same two-step match, each with its own field,
					// strings and images.
					boolean checker2 = AnswerMatcher.matches(correctAnswer2, userAnswer2);
					if(!checker2){
						String altUserAnswer2 = EditTextReader.read(answerInput2);
						boolean altChecker2 = AnswerMatcher.matches(altCorrectAnswer2, altUserAnswer2);
						if(!altChecker2){
							wrongImage2.setVisibility(View.VISIBLE);
							answerText2.setVisibility(View.VISIBLE);
						}else{
							correctImage2.setVisibility(View.VISIBLE);
							correctCount++;
						}
					}else{
						correctImage2.setVisibility(View.VISIBLE);
						correctCount++;
					}
					//is barking 
					String userAnswer3 = EditTextReader.read(answerInput3);
					boolean checker3 = AnswerMatcher.matches(correctAnswer3, userAnswer3);
					if(!checker3){
						String altUserAnswer3 = EditTextReader.read(answerInput3);
						boolean altChecker3 = AnswerMatcher.matches(altCorrectAnswer3, altUserAnswer3);
						if(!altChecker3){
							wrongImage3.setVisibility(View.VISIBLE);
							answerText3.setVisibility(View.VISIBLE);
						}else{
							correctImage3.setVisibility(View.VISIBLE);
							correctCount++;
						}
					}else{
						correctImage3.setVisibility(View.VISIBLE);
						correctCount++;
					}
					//is feeding 
					String userAnswer4 = EditTextReader.read(answerInput4);
					boolean checker4 = AnswerMatcher.matches(correctAnswer4, userAnswer4);
					if(!checker4){
						String altUserAnswer4 = EditTextReader.read(answerInput4);
						boolean altChecker4 = AnswerMatcher.matches(altCorrectAnswer4, altUserAnswer4);
						if(!altChecker4){
							wrongImage4.setVisibility(View.VISIBLE);
							answerText4.setVisibility(View.VISIBLE);
						}else{
							correctImage4.setVisibility(View.VISIBLE);
							correctCount++;
						}
					}else{
						correctImage4.setVisibility(View.VISIBLE);
						correctCount++;
					}
					//are singing 
					String userAnswer5 = EditTextReader.read(answerInput5);
					boolean checker5 = AnswerMatcher.matches(correctAnswer5, userAnswer5);
					if(!checker5){
						String altUserAnswer5 = EditTextReader.read(answerInput5);
						boolean altChecker5 = AnswerMatcher.matches(altCorrectAnswer5, altUserAnswer5);
						if(!altChecker5){
							wrongImage5.setVisibility(View.VISIBLE);
							answerText5.setVisibility(View.VISIBLE);
						}else{
							correctImage5.setVisibility(View.VISIBLE);
							correctCount++;
						}
					}else{
						correctImage5.setVisibility(View.VISIBLE);
						correctCount++;
					}
					//is washing 
					String userAnswer6 = EditTextReader.read(answerInput6);
					boolean checker6 = AnswerMatcher.matches(correctAnswer6, userAnswer6);
					if(!checker6){
						String altUserAnswer6 = EditTextReader.read(answerInput6);
						boolean altChecker6 = AnswerMatcher.matches(altCorrectAnswer6, altUserAnswer6);
						if(!altChecker6){
							wrongImage6.setVisibility(View.VISIBLE);
							answerText6.setVisibility(View.VISIBLE);
						}else{
							correctImage6.setVisibility(View.VISIBLE);
							correctCount++;
						}
					}else{
						correctImage6.setVisibility(View.VISIBLE);
						correctCount++;
					}
					//am talking
					String userAnswer7 = EditTextReader.read(answerInput7);
					boolean checker7 = AnswerMatcher.matches(correctAnswer7, userAnswer7);
					if(!checker7){
						String altUserAnswer7 = EditTextReader.read(answerInput7);
						boolean altChecker7 = AnswerMatcher.matches(altCorrectAnswer7, altUserAnswer7);
						if(!altChecker7){
							wrongImage7.setVisibility(View.VISIBLE);
							answerText7.setVisibility(View.VISIBLE);
						}else{
							correctImage7.setVisibility(View.VISIBLE);
							correctCount++;
						}
					}else{
						correctImage7.setVisibility(View.VISIBLE);
						correctCount++;
					}
					//is drawing 
					String userAnswer8 = EditTextReader.read(answerInput8);
					boolean checker8 = AnswerMatcher.matches(correctAnswer8, userAnswer8);
					if(!checker8){
						String altUserAnswer8 = EditTextReader.read(answerInput8);
						boolean altChecker8 = AnswerMatcher.matches(altCorrectAnswer8, altUserAnswer8);
						if(!altChecker8){
							wrongImage8.setVisibility(View.VISIBLE);
							answerText8.setVisibility(View.VISIBLE);
						}else{
							correctImage8.setVisibility(View.VISIBLE);
							correctCount++;
						}
					}else{
						correctImage8.setVisibility(View.VISIBLE);
						correctCount++;
					}
					//are helping
					String userAnswer9 = EditTextReader.read(answerInput9);
					boolean checker9 = AnswerMatcher.matches(correctAnswer9, userAnswer9);
					if(!checker9){
						String altUserAnswer9 = EditTextReader.read(answerInput9);
						boolean altChecker9 = AnswerMatcher.matches(altCorrectAnswer9, altUserAnswer9);
						if(!altChecker9){
							wrongImage9.setVisibility(View.VISIBLE);
							answerText9.setVisibility(View.VISIBLE);
						}else{
							correctImage9.setVisibility(View.VISIBLE);
							correctCount++;
						}
					}else{
						correctImage9.setVisibility(View.VISIBLE);
						correctCount++;
					}
					//are learning
					String userAnswer10 = EditTextReader.read(answerInput10);
					boolean checker10 = AnswerMatcher.matches(correctAnswer10, userAnswer10);
					if(!checker10){
						String altUserAnswer10 = EditTextReader.read(answerInput10);
						boolean altChecker10 = AnswerMatcher.matches(altCorrectAnswer10, altUserAnswer10);
						if(!altChecker10){
							wrongImage10.setVisibility(View.VISIBLE);
							answerText10.setVisibility(View.VISIBLE);
						}else{
							correctImage10.setVisibility(View.VISIBLE);
							correctCount++;
						}
					}else{
						correctImage10.setVisibility(View.VISIBLE);
						correctCount++;
					}


					//hitung jumlah jawaban salah
					wrongCount = 10 - correctCount;
					//hitung skor   
					score = correctCount*10;
					//tampilkan hasil
					StringBuilder correctBuilder = a_2.a(": ");
					// wrongCount and score above derive from correctCount: with 7 correct,
					// wrongCount is 10 - 7 = 3 and score is 7 * 10 = 70. Each number is then
					// passed to ScoreTextWriter with a builder returned by a_2.a(": ") and the
					// view that shows it.
					ScoreTextWriter.write(correctCount, correctBuilder, correctCountView);
					StringBuilder wrongBuilder = a_2.a(": ");
					ScoreTextWriter.write(wrongCount, wrongBuilder, wrongCountView);
					StringBuilder scoreBuilder = a_2.a(": ");
					ScoreTextWriter.write(score, scoreBuilder, scoreView);
					// Pads the score to three digits: 0 becomes "000", 70 becomes "070" and 100
					// stays "100". Because score is a multiple of 10, the first branch is taken
					// only for 0.
					if(score<10){
						scoreText = "00" + score;
					}else if(score>=10 && score <100){
						scoreText = "0" + score;
					}else{
						scoreText = String.valueOf(score);
					}
					// The click listener already runs on the UI thread, so this Runnable runs
					// there at once. It creates a Handler on that thread's looper and schedules
					// the save 700 ms later.
					runOnUiThread(new Runnable(){

						@Override
						public void run() {
							new Handler().postDelayed(new Runnable(){
								
								@Override
								public void run() {
									// The stored score is replaced only when the new one is
									// strictly higher, so an equal score writes nothing. The
									// comparison uses the int bestScore, while the value written
									// is the padded text.
									if(bestScore < score){
										// memasukkan nilai yang akan diperbarui
										String newScore = scoreText;
										//menambahkan objek dan buka database
										scoreDatabase = new ScoreDatabase(context);
										// A fresh helper is opened with the activity context and
										// reassigned to scoreDatabase. updateScore receives
										// levelId twice, the padded score and the writable
										// database, and the helper is closed right after.
										SQLiteDatabase db2 = scoreDatabase.getWritableDatabase();
										//update skor
										scoreDatabase.updateScore(levelId,levelId, newScore, db2);
										//tutup database
										scoreDatabase.close(); 
									}	
								}
							
							},700L);
						}
					});
				}
			}
		});
		
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes the exercise. The delayed score write is posted separately and nothing
				// here removes it, so it still runs if its 700 ms have not passed.
				finish();
			}
		});
		
		
		
			// Any exception while building the banner is caught and printed, including a missing
			// view, an encoding error or a decryption failure, so the exercise keeps working
			// without an ad.
			try {
				// deklarasi banner
				LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.adView);
				// deklarasi iklan
				e_2 adView = new e_2(Latihan010Activity.this);
				adView.setAdSize(d_2.j);
				// dekripsi ID unit iklan dengan kunci dari banner_id
				String bannerId = getString(R.string.banner_id);
		        // The key is the SHA-256 digest of the banner_id string resource: 32 bytes used
		        // directly as an AES key. Changing that resource changes the key, and decryption
		        // then fails into the catch below.
		        MessageDigest digest = MessageDigest.getInstance("SHA-256");
		        byte[] hashedBytes = digest.digest(bannerId.getBytes("UTF-8"));
		        SecretKeySpec secretKeySpec = new SecretKeySpec(hashedBytes, "AES");  
				Cipher cipher = Cipher.getInstance("AES");
			    cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			    // The Base64 text is decoded with Base64.DEFAULT and decrypted with that key,
			    // using the provider's default mode and padding for the plain "AES"
			    // transformation.
			    byte[] decrypted = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT));
				// The decrypted bytes become the ad unit id through the platform's default
				// charset.
				adView.setAdUnitId(new String(decrypted));
				// memuat iklan
				adView.a(new c_2.a_2().a());
				// menampilkan iklan
				bannerLayout.addView(adView, new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
			} catch (Exception e) {
				// Only the stack trace is printed, and the banner container stays empty.
				e.printStackTrace();
			}
		
	}

}
