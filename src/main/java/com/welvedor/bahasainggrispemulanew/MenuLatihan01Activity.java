/*
 * Shows a list of exercises read from the tabel_latihan table and opens a different exercise
 * screen for each tapped row. onCreate sets the layout, binds row taps by position to fixed
 * activity classes, and builds a banner whose unit id is decrypted at runtime with an AES key
 * hashed from the banner_id string. onStart runs after onCreate and again each time the screen
 * returns. It makes a fresh adapter and fills it from a query ordered by kode_latihan that skips
 * the first 34 rows, so the table's row order decides which screen each list row opens.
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
 * Holds the list state shared between onCreate, which wires the click handling, and onStart, which
 * supplies the rows.
 */
public class MenuLatihan01Activity extends h {

    /**
     * Replaced by a new instance on every onStart, so rows from an earlier start never pile up in
     * the list.
     */
    public LatihanListAdapter adapter;
    public ListView listView;
    /**
     * Created anew on each onStart and overwrites the previous helper in this field.
     */
    public ScoreDatabase dbHelper;
    /**
     * Cursor from the most recent onStart query; each start opens a new one and stores it here.
     */
    public Cursor cursor;

    /**
     * Calls finish() right after the static superclass call, so the back key leaves this menu.
     */
    @Override
    public void onBackPressed() {
        h.b();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain listView1 and adView; a missing listView1 makes the listener
        // setup below throw, because that step is outside any try.
        setContentView(R.layout.activity_menu_latihan01);

        y().m(true);

        listView = (ListView)findViewById(R.id.listView1);

        final ViewGroup headerView = (ViewGroup)getLayoutInflater()
                .inflate(R.layout.listview_header_menu_latihan01, listView, false);

        // No header is added to the list, so position equals the adapter index, which follows the
        // query order. Position 0 is the lowest kode_latihan left after the 34 skipped rows. Cases
        // 0 to 15 open the LatihanTenses classes and 16 to 25 the LatihanUjian classes. The query
        // may return up to 60 rows; a tap on position 26 or later reaches default and opens
        // nothing.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch(position) {
                    case 0:
                        Intent pertanyaan001Intent = new Intent(MenuLatihan01Activity.this, LatihanTenses01Activity.class);
                        startActivity(pertanyaan001Intent);
                        break;
                    case 1:
                        Intent pertanyaan002Intent = new Intent(MenuLatihan01Activity.this, LatihanTenses02Activity.class);
                        startActivity(pertanyaan002Intent);
                        break;
                    case 2:
                        Intent pertanyaan003Intent = new Intent(MenuLatihan01Activity.this, LatihanTenses03Activity  .class);
                        startActivity(pertanyaan003Intent);
                        break;
                    case 3:
                        Intent pertanyaan004Intent = new Intent(MenuLatihan01Activity.this, LatihanTenses04Activity.class);
                        startActivity(pertanyaan004Intent);
                        break;
                    case 4:
                        Intent pertanyaan005Intent = new Intent(MenuLatihan01Activity.this, LatihanTenses05Activity.class);
                        startActivity(pertanyaan005Intent);
                        break;
                    case 5:
                        Intent pertanyaan006Intent = new Intent(MenuLatihan01Activity.this, LatihanTenses06Activity.class);
                        startActivity(pertanyaan006Intent);
                        break;
                    case 6:
                        Intent pertanyaan007Intent = new Intent(MenuLatihan01Activity.this, LatihanTenses07Activity  .class);
                        startActivity(pertanyaan007Intent);
                        break;
                    case 7:
                        Intent pertanyaan008Intent = new Intent(MenuLatihan01Activity.this, LatihanTenses08Activity.class);
                        startActivity(pertanyaan008Intent);
                        break;
                    case 8:
                        Intent pertanyaan009Intent = new Intent(MenuLatihan01Activity.this, LatihanTenses09Activity.class);
                        startActivity(pertanyaan009Intent);
                        break;
                    case 9:
                        Intent pertanyaan010Intent = new Intent(MenuLatihan01Activity.this, LatihanTenses10Activity.class);
                        startActivity(pertanyaan010Intent);
                        break;
                    case 10:
                        Intent pertanyaan011Intent = new Intent(MenuLatihan01Activity.this, LatihanTenses11Activity.class);
                        startActivity(pertanyaan011Intent);
                        break;
                    case 11:
                        Intent pertanyaan012Intent = new Intent(MenuLatihan01Activity.this, LatihanTenses12Activity.class);
                        startActivity(pertanyaan012Intent);
                        break;
                    case 12:
                        Intent pertanyaan013Intent = new Intent(MenuLatihan01Activity.this, LatihanTenses13Activity.class);
                        startActivity(pertanyaan013Intent);
                        break;
                    case 13:
                        Intent pertanyaan014Intent = new Intent(MenuLatihan01Activity.this, LatihanTenses14Activity  .class);
                        startActivity(pertanyaan014Intent);
                        break;
                    case 14:
                        Intent pertanyaan015Intent = new Intent(MenuLatihan01Activity.this, LatihanTenses15Activity.class);
                        startActivity(pertanyaan015Intent);
                        break;
                    case 15:
                        Intent pertanyaan016Intent = new Intent(MenuLatihan01Activity.this, LatihanTenses16Activity.class);
                        startActivity(pertanyaan016Intent);
                        break;
                    case 16:
                        // From this case on the targets are the LatihanUjian series, so
                        // renumbering kode_latihan in the table shifts which row opens which
                        // screen.
                        Intent pertanyaan017Intent = new Intent(MenuLatihan01Activity.this, LatihanUjian01Activity.class);
                        startActivity(pertanyaan017Intent);
                        break;
                    case 17:
                        Intent pertanyaan018Intent = new Intent(MenuLatihan01Activity.this, LatihanUjian02Activity  .class);
                        startActivity(pertanyaan018Intent);
                        break;
                    case 18:
                        Intent pertanyaan019Intent = new Intent(MenuLatihan01Activity.this, LatihanUjian03Activity  .class);
                        startActivity(pertanyaan019Intent);
                        break;
                    case 19:
                        Intent pertanyaan020Intent = new Intent(MenuLatihan01Activity.this, LatihanUjian04Activity.class);
                        startActivity(pertanyaan020Intent);
                        break;
                    case 20:
                        Intent pertanyaan021Intent = new Intent(MenuLatihan01Activity.this, LatihanUjian05Activity.class);
                        startActivity(pertanyaan021Intent);
                        break;
                    case 21:
                        Intent pertanyaan022Intent = new Intent(MenuLatihan01Activity.this, LatihanUjian06Activity  .class);
                        startActivity(pertanyaan022Intent);
                        break;
                    case 22:
                        Intent pertanyaan023Intent = new Intent(MenuLatihan01Activity.this, LatihanUjian07Activity  .class);
                        startActivity(pertanyaan023Intent);
                        break;
                    case 23:
                        Intent pertanyaan024Intent = new Intent(MenuLatihan01Activity.this, LatihanUjian08Activity.class);
                        startActivity(pertanyaan024Intent);
                        break;
                    case 24:
                        Intent pertanyaan025Intent = new Intent(MenuLatihan01Activity.this, LatihanUjian09Activity.class);
                        startActivity(pertanyaan025Intent);
                        break;
                    case 25:
                        Intent pertanyaan026Intent = new Intent(MenuLatihan01Activity.this, LatihanUjian10Activity  .class);
                        startActivity(pertanyaan026Intent);
                        break;
                    default:
                        break;
                }
            }});

        // All banner steps share one try. A missing adView layout, a hashing or cipher error, or
        // bad ciphertext throws here, the trace is printed, and onCreate finishes without a
        // banner, because the view is added only on the last step.
        try {

            LinearLayout linearLayout= (LinearLayout) findViewById(R.id.adView);
            e_2 adView = new e_2(this);
            adView.setAdSize(d_2.j);

            // The banner_id text is never used as the unit id directly. It only feeds the hash
            // that forms the key, so changing that string changes the key and makes the decryption
            // below fail.
            String admobPassword = this.getString(R.string.banner_id);

            // set admob id
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // SHA-256 gives 32 bytes for input of any length, so the SecretKeySpec below always
            // holds a 256-bit AES key.
            byte[] ptext = admobPassword.getBytes("UTF-8");
            md.update(ptext, 0, ptext.length);
            byte[] key2 = md.digest();
            SecretKeySpec skeyspec2 = new SecretKeySpec(key2, "AES");
            Cipher cipher2 = Cipher.getInstance("AES");
            cipher2.init(Cipher.DECRYPT_MODE, skeyspec2);
            // The 64 Base64 characters, with no padding, decode to 48 bytes, which is three
            // 16-byte AES blocks.
            byte[] ectext = Base64.decode("WhzSgfntGALUVYDFQZlOpJLXTV5h3TvGqbF85Mtu4cZKCusBIjxi4GAmfSKv4Gqp",
                    Base64.DEFAULT);
            byte[] result2 = cipher2.doFinal(ectext);
            // The plaintext bytes become a String in the platform default charset, and it is set
            // as the unit id before the request is built and passed in.
            adView.setAdUnitId(new String(result2));

            c_2 adRequest = new c_2.a_2().a();

            adView.a(adRequest);

            // Full width and wrap-content height; because this call comes last, the view appears
            // only when every earlier step succeeded.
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
     * The list is rebuilt on every start rather than once in onCreate, so scores that changed in
     * the table while this screen was stopped show when the user comes back.
     */
    @Override
    public void onStart() {
        super.onStart();

        adapter = new LatihanListAdapter(getApplicationContext(), R.layout.list_item_row_menu_latihan01);

        listView.setAdapter(adapter);

        // getReadableDatabase opens or creates the database file; any error it raises here is not
        // caught and leaves onStart.
        dbHelper = new ScoreDatabase(getApplicationContext());
        //mengambil database
        SQLiteDatabase  database = dbHelper.getReadableDatabase();
        String[] tableColumns = new String[] {
                "kode_latihan",
                "nama_latihan",
                "jumlah_nilai"
        };

        String whereClause = null;
        String[] whereArgs = null;
        String groupBy = null;
        String having = null;
        String order1 = "kode_latihan";
        // SQLiteDatabase.query uses this string as the LIMIT clause in "offset, count" form.
        // Ordered by kode_latihan, the list shows at most the sorted rows 35 through 94, and a
        // table with 34 rows or fewer gives an empty list.
        String order2 = "34, 60";	//LIMIT: lewati 34 baris, ambil 60 baris
        String orderBy = order1;
        cursor = database.query("tabel_latihan",
                tableColumns, whereClause, whereArgs, groupBy, having, orderBy, order2);

        //load data into adapter
        if (cursor.moveToFirst()) {
            do {
                // Columns are read by index, so they follow the order of tableColumns: 0 is the
                // code, 1 the name and 2 the score.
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
     * The action-bar home item finishes the screen, the same way the back key does; any other item
     * is passed to the superclass.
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
