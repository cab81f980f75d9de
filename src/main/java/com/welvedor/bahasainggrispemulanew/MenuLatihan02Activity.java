/*
 * Shows a second exercise menu whose rows come from ScoreDatabase.getLatihanCursor, and opens one
 * of the Latihan001 to Latihan034 screens according to the tapped position. It uses the
 * activity_menu_latihan01 layout, so it needs the same listView1 and adView ids. onCreate wires
 * the clicks and builds a banner whose unit id is decrypted at startup with an AES key made by
 * hashing the banner_id string. onStart runs after onCreate and again on every return. It creates
 * a fresh adapter and refills it from the cursor, so the list always shows the table's current
 * values.
 */
package com.welvedor.bahasainggrispemulanew;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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

import database.ScoreDatabase;
import database.LatihanListAdapter;
import database.LatihanItem;

/**
 * Keeps the list view, adapter, helper and cursor in fields so that onCreate and onStart can work
 * on the same views and data.
 */
public class MenuLatihan02Activity extends h {

    /**
     * A new adapter is set on each onStart, which discards the rows loaded by the previous start.
     */
    public LatihanListAdapter adapter;
    public ListView listView;
    /**
     * Created anew on each onStart; the previous helper in this field is replaced.
     */
    public ScoreDatabase dbHelper;
    /**
     * Holds the cursor from the latest onStart; each start fetches a new one and overwrites this
     * field.
     */
    public Cursor cursor;

    /**
     * finish() follows the static superclass call, so back always leaves this menu after that call
     * returns.
     */
    @Override
    public void onBackPressed() {
        h.b();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout named for the first exercise menu is used here as well. It must supply
        // listView1 and adView, or the lookups below return null.
        setContentView(R.layout.activity_menu_latihan01);

        y().m(true);

        // If this lookup fails, setting the listener throws, and that error is not caught, unlike
        // the banner steps.
        listView = (ListView)findViewById(R.id.listView1);

        final ViewGroup headerView = (ViewGroup)getLayoutInflater()
                .inflate(R.layout.listview_header_menu_latihan01, listView, false);

        // No header view is added, so position matches the adapter index, which follows the
        // cursor's row order. Cases 0 to 33 map one to one onto Latihan001 through Latihan034, so
        // position 9 opens Latihan010Activity. If the cursor yields more than 34 rows, taps past
        // position 33 reach default and open nothing.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch(position) {
                    case 0:
                        // Each case builds an explicit intent for one class; that class must be
                        // declared as an activity in the manifest, or startActivity throws
                        // ActivityNotFoundException.
                        Intent latihan001Intent = new Intent(MenuLatihan02Activity.this, Latihan001Activity.class);
                        startActivity(latihan001Intent);
                        break;
                    case 1:
                        Intent latihan002Intent = new Intent(MenuLatihan02Activity.this, Latihan002Activity.class);
                        startActivity(latihan002Intent);
                        break;
                    case 2:
                        Intent latihan003Intent = new Intent(MenuLatihan02Activity.this, Latihan003Activity.class);
                        startActivity(latihan003Intent);
                        break;
                    case 3:
                        Intent latihan004Intent = new Intent(MenuLatihan02Activity.this, Latihan004Activity.class);
                        startActivity(latihan004Intent);
                        break;
                    case 4:
                        Intent latihan005Intent = new Intent(MenuLatihan02Activity.this, Latihan005Activity.class);
                        startActivity(latihan005Intent);
                        break;
                    case 5:
                        Intent latihan006Intent = new Intent(MenuLatihan02Activity.this, Latihan006Activity.class);
                        startActivity(latihan006Intent);
                        break;
                    case 6:
                        Intent latihan007Intent = new Intent(MenuLatihan02Activity.this, Latihan007Activity.class);
                        startActivity(latihan007Intent);
                        break;
                    case 7:
                        Intent latihan008Intent = new Intent(MenuLatihan02Activity.this, Latihan008Activity.class);
                        startActivity(latihan008Intent);
                        break;
                    case 8:
                        Intent latihan009Intent = new Intent(MenuLatihan02Activity.this, Latihan009Activity.class);
                        startActivity(latihan009Intent);
                        break;
                    case 9:
                        Intent latihan010Intent = new Intent(MenuLatihan02Activity.this, Latihan010Activity.class);
                        startActivity(latihan010Intent);
                        break;
                    case 10:
                        Intent latihan011Intent = new Intent(MenuLatihan02Activity.this, Latihan011Activity.class);
                        startActivity(latihan011Intent);
                        break;
                    case 11:
                        Intent latihan012Intent = new Intent(MenuLatihan02Activity.this, Latihan012Activity.class);
                        startActivity(latihan012Intent);
                        break;
                    case 12:
                        Intent latihan013Intent = new Intent(MenuLatihan02Activity.this, Latihan013Activity.class);
                        startActivity(latihan013Intent);
                        break;
                    case 13:
                        Intent latihan014Intent = new Intent(MenuLatihan02Activity.this, Latihan014Activity.class);
                        startActivity(latihan014Intent);
                        break;
                    case 14:
                        Intent latihan015Intent = new Intent(MenuLatihan02Activity.this, Latihan015Activity.class);
                        startActivity(latihan015Intent);
                        break;
                    case 15:
                        Intent latihan016Intent = new Intent(MenuLatihan02Activity.this, Latihan016Activity.class);
                        startActivity(latihan016Intent);
                        break;
                    case 16:
                        Intent latihan017Intent = new Intent(MenuLatihan02Activity.this, Latihan017Activity.class);
                        startActivity(latihan017Intent);
                        break;
                    case 17:
                        Intent latihan018Intent = new Intent(MenuLatihan02Activity.this, Latihan018Activity.class);
                        startActivity(latihan018Intent);
                        break;
                    case 18:
                        Intent latihan019Intent = new Intent(MenuLatihan02Activity.this, Latihan019Activity.class);
                        startActivity(latihan019Intent);
                        break;
                    case 19:
                        Intent latihan020Intent = new Intent(MenuLatihan02Activity.this, Latihan020Activity.class);
                        startActivity(latihan020Intent);
                        break;
                    case 20:
                        Intent latihan021Intent = new Intent(MenuLatihan02Activity.this, Latihan021Activity.class);
                        startActivity(latihan021Intent);
                        break;
                    case 21:
                        Intent latihan022Intent = new Intent(MenuLatihan02Activity.this, Latihan022Activity.class);
                        startActivity(latihan022Intent);
                        break;
                    case 22:
                        Intent latihan023Intent = new Intent(MenuLatihan02Activity.this, Latihan023Activity.class);
                        startActivity(latihan023Intent);
                        break;
                    case 23:
                        Intent latihan024Intent = new Intent(MenuLatihan02Activity.this, Latihan024Activity.class);
                        startActivity(latihan024Intent);
                        break;
                    case 24:
                        Intent latihan025Intent = new Intent(MenuLatihan02Activity.this, Latihan025Activity.class);
                        startActivity(latihan025Intent);
                        break;
                    case 25:
                        Intent latihan026Intent = new Intent(MenuLatihan02Activity.this, Latihan026Activity.class);
                        startActivity(latihan026Intent);
                        break;
                    case 26:
                        Intent latihan027Intent = new Intent(MenuLatihan02Activity.this, Latihan027Activity.class);
                        startActivity(latihan027Intent);
                        break;
                    case 27:
                        Intent latihan028Intent = new Intent(MenuLatihan02Activity.this, Latihan028Activity.class);
                        startActivity(latihan028Intent);
                        break;
                    case 28:
                        Intent latihan029Intent = new Intent(MenuLatihan02Activity.this, Latihan029Activity.class);
                        startActivity(latihan029Intent);
                        break;
                    case 29:
                        Intent latihan030Intent = new Intent(MenuLatihan02Activity.this, Latihan030Activity.class);
                        startActivity(latihan030Intent);
                        break;
                    case 30:
                        Intent latihan031Intent = new Intent(MenuLatihan02Activity.this, Latihan031Activity.class);
                        startActivity(latihan031Intent);
                        break;
                    case 31:
                        Intent latihan032Intent = new Intent(MenuLatihan02Activity.this, Latihan032Activity.class);
                        startActivity(latihan032Intent);
                        break;
                    case 32:
                        Intent latihan033Intent = new Intent(MenuLatihan02Activity.this, Latihan033Activity.class);
                        startActivity(latihan033Intent);
                        break;
                    case 33:
                        Intent latihan034Intent = new Intent(MenuLatihan02Activity.this, Latihan034Activity.class);
                        startActivity(latihan034Intent);
                        break;
                    // Any position outside 0 to 33 lands here and does nothing.
                    default:
                        break;
                }
            }});

        // The whole banner setup sits in one try. A missing adView container, a cipher error or
        // bad ciphertext prints a trace, and the screen goes on without a banner.
        try {

            LinearLayout linearLayout= (LinearLayout) findViewById(R.id.adView);
            e_2 adView = new e_2(this);
            adView.setAdSize(d_2.j);

            // The banner_id text is only the input for the key hash, not the unit id itself;
            // editing it changes the key, and decryption then fails.
            String admobPassword = this.getString(R.string.banner_id);

            // set admob id
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // The string is hashed as UTF-8 bytes, so the key depends on the exact characters of
            // banner_id, including any spaces.
            byte[] ptext = admobPassword.getBytes("UTF-8");
            md.update(ptext, 0, ptext.length);
            // SHA-256 always gives 32 bytes, so the AES key below is 256 bits long whatever the
            // length of banner_id.
            byte[] key2 = md.digest();
            SecretKeySpec skeyspec2 = new SecretKeySpec(key2, "AES");
            Cipher cipher2 = Cipher.getInstance("AES");
            cipher2.init(Cipher.DECRYPT_MODE, skeyspec2);
            // 64 Base64 characters with no padding decode to 48 bytes, three 16-byte AES blocks.
            byte[] ectext = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp",
                    Base64.DEFAULT);
            // doFinal throws if the key does not match this ciphertext, which ends the try before
            // the unit id is set or the view is added.
            byte[] result2 = cipher2.doFinal(ectext);
            // The decrypted bytes become a String in the platform default charset, and it is set
            // as the unit id before the request below is built and passed in.
            adView.setAdUnitId(new String(result2));

            c_2 adRequest = new c_2.a_2().a();

            adView.a(adRequest);

            // Adding the view last means it appears only when every earlier step has succeeded; it
            // fills the width and takes its own height.
            linearLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reloading here instead of in onCreate means scores changed while this screen was stopped
     * show up again when the user returns.
     */
    @Override
    public void onStart() {
        super.onStart();

        // The row layout is the same one the first exercise menu uses for its items.
        adapter = new LatihanListAdapter(getApplicationContext(), R.layout.list_item_row_menu_latihan01);

        listView.setAdapter(adapter);

        // getReadableDatabase opens or creates the file; an error from it is not caught and leaves
        // onStart.
        dbHelper = new ScoreDatabase(getApplicationContext());
        //mengambil database
        SQLiteDatabase  database = dbHelper.getReadableDatabase();

        // The query is in getLatihanCursor. The loop reads columns 0, 1 and 2 by position as code,
        // name and score, so that query must return them in that order. Its row order is also what
        // the switch above maps to screens.
        cursor = dbHelper.getLatihanCursor(database);

        //load data into adapter
        if (cursor.moveToFirst()) {
            do {
                String kode_latihan = cursor.getString(0);
                String nama_latihan = cursor.getString(1);
                String jumlah_nilai = cursor.getString(2);
                LatihanItem latihanItem = new LatihanItem(
                        kode_latihan,
                        nama_latihan,
                        String.valueOf(Integer.parseInt(jumlah_nilai)));
                adapter.add(latihanItem);
            }while (cursor.moveToNext());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The action-bar home item finishes the screen; every other id goes to the superclass.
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
