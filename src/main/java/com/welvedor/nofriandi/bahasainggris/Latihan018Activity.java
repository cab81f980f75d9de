/*
 * Runs a ten-question fill-in exercise on negative present perfect sentences and keeps a best
 * score for it in a local SQLite database. onCreate binds the views, hides every result widget,
 * loads the stored best score for this level into savedScore, and fills in the prompts and the
 * expected answers. When every box has text, the check button grades each box against a full and a
 * contracted form, shows marks, totals and the expected answer for each miss, and locks the
 * inputs. About 700 ms later, saveScore writes the padded score, but only if it beats the score
 * loaded at start.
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
 * One screen of the exercise series, with its own level code and its own ten questions, answers
 * and contractions held in plain fields.
 */
public class Latihan018Activity extends AppCompatActivity {

	// Deklarasi
	String levelCode = "018";
	ExerciseDatabase dbHelper;
	SQLiteDatabase database;
	Cursor cursor;
	/**
	 * Best score read at start-up. It stays 0 when the database has no row for this level, so any
	 * score above 0 then counts as a new best.
	 */
	int savedScore;
	/**
	 * Three-digit text form of score built after grading, for example "070", and handed to
	 * updateExercise as the value stored for this level.
	 */
	String scoreText;
	TextView instructionText;
	TextView questionText1, questionText2, questionText3, questionText4, questionText5,
			questionText6, questionText7, questionText8, questionText9, questionText10;
	/**
	 * Each of these starts hidden and shows the full expected answer under its question only when
	 * that answer was graded wrong.
	 */
	TextView answerText1, answerText2, answerText3, answerText4, answerText5,
			answerText6, answerText7, answerText8, answerText9, answerText10;
	TextView correctCountView, wrongCountView, scoreView;
	ImageView wrongMark1, wrongMark2, wrongMark3, wrongMark4, wrongMark5,
			wrongMark6, wrongMark7, wrongMark8, wrongMark9, wrongMark10;
	ImageView correctMark1, correctMark2, correctMark3, correctMark4, correctMark5,
			correctMark6, correctMark7, correctMark8, correctMark9, correctMark10;
	EditText answerInput1, answerInput2, answerInput3, answerInput4, answerInput5,
			answerInput6, answerInput7, answerInput8, answerInput9, answerInput10;
	Button checkButton, closeButton;
	LinearLayout resultLayout;

	// Deklarasi di sesuaikan dengan kebutuhan
	String instructionString = "Lengkapi kalimat di bawah ini menjadi kalimat Negatif Present Perfect!	";

	String questionSentence1 = "Our class ..... the test yet. (not/to write)	";
	String questionSentence2 = "Tim and Joe ..... the boxes into the house yet. (not/to carry)	";
	String questionSentence3 = "It ..... to snow. (not/to start)	";
	String questionSentence4 = "The cat ..... onto the table yet. (not/to jump)	";
	String questionSentence5 = "I ..... the castle. (not/to visit)	";
	String questionSentence6 = "We ..... out of the room all day. (not/to go)	";
	String questionSentence7 = "Fred ..... the money back so far. (not/to give)	";
	String questionSentence8 = "They ..... Anne about it. (not/to tell)	";
	String questionSentence9 = "Steven ..... through the park. (not/to walk)	";
	String questionSentence10 = "The teacher ..... to the party today. (not/to come)	";

	/**
	 * Expected full forms: shown as the correction and accepted as correct. The trailing tab and,
	 * in some, a space are dropped by trim before any use.
	 */
	String affirmativeAnswer1 = "has not written	";
	String affirmativeAnswer2 = "have not carried	";
	String affirmativeAnswer3 = "has not started	";
	String affirmativeAnswer4 = "has not jumped	";
	String affirmativeAnswer5 = "have not visited 	";
	String affirmativeAnswer6 = "have not gone	";
	String affirmativeAnswer7 = "has not given	";
	String affirmativeAnswer8 = "have not told	";
	String affirmativeAnswer9 = "has not walked	";
	String affirmativeAnswer10 = "has not come	";

	/**
	 * Contracted forms are only accepted when grading, never shown. Answer 5 has an extra space
	 * before its tab, which trim also removes.
	 */
	String contractedAnswer1 = "hasn't written	";
	String contractedAnswer2 = "haven't carried	";
	String contractedAnswer3 = "hasn't started	";
	String contractedAnswer4 = "hasn't jumped	";
	String contractedAnswer5 = "haven't visited 	";
	String contractedAnswer6 = "haven't gone	";
	String contractedAnswer7 = "hasn't given	";
	String contractedAnswer8 = "haven't told	";
	String contractedAnswer9 = "hasn't walked	";
	String contractedAnswer10 = "hasn't come	";

	/**
	 * Totals of the single grading pass. They are never reset, which holds because the check
	 * button is hidden after the first successful check.
	 */
	int correctCount = 0;
	int wrongCount = 0;
	int score = 0;

	// Context
	Context context = this;

	/**
	 * Reads the stored best for levelCode. Only the first row of the cursor is used, and column
	 * index 1 must hold text that parses as an int, or parseInt throws NumberFormatException. A
	 * zero-padded value such as "070" still parses to 70.
	 */
	public void loadSavedScore() {
		dbHelper = new ExerciseDatabase(getApplicationContext());
		database = dbHelper.getReadableDatabase();
		cursor = dbHelper.getBestScore(database, levelCode);
		if (cursor.moveToFirst()){
			savedScore = Integer.parseInt(cursor.getString(1));
		}
		// The cursor and the helper are closed on both paths, so no handle stays open after
		// start-up.
		cursor.close();
		dbHelper.close();
	}

	/**
	 * Writes a new best only when this run's score is strictly greater, so an equal score is not
	 * saved. It depends on scoreText having been built by the grading code, which runs before the
	 * delayed call that invokes this method.
	 */
	public void saveScore() {
		if (savedScore < score) {
			String levelTitle;
			levelTitle = scoreText;

			// Save high score
			dbHelper = new ExerciseDatabase(context);
			database = dbHelper.getWritableDatabase();
			// levelCode is passed in both of the first two arguments and the padded score text in
			// the third; the meaning of each argument is set by ExerciseDatabase.
			dbHelper.updateExercise(levelCode, levelCode, levelTitle, database);
			dbHelper.close();
		}
	}



	/**
	 * Resets the screen to its answering state: all thirty per-question result views, the totals
	 * panel and the close button become GONE, so none of them take up layout space.
	 */
	public void hideAllResultViews() {
		answerText1.setVisibility(View.GONE); answerText2.setVisibility(View.GONE);
		answerText3.setVisibility(View.GONE); answerText4.setVisibility(View.GONE);
		answerText5.setVisibility(View.GONE); answerText6.setVisibility(View.GONE);
		answerText7.setVisibility(View.GONE); answerText8.setVisibility(View.GONE);
		answerText9.setVisibility(View.GONE); answerText10.setVisibility(View.GONE);

		wrongMark1.setVisibility(View.GONE); wrongMark2.setVisibility(View.GONE);
		wrongMark3.setVisibility(View.GONE); wrongMark4.setVisibility(View.GONE);
		wrongMark5.setVisibility(View.GONE); wrongMark6.setVisibility(View.GONE);
		wrongMark7.setVisibility(View.GONE); wrongMark8.setVisibility(View.GONE);
		wrongMark9.setVisibility(View.GONE); wrongMark10.setVisibility(View.GONE);

		correctMark1.setVisibility(View.GONE); correctMark2.setVisibility(View.GONE);
		correctMark3.setVisibility(View.GONE); correctMark4.setVisibility(View.GONE);
		correctMark5.setVisibility(View.GONE); correctMark6.setVisibility(View.GONE);
		correctMark7.setVisibility(View.GONE); correctMark8.setVisibility(View.GONE);
		correctMark9.setVisibility(View.GONE); correctMark10.setVisibility(View.GONE);

		resultLayout.setVisibility(View.GONE);
		closeButton.setVisibility(View.GONE);

	}

	/**
	 * Switches to the result state. Hiding the check button prevents a second grading, which would
	 * otherwise add onto correctCount again, and disabling the inputs keeps the answers as they
	 * were graded.
	 */
	public void showResultAndLockInputs() {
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
		// The ids looked up below must all exist in this shared layout, because every view is used
		// without a null check.
		setContentView(R.layout.activity_latihan001);

		// Identify view elements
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
		wrongCountView = (TextView) findViewById(R.id.jumlah_salah);
		scoreView = (TextView) findViewById(R.id.nilai);

		wrongMark1 = (ImageView) findViewById(R.id.image_salah1); wrongMark2 = (ImageView) findViewById(R.id.image_salah2);
		wrongMark3 = (ImageView) findViewById(R.id.image_salah3); wrongMark4 = (ImageView) findViewById(R.id.image_salah4);
		wrongMark5 = (ImageView) findViewById(R.id.image_salah5); wrongMark6 = (ImageView) findViewById(R.id.image_salah6);
		wrongMark7 = (ImageView) findViewById(R.id.image_salah7); wrongMark8 = (ImageView) findViewById(R.id.image_salah8);
		wrongMark9 = (ImageView) findViewById(R.id.image_salah9); wrongMark10 = (ImageView) findViewById(R.id.image_salah10);

		correctMark1 = (ImageView) findViewById(R.id.image_benar1); correctMark2 = (ImageView) findViewById(R.id.image_benar2);
		correctMark3 = (ImageView) findViewById(R.id.image_benar3); correctMark4 = (ImageView) findViewById(R.id.image_benar4);
		correctMark5 = (ImageView) findViewById(R.id.image_benar5); correctMark6 = (ImageView) findViewById(R.id.image_benar6);
		correctMark7 = (ImageView) findViewById(R.id.image_benar7); correctMark8 = (ImageView) findViewById(R.id.image_benar8);
		correctMark9 = (ImageView) findViewById(R.id.image_benar9); correctMark10 = (ImageView) findViewById(R.id.image_benar10);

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

		// hide result elements until the answers are checked
		hideAllResultViews();
		// The saved score is loaded here, before any grading, so saveScore later compares against
		// the value from the start of the visit.
		loadSavedScore();

		// Take string and override in corresponding text view
		instructionText.setText(instructionString.trim());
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

		// Each correction view is filled in advance with the full form, so grading only has to
		// toggle its visibility.
		answerText1.setText(affirmativeAnswer1.trim());
		answerText2.setText(affirmativeAnswer2.trim());
		answerText3.setText(affirmativeAnswer3.trim());
		answerText4.setText(affirmativeAnswer4.trim());
		answerText5.setText(affirmativeAnswer5.trim());
		answerText6.setText(affirmativeAnswer6.trim());
		answerText7.setText(affirmativeAnswer7.trim());
		answerText8.setText(affirmativeAnswer8.trim());
		answerText9.setText(affirmativeAnswer9.trim());
		answerText10.setText(affirmativeAnswer10.trim());

		// Event untuk tombol periksa
		checkButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the first empty box is reported, and nothing is graded until every box has
				// text. The check is on the untrimmed text, so a box holding only spaces passes
				// here but trims to "" and is graded wrong.
				if (answerInput1.getText().toString().equals(""))
					Toast.makeText(Latihan018Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
				else if (answerInput2.getText().toString().equals(""))
					Toast.makeText(Latihan018Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
				else if (answerInput3.getText().toString().equals(""))
					Toast.makeText(Latihan018Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
				else if (answerInput4.getText().toString().equals(""))
					Toast.makeText(Latihan018Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
				else if (answerInput5.getText().toString().equals(""))
					Toast.makeText(Latihan018Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
				else if (answerInput6.getText().toString().equals(""))
					Toast.makeText(Latihan018Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
				else if (answerInput7.getText().toString().equals(""))
					Toast.makeText(Latihan018Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
				else if (answerInput8.getText().toString().equals(""))
					Toast.makeText(Latihan018Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
				else if (answerInput9.getText().toString().equals(""))
					Toast.makeText(Latihan018Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
				else if (answerInput10.getText().toString().equals(""))
					Toast.makeText(Latihan018Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();

				else {
					// Result views are shown before grading starts, so the marks and totals set
					// below appear together once the click handler returns.
					showResultAndLockInputs();

					// Each answer is accepted in full or contracted form, ignoring case
					if (answerInput1.getText().toString().trim().toUpperCase().equals(affirmativeAnswer1.trim().toUpperCase())
							|| answerInput1.getText().toString().trim().toUpperCase().equals(contractedAnswer1.trim().toUpperCase())) {
						correctMark1.setVisibility(View.VISIBLE);
						correctCount = correctCount + 1;
					} else {
						wrongMark1.setVisibility(View.VISIBLE);
						answerText1.setVisibility(View.VISIBLE);
					}

					// The same rule as question 1, applied to the second box and its two accepted
					// forms.
					if (answerInput2.getText().toString().trim().toUpperCase().equals(affirmativeAnswer2.trim().toUpperCase())
							|| answerInput2.getText().toString().trim().toUpperCase().equals(contractedAnswer2.trim().toUpperCase())) {
						correctMark2.setVisibility(View.VISIBLE);
						correctCount = correctCount + 1;
					} else {
						wrongMark2.setVisibility(View.VISIBLE);
						answerText2.setVisibility(View.VISIBLE);
					}

					if (answerInput3.getText().toString().trim().toUpperCase().equals(affirmativeAnswer3.trim().toUpperCase())
							|| answerInput3.getText().toString().trim().toUpperCase().equals(contractedAnswer3.trim().toUpperCase())) {
						correctMark3.setVisibility(View.VISIBLE);
						correctCount = correctCount + 1;
					} else {
						wrongMark3.setVisibility(View.VISIBLE);
						answerText3.setVisibility(View.VISIBLE);
					}

					// Same comparison as the others. The extra whitespace before the closing
					// parenthesis does not change the logic.
					if (answerInput4.getText().toString().trim().toUpperCase().equals(affirmativeAnswer4.trim().toUpperCase())
							|| answerInput4.getText().toString().trim().toUpperCase().equals(contractedAnswer4.trim().toUpperCase())	) {
						correctMark4.setVisibility(View.VISIBLE);
						correctCount = correctCount + 1;
					} else {
						wrongMark4.setVisibility(View.VISIBLE);
						answerText4.setVisibility(View.VISIBLE);
					}

					if (answerInput5.getText().toString().trim().toUpperCase().equals(affirmativeAnswer5.trim().toUpperCase())
							|| answerInput5.getText().toString().trim().toUpperCase().equals(contractedAnswer5.trim().toUpperCase())	) {
						correctMark5.setVisibility(View.VISIBLE);
						correctCount = correctCount + 1;
					} else {
						wrongMark5.setVisibility(View.VISIBLE);
						answerText5.setVisibility(View.VISIBLE);
					}

					if (answerInput6.getText().toString().trim().toUpperCase().equals(affirmativeAnswer6.trim().toUpperCase())
							|| answerInput6.getText().toString().trim().toUpperCase().equals(contractedAnswer6.trim().toUpperCase())	) {
						correctMark6.setVisibility(View.VISIBLE);
						correctCount = correctCount + 1;
					} else {
						wrongMark6.setVisibility(View.VISIBLE);
						answerText6.setVisibility(View.VISIBLE);
					}



					// Questions 7 to 10 repeat the pattern. Each match adds exactly one to
					// correctCount, so it ends between 0 and 10.
					if (answerInput7.getText().toString().trim().toUpperCase().equals(affirmativeAnswer7.trim().toUpperCase())
							|| answerInput7.getText().toString().trim().toUpperCase().equals(contractedAnswer7.trim().toUpperCase())) {
						correctMark7.setVisibility(View.VISIBLE);
						correctCount = correctCount + 1;
					} else {
						wrongMark7.setVisibility(View.VISIBLE);
						answerText7.setVisibility(View.VISIBLE);
					}

					if (answerInput8.getText().toString().trim().toUpperCase().equals(affirmativeAnswer8.trim().toUpperCase())
							|| answerInput8.getText().toString().trim().toUpperCase().equals(contractedAnswer8.trim().toUpperCase())) {
						correctMark8.setVisibility(View.VISIBLE);
						correctCount = correctCount + 1;
					} else {
						wrongMark8.setVisibility(View.VISIBLE);
						answerText8.setVisibility(View.VISIBLE);
					}

					if (answerInput9.getText().toString().trim().toUpperCase().equals(affirmativeAnswer9.trim().toUpperCase())
							|| answerInput9.getText().toString().trim().toUpperCase().equals(contractedAnswer9.trim().toUpperCase())) {
						correctMark9.setVisibility(View.VISIBLE);
						correctCount = correctCount + 1;
					} else {
						wrongMark9.setVisibility(View.VISIBLE);
						answerText9.setVisibility(View.VISIBLE);
					}

					if (answerInput10.getText().toString().trim().toUpperCase().equals(affirmativeAnswer10.trim().toUpperCase())
							|| answerInput10.getText().toString().trim().toUpperCase().equals(contractedAnswer10.trim().toUpperCase())) {
						correctMark10.setVisibility(View.VISIBLE);
						correctCount = correctCount + 1;
					} else {
						wrongMark10.setVisibility(View.VISIBLE);
						answerText10.setVisibility(View.VISIBLE);
					}


					// Every question is either right or wrong, so wrong is the remainder: 7
					// correct gives 3 wrong and a score of 70.
					wrongCount = 10 - correctCount;
					score = correctCount * 10;

					correctCountView.setText(": " + String.valueOf(correctCount));
					wrongCountView.setText(": " + String.valueOf(wrongCount));
					scoreView.setText(": " + String.valueOf(score));

					// Pads to three digits. Since score is a multiple of 10 from 0 to 100, the
					// only values are "000" (0 gives "00" + "0"), "010" to "090", and "100".
					if (score < 10) {
						scoreText = "00" + score;
					}

					else if (score >= 100)	{
						scoreText = String.valueOf(score);
					}

					else	{
						scoreText = "0" + score;
					}

					// The click handler already runs on the main thread, so the Handler is created
					// on the main looper, and saveScore runs there 700 ms after grading, using the
					// score and scoreText set above.
					runOnUiThread(new Runnable()	{
						@Override
						public void run()    {
							Handler handler = new Handler();
							handler.postDelayed(new Runnable()	{
								@Override
								public void run()   {
									saveScore();
								}
							}, 700);
						}
					});

				}

			}
		});

		// Close the result screen
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishing the activity is the only action after grading, because the check
				// button is gone and the inputs are disabled.
				finish();
			}
		});

		// Menampilkan banner admob
		try {
			LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			// The unit id comes from AesCipherHelper.decrypt with bannerKey and the banner_id
			// string resource.
			adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
			AdRequest.Builder builder = new AdRequest.Builder();
			adView.loadAd(builder.build());
			// The banner fills the container's width and is only as tall as its own content.
			LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			adContainer.addView(adView, headerParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
