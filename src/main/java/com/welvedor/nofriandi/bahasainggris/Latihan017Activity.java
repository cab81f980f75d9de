/*
 * Runs one ten-question fill-in-the-blank exercise on the Present Perfect and saves the learner's
 * score when it beats the stored best. On creation the screen loads the stored best score for
 * lesson code "017", fills the question views, and hides every result view. Pressing the check
 * button first makes sure all ten fields are filled, then grades each field against a primary and
 * an alternate answer. It then shows marks and model answers and fills in the totals. After a
 * short delay it writes a zero-padded score back through ExerciseDatabase if that score is higher.
 * A banner ad is attached at the end, and any failure there is caught so the exercise still works.
 */
package com.welvedor.nofriandi.bahasainggris;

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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import database.AnswerMatcher;
import database.CursorIntReader;
import database.EditTextReader;
import database.EmptyFieldChecker;
import database.ScoreTextWriter;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Every piece of state lives in public fields, and the click listeners created in onCreate read
 * and write them, so the grading code and the delayed save share the counters, the score and the
 * database helper.
 */
public class Latihan017Activity extends AppCompatActivity {
	//Deklarasi Variabel
	public String scoreText,
			lessonCode="017",
			instructionText="Lengkapi kalimat di bawah ini menjadi kalimat Present Perfect!"
										+"\n\nExample:"
										+"\nI ..... my father's car. (to wash)"
										+"\n\nAnswer:"
										+"\nhave washed\t"
			, questionText1="Karen ..... me an e-mail. (to send)\t"
			, questionText2="Dave and Pat ..... the museum. (to visit)\t"
			, questionText3="I ..... at the pet shop. (to be)\t"
			, questionText4="They have already ..... their rucksacks. (to pack)\t"
			, questionText5="Marcus ..... an accident. (to have)\t"
			, questionText6="We ..... the shopping for our grandmother. (to do)\t"
			, questionText7="I have just ..... my bike. (to clean)\t"
			, questionText8="Emily ..... her room. (to paint)\t"
			, questionText9="Lisa and Colin ..... to a concert. (to go)\t"
			, questionText10="My friends ..... smoking. (to give up)\t"

			, answer1="has sent\t"
			, answer2="have visited\t"
			, answer3="have been\t"
			, answer4="packed\t"
			, answer5="has had \t"
			, answer6="have done\t"
			, answer7="cleaned\t"
			, answer8="has painted\t"
			, answer9="have gone\t"
			, answer10="have given up \t"
			, altAnswer1="has sent\t"
			, altAnswer2="have visited\t"
			, altAnswer3="have been\t"
			, altAnswer4="packed\t"
			, altAnswer5="has had \t"
			, altAnswer6="have done\t"
			, altAnswer7="cleaned\t"
			, altAnswer8="has painted\t"
			, altAnswer9="have gone\t"
			, altAnswer10="have given up \t";
	/**
	 * correctCount grows by one per correct field during grading, and wrongCount and score are
	 * derived from it. bestScore stays at its default of 0 unless the stored row provides a value.
	 */
	public int correctCount=0, wrongCount=0, score=0, bestScore;

	/**
	 * The isi views hold the model answers, which appear only under wrong items. jumlahBenar,
	 * jumlahSalah and nilai receive the correct count, the wrong count and the score.
	 */
	public TextView instructionView
			, isi1
			, isi2
			, isi3
			, isi4
			, isi5
			, isi6
			, isi7
			, isi8
			, isi9
			, isi10
			, jumlahBenar
			, jumlahSalah
			, nilai
			, questionView1
			, questionView2
			, questionView3
			, questionView4
			, questionView5
			, questionView6
			, questionView7
			, questionView8
			, questionView9
			, questionView10;
	/**
	 * The learner types into these ten fields. They are disabled once grading starts, so the marks
	 * shown always match the text that was graded.
	 */
	public EditText jawaban1
			, jawaban2
			, jawaban3
			, jawaban4
			, jawaban5
			, jawaban6
			, jawaban7
			, jawaban8
			, jawaban9
			, jawaban10;
	/**
	 * layoutHasil holds the totals and stays hidden until a full submission has been graded.
	 */
	public LinearLayout layoutHasil;
	/**
	 * Each question has one imageBenar and one imageSalah view. Grading makes exactly one of the
	 * pair visible for each question.
	 */
	public ImageView imageBenar1
			, imageBenar10
			, imageBenar2
			, imageBenar3
			, imageBenar4
			, imageBenar5
			, imageBenar6
			, imageBenar7
			, imageBenar8
			, imageBenar9
			, imageSalah1
			, imageSalah10
			, imageSalah2
			, imageSalah3
			, imageSalah4
			, imageSalah5
			, imageSalah6
			, imageSalah7
			, imageSalah8
			, imageSalah9;
	public Button btnPeriksa
			, btnClose;
	/**
	 * The delayed save needs this reference because inside an anonymous Runnable the keyword this
	 * refers to the Runnable, not the activity.
	 */
	public Context activityContext = this;
	/**
	 * The helper is opened twice: read-only in onCreate and writable in the delayed save. The save
	 * reassigns this field to a new instance.
	 */
	public ExerciseDatabase lessonDbHelper;
	public Cursor lessonCursor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Views must be inflated before any findViewById call below, or every lookup returns null.
		setContentView(R.layout.activity_latihan001);

		// Each question's question, model-answer, mark, and input views are found by ids numbered
		// 1 to 10. The grading code relies on that matching numbering.
		instructionView = (TextView) findViewById(R.id.instruksi_soal);
		questionView1 = (TextView) findViewById(R.id.soal1);
		questionView2 = (TextView) findViewById(R.id.soal2);
		questionView3 = (TextView) findViewById(R.id.soal3);
		questionView4 = (TextView) findViewById(R.id.soal4);
		questionView5 = (TextView) findViewById(R.id.soal5);
		questionView6 = (TextView) findViewById(R.id.soal6);
		questionView7 = (TextView) findViewById(R.id.soal7);
		questionView8 = (TextView) findViewById(R.id.soal8);
		questionView9 = (TextView) findViewById(R.id.soal9);
		questionView10 = (TextView) findViewById(R.id.soal10);
		isi1 = (TextView) findViewById(R.id.isi1);
		isi2 = (TextView) findViewById(R.id.isi2);
		isi3 = (TextView) findViewById(R.id.isi3);
		isi4 = (TextView) findViewById(R.id.isi4);
		isi5 = (TextView) findViewById(R.id.isi5);
		isi6 = (TextView) findViewById(R.id.isi6);
		isi7 = (TextView) findViewById(R.id.isi7);
		isi8 = (TextView) findViewById(R.id.isi8);
		isi9 = (TextView) findViewById(R.id.isi9);
		isi10 = (TextView) findViewById(R.id.isi10);
		jumlahBenar = (TextView) findViewById(R.id.jumlah_benar);
		jumlahSalah = (TextView) findViewById(R.id.jumlah_salah);
		nilai = (TextView) findViewById(R.id.nilai);
		imageSalah1 = (ImageView) findViewById(R.id.image_salah1);
		imageSalah2 = (ImageView) findViewById(R.id.image_salah2);
		imageSalah3 = (ImageView) findViewById(R.id.image_salah3);
		imageSalah4 = (ImageView) findViewById(R.id.image_salah4);
		imageSalah5 = (ImageView) findViewById(R.id.image_salah5);
		imageSalah6 = (ImageView) findViewById(R.id.image_salah6);
		imageSalah7 = (ImageView) findViewById(R.id.image_salah7);
		imageSalah8 = (ImageView) findViewById(R.id.image_salah8);
		imageSalah9 = (ImageView) findViewById(R.id.image_salah9);
		imageSalah10 = (ImageView) findViewById(R.id.image_salah10);
		imageBenar1 = (ImageView) findViewById(R.id.image_benar1);
		imageBenar2 = (ImageView) findViewById(R.id.image_benar2);
		imageBenar3 = (ImageView) findViewById(R.id.image_benar3);
		imageBenar4 = (ImageView) findViewById(R.id.image_benar4);
		imageBenar5 = (ImageView) findViewById(R.id.image_benar5);
		imageBenar6 = (ImageView) findViewById(R.id.image_benar6);
		imageBenar7 = (ImageView) findViewById(R.id.image_benar7);
		imageBenar8 = (ImageView) findViewById(R.id.image_benar8);
		imageBenar9 = (ImageView) findViewById(R.id.image_benar9);
		imageBenar10 = (ImageView) findViewById(R.id.image_benar10);
		btnPeriksa = (Button) findViewById(R.id.btn_periksa);
		btnClose = (Button) findViewById(R.id.btn_close);
		jawaban1 = (EditText) findViewById(R.id.jawaban1);
		jawaban2 = (EditText) findViewById(R.id.jawaban2);
		jawaban3 = (EditText) findViewById(R.id.jawaban3);
		jawaban4 = (EditText) findViewById(R.id.jawaban4);
		jawaban5 = (EditText) findViewById(R.id.jawaban5);
		jawaban6 = (EditText) findViewById(R.id.jawaban6);
		jawaban7 = (EditText) findViewById(R.id.jawaban7);
		jawaban8 = (EditText) findViewById(R.id.jawaban8);
		jawaban9 = (EditText) findViewById(R.id.jawaban9);
		jawaban10 = (EditText) findViewById(R.id.jawaban10);
		layoutHasil = (LinearLayout) findViewById(R.id.layout_hasil);

		// Model answers, marks, the result panel and the close button start hidden, so the screen
		// shows only questions and inputs until a full submission is graded.
		isi1.setVisibility(View.GONE);
		isi2.setVisibility(View.GONE);
		isi3.setVisibility(View.GONE);
		isi4.setVisibility(View.GONE);
		isi5.setVisibility(View.GONE);
		isi6.setVisibility(View.GONE);
		isi7.setVisibility(View.GONE);
		isi8.setVisibility(View.GONE);
		isi9.setVisibility(View.GONE);
		isi10.setVisibility(View.GONE);
		imageSalah1.setVisibility(View.GONE);
		imageSalah2.setVisibility(View.GONE);
		imageSalah3.setVisibility(View.GONE);
		imageSalah4.setVisibility(View.GONE);
		imageSalah5.setVisibility(View.GONE);
		imageSalah6.setVisibility(View.GONE);
		imageSalah7.setVisibility(View.GONE);
		imageSalah8.setVisibility(View.GONE);
		imageSalah9.setVisibility(View.GONE);
		imageSalah10.setVisibility(View.GONE);
		imageBenar1.setVisibility(View.GONE);
		imageBenar2.setVisibility(View.GONE);
		imageBenar3.setVisibility(View.GONE);
		imageBenar4.setVisibility(View.GONE);
		imageBenar5.setVisibility(View.GONE);
		imageBenar6.setVisibility(View.GONE);
		imageBenar7.setVisibility(View.GONE);
		imageBenar8.setVisibility(View.GONE);
		imageBenar9.setVisibility(View.GONE);
		imageBenar10.setVisibility(View.GONE);
		layoutHasil.setVisibility(View.GONE);
		btnClose.setVisibility(View.GONE);

		// This read-only connection and its cursor are closed once the best score has been read.
		lessonDbHelper = new ExerciseDatabase(getApplicationContext());
		// The best score is read once, here. The later comparison uses this value, so a score
		// saved by the delayed write does not change it on this screen.
		SQLiteDatabase dbR = lessonDbHelper.getReadableDatabase();
		lessonCursor = lessonDbHelper.getBestScore(dbR, lessonCode);
		// When the cursor has no row, bestScore stays 0. Any nonzero score would then count as a
		// new best.
		if (lessonCursor.moveToFirst()){
			// Reads column index 1 of the first row, with 0 as the third argument to the reader.
			bestScore = CursorIntReader.readInt(lessonCursor, 1, 0);
		}
		// Cursor and helper are closed right away because nothing reads the database again until
		// the save.
		lessonCursor.close();
		lessonDbHelper.close();

		// trim removes the trailing tab and the surrounding whitespace from each text before
		// display. The answer fields are trimmed for display here, but grading later passes them
		// to AnswerMatcher unchanged, trailing tab included.
		instructionView.setText(instructionText.trim());
		questionView1.setText(questionText1.trim());
		questionView2.setText(questionText2.trim());
		questionView3.setText(questionText3.trim());
		questionView4.setText(questionText4.trim());
		questionView5.setText(questionText5.trim());
		questionView6.setText(questionText6.trim());
		questionView7.setText(questionText7.trim());
		questionView8.setText(questionText8.trim());
		questionView9.setText(questionText9.trim());
		questionView10.setText(questionText10.trim());
		isi1.setText(answer1.trim());
		isi2.setText(answer2.trim());
		isi3.setText(answer3.trim());
		isi4.setText(answer4.trim());
		isi5.setText(answer5.trim());
		isi6.setText(answer6.trim());
		isi7.setText(answer7.trim());
		isi8.setText(answer8.trim());
		isi9.setText(answer9.trim());
		isi10.setText(answer10.trim());

		// Grading happens here and only here. This button hides itself after a complete
		// submission, so it runs at most once per screen instance, and the counters are never
		// added to twice.
		btnPeriksa.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// The nested checks go through fields 1 to 10 in order. The first empty one stops
				// grading, and its else branch shows a toast naming that question's number. For
				// example, if fields 1 to 3 are filled and 4 is empty, only the number 4 message
				// appears and nothing is graded or disabled.
				if (!EmptyFieldChecker.isEmpty(jawaban1, "")) {
					if (!EmptyFieldChecker.isEmpty(jawaban2, "")) {
						if (!EmptyFieldChecker.isEmpty(jawaban3, "")) {
							if (!EmptyFieldChecker.isEmpty(jawaban4, "")) {
								if (!EmptyFieldChecker.isEmpty(jawaban5, "")) {
									if (!EmptyFieldChecker.isEmpty(jawaban6, "")) {
										if (!EmptyFieldChecker.isEmpty(jawaban7, "")) {
											if (!EmptyFieldChecker.isEmpty(jawaban8, "")) {
												if (!EmptyFieldChecker.isEmpty(jawaban9, "")) {
													if (!EmptyFieldChecker.isEmpty(jawaban10, "")) {
														// From here on the submission is complete. The
														// result panel and close button appear and the check
														// button disappears, which blocks a second grading
														// pass.
														layoutHasil.setVisibility(View.VISIBLE);
														btnClose.setVisibility(View.VISIBLE);
														btnPeriksa.setVisibility(View.GONE);

														// Inputs are locked before they are read, so the
														// typed text cannot change while or after it is
														// judged.
														jawaban1.setEnabled(false);
														jawaban2.setEnabled(false);
														jawaban3.setEnabled(false);
														jawaban4.setEnabled(false);
														jawaban5.setEnabled(false);
														jawaban6.setEnabled(false);
														jawaban7.setEnabled(false);
														jawaban8.setEnabled(false);
														jawaban9.setEnabled(false);
														jawaban10.setEnabled(false);

														// Each question follows the same pattern. The input
														// is tested against the primary answer, and then
														// against the alternate only if that fails. A match
														// on either one shows the check mark and adds one to
														// correctCount. Failing both shows the cross and
														// reveals the model answer below the field. Each
														// answer string is passed untrimmed, with its
														// trailing tab or space, so any tolerance for
														// whitespace depends on AnswerMatcher.
														if (!AnswerMatcher.matches(answer1, EditTextReader.read(jawaban1))) {
															if (!AnswerMatcher.matches(altAnswer1, EditTextReader.read(jawaban1))) {
																imageSalah1.setVisibility(View.VISIBLE);
																isi1.setVisibility(View.VISIBLE);
															} else {
																imageBenar1.setVisibility(View.VISIBLE);
																correctCount = correctCount + 1;
															}
														} else {
															imageBenar1.setVisibility(View.VISIBLE);
															correctCount = correctCount + 1;
														}
														if (!AnswerMatcher.matches(answer2, EditTextReader.read(jawaban2))) {
															if (!AnswerMatcher.matches(altAnswer2, EditTextReader.read(jawaban2))) {
																imageSalah2.setVisibility(View.VISIBLE);
																isi2.setVisibility(View.VISIBLE);
															} else {
																imageBenar2.setVisibility(View.VISIBLE);
																correctCount = correctCount + 1;
															}
														} else {
															imageBenar2.setVisibility(View.VISIBLE);
															correctCount = correctCount + 1;
														}
														if (!AnswerMatcher.matches(answer3, EditTextReader.read(jawaban3))) {
															if (!AnswerMatcher.matches(altAnswer3, EditTextReader.read(jawaban3))) {
																imageSalah3.setVisibility(View.VISIBLE);
																isi3.setVisibility(View.VISIBLE);
															} else {
																imageBenar3.setVisibility(View.VISIBLE);
																correctCount = correctCount + 1;
															}
														} else {
															imageBenar3.setVisibility(View.VISIBLE);
															correctCount = correctCount + 1;
														}
														if (!AnswerMatcher.matches(answer4, EditTextReader.read(jawaban4))) {
															if (!AnswerMatcher.matches(altAnswer4, EditTextReader.read(jawaban4))) {
																imageSalah4.setVisibility(View.VISIBLE);
																isi4.setVisibility(View.VISIBLE);
															} else {
																imageBenar4.setVisibility(View.VISIBLE);
																correctCount = correctCount + 1;
															}
														} else {
															imageBenar4.setVisibility(View.VISIBLE);
															correctCount = correctCount + 1;
														}
														if (!AnswerMatcher.matches(answer5, EditTextReader.read(jawaban5))) {
															if (!AnswerMatcher.matches(altAnswer5, EditTextReader.read(jawaban5))) {
																imageSalah5.setVisibility(View.VISIBLE);
																isi5.setVisibility(View.VISIBLE);
															} else {
																imageBenar5.setVisibility(View.VISIBLE);
																correctCount = correctCount + 1;
															}
														} else {
															imageBenar5.setVisibility(View.VISIBLE);
															correctCount = correctCount + 1;
														}
														if (!AnswerMatcher.matches(answer6, EditTextReader.read(jawaban6))) {
															if (!AnswerMatcher.matches(altAnswer6, EditTextReader.read(jawaban6))) {
																imageSalah6.setVisibility(View.VISIBLE);
																isi6.setVisibility(View.VISIBLE);
															} else {
																imageBenar6.setVisibility(View.VISIBLE);
																correctCount = correctCount + 1;
															}
														} else {
															imageBenar6.setVisibility(View.VISIBLE);
															correctCount = correctCount + 1;
														}
														if (!AnswerMatcher.matches(answer7, EditTextReader.read(jawaban7))) {
															if (!AnswerMatcher.matches(altAnswer7, EditTextReader.read(jawaban7))) {
																imageSalah7.setVisibility(View.VISIBLE);
																isi7.setVisibility(View.VISIBLE);
															} else {
																imageBenar7.setVisibility(View.VISIBLE);
																correctCount = correctCount + 1;
															}
														} else {
															imageBenar7.setVisibility(View.VISIBLE);
															correctCount = correctCount + 1;
														}
														if (!AnswerMatcher.matches(answer8, EditTextReader.read(jawaban8))) {
															if (!AnswerMatcher.matches(altAnswer8, EditTextReader.read(jawaban8))) {
																imageSalah8.setVisibility(View.VISIBLE);
																isi8.setVisibility(View.VISIBLE);
															} else {
																imageBenar8.setVisibility(View.VISIBLE);
																correctCount = correctCount + 1;
															}
														} else {
															imageBenar8.setVisibility(View.VISIBLE);
															correctCount = correctCount + 1;
														}
														if (!AnswerMatcher.matches(answer9, EditTextReader.read(jawaban9))) {
															if (!AnswerMatcher.matches(altAnswer9, EditTextReader.read(jawaban9))) {
																imageSalah9.setVisibility(View.VISIBLE);
																isi9.setVisibility(View.VISIBLE);
															} else {
																imageBenar9.setVisibility(View.VISIBLE);
																correctCount = correctCount + 1;
															}
														} else {
															imageBenar9.setVisibility(View.VISIBLE);
															correctCount = correctCount + 1;
														}
														if (!AnswerMatcher.matches(answer10, EditTextReader.read(jawaban10))) {
															if (!AnswerMatcher.matches(altAnswer10, EditTextReader.read(jawaban10))) {
																imageSalah10.setVisibility(View.VISIBLE);
																isi10.setVisibility(View.VISIBLE);
															} else {
																imageBenar10.setVisibility(View.VISIBLE);
																correctCount = correctCount + 1;
															}
														} else {
															imageBenar10.setVisibility(View.VISIBLE);
															correctCount = correctCount + 1;
														}

														// Both totals come from the ten questions. For
														// example, 7 correct gives wrongCount 3 and score
														// 70, and all correct gives score 100.
														wrongCount = (10 - correctCount);
														score = correctCount * 10;
														// Each total is handed to ScoreTextWriter together
														// with a fresh ": " builder and the view it belongs
														// in.
														ScoreTextWriter.write(correctCount, new StringBuilder(": "), jumlahBenar);
														ScoreTextWriter.write(wrongCount, new StringBuilder(": "), jumlahSalah);
														ScoreTextWriter.write(score, new StringBuilder(": "), nilai);

														// The score is always a multiple of 10 between 0 and
														// 100, so the padding gives three characters. A
														// score of 0 becomes "000", 70 becomes "070", and
														// 100 stays "100".
														if (score < 10) scoreText = "00" + score;
														else if (score < 100) scoreText = "0" + score;
														else scoreText = String.valueOf(score);

														// The listener already runs on the UI thread, so the
														// Handler created inside is tied to the main looper.
														// The save then runs about 700 milliseconds after
														// grading, on that thread.
														runOnUiThread(new Runnable() {
															public void run() {
																new Handler().postDelayed(new Runnable() {
																	public void run() {
																		// The score is written only when it is strictly
																		// higher than the best score read in onCreate. An
																		// equal or lower score leaves the stored value
																		// untouched.
																		if (bestScore < score) {
																			// A fresh helper is built with the activity as
																			// context and given a writable database. The lesson
																			// code is passed twice, along with the padded score
																			// text, and the helper is closed right after the
																			// update.
																			lessonDbHelper = new ExerciseDatabase(activityContext);
																			SQLiteDatabase db = lessonDbHelper.getWritableDatabase();
																			lessonDbHelper.updateExercise(lessonCode, lessonCode, scoreText, db);
																			lessonDbHelper.close();
																		}
																	}
																}, 700);
															}
														});
													} else Toast.makeText(Latihan017Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
												} else Toast.makeText(Latihan017Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
											} else Toast.makeText(Latihan017Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
										} else Toast.makeText(Latihan017Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
									} else Toast.makeText(Latihan017Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
								} else Toast.makeText(Latihan017Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
							} else Toast.makeText(Latihan017Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
						} else Toast.makeText(Latihan017Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
					} else Toast.makeText(Latihan017Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
				} else Toast.makeText(Latihan017Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
			}
		});
		// Closing the exercise only finishes this activity. Any pending delayed save still runs
		// because it was posted to the main looper.
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});


		// The banner is built in code and added to the adView container at full width. The whole
		// block sits in a try, so a missing container, a failed decrypt or an ad error only prints
		// a stack trace.
		try {
			LinearLayout container = (LinearLayout)findViewById(R.id.adView);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			String id = getString(R.string.banner_id);
			// The unit id comes from a string resource and is passed through
			// AesCipherHelper.decrypt with its bannerKey before it is set on the view.
			adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, id));
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT
			);
			container.addView(adView, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
