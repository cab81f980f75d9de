package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseActivity;

import ads.AdEventListener;
import ads.AdManager;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import database.DatabaseHelper;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Result screen for the level 10 exercise. It receives the number of correct answers out of 50 and
 * shows the score and a pass or fail verdict. On a pass it saves a marker to the database. It
 * leaves either back to the exercise or through an interstitial ad.
 */
public class HasilExercise30Activity extends BaseActivity {

    //deklarasi variable
    public ImageView foto;
    public TextView pesan,jmlsoal,nilai,benar,salah,keterangan,level;
    public Button ulangi, close;
    public AdManager mInterstitialAd;
    public int score, jmlBenar, jmlSalah;

    /**
     * The back key leaves through the same path as the close button, so the ad is offered here
     * too. handleBack runs first, then closeWithAd decides whether finish happens now or after the
     * ad closes.
     */
    @Override
    public void onBackPressed() {
        // jika tombol back pada smartphone ditekan maka tampilkan iklan interstitial (jika sudah dimuat) lalu tutup activity ini
        handleBack();
        closeWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_ujian);

        // instance iklan interstitial pada activity ini
        mInterstitialAd = new AdManager(this);
        // The ad unit ID is built at run time. The AES key is the SHA-256 digest of the banner_id
        // string resource, which is 32 bytes and so gives an AES-256 key. That key decrypts the
        // Base64 text below. Changing banner_id changes the key, and doFinal then throws, so the
        // ID is never set.
        try {
            String uId = getString(R.string.banner_id); // ambil string sesuai ID string.xml
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] uIdBytes = uId.getBytes("UTF-8");
            md.update(uIdBytes, 0, uIdBytes.length);
            byte[] digest = md.digest();
            SecretKeySpec key = new SecretKeySpec(digest, "AES");
            Cipher cipher = Cipher.getInstance("AES"); // untuk enkripsi dan dekripsi ID
            cipher.init(Cipher.DECRYPT_MODE, key); // mode dekrip
            // "AES" with no mode or padding uses the provider default, so the ciphertext must have
            // been made with that same default. Any mismatch throws here and lands in the catch
            // below.
            byte[] ids = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT)); // ambil ID iklan interstitial
            mInterstitialAd.setAdUnitId(new String(ids)); // atur ID iklan
            // Issue a generic request.
            AdRequest generalRequest = new AdRequest.AdRequestBuilder().build();
            mInterstitialAd.loadAd(generalRequest); // load iklan
        }catch (Exception e){ // jika terjadi error maka tampilkan error dibawah ini
            e.printStackTrace();
        }

        // ambil data jumlah benar dari activity sebelumnya menggunakan metode extra bundle intent (dengan mengirim kunci key_message)
        Intent getIntent = getIntent();
        // The previous activity must put "key_message" as a decimal string. A missing or
        // non-numeric extra makes parseInt throw, and nothing here catches that.
        String pesan = getIntent.getStringExtra("key_message");
        Log.e("Pesan",pesan);

        // variable untuk menyimpan jumlah benar
        jmlBenar = Integer.parseInt(pesan);
        // variable untuk menampung nilai dari jumlah banar dan salah berdasarkan poin
        score = jmlBenar*2;

        // The banner uses the same key derivation as the interstitial but a different ciphertext,
        // so it gets its own unit ID. A failure here only drops the banner.
        try {
            LinearLayout rl = (LinearLayout)findViewById(R.id.adView); // mendapatkan layout untuk iklan banner
            AdView av = new AdView(this);
            av.setAdSize(AdSize.DEFAULT_BANNER); // atur ukuran iklan
            String id = getString(R.string.banner_id);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] idBytes = id.getBytes("UTF-8");
            md.update(idBytes, 0, idBytes.length);
            byte[] digest = md.digest();
            SecretKeySpec key = new SecretKeySpec(digest, "AES");
            Cipher cipher = Cipher.getInstance("AES"); // enkripsi dan dekripsi ID
            cipher.init(Cipher.DECRYPT_MODE, key); // mode dekripsi
            byte[] banner = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT));
            av.setAdUnitId(new String(banner)); // atur ID iklan
            av.loadAd(new AdRequest.AdRequestBuilder().build()); // load iklan
            // The banner is added as a child of the adView LinearLayout, full width and as tall as
            // its content.
            rl.addView(av, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // tampilkan iklan pada layout
        } catch(Exception e) { // jika terjadi error
            e.printStackTrace();
        }

        // inisialisasi button, imageview, textview
        ulangi=(Button)findViewById(R.id.ulangi);
        close=(Button)findViewById(R.id.close);

        foto=(ImageView)findViewById(R.id.foto);

        this.pesan=(TextView)findViewById(R.id.pesan);
        level=(TextView)findViewById(R.id.level);
        nilai=(TextView)findViewById(R.id.nilai);
        jmlsoal=(TextView)findViewById(R.id.jmlsoal);
        benar=(TextView)findViewById(R.id.benar);
        salah=(TextView)findViewById(R.id.salah);
        keterangan=(TextView)findViewById(R.id.keterangan);

        // variable untuk menampung jumlah salah
        jmlSalah = 50-jmlBenar;

        // set data yang akan ditampilkna pada textview dan imageview
        nilai.setText(String.valueOf(score));
        level.setText("Level 10");
        jmlsoal.setText("50");
        benar.setText(String.valueOf(jmlBenar));
        salah.setText(String.valueOf(jmlSalah));

        // jika lulus maka tampilkan gambar sesuai variable dibawah ini
        if (score>69) {
            // Only a pass writes to the database. A fail leaves any earlier saved pass for this
            // level unchanged.
            DatabaseHelper databaseHelper = new DatabaseHelper(HasilExercise30Activity.this);
            SQLiteDatabase dbsiswa = databaseHelper.getWritableDatabase();
            // simpan tanda lulus level ini ke database
            databaseHelper.saveResult("110",dbsiswa);
            // close db
            databaseHelper.close();

            foto.setImageResource(R.drawable.happy);
            this.pesan.setText("Wow! Kamu lulus");
            this.pesan.setTextColor (Color.parseColor("#009900"));
            keterangan.setText("Lulus");
            keterangan.setTextColor (Color.parseColor("#009900"));
        }
        else {
            foto.setImageResource(R.drawable.sad);
            this.pesan.setText("Kamu gagal");
            this.pesan.setTextColor (Color.parseColor("#ff0000"));
            keterangan.setText("Gagal");
            keterangan.setTextColor (Color.parseColor("#ff0000"));
        }

        // untuk munculin activity exercise26 serta tutup activity ini
        ulangi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent g = new Intent(HasilExercise30Activity.this, Exercise26Activity.class);
                startActivity(g); // untuk tampilkan exercise26
                HasilExercise30Activity.this.finish(); // tutup activity ini
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeWithAd();
            }
        });
    }

    // method ini, akan mentampilkan iklan interstitial, jika sudah ditutup maka akan close activity ini
    public void closeWithAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // The listener is set after show(), so it must still be in place when the ad closes.
            // Otherwise this activity is never finished.
            mInterstitialAd.setAdListener(new AdEventListener() {
                @Override
                public void onAdClosed() {
                    HasilExercise30Activity.this.finish();
                }

                @Override
                public void onAdShown() {
                }
            });
        } else {
            HasilExercise30Activity.this.finish();
        }
    }
}
