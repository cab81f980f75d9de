/*
 * Shows a menu of sixteen English tense topics and opens a separate lesson screen for the chosen
 * row. onCreate first tries to add a banner ad whose unit id is decrypted at runtime. It then
 * builds the menu entries and their adapter, decrypts a second value, and attaches the adapter
 * only when that value equals R.string.admob_id. Both decryptions use a key derived from
 * R.string.banner_id, so the banner and the menu both depend on that resource. A click listener
 * maps row positions to lesson activities, and the up button closes the screen.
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

import e.BaseActivity;

import e1.AdRequest;
import e1.AdSize;
import e1.AdView;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import noftastudio.nofiandi.panduanbahasainggris.R;

import database.MenuEntry;
import database.TensesMenuAdapter;

/**
 * Extends BaseActivity, from which actionBar() is inherited; onCreate uses it to show the up arrow
 * handled in onOptionsItemSelected.
 */
public class MenuTensesActivity extends BaseActivity {

    /**
     * Assigned in onCreate and null before that; the adapter check and the click listener both act
     * on this one list.
     */
    public ListView listView;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_hafalan);
        actionBar().setDisplayHomeAsUpEnabled(true);
        // Create an ad.
        try {
            // The whole banner setup sits in one try, so a failure at any step (layout lookup, key
            // derivation, decryption, ad calls) is printed and skipped. In that case no banner is
            // added, but the menu below is still built.
            String MY_AD_UNIT_ID;
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);

            // Create an ad.
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            String passwordToHash = getString(R.string.banner_id);
            String generatedPassword;
            // The key is the SHA-256 digest of the UTF-8 bytes of R.string.banner_id. The digest
            // is always 32 bytes, giving a 256-bit AES key, so editing that string changes the key
            // for both decryptions in this method.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(passwordToHash.getBytes("UTF-8"));
            byte[] bytes = md.digest();
            SecretKeySpec skeyspec = new SecretKeySpec(bytes, "AES");
            // Only the algorithm is named, so mode and padding are the provider's defaults;
            // doFinal throws unless the stored ciphertext matches them and the key.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeyspec);
            // The Base64 text is decoded to bytes, then decrypted in one doFinal call; the
            // plaintext becomes the banner's unit id.
            byte[] decrypted = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp",Base64.DEFAULT));
            // new String(byte[]) decodes with the platform default charset.
            generatedPassword = new String(decrypted);

            MY_AD_UNIT_ID = generatedPassword;

            adView.setAdUnitId(MY_AD_UNIT_ID);

            // Initiate a
            //  generic request to load it with an ad.
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            // The ad is requested before the view is attached; if addView then throws, the catch
            // below still handles it.
            adView.loadAd(adRequest);

            // Add the AdView to the view hierarchy.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView = (ListView) findViewById(R.id.listview);
        // Single choice mode lets at most one row be checked at a time.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Row order must match the switch in the click listener, because position alone picks the
        // lesson. For example, index 4, "Simple Past", opens Tenses5Activity.
        MenuEntry[] contacts = {

                new MenuEntry("Simple Present ", "Belajar Tenses"),
                new MenuEntry("Present Continuous ", "Belajar Tenses"),
                new MenuEntry("Present Perfect ", "Belajar Tenses"),
                new MenuEntry("Present Perfect Continuous ", "Belajar Tenses"),
                new MenuEntry("Simple Past ", "Belajar Tenses"),
                new MenuEntry("Past Continuous ", "Belajar Tenses"),
                new MenuEntry("Past Perfect ", "Belajar Tenses"),
                new MenuEntry("Past Perfect Continuous ", "Belajar Tenses"),
                new MenuEntry("Simple Future ", "Belajar Tenses"),
                new MenuEntry("Future Continuous ", "Belajar Tenses"),
                new MenuEntry("Future Perfect ", "Belajar Tenses"),
                new MenuEntry("Future Perfect Continuous ", "Belajar Tenses"),
                new MenuEntry("Past Future ", "Belajar Tenses"),
                new MenuEntry("Past Future Continuous", "Belajar Tenses"),
                new MenuEntry("Past Future Perfect ", "Belajar Tenses"),
                new MenuEntry("Past Future Perfect Continuous ", "Belajar Tenses"),

        };

        // Built unconditionally but attached to the list only if the check below passes.
        TensesMenuAdapter adapter = new TensesMenuAdapter(this,
                R.layout.list_main_row_menu_tenses, contacts);

        // Reuses the same banner_id-derived key on a different ciphertext; its plaintext is
        // compared with R.string.admob_id rather than passed to an ad.
        try {
            String MY_AD_UNIT_ID;
            String passwordToHash = getString(R.string.banner_id);
            String generatedPassword;
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(passwordToHash.getBytes("UTF-8"));
            byte[] bytes = md.digest();
            SecretKeySpec skeyspec = new SecretKeySpec(bytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeyspec);
            byte[] decrypted = cipher.doFinal(Base64.decode("vd9lvY5GCuOqeOLueUm78T9Fxc/e5oMX7s3n98x1L8CGYaEprHPd3QgW901GgEpR",Base64.DEFAULT));

            generatedPassword = new String(decrypted);


            MY_AD_UNIT_ID = generatedPassword;

            String admobId = getString(R.string.admob_id);
            // The adapter is set only on an exact match. On a mismatch or any exception the list
            // has no adapter, shows no rows, and the click listener never receives a position.
            if (admobId.equals(MY_AD_UNIT_ID)){
                listView.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position,
                                    long id) {
                Intent intent;
                // Position n from 0 to 15 opens Tenses(n+1)Activity, so 0 opens Tenses1Activity
                // and 15 opens Tenses16Activity.
                switch (position) {
                    case 0:
                        intent = new Intent(MenuTensesActivity.this,
                                Tenses1Activity.class);
                        break;
                    case 1:
                        intent = new Intent(MenuTensesActivity.this,
                                Tenses2Activity.class);
                        break;
                    case 2:
                        intent = new Intent(MenuTensesActivity.this,
                                Tenses3Activity.class);
                        break;
                    case 3:
                        intent = new Intent(MenuTensesActivity.this,
                                Tenses4Activity.class);
                        break;
                    case 4:
                        intent = new Intent(MenuTensesActivity.this,
                                Tenses5Activity.class);
                        break;
                    case 5:
                        intent = new Intent(MenuTensesActivity.this,
                                Tenses6Activity.class);
                        break;
                    case 6:
                        intent = new Intent(MenuTensesActivity.this,
                                Tenses7Activity.class);
                        break;
                    case 7:
                        intent = new Intent(MenuTensesActivity.this,
                                Tenses8Activity.class);
                        break;
                    case 8:
                        intent = new Intent(MenuTensesActivity.this,
                                Tenses9Activity.class);
                        break;
                    case 9:
                        intent = new Intent(MenuTensesActivity.this,
                                Tenses10Activity.class);
                        break;
                    case 10:
                        intent = new Intent(MenuTensesActivity.this,
                                Tenses11Activity.class);
                        break;
                    case 11:
                        intent = new Intent(MenuTensesActivity.this,
                                Tenses12Activity.class);
                        break;
                    case 12:
                        intent = new Intent(MenuTensesActivity.this,
                                Tenses13Activity.class);
                        break;
                    case 13:
                        intent = new Intent(MenuTensesActivity.this,
                                Tenses14Activity.class);
                        break;
                    case 14:
                        intent = new Intent(MenuTensesActivity.this,
                                Tenses15Activity.class);
                        break;
                    case 15:
                        intent = new Intent(MenuTensesActivity.this,
                                Tenses16Activity.class);
                        break;

                    // Any other position returns early, which also keeps intent from being used
                    // unassigned at startActivity.
                    default:
                        return;
                }

                startActivity(intent);
            }

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; it finishes this screen and
        // returns true so the event counts as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Every other menu item is left to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
