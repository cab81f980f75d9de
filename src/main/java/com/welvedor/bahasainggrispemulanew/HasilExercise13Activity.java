/*
 * Displays an exercise result. It turns the "key_message" string extra into a count, scales it by
 * 20 into a score, and pairs the score with one of three messages picked by threshold, next to a
 * trophy animation. onCreate decrypts two ad unit ids with an AES key hashed from the banner_id
 * string resource. One goes to adManager and the other to a banner placed in the adView container.
 * ulangi reopens Exercise09Activity and closes this screen, while home and the back key both route
 * through finishWithAd, which relies on adManager being created in onCreate.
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

import ads.AdEventListener;
import ads.AdManager;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import base.BaseActivity;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class HasilExercise13Activity extends BaseActivity {
    public AdManager adManager;
    public Button ulangi;
    public Button home;
    public TextView poin;
    public TextView text2;
    /**
     * Count parsed from the "key_message" extra, used only to compute a.
     */
    public int k;
    /**
     * Score shown in poin, equal to k times 20, which also selects the text2 message.
     */
    public int a;
    /**
     * Because super.onBackPressed is not called, back leaves only via finishWithAd, which may show
     * an ad first.
     */
    @Override
    public void onBackPressed() {
        BaseActivity.handleBackPressed();
        // Code here executes on main thread after user presses button
        finishWithAd();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_exercise1);
        adManager = new AdManager(this);

        // Catching every Exception here means a failed decryption or load just leaves adManager
        // without an ad.
        try {
            // The ad unit id is decrypted with a key derived from the banner_id resource
            String app_id = getString(R.string.banner_id);
            // SHA-256 of the UTF-8 banner_id string gives 32 bytes, used directly as the AES key.
            // The same derivation is repeated for the banner below, so both ids depend on that
            // resource.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = app_id.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // doFinal throws if the key or the Base64 payload does not match, and control then
            // goes to the catch.
            String banner = new String(cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpD6FRhxlNI1dwBV8MlCDeq62wbINjm5JBCCjyWHoxrz2", Base64.DEFAULT)));
            adManager.setAdUnitId(banner);
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            adManager.loadAd(adRequest);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Mendapatkan data bundle yang dikirim dari activity pengirim
        Intent intentExtra = getIntent();

        String value = intentExtra.getStringExtra("key_message");

        Log.e("Pesan", value);

        // Only a decimal integer string parses here; any other value makes Integer.parseInt throw.
        k = Integer.parseInt(value);

        GifImageView imgGIF = (GifImageView) findViewById(R.id.GifImageView);
        imgGIF.setGifImageResource(R.drawable.piala);

        //---created adview
        try {
            // Second ad block: same key steps, a different encrypted id, and the decrypted id
            // drives a banner inserted into the layout.
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView ad = new AdView(
                    this);
            ad.setAdSize(AdSize.BANNER);
            String app_id = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = app_id.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            String banner = new String(cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp", Base64.DEFAULT)));
            ad.setAdUnitId(banner);
            AdRequest adRequest=new AdRequest.AdRequestBuilder().build();
            ad.loadAd(adRequest);
            // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            layout.addView(ad,params);
        }catch (Exception e){
            e.printStackTrace();
        }

        text2 = (TextView) findViewById(R.id.text2);
        poin = (TextView) findViewById(R.id.poin);
        ulangi = (Button) findViewById(R.id.ulangi);
        home = (Button) findViewById(R.id.home);

        // Example: k=5 gives a=100, and k=2 gives a=40.
        a = k*20;
        poin.setText(String.valueOf(a));

        // Checked from highest to lowest threshold. 100 exceeds 75 and gets the very satisfying
        // message, while 40 exceeds neither and gets the not-yet-satisfying one.
        if (a>75){
            text2.setText(Html.fromHtml("Nilai Anda sangat memuaskan. silahkan ditingkatkan lagi."));
        } else if (a>65){
            text2.setText(Html.fromHtml("Nilai Anda memuaskan. silahkan ditingkatkan lagi."));
        } else {
            text2.setText(Html.fromHtml("Nilai Anda belum memuaskan. silahkan ditingkatkan lagi."));
        }

        ulangi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing after startActivity drops this result screen, so returning from the
                // exercise skips it.
                Intent intent = new Intent(HasilExercise13Activity.this, Exercise09Activity.class);
                startActivity(intent);
                finish();
            }
        });

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithAd();
            }
        });
    }

    /**
     * A loaded adManager ad is shown and finish waits for onAdClosed; with no loaded ad, finish
     * runs immediately.
     */
    public void finishWithAd(){
        if(adManager.isLoaded()){
            adManager.show();
            adManager.setAdListener(new AdEventListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }

                @Override
                public void onAdOpened() {

                }
            });

        } else {
            finish();
        }
    }
}
