/*
 * Runs a ten-item fill-in exercise screen. onCreate binds every view, hides the answer keys, marks
 * and result panel, reads the stored score for level "014", and fills the question and
 * correct-answer texts. Pressing the check button first requires every input to be filled, then
 * grades all ten items in one pass, shows a tick or a cross and the correct answer for misses, and
 * prints the correct, wrong and score totals. After a short delay the score is written to the
 * score database, but only when it beats the stored one. The block at the end builds a view inside
 * the adView container, and its unit id is AES-decrypted from a fixed Base64 string with a key
 * hashed from a string resource.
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
 * The fields below hold all the screen state that onCreate and the two click handlers share, so a
 * value written in one handler, such as the correct count, is read later by another step or by the
 * delayed save.
 */
public class Latihan014Activity extends h {

    /**
     * Result of the level query made in onCreate, kept on the activity. Only its first row is
     * read, and only once, to seed skorTersimpan.
     */
    public Cursor c;
    public ScoreDatabase sd;
    /**
     * Each numbered group runs in parallel: index n of soal, isi, et, benar and salah all belong
     * to exercise item n. soal shows the question, isi shows its correct answer, and et takes the
     * learner's input.
     */
    public TextView instruksiSoal, soal1, soal2, soal3, soal4, soal5;
    public TextView soal6, soal7, soal8, soal9, soal10;
    public TextView isi1, isi2, isi3, isi4, isi5;
    public TextView isi6, isi7, isi8, isi9, isi10;
    public TextView txtJumlahBenar, txtJumlahSalah, txtNilai;
    public EditText et1, et2, et3, et4, et5;
    public EditText et6, et7, et8, et9, et10;
    /**
     * benar and salah are the per-item correct and wrong marks. Both start hidden, and grading
     * makes exactly one of the two visible for each item.
     */
    public ImageView benar1, benar2, benar3, benar4, benar5;
    public ImageView benar6, benar7, benar8, benar9, benar10;
    public ImageView salah1, salah2, salah3, salah4, salah5;
    public ImageView salah6, salah7, salah8, salah9, salah10;
    public LinearLayout layoutHasil;
    public Button btnPeriksa, btnClose;
    public Context context;
    /**
     * The key this screen uses for the score table. It is passed to queryLevel when loading and as
     * both of the first two arguments to saveScore when storing.
     */
    public String levelCode = "014";
    /**
     * Every display and answer string ends in a tab. Display calls trim it off, but the answer
     * strings reach AnswerMatcher with the tab still in place, so any change to matching must
     * allow for it.
     */
    public String instruksiCetak = "Lengkapi kalimat di bawah ini menjadi kalimat negatif " +
            "Present Continuous!\t";
    public String soal1Cetak = "Anne and Ron ..... in a helicopter. (not/to fly)\t";
    public String soal2Cetak = "Olivia ..... her eyes. (not/to close)\t";
    public String soal3Cetak = "They ..... through the park. (not/to jog)\t";
    public String soal4Cetak = "The girls ..... fun at Tom's party. (not/to have)\t";
    public String soal5Cetak = "He ..... in the sea. (not/to swim)\t";
    public String soal6Cetak = "I ..... to the cinema. (not/to run)\t";
    public String soal7Cetak = "We ..... a bird house. (not/to make)\t";
    public String soal8Cetak = "Look! Christine ..... (not/to smile)\t";
    public String soal9Cetak = "She ..... the books to the library. (not/to take)\t";
    public String soal10Cetak = "You ..... in front of the computer. (not/to sit)\t";
    /**
     * Primary expected answers for items 1 to 10, checked first. The same text, trimmed, is shown
     * in the matching isi view when an item is graded wrong.
     */
    public String jawaban1 = "are not flying\t";
    public String jawaban2 = "is not closing\t";
    public String jawaban3 = "are not jogging\t";
    public String jawaban4 = "are not having\t";
    public String jawaban5 = "is not swimming\t";
    public String jawaban6 = "am not running\t";
    public String jawaban7 = "are not making\t";
    public String jawaban8 = "is not smiling\t";
    public String jawaban9 = "is not taking\t";
    public String jawaban10 = "are not sitting\t";
    /**
     * Second accepted answer per item, checked only when the primary one fails. Giving one a
     * different text lets that item accept an alternative wording without touching the grading
     * code.
     */
    public String variasiJawaban1 = "are not flying\t";
    public String variasiJawaban2 = "is not closing\t";
    public String variasiJawaban3 = "are not jogging\t";
    public String variasiJawaban4 = "are not having\t";
    public String variasiJawaban5 = "is not swimming\t";
    public String variasiJawaban6 = "am not running\t";
    public String variasiJawaban7 = "are not making\t";
    public String variasiJawaban8 = "is not smiling\t";
    public String variasiJawaban9 = "is not taking\t";
    public String variasiJawaban10 = "are not sitting\t";
    /**
     * Grading totals. They start at zero when the activity is created and are never reset, which
     * works because the check button is hidden after the one grading pass.
     */
    public int jmlhBenar = 0;
    public int jmlhSalah = 0;
    /**
     * Final score, jmlhBenar * 10, so it always ranges from 0 to 100 in steps of 10.
     */
    public int skor = 0;
    /**
     * Best score already stored for this level. It stays at the int default 0 when the query
     * returns no row.
     */
    public int skorTersimpan;
    /**
     * Three-character zero-padded form of skor, the form handed to saveScore.
     */
    public String skorDiSimpan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Every findViewById below depends on this layout containing all the listed ids. A missing
        // id gives null, and the setVisibility calls that follow would then throw.
        setContentView(R.layout.activity_latihan001);
        ////penunjuk referensi ke objek
        instruksiSoal = findViewById( R.id.instruksi_soal );
        soal1 = findViewById( R.id.soal1 );
        soal2 = findViewById( R.id.soal2 );
        soal3 = findViewById( R.id.soal3 );
        soal4 = findViewById( R.id.soal4 );
        soal5 = findViewById( R.id.soal5 );
        soal6 = findViewById( R.id.soal6 );
        soal7 = findViewById( R.id.soal7 );
        soal8 = findViewById( R.id.soal8 );
        soal9 = findViewById( R.id.soal9 );
        soal10 = findViewById( R.id.soal10 );
        isi1 = findViewById( R.id.isi1 );
        isi2 = findViewById( R.id.isi2 );
        isi3 = findViewById( R.id.isi3 );
        isi4 = findViewById( R.id.isi4 );
        isi5 = findViewById( R.id.isi5 );
        isi6 = findViewById( R.id.isi6 );
        isi7 = findViewById( R.id.isi7 );
        isi8 = findViewById( R.id.isi8 );
        isi9 = findViewById( R.id.isi9 );
        isi10 = findViewById( R.id.isi10 );
        txtJumlahBenar = findViewById( R.id.jumlah_benar );
        txtJumlahSalah = findViewById( R.id.jumlah_salah );
        txtNilai = findViewById( R.id.nilai );
        salah1 = findViewById( R.id.image_salah1 );
        salah2 = findViewById( R.id.image_salah2 );
        salah3 = findViewById( R.id.image_salah3 );
        salah4 = findViewById( R.id.image_salah4 );
        salah5 = findViewById( R.id.image_salah5 );
        salah6 = findViewById( R.id.image_salah6 );
        salah7 = findViewById( R.id.image_salah7 );
        salah8 = findViewById( R.id.image_salah8 );
        salah9 = findViewById( R.id.image_salah9 );
        salah10 = findViewById( R.id.image_salah10 );
        benar1 = findViewById( R.id.image_benar1 );
        benar2 = findViewById( R.id.image_benar2 );
        benar3 = findViewById( R.id.image_benar3 );
        benar4 = findViewById( R.id.image_benar4 );
        benar5 = findViewById( R.id.image_benar5 );
        benar6 = findViewById( R.id.image_benar6 );
        benar7 = findViewById( R.id.image_benar7 );
        benar8 = findViewById( R.id.image_benar8 );
        benar9 = findViewById( R.id.image_benar9 );
        benar10 = findViewById( R.id.image_benar10 );
        btnPeriksa = findViewById( R.id.btn_periksa );
        btnClose = findViewById( R.id.btn_close );
        layoutHasil = findViewById( R.id.layout_hasil );
        et1 = findViewById( R.id.jawaban1 );
        et2 = findViewById( R.id.jawaban2 );
        et3 = findViewById( R.id.jawaban3 );
        et4 = findViewById( R.id.jawaban4 );
        et5 = findViewById( R.id.jawaban5 );
        et6 = findViewById( R.id.jawaban6 );
        et7 = findViewById( R.id.jawaban7 );
        et8 = findViewById( R.id.jawaban8 );
        et9 = findViewById( R.id.jawaban9 );
        et10 = findViewById( R.id.jawaban10 );
        ////buat isi komponen tidak tampil
        isi1.setVisibility( View.GONE );
        isi2.setVisibility( View.GONE );
        isi3.setVisibility( View.GONE );
        isi4.setVisibility( View.GONE );
        isi5.setVisibility( View.GONE );
        isi6.setVisibility( View.GONE );
        isi7.setVisibility( View.GONE );
        isi8.setVisibility( View.GONE );
        isi9.setVisibility( View.GONE );
        isi10.setVisibility( View.GONE );
        salah1.setVisibility( View.GONE );
        salah2.setVisibility( View.GONE );
        salah3.setVisibility( View.GONE );
        salah4.setVisibility( View.GONE );
        salah5.setVisibility( View.GONE );
        salah6.setVisibility( View.GONE );
        salah7.setVisibility( View.GONE );
        salah8.setVisibility( View.GONE );
        salah9.setVisibility( View.GONE );
        salah10.setVisibility( View.GONE );
        benar1.setVisibility( View.GONE );
        benar2.setVisibility( View.GONE );
        benar3.setVisibility( View.GONE );
        benar4.setVisibility( View.GONE );
        benar5.setVisibility( View.GONE );
        benar6.setVisibility( View.GONE );
        benar7.setVisibility( View.GONE );
        benar8.setVisibility( View.GONE );
        benar9.setVisibility( View.GONE );
        benar10.setVisibility( View.GONE );
        layoutHasil.setVisibility( View.GONE );
        btnClose.setVisibility( View.GONE );
        ////buka database skor
        sd = new ScoreDatabase( getApplicationContext() );
        SQLiteDatabase sdb = sd.getReadableDatabase();
        // Looks up the stored row for levelCode. moveToFirst is true only when at least one row
        // came back, so a level that was never played keeps skorTersimpan at 0.
        c = sd.queryLevel( sdb, levelCode );
        if(c.moveToFirst()){
            skorTersimpan = CursorIntReader.read( c, 1, 0 );
        }

        // trim strips the trailing tab (and any edge whitespace) before the text is shown.
        instruksiSoal.setText( instruksiCetak.trim() );
        soal1.setText( soal1Cetak.trim() );
        soal2.setText( soal2Cetak.trim() );
        soal3.setText( soal3Cetak.trim() );
        soal4.setText( soal4Cetak.trim() );
        soal5.setText( soal5Cetak.trim() );
        soal6.setText( soal6Cetak.trim() );
        soal7.setText( soal7Cetak.trim() );
        soal8.setText( soal8Cetak.trim() );
        soal9.setText( soal9Cetak.trim() );
        soal10.setText( soal10Cetak.trim() );
        // The correct answers are loaded now but stay hidden. Grading only flips an item's
        // visibility for wrong items, so no text has to be set at that point.
        isi1.setText( jawaban1.trim());
        isi2.setText( jawaban2.trim() );
        isi3.setText( jawaban3.trim() );
        isi4.setText( jawaban4.trim() );
        isi5.setText( jawaban5.trim() );
        isi6.setText( jawaban6.trim() );
        isi7.setText( jawaban7.trim() );
        isi8.setText( jawaban8.trim() );
        isi9.setText( jawaban9.trim() );
        isi10.setText( jawaban10.trim() );

        // Grading handler. The nested checks go in item order and stop at the first empty input,
        // showing a toast with that item's number. For example, with items 1 and 2 filled and 3
        // empty, it shows "Soal nomor 3 belum diisi", and nothing is graded or changed.
        btnPeriksa.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // EmptyFieldChecker decides emptiness for the field and gets "" as its second
                // argument. The same call pattern repeats for each of the ten inputs.
                if(EmptyFieldChecker.isEmpty( et1, "" )){
                    Toast.makeText( Latihan014Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG ).show();
                } else {
                    if(EmptyFieldChecker.isEmpty( et2, "" )){
                        Toast.makeText( Latihan014Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG ).show();
                    } else {
                        if(EmptyFieldChecker.isEmpty( et3, "" )){
                            Toast.makeText( Latihan014Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG ).show();
                        } else {
                            if(EmptyFieldChecker.isEmpty( et4, "" )){
                                Toast.makeText( Latihan014Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG ).show();
                            } else {
                                if(EmptyFieldChecker.isEmpty( et5, "" )){
                                    Toast.makeText( Latihan014Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG ).show();
                                } else {
                                    if(EmptyFieldChecker.isEmpty( et6, "" )){
                                        Toast.makeText( Latihan014Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG ).show();
                                    } else {
                                        if(EmptyFieldChecker.isEmpty( et7, "" )){
                                            Toast.makeText( Latihan014Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG ).show();
                                        } else {
                                            if(EmptyFieldChecker.isEmpty( et8, "" )){
                                                Toast.makeText( Latihan014Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG ).show();
                                            } else {
                                                if(EmptyFieldChecker.isEmpty( et9, "" )){
                                                    Toast.makeText( Latihan014Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG ).show();
                                                } else {
                                                    if(EmptyFieldChecker.isEmpty( et10, "" )) {
                                                        Toast.makeText( Latihan014Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG ).show();
                                                    } else {
                                                        ////do something if all items have been filled
                                                        layoutHasil.setVisibility( View.VISIBLE );
                                                        btnClose.setVisibility( View.VISIBLE );
                                                        btnPeriksa.setVisibility( View.GONE );
                                                        ////disable all editText
                                                        et1.setEnabled( false );
                                                        et2.setEnabled( false );
                                                        et3.setEnabled( false );
                                                        et4.setEnabled( false );
                                                        et5.setEnabled( false );
                                                        et6.setEnabled( false );
                                                        et7.setEnabled( false );
                                                        et8.setEnabled( false );
                                                        et9.setEnabled( false );
                                                        et10.setEnabled( false );

                                                        ////for no 1
                                                        String input1 = EditTextReader.read( et1 );
                                                        if(AnswerMatcher.matches( jawaban1, input1 )){
                                                            benar1.setVisibility( View.VISIBLE );
                                                            jmlhBenar += 1;
                                                        } else {
                                                            // Reads the same field again for the alternative
                                                            // answer, so input2 holds the same text as input1
                                                            // unless the field changed in between.
                                                            String input2 = EditTextReader.read( et1 );
                                                            if(AnswerMatcher.matches( variasiJawaban1, input2 )){
                                                                benar1.setVisibility( View.VISIBLE );
                                                                jmlhBenar += 1;
                                                            } else {
                                                                salah1.setVisibility( View.VISIBLE );
                                                                isi1.setVisibility( View.VISIBLE );
                                                            }
                                                        }

                                                        ////for no 2
                                                        String input3 = EditTextReader.read( et2 );
                                                        if(AnswerMatcher.matches( jawaban2, input3 )){
                                                            benar2.setVisibility( View.VISIBLE );
                                                            jmlhBenar += 1;
                                                        } else {
                                                            String input4 = EditTextReader.read( et2 );
                                                            if(AnswerMatcher.matches( variasiJawaban2, input4 )){
                                                                benar2.setVisibility( View.VISIBLE );
                                                                jmlhBenar += 1;
                                                            } else {
                                                                salah2.setVisibility( View.VISIBLE );
                                                                isi2.setVisibility( View.VISIBLE );
                                                            }
                                                        }

                                                        ////for no 3
                                                        String input5 = EditTextReader.read( et3 );
                                                        if(AnswerMatcher.matches( jawaban3, input5 )){
                                                            benar3.setVisibility( View.VISIBLE );
                                                            jmlhBenar += 1;
                                                        } else {
                                                            String input6 = EditTextReader.read( et3 );
                                                            if(AnswerMatcher.matches( variasiJawaban3, input6 )){
                                                                benar3.setVisibility( View.VISIBLE );
                                                                jmlhBenar += 1;
                                                            } else {
                                                                salah3.setVisibility( View.VISIBLE );
                                                                isi3.setVisibility( View.VISIBLE );
                                                            }
                                                        }

                                                        ////for no 4
                                                        String input7 = EditTextReader.read( et4 );
                                                        if(AnswerMatcher.matches( jawaban4, input7 )){
                                                            benar4.setVisibility( View.VISIBLE );
                                                            jmlhBenar += 1;
                                                        } else {
                                                            String input8 = EditTextReader.read( et4 );
                                                            if(AnswerMatcher.matches( variasiJawaban4, input8 )){
                                                                benar4.setVisibility( View.VISIBLE );
                                                                jmlhBenar += 1;
                                                            } else {
                                                                salah4.setVisibility( View.VISIBLE );
                                                                isi4.setVisibility( View.VISIBLE );
                                                            }
                                                        }

                                                        ////for no 5
                                                        String input9 = EditTextReader.read( et5 );
                                                        if(AnswerMatcher.matches( jawaban5, input9 )){
                                                            benar5.setVisibility( View.VISIBLE );
                                                            jmlhBenar += 1;
                                                        } else {
                                                            String input10 = EditTextReader.read( et5 );
                                                            if(AnswerMatcher.matches( variasiJawaban5, input10 )){
                                                                benar5.setVisibility( View.VISIBLE );
                                                                jmlhBenar += 1;
                                                            } else {
                                                                salah5.setVisibility( View.VISIBLE );
                                                                isi5.setVisibility( View.VISIBLE );
                                                            }
                                                        }

                                                        ////for no 6
                                                        String input11 = EditTextReader.read( et6 );
                                                        if(AnswerMatcher.matches( jawaban6, input11 )){
                                                            benar6.setVisibility( View.VISIBLE );
                                                            jmlhBenar += 1;
                                                        } else {
                                                            String input12 = EditTextReader.read( et6 );
                                                            if(AnswerMatcher.matches( variasiJawaban6, input12 )){
                                                                benar6.setVisibility( View.VISIBLE );
                                                                jmlhBenar += 1;
                                                            } else {
                                                                salah6.setVisibility( View.VISIBLE );
                                                                isi6.setVisibility( View.VISIBLE );
                                                            }
                                                        }

                                                        ////for no 7
                                                        String input13 = EditTextReader.read( et7 );
                                                        if(AnswerMatcher.matches( jawaban7, input13 )){
                                                            benar7.setVisibility( View.VISIBLE );
                                                            jmlhBenar += 1;
                                                        } else {
                                                            String input14 = EditTextReader.read( et7 );
                                                            if(AnswerMatcher.matches( variasiJawaban7, input14 )){
                                                                benar7.setVisibility( View.VISIBLE );
                                                                jmlhBenar += 1;
                                                            } else {
                                                                salah7.setVisibility( View.VISIBLE );
                                                                isi7.setVisibility( View.VISIBLE );
                                                            }
                                                        }

                                                        ////for no 8
                                                        String input15 = EditTextReader.read( et8 );
                                                        if(AnswerMatcher.matches( jawaban8, input15 )){
                                                            benar8.setVisibility( View.VISIBLE );
                                                            jmlhBenar += 1;
                                                        } else {
                                                            String input16 = EditTextReader.read( et8 );
                                                            if(AnswerMatcher.matches( variasiJawaban8, input16 )){
                                                                benar8.setVisibility( View.VISIBLE );
                                                                jmlhBenar += 1;
                                                            } else {
                                                                salah8.setVisibility( View.VISIBLE );
                                                                isi8.setVisibility( View.VISIBLE );
                                                            }
                                                        }

                                                        ////for no 9
                                                        String input17 = EditTextReader.read( et9 );
                                                        if(AnswerMatcher.matches( jawaban9, input17 )){
                                                            benar9.setVisibility( View.VISIBLE );
                                                            jmlhBenar += 1;
                                                        } else {
                                                            String input18 = EditTextReader.read( et9 );
                                                            if(AnswerMatcher.matches( variasiJawaban9, input18 )){
                                                                benar9.setVisibility( View.VISIBLE );
                                                                jmlhBenar += 1;
                                                            } else {
                                                                salah9.setVisibility( View.VISIBLE );
                                                                isi9.setVisibility( View.VISIBLE );
                                                            }
                                                        }

                                                        ////for no 10
                                                        String input19 = EditTextReader.read( et10 );
                                                        if(AnswerMatcher.matches( jawaban10, input19 )){
                                                            benar10.setVisibility( View.VISIBLE );
                                                            jmlhBenar += 1;
                                                        } else {
                                                            String input20 = EditTextReader.read( et10 );
                                                            if(AnswerMatcher.matches( variasiJawaban10, input20 )){
                                                                benar10.setVisibility( View.VISIBLE );
                                                                jmlhBenar += 1;
                                                            } else {
                                                                salah10.setVisibility( View.VISIBLE );
                                                                isi10.setVisibility( View.VISIBLE );
                                                            }
                                                        }
                                                        ////the count checker
                                                        jmlhSalah = 10 - jmlhBenar;
                                                        skor = jmlhBenar * 10;
                                                        // Puts each total into its result text view through
                                                        // ScoreTextWriter, together with the value built
                                                        // from ": ". This is the same call for the correct
                                                        // count, the wrong count and the score.
                                                        ScoreTextWriter.write( jmlhBenar, android.support.v4.media.a_2.a( ": " ), txtJumlahBenar );

                                                        ScoreTextWriter.write( jmlhSalah, android.support.v4.media.a_2.a( ": " ), txtJumlahSalah );

                                                        ScoreTextWriter.write( skor, android.support.v4.media.a_2.a( ": " ), txtNilai );
                                                        ////simpan hasil skor
                                                        if(skor < 10){
                                                            skorDiSimpan = "00" + skor;
                                                        } else {
                                                            if(skor >= 100){
                                                                skorDiSimpan = String.valueOf( skor );
                                                            } else {
                                                                skorDiSimpan = "0" + skor;
                                                            }
                                                        }

                                                        // The click callback already runs on the UI thread,
                                                        // so this posts straight through. The Handler
                                                        // created inside run() binds to that thread's looper
                                                        // and runs the save 700 ms later.
                                                        runOnUiThread( new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                new Handler().postDelayed( new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        // Saves only a strict improvement. Stored 70 and new
                                                                        // 80 saves "080". Stored 80 and new 80 saves
                                                                        // nothing. With no stored row the stored value is 0,
                                                                        // so any score above 0 is saved, and a score of 0
                                                                        // never is.
                                                                        if(skorTersimpan < skor){
                                                                            // This local skor hides the int field of the same
                                                                            // name and holds the padded string, which is the
                                                                            // value passed on to saveScore.
                                                                            String skor = skorDiSimpan;
                                                                            // Replaces the sd field with a new instance on the
                                                                            // activity context, gets a writable database, stores
                                                                            // the padded score under levelCode, and closes the
                                                                            // helper once the write is done.
                                                                            sd = new ScoreDatabase( context );
                                                                            SQLiteDatabase sqLiteDatabase = sd.getWritableDatabase();
                                                                            sd.saveScore( levelCode, levelCode, skor, sqLiteDatabase );
                                                                            sd.close();
                                                                        }
                                                                    }
                                                                }, 700 );
                                                            }
                                                        } );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } );

        // Close appears only after grading and simply ends the activity, returning to the previous
        // screen.
        btnClose.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        } );

        ////banner iklan
        try {
            LinearLayout adContainer = (LinearLayout) findViewById( R.id.adView );
            // The view is created with this activity as its context and given the size d_2.j
            // before its unit id is set.
            e1.e_2 adView = new e1.e_2( this );
            adView.setAdSize( d_2.j );
            // The AES key is the SHA-256 digest of the banner_id string resource's UTF-8 bytes.
            // That is 32 bytes, so it is a 256-bit key, and any change to the resource changes the
            // key.
            String id = getString( R.string.banner_id );
            MessageDigest md = MessageDigest.getInstance( "SHA-256" );
            byte[] idBytes = id.getBytes( "UTF-8" );
            md.update( idBytes, 0, idBytes.length );
            byte[] key = md.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec( key, "AES" );
            // The transformation is given only as "AES", so mode and padding are the provider's
            // defaults. The ciphertext below only decrypts if it was made with the same key and
            // the same defaults.
            Cipher cipher = Cipher.getInstance( "AES" );
            cipher.init( Cipher.DECRYPT_MODE, secretKeySpec );
            // Base64-decodes the constant and then decrypts it. A wrong key or altered text
            // typically fails here with an exception, which ends up in the catch below.
            byte[] result = cipher.doFinal( Base64.decode(
                    "WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp",
                    Base64.DEFAULT
            ) );
            // Turns the decrypted bytes into the unit id using the platform default charset.
            adView.setAdUnitId( new String( result ) );
            adView.a( new e1.c_2.a_2().a() );
            // The view fills the container's width and takes only the height it needs.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT );
            adContainer.addView( adView, layoutParams );
        } catch (Exception globalException) {
            globalException.printStackTrace();
        }
    }

}
