/*
 * Shows the result of an exercise: a correct-answer count read from the intent is multiplied by 20
 * into a score, which is shown with one of three feedback messages picked by thresholds. A trophy
 * GIF and a banner ad fill the rest of the layout, and an interstitial is loaded whose ad unit ID
 * is decrypted in the same way as the banner's. Nothing is saved to a database, whatever the
 * score. Retrying opens Exercise01Activity, while the home button and back both leave through
 * closeWithAd.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseActivity;

import ads.AdEventListener;
import ads.AdManager;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class HasilExercise5Activity extends BaseActivity {

    /**
     * correct is parsed from key_message and score is 20 times it; both are set once in onCreate.
     */
    public int score, correct;
    //deklarasi variabel

    public TextView pesan;

    public TextView nilai;

    public Button ulangi, homebtn;

    public AdManager mInterstitialAd;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back only finishes the screen through closeWithAd.
        handleBack();
        closeWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_exercise1);

        // panggil iklan interstitial
        mInterstitialAd = new AdManager(this);
        // The key is the SHA-256 digest of the banner_id string, 32 bytes used as an AES key; any
        // failure is caught below and leaves the interstitial without an ID or load request.
        try {
            String uId = getString(R.string.banner_id);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] uIdBytes = uId.getBytes("UTF-8");
            md.update(uIdBytes, 0, uIdBytes.length);
            byte[] digest = md.digest();
            SecretKeySpec key = new SecretKeySpec(digest, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] ids = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT));
            mInterstitialAd.setAdUnitId(new String(ids));
            // Issue a generic request.
            AdRequest generalRequest = new AdRequest.AdRequestBuilder().build();
            mInterstitialAd.loadAd(generalRequest);
        }catch (Exception e){
            e.printStackTrace();
        }


        // ambil pesan dari activity sebelumnya
        Intent getIntent = getIntent();
        // parseInt below throws for a null or non-numeric extra and is not inside a try, so the
        // sender must pass the count as a decimal string.
        String pesan = getIntent.getStringExtra("key_message");

        // tulis pesan ke log
        Log.e("Pesan",pesan);

        correct = Integer.parseInt(pesan);

        // The trophy GIF is set before the banner block and outside any try.
        GifImageView gifImageViewSearch = (GifImageView) findViewById(R.id.GifImageView);
        gifImageViewSearch.setGifImageResource(R.drawable.piala);

        // iklan banner
        try {
            // Same decryption with the banner ciphertext; the banner joins the adView container
            // only if every earlier step succeeds.
            LinearLayout rl = (LinearLayout)findViewById(R.id.adView);
            AdView av = new AdView(this);
            av.setAdSize(AdSize.DEFAULT_BANNER);
            String id = getString(R.string.banner_id);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] idBytes = id.getBytes("UTF-8");
            md.update(idBytes, 0, idBytes.length);
            byte[] digest = md.digest();
            SecretKeySpec key = new SecretKeySpec(digest, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] banner = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT));
            av.setAdUnitId(new String(banner));
            av.loadAd(new AdRequest.AdRequestBuilder().build());

            rl.addView(av, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch(Exception e) {
            e.printStackTrace();
        }

        //inisialisasi textviews
        this.pesan = (TextView) findViewById(R.id.text2);

        this.nilai = (TextView) findViewById(R.id.poin);

        // inisialisasi button
        ulangi=(Button)findViewById(R.id.ulangi);
        homebtn=(Button)findViewById(R.id.home);

        //proses mengubah data

        score=correct*20;

        // Example: 4 correct gives 80, above 75, so the first message shows; 3 correct gives 60,
        // not above 65, so the last one shows; 5 correct gives 100.
        nilai.setText(String.valueOf(score));

        //kondisi score
        if(score>75)

        {this.pesan.setText(Html.fromHtml("Nilai Anda sangat memuaskan. silahkan ditingkatkan lagi."));}
        else if(score>65)
        {this.pesan.setText(Html.fromHtml("Nilai Anda memuaskan. silahkan ditingkatkan lagi."));}
        else
        {this.pesan.setText(Html.fromHtml("Nilai Anda belum memuaskan. silahkan ditingkatkan lagi."));}

        //untuk memerintahkan tombol ulangi
        ulangi.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick (View view){
            // Starts Exercise01Activity for a retry and finishes this result screen.
            Intent g = new Intent(HasilExercise5Activity.this, Exercise01Activity.class);
            //pindah ke Exercise01Activity lalu tutup activity ini
            startActivity(g);
            HasilExercise5Activity.this.finish();

        }
    });
        //untuk memerintahkan tombol home
        homebtn.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick (View view){
            // Home does not start another screen; it only finishes this one, after the
            // interstitial if one is loaded.
            closeWithAd();

        }
    });
}
    public void closeWithAd() {
        // A ready interstitial is shown and onAdClosed finishes the activity when it is dismissed;
        // otherwise the activity finishes right away.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdEventListener() {
                @Override
                public void onAdClosed() {
                    HasilExercise5Activity.this.finish();
                }

                @Override
                public void onAdShown() {
                }
            });
        } else {
            HasilExercise5Activity.this.finish();
        }
    }
}
