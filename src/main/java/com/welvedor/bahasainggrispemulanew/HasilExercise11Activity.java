/*
 * Shows a quiz result screen. It reads the number of correct answers from the launching Intent and
 * scores each one at 20 points. It then shows the score, a message picked by score range and a GIF
 * image, and wires up retry and home buttons. At startup, two ad unit ids are recovered by
 * AES-decrypting two Base64 blobs with a key derived from the banner_id string resource: one feeds
 * the full-screen ad held in adManager, the other a banner added to the adView container. Leaving
 * by back or home goes through closeWithAd, which shows the full-screen ad first when one has
 * loaded.
 */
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

public class HasilExercise11Activity extends BaseActivity {

    /**
     * Parsed from the "key_message" extra in onCreate; the score is derived from it.
     */
    public int correctAnswers;
    public int score;

    public Button homeButton, retryButton;

    public TextView messageText, scoreText;

    /**
     * Created in onCreate before any button or back press can reach closeWithAd, which reads its
     * loaded state.
     */
    public AdManager adManager;

    @Override
    public void onBackPressed() {
        BaseActivity.notifyBackPressed();

        // Back press finishes through the ad path rather than the default finish.
        closeWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_exercise1);

        adManager  = new AdManager(this);
        try {
            String Id =  getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(Id.getBytes("UTF-8"), 0, Id.getBytes("UTF-8").length);
            // The key is the 32-byte SHA-256 of the UTF-8 bytes of banner_id, so the cipher runs
            // AES with a 256-bit key; "AES" alone uses the provider's default mode and padding.
            byte[] key = digest.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // Flag 0 is Base64.DEFAULT; decrypting these bytes with the derived key yields the
            // full-screen ad unit id.
            byte[] encrypted = Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", 0);
            byte[] decrypted = cipher.doFinal(encrypted);
            // Built with the platform default charset.
            String encryptedId = new String(decrypted);
            adManager.setAdUnitId(encryptedId);
            AdRequest adrequest = new AdRequest.AdRequestBuilder().build();
            // Loading starts here so an ad can be ready by the time the user leaves; closeWithAd
            // checks isLoaded before showing.
            adManager.loadAd(adrequest);
        } catch (Exception e){
            // If hashing, decrypting or loading throws, no ad gets loaded and closeWithAd simply
            // finishes.
            e.printStackTrace();
        }
        // initialize variables
        // from intent
        Intent intent = getIntent( );
        String message = intent.getStringExtra("key_message");
        Log.e("Pesan", message);
        // For example, an extra of "4" gives 4 correct answers.
        correctAnswers  = Integer.parseInt(message);

        //gambar
        GifImageView gifImageView = findViewById(R.id.GifImageView);
        gifImageView.setGifImageResource(R.drawable.piala);

        //banner admob
        try{
            // The banner is built in code and added to this container; its unit id comes from a
            // second blob decrypted the same way.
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
            // Full width, height wrapped to the banner.
            lv.addView(atas,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (final Exception e) {
            e.printStackTrace();
        }

        // initialize views
        messageText = (TextView) findViewById(R.id.text2);
        scoreText = (TextView) findViewById(R.id.poin);
        retryButton = (Button) findViewById(R.id.ulangi);
        homeButton = (Button) findViewById(R.id.home);

        // Each correct answer is worth 20 points, so five correct answers make 100.
        score = correctAnswers * 20;

        // For example, 4 correct gives 80, above 75, so the first message shows; 3 correct gives
        // 60, which falls to the last message.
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
                // Retry opens Exercise07Activity, and finish drops this result screen so back from
                // the exercise does not return here.
                Intent i = new Intent(HasilExercise11Activity.this, Exercise07Activity.class);
                startActivity(i);

                finish( );
            }
        });

        // action when click HOME button
        homeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Home leaves through the same ad path as the back key.
                closeWithAd();
            }
        });
    }

    /**
     * Ends the activity, showing the loaded full-screen ad first when there is one.
     */
    public void closeWithAd(){
        if(adManager.isLoaded()){
            adManager.show();
            // Here finish is deferred until the user dismisses the ad and onAdClosed runs.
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
            // With no loaded ad, the activity finishes at once.
            finish();
        }
    }
}
