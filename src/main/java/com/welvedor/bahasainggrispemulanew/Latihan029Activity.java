/*
 * Drives a ten-question past perfect fill-in exercise screen. onCreate binds every view from the
 * activity_latihan001 layout, hides the marks, answer keys, result panel and close button, and
 * fills in the prompts and answer keys. It also loads this lesson's stored score from
 * ScoreDatabase. When the check button is pressed, the listener refuses to grade until all ten
 * fields have text, then locks the inputs, marks each answer, counts the correct ones and shows
 * the totals. About 700 ms later it writes the zero-padded score back, but only if it beats the
 * stored one. Finally it tries to attach a banner whose unit id is decrypted at runtime, and any
 * failure there is only logged.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import e.h;

import e1.d_2;
import e1.e_2;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import database.ScoreDatabase;
import database.EditTextReader;
import database.ScoreTextWriter;
import database.EmptyFieldChecker;
import database.AnswerMatcher;
import database.CursorIntReader;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Activity state lives in public fields: question texts and keys, bound views, running counters
 * and the database handle, all read by the anonymous listeners and runnables created inside
 * onCreate.
 */
public class Latihan029Activity extends h {

	/**
	 * Lesson key used both to look up the previous score in onCreate and to store a new one, so
	 * changing it points this exercise at a different stored entry.
	 */
	public String lessonCode = "029";

	/**
	 * Prompts carry a trailing tab, which onCreate strips with trim before display; question N's
	 * text goes into questionNView and its answer is typed into answerInputN.
	 */
	public String instructionText = "Lengkapi kalimat dibawah ini dengar benar. Gunakan Past Perfect Tense dalam pernyataan!\t";
	public String question1Prompt = "She ..... in Sweden before she went to Norway. (to live)\t";
	public String question2Prompt = "After we ..... the cornflakes, Henry came in. (to eat)\t";
	public String question3Prompt = "Before Ken ran to Kerry's house, he ..... him. (to phone)\t";
	public String question4Prompt = "After they ..... their rucksacks, they rode away on their bikes. (to pack)\t";
	public String question5Prompt = "Gerry helped his grandma in the house because his father ..... him so. (to tell)\t";
	public String question6Prompt = "The cat hid under the chair because the children ..... so loud. (to be)\t";
	public String question7Prompt = "Before the students started to write, the teacher ..... their mobile phones. (to collect)\t";
	public String question8Prompt = "After Max ..... his breakfast, he left the flat. (to finish)\t";
	public String question9Prompt = "Laura repaired her glasses because her brother ..... them. (to break)\t";
	public String question10Prompt = "By the time the show began, all friends ..... (to arrive)\t";

	/**
	 * Expected answers, each with a trailing tab. The trimmed form is what appears in
	 * correctAnswerViewN for missed questions, while the untrimmed form is what
	 * AnswerMatcher.matches receives, so whether the tab matters depends on that matcher.
	 */
	public String correctAnswer1 = "had lived\t";
	public String correctAnswer2 = "had eaten\t";
	public String correctAnswer3 = "had phoned\t";
	public String correctAnswer4 = "had packed\t";
	public String correctAnswer5 = "had told\t";
	public String correctAnswer6 = "had been\t";
	public String correctAnswer7 = "had collected\t";
	public String correctAnswer8 = "had finished\t";
	public String correctAnswer9 = "had broken\t";
	public String correctAnswer10 = "had arrived\t";

	/**
	 * Second set of keys, tried only when the first comparison for the same question fails; a
	 * match here counts exactly like a match on correctAnswerN. Each holds the same text as its
	 * correctAnswer partner.
	 */
	public String acceptedAnswer1 = "had lived\t";
	public String acceptedAnswer2 = "had eaten\t";
	public String acceptedAnswer3 = "had phoned\t";
	public String acceptedAnswer4 = "had packed\t";
	public String acceptedAnswer5 = "had told\t";
	public String acceptedAnswer6 = "had been\t";
	public String acceptedAnswer7 = "had collected\t";
	public String acceptedAnswer8 = "had finished\t";
	public String acceptedAnswer9 = "had broken\t";
	public String acceptedAnswer10 = "had arrived\t";

	public TextView instructionView;
	public TextView question1View;
	public TextView question2View;
	public TextView question3View;
	public TextView question4View;
	public TextView question5View;
	public TextView question6View;
	public TextView question7View;
	public TextView question8View;
	public TextView question9View;
	public TextView question10View;
	public TextView correctAnswerView1;
	public TextView correctAnswerView2;
	public TextView correctAnswerView3;
	public TextView correctAnswerView4;
	public TextView correctAnswerView5;
	public TextView correctAnswerView6;
	public TextView correctAnswerView7;
	public TextView correctAnswerView8;
	public TextView correctAnswerView9;
	public TextView correctAnswerView10;

	public TextView correctCountView;
	public TextView wrongCountView;
	public TextView scoreView;

	public ImageView wrongMark1;
	public ImageView wrongMark2;
	public ImageView wrongMark3;
	public ImageView wrongMark4;
	public ImageView wrongMark5;
	public ImageView wrongMark6;
	public ImageView wrongMark7;
	public ImageView wrongMark8;
	public ImageView wrongMark9;
	public ImageView wrongMark10;
	public ImageView correctMark1;
	public ImageView correctMark2;
	public ImageView correctMark3;
	public ImageView correctMark4;
	public ImageView correctMark5;
	public ImageView correctMark6;
	public ImageView correctMark7;
	public ImageView correctMark8;
	public ImageView correctMark9;
	public ImageView correctMark10;

	public EditText answerInput1;
	public EditText answerInput2;
	public EditText answerInput3;
	public EditText answerInput4;
	public EditText answerInput5;
	public EditText answerInput6;
	public EditText answerInput7;
	public EditText answerInput8;
	public EditText answerInput9;
	public EditText answerInput10;

	public Button checkButton;
	public Button closeButton;

	public LinearLayout resultLayout;

	/**
	 * Counters filled once per check. correctCount is only ever incremented and never reset, so
	 * grading relies on the check button being hidden after the first full pass.
	 */
	public int correctCount = 0;
	public int wrongCount = 0;
	public int score = 0;

	public Cursor cursor;
	public ScoreDatabase dbHelper;
	/**
	 * Score previously stored for lessonCode; it stays 0 when the query returns no row, so any
	 * non-zero result will then be saved.
	 */
	public int previousScore;
	/**
	 * Three-character form of score built after grading, for example "070" for 70; this string,
	 * not the int, is what gets written to the database.
	 */
	public String scoreText;
	/**
	 * Activity reference captured for the delayed save runnable, which uses it to open a fresh
	 * ScoreDatabase.
	 */
	public Context context = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All views below are looked up in this layout, so each id must exist in it; a missing one
		// leaves a null field, and the later setVisibility or setText call on it throws.
		setContentView(R.layout.activity_latihan001);

		instructionView = (TextView) findViewById(R.id.instruksi_soal);
		question1View = (TextView) findViewById(R.id.soal1);
		question2View = (TextView) findViewById(R.id.soal2);
		question3View = (TextView) findViewById(R.id.soal3);
		question4View = (TextView) findViewById(R.id.soal4);
		question5View = (TextView) findViewById(R.id.soal5);
		question6View = (TextView) findViewById(R.id.soal6);
		question7View = (TextView) findViewById(R.id.soal7);
		question8View = (TextView) findViewById(R.id.soal8);
		question9View = (TextView) findViewById(R.id.soal9);
		question10View = (TextView) findViewById(R.id.soal10);
		correctAnswerView1 = (TextView) findViewById(R.id.isi1);
		correctAnswerView2 = (TextView) findViewById(R.id.isi2);
		correctAnswerView3 = (TextView) findViewById(R.id.isi3);
		correctAnswerView4 = (TextView) findViewById(R.id.isi4);
		correctAnswerView5 = (TextView) findViewById(R.id.isi5);
		correctAnswerView6 = (TextView) findViewById(R.id.isi6);
		correctAnswerView7 = (TextView) findViewById(R.id.isi7);
		correctAnswerView8 = (TextView) findViewById(R.id.isi8);
		correctAnswerView9 = (TextView) findViewById(R.id.isi9);
		correctAnswerView10 = (TextView) findViewById(R.id.isi10);

		correctCountView = (TextView) findViewById(R.id.jumlah_benar);
		wrongCountView = (TextView) findViewById(R.id.jumlah_salah);
		scoreView = (TextView) findViewById(R.id.nilai);

		wrongMark1 = (ImageView) findViewById(R.id.image_salah1);
		wrongMark2 = (ImageView) findViewById(R.id.image_salah2);
		wrongMark3 = (ImageView) findViewById(R.id.image_salah3);
		wrongMark4 = (ImageView) findViewById(R.id.image_salah4);
		wrongMark5 = (ImageView) findViewById(R.id.image_salah5);
		wrongMark6 = (ImageView) findViewById(R.id.image_salah6);
		wrongMark7 = (ImageView) findViewById(R.id.image_salah7);
		wrongMark8 = (ImageView) findViewById(R.id.image_salah8);
		wrongMark9 = (ImageView) findViewById(R.id.image_salah9);
		wrongMark10 = (ImageView) findViewById(R.id.image_salah10);
		correctMark1 = (ImageView) findViewById(R.id.image_benar1);
		correctMark2 = (ImageView) findViewById(R.id.image_benar2);
		correctMark3 = (ImageView) findViewById(R.id.image_benar3);
		correctMark4 = (ImageView) findViewById(R.id.image_benar4);
		correctMark5 = (ImageView) findViewById(R.id.image_benar5);
		correctMark6 = (ImageView) findViewById(R.id.image_benar6);
		correctMark7 = (ImageView) findViewById(R.id.image_benar7);
		correctMark8 = (ImageView) findViewById(R.id.image_benar8);
		correctMark9 = (ImageView) findViewById(R.id.image_benar9);
		correctMark10 = (ImageView) findViewById(R.id.image_benar10);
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

		// Start state: answer keys, marks, result panel and close button are hidden, so only the
		// prompts, inputs and check button show until grading reveals them.
		correctAnswerView1.setVisibility(View.GONE);
		correctAnswerView2.setVisibility(View.GONE);
		correctAnswerView3.setVisibility(View.GONE);
		correctAnswerView4.setVisibility(View.GONE);
		correctAnswerView5.setVisibility(View.GONE);
		correctAnswerView6.setVisibility(View.GONE);
		correctAnswerView7.setVisibility(View.GONE);
		correctAnswerView8.setVisibility(View.GONE);
		correctAnswerView9.setVisibility(View.GONE);
		correctAnswerView10.setVisibility(View.GONE);
		wrongMark1.setVisibility(View.GONE);
		wrongMark2.setVisibility(View.GONE);
		wrongMark3.setVisibility(View.GONE);
		wrongMark4.setVisibility(View.GONE);
		wrongMark5.setVisibility(View.GONE);
		wrongMark6.setVisibility(View.GONE);
		wrongMark7.setVisibility(View.GONE);
		wrongMark8.setVisibility(View.GONE);
		wrongMark9.setVisibility(View.GONE);
		wrongMark10.setVisibility(View.GONE);
		correctMark1.setVisibility(View.GONE);
		correctMark2.setVisibility(View.GONE);
		correctMark3.setVisibility(View.GONE);
		correctMark4.setVisibility(View.GONE);
		correctMark5.setVisibility(View.GONE);
		correctMark6.setVisibility(View.GONE);
		correctMark7.setVisibility(View.GONE);
		correctMark8.setVisibility(View.GONE);
		correctMark9.setVisibility(View.GONE);
		correctMark10.setVisibility(View.GONE);
		resultLayout.setVisibility(View.GONE);

		closeButton.setVisibility(View.GONE);

		// Opens the score store for reading when the screen starts, so that the later save can
		// compare against the earlier result.
		dbHelper = new ScoreDatabase(getApplicationContext());
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		cursor = dbHelper.queryScore(db, lessonCode);
		// Only the first row is read; if the cursor is empty, previousScore keeps its default 0.
		if (cursor.moveToFirst()) {
			previousScore = CursorIntReader.readInt(cursor, 1, 0);
		}

		// trim removes the trailing tabs, so the displayed prompts and answer keys carry no stray
		// whitespace.
		instructionView.setText(instructionText.trim());
		question1View.setText(question1Prompt.trim());
		question2View.setText(question2Prompt.trim());
		question3View.setText(question3Prompt.trim());
		question4View.setText(question4Prompt.trim());
		question5View.setText(question5Prompt.trim());
		question6View.setText(question6Prompt.trim());
		question7View.setText(question7Prompt.trim());
		question8View.setText(question8Prompt.trim());
		question9View.setText(question9Prompt.trim());
		question10View.setText(question10Prompt.trim());

		correctAnswerView1.setText(correctAnswer1.trim());
		correctAnswerView2.setText(correctAnswer2.trim());
		correctAnswerView3.setText(correctAnswer3.trim());
		correctAnswerView4.setText(correctAnswer4.trim());
		correctAnswerView5.setText(correctAnswer5.trim());
		correctAnswerView6.setText(correctAnswer6.trim());
		correctAnswerView7.setText(correctAnswer7.trim());
		correctAnswerView8.setText(correctAnswer8.trim());
		correctAnswerView9.setText(correctAnswer9.trim());
		correctAnswerView10.setText(correctAnswer10.trim());

		checkButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Fields are checked in order from 1 to 10, and only the first empty one produces
				// a toast naming its number. Nothing is graded or locked until every field passes,
				// so the user can fill it in and press again. Whether spaces alone count as filled
				// depends on EmptyFieldChecker.
				if (EmptyFieldChecker.textEquals(answerInput1, "")) {
					Toast.makeText(Latihan029Activity.this,
							"Soal nomor 1 belum diisi", Toast.LENGTH_LONG)
							.show();
				} else if (EmptyFieldChecker.textEquals(answerInput2, "")) {
					Toast.makeText(Latihan029Activity.this,
							"Soal nomor 2 belum diisi", Toast.LENGTH_LONG)
							.show();
				} else if (EmptyFieldChecker.textEquals(answerInput3, "")) {
					Toast.makeText(Latihan029Activity.this,
							"Soal nomor 3 belum diisi", Toast.LENGTH_LONG)
							.show();
				} else if (EmptyFieldChecker.textEquals(answerInput4, "")) {
					Toast.makeText(Latihan029Activity.this,
							"Soal nomor 4 belum diisi", Toast.LENGTH_LONG)
							.show();
				} else if (EmptyFieldChecker.textEquals(answerInput5, "")) {
					Toast.makeText(Latihan029Activity.this,
							"Soal nomor 5 belum diisi", Toast.LENGTH_LONG)
							.show();
				} else if (EmptyFieldChecker.textEquals(answerInput6, "")) {
					Toast.makeText(Latihan029Activity.this,
							"Soal nomor 6 belum diisi", Toast.LENGTH_LONG)
							.show();
				} else if (EmptyFieldChecker.textEquals(answerInput7, "")) {
					Toast.makeText(Latihan029Activity.this,
							"Soal nomor 7 belum diisi", Toast.LENGTH_LONG)
							.show();
				} else if (EmptyFieldChecker.textEquals(answerInput8, "")) {
					Toast.makeText(Latihan029Activity.this,
							"Soal nomor 8 belum diisi", Toast.LENGTH_LONG)
							.show();
				} else if (EmptyFieldChecker.textEquals(answerInput9, "")) {
					Toast.makeText(Latihan029Activity.this,
							"Soal nomor 9 belum diisi", Toast.LENGTH_LONG)
							.show();
				} else if (EmptyFieldChecker.textEquals(answerInput10, "")) {
					Toast.makeText(Latihan029Activity.this,
							"Soal nomor 10 belum diisi", Toast.LENGTH_LONG)
							.show();
				} else {
					// Reached only when all ten fields have text. The result panel and close
					// button appear and the check button disappears, which keeps this branch from
					// running a second time and adding to correctCount again.
					resultLayout.setVisibility(View.VISIBLE);
					closeButton.setVisibility(View.VISIBLE);
					checkButton.setVisibility(View.GONE);

					// Inputs are disabled so the graded answers can no longer be edited while
					// their marks are shown.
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

					// Each question is graded the same way: try correctAnswerN, then
					// acceptedAnswerN, and on either match show the correct mark and add one.
					// Otherwise show the wrong mark plus the hidden answer key, so the user sees
					// the expected text.
					if (AnswerMatcher.matches(correctAnswer1,
							EditTextReader.readText(answerInput1))) {
						correctMark1.setVisibility(View.VISIBLE);
						correctCount++;
					} else if (AnswerMatcher.matches(acceptedAnswer1,
							EditTextReader.readText(answerInput1))) {
						correctMark1.setVisibility(View.VISIBLE);
						correctCount++;
					} else {
						wrongMark1.setVisibility(View.VISIBLE);
						correctAnswerView1.setVisibility(View.VISIBLE);
					}
					if (AnswerMatcher.matches(correctAnswer2,
							EditTextReader.readText(answerInput2))) {
						correctMark2.setVisibility(View.VISIBLE);
						correctCount++;
					} else if (AnswerMatcher.matches(acceptedAnswer2,
							EditTextReader.readText(answerInput2))) {
						correctMark2.setVisibility(View.VISIBLE);
						correctCount++;
					} else {
						wrongMark2.setVisibility(View.VISIBLE);
						correctAnswerView2.setVisibility(View.VISIBLE);
					}
					if (AnswerMatcher.matches(correctAnswer3,
							EditTextReader.readText(answerInput3))) {
						correctMark3.setVisibility(View.VISIBLE);
						correctCount++;
					} else if (AnswerMatcher.matches(acceptedAnswer3,
							EditTextReader.readText(answerInput3))) {
						correctMark3.setVisibility(View.VISIBLE);
						correctCount++;
					} else {
						wrongMark3.setVisibility(View.VISIBLE);
						correctAnswerView3.setVisibility(View.VISIBLE);
					}
					if (AnswerMatcher.matches(correctAnswer4,
							EditTextReader.readText(answerInput4))) {
						correctMark4.setVisibility(View.VISIBLE);
						correctCount++;
					} else if (AnswerMatcher.matches(acceptedAnswer4,
							EditTextReader.readText(answerInput4))) {
						correctMark4.setVisibility(View.VISIBLE);
						correctCount++;
					} else {
						wrongMark4.setVisibility(View.VISIBLE);
						correctAnswerView4.setVisibility(View.VISIBLE);
					}
					if (AnswerMatcher.matches(correctAnswer5,
							EditTextReader.readText(answerInput5))) {
						correctMark5.setVisibility(View.VISIBLE);
						correctCount++;
					} else if (AnswerMatcher.matches(acceptedAnswer5,
							EditTextReader.readText(answerInput5))) {
						correctMark5.setVisibility(View.VISIBLE);
						correctCount++;
					} else {
						wrongMark5.setVisibility(View.VISIBLE);
						correctAnswerView5.setVisibility(View.VISIBLE);
					}
					if (AnswerMatcher.matches(correctAnswer6,
							EditTextReader.readText(answerInput6))) {
						correctMark6.setVisibility(View.VISIBLE);
						correctCount++;
					} else if (AnswerMatcher.matches(acceptedAnswer6,
							EditTextReader.readText(answerInput6))) {
						correctMark6.setVisibility(View.VISIBLE);
						correctCount++;
					} else {
						wrongMark6.setVisibility(View.VISIBLE);
						correctAnswerView6.setVisibility(View.VISIBLE);
					}
					if (AnswerMatcher.matches(correctAnswer7,
							EditTextReader.readText(answerInput7))) {
						correctMark7.setVisibility(View.VISIBLE);
						correctCount++;
					} else if (AnswerMatcher.matches(acceptedAnswer7,
							EditTextReader.readText(answerInput7))) {
						correctMark7.setVisibility(View.VISIBLE);
						correctCount++;
					} else {
						wrongMark7.setVisibility(View.VISIBLE);
						correctAnswerView7.setVisibility(View.VISIBLE);
					}
					if (AnswerMatcher.matches(correctAnswer8,
							EditTextReader.readText(answerInput8))) {
						correctMark8.setVisibility(View.VISIBLE);
						correctCount++;
					} else if (AnswerMatcher.matches(acceptedAnswer8,
							EditTextReader.readText(answerInput8))) {
						correctMark8.setVisibility(View.VISIBLE);
						correctCount++;
					} else {
						wrongMark8.setVisibility(View.VISIBLE);
						correctAnswerView8.setVisibility(View.VISIBLE);
					}
					if (AnswerMatcher.matches(correctAnswer9,
							EditTextReader.readText(answerInput9))) {
						correctMark9.setVisibility(View.VISIBLE);
						correctCount++;
					} else if (AnswerMatcher.matches(acceptedAnswer9,
							EditTextReader.readText(answerInput9))) {
						correctMark9.setVisibility(View.VISIBLE);
						correctCount++;
					} else {
						wrongMark9.setVisibility(View.VISIBLE);
						correctAnswerView9.setVisibility(View.VISIBLE);
					}
					if (AnswerMatcher.matches(correctAnswer10,
							EditTextReader.readText(answerInput10))) {
						correctMark10.setVisibility(View.VISIBLE);
						correctCount++;
					} else if (AnswerMatcher.matches(acceptedAnswer10,
							EditTextReader.readText(answerInput10))) {
						correctMark10.setVisibility(View.VISIBLE);
						correctCount++;
					} else {
						wrongMark10.setVisibility(View.VISIBLE);
						correctAnswerView10.setVisibility(View.VISIBLE);
					}

					// With ten questions, wrong is the complement of correct and each question is
					// worth 10 points. For example, 7 correct gives 3 wrong and a score of 70, so
					// score ranges from 0 to 100 in steps of 10.
					wrongCount = 10 - correctCount;
					score = correctCount * 10;

					// Each total goes into its own view through ScoreTextWriter, with the result
					// of android.support.v4.media.a_2.a applied to ": " as the second argument.
					ScoreTextWriter.write(correctCount,
							android.support.v4.media.a_2.a(": "), correctCountView);
					ScoreTextWriter.write(wrongCount,
							android.support.v4.media.a_2.a(": "), wrongCountView);
					ScoreTextWriter.write(score,
							android.support.v4.media.a_2.a(": "), scoreView);

					// Pads the score to three digits: 0 becomes "000", 70 becomes "070" and 100
					// stays "100". Since score is always a multiple of 10, the first branch is
					// taken only for 0.
					if (score < 10) {
						scoreText = "00" + score;
					} else if (score >= 100) {
						scoreText = String.valueOf(score);
					} else {
						scoreText = "0" + score;
					}

					// onClick already runs on the UI thread, so runOnUiThread executes this at
					// once; the Handler created there posts the save to run about 700 ms later on
					// that same thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									// Only a strictly higher score replaces the stored one, so a
									// tie or a lower result leaves the database untouched. The
									// comparison uses the int score, while the padded scoreText is
									// what gets written.
									if (previousScore < score) {
										// A new ScoreDatabase replaces the helper opened in
										// onCreate, and it is closed right after the update.
										dbHelper = new ScoreDatabase(context);
										SQLiteDatabase db = dbHelper
												.getWritableDatabase();
										// lessonCode fills both of the first two arguments of
										// updateScore, followed by the padded text and the
										// writable database.
										dbHelper.updateScore(lessonCode, lessonCode, scoreText, db);
										dbHelper.close();
									}
								}
							}, 700);
						}
					});
				}
			}
		});

		// Close becomes visible only after grading. Finishing the activity does not remove the
		// delayed save from the Handler, so a pending save can still run.
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		// The whole banner setup sits in one try block, so a missing view or resource, or a hash
		// or cipher failure, only prints a stack trace and the exercise keeps working without the
		// banner.
		try {
			LinearLayout adViewLayout = (LinearLayout) findViewById(R.id.adView);
			e_2 banner = new e_2(this);

			banner.setAdSize(d_2.j);
			String admobAdUnitId = "";
			admobAdUnitId = getString(R.string.banner_id);
			// The ad unit id is stored AES-encrypted with a key derived from the banner_id resource
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			// SHA-256 of the resource's UTF-8 bytes yields 32 bytes, so the key built from it is a
			// 256-bit AES key; any change to banner_id changes the key and makes decryption fail.
			byte[] bytOfId = admobAdUnitId.getBytes("UTF-8");
			digest.update(bytOfId, 0, bytOfId.length);
			byte[] resultHash = digest.digest();

			SecretKeySpec k = new SecretKeySpec(resultHash, "AES");
			// Plain "AES" leaves the mode and padding to the provider's defaults, so the stored
			// ciphertext only decrypts under those same defaults.
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, k);
			// The text is Base64-decoded with the DEFAULT flags before it is handed to the cipher.
			final byte[] encrypted = Base64.decode(
					"WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp",
					Base64.DEFAULT);
			// doFinal throws when the key or the padding does not fit the data, and the catch
			// below absorbs that.
			final byte[] decrypted = cipher.doFinal(encrypted);
			// new String without a charset decodes the bytes with the platform default charset.
			admobAdUnitId = new String(decrypted);

			// The decrypted text, not the raw banner_id resource, becomes the unit id.
			banner.setAdUnitId(admobAdUnitId);
			banner.a(new e1.c_2.a_2().a());
			// The banner is added to the adView container at full width and wrapped height only
			// after its unit id is set and its request call has been made.
			adViewLayout.addView(banner, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception exception) {
			// On any failure the adView container simply stays empty.
			exception.printStackTrace();
		}
	}
}
