package com.welvedor.nofriandi.bahasainggris;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Same lesson screen as the other grammar pages, loading a different lesson string.
 */
public class Grammar03Activity extends android.support.v7.app.e {
    com.google.android.gms.ads.h interstitialAd;

    public void initInterstitialAd() {
        interstitialAd = new com.google.android.gms.ads.h(this);
        try {
            interstitialAd.a(String.valueOf((new AesCipherHelper().decrypt(new AesCipherHelper().encryptedInterstitialId, getString(R.string.banner_id)))));
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAdRequest() {
        c_2 a2 = new c_2.a().a();
        interstitialAd.a(a2);
    }

    /**
     * If an ad is ready, finishing is deferred to the ad's closing callback; otherwise the
     * activity finishes immediately.
     */
    public void exitAfterAd() {
        if (interstitialAd.a()) {
            interstitialAd.b();
            // The listener set here replaces any earlier one and is the only path that finishes
            // the activity after the ad.
            interstitialAd.a(new com.google.android.gms.ads.a_2() {
                @Override
                public void a() {
                }

                @Override
                public void c() {
                    loadAdRequest();
                    finish();
                }
            });
            return;
        }
        loadAdRequest();
        finish();
    }

    @Override
    public void onBackPressed() {
        // The superclass already finishes the activity before exitAfterAd runs.
        super.onBackPressed();
        exitAfterAd();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_grammar01);
        g().a(true);
        // Duration 1 is the long toast length.
        Toast.makeText(this, "Tunggu beberapa saat.\nSedang memuat data....", 1).show();
        initInterstitialAd();
        try {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adView);
            e_2 e_2Var = new e_2(this);
            e_2Var.setAdSize(d_2.a);
            e_2Var.setAdUnitId(String.valueOf((new AesCipherHelper().decrypt(new AesCipherHelper().encryptedBannerId, getString(R.string.banner_id)))));
            e_2Var.a(new c_2.a().a());
            linearLayout.addView(e_2Var, new LinearLayout.LayoutParams(-1, -2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((WebView) findViewById(R.id.webView1)).loadData(getString(R.string.materi_articles), "text/html; charset=utf-8", "utf-8");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        exitAfterAd();
        return true;
    }
}
