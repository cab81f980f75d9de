/*
 * Runs one ten-question fill-in exercise on forming negative Simple Present sentences, with a
 * banner ad at the bottom of the screen. onCreate binds the views, hides all feedback, loads the
 * best stored score for test "005", and fills in the questions and the answer key. The check
 * button refuses to grade until every field is filled. It then marks each answer against a
 * contracted and a full key, shows the totals, and writes the new score 700 ms later, but only if
 * it beats the stored one. The close button just ends the activity.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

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
 * Keeps all exercise state in public fields shared by onCreate and the click listeners inside it,
 * so the listeners read and change the same counters and views that onCreate set up.
 */
public class Latihan005Activity extends BaseActivity {
    /**
     * Opened twice: once in onCreate to read the stored score, and again inside the delayed save,
     * where a new instance is assigned here before writing.
     */
    public ScoreDatabase scoreDb;
    /**
     * Cursor from the score lookup; only its first row is read, to seed score_value.
     */
    public Cursor c;

    /**
     * Key for this exercise's row in the score table, used both for the lookup and for saving.
     */
    public String id_test = "005";
    /**
     * Best score already stored for this test. It stays at the int default of 0 when the cursor
     * has no row, so on a first attempt any score above 0 counts as an improvement.
     */
    public int score_value;
    /**
     * Captured at construction so the delayed Runnable, which is not itself a Context, can still
     * open the database on this activity.
     */
    public Context thiscontext = this;
    /**
     * Instruction and question texts; each literal ends in a tab that is trimmed off before
     * display.
     */
    public String isiinstruksi, isitest1, isitest2, isitest3, isitest4, isitest5, isitest6, isitest7, isitest8, isitest9, isitest10;
    /**
     * Contracted-form answer keys, such as "doesn't collect". They go to AnswerMatcher with the
     * trailing tab still attached, and they are also shown, trimmed, as the correct answer beside
     * a wrong one.
     */
    public String jawaban1, jawaban2, jawaban3, jawaban4, jawaban5, jawaban6, jawaban7, jawaban8, jawaban9, jawaban10;
    /**
     * Full-form answer keys, such as "does not collect", used only when the contracted key for the
     * same question does not match.
     */
    public String jawaban1_2, jawaban2_2, jawaban3_2, jawaban4_2, jawaban5_2, jawaban6_2, jawaban7_2, jawaban8_2, jawaban9_2, jawaban10_2;
    /**
     * Running totals for one grading pass. jumlah_benar is only incremented and never reset, so
     * the check must run once per activity; the grading branch hides its own button to ensure
     * this.
     */
    public int jumlah_benar = 0, jumlah_salah = 0, nilai = 0;

    /**
     * soalN shows question N, isiN holds the correct answer for question N, and the three *_value
     * views show the totals.
     */
    public TextView instruksi_soal, soal1, soal2, soal3, soal4, soal5, soal6, soal7, soal8, soal9, soal10, isi1, isi2, isi3, isi4, isi5, isi6, isi7, isi8, isi9, isi10,
            jumlah_benar_value, jumlah_salah_value, nilai_value;
    /**
     * Per-question wrong and right marks; at most one of each pair becomes visible after grading.
     */
    public ImageView image_salah1, image_salah2, image_salah3, image_salah4, image_salah5, image_salah6, image_salah7, image_salah8, image_salah9, image_salah10,
            image_benar1, image_benar2, image_benar3, image_benar4, image_benar5, image_benar6, image_benar7, image_benar8, image_benar9, image_benar10;
    public Button btn_periksa, btn_close;
    /**
     * The learner's answer inputs, read and locked during grading.
     */
    public EditText jawaban_test1, jawaban_test2, jawaban_test3, jawaban_test4, jawaban_test5, jawaban_test6, jawaban_test7, jawaban_test8, jawaban_test9, jawaban_test10;
    /**
     * Panel holding the correct, wrong and score totals, kept hidden until grading succeeds.
     */
    public LinearLayout layout_hasil;
    /**
     * Puts every feedback view back in the hidden state: answer key, both marks, the result panel
     * and the close button. It dereferences the view fields, so it must run after all findViewById
     * calls, or it throws a NullPointerException.
     */
    private void setGone() {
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

        image_salah1.setVisibility(View.GONE);
        image_salah2.setVisibility(View.GONE);
        image_salah3.setVisibility(View.GONE);
        image_salah4.setVisibility(View.GONE);
        image_salah5.setVisibility(View.GONE);
        image_salah6.setVisibility(View.GONE);
        image_salah7.setVisibility(View.GONE);
        image_salah8.setVisibility(View.GONE);
        image_salah9.setVisibility(View.GONE);
        image_salah10.setVisibility(View.GONE);

        image_benar1.setVisibility(View.GONE);
        image_benar2.setVisibility(View.GONE);
        image_benar3.setVisibility(View.GONE);
        image_benar4.setVisibility(View.GONE);
        image_benar5.setVisibility(View.GONE);
        image_benar6.setVisibility(View.GONE);
        image_benar7.setVisibility(View.GONE);
        image_benar8.setVisibility(View.GONE);
        image_benar9.setVisibility(View.GONE);
        image_benar10.setVisibility(View.GONE);

        layout_hasil.setVisibility(View.GONE);
        btn_close.setVisibility(View.GONE);
    }
    /**
     * Score padded to three characters for storage, filled in during grading and read later by the
     * delayed save.
     */
    public String final_score;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide every id looked up below, because each view is used without a
        // null check.
        setContentView(R.layout.activity_latihan001);

        instruksi_soal = (TextView)findViewById(R.id.instruksi_soal);
        soal1 = (TextView)findViewById(R.id.soal1);
        soal2 = (TextView)findViewById(R.id.soal2);
        soal3 = (TextView)findViewById(R.id.soal3);
        soal4 = (TextView)findViewById(R.id.soal4);
        soal5 = (TextView)findViewById(R.id.soal5);
        soal6 = (TextView)findViewById(R.id.soal6);
        soal7 = (TextView)findViewById(R.id.soal7);
        soal8 = (TextView)findViewById(R.id.soal8);
        soal9 = (TextView)findViewById(R.id.soal9);
        soal10 = (TextView)findViewById(R.id.soal10);
        isi1 = (TextView)findViewById(R.id.isi1);
        isi2 = (TextView)findViewById(R.id.isi2);
        isi3 = (TextView)findViewById(R.id.isi3);
        isi4 = (TextView)findViewById(R.id.isi4);
        isi5 = (TextView)findViewById(R.id.isi5);
        isi6 = (TextView)findViewById(R.id.isi6);
        isi7 = (TextView)findViewById(R.id.isi7);
        isi8 = (TextView)findViewById(R.id.isi8);
        isi9 = (TextView)findViewById(R.id.isi9);
        isi10 = (TextView)findViewById(R.id.isi10);
        jumlah_benar_value = (TextView)findViewById(R.id.jumlah_benar);
        jumlah_salah_value = (TextView)findViewById(R.id.jumlah_salah);
        nilai_value = (TextView)findViewById(R.id.nilai);
        image_salah1 = (ImageView)findViewById(R.id.image_salah1);
        image_salah2 = (ImageView)findViewById(R.id.image_salah2);
        image_salah3 = (ImageView)findViewById(R.id.image_salah3);
        image_salah4 = (ImageView)findViewById(R.id.image_salah4);
        image_salah5 = (ImageView)findViewById(R.id.image_salah5);
        image_salah6 = (ImageView)findViewById(R.id.image_salah6);
        image_salah7 = (ImageView)findViewById(R.id.image_salah7);
        image_salah8 = (ImageView)findViewById(R.id.image_salah8);
        image_salah9 = (ImageView)findViewById(R.id.image_salah9);
        image_salah10 = (ImageView)findViewById(R.id.image_salah10);
        image_benar1 = (ImageView)findViewById(R.id.image_benar1);
        image_benar2 = (ImageView)findViewById(R.id.image_benar2);
        image_benar3 = (ImageView)findViewById(R.id.image_benar3);
        image_benar4 = (ImageView)findViewById(R.id.image_benar4);
        image_benar5 = (ImageView)findViewById(R.id.image_benar5);
        image_benar6 = (ImageView)findViewById(R.id.image_benar6);
        image_benar7 = (ImageView)findViewById(R.id.image_benar7);
        image_benar8 = (ImageView)findViewById(R.id.image_benar8);
        image_benar9 = (ImageView)findViewById(R.id.image_benar9);
        image_benar10 = (ImageView)findViewById(R.id.image_benar10);
        btn_periksa = (Button)findViewById(R.id.btn_periksa);
        btn_close = (Button)findViewById(R.id.btn_close);
        jawaban_test1 = (EditText)findViewById(R.id.jawaban1);
        jawaban_test2 = (EditText)findViewById(R.id.jawaban2);
        jawaban_test3 = (EditText)findViewById(R.id.jawaban3);
        jawaban_test4 = (EditText)findViewById(R.id.jawaban4);
        jawaban_test5 = (EditText)findViewById(R.id.jawaban5);
        jawaban_test6 = (EditText)findViewById(R.id.jawaban6);
        jawaban_test7 = (EditText)findViewById(R.id.jawaban7);
        jawaban_test8 = (EditText)findViewById(R.id.jawaban8);
        jawaban_test9 = (EditText)findViewById(R.id.jawaban9);
        jawaban_test10 = (EditText)findViewById(R.id.jawaban10);
        layout_hasil = (LinearLayout)findViewById(R.id.layout_hasil);

        // Runs before the answer key texts are set, so they are never visible before grading.
        setGone();

        // Baca database score test
        scoreDb = new ScoreDatabase(getApplicationContext());
        // Read-only access is enough here, since this step only looks up the existing score.
        SQLiteDatabase sqLiteDatabase = scoreDb.getReadableDatabase();
        c = scoreDb.getScore(sqLiteDatabase, id_test);
        if (c.moveToFirst()) {
            // Reads column index 1 of the first row as an int, passing 0 as the fallback. When no
            // row exists this line is skipped and score_value keeps 0.
            score_value = CursorIntReader.read(c, 1, 0);
        }

        // Every literal below carries a trailing tab, which setText removes with trim().
        isiinstruksi = "Lengkapi kalimat negatif Simple Present dibawah ini!\t";
        isitest1 = "Tom ..... stamps. (not/to collect)\t";
        isitest2 = "You ..... songs in the bathroom. (not/to sing)\t";
        isitest3 = "Julie ..... in the garden. (not/to work)\t";
        isitest4 = "I ..... at home. (not/to sit)\t";
        isitest5= "Tina and Kate ..... the windows. (not/to open)\t";
        isitest6 = "Adam ..... French. (not/to speak)\t";
        isitest7 = "His sister ..... lemonade. (not/to like)\t";
        isitest8 = "We ..... to music. (not/to listen)\t";
        isitest9 = "My father ..... the car every Saturday. (not/to clean)\t";
        isitest10 = "Johnny and Danny ..... in the lake. (not/to swim)\t";
        // Accepted contracted answers follow subject agreement: "doesn't" for third person
        // singular subjects (Tom, Julie, Adam), "don't" for I, you, we and plural subjects.
        jawaban1 = "doesn't collect\t";
        jawaban2 = "don't sing\t";
        jawaban3 = "doesn't work\t";
        jawaban4 = "don't sit\t";
        jawaban5 = "don't open\t";
        jawaban6 = "doesn't speak\t";
        jawaban7 = "doesn't like\t";
        jawaban8= "don't listen\t";
        jawaban9 = "doesn't clean\t";
        jawaban10 = "don't swim\t";
        // Same answers spelled out in full. A reply is correct if it matches either this key or
        // the contracted one.
        jawaban1_2 = "does not collect\t";
        jawaban2_2 = "do not sing\t";
        jawaban3_2 = "does not work\t";
        jawaban4_2 = "do not sit\t";
        jawaban5_2 = "do not open\t";
        jawaban6_2 = "does not speak\t";
        jawaban7_2 = "does not like\t";
        jawaban8_2= "do not listen\t";
        jawaban9_2 = "does not clean\t";
        jawaban10_2 = "do not swim\t";

        // trim() strips the trailing tab, so the views show only the sentence text.
        instruksi_soal.setText(isiinstruksi.trim());
        soal1.setText(isitest1.trim());
        soal2.setText(isitest2.trim());
        soal3.setText(isitest3.trim());
        soal4.setText(isitest4.trim());
        soal5.setText(isitest5.trim());
        soal6.setText(isitest6.trim());
        soal7.setText(isitest7.trim());
        soal8.setText(isitest8.trim());
        soal9.setText(isitest9.trim());
        soal10.setText(isitest10.trim());
        // The answer key is set now but stays hidden by setGone; only a wrong answer reveals its
        // isiN.
        isi1.setText(jawaban1.trim());
        isi2.setText(jawaban2.trim());
        isi3.setText(jawaban3.trim());
        isi4.setText(jawaban4.trim());
        isi5.setText(jawaban5.trim());
        isi6.setText(jawaban6.trim());
        isi7.setText(jawaban7.trim());
        isi8.setText(jawaban8.trim());
        isi9.setText(jawaban9.trim());
        isi10.setText(jawaban10.trim());

        // Grades only once all ten fields pass the empty check. Otherwise it stops at the first
        // empty one, reports only that question number and changes no other state, so the learner
        // can fill it in and press again.
        btn_periksa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The checks run in question order, so with fields 3 and 7 both empty, only "Soal
                // nomor 3 belum diisi" is shown.
                if(EmptyFieldChecker.textEquals(jawaban_test1, "")) {
                    Toast.makeText(Latihan005Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if(EmptyFieldChecker.textEquals(jawaban_test2, "")){
                    Toast.makeText(Latihan005Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if(EmptyFieldChecker.textEquals(jawaban_test3, "")){
                    Toast.makeText(Latihan005Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if(EmptyFieldChecker.textEquals(jawaban_test4, "")){
                    Toast.makeText(Latihan005Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if(EmptyFieldChecker.textEquals(jawaban_test5, "")){
                    Toast.makeText(Latihan005Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if(EmptyFieldChecker.textEquals(jawaban_test6, "")){
                    Toast.makeText(Latihan005Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if(EmptyFieldChecker.textEquals(jawaban_test7, "")){
                    Toast.makeText(Latihan005Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if(EmptyFieldChecker.textEquals(jawaban_test8, "")){
                    Toast.makeText(Latihan005Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if(EmptyFieldChecker.textEquals(jawaban_test9, "")){
                    Toast.makeText(Latihan005Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if(EmptyFieldChecker.textEquals(jawaban_test10, "")){
                    Toast.makeText(Latihan005Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // Entering the grading path swaps the check button for the close button and
                    // reveals the totals panel.
                    layout_hasil.setVisibility(View.VISIBLE);
                    btn_close.setVisibility(View.VISIBLE);
                    // Hiding the check button stops another click from grading again and adding to
                    // the totals a second time.
                    btn_periksa.setVisibility(View.GONE);

                    // Locks the inputs so the graded answers on screen cannot be edited
                    // afterwards.
                    jawaban_test1.setEnabled(false);
                    jawaban_test2.setEnabled(false);
                    jawaban_test3.setEnabled(false);
                    jawaban_test4.setEnabled(false);
                    jawaban_test5.setEnabled(false);
                    jawaban_test6.setEnabled(false);
                    jawaban_test7.setEnabled(false);
                    jawaban_test8.setEnabled(false);
                    jawaban_test9.setEnabled(false);
                    jawaban_test10.setEnabled(false);

                    // Each of the ten blocks below follows the same pattern: try the contracted
                    // key, then the full key, and only if both fail show the wrong mark and the
                    // correct answer.
                    String ujian1 = EditTextReader.read(jawaban_test1);
                    // AnswerMatcher is given the key first and the learner's text second; the
                    // contracted key is tried first.
                    if(!(AnswerMatcher.matches(jawaban1, ujian1))) {
                        // Reached only when the contracted key fails. The same field is read again
                        // and compared with the full-form key.
                        String ujian1_2 = EditTextReader.read(jawaban_test1);
                        if (!(AnswerMatcher.matches(jawaban1_2, ujian1_2))) {
                            // Both keys failed: show the wrong mark together with the correct
                            // contracted answer, and leave the count unchanged.
                            image_salah1.setVisibility(View.VISIBLE);
                            isi1.setVisibility(View.VISIBLE);
                        } else {
                            // A full-form match earns the same credit as a contracted one.
                            image_benar1.setVisibility(View.VISIBLE);
                            jumlah_benar++;
                        }
                    } else {
                        // Contracted match: right mark and one point, with the answer key left
                        // hidden.
                        image_benar1.setVisibility(View.VISIBLE);
                        jumlah_benar++;
                    }

                    String ujian2 = EditTextReader.read(jawaban_test2);
                    if(!(AnswerMatcher.matches(jawaban2, ujian2))) {
                        String ujian2_2 = EditTextReader.read(jawaban_test2);
                        if (!(AnswerMatcher.matches(jawaban2_2, ujian2_2))) {
                            image_salah2.setVisibility(View.VISIBLE);
                            isi2.setVisibility(View.VISIBLE);
                        } else {
                            image_benar2.setVisibility(View.VISIBLE);
                            jumlah_benar++;
                        }
                    } else {
                        image_benar2.setVisibility(View.VISIBLE);
                        jumlah_benar++;
                    }

                    String ujian3 = EditTextReader.read(jawaban_test3);
                    if(!(AnswerMatcher.matches(jawaban3, ujian3))) {
                        String ujian3_2 = EditTextReader.read(jawaban_test3);
                        if (!(AnswerMatcher.matches(jawaban3_2, ujian3_2))) {
                            image_salah3.setVisibility(View.VISIBLE);
                            isi3.setVisibility(View.VISIBLE);
                        } else {
                            image_benar3.setVisibility(View.VISIBLE);
                            jumlah_benar++;
                        }
                    } else {
                        image_benar3.setVisibility(View.VISIBLE);
                        jumlah_benar++;
                    }

                    String ujian4 = EditTextReader.read(jawaban_test4);
                    if(!(AnswerMatcher.matches(jawaban4, ujian4))) {
                        String ujian4_2 = EditTextReader.read(jawaban_test4);
                        if (!(AnswerMatcher.matches(jawaban4_2, ujian4_2))) {
                            image_salah4.setVisibility(View.VISIBLE);
                            isi4.setVisibility(View.VISIBLE);
                        } else {
                            image_benar4.setVisibility(View.VISIBLE);
                            jumlah_benar++;
                        }
                    } else {
                        image_benar4.setVisibility(View.VISIBLE);
                        jumlah_benar++;
                    }

                    String ujian5 = EditTextReader.read(jawaban_test5);
                    if(!(AnswerMatcher.matches(jawaban5, ujian5))) {
                        String ujian5_2 = EditTextReader.read(jawaban_test5);
                        if (!(AnswerMatcher.matches(jawaban5_2, ujian5_2))) {
                            image_salah5.setVisibility(View.VISIBLE);
                            isi5.setVisibility(View.VISIBLE);
                        } else {
                            image_benar5.setVisibility(View.VISIBLE);
                            jumlah_benar++;
                        }
                    } else {
                        image_benar5.setVisibility(View.VISIBLE);
                        jumlah_benar++;
                    }

                    String ujian6 = EditTextReader.read(jawaban_test6);
                    if(!(AnswerMatcher.matches(jawaban6, ujian6))) {
                        String ujian6_2 = EditTextReader.read(jawaban_test6);
                        if (!(AnswerMatcher.matches(jawaban6_2, ujian6_2))) {
                            image_salah6.setVisibility(View.VISIBLE);
                            isi6.setVisibility(View.VISIBLE);
                        } else {
                            image_benar6.setVisibility(View.VISIBLE);
                            jumlah_benar++;
                        }
                    } else {
                        image_benar6.setVisibility(View.VISIBLE);
                        jumlah_benar++;
                    }

                    String ujian7 = EditTextReader.read(jawaban_test7);
                    if(!(AnswerMatcher.matches(jawaban7, ujian7))) {
                        String ujian7_2 = EditTextReader.read(jawaban_test7);
                        if (!(AnswerMatcher.matches(jawaban7_2, ujian7_2))) {
                            image_salah7.setVisibility(View.VISIBLE);
                            isi7.setVisibility(View.VISIBLE);
                        } else {
                            image_benar7.setVisibility(View.VISIBLE);
                            jumlah_benar++;
                        }
                    } else {
                        image_benar7.setVisibility(View.VISIBLE);
                        jumlah_benar++;
                    }

                    String ujian8 = EditTextReader.read(jawaban_test8);
                    if(!(AnswerMatcher.matches(jawaban8, ujian8))) {
                        String ujian8_2 = EditTextReader.read(jawaban_test8);
                        if (!(AnswerMatcher.matches(jawaban8_2, ujian8_2))) {
                            image_salah8.setVisibility(View.VISIBLE);
                            isi8.setVisibility(View.VISIBLE);
                        } else {
                            image_benar8.setVisibility(View.VISIBLE);
                            jumlah_benar++;
                        }
                    } else {
                        image_benar8.setVisibility(View.VISIBLE);
                        jumlah_benar++;
                    }

                    String ujian9 = EditTextReader.read(jawaban_test9);
                    if(!(AnswerMatcher.matches(jawaban9, ujian9))) {
                        String ujian9_2 = EditTextReader.read(jawaban_test9);
                        if (!(AnswerMatcher.matches(jawaban9_2, ujian9_2))) {
                            image_salah9.setVisibility(View.VISIBLE);
                            isi9.setVisibility(View.VISIBLE);
                        } else {
                            image_benar9.setVisibility(View.VISIBLE);
                            jumlah_benar++;
                        }
                    } else {
                        image_benar9.setVisibility(View.VISIBLE);
                        jumlah_benar++;
                    }

                    String ujian10 = EditTextReader.read(jawaban_test10);
                    if(!(AnswerMatcher.matches(jawaban10, ujian10))) {
                        String ujian10_2 = EditTextReader.read(jawaban_test10);
                        if (!(AnswerMatcher.matches(jawaban10_2, ujian10_2))) {
                            image_salah10.setVisibility(View.VISIBLE);
                            isi10.setVisibility(View.VISIBLE);
                        } else {
                            image_benar10.setVisibility(View.VISIBLE);
                            jumlah_benar++;
                        }
                    } else {
                        image_benar10.setVisibility(View.VISIBLE);
                        jumlah_benar++;
                    }

                    // Each question is either right or wrong, so wrong is what remains out of ten;
                    // 7 right gives 3 wrong.
                    jumlah_salah = 10 - jumlah_benar;
                    // Each question is worth 10 points, so nilai is a multiple of 10 from 0 to
                    // 100; 7 right gives 70.
                    nilai = jumlah_benar*10;
                    // The leading ": " lines the values up with labels in the layout.
                    jumlah_benar_value.setText(": " + jumlah_benar);
                    jumlah_salah_value.setText(": " + jumlah_salah);
                    nilai_value.setText(": " +nilai);

                    // Pads nilai to three digits for storage. As nilai is a multiple of 10, this
                    // first branch only sees 0, which becomes "000".
                    if (nilai < 10) {
                        // Only reached with nilai equal to 0, which gives "000".
                        final_score = "00" + nilai;
                    } else if (nilai >= 100) {
                        // Only 100 reaches this branch, and it already has three digits.
                        final_score = String.valueOf(nilai);
                    } else {
                        // Covers 10 to 90; for example, 70 becomes "070".
                        final_score = "0" + nilai;
                    }

                    // The click already runs on the UI thread, so this Runnable executes straight
                    // away. Its job is to schedule the save through a Handler.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A no-argument Handler attaches to the current thread's looper, so
                            // the save runs on the main thread about 700 ms after grading.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Compares the int forms, not the padded strings. With 60
                                    // stored, a result of 70 is saved but a result of 60 is not; a
                                    // result of 0 is never saved.
                                    if(score_value < nilai) {
                                        // Simpan data score
                                        String update_score = final_score;
                                        // Uses thiscontext because this inside the anonymous
                                        // Runnable refers to the Runnable, not the activity.
                                        scoreDb = new ScoreDatabase(thiscontext);
                                        SQLiteDatabase sql = scoreDb.getWritableDatabase();
                                        // Hands over the test key (passed for both of the first
                                        // two parameters), the three-character score, and the
                                        // writable handle opened just above.
                                        scoreDb.saveScore(id_test, id_test, update_score, sql);
                                        // Closes the helper opened for this save right after the
                                        // write.
                                        scoreDb.close();
                                    }
                                }
                            }, 700L);
                        }
                    });
                }
            }
        });

        // Close only ends this activity; the score save is already scheduled and does not depend
        // on this button.
        btn_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // AdMob
        try {
            // The container comes from the layout; the banner itself is created in code and added
            // at the end.
            LinearLayout layout = findViewById(R.id.adView);
            // Everything up to addView sits in the try, so any failure here leaves the screen
            // without a banner but keeps the exercise usable.
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            // The string resource is not the ad unit id itself; it only feeds the key derivation
            // below.
            String bannerId = getString(R.string.banner_id);
            // Hashing the resource text with SHA-256 yields 32 bytes, which become the AES key in
            // the next step.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(bannerId.getBytes("UTF-8"));
            // A 32-byte key means AES-256 for the decryption below.
            SecretKeySpec spec = new SecretKeySpec(digest.digest(), "AES");
            // With only "AES" given, the cipher uses the provider's default mode and padding. The
            // key and the ciphertext must have been produced the same way.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, spec);
            // Base64-decodes the constant, decrypts it with the derived key, and uses the
            // resulting text as the ad unit id. A wrong key or corrupted data throws here and
            // lands in the catch.
            adView.setAdUnitId(new String(cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT))));

            // Default request with no extra targeting options.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Spans the container's width and takes the banner's own height.
            layout.addView(adView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }catch(Exception e){
            // Any failure in the ad setup is only logged, so onCreate still completes and the
            // exercise stays usable.
            e.printStackTrace();
        }
    }
}
