/*
 * Runs a ten-question exercise where the user turns prompts into Present Continuous questions,
 * grades the typed answers and keeps the best score in a local SQLite table. onCreate binds every
 * view, hides the result widgets, reads the stored score for exercise "016" through
 * loadSavedScore, and fills the prompt and answer-key texts. The check button's listener rejects
 * the form while any input is empty, then locks it with showResultPanel, marks each answer right
 * or wrong, and builds counts and a zero-padded score. After a short delay it calls saveScore,
 * which writes only when the new score beats the stored one.
 */
package com.welvedor.nofriandi.bahasainggris;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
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

public class Latihan016Activity extends AppCompatActivity {
	/**
	 * Question, answer-key and icon fields are numbered 1 to 10, and slot n of each group belongs
	 * to question n, so the grading block for question n must touch only the views with the same
	 * number.
	 */
	TextView instructionText, questionText1, questionText2, questionText3, questionText4, questionText5,
			questionText6, questionText7, questionText8, questionText9, questionText10,
			answerKeyText1, answerKeyText2, answerKeyText3, answerKeyText4, answerKeyText5,
			answerKeyText6, answerKeyText7, answerKeyText8, answerKeyText9, answerKeyText10,
			correctCountText, wrongCountText, scoreText;
	/**
	 * Inputs are compared after trim and upper-casing, so spacing at the ends and letter case
	 * never affect grading.
	 */
	EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5,
			answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;
	LinearLayout resultLayout;
	ImageView wrongIcon1, wrongIcon2, wrongIcon3, wrongIcon4, wrongIcon5,
			wrongIcon6, wrongIcon7, wrongIcon8, wrongIcon9, wrongIcon10,
			correctIcon1, correctIcon2, correctIcon3, correctIcon4, correctIcon5,
			correctIcon6, correctIcon7, correctIcon8, correctIcon9, correctIcon10;
	Button checkButton, closeButton;

	// nama latihan dan soal
	String exerciseNumber = "016"; 
	/**
	 * The leading and trailing tab are removed by trim before display, while the inner line breaks
	 * and the sample answer stay visible.
	 */
	String instruction = "\tLengkapi kalimat di bawah ini menjadi kalimat tanya Present Continuous!" +
			"\n\nExample:\n......the newspaper? (he/to read)" + "" +
			"\n\nAnswer:\nIs he reading\t";
	/**
	 * Each prompt is trimmed before display, so its trailing tab never reaches the screen.
	 */
	String question1 = "..... in the garden? (Richard/to work)\t";
	String question2 = "..... a cup of tea? (she/to have)\t";
	String question3 = "..... their homework? (the children/to do)\t";
	String question4 = "..... the kitchen, Tom? (you/to clean)\t";
	String question5 = "..... in the basket? (the cat/to sleep)\t";
	String question6 = "..... friends? (Cliff and Oliver/to meet)\t";
	String question7 = "..... sandwiches? (your mother/to make)\t";
	String question8 = "..... water? (the birds/to drink)\t";
	String question9 = "..... a pullover? (Carmen/to wear)\t";
	String question10 = "..... a pizza? (they/to eat) \t";
	
	// jawaban
	String answer1 = "Is Richard working \t";
	/**
	 * Answer keys are both shown to the user and used for grading, always trimmed and upper-cased
	 * first, so "Is she having\t" is matched as "IS SHE HAVING".
	 */
	String answer2 = "Is she having\t";
	String answer3 = "Are the children doing\t";
	String answer4 = "Are you cleaning\t";
	String answer5 = "Is the cat sleeping\t";
	String answer6 = "Are Cliff and Oliver meeting\t";
	String answer7 = "Is your mother making\t";
	String answer8 = "Are the birds drinking\t";
	String answer9 = "Is Carmen wearing\t";
	String answer10 = "Are they eating\t";

	// jawaban alternatif yang juga dianggap benar
	String altAnswer1 = "Is Richard working \t";
	/**
	 * Second accepted form per question, normalized the same way as the main key; an input counts
	 * as correct if it equals either one.
	 */
	String altAnswer2 = "Is she having\t";
	String altAnswer3 = "Are the children doing\t";
	String altAnswer4 = "Are you cleaning\t";
	String altAnswer5 = "Is the cat sleeping\t";
	String altAnswer6 = "Are Cliff and Oliver meeting\t";
	String altAnswer7 = "Is your mother making\t";
	String altAnswer8 = "Are the birds drinking\t";
	String altAnswer9 = "Is Carmen wearing\t";
	String altAnswer10 = "Are they eating\t";
	
	/**
	 * It is set inside the check handler before saveScore is scheduled, so the delayed save reads
	 * the score of the current attempt.
	 */
	String formattedScore; // String penampung nilai beserta leading zero.
	/**
	 * These counters are never reset; grading runs once per screen because showResultPanel hides
	 * the check button before the counting starts.
	 */
	int correctCount = 0, wrongCount = 0, score = 0; // int jumlah benar, jumlah salah, nilai.
	
	// deklarasi data dan database.
	int previousScore; // Nilai sebelumnya yang didapat dari database
	ExerciseDatabase dbHelper; // Helper pada program ini
	SQLiteDatabase database; // Berisi data pada database.
	Cursor cursor; // Untuk memanipulasi atau membaca data tertentu dari Database
	/**
	 * Set when the activity is built and used later by saveScore to open the database for writing.
	 */
	Context context = this;

	// load dan save data
	public void loadSavedScore() {
		// Opens the helper for reading, asks it for the row of this exercise and, if a row exists,
		// parses its second column as the best earlier score; a non-numeric value there would make
		// parseInt throw. The cursor and helper are closed before returning, so nothing stays open
		// after onCreate.
		dbHelper = new ExerciseDatabase(this.getApplicationContext());
		database = dbHelper.getReadableDatabase();
		cursor = dbHelper.getBestScore(database, exerciseNumber);
		if (cursor.moveToFirst()) {
			previousScore = Integer.parseInt(cursor.getString(1)) + 0;
		}
		cursor.close();
		dbHelper.close();
	}
	
	/**
	 * Writes formattedScore for this exercise only when the fresh score is strictly higher, so
	 * equal or lower results leave the stored best unchanged; for example a stored 70 and a new 70
	 * cause no write, a new 80 does.
	 */
	public void saveScore() {
		if (previousScore < score) {
			String exnumber = exerciseNumber;
			String dex = formattedScore;
			// save in database
			dbHelper = new ExerciseDatabase(context);
			database = dbHelper.getWritableDatabase();
			// The exercise number is passed twice, both as the row to update and as a value to
			// store, together with the padded score text.
			dbHelper.updateExercise(exerciseNumber, exnumber, dex, database);
			dbHelper.close();
		}
	}

	/**
	 * Resets the screen to its unanswered state: every answer key, both icon sets, the result
	 * panel and the close button are removed from the layout. It needs all fields bound first, so
	 * it may only run after the findViewById calls.
	 */
	public void hideResultViews() {
		answerKeyText1.setVisibility(View.GONE);
		answerKeyText2.setVisibility(View.GONE);
		answerKeyText3.setVisibility(View.GONE);
		answerKeyText4.setVisibility(View.GONE);
		answerKeyText5.setVisibility(View.GONE);
		answerKeyText6.setVisibility(View.GONE);
		answerKeyText7.setVisibility(View.GONE);
		answerKeyText8.setVisibility(View.GONE);
		answerKeyText9.setVisibility(View.GONE);
		answerKeyText10.setVisibility(View.GONE);
		wrongIcon1.setVisibility(View.GONE);
		wrongIcon2.setVisibility(View.GONE);
		wrongIcon3.setVisibility(View.GONE);
		wrongIcon4.setVisibility(View.GONE);
		wrongIcon5.setVisibility(View.GONE);
		wrongIcon6.setVisibility(View.GONE);
		wrongIcon7.setVisibility(View.GONE);
		wrongIcon8.setVisibility(View.GONE);
		wrongIcon9.setVisibility(View.GONE);
		wrongIcon10.setVisibility(View.GONE);
		correctIcon1.setVisibility(View.GONE);
		correctIcon2.setVisibility(View.GONE);
		correctIcon3.setVisibility(View.GONE);
		correctIcon4.setVisibility(View.GONE);
		correctIcon5.setVisibility(View.GONE);
		correctIcon6.setVisibility(View.GONE);
		correctIcon7.setVisibility(View.GONE);
		correctIcon8.setVisibility(View.GONE);
		correctIcon9.setVisibility(View.GONE);
		correctIcon10.setVisibility(View.GONE);
		resultLayout.setVisibility(View.GONE);
		closeButton.setVisibility(View.GONE);
	}
	
	/**
	 * Switches the form into result mode, swapping the check button for the close button and
	 * disabling all ten inputs so answers can't change after grading.
	 */
	public void showResultPanel() {
		resultLayout.setVisibility(View.VISIBLE);
		closeButton.setVisibility(View.VISIBLE);
		checkButton.setVisibility(View.GONE);
		// membuat edittext di disable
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

	
	/**
	 * Binds views, prepares the hidden result state, loads the previous best, sets texts, wires
	 * both buttons and then tries to attach a banner ad.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All fields below are looked up by id in this layout, and each cast expects that view
		// type.
		setContentView(R.layout.activity_latihan001);

		instructionText = (TextView) findViewById(R.id.instruksi_soal);
		questionText1 = (TextView) findViewById(R.id.soal1);
		questionText2 = (TextView) findViewById(R.id.soal2);
		questionText3 = (TextView) findViewById(R.id.soal3);
		questionText4 = (TextView) findViewById(R.id.soal4);
		questionText5 = (TextView) findViewById(R.id.soal5);
		questionText6 = (TextView) findViewById(R.id.soal6);
		questionText7 = (TextView) findViewById(R.id.soal7);
		questionText8 = (TextView) findViewById(R.id.soal8);
		questionText9 = (TextView) findViewById(R.id.soal9);
		questionText10 = (TextView) findViewById(R.id.soal10);
		answerKeyText1 = (TextView) findViewById(R.id.isi1);
		answerKeyText2 = (TextView) findViewById(R.id.isi2);
		answerKeyText3 = (TextView) findViewById(R.id.isi3);
		answerKeyText4 = (TextView) findViewById(R.id.isi4);
		answerKeyText5 = (TextView) findViewById(R.id.isi5);
		answerKeyText6 = (TextView) findViewById(R.id.isi6);
		answerKeyText7 = (TextView) findViewById(R.id.isi7);
		answerKeyText8 = (TextView) findViewById(R.id.isi8);
		answerKeyText9 = (TextView) findViewById(R.id.isi9);
		answerKeyText10 = (TextView) findViewById(R.id.isi10);
		correctCountText = (TextView) findViewById(R.id.jumlah_benar);
		wrongCountText = (TextView) findViewById(R.id.jumlah_salah);
		scoreText = (TextView) findViewById(R.id.nilai);
		wrongIcon1 = (ImageView) findViewById(R.id.image_salah1);
		wrongIcon2 = (ImageView) findViewById(R.id.image_salah2);
		wrongIcon3 = (ImageView) findViewById(R.id.image_salah3);
		wrongIcon4 = (ImageView) findViewById(R.id.image_salah4);
		wrongIcon5 = (ImageView) findViewById(R.id.image_salah5);
		wrongIcon6 = (ImageView) findViewById(R.id.image_salah6);
		wrongIcon7 = (ImageView) findViewById(R.id.image_salah7);
		wrongIcon8 = (ImageView) findViewById(R.id.image_salah8);
		wrongIcon9 = (ImageView) findViewById(R.id.image_salah9);
		wrongIcon10 = (ImageView) findViewById(R.id.image_salah10);
		correctIcon1 = (ImageView) findViewById(R.id.image_benar1);
		correctIcon2 = (ImageView) findViewById(R.id.image_benar2);
		correctIcon3 = (ImageView) findViewById(R.id.image_benar3);
		correctIcon4 = (ImageView) findViewById(R.id.image_benar4);
		correctIcon5 = (ImageView) findViewById(R.id.image_benar5);
		correctIcon6 = (ImageView) findViewById(R.id.image_benar6);
		correctIcon7 = (ImageView) findViewById(R.id.image_benar7);
		correctIcon8 = (ImageView) findViewById(R.id.image_benar8);
		correctIcon9 = (ImageView) findViewById(R.id.image_benar9);
		correctIcon10 = (ImageView) findViewById(R.id.image_benar10);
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

		// Runs before any grading, so no icon or answer key is visible until the check button has
		// been pressed.
		hideResultViews();

		// The stored best is read here, before any grading, so saveScore can compare against it.
		loadSavedScore();

		// membuat untuk set teks nya
		instructionText.setText(instruction.trim());
		// Trimming strips the tab padding stored at the end of each string.
		questionText1.setText(question1.trim());
		questionText2.setText(question2.trim());
		questionText3.setText(question3.trim());
		questionText4.setText(question4.trim());
		questionText5.setText(question5.trim());
		questionText6.setText(question6.trim());
		questionText7.setText(question7.trim());
		questionText8.setText(question8.trim());
		questionText9.setText(question9.trim());
		questionText10.setText(question10.trim());
		// Answer keys are filled now but stay hidden; only those of wrong answers are shown after
		// grading.
		answerKeyText1.setText(answer1.trim());
		answerKeyText2.setText(answer2.trim());
		answerKeyText3.setText(answer3.trim());
		answerKeyText4.setText(answer4.trim());
		answerKeyText5.setText(answer5.trim());
		answerKeyText6.setText(answer6.trim());
		answerKeyText7.setText(answer7.trim());
		answerKeyText8.setText(answer8.trim());
		answerKeyText9.setText(answer9.trim());
		answerKeyText10.setText(answer10.trim());

		// tombol periksa: cek semua jawaban lalu tampilkan hasil
		checkButton.setOnClickListener(new View.OnClickListener() {
			// Validates all inputs, then grades each one, shows totals and schedules the save;
			// returning early leaves the form editable and the counters untouched.
			public void onClick(View v) {
				// Inputs are checked in order and only the first empty one is reported; the check
				// uses no trim, so a field holding only spaces passes and is then graded wrong.
				if (answerInput1.getText().toString().equals("")) {
					Toast.makeText(Latihan016Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
					return;
				}
				else if (answerInput2.getText().toString().equals("")) {
					Toast.makeText(Latihan016Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
					return;
				}
				else if (answerInput3.getText().toString().equals("")) {
					Toast.makeText(Latihan016Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
					return;
				}
				else if (answerInput4.getText().toString().equals("")) {
					Toast.makeText(Latihan016Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
					return;
				}
				else if (answerInput5.getText().toString().equals("")) {
					Toast.makeText(Latihan016Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
					return;
				}
				else if (answerInput6.getText().toString().equals("")) {
					Toast.makeText(Latihan016Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
					return;
				}
				else if (answerInput7.getText().toString().equals("")) {
					Toast.makeText(Latihan016Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
					return;
				}
				else if (answerInput8.getText().toString().equals("")) {
					Toast.makeText(Latihan016Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
					return;
				}
				else if (answerInput9.getText().toString().equals("")) {
					Toast.makeText(Latihan016Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
					return;
				}
				else if (answerInput10.getText().toString().equals("")) {
					Toast.makeText(Latihan016Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
					return;
				}
				
				// Hiding the check button here keeps this handler from running a second time,
				// which would otherwise add to correctCount again.
				showResultPanel();
				
				// Menghitung hasil untuk setiap tampilan untuk setiap jawaban
				if((answerInput1.getText().toString().trim().toUpperCase().equals(answer1.trim().toUpperCase())) || (answerInput1.getText().toString().trim().toUpperCase().equals(altAnswer1.trim().toUpperCase()))) {
					correctIcon1.setVisibility(View.VISIBLE);
					correctCount++;
				} else {
					wrongIcon1.setVisibility(View.VISIBLE);
					answerKeyText1.setVisibility(View.VISIBLE);
				}

				if((answerInput2.getText().toString().trim().toUpperCase().equals(answer2.trim().toUpperCase())) || (answerInput2.getText().toString().trim().toUpperCase().equals(altAnswer2.trim().toUpperCase()))) {
					correctIcon2.setVisibility(View.VISIBLE);
					correctCount++;
				} else {
					wrongIcon2.setVisibility(View.VISIBLE);
					answerKeyText2.setVisibility(View.VISIBLE);
				}
				
				if((answerInput3.getText().toString().trim().toUpperCase().equals(answer3.trim().toUpperCase())) || (answerInput3.getText().toString().trim().toUpperCase().equals(altAnswer3.trim().toUpperCase()))) {
					correctIcon3.setVisibility(View.VISIBLE); 
					correctCount++;
				} else {
					wrongIcon3.setVisibility(View.VISIBLE); 
					answerKeyText3.setVisibility(View.VISIBLE);
				}

				if((answerInput4.getText().toString().trim().toUpperCase().equals(answer4.trim().toUpperCase())) || (answerInput4.getText().toString().trim().toUpperCase().equals(altAnswer4.trim().toUpperCase()))) {
					correctIcon4.setVisibility(View.VISIBLE); 
					correctCount++;
				} else {
					wrongIcon4.setVisibility(View.VISIBLE); 
					answerKeyText4.setVisibility(View.VISIBLE);
				}
				
				if((answerInput5.getText().toString().trim().toUpperCase().equals(answer5.trim().toUpperCase())) || (answerInput5.getText().toString().trim().toUpperCase().equals(altAnswer5.trim().toUpperCase()))) {
					correctIcon5.setVisibility(View.VISIBLE); 
					correctCount++;
				} else {
					wrongIcon5.setVisibility(View.VISIBLE); 
					answerKeyText5.setVisibility(View.VISIBLE);
				}
				
				if((answerInput6.getText().toString().trim().toUpperCase().equals(answer6.trim().toUpperCase())) || (answerInput6.getText().toString().trim().toUpperCase().equals(altAnswer6.trim().toUpperCase()))) {
					correctIcon6.setVisibility(View.VISIBLE); 
					correctCount++;
				} else {
					wrongIcon6.setVisibility(View.VISIBLE); 
					answerKeyText6.setVisibility(View.VISIBLE);
				}
				
				if((answerInput7.getText().toString().trim().toUpperCase().equals(answer7.trim().toUpperCase())) || (answerInput7.getText().toString().trim().toUpperCase().equals(altAnswer7.trim().toUpperCase()))) {
					correctIcon7.setVisibility(View.VISIBLE); 
					correctCount++;
				} else {
					wrongIcon7.setVisibility(View.VISIBLE); 
					answerKeyText7.setVisibility(View.VISIBLE);
				}
				
				if((answerInput8.getText().toString().trim().toUpperCase().equals(answer8.trim().toUpperCase())) || (answerInput8.getText().toString().trim().toUpperCase().equals(altAnswer8.trim().toUpperCase()))) {
					correctIcon8.setVisibility(View.VISIBLE);
					correctCount++;
				} else {
					wrongIcon8.setVisibility(View.VISIBLE);
					answerKeyText8.setVisibility(View.VISIBLE);
				}

				if((answerInput9.getText().toString().trim().toUpperCase().equals(answer9.trim().toUpperCase())) || (answerInput9.getText().toString().trim().toUpperCase().equals(altAnswer9.trim().toUpperCase()))) {
					correctIcon9.setVisibility(View.VISIBLE);
					correctCount++;
				} else {
					wrongIcon9.setVisibility(View.VISIBLE);
					answerKeyText9.setVisibility(View.VISIBLE);
				}
				
				if((answerInput10.getText().toString().trim().toUpperCase().equals(answer10.trim().toUpperCase())) || (answerInput10.getText().toString().trim().toUpperCase().equals(altAnswer10.trim().toUpperCase()))) {
					correctIcon10.setVisibility(View.VISIBLE);
					correctCount++;
				} else {
					wrongIcon10.setVisibility(View.VISIBLE);
					answerKeyText10.setVisibility(View.VISIBLE);
				}

				// fungsi untuk memberikan nilai pada jawaban
				wrongCount = 10 - correctCount; // jumlah jawaban salah
				// Each correct answer is worth 10, so 7 correct gives 70 and the score runs from 0
				// to 100 in steps of 10.
				score = correctCount * 10; // nilai
				
				// memanggil variabel pada id result-view
				correctCountText.setText(": " + String.valueOf(correctCount));
				wrongCountText.setText(": " + String.valueOf(wrongCount));
				scoreText.setText(": " + String.valueOf(score));

				// membuat nilai berupa ketentuan
				if (score < 10)
					formattedScore = "00" + score;
				else if (score >= 100)
					formattedScore =  String.valueOf(score);
				else
					formattedScore = "0" + score; 

				// The save is posted through a Handler on the main thread and delayed by 700
				// milliseconds, so it runs after the result views have been updated and uses the
				// formattedScore set just above.
				runOnUiThread(new Runnable() {
					public void run() {
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								saveScore();
							}
						}, 700);
					}
				});
			}
		});

		// untuk memanggil id dari close dan kemudian memastikan apakah button di tekan atau tidak
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Closing only ends this activity; any save still pending was scheduled by the
				// check handler.
				finish();
			}
		});	
			
		// untuk menjalankan banner
		try {
			// Builds a banner view in code and places it in the container with this id, stretched
			// to full width with height following its content.
			LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			// The ad unit id is not stored as plain text; the string resource is passed through
			// the helper's decrypt with its banner key before use.
			adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
			AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
			adView.loadAd(adRequestBuilder.build());
			
			adContainer.addView(adView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception ex) {
			// Any failure while setting up the ad is only printed, so the exercise keeps working
			// without a banner.
			ex.printStackTrace();
		}

	} // end of onCreate method
	
}
