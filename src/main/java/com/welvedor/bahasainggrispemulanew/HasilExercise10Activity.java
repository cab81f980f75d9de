package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.View;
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

/**
 * Result screen for an exercise. It turns the correct-answer count passed in the intent into a
 * score, a message and retry or home actions.
 */
public class HasilExercise10Activity extends BaseActivity {

    public int correctAnswers;
    public int score;

    public Button homeButton, retryButton;

    public TextView messageText, scoreText;

    public AdManager adManager;

    @Override
    public void onBackPressed() {
        // The base class is notified first, then closing goes through the ad path.
        BaseActivity.notifyBackPressed();

        closeWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_exercise1);

        // The interstitial is loaded before the intent is read, so it starts loading even if
        // parsing below throws.
        adManager  = new AdManager(this);
        try {
            // AES key = SHA-256 of the banner_id resource, 32 bytes. Changing that string breaks
            // both ad ids. Failures are only printed.
            String Id =  getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(Id.getBytes("UTF-8"), 0, Id.getBytes("UTF-8").length);
            byte[] key = digest.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] encrypted = Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", 0);
            byte[] decrypted = cipher.doFinal(encrypted);
            String encryptedId = new String(decrypted);
            adManager.setAdUnitId(encryptedId);
            AdRequest adrequest = new AdRequest.AdRequestBuilder().build();
            adManager.loadAd(adrequest);
        } catch (Exception e){
            e.printStackTrace();
        }

        // initialize variables
        // from intent
        Intent intent = getIntent( );
        String message = intent.getStringExtra("key_message");
        Log.e("Pesan", message);
        // The "key_message" extra must be a decimal integer string; otherwise parseInt throws and
        // onCreate fails.
        correctAnswers  = Integer.parseInt(message);

        //gambar
        GifImageView gifImageView = findViewById(R.id.GifImageView);
        gifImageView.setGifImageResource(R.drawable.piala);

        //banner admob
        try{
            // Same key derivation with the banner ciphertext. On failure, no banner is added.
            LinearLayout lv = (LinearLayout) findViewById(R.id.adView);
            AdView atas = new AdView(this);
            atas.setAdSize(AdSize.BANNER);
            String iD =  getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(iD.getBytes("UTF-8"), 0, iD.getBytes("UTF-8").length);
            byte[] key = digest.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] encrypted = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", 0);
            byte[] decrypted = cipher.doFinal(encrypted);
            String encryptedId = new String(decrypted);
            atas.setAdUnitId(encryptedId);
            atas.loadAd(new AdRequest.AdRequestBuilder().build());
            lv.addView(atas,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (final Exception e) {
            e.printStackTrace();
        }

        // initialize views
        messageText = (TextView) findViewById(R.id.text2);
        scoreText = (TextView) findViewById(R.id.poin);
        retryButton = (Button) findViewById(R.id.ulangi);
        homeButton = (Button) findViewById(R.id.home);

        // Each correct answer is worth 20 points, e.g. 4 correct gives 80, which is above 75 and
        // selects the top message.
        score = correctAnswers * 20;

        scoreText.setText(String.valueOf(score));

        // show message according to grade/score
        if(score > 75)
            messageText.setText(Html.fromHtml("Nilai Anda sangat memuaskan. silahkan ditingkatkan lagi."));
        else if(score > 65)
            messageText.setText(Html.fromHtml("Nilai Anda memuaskan. silahkan ditingkatkan lagi."));
        else
            messageText.setText(Html.fromHtml("Nilai Anda belum memuaskan. silahkan ditingkatkan lagi."));

        // action when click RETRY button
        retryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Starts Exercise06Activity again and finishes this result screen, so Back from
                // the new exercise does not come here.
                Intent i = new Intent(HasilExercise10Activity.this, Exercise06Activity.class);
                startActivity(i);

                finish( );
            }
        });

        // action when click HOME button
        homeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Home leaves through the ad path and finishes this screen rather than starting a
                // new one.
                closeWithAd();
            }
        });
    }

    /**
     * With a loaded interstitial, finish waits for onAdClosed. Otherwise the activity finishes
     * immediately.
     */
    public void closeWithAd(){
        if(adManager.isLoaded()){
            adManager.show();
            adManager.setAdListener(new AdEventListener()
            {
                @Override
                public void onAdClosed( )
                {
                    finish();
                }

                @Override
                public void onAdOpened( )
                {

                }
            });
        } else {
            finish();
        }
    }
}
