/*
 * Runs a ten-question fill-in exercise on Present Continuous verb forms. onCreate binds the views,
 * hides every answer key, icon, the result panel and the close button, loads the stored best score
 * for level code "011", and fills in the question texts. The check button's listener refuses to
 * grade until all ten inputs are non-empty. Once they are, it locks the inputs, marks each answer
 * right or wrong, shows the counts and a score of ten points per correct answer, and 700 ms later
 * writes the score as three-digit text, but only when it beats the stored best. The close button
 * finishes the activity, and an adView object is also built, with its unit id obtained by
 * AES-decrypting a Base64 constant under a key hashed from a string resource; any failure there is
 * only logged.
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

import base.BaseActivity;

import e1.c_2;
import e1.d_2;
import e1.e_2;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import helper.AnswerMatcher;
import helper.CursorIntReader;
import helper.EditTextReader;
import helper.EmptyFieldChecker;
import helper.ScoreDatabase;
import helper.ScoreTextWriter;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Each question's widgets and strings are separate numbered fields, so question N is wired through
 * questionViewN, inputAnswerN, answerTextViewN, correctIconN, wrongIconN, expectedAnswerN and
 * altAnswerN. Adding or changing a question means editing every one of those sets in step.
 */
public class Latihan011Activity extends BaseActivity {

    public TextView instructionView, questionView1, questionView2, questionView3, questionView4, questionView5, questionView6, questionView7, questionView8, questionView9, questionView10, answerTextView1, answerTextView2, answerTextView3, answerTextView4, answerTextView5, answerTextView6, answerTextView7, answerTextView8, answerTextView9, answerTextView10, correctCountView, wrongCountView, scoreView;
    public ImageView wrongIcon1, wrongIcon2, wrongIcon3,wrongIcon4,wrongIcon5,wrongIcon6,wrongIcon7,wrongIcon8,wrongIcon9,wrongIcon10,correctIcon1,correctIcon2,correctIcon3,correctIcon4,correctIcon5,correctIcon6,correctIcon7,correctIcon8,correctIcon9,correctIcon10;
    public Button checkButton, closeButton;
    public EditText inputAnswer1, inputAnswer2, inputAnswer3, inputAnswer4, inputAnswer5, inputAnswer6, inputAnswer7, inputAnswer8, inputAnswer9, inputAnswer10;
    public LinearLayout resultLayout;

    /**
     * Every instruction, question and answer constant ends with a tab, which the display code
     * removes with trim(). altAnswerN is tried only when expectedAnswerN did not match, so giving
     * it a different spelling adds a second accepted answer. levelCode is the key for both the
     * best-score lookup and the score update, and scoreText stays null until grading fills it.
     */
    public String levelCode = "011", instructionText = "Lengkapi kalimat di bawah ini menjadi kalimat positif Present Continuous!\t", questionText1 = "He ..... in the lake. (to swim)\t", questionText2 = "Andrew and Colin ..... muffins. (to make)\t", questionText3 = "Simon ..... a letter. (to write)\t", questionText4 = "They ..... pictures. (to swap)\t", questionText5 = "Kathy ..... with Bob. (to dance)\t", questionText6 = "You ..... home. (to run)\t", questionText7 = "I ..... a shower. (to take)\t", questionText8 = "We ..... money for a new computer. (to save)\t", questionText9 = "She ..... the grass. (to cut)\t", questionText10 = "The teacher ..... his bike. (to ride)\t", expectedAnswer1 = "is swimming\t", expectedAnswer2 = "are making\t", expectedAnswer3 = "is writing\t", expectedAnswer4 = "are swapping\t", expectedAnswer5 = "is dancing\t", expectedAnswer6 = "are running\t", expectedAnswer7 = "am taking\t", expectedAnswer8 = "are saving\t", expectedAnswer9 = "is cutting\t", expectedAnswer10 = "is riding\t", altAnswer1 = "is swimming\t", altAnswer2 = "are making\t", altAnswer3 = "is writing\t", altAnswer4 = "are swapping\t", altAnswer5 = "is dancing\t", altAnswer6 = "are running\t", altAnswer7 = "am taking\t", altAnswer8 = "are saving\t", altAnswer9 = "is cutting\t", altAnswer10 = "is riding\t", scoreText;

    /**
     * correctTotal starts at 0 and is only ever incremented, never reset. Grading runs at most
     * once per activity instance because the check button is hidden on the first complete check.
     * bestScore stays at its default 0 when no row exists for the level.
     */
    public int bestScore, correctTotal = 0, wrongTotal = 0, scoreValue = 0;

    public ScoreDatabase databaseHelper;
    public Cursor levelCursor;
    /**
     * Captured for the delayed save callback, where this would refer to the Runnable rather than
     * the activity.
     */
    public Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared under the latihan001 name, and every id looked up below must exist
        // in it, because each later setVisibility or setText call would throw on a null view.
        setContentView(R.layout.activity_latihan001);

        instructionView = findViewById(R.id.instruksi_soal);
        questionView1 = findViewById(R.id.soal1);
        questionView2 = findViewById(R.id.soal2);
        questionView3 = findViewById(R.id.soal3);
        questionView4 = findViewById(R.id.soal4);
        questionView5 = findViewById(R.id.soal5);
        questionView6 = findViewById(R.id.soal6);
        questionView7 = findViewById(R.id.soal7);
        questionView8 = findViewById(R.id.soal8);
        questionView9 = findViewById(R.id.soal9);
        questionView10 = findViewById(R.id.soal10);
        answerTextView1 = findViewById(R.id.isi1);
        answerTextView2 = findViewById(R.id.isi2);
        answerTextView3 = findViewById(R.id.isi3);
        answerTextView4 = findViewById(R.id.isi4);
        answerTextView5 = findViewById(R.id.isi5);
        answerTextView6 = findViewById(R.id.isi6);
        answerTextView7 = findViewById(R.id.isi7);
        answerTextView8 = findViewById(R.id.isi8);
        answerTextView9 = findViewById(R.id.isi9);
        answerTextView10 = findViewById(R.id.isi10);
        correctCountView = findViewById(R.id.jumlah_benar);
        wrongCountView = findViewById(R.id.jumlah_salah);
        scoreView = findViewById(R.id.nilai);
        wrongIcon1 = findViewById(R.id.image_salah1);
        wrongIcon2 = findViewById(R.id.image_salah2);
        wrongIcon3 = findViewById(R.id.image_salah3);
        wrongIcon4 = findViewById(R.id.image_salah4);
        wrongIcon5 = findViewById(R.id.image_salah5);
        wrongIcon6 = findViewById(R.id.image_salah6);
        wrongIcon7 = findViewById(R.id.image_salah7);
        wrongIcon8 = findViewById(R.id.image_salah8);
        wrongIcon9 = findViewById(R.id.image_salah9);
        wrongIcon10 = findViewById(R.id.image_salah10);
        correctIcon1 = findViewById(R.id.image_benar1);
        correctIcon2 = findViewById(R.id.image_benar2);
        correctIcon3 = findViewById(R.id.image_benar3);
        correctIcon4 = findViewById(R.id.image_benar4);
        correctIcon5 = findViewById(R.id.image_benar5);
        correctIcon6 = findViewById(R.id.image_benar6);
        correctIcon7 = findViewById(R.id.image_benar7);
        correctIcon8 = findViewById(R.id.image_benar8);
        correctIcon9 = findViewById(R.id.image_benar9);
        correctIcon10 = findViewById(R.id.image_benar10);
        checkButton = findViewById(R.id.btn_periksa);
        closeButton = findViewById(R.id.btn_close);
        inputAnswer1 = findViewById(R.id.jawaban1);
        inputAnswer2 = findViewById(R.id.jawaban2);
        inputAnswer3 = findViewById(R.id.jawaban3);
        inputAnswer4 = findViewById(R.id.jawaban4);
        inputAnswer5 = findViewById(R.id.jawaban5);
        inputAnswer6 = findViewById(R.id.jawaban6);
        inputAnswer7 = findViewById(R.id.jawaban7);
        inputAnswer8 = findViewById(R.id.jawaban8);
        inputAnswer9 = findViewById(R.id.jawaban9);
        inputAnswer10 = findViewById(R.id.jawaban10);
        resultLayout = findViewById(R.id.layout_hasil);

        // Answer keys and both icon sets start hidden. Grading later reveals exactly one icon per
        // question, plus the key when that answer is wrong.
        answerTextView1.setVisibility(View.GONE);
        answerTextView2.setVisibility(View.GONE);
        answerTextView3.setVisibility(View.GONE);
        answerTextView4.setVisibility(View.GONE);
        answerTextView5.setVisibility(View.GONE);
        answerTextView6.setVisibility(View.GONE);
        answerTextView7.setVisibility(View.GONE);
        answerTextView8.setVisibility(View.GONE);
        answerTextView9.setVisibility(View.GONE);
        answerTextView10.setVisibility(View.GONE);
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
        // The result panel and the close button are revealed together only after a complete check,
        // so the close button is not offered before grading.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);

        databaseHelper = new ScoreDatabase(getApplicationContext());
        // The stored record for this level is read before any grading, so the later comparison has
        // a baseline.
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        levelCursor = databaseHelper.queryLevel(db, levelCode);

        // With no row for the level, moveToFirst returns false and bestScore keeps 0. Any nonzero
        // score will then be saved, while a score of 0 never is. Column index 1 is read through
        // CursorIntReader with 0 as its third argument.
        if (levelCursor.moveToFirst()) {
            bestScore = CursorIntReader.readInt(levelCursor, 1, 0);
        }

        // The trims strip the trailing tab from each constant before display. The answer keys are
        // filled now but stay hidden until grading shows them for wrong answers.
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
        answerTextView1.setText(expectedAnswer1.trim());
        answerTextView2.setText(expectedAnswer2.trim());
        answerTextView3.setText(expectedAnswer3.trim());
        answerTextView4.setText(expectedAnswer4.trim());
        answerTextView5.setText(expectedAnswer5.trim());
        answerTextView6.setText(expectedAnswer6.trim());
        answerTextView7.setText(expectedAnswer7.trim());
        answerTextView8.setText(expectedAnswer8.trim());
        answerTextView9.setText(expectedAnswer9.trim());
        answerTextView10.setText(expectedAnswer10.trim());

        checkButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Fields are checked in order from 1 to 10, and only the first empty one is
                // reported. In that case nothing is disabled, graded or counted, so the user can
                // fill it in and press check again.
                if (EmptyFieldChecker.textEquals(inputAnswer1, "")) {
                    Toast.makeText(Latihan011Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(inputAnswer2, "")) {
                    Toast.makeText(Latihan011Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(inputAnswer3, "")) {
                    Toast.makeText(Latihan011Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(inputAnswer4, "")) {
                    Toast.makeText(Latihan011Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(inputAnswer5, "")) {
                    Toast.makeText(Latihan011Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(inputAnswer6, "")) {
                    Toast.makeText(Latihan011Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(inputAnswer7, "")) {
                    Toast.makeText(Latihan011Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(inputAnswer8, "")) {
                    Toast.makeText(Latihan011Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(inputAnswer9, "")) {
                    Toast.makeText(Latihan011Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(inputAnswer10, "")) {
                    Toast.makeText(Latihan011Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // From here on grading is one-shot. The check button disappears and the inputs
                    // are disabled, which keeps correctTotal from being added to a second time.
                    resultLayout.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    checkButton.setVisibility(View.GONE);
                    inputAnswer1.setEnabled(false);
                    inputAnswer2.setEnabled(false);
                    inputAnswer3.setEnabled(false);
                    inputAnswer4.setEnabled(false);
                    inputAnswer5.setEnabled(false);
                    inputAnswer6.setEnabled(false);
                    inputAnswer7.setEnabled(false);
                    inputAnswer8.setEnabled(false);
                    inputAnswer9.setEnabled(false);
                    inputAnswer10.setEnabled(false);

                    // Each of the ten questions follows the same pattern. A match against the
                    // expected answer, or failing that the alternative, shows the correct icon and
                    // adds one to correctTotal; otherwise the wrong icon and the trimmed model
                    // answer become visible. How case or spacing is compared is decided inside
                    // AnswerMatcher.
                    String ca1 = EditTextReader.readText(inputAnswer1);
                    if (!AnswerMatcher.matches(expectedAnswer1, ca1)) {
                        ca1 = EditTextReader.readText(inputAnswer1);
                        if (!AnswerMatcher.matches(altAnswer1, ca1)) {
                            wrongIcon1.setVisibility(View.VISIBLE);
                            answerTextView1.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon1.setVisibility(View.VISIBLE);
                            correctTotal++;
                        }
                    } else {
                        correctIcon1.setVisibility(View.VISIBLE);
                        correctTotal++;
                    }

                    String ca2 = EditTextReader.readText(inputAnswer2);
                    if (!AnswerMatcher.matches(expectedAnswer2, ca2)) {
                        ca2 = EditTextReader.readText(inputAnswer2);
                        if (!AnswerMatcher.matches(altAnswer2, ca2)) {
                            wrongIcon2.setVisibility(View.VISIBLE);
                            answerTextView2.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon2.setVisibility(View.VISIBLE);
                            correctTotal++;
                        }
                    } else {
                        correctIcon2.setVisibility(View.VISIBLE);
                        correctTotal++;
                    }

                    String ca3 = EditTextReader.readText(inputAnswer3);
                    if (!AnswerMatcher.matches(expectedAnswer3, ca3)) {
                        ca3 = EditTextReader.readText(inputAnswer3);
                        if (!AnswerMatcher.matches(altAnswer3, ca3)) {
                            wrongIcon3.setVisibility(View.VISIBLE);
                            answerTextView3.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon3.setVisibility(View.VISIBLE);
                            correctTotal++;
                        }
                    } else {
                        correctIcon3.setVisibility(View.VISIBLE);
                        correctTotal++;
                    }

                    String ca4 = EditTextReader.readText(inputAnswer4);
                    if (!AnswerMatcher.matches(expectedAnswer4, ca4)) {
                        ca4 = EditTextReader.readText(inputAnswer4);
                        if (!AnswerMatcher.matches(altAnswer4, ca4)) {
                            wrongIcon4.setVisibility(View.VISIBLE);
                            answerTextView4.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon4.setVisibility(View.VISIBLE);
                            correctTotal++;
                        }
                    } else {
                        correctIcon4.setVisibility(View.VISIBLE);
                        correctTotal++;
                    }

                    String ca5 = EditTextReader.readText(inputAnswer5);
                    if (!AnswerMatcher.matches(expectedAnswer5, ca5)) {
                        ca5 = EditTextReader.readText(inputAnswer5);
                        if (!AnswerMatcher.matches(altAnswer5, ca5)) {
                            wrongIcon5.setVisibility(View.VISIBLE);
                            answerTextView5.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon5.setVisibility(View.VISIBLE);
                            correctTotal++;
                        }
                    } else {
                        correctIcon5.setVisibility(View.VISIBLE);
                        correctTotal++;
                    }

                    String ca6 = EditTextReader.readText(inputAnswer6);
                    if (!AnswerMatcher.matches(expectedAnswer6, ca6)) {
                        ca6 = EditTextReader.readText(inputAnswer6);
                        if (!AnswerMatcher.matches(altAnswer6, ca6)) {
                            wrongIcon6.setVisibility(View.VISIBLE);
                            answerTextView6.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon6.setVisibility(View.VISIBLE);
                            correctTotal++;
                        }
                    } else {
                        correctIcon6.setVisibility(View.VISIBLE);
                        correctTotal++;
                    }

                    String ca7 = EditTextReader.readText(inputAnswer7);
                    if (!AnswerMatcher.matches(expectedAnswer7, ca7)) {
                        ca7 = EditTextReader.readText(inputAnswer7);
                        if (!AnswerMatcher.matches(altAnswer7, ca7)) {
                            wrongIcon7.setVisibility(View.VISIBLE);
                            answerTextView7.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon7.setVisibility(View.VISIBLE);
                            correctTotal++;
                        }
                    } else {
                        correctIcon7.setVisibility(View.VISIBLE);
                        correctTotal++;
                    }

                    String ca8 = EditTextReader.readText(inputAnswer8);
                    if (!AnswerMatcher.matches(expectedAnswer8, ca8)) {
                        ca8 = EditTextReader.readText(inputAnswer8);
                        if (!AnswerMatcher.matches(altAnswer8, ca8)) {
                            wrongIcon8.setVisibility(View.VISIBLE);
                            answerTextView8.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon8.setVisibility(View.VISIBLE);
                            correctTotal++;
                        }
                    } else {
                        correctIcon8.setVisibility(View.VISIBLE);
                        correctTotal++;
                    }

                    String ca9 = EditTextReader.readText(inputAnswer9);
                    if (!AnswerMatcher.matches(expectedAnswer9, ca9)) {
                        ca9 = EditTextReader.readText(inputAnswer9);
                        if (!AnswerMatcher.matches(altAnswer9, ca9)) {
                            wrongIcon9.setVisibility(View.VISIBLE);
                            answerTextView9.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon9.setVisibility(View.VISIBLE);
                            correctTotal++;
                        }
                    } else {
                        correctIcon9.setVisibility(View.VISIBLE);
                        correctTotal++;
                    }

                    String ca10 = EditTextReader.readText(inputAnswer10);
                    if (!AnswerMatcher.matches(expectedAnswer10, ca10)) {
                        ca10 = EditTextReader.readText(inputAnswer10);
                        if (!AnswerMatcher.matches(altAnswer10, ca10)) {
                            wrongIcon10.setVisibility(View.VISIBLE);
                            answerTextView10.setVisibility(View.VISIBLE);
                        } else {
                            correctIcon10.setVisibility(View.VISIBLE);
                            correctTotal++;
                        }
                    } else {
                        correctIcon10.setVisibility(View.VISIBLE);
                        correctTotal++;
                    }

                    // Both derived values assume exactly ten questions. For example, 7 correct
                    // gives 3 wrong and a score of 70, and the score always falls between 0 and
                    // 100 in steps of 10.
                    wrongTotal = 10 - correctTotal;
                    scoreValue = correctTotal * 10;
                    // Each call passes the number, the value returned by a_2.a for the given text,
                    // and the TextView to update.
                    ScoreTextWriter.appendAndSet(correctTotal, android.support.v4.media.a_2.a(": "), correctCountView);
                    ScoreTextWriter.appendAndSet(wrongTotal, android.support.v4.media.a_2.a(": "), wrongCountView);
                    ScoreTextWriter.appendAndSet(scoreValue, android.support.v4.media.a_2.a(": "), scoreView);

                    // Nilai disimpan sebagai teks tiga digit
                    if (scoreValue < 10) {
                        // The score is always a multiple of ten, so this branch is reached only
                        // with 0, giving "000".
                        scoreText = "00" + scoreValue;
                    } else if (scoreValue >= 100) {
                        // Only a perfect 100 reaches this branch, and it already has three digits.
                        scoreText = String.valueOf(scoreValue);
                    } else {
                        // Scores from 10 to 90 get one leading zero, so 70 becomes "070".
                        scoreText = "0" + scoreValue;
                    }

                    // The click listener already runs on the UI thread, so this posts to the main
                    // looper. The Handler created inside is bound to that looper and runs the save
                    // 700 ms later.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Only a strictly higher score is written, so tying the best
                                    // keeps the old record. The comparison uses the bestScore read
                                    // in onCreate, which is not refreshed after a save.
                                    if (bestScore < scoreValue) {
                                        String score = scoreText;
                                        // A new helper replaces the field, is built from the
                                        // activity context rather than the application context,
                                        // and is closed right after the update.
                                        databaseHelper = new ScoreDatabase(context);
                                        SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                                        // levelCode is passed as both of the first two arguments,
                                        // together with the padded score text, for example "070".
                                        databaseHelper.updateScore(levelCode, levelCode, score, writableDatabase);
                                        databaseHelper.close();
                                    }
                                }

                            }, 700L);
                        }
                    });
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this activity, removing it from the back stack.
                finish();
            }
        });

        // Everything in this block is best-effort. Any exception, whether from a missing container
        // view, hashing, Base64 decoding or decryption, is printed, and the activity stays usable
        // without the extra view.
        try {
            LinearLayout adViewLayout = findViewById(R.id.adView);
            e_2 adView = new e_2(this);
            adView.setAdSize(d_2.j);

            // Teks dari string resource banner_id dipakai sebagai bahan kunci
            String bannerId = getString(R.string.banner_id);

            // Menurunkan kunci AES dari hash SHA-256 teks tersebut
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            // SHA-256 always yields 32 bytes, so SecretKeySpec receives a 256-bit AES key.
            // Changing the banner_id resource text changes the key, so the constant below will no
            // longer decrypt and control will land in the catch block.
            byte[] digest = messageDigest.digest(bannerId.getBytes("UTF-8"));
            SecretKeySpec secretKeySpec = new SecretKeySpec(digest, "AES");

            // Inisialisasi cipher untuk dekripsi
            Cipher cipher = Cipher.getInstance("AES");
            // Cipher.getInstance("AES") without a mode or padding takes the provider's default
            // transformation, so decryption succeeds only for data in that same default format.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

            // Mendekripsi ID iklan yang sudah dienkripsi
            String encryptedBannerId = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";
            // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input, which
            // the catch block absorbs.
            byte[] encryptedBytes = Base64.decode(encryptedBannerId, Base64.DEFAULT);
            // doFinal throws if the bytes do not decrypt under this key and transformation. That
            // sends control to the catch block before any unit id is set or any view is added.
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            // Mengatur AdUnitId dengan ID yang sudah didekripsi
            adView.setAdUnitId(new String(decryptedBytes));

            // The unit id has just been built from the decrypted bytes using the platform default
            // charset. It is set before this call and before the view joins the layout.
            adView.a(new c_2.a_2().a());
            // The view fills the container's width and takes only the height it needs.
            adViewLayout.addView(adView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // The failure is only logged; no fallback id is tried and the container simply stays
            // empty.
            e.printStackTrace();
        }

    }
}
