/*
 * Shows a menu of twenty-seven vocabulary topics, each with an English label and an Indonesian
 * subtitle, and opens the matching word-list screen when a row is tapped. onCreate runs three
 * stages in order: a banner ad whose unit id is decrypted at runtime, the menu entries and
 * adapter, and a second decryption whose result must equal R.string.admob_id before the adapter is
 * attached. Both decryptions derive their AES key from R.string.banner_id. The click listener
 * turns a row position into an activity class, while back and up both close the screen.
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
import database.VocabularyMenuAdapter;

/**
 * Extends BaseActivity, which supplies actionBar() and the static release() used on back press.
 */
public class MenuVocabularyActivity extends BaseActivity {

    /**
     * Set in onCreate; until then it is null, and both the conditional adapter attachment and the
     * click listener use it.
     */
    public ListView listView;

    /**
     * Back calls BaseActivity.release() and then finish() directly, without passing the event to
     * super.onBackPressed().
     */
    @Override
    public void onBackPressed() {
        BaseActivity.release();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_hafalan);
        actionBar().setDisplayHomeAsUpEnabled(true);
        // Create an ad.
        try {
            // One try covers the entire banner setup, so any exception leaves the screen without a
            // banner but lets onCreate continue to the menu.
            String MY_AD_UNIT_ID;
            // The banner is placed into the LinearLayout with id adView from
            // activity_menu_hafalan; if that view is missing, the cast or addView fails inside
            // this try.
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);

            // Create an ad.
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            String passwordToHash = getString(R.string.banner_id);
            String generatedPassword;
            // The SHA-256 digest of the resource text is always 32 bytes, so the SecretKeySpec
            // holds a 256-bit AES key; the same derivation is repeated for the second decryption.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(passwordToHash.getBytes("UTF-8"));
            byte[] bytes = md.digest();
            SecretKeySpec skeyspec = new SecretKeySpec(bytes, "AES");
            // "AES" without mode or padding relies on the provider's defaults; a ciphertext made
            // any other way makes doFinal throw, which lands in the catch.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeyspec);
            // The ciphertext is stored as Base64 and decoded to bytes first; the plaintext becomes
            // the banner unit id.
            byte[] decrypted = cipher.doFinal(Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp",Base64.DEFAULT));
            generatedPassword = new String(decrypted);

            MY_AD_UNIT_ID = generatedPassword;

            adView.setAdUnitId(MY_AD_UNIT_ID);

            // Initiate a
            //  generic request to load it with an ad.
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            // Requests an ad for the banner before it is attached to the layout.
            adView.loadAd(adRequest);

            // Add the AdView to the view hierarchy.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // Errors are only printed; nothing is retried.
            e.printStackTrace();
        }

        // The ListView comes from the same layout as the banner container.
        listView = (ListView) findViewById(R.id.listview);
        // Single choice mode allows at most one checked row.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Each entry pairs an English label with its Indonesian subtitle. Order matters because
        // the switch maps index to screen, so "Part of body" at index 14 opens Kosakata15Activity,
        // while the second "Part of body" at index 17 opens Kosakata18Activity.
        MenuEntry[] contacts = {


                new MenuEntry("Pronoun", "Kata Ganti"),
                new MenuEntry("Noun", "Kata Benda"),
                new MenuEntry("Verb", "Kata Kerja"),
                new MenuEntry("Adjective", "Kata Sifat"),
                new MenuEntry("Adverb", "Kata Keterangan"),
                new MenuEntry("Preposition", "Kata Depan"),
                new MenuEntry("Conjunction", "Kata Hubung"),
                new MenuEntry("Interjection", "Kata Seru"),
                new MenuEntry("Fruit Name", "Nama-nama Buah"),
                new MenuEntry("Animal Name", "Nama-nama Hewan"),
                new MenuEntry("Profession", "Jenis Pekerjaan"),
                new MenuEntry("Ly and Less", "Kata berakhiran ly dan less"),
                new MenuEntry("Number", "Nomor"),
                new MenuEntry("Weather", "Jenis Cuaca"),
                new MenuEntry("Part of body", "Bagian-bagian tubuh"),
                new MenuEntry("Color Name", "Nama-nama warna"),
                new MenuEntry("Family", "Keluarga"),
                new MenuEntry("Part of body", "Bagian tubuh"),
                new MenuEntry("Home", "Rumah"),
                new MenuEntry("Sport", "Olahraga"),
                new MenuEntry("Nature", "Alam"),
                new MenuEntry("Food", "Makanan"),
                new MenuEntry("Clothes", "Pakaian"),
                new MenuEntry("Office", "Kantor"),
                new MenuEntry("Health", "Kesehatan"),
                new MenuEntry("Education", "Pendidikan"),
                new MenuEntry("Transportation", "Transportasi")
        };

        // The adapter is created with list_main_row_menu_vocabulary rows, but it takes effect only
        // if the check below succeeds.
        VocabularyMenuAdapter adapter = new VocabularyMenuAdapter(this,
                R.layout.list_main_row_menu_vocabulary, contacts);

        // Second decryption with a key derived the same way but a different ciphertext; its result
        // is used only for the comparison.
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
            // An exact match attaches the adapter. On a mismatch, or if any step throws, the list
            // stays empty and taps never reach the listener.
            if (admobId.equals(MY_AD_UNIT_ID)){
                listView.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is registered even when no adapter was set; it then never fires because
        // there are no rows.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position,
                                    long id) {
                Intent intent;
                // Position n from 0 to 26 opens Kosakata with n+1 written as two digits, so 0
                // opens Kosakata01Activity, 8 opens Kosakata09Activity and 26 opens
                // Kosakata27Activity.
                switch (position) {
                    case 0:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata01Activity.class);
                        break;
                    case 1:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata02Activity.class);
                        break;
                    case 2:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata03Activity.class);
                        break;
                    case 3:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata04Activity.class);
                        break;
                    case 4:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata05Activity.class);
                        break;
                    case 5:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata06Activity.class);
                        break;
                    case 6:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata07Activity.class);
                        break;

                    case 7:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata08Activity.class);
                        break;
                    case 8:

                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata09Activity.class);

                        break;
                    case 9:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata10Activity.class);
                        break;
                    case 10:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata11Activity.class);
                        break;
                    case 11:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata12Activity.class);
                        break;
                    case 12:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata13Activity.class);
                        break;
                    case 13:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata14Activity.class);
                        break;
                    case 14:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata15Activity.class);
                        break;
                    case 15:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata16Activity.class);
                        break;
                    case 16:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata17Activity.class);
                        break;
                    case 17:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata18Activity.class);
                        break;
                    case 18:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata19Activity.class);
                        break;
                    case 19:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata20Activity.class);
                        break;
                    case 20:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata21Activity.class);
                        break;
                    case 21:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata22Activity.class);
                        break;
                    case 22:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata23Activity.class);
                        break;
                    case 23:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata24Activity.class);
                        break;
                    case 24:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata25Activity.class);
                        break;
                    case 25:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata26Activity.class);
                        break;
                    case 26:
                        intent = new Intent(MenuVocabularyActivity.this,
                                Kosakata27Activity.class);
                        break;
                    // Positions outside 0 to 26 return without starting anything; the return is
                    // also needed so intent is definitely assigned before startActivity.
                    default:
                        return;
                }

                // Starts the chosen screen on top of this menu, which stays on the back stack.
                startActivity(intent);
            }

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate finishes this screen and returns true to mark the event
        // handled; unlike back, it does not call BaseActivity.release().
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Any other item goes to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
