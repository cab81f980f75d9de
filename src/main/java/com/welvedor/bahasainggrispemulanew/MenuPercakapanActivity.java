/*
 * Shows a fixed list of fifteen conversation topics, each with an English title and an Indonesian
 * translation, and opens the matching conversation screen for a tapped row. onCreate first builds
 * a banner whose unit id is decrypted with an AES key hashed from the banner_id string, then
 * builds the list adapter. A second decryption, with a key made the same way, must equal the
 * admob_id string before the adapter is attached. On a mismatch or any error the list stays empty,
 * although the tap listener is still set.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import e.h;

import e1.c_2;
import e1.d_2;
import e1.e_2;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.MenuEntry;
import database.PercakapanListAdapter;

public class MenuPercakapanActivity extends h
{
    /**
     * Set after the banner try block, so a failure in the banner setup does not leave this field
     * unset.
     */
    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The activity_menu_hafalan layout must contain both adView and listview.
        setContentView(R.layout.activity_menu_hafalan);

        y().m(true);

        // Any failure in the banner steps is printed and skipped; the list setup below still runs
        // because it follows this try.
        try {

            LinearLayout linearLayout= (LinearLayout) findViewById(R.id.adView);
            e_2 adView = new e_2(this);
            adView.setAdSize(d_2.j);

            // The banner_id text serves only as input for the key hash; the unit id comes from the
            // decryption below.
            String admobPassword = this.getString(R.string.banner_id);

            // set admob id
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] ptext = admobPassword.getBytes("UTF-8");
            md.update(ptext, 0, ptext.length);
            // SHA-256 always returns 32 bytes, giving a 256-bit AES key.
            byte[] key2 = md.digest();
            SecretKeySpec skeyspec2 = new SecretKeySpec(key2, "AES");
            Cipher cipher2 = Cipher.getInstance("AES");
            cipher2.init(Cipher.DECRYPT_MODE, skeyspec2);
            byte[] ectext = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp",
                    Base64.DEFAULT);
            // A wrong key or bad ciphertext throws here, so no unit id is set and the view is
            // never added.
            byte[] result2 = cipher2.doFinal(ectext);
            adView.setAdUnitId(new String(result2));

            c_2 adRequest = new c_2.a_2().a();

            adView.a(adRequest);

            // The view is added only after every earlier banner step has succeeded.
            linearLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch(Exception e) {
            e.printStackTrace();
        }

        // A missing listview makes setChoiceMode throw, and that call is outside any try.
        listView = (ListView)findViewById(R.id.listview);

        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Array order is both the display order and the switch index: entry 0, "Where Are You From
        // ?", opens Percakapan01Activity, and entry 14, "Weather Report", opens
        // Percakapan15Activity.
        MenuEntry entries[] = {
                new MenuEntry("Where Are You From ?" , "Dari mana kamu berasal ?"),
                new MenuEntry("Do you speak English ? " , "Apakah Anda berbicara bahasa Inggris ?"),
                new MenuEntry("What's your name ? " , "Siapa namamu ?"),
                new MenuEntry("Are you on vacation here? " , "Apakah Anda sedang berlibur di sini?"),
                new MenuEntry("Asking Directions " , "Menanyakan Arah"),
                new MenuEntry("I\u2019m Hungry", "Saya lapar"),
                new MenuEntry("At the party", "Di pesta"),
                new MenuEntry("Formal Gretting", "Salam formal"),
                new MenuEntry("Informal Greetings and Farewells" , "Salam dan Perpisahan Informal"),
                new MenuEntry("Formal Introductions", "Perkenalan Formal"),
                new MenuEntry("Informal Introductions", "Perkenalan Informal"),
                new MenuEntry("What Time Is It?", "Jam berapa sekarang?"),
                new MenuEntry("A Telephone Call", "Panggilan Telepon"),
                new MenuEntry("Coincidences", "Kebetulan"),
                new MenuEntry("Weather Report", "Laporan cuaca")
        };

        // The adapter exists at this point but is attached to the list only if the check below
        // passes.
        PercakapanListAdapter adapter = new PercakapanListAdapter(
                this,
                R.layout.list_main_row_menu_perckapan,
                entries);

        try {
            // check admob id before showing the list
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // The key is rebuilt from banner_id in exactly the way the banner block builds it, but
            // a different ciphertext is decrypted.
            byte[] ptext = this.getString(R.string.banner_id).getBytes("UTF-8");
            md.update(ptext, 0, ptext.length);
            byte[] key = md.digest();
            SecretKeySpec skeyspec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeyspec);
            byte[] ectext = Base64.decode("vd9lvY5GCuOqeOLueUm78T9Fxc/e5oMX7s3n98x1L8CGYaEprHPd3QgW901GgEpR",
                    Base64.DEFAULT);
            byte[] result = cipher.doFinal(ectext);
            // The decrypted bytes are read in the platform default charset before being compared.
            String admobId = new String(result);

            // Only an exact, case-sensitive match with the admob_id string attaches the adapter;
            // otherwise setAdapter is never called and the list shows no rows.
            if (admobId.equals(this.getString(R.string.admob_id))) {
                listView.setAdapter(adapter);
            }
        } catch (Exception e) {
            // A failed hash or decryption also lands here, leaving the list without an adapter.
            e.printStackTrace();
        }

        // There are fifteen cases, 0 to 14, matching the fifteen entries above, so each row opens
        // its own Percakapan screen; adding an entry without a case makes its tap fall to default.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch(position)
                {
                    case 0:
                        Intent percakapan01Intent = new Intent(MenuPercakapanActivity.this, Percakapan01Activity.class);
                        startActivity(percakapan01Intent);
                        break;
                    case 1:
                        Intent percakapan02Intent = new Intent(MenuPercakapanActivity.this, Percakapan02Activity.class);
                        startActivity(percakapan02Intent);
                        break;
                    case 2:
                        Intent percakapan03Intent = new Intent(MenuPercakapanActivity.this, Percakapan03Activity.class);
                        startActivity(percakapan03Intent);
                        break;
                    case 3:
                        Intent percakapan04Intent = new Intent(MenuPercakapanActivity.this, Percakapan04Activity.class);
                        startActivity(percakapan04Intent);
                        break;
                    case 4:
                        Intent percakapan05Intent = new Intent(MenuPercakapanActivity.this, Percakapan05Activity.class);
                        startActivity(percakapan05Intent);
                        break;
                    case 5:
                        Intent percakapan06Intent = new Intent(MenuPercakapanActivity.this, Percakapan06Activity.class);
                        startActivity(percakapan06Intent);
                        break;
                    case 6:
                        Intent percakapan07Intent = new Intent(MenuPercakapanActivity.this, Percakapan07Activity.class);
                        startActivity(percakapan07Intent);
                        break;
                    case 7:
                        Intent percakapan08Intent = new Intent(MenuPercakapanActivity.this, Percakapan08Activity.class);
                        startActivity(percakapan08Intent);
                        break;
                    case 8:
                        Intent percakapan09Intent = new Intent(MenuPercakapanActivity.this, Percakapan09Activity.class);
                        startActivity(percakapan09Intent);
                        break;
                    case 9:
                        Intent percakapan10Intent = new Intent(MenuPercakapanActivity.this, Percakapan10Activity.class);
                        startActivity(percakapan10Intent);
                        break;
                    case 10:
                        Intent percakapan11Intent = new Intent(MenuPercakapanActivity.this, Percakapan11Activity.class);
                        startActivity(percakapan11Intent);
                        break;
                    case 11:
                        Intent percakapan12Intent = new Intent(MenuPercakapanActivity.this, Percakapan12Activity.class);
                        startActivity(percakapan12Intent);
                        break;
                    case 12:
                        Intent percakapan13Intent = new Intent(MenuPercakapanActivity.this, Percakapan13Activity.class);
                        startActivity(percakapan13Intent);
                        break;
                    case 13:
                        Intent percakapan14Intent = new Intent(MenuPercakapanActivity.this, Percakapan14Activity.class);
                        startActivity(percakapan14Intent);
                        break;
                    case 14:
                        Intent percakapan15Intent = new Intent(MenuPercakapanActivity.this, Percakapan15Activity.class);
                        startActivity(percakapan15Intent);
                        break;
                    default:
                        break;
                }
            }});
    }

    /**
     * The action-bar home item finishes the screen; other ids are passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
