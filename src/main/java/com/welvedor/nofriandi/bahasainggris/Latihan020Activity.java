/*
 * Runs a fill-in exercise of ten Present Perfect Continuous sentences. onCreate binds the layout's
 * views, hides every tick, cross, key text, the result block and the close button, reads the
 * stored best score for exercise "020", and fills in the instruction and question texts. Tapping
 * the check button first requires that EmptyFieldChecker report no answer field, then locks the
 * fields, marks each answer against two keys, counts right and wrong answers and shows a score of
 * ten points per correct answer. About 700 ms later it writes the zero-padded score only when it
 * beats the stored one. The close button ends the activity, and a banner ad is added last.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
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
 * All state lives in public instance fields, so the anonymous click listener and the delayed save
 * runnable read and update the same values directly.
 */
public class Latihan020Activity extends AppCompatActivity {

    /**
     * Each question N has a cross (salahImageN) and a tick (benarImageN); both start GONE and
     * grading makes exactly one of the pair visible.
     */
    public ImageView salahImage1, salahImage2, salahImage3, salahImage4, salahImage5, salahImage6, salahImage7, salahImage8, salahImage9, salahImage10, benarImage1, benarImage2, benarImage3, benarImage4, benarImage5, benarImage6, benarImage7, benarImage8, benarImage9, benarImage10;
    /**
     * isiTextN carries the key text for question N and is revealed only when that answer is judged
     * wrong; the three count views are filled after grading.
     */
    public TextView soalText1, soalText2, soalText3, soalText4, soalText5, soalText6, soalText7, soalText8, soalText9, soalText10, instruksiText, isiText1, isiText2, isiText3, isiText4, isiText5, isiText6, isiText7, isiText8, isiText9, isiText10, jumlahBenarText, jumlahSalahText, nilaiText;
    /**
     * Answer fields, one per question; they are disabled once grading starts.
     */
    public EditText jawaban1, jawaban2, jawaban3, jawaban4, jawaban5, jawaban6, jawaban7, jawaban8, jawaban9, jawaban10;
    /**
     * Container for the count and score views, kept hidden until every field passes the empty
     * check.
     */
    public LinearLayout hasilLayout;
    /**
     * periksaButton triggers validation and grading; closeButton stays hidden until grading is
     * done.
     */
    public Button periksaButton, closeButton;

    /**
     * Exercise key used both for the score lookup in onCreate and for the update after grading, so
     * both must refer to the same row.
     */
    public String latihanId = "020";
    /**
     * Best score read in onCreate; if the query returns no row it keeps the default 0, so a score
     * of 0 is never written and the first save needs at least one correct answer.
     */
    public int nilaiTersimpan;
    /**
     * Three-character text form of nilai, built after grading and handed to the database update.
     */
    public String nilaiString;
    /**
     * Activity reference kept as a field so the delayed save runnable can build a database helper
     * without qualifying Latihan020Activity.this.
     */
    public Context context = this;
    public Cursor cursor;
    /**
     * Replaced with a new instance at save time, because the one created in onCreate is closed
     * right after the score lookup.
     */
    public ExerciseDatabase dbHelper;

    /**
     * Every question string ends with a tab; each is trimmed before display so the tab never
     * reaches the TextView.
     */
    public String instruksiTeks = "Lengkapi kalimat di bawah ini menjadi kalimat Present Perfect Continuous!\t";
    public String soalTeks1 = "I ..... this website since 1999. (to run)\t";
    public String soalTeks2 = "My parents ..... for years. (to smoke)\t";
    public String soalTeks3 = "He ..... for his girlfriend since 6 o'clock. (to wait)\t";
    public String soalTeks4 = "We ..... in Greece since last August. (to live)\t";
    public String soalTeks5 = "Max and Paul ..... their bikes all day. (to ride)\t";
    public String soalTeks6 = "They ..... in the sun for hours. (to lie)\t";
    public String soalTeks7 = "Emily ..... on the computer for too long. (to work)\t";
    public String soalTeks8 = "It ..... since I came home. (to rain)\t";
    public String soalTeks9 = "You ..... to music since 12:30. (to listen)\t";
    public String soalTeks10 = "Frank ..... for the last 20 minutes. (to dream)\t";

    /**
     * Primary keys for questions 1 to 10; trimmed copies are shown in isiText1 to isiText10. They
     * are passed to AnswerMatcher untrimmed, tab included (kunci5 also has a space before its
     * tab), so how that whitespace is treated depends on AnswerMatcher.
     */
    public String kunci1 = "have been running\t";
    public String kunci2 = "have been smoking\t";
    public String kunci3 = "has been waiting\t";
    public String kunci4 = "have been living\t";
    public String kunci5 = "have been riding \t";
    public String kunci6 = "have been lying\t";
    public String kunci7 = "has been working\t";
    public String kunci8 = "has been raining\t";
    public String kunci9 = "have been listening\t";
    public String kunci10 = "has been dreaming\t";
    /**
     * Alternative keys: question N also counts as correct when its answer matches kunci(N+10),
     * which is only tried after kunciN fails.
     */
    public String kunci11 = "have been running\t";
    public String kunci12 = "have been smoking\t";
    public String kunci13 = "has been waiting\t";
    public String kunci14 = "have been living\t";
    public String kunci15 = "have been riding \t";
    public String kunci16 = "have been lying\t";
    public String kunci17 = "has been working\t";
    public String kunci18 = "has been raining\t";
    public String kunci19 = "have been listening\t";
    public String kunci20 = "has been dreaming\t";

    /**
     * Counters start at 0 and are only added to in the grading branch; that branch runs once per
     * activity instance because it hides the check button, so they are never reset.
     */
    public int jumlahBenar = 0;
    public int jumlahSalah = 0;
    /**
     * Set to jumlahBenar * 10, so it is always a multiple of 10 between 0 and 100.
     */
    public int nilai = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the layout resource activity_latihan001; every id looked up below must exist in it,
        // because findViewById returns null for a missing id and the first call on that view would
        // throw.
        setContentView(R.layout.activity_latihan001);

        instruksiText = (TextView) findViewById(R.id.instruksi_soal);
        soalText1 = (TextView) findViewById(R.id.soal1);
        soalText2 = (TextView) findViewById(R.id.soal2);
        soalText3 = (TextView) findViewById(R.id.soal3);
        soalText4 = (TextView) findViewById(R.id.soal4);
        soalText5 = (TextView) findViewById(R.id.soal5);
        soalText6 = (TextView) findViewById(R.id.soal6);
        soalText7 = (TextView) findViewById(R.id.soal7);
        soalText8 = (TextView) findViewById(R.id.soal8);
        soalText9 = (TextView) findViewById(R.id.soal9);
        soalText10 = (TextView) findViewById(R.id.soal10);
        isiText1 = (TextView) findViewById(R.id.isi1);
        isiText2 = (TextView) findViewById(R.id.isi2);
        isiText3 = (TextView) findViewById(R.id.isi3);
        isiText4 = (TextView) findViewById(R.id.isi4);
        isiText5 = (TextView) findViewById(R.id.isi5);
        isiText6 = (TextView) findViewById(R.id.isi6);
        isiText7 = (TextView) findViewById(R.id.isi7);
        isiText8 = (TextView) findViewById(R.id.isi8);
        isiText9 = (TextView) findViewById(R.id.isi9);
        isiText10 = (TextView) findViewById(R.id.isi10);
        jumlahBenarText = (TextView) findViewById(R.id.jumlah_benar);
        jumlahSalahText = (TextView) findViewById(R.id.jumlah_salah);
        nilaiText = (TextView) findViewById(R.id.nilai);

        salahImage1 = (ImageView) findViewById(R.id.image_salah1);
        salahImage2 = (ImageView) findViewById(R.id.image_salah2);
        salahImage3 = (ImageView) findViewById(R.id.image_salah3);
        salahImage4 = (ImageView) findViewById(R.id.image_salah4);
        salahImage5 = (ImageView) findViewById(R.id.image_salah5);
        salahImage6 = (ImageView) findViewById(R.id.image_salah6);
        salahImage7 = (ImageView) findViewById(R.id.image_salah7);
        salahImage8 = (ImageView) findViewById(R.id.image_salah8);
        salahImage9 = (ImageView) findViewById(R.id.image_salah9);
        salahImage10 = (ImageView) findViewById(R.id.image_salah10);
        benarImage1 = (ImageView)findViewById(R.id.image_benar1);
        benarImage2 = (ImageView)findViewById(R.id.image_benar2);
        benarImage3 = (ImageView)findViewById(R.id.image_benar3);
        benarImage4 = (ImageView)findViewById(R.id.image_benar4);
        benarImage5 = (ImageView)findViewById(R.id.image_benar5);
        benarImage6 = (ImageView)findViewById(R.id.image_benar6);
        benarImage7 = (ImageView)findViewById(R.id.image_benar7);
        benarImage8 = (ImageView)findViewById(R.id.image_benar8);
        benarImage9 = (ImageView)findViewById(R.id.image_benar9);
        benarImage10 = (ImageView)findViewById(R.id.image_benar10);

        periksaButton = (Button) findViewById(R.id.btn_periksa);
        closeButton = (Button) findViewById(R.id.btn_close);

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
        // The result block is looked up last; it groups the three score views that ScoreTextWriter
        // fills in.
        hasilLayout = (LinearLayout) findViewById(R.id.layout_hasil);

        // sembunyikan blok penjelasan dari masing-masing soal
        isiText1.setVisibility(View.GONE);
        isiText2.setVisibility(View.GONE);
        isiText3.setVisibility(View.GONE);
        isiText4.setVisibility(View.GONE);
        isiText5.setVisibility(View.GONE);
        isiText6.setVisibility(View.GONE);
        isiText7.setVisibility(View.GONE);
        isiText8.setVisibility(View.GONE);
        isiText9.setVisibility(View.GONE);
        isiText10.setVisibility(View.GONE);

        // menyembunyikan gambar jawaban salah/benar dan blok hasil
        salahImage1.setVisibility(View.GONE);
        salahImage2.setVisibility(View.GONE);
        salahImage3.setVisibility(View.GONE);
        salahImage4.setVisibility(View.GONE);
        salahImage5.setVisibility(View.GONE);
        salahImage6.setVisibility(View.GONE);
        salahImage7.setVisibility(View.GONE);
        salahImage8.setVisibility(View.GONE);
        salahImage9.setVisibility(View.GONE);
        salahImage10.setVisibility(View.GONE);
        benarImage1.setVisibility(View.GONE);
        benarImage2.setVisibility(View.GONE);
        benarImage3.setVisibility(View.GONE);
        benarImage4.setVisibility(View.GONE);
        benarImage5.setVisibility(View.GONE);
        benarImage6.setVisibility(View.GONE);
        benarImage7.setVisibility(View.GONE);
        benarImage8.setVisibility(View.GONE);
        benarImage9.setVisibility(View.GONE);
        benarImage10.setVisibility(View.GONE);
        // Hiding the result block and the close button leaves the check button as the only way
        // forward until grading succeeds.
        hasilLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);

        // membuka database untuk membaca skor tersimpan
        dbHelper = new ExerciseDatabase(getApplicationContext());
        // A readable database is enough here since the score is only looked up; the helper is
        // closed a few lines below.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Looks up the row for latihanId; on a first run the cursor may have no rows at all.
        cursor = dbHelper.getBestScore(db, latihanId);

        // mendapatkan skor yang telah disimpan sebelumnya di perangkat
        if (cursor.moveToFirst()) {
            // Reads column index 1 of the first row through CursorIntReader, passing 0 as its
            // third argument; when moveToFirst is false this line is skipped and nilaiTersimpan
            // stays 0.
            nilaiTersimpan = CursorIntReader.readInt(cursor, 1, 0);
        }
        // Cursor and helper are released before the screen becomes interactive; nothing later
        // reuses this cursor.
        cursor.close();
        dbHelper.close();

        // menampilkan soal
        instruksiText.setText(instruksiTeks.trim());
        soalText1.setText(soalTeks1.trim());
        soalText2.setText(soalTeks2.trim());
        soalText3.setText(soalTeks3.trim());
        soalText4.setText(soalTeks4.trim());
        soalText5.setText(soalTeks5.trim());
        soalText6.setText(soalTeks6.trim());
        soalText7.setText(soalTeks7.trim());
        soalText8.setText(soalTeks8.trim());
        soalText9.setText(soalTeks9.trim());
        soalText10.setText(soalTeks10.trim());

        // menampilkan kunci jawaban di blok hasil
        isiText1.setText(kunci1.trim());
        // The keys are placed in the hidden isi views now, so revealing the expected answer for a
        // wrong question later only needs a visibility change.
        isiText2.setText(kunci2.trim());
        isiText3.setText(kunci3.trim());
        isiText4.setText(kunci4.trim());
        isiText5.setText(kunci5.trim());
        isiText6.setText(kunci6.trim());
        isiText7.setText(kunci7.trim());
        isiText8.setText(kunci8.trim());
        isiText9.setText(kunci9.trim());
        isiText10.setText(kunci10.trim());

        // Validation and grading share one handler; grading only happens in the final else branch.
        periksaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chain stops at the first field, in order 1 to 10, that EmptyFieldChecker
                // reports. Example: with fields 3 and 7 reported, only "Soal nomor 3 belum diisi"
                // appears, nothing is graded or locked, and the user can fix it and tap again.
                if (EmptyFieldChecker.isEmpty(jawaban1, "")) {
                    Toast.makeText(Latihan020Activity.this, "Soal nomor 1 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(jawaban2, "")) {
                    Toast.makeText(Latihan020Activity.this, "Soal nomor 2 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(jawaban3, "")) {
                    Toast.makeText(Latihan020Activity.this, "Soal nomor 3 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(jawaban4, "")) {
                    Toast.makeText(Latihan020Activity.this, "Soal nomor 4 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(jawaban5, "")) {
                    Toast.makeText(Latihan020Activity.this, "Soal nomor 5 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(jawaban6, "")) {
                    Toast.makeText(Latihan020Activity.this, "Soal nomor 6 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(jawaban7, "")) {
                    Toast.makeText(Latihan020Activity.this, "Soal nomor 7 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(jawaban8, "")) {
                    Toast.makeText(Latihan020Activity.this, "Soal nomor 8 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(jawaban9, "")) {
                    Toast.makeText(Latihan020Activity.this, "Soal nomor 9 belum diisi", Toast.LENGTH_LONG).show();
                } else if (EmptyFieldChecker.isEmpty(jawaban10, "")) {
                    Toast.makeText(Latihan020Activity.this, "Soal nomor 10 belum diisi", Toast.LENGTH_LONG).show();
                } else {
                    // tampilkan blok hasil jika semua soal sudah terisi
                    hasilLayout.setVisibility(View.VISIBLE);

                    // tampilkan tombol Tutup
                    closeButton.setVisibility(View.VISIBLE);

                    // menyembunyikan tombol Periksa
                    periksaButton.setVisibility(View.GONE);

                    // nonaktifkan kolom jawaban1-10 jika sudah dijawab
                    jawaban1.setEnabled(false);
                    // Locking all ten fields keeps the graded answers equal to what stays on
                    // screen after the score is shown.
                    jawaban2.setEnabled(false);
                    jawaban3.setEnabled(false);
                    jawaban4.setEnabled(false);
                    jawaban5.setEnabled(false);
                    jawaban6.setEnabled(false);
                    jawaban7.setEnabled(false);
                    jawaban8.setEnabled(false);
                    jawaban9.setEnabled(false);
                    jawaban10.setEnabled(false);

                    // menentukan apakah jawaban1-10 benar atau salah
                    if (AnswerMatcher.matches(kunci1, EditTextReader.read(jawaban1))) {
                        // A match with either kunci1 or kunci11 shows the tick and adds one;
                        // EditTextReader reads the field again for each comparison.
                        benarImage1.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else if (AnswerMatcher.matches(kunci11, EditTextReader.read(jawaban1))) {
                        benarImage1.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else {
                        // Only when both keys fail does the cross appear together with the key
                        // text in isiText1.
                        salahImage1.setVisibility(View.VISIBLE);
                        // tampilkan penjelasan soal
                        isiText1.setVisibility(View.VISIBLE);
                    }

                    // Questions 2 to 10 repeat the same pattern, each using its own primary key,
                    // its key ten places later, and its own tick, cross and isi view.
                    if (AnswerMatcher.matches(kunci2, EditTextReader.read(jawaban2))) {
                        benarImage2.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else if (AnswerMatcher.matches(kunci12, EditTextReader.read(jawaban2))) {
                        benarImage2.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else  {
                        salahImage2.setVisibility(View.VISIBLE);
                        isiText2.setVisibility(View.VISIBLE);
                    }

                    if (AnswerMatcher.matches(kunci3, EditTextReader.read(jawaban3))) {
                        benarImage3.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else if (AnswerMatcher.matches(kunci13, EditTextReader.read(jawaban3))) {
                        benarImage3.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else  {
                        salahImage3.setVisibility(View.VISIBLE);
                        isiText3.setVisibility(View.VISIBLE);
                    }

                    if (AnswerMatcher.matches(kunci4, EditTextReader.read(jawaban4))) {
                        benarImage4.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else if (AnswerMatcher.matches(kunci14, EditTextReader.read(jawaban4))) {
                        benarImage4.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else  {
                        salahImage4.setVisibility(View.VISIBLE);
                        isiText4.setVisibility(View.VISIBLE);
                    }

                    if (AnswerMatcher.matches(kunci5, EditTextReader.read(jawaban5))) {
                        benarImage5.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else if (AnswerMatcher.matches(kunci15, EditTextReader.read(jawaban5))) {
                        benarImage5.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else  {
                        salahImage5.setVisibility(View.VISIBLE);
                        isiText5.setVisibility(View.VISIBLE);
                    }

                    if (AnswerMatcher.matches(kunci6, EditTextReader.read(jawaban6))) {
                        benarImage6.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else if (AnswerMatcher.matches(kunci16, EditTextReader.read(jawaban6))) {
                        benarImage6.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else  {
                        salahImage6.setVisibility(View.VISIBLE);
                        isiText6.setVisibility(View.VISIBLE);
                    }

                    if (AnswerMatcher.matches(kunci7, EditTextReader.read(jawaban7))) {
                        benarImage7.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else if (AnswerMatcher.matches(kunci17, EditTextReader.read(jawaban7))) {
                        benarImage7.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else  {
                        salahImage7.setVisibility(View.VISIBLE);
                        isiText7.setVisibility(View.VISIBLE);
                    }

                    if (AnswerMatcher.matches(kunci8, EditTextReader.read(jawaban8))) {
                        benarImage8.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else if (AnswerMatcher.matches(kunci18, EditTextReader.read(jawaban8))) {
                        benarImage8.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else  {
                        salahImage8.setVisibility(View.VISIBLE);
                        isiText8.setVisibility(View.VISIBLE);
                    }

                    if (AnswerMatcher.matches(kunci9, EditTextReader.read(jawaban9))) {
                        benarImage9.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else if (AnswerMatcher.matches(kunci19, EditTextReader.read(jawaban9))) {
                        benarImage9.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else  {
                        salahImage9.setVisibility(View.VISIBLE);
                        isiText9.setVisibility(View.VISIBLE);
                    }

                    // Last question; after this block jumlahBenar holds the number of ticks shown,
                    // between 0 and 10.
                    if (AnswerMatcher.matches(kunci10, EditTextReader.read(jawaban10))) {
                        benarImage10.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else if (AnswerMatcher.matches(kunci20, EditTextReader.read(jawaban10))) {
                        benarImage10.setVisibility(View.VISIBLE);
                        jumlahBenar = jumlahBenar + 1;
                    } else  {
                        salahImage10.setVisibility(View.VISIBLE);
                        isiText10.setVisibility(View.VISIBLE);
                    }

                    // menghitung jumlah yang salah
                    jumlahSalah = 10 - jumlahBenar;

                    // menghitung nilai (bobot setiap jawaban benar 10 sehingga total bobot untuk soal benar 100)
                    nilai = jumlahBenar * 10;

                    // menampilkan jumlah benar, salah, dan nilai yang sudah dikonversi ke format text
                    ScoreTextWriter.write(jumlahBenar, new StringBuilder(": "), jumlahBenarText);
                    // Wrong count and score are derived from the tick count: for 7 correct,
                    // jumlahSalah is 3 and nilai is 70. Each ScoreTextWriter.write call gets its
                    // own new StringBuilder seeded with ": ", so the three views never share text.
                    ScoreTextWriter.write(jumlahSalah, new StringBuilder(": "), jumlahSalahText);
                    ScoreTextWriter.write(nilai, new StringBuilder(": "), nilaiText);

                    // mengkonversi nilai (int) ke string dan menambah digit 0 di depan nilai bila kurang dari 3 digit
                    if (nilai < 10) {
                        // Because nilai is a multiple of 10, only 0 reaches this branch, giving
                        // "000".
                        nilaiString = "00" + nilai;
                    } else if (nilai >= 100) {
                        // Only a perfect score of 100 reaches this branch, giving "100" with no
                        // padding.
                        nilaiString = String.valueOf(nilai);
                    } else {
                        // Scores 10 to 90 get one leading zero, for example 70 becomes "070", so
                        // every stored score has three characters.
                        nilaiString = "0" + nilai;
                    }

                    // menyimpan skor ke database
                    runOnUiThread(new Runnable() {
                        // onClick already runs on the UI thread, so runOnUiThread runs this body
                        // immediately; the Handler created here is tied to the main thread's
                        // Looper and runs the save about 700 ms later.
                        @Override
                        public void run() {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Compared with the value read in onCreate, not re-read from
                                    // the database; a tie keeps the stored score. Example: stored
                                    // 70 and new 70 writes nothing, while a new 80 writes "080".
                                    if (nilaiTersimpan < nilai) {
                                        // simpan skor jika lebih besar dari skor yang sudah disimpan sebelumnya di perangkat
                                        String nilaiStringTersimpan = nilaiString;
                                        // A fresh helper built from the activity reference
                                        // replaces the field, because the instance from onCreate
                                        // was already closed.
                                        dbHelper  = new ExerciseDatabase(context);
                                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                                        // latihanId is passed as both of the first two arguments,
                                        // followed by the padded score and the writable database.
                                        dbHelper.updateExercise(latihanId, latihanId, nilaiStringTersimpan, db);
                                        // The helper is closed right after this single update, so
                                        // each save opens and releases its own connection.
                                        dbHelper.close();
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
                // finish only ends the screen; a save already posted to the Handler still runs
                // when its delay expires.
                finish();
            }
        });

        // tampilkan iklan banner
        try {
            // All ad setup sits in one try block, so any exception, such as a null adLayout when
            // the container id is missing or a failure inside decrypt, is printed and the exercise
            // stays usable.
            LinearLayout adLayout = (LinearLayout) findViewById(R.id.adView);
            // The AdView is created in code with the standard banner size instead of being
            // declared in the layout.
            final AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            String banner = getString(R.string.banner_id);
            // The banner_id string resource is passed through AesCipherHelper.decrypt with that
            // class's bannerKey field, and the result becomes the ad unit id, which has to be set
            // before loadAd.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, banner));
            AdRequest adRequest = new AdRequest.Builder().build();
            // The ad request is started before the view is attached; the view is added to the
            // container right after.
            adView.loadAd(adRequest);
            // The banner fills the container's width and takes only the height its content needs.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            adLayout.addView(adView, lp);
        } catch (Exception e) {
            // On failure the stack trace is printed and no banner is added; the rest of the screen
            // is unaffected.
            e.printStackTrace();
        }

    }
}
