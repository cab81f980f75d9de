/*
 * Shows a list of eight advanced grammar topics and opens the matching lesson screen when the user
 * taps one. onCreate sets the layout and adds a banner ad. It then fills the list through
 * TitleSubtitleAdapter from a fixed MenuEntry array and maps each list position to one of
 * Advance01Activity through Advance08Activity.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class MenuAdvanceActivity extends AppCompatActivity {
    ListView menuList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_hafalan);

        //Google ADS
        try {
            // Failures while building the banner are caught and printed, so the list still loads
            // without an ad.
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The unit id comes from decrypting the banner_id resource with the banner key, as on
            // the other menu screens.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            adView.loadAd(new AdRequest.Builder().build());
            adContainer.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }catch (Exception e){e.printStackTrace();}

        menuList = (ListView) findViewById(R.id.listview);
        menuList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // The array order fixes the list positions: entry 0 is Passive Voice and position 7 is
        // Conditional Sentences. The switch below depends on the same order, so a topic added or
        // moved here needs a matching case there. All entries share the same subtitle text.
        MenuEntry[] worksArr = {
                new MenuEntry("Passive Voice", "Bahasa Inggris Lanjutan"),
                new MenuEntry("Question Tag", "Bahasa Inggris Lanjutan"),
                new MenuEntry("Degree of comparison", "Bahasa Inggris Lanjutan"),
                new MenuEntry("Direct and indirect", "Bahasa Inggris Lanjutan"),
                new MenuEntry("Preferences", "Bahasa Inggris Lanjutan"),
                new MenuEntry("Exclamatory", "Bahasa Inggris Lanjutan"),
                new MenuEntry("Determiners", "Bahasa Inggris Lanjutan"),
                new MenuEntry("Conditional Sentences", "Bahasa Inggris Lanjutan"),

        };

        // The adapter draws each entry with the list_main_row_menu row layout.
        TitleSubtitleAdapter adapter = new TitleSubtitleAdapter(this, R.layout.list_main_row_menu, worksArr);
        menuList.setAdapter(adapter);
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i;
                // The position picks the lesson. For example, tapping the third row gives position
                // 2 and opens Advance03Activity. A position outside 0 to 7 falls to default and
                // opens nothing.
                switch (position) {
                    case 0:
                        i = new Intent(MenuAdvanceActivity.this, Advance01Activity.class);
                        startActivity(i);
                        break;
                    case 1:
                        i = new Intent(MenuAdvanceActivity.this, Advance02Activity.class);
                        startActivity(i);
                        break;
                    case 2:
                        i = new Intent(MenuAdvanceActivity.this, Advance03Activity.class);
                        startActivity(i);
                        break;
                    case 3:
                        i = new Intent(MenuAdvanceActivity.this, Advance04Activity.class);
                        startActivity(i);
                        break;
                    case 4:
                        i = new Intent(MenuAdvanceActivity.this, Advance05Activity.class);
                        startActivity(i);
                        break;
                    case 5:
                        i = new Intent(MenuAdvanceActivity.this, Advance06Activity.class);
                        startActivity(i);
                        break;
                    case 6:
                        i = new Intent(MenuAdvanceActivity.this, Advance07Activity.class);
                        startActivity(i);
                        break;
                    case 7:
                        i = new Intent(MenuAdvanceActivity.this, Advance08Activity.class);
                        startActivity(i);
                        break;

                    default:
                        break;
                }
            }
        });

    }

}
