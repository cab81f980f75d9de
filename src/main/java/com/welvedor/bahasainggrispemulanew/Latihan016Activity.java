/*
 * Runs one ten-question fill-in exercise with the level code "016": it shows an instruction, ten
 * prompts and ten inputs, and grades all answers in one pass when the check button is pressed.
 * onCreate binds every view, hides the answer keys, the right and wrong marks and the result
 * panel, and reads any stored score for this level through ScoreDatabase. Grading compares each
 * input with two key strings through AnswerMatcher, counts the matches into correctCount, and
 * shows the counts and a score of ten points per correct answer. After a 700 ms delay the padded
 * score is written back, but only if it beats the stored one. The same onCreate also builds a
 * banner view whose unit id is AES-decrypted at runtime.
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

import e1.c_2;
import e1.d_2;
import e1.e_2;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import database.ScoreDatabase;
import database.EditTextReader;
import database.EmptyFieldChecker;
import database.AnswerMatcher;
import database.CursorIntReader;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Every piece of exercise state lives in public fields that are set in onCreate or in field
 * initialisers and then read by the click listeners, so those listeners need onCreate to have run
 * first.
 */
public class Latihan016Activity extends h {

    /**
     * Question number n uses the nth view of each group below: prompt, answer key, wrong mark,
     * right mark and input. Each grading block must keep the same index across all five groups.
     */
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

    /**
     * Answer-key views get the trimmed expected answers. They stay hidden and appear only for
     * questions that match neither key string.
     */
    public TextView answerKey1View;
    public TextView answerKey2View;
    public TextView answerKey3View;
    public TextView answerKey4View;
    public TextView answerKey5View;
    public TextView answerKey6View;
    public TextView answerKey7View;
    public TextView answerKey8View;
    public TextView answerKey9View;
    public TextView answerKey10View;

    /**
     * Marks shown after grading. For each question, exactly one of its wrong or right marks
     * becomes visible.
     */
    public ImageView wrongMark1View;
    public ImageView wrongMark2View;
    public ImageView wrongMark3View;
    public ImageView wrongMark4View;
    public ImageView wrongMark5View;
    public ImageView wrongMark6View;
    public ImageView wrongMark7View;
    public ImageView wrongMark8View;
    public ImageView wrongMark9View;
    public ImageView wrongMark10View;

    public ImageView rightMark1View;
    public ImageView rightMark2View;
    public ImageView rightMark3View;
    public ImageView rightMark4View;
    public ImageView rightMark5View;
    public ImageView rightMark6View;
    public ImageView rightMark7View;
    public ImageView rightMark8View;
    public ImageView rightMark9View;
    public ImageView rightMark10View;

    /**
     * Input fields are read by EditTextReader during grading and are disabled after that, so the
     * graded text can no longer be changed.
     */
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

    public TextView correctCountView;
    public TextView wrongCountView;
    public TextView scoreView;

    /**
     * Container for the correct, wrong and score texts. It stays gone until a fully filled-in form
     * is checked.
     */
    public LinearLayout resultLayout;

    /**
     * The check button hides itself after grading, and the close button appears only then. So
     * grading runs at most once per activity instance, which keeps the counters below from being
     * added to twice.
     */
    public Button checkButton;
    public Button closeButton;

    /**
     * Used both as the lookup key when reading the stored score and as the key values passed to
     * saveScore, so reads and writes refer to the same level.
     */
    public String levelCode = "016";

    public ScoreDatabase databaseHelper;
    /**
     * Holds the query result for this level. Only its first row is read.
     */
    public Cursor cursor;
    /**
     * Best score read from the database. It stays 0 when there is no row, and the save step
     * compares the new score against it.
     */
    public int savedScore;

    /**
     * Three-character text form of score, built during grading and handed to saveScore.
     */
    public String scoreText;

    /**
     * Captured as the activity itself. The delayed save uses it to construct a fresh
     * ScoreDatabase.
     */
    public Context context = this;

    /**
     * Start at zero for each new activity instance. The grading blocks only ever increment
     * correctCount.
     */
    public int correctCount = 0;
    public int wrongCount = 0;
    public int score = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below. A missing id would leave a field null,
        // and the first setVisibility or setText call on it would throw.
        setContentView(R.layout.activity_latihan001);

        instructionView = findViewById(R.id.instruksi_soal);
        question1View = findViewById(R.id.soal1);
        question2View = findViewById(R.id.soal2);
        question3View = findViewById(R.id.soal3);
        question4View = findViewById(R.id.soal4);
        question5View = findViewById(R.id.soal5);
        question6View = findViewById(R.id.soal6);
        question7View = findViewById(R.id.soal7);
        question8View = findViewById(R.id.soal8);
        question9View = findViewById(R.id.soal9);
        question10View = findViewById(R.id.soal10);

        answerKey1View = findViewById(R.id.isi1);
        answerKey2View = findViewById(R.id.isi2);
        answerKey3View = findViewById(R.id.isi3);
        answerKey4View = findViewById(R.id.isi4);
        answerKey5View = findViewById(R.id.isi5);
        answerKey6View = findViewById(R.id.isi6);
        answerKey7View = findViewById(R.id.isi7);
        answerKey8View = findViewById(R.id.isi8);
        answerKey9View = findViewById(R.id.isi9);
        answerKey10View = findViewById(R.id.isi10);

        correctCountView = findViewById(R.id.jumlah_benar);
        wrongCountView = findViewById(R.id.jumlah_salah);
        scoreView = findViewById(R.id.nilai);

        wrongMark1View = findViewById(R.id.image_salah1);
        wrongMark2View = findViewById(R.id.image_salah2);
        wrongMark3View = findViewById(R.id.image_salah3);
        wrongMark4View = findViewById(R.id.image_salah4);
        wrongMark5View = findViewById(R.id.image_salah5);
        wrongMark6View = findViewById(R.id.image_salah6);
        wrongMark7View = findViewById(R.id.image_salah7);
        wrongMark8View = findViewById(R.id.image_salah8);
        wrongMark9View = findViewById(R.id.image_salah9);
        wrongMark10View = findViewById(R.id.image_salah10);

        rightMark1View = findViewById(R.id.image_benar1);
        rightMark2View = findViewById(R.id.image_benar2);
        rightMark3View = findViewById(R.id.image_benar3);
        rightMark4View = findViewById(R.id.image_benar4);
        rightMark5View = findViewById(R.id.image_benar5);
        rightMark6View = findViewById(R.id.image_benar6);
        rightMark7View = findViewById(R.id.image_benar7);
        rightMark8View = findViewById(R.id.image_benar8);
        rightMark9View = findViewById(R.id.image_benar9);
        rightMark10View = findViewById(R.id.image_benar10);

        checkButton = findViewById(R.id.btn_periksa);
        closeButton = findViewById(R.id.btn_close);

        answerInput1 = findViewById(R.id.jawaban1);
        answerInput2 = findViewById(R.id.jawaban2);
        answerInput3 = findViewById(R.id.jawaban3);
        answerInput4 = findViewById(R.id.jawaban4);
        answerInput5 = findViewById(R.id.jawaban5);
        answerInput6 = findViewById(R.id.jawaban6);
        answerInput7 = findViewById(R.id.jawaban7);
        answerInput8 = findViewById(R.id.jawaban8);
        answerInput9 = findViewById(R.id.jawaban9);
        answerInput10 = findViewById(R.id.jawaban10);

        resultLayout = findViewById(R.id.layout_hasil);

        // The answer keys start hidden so they cannot be read before checking. Grading reveals
        // only the ones for wrong answers.
        answerKey1View.setVisibility(View.GONE);
        answerKey2View.setVisibility(View.GONE);
        answerKey3View.setVisibility(View.GONE);
        answerKey4View.setVisibility(View.GONE);
        answerKey5View.setVisibility(View.GONE);
        answerKey6View.setVisibility(View.GONE);
        answerKey7View.setVisibility(View.GONE);
        answerKey8View.setVisibility(View.GONE);
        answerKey9View.setVisibility(View.GONE);
        answerKey10View.setVisibility(View.GONE);

        wrongMark1View.setVisibility(View.GONE);
        wrongMark2View.setVisibility(View.GONE);
        wrongMark3View.setVisibility(View.GONE);
        wrongMark4View.setVisibility(View.GONE);
        wrongMark5View.setVisibility(View.GONE);
        wrongMark6View.setVisibility(View.GONE);
        wrongMark7View.setVisibility(View.GONE);
        wrongMark8View.setVisibility(View.GONE);
        wrongMark9View.setVisibility(View.GONE);
        wrongMark10View.setVisibility(View.GONE);

        // Both mark sets start hidden, so no mark shows until grading picks one per question.
        rightMark1View.setVisibility(View.GONE);
        rightMark2View.setVisibility(View.GONE);
        rightMark3View.setVisibility(View.GONE);
        rightMark4View.setVisibility(View.GONE);
        rightMark5View.setVisibility(View.GONE);
        rightMark6View.setVisibility(View.GONE);
        rightMark7View.setVisibility(View.GONE);
        rightMark8View.setVisibility(View.GONE);
        rightMark9View.setVisibility(View.GONE);
        rightMark10View.setVisibility(View.GONE);

        // Before grading, only the check button is offered. The result panel and close button come
        // up together when grading succeeds.
        resultLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);

        databaseHelper = new ScoreDatabase(getApplicationContext());
        SQLiteDatabase database = databaseHelper.getReadableDatabase();
        // The readable database is opened only to look up this level's stored score.
        cursor = databaseHelper.queryLevel(database, levelCode);

        // If the query returns no row, savedScore keeps its default of 0. Any score above 0 will
        // then be saved.
        if (cursor.moveToFirst()) {
            // Reads an int from the first row's column index 1, using the helper's extra argument
            // of 0.
            savedScore = CursorIntReader.readInt(cursor, 1, 0);
        }

        // trim strips the leading and trailing tabs and spaces from the display strings; for
        // example, "Is Richard working \t" is shown as "Is Richard working". The untrimmed fields
        // are what grading later passes to AnswerMatcher.
        instructionView.setText(instructionText.trim());
        question1View.setText(questionText1.trim());
        question2View.setText(questionText2.trim());
        question3View.setText(questionText3.trim());
        question4View.setText(questionText4.trim());
        question5View.setText(questionText5.trim());
        question6View.setText(questionText6.trim());
        question7View.setText(questionText7.trim());
        question8View.setText(questionText8.trim());
        question9View.setText(questionText9.trim());
        question10View.setText(questionText10.trim());

        answerKey1View.setText(expectedAnswer1.trim());
        answerKey2View.setText(expectedAnswer2.trim());
        answerKey3View.setText(expectedAnswer3.trim());
        answerKey4View.setText(expectedAnswer4.trim());
        answerKey5View.setText(expectedAnswer5.trim());
        answerKey6View.setText(expectedAnswer6.trim());
        answerKey7View.setText(expectedAnswer7.trim());
        answerKey8View.setText(expectedAnswer8.trim());
        answerKey9View.setText(expectedAnswer9.trim());
        answerKey10View.setText(expectedAnswer10.trim());

        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in order 1 to 10, and only the first one EmptyFieldChecker
                // reports as equal to "" produces a toast. Nothing is graded or revealed until all
                // ten pass.
                if (EmptyFieldChecker.textEquals(answerInput1, "")) {
                    Toast.makeText(Latihan016Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput2, "")) {
                    Toast.makeText(Latihan016Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput3, "")) {
                    Toast.makeText(Latihan016Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput4, "")) {
                    Toast.makeText(Latihan016Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput5, "")) {
                    Toast.makeText(Latihan016Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput6, "")) {
                    Toast.makeText(Latihan016Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput7, "")) {
                    Toast.makeText(Latihan016Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput8, "")) {
                    Toast.makeText(Latihan016Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput9, "")) {
                    Toast.makeText(Latihan016Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.textEquals(answerInput10, "")) {
                    Toast.makeText(Latihan016Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // Switches into result mode. The result panel and close button become visible,
                    // and the check button is removed so grading cannot be triggered again.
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

                    // Each answer is accepted if it matches either the expected or the alternative answer
                    if (!AnswerMatcher.matches(expectedAnswer1, EditTextReader.read(answerInput1))) {
                        // The alternative key is tried only when the expected key fails. A match
                        // on either one shows the right mark and adds exactly one to correctCount,
                        // so the count stays between 0 and 10. When both fail, the wrong mark and
                        // the answer key appear instead.
                        if (!AnswerMatcher.matches(altExpectedAnswer1, EditTextReader.read(answerInput1))) {
                            wrongMark1View.setVisibility(View.VISIBLE);
                            answerKey1View.setVisibility(View.VISIBLE);
                        } else {
                            rightMark1View.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        rightMark1View.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // The same two-stage check is repeated for each remaining question, each using
                    // its own key strings, input and marks.
                    if (!AnswerMatcher.matches(expectedAnswer2, EditTextReader.read(answerInput2))) {
                        if (!AnswerMatcher.matches(altExpectedAnswer2, EditTextReader.read(answerInput2))) {
                            wrongMark2View.setVisibility(View.VISIBLE);
                            answerKey2View.setVisibility(View.VISIBLE);
                        } else {
                            rightMark2View.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        rightMark2View.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    if (!AnswerMatcher.matches(expectedAnswer3, EditTextReader.read(answerInput3))) {
                        if (!AnswerMatcher.matches(altExpectedAnswer3, EditTextReader.read(answerInput3))) {
                            wrongMark3View.setVisibility(View.VISIBLE);
                            answerKey3View.setVisibility(View.VISIBLE);
                        } else {
                            rightMark3View.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        rightMark3View.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    if (!AnswerMatcher.matches(expectedAnswer4, EditTextReader.read(answerInput4))) {
                        if (!AnswerMatcher.matches(altExpectedAnswer4, EditTextReader.read(answerInput4))) {
                            wrongMark4View.setVisibility(View.VISIBLE);
                            answerKey4View.setVisibility(View.VISIBLE);
                        } else {
                            rightMark4View.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        rightMark4View.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    if (!AnswerMatcher.matches(expectedAnswer5, EditTextReader.read(answerInput5))) {
                        if (!AnswerMatcher.matches(altExpectedAnswer5, EditTextReader.read(answerInput5))) {
                            wrongMark5View.setVisibility(View.VISIBLE);
                            answerKey5View.setVisibility(View.VISIBLE);
                        } else {
                            rightMark5View.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        rightMark5View.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    if (!AnswerMatcher.matches(expectedAnswer6, EditTextReader.read(answerInput6))) {
                        if (!AnswerMatcher.matches(altExpectedAnswer6, EditTextReader.read(answerInput6))) {
                            wrongMark6View.setVisibility(View.VISIBLE);
                            answerKey6View.setVisibility(View.VISIBLE);
                        } else {
                            rightMark6View.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        rightMark6View.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    if (!AnswerMatcher.matches(expectedAnswer7, EditTextReader.read(answerInput7))) {
                        if (!AnswerMatcher.matches(altExpectedAnswer7, EditTextReader.read(answerInput7))) {
                            wrongMark7View.setVisibility(View.VISIBLE);
                            answerKey7View.setVisibility(View.VISIBLE);
                        } else {
                            rightMark7View.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        rightMark7View.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    if (!AnswerMatcher.matches(expectedAnswer8, EditTextReader.read(answerInput8))) {
                        if (!AnswerMatcher.matches(altExpectedAnswer8, EditTextReader.read(answerInput8))) {
                            wrongMark8View.setVisibility(View.VISIBLE);
                            answerKey8View.setVisibility(View.VISIBLE);
                        } else {
                            rightMark8View.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        rightMark8View.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    if (!AnswerMatcher.matches(expectedAnswer9, EditTextReader.read(answerInput9))) {
                        if (!AnswerMatcher.matches(altExpectedAnswer9, EditTextReader.read(answerInput9))) {
                            wrongMark9View.setVisibility(View.VISIBLE);
                            answerKey9View.setVisibility(View.VISIBLE);
                        } else {
                            rightMark9View.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        rightMark9View.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // The last question follows the same pattern. After it, correctCount holds the
                    // final number of matching answers.
                    if (!AnswerMatcher.matches(expectedAnswer10, EditTextReader.read(answerInput10))) {
                        if (!AnswerMatcher.matches(altExpectedAnswer10, EditTextReader.read(answerInput10))) {
                            wrongMark10View.setVisibility(View.VISIBLE);
                            answerKey10View.setVisibility(View.VISIBLE);
                        } else {
                            rightMark10View.setVisibility(View.VISIBLE);
                            correctCount++;
                        }
                    } else {
                        rightMark10View.setVisibility(View.VISIBLE);
                        correctCount++;
                    }

                    // Both values are derived from correctCount over the fixed ten questions. For
                    // example, 7 correct gives 3 wrong and a score of 70.
                    wrongCount = 10 - correctCount;
                    score = 10 * correctCount;

                    // Each result text is shown after a colon prefix; for example, 7 correct
                    // displays as ": 7".
                    correctCountView.setText(": " + (correctCount));
                    wrongCountView.setText(": " + (wrongCount));
                    scoreView.setText(": " + (score));

                    // Score is stored zero-padded to three digits
                    if (score < 10) {
                        // Scores are always multiples of 10 from 0 to 100, so this branch is
                        // reached only for 0, which becomes "000". 70 takes the last branch and
                        // becomes "070", and 100 is kept as "100".
                        scoreText = "00" + score;
                    } else if (score >= 100) {
                        scoreText = String.valueOf(score);
                    } else {
                        scoreText = "0" + score;
                    }

                    // The click callback already runs on the UI thread, and the Handler created
                    // inside is tied to that thread's looper. Its delayed task therefore also runs
                    // on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The database write is postponed by 700 milliseconds instead of
                            // running straight after the results are displayed.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Only overwrite the stored score when the new one is higher
                                    if (savedScore < score) {
                                        // A new ScoreDatabase is created for the write, replacing
                                        // the helper from onCreate, and it is closed right after
                                        // saving.
                                        databaseHelper = new ScoreDatabase(context);
                                        SQLiteDatabase database = databaseHelper.getWritableDatabase();
                                        // levelCode is passed in both key positions, together with
                                        // the padded score text and the writable database.
                                        databaseHelper.saveScore(levelCode, levelCode, scoreText, database);
                                        databaseHelper.close();
                                    }
                                }
                            }, 700);
                        }
                    });
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing ends this activity. A new visit starts over with fresh counters and a
                // fresh read of the stored score.
                finish();
            }
        });

        // Any failure while building the banner is caught and printed here: resource lookup,
        // hashing, decryption, view lookup or view insertion. In each case the exercise still
        // works, only without the banner.
        try {
            final LinearLayout view = (LinearLayout) findViewById(R.id.adView);
            e_2 adView = new e_2(this);
            // The view is created with this activity and given the size constant d_2.j.
            adView.setAdSize(d_2.j);
            String adsUnitIdTmp = getString(R.string.banner_id);
            String adsUnitID;
            // The ad unit id is stored AES-encrypted, keyed by the SHA-256 of banner_id
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = adsUnitIdTmp.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            SecretKeySpec aesKey = new SecretKeySpec(sha.digest(), "AES");
            // "AES" without a mode or padding takes the provider's default transformation for
            // decryption, so the ciphertext must have been produced with that same transformation.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, aesKey);
            // adsUnitIdTmp is reused for the Base64 ciphertext only after its original resource
            // value has been consumed for the key. Reordering these lines would change the key.
            adsUnitIdTmp = "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp";
            // The Base64 text is decoded to bytes, decrypted, and turned into a String with the
            // platform default charset, which is UTF-8 on Android. A key or padding mismatch
            // throws here and is caught below.
            adsUnitID = new String(cipher.doFinal(Base64.decode(adsUnitIdTmp, Base64.DEFAULT)));
            adView.setAdUnitId(adsUnitID);
            // A request is built with c_2.a_2 and passed to the view's a method before the view is
            // added to the layout.
            c_2 adRequest = new c_2.a_2().a();
            adView.a(adRequest);
            // The view is added to the adView container at full width and wrap-content height.
            view.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Display-only instruction text. Its surrounding tabs are trimmed before it is shown.
     */
    public String instructionText = "\tLengkapi kalimat di bawah ini menjadi kalimat tanya Present Continuous!\n\nExample:\n......the newspaper? (he/to read)\n\nAnswer:\nIs he reading\t";

    /**
     * Prompt texts for questions 1 to 10 in order. They are trimmed before display, and their
     * index must match the inputs and keys that share it.
     */
    public String questionText1 = "..... in the garden? (Richard/to work)\t";
    public String questionText2 = "..... a cup of tea? (she/to have)\t";
    public String questionText3 = "..... their homework? (the children/to do)\t";
    public String questionText4 = "..... the kitchen, Tom? (you/to clean)\t";
    public String questionText5 = "..... in the basket? (the cat/to sleep)\t";
    public String questionText6 = "..... friends? (Cliff and Oliver/to meet)\t";
    public String questionText7 = "..... sandwiches? (your mother/to make)\t";
    public String questionText8 = "..... water? (the birds/to drink)\t";
    public String questionText9 = "..... a pullover? (Carmen/to wear)\t";
    public String questionText10 = "..... a pizza? (they/to eat) \t";

    /**
     * Primary key strings. They are trimmed for the answer-key views but passed untrimmed to
     * AnswerMatcher, so any whitespace handling during matching depends on that helper.
     */
    public String expectedAnswer1 = "Is Richard working \t";
    public String expectedAnswer2 = "Is she having\t";
    public String expectedAnswer3 = "Are the children doing\t";
    public String expectedAnswer4 = "Are you cleaning\t";
    public String expectedAnswer5 = "Is the cat sleeping\t";
    public String expectedAnswer6 = "Are Cliff and Oliver meeting\t";
    public String expectedAnswer7 = "Is your mother making\t";
    public String expectedAnswer8 = "Are the birds drinking\t";
    public String expectedAnswer9 = "Is Carmen wearing\t";
    public String expectedAnswer10 = "Are they eating\t";

    /**
     * Fallback key strings, tried only after the matching primary key fails. Each one is paired by
     * index with its question.
     */
    public String altExpectedAnswer1 = "Is Richard working \t";
    public String altExpectedAnswer2 = "Is she having\t";
    public String altExpectedAnswer3 = "Are the children doing\t";
    public String altExpectedAnswer4 = "Are you cleaning\t";
    public String altExpectedAnswer5 = "Is the cat sleeping\t";
    public String altExpectedAnswer6 = "Are Cliff and Oliver meeting\t";
    public String altExpectedAnswer7 = "Is your mother making\t";
    public String altExpectedAnswer8 = "Are the birds drinking\t";
    public String altExpectedAnswer9 = "Is Carmen wearing\t";
    public String altExpectedAnswer10 = "Are they eating\t";
}
